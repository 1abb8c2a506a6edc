/*
 * Contract that supplies a Params set of public headers for requests.
 */
package com.zalneto.android.core.base.inter;

import com.zalneto.android.core.util.http.Params;

public interface IHttpHeader {

    Params getPublicHeaders();

}

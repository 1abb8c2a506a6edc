package com.zalneto.android.core.util.http.builder;

import com.zalneto.android.core.util.http.Params;

/**
 * DELETE: params go into the query string, as for GET; no body is sent.
 */
public class DeleteBuilder extends OkBuilder {

    public static DeleteBuilder getBuilder() {
        return new DeleteBuilder();
    }

    public DeleteBuilder buildDelete(String url, Params params) {
        url(GetBuilder.appendQuery(url, params)).delete();
        return this;
    }
}

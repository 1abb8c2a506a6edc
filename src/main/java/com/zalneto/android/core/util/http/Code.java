/*
 * An empty public class whose only member is a public no-argument constructor.
 */
package com.zalneto.android.core.util.http;

public class Code {

    public Code() {
    }
}

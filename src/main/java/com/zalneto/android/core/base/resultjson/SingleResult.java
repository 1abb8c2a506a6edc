/*
 * Generic holder for one typed value with an int status and message.
 */
package com.zalneto.android.core.base.resultjson;

public class SingleResult<T> {

    public T value;

    public int status;

    public String message;
}

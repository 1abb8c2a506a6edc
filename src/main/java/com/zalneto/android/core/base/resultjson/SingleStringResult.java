/*
 * Plain holder for a string value with an int status and message.
 */
package com.zalneto.android.core.base.resultjson;

public class SingleStringResult {

    public String value;

    public int status;

    public String message;
}

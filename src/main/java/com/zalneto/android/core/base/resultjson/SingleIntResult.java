/*
 * Plain holder pairing an int value with a message string.
 */
package com.zalneto.android.core.base.resultjson;

public class SingleIntResult {

    public int value;

    public String message;
}

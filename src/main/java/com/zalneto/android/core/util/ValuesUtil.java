/*
 * Wraps two resource lookups by array id: a TypedArray for drawable arrays, which the caller
 * should recycle when done, and a string array copied into a new mutable ArrayList.
 */
package com.zalneto.android.core.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ArrayRes;

import java.util.ArrayList;
import java.util.Collections;

public class ValuesUtil {

    public static TypedArray getDrawableArray(Context context, @ArrayRes int resId) {
        return context.getResources().obtainTypedArray(resId);
    }

    public static ArrayList<String> getStringArrayList(Context context, @ArrayRes int resId) {
        String[] data = context.getResources().getStringArray(resId);
        ArrayList<String> array = new ArrayList<>();
        Collections.addAll(array, data);
        return array;
    }

}

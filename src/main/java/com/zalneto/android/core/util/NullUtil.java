/*
 * Emptiness checks overloaded by argument type, plus a walk up ContextWrapper chains to find an
 * Activity.
 */
package com.zalneto.android.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

public class NullUtil {

    /**
     * Chosen only when the argument's static type matches none of the overloads below; any object
     * whose toString is empty counts as absent.
     */
    public static boolean isNotNull(Object o) {
        return o != null && o.toString().length() > 0;
    }

    public static boolean isNotNull(Integer i) {
        // Zero counts as absent, e.g. isNotNull(Integer.valueOf(0)) is false.
        return i != null && i != 0;
    }

    public static boolean isNotNull(String s) {
        // The literal text "null" also counts as absent, alongside null and "".
        return s != null && !"".equals(s) && !"null".equals(s);
    }

    public static boolean isNotNull(List tList) {
        return tList != null && tList.size() != 0;
    }

    /**
     * Unwraps getBaseContext recursively until an Activity is found; a context that is neither an
     * Activity nor a ContextWrapper ends the search with null.
     */
    public static Activity scanForActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

}

/*
 * Shows short or long toasts from text or a string resource through one reused Toast, returning
 * early on a null context and, for the text methods, on empty text.
 */
package com.zalneto.android.core.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class SToast {

    /**
     * One shared Toast means a new message replaces the visible one instead of queueing. It keeps
     * the application context from the first call.
     */
    private static Toast toast;

    public static void showShort(Context context, CharSequence message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (null == toast) {
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            toast.setText(message);
        } else {
            // On reuse both text and duration are reset, because an earlier call may have left
            // LENGTH_LONG in place.
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void showLong(Context context, CharSequence message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (null == toast) {
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
            toast.setText(message);
        } else {
            // Same reuse path as showShort, switching the shared toast to LENGTH_LONG.
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * Only the context is checked; an unknown stringId fails inside makeText or setText with
     * Resources.NotFoundException, and the duration is LENGTH_SHORT.
     */
    public static void showString(Context context, int stringId) {
        if (context == null) {
            return;
        }
        if (null == toast) {
            toast = Toast.makeText(context.getApplicationContext(), stringId, Toast.LENGTH_SHORT);
            toast.setText(stringId);
        } else {
            toast.setText(stringId);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }


}

/*
 * Helpers for the soft keyboard. isShouldHideInput checks a touch against an EditText's position
 * in the window, so a caller can decide whether to hide the keyboard. Every hide method ends in
 * the token-based hideSoftInput, which does nothing without a window token.
 */
package com.zalneto.android.core.util;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {

    /**
     * True when v is an EditText and the touch falls outside it.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            // The event's x and y are compared with these window coordinates directly, so they
            // must be in the same window frame.
            v.getLocationInWindow(location);
            int left = location[0], top = location[1];
            // The bounds are exclusive, so a touch exactly on an edge counts as outside.
            return !(event.getX() > left && event.getX() < left + v.getWidth()
                    && event.getY() > top && event.getY() < top + v.getHeight());
        }
        return false;
    }

    public static void hideSoftInput(Context context, IBinder token) {
        // A null token, such as that of a view not attached to a window, makes this call do
        // nothing.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // When no view has focus, the decor view's token is used so the keyboard can still be
        // hidden.
        hideSoftInput(activity, view != null ? view.getWindowToken() : activity.getWindow().getDecorView().getWindowToken());
    }

    public static void openKeybord(EditText editText, Context context) {
        // Focus is requested first because showSoftInput acts on the view that has input focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(View view, Context context) {
        hideSoftInput(context, view.getWindowToken());
    }

    public static void closeKeybord(Activity activity) {
        hideSoftInput(activity);
    }
}

/*
 * Adds a fragment with no container view under a tag, committing even after the activity has saved
 * its state.
 */
package com.zalneto.android.core.util.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtil {

    public static void addAllowingStateLoss(Context context, Fragment fragment,String tag) {
        // context must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentTransaction ft = ((FragmentActivity) (context)).getSupportFragmentManager().beginTransaction();
        ft.add(fragment, tag);
        ft.commitAllowingStateLoss();
    }


}

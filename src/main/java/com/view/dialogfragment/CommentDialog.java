package com.view.dialogfragment;

import android.support.v4.app.FragmentManager;

import com.zalneto.android.core.view.dialogfragment.PublicDialogFragment;

/**
 * The core PublicDialogFragment under the name the app's pages use.
 */
public class CommentDialog extends PublicDialogFragment {

    public static CommentDialog create(FragmentManager fragmentManager) {
        CommentDialog dialog = new CommentDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }
}

/*
 * A loading dialog fragment with a transparent, untitled window that shows a continuously spinning
 * view. instance() stores the cancel flag in the arguments and adds the fragment through
 * FragmentUtil.addAllowingStateLoss under the tag PublicLoadingDialog. The rotation is built in
 * onCreateView, attached in onResume and cleared in onPause, so it is only attached while the
 * fragment is resumed. onStart applies an optional dim amount read from the arguments.
 */
package com.zalneto.android.core.view.dialogfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.zalneto.android.core.R;
import com.zalneto.android.core.util.fragment.FragmentUtil;

public class PublicLoadingDialog extends DialogFragment {

    View imgProgress;
    Animation operatingAnim;

    public static PublicLoadingDialog instance(Context context, boolean isCancel) {
        PublicLoadingDialog dialogFragment = new PublicLoadingDialog();
        Bundle arguments = new Bundle();
        // isCancel is stored under interceptKeyBack. When it is true, the dialog blocks cancelling
        // by an outside touch and by the back key.
        arguments.putBoolean("interceptKeyBack", isCancel);
        dialogFragment.setArguments(arguments);
        FragmentUtil.addAllowingStateLoss(context, dialogFragment, "PublicLoadingDialog");
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (getArguments().getBoolean("interceptKeyBack", false)) {
            //interceptKeyBack = true时,点击外部和返回键都不能取消dialog
            getDialog().setCanceledOnTouchOutside(!getArguments().getBoolean("interceptKeyBack", false));
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                    // Consumes back key events whose repeat count is 0, which covers the initial
                    // press and its release, so back does not cancel the dialog. Other keys pass
                    // through.
                    return keyCode == KeyEvent.KEYCODE_BACK && arg2.getRepeatCount() == 0;
                }
            });
        }
        // Inflated with a null parent, so the layout is not attached to or measured against a
        // container here.
        View view = inflater.inflate(R.layout.public_loading_layout, null);
        // Turns a full 360 degrees about the view's own center, at 0.5 and 0.5 relative to itself.
        // Each turn takes 1000 ms, it repeats forever, and the linear interpolator keeps the speed
        // constant.
        operatingAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        operatingAnim.setRepeatCount(Animation.INFINITE);
        operatingAnim.setDuration(1000);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        imgProgress = view.findViewById(R.id.loading_progress);

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // instance() stores no dimAmount, so for dialogs made there this read returns 0 and the
        // window's dim is left as it is. Any nonzero value replaces the window's dim amount.
        float dimAmountf = getArguments().getFloat("dimAmount", 0f);
        if (dimAmountf != 0f && getDialog() != null) {
            Window window = getDialog().getWindow();
            assert window != null;
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = dimAmountf;
            window.setAttributes(windowParams);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The animation is reset and cleared again in onPause, so each resume attaches it afresh.
        imgProgress.setAnimation(operatingAnim);
    }

    @Override
    public void onPause() {
        super.onPause();
        operatingAnim.reset();
        imgProgress.clearAnimation();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        System.gc();
    }
}

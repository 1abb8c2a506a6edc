/*
 * A centered dialog fragment whose layout, outside-cancel flag, view setup and fragment manager
 * are set through chained setters before show(). bindView first runs the optional ViewListener,
 * then wires click handlers held in three id-keyed collections: plain listeners, listeners that
 * dismiss the dialog first, and ids that only close it. Ids not found in the inflated layout are
 * ignored.
 */
package com.zalneto.android.core.view.dialogfragment;

import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.view.Gravity;
import android.view.View;

import com.zalneto.android.core.base.callback.SCallBackNoParams;

import java.util.ArrayList;

public class PublicDialogFragment extends BaseDialogFragment {
    //默认弹窗
    private static String TAG = "PublicDialogFragment";

    /**
     * Returned by getCancelOutside. It defaults to true until setCancelOutside(false) is called.
     */
    private boolean mIsCancelOutside = true;

    /**
     * This stays 0 until setLayoutRes is called, and getLayoutRes returns it unchanged.
     */
    @LayoutRes
    private int mLayoutRes;
    private FragmentManager mFragmentManager;
    private ViewListener mViewListener;

    //点击
    private ArrayMap<Integer, View.OnClickListener> clickListeners;

    //点击后会消失
    private ArrayMap<Integer, View.OnClickListener> autoDismissClickListeners;

    //关闭，点击会消失的View
    private ArrayList<Integer> closeResIds;

    public static PublicDialogFragment newInstance(FragmentManager fragmentManager) {
        PublicDialogFragment commentDialog = new PublicDialogFragment();
        commentDialog.setFragmentManager(fragmentManager);
        return commentDialog;
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public void bindView(View v) {
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }

        if(clickListeners!=null&&clickListeners.size()>0){
            for(int i=0;i< clickListeners.size();i++){
                // findViewById returns null when the id is not in this layout, and such entries
                // are skipped.
                View view= v.findViewById(clickListeners.keyAt(i));
               if(view!=null){
                   view.setOnClickListener(clickListeners.valueAt(i));
               }
            }
        }

        if(autoDismissClickListeners!=null&&autoDismissClickListeners.size()>0){
            for(int i=0;i<autoDismissClickListeners.size();i++){
                View view = v.findViewById(autoDismissClickListeners.keyAt(i));
                if(view!=null){
                    View.OnClickListener onClickListener = autoDismissClickListeners.valueAt(i);
                    // Dismiss runs before the caller's listener, and each listener is captured per
                    // entry at the moment bindView runs.
                    view.setOnClickListener(v1 -> {
                        dismiss();
                        onClickListener.onClick(v1);
                    });
                }
            }
        }

        if(closeResIds!=null&&closeResIds.size()>0){
              for(Integer resId: closeResIds){
                  View close = v.findViewById(resId);
                  if(close!=null){
                      close.setOnClickListener(v1 -> dismiss());
                  }
              }
        }

    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getStyleRes() {
        return 0;
    }

    @Override
    public float getDimAmount() {
        return super.getDimAmount();
    }

    @Override
    public void updataConfig(float dimAmount, int gravity, int height, int width) {
        super.updataConfig(dimAmount, gravity, height, width);
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    public PublicDialogFragment setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public PublicDialogFragment setViewListener(ViewListener listener) {
        mViewListener = listener;
        return this;
    }

    public PublicDialogFragment setLayoutRes(@LayoutRes int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public PublicDialogFragment setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    /**
     * TAG is static, so a tag set here is shared by every instance and stays for later dialogs
     * that never set one.
     */
    public PublicDialogFragment setTag(String tag) {
        TAG = tag;
        return this;
    }

    public PublicDialogFragment show() {
        // This writes the current static value back to itself, so show() keeps whatever tag was
        // set last.
        setTag(TAG);
        show(mFragmentManager);
        return this;
    }



    public interface ViewListener {
        void bindView(View v);
    }


    private SCallBackNoParams onDismissLister;
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismissal handling. Nothing happens when no listener is held.
        if (onDismissLister != null) {
            onDismissLister.onCallBack();
        }
    }

}

/*
 * Shows a two-button tip dialog with a custom layout. The constructor builds a separate inner
 * AlertDialog, shows it right away and then replaces its window content with public_tips_dialog,
 * so the buttons and text view are looked up only after show. Every setter works on that inner
 * dialog or its views, not on this object's own dialog.
 */
package com.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ny.android.customer.R;

public class MyTipsDialog extends AlertDialog {

    private Button btnLeft,btnRight;
    private TextView tvTipsStr;
    private AlertDialog dialog;

    public MyTipsDialog(Context context) {
        super(context);
        dialog = new AlertDialog.Builder(context).create();
        //设置点击外部dialog消失
        dialog.setCanceledOnTouchOutside(true);
        // Showing first lets AlertDialog set up its window, after which setContentView swaps in
        // the custom layout.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            //设置对话框出现和消失的动画
            window.setWindowAnimations(R.style.AnimationDialog);
            //设置window背景颜色，此处需透明
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setContentView(R.layout.public_tips_dialog);


            btnLeft = (Button) window.findViewById(R.id.btn_dialog_tips_left);
            btnRight = (Button) window.findViewById(R.id.btn_dialog_tips_right);
            tvTipsStr = (TextView) window.findViewById(R.id.tv_dialog_tips_text);

        }
        // By default the left button only dismisses; setOnLeftBtnClick replaces this listener, so
        // a caller-supplied handler must dismiss the dialog itself if it should close.
        btnLeft.setOnClickListener(v -> setOnDialogDismiss());
    }
    public void setOnDialogDismiss() {
        dialog.dismiss();
    }

    public void setOnLeftBtnClick(View.OnClickListener onClickListener){
        btnLeft.setOnClickListener(onClickListener);
    }

    public void setOnDismiss(DialogInterface.OnDismissListener dismissListener) {
        dialog.setOnDismissListener(dismissListener);
    }

    public void setOnRightBtnClick(View.OnClickListener onClickListener){
        btnRight.setOnClickListener(onClickListener);
    }


    /**
     * 设置文案
     */
    public void setTipsText(Spanned tipsStr) {
        tvTipsStr.setText(tipsStr);
    }


    /**
     * 设置左边文字
     */
    public void setLeftBtnText(int id){
        btnLeft.setText(id);
    }

    /**
     * 设置右边文字
     */
    public void setRightBtnText(int id){
        btnRight.setText(id);
    }
}

/*
 * Builds and shows MaterialDialog alerts with shared colours and tracks loading dialogs. Every
 * instanceMaterialDialog overload starts from getMaterialDialogBuilder, which fixes the background
 * and content colours, the message, the positive label and one callback for any button, then adds
 * a title, a negative button or other labels before showing. The boolean first argument goes to
 * canceledOnTouchOutside. Two static fields each remember the PublicLoadingDialog from their show
 * method, and the matching dismiss method closes that dialog and clears its field, so the two
 * kinds are closed independently.
 */
package com.zalneto.android.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneto.android.core.R;
import com.zalneto.android.core.view.dialogfragment.PublicLoadingDialog;

public class DialogUtil {

    /**
     * Colour resource ids, resolved with ContextCompat.getColor against the context of each call.
     */
    private static final int bgColorRes = R.color.public_dialog_bg;
    private static final int titleColorRes = R.color.textColorPrimary;
    private static final int contentColorRes = R.color.textColorPrimaryDark;
    private static final int negativeColorRes = R.color.textColorPrimaryDark;

    /**
     * Each field holds only the latest dialog created by its show method; its dismiss method acts
     * on that one.
     */
    private static PublicLoadingDialog publicLoadingDialog;
    private static PublicLoadingDialog loadingDialogManualDismiss;

    /**
     * 是否点击窗口外部关闭窗口
     */
    public static MaterialDialog.Builder getMaterialDialogBuilder(@NonNull Context context, boolean showDefaultText, String text, int positiveDefualtMessageId, MaterialDialog.SingleButtonCallback callback) {
        // onAny routes positive, negative and neutral clicks to the same callback, which tells
        // them apart by its DialogAction argument.
        return new MaterialDialog.Builder(context)
                .canceledOnTouchOutside(showDefaultText)
                .backgroundColor(ContextCompat.getColor(context, bgColorRes))
                .content(text)
                .contentColor(ContextCompat.getColor(context, contentColorRes))
                .positiveText(positiveDefualtMessageId)
                .onAny(callback);
    }

    /**
     * 创建对话框
     * 正确按钮
     */
    public static void instanceMaterialDialog(@NonNull Context context, boolean showDefaultText, String text, int positiveDefualtMessageId, MaterialDialog.SingleButtonCallback callback) {
        getMaterialDialogBuilder(context, showDefaultText, text, positiveDefualtMessageId, callback)
                .show();
    }

    /**
     * 创建对话框
     * 正确按钮
     * 取消按钮
     */
    public static void instanceMaterialDialog(@NonNull Context context, boolean showDefaultText, String text, int positiveDefualtMessageId, int natureMessageId, MaterialDialog.SingleButtonCallback callback) {
        // Adds a negative button labelled by natureMessageId, using the same colour resource as
        // the content text.
        getMaterialDialogBuilder(context, showDefaultText, text, positiveDefualtMessageId, callback)
                .negativeText(natureMessageId)
                .negativeColor(ContextCompat.getColor(context, negativeColorRes))
                .show();
    }

    public static void instanceMaterialDialog(@NonNull Context context, boolean showDefaultText, String text, MaterialDialog.SingleButtonCallback callback) {
        // Passes 0 for the positive label, then sets it to R.string.make_sure and adds an
        // R.string.cancel button, giving fixed confirm and cancel labels.
        getMaterialDialogBuilder(context, showDefaultText, text, 0, callback)
                .positiveText(R.string.make_sure)
                .negativeText(R.string.cancel)
                .negativeColor(ContextCompat.getColor(context, negativeColorRes))
                .show();
    }

    public static void instanceMaterialDialog(@NonNull Context context, boolean showDefaultText, int title, String content, int positiveDefualtMessageId, MaterialDialog.SingleButtonCallback callback) {
        // Single-button form plus a title drawn in the title colour.
        getMaterialDialogBuilder(context, showDefaultText, content, positiveDefualtMessageId, callback)
                .title(title)
                .titleColor(ContextCompat.getColor(context, titleColorRes))
                .show();
    }

    public static void instanceMaterialDialog(@NonNull Context context, boolean showDefaultText,int title, String content, int positiveDefualtMessageId, int negativeDefualtMessageId, MaterialDialog.SingleButtonCallback callback) {
        getMaterialDialogBuilder(context, showDefaultText, content, positiveDefualtMessageId, callback)
                .title(title)
                .titleColor(ContextCompat.getColor(context, titleColorRes))
                .negativeText(negativeDefualtMessageId)
                .negativeColor(ContextCompat.getColor(context, negativeColorRes))
                .show();
    }

    //拨打号码
    public static void showCallServicePhone(Context context) {
        instanceMaterialDialog(context,
                false,
                context.getString(R.string.call_customer_hint),
                (dialog, action) -> {
                    // The callback fires for every button, so the dial Intent goes out only on
                    // POSITIVE; ACTION_DIAL opens the dialer with the tel: number from
                    // R.string.service_tel filled in, without placing the call.
                    if (action == DialogAction.POSITIVE) {
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getString(R.string.service_tel))));
                    }
                });
    }

    public static void showPermissionAlert(@NonNull Context context, String content, MaterialDialog.SingleButtonCallback callback) {
        // Positive button labelled R.string.setting and negative R.string.cancel; the caller's
        // callback decides what each does.
        instanceMaterialDialog(context, false, content, R.string.setting, R.string.cancel, callback);
    }

    public static void showLoadingDialog(Context context, boolean interceptKeyBack) {
        // Replaces the stored reference with the new dialog; interceptKeyBack is passed to
        // PublicLoadingDialog.instance unchanged.
        publicLoadingDialog = PublicLoadingDialog.instance(context, interceptKeyBack);
    }

    public static void showLoadingDialogManualDismiss(Context context) {
        // Always passes true as the second instance argument and stores the dialog in its own
        // field, so only dismissManualLoadingDialog closes it, not dismissLoadingDialog.
        loadingDialogManualDismiss = PublicLoadingDialog.instance(context, true);
    }

    public static void dismissLoadingDialog() {
        // The null check lets repeated dismiss calls pass through, and clearing the field
        // afterwards makes the next call do nothing.
        if (publicLoadingDialog != null) {
            publicLoadingDialog.dismissAllowingStateLoss();
            publicLoadingDialog = null;
        }
    }

    public static void dismissManualLoadingDialog() {
        if (loadingDialogManualDismiss != null) {
            loadingDialogManualDismiss.dismissAllowingStateLoss();
            loadingDialogManualDismiss = null;
        }
    }

}

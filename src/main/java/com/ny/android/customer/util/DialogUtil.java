/*
 * Shows two confirmation dialogs that warn the user about a table order that is awaiting payment
 * or still in progress. Both use the inherited instanceMaterialDialog with a message, the
 * go_to_see and cancel labels, and the caller's callback, so they differ only in the message text.
 */
package com.ny.android.customer.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ny.android.customer.R;

public class DialogUtil extends com.zalneto.android.core.util.DialogUtil {

    /**
     * 待付款弹窗
     * @param context
     * @param singleButtonCallback 回调
     */
    public static void showK8Pay(Context context, MaterialDialog.SingleButtonCallback singleButtonCallback) {
        // The message is resolved to a String here, while the button labels are passed as resource
        // ids.
        instanceMaterialDialog(context, true, context.getString(R.string.no_finished_table_consume), R.string.go_to_see,
                               R.string.cancel, singleButtonCallback);
    }

    /**
     * 消费中弹窗
     * @param context
     * @param singleButtonCallback 回调
     */
    public static void showTableConsuming(Context context, MaterialDialog.SingleButtonCallback singleButtonCallback) {
        instanceMaterialDialog(context, true, context.getString(R.string.has_table_consuming), R.string.go_to_see,
                               R.string.cancel, singleButtonCallback);
    }
}

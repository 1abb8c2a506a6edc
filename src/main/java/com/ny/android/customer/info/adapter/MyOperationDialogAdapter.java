/*
 * Adapter that shows strings as text rows in a dialog, with a gray text layout and a ripple
 * background for each row. The base adapter has getHolder wrap each row view, then passes the
 * holder, position and string to setView, which writes the string into the bound text view.
 */
package com.ny.android.customer.info.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.holder.ViewHolder;

public class MyOperationDialogAdapter extends BaseDyeAdapter<String> {


    public MyOperationDialogAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new OperationHolder(view);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.public_textview_gray_15;
    }

    @Override
    public int setRippleBg() {
        return R.drawable.ripple_dialog_item_bg;
    }

    @Override
    protected void setView(ViewHolder viewHolder, int i, String s) {
        // The cast holds because getHolder creates nothing but OperationHolder instances.
        OperationHolder holder = (OperationHolder) viewHolder;
        holder.textview.setText(s);
    }

    class OperationHolder extends com.ny.android.customer.base.holder.ViewHolder {
        public OperationHolder(View itemView) {
            super(itemView);
        }

        /**
         * Set by the generated binding class from the row's text view id.
         */
        @BindView(R.id.textview)
        TextView textview;
    }
}

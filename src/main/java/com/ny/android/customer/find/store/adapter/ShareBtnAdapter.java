/*
 * Shows share targets from NewListBean entries as items inflated from share_btn_item, on top of
 * BaseDyeAdapter. The base adapter inflates the layout and gets the holder from getHolder. It then
 * calls setView with the holder typed as the core library's ViewHolder, which setView casts back
 * to ShareBtnHolder. Each item shows the bean's icon and name.
 */
package com.ny.android.customer.find.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.ViewHolder;
import com.ny.android.customer.info.entity.NewListBean;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.util.glide.GlideUtil;

/**
 * Share targets in the share dialog's grid, each an icon over its name.
 */
public class ShareBtnAdapter extends BaseDyeAdapter<NewListBean> {

    public ShareBtnAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.share_btn_item;
    }

    @Override
    public boolean isSetRippleBg() {
        // Returning false turns off the base adapter's ripple background for these items.
        return false;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        // Returns the project's ViewHolder subclass. setView receives it typed as the core
        // ViewHolder and casts it back, so ShareBtnHolder has to remain the only type returned
        // here.
        return new ShareBtnHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder viewHolder, int position, NewListBean data) {
        ShareBtnHolder holder = (ShareBtnHolder) viewHolder;
        // data.icon is loaded at medium size with a transparent placeholder, so the slot stays
        // empty until the image arrives.
        GlideUtil.displayMedium(holder.share_btn_icon, data.icon, R.color.transparent);
        holder.share_btn_name.setText(data.name);
    }

    class ShareBtnHolder extends ViewHolder {
        @BindView(R.id.share_btn_icon)
        ImageView share_btn_icon;
        @BindView(R.id.share_btn_name)
        TextView share_btn_name;

        public ShareBtnHolder(View view) {
            super(view);
        }
    }
}

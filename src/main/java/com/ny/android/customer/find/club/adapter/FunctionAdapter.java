/*
 * Shows a club's service list as rows inflated from function_item. BaseRecyclerAdapter inflates
 * the layout id and hands the view to getHolder. setView then gets the holder back together with
 * the row's ClubServiceEntity and fills the icon and name. Each row is filled only from that
 * entity's icon and name.
 */
package com.ny.android.customer.find.club.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.find.main.entity.clubEntity.ClubServiceEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.holder.RecyclerViewHolder;
import com.zalneto.android.core.util.glide.GlideUtil;

/**
 * A club's services in a grid, each an icon over its name.
 */
public class FunctionAdapter extends BaseRecyclerAdapter<ClubServiceEntity> {

    public FunctionAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        // The base adapter inflates this layout for every row and passes the result to getHolder.
        return R.layout.function_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        // setView casts back to FunctionHolder, so this has to stay the only holder type returned.
        return new FunctionHolder(view);
    }

    @Override
    protected void setView(RecyclerViewHolder viewHolder, int position, ClubServiceEntity data) {
        FunctionHolder holder = (FunctionHolder) viewHolder;
        // The icon is loaded from data.icon. R.color.transparent is passed as the placeholder, so
        // an empty slot shows while the image loads.
        GlideUtil.displayMedium(holder.function_icon, data.icon, R.color.transparent);
        holder.function_name.setText(data.name);
    }

    class FunctionHolder extends com.ny.android.customer.base.holder.RecyclerViewHolder {
        @BindView(R.id.function_icon)
        ImageView function_icon;
        @BindView(R.id.function_name)
        TextView function_name;

        public FunctionHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Adapts a list of MatchGroupEntity items to recycler rows. getContentViewId names the row layout
 * and getHolder wraps each row view in a MyGroupHolder. setView then copies the entity's group
 * name and group description into that holder's two text views.
 */
package com.ny.android.customer.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.fight.entity.MatchGroupEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;

public class MyGroupAdapter extends BaseRecyclerAdapter<MatchGroupEntity> {


    public MyGroupAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fight_my_group;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new MyGroupHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, final int position, final MatchGroupEntity item) {
        // The cast holds only because getHolder creates MyGroupHolder instances; a holder of any
        // other type would throw ClassCastException here.
        MyGroupHolder matchCommonHolder = (MyGroupHolder) holder;
        matchCommonHolder.fmgGroupName.setText(item.easemobGroupName);
        matchCommonHolder.fmgGroupDesc.setText(item.easemobGroupDesc);
    }

    class MyGroupHolder extends RecyclerViewHolder {

        @BindView(R.id.fmg_group_name)
        TextView fmgGroupName;
        @BindView(R.id.fmg_group_desc)
        TextView fmgGroupDesc;

        public MyGroupHolder(View itemView) {
            super(itemView);

        }
    }
}

/*
 * List adapter that shows club rating rules, one ClubRuleEntity per row. getContentViewId names
 * the row layout, getHolder wraps a row view in an OtherRatingOpenTableHolder, and setView writes
 * the rule's title and subTitle into that holder's two text views, whose fields are set by the
 * matching view binding.
 */
package com.ny.android.customer.find.club.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.ViewHolder;
import com.ny.android.customer.find.club.entity.newClub.ClubRuleEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;

/**
 * 俱乐部详情 其他评分 点台评分细则 适配器
 */

public class OtherRatingOpenTableAdapter extends BaseDyeAdapter<ClubRuleEntity> {

    public OtherRatingOpenTableAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.other_rating_open_table_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new OtherRatingOpenTableHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder holder, int position, ClubRuleEntity item) {

        // The cast holds because getHolder builds every holder of this adapter as
        // OtherRatingOpenTableHolder; any other holder type would throw ClassCastException here.
        OtherRatingOpenTableHolder otherRatingOpenTableHolder = (OtherRatingOpenTableHolder) holder;

        otherRatingOpenTableHolder.orotEveryTimeTv.setText(item.title);
        otherRatingOpenTableHolder.orotEveryTime.setText(item.subTitle);

    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }


    /**
     * Row holder whose two TextView fields are assigned by OtherRatingOpenTableHolder_ViewBinding
     * and nulled again on unbind.
     */
    class OtherRatingOpenTableHolder extends ViewHolder {

        @BindView(R.id.orot_every_time_tv)
        TextView orotEveryTimeTv;
        @BindView(R.id.orot_every_time)
        TextView orotEveryTime;

        public OtherRatingOpenTableHolder(View itemView) {
            super(itemView);
        }
    }

}

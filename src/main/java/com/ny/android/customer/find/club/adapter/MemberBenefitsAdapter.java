/*
 * Shows a card's privileges as rows inflated from member_benefits_item. The base adapter inflates
 * the layout, makes a MemberBenefitsHolder through getHolder and calls setView for each position
 * with its ProductPrivilegeEntity. setView copies the entity's title and describe strings into the
 * two text views.
 */
package com.ny.android.customer.find.club.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.find.store.entity.ProductPrivilegeEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.holder.RecyclerViewHolder;

/**
 * A card's member benefits: each privilege's title and description.
 */
public class MemberBenefitsAdapter extends BaseRecyclerAdapter<ProductPrivilegeEntity> {

    public MemberBenefitsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.member_benefits_item;
    }

    @Override
    public boolean isSetRippleBg() {
        // Returning false declines the base adapter's ripple background, so these rows have none.
        return false;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        // setView casts the holder back to this type, so getHolder must keep returning
        // MemberBenefitsHolder.
        return new MemberBenefitsHolder(view);
    }

    @Override
    protected void setView(RecyclerViewHolder viewHolder, int position, ProductPrivilegeEntity data) {
        MemberBenefitsHolder holder = (MemberBenefitsHolder) viewHolder;
        // The text is set directly from the entity with no formatting. Whatever TextView.setText
        // shows for a null string is what appears.
        holder.member_benefits_title.setText(data.title);
        holder.member_benefits_describe.setText(data.describe);
    }

    class MemberBenefitsHolder extends com.ny.android.customer.base.holder.RecyclerViewHolder {
        @BindView(R.id.member_benefits_title)
        TextView member_benefits_title;
        @BindView(R.id.member_benefits_describe)
        TextView member_benefits_describe;

        public MemberBenefitsHolder(View itemView) {
            super(itemView);
        }
    }
}

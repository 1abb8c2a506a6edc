/*
 * Renders club coupons as rows of a recycler list. getContentViewId names the row layout,
 * getHolder wraps each row in a CouponsListHolder whose six view fields are bound by id, and
 * setView styles and fills that holder from one ClubCouponEntity. Row styling depends on the
 * coupon status, while the text comes from the discount and valid date.
 */
package com.ny.android.customer.my.social.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.my.account.entity.ClubCouponEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;

import java.text.MessageFormat;

public class CouponsListAdapter extends BaseRecyclerAdapter<ClubCouponEntity> {

	public CouponsListAdapter(Context context) {
		super(context);
	}

	@Override
	public boolean isSetRippleBg() {
		// Reports false for the base adapter's ripple-background option; setView sets each row's
		// background itself.
		return false;
	}

	@Override
	protected int getContentViewId() {
		return R.layout.coupons_list_item;
	}

	@Override
	protected RecyclerViewHolder getHolder(View view) {
		return new CouponsListHolder(view);
	}

	@Override
	protected void setView(final com.zalneto.android.core.base.holder.RecyclerViewHolder recyclerViewHolder, int position, final ClubCouponEntity data) {
		// The cast holds because getHolder always creates a CouponsListHolder.
		final CouponsListHolder holder = (CouponsListHolder)recyclerViewHolder;
		// Only status "WaitUsed" gets the white background, the visible select mark and the
		// coloured name. Any other status, including null, gets the grey overdue style. Both
		// branches set every styled view, so a recycled row never keeps the previous coupon's
		// look.
		if ("WaitUsed".equals(data.status)) {
			holder.parent_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_fill_white_xml_10dp));
			holder.cliSelect.setVisibility(View.VISIBLE);
			holder.cli_overdue.setVisibility(View.GONE);
			holder.cliName.setTextColor(ContextCompat.getColor(context, R.color.color_ff6500));
			holder.cliTypeName.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
			holder.cliTime.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));

		} else {
			holder.parent_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_fill_d5d5d5_xml_10dp));
			holder.cliSelect.setVisibility(View.GONE);
			holder.cli_overdue.setVisibility(View.VISIBLE);
			holder.cliName.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
			holder.cliTypeName.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
			holder.cliTime.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
		}
		// The select mark's enabled state follows isSelect in both branches, even when the mark is
		// hidden.
		holder.cliSelect.setEnabled(data.isSelect);
		// A discount of 0 shows a fixed label instead of a number. Otherwise the value is followed
		// by the 折 suffix, so discount 8 gives "8折".
		if (data.discount == 0) {
			holder.cliName.setText(MessageFormat.format("{0}", "免单"));
		} else {
			holder.cliName.setText(MessageFormat.format("{0}折", data.discount));
		}
		holder.cliTypeName.setText("优惠券");
		// validDate is appended after the fixed label as it is, so a null date shows as "null".
		holder.cliTime.setText("过期时间：" + data.validDate);
	}

	/**
	 * Holds the six row views that the matching binding class fills by id.
	 */
	class CouponsListHolder extends RecyclerViewHolder {
		@BindView(R.id.parent_layout)
		RelativeLayout parent_layout;
		@BindView(R.id.cli_name)
		TextView cliName;
		@BindView(R.id.cli_type_name)
		TextView cliTypeName;
		@BindView(R.id.cli_time)
		TextView cliTime;
		@BindView(R.id.cli_select)
		TextView cliSelect;
		@BindView(R.id.cli_overdue)
		TextView cli_overdue;


		public CouponsListHolder(View itemView) {
			super(itemView);
		}
	}
}

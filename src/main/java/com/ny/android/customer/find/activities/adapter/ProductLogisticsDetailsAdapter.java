/*
 * Shows a list of logistics steps, each with a time and a text, in rows whose top and bottom line
 * views are switched on or off by position so the rows join into one line. getHolder wraps each
 * row view in a LogisticsHolder, and setView fills that holder from one
 * ProductLogisticsDataEntity. Rows use the item_productlogistics layout with a ripple background
 * in public_item_bg.
 */
package com.ny.android.customer.find.activities.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.find.activities.entity.ProductLogisticsDataEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.holder.ViewHolder;

public class ProductLogisticsDetailsAdapter extends BaseDyeAdapter<ProductLogisticsDataEntity> {

	public ProductLogisticsDetailsAdapter(Context context) {
		super(context);
	}

	@Override
	public int getContentViewId() {
		return R.layout.item_productlogistics;
	}

	@Override
	public boolean isSetRippleBg() {
		return true;
	}

	@Override
	public int setRippleBg() {
		return R.color.public_item_bg;
	}

	@Override
	protected ViewHolder getHolder(View convertView) {
		return new LogisticsHolder(convertView);
	}

	@Override
	protected void setView(ViewHolder vh, int position, ProductLogisticsDataEntity itemObject) {
		// The cast holds only because getHolder always returns a LogisticsHolder.
		final LogisticsHolder holder = (LogisticsHolder) vh;
		// A lone row hides both lines. Otherwise the first row drops its top line, the last row
		// drops its bottom line, and middle rows keep both. With three items, row 0 shows only the
		// bottom line, row 1 shows both and row 2 shows only the top line. Each branch sets both
		// views because recycled rows keep the visibility from their last use.
		if (getList().size() == 1) {
			holder.logisticsItemLineTop.setVisibility(View.GONE);
			holder.logisticsItemLineBottom.setVisibility(View.GONE);
		} else if (position == 0) {
			holder.logisticsItemLineTop.setVisibility(View.GONE);
			holder.logisticsItemLineBottom.setVisibility(View.VISIBLE);
		} else if (position == getList().size() - 1) {
			holder.logisticsItemLineTop.setVisibility(View.VISIBLE);
			holder.logisticsItemLineBottom.setVisibility(View.GONE);
		} else {
			holder.logisticsItemLineTop.setVisibility(View.VISIBLE);
			holder.logisticsItemLineBottom.setVisibility(View.VISIBLE);

		}
		holder.logisticsItemTime.setText(itemObject.time);
		holder.logisticsItemContent.setText(itemObject.context);
	}

	class LogisticsHolder extends com.ny.android.customer.base.holder.ViewHolder {

		@BindView(R.id.logistics_item_line_top)
		View logisticsItemLineTop;
		@BindView(R.id.logistics_item_line_bottom)
		View logisticsItemLineBottom;
		@BindView(R.id.logistics_item_location)
		ImageView logisticsItemLocation;
		@BindView(R.id.logistics_item_time)
		TextView logisticsItemTime;
		@BindView(R.id.logistics_item_content)
		TextView logisticsItemContent;

		public LogisticsHolder(View view) {
			super(view);
		}
	}
}

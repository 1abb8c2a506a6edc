/*
 * Lists the discounts applied to one order, one FavourableEntity per recycled row. The type of
 * each discount decides how its row is styled and what a tap does. Coupon rows read the order
 * status and the club id set on the adapter, and for an order in Init status a tap opens
 * CouponsListActivity for a result with request code 1. Call setList with a status, and setClubId,
 * before rows are bound: setView calls equals on the status for every coupon row.
 */
package com.ny.android.customer.my.order.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.ViewHolder;
import com.ny.android.customer.my.account.entity.FavourableEntity;
import com.ny.android.customer.my.social.activity.CouponsListActivity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.util.ActivityUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

public class PreferentialListAdapter extends BaseDyeAdapter<FavourableEntity> {

    /**
     * Set only by setList(ArrayList, String); while it is null, binding a Coupon row throws.
     */
    private String orderStatus;

    private String orderNo;
    /**
     * Sent to the coupon screen as clubId; it stays null unless setClubId is called.
     */
    private String clubId;

    /**
     * 构造
     *
     * @param context 上下文
     */
    public PreferentialListAdapter(Context context, String orderNo) {
        super(context);
        this.orderNo = orderNo;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.preferential_list_item;
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new PreferentialListHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder viewHolder, int position, FavourableEntity data) {
        PreferentialListHolder holder = (PreferentialListHolder) viewHolder;
        holder.preferentialTitle.setText(data.typeDesc);
        holder.preferentialValue.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
        // Any type other than Coupon falls to default, and a null type throws.
        switch (data.type) {
            case "Coupon":
                // A paid order's coupon cannot be changed, so its row has no arrow and uses the
                // hint colour.
                if (orderStatus.equals("Payed"))
                {
                    holder.preferential_arrow.setVisibility(View.GONE);
                    holder.preferentialValue.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
                }
                else
                {
                    // An unpaid order's coupon row is highlighted with an arrow only when refId is
                    // set. Without one, it looks like a paid order's row.
                    if (NullUtil.isNotNull(data.refId)) {
                        holder.preferential_arrow.setVisibility(View.VISIBLE);
                        holder.preferentialValue.setTextColor(ContextCompat.getColor(context, R.color.color_ff6500));
                    } else {
                        holder.preferential_arrow.setVisibility(View.GONE);
                        holder.preferentialValue.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
                    }
                }

                holder.preferentialValue.setText(data.description);
                // Only Init orders open the coupon list. Other unpaid statuses may show the arrow,
                // but a tap does nothing.
                holder.preferential_parent_layout.setOnClickListener(view -> {

                    if(orderStatus.equals("Init"))
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("couponCode",data.refId);
                        bundle.putString("clubId",clubId);
                        bundle.putString("orderNo",orderNo);
                        ActivityUtil.startActivityForResult(context, CouponsListActivity.class, 1, bundle);
                    }


                });
                break;
            default:
                // Discounts show as negative amounts, so an equalAmountDesc of 5.00 appears as
                // -5.00.
                holder.preferentialValue.setText(String.valueOf("-" + data.equalAmountDesc));
                holder.preferential_arrow.setVisibility(View.GONE);
                // An empty listener replaces any coupon listener a recycled row still holds.
                holder.preferential_parent_layout.setOnClickListener(view -> {
                });
                break;
        }
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public void setList(ArrayList<FavourableEntity> favourable,String orderStatus) {
        // The status is stored before the list is handed to the base adapter, so it is already set
        // when the new rows are bound.
        this.orderStatus = orderStatus;
        setList(favourable);
    }

    /**
     * Same ids as the payment info row holder;
     * PreferentialListAdapter$PreferentialListHolder_ViewBinding fills its fields.
     */
    class PreferentialListHolder extends ViewHolder {
        @BindView(R.id.preferential_title)
        TextView preferentialTitle;
        @BindView(R.id.preferential_value)
        TextView preferentialValue;
        @BindView(R.id.preferential_arrow)
        TextView preferential_arrow;
        @BindView(R.id.preferential_parent_layout)
        LinearLayout preferential_parent_layout;

        public PreferentialListHolder(View view) {
            super(view);
        }
    }
}

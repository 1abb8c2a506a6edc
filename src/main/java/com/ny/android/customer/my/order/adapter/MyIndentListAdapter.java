/*
 * Shows a user's orders as list rows: each OrderDetailEntity fills one recycled row whose bound
 * fields come from MyIndentListHolder. setView first writes the date, name and amounts. It then
 * chooses the price, count, picture and club layout by orderType, and chooses the action and
 * amount texts by orderStatus. Because rows are reused, every bind resets the status-dependent
 * views to invisible before the status switch shows the ones it needs. Tapping cancel passes the
 * row position to the SCallBack given at construction, and tapping wait-pay opens
 * IndentDetailActivity for that order.
 */
package com.ny.android.customer.my.order.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.my.account.entity.OrderDetailEntity;
import com.ny.android.customer.my.order.activity.IndentDetailActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

import java.text.MessageFormat;

public class MyIndentListAdapter extends BaseRecyclerAdapter<OrderDetailEntity> {

    /**
     * Receives the adapter position of a row whose cancel button was tapped.
     */
    private SCallBack<Integer> sCallBack;
    private RequestCallback2 callback;

    /**
     * 构造
     * @param context 上下文
     * @param callback 回调
     */
    public MyIndentListAdapter(Context context,RequestCallback2 callback, SCallBack<Integer> sCallBack) {
        super(context);
        this.callback = callback;
        this.sCallBack = sCallBack;
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.my_indent_list_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new MyIndentListHolder(view);
    }

    @Override
    protected void setView(final com.zalneto.android.core.base.holder.RecyclerViewHolder viewHolder, final int position, final OrderDetailEntity orderEntity) {
        MyIndentListHolder holder = (MyIndentListHolder)viewHolder;
        // createDate is parsed with a seconds pattern and printed to the minute, so a time of
        // 14:05:59 shows as 14:05.
        holder.miliDate.setText(DateUtil.getFormat(DateUtil.getParse(orderEntity.createDate, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm"));
        holder.miliName.setText(orderEntity.orderName);
        // The total and the wait-to-pay texts both show payableAmount, and the status switch below
        // decides which one is visible.
        holder.miliAmount.setText(MessageFormat.format("总计：{0}", StringUtil.formatPriceRemainStr(orderEntity.payableAmount)));
        holder.miliWaitPay.setText(MessageFormat.format("待支付：{0}", StringUtil.formatPriceRemainStr(orderEntity.payableAmount)));

        // The discount text is set only for a non-null amount other than "0" or "0.0", and cleared
        // otherwise. Other zero spellings such as "0.00" still pass.
        if (NullUtil.isNotNull(orderEntity.discountAmount) && !"0".equals(orderEntity.discountAmount) && !"0.0".equals(orderEntity.discountAmount)) {
            holder.miliPreferential.setText(MessageFormat.format("优惠：{0}", StringUtil.formatPriceRemainStr(orderEntity.discountAmount)));
        } else {
            holder.miliPreferential.setText("");
        }

        // Both images load the same cover: the plain one with the goods placeholder, and the card
        // one rounded with radius 10 and its own placeholder.
        GlideUtil.displayOriginal(holder.mili_pic, orderEntity.cover,R.drawable.mili_goods);
        GlideUtil.displayOriginalRound(holder.mili_pic_card, orderEntity.cover,R.drawable.img_default_public_min,10);
        GlideUtil.displayOriginalRound(holder.mili_pic_card, orderEntity.cover,R.drawable.img_default_public_min,10);
        // Switching on a null orderType throws a NullPointerException. A type not listed here
        // leaves price, count, pictures and club name as the recycled row had them.
        switch (orderEntity.orderType){
            case "NormalBuy":
            case "ClubProduct":
                // Product rows show the payable total as the price. The count is made INVISIBLE,
                // so it still takes up its space in the layout.
                holder.miliUnitPrice.setText(StringUtil.formatPriceRemainStr(orderEntity.payableAmount));
                holder.miliCount.setVisibility(View.INVISIBLE);
                holder.mili_pic.setVisibility(View.VISIBLE);
                holder.mili_pic_card.setVisibility(View.GONE);
                holder.clubName.setVisibility(View.GONE);

                break;
            case "Card":
                // Card rows show the price per card, the count and the club name. The name shows
                // only when present.
                holder.miliUnitPrice.setText(MessageFormat.format("{0}/张", StringUtil.formatPriceRemainStr(orderEntity.price)));
                holder.miliCount.setText(MessageFormat.format("x {0}/张", orderEntity.buyCount));
                holder.miliCount.setVisibility(View.VISIBLE);
                holder.mili_pic.setVisibility(View.GONE);
                holder.mili_pic_card.setVisibility(View.VISIBLE);
                holder.clubName.setVisibility(NullUtil.isNotNull(orderEntity.clubName) ? View.VISIBLE : View.GONE);
                if(NullUtil.isNotNull(orderEntity.clubName))
                    holder.clubName.setText(orderEntity.clubName);

                break;
            // Vip rows price per month and use the card picture; the club name is always hidden.
            case "Vip":
                holder.miliUnitPrice.setText(MessageFormat.format("{0}/月", StringUtil.formatPriceRemainStr(orderEntity.price)));
                holder.miliCount.setText(MessageFormat.format("x {0}/张", orderEntity.buyCount));
                holder.miliCount.setVisibility(View.VISIBLE);
                holder.mili_pic.setVisibility(View.GONE);
                holder.clubName.setVisibility(View.GONE);
                holder.mili_pic_card.setVisibility(View.VISIBLE);
                break;

            case "K8JobBuy":
            case "K8GambleBuy":

                // K8 rows show the description strings from the entity as they are, not a price
                // formatted here.
                holder.miliUnitPrice.setText(orderEntity.priceDesc);
                holder.miliCount.setText(orderEntity.durationDesc);
                holder.miliCount.setVisibility(View.VISIBLE);
                holder.mili_pic.setVisibility(View.VISIBLE);
                holder.clubName.setVisibility(View.GONE);
                holder.mili_pic_card.setVisibility(View.GONE);

                break;

        }

        // All four action and amount views start hidden on every bind, so a recycled row never
        // keeps buttons from a different status.
        holder.miliCancelOrder.setVisibility(View.INVISIBLE);
        holder.miliWaitPay.setVisibility(View.INVISIBLE);
        holder.miliPreferential.setVisibility(View.INVISIBLE);
        holder.miliAmount.setVisibility(View.INVISIBLE);

        holder.miliStatue.setText(orderEntity.orderStatusDesc);
        // orderStatusDesc is shown as given, while orderStatus picks the views; a null status
        // throws. Any status other than the four listed leaves all four views hidden.
        switch (orderEntity.orderStatus) {
            case "WaitPay":
            case "Init":      //待支付
                holder.miliWaitPay.setVisibility(View.VISIBLE);
                // Only Card, Vip and ClubProduct orders can be cancelled from the list. NormalBuy
                // and K8 orders waiting for payment show only the wait-to-pay text.
                if (orderEntity.orderType.equals("Card") || orderEntity.orderType.equals("Vip") || orderEntity.orderType.equals("ClubProduct")) {
                    holder.miliCancelOrder.setVisibility(View.VISIBLE);
                    holder.miliPreferential.setVisibility(View.INVISIBLE);
                    holder.miliAmount.setVisibility(View.INVISIBLE);
                }
                break;
            // Finished orders, whether paid or cancelled, show the discount and the total instead
            // of the actions.
            case "Payed":
            case "Cancel":
                holder.miliCancelOrder.setVisibility(View.INVISIBLE);
                holder.miliWaitPay.setVisibility(View.INVISIBLE);
                holder.miliPreferential.setVisibility(View.VISIBLE);
                holder.miliAmount.setVisibility(View.VISIBLE);
                break;
            default:
        }

        // The listener is replaced on each bind and captures the position given to this bind,
        // which is what the callback receives.
        holder.miliCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCallBack.onCallBack(position);

            }
        });

        // The bundle gives the detail screen the payable amount, the order number and a flag
        // marking that it was opened from this list.
        holder.miliWaitPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("paidAmount", orderEntity.payableAmount);
                bundle.putString("orderNo", orderEntity.orderNo);
                bundle.putBoolean("fromOrderList", true);
                ActivityUtil.startActivity(context, IndentDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Its fields are filled by MyIndentListAdapter$MyIndentListHolder_ViewBinding and must match
     * its ids and types.
     */
    class MyIndentListHolder extends RecyclerViewHolder {
        @BindView(R.id.mili_date)
        TextView miliDate;
        @BindView(R.id.mili_statue)
        TextView miliStatue;
        @BindView(R.id.mili_pic)
        ImageView mili_pic;
        @BindView(R.id.mili_pic_card)
        ImageView mili_pic_card;
        @BindView(R.id.mili_name)
        TextView miliName;
        @BindView(R.id.clubName)
        TextView clubName;
        @BindView(R.id.mili_unit_price)
        TextView miliUnitPrice;
        @BindView(R.id.mili_count)
        TextView miliCount;
        @BindView(R.id.bottom_divider)
        View bottomDivider;
        @BindView(R.id.mili_preferential)
        TextView miliPreferential;
        @BindView(R.id.mili_amount)
        TextView miliAmount;
        @BindView(R.id.mili_cancel_order)
        TextView miliCancelOrder;
        @BindView(R.id.mili_wait_pay)
        TextView miliWaitPay;

        public MyIndentListHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Displays ClubCouponEntity items in my_coupon_item rows. getHolder wraps each row view in a
 * MyCouponHolder, and setView restyles and fills it per coupon. status chooses between an active
 * and a used look, discount chooses the title text, and clubName decides whether the club line is
 * shown. The row background is set directly in setView rather than through the ripple option.
 */
package com.ny.android.customer.my.account.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.my.account.entity.ClubCouponEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.holder.RecyclerViewHolder;
import com.zalneto.android.core.util.NullUtil;

import java.text.MessageFormat;

/**
 * <pre>
 *     desc   : 我的优惠券列表
 * </pre>
 */

public class MyCouponAdapter extends BaseRecyclerAdapter<ClubCouponEntity> {

    public MyCouponAdapter(Context context) {
        super(context);
    }

    /**
     * Answers false to the base adapter's ripple-background query, since setView sets
     * parent_layout's background itself for each status.
     */
    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.my_coupon_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new MyCouponHolder(view);
    }

    @Override
    protected void setView(RecyclerViewHolder holder, int position, ClubCouponEntity entity) {
        // Works only on holders built by getHolder; the cast throws ClassCastException for any
        // other holder class.
        MyCouponHolder viewHolder = (MyCouponHolder) holder;
        // Comparing with the literal first means a null status raises no error. It takes the else
        // branch, like any status other than WaitUsed.
        if("WaitUsed".equals(entity.status)){
            viewHolder.parent_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_fill_white_xml_10dp));
            viewHolder.cli_overdue.setVisibility(View.GONE);
            viewHolder.cliName.setTextColor(ContextCompat.getColor(context, R.color.color_ff6500));
            viewHolder.cliTypeName.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
            viewHolder.cliTime.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
        }else {
            // Every non-WaitUsed coupon gets the grey background, the overdue label and
            // hint-coloured text on all three lines. The first branch resets each of these, so a
            // reused holder shows the right style either way.
            viewHolder.parent_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_fill_d5d5d5_xml_10dp));
            viewHolder.cli_overdue.setVisibility(View.VISIBLE);
            // 优惠券使用后的字体颜色
            viewHolder.cliName.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
            viewHolder.cliTypeName.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
            viewHolder.cliTime.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
        }
        //0表示免单,其他显示数字折数

        if (entity.discount == 0) {
            viewHolder.cliName.setText(MessageFormat.format("{0}", "免单"));
        } else {
            viewHolder.cliName.setText(MessageFormat.format("{0}折", entity.discount));
        }
        // The type label is always the fixed text 优惠券, whatever the entity holds.
        viewHolder.cliTypeName.setText("优惠券");
        // String concatenation turns a null validDate into the text null after the prefix.
        viewHolder.cliTime.setText("过期时间：" + entity.validDate);
        // The club line is shown only when NullUtil.isNotNull accepts clubName. Otherwise it is
        // set to GONE, so no earlier club name remains.
        if(NullUtil.isNotNull(entity.clubName)){
            viewHolder.cli_club_name.setVisibility(View.VISIBLE);
            viewHolder.cli_club_name.setText(entity.clubName);
        }else {
            viewHolder.cli_club_name.setVisibility(View.GONE);
        }
    }

    /**
     * Extends the app's own RecyclerViewHolder, which must be a subtype of the core library's
     * RecyclerViewHolder for getHolder to return it. Its fields are filled by
     * MyCouponAdapter$MyCouponHolder_ViewBinding.
     */
    class MyCouponHolder extends com.ny.android.customer.base.holder.RecyclerViewHolder {
        @BindView(R.id.parent_layout)
        RelativeLayout parent_layout;
        @BindView(R.id.cli_name)
        TextView cliName;
        @BindView(R.id.cli_type_name)
        TextView cliTypeName;
        @BindView(R.id.cli_time)
        TextView cliTime;
        @BindView(R.id.cli_club_name)
        TextView cli_club_name;
        @BindView(R.id.cli_overdue)
        TextView cli_overdue;

        public MyCouponHolder(View itemView) {
            super(itemView);
        }
    }
}

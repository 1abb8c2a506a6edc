/*
 * Shows MyExclusiveCardEntity items as card rows from my_exclusive_item, each with an image area
 * sized from the screen width. The constructor computes that size once and keeps a single
 * LayoutParams. setView applies it to every row's image_layout before filling the club name and
 * the two-decimal balance. getHolder supplies the MyExclusiveCardsHolder that setView casts to.
 */
package com.ny.android.customer.my.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.my.account.entity.MyExclusiveCardEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.ScreenUtil;
import com.zalneto.android.core.util.StringUtil;

/**
 * <pre>
 *     desc   : 我的专访卡
 * </pre>
 */

public class MyExclusiveCardsAdapter extends BaseRecyclerAdapter<MyExclusiveCardEntity> {

    /**
     * Screen width minus 60dp converted to pixels, set once in the constructor from the context
     * passed in.
     */
    private int imgWidth;
    private RelativeLayout.LayoutParams layoutParams;

    public MyExclusiveCardsAdapter(Context context) {
        super(context);
        imgWidth = ScreenUtil.getScreenWidth(context) - DipUtil.dip2px(context, 60);
        // Height is 60% of width, truncated by the int cast. For example, if the screen is 1080 px
        // and 60dp converts to 180 px, width is 900 and height 540.
        layoutParams = new RelativeLayout.LayoutParams(imgWidth, (int) (imgWidth * 0.6));
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_exclusive_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new MyExclusiveCardsHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position, MyExclusiveCardEntity entity) {
        MyExclusiveCardsHolder viewHolder = (MyExclusiveCardsHolder) holder;
        // Every row gets the same LayoutParams object, so all card image areas share one size.
        viewHolder.image_layout.setLayoutParams(layoutParams);
        viewHolder.meciClubName.setText(entity.clubName);
        // balance goes through Double.valueOf and keep2Decimal before display; %s only inserts
        // that result unchanged.
        viewHolder.meciBalance.setText(String.format("%s", StringUtil.keep2Decimal(Double.valueOf(entity.balance))));
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    /**
     * Its fields are assigned by MyExclusiveCardsAdapter$MyExclusiveCardsHolder_ViewBinding using
     * the ids in these annotations.
     */
    class MyExclusiveCardsHolder extends RecyclerViewHolder {
        @BindView(R.id.image_layout)
        RelativeLayout image_layout;
        @BindView(R.id.meci_img)
        ImageView meciImg;
        @BindView(R.id.meci_club_name)
        TextView meciClubName;
        @BindView(R.id.meci_balance)
        TextView meciBalance;

        MyExclusiveCardsHolder(View view) {
            super(view);
        }
    }
}

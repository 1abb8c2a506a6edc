/*
 * Lists pricing schemes, one row per ClubPriceEntity, each row holding a nested SocListView of
 * that scheme's rules shown through FoundingItemAdapter. setView sizes the row container from the
 * rule count via getItemHeight and fills the name and price text. It also forwards taps on
 * click_view to the callback given to setCallBack, which must be set before a row is tapped.
 */
package com.ny.android.customer.find.club.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.ViewHolder;
import com.ny.android.customer.find.club.entity.newClub.ClubPriceEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.HtmlUtil;
import com.view.listview.SocListView;

import java.util.ArrayList;

public class FoundingAdapter extends BaseDyeAdapter<ClubPriceEntity> {
    private SCallBack<ClubPriceEntity> callBack;

    public void setCallBack(SCallBack<ClubPriceEntity> callBack) {
        this.callBack = callBack;
    }

    public FoundingAdapter(Context context, ArrayList<ClubPriceEntity> datas) {
        super(context, datas);

    }

    /**
     * Returns the height in pixels for a row with size rules: a 104 dp base, plus 44 dp per rule,
     * plus 17 dp between rules, then converted to pixels. For example, 3 rules give 34 + 104 + 132
     * = 270 dp.
     */
    public int getItemHeight(int size) {
        int height = DipUtil.dip2px(context, (size - 1) * 17 + 104 + size * 44);
        return height;
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.founding_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new FoundingHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder baseHolder, int position,
                           ClubPriceEntity data) {
        FoundingHolder holder = (FoundingHolder) baseHolder;
        ViewGroup.LayoutParams fi_parent_layout = holder.fi_parent_layout.getLayoutParams();
        // Row height is computed from the size of data.rules.
        fi_parent_layout.height = getItemHeight(data.rules.size());
        holder.fi_parent_layout.setLayoutParams(fi_parent_layout);
        FoundingItemAdapter foundingItemAdapter = new FoundingItemAdapter(context, data.rules);
        holder.fiLv.setAdapter(foundingItemAdapter);
        holder.fiTypeName.setText(data.name);
        // priceDesc is converted from HTML to plain text, then the unit is appended inside
        // parentheses with a fixed suffix.
        holder.fiTypePrice.setText(HtmlUtil.getTextFromHtml(data.priceDesc) + "(" + data.priceUnit + "计费制)");
        holder.click_view.setOnClickListener(view -> callBack.onCallBack(data));
    }


    class FoundingHolder extends ViewHolder {
        @BindView(R.id.fi_parent_layout)
        RelativeLayout fi_parent_layout;
        @BindView(R.id.click_view)
        View click_view;

        @BindView(R.id.fi_type_name)
        TextView fiTypeName;
        @BindView(R.id.fi_type_price)
        TextView fiTypePrice;
        @BindView(R.id.fi_lv)
        SocListView fiLv;
        @BindView(R.id.fi_arrow)
        ImageView fiArrow;

        public FoundingHolder(View view) {
            super(view);
        }
    }
}

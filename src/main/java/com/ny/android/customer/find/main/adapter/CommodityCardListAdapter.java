/*
 * Lists membership card products as rows inflated from commodity_card_item. The base adapter
 * inflates each row, gets a CommodityCardHolder from getHolder and passes it to setView with the
 * row's ProductEntity. The cover is loaded as a rounded image, the summary is converted from HTML
 * to text, and the price goes through StringUtil.formatPriceStr before display.
 */
package com.ny.android.customer.find.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.find.store.entity.ProductEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.holder.RecyclerViewHolder;
import com.zalneto.android.core.util.HtmlUtil;
import com.zalneto.android.core.util.StringUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

/**
 * Membership card products: cover, name, summary and price.
 */
public class CommodityCardListAdapter extends BaseRecyclerAdapter<ProductEntity> {

    public CommodityCardListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        // The layout must contain the four ids that CommodityCardHolder binds.
        return R.layout.commodity_card_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        // This holder type is what setView casts to.
        return new CommodityCardHolder(view);
    }

    @Override
    protected void setView(RecyclerViewHolder viewHolder, int position, ProductEntity data) {
        CommodityCardHolder holder = (CommodityCardHolder) viewHolder;
        // Loads data.cover with img_default_public_max as the placeholder and 10 as the corner
        // value passed to displayOriginalRound.
        GlideUtil.displayOriginalRound(holder.commodity_card_cover, data.cover, R.drawable.img_default_public_max, 10);
        holder.commodity_card_name.setText(data.productName);
        // abstractText carries HTML, so it is converted to plain text rather than shown with its
        // tags.
        holder.commodity_card_abstract.setText(HtmlUtil.getTextFromHtml(data.abstractText));
        // The raw price is formatted by StringUtil.formatPriceStr and not shown as received.
        holder.commodity_card_price.setText(StringUtil.formatPriceStr(data.price));
    }

    class CommodityCardHolder extends com.ny.android.customer.base.holder.RecyclerViewHolder {
        @BindView(R.id.commodity_card_cover)
        ImageView commodity_card_cover;
        @BindView(R.id.commodity_card_name)
        TextView commodity_card_name;
        @BindView(R.id.commodity_card_abstract)
        TextView commodity_card_abstract;
        @BindView(R.id.commodity_card_price)
        TextView commodity_card_price;

        public CommodityCardHolder(View itemView) {
            super(itemView);
        }
    }
}

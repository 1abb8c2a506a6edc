/*
 * Lists shipping addresses so the user can pick one. Each row shows the name, phone, a default tag
 * and the full address. Tapping a row marks it and reports its position to the SCallBack passed in
 * at construction. The adapter keeps no selection state of its own; the caller decides what the
 * reported position means.
 */
package com.ny.android.customer.my.receivingaddress.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.my.receivingaddress.entity.ShippingAddressEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.callback.SCallBack;

public class SelectAddressAdapter extends BaseRecyclerAdapter<ShippingAddressEntity> {

    /**
     * 选择的callback
     **/
    private SCallBack<Integer> callback;

    public SelectAddressAdapter(Context context, SCallBack<Integer> callback) {
        super(context);
        // Every row tap calls this callback without checking it, so the constructor must receive a
        // non-null one.
        this.callback = callback;
    }

    @Override
    public int getContentViewId() {
        return R.layout.select_shipping_address_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View v) {
        return new SelectAddressHolder(v);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position, ShippingAddressEntity data) {
        SelectAddressHolder myHolder = (SelectAddressHolder) holder;
        myHolder.ssaiName.setText(data.name);
        myHolder.ssaiPhone.setText(data.phone);

        if (data.isDefalse) {
            myHolder.ssaiIsDefault.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so non-default rows leave no empty space where the tag
            // would be.
            myHolder.ssaiIsDefault.setVisibility(View.GONE);
        }
        // Province, city, area and street are concatenated with no separator into one line.
        myHolder.ssaiDetail.setText(data.province_name + data.city_name + data.area_name + data.address);

        myHolder.ssai_linea.setOnClickListener(view -> {
            myHolder.ssaiIsSelected.setVisibility(View.VISIBLE);
            // Reports the position this row was bound at, captured when setView ran.
            callback.onCallBack(position);
        });
    }

    class SelectAddressHolder extends RecyclerViewHolder {
        @BindView(R.id.ssai_name)
        TextView ssaiName;
        @BindView(R.id.ssai_phone)
        TextView ssaiPhone;
        @BindView(R.id.ssai_is_default)
        TextView ssaiIsDefault;
        @BindView(R.id.ssai_detail)
        TextView ssaiDetail;
        @BindView(R.id.ssai_is_selected)
        ImageView ssaiIsSelected;
        @BindView(R.id.ssai_linea)
        LinearLayout ssai_linea;

        SelectAddressHolder(View convertView) {
            super(convertView);
        }
    }
}

/*
 * Shows the user's shipping addresses as a list and lets each row be made the default, edited or
 * deleted. setView wires the three row controls. Toggling the default or confirming a delete
 * stores the affected entity in fields (plus its position for a toggle), shows a progress dialog
 * and sends a request through one shared callback. That callback is built once in the constructor
 * and reads those fields back by request code: 1 applies or undoes the default change, and 2
 * removes the row and asks the hosting MyAddressActivity to refresh. Editing opens
 * MyAddressEditActivity for a result instead.
 */
package com.ny.android.customer.my.receivingaddress.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.receivingaddress.activity.MyAddressActivity;
import com.ny.android.customer.my.receivingaddress.activity.MyAddressEditActivity;
import com.ny.android.customer.my.receivingaddress.entity.ShippingAddressEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.DialogUtil;

public class MyAddressAdapter extends BaseRecyclerAdapter<ShippingAddressEntity> {

    /**
     * 用于更新
     **/
    private ShippingAddressEntity updateEntity;
    /**
     * Row index of updateEntity, used by the callback to redraw that row. Together with
     * updateEntity it holds only the most recent toggle.
     */
    private int updatePosition;
    /**
     * 用于删除
     **/
    private ShippingAddressEntity deleteEntity;
    /**
     * 网络回调
     **/
    private RequestCallback2 callback;

    public MyAddressAdapter(Context context) {
        super(context);
        // The callback must exist before any row can be clicked, because every click handler
        // passes it to the service.
        initCallback();
    }


    @Override
    public int getContentViewId() {
        return R.layout.my_shipping_address_item;
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected RecyclerViewHolder getHolder(View v) {
        return new MyAddressHolder(v);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position, ShippingAddressEntity data) {
        // The cast holds because getHolder here returns only MyAddressHolder instances.
        MyAddressHolder myHolder = (MyAddressHolder) holder;
        myHolder.address_name.setText("收货人：" + data.name);
        myHolder.address_phone.setText(data.phone);
        //默认地址
        if (data.isDefalse) {
            myHolder.msai_is_default.setChecked(true);
            myHolder.msai_is_default.setText(R.string.default_address);
            myHolder.msai_is_default.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
        } else {
            myHolder.msai_is_default.setChecked(false);
            myHolder.msai_is_default.setText(R.string.set_as_default);
            myHolder.msai_is_default.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
        }
        // The four parts are joined with no separator, so province, city, area and street run
        // together as one string.
        myHolder.address_detailed_address.setText(data.province_name + data.city_name + data.area_name + data.address);

        myHolder.msai_is_default.setOnClickListener(view -> {
            // The flag is flipped before the request is sent, so success and failure both see the
            // intended new state; failure flips it back.
            data.isDefalse = !data.isDefalse;
            updatePosition = position;
            updateEntity = data;
            showDialog();
            // Request code 1 routes the reply to the default-update branch of the callback.
            SFactory.getMyAttributeService().updateMyAddressEntity(callback, 1, data);
        });

        myHolder.msai_edit.setOnClickListener(view -> {
            // Passes 2 and this row's entity so the edit screen opens with the address to change.
            ActivityUtil.startActivityForResult(context, MyAddressEditActivity.class, 2, data);
        });

        myHolder.msai_delete.setOnClickListener(view -> {
            // Nothing is stored or sent until the user confirms with the positive button.
            DialogUtil.instanceMaterialDialog(context, true, context.getString(R.string.is_delte_address), (materialDialog, dialogAction) -> {
                if (dialogAction == DialogAction.POSITIVE) {
                    deleteEntity = data;
                    showDialog();
                    // The id is sent as a string; request code 2 routes the reply to the removal
                    // branch.
                    SFactory.getMyAttributeService().delteMyAddress(callback, 2, data.id + "");
                }
            });

        });
    }

    /**
     * MyAddressAdapter$MyAddressHolder_ViewBinding assigns these fields directly, so they must
     * stay non-private and keep their names.
     */
    class MyAddressHolder extends RecyclerViewHolder {
        @BindView(R.id.address_name)
        TextView address_name;
        @BindView(R.id.address_phone)
        TextView address_phone;
        @BindView(R.id.address_detailed_address)
        TextView address_detailed_address;
        @BindView(R.id.msai_is_default)
        CheckBox msai_is_default;
        @BindView(R.id.msai_edit)
        TextView msai_edit;
        @BindView(R.id.msai_delete)
        TextView msai_delete;

        public MyAddressHolder(View convertView) {
            super(convertView);
        }
    }

    private void initCallback() {
        callback = new RequestCallback2(context) {
            @Override
            public void success(int requestCode, String result) {
                // The progress dialog shown before each request is closed first, whichever request
                // replied.
                dissmissDialog();
                switch (requestCode) {
                    case 1:
                        //如果是默认地址原本所有就要都设置成不是默认地址
                        if (updateEntity.isDefalse) {
                            for (ShippingAddressEntity entity : getList()) {
                                if (entity.isDefalse) {
                                    entity.isDefalse = false;
                                }
                            }
                            updateEntity.isDefalse = true;
                        }
                        set(updatePosition, updateEntity);
                        break;
                    case 2:
                        remove(deleteEntity);
                        ((MyAddressActivity) context).onRefresh();
                        break;
                }
            }

            @Override
            public void failure(int requestCode, String message) {
                // On failure the progress dialog is closed and a default toggle is undone.
                dissmissDialog();
                // Only code 1 changed local state before sending. A failed delete leaves the list
                // as it was.
                if (requestCode == 1) {
                    updateEntity.isDefalse = !updateEntity.isDefalse;
                    set(updatePosition, updateEntity);
                }
            }
        };
    }
}

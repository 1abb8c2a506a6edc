/*
 * Shows the user's shipping addresses in a list with load-more turned off, and merges results from
 * the edit screen back in without reloading. getData asks the service for the list, getList parses
 * the JSON reply and toggles the bottom add button, and onActivityResult applies an added address
 * (request 1) or an edited one (request 2) from the address parcelable extra. Both the empty-view
 * button and the bottom button open the edit screen with request code 1.
 */
package com.ny.android.customer.my.receivingaddress.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.receivingaddress.adapter.MyAddressAdapter;
import com.ny.android.customer.my.receivingaddress.entity.ShippingAddressEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class MyAddressActivity extends BaseRecyclerActivity<ShippingAddressEntity> {

    @BindView(R.id.mdl_add_new_address)
    Button mdl_add_new_address;

    @Override
    public BaseRecyclerAdapter<ShippingAddressEntity> getAdapter() {
        return new MyAddressAdapter(context);
    }

    @Override
    public boolean isSupportLoadmore() {
        return false;
    }

    @Override
    public void getData(int param) {
        SFactory.getMyAttributeService().getMyAddress(callback, param);
    }

    @Override
    public ArrayList<ShippingAddressEntity> getList(int type, String result) {
        // The reply is parsed with a Gson TypeToken so the elements come back as
        // ShippingAddressEntity rather than generic maps.
        ArrayList<ShippingAddressEntity> addressList = GsonUtil.from(result, new TypeToken<ArrayList<ShippingAddressEntity>>() {});

        // When NullUtil.isNotNull rejects the parsed list, the bottom add button is hidden. The
        // empty view's own button, enabled by isShowEmptyButton, then serves for adding.
        if (!NullUtil.isNotNull(addressList)) {
            mdl_add_new_address.setVisibility(View.GONE);
        } else {
            mdl_add_new_address.setVisibility(View.VISIBLE);
        }

        return addressList;
    }

    @Override
    public int getEmptyTextId() {
        return R.string.empty_text_no_shipping_address;
    }

    @Override
    public boolean isShowEmptyButton() {
        return true;
    }

    @Override
    public int getEmptyButtonTextId() {
        return R.string.title_my_add_address;
    }

    @Override
    public void onEmptyButtonClick() {
        super.onEmptyButtonClick();
        // Request code 1 routes the returned address into the add branch of onActivityResult.
        ActivityUtil.startActivityForResult(context, MyAddressEditActivity.class, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without a result intent there is no address extra to read, so the list is left
        // unchanged.
        if (null == data) {
            return;
        }

        // 1: a new address was added, 2: an existing address was edited
        if (requestCode == 1) {
            ShippingAddressEntity shippingAddress = data.getParcelableExtra("address");

            // Only one address may be default. If the incoming one is default, the flag is cleared
            // on every existing entry before it is added.
            if (shippingAddress.isDefalse) {
                for (ShippingAddressEntity a : getList()) {
                    if (a.isDefalse) {
                        a.isDefalse = false;
                    }
                }
            }
            add(shippingAddress);

            // The list is checked again after adding, so the bottom button appears once the first
            // address exists.
            if (!NullUtil.isNotNull(getList())) {
                mdl_add_new_address.setVisibility(View.GONE);
            } else {
                mdl_add_new_address.setVisibility(View.VISIBLE);
            }

        } else if (requestCode == 2) {
            ShippingAddressEntity shippingAddress = data.getParcelableExtra("address");

            // An edited address that becomes default clears the flag on all others, including its
            // own old entry, which is removed below anyway.
            if (shippingAddress.isDefalse) {
                for (ShippingAddressEntity a : getList()) {
                    if (a.isDefalse) {
                        a.isDefalse = false;
                    }
                }
            }

            // The old copy is found by matching id and removed, then the edited copy is added. If
            // no id matches, the edited address is simply added.
            for (ShippingAddressEntity a : getList()) {
                if (shippingAddress.id == a.id) {
                    remove(a);
                    // Iteration stops right after the removal, because continuing a for-each loop
                    // over a list that was just modified could fail.
                    break;
                }
            }
            add(shippingAddress);
        }
    }

    @OnClick(R.id.mdl_add_new_address)
    void addNewAddress() {
        // This uses the same request code 1 as the empty-view button, so both entry points reach
        // the add branch.
        ActivityUtil.startActivityForResult(context, MyAddressEditActivity.class, 1);
    }

    @Override
    public int getDividerHeight() {
        // This sets the gap between address rows in the list.
        return 10;
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.my_address);
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_address_layout;
    }
}

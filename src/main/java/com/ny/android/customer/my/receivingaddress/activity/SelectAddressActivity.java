/*
 * Lists the user's shipping addresses page by page and returns the tapped one to the caller. Each
 * page comes from the address service and is parsed from JSON in getList; an empty page sets an
 * "addressIsNone" result and, after refresh, hides the manage bar. Tapping an item finishes with
 * result code 1 and the entity under "address". The menu opens MyAddressEditActivity with request
 * code 1, and the returned entity is added to the list. The manage button opens the address
 * manager and marks the list to reload on resume.
 */
package com.ny.android.customer.my.receivingaddress.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.receivingaddress.adapter.SelectAddressAdapter;
import com.ny.android.customer.my.receivingaddress.entity.ShippingAddressEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

/**
 * 选择收货地址
 */
public class SelectAddressActivity extends BaseRecyclerActivity<ShippingAddressEntity> {

    @BindView(R.id.msas_manager_rela)
    RelativeLayout msas_manager_rela;

    @OnClick(R.id.msas_manager)
    void managerAddress() {
        // Set before leaving so onResume reloads on return. It is never reset, so every later
        // resume reloads too.
        isRefresh = true;
        ActivityUtil.startActivity(context, MyAddressActivity.class);
    }

    private boolean isRefresh;

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            onRefresh();
        }
    }

    @Override
    public BaseRecyclerAdapter<ShippingAddressEntity> getAdapter() {
        return new SelectAddressAdapter(context, this::onListItemClick);
    }

    @Override
    public void getData(int page) {
        SFactory.getMyAttributeService().getMyAddress(callback, page);
    }

    @Override
    public ArrayList<ShippingAddressEntity> getList(int what, String result) {
        // A null or empty page sets addressIsNone as the result, so a caller can tell no addresses
        // exist. A later item click replaces this result.
        ArrayList<ShippingAddressEntity> list = GsonUtil.from(result, new TypeToken<ArrayList<ShippingAddressEntity>>() {
        });
        if (!NullUtil.isNotNull(list)) {
            Intent intent = new Intent();
            intent.putExtra("addressIsNone", true);
            setResult(1, intent);
        }
        return list;
    }

    @Override
    public void onRefreshSuccess() {
        super.onRefreshSuccess();
        // The manage bar shows only when the loaded list has items.
        if (!NullUtil.isNotNull(getList())) {
            msas_manager_rela.setVisibility(View.GONE);
        } else {
            msas_manager_rela.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onListItemClick(int position) {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("address", getListItem(position));
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches onMenuItemClick. resultCode is not checked, so any returned data
        // is taken.
        if (data != null && requestCode == 1) {
            ShippingAddressEntity entity = data.getParcelableExtra("address");
            // If the new address is the default, every existing default flag is cleared first, so
            // only one stays marked locally.
            if (entity.isDefalse) {
                for (ShippingAddressEntity shippingAddressEntity : getList()) {
                    if (shippingAddressEntity.isDefalse) {
                        shippingAddressEntity.isDefalse = false;
                    }
                }
            }
            add(entity);
        }
    }

    @Override
    public int getMenuTextRes() {
        return R.string.add_address_contact;
    }

    @Override
    public int getMenuIconRes() {
        return R.drawable.icon_add_black;
    }

    @Override
    public void onMenuItemClick() {
        super.onMenuItemClick();
        // The saved address comes back through onActivityResult.
        ActivityUtil.startActivityForResult(context, MyAddressEditActivity.class, 1);
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.select_address);
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_shipping_address_select;
    }
}

/*
 * Shows the carrier name, tracking number and tracking events for one order. The order number
 * comes from the launching intent's orderNo extra and is sent in the logistics request tagged 1
 * from initView. orderNo must therefore be set by initIntentData before initView runs, or the
 * request goes out with null. The reply is parsed straight into ProductLogisticsEntity in success.
 */
package com.ny.android.customer.find.activities.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.find.activities.adapter.ProductLogisticsDetailsAdapter;
import com.ny.android.customer.find.activities.entity.ProductLogisticsEntity;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

/**
 * Description: 产品物流详情
 */

public class ProductLogisticsActivity extends BaseActivity{

    @BindView(R.id.logistics_company)
    TextView logisticsCompany;
    @BindView(R.id.logistics_order_no)
    TextView logisticsOrderNo;
    @BindView(R.id.logistics_listview)
    ListView logisticsListview;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    /**
     * Read from the orderNo extra; it is null if the extra is absent.
     */
    private String orderNo;

    @Override
    public int getContentViewId() {
        return R.layout.activity_checklogistics;
    }

    @Override
    public int getTitleRes() {
        return R.string.equipment_check_logistics;
    }

    @Override
    public void initView() {
        super.initView();
        SFactory.getStoreService().getEquipmentsLogistics(callback,1,orderNo);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        orderNo = intent.getStringExtra("orderNo");
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void success(int what, String data) {
        super.success(what, data);
        switch (what){
            case 1:
                // The reply is parsed as a bare entity, without the SingleResult envelope used by
                // the other screens here.
                ProductLogisticsEntity entity = GsonUtil.from(data, ProductLogisticsEntity.class);
                logisticsCompany.setText(String.format("物流公司：%s",entity.expTextName));
                logisticsOrderNo.setText(String.format("物流单号：%s",entity.mailNo));
                // The event list is attached only when present. Otherwise the list view keeps
                // whatever adapter it already had, while the two labels are still updated.
                if (NullUtil.isNotNull(entity.data)){
                    // A new adapter is built for each reply, which replaces the previously shown
                    // events.
                    ProductLogisticsDetailsAdapter adapter = new ProductLogisticsDetailsAdapter(context);
                    adapter.setList(entity.data);
                    logisticsListview.setAdapter(adapter);
                }
                break;
        }
    }
}

/*
 * Lists the user's orders page by page, filtered by a three-option tab bar, and offers to cancel
 * an order or open its details. getData asks the account service for page pageNo with the current
 * status filter. getList parses each reply into the items and shows or hides the empty image. A
 * cancel tap in the adapter opens a confirm dialog and sends the cancel with request code 1; a
 * success reply to that reloads the list. onResume and every tab change call onRefresh, so the
 * shown orders follow the current filter.
 */
package com.ny.android.customer.my.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.account.entity.OrderDetailEntity;
import com.ny.android.customer.my.order.adapter.MyIndentListAdapter;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.view.tablayout.SegmentTabLayout;
import com.zalneto.android.core.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 类名称:MyIndentListActivity
 * 类描述: 我的 >> 我的订单 列表Activity <br/>
 */

public class MyIndentListActivity extends BaseRecyclerActivity<OrderDetailEntity> {


  /**
   * Order picked for cancelling. It is set before the dialog opens so the positive button reads
   * it, and each cancel tap overwrites it.
   */
  OrderDetailEntity listItem;

  @BindView(R.id.empty_view) ImageView empty_view;

  @BindView(R.id.segment_tab_layout) SegmentTabLayout segmentTabLayout;

  /**
   * null means no filter (first tab); otherwise it holds WaitPay or Payed, passed unchanged to
   * getOrderList.
   */
  String status = null;

  /**
   * Request code 1 is the cancel request sent from getAdapter. Status 0 reloads the list; any
   * other status shows the server's message.
   */
  @Override
  public void success(int requestCode, String msg) {
    super.success(requestCode, msg);

    switch (requestCode) {
      case 1:
        SingleResult singleResult = GsonUtil.from(msg, SingleResult.class);
        if (singleResult.status == 0) {
          onRefresh();
        } else {
          SToast.showShort(context, singleResult.message);
        }
        break;
    }
  }


  @Override
  public BaseRecyclerAdapter<OrderDetailEntity> getAdapter() {
    return new MyIndentListAdapter(context, callback, position -> {
      listItem = getListItem(position);
      DialogUtil.instanceMaterialDialog(context, true, "您即将取消该订单，确认吗？", (dialog, which) -> {
        // Only the positive action sends the cancel; any other action does nothing.
        if (which == DialogAction.POSITIVE) {
          SFactory.getMatchService().updataOrderCancelProductVirtual(callback, 1, listItem.orderNo);
        }
      });
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    onRefresh();
  }

  @Override
  public void getData(int requestCode) {
    SFactory.getMyAccountService().getOrderList(callback, requestCode, this.pageNo,status);
  }

  @Override
  public ArrayList<OrderDetailEntity> getList(int requestCode, String msg) {
    Pagination<OrderDetailEntity> pagination = GsonUtil.from(msg, new TypeToken<SingleResult<Pagination<OrderDetailEntity>>>() {
    }).value;
    ArrayList<OrderDetailEntity> list = pagination.list;
    // Only request code 24 shows or hides the empty image; replies under other codes pass their
    // list through without touching it.
    if (requestCode == 24) {
      if (NullUtil.isNotNull(list)) {
        empty_view.setVisibility(View.GONE);
      } else {
        empty_view.setVisibility(View.VISIBLE);
      }
    }
    return list;
  }

  @Override
  public void onListItemClick(int position) {
    super.onListItemClick(position);
    Bundle bundle = new Bundle();
    // payableAmount goes out under the key paidAmount, the same name OrderPaymentActivity reads.
    bundle.putString("paidAmount", getListItem(position).payableAmount);
    bundle.putString("orderNo", getListItem(position).orderNo);
    bundle.putBoolean("fromOrderList", true);
    ActivityUtil.startActivity(context, IndentDetailActivity.class, bundle);
  }

  @Override
  public void initView() {
    super.initView();
    segmentTabLayout.setTabData(new String[]{"全部", "未支付", "已支付"});
    segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        // Cases follow the order of the tab titles: position 1, the second tab, sets WaitPay and
        // reloads.
        switch (position) {
          case 0:
            status = null;
            onRefresh();
            break;
          case 1:
            status = "WaitPay";
            onRefresh();
            break;
          case 2:
            status = "Payed";
            onRefresh();
            break;
        }

      }

      @Override
      public void onTabReselect(int position) {

      }
    });
  }

  @Override
  public int getDividerHeight() {
    return 10;
  }

  @Override
  public String getTitleStr() {
    return "我的订单";
  }

  @Override
  public int getContentViewId() {
    return R.layout.my_indent_list;
  }
}

/*
 * Shows the page that follows a successful club cooperation application, with a fixed title and a
 * button that returns to the main screen.
 */
package com.ny.android.customer.find.club.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ny.android.customer.R;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.util.ActivityStackUtil;

/**
 * 球厅申请成功页面
 */
public class CooperateApplicationActivity extends BaseActivity {

    @BindView(R.id.application_statues)
    ImageView mApplicationStatues;
    @BindView(R.id.tv_all_desc)
    TextView mTvAllDesc;
    @BindView(R.id.tv_club_name)
    TextView mTvClubName;
    @BindView(R.id.tv_club_address)
    TextView mTvClubAddress;
    @BindView(R.id.tv_club_principal)
    TextView mTvClubPrincipal;
    @BindView(R.id.tv_club_phone)
    TextView mTvClubPhone;
    @BindView(R.id.tv_back_home)
    TextView mTvBackHome;

    @Override
    public String getTitleStr() {
        return "合作申请成功";
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_cooperate_application;
    }

    @OnClick(R.id.tv_back_home)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_home:// 返回首页
                Activity activity = ActivityStackUtil.getInstanse().getActivityByClass(SNKMainActivity.class);
                if (activity != null){
                    ActivityStackUtil.getInstanse().popUntilActivity(SNKMainActivity.class);
                }else{
                    ActivityUtil.startActivity(context, SNKMainActivity.class);
                }
                break;
        }
    }
}

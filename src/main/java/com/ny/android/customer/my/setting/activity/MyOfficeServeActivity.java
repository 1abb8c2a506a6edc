/*
 * Routes taps on three rows of the service screen to their actions. The click wiring itself is
 * attached by MyOfficeServeActivity_ViewBinding, which calls clickItem for each of the three ids.
 */
package com.ny.android.customer.my.setting.activity;

import android.view.View;

import butterknife.OnClick;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.url.DeclareUrl;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.util.DialogUtil;

/**
 * Service menu screen: feedback, a customer service phone dialog and an About page.
 */
public class MyOfficeServeActivity extends BaseActivity {

    @OnClick({R.id.relative_feedback, R.id.relative_customer, R.id.relative_about})
    public void clickItem(View view) {
        // Each case matches one id from the @OnClick list; a view with any other id does nothing.
        switch (view.getId()) {
            case R.id.relative_customer:
                DialogUtil.showCallServicePhone(context);
                break;
            case R.id.relative_feedback:
                ActivityUtil.startActivity(context, FeedBack17SNKActivity.class);
                break;
            case R.id.relative_about:
                // Opens an in-app page at the about URL constant with a fixed title.
                ActivityUtil.startPublicNative_JsActivity(context, DeclareUrl.DECLARE_ABOUR_K8, "关于我们");
                break;
        }
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.office_serve);
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_office_serve;
    }
}

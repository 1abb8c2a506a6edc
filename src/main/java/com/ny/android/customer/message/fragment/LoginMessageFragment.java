/*
 * Shows the login_message layout under the message title. Tapping message_hint_tv starts
 * LoginActivity through ActivityUtil, using the fragment's context.
 */
package com.ny.android.customer.message.fragment;

import butterknife.OnClick;

import com.ny.android.customer.R;
import com.ny.android.customer.base.fragment.BaseFragment;
import com.ny.android.customer.my.userinfo.activity.LoginActivity;
import com.ny.android.customer.util.ActivityUtil;

public class LoginMessageFragment extends BaseFragment {
    @Override
    public int getTitleRes() {
        return R.string.message;
    }

    @Override
    public int getContentViewId() {
        return R.layout.login_message;
    }


    @OnClick(R.id.message_hint_tv)
    public void onViewClicked() {
        ActivityUtil.startActivity(context, LoginActivity.class);
    }
}

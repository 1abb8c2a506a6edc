/*
 * A dialog-styled activity that asks the user to log in. initIntentData stores the "hint" string
 * extra and initView writes it into tv_text. Two buttons either just close the screen or open
 * LoginActivity and then close.
 */
package com.view.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.my.userinfo.activity.LoginActivity;
import com.ny.android.customer.util.ActivityUtil;

//去登陆悬浮窗
public class LoginDialogActivity extends BaseActivity {



    @BindView(R.id.tv_text)
    TextView tv_text;

    String hint;
    @Override
    public void initView() {
        super.initView();
        tv_text.setText("" + hint);
    }

    @Override
    public int getContentViewId() {
        return R.layout.login_activity_dialog;
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        hint = intent.getStringExtra("hint");
    }

    /**
     * Both buttons finish this activity; the re-login path starts LoginActivity first, so the
     * prompt does not remain behind the login screen.
     */
    @OnClick({R.id.btn_exit_left, R.id.btn_relogin_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit_left:
                finish();
                break;
            case R.id.btn_relogin_right:
                ActivityUtil.startActivity(context, LoginActivity.class);
                finish();
                break;

        }
    }
}

/*
 * Screen where a user binds a phone number during login: it requests an SMS code, runs a 60-second
 * countdown on the request button, then submits the phone, the code and the stored channel.
 * Replies arrive through success and failure keyed by tag: 2 for the code request, 1 for the
 * binding. Status -101 saves the returned token and user, then either submits the profile passed
 * in by the caller or opens CompleteInfoActivity; status 0 saves and returns to the main screen.
 * The Timer, the countdown task and a partial wake lock are released in onDestroy.
 */
package com.ny.android.customer.my.userinfo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.userinfo.entity.UserCompleteEntity;
import com.ny.android.customer.my.userinfo.entity.UserEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

public class BindingMobileActivity extends BaseActivity {

    /**
     * 绑定手机号
     */
    @BindView(R.id.fpgc_phone)
    EditText fpgc_phone;

    /**
     * 验证码输入框
     */
    @BindView(R.id.find_pass_verification_code)
    EditText find_pass_verification_code;

    /**
     * 获取验证码按钮
     */
    @BindView(R.id.bind_get_verification_code)
    Button getVerificationCodeBtn;

    /**
     * One Timer serves the whole activity; countdown tasks are scheduled on it and it is cancelled
     * in onDestroy, after which it cannot schedule again.
     */
    private Timer timer = new Timer();
    private PowerManager.WakeLock wakeLock;
    private String mobilePhoneNum;

    /**
     * Profile data handed over in the launching Intent; when present, a -101 binding reply submits
     * it instead of opening the completion screen.
     */
    private UserCompleteEntity transUserEntity;

    /**
     * 此页是否从登录界面跳转过来
     */
    private boolean isFromLogin;

    @Override
    public void success(int tag, String resultString) {
        super.success(tag, resultString);
        switch (tag) {
            case 1:
                // Parsed first as an untyped SingleResult only to read status and message, then
                // parsed again with the UserEntity type in the branches that expect a user.
                SingleResult temp = GsonUtil.from(resultString, new TypeToken<SingleResult>() {
                });
                switch (temp.status) {
                    case -101:
                        //微信登录接口成功后跳转
                        UserEntity userEntity2 = ((SingleResult<UserEntity>) GsonUtil.from(
                                resultString, new TypeToken<SingleResult<UserEntity>>() {
                                })).value;
                        if (NullUtil.isNotNull(userEntity2)) {
                            //保存快速登录中的token
                            SharedPreferenceUtil.set(context, "token", userEntity2.token);
                            UserUtil.saveUser(userEntity2);
                        }
                        if (NullUtil.isNotNull(transUserEntity)) {
                            // Sent with tag 3 and not awaited: the stack is popped back to the
                            // main screen right after.
                            updateUserinfo();// 补全用户信息
                            ActivityStackUtil.getInstanse().popUntilActivity(SNKMainActivity.class);
                        } else {
                            ActivityUtil.startActivity(context, CompleteInfoActivity.class);
                            finish();
                        }
                        break;
                    case 0:
                        //手机登录接口成功后跳转
                        UserEntity userEntity = ((SingleResult<UserEntity>) GsonUtil.from(
                                resultString, new TypeToken<SingleResult<UserEntity>>() {
                                })).value;
                        if (NullUtil.isNotNull(userEntity)) {
                            SharedPreferenceUtil.set(context, "token", userEntity.token);
                            UserUtil.saveUser(userEntity);
                        }
                        ActivityStackUtil.getInstanse().popUntilActivity(SNKMainActivity.class);
                        break;

                    default:
                        SToast.showShort(context, temp.message);
                        break;
                }
                break;
            // Marks a login flow as in progress; onBackPressed and onDestroy reset this key to
            // null.
            case 2:
                //获取验证码成功后，进行弹窗提醒
                SharedPreferenceUtil.set(context, "Login", "Login");
                // The countdown starts only after the server accepts the request, not on the tap,
                // and the button stays disabled from the tap until the countdown ends or the
                // request fails.
                DialogUtil.instanceMaterialDialog(context,
                        true,
                        R.string.is_over_send_verification_code,
                        getString(R.string.if_you_phone_has_wall_please_check),
                        R.string.make_sure, null);
                //获取验证码
                getVerificationCode();
                break;
        }
    }

    @Override
    public void failure(int tag, String message) {
        super.failure(tag, message);
        switch (tag) {
            // Only a failed code request needs handling here: the button disabled on tap is
            // re-enabled so the user can retry.
            case 2:
                //获取验证码失败，按钮可用
                getVerificationCodeBtn.setEnabled(true);
                break;

        }
    }

    @OnClick({R.id.bind_get_verification_code, R.id.bind_phone_submit, R.id.toolbar_back})
    void onViewClick(View view) {
        // Read before the switch so checkInputPhone and checkInput see the current text; it is not
        // trimmed.
        mobilePhoneNum = fpgc_phone.getText().toString();
        switch (view.getId()) {
            case R.id.bind_get_verification_code:      //获取验证码
                if (checkInputPhone()) {
                    getVerificationCodeBtn.setEnabled(false);
                    SFactory.getTokenLoginService().sendLoginVerificationCode(callback, 2, mobilePhoneNum);
                }
                break;
            case R.id.bind_phone_submit:                //提交
                if (checkInput()) {
                    // The channel comes from shared preferences, with an empty string when it is
                    // unset.
                    String channel = SharedPreferenceUtil.get(context, "channel", "");
                    SFactory.getTokenLoginService().bindingPhone(callback, 1, channel,
                            mobilePhoneNum,
                            find_pass_verification_code.getText().toString().trim());
                }
                break;
            case R.id.toolbar_back:     //返回
                onBackPressed();
                break;
        }
    }


    @Override
    public int getTitleRes() {
        return R.string.title_binding_phone;
    }

    @Override
    public int getContentViewId() {
        return R.layout.bind_mobile;
    }

    private void updateUserinfo() {
        if (NullUtil.isNotNull(transUserEntity)) {
            // 完善微信用户信息
            SFactory.getTokenLoginService().TokenCompleteInfo(callback, 3, transUserEntity);
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // Cancelling the previous task keeps a single countdown driving the button; the new task
        // starts its count at zero.
        if (myTimerTask != null) {
            myTimerTask.cancel();
        }
        myTimerTask = new MyTimerTask();

        // 获取验证码的时候保持CPU运行
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            // A non-reference-counted partial lock, so one release frees it however often it was
            // acquired; the 600000 ms timeout lets the system drop it after ten minutes even if
            // release is never reached.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(600000);// 10分钟
        }
        // Runs at once and then every second; the task stops itself on its sixtieth run.
        timer.schedule(myTimerTask, 0, 1000);
    }

    /**
     * 获取验证码的定时任务
     */
    private MyTimerTask myTimerTask;

    private class MyTimerTask extends TimerTask {

        //表示当前使用timeTask的次数，也即进入倒计时的秒数，如调用5次就是5秒
        private int time;

        @Override
        public void run() {
            // Timer threads cannot touch views, so the count and the button updates run on the UI
            // thread.
            runOnUiThread(() -> {
                time++;
                // The first tick sets time to 1 and shows "59 秒"; the tick that reaches 60
                // restores the button, so it is usable again about 59 seconds after the first
                // tick.
                if (time < 60) {
                    // 在指定的60秒钟内显示倒计时
                    getVerificationCodeBtn.setText(MessageFormat.format("{0} 秒", 60 - time));
                    getVerificationCodeBtn.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
                } else {
                    // 一分钟后可以点击获取验证码按钮，并恢复原样,同时释放唤醒锁
                    MyTimerTask.this.cancel();
                    wakeLock.release();
                    getVerificationCodeBtn.setEnabled(true);
                    getVerificationCodeBtn.setText(getString(R.string.get_verification_code));
                    getVerificationCodeBtn.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves binding entirely: the token and the login marker are cleared and the user is
        // sent to LoginActivity instead of the previous screen.
        SharedPreferenceUtil.set(context, "token", null);
        SharedPreferenceUtil.set(context, "Login", null);
        ActivityUtil.startActivity(context, LoginActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferenceUtil.set(context, "Login", null);
        if (NullUtil.isNotNull(myTimerTask)) {
            myTimerTask.cancel();
        }
        timer.cancel();
        // Release only while still held, since the countdown may already have released it or its
        // ten-minute timeout may have run out.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * 检查输入手机号
     */
    private boolean checkInputPhone() {
        // Uses the mobilePhoneNum field, so onViewClick must set it first; empty input and a bad
        // format each show their own toast and return false.
        if (TextUtils.isEmpty(mobilePhoneNum)) {
            SToast.showShort(context, "手机号码不能为空！");
        } else if (!StringUtil.checkPhoneNum(mobilePhoneNum)) {
            SToast.showShort(context, "请输入正确的手机号！");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 检查输入的数据
     *
     * @return 是否合法
     */
    private boolean checkInput() {
        // Emptiness is tested on trimmed text, but the format check runs on the untrimmed
        // mobilePhoneNum; the checks run in order, so only the first failure is reported.
        if (TextUtils.isEmpty(fpgc_phone.getText().toString().trim())) {
            SToast.showShort(context, "手机号码不能为空！");
        } else if (TextUtils.isEmpty(find_pass_verification_code.getText().toString().trim())) {
            SToast.showShort(context, "验证码不能为空！");
        } else if (!StringUtil.checkPhoneNum(mobilePhoneNum)) {
            SToast.showShort(context, "请输入正确的手机号！");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 读取启动参数
     */
    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        isFromLogin = intent.getBooleanExtra("isFromLogin", false);
        // 完善微信用户信息，需要从登录页带过来
        transUserEntity = intent.getParcelableExtra("transUserEntity");
    }

}

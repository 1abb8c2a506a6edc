/*
 * Runs the login screen, which signs a user in either by phone number and SMS code or through
 * WeChat or QQ authorization. Every login route builds a LoginTypeEntity, records its channel in
 * loginChannel and sends it as request 1, while sending a code is request 2. Both replies come
 * back through success or failure, keyed by request code, and the status of a login reply decides
 * between finishing with a token result, opening CompleteInfoActivity or opening
 * BindingMobileActivity. The isLogining flag stops a second login from starting while one is
 * pending. A Timer countdown, backed by a partial wake lock, keeps the code button disabled for
 * about a minute after a code is sent.
 */
package com.ny.android.customer.my.userinfo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.business.url.DeclareUrl;
import com.ny.android.customer.info.event.IsLoginForAttention;
import com.ny.android.customer.message.db.BestNewMessageDbUtil;
import com.ny.android.customer.my.ease.utils.ImHelper;
import com.ny.android.customer.my.userinfo.entity.LoginTypeEntity;
import com.ny.android.customer.my.userinfo.entity.UserCompleteEntity;
import com.ny.android.customer.my.userinfo.entity.UserEntity;
import com.ny.android.customer.publics.escrow.business.QQUtil;
import com.ny.android.customer.publics.escrow.business.WechatUtil;
import com.ny.android.customer.publics.escrow.callback.WechatAuthListener;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements PlatformActionListener {
    @BindView(R.id.register_first_get_verification_code)
    TextView getVerificationCodeBtn;
    @BindView(R.id.login_phone_edit)
    EditText login_phone_edit;
    @BindView(R.id.login_verification_code)
    EditText login_verification_code;
    @BindView(R.id.login_login)
    Button login_login;
    private String phoneNum;
    private String verificationCode;
    /**
     * Current countdown task; each new code request cancels the old one before replacing it.
     */
    private MyTimerTask myTimerTask;
    /**
     * One Timer serves the whole activity; onDestroy cancels it.
     */
    private Timer timer = new Timer();
    /**
     * Partial wake lock that keeps the CPU running for the countdown; held from
     * getVerificationCode until the countdown ends or the activity is destroyed.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Set when any of the three login buttons starts a login and cleared on its reply, on a failed
     * or cancelled authorization, or when the phone form fails validation.
     */
    private boolean isLogining;

    /**
     * Profile taken from the QQ account, set only by loginByPlatfrom and handed to
     * BindingMobileActivity when the server asks for a phone binding.
     */
    private UserCompleteEntity transUserEntity;

    /**
     * Channel of the pending login: MOBILE, WECHATAPP or QQ. It is saved to preferences on reply
     * and decides whether the typed phone number is stored on the user.
     */
    private String loginChannel;

    @Override
    public void success(int requestCode, String json) {
        super.success(requestCode, json);
        // Request code 1 is a login on any channel, and 2 is the request to send an SMS code.
        switch (requestCode) {

            case 1: {
                // Cleared before parsing, so a new login can be started even when a branch below
                // does nothing, such as a null value.
                isLogining = false;
                // Parsed without a value type only to read status and message; each branch
                // re-parses the same json with the UserEntity type it needs.
                SingleResult singleResult = GsonUtil.from(json, new TypeToken<SingleResult>() {
                });
                /**
                 * 保存登录渠道
                 */
                SharedPreferenceUtil.set(context, "channel", loginChannel);

                // -101 is a new user who must complete a profile, -100 an account that must bind a
                // phone, and 0 a finished login; any other status only shows the server message.
                switch (singleResult.status) {
                    case -101: {
                        //保存用户信息后进入完善资料页面
                        UserEntity userEntity = ((SingleResult<UserEntity>) GsonUtil.from(json, new TypeToken<SingleResult<UserEntity>>() {
                        })).value;
                        if (NullUtil.isNotNull(userEntity)) {
                            SharedPreferenceUtil.set(context, "token", userEntity.token);
                            UserUtil.saveUser(userEntity);

                            // ImHelper logs in with UserUtil.getUserId(), which is read after
                            // saveUser above.
                            Intent iIMReceivedNewMsg = new Intent();
                            iIMReceivedNewMsg.setAction("IMReceivedNewMsg");
                            sendBroadcast(iIMReceivedNewMsg);
                            ImHelper.getInstance().login(UserUtil.getUserId());
                            // 更新个推id
                            SFactory.getUserService().updateGetuiClientId(context, PushManager.getInstance().getClientid(context));
                            // Posted as sticky so subscribers that register after this screen
                            // closes still receive the login event.
                            EventBus.getDefault().postSticky(new IsLoginForAttention(0));
                            ActivityUtil.startActivity(context, CompleteInfoActivity.class);
                            finish();
                        }
                        break;
                    }
                    case -100: {
                        //进入绑定手机页面
                        UserEntity userEntity = ((SingleResult<UserEntity>) GsonUtil.from(json, new TypeToken<SingleResult<UserEntity>>() {
                        })).value;
                        // This branch keeps only the token and does not save the user.
                        if (NullUtil.isNotNull(userEntity)) {
                            SharedPreferenceUtil.set(context, "token", userEntity.token);
                            Bundle b = new Bundle();
                            b.putParcelable("transUserEntity", transUserEntity);
                            // The bundle is sent only when a QQ login filled transUserEntity;
                            // other channels open the binding screen without extras.
                            if (NullUtil.isNotNull(transUserEntity)) {
                                ActivityUtil.startActivity(context, BindingMobileActivity.class, b);
                            } else {
                                ActivityUtil.startActivity(context, BindingMobileActivity.class);
                            }
                            finish();
                        }
                        break;
                    }
                    case 0: {
                        //登陆成功
                        UserEntity userEntity = ((SingleResult<UserEntity>) GsonUtil.from(json, new TypeToken<SingleResult<UserEntity>>() {
                        })).value;
                        if (NullUtil.isNotNull(userEntity)) {
                            SharedPreferenceUtil.set(context, "token", userEntity.token);
                            // Only a phone login overwrites mobile with the typed number; other
                            // channels keep the mobile value the server returned.
                            if (loginChannel.equals("MOBILE")) {
                                userEntity.mobile = phoneNum;
                            }
                            UserUtil.saveUser(userEntity);
                            Intent iIMReceivedNewMsg = new Intent();
                            iIMReceivedNewMsg.setAction("IMReceivedNewMsg");
                            sendBroadcast(iIMReceivedNewMsg);
                            // 更新个推id
                            SFactory.getUserService().updateGetuiClientId(context, PushManager.getInstance().getClientid(context));

                            //登录成功后拉取本地消息数据
                            addDynamicMessageAndSystemMessage();

                            EventBus.getDefault().postSticky(new IsLoginForAttention(0));
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("token", userEntity.token);
                            intent.putExtras(bundle);
                            // Result code 1, with the token as an extra, tells a caller that
                            // started this screen for a result that the login succeeded.
                            setResult(1, intent);
                            finish();
                        }
                        break;
                    }
                    default:
                        SToast.showShort(context, singleResult.message);
                }
                break;
            }
            case 2: {
                SingleResult singleResult = GsonUtil.from(json, new TypeToken<SingleResult>() {
                });
                // On success the notice dialog shows and the countdown starts while the button
                // stays disabled; on failure the button is re-enabled at once.
                if (singleResult.status == 0) {
                    DialogUtil.instanceMaterialDialog(context, true, R.string.is_over_send_verification_code, getString(R.string.if_you_phone_has_wall_please_check), R.string.make_sure, null);
                    getVerificationCode();
                } else {
                    getVerificationCodeBtn.setEnabled(true);
                    SToast.showShort(context, singleResult.message);
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * 登录成功后添加动态消息和系统消息
     */
    private void addDynamicMessageAndSystemMessage() {
        // Copies the dynamic and system messages held by BestNewMessageDbUtil into ImHelper;
        // called only from the successful login branch, after the user is saved.
        ImHelper.getInstance().saveDynamicMessage(BestNewMessageDbUtil.getInstance().getDynamicMessage().dynamicMessage);
        ImHelper.getInstance().saveSystemMessage(BestNewMessageDbUtil.getInstance().getSystemMessage().systemMessage);
    }

    @Override
    public void failure(int requestCode, String error) {
        super.failure(requestCode, error);
        switch (requestCode) {
            case 1: {
                isLogining = false;
                // Clearing the code also fires its TextWatcher, which disables the login button
                // until a new code is typed.
                login_verification_code.setText("");
                break;
            }
            case 2: {
                // Re-enables the code button, which was disabled when the request was sent.
                getVerificationCodeBtn.setEnabled(true);
                break;
            }
            default:
                break;
        }

    }

    @OnClick({R.id.register_first_get_verification_code, R.id.login_login, R.id.login_agreement, R.id.login_wechat, R.id.login_qq, R.id.login_sina})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.register_first_get_verification_code: {
                // phoneNum has to be read first, because checkInputPhone checks this field rather
                // than the text box.
                phoneNum = login_phone_edit.getText().toString();
                if (checkInputPhone()) {
                    // Disabled before sending so repeated taps cannot request several codes; the
                    // reply decides when it is enabled again.
                    getVerificationCodeBtn.setEnabled(false);
                    SFactory.getTokenLoginService().sendLoginVerificationCode(callback, 2, phoneNum);
                }
                break;
            }
            case R.id.login_login: {
                // isLogining is set before validation and reset if validation fails, so an invalid
                // form never blocks later taps.
                if (!isLogining) {
                    isLogining = true;
                    if (checkInput()) {
                        showProgress();
                        LoginTypeEntity userEntity = new LoginTypeEntity();
                        userEntity.channel = "MOBILE";
                        loginChannel = "MOBILE";
                        userEntity.mobile = phoneNum;
                        userEntity.code = verificationCode;
                        SFactory.getTokenLoginService().TokenloginByVerificationCode(callback, 1, userEntity);
                    } else {
                        isLogining = false;
                    }
                }
                break;
            }
            case R.id.login_agreement: {
                ActivityUtil.startPublicNative_JsActivity(context, DeclareUrl.DECLARE_REGIST_SERVICE, getString(R.string.service_protocol));
                break;
            }
            case R.id.login_wechat: {
                if (!isLogining) {
                    isLogining = true;
                    SToast.showShort(context, "正在拉取授权，请稍后....");
                    // WeChat's auth code is sent as the login code with channel WECHATAPP;
                    // isLogining stays set until the server replies.
                    WechatUtil.getInstance().login(context, new WechatAuthListener() {
                        @Override
                        public void onAuthSuccess(String code) {
                            // Any current progress indicator is dismissed before a new one is
                            // shown for the server request.
                            dismissProgress();
                            showProgress();
                            LoginTypeEntity userEntity = new LoginTypeEntity();
                            userEntity.channel = "WECHATAPP";
                            loginChannel = "WECHATAPP";
                            userEntity.code = code;
                            SFactory.getTokenLoginService().TokenloginByVerificationCode(callback, 1, userEntity);
                        }

                        @Override
                        public void onAuthFailure(String errorMsg) {
                            isLogining = false;
                            dismissProgress();
                            SToast.showShort(context, errorMsg);
                        }
                    });
                }
                break;
            }
            case R.id.login_qq: {
                if (!isLogining) {
                    isLogining = true;
                    SToast.showShort(context, "正在拉取授权，请稍后....");
                    // Passes this activity as the PlatformActionListener: onComplete then logs in
                    // with channel QQ, and onError or onCancel frees isLogining.
                    QQUtil.getInstance().login(this);
                }
                break;
            }
            default:
                break;
        }
    }

    private void getVerificationCode() {
        // Cancels any running countdown so that two tasks never update the button at the same
        // time.
        if (myTimerTask != null) {
            myTimerTask.cancel();
        }
        myTimerTask = new MyTimerTask();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            // A held lock is released before a new one replaces it; the lock is not
            // reference-counted, so one release frees it.
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            wakeLock.setReferenceCounted(false);
            // The 600000 ms timeout (ten minutes) releases the lock even if the countdown never
            // reaches its end.
            wakeLock.acquire(600000);
        }
        // The first run is immediate, then one run per second.
        timer.schedule(myTimerTask, 0, 1000);
    }

    private class MyTimerTask extends TimerTask {
        /**
         * Ticks counted so far; each new task starts again from 0.
         */
        private int time;

        @Override
        public void run() {
            // The timer thread hands the work to the UI thread, so time is only changed there and
            // the views are only touched there.
            runOnUiThread(() -> {
                // The first tick sets time to 1 and shows 59. At time 60 the task stops, so the
                // countdown lasts about 60 seconds.
                time++;
                if (time < 60) {
                    String timeInfoText = MessageFormat.format("{0}秒", 60 - time);
                    SpannableStringBuilder timeInfoStr = new SpannableStringBuilder(timeInfoText);
                    // The span covers the digits plus the unit character. After 50 ticks one digit
                    // is left, so time 51 gives "9秒" and a span from 0 to 2, while time 20 gives
                    // "40秒" and a span from 0 to 3.
                    if (time > 50) {
                        timeInfoStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_orange)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        timeInfoStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_orange)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    getVerificationCodeBtn.setText(timeInfoStr);
                    getVerificationCodeBtn.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
                } else {
                    // Stops this task and releases the wake lock, then restores the button's idle
                    // text and color.
                    cancel();
                    wakeLock.release();
                    getVerificationCodeBtn.setEnabled(true);
                    getVerificationCodeBtn.setText(getString(R.string.get_verification_code));
                    getVerificationCodeBtn.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
                }
            });
        }
    }

    /**
     * Checks phoneNum as the caller has already set it. An empty number and a malformed one show
     * different toasts, and true is returned only when StringUtil.checkPhoneNum accepts the
     * number.
     */
    private boolean checkInputPhone() {
        boolean result = false;
        if (TextUtils.isEmpty(phoneNum)) {
            SToast.showShort(context, "手机号码不能为空！");
        } else {
            if (StringUtil.checkPhoneNum(phoneNum)) {
                result = true;
            } else {
                SToast.showShort(context, "请输入正确的手机号！");
            }
        }
        return result;
    }

    /**
     * Rereads both boxes into the fields the login request uses. The phone check here is only for
     * 11 characters, unlike checkInputPhone, and an empty code is accepted when
     * AppConfig.isShowLog is true.
     */
    private boolean checkInput() {
        phoneNum = login_phone_edit.getText().toString();
        verificationCode = login_verification_code.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            SToast.showShort(context, "手机号码不能为空！");
        } else if (!AppConfig.isShowLog && TextUtils.isEmpty(verificationCode)) {
            SToast.showShort(context, "验证码不能为空！");
        } else {
            if (phoneNum.length() == 11) {
                return true;
            } else {
                SToast.showShort(context, "请输入正确的手机号！");
            }
        }
        return false;
    }

    @Override
    protected boolean isShouldHideInput() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // One-element arrays let the two anonymous watchers share flags they can change, which
        // effectively final local booleans would not allow.
        boolean[] isInputPhoneNum = new boolean[1];
        isInputPhoneNum[0] = false;
        boolean[] isInputVerificationCode = new boolean[1];
        isInputVerificationCode[0] = false;
        login_phone_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The login button is enabled only when both boxes are non-empty, and emptying
                // either box disables it at once.
                if (s.length() > 0) {
                    isInputPhoneNum[0] = true;
                    getVerificationCodeBtn.setEnabled(true);
                    getVerificationCodeBtn.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
                    if (isInputVerificationCode[0]) {
                        login_login.setEnabled(true);
                        login_login.setBackgroundResource(R.drawable.bg_fill_ff6500_xml_45dc);
                        login_login.setTextColor(ContextCompat.getColor(context, R.color.white));
                    }
                } else {
                    isInputPhoneNum[0] = false;
                    getVerificationCodeBtn.setEnabled(false);
                    getVerificationCodeBtn.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
                    login_login.setEnabled(false);
                    login_login.setBackgroundResource(R.drawable.bg_frame_666666_xml_45dc);
                    login_login.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimaryDark));
                }
            }
        });
        login_verification_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher, but it never touches the code button.
                if (s.length() > 0) {
                    isInputVerificationCode[0] = true;
                    if (isInputPhoneNum[0]) {
                        login_login.setEnabled(true);
                        login_login.setBackgroundResource(R.drawable.bg_fill_ff6500_xml_45dc);
                        login_login.setTextColor(ContextCompat.getColor(context, R.color.white));
                    }
                } else {
                    isInputVerificationCode[0] = false;
                    login_login.setEnabled(false);
                    login_login.setBackgroundResource(R.drawable.bg_frame_666666_xml_45dc);
                    login_login.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimaryDark));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops any countdown and frees the wake lock so that neither outlives the activity.
        timer.cancel();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.login_and_register_title);
    }

    @Override
    public int getContentViewId() {
        return R.layout.login;
    }

    @Override
    public void onBackPressed() {
        // The keyboard tied to the phone box is closed after the default back handling runs.
        super.onBackPressed();
        //关闭键盘
        KeyBoardUtil.closeKeybord(login_phone_edit, context);
    }

    private void loginByPlatfrom(Platform platform) {
        dismissProgress();
        LoginTypeEntity userEntity = new LoginTypeEntity();
        // QQ login sends the platform user id as its code; the profile goes into transUserEntity
        // in case the server asks for a phone binding.
        String avatar = platform.getDb().getUserIcon();
        userEntity.channel = "QQ";
        loginChannel = "QQ";
        userEntity.code = platform.getDb().getUserId();
        //替换头像尺寸为100
        avatar = avatar.substring(0, avatar.lastIndexOf("/") + 1) + "100";
        transUserEntity = new UserCompleteEntity();
        transUserEntity.avatar = avatar;
        transUserEntity.nickname = platform.getDb().getUserName();
        String gender = platform.getDb().getUserGender();
        // "m" maps to Male, "f" to Female, and any other value also to Male.
        switch (gender) {
            case "m":
                gender = "Male";
                break;
            case "f":
                gender = "Female";
                break;
            default:
                gender = "Male";
        }
        transUserEntity.gender = gender;
        showProgress();
        SFactory.getTokenLoginService().TokenloginByVerificationCode(callback, 1, userEntity);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Moved onto the UI thread because loginByPlatfrom shows progress and starts the request,
        // whichever thread delivers this callback.
        runOnUiThread(() -> {
            loginByPlatfrom(platform);
        });
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Error and cancel both free isLogining and hide progress so that another login can be
        // started.
        isLogining = false;
        dismissProgress();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        isLogining = false;
        dismissProgress();
    }
}

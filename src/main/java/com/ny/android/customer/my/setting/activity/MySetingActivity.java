/*
 * Settings screen that shows the app version with an environment suffix and three switches
 * (notification, vibration, sound) saved to shared preferences. It also offers an update check and
 * logout. The update check goes through MySetingActivityPermissionsDispatcher, which runs
 * checkUpdate only once the storage permissions are granted; onRequestPermissionsResult forwards
 * the permission results to it. Logout asks for confirmation, then sends server requests and
 * clears the local session before closing.
 */
package com.ny.android.customer.my.setting.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.setting.update.SoftUpdate;
import com.ny.android.customer.my.setting.update.VersionUtil;
import com.ny.android.customer.util.LoginOutUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.DialogUtil;
import com.suke.widget.SwitchButton;

import java.util.Locale;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MySetingActivity extends BaseActivity {

    @BindView(R.id.relative_version_name)
    TextView relative_version_name;
    @BindView(R.id.setting_switch_notification)
    SwitchButton setting_switch_notification;
    @BindView(R.id.setting_switch_vibrate)
    SwitchButton setting_switch_vibrate;
    @BindView(R.id.setting_switch_sound)
    SwitchButton setting_switch_sound;
    @BindView(R.id.ms_exit_linea)
    Button ms_exit_linea;

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        super.initView();
        String t = "";
        // Maps the configured environment to a label suffix: 0 gives (测试), 1 gives (UAT), and 2 or
        // any other value adds nothing. For example, environment 1 shows V, the version name, then
        // (UAT).
        switch (AppConfig.NetworkEnvironment) {
            case 0:
                t = "(测试)";
                break;
            case 1:
                t = "(UAT)";
                break;
            case 2:
                t = "";
                break;
        }
        relative_version_name.setText(String.format(Locale.getDefault(), "V%s", VersionUtil.getVersionName(context)) + t);

        // Each switch defaults to on when no value has been stored yet.
        setting_switch_notification.setChecked(SharedPreferenceUtil.get(context, "shared_key_setting_notification", true));
        setting_switch_vibrate.setChecked(SharedPreferenceUtil.get(context, "shared_key_setting_vibrate", true));
        setting_switch_sound.setChecked(SharedPreferenceUtil.get(context, "shared_key_setting_sound", true));

        // Listeners are attached after the stored states are applied, so restoring them writes
        // nothing back. Each later change is saved at once under the same key it was read from.
        setting_switch_notification.setOnCheckedChangeListener((view, isChecked) -> SharedPreferenceUtil.set(context, "shared_key_setting_notification", isChecked));

        setting_switch_vibrate.setOnCheckedChangeListener((view, isChecked) -> SharedPreferenceUtil.set(context, "shared_key_setting_vibrate", isChecked));

        setting_switch_sound.setOnCheckedChangeListener((view, isChecked) -> SharedPreferenceUtil.set(context, "shared_key_setting_sound", isChecked));
    }

    /**
     * Both overrides only defer to BaseActivity, so the logout reply gets no handling specific to
     * this screen.
     */
    @Override
    protected void success(int key, String values) {
        super.success(key, values);
    }

    @Override
    protected void failure(int key, String hintMessage) {
        super.failure(key, hintMessage);
    }

    @OnClick({R.id.relative_update, R.id.ms_exit_linea})
    public void clickItem(View view) {
        switch (view.getId()) {
            case R.id.relative_update:
                // Goes through the dispatcher instead of calling checkUpdate directly, so missing
                // storage permissions are requested first.
                MySetingActivityPermissionsDispatcher.checkUpdateWithPermissionCheck(this);
                break;
            case R.id.ms_exit_linea:
                DialogUtil.instanceMaterialDialog(context, true, getString(R.string.tips_exit_this_account), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (which == DialogAction.POSITIVE) {
                            // Sent with request code 1 through the shared callback.
                            SFactory.getTokenLoginService().TokenloginOut(callback, 1);
                            SFactory.getUserService().updateGetuiClientId(context, "");
                            // The local session is cleared right after the requests are sent,
                            // without waiting for their replies, and then the screen closes.
                            LoginOutUtil.getInstance().loginOut(context);
                            finish();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Must stay non-private because the permissions dispatcher calls it from outside the class.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void checkUpdate() {
        SoftUpdate.checkUpdate(context);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher run checkUpdate once the user grants the
        // request.
        MySetingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.setting);
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_seting;
    }
}

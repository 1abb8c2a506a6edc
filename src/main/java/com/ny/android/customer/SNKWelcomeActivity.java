/*
 * Splash screen that waits two seconds, then chooses where to go by comparing the stored app
 * version code with the installed one. If the version changed, it logs out any signed-in user,
 * opens the loading screen and records the new code. If not, it opens the main screen and passes
 * on a value taken from the query of the launching link. The base class calls initIntentData
 * before initData, so that value is filled before the delayed task reads it.
 */
package com.ny.android.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.info.event.IsLoginForAttention;
import com.ny.android.customer.my.setting.update.VersionUtil;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 欢迎页
 */
public class SNKWelcomeActivity extends BaseActivity {
    @BindView(R.id.welcome_bg)
    ImageView welcome_bg;

    /**
     * Query of the launching URI with "t=" removed; null when the activity was not opened by a
     * link or the link had no query.
     */
    private String fromWebStr;


    @Override
    public void initData() {
        // The Handler is created on the UI thread during onCreate, so the delayed task and its
        // finish also run there.
        new Handler().postDelayed(() -> {
            String previewVersion = SharedPreferenceUtil.get(context, "LAST_VERSION_CODE", "");
            int currentVersion = VersionUtil.getVersionCode(context);
            // The stored value is a string and starts empty, so a first install also counts as a
            // change: "" against "12" takes the loading path.
            if (!previewVersion.equals(String.valueOf(currentVersion))) {
                // A token in preferences is enough on its own to force the logout, even when
                // UserUtil does not report a login.
                if (UserUtil.isLogin() || NullUtil.isNotNull(SharedPreferenceUtil.get(context, "token", null))) {
                    //清除个推的client_id
                    SFactory.getUserService().updateGetuiClientId(context, "");

                    UserUtil.logout(context);
                    EventBus.getDefault().postSticky(new IsLoginForAttention(1));
                }
                ActivityUtil.startActivity(context, SNKLoadingActivity.class);
                // Written only after the next screen has been started, so the next launch with the
                // same version takes the else branch.
                SharedPreferenceUtil.set(context, "LAST_VERSION_CODE", String.valueOf(currentVersion));
            } else {
                Bundle bundle = new Bundle();
                if (NullUtil.isNotNull(fromWebStr)) {
                    bundle.putString("fromWebStr", fromWebStr);
                }
                ActivityUtil.startActivity(context, com.ny.android.customer.SNKMainActivity.class, bundle);
            }
            // Runs on both branches, so the splash leaves the back stack.
            finish();

        }, 2000);
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the splash cannot be closed before the delayed task runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initIntentData(Intent mIntent) {
        super.initIntentData(mIntent);
        Uri uri = getIntent().getData();
        if (uri != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("url: ").append(uri.toString());
            sb.append("\nscheme: ").append(uri.getScheme());
            sb.append("\nhost: ").append(uri.getHost());
            sb.append("\npath: ");
            List<String> pathSegments = uri.getPathSegments();
            for (int i = 0; pathSegments != null && i < pathSegments.size(); i++) {
                sb.append("/").append(pathSegments.get(i));
            }
            sb.append("\nquery: ?").append(uri.getQuery());
            SLog.e(sb.toString());

            String query = uri.getQuery();
            if (NullUtil.isNotNull(query)) {
                // replace strips every "t=", not just a leading key: "t=5" gives "5", and
                // "t=5&at=6" gives "5&a6".
                fromWebStr = query.replace("t=", "").trim();
            }
        }
    }

    @Override
    protected void setStatusBar() {
        // Alpha 0 with no offset view makes the status bar fully transparent over the background
        // image.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.welcome);
    }

    @Override
    public int getContentViewId() {
        return R.layout.welcome;
    }

}

/*
 * Builds the video page address from the video id and type taken from the launching intent, adds
 * the saved login token when one exists, loads it into the inherited web view and sets the toolbar
 * title. The id and type are read in initIntentData, so that call must come before InitWebData
 * builds the address.
 */
package com.ny.android.customer.info.activity;

import android.content.Intent;

import com.ny.android.customer.business.url.DeclareUrl;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.zalneto.android.core.util.SLog;

/**
 * 视频分享
 */

public class VideoSharing_JsActivity extends PublicNative_JsActivity {

    @Override
    public void InitWebData() {
        token = SharedPreferenceUtil.get(context, "token", null);
        webview_url = new StringBuilder();
        webview_url.append(DeclareUrl.DECLARE_My_Video).append(vId).append("&vType=").append(vType);
        // Without a saved token, the address carries only the video id and type.
        if (token != null) {
            webview_url.append("&token=" + token);
        }

        // the token is left out of the log
        SLog.d("url--->" + DeclareUrl.DECLARE_My_Video + vId + "&vType=" + vType);
        mWebView.loadUrl(webview_url.toString());

        toolbar_title.setText(String.format("%s", "我的视频"));

    }


    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // A missing extra leaves the field null, and StringBuilder then appends it as the text
        // "null".
        vId = intent.getStringExtra("vId");
        vType = intent.getStringExtra("vType");

    }


}

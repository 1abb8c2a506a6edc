/*
 * Loads a rating-challenge page that carries the stored latitude and longitude as query
 * parameters, replacing the intent URL; a login reload also uses this URL. A fixed title is then
 * set, which a later initTitleBar call from the page can still replace.
 */
package com.ny.android.customer.info.activity;

import com.ny.android.customer.business.url.DeclareUrl;
import com.ny.android.customer.util.CityUtil;
import com.zalneto.android.core.util.SLog;

public class ScoringRules_JsActivity extends PublicNative_JsActivity {
    @Override
    public void InitWebData() {
        lat = CityUtil.getLat(context);
        lng = CityUtil.getLng(context);
        webview_url = new StringBuilder();
        webview_url.append(DeclareUrl.Participate_Rating_Challenge + "lat=")
                .append(lat)
                .append("&lng=")
                .append(lng);
        SLog.e("url--->" + webview_url.toString());
        mWebView.loadUrl(webview_url.toString());
        toolbar_title.setText(String.format("%s", "计分规则"));
    }
}

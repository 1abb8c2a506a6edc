/*
 * Shows a web page in a WebView and catches some of its links to open app screens or save images.
 * The page comes from the intent's "url" extra and the title from its "title" extra. The flags
 * read in initIntentData drive the share menu and the bottom button, so they must be set before
 * initView and the menu getters run. The WebViewClient sends mailto/geo/tel links to other apps,
 * turns payment-marker URLs into a Bundle for a payment or order screen, and answers certificate
 * URLs with a save prompt. The save reply comes back in success with code 1, where it is decoded
 * from base64 and written to a file. The inner WebChromeClient drives the progress bar and calls
 * the onLoadFinished hook.
 */
package com.ny.android.customer.publics.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.find.club.activity.ClubAllListActivity;
import com.ny.android.customer.my.order.activity.IndentDetailActivity;
import com.ny.android.customer.my.order.activity.OrderPaymentActivity;
import com.ny.android.customer.publics.share.business.ShareUtil;
import com.ny.android.customer.publics.share.entity.ShareInfoEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.DialogUtil;
import com.zalneto.android.core.util.FileUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SLog;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.VersionUtil;

import java.net.URLDecoder;
import java.util.Timer;
import java.util.TimerTask;

public class PublicWebviewActivity extends BaseActivity {
    /**
     * Read from the intent only when isSupportShare is true, so it stays null otherwise, and
     * onMenuItemClick checks both.
     */
    private ShareInfoEntity shareInfoEntity;
    private boolean isSupportShare;
    private boolean iShowBottomBtn;
    /**
     * Taken from the "type" extra (default 0); the bottom button acts on 1 (club detail for
     * clubId) and 2 (club list), and does nothing for any other value.
     */
    private int jumpType;
    private String clubId;
    /**
     * Set in the save dialog from the URL tail, slash included, e.g. ".../certificate/1" gives
     * "/1"; success reads it later to pick the file name prefix.
     */
    private String certificateType;
    @BindView(R.id.public_web_view_progress)
    protected ProgressBar webViewProgressBar;

    @BindView(R.id.webview)
    protected WebView webview;


    /**
     * Code 1 is the request code passed to saveBilliardCertificate in the certificate branch
     * below, so this case receives that image reply.
     */
    @Override
    protected void success(int code, String result) {
        super.success(code, result);
        switch (code) {
            case 1:
                SLog.e(result);
                // Only the JPEG data-URI prefix is removed; if what remains is not valid base64 or
                // not a decodable image, stringtoBitmap returns null and the failure toast is
                // shown.
                String resultImgPath = result.replace("data:image/jpeg;base64,", "");
                Bitmap bitmap = stringtoBitmap(resultImgPath);
                if (bitmap != null) {
                    String newFile = "";
                    // Any "1" in the tail picks the China prefix, so "/1" and "/10" both do; other
                    // tails get the America prefix.
                    if (certificateType.contains("1")) {
                        // The millisecond timestamp in the name keeps repeated saves from reusing
                        // one file.
                        newFile = FileUtil.createNewFile(FileUtil.SNK_PATH + "image/certificate/" + "China_Certificate_" + System.currentTimeMillis() + ".jpg").getPath();
                        FileUtil.saveBitmap(context, bitmap, newFile);
                    } else {
                        newFile = FileUtil.createNewFile(FileUtil.SNK_PATH + "image/certificate/" + "America_Certificate_" + System.currentTimeMillis() + ".jpg").getPath();
                        FileUtil.saveBitmap(context, bitmap, newFile);
                    }
                    SToast.showLong(context, context.getString(R.string.image_have_save_to_local) + newFile);
                } else {
                    SToast.showLong(context, "保存失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns null when Base64.decode throws on bad input (caught below) or when BitmapFactory
     * cannot decode the bytes.
     */
    public Bitmap stringtoBitmap(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        super.initView();
        // The null check lets layouts without this button work; it is shown only when the
        // "iShowBottomBtn" extra was true.
        Button btn_go = (Button) findViewById(R.id.btn_go);
        if (iShowBottomBtn && btn_go != null) {
            btn_go.setVisibility(View.VISIBLE);
            btn_go.setText(R.string.go_play);
            btn_go.setOnClickListener(v -> {
                switch (jumpType) {
                    case 1:
                        ActivityUtil.startClubDetailActivity(context, clubId);
                        break;
                    case 2:
                        ActivityUtil.startActivity(context, ClubAllListActivity.class);
                        break;
                }
            });
        }
        webview.setClickable(true);
        webview.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Pages are always fetched from the network, never from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from Lollipop, so older devices skip it.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        String ua = webSettings.getUserAgentString();
        // Appends an app token and the version name to the default User-Agent, e.g. "<default>
        // (nayangk8/app/android/2.3.1)" for version name "2.3.1".
        webSettings.setUserAgentString(ua + " (nayangk8/app/android" +  "/" + VersionUtil.getVersionName(context) + ")");

        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Returning true tells the WebView not to load the URL itself; only the final else
                // branch can change that.
                boolean loading = true;
                webViewProgressBar.setProgress(0);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    // These schemes are handed to other apps; with no app to handle one, the error
                    // is only logged and the page stays put.
                    if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else if (url.startsWith("www.17snk_certificate_payment.com")) {
                        // Drops the first 61 characters and treats the rest as JSON for GsonUtil;
                        // unlike the String overload below, nothing is URL-decoded here.
                        String res = url.substring(61);
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderType", GsonUtil.getInt(res, "orderType"));
                        bundle.putString("orderNo", GsonUtil.getString(res, "orderNo"));
                        bundle.putString("recordId", GsonUtil.getString(res, "recordId"));
                        bundle.putDouble("price", GsonUtil.getDouble(res, "price"));
                        // Opens the payment screen and closes this one.
                        ActivityUtil.startActivity(context, OrderPaymentActivity.class, bundle);
                        finish();
                    } else {
                        // Other URLs go to the String overload, so both paths share its https
                        // payment and certificate handling.
                        loading = shouldOverrideUrlLoading(view, url);
                    }
                } else {
                    loading = super.shouldOverrideUrlLoading(view, request);
                }

                return loading;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean loading;
                // The payload is the text after the first '=', URL-decoded; e.g.
                // "...?d=%7B%22orderNo%22%3A%22A1%22%7D" becomes {"orderNo":"A1"}. This branch
                // opens the order detail screen, not the payment screen.
                if (url.startsWith("https://www.17snk_certificate_payment.com")) {
                    int index = url.indexOf('=');
                    String res = url.substring(index + 1);
                    res = URLDecoder.decode(res);
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderType", GsonUtil.getInt(res, "orderType"));
                    bundle.putString("orderNo", GsonUtil.getString(res, "orderNo"));
                    bundle.putString("recordId", GsonUtil.getString(res, "recordId"));
                    bundle.putDouble("price", GsonUtil.getDouble(res, "price"));
                    ActivityUtil.startActivity(context, IndentDetailActivity.class, bundle);
                    finish();
                    loading = true;
                } else if (url.contains("user/detail/billiard/certificate/")) {
                    DialogUtil.instanceMaterialDialog(context, true, "是否保存图片?", R.string.make_sure, (dialog, which) -> {
                        if (which == DialogAction.POSITIVE) {
                            certificateType = url.substring(url.lastIndexOf("/"));
                            SFactory.getMyOperateService().saveBilliardCertificate(callback, url, 1);
                        }
                    });
                    loading = true;
                } else {
                    // The default WebViewClient returns false, so the WebView loads the URL
                    // itself.
                    loading = super.shouldOverrideUrlLoading(view, url);
                }
                return loading;
            }
        });

        // With no "url" extra nothing is loaded and the WebView stays blank.
        if (NullUtil.isNotNull(getUrl())) {
            SLog.d("webview_url<-----" + getUrl());
            webview.loadUrl(getUrl());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the activity's resume and pause on to the WebView.
        webview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            // The view is hidden at once, but destroy waits for the zoom-controls timeout; the
            // Timer runs on a background thread, so destroy is posted back to the UI thread.
            webview.getSettings().setBuiltInZoomControls(true);
            webview.setVisibility(View.GONE);
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    runOnUiThread(() -> webview.destroy());
                }
            }, timeout);

        }
        KeyBoardUtil.closeKeybord(webview, context);
    }

    /**
     * Called up to three times in initView; a subclass can override it to supply the page some
     * other way.
     */
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    /**
     * Empty hook that runs each time the chrome client reports progress 100.
     */
    protected void onLoadFinished() {
    }

    @Override
    public void onMenuItemClick() {
        super.onMenuItemClick();
        if (isSupportShare && shareInfoEntity != null) {
            ShareUtil.share(context, shareInfoEntity);
        }
    }

    @Override
    public int getMenuTextRes() {
        // When sharing is on, the menu shows the share text and icon; otherwise the base
        // activity's values are kept.
        return isSupportShare ? R.string.share : super.getMenuTextRes();
    }

    @Override
    public int getMenuIconRes() {
        return isSupportShare ? R.drawable.icon_share_grey_deep : super.getMenuIconRes();
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        isSupportShare = intent.getBooleanExtra("isSupportShare", false);
        if (isSupportShare) {
            shareInfoEntity = intent.getParcelableExtra("shareInfoEntity");
        }
        iShowBottomBtn = intent.getBooleanExtra("iShowBottomBtn", false);
        jumpType = intent.getIntExtra("type", 0);
        clubId = intent.getStringExtra("clubId");
    }

    @Override
    public String getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_webview_default;
    }

    /**
     * Its name shadows android.webkit.WebChromeClient, so the unqualified new WebChromeClient() in
     * initView creates this inner class.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            webViewProgressBar.setProgress(newProgress);
            // At 100 the page is shown and the bar is hidden; any lower value shows the bar again.
            if (newProgress == 100) {
                webview.setVisibility(View.VISIBLE);
                webViewProgressBar.setVisibility(View.GONE);
                onLoadFinished();
            } else {
                webViewProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Hosts a web page in a bridge-enabled WebView and lets that page drive native UI through three
 * registered JavaScript handlers. One handler restyles the title bar, one supplies share and
 * custom menu items, and one routes to native screens or actions. InitWebData needs webview_url,
 * which initIntentData builds, so intent data must be read before initView runs; subclasses
 * override InitWebData to build their own URL. Menu data parsed from the page is kept in fields
 * and read later when the more button opens the share dialog; a custom item calls back into the
 * page, and its reply goes through the same routing method. A login round trip stores the returned
 * token and reloads the page.
 */
package com.ny.android.customer.info.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.ny.android.customer.R;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.fight.activity.MyBonusActivity;
import com.ny.android.customer.find.club.activity.ClubDetailsActivity;
import com.ny.android.customer.find.main.activity.CommodityCardListActivity;
import com.ny.android.customer.find.main.activity.SportsPavilionActivity;
import com.ny.android.customer.find.store.adapter.ShareBtnAdapter;
import com.ny.android.customer.info.entity.InitMenuEntity;
import com.ny.android.customer.info.entity.InitRoutingHop;
import com.ny.android.customer.info.entity.InitTitleBarEntity;
import com.ny.android.customer.info.entity.NewListBean;
import com.ny.android.customer.info.entity.refreshEvent;
import com.ny.android.customer.my.account.activity.MyCouponActivity;
import com.ny.android.customer.my.account.activity.MyWalletActivity;
import com.ny.android.customer.my.order.activity.MyIndentListActivity;
import com.ny.android.customer.my.social.activity.HomeCharacterDataActivity;
import com.ny.android.customer.my.userinfo.activity.LoginActivity;
import com.ny.android.customer.publics.share.business.ShareUtil;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.DialogUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.zalneto.android.core.base.js.BridgeHandler;
import com.zalneto.android.core.base.js.BridgeWebView;
import com.zalneto.android.core.base.js.BridgeWebViewClient;
import com.zalneto.android.core.base.js.CallBackFunction;
import com.zalneto.android.core.util.FileUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SLog;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.VersionUtil;
import com.view.dialogfragment.CommentDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PublicNative_JsActivity extends BaseActivity {
    protected String vId;
    protected String vType;
    protected String title;
    /**
     * Left unset here; ScoringRules_JsActivity fills these from the stored location before
     * building its URL.
     */
    protected String lat;
    protected String lng;
    /**
     * A builder so subclasses can append query parameters; it is filled from the "Url" extra in
     * initIntentData or rebuilt by a subclass's InitWebData.
     */
    protected StringBuilder webview_url;
    @BindView(R.id.info_detail_toolbar_layout)
    protected RelativeLayout info_detail_toolbar_layout;
    @BindView(R.id.public_web_view_progress)
    protected ProgressBar webViewProgressBar;
    @BindView(R.id.toolbar_back)
    protected ImageView toolbar_back;
    @BindView(R.id.toolbar_more)
    protected ImageView toolbar_more;
    @BindView(R.id.toolbar_title)
    protected TextView toolbar_title;
    @BindView(R.id.mLayout)
    protected LinearLayout mLayout;
    /**
     * Created in code rather than bound from the layout: initWebView adds it into mLayout, and
     * onDestroy destroys it and sets it to null.
     */
    protected BridgeWebView mWebView;
    /**
     * 分享弹窗View
     */
    protected GridView shareGirdView;
    /**
     * A new dialog is created on each click of the more button, and an item click dismisses it.
     */
    protected CommentDialog ShareDialog;
    /**
     * 用于webview跳转至Login
     */
    protected String token = null;

    /**
     * Results of the latest bridge calls; InitMenuEntityResult also decides whether the more
     * button does anything and supplies the share content.
     */
    protected InitTitleBarEntity InitTitleBarEntityResult;
    protected InitMenuEntity InitMenuEntityResult;
    protected InitRoutingHop InitRoutingHopResult;
    /**
     * Share buttons first, then custom items. It stays null until the page calls initMenu, and
     * bindShareView shows no grid while it is null.
     */
    protected ArrayList<NewListBean> mNewLists = null;

    /**
     * Base64-decodes the text and builds a bitmap from the bytes. Any exception, such as invalid
     * Base64 or null input, is caught and gives null, and BitmapFactory also returns null for
     * bytes it cannot decode, so callers must check for null.
     */
    public Bitmap stringtoBitmap(String string) {
        Bitmap bitmap = null;
        try {
            //base64解码
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            //生成bitmap
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void initView() {
        super.initView();
        // BaseActivity calls setStatusBar before the views are bound; now the title bar is there
        setStatusBar();
        // initWebView creates mWebView, so it must come before InitWebData loads the page and
        // before the handlers are registered on it.
        initWebView();
        InitWebData();
        // Each handler first answers the page with a fixed acknowledgement string and only then
        // applies the JSON it received.
        mWebView.registerHandler("initTitleBar", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("注册initTitleBar");
                //设置头部信息
                toSetTitleRes(data);
            }
        });
        mWebView.registerHandler("initMenu", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("注册initMenu");
                //设置菜单信息
                toSetMenuRes(data);
            }
        });

        mWebView.registerHandler("goRoutingHop", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("注册goRoutingHop");
                //路由跳转
                toSetRoutingHopRes(data);
            }
        });
        /**
         * 设置标题
         */
        if (NullUtil.isNotNull(title))
            toolbar_title.setText(title);

    }

    /**
     * Caches the stored token, null if none is saved, and then loads the current URL.
     * onActivityResult calls this again after a login so the page reloads.
     */
    public void InitWebData() {
        token = SharedPreferenceUtil.get(context, "token", null);
        SLog.e("url--->" + webview_url.toString());
        mWebView.loadUrl(webview_url.toString());
    }

    /**
     * Reached from the goRoutingHop handler and from replies to custom menu callbacks. If the JSON
     * does not parse, the result is null and nothing happens.
     */
    private void toSetRoutingHopRes(String data) {
        InitRoutingHopResult = GsonUtil.from(data, new TypeToken<InitRoutingHop>() {
        });
        if (InitRoutingHopResult != null) {
            Bundle bundle = new Bundle();
            // The route must be non-null, because a switch on a null String throws
            // NullPointerException.
            switch (InitRoutingHopResult.route) {
                // The home page, clubs list and plays ranks routes all open the main activity; the
                // page's tabIndex, passed as "fromRout", decides which tab is shown.
                case "mobile_home_page":
                    bundle.putInt("fromRout", InitRoutingHopResult.tabIndex);
                    ActivityUtil.startActivity(context, SNKMainActivity.class, bundle);
                    break;
                case "mobile_clubs_list":
                    bundle.putInt("fromRout", InitRoutingHopResult.tabIndex);
                    ActivityUtil.startActivity(context, SNKMainActivity.class, bundle);
                    break;
                case "mobile_members_list":
                    ActivityUtil.startActivity(context, CommodityCardListActivity.class, bundle);
                    break;
                // These routes are accepted but do nothing, so they do not fall through to the
                // reload in the default branch.
                case "mobile_treasure":
                case "mobile_Indian_arrowheads":
                case "mobile_snooker_info":
                case "mobile_equipment_home":
                    break;
                case "mobile_plays_ranks":
                    bundle.putInt("fromRout", InitRoutingHopResult.tabIndex);
                    ActivityUtil.startActivity(context, SNKMainActivity.class, bundle);
                    break;
                case "mobile_sports_pavilion_list":
                    ActivityUtil.startActivity(context, SportsPavilionActivity.class);
                    break;
                case "mobile_club_details":
                    ActivityUtil.startActivity(context, ClubDetailsActivity.class, "clubId", InitRoutingHopResult.clubId);
                    break;
                case "mobile_personal_home_page":
                    ActivityUtil.startActivity(context, HomeCharacterDataActivity.class, "userId", InitRoutingHopResult.userId);
                    break;
                case "mobile_my_order_list":
                    ActivityUtil.startActivity(context, MyIndentListActivity.class, "classify", 4);
                    break;
                case "mobile_my_wallet":
                    ActivityUtil.startActivity(context, MyWalletActivity.class);
                    break;
                case "mobile_my_card_voucher":
                    ActivityUtil.startActivity(context, MyCouponActivity.class);
                    break;
                case "mobile_my_bonus":
                    ActivityUtil.startActivity(context, MyBonusActivity.class);
                    break;
                case "mobile_login":
                    // Request code 1 matches the login branch in onActivityResult, which stores
                    // the returned token.
                    ActivityUtil.startActivityForResult(context, LoginActivity.class, 1);
                    break;
                /*
                 * 结束当前页面
                 */
                case "mobile_finish_current_page":
                    // Posts refreshEvent before finishing so that subscribers can refresh their
                    // data.
                    EventBus.getDefault().post(new refreshEvent());
                    finish();
                    break;
                /**
                 * 转发
                 */
                case "share_wechat":
                    // Shares the URL, title and subtitle that the page supplied to WeChat; the
                    // next case sends the same data to Moments.
                    ShareUtil.shareGetLevel(context, Wechat.NAME, InitRoutingHopResult.shareUrl, InitRoutingHopResult.shareTitle, InitRoutingHopResult.shareSubtitle);
                    break;
                case "share_monents":
                    ShareUtil.shareGetLevel(context, WechatMoments.NAME, InitRoutingHopResult.shareUrl, InitRoutingHopResult.shareTitle, InitRoutingHopResult.shareSubtitle);
                    break;
                case "save_img":
                    // 是否保存图片
                    final String imgUrl = InitRoutingHopResult.imgUrl;
                    DialogUtil.instanceMaterialDialog(context, true, "是否保存图片?", R.string.make_sure, (dialog, which) -> {
                        // Any choice other than the positive button leaves the image unsaved.
                        if (which != DialogAction.POSITIVE) {
                            return;
                        }
                        // Only the exact JPEG data-URL prefix is removed; a string without that
                        // prefix is decoded as given.
                        String imgstr = imgUrl.replace("data:image/jpeg;base64,", "");
                        Bitmap imgBitmap = stringtoBitmap(imgstr);
                        if (imgBitmap != null) {
                            // The current time in milliseconds in the file name keeps repeated
                            // saves from overwriting each other.
                            String savimgUrl = FileUtil.createNewFile(FileUtil.SNK_PATH + "image/certificate/K8_Certificate_" + System.currentTimeMillis() + ".jpg").getPath();
                            FileUtil.saveBitmap(context, imgBitmap, savimgUrl);
                            SToast.showLong(context, context.getString(R.string.image_have_save_to_local) + savimgUrl);
                        } else
                            SToast.showLong(context, "保存失败");
                    });
                    break;
                default:
                    // Any route not listed here reloads the page.
                    mWebView.reload();
            }
        }
    }


    /**
     * share.button must be non-null because it is iterated without a check, while customs may be
     * absent. Share buttons keep their typeId; custom items get a callback name and params
     * instead.
     */
    private void toSetMenuRes(String data) {
        InitMenuEntityResult = GsonUtil.from(data, new TypeToken<InitMenuEntity>() {
        });
        if (InitMenuEntityResult != null) {
            mNewLists = new ArrayList<>();
            for (int i = 0; i < InitMenuEntityResult.share.button.size(); i++) {
                NewListBean bean = new NewListBean();
                bean.icon = InitMenuEntityResult.share.button.get(i).icon;
                bean.name = InitMenuEntityResult.share.button.get(i).name;
                bean.typeId = InitMenuEntityResult.share.button.get(i).typeId;
                mNewLists.add(bean);
            }
            if (InitMenuEntityResult.customs != null)
                for (int i = 0; i < InitMenuEntityResult.customs.size(); i++) {
                    NewListBean bean = new NewListBean();
                    NewListBean.CallBackParamsBean callBackParamsBean = new NewListBean.CallBackParamsBean();
                    bean.icon = InitMenuEntityResult.customs.get(i).icon;
                    bean.name = InitMenuEntityResult.customs.get(i).name;
                    bean.callBack = InitMenuEntityResult.customs.get(i).callBack;
                    // A null typeId marks the item as custom, and onItemClick uses this to call
                    // back into the page instead of sharing.
                    bean.typeId = null;
                    callBackParamsBean.vId = InitMenuEntityResult.customs.get(i).callBackParams.vId;
                    callBackParamsBean.vType = InitMenuEntityResult.customs.get(i).callBackParams.vType;
                    bean.callBackParams = callBackParamsBean;
                    mNewLists.add(bean);
                }
            // The more button becomes visible only once a menu has been received.
            toolbar_more.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The page's title wins; otherwise the intent title is kept. The colours default to #333333
     * for the text and #e7e7e7 for the bar.
     */
    private void toSetTitleRes(String data) {
        InitTitleBarEntityResult = GsonUtil.from(data, new TypeToken<InitTitleBarEntity>() {
        });
        if (NullUtil.isNotNull(InitTitleBarEntityResult)) {
            if (NullUtil.isNotNull(InitTitleBarEntityResult.title))
                toolbar_title.setText(String.format("%s", InitTitleBarEntityResult.title));
            else if (NullUtil.isNotNull(title))
                toolbar_title.setText(title);
            // Color.parseColor throws on a malformed string. Because both colours share this try
            // block, a bad titleColor also skips the background colour.
            try {
                if (NullUtil.isNotNull(InitTitleBarEntityResult.titleColor))
                    toolbar_title.setTextColor(Color.parseColor(InitTitleBarEntityResult.titleColor));
                else
                    toolbar_title.setTextColor(Color.parseColor("#333333"));
                if (NullUtil.isNotNull(InitTitleBarEntityResult.barBgColor))
                    info_detail_toolbar_layout.setBackgroundColor(Color.parseColor(InitTitleBarEntityResult.barBgColor));
                else
                    info_detail_toolbar_layout.setBackgroundColor(Color.parseColor("#e7e7e7"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void initWebView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView = new BridgeWebView(context);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//开启javascript权限
        webSettings.setDomStorageEnabled(true);//开启localStorge权限
        webSettings.setSupportZoom(true);//开启webview的缩放功能
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        // With no cache, every load fetches the page fresh from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        String ua = webSettings.getUserAgentString();
        // Appends an app tag and the version name to the user agent so the page can detect that it
        // is running inside this app.
        webSettings.setUserAgentString(ua + " (sampleapp/app/android/" + VersionUtil.getVersionName(context) + ")");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webViewProgressBar.setProgress(newProgress);
                // mLayout is revealed and the bar hidden only when loading reaches 100; any lower
                // value shows the bar again.
                if (newProgress == 100) {
                    mLayout.setVisibility(View.VISIBLE);
                    webViewProgressBar.setVisibility(View.GONE);
                } else {
                    webViewProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels any load that has a certificate error, so such a page is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Resets the bar for the new navigation; the super call keeps the bridge's own URL
                // handling.
                webViewProgressBar.setProgress(0);

                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        mWebView.setLayoutParams(params);
        mLayout.addView(mWebView);
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent and offsets the toolbar layout, so
        // info_detail_toolbar_layout must already be bound.
        StatusBarUtil.setTranslucentForImageView(this, 0, info_detail_toolbar_layout);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // The builder starts empty; if the "Url" extra is missing, append writes the text "null".
        webview_url = new StringBuilder();
        title = intent.getStringExtra("title");
        webview_url.append(intent.getStringExtra("Url"));
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_more})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            /**
             * 弹出分享弹窗
             */
            case R.id.toolbar_more:
                // Clicks are ignored until the page has sent a menu through initMenu.
                if (InitMenuEntityResult != null) {
                    ShareDialog = CommentDialog.create(getSupportFragmentManager());
                    ShareDialog.setLayoutRes(R.layout.dialog_share_view)
                            .setViewListener(new CommentDialog.ViewListener() {
                                @Override
                                public void bindView(View v) {
                                    bindShareView(v);
                                }
                            }).setCancelOutside(true).setTag("share").show();
                }
                break;
        }
    }

    /**
     * Fills the dialog's grid from mNewLists. Item clicks share the page's content for items with
     * a typeId, or call the page's named handler for custom items.
     */
    private void bindShareView(View convertView) {
        shareGirdView = (GridView) convertView.findViewById(R.id.shareGirdView);
        final ShareBtnAdapter shareBtnAdapter = new ShareBtnAdapter(context);
        if (mNewLists != null) {
            shareBtnAdapter.setList(mNewLists);
            shareGirdView.setAdapter(shareBtnAdapter);
            // Long values are serialized as JSON strings, so numeric ids in the callback params
            // reach the page as text.
            Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
            shareGirdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (ShareDialog != null) ShareDialog.dismiss();
                    // Codes 1000 to 1003 share to WeChat, Moments, QQ and QZone; any other code
                    // only dismisses the dialog.
                    if (mNewLists.get(position).typeId != null)
                        switch (mNewLists.get(position).typeId) {
                            case "1000":
                                ShareUtil.shareGoldVideo(context, InitMenuEntityResult.share.shareContent, Wechat.NAME);
                                break;
                            case "1001":
                                ShareUtil.shareGoldVideo(context, InitMenuEntityResult.share.shareContent, WechatMoments.NAME);
                                break;
                            case "1002":
                                ShareUtil.shareGoldVideo(context, InitMenuEntityResult.share.shareContent, QQ.NAME);
                                break;
                            case "1003":
                                ShareUtil.shareGoldVideo(context, InitMenuEntityResult.share.shareContent, QZone.NAME);
                                break;
                        }
                    else {
                        SLog.e(gson.toJson(mNewLists.get(position).callBackParams) + "\n" + mNewLists.get(position).callBackParams.toString());
                        // Calls the JavaScript handler named by the item with its params as JSON,
                        // and the page's reply is routed like a goRoutingHop request.
                        mWebView.callHandler(mNewLists.get(position).callBack, gson.toJson(mNewLists.get(position).callBackParams), new CallBackFunction() {
                            @Override
                            public void onCallBack(String s) {
                                toSetRoutingHopRes(s);
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_webview_js_default;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent, such as a cancelled login, changes nothing.
        if (data != null) {
            switch (requestCode) {
                // 登录回调
                case 1:
                    token = data.getStringExtra("token");
                    SharedPreferenceUtil.set(context, "token", token);
                    InitWebData();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Blanks the page before the view is detached and destroyed.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            // Any error from destroy is swallowed so the teardown can finish.
            try {
                mWebView.destroy();
            } catch (Throwable ex) {
            }
            // Setting the field to null makes a second pass through this block a no-op.
            mWebView = null;
        }
        super.onDestroy();
    }
}

/*
 * Robolectric tests that drive the app's shared screens and helpers end to end against the local
 * server held by the base class: plain and JS-bridge web pages, deep-link and banner routing, push
 * payloads and their notifications, photo picking, cropping and upload, paged message lists,
 * dialogs, pickers and the end of a session. The static helpers at the top either prepare state
 * directly or play the platform's side. signIn goes through the server's login endpoints and
 * stores the token and user with no screen involved, and seedUser and the message tests write
 * straight into the server's JSON state while holding the server's lock. mediaStoreHolds,
 * pageLoaded and pageCalls stand in for the media store, the WebView and the page script. Each
 * test then starts screens, acts on their views and checks the intents, toasts, dialogs and
 * notifications that result. Stored token, the picked path and started screens persist as static
 * state across tests, so tests that need a session set one up themselves.
 */
package com.ny.android.customer.publics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.igexin.sdk.PushManager;
import com.ny.android.customer.JobTest;
import com.ny.android.customer.R;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.SNKWelcomeActivity;
import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.business.url.DeclareUrl;
import com.ny.android.customer.find.club.activity.ClubAllListActivity;
import com.ny.android.customer.find.club.activity.ClubDetailNoReserveActivity;
import com.ny.android.customer.find.club.activity.ClubDetailsActivity;
import com.ny.android.customer.find.club.activity.ClubIntroduceReserveActivity;
import com.ny.android.customer.find.club.activity.ClubSendCommentActivity;
import com.ny.android.customer.find.main.activity.CommodityCardListActivity;
import com.ny.android.customer.find.main.activity.SportsPavilionActivity;
import com.ny.android.customer.info.activity.ImagePreviewDeleteActivity;
import com.ny.android.customer.info.activity.PublicNative_JsActivity;
import com.ny.android.customer.info.activity.ScoringRules_JsActivity;
import com.ny.android.customer.info.activity.VideoSharing_JsActivity;
import com.ny.android.customer.info.event.IsLoginForAttention;
import com.ny.android.customer.message.K8RefreshMsgEvent;
import com.ny.android.customer.my.account.activity.MyCouponActivity;
import com.ny.android.customer.my.ease.entity.MessageEntity;
import com.ny.android.customer.my.integral.activity.ExclusiveCardListActivity;
import com.ny.android.customer.my.main.db.MessageTypeDbUtil;
import com.ny.android.customer.my.message.activity.MyMessageSystemActivity;
import com.ny.android.customer.my.message.activity.MyMessageSystemDetailActivity;
import com.ny.android.customer.my.order.activity.IndentDetailActivity;
import com.ny.android.customer.my.order.activity.MyIndentListActivity;
import com.ny.android.customer.my.social.activity.AttentionsOrFansActivity;
import com.ny.android.customer.my.social.activity.HomeCharacterDataActivity;
import com.ny.android.customer.my.social.activity.MyMedalActivity;
import com.ny.android.customer.my.social.activity.MyVideoActivity;
import com.ny.android.customer.my.social.activity.RecommendUserActivity;
import com.ny.android.customer.my.userinfo.activity.LoginActivity;
import com.ny.android.customer.my.userinfo.entity.UserEntity;
import com.ny.android.customer.publics.activity.CommentChooseFriendsActivity;
import com.ny.android.customer.publics.activity.PublicWebviewActivity;
import com.ny.android.customer.publics.activity.SelectImageActivity;
import com.ny.android.customer.publics.activity.ZoomImageViewActivity;
import com.ny.android.customer.publics.banner.holder.BannerHolderClick;
import com.ny.android.customer.publics.spannable.SnkClickableSpan;
import com.ny.android.customer.publics.spannable.SnkImageSpan;
import com.ny.android.customer.publics.spannable.SpannableStringUtil;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.CityUtil;
import com.ny.android.customer.util.LoginOutUtil;
import com.ny.android.customer.util.QiniuUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.ny.android.customer.util.UserUtil;
import com.ny.android.customer.util.WebJumpUtils;
import com.view.dialog.LoginDialogActivity;
import com.view.dialog.MyOperationDialog;
import com.view.dialog.MyTipsDialog;
import com.view.emojicon.ExpressionView;
import com.view.linearlayout.SelectPicPopupWindow;
import com.view.photopicker.PhotoPickerActivity;
import com.view.photopicker.utils.PhotoAlbumUtil;
import com.view.pickerview.OptionsPickerView;
import com.view.pickerview.TimePickerView;
import com.view.viewpager.GalleryViewPager;
import com.view.viewpager.HackyViewPager;
import com.zalneto.android.core.base.js.BridgeWebView;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.FileUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.view.imageview.LongImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** P1-P22 (P7 aside): web pages and the JS bridge, push, upload, pickers, dialogs and shared parts. */
public class SharedJobsTest extends JobTest {

    /** The screens of earlier tests live on in the activity stack's static list. */
    private static Application application() {
        // Robolectric's application for the running test, used for preferences, system services,
        // string resources and permissions.
        return RuntimeEnvironment.getApplication();
    }

    private static String component(Intent intent) {
        // Gives null both for a missing intent and for one with no explicit component, so
        // assertEquals against a class name fails with a message instead of throwing a
        // NullPointerException.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** The next started screen, past the system's permission request. */
    private static Intent nextScreen(Activity activity) {
        // Intents without a component, such as a permission request, are skipped; the loop ends at
        // the first explicit intent, or at null once nothing more has been started.
        Intent next = nextStarted(activity);
        while (next != null && next.getComponent() == null) {
            next = nextStarted(activity);
        }
        return next;
    }

    private static byte[] fetchBytes(String url) throws Exception {
        // Reads the whole body into memory and closes the stream through try-with-resources even
        // when reading throws.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read gives -1 at the end of the stream, which ends the loop; any positive count is
            // copied as is, so partial reads are handled.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static String fetch(String url) throws Exception {
        // Decoded as UTF-8 so the Chinese titles in the served pages survive for pageScript's
        // patterns.
        return new String(fetchBytes(url), StandardCharsets.UTF_8);
    }

    private static String post(String path, String body, String type) throws Exception {
        // path is appended to server.url() directly, so callers pass it without a leading slash,
        // as in "user/login".
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        http.setDoOutput(true);
        // The caller picks the content type: signIn sends a form body for the SMS step and a JSON
        // body for the login step.
        http.setRequestProperty("Content-Type", type);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a failing server call fails the test
        // at this point rather than returning an error body.
        try (InputStream in = http.getInputStream()) {
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                reply.write(b);
            }
            // The reply is gathered one byte at a time and decoded as UTF-8 only at the end, which
            // keeps multi-byte characters whole.
            return reply.toString("UTF-8");
        }
    }

    /** A session left by an earlier run of the app: the token and user stored, no screen involved. */
    private static void signIn(String phone) throws Exception {
        // This request must come first: it makes the server issue an SMS code for the phone, which
        // smsCode then reads back for the login body.
        post("user/login/sms", "mobile=" + phone, "application/x-www-form-urlencoded");
        String reply = post("user/login", "{\"channel\":\"MOBILE\",\"mobile\":\"" + phone + "\",\"code\":\""
                + server.smsCode(phone) + "\"}", "application/json");
        // The login reply wraps the session in "value"; its "token" and user fields are the only
        // parts kept.
        JsonObject value = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("value");
        // The token under the "token" key plus the saved UserEntity are what the app later reads
        // as a logged-in session, so screens started afterwards behave as for a returning user.
        SharedPreferenceUtil.set(application(), "token", value.get("token").getAsString());
        UserUtil.saveUser(GsonUtil.from(value.toString(), UserEntity.class));
    }

    private static JsonObject user(String phone) {
        // The server object's lock guards its shared JSON state, as in seedUser and the message
        // tests that add rows to it.
        synchronized (server) {
            for (JsonElement u : server.state().getAsJsonArray("users")) {
                // String.valueOf of a JSON string element keeps its quotes, so they are stripped
                // before comparing; a user with no "mobile" field yields "null" and never matches.
                if (phone.equals(String.valueOf(u.getAsJsonObject().get("mobile")).replace("\"", ""))) {
                    return u.getAsJsonObject();
                }
            }
        }
        // null means no user with that phone; seedUser relies on this to add a user only once.
        return null;
    }

    /** A user whose profile is complete, so logging in answers status 0. */
    private static void seedUser(String phone, String nickname) {
        // Adding only when absent keeps the users array free of duplicates when several tests seed
        // the same phone.
        if (user(phone) == null) {
            JsonObject u = new JsonObject();
            // The id is the phone from index 5 on; for an eleven-digit number such as 13900013019
            // that is "013019".
            u.addProperty("userId", phone.substring(5));
            u.addProperty("mobile", phone);
            u.addProperty("nickname", nickname);
            // A nickname and a score make the profile complete, which is what gets status 0 at
            // login as the method comment says.
            u.addProperty("score", 1000);
            synchronized (server) {
                server.state().getAsJsonArray("users").add(u);
            }
        }
    }

    private static void push(String payload) {
        // The payload reaches the push SDK as UTF-8 bytes, the same form a real push arrives in.
        PushManager.deliverPayload(application(), payload.getBytes(StandardCharsets.UTF_8));
        // Idling the main looper lets the receiver finish posting its notification or event before
        // the test asserts.
        idle();
    }

    private static List<Notification> notifications() {
        // Every notification posted so far through the shadow NotificationManager, in the order
        // the shadow keeps.
        return shadowOf((NotificationManager) application().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Notification notification(String content) {
        // Matches on the content text only; if two notifications share a text the first one found
        // is returned.
        for (Notification n : notifications()) {
            if (content.equals(String.valueOf(shadowOf(n).getContentText()))) {
                return n;
            }
        }
        // A missing notification fails the test with its text rather than returning null.
        throw new AssertionError("no notification " + content);
    }

    /** The picker as PhotoAlbumUtil opens it: for an avatar crop into cropTo, else a plain pick. */
    private static PhotoPickerActivity openPicker(String cropTo) {
        // The host screen only supplies an Activity for PhotoAlbumUtil to start the picker from.
        ImagePreviewDeleteActivity host = start(ImagePreviewDeleteActivity.class);
        if (cropTo != null) {
            // The crop variant hands the cropped file's path to the callback; the plain variant
            // gets FileUtil.IMG_PATH_TMEP as its working folder.
            PhotoAlbumUtil.selectSinglePhotoForCrop(host, cropTo, path -> picked = path);
        } else {
            PhotoAlbumUtil.selectSinglePhoto(host, FileUtil.IMG_PATH_TMEP, path -> picked = path);
        }
        // The picker is started from the very intent the host asked for, so its extras decide crop
        // or plain pick.
        return start(PhotoPickerActivity.class, nextStarted(host));
    }

    /**
     * Written by the picker callback; being static it outlives a test, so it is only read right
     * after a pick in the same test.
     */
    private static String picked;

    private static GridView pickerGrid(PhotoPickerActivity picker) {
        // The grid is taken as the first child of the content root, so this holds only while the
        // picker's layout has the GridView at its root.
        return (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static ViewPager banner(Activity main) {
        // Null until the main screen has built its banner, which bannerTapsOpenWhatTheirTypeNames
        // waits for before tapping.
        ViewGroup banner = main.findViewById(R.id.banner_normal);
        // The banner container wraps the ViewPager as its first child.
        return banner == null ? null : (ViewPager) banner.getChildAt(0);
    }

    private static String textOf(View view) {
        // Depth-first walk: each TextView's text is wrapped in square brackets, so a result
        // containing "[1/3]" means some TextView shows exactly "1/3".
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append('[').append(((TextView) view).getText()).append(']');
        }
        // An EditText is a TextView and is included too; a ViewGroup contributes only through its
        // children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    private static void clickText(View root, String text) {
        // Clicks every TextView whose whole text equals the given text, at any depth, not just the
        // first.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
        // idle runs after every visited node as the recursion unwinds, so work posted by a click
        // has run before the caller asserts.
        idle();
    }

    /**
     * The device's media store lists this photo. FileUtil's folders were fixed on the external
     * storage of the first test in this JVM; FileProvider is pointed at the same one.
     */
    private static void mediaStoreHolds(String... paths) {
        // Granting camera and storage permissions up front keeps the picker and camera paths from
        // stopping at a permission request.
        shadowOf(application()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The external storage root is set to the parent of FileUtil.SNK_PATH, so paths built from
        // FileUtil and the media store agree.
        ShadowEnvironment.setExternalStorageDirectory(new File(FileUtil.SNK_PATH).getParentFile().toPath());
        // Any query against the MediaStore authority lands in this provider, whatever the Uri,
        // selection or order.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // The cursor uses the caller's projection, so it must have exactly two columns, id
                // first and path second; a different length makes addRow throw.
                MatrixCursor cursor = new MatrixCursor(projection);
                for (int i = 0; i < paths.length; i++) {
                    // Ids run from 1 in the order the paths were given; for three paths the rows
                    // are (1, a), (2, b), (3, c).
                    cursor.addRow(new Object[]{i + 1L, paths[i]});
                }
                return cursor;
            }

            // The remaining provider operations do nothing and report no rows, since the picker
            // only reads.
            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /** What the WebView reports when its page has loaded. */
    private static void pageLoaded(WebView web) {
        // Plays the two callbacks in the order a real load reports them, page finished then
        // progress 100; the tests check the progress bar is hidden after this.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
    }

    private static BridgeWebView bridgeView(PublicNative_JsActivity page) {
        // The bridge view is added as the first child of R.id.mLayout rather than declared in the
        // layout, so it is found by position.
        return (BridgeWebView) ((LinearLayout) page.findViewById(R.id.mLayout)).getChildAt(0);
    }

    /** What the page's script does: WebViewJavascriptBridge.callHandler(name, data) reaches NativeBridge.send. */
    private static void pageCalls(PublicNative_JsActivity page, String handler, String data) {
        ((BridgeWebView.NativeBridge) shadowOf(bridgeView(page)).getJavascriptInterface("NativeBridge"))
                .send(handler, data, "js_" + handler);
        // send only hands the call to the bridge; idling lets the handler's UI work and any
        // started screen happen before the test looks.
        idle();
    }

    /** The data the stand-in's page passes to initTitleBar / initMenu, and its links' goRoutingHop data. */
    private static List<String> pageScript(String html) {
        // Result order is fixed: index 0 is the title call, index 1 the menu object, and each
        // link's data from index 2 on in page order.
        List<String> calls = new ArrayList<>();
        // Both groups are non-greedy, so the title ends at its first closing quote and the menu
        // object at its first closing brace; a menu with a nested object would be cut short.
        Matcher m = Pattern.compile("var T=(\".*?\"),M=(\\{.*?\\});").matcher(html);
        // A page without this declaration fails the test here instead of with an index error
        // later.
        assertTrue(m.find());
        // T is already a quoted JavaScript string, so wrapping it as the value of "title" yields
        // the JSON that initTitleBar expects.
        calls.add("{\"title\":" + m.group(1) + "}");
        calls.add(m.group(2));
        // Each javascript:go({...}) link contributes its object literal, the data a tap would pass
        // to goRoutingHop.
        Matcher links = Pattern.compile("javascript:go\\((\\{.*?\\})\\)").matcher(html);
        while (links.find()) {
            calls.add(links.group(1));
        }
        return calls;
    }

    private static PublicNative_JsActivity openPage(String url, String title) {
        Bundle bundle = new Bundle();
        // The key is "Url" with a capital U, unlike the "url" extra PublicWebviewActivity gets in
        // other tests.
        bundle.putString("Url", url);
        bundle.putString("title", title);
        return start(PublicNative_JsActivity.class, new Intent().putExtras(bundle));
    }

    @Test
    public void deepLinkRoutesToTheCouponCardList() {
        // LAST_VERSION_CODE is set to the installed version code before the welcome screen starts,
        // so it sees no version change.
        SharedPreferenceUtil.set(application(), "LAST_VERSION_CODE", String.valueOf(
                com.ny.android.customer.my.setting.update.VersionUtil.getVersionCode(application())));
        // param is a query-style string; only couponCode must be picked out of it and handed to
        // the card list.
        String t = "{\"route\":\"welcome.home.exclusivelist\",\"param\":\"couponCode=AB12&from=h5\"}";
        // The route JSON is URL-encoded into the t query parameter of the view intent, as a link
        // from a page delivers it.
        SNKWelcomeActivity welcome = start(SNKWelcomeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("snk17://welcome?t=" + Uri.encode(t))));
        // The welcome screen moves on after a delay, so the main looper is advanced two seconds
        // before looking for the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent main = nextStarted(welcome);
        assertEquals(SNKMainActivity.class.getName(), component(main));
        // The raw route JSON is passed on untouched as fromWebStr for the main screen to act on.
        assertEquals(t, main.getStringExtra("fromWebStr"));
        SNKMainActivity home = start(SNKMainActivity.class, main);
        // nextScreen skips the permission request the main screen makes on start, reaching the
        // card list it opens from fromWebStr.
        Intent cards = nextScreen(home);
        assertEquals(ExclusiveCardListActivity.class.getName(), component(cards));
        assertEquals("AB12", cards.getStringExtra("couponCode"));
        // Three inputs that must open nothing: a different route, the right route without
        // couponCode, and text that is not route JSON at all.
        new WebJumpUtils(home, "{\"route\":\"welcome.home.other\",\"param\":\"couponCode=AB12\"}");
        new WebJumpUtils(home, "{\"route\":\"welcome.home.exclusivelist\",\"param\":\"from=h5\"}");
        new WebJumpUtils(home, "couponCode=AB12");
        assertNull(nextScreen(home));
    }

    @Test
    public void webPageShowsTitleBottomButtonAndFollowsPaymentLink() {
        // The query names the page's template type and id; the same address is what the banner
        // test expects for its web banner.
        String url = server.url() + "customer/h5Template.html?type=DB&id=bounty_mission";
        Bundle extras = new Bundle();
        extras.putString("url", url);
        extras.putString("title", "赏金任务");
        extras.putString("clubId", "2");
        // type 1 with iShowBottomBtn true shows the bottom button that leads to the club given by
        // clubId.
        extras.putInt("type", 1);
        extras.putBoolean("iShowBottomBtn", true);
        PublicWebviewActivity page = start(PublicWebviewActivity.class, new Intent().putExtras(extras));
        WebView web = page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // texts(page) doubles as the failure message, so a missing title prints everything the
        // screen shows.
        assertTrue(texts(page), texts(page).contains("[赏金任务]"));
        pageLoaded(web);
        // The progress bar is hidden only once pageLoaded has reported the finished load.
        assertEquals(View.GONE, page.findViewById(R.id.public_web_view_progress).getVisibility());

        click(page, R.id.btn_go);
        Intent club = nextStarted(page);
        // The bottom button opens the club from the clubId extra, here "2".
        assertEquals(ClubDetailsActivity.class.getName(), component(club));
        assertEquals("2", club.getStringExtra("clubId"));

        // The payment link carries its order as URL-encoded JSON in the data parameter; orderNo is
        // what must reach the order detail screen.
        String pay = "https://www.17snk_certificate_payment.com/pay?data=" + Uri.encode(
                "{\"orderType\":2,\"orderNo\":\"SNK9001\",\"recordId\":\"7\",\"price\":36.5}");
        // true means the app took over the link instead of letting the WebView load it; it then
        // opens the order detail and finishes this page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(pay)));
        Intent detail = nextStarted(page);
        assertEquals(IndentDetailActivity.class.getName(), component(detail));
        assertEquals("SNK9001", detail.getStringExtra("orderNo"));
        assertTrue(page.isFinishing());
    }

    /** The link tap as a WebView on API 24+ reports it. */
    private static WebResourceRequest request(String url) {
        // Only getUrl matters to the app's check; the rest describe a main-frame GET with a
        // gesture and no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void certificateLinkSavesTheImageAfterConfirming() throws Exception {
        // A session is stored before the certificate page opens.
        signIn("13900013020");
        PublicWebviewActivity page = start(PublicWebviewActivity.class, new Intent()
                .putExtra("url", server.url() + "customer/certificate.html").putExtra("title", "我的证书"));
        WebView web = page.findViewById(R.id.webview);
        String link = server.url() + "user/detail/billiard/certificate/1";
        // A link to the certificate endpoint is taken over by the app, which asks whether to save
        // the image before downloading.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(link)));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否保存图片?", confirm.getContentView().getText().toString());
        // Confirming starts the save; the test then waits for the toast rather than asserting at
        // once.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        String saved = application().getString(R.string.image_have_save_to_local);
        // The toast text is the image_have_save_to_local string followed by the saved file's path.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(saved));
        // Cutting off the prefix's length leaves the path, which must name a non-empty file whose
        // name starts with China_Certificate_.
        File file = new File(ShadowToast.getTextOfLatestToast().substring(saved.length()));
        assertTrue(file.getName(), file.getName().startsWith("China_Certificate_") && file.length() > 0);
    }

    @Test
    public void hybridPageSetsTitleBarAndMenuAndRoutesItsLinks() throws Exception {
        PublicNative_JsActivity page = openPage(DeclareUrl.Introduction_To_The_Rating_Challenge_Rules, "K8评级赛说明");
        BridgeWebView web = bridgeView(page);
        // The page loads the DeclareUrl constant it was opened with, not a copy built from the
        // title.
        assertEquals(DeclareUrl.Introduction_To_The_Rating_Challenge_Rules, shadowOf(web).getLastLoadedUrl());
        assertEquals("K8评级赛说明", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.toolbar_more).getVisibility());
        // A positive top margin on the toolbar layout is asserted, so the toolbar does not start
        // at the very top of the window.
        assertTrue(((ViewGroup.MarginLayoutParams) page.findViewById(R.id.info_detail_toolbar_layout).getLayoutParams()).topMargin > 0);
        pageLoaded(web);
        // Once the page has loaded, the activity evaluates script mentioning
        // WebViewJavascriptBridgeReady, which is what lets the page's own script start calling
        // handlers.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("WebViewJavascriptBridgeReady"));

        // The served page is fetched separately so its declared title, menu and links can be
        // replayed through the bridge.
        List<String> script = pageScript(fetch(shadowOf(web).getLastLoadedUrl()));
        // The title from the page replaces the one passed in the extras; the bridge answers by
        // evaluating script that mentions the handler's registration.
        pageCalls(page, "initTitleBar", script.get(0));
        assertEquals("K8评级赛", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("注册initTitleBar"));
        // The more button is hidden until initMenu arrives with the page's menu object.
        pageCalls(page, "initMenu", script.get(1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.toolbar_more).getVisibility());

        // The page's first link routes to the sports pavilion screen.
        pageCalls(page, "goRoutingHop", script.get(2));
        assertEquals(SportsPavilionActivity.class.getName(), component(nextStarted(page)));
    }

    @Test
    public void hybridPageSharesFromItsMenuAndLogsInThroughTheApp() throws Exception {
        PublicNative_JsActivity page = openPage(DeclareUrl.DECLARE_GROWTH_LEVEL, "等级说明");
        // Only the menu object of this page is needed; the share sheet shows after initMenu and a
        // tap on the more button.
        List<String> script = pageScript(fetch(shadowOf(bridgeView(page)).getLastLoadedUrl()));
        pageCalls(page, "initMenu", script.get(1));
        click(page, R.id.toolbar_more);
        // The sheet is a fragment found by its "CommentDialog" tag; its grid holds two share
        // buttons.
        Fragment sheet = page.getSupportFragmentManager().findFragmentByTag("CommentDialog");
        GridView buttons = sheet.getView().findViewById(R.id.shareGirdView);
        assertEquals(2, buttons.getAdapter().getCount());
        // Tapping the second button ends with a failure toast in this environment.
        buttons.performItemClick(buttons.getChildAt(1), 1, 1);
        idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // The mobile_login route starts LoginActivity for a result, so the page can reload once
        // the user is back.
        pageCalls(page, "goRoutingHop", "{\"route\":\"mobile_login\"}");
        ShadowActivity.IntentForResult toLogin = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), component(toLogin.intent));
        // The user is seeded and logged in before the result is delivered, so a token exists to
        // pass back.
        seedUser("13900013019", "壁球小林");
        login("13900013019");
        // Loading a blank page first means the assertion below can only pass if the result made
        // the page reload its own address.
        bridgeView(page).loadUrl("about:blank");
        // Result code 1 with the new token extra makes the page load DECLARE_GROWTH_LEVEL again.
        shadowOf(page).receiveResult(toLogin.intent, 1, new Intent().putExtra("token",
                SharedPreferenceUtil.get(page, "token", null)));
        assertEquals(DeclareUrl.DECLARE_GROWTH_LEVEL, shadowOf(bridgeView(page)).getLastLoadedUrl());
    }

    @Test
    public void pageRoutesFollowTheRoutingTable() throws Exception {
        PublicNative_JsActivity page = openPage(DeclareUrl.DECLARE_ABOUR_K8, "关于我们");
        // Each row holds the route JSON and the expected screen, null where none may open, plus an
        // optional extra key and its value as a string.
        String[][] table = {
                {"{\"route\":\"mobile_home_page\",\"tabIndex\":2}", SNKMainActivity.class.getName(), "fromRout", "2"},
                {"{\"route\":\"mobile_members_list\"}", CommodityCardListActivity.class.getName()},
                {"{\"route\":\"mobile_club_details\",\"clubId\":\"3\"}", ClubDetailsActivity.class.getName(), "clubId", "3"},
                {"{\"route\":\"mobile_personal_home_page\",\"userId\":\"10002\"}", HomeCharacterDataActivity.class.getName(), "userId", "10002"},
                {"{\"route\":\"mobile_my_order_list\"}", MyIndentListActivity.class.getName()},
                {"{\"route\":\"mobile_my_card_voucher\"}", MyCouponActivity.class.getName()},
                {"{\"route\":\"mobile_treasure\"}", null}};
        // The same page handles every row; routes are replayed one after the other and each
        // started intent is taken before the next.
        for (String[] row : table) {
            pageCalls(page, "goRoutingHop", row[0]);
            Intent next = nextStarted(page);
            assertEquals(row[0], row[1], component(next));
            if (row.length > 2) {
                // The extra is compared through String.valueOf, so tabIndex 2 passes whether
                // fromRout arrives as an int or a string.
                Object value = next.getExtras().get(row[2]);
                assertEquals(row[0], row[3], String.valueOf(value));
            }
        }
        // The share route fails with the same toast as the menu's share button.
        pageCalls(page, "goRoutingHop", "{\"route\":\"share_wechat\",\"shareUrl\":\"" + DeclareUrl.DECLARE_ABOUR_K8 + "\"}");
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // The server's image is sent as a base64 data URL, so the save route must decode it itself
        // rather than download it.
        String image = Base64.getEncoder().encodeToString(fetchBytes(server.url() + "img/cert/10001.png"));
        pageCalls(page, "goRoutingHop", "{\"route\":\"save_img\",\"imgUrl\":\"data:image/jpeg;base64," + image + "\"}");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // After confirming, the toast names the saved file, whose name contains K8_Certificate_.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("K8_Certificate_"));
        // An unknown route reloads the web view once instead of opening a screen.
        pageCalls(page, "goRoutingHop", "{\"route\":\"mobile_unknown\"}");
        assertEquals(1, shadowOf(bridgeView(page)).getReloadInvocations());
        // mobile_finish_current_page closes the page.
        pageCalls(page, "goRoutingHop", "{\"route\":\"mobile_finish_current_page\"}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void scoringRulesPageLoadsWithTheUsersLocation() throws Exception {
        // The stored latitude and longitude are appended to the page address in that order.
        CityUtil.setLat(application(), "31.2304");
        CityUtil.setLng(application(), "121.4737");
        ScoringRules_JsActivity page = start(ScoringRules_JsActivity.class);
        String url = shadowOf(bridgeView(page)).getLastLoadedUrl();
        // The address is the constant followed directly by lat and lng, so
        // Participate_Rating_Challenge must already end where a query parameter can follow.
        assertEquals(DeclareUrl.Participate_Rating_Challenge + "lat=31.2304&lng=121.4737", url);
        // The title comes from the activity first and is replaced by the page's own title through
        // initTitleBar.
        assertEquals("计分规则", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        List<String> script = pageScript(fetch(url));
        pageCalls(page, "initTitleBar", script.get(0));
        assertEquals("积分规则", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        pageCalls(page, "goRoutingHop", script.get(2));
        assertEquals(SportsPavilionActivity.class.getName(), component(nextStarted(page)));
    }

    @Test
    public void myVideoCardOpensItsSharePage() throws Exception {
        // This user's videos fill the gallery; the "1/2" indicator shows there are two.
        signIn("13800000001");
        MyVideoActivity videos = start(MyVideoActivity.class);
        waitForText(videos, "1/2");
        GalleryViewPager gallery = videos.findViewById(R.id.viewpager);
        // The first child of the gallery may hold either video, so the tapped card can carry v1 or
        // v2.
        gallery.getChildAt(0).findViewById(com.zalneto.android.core.R.id.parent_layout).performClick();
        Intent share = nextStarted(videos);
        assertEquals(VideoSharing_JsActivity.class.getName(), component(share));
        String vId = share.getStringExtra("vId");
        assertTrue(vId, vId.equals("v1") || vId.equals("v2"));

        VideoSharing_JsActivity page = start(VideoSharing_JsActivity.class, share);
        String url = shadowOf(bridgeView(page)).getLastLoadedUrl();
        // The page address is DECLARE_My_Video followed by vId, then vType and the stored token as
        // further parameters.
        assertEquals(DeclareUrl.DECLARE_My_Video + vId + "&vType=" + share.getStringExtra("vType")
                + "&token=" + SharedPreferenceUtil.get(page, "token", null), url);
        assertEquals("我的视频", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        // The menu object from the served page makes the more button visible.
        pageCalls(page, "initMenu", pageScript(fetch(url)).get(1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.toolbar_more).getVisibility());
    }

    @Test
    public void atMentionPicksAFollowedFriend() throws Exception {
        signIn("13800000001");
        ClubSendCommentActivity comment = start(ClubSendCommentActivity.class, new Intent().putExtra("clubId", "1"));
        EditText edit = comment.findViewById(R.id.cac_edit);
        // The text ends in a space and the cursor sits at its end, so the chosen name is inserted
        // there as "@nickname " with a trailing space.
        edit.setText("约球 ");
        edit.setSelection(edit.length());
        click(comment, R.id.img_select_at);
        // The at button starts the friend chooser for a result rather than as a plain screen.
        ShadowActivity.IntentForResult pick = shadowOf(comment).getNextStartedActivityForResult();
        assertEquals(CommentChooseFriendsActivity.class.getName(), component(pick.intent));

        CommentChooseFriendsActivity friends = start(CommentChooseFriendsActivity.class, pick.intent);
        waitForText(friends, "一杆清台");
        assertTrue(texts(friends).contains("黑八达人"));
        RecyclerView list = friends.findViewById(R.id.recyclerView);
        // The row is found by its text, since the list order of followed friends is not fixed by
        // the test.
        int row = 0;
        while (!textOf(list.getChildAt(row)).contains("一杆清台")) {
            row++;
        }
        list.getChildAt(row).performClick();
        assertTrue(friends.isFinishing());
        // The chooser finishes with result code 2, which is the code the comment screen accepts
        // when its result is delivered.
        assertEquals(2, shadowOf(friends).getResultCode());
        shadowOf(comment).receiveResult(pick.intent, 2, shadowOf(friends).getResultIntent());
        assertEquals("约球 @一杆清台 ", edit.getText().toString());
    }

    @Test
    public void friendPickerWithNoFollowsOffersToFindFriends() {
        // This user follows no one, so the chooser's list comes back empty.
        login("13900013006");
        CommentChooseFriendsActivity friends = start(CommentChooseFriendsActivity.class);
        waitFor(() -> friends.findViewById(R.id.public_empty_view).getVisibility() == View.VISIBLE);
        // With no rows the side index bar is hidden and the empty view is shown.
        assertEquals(View.GONE, friends.findViewById(R.id.quickSideBarView).getVisibility());
        // The empty view's button leads to recommended users instead.
        click(friends, R.id.btn_empty);
        assertEquals(RecommendUserActivity.class.getName(), component(nextStarted(friends)));
    }

    @Test
    public void pickerPreviewDeletesPhotosAndTheGridKeepsTheRest() {
        mediaStoreHolds("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg");
        PhotoPickerActivity picker = openPicker(null);
        GridView grid = pickerGrid(picker);
        // Grid position 1 is the first photo: the picker puts an extra cell before the photos, as
        // the count of 2 for one photo in pickImageByCameraOrAlbum shows.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
        ShadowActivity.IntentForResult open = shadowOf(picker).getNextStartedActivityForResult();
        ImagePreviewDeleteActivity preview = start(ImagePreviewDeleteActivity.class, open.intent);
        assertEquals("删除", shadowOf(preview).getOptionsMenu().getItem(0).getTitle().toString());
        // The preview opens at the first of the three photos.
        assertTrue(texts(preview).contains("[1/3]"));
        // Deleting removes the current photo and stays on index 0, so two deletes remove the first
        // and second photos and leave the third.
        shadowOf(preview).clickMenuItem(0);
        assertTrue(texts(preview), texts(preview).contains("[1/2]"));
        assertEquals(0, ((HackyViewPager) preview.findViewById(R.id.ipd_vp)).getCurrentItem());
        shadowOf(preview).clickMenuItem(0);
        assertTrue(texts(preview).contains("[1/1]"));
        preview.onBackPressed();
        // Going back returns result code 1 with the remaining paths under selectImagePath.
        assertEquals(1, shadowOf(preview).getResultCode());
        assertEquals(Arrays.asList("/sdcard/c.jpg"), shadowOf(preview).getResultIntent().getStringArrayListExtra("selectImagePath"));
        shadowOf(picker).receiveResult(open.intent, 1, shadowOf(preview).getResultIntent());
        // After the result the grid holds the one remaining photo plus the extra leading cell,
        // hence 2.
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void zoomViewerPagesThroughImagesAndLongImageLoads() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(server.url() + "img/club/1a.png", server.url() + "img/club/1b.png"));
        ImagePreviewDeleteActivity host = start(ImagePreviewDeleteActivity.class);
        // Index 1 opens the viewer on the second URL, so the indicator reads "2/2".
        ActivityUtil.startZoomPicActivity(host, urls, 1);
        ZoomImageViewActivity zoom = start(ZoomImageViewActivity.class, nextStarted(host));
        assertTrue(texts(zoom).contains("[2/2]"));
        HackyViewPager pager = zoom.findViewById(R.id.ziv_vp);
        // Paging to the first item updates the indicator to "1/2".
        pager.setCurrentItem(0);
        idle();
        assertTrue(texts(zoom).contains("[1/2]"));

        int[] progress = {-1};
        LongImageView longImage = new LongImageView(zoom, null);
        // The listener records the percentage only when loading reports done; otherwise it resets
        // to -1, so reaching 100 means the image finished loading.
        longImage.load(urls.get(0)).listener((percent, done) -> progress[0] = done ? percent : -1).loadImage();
        waitFor(() -> progress[0] == 100);
    }

    @Test
    public void pushShowsNotificationsThatOpenTheirScreens() {
        login("13900013010");
        // The unread total before the pushes, so the check below counts only what these pushes
        // added.
        int before = MessageTypeDbUtil.getInstance().getAllMsgSumCount();
        push("{\"type\":\"AddFocus\",\"title\":\"新粉丝\",\"content\":\"九球少年关注了你\"}");
        // obj carries the page address; the notification must open it with the user's id added.
        push("{\"type\":\"SystemMessageUrl\",\"title\":\"周末活动\",\"content\":\"K8周末赛开赛\",\"obj\":\"" + server.url() + "customer/h5Template.html\"}");
        // Both payloads post a notification.
        assertEquals(2, notifications().size());
        Intent fans = shadowOf(notification("九球少年关注了你").contentIntent).getSavedIntent();
        assertEquals(AttentionsOrFansActivity.class.getName(), component(fans));
        // A new follower opens the fans list, so attentionsOrFans is false; the default of true
        // makes a missing extra fail.
        assertFalse(fans.getBooleanExtra("attentionsOrFans", true));
        Intent web = shadowOf(notification("K8周末赛开赛").contentIntent).getSavedIntent();
        assertEquals(PublicWebviewActivity.class.getName(), component(web));
        // The page address gets "?userId=" and the logged-in user's id appended.
        assertEquals(server.url() + "customer/h5Template.html?userId=" + UserUtil.getUserId(), web.getStringExtra("url"));
        // Only one of the two pushes is added to the stored unread count.
        assertEquals(before + 1, MessageTypeDbUtil.getInstance().getAllMsgSumCount());
    }

    @Test
    public void eachPushTypeOpensItsScreenOrOnlyRefreshes() {
        // A screen is started first so the pushes arrive while the app has an activity.
        start(ImagePreviewDeleteActivity.class);
        String[][] table = {
                {"ClubCommentAt", "{\\\"id\\\":\\\"1\\\",\\\"name\\\":\\\"星牌\\\",\\\"isSupportReserve\\\":1}", ClubIntroduceReserveActivity.class.getName()},
                {"ClubCommentAt", "{\\\"id\\\":\\\"2\\\",\\\"name\\\":\\\"乔氏台球会所\\\",\\\"isSupportReserve\\\":0}", ClubDetailNoReserveActivity.class.getName()},
                {"SystemMessageDefault", "", MyMessageSystemActivity.class.getName()},
                {"MembershipExpire", "", MyMessageSystemDetailActivity.class.getName()},
                {"InfoComment", "", SNKMainActivity.class.getName()}};
        for (int i = 0; i < table.length; i++) {
            // Contents m0 to m4 tell the notifications apart, since they share the title.
            push("{\"type\":\"" + table[i][0] + "\",\"title\":\"t\",\"content\":\"m" + i + "\",\"obj\":\"" + table[i][1] + "\"}");
        }
        for (int i = 0; i < table.length; i++) {
            assertEquals(table[i][0], table[i][2], component(shadowOf(notification("m" + i).contentIntent).getSavedIntent()));
        }
        Intent noReserve = shadowOf(notification("m1").contentIntent).getSavedIntent();
        // The no-reserve screen receives the club's name from the push's JSON.
        assertEquals("乔氏台球会所", noReserve.getStringExtra("clubName"));
        MessageEntity detail = shadowOf(notification("m3").contentIntent).getSavedIntent()
                .getParcelableExtra(MessageEntity.class.getName());
        assertEquals("m3", detail.content);

        Refreshes refreshes = new Refreshes();
        EventBus.getDefault().register(refreshes);
        // These two types only post a K8RefreshMsgEvent; the subscriber must be registered before
        // they arrive.
        push("{\"type\":\"TableClose\",\"content\":\"球台已结束计费\"}");
        push("{\"type\":\"RatingMatchRefreshNotify\"}");
        EventBus.getDefault().unregister(refreshes);
        assertEquals(2, refreshes.count);
        // The count is unchanged from the five earlier notifications, so the refresh types show
        // none.
        assertEquals(table.length, notifications().size());
    }

    public static class Refreshes {
        int count;

        @Subscribe
        public void on(K8RefreshMsgEvent event) {
            count++;
        }
    }

    @Test
    public void logoutPushEndsTheSessionOfThatToken() {
        login("13900013011");
        String token = SharedPreferenceUtil.get(application(), "token", null);
        SNKMainActivity main = start(SNKMainActivity.class, new Intent().putExtra("isFromLoadingActivity", true));
        // A logout push naming some other token leaves the session alone.
        push("{\"type\":\"Logout\",\"content\":\"another-token\"}");
        assertTrue(UserUtil.isLogin());
        // The push naming the stored token logs out and clears the stored token.
        push("{\"type\":\"Logout\",\"content\":\"" + token + "\"}");
        assertFalse(UserUtil.isLogin());
        assertNull(SharedPreferenceUtil.get(main, "token", null));
        Intent dialog = nextScreen(main);
        // Other screens may start first, so the loop takes started intents until the login dialog
        // appears.
        while (!LoginDialogActivity.class.getName().equals(component(dialog))) {
            dialog = nextScreen(main);
        }
        // The dialog's hint says the account was logged in on another phone, and the logout posts
        // no notification.
        assertTrue(dialog.getStringExtra("hint").contains("在另外一台手机登录"));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void clientIdGoesToTheServerWhenLoggedIn() throws Exception {
        signIn("13900013012");
        start(ImagePreviewDeleteActivity.class);
        // The push client id known on the device must end up stored on this user's server record.
        String clientId = PushManager.getInstance().getClientid(application());
        // The server's record has no clientId until the app reports it, so the check treats a
        // missing field as null and keeps waiting.
        waitFor(() -> clientId.equals(user("13900013012").get("clientId") == null ? null
                : user("13900013012").get("clientId").getAsString()));
    }

    @Test
    public void bannerTapsOpenWhatTheirTypeNames() {
        SNKMainActivity main = start(SNKMainActivity.class, new Intent().putExtra("isFromLoadingActivity", true));
        // Banners come from the server, so the test waits until the pager exists and has pages.
        waitFor(() -> banner(main) != null && banner(main).getChildCount() > 0);
        ViewPager pager = banner(main);
        String[] expected = {ClubAllListActivity.class.getName(), PublicNative_JsActivity.class.getName(),
                ClubDetailNoReserveActivity.class.getName()};
        for (int i = 0; i < expected.length; i++) {
            ((View) pager.getAdapter().instantiateItem(pager, pager.getAdapter().getCount() / 2 + i)).performClick();
            Intent next = nextScreen(main);
            assertEquals(expected[i], component(next));
            if (i == 1) {
                // The second banner is a web banner and opens the JS page with its address under
                // "Url".
                assertEquals(server.url() + "customer/h5Template.html?type=DB&id=bounty_mission", next.getStringExtra("Url"));
            }
            if (i == 2) {
                assertEquals("2", next.getStringExtra("clubId"));
            }
        }
        // BannerHolderClick is driven directly with a type, an address and a title, outside any
        // banner.
        BannerHolderClick click = new BannerHolderClick(main);
        // WL needs a session, and none exists here, so login opens instead of the page.
        click.bannerClickEvent("WL", server.url() + "customer/h5Template.html", "会员日");
        assertEquals(LoginActivity.class.getName(), component(nextScreen(main)));
        click.bannerClickEvent("WBCL", server.url() + "customer/h5Template.html", "去打球");
        Intent bottom = nextScreen(main);
        // WBCL opens the web page with type 2 and the bottom button shown.
        assertEquals(2, bottom.getIntExtra("type", 0));
        assertTrue(bottom.getBooleanExtra("iShowBottomBtn", false));
        // An unknown type with empty address and title opens nothing.
        click.bannerClickEvent("A", "", "");
        assertNull(nextScreen(main));
    }

    @Test
    public void atNicknameSpanOpensThatUsersHomePage() {
        MessageEntity message = new MessageEntity();
        message.type = "SystemMessageText";
        message.title = "约战通知";
        // The content mixes an @nickname, an emoji code and a #topic#, which the detail screen
        // turns into spans.
        message.content = "@一杆清台 向你发起约战[微笑] #周末约球#";
        MyMessageSystemDetailActivity detail = start(MyMessageSystemDetailActivity.class,
                new Intent().putExtra(MessageEntity.class.getName(), message));
        TextView content = detail.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        SnkClickableSpan[] links = text.getSpans(0, text.length(), SnkClickableSpan.class);
        // Only the nickname and the topic become clickable spans; the emoji code becomes an image
        // span.
        assertEquals(2, links.length);
        // getSpans does not promise order, so the spans are sorted by their start.
        Arrays.sort(links, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        assertEquals("@一杆清台", spanned(text, links[0]));
        assertEquals("#周末约球#", spanned(text, links[1]));
        SnkImageSpan[] emoji = text.getSpans(0, text.length(), SnkImageSpan.class);
        assertEquals("[微笑]", spanned(text, emoji[0]));

        // The topic is clicked first; the first screen then started is still the user's home page,
        // so the topic span opens nothing.
        links[1].onClick(content);
        links[0].onClick(content);
        // The nickname is looked up before the home page opens, so the test waits for a started
        // screen.
        waitFor(() -> shadowOf(application()).peekNextStartedActivity() != null);
        Intent home = nextStarted(detail);
        assertEquals(HomeCharacterDataActivity.class.getName(), component(home));
        // The home page receives the id the server has for that nickname and the nickname itself.
        assertEquals("10002", home.getStringExtra("userId"));
        assertEquals("一杆清台", home.getStringExtra("userName"));
    }

    private static String spanned(Spanned text, Object span) {
        // The text each span covers, from its start to its end.
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    @Test
    public void spansSkipUnknownEmojiAndNicknames() throws Exception {
        TextView view = new TextView(application());
        // The content has one unknown emoji code, one unknown nickname and one known nickname
        // followed by a known emoji code.
        SpannableStringUtil.formatContent(application(), "[哭]@无此人 和@黑八达人[爱心]", view);
        Spanned text = (Spanned) view.getText();
        // The unknown code stays plain text; only the known one gets an image span.
        assertEquals(1, text.getSpans(0, text.length(), SnkImageSpan.class).length);
        SnkClickableSpan[] links = text.getSpans(0, text.length(), SnkClickableSpan.class);
        Arrays.sort(links, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        // A nickname gets a clickable span even when no such user exists; the lookup happens on
        // click.
        assertEquals("@无此人", spanned(text, links[0]));
        // The known nickname's span runs on through the emoji code right after it.
        assertEquals("@黑八达人[爱心]", spanned(text, links[1]));
        ImagePreviewDeleteActivity host = start(ImagePreviewDeleteActivity.class);
        // Span data is "at:" followed by the @nickname; for an unknown name the click only shows a
        // toast and starts nothing.
        new SnkClickableSpan(host, "at:@无此人").onClick(view);
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(host));
    }

    @Test
    public void uploadPutsThePictureWithTheServersToken() throws Exception {
        login("13900013013");
        ImagePreviewDeleteActivity host = start(ImagePreviewDeleteActivity.class);
        File picture = new File(application().getFilesDir(), "avatar.png");
        byte[] bytes = fetchBytes(server.url() + "img/avatar/13013.png");
        // The picture is copied from the server into app storage so the upload reads a real local
        // file.
        Files.write(picture.toPath(), bytes);
        // Slot 0 keeps the token reply for the second upload and slot 1 the uploaded key, or
        // "failed" when the callback gets null.
        String[] key = {null, null};
        SFactory.getQiniuService().getQiniuToken(new RequestCallback2(host) {
            @Override
            public void success(int code, String json) {
                key[0] = json;
                QiniuUtil.uploadImgToQiNiu(json, picture.getPath(), entity -> key[1] = entity == null ? "failed" : entity.getKey());
            }
        }, 1, 3);
        waitFor(() -> key[1] != null);
        // The key is a full address on the server, and fetching it must give back the same bytes.
        assertTrue(key[1], key[1].startsWith(server.url() + "img/up/3/"));
        assertArrayEquals(bytes, fetchBytes(key[1]));

        key[1] = null;
        // A token with its "snk:" prefix changed to "old:" is refused, so the callback gets null.
        QiniuUtil.uploadImgToQiNiu(key[0].replace("snk:", "old:"), picture.getPath(), entity -> key[1] = entity == null ? "failed" : entity.getKey());
        waitFor(() -> key[1] != null);
        assertEquals("failed", key[1]);
    }

    @Test
    public void systemMessagesPageInAndEndWithAnEmptyPage() throws Exception {
        login("13900013014");
        JsonArray messages = server.state().getAsJsonArray("messages");
        // Seventeen rows, two more than the fifteen the first page holds.
        for (int i = 1; i <= 17; i++) {
            JsonObject m = new JsonObject();
            // Ids include the user id so rows from other runs never collide.
            m.addProperty("id", "p14-" + UserUtil.getUserId() + "-" + i);
            m.addProperty("kind", "system");
            m.addProperty("userId", UserUtil.getUserId());
            m.addProperty("type", "Text");
            m.addProperty("title", "通知" + i);
            m.addProperty("content", "第" + i + "条");
            // createDate gives every message a distinct day.
            m.addProperty("createDate", String.format("2026-12-%02d 10:00:00", i));
            m.addProperty("isRead", 1);
            synchronized (server) {
                messages.add(m);
            }
        }
        MyMessageSystemActivity list = start(MyMessageSystemActivity.class);
        waitFor(() -> list.getList().size() == 15);
        // Loading more fetches the remaining two rows, making 17.
        list.onLoadMore();
        waitFor(() -> list.getList().size() == 17);
        list.onLoadMore();
        // The next load finds no more rows, so there is nothing to wait for; a fixed pause then
        // idle let any reply land before checking the count is still 17.
        Thread.sleep(500);
        idle();
        assertEquals(17, list.getList().size());
        // Refreshing starts over from the first page of fifteen.
        list.onRefresh();
        waitFor(() -> list.getList().size() == 15);
        // back to top: shown once the list is scrolled past a screen, a tap returns to the first row
        RecyclerView rows = list.findViewById(R.id.refresh_recyclerview);
        View top = list.findViewById(R.id.btn_top);
        assertEquals(View.GONE, top.getVisibility());
        // Scrolling ten screen heights is past one screen, which shows the button.
        rows.scrollBy(0, 10 * rows.getHeight());
        idle();
        assertEquals(View.VISIBLE, top.getVisibility());
        top.performClick();
        idle();
        // The tap scrolls back to offset 0 and hides the button again.
        assertEquals(0, rows.computeVerticalScrollOffset());
        assertEquals(View.GONE, top.getVisibility());
    }

    @Test
    public void emptyListShowsItsEmptyView() {
        login("13900013016");
        MyMessageSystemActivity list = start(MyMessageSystemActivity.class);
        // A user with no messages sees the empty notice text.
        waitForText(list, application().getString(R.string.empty_text_no_message));
        // a refresh that brings rows hides the notice
        JsonObject m = new JsonObject();
        // The row needs only these fields to be listed for this user.
        for (String[] kv : new String[][]{{"id", "p14-empty"}, {"kind", "system"}, {"userId", UserUtil.getUserId()}, {"type", "Text"},
                {"title", "首条通知"}, {"content", "欢迎"}, {"createDate", "2026-12-01 10:00:00"}}) {
            m.addProperty(kv[0], kv[1]);
        }
        synchronized (server) {
            server.state().getAsJsonArray("messages").add(m);
        }
        list.onRefresh();
        waitForText(list, "首条通知");
        // Once a row shows, the empty notice text is gone from the screen.
        assertFalse(texts(list), texts(list).contains(application().getString(R.string.empty_text_no_message)));
    }

    @Test
    public void logoutClearsTheSessionAndLoginGatesAskToLogIn() {
        login("13900013015");
        // A nonzero unread count before logout shows loginOut resets it.
        MessageTypeDbUtil.getInstance().updateSystemMsgCount(3);
        assertNotNull(SharedPreferenceUtil.get(application(), "token", null));
        LoginOutUtil.getInstance().loginOut(application());
        assertFalse(UserUtil.isLogin());
        assertNull(SharedPreferenceUtil.get(application(), "token", null));
        assertEquals(0, MessageTypeDbUtil.getInstance().getAllMsgSumCount());
        // Logout also posts a sticky IsLoginForAttention with Index 1.
        assertEquals(1, EventBus.getDefault().getStickyEvent(IsLoginForAttention.class).Index);

        ImagePreviewDeleteActivity host = start(ImagePreviewDeleteActivity.class);
        // isLogin with a context shows the please-log-in toast and opens LoginActivity when no one
        // is logged in.
        assertFalse(UserUtil.isLogin(host));
        assertEquals(application().getString(R.string.base_please_login), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), component(nextStarted(host)));
    }

    @Test
    public void sessionTheServerRejectsLogsOutAndOpensLogin() {
        login("13900013017");
        // A stored token the server rejects: the first request's reply ends the session.
        SharedPreferenceUtil.set(application(), "token", "expired-token");
        MyMessageSystemActivity list = start(MyMessageSystemActivity.class);
        waitFor(() -> !UserUtil.isLogin());
        // The reply's message is shown as a toast and login opens, past any permission request.
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), component(nextScreen(list)));
    }

    @Test
    public void lostNetworkShowsANotice() {
        SNKMainActivity main = start(SNKMainActivity.class, new Intent().putExtra("isFromLoadingActivity", true));
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, then the connectivity broadcast, makes the main screen show
        // network_connect_failed.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(application().getString(R.string.network_connect_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickImageByCameraOrAlbum() {
        mediaStoreHolds("/sdcard/DCIM/p17.jpg");
        SelectImageActivity select = start(SelectImageActivity.class);
        click(select, R.id.si_take_picture);
        ShadowActivity.IntentForResult camera = shadowOf(select).getNextStartedActivityForResult();
        // The camera is started for a result with the image-capture action.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera returns no data; the screen reports the file it told the camera to write,
        // under IMG_PATH_TMEP.
        shadowOf(select).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertTrue(shadowOf(select).getResultIntent().getStringExtra("imagePath").startsWith(FileUtil.IMG_PATH_TMEP));

        SelectImageActivity album = start(SelectImageActivity.class);
        click(album, R.id.si_photo_album);
        PhotoPickerActivity picker = start(PhotoPickerActivity.class, nextStarted(album));
        GridView grid = pickerGrid(picker);
        // One photo in the store gives two cells, the extra leading cell plus the photo.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        // The picker finishes and its chosen path arrives as the album screen's result.
        assertEquals("/sdcard/DCIM/p17.jpg", shadowOf(album).getResultIntent().getStringExtra("imagePath"));
    }

    @Test
    public void avatarPickCropsThePhotoAndCameraNeedsPermission() {
        // The photo lives under the same storage root that mediaStoreHolds sets.
        String photo = new File(FileUtil.SNK_PATH).getParent() + "/DCIM/avatar.jpg";
        mediaStoreHolds(photo);
        String cropped = FileUtil.IMG_PATH_TMEP + "crop.jpg";
        PhotoPickerActivity picker = openPicker(cropped);
        // Position 1 is the photo; in crop mode picking starts the system crop action instead of
        // finishing.
        pickerGrid(picker).performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // A successful crop hands the target path to PhotoAlbumUtil's callback, which stores it in
        // picked.
        assertEquals(cropped, picked);

        shadowOf(application()).denyPermissions(Manifest.permission.CAMERA);
        SelectImageActivity select = start(SelectImageActivity.class);
        click(select, R.id.si_take_picture);
        // Request code 11 with camera denied makes the screen show a toast instead of opening the
        // camera.
        select.onRequestPermissionsResult(11, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有相机或存储权限，无法拍照", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialogsReportTheChosenOption() {
        ImagePreviewDeleteActivity host = start(ImagePreviewDeleteActivity.class);
        DialogUtil.showLoadingDialog(host, true);
        idle();
        // The loading dialog is a fragment under the "PublicLoadingDialog" tag, and dismissing
        // removes it.
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("PublicLoadingDialog"));
        DialogUtil.dismissLoadingDialog();
        idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("PublicLoadingDialog"));

        int[] chosen = {-1};
        // The dialog shows on construction, so the latest shown dialog is this one; the listener
        // gets the tapped row's index.
        new MyOperationDialog(host, new String[]{"男", "女"}).setDialogOnClickListener(i -> chosen[0] = i);
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        assertEquals("女", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.textview)).getText().toString());
        rows.performItemClick(null, 1, 1);
        assertEquals(1, chosen[0]);

        MyTipsDialog tips = new MyTipsDialog(host);
        // The tips text takes a Spanned, so plain text is passed through Html.fromHtml.
        tips.setTipsText(Html.fromHtml("确认结束计费？"));
        tips.setRightBtnText(R.string.make_sure);
        tips.setOnRightBtnClick(v -> chosen[0] = 9);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("确认结束计费？", ((TextView) shown.findViewById(R.id.tv_dialog_tips_text)).getText().toString());
        // The right button runs the given listener, setting the marker to 9.
        shown.findViewById(R.id.btn_dialog_tips_right).performClick();
        assertEquals(9, chosen[0]);
        // The left button only closes the dialog.
        shown.findViewById(R.id.btn_dialog_tips_left).performClick();
        assertFalse(shown.isShowing());

        boolean[] closed = {false};
        // The callback runs when the popup is dismissed.
        SelectPicPopupWindow menu = new SelectPicPopupWindow(host, () -> closed[0] = true);
        menu.initMenuListViewStr(new String[]{"全部", "同城"});
        menu.setMenuOnItemOnclik((parent, view, position, id) -> chosen[0] = position);
        menu.showAsDropDown(host.findViewById(R.id.ipd_vp));
        ListView items = menu.getContentView().findViewById(R.id.list_menu);
        // Tapping an item reports its position, then the popup closes and the dismiss callback
        // runs.
        items.performItemClick(null, 0, 0);
        assertEquals(0, chosen[0]);
        assertTrue(closed[0]);
        assertFalse(menu.isShowing());
    }

    @Test
    public void emojiKeyboardInsertsAndDeletesCodes() {
        ClubSendCommentActivity comment = start(ClubSendCommentActivity.class, new Intent().putExtra("clubId", "1"));
        EditText edit = comment.findViewById(R.id.cac_edit);
        ExpressionView keyboard = comment.findViewById(R.id.expressin_view);
        assertEquals(View.GONE, keyboard.getVisibility());
        // The keyboard is hidden until the expression button is tapped.
        click(comment, R.id.img_select_expression);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        edit.setText("好球");
        // The cursor sits after the two characters, so codes are inserted at the end.
        edit.setSelection(2);
        GridView page = keyboard.grids.get(0);
        // Item 0 inserts one code and item 7 another, each becoming an image span.
        page.performItemClick(null, 0, 0);
        page.performItemClick(null, 7, 7);
        assertEquals("好球[微笑][爱心]", edit.getText().toString());
        assertEquals(2, edit.getText().getSpans(0, edit.length(), SnkImageSpan.class).length);
        // Item 20 deletes: it removes the whole code before the cursor as one unit.
        page.performItemClick(null, 20, 20);
        assertEquals("好球[微笑]", edit.getText().toString());
        // Item 10 leaves the text unchanged.
        page.performItemClick(null, 10, 10);
        assertEquals("好球[微笑]", edit.getText().toString());
        // The first delete removes the remaining code whole and the second removes one plain
        // character.
        page.performItemClick(null, 20, 20);
        page.performItemClick(null, 20, 20);
        assertEquals("好", edit.getText().toString());
    }

    @Test
    public void wheelAndTimePickersReturnTheSelection() {
        ImagePreviewDeleteActivity host = start(ImagePreviewDeleteActivity.class);
        OptionsPickerView<String> picker = new OptionsPickerView<>(host);
        ArrayList<String> provinces = new ArrayList<>(Arrays.asList("上海市", "北京市"));
        ArrayList<ArrayList<String>> cities = new ArrayList<>(Arrays.asList(
                new ArrayList<>(Arrays.asList("上海市")), new ArrayList<>(Arrays.asList("北京市"))));
        ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>(Arrays.asList(
                new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList("黄浦区", "徐汇区")))),
                new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList("东城区", "西城区", "朝阳区"))))));
        // Three linked levels: each province's list of cities, and each city's list of areas.
        picker.setPicker(provinces, cities, areas, true);
        picker.setTitle(null, null, "选择地区");
        int[] chosen = new int[3];
        picker.setOnoptionsSelectListener((o1, o2, o3) -> {
            chosen[0] = o1;
            chosen[1] = o2;
            chosen[2] = o3;
        });
        // Selection (1, 0, 2) is the second province, its only city and its third area.
        picker.setSelectOptions(1, 0, 2);
        picker.show();
        assertTrue(picker.isShowing());
        // Confirming reports the three indices to the listener and closes the picker.
        picker.findViewById(R.id.ptb_submit).performClick();
        assertArrayEquals(new int[]{1, 0, 2}, chosen);
        assertFalse(picker.isShowing());

        Calendar start = Calendar.getInstance();
        start.set(2026, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar end = Calendar.getInstance();
        end.set(2026, Calendar.DECEMBER, 31, 23, 59, 0);
        Calendar wanted = Calendar.getInstance();
        // The wanted date lies after the range's end.
        wanted.set(2027, Calendar.MARCH, 5, 20, 30, 0);
        Date[] picked = {null};
        // The flags show year through minute and hide seconds.
        TimePickerView time = new TimePickerView.Builder(host, (date, v) -> picked[0] = date)
                .setType(new boolean[]{true, true, true, true, true, false}).setRangDate(start, end).setDate(wanted)
                .setTitleText("约战时间").build();
        time.show();
        // The confirm button is found by its text anywhere in the window and clicked.
        clickText(host.getWindow().getDecorView(), "确定");
        // The picked date keeps the wanted month, day, hour and minute but carries the range's
        // year.
        assertEquals("2026-03-05 20:30", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(picked[0]));
    }

    @Test
    public void recyclerScreensRelaunchMainAndPromptReloginOnce() throws Exception {
        signIn("13900013018");
        // The explicit component name makes the screen resolve within the app's own package.
        ActivityController<MyMedalActivity> medals = Robolectric.buildActivity(MyMedalActivity.class,
                new Intent().setClassName("com.ny.android.customer", MyMedalActivity.class.getName())).setup();
        // A chat disconnect for a login on another device is reported while the medal screen is
        // open.
        EMClient.getInstance().disconnect(EMError.USER_LOGIN_ANOTHER_DEVICE);
        idle();
        // The screen is destroyed afterwards, which must not trigger a second prompt.
        medals.pause().stop().destroy();
        int dialogs = 0, mains = 0;
        // Every started intent is counted until none remain.
        for (Intent next = nextStarted(medals.get()); next != null; next = nextStarted(medals.get())) {
            dialogs += LoginDialogActivity.class.getName().equals(component(next)) ? 1 : 0;
            mains += SNKMainActivity.class.getName().equals(component(next)) ? 1 : 0;
        }
        // Exactly one login dialog and one relaunch of the main screen result.
        assertEquals(1, dialogs);
        assertEquals(1, mains);
    }
}

/*
 * Robolectric tests that drive the account screens (wallet, balances, coupons, exclusive cards,
 * orders, payment, addresses, settings, updates, customer service and feedback) against the shared
 * test server whose JSON state the helpers read and change directly. Each test logs in as the seed
 * user or as a freshly added user, starts a screen, waits for its text, taps views and then checks
 * started intents, toasts or the server's stored rows. Rows are added through add, found through
 * find, and dropped through remove. All three lock on server while they touch the state. Tests
 * that add rows every other test would also see, such as releases and patches, remove them in a
 * finally block.
 */
package com.ny.android.customer.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ny.android.customer.JobTest;
import com.ny.android.customer.R;
import com.ny.android.customer.find.club.activity.OrderConfirmationActivity;
import com.ny.android.customer.info.event.IsLoginForAttention;
import com.ny.android.customer.info.activity.PublicNative_JsActivity;
import com.ny.android.customer.my.account.activity.MyBalanceDetailsActivity;
import com.ny.android.customer.my.account.activity.MyBalanceeExpensesDetailActivity;
import com.ny.android.customer.my.account.activity.MyCouponActivity;
import com.ny.android.customer.my.account.activity.MyExclusiveCardConsumeRecordsActivity;
import com.ny.android.customer.my.account.activity.MyExclusiveCardsActivity;
import com.ny.android.customer.my.account.activity.MyKGoldDetailsActivity;
import com.ny.android.customer.my.account.activity.MyWalletActivity;
import com.ny.android.customer.my.account.activity.PurchaseCardDetailsActivity;
import com.ny.android.customer.my.account.entity.UserAccountDetailEntity;
import com.ny.android.customer.my.integral.activity.ExclusiveCardListActivity;
import com.ny.android.customer.my.order.activity.IndentDetailActivity;
import com.ny.android.customer.my.order.activity.MyIndentListActivity;
import com.ny.android.customer.my.order.activity.OrderPaymentActivity;
import com.ny.android.customer.my.receivingaddress.activity.MyAddressActivity;
import com.ny.android.customer.my.receivingaddress.activity.MyAddressEditActivity;
import com.ny.android.customer.my.receivingaddress.activity.SelectAddressActivity;
import com.ny.android.customer.my.receivingaddress.entity.ShippingAddressEntity;
import com.ny.android.customer.my.setting.activity.FeedBack17SNKActivity;
import com.ny.android.customer.my.setting.activity.MyOfficeServeActivity;
import com.ny.android.customer.my.setting.activity.MySetingActivity;
import com.ny.android.customer.my.setting.update.SoftUpdate;
import com.ny.android.customer.my.social.activity.CouponsListActivity;
import com.ny.android.customer.my.userinfo.activity.LoginActivity;
import com.ny.android.customer.publics.city.db.util.CityProvinceDbUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.ny.android.customer.util.UserUtil;
import com.suke.widget.SwitchButton;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.FileUtil;
import com.zalneto.android.core.view.dialogfragment.PublicLoadingDialog;

import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** M1-M19: wallet, balances, coupons, cards, orders, payment, addresses, settings, updates, service, feedback. */
@Config(qualifiers = "w400dp-h2000dp")
public class MyAccountJobsTest extends JobTest {

    /**
     * Source of unique suffixes for user ids, order names, coupon codes and address ids. It starts
     * at a clock-derived multiple of 100: a nanoTime ending in 437 gives 43700, so the first
     * incrementAndGet returns 43701. Within one run every call yields a new value, so rows added
     * by different tests never collide.
     */
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 1000) * 100);

    /** Lets replies still on their way land while this test's screens are alive. */
    // ---- jobs ----

    @Test
    public void walletShowsVipExpiryAndCardBalance() {
        // The seed user already holds the VIP, card and balance data that the assertions below
        // expect.
        seedUser();
        MyWalletActivity wallet = start(MyWalletActivity.class);
        waitForText(wallet, "2027-06-30到期");
        assertTrue(texts(wallet).contains("[￥200]"));
        // Tapping the VIP row must start the card purchase screen for the "Vip" type, which
        // vipCardDetailShowsProductNearestClubAndBuys opens directly.
        click(wallet, R.id.mw_vip_layout);
        Intent vip = nextStarted(wallet);
        assertEquals(PurchaseCardDetailsActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("Vip", vip.getStringExtra("favourableType"));
        click(wallet, R.id.mw_exclusivecard_layout);
        assertEquals(MyExclusiveCardsActivity.class.getName(), nextStarted(wallet).getComponent().getClassName());
    }

    @Test
    public void cashBalanceListsRecords() {
        seedUser();
        MyBalanceDetailsActivity cash = start(MyBalanceDetailsActivity.class);
        waitForText(cash, "126.80");
        waitForText(cash, "订单退款");
        // The expected strings show that texts puts each shown text in brackets in layout order,
        // so adjacent brackets tie type, date and amount to the same row. texts is also passed as
        // the failure message.
        assertTrue(texts(cash), texts(cash).contains("[订单退款][2026-11-02][+126.80]"));
        tap(cash, "订单退款");
        Intent next = nextStarted(cash);
        assertEquals(MyBalanceeExpensesDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row's entity travels as the Serializable extra "data", and its id identifies which
        // record was opened.
        assertEquals("ar1", ((UserAccountDetailEntity) next.getExtras().getSerializable("data")).id);
    }

    @Test
    public void kGoldBalanceListsRecordsAndOpensTheRules() {
        seedUser();
        MyKGoldDetailsActivity kgold = start(MyKGoldDetailsActivity.class);
        waitForText(kgold, "320");
        waitForText(kgold, "每日签到");
        assertTrue(texts(kgold), texts(kgold).contains("[K8评级赛获胜][2026-12-01][+300]"));
        TextView rules = kgold.findViewById(R.id.toolbar_right_menu_1);
        // The rules menu text colour is compared as an opaque ARGB int.
        assertEquals(0xff009bfc, rules.getCurrentTextColor());
        rules.performClick();
        Intent next = nextStarted(kgold);
        assertEquals(PublicNative_JsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("K金说明", next.getStringExtra("title"));
    }

    @Test
    public void balanceEntryShowsTypeAmountAndValidity() {
        seedUser();
        MyKGoldDetailsActivity kgold = start(MyKGoldDetailsActivity.class);
        waitForText(kgold, "320");
        waitForText(kgold, "K8评级赛获胜");
        tap(kgold, "K8评级赛获胜");
        Intent next = nextStarted(kgold);
        // The intent captured from the list is replayed to start the detail screen, so the detail
        // is built from exactly the extras the list sent.
        MyBalanceeExpensesDetailActivity detail = start(MyBalanceeExpensesDetailActivity.class, next);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("[比赛奖励]") && shown.contains("[收入]") && shown.contains("[￥300]")
                && shown.contains("[20天]") && shown.contains("[2026-12-01 20:30:00]"));
        // This record has no order number, so the order-number row is expected to be hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.mpd_order_no_layout).getVisibility());
    }

    @Test
    public void couponsShowDiscountsAndOverdueOnes() {
        seedUser();
        MyCouponActivity coupons = start(MyCouponActivity.class);
        // Waiting for one discount label means the list has loaded before all its texts are read
        // at once.
        waitForText(coupons, "8折");
        String shown = texts(coupons);
        assertTrue(shown, shown.contains("[免单]") && shown.contains("[9折]") && shown.contains("[过期时间：2027-01-31]")
                && shown.contains("[乔氏台球会所]") && shown.contains("[全部球馆]"));
        // With coupons present, the empty placeholder must stay hidden.
        assertEquals(View.GONE, coupons.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void exclusiveCardsListOpensTheCardsRecords() {
        seedUser();
        MyExclusiveCardsActivity cards = start(MyExclusiveCardsActivity.class);
        waitForText(cards, "星牌K8台球俱乐部");
        assertTrue(texts(cards).contains("[200.0]"));
        tap(cards, "星牌K8台球俱乐部");
        Intent next = nextStarted(cards);
        assertEquals(MyExclusiveCardConsumeRecordsActivity.class.getName(), next.getComponent().getClassName());
        // The card is identified to the records screen by its number only.
        assertEquals("EC1001", next.getStringExtra("cardNo"));
    }

    @Test
    public void cardConsumeRecordsListTopUpsAndCharges() {
        seedUser();
        MyExclusiveCardConsumeRecordsActivity records = start(MyExclusiveCardConsumeRecordsActivity.class,
                new Intent().putExtra("cardNo", "EC1001"));
        waitForText(records, "台费消费");
        assertTrue(texts(records).contains("[充值]"));
    }

    @Test
    public void vipCardDetailShowsProductNearestClubAndBuys() {
        seedUser();
        PurchaseCardDetailsActivity buy = start(PurchaseCardDetailsActivity.class, new Intent().putExtra("favourableType", "Vip"));
        waitForText(buy, "K8会员（月卡）");
        waitForText(buy, "离我最近");
        assertTrue(texts(buy).contains("[￥98.00]"));
        click(buy, R.id.tv_buy);
        Intent next = nextStarted(buy);
        assertEquals(OrderConfirmationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pv1", next.getStringExtra("pid"));
        // A delta of 0 makes the price comparison exact.
        assertEquals(98.0, next.getDoubleExtra("price", 0), 0);
    }

    @Test
    public void ordersTabsFilterByStatusAndCancelAnUnpaidCard() {
        // A fresh user owns only the three orders made below, so each tab shows exactly these.
        String uid = newUser();
        // One order per status: WaitPay and Init both count as unpaid, and Payed counts as paid.
        String vip = order(uid, "Vip", "WaitPay", 98), normal = order(uid, "NormalBuy", "Init", 60), paid = order(uid, "Card", "Payed", 500);
        MyIndentListActivity orders = start(MyIndentListActivity.class);
        waitForText(orders, normal);
        assertTrue(texts(orders).contains(vip) && texts(orders).contains(paid));
        tap(orders, "已支付");
        // Tab switches reload the list, so the test waits for the old row to vanish before
        // checking what remains.
        waitFor(() -> !texts(orders).contains(vip));
        assertTrue(texts(orders).contains(paid));
        tap(orders, "未支付");
        waitFor(() -> !texts(orders).contains(paid));
        assertTrue(texts(orders).contains(vip) && texts(orders).contains(normal));
        // The cancel button is looked up inside the vip order's own row and then confirmed in the
        // dialog.
        rowView(orders, vip, R.id.mili_cancel_order).performClick();
        positive();
        waitFor(() -> !texts(orders).contains(vip));
        // Cancelling must reach the server: the stored status becomes "Cancel", not just the list
        // row.
        assertEquals("Cancel", find("orders", "orderNo", vip + "-no").get("orderStatus").getAsString());
    }

    @Test
    public void orderDetailTakesACouponAndConfirmsToPay() {
        String uid = newUser();
        String normal = order(uid, "NormalBuy", "Init", 60);
        // A coupon code unique to this run, so find returns only this test's coupon.
        String coupon = "MYA-C" + SEQ.incrementAndGet();
        // Discount 8 on the 60 order is what the ￥48 check below expects: 60 × 0.8 = 48.
        add("coupons", "{couponCode:'" + coupon + "',userId:'" + uid + "',type:'台费8折券',discount:8,validDate:'2027-12-31',status:'WaitUsed'}");
        IndentDetailActivity detail = start(IndentDetailActivity.class,
                new Intent().putExtra("orderNo", normal + "-no").putExtra("fromOrderList", true));
        waitForText(detail, "选择优惠券");
        tap(detail, "选择优惠券");
        // Choosing a coupon starts the picker for a result, carrying the order number and the
        // order's club "2".
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(CouponsListActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(normal + "-no", pick.getStringExtra("orderNo"));
        assertEquals("2", pick.getStringExtra("clubId"));
        // The picker's reply is simulated with result code 1 and a JSON array naming the coupon,
        // in the same shape as the order's favourable entries.
        shadowOf(detail).receiveResult(pick, 1, new Intent().putExtra("data", "[{\"type\":\"Coupon\",\"refId\":\"" + coupon + "\"}]"));
        waitForText(detail, "台费8折券");
        assertTrue(texts(detail).contains("[￥48]"));
        click(detail, R.id.ida_comfrim_pay);
        // The pay request runs off the main thread, so the test waits until the payment screen has
        // been started for a result.
        waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        IntentForResult pay = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(OrderPaymentActivity.class.getName(), pay.intent.getComponent().getClassName());
        // Request code 2 is the one paymentScreenClosingReloadsTheOrderDetail replies with.
        assertEquals(2, pay.requestCode);
        assertEquals("48.0", pay.intent.getStringExtra("paidAmount"));
        // Confirming moves the Init order to WaitPay and marks the coupon Used on the server
        // before any payment.
        assertEquals("WaitPay", find("orders", "orderNo", normal + "-no").get("orderStatus").getAsString());
        assertEquals("Used", find("coupons", "couponCode", coupon).get("status").getAsString());
    }

    @Test
    public void payingAnOrderByWechatLeavesItUnpaid() {
        String uid = newUser();
        String vip = order(uid, "Vip", "WaitPay", 98);
        OrderPaymentActivity pay = start(OrderPaymentActivity.class,
                new Intent().putExtra("paidAmount", "98.0").putExtra("orderNo", vip + "-no"));
        assertTrue(texts(pay).contains("[确认支付￥98]"));
        click(pay, R.id.op_wechat);
        click(pay, R.id.op_pay);
        // A payment row keyed by the order number shows the pay request reached the server.
        waitFor(() -> find("payments", "orderNo", vip + "-no") != null);
        // The pay app never returns in a test, so the screen reports that the payment is
        // unfinished and stays open.
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("WeChatApp", find("payments", "orderNo", vip + "-no").get("payChannel").getAsString());
        assertEquals("WaitPay", find("orders", "orderNo", vip + "-no").get("orderStatus").getAsString());
        assertFalse(pay.isFinishing());
        // an order the server no longer lets pay starts no pay app: only its refusal shows
        find("orders", "orderNo", vip + "-no").addProperty("orderStatus", "Payed");
        // Resetting the toasts makes the count below cover only the second tap.
        ShadowToast.reset();
        click(pay, R.id.op_pay);
        waitFor(() -> "订单无需支付".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one toast means the refusal was the only notice shown.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void addressesToggleDefaultEditAndDelete() {
        String uid = newUser();
        // Two addresses for one user, with only home as the default to start.
        JsonObject home = address(uid, "王家", true), office = address(uid, "李司", false);
        MyAddressActivity list = start(MyAddressActivity.class);
        waitForText(list, "收货人：李司");
        assertTrue(texts(list), texts(list).contains("[收货人：王家][13900000000][上海市上海市徐汇区漕溪路王家][默认地址]"));
        rowView(list, "收货人：李司", R.id.msai_is_default).performClick();
        // home and office are the very objects add put into the server state, so the test reads
        // their isDefalse flags directly.
        waitFor(() -> office.get("isDefalse").getAsBoolean());
        waitForText(list, "[收货人：李司][13900000000][上海市上海市徐汇区漕溪路李司][默认地址]");
        assertFalse(home.get("isDefalse").getAsBoolean());
        rowView(list, "收货人：李司", R.id.msai_edit).performClick();
        IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(MyAddressEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The edit screen is started for a result with request code 2.
        assertEquals(2, edit.requestCode);
        rowView(list, "收货人：王家", R.id.msai_delete).performClick();
        // Deleting asks for confirmation first, and the row must then be gone from both the list
        // and the server.
        positive();
        waitFor(() -> !texts(list).contains("王家"));
        assertNull(find("addresses", "id", home.get("id").getAsString()));
    }

    @Test
    public void addingThenEditingAnAddressSavesIt() {
        String uid = newUser();
        // The area picker draws on the city table, so the test waits for the table to fill before
        // opening it.
        waitFor(() -> !CityProvinceDbUtil.getInstance().getCityProvinces().isEmpty());
        MyAddressEditActivity add = start(MyAddressEditActivity.class);
        type(add, R.id.tbcwa_name, "赵收货");
        type(add, R.id.tbcwa_phone, "13911112222");
        type(add, R.id.tbcwa_address, "长安街1号");
        // Clicks the area field until the picker's submit view exists, since the picker may not
        // open on the first click.
        waitFor(() -> { click(add, R.id.tbcwa_area); return add.findViewById(R.id.ptb_submit) != null; });
        click(add, R.id.ptb_submit);
        // Submitting the picker untouched takes its first entries, which fill the area field.
        assertEquals("北京市北京市东城区", ((TextView) add.findViewById(R.id.tbcwa_area)).getText().toString());
        click(add, R.id.tbcwa_submit);
        waitFor(add::isFinishing);
        assertEquals("收货地址添加成功", ShadowToast.getTextOfLatestToast());
        // The saved address comes back to the caller as a Parcelable "address" extra, and its id
        // locates the stored row.
        ShippingAddressEntity saved = shadowOf(add).getResultIntent().getParcelableExtra("address");
        JsonObject stored = find("addresses", "id", String.valueOf(saved.id));
        assertEquals(uid, stored.get("userId").getAsString());
        assertEquals("110101", stored.get("area").getAsString());

        // a province name the city table lacks opens the picker on its first province
        saved.province_name = "北京";
        // The edit screen takes the entity under its class name as the extra key.
        MyAddressEditActivity edit = start(MyAddressEditActivity.class,
                new Intent().putExtra(ShippingAddressEntity.class.getName(), saved));
        assertEquals("13911112222", ((TextView) edit.findViewById(R.id.tbcwa_phone)).getText().toString());
        click(edit, R.id.tbcwa_area);
        click(edit, R.id.ptb_submit);
        assertEquals("北京市北京市东城区", ((TextView) edit.findViewById(R.id.tbcwa_area)).getText().toString());
        type(edit, R.id.tbcwa_name, "赵改名");
        click(edit, R.id.tbcwa_submit);
        waitFor(edit::isFinishing);
        // Editing rewrites the same stored row, found by the same id.
        assertEquals("赵改名", find("addresses", "id", String.valueOf(saved.id)).get("name").getAsString());
    }

    @Test
    public void selectAddressReturnsThePickedOneOrNone() {
        String uid = newUser();
        SelectAddressActivity none = start(SelectAddressActivity.class);
        // With no addresses, the screen sets a result at once with addressIsNone true, without the
        // user tapping anything.
        waitFor(() -> shadowOf(none).getResultIntent() != null);
        assertTrue(shadowOf(none).getResultIntent().getBooleanExtra("addressIsNone", false));
        address(uid, "钱选中", true);
        SelectAddressActivity select = start(SelectAddressActivity.class);
        waitForText(select, "钱选中");
        tap(select, "钱选中");
        assertTrue(select.isFinishing());
        // Picking a row finishes with result code 1 and the chosen address.
        assertEquals(1, shadowOf(select).getResultCode());
        assertEquals("钱选中", ((ShippingAddressEntity) shadowOf(select).getResultIntent().getParcelableExtra("address")).name);
    }

    @Test
    public void settingsKeepSwitchesAndLogOut() {
        newUser();
        MySetingActivity settings = start(MySetingActivity.class);
        assertTrue(texts(settings).contains("[V1.0.0"));
        ((SwitchButton) settings.findViewById(R.id.setting_switch_sound)).toggle();
        // The sound setting defaults to true, so reading false shows that the toggle was stored.
        waitFor(() -> !SharedPreferenceUtil.get(settings, "shared_key_setting_sound", true));
        // Clearing any earlier sticky login event means the event checked below must come from
        // this logout.
        EventBus.getDefault().removeStickyEvent(IsLoginForAttention.class);
        click(settings, R.id.ms_exit_linea);
        positive();
        assertTrue(settings.isFinishing());
        assertFalse(UserUtil.isLogin());
        assertNull(SharedPreferenceUtil.get(settings, "token", null));
        // Logging out posts a sticky event with Index 1.
        assertEquals(1, EventBus.getDefault().getStickyEvent(IsLoginForAttention.class).Index);
    }

    @Test
    public void versionCheckSaysLatestThenOffersANewRelease() {
        // Both storage permissions are granted so the update check skips its permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // FileUtil keeps the external storage path of the first test that loaded it; the FileProvider reads this test's
        ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Paths.get(FileUtil.SNK_PATH).getParent());
        MySetingActivity settings = start(MySetingActivity.class);
        click(settings, R.id.relative_update);
        // With no release in the state, the check reports that the app is current.
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // The release's url is served by the test server, so the download can complete.
        JsonObject release = add("releases", "{versionCode:99,url:'" + server.url() + "img/snooker.apk',compel:false,description:'<p>修复若干问题</p>'}");
        try {
            click(settings, R.id.relative_update);
            // The update dialog appears only after the check's reply, so the test waits for it to
            // show.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertNotNull(textView(dialog, "修复若干问题"));
            dialog.findViewById(R.id.version_update).performClick();
            waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
            // After the download, the app starts a view intent for an APK type, which is the
            // install step.
            Intent install = nextStarted(settings);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            // Removed in finally so later update checks see no release.
            remove("releases", release);
        }
    }

    @Test
    public void hotPatchCheckAsksTheServerOnAFreshInstall() {
        // A patch row whose file the test server serves, removed in finally like the release.
        JsonObject patch = add("patches", "{versionCode:1,patchCode:1,fileName:'patch1.apk',url:'" + server.url() + "img/patch1.apk'}");
        try {
            // Runs the background patch check directly rather than through any screen.
            SoftUpdate.checkApatchUpdateForBackground(RuntimeEnvironment.getApplication());
            // The stored patch marker must name the server's patch file.
            waitFor(() -> SharedPreferenceUtil.get(RuntimeEnvironment.getApplication(), "last_patch_vision", "").contains("patch1.apk"));
            // A non-empty file in the download folder shows the patch was fetched.
            waitFor(() -> new java.io.File(FileUtil.DOWNLOAD_PATH_SNK + "apk/patch1.apk").length() > 0);
        } finally {
            remove("patches", patch);
        }
    }

    @Test
    public void customerServiceMenuCallsAboutAndFeedback() {
        MyOfficeServeActivity serve = start(MyOfficeServeActivity.class);
        click(serve, R.id.relative_about);
        Intent about = nextStarted(serve);
        assertEquals(PublicNative_JsActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("title"));
        click(serve, R.id.relative_feedback);
        assertEquals(FeedBack17SNKActivity.class.getName(), nextStarted(serve).getComponent().getClassName());
        click(serve, R.id.relative_customer);
        // Calling customer service asks for confirmation, and only then starts the dial intent.
        positive();
        Intent dial = nextStarted(serve);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void feedbackIsSentAndThanked() {
        String uid = newUser();
        FeedBack17SNKActivity feedback = start(FeedBack17SNKActivity.class);
        View send = feedback.findViewById(R.id.toolbar_right_menu_1);
        // Send starts disabled while the feedback box is empty.
        assertFalse(send.isEnabled());
        type(feedback, R.id.edit_feedback_id, "   ");
        send.performClick();
        // Text of spaces only is rejected with a toast, so it is trimmed before the empty check.
        assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.edit_feedback_id, "希望增加夜场优惠");
        assertTrue(send.isEnabled());
        send.performClick();
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The stored feedback is tied to the logged-in user.
        assertEquals(uid, find("feedback", "content", "希望增加夜场优惠").get("userId").getAsString());
    }

    // ---- rules and error paths ----

    @Test
    public void walletWithoutVipOrCardOffersToBuyACard() {
        newUser();
        MyWalletActivity wallet = start(MyWalletActivity.class);
        // Both labels in one bracket pair sequence means they sit side by side in the VIP row.
        waitForText(wallet, "[会员服务][尚未开通]");
        assertTrue(texts(wallet).contains("[专属卡][尚未开通]"));
        click(wallet, R.id.mw_exclusivecard_layout);
        // Without a card, tapping the card row asks first and then opens the card list for the
        // "Card" type.
        positive();
        Intent next = nextStarted(wallet);
        assertEquals(ExclusiveCardListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Card", next.getStringExtra("favourableType"));
    }

    @Test
    public void anExpiredSessionLogsOutAndAsksToLogIn() {
        newUser();
        // Overwriting the stored token makes the wallet's first request run with a token that does
        // not match the user.
        SharedPreferenceUtil.set(RuntimeEnvironment.getApplication(), "token", "expired");
        MyWalletActivity wallet = start(MyWalletActivity.class);
        waitFor(() -> !UserUtil.isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted(wallet).getComponent().getClassName());
        // The rejected session clears the token as well as the login flag, then opens the login
        // screen.
        assertNull(SharedPreferenceUtil.get(wallet, "token", null));
    }

    @Test
    public void addressChecksNamePhoneDetailAndAreaBeforeSending() {
        String uid = newUser();
        MyAddressEditActivity add = start(MyAddressEditActivity.class);
        // Each step fixes the previous field so that the next check fails: name, then phone, then
        // detail, then area. The expected toast is in s[3].
        String[][] steps = {{"", "", "", "请输入收货人姓名"}, {"孙某", "2391111222", "", "请输入正确的手机号"},
                {"孙某", "13911112222", "", "请填写正确的详细地址"}, {"孙某", "13911112222", "人民路2号", "请选择收货地区"}};
        for (String[] s : steps) {
            type(add, R.id.tbcwa_name, s[0]);
            type(add, R.id.tbcwa_phone, s[1]);
            type(add, R.id.tbcwa_address, s[2]);
            click(add, R.id.tbcwa_submit);
            assertEquals(s[3], ShadowToast.getTextOfLatestToast());
        }
        // No step passes every check, so the screen stays open and nothing is stored for the user.
        assertFalse(add.isFinishing());
        assertNull(find("addresses", "userId", uid));
    }

    @Test
    public void paymentScreenClosingReloadsTheOrderDetail() {
        String uid = newUser();
        String vip = order(uid, "Vip", "WaitPay", 98);
        IndentDetailActivity detail = start(IndentDetailActivity.class, new Intent().putExtra("orderNo", vip + "-no"));
        // Opening a WaitPay order's detail starts the payment screen for a result without any tap.
        waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The server status changes before the reply, so the reload must show the closed state.
        find("orders", "orderNo", vip + "-no").addProperty("orderStatus", "Cancel");
        // Result code 2 with the order number in "data" is what the payment screen returns, as
        // unpaidStatusAfterThePayAppReturnsIsAskedAgainThenCloses checks.
        shadowOf(detail).receiveResult(pay, 2, new Intent().putExtra("data", vip + "-no"));
        waitForText(detail, "支付已关闭");
    }

    @Test
    public void unpaidStatusAfterThePayAppReturnsIsAskedAgainThenCloses() {
        String uid = newUser();
        String vip = order(uid, "Vip", "WaitPay", 98);
        OrderPaymentActivity pay = start(OrderPaymentActivity.class,
                new Intent().putExtra("paidAmount", "98.0").putExtra("orderNo", vip + "-no"));
        // Calls the pay-app return hook directly; the order is still WaitPay on the server.
        pay.onPaySuccess();
        waitFor(pay::isFinishing);
        // The screen closes with result code 2 and hands the order number back for the detail
        // screen to reload.
        assertEquals(2, shadowOf(pay).getResultCode());
        assertEquals(vip + "-no", shadowOf(pay).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void feedbackFailingOnTheNetworkClosesTheSpinnerForARetry() {
        newUser();
        FeedBack17SNKActivity feedback = start(FeedBack17SNKActivity.class);
        type(feedback, R.id.edit_feedback_id, "网络不好时的反馈");
        String ip = AppConfig.IP;
        // Port 1 on the loopback address is a target the request cannot reach, so sending fails on
        // the network.
        AppConfig.IP = "http://127.0.0.1:1/";
        ShadowToast.reset();
        try {
            feedback.findViewById(R.id.toolbar_right_menu_1).performClick();
            // The failure toast carries the address, which marks it as the network error rather
            // than some other toast.
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("127.0.0.1:1"));
        } finally {
            // Restored in finally so later tests reach the test server again.
            AppConfig.IP = ip;
        }
        // After the failure, the loading dialog must be gone and the screen must stay open so the
        // user can send again.
        assertFalse(spinner(feedback));
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void updateCheckAsksForReadAndWriteStorage() {
        MySetingActivity settings = start(MySetingActivity.class);
        // Only write access is granted, so the request must still include read access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        click(settings, R.id.relative_update);
        String[] asked = shadowOf(settings).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains("android.permission.READ_EXTERNAL_STORAGE"));
    }

    // ---- helpers ----

    /** Logs in as the seed user 10001, who holds most of the seed data. */
    private static void seedUser() {
        // Logs in by the seed user's mobile number.
        login("13800000001");
    }

    /** A user of this test's own, logged in through the login screen. */
    private static String newUser() {
        int n = SEQ.incrementAndGet();
        // For n = 43701, uid is "19043701" and phone is 13900000000 + 19000000 + 43701 =
        // 13919043701, so both are unique per call.
        String uid = String.valueOf(19000000 + n), phone = String.valueOf(13900000000L + 19000000 + n);
        add("users", "{userId:'" + uid + "',mobile:'" + phone + "',nickname:'米亚" + n + "',billiardSkillLevel:1,score:1000}");
        login(phone);
        return uid;
    }

    /** An order of the user; returns its name (the order number is name + "-no"). */
    private static String order(String uid, String type, String status, double amount) {
        // For type "Vip" and a sequence value of 43702 the name is "MYAVip43702". The name is used
        // both as orderName and as productName, so it is the text lists show.
        String name = "MYA" + type + SEQ.incrementAndGet();
        add("orders", "{orderNo:'" + name + "-no',userId:'" + uid + "',orderType:'" + type + "',orderStatus:'" + status
                + "',orderName:'" + name + "',productName:'" + name + "',buyCount:1,price:" + amount + ",totalAmount:" + amount
                + ",clubId:'2',createDate:'2026-12-20 10:00:00',tableAmount:" + amount + ",drinkAmount:0,priceDesc:'计时收费',"
                + "favourable:[" + ("Init".equals(status) ? "{type:'Coupon',typeDesc:'优惠券',refId:'',usedAmount:'0',description:'选择优惠券'}" : "")
                + "],balances:[]}");
        return name;
    }

    /**
     * Adds an address with a numeric id of 900000 plus the sequence, at a fixed phone and area.
     * The street text includes the name, so each row's text differs.
     */
    private static JsonObject address(String uid, String name, boolean isDefault) {
        return add("addresses", "{id:" + (900000 + SEQ.incrementAndGet()) + ",userId:'" + uid + "',name:'" + name
                + "',phone:'13900000000',province:'31',city:'3101',area:'310104',province_name:'上海市',city_name:'上海市',"
                + "area_name:'徐汇区',address:'漕溪路" + name + "',isDefalse:" + isDefault + "}");
    }

    private static JsonObject add(String table, String json) {
        // Gson's parseString reads leniently, which lets the builders above use single quotes and
        // unquoted names. The same object is returned, so callers keep a handle on the stored row.
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        synchronized (server) {
            // Assumes the table already exists as an array in the server state.
            server.state().getAsJsonArray(table).add(o);
        }
        return o;
    }

    private static void remove(String table, JsonObject o) {
        synchronized (server) {
            // JsonArray.remove drops the first element equal to o.
            server.state().getAsJsonArray(table).remove(o);
        }
    }

    /**
     * Returns the first row whose key, read as a string, equals value, or null when none matches.
     * Rows without the key, or with a JSON null, are skipped.
     */
    private static JsonObject find(String table, String key, String value) {
        synchronized (server) {
            for (JsonElement e : server.state().getAsJsonArray(table)) {
                JsonElement v = e.getAsJsonObject().get(key);
                // getAsString lets a numeric id such as 900123 match the string "900123".
                if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search, in child order, for the first shown TextView whose trimmed text equals
     * text exactly. Hidden branches are skipped whole.
     */
    private static TextView textView(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text, or the nearest clickable view holding it (a list row). */
    private static void tap(Activity activity, String text) {
        View v = textView(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in " + texts(activity), v);
        // Climbs from the text to the first ancestor with a click listener, such as the list row,
        // and clicks that.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idles after the click so work it posts runs before the test goes on.
        idle();
    }

    /** The view with the id in the list row that shows the text. */
    private static View rowView(Activity activity, String text, int id) {
        View v = textView(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in " + texts(activity), v);
        // Climbs until the ancestor's subtree holds the id. That ancestor is the row showing the
        // text, so the id is taken from that row and not another.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /**
     * Idles first, then returns true if a loading dialog fragment is still added to the activity.
     */
    private static boolean spinner(Activity activity) {
        idle();
        return ((android.support.v7.app.AppCompatActivity) activity).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PublicLoadingDialog && f.isAdded());
    }

    /**
     * Clicks the positive button of the most recent dialog, which must be a MaterialDialog, then
     * idles so its action runs.
     */
    private static void positive() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }
}

/*
 * Robolectric tests that start the app's Find-tab and club screens against the JSON state held by
 * the `server` object inherited from JobTest, then check both what the screens show and what the
 * screens wrote back to that state. seed() adds this class's clubs, tables, bills, QR codes,
 * orders and players before each test, but only once for a given state, since it stops as soon as
 * club 9001 is already there. Each test drives views, waits for text, dialogs, toasts or started
 * intents, and then reads collections through find, last and count. Location and the scanned QR
 * image are passed in through system properties, which clearSettings removes after every test.
 * Every access to server.state() in this class holds the lock on server.
 */
package com.ny.android.customer.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ny.android.customer.JobTest;
import com.ny.android.customer.R;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.fight.activity.MatchRatingDetailActivity;
import com.ny.android.customer.find.activities.activity.ProductLogisticsActivity;
import com.ny.android.customer.find.activities.activity.SearchResultActivity;
import com.ny.android.customer.find.club.activity.BillingActivity;
import com.ny.android.customer.find.club.activity.ClubAllListActivity;
import com.ny.android.customer.find.club.activity.ClubCooperationChannelActivity;
import com.ny.android.customer.find.club.activity.ClubDetailNoReserveActivity;
import com.ny.android.customer.find.club.activity.ClubDetailsActivity;
import com.ny.android.customer.find.club.activity.ClubFeedBackActivity;
import com.ny.android.customer.find.club.activity.ClubIntroduceReserveActivity;
import com.ny.android.customer.find.club.activity.ClubMapActivity;
import com.ny.android.customer.find.club.activity.ClubProductActivity;
import com.ny.android.customer.find.club.activity.ClubSearchActivity;
import com.ny.android.customer.find.club.activity.ClubSendCommentActivity;
import com.ny.android.customer.find.club.activity.CooperateApplicationActivity;
import com.ny.android.customer.find.club.activity.FoundingActivity;
import com.ny.android.customer.find.club.activity.OrderConfirmationActivity;
import com.ny.android.customer.find.club.activity.OtherFoundingActivity;
import com.ny.android.customer.find.club.activity.OtherRatingOpenTableActivity;
import com.ny.android.customer.find.club.activity.QrCodeScanActivity;
import com.ny.android.customer.find.club.activity.RatingOpenTableActivity;
import com.ny.android.customer.find.club.db.SearchClubHistoryDbUtil;
import com.ny.android.customer.find.club.db.SearchClubHistoryEntity;
import com.ny.android.customer.find.main.activity.CommodityCardListActivity;
import com.ny.android.customer.find.main.activity.PlayerRankingsActivity;
import com.ny.android.customer.find.main.activity.SportsPavilionActivity;
import com.ny.android.customer.info.activity.PublicNative_JsActivity;
import com.ny.android.customer.info.activity.ScoringRules_JsActivity;
import com.ny.android.customer.my.account.activity.PurchaseCardDetailsActivity;
import com.ny.android.customer.my.integral.activity.ExclusiveCardListActivity;
import com.ny.android.customer.my.order.activity.IndentDetailActivity;
import com.ny.android.customer.my.order.activity.OrderPaymentActivity;
import com.ny.android.customer.my.order.entity.ClubProductEntity;
import com.ny.android.customer.my.order.entity.OrderEntity;
import com.ny.android.customer.my.social.activity.HomeCharacterDataActivity;
import com.ny.android.customer.my.userinfo.activity.LoginActivity;
import com.ny.android.customer.publics.activity.PublicWebviewActivity;
import com.ny.android.customer.publics.activity.ZoomImageViewActivity;
import com.ny.android.customer.util.CityUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.ny.android.customer.util.UserUtil;
import com.view.ratingbar.MyRatingBar;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * F1-F11 (Find tab) and C1-C15 (clubs). Besides the seed, the server holds data of this class's
 * own in 广州市 (4401): clubs 9001 (K8, recommended), 9002 (bookable) and 9010-9023, tables
 * 9101-9108 with QR codes FIND-T91xx, and players 91001-91010 (phones 1910000 + the id's last four digits).
 */
@Config(qualifiers = "w360dp-h1400dp")
public class FindJobsTest extends JobTest {

    /**
     * Ten players written as lenient JSON with unquoted keys and single quotes, which Gson's
     * JsonParser accepts. seed() fills in the mobile, avatar, city, skill level and score fields
     * for each one.
     */
    private static final String USERS = "["
            + "{userId:'91001',nickname:'羊城球手'},{userId:'91002',nickname:'珠江一杆'},{userId:'91003',nickname:'越秀新手'},"
            + "{userId:'91004',nickname:'天河老炮'},{userId:'91005',nickname:'白云小将'},{userId:'91006',nickname:'番禺高手'},"
            + "{userId:'91007',nickname:'海珠球友'},{userId:'91008',nickname:'荔湾球友'},{userId:'91009',nickname:'花都高手'},"
            + "{userId:'91010',nickname:'从化球友'}]";
    /**
     * Fixture rows keyed by collection name. seed() first swaps {host} for the server URL. It then
     * merges each top-level array into the state array of the same name. The exception is tables,
     * which are rewritten one by one before they are added. Club 9001 is the recommended Sport
     * club and 9002 is the one with isSupportReserve set.
     */
    private static final String DATA = "{"
            + "clubs:[{id:'9001',name:'羊城K8球会',type:'Sport',recommend:'1',cityId:'4401',address:'广州市天河区体育西路101号',"
            + "lat:23.1368,lng:113.3213,level:2,price:28,openTime:'09:00',closeTime:'23:00',pic:'{host}img/club/9001.png',"
            + "pictures:['{host}img/club/9001.png','{host}img/club/9001-2.png','{host}img/club/9001-3.png'],favourableDesc:'新店开业，台费8折',"
            + "tags:[],services:[{name:'中式台',icon:'{host}img/s/chin.png',open:1,type:'ChineseTable'},{name:'停车',icon:'{host}img/s/park.png',open:1,type:'Parking'}],"
            + "facilities:[{img:'{host}img/f/ac.png',name:'空调'}],discounts:[],brief:'<p>广州K8评级赛指定球馆</p>',traffic:'地铁3号线体育西路站B出口'},"
            + "{id:'9002',name:'天河台球城',type:'Normal',cityId:'4401',address:'广州市天河区天河路208号',lat:23.1322,lng:113.3277,level:0,price:22,"
            + "openTime:'10:00',closeTime:'02:00',pic:'{host}img/club/9002.png',pictures:[],favourableDesc:'',isSupportReserve:1,tags:[],"
            + "services:[],facilities:[],discounts:[],brief:'<p>十二张斯诺克台</p>'}],"
            + "tables:[{tableId:'9101',priceIds:['p1','p2'],type:'K8'},{tableId:'9102',priceIds:['p1'],type:'K8'},{tableId:'9103',priceIds:['p3'],type:'Normal'},"
            + "{tableId:'9104',priceIds:['p3'],type:'Normal',billId:'fb94',user:'91005'},{tableId:'9105',priceIds:['p3'],type:'Normal',billId:'fb95',user:'91006'},"
            + "{tableId:'9106',priceIds:['p3'],type:'Normal'},{tableId:'9107',priceIds:['p1'],type:'K8'},{tableId:'9108',priceIds:['p1'],type:'K8'}],"
            + "qrcodes:[{qrcode:'FIND-CLOSE-9105',type:'TableClose',tableId:'9105'},{qrcode:'FIND-ORDER-1',type:'CreateOrder',token:'FOT1'}],"
            + "orderTokens:[{token:'FOT1',clubId:'9001',clubProducts:[{clubProductId:'fcp1',clubId:'9001',name:'红牛',price:6,count:3}]}],"
            + "comments:[{id:'fc1',clubId:'9001',userId:'91002',content:'灯光很亮，台呢新换的',starLevel:5,createDate:'2026-12-03 20:00:00'},"
            + "{id:'fc2',clubId:'9001',userId:'91004',content:'周末要排队',starLevel:3,createDate:'2026-12-04 21:00:00'}],"
            + "orders:[{orderNo:'SNF0001',userId:'91003',orderType:'Physical',orderStatus:'Payed',orderName:'星牌球杆',createDate:'2026-12-01 10:00:00',"
            + "totalAmount:399,favourable:[],balances:[],logistics:{expTextName:'顺丰速运',mailNo:'SF1234567890',data:["
            + "{time:'2026-12-02 09:00:00',context:'已签收'},{time:'2026-12-01 18:00:00',context:'广州转运中心已发出'}]}}]}";

    /**
     * Runs before every test, but adds data only the first time it sees a given state. Because the
     * state outlives a single test, changes that earlier tests made (bills, orders, table status)
     * stay visible to later ones.
     */
    @Before
    public void seed() {
        // Holds the lock for the whole check-and-add, so the app cannot read the state while it is
        // only half seeded.
        synchronized (server) {
            JsonObject db = server.state();
            for (JsonElement c : db.getAsJsonArray("clubs")) {
                // str returns null for a club that has no id, so comparing against the constant
                // cannot throw.
                if ("9001".equals(str(c.getAsJsonObject(), "id"))) {
                    return;
                }
            }
            // {host} is replaced before parsing, so every image URL in the fixtures points at this
            // test server.
            JsonObject add = JsonParser.parseString(DATA.replace("{host}", server.url())).getAsJsonObject();
            for (JsonElement e : JsonParser.parseString(USERS).getAsJsonArray()) {
                JsonObject u = e.getAsJsonObject();
                String id = u.get("userId").getAsString();
                // Drops the leading 9 of the id and prefixes 1910000, so 91001 becomes
                // 19100001001. That is the number the tests pass to login.
                u.addProperty("mobile", "1910000" + id.substring(1));
                u.addProperty("avatar", server.url() + "img/avatar/" + id + ".png");
                u.addProperty("cityId", "4401");
                u.addProperty("billiardSkillLevel", 1);
                u.addProperty("billiardSkillLevelDesc", "L1 入门");
                // Takes the id's last two digits as the offset, so 91001 scores 899 and 91010
                // scores 890. Lower ids therefore rank higher.
                u.addProperty("score", 900 - Integer.parseInt(id.substring(3)));
                db.getAsJsonArray("users").add(u);
            }
            // Adds clubs 9010 to 9023, since 9009 + i runs over i = 1..14.
            // allClubsListPagesAndOpensAClub scrolls until the last of them, 荔湾台球14, appears.
            for (int i = 1; i <= 14; i++) {
                // 荔湾台球1 is the nearest and a recommended three-star club; the rest are far one-star clubs
                add.getAsJsonArray("clubs").add(JsonParser.parseString("{id:'" + (9009 + i) + "',name:'荔湾台球" + i + "',type:'Normal',cityId:'4401',"
                        + "address:'广州市荔湾区中山八路" + i + "号',lat:" + (i == 1 ? "23.1000,lng:113.3260,level:5,recommend:'1'" : "23.2,lng:113.2,level:1")
                        + ",price:20,openTime:'10:00',closeTime:'22:00',pictures:[],tags:[],services:[],facilities:[],discounts:[]}"));
            }
            // Gives the running bills a begin time five minutes in the past (300000 ms), formatted
            // in the JVM's default time zone.
            String started = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 300000));
            // remove takes tables out of add, so the merge loop at the end does not add the raw
            // entries as well. Each table is expanded here and then appended on its own.
            for (JsonElement e : add.remove("tables").getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                // type is removed from the row and stored again as playingMethodType. K8 tables
                // get the 中式台 type name; all others get 美式台.
                String id = t.get("tableId").getAsString(), type = t.remove("type").getAsString();
                t.addProperty("clubId", "9001");
                // Drops the first digit of the id, so table 9104 gets tableNumber 104.
                // BillingActivity shows that as 104号球台.
                t.addProperty("tableNumber", id.substring(1));
                t.addProperty("tableTypeName", "K8".equals(type) ? "中式台" : "美式台");
                t.addProperty("playingMethodType", type);
                // Only 9104 and 9105 carry a billId, so those two start as Using and every other
                // table starts as Idle.
                t.addProperty("status", t.has("billId") ? "Using" : "Idle");
                // Gives each table a QR code of the form FIND-T plus its id, for example
                // FIND-T9101. scan() uses these codes to reach the open-table screens.
                db.getAsJsonArray("qrcodes").add(JsonParser.parseString("{qrcode:'FIND-T" + id + "',type:'Table',tableId:'" + id + "'}"));
                if (t.has("billId")) {
                    // Creates the running bill for the table at price p3. remove("user") moves
                    // that player into userIds, so the user field does not stay on the table row.
                    db.getAsJsonArray("bills").add(JsonParser.parseString("{billId:'" + t.get("billId").getAsString() + "',tableId:'" + id
                            + "',clubId:'9001',priceId:'p3',userIds:['" + t.remove("user").getAsString() + "'],status:'Using',playingMethodType:'Normal',beginTime:'" + started + "'}"));
                }
                db.getAsJsonArray("tables").add(t);
            }
            // Appends the remaining keys (clubs, qrcodes, orderTokens, comments, orders) to the
            // state arrays of the same name. Each of those arrays must already exist in the state,
            // because getAsJsonArray returns null for a missing key.
            for (Map.Entry<String, JsonElement> e : add.entrySet()) {
                db.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        }
    }

    @After
    public void clearSettings() {
        // Removes the location and QR-file properties, so values set by one test cannot steer
        // screens in the next one.
        for (String k : new String[]{"snk.qrcode.file", "snk.location.city", "snk.location.lat", "snk.location.lng"}) {
            System.clearProperty(k);
        }
    }

    // ---- F1-F11: the Find tab ----

    @Test
    public void findHomeShowsBannerK8AndRecommendedClubsAndOpensOne() {
        // No city preference is set here, so the Find tab loads the default city's clubs from the
        // seed rather than this class's Guangzhou clubs.
        SNKMainActivity main = startMain();
        waitForText(main, "乔氏台球会所");
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_banner).getVisibility());
        // The collected screen text is passed as the assertion message, so a failure prints what
        // the screen actually showed.
        assertTrue(texts(main), texts(main).contains("[星牌K8台球俱乐部]") && texts(main).contains("[三星球馆]") && texts(main).contains("[二星球馆]"));
        tapText(main, "乔氏台球会所");
        // The tapped club is the seed's club with id 2, and its id travels to the detail screen as
        // a string extra.
        assertEquals("2", started(ClubDetailsActivity.class).getStringExtra("clubId"));
    }

    @Test
    public void locatedCityIsOfferedAndSwitchesTheList() {
        // The located city and coordinates are set before startMain, so they are already in place
        // when the Find tab asks for a location.
        System.setProperty("snk.location.city", "广州市");
        System.setProperty("snk.location.lat", "23.1000");
        System.setProperty("snk.location.lng", "113.3213");
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SNKMainActivity main = startMain();
        // Accepting the prompt switches the list. 荔湾台球1 appearing afterwards shows that
        // Guangzhou's clubs have loaded.
        dialogWith("当前定位到广州市，是否要切换到该城市？").getActionButton(DialogAction.POSITIVE).performClick();
        waitForText(main, "荔湾台球1");
        assertEquals("广州市", ((TextView) main.findViewById(R.id.find_select_city)).getText().toString());
        assertTrue(texts(main).contains("[羊城K8球会]"));
        assertFalse(texts(main).contains("[乔氏台球会所]"));
        // The stored latitude is expected to read 23.1, without the trailing zeros it was given
        // as.
        assertEquals("23.1", CityUtil.getLat(main));
    }

    @Test
    public void locatedCityWithNoCodeIsNotOffered() {
        // an earlier fix in 深圳市 left its code as the located ("following") city
        SharedPreferenceUtil.setCityInfo(RuntimeEnvironment.getApplication(), "city_code_following", "4403");
        // 杭州市 is the located city, while the stored following-city code points elsewhere. The test
        // expects no switch prompt and the list to stay on 上海市.
        System.setProperty("snk.location.city", "杭州市");
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SNKMainActivity main = startMain();
        waitForText(main, "乔氏台球会所");
        assertNull(dialogOrNull("是否要切换到该城市"));
        assertEquals("上海市", ((TextView) main.findViewById(R.id.find_select_city)).getText().toString());
    }

    @Test
    public void locatedInShanghaiSetsShanghaiWithoutAsking() {
        // No location properties are set, and the previous city is 广州市. The test expects the list
        // to end on 上海市 without any prompt.
        setCity("4401", "广州市");
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SNKMainActivity main = startMain();
        waitForText(main, "乔氏台球会所");
        assertEquals("上海市", ((TextView) main.findViewById(R.id.find_select_city)).getText().toString());
        assertFalse(texts(main).contains("[羊城K8球会]"));
        assertNull(dialogOrNull("是否要切换到该城市"));
    }

    @Test
    public void scanFromFindTabNeedsLoginThenOpensTheScanner() {
        SNKMainActivity main = startMain();
        // Before login, the scan icon only toasts and opens the login screen. After login and the
        // camera grant, the same tap starts the scanner for a result.
        click(main, R.id.find_message_img_layout);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        started(LoginActivity.class);
        login("19100001001");
        grant(Manifest.permission.CAMERA);
        main = startMain();
        waitForText(main, "星牌K8台球俱乐部");
        click(main, R.id.find_message_img_layout);
        org.robolectric.shadows.ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QrCodeScanActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // Request code 5 is the one the main screen uses when it starts the scanner from this
        // icon.
        assertEquals(5, scanner.requestCode);
    }

    @Test
    public void headerShortcutsOpenRankingsRulesBountyAndMembershipCards() {
        SNKMainActivity main = startMain();
        waitForText(main, "星牌K8台球俱乐部");
        click(main, R.id.find_header_buyorder_tables);
        started(PlayerRankingsActivity.class);
        click(main, R.id.find_header_treasure);
        started(ScoringRules_JsActivity.class);
        click(main, R.id.find_header_member);
        assertEquals("赏金任务", started(PublicWebviewActivity.class).getStringExtra("title"));
        click(main, R.id.find_header_revise_tables);
        started(CommodityCardListActivity.class);
    }

    @Test
    public void membershipCardsAreOnlyOfferedInSupportedCities() {
        setCity("4401", "广州市");
        SNKMainActivity main = startMain();
        waitForText(main, "羊城K8球会");
        // Empties the started-activity queue, so the null check below sees only what this tap
        // starts.
        dropStarted();
        click(main, R.id.find_header_revise_tables);
        assertEquals("当前城市暂不支持该功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void drawerResetsTheCityToShanghaiAndOpensTheCooperationChannel() {
        setCity("4401", "广州市");
        SNKMainActivity main = startMain();
        waitForText(main, "羊城K8球会");
        DrawerLayout drawer = main.findViewById(R.id.find_drawer_layout);
        // nothing in the app opens the drawer (it is locked closed); opened here as its opener would
        drawer.openDrawer(Gravity.LEFT);
        // Lets the drawer finish opening before its rows are tapped.
        idle();
        // The address row in the drawer resets the city. The list reloads with the default city's
        // clubs, and the city label reads 上海市 again.
        click(main, R.id.tv_club_address);
        waitForText(main, "乔氏台球会所");
        assertEquals("上海市", ((TextView) main.findViewById(R.id.find_select_city)).getText().toString());
        drawer.openDrawer(Gravity.LEFT);
        idle();
        click(main, R.id.club_cooperation_channel);
        started(ClubCooperationChannelActivity.class);
    }

    @Test
    public void rankingsShowOwnRankAndOpenAPlayer() {
        login("19100001001");
        // index 0 selects the first ranking page. 黑八达人 is a row on it, and tapping that row opens
        // the player with id 10003 from the seed.
        PlayerRankingsActivity ranks = start(PlayerRankingsActivity.class, new Intent().putExtra("index", 0));
        waitForText(ranks, "黑八达人");
        waitForText(ranks, "羊城球手");
        // Clears the screens started while the rankings loaded, so started() below matches the one
        // opened by the tap.
        dropStarted();
        tapText(ranks, "黑八达人");
        assertEquals("10003", started(HomeCharacterDataActivity.class).getStringExtra("userId"));
        // a tap on a tab turns the pager (a swipe does not move the tab: not wired)
        ((ViewGroup) ranks.findViewById(R.id.Segment_tab_layout)).getChildAt(1).performClick();
        idle();
        assertEquals(1, ((ViewPager) ranks.findViewById(R.id.public_view_page)).getCurrentItem());
    }

    @Test
    public void membershipCardListOpensVipPurchaseOrExclusiveCards() {
        // Each card row opens its own screen. Vip rows go to PurchaseCardDetailsActivity and Card
        // rows go to ExclusiveCardListActivity, with the type passed as favourableType.
        CommodityCardListActivity cards = start(CommodityCardListActivity.class);
        waitForText(cards, "K8会员（月卡）");
        tapText(cards, "K8会员（月卡）");
        assertEquals("Vip", started(PurchaseCardDetailsActivity.class).getStringExtra("favourableType"));
        tapText(cards, "星牌专属卡");
        assertEquals("Card", started(ExclusiveCardListActivity.class).getStringExtra("favourableType"));
    }

    @Test
    public void k8ClubListPicksAVenueForAnInvitation() {
        setCity("4401", "广州市");
        // With IsFromInvite set, tapping a K8 club finishes the screen with result code 1 and
        // returns the club's id and name. 天河台球城 is a Normal club, so it is not listed.
        SportsPavilionActivity pick = start(SportsPavilionActivity.class, new Intent().putExtra("IsFromInvite", true));
        waitForText(pick, "羊城K8球会");
        assertFalse(texts(pick).contains("天河台球城"));
        tapText(pick, "羊城K8球会");
        assertTrue(pick.isFinishing());
        assertEquals(1, shadowOf(pick).getResultCode());
        assertEquals("9001", shadowOf(pick).getResultIntent().getStringExtra("clubId"));
        assertEquals("羊城K8球会", shadowOf(pick).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void searchResultsListTheMatchesOrSayNoneFound() {
        setCity("4401", "广州市");
        SearchResultActivity found = start(SearchResultActivity.class, new Intent().putExtra("cityNameEdit", "天河区体育西路"));
        waitForText(found, "羊城K8球会");
        // The header shortens the keyword 天河区体育西路 to its first five characters followed by an
        // ellipsis.
        assertTrue(texts(found).contains("[“天河区体育西...”的查找结果]"));
        assertFalse(texts(found).contains("天河台球城"));
        tapText(found, "羊城K8球会");
        assertEquals("9001", started(ClubDetailsActivity.class).getStringExtra("clubId"));
        // A keyword that matches no club ends in a toast instead of a list.
        start(SearchResultActivity.class, new Intent().putExtra("cityNameEdit", "不存在的球馆"));
        waitFor(() -> "没有搜索到相关球馆".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logisticsShowCourierNumberAndTrace() {
        login("19100001003");
        ProductLogisticsActivity logistics = start(ProductLogisticsActivity.class, new Intent().putExtra("orderNo", "SNF0001"));
        waitForText(logistics, "物流公司：顺丰速运");
        assertTrue(texts(logistics).contains("[物流单号：SF1234567890]"));
        waitForText(logistics, "广州转运中心已发出");
        assertTrue(texts(logistics).contains("已签收"));
    }

    // ---- C1-C15: clubs ----

    @Test
    public void allClubsListPagesAndOpensAClub() {
        setCity("4401", "广州市");
        ClubAllListActivity all = start(ClubAllListActivity.class);
        waitForText(all, "羊城K8球会");
        RecyclerView list = all.findViewById(R.id.refresh_recyclerview);
        // Records the size of the first page. Scrolling to the last row should load more, so the
        // count is then expected to grow beyond it.
        int firstPage = list.getAdapter().getItemCount();
        list.scrollToPosition(firstPage - 1);
        waitFor(() -> list.getAdapter().getItemCount() > firstPage);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // 荔湾台球14 is the last of the added clubs, so seeing it means paging reached the end.
        waitForText(all, "荔湾台球14");
        list.scrollToPosition(0);
        tapText(all, "天河台球城");
        assertEquals("9002", started(ClubDetailsActivity.class).getStringExtra("clubId"));
    }

    @Test
    public void clubListsShowLevelAndDistanceTheSameWay() {
        setCity("4401", "广州市");
        Activity any = start(ClubCooperationChannelActivity.class);
        // Any started activity works as the context for storing the user's coordinates, 23.1000
        // and 113.3213, which the list screens then measure from.
        CityUtil.setLat(any, "23.1000");
        CityUtil.setLng(any, "113.3213");
        ClubAllListActivity all = start(ClubAllListActivity.class);
        waitForText(all, "荔湾台球1");
        String t = texts(all);
        // nearest first; level 5 counts as three stars, 0 as unrated
        assertTrue(t, t.indexOf("[荔湾台球1]") < t.indexOf("[天河台球城]") && t.indexOf("[天河台球城]") < t.indexOf("[羊城K8球会]"));
        // Besides level 5 and 0, level 2 (9001) reads 二星球馆 and level 1 (the far 荔湾 clubs) reads
        // 一星球馆.
        assertTrue(t, t.contains("[三星球馆]") && t.contains("[二星球馆]") && t.contains("[一星球馆]") && t.contains("[暂未定星]"));
        // The list rounds to one decimal in km: 0.48 becomes 0.5, 3.64 becomes 3.6 and 4.09
        // becomes 4.1.
        assertTrue(t, t.contains("[0.5 km]") && t.contains("[3.6 km]") && t.contains("[4.1 km]"));
        ClubSearchActivity search = start(ClubSearchActivity.class);
        waitForText(search, "羊城K8球会");
        // The search screen formats the same distances differently: two decimals in km for 羊城K8球会,
        // and metres for 荔湾台球1.
        assertTrue(texts(search), texts(search).contains("[距离4.10 km]") && texts(search).contains("[距离500 m]"));
    }

    @Test
    public void clubDetailShowsTheClubAndOpensMapPricesPhotosAndCards() {
        ClubDetailsActivity detail = start(ClubDetailsActivity.class, new Intent().putExtra("clubId", "9001"));
        waitForText(detail, "广州市天河区体育西路101号");
        String t = texts(detail);
        // The Sport-type club is expected to show the K8竞技馆 label, its open and close times joined
        // with a dash, its offer text and the name of its open Parking service.
        assertTrue(t, t.contains("[羊城K8球会]") && t.contains("[二星球馆]") && t.contains("[K8竞技馆]") && t.contains("[09:00-23:00]")
                && t.contains("[新店开业，台费8折]") && t.contains("[停车]"));
        // The picture count is filled in after loading. Club 9001 lists three pictures, so the
        // count reads 3.
        waitFor(() -> "3".equals(text(detail, R.id.cr_img_count)));
        click(detail, R.id.rl_nearest_club);
        Intent map = started(ClubMapActivity.class);
        // The map receives the club's coordinates as double extras, compared here to within 1e-9.
        assertEquals(23.1368, map.getDoubleExtra("Lat", 0), 1e-9);
        assertEquals(113.3213, map.getDoubleExtra("Lng", 0), 1e-9);
        click(detail, R.id.ll_time_price_club);
        assertTrue(started(PublicNative_JsActivity.class).getStringExtra("Url").endsWith("customer/clubPrice.html?clubId=9001"));
        click(detail, R.id.cr_img_count);
        // The zoom screen receives all three picture URLs as a string list.
        assertEquals(3, started(ZoomImageViewActivity.class).getStringArrayListExtra("urls").size());
        click(detail, R.id.tv_confirm_order);
        started(CommodityCardListActivity.class);
    }

    @Test
    public void clubWithoutBookingShowsCommentsAndTakesCollectComplainAndComment() {
        login("19100001001");
        ClubDetailNoReserveActivity club = start(ClubDetailNoReserveActivity.class,
                new Intent().putExtra("clubId", "9001").putExtra("clubName", "羊城K8球会"));
        // The no-booking detail screen shows the two comments added for club 9001, and its traffic
        // line.
        waitForText(club, "评论（2条）");
        waitForText(club, "地铁3号线体育西路站B出口");
        String t = texts(club);
        assertTrue(t, t.contains("[￥28/小时]") && t.contains("[09:00-23:00]") && t.contains("灯光很亮，台呢新换的") && t.contains("[3张]"));
        // The first tap adds one collection row for player 91001 and club 9001, and the second tap
        // removes it. The count goes from 1 back to 0.
        click(club, R.id.cdh_collect);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count("collections", "userId", "91001", "clubId", "9001"));
        click(club, R.id.cdh_collect);
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count("collections", "userId", "91001", "clubId", "9001"));
        click(club, R.id.club_detail_feedback_rela);
        // Row 0 of the complaint list posts a ClubClosed feedback straight away. Row 4, picked
        // below, opens the free-text complaint screen instead.
        pickRow(0);
        waitFor(() -> count("feedback", "objId", "9001", "type", "ClubClosed") == 1);
        click(club, R.id.club_detail_feedback_rela);
        pickRow(4);
        assertEquals("9001", started(ClubFeedBackActivity.class).getStringExtra("clubId"));
        click(club, R.id.club_detail_comment_rela);
        assertEquals("9001", started(ClubSendCommentActivity.class).getStringExtra("clubId"));
    }

    @Test
    public void bookableClubIntroShowsInfoAndAsksToLogInBeforeCommenting() {
        ClubIntroduceReserveActivity club = start(ClubIntroduceReserveActivity.class, new Intent().putExtra("clubId", "9002"));
        // Club 9002 has no comments in the fixtures, so the count reads 0.
        waitForText(club, "评论（0条）");
        waitForText(club, "天河台球城");
        String t = texts(club);
        assertTrue(t, t.contains("[10:00-02:00]") && t.contains("[广州市天河区天河路208号]") && t.contains("[十二张斯诺克台"));
        dropStarted();
        // Commenting without a login gives a toast and opens the login screen. dropStarted above
        // makes sure started() finds that login screen and not an earlier one.
        click(club, R.id.cir_comment_linea);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        started(LoginActivity.class);
        // The first toolbar menu item asks for confirmation before calling customer service.
        shadowOf(club).clickMenuItem(0);
        assertNotNull(dialogWith("是否拨打客服电话？"));
    }

    @Test
    public void commentNeedsStarsAndTextThenIsPosted() {
        login("19100001002");
        ClubSendCommentActivity send = start(ClubSendCommentActivity.class,
                new Intent().putExtra("clubId", "9002").putExtra("clubName", "天河台球城"));
        // Whitespace-only text is rejected even with four stars given. The empty-text check is
        // expected to fire before the star check.
        type(send, R.id.cac_edit, "   ");
        ((MyRatingBar) send.findViewById(R.id.rb_arena_id)).setRating(4);
        click(send, R.id.toolbar_right_menu_1);
        assertEquals("输入不可为空", ShadowToast.getTextOfLatestToast());
        ((MyRatingBar) send.findViewById(R.id.rb_arena_id)).setRating(0);
        // Text with zero stars is rejected with the star message. The @羊城球手 mention later produces
        // a ClubCommentAt message once the comment is posted.
        type(send, R.id.cac_edit, "斯诺克台很专业 @羊城球手");
        click(send, R.id.toolbar_right_menu_1);
        assertEquals("请选择星级", ShadowToast.getTextOfLatestToast());
        ((MyRatingBar) send.findViewById(R.id.rb_arena_id)).setRating(4);
        click(send, R.id.toolbar_right_menu_1);
        waitFor(send::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        JsonObject c = last("comments");
        assertEquals("9002", c.get("clubId").getAsString());
        assertEquals("91002", c.get("userId").getAsString());
        // The rating is stored as a number, so 4 stars reads back as 4.0.
        assertEquals(4.0, c.get("starLevel").getAsDouble(), 0);
        assertEquals("ClubCommentAt", last("messages").get("type").getAsString());
    }

    @Test
    public void complaintNeedsTextThenIsSent() {
        login("19100001002");
        ClubFeedBackActivity complain = start(ClubFeedBackActivity.class, new Intent().putExtra("clubId", "9002"));
        // Whitespace-only content is refused with a toast, and the screen stays open.
        type(complain, R.id.club_feedback_edit, "  ");
        click(complain, R.id.toolbar_right_menu_1);
        assertEquals("请输入投诉内容！", ShadowToast.getTextOfLatestToast());
        type(complain, R.id.club_feedback_edit, "前台电话一直打不通");
        click(complain, R.id.toolbar_right_menu_1);
        waitFor(complain::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JsonObject f = last("feedback");
        assertEquals("9002", f.get("objId").getAsString());
        // Complaints sent from this screen are stored with type Other and the club id as objId.
        assertEquals("Other", f.get("type").getAsString());
        assertEquals("前台电话一直打不通", f.get("content").getAsString());
    }

    @Test
    public void clubSearchSavesHistoryRecommendsAndSearches() {
        setCity("4401", "广州市");
        ClubSearchActivity search = start(ClubSearchActivity.class);
        waitForText(search, "荔湾台球1");
        // Searching with an empty keyword closes the search screen instead of opening results.
        type(search, R.id.cs_edit, "");
        click(search, R.id.cs_search);
        assertTrue(search.isFinishing());
        search = start(ClubSearchActivity.class);
        type(search, R.id.cs_edit, "天河");
        click(search, R.id.cs_search);
        assertEquals("天河", started(SearchResultActivity.class).getStringExtra("cityNameEdit"));
        search = start(ClubSearchActivity.class);
        // A new search screen shows 天河 as a history entry. Tapping it searches that keyword again.
        waitForText(search, "羊城K8球会");
        tapText(search, "天河");
        assertEquals("天河", started(SearchResultActivity.class).getStringExtra("cityNameEdit"));
        search = start(ClubSearchActivity.class);
        tapText(search, "羊城K8球会");
        assertEquals("9001", started(ClubDetailsActivity.class).getStringExtra("clubId"));
        // Clearing needs a confirmation. After it, the history row is gone from the screen and the
        // history table is empty.
        click(search, R.id.cs_clear_search_records);
        dialogWith("确认清空所有搜索记录吗").getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertFalse(texts(search).contains("[天河]"));
        assertTrue(SearchClubHistoryDbUtil.getInstance().getHistory().isEmpty());
    }

    @Test
    public void searchHistoryKeepsTheNewestTen() {
        // Fills the history with ten keywords, 球馆1 to 球馆10, the most the screen keeps.
        for (int i = 1; i <= 10; i++) {
            SearchClubHistoryEntity h = new SearchClubHistoryEntity();
            h.userId = "";
            h.history = "球馆" + i;
            SearchClubHistoryDbUtil.getInstance().saveSingleHistory(h);
        }
        // 球馆11 is new and pushes the oldest entry, 球馆1, out. 球馆5 is already stored, so searching
        // it again adds no second row, and the size stays at ten.
        for (String keyword : new String[]{"球馆11", "球馆5"}) {
            ClubSearchActivity search = start(ClubSearchActivity.class);
            type(search, R.id.cs_edit, keyword);
            click(search, R.id.cs_search);
        }
        ClubSearchActivity search = start(ClubSearchActivity.class);
        String t = texts(search);
        assertTrue(t, t.indexOf("[球馆11]") < t.indexOf("[球馆10]") && t.contains("[球馆2]") && t.contains("[球馆5]"));
        assertFalse(t, t.contains("[球馆1]"));
        assertEquals(10, SearchClubHistoryDbUtil.getInstance().getHistory().size());
    }

    @Test
    public void scanningTableCodesRoutesToOpenTheTable() throws Exception {
        login("19100001001");
        // The K8 table 9101 leads to FoundingActivity with the table id and a parcelable data
        // extra. The Normal table 9103 leads to OtherFoundingActivity.
        Intent rated = scan("FIND-T9101", FoundingActivity.class);
        assertEquals("9101", rated.getStringExtra("tableId"));
        assertNotNull(rated.getParcelableExtra("data"));
        assertEquals("9103", scan("FIND-T9103", OtherFoundingActivity.class).getStringExtra("tableId"));
        // an unknown code is refused: the server's reason stays as the toast, no screen starts
        qr("FIND-NONE");
        // Empties the queue before the scanner starts, so nextStarted sees only what the scanner
        // itself starts.
        dropStarted();
        QrCodeScanActivity scanner = start(QrCodeScanActivity.class);
        waitFor(() -> "无法识别的二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(scanner));
    }

    @Test
    public void scanningWithATableRunningOffersItThenClosesItOrRaisesAnOrder() throws Exception {
        // Player 91006 owns the running bill fb95. Scanning any table code first offers that bill,
        // and accepting opens BillingActivity on it.
        login("19100001006");
        qr("FIND-T9101");
        start(QrCodeScanActivity.class);
        dialogWith("你有正在进行中的台桌消费").getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("fb95", started(BillingActivity.class).getStringExtra("billId"));
        // The TableClose code for 9105 closes bill fb95 and creates an order for its player,
        // 91006.
        String closed = scan("FIND-CLOSE-9105", IndentDetailActivity.class).getStringExtra("orderNo");
        assertEquals("Closed", find("bills", "billId", "fb95").get("status").getAsString());
        assertEquals("91006", find("orders", "orderNo", closed).get("userId").getAsString());
        UserUtil.logout(RuntimeEnvironment.getApplication());
        login("19100001003");
        String order = scan("FIND-ORDER-1", IndentDetailActivity.class).getStringExtra("orderNo");
        // Token FOT1 holds three 红牛 at 6 each, so the order created from FIND-ORDER-1 totals 6 × 3
        // = 18.
        assertEquals(18, find("orders", "orderNo", order).get("totalAmount").getAsDouble(), 0);
    }

    @Test
    public void billingShowsTheRunningTableAndClosesIt() {
        login("19100001005");
        // Bill fb94 belongs to player 91005 on table 9104. Committing closes the bill and opens
        // the NormalBuy order it produced.
        BillingActivity billing = start(BillingActivity.class, new Intent().putExtra("billId", "fb94"));
        waitForText(billing, "白云小将");
        assertTrue(texts(billing), texts(billing).contains("[羊城K8球会]") && texts(billing).contains("[104号球台]"));
        click(billing, R.id.b_commit);
        String orderNo = started(IndentDetailActivity.class).getStringExtra("orderNo");
        assertEquals("Closed", find("bills", "billId", "fb94").get("status").getAsString());
        assertEquals("NormalBuy", find("orders", "orderNo", orderNo).get("orderType").getAsString());
    }

    @Test
    public void openingARatedTableWaitsForAnOpponentAndBackCancelsIt() throws Exception {
        login("19100001001");
        // The intent the scanner started is reused to start FoundingActivity, so the plan screen
        // gets the same table id and data.
        FoundingActivity plans = start(FoundingActivity.class, scan("FIND-T9101", FoundingActivity.class));
        waitForText(plans, "搏金K8");
        tapClickView(plans, "欢乐K8");
        Intent waitIntent = started(RatingOpenTableActivity.class);
        assertEquals("欢乐K8", waitIntent.getStringExtra("title"));
        // Picking a rated plan puts the table into WaitMorePlayer before the waiting screen opens.
        assertEquals("WaitMorePlayer", find("tables", "tableId", "9101").get("status").getAsString());
        RatingOpenTableActivity waiting = start(RatingOpenTableActivity.class, waitIntent);
        waitForText(waiting, "羊城球手");
        // Pressing back on the waiting screen cancels the opening, and table 9101 goes back to
        // Idle.
        waiting.onBackPressed();
        waitFor(waiting::isFinishing);
        assertEquals("Idle", find("tables", "tableId", "9101").get("status").getAsString());
    }

    @Test
    public void openingANormalTableStartsBilling() throws Exception {
        login("19100001004");
        // Player 91004 opens the Normal table 9106. Committing creates a bill with that player as
        // the only user and marks the table Using.
        OtherFoundingActivity open = start(OtherFoundingActivity.class, scan("FIND-T9106", OtherFoundingActivity.class));
        waitForText(open, "106号球台");
        click(open, R.id.of_commit);
        Intent billing = started(BillingActivity.class);
        String billId = billing.getStringExtra("billId");
        assertEquals("91004", find("bills", "billId", billId).getAsJsonArray("userIds").get(0).getAsString());
        assertEquals("Using", find("tables", "tableId", "9106").get("status").getAsString());
    }

    @Test
    public void theOpenerSeesTheOpponentJoinAndTheMatchStarts() throws Exception {
        login("19100001007");
        FoundingActivity plans = start(FoundingActivity.class, scan("FIND-T9107", FoundingActivity.class));
        waitForText(plans, "欢乐K8");
        tapClickView(plans, "欢乐K8");
        RatingOpenTableActivity waiting = start(RatingOpenTableActivity.class, started(RatingOpenTableActivity.class));
        waitForText(waiting, "海珠球友");
        // Adds the joiner and marks the bill and table Using under the lock. The waiting screen is
        // expected to notice the change and start the match screen.
        synchronized (server) {
            // the other player confirms on his own phone
            JsonObject bill = find("bills", "billId", find("tables", "tableId", "9107").get("billId").getAsString());
            bill.getAsJsonArray("userIds").add("91010");
            bill.addProperty("status", "Using");
            find("tables", "tableId", "9107").addProperty("status", "Using");
        }
        started(MatchRatingDetailActivity.class);
        assertTrue(waiting.isFinishing());
    }

    @Test
    public void aJoinerConfirmsAndTheMatchStarts() throws Exception {
        // Player 91009 is made the opener waiting on 9102. Player 91003 then joins by scanning the
        // table's code.
        waitingOn("9102", "91009");
        login("19100001003");
        OtherRatingOpenTableActivity join = start(OtherRatingOpenTableActivity.class, scan("FIND-T9102", OtherRatingOpenTableActivity.class));
        waitForText(join, "花都高手");
        waitForText(join, "抢7局");
        click(join, R.id.orot_commit);
        // the match screen reads none of the ids it is sent; it shows the player's running game
        MatchRatingDetailActivity match = start(MatchRatingDetailActivity.class, started(MatchRatingDetailActivity.class));
        assertTrue(join.isFinishing());
        waitForText(match, "越秀新手");
        assertTrue(texts(match), texts(match).contains("[花都高手]"));
        JsonObject bill = find("bills", "billId", find("tables", "tableId", "9102").get("billId").getAsString());
        assertEquals("Using", bill.get("status").getAsString());
        // The opener stays first in userIds and the joiner is appended after him.
        assertEquals("[\"91009\",\"91003\"]", bill.get("userIds").toString());
    }

    @Test
    public void aJoinerIsToldWhenTheOpenerCancels() throws Exception {
        // Player 91010 is made the opener of 9108. The server-side cancel below sets the bill to
        // Cancel and frees the table, and the joiner's screen is expected to report this in a
        // dialog.
        waitingOn("9108", "91010");
        login("19100001008");
        OtherRatingOpenTableActivity join = start(OtherRatingOpenTableActivity.class, scan("FIND-T9108", OtherRatingOpenTableActivity.class));
        waitForText(join, "从化球友");
        synchronized (server) {
            find("bills", "billId", find("tables", "tableId", "9108").get("billId").getAsString()).addProperty("status", "Cancel");
            find("tables", "tableId", "9108").addProperty("status", "Idle");
            find("tables", "tableId", "9108").remove("billId");
        }
        dialogWith("玩家1已取消开台！").getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(join.isFinishing());
        assertEquals("Idle", find("tables", "tableId", "9108").get("status").getAsString());
    }

    @Test
    public void mapRoutesFromHereToTheClub() throws Exception {
        // without the location permission a mode tap searches nothing
        ClubMapActivity denied = start(ClubMapActivity.class, new Intent().putExtra("Lat", 23.1368).putExtra("Lng", 113.3213));
        // Without the permission, tapping walk leaves walkingRouteOverlay null, which is read back
        // by reflection.
        click(denied, R.id.walk);
        idle();
        assertNull(field(denied, "walkingRouteOverlay"));
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ClubMapActivity map = start(ClubMapActivity.class, new Intent().putExtra("Lat", 23.1368).putExtra("Lng", 113.3213)
                .putExtra("ClubName", "羊城K8球会").putExtra("ClubAddress", "广州市天河区体育西路101号"));
        idle();
        // Once the permission is granted, a transit route is drawn as soon as the map opens. Walk
        // and drive each draw their own overlay when tapped.
        assertNotNull(field(map, "transitRouteOverlay"));
        click(map, R.id.walk);
        assertNotNull(field(map, "walkingRouteOverlay"));
        click(map, R.id.drive);
        assertNotNull(field(map, "drivingRouteOverlay"));
        assertFalse("抱歉，未找到结果".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buyingAMembershipTotalsPriceTimesQuantityWithItsOffer() {
        login("19100001007");
        OrderConfirmationActivity buy = start(OrderConfirmationActivity.class, new Intent().putExtra("pid", "pv1")
                .putExtra("productName", "K8会员（月卡）").putExtra("price", 98.0));
        waitForText(buy, "K8会员（月卡）");
        ViewGroup number = buy.findViewById(R.id.scpi_edit_product_num);
        // Child 2 of the quantity control raises the count and child 0 lowers it. Two raises from
        // the starting count give 98 × 3 = 294, which carries the three-month offer.
        number.getChildAt(2).performClick();
        number.getChildAt(2).performClick();
        assertEquals("￥294", text(buy, R.id.tv_total_price));
        waitFor(() -> "买3个月送半个月".equals(text(buy, R.id.tv_offer_description)));
        // Lowering the count to 2 gives 98 × 2 = 196 and drops the offer. The order is then
        // created with buyCount 2 and a total of 196.
        number.getChildAt(0).performClick();
        assertEquals("￥196", text(buy, R.id.tv_total_price));
        assertEquals("暂无优惠", text(buy, R.id.tv_offer_description));
        click(buy, R.id.tv_confirm_order);
        JsonObject order = find("orders", "orderNo", started(IndentDetailActivity.class).getStringExtra("orderNo"));
        assertEquals(2, order.get("buyCount").getAsInt());
        assertEquals(196, order.get("totalAmount").getAsDouble(), 0);
    }

    @Test
    public void clubProductOrderGoesToPaymentWithItsAmount() {
        login("19100001007");
        OrderEntity order = new OrderEntity();
        order.clubId = "9001";
        order.clubProducts = new ArrayList<>();
        // Two products, 矿泉水 4 × 2 = 8 and 红牛 6 × 3 = 18, which add up to the 26 set as totalAmount
        // below.
        for (String[] p : new String[][]{{"矿泉水", "4", "2"}, {"红牛", "6", "3"}}) {
            ClubProductEntity e = new ClubProductEntity();
            e.clubId = "9001";
            e.name = p[0];
            e.price = Double.parseDouble(p[1]);
            e.count = Integer.parseInt(p[2]);
            order.clubProducts.add(e);
        }
        order.totalAmount = 26;
        ClubProductActivity confirm = start(ClubProductActivity.class, new Intent().putExtra("data", order));
        assertTrue(texts(confirm), texts(confirm).contains("[红牛]") && texts(confirm).contains("[矿泉水]"));
        click(confirm, R.id.cp_comfrim);
        Intent pay = started(OrderPaymentActivity.class);
        // The amount reaches the payment screen as a string made from a double, so 26 arrives as
        // 26.0.
        assertEquals("26.0", pay.getStringExtra("paidAmount"));
        assertEquals(26, find("orders", "orderNo", pay.getStringExtra("orderNo")).get("totalAmount").getAsDouble(), 0);
    }

    @Test
    public void cooperationChannelLeadsToTheSuccessPageAndBackHome() {
        // Waits until the Find tab has loaded before opening the cooperation channel.
        waitForText(startMain(), "星牌K8台球俱乐部");
        ClubCooperationChannelActivity channel = start(ClubCooperationChannelActivity.class);
        type(channel, R.id.tv_club_name, "海珠台球会");
        click(channel, R.id.tv_confirm_application);
        // Starts the success screen from the intent the application screen sent, so it receives
        // the same extras.
        CooperateApplicationActivity done = start(CooperateApplicationActivity.class, started(CooperateApplicationActivity.class));
        assertTrue(texts(done).contains("[合作申请成功]"));
        click(done, R.id.tv_back_home);
        assertTrue(done.isFinishing());
    }

    // ---- helpers ----

    private static SNKMainActivity startMain() {
        // Starts the main screen with isFromLoadingActivity set, as if it had been reached from
        // the loading screen.
        return start(SNKMainActivity.class, new Intent().putExtra("isFromLoadingActivity", true));
    }

    /**
     * Writes the previous city's code and name into preferences. Callers do this before starting a
     * screen, so the screen reads the city when it starts.
     */
    private static void setCity(String code, String name) {
        SharedPreferenceUtil.setCityInfo(RuntimeEnvironment.getApplication(), "city_code_previous", code);
        SharedPreferenceUtil.setCityInfo(RuntimeEnvironment.getApplication(), "city_name_previous", name);
    }

    private static void grant(String... permissions) {
        // Grants the permissions on the application shadow, so screens started afterwards see them
        // as already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Waits until the screen of that class is started (other started screens are passed over). */
    private static Intent started(Class<? extends Activity> type) {
        // A one-slot array holds the match, because the lambda cannot assign a local variable.
        // Each poll pops started intents until it finds one for the class. Any intents for other
        // classes popped on the way are lost, while those after the match stay queued.
        Intent[] hit = new Intent[1];
        waitFor(() -> {
            for (Intent i; hit[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // Implicit intents have no component, so they are skipped rather than compared.
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    hit[0] = i;
                }
            }
            return hit[0] != null;
        });
        return hit[0];
    }

    private static void dropStarted() {
        // Runs idle() before each poll, so screens whose start is still pending are queued, and
        // then emptied, before a test starts the screen it wants to check.
        idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
    }

    /**
     * Searches depth-first for a shown TextView whose text equals the argument exactly. Hidden
     * subtrees are skipped. The first match in child order wins, and null is returned when there
     * is no match.
     */
    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = withText(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Taps the row or button that shows the text. */
    private static void tapText(Activity activity, String text) {
        // Climbs from the matched text to the nearest ancestor that has a click listener, or that
        // sits directly in an AdapterView. A row in an AdapterView without its own listener is
        // clicked through performItemClick at its position, so the list's item listener runs.
        // RecyclerView is not an AdapterView, so its rows are reached only through their own
        // listeners.
        waitForText(activity, text);
        View view = withText(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof android.widget.AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof android.widget.AdapterView && !view.hasOnClickListeners()) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        idle();
    }

    /** Taps the click_view of the price-plan row that shows the text. */
    private static void tapClickView(Activity activity, String text) {
        // Does not wait for the text, so callers call waitForText first. It climbs until
        // findViewById, which also checks the view itself, finds a click_view in that subtree.
        View view = withText(activity.getWindow().getDecorView(), text);
        while (view.findViewById(R.id.click_view) == null) {
            view = (View) view.getParent();
        }
        click(view.findViewById(R.id.click_view));
    }

    /**
     * Clicks a view that is already in hand, then runs idle() so the click's effects settle before
     * the next step.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Matches a showing MaterialDialog whose content text contains the fragment, so a part of the
     * message is enough. Dialogs without a content view are passed over. Returns null when none
     * match.
     */
    private static MaterialDialog dialogOrNull(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MaterialDialog && d.isShowing() && ((MaterialDialog) d).getContentView() != null
                    && ((MaterialDialog) d).getContentView().getText().toString().contains(text)) {
                return (MaterialDialog) d;
            }
        }
        return null;
    }

    private static MaterialDialog dialogWith(String text) {
        // Waits until the dialog shows, then looks it up again, because waitFor returns nothing.
        waitFor(() -> dialogOrNull(text) != null);
        return dialogOrNull(text);
    }

    /** Picks a row of the showing list dialog (complaint reasons). */
    private static void pickRow(int position) {
        // Reads the list from the latest dialog. getChildAt takes an index among the visible
        // children, which equals the adapter position only while the list is unscrolled. The
        // position also serves as the item id.
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        rows.performItemClick(rows.getChildAt(position), position, position);
        idle();
    }

    /** Makes the QR image the scanner stand-in reads. */
    private static void qr(String text) throws Exception {
        // Encodes the text as a 240 × 240 QR matrix, writes set modules black and the rest white
        // into ARGB pixels, and saves the result as a PNG. The file's path goes into
        // snk.qrcode.file, which clearSettings removes after the test.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[240 * 240];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                pixels[y * 240 + x] = m.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888);
        File file = File.createTempFile("qrcode", ".png");
        // The temp file is removed when the JVM exits. PNG is lossless, so the quality argument of
        // 100 has no effect on the output.
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("snk.qrcode.file", file.getPath());
    }

    /** Scans the code with the scanner screen and returns the screen it starts. */
    private static Intent scan(String code, Class<? extends Activity> next) throws Exception {
        // The image is written and the queue emptied before the scanner starts, so started(next)
        // matches only a screen that this scan led to. The scanner is expected to have finished by
        // then.
        qr(code);
        dropStarted();
        QrCodeScanActivity scanner = start(QrCodeScanActivity.class);
        Intent intent = started(next);
        assertTrue(scanner.isFinishing());
        return intent;
    }

    /** Another player (on his own phone) has opened the rated table and waits. */
    private static void waitingOn(String tableId, String userId) {
        synchronized (server) {
            // The bill id is fw followed by the table id, for example fw9102. The table gets that
            // billId and the WaitMorePlayer status, and the tests read both back through find.
            String billId = "fw" + tableId;
            server.state().getAsJsonArray("bills").add(JsonParser.parseString("{billId:'" + billId + "',tableId:'" + tableId + "',clubId:'9001',priceId:'p1',userIds:['"
                    + userId + "'],status:'WaitMorePlayer',playingMethodType:'K8',beginTime:'" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "'}"));
            find("tables", "tableId", tableId).addProperty("status", "WaitMorePlayer");
            find("tables", "tableId", tableId).addProperty("billId", billId);
        }
    }

    /**
     * Returns the first object whose key holds the value, or null when none does. The returned
     * object is the one held in the state, so the tests' addProperty and remove calls change the
     * server's data directly.
     */
    private static JsonObject find(String collection, String key, String value) {
        synchronized (server) {
            for (JsonElement e : server.state().getAsJsonArray(collection)) {
                if (value.equals(str(e.getAsJsonObject(), key))) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }
    }

    private static String str(JsonObject o, String key) {
        // Gives null for a missing key or a value that is not a primitive, such as an object, an
        // array or JsonNull. That lets callers compare without null checks.
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }

    /**
     * Returns the most recently appended object. The collection must exist and hold at least one
     * element.
     */
    private static JsonObject last(String collection) {
        synchronized (server) {
            JsonArray a = server.state().getAsJsonArray(collection);
            return a.get(a.size() - 1).getAsJsonObject();
        }
    }

    /**
     * Counts the objects whose two keys hold both given values. A collection that is not in the
     * state counts as zero.
     */
    private static int count(String collection, String k1, String v1, String k2, String v2) {
        synchronized (server) {
            int n = 0;
            JsonArray a = server.state().getAsJsonArray(collection);
            for (int i = 0; a != null && i < a.size(); i++) {
                JsonObject o = a.get(i).getAsJsonObject();
                n += v1.equals(str(o, k1)) && v2.equals(str(o, k2)) ? 1 : 0;
            }
            return n;
        }
    }

    /**
     * Reads a private field by reflection. getDeclaredField looks only at the runtime class's own
     * fields, not at inherited ones.
     */
    private static Object field(Object target, String name) throws Exception {
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}

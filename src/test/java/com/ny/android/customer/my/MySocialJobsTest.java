/*
 * Exercises the profile, social, growth, login and message screens under Robolectric against the
 * JSON collections returned by server.state(), checking both what each screen shows and what the
 * server state holds afterwards. Each test seeds its own users, follows, videos, coupons, medals,
 * growth entries or messages with user and add, logs in, starts an activity and acts on it through
 * click, type, tapRow, search, pickInPopup and confirmDialog. Results are read back through texts,
 * toast, nextStarted and the find, field and follows lookups. The tests that seed users each use
 * phone numbers of their own, so the user ids they create differ from those of other tests.
 */
package com.ny.android.customer.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ny.android.customer.JobTest;
import com.ny.android.customer.R;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.find.club.activity.ClubIntroduceReserveActivity;
import com.ny.android.customer.my.ease.ui.EaseChatActivity;
import com.ny.android.customer.my.main.db.MessageTypeDbUtil;
import com.ny.android.customer.my.message.activity.MyMessageSystemActivity;
import com.ny.android.customer.my.message.activity.MyMessageSystemDetailActivity;
import com.ny.android.customer.my.message.activity.MyMessageTrendsActivity;
import com.ny.android.customer.my.order.activity.IndentDetailActivity;
import com.ny.android.customer.my.personal.activity.ModifyBilliardStarActivity;
import com.ny.android.customer.my.personal.activity.ModifyHobbyActivity;
import com.ny.android.customer.my.personal.activity.ModifyNicknameActivity;
import com.ny.android.customer.my.personal.activity.ModifyProfessionActivity;
import com.ny.android.customer.my.personal.activity.MyDetailDataActivity;
import com.ny.android.customer.my.personal.activity.MyGrowthLevelActivity;
import com.ny.android.customer.my.personal.activity.MyGrowthRecordsActivity;
import com.ny.android.customer.my.personal.activity.MyPersonalDataActivity;
import com.ny.android.customer.my.social.activity.AttentionsOrFansActivity;
import com.ny.android.customer.my.social.activity.CouponsListActivity;
import com.ny.android.customer.my.social.activity.FindFriendsActivity;
import com.ny.android.customer.my.social.activity.FindSuccessActivity;
import com.ny.android.customer.my.social.activity.FriendsActivity;
import com.ny.android.customer.my.social.activity.GetLevelActivity;
import com.ny.android.customer.my.social.activity.HomeCharacterDataActivity;
import com.ny.android.customer.my.social.activity.MyMedalActivity;
import com.ny.android.customer.my.social.activity.MyVideoActivity;
import com.ny.android.customer.my.social.activity.RecommendUserActivity;
import com.ny.android.customer.my.userinfo.activity.BindingMobileActivity;
import com.ny.android.customer.my.userinfo.activity.CompleteInfoActivity;
import com.ny.android.customer.my.userinfo.activity.LoginActivity;
import com.ny.android.customer.my.userinfo.share.ShareThisAppActivity;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.ny.android.customer.util.UserUtil;
import com.view.photopicker.PhotoPickerActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

/** M20-M40, M42-M45: follows, users, home page, videos, coupons, profile, growth, login, the My tab, messages. */
public class MySocialJobsTest extends JobTest {

    // ---- helpers: data of this test's own in the backend stand-in ----

    /** A registered user of this test's own (phone 139000xxxxx, id 9xxxxx); fields as key, value pairs. */
    private static String user(String phone, String nick, String... kv) {
        // The id is "9" plus the phone's digits from index 6 on. An 11-digit phone keeps its last
        // five digits, so every id is six characters long and starts with 9.
        String id = "9" + phone.substring(6);
        // The lookup and the append happen under one lock, so two calls with the same phone cannot
        // both see the user as missing and add it twice.
        synchronized (server) {
            // If the user already exists, nothing is written and the extra key/value pairs are
            // ignored. A second call with other fields does not update the stored user.
            if (find("users", "userId", id) == null) {
                JsonObject u = obj("userId", id, "mobile", phone, "nickname", nick, "gender", "Male", "score", "1000",
                        "billiardSkillLevel", "3", "billiardSkillLevelDesc", "L3 进阶", "cityId", "3101", "cityDesc", "上海市");
                // The extra pairs are applied after the defaults, so a key already set above, such
                // as gender or cityId, is overwritten by the caller's value.
                for (int i = 0; i < kv.length; i += 2) u.addProperty(kv[i], kv[i + 1]);
                server.state().getAsJsonArray("users").add(u);
            }
        }
        // The id is returned whether the user was just created or was already there.
        return id;
    }

    /**
     * Appends a flat object built from key/value pairs to the named collection. It returns that
     * same object, so a caller can still attach nested values to it afterwards, as the
     * rating-record test does with its raters array.
     */
    private static JsonObject add(String coll, String... kv) {
        // The object is built outside the lock; only the append to the shared array needs to be
        // guarded.
        JsonObject o = obj(kv);
        synchronized (server) {
            server.state().getAsJsonArray(coll).add(o);
        }
        return o;
    }

    /**
     * Builds a JsonObject from alternating key and value strings, all stored as string properties.
     */
    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        // The step of two pairs kv[i] with kv[i+1]. An odd-length argument list fails on the last
        // key with an out-of-bounds index instead of skipping it.
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /**
     * Returns the first object in the collection whose property under the key has the given string
     * value, or null if there is none. The returned object is the live element inside the server
     * state, not a copy.
     */
    private static JsonObject find(String coll, String key, String value) {
        // Elements without the key are skipped, so collections whose rows have different shapes
        // can be searched safely. The value is compared with getAsString, so numbers stored as
        // strings match their text.
        for (JsonElement e : server.state().getAsJsonArray(coll))
            if (e.getAsJsonObject().has(key) && value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        return null;
    }

    /**
     * Reads one property of a seeded user as a string, returning null when the property is absent
     * or JSON null. It expects the user to exist, because find would return null otherwise.
     */
    private static String field(String userId, String key) {
        JsonElement v = find("users", "userId", userId).get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    /**
     * Reports whether the follows collection holds an edge from the first user id to the second.
     * The direction matters: userId is the follower and ruserId is the one followed.
     */
    private static boolean follows(String from, String to) {
        // Locked because waitFor conditions poll this while the app may be adding or removing
        // follow rows.
        synchronized (server) {
            for (JsonElement e : server.state().getAsJsonArray("follows"))
                if (from.equals(e.getAsJsonObject().get("userId").getAsString()) && to.equals(e.getAsJsonObject().get("ruserId").getAsString()))
                    return true;
        }
        return false;
    }

    // ---- helpers: what the user sees and taps ----

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null" rather than a null reference,
        // so comparisons such as "x".equals(toast()) stay null-safe.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Taps the list row (RecyclerView or AdapterView child) that shows the text. */
    private static void tapRow(Activity activity, String text) {
        // The search starts at the decor view, so it covers the whole window of the activity.
        View row = row(activity.getWindow().getDecorView(), text);
        // On failure the message includes every text on screen, which shows what the list did
        // contain.
        assertNotNull("no row " + text + " in " + texts(activity), row);
        // Rows of a ListView or GridView only reach the screen's OnItemClickListener through
        // performItemClick with their position and id. RecyclerView rows carry their own click
        // listeners, so performClick is enough.
        if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            // The position is taken from the view itself, so the tap hits the right item even
            // after the list has scrolled or reordered.
            int pos = list.getPositionForView(row);
            list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        } else {
            row.performClick();
        }
        // Lets queued main-looper work, such as the activity start or network callback triggered
        // by the tap, run before the caller checks the result.
        idle();
    }

    /**
     * Depth-first search for a list row whose subtree shows the text. A view counts as a row only
     * when its direct parent is a RecyclerView or an AbsListView. The row is checked before its
     * children, so the outermost matching row is returned, not an inner TextView.
     */
    private static View row(View view, String text) {
        if (view.getParent() instanceof RecyclerView || view.getParent() instanceof AbsListView) {
            StringBuilder sb = new StringBuilder();
            collectAll(view, sb);
            // The match is a substring over the joined texts, so a short text such as a name also
            // finds the row that shows it within a longer line.
            if (sb.indexOf(text) >= 0) return view;
        }
        // Views that are not rows, or rows that do not match, are searched further down, which
        // reaches lists nested inside pagers or other layouts.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Joins the text of every TextView under the view, each wrapped in square brackets. A search
     * text can therefore match one whole label, or cross into a neighbour's brackets.
     */
    private static void collectAll(View view, StringBuilder sb) {
        // A TextView subclass such as a Button or EditText is collected too, and because it is not
        // a ViewGroup the recursion stops there.
        if (view instanceof TextView) sb.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectAll(((ViewGroup) view).getChildAt(i), sb);
    }

    /**
     * Finds a view by id inside the row that shows the text, for example a follow button placed on
     * that row. It expects the row to exist.
     */
    private static View rowView(Activity activity, String text, int id) {
        return row(activity.getWindow().getDecorView(), text).findViewById(id);
    }

    /**
     * Presses the positive button of the newest dialog and then idles. The latest dialog must be a
     * MaterialDialog, or the cast fails.
     */
    private static void confirmDialog() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** Picks the item at the position in the popup window last shown. */
    private static void pickInPopup(int position) {
        // The popup is taken from the application's shadow, which records the latest popup shown
        // by any window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Uses the first ListView found in the popup's content.
        ListView list = find(popup.getContentView(), ListView.class);
        // A fresh row view for the position is built from the adapter instead of using an
        // on-screen child, so it works even if the popup list has not been laid out. The position
        // is also passed as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /**
     * Returns the first view of the type in a depth-first walk, the starting view included, or
     * null. The cast is checked by isInstance first, so the unchecked warning cannot turn into a
     * wrong type.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Fails when no activity was started. Otherwise it compares the started component's class name
     * with the expected type.
     */
    private static void assertStarted(Class<?> type, Intent intent) {
        assertNotNull("nothing started", intent);
        // Comparing class names, rather than intent actions, ties the check to the exact screen
        // the app asked for.
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    /** Starts what the intent names (as the app started it). */
    private static <T extends Activity> T follow(Class<T> type, Intent intent) {
        // Checks the target first, so a wrong screen fails here rather than when it starts with
        // extras meant for another screen.
        assertStarted(type, intent);
        // Starts the activity with a copy of the intent the app built, so it receives the same
        // extras the app passed.
        return start(type, new Intent(intent));
    }

    /**
     * Fills the field and fires the IME search action the way a keyboard's search key would. The
     * field's editor-action listener runs the search, and idle lets the result or toast arrive.
     */
    private static void search(EditText edit, String text) {
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    // ---- M20-M28: social ----

    @Test
    public void fansListShowsFollowersAndFollowsBack() {
        String me = user("13900002001", "晨星粉主"), a = user("13900002002", "晨星粉甲"), b = user("13900002003", "晨星粉乙");
        add("follows", "userId", a, "ruserId", me, "createDate", "2026-12-01 10:00:00");
        add("follows", "userId", b, "ruserId", me, "createDate", "2026-12-02 10:00:00");
        add("follows", "userId", me, "ruserId", a, "createDate", "2026-12-03 10:00:00");
        login("13900002001");
        // An attentionsOrFans extra of false opens the fans list. Without it the follow list
        // opens, as in the recommend test.
        AttentionsOrFansActivity fans = start(AttentionsOrFansActivity.class, new Intent().putExtra("attentionsOrFans", false));
        waitForText(fans, "晨星粉乙");
        assertTrue(texts(fans).contains("[粉丝]"));
        assertTrue(texts(fans).contains("晨星粉甲"));
        // Tapping the follow button on b's row should add the me→b edge on the server and show the
        // success toast.
        rowView(fans, "晨星粉乙", R.id.friendAttention).performClick();
        waitFor(() -> follows(me, b));
        waitFor(() -> "关注成功".equals(toast()));
        // A tap elsewhere on a fan's row opens that user's home page with the user's id as an
        // extra.
        tapRow(fans, "晨星粉甲");
        Intent home = nextStarted(fans);
        assertStarted(HomeCharacterDataActivity.class, home);
        assertEquals(a, home.getStringExtra("userId"));
    }

    /**
     * An empty search is refused with a toast and opens nothing. A nickname fragment opens the
     * result screen, which lists every matching user except the searcher, and a name with no match
     * shows the no-result text.
     */
    @Test
    public void searchUsersByNickname() {
        user("13900002101", "晨搜主人");
        user("13900002102", "晨搜球友一");
        user("13900002103", "晨搜球友二");
        login("13900002101");
        FindFriendsActivity find = start(FindFriendsActivity.class);
        search(find.findViewById(R.id.iff_edit), "");
        assertEquals("请输入要搜索的昵称", toast());
        // nextStarted returning null shows that the refused search started no screen.
        assertNull(nextStarted(find));
        search(find.findViewById(R.id.iff_edit), "晨搜");
        FindSuccessActivity result = follow(FindSuccessActivity.class, nextStarted(find));
        waitForText(result, "晨搜球友二");
        assertTrue(texts(result).contains("晨搜球友一"));
        assertFalse(texts(result).contains("晨搜主人"));
        FindSuccessActivity none = start(FindSuccessActivity.class, new Intent().putExtra("nickName", "没有这个人"));
        waitForText(none, "没有找到相关用户");
    }

    /**
     * The searcher's city is set to one code; two users live there (one female, one male) and a
     * third lives elsewhere. Choosing a city scope and then a type should leave only the female
     * user from that city.
     */
    @Test
    public void recommendedUsersFilterByCityAndType() {
        user("13900002201", "晨荐主人");
        user("13900002202", "晨荐女生", "gender", "Female", "cityId", "4401");
        user("13900002203", "晨荐男生", "cityId", "4401");
        user("13900002204", "晨荐京男", "cityId", "1101");
        login("13900002201");
        // These preference keys hold the previously chosen city, which the city scope filter
        // reads.
        SharedPreferenceUtil.setCityInfo(RuntimeEnvironment.getApplication(), "city_code_previous", "4401");
        SharedPreferenceUtil.setCityInfo(RuntimeEnvironment.getApplication(), "city_name_previous", "广州市");
        // reached from an empty follow list's button
        AttentionsOrFansActivity follows = start(AttentionsOrFansActivity.class);
        waitForText(follows, "你还没有关注任何人");
        click(follows, R.id.btn_empty);
        RecommendUserActivity recommend = follow(RecommendUserActivity.class, nextStarted(follows));
        // The recommend list must show more than two rows before the filters are applied, so the
        // later checks see a real narrowing.
        waitFor(() -> find(recommend.getWindow().getDecorView(), RecyclerView.class).getChildCount() > 2);
        // the city scope reloads the list with that city's users; the type pick narrows it
        click(recommend, R.id.tv_titleName);
        // Entry 1 of the title popup is the city scope, which should drop the user from the other
        // city.
        pickInPopup(1);
        waitFor(() -> texts(recommend).contains("晨荐男生") && !texts(recommend).contains("晨荐京男"));
        click(recommend, R.id.img_operate_more);
        // Entry 2 of the type popup narrows the list further, here to the female user.
        pickInPopup(2);
        waitFor(() -> !texts(recommend).contains("晨荐男生"));
        waitForText(recommend, "晨荐女生");
        assertTrue(texts(recommend).contains("[广州市]"));
        assertFalse(texts(recommend).contains("晨荐男生"));
        assertFalse(texts(recommend).contains("晨荐京男"));
        tapRow(recommend, "晨荐女生");
        assertStarted(HomeCharacterDataActivity.class, nextStarted(recommend));
    }

    @Test
    public void homePageFollowsUnfollowsAndChats() {
        // The other user has a hobby and a billiard age of 12, which the page shows in a
        // ten-years-or-more bucket.
        String me = user("13900002301", "晨页主人"), other = user("13900002302", "晨页球友", "hobbyDesc", "摄影", "billiardAge", "12");
        login("13900002301");
        HomeCharacterDataActivity home = start(HomeCharacterDataActivity.class,
                new Intent().putExtra("userId", other).putExtra("userName", "晨页球友"));
        // both start replies (profile, then rating) are in before the first click
        waitForText(home, "摄影");
        // The page loads the profile and then the rating record. Waiting for both keeps a later
        // click from racing a reply that is still due.
        waitFor(() -> ((TextView) home.findViewById(R.id.homepage_news_record)).length() > 0);
        assertTrue(texts(home).contains("[10年以上]"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.follow_talk_layout).getVisibility());
        click(home, R.id.homepage_follow_operate);
        // relationCode is a private field; a value above 1 after the first click is taken as the
        // followed state.
        waitFor(() -> (int) ReflectionHelpers.getField(home, "relationCode") > 1);
        assertTrue(follows(me, other));
        // A second tap on a followed user asks for confirmation, and only confirming removes the
        // follow edge.
        click(home, R.id.homepage_follow_operate);
        confirmDialog();
        waitFor(() -> !follows(me, other));
        click(home, R.id.homepage_talk);
        Intent chat = nextStarted(home);
        assertStarted(EaseChatActivity.class, chat);
        assertEquals(other, chat.getStringExtra("userId"));
        // own page (no userId): edit instead of follow / chat
        HomeCharacterDataActivity mine = start(HomeCharacterDataActivity.class);
        waitForText(mine, "晨页主人");
        assertEquals(View.GONE, mine.findViewById(R.id.follow_talk_layout).getVisibility());
        click(mine, R.id.homepage_edit);
        assertStarted(MyPersonalDataActivity.class, nextStarted(mine));
    }

    @Test
    public void myVideosShowTheGalleryAndClearTheUnreadCount() {
        // Two unread videos; opening the gallery should show the index, hide the empty image and
        // mark the videos read on the server, which the check on mybv1 proves.
        String me = user("13900002401", "晨影主人");
        add("videos", "vid", "mybv1", "type", "Gold", "coverImgUrl", server.url() + "img/video/mybv1.png", "userId", me, "createDate", "2026-12-01 19:00:00", "isRead", "0");
        add("videos", "vid", "mybv2", "type", "Normal", "coverImgUrl", server.url() + "img/video/mybv2.png", "userId", me, "createDate", "2026-12-02 19:00:00", "isRead", "0");
        login("13900002401");
        MyVideoActivity videos = start(MyVideoActivity.class);
        waitFor(() -> videos.findViewById(R.id.my_index).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, videos.findViewById(R.id.empty_img).getVisibility());
        waitFor(() -> "1".equals(find("videos", "vid", "mybv1").get("isRead").getAsString()));
    }

    @Test
    public void pickACouponForAnOrder() {
        String me = user("13900002501", "晨券主人");
        // MYB1 is the order's current coupon with a discount. MYB2 has a discount of 0 and no
        // club, which the list shows as a free-order coupon. MYB3 is overdue.
        add("coupons", "couponCode", "MYB1", "userId", me, "discount", "8", "validDate", "2027-01-31", "clubId", "2", "status", "WaitUsed");
        add("coupons", "couponCode", "MYB2", "userId", me, "discount", "0", "validDate", "2027-02-28", "status", "WaitUsed");
        add("coupons", "couponCode", "MYB3", "userId", me, "discount", "9", "validDate", "2026-11-30", "clubId", "2", "status", "Overdue");
        login("13900002501");
        // The extras pass the coupon already applied, the order's club and the order number, so
        // the list can mark and filter its entries.
        CouponsListActivity coupons = start(CouponsListActivity.class,
                new Intent().putExtra("couponCode", "MYB1").putExtra("clubId", "2").putExtra("orderNo", "SNMYB"));
        waitForText(coupons, "免单");
        assertTrue(texts(coupons).contains("[8折]"));
        // Tapping the overdue coupon's row must not pick it, so the screen stays open.
        tapRow(coupons, "9折");
        assertFalse(coupons.isFinishing());
        tapRow(coupons, "免单");
        // Picking a valid coupon finishes with result code 1. The result's data extra is a JSON
        // array whose first element names the coupon by type and refId.
        assertTrue(coupons.isFinishing());
        assertEquals(1, shadowOf(coupons).getResultCode());
        JsonObject picked = JsonParser.parseString(shadowOf(coupons).getResultIntent().getStringExtra("data")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Coupon", picked.get("type").getAsString());
        assertEquals("MYB2", picked.get("refId").getAsString());
    }

    @Test
    public void k8FriendsShowRivalsAndFriends() {
        String me = user("13900002601", "晨友主人"), rival = user("13900002602", "晨友对手"), friend = user("13900002603", "晨友好友");
        // A finished game between me and the rival makes the rival appear on the first page of the
        // friends screen.
        add("games", "gameId", "mybg1", "userId1", me, "userId2", rival, "score1", "7", "score2", "3", "status", "Finished", "winUserId", me,
                "clubId", "1", "beginTime", "2026-12-01 19:00:00", "endTime", "2026-12-01 20:00:00");
        // Follows in both directions make the friend mutual, and mutual friends are listed on the
        // pager's second page.
        add("follows", "userId", me, "ruserId", friend);
        add("follows", "userId", friend, "ruserId", me);
        login("13900002601");
        FriendsActivity friends = start(FriendsActivity.class);
        waitForText(friends, "晨友对手");
        ((android.support.v4.view.ViewPager) friends.findViewById(R.id.public_view_page)).setCurrentItem(1);
        waitForText(friends, "晨友好友");
        tapRow(friends, "晨友好友");
        Intent home = nextStarted(friends);
        assertStarted(HomeCharacterDataActivity.class, home);
        assertEquals(friend, home.getStringExtra("userId"));
    }

    /**
     * The rating record shown by the certificate gets a list of rater ids, and sharing to WeChat
     * is expected to fail with a toast.
     */
    @Test
    public void levelCertificateShowsTheRatingAndSharesNowhere() {
        String me = user("13900002701", "晨证主人");
        String rater = user("13900002702", "晨证评级员");
        // add returns the stored object itself, so the raters array added below becomes part of
        // the record on the server.
        JsonObject rec = add("ratingRecords", "ratingRecordId", "mybrr1", "userId", me, "shareTitle", "晨证主人获得L4评级",
                "billiardTypeName", "九球", "billiardSkillLevel", "4");
        JsonArray raters = new JsonArray();
        raters.add(rater);
        rec.add("raters", raters);
        login("13900002701");
        GetLevelActivity level = start(GetLevelActivity.class,
                new Intent().putExtra("ratingRecordId", "mybrr1").putExtra("shareUrl", server.url() + "share/level/mybrr1"));
        // The heading joins the billiard type name and the level number from the record.
        waitForText(level, "九球    Level.4");
        click(level, R.id.grade_certificate_share_wechat);
        waitFor(() -> "分享失败".equals(toast()));
    }

    @Test
    public void myMedalsShowEarnedLevels() {
        // Type 1 is earned at level 3 (status 1), while type 3 is not earned (status 0).
        String me = user("13900002801", "晨章主人");
        add("medals", "userId", me, "type", "1", "level", "3", "status", "1");
        add("medals", "userId", me, "type", "3", "level", "1", "status", "0");
        login("13900002801");
        MyMedalActivity medals = start(MyMedalActivity.class);
        waitForText(medals, "LV.3");
        assertTrue(texts(medals).contains("[中式勋章]"));
        // The collected texts of the unearned medal may come in either order, so both bracket
        // orders are accepted.
        assertTrue(texts(medals).contains("[会员勋章][未获得]") || texts(medals).contains("[未获得][会员勋章]"));
    }

    // ---- M29-M36: profile and growth ----

    @Test
    public void personalDataHubShowsBindingsAndChangesGender() {
        // The user has an avatar but no bound third-party account, and the default gender Male
        // shows as 男.
        String me = user("13900002901", "晨资主人", "avatar", "img/avatar/x.png");
        login("13900002901");
        MyPersonalDataActivity data = start(MyPersonalDataActivity.class);
        // The phone appears masked, with the middle four digits replaced by stars.
        waitForText(data, "139****2901");
        assertTrue(texts(data).contains("[男]"));
        assertTrue(texts(data).contains("[未绑定]"));
        // The gender row opens a list dialog. Item 1 should save Female on the server and show 女.
        click(data, R.id.mpd_user_sex_rela);
        ListView sexes = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        sexes.performItemClick(sexes.getAdapter().getView(1, null, sexes), 1, 1);
        waitFor(() -> "Female".equals(field(me, "gender")));
        waitForText(data, "女");
        // Tapping the phone row opens no screen here, which nextStarted confirms.
        click(data, R.id.mpd_modify_phone);
        assertNull(nextStarted(data));
        click(data, R.id.mpd_user_grade_rela);
        assertStarted(MyGrowthLevelActivity.class, nextStarted(data));
        click(data, R.id.mpd_personal_detail);
        assertStarted(MyDetailDataActivity.class, nextStarted(data));
    }

    @Test
    public void modifyNicknameSavesTheNewName() {
        // The nickname editor starts filled with the current name. Saving updates the server,
        // returns the new name in the nickName result extra and updates the cached name in
        // UserUtil.
        String me = user("13900003001", "晨昵旧名");
        login("13900003001");
        MyPersonalDataActivity data = start(MyPersonalDataActivity.class);
        click(data, R.id.mpd_modify_nickname);
        Intent next = nextStarted(data);
        ModifyNicknameActivity modify = follow(ModifyNicknameActivity.class, next);
        assertEquals("晨昵旧名", ((EditText) modify.findViewById(R.id.et_nickname)).getText().toString());
        type(modify, R.id.et_nickname, "晨昵新名");
        click(modify, R.id.toolbar_right_menu_1);
        waitFor(modify::isFinishing);
        assertEquals("晨昵新名", field(me, "nickname"));
        assertEquals("晨昵新名", shadowOf(modify).getResultIntent().getStringExtra("nickName"));
        assertEquals("晨昵新名", UserUtil.getNickName());
    }

    @Test
    public void detailedProfileShowsAndChangesTheBirthday() {
        // The birthday shows with its zodiac sign, the billiard age with a 年 suffix, and the
        // address as province-city-county joined by hyphens.
        String me = user("13900003101", "晨细主人", "birthday", "1990-05-01", "billiardAge", "3", "favoriteBilliardStar", "丁俊晖",
                "provinceId", "31", "provinceDesc", "上海市", "cityDesc", "上海市", "countyDesc", "浦东新区");
        login("13900003101");
        MyDetailDataActivity detail = start(MyDetailDataActivity.class);
        waitForText(detail, "1990-05-01 金牛座");
        assertTrue(texts(detail).contains("[3年]"));
        assertTrue(texts(detail).contains("[上海市-上海市-浦东新区]"));
        click(detail, R.id.relative_birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 10 is stored and shown as month 11, and
        // the date should appear with its new sign.
        picker.updateDate(1991, 10, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "1991-11-20".equals(field(me, "birthday")));
        waitForText(detail, "1991-11-20 天蝎座");
        // The hobby row opens the hobby editor.
        click(detail, R.id.relative_hobby);
        assertStarted(ModifyHobbyActivity.class, nextStarted(detail));
    }

    @Test
    public void favouriteStarsAddAndRemoveThenSubmit() {
        // The user likes two stars, so the liked grid starts with two entries.
        String me = user("13900003201", "晨星迷", "favoriteBilliardStar", "丁俊晖,奥沙利文");
        login("13900003201");
        ModifyBilliardStarActivity stars = start(ModifyBilliardStarActivity.class);
        waitFor(() -> ((AdapterView<?>) stars.findViewById(R.id.mmb_like_grid)).getCount() == 2);
        AdapterView<?> random = stars.findViewById(R.id.gridview);
        waitFor(() -> random.getChildCount() > 2);
        // Picks the first name in the random grid that is not already liked, so tapping it adds a
        // new star rather than removing an old one.
        String pick = null;
        for (int i = 0; i < random.getChildCount() && pick == null; i++) {
            String name = ((TextView) find(random.getChildAt(i), TextView.class)).getText().toString();
            if (!name.equals("丁俊晖") && !name.equals("奥沙利文")) pick = name;
        }
        // Adding one star and then removing 丁俊晖 leaves two liked stars: 奥沙利文 and the pick.
        tapRow(stars, pick);
        tapRow(stars, "丁俊晖");
        assertEquals(2, ((AdapterView<?>) stars.findViewById(R.id.mmb_like_grid)).getCount());
        // a new batch the server sends empty empties the grid; the picks stay
        JsonElement all = server.state().get("stars");
        synchronized (server) {
            // Replacing the collection under the lock makes the next change-batch request return
            // no stars.
            server.state().add("stars", new JsonArray());
        }
        // The change button reloads the random grid. An empty reply should empty it while the
        // liked picks stay.
        click(stars, R.id.mmb_change);
        waitFor(() -> random.getCount() == 0);
        synchronized (server) {
            server.state().add("stars", all);
        }
        click(stars, R.id.toolbar_right_menu_1);
        waitFor(stars::isFinishing);
        // The saved value keeps the remaining old star first and appends the new pick after a
        // comma.
        assertEquals("奥沙利文," + pick, field(me, "favoriteBilliardStar"));
        assertEquals("保存成功", toast());
    }

    @Test
    public void hobbiesToggleAndSubmit() {
        // Starting from 健身, tapping 摄影 adds it, tapping 健身 removes it and tapping 美食 adds it, so
        // the saved list is 摄影 then 美食 in tap order.
        String me = user("13900003301", "晨好主人", "hobbyDesc", "健身");
        login("13900003301");
        ModifyHobbyActivity hobby = start(ModifyHobbyActivity.class);
        waitForText(hobby, "摄影");
        tapRow(hobby, "摄影");
        tapRow(hobby, "健身");
        tapRow(hobby, "美食");
        click(hobby, R.id.toolbar_right_menu_1);
        waitFor(hobby::isFinishing);
        assertEquals("摄影,美食", field(me, "hobbyDesc"));
    }

    @Test
    public void professionIsPickedFromTheGrid() {
        // Tapping a grid cell saves at once; the server should hold that profession's id and name.
        String me = user("13900003401", "晨职主人", "professionId", "1", "profession", "学生");
        login("13900003401");
        ModifyProfessionActivity profession = start(ModifyProfessionActivity.class);
        waitForText(profession, "教师");
        tapRow(profession, "教师");
        waitFor(() -> "4".equals(field(me, "professionId")));
        assertEquals("教师", field(me, "profession"));
    }

    @Test
    public void growthLevelShowsProgressAndOpensRecords() {
        // 150 + 100 gives 250 points. With a step of 300 this is level 2 with 50 points to go, so
        // the bar has max 300 and progress 250.
        String me = user("13900003501", "晨长主人");
        add("growth", "userId", me, "score", "150", "org", "完善个人资料", "create_date", "2026-12-01 20:00");
        add("growth", "userId", me, "score", "100", "org", "参加K8评级赛", "create_date", "2026-12-02 21:00");
        login("13900003501");
        MyGrowthLevelActivity level = start(MyGrowthLevelActivity.class);
        waitForText(level, "还差50分就可以升级了!");
        NumberProgressBar bar = level.findViewById(R.id.ml_progressbar);
        assertEquals(300, bar.getMax());
        assertEquals(250, bar.getProgress());
        assertEquals("2", ((TextView) level.findViewById(R.id.tv_level)).getText().toString());
        // The growth row opens the records list, which shows each entry's source, a signed score
        // and its date without the time.
        click(level, R.id.Rela_Growth);
        MyGrowthRecordsActivity records = follow(MyGrowthRecordsActivity.class, nextStarted(level));
        waitForText(records, "参加K8评级赛");
        assertTrue(texts(records).contains("[+150]"));
        assertTrue(texts(records).contains("[2026-12-02]"));
    }

    // ---- M37-M40: login, binding, registration ----

    @Test
    public void loginWithSmsCodeAfterAWrongOne() {
        // Asks for a code, sends a wrong one and checks the refusal, then logs in with the real
        // code. A success finishes with result code 1 and a token extra.
        user("13900003701", "晨登主人");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_phone_edit, "13900003701");
        click(login, R.id.register_first_get_verification_code);
        waitFor(() -> server.smsCode("13900003701") != null);
        String code = server.smsCode("13900003701");
        // The wrong code is chosen to differ from the real one: 111111 if the server's code
        // happens to be 000000, and 000000 otherwise.
        type(login, R.id.login_verification_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.login_login);
        waitFor(() -> "验证码错误或已失效".equals(toast()));
        // The wrong code must leave the app logged out.
        assertFalse(UserUtil.isLogin());
        type(login, R.id.login_verification_code, code);
        click(login, R.id.login_login);
        waitFor(login::isFinishing);
        assertEquals("晨登主人", UserUtil.getNickName());
        assertEquals(1, shadowOf(login).getResultCode());
        assertNotNull(shadowOf(login).getResultIntent().getStringExtra("token"));
    }

    @Test
    public void weChatAndQqLoginAreRefused() {
        // WeChat login fails with a toast. QQ login does nothing visible: the screen stays open
        // and the app stays logged out.
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_wechat);
        waitFor(() -> "微信授权失败".equals(toast()));
        click(login, R.id.login_qq);
        idle();
        assertFalse(login.isFinishing());
        assertFalse(UserUtil.isLogin());
    }

    @Test
    public void bindMobileWithSmsCode() {
        // Submitting before a code is entered is refused at once with a toast. After a real code
        // arrives, the new mobile is saved and the screen finishes.
        String me = user("13900003801", "晨绑主人");
        login("13900003801");
        BindingMobileActivity bind = start(BindingMobileActivity.class);
        type(bind, R.id.fpgc_phone, "13900003899");
        click(bind, R.id.bind_phone_submit);
        // This check runs without waiting, so the refusal is expected synchronously, before any
        // request.
        assertEquals("验证码不能为空！", toast());
        click(bind, R.id.bind_get_verification_code);
        waitFor(() -> server.smsCode("13900003899") != null);
        type(bind, R.id.find_pass_verification_code, server.smsCode("13900003899"));
        click(bind, R.id.bind_phone_submit);
        waitFor(() -> "13900003899".equals(field(me, "mobile")));
        waitFor(bind::isFinishing);
    }

    @Test
    public void newPhoneCompletesAccountInfoThenSharesTheApp() throws Exception {
        // A phone with no account logs in and must then complete gender, avatar and nickname, in
        // that order of checks, before the share screen opens.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_phone_edit, "13900003901");
        click(login, R.id.register_first_get_verification_code);
        waitFor(() -> server.smsCode("13900003901") != null);
        type(login, R.id.login_verification_code, server.smsCode("13900003901"));
        click(login, R.id.login_login);
        waitFor(login::isFinishing);
        CompleteInfoActivity complete = follow(CompleteInfoActivity.class, nextStarted(login));
        // A second nextStarted returning null shows the completion screen was started once, not
        // twice.
        assertNull("opened twice", nextStarted(login));
        click(complete, R.id.register_confirm);
        assertEquals("请选择您的性别！", toast());
        click(complete, R.id.regist_third_female_layout);
        // A one-character name passes the gender check but later fails the length check.
        type(complete, R.id.register_first_nick_name, "晨");
        click(complete, R.id.register_confirm);
        assertEquals("请上传您的头像！", toast());
        click(complete, R.id.regist_third_header_img);
        assertStarted(PhotoPickerActivity.class, nextStarted(complete));
        // A tiny temporary file serves as the picked photo; the test writes four bytes into it.
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        // The picker reports its choice through a static listener, so calling it directly hands
        // the path to the completion screen without running the picker.
        PhotoPickerActivity.onSingleSelectListener.success(photo.getPath());
        click(complete, R.id.register_confirm);
        assertEquals("昵称长度应为2～12个字符！", toast());
        // a name the server refuses can be changed and sent again
        type(complete, R.id.register_first_nick_name, "台球小王");
        click(complete, R.id.register_confirm);
        waitFor(() -> "该昵称已被使用".equals(toast()));
        assertTrue(complete.findViewById(R.id.register_confirm).isEnabled());
        type(complete, R.id.register_first_nick_name, "晨新人");
        click(complete, R.id.register_confirm);
        // u is the live object in the server state, so the wait ends only if the server updates
        // that same object in place.
        JsonObject u = find("users", "mobile", "13900003901");
        waitFor(() -> u.has("nickname"));
        assertEquals("晨新人", u.get("nickname").getAsString());
        assertEquals("Female", u.get("gender").getAsString());
        // The avatar check shows the uploaded file was stored under the server's upload path.
        assertTrue(u.get("avatar").getAsString(), u.get("avatar").getAsString().startsWith(server.url() + "img/up/101/"));
        // M40: then the share screen, whose share reaches the share stand-in (no client installed)
        ShareThisAppActivity share = follow(ShareThisAppActivity.class, nextStarted(complete));
        // sharePresenter and shareInfoEntity are private fields read by reflection. The share text
        // is loaded asynchronously, hence the wait.
        Object presenter = field(share, "sharePresenter");
        waitFor(() -> field(presenter, "shareInfoEntity") != null);
        assertEquals("晨新人邀请你加入K8台球，约球、评级、赢奖金", field(field(presenter, "shareInfoEntity"), "contentText"));
        // Sharing to moments with no client installed leaves the screen open, while skip finishes
        // it.
        click(share, R.id.register_success_moment);
        assertFalse(share.isFinishing());
        click(share, R.id.register_success_skip);
        assertTrue(share.isFinishing());
    }

    /**
     * Reads a private field by reflection from the object's own class only; getDeclaredField does
     * not search superclasses. It is picked over field(String, String) whenever the first
     * argument's static type is not String. Any reflection failure becomes an AssertionError, so
     * the test fails instead of needing a throws clause.
     */
    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ---- M42-M45: the My tab and messages ----

    @Test
    public void myTabShowsTheLoginPanelThenTheUser() {
        // A VIP expiry in the future and a score of 1234 should show the crown and the score once
        // logged in.
        user("13900004201", "晨我主人", "vipValidTime", "2030-01-01", "score", "1234");
        // The extra marks the start as coming from the loading screen, as the app's normal launch
        // does.
        SNKMainActivity main = start(SNKMainActivity.class, new Intent().putExtra("isFromLoadingActivity", true));
        click(main, R.id.tab_my);
        // Logged out, the My tab shows the login/register panel, and its button opens the login
        // screen.
        waitForText(main, "登录/注册");
        click(main, R.id.my_login);
        assertStarted(LoginActivity.class, nextStarted(main));
        login("13900004201");
        // A fresh main activity is started after login so the My tab is built with the logged-in
        // user.
        SNKMainActivity again = start(SNKMainActivity.class, new Intent().putExtra("isFromLoadingActivity", true));
        click(again, R.id.tab_my);
        waitForText(again, "晨我主人");
        waitForText(again, "1234");
        waitFor(() -> again.findViewById(R.id.header_crown).getVisibility() == View.VISIBLE);
        click(again, R.id.my_video_layout);
        assertStarted(MyVideoActivity.class, nextStarted(again));
    }

    @Test
    public void systemMessagesOpenAndDelete() {
        String me = user("13900004301", "晨系主人");
        // A plain text message and a Web message, both marked isRead "1". Opening the first should
        // set its isRead to "0" on the server.
        add("messages", "id", "mybs1", "kind", "system", "userId", me, "type", "Text", "title", "晨系欢迎", "content", "欢迎来到K8",
                "createDate", "2026-12-01 10:00:00", "isRead", "1", "sendAuthor", "K8台球");
        add("messages", "id", "mybs2", "kind", "system", "userId", me, "type", "Web", "title", "晨系活动", "content", "活动上线",
                "createDate", "2026-12-02 10:00:00", "isRead", "1", "sendAuthor", "K8台球", "obj", server.url() + "HB/act.html");
        login("13900004301");
        MyMessageSystemActivity system = start(MyMessageSystemActivity.class);
        waitForText(system, "晨系欢迎");
        tapRow(system, "晨系欢迎");
        assertStarted(MyMessageSystemDetailActivity.class, nextStarted(system));
        waitFor(() -> "0".equals(find("messages", "id", "mybs1").get("isRead").getAsString()));
        tapRow(system, "晨系活动");
        // A Web message opens its obj URL with the viewer's userId appended as a query parameter.
        assertEquals(server.url() + "HB/act.html?userId=" + me, nextStarted(system).getStringExtra("url"));
        // A long click followed by confirming the dialog deletes the message on the server and
        // shows a success toast.
        row(system.getWindow().getDecorView(), "晨系活动").performLongClick();
        confirmDialog();
        waitFor(() -> find("messages", "id", "mybs2") == null);
        waitFor(() -> "删除成功".equals(toast()));
    }

    @Test
    public void trendMessagesOpenFansAndTheClub() {
        String me = user("13900004401", "晨动主人"), fan = user("13900004402", "晨动粉丝");
        // A new-follower message opens the fans list. A club-comment mention opens the club page
        // with the id taken from the message's obj JSON.
        add("messages", "id", "mybd1", "kind", "dynamic", "userId", me, "type", "AddFocus", "title", "新的关注", "content", "晨动粉丝关注了你",
                "createDate", "2026-12-01 10:00:00", "isRead", "1", "sourceUserId", fan);
        add("messages", "id", "mybd2", "kind", "dynamic", "userId", me, "type", "ClubCommentAt", "title", "球馆评论", "content", "晨动粉丝在评论中@了你",
                "createDate", "2026-12-02 10:00:00", "isRead", "1", "sourceUserId", fan, "obj", "{\"id\":\"2\",\"name\":\"乔氏台球会所\",\"isSupportReserve\":1}");
        login("13900004401");
        MyMessageTrendsActivity trends = start(MyMessageTrendsActivity.class);
        waitForText(trends, "晨动粉丝关注了你");
        // Showing the list marks the message read on the server without any tap.
        waitFor(() -> "0".equals(find("messages", "id", "mybd1").get("isRead").getAsString()));
        tapRow(trends, "晨动粉丝关注了你");
        Intent fans = nextStarted(trends);
        assertStarted(AttentionsOrFansActivity.class, fans);
        // Defaulting to true makes the check fail if the extra is missing, so it proves the fans
        // list was asked for explicitly.
        assertFalse(fans.getBooleanExtra("attentionsOrFans", true));
        tapRow(trends, "晨动粉丝在评论中@了你");
        Intent club = nextStarted(trends);
        assertStarted(ClubIntroduceReserveActivity.class, club);
        assertEquals("2", club.getStringExtra("clubId"));
    }

    @Test
    public void messageDetailShowsTheMessageAndOpensTheOrder() {
        String me = user("13900004501", "晨详主人");
        // An OrderDetail message carries the order number in its obj JSON. The detail screen's
        // button opens that order with fromOrderList set.
        add("messages", "id", "mybm1", "kind", "system", "userId", me, "type", "OrderDetail", "title", "晨详订单", "content", "订单待支付",
                "createDate", "2026-12-03 10:00:00", "isRead", "1", "sendAuthor", "K8台球", "obj", "{\"orderNo\":\"SNMYB45\"}");
        login("13900004501");
        MyMessageSystemActivity system = start(MyMessageSystemActivity.class);
        waitForText(system, "晨详订单");
        tapRow(system, "晨详订单");
        MyMessageSystemDetailActivity detail = follow(MyMessageSystemDetailActivity.class, nextStarted(system));
        // The header texts must appear in this order: title, sender, then time.
        assertTrue(texts(detail).contains("[晨详订单][K8台球][2026-12-03 10:00:00]"));
        assertTrue(texts(detail).contains("订单待支付"));
        click(detail, R.id.look_at_detail);
        Intent order = nextStarted(detail);
        assertStarted(IndentDetailActivity.class, order);
        assertEquals("SNMYB45", order.getStringExtra("orderNo"));
        assertTrue(order.getBooleanExtra("fromOrderList", false));
    }

    // ---- rules and error paths ----

    @Test
    public void loginStateGatesActionsAndAStaleSessionLogsOut() {
        // Logged out, a user's home page hides follow and chat, and tapping the avatar asks for
        // login. Later, a token the server does not know logs the user out and opens the login
        // screen.
        String other = user("13900005001", "晨态球友");
        HomeCharacterDataActivity home = start(HomeCharacterDataActivity.class, new Intent().putExtra("userId", other));
        waitForText(home, "晨态球友");
        assertEquals(View.GONE, home.findViewById(R.id.follow_talk_layout).getVisibility());
        click(home, R.id.homepage_header);
        assertEquals("请先登录", toast());
        assertStarted(LoginActivity.class, nextStarted(home));
        // the server no longer knows the stored session: status -102 logs out and asks to log in
        user("13900005002", "晨态主人");
        login("13900005002");
        // Overwrites the stored token after login so the next request carries a session the server
        // rejects.
        SharedPreferenceUtil.set(RuntimeEnvironment.getApplication(), "token", "stale");
        MyPersonalDataActivity data = start(MyPersonalDataActivity.class);
        waitFor(() -> !UserUtil.isLogin());
        assertStarted(LoginActivity.class, nextStarted(data));
        // After logout the token preference is removed, so reading it with a null default returns
        // null.
        assertNull(SharedPreferenceUtil.get(RuntimeEnvironment.getApplication(), "token", null));
    }

    @Test
    public void nicknameLengthIsFilteredAndChecked() {
        user("13900005101", "晨长名");
        login("13900005101");
        // The field cuts input at twelve of these CJK characters but at twenty-four Latin letters.
        // Save stays disabled for the long Latin name and for a blank-padded single character, and
        // is enabled for a CJK character plus a letter.
        ModifyNicknameActivity modify = start(ModifyNicknameActivity.class);
        EditText edit = modify.findViewById(R.id.et_nickname);
        View save = modify.findViewById(R.id.toolbar_right_menu_1);
        type(modify, R.id.et_nickname, "一二三四五六七八九十壹贰叁");
        // Thirteen characters are typed and the twelfth is the last one kept.
        assertEquals("一二三四五六七八九十壹贰", edit.getText().toString());
        assertTrue(save.isEnabled());
        type(modify, R.id.et_nickname, "abcdefghijklmnopqrstuvwxyz0123");
        assertEquals("abcdefghijklmnopqrstuvwx", edit.getText().toString());
        assertFalse(save.isEnabled());
        type(modify, R.id.et_nickname, " 晨 ");
        assertFalse(save.isEnabled());
        type(modify, R.id.et_nickname, "晨a");
        assertTrue(save.isEnabled());
    }

    @Test
    public void growthProgressRunsFromZeroToTheNextGradeStep() {
        // The first user has no growth entries and the second exactly 300 points, which checks
        // both ends of a step.
        String none = user("13900005201", "晨零成长"), step = user("13900005202", "晨整成长");
        add("growth", "userId", step, "score", "300", "org", "K8评级赛获胜", "create_date", "2026-12-01 20:00");
        login("13900005201");
        MyGrowthLevelActivity zero = start(MyGrowthLevelActivity.class);
        // With no points the bar is empty, the arrow marker is invisible and the growth row opens
        // no records.
        waitForText(zero, "还差100分就可以升级了!");
        assertEquals(0, ((NumberProgressBar) zero.findViewById(R.id.ml_progressbar)).getProgress());
        assertEquals(View.INVISIBLE, zero.findViewById(R.id.tv_ml_arrows).getVisibility());
        click(zero, R.id.Rela_Growth);
        assertNull(nextStarted(zero));
        login("13900005202");
        // 300 points reach the next step exactly: level 3, next level 4, and a bar with max 600
        // and progress 300, leaving 300 to go.
        MyGrowthLevelActivity atStep = start(MyGrowthLevelActivity.class);
        waitForText(atStep, "还差300分就可以升级了!");
        NumberProgressBar bar = atStep.findViewById(R.id.ml_progressbar);
        assertEquals(600, bar.getMax());
        assertEquals(300, bar.getProgress());
        assertEquals("3", ((TextView) atStep.findViewById(R.id.tv_level)).getText().toString());
        assertEquals("4", ((TextView) atStep.findViewById(R.id.tv_end_grade)).getText().toString());
    }

    @Test
    public void deletingAReadSystemMessageKeepsTheUnreadCount() {
        String me = user("13900005301", "晨计主人");
        // Going by the titles and the counts below, isRead "0" marks the read message and "1" the
        // unread one in these rows.
        add("messages", "id", "mybc1", "kind", "system", "userId", me, "type", "Text", "title", "晨计已读", "content", "旧消息",
                "createDate", "2026-12-01 10:00:00", "isRead", "0", "sendAuthor", "K8台球");
        add("messages", "id", "mybc2", "kind", "system", "userId", me, "type", "Text", "title", "晨计未读", "content", "新消息",
                "createDate", "2026-12-02 10:00:00", "isRead", "1", "sendAuthor", "K8台球");
        login("13900005301");
        MyMessageSystemActivity system = start(MyMessageSystemActivity.class);
        waitForText(system, "晨计已读");
        // Opening the list clears the stored unread total to zero.
        waitFor(() -> MessageTypeDbUtil.getInstance().getAllMsgSumCount() == 0);
        // one unread message counted (as a push does) while the list is open
        MessageTypeDbUtil.getInstance().updateSystemMsgCount(1);
        row(system.getWindow().getDecorView(), "晨计已读").performLongClick();
        confirmDialog();
        waitFor(() -> find("messages", "id", "mybc1") == null);
        waitForText(system, "晨计未读");
        // Deleting the read message must leave the count at 1.
        assertEquals(1, MessageTypeDbUtil.getInstance().getAllMsgSumCount());
        // Deleting the unread message should bring the total back to zero.
        row(system.getWindow().getDecorView(), "晨计未读").performLongClick();
        confirmDialog();
        waitFor(() -> find("messages", "id", "mybc2") == null);
        waitFor(() -> MessageTypeDbUtil.getInstance().getAllMsgSumCount() == 0);
    }
}

/*
 * Drives the Fight tab and the screens reached from it (duels, challenges, rivals, group lottery,
 * bonus payout, live matches, gold balls) plus the friends and group lists, against a server whose
 * JSON state the tests read and write directly through server.state(). ownData adds rows for users
 * 19001-19008 at most once. Other tests log in as existing users and derive their expectations
 * from that same state with record and standing, instead of fixed numbers. The UI helpers find
 * views by their visible text, climb to the nearest clickable ancestor or list row, and idle the
 * looper. waitFor polls until asynchronous replies have rendered, and settle gives time before
 * asserting that something did not happen.
 */
package com.ny.android.customer.fight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.PushManager;
import com.ny.android.customer.JobTest;
import com.ny.android.customer.R;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.fight.activity.BindingIdentityActivity;
import com.ny.android.customer.fight.activity.EntirePlaybackActivity;
import com.ny.android.customer.fight.activity.FriendWarListActivity;
import com.ny.android.customer.fight.activity.GauntletLetterDetail;
import com.ny.android.customer.fight.activity.GetBonusActivity;
import com.ny.android.customer.fight.activity.GoldBallActivity;
import com.ny.android.customer.fight.activity.GroupLotteryActivity;
import com.ny.android.customer.fight.activity.InvitingActivity;
import com.ny.android.customer.fight.activity.MatchRatingCompletedActivity;
import com.ny.android.customer.fight.activity.MatchRatingDetailActivity;
import com.ny.android.customer.fight.activity.MyBonusActivity;
import com.ny.android.customer.fight.activity.MyDuelActivity;
import com.ny.android.customer.fight.activity.MyEnemyActivity;
import com.ny.android.customer.fight.activity.SelectEscrowAccountActivity;
import com.ny.android.customer.fight.activity.WithdrawalSuccessActivity;
import com.ny.android.customer.find.main.activity.SportsPavilionActivity;
import com.ny.android.customer.message.activity.MyFriendsActivity;
import com.ny.android.customer.message.activity.MyGroupActivity;
import com.ny.android.customer.message.activity.MyRivalActivity;
import com.ny.android.customer.message.activity.PkRecordActivity;
import com.ny.android.customer.my.ease.ui.EaseChatActivity;
import com.ny.android.customer.my.social.activity.HomeCharacterDataActivity;
import com.ny.android.customer.my.userinfo.activity.LoginActivity;
import com.zalneto.android.core.util.IdcardValidator;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** T1-T18, T20-T22: the Fight tab, rated matches, challenges, bonuses, friends and groups. */
public class FightJobsTest extends JobTest {

    // ---- own data in the backend stand-in: users 19001-19008 (phones 1390000900x), matches on tables f1/f2 ----

    private static final String[][] USERS = {
            {"19001", "擂台甲"}, {"19002", "擂台乙"}, {"19003", "约战丙"}, {"19004", "提现丁"},
            {"19005", "实名戊"}, {"19006", "认证己"}, {"19007", "终局庚"}, {"19008", "终局辛"}};

    /**
     * Synchronized and guarded by the presence of user 19001, so the seed goes into the server
     * state at most once however many tests call it. Tests that need fresh relative times must
     * therefore reset them.
     */
    private static synchronized void ownData() {
        JsonObject db = server.state();
        if (find("users", "userId", "19001") != null) {
            return;
        }
        for (String[] u : USERS) {
            // The phone number is built from the user id without its first digit: "19001" becomes
            // "9001", giving "13900009001", the number the tests log in with.
            db.getAsJsonArray("users").add(json("{userId:'%s',mobile:'1390000%s',nickname:'%s',avatar:'',gender:'Male',billiardSkillLevel:3,"
                    + "score:1000,bonus:0}", u[0], u[0].substring(1), u[1]));
        }
        // Only 19004 gets a balance, a real name and a bound Alipay account, which the withdrawal
        // test depends on.
        JsonObject withdrawer = find("users", "userId", "19004");
        withdrawer.addProperty("bonus", 80);
        withdrawer.addProperty("realName", "丁一");
        withdrawer.addProperty("bindAlipayAccount", true);
        // A finished 7:5 game won by 19001, which feeds the first-game tab of the live match on
        // table f1.
        db.getAsJsonArray("games").add(json("{gameId:'fg0',billId:'fb1',tableId:'f1',clubId:'1',matchName:'搏金K8',playingMethod:'Gamble',userId1:'19001',"
                + "userId2:'19002',score1:7,score2:5,status:'Finished',winUserId:'19001',beginTime:'%s',endTime:'%s',singleScores:[]}", ago(5), ago(5)));
        // Two underway matches, fb1 started 5 minutes ago and fb2 started 40 minutes ago, used by
        // the live-match and finish tests.
        match("f1", "fb1", "19001", "19002", 2, 1, 5);
        match("f2", "fb2", "19007", "19008", 7, 3, 40);
        // Challenge 990001 is still open with no invitee, and 990002 was already accepted by
        // 19001. The list test cancels each one through a different path.
        db.getAsJsonArray("challenges").add(json("{challengeLetterId:'990001',inviteUserId:'19001',invitee:null,content:'来战三局',clubId:'1',"
                + "clubName:'星牌K8台球俱乐部',beginTime:'2027-02-01 19:00:00',tableTypeName:'中式台',playingMethod:'欢乐K8',status:'Inviting'}"));
        db.getAsJsonArray("challenges").add(json("{challengeLetterId:'990002',inviteUserId:'19002',invitee:'19001',content:'已约好',clubId:'1',"
                + "clubName:'星牌K8台球俱乐部',beginTime:'2027-02-02 19:00:00',tableTypeName:'中式台',playingMethod:'欢乐K8',status:'InvitedSuccess'}"));
        // A new group whose only member is 19005, so it has no ranking or score yet.
        db.getAsJsonArray("groups").add(json("{groupId:'GF',groupName:'新组',season:'Rank',ranking:0,score:0,matchId:'m1',easemobGroupId:'egf',"
                + "easemobGroupName:'新组',matchUsers:['19005']}"));
    }

    /** A rated 搏金K8 table in use, its bill and an underway game that began some minutes ago. */
    private static void match(String table, String bill, String a, String b, int score1, int score2, int minutesAgo) {
        // Adds a table in use, its bill starting one minute before the game, and an underway game
        // with id "g" plus the bill id (for example "gfb1") and one single-game score won by the
        // first player.
        JsonObject db = server.state();
        db.getAsJsonArray("tables").add(json("{tableId:'%s',clubId:'1',tableNumber:'9',tableTypeName:'中式台',playingMethodType:'K8',priceIds:['p2'],"
                + "status:'Using',billId:'%s'}", table, bill));
        db.getAsJsonArray("bills").add(json("{billId:'%s',tableId:'%s',clubId:'1',priceId:'p2',userIds:['%s','%s'],status:'Using',playingMethodType:'K8',"
                + "beginTime:'%s'}", bill, table, a, b, ago(minutesAgo + 1)));
        db.getAsJsonArray("games").add(json("{gameId:'g%s',billId:'%s',tableId:'%s',clubId:'1',matchName:'搏金K8',playingMethod:'Gamble',userId1:'%s',"
                + "userId2:'%s',score1:%d,score2:%d,status:'Underway',beginTime:'%s',singleScores:[{score1:1,score2:0,winUserId:'%s',beginTime:'%s'}]}",
                bill, bill, table, a, b, score1, score2, ago(minutesAgo), a, ago(minutesAgo)));
    }

    private static JsonObject json(String format, Object... args) {
        // The templates use unquoted keys and single-quoted strings, which Gson's parser accepts,
        // so the arguments are placed in by String.format first.
        return JsonParser.parseString(String.format(format, args)).getAsJsonObject();
    }

    private static String ago(int minutes) {
        // Gives a local timestamp that many minutes before now. A negative count gives a future
        // time: ago(-50) is 50 minutes ahead.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }

    /**
     * Returns the rows of the named array in the server state that pass the filter, in stored
     * order.
     */
    private static List<JsonObject> rows(String table, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : server.state().getAsJsonArray(table)) {
            if (p.test(e.getAsJsonObject())) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    private static JsonObject find(String table, String key, String value) {
        // Skips rows that lack the key or hold JSON null there, and returns the first match or
        // null.
        List<JsonObject> l = rows(table, o -> o.has(key) && !o.get(key).isJsonNull() && value.equals(o.get(key).getAsString()));
        return l.isEmpty() ? null : l.get(0);
    }

    /** Won, lost and drawn finished games of a user, against one rival or (null) all, as the server holds them. */
    private static int[] record(String me, String rival) {
        // Index 0 counts wins, 1 losses and 2 games whose winner is neither player. Games the user
        // did not play are skipped. For example, fg0 from ownData counts as a win for 19001 and a
        // loss for 19002.
        int[] c = new int[3];
        for (JsonObject g : rows("games", g -> "Finished".equals(str(g, "status")))) {
            String other = me.equals(str(g, "userId1")) ? str(g, "userId2") : me.equals(str(g, "userId2")) ? str(g, "userId1") : null;
            if (other != null && (rival == null || rival.equals(other))) {
                c[me.equals(str(g, "winUserId")) ? 0 : other.equals(str(g, "winUserId")) ? 1 : 2]++;
            }
        }
        return c;
    }

    private static String standing(int[] c) {
        // For example, {2, 1, 0} becomes "2胜1负0平", the form the rival and PK screens show.
        return c[0] + "胜" + c[1] + "负" + c[2] + "平";
    }

    /**
     * The key must be present: a JSON null yields null, but a missing key is not handled here.
     */
    private static String str(JsonObject o, String key) {
        return o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    // ---- what a user sees and taps ----

    private static TextView findText(View root, String text) {
        // Depth-first search that returns the first view whose whole text equals the given one; a
        // partial match does not count.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the text, or the nearest clickable row around it. */
    private static void tap(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no " + text, v);
        // Climbs parents until one has a click listener, so text inside a clickable row taps the
        // row.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    private static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** The list row (a child of the list) that shows the text. */
    private static View row(Activity a, String text) {
        View v = findText(a.getWindow().getDecorView(), text);
        assertNotNull("no row with " + text + " in " + texts(a), v);
        // Climbs until the parent is a RecyclerView, so the returned view is the item itself and
        // later searches stay inside that one row.
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The texts of each row of a list view, as its adapter lays them out. */
    private static List<String> rows(ListView list) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            StringBuilder sb = new StringBuilder();
            collectTexts(list.getAdapter().getView(i, null, list), sb);
            l.add(sb.toString());
        }
        return l;
    }

    private static void collectTexts(View v, StringBuilder sb) {
        // Only visible TextViews add text, each wrapped in brackets in tree order. The check looks
        // at the TextView itself, not its ancestors.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            sb.append('[').append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The latest dialog must be a MaterialDialog, or the cast fails.
     */
    private static void dialogButton(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
        idle();
    }

    /** Waits for the screen to start the given one (other intents, such as permission requests, are skipped). */
    private static Intent waitForStart(Activity a, Class<?> type) {
        waitFor(() -> {
            // Started intents without a component, such as permission requests, are dropped until
            // one naming a screen is queued.
            while (shadowOf(a).peekNextStartedActivity() != null && shadowOf(a).peekNextStartedActivity().getComponent() == null) {
                nextStarted(a);
            }
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        Intent next = nextStarted(a);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets the looper and the server's threads run a little, for things that must not happen. */
    private static void settle() {
        // 25 rounds of 20 ms on the looper clock and 20 ms of real time, about half a second of
        // each, so background replies can land and their main-thread work can run.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            SystemClock.sleep(20);
        }
        idle();
    }

    private SNKMainActivity fightTab() {
        SNKMainActivity main = start(SNKMainActivity.class, new Intent().putExtra("isFromLoadingActivity", true));
        click(main, R.id.tab_fight);
        return main;
    }

    // ---- T1 Fight tab ----

    @Test
    public void fightTabShowsTotalsWinRateAndBonusDot() {
        // Expected values come from the finished games in the server state, so they follow
        // whatever the seed holds.
        login("13800000001");
        int[] c = record("10001", null);
        int all = c[0] + c[1] + c[2];
        SNKMainActivity main = fightTab();
        waitFor(() -> text(main, R.id.k8_challenge_session).equals(String.valueOf(all)));
        assertEquals(String.valueOf(c[0]), text(main, R.id.k8_victory_count));
        // 2 of 3 (the seed) is 66.7%, truncated on this tab
        assertEquals((int) (100.0 * c[0] / all) + "%", text(main, R.id.k8_challenge_odds));
        // The bonus dot must be shown exactly when the user's stored bonus is above zero.
        boolean bonus = find("users", "userId", "10001").get("bonus").getAsDouble() > 0;
        waitFor(() -> (main.findViewById(R.id.my_bonus_point).getVisibility() == View.VISIBLE) == bonus);
        click(main, R.id.my_rival_layout);
        assertEquals(MyEnemyActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.friends_war_layout);
        assertEquals(FriendWarListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void loggedOutFightTabShowsDashesAndItsEntriesAskForLogin() {
        SNKMainActivity main = fightTab();
        assertEquals("-", text(main, R.id.k8_challenge_session));
        assertEquals("-", text(main, R.id.k8_challenge_odds));
        click(main, R.id.my_bonus_layout);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.group_lottery_layout);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void cancellingTheCameraRationaleDoesNotAskAgain() {
        login("13800000003");
        SNKMainActivity main = fightTab();
        // Forces the rationale path, so tapping scan shows the explaining dialog first.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        Object before = shadowOf(main).getLastRequestedPermission();
        click(main, R.id.scan_changlle_layout);
        dialogButton(DialogAction.NEGATIVE);
        // Cancelling must leave the last permission request unchanged: no request is made.
        assertEquals(before, shadowOf(main).getLastRequestedPermission());
        click(main, R.id.scan_changlle_layout);
        dialogButton(DialogAction.POSITIVE);
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    // ---- T2 duels, T3-T5 challenges ----

    @Test
    public void myDuelsListEachGameWithBothPlayersAndScores() {
        login("13800000001");
        MyDuelActivity duels = start(MyDuelActivity.class);
        // Duel scores render as two decimals joined by "--".
        waitForText(duels, "7.0--4.0");
        View g1 = row(duels, "7.0--4.0");
        assertNotNull(findText(g1, "台球小王"));
        assertNotNull(findText(g1, "一杆清台"));
    }

    @Test
    public void challengeListShowsEachStateAndCancelsOpenInvitations() {
        ownData();
        login("13900009001");
        FriendWarListActivity list = start(FriendWarListActivity.class);
        // A beginTime of 2027-02-01 19:00:00 is shown as "02-01 19:00", which identifies the row.
        waitForText(list, "02-01 19:00");
        assertNotNull(findText(row(list, "02-01 19:00"), "等待中..."));
        // an open invitation is cancelled at once
        tap(row(list, "02-01 19:00"), "取消约战");
        waitFor(() -> "已取消约战".equals(toast()));
        assertEquals("Cancel", str(find("challenges", "challengeLetterId", "990001"), "status"));
        waitFor(() -> findText(row(list, "02-01 19:00"), "已取消") != null);
        // an accepted one asks first, naming the other player
        tap(row(list, "02-02 19:00"), "取消约战");
        // The logged-in user is 19001, so the confirmation names the inviter 19002, 擂台乙.
        assertTrue(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().contains("擂台乙"));
        dialogButton(DialogAction.POSITIVE);
        waitFor(() -> "Cancel".equals(str(find("challenges", "challengeLetterId", "990002"), "status")));
        click(list, R.id.afwl_go_fight);
        assertEquals(InvitingActivity.class.getName(), nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void challengeLetterIsSavedWithTableTypeAndGameInTheirPlaces() {
        ownData();
        login("13900009004");
        InvitingActivity letter = start(InvitingActivity.class);
        click(letter, R.id.invite_go);
        // Sharing before a club is chosen is refused with a hint.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_weChat).performClick();
        assertEquals("请选择球馆", toast());
        // the club comes back from the club list opened for the invitation
        click(letter, R.id.invite_area_layout);
        Intent pick = nextStarted(letter);
        assertTrue(pick.getBooleanExtra("IsFromInvite", false));
        // The club list is started with the very intent that the letter produced, and its result
        // is handed back by hand below.
        SportsPavilionActivity clubs = start(SportsPavilionActivity.class, pick);
        waitForText(clubs, "星牌K8台球俱乐部");
        tap(clubs, "星牌K8台球俱乐部");
        shadowOf(letter).receiveResult(pick, shadowOf(clubs).getResultCode(), shadowOf(clubs).getResultIntent());
        assertEquals("星牌K8台球俱乐部", text(letter, R.id.invite_area));
        click(letter, R.id.invite_date_layout);
        tap(letter, "确定");
        // Position 1 of the table-type list gives 美式台, and position 1 of the game list gives 搏金K8,
        // as the saved row shows.
        pickFromDropDown(letter, R.id.invite_table_type_layout, 1);
        pickFromDropDown(letter, R.id.invite_rule_layout, 1);
        type(letter, R.id.invite_edit, "周六晚上来一局搏金");
        // The counter shows characters typed over the limit: the nine-character text gives
        // "9/140".
        assertEquals("9/140", text(letter, R.id.invite_count));
        click(letter, R.id.invite_go);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_weChat).performClick();
        waitFor(() -> !rows("challenges", c -> "19004".equals(str(c, "inviteUserId"))).isEmpty());
        JsonObject saved = rows("challenges", c -> "19004".equals(str(c, "inviteUserId"))).get(0);
        assertEquals("1", str(saved, "clubId"));
        assertEquals("美式台", str(saved, "tableTypeName"));
        assertEquals("搏金K8", str(saved, "playingMethod"));
        assertEquals("周六晚上来一局搏金", str(saved, "content"));
        // The chosen date must lie more than 50 minutes in the future.
        assertTrue(str(saved, "beginTime").compareTo(ago(-50)) > 0);
    }

    private static void pickFromDropDown(Activity a, int layout, int position) {
        click(a, layout);
        // The latest popup's content view must be the drop-down's ListView.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, position, position);
        idle();
    }

    @Test
    public void challengeLetterIsAcceptedOnceAndThenSealed() {
        ownData();
        // A fresh open letter from 19002, so accepting it does not depend on the state other tests
        // leave behind.
        server.state().getAsJsonArray("challenges").add(json("{challengeLetterId:'990003',inviteUserId:'19002',invitee:null,content:'敢来吗',clubId:'1',"
                + "clubName:'星牌K8台球俱乐部',beginTime:'2027-03-01 20:00:00',tableTypeName:'美式台',playingMethod:'搏金K8',status:'Inviting'}"));
        login("13900009003");
        // as the chat row of a received letter starts it
        Intent open = new Intent().putExtra("gauntletLetterId", "990003").putExtra("direct", 0);
        GauntletLetterDetail letter = start(GauntletLetterDetail.class, open);
        waitForText(letter, "敢来吗");
        assertTrue(texts(letter).contains("[擂台乙]"));
        // Date, game and table type are joined, with two spaces after the time.
        assertTrue(texts(letter).contains("[2027-03-01 20:00:00  搏金K8 美式台]"));
        waitFor(() -> letter.findViewById(R.id.letter_go).isEnabled());
        click(letter, R.id.letter_go);
        waitFor(() -> letter.findViewById(R.id.letter_fail).getVisibility() == View.VISIBLE);
        assertFalse(letter.findViewById(R.id.letter_go).isEnabled());
        JsonObject c = find("challenges", "challengeLetterId", "990003");
        // Accepting stores the acceptor, 19003, as the invitee and marks the letter as accepted.
        assertEquals("InvitedSuccess", str(c, "status"));
        assertEquals("19003", str(c, "invitee"));
        // opened again it can no longer be accepted
        GauntletLetterDetail again = start(GauntletLetterDetail.class, open);
        waitFor(() -> again.findViewById(R.id.letter_fail).getVisibility() == View.VISIBLE);
        assertFalse(again.findViewById(R.id.letter_go).isEnabled());
        // a letter the user sent himself cannot be accepted by him
        GauntletLetterDetail sent = start(GauntletLetterDetail.class, new Intent().putExtra("gauntletLetterId", "990003").putExtra("direct", 1));
        waitForText(sent, "敢来吗");
        assertFalse(sent.findViewById(R.id.letter_go).isEnabled());
    }

    // ---- T6 rivals, T7 head-to-head ----

    @Test
    public void rivalsShowWinLossDrawAndOpenThePkRecord() {
        login("13800000001");
        MyEnemyActivity rivals = start(MyEnemyActivity.class);
        waitForText(rivals, "一杆清台");
        // Each rival row must show the head-to-head record computed from the same finished games.
        assertNotNull(findText(row(rivals, "一杆清台"), standing(record("10001", "10002"))));
        assertNotNull(findText(row(rivals, "黑八达人"), standing(record("10001", "10003"))));
        tap(row(rivals, "黑八达人"), "PK记录");
        Intent pk = nextStarted(rivals);
        assertEquals(PkRecordActivity.class.getName(), pk.getComponent().getClassName());
        // The PK screen is told which rival through the rivalUserId extra.
        assertEquals("10003", pk.getStringExtra("rivalUserId"));
        tap(rivals, "一杆清台");
        Intent home = nextStarted(rivals);
        assertEquals(HomeCharacterDataActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("10002", home.getStringExtra("userId"));
    }

    @Test
    public void pkRecordShowsBothPlayersStandingsAndWinRates() {
        login("13800000001");
        PkRecordActivity pk = start(PkRecordActivity.class, new Intent().putExtra("rivalUserId", "10002"));
        waitForText(pk, "战况：" + standing(record("10001", "10002")));
        assertEquals("台球小王", text(pk, R.id.rat_play_name_one));
        assertEquals("一杆清台", text(pk, R.id.rat_play_name_second));
        int[] c = record("10001", null);
        // Here the rate is rounded, so 2 of 3 shows 67%, while the Fight tab shows 66%.
        assertEquals("胜率：" + Math.round(100.0 * c[0] / (c[0] + c[1] + c[2])) + "%", text(pk, R.id.fpr_win_percent1));
    }

    // ---- T8 group lottery ----

    @Test
    public void groupLotteryShowsThisRoundsRankingAndLastRoundsPrize() {
        login("13800000001");
        GroupLotteryActivity lottery = start(GroupLotteryActivity.class);
        ListView groups = lottery.findViewById(R.id.gla_lv);
        // This row string is the four members with their scores, then the ranking and the total.
        waitFor(() -> rows(groups).contains("[台球小王][1280.0][一杆清台][1190.0][黑八达人][1460.0][九球少年][1020.0][排名][2][总分][3650.0]"));
        // On this round's tab, the count field holds the group's ranking.
        waitFor(() -> "2".equals(text(lottery, R.id.gla_count)));
        tap(lottery, "上轮获奖小组");
        waitFor(() -> rows(groups).size() == 1 && rows(groups).get(0).contains("[组内中奖]"));
        assertEquals("我的奖金(元)", text(lottery, R.id.gla_text));
        // On the prize tab, the same field shows the user's prize as money with two decimals.
        assertEquals("￥250.00", text(lottery, R.id.gla_count));
        tap(lottery, "本轮小组排名");
        assertEquals("2", text(lottery, R.id.gla_count));
    }

    @Test
    public void groupLotteryBeforeTheRepliesAndWithAZeroScore() {
        ownData();
        login("13900009002");
        // the prize tab is opened before any reply has been handled
        ActivityController<GroupLotteryActivity> c = Robolectric.buildActivity(GroupLotteryActivity.class,
                new Intent().setClassName("com.ny.android.customer", GroupLotteryActivity.class.getName())).create().start().postCreate(null).resume();
        GroupLotteryActivity lottery = c.get();
        try {
            // Clicks the text directly instead of using tap, which would idle the looper and let
            // the replies in first.
            findText(lottery.findViewById(R.id.segment_tab_layout), "上轮获奖小组").performClick();
            // Before any reply the prize shows as zero.
            assertEquals("￥0.00", text(lottery, R.id.gla_count));
            c.visible();
            tap(lottery, "本轮小组排名");
            waitFor(() -> "尚未参赛，暂无排名".equals(text(lottery, R.id.gla_count)));
            // the new group has no score and no ranking yet
            ListView groups = lottery.findViewById(R.id.gla_lv);
            // With no score yet, empty seats show "等待中" and every number shows "-".
            waitFor(() -> rows(groups).contains("[实名戊][1000.0][等待中][-][等待中][-][等待中][-][排名][-][总分][-]"));
        } finally {
            c.pause().stop().destroy();
        }
    }

    // ---- T9-T13 bonus and payout ----

    @Test
    public void myBonusShowsTheUnclaimedTotalAndRecords() {
        login("13800000001");
        double bonus = find("users", "userId", "10001").get("bonus").getAsDouble();
        MyBonusActivity my = start(MyBonusActivity.class);
        // For example, a stored bonus of 50 must show as "￥50.00".
        waitFor(() -> text(my, R.id.fbh_bonus).equals(new java.text.DecimalFormat("￥#0.00").format(bonus)));
        waitForText(my, "上轮小组奖金");
        assertNotNull(findText(row(my, "上轮小组奖金"), "+50"));
        assertNotNull(findText(row(my, "提现到支付宝"), "-30"));
        assertNotNull(findText(row(my, "提现到支付宝"), "10-10 12:00:00"));
        click(my, R.id.fbh_get);
        Intent get = nextStarted(my);
        assertEquals(GetBonusActivity.class.getName(), get.getComponent().getClassName());
        // The withdraw screen receives the same total as a double extra.
        assertEquals(bonus, get.getDoubleExtra("bonus", 0), 0.001);
    }

    @Test
    public void bonusIsWithdrawnToTheDefaultAccount() {
        ownData();
        login("13900009004");
        MyBonusActivity my = start(MyBonusActivity.class);
        // For this seeded amount the balance shows without decimals.
        waitFor(() -> "￥80".equals(text(my, R.id.fbh_bonus)));
        click(my, R.id.fbh_get);
        GetBonusActivity get = start(GetBonusActivity.class, nextStarted(my));
        waitFor(() -> "支付宝".equals(text(get, R.id.fgb_select_account)));
        type(get, R.id.fgh_amount_edit, "100");
        click(get, R.id.fgb_withdraw_confirm);
        // An amount above the 80 balance is refused, with the cap in the hint.
        assertEquals("最多可转出80.0元", toast());
        type(get, R.id.fgh_amount_edit, "0");
        click(get, R.id.fgb_withdraw_confirm);
        // A zero amount must raise its hint only after any pending work has had time to run.
        settle();
        assertEquals("请填写提现金额", toast());
        type(get, R.id.fgh_amount_edit, "25");
        // 20% of 25 is withheld, leaving 20 to be paid out.
        assertEquals("扣除20%个税，实际转出20元", text(get, R.id.fgb_tax));
        click(get, R.id.fgb_withdraw_confirm);
        Intent success = waitForStart(get, WithdrawalSuccessActivity.class);
        assertEquals("转入支付宝成功，预计1-2个工作日到账", success.getStringExtra("success"));
        assertEquals(0, success.getIntExtra("SuccessType", -1));
        // The balance drops from 80 to 55, and exactly one bonus record of -25 is added.
        assertEquals(55, find("users", "userId", "19004").get("bonus").getAsDouble(), 0.001);
        assertEquals(1, rows("bonusRecords", r -> "19004".equals(str(r, "userId")) && r.get("amount").getAsDouble() == -25).size());
    }

    @Test
    public void accountPickerReturnsABoundAccountOrAsksForTheRealNameFirst() {
        login("13800000001");
        SelectEscrowAccountActivity pick = start(SelectEscrowAccountActivity.class);
        waitFor(() -> "已绑定".equals(text(pick, R.id.fswa_alipay_status)));
        assertEquals("未绑定", text(pick, R.id.fswa_wechat_status));
        click(pick, R.id.fswa_alipay_linea);
        assertTrue(pick.isFinishing());
        // Picking the bound Alipay account returns result 1 with its name and type 0.
        assertEquals(1, shadowOf(pick).getResultCode());
        assertEquals("支付宝", shadowOf(pick).getResultIntent().getStringExtra("withdrawalName"));
        assertEquals(0, shadowOf(pick).getResultIntent().getIntExtra("withdrawalType", -1));
    }

    @Test
    public void unverifiedUserIsSentToTheRealNameScreenBeforeBinding() {
        ownData();
        login("13900009006");
        // User 19006 has no real name and no bound account.
        GetBonusActivity get = start(GetBonusActivity.class, new Intent().putExtra("bonus", 12.5));
        settle();
        type(get, R.id.fgh_amount_edit, "5");
        click(get, R.id.fgb_withdraw_confirm);
        assertEquals("请选择提现方式", toast());
        click(get, R.id.fgb_select_account);
        SelectEscrowAccountActivity pick = start(SelectEscrowAccountActivity.class, nextStarted(get));
        settle();
        click(pick, R.id.fswa_wechat_linea);
        org.robolectric.shadows.ShadowActivity.IntentForResult bind = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals(BindingIdentityActivity.class.getName(), bind.intent.getComponent().getClassName());
        // The identity screen is opened for binding type 1, with request code 1 so that the result
        // returns here.
        assertEquals(1, bind.intent.getIntExtra("BindType", -1));
        assertEquals(1, bind.requestCode);
    }

    @Test
    public void realNameIsCheckedThenBoundOnTheServer() {
        ownData();
        login("13900009005");
        BindingIdentityActivity bind = start(BindingIdentityActivity.class, new Intent().putExtra("BindType", 1));
        // 13900009005 is masked to its first three and last four digits.
        assertEquals("139****9005", text(bind, R.id.ed_moble_tv));
        click(bind, R.id.btn_to_apply);
        assertEquals("请填写姓名", toast());
        type(bind, R.id.ed_name, "王五");
        click(bind, R.id.btn_to_apply);
        assertEquals("请填写身份证号", toast());
        type(bind, R.id.ed_idcare, "110105194912310021");
        click(bind, R.id.btn_to_apply);
        // The eighteen digits fail the ID-number check, so nothing is sent.
        assertEquals("请填写正确的身份证号", toast());
        // The check digit x is accepted in either case, and an impossible birth date (month 00)
        // fails.
        assertTrue(IdcardValidator.isValidatedAllIdcard("11010519491231002x"));
        assertFalse(IdcardValidator.isValidatedAllIdcard("110105190002300021"));
        type(bind, R.id.ed_idcare, "11010519491231002X");
        click(bind, R.id.btn_to_apply);
        waitFor(bind::isFinishing);
        // Success closes the screen with result 2 after the name and ID number are stored.
        assertEquals(2, shadowOf(bind).getResultCode());
        JsonObject me = find("users", "userId", "19005");
        assertEquals("王五", str(me, "realName"));
        assertEquals("11010519491231002X", str(me, "idNumber"));
    }

    @Test
    public void withdrawalSuccessCountsDownAndCloses() {
        WithdrawalSuccessActivity done = start(WithdrawalSuccessActivity.class,
                new Intent().putExtra("success", "转入微信成功，预计1-2个工作日到账").putExtra("SuccessType", 0));
        assertEquals("提现成功", text(done, R.id.toolbar_title));
        assertEquals("转入微信成功，预计1-2个工作日到账", text(done, R.id.withdrawal_text));
        // The back button counts down, showing the remaining seconds, and the screen closes itself
        // when it reaches zero.
        waitFor(() -> "返回（2s）".equals(text(done, R.id.withdrawal_back)));
        waitFor(done::isFinishing);
        // Type 1 changes the title to the balance variant, and the back button closes the screen
        // at once.
        WithdrawalSuccessActivity balance = start(WithdrawalSuccessActivity.class, new Intent().putExtra("SuccessType", 1));
        assertEquals("转入余额", text(balance, R.id.toolbar_title));
        click(balance, R.id.withdrawal_back);
        assertTrue(balance.isFinishing());
    }

    // ---- T14 live match, T15 summary, T16 gold balls, T17 playback ----

    @Test
    public void liveMatchShowsScoreClockAndGamesAndReportsAGoldGoal() {
        ownData();
        // ownData seeds at most once, so its start time may be stale. It is reset here so the
        // match clock reads "05:".
        find("games", "gameId", "gfb1").addProperty("beginTime", ago(5));
        login("13900009001");
        MatchRatingDetailActivity match = start(MatchRatingDetailActivity.class, new Intent().putExtra("billId", "fb1"));
        waitForText(match, "搏金K8进行中");
        assertEquals("擂台甲", text(match, R.id.user_name_left));
        assertEquals("擂台乙", text(match, R.id.user_name_right));
        // The live score shows the current game, 2:1.
        assertEquals("2.0:1.0", text(match, R.id.field_points_num));
        waitFor(() -> text(match, R.id.match_count_down).startsWith("05:"));
        // the first game's tab shows that game's score
        tap(match, "第一场");
        // The first game is the finished 7:5 game fg0, on the same bill.
        waitFor(() -> "7.0:5.0".equals(text(match, R.id.field_points_num)));
        tap(match, "第二场");
        waitFor(() -> "2.0:1.0".equals(text(match, R.id.field_points_num)));
        click(match, R.id.reported_gold_goal);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.public_dialog_lv);
        // Position 1 of the report types is stored as the description 一杆清台 for the current game's
        // first player.
        types.performItemClick(null, 1, 1);
        dialogButton(DialogAction.POSITIVE);
        waitFor(() -> "上报成功".equals(toast()));
        JsonObject gold = find("goldRecords", "gameId", "gfb1");
        assertEquals("19001", str(gold, "userId"));
        assertEquals("一杆清台", str(gold, "description"));
        click(match, R.id.take_a_goal_video);
        // Tapping record must store a video row for the same game.
        waitFor(() -> find("videos", "gameId", "gfb1") != null);
        click(match, R.id.rl_back);
        assertTrue(match.isFinishing());
    }

    @Test
    public void finishingTheMatchClosesTheTableAndTakesTheWinnerToTheSummary() {
        ownData();
        // Reset to 40 minutes so the clock reads "40:" whether or not ownData ran earlier.
        find("games", "gameId", "gfb2").addProperty("beginTime", ago(40));
        login("13900009007");
        // as the main screen's match bar starts it
        MatchRatingDetailActivity match = start(MatchRatingDetailActivity.class, new Intent().putExtra("billId", "fb2"));
        waitForText(match, "搏金K8进行中");
        waitFor(() -> text(match, R.id.match_count_down).startsWith("40:"));
        View slide = match.findViewById(R.id.slidebtn_finish_matchrating);
        long t = SystemClock.uptimeMillis();
        // A swipe from x 5 to twice the button's width, all at one time, to trigger the
        // slide-to-finish control.
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, slide.getWidth() * 2, 5, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, slide.getWidth() * 2, 5, 0));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_tips_right) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();
        // The confirmation tells the players that the loser pays.
        assertTrue(((TextView) tip.findViewById(R.id.tv_dialog_tips_text)).getText().toString().contains("由败方支付"));
        tip.findViewById(R.id.btn_dialog_tips_right).performClick();
        // Confirming closes the bill and finishes its game on the server.
        waitFor(() -> "Closed".equals(str(find("bills", "billId", "fb2"), "status")));
        assertEquals("Finished", str(find("games", "gameId", "gfb2"), "status"));
        // the server's refresh push reloads the page
        PushManager.deliverPayload(match, "{\"type\":\"RatingMatchRefreshNotify\"}".getBytes());
        waitForText(match, "搏金K8完成");
        // The winner, 19007, pays nothing and is shown by name.
        waitFor(() -> text(match, R.id.rat_play_pay).startsWith("您是胜方，无需付费"));
        assertEquals("终局庚", text(match, R.id.show_name));
        // the winner is taken to the summary after a 5 s countdown
        waitFor(() -> text(match, R.id.rat_play_pay).contains("（2）"));
        Intent summary = waitForStart(match, MatchRatingCompletedActivity.class);
        assertEquals("fb2", summary.getStringExtra("billId"));
        // The summary receives the bill and the game type as extras.
        assertEquals("Gamble", summary.getStringExtra("playingMethod"));
    }

    @Test
    public void matchSummaryShowsEachGameTheRankAndTheGroups() {
        login("13800000001");
        MatchRatingCompletedActivity summary = start(MatchRatingCompletedActivity.class,
                new Intent().putExtra("playingMethod", "Happy").putExtra("billId", "b1"));
        waitForText(summary, "欢乐K8：小组第一瓜分奖金池50%");
        waitFor(() -> texts(summary).contains("[台球小王][1280.0][一杆清台][1190.0]"));
        waitFor(() -> texts(summary).contains("[一杆清台]") && texts(summary).contains("[7]"));
        waitFor(() -> summary.findViewById(R.id.goal_record_or_report_record).getVisibility() == View.VISIBLE);
        assertFalse(text(summary, R.id.fcmgri_ranking).isEmpty());
    }

    @Test
    public void goldBallRecordsAreGroupedByDate() {
        login("13800000001");
        // isMine switches the title and lists only the user's own gold balls. Without it, all gold
        // balls are shown.
        GoldBallActivity mine = start(GoldBallActivity.class, new Intent().putExtra("isMine", true));
        waitForText(mine, "2026-12-01");
        assertTrue(texts(mine).contains("[我的搏金进球]"));
        assertNotNull(findText(row(mine, "2026-12-01"), "一杆清台"));
        assertNotNull(findText(row(mine, "2026-12-01"), "台球小王"));
        GoldBallActivity all = start(GoldBallActivity.class);
        waitForText(all, "2026-12-01");
        assertTrue(texts(all).contains("[搏金进球]"));
    }

    @Test
    public void entirePlaybackShowsItsPage() {
        EntirePlaybackActivity playback = start(EntirePlaybackActivity.class);
        assertTrue(texts(playback).contains("[全场回放]"));
    }

    // ---- T18 message tab, T20-T22 friends, rivals, groups ----

    @Test
    public void loggedOutMessageTabOpensTheLogin() {
        SNKMainActivity main = start(SNKMainActivity.class, new Intent().putExtra("isFromLoadingActivity", true));
        click(main, R.id.tab_message);
        tap(main, "登录后查看消息");
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void friendsListShowsMutualFollowsAndOpensTheirHomePage() {
        login("13800000001");
        MyFriendsActivity friends = start(MyFriendsActivity.class);
        waitForText(friends, "一杆清台");
        // A user who is followed but does not follow back is not listed.
        assertFalse(texts(friends).contains("[斯诺克迷]"));
        tap(friends, "一杆清台");
        assertEquals("10002", nextStarted(friends).getStringExtra("userId"));
    }

    @Test
    public void rivalsOrFriendsListFollowsTheTypeExtra() {
        login("13800000001");
        MyRivalActivity rivals = start(MyRivalActivity.class);
        waitForText(rivals, "黑八达人");
        assertTrue(texts(rivals).contains("[我的对手]"));
        // Type 2 lists friends instead of rivals, so a rival who is not a friend is absent.
        MyRivalActivity friends = start(MyRivalActivity.class, new Intent().putExtra("type", 2));
        waitForText(friends, "一杆清台");
        assertTrue(texts(friends).contains("[我的球友]"));
        assertFalse(texts(friends).contains("[黑八达人]"));
    }

    @Test
    public void myGroupsListEachGroupOnceAndOpenItsChat() {
        login("13800000001");
        MyGroupActivity groups = start(MyGroupActivity.class);
        waitForText(groups, "猛虎组");
        // the list asks for more when its end shows
        groups.onLoadMore();
        // Two rounds give a repeated page time to arrive before duplicates are checked.
        settle();
        settle();
        // The first and last index match only when the group name occurs exactly once.
        assertEquals(texts(groups).indexOf("[猛虎组]"), texts(groups).lastIndexOf("[猛虎组]"));
        tap(groups, "猛虎组");
        Intent chat = nextStarted(groups);
        assertEquals(EaseChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens with the group's chat id, eg1, passed as the userId extra.
        assertEquals("eg1", chat.getStringExtra("userId"));
    }
}

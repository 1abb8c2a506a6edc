/*
 * Exercises the app's messaging screens under Robolectric: the conversation list on the main
 * screen's message tab, one-to-one and group chats, the pick-one-friend screen used for forwarding
 * and sending images, the message-tab badge, logout, and losing the IM session. Helpers open
 * activities through controllers kept in the static opened list, so the @After hook can close
 * them, and startNext and back imitate the activity stack by pausing and resuming those
 * controllers. receive injects incoming text messages into the IM client's chat manager, and find
 * and rowOf locate visible text in the view tree so a test can tap or long-press it. Assertions
 * check on-screen text, the intents screens start, the IM client's stored conversations, and the
 * unread messages in the test server's state.
 */
package com.ny.android.customer.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ny.android.customer.JobTest;
import com.ny.android.customer.R;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.message.activity.MyGroupActivity;
import com.ny.android.customer.my.ease.ui.EaseChatActivity;
import com.ny.android.customer.my.ease.utils.ImHelper;
import com.ny.android.customer.my.main.db.MessageTypeDbUtil;
import com.ny.android.customer.my.message.activity.MyMessageSystemActivity;
import com.ny.android.customer.my.setting.activity.MySetingActivity;
import com.ny.android.customer.my.social.activity.HomeCharacterDataActivity;
import com.ny.android.customer.my.userinfo.activity.LoginActivity;
import com.ny.android.customer.publics.activity.SelectOneFriendsActivity;
import com.view.dialog.LoginDialogActivity;
import com.zalneto.android.core.view.relativelayout.BadgeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** T19/M41 conversation list, T23 chat, P7 pick one friend; IM badge, logout and disconnect. */
public class ChatJobsTest extends JobTest {

    /**
     * Holds every controller created by open so that closeScreens can close it after each test;
     * back removes the screen it destroys so that screen is not closed twice. The list is static
     * and shared across tests, so it depends on the clear in closeScreens.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void recordPermission() {
        // Runs before each test. The permission test shows that a chat denied RECORD_AUDIO closes
        // itself, so granting it here keeps the chat screens in the other tests open; that test
        // denies it again after this hook.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** JobTest.start, keeping the screen to close (or go back from) in the test. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClassName sets an explicit component in the app package and returns the same intent,
        // so this works both for a fresh intent and for one taken from nextStarted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.setClassName("com.ny.android.customer", type.getName()));
        opened.add(controller);
        // setup drives the activity through create, start and resume and makes it visible, so the
        // returned screen is laid out and ready for clicks.
        return controller.setup().get();
    }

    @After
    public void closeScreens() {
        // Closes every screen still open so that no activity from one test lingers into the next.
        for (ActivityController<?> controller : opened) {
            controller.close();
        }
        // The list is static, so without this clear the next test would close controllers that are
        // already closed.
        opened.clear();
    }

    private static void receive(String from, String nick, String text) {
        // Builds an incoming text message from the given peer id and hands it to the chat manager
        // as if it had arrived, then the tests wait for the screens to reflect it.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.addBody(new EMTextMessageBody(text));
        // The sender's nick travels as the ImHelper.ATTR_NICK attribute, the same attribute the
        // send test reads back from an outgoing message.
        message.setAttribute(ImHelper.ATTR_NICK, nick);
        EMClient.getInstance().chatManager().receiveMessage(message);
    }

    /**
     * Logs in with the phone number, opens the main screen, switches to the message tab and waits
     * for the "系统消息" entry, which the tests treat as the sign that the list has loaded.
     */
    private static SNKMainActivity messageTab(String phone) {
        login(phone);
        SNKMainActivity main = open(SNKMainActivity.class, new Intent().putExtra("isFromLoadingActivity", true));
        click(main, R.id.tab_message);
        waitForText(main, "系统消息");
        return main;
    }

    /** The list row (or the view itself outside a list) that shows the text. */
    private static View rowOf(Activity activity, String text) {
        // The text must be visible on screen: find returns null when nothing matches, and the loop
        // below then fails.
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs from the TextView until the parent is a RecyclerView, so it returns the item view
        // the list bound and listens on. Outside a RecyclerView it climbs to the topmost View, the
        // window's decor view.
        while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Searches depth-first, children in index order, and returns the first shown TextView whose
     * whole text equals the string. contentEquals compares against any CharSequence, so styled
     * text also matches, and isShown skips views that are hidden themselves or have a hidden
     * ancestor. Returns null when no view matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Assumes the latest dialog is a MaterialDialog, taps its positive button, and then idles so
     * the confirmed action runs before the test checks its result.
     */
    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** The system and trend messages the server counts as unread (read flag 1, not yet counted). */
    private static int serverUnread(String userId) {
        // Counts the messages in the server state that belong to the user, have isRead equal to 1,
        // have no "counted" key, and are of kind "system" or "dynamic". For example, two matching
        // system messages plus one dynamic message that carries "counted" give 2.
        int n = 0;
        for (JsonElement m : server.state().getAsJsonArray("messages")) {
            JsonObject message = m.getAsJsonObject();
            if (userId.equals(message.get("userId").getAsString()) && message.get("isRead").getAsInt() == 1 && !message.has("counted")
                    && ("system".equals(message.get("kind").getAsString()) || "dynamic".equals(message.get("kind").getAsString()))) {
                n++;
            }
        }
        return n;
    }

    /**
     * Only for TXT messages; any other body type fails the cast.
     */
    private static String messageText(EMMessage message) {
        return ((EMTextMessageBody) message.getBody()).getMessage();
    }

    private static List<EMMessage> messagesWith(String peer) {
        // The true argument creates the conversation if it does not exist, so a peer with no
        // messages gives an empty list rather than null; the clear-record test depends on this.
        return EMClient.getInstance().chatManager().getConversation(peer, EMConversation.EMConversationType.Chat, true).getAllMessages();
    }

    /** Opens the screen the activity started, which goes to the background. */
    private static <T extends Activity> T startNext(Activity from, Class<T> type) {
        // Checks that the screen started the expected class, pauses the starting screen as a real
        // launch would, and then opens the new screen with that same intent so its extras carry
        // over.
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        controllerOf(from).pause();
        return open(type, next);
    }

    /** Back from the top screen to the one under it. */
    private static void back(Activity top, Activity under) {
        // Looks up the controller before removing it, so both controllerOf calls still find it.
        // Removing it keeps closeScreens from closing it again, and resuming the lower screen runs
        // its onResume, which the callers rely on to see the list refresh.
        controllerOf(top).pause().stop().destroy();
        opened.remove(controllerOf(top));
        controllerOf(under).resume();
        idle();
    }

    private static ActivityController<?> controllerOf(Activity activity) {
        // Matches by identity. get() throws if the activity was not opened through open or has
        // already been removed by back.
        return opened.stream().filter(c -> c.get() == activity).findFirst().get();
    }

    /** Opens the chat menu and taps the item. */
    private static List<String> chatMenu(EaseChatActivity chat, String item) {
        // Fires the chat screen's menu item, and the latest popup window is then taken to be the
        // menu it opened, with its entries in the list view R.id.lv.
        shadowOf(chat).clickMenuItem(0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.lv);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add((String) list.getAdapter().getItem(i));
        }
        // A null item only reads the entries, as the group test does to see a label it just
        // toggled. Otherwise the row view is built through the adapter and clicked, with the
        // position also passed as the row id.
        if (item != null) {
            int position = items.indexOf(item);
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
            idle();
        }
        return items;
    }

    @Test
    public void conversationListShowsPeersNewestFirstAndOpensAChat() {
        // This account is user "10001" with nick "台球小王", as the send test asserts.
        SNKMainActivity main = messageTab("13800000001");
        receive("10002", "一杆清台", "约球吗");
        waitForText(main, "约球吗");
        receive("10003", "黑八达人", "明晚八点");
        waitForText(main, "明晚八点");
        String shown = texts(main);
        // The newest conversation comes first: "黑八达人" arrived second, so it must appear before
        // "一杆清台".
        assertTrue(shown, shown.indexOf("黑八达人") < shown.indexOf("一杆清台"));
        // A trend-message entry with no new messages is listed too, in the same "[name][last
        // message]" form the other tests assert.
        assertTrue(shown, shown.contains("[动态消息][暂无新消息]"));

        // Only the started intent is checked here: tapping a peer's row starts the chat with the
        // peer id as its userId extra.
        rowOf(main, "一杆清台").performClick();
        Intent chat = nextStarted(main);
        assertEquals(EaseChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10002", chat.getStringExtra("userId"));

        rowOf(main, "系统消息").performClick();
        assertEquals(MyMessageSystemActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void longPressDeletesAConversationButNotTheSystemEntry() {
        SNKMainActivity main = messageTab("13800000001");
        receive("10004", "九球少年", "在吗");
        waitForText(main, "九球少年");
        // Keeps the latest dialog so the equality check below proves the long press on the system
        // entry opened no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        rowOf(main, "系统消息").performLongClick();
        idle();
        assertEquals(before, ShadowDialog.getLatestDialog());

        rowOf(main, "九球少年").performLongClick();
        idle();
        // A long press on a peer's row asks for confirmation, and confirming removes both the row
        // and the IM client's conversation.
        confirm();
        waitFor(() -> !texts(main).contains("九球少年"));
        assertNull(EMClient.getInstance().chatManager().getAllConversations().get("10004"));
        assertTrue(texts(main).contains("系统消息"));
    }

    @Test
    public void chatFromAHomePageSendsATextAndTheListShowsItUnderThePeersName() {
        SNKMainActivity main = messageTab("13800000001");
        // Main goes to the background under the home page and is resumed by back, so its list
        // refreshes when the chat closes.
        controllerOf(main).pause();
        HomeCharacterDataActivity home = open(HomeCharacterDataActivity.class, new Intent().putExtra("userId", "10003"));
        // The talk button is only waited for, not assumed, because the home page shows it after
        // loading.
        waitFor(() -> home.findViewById(R.id.homepage_talk).isShown());
        click(home, R.id.homepage_talk);
        EaseChatActivity chat = startNext(home, EaseChatActivity.class);
        // The chat shows the peer's nick even though no message has been exchanged yet.
        assertTrue(texts(chat), texts(chat).contains("[黑八达人]"));

        // An empty send must add nothing: the assertion below expects exactly one message in this
        // conversation.
        type(chat, R.id.et_sendmessage, "");
        click(chat, R.id.btn_send);
        type(chat, R.id.et_sendmessage, "今晚八点老地方");
        click(chat, R.id.btn_send);
        waitForText(chat, "今晚八点老地方");
        List<EMMessage> sent = messagesWith("10003");
        assertEquals(1, sent.size());
        // The outgoing message carries the logged-in user's id and nick.
        assertEquals("10001", sent.get(0).getFrom());
        assertEquals("台球小王", sent.get(0).getStringAttribute(ImHelper.ATTR_NICK, null));

        back(chat, main);
        waitFor(() -> texts(main).contains("今晚八点老地方"));
        assertTrue(texts(main), texts(main).contains("[黑八达人][今晚八点老地方]"));
    }

    @Test
    public void unreadMessagesFeedTheMessageTabBadgeUntilRead() {
        SNKMainActivity main = messageTab("13800000001");
        BadgeLayout tab = main.findViewById(R.id.main_message_img_layout);
        // The badge is taken to be the BadgeLayout's last child.
        TextView badge = (TextView) tab.getChildAt(tab.getChildCount() - 1);
        // the system and trend counts the server sent show at once
        int notices = serverUnread("10001");
        waitFor(() -> notices == 0 ? MessageTypeDbUtil.getInstance().getAllMsgSumCount() == 0
                : badge.isShown() && String.valueOf(notices).equals(badge.getText().toString()));
        receive("10005", "斯诺克迷", "来一局");
        receive("10005", "斯诺克迷", "K8见");
        // Two chat messages from a new peer add 2 to the badge, so 3 notices become "5".
        waitFor(() -> badge.isShown() && String.valueOf(notices + 2).equals(badge.getText().toString()));

        waitForText(main, "斯诺克迷");
        rowOf(main, "斯诺克迷").performClick();
        EaseChatActivity chat = startNext(main, EaseChatActivity.class);
        waitForText(chat, "K8见");
        // Viewing the chat marks its messages read, so the summed count falls back to the notices
        // alone, and the badge stays visible only when there are any.
        back(chat, main);
        assertEquals(notices, MessageTypeDbUtil.getInstance().getAllMsgSumCount());
        assertEquals(notices > 0, badge.isShown());
    }

    @Test
    public void longPressForwardsAMessageToAPickedFriend() {
        login("13800000001");
        receive("10002", "一杆清台", "周六比赛");
        EaseChatActivity chat = open(EaseChatActivity.class, new Intent().putExtra("userId", "10002"));
        waitForText(chat, "周六比赛");
        ((View) find(chat.getWindow().getDecorView(), "周六比赛").getParent()).performLongClick();
        Intent pick = nextStarted(chat);
        assertEquals(SelectOneFriendsActivity.class.getName(), pick.getComponent().getClassName());

        SelectOneFriendsActivity friends = open(SelectOneFriendsActivity.class, pick);
        waitForText(friends, "黑八达人");
        assertTrue(texts(friends).contains("一杆清台"));
        rowOf(friends, "黑八达人").performClick();
        idle();
        // Choosing a friend shows a confirmation dialog. Confirming finishes both the picker and
        // the original chat and starts a new chat with the chosen friend.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        confirm();
        assertTrue(friends.isFinishing());
        assertTrue(chat.isFinishing());
        EaseChatActivity forward = startNext(friends, EaseChatActivity.class);
        waitForText(forward, "周六比赛");
        // The forward is a new outgoing copy of the text in the conversation with "10003".
        List<EMMessage> to10003 = messagesWith("10003");
        assertEquals(1, to10003.size());
        assertEquals(EMMessage.Direct.SEND, to10003.get(0).direct());
        assertEquals("周六比赛", messageText(to10003.get(0)));
        assertTrue(texts(forward).contains("黑八达人"));
    }

    @Test
    public void sendsAnImageToAPickedFriend() throws IOException {
        login("13800000001");
        // The file's bytes are never checked; only its path must become the image message's local
        // URL.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "table.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        // With the imgPath extra, the picker sends the image to the chosen friend instead of
        // forwarding a message.
        SelectOneFriendsActivity friends = open(SelectOneFriendsActivity.class, new Intent().putExtra("imgPath", image.getPath()));
        waitForText(friends, "一杆清台");
        rowOf(friends, "一杆清台").performClick();
        confirm();
        Intent chat = nextStarted(friends);
        assertEquals("10002", chat.getStringExtra("userId"));
        List<EMMessage> sent = messagesWith("10002");
        assertEquals(1, sent.size());
        assertEquals(image.getPath(), ((EMImageMessageBody) sent.get(0).getBody()).getLocalUrl());

        // A fresh main screen shows the image conversation with "[图片]" as its last message.
        SNKMainActivity main = open(SNKMainActivity.class, new Intent().putExtra("isFromLoadingActivity", true));
        click(main, R.id.tab_message);
        waitForText(main, "[图片]");
        assertTrue(texts(main), texts(main).contains("[一杆清台][[图片]]"));
    }

    @Test
    public void pickingAFriendWithNoneFollowedTellsAndCloses() {
        login("13800000003");
        SelectOneFriendsActivity friends = open(SelectOneFriendsActivity.class, new Intent().putExtra("msgId", "1"));
        // This account follows no one, so the picker closes itself after a "暂无球友" toast.
        waitFor(friends::isFinishing);
        assertEquals("暂无球友", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatMenuShowsTheProfileAndClearsTheRecord() {
        login("13800000001");
        receive("10002", "一杆清台", "旧消息");
        EaseChatActivity chat = open(EaseChatActivity.class, new Intent().putExtra("userId", "10002"));
        waitForText(chat, "旧消息");
        // A one-to-one chat menu has exactly these two entries, in this order, and the first opens
        // the peer's profile.
        assertEquals(Arrays.asList("ta的资料", "清空记录"), chatMenu(chat, "ta的资料"));
        Intent profile = nextStarted(chat);
        assertEquals(HomeCharacterDataActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("10002", profile.getStringExtra("userId"));

        // Clearing the record removes the shown message and the stored messages as well.
        chatMenu(chat, "清空记录");
        waitFor(() -> !texts(chat).contains("旧消息"));
        assertTrue(messagesWith("10002").isEmpty());
    }

    @Test
    public void groupChatFromMyGroupsShowsTheGroupMenuAndSendsToTheGroup() {
        messageTab("13800000001");
        MyGroupActivity groups = open(MyGroupActivity.class, new Intent());
        waitForText(groups, "猛虎组");
        rowOf(groups, "猛虎组").performClick();
        Intent started = nextStarted(groups);
        // The group id reaches the chat through the same userId extra that one-to-one chats use.
        assertEquals("eg1", started.getStringExtra("userId"));
        EaseChatActivity chat = open(EaseChatActivity.class, started);
        assertTrue(texts(chat).contains("猛虎组"));
        // A group chat's menu has three entries. Tapping "关闭提醒" turns it into "开启提醒", which the
        // next read shows without tapping.
        assertEquals(Arrays.asList("小组战绩", "关闭提醒", "清空记录"), chatMenu(chat, "关闭提醒"));
        assertEquals(Arrays.asList("小组战绩", "开启提醒", "清空记录"), chatMenu(chat, null));

        type(chat, R.id.et_sendmessage, "大家好");
        click(chat, R.id.btn_send);
        // A fresh main screen shows the group conversation under the group's name.
        SNKMainActivity main = open(SNKMainActivity.class, new Intent().putExtra("isFromLoadingActivity", true));
        click(main, R.id.tab_message);
        waitForText(main, "大家好");
        assertTrue(texts(main), texts(main).contains("[猛虎组][大家好]"));
    }

    @Test
    public void chatWithoutTheRecordPermissionClosesWithAToast() {
        login("13800000001");
        // Overrides the grant from the @Before hook, and the chat is then expected to request the
        // permission when it opens.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        EaseChatActivity chat = open(EaseChatActivity.class, new Intent().putExtra("userId", "10002"));
        ShadowActivity.PermissionsRequest request = shadowOf(chat).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // The test delivers the denial itself through the recorded request code; after it, the
        // chat must finish with a toast.
        chat.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(chat.isFinishing());
        assertEquals("需要录音权限才能聊天", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutEndsTheImSessionAndTheMessageTabAsksToLogIn() {
        // Logs in as a second account, which receives a message from user "10001".
        SNKMainActivity main = messageTab("13800000002");
        receive("10001", "台球小王", "再见");
        waitForText(main, "再见");
        MySetingActivity settings = open(MySetingActivity.class, new Intent());
        click(settings, R.id.ms_exit_linea);
        // After the exit is confirmed, the IM client has no current user and no stored
        // conversations.
        confirm();
        assertNull(EMClient.getInstance().getCurrentUser());
        assertTrue(EMClient.getInstance().chatManager().getAllConversations().isEmpty());

        click(main, R.id.tab_message);
        waitForText(main, "登录后查看消息");
        // The message tab, now logged out, shows a hint whose tap must start the login screen.
        click(main, R.id.message_hint_tv);
        assertEquals("com.ny.android.customer.my.userinfo.activity.LoginActivity", nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void loginOnAnotherDeviceOpensTheLoginDialog() {
        SNKMainActivity main = messageTab("13800000001");
        // Drains the intents main has already started, so the null checks below see only what the
        // disconnects start.
        while (nextStarted(main) != null) {
            // the screens main opened on its own (permission requests)
        }
        // A USER_REMOVED disconnect must start nothing; only USER_LOGIN_ANOTHER_DEVICE opens the
        // login dialog screen with its notice.
        EMClient.getInstance().disconnect(EMError.USER_REMOVED);
        idle();
        assertNull(nextStarted(main));
        EMClient.getInstance().disconnect(EMError.USER_LOGIN_ANOTHER_DEVICE);
        idle();
        LoginDialogActivity dialog = startNext(main, LoginDialogActivity.class);
        assertTrue(texts(dialog), texts(dialog).contains("在另外一台手机登录，请重新登录。"));
    }
}

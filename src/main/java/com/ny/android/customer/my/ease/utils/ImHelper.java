/*
 * Process-wide IM glue around the SDK client, kept as a lazily created singleton. After login it
 * loads groups and conversations, registers one message listener that caches senders' nick and
 * avatar from message attributes, and recomputes the unread chat count, which it stores and posts
 * through EventBus. It also writes system and trend notices into local conversations whose id is
 * the notice title, and stamps outgoing messages with the user's nick, avatar and, for groups, the
 * group chat type. init must be called with the application before any method that reads string
 * resources.
 */
package com.ny.android.customer.my.ease.utils;

import android.app.Application;
import android.content.Context;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ny.android.customer.R;
import com.ny.android.customer.message.constant.NewHxMessageEvent;
import com.ny.android.customer.message.db.BestNewMessageDbUtil;
import com.ny.android.customer.my.ease.db.ImUserInfoDbUtil;
import com.ny.android.customer.my.ease.entity.ImUserInfoEntity;
import com.ny.android.customer.my.main.db.MessageTypeDbUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 环信帮助类：登录、消息监听、未读数、用户昵称头像缓存
 */
public class ImHelper {

    /**
     * Attributes every sent message carries, so the receiver can show the sender.
     */
    public static final String ATTR_NICK = "nick";
    public static final String ATTR_AVATAR = "avatar";
    /**
     * Set on challenge-letter messages, with the letter's id.
     */
    public static final String ATTR_LETTER_ID = "gauntletLetterId";

    /**
     * Created on the first getInstance call. The synchronized accessor keeps two threads from
     * creating separate instances.
     */
    private static ImHelper instance;

    /**
     * Null until init runs. saveDynamicMessage, saveSystemMessage and resetMessageCount read
     * strings from it.
     */
    private Context appContext;
    /**
     * Non-null once the listener is registered, which makes it the register-once flag.
     */
    private EMMessageListener messageListener;

    public static synchronized ImHelper getInstance() {
        if (instance == null) {
            instance = new ImHelper();
        }
        return instance;
    }

    public void init(Application application) {
        appContext = application;
    }

    public void login(String userId) {
        // Inside the callback, groups and conversations are loaded before the listener is
        // registered and the count is computed, so that the count sees the loaded conversations.
        EMClient.getInstance().login(userId, () -> {
            LoadConversionAndGroupData();
            notifyForRecevingEvents();
            resetMessageCount();
        });
    }

    public void imLogout() {
        EMClient.getInstance().logout(true);
    }

    public void LoadConversionAndGroupData() {
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
    }

    /**
     * 注册消息监听（只注册一次）：缓存发送者昵称头像，重新计算未读数
     */
    public synchronized void notifyForRecevingEvents() {
        // Repeated logins return here, so this class never has more than one listener registered.
        if (messageListener != null) {
            return;
        }
        messageListener = messages -> {
            for (EMMessage message : messages) {
                // Messages without a nick attribute leave the cache untouched. The avatar is
                // stored even when it is null.
                String nick = message.getStringAttribute(ATTR_NICK, null);
                if (NullUtil.isNotNull(nick)) {
                    saveUserInfo(message.getFrom(), message.getStringAttribute(ATTR_AVATAR, null), nick);
                }
            }
            // The count is recomputed once per delivered batch, not once per message.
            resetMessageCount();
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * 动态消息：保存最新一条，并显示在“动态消息”会话中
     */
    public void saveDynamicMessage(String message) {
        BestNewMessageDbUtil.getInstance().updataDynamicMessage(message);
        // The conversation id is the localized title, which is how the conversation list
        // recognizes notice rows.
        saveNoticeMessage(appContext.getString(R.string.trends_message), message);
    }

    /**
     * 系统消息：保存最新一条，并显示在“系统消息”会话中
     */
    public void saveSystemMessage(String message) {
        BestNewMessageDbUtil.getInstance().updataSystemMessage(message);
        saveNoticeMessage(appContext.getString(R.string.system_message), message);
    }

    /**
     * Adds the text to the conversation named name unless it is already its last message.
     */
    private void saveNoticeMessage(String name, String text) {
        // Null or empty text adds nothing.
        if (!NullUtil.isNotNull(text)) {
            return;
        }
        // Passing true creates the conversation on first use.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(name, EMConversation.EMConversationType.Chat, true);
        EMMessage last = conversation.getLastMessage();
        // Only the last message is compared, so pushing A then A saves one message, while A, B, A
        // saves three. The cast holds because this method only ever stores text messages in these
        // conversations.
        if (last == null || !text.equals(((EMTextMessageBody) last.getBody()).getMessage())) {
            // Built as a received message and saved locally without sending, so it shows as
            // incoming from the notice sender.
            EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            message.setFrom(name);
            message.addBody(new EMTextMessageBody(text));
            EMClient.getInstance().chatManager().saveMessage(message);
        }
    }

    /**
     * 重新计算聊天未读数，并通知消息页和底部角标刷新
     */
    public void resetMessageCount() {
        String system = appContext.getString(R.string.system_message);
        String trends = appContext.getString(R.string.trends_message);
        // For example, two chats with 2 and 3 unread plus the system notice with 4 unread give 5:
        // notice conversations never add to the badge.
        int count = 0;
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // Holds the map's lock while iterating, so other code that locks the same map cannot
        // change it mid-loop.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (!conversation.getUserName().equals(system) && !conversation.getUserName().equals(trends)) {
                    count += conversation.getUnreadMsgCount();
                }
            }
        }
        MessageTypeDbUtil.getInstance().resetDialogueMsgCount(count);
        EventBus.getDefault().post(new NewHxMessageEvent(count));
    }

    public void saveUserInfo(String id, String avatar, String nick) {
        ImUserInfoEntity entity = new ImUserInfoEntity();
        entity.id = id;
        entity.avatar = avatar;
        entity.nick = nick;
        ImUserInfoDbUtil.getInstance().saveSingleUserInfo(entity);
    }

    /**
     * 发送前设置：带上自己的昵称头像；发往群组时设为群聊
     */
    public void setAttribute(EMMessage message, String userId) {
        // These are the attributes that the receiving listener reads back to cache this user.
        message.setAttribute(ATTR_NICK, UserUtil.getNickName());
        message.setAttribute(ATTR_AVATAR, UserUtil.getUser().avatar);
        // Messages default to single chat; only ids known locally as groups are switched to group
        // chat.
        if (EMClient.getInstance().groupManager().getGroup(userId) != null) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
    }

    /**
     * 更新自己的昵称（聊天中显示自己的昵称头像）
     */
    public void updateNickName(String nickName) {
        // Refreshes this user's own cache entry, which chat rows look up for sent messages.
        saveUserInfo(UserUtil.getUserId(), UserUtil.getUser().avatar, nickName);
    }

    /**
     * 是否挑战书消息
     */
    public boolean isLetter(EMMessage message) {
        // True when the letter-id attribute is present and not empty.
        return NullUtil.isNotNull(message.getStringAttribute(ATTR_LETTER_ID, null));
    }
}

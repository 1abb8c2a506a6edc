/*
 * Helpers shared by the chat screens: constants for single and group chat, their mapping to the
 * SDK's conversation type, and the one-line digest that the conversation list shows for a message.
 */
package com.ny.android.customer.my.ease.utils;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * 聊天工具类
 */
public class EaseCommonUtils {

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;

    /**
     * Any value other than CHATTYPE_GROUP, including 0, maps to single Chat.
     */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        return chatType == CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
    }

    /**
     * 消息摘要，用于会话列表
     */
    public static String getMessageDigest(EMMessage message) {
        // Text shows its own content. Image, voice and video show a fixed tag, and location adds
        // its address after the tag. Every remaining type is read as a file body and shows its
        // file name.
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return "[位置]" + ((EMLocationMessageBody) message.getBody()).getAddress();
            default:
                return "[文件]" + ((EMFileMessageBody) message.getBody()).getFileName();
        }
    }
}

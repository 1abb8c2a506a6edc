package com.hyphenate.chat;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the Hyphenate/EaseMob IM SDK: one chat message with its body and attributes, held
 * in memory on this device.
 */
public class EMMessage {

    /**
     * Type has no CMD value in this stub, unlike the Hyphenate SDK, which has one for command
     * messages.
     */
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE
    }

    public enum Direct {
        SEND, RECEIVE
    }

    /**
     * ChatType has no ChatRoom value in this stub, unlike the Hyphenate SDK, which has one for
     * chat rooms.
     */
    public enum ChatType {
        Chat, GroupChat
    }

    private static final AtomicLong lastId = new AtomicLong(System.currentTimeMillis());

    private final String msgId = String.valueOf(lastId.incrementAndGet());
    private final long msgTime = System.currentTimeMillis();
    private final Type type;
    private final Direct direct;
    private ChatType chatType = ChatType.Chat;
    private String from;
    private String to;
    private EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    boolean unread;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    /**
     * A message from a peer, for the host to fill (from, body) and hand to
     * {@link EMChatManager#receiveMessage(EMMessage)}.
     */
    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type, Direct.RECEIVE);
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage(Type.TXT, Direct.SEND);
        message.to = to;
        message.body = new EMTextMessageBody(content);
        return message;
    }

    /**
     * @return null when there is no file at imagePath
     */
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
        File file = new File(imagePath);
        if (!file.exists()) {
            return null;
        }
        EMMessage message = new EMMessage(Type.IMAGE, Direct.SEND);
        message.to = to;
        message.body = new EMImageMessageBody(file);
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /**
     * The peer a message belongs to: the group for group messages, else the other user.
     */
    String conversationId() {
        return chatType == ChatType.Chat && direct == Direct.RECEIVE ? from : to;
    }
}

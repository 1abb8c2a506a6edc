package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate/EaseMob IM SDK chat manager: conversations by peer (user or group id)
 * in memory. A sent message is stored at once in its conversation and goes nowhere; a
 * message from a peer is handed in by the host through {@link #receiveMessage(EMMessage)}.
 */
public class EMChatManager {

    /**
     * Writers lock this map, as readers that iterate it do.
     */
    private final Map<String, EMConversation> conversations = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /**
     * The conversations are already held in memory, so there is nothing to read in.
     */
    public void loadAllConversations() {
    }

    public EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        return createIfNotExists ? conversationOf(username) : conversations.get(username);
    }

    private EMConversation conversationOf(String username) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(username);
            if (conversation == null) {
                conversation = new EMConversation(username);
                conversations.put(username, conversation);
            }
            return conversation;
        }
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        return conversations.remove(username) != null;
    }

    public EMMessage getMessage(String msgId) {
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                for (EMMessage message : conversation.getAllMessages()) {
                    if (message.getMsgId().equals(msgId)) {
                        return message;
                    }
                }
            }
        }
        return null;
    }

    public void sendMessage(EMMessage message) {
        message.setFrom(EMClient.getInstance().getCurrentUser());
        saveMessage(message);
    }

    /**
     * Stores a message in its conversation without sending it.
     */
    public void saveMessage(EMMessage message) {
        conversationOf(message.conversationId()).appendMessage(message);
    }

    /**
     * Host side: a message from a peer arrives. It is stored unread and the message listeners are
     * told on the main looper.
     */
    public void receiveMessage(EMMessage message) {
        message.unread = true;
        saveMessage(message);
        EMClient.getInstance().mainHandler.post(() -> {
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageReceived(Collections.singletonList(message));
            }
        });
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }
}

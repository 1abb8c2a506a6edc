package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate/EaseMob IM SDK client. There is no IM server: the current user, the
 * conversations and the groups live in memory on this device, and nothing is sent anywhere; only
 * the user's groups are read in from the backend stand-in.
 */
public class EMClient {

    private static EMClient instance;

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String currentUser;

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * Logs in at once; the callback and then the connection listeners are told on the main looper.
     */
    public void login(String username, EMCallBack callback) {
        currentUser = username;
        mainHandler.post(() -> {
            callback.onSuccess();
            for (EMConnectionListener listener : connectionListeners) {
                listener.onConnected();
            }
        });
    }

    /**
     * Forgets the user with the conversations and groups held for it.
     */
    public void logout(boolean unbindToken) {
        currentUser = null;
        chatManager.getAllConversations().clear();
        groupManager.getAllGroups().clear();
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * Host side: the IM server drops this device's connection with an EMError code, e.g.
     * USER_LOGIN_ANOTHER_DEVICE when the account has logged in elsewhere.
     */
    public void disconnect(int error) {
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(error);
        }
    }
}

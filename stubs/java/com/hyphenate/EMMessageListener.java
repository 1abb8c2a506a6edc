package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Stand-in for the Hyphenate/EaseMob IM SDK: told on the main looper of messages received from peers.
 */
public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);
}

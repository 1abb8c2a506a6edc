package com.ny.android.customer.my.ease.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * 自定义消息行提供者
 */
public interface EaseCustomChatRowProvider {

    /**
     * 自定义行类型数
     */
    int getCustomChatRowTypeCount();

    /**
     * 消息的自定义行类型，从1开始；0表示不是自定义消息
     */
    int getCustomChatRowType(EMMessage message);

    /**
     * 自定义消息行，不是自定义消息时返回null
     */
    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}

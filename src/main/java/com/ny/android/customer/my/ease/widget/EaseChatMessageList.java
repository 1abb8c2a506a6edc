/*
 * Wraps the ListView that shows one conversation's messages, inflating its layout into itself in
 * the constructor. init builds an EaseMessageAdapter for the given conversation, attaches the
 * click listener and shows the list. refresh and refreshSelectLast only delegate to that adapter,
 * so they must not run before init.
 */
package com.ny.android.customer.my.ease.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hyphenate.chat.EMMessage;
import com.ny.android.customer.R;
import com.ny.android.customer.my.ease.adapter.EaseMessageAdapter;

/**
 * 聊天消息列表
 */
public class EaseChatMessageList extends RelativeLayout {

    private ListView listView;
    private EaseMessageAdapter messageAdapter;

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_chat_message_list, this);
        listView = findViewById(R.id.list);
    }

    /**
     * @param chatType EaseCommonUtils.CHATTYPE_SINGLE or CHATTYPE_GROUP
     */
    public void init(String toChatUsername, int chatType, MessageListItemClickListener listener) {
        // Each call replaces the adapter, so calling init again rebinds the list to the given
        // conversation.
        messageAdapter = new EaseMessageAdapter(getContext(), toChatUsername, chatType, listView);
        messageAdapter.setItemClickListener(listener);
        listView.setAdapter(messageAdapter);
        refreshSelectLast();
    }

    public void refresh() {
        messageAdapter.refresh();
    }

    public void refreshSelectLast() {
        messageAdapter.refreshSelectLast();
    }

    /**
     * Implemented by the chat screen. Rows report a bubble long press with its message and an
     * avatar tap with the user id.
     */
    public interface MessageListItemClickListener {

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);
    }
}

package com.ny.android.customer.my.ease.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;

/**
 * 视频消息，显示时长
 */
public class EaseChatRowVideo extends EaseChatRowText {

    public EaseChatRowVideo(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected String getContent() {
        return "[视频] " + ((EMVideoMessageBody) message.getBody()).getDuration() + "″";
    }
}

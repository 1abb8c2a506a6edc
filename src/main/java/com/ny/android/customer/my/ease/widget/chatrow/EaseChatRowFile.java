package com.ny.android.customer.my.ease.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.ny.android.customer.my.ease.utils.EaseCommonUtils;

/**
 * 文件消息，显示文件名
 */
public class EaseChatRowFile extends EaseChatRowText {

    public EaseChatRowFile(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected String getContent() {
        return EaseCommonUtils.getMessageDigest(message);
    }
}

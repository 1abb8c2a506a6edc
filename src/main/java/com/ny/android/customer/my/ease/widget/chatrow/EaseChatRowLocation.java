package com.ny.android.customer.my.ease.widget.chatrow;

import android.content.Context;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.ny.android.customer.find.club.activity.ClubMapActivity;
import com.ny.android.customer.my.ease.utils.EaseCommonUtils;
import com.ny.android.customer.util.ActivityUtil;

/**
 * 位置消息，点击在地图上查看路线
 */
public class EaseChatRowLocation extends EaseChatRowText {

    public EaseChatRowLocation(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected String getContent() {
        return EaseCommonUtils.getMessageDigest(message);
    }

    @Override
    protected void onBubbleClick() {
        EMLocationMessageBody body = (EMLocationMessageBody) message.getBody();
        Bundle bundle = new Bundle();
        bundle.putDouble("Lat", body.getLatitude());
        bundle.putDouble("Lng", body.getLongitude());
        ActivityUtil.startActivity(context, ClubMapActivity.class, bundle);
    }
}

package com.ny.android.customer.my.ease.widget.chatrow;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.ny.android.customer.fight.activity.GauntletLetterDetail;
import com.ny.android.customer.my.ease.utils.ImHelper;

/**
 * 挑战书消息，点击查看挑战书（自己发出的不能接受）
 */
public class EaseChatRowGauntletText extends EaseChatRowText {

    public EaseChatRowGauntletText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onBubbleClick() {
        Intent intent = new Intent(context, GauntletLetterDetail.class);
        intent.putExtra("gauntletLetterId", message.getStringAttribute(ImHelper.ATTR_LETTER_ID, null));
        intent.putExtra("direct", message.direct() == EMMessage.Direct.SEND ? 1 : 0);
        context.startActivity(intent);
    }
}

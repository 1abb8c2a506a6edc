package com.ny.android.customer.my.ease.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.ny.android.customer.R;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

/**
 * 图片消息，点击查看大图
 */
public class EaseChatRowImage extends EaseChatRow {

    private ImageView imageView;

    public EaseChatRowImage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = DipUtil.dip2px(context, 120);
        bubbleLayout.addView(imageView, new FrameLayout.LayoutParams(size, size));
    }

    @Override
    protected void onSetUpView() {
        GlideUtil.displayOriginal(imageView, getImagePath(), R.drawable.img_default_public_min);
    }

    @Override
    protected void onBubbleClick() {
        ActivityUtil.startZoomPicActivity(context, getImagePath());
    }

    private String getImagePath() {
        return ((EMImageMessageBody) message.getBody()).getLocalUrl();
    }
}

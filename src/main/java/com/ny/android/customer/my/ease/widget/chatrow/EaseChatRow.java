/*
 * Base view for one message row. It inflates the received or sent layout according to the
 * message's direction, then lets a subclass add its bubble content. Each time the row is shown,
 * setUpView binds a message to it: it decides whether to show a timestamp, fills the avatar and
 * nick from the local user cache, wires the avatar, long-press and tap handlers, and finally calls
 * the subclass's onSetUpView.
 */
package com.ny.android.customer.my.ease.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.ny.android.customer.R;
import com.ny.android.customer.my.ease.db.ImUserInfoDbUtil;
import com.ny.android.customer.my.ease.entity.ImUserInfoEntity;
import com.ny.android.customer.my.ease.widget.EaseChatMessageList;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

import java.util.Date;

/**
 * 聊天消息行：时间、头像、昵称（收到的消息）和气泡；气泡内容由子类填充
 */
public abstract class EaseChatRow extends LinearLayout {

    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    private TextView timeStampView;
    private ImageView userAvatarView;
    private TextView userNickView;
    protected FrameLayout bubbleLayout;
    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;

    /**
     * The layout is fixed by the first message's direction, so a row should only be reused for
     * messages with the same direction. onInflateView runs inside this constructor, before any
     * subclass field initializers, so those initializers must not overwrite values that
     * onInflateView sets.
     */
    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        LayoutInflater.from(context).inflate(message.direct() == EMMessage.Direct.RECEIVE
                ? R.layout.ease_row_received_message : R.layout.ease_row_sent_message, this);
        timeStampView = findViewById(R.id.timestamp);
        userAvatarView = findViewById(R.id.iv_userhead);
        userNickView = findViewById(R.id.tv_userid);
        bubbleLayout = findViewById(R.id.bubble);
        onInflateView();
    }

    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;

        // 与上一条相隔5分钟以上才显示时间
        EMMessage prev = position == 0 ? null : (EMMessage) adapter.getItem(position - 1);
        if (prev == null || message.getMsgTime() - prev.getMsgTime() > 5 * 60 * 1000) {
            timeStampView.setText(DateUtil.getFormat(new Date(message.getMsgTime()), "MM-dd HH:mm"));
            timeStampView.setVisibility(View.VISIBLE);
        } else {
            timeStampView.setVisibility(View.GONE);
        }

        // Sent messages look up the current user, whose cache entry ImHelper.updateNickName keeps
        // current.
        String username = message.direct() == EMMessage.Direct.SEND ? UserUtil.getUserId() : message.getFrom();
        ImUserInfoEntity userInfo = ImUserInfoDbUtil.getInstance().getSingleUserInfo(username);
        GlideUtil.displayCirlce(userAvatarView, userInfo == null ? null : userInfo.avatar, R.drawable.user_defaute_head);
        // The sent layout may have no nick view, so only rows that have one get a name.
        if (userNickView != null) {
            userNickView.setText(userInfo != null && NullUtil.isNotNull(userInfo.nick) ? userInfo.nick : username);
        }

        if (itemClickListener != null) {
            userAvatarView.setOnClickListener(v -> itemClickListener.onUserAvatarClick(username));
            // Reads this.message at press time, so a reused row reports the message bound to it
            // most recently.
            bubbleLayout.setOnLongClickListener(v -> {
                itemClickListener.onBubbleLongClick(this.message);
                return true;
            });
        }
        // Set on every bind, so subclasses receive taps through onBubbleClick even when there is
        // no item listener.
        bubbleLayout.setOnClickListener(v -> onBubbleClick());
        onSetUpView();
    }

    /**
     * 添加气泡内容view
     */
    protected abstract void onInflateView();

    /**
     * 显示消息内容
     */
    protected abstract void onSetUpView();

    /**
     * 气泡点击，默认无操作
     */
    protected void onBubbleClick() {
    }
}

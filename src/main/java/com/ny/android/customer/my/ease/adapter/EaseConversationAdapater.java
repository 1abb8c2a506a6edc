/*
 * Binds IM conversations to chat-history rows: each row shows an avatar, a name, a digest of the
 * last message, its time, and an unread badge that appears only above zero. The name and avatar
 * come from one of three sources. The two notice conversations, whose id is the localized title
 * string itself, show the app logo and that title. Group conversations show the group name.
 * Everything else uses the locally cached nick and avatar, falling back to the raw id. A tap opens
 * EaseChatActivity with the conversation id as "userId" for ordinary conversations, then always
 * reports to the list's item listener.
 */
package com.ny.android.customer.my.ease.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.ny.android.customer.R;
import com.ny.android.customer.my.ease.db.ImUserInfoDbUtil;
import com.ny.android.customer.my.ease.entity.ImUserInfoEntity;
import com.ny.android.customer.my.ease.ui.EaseChatActivity;
import com.ny.android.customer.my.ease.utils.EaseCommonUtils;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.holder.RecyclerViewHolder;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

import java.util.Date;

/**
 * 会话列表：头像、昵称、最后一条消息、时间、未读数。点击聊天会话进入聊天页面；
 * 系统消息和动态消息由列表页面自己处理
 */
public class EaseConversationAdapater extends BaseRecyclerAdapter<EMConversation> {

    public EaseConversationAdapater(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ease_row_chat_history;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new ConversationHolder(view);
    }

    @Override
    protected void setView(RecyclerViewHolder viewHolder, int position, EMConversation conversation) {
        ConversationHolder holder = (ConversationHolder) viewHolder;
        String username = conversation.getUserName();
        // Notice conversations are recognized only by exact id equality with these string
        // resources, which matches how ImHelper names them when it saves system and trend
        // messages.
        boolean isNotice = username.equals(context.getString(R.string.system_message)) || username.equals(context.getString(R.string.trends_message));
        // The group lookup runs for every row, but its result is used only when the row is not a
        // notice.
        EMGroup group = EMClient.getInstance().groupManager().getGroup(username);
        if (isNotice) {
            holder.avatar.setImageResource(R.drawable.logo);
            holder.name.setText(username);
        } else if (group != null) {
            holder.avatar.setImageResource(R.drawable.user_defaute_head);
            holder.name.setText(group.getGroupName());
        } else {
            // A missing cache entry or a blank nick falls back to the raw id. A null avatar is
            // passed to the loader with the default head as placeholder.
            ImUserInfoEntity userInfo = ImUserInfoDbUtil.getInstance().getSingleUserInfo(username);
            GlideUtil.displayCirlce(holder.avatar, userInfo == null ? null : userInfo.avatar, R.drawable.user_defaute_head);
            holder.name.setText(userInfo != null && NullUtil.isNotNull(userInfo.nick) ? userInfo.nick : username);
        }
        EMMessage lastMessage = conversation.getLastMessage();
        holder.message.setText(EaseCommonUtils.getMessageDigest(lastMessage));
        // Always formatted as month-day hour:minute, with no year.
        holder.time.setText(DateUtil.getFormat(new Date(lastMessage.getMsgTime()), "MM-dd HH:mm"));
        int unread = conversation.getUnreadMsgCount();
        holder.unread.setText(String.valueOf(unread));
        holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);

        // The listener captures this bind's username and position. The item listener receives that
        // position.
        holder.itemView.setOnClickListener(v -> {
            if (!isNotice) {
                ActivityUtil.startActivity(context, EaseChatActivity.class, "userId", username);
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
    }

    /**
     * Finds the row's views once per inflated row so that setView can fill them on every bind.
     */
    class ConversationHolder extends RecyclerViewHolder {

        ImageView avatar;
        TextView name;
        TextView message;
        TextView time;
        TextView unread;

        ConversationHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            message = itemView.findViewById(R.id.message);
            time = itemView.findViewById(R.id.time);
            unread = itemView.findViewById(R.id.unread_msg_number);
        }
    }
}

/*
 * Shows trend messages as rows with the sender's round avatar, nickname, optional reply text and
 * time. It uses the shared recycler-adapter base, which inflates the trend item layout, wraps it
 * through getHolder and calls setView for each position. A tap on the avatar opens the sender's
 * profile screen with their id and nickname. A tap on the reply text passes the row position to
 * the callback given at construction.
 */
package com.ny.android.customer.my.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.my.ease.entity.MessageEntity;
import com.ny.android.customer.my.social.activity.HomeCharacterDataActivity;
import com.ny.android.customer.publics.spannable.SpannableStringUtil;
import com.ny.android.customer.util.ShowUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.view.textview.SContentTextView;

public class MyTrendMessageAdapter extends BaseRecyclerAdapter<MessageEntity> {
    /**
     * Receives the position of the row whose reply text was tapped.
     */
    private SCallBack<Integer> callBack;

    public MyTrendMessageAdapter(Context context, SCallBack<Integer> callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_message_trend_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new MyTrendMessageHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder o, final int position, final MessageEntity data) {
        // Rows come from getHolder, so the base holder passed in is a MyTrendMessageHolder.
        MyTrendMessageHolder holder = (MyTrendMessageHolder) o;
        GlideUtil.displayCirlce(holder.mmti_image, data.sourceUserAvatar, R.drawable.user_defaute_head);
        holder.my_msg_nickname.setText(data.sourceNickname);
        // When content fails NullUtil's check, the reply view is set to GONE so it takes no space.
        // Otherwise it is made visible again, which matters because a recycled row may have been
        // hidden for an earlier message.
        if (NullUtil.isNotNull(data.content)) {
            holder.my_msg_reply_content.setVisibility(View.VISIBLE);
            SpannableStringUtil.formatContent(context, data.content, holder.my_msg_reply_content);
        } else {
            holder.my_msg_reply_content.setVisibility(View.GONE);
        }
        holder.my_msg_time.setText(data.createDate);
        // The lambda captures this row's data, so the intent carries this sender's id and nickname
        // under the keys userId and userName.
        holder.mmti_image.setOnClickListener(view -> {
            Intent intent1 = new Intent(context, HomeCharacterDataActivity.class);
            intent1.putExtra("userId", data.sourceUserId);
            intent1.putExtra("userName", data.sourceNickname);
            context.startActivity(intent1);
        });
        ShowUtil.setTextAddRough(holder.my_msg_nickname);
        // The position is captured at bind time, and the listener is set anew on each bind.
        holder.my_msg_reply_content.setOnClickListener(v -> callBack.onCallBack(position));
    }

    /**
     * Field names must match the ones the companion ViewBinding class assigns.
     */
    class MyTrendMessageHolder extends RecyclerViewHolder {
        @BindView(R.id.mmti_image)
        ImageView mmti_image;
        @BindView(R.id.my_msg_nickname)
        TextView my_msg_nickname;
        @BindView(R.id.my_msg_reply_content)
        SContentTextView my_msg_reply_content;
        @BindView(R.id.my_msg_time)
        TextView my_msg_time;

        public MyTrendMessageHolder(View view) {
            super(view);

        }
    }
}

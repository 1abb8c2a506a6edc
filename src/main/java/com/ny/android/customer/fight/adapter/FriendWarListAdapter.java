/*
 * Turns ChallengeEntity items into rows of friend_war_list_item. Each row shows the club name, a
 * status action whose text, style and tap behavior follow the challenge status, up to two players
 * from matchUserList, a shortened begin time and the table type name. Cancel requests are not sent
 * here; taps call cancleInviting on the hosting FriendWarListActivity, so the adapter's context
 * must be that activity. Because rows are recycled, each of the five status cases sets the
 * background, color and listener again.
 */
package com.ny.android.customer.fight.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.fight.activity.FriendWarListActivity;
import com.ny.android.customer.fight.entity.ChallengeEntity;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

public class FriendWarListAdapter extends BaseRecyclerAdapter<ChallengeEntity> {
    public FriendWarListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.friend_war_list_item;
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new FriendWarListHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder recyclerViewHolder, final int position, final ChallengeEntity data) {
        FriendWarListHolder holder = (FriendWarListHolder) recyclerViewHolder;
        holder.fwliClubName.setText(data.clubName);
        // statusDesc is the default label; only Inviting and InvitedSuccess replace it with 取消约战.
        // A status matching none of the cases keeps statusDesc, but its background, color and
        // listener stay as the previous binding of this view left them.
        holder.fwliCancel.setText(data.statusDesc);
        switch (data.status) {
            case "Inviting":
                holder.fwliCancel.setText("取消约战");
                holder.fwliCancel.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_fill_orange_xml_20dc));
                holder.fwliCancel.setTextColor(ContextCompat.getColor(context, R.color.white));
                // Tapping cancels at once, without confirmation; the cast throws
                // ClassCastException if context is any other class.
                holder.fwliCancel.setOnClickListener(v -> ((FriendWarListActivity) context).cancleInviting(data.challengeLetterId));
                break;
            case "InvitedFail":
                // Clearing the background, greying the text and installing an empty listener undo
                // the button look and any cancel listener left from a recycled row.
                holder.fwliCancel.setBackground(null);
                holder.fwliCancel.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
                holder.fwliCancel.setOnClickListener(v -> {
                });
                break;
            case "InvitedSuccess":
                holder.fwliCancel.setText("取消约战");
                holder.fwliCancel.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_fill_orange_xml_20dc));
                holder.fwliCancel.setTextColor(ContextCompat.getColor(context, R.color.white));
                // A matched invitation asks for confirmation first and names the other player:
                // index 0 of matchUserList is the inviter, index 1 the invitee. Only the positive
                // button cancels it.
                holder.fwliCancel.setOnClickListener(v -> DialogUtil.instanceMaterialDialog(context, true,
                        "您确认取消与" + data.matchUserList.get(UserUtil.getUserId().equals(data.invitee) ? 0 : 1).nickname + "的K8挑战吗", R.string.sure, R.string.cancel, (dialog, which) -> {
                            // Any other button, including cancel, leaves the challenge untouched.
                            if (which == DialogAction.POSITIVE)
                                ((FriendWarListActivity) context).cancleInviting(data.challengeLetterId);
                        }));
                break;
            case "MatchSuccess":
                holder.fwliCancel.setBackground(null);
                holder.fwliCancel.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
                holder.fwliCancel.setOnClickListener(v -> {
                });
                break;
            case "Cancel":
                holder.fwliCancel.setBackground(null);
                holder.fwliCancel.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
                holder.fwliCancel.setOnClickListener(v -> {
                });
                break;
        }
        // Slot 1 takes the first player. Slot 2 takes the second player, or with only one player
        // the default head and the text 等待中..., so a challenge still waiting for an opponent shows
        // one player.
        if (NullUtil.isNotNull(data.matchUserList)) {
            GlideUtil.displayCirlce(holder.fwliUser1Head, data.matchUserList.get(0).avatar, R.drawable.user_defaute_head);
            holder.fwliUser1Name.setText(data.matchUserList.get(0).nickname);
            if (data.matchUserList.size() > 1) {
                GlideUtil.displayCirlce(holder.fwliUser2Head, data.matchUserList.get(1).avatar, R.drawable.user_defaute_head);
                holder.fwliUser2Name.setText(data.matchUserList.get(1).nickname);
            } else {
                GlideUtil.displayCirlce(holder.fwliUser2Head, "", R.drawable.user_defaute_head);
                holder.fwliUser2Name.setText("等待中...");
            }
        } else {
            // Without a player list, both slots are reset to the default head and blank names, so
            // a recycled row does not keep earlier players.
            GlideUtil.displayCirlce(holder.fwliUser1Head, "", R.drawable.user_defaute_head);
            holder.fwliUser1Name.setText("");
            GlideUtil.displayCirlce(holder.fwliUser2Head, "", R.drawable.user_defaute_head);
            holder.fwliUser2Name.setText("");
        }
        // beginTime must be in yyyy-MM-dd HH:mm:ss form; the shown text drops the year and
        // seconds, keeping month, day, hour and minute.
        holder.fwliDate.setText(DateUtil.getFormat(DateUtil.getParse(data.beginTime, "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm"));
        holder.fwliMatchName.setText(data.tableTypeName);
    }

    /**
     * Fields are assigned by FriendWarListAdapter$FriendWarListHolder_ViewBinding using the
     * annotated ids.
     */
    class FriendWarListHolder extends RecyclerViewHolder {
        @BindView(R.id.fwli_club_name)
        TextView fwliClubName;
        @BindView(R.id.fwli_cancel)
        TextView fwliCancel;
        @BindView(R.id.fwli_user1_head)
        ImageView fwliUser1Head;
        @BindView(R.id.fwli_user1_name)
        TextView fwliUser1Name;
        @BindView(R.id.fwli_date)
        TextView fwliDate;
        @BindView(R.id.fwli_match_name)
        TextView fwliMatchName;
        @BindView(R.id.fwli_user2_head)
        ImageView fwliUser2Head;
        @BindView(R.id.fwli_user2_name)
        TextView fwliUser2Name;

        public FriendWarListHolder(View itemView) {
            super(itemView);
        }
    }
}

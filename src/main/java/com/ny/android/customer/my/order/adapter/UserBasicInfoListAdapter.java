/*
 * Shows a list of users as rows with an avatar, nickname, sex, membership and title icons, an
 * address and a follow button. getContentViewId names the row layout, getHolder wraps a row view
 * in the holder, and setView fills that holder from one UserEntity. setView also attaches two
 * click listeners. The follow button sends a follow toggle through the shared callback, and the
 * avatar opens the user's profile screen. Both act only when a user is logged in.
 */
package com.ny.android.customer.my.order.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.social.activity.HomeCharacterDataActivity;
import com.ny.android.customer.my.userinfo.entity.UserEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.ShowUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.glide.GlideUtil;

public class UserBasicInfoListAdapter extends BaseRecyclerAdapter<UserEntity> {

    private RequestCallback2 callback;
    private ImageView clickBtn;
    /**
     * Row position and button of the most recent follow tap. The click listener writes both before
     * any request is sent.
     */
    private int clickPosition;

    @Override
    public int getContentViewId() {
        return R.layout.social_person_list_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View itemView) {
        return new PersonalFollowsAndFansHolder(itemView);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder vh, int position, UserEntity entity) {
        // The cast holds because getHolder creates only PersonalFollowsAndFansHolder instances for
        // this adapter.
        PersonalFollowsAndFansHolder holder = (PersonalFollowsAndFansHolder) vh;

        GlideUtil.displayCirlce(holder.image, entity.avatar, R.drawable.user_defaute_head);
        ShowUtil.displayFollowView(entity.relation, holder.btn_ToFollow);
        // Listeners are replaced on every bind, so a recycled row's button acts on the entity and
        // position of its latest bind.
        holder.btn_ToFollow.setOnClickListener(v -> {
            clickPosition = position;
            clickBtn = (ImageView) v;
            showDialog();

            if (UserUtil.isLogin(context)) {
                // The relation value picks the request. A relation of 2 or 3 sends code 6 with
                // true, and 0 or 1 sends code 5 with false. Any other value, or a logged-out user,
                // sends nothing, though showDialog has already run by then.
                if (entity.relation == 2 || entity.relation == 3) {
                    SFactory.getMyOperateService().toggleFollow(callback, 6, String.valueOf(entity.userId), true);
                } else if (entity.relation == 0 || entity.relation == 1) {
                    SFactory.getMyOperateService().toggleFollow(callback, 5, String.valueOf(entity.userId), false);
                }
            }
        });

        holder.ratPlayNameOne.setText(entity.nickname);
        ShowUtil.displayUserSexImg(entity.gender, holder.ratPlayLevelOne);
        ShowUtil.displayUserMenberShipImg(entity.isVip, holder.ratPlayTagOne);
        ShowUtil.displayUserRatTitle(entity.billiardSkillLevelDesc, holder.ratPlayTitleOne);
        holder.tv_alwaysToClub.setText(entity.address);

        holder.image.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                Bundle bundle = new Bundle();
                // The profile screen receives the id as a String under the key userId.
                bundle.putString("userId", String.valueOf(entity.userId));
                ActivityUtil.startActivity(context, HomeCharacterDataActivity.class, bundle);
            }
        });
    }

    protected UserBasicInfoListAdapter() {
        super(null);
    }

    /**
     * The fields are not private because the binding class in the same package assigns them
     * directly by name.
     */
    class PersonalFollowsAndFansHolder extends RecyclerViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.rat_play_name_one)
        TextView ratPlayNameOne;
        @BindView(R.id.rat_play_level_one)
        ImageView ratPlayLevelOne;
        @BindView(R.id.rat_play_tag_one)
        ImageView ratPlayTagOne;
        @BindView(R.id.rat_play_title_one)
        TextView ratPlayTitleOne;
        @BindView(R.id.tv_alwaysToClub)
        TextView tv_alwaysToClub;
        @BindView(R.id.btn_ToFollow)
        ImageView btn_ToFollow;

        PersonalFollowsAndFansHolder(View view) {
            super(view);
        }
    }

}

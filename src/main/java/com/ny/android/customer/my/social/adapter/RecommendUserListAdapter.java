/*
 * Recycler adapter for a list of recommended users. Each row shows an avatar, address, nickname,
 * sex, membership, skill title and a follow button. Tapping the button sends a follow or unfollow
 * request through the one RequestCallback2 built in the constructor. The click first saves the row
 * position and the button in fields, and on success the callback reads them back to change that
 * item's relation and redraw the button. Relation values move between 0 and 2, and between 1 and
 * 3.
 */
package com.ny.android.customer.my.social.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.social.entity.RecommendUserEntity;
import com.ny.android.customer.util.ShowUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.glide.GlideUtil;

public class RecommendUserListAdapter extends BaseRecyclerAdapter<RecommendUserEntity> {
    /**
     * Built once in the constructor and reused for every follow request this adapter sends.
     */
    private RequestCallback2 callback;
    /**
     * Written by each click just before its request is sent. The success handler reads this
     * position and clickBtn, so a response is applied to whichever row was tapped last.
     */
    private int clickPosition;
    private ImageView clickBtn;

    public RecommendUserListAdapter(Context context) {
        super(context);
        initCallback();
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_find_friends_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View mView) {
        return new RecommendUserLisHolder(mView);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position, final RecommendUserEntity data) {
        RecommendUserLisHolder hold = (RecommendUserLisHolder) holder;

        GlideUtil.displayCirlce(hold.ifii_header,data.avatar,R.drawable.user_defaute_head);
        hold.friendInfo.setText(data.address);
        hold.ratPlayNameOne.setText(data.nickname);
        ShowUtil.displayUserSexImg(data.gender,hold.ratPlayLevelOne);
        ShowUtil.displayUserMenberShipImg(data.isVip,hold.ratPlayTagOne);
        ShowUtil.displayUserRatTitle(data.billiardSkillLevelDesc,hold.ratPlayTitleOne);

        // The button is made visible on each bind, before displayFollowView is called with the
        // relation.
        hold.friendAttention.setVisibility(View.VISIBLE);

        hold.friendAttention.setOnClickListener(view->{
            clickPosition=position;
            clickBtn=(ImageView) view;
            // When the user is not logged in, nothing is sent. Relation 2 or 3 sends action 6 with
            // true, and relation 0 or 1 sends action 5 with false. Any other value sends nothing.
            // For example, relation 1 sends action 5, and on success the callback changes it to 3.
            if (UserUtil.isLogin(context)){
                if (data.relation==2||data.relation==3) {
                    showDialog();
                    SFactory.getMyOperateService().toggleFollow(callback, 6, String.valueOf(data.userId), true);
                }else  if (data.relation==0||data.relation==1){
                    showDialog();
                    SFactory.getMyOperateService().toggleFollow(callback, 5, String.valueOf(data.userId), false);
                }
            }
        });

        ShowUtil.displayFollowView(data.relation,hold.friendAttention);
    }

    class RecommendUserLisHolder extends RecyclerViewHolder{


        @BindView(R.id.ifii_header)
        ImageView ifii_header;
        @BindView(R.id.friendInfo)
        TextView friendInfo;
        @BindView(R.id.friendAttention)
        ImageView friendAttention;
        @BindView(R.id.rat_play_name_one)
        TextView ratPlayNameOne;
        @BindView(R.id.rat_play_level_one)
        ImageView ratPlayLevelOne;
        @BindView(R.id.rat_play_tag_one)
        ImageView ratPlayTagOne;
        @BindView(R.id.rat_play_title_one)
        TextView ratPlayTitleOne;


        RecommendUserLisHolder(View view){
            super(view);
        }
    }


    /**
     * The success handler maps the action back to a relation change on the saved item. Action 5
     * turns 1 into 3 and 0 into 2; action 6 turns 2 into 0 and 3 into 1. A toast follows, and the
     * dialog is dismissed first in every case.
     */
    private void initCallback() {
        callback = new RequestCallback2(context) {
            @Override
            public void success(int action, String data) {
                dissmissDialog();
                switch (action) {
                    //关注
                    case 5: {
                        int relation=getListItem(clickPosition).relation;
                        if (relation==1){
                            getListItem(clickPosition).relation=3;
                        }else  if (relation==0){
                            getListItem(clickPosition).relation=2;
                        }
                        SToast.showString(RecommendUserListAdapter.this.context, R.string.follow_success);
                    }
                    break;
                    //取消关注
                    case 6: {
                        int relation=getListItem(clickPosition).relation;
                        if (relation==2){
                            getListItem(clickPosition).relation=0;
                        }else  if (relation==3){
                            getListItem(clickPosition).relation=1;
                        }
                        SToast.showString(RecommendUserListAdapter.this.context, R.string.follow_cancel_success);
                    }
                    break;

                    default:
                        break;
                }
                // Runs for every action, unknown ones included, and redraws the saved button from
                // the item's current relation.
                ShowUtil.displayFollowView(getListItem(clickPosition).relation,clickBtn);
            }

            @Override
            public void failure(int action, String error) {
                // On failure only the dialog closes; the item's relation and the button keep their
                // old state.
                dissmissDialog();
            }
        };
    }
}

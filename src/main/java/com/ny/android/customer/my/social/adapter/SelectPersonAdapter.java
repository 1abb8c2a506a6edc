/*
 * Recycler adapter for a list of PersonEntity contacts. Each row shows a phone number, avatar,
 * name, sex, membership and skill title, and the library's sticky headers group the rows by
 * letter. Rows come from select_person_listview_head through SeclectPersonHolder, and headers use
 * a separate quick_side_bar_header view. The header id and the header text both come from the
 * item's personInitials, so every item needs that value set.
 */
package com.ny.android.customer.my.social.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.my.social.entity.PersonEntity;
import com.ny.android.customer.util.ShowUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class SelectPersonAdapter extends BaseRecyclerAdapter<PersonEntity> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public SelectPersonAdapter(Context context){
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.select_person_listview_head;
    }
    @Override
    protected RecyclerViewHolder getHolder(View mView) {
        return new SeclectPersonHolder(mView);
    }
    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position, PersonEntity data) {

            SeclectPersonHolder hold = (SeclectPersonHolder) holder;

            hold.personPhone.setText(data.personPhone);
            // The head block is made visible on every bind, whatever the data holds.
            hold.linear_head.setVisibility(View.VISIBLE);

            GlideUtil.displayCirlce(hold.image,data.personHead,R.drawable.user_defaute_head);
            hold.ratPlayNameOne.setText(data.personName);
            ShowUtil.displayUserSexImg(data.gender,hold.ratPlayLevelOne);
            ShowUtil.displayUserMenberShipImg(data.isVip,hold.ratPlayTagOne);
            ShowUtil.displayUserRatTitle(data.billiardSkillLevelDesc,hold.ratPlayTitleOne);
    }

    /**
     * The first character, widened to a long, is the header key. For example, initials "B" give
     * 66, and items whose initials start with the same character share a key. Empty initials throw
     * StringIndexOutOfBoundsException, and null ones throw NullPointerException.
     */
    @Override
    public long getHeaderId(int position) {
        return ((PersonEntity) getListItem(position)).personInitials.charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.quick_side_bar_header, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // header view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header layout's root must be a TextView for this cast to succeed. It shows the whole
        // initials string, not only the character used as the key.
        TextView textView = (TextView) holder.itemView;
        textView.setText(((PersonEntity) getListItem(position)).personInitials);
    }

     class SeclectPersonHolder extends RecyclerViewHolder {
        public SeclectPersonHolder(View view) {
            super(view);
        }

        @BindView(R.id.personPhone)
        TextView personPhone;
        @BindView(R.id.linear_head)
        LinearLayout linear_head;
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
    }
}

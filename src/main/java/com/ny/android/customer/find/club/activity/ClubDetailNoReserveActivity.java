/*
 * Shows one club's details, with a paged list of its comments below a header. initIntentData reads
 * the club id and name. initView sizes the header, registers a local broadcast receiver and fades
 * the title bar in as the list scrolls. initData and getData fire requests whose request codes
 * steer the shared callback results into success and getList, and each code fills one part of the
 * screen: details, collection status, collection toggling, feedback, services or facilities. The
 * parsed club entity and the collection flag are shared state read by the click handlers. The
 * picture, map and comment actions do nothing until the details have arrived.
 */
package com.ny.android.customer.find.club.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.base.holder.ViewHolder;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.business.url.DeclareUrl;
import com.ny.android.customer.find.club.adapter.ClubCommentsAdapter;
import com.ny.android.customer.find.club.adapter.ClubFacilitiesServicesAdapter;
import com.ny.android.customer.find.club.entity.ClubCommentEntity;
import com.ny.android.customer.find.club.entity.ClubEntity;
import com.ny.android.customer.find.club.entity.ClubFacilityServiceEntity;
import com.ny.android.customer.find.club.entity.ClubPictureEntity;
import com.ny.android.customer.publics.broadcast.BaseReceiver;
import com.ny.android.customer.publics.share.business.ShareUtil;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.ShowUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleIntResult;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.HtmlUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.ScreenUtil;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.view.dialog.MyOperationDialog;
import com.view.listview.HorizontalListView;
import com.view.ratingbar.MyRatingBar;

import java.util.ArrayList;
import java.util.Locale;

public class ClubDetailNoReserveActivity extends BaseRecyclerActivity<ClubCommentEntity> {

    /**
     * Created in initHeadView; initView and the success handlers dereference it, so the header
     * must be inflated before they run.
     */
    private ClubDetailHolder holder;
    private String clubId;
    private String clubName;
    /**
     * Stays null until the request with code 1 succeeds and parses; click handlers check it before
     * use.
     */
    private ClubEntity clubEntity;
    /**
     * Mirrors the server's collection state, set by the code 3 response and flipped by each code 4
     * response; it decides whether a tap on the collect icon adds or deletes.
     */
    private boolean isCollection;
    private ClubDetailRefreshCommentReceiver refreshCommentReceiver;
    @BindView(R.id.cdh_title)
    TextView cdh_title;
    @BindView(R.id.cdh_collect)
    ImageView cdh_collect;
    @BindView(R.id.club_detail_title_bar_layout)
    View club_detail_title_bar_layout;

    /**
     * Holds the header views and handles taps on them; being an inner class, it reads the
     * activity's clubEntity and clubId directly.
     */
    class ClubDetailHolder extends ViewHolder {

        public ClubDetailHolder(View headview) {
            super(headview);
        }

        //.........................................................................ButterKnife
        //    球馆信息
        @BindView(R.id.club_detail_comment_count)
        TextView club_detail_comment_count;   //  点评总数
        @BindView(R.id.club_detail_no_comment)
        TextView club_detail_no_comment;      //  无评论
        @BindView(R.id.club_detail_img_rela)
        RelativeLayout club_detail_img_rela;   //  球馆顶部
        @BindView(R.id.club_detail_img)
        ImageView club_detail_img;            //  球馆图片
        @BindView(R.id.club_detail_rating)
        MyRatingBar club_detail_rating;       //  球馆星级
        @BindView(R.id.club_detail_img_count)
        TextView club_detail_img_count;       //  球馆图片个数
        @BindView(R.id.club_detail_address)
        TextView club_detail_address;         //  球馆详细地址
        @BindView(R.id.club_detail_price)
        TextView club_detail_price;           //  球馆价格详情，点击进入价格详情页
        //    球馆信息
        @BindView(R.id.cinr_facilities)
        HorizontalListView cinr_facilities;    //  设施
        @BindView(R.id.cinr_services)
        HorizontalListView cinr_services;    //    服务
        @BindView(R.id.cinr_business_hours)
        TextView cinr_business_hours;         //    营业时间
        @BindView(R.id.cinr_traffic_linea)
        LinearLayout cinr_traffic_linea;      //    交通
        @BindView(R.id.cinr_traffic)
        TextView cinr_traffic;                //    交通内容
        @BindView(R.id.cinr_introduce_linea)
        LinearLayout cinr_introduce_linea;    //    球馆介绍
        @BindView(R.id.cinr_introduce)
        TextView cinr_introduce;              //    球馆介绍内容
        @BindView(R.id.cinr_facilities_layout)
        LinearLayout cinr_facilities_layout;  //    设施服务布局
        @BindView(R.id.cinr_services_layout)
        LinearLayout cinr_services_layout;

        //.........................................................................onClick
        @OnClick({R.id.club_detail_img_count, R.id.club_detail_address, R.id.club_detail_price})
        void onClick(View v) {
            switch (v.getId()) {
                //    图片个数
                case R.id.club_detail_img_count:
                    // Without loaded pictures there is nothing to zoom, so the tap is ignored.
                    if (clubEntity != null && NullUtil.isNotNull(clubEntity.clubPictures)) {
                        ArrayList<String> urls = new ArrayList<String>();
                        for (ClubPictureEntity clubPicture : clubEntity.clubPictures) {
                            urls.add(clubPicture.imgUrl);
                        }
                        // The viewer gets every picture URL in list order and opens at index 0,
                        // the same picture the header shows first.
                        ActivityUtil.startZoomPicActivity(ClubDetailNoReserveActivity.this.context, urls, 0);
                    }
                    break;
                //    价格详情
                case R.id.club_detail_price:
                    // The club id is appended to the price page address, so this works even before
                    // the details have loaded.
                    ActivityUtil.startPublicNative_JsActivity(ClubDetailNoReserveActivity.this.context, DeclareUrl.CLUB_PRICE + clubId, "价格详情");
                    break;
                //    详细地址
                case R.id.club_detail_address:
                    // The map screen needs coordinates from the loaded entity, so the tap is
                    // ignored until code 1 has succeeded.
                    if (clubEntity != null) {
                        Intent mIntent1 = new Intent();
                        Bundle mBundle = new Bundle();
                        mBundle.putDouble("Lat", clubEntity.lat);
                        mBundle.putDouble("Lng", clubEntity.lng);
                        mBundle.putString("ClubName", clubEntity.name);
                        mBundle.putString("ClubAddress", clubEntity.address);
                        mIntent1.putExtras(mBundle);
                        mIntent1.setClass(ClubDetailNoReserveActivity.this.context, ClubMapActivity.class);
                        ClubDetailNoReserveActivity.this.startActivity(mIntent1);
                    }
                    break;
            }
        }
    }

    //.........................................................................BaseActivity
    @Override
    protected void setStatusBar() {
        // The title bar is passed in so it stays clear of the translucent status bar that now
        // overlays the header image.
        StatusBarUtil.setTranslucentForImageView(this, 0, club_detail_title_bar_layout);
    }

    @Override
    public int getContentViewId() {
        return R.layout.club_detail_no_reserve;
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // The values are read from getIntent() rather than the passed intent; clubName fills the
        // title until the details response replaces it.
        clubId = getIntent().getStringExtra("clubId");
        clubName = getIntent().getStringExtra("clubName");
        cdh_title.setText(clubName);
    }

    @Override
    public void initView() {
        super.initView();
        // The header height is 51.3% of screen width, truncated; e.g. a 1080 px wide screen gives
        // 554 px. The scroll listener also uses this value as the full-fade distance.
        final int clubHeadHeight = (int) (ScreenUtil.getScreenWidth(context) * 0.513);
        holder.club_detail_img_rela.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, clubHeadHeight));
        IntentFilter intentFilter = new IntentFilter();
        // The receiver listens for this action and reloads the comments; it is unregistered in
        // onDestroy.
        intentFilter.addAction("RefreshClubCommentsAfterComment");
        refreshCommentReceiver = new ClubDetailRefreshCommentReceiver();
        LocalBroadcastManager.getInstance(context).registerReceiver(refreshCommentReceiver, intentFilter);

        // The title bar starts fully transparent over the header image.
        setTitleBarAlpha(0);
        //    标题栏随滚动距离渐显
        refreshRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running total of vertical scroll; it is only built from dy deltas and is never read
            // back from the list itself.
            int scrolly;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolly += dy;
                // Alpha grows linearly with scroll distance; with a 554 px header, 277 px of
                // scroll gives 0.5 × 255 = 127.
                int alpha = (int) ((scrolly / (float) clubHeadHeight) * 255);
                // The value is capped at 255, so scrolling past the header keeps the bar opaque;
                // e.g. 1000 px would give 460 before capping.
                setTitleBarAlpha((int) alpha > 255 ? 255 : alpha);
            }
        });
    }

    private void setTitleBarAlpha(int alpha) {
        Drawable titleBarBg = club_detail_title_bar_layout.getBackground();
        // mutate() makes this drawable's state its own, so the alpha change does not leak into
        // other drawables sharing the same resource state.
        titleBarBg.mutate().setAlpha(alpha);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the registration in initView; otherwise the broadcast manager would keep
        // referring to a receiver of a destroyed activity.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(refreshCommentReceiver);
    }

    @OnClick({R.id.cdh_back, R.id.cdh_share, R.id.cdh_collect, R.id.club_detail_comment_rela, R.id.club_detail_feedback_rela})
    void onClick(View v) {
        // Handles title bar and comment-area taps. The collect, comment and feedback actions only
        // act for a logged-in user and otherwise do nothing.
        switch (v.getId()) {
            case R.id.cdh_back:
                onBackPressed();
                break;
            case R.id.cdh_share:
                ShareUtil.shareClubInfo(this, clubEntity);
                break;
            case R.id.cdh_collect:
                if (UserUtil.isLogin(context)) {
                    // The current flag picks delete or add; both reply with code 4, and success
                    // flips the flag when the reply arrives.
                    if (isCollection) {
                        SFactory.getMyOperateService().deleteClubCollection(callback, 4, clubId);
                    } else {
                        SFactory.getMyOperateService().addClubCollection(callback, 4, clubId);
                    }
                }
                break;
            case R.id.club_detail_comment_rela:
                // The comment screen gets its club id from the loaded entity, not from clubId, so
                // it cannot open before details load.
                if (UserUtil.isLogin(context)) {
                    if (clubEntity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("clubId", String.valueOf(clubEntity.id));
                        bundle.putString("clubName", clubEntity.name);
                        ActivityUtil.startActivity(context, ClubSendCommentActivity.class, bundle);
                    }
                }
                break;
            case R.id.club_detail_feedback_rela:
                if (UserUtil.isLogin(context)) {
                    // The two arrays are read as parallel lists: the entry the user picks selects
                    // both the label shown and the type sent.
                    final String[] club_feedback_text = getResources().getStringArray(R.array.club_feedback_text);
                    final String[] club_feedback_type = getResources().getStringArray(R.array.club_feedback_type);
                    new MyOperationDialog(context, club_feedback_text)
                            .setDialogOnClickListener(position -> {
                                // The last position opens a free-form feedback screen instead of
                                // sending a preset type. Every other position sends its type with
                                // request code 5.
                                if (position == club_feedback_type.length - 1) {
                                    ActivityUtil.startActivity(context, ClubFeedBackActivity.class, "clubId", clubId);
                                } else {
                                    SFactory.getMyOperateService().feedBack(callback, 5, 4, clubId, club_feedback_type[position], null);
                                }
                            });
                }
                break;
        }
    }

    private class ClubDetailRefreshCommentReceiver extends BaseReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any matching broadcast reloads the list through the base class, which in turn calls
            // getData.
            onRefresh();
        }
    }

    //    显示收藏状态
    private void checkCollectStatusImg(boolean isCollection) {
        if (isCollection) {
            cdh_collect.setImageResource(R.drawable.iocn_collection_orange_full);
        } else {
            cdh_collect.setImageResource(R.drawable.icon_collection_frame_black);
        }
    }

    @Override
    public int getHeadViewLayoutId() {
        return R.layout.club_detail_head;
    }

    @Override
    public void initHeadView(View headview) {
        // Binds the holder to the inflated header; the holder's fields are only usable after this
        // call.
        holder = new ClubDetailHolder(headview);
    }

    //.........................................................................BaseRecyclerActivity
    @Override
    public BaseRecyclerAdapter<ClubCommentEntity> getAdapter() {
        return new ClubCommentsAdapter(context);
    }

    @Override
    public void getData(int code) {
        // The collection status is only fetched for request code 24. getList also updates the
        // comment total only for that code.
        if (code == 24) {
            SFactory.getMyOperateService().isCollectionClub(callback, 3, clubId);
        }
        // Comments are fetched for the page number held by the base class, under the same code
        // that was passed in.
        SFactory.getClubService().getClubComments(callback, code, clubId, pageNo);
    }

    @Override
    public ArrayList<ClubCommentEntity> getList(int code, String json) {
        Pagination<ClubCommentEntity> pagination = GsonUtil.from(json, new TypeToken<Pagination<ClubCommentEntity>>() {
        });
        //    更新总的点评数
        if (code == 24) {
            // The total count comes from the pagination wrapper rather than the list size, so it
            // counts all pages, not just the loaded one.
            holder.club_detail_comment_count.setText(String.format(Locale.getDefault(), "评论（%d条）", pagination.totalCount));
        }
        return pagination.list;
    }

    @Override
    public void onRefreshSuccess() {
        super.onRefreshSuccess();
        // The "no comments" label shows only when the list held by the base class is empty after a
        // refresh.
        if (NullUtil.isNotNull(getList())) {
            holder.club_detail_no_comment.setVisibility(View.GONE);
        } else {
            holder.club_detail_no_comment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void success(int code, String json) {
        // The base class handles the response first, and then the code picks which part of the
        // screen to update.
        super.success(code, json);
        switch (code) {
            case 1:
                // A null parse leaves every header view unchanged. The tap handlers keep ignoring
                // the actions that need the entity.
                clubEntity = GsonUtil.from(json, ClubEntity.class);
                if (clubEntity != null) {
                    clubName = clubEntity.name;
                    setTitleRes(clubName);
                    holder.club_detail_address.setText(clubEntity.address);
                    // An empty star value shows zero stars; a value that is not a number makes
                    // parseFloat throw.
                    holder.club_detail_rating.setRating(NullUtil.isNotNull(clubEntity.star) ? Float.parseFloat(clubEntity.star) : 0f);
                    holder.club_detail_rating.setIsIndicator(true);
                    holder.club_detail_price.setText(String.format(Locale.getDefault(), "￥%s/小时", clubEntity.list_price));

                    if (NullUtil.isNotNull(clubEntity.clubPictures)) {
                        // The first picture is only loaded when the image display setting allows
                        // it; the count is set either way.
                        if (ShowUtil.isShowImageForWifi(context)) {
                            GlideUtil.displayLarge(holder.club_detail_img, clubEntity.clubPictures.get(0).imgUrl);
                        }
                        holder.club_detail_img_count.setText(String.format(Locale.getDefault(), "%d张", clubEntity.clubPictures.size()));
                    } else {
                        // With no pictures, the built-in club image is shown and the count reads
                        // zero.
                        GlideUtil.displayOriginal(holder.club_detail_img, null, R.drawable.img_clubdetail);
                        holder.club_detail_img_count.setText(String.format(Locale.getDefault(), "%d张", 0));
                    }

                    // Opening and closing times are joined with a dash, exactly as received.
                    holder.cinr_business_hours.setText(String.format(Locale.getDefault(), "%s-%s", clubEntity.openTime, clubEntity.closeTime));

                    // The introduction and traffic sections are each hidden when their text is
                    // empty, instead of showing a blank block.
                    if (NullUtil.isNotNull(clubEntity.brief)) {
                        holder.cinr_introduce_linea.setVisibility(View.VISIBLE);
                        holder.cinr_introduce.setText(HtmlUtil.getTextFromHtml(clubEntity.brief));
                    } else {
                        holder.cinr_introduce_linea.setVisibility(View.GONE);
                    }

                    if (NullUtil.isNotNull(clubEntity.traffic)) {
                        holder.cinr_traffic_linea.setVisibility(View.VISIBLE);
                        holder.cinr_traffic.setText(clubEntity.traffic);
                    } else {
                        holder.cinr_traffic_linea.setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                SingleIntResult isCollectionJson = GsonUtil.from(json, SingleIntResult.class);
                // Only a value of 1 counts as collected; any other value shows the outline icon.
                if (isCollectionJson.value == 1) {
                    checkCollectStatusImg(true);
                    isCollection = true;
                } else {
                    checkCollectStatusImg(false);
                    isCollection = false;
                }
                break;
            case 4:
                // The flag is flipped on every code 4 success; the reply's message is shown as is,
                // and the icon then follows the new flag.
                if (isCollection) {
                    isCollection = false;
                    SToast.showShort(context, GsonUtil.from(json, SingleResult.class).message);
                } else {
                    isCollection = true;
                    SToast.showShort(context, GsonUtil.from(json, SingleResult.class).message);
                }
                checkCollectStatusImg(isCollection);
                break;
            case 5:
                SingleIntResult feedbackResult = GsonUtil.from(json, SingleIntResult.class);
                SToast.showShort(context, feedbackResult.message);
                break;
            case 7:
                // Services go into the services strip. An empty or null list hides the whole
                // services section.
                ArrayList<ClubFacilityServiceEntity> clubServices = GsonUtil.from(json, new TypeToken<ArrayList<ClubFacilityServiceEntity>>() {
                });
                if (NullUtil.isNotNull(clubServices)) {
                    holder.cinr_services.setAdapter(new ClubFacilitiesServicesAdapter(context, clubServices));
                    holder.cinr_services_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.cinr_services_layout.setVisibility(View.GONE);
                }
                break;
            case 8:
                ArrayList<ClubFacilityServiceEntity> clubFacilities = GsonUtil.from(json, new TypeToken<ArrayList<ClubFacilityServiceEntity>>() {
                });
                if (NullUtil.isNotNull(clubFacilities)) {
                    holder.cinr_facilities.setAdapter(new ClubFacilitiesServicesAdapter(context, clubFacilities));
                    holder.cinr_facilities_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.cinr_facilities_layout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Tapping a comment does nothing.
     */
    @Override
    public void onListItemClick(int position) {

    }

    @Override
    public void initData() {
        super.initData();
        // The three requests run with codes 1, 7 and 8, and success fills the matching header
        // parts in whatever order the replies arrive.
        SFactory.getClubService().getClubDetail(callback, 1, clubId);
        SFactory.getClubService().getClubServices(callback, 7, clubId);
        SFactory.getClubService().getClubFacilities(callback, 8, clubId);
    }
}

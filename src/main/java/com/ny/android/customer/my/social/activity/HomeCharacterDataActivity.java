/*
 * Shows a user's home page: profile details, match record, frequently visited clubs, and follow,
 * chat or edit actions. initIntentData, or a sticky login event with index 0, picks the user id
 * from the "userId" extra or falls back to the logged-in user, and sets isMine from that. Each
 * onResume sends two requests through the shared callback, user info as id 1 and match rating as
 * id 2. success then routes each reply by its id to fill the views. relationCode, taken from the
 * user info reply, decides how the follow button acts and is shifted again after a follow reply.
 */
package com.ny.android.customer.my.social.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.business.url.DeclareUrl;
import com.ny.android.customer.fight.entity.MatchUserEntity;
import com.ny.android.customer.info.event.IsLoginForAttention;
import com.ny.android.customer.my.ease.ui.EaseChatActivity;
import com.ny.android.customer.my.ease.utils.ImHelper;
import com.ny.android.customer.my.personal.activity.MyPersonalDataActivity;
import com.ny.android.customer.my.userinfo.entity.RecentlyClub;
import com.ny.android.customer.my.userinfo.entity.UserEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.ny.android.customer.util.ShowUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.view.textview.HtmlVerticalMarqueeView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人数据首页
 */
public class HomeCharacterDataActivity extends BaseActivity {

    //是否是登录用户本人的主页
    private boolean isMine = false;
    @BindView(R.id.homepage_header)
    ImageView homepageHeader;
    @BindView(R.id.rat_play_name_one)
    TextView homepageNickname;
    @BindView(R.id.rat_play_level_one)
    ImageView homepageSex;
    @BindView(R.id.homepage_follow_operate)
    Button homepageFollowOperate;
    @BindView(R.id.user_rank_pl)
    TextView user_rank_pl;//用户PL
    @BindView(R.id.rat_play_title_one)
    TextView homepage_name_title;
    /**
     * Stays -1 until user info arrives. The follow button reads any value above 1 as already
     * followed, so before data loads a tap sends a plain follow.
     */
    private int relationCode = -1;
    //常去俱乐部
    @BindView(R.id.club_ofern_go_layout)
    LinearLayout club_ofern_go_layout;
    //常去俱乐部轮播
    @BindView(R.id.club_tips_marqueeView)
    HtmlVerticalMarqueeView fight_tips_marqueeView;
    //头像布局
    @BindView(R.id.homepage_header_layout)
    RelativeLayout homepage_header_layout;
    //头部皇冠
    @BindView(R.id.homepage_header_crown)
    ImageView homepage_header_crown;
    //自己编辑
    @BindView(R.id.homepage_edit)
    TextView homepage_edit;
    //播放动画头部
    @BindView(R.id.home_page_title_bar_layout)
    RelativeLayout home_page_title_bar_layout;
    private int BAR_NEXT_STATUE = 0;
    //底部关注和聊天
    @BindView(R.id.follow_talk_layout)
    LinearLayout follow_talk_layout;
    //聊天按钮
    @BindView(R.id.homepage_talk)
    Button homepage_talk;
    //主体内容
    //比赛战绩
    @BindView(R.id.homepage_news_record)
    TextView homepage_news_record;
    //胜率
    @BindView(R.id.homepage_news_odds)
    TextView homepage_news_odds;
    //排名
    @BindView(R.id.homepage_news_rating)
    TextView homepage_news_rating;
    /**
     * 星座
     */
    @BindView(R.id.homepage_news_info_constellations)
    TextView homepage_news_info_constellations;
    /**
     * 职业
     */
    @BindView(R.id.homepage_news_info_occupation)
    TextView homepage_news_info_occupation;
    /**
     * 爱好
     */
    @BindView(R.id.homepage_news_info_hobby)
    TextView homepage_news_info_hobby;
    /**
     * 活动区域
     */
    @BindView(R.id.homepage_news_info_activearea)
    TextView homepage_news_info_activearea;
    /**
     * 球龄
     */
    @BindView(R.id.homepage_news_info_tableyears)
    TextView homepage_news_info_tableyears;
    /**
     * 喜欢的台球类型
     */
    @BindView(R.id.homepage_news_info_table_type)
    TextView homepage_news_info_table_type;
    /**
     * 最爱球星
     */
    @BindView(R.id.homepage_news_info_favorite_star)
    TextView homepage_news_info_favorite_star;
    @BindView(R.id.homepage_scorll_view)
    NestedScrollView homepage_scorll_view;
    /**
     * Comes from the "userId" extra, or from the logged-in user when the extra is empty. Both
     * onResume requests, the follow toggle and the certificate link use it.
     */
    private String userId;
    private int refreshRecycleSlidingDistance = 0;
    //是否从聊天而来
    private boolean isFromChatUserAvatar;
    /**
     * Holds the last user info reply. Until it arrives, the header, certificate, edit and chat
     * taps do nothing.
     */
    private UserEntity userEntity;

    /**
     * Handles replies by request id: 1 is user info, 2 is match rating, 9 is the follow toggle and
     * 10 is a complaint. Any other id is ignored.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void success(int id, String c) {
        super.success(id, c);
        switch (id) {
            //查看用户详情
            case 1:
                SingleResult<UserEntity> userEntityResult = GsonUtil.from(c, new TypeToken<SingleResult<UserEntity>>() {
                });
                userEntity = userEntityResult.value;
                if (userEntity != null) {
                    // Kept so operateButtonClick can choose between follow and a confirmed
                    // unfollow without another request.
                    relationCode = userEntity.relation;
                    homepageNickname.setText(userEntity.nickname);
                    ShowUtil.setTextAddRough(homepageNickname);
                    //性别
                   ShowUtil.displayUserSexWhiteImg(userEntity.gender,homepageSex);
                    //是否会员
                    ShowUtil.displayUserMenberShipBigImg(userEntity.isVip,homepage_header_crown);
                    // The names are added in the same order as recentlyClubs, so a marquee
                    // position indexes straight back into that list. The click handler reads the
                    // list at click time to get the club id.
                    if (NullUtil.isNotNull(userEntity.recentlyClubs)) {
                        ArrayList<String> strings = new ArrayList<>();
                        for (RecentlyClub s : userEntity.recentlyClubs) {
                            strings.add(s.name);
                        }
                        fight_tips_marqueeView.setTextSizeAndColor(ContextCompat.getColor(context, R.color.white), 13);
                        fight_tips_marqueeView.startWithList(strings);
                        fight_tips_marqueeView.setOnItemClickListener((position, textView) -> {
                            RecentlyClub recentlyClub = userEntity.recentlyClubs.get(position);
                            ActivityUtil.startClubDetailActivity(context,recentlyClub.id);
                            return;
                        });
                        club_ofern_go_layout.setVisibility(View.VISIBLE);
                    } else {
                        club_ofern_go_layout.setVisibility(View.GONE);
                    }
                    // Chosen again here because initView hides the bottom bar. Only a logged-in
                    // user viewing someone else's page gets follow and chat; on their own page
                    // they get the edit button instead.
                    if (!UserUtil.isLogin()) {
                        follow_talk_layout.setVisibility(View.GONE);
                    } else {
                        if (isMine) {
                            homepage_edit.setVisibility(View.VISIBLE);
                            follow_talk_layout.setVisibility(View.GONE);
                        } else {
                            follow_talk_layout.setVisibility(View.VISIBLE);
                            homepage_edit.setVisibility(View.GONE);
                        }
                    }
                    //基础信息
                    GlideUtil.displayCirlce(homepageHeader, userEntity.avatar,R.drawable.user_defaute_head);
                    if (NullUtil.isNotNull(userEntity.constellation)) {
                        homepage_news_info_constellations.setText(String.format("%s", userEntity.constellation));
                    } else {
                        homepage_news_info_constellations.setText(String.format("%s", "-"));
                    }

                    if (NullUtil.isNotNull(userEntity.profession)) {
                        homepage_news_info_occupation.setText(String.format("%s", userEntity.profession));
                    } else {
                        homepage_news_info_occupation.setText(String.format("%s", "-"));

                    }
                    if (NullUtil.isNotNull(userEntity.hobbyDesc)) {
                        homepage_news_info_hobby.setText(String.format("%s", userEntity.hobbyDesc));
                    } else {
                        homepage_news_info_hobby.setText(String.format("%s", "-"));

                    }
                    // Each part is added only when the part above it is present. For example,
                    // province "A", city "B" and no county gives "A-B". With no city, the county
                    // is skipped even if it is set, and with no province the field shows "-".
                    StringBuilder stringBuilder = new StringBuilder();
                    if(NullUtil.isNotNull(userEntity.provinceDesc)){
                        stringBuilder.append(userEntity.provinceDesc);
                        if(NullUtil.isNotNull(userEntity.cityDesc)){
                            stringBuilder.append("-").append(userEntity.cityDesc);
                            if(NullUtil.isNotNull(userEntity.countyDesc)){
                                stringBuilder.append("-").append(userEntity.countyDesc);
                            }
                        }
                        homepage_news_info_activearea.setText(stringBuilder.toString());
                    }else {
                        homepage_news_info_activearea.setText("-");
                    }
                    // Years are bucketed for display: 0 or less shows "-", 7 shows "7年", and 11 or
                    // more shows "10年以上".
                    if (userEntity.billiardAge > 0) {
                        if (userEntity.billiardAge > 10) {
                            homepage_news_info_tableyears.setText("10年以上");
                        } else {
                            homepage_news_info_tableyears.setText(String.format("%s年", userEntity.billiardAge));
                        }
                    } else {
                        homepage_news_info_tableyears.setText("-");
                    }

                    if (NullUtil.isNotNull(userEntity.favoriteBilliardTypeDesc)) {
                        homepage_news_info_table_type.setText(String.format("%s", userEntity.favoriteBilliardTypeDesc));
                    } else {
                        homepage_news_info_table_type.setText(String.format("%s", "-"));

                    }
                    if (NullUtil.isNotNull(userEntity.favoriteBilliardStar)) {
                        homepage_news_info_favorite_star.setText(String.format("%s", userEntity.favoriteBilliardStar));
                    } else {
                        homepage_news_info_favorite_star.setText(String.format("%s", "-"));
                    }

                }
                break;
            case 2:
                //用户比赛评分等级
                SingleResult<MatchUserEntity> matchUserRating = GsonUtil.from(c, new TypeToken<SingleResult<MatchUserEntity>>() {});
                MatchUserEntity matchUserEntity = matchUserRating.value;
                // Dashes are shown only when wins, losses and ties are all 0 or less. Otherwise 5
                // wins, 3 losses and 1 tie reads "5胜3负1平".
                if (matchUserEntity.winCount <= 0 && matchUserEntity.loseCount<=0&&matchUserEntity.tieCount<=0) {
                    homepage_news_record.setText("-");
                    homepage_news_odds.setText("-");
                } else {
                    StringBuilder recordBuilder = new StringBuilder();
                    recordBuilder.append(String.format("%s胜", matchUserEntity.winCount));
                    recordBuilder.append(String.format("%s负", matchUserEntity.loseCount));
                    recordBuilder.append(String.format("%s平", matchUserEntity.tieCount));
                    homepage_news_record.setText(recordBuilder.toString());
                    // winPercent is treated as a fraction and rounded to a whole percent, so 0.625
                    // becomes Math.round(62.5) = 63 and shows "63%". Zero or less shows "0%".
                    if(matchUserEntity.winPercent>0){
                        homepage_news_odds.setText(Math.round(matchUserEntity.winPercent*100)+"%");
                    }else {
                        homepage_news_odds.setText("0%");
                    }
                }
                // Only a positive ranking is shown as a number; anything else shows "-".
                if (NullUtil.isNotNull(matchUserEntity.ranking) && matchUserEntity.ranking > 0) {
                    homepage_news_rating.setText(matchUserEntity.ranking + "");
                } else {
                    homepage_news_rating.setText("-");

                }
                if (NullUtil.isNotNull(matchUserEntity.billiardSkillLevel) ) {
                    // The text is cleared before the level is passed as a string to
                    // ShowUtil.setUserBallLevel, which then sets the PL view.
                    user_rank_pl.setText("");
                    ShowUtil.setUserBallLevel(context,user_rank_pl,matchUserEntity.billiardSkillLevel+"");
                } else {
                    user_rank_pl.setText("-");

                }
                break;
            // Worked through the rule below: a followed value of 3 becomes 1 after an unfollow,
            // and 0 becomes 2 after a follow. This keeps the "> 1" test in operateButtonClick in
            // step with the server without reloading.
            case 9:
                // Follow adds 2 to the relation and unfollow takes 2 off, as in the list adapters.
                relationCode = relationCode > 1 ? relationCode - 2 : relationCode + 2;
                break;
            case 10:
                SToast.showShort(context, "投诉成功");
                break;
            default:
                break;
        }
    }

    /**
     * Acts only when user info has loaded and UserUtil.isLogin(context) passes. Otherwise the
     * header, certificate and edit taps are silently ignored.
     */
    @OnClick({R.id.homepage_header, R.id.hcd_look_master, R.id.homepage_edit})
    public void onClick(View v) {
        if (null != userEntity && UserUtil.isLogin(context)) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            bundle.putString("userName", userEntity.nickname);
            switch (v.getId()) {
                case R.id.homepage_header:
                    //打开头像
                    ActivityUtil.startZoomPicActivity(context,userEntity.avatar);
                    break;
                case R.id.hcd_look_master:
                    // The stored token, null if none is saved, and the viewed userId are appended
                    // to the certificate URL. The page is then opened in the web view activity.
                    String userToken = SharedPreferenceUtil.get(context,"token",null);
                    ActivityUtil.startPublicNative_JsActivity(context, DeclareUrl.DECLARE_My_Certificate + userToken+ "&userId=" +userId, "台球等级证书");
                    break;
                case R.id.homepage_edit:
                    //编辑个人资料
                    ActivityUtil.startActivity(context,MyPersonalDataActivity.class);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are sent again every time the page comes to the front. Changes made
        // elsewhere, such as profile edits, show after returning here.
        SFactory.getMyAttributeService().getUserHomeInfo(callback, 1, userId);
        SFactory.getMatchService().getMatchRatingPlayer(callback, 2, "Score", userId);
    }

    @OnClick({R.id.homepage_talk, R.id.homepage_follow_operate, R.id.home_page_back})
    void operateButtonClick(View view) {
        switch (view.getId()) {
            case R.id.homepage_follow_operate://关注或取消关注
                // Unfollowing needs a confirm dialog and sends true; following starts at once and
                // sends false. Both show progress until the id 9 reply comes back.
                boolean isFollowed = (relationCode > 1);
                if (isFollowed) {
                    DialogUtil.instanceMaterialDialog(context, true, getString(R.string.make_sure_again_not_attention_this), (dialog, which) -> {
                        if (which == DialogAction.POSITIVE) {
                            showProgress();
                            SFactory.getMyOperateService().toggleFollow(callback, 9, userId, true);
                        }
                    });
                } else {
                    showProgress();
                    SFactory.getMyOperateService().toggleFollow(callback, 9, userId, false);
                }
                break;
            case R.id.homepage_talk://聊天
                if(null!=userEntity){
                    // When this page was opened from a chat avatar, finishing returns to that chat
                    // instead of stacking a new one.
                    if (isFromChatUserAvatar) {
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", userId);
                        bundle.putString("userName", userEntity.nickname);
                        // The peer's id, avatar and nickname are saved with the IM helper before
                        // the chat opens. The bundle's "userId" is then replaced with
                        // userEntity.userId as a string.
                        ImHelper.getInstance().saveUserInfo(String.valueOf(userEntity.userId),userEntity.avatar,userEntity.nickname);
                        bundle.putString("userId", String.valueOf(userEntity.userId));
                        ActivityUtil.startActivity(context, EaseChatActivity.class,bundle);

                    }
                }
                break;
            case R.id.home_page_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();

        // The bottom bar and edit button start hidden; success shows the right one once user info
        // arrives.
        follow_talk_layout.setVisibility(View.GONE);
        homepage_edit.setVisibility(View.GONE);
        // On API 19 and up the status bar is made translucent so the header can draw beneath it.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // isShow tracks whether the title bar is visible, so each change of scroll direction
        // starts only one animation. Scrolling down slides the bar up by its own height, and
        // scrolling up brings it back to 0.
        homepage_scorll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            boolean isShow = true;
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY - oldScrollY > 0 && isShow) {
                    isShow = false;
                    home_page_title_bar_layout.animate().translationY(-home_page_title_bar_layout.getHeight());
                } else if (scrollY - oldScrollY < 0 && !isShow) {
                    isShow = true;
                    home_page_title_bar_layout.animate().translationY(0);
                }
            }
        });
        if (!UserUtil.isLogin()) {
            follow_talk_layout.setVisibility(View.GONE);
        } else {
            if (isMine) {
                homepage_edit.setVisibility(View.VISIBLE);
                follow_talk_layout.setVisibility(View.GONE);
            } else {
                follow_talk_layout.setVisibility(View.GONE);
                homepage_edit.setVisibility(View.GONE);
            }
            follow_talk_layout.setVisibility(View.GONE);
        }
    }


    /**
     * The club marquee flips only while the activity is visible; onStop stops it again.
     */
    @Override
    public void onStart() {
        super.onStart();
        //启动翻阅
        fight_tips_marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        fight_tips_marqueeView.stopFlipping();
    }

    /**
     * Returning true registers this activity with EventBus so loginEvent receives
     * IsLoginForAttention.
     */
    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.home_character_data;
    }

    /**
     * The event is sticky, so one posted before registration is still delivered, on the main
     * thread. Only index 0 is handled: it resolves userId and isMine again from the intent, then
     * reruns initView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginEvent(IsLoginForAttention initEvent) {
        if (initEvent.Index == 0) {
            userId =NullUtil.isNotNull(getIntent().getStringExtra("userId")) ?getIntent().getStringExtra("userId"): UserUtil.getUserId();
            isFromChatUserAvatar = getIntent().getBooleanExtra("isFromChatUserAvatar",false);
            isMine = userId.equals(UserUtil.getUserId());
            initView();
        }
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // Falls back to the logged-in user's id when no "userId" extra is given. isMine is then
        // true, which switches the page to its edit mode once user info arrives.
        userId =NullUtil.isNotNull(getIntent().getStringExtra("userId")) ?getIntent().getStringExtra("userId"): UserUtil.getUserId();
        isFromChatUserAvatar = getIntent().getBooleanExtra("isFromChatUserAvatar",false);
        isMine = userId.equals(UserUtil.getUserId());
    }
}

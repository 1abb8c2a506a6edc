/*
 * Shows the profile tab. When logged out it shows a login panel. When logged in it shows avatar,
 * nickname, rank, score, level, VIP crown and unread badges. onResume sends four requests through
 * the shared callback, each tagged with a flag: 1 for unread videos, 4 for rank, score and level,
 * 9 for the profile, and 15 for the wallet. success switches on that flag to fill the matching
 * views. Badge counts are saved to MessageTypeDbUtil, and then a MyFragmentBadgeEvent is posted. A
 * sticky IsLoginForAttention event switches the tab back to the logged-out layout.
 */
package com.ny.android.customer.my.main.fragment;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.fragment.BaseFragment;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.business.url.DeclareUrl;
import com.ny.android.customer.fight.entity.MatchUserEntity;
import com.ny.android.customer.find.main.activity.PlayerRankingsActivity;
import com.ny.android.customer.info.event.IsLoginForAttention;
import com.ny.android.customer.my.account.activity.MyCouponActivity;
import com.ny.android.customer.my.account.activity.MyWalletActivity;
import com.ny.android.customer.my.account.entity.WalletEntity;
import com.ny.android.customer.my.ease.utils.ImHelper;
import com.ny.android.customer.my.main.db.MessageTypeDbUtil;
import com.ny.android.customer.my.main.event.MyFragmentBadgeEvent;
import com.ny.android.customer.my.order.activity.MyIndentListActivity;
import com.ny.android.customer.my.setting.activity.MyOfficeServeActivity;
import com.ny.android.customer.my.setting.activity.MySetingActivity;
import com.ny.android.customer.my.social.activity.HomeCharacterDataActivity;
import com.ny.android.customer.my.social.activity.MyVideoActivity;
import com.ny.android.customer.my.userinfo.activity.LoginActivity;
import com.ny.android.customer.my.userinfo.entity.UserEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleIntResult;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.zalneto.android.core.view.relativelayout.BadgeLayout;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.image)
    ImageView Img_User;//头像
    @BindView(R.id.my_nickname)
    TextView my_nickname;//用户姓名
    @BindView(R.id.my_main_score_k8)
    TextView my_main_score_k8;//匹配币
    @BindView(R.id.my_main_ranking)
    TextView my_main_ranking;//互联网排名
    @BindView(R.id.my_main_level)
    TextView my_main_level;//等级

    @BindView(R.id.header_crown)
    ImageView header_crown; // 会员皇冠

    @BindView(R.id.scroll_view_my_fragment)
    NestedScrollView scroll_view_my_fragment;
    @BindView(R.id.my_login_rela)
    RelativeLayout my_login_rela;//未登录布局
    @BindView(R.id.tv_user_un_login_text)
    TextView tv_user_un_login_text;//登录并完善
    @BindView(R.id.my_personal_data_rela)
    LinearLayout my_personal_data_rela;//头像，姓名，用户个人资料


    /**
     * 我的视频未读消息
     */
    @BindView(R.id.my_video_news_layout)
    BadgeLayout my_video_news_layout;

    /**
     * 我的订单未读消息
     */
    @BindView(R.id.my_order_news_layout)
    BadgeLayout my_order_news_layout;

    /**
     * Wallet red dot. Both places that hide it check it for null first.
     */
    @BindView(R.id.mw_wallet_news)
    ImageView mw_wallet_news;


    @Override
    public void success(int serviceFlag, String result) {
        super.success(serviceFlag, result);
        // Each case matches the flag that was given to a request. A flag with no case is ignored.
        switch (serviceFlag) {
            case 1: //我的视频红点
                SingleIntResult myVideoSingleIntResult = GsonUtil.from(result, SingleIntResult.class);
                // A null parse result or a value of zero or below both leave 0, which clears the
                // badge. For example, value 3 shows 3 and value -1 shows 0.
                int myVideoCount = 0;
                if (myVideoSingleIntResult != null && myVideoSingleIntResult.value > 0) {
                    myVideoCount = myVideoSingleIntResult.value;
                }

                //我的视频红点
                my_video_news_layout.setBadge(myVideoCount);
                // The count is saved before the event is posted, so a listener that reads
                // MessageTypeDbUtil when the event arrives sees the new value.
                MessageTypeDbUtil.getInstance().setMyVideoMsgCount(myVideoCount);
                updateMyBadge();
                break;
            case 4:    //我的匹配币，互联网排名
                SingleResult<MatchUserEntity> matchUserResult = GsonUtil.from(result, new TypeToken<SingleResult<MatchUserEntity>>() {
                });
                MatchUserEntity matchUserData = matchUserResult.value;
                // Rank and level show a dash unless the value is present and above zero. For
                // example, ranking 12 shows "12" and ranking 0 shows "-".
                if (NullUtil.isNotNull(matchUserData.ranking) && matchUserData.ranking > 0)
                    my_main_ranking.setText(String.valueOf(matchUserData.ranking));
                else
                    my_main_ranking.setText("-");
                // The total score is shown as it arrives, with no check for presence or range.
                my_main_score_k8.setText(String.valueOf(matchUserData.totalScore));
                // MessageFormat puts the level into the pattern. For example, level 3 becomes
                // "LV.3".
                if (NullUtil.isNotNull(matchUserData.billiardSkillLevel) && matchUserData.billiardSkillLevel > 0)
                    my_main_level.setText(MessageFormat.format("LV.{0}", String.valueOf(matchUserData.billiardSkillLevel)));
                else
                    my_main_level.setText(String.valueOf("LV.-"));
                break;
            case 9:
                SingleResult<UserEntity> userEntityResult = GsonUtil.from(result, new TypeToken<SingleResult<UserEntity>>() {
                });
                UserEntity bean = userEntityResult.value;
                // Only a non-null user is saved and shown. UserUtil keeps it, so the next onResume
                // can show these values before the reply arrives.
                if (NullUtil.isNotNull(bean)) {
                    //保存数据
                    UserUtil.saveUser(bean);
                    GlideUtil.displayCirlce(Img_User, bean.avatar, R.drawable.user_defaute_head);
                    my_nickname.setText(bean.nickname);
                    // 更新环信需要的数据
                    ImHelper.getInstance().updateNickName(bean.nickname);
                }
                break;
            // Unpaid order count. It uses the same clamp to zero as flag 1 and is saved as the
            // order message count.
            case 11: //我的订单未支付的订单个数
                SingleIntResult pendingPayOrdersSingleIntResult = GsonUtil.from(result, SingleIntResult.class);
                int pendingPayOrderCount = 0;
                if (pendingPayOrdersSingleIntResult != null && pendingPayOrdersSingleIntResult.value > 0) {
                    pendingPayOrderCount = pendingPayOrdersSingleIntResult.value;
                }
                //我的订单红点
                my_order_news_layout.setBadge(pendingPayOrderCount);
                MessageTypeDbUtil.getInstance().setMyOrderMsgCount(pendingPayOrderCount);
                updateMyBadge();
                break;
            case 15:// 钱包查询
                SingleResult<WalletEntity> walletSingleResult = GsonUtil.from(result, new TypeToken<SingleResult<WalletEntity>>() {
                });
                WalletEntity walletEntity = walletSingleResult.value;
                // The crown shows whenever a VIP expiry time is present, whatever its value. When
                // the time is null the crown is removed from the layout.
                if (NullUtil.isNotNull(walletEntity.vipValidTime)) {
                    // 会员到期时间不为空显示皇冠
                    header_crown.setVisibility(View.VISIBLE);
                } else {
                    header_crown.setVisibility(View.GONE);
                }
                break;
        }

    }

    @Override
    protected void failure(int serviceFlag, String result) {
        super.failure(serviceFlag, result);

    }

    @Override
    @OnClick({/*未登录*/R.id.my_login,/*个人资料*/R.id.image, R.id.my_personal_data_rela
    /*积分排行*/, R.id.my_main_ranking_layout, R.id.my_main_score_layout, R.id.my_main_level_layout, R.id.my_medal_layout
    /*我的视频*/, R.id.my_video_layout
    /*钱夹*/, R.id.my_order_layout, R.id.my_wallet_layout, R.id.my_coupon_layout
    /*设置，其他*/, R.id.my_service_layout, R.id.my_setting_layout
    })
    public void onClick(View v) {
        // Login is checked first because every other entry returns early while the user is logged
        // out.
        if (v.getId() == R.id.my_login) {//返回登录页面
            ActivityUtil.startActivity(context, LoginActivity.class);
            return;
        }
        //判断登录
        if (!UserUtil.isLogin(context)) {
            return;
        }
        Intent in;
        switch (v.getId()) {
            // The avatar and the personal-data row open the same profile screen. Only the nickname
            // is passed, not a user id.
            case R.id.image://跳转个人主页
            case R.id.my_personal_data_rela:
                in = new Intent(context, HomeCharacterDataActivity.class);
                in.putExtra("userName", UserUtil.getUser().nickname);
                startActivity(in);
                break;
            case R.id.my_main_ranking_layout:   //导航  积分排行
                // The ranking row and the score row open the same rankings screen, with index 0
                // and index 1.
                ActivityUtil.startActivity(context, PlayerRankingsActivity.class, "index", 0);
                break;
            case R.id.my_main_score_layout: //导航  积分排行
                ActivityUtil.startActivity(context, PlayerRankingsActivity.class, "index", 1);
                break;
            case R.id.my_main_level_layout:     //导航  等级说明
                ActivityUtil.startPublicNative_JsActivity(context, DeclareUrl.DECLARE_GROWTH_LEVEL, "等级说明");
                break;
            case R.id.my_medal_layout:     //导航  台球等级证书
                // The saved "token" preference is appended directly to the certificate URL before
                // the page opens.
                String str = SharedPreferenceUtil.get(context, "token", null);
                ActivityUtil.startPublicNative_JsActivity(context, DeclareUrl.DECLARE_My_Certificate + str, "台球等级证书");
                break;
            case R.id.my_video_layout:
                ActivityUtil.startActivity(context, MyVideoActivity.class);
                break;
            case R.id.my_order_layout://导航  我的订单
                ActivityUtil.startActivity(context, MyIndentListActivity.class);
                break;
            case R.id.my_wallet_layout:
                ActivityUtil.startActivity(context, MyWalletActivity.class);
                break;
            case R.id.my_coupon_layout://导航  我的优惠券
                ActivityUtil.startActivity(context, MyCouponActivity.class);
                break;
            case R.id.my_service_layout://导航  我的客服
                ActivityUtil.startActivity(context, MyOfficeServeActivity.class);
                break;
            case R.id.my_setting_layout://导航  设置
                ActivityUtil.startActivity(context, MySetingActivity.class);
                break;
        }
    }


    /**
     * Called after each badge count is saved, so receivers of the event can refresh.
     */
    private void updateMyBadge() {
        EventBus.getDefault().post(new MyFragmentBadgeEvent());
    }

    @Override
    public boolean isRegistEventBus() {
        // Asks for EventBus registration, which the loginEvent subscription depends on.
        return true;
    }

    /**
     * 登录状态变化
     *
     * @param isLoginForAttention
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginEvent(final IsLoginForAttention isLoginForAttention) {
        // Index 1 is the only value acted on. It resets the layout, posts the badge event and
        // hides all three badges. Because the subscription is sticky, an event posted before
        // registration is still delivered once the fragment registers.
        if (isLoginForAttention.Index == 1) {
            setViewForUnLogin();
            EventBus.getDefault().post(new MyFragmentBadgeEvent());

            my_video_news_layout.hide();
            my_order_news_layout.hide();
            if (mw_wallet_news != null)
                mw_wallet_news.setVisibility(View.GONE);
        }
    }

    private void setViewForUnLogin() {
        //未登录时，隐藏用户信息
        my_login_rela.setVisibility(View.VISIBLE);
        // Only the two containers are toggled. The profile views keep their old text until the
        // next logged-in onResume or flag 9 reply replaces it.
        scroll_view_my_fragment.setVisibility(View.GONE);
    }

    @Override
    public void showCacheData() {
        super.showCacheData();
    }

    /**
     * 获取布局ID
     */
    @Override
    public int getContentViewId() {
        return R.layout.my_main;
    }


    /**
     * 获取标题
     */
    @Override
    public int getTitleRes() {
        return R.string.my;
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        super.initView();
        //未登录
        tv_user_un_login_text.setText("登录后，您的个人资料、好友\n账户信息将会显示在这里");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The requests go out first. Their replies reach success later and overwrite the cached
        // values shown below.
        if (UserUtil.isLogin()) {
            SFactory.getMyAttributeService().getUserVideoUnreadCount(callback, 1);//我的视频未读数量
            SFactory.getMatchService().getMatchRatingPlayer(callback, 4, "Score", UserUtil.getUserId());//我的匹配币，互联网排名
            SFactory.getMyAttributeService().getUserHomeInfo(callback, 9, UserUtil.getUserId());//用户个人信息
            // 获取钱包信息
            SFactory.getMyAccountService().getAccountWallet(callback, 15);

            my_login_rela.setVisibility(View.GONE);
            scroll_view_my_fragment.setVisibility(View.VISIBLE);
            //获取用户数据
            UserEntity saveFile = UserUtil.getUser();
            GlideUtil.displayCirlce(Img_User, saveFile.avatar, R.drawable.user_defaute_head);
            my_nickname.setText(saveFile.nickname);
            ImHelper.getInstance().updateNickName(saveFile.nickname);

        } else {//未登录
            // This repeats the reset done in loginEvent, so the tab shows the logged-out state
            // even when no event arrived.
            setViewForUnLogin();
            EventBus.getDefault().post(new MyFragmentBadgeEvent());

            my_video_news_layout.hide();
            my_order_news_layout.hide();
            if (mw_wallet_news != null)
                mw_wallet_news.setVisibility(View.GONE);
        }

    }
}

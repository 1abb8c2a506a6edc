/*
 * Shows one system message passed in through the Intent and, for actionable types, offers a button
 * that opens a related screen. initIntentData must fill messageEntity from the extras before
 * initData and initView run, as both dereference it; with no extras it stays null. initData tells
 * the server the message was read. initView fills the texts and picks the button's visibility by
 * type. checkDetail routes the button click by the same type field.
 */
package com.ny.android.customer.my.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.activity.MatchRatingDetailActivity;
import com.ny.android.customer.fight.activity.MyBonusActivity;
import com.ny.android.customer.find.main.activity.PlayerRankingsActivity;
import com.ny.android.customer.my.account.activity.PurchaseCardDetailsActivity;
import com.ny.android.customer.my.ease.entity.MessageEntity;
import com.ny.android.customer.my.integral.activity.ExclusiveCardListActivity;
import com.ny.android.customer.my.main.db.MessageTypeDbUtil;
import com.ny.android.customer.my.order.activity.IndentDetailActivity;
import com.ny.android.customer.my.order.entity.OrderEntity;
import com.ny.android.customer.publics.spannable.SpannableStringUtil;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.view.textview.SContentTextView;

/**
 * 系统消息详情
 */
public class MyMessageSystemDetailActivity extends BaseActivity {
    @BindView(R.id.tv_news_title)
    TextView            tv_title;
    @BindView(R.id.tv_user)
    TextView            tv_user;
    @BindView(R.id.tv_time)
    TextView            tv_time;
    @BindView(R.id.tv_content)
    SContentTextView tv_content;
    @BindView(R.id.look_at_detail)
    Button              look_at_detail;
    private MessageEntity messageEntity;

    @Override
    public void initData() {
        super.initData();
        // Method code 1 goes to the shared callback; this class adds no success handling of its
        // own.
        SFactory.getMyOperateService().readSystemMessage(callback, 1, messageEntity.id);
    }

    @Override
    public void initView() {
        super.initView();
        // A String switch throws NullPointerException on a null type. Each listed type lowers the
        // local system unread count by one on every opening of this screen, whatever isRead holds;
        // other types, such as "Text", hide the button.
        switch (messageEntity.type) {
            case "InfoDetail":
            case "OrderDetail"://订单
            case "OpenBonus":
            case "exclusiveCardUseUp":
            case "GetRating":
            case "SystemMessageInfoDetail":
            case "SystemMessageOrderDetail"://订单
            case "MatchRatingLetter":
            case "openBonus":
            case "RankArrive17":
            case "MatchRatingFailBill"://对赛订单 玩家没抢到单
            case "MembershipExpire"://VIP会员到期
            case "ExclusiveCardUseUp":
            case "GetRatings":
                MessageTypeDbUtil.getInstance().updateSystemMsgCount(-1);
                look_at_detail.setVisibility(View.VISIBLE);
                break;
            default:
                look_at_detail.setVisibility(View.GONE);
                break;
        }
        tv_title.setText(messageEntity.title);
        tv_user.setText(messageEntity.sendAuthor);
        tv_time.setText(messageEntity.createDate);
        // formatContent writes the formatted message body into tv_content.
        SpannableStringUtil.formatContent(context, messageEntity.content, tv_content);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The entity is stored in the extras under its class's full name as key, so the sender
            // has to use that same key.
            messageEntity = bundle.getParcelable(MessageEntity.class.getName());
        }
    }

    /**
     * Routes by the same type strings as initView; types that show the button but match no branch
     * here, such as "MatchRatingLetter" and "RankArrive17", do nothing on click.
     */
    @OnClick(R.id.look_at_detail)
    void checkDetail() {
        if (messageEntity.type.equals("InfoDetail") || messageEntity.type.equals("SystemMessageInfoDetail")) {
            // 资讯类消息不跳转
        } else if (messageEntity.type.equals("OrderDetail") || messageEntity.type.equals("SystemMessageOrderDetail")) {//订单
            Bundle bundle = new Bundle();
            // obj must hold an order as JSON; its orderNo is passed on together with fromOrderList
            // true.
            bundle.putString("orderNo", GsonUtil.from(messageEntity.obj, OrderEntity.class).orderNo);
            bundle.putBoolean("fromOrderList", true);
            ActivityUtil.startActivity(context, IndentDetailActivity.class, bundle);
        } else if (messageEntity.type.equals("OpenBonus") || messageEntity.type.equals("openBonus")) {
            ActivityUtil.startActivity(context, MyBonusActivity.class);
        } else if (messageEntity.type.equals("MatchRatingFailBill") || messageEntity.type.equals("MatchRatingFailBill")) {//对赛未抢到单
            // Passes the message's relevanceId under the key "relevanceId".
            ActivityUtil.startActivity(context, MatchRatingDetailActivity.class, "relevanceId",messageEntity.relevanceId);
        } else if (messageEntity.type.equals("MembershipExpire") || messageEntity.type.equals("MembershipExpire")) {//VIP会员到期
            Bundle bundle = new Bundle();
            // favourableType "Vip" is passed to the card purchase screen.
            bundle.putString("favourableType", "Vip");
            ActivityUtil.startActivity(context, PurchaseCardDetailsActivity.class, bundle);
        } else if (messageEntity.type.equals("exclusiveCardUseUp") || messageEntity.type.equals("ExclusiveCardUseUp")) {
            ActivityUtil.startActivity(context, ExclusiveCardListActivity.class);
        } else if (messageEntity.type.equals("GetRating") || messageEntity.type.equals("GetRatings")) {
            // Opens the rankings screen with index 0.
            ActivityUtil.startActivity(context, PlayerRankingsActivity.class, "index", 0);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_message_system_detail;
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.my_message_detail);
    }
}

/*
 * Shows trend messages as a paged list fetched by page number and routes each tap by message type.
 * Opening the screen marks trend messages read on the server and clears the local trends count at
 * once, so the count drops on entry rather than per item. Some types reuse the system message
 * detail screen. Club mention notices open a club page chosen by whether the club takes
 * reservations, and follow notices open the followers list.
 */
package com.ny.android.customer.my.message.activity;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.find.club.activity.ClubDetailNoReserveActivity;
import com.ny.android.customer.find.club.activity.ClubIntroduceReserveActivity;
import com.ny.android.customer.find.club.entity.ClubEntity;
import com.ny.android.customer.my.ease.entity.MessageEntity;
import com.ny.android.customer.my.main.db.MessageTypeDbUtil;
import com.ny.android.customer.my.message.adapter.MyTrendMessageAdapter;
import com.ny.android.customer.my.social.activity.AttentionsOrFansActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

/**
 * 动态信息
 */
public class MyMessageTrendsActivity extends BaseRecyclerActivity<MessageEntity> {
    @Override
    public BaseRecyclerAdapter<MessageEntity> getAdapter() {
        return new MyTrendMessageAdapter(context, this::onListItemClick);
    }

    @Override
    public void savaCacheData(String json) {
        super.savaCacheData(json);
    }

    @Override
    public void showCacheData() {
        super.showCacheData();
    }

    @Override
    public void getData(int method) {
        SFactory.getMyAttributeService().getMyMessageTrends(callback, method, pageNo);
    }

    @Override
    public ArrayList<MessageEntity> getList(int next, String json) {
        // Unlike the system list, the body is parsed straight as a Pagination, with no
        // SingleResult wrapper.
        Pagination<MessageEntity> pagination = GsonUtil.from(json, new TypeToken<Pagination<MessageEntity>>() {
        });
        return pagination.list;
    }

    @Override
    public void onListItemClick(int position) {
        MessageEntity messageEntity = getListItem(position);
        // Types not listed open nothing; type must not be null, as a String switch throws on null.
        switch (messageEntity.type) {
            case "MatchRatingLetter":
            case "openBonus":
            case "RankArrive17":
            case "MatchRatingFailBill"://对赛订单 陪玩家没抢到单
            case "MembershipExpire"://VIP会员到期
            case "ExclusiveCardUseUp":
                ActivityUtil.startActivity(context, MyMessageSystemDetailActivity.class, getListItem(position));
                break;
            case "ClubCommentAt"://球会评论艾特
                // obj holds the club as JSON; isSupportReserve 1 opens the reservation intro with
                // only clubId, and any other value opens the no-reservation page with id and name.
                ClubEntity clubEntity = GsonUtil.from(messageEntity.obj, ClubEntity.class);
                if (clubEntity.isSupportReserve == 1) {//支持预约
                    ActivityUtil.startActivity(context, ClubIntroduceReserveActivity.class, "clubId", clubEntity.id);//介绍--支持预约状态
                } else {
                    Bundle bundle=new Bundle();
                    bundle.putString("clubId",clubEntity.id);
                    bundle.putString("clubName",clubEntity.name);
                    ActivityUtil.startActivity(context,ClubDetailNoReserveActivity.class,bundle);//球会详情---不预约状态
                }
                break;
            case "AddFocus":
                Bundle bundle = new Bundle();
                bundle.putBoolean("attentionsOrFans", false);
                ActivityUtil.startActivity(context, AttentionsOrFansActivity.class, bundle);
                break;
        }
    }

    @Override
    public int getEmptyTextId() {
        return R.string.empty_text_no_message;
    }

    @Override
    public void initData() {
        super.initData();
        // Called with context rather than the callback used by the list requests.
        SFactory.getMyAttributeService().notifyReadTrendMsg(context);
        // The local count is cleared right after the call, not in a reply handler.
        MessageTypeDbUtil.getInstance().clearTrendsMsgCount();
    }

    @Override
    public String getTitleStr() {
        // The title is a fixed string here rather than a string resource.
        return "动态消息";
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_recyler_angle_10dp;
    }
}

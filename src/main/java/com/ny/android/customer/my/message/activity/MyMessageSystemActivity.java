/*
 * Shows the user's system messages as a paged list and keeps the locally stored unread count in
 * step with the server. Server calls share one callback and are told apart by a method code: 1
 * clears the unread count, 2 deletes a message and 3 marks one read. A tap marks the row read and
 * opens a detail screen or a web page by message type. A long press asks for confirmation and then
 * deletes, with the row index held in deletePositon until the reply arrives.
 */
package com.ny.android.customer.my.message.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.ease.entity.MessageEntity;
import com.ny.android.customer.my.main.db.MessageTypeDbUtil;
import com.ny.android.customer.my.message.adapter.MySystemMessageAdapter;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.SToast;

import java.util.ArrayList;

/**
 * 系统消息
 */
public class MyMessageSystemActivity extends BaseRecyclerActivity<MessageEntity> {
    @BindView(R.id.recyler_layout)
    LinearLayout      recyler_layout;
    /**
     * Row index of the last long press, read again when the delete request is sent and again when
     * its reply arrives in success.
     */
    private int       deletePositon;

    @Override
    public int getEmptyTextId() {
        return R.string.empty_text_no_message;
    }

    @Override
    public boolean isSetItemLongClick() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // Adds 10dp of top padding above the list, converted to pixels for the current screen
        // density.
        recyler_layout.setPadding(0, DipUtil.dip2px(context, 10), 0, 0);
        // Method code 1 makes success zero the local count once the server has cleared its own.
        SFactory.getMyAttributeService().clearMySystemMessageCount(callback, 1);
    }

    @Override
    public BaseRecyclerAdapter<MessageEntity> getAdapter() {
        return new MySystemMessageAdapter(context, this::onListItemClick);
    }

    @Override
    public void getData(int method) {
        SFactory.getMyAttributeService().getMyMessageSystems(callback, method, pageNo);
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.system_message);
    }

    @Override
    public void showCacheData() {
        super.showCacheData();
    }

    @Override
    public void savaCacheData(String json) {
        super.savaCacheData(json);
    }

    @Override
    public void success(int method, String json) {
        super.success(method, json);
        switch (method) {
            case 1://清空系统通知数量
                MessageTypeDbUtil.getInstance().resetSystemMsgCount(0);
                break;
            case 2://删除信息成功
                SToast.showString(context, R.string.delete_success);
                // Read the flag before remove(), because after removal deletePositon points at the
                // next row or past the end. Only an unread row (isRead 1, as in onListItemClick)
                // lowers the stored system count by one.
                if (getList().get(deletePositon).isRead == 1) {
                    MessageTypeDbUtil.getInstance().updateSystemMsgCount(-1);
                }
                remove(deletePositon);
                refresh();
                break;
        }
    }

    @Override
    public ArrayList<MessageEntity> getList(int next, String json) {
        // The response body wraps the page in SingleResult, so the list is taken from value.list
        // rather than from the top level.
        Pagination<MessageEntity> pagination = GsonUtil.from(json, new TypeToken<SingleResult<Pagination<MessageEntity>>>() {
        }).value;
        return pagination.list;
    }

    @Override
    public void onListItemClick(int position) {
        MessageEntity messageEntity = getListItem(position);
        // isRead 1 means unread here; the row is flipped to 0 and written back so it redraws as
        // read before the server replies.
        if (messageEntity.isRead == 1) {
            messageEntity.isRead = 0;
            set(position, messageEntity);
        }
        // Sent on every tap, even for rows already read; code 3 has no branch in success.
        SFactory.getMyOperateService().readSystemMessage(callback, 3, messageEntity.id);
        switch (getListItem(position).type) {
            case "Text":
            case "InfoDetail":
            case "OrderDetail"://订单
            case "OpenBonus":
            case "MatchRatingFailBill":
            case "MembershipExpire"://VIP会员到期
            case "exclusiveCardUseUp":
            case "GetRating":
                ActivityUtil.startActivity(context, MyMessageSystemDetailActivity.class, getListItem(position));
                break;
            case "Web":
                // Opens obj as a web address with the user id added as a query parameter, e.g. obj
                // "page" and user id 42 give "page?userId=42"; the message title becomes the page
                // title.
                ActivityUtil.startWebActivity(context, getListItem(position).obj+"?userId="+UserUtil.getUserId(), getListItem(position).title);
                break;
        }
    }

    @Override
    public void onListItemLongClick(int position) {
        super.onListItemLongClick(position);
        deletePositon = position;
        DialogUtil.instanceMaterialDialog(context, true, getString(R.string.__picker_confirm_to_delete), (dialog, which) -> {
            if (which == DialogAction.POSITIVE) {
                // Code 2 sends the reply to the delete branch of success.
                SFactory.getMyOperateService().deleteSystemMessage(callback, 2, getList().get(deletePositon).id);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_recyler_angle_10dp;
    }
}

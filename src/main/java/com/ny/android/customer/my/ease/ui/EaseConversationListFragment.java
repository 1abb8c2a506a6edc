/*
 * Conversation list for the message tab. It reads every local conversation from the Hyphenate chat
 * client, drops those without messages, and orders the rest by last message time, newest first,
 * before handing them to the recycler base class. A new-message event triggers a refresh on the UI
 * thread. A tap opens the system or trends message screens. A long press on any other conversation
 * asks for confirmation, then deletes it together with its cached avatar and nickname.
 */
package com.ny.android.customer.my.ease.ui;

import android.util.Pair;

import com.afollestad.materialdialogs.DialogAction;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.ny.android.customer.R;
import com.ny.android.customer.base.fragment.BaseRecyclerFragment;
import com.ny.android.customer.message.constant.NewHxMessageEvent;
import com.ny.android.customer.my.ease.adapter.EaseConversationAdapater;
import com.ny.android.customer.my.ease.db.ImUserInfoDbUtil;
import com.ny.android.customer.my.message.activity.MyMessageSystemActivity;
import com.ny.android.customer.my.message.activity.MyMessageTrendsActivity;
import com.ny.android.customer.my.social.activity.RecommendUserActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.DialogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：  ”消息“页面的会话
 */

public class EaseConversationListFragment extends BaseRecyclerFragment<EMConversation> {

    /**
     * EventBus delivers on the posting thread by default, so the refresh is posted to the UI
     * thread; a null context drops the event.
     */
    @Subscribe
    public void hXNewMessage(NewHxMessageEvent event) {
        if (context != null) {
            context.runOnUiThread(this::onRefresh);
        }
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public boolean isSetItemLongClick() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public int getContentViewId() {
        return R.layout.public_refresh_recyclerview_local;
    }

    @Override
    public BaseRecyclerAdapter<EMConversation> getAdapter() {
        return new EaseConversationAdapater(context);
    }

    @Override
    public void getData(int reqType) {
        // No network request is made: getList ignores the result string and reads conversations
        // straight from the chat client.
        success(reqType, "");
    }

    @Override
    public ArrayList<EMConversation> getList(int reqType, String result) {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        final List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        /**
         * lastMsgTime will change if there is new message during sorting
         * so use synchronized to make sure timestamp of last message won't change.
         */
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations without loaded messages are skipped, which also avoids calling
                // getLastMessage on an empty conversation.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            // sort conversation list by timestamp, newest first
            Collections.sort(sortList, (con1, con2) -> {
                // Example: con1 at time 200 and con2 at time 100 give -1, so the 200 conversation
                // sorts first; equals compares the boxed Long values, where == would compare
                // references.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unwraps the sorted pairs, keeping their order, into the list the adapter shows.
        ArrayList<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    @Override
    public int getEmptyImgId() {
        return R.drawable.img_empty_image;
    }

    @Override
    public int getEmptyTextId() {
        return R.string.empty_text_no_message;
    }

    @Override
    public boolean isShowEmptyButton() {
        return true;
    }

    @Override
    public int getEmptyButtonTextId() {
        return R.string.empty_button_text_chat_with_friend;
    }

    @Override
    public void onEmptyButtonClick() {
        super.onEmptyButtonClick();
        //跳转找朋友
        ActivityUtil.startActivity(context, RecommendUserActivity.class);

    }

    /**
     * All conversations come back in one call, so there is no further page to load.
     */
    @Override
    public boolean isSupportLoadmore() {
        return false;
    }

    @Override
    public void onListItemClick(int position) {
        super.onListItemClick(position);
        EMConversation emConversation = getListItem(position);
        // Only the system and trends conversations, matched by their display-string user names,
        // open a screen; any other tap only refreshes.
        if (emConversation.getUserName().equals(getString(R.string.system_message))) {
            ActivityUtil.startActivity(context, MyMessageSystemActivity.class);
        } else if (emConversation.getUserName().equals(getString(R.string.trends_message))) {
            ActivityUtil.startActivity(context, MyMessageTrendsActivity.class);
        }
        // The list is rebuilt after every tap, whichever branch ran.
        onRefresh();

    }

    @Override
    public void onListItemLongClick(int position) {
        super.onListItemLongClick(position);
        // System and trends entries cannot be deleted; long presses on them do nothing beyond the
        // base handling.
        if (!getListItem(position).getUserName().equals(getString(R.string.system_message)) && !getListItem(position).getUserName().equals(getString(R.string.trends_message))) {
            // The user name is taken before the dialog opens, so a list change while the dialog
            // is open cannot cause a different conversation to be deleted.
            final String userName = getListItem(position).getUserName();
            DialogUtil.instanceMaterialDialog(context, true, context.getString(R.string.affirm_delete_conversation), (dialog, which) -> {
                // Only the positive button deletes; the cached profile row is removed with the
                // conversation, then the list is rebuilt.
                if (which == DialogAction.POSITIVE) {
                    //删除会话
                    EMClient.getInstance().chatManager().deleteConversation(userName, false);
                    //删除会话的人的头像和昵称缓存
                    ImUserInfoDbUtil.getInstance().clearUserInfo(userName);
                    onRefresh();
                }
            });
        }
    }

}

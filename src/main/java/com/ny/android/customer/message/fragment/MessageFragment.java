/*
 * Lists the user's chat conversations from the EMClient chat manager, newest first, in a recycler
 * with no load-more. getData reports success, and getList builds the rows. A tap opens the system
 * or trends message screen, and a long press offers to delete any other conversation. While logged
 * in, the stored dynamic and system texts are pushed to ImHelper. That happens once each time the
 * list turns out empty, again on every resume, and on a login event. A NewHxMessageEvent refreshes
 * the list on the UI thread.
 */
package com.ny.android.customer.message.fragment;

import android.util.Pair;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.ny.android.customer.R;
import com.ny.android.customer.base.fragment.BaseRecyclerFragment;
import com.ny.android.customer.info.event.IsLoginForAttention;
import com.ny.android.customer.message.constant.NewHxMessageEvent;
import com.ny.android.customer.message.db.BestNewMessageDbUtil;
import com.ny.android.customer.my.ease.adapter.EaseConversationAdapater;
import com.ny.android.customer.my.ease.db.ImUserInfoDbUtil;
import com.ny.android.customer.my.ease.utils.ImHelper;
import com.ny.android.customer.my.message.activity.MyMessageSystemActivity;
import com.ny.android.customer.my.message.activity.MyMessageTrendsActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.DialogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseRecyclerFragment<EMConversation> {

    /**
     * True when the dynamic and system texts should be pushed on the next getData or refresh.
     * getList sets it to true whenever the built list is empty and to false otherwise.
     */
    boolean firstadd = true;

    public MessageFragment() {

    }

    @Override
    public BaseRecyclerAdapter<EMConversation> getAdapter() {
        return new EaseConversationAdapater(context);
    }

    @Override
    public void getData(int index) {

        for (int i = 0; i <= 1; i++) {

            if (UserUtil.isLogin()){
                if (firstadd){
                    addDynamicMessageAndSystemMessage();
                    firstadd = false;
                }
            }
            success(24, "");
        }
    }

    @Override
    public ArrayList<EMConversation> getList(int requestCode, String data) {

        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // An empty map may mean conversations are not yet loaded, so they are loaded once and the
        // map is fetched again.
        if (conversations.size() == 0) {
            EMClient.getInstance().chatManager().loadAllConversations();
            conversations = EMClient.getInstance().chatManager().getAllConversations();
        }

        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Holding the map's lock while iterating keeps other code that locks the same map from
        // changing it mid-loop.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations with no messages are dropped, which also avoids calling
                // getLastMessage on an empty one.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            // newest conversation first
            Collections.sort(sortList, (con1, con2) -> {
                // Compares last-message times in descending order. With times 100 and 200, con2 is
                // greater, so the comparator returns 1 and 200 sorts first; equal times return 0.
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

        ArrayList<EMConversation> list = new ArrayList<>();

        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        if (list.size() > 0) {
            firstadd = false;
        } else {
            firstadd = true;
        }
        return list;
    }

    @Override
    public void onListItemClick(int position) {
        super.onListItemClick(position);
        EMConversation listItem = getListItem(position);

        // Only the two special conversation names open a screen; any other conversation just
        // triggers the refresh below.
        if (listItem.getUserName().equals(getString(R.string.system_message))) {

            ActivityUtil.startActivity(context, MyMessageSystemActivity.class);
        } else if (listItem.getUserName().equals(getString(R.string.trends_message))) {
            ActivityUtil.startActivity(context, MyMessageTrendsActivity.class);
        }
        onRefresh();

    }

    @Override
    public void onListItemLongClick(int position) {
        super.onListItemLongClick(position);
        // The system and trends conversations cannot be deleted. Any other conversation shows a
        // confirmation dialog first.
        if (!getListItem(position).getUserName().equals(getString(R.string.system_message)) && !getListItem(position).getUserName().equals(getString(R.string.trends_message))) {
            DialogUtil.instanceMaterialDialog(context, true, context.getString(R.string.affirm_delete_conversation), (dialog, which) -> {
                if (which == DialogAction.POSITIVE) {
                    // The false flag deletes the conversation but keeps its messages. The cached
                    // user info for that name is then cleared and the list reloads.
                    EMClient.getInstance().chatManager().deleteConversation(getListItem(position).getUserName(), false);
                    ImUserInfoDbUtil.getInstance().clearUserInfo(getListItem(position).getUserName());
                    onRefresh();
                }
            });
        }

    }

    @Subscribe
    public void hXNewMessage(NewHxMessageEvent newHxMessageEvent) {
        if (context != null) {
            // The event may arrive off the main thread, so the refresh is posted to the UI thread.
            // It is skipped when context is null.
            context.runOnUiThread(this::onRefresh);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserUtil.isLogin()) {
            // Runs on every resume while logged in, whatever firstadd holds, so the pushed texts
            // follow any changes stored while the screen was away.
            addDynamicMessageAndSystemMessage();
        }
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public boolean isSupportLoadmore() {
        return false;
    }

    @Override
    public boolean isSetItemLongClick() {
        return true;
    }

    @Override
    public boolean isSetItemClick() {
        return true;
    }

    @Override
    protected void refresh() {
        super.refresh();
        hideEmptyView();

        if (UserUtil.isLogin()) {
            // Same once-per-empty-list rule as getData, applied on each pull-to-refresh.
            if (firstadd) {
                addDynamicMessageAndSystemMessage();
                firstadd = false;
            }
        }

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
    public View getEmptyView() {
        return new View(context);
    }

    @Override
    public int getTitleRes() {
        return R.string.message;
    }

    @Override
    public int getContentViewId() {
        return R.layout.message;
    }

    /**
     * Sticky and delivered on the main thread, so a login event posted before this fragment
     * registered still reaches it on registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginEvent(IsLoginForAttention event) {
        // Only Index 0 triggers the push; any other value is ignored.
        if (event.Index == 0) {
            addDynamicMessageAndSystemMessage();
        }
    }

    /**
     * 加载动态消息，系统消息
     */
    private void addDynamicMessageAndSystemMessage() {
        // Each getter creates or fills the row with the default text first, so ImHelper receives a
        // value NullUtil treats as non-null.
        ImHelper.getInstance().saveDynamicMessage(BestNewMessageDbUtil.getInstance().getDynamicMessage().dynamicMessage);
        ImHelper.getInstance().saveSystemMessage(BestNewMessageDbUtil.getInstance().getSystemMessage().systemMessage);
    }
}

/*
 * Hosts the chat fragment for one conversation. It reads the peer or group id from the intent and
 * hands the whole extras bundle to EaseChatFragment, so the fragment reads the same keys. It also
 * forwards the toolbar menu tap to the fragment's chat menu.
 */
package com.ny.android.customer.my.ease.ui;

import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.ny.android.customer.R;
import com.ny.android.customer.my.ease.db.ImUserInfoDbUtil;
import com.ny.android.customer.my.ease.entity.ImUserInfoEntity;
import com.zalneto.android.core.util.NullUtil;

/**
 * 聊天页面。extras: "userId" 对方用户id或群组id，"userName" 对方昵称（可选），
 * "forward_msg_id" 要转发给对方的消息id（可选）
 */
public class EaseChatActivity extends EaseBaseActivity {

    private String toChatUsername;
    private EaseChatFragment chatFragment;

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        toChatUsername = intent.getStringExtra("userId");
    }

    @Override
    public void initView() {
        super.initView();
        chatFragment = new EaseChatFragment();
        // The fragment gets the same bundle, so "forward_msg_id" reaches it without being read
        // here.
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    /**
     * The title is chosen in this order: group name, cached nick, the "userName" extra, then the
     * raw id. For example, a peer with no cache entry and no extra shows its id. This method
     * relies on toChatUsername having been set in initIntentData.
     */
    @Override
    public String getTitleStr() {
        EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
        if (group != null) {
            return group.getGroupName();
        }
        ImUserInfoEntity userInfo = ImUserInfoDbUtil.getInstance().getSingleUserInfo(toChatUsername);
        if (userInfo != null && NullUtil.isNotNull(userInfo.nick)) {
            return userInfo.nick;
        }
        String userName = getIntent().getStringExtra("userName");
        return NullUtil.isNotNull(userName) ? userName : toChatUsername;
    }

    @Override
    public String getMenuTextStr() {
        return "更多";
    }

    @Override
    public void onMenuItemClick() {
        // showChatMenu returns without effect until the fragment has set up its message list.
        chatFragment.showChatMenu();
    }

    @Override
    public int getContentViewId() {
        return R.layout.ease_activity_chat;
    }
}

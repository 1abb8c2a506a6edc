/*
 * Runs one chat conversation. Once the permission check lets it proceed, it decides between single
 * and group chat from the local group cache, sets up the message list and send button, and, if
 * asked, sends a forwarded message at once. Every outgoing message passes through sendMessage,
 * which stamps the sender's nick and avatar through ImHelper, sends, and refreshes the list. While
 * the fragment is resumed, an SDK listener refreshes the list on incoming messages; on pause the
 * listener is removed and the app-wide unread count is recomputed. The host activity's menu opens
 * showChatMenu, and list callbacks lead to the forwarding and profile screens.
 */
package com.ny.android.customer.my.ease.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ny.android.customer.R;
import com.ny.android.customer.base.fragment.BaseFragment;
import com.ny.android.customer.message.utils.ChatMenuPop;
import com.ny.android.customer.my.ease.utils.EaseCommonUtils;
import com.ny.android.customer.my.ease.utils.ImHelper;
import com.ny.android.customer.my.ease.widget.EaseChatMessageList;
import com.ny.android.customer.my.social.activity.HomeCharacterDataActivity;
import com.ny.android.customer.publics.activity.SelectOneFriendsActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;

/**
 * 聊天：消息列表和输入框。长按消息转发给好友，点击头像查看资料
 */
public class EaseChatFragment extends BaseFragment implements EaseChatMessageList.MessageListItemClickListener {

    private String toChatUsername;
    private String forwardMsgId;
    private int chatType;
    private EaseChatMessageList messageList;
    private EditText inputView;

    /**
     * Fires for incoming messages of any conversation, not only this one. The null check covers
     * messages that arrive before initImView has run, for example while the permission prompt is
     * open.
     */
    private EMMessageListener messageListener = messages -> {
        if (messageList != null) {
            messageList.refreshSelectLast();
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.ease_fragment_chat;
    }

    @Override
    public void initArgumentsData(Bundle argumentsData) {
        // These keys match the extras EaseChatActivity passes through unchanged. forward_msg_id is
        // absent unless a forward was requested.
        toChatUsername = argumentsData.getString("userId");
        forwardMsgId = argumentsData.getString("forward_msg_id");
    }

    @Override
    public void initView() {
        super.initView();
        // initImView is not called directly: the permission dispatcher runs it only once the
        // permission is granted, so messageList and inputView stay null until then.
        EaseChatFragmentPermissionsDispatcher.initImViewWithPermissionCheck(this);
    }

    void initImView() {
        // An id not found in the local group cache is treated as single chat, so groups must
        // already be loaded when this screen opens.
        chatType = EMClient.getInstance().groupManager().getGroup(toChatUsername) != null
                ? EaseCommonUtils.CHATTYPE_GROUP : EaseCommonUtils.CHATTYPE_SINGLE;
        messageList = rootView.findViewById(R.id.message_list);
        inputView = rootView.findViewById(R.id.et_sendmessage);
        messageList.init(toChatUsername, chatType, this);
        rootView.findViewById(R.id.btn_send).setOnClickListener(v -> {
            String content = inputView.getText().toString();
            // Empty input sends nothing, and the input box is cleared only after a send.
            if (NullUtil.isNotNull(content)) {
                sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
                inputView.setText("");
            }
        });
        // The forward runs here, after messageList exists, because sendMessage refreshes the list.
        if (NullUtil.isNotNull(forwardMsgId)) {
            forwardMessage(forwardMsgId);
        }
    }

    /**
     * The screen cannot be used without the permission, so it closes after the toast.
     */
    void denied() {
        SToast.showShort(context, "需要录音权限才能聊天");
        context.finish();
    }

    void onNeverAskAgain() {
        // Either dialog button closes the screen. The positive button first opens the app's
        // settings page.
        DialogUtil.showPermissionAlert(context, "请在设置中打开本应用的录音权限", (dialog, which) -> {
            if (which == DialogAction.POSITIVE) {
                ActivityUtil.skipToSettingPage(context);
            }
            context.finish();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on lets the dispatcher act on the user's answer.
        EaseChatFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void sendMessage(EMMessage message) {
        // The attributes must be set before sending because they travel with the message, and the
        // receiving side caches the sender's nick and avatar from them.
        ImHelper.getInstance().setAttribute(message, toChatUsername);
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    /**
     * 转发消息（文字和图片）
     */
    private void forwardMessage(String msgId) {
        EMMessage forwardMsg = EMClient.getInstance().chatManager().getMessage(msgId);
        // An id that is no longer in the local store is ignored without notice.
        if (forwardMsg == null) {
            return;
        }
        EMMessage message = null;
        // Only text and image messages are forwarded; a message of any other type leads to no
        // send. A new message is built rather than resending the original, so that it targets this
        // conversation. Images are resent from their local file path.
        if (forwardMsg.getType() == EMMessage.Type.TXT) {
            message = EMMessage.createTxtSendMessage(((EMTextMessageBody) forwardMsg.getBody()).getMessage(), toChatUsername);
        } else if (forwardMsg.getType() == EMMessage.Type.IMAGE) {
            message = EMMessage.createImageSendMessage(((EMImageMessageBody) forwardMsg.getBody()).getLocalUrl(), false, toChatUsername);
        }
        if (message != null) {
            sendMessage(message);
        }
    }

    /**
     * 聊天菜单：单聊 查看资料、清空记录；群聊 清空记录（小组战绩没有对应页面，提醒开关由菜单自己保存）
     */
    void showChatMenu() {
        // Called from the toolbar. It does nothing until initImView has run.
        if (messageList == null) {
            return;
        }
        EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
        // The fourth argument is 0 for single chat and 1 for group chat. Result code 1 opens the
        // peer's profile, code 2 clears the local history, and any other code is ignored.
        new ChatMenuPop(context, rootView, group, group == null ? 0 : 1, code -> {
            if (code == 1) {
                onUserAvatarClick(toChatUsername);
            } else if (code == 2) {
                // Passing true creates the conversation if it is missing, so clearing works even
                // before any message exists.
                EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true).clearAllMessages();
                messageList.refresh();
            }
        });
    }

    @Override
    public void onBubbleLongClick(EMMessage message) {
        // The long-pressed message's id goes to the friend picker under "msgId".
        ActivityUtil.startActivity(context, SelectOneFriendsActivity.class, "msgId", message.getMsgId());
    }

    @Override
    public void onUserAvatarClick(String username) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", username);
        bundle.putBoolean("isFromChatUserAvatar", true);
        // isFromChatUserAvatar tells the profile screen that it was opened from a chat avatar.
        ActivityUtil.startActivity(context, HomeCharacterDataActivity.class, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        // 已读状态更新后重新计算未读数
        ImHelper.getInstance().resetMessageCount();
    }
}

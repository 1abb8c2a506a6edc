/*
 * Feeds one chat conversation's messages into a ListView, picking a row view per message type and
 * direction. The constructor opens the conversation; refresh, refreshSelectLast and refreshSeekTo
 * post codes to a Handler that reloads a snapshot array, marks messages read, notifies the list
 * and may scroll. getCount, getItem and getItemViewType read that snapshot, and getView builds a
 * row through createChatRow or rebinds a recycled one. Display settings are only stored and
 * exposed by getters to the rows, which receive this adapter.
 */
package com.ny.android.customer.my.ease.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.ny.android.customer.my.ease.utils.EaseCommonUtils;
import com.ny.android.customer.my.ease.utils.ImHelper;
import com.ny.android.customer.my.ease.widget.EaseChatMessageList;
import com.ny.android.customer.my.ease.widget.chatrow.EaseChatRow;
import com.ny.android.customer.my.ease.widget.chatrow.EaseChatRowBigExpression;
import com.ny.android.customer.my.ease.widget.chatrow.EaseChatRowFile;
import com.ny.android.customer.my.ease.widget.chatrow.EaseChatRowGauntletText;
import com.ny.android.customer.my.ease.widget.chatrow.EaseChatRowImage;
import com.ny.android.customer.my.ease.widget.chatrow.EaseChatRowLocation;
import com.ny.android.customer.my.ease.widget.chatrow.EaseChatRowText;
import com.ny.android.customer.my.ease.widget.chatrow.EaseChatRowVideo;
import com.ny.android.customer.my.ease.widget.chatrow.EaseChatRowVoice;
import com.ny.android.customer.my.ease.widget.chatrow.EaseCustomChatRowProvider;

public class EaseMessageAdapter extends BaseAdapter {

    // reference to conversation object in sdk
    private EMConversation conversation;
    /**
     * Snapshot of the conversation taken by the Handler's reload; it stays null until the first
     * refresh, and getCount reports 0 until then.
     */
    EMMessage[] messages = null;

    private Context context;

    private ListView listView;

    private EaseChatMessageList.MessageListItemClickListener itemClickListener;

    private EaseCustomChatRowProvider customRowProvider;

    private boolean showUserNick;
    private boolean showAvatar;
    private Drawable myBubbleBg;
    private Drawable otherBuddleBg;

    private String toChatUsername;


    public EaseMessageAdapter(Context context, String username, int chatType, ListView listView) {

        this.context = context;
        this.listView = listView;

        toChatUsername = username;
        // Passing true asks the chat SDK to create the conversation if none exists yet, so
        // conversation is set for the adapter's whole life.
        this.conversation = EMClient.getInstance().chatManager().getConversation(username, EaseCommonUtils.getConversationType(chatType), true);
    }

    /**
     * Built without a Looper argument, it runs on the thread that constructs the adapter; codes
     * are 0 for reload, 1 for scroll to the last row and 2 for scroll to arg1.
     */
    Handler handler = new Handler() {
        private void refreshList() {
            // you can update ui in here.
            messages = conversation.getAllMessages().toArray(new EMMessage[0]);
            // Every message is marked read on each reload, so showing the list clears the unread
            // count.
            conversation.markAllMessagesAsRead();
            notifyDataSetChanged();
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {

                case 0:
                    refreshList();
                    break;
                case 1:
                    // Reads messages directly, so a reload must have run first; refreshSelectLast
                    // queues 0 before 1 with the same delay, so the reload runs first.
                    if (messages.length > 0) {
                        listView.setSelection(messages.length - 1);
                    }
                    break;
                case 2:
                    int position = message.arg1;
                    listView.setSelection(position);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Coalesces requests: if a reload is still queued, a second one is not added, so many quick
     * calls cause a single notifyDataSetChanged.
     */
    public void refresh() {
        if (handler.hasMessages(0))
            return;
        Message msg = handler.obtainMessage(0);
        handler.sendMessage(msg);
    }


    /**
     * Drops pending reload and scroll codes and queues both again 100 ms later, so bursts collapse
     * into one reload followed by one jump to the newest message.
     */
    public void refreshSelectLast() {
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(0, 100);
        handler.sendEmptyMessageDelayed(1, 100);
    }


    /**
     * Unlike refresh, this always queues a reload, then a selection of position; with the same
     * queue order the list is reloaded before it scrolls.
     */
    public void refreshSeekTo(int position) {
        handler.sendMessage(handler.obtainMessage(0));
        Message msg = handler.obtainMessage(2);
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

    /**
     * Returns null when nothing has been loaded or position is at or past the snapshot's end.
     */
    public EMMessage getItem(int position) {
        if (messages != null && position < messages.length) {
            return messages[position];
        }
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public int getCount() {
        return messages == null ? 0 : messages.length;
    }

    /**
     * 获取item类型数
     */
    public int getViewTypeCount() {
        // Built-in types take values 0 to 15; custom types are added on top, so a provider with 3
        // custom types gives 19.
        if (customRowProvider != null && customRowProvider.getCustomChatRowTypeCount() > 0) {
            return customRowProvider.getCustomChatRowTypeCount() + itemTypeCount;
        }
        return itemTypeCount;
    }

    /**
     * Must stay one more than the highest built-in type (15), because custom types are numbered
     * from here.
     */
    public int itemTypeCount = 16;

    /**
     * 获取item类型
     */
    public int getItemViewType(int position) {
        // A null message or unknown type yields -1, which ListView treats as a view it does not
        // recycle.
        EMMessage message = getItem(position);
        if (message == null) {
            return -1;
        }

        if (customRowProvider != null && customRowProvider.getCustomChatRowType(message) > 0) {
            // A custom type t of 1 or more maps to t + 15, so types 1 to 3 become 16 to 18, inside
            // the count of 19 reported for 3 custom types.
            return customRowProvider.getCustomChatRowType(message) + itemTypeCount - 1;
        }

        if (message.getType() == EMMessage.Type.TXT) {
            // Letter messages are checked before big expressions, matching createChatRow, so a
            // row's class and its view type agree.
            if (ImHelper.getInstance().isLetter(message)) {
                return message.direct() == EMMessage.Direct.RECEIVE
                        ? 14 : 15;
            }
            return message.getBooleanAttribute("em_is_big_expression", false) ?
                    (message.direct() == EMMessage.Direct.RECEIVE ? 13 : 12) :
                    (message.direct() == EMMessage.Direct.RECEIVE ? 0 : 1);
        }
        if (message.getType() == EMMessage.Type.IMAGE) {
            return message.direct() == EMMessage.Direct.RECEIVE ? 5 : 2;

        }
        if (message.getType() == EMMessage.Type.LOCATION) {
            return message.direct() == EMMessage.Direct.RECEIVE ? 4 : 3;
        }

        if (message.getType() == EMMessage.Type.VOICE) {
            return message.direct() == EMMessage.Direct.RECEIVE ? 7 : 6;
        }
        if (message.getType() == EMMessage.Type.VIDEO) {
            return message.direct() == EMMessage.Direct.RECEIVE ? 9 : 8;
        }
        if (message.getType() == EMMessage.Type.FILE) {
            return message.direct() == EMMessage.Direct.RECEIVE ? 11 : 10;
        }

        return -1;// invalid
    }

    protected EaseChatRow createChatRow(Context context, EMMessage message, int position) {
        EaseChatRow chatRow = null;

        // The provider is asked twice for the same message, so it must return a row both times for
        // the custom branch to hold.
        if (customRowProvider != null && customRowProvider.getCustomChatRow(message, position, this) != null) {
            //from custom provider
            chatRow = customRowProvider.getCustomChatRow(message, position, this);
        } else {

            switch (message.getType()) {
                case TXT:
                    if (ImHelper.getInstance().isLetter(message)) {
                        chatRow = new EaseChatRowGauntletText(context, message, position, this);
                    } else if (message.getBooleanAttribute("em_is_big_expression", false)) {
                        chatRow = new EaseChatRowBigExpression(context, message, position, this);
                    } else {
                        chatRow = new EaseChatRowText(context, message, position, this);
                    }
                    break;

                case LOCATION:
                    chatRow = new EaseChatRowLocation(context, message, position, this);
                    break;
                case FILE:
                    chatRow = new EaseChatRowFile(context, message, position, this);
                    break;
                case IMAGE:
                    chatRow = new EaseChatRowImage(context, message, position, this);
                    break;
                case VOICE:
                    chatRow = new EaseChatRowVoice(context, message, position, this);
                    break;
                case VIDEO:
                    chatRow = new EaseChatRowVideo(context, message, position, this);
                    break;
                default:
                    // Any other message type falls back to a text row, while getItemViewType gives
                    // such messages -1.
                    chatRow = new EaseChatRowText(context, message, position, this);
            }
        }
        return chatRow;
    }

    @SuppressLint("NewApi")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final EMMessage message = getItem(position);

        // ListView hands back only views of the same view type, so a recycled row already has the
        // right class and only needs rebinding.
        if (convertView == null) {
            convertView = createChatRow(context, message, position);
        }

        EaseChatRow chatRow = (EaseChatRow) convertView;
        // Rebinds the row to this message and listener on every call, whether the row is new or
        // recycled.
        chatRow.setUpView(message, position, itemClickListener);

        return convertView;
    }


    /**
     * The nick, avatar and bubble settings are never read by the adapter itself; rows reach them
     * through the getters below.
     */
    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }


    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    public void setMyBubbleBg(Drawable myBubbleBg) {
        this.myBubbleBg = myBubbleBg;
    }

    public void setOtherBuddleBg(Drawable otherBuddleBg) {
        this.otherBuddleBg = otherBuddleBg;
    }

    /**
     * Passed to a row only when getView binds it, so rows already on screen keep the old listener
     * until they are bound again.
     */
    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * ListView reads getViewTypeCount when the adapter is attached, so a provider whose custom
     * types raise that count should be set before then.
     */
    public void setCustomChatRowProvider(EaseCustomChatRowProvider rowProvider) {
        customRowProvider = rowProvider;
    }

    public boolean isShowUserNick() {
        return showUserNick;
    }

    public boolean isShowAvatar() {
        return showAvatar;
    }

    public Drawable getMyBubbleBg() {
        return myBubbleBg;
    }

    public Drawable getOtherBuddleBg() {
        return otherBuddleBg;
    }

}

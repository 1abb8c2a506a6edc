package com.ny.android.customer.my.main.db;

import com.ny.android.customer.my.message.entity.MessageTypeCountEntity;
import com.ny.android.customer.my.message.entity.MessageTypeCountEntity_Table;
import com.ny.android.customer.util.UserUtil;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

/**
 * Unread message counters of the current user, one MessageTypeCountEntity row per userId.
 */
public class MessageTypeDbUtil {

    private static MessageTypeDbUtil instance;

    public static MessageTypeDbUtil getInstance() {
        if (instance == null) {
            instance = new MessageTypeDbUtil();
        }
        return instance;
    }

    /**
     * The current user's row, or a new unsaved one with all counts 0.
     */
    private MessageTypeCountEntity getCount() {
        MessageTypeCountEntity count = new Select().from(MessageTypeCountEntity.class)
                .where(MessageTypeCountEntity_Table.userId.eq(UserUtil.getUserId())).querySingle();
        if (count == null) {
            count = new MessageTypeCountEntity();
            count.userId = UserUtil.getUserId();
        }
        return count;
    }

    public void resetSystemMsgCount(int systemMsgCount) {
        MessageTypeCountEntity count = getCount();
        count.systemMsgCount = systemMsgCount;
        count.save();
    }

    public void resetTrendMsgCount(int trendsMsgCount) {
        MessageTypeCountEntity count = getCount();
        count.trendsMsgCount = trendsMsgCount;
        count.save();
    }

    public void resetDialogueMsgCount(int dialogueMsgCount) {
        MessageTypeCountEntity count = getCount();
        count.dialogueMsgCount = dialogueMsgCount;
        count.save();
    }

    public void clearTrendsMsgCount() {
        resetTrendMsgCount(0);
    }

    /**
     * Adds change (negative when messages are read) to a count; a count never goes below 0.
     */
    public void updateSystemMsgCount(int change) {
        MessageTypeCountEntity count = getCount();
        count.systemMsgCount = Math.max(0, count.systemMsgCount + change);
        count.save();
    }

    public void updateTrendsMsgCount(int change) {
        MessageTypeCountEntity count = getCount();
        count.trendsMsgCount = Math.max(0, count.trendsMsgCount + change);
        count.save();
    }

    public void updateFansMsgCount(int change) {
        MessageTypeCountEntity count = getCount();
        count.fansMsgCount = Math.max(0, count.fansMsgCount + change);
        count.save();
    }

    public void setMyVideoMsgCount(int myVideoMsgCount) {
        MessageTypeCountEntity count = getCount();
        count.myVideoMsgCount = myVideoMsgCount;
        count.save();
    }

    public void setMyOrderMsgCount(int myOrderMsgCount) {
        MessageTypeCountEntity count = getCount();
        count.myOrderMsgCount = myOrderMsgCount;
        count.save();
    }

    public int getMyVideoMsgCount() {
        return getCount().myVideoMsgCount;
    }

    public int getMyOrderMsgCount() {
        return getCount().myOrderMsgCount;
    }

    /**
     * The message tab's count: trends (fans messages are counted there too), system and dialogue.
     */
    public int getAllMsgSumCount() {
        MessageTypeCountEntity count = getCount();
        return count.trendsMsgCount + count.systemMsgCount + count.dialogueMsgCount;
    }

    /**
     * Called at logout, when there is no current user any more: removes every user's counts.
     */
    public void delete() {
        new Delete().from(MessageTypeCountEntity.class).execute();
    }
}

/*
 * Keeps the current user's latest dynamic and system message texts in the BestNewMessageEntity
 * table through one shared instance. Every method looks up the row for UserUtil.getUserId(). When
 * that row is absent, it creates one and fills the missing column with a fixed default text. The
 * two getters also fill an empty requested field with that default, so they never return null.
 */
package com.ny.android.customer.message.db;

import com.ny.android.customer.message.constant.BestNewMessageEntity;
import com.ny.android.customer.message.constant.BestNewMessageEntity_Table;
import com.ny.android.customer.util.UserUtil;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.zalneto.android.core.util.NullUtil;

public class BestNewMessageDbUtil {

    private static BestNewMessageDbUtil instance;

    public static BestNewMessageDbUtil getInstance() {
        if (instance == null) {
            instance = new BestNewMessageDbUtil();

        }
        return instance;
    }

    private BestNewMessageEntity getUser() {
        return new Select().from(BestNewMessageEntity.class).where(BestNewMessageEntity_Table.userId.eq("userId").is(UserUtil.getUserId())).querySingle();
    }

    public void updataDynamicMessage(String dynamicMessage) {

        // A value that NullUtil treats as null is ignored, and any stored text stays as it was.
        if (NullUtil.isNotNull(dynamicMessage)) {
            BestNewMessageEntity user = getUser();
            if (user == null) {
                // For a user with no row yet, the system column gets the default text, so a later
                // getSystemMessage finds it already set.
                user = new BestNewMessageEntity();
                user.userId = UserUtil.getUserId();
                user.dynamicMessage = dynamicMessage;
                user.systemMessage = "暂无新消息";
                user.save();
            } else {
                user.dynamicMessage = dynamicMessage;
                // The row was loaded whole, so update keeps its stored systemMessage and changes
                // only the dynamic text.
                user.update();
            }
        }
    }

    public void updataSystemMessage(String systemsMessage) {

        if (NullUtil.isNotNull(systemsMessage)) {
            BestNewMessageEntity user = getUser();
            if (user == null) {
                user = new BestNewMessageEntity();
                user.userId = UserUtil.getUserId();
                user.dynamicMessage = "暂无新消息";
                user.systemMessage = systemsMessage;
                user.save();
            } else {
                user.systemMessage = systemsMessage;
                user.update();
            }
        }
    }

    public BestNewMessageEntity getDynamicMessage() {
        BestNewMessageEntity user = getUser();
        // Unlike the update methods, a new row here leaves systemMessage null; getSystemMessage
        // later replaces that null with the default.
        if (user == null) {
            user = new BestNewMessageEntity();
            user.userId = UserUtil.getUserId();
            user.dynamicMessage = "暂无新消息";
            user.save();
        }else if (!NullUtil.isNotNull(user.dynamicMessage)){
            user.dynamicMessage = "暂无新消息";
            user.update();
        }
        return user;
    }

    public BestNewMessageEntity getSystemMessage() {
        BestNewMessageEntity user = getUser();
        if (user == null) {
            user = new BestNewMessageEntity();
            user.userId = UserUtil.getUserId();
            user.systemMessage = "暂无新消息";
            user.save();
        }else if (!NullUtil.isNotNull(user.systemMessage)){
            user.systemMessage = "暂无新消息";
            user.update();
        }
        return user;
    }
}

/*
 * Thin singleton helper that saves, looks up and deletes cached chat-user profiles (id, avatar,
 * nick) through DBFlow, keyed by user id.
 */
package com.ny.android.customer.my.ease.db;

import com.ny.android.customer.my.ease.entity.ImUserInfoEntity;
import com.ny.android.customer.my.ease.entity.ImUserInfoEntity_Table;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

/**
 * Description : 数据库单例工具类
 */

public class ImUserInfoDbUtil {

    private static ImUserInfoDbUtil instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards; the helper
     * keeps no other state.
     */
    public static ImUserInfoDbUtil getInstance() {
        if (null == instance) {
            instance = new ImUserInfoDbUtil();
        }
        return instance;
    }


    /**
     * 保存用户信息
     * @param imUserInfoEntity
     */
    public void saveSingleUserInfo(ImUserInfoEntity imUserInfoEntity){
        // save() inserts or updates depending on whether a row with the same id already exists, as
        // decided by the table adapter's exists check.
        imUserInfoEntity.save();
    }


    /**
     * 获取用户信息
     * @param id
     * @return
     */
    public ImUserInfoEntity getSingleUserInfo(String id){
        // Returns the single matching row, or null when no profile is cached for the id.
        return new Select().from(ImUserInfoEntity.class).where(ImUserInfoEntity_Table.id.eq("id").is(id)).querySingle();
    }


    /**
     * 清理用户信息
     * @param id
     */
    public void clearUserInfo(String id){
        new Delete().from(ImUserInfoEntity.class).where(ImUserInfoEntity_Table.id.eq("id").is(id)).execute();
    }
}

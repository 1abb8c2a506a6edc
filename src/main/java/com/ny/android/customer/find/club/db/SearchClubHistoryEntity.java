/*
 * Table row holding one search keyword and the id of the user it belongs to.
 */
package com.ny.android.customer.find.club.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 数据库搜索历史记录的表
 */
public class SearchClubHistoryEntity extends BaseModel {
    public String history;
    public String userId;
}

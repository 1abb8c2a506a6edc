/*
 * Keeps each user's club search keywords in the SearchClubHistoryEntity table through DBFlow.
 * saveSingleHistory, getHistory and clearData each load the whole table with getInfo and then keep
 * only rows whose userId equals UserUtil.getUserId(), so callers see and change only the current
 * user's history. saveSingleHistory skips a keyword that user already has and drops one row once
 * more than nine exist, getHistory returns the rows in reverse query order, and clearData deletes
 * them.
 */
package com.ny.android.customer.find.club.db;

import com.ny.android.customer.util.UserUtil;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索历史记录数据库工具类
 */

public class SearchClubHistoryDbUtil {

    private static SearchClubHistoryDbUtil instance;

    /**
     * Creates the shared instance on the first call and returns the same object afterwards.
     */
    public static SearchClubHistoryDbUtil getInstance() {
        if (instance == null) {
            instance = new SearchClubHistoryDbUtil();
        }
        return instance;
    }

    /**
     * 获得数据库所有内容
     */
    public List<SearchClubHistoryEntity> getInfo() {
        // Returns rows of all users in the order the query yields them, with no WHERE or ORDER BY,
        // so callers filter by user themselves.
        return new Select().from(SearchClubHistoryEntity.class).queryList();
    }

    /**
     * 保存单个信息到数据库
     *
     * @param keyword
     */
    public void saveSingleHistory(SearchClubHistoryEntity keyword) {
        //如果原本数据库为空，就直接存入数据库，不为空需要判断是否有相同信息
        List<SearchClubHistoryEntity> searchClubHistoryEntityList = getInfo();
        if (null != searchClubHistoryEntityList) {
            List<SearchClubHistoryEntity> searchClubHistoryEntities = new ArrayList<>();
            for (SearchClubHistoryEntity searchClubHistoryEntity :
                    searchClubHistoryEntityList) {
                // Only the current user's rows count toward duplicates and toward the size limit
                // below.
                if (searchClubHistoryEntity.userId.equals(UserUtil.getUserId())) {
                    searchClubHistoryEntities.add(searchClubHistoryEntity);
                }
            }

            boolean isExit = false;
            for (SearchClubHistoryEntity searchClubHistoryEntity : searchClubHistoryEntities) {
                // Matching is exact string equality, so keywords that differ only in case or
                // spaces are stored as separate entries.
                if (searchClubHistoryEntity.history.equals(keyword.history)) {
                    //已有相同记录时不再保存
                    return;
                }
            }
            if (isExit) {
                keyword.update();
            } else {
                //如果超过9条历史记录就删除第一条
                if (searchClubHistoryEntities.size() > 9) {
                    searchClubHistoryEntities.get(0).delete();
                }
                // The caller must set keyword.userId, since later reads keep only rows whose
                // userId matches the current user.
                keyword.save();
            }
        } else {
            keyword.save();
        }
    }

    /**
     * 给页面提供历史记录
     */
    public List<SearchClubHistoryEntity> getHistory() {
        List<SearchClubHistoryEntity> searchClubHistoryEntityList = getInfo();
        List<SearchClubHistoryEntity> searchClubHistoryEntities;
        if (null != searchClubHistoryEntityList) {
            searchClubHistoryEntities = new ArrayList<>();
            for (SearchClubHistoryEntity searchClubHistoryEntity :
                    searchClubHistoryEntityList) {
                if (searchClubHistoryEntity.userId.equals(UserUtil.getUserId())) {
                    searchClubHistoryEntities.add(searchClubHistoryEntity);
                }
            }
            // Reversing puts the rows last returned by the query first, e.g. stored order a, b, c
            // is shown as c, b, a.
            Collections.reverse(searchClubHistoryEntities);
            return searchClubHistoryEntities;
        } else {
            searchClubHistoryEntities = new ArrayList<>();
            return searchClubHistoryEntities;
        }
    }

    /**
     * 删除当前用户的历史记录
     */
    public void clearData() {
        // Rows are deleted one by one, and each delete matches on history alone, as the table's
        // delete statement uses only that column.
        List<SearchClubHistoryEntity> searchClubHistoryEntityList = getInfo();
        if (null != searchClubHistoryEntityList) {
            List<SearchClubHistoryEntity> searchClubHistoryEntities = new ArrayList<>();
            for (SearchClubHistoryEntity searchClubHistoryEntity :
                    searchClubHistoryEntityList) {
                if (searchClubHistoryEntity.userId.equals(UserUtil.getUserId())) {
                    searchClubHistoryEntities.add(searchClubHistoryEntity);
                }
            }
            for (SearchClubHistoryEntity searchClubHistoryEntity : searchClubHistoryEntities) {
                searchClubHistoryEntity.delete();
            }
        }
    }
}

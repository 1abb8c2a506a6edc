/*
 * Plain data holder for a shared skill-level card: title, billiard type name, level number and
 * raters' avatar urls.
 */
package com.ny.android.customer.my.social.entity;

import java.util.ArrayList;

public class LevelEntity {

    /**
     * 分享标题
     */
    public String shareTitle;
    /**
     * 台球类型名称
     */
    public String billiardTypeName;
    /**
     * 级数
     */
    public int billiardSkillLevel;
    /**
     * 评论人头像
     */
    public ArrayList<String> ratingPersonPic;

}

package com.ny.android.customer.my.social.entity;

/**
 * 个人基本信息Entity
 *
 */

public class UserInfoEntity {

    /**
     * 用户id
     */
    public long userId;

    /**
     * 用户昵称
     */
    public String nickname;

    /**
     * 用户性别(Male:男，Female:女)
     */
    public String gender;

    /**
     * 用户头像地址
     */
    public String avatar;

    /**
     * 地址
     */
    public String address;

    /**
     * 台球类型
     */
    public int billiardTypeId;

    /**
     * 台球技术等级
     */
    public int billiardSkillLevel;

    /**
     * 用户等级
     */
    public int grade;

    /**
     * 是否是vip
     */
    public int isVip;

    /**
     * 关注关系
     */
    public int relation;

    /**
     * 用户技术等级描述
     */
    public String billiardSkillLevelDesc;
}

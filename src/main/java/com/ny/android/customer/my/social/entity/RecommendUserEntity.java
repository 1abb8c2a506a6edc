package com.ny.android.customer.my.social.entity;

/**
 * 推荐用户列表实体
 *
 */

public class RecommendUserEntity {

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
     * 关系
     */
    public int relation;

    /**
     * 用户技术等级描述
     */
    public String billiardSkillLevelDesc;

    /**
     * 是否是vip
     */
    public Integer isVip;

}

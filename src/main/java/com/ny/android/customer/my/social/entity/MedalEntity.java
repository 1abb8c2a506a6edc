/*
 * Plain data holder for one medal's level, type and lit status.
 */
package com.ny.android.customer.my.social.entity;

public class MedalEntity {

    /**
     * 勋章等级
     */
    public int level;
    /**
     * 勋章类型
     */
    public int type;
    /**
     * 点亮状态
     */
    public int status;
}

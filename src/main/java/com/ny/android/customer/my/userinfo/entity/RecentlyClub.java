/*
 * Plain data holder for a club's id and name, with no behavior.
 */
package com.ny.android.customer.my.userinfo.entity;

/**
 * 最近去过的球馆
 */
public class RecentlyClub {
    public String id;
    public String name;
}

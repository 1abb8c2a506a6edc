/*
 * Holds one hobby item: its display name and the isLike flag.
 */
package com.ny.android.customer.my.personal.entity;

public class BilliardStarAndHobbyEntity {
    /**
     * if isLike = 1 ===> 是我的健身爱好
     */
    public int isLike;
    public String name;
}

/*
 * Holds one profession choice: its id, display name and whether the user holds it.
 */
package com.ny.android.customer.my.personal.entity;

public class ProfessionEntity {
    /**
     * if isUsersProfession = 1 ===> 表示是我的职业
     */
    public int isUsersProfession;
    public String professionId;
    public String name;
}

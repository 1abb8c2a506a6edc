/*
 * Plain data holder for one points record: score, org name and creation date text.
 */
package com.ny.android.customer.my.main.entity;

public class UserPointEntity {
    public int score;
    public String org;
    public String create_date;
}

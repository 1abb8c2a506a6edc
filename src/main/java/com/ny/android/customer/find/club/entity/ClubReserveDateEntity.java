package com.ny.android.customer.find.club.entity;

/**
 * Description: 预定日期
 */

public class ClubReserveDateEntity {

    /**
     * dateDesc : 今天
     */

    public String date;
    /**
     * dateDesc is the label, such as 今天, while date carries the value itself.
     */
    public String dateDesc;
}

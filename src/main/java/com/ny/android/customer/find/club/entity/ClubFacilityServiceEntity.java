package com.ny.android.customer.find.club.entity;

/**
 * A plain holder with no Parcelable support, so it cannot be put into a Bundle directly.
 */
public class ClubFacilityServiceEntity {

    /**
     * img : icon_wifi
     * name : WIFI
     */

    public String img;
    public String name;
}

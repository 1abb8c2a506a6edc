/*
 * Holds one banner's title, type code, params string and image URL.
 */
package com.ny.android.customer.publics.banner.entity;

public class BannerEntity {

    public String title;
    public String params;
    public String type;
    public String imgUrl;

}

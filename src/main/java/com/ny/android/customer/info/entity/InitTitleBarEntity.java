/*
 * Data holder for title bar setup: title text plus bar and title colors as strings.
 */
package com.ny.android.customer.info.entity;

public class InitTitleBarEntity {

    public String title;


    // barBgColor：原生NavigationBar的颜色值
    public String barBgColor;


    // titleColor: 原生NavigationBar上Title的颜色值
    public String titleColor;


}

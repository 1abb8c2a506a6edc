/*
 * Builds share page addresses from the AppConfig hosts. activityShareSuccess alone reads IP_M,
 * once at class load, so it carries DeclareUrl's rewritten host only if DeclareUrl was loaded
 * first.
 */
package com.ny.android.customer.business.url;

import com.zalneto.android.core.base.config.AppConfig;

public class ShareUrl {

    public static String shareClub = AppConfig.IP_STATIC + "HB/UserApp/fenxqiug.html?id=";


    public static String shareEquipment = AppConfig.IP_STATIC + "HB/UserApp/equipInfor.html?proid=";


    public final static String orderShare = AppConfig.IP_STATIC + "HB/UserApp/inviteFri_Map.html?orderNum=";

    public final static String digTreasure = AppConfig.IP_STATIC + "HB/UserApp/treasureShare6.9.0.html?trId=";

    public final static String activityShareSuccess = AppConfig.IP_M + "activity/k8memberday/received.html";

}

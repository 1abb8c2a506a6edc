/*
 * Classifies the current connection as WiFi, mobile or none by asking ConnectivityManager about
 * each network type in turn, and derives isWifiNet from that result.
 */
package com.zalneto.android.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    /**
     * 网络处于WiFi连接状态.
     */
    public static final int NETWORK_WIFI = 0x01;

    /**
     * 网络处于Mobile连接状态.
     */
    public static final int NETWORK_MOBILE = 0x02;

    /**
     * 判断网络是否为WIFI连接. 网络处于WIFI连接状态时，请根据需要自行改变连接策略，比如：下载数据，检测升级等.
     *
     * @param context 上下文环境
     * @return boolean true为WIFI连接，否则为false
     */
    public static boolean isWifiNet(Context context) {
        // Also true when ConnectivityManager is unavailable, since getNetworkState reports WiFi in
        // that case.
        if (getNetworkState(context) == NetUtil.NETWORK_WIFI) {
            return true;
        }
        return false;
    }


    /**
     * 无法获取ConnectivityManager时按WiFi处理, 均未连接时返回0.
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            // getNetworkInfo can return null for a type the device lacks; the null check turns
            // that into a null state that matches neither CONNECTED nor CONNECTING.
            NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
            // CONNECTING already counts as connected, and WiFi is checked first, so with both WiFi
            // and mobile up the result is NETWORK_WIFI.
            if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
                return NETWORK_WIFI;
            }
            NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
            if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
                return NETWORK_MOBILE;
            }
            return 0;
        }
        return NETWORK_WIFI;
    }

}

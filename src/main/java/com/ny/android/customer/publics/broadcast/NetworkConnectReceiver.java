/*
 * On each broadcast it received, it asks the ConnectivityManager for the active network, records
 * in a static flag whether there is no connected network, and shows a toast when there is none.
 */
package com.ny.android.customer.publics.broadcast;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.ny.android.customer.R;
import com.zalneto.android.core.util.SToast;

public class NetworkConnectReceiver extends BaseReceiver {

    /**
     * Static, so other code can read the latest result. It is only recomputed when a
     * ConnectivityManager is available; otherwise it keeps its previous value, and that value
     * still decides the toast below.
     */
    public static boolean isConnectionFail = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        //判断网络连接状态
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            //网络连接信息类
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            //判断当前网络是否已经连接
            isConnectionFail = activeNetworkInfo == null || !activeNetworkInfo.isConnected();
        } else {
            Log.e("tag", "Can't get ConnectivityManager");
        }
        if (isConnectionFail) {
            // A failure while showing the toast is caught and printed so that it cannot escape
            // onReceive.
            try {
                SToast.showString(context, R.string.network_connect_failed);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

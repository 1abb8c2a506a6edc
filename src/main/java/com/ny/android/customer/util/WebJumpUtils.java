/*
 * Does its whole job in the constructor: it parses the JSON string into a WebJson, splits its
 * param on "&" into key=value pairs and opens a native screen chosen by route. Only the
 * exclusive-card-list route is handled, and it passes couponCode in a Bundle. A null or empty
 * param does nothing, and any parsing or launch error is printed and swallowed.
 */
package com.ny.android.customer.util;

import android.content.Context;
import android.os.Bundle;

import com.ny.android.customer.my.integral.activity.ExclusiveCardListActivity;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

/**
 * Web 跳原生工具类
 */

public class WebJumpUtils {

    /**
     * 处理web传参
     *
     * @param context
     * @param stringJson
     */
    public WebJumpUtils(Context context, String stringJson) {
        try {
            WebJson webJson = GsonUtil.from(stringJson, WebJson.class);
            Bundle bundle = new Bundle();
            String param;
            String[] keyValues;
            if (NullUtil.isNotNull(webJson.param)) {
                param = webJson.param;
                keyValues = param.split("&");
                // Unknown routes are ignored; a null route throws in the switch and is caught
                // below.
                switch (webJson.route) {

                    case "welcome.home.exclusivelist":
                        for (String keyValue : keyValues) {
                            // The first pair naming couponCode gives the value ("couponCode=AB12"
                            // gives "AB12"), starts the activity and ends the loop.
                            if (keyValue.contains("couponCode")) {
                                param = keyValue.replace("couponCode=", "");
                                bundle.putString("couponCode", param);
                                ActivityUtil.startActivity(context, ExclusiveCardListActivity.class, bundle);
                                break;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

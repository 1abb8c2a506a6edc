/*
 * Logs the user out through UserUtil, then posts a sticky IsLoginForAttention event on the default
 * EventBus so that subscribers registered later still receive it. Access goes through a lazily
 * created shared instance.
 */
package com.ny.android.customer.util;

import android.content.Context;

import com.ny.android.customer.info.event.IsLoginForAttention;

import org.greenrobot.eventbus.EventBus;

/**
 * 退出登录工具类
 */

public class LoginOutUtil {

    private static LoginOutUtil instance;

    public static LoginOutUtil getInstance() {
        if (instance == null)
            instance = new LoginOutUtil();
        return instance;
    }

    /**
     * 退出登录
     *
     * @param context
     */
    public void loginOut(Context context) {
        UserUtil.logout(context);
        /*** 发送退出登录的消息 */
        EventBus.getDefault().postSticky(new IsLoginForAttention(1));
    }
}

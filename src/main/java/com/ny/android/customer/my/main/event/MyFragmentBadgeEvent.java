/*
 * Event with no data; MyFragment posts it after storing badge counts or on logout.
 */
package com.ny.android.customer.my.main.event;

/**
 * 我的fragment消息角标是否显示的通知
 */

public class MyFragmentBadgeEvent {

    public MyFragmentBadgeEvent() {
    }

}

/*
 * Event carrying a message count; MessageFragment refreshes its list when one arrives.
 */
package com.ny.android.customer.message.constant;

public class NewHxMessageEvent {

    private int messageCount;

    public NewHxMessageEvent(int messageCount) {
        this.messageCount = messageCount;
    }
}

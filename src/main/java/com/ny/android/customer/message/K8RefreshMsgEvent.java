/*
 * Event value that carries one type string, fixed when it is constructed.
 */
package com.ny.android.customer.message;

public class K8RefreshMsgEvent {

    protected String type;

    public K8RefreshMsgEvent(String type) {
        this.type = type;
    }
}

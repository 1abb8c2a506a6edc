/*
 * Event that carries a token string, stored exactly as passed, including null.
 */
package com.ny.android.customer.info.event;

public class PushMessageLogoutEvent {

    public String token;

    public PushMessageLogoutEvent(String token) {
        this.token = token;
    }
}

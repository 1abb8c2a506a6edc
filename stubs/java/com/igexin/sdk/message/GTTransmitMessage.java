package com.igexin.sdk.message;

/**
 * Stand-in for the Getui SDK pass-through message: the payload bytes sent by the push server.
 */
public class GTTransmitMessage {

    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}

package com.hyphenate;

/**
 * Stand-in for the Hyphenate/EaseMob IM SDK: told when this device's IM login connects or is dropped.
 */
public interface EMConnectionListener {

    void onConnected();

    /**
     * @param error an {@link EMError} code
     */
    void onDisconnected(int error);
}

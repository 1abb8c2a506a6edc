package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK fix listener.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}

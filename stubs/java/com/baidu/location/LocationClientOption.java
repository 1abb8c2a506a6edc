package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK request options. The stand-in client gives one fix from
 * its settings whatever the options say, so they are taken and not kept.
 */
public class LocationClientOption {

    public void setAddrType(String addrType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setCoorType(String coorType) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setPriority(int priority) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void disableCache(boolean disableCache) {
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}

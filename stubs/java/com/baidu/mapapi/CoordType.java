package com.baidu.mapapi;

/**
 * Stand-in for the Baidu Map SDK coordinate type.
 */
public enum CoordType {
    BD09LL
}

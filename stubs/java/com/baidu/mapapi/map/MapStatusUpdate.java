package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK camera change: the status the map moves to.
 */
public class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}

package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Baidu Search SDK route line: here always the straight line between the two
 * end points of the search.
 */
public class RouteLine {

    final List<LatLng> points;

    RouteLine(PlanNode from, PlanNode to) {
        points = Arrays.asList(from.location, to.location);
    }
}

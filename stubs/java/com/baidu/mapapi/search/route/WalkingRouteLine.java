package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Search SDK walking route line (a straight line, see RouteLine).
 */
public class WalkingRouteLine extends RouteLine {

    WalkingRouteLine(PlanNode from, PlanNode to) {
        super(from, to);
    }
}

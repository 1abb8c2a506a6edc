package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Search SDK driving route line (a straight line, see RouteLine).
 */
public class DrivingRouteLine extends RouteLine {

    DrivingRouteLine(PlanNode from, PlanNode to) {
        super(from, to);
    }
}

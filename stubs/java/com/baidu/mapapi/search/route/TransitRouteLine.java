package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Search SDK transit route line (a straight line, see RouteLine).
 */
public class TransitRouteLine extends RouteLine {

    TransitRouteLine(PlanNode from, PlanNode to) {
        super(from, to);
    }
}

package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu Search SDK transit route result: one straight route line.
 */
public class TransitRouteResult extends SearchResult {

    private final List<TransitRouteLine> routeLines;

    TransitRouteResult(TransitRouteLine line) {
        error = ERRORNO.NO_ERROR;
        routeLines = Collections.singletonList(line);
    }

    public List<TransitRouteLine> getRouteLines() {
        return routeLines;
    }
}

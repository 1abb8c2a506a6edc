package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Search SDK mass transit route result; this stand-in never searches that mode.
 */
public class MassTransitRouteResult extends SearchResult {
}

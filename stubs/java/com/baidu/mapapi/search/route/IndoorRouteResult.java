package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Search SDK indoor route result; this stand-in never searches that mode.
 */
public class IndoorRouteResult extends SearchResult {
}

package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu Search SDK result base: the error code of a search.
 */
public class SearchResult {

    public ERRORNO error;

    public enum ERRORNO {
        NO_ERROR
    }
}

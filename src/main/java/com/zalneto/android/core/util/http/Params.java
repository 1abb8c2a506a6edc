package com.zalneto.android.core.util.http;

import android.support.v4.util.ArrayMap;

import com.zalneto.android.core.base.config.AppConfig;

/**
 * Request parameters (and headers) as String pairs; numbers are stored as their text.
 */
public class Params extends ArrayMap<String, String> {

    public Params() {
    }

    public Params(String key, Object value) {
        put(key, value == null ? null : String.valueOf(value));
    }

    /**
     * First page is 1; the page size is AppConfig.pageSize.
     */
    public Params(int pageNo) {
        putPagination(pageNo);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, double value) {
        put(key, String.valueOf(value));
    }

    public void putPagination(int pageNo) {
        putPagination(pageNo, AppConfig.pageSize);
    }

    public void putPagination(int pageNo, int pageSize) {
        put("pageNo", pageNo);
        put("pageSize", pageSize);
    }
}

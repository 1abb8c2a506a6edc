/*
 * Builds GET requests on OkBuilder, either to a URL as given or with Params encoded into its query
 * string by HttpUrl.
 */
package com.zalneto.android.core.util.http.builder;

import com.zalneto.android.core.util.http.Params;

import okhttp3.HttpUrl;

/**
 * GET: params go into the query string, pairs with a null key or value are dropped.
 */
public class GetBuilder extends OkBuilder {

    public static GetBuilder getBuilder() {
        return new GetBuilder();
    }

    public GetBuilder buildGet(String url) {
        url(url).get();
        return this;
    }

    public GetBuilder buildGet(String url, Params params) {
        url(appendQuery(url, params)).get();
        return this;
    }

    /**
     * Also used by DeleteBuilder. HttpUrl.get throws IllegalArgumentException for a malformed URL.
     * Pairs are appended in Params index order after any query already in the URL; null params
     * leave the URL as it is.
     */
    static HttpUrl appendQuery(String url, Params params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (int i = 0; params != null && i < params.size(); i++) {
            if (params.keyAt(i) != null && params.valueAt(i) != null) {
                builder.addQueryParameter(params.keyAt(i), params.valueAt(i));
            }
        }
        return builder.build();
    }
}

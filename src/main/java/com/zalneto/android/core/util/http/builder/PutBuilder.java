package com.zalneto.android.core.util.http.builder;

import com.zalneto.android.core.util.http.Params;

import okhttp3.MediaType;

/**
 * PUT: params as a form body, or a raw body of the given type.
 */
public class PutBuilder extends OkBuilder {

    public static PutBuilder getBuilder() {
        return new PutBuilder();
    }

    public PutBuilder buildPut(String url, Params params) {
        url(url).put(getRequestBody(params));
        return this;
    }

    public PutBuilder buildPut(String url, String body, MediaType mediaType) {
        url(url).put(getRequestBody(body, mediaType));
        return this;
    }
}

package com.zalneto.android.core.util.http.builder;

import com.zalneto.android.core.util.http.Params;

import okhttp3.MediaType;

/**
 * POST: params as a form body (application/x-www-form-urlencoded), or a raw body of the given type.
 */
public class PostBuilder extends OkBuilder {

    public static PostBuilder getBuilder() {
        return new PostBuilder();
    }

    public PostBuilder buildPost(String url, Params params) {
        url(url).post(getRequestBody(params));
        return this;
    }

    public PostBuilder buildPost(String url, String body, MediaType mediaType) {
        url(url).post(getRequestBody(body, mediaType));
        return this;
    }
}

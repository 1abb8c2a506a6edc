/*
 * Abstract request callback that carries a Context and an optional tag. Subclasses receive the
 * result through success or failure as a code and JSON text, and may override getHeaders to supply
 * extra request headers.
 */
package com.zalneto.android.core.util.http.callback;

import android.content.Context;

import com.zalneto.android.core.util.http.Params;

public abstract class RequestCallback {
    private Object tag;
    private Context context;

    public RequestCallback(Context context) {
        this.context = context;
    }

    public RequestCallback(Context context, Object tag) {
        this.context = context;
        this.tag = tag;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public abstract void success(int code, String json);

    public abstract void failure(int code, String json);

    /**
     * 自定义的请求头
     */
    public Params getHeaders() {
        // The default null means no extra headers, because OkBuilder treats a null Params as
        // empty.
        return null;
    }

    public Object getTag() {
        return tag;
    }
}

/*
 * Extends OkHttp's request builder with helpers that copy Params entries into headers and turn a
 * JSON string or Params into a request body. build(callback) applies the callback's headers and
 * tag just before building the request.
 */
package com.zalneto.android.core.util.http.builder;

import com.zalneto.android.core.util.http.Params;
import com.zalneto.android.core.util.http.callback.RequestCallback;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkBuilder extends Request.Builder{


    public OkBuilder(){
    }

    public void addHeader(Params headers) {
        if(headers==null){
            headers = new Params();
        }
        // A null Params is treated as empty. Unlike getRequestBody(Params), keys and values here
        // are passed on without a null check.
        for(int i=0;i<headers.size();i++){
            this.addHeader(headers.keyAt(i),headers.valueAt(i));
        }
    }

    public RequestBody getRequestBody(String json, MediaType mediaType){
        return RequestBody.create(mediaType, json);
    }

    /**
     * post传参
     */
    public RequestBody getRequestBody(Params params) {
        if (params == null) {
            params = new Params();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < params.size(); i++) {
            String key = params.keyAt(i);
            String value = params.valueAt(i);
            // Entries whose key or value is null are skipped. A null or empty Params yields an
            // empty form body.
            if (key != null && value != null) {
                builder.add(key, value);
            }
        }
        return builder.build();
    }

    public Request build(RequestCallback callback) {
        if(callback !=null){
            // The callback's headers go through addHeader, so they are added alongside any earlier
            // header of the same name rather than replacing it.
            this.addHeader(callback.getHeaders());
            if (callback.getTag() != null) {
                this.tag(callback.getTag());
            }
        }
        return super.build();
    }
}

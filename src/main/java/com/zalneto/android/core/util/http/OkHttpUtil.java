/*
 * Offers static entry points for GET, POST, PUT and DELETE calls. Each one picks the matching
 * builder, fills it with the URL and either Params or a raw body string with a media type, and
 * passes it to the OKHttpExecute singleton. Every request method except postAsyn queues the call
 * and answers through the RequestCallback, passing the given code back unchanged. Overloads that
 * take no code pass -1. postAsyn instead blocks until the response arrives and returns the body
 * text or null.
 */
package com.zalneto.android.core.util.http;

import com.zalneto.android.core.util.http.builder.DeleteBuilder;
import com.zalneto.android.core.util.http.builder.GetBuilder;
import com.zalneto.android.core.util.http.builder.PostBuilder;
import com.zalneto.android.core.util.http.builder.PutBuilder;
import com.zalneto.android.core.util.http.callback.RequestCallback;

import okhttp3.MediaType;

public class OkHttpUtil {

    /**
     * Forwards to OKHttpExecute, which cancels queued and running calls whose request tag equals
     * tag.
     */
    public static void cancelTag(Object tag) {
        OKHttpExecute.getInstance().cancelTag(tag);
    }

    /**
     * Unlike the overload below, this builds the GET from the URL alone, with no Params.
     */
    public static void get(String url, RequestCallback callback, int code) {
        getOk(url, callback, code);
    }

    public static void get(String url, Params params, RequestCallback callback, int code) {
        GetBuilder builder = GetBuilder.getBuilder().buildGet(url, params);
        OKHttpExecute.getInstance().enqueue(callback, code, builder);
    }

    public static void post(String url, RequestCallback callback) {
        postOk(url, null, callback, -1);
    }

    public static void post(String url, Params params, RequestCallback callback) {
        postOk(url, params, callback, -1);
    }

    public static void post(String url, RequestCallback callback, int code) {
        postOk(url, null, callback, code);
    }

    public static void post(String url, Params params, RequestCallback callback, int code) {
        postOk(url, params, callback, code);
    }

    public static void put(String url, Params params, RequestCallback callback, int code) {
        putOK(url, params, callback, code);
    }

    /**
     * Runs synchronously through excute and blocks the calling thread; it returns null for a
     * non-2xx status, a missing body or an I/O error.
     */
    public static String postAsyn(String url, Params params) {
        PostBuilder builder = PostBuilder.getBuilder().buildPost(url, params);
        return OKHttpExecute.getInstance().excute(builder);
    }

    public static void postJson(String url, String jsonStr, RequestCallback callback) {
        postJson(url, jsonStr, callback, -1);
    }

    /**
     * Sends jsonStr unchanged as the body with a JSON UTF-8 media type, instead of building the
     * body from Params.
     */
    public static void postJson(String url, String jsonStr, RequestCallback callback, int code) {
        postOk(url, jsonStr, "application/json; charset=utf-8", callback, code);
    }

    /**
     * Same JSON body handling as postJson, but sent through PutBuilder.
     */
    public static void putJson(String url, String jsonStr, RequestCallback callback, int code) {
        putOK(url, jsonStr, "application/json; charset=utf-8", callback, code);
    }

    public static void delete(String url, Params params, RequestCallback callback, int code) {
        deleteOk(url, params, callback, code);
    }

    private static void getOk(String url, RequestCallback callback, int code) {
        GetBuilder builder = GetBuilder.getBuilder().buildGet(url);
        OKHttpExecute.getInstance().enqueue(callback, code, builder);
    }

    private static void postOk(String url, Params params, RequestCallback callback, int code) {
        PostBuilder builder = PostBuilder.getBuilder().buildPost(url, params);
        OKHttpExecute.getInstance().enqueue(callback, code, builder);
    }

    /**
     * Parses the media-type string into an OkHttp MediaType before handing the raw body to
     * PostBuilder.
     */
    private static void postOk(String url, String bodyStr, String mediaType, RequestCallback callback, int code) {
        PostBuilder builder = PostBuilder.getBuilder().buildPost(url, bodyStr, MediaType.parse(mediaType));
        OKHttpExecute.getInstance().enqueue(callback, code, builder);
    }

    private static void putOK(String url, Params params, RequestCallback callback, int code) {
        PutBuilder builder = PutBuilder.getBuilder().buildPut(url, params);
        OKHttpExecute.getInstance().enqueue(callback, code, builder);
    }

    private static void putOK(String url, String bodyStr, String mediaType, RequestCallback callback, int code) {
        PutBuilder builder = PutBuilder.getBuilder().buildPut(url, bodyStr, MediaType.parse(mediaType));
        OKHttpExecute.getInstance().enqueue(callback, code, builder);
    }

    /**
     * Hands the URL and Params to DeleteBuilder and queues the call like every other asynchronous
     * method.
     */
    private static void deleteOk(String url, Params params, RequestCallback callback, int code) {
        DeleteBuilder builder = DeleteBuilder.getBuilder().buildDelete(url, params);
        OKHttpExecute.getInstance().enqueue(callback, code, builder);
    }

}

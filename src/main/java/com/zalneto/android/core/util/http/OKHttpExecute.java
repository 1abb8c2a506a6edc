/*
 * Runs HTTP calls through one shared OkHttpClient and delivers their outcomes to a RequestCallback
 * on the Android main thread. OkHttpUtil hands a request builder to enqueue. Its OkHttp callback
 * reads the whole response body, then sends 2xx results to doOnSuccess and transport errors or
 * other statuses to doOnFailure. Both of those post their work to the main-looper handler. The
 * client, the singleton and that handler are static, and the handler is set only when getInstance
 * first builds the instance, so calls go through getInstance(). Failures other than 400, and
 * callback exceptions caught in non-log mode, are reported to the server's error endpoint by
 * uploadMessageData.
 */
package com.zalneto.android.core.util.http;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zalneto.android.core.R;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.SLog;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.http.builder.OkBuilder;
import com.zalneto.android.core.util.http.callback.RequestCallback;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class OKHttpExecute {

    private static OKHttpExecute mInstance;
    private static OkHttpClient httpClient;
    /**
     * Posts work to the main looper; it is created in the private constructor, so it stays null
     * until getInstance has run once.
     */
    private static Handler handler;

    private OKHttpExecute() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Builds the client on the first call, with 60-second connect, read and write timeouts, and
     * returns that same static client on every later call.
     */
    public OkHttpClient getOkHttpClient() {
        /** 创建HttpClient对象 */
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .cookieJar(new CookieJar() {//这里可以做cookie传递，保存等操作
                        // Cookies are keyed by the full request URL, so a list saved from one URL
                        // is sent only to a request with an equal HttpUrl, and each save replaces
                        // the list already stored for that URL.
                        private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

                        @Override
                        public synchronized void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
                            cookieStore.put(url, cookies);
                        }

                        @NonNull
                        @Override
                        public synchronized List<Cookie> loadForRequest(@NonNull HttpUrl url) {
                            List<Cookie> cookies = cookieStore.get(url);
                            // An unknown URL gets a fresh empty list rather than null, which keeps
                            // the @NonNull return contract.
                            return cookies != null ? cookies : new ArrayList<>();
                        }
                    });

            httpClient = builder.build();
        }
        return httpClient;
    }

    /**
     * 单例模式获取OKHttpExecute
     */
    public static OKHttpExecute getInstance() {
        // Double-checked lock on the OkHttpUtil class object: the inner null check stops two
        // threads that both passed the outer check from each creating an instance.
        if (mInstance == null) {
            synchronized (OkHttpUtil.class) {
                if (mInstance == null) {
                    mInstance = new OKHttpExecute();
                }
            }
        }
        return mInstance;
    }

    /**
     * 根据标签取消请求
     */
    void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        // Holds a lock on the dispatcher's Class object while it walks the queued calls first and
        // then the running calls.
        synchronized (getInstance().getOkHttpClient().dispatcher().getClass()) {
            for (Call call : getInstance().getOkHttpClient().dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
            for (Call call : getInstance().getOkHttpClient().dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    /**
     * Posts an error report with the device model, the message, the context's class name, the
     * failing URL and the method, and reuses the caller's callback, which therefore also receives
     * the report's outcome with code -1.
     */
    private void uploadMessageData(RequestCallback callback, String s, String errorUrl, String method) {
        // Skipped when the failing URL is the error endpoint itself; otherwise a failed report
        // would reach doOnFailure, call this method again and repeat without end.
        if (callback != null && callback.getContext() != null && callback.getContext().getClass() != null &&
                !errorUrl.contains("appconfig/app/error")) {
            Params params = new Params();
            params.put("deviceModel", "Android " + Build.MODEL);
            params.put("message", s);
            params.put("className", callback.getContext().getClass().getName());
            params.put("url", errorUrl);
            params.put("method", method);
            OkHttpUtil.post(AppConfig.IP + "appconfig/app/error", params, callback);

        }
    }

    /**
     * Builds the request from the builder and the callback, then queues it asynchronously; code is
     * handed back unchanged to the callback, and both OkHttp callbacks below run on an OkHttp
     * worker thread.
     */
    void enqueue(RequestCallback callback, int code, OkBuilder builder) {
        getInstance().getOkHttpClient().newCall(builder.build(callback)).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                String errorUrl = call.request().url().toString();
                String method = call.request().method();
                String userId = call.request().headers().get("userId");
                String body = "";
                RequestBody requestBody = call.request().body();
                if (requestBody != null) {
                    // Copies the request body into a buffer only so it can be logged; a write
                    // error is printed, and the log keeps whatever was buffered.
                    Buffer buffer = new Buffer();
                    try {
                        requestBody.writeTo(buffer);
                    } catch (IOException e1) {
                        ThrowableExtension.printStackTrace(e1);
                    }
                    body = buffer.buffer().readUtf8();
                    body = "--body:" + body;
                }
                SLog.i(errorUrl + "{--" + method + "--" + "}--{body-" + body + "}");
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                // A transport failure has no HTTP status, so errorNo is fixed at 1024; the text
                // passed on starts with the exception message, so a message beginning with
                // Canceled is dropped later in doOnFailureForProduction.
                doOnFailure(callback, code, errorUrl, 1024, e.getMessage() + "\n" + sw.toString(), method);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String s = null;
                ResponseBody body = response.body();
                if (body != null) {
                    // A response body can be read only once, so it is read fully into s and closed
                    // before either branch uses it.
                    s = body.string();
                    body.close();
                }
                String method = response.request().method();
                String errorUrl = response.request().url().toString();
                // isSuccessful covers statuses 200 to 299; any other status, for example 404, goes
                // to doOnFailure with that status as errorNo and the body text as s.
                if (response.isSuccessful()) {
                    doOnSuccess(callback, errorUrl, code, s, method);
                } else {
                    String userId = response.request().headers().get("userId");
                    String json = "";
                    RequestBody requestBody = response.request().body();
                    if (requestBody != null) {
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        json = buffer.buffer().readUtf8();
                        json = "--body:" + json;
                    }
                    int res = response.code();

                    //在客户端查看接口的返回
                    SLog.i(errorUrl + "{--" + method + "--" + res + "--}" + s + "--{body-" + json + "}");
                    doOnFailure(callback, code, errorUrl, res, s, method);
                }

            }
        });
    }

    /**
     * Sends the request synchronously, blocking the calling thread, and returns the body text only
     * for a 2xx status; a missing body, any other status or an IOException each give null, so the
     * caller cannot tell them apart.
     */
    String excute(Request.Builder builder) {
        try {
            Response response = getInstance().getOkHttpClient().newCall(builder.build()).execute();
            ResponseBody responseBody = response.body();
            if (null != responseBody) {
                String res = responseBody.string();
                responseBody.close();
                if (response.isSuccessful()) {
                    return res;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }

    /**
     * Posts callback.success to the main thread; the result is dropped when the callback or its
     * context is null.
     */
    private void doOnSuccess(final RequestCallback callback, final String errorUrl, final int code,
                             final String s, final String method) {
        if (callback != null && callback.getContext() != null) {
            handler.post(() -> {
                // With isShowLog set, an exception from success propagates on the main thread.
                // Otherwise it is caught and logged, shown as a parse-error toast when isDebug is
                // set, uploaded through uploadMessageData and reported to MobclickAgent.
                if (AppConfig.isShowLog) {
                    callback.success(code, s);
                } else {
                    try {
                        callback.success(code, s);
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                        if (AppConfig.isDebug) {
                            SToast.showString(callback.getContext(),
                                    R.string.error_parse);
                        }
                        SLog.i("message:" + e.getMessage() + "\ncause:"
                                + e.getCause() + "\nlocalizedMessage:"
                                + e.getLocalizedMessage());
                        StringWriter sw = new StringWriter();
                        e.printStackTrace(new PrintWriter(sw));
                        uploadMessageData(callback,
                                e.getMessage() + "\n" + sw.toString(),
                                errorUrl, method);
                        MobclickAgent.reportError(callback.getContext(), e);
                    }
                }
            });
        }
    }

    /**
     * Uses the same isShowLog switch as doOnSuccess, but the try guards only the synchronous
     * checks and posting in doOnFailureForProduction. An exception thrown later inside the posted
     * runnables, including one from callback.failure, is not caught here.
     */
    private void doOnFailure(final RequestCallback callback, final int code, final String errorUrl,
                             final int errorNo, final String s, final String method) {
        if (AppConfig.isShowLog) {
            doOnFailureForProduction(callback, code, errorUrl, errorNo, s, method);
        } else {
            try {
                doOnFailureForProduction(callback, code, errorUrl, errorNo, s, method);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                if (AppConfig.isDebug) {
                    // The toast is posted to the handler because this code can run on the OkHttp
                    // worker thread.
                    handler.post(() -> SToast.showShort(callback.getContext(),
                            callback.getContext()
                                    .getString(R.string.operate_failure)
                                    + callback.getContext().getString(
                                    R.string.error_parse)));
                }
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                uploadMessageData(callback,
                        e.getMessage() + "\n" + sw.toString(), errorUrl,
                        method);
                MobclickAgent.reportError(callback.getContext(), e);
            }
        }
    }

    /**
     * Chooses the outcome by errorNo: a 400 shows the server's message to the user, and any other
     * value is reported to the error endpoint.
     */
    private void doOnFailureForProduction(final RequestCallback callback, final int code, final String errorUrl,
                                          final int errorNo, final String s, final String method) {
        // Failures are dropped when callback or context is null, or when the call was cancelled.
        if (callback != null && callback.getContext() != null && !s.startsWith("Canceled")) {

            if (errorNo == 400) {
                handler.post(() -> {
                    // The 400 body is parsed as a SingleResult. Its message is toasted unless it
                    // is empty or equal to -1, and failure runs after that either way.
                    SingleResult result = GsonUtil.from(s, SingleResult.class);
                    if (result != null && !TextUtils.isEmpty(result.message) && !result.message.equals("-1")) {
                        SToast.showShort(callback.getContext(), result.message);
                        SLog.i("message:" + result.message);
                    }
                    callback.failure(code, s);
                });
            } else {
                handler.post(() -> {
                    callback.failure(code, s);
                    // errorNo is prepended with no separator, so status 500 with body oops is
                    // uploaded as 500oops; 400 responses never reach this upload.
                    uploadMessageData(callback, errorNo + s, errorUrl, method);
                    if (AppConfig.isShowLog) {
                        SLog.i(errorNo + "--" + s);
                    }
                });
            }
        }
    }
}

/*
 * A zoomable large-image view that downloads the image at a URL with OkHttp and reports the
 * download's progress to optional listeners on the main thread. Callers set the URL with load()
 * and a percent listener with listener(), then call loadImage(). loadImage builds a client whose
 * network interceptor overrides the response's caching headers and wraps the body so it emits
 * progress. Failure and completion are also reported through the same listeners.
 */
package com.zalneto.android.core.view.imageview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalneto.android.core.util.ScreenUtil;
import com.zalneto.android.core.util.glide.progress.ProgressBytesListener;
import com.zalneto.android.core.util.glide.progress.ProgressPercentListener;
import com.zalneto.android.core.util.glide.progress.ProgressResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LongImageView extends SubsamplingScaleImageView {

    private OkHttpClient client;
    private File cacheFile;
    private Cache cache;
    private ProgressBytesListener bytesListener;
    private ProgressPercentListener percentListener;
    private String url;
    /**
     * Main-thread handler. Every listener call is posted through it because OkHttp callbacks and
     * body reads run on background threads.
     */
    private Handler handler;

    /**
     * The disk cache used by loadImage is created only in this constructor.
     */
    public LongImageView(Context context, AttributeSet attr) {
        super(context, attr);
        this.setMinimumScaleType(SCALE_TYPE_CENTER_CROP);
        this.setMaximumDpi(ScreenUtil.getScreenWidth(context));
        this.setMaxScale(10.0f);

        cacheFile = new File(context.getExternalCacheDir().toString(), "cache");
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        int cacheSize = 10 * 1024 * 1024;//缓存大小为10m
        cache = new Cache(cacheFile, cacheSize);
        handler = new Handler(Looper.getMainLooper());
    }

    public LongImageView(Context context) {
        // Only the main-thread handler is created here. Scale type, maximum DPI and maximum scale
        // stay at the parent class defaults.
        super(context);
        handler = new Handler(Looper.getMainLooper());
    }

    public LongImageView load(String url) {
        this.url = url;
        return this;
    }

    public LongImageView listener(ProgressPercentListener listener) {
        this.percentListener = listener;
        return this;
    }

    public void loadImage() {
        asyncGet();
    }

    /**
     * 异步get方法
     */
    private void asyncGet() {
        // Each call builds a new client around the same cache field.
        client = new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Response response = chain.proceed(request);
                        return response.newBuilder()
                                .removeHeader("Pragma")
                                .removeHeader("Cache-Control")
                                .header("Cache-Control", "max-age=" + 172800)
                                .body(new ProgressResponseBody(request.url().toString(), response.body(), new ProgressBytesListener() {
                                    @Override
                                    public void onProgress(final String imageUrl, final long bytesRead, final long totalBytes, final boolean isDone) {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (bytesListener != null) {
                                                    bytesListener.onProgress(imageUrl, bytesRead, totalBytes, isDone);
                                                }
                                                if (percentListener != null) {
                                                    // A total of 0 is reported as 0 percent and done,
                                                    // which also avoids dividing by zero. Otherwise, for
                                                    // example, 250 of 1000 bytes gives 250 * 100 / 1000
                                                    // = 25 percent.
                                                    if (totalBytes == 0) {
                                                        percentListener.onProgress(0, true);
                                                    } else {
                                                        percentListener.onProgress((int) (bytesRead * 100 / totalBytes), isDone);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }))
                                .build();
                    }
                }).build();
        Request request = new Request.Builder().get().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bytesListener != null) {
                            // A network failure is reported as 0 of 0 bytes and 0 percent, with
                            // done set.
                            bytesListener.onProgress(url, 0, 0, true);
                        }
                        if (percentListener != null) {
                            percentListener.onProgress(0, true);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is closed before the status is checked, so it is released on both
                // paths. Its content is not read here.
                response.body().close();
                // Non-2xx responses are reported like a failure, to both listeners as 0 and done.
                if (!response.isSuccessful()) {
                    // onFailure is passed a null exception, which the failure handler never reads.
                    onFailure(call, null);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bytesListener != null) {
                            // Success is reported as 100 of 100 bytes and 100 percent, whatever
                            // the real size was.
                            bytesListener.onProgress(url, 100, 100, true);
                        }
                        if (percentListener != null) {
                            percentListener.onProgress(100, true);
                        }
                    }
                });
            }
        });


    }


}

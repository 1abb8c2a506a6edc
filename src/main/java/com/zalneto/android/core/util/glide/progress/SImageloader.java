/*
 * Fetches an image asynchronously with the shared OkHttp client, reads the whole body into memory
 * through ProgressResponseBody, and turns byte counts into percentages that are posted to the main
 * looper. The bytes are then handed to Glide on the main thread. imageUrl holds the most recently
 * requested URL, so a slower earlier download does not replace the image of a newer request. The
 * view is held weakly so that a pending download does not keep it alive.
 */
package com.zalneto.android.core.util.glide.progress;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalneto.android.core.util.http.OKHttpExecute;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an image through the shared OkHttp client, reporting percent progress on the main
 * thread, then shows it in the ImageView with Glide.
 */
public class SImageloader {

    /**
     * Weak so a download that is still running does not hold the view; a collected view simply
     * gets no image.
     */
    private final WeakReference<ImageView> imageViewRef;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Latest URL requested on this loader; compared at display time to drop results of superseded
     * requests.
     */
    private String imageUrl;

    private SImageloader(ImageView imageView) {
        imageViewRef = new WeakReference<>(imageView);
    }

    public static SImageloader create(ImageView imageView) {
        return new SImageloader(imageView);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * A failed or non-2xx download reports 0 and done, and shows nothing.
     */
    public void setOnGlideImageViewListener(String url, ProgressPercentListener listener) {
        // Set before enqueueing, so a later call replaces it while this download is still running.
        imageUrl = url;
        Request request = new Request.Builder().url(url).build();
        OKHttpExecute.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                report(listener, 0, true);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    report(listener, 0, true);
                    return;
                }
                byte[] bytes;
                try {
                    // The lambda's imageUrl parameter shadows the field. Percent uses long math
                    // before dividing: 30000 of 120000 bytes gives 25. Progress is reported only
                    // while the length is known and the read is not finished; 100 is sent after
                    // display.
                    bytes = new ProgressResponseBody(url, response.body(), (imageUrl, bytesRead, totalBytes, isDone) -> {
                        if (totalBytes > 0 && !isDone) {
                            report(listener, (int) (bytesRead * 100 / totalBytes), false);
                        }
                    }).bytes();
                } catch (IOException e) {
                    response.close();
                    report(listener, 0, true);
                    return;
                }
                // OkHttp runs this callback off the main thread, so the view and Glide are touched
                // only inside the posted task.
                handler.post(() -> {
                    ImageView imageView = imageViewRef.get();
                    // Skips showing when the view was collected or a newer URL has been requested
                    // since.
                    if (imageView != null && url.equals(imageUrl)) {
                        Glide.with(imageView.getContext()).load(bytes).into(imageView);
                    }
                    if (listener != null) {
                        // Sent even when the image was not shown, so the listener always hears
                        // that the download finished.
                        listener.onProgress(100, true);
                    }
                });
            }
        });
    }

    private void report(ProgressPercentListener listener, int percent, boolean isDone) {
        if (listener != null) {
            // Every listener call goes through the main-thread handler.
            handler.post(() -> listener.onProgress(percent, isDone));
        }
    }
}

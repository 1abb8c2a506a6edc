/*
 * Declares one callback that takes an image URL, bytes read, total bytes and a completion flag.
 */
package com.zalneto.android.core.util.glide.progress;

public interface ProgressBytesListener {

    void onProgress(String imageUrl, long bytesRead, long totalBytes, boolean isDone);
}

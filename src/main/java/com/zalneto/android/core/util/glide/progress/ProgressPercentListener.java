/*
 * Declares one callback that takes an integer percentage and a completion flag.
 */
package com.zalneto.android.core.util.glide.progress;

public interface ProgressPercentListener {

    void onProgress(int percent, boolean isDone);
}

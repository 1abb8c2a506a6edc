/*
 * Callback for a tap on a photo item, given its view, position and camera-cell flag.
 */
package com.view.photopicker.listener;

import android.view.View;

public interface OnPhotoClickListener {

    void onClick(View v, int position, boolean showCamera);

}

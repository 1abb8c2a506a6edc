/*
 * Callback that receives the one chosen photo as a string when selection finishes.
 */
package com.view.photopicker.listener;

public interface OnSingleSelectListener {

    void success(String photos);

}

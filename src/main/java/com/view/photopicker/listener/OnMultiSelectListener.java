/*
 * Callback that receives the strings of all chosen photos once selection finishes.
 */
package com.view.photopicker.listener;

import java.util.ArrayList;

public interface OnMultiSelectListener {

    void success(ArrayList<String> photos);

}

package com.view.photopicker.listener;

import com.view.photopicker.entity.Photo;

/**
 * Lets the caller veto a selection change before it is applied.
 */
public interface OnItemCheckListener {

    /**
     * @param isCheck     the checked status after user's click
     * @param selectedItemCount the selected item count after user's click
     * @return true to select item ,false not
     */
    public boolean OnItemCheck(int position, Photo photo, boolean isCheck, int selectedItemCount);

}

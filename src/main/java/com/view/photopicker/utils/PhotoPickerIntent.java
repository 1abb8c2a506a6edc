/*
 * Writes picker options into an Intent as extras: the photo limit under "MAX_COUNT" and the GIF
 * flag under "SHOW_GIF".
 */
package com.view.photopicker.utils;

import android.content.Intent;

public class PhotoPickerIntent {

    //设置照片最大张数
    public static void setPhotoCount(Intent intent, int count){
        intent.putExtra("MAX_COUNT", count);
    }

    //设置是否显示动图
    public static void setShowGif(Intent intent, boolean showGif){
        intent.putExtra("SHOW_GIF", showGif);
    }
}

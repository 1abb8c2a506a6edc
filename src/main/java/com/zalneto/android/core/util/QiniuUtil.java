/*
 * Appends an image-size suffix to a URL by level: 1 small, 2 medium, 3 large, 4 watermark; level 5
 * and any other value return the URL unchanged.
 */
package com.zalneto.android.core.util;

public class QiniuUtil {

    public static String getQiniuUrl(String url, int imageSizeLevel) {
        switch (imageSizeLevel) {
            case 1:
                url = url + "-small";
                break;
            case 2:
                url = url + "-medium";
                break;
            case 3:
                url = url + "-large";
                break;
            case 4:
                url = url + "-watermark";
                break;
            case 5:
                break;
            default:
                break;
        }
        return url;
    }

}

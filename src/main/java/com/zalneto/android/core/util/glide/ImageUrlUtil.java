/*
 * Maps an image URL to a size-specific form by level: 1 small, 2 medium, 3 large, 5 original.
 */
package com.zalneto.android.core.util.glide;

import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.QiniuUtil;
import com.zalneto.android.core.util.StringUtil;

/**
 *
 * 图片加载URL转换工具类
 */

public class ImageUrlUtil {

    public static String getLargeUrl(String url) {
        return getUrl(url, 3);
    }


    public static String getMediumUrl(String url) {
        return getUrl(url, 2);
    }

    public static String getSmallUrl(String url) {
        return getUrl(url, 1);
    }

    //原图
    public static String getOriginalUrl(String url) {
        return getUrl(url, 5);
    }


    public static String getUrl(String url, int level) {
        boolean isNotNull = NullUtil.isNotNull(url);
        String totalUrl = url;
        if (isNotNull) {
            // Only URLs passing both NullUtil.isNotNull and StringUtil.isQiniuUrl are rewritten by
            // QiniuUtil.getQiniuUrl with the level; all others come back unchanged.
            if (StringUtil.isQiniuUrl(url)) {
                totalUrl = QiniuUtil.getQiniuUrl(url, level);
            }
        }
        return totalUrl;
    }

}

/*
 * An image view that holds one SImageloader bound to itself, created lazily, and exposes that
 * loader and its image URL.
 */
package com.zalneto.android.core.view.imageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zalneto.android.core.util.glide.progress.SImageloader;

public class ProgressImageView extends AppCompatImageView {

    private SImageloader longImageLoader;

    public ProgressImageView(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public ProgressImageView(Context context) {
        // This constructor skips init(), so the loader is created on the first getImageLoader()
        // call instead.
        super(context);
    }

    public void init() {
        longImageLoader = SImageloader.create(this);
    }

    /**
     * 返回图片加载器，没有时创建
     */
    public SImageloader getImageLoader() {
        if (longImageLoader == null) {
            longImageLoader = SImageloader.create(this);
        }
        return longImageLoader;
    }

    /**
     * 返回图片地址
     */
    public String getImageUrl() {
        // Goes through getImageLoader, so the loader is created first if it does not exist yet.
        return getImageLoader().getImageUrl();
    }
}

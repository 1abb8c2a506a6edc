/*
 * Configures the app-wide Glide instance: default decode format, an external disk cache, and
 * OkHttp for network loads.
 */
package com.zalneto.android.core.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.zalneto.android.core.R;
import com.zalneto.android.core.util.FileUtil;
import com.zalneto.android.core.util.http.OKHttpExecute;

import java.io.InputStream;

public class SGlideModel extends AppGlideModule{
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Glide stores its request on views under this id, leaving the view's plain tag free for
        // other code.
        ViewTarget.setTagId(R.id.glide_image_tag);
        RequestOptions glideOptions = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
        builder.setDefaultRequestOptions(glideOptions);
        // The cache lives in the external cache directory under FileUtil.DISKCACHE_PATH_GLIDE with
        // a limit of 500 * 1024 * 1024 = 524,288,000 bytes, which fits in an int.
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, FileUtil.DISKCACHE_PATH_GLIDE, 500 * 1024 * 1024));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Network GlideUrl loads go through the OkHttpClient from OKHttpExecute instead of Glide's
        // default HTTP stack.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(OKHttpExecute.getInstance().getOkHttpClient()));
    }
}

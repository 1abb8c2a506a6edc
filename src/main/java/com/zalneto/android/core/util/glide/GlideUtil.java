/*
 * Loads images into views, bitmaps or files through Glide. Most public methods first map the URL
 * to a size level through ImageUrlUtil and pick a placeholder, then call display,
 * displayNoAnimate, displayCirlce or displayRound. These get a builder from getGlideBuilder, which
 * chooses the request context and applies options from getRequestOptions. getRequestOptions sets
 * the cache signature, placeholder and error image, disk cache strategy and any shape transform
 * selected by a type code.
 */
package com.zalneto.android.core.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.PreloadTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.zalneto.android.core.R;
import com.zalneto.android.core.util.AppUtil;
import com.zalneto.android.core.util.StringUtil;
import com.zalneto.android.core.util.glide.progress.ProgressPercentListener;
import com.zalneto.android.core.util.glide.progress.SImageloader;
import com.zalneto.android.core.util.glide.transform.BlurTransformation;
import com.zalneto.android.core.util.glide.transform.GlideRoundTransform;

import java.io.File;

/**
 *
 * Glide 图片加载封装 - 所有跟Glide相关的几种方法在这里
 */

public class GlideUtil {

    /**
     * Transparent color resource used as placeholder and error image when a caller gives none.
     */
    private static final int bg_translate = R.color.transparent;

    public static void loadBitmap(Context context, String url, int width, int height, RequestListener<Bitmap> listener) {
        // The target's callback is empty, so the loaded bitmap reaches the caller only through
        // listener; width and height fix the requested size.
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            }
        };
        RequestOptions requestOptions = new RequestOptions();
        // fitCenter scales the bitmap to fit inside width by height while keeping its aspect
        // ratio.
        requestOptions.fitCenter();
        Glide.with(context).asBitmap().load(ImageUrlUtil.getOriginalUrl(url)).apply(requestOptions).listener(listener).into(target);
    }

    public static void loadFile(Context context, String url, final SimpleTarget<File> target){
        // The path goes to Glide unchanged, with no size mapping, and the result is delivered to
        // target.
        getGlideBuilder(context, url, target);
    }


    public static void displaySmall(ImageView imageView, String url, int resId) {
        display(imageView, ImageUrlUtil.getSmallUrl(url), resId);
    }

    public static void displayMedium(ImageView imageView, String url, int resId) {
        display(imageView, ImageUrlUtil.getMediumUrl(url), resId);
    }

    public static void displayLarge(ImageView imageView, String url) {
        display(imageView, ImageUrlUtil.getLargeUrl(url), bg_translate);
    }

    public static void displayOriginal(ImageView imageView, String url) {
        display(imageView, ImageUrlUtil.getOriginalUrl(url), bg_translate);
    }

    public static void displayOriginal(ImageView imageView, String url, int resId) {
        display(imageView, ImageUrlUtil.getOriginalUrl(url), resId);
    }

    public static void displayOriginal(ImageView imageView, String url, ProgressPercentListener progressPercentListener) {
        // Network URLs load normally; any other value goes through SImageloader with
        // progressPercentListener.
        if (StringUtil.isHttpUrl(url)) {
            display(imageView, ImageUrlUtil.getOriginalUrl(url), bg_translate);
        } else {
            display(imageView, ImageUrlUtil.getOriginalUrl(url),ImageUrlUtil.getSmallUrl(url),progressPercentListener);
        }
    }

    public static void displayOriginalNoAnimate(ImageView imageView, String url) {
        displayNoAnimate(imageView, ImageUrlUtil.getOriginalUrl(url), bg_translate);
    }

    public static void displayOriginalCircle(ImageView imageView, String url, int resId) {
        displayCirlce(imageView, ImageUrlUtil.getOriginalUrl(url), resId);
    }

    public static void displayOriginalRound(ImageView imageView, String url, int resId, int rate) {
        displayRound(imageView, ImageUrlUtil.getOriginalUrl(url), resId, rate);
    }

    private static void display(ImageView imageView, String url, int resId) {
        RequestBuilder<Drawable> tmp = getGlideBuilder(imageView.getContext(), url, resId);
        if (tmp != null) {
            tmp.into(imageView);
        }
    }

    private static void display(ImageView imageView, String url, String thumbail, ProgressPercentListener progressPercentListener) {
        SImageloader.create(imageView).setOnGlideImageViewListener(url,progressPercentListener);
    }


    public static void displayNoAnimate(ImageView imageView, String url, int resId) {
        RequestBuilder<Drawable> tmp = getGlideBuilder(imageView.getContext(), url, resId);
        if (tmp != null) {
            // The builder already carries the cross-fade; this adds a thumbnail request at 0.3 of
            // the target size that shows until the full image arrives.
            tmp.thumbnail(0.3f).into(imageView);
        }
    }

    public static void displayCirlce(ImageView imageView, String url, int resId) {
        // Type 1 makes getRequestOptions apply circleCrop; the rate of 0 is ignored for that type.
        RequestBuilder<Drawable> tmp = getGlideBuilder(imageView.getContext(), url, resId, 1, 0);
        if (tmp != null) {
            tmp.into(imageView);
        }
    }

    private static void displayRound(ImageView imageView, String url, int resId, int rate) {
        // Type 2 applies GlideRoundTransform with rate as its argument.
        RequestBuilder<Drawable> tmp = getGlideBuilder(imageView.getContext(), url, resId, 2, rate);
        if (tmp != null) {
            tmp.into(imageView);
        }
    }

    private static RequestBuilder<Drawable> getGlideBuilder(Context context, String path, int resId) {
        Context mContext;
        // When AppUtil.isMain() is false the application context is used, so the request is tied
        // to the application lifecycle rather than to a page.
        if (AppUtil.isMain()) {
            mContext = context;
        } else {
            mContext = context.getApplicationContext();
        }
        // drawable is null here, so the placeholder comes from resId, and type 0 adds no
        // transform.
        RequestOptions choiceOptions = getRequestOptions(context, path, resId, null, 0, 0);
        return Glide.with(mContext).load(path).transition(DrawableTransitionOptions.withCrossFade()).apply(choiceOptions);
    }

    private static SimpleTarget<File> getGlideBuilder(Context context, String path, SimpleTarget<File> target){
        Context mContext;
        if (AppUtil.isMain()) {
            mContext = context;
        } else {
            mContext = context.getApplicationContext();
        }
        // into returns the same target it was given, which this method passes back.
        return Glide.with(mContext).asFile().load(path).into(target);
    }

    //处理圆形 圆角格式化
    private static RequestBuilder<Drawable> getGlideBuilder(Context context, String path, int resId, int type, int rate) {
        Context mContext;
        if (AppUtil.isMain()) {
            mContext = context;
        } else {
            mContext = context.getApplicationContext();
        }
        RequestOptions choiceOptions = getRequestOptions(context, path, resId, null, type, rate);

        return Glide.with(mContext).load(path).transition(DrawableTransitionOptions.withCrossFade()).apply(choiceOptions);
    }

    /**
     * 显示格式转换
     *
     * @param context context
     * @param uri     地址
     * @param resId   默认图片资源
     * @return RequestOptions
     */
    private static RequestOptions getRequestOptions(Context context, String uri,
                                                    int resId, Drawable drawable, int type, int typeRate) {
        RequestOptions requestOptions = new RequestOptions();

        // A constant signature is mixed into every cache key, so entries made with it differ from
        // ones made without it or with another key.
        requestOptions.signature(new ObjectKey("nayang"));

        //添加默认图
        if (drawable != null) {
            requestOptions.placeholder(drawable).error(drawable);
        } else {
            requestOptions.placeholder(resId).error(resId);
        }


        //如果是本地或GIF
        if (StringUtil.isLocalPath(uri) || StringUtil.isGif(uri)) {
            requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        } else {
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        // Type 0 or any other unmatched value leaves the image untransformed; 3 applies a blur
        // with radius 25.
        switch (type) {
            case 1:
                requestOptions.circleCrop();
                break;
            case 2:
                requestOptions.transform(new GlideRoundTransform(context, typeRate));
                break;
            case 3:
                //参数 context radius多少
                requestOptions.transform(new BlurTransformation(context, 25));
                break;
        }
        return requestOptions;
    }
}

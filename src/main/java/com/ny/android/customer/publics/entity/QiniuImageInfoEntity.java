/*
 * Plain holder of an image's size, format, width and height, with no behavior.
 */
package com.ny.android.customer.publics.entity;

/**
 * 七牛 ?imageInfo 返回的图片信息
 */
public class QiniuImageInfoEntity {
    public long size;
    public String format;
    public int width;
    public int height;
}

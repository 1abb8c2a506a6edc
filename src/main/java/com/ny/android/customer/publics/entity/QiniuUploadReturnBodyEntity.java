/*
 * Holds a key and a hash, but only the key is exposed, through getKey.
 */
package com.ny.android.customer.publics.entity;

/**
 * 七牛上传成功后的返回体：文件保存的 key 与其 hash
 */
public class QiniuUploadReturnBodyEntity {
    private String key;
    private String hash;

    public String getKey() {
        return key;
    }
}

/*
 * Uploads local images to Qiniu cloud storage and fetches image metadata, turning JSON responses
 * into entities with the inherited from methods. A single UploadManager is created lazily on the
 * first upload and reused afterwards. uploadImgToQiNiu takes the raw JSON token response from the
 * server. Both operations report through SCallBack and pass null when the upload or the request
 * fails.
 */
package com.ny.android.customer.util;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.publics.entity.QiniuImageInfoEntity;
import com.ny.android.customer.publics.entity.QiniuTokenEntity;
import com.ny.android.customer.publics.entity.QiniuUploadReturnBodyEntity;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.http.OkHttpUtil;

public class QiniuUtil extends GsonUtil {

    private static UploadManager uploadManager;

    private static UploadManager getUploadManager() {
        if (uploadManager == null) {
            // 上传
            Configuration config = new Configuration.Builder()
                // 分片上传时，每片的大小：256K
                .chunkSize(256 * 1024)
                // 启用分片上传阀值：512K
                .putThreshhold(512 * 1024)
                // 连接超时：10秒
                .connectTimeout(10)
                // 请求超时时间：60秒
                .responseTimeout(60)
                // 设置上传region
                .zone(System.getProperty("snk.server") == null ? FixedZone.zone0
                    : new FixedZone(new String[]{System.getProperty("snk.server").replaceAll("^\\w+://|/$", "")}))
                .build();
            // 重用uploadManager。一般地，只需要创建一个uploadManager对象
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }

    /**
     * 上传
     * @param token
     * @param imagePath
     * @param callback
     */
    public static void uploadImgToQiNiu(String token, String imagePath, SCallBack<QiniuUploadReturnBodyEntity> callback) {
        // token is a JSON response, not the bare upload token. It is parsed into
        // SingleResult<QiniuTokenEntity>, whose value supplies both the prefix and the token
        // passed to put.
        SingleResult<QiniuTokenEntity> result = from(token, new TypeToken<SingleResult<QiniuTokenEntity>>() {});
        QiniuTokenEntity qiniuTokenDto = result.value;
        // prefix is the only UploadOptions argument supplied; the rest are null or false. put also
        // receives a null key, so no file name is chosen on the client.
        UploadOptions uploadOptions = new UploadOptions(qiniuTokenDto.prefix, null, false, null, null);
        /**
         *    file 上传文件的路径
         *    key 上传数据或文件到服务器上 保存的文件名
         *    token 从服务端SDK获取
         *    complete回调方法对象
         *    opt 可选项
         */
        getUploadManager().put(imagePath, null, qiniuTokenDto.token, (key, info, res) -> {
            // On success, the response JSON is converted back to a string and parsed into
            // QiniuUploadReturnBodyEntity. Any ResponseInfo that is not OK yields null.
            if (info.isOK()) {
                callback.onCallBack(from(res.toString(), QiniuUploadReturnBodyEntity.class));
            } else {
                callback.onCallBack(null);
            }
        }, uploadOptions);
    }

    /**
     * 获取图片信息
     * @param context
     * @param url
     * @param callback
     */
    public static void getImageInfo(final Context context, String url, final SCallBack<QiniuImageInfoEntity> callback) {
        // "?imageInfo" is appended to url as given, which asks the storage service for the image's
        // metadata JSON instead of the image itself.
        OkHttpUtil.get(url + "?imageInfo", new RequestCallback2(context) {

            @Override
            public void success(int code, String s) {
                // The callback fires here only for a non-null body. An empty body never invokes it;
                // failure() passes null.
                if (NullUtil.isNotNull(s)) {
                    callback.onCallBack(from(s, QiniuImageInfoEntity.class));
                }
            }

            @Override
            public void failure(int code, String msg) {
                // A request failure reports null, the same signal uploadImgToQiNiu uses, so
                // callers must check for null.
                callback.onCallBack(null);
            }
        }, 1);
    }

}

/*
 * Starts the photo picker screen for a single photo, optionally flagged for cropping, and builds a
 * square-crop request for the system crop action. Both picker launchers hand the result callback
 * to PhotoPickerActivity through a static field before starting it, so only the most recent
 * listener is kept. The picker is given the "isCrop" and "filePath" extras plus the count and GIF
 * options set through PhotoPickerIntent. getUriFromFile turns a path into a Uri, through a
 * FileProvider on API 24 and later, and the crop method uses it for both the source and the
 * destination.
 */
package com.view.photopicker.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.zalneto.android.core.util.FileUtil;
import com.view.photopicker.PhotoPickerActivity;
import com.view.photopicker.listener.OnSingleSelectListener;

import java.io.File;
import java.util.List;

/**
 * <p>title:相册工具类</p>
 */
public class PhotoAlbumUtil {

    /**
     * 打开选择照片的页面进行裁剪
     *
     * @param filePath               裁剪后的图片路径
     */
    public static void selectSinglePhotoForCrop(final Context context, String filePath, final OnSingleSelectListener onSingleSelectListener) {
        // Static assignment: calling either launcher again before the picker returns replaces the
        // earlier listener.
        PhotoPickerActivity.onSingleSelectListener = onSingleSelectListener;
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra("isCrop", true);
        intent.putExtra("filePath", filePath);
        // A count of 1 with GIFs hidden limits the picker to one still image.
        PhotoPickerIntent.setPhotoCount(intent, 1);
        PhotoPickerIntent.setShowGif(intent, false); //不显示动图
        context.startActivity(intent);
    }

    /**
     * 打开选择照片的页面
     */
    public static void selectSinglePhoto(final Context context, String filePath, final OnSingleSelectListener onSingleSelectListener) {
        PhotoPickerActivity.onSingleSelectListener = onSingleSelectListener;
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra("isCrop", false);
        intent.putExtra("filePath", filePath);
        PhotoPickerIntent.setPhotoCount(intent, 1);
        PhotoPickerIntent.setShowGif(intent, false); //不显示动图
        context.startActivity(intent);
    }


    /**
     * 裁切正方图片
     */
    public static void cropSquareImage(Fragment fragment, String uri, String path, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri fromUri = getUriFromFile(fragment.getActivity(), uri);
        // getUriFromFile calls FileUtil.createNewFile on the destination path first, then wraps it
        // as a Uri for the crop app to write to.
        Uri toUri = getUriFromFile(fragment.getActivity(), path);
        intent.setDataAndType(fromUri, "image/*");
        intent.putExtra("crop", "true");
        /* 设置宽高比例 */
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        /* 裁剪图片宽高 */
        intent.putExtra("outputX", 360);
        intent.putExtra("outputY", 360);
        intent.putExtra("scale", true);
        // The crop result goes to the file behind toUri; with return-data false it is not carried
        // back inside the result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, toUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        // From Android N, FileProvider content Uris need explicit grants, so every activity that
        // can handle this crop intent gets read and write access to both the source and
        // destination Uris.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which are
            // the ones startActivityForResult can pick.
            List<ResolveInfo> resInfoList = fragment.getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                fragment.getActivity().grantUriPermission(packageName, fromUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fragment.getActivity().grantUriPermission(packageName, toUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        // The result reaches the fragment's onActivityResult under the given requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    public static Uri getUriFromFile(Context context, String fileName) {
        FileUtil.createNewFile(fileName);
        // 24 is Build.VERSION_CODES.N, so this matches the grant check in cropSquareImage. The
        // authority is the package name plus ".fileProvider" and must equal the FileProvider
        // authority declared in the manifest, or getUriForFile throws.
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(fileName));
        } else {
            return Uri.fromFile(new File(fileName));
        }
    }

}

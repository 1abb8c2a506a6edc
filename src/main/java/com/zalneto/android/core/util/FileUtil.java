package com.zalneto.android.core.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's folders on external storage; each path ends in "/".
 */
public class FileUtil {

    /** Glide's disk cache folder name under the external cache dir. */
    public static final String DISKCACHE_PATH_GLIDE = "glide";
    public static final String SNK_PATH = Environment.getExternalStorageDirectory().getPath() + "/snk/";
    public static final String DOWNLOAD_PATH_SNK = SNK_PATH + "download/";
    public static final String IMG_PATH_PICTURE = SNK_PATH + "image/picture/";
    public static final String IMG_PATH_PERM = SNK_PATH + "image/perm/";
    public static final String IMG_PATH_TMEP = SNK_PATH + "image/temp/";
    public static final String IMG_PATH_HEADER = SNK_PATH + "image/header/";
    public static final String VEDIO_PATH_SNK = SNK_PATH + "video/";
    public static final String IMG_PATH_SNK_VEDIO_COVER = SNK_PATH + "video/cover/";
    public static final String AUDIO_PATH_SNK = SNK_PATH + "audio/";

    public static File createDirFile(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Creates the file and its folders if missing; the File is returned even if that failed.
     */
    public static File createNewFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static boolean deleteFile(File file) {
        return file != null && file.delete();
    }

    /**
     * Writes the bitmap as a JPEG to path and asks the media scanner to list it.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String path) {
        File file = createNewFile(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}

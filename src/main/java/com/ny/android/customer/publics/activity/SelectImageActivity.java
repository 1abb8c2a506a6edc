/*
 * Returns a single image path to the caller, taken either from the camera or from the photo album.
 * A button tap goes through the permissions dispatcher before launchTakePicture or
 * launchPhotoAlbum runs, and onDenied shows a toast instead. Both routes end in returnImage, which
 * sets the result and finishes. The camera route picks its output path beforehand and keeps it in
 * picturePath, and that path is saved across recreation so onActivityResult can still return it.
 */
package com.ny.android.customer.publics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.view.photopicker.utils.PhotoAlbumUtil;
import com.zalneto.android.core.util.FileUtil;
import com.zalneto.android.core.util.SToast;

/**
 * Picks one image, by camera or from the album, and returns its file path as "imagePath" with
 * RESULT_OK.
 */
public class SelectImageActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the camera's reply.
     */
    private static final int REQUEST_TAKE_PICTURE = 1;
    /**
     * Set just before the camera launches, and null until then.
     */
    private String picturePath;

    @Override
    public int getContentViewId() {
        return R.layout.select_image;
    }

    @OnClick({R.id.si_take_picture, R.id.si_photo_album, R.id.si_cancel})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.si_take_picture:
                SelectImageActivityPermissionsDispatcher.launchTakePictureWithPermissionCheck(this);
                break;
            case R.id.si_photo_album:
                SelectImageActivityPermissionsDispatcher.launchPhotoAlbumWithPermissionCheck(this);
                break;
            case R.id.si_cancel:
                finish();
                break;
        }
    }

    void launchTakePicture() {
        // A millisecond timestamp gives each capture its own file name in the temporary image
        // folder.
        picturePath = FileUtil.IMG_PATH_TMEP + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full image to this uri, and the write flag
        // lets the camera app open it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoAlbumUtil.getUriFromFile(context, picturePath));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_TAKE_PICTURE);
    }

    void launchPhotoAlbum() {
        // The album picker hands its path straight to returnImage, so this route never passes
        // through onActivityResult.
        PhotoAlbumUtil.selectSinglePhoto(context, FileUtil.IMG_PATH_TMEP, this::returnImage);
    }

    void onDenied() {
        SToast.showShort(context, "没有相机或存储权限，无法拍照");
    }

    private void returnImage(String path) {
        Intent data = new Intent();
        data.putExtra("imagePath", path);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the screen open and returns nothing.
        if (requestCode == REQUEST_TAKE_PICTURE && resultCode == RESULT_OK) {
            returnImage(picturePath);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be destroyed while the camera is in front; without this, picturePath
        // would be null when the result arrives.
        outState.putString("picturePath", picturePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the path saved above, before onActivityResult uses it.
        picturePath = savedInstanceState.getString("picturePath");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded so the dispatcher can run the launch method or onDenied.
        SelectImageActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}

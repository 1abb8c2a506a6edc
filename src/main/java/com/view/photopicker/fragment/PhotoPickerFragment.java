/*
 * Lists image paths from the media store into photos, which backs a three-column grid. The first
 * grid cell is a camera button, so grid position p is photos index p - 1. A camera tap reaches
 * launchCamera through PhotoPickerFragmentPermissionsDispatcher, and a photo tap goes to
 * onPhotoChosen. onPhotoChosen either starts a crop or hands the path to PhotoPickerActivity.
 * onActivityResult continues the camera, crop and preview flows by request code.
 */
package com.view.photopicker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ny.android.customer.info.activity.ImagePreviewDeleteActivity;
import com.view.photopicker.PhotoPickerActivity;
import com.view.photopicker.entity.Photo;
import com.view.photopicker.utils.PhotoAlbumUtil;
import com.zalneto.android.core.util.FileUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the device's photos, newest first, after a camera cell. A picked or taken photo is
 * cropped square into "filePath" when "isCrop" is set, then handed to the activity. A long press
 * previews the photos from that one on (ImagePreviewDeleteActivity); those deleted there leave the grid.
 */
public class PhotoPickerFragment extends Fragment {

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CROP = 2;
    private static final int REQUEST_PREVIEW = 3;

    private final ArrayList<Photo> photos = new ArrayList<>();
    private BaseAdapter adapter;
    /**
     * Set by launchCamera and read when the camera result arrives. It is saved in the instance
     * state, so a fragment recreated while the camera is open still knows the file.
     */
    private String cameraPath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("cameraPath");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GridView grid = new GridView(getContext());
        grid.setNumColumns(3);
        // Each cell is a square a third of the screen width, e.g. 1080 pixels gives 360 by 360.
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // One more than the photo count, for the camera cell at position 0.
                return photos.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                return position == 0 ? null : photos.get(position - 1);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The two view types keep the grid from passing the camera TextView as convertView
                // to a photo cell. The camera cell itself is built anew on every call.
                if (position == 0) {
                    TextView camera = new TextView(getContext());
                    camera.setText("拍照");
                    camera.setGravity(android.view.Gravity.CENTER);
                    camera.setBackgroundColor(0xff333333);
                    camera.setTextColor(0xffffffff);
                    camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    return camera;
                }
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                Glide.with(PhotoPickerFragment.this).load(new File(photos.get(position - 1).path))
                        .apply(new RequestOptions().centerCrop()).into(image);
                return image;
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                return position == 0 ? 0 : 1;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                // The dispatcher calls launchCamera only once the needed permission is granted.
                PhotoPickerFragmentPermissionsDispatcher.launchCameraWithPermissionCheck(this);
            } else {
                onPhotoChosen(photos.get(position - 1).path);
            }
        });
        // Opens the preview at the pressed photo, index position - 1, with every path in grid
        // order. Returning false for the camera cell leaves the long press unconsumed.
        grid.setOnItemLongClickListener((parent, view, position, id) -> {
            if (position == 0) {
                return false;
            }
            ArrayList<String> paths = new ArrayList<>();
            for (Photo photo : photos) {
                paths.add(photo.path);
            }
            startActivityForResult(new Intent(getContext(), ImagePreviewDeleteActivity.class)
                    .putStringArrayListExtra("selectImagePath", paths).putExtra("selectIndex", position - 1), REQUEST_PREVIEW);
            return true;
        });
        return grid;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the media query through the dispatcher, so it happens only after permission is
        // granted. The arguments decide whether gifs are listed.
        PhotoPickerFragmentPermissionsDispatcher.getPhotoDirsWithPermissionCheck(this, getArguments());
    }

    /**
     * Lists the media store's images; gifs only when "SHOW_GIF" is set.
     */
    void getPhotoDirs(Bundle args) {
        boolean showGif = args != null && args.getBoolean("SHOW_GIF", false);
        // Without SHOW_GIF, the query skips rows whose MIME type is image/gif.
        String selection = showGif ? null : MediaStore.Images.Media.MIME_TYPE + "!=?";
        String[] selectionArgs = showGif ? null : new String[]{"image/gif"};
        photos.clear();
        try (Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, selection, selectionArgs,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                photos.add(new Photo(cursor.getLong(0), cursor.getString(1)));
            }
        }
        // adapter is set in onCreateView, which runs before onViewCreated calls this method.
        adapter.notifyDataSetChanged();
    }

    void launchCamera() {
        // A time-stamped name gives each shot its own file in the temp image folder.
        cameraPath = FileUtil.IMG_PATH_TMEP + "camera_" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the image to this URI; FLAG_GRANT_WRITE_URI_PERMISSION lets it
        // write there.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoAlbumUtil.getUriFromFile(getActivity(), cameraPath));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void onPhotoChosen(String path) {
        Bundle args = getArguments();
        String filePath = args == null ? null : args.getString("filePath");
        // Cropping needs both the isCrop flag and a filePath. If either is missing, the chosen
        // path goes straight to the activity.
        if (args != null && args.getBoolean("isCrop", false) && filePath != null) {
            PhotoAlbumUtil.cropSquareImage(this, path, filePath, REQUEST_CROP);
        } else {
            ((PhotoPickerActivity) getActivity()).onPhotoSelected(path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs before the result-code check, so deletions in the preview apply whatever
        // result code it returns. Example: photos a, b, c with kept [a, c] leave a and c. A null
        // list empties the grid. Walking backwards keeps the remaining indexes valid as items are
        // removed.
        if (requestCode == REQUEST_PREVIEW && data != null) {
            // the preview returns the photos left after its deletes; the grid lists only those
            ArrayList<String> kept = data.getStringArrayListExtra("selectImagePath");
            for (int i = photos.size() - 1; i >= 0; i--) {
                if (kept == null || !kept.contains(photos.get(i).path)) {
                    photos.remove(i);
                }
            }
            adapter.notifyDataSetChanged();
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A taken photo goes through onPhotoChosen like a picked one, so it is cropped too when
        // asked. A finished crop hands over filePath, the crop's target path.
        if (requestCode == REQUEST_CAMERA) {
            onPhotoChosen(cameraPath);
        } else if (requestCode == REQUEST_CROP) {
            ((PhotoPickerActivity) getActivity()).onPhotoSelected(getArguments().getString("filePath"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the dispatcher, which runs the waiting camera or media call
        // if permission was granted.
        PhotoPickerFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}

package com.view.photopicker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.view.photopicker.fragment.PhotoPickerFragment;
import com.view.photopicker.listener.OnSingleSelectListener;

/**
 * Hosts PhotoPickerFragment with this activity's extras ("isCrop", "filePath", "SHOW_GIF"); the
 * chosen photo's path goes to onSingleSelectListener.
 */
public class PhotoPickerActivity extends AppCompatActivity {

    public static OnSingleSelectListener onSingleSelectListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        if (savedInstanceState == null) {
            PhotoPickerFragment fragment = new PhotoPickerFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    /**
     * Hands the path to the listener and closes the picker.
     */
    public void onPhotoSelected(String path) {
        if (onSingleSelectListener != null) {
            onSingleSelectListener.success(path);
        }
        finish();
    }
}

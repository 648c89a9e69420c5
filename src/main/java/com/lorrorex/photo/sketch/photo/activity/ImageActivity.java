/*
 * Decodes the image named by the launching intent's "path" and "orientation" extras and hands it
 * to a SketchEditor, which renders into the preview and image views. It also shows an
 * ImageEditFilterView fragment built from the same bitmap. Filter choices arrive through the
 * FilterCallback method setFilterIndex and are passed on to the editor. The save button asks the
 * editor for a share Uri and opens PhotoShareActivity with it. onDestroy recycles the static
 * bitmap held by ImageEditFilterView.
 */
package com.lorrorex.photo.sketch.photo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lorrorex.photo.sketch.cartoon.common.view.edit.filter.ImageEditFilterView;
import com.lorrorex.photo.sketch.effects.filters.FilterCallback;
import com.lorrorex.photo.sketch.photo.PhotoShareActivity;
import com.lorrorex.photo.sketch.photo.SketchEditor;
import com.lorrorex.photo.sketch.utils.AlbumStorage;
import com.lorrorex.photo.sketch.utils.CustomImageView;

import java.io.File;

import imaging.ImageDecoder;
import project.android.imageprocessing.FastImageProcessingView;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.NullSafeClickEffectListener;

public class ImageActivity extends BaseActivity implements FilterCallback {

    public static boolean sChanged;
    int editMode;
    boolean hasChanges;
    public Bitmap decodedBitmap = null;
    public Bitmap previewBitmap = null;
    public Bitmap editableBitmap = null;
    String imageName;
    String imagePath;
    Bitmap originalBitmap = null;
    String outputPath;
    FrameLayout editContainer;
    int orientation = 0;
    private ImageEditFilterView filterView;
    private int selectedIndex = -1;
    private SketchEditor imageEditor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        Bundle extras = getIntent().getExtras();
        imagePath = extras.getString("path");
        // The orientation extra is a float that is truncated to whole degrees, so 90.7 becomes a
        // rotation of 90 for the decoder.
        int rotation = (int) extras.getFloat("orientation");
        editMode = 1;
        hasChanges = false;
        sChanged = false;
        // Sets AlbumStorage.albumDir, creating the folder if it is missing, before any editing
        // starts.
        AlbumStorage.ensureAlbumDir();
        // If decoding throws or runs out of memory, the failure is only logged, and imageEditor
        // and originalBitmap stay null. The null checks on imageEditor further down rely on this.
        try {
            Bitmap bitmap = ImageDecoder.decodeBitmap(this, imagePath, rotation);
            originalBitmap = bitmap;
            imageEditor = new SketchEditor(this, (FastImageProcessingView) findViewById(R.id.preview), (CustomImageView)findViewById(R.id.view_image), originalBitmap);
            previewBitmap = bitmap;
            // editableBitmap is a separate, mutable ARGB_8888 copy. previewBitmap and
            // decodedBitmap point to the same instance as originalBitmap.
            editableBitmap =  originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
            decodedBitmap = bitmap;
        } catch (Exception | OutOfMemoryError e) {
            Log.e("ImageActivity", "Could not decode image", e);
        }
        editContainer = (FrameLayout) findViewById(R.id.viewContainer);
        File file = new File(imagePath);
        // The source file is deleted whether or not decoding succeeded, so after this point the
        // image exists only in memory.
        file.delete();
        // This must run before the fragment transaction below, which dereferences filterView.
        createFilterView();

        if (filterView.isAdded()) {
            getFragmentManager().beginTransaction().show(filterView).commit();
        } else {
            getFragmentManager().beginTransaction().add(R.id.image_edit_fragment_container, filterView).show(filterView).commit();
        }

        findViewById(R.id.image_edit_save).setOnClickListener(new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                // When no editor exists or it has no share Uri yet, the click does nothing.
                Uri uri = imageEditor == null ? null : imageEditor.getShareUri();
                if (uri==null) return;
                Intent intent = new Intent(ImageActivity.this , PhotoShareActivity.class);
                intent.setData(uri);
                startActivity(intent);
            }
        });

        findViewById(R.id.editor_back).setOnClickListener(new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                finish();
            }
        });

        if(imageEditor != null ) {
            // Filter 0 gives the initial rendering once the editor is built.
            imageEditor.setFilterIndex(0);
        }

    }

    private void hideFilterView(){

        filterView.onHide();
    };

    private void createFilterView() {
        filterView = ImageEditFilterView.newInstance(originalBitmap);
    }

    @Override
    protected void onDestroy() {
        // The fragment's static bitmap outlives its instance, so it is recycled and cleared here
        // to free it when the activity ends.
        if (ImageEditFilterView.bitmap != null) {
            ImageEditFilterView.bitmap.recycle();
        }
        ImageEditFilterView.bitmap=null;
        System.gc();
        super.onDestroy();
    }

    @Override
    public void setFilterIndex(int index) {
        if (imageEditor != null) {
            imageEditor.setFilterIndex(index);
        }
    }

    @Override
    public void reset() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            // Back is consumed, and the filter view hidden, only while selectedIndex differs from
            // -1; otherwise the default back handling runs.
            if(selectedIndex != -1) {
                hideFilterView();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

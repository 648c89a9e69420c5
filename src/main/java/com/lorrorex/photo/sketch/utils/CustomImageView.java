package com.lorrorex.photo.sketch.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that receives processed bitmaps through bitmapCreated() and shows them on the UI thread.
 */
public class CustomImageView extends AppCompatImageView implements project.android.imageprocessing.output.BitmapOutput.BitmapOutputCallback {

    Activity hostActivity;

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // hostActivity is set only when the context is an Activity; otherwise setActivity must be
        // called before bitmapCreated() runs.
        if (context instanceof Activity)
            hostActivity = (Activity) context;
    }

    @Override
    public void bitmapCreated(Bitmap bitmap) {
        // Posting through runOnUiThread lets bitmapCreated() be called from any thread.
        hostActivity.runOnUiThread(new ImageUpdater(bitmap));
    }

    public void setActivity(Activity activity) {
        hostActivity= activity;
    }

    class ImageUpdater implements Runnable{

        private final Bitmap pendingBitmap;

        ImageUpdater(Bitmap bitmap) {
            pendingBitmap = bitmap;
        }

        @Override
        public void run() {
            setImageBitmap(pendingBitmap);
            CustomImageView.this.setAdjustViewBounds(true);
            CustomImageView.this.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

}

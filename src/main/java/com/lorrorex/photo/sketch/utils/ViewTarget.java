/*
 * Image view that can be registered as a BitmapOutputCallback target while discarding the bitmaps
 * it receives; construction needs only a Context.
 */
package com.lorrorex.photo.sketch.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Output target that ignores every bitmap passed to bitmapCreated().
 */
public class ViewTarget extends AppCompatImageView implements project.android.imageprocessing.output.BitmapOutput.BitmapOutputCallback {

    public ViewTarget(Context context) {
        super(context);
    }

    @Override
    public void bitmapCreated(Bitmap buffer) {

    }
}

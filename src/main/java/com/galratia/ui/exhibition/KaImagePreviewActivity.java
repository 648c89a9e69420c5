/*
 * Displays one image URL full screen, letterboxed on black, and closes on a tap. newIntent packs
 * the URL and title as extras, and onCreate reads them back and hands the URL to Glide.
 */
package com.galratia.ui.exhibition;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import fennelor.kidspaint.common.BaseActivity;

/**
 * A work's picture full screen; a tap closes it.
 */
public class KaImagePreviewActivity extends BaseActivity {
    public static final String EXTRA_IMAGE_URL = "extra_image_url";
    public static final String EXTRA_TITLE = "extra_title";

    public static Intent newIntent(Context context, String imageUrl, String title) {
        Intent intent = new Intent(context, KaImagePreviewActivity.class);
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The title is used only as the accessibility description, since no text is drawn on
        // screen.
        image.setContentDescription(getIntent().getStringExtra(EXTRA_TITLE));
        image.setOnClickListener(v -> finish());
        setContentView(image);
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_IMAGE_URL)).into(image);
    }
}

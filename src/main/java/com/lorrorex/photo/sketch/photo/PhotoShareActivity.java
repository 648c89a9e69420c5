/*
 * Decodes the image behind the launching intent's data URI once in onCreate and shows it. The same
 * bitmap stays in a field so the share button can hand it to ShareUtils. The exit and done buttons
 * both just finish the activity.
 */
package com.lorrorex.photo.sketch.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.io.InputStream;

import app.binding.PhotoShareActivityBinding;
import fennelor.kidspaint.business.common.share.ShareUtils;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.NullSafeClickEffectListener;

/**
 * Shows the saved sketch (the intent's data URI) and shares it through the system share sheet.
 */
public class PhotoShareActivity extends BaseActivity {

    private PhotoShareActivityBinding binding;
    private Bitmap picture;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhotoShareActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // picture is null when there is no data URI or the stream can't be read. The image view
        // and a later share call then get that null as is.
        picture = decode(getIntent().getData());
        binding.finalimg.setImageBitmap(picture);

        binding.shareBtn.setOnClickListener(new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                ShareUtils.shareBitmap(PhotoShareActivity.this, picture);
            }
        });
        binding.shaeExit.setOnClickListener(new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                finish();
            }
        });
        binding.doneButton.setOnClickListener(new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                finish();
            }
        });
    }

    /** The picture at uri, or null when there is none or it can't be read. */
    private Bitmap decode(Uri uri) {
        if (uri == null) {
            return null;
        }
        // try-with-resources closes the stream whether decoding returns or throws. A failure to
        // open the URI, such as a missing file, lands in the catch, so it gives the same null as
        // undecodable bytes.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}

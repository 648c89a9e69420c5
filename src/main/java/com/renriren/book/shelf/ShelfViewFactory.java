/*
 * Builds a standalone cover view: a padded FrameLayout with rounded corners and a gradient
 * background, holding one ImageView. The ImageView first shows a copy of the given placeholder,
 * then loads the cover URL with Glide. copyDrawable supplies that independent placeholder copy.
 * clearCover cancels the Glide load on the first child, which is the ImageView that
 * createCoverFrame adds. All sizes are converted from dp using the display density.
 */
package com.renriren.book.shelf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import fennelor.kidspaint.R;

final class ShelfViewFactory {

    private ShelfViewFactory() {
    }

    @Nullable
    static Drawable copyDrawable(@Nullable Drawable drawable, Context context) {
        if (drawable == null) {
            return null;
        }
        // A new drawable from the ConstantState plus mutate() gives a copy whose state can change
        // without affecting the caller's drawable. Drawables without a ConstantState yield null,
        // and callers then fall back to the default picture.
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState != null) {
            return constantState.newDrawable(context.getResources()).mutate();
        }
        return null;
    }

    static FrameLayout createCoverFrame(Context context, String tag, @Nullable String coverUrl, @Nullable Drawable placeholderDrawable) {
        // Tablets get a taller cover frame.
        boolean isTablet = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        // Minimum frame height: 316dp on tablets, 264dp otherwise.
        int minHeightDp = isTablet ? 316 : 264;
        int minHeight = dpToPx(context, minHeightDp);
        FrameLayout frame = new FrameLayout(context);
        frame.setMinimumHeight(minHeight);

        int inset = dpToPx(context, 14);
        frame.setPadding(inset, dpToPx(context, 12), inset, dpToPx(context, 12));

        GradientDrawable bg = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{0xFFFFF8E2, 0xFFFFE9F6, 0xFFE4EFFF}
        );
        bg.setCornerRadius(dpToPx(context, 24));
        frame.setBackground(bg);

        // Clipping keeps the image inside the padded area.
        frame.setClipChildren(true);
        frame.setClipToPadding(true);

        ImageView coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        coverView.setAdjustViewBounds(false);
        coverView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        // The cover box is the minimum height minus the 12dp top and bottom padding, so it fits
        // inside the padding; on a phone, 264dp - 24dp = 240dp.
        int boxH = minHeight - dpToPx(context, 24);
        frame.addView(coverView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                boxH,
                Gravity.CENTER
        ));

        Drawable copiedPlaceholder = copyDrawable(placeholderDrawable, context);
        if (copiedPlaceholder != null) {
            coverView.setImageDrawable(copiedPlaceholder);
        } else {
            coverView.setImageResource(R.drawable.default_picture);
        }

        // With a null or empty URL, no request is made and the placeholder stays.
        if (!TextUtils.isEmpty(coverUrl)) {
            // dontAnimate makes the loaded image replace the placeholder without a transition; a
            // failed load shows the default picture.
            RequestBuilder<Drawable> request = Glide.with(coverView)
                    .load(coverUrl)
                    .dontAnimate()
                    .error(R.drawable.default_picture);
            if (copiedPlaceholder != null) {
                request = request.placeholder(copiedPlaceholder);
            } else {
                request = request.placeholder(R.drawable.default_picture);
            }
            request.into(coverView);
        }

        return frame;
    }

    private static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    static void clearCover(@Nullable FrameLayout coverFrame) {
        // There is nothing to clear for a null or empty frame.
        if (coverFrame == null || coverFrame.getChildCount() == 0) {
            return;
        }
        View first = coverFrame.getChildAt(0);
        // Relies on the cover ImageView being child 0, which is where createCoverFrame adds it.
        if (first instanceof ImageView) {
            ImageView iv = (ImageView) first;
            // Clearing through the application context's RequestManager cancels the request
            // attached to this ImageView.
            Glide.with(coverFrame.getContext().getApplicationContext()).clear(iv);
        }
    }
}

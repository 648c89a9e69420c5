/*
 * Builds and shows a modal card that previews a drawing bitmap and offers one share action. The
 * constructor builds the whole view tree in code: a header with a title and a close control, the
 * artwork stretched to fill the remaining height, and a gradient share button. show() sizes the
 * window from the screen size, capped by width and height limits, and plays a scale-and-fade
 * entrance. Every dismissal path, whether close, share, back or an outside tap, reaches the
 * dismiss listener, which recycles the bitmap.
 */
package com.renriren.draw.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class DrawArtworkShareDialog extends Dialog {
    /**
     * The dialog owns this bitmap once it is constructed: releaseResources recycles it on
     * dismissal, so the caller should not draw it after the dialog closes.
     */
    private final Bitmap bitmap;
    private final Runnable onShare;
    /**
     * True when the smallest screen width is at least 600dp; it selects the larger paddings, text
     * sizes and height cap used throughout the constructor and show().
     */
    private final boolean isTablet;
    /**
     * Root card, kept as a field so show() can animate it and releaseResources can cancel that
     * animation.
     */
    private final LinearLayout contentLayout;
    private final ImageView artworkView;

    public DrawArtworkShareDialog(@NonNull Context context, @NonNull Bitmap bitmap, @NonNull Runnable onShare) {
        super(context);
        this.bitmap = bitmap;
        this.onShare = onShare;
        // Computed before any toPx call that depends on it. getContext() is already valid here
        // because super(context) has run.
        isTablet = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Padding in pixels is dp times density, so a phone at density 2.0 gets 32, 28, 32, 32 px
        // for left, top, right and bottom.
        contentLayout.setPadding(toPx(isTablet ? 22f : 16f), toPx(isTablet ? 18f : 14f), toPx(isTablet ? 22f : 16f), toPx(isTablet ? 20f : 16f));

        GradientDrawable surface = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFFFFFEFB, 0xFFFFF3D6, 0xFFEAF9FF}
        );
        // The transparent window background set below lets these rounded corners and the white
        // edge stroke show instead of the default dialog frame.
        surface.setCornerRadius(toPx(30f));
        surface.setStroke(toPx(2f), 0xCCFFFFFF);
        contentLayout.setBackground(surface);

        FrameLayout header = new FrameLayout(context);
        contentLayout.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                toPx(isTablet ? 60f : 48f)
        ));

        TextView title = new TextView(context);
        title.setText("📸  我的作品");
        title.setTextSize(isTablet ? 28f : 22f);
        title.setTextColor(0xFF674421);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        title.setGravity(Gravity.CENTER);
        title.setIncludeFontPadding(false);
        // The title fills the whole header, so its centred text stays centred across the full card
        // width while the close control overlaps its right end.
        header.addView(title, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(isTablet ? 34f : 28f);
        close.setTextColor(0xFF785B40);
        close.setGravity(Gravity.CENTER);
        close.setIncludeFontPadding(false);
        close.setContentDescription("关闭作品分享预览");
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
                toPx(isTablet ? 54f : 44f),
                toPx(isTablet ? 54f : 44f)
        );
        // END gravity keeps the close control on the trailing side in right-to-left layouts as
        // well.
        closeParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
        header.addView(close, closeParams);

        close.setOnClickListener(v -> onCloseClick(v));

        artworkView = new ImageView(context);
        artworkView.setImageBitmap(bitmap);
        artworkView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // With zero height and weight 1, the image takes whatever height is left between the
        // header and the button. Because adjustViewBounds is off, it keeps that slot size, and
        // FIT_CENTER letterboxes the bitmap inside it.
        artworkView.setAdjustViewBounds(false);
        GradientDrawable frameHighlight = new GradientDrawable();
        frameHighlight.setColor(0xFFFFFDF8);
        frameHighlight.setCornerRadius(toPx(isTablet ? 30f : 22f));
        artworkView.setBackground(frameHighlight);
        // Clipping to the rounded background's outline trims the bitmap's corners to the frame
        // radius; padding stays at zero so the image reaches that clipped edge.
        artworkView.setClipToOutline(true);
        artworkView.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams artworkParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1f
        );
        artworkParams.topMargin = toPx(4f);
        artworkParams.bottomMargin = toPx(isTablet ? 18f : 14f);
        contentLayout.addView(artworkView, artworkParams);

        TextView shareButton = new TextView(context);
        shareButton.setText("分享我的作品  ✦");
        shareButton.setTextSize(isTablet ? 23f : 18f);
        shareButton.setTextColor(0xFFFFFFFF);
        shareButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        shareButton.setGravity(Gravity.CENTER);
        shareButton.setIncludeFontPadding(false);
        shareButton.setContentDescription("分享作品图片");
        GradientDrawable buttonSurface = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xFFFFB553, 0xFFFF7C72, 0xFF6BC7E8}
        );
        buttonSurface.setCornerRadius(toPx(23f));
        buttonSurface.setStroke(toPx(2f), 0xAAFFFFFF);
        shareButton.setBackground(buttonSurface);
        shareButton.setElevation(toPx(4f));
        contentLayout.addView(shareButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                toPx(isTablet ? 66f : 52f)
        ));

        // The onShare passed to the constructor is handed straight to the click handler rather
        // than read back from the field.
        shareButton.setOnClickListener(v -> onShareClick(onShare, v));

        setContentView(contentLayout);
        // Back presses and outside taps both dismiss the dialog, so they also trigger
        // releaseResources through the dismiss listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        setOnDismissListener(d -> onDialogDismissed(d));
    }

    private int toPx(float dp) {
        // Rounds to the nearest pixel; for example 2dp at density 2.625 gives 5.25, which becomes
        // 5 px.
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onShareClick(Runnable runnable, View v) {
        // Haptic feedback is best effort: any Throwable is swallowed so that a failure here cannot
        // stop the share from running.
        try {
            v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } catch (Throwable ignored) {
        }
        // Disabling the button first means a quick second tap during dismissal cannot run the
        // callback a second time.
        v.setEnabled(false);
        dismiss();
        runnable.run();
    }

    private void onDialogDismissed(DialogInterface d) {
        releaseResources();
    }

    private void releaseResources() {
        // Cancels an entrance animation that may still be running when the dialog closes quickly.
        contentLayout.animate().cancel();
        // The drawable is detached before recycling so the ImageView no longer refers to the
        // bitmap.
        artworkView.setImageDrawable(null);
        // The isRecycled check makes a repeated release a no-op instead of recycling twice.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Copying the current attributes keeps the dialog's other window settings; only the
            // size, gravity and dim change below.
            params.copyFrom(window.getAttributes());
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
            int phoneMaxWidth = toPx(520f);
            int tabletMaxWidth = toPx(660f);
            int tabletMaxHeight = toPx(1040f);
            int safeWidth = Math.round(screenWidth * (isTablet ? 0.78f : 0.90f));
            // For example, a 1080 px wide phone at density 2.75 gets 972 px (90%), below the 1430
            // px cap. A 1600 px tablet at density 2 gets 1248 px (78%), below its 1320 px cap.
            params.width = Math.min(safeWidth, isTablet ? tabletMaxWidth : phoneMaxWidth);
            int safeHeight = Math.round(screenHeight * (isTablet ? 0.90f : 0.88f));
            // Only tablets cap the height: a 2560 px tall tablet at density 2 would get 2304 px,
            // which is clipped to 2080. Phones always use 88% of the screen height.
            params.height = isTablet ? Math.min(safeHeight, tabletMaxHeight) : safeHeight;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setDimAmount(0.46f);
        }
        // The card starts invisible at 86% scale. The overshoot interpolator then carries it
        // slightly past full size before it settles at 1 within 300 ms.
        contentLayout.setAlpha(0f);
        contentLayout.setScaleX(0.86f);
        contentLayout.setScaleY(0.86f);
        contentLayout.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300L)
                .setInterpolator(new OvershootInterpolator(0.75f))
                .start();
    }
}

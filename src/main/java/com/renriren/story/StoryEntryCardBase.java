package com.renriren.story;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A story entry tile: a rounded, clickable card with the story's preview on top and its title below. */
public abstract class StoryEntryCardBase<P extends View> extends LinearLayout {
    protected final P preview;

    protected StoryEntryCardBase(Context context, int headerHeight, String titleText, P preview) {
        super(context);
        setOrientation(VERTICAL);
        final int radius = dp(26);
        setPadding(dp(9), dp(9), dp(9), dp(12));

        GradientDrawable card = new GradientDrawable();
        card.setColor(0xF9FFFEF6);
        card.setCornerRadius(radius);
        setBackground(card);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override public void getOutline(View view, Outline outline) {
                // Before layout the outline is empty, so no zero-size rounded rect is built.
                if (view.getWidth() <= 0 || view.getHeight() <= 0) outline.setEmpty();
                else outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Clipping to the outline rounds the preview's corners with the card.
        setClipToOutline(true);
        setElevation(dp(6));

        setClickable(true);
        setFocusable(true);
        setContentDescription("进入" + titleText + "互动故事");

        this.preview = preview;
        // The preview ignores taps so they reach the clickable card.
        preview.setClickable(false);
        // A header height of 0 or less falls back to 222 dp.
        addView(preview, new LayoutParams(-1, headerHeight > 0 ? headerHeight : dp(222)));

        TextView title = new TextView(context);
        title.setText(titleText);
        title.setTextSize(24);
        title.setTextColor(0xFF73517C);
        title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(-1, dp(65)));
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel. For example, 26 dp at density 2.75 gives 71.5 +
        // 0.5, which becomes 72.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A plain rounded panel in one colour, left out of accessibility: the preview's ground. */
    public static class PreviewPanel extends View {
        public PreviewPanel(Context context, int color) {
            super(context);
            GradientDrawable background = new GradientDrawable();
            background.setColor(color);
            background.setCornerRadius(19f * getResources().getDisplayMetrics().density);
            setBackground(background);
            setClipToOutline(true);
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    /** A preview panel that draws its scene every frame, with the seconds since it was made, while attached. */
    public abstract static class AnimatedPreview extends PreviewPanel {
        private final long startTime = SystemClock.uptimeMillis();

        protected AnimatedPreview(Context context, int color) {
            super(context, color);
        }

        protected abstract void drawScene(Canvas canvas, int width, int height, float time);

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (getWidth() <= 0 || getHeight() <= 0) return;
            float time = (SystemClock.uptimeMillis() - startTime) / 1000f;
            drawScene(canvas, getWidth(), getHeight(), time);
            if (getWindowToken() != null) postInvalidateOnAnimation();
        }
    }
}

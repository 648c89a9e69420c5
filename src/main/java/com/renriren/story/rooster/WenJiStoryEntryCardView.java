package com.renriren.story.rooster;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Preview tile for the Wen Ji Qi Wu story entry. */
public final class WenJiStoryEntryCardView extends LinearLayout {
    private final AnimatedView preview;

    public WenJiStoryEntryCardView(Context context, int headerHeight) {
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
        setContentDescription("进入闻鸡起舞互动故事");

        preview = new AnimatedView(context);
        // The preview ignores taps so they reach the clickable card.
        preview.setClickable(false);
        // A header height of 0 or less falls back to 222 dp.
        addView(preview, new LayoutParams(-1, headerHeight > 0 ? headerHeight : dp(222)));

        TextView title = new TextView(context);
        title.setText("闻鸡起舞");
        title.setTextSize(24);
        title.setTextColor(0xFF73517C);
        title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(-1, dp(65)));
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel. For example, 26 dp at density 2.75 gives 71.5 +
        // 0.5, which becomes 72.
        return (int)(value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void bind() {
        preview.resetRenderer();
    }
}

/*
 * Builds the clickable story card: a rounded, elevated panel holding an animated scene preview
 * above a centred title. The background, outline clipping and padding all come from the same dp
 * conversion, and bind() tells the preview to reload its colours.
 */
package com.renriren.story.nuwabutian;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class NuWaStoryEntryCardView extends LinearLayout {
    private final NuWaStoryPreviewView preview;

    public NuWaStoryEntryCardView(Context context, int previewHeightPx) {
        super(context);
        setOrientation(VERTICAL);
        int radiusPx = dp(26);
        int padPx = dp(9);
        setPadding(padPx, padPx, padPx, dp(12));
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xf9ffffeb);
        shape.setCornerRadius(radiusPx);
        setBackground(shape);
        setElevation(dp(6));
        setClickable(true);
        setFocusable(true);
        // The outline gives the elevation shadow its rounded shape and, with clipToOutline, clips
        // the preview's corners; a zero-sized view gets an empty outline.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx);
                } else {
                    outline.setEmpty();
                }
            }
        });
        setClipToOutline(true);
        setContentDescription("涂色创造女娲，寻找并装饰五色神石，亲手修好天空");
        preview = new NuWaStoryPreviewView(context);
        preview.setClickable(false);
        // -1 is MATCH_PARENT; a height of zero or less falls back to 222 dp.
        LayoutParams previewParams = new LayoutParams(-1, previewHeightPx <= 0 ? dp(222) : previewHeightPx);
        addView(preview, previewParams);
        TextView title = new TextView(context);
        title.setText("女娲补天");
        title.setTextSize(24);
        title.setTextColor(0xff63876c);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        LayoutParams titleParams = new LayoutParams(-1, dp(65));
        addView(title, titleParams);
    }

    /**
     * Rounds to the nearest pixel, so 9 dp at density 2.75 gives 24.75 + 0.5, which is truncated
     * to 25.
     */
    private int dp(int value) { return (int) (getResources().getDisplayMetrics().density * value + 0.5f); }

    public void bind() { preview.refresh(); }
}

/*
 * Builds a clickable, focusable rounded card that holds an animated story preview above a title.
 * The preview is made non-clickable so taps on it reach the card, and bind() restarts that
 * preview's animation.
 */
package com.renriren.story.dayuzhishui;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DaYuStoryEntryCardView extends LinearLayout {
    private final DaYuStoryPreviewView preview;

    public DaYuStoryEntryCardView(Context context, int animationHeightPx) {
        super(context);
        setOrientation(VERTICAL);
        int inset = dp(9);
        int radius = dp(26);
        setPadding(inset, inset, inset, dp(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFAFFFFF2);
        background.setCornerRadius(radius);
        setBackground(background);
        // The outline uses the same radius as the background, so shadow and clipping keep the
        // rounded corners; a zero-size view gets an empty outline.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override public void getOutline(View view, Outline outline) {
                if (view.getWidth() <= 0 || view.getHeight() <= 0) outline.setEmpty();
                else outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        setElevation(dp(6));
        setClickable(true);
        setFocusable(true);
        // Gives screen readers one description for the whole card.
        setContentDescription("大禹治水，和大禹一起给洪水找出路");

        preview = new DaYuStoryPreviewView(context);
        preview.setClickable(false);
        // -1 is MATCH_PARENT; a non-positive height falls back to 222 dp.
        LayoutParams animationLp = new LayoutParams(-1, animationHeightPx > 0 ? animationHeightPx : dp(222));
        addView(preview, animationLp);

        TextView title = new TextView(context);
        title.setText("大禹治水");
        title.setTextSize(24f);
        title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        title.setTextColor(0xFF688B7B);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(-1, dp(65)));
    }

    /** Restarts the preview animation. */
    public void bind() { preview.restart(); }

    /**
     * Converts dp to pixels, rounding to nearest: at density 2.75, 9 dp is 24.75 + 0.5, truncated
     * to 25.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Builds a rounded, raised card as a vertical LinearLayout, with an animated
 * CangJieStoryPreviewView above a fixed title. The card itself is clickable and focusable while
 * the preview is not, so taps go to the card. Its outline follows the background's corner radius,
 * so children are clipped to the rounded shape, and bind() refreshes the preview through its
 * reset.
 */
package com.renriren.story.cangjie;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Clickable entry card showing an animated story preview above its title.
 */
public final class CangJieStoryEntryCardView extends LinearLayout {
    private final CangJieStoryPreviewView preview;

    public CangJieStoryEntryCardView(Context context, int previewHeight) {
        super(context);
        setOrientation(VERTICAL);
        final int radius = dp(26);
        final int inset = dp(9);
        setPadding(inset, inset, inset, dp(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xfffef6e7);
        background.setCornerRadius(radius);
        setBackground(background);
        setElevation(dp(6));
        setClickable(true);
        setFocusable(true);
        // Before layout the size is zero, so an empty outline is returned; after that the rounded
        // rect matches the background radius, and clipping to the outline trims the preview's
        // corners.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override public void getOutline(View view, Outline outline) {
                if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                    outline.setEmpty();
                } else {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            }
        });
        setClipToOutline(true);
        setContentDescription("给四眼小仓颉涂色，观察自然，创造符号，帮助大家传递消息");
        preview = new CangJieStoryPreviewView(context);
        preview.setClickable(false);
        // −1 is MATCH_PARENT width; a non-positive previewHeight falls back to 222 dp.
        addView(preview, new LayoutParams(-1, previewHeight > 0 ? previewHeight : dp(222)));

        TextView title = new TextView(context);
        title.setText("仓颉造字");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(24);
        title.setTextColor(0xff558674);
        title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        addView(title, new LayoutParams(-1, dp(65)));
    }

    /**
     * Rounds to the nearest pixel: 26 dp at density 2.75 gives 71.5 + 0.5, which is 72 px.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + .5f);
    }

    public void bind() { preview.reset(); }
}

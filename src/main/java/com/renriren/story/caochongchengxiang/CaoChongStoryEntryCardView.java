/*
 * Builds the tappable entry card for the story: a vertical rounded card with a live preview above
 * a title label. The preview height comes from the caller, and the card's rounded outline clips
 * its children. bind asks the preview to reload its colors.
 */
package com.renriren.story.caochongchengxiang;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CaoChongStoryEntryCardView extends LinearLayout {
    private final CaoChongStoryPreviewView preview;

    public CaoChongStoryEntryCardView(Context context, int previewHeightPx) {
        super(context);
        setOrientation(VERTICAL);
        // Both values are converted to pixels through dp. The radius is shared by the background
        // and the outline so they match.
        int padding = dp(9), radius = dp(26);
        setPadding(padding, padding, padding, dp(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xF9FFFEF6);
        background.setCornerRadius(radius);
        setBackground(background);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Before layout the size is zero, so the outline is left empty rather than given a
                // degenerate rectangle.
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                } else {
                    outline.setEmpty();
                }
            }
        });
        setClipToOutline(true);
        setElevation(dp(6));
        setClickable(true);
        setFocusable(true);
        setContentDescription("进入曹冲称象互动故事");

        preview = new CaoChongStoryPreviewView(context);
        // A non-clickable child does not consume touches, so taps on the preview reach the card's
        // own click handling.
        preview.setClickable(false);
        // -1 is MATCH_PARENT. A height of zero or less falls back to 222dp.
        LayoutParams previewParams = new LayoutParams(-1, previewHeightPx <= 0 ? dp(222) : previewHeightPx);
        addView(preview, previewParams);
        TextView label = new TextView(context);
        label.setText("曹冲称象");
        label.setTextSize(24);
        label.setTextColor(0xFF73517C);
        label.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(-1, dp(65)));
    }

    /**
     * Pixel density scaling with +0.5 so the cast rounds to nearest, e.g. 9dp at density 2.625
     * gives 24.125, which becomes 24.
     */
    private int dp(int value) { return (int) (getResources().getDisplayMetrics().density * value + 0.5f); }
    public void bind() { preview.refresh(); }
}

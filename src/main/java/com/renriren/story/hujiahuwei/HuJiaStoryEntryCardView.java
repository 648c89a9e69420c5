/*
 * Builds the tappable entry card: a rounded, elevated panel with the animated story preview above
 * a centered title. bind() refreshes the preview's saved colours.
 */
package com.renriren.story.hujiahuwei;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class HuJiaStoryEntryCardView extends LinearLayout {
    private final HuJiaStoryPreviewView preview;

    public HuJiaStoryEntryCardView(Context context, int previewHeight) {
        super(context);
        setOrientation(VERTICAL);
        int p = dp(9), radius = dp(26);
        setPadding(p, p, p, dp(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFAFFFFF3);
        background.setCornerRadius(radius);
        setBackground(background);
        // Matches the 26dp background corners so that, with clip-to-outline, the preview is cut to
        // the same rounded shape; before layout the outline is left empty.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (view.getWidth() > 0 && view.getHeight() > 0)
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                else outline.setEmpty();
            }
        });
        setClipToOutline(true);
        setElevation(dp(6));
        setClickable(true);
        setFocusable(true);
        setContentDescription("狐假虎威，画一只威风小虎，探索森林里的秘密");
        preview = new HuJiaStoryPreviewView(context);
        // The preview does not take clicks, so taps reach the card itself.
        preview.setClickable(false);
        // -1 is MATCH_PARENT; a previewHeight of zero or less falls back to 222dp.
        addView(preview, new LayoutParams(-1, previewHeight > 0 ? previewHeight : dp(222)));
        TextView title = new TextView(context);
        title.setText("狐假虎威");
        title.setTextSize(24);
        title.setTextColor(0xFF718763);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        addView(title, new LayoutParams(-1, dp(65)));
    }

    private int dp(int value) {
        // Rounds to the nearest pixel; 9dp at density 2.75 gives 24.75 + 0.5, which becomes 25.
        return (int) (value * getResources().getDisplayMetrics().density + .5f);
    }

    public void bind() {
        preview.loadColors();
    }
}

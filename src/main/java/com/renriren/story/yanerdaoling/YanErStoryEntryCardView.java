/*
 * Builds a clickable, rounded, elevated card that stacks a story preview above a centred title.
 * The constructor lays out both children, and bind later asks the preview to refresh.
 */
package com.renriren.story.yanerdaoling;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Entry card for the interactive story: a story preview above its title. */
public final class YanErStoryEntryCardView extends LinearLayout {
    private final RoundedSceneView storyView;

    /**
     * A storyHeightPx of zero or less falls back to 222 dp for the preview height.
     */
    public YanErStoryEntryCardView(Context context, int storyHeightPx) {
        super(context);
        setOrientation(VERTICAL);
        int margin = toPixels(9);
        int radius = toPixels(26);
        setPadding(margin, margin, margin, toPixels(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xF9FFFEF6);
        background.setCornerRadius(radius);
        setBackground(background);
        // Before layout the outline is empty, and afterwards it matches the background's corner
        // radius so the clip and shadow follow the rounded shape.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override public void getOutline(View view, Outline outline) {
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                } else outline.setEmpty();
            }
        });
        setClipToOutline(true);
        setElevation(toPixels(6));
        setClickable(true);
        setFocusable(true);
        setContentDescription("进入掩耳盗铃互动故事");
        storyView = new RoundedSceneView(context);
        // Taps on the preview fall through to the card, so the whole card acts as one entry target.
        storyView.setClickable(false);
        addView(storyView, new LayoutParams(-1, storyHeightPx <= 0 ? toPixels(222) : storyHeightPx));
        TextView title = new TextView(context);
        title.setText("掩耳盗铃");
        title.setTextSize(24);
        title.setTextColor(0xFF73517C);
        title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(-1, toPixels(65)));
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel; at density 2.75, 9 dp gives 24.75 +
     * 0.5, truncated to 25.
     */
    private int toPixels(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Must be called after construction for the preview to draw current content.
     */
    public void bind() { storyView.refresh(); }
}

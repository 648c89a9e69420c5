/*
 * Builds a tappable rounded card with the story's StoryView artwork on top and a fixed title
 * below; the card itself takes clicks and focus, and bind resets the artwork's engine.
 */
package com.renriren.story.maosuizijian;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class MaoSuiStoryEntryCardView extends LinearLayout {
    private final StoryView artView;

    public MaoSuiStoryEntryCardView(Context context, int titleHeightPx) {
        super(context);
        setOrientation(VERTICAL);
        int pad = dpToPx(9), radius = dpToPx(26);
        setPadding(pad, pad, pad, dpToPx(12));
        GradientDrawable card = new GradientDrawable();
        card.setColor(0xF9FFFEF6); card.setCornerRadius(radius);
        setBackground(card);
        setOutlineProvider(new ViewOutlineProvider() { @Override public void getOutline(View v, Outline o) {
            // Sets an empty outline before layout, when the size is still zero, and the rounded
            // rect once the view has a size.
            if (v.getWidth() > 0 && v.getHeight() > 0) o.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius); else o.setEmpty(); } });
        setClipToOutline(true); setElevation(dpToPx(6)); setClickable(true); setFocusable(true);
        setContentDescription("进入毛遂自荐互动国学故事");
        artView = new StoryView(context);
        // Keeps the artwork from taking taps so they reach the card.
        artView.setClickable(false);
        // Width -1 is MATCH_PARENT; a non-positive titleHeightPx falls back to 222 dp.
        addView(artView, new LayoutParams(-1, titleHeightPx <= 0 ? dpToPx(222) : titleHeightPx));
        TextView title = new TextView(context);
        title.setText("毛遂自荐");
        title.setTextSize(24); title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        title.setTextColor(0xFF73517C); title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(-1, dpToPx(65)));
    }

    /**
     * Rounds to the nearest pixel: 9 dp at density 2.75 gives 24.75 + 0.5, truncated to 25.
     */
    private int dpToPx(float dp) { return (int) (dp * getResources().getDisplayMetrics().density + 0.5f); }
    public void bind() { artView.resetEngine(); }
}

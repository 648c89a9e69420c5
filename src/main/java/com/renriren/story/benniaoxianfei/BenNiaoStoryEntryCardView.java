/*
 * Builds a tappable rounded card with a StoryView preview stage above a bold title label. The card
 * takes all clicks itself, and bind asks the preview to redraw.
 */
package com.renriren.story.benniaoxianfei;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class BenNiaoStoryEntryCardView extends LinearLayout {
    private final StoryView stageView;

    public BenNiaoStoryEntryCardView(Context host, int stageHeight) {
        super(host);
        setOrientation(VERTICAL);
        // The same radius is used for the background and the outline, so the clip and the
        // elevation shadow follow the drawn corners.
        int pad = dpToPx(9), radius = dpToPx(26);
        setPadding(pad, pad, pad, dpToPx(12));
        GradientDrawable card = new GradientDrawable();
        card.setColor(0xf9fffef6);
        card.setCornerRadius(radius);
        setBackground(card);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override public void getOutline(View view, Outline outline) {
                // Before the first layout the size is zero, so an empty outline is given instead
                // of a zero-sized rectangle.
                if (view.getWidth() > 0 && view.getHeight() > 0) outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                else outline.setEmpty();
            }
        });
        setClipToOutline(true);
        setElevation(dpToPx(6));
        setClickable(true); setFocusable(true); setContentDescription("进入笨鸟先飞互动故事");

        stageView = new StoryView(host);
        stageView.setClickable(false); // 点击交由卡片处理
        // A stageHeight of zero or less falls back to 222 dp.
        addView(stageView, new LayoutParams(LayoutParams.MATCH_PARENT, stageHeight > 0 ? stageHeight : dpToPx(222)));

        TextView label = new TextView(host);
        label.setText("笨鸟先飞");
        label.setTextSize(24);
        label.setTextColor(0xff73517c);
        label.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(65)));
    }

    public void bind() { stageView.refresh(); }
    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel, for example 9 dp at
     * density 2.75 gives 24.75 + 0.5, which becomes 25.
     */
    private int dpToPx(int value) { return (int)(value * getResources().getDisplayMetrics().density + 0.5f); }
}

/*
 * Builds a tappable card with rounded corners that shows a ColoringCanvas preview above a
 * fixed-height title. bind calls the canvas's restart.
 */
package com.renriren.story.banmennongfu;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class BanMenStoryEntryCardView extends LinearLayout {
    private final ColoringCanvas renderer;

    public BanMenStoryEntryCardView(Context context, int minimumRendererHeightPx) {
        super(context);
        setOrientation(VERTICAL);
        int card = dpToPx(9);
        int radius = dpToPx(26);
        setPadding(card, card, card, dpToPx(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFAF0);
        background.setCornerRadius(radius);
        setBackground(background);
        // The outline matches the background corners, so clipToOutline also trims the canvas; a
        // view with no size yet gets an empty outline.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                } else {
                    outline.setEmpty();
                }
            }
        });
        setClipToOutline(true);
        setElevation(dpToPx(6));
        setClickable(true);
        setFocusable(true);
        setContentDescription("进入班门弄斧互动故事");

        renderer = new ColoringCanvas(context);
        // The canvas is made non-clickable so taps reach the card itself.
        renderer.setClickable(false);
        // -1 is MATCH_PARENT width; a non-positive height argument falls back to 222 dp.
        addView(renderer, new LayoutParams(-1, minimumRendererHeightPx > 0
                ? minimumRendererHeightPx : dpToPx(222)));

        TextView title = new TextView(context);
        title.setText("班门弄斧");
        title.setTextSize(24);
        title.setTextColor(0xFF7B5D4E);
        title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(-1, dpToPx(65)));
    }

    public void bind() {
        renderer.restart();
    }

    private int dpToPx(int dp) {
        // Rounds to the nearest pixel: at density 2.75, 9 dp gives 24.75 + 0.5, which becomes 25
        // px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Builds a clickable, focusable card that stacks an animated story preview above a centred title.
 * The card clips itself to a rounded outline with a 26 dp radius and casts a 6 dp elevation
 * shadow, and bind restarts the preview.
 */
package com.renriren.story.shouzhudaitu;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ShouZhuStoryEntryCardView extends LinearLayout {
    private final ShouZhuStoryPreviewView preview;

    public ShouZhuStoryEntryCardView(Context context, int previewHeight) {
        super(context);
        setOrientation(VERTICAL);
        final int padding = dpToPx(9);
        final int radius = dpToPx(26);
        setPadding(padding, padding, padding, dpToPx(12));

        GradientDrawable shell = new GradientDrawable();
        shell.setColor(0xFAFFFDF6);
        shell.setCornerRadius(radius);
        setBackground(shell);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                    outline.setEmpty();
                    return;
                }
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        setElevation(dpToPx(6));
        setClickable(true);
        setFocusable(true);
        setContentDescription("守株待兔，给小兔子涂色，陪农夫经历有趣的田野故事");

        preview = new ShouZhuStoryPreviewView(context);
        preview.setClickable(false);
        // -1 is MATCH_PARENT; a height of zero or less falls back to 222 dp.
        addView(preview, new LayoutParams(-1, previewHeight > 0 ? previewHeight : dpToPx(222)));

        TextView title = new TextView(context);
        title.setText("\u5b88\u682a\u5f85\u5154");
        title.setTextSize(24f);
        title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        title.setTextColor(0xFF62846E);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(-1, dpToPx(65)));
    }

    private int dpToPx(int value) {
        // Rounds to the nearest pixel: 9 dp at density 2.75 is 24.75 + 0.5, truncated to 25.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void bind() {
        preview.restart();
    }
}

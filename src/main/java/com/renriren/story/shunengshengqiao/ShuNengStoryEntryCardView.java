/*
 * Builds a clickable vertical card: an animated scene preview on a rounded, elevated cream
 * background, with a title beneath it. The preview is made non-clickable so that taps reach the
 * card. bind() reloads the preview's palette from storage.
 */
package com.renriren.story.shunengshengqiao;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ShuNengStoryEntryCardView extends LinearLayout {
    private final ShuNengStoryPreviewView preview;

    public ShuNengStoryEntryCardView(Context context, int previewHeight) {
        super(context);
        setOrientation(VERTICAL);
        int radius = dpToPx(26);
        int padding = dpToPx(9);
        setPadding(padding, padding, padding, dpToPx(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFF6E8);
        background.setCornerRadius(radius);
        setBackground(background);
        setElevation(dpToPx(6));
        setClickable(true);
        setFocusable(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override public void getOutline(View view, Outline outline) {
                // Before layout the size is zero, so an empty outline is used instead of a
                // degenerate rectangle.
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                } else {
                    outline.setEmpty();
                }
            }
        });
        // Clips the children, including the preview, to the rounded outline, which also shapes the
        // elevation shadow.
        setClipToOutline(true);
        setContentDescription("给神奇小葫芦涂色，和卖油翁一起体验神奇的倒油游戏");

        preview = new ShuNengStoryPreviewView(context);
        preview.setClickable(false);
        LayoutParams previewParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, previewHeight <= 0 ? dpToPx(222) : previewHeight);
        addView(preview, previewParams);

        TextView title = new TextView(context);
        title.setText("熟能生巧");
        title.setTextSize(24f);
        title.setTextColor(0xFF9A6746);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(65)));
    }

    private int dpToPx(int dp) {
        // Adding 0.5 rounds to the nearest pixel. For example, 9 dp at density 2.75 is 24.75,
        // which becomes 25.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void bind() {
        preview.reloadScene();
    }
}

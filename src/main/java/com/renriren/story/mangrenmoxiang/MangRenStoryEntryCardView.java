/*
 * Builds the tappable entry card as a vertical LinearLayout with a rounded background. Clipping to
 * the outline cuts the children at the corners, and elevation adds a shadow. The live preview sits
 * on top at the given height and a centered title below it. bind refreshes the preview.
 */
package com.renriren.story.mangrenmoxiang;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 盲人摸象入口卡片：圆角背景并按轮廓裁切，上方为故事预览，下方为标题。 */
public final class MangRenStoryEntryCardView extends LinearLayout {
    private final MangRenStoryPreviewView preview;

    public MangRenStoryEntryCardView(Context context, int squareSize) {
        super(context);
        setOrientation(VERTICAL);
        int inset = dp(9);
        int radius = dp(26);
        setPadding(inset, inset, inset, dp(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xf9fffef6);
        background.setCornerRadius(radius);
        setBackground(background);
        // Until layout gives the card a size, the outline is empty.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override public void getOutline(View view, Outline outline) {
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
        setContentDescription("进入盲人摸象互动故事");
        preview = new MangRenStoryPreviewView(context);
        // Keeps taps on the preview from being consumed, so they reach the card.
        preview.setClickable(false);
        // -1 is MATCH_PARENT. A squareSize of zero or less falls back to 222 dp.
        addView(preview, new LinearLayout.LayoutParams(-1, squareSize <= 0 ? dp(222) : squareSize));
        TextView title = new TextView(context);
        title.setText("盲人摸象");
        title.setTextSize(24);
        title.setTextColor(0xff73517c);
        title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        title.setGravity(Gravity.CENTER);
        addView(title, new LinearLayout.LayoutParams(-1, dp(65)));
    }

    public void bind() {
        preview.refresh();
    }

    /**
     * Adds 0.5 to round to the nearest pixel. At density 2.75, 9 dp is 25.25, which becomes 25.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

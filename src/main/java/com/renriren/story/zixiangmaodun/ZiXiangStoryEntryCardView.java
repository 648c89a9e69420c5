/*
 * Builds the story's entry card: a vertical rounded panel with an animated preview on top and the
 * title below. The whole card is the click and focus target, and bind refreshes the preview's
 * colors from saved progress.
 */
package com.renriren.story.zixiangmaodun;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 自相矛盾故事入口卡片：上方是动态预览，下方是故事名称。
 */
public final class ZiXiangStoryEntryCardView extends LinearLayout {
    private final ZiXiangStoryPreviewView preview;

    public ZiXiangStoryEntryCardView(Context context, int previewHeightPx) {
        super(context);
        setOrientation(VERTICAL);
        // Nine dp on three sides and twelve at the bottom give the title extra room.
        final int page = dpToPx(9);
        setPadding(page, page, page, dpToPx(12));

        final int corner = dpToPx(26);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xF9FFFEF6);
        background.setCornerRadius(corner);
        setBackground(background);
        // The outline drives both the elevation shadow's shape and the clipping to rounded
        // corners.
        setRoundedShadowOutline(corner);
        setElevation(dpToPx(6));
        setClickable(true);
        setFocusable(true);
        setContentDescription("进入自相矛盾互动故事");

        preview = new ZiXiangStoryPreviewView(context);
        // Keeps the preview from claiming taps, so the card receives them.
        preview.setClickable(false);
        addView(preview, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                previewHeightPx > 0 ? previewHeightPx : dpToPx(222)));

        TextView title = new TextView(context);
        title.setText("自相矛盾");
        title.setTextSize(24f);
        title.setTextColor(0xFF73517C);
        title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(65)));
    }

    private int dpToPx(int value) {
        // Adds 0.5 before truncating to round to the nearest pixel; at density 2.75, 9 dp is 25.25
        // → 25 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void setRoundedShadowOutline(final int corner) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Before layout the size is zero, so an empty outline is reported instead of a
                // degenerate rectangle.
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), corner);
                } else {
                    outline.setEmpty();
                }
            }
        });
        setClipToOutline(true);
    }

    /**
     * Call after progress changes so the preview's palette matches the stored values.
     */
    public void bind() {
        preview.refresh();
    }
}

/*
 * Builds the home-screen entry card: a clickable, focusable vertical layout with a rounded light
 * background and an elevation shadow. A live story preview sits above a centered title. `bind`
 * refreshes the preview so it shows the latest saved colors.
 */
package com.renriren.story.houyisheri;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 主页入口卡片：动态预览加标题。 */
public final class HouYiStoryEntryCardView extends LinearLayout {
    private final HouYiStoryPreviewView preview;
    public HouYiStoryEntryCardView(Context context) { this(context, 0); }
    /**
     * A non-positive `previewHeightPx` falls back to 222dp.
     */
    public HouYiStoryEntryCardView(Context context, int previewHeightPx) {
        super(context); setOrientation(VERTICAL); setPadding(dp(9), dp(9), dp(9), dp(12));
        int radius = dp(26); setBackground(roundedBackground(0xf9fffef6, radius));
        setRoundedShadowOutline(radius); setElevation(dp(6));
        // The card carries its own accessibility description.
        setClickable(true); setFocusable(true); setContentDescription("\u8fdb\u5165\u540e\u7fbf\u5c04\u65e5\u4e92\u52a8\u6545\u4e8b");
        preview = new HouYiStoryPreviewView(context);
        // Making the preview non-clickable leaves taps to the card itself.
        addView(preview, new LayoutParams(-1, previewHeightPx > 0 ? previewHeightPx : dp(222))); preview.setClickable(false);
        TextView title = new TextView(context); title.setText("\u540e\u7fbf\u5c04\u65e5"); title.setTextSize(24);
        title.setTextColor(0xff73517c); title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        title.setGravity(Gravity.CENTER); addView(title, new LayoutParams(-1, dp(65)));
    }
    public void bind() { preview.refresh(); }
    /**
     * Rounds to the nearest pixel, so 9dp at density 2.75 gives 24.75+.5, which truncates to 25.
     */
    private int dp(int value) { return (int) (value * getResources().getDisplayMetrics().density + .5f); }
    private static GradientDrawable roundedBackground(int color, int radius) {
        GradientDrawable background = new GradientDrawable(); background.setColor(color); background.setCornerRadius(radius); return background;
    }
    private void setRoundedShadowOutline(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override public void getOutline(View view, Outline outline) {
                // An outline is given only once the view has a size. With `setClipToOutline`, it
                // also rounds the corners of the children.
                if (view.getWidth() > 0 && view.getHeight() > 0) outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                else outline.setEmpty();
            }
        }); setClipToOutline(true);
    }
}

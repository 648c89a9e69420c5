/*
 * Builds a clickable rounded card: a gradient background clipped to a rounded outline, a preview
 * view of the given height, and a centered title below; bind restarts the preview.
 */
package com.renriren.story.wangmeizhike;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Card with an animated Wangmei preview above its title. */
public final class WangMeiStoryEntryCardView extends LinearLayout {
    private final WangMeiStoryPreviewView preview;

    public WangMeiStoryEntryCardView(Context context, int height) {
        super(context);
        setOrientation(VERTICAL);
        // Sizes are given in dp and converted with dp() so the card scales with screen density.
        int cardRadius = dp(context, 26);
        int padding = dp(context, 9);
        setPadding(padding, padding, padding, dp(context, 12));

        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFFEAF8E5, 0xFFFFF0D5});
        background.setCornerRadius(cardRadius);
        setBackground(background);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Before layout the size is 0, so an empty outline is used instead of a zero-sized
                // rounded rect.
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cardRadius);
                } else {
                    outline.setEmpty();
                }
            }
        });
        // Clipping to the outline keeps children, including the preview, inside the card's rounded
        // corners.
        setClipToOutline(true);
        setElevation(dp(context, 6));
        setClickable(true);
        setFocusable(true);
        setContentDescription("望梅止渴，会动的故事书");

        preview = new WangMeiStoryPreviewView(context);
        // The preview is made non-clickable so taps go to the card itself.
        preview.setClickable(false);
        // A height of 0 or less falls back to 222 dp.
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT,
                height > 0 ? height : dp(context, 222)));

        TextView title = new TextView(context);
        title.setText("望梅止渴");
        title.setTextSize(24f);
        title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        title.setTextColor(0xFF658879);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, dp(context, 65)));
    }

    /** Restarts this card's preview. */
    public void bind() {
        preview.restartAnimation();
    }

    private int dp(Context context, int value) {
        // Rounds to the nearest pixel, e.g. 26 dp at density 2.75 gives 71.5 + 0.5 = 72 px.
        return (int) (context.getResources().getDisplayMetrics().density * value + 0.5f);
    }
}

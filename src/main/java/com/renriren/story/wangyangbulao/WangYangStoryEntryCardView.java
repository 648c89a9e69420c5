/*
 * Builds a vertical, clickable card with a rounded, elevated background clipped to its own
 * outline, a preview view on top and a fixed-height title below. bind restarts the preview's
 * animation, so call it whenever the card is shown.
 */
package com.renriren.story.wangyangbulao;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Story entry card: an animated preview above the story title. */
public final class WangYangStoryEntryCardView extends LinearLayout {
    private final WangYangStoryPreviewView preview;

    public WangYangStoryEntryCardView(Context context, int previewHeight) {
        super(context);
        setOrientation(VERTICAL);
        // Rounds to the nearest pixel: 9 dp at density 2.75 is 24.75, plus .5 truncates to 25.
        int padding = dp(9);
        int cardRadius = dp(26);
        setPadding(padding, padding, padding, dp(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xfafffdf6);
        background.setCornerRadius(cardRadius);
        setBackground(background);
        // The outline uses the background's corner radius, so clipping and the elevation shadow
        // follow the rounded shape; a view without size gets an empty outline.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override public void getOutline(View view, Outline outline) {
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cardRadius);
                } else {
                    outline.setEmpty();
                }
            }
        });
        setClipToOutline(true);
        setElevation(dp(6));
        setClickable(true);
        setFocusable(true);
        setContentDescription("亡羊补牢，涂色小羊，陪小羊寻找破洞、修补羊圈");
        preview = new WangYangStoryPreviewView(context);
        // Taps are not consumed by the preview, so they reach the clickable card.
        preview.setClickable(false);
        // Non-positive heights fall back to the default preview height.
        addView(preview, new LayoutParams(-1, previewHeight <= 0 ? dp(222) : previewHeight));
        TextView title = new TextView(context);
        title.setText("亡羊补牢");
        title.setTextSize(24);
        title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        title.setTextColor(0xff658d75);
        title.setGravity(Gravity.CENTER);
        // -1 is MATCH_PARENT, so both children span the card's width.
        addView(title, new LayoutParams(-1, dp(65)));
    }

    public void bind() {
        preview.restart();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + .5f);
    }
}

/*
 * Builds a rounded, elevated, clickable story entry card that stacks an animated preview above a
 * centered title. The outline provider and clip-to-outline keep the preview's drawing and the
 * shadow inside the same rounded corners as the background. The caller supplies the preview
 * height, and `bind()` reloads the preview's scene and requests a redraw.
 */
package com.renriren.story.nangyingyedu;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class NangYingStoryEntryCardView extends LinearLayout {

    private final NangYingStoryPreviewView previewView;

    public NangYingStoryEntryCardView(Context context, int contentHeightPx) {
        super(context);
        setOrientation(VERTICAL);
        int pad = dpToPx(9);
        setPadding(pad, pad, pad, dpToPx(12));
        final int radiusPx = dpToPx(26);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFAFDFBF1);
        background.setCornerRadius(radiusPx);
        setBackground(background);
        // Without a real outline, `setClipToOutline` would not round the corners. Before layout
        // the width or height is 0, so the outline is left empty rather than given a zero-sized
        // rectangle.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx);
                } else {
                    outline.setEmpty();
                }
            }
        });
        setClipToOutline(true);
        setElevation(dpToPx(6));
        setClickable(true);
        setFocusable(true);
        setContentDescription("进入囊萤夜读互动故事");

        previewView = new NangYingStoryPreviewView(context);
        // A non-clickable child does not consume touches, so taps on the preview reach the
        // clickable card.
        previewView.setClickable(false);
        LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                contentHeightPx <= 0 ? dpToPx(222) : contentHeightPx
        );
        addView(previewView, previewParams);

        TextView titleView = new TextView(context);
        titleView.setText("囊萤夜读");
        titleView.setTextSize(24);
        titleView.setTextColor(0xFF73517C);
        titleView.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(65)
        ));
    }

    public void bind() {
        previewView.restartAnimation();
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 9dp at density 2.625
     * gives 23.625 + 0.5 = 24.125, which becomes 24px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}

/*
 * Builds the home-screen entry card as a vertical LinearLayout: an animated BaMiaoStoryPreviewView
 * on top and the title below, on a rounded, shadowed background. The card itself takes taps and
 * focus. The preview is made non-clickable so touches reach the card, and bind restarts the
 * preview's animation.
 */
package com.renriren.story.bamiaozhuzhang;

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

/** 首页《揠苗助长》入口卡片。 */
public final class BaMiaoStoryEntryCardView extends LinearLayout {
    private final BaMiaoStoryPreviewView previewView;

    public BaMiaoStoryEntryCardView(Context context, int height) {
        super(context);
        setOrientation(VERTICAL);
        // Sizes come from dpToPx so the card keeps the same proportions on every screen density.
        int padding = dpToPx(9);
        setPadding(padding, padding, padding, dpToPx(12));
        int radius = dpToPx(26);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xF9FFFEF6);
        background.setCornerRadius(radius);
        setBackground(background);
        setRoundedShadowOutline(radius);
        setElevation(dpToPx(6));
        setClickable(true);
        setFocusable(true);
        setContentDescription("进入揠苗助长互动故事");

        previewView = new BaMiaoStoryPreviewView(context);
        previewView.setClickable(false);
        LayoutParams previewParams =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height <= 0 ? dpToPx(222) : height);
        addView(previewView, previewParams);

        TextView titleView = new TextView(context);
        titleView.setText("揠苗助长");
        titleView.setTextSize(24f);
        titleView.setTextColor(0xFF73517C);
        titleView.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(65)));
    }

    /**
     * Rounds to the nearest pixel: 9 dp at density 2.75 is 24.75 + 0.5 → 25 px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private void setRoundedShadowOutline(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Before layout the view has no size, so it gets an empty outline instead of a
                // zero-sized rectangle.
                if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                    outline.setEmpty();
                    return;
                }
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Clips the children to the same rounded outline, so the preview cannot draw past the
        // card's corners.
        setClipToOutline(true);
    }

    public void bind() { previewView.restartAnimation(); }
}

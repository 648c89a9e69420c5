/*
 * Builds a tappable rounded card that shows the snow story animation above a centred title. The
 * constructor sets padding, background, outline clipping and elevation in dp converted to pixels,
 * and bind asks the embedded scene to refresh.
 */
package com.renriren.story.xuezhongsongtan;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class XueZhongStoryEntryCardView extends LinearLayout {
    private final SnowSceneView storyView;

    public XueZhongStoryEntryCardView(Context context, int animationHeight) {
        super(context);
        setOrientation(VERTICAL);
        // Values are in dp: sides and top get the shadow inset, and the bottom gets the larger
        // title inset.
        int shadow = 9; int title = 12; int radius = 26;
        int shadowPx = toPixels(shadow), titlePx = toPixels(title), radiusPx = toPixels(radius);
        setPadding(shadowPx, shadowPx, shadowPx, titlePx);
        GradientDrawable background = new GradientDrawable(); background.setColor(0xf9fffef6); background.setCornerRadius(radiusPx); setBackground(background);
        // Clipping uses this outline, so children are cut to the same corner radius; a view with
        // no size gets an empty outline.
        setOutlineProvider(new ViewOutlineProvider() { @Override public void getOutline(View view, Outline outline) { if (view.getWidth() > 0 && view.getHeight() > 0) outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx); else outline.setEmpty(); } });
        setClipToOutline(true); setElevation(toPixels(6)); setClickable(true); setFocusable(true); setContentDescription("进入雪中送炭互动故事");
        // The scene is not clickable, so taps fall through to the card itself.
        storyView = new SnowSceneView(context); storyView.setClickable(false);
        // -1 is MATCH_PARENT; a height of zero or less falls back to 222 dp.
        addView(storyView, new LayoutParams(-1, animationHeight > 0 ? animationHeight : toPixels(222)));
        // Gravity 0x11 is CENTER, both horizontal and vertical.
        TextView titleView = new TextView(context); titleView.setText("雪中送炭"); titleView.setTextSize(24f); titleView.setTextColor(0xff73517c); titleView.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD)); titleView.setGravity(0x11);
        addView(titleView, new LayoutParams(-1, toPixels(65)));
    }
    /**
     * Adds 0.5 before truncating to round: 9 dp at density 2.75 is 24.75, giving 25 pixels.
     */
    private int toPixels(int dip) { return (int) (dip * getResources().getDisplayMetrics().density + .5f); }
    public void bind() { storyView.refresh(); }
}

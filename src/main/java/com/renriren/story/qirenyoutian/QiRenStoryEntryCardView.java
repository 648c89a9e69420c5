/*
 * Builds a clickable, rounded, elevated card that stacks an animated StoryView scene above a
 * fixed-height title label. The constructor lays out both children once. Afterwards, bind()
 * restarts the scene through the only stored child reference.
 */
package com.renriren.story.qirenyoutian;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class QiRenStoryEntryCardView extends LinearLayout {
    private final StoryView scene;

    /**
     * requestedSceneHeight is in pixels; zero or a negative value falls back to 222dp for the
     * scene.
     */
    public QiRenStoryEntryCardView(Context context, int requestedSceneHeight) {
        super(context);
        setOrientation(VERTICAL);
        int padding = dpToPx(9);
        int footerHeight = dpToPx(65);
        final int radius = dpToPx(26);
        // The bottom padding is 12dp, larger than the 9dp on the other sides, which leaves more
        // space under the title.
        setPadding(padding, padding, padding, dpToPx(12));

        GradientDrawable background = new GradientDrawable();
        background.setColor(0xF9FFFEF6);
        background.setCornerRadius(radius);
        setBackground(background);
        // The outline matches the background's corner radius, so setClipToOutline clips the
        // scene's square corners. Before layout the width or height is zero, so the outline is set
        // empty instead of being a degenerate rect.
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
        setElevation(dpToPx(6));
        setClickable(true);
        setFocusable(true);
        setContentDescription("进入杞人忧天互动故事");

        scene = new StoryView(context);
        scene.setClickable(false);
        addView(scene, new LayoutParams(LayoutParams.MATCH_PARENT,
                requestedSceneHeight > 0 ? requestedSceneHeight : dpToPx(222)));

        TextView label = new TextView(context);
        label.setText("杞人忧天");
        label.setTextSize(24f);
        label.setTextColor(0xFF73517C);
        label.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
    }

    /**
     * Rounds to the nearest pixel, for example 9dp at density 2.75 gives 24.75 + 0.5 = 25.25,
     * which truncates to 25.
     */
    private int dpToPx(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Restarts the scene's animation from its beginning, and can be called each time the card is
     * shown again.
     */
    public void bind() {
        scene.restartScene();
    }
}

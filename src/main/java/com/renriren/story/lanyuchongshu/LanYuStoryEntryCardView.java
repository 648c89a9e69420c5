/*
 * Builds a clickable, rounded and raised card: a NoteSceneView scene sits on top and a centered
 * title sits below. The outline clips the scene to the card's corners, and bind redraws the scene.
 */
package com.renriren.story.lanyuchongshu;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 故事入口卡片：上方为场景画面，下方为标题。 */
public final class LanYuStoryEntryCardView extends LinearLayout {
    private final NoteSceneView canvas;

    public LanYuStoryEntryCardView(Context context, int canvasHeight) {
        super(context);
        setOrientation(VERTICAL);
        final int radius = dp(26);
        final int padding = dp(9);
        setPadding(padding, padding, padding, dp(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xF9FFFEF6);
        background.setCornerRadius(radius);
        setBackground(background);
        // Before the view is measured the outline is empty. After that it is the full-size rounded
        // rectangle that clipping uses.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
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
        setContentDescription("进入滥竽充数互动故事");

        canvas = new NoteSceneView(context);
        // The scene is made non-clickable, leaving the card as the clickable element.
        canvas.setClickable(false);
        addView(canvas, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                canvasHeight <= 0 ? dp(222) : canvasHeight));
        TextView title = new TextView(context);
        title.setText("滥竽充数");
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(0xFF73517C);
        title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, dp(65)));
    }

    public void bind() {
        canvas.refreshScene();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, so 26 dp at density 2.625 gives 68.25 + 0.5, which
        // truncates to 68.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

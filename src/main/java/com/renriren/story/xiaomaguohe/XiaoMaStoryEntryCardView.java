/*
 * Builds a clickable, focusable card: a vertical LinearLayout with a rounded background, clipped
 * to a matching round-rect outline and raised by 6 dp, holding an illustration view above a
 * centered title. All sizes are given in dp and converted by dpToPx. bind only refreshes the
 * illustration, because the title text is fixed.
 */
package com.renriren.story.xiaomaguohe;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class XiaoMaStoryEntryCardView extends LinearLayout {
    private final XiaoMaView illustration;

    public XiaoMaStoryEntryCardView(Context context, int artworkHeightPx) {
        super(context);
        setOrientation(VERTICAL);
        int padding = dpToPx(9);
        int corner = dpToPx(26);
        setPadding(padding, padding, padding, dpToPx(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xF9FFFEF6);
        background.setCornerRadius(corner);
        setBackground(background);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Before layout the size is zero, so the outline stays empty instead of becoming a
                // degenerate rectangle.
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), corner);
                } else {
                    outline.setEmpty();
                }
            }
        });
        setClipToOutline(true);
        setElevation(dpToPx(6));
        setClickable(true);
        setFocusable(true);
        // Gives accessibility services a spoken label for the whole card.
        setContentDescription("进入小马过河互动故事");

        illustration = new XiaoMaView(context);
        // A non-clickable child with no listener leaves tap handling to the clickable card around
        // it.
        illustration.setClickable(false);
        // A non-positive artwork height falls back to 222 dp.
        addView(illustration, new LayoutParams(LayoutParams.MATCH_PARENT, artworkHeightPx <= 0 ? dpToPx(222) : artworkHeightPx));

        TextView title = new TextView(context);
        title.setText("小马过河");
        title.setTextSize(24);
        title.setTextColor(0xFF73517C);
        title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(65)));
    }

    public void bind() {
        illustration.refresh();
    }

    private int dpToPx(int dp) {
        // Adding 0.5 rounds to the nearest pixel: 9 dp at density 2.625 is 23.625, which becomes
        // 24.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}

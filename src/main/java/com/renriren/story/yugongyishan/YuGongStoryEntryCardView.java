/*
 * Builds a clickable, focusable card as a vertical layout on a rounded, elevated background. The
 * card's outline clips the preview and the title. bind restarts the preview so it reloads its
 * colours.
 */
package com.renriren.story.yugongyishan;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 入口卡片：上方预览动画 + 底部标题栏。
 */
public final class YuGongStoryEntryCardView extends LinearLayout {

    private final YuGongStoryPreviewView preview;

    public YuGongStoryEntryCardView(Context context, int cardHeight) {
        super(context);
        setOrientation(VERTICAL);
        // Every size goes through toPx, so the card scales with screen density.
        int padPx = toPx(9);
        int radiusPx = toPx(26);
        setPadding(padPx, padPx, padPx, toPx(12));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFAFFFFF3);
        bg.setCornerRadius(radiusPx);
        setBackground(bg);
        // Shadow and clipping share one rounded rectangle with the background's radius. Before
        // layout, when the width or height is still 0, the outline is left empty.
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
        setElevation(toPx(6));
        setClickable(true);
        setFocusable(true);
        setContentDescription("愚公移山，给小小搬山伙伴涂色，一起运石头");

        preview = new YuGongStoryPreviewView(context);
        // The preview takes no clicks, so taps fall through to the card.
        preview.setClickable(false);
        LinearLayout.LayoutParams previewLp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                cardHeight > 0 ? cardHeight : toPx(222));
        addView(preview, previewLp);

        TextView title = new TextView(context);
        title.setText("愚公移山");
        title.setTextSize(24f);
        title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        title.setTextColor(0xFF7F855E);
        title.setGravity(Gravity.CENTER);
        addView(title, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, toPx(65)));
    }

    private int toPx(int dp) {
        // Rounds to the nearest pixel. 9 dp at density 2.75 gives 24.75 + 0.5, which truncates to
        // 25.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void bind() {
        preview.restartAnimation();
    }
}

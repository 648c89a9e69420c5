/*
 * Builds a rounded, clickable entry card with a story preview above a fixed-height title.
 * playHeightPx sets the preview's height, falling back to 222 dp when it is not positive. bind
 * asks the preview to reload.
 */
package com.renriren.story.yegonghaolong;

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
 * 故事入口卡片：上方为动画预览，下方为标题。
 */
public final class YeGongStoryEntryCardView extends LinearLayout {
	private final YeGongStoryPreviewView preview;

	public YeGongStoryEntryCardView(Context context, int playHeightPx) {
		super(context);
		setOrientation(VERTICAL);
		// The same radius rounds both the background and the outline, so the clipping matches the
		// drawn corners.
		final int radius = toPx(26);
		setPadding(toPx(9), toPx(9), toPx(9), toPx(12));
		GradientDrawable background = new GradientDrawable();
		background.setColor(0xFFF5F9ED);
		background.setCornerRadius(radius);
		setBackground(background);
		setElevation(toPx(6));
		setClickable(true);
		setFocusable(true);
		setOutlineProvider(new ViewOutlineProvider() {
			@Override
			public void getOutline(View view, Outline outline) {
				// Before layout the view has zero size, so an empty outline is used instead of a
				// degenerate rectangle.
				if (view.getWidth() > 0 && view.getHeight() > 0)
					outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
				else outline.setEmpty();
			}
		});
		setClipToOutline(true);
		setContentDescription(YeGongCopy.CAPTION);

		preview = new YeGongStoryPreviewView(context);
		// A non-clickable preview does not consume clicks, so taps reach the card's own click
		// handling.
		preview.setClickable(false);
		addView(preview, new LayoutParams(
				LayoutParams.MATCH_PARENT, playHeightPx > 0 ? playHeightPx : toPx(222)));

		TextView title = new TextView(context);
		title.setText(YeGongCopy.TITLE);
		title.setTextSize(24);
		title.setTextColor(0xFF56798A);
		title.setGravity(Gravity.CENTER);
		title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
		addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, toPx(65)));
	}


	public void bind() {
		preview.reload();
	}

	private int toPx(int dp) {
		// Rounds to the nearest pixel. For example, 26 dp at density 2.75 gives 71.5, plus 0.5 is
		// 72, so 72 px.
		return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
	}
}

/*
 * Builds a tappable entry card: a rounded, elevated vertical panel with a StoryCardView cover
 * above the story title. bind refreshes the cover.
 */
package com.renriren.story.yijianshuangdiao;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class YiJianStoryEntryCardView extends LinearLayout {
	private final StoryCardView cover;

	public YiJianStoryEntryCardView(Context context, int coverHeight) {
		super(context);
		setOrientation(VERTICAL);
		int pad = toPixels(9);
		// Final so the outline provider can capture it; clipping to that outline keeps the cover
		// inside the background's rounded corners.
		final int radius = toPixels(26);
		setPadding(pad, pad, pad, toPixels(12));
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(0xf9fffef6);
		bg.setCornerRadius(radius);
		setBackground(bg);
		setOutlineProvider(new ViewOutlineProvider() {
			@Override
			public void getOutline(View view, Outline outline) {
				// Before layout the size is zero, so an empty outline is set instead of a
				// zero-sized rectangle.
				if (view.getWidth() > 0 && view.getHeight() > 0)
					outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
				else outline.setEmpty();
			}
		});
		setClipToOutline(true);
		setElevation(toPixels(6));
		setClickable(true);
		setFocusable(true);
		setContentDescription("\u8fdb\u5165\u4e00\u7bad\u53cc\u96d5\u4e92\u52a8\u6545\u4e8b");
		cover = new StoryCardView(context);
		// The cover does not take clicks, so taps reach the card itself.
		cover.setClickable(false);
		addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT,
			coverHeight <= 0 ? toPixels(222) : coverHeight));
		TextView label = new TextView(context);
		label.setText(YiJianCopy.TITLE);
		label.setTextSize(24f);
		label.setTextColor(0xff73517c);
		label.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
		label.setGravity(Gravity.CENTER);
		addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, toPixels(65)));
	}

	private int toPixels(int dp) {
		// Converts dp to pixels, rounding to nearest; for example, density 2.75 gives 9 dp → 24.75
		// + 0.5 → 25.
		return (int) (getResources().getDisplayMetrics().density * dp + 0.5f);
	}

	public void bind() {
		cover.refresh();
	}
}

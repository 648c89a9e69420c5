/*
 * Builds view animations that fade a view while sliding it sideways. Each one is an AnimationSet
 * whose alpha and translate parts share one interpolator (the true flag) and the same duration in
 * milliseconds. Fade-ins move the view from an offset to its resting place. Fade-outs move it away
 * and set fill-after, so the view stays transparent and displaced when the set ends.
 */
package com.jalreto.game.engine;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public final class AnimationPresets {

	public static final Animation fadeInFromRight(int duration) {
		AnimationSet set = new AnimationSet(true);
		Animation a = new AlphaAnimation(0f, 1f);
		a.setDuration(duration);
		set.addAnimation(a);

		// Offsets are fractions of the view's own width: X goes from one width to the right back
		// to 0, and Y never moves.
		a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f);
		a.setDuration(duration);
		a.setStartOffset(0);
		set.addAnimation(a);
		return set;
	}

	public static final Animation fadeInFromLeft(int duration) {
		AnimationSet set = new AnimationSet(true);
		Animation a = new AlphaAnimation(0f, 1f);
		a.setDuration(duration);
		set.addAnimation(a);

		// Starting at -2.0 means two widths to the left, so this slide covers twice the distance
		// of fadeInFromRight in the same time.
		a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -2.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f);
		a.setDuration(duration);
		a.setStartOffset(0);
		set.addAnimation(a);
		return set;
	}

	public static final Animation fadeOutToRight(int duration) {
		AnimationSet set = new AnimationSet(true);
		Animation a = new AlphaAnimation(1f, 0f);
		a.setDuration(duration);
		set.addAnimation(a);

		a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f);
		a.setDuration(duration);
		a.setStartOffset(0);
		set.addAnimation(a);
		set.setFillAfter(true);
		return set;
	}

	public static final Animation fadeOutToLeft(int duration) {
		AnimationSet set = new AnimationSet(true);
		Animation a = new AlphaAnimation(1f, 0f);
		a.setDuration(duration);
		set.addAnimation(a);

		a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -2.0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f);
		a.setDuration(duration);
		a.setStartOffset(0);
		set.addAnimation(a);
		set.setFillAfter(true);
		return set;
	}
}

/*
 * Builds four slide-and-fade view animations. Each is an AnimationSet with a shared interpolator
 * that pairs an alpha change with a horizontal translation. The translation is measured in
 * multiples of the view's own width, and both parts run for the caller's duration in milliseconds.
 * The two fade-out sets keep their last frame through fill-after, so the view stays transparent
 * and offset once they end. The two fade-in sets start transparent and offset, and finish at the
 * view's normal place.
 */
package com.renriren.engine;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public final class AnimationFactory {
	public static Animation fadeOutSlideRight(int duration) {
		AnimationSet animation = new AnimationSet(true);

		Animation alphaOut = new AlphaAnimation(1.0f, 0.0f);
		alphaOut.setDuration(duration);
		animation.addAnimation(alphaOut);

		// X moves from 0 to 1.0 of the view's width, so the view ends exactly one width to the
		// right. Y stays at 0 throughout.
		Animation slideRight = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, 0.0f);
		slideRight.setDuration(duration);
		slideRight.setStartOffset(0);
		animation.addAnimation(slideRight);

		// Without fill-after the view would snap back to full opacity at its original position
		// when the set ends.
		animation.setFillAfter(true);
		return animation;
	}

	public static Animation fadeInSlideFromLeft(int duration) {
		AnimationSet animation = new AnimationSet(true);

		Animation alphaIn = new AlphaAnimation(0.0f, 1.0f);
		alphaIn.setDuration(duration);
		animation.addAnimation(alphaIn);

		// Starts two widths to the left and slides to its resting x; for example, a 300 px wide
		// view begins at -600 px.
		Animation slideLeft = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -2.0f,
			Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, 0.0f);
		slideLeft.setDuration(duration);
		slideLeft.setStartOffset(0);
		animation.addAnimation(slideLeft);

		return animation;
	}

	public static Animation fadeInSlideFromRight(int duration) {
		AnimationSet animation = new AnimationSet(true);

		Animation alphaIn = new AlphaAnimation(0.0f, 1.0f);
		alphaIn.setDuration(duration);
		animation.addAnimation(alphaIn);

		// Starts one width to the right, half the distance of fadeInSlideFromLeft, so in the same
		// duration it moves at half the speed.
		Animation slideRight = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
			Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, 0.0f);
		slideRight.setDuration(duration);
		slideRight.setStartOffset(0);
		animation.addAnimation(slideRight);

		return animation;
	}

	public static Animation fadeOutSlideLeft(int duration) {
		AnimationSet animation = new AnimationSet(true);

		Animation alphaOut = new AlphaAnimation(1.0f, 0.0f);
		alphaOut.setDuration(duration);
		animation.addAnimation(alphaOut);

		// Ends two widths to the left, twice the distance fadeOutSlideRight covers in the same
		// duration.
		Animation slideLeft = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, -2.0f, Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, 0.0f);
		slideLeft.setDuration(duration);
		slideLeft.setStartOffset(0);
		animation.addAnimation(slideLeft);

		animation.setFillAfter(true);
		return animation;
	}
}

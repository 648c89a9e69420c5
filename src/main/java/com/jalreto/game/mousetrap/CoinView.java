package com.jalreto.game.mousetrap;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import fennelor.kidspaint.R;

public final class CoinView extends View {

	public CoinView(Context context) {
		this(context, null);
	}

	public CoinView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * coin_bg must be an AnimationDrawable; the casts in the attach and detach handlers depend on
	 * it.
	 */
	public CoinView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setBackgroundResource(R.drawable.coin_bg);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// When the view will be attached on screen, start the animation
		((AnimationDrawable) getBackground()).start();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// When the view will be detached from screen, stop the animation
		((AnimationDrawable) getBackground()).stop();
	}

}

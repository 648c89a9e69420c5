package com.ralbezo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A button drawn only by its images: an on and an off image (a background with a state_checked
 * state), and no text. Checked state and its listener are CompoundButton's; a tap toggles it.
 */
public class ImageToggleButton extends CompoundButton {

	public ImageToggleButton(Context context) {
		super(context);
	}

	public ImageToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}

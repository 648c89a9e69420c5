/*
 * A circular on-screen button that counts touches starting inside it. In reset() it draws itself
 * more opaque while isTouched() is true. Releases inside the circle lower the count; releases
 * outside clear it unless onTouch(event) returns true.
 */
package com.renriren.engine;

import android.graphics.Paint;
import android.view.MotionEvent;

public class TouchButton extends TouchRegion {
	
	private Paint paint = new Paint();
	
	public TouchButton(int x, int y, int radius) {
		paint.setColor(0x80000000);
		this.radius = radius;
		this.x = x;
		this.y = y;
	}
	
	public TouchButton() {
		// Defaults to radius 32, placed 42 in from the right edge and 74 up from the bottom, all
		// scaled.
		this(Graphics.getViewWidth() - Graphics.scaled(42), Graphics.getViewHeight() - Graphics.scaled(74), Graphics.scaled(32));
	}

	@Override
	public void onTouchDown(int x, int y, MotionEvent event) {
		if (contains(x, y)) {
			touchCount++;
		}
	}

	@Override
	public void onTouchUp(int x, int y, MotionEvent event) {
		if (touchCount <= 0) {
			return;
		}
		
		if (contains(x, y)) {
			touchCount--;
			if (touchCount < 0) {
				touchCount = 0;
			}
		} else {
			if (!onTouch(event)) {
				touchCount = 0;
			}
		}
	}

	@Override
	public void reset() {
		if(isTouched()){
			paint.setAlpha(128);
			Graphics.drawCircle(x, y, radius, paint);
		} else {
			paint.setAlpha(48);
			Graphics.drawCircle(x, y, radius, paint);
		}
	}
}

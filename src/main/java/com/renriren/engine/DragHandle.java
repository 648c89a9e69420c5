/*
 * A circular drag control: touches that land or move inside the circle record the pointer's offset
 * from its centre, read back through getDragX, getDragY and getDragDistance. touchCount, inherited
 * from TouchRegion, tracks held touches. The offsets persist after release until resetDrag zeroes
 * them. reset() draws the circle with a small dot at the offset.
 */
package com.renriren.engine;

import android.graphics.Paint;
import android.view.MotionEvent;

public class DragHandle extends TouchRegion {
	
	private Paint paint = new Paint();
	private Paint shadowPaint;
	protected int dragOffsetX;
	protected int dragOffsetY;
	private int shadowSize;
	
	public DragHandle(int x, int y, int radius) {
		paint.setColor(0x80000000);
		shadowPaint = new Paint();
		shadowPaint.setColor(0x80FFFFFF);
		// The dot is a tenth of the radius, e.g. radius 64 gives 6.
		shadowSize = (int)(radius * 0.1);
		this.radius = radius;
		this.x = x;
		this.y = y;
	}
	
	public DragHandle() {
		this(Graphics.scaled(74), Graphics.getViewHeight() - Graphics.scaled(74), Graphics.scaled(64));
	}
	
	@Override
	public void onTouchDown(int x, int y, MotionEvent event) {
		if (contains(x, y)) {
			touchCount++;
			dragOffsetX = x - this.x;
			dragOffsetY = y - this.y;
		}
	}

	@Override
	public void onTouchMove(int x, int y, MotionEvent event) {
		if (contains(x, y)) {
			dragOffsetX = x - this.x;
			dragOffsetY = y - this.y;
			// A finger sliding into the circle without a down event inside it still counts as one
			// touch.
			if (touchCount == 0) {
				touchCount = 1;
			}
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
			// On release outside the circle the count is cleared unless onTouch(event) returns
			// true.
			if (!onTouch(event)) {
				touchCount = 0;
			}
		}
	}

	@Override
	public void reset() {
		// Touched and idle drawing differ only in alpha, 128 against 48.
		if(isTouched()) {
			paint.setAlpha(128);
			shadowPaint.setAlpha(128);
			Graphics.drawCircle(x, y, radius, paint);
			Graphics.drawCircle(x + dragOffsetX, y + dragOffsetY, shadowSize, shadowPaint);
		} else {
			paint.setAlpha(48);
			shadowPaint.setAlpha(48);
			Graphics.drawCircle(x, y, radius, paint);
			Graphics.drawCircle(x + dragOffsetX, y + dragOffsetY, shadowSize, shadowPaint);
		}
	}

	public float getDragDistance() {
		// Euclidean length of the offset, e.g. offsets 3 and 4 give 5.
		return (float)Math.sqrt(dragOffsetX * dragOffsetX + dragOffsetY * dragOffsetY);
	}

	public int getDragX() {
		return dragOffsetX;
	}

	public int getDragY() {
		return dragOffsetY;
	}
	
	public void resetDrag() {
		this.touchCount = 0;
		dragOffsetX = 0;
		dragOffsetY = 0;
	}
}

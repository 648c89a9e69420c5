/*
 * Keeps the latest touch state in static fields updated by onTouchEvent. Each event first goes to
 * Graphics.dispatchTouch. Down and move events store coordinates scaled by Graphics.inputScaleX/Y
 * and set flags. When Graphics.touchMode is 1, drag stages 0, 2 and 3 are sent to the input
 * handler. The hit tests check the stored x,y, or the down position, against regions through
 * MathUtils.pointInRect.
 */
package com.renriren.engine;

import android.view.MotionEvent;

import com.renriren.engine.ex.BaseEntity;

/**
 * 触屏信息
 *
 */
public final class TouchInput {
	public static int x;
	public static int y;
	public static int downX;
	public static int downY;
	public static long downTime;
	public static boolean touching;
	public static boolean down;
	public static boolean active;
	public static boolean released;

	/**
	 * Scales by Graphics.logicalScaleX, while toScreenX and onTouchEvent use inputScaleX, so the
	 * two families of helpers are not interchangeable.
	 */
	public static int scaleX(int x) {
		return (int) (x * Graphics.logicalScaleX);
	}

	public static int scaleY(int y) {
		return (int) (y * Graphics.logicalScaleY);
	}

	public static int toScreenX(float x) {
		return (int) (x * Graphics.inputScaleX);
	}

	public static int toScreenY(float y) {
		return (int) (y * Graphics.inputScaleY);
	}

	/** 重置按下、移动和抬起标志 */
	public static void resetFlags() {
		active = false;
		down = false;
		released = false;
	}

	public static boolean onTouchEvent(MotionEvent event) {
		Graphics.dispatchTouch(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			// 触摸结束
			touching = false;
			down = false;
			active=false;
			released = true;
			if (Graphics.touchMode == 1) {
				Graphics.getInputHandler().onDrag(3, x, y);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// 触摸移动
			x = (int) (event.getX() * Graphics.inputScaleX);
			y = (int) (event.getY() * Graphics.inputScaleY);
			touching = true;
			active = true;
			if (Graphics.touchMode == 1) {
				Graphics.getInputHandler().onDrag(2, x, y);
			}
			break;
		case MotionEvent.ACTION_DOWN:
			// 触摸开始
			x = (int) (event.getX() * Graphics.inputScaleX);
			y = (int) (event.getY() * Graphics.inputScaleY);
			downX = x;
			downY = y;
			// Uses the engine clock Graphics.currentTime, so downTime is only comparable with that
			// clock.
			downTime = Graphics.currentTime;
			touching = true;
			down = true;
			if (Graphics.touchMode == 1) {
				Graphics.getInputHandler().onDrag(0, x, y);
			}
			// 0拖动开始
			break;
		}
		// Every event blocks the dispatching thread for 8 ms before returning true, which marks
		// the event consumed.
		try {
			Thread.sleep(8);
		} catch (InterruptedException e) {
		}
		return true;
	}

	/** 判断当前触摸是否在圆形区域内 */
	public static boolean isTouchInCircle(int cx, int cy, int r) {
		// Passes the circle's bounding square, cx±r by cy±r, to pointInRect; no distance is
		// computed here.
		return MathUtils
			.pointInRect(cx - r, cy - r, cx + r, cy + r, x, y);
	}

	/** 判断当前触摸是否在矩形区域内 */
	public static boolean isTouchInRect(int cx, int cy, int w, int h) {
		// w and h are half-extents, so the region is 2w by 2h centred on cx,cy.
		return MathUtils
			.pointInRect(cx - w, cy - h, cx + w, cy + h, x, y);
	}

	/** 判断当前触摸是否在以左上角为原点的矩形区域内 */
	public static boolean isTouchInRectFromOrigin(int left, int top, int width, int height) {
		return MathUtils
			.pointInRect(left, top, left + width, top + height, x, y);
	}

	/** 清除触摸状态信息 */
	public static void clear() {
		x = 0;
		y = 0;
		downX = 0;
		downY = 0;
		downTime = 0;
		touching = false;
		active = false;
		down = false;
		released = false;
	}

	/** 判断拾取状态下当前触摸是否在圆形区域内 */
	public static boolean isTouchInCircleIfDown(int cx, int cy, int r) {
		return down ? MathUtils
			.pointInRect(cx - r, cy - r, cx + r, cy + r, x, y) : false;
	}

	/** 判断拾取状态下当前触摸是否在矩形区域内 */
	public static boolean isTouchInRectIfDown(int left, int top, int right, int bottom) {
		// Takes corner coordinates, unlike isTouchInRect, which takes a centre and half-sizes.
		if (down) {
			return MathUtils.pointInRect(left, top, right, bottom, x, y);
		}
		return false;
	}

	/**
	 * Tests the down position, not the current x,y. The box runs from position to position plus
	 * velocity, with the lower edges inclusive and the upper edges exclusive. It only matches
	 * while down is set, that is, from ACTION_DOWN until resetFlags, clear or release.
	 */
	public static boolean isTouchOnEntity(BaseEntity entire) {
		if (TouchInput.down) {
			if (downX >= entire.position.x && downY >= entire.position.y) {
				if (downX < entire.position.x + entire.velocity.x
					&& downY < entire.position.y + entire.velocity.y) {
					return true;
				}
			}
		}
		return false;
	}
}

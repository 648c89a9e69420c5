/*
 * Keeps a single global scroll offset, in coordinates with the Graphics view offset subtracted.
 * Dragging moves it through applyDelta(), and startScroll() plus a per-frame update() eases it
 * toward a target. moveTo() and moveToSprite() jump to a clamped position. Every direct move
 * cancels a running animation.
 */
package com.renriren.engine;

/**
 * Static state for touch-driven scrolling, with an eased animation toward a
 * target offset and clamping to the optional view bounds.
 */
public final class TouchScroller {
	public static boolean enabled;
	/** Optional max view bounds */
	public static int boundsWidth;
	/** Optional max view bounds */
	public static int boundsHeight;
	
	public static int anchorX;
	public static int anchorY;
	public static int startScrollX;
	public static int startScrollY;
	
	public static boolean animating;
	public static float animationProgress;
	
	public static int lastTouchX;
	public static int lastTouchY;	
	
	public static int scrollY;
	public static int scrollX;
	
	public static void update() {
		if(animating) {
			// Progress advances about a tenth per call, so an animation spans roughly ten frames.
			// The step that reaches 1 is still applied.
			animationProgress += 0.1;
			if(animationProgress >= 1) {
				animating = false;
			}
			scrollX = (int)MathUtils.lerpEaseOut(startScrollX, anchorX, animationProgress);
			scrollY = (int)MathUtils.lerpEaseOut(startScrollY, anchorY, animationProgress);
		}
	}
	
	public static void applyDelta() {
		// Content moves against the finger: a touch going from y 100 to 80 raises scrollY by 20.
		// lastTouchX and lastTouchY must hold the previous touch point.
		scrollX +=  (lastTouchX - TouchInput.x);
		scrollY +=  (lastTouchY - TouchInput.y);
		lastTouchX = TouchInput.x;
		lastTouchY = TouchInput.y;
		animating = false;
	}	
	
	public static void moveTo(int x, int y) {
		animating = false;
		scrollX = x - Graphics.viewOffsetX;
		scrollY = y - Graphics.viewOffsetY;
		if(scrollX < 0) scrollX = 0;
		if(scrollY < 0) scrollY = 0;
		// Upper clamp example: with boundsWidth 600 and viewOffsetX 200, a request for x 900
		// becomes 700, then 400.
		if(scrollX > (boundsWidth - Graphics.viewOffsetX)) {
			scrollX = (boundsWidth - Graphics.viewOffsetX);
		}
		if(scrollY > (boundsHeight - Graphics.viewOffsetY)) {
			scrollY = (boundsHeight - Graphics.viewOffsetY);
		}
	}
	
	public static void moveToSprite(GameObject sprite) {
		animating = false;
		scrollX = (int)sprite.x - Graphics.viewOffsetX;
		scrollY = (int)sprite.y - Graphics.viewOffsetY;
		if(scrollX < 0) scrollX = 0;
		if(scrollY < 0) scrollY = 0;
		if(scrollX > (boundsWidth - Graphics.viewOffsetX)) {
			scrollX = (boundsWidth - Graphics.viewOffsetX);
		}
		if(scrollY > (boundsHeight - Graphics.viewOffsetY)) {
			scrollY = (boundsHeight - Graphics.viewOffsetY);
		}
	}
	
	public static void setOffset(int x, int y) {
		// Unlike moveTo(), this applies no clamping.
		scrollX = x - Graphics.viewOffsetX;
		scrollY = y - Graphics.viewOffsetY;
		animating = false;
	}
	
	public static void startScroll(int x, int y) {
		anchorX = x - Graphics.viewOffsetX;
		anchorY = y - Graphics.viewOffsetY;
		startScrollX = scrollX;
		startScrollY = scrollY;
		animationProgress = 0;
		animating = true;
	}
}

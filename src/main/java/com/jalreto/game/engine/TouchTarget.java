/*
 * Base class for touch controls placed by center and radius, holding an enabled flag and a count
 * of the touches currently on the control. Its press, drag, release and draw hooks do nothing
 * until a subclass overrides them.
 */
package com.jalreto.game.engine;

import android.view.MotionEvent;

public abstract class TouchTarget {

    protected boolean enabled = true;
    protected int touchCount;
    protected int radius;
    protected int centerX;
    protected int centerY;

    public TouchTarget(int centerX, int centerY, int radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }

    public void onPress(int x, int y, MotionEvent event) {
    }

    public void onDrag(int x, int y, MotionEvent event) {
    }

    public void onRelease(int x, int y, MotionEvent event) {
    }

    public void draw() {
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Tests an axis-aligned square rather than a circle: with center 100,100 and radius 10, point
     * 109,109 counts as inside even though it lies about 12.7 from the center.
     */
    public boolean contains(int x, int y) {
        return (x >= centerX - radius && y >= centerY - radius && x <= centerX
                + radius && y <= centerY + radius);
    }

    public boolean isPressed() {
        return touchCount > 0;
    }

    /**
     * Picks the dispatcher by GameEngine.touchPointers. The result decides, for example in
     * ButtonTarget.onRelease, whether a touch that left the bounds still counts.
     */
    public boolean dispatchTouch(MotionEvent event) {
        if (GameEngine.touchPointers >= 5) {
            return MultiTouchDispatcher.hitsAnyPointer(this, event);
        } else {
            return TouchDispatcher.acceptsEvent(this, event);
        }
    }
}

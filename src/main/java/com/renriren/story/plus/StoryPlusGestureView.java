/*
 * Draws the world view's beach scene on this view and decides which touches reach it. A gesture is
 * claimed only if it goes down on the beach walk; its events are then forwarded to the world view.
 * A short tap that does not start on a friend is first offered to the TapHandler, and if the
 * handler consumes it, the world view gets a cancel instead of the up. Drawing reschedules itself
 * every frame when the world asks for fast redraws, otherwise every 33 ms.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class StoryPlusGestureView extends View {
    interface TapHandler {
        boolean onTap(float x, float y);
    }

    private final StoryPlusWorldView world;
    private final TapHandler listener;
    /**
     * Compared squared against the squared drag distance, so no square root is needed.
     */
    private final float touchSlop;
    private boolean touching;
    private boolean dragged;
    private float downX;
    private float downY;

    StoryPlusGestureView(Context c, StoryPlusWorldView world,
                         TapHandler listener) {
        super(c);
        this.world = world;
        this.listener = listener;
        touchSlop = ViewConfiguration.get(c).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here posts no further invalidate, so the redraw loop stops until something
        // else invalidates this view.
        if (!world.hasBeachWorld() || world.getVisibility() != VISIBLE) {
            return;
        }
        world.drawBeachWorld(canvas);
        if (world.needsFastRedraw()) {
            postInvalidateOnAnimation();
        } else {
            postInvalidateDelayed(33L);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // This flag gates every later event of the gesture, and returning false on the down
            // means the rest of the gesture is not delivered here.
            touching = world.hasBeachWorld()
                    && world.isBeachWalkHit(event.getX(), event.getY());
            if (!touching) return false;
            downX = event.getX();
            downY = event.getY();
            dragged = false;
            // Keeps a scrolling parent from taking over the gesture once it started on the beach
            // walk.
            getParent().requestDisallowInterceptTouchEvent(true);
            return world.onTouchEvent(event);
        }
        if (!touching) return false;
        if (action == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            // Example: with a slop of 8, a move of dx 5, dy 6 gives 61, which is under 64, so it
            // is still a tap, while dx 6, dy 6 gives 72 and marks a drag.
            if (dx * dx + dy * dy > touchSlop * touchSlop) dragged = true;
        }
        // A plain tap the handler consumes is cancelled for the world view.
        if (action == MotionEvent.ACTION_UP && !dragged &&
                !world.isBeachFriendHit(downX, downY) &&
                listener != null && listener.onTap(event.getX(), event.getY())) {
            // The world view already saw the down, so it must get a cancel to end its gesture. The
            // copy is recycled right after use.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            world.onTouchEvent(cancel);
            cancel.recycle();
            touching = false;
            return true;
        }
        boolean result = world.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            dragged = false;
        }
        return result;
    }
}

/*
 * View layered over the world view that paints the wonder world on its own canvas and forwards
 * only touches that start on its walk area. A still tap that did not begin on a friend is offered
 * to WorldTapListener before the up reaches the world; if the listener consumes it, the world gets
 * a cancel and the gesture ends.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class WorldTouchOverlay extends View {
    interface WorldTapListener {
        /** 返回 true 表示点击已被消费，世界视图随后收到取消事件。 */
        boolean onTap(float x, float y);
    }

    private final StoryPlusWorldView world;
    private final WorldTapListener tapListener;
    private final float touchSlop;
    private boolean tracking;
    private boolean moved;
    private float downX;
    private float downY;

    WorldTouchOverlay(Context context, StoryPlusWorldView world, WorldTapListener tapListener) {
        super(context);
        this.world = world;
        this.tapListener = tapListener;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The redraw loop runs only while the wonder world exists and its view is visible, on the
        // next vsync when fast redraw is needed and after 33 ms otherwise.
        if (world.hasWonderWorld() && world.getVisibility() == VISIBLE) {
            world.drawWonderWorld(canvas);
            if (world.needsFastRedraw()) {
                postInvalidateOnAnimation();
            } else {
                postInvalidateDelayed(33L);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Claiming a down checks only that the wonder world exists and that the point is on
            // its walk area, not the view's visibility.
            tracking = world.hasWonderWorld() && world.isWonderWalkHit(event.getX(), event.getY());
            // An unclaimed down returns false, so the whole gesture goes to views underneath.
            if (!tracking) return false;
            downX = event.getX();
            downY = event.getY();
            moved = false;
            getParent().requestDisallowInterceptTouchEvent(true);
            return world.onTouchEvent(event);
        }
        if (!tracking) return false;
        if (action == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            // Once squared movement passes the squared slop, the gesture counts as a drag until it
            // ends and never reaches the listener.
            if (dx * dx + dy * dy > touchSlop * touchSlop) moved = true;
        }
        // 在世界视图接收 UP 之前，先把点击交给监听器处理。
        if (action == MotionEvent.ACTION_UP && !moved && !world.isWonderFriendHit(downX, downY)
                && tapListener != null && tapListener.onTap(event.getX(), event.getY())) {
            // The friend check uses the down position. A cancel copy then tells the world to drop
            // the gesture it began on the down, and the copy is recycled after use.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            world.onTouchEvent(cancel);
            cancel.recycle();
            tracking = false;
            return true;
        }
        boolean handled = world.onTouchEvent(event);
        // Resetting here readies the next gesture.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            tracking = false;
            moved = false;
        }
        return handled;
    }
}

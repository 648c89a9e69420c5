/*
 * Transparent view layered over the world view that paints the farm world on its own canvas and
 * decides which touches the world should get. It claims a touch only when it lands on a farm
 * button or the walk area, then forwards the claimed events to the world view. A still tap that
 * began off the buttons and off a friend is first offered to HudTapListener; if the listener
 * consumes it, the world gets a cancel instead of the up.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class HudTouchOverlay extends View {
    interface HudTapListener {
        /** 返回 true 表示点击已被消费，世界视图随后收到取消事件。 */
        boolean onTap(float x, float y);
    }

    private final StoryPlusWorldView world;
    private final HudTapListener tapListener;
    private final float touchSlop;
    private boolean tracking;
    private boolean moved;
    private boolean startedOnHud;
    private float downX;
    private float downY;

    HudTouchOverlay(Context context, StoryPlusWorldView world, HudTapListener tapListener) {
        super(context);
        this.world = world;
        this.tapListener = tapListener;
        // Platform slop distance beyond which a touch counts as a drag rather than a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setBackgroundColor(0x00000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (world.hasFarmWorld() && world.getVisibility() == VISIBLE) {
            world.drawFarmWorld(canvas);
            // While the world needs fast redraw, frames follow the next vsync; otherwise a 33 ms
            // delay gives roughly 30 redraws a second. The loop stops once the farm world is
            // absent or hidden.
            if (world.needsFastRedraw()) postInvalidateOnAnimation();
            else postInvalidateDelayed(33L);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Presses on a farm button are marked so they are never offered to the tap listener.
            startedOnHud = world.hasFarmWorld() && world.getVisibility() == VISIBLE
                    && world.isFarmButtonHit(event.getX(), event.getY());
            tracking = world.hasFarmWorld()
                    && world.getVisibility() == VISIBLE
                    && (startedOnHud || world.isFarmWalkHit(event.getX(), event.getY()));
            // Returning false for an unclaimed down lets the whole gesture fall through to views
            // below.
            if (!tracking) return false;
            downX = event.getX();
            downY = event.getY();
            moved = false;
            // Keeps ancestors from intercepting the rest of this gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
            return world.onTouchEvent(event);
        }
        if (!tracking) return false;
        if (action == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            // Comparing squared distances avoids a square root; once past the slop, moved stays
            // true until the next down.
            if (dx * dx + dy * dy > touchSlop * touchSlop) moved = true;
        }
        // The friend check uses the down position, while the listener receives the up position.
        if (action == MotionEvent.ACTION_UP && !moved && !startedOnHud
                && tapListener != null
                && !world.isFarmFriendHit(downX, downY)
                && tapListener.onTap(event.getX(), event.getY())) {
            // The world already saw the down, so it gets a cancel copy to drop the gesture, and
            // the copy is recycled because obtain takes it from a pool.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            world.onTouchEvent(cancel);
            cancel.recycle();
            tracking = false;
            startedOnHud = false;
            return true;
        }
        boolean handled = world.onTouchEvent(event);
        // Flags reset at the end of each gesture so the next down starts clean.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            tracking = false;
            moved = false;
            startedOnHud = false;
        }
        return handled;
    }
}

package com.jalreto.game.engine.tmp;

import com.jalreto.game.engine.TouchInput;
import com.renriren.engine.VelocityTracker2;

/**
 * A scrollable list, vertically orientated where each row is the same height.
 */
public abstract class ScrollableList {

    /**
     * Content shift in pixels. draw() keeps it between -contentHeight and 0, where 0 is the top.
     */
    private float offset;
    private boolean dragging;
    private float touchY;
    private float velocity;
    private float flingSpeed;
    private VelocityTracker2 velocityTracker;

    // the top list buffer
    private OffscreenBuffer topBuffer = new OffscreenBuffer(
            getListLeft(),
            getListTop() + getHeaderHeight(),
            getListLeft() + getListWidth(),
            getListTop() + getHeaderHeight() + getItemHeight());

    // the bottom list buffer
    private OffscreenBuffer bottomBuffer = new OffscreenBuffer(
            getListLeft(),
            getListTop() - getItemHeight(),
            getListLeft() + getListWidth(),
            getListTop());

    /**
     * Initializes a new scrollable list.
     */
    public ScrollableList() {
        // Both buffers are built by field initializers, which run before this body and before any
        // subclass constructor. The get... overrides therefore cannot depend on subclass fields.
        velocityTracker = VelocityTracker2.obtain();
    }

    /**
     * The amount of scrollable items in the list.
     */
    public abstract int getItemCount();

    /**
     * The left edge of the list on screen.
     */
    public abstract int getListLeft();

    /**
     * The top edge of the list on screen.
     */
    public abstract int getListTop();

    /**
     * The width of the list on screen.
     */
    public abstract int getListWidth();

    /**
     * The height of an item.
     */
    public abstract int getItemHeight();

    /**
     * The height of the header of the list.
     */
    public abstract int getHeaderHeight();

    /**
     * @param index Zero-based index of the item.
     * @param x     The x-coordinate the item is located at.
     * @param y     The y-coordinate the item is located at.
     */
    public abstract void drawItem(int index, int x, int y);

    /**
     * @param index Zero-based index of the tapped item.
     */
    public void onItemTapped(int index) {
    }

    /**
     * Updates the list touch events.
     */
    public void update() {
        // processing touch events
        if (TouchInput.isUp) {
            if (dragging) {
                dragging = false;
                velocityTracker.addMovement(
                        TouchInput.touchX,
                        TouchInput.touchY);
                // The fling speed is added to offset once per update and then decays.
                velocityTracker.computeCurrentVelocity(100);
                flingSpeed = velocityTracker.getYVelocity();
                // got a click
                if (Math.abs(velocity) < 2.0f) {
                    // Under 2 px of net drag counts as a tap. Rows start at the list top plus the
                    // offset: listTop 50, itemHeight 50, offset 0, touchY 120 gives row 1.
                    int index = (int) Math.floor((TouchInput.touchY - getListTop() - offset) / getItemHeight());
                    if (index >= 0 && index < getItemCount())
                        onItemTapped(index);
                }
            }
        } else if (TouchInput.isDown) {
            // A drag starts only when the press lands in this rectangle.
            if (TouchInput
                    .hitRectFromSize(
                            getListLeft(),
                            getListTop(),
                            getListWidth(),
                            getHeaderHeight())) {
                velocityTracker.addMovement(TouchInput.touchX, TouchInput.touchY);
                touchY = (float) TouchInput.touchY;
                velocity = 0.0f;
                flingSpeed = 0.0f;
                dragging = true;
            }
        } else if (TouchInput.isMoving) {
            // dragging the list around
            if (dragging) {
                velocityTracker.addMovement(TouchInput.touchX,
                        TouchInput.touchY);
                // offset follows the finger. velocity sums the movement with the opposite sign and
                // only feeds the tap test.
                offset += TouchInput.touchY - touchY;
                velocity += touchY - (float) TouchInput.touchY;
                touchY = (float) TouchInput.touchY;
            }
        }
        // A fling loses 10% per update and stops below 1 px, so a speed of 20 stops after 29
        // updates.
        offset += flingSpeed;
        if (flingSpeed != 0.0f) {
            flingSpeed *= 0.9f;
            if (Math.abs(flingSpeed) < 1.0f)
                flingSpeed = 0.0f;
        }
    }

    /**
     * Draws the list items.
     */
    public void draw() {
        // drawing the list
        int count = getItemCount();
        if (count != 0) {
            // Snapshots the one-item strip above getListTop() and the one below
            // getListTop()+getHeaderHeight(). Presenting them after drawing paints over rows that
            // spill into those strips.
            bottomBuffer.captureScreen();
            topBuffer.captureScreen();
            int listBottom = getListTop() + getHeaderHeight(); // the bottom edge of the list
            // Example: 10 items of 50 px with header 200 gives 300, so offset stays within
            // -300..0.
            int contentHeight = getItemHeight() * count - getHeaderHeight();
            if (-offset > contentHeight)
                offset = -contentHeight;

            if (-offset < 0)
                offset = 0;

            int top = getListTop() + (int) offset;
            for (int i = 0; i < count; i++) {
                // Only rows whose top lies in (listTop - itemHeight, listBottom] are drawn.
                if (top > getListTop() - getItemHeight() && top <= listBottom)
                    drawItem(i, getListLeft(), top);

                top += getItemHeight();
            }
            bottomBuffer.present();
            topBuffer.present();
        }
    }

    /**
     * Resets the list to the top.
     */
    public void reset() {
        // The velocity tracker keeps its points; only scroll state is cleared.
        dragging = false;
        offset = 0.0f;
        velocity = 0.0f;
        flingSpeed = 0.0f;
        touchY = 0.0f;
    }
}

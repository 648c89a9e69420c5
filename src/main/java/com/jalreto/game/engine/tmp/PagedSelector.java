/*
 * Scrolls a horizontal row of items one item at a time under touch drags, with one indicator dot
 * per item. update, called once per frame, turns drag distance into scrollOffset and selectedIndex
 * and snaps to the selected item after release. A press with no drag counts as a tap and selects
 * the current item. draw positions items and dots from that state, with item 0 centred on x 160
 * when scrollOffset is 0.
 */
package com.jalreto.game.engine.tmp;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.TouchInput;

public abstract class PagedSelector {

    private int selectedIndex;
    private int scrollOffset;
    private int gap = 10;
    private boolean dragging;
    private float animProgress;
    private int lastOffset;
    private int lastTouchX;
    private boolean moved;
    private int targetOffset;
    private int itemTop;

    public abstract int getItemCount();

    public abstract int getItemWidth();

    public abstract int getItemHeight();

    public abstract int getItemSpacing();

    public abstract void drawItem(int index, int left, int top, boolean selected);

    public abstract void drawIndicator(int index, int cx, int cy,
                                       boolean selected);

    public abstract void onItemSelected(int index);

    public int getItemTop() {
        return itemTop;
    }

    public int getGap() {
        return gap;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void update() {
        // touch events
        if (TouchInput.isDown) {
            // Only presses inside the item band start a drag.
            if (TouchInput.hitRectFromSize(0, getItemTop(), GameEngine.screenWidth, getItemHeight() + getGap())) {
                dragging = true;
                lastTouchX = TouchInput.touchX;
            }
        } else if (TouchInput.isMoving) {
            if (dragging) {
                // start or continue dragging
                if (moved) {
                    scrollOffset += TouchInput.touchX - lastTouchX;
                    // The offset is rounded to the nearest item, and the negated result is
                    // clamped to a valid index.
                    int offset = scrollOffset;
                    // Item width 200 and scrollOffset -260 give -1.3, rounded to -1, so item 1 is
                    // selected.
                    int delta = MathUtils.round((float) offset / getItemWidth());
                    selectedIndex = MathUtils.clamp(-delta, 0, getItemCount() - 1);
                    lastTouchX = TouchInput.touchX;
                    lastOffset = scrollOffset;
                } else { // move threshold
                    // Until the finger moves more than getDragThreshold pixels, the press stays a
                    // possible tap and the row does not move.
                    if (Math.abs(TouchInput.touchX - lastTouchX) > getDragThreshold())
                        moved = true;

                }
            }
        } else if (TouchInput.isUp) {
            if (dragging) {
                // align the list
                targetOffset = -selectedIndex * getItemWidth();
                dragging = false;
                animProgress = 0.0f;
                if (moved)
                    moved = false;
                else {
                    // A tap anywhere in the band selects the currently selected item, not the one
                    // under the finger.
                    onItemSelected(selectedIndex);
                    // lastOffset jumps to the target so the animation holds still there.
                    lastOffset = targetOffset;
                }
            }
        }
        // animate to the target
        if (!dragging && animProgress < 1.0f) {
            animProgress += 0.1f;
            scrollOffset = (int) MathUtils.lerp(lastOffset, targetOffset, animProgress);
        }
    }

    public int getDragThreshold() {
        return 16;
    }

    public void draw() {
        // drawing selector
        int y = getItemTop();
        int indicatorY = getItemTop() + getItemHeight() + getGap();
        for (int i = 0; i < this.getItemCount(); i++) {
            // Each item starts one item width further right, shifted by the drag; with width 200
            // and scrollOffset -200, item 1 starts at x 60.
            this.drawItem(i, 160 - getItemWidth() / 2 + getItemWidth() * i + scrollOffset, y, (i == selectedIndex));

            int x = 160 - (getItemCount() * getItemSpacing()) / 2 + getItemSpacing() * i;
            this.drawIndicator(i, x, indicatorY, (i == selectedIndex));
        }
    }

    public void scrollToIndex(int index) {
        // The animation starts from offset 0 rather than the current scroll position, so the row
        // glides from item 0 to the requested index.
        lastOffset = 0;
        selectedIndex = MathUtils.clamp(index, 0, this.getItemCount() - 1);
        targetOffset = -selectedIndex * getItemWidth();
        animProgress = 0.0f;
    }

    public void reset() {
        selectedIndex = 0;
        scrollOffset = 0;
        dragging = false;
        animProgress = 0.0f;
        targetOffset = 0;
        lastOffset = 0;
        lastTouchX = 0;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setItemTop(int top) {
        itemTop = top;
    }
}

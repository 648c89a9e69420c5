/*
 * Pages a grid of items horizontally under touch drags and picks an item on a tap. Subclasses
 * supply counts, sizes and drawing. update must run once per frame: it reads TouchInput, tracks
 * the drag in scrollOffset, picks the page nearest the drag and glides to that page after release.
 * draw lays out items and page dots from the same scrollOffset and selectedIndex. Layout assumes a
 * 320-pixel-wide screen centred on x 160.
 */
package com.jalreto.game.engine.tmp;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.TouchInput;

public abstract class PagedGrid {

    /**
     * Index of the current page, not of an item.
     */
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

    public abstract int getRows();

    public abstract int getColumns();

    public abstract int getPageSpacing();

    public abstract void drawItem(int index, int cx, int cy, boolean focused);

    public abstract void drawPageIndicator(int index, int cx, int cy, boolean selected);

    public abstract void onItemSelected(int index);

    public int getPageSize() {
        return getColumns() * getRows();
    }

    public int getPageCount() {
        // Integer division rounds toward zero, so zero items still give one page: (0 - 1) / 6 is
        // 0. With 13 items and a page size of 6, 12 / 6 + 1 = 3 pages.
        return MathUtils.max((getItemCount() - 1) / getPageSize(), 0) + 1;
    }

    public int getGridWidth() {
        return getItemWidth() * getColumns();
    }

    public int getGridHeight() {
        return getItemHeight() * getRows();
    }

    public int getGap() {
        return gap;
    }

    public int getItemTop() {
        return itemTop;
    }

    public void update() {
        // touch events
        if (TouchInput.isDown) {
            // Only presses inside the grid band (full screen width, grid height plus gap) start a
            // drag; other presses leave dragging unchanged.
            if (TouchInput.hitRectFromSize(0, getItemTop(), GameEngine.screenWidth, getGridHeight() + getGap())) {
                dragging = true;
                lastTouchX = TouchInput.touchX;
            }
        } else if (TouchInput.isMoving) {
            if (dragging) {
                // start or continue dragging
                if (moved) {
                    // Movement scrolls only after the finger has passed getDragThreshold; below it
                    // the press may still become a tap.
                    scrollOffset += TouchInput.touchX - lastTouchX;
                    // Adding half a grid width before flooring picks the nearest page: grid width
                    // 240 and scrollOffset -300 give offset -180, floor(-0.75) = -1, so page 1 is
                    // selected.
                    int offset = scrollOffset + (getGridWidth() >> 1);
                    int index = (int) Math.floor((float) offset / getGridWidth());
                    selectedIndex = MathUtils.clamp(-index, 0, getPageCount() - 1);
                    lastTouchX = TouchInput.touchX;
                    lastOffset = scrollOffset;
                } else if (Math.abs(TouchInput.touchX - lastTouchX) > getDragThreshold())
                    moved = true;
            }
        } else if (TouchInput.isUp) {
            if (dragging) {
                // On release the grid aims at the selected page, one grid width per page, and the
                // animation below starts from lastOffset.
                targetOffset = -selectedIndex * getGridWidth();
                dragging = false;
                animProgress = 0.0f;
                if (moved)
                    moved = false;
                else {
                    // check item selection
                    if (Math.abs(targetOffset - scrollOffset) < 10
                            && TouchInput.hitRect(160, getItemTop() + (getGridHeight() >> 1), getGridWidth() >> 1,
                                    getGridHeight() >> 1)) {
                        // The column comes from the touch's distance to the grid's left edge: grid
                        // width 240, item width 80 and touchX 130 give (130 - 40) / 80 = column 1.
                        int xi = MathUtils.clamp((TouchInput.touchX - (320 - getGridWidth()) / 2) / getItemWidth(), 0,
                                getColumns() - 1);
                        int yi = MathUtils.clamp((TouchInput.touchY - getItemTop()) / getItemHeight(), 0,
                                getRows() - 1);
                        // Items run row by row within a page and pages follow each other; clamping
                        // keeps a tap on a partly filled last page within the real items.
                        int index = xi + getColumns() * yi + selectedIndex * getPageSize();
                        index = MathUtils.clamp(index, 0, getItemCount() - 1);
                        onItemSelected(index);
                    }
                    // Setting lastOffset to the target makes the following lerp hold at the target
                    // instead of gliding from the old drag position.
                    lastOffset = targetOffset;
                }
            }
        }
        // animate to the target
        if (!dragging && animProgress < 1.0f) {
            // Ten updates of 0.1 carry scrollOffset from lastOffset to targetOffset.
            animProgress += 0.1f;
            scrollOffset = (int) MathUtils.lerp(lastOffset, targetOffset, animProgress);
        }
    }

    public int getDragThreshold() {
        return 16;
    }

    public void draw() {
        // drawing selector
        int pages = getPageCount();
        int left = (320 - getGridWidth()) / 2;
        int y = getItemTop();
        int indicatorY = getItemTop() + getGridHeight() + getGap();
        // item index runs on across pages
        int i = 0;
        for (int p = 0; p < pages; p++) {
            for (int y2 = 0; y2 < this.getRows(); y2++) {
                for (int x2 = 0; x2 < this.getColumns(); x2++) {
                    if (i < getItemCount()) {
                        // Each page sits one grid width to the right of the previous one; px and
                        // py are item centres.
                        int px = left + scrollOffset + (getItemWidth() >> 1) + getItemWidth() * x2 + getGridWidth()
                                * p;
                        int py = y + (getItemHeight() >> 1) + getItemHeight() * y2;
                        boolean focused = false; // item focused by touch
                        this.drawItem(i, px, py, focused);
                    }
                    i++;
                }
            }
            // Dots are centred on x 160: 3 pages with spacing 20 give 130, 150 and 170.
            int x = 160 - (pages * getPageSpacing()) / 2 + getPageSpacing() * p;
            this.drawPageIndicator(p, x, indicatorY, (p == selectedIndex));
        }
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

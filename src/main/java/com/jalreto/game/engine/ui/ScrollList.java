/*
 * Scrolls a vertical list of views supplied by an Adapter and caches each view in a SparseArray by
 * item index, so it can be handed back to getView for reuse. Each frame, onAction reads
 * TouchInput. A press inside the bounds starts tracking, movement beyond 10 pixels becomes a drag
 * that shifts scrollOffset, release after a drag starts a fling that decays by friction, and
 * release without a drag hit-tests items to select one and notify listeners. When content is
 * taller than the list, scrollOffset is clamped to the range 0 to totalHeight minus list height;
 * otherwise it is forced to 0. onRender stacks items from y minus scrollOffset inside a clip and
 * places the scroll bar in proportion to the offset.
 */
package com.jalreto.game.engine.ui;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.SparseArray;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.Sprite3;
import com.jalreto.game.engine.TouchInput;
import com.renriren.engine.VelocityTracker2;

public class ScrollList extends Sprite3 {
    private Adapter adapter;
    /**
     * Multiplies velocity once per frame, so 0.9 removes a tenth of the fling speed each frame.
     */
    private float friction = 0.9f;
    private boolean dragging;
    private ItemClickListener itemClickListener;
    /**
     * View cache keyed by item index. selectItem, setItemSelected and onRender fill it lazily. The
     * tap path in onAction reads it but does not store new views.
     */
    private SparseArray<Sprite3> itemViews = new SparseArray<>();
    private ScrollListener scrollListener;
    private Sprite3 scrollBar = new ScrollBar();
    /**
     * Pixels scrolled past the top of the content; item 0 is drawn at y minus this value.
     */
    private float scrollOffset;
    /**
     * Passed to the tracker's computeCurrentVelocity when a touch is released.
     */
    private int scrollSpeed = 25;
    private VelocityTracker2 scroller = VelocityTracker2.obtain();
    private Sprite3 selectedItem;
    private boolean touching;
    /**
     * Reference y for dragging, reset on each drag step so every move adds only the latest delta.
     */
    private float touchY;
    /**
     * Offset added per frame during a fling, set from the negated tracker Y velocity.
     */
    private float velocity;

    public interface ItemClickListener {
        /**
         * Called for every item whose bounds contain the release point of a tap.
         */
        void onItemClick(int i, ScrollList scrollList);
    }

    public interface ScrollListener {
        /**
         * The second argument is 1 after a tap selects an item and 0 when a fling stops, ends with
         * no speed, or hits either scroll limit.
         */
        void onScroll(ScrollList scrollList, int i);
    }

    /**
     * getTotalHeight sets the scroll range and scroll bar position, while layout and hit testing
     * sum getItemHeight, so the two should agree.
     */
    public interface Adapter {
        int getCount();

        Object getItem(int i);

        long getItemId(int i);

        int getItemHeight(int i);

        int getItemWidth(int i);

        int getTotalHeight();

        /**
         * Receives the cached view for the index, or null, and the returned view replaces the
         * cached one.
         */
        Sprite3 getView(int i, Sprite3 sprite3, ScrollList scrollList);
    }

    /**
     * Filled rectangle at the sprite's bounds, with rounded corners when cornerRadius is non-zero.
     */
    public static class ScrollBar extends Sprite3 {
        private int cornerRadius = 0;
        private Paint paint;

        public ScrollBar() {
            this.paint = new Paint();
            // -1 as an ARGB int has every bit set, which is opaque white.
            this.paint.setColor(-1);
        }

        public ScrollBar(int color) {
            this.paint = new Paint();
            this.paint.setColor(color);
        }

        public int getColor() {
            return this.paint.getColor();
        }

        public int getCornerRadius() {
            return this.cornerRadius;
        }

        public void setColor(int color) {
            this.paint.setColor(color);
        }

        public void setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
        }

        @Override
        public void onRender() {
            if (this.visible) {
                if (this.cornerRadius != 0) {
                    GameEngine.drawRoundRect((int) this.x, (int) this.y, this.width, this.height, this.cornerRadius, this.paint);
                } else {
                    // This call takes right and bottom edges, so width and height are added to the
                    // position.
                    GameEngine.drawRect((int) this.x, (int) this.y, ((int) this.x) + this.width, ((int) this.y) + this.height, this.paint);
                }
            }
        }

        @Override
        public void onAction() {
        }
    }

    /**
     * Draws a bitmap at its position, taking its size from the bitmap when one is given at
     * construction.
     */
    public static class ImageView2 extends Sprite3 {
        private Bitmap bitmap = null;

        public ImageView2() {
            this.bitmap = null;
        }

        public ImageView2(int bitmapResourceId) {
            this.bitmap = GameEngine.loadBitmap(bitmapResourceId);
            if (this.bitmap != null) {
                this.width = this.bitmap.getWidth();
                this.height = this.bitmap.getHeight();
            }
        }

        public ImageView2(Bitmap bitmap) {
            this.bitmap = bitmap;
            if (bitmap != null) {
                this.width = bitmap.getWidth();
                this.height = bitmap.getHeight();
            }
        }

        public Bitmap getBitmap() {
            return this.bitmap;
        }

        /**
         * Width and height keep their old values here.
         */
        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void onAction() {
        }

        @Override
        public void onRender() {
            if (this.visible && this.bitmap != null) {
                GameEngine.drawBitmap(this.bitmap, this.x, this.y);
            }
        }
    }

    /**
     * Default scroll bar thumb is 10 pixels wide and 50 tall.
     */
    public ScrollList() {
        this.scrollBar.setWidth(10);
        this.scrollBar.setHeight(50);
        this.visible = true;
        this.enabled = true;
    }

    /**
     * Touch tracking, the selection and the cached views stay as they are.
     */
    public void reset() {
        this.dragging = false;
        this.scrollOffset = 0.0f;
        this.velocity = 0.0f;
        this.touchY = 0.0f;
    }

    public float getFriction() {
        return this.friction;
    }

    public Adapter getAdapter() {
        return this.adapter;
    }

    public ItemClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    public ScrollListener getScrollListener() {
        return this.scrollListener;
    }

    public float getScrollOffset() {
        return this.scrollOffset;
    }

    public Sprite3 getScrollBar() {
        return this.scrollBar;
    }

    public int getScrollSpeed() {
        return this.scrollSpeed;
    }

    public void setFriction(float v) {
        this.friction = v;
    }

    public void setAdapter(Adapter v) {
        this.adapter = v;
    }

    public void setItemClickListener(ItemClickListener v) {
        this.itemClickListener = v;
    }

    public void setScrollListener(ScrollListener v) {
        this.scrollListener = v;
    }

    /**
     * Walks every item and adds up heights, so scrollOffset becomes the top of the chosen item.
     * For heights 40, 60 and 50, index 2 gives offset 100. The offset is clamped only by the next
     * onAction. For an out-of-range index, the old view is deselected but selectedItem still
     * points to it.
     */
    public void selectItem(int itemIndex) {
        if (this.selectedItem != null) {
            this.selectedItem.selected = false;
        }
        if (this.adapter != null) {
            int position = 0;
            int itemCount = this.adapter.getCount();
            for (int i = 0; i < itemCount; i++) {
                Sprite3 itemView = this.itemViews.get(i);
                if (i == itemIndex) {
                    Sprite3 view;
                    if (itemView != null) {
                        view = this.adapter.getView(i, itemView, this);
                        if (view != itemView) {
                            // Replaces the cached entry in place when the adapter returns a
                            // different view.
                            this.itemViews.setValueAt(this.itemViews.indexOfKey(i), view);
                        }
                    } else {
                        view = this.adapter.getView(i, null, this);
                        this.itemViews.put(i, view);
                    }
                    view.selected = true;
                    this.selectedItem = view;
                    this.scrollOffset = position;
                } else if (itemView != null) {
                    itemView.selected = false;
                }
                position += this.adapter.getItemHeight(i);
            }
        }
    }

    /**
     * Same walk as selectItem, but selectedItem is not updated. Every other cached view is
     * deselected whatever the argument is.
     */
    public void setItemSelected(int itemIndex, boolean selected) {
        if (this.adapter != null) {
            int position = 0;
            int itemCount = this.adapter.getCount();
            for (int i = 0; i < itemCount; i++) {
                Sprite3 itemView = this.itemViews.get(i);
                if (i == itemIndex) {
                    Sprite3 view;
                    if (itemView != null) {
                        view = this.adapter.getView(i, itemView, this);
                        if (view != itemView) {
                            this.itemViews.setValueAt(this.itemViews.indexOfKey(i), view);
                        }
                    } else {
                        view = this.adapter.getView(i, null, this);
                        this.itemViews.put(i, view);
                    }
                    if (selected) {
                        view.selected = true;
                    } else {
                        view.selected = false;
                    }
                    this.scrollOffset = position;
                } else if (itemView != null) {
                    if (selected) {
                        itemView.selected = false;
                    } else {
                        itemView.selected = false;
                    }
                }
                position += this.adapter.getItemHeight(i);
            }
        }
    }

    /**
     * Cancels any fling. The value is clamped only on the next onAction, and only when content
     * overflows.
     */
    public void setScrollOffset(float v) {
        this.velocity = 0.0f;
        this.scrollOffset = v;
    }

    public void setScrollBar(Sprite3 v) {
        this.scrollBar = v;
    }

    public void setScrollSpeed(int v) {
        this.scrollSpeed = v;
    }

    public void stopFling() {
        this.dragging = false;
        this.velocity = 0.0f;
    }

    @Override
    public void onAction() {
        if (this.enabled && this.adapter != null) {
            int contentHeight = this.adapter.getTotalHeight();
            int listHeight = getHeight();
            // Dragging, flinging and clamping happen only when the content is taller than the
            // list.
            boolean showScrollbar = contentHeight > listHeight;
            if (TouchInput.isDown) {
                // A press outside the bounds is ignored, so release and move later do nothing
                // because touching stays false.
                if (TouchInput.hitRectFromSize((int) getX(), (int) getY(), getWidth(), getHeight())) {
                    this.scroller.addMovement(TouchInput.touchX, TouchInput.touchY);
                    this.touchY = TouchInput.touchY;
                    this.dragging = false;
                    this.touching = true;
                    this.velocity = 0.0f;
                }
            } else if (TouchInput.isUp) {
                if (this.touching) {
                    this.scroller.addMovement(TouchInput.touchX, TouchInput.touchY);
                    this.scroller.computeCurrentVelocity(this.scrollSpeed);
                    this.touching = false;
                    if (this.dragging) {
                        // Release after a drag starts a fling
                        this.dragging = false;
                        this.velocity = -this.scroller.getYVelocity();
                        // A zero fling gets no later stop callback from the decay code, so it is
                        // reported here.
                        if (this.scrollListener != null && this.velocity == 0.0f) {
                            this.scrollListener.onScroll(this, 0);
                        }
                    } else {
                        // Release without a drag is a tap on an item
                        if (this.selectedItem != null) {
                            this.selectedItem.selected = false;
                        }
                        int itemCount = this.adapter.getCount();
                        // Screen y of the first item's top, matching the layout used in onRender.
                        int itemY = (int) (this.y - this.scrollOffset);
                        for (int i = 0; i < itemCount; i++) {
                            // The returned view is selected and kept as selectedItem but not
                            // written to the cache.
                            Sprite3 itemView = this.adapter.getView(i, this.itemViews.get(i), this);
                            int itemHeight = this.adapter.getItemHeight(i);
                            if (TouchInput.hitRectFromSize((int) this.x, itemY, this.adapter.getItemWidth(i), itemHeight - 1)) {
                                itemView.selected = true;
                                this.selectedItem = itemView;
                                if (this.scrollListener != null) {
                                    this.scrollListener.onScroll(this, 1);
                                }
                                if (this.itemClickListener != null) {
                                    this.itemClickListener.onItemClick(i, this);
                                }
                            }
                            itemY += itemHeight;
                        }
                    }
                }
            } else if (TouchInput.isMoving) {
                if (this.touching) {
                    this.scroller.addMovement(TouchInput.touchX, TouchInput.touchY);
                    // Movement beyond 10 pixels turns the touch into a drag
                    if (Math.abs(this.touchY - TouchInput.touchY) > 10.0f && !this.dragging) {
                        this.touchY = TouchInput.touchY;
                        this.dragging = true;
                    }
                    if (this.dragging && showScrollbar) {
                        // Offset moves opposite to the finger: moving from y 200 to 170 adds 30.
                        this.scrollOffset += this.touchY - TouchInput.touchY;
                        this.touchY = TouchInput.touchY;
                    }
                }
            }
            if (showScrollbar) {
                if (this.scrollBar != null) {
                    this.scrollBar.setVisible(true);
                }
                // Fling is applied before clamping, so a fling past an edge stops at the limit in
                // the same frame.
                this.scrollOffset += this.velocity;
                if (this.scrollOffset < 0.0f) {
                    this.scrollOffset = 0.0f;
                    if (this.scrollListener != null) {
                        this.scrollListener.onScroll(this, 0);
                    }
                } else if (this.scrollOffset > contentHeight - listHeight) {
                    this.scrollOffset = contentHeight - listHeight;
                    if (this.scrollListener != null) {
                        this.scrollListener.onScroll(this, 0);
                    }
                }
                if (this.velocity != 0.0f) {
                    // Starting at 20, the velocity becomes 18, then 16.2, and falls below 1 after
                    // 29 frames.
                    this.velocity *= this.friction;
                    if (Math.abs(this.velocity) < 1.0f) {
                        this.velocity = 0.0f;
                        if (this.scrollListener != null) {
                            this.scrollListener.onScroll(this, 0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            if (this.scrollBar != null) {
                this.scrollBar.setVisible(false);
            }
            // Content fits, so the offset is pinned to the top and any velocity is not applied.
            this.scrollOffset = 0.0f;
        }
    }

    @Override
    public void onRender() {
        if (this.visible) {
            // Items are drawn only inside the list bounds, and restoreClip at the end must pair
            // with this call.
            GameEngine.clipRect((int) this.x, (int) this.y, ((int) this.x) + this.width, ((int) this.y) + this.height);
            if (this.adapter != null) {
                int itemCount = this.adapter.getCount();
                int bottom = ((int) this.y) + getHeight();
                // Items above the top are still rendered but cut off by the clip.
                int itemY = (int) (this.y - this.scrollOffset);
                for (int i = 0; i < itemCount; i++) {
                    Sprite3 itemView = this.itemViews.get(i);
                    Sprite3 view;
                    if (itemView != null) {
                        view = this.adapter.getView(i, itemView, this);
                        if (view != itemView) {
                            this.itemViews.setValueAt(this.itemViews.indexOfKey(i), view);
                        }
                    } else {
                        view = this.adapter.getView(i, null, this);
                        this.itemViews.put(i, view);
                    }
                    view.setX(this.x);
                    view.setY(itemY);
                    // Adapter sizes replace whatever size the view already had.
                    view.setWidth(this.adapter.getItemWidth(i));
                    view.setHeight(this.adapter.getItemHeight(i));
                    view.onRender();
                    itemY += this.adapter.getItemHeight(i);
                    // Items below the visible area are not drawn
                    if (itemY > bottom) {
                        break;
                    }
                }
                if (this.scrollBar != null) {
                    // Right-aligns the thumb within the list.
                    this.scrollBar.setX(((int) this.x) + getWidth() - this.scrollBar.getWidth());
                    // Maps offset to thumb travel. With total 500, height 300, offset 100 and a
                    // thumb 50 tall, the thumb sits 100/200 × 250 = 125 pixels below the top.
                    this.scrollBar.setY(((int) this.y) + ((int) ((this.scrollOffset / (this.adapter.getTotalHeight() - getHeight())) * (getHeight() - this.scrollBar.getHeight()))));
                    this.scrollBar.onRender();
                }
            }
            GameEngine.restoreClip();
        }
    }
}

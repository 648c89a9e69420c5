package com.jalreto.game.engine;

import android.graphics.Rect;

/**
 * The base game object: a position (x, y), a size with its halves, and the flags that the frame
 * loop and touch handling read.
 */
public abstract class Sprite3 implements GameElement {

    public float x;
    public float y;
    public int width;
    public int height;
    public int halfWidth;
    public int halfHeight;
    public int pivotX;
    public int pivotY;
    public float angle;
    /** The drawing order in an EntityList: higher values are drawn later. */
    public int zOrder;

    /** All flags start lowered: each kind of sprite raises those it uses, when it is built or shown. */
    public boolean visible;
    public boolean active;
    public boolean enabled;
    public boolean alive;
    public boolean pressed;
    public boolean selected;
    public boolean renderEnabled;
    public boolean actionEnabled;
    public float vx;
    public float vy;
    /** The sprite's slot in its pool, and whether the pool holds it paused. */
    public int poolIndex;
    public boolean paused;

    /** Raised when the position or the size changed, for subclasses that lay out again. */
    public boolean positionDirty;
    public boolean sizeDirty;
    public boolean layoutDirty;
    public boolean clickRequested;

    public void setX(float x) {
        this.x = x;
        positionDirty = true;
    }

    public void setY(float y) {
        this.y = y;
        positionDirty = true;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
        positionDirty = true;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setWidth(int width) {
        this.width = width;
        this.halfWidth = width / 2;
        sizeDirty = true;
    }

    public void setHeight(int height) {
        this.height = height;
        this.halfHeight = height / 2;
        sizeDirty = true;
    }

    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Brings the halves in line with the size after the size was set directly. */
    public void syncBounds() {
        halfWidth = width / 2;
        halfHeight = height / 2;
    }

    /** The extent the sprite covers from its position, in pixels (a board piece: its cells times the cell size). */
    public void setSourceOffset(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean containsPoint(int px, int py) {
        return MathUtils.containsPoint((int) x, (int) y, (int) x + width, (int) y + height, px, py);
    }

    /** Whether the point lies in the box at (x, y). */
    public boolean contains(int px, int py) {
        return MathUtils.containsPoint((int) x, (int) y, (int) x + width, (int) y + height, px, py);
    }

    public Rect getBounds() {
        return new Rect((int) x, (int) y, (int) x + width, (int) y + height);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Made ready for use, as a new sprite or one taken again from its pool. */
    public void init() {
        active = true;
        visible = true;
    }

    public void reset() {
    }

    public void activate() {
        active = true;
    }

    /** Lays the sprite out again and shows it. */
    public void onReset() {
        active = true;
        visible = true;
    }

    public void show() {
        onReset();
    }

    /** A shown sprite is visible: dialogs raise visible when shown and lower it when hidden. */
    public boolean isShowing() {
        return visible;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    protected static android.graphics.Bitmap loadBitmap(int resId) {
        return GameEngine.loadBitmap(resId);
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onRender() {
    }
}

package com.jalreto.game.engine;

import android.graphics.Rect;

/**
 * The base game object: a position (x, y), a size with its halves, and the flags that the frame
 * loop and touch handling read. Pieces that move on the board keep their live position in
 * (posX, posY); syncBounds copies the set position there.
 */
public abstract class Sprite3 implements GameElement {

    public float x;
    public float y;
    public float posX;
    public float posY;
    public int width;
    public int height;
    public int halfWidth;
    public int halfHeight;
    public int pivotX;
    public int pivotY;
    public float angle;

    public boolean visible = true;
    public boolean active = true;
    public boolean enabled = true;
    public boolean alive = true;
    public boolean pressed;
    public boolean selected;
    public boolean renderEnabled = true;
    public boolean actionEnabled = true;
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

    protected int sourceX;
    protected int sourceY;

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
        this.posX = x;
        this.posY = y;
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

    /** Copies the set position and size into the live bounds. */
    public void syncBounds() {
        posX = x;
        posY = y;
        halfWidth = width / 2;
        halfHeight = height / 2;
    }

    /** Where the sprite's picture starts in its source bitmap. */
    public void setSourceOffset(int sourceX, int sourceY) {
        this.sourceX = sourceX;
        this.sourceY = sourceY;
    }

    public boolean containsPoint(int px, int py) {
        return MathUtils.containsPoint((int) posX, (int) posY, (int) posX + width, (int) posY + height, px, py);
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

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public void setPosY(float posY) {
        this.posY = posY;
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

    public boolean isShowing() {
        return active && visible;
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

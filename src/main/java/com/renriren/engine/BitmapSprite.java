package com.renriren.engine;

import android.graphics.Bitmap;

/**
 * Represents a basic sprite.
 *
 * @see GameObject
 */
public class BitmapSprite extends GameObject {
    private Bitmap bitmap;
    private int direction;
    private int dirX;
    private int dirY;
    private boolean pressed;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;

    public BitmapSprite() {
        active = visible = true;
    }

    /**
     * Size includes the padding, and the bitmap is drawn offset by the left and top padding. A
     * 32x32 bitmap with 4 on every side gives 40x40.
     */
    private void updateSize() {
        if (bitmap != null) {
            int mainWidth = bitmap.getWidth();
            int mainHeight = bitmap.getHeight();
            setSize(mainWidth + paddingLeft + paddingRight, mainHeight + paddingTop + paddingBottom);
        } else {
            setSize(paddingLeft + paddingRight, paddingTop + paddingBottom);
        }
    }

    /**
     * Gets the direction of the previous touch to the sprite.
     *
     * @return 0 for up, 1 for right, 2 for down, 3 for left.
     */
    public int getDirection() {
        return direction;
    }

    public int getDirX() {
        return dirX;
    }

    public int getDirY() {
        return dirY;
    }

    /**
     * Checks if the sprite has been pressed.
     *
     * @return <code>true</code> if the sprite is currently touched by the pointer.
     */
    public boolean isPressed() {
        return pressed;
    }

    /**
     * Sets the sprite's image.
     *
     * @param image The bitmap.
     */
    public void setBitmap(Bitmap image) {
        bitmap = image;
        updateSize();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;

        updateSize();
    }

    @Override
    public void onAction() {
        pressed = false;

        if (TouchInput.down && isTouchingPointer()) {
            pressed = true;

            // Offset of the touch from the sprite centre.
            int dirx = TouchInput.x - ((int) x + halfWidth);
            int diry = TouchInput.y - ((int) y + halfHeight);

            // Keep only the dominant axis of the touch offset from the sprite center.
            if (Math.abs(dirx) > Math.abs(diry)) {
                // A tie goes to the vertical axis. A touch exactly at the centre yields 0 on both
                // axes and leaves direction at its previous value.
                this.dirX = MathUtils.signumInt(dirx);
                this.dirY = 0;
            } else {
                this.dirX = 0;
                this.dirY = MathUtils.signumInt(diry);
            }

            // Screen y grows downward, so dirY -1 means above the centre and maps to 0 (up).
            if (dirY == -1) {
                direction = 0;
            } else if (dirX == 1) {
                direction = 1;
            } else if (dirY == 1) {
                direction = 2;
            } else if (dirX == -1) {
                direction = 3;
            }
        }
    }

    @Override
    public void onRender() {
        if (active && visible && bitmap != null) {
            Graphics.drawBitmap(bitmap, (int) x + paddingLeft, (int) y + paddingTop);
        }
    }

    /**
     * Unlike the base version, this ignores TouchInput.down; onAction checks it itself.
     */
    @Override
    public boolean isTouchingPointer() {
        return containsPoint(TouchInput.x, TouchInput.y);
    }
}

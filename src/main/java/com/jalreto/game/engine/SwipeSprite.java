package com.jalreto.game.engine;

import android.graphics.Bitmap;

public class SwipeSprite extends Sprite3
{

    public SwipeSprite()
    {
        visible = true;
        enabled = true;
    }

    private int direction;
    private int dirX;
    private int dirY;
    private int offsetX;
    private int offsetY;
    private int paddingRight;
    private int paddingBottom;
    private Bitmap bitmap;
    private boolean swiping;

    private void updateSize()
    {
        if (bitmap != null)
        {
            // Size covers the bitmap plus padding. A 32x32 bitmap with 8 on every side gives
            // 48x48.
            setSize(bitmap.getWidth() + offsetX + paddingRight, bitmap.getHeight()
                + offsetY + paddingBottom);
        }
        else
        {
            setSize(offsetX + paddingRight, offsetY + paddingBottom);
        }
    }

    /**
     * Return the direction detected when swipe over the sprite has completed
     * (0 up, 1 right, 2 down, 3 left).
     */
    public int getDirection()
    {
        return direction;
    }

    /**
     * Return the horizontal vector of swipe movement (-1, 0 or +1)
     */
    public int getDirX()
    {
        return dirX;
    }

    /**
     * Return the vertical vector of swipe movement (-1, 0 or +1)
     */
    public int getDirY()
    {
        return dirY;
    }

    /**
     * When true, swipe is currently in progress. When false, swipe might have
     * just completed or there could be no swipe.
     */
    public boolean isSwiping()
    {
        return swiping;
    }

    /**
     * Sets the visual content of the sprite.
     */
    public void setBitmap(Bitmap value)
    {
        bitmap = value;
        updateSize();
    }

    /**
     * Sets the padding around the bitmap, which enlarges the detection area
     * of the sprite.
     */
    public void setPadding(int left, int top, int right, int bottom)
    {
        offsetX = left;
        offsetY = top;
        paddingRight = right;
        paddingBottom = bottom;
        updateSize();
    }

    @Override
    public void onAction()
    {
        // Cleared on every action pass, so swiping is true only while a touch is down inside the
        // sprite.
        swiping = false;
        if (TouchInput.isDown && hitTest())
        {
            swiping = true;
            // Direction is measured from the sprite's origin point, not from where the touch
            // began.
            int diffX = TouchInput.touchX - ((int) x + pivotX);
            int diffY = TouchInput.touchY - ((int) y + pivotY);
            // Equal horizontal and vertical distances count as vertical.
            if (Math.abs(diffX) > Math.abs(diffY))
            {
                dirX = MathUtils.sign(diffX);
                dirY = 0;
            }
            else
            {
                dirX = 0;
                dirY = MathUtils.sign(diffY);
            }
            // 0 up, 1 right, 2 down, 3 left
            if (dirY == -1)
            {
                // Screen y grows downward, so a negative dirY means up.
                direction = 0;
            }
            else if (dirX == 1)
            {
                direction = 1;
            }
            else if (dirY == 1)
            {
                direction = 2;
            }
            else if (dirX == -1)
            {
                // When no branch matches, direction keeps its value from an earlier swipe.
                direction = 3;
            }
        }
    }

    @Override
    public void onRender()
    {
        if (visible && enabled)
        {
            if (bitmap != null)
            {
                // The bitmap is drawn inset by the left and top padding, so padding only widens
                // the touch area.
                GameEngine.drawBitmap(bitmap, (int) x + offsetX, (int) y + offsetY);
            }
        }
    }

    public boolean hitTest()
    {
        return contains(TouchInput.touchX, TouchInput.touchY);
    }

}

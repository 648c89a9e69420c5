/*
 * Static scroll state shared by its callers. posX and posY hold a scroll position measured after
 * subtracting GameEngine.offsetX and offsetY. trackDrag moves the position by finger movement, and
 * startFling sets up an animation that animate advances once per call. Every positioning method
 * clears animating so a running fling cannot overwrite the new position.
 */
package com.jalreto.game.engine;

public final class TouchScroller
{
    public static boolean enabled;
    public static int maxX;
    public static int maxY;
    public static int posX;
    public static int posY;
    public static int prevX;
    public static int prevY;
    /**
     * These hold the fling target that animate moves toward, not a grab point.
     */
    public static int grabOffsetX;
    public static int grabOffsetY;
    public static boolean animating;
    public static float progress;
    public static int fromX;
    public static int fromY;

    /**
     * progress grows by 0.1 per call, so a fling ends after about ten calls; each call recomputes
     * the position from the fixed start and target rather than from the previous step.
     */
    public static void animate()
    {
        if (animating)
        {
            progress = (float) (progress + 0.1);
            if (progress >= 1.0f)
            {
                animating = false;
            }
            posX = (int)MathUtils.lerp(fromX, grabOffsetX, progress);
            posY = (int)MathUtils.lerp(fromY, grabOffsetY, progress);
        }
    }

    /**
     * Content moves opposite to the finger: prevX 100 and touchX 90 add 10 to posX. prevX and
     * prevY must hold the touch-down point before the first call, or the first delta jumps.
     */
    public static void trackDrag()
    {
        posX += (prevX - TouchInput.touchX);
        posY += (prevY - TouchInput.touchY);
        prevX = TouchInput.touchX;
        prevY = TouchInput.touchY;
        animating = false;
    }

    /**
     * Clamps to the range 0 to max minus offset. Example: offsetX 50, maxX 300 and x 400 give 350,
     * clamped to 250. If maxX is below offsetX, the upper clamp runs last and leaves posX
     * negative.
     */
    public static void setPosition(int x, int y)
    {
        posX = x - GameEngine.offsetX;
        posY = y - GameEngine.offsetY;
        animating = false;
        
        if (posX < 0)
        {
            posX = 0;
        }
        if (posY < 0)
        {
            posY = 0;
        }
        if (posX > maxX - GameEngine.offsetX)
        {
            posX = maxX - GameEngine.offsetX;
        }
        if (posY > maxY - GameEngine.offsetY)
        {
            posY = maxY - GameEngine.offsetY;
        }
    }

    public static void setPositionFromSprite(Sprite3 sprite)
    {
        // Same clamping as setPosition, using the sprite's position truncated to int.
        posX = (int) sprite.x - GameEngine.offsetX;
        posY = (int) sprite.y - GameEngine.offsetY;
        animating = false;
        
        if (posX < 0)
        {
            posX = 0;
        }
        if (posY < 0)
        {
            posY = 0;
        }
        if (posX > maxX - GameEngine.offsetX)
        {
            posX = maxX - GameEngine.offsetX;
        }
        if (posY > maxY - GameEngine.offsetY)
        {
            posY = maxY - GameEngine.offsetY;
        }
    }

    /**
     * Unlike setPosition, no clamping is applied, so the position may leave the scroll range.
     */
    public static void snapTo(int targetX, int targetY)
    {
        posX = targetX - GameEngine.offsetX;
        posY = targetY - GameEngine.offsetY;
        animating = false;
    }

    /**
     * Starts from the current position; the target is not clamped.
     */
    public static void startFling(int targetX, int targetY)
    {
        grabOffsetX = targetX - GameEngine.offsetX;
        grabOffsetY = targetY - GameEngine.offsetY;
        fromX = posX;
        fromY = posY;
        progress = 0;
        animating = true;
    }
}

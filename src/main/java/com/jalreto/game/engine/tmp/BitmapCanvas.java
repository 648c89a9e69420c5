package com.jalreto.game.engine.tmp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A {@link Canvas} backed by a Bitmap with additional utility methods.
 */
public final class BitmapCanvas extends Canvas {

    /**
     * Scratch objects shared by every instance to avoid allocating per draw. Calls must not run on
     * several threads at once.
     */
    protected static Matrix tmpMatrix = new Matrix();
    protected static Rect srcRect = new Rect();
    protected static Rect dstRect = new Rect();

    /**
     * @param bitmap The bitmap to draw on.
     * @see Canvas#Canvas(Bitmap)
     */
    public BitmapCanvas(Bitmap bitmap) {
        super(bitmap);
    }

    /**
     * Draws a bitmap at the given coordinates.
     *
     * @param bitmap The bitmap to be drawn.
     * @param x      The x-coordinate to draw the bitmap at.
     * @param y      The y-coordinate to draw the bitmap at.
     */
    public void drawAt(Bitmap bitmap, int x, int y) {
        drawBitmap(bitmap, (float) x, (float) y, null);
    }

    /**
     * Draws a bitmap at the given location with scaling and rotation.
     *
     * @param bitmap The Bitmap to be drawn.
     * @param x      The x-coordinate for the center of the bitmap.
     * @param y      The y-coordinate for the center of the bitmap.
     * @param angle  The angle of rotation, in degrees.
     * @param scale  The scale factor.
     * @param paint  Optional paint object for advanced rendering.
     */
    public void drawRotatedScaled(Bitmap bitmap, int x, int y, int angle,
                                  float scale, Paint paint) {
        // Net effect: move the bitmap center to the origin, rotate, scale, then move the center to
        // (x,y). The pre/post calls give that order whatever their call order.
        Matrix m = tmpMatrix;
        m.reset();
        if (angle != 0) {
            m.postRotate(angle);
        }
        // Unary minus applies before the shift, so odd sizes round away from zero: width 5 gives
        // -3.
        m.preTranslate(-bitmap.getWidth() >> 1, -bitmap.getHeight() >> 1);
        if (scale != 1.0f) {
            m.postScale(scale, scale);
        }
        m.postTranslate(x, y);
        drawBitmap(bitmap, m, paint);
    }

    /**
     * Draws a whole bitmap scaled into the given region.
     *
     * @param bitmap The Bitmap to be drawn.
     * @param x      The x-coordinate for the top-left corner of the bitmap.
     * @param y      The y-coordinate for the top-left corner of the bitmap.
     * @param width  The width of the scaled region.
     * @param height The height of the scaled region.
     * @param paint  Optional paint object for advanced rendering.
     */
    public void drawScaledRect(Bitmap bitmap, int x, int y, int width,
                               int height, Paint paint) {
        // The whole source bitmap is stretched to width x height at (x,y).
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        dstRect.set(x, y, x + width, y + height);
        drawBitmap(bitmap, srcRect, dstRect, paint);
    }
}

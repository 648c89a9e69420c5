/*
 * Stamps spark sprites at input points. Each draw places from 1 to copyCount copies of the
 * target's brushMask, first in white with SRC_OVER, then glowMask in the brush color with SCREEN.
 * Each copy gets its own matrix of translation, optional random offset, rotation and scale, all
 * driven by target.currentBrush. drawTo and drawPoint skip a point within a radius of the last
 * point drawTo drew, so sparks spread out along a stroke, and moveTo resets that point to the
 * origin.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import com.galnovex.studio.pattern.PatternManager;
import stroke.Point2;

/**
 * Brush that stamps glowing spark sprites whose count, jitter, rotation and scale
 * come from the target's current brush parameters.
 */
public class SparkBrush extends Brush {
    private String logTag = "SparkBrush";
    protected Point2 lastPoint5 = new Point2(0, 0);		// for isInside method
    protected Rect bounds4 = new Rect();

    /**
     * Leaves target null; isInside and drawSparks read the target, so setTarget must supply one
     * first.
     */
    public SparkBrush() {
        super();
    }

    /**
     * Creates a new SparkBrush.
     *
     * @param id identifies the type of brush
     * @param f a pattern target
     */
    public SparkBrush(int id, PatternManager f) {
        super();
        type = id;
        extra = 100;
        size = 100;
        adaptSize = false;
        hasFill = false;
        hasShadow = false;
        target = f;
        if (target != null) {
            // setBrush selects currentBrush for this type; its min and max sizes become the bounds
            // for random spark size.
            target.setBrush(type);

            spacingY = target.currentBrush.maxSize;
            spacingX = target.currentBrush.minSize;
        }
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPrepare() {
        prepare();
        if (usesTilt) color = pickBandColor();
        onInit();
    }

    @Override
    public void onInit() {
        // Reseeding from startTime replays the same copy counts, offsets, rotations and sizes
        // after each init.
        random.setSeed(startTime);
    }

    @Override
    public void recycle() {
        super.recycle();
        // recycle ends the brush's use, since drawSparks needs random and bounds4.
        random = null;
        bounds4 = null;
    }

    protected int randomOffset(int size, float range) {
        // The span is size times range, truncated; width 64 with range 0.5 gives span 32 and
        // offsets from -16 to 15.
        int span = (int) (size * range);
        int min = -span / 2;
        int max = span / 2;

        return randomInRange(min, max);
    }

    protected int randomInRange(int min, int max) {
        // Returns a value in [min, max); max must exceed min or nextInt throws, which drawSparks
        // catches before returning null.
        int value = random.nextInt(max - min) + min;
        return value;
    }

    public boolean isInside(float x, float y) {
        // The radius is the mask width times radiusScale; with width 64 and scale 0.5, a point
        // closer than 32 pixels to the last drawn point counts as inside.
        float ball = target.brushMask.getWidth() * target.currentBrush.radiusScale;
        float x3 = x - lastPoint5.x;
        float y3 = y - lastPoint5.y;
        return x3 * x3 + y3 * y3 < ball * ball;
    }

    public Rect drawSparks(Canvas canvas, float x1, float y1) {
        int x = (int) x1;
        int y = (int) y1;
        // The catch blocks use this count to undo a save left open by a failure mid-copy.
        int saveCount = canvas.getSaveCount();
        try {
            dirty.setEmpty();

            int width = target.brushMask.getWidth();
            int height = target.brushMask.getHeight();
            // The sprite box is padded by 2 pixels at top and left and by 4 at right and bottom;
            // only its position changes per copy.
            bounds4.set(-2, -2, width + 4, height + 4);

            int offset;

            // copyCount must be at least 1; this gives 1 to copyCount copies.
            int tries = random.nextInt(target.currentBrush.copyCount) + 1;
            for (int i = 0; i < tries; i++) {
                int left, top;
                matrix.reset();
                left = -width / 2;
                top = -height / 2;

                canvas.save();
                matrix.setTranslate(x, y);

                // jiggle position
                float range = target.currentBrush.jitterRange;
                if (range != 0) {
                    matrix.postTranslate(randomOffset(width, range), randomOffset(height, range));
                }
                // rotate sprite
                int rotation = target.currentBrush.rotationRange;
                if (rotation != 0) {
                    offset = randomInRange(-rotation / 2, rotation / 2);
                    matrix.preRotate(offset);
                }
                float spread;	// spark size, random between the spacing bounds when enabled
                if (target.currentBrush.randomSize) {
                    spread = randomInRange((int) spacingX, (int) spacingY);
                }
                else spread = (int) size;
                // The scale maps the mask width to the spark size; size 100 over a 50-pixel mask
                // doubles it. Being pre-applied, scale and rotation act about the sprite centre
                // before the translation.
                float scale = spread * 1.0f / width;
                if (scale != 1) {
                    matrix.preScale(scale, scale);
                }
                canvas.concat(matrix);

                paint.setFilterBitmap(true);
                paint.setColor(Color.WHITE);
                // New Xfermode objects are made for each copy; the glow pass leaves SCREEN on the
                // paint until the next copy resets it.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                canvas.drawBitmap(target.brushMask, left, top, paint);

                // spark outer content
                paint.setColor(color);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
                canvas.drawBitmap(target.glowMask, left, top, paint);
                canvas.restore();

                bounds4.offsetTo(left, top);
                dirty.union(mapDirty(bounds4));
            }
            return dirty;
        }
        catch (
                Exception err)			{canvas.restoreToCount(saveCount); err.printStackTrace();}
        catch (Error e)		{
            canvas.restoreToCount(saveCount);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the band color of the custom colors, or red when none are set.
     * @return the color to draw sparks with
     */
    protected int pickBandColor() {
        return colorSource != null ? colorSource.nextBandColor() : Color.RED;
    }

    @Override
    public Rect drawTo(Canvas canvas, float x, float y) {
        dirty.setEmpty();
        // A point within the radius returns an empty rectangle, and only a drawn point becomes the
        // new reference.
        if (isInside(x, y)) {
            return dirty;
        }
        drawSparks(canvas, x, y);
        lastPoint5.x = x;
        lastPoint5.y = y;
        return dirty;
    }

    @Override
    public void setValues(float[] values) {
    }

    @Override
    public float[] getValues() {
        return null;
    }

    @Override
    public void setAlpha(int value) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void setSpacing(float x, float y) {
    }

    @Override
    public void setTarget(PatternManager f) {
        target = f;
        if (target != null) {
            target.setBrush(type);
            spacingY = target.currentBrush.maxSize;
            spacingX = target.currentBrush.minSize;
        }
    }

    @Override
    public Rect drawPoint(Canvas canvas, float x, float y) {
        dirty.setEmpty();
        if (isInside(x, y)) {
            return dirty;
        }
        // Unlike drawTo, this leaves the reference point unchanged.
        drawSparks(canvas, x, y);
        return dirty;
    }

    @Override
    public void moveTo(float x, float y) {
        // The reference goes to the origin, so a new stroke's first points near (0, 0) are still
        // skipped.
        lastPoint5.x = 0;
        lastPoint5.y = 0;
    }
}

/*
 * Draws the brush's pattern bitmap, taken from the PatternManager target, with the paint color set
 * to the brush color. onPrepare runs prepare, takes a band color when tilt is on, picks the
 * variant, has the target load it and copies its spacing, then reseeds random. setValues repeats
 * the variant step from a float. drawStamp reads target.fireworkBrushBitmap.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.galnovex.studio.pattern.PatternManager;

public class BitmapBrush extends BitmapStampBrush {

    public BitmapBrush(int t, PatternManager manager) {
        super(t, manager);
    }

    @Override
    public void onPrepare() {
        prepare();

        if (usesTilt) {
            color = pickBandColor();
        }

        pickVariant();

        // target is null for brushes from Brush.create until setTarget runs; then the variant is
        // kept but spacing is not refreshed.
        if (target != null) {
            target.setFirework(variant, color, false);
            spacingY = target.currentFirework.spacingY;
            spacingX = target.currentFirework.spacingX;
        }

        onInit();
    }

    @Override
    public void onInit() {
        // Seeding from startTime makes the random sequence repeat for the same startTime, e.g.
        // after BrushState restores it.
        random.setSeed(startTime);
    }

    @Override
    public void drawStamp(Canvas canvas, float x, float y) {
        try {
            paint.setFilterBitmap(true);
            paint.setColor(color);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            canvas.drawBitmap(target.fireworkBrushBitmap, x, y, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * values needs at least one element. Only values[0] is read, and it is truncated to the
     * variant index.
     */
    @Override
    public void setValues(float[] values) {
        variant = (int) values[0];

        if (target != null) {
            target.setFirework(variant, color, false);
            spacingY = target.currentFirework.spacingY;
            spacingX = target.currentFirework.spacingX;
        }
    }

}

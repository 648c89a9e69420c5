/*
 * Erases by stroking with a round-capped paint in CLEAR transfer mode, which makes the pixels
 * under the stroke transparent; onPrepare simply rebuilds that paint.
 */
package com.galnovex.studio.brush;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class EraserBrush extends Brush {

   private final PorterDuffXfermode clearMode;
   private final PorterDuffXfermode copyMode;

    public EraserBrush() {

        spacingY = 60.0f;
        spacingX = 1.0f;
        size = 5.0f;
        hasFill = false;
        type = 112;
        mode = 1;
        isFirst = false;
        usesTilt = false;
        state = 0;
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        copyMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        antiAlias=false;
    }

    @Override
    public void onPrepare(){
        onInit();
    }

    @Override
    public void onInit() {
        // Reset drops any shader, mask filter or mode from earlier settings before the erase
        // settings are applied.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        paint.setColor(0); // transparent
        // In CLEAR mode the paint colour has no effect; covered pixels are cleared whatever colour
        // is set.
        paint.setXfermode(clearMode);
    }
    @Override
    public float[] getValues() {
        return null;
    }

    @Override
    public void setValues(float[] values) {

    }


}

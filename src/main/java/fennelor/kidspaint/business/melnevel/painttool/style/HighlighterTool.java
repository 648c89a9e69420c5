/*
 * Draws each stroke as an outer line in the base paint's color with a solid blur halo, then a
 * white core three quarters as wide on top, so the color shows only as a glowing rim.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

class HighlighterTool extends PaintStyle {

    private Paint innerPaint;
    public HighlighterTool(View view, Canvas canvas) {
        super(view, canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        innerPaint = new Paint();
        innerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setAntiAlias(true);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);
        innerPaint.setDither(true);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setColor(Color.WHITE);
    }
    
    @Override
    public void draw() {
        // The mask filter is rebuilt on every draw so it tracks the current width; width 8 gives
        // blur 4 and a 6-wide white core.
        float blur = width / 2.f;
        paint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.SOLID));

        paint.setStrokeWidth(width);
        innerPaint.setStrokeWidth(width * 3 / 4);


        canvas.drawPath(path, paint);
        canvas.drawPath(path, innerPaint);

    }
}

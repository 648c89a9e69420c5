/*
 * Strokes the path with square caps and a solid blur edge whose radius is the default width, fixed
 * at construction.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class SoftEdgeTool extends PaintStyle {

    public SoftEdgeTool(View view, Canvas canvas) {
        super(view, canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);

        // An invalid radius throws here; the exception is swallowed and the paint keeps whatever
        // mask filter it had.
        try {
            paint.setMaskFilter(new BlurMaskFilter(defaultWidth, BlurMaskFilter.Blur.SOLID));
        } catch (IllegalArgumentException e) {
        }

        paint.setPathEffect(null);
    }
    
    
    @Override
    public void draw() {
        canvas.drawPath(path, paint);
    }

}

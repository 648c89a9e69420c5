/*
 * Strokes the current path with a fixed dash pattern and no blur.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

public class DashedLineTool extends PaintStyle {

    public DashedLineTool(View view, Canvas canvas) {
        super(view, canvas);
        
        paint.setStyle(Paint.Style.STROKE);
        // Intervals alternate on and off (1 on, 2 off, 4 on, 8 off), so the pattern repeats every
        // 15 units and starts 1 unit into it.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[] { 1, 2, 4, 8 }, 1);

        paint.setPathEffect(dashPathEffect);
        paint.setMaskFilter(null);
    }
    
    @Override
    public void draw() {
        canvas.drawPath(path, paint);
    }

}

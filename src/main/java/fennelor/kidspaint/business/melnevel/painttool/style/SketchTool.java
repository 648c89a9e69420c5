/*
 * Draws a jittered, pencil-like line by smoothing touch moves into quadratic segments and stroking
 * the path onto the canvas after each segment. The path is cleared every four segments, so each
 * draw restrokes only the recent part.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Canvas;
import android.graphics.DiscretePathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class SketchTool extends PaintStyle {
    private float prevX;
    private float prevY;
    private int segmentCount = 0;

    public SketchTool(View view, Canvas canvas) {
        super(view, canvas);

        paint.setStyle(Paint.Style.STROKE);
        // Jitter uses the width known at construction; later setWidth calls do not change it.
        DiscretePathEffect dashPathEffect = new DiscretePathEffect(width, width);
        paint.setPathEffect(dashPathEffect);
        paint.setMaskFilter(null);
    }

    @Override
    public void draw() {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setWidth(float width) {
        this.width = width *0.5f;
    }

    @Override
    public void touchMove(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);

        // Moves under 4 pixels on both axes are ignored. Each segment ends at the midpoint toward
        // the new point and uses the last point as its control.
        if (dx >= 4 || dy >= 4) {
            ++segmentCount;
            Path path = this.path;
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;

            draw();
            view.invalidate();

            // keep only the last few segments in the path, restarting from the previous point
            if (segmentCount > 3) {
                segmentCount = 0;
                this.path.reset();
                // Restarts at the point before the latest one, because prevX and prevY are updated
                // only after this block.
                this.path.moveTo(prevX, prevY);
            }
            prevX = lastX;
            prevY = lastY;
        }
    }
}

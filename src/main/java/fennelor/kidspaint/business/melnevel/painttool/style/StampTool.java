/*
 * Stamps randomly chosen bitmaps, tinted by the stroke color and centered on touch points, and
 * records each point so redraw can replay the stamps. Until setBitmaps supplies a list, stamping
 * draws nothing.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

public class StampTool extends PaintStyle {
    private ArrayList<Bitmap> bitmaps = null;

    /**
     * Half the side of the stamp square: each stamp fills a 160 by 160 box around its point.
     */
    private int stampSize=80;

    private int stampColor = 0;

    private ArrayList<Point> stampPoints = new ArrayList<Point>();

    public StampTool(Context context, View view, Canvas canvas) {
        super(view, canvas);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setMaskFilter(null);
    }

    private void stampAt(float x, float y) {
        // Multiplies each color channel of the bitmap by the matching channel of the stamp color
        // and adds nothing.
        LightingColorFilter lcf = new LightingColorFilter(stampColor, 0);
        paint.setColorFilter(lcf);
        // Any failure, such as a null or empty bitmap list, is swallowed and that stamp is
        // skipped.
        try
        {
            Bitmap bitmap = bitmaps.get(random.nextInt(bitmaps.size()));
            if (bitmap!=null && !bitmap.isRecycled())
            {
                canvas.drawBitmap(bitmap, null, new Rect((int) (x - stampSize), (int) (y - stampSize),
                        (int) (x + stampSize), (int) (y + stampSize)), paint);
            }
        }
        catch (Exception ex)
        {

        }
    }




    @Override
    public void draw() {
        stampAt(lastX, lastY);
        stampPoints.add(new Point((int) lastX, (int) lastY));
    }

    @Override
    public void redraw() {
        for (int i = 0; i < stampPoints.size(); i++) {
            stampAt(stampPoints.get(i).x, stampPoints.get(i).y);
        }
    }

    @Override
    public void touchDown(float x, float y) {
        if (color==0)
            stampColor = randomColor();
        else
            stampColor=color;

        lastX = x;
        lastY = y;

    }
    @Override
    public void touchMove(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // Stamps on every move of at least one pixel on either axis.
        if (dx >= 1 || dy >= 1) {
            lastX = x;
            lastY = y;

            draw();
            view.invalidate();
        }
    }

    @Override
    public void touchUp(float x, float y)
    {
        // Stamps again at the last recorded point, not at the position where the touch lifted.
        draw();
        view.invalidate();
    }

    public void setBitmaps(ArrayList<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }


}

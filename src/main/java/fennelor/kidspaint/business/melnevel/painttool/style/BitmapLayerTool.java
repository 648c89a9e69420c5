/*
 * Paints a whole bitmap onto a canvas at the top-left corner, unscaled; the canvas and bitmap both
 * come from setTarget, and drawing does nothing until a non-null bitmap has been set.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class BitmapLayerTool extends PaintStyle {

    private Bitmap bitmap;

    public BitmapLayerTool(View view) {
        super(view);
    }

    
    @Override
    public void draw() {
        if (bitmap!=null)
            canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public void redraw() {
        draw();
    }

    public void setTarget(Canvas canvas, Bitmap bitmap) {
        this.canvas = canvas;
        this.bitmap=bitmap;
    }


}

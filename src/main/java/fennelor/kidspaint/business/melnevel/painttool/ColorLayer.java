/*
 * Background layer that fills the whole canvas with one fixed color on every draw.
 */
package fennelor.kidspaint.business.melnevel.painttool;

import android.graphics.Canvas;

public class ColorLayer implements  CanvasLayer{

    private int color;
    public ColorLayer(int color){
        this.color = color;
    }
    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(color);
    }

}

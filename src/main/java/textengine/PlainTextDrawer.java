/*
 * Draws a string once on the shared Graphics canvas with a paint fixed at construction.
 */
package textengine;

import android.graphics.Paint;

import com.renriren.engine.Graphics;

public class PlainTextDrawer extends TextRenderer {
    private Paint paint = new Paint();

    public PlainTextDrawer(int size, int color, boolean bold, Paint.Align alignment) {
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setTextAlign(alignment); 
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setFakeBoldText(bold); 
        // Graphics.typeface is read once here, so later changes do not reach this drawer.
        paint.setTypeface(Graphics.typeface);
    }

    @Override
    public void drawText(String str, int x, int y) {  
    	Graphics.canvas.drawText(str, x, y, paint);  
    }
}

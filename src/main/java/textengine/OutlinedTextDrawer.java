/*
 * Draws outlined text on the shared Graphics canvas. The string is painted in the border colour at
 * all nine offsets within one pixel of (x, y), then once in the main colour at (x, y).
 */
package textengine;

import android.graphics.Paint;

import com.renriren.engine.Graphics;

public class OutlinedTextDrawer extends TextRenderer {
   
    private Paint paint = new Paint();
    private Paint outlinePaint;

    public OutlinedTextDrawer(int size, int color, boolean bold, Paint.Align alignment, int borderColor, float borderThickness) {
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setTextAlign(alignment);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setFakeBoldText(bold);
        paint.setTypeface(Graphics.typeface);
        
        // Matching every setting except colour keeps the border glyphs aligned with the fill
        // glyphs.
        outlinePaint = new Paint();
        outlinePaint.setColor(borderColor); 
        outlinePaint.setTextSize(size);
        outlinePaint.setTextAlign(alignment);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setFilterBitmap(true);
        outlinePaint.setFakeBoldText(bold);
        outlinePaint.setTypeface(Graphics.typeface);
    }

    @Override
    public void drawText(String str, int x, int y) {
        for (int xx = -1; xx <= 1; xx++) {
            for (int yy = -1; yy <= 1; yy++) {
            	Graphics.canvas.drawText(str, xx + x, yy + y, outlinePaint);
            }
        }
        // Drawn last so the fill covers the centre of the border stamps.
        Graphics.canvas.drawText(str, x, y, paint);  
    }
}

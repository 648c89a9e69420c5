/*
 * Draws text with a solid outline by stamping it in the outline colour at every offset from -1 to
 * 1 on both axes, then once in the fill colour on top.
 */
package outlinetext;

import android.graphics.Paint;

import com.jalreto.game.engine.GameEngine;

public class ShadowOutlineText extends TextDrawer {
    private Paint paint = new Paint();
    private Paint outlinePaint;

    public ShadowOutlineText(int textSize, int color, boolean bold, Paint.Align align, int outlineColor, float outlineSize) {
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setFakeBoldText(bold);
        paint.setTypeface(GameEngine.defaultTypeface);
        
        // The outline paint copies size, alignment, boldness and typeface from the fill paint so
        // both passes place identical glyphs.
        outlinePaint = new Paint();
        outlinePaint.setColor(outlineColor);
        outlinePaint.setTextSize(textSize);
        outlinePaint.setTextAlign(align);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setFilterBitmap(true);
        outlinePaint.setFakeBoldText(bold);
        outlinePaint.setTypeface(GameEngine.defaultTypeface);
    }

    @Override
    public void drawText(String text, int x, int y) {
        // Nine passes, including offset (0,0), cover a one-pixel ring around each glyph.
        for (int xx = -1; xx <= 1; xx++) {
            for (int yy = -1; yy <= 1; yy++) {
                GameEngine.canvas.drawText(text, xx + x, yy + y, outlinePaint);
            }
        }
        GameEngine.canvas.drawText(text, x, y, paint);       
    }
}

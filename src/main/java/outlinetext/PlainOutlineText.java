package outlinetext;

import android.graphics.Paint;

import com.jalreto.game.engine.GameEngine;

/**
 * Draws text in one pass, with no outline, onto the engine's shared canvas.
 */
public class PlainOutlineText extends TextDrawer {
    private Paint paint = new Paint();

    public PlainOutlineText(int textSize, int color, boolean bold, Paint.Align align) {
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setFakeBoldText(bold);
        // The typeface is read once here, so later changes to GameEngine.defaultTypeface do not affect
        // this drawer.
        paint.setTypeface(GameEngine.defaultTypeface);
    }

    @Override
    public void drawText(String text, int x, int y) {
        GameEngine.canvas.drawText(text, x, y, paint);
    }
}

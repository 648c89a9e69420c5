/*
 * Draws a solid swatch of the current colour inside a grey frame. setColor stores the colour and
 * asks for a redraw, and onDraw paints the fill and then the border over the same rectangle.
 */
package fennelor.kidspaint.business.common.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A swatch showing one colour with a thin border.
 */
public class ColorPanelView extends View {

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.BLACK;

    public ColorPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2f);
        border.setColor(0xFF6E6E6E);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        fill.setColor(color);
        // The rectangle is inset one pixel so the 2-pixel stroke, centred on its edge, stays
        // inside the view, and the border is drawn second so it lies over the fill.
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, fill);
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, border);
    }
}

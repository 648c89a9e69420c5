/*
 * A touch palette of round color swatches laid out in a grid. It uses either a fixed 24-color set
 * or a generated 54-color set, chosen in the three-argument constructor; the XML constructor uses
 * the generated set. onMeasure picks the column count from the width and sizes the height through
 * computeHeight, and onDraw and pickColorAt reuse that count, so cell positions match the drawing
 * only after measurement. Down, move and up touches map to a cell, update the selection and notify
 * the listener; setSelectedColor changes the highlight without notifying.
 */
package com.renriren.simpledraw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public final class SimpleDrawColorPanelView extends View {
    /**
     * Twenty-four colors, filling 4 rows of 6 or 3 rows of 8 exactly.
     */
    private static final int[] PRESET_COLORS = new int[]{
            0xff000000, 0xff283348, 0xff45546c, 0xff2d4d55, 0xff574062, 0xff6d3f3f, 0xffffffff, 0xfffff8e8,
            0xffffedc5, 0xffffdee4, 0xfff4e0ff, 0xffe0eaff, 0xffd7f6ff, 0xffdbf7e4, 0xffffdcb3, 0xfff6e5d5,
            0xffe6e5e3, 0xffbcedeb, 0xffa7d8ff, 0xffcde4a9, 0xffe6c4f5, 0xffffc1cf, 0xfff8e585, 0xffbeb0e9
    };

    public interface OnColorPickListener {
        void onColorPicked(int color);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorPickListener listener;
    private int[] colors;
    /**
     * Default used until onMeasure sets it to 6, 8 or 9 from the measured width.
     */
    private int columns = 8;
    private boolean presetPalette;
    private int selectedColor;
    /**
     * Index of the last cell picked by touch, -1 before any pick; onDraw keeps marking it even
     * after setSelectedColor switches to another color.
     */
    private int lastIndex = -1;

    public SimpleDrawColorPanelView(Context context, boolean presetPalette, int initialColor) {
        super(context);
        this.presetPalette = presetPalette;
        this.selectedColor = initialColor;
        this.colors = presetPalette ? PRESET_COLORS : buildPalette();
        setContentDescription("点选喜欢的颜色");
    }

    private float getCellWidth() { return (float) getWidth() / columns; }
    private int dpToPx(float dp) { return Math.round(dp * getResources().getDisplayMetrics().density); }
    /**
     * Builds 6 rows of 9: row 0 is the fixed nine-entry list, and rows 1 to 5 hold nine hues 40
     * degrees apart. From row 3 on, the hue shifts a further 5 degrees per row (row 3 by 5, row 5
     * by 15), and each row has its own saturation and value. Each color lands at row*9+col,
     * filling all 54 slots.
     */
    private int[] buildPalette() {
        int[] palette = new int[54];
        int[] gray = new int[]{0xffffffff, 0xfff5f3e9, 0xffcdd4e1, 0xff8e9baa, 0xff535a66, 0xff202632, 0xff000000, 0xffc4a484, 0xff7a4c2d};
        System.arraycopy(gray, 0, palette, 0, gray.length);
        for (int row = 1; row < 6; row++) {
            for (int col = 0; col < 9; col++) {
                float hue = (col * 40f + Math.max(0, row - 2) * 5f) % 360f;
                float saturation;
                float value;
                if (row == 1) { saturation = 0.32f; value = 1f; }
                else if (row == 2) { saturation = 0.65f; value = 1f; }
                else if (row == 3) { saturation = 0.93f; value = 1f; }
                else if (row == 4) { saturation = 0.85f; value = 0.79f; }
                else { saturation = 0.75f; value = 0.58f; }
                palette[row * 9 + col] = Color.HSVToColor(new float[]{hue, saturation, value});
            }
        }
        return palette;
    }
    private void pickColorAt(float x, float y) {
        // Skipped until the view has a size, since cell width and height are derived from it.
        if (getWidth() <= 0 || getHeight() <= 0) return;
        int rows = (colors.length + columns - 1) / columns;
        // Both coordinates are clamped, so a drag past an edge picks the nearest edge cell; e.g.
        // with 8 columns on a 400 px wide view, x = 430 gives 430/50 = 8, clamped to column 7.
        int column = Math.max(0, Math.min(columns - 1, (int) (x / getCellWidth())));
        int row = Math.max(0, Math.min(rows - 1, (int) (y / ((float) getHeight() / rows))));
        int index = row * columns + column;
        // Cells past the end of a partial last row hold no color: 54 colors in 8 columns leave 2
        // empty cells in the seventh row. Repeats of lastIndex are dropped while its color is still
        // selected, so a drag within one cell fires once, and touching that cell again later fires
        // nothing unless setSelectedColor changed the color meanwhile.
        if (index < 0 || index >= colors.length || (index == lastIndex && colors[index] == selectedColor)) return;
        lastIndex = index;
        selectedColor = colors[index];
        invalidate();
        if (listener != null) listener.onColorPicked(selectedColor);
    }
    public int computeHeight(int width) {
        // Uses the same column rule as onMeasure, and each cell is width/columns clamped to 42–60
        // dp. At density 1, width 360 with the generated set gives 8 columns, 45 px cells, 7 rows
        // and height 315; the preset set gives 6 columns, 60 px cells, 4 rows and height 240.
        int targetColumns = presetPalette ? (width < dpToPx(500f) ? 6 : 8) : (width < dpToPx(500f) ? 8 : 9);
        int rows = (colors.length + targetColumns - 1) / targetColumns;
        float cellHeight = Math.max(dpToPx(42f), Math.min(dpToPx(60f), width / (float) targetColumns));
        return Math.round(cellHeight * rows);
    }
    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Row height spreads the actual view height over the rows, so cells differ from
        // computeHeight's when the parent imposed another height.
        float cellWidth = getCellWidth(); int rows = (colors.length + columns - 1) / columns; float cellHeight = getHeight() / (float) rows;
        for (int i = 0; i < colors.length; i++) {
            // The swatch radius is 37% of the smaller cell side, leaving room for the shadow and
            // the selection ring.
            float cx = (i % columns + 0.5f) * cellWidth; float cy = (i / columns + 0.5f) * cellHeight; float radius = Math.min(cellWidth, cellHeight) * 0.37f;
            paint.reset(); paint.setAntiAlias(true); paint.setStyle(Paint.Style.FILL);
            // A faint disc, drawn slightly lower and larger than the swatch, serves as its shadow.
            paint.setColor(0x1f3a2a20); canvas.drawCircle(cx, cy + dpToPx(1.8f), radius + dpToPx(1.2f), paint);
            paint.setColor(colors[i]); canvas.drawCircle(cx, cy, radius, paint);
            paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(dpToPx(1.3f)); paint.setColor(0x55776666); canvas.drawCircle(cx, cy, radius, paint);
            // Every cell whose color equals selectedColor is ringed, and so is the last touched
            // cell, so duplicate colors or a color set later can mark more than one cell.
            if (colors[i] == selectedColor || i == lastIndex) {
                paint.setStrokeWidth(dpToPx(2.7f)); paint.setColor(0xfff69c29); canvas.drawCircle(cx, cy, radius + dpToPx(3.2f), paint);
                paint.setColor(0xffffffff); paint.setStrokeWidth(dpToPx(2.6f));
                float size = dpToPx(5f);
                // These two strokes form a check mark centered on the swatch.
                canvas.drawLine(cx - size, cy, cx - dpToPx(1f), cy + dpToPx(4f), paint);
                canvas.drawLine(cx - dpToPx(1f), cy + dpToPx(4f), cx + size, cy - dpToPx(5f), paint);
            }
        }
    }
    @Override protected void onMeasure(int wms, int hms) {
        int width = MeasureSpec.getSize(wms);
        // Below 500 dp the preset set uses 6 columns and the generated set 8; from 500 dp on they
        // use 8 and 9.
        columns = presetPalette ? (width < dpToPx(500f) ? 6 : 8) : (width < dpToPx(500f) ? 8 : 9);
        setMeasuredDimension(width, resolveSize(computeHeight(width), hms));
    }
    public SimpleDrawColorPanelView(Context context, AttributeSet attrs) { super(context, attrs); colors = buildPalette(); }
    @Override public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture so a drag keeps picking
                // colors; up and cancel hand control back.
                getParent().requestDisallowInterceptTouchEvent(true);
                pickColorAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                pickColorAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                pickColorAt(event.getX(), event.getY());
                getParent().requestDisallowInterceptTouchEvent(false);
                // Called on up so accessibility services see a click; the pick itself already
                // happened above.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return false;
    }
    @Override public boolean performClick() { super.performClick(); return true; }
    public void setOnColorPickListener(OnColorPickListener listener) { this.listener = listener; }
    /**
     * Only repaints; the listener is not called and lastIndex is kept, which lets the repeat check
     * in pickColorAt accept that cell again.
     */
    public void setSelectedColor(int color) { selectedColor = color; invalidate(); }
}

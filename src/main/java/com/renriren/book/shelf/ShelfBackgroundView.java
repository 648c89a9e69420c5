/*
 * Paints a shelf background from up to three rows of drawables, each row made of a center strip
 * with optional left and right end pieces. Row heights come from the content width and each center
 * drawable's aspect ratio, and they are recomputed when the drawables or the view size change.
 * onDraw draws the row at index 2 once at the top, then repeats the row at index 1 down to the
 * bottom edge, cutting the last repeat short.
 */
package com.renriren.book.shelf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ShelfBackgroundView extends View {

    private final Drawable[] centerDrawables = new Drawable[3]; // 平铺条（top /protect/ bottom）
    private final Drawable[] leftDrawables   = new Drawable[3]; // 左边角（等比）
    private final Drawable[] rightDrawables  = new Drawable[3]; // 右边角（等比）

    /**
     * Height of the first band onDraw draws, taken from row index 2; it is 0 until a size is
     * known.
     */
    private int topRowHeight;
    /**
     * Height of each repeated band, taken from row index 1.
     */
    private int middleRowHeight;

    public ShelfBackgroundView(Context context) {
        super(context);
    }

    public ShelfBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShelfBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the nine drawables under row indexes 0, 1 and 2, in the order top, middle, bottom.
     * Any may be null; a row with a null center leaves its middle area unpainted.
     */
    public void setRowDrawables(
            @Nullable Drawable top,
            @Nullable Drawable topLeft,
            @Nullable Drawable topRight,

            @Nullable Drawable middle,
            @Nullable Drawable middleLeft,
            @Nullable Drawable middleRight,

            @Nullable Drawable bottom,
            @Nullable Drawable bottomLeft,
            @Nullable Drawable bottomRight
    ) {
        centerDrawables[0] = top;
        leftDrawables[0]   = topLeft;
        rightDrawables[0]  = topRight;

        centerDrawables[1] = middle;
        leftDrawables[1]   = middleLeft;
        rightDrawables[1]  = middleRight;

        centerDrawables[2] = bottom;
        leftDrawables[2]   = bottomLeft;
        rightDrawables[2]  = bottomRight;

        // Heights depend on the drawables, so they are recomputed here as well as on size changes.
        updateRowHeights();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateRowHeights();
    }

    /**
     * With a 1000 px content width and a 500x120 center image at index 2, the first band is 240 px
     * tall; with no usable image there, it falls back to a third of the content height. The
     * repeated band uses the index 1 center image the same way, or the first band's height when
     * that image is unusable.
     */
    private void updateRowHeights() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            topRowHeight = 0;
            middleRowHeight = 0;
            return;
        }

        // 按内容宽度等比计算行高
        int fixedRowHeight = scaledHeight(centerDrawables[2], w); // bottom 来算固定行高
        if (fixedRowHeight <= 0) fixedRowHeight = h / 3;          // 兜底：平均切分

        int mid = scaledHeight(centerDrawables[1], w);            // protect 撑满剩余
        if (mid <= 0) mid = fixedRowHeight;

        topRowHeight = fixedRowHeight;
        middleRowHeight = mid;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) return;

        int left   = getPaddingLeft();
        int top    = getPaddingTop();
        int right  = w - getPaddingRight();
        int bottom = h - getPaddingBottom();

        int contentWidth = right - left;
        if (contentWidth <= 0) return;

        // 从上往下填充，最后一格按剩余高度截断
        int yPos = top;

        // bottom 行（index = 2）
        if (topRowHeight > 0) {
            int yStart = yPos;
            // The first band is clipped to the content bottom if it is taller than the view.
            int yEnd = Math.min(yStart + topRowHeight, bottom);
            drawRow(canvas, 2, left, right, yStart, yEnd);  // 先画固定行
            yPos = yEnd;
        }

        // protect 行（index = 1）
        while (yPos < bottom) {
            int rowH = middleRowHeight > 0 ? middleRowHeight : 1;
            int yStart = yPos;
            int yEnd = Math.min(yStart + rowH, bottom); // protect 撑满 + 截断
            drawRow(canvas, 1, left, right, yStart, yEnd);
            yPos = yEnd;
        }
    }

    /**
     * 内部绘制：一行 [左图 + 中间平铺 + 右图]
     */
    private void drawRow(Canvas canvas, int rowIndex, int left, int right, int top, int bottom) {
        // A rowIndex outside 0..2 yields no drawables, so nothing is drawn for it.
        Drawable center = (rowIndex >= 0 && rowIndex < 3) ? centerDrawables[rowIndex] : null;
        Drawable leftDr = (rowIndex >= 0 && rowIndex < 3) ? leftDrawables[rowIndex]   : null;
        Drawable rightDr = (rowIndex >= 0 && rowIndex < 3) ? rightDrawables[rowIndex]  : null;

        int rowWidth = right - left;
        if (rowWidth <= 0) return;
        int rowHeight = bottom - top;
        if (rowHeight <= 0) return;

        int leftW = (leftDr != null ? leftDr.getIntrinsicWidth() : 0);
        int rightW = (rightDr != null ? rightDr.getIntrinsicWidth() : 0);

        int leftEnd = left + leftW;
        int rightStart = right - rightW;

        int centerLeft = leftEnd;
        int centerRight = rightStart;

        // 没有足够空间给中间，就整行用 center 平铺
        if (centerRight <= centerLeft + 4) {
            centerLeft = left;
            centerRight = right;
        }

        // 中间平铺
        if (center != null) {
            center.setBounds(centerLeft, top, centerRight, bottom);
            center.draw(canvas);
        }

        // 左角：等比绘制
        if (leftDr != null && leftW > 0) {
            leftDr.setBounds(left, top, leftEnd, bottom);
            leftDr.draw(canvas);
        }

        // 右角：等比绘制
        if (rightDr != null && rightW > 0) {
            rightDr.setBounds(rightStart, top, right, bottom);
            rightDr.draw(canvas);
        }
    }

    // 等比缩放：按目标宽度 width，高度 = width * ih / iw
    private int scaledHeight(@Nullable Drawable d, int width) {
        if (d == null || width <= 0) return 0;
        int iw = d.getIntrinsicWidth();
        int ih = d.getIntrinsicHeight();
        if (iw <= 0 || ih <= 0) return 0;
        return (int) (width * ((float) ih / iw));
    }
}

/*
 * Arranges the non-GONE children in rows of equal-sized cells, up to four per row, with each row
 * centred horizontally within the padding. onMeasure derives the cell size from the available
 * width and the visible count and stores it in cellWidth and cellHeight. onLayout reads those
 * values afterwards, so positions depend on a preceding measure pass. GONE children get no cell
 * and are neither measured nor positioned.
 */
package com.renriren.draw.study;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 含义泡泡容器：每行最多 4 项，按实际数量动态换行，每行水平居中排列。
 */
public final class DrawStudyWordBubblePanel extends ViewGroup {
    private static final int COLUMNS = 4;
    private final float density = getResources().getDisplayMetrics().density;
    private final int horizontalGap = dpToPx(7f);
    private final int verticalGap = dpToPx(6f);
    private int cellWidth;
    private int cellHeight;
    private int columns;

    public DrawStudyWordBubblePanel(Context context) {
        this(context, null);
    }

    public DrawStudyWordBubblePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawStudyWordBubblePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackground(null);
        setBackgroundColor(0x00000000);
        setPadding(dpToPx(2f), dpToPx(3f), dpToPx(2f), dpToPx(3f));
        setClipChildren(false);
        setClipToPadding(false);
    }

    private int dpToPx(float value) {
        return Math.round(value * density);
    }

    /**
     * Scans from the first child on every call and returns the child at the given position among
     * non-GONE children, or null if there are fewer.
     */
    private View getVisibleChildAt(int targetIndex) {
        int visibleIndex = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == GONE) continue;
            if (visibleIndex == targetIndex) return child;
            visibleIndex++;
        }
        return null;
    }

    private int getVisibleChildCount() {
        int count = 0;
        for (int index = 0; index < getChildCount(); index++) {
            if (getChildAt(index).getVisibility() != GONE) count++;
        }
        return count;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int visibleCount = getVisibleChildCount();
        if (visibleCount <= 0) return;

        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int index = 0;
        // For example, six visible children give a full row of four and then a row of two. The
        // second row's width is 2 cells plus one gap, and it is centred on its own.
        while (index < visibleCount) {
            int row = index / COLUMNS;
            int columnsInRow = Math.min(COLUMNS, visibleCount - index);
            int rowWidth = columnsInRow * cellWidth + Math.max(0, columnsInRow - 1) * horizontalGap;
            // When the cells are held at their minimum width and a row is wider than the content,
            // this offset goes negative and the row overhangs both sides equally. With child
            // clipping disabled, that overhang still draws.
            int rowStartX = getPaddingLeft() + (contentWidth - rowWidth) / 2;
            int y = getPaddingTop() + row * (cellHeight + verticalGap);
            for (int rowIndex = 0; rowIndex < columnsInRow; rowIndex++) {
                View child = getVisibleChildAt(index);
                if (child == null) break;
                int x = rowStartX + rowIndex * (cellWidth + horizontalGap);
                child.layout(x, y, x + cellWidth, y + cellHeight);
                index++;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED spec can report size 0, and in that case a width of 360dp is assumed.
        if (widthSize <= 0) widthSize = dpToPx(360f);

        int visibleCount = getVisibleChildCount();
        if (visibleCount <= 0) {
            setMeasuredDimension(resolveSize(widthSize, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }

        columns = Math.min(COLUMNS, visibleCount);
        // Worked at density 1 with width 300 and four columns: content is 296, minus 3 gaps of 7
        // gives 275. 275/4 = 68.75 rounds to 69, which lies between 62 and 126. 0.76×69 rounds to
        // 52 and is then raised to the 64 minimum height.
        int availableWidth = Math.max(1, widthSize - getPaddingLeft() - getPaddingRight()) - horizontalGap * Math.max(0, columns - 1);
        cellWidth = Math.round(Math.min((float) availableWidth / (float) columns, dpToPx(126f)));
        cellWidth = Math.max(dpToPx(62f), cellWidth);
        cellHeight = Math.round(cellWidth * 0.76f);
        cellHeight = Math.max(dpToPx(64f), Math.min(dpToPx(98f), cellHeight));

        // Ceiling division, so 5 visible children need 2 rows.
        int rows = (visibleCount + COLUMNS - 1) / COLUMNS;
        int contentHeight = getPaddingTop() + getPaddingBottom() + rows * cellHeight + Math.max(0, rows - 1) * verticalGap;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == GONE) continue;
            child.measure(
                    MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }

        setMeasuredDimension(resolveSize(widthSize, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }
}

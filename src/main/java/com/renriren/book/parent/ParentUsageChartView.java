/*
 * Draws a seven-point line chart of minutes for four activity series, with a baseline, three grid
 * lines, centered x labels, a peak caption and a color legend. setMultiData turns each input list
 * into exactly seven values through padToSevenDays, pads the labels to the same count and calls
 * invalidate. onDraw then reads those shared fields, finds one peak across all series, and scales
 * every series against it through drawSeries. valueAt makes nulls and short lists read as 0. Until
 * setMultiData runs the lists are empty, so only an empty-state message is drawn.
 */
package com.renriren.book.parent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ParentUsageChartView extends View {

    public final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint drawingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint coloringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint readingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint leisurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Horizontal insets: x runs from leftPadding to width minus rightPadding; bottomPadding leaves
     * room under the baseline for labels drawn 18 px below it.
     */
    public final float leftPadding = 40f;
    public final float rightPadding = 16f;
    public final float legendY = 24f;
    public final float bottomPadding = 28f;

    /**
     * Series lists stay index-aligned with labels: index i of every list is plotted at the same x.
     */
    public List<Integer> paintingMinutes = new ArrayList<>();
    public List<Integer> coloringMinutes = new ArrayList<>();
    public List<Integer> readingMinutes = new ArrayList<>();
    public List<Integer> leisureMinutes = new ArrayList<>();
    public List<String> labels = new ArrayList<>();

    public ParentUsageChartView(Context context) {
        this(context, null);
    }

    public ParentUsageChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParentUsageChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Called once from the constructor. The four series paints differ only in color; each is
     * stroked 3 px with round caps and joins, so paths draw as lines rather than filled shapes.
     */
    public final void initPaints() {
        axisPaint.setColor(0xFFE0E0E0);
        axisPaint.setStrokeWidth(2f);
        gridPaint.setColor(0x22CCCCCC);
        gridPaint.setStrokeWidth(1f);
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(24f);

        drawingPaint.setColor(0xFFFA8C16); // 橙色：画画
        drawingPaint.setStrokeWidth(3f);
        drawingPaint.setStyle(Paint.Style.STROKE);
        drawingPaint.setStrokeCap(Paint.Cap.ROUND);
        drawingPaint.setStrokeJoin(Paint.Join.ROUND);

        coloringPaint.setColor(0xFF13C2C2); // 青绿：涂色
        coloringPaint.setStrokeWidth(3f);
        coloringPaint.setStyle(Paint.Style.STROKE);
        coloringPaint.setStrokeCap(Paint.Cap.ROUND);
        coloringPaint.setStrokeJoin(Paint.Join.ROUND);

        readingPaint.setColor(0xFF1890FF); // 天蓝：阅读
        readingPaint.setStrokeWidth(3f);
        readingPaint.setStyle(Paint.Style.STROKE);
        readingPaint.setStrokeCap(Paint.Cap.ROUND);
        readingPaint.setStrokeJoin(Paint.Join.ROUND);

        leisurePaint.setColor(0xFF722ED1); // 深紫：休闲
        leisurePaint.setStrokeWidth(3f);
        leisurePaint.setStyle(Paint.Style.STROKE);
        leisurePaint.setStrokeCap(Paint.Cap.ROUND);
        leisurePaint.setStrokeJoin(Paint.Join.ROUND);

        dotPaint.setColor(0xFFFFFFFF);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeWidth(3f);
        // 添加阴影效果
        dotPaint.setShadowLayer(4f, 0, 2f, 0x33000000);
        // 确保阴影效果可用
        setLayerType(LAYER_TYPE_SOFTWARE, dotPaint);
    }

    /**
     * A null series becomes seven zeros. Labels are copied into a new list rather than kept by
     * reference, then padded with empty strings up to the series length. A longer label list is
     * kept whole, but onDraw reads only the first n labels.
     */
    public void setMultiData(@Nullable List<Integer> painting, @Nullable List<Integer> coloring, @Nullable List<Integer> reading, @Nullable List<Integer> leisure, @Nullable List<String> labelList) {
        paintingMinutes = padToSevenDays(painting);
        coloringMinutes = padToSevenDays(coloring);
        readingMinutes = padToSevenDays(reading);
        leisureMinutes = padToSevenDays(leisure);
        labels = new ArrayList<>();
        if (labelList != null) {
            labels.addAll(labelList);
        }
        // n is 7 here, since every padded list has seven entries.
        int n = Math.max(Math.max(paintingMinutes.size(), coloringMinutes.size()), Math.max(readingMinutes.size(), leisureMinutes.size()));
        while (labels.size() < n) labels.add("");
        invalidate();
    }

    /**
     * Returns a new list of exactly seven entries and leaves the source unchanged. A 9-entry
     * source keeps its last seven (indexes 2 to 8), a 3-entry source gets four trailing zeros, and
     * null gives seven zeros.
     */
    public final List<Integer> padToSevenDays(@Nullable List<Integer> source) {
        List<Integer> padded = new ArrayList<>();
        if (source != null) {
            padded.addAll(source);
        }
        if (padded.size() > 7) {
            // Copying the subList gives a list independent of the source list.
            padded = new ArrayList<>(padded.subList(padded.size() - 7, padded.size()));
        }
        while (padded.size() < 7) {
            padded.add(0);
        }
        return padded;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed from the fields rather than assumed to be 7, so the initial empty lists reach
        // the empty-state branch.
        int n = Math.max(Math.max(paintingMinutes.size(), coloringMinutes.size()), Math.max(readingMinutes.size(), leisureMinutes.size()));
        if (n == 0) {
            drawEmptyState(canvas);
            return;
        }

        float w = getWidth();
        float h = getHeight();
        float left = leftPadding;
        float right = w - rightPadding;
        float bottom = h - bottomPadding;
        // A fixed top margin leaves space above the plot for the peak caption at top-6 and the
        // legend row at top-20.
        float top = 44f;

        drawGridLines(canvas, left, right, top, bottom);
        canvas.drawLine(left, bottom, right, bottom, axisPaint);

        // One shared peak keeps all four series on the same vertical scale.
        int peak = 0;
        for (int i = 0; i < n; i++) {
            peak = Math.max(peak, valueAt(paintingMinutes, i));
            peak = Math.max(peak, valueAt(coloringMinutes, i));
            peak = Math.max(peak, valueAt(readingMinutes, i));
            peak = Math.max(peak, valueAt(leisureMinutes, i));
        }
        // All-zero data would make peak 0 and divide by zero in drawSeries; forcing 1 puts every
        // point on the baseline.
        if (peak <= 0) peak = 1;

        // Spreads n points across the plot width. For example, width 400 gives left 40, right 384
        // and dx = 344 / 6 ≈ 57.3 for seven points. A single point gets dx 0 and sits at left.
        float dx = (n <= 1) ? 0f : (right - left) / (n - 1);
        float chartHeight = bottom - top;
        // offsetIndex 0 to 3 out of 4 series gives each line its own small vertical shift inside
        // drawSeries.
        drawSeries(canvas, paintingMinutes, drawingPaint, dx, left, bottom, chartHeight, peak, 0, 4);
        drawSeries(canvas, coloringMinutes, coloringPaint, dx, left, bottom, chartHeight, peak, 1, 4);
        drawSeries(canvas, readingMinutes, readingPaint, dx, left, bottom, chartHeight, peak, 2, 4);
        drawSeries(canvas, leisureMinutes, leisurePaint, dx, left, bottom, chartHeight, peak, 3, 4);

        for (int i = 0; i < n; i++) {
            // A label list shorter than n yields empty text instead of an index error.
            String text = (labels != null && i < labels.size()) ? labels.get(i) : "";
            float x = left + i * dx;
            // Subtracting half the measured width centers each label under its point.
            canvas.drawText(text, x - textPaint.measureText(text) / 2f, bottom + 18f, textPaint);
        }

        String peakText = "峰值 " + peak + " 分钟";
        // Right-aligned by subtracting the text width from right.
        canvas.drawText(peakText, right - textPaint.measureText(peakText), top - 6f, textPaint);

        // 绘制图例
        drawLegend(canvas, left, top - 20f);
    }

    /**
     * Builds one path through all points, strokes it, then draws a colored dot with a white center
     * at each point. The vertical offset is (offsetIndex - (totalSeries - 1) / 2) * 3, so with
     * four series the lines shift by -4.5, -1.5, 1.5 and 4.5 px, and equal values do not hide one
     * another.
     */
    public final void drawSeries(Canvas canvas, List<Integer> series, Paint paint, float dx, float left, float bottom, float chartHeight, int peak, int offsetIndex, int totalSeries) {
        if (series == null) return;
        int n = series.size();
        if (n == 0) return;

        float dotRadius = 5f;
        float offsetY = ((offsetIndex - (totalSeries - 1) / 2f) * 3f); // 按序号的小偏移

        Path path = new Path();
        for (int i = 0; i < n; i++) {
            int val = valueAt(series, i);
            float ratio = val * 1f / peak;
            float x = left + i * dx;
            // Screen y grows downward, so larger values move up from bottom. For example, 30
            // minutes with peak 60 lands half of chartHeight above the baseline, plus the offset.
            float y = bottom - ratio * chartHeight + offsetY;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);

        // 为每个数据点绘制统一样式的数据点
        for (int i = 0; i < n; i++) {
            // The second pass repeats the coordinate math so that the dots are drawn over the
            // finished line.
            int val = valueAt(series, i);
            float ratio = val * 1f / peak;
            float x = left + i * dx;
            float y = bottom - ratio * chartHeight + offsetY;
            
            // 绘制彩色外圈
            Paint outerDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            outerDotPaint.setColor(paint.getColor());
            // The outer dot has radius 5 in the series color; the 3 px white dotPaint circle on
            // top leaves a 2 px colored ring.
            canvas.drawCircle(x, y, dotRadius, outerDotPaint);
            
            // 绘制白色内圈
            canvas.drawCircle(x, y, 3f, dotPaint);
        }
    }

    /**
     * Returns 0 for a null list, an index outside it or a null element, so callers need no bounds
     * or null checks of their own.
     */
    public final int valueAt(List<Integer> source, int index) {
        if (source == null || index < 0 || index >= source.size()) return 0;
        Integer val = source.get(index);
        return val == null ? 0 : val;
    }

    public final void drawEmptyState(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // textPaint is shared with labels and the legend, so its color and size are saved here and
        // restored after drawing.
        int previousColor = textPaint.getColor();
        float previousSize = textPaint.getTextSize();
        textPaint.setColor(0xFFCCCCCC);
        textPaint.setTextSize(24f);
        String tip = "暂无使用数据";
        // Centered horizontally by half the text width; y is the text baseline at mid-height.
        canvas.drawText(tip, w / 2f - textPaint.measureText(tip) / 2f, h / 2f, textPaint);
        textPaint.setColor(previousColor);
        textPaint.setTextSize(previousSize);
    }

    public final void drawGridLines(Canvas canvas, float left, float right, float top, float bottom) {
        float chartHeight = bottom - top;
        // Lines sit one, two and three thirds of chartHeight above bottom, the last one at top;
        // the baseline itself is drawn by onDraw with axisPaint.
        int gridCount = 3;
        for (int i = 1; i <= gridCount; i++) {
            float y = bottom - (chartHeight * i / gridCount);
            canvas.drawLine(left, y, right, y, gridPaint);
        }
    }

    // 绘制图例
    public final void drawLegend(Canvas canvas, float left, float top) {
        // Items are placed left to right, 80 px apart at a fixed y, in the same series order
        // onDraw uses.
        float xPos = left;
        
        // 绘制画画图例
        drawLegendItem(canvas, xPos, top, drawingPaint.getColor(), "画画");
        xPos += 80f;
        
        // 绘制涂色图例
        drawLegendItem(canvas, xPos, top, coloringPaint.getColor(), "涂色");
        xPos += 80f;
        
        // 绘制阅读图例
        drawLegendItem(canvas, xPos, top, readingPaint.getColor(), "阅读");
        xPos += 80f;
        
        // 绘制休闲图例
        drawLegendItem(canvas, xPos, top, leisurePaint.getColor(), "休闲");
    }

    // 绘制图例项
    public final void drawLegendItem(Canvas canvas, float x, float y, int color, String label) {
        // This local paint is separate from the dotPaint field, so the legend dot takes the series
        // color and has no shadow.
        Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(color);
        float dotRadius = 5f;
        
        // 绘制点
        canvas.drawCircle(x, y, dotRadius, dotPaint);
        
        // 绘制文本
        float textX = x + dotRadius * 2;
        // The text starts one dot diameter right of the dot center and 4 px lower.
        float textY = y + 4f;
        canvas.drawText(label, textX, textY, textPaint);
    }
}

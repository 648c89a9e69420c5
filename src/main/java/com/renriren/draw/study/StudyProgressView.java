/*
 * Draws an animated line chart of daily counts. setPoints copies the series and runs a 520 ms
 * animator that moves progress from 0 to 1, and each onDraw reveals points up to the index that
 * progress has reached. Counts are scaled between a padded minimum and maximum inside a padded
 * plot area, and the area under the line is filled with a vertical gradient. Up to four dates
 * label the bottom, and a rounded tooltip shows the count of the last revealed point.
 */
package com.renriren.draw.study;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class StudyProgressView extends View {
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tooltipBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tooltipTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    private final Path fillPath = new Path();
    private final RectF plotBounds = new RectF();
    /**
     * The view owns this copy of the series; setPoints replaces its contents rather than keeping
     * the caller's list.
     */
    private final List<CharacterPracticeRecords.DailyCount> points = new ArrayList<>();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("M/d", Locale.CHINA);
    /**
     * Fraction of the series revealed, from 0 to 1; it starts at 1 so a chart drawn without
     * animation is complete.
     */
    private float progress = 1f;
    private ValueAnimator animator;

    StudyProgressView(Context context) {
        super(context);
        gridPaint.setColor(0x1F996D46);
        gridPaint.setStrokeWidth(dpToPx(1f));
        linePaint.setColor(0xFFDD8A3B);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dpToPx(3f));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setColor(0xFF62AF79);
        axisTextPaint.setColor(0xFF8A7058);
        axisTextPaint.setTextSize(dpToPx(9.5f));
        axisTextPaint.setTextAlign(Paint.Align.CENTER);
        tooltipBackgroundPaint.setColor(0xFFFFE6A4);
        tooltipTextPaint.setColor(0xFF8A571F);
        tooltipTextPaint.setTextSize(dpToPx(11f));
        tooltipTextPaint.setTextAlign(Paint.Align.CENTER);
        tooltipTextPaint.setFakeBoldText(true);
    }

    private float dpToPx(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    void setPoints(List<CharacterPracticeRecords.DailyCount> nextPoints) {
        points.clear();
        if (nextPoints != null) points.addAll(nextPoints);
        if (animator != null) animator.cancel();
        progress = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(520L);
        animator.setInterpolator(new DecelerateInterpolator(1.4f));
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        animator = null;
        // Reset to 1 so that if the view is attached and drawn again, the whole series shows
        // instead of a half-finished reveal.
        progress = 1f;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points.isEmpty()) return;
        // The 36 dp of top padding covers the 4 dp top inset, the 20 dp tooltip height and the 8
        // dp gap used for the tooltip, plus another 4 dp, so a tooltip over the highest point fits
        // above the plot.
        float topPadding = dpToPx(4f) + dpToPx(20f) + dpToPx(8f) + dpToPx(4f);
        float bottomPadding = dpToPx(23f);
        plotBounds.set(dpToPx(28f), topPadding, getWidth() - dpToPx(16f), getHeight() - bottomPadding);
        for (int index = 0; index <= 3; index++) {
            float y = plotBounds.top + plotBounds.height() * index / 3f;
            canvas.drawLine(plotBounds.left, y, plotBounds.right, y, gridPaint);
        }
        int minimum = Integer.MAX_VALUE;
        int maximum = Integer.MIN_VALUE;
        for (CharacterPracticeRecords.DailyCount point : points) {
            minimum = Math.min(minimum, point.count);
            maximum = Math.max(maximum, point.count);
        }
        if (minimum == Integer.MAX_VALUE) minimum = 0;
        // A flat series, say all counts 5, gets maximum 6, padding 1 and a chart range of 4 to 7,
        // so the ratio denominator is never zero and the line stays inside the plot.
        if (maximum <= minimum) maximum = minimum + 1;
        // Pads about 16 percent of the range on each side, at least 1, with the lower bound
        // clamped at 0; counts from 2 to 27 give padding 4 and a chart range of 0 to 31.
        int verticalPadding = Math.max(1, Math.round((maximum - minimum) * 0.16f));
        int chartMinimum = Math.max(0, minimum - verticalPadding);
        int chartMaximum = maximum + verticalPadding;

        linePath.reset();
        fillPath.reset();
        // Index of the last revealed point; with 8 points and progress 0.5 it is round(3.5) = 4,
        // so points 0 to 4 are drawn.
        int visibleCount = Math.max(0, Math.min(points.size() - 1, Math.round((points.size() - 1) * progress)));
        for (int index = 0; index <= visibleCount; index++) {
            CharacterPracticeRecords.DailyCount point = points.get(index);
            float x = points.size() <= 1 ? plotBounds.centerX() : plotBounds.left + plotBounds.width() * index / (points.size() - 1f);
            float ratio = (point.count - chartMinimum) / (float) Math.max(1, chartMaximum - chartMinimum);
            float y = plotBounds.bottom - plotBounds.height() * ratio;
            if (index == 0) {
                linePath.moveTo(x, y);
                fillPath.moveTo(x, plotBounds.bottom);
                fillPath.lineTo(x, y);
            } else {
                linePath.lineTo(x, y);
                fillPath.lineTo(x, y);
            }
            // With up to 10 points every dot is drawn; beyond that only every (size / 7)-th point
            // and the current one are drawn, so 30 points get dots at 0, 4, 8 and so on up to 28.
            // The current dot is larger.
            if (points.size() <= 10 || index == visibleCount || index % Math.max(1, points.size() / 7) == 0) {
                canvas.drawCircle(x, y, dpToPx(index == visibleCount ? 4f : 2.5f), dotPaint);
            }
        }
        float currentX = points.size() <= 1 ? plotBounds.centerX() : plotBounds.left + plotBounds.width() * visibleCount / (points.size() - 1f);
        // Closes the fill down to the baseline under the last revealed point, so the filled area
        // grows along with the line.
        fillPath.lineTo(currentX, plotBounds.bottom);
        fillPath.close();
        // The gradient depends on plotBounds, which follows the view size, so it is rebuilt on
        // every draw.
        fillPaint.setShader(new LinearGradient(0, plotBounds.top, 0, plotBounds.bottom,
                0x4DFFD693, 0x08FFD693, Shader.TileMode.CLAMP));
        canvas.drawPath(fillPath, fillPaint);
        canvas.drawPath(linePath, linePaint);

        int labelCount = Math.min(4, points.size());
        for (int labelIndex = 0; labelIndex < labelCount; labelIndex++) {
            // Labels cover the whole series regardless of progress; with 30 points the four labels
            // fall on indices 0, 10, 19 and 29.
            int pointIndex = labelCount <= 1 ? 0 : Math.round((points.size() - 1) * labelIndex / (float) (labelCount - 1));
            float x = points.size() <= 1 ? plotBounds.centerX() : plotBounds.left + plotBounds.width() * pointIndex / (points.size() - 1f);
            canvas.drawText(dateFormat.format(new Date(points.get(pointIndex).timeMillis)), x, getHeight() - dpToPx(5f), axisTextPaint);
        }

        CharacterPracticeRecords.DailyCount latest = points.get(visibleCount);
        float latestRatio = (latest.count - chartMinimum) / (float) Math.max(1, chartMaximum - chartMinimum);
        float latestY = plotBounds.bottom - plotBounds.height() * latestRatio;
        float tooltipHalfWidth = dpToPx(20f);
        float tooltipHeight = dpToPx(20f);
        // The tooltip is 40 dp wide and 20 dp tall, with its bottom edge 8 dp above the current
        // point.
        RectF tooltip = new RectF(currentX - tooltipHalfWidth, latestY - dpToPx(8f) - tooltipHeight,
                currentX + tooltipHalfWidth, latestY - dpToPx(8f));
        float horizontalInset = dpToPx(2f);
        // Shifts the tooltip back inside a 2 dp margin at the sides and a 4 dp margin at the top.
        // The right edge is checked before the left, so on a view narrower than the tooltip the
        // left edge wins.
        if (tooltip.right > getWidth() - horizontalInset) tooltip.offset(getWidth() - horizontalInset - tooltip.right, 0f);
        if (tooltip.left < horizontalInset) tooltip.offset(horizontalInset - tooltip.left, 0f);
        float topInset = dpToPx(4f);
        if (tooltip.top < topInset) tooltip.offset(0f, topInset - tooltip.top);
        canvas.drawRoundRect(tooltip, dpToPx(10f), dpToPx(10f), tooltipBackgroundPaint);
        Paint.FontMetrics metrics = tooltipTextPaint.getFontMetrics();
        // Centres the glyphs vertically: ascent is negative, so subtracting half of ascent plus
        // descent moves the baseline below the centre of the box.
        float textY = tooltip.centerY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(String.valueOf(latest.count), tooltip.centerX(), textY, tooltipTextPaint);
    }
}

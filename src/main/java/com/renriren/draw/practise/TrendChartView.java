/*
 * Draws a line chart of daily counts with a gradient fill beneath the line, highlight dots,
 * per-day change labels, date labels and a badge showing the latest value. setData replaces the
 * points, records the count before the first day, refreshes the accessibility text and starts a
 * left-to-right reveal animation. onDraw recomputes the plot rectangle from the current size on
 * each frame, and xOf and yOf depend on it, so they are only meaningful during or after that step.
 * The animation only changes revealFraction, which sets how much of the chart onDraw clips in and
 * which dots and labels it draws.
 */
package com.renriren.draw.practise;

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

final class TrendChartView extends View {
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deltaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgeBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    private final Path areaPath = new Path();
    private final RectF plotRect = new RectF();
    private final List<MasteryRecordStore.DailyCount> points = new ArrayList<>();
    /**
     * Month and day without leading zeros, such as 3/7.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("M/d", Locale.CHINA);
    /**
     * A smallest screen width of 600dp or more selects the larger strokes, text and margins.
     */
    private final boolean isTablet;
    private ValueAnimator revealAnimator;
    /**
     * Count before the first point, used as the previous value when computing the first day's
     * change.
     */
    private int baseCount;
    /**
     * Share of the plot width currently shown, from 0 to 1; it is 1 when no animation has run.
     */
    private float revealFraction = 1f;

    TrendChartView(Context context) {
        super(context);
        isTablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        gridPaint.setColor(0x1F538CB0);
        gridPaint.setStrokeWidth(dp(isTablet ? 1.25f : 1f));
        linePaint.setColor(0xFF4A9D78);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(isTablet ? 3.8f : 3f));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setColor(0xFFFFB443);
        dotPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(0xA06D5A48);
        labelPaint.setTextSize(dp(isTablet ? 12f : 10f));
        deltaPaint.setTextSize(dp(isTablet ? 11f : 9f));
        deltaPaint.setTextAlign(Paint.Align.CENTER);
        deltaPaint.setFakeBoldText(true);
        badgeBackgroundPaint.setColor(0xFF3F936B);
        badgeTextPaint.setColor(0xFFFFFFFF);
        badgeTextPaint.setTextSize(dp(isTablet ? 12f : 10f));
        badgeTextPaint.setTextAlign(Paint.Align.CENTER);
        badgeTextPaint.setFakeBoldText(true);
    }

    /**
     * Copies the list so later changes by the caller do not affect the chart; null clears it.
     */
    void setData(List<MasteryRecordStore.DailyCount> data, int masteredBeforeWindow) {
        points.clear();
        if (data != null) points.addAll(data);
        baseCount = Math.max(0, masteredBeforeWindow);
        updateContentDescription();
        startReveal();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Margins leave room for value labels on the left and date labels below; Math.max keeps
        // the plot at least 1px wide and tall when the view is smaller than its margins.
        float left = dp(isTablet ? 43f : 35f);
        float top = dp(isTablet ? 21f : 17f);
        float right = Math.max(left + 1f, getWidth() - dp(isTablet ? 11f : 8f));
        float bottom = Math.max(top + 1f, getHeight() - dp(isTablet ? 28f : 23f));
        plotRect.set(left, top, right, bottom);

        // Range(0, 1) is widened to 0..3 by its constructor, so an empty chart still shows axis
        // labels 3, 2, 1 and 0.
        if (points.isEmpty()) {
            drawValueAxis(canvas, new Range(0, 1));
            drawEmptyHint(canvas);
            return;
        }

        Range range = computeRange();
        drawValueAxis(canvas, range);
        buildPaths(range);

        // The clip follows the reveal edge, with a few dp of slack so round caps and dots at the
        // edges are not cut.
        int clip = canvas.save();
        canvas.clipRect(plotRect.left - dp(4f), plotRect.top - dp(5f),
                plotRect.left + plotRect.width() * revealFraction + dp(8f), plotRect.bottom + dp(5f));
        // The gradient is rebuilt each frame because the plot bounds can change with the view
        // size.
        fillPaint.setShader(new LinearGradient(0, plotRect.top, 0, plotRect.bottom,
                0x3D67C79A, 0x0367C79A, Shader.TileMode.CLAMP));
        canvas.drawPath(areaPath, fillPaint);
        fillPaint.setShader(null);
        canvas.drawPath(linePath, linePaint);
        drawDots(canvas, range);
        drawDeltas(canvas, range);
        canvas.restoreToCount(clip);

        // The badge is drawn outside the clip, and only once the reveal is nearly finished.
        if (revealFraction >= 0.92f) drawLatestBadge(canvas, range);
        drawDateLabels(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops update callbacks from invalidating a view that is no longer attached.
        if (revealAnimator != null) {
            revealAnimator.cancel();
            revealAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * The area path starts on the bottom edge under the first point, follows the line and drops to
     * the bottom edge under the last point before closing.
     */
    private void buildPaths(Range range) {
        linePath.reset();
        areaPath.reset();
        for (int i = 0; i < points.size(); i++) {
            float x = xOf(i);
            float y = yOf(points.get(i).count, range);
            if (i == 0) {
                linePath.moveTo(x, y);
                areaPath.moveTo(x, plotRect.bottom);
                areaPath.lineTo(x, y);
            } else {
                linePath.lineTo(x, y);
                areaPath.lineTo(x, y);
            }
        }
        areaPath.lineTo(xOf(points.size() - 1), plotRect.bottom);
        areaPath.close();
    }

    /**
     * Pads the data range so the line does not touch the plot edges; for counts 10, 14 and 20,
     * padding is ceil(10 × 0.3) = 3, giving 7..23.
     */
    private Range computeRange() {
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (MasteryRecordStore.DailyCount point : points) {
            if (point == null) continue;
            min = Math.min(min, point.count);
            max = Math.max(max, point.count);
        }
        // Reached only when every entry is null.
        if (min == Integer.MAX_VALUE || max == Integer.MIN_VALUE) return new Range(0, 1);
        // A flat series gets about 2.5% padding, never less than 2; all values 40 gives round(1.0)
        // = 1, so padding 2 and range 38..42.
        if (min == max) {
            if (min <= 0) return new Range(0, 1);
            int padding = Math.max(2, Math.round(min * 0.025f));
            return new Range(Math.max(0, min - padding), max + padding);
        }
        int padding = Math.max(1, (int) Math.ceil((max - min) * 0.30f));
        return new Range(Math.max(0, min - padding), max + padding);
    }

    private float yOf(int value, Range range) {
        float fraction = (value - range.min) / (float) range.span();
        // Values outside the range are clamped to the plot edges.
        fraction = Math.max(0f, Math.min(1f, fraction));
        return plotRect.bottom - plotRect.height() * fraction;
    }

    private float xOf(int index) {
        // A single point is centred; otherwise points are spread evenly, so index 2 of 5 falls at
        // the horizontal centre.
        if (points.size() <= 1) return plotRect.centerX();
        return plotRect.left + plotRect.width() * index / (float) (points.size() - 1);
    }

    private String formatDate(MasteryRecordStore.DailyCount point) {
        return point == null ? "" : dateFormat.format(new Date(point.timeMillis));
    }

    private void updateContentDescription() {
        // Announces the last day's count and the axis bounds.
        int current = points.isEmpty() ? 0 : points.get(points.size() - 1).count;
        Range range = points.isEmpty() ? new Range(0, 1) : computeRange();
        setContentDescription("累计掌握单词折线图，当前掌握" + current + "个单词，图表刻度从"
                + range.min + "到" + range.max);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private static final class Range {
        final int min;
        final int max;

        // Keeps the axis non-negative and at least 3 units tall.
        Range(int min, int max) {
            this.min = Math.max(0, min);
            this.max = Math.max(this.min + 3, max);
        }

        int span() {
            return Math.max(1, max - min);
        }
    }

    private void startReveal() {
        // Cancelling the previous animator keeps two animations from writing revealFraction at
        // once.
        if (revealAnimator != null) revealAnimator.cancel();
        revealFraction = 0f;
        revealAnimator = ValueAnimator.ofFloat(0f, 1f);
        revealAnimator.setDuration(620L);
        revealAnimator.setInterpolator(new DecelerateInterpolator(1.4f));
        revealAnimator.addUpdateListener(this::onRevealUpdate);
        revealAnimator.start();
    }

    private void onRevealUpdate(ValueAnimator animator) {
        // Each frame stores the new fraction and requests a redraw.
        revealFraction = (float) animator.getAnimatedValue();
        invalidate();
    }

    private void drawValueAxis(Canvas canvas, Range range) {
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        // Four grid lines run from top to bottom with labels from max down to min; for range 7..23
        // the labels are 23, 18, 12 and 7.
        for (int i = 0; i <= 3; i++) {
            float fraction = i / 3f;
            float y = plotRect.top + plotRect.height() * fraction;
            canvas.drawLine(plotRect.left, y, plotRect.right, y, gridPaint);
            int value = Math.round(range.max - range.span() * fraction);
            canvas.drawText(String.valueOf(value), plotRect.left - dp(6f), y + dp(3.5f), labelPaint);
        }
    }

    private void drawDateLabels(Canvas canvas) {
        if (points.isEmpty()) return;
        // With two points the middle label is the last point's date; with one point the same date
        // is drawn three times.
        int middle = points.size() / 2;
        labelPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(formatDate(points.get(0)), plotRect.left, getHeight() - dp(5f), labelPaint);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(formatDate(points.get(middle)), xOf(middle), getHeight() - dp(5f), labelPaint);
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(formatDate(points.get(points.size() - 1)), plotRect.right, getHeight() - dp(5f), labelPaint);
    }
    /**
     * labelPaint is shared with the axis and date labels, so its text size is restored after
     * drawing the larger hint.
     */
    private void drawEmptyHint(Canvas canvas) {
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(dp(isTablet ? 14f : 12f));
        canvas.drawText("还没有单词达人记录", plotRect.centerX(), plotRect.centerY(), labelPaint);
        labelPaint.setTextSize(dp(isTablet ? 12f : 10f));
    }

    private void drawDots(Canvas canvas, Range range) {
        // With more than 10 points only every (size / 7)-th point gets a dot, plus the first and
        // last; 30 points gives step 4 and dots at 0, 4, …, 28 and 29.
        int step = points.size() <= 10 ? 1 : Math.max(1, points.size() / 7);
        for (int i = 0; i < points.size(); i++) {
            if (i != 0 && i != points.size() - 1 && i % step != 0) continue;
            float x = xOf(i);
            // Dots past the reveal edge are skipped so they appear as the line reaches them.
            if (x > plotRect.left + plotRect.width() * revealFraction + dp(4f)) continue;
            float y = yOf(points.get(i).count, range);
            // A white disc under a smaller orange one gives each dot a halo.
            dotPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(x, y, dp(isTablet ? 5.2f : 4.2f), dotPaint);
            dotPaint.setColor(0xFFFFAA38);
            canvas.drawCircle(x, y, dp(isTablet ? 3.2f : 2.6f), dotPaint);
        }
    }

    private void drawDeltas(Canvas canvas, Range range) {
        // Change labels are drawn only for 10 points or fewer.
        if (points.size() > 10) return;
        for (int i = 0; i < points.size(); i++) {
            int previous = i == 0 ? baseCount : points.get(i - 1).count;
            int delta = points.get(i).count - previous;
            // Days with no change get no label.
            if (delta == 0) continue;
            float x = xOf(i);
            if (x > plotRect.left + plotRect.width() * revealFraction + dp(4f)) continue;
            float y = yOf(points.get(i).count, range);
            // The label sits above the point, moves below it when too close to the top, and is
            // then kept above the bottom edge.
            float textY = y - dp(8f);
            if (textY < plotRect.top + dp(9f)) textY = y + dp(15f);
            if (textY > plotRect.bottom - dp(2f)) textY = plotRect.bottom - dp(2f);
            deltaPaint.setColor(delta > 0 ? 0xFF2F8A62 : 0xFFD35E70);
            canvas.drawText(delta > 0 ? "+" + delta : String.valueOf(delta), x, textY, deltaPaint);
        }
    }

    private void drawLatestBadge(Canvas canvas, Range range) {
        if (points.isEmpty()) return;
        MasteryRecordStore.DailyCount latest = points.get(points.size() - 1);
        String text = String.valueOf(latest.count);
        float textWidth = badgeTextPaint.measureText(text);
        // Width fits the text plus padding, with a minimum so short numbers still get a pill
        // shape.
        float width = Math.max(dp(isTablet ? 39f : 32f), textWidth + dp(isTablet ? 17f : 14f));
        float height = dp(isTablet ? 26f : 21f);
        float right = plotRect.right - dp(7f);
        float left = Math.max(plotRect.left, right - width);
        float y = yOf(latest.count, range);
        // The badge is centred on the latest point's height, clamped so it stays inside the plot.
        float top = Math.max(plotRect.top + height / 2f, Math.min(plotRect.bottom - height / 2f, y));
        RectF badge = new RectF(left, top - height / 2f, right, top + height / 2f);
        canvas.drawRoundRect(badge, dp(10.5f), dp(10.5f), badgeBackgroundPaint);
        Paint.FontMetrics fm = badgeTextPaint.getFontMetrics();
        // Since ascent is negative, this baseline centres the text vertically on the badge.
        canvas.drawText(text, badge.centerX(), top - (fm.ascent + fm.descent) / 2f, badgeTextPaint);
    }
}

/*
 * Provides the shared drawing state and a pause-aware animation clock for the stage scenes. The
 * two anti-aliased paints, the reusable path and the rectangle are overwritten by the shape
 * helpers below and by subclasses on every draw. The clock is driven through the StageLayer
 * callbacks. setStartTime or seekTo resets it. update freezes it at the first pause moment.
 * restart adds the paused span to a running total. elapsedSeconds reads the result. Because the
 * paint objects are shared, the helpers set the properties they need before drawing instead of
 * relying on earlier state.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * 舞台场景基类。
 *
 * <p>封装通用 Paint / Path / 矩形与动画计时（含暂停），派生类实现 {@link #getName()} 与
 * {@link #drawBackground}，按需覆写 {@link #drawForeground}。</p>
 */
public abstract class BaseStage implements StageLayer {

    /**
     * Color, alpha, style and shader persist on this paint between calls, so code that installs a
     * shader has to clear it afterwards, or the next fill will be painted with that shader.
     */
    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Path path = new Path();
    protected final RectF bounds = new RectF();

    /**
     * -1 means no start time has been set yet. elapsedSeconds then uses the first active frame's
     * time as the start.
     */
    private long startTimeMillis = -1L;
    /**
     * -1 means the clock is running. Any non-negative value is the moment the clock froze.
     */
    private long pauseTimeMillis = -1L;
    /**
     * Total milliseconds spent paused since the last setStartTime. It is subtracted from the
     * wall-clock span in elapsedSeconds.
     */
    private long pausedDurationMillis;

    protected BaseStage() {
        // The outline style is configured only here. Later drawing changes only the color, width
        // and shader, so every line and path drawn with this paint gets round ends and joins.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** 记录暂停时刻；已处于暂停时保持首次记录的时刻。 */
    @Override
    public void update(long nowMillis) {
        // Only the first call while running records a time, so repeated calls during a pause keep
        // the original freeze point.
        if (pauseTimeMillis < 0) {
            pauseTimeMillis = nowMillis;
        }
    }

    @Override
    public void drawForeground(Canvas canvas, StageFrame frame) {
        // 默认无前景，子类按需覆写
    }

    @Override
    public boolean isAnimating() {
        return true;
    }

    /**
     * 重置动画计时基准。
     */
    @Override
    public void seekTo(long nowMillis) {
        setStartTime(nowMillis);
    }

    /** 设置计时起点，并清除暂停状态与累计暂停时长。 */
    @Override
    public void setStartTime(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
        pauseTimeMillis = -1L;
        pausedDurationMillis = 0L;
    }

    /** 结束暂停，把本次暂停时长计入累计暂停时长。 */
    @Override
    public void restart(long nowMillis) {
        long pausedAt = pauseTimeMillis;
        if (pausedAt >= 0L) {
            // Negative spans are clamped to zero. For example, with a pause at 5000 and a restart
            // at 7000, 2000 ms are added to the paused total.
            pausedDurationMillis += Math.max(0L, nowMillis - pausedAt);
            pauseTimeMillis = -1L;
        }
    }

    /** 自计时起点起、扣除暂停时长后的累计动画秒数；暂停中停在暂停时刻。 */
    protected float elapsedSeconds(StageFrame frame) {
        // A missing or inactive frame reports zero and leaves the start time untouched.
        if (frame == null || !frame.isActive()) {
            return 0f;
        }
        // While paused, the frozen moment stands in for the frame time, so the result stops
        // advancing.
        long now = pauseTimeMillis;
        if (now < 0L) {
            now = frame.getTimeMillis();
        }
        // This lazily adopts the current time as the start when none has been set.
        if (startTimeMillis < 0) {
            startTimeMillis = now;
        }
        // Example: start 1000, paused total 2000, frame time 9000 gives 9000 - 1000 - 2000 = 6000
        // ms, which is returned as 6.0 seconds.
        long delta = now - startTimeMillis - pausedDurationMillis;
        if (delta < 0L) {
            delta = 0L;
        }
        return delta / 1000f;
    }

    protected float scaled(StageFrame frame, float densityPhysicalUnits) {
        // Converts a size given in scene units to pixels using the frame's scale factor.
        return densityPhysicalUnits * frame.getScale();
    }

    /** 把正 / 负波动约束到 [0, range) 的辅助方法。 */
    protected float positiveMod(float value, float range) {
        // A zero or negative range leaves the value unchanged rather than dividing by it.
        if (range <= 0f) {
            return value;
        }
        float m = value % range;
        // Java's % keeps the sign of the dividend, so -1 % 4 gives -1, and adding the range turns
        // it into 3.
        return m < 0 ? m + range : m;
    }

    protected float sine(float angle) {
        return (float) Math.sin(angle);
    }

    protected float cosine(float angle) {
        return (float) Math.cos(angle);
    }

    protected void drawCloud(Canvas canvas, float left, float top, float scale, int color) {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        float radius = 14f * scale;
        canvas.drawCircle(left - 18f * scale, top, radius, fillPaint);
        canvas.drawCircle(left, top - 7f * scale, 19f * scale, fillPaint);
        canvas.drawCircle(left + 21f * scale, top, radius, fillPaint);
        // The rounded base runs from under the left circle to past the right circle, with its top
        // at the circles' centre line, which flattens the cloud's bottom edge.
        bounds.set(left - 31f * scale, top, left + 35f * scale, top + 16f * scale);
        float corner = scale * 12f;
        canvas.drawRoundRect(bounds, corner, corner, fillPaint);
    }

    protected void drawCurve(Canvas canvas, float startX, float startY, float height, float width, int color, float strokeWidth) {
        strokePaint.setShader(null);
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(strokeWidth);
        path.reset();
        path.moveTo(startX, startY);
        // The control point sits 35% across and 55% up, so the curve bows away from the straight
        // chord before reaching (startX + width, startY - height).
        path.quadTo(startX + width * 0.35f, startY - height * 0.55f, startX + width, startY - height);
        canvas.drawPath(path, strokePaint);
    }

    protected void drawHill(Canvas canvas, float width, float height, float factor, int color) {
        float base = height * factor;
        path.reset();
        path.moveTo(0, base);
        // Two cubic segments make a gentle wave that stays within a few percent of the height
        // above and below the base line, ending 1% higher at the right edge.
        path.cubicTo(width * 0.20f, base - height * 0.035f, width * 0.35f, base + height * 0.025f, width * 0.52f, base);
        path.cubicTo(width * 0.70f, base - height * 0.045f, width * 0.86f, base + height * 0.018f, width, base - height * 0.01f);
        // This closes the shape down to the bottom edge so the whole area under the wave is
        // filled.
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        canvas.drawPath(path, fillPaint);
    }

    protected void drawGradientRect(Canvas canvas, float left, float top, float right, float bottom, int topColor, int bottomColor) {
        if (canvas == null || right <= left || bottom <= top) {
            return;
        }
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        // Paint alpha multiplies the shader's output, so it is forced to opaque to show the
        // gradient's own colors.
        fillPaint.setAlpha(255);
        fillPaint.setColor(Color.WHITE);
        // The gradient runs vertically between top and bottom. A new shader is allocated on every
        // call.
        LinearGradient gradient = new LinearGradient(0, top, 0, bottom, topColor, bottomColor, Shader.TileMode.CLAMP);
        fillPaint.setShader(gradient);
        canvas.drawRect(left, top, right, bottom, fillPaint);
        // The shader and alpha are cleared again so that later fills using the shared paint are
        // not painted with this gradient.
        fillPaint.setShader(null);
        fillPaint.setAlpha(255);
        fillPaint.setColor(Color.WHITE);
    }

    @Override
    public void release() {
        // Drops the shader references so that any cached gradients are not held by the paints.
        fillPaint.setShader(null);
        strokePaint.setShader(null);
    }
}

/*
 * Draws a rounded pill with a drop shadow and a diagonal gradient face, a sprout outline, the "成长"
 * label and a red count badge, plus a moving diagonal shine and two pulsing sparkles. One
 * repeating ValueAnimator sweeps the shared progress field from 0 to 1 every 2.3 seconds. Each
 * update invalidates the view, so onDraw reads progress to place the shine and size the sparkles.
 * The animator runs only while the view is attached and its window is visible. onSizeChanged
 * rebuilds the gradient that onDraw uses as the face shader, and setLearningTrophyCount changes
 * the badge number and the spoken description.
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
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 学习成长入口：绘制发芽图标、学习奖杯数量徽章，以及循环的流光与闪烁动效。
 */
public final class DrawStudyStatsEntryView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sparklePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by onDraw, first for the pill rectangle and then overwritten for the badge, so the
     * badge must be drawn after everything that depends on the pill bounds.
     */
    private final RectF bounds = new RectF();
    /**
     * Shared by drawSparkle and the sprout outline; each resets it before building its shape.
     */
    private final Path path = new Path();
    private final Path clipPath = new Path();
    private final float density = getResources().getDisplayMetrics().density;
    /**
     * Stays null until the first onSizeChanged, and in that case the face is filled plain white.
     */
    private LinearGradient gradient;
    /**
     * Non-null exactly while an animation is running; start and stop use it as their guard.
     */
    private ValueAnimator animator;
    private long trophyCount = 0L;
    /**
     * Holds the animator's current fraction in [0, 1]; it keeps its last value while the animation
     * is stopped.
     */
    private float progress;

    public DrawStudyStatsEntryView(Context context) {
        super(context);
        initPaints();
        setClickable(true);
        setFocusable(true);
        setContentDescription("查看学习成长，学习奖杯共0个");
    }

    private float dpToPx(float value) {
        return value * density;
    }

    /**
     * Builds an eight-vertex star: four tips at 1.7×size along the axes and four inner corners at
     * 0.38×size on the diagonals. For size 2.5 the tips sit 4.25 px from the centre. Sizes of zero
     * or less draw nothing.
     */
    private void drawSparkle(Canvas canvas, float centerX, float centerY, float size) {
        if (size <= 0f) return;
        path.reset();
        path.moveTo(centerX, centerY - size * 1.7f);
        path.lineTo(centerX + size * 0.38f, centerY - size * 0.38f);
        path.lineTo(centerX + size * 1.7f, centerY);
        path.lineTo(centerX + size * 0.38f, centerY + size * 0.38f);
        path.lineTo(centerX, centerY + size * 1.7f);
        path.lineTo(centerX - size * 0.38f, centerY + size * 0.38f);
        path.lineTo(centerX - size * 1.7f, centerY);
        path.lineTo(centerX - size * 0.38f, centerY - size * 0.38f);
        path.close();
        canvas.drawPath(path, sparklePaint);
    }

    private void initPaints() {
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(0xF8FFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dpToPx(1.2f));
        borderPaint.setColor(0x99D18A20);
        stemPaint.setStyle(Paint.Style.STROKE);
        stemPaint.setStrokeWidth(dpToPx(2.1f));
        stemPaint.setStrokeCap(Paint.Cap.ROUND);
        stemPaint.setStrokeJoin(Paint.Join.ROUND);
        stemPaint.setColor(0xFF83511C);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        labelPaint.setColor(0xFF754719);
        badgePaint.setStyle(Paint.Style.FILL);
        badgePaint.setColor(0xFFEF4058);
        countPaint.setStyle(Paint.Style.FILL);
        countPaint.setTextAlign(Paint.Align.CENTER);
        countPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        countPaint.setColor(0xFFFFFFFF);
        shinePaint.setColor(0x8AFFFFFF);
        sparklePaint.setStyle(Paint.Style.FILL);
        sparklePaint.setColor(0xFFFFF5B4);
    }

    private void onProgressUpdate(ValueAnimator value) {
        // The cast holds because the animator is created with ofFloat.
        progress = (Float) value.getAnimatedValue();
        invalidate();
    }

    private void startAnimation() {
        // Both onAttachedToWindow and onWindowVisibilityChanged can call this, and the guard keeps
        // a second animator from being created.
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2300L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this::onProgressUpdate);
        animator.start();
    }

    private void stopAnimation() {
        if (animator == null) return;
        animator.cancel();
        // Clearing the field lets the next start build a fresh animator whose sweep begins again
        // at 0.
        animator = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (w <= 0f || h <= 0f) return;

        // The shadow rectangle is inset 2dp at the sides, 3.5dp at the top and 1dp at the bottom
        // and is filled translucent black. The face is then shifted up 2dp, so a 2dp shadow shows
        // beneath it. A corner radius of 0.46×h makes the ends almost semicircular.
        bounds.set(dpToPx(2f), dpToPx(3.5f), w - dpToPx(2f), h - dpToPx(1f));
        backgroundPaint.setColor(0x16000000);
        backgroundPaint.setShader(null);
        canvas.drawRoundRect(bounds, h * 0.46f, h * 0.46f, backgroundPaint);
        bounds.offset(0f, -dpToPx(2f));
        backgroundPaint.setColor(0xFFFFFFFF);
        backgroundPaint.setShader(gradient);
        canvas.drawRoundRect(bounds, h * 0.46f, h * 0.46f, backgroundPaint);
        // The shader is cleared so the pressed overlay is a flat tint rather than the gradient.
        backgroundPaint.setShader(null);
        if (isPressed()) {
            backgroundPaint.setColor(0x22A86213);
            canvas.drawRoundRect(bounds, h * 0.46f, h * 0.46f, backgroundPaint);
        }

        clipPath.reset();
        clipPath.addRoundRect(bounds, h * 0.46f, h * 0.46f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        // As progress runs from 0 to 1, the band's x moves from -0.28w to 1.30w, so it starts and
        // ends outside the pill. For w = 100 it travels from -28 to 130. The band is drawn from -h
        // to 2h so that after the 18° tilt it still spans the full height inside the clip.
        float shineX = -w * 0.28f + (w * 1.58f * progress);
        canvas.rotate(-18f, shineX, h * 0.5f);
        canvas.drawRect(shineX - dpToPx(6f), -h, shineX + dpToPx(7f), h * 2f, shinePaint);
        // Restoring drops both the clip and the rotation before the border is stroked.
        canvas.restore();
        canvas.drawRoundRect(bounds, h * 0.46f, h * 0.46f, borderPaint);

        // sin(4πp) gives two pulses per sweep and keeps the factor in 0.24–1.0. The second sparkle
        // uses 1.6 − factor (0.6–1.36), so the two sparkles swell in opposite phase.
        float sparkle = 0.62f + 0.38f * (float) Math.sin(progress * Math.PI * 4f);
        drawSparkle(canvas, dpToPx(9f), dpToPx(10f), dpToPx(2.5f) * sparkle);
        drawSparkle(canvas, w - dpToPx(12f), h - dpToPx(10f), dpToPx(2.1f) * (1.6f - sparkle));

        // The sprout is centred at 27% of the width and 52% of the height. The path traces its
        // closed outline with quadratic curves and straight sides, and a vertical line then marks
        // the stem.
        float stemX = w * 0.27f;
        float stemCenter = h * 0.52f;
        float leafSize = dpToPx(22f);
        float leafHeight = dpToPx(18f);
        path.reset();
        path.moveTo(stemX, stemCenter - leafHeight * 0.42f);
        path.quadTo(stemX - leafSize * 0.32f, stemCenter - leafHeight * 0.52f, stemX - leafSize * 0.48f, stemCenter - leafHeight * 0.26f);
        path.lineTo(stemX - leafSize * 0.48f, stemCenter + leafHeight * 0.38f);
        path.quadTo(stemX - leafSize * 0.25f, stemCenter + leafHeight * 0.24f, stemX, stemCenter + leafHeight * 0.42f);
        path.quadTo(stemX + leafSize * 0.25f, stemCenter + leafHeight * 0.24f, stemX + leafSize * 0.48f, stemCenter + leafHeight * 0.38f);
        path.lineTo(stemX + leafSize * 0.48f, stemCenter - leafHeight * 0.26f);
        path.quadTo(stemX + leafSize * 0.32f, stemCenter - leafHeight * 0.52f, stemX, stemCenter - leafHeight * 0.42f);
        canvas.drawPath(path, stemPaint);
        canvas.drawLine(stemX, stemCenter - leafHeight * 0.38f, stemX, stemCenter + leafHeight * 0.38f, stemPaint);

        labelPaint.setTextSize(dpToPx(11f));
        Paint.FontMetrics labelMetrics = labelPaint.getFontMetrics();
        // Subtracting half of (ascent + descent) from stemCenter puts the text's vertical middle
        // on the sprout's centre line.
        canvas.drawText("成长", w * 0.60f, stemCenter - (labelMetrics.ascent + labelMetrics.descent) * 0.5f, labelPaint);

        String value = String.valueOf(trophyCount);
        float badgeCenterX = w - dpToPx(13f);
        float badgeCenterY = dpToPx(9f);
        // The text shrinks as the number gets longer: up to 2 digits 7.5dp, 3 digits 6.8dp, 4
        // digits 6.1dp, and 5.5dp beyond that.
        float textSize = value.length() <= 2 ? 7.5f : value.length() == 3 ? 6.8f : value.length() == 4 ? 6.1f : 5.5f;
        countPaint.setTextSize(dpToPx(textSize));
        float baseHalf = dpToPx(8.5f);
        // Half the text width plus 4dp of padding is clamped to 8.5–17dp. A one-digit count
        // therefore gives a circle of radius 8.5dp, and longer counts stretch the badge into a
        // pill.
        float halfWidth = Math.min(Math.max(baseHalf, countPaint.measureText(value) * 0.5f + dpToPx(4f)), dpToPx(17f));
        bounds.set(badgeCenterX - halfWidth, badgeCenterY - baseHalf, badgeCenterX + halfWidth, badgeCenterY + baseHalf);
        canvas.drawRoundRect(bounds, baseHalf, baseHalf, badgePaint);
        Paint.FontMetrics badgeMetrics = countPaint.getFontMetrics();
        canvas.drawText(value, badgeCenterX, badgeCenterY - (badgeMetrics.ascent + badgeMetrics.descent) * 0.5f, countPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs diagonally from the top-left to the bottom-right corner. Math.max(1,
        // …) keeps the end point off (0, 0) when a dimension is zero.
        gradient = new LinearGradient(0f, 0f, Math.max(1, w), Math.max(1, h),
                new int[]{0xFFFFFBE2, 0xFFFFE081, 0xFFFFC44E, 0xFFFFECA1},
                new float[]{0f, 0.38f, 0.68f, 1f}, Shader.TileMode.CLAMP);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action returns true, so after DOWN the view keeps receiving the rest of the
        // gesture. UP clears the pressed tint, scales the view back and fires performClick. CANCEL
        // restores the view without a click.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                animate().scaleX(0.94f).scaleY(0.94f).setDuration(70L).start();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                animate().scaleX(1f).scaleY(1f).setDuration(130L).start();
                invalidate();
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                animate().scaleX(1f).scaleY(1f).setDuration(130L).start();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Hiding the window stops the animator, which ends the per-frame invalidation, and showing
        // it again restarts the animator.
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    /**
     * 设置徽章上显示的学习奖杯数量，负数按 0 处理。
     */
    public void setLearningTrophyCount(long trophyCount) {
        // Negative counts become 0. An unchanged count only refreshes the description and skips
        // the redraw.
        long safeCount = Math.max(0L, trophyCount);
        if (this.trophyCount == safeCount) {
            setContentDescription("查看学习成长，学习奖杯共" + safeCount + "个");
            return;
        }
        this.trophyCount = safeCount;
        setContentDescription("查看学习成长，学习奖杯共" + safeCount + "个");
        invalidate();
    }
}

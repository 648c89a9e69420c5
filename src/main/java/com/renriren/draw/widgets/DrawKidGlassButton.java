/*
 * Draws a rounded button in layers in onDraw: a shadow, then a darker body that shows below the
 * face as side thickness, then a gradient face, a press tint, a border, and a clipped gloss strip
 * with an optional moving shimmer. After these layers, TextView draws the text shifted along with
 * the face. Colors are derived from two inputs by updateColors and updateGradient, which must run
 * again after the colors or the height change. The own pressed flag sinks the face by 3dp.
 * Emphasis runs a looping animator whose progress drives both the shimmer and a pulsing glow.
 */
package com.renriren.draw.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

/**
 * 儿童绘图页使用的“糖果玻璃”圆角按钮。
 *
 * <p>保留 TextView 的绘制与文字能力，通过自绘分层渐变模拟半透明糖果玻璃、
 * 侧面厚度、高光扫光、大圆角以及轻微按压反馈。
 */
public final class DrawKidGlassButton extends TextView {
    /**
     * Read once in the constructor; every dpToPx call depends on it.
     */
    private final float density;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * buttonRect is the face and bodyRect the fixed body under it. scratchRect is reused for the
     * shadow, gloss and glow, so onDraw allocates no rectangles.
     */
    private final RectF buttonRect = new RectF();
    private final RectF bodyRect = new RectF();
    private final RectF scratchRect = new RectF();
    private final Path clipPath = new Path();

    private ValueAnimator shimmerAnimator;
    private LinearGradient gradient;
    /**
     * Animator value from 0 to 1 while emphasized; 0 when stopped.
     */
    private float progress;
    private int glassTint = 0xffffd86a;
    private int baseColor = 0xffffa62e;
    private int topColor;
    private int middleColor;
    private int edgeColor;
    /**
     * Kept separate from the View pressed state, so the sunken face follows the finger and can be
     * cleared on its own.
     */
    private boolean pressed;
    private boolean emphasized;

    public DrawKidGlassButton(Context context) {
        this(context, null);
    }

    public DrawKidGlassButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawKidGlassButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // density must be set before the dpToPx calls below. The null background and state-list
        // animator leave all visuals to onDraw.
        this.density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextColor(0xff5d422e);
        setPadding(dpToPx(10f), 0, dpToPx(10f), dpToPx(4f));
        setFocusable(true);
        setClickable(true);
        setBackground(null);
        setStateListAnimator(null);
        initPaints();
        updateColors();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The gradient's end point depends on the height, so it is rebuilt on every size change.
        super.onSizeChanged(w, h, oldw, oldh);
        updateGradient();
    }

    /**
     * 设置玻璃色和边缘色。
     *
     * @param glassTint 中间反光区域色
     * @param baseColor 底部与描边主色
     */
    public void setGlassColors(int glassTint, int baseColor) {
        this.glassTint = glassTint;
        this.baseColor = baseColor;
        updateColors();
        updateGradient();
        invalidate();
    }

    /**
     * 高亮状态会启用轻微流光动画。
     */
    public void setEmphasized(boolean emphasized) {
        // If emphasis is set while the view is not shown, the shimmer starts later from
        // onAttachedToWindow or onVisibilityAggregated.
        if (this.emphasized == emphasized) {
            return;
        }
        this.emphasized = emphasized;
        if (emphasized && isShown()) {
            startShimmer();
        } else if (!emphasized) {
            stopShimmer();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        if (width <= 0f || height <= 0f) {
            return;
        }

        // Pressing moves only the face; bodyRect stays put, so the visible side gets thinner.
        // Radius example at density 2 and height 96px: (96 - 16) * 0.48 = 38.4, which is above the
        // 26px minimum.
        float pressOffset = pressed ? dpToPx(3f) : 0f;
        float sideThickness = dpToPx(3f);
        float radius = Math.max(dpToPx(13f), (height - dpToPx(8f)) * 0.48f);
        // Unpressed, the face spans 2dp to height-7dp and the body spans 7dp to height-2dp, so 5dp
        // of body shows below the face. Pressed, the face ends at height-4dp.
        buttonRect.set(sideThickness, dpToPx(2f) + pressOffset, width - sideThickness, height - dpToPx(7f) + pressOffset);
        bodyRect.set(sideThickness, dpToPx(7f), width - sideThickness, height - dpToPx(2f));

        if (emphasized) {
            drawGlowRing(canvas, radius);
        }

        scratchRect.set(bodyRect);
        scratchRect.offset(0f, dpToPx(2f));
        canvas.drawRoundRect(scratchRect, radius, radius, shadowPaint);
        canvas.drawRoundRect(bodyRect, radius, radius, bodyPaint);

        // The flat glassTint is the fallback when no gradient exists, such as at zero size.
        gradientPaint.setShader(null);
        gradientPaint.setColor(glassTint);
        if (gradient == null) {
            updateGradient();
        }
        if (gradient != null) {
            gradientPaint.setShader(gradient);
        }
        canvas.drawRoundRect(buttonRect, radius, radius, gradientPaint);
        gradientPaint.setShader(null);

        if (pressed) {
            canvas.drawRoundRect(buttonRect, radius, radius, pressPaint);
        }
        canvas.drawRoundRect(buttonRect, radius, radius, borderPaint);

        // The clip keeps the gloss and the rotated shimmer band inside the face. restoreToCount
        // also undoes the rotation.
        clipPath.reset();
        clipPath.addRoundRect(buttonRect, radius, radius, Path.Direction.CW);
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        scratchRect.set(
                buttonRect.left + dpToPx(7f),
                buttonRect.top + dpToPx(3f),
                buttonRect.right - dpToPx(7f),
                buttonRect.top + Math.max(dpToPx(7f), buttonRect.height() * 0.33f)
        );
        canvas.drawRoundRect(scratchRect, radius * 0.55f, radius * 0.55f, glossPaint);
        // The band sweeps during the first 72% of each 2500ms cycle and is hidden for the rest.
        // Its x runs from -0.18 width at progress 0 to 1.18 width at 0.72, so it starts and ends
        // fully outside the face.
        if (emphasized && progress < 0.72f) {
            float shimmerX = -width * 0.18f + width * 1.36f * (progress / 0.72f);
            // The band spans -height to 2x height, so the 17-degree tilt never exposes its ends.
            canvas.rotate(-17f, shimmerX, height * 0.5f);
            canvas.drawRect(shimmerX - dpToPx(6f), -height, shimmerX + dpToPx(7f), height * 2f, shimmerPaint);
        }
        canvas.restoreToCount(saveCount);

        int restoreCount = canvas.save();
        canvas.translate(0f, pressOffset);
        super.onDraw(canvas);
        canvas.restoreToCount(restoreCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event still goes to super, so click handling is unchanged. Dragging outside the
        // bounds lifts the face, and moving back in sinks it again.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setTouchPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                boolean inside = event.getX() >= 0f
                        && event.getX() <= getWidth()
                        && event.getY() >= 0f
                        && event.getY() <= getHeight();
                setTouchPressed(inside);
                break;
            case MotionEvent.ACTION_UP:
                setTouchPressed(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                setTouchPressed(false);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // A failure in haptic feedback is ignored, so super.performClick is still reached.
        setTouchPressed(false);
        try {
            performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } catch (Throwable ignored) {
        }
        return super.performClick();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resetState();
        if (emphasized && isShown()) {
            startShimmer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        pressed = false;
        if (isPressed()) {
            super.setPressed(false);
        }
        stopShimmer();
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (emphasized && isVisible) {
            startShimmer();
        } else {
            stopShimmer();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // A change in window focus clears a face left sunken mid-press.
        resetState();
    }

    /** 清空按压与焦点状态，并重新计算颜色和渐变。 */
    public void resetState() {
        pressed = false;
        if (isPressed()) {
            super.setPressed(false);
        }
        if (isFocused()) {
            clearFocus();
        }
        updateColors();
        updateGradient();
        invalidate();
    }

    private void initPaints() {
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(0x21000000);
        bodyPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setStyle(Paint.Style.FILL);
        pressPaint.setStyle(Paint.Style.FILL);
        pressPaint.setColor(0x1c6b3a10);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dpToPx(1.4f));
        glossPaint.setStyle(Paint.Style.FILL);
        glossPaint.setColor(0x68ffffff);
        glowPaint.setStyle(Paint.Style.FILL);
        shimmerPaint.setStyle(Paint.Style.FILL);
        shimmerPaint.setColor(0x7affffff);
    }

    private void updateColors() {
        // Each channel is blended linearly. With the default tint 0xffffd86a, top moves 44% toward
        // white: green goes from 216 to 233 and blue from 106 to 172.
        topColor = blendColor(glassTint, 0xffffffff, 0.44f);
        middleColor = blendColor(glassTint, baseColor, 0.12f);
        edgeColor = blendColor(baseColor, 0xff000000, 0.15f);
        bodyPaint.setColor(edgeColor);
        borderPaint.setColor(withAlpha(baseColor, 0xd8));
    }

    private void updateGradient() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            gradient = null;
            return;
        }
        // The gradient spans the unpressed face, from 2dp to height-7dp (at least 3dp), and it
        // does not move with the press offset.
        gradient = new LinearGradient(
                0f,
                dpToPx(2f),
                0f,
                Math.max(dpToPx(3f), getHeight() - dpToPx(7f)),
                new int[]{topColor, glassTint, middleColor},
                new float[]{0f, 0.48f, 1f},
                Shader.TileMode.CLAMP
        );
    }

    private void drawGlowRing(Canvas canvas, float radius) {
        // wave follows a sine of progress between 0 and 1, so the glow alpha runs from 24 to 58:
        // 58 at progress 0.25 and 24 at 0.75.
        float wave = 0.5f + (float) Math.sin(progress * Math.PI * 2.0) * 0.5f;
        scratchRect.set(dpToPx(1f), dpToPx(1f), getWidth() - dpToPx(1f), getHeight() - dpToPx(1f));
        glowPaint.setColor(withAlpha(baseColor, Math.round(24f + wave * 34f)));
        canvas.drawRoundRect(scratchRect, radius + dpToPx(3f), radius + dpToPx(3f), glowPaint);
    }

    private void startShimmer() {
        // At most one animator exists; repeated starts are ignored.
        if (shimmerAnimator != null) {
            return;
        }
        shimmerAnimator = ValueAnimator.ofFloat(0f, 1f);
        shimmerAnimator.setDuration(2500L);
        shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shimmerAnimator.setInterpolator(new LinearInterpolator());
        shimmerAnimator.addUpdateListener(this::onShimmerUpdate);
        shimmerAnimator.start();
    }

    private void stopShimmer() {
        ValueAnimator animator = shimmerAnimator;
        shimmerAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
        progress = 0f;
        invalidate();
    }

    private void onShimmerUpdate(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        postInvalidateOnAnimation();
    }

    private void setTouchPressed(boolean newPressed) {
        if (pressed == newPressed) {
            return;
        }
        pressed = newPressed;
        invalidate();
    }

    private int blendColor(int start, int end, float ratio) {
        // ratio is clamped to 0..1, and alpha is blended like the color channels.
        float safe = Math.max(0f, Math.min(1f, ratio));
        int a = Math.round(Color.alpha(start) + (Color.alpha(end) - Color.alpha(start)) * safe);
        int r = Math.round(Color.red(start) + (Color.red(end) - Color.red(start)) * safe);
        int g = Math.round(Color.green(start) + (Color.green(end) - Color.green(start)) * safe);
        int b = Math.round(Color.blue(start) + (Color.blue(end) - Color.blue(start)) * safe);
        return Color.argb(a, r, g, b);
    }

    private int withAlpha(int color, int alpha) {
        // The original alpha of color is discarded.
        int safeAlpha = Math.max(0, Math.min(255, alpha));
        return Color.argb(safeAlpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    private int dpToPx(float dp) {
        // The result is rounded to whole pixels; 1.4dp at density 2 gives 3.
        return Math.round(dp * density);
    }
}

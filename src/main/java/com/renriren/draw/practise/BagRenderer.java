package com.renriren.draw.practise;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Random;

final class BagRenderer extends View {
    private static final int STATE_IDLE = 0;
    private static final int STATE_DISABLED = 1;
    private static final int STATE_ACTIVE = 2;

    private static final int[][] GRADIENT_PALETTES = new int[][]{
            new int[]{0xFFF2FBFF, 0xFFB9E8FF, 0xFF59AFD8},
            new int[]{0xFFFFFAE8, 0xFFFFDEA0, 0xFFE9A33A},
            new int[]{0xFFFFF0F7, 0xFFFFC5DE, 0xFFE77FA9},
            new int[]{0xFFF2FFF7, 0xFFBDEBCB, 0xFF61B67B},
            new int[]{0xFFF8F2FF, 0xFFDCC8FF, 0xFF9B78D1},
            new int[]{0xFFFFF5EC, 0xFFFFCEAB, 0xFFE58A54}
    };

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final RectF shadowBounds = new RectF();
    private final RectF highlightBounds = new RectF();
    private final Random random;
    private final int paletteIndex;
    private final float bobAmplitude;
    private final float tiltAmplitude;
    private final float scaleAmplitude;
    private final long pulseDuration;

    private Shader gradientShader;
    private ValueAnimator idleAnimator;
    private ValueAnimator pressAnimator;
    private float wavePhase;
    private float shakeOffsetX;
    private String title = "";
    private String subtitle = "";
    private float titleSize = 24f;
    private float subtitleSize = 13f;
    private int state = STATE_IDLE;

    BagRenderer(Context context, int seed) {
        super(context);
        // Math.abs(Integer.MIN_VALUE) is still negative, so that value maps to 0. This keeps
        // safeSeed non-negative and the palette index in range.
        int safeSeed = seed == Integer.MIN_VALUE ? 0 : Math.abs(seed);
        // Mixing in the identity hash gives two renderers with the same seed different motion,
        // while their palette stays the same.
        random = new Random(safeSeed * 31L + System.identityHashCode(this));
        // The palette depends only on the seed. For example, seed 7 gives 7 % 6 = 1, the second
        // palette.
        paletteIndex = safeSeed % GRADIENT_PALETTES.length;
        // Bob amplitude is 1.8 to 3.6 dp. Tilt is 0.35 to 1.15 degrees. Scale swing is 0.9% to
        // 2.3%. The pulse period is 2100 to 3399 ms.
        bobAmplitude = dpToPx(1.8f + random.nextFloat() * 1.8f);
        tiltAmplitude = 0.35f + random.nextFloat() * 0.8f;
        scaleAmplitude = 0.009f + random.nextFloat() * 0.014f;
        pulseDuration = 2100 + random.nextInt(1300);
        shadowPaint.setColor(0x17000000);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dpToPx(1.8f));
        highlightPaint.setColor(0x70FFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        setClickable(true);
        setFocusable(true);
    }

    void setLabels(String title, String subtitle, float titleSp, float subtitleSp) {
        this.title = trimOrEmpty(title);
        this.subtitle = trimOrEmpty(subtitle);
        this.titleSize = Math.max(12f, titleSp);
        this.subtitleSize = Math.max(9f, subtitleSp);
        setContentDescription(this.subtitle.isEmpty() ? this.title : this.title + "，对应" + this.subtitle);
        invalidate();
    }

    void shake(Runnable done) {
        state = STATE_ACTIVE;
        stopPulse();
        updateGradient();
        // Clicks stay off for the rest of this view's life, so a second tap cannot restart the
        // shake or run the callback again.
        setClickable(false);
        vibrate();
        // Cancelling runs the old listener's end handler synchronously, which clears pressAnimator
        // before the new animator is assigned.
        if (pressAnimator != null) pressAnimator.cancel();
        // These keyframes are multiples of 12 dp (see onPressUpdate). The swing decays from ±12 dp
        // to ±6.6 dp and ends at rest.
        pressAnimator = ValueAnimator.ofFloat(0f, -1f, 1f, -0.82f, 0.82f, -0.55f, 0.55f, 0f);
        pressAnimator.setDuration(520);
        pressAnimator.addUpdateListener(this::onPressUpdate);
        pressAnimator.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also fires after a cancel. This flag makes sure done runs only when
            // the shake finishes on its own.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                pressAnimator = null;
                shakeOffsetX = 0f;
                invalidate();
                if (!cancelled && done != null) done.run();
            }
        });
        pressAnimator.start();
    }

    void setDisabled() {
        state = STATE_DISABLED;
        stopPulse();
        updateGradient();
        setClickable(false);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPulse();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPulse();
        if (pressAnimator != null) {
            pressAnimator.cancel();
            pressAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) return;
        // The shader is null if updateGradient ran while the height was still 0, so it is built on
        // the first real draw.
        if (gradientShader == null) updateGradient();
        float wave = (float) Math.sin(wavePhase);
        float swing = (float) Math.sin(wavePhase * 0.78f + 1.2f);
        // Only the idle state bobs, tilts and breathes. Active and disabled states draw still,
        // apart from the shake offset.
        float verticalOffset = state == STATE_IDLE ? wave * bobAmplitude : 0f;
        float angle = state == STATE_IDLE ? swing * tiltAmplitude : 0f;
        float scale = state == STATE_IDLE ? 1f + wave * scaleAmplitude : 1f;
        if (isPressed()) scale *= 0.95f;

        float cx = getWidth() * 0.5f;
        float cy = getHeight() * 0.5f;
        // The transforms must stay balanced. restoreToCount undoes everything pushed after this
        // save.
        int save = canvas.save();
        canvas.translate(shakeOffsetX, verticalOffset);
        canvas.rotate(angle, cx, cy);
        canvas.scale(scale, scale, cx, cy);

        float inset = dpToPx(3.5f);
        float top = dpToPx(5f);
        // The bottom has 2 dp extra room so the shadow, offset 2.5 dp downward, stays mostly
        // inside the view.
        bounds.set(inset, top, getWidth() - inset, getHeight() - top - dpToPx(2f));
        float radius = bounds.height() * 0.5f;
        shadowBounds.set(bounds);
        shadowBounds.offset(0f, dpToPx(2.5f));
        canvas.drawRoundRect(shadowBounds, radius, radius, shadowPaint);
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        canvas.drawRoundRect(bounds, radius, radius, strokePaint);
        highlightBounds.set(
                bounds.left + bounds.width() * 0.12f,
                bounds.top + bounds.height() * 0.10f,
                bounds.left + bounds.width() * 0.43f,
                bounds.top + bounds.height() * 0.27f
        );
        canvas.drawOval(highlightBounds, highlightPaint);
        // The paint colour is borrowed for the smaller glint and set back, so the next frame's
        // oval keeps the 0x70 alpha.
        highlightPaint.setColor(0x42FFFFFF);
        canvas.drawCircle(bounds.right - radius * 0.44f, bounds.bottom - radius * 0.38f, radius * 0.12f, highlightPaint);
        highlightPaint.setColor(0x70FFFFFF);
        drawLabels(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateGradient();
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // Pausing the pulse while hidden stops frames being posted for a view nobody sees.
        if (isVisible && state == STATE_IDLE) startPulse();
        else stopPulse();
    }

    private void startPulse() {
        // This guard prevents stacking a second infinite animator. It also keeps non-idle states
        // still.
        if (idleAnimator != null || state != STATE_IDLE) return;
        idleAnimator = ValueAnimator.ofFloat(0f, (float) (Math.PI * 2));
        idleAnimator.setDuration(pulseDuration);
        idleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        idleAnimator.setInterpolator(new LinearInterpolator());
        idleAnimator.addUpdateListener(this::onWaveUpdate);
        idleAnimator.start();
        // The seek happens after start so each view begins at a random phase rather than all
        // bobbing in sync.
        idleAnimator.setCurrentPlayTime((long) (random.nextFloat() * pulseDuration));
    }

    private void stopPulse() {
        if (idleAnimator != null) {
            idleAnimator.cancel();
            idleAnimator = null;
        }
        // Resetting the phase puts sin(0) = 0 at the neutral pose for the next draw.
        wavePhase = 0f;
    }

    private void onPressUpdate(ValueAnimator animation) {
        shakeOffsetX = (float) animation.getAnimatedValue() * dpToPx(12f);
        postInvalidateOnAnimation();
    }

    private void onWaveUpdate(ValueAnimator animation) {
        wavePhase = (float) animation.getAnimatedValue();
        postInvalidateOnAnimation();
    }

    private void updateGradient() {
        // With no height there is nothing to span. onDraw calls this again once the view has been
        // laid out.
        if (getHeight() <= 0) {
            gradientShader = null;
            return;
        }
        int top;
        int bottom;
        int stroke;
        if (state == STATE_DISABLED) {
            top = 0xFFF1FFF5;
            bottom = 0xFF8FE3AE;
            stroke = 0xFF3CB56E;
        } else if (state == STATE_ACTIVE) {
            top = 0xFFFF7B8C;
            bottom = 0xFFFF3F5B;
            stroke = 0xFFD71F40;
        } else {
            int[] palette = GRADIENT_PALETTES[paletteIndex];
            top = palette[0];
            bottom = palette[1];
            stroke = palette[2];
        }
        // The gradient runs across the whole view height in view coordinates, not across the inset
        // bounds.
        gradientShader = new LinearGradient(0f, 0f, 0f, getHeight(), top, bottom, Shader.TileMode.CLAMP);
        fillPaint.setShader(gradientShader);
        strokePaint.setColor(stroke);
    }

    private void drawLabels(Canvas canvas) {
        int titleColor = state == STATE_ACTIVE ? 0xFFFFFFFF : 0xFF514132;
        textPaint.setColor(titleColor);
        // This leaves 11 dp of side padding on each side inside the pill.
        float maxWidth = bounds.width() - dpToPx(22f);
        if (!subtitle.isEmpty()) {
            // With a subtitle, the title sits 8 dp above centre and may shrink to 11 sp. A title
            // on its own is centred and stops shrinking at 16 sp.
            drawFittedText(canvas, title, bounds.centerX(), bounds.centerY() - dpToPx(8f), maxWidth, spToPx(titleSize), spToPx(11f));
            textPaint.setColor(state == STATE_ACTIVE ? 0xF2FFFFFF : 0xC65A4C67);
            drawFittedText(canvas, subtitle, bounds.centerX(), bounds.centerY() + dpToPx(13f), maxWidth, spToPx(subtitleSize), spToPx(9f));
        } else {
            drawFittedText(canvas, title, bounds.centerX(), bounds.centerY(), maxWidth, spToPx(titleSize), spToPx(16f));
        }
    }

    private void drawFittedText(Canvas canvas, String text, float x, float y, float maxWidth, float size, float minSize) {
        if (TextUtils.isEmpty(text)) return;
        float current = size;
        textPaint.setTextSize(current);
        // The text size drops in 0.5 dp steps until it fits or reaches minSize. The last step can
        // land up to one step below minSize. Text at the minimum may still be wider than maxWidth.
        while (current > minSize && textPaint.measureText(text) > maxWidth) {
            current -= dpToPx(0.5f);
            textPaint.setTextSize(current);
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative. Shifting by half of (ascent + descent) centres the glyphs vertically
        // on y instead of placing the baseline there.
        canvas.drawText(text, x, y - (metrics.ascent + metrics.descent) * 0.5f, textPaint);
    }

    private float dpToPx(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float spToPx(float value) {
        return value * getResources().getDisplayMetrics().scaledDensity;
    }

    private String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    private void vibrate() {
        try {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // This is a 105 ms pulse at amplitude 190 on the 1–255 scale. Older APIs get
                    // the same length at default strength.
                    vibrator.vibrate(VibrationEffect.createOneShot(105, 190));
                } else {
                    vibrator.vibrate(105);
                }
            }
        } catch (Throwable ignored) {
            // Vibration is best-effort; failures are ignored.
        }
    }
}

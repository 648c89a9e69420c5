package com.renriren.draw.base;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;
import com.renriren.draw.animation.AnimationManager;
import com.renriren.draw.animation.BurstRenderer;
import com.renriren.draw.animation.BurstState;
import com.renriren.draw.animation.DrawGlobalAnimator;
import com.renriren.draw.animation.DrawTransform;
import com.renriren.draw.animation.EmitterEffectRenderer;
import com.renriren.draw.expression.DrawExpressionController;
import com.renriren.draw.expression.ExpressionFeatureRenderer;
import com.renriren.draw.learning.LearningRegion;
import com.renriren.draw.voicebase.DrawVoiceKeySet;
import com.renriren.draw.voicebase.VoicePlayer;
import java.util.List;
import java.util.Map;

public class DrawAcademyView extends View {

    private static final long DRAW_DELAY_MS = 360L;
    private static final long ENTRY_DELAY_MS = 430L;

    private static final float BASE_SIZE_DP = 3.5f;
    private static final float GLOW_DECAY = 0.92f;
    private static final float GLOW_ALPHA = 0.68f;

    public enum State { EMPTY, INTRO, DRAWING, COMPLETED, SHOWCASE }

    private final boolean isTablet;

    private State state = State.EMPTY;
    private DrawInstance profile;
    private LearningRegion currentLesson;
    private int lessonToken;

    private boolean autoPlay = true;
    private boolean autoRotate = true;
    private int introToken;
    private int showcaseToken;
    private boolean hasPendingFade;

    private final Matrix brushMatrix;
    private final Matrix stageMatrix;
    private final Matrix pivotMatrix;
    private final Matrix currentMatrix;
    private final Matrix emitterMatrix;
    private final Matrix glyphMatrix;
    private final Matrix offsetMatrix;
    private final Matrix burstMatrix;
    private final Matrix cameraMatrix;

    private final List<Anchor> anchors;
    private final Map<String, Matrix> composedMatrices;
    private final Map<String, Matrix> offsetMatrices;
    private final Map<String, List<SmoothStroke>> partParticles;
    private final List<DrawPart> features;

    private final RectF contentBounds;

    private final RectF colorToolBarBounds;
    private final RectF brushToolBarBounds;
    private final RectF exitButtonRect;
    private final RectF stepBounds;
    private final RectF scratchRect;
    private final RectF celebrationBounds = new RectF();

    private final DrawGlobalAnimator globalAnimator;

    private final DrawTransform scaleEaseAnimator;

    private boolean initialized;
    private float contentScale;
    private float contentLength;
    private float lastTouchX;
    private float lastTouchY;
    private float panX;
    private float panY;
    private float contourLength;

    private final float baseStrokeWidth;

    private Shader shader;
    private float gradientHalfWidth;

    private final Path strokePath;
    private final Path guidePath;
    private final List<boolean[]> coverageMasks;
    private final DashPathEffect[] dashEffects;
    private final List<ContourSamples> strokes;

    private final AnimationManager animationController;

    private final EmitterEffectRenderer animationCatalog;

    private final BurstRenderer burstRenderer;

    private final DrawExpressionController expressionController;
    private final ExpressionFeatureRenderer expressionRenderer;

    private static final int[] PALETTE_COLORS = {

            0xFFFF3B30,
            0xFFFF9500,
            0xFFFFCC00,
            0xFF34C759,
            0xFF32ADE6,
            0xFFAF52DE,

            0xFFFF5FA2,
            0xFF8D6E63,
            0xFF212121,
            0xFF9E9E9E,

            0xFFFFFFFF,
            0xFF26C6DA
    };

    private final Paint buttonPaint;
    private final Paint glowPaint2;
    private final Paint checkPaint;
    private final Paint fillPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean animating;
    private float animatedFraction;
    private float celebrationOffsetX;
    private float celebrationOffsetY;

    /**
     * Twelve palette colours plus two extra slots make 14, which at seven per row fills two rows.
     */
    private static final int COLOR_COUNT = PALETTE_COLORS.length + 2;

    private int brushColor;

    private final Vibrator vibrator;

    private final Runnable clearRunnable;

    private final VoicePlayer voicePlayer2;

    private boolean guideVisible;

    private boolean drawingPending;
    private boolean dashRunning;
    private int currentIndex;

    private static final class Anchor {
        float centerX;
        float centerY;
        final float baseScale;
        final Matrix matrix = new Matrix();
        final RectF bounds = new RectF();
        final RectF hitRect = new RectF();

        Anchor(float scale, float x, float y) {
            this.baseScale = scale;
            this.centerX = x;
            this.centerY = y;
        }
    }

    private void scheduleShowcase(long delay) {
        if (!autoRotate) return;
        if (state != State.SHOWCASE) return;

        DrawVoiceKeySet spec = getCurrentVoiceSpec();
        if (spec == null || !spec.hasShowcaseVoice()) return;

        int total = voicePlayer2.countKeys(spec);
        List<String> keys = spec.getKeys();
        int keyCount = keys != null ? keys.size() : 0;
        int labelCount = buildLabelList().size();
        // Gives up only when the player count, the key list and the label list are all empty.
        if (total <= 0 && keyCount <= 0 && labelCount <= 0) {
            return;
        }

        // Each schedule bumps the token, so a callback posted earlier carries an older value than
        // the latest one.
        int token = ++showcaseToken;
        postDelayed(() -> {
            advanceShowcase(token);
        }, Math.max(0L, delay));
    }

    private boolean isShowcaseFor(LearningRegion region, int token) {
        if (!autoRotate) return false;
        if (state != State.SHOWCASE) return false;
        // False when auto-rotate is off, the state is not SHOWCASE, the token is stale, or the
        // lesson has changed since scheduling.
        if (token != lessonToken) return false;
        return currentLesson == region;
    }

    private boolean isPaletteColor(int color) {
        for (int each : PALETTE_COLORS) {
            if (each == color) {
                return true;
            }
        }
        return false;
    }

    private void playStepVoice(DrawInstance profile) {
        hasPendingFade = false;
        int token = ++introToken;
        voicePlayer2.playIntroVoiceThen(getCurrentVoiceSpec(), () -> onIntroFinished(token, profile));
    }

    private void apply3DTransform(DrawPart part,
                                  BurstState state,
                                  Matrix out) {
        // Reset first so null inputs leave an identity matrix rather than a stale one.
        out.reset();
        if (part == null || state == null) return;

        float pivotX = state.isPivoted()
                ? state.getPivotX()
                : part.getStartX();
        float pivotY = state.isPivoted()
                ? state.getPivotY()
                : part.getStartY();

        // The order is fixed: move the pivot to the origin, scale, rotate, then move back plus the
        // offset. Scaling or rotating before the first translate would turn around (0, 0) instead
        // of the pivot.
        out.setTranslate(-pivotX, -pivotY);

        // 绕自身中心缩放
        out.postScale(
                state.getScaleX(),
                state.getScaleY()
        );

        // 绕自身中心旋转
        out.postRotate(state.getRotation());

        // 平移
        out.postTranslate(
                pivotX + state.getOffsetX(),
                pivotY + state.getOffsetY()
        );
    }

    private void drawGlow(Canvas canvas,
                          float pulse,
                          float centerX,
                          float centerY) {

        float t = clamp01(pulse);
        // Smoothstep easing, t²(3 - 2t). A t of 0.25 gives 0.156 and 0.5 gives 0.5. The radius
        // grows from 12% to 46% of the shorter side, so 120 to 460 px on a 1000 px side.
        float eased = t * t * (3f - 2f * t);

        float radius = Math.min(getWidth(), getHeight())
                * (0.12f + eased * 0.34f);

        // sin(πt) is zero at both ends and peaks at t = 0.5, so the filled halos fade in and back
        // out.
        float flash = clamp01((float) Math.sin(Math.PI * t));

        // 外层柔光
        fillPaint2.setStyle(Paint.Style.FILL);
        fillPaint2.setColor(
                withAlpha(0xFFFFF4B0, 0.09f * flash)
        );
        canvas.drawCircle(
                centerX,
                centerY,
                radius * 1.45f,
                fillPaint2
        );

        // 中层白色高光
        fillPaint2.setColor(
                withAlpha(0xFFFFFFFF, 0.12f * flash)
        );
        canvas.drawCircle(
                centerX,
                centerY,
                radius * 1.02f,
                fillPaint2
        );

        // 内层暖色
        fillPaint2.setColor(
                withAlpha(0xFFFFD54F, 0.10f * flash)
        );
        canvas.drawCircle(
                centerX,
                centerY,
                radius * 0.68f,
                fillPaint2
        );

        // Ring alpha drops linearly to 48% at t = 1 instead of vanishing.
        float life = 1f - t * 0.52f;

        fillPaint2.setStyle(Paint.Style.STROKE);
        fillPaint2.setStrokeWidth(scaleDp(3.2f));
        fillPaint2.setColor(
                withAlpha(0xFFFFC107, 0.82f * life)
        );
        canvas.drawCircle(
                centerX,
                centerY,
                radius,
                fillPaint2
        );

        fillPaint2.setStrokeWidth(scaleDp(1.7f));
        fillPaint2.setColor(
                withAlpha(0xFFFFFFFF, 0.78f * life)
        );
        canvas.drawCircle(
                centerX,
                centerY,
                radius * 0.72f,
                fillPaint2
        );

        drawSparkles(
                canvas,
                centerX,
                centerY,
                radius,
                t
        );

        drawSweep(canvas, t);
        drawFlash(canvas, t);
    }

    private boolean isStepComplete(DrawStep step) {

        if (step == null) return false;

        if (strokes.isEmpty()) {
            return false;
        }

        float requiredDraw =
                step.getScale();

        // A scale outside (0, 1] falls back to 0.92; anything else is clamped to [0.50, 0.96]. For
        // example 0.3 becomes 0.50, 1.0 becomes 0.96 and 0 becomes 0.92.
        if (requiredDraw <= 0f ||
                requiredDraw > 1f) {

            requiredDraw = 0.92f;
        } else {
            requiredDraw =
                    clamp(
                            requiredDraw,
                            0.50f,
                            0.96f
                    );
        }

        // The 0.0001 tolerance keeps float rounding from failing a step whose progress equals the
        // requirement.
        if (getProgress() + 0.0001f
                < requiredDraw) {
            return false;
        }

        // Floored so a zero contentLength cannot cause a divide by zero below.
        float avgStep =
                Math.max(
                        0.001f,
                        contentLength
                );

        for (ContourSamples c :
                strokes) {

            if (c == null) continue;

            if (c.hits.length == 0) {
                continue;
            }

            float lengthRatio =
                    c.length / avgStep;

            // Strokes shorter than 8% of the content length are ignored. With a content length of
            // 500, a 30-long stroke (0.06) is skipped.
            if (lengthRatio < 0.08f) {
                continue;
            }

            // Every stroke that counts must be at least 68% hit, have no gap over 30%, and be
            // either complete or closed. One failure rejects the whole step.
            if (c.hitRatio()
                    < 0.68f) {
                return false;
            }

            if (getMaxGapRatio(c)
                    > 0.30f) {
                return false;
            }

            if (!c.complete &&
                    !isClosedContour(
                            c
                    )) {
                return false;
            }
        }

        return true;
    }

    private void scheduleNextStep(long delay) {
        if (!autoRotate) {
            return;
        }

        if (state != State.DRAWING) {
            return;
        }

        drawingPending = true;

        // Sets drawingPending and a fresh token before posting, so an earlier pending advance
        // holds an older token.
        int token = ++currentIndex;

        postDelayed(
                () -> advanceDrawing(token),
                Math.max(0L, delay)
        );
    }

    private void speakCurrentStep() {
        if (!autoRotate) return;
        if (state != State.DRAWING) return;

        DrawStep step = getCurrentStep();
        if (step == null) return;

        DrawVoiceKeySet spec = getCurrentVoiceSpec();
        voicePlayer2.playSketchStep(spec, step);
    }

    private void scheduleFrame() {
        if (dashRunning) {
            return;
        }

        if (!canScheduleFrame()) {
            return;
        }

        // The flag keeps repeated calls from stacking posts; 33 ms is about 30 frames per second.
        dashRunning = true;
        postDelayed(clearRunnable, 33L);
    }

    private int[] computePalette(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);

        float h = hsv[0];
        float s = Math.max(0.62f, hsv[1]);
        float v = Math.max(0.72f, hsv[2]);

        // Washed-out or dark colors get a fixed vivid saturation and brightness
        if (hsv[1] < 0.18f || hsv[2] < 0.35f) {
            s = 0.78f;
            v = 0.90f;
        }

        return new int[] {
                hsvToArgb(h - 34f, 0.95f * s, v),
                hsvToArgb(h - 14f, s, Math.min(1f, v + 0.04f)),
                hsvToArgb(h, s, v),
                hsvToArgb(h + 18f, 0.96f * s, Math.min(1f, v + 0.03f)),
                hsvToArgb(h + 38f, 0.90f * s, v),
                hsvToArgb(h + 64f, 0.82f * s, Math.min(1f, v + 0.02f)),
                hsvToArgb(h + 92f, 0.78f * s, v)
        };
    }

    private void drawFlash(Canvas canvas, float pulse) {
        // Triangle pulse centred on 0.35 with half-width 0.11, so the flash shows only for pulse
        // between 0.24 and 0.46.
        float alpha = clamp01(1f - (Math.abs(pulse - 0.35f) / 0.11f));
        if (alpha <= 0f) {
            return;
        }

        fillPaint2.setStyle(Paint.Style.FILL);
        fillPaint2.setColor(withAlpha(0xFFFFF4C4, 0.16f * alpha));
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), fillPaint2);
    }

    private void vibrateFeedback() {
        try {
            // Feedback failures are swallowed so a haptic call never breaks drawing.
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        } catch (Throwable ignored) {
        }

        try {
            Vibrator local = this.vibrator;
            if (local == null || !local.hasVibrator()) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A 110 ms pulse at 175, a 65 ms pause, then 75 ms at 245, played once (-1). The
                // pre-O pattern alternates off and on with the same timings.
                long[] timings = {0, 110, 65, 75};
                int[] amplitudes = {0, 175, 0, 245};
                vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1));
            } else {
                vibrator.vibrate(new long[]{0, 110, 65, 75}, -1);
            }

        } catch (Throwable ignored) {
        }
    }

    private void scheduleShowcaseFor(LearningRegion learningRegion) {
        if (learningRegion == null) {
            return;
        }
        // The delay is the largest of 2500 ms, the region duration + 300 ms, and the step delay. A
        // 3000 ms region waits 3300 ms unless the step delay is longer.
        scheduleShowcase(Math.max(Math.max(2500L, learningRegion.getDurationMs() + 300L), getStepDelayMs()));
    }

    private boolean isInFocusSafeRect(float x, float y) {
        return getDrawingFocusSafeRect().contains(x, y);
    }

    private void performLightHaptic() {
        try {
            performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } catch (Throwable ignored) {
        }
    }

    private void updateStepBounds() {
        fillStepBounds(stepBounds);
        if (stepBounds.isEmpty()) {
            return;
        }

        // Model bounds are mapped to the screen, panned, then scaled about their own centre.
        currentMatrix.mapRect(stepBounds);
        stepBounds.offset(panX, panY);
        scaleRectCentered(stepBounds, contourLength);
    }

    private void drawSweep(Canvas canvas, float pulse) {
        if (shader == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        // Peaks at pulse 0.52 and falls to zero at 0 and 1.04, so it is visible for nearly the
        // whole run.
        float alpha = clamp01(1f - (Math.abs(pulse - 0.52f) / 0.52f));
        if (alpha <= 0.01f) {
            return;
        }

        float sweepWidth = getWidth() * 1.6f;
        // With a 1.6 × width travel, the band moves from -0.3 × width at pulse 0 to 1.3 × width at
        // pulse 1, starting and ending off screen.
        float x = (-getWidth() * 0.3f) + sweepWidth * pulse;

        fillPaint2.setStyle(Paint.Style.FILL);
        fillPaint2.setShader(shader);
        fillPaint2.setAlpha(Math.round(220f * alpha));

        int checkpoint = canvas.save();
        canvas.translate(x, 0f);
        canvas.rotate(-12f, 0f, getHeight() * 0.5f);
        canvas.drawRect(-this.gradientHalfWidth, 0f, this.gradientHalfWidth, getHeight(), fillPaint2);
        canvas.restoreToCount(checkpoint);

        // fillPaint2 is shared with the other glow draws, so the shader and alpha must be cleared
        // here.
        fillPaint2.setShader(null);
        fillPaint2.setAlpha(255);
    }

    private void updateAllStrokes() {

        for (Anchor anchor : anchors) {
            updateStroke(anchor);
        }
    }

    private void drawSparkles(Canvas canvas, float centerX, float centerY, float radius, float pulse) {
        // 420° over the pulse turns the sparkle ring a little more than once.
        float angle = (float) Math.toRadians(pulse * 420f);
        int count = 20;

        for (int i = 0; i < count; i++) {
            float fraction = i / (float) count;
            // i % 3 spreads sparkles over three radii: 0.58, 0.74 and 0.90 of the ring.
            float spread = radius * (0.58f + (i % 3) * 0.16f);
            float theta = angle + fraction * (float) Math.PI * 2f;

            float x = centerX + (float) Math.cos(theta) * spread;
            // Y is squashed to 0.76 to make the ring elliptical.
            float y = centerY + (float) Math.sin(theta) * spread * 0.76f;

            float twinkle = 0.5f + 0.5f * (float) Math.sin((pulse * 2.4f + fraction) * Math.PI * 2);
            float fade = clamp((1f - pulse) / 0.28f, 0f, 1f);
            // Fades in over the first quarter of the pulse and fades out over the last 28%, but
            // never drops below 0.32 of full.
            float alpha = Math.min(1f, pulse * 4f) * Math.max(0.32f, fade);
            float length = scaleDp(3.3f + twinkle * 4.5f);

            fillPaint2.setStyle(Paint.Style.FILL);
            fillPaint2.setColor(withAlpha(0xFFFFFFFF, alpha * (0.45f + 0.45f * twinkle)));
            drawDiamond(canvas, x, y, length);

            fillPaint2.setColor(withAlpha(0xFFFFC107, alpha * 0.88f));
            canvas.drawCircle(x, y, length * 0.22f, fillPaint2);
        }
    }

    private void fillStepBounds(RectF out) {
        if (out == null) return;
        out.setEmpty();
        if (profile == null || profile.getTemplate() == null) {
            return;
        }

        // Uses the template bounds unless the guide is shown and content bounds exist.
        if (!guideVisible || contentBounds.isEmpty()) {
            out.set(profile.getTemplate().getBounds());
            return;
        }

        out.set(contentBounds);
    }

    private void drawCelebration(Canvas canvas) {
        if (!animating) {
            drawContent(canvas);
            return;
        }

        float progress = clamp01(animatedFraction);
        // The glow starts at progress 0.12 and is rescaled to 0..1, so progress 0.56 gives 0.5.
        float glowProgress = clamp((progress - 0.12f) / 0.88f, 0f, 1f);

        float centerX = celebrationBounds.centerX();
        float centerY = celebrationBounds.centerY();
        // An empty bounds falls back to the view centre, slightly above middle.
        if (celebrationBounds.isEmpty()) {
            centerX = getWidth() * 0.5f;
            centerY = getHeight() * 0.46f;
        }

        // Short bounce during the first part of the animation
        float bounce = (float) Math.sin(Math.min(1f, progress / 0.68f) * Math.PI) * 0.045f + 1f;

        int checkpoint = canvas.save();
        canvas.translate(celebrationOffsetX, celebrationOffsetY);
        canvas.scale(bounce, bounce, centerX, centerY);
        drawContent(canvas);
        canvas.restoreToCount(checkpoint);

        // Drawn after the restore, so the glow neither bounces nor takes the offset.
        if (glowProgress > 0f) {
            drawGlow(canvas, glowProgress, centerX, centerY);
        }
        // Requests a frame every draw while animating.
        postInvalidateOnAnimation();
    }

    private boolean isNearGuide(float x, float y) {
        if (strokes.isEmpty()) {
            return false;
        }

        NearestHit hit = findNearestHit(x, y);
        // Near only when some point was found (index >= 0) and it lies within the corridor radius.
        return hit.pointIndex >= 0 && hit.distance <= getDrawingCorridorRadiusModel();
    }

    private void speakStepWithLabels(LearningRegion region,
                                     int token,
                                     String first,
                                     String second,
                                     String third) {
        if (!isShowcaseFor(region, token)) return;

        String title = trimLabel(first);
        String subtitle = trimLabel(second);
        String extra = trimLabel(third);

        // An empty title starts the lesson, a title alone completes at once, and otherwise the
        // lines are spoken before completion is posted.
        if (title.isEmpty()) {
            startLesson(region, token);
            return;
        }

        if (subtitle.isEmpty() && extra.isEmpty()) {
            completeShowcase(region, token, title, "");
            return;
        }

        voicePlayer2.playLines(title, subtitle, extra, () -> postStrokeCompleted(region, token, title, extra));
    }

    private boolean canScheduleFrame() {
        return isAttachedToWindow()
                && state == State.DRAWING
                && profile != null
                && getCurrentStep() != null
                && !guidePath.isEmpty();
    }

    private RectF getBrushToolBarRect() {
        RectF colorBar = getColorToolBarRect();
        if (colorBar == null) return null;

        float buttonWidth = scaleDp(isTablet ? 66f : 48f);
        float buttonHeight = scaleDp(isTablet ? 54f : 40f);
        float gap = scaleDp(isTablet ? 10f : 7f);
        float padding = scaleDp(isTablet ? 10f : 7f) * 2f;

        // Three buttons with two gaps; on a phone this is 48×3 + 7×2 + 14 = 172dp wide and 54dp
        // tall, right-aligned 8dp above the colour bar.
        float width = buttonWidth * 3f + gap * 2f + padding;
        float height = buttonHeight + padding;
        float right = colorBar.right;
        float bottom = colorBar.top - scaleDp(isTablet ? 12f : 8f);

        return new RectF(
                right - width,
                bottom - height,
                right,
                bottom
        );
    }

    private RectF getColorToolBarRect() {
        if (getWidth() > 0 && getHeight() > 0) {
            float margin = scaleDp(isTablet ? 22f : 14f);
            float padding = scaleDp(isTablet ? 12f : 8f);
            float gap = scaleDp(isTablet ? 10f : 7f);
            float swatchSize = scaleDp(isTablet ? 54f : 40f);

            // Seven swatches per row
            int rows = (int) Math.ceil(COLOR_COUNT / 7.0f);
            float bottom = getHeight() - scaleDp(isTablet ? 20f : 14f);
            // On a phone with two rows, the bar is 40×2 + 7 + 8×2 = 103dp tall, measured up from
            // 14dp above the bottom.
            float top = bottom - swatchSize * rows - gap * Math.max(0, rows - 1) - padding * 2f;

            return new RectF(margin, top, getWidth() - margin, bottom);
        }
        return null;
    }

    private float getCoverageRadiusModel() {
        return getHitRadiusModel() * 0.62f;
    }

    private DrawVoiceKeySet getCurrentVoiceSpec() {
        if (profile != null && profile.getTemplate() != null) {
            return profile.getTemplate().getVoiceSpec();
        }
        return DrawVoiceKeySet.defaults();
    }

    /**
     * The corridor is 1.55 times the hit radius, and coverage uses 0.62 times, so corridor > hit >
     * coverage.
     */
    private float getDrawingCorridorRadiusModel() {
        return getHitRadiusModel() * 1.55f;
    }

    private RectF getDrawingFocusSafeRect() {
        float left = scaleDp(16f);
        float top = scaleDp(18f);
        float right = getWidth() - scaleDp(16f);

        RectF brushBar = getBrushToolBarRect();
        float barTop;
        float barGap;
        if (brushBar != null) {
            barTop = brushBar.top;
            barGap = scaleDp(12f);
        } else {
            barTop = getHeight();
            barGap = scaleDp(180f);
        }

        // Keeps clear of the brush bar, or 180dp above the bottom without one. If less than 140dp
        // of height would remain, it falls back to 140dp above the bottom. The result is at least
        // 120 × 140dp.
        float bottom = barTop - barGap;
        if (bottom <= scaleDp(140f) + top) {
            bottom = getHeight() - scaleDp(140f);
        }

        return new RectF(
                left,
                top,
                Math.max(scaleDp(120f) + left, right),
                Math.max(scaleDp(140f) + top, bottom)
        );
    }

    private float getHitRadiusModel() {
        // Converts an 18dp screen radius into model units. At a content scale of 2, the radius is
        // 9dp worth of model units. The floor avoids division by zero.
        return scaleDp(18f) / Math.max(0.0001f, contentScale);
    }

    private float getPadDrawingScale() {
        return isTablet ? 1.35f : 1f;
    }

    private void updateStroke(Anchor anchor) {
        if (anchor == null || profile == null) return;

        fillPathBounds(colorToolBarBounds);
        fillStepBounds(brushToolBarBounds);
        // Both bounds are needed. If either is empty, the anchor is cleared so its empty hitRect
        // cannot match a touch.
        if (colorToolBarBounds.isEmpty() || brushToolBarBounds.isEmpty()) {
            anchor.matrix.reset();
            anchor.bounds.setEmpty();
            anchor.hitRect.setEmpty();
            return;
        }

        float centerX = colorToolBarBounds.centerX();
        float centerY = colorToolBarBounds.centerY();
        float baseScale = anchor.baseScale * contourLength;
        // When initialized is true, the negative X scale mirrors the content horizontally about
        // the colour-bar centre; Y is never mirrored.
        float scaleX = (initialized) ? -baseScale : baseScale;
        float scaleY = baseScale;

        stageMatrix.reset();
        // setConcat(a, b) applies b first, so the view transform runs before the mirror-scale
        // about the colour-bar centre, and the move to the anchor centre comes last. Swapping the
        // arguments changes which point the mirror and the move act on.
        stageMatrix.setScale(scaleX, scaleY, centerX, centerY);
        brushMatrix.setConcat(stageMatrix, currentMatrix);

        cameraMatrix.reset();
        cameraMatrix.setTranslate(anchor.centerX - centerX, anchor.centerY - centerY);
        anchor.matrix.setConcat(cameraMatrix, brushMatrix);

        anchor.bounds.set(brushToolBarBounds);
        anchor.matrix.mapRect(anchor.bounds);

        scaleEaseAnimator.reset();
        globalAnimator.computeTransform(
                anchor.bounds,
                getWidth(),
                getHeight(),
                baseStrokeWidth,
                scaleEaseAnimator
        );

// 应用到锚点
        applyStrokeTransform(
                anchor.bounds,
                scaleEaseAnimator,
                pivotMatrix
        );

// 合并到 matrix
        brushMatrix.setConcat(pivotMatrix, anchor.matrix);
        anchor.matrix.set(brushMatrix);

        anchor.hitRect.set(brushToolBarBounds);
        anchor.matrix.mapRect(anchor.hitRect);
        inflateToMinTouch(anchor.hitRect);
    }

    /**
     * Defaults of -1 and Float.MAX_VALUE mean "no hit yet", so any real point is closer.
     */
    private static final class NearestHit {
        private int strokeIndex = -1;
        private int pointIndex = -1;
        private float distance = Float.MAX_VALUE;

        private float getFraction(int totalCount) {
            if (pointIndex < 0 || totalCount <= 1) {
                return 0f;
            }

            // Dividing by count - 1 maps the last point to 1.0. Index 5 of 11 points gives 0.5. No
            // hit, or a single point, gives 0.
            return pointIndex / (float) (totalCount - 1);
        }
    }

}

package com.renriren.melrevex.base;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import e9.SoundController;
import g9.AnimalFrame;
import g9.AnimalLayout;
import g9.BackgroundRenderer;
import com.renriren.melrevex.base.DanceParams;
import g9.MathUtil;
import g9.ReadyState;

import j9.FlowParams;

import java.util.ArrayList;
import java.util.List;

public class AnimalDanceDrawView extends View {
    public DanceListener listener;
    public AnimalLayout animalLayout;
    public AnimalFrame animalModel;
    public SoundController danceAudio;
    public BackgroundRenderer backgroundRenderer;
    public float centerX;
    public FlowParams animalParams;
    public float centerY;
    public ValueAnimator animator;
    public ValueAnimator fadeAnimator;
    public ValueAnimator introAnimator;
    public float baseOffsetX;
    public float baseOffsetY;
    public int drawMode = 0;
    public boolean finished = false;
    public boolean enabled = true;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path diamondPath = new Path();
    public float introX = 0f;
    public float introY = 0f;
    public float introScale = 0f;
    public boolean introTriggered = false;
    public final Paint legPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<Choreography.BubbleState> bubbles = new ArrayList<>();
    public final List<AnimalPoseLayer> danceStrokes = new ArrayList<>();
    public final Path clipPath = new Path();
    public final Matrix drawMatrix = new Matrix();
    public float bobOffset = 0f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public boolean autoDancing = false;
    /**
     * Set only by startIntro and required by startAutoDance2.
     */
    public boolean started = false;
    public boolean introPlaying = false;
    public boolean showingResult = false;
    public boolean resultReady = false;
    /**
     * Position within the dance loop, driven from 0 to 1 by the loop animator.
     */
    public float phase = 0f;
    public float lastPhase = 0f;
    public float baseScale = 1f;
    public float sizeScale = 1f;
    public float offsetX = 0f;
    public float offsetY = 0f;
    public float extraOffsetX = 0f;
    public float moveDirection = 1f;
    public long danceTime = 0L;
    public float faceDirection = 1f;
    public String animalKey = "";
    public int selectedIndex = 0;
    public int paletteIndex = 0;
    public int danceStyle = 0;
    public float breathPhase = 0f;
    public int autoStep = 0;
    /**
     * Compared against System.currentTimeMillis, not animation time.
     */
    public long autoDanceDeadline = 0L;
    public long lastFrameTime = 0L;
    public boolean autoDanceStopped = false;

    /**
     * Without a layout nothing is drawn. A renderer, when set, replaces the built-in ovals
     * entirely.
     */
    public final void drawStageBase(Canvas canvas, float progress) {
        AnimalLayout layout = animalLayout;
        if (layout == null) {
            return;
        }
        BackgroundRenderer renderer = backgroundRenderer;
        if (renderer != null) {
            renderer.drawStageBase(canvas, layout, getCurrentDanceParams(), centerX, centerY, offsetX, offsetY,
                    extraOffsetX, sizeScale, progress);
            return;
        }
        float baseX = centerX + offsetX + extraOffsetX;
        float baseY = centerY + offsetY + layout.groundOffset;
        // One sine cycle per unit of progress. Taking the absolute value gives two pulses per
        // cycle, and only the oval widths pulse, not their heights. With pulseAmount 0.1 at
        // progress 0.25, the outer half-width is 230 × 1.1 × sizeScale.
        float wave = (float) Math.sin(progress * 3.141592653589793 * 2.0);
        DanceParams currentDanceParams = getCurrentDanceParams();
        float pulse = Math.abs(wave) * currentDanceParams.pulseAmount + 1.0F;
        highlightPaint.setShader(new RadialGradient(baseX, baseY, sizeScale * 260.0F * pulse, -1711276033, 16777215,
                Shader.TileMode.CLAMP));
        float scale = sizeScale;
        canvas.drawOval(new RectF(baseX - scale * 230.0F * pulse, baseY - scale * 42.0F,
                230.0F * scale * pulse + baseX, scale * 42.0F + baseY), highlightPaint);
        // The shader is cleared so the inner oval uses the plain colour. Otherwise the gradient
        // would still paint it.
        highlightPaint.setShader(null);
        highlightPaint.setColor(872395520);
        float innerScale = sizeScale;
        canvas.drawOval(new RectF(baseX - innerScale * 185.0F * pulse, baseY - innerScale * 28.0F,
                baseX + 185.0F * innerScale * pulse, baseY + innerScale * 28.0F), highlightPaint);
    }

    /**
     * Returns false when the model or its ready state is null.
     */
    public boolean isFaceReady() {
        AnimalFrame frame = animalModel;
        if (frame != null) {
            ReadyState readyState = frame.readyState;
            if (readyState != null && readyState.faceReady) {
                return true;
            }
        }
        return false;
    }

    /**
     * Despite the name, this plays the animal cry. It only does so when audio exists and is idle,
     * and otherwise does nothing.
     */
    public final void stopMusicIfIdle() {
        SoundController audio = this.danceAudio;
        if (audio == null) {
            return;
        }
        if (audio.isPlaying()) {
            return;
        }
        playAnimalCry();
    }

    /**
     * Painter's order: later parts cover earlier ones. This is the same sequence as
     * drawAllLayersUnmasked, so the two must change together.
     */
    public final void drawAllLayers(Canvas canvas, float sway, float sway2) {
        drawPart(canvas, 8, sway, sway2);
        drawPart(canvas, 4, sway, sway2);
        drawPart(canvas, 24, sway, sway2);
        drawPart(canvas, 25, sway, sway2);
        drawPart(canvas, 33, sway, sway2);
        drawPart(canvas, 34, sway, sway2);
        drawPart(canvas, 35, sway, sway2);
        drawPart(canvas, 36, sway, sway2);
        drawPart(canvas, 37, sway, sway2);
        drawPart(canvas, 1, sway, sway2);
        drawPart(canvas, 42, sway, sway2);
        drawPart(canvas, 43, sway, sway2);
        drawPart(canvas, 45, sway, sway2);
        drawPart(canvas, 20, sway, sway2);
        drawPart(canvas, 48, sway, sway2);
        drawPart(canvas, 18, sway, sway2);
        drawPart(canvas, 19, sway, sway2);
        drawPart(canvas, 16, sway, sway2);
        drawPart(canvas, 17, sway, sway2);
        drawPart(canvas, 28, sway, sway2);
        drawPart(canvas, 5, sway, sway2);
        drawPart(canvas, 6, sway, sway2);
        drawPart(canvas, 27, sway, sway2);
        drawPart(canvas, 46, sway, sway2);
        drawPart(canvas, 47, sway, sway2);
        drawPart(canvas, 11, sway, sway2);
        drawPart(canvas, 12, sway, sway2);
        drawPart(canvas, 26, sway, sway2);
        drawPart(canvas, 41, sway, sway2);
        drawPart(canvas, 2, sway, sway2);
        drawPart(canvas, 9, sway, sway2);
        drawPart(canvas, 10, sway, sway2);
        drawPart(canvas, 29, sway, sway2);
        drawPart(canvas, 14, sway, sway2);
        drawPart(canvas, 15, sway, sway2);
        drawPart(canvas, 30, sway, sway2);
        drawPart(canvas, 31, sway, sway2);
        drawPart(canvas, 32, sway, sway2);
        drawPart(canvas, 7, sway, sway2);
        drawPart(canvas, 44, sway, sway2);
        drawPart(canvas, 21, sway, sway2);
        drawPart(canvas, 22, sway, sway2);
        drawPart(canvas, 23, sway, sway2);
        drawPart(canvas, 13, sway, sway2);
        drawPart(canvas, 3, sway, sway2);
        drawPart(canvas, 38, sway, sway2);
        drawPart(canvas, 39, sway, sway2);
        drawPart(canvas, 40, sway, sway2);
    }

    /**
     * Sway completes one sine cycle per unit of phase and sway2 two, so phase 0.25 gives sway 1
     * and sway2 0. Saves and restores here must stay balanced: the simple branch restores before
     * returning, and the last two restores pop the front tilt and the outer transform.
     */
    public final void drawDancingBody(Canvas canvas) {
        float sway = (float) Math.sin(phase * 3.141592653589793 * 2.0);
        float sway2 = (float) Math.sin(phase * 3.141592653589793 * 4.0);
        lastPhase = phase;
        float cx = this.centerX;
        float cy = this.centerY;
        DanceParams currentDanceParams = getCurrentDanceParams();
        float pivotX = getBodyPivotX();
        float pivotY = getBodyPivotY();
        float tilt = getBodyTilt(currentDanceParams);
        canvas.save();
        // Translating to the centre, scaling, then translating back by the centre makes
        // faceDirection -1 mirror the body about its own centre plus offsets.
        canvas.translate(offsetX + cx + extraOffsetX + 0.0F, offsetY + cy + 0.0F + bobOffset);
        canvas.scale(faceDirection, 1.0F);
        canvas.scale(scaleX, scaleY);
        canvas.translate(-cx, -cy);
        if (useSimpleLayering()) {
            drawRotatedLayers(canvas, sway, sway2, tilt, pivotX, pivotY);
            canvas.restore();
            return;
        }
        // Back layers and the tilted parts share one layer so the overlay can be composited onto them
        int saveLayer = canvas.saveLayer(getLayerBounds(), null);
        // Parts 33 to 37 are not drawn in this method, in either branch.
        drawPart(canvas, 18, sway, sway2);
        drawPart(canvas, 19, sway, sway2);
        drawPart(canvas, 28, sway, sway2);
        drawPart(canvas, 5, sway, sway2);
        drawPart(canvas, 6, sway, sway2);
        drawPart(canvas, 27, sway, sway2);
        drawPart(canvas, 46, sway, sway2);
        drawPart(canvas, 47, sway, sway2);
        canvas.save();
        canvas.rotate(tilt, pivotX, pivotY);
        drawPart(canvas, 8, sway, sway2);
        drawPart(canvas, 16, sway, sway2);
        drawPart(canvas, 17, sway, sway2);
        drawPart(canvas, 11, sway, sway2);
        drawPart(canvas, 12, sway, sway2);
        drawPart(canvas, 26, sway, sway2);
        drawPart(canvas, 41, sway, sway2);
        drawMaskedOverlay(canvas, sway, sway2);
        canvas.restore();
        // Parts drawn after this are outside the layer, so they are not part of what the overlay
        // is composited with.
        canvas.restoreToCount(saveLayer);
        canvas.save();
        canvas.rotate(tilt, pivotX, pivotY);
        drawPart(canvas, 1, sway, sway2);
        drawPart(canvas, 42, sway, sway2);
        drawPart(canvas, 43, sway, sway2);
        drawPart(canvas, 45, sway, sway2);
        drawPart(canvas, 20, sway, sway2);
        drawPart(canvas, 48, sway, sway2);
        drawPart(canvas, 4, sway, sway2);
        drawPart(canvas, 24, sway, sway2);
        drawPart(canvas, 25, sway, sway2);
        drawPart(canvas, 2, sway, sway2);
        drawPart(canvas, 9, sway, sway2);
        drawPart(canvas, 10, sway, sway2);
        drawPart(canvas, 29, sway, sway2);
        drawPart(canvas, 14, sway, sway2);
        drawPart(canvas, 15, sway, sway2);
        drawPart(canvas, 30, sway, sway2);
        drawPart(canvas, 31, sway, sway2);
        drawPart(canvas, 32, sway, sway2);
        drawPart(canvas, 7, sway, sway2);
        drawPart(canvas, 44, sway, sway2);
        drawPart(canvas, 21, sway, sway2);
        drawPart(canvas, 22, sway, sway2);
        drawPart(canvas, 23, sway, sway2);
        drawPart(canvas, 13, sway, sway2);
        drawPart(canvas, 3, sway, sway2);
        drawPart(canvas, 38, sway, sway2);
        drawPart(canvas, 39, sway, sway2);
        drawPart(canvas, 40, sway, sway2);
        canvas.restore();
        canvas.restore();
    }

    /**
     * Hit testing uses only the selected stroke. An empty list or an out-of-range index returns
     * false. The cheap bounds test runs first, then any sample within 1.18 times the radius counts
     * as a hit. For example, radius 20 gives a tolerance of 23.6 and a squared limit of 556.96,
     * which avoids a square root.
     */
    public final boolean isInsideStep(float x, float y) {
        if (!danceStrokes.isEmpty()) {
            int index = this.selectedIndex;
            if (index >= 0 && index < danceStrokes.size()) {
                AnimalPoseLayer stroke = danceStrokes.get(this.selectedIndex);
                if (!stroke.bounds.contains(x, y)) {
                    return false;
                }
                // Touch tolerance is slightly larger than the stroke radius
                float radius = stroke.radius * 1.18F;
                float limit = radius * radius;
                for (AnimalPoseLayer.StepSample sample : stroke.samples) {
                    float dx = sample.x - x;
                    float dy = sample.y - y;
                    if (dx * dx + dy * dy <= limit) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Does nothing until startIntro has set started. A null or empty sequence falls back to the
     * single style from the dance spec.
     */
    public void startAutoDance2() {
        if (!started) {
            return;
        }
        autoDanceStopped = false;
        autoDancing = true;
        introPlaying = false;
        resetTransform();
        autoStep = 0;
        int[] seq = getAutoDanceStyleSequence();
        if (seq == null || seq.length <= 0) {
            seq = new int[]{getDanceSpec().getStyle()};
        }
        if (autoStep >= seq.length) {
            autoStep = 0;
        }
        danceStyle = ensureValidDance(seq[autoStep]);
        applyPaletteColors();
        randomizeColors();
        danceTime = 0L;
        extraOffsetX = 0.0F;
        moveDirection = getMoveDirectionFromFaceDirection();
        // Plays the animal cry only when an audio controller exists and is not already playing.
        stopMusicIfIdle();
        startLoopAnimation();
        startAutoDance();
        // Wall-clock deadline three seconds after the dance begins.
        autoDanceDeadline = System.currentTimeMillis() + 3000L;
        DanceListener danceListener = listener;
        if (danceListener != null) {
            // The listener is told last, after the loop and auto dance are already running.
            danceListener.onDanceStarted();
        }
    }

    /**
     * With simple layering nothing is masked. Otherwise the back parts and the overlay share one
     * offscreen layer, and the front parts follow outside it.
     */
    public final void drawLayersMasked(Canvas canvas, float sway, float sway2) {
        if (useSimpleLayering()) {
            drawAllLayersUnmasked(canvas, sway, sway2);
            return;
        }
        int saveLayer = canvas.saveLayer(getLayerBounds(), null);
        drawPart(canvas, 8, sway, sway2);
        drawPart(canvas, 18, sway, sway2);
        drawPart(canvas, 19, sway, sway2);
        drawPart(canvas, 16, sway, sway2);
        drawPart(canvas, 17, sway, sway2);
        drawPart(canvas, 28, sway, sway2);
        drawPart(canvas, 5, sway, sway2);
        drawPart(canvas, 6, sway, sway2);
        drawPart(canvas, 27, sway, sway2);
        drawPart(canvas, 46, sway, sway2);
        drawPart(canvas, 47, sway, sway2);
        drawPart(canvas, 11, sway, sway2);
        drawPart(canvas, 12, sway, sway2);
        drawPart(canvas, 26, sway, sway2);
        drawPart(canvas, 33, sway, sway2);
        drawPart(canvas, 34, sway, sway2);
        drawPart(canvas, 35, sway, sway2);
        drawPart(canvas, 36, sway, sway2);
        drawPart(canvas, 37, sway, sway2);
        drawPart(canvas, 41, sway, sway2);
        drawMaskedOverlay(canvas, sway, sway2);
        canvas.restoreToCount(saveLayer);
        drawPart(canvas, 1, sway, sway2);
        drawPart(canvas, 42, sway, sway2);
        drawPart(canvas, 43, sway, sway2);
        drawPart(canvas, 45, sway, sway2);
        drawPart(canvas, 20, sway, sway2);
        drawPart(canvas, 48, sway, sway2);
        drawPart(canvas, 4, sway, sway2);
        drawPart(canvas, 24, sway, sway2);
        drawPart(canvas, 25, sway, sway2);
        drawPart(canvas, 2, sway, sway2);
        drawPart(canvas, 9, sway, sway2);
        drawPart(canvas, 10, sway, sway2);
        drawPart(canvas, 29, sway, sway2);
        drawPart(canvas, 14, sway, sway2);
        drawPart(canvas, 15, sway, sway2);
        drawPart(canvas, 30, sway, sway2);
        drawPart(canvas, 31, sway, sway2);
        drawPart(canvas, 32, sway, sway2);
        drawPart(canvas, 7, sway, sway2);
        drawPart(canvas, 44, sway, sway2);
        drawPart(canvas, 21, sway, sway2);
        drawPart(canvas, 22, sway, sway2);
        drawPart(canvas, 23, sway, sway2);
        drawPart(canvas, 13, sway, sway2);
        drawPart(canvas, 3, sway, sway2);
        drawPart(canvas, 38, sway, sway2);
        drawPart(canvas, 39, sway, sway2);
        drawPart(canvas, 40, sway, sway2);
    }

    /**
     * Unlike drawDancingBody, the untilted parts are drawn after the tilted ones here, so they end
     * up on top of the body instead of behind it.
     */
    public final void drawRotatedLayers(Canvas canvas, float sway, float sway2, float tilt, float pivotX,
                                        float pivotY) {
        canvas.save();
        canvas.rotate(tilt, pivotX, pivotY);
        drawPart(canvas, 8, sway, sway2);
        drawPart(canvas, 4, sway, sway2);
        drawPart(canvas, 24, sway, sway2);
        drawPart(canvas, 25, sway, sway2);
        drawPart(canvas, 1, sway, sway2);
        drawPart(canvas, 42, sway, sway2);
        drawPart(canvas, 43, sway, sway2);
        drawPart(canvas, 45, sway, sway2);
        drawPart(canvas, 20, sway, sway2);
        drawPart(canvas, 48, sway, sway2);
        drawPart(canvas, 16, sway, sway2);
        drawPart(canvas, 17, sway, sway2);
        drawPart(canvas, 11, sway, sway2);
        drawPart(canvas, 12, sway, sway2);
        drawPart(canvas, 26, sway, sway2);
        drawPart(canvas, 41, sway, sway2);
        drawPart(canvas, 2, sway, sway2);
        drawPart(canvas, 9, sway, sway2);
        drawPart(canvas, 10, sway, sway2);
        drawPart(canvas, 29, sway, sway2);
        drawPart(canvas, 14, sway, sway2);
        drawPart(canvas, 15, sway, sway2);
        drawPart(canvas, 30, sway, sway2);
        drawPart(canvas, 31, sway, sway2);
        drawPart(canvas, 32, sway, sway2);
        drawPart(canvas, 7, sway, sway2);
        drawPart(canvas, 44, sway, sway2);
        drawPart(canvas, 21, sway, sway2);
        drawPart(canvas, 22, sway, sway2);
        drawPart(canvas, 23, sway, sway2);
        drawPart(canvas, 13, sway, sway2);
        drawPart(canvas, 3, sway, sway2);
        drawPart(canvas, 38, sway, sway2);
        drawPart(canvas, 39, sway, sway2);
        drawPart(canvas, 40, sway, sway2);
        canvas.restore();
        // These parts are drawn without the tilt
        drawPart(canvas, 18, sway, sway2);
        drawPart(canvas, 19, sway, sway2);
        drawPart(canvas, 28, sway, sway2);
        drawPart(canvas, 5, sway, sway2);
        drawPart(canvas, 6, sway, sway2);
        drawPart(canvas, 27, sway, sway2);
        drawPart(canvas, 46, sway, sway2);
        drawPart(canvas, 47, sway, sway2);
    }

    /**
     * Returns false when the model or its ready state is null.
     */
    public boolean isBodyReady() {
        AnimalFrame frame = animalModel;
        if (frame != null) {
            ReadyState readyState = frame.readyState;
            if (readyState != null && readyState.bodyReady) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any running loop is stopped first so two animators never drive the same phase. The duration
     * is read once, so a new dance duration only applies after a restart.
     */
    public final void startLoopAnimation() {
        stopLoopAnimation();
        animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(getDanceDuration());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> onLoopAnimationUpdate(animation));
        animator.start();
    }

    public final void drawAllLayersUnmasked(Canvas canvas, float sway, float sway2) {
        drawPart(canvas, 8, sway, sway2);
        drawPart(canvas, 4, sway, sway2);
        drawPart(canvas, 24, sway, sway2);
        drawPart(canvas, 25, sway, sway2);
        drawPart(canvas, 33, sway, sway2);
        drawPart(canvas, 34, sway, sway2);
        drawPart(canvas, 35, sway, sway2);
        drawPart(canvas, 36, sway, sway2);
        drawPart(canvas, 37, sway, sway2);
        drawPart(canvas, 1, sway, sway2);
        drawPart(canvas, 42, sway, sway2);
        drawPart(canvas, 43, sway, sway2);
        drawPart(canvas, 45, sway, sway2);
        drawPart(canvas, 20, sway, sway2);
        drawPart(canvas, 48, sway, sway2);
        drawPart(canvas, 18, sway, sway2);
        drawPart(canvas, 19, sway, sway2);
        drawPart(canvas, 16, sway, sway2);
        drawPart(canvas, 17, sway, sway2);
        drawPart(canvas, 28, sway, sway2);
        drawPart(canvas, 5, sway, sway2);
        drawPart(canvas, 6, sway, sway2);
        drawPart(canvas, 27, sway, sway2);
        drawPart(canvas, 46, sway, sway2);
        drawPart(canvas, 47, sway, sway2);
        drawPart(canvas, 11, sway, sway2);
        drawPart(canvas, 12, sway, sway2);
        drawPart(canvas, 26, sway, sway2);
        drawPart(canvas, 41, sway, sway2);
        drawPart(canvas, 2, sway, sway2);
        drawPart(canvas, 9, sway, sway2);
        drawPart(canvas, 10, sway, sway2);
        drawPart(canvas, 29, sway, sway2);
        drawPart(canvas, 14, sway, sway2);
        drawPart(canvas, 15, sway, sway2);
        drawPart(canvas, 30, sway, sway2);
        drawPart(canvas, 31, sway, sway2);
        drawPart(canvas, 32, sway, sway2);
        drawPart(canvas, 7, sway, sway2);
        drawPart(canvas, 44, sway, sway2);
        drawPart(canvas, 21, sway, sway2);
        drawPart(canvas, 22, sway, sway2);
        drawPart(canvas, 23, sway, sway2);
        drawPart(canvas, 13, sway, sway2);
        drawPart(canvas, 3, sway, sway2);
        drawPart(canvas, 38, sway, sway2);
        drawPart(canvas, 39, sway, sway2);
        drawPart(canvas, 40, sway, sway2);
    }

    /**
     * Twinkle ranges from -0.1 to 1.0, so alpha stays between 58 and 190 and needs no clamp. The
     * radius factor stays between 0.715 and 1.1. Bubble x and y are fractions of the view size.
     */
    public final void drawSparkles(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        for (Choreography.BubbleState bubble : bubbles) {
            float twinkle = (float) Math.sin((phase + bubble.phase) * 3.141592653589793 * 2.0) * 0.55F + 0.45F;
            // The alpha is shifted into the top byte and OR-ed with 0xffffff, which gives white at
            // that alpha.
            dotPaint.setColor((int) (120.0F * twinkle + 70.0F) << 24 | 0xffffff);
            canvas.drawCircle(bubble.x * width, bubble.y * height, bubble.radius * (twinkle * 0.35F + 0.75F),
                    dotPaint);
        }
    }

    public boolean isSpecAlternating() {
        return getDanceSpec().isAlternating();
    }

    /**
     * Pending refresh tasks are removed first so only one is ever queued from here.
     */
    public final void showResult() {
        removeCallbacks(autoRefreshTask);
        showingResult = true;
        resultReady = false;
        resetTransform();
        if (animalParams != null) {
            String currentAnimalKey = getCurrentAnimalKey();
            // The key is read now, so a change of animal during the 280 ms delay does not change
            // which voice plays.
            postDelayed(() -> playAnimalVoice(currentAnimalKey), 280L);
        }
        if (getWidth() > 0 && getHeight() > 0 && !danceStrokes.isEmpty()) {
            postDelayed(autoRefreshTask, 3500L);
            return;
        }
        postDelayed(autoRefreshTask, 3500L);
    }

    /**
     * Does nothing without a layout. A custom transform replaces the computed motion. The final
     * translate back makes rotation, mirroring and scaling pivot on the centre plus offsets.
     */
    public final void drawAnimal(Canvas canvas) {
        if (animalLayout == null) {
            return;
        }
        float sway = (float) Math.sin(phase * 3.141592653589793 * 2.0);
        float sway2 = (float) Math.sin(phase * 3.141592653589793 * 4.0);
        lastPhase = phase;
        canvas.save();
        if (hasCustomTransform()) {
            applyCustomTransform(canvas, sway, sway2);
        } else {
            Choreography.AnimalTransform motion = computeMotion();
            canvas.translate(centerX + offsetX + extraOffsetX + motion.offsetX,
                    centerY + offsetY + motion.offsetY + bobOffset);
            canvas.rotate(motion.rotation);
            canvas.scale(faceDirection, 1.0F);
            canvas.scale(scaleX, scaleY);
            canvas.scale(motion.scaleX, motion.scaleY);
            canvas.translate(-centerX, -centerY);
        }
        // Canvas changes made while drawing the shadow and body are discarded before the face is
        // drawn.
        canvas.save();
        drawShadow(canvas, sway, sway2);
        drawBody(canvas, sway, sway2, true);
        canvas.restore();
        drawFace(canvas, sway, sway2);
        canvas.restore();
    }

    public final void drawIntroSparkles(Canvas canvas, float progress) {
        int width = getWidth();
        int height = getHeight();
        for (Choreography.BubbleState bubble : bubbles) {
            // Over the intro the sparkles run 1.6 twinkle cycles.
            float twinkle = (float) Math.sin((1.6F * progress + bubble.phase) * 3.141592653589793 * 2.0) * 0.55F
                    + 0.45F;
            // Clamping keeps the alpha inside one byte whatever fade returns, so the shift cannot
            // spill into the sign bit.
            int alpha = Math.max(0, Math.min(255, (int) (145.0F * twinkle * MathUtil.fade(progress) + 40.0F)));
            dotPaint.setColor(alpha << 24 | 0xffffff);
            canvas.drawCircle(bubble.x * width, bubble.y * height, bubble.radius * (twinkle * 0.6F + 0.8F),
                    dotPaint);
        }
    }

    public final boolean isSpecialStyle(int style) {
        return style == 8;
    }

    /**
     * Any earlier intro is stopped first. started is set here because startAutoDance2 requires it
     * when the intro ends.
     */
    public final void startIntro() {
        stopIntro();
        introPlaying = true;
        autoDancing = false;
        started = true;
        introX = 0.0F;
        introY = 0.0F;
        introScale = 0.0F;
        introTriggered = false;
        SoundController audio = this.danceAudio;
        if (audio != null) {
            audio.reset();
        }
        introAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        introAnimator.setDuration(3000L);
        introAnimator.setInterpolator(new DecelerateInterpolator());
        introAnimator.addUpdateListener(animation -> onIntroAnimationUpdate(animation));
        introAnimator.addListener(new Choreography.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Final values are forced here because the last update frame may not land exactly
                // on 1. startAutoDance2 runs afterwards and passes its started guard only because
                // startIntro set started.
                AnimalDanceDrawView.setIntroAnimator(AnimalDanceDrawView.this, null);
                AnimalDanceDrawView.setIntroProgress(AnimalDanceDrawView.this, 1.0F);
                AnimalDanceDrawView.setIntroY(AnimalDanceDrawView.this, 0.0F);
                AnimalDanceDrawView.setIntroRotation(AnimalDanceDrawView.this, 0.0F);
                AnimalDanceDrawView.setIntroPlaying(AnimalDanceDrawView.this, false);
                AnimalDanceDrawView.this.startAutoDance2();
                AnimalDanceDrawView.this.invalidate();
            }
        });
        introAnimator.start();
    }

    /**
     * onDanceStarted is called at the end of startAutoDance2.
     */
    public interface DanceListener {
        void onDanceStarted();

        void onDanceEnded();
    }
}

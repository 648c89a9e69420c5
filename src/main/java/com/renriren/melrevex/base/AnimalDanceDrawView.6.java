package com.renriren.melrevex.base;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import audio.SoundController;

import scene.AnimalFrame;
import scene.AnimalLayout;
import scene.AnimalPose;
import scene.AnimalTransform;
import scene.BackgroundRenderer;
import scene.BubbleSystem;
import scene.EffectSystem;
import scene.MathUtil;
import scene.OverlayRenderer;
import scene.PoseParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AnimalDanceDrawView extends View {

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;

    public AnimalLayout animalParams;
    public AnimalFrame animalFrame;
    public SoundController danceAudio;
    public BackgroundRenderer backgroundRenderer;
    public OverlayRenderer accessoryLayer;
    public float centerX;
    public float centerY;
    public ValueAnimator introAnimator;
    public ValueAnimator danceAnimator;
    public ValueAnimator settleAnimator;
    public ValueAnimator spinAnimator;
    public int selectedBrush = 0;
    public boolean brushPressed = false;
    public int maxSmallAnimalCount = 100;
    public boolean colorPressed = false;
    public boolean randomColor = true;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float introProgress = 0f;
    public float introOffsetX = 0f;
    public float introOffsetY = 0f;
    public final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<Choreography.BubbleState> sparkles = new ArrayList<>();
    public final List<Choreography.AnimalState> trails = new ArrayList<>();
    public final List<Choreography.AnimalPlacement> animalList = new ArrayList<>();
    public final Random random = new Random();
    public final Matrix transform = new Matrix();
    public final EffectSystem effectSystem = new EffectSystem();
    public final BubbleSystem bubbleSystem = new BubbleSystem();
    public float danceElapsed = 0f;
    public boolean dancing = false;
    public boolean danceReady = false;
    public boolean transitioning = false;
    public boolean hasPendingStroke = false;
    public float breathPhase = 0f;
    public float swayPhase = 0f;
    public float introScale = 1f;
    public float sizeScale = 1f;
    public float offsetX = 0f;
    public float offsetY = 0f;
    public float returnOffsetX = 0f;
    public float moveDirection = 1f;
    public long moveStartTime = 0L;
    public float baseScale = 1f;
    public float bounceY = 0f;
    public float swayX = 0f;
    public float tiltAngle = 0f;
    public int poseIndex = 0;
    public String captionText = "";
    public int lastPoseId = 0;
    public int danceStyle = 0;
    public float captionProgress = 0f;
    public int brushColor = 0xFFFF9D20;
    public int outlineColor = 0xFFFFFFFF;
    public int accentColor = 0xFFFFB13D;
    public float strokeWidth = 10f;
    public boolean showSparkles = true;
    public boolean showShadow = true;
    public int markerColor = 0xFF42A5F5;
    public int markerBandColor = 0xFFFFD54F;
    public int markerAccentColor = 0xFFFF80AB;
    public int armStyle = 0;
    public boolean autoDanceEnabled = false;
    public long autoDanceDeadline = 0L;
    public boolean dragStarted = false;
    public boolean touchOnAnimal = false;
    public boolean dragMoved = false;
    public float lastTouchX = 0f;
    public float lastTouchY = 0f;
    public float downX = 0f;
    public float downY = 0f;
    public Choreography.AnimalPlacement draggedAnimal = null;
    public boolean draggingSmallAnimal = false;
    public float lastAnimalTouchX = 0f;
    public float lastAnimalTouchY = 0f;
    public String pendingCaption = "";
    public long captionStartTime = 0L;
    public boolean autoDancePaused = false;
    public boolean autoDanceAllowed = true;

    public final void drawIntroText(Canvas canvas, float progress) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float eased = MathUtil.clamp01(progress);
        // The caption fades in over the first 16% of progress and out over the last 10%. For
        // example, eased 0.08 gives fade 0.5 and alpha 122. Alpha never exceeds 245.
        float fade = eased < 0.16f ? eased / 0.16f : eased > 0.9f ? 1f - (eased - 0.9f) / 0.1f : 1f;
        int alpha = Math.max(0, Math.min(255, (int) (MathUtil.clamp01(fade) * 245f)));

        float textSize = dpToPx(28f);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent puts the text's visual
        // middle at 22% of the height.
        float baseline = height * 0.22f - (metrics.ascent + metrics.descent) / 2f;
        // Progress drives one full sine cycle. The text bobs by ±3dp, scales between 0.955 and
        // 1.045, and the gradient slides by ±18% of the width.
        double angle = eased * Math.PI * 2.0;
        float textY = baseline + (float) Math.sin(angle) * dpToPx(3f);
        float scale = (float) Math.sin(angle) * 0.045f + 1.0f;
        float shimmer = 0.18f * width * (float) Math.sin(angle);
        Shader shader = new LinearGradient(width * 0.28f + shimmer, textY - textSize, width * 0.72f + shimmer, textY + textSize,
                new int[]{0xFFFFF176, 0xFFFFD54F, 0xFFFFB300, 0xFFFFA000},
                null,
                Shader.TileMode.CLAMP);

        canvas.save();
        float textX = width * 0.5f;
        canvas.scale(scale, scale, textX, textY);

        // The text is drawn in four passes: a blurred glow at 45% alpha, a dark outline stroke, a
        // gradient fill with a drop shadow, then a highlight 1.1dp higher at 35% alpha. Each pass
        // resets shader, style and shadow because textPaint is shared.
        textPaint.setShader(null);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(0xFFFFD54F);
        textPaint.setAlpha((int) (alpha * 0.45f));
        textPaint.setShadowLayer(dpToPx(16f), 0f, 0f, 0xFFFFB300);
        canvas.drawText("✨魔法启动✨", textX, textY, textPaint);

        textPaint.setShader(null);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(dpToPx(3.2f));
        textPaint.setAlpha(alpha);
        textPaint.setColor(0xAA7A3E00);
        textPaint.clearShadowLayer();
        canvas.drawText("✨魔法启动✨", textX, textY, textPaint);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(0f);
        textPaint.setShader(shader);
        textPaint.setAlpha(alpha);
        textPaint.setShadowLayer(dpToPx(5f), 0f, dpToPx(2f), 0xAAFFB300);
        canvas.drawText("✨魔法启动✨", textX, textY, textPaint);

        textPaint.setShader(null);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(0xFFFFF176);
        textPaint.setAlpha((int) (alpha * 0.35f));
        textPaint.clearShadowLayer();
        canvas.drawText("✨魔法启动✨", textX, textY - dpToPx(1.1f), textPaint);
        canvas.restore();

        // The shared paint is left as a plain, non-bold fill with full alpha and no shader or
        // shadow.
        textPaint.setShader(null);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(0f);
        textPaint.setAlpha(255);
        textPaint.clearShadowLayer();
        textPaint.setFakeBoldText(false);
    }

    public final List<Choreography.AnimalState> getStrokesOfPart(int partId) {
        List<Choreography.AnimalState> result = new ArrayList<>();
        for (Choreography.AnimalState stroke : trails) {
            if (stroke.partId == partId) {
                result.add(stroke);
            }
        }
        return result;
    }

    /**
     * Without stroke bounds, the focus falls back to a fixed offset scaled by sizeScale, right of
     * centre for the gorilla and left of it otherwise.
     */
    public final float getFocusX() {
        RectF rect = getBodyBounds();
        if (rect != null && rect.width() > 0f) {
            return rect.centerX();
        }
        if (isCurrentAnimal("gorilla")) {
            return centerX + sizeScale * 70f;
        }
        return centerX - sizeScale * 115f;
    }

    /**
     * This returns null when none of the listed parts has bounds, so callers need a fallback.
     */
    public final RectF getBodyBounds() {
        RectF rect = new RectF();
        boolean found = unionPartBounds(rect, false, 18);
        found = unionPartBounds(rect, found, 19);
        found = unionPartBounds(rect, found, 28);
        return found ? rect : null;
    }

    public final void drawIntro(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float progress = MathUtil.clamp01(introProgress);
        // The background only starts fading in after 20% of progress. For example, progress 0.6
        // gives local 0.5 before smoothing.
        float local = MathUtil.clamp01(progress > 0.2f ? (progress - 0.2f) / 0.8f : 0f);
        float alpha = smoothStep(local);
        canvas.save();
        canvas.translate(introOffsetX, introOffsetY);
        drawBackground(canvas);
        // Adding 0.5 rounds to the nearest alpha. At 0 the offscreen layer is skipped entirely.
        int alphaValue = Math.max(0, Math.min(255, (int) (alpha * 255f + 0.5f)));
        if (alphaValue > 0) {
            int saveId = canvas.saveLayerAlpha(0f, 0f, width, height, alphaValue);
            if (backgroundRenderer != null) {
                backgroundRenderer.drawBackground(canvas, width, height, centerX, centerY, sizeScale, local);
            } else {
                drawBackgroundGradient(canvas);
            }
            if (accessoryLayer != null) {
                accessoryLayer.draw(canvas, local);
            } else {
                drawPulsingParticles(canvas, local);
            }
            drawGlow(canvas, local);
            canvas.restoreToCount(saveId);
        }
        // The body is drawn outside the alpha layer, so it stays opaque while the background
        // fades. The spotlight is drawn in view space but still inside the intro offset.
        canvas.save();
        canvas.concat(transform);
        drawShadow(canvas);
        drawSpots(canvas);
        drawBodyLayer(canvas);
        canvas.restore();
        drawSpotlight(canvas, progress, 1f);
        canvas.restore();
    }

    public final void selectBrush(int index) {
        // Only indices 0 to 2 are accepted. Haptic failures are swallowed so the selection still
        // applies.
        if (index >= 0 && index < 3) {
            selectedBrush = index;
            try {
                performHapticFeedback(3);
            } catch (Throwable ignored) {
            }
            applyPaintColor();
            showCaption(brushCaptionKey(selectedBrush));
        }
    }

    public final float getFocusY() {
        RectF rect = getBodyBounds();
        if (rect != null && rect.height() > 0f) {
            // The focus sits 12% of the body height below its top.
            return rect.top + rect.height() * 0.12f;
        }
        float offset = isCurrentAnimal("gorilla") ? 150f : 70f;
        return centerY + sizeScale * offset;
    }

    public final RectF getFullBounds() {
        RectF rect = new RectF();
        boolean found = unionPartBounds(rect, false, 18);
        found = unionPartBounds(rect, found, 19);
        found = unionPartBounds(rect, found, 28);
        found = unionPartBounds(rect, found, 5);
        found = unionPartBounds(rect, found, 6);
        found = unionPartBounds(rect, found, 27);
        found = unionPartBounds(rect, found, 46);
        found = unionPartBounds(rect, found, 47);
        return found ? rect : null;
    }

    public final void drawSmallAnimal(Canvas canvas, Choreography.AnimalPlacement placement) {
        if (placement == null) {
            return;
        }
        // The fractional part of the cycle count is folded into [0, 1). For example, -0.25 becomes
        // 0.75, so a negative phaseOffset still works. The angle then runs from 0 to π, so wave1
        // makes one full sine cycle per dance and wave2 makes two.
        float cycles = (System.currentTimeMillis() - placement.startTime) / 1000f
                / getDanceDuration(placement.danceStyle) + placement.phaseOffset;
        float fraction = cycles - (int) cycles;
        double angle = (fraction < 0f ? fraction + 1f : fraction) * Math.PI;
        float wave1 = (float) Math.sin(2.0 * angle);
        float wave2 = (float) Math.sin(angle * 4.0);
        // danceStyle and baseScale are swapped to the placement's values so the shared drawing
        // helpers use them. They must be restored afterwards, or the main animal draws with the
        // small animal's style.
        int oldStyle = danceStyle;
        float oldScale = baseScale;
        danceStyle = placement.danceStyle;
        baseScale = placement.scale;
        if (getDanceSpec().styleAt(placement.danceStyle).kind == 2) {
            drawPlacementSprites(canvas, placement, wave1, wave2);
        } else {
            drawPlacementBody(canvas, placement, wave1, wave2);
        }
        baseScale = oldScale;
        danceStyle = oldStyle;
    }

    /**
     * Brush buttons only respond when not dancing, ready or transitioning. MOVE is consumed only
     * if the press began on a button. UP and CANCEL clear the press, and other actions pass
     * through.
     */
    public final boolean handleBrushTouch(MotionEvent event) {
        if (!dancing && !danceReady && !transitioning) {
            float x = event.getX();
            float y = event.getY();
            int action = event.getActionMasked();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        return brushPressed;
                    }
                    if (action != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                }
                if (brushPressed) {
                    brushPressed = false;
                    invalidate();
                    return true;
                }
                return false;
            }
            int index = hitTestToolButton(x, y);
            if (index < 0) {
                brushPressed = false;
                return false;
            }
            brushPressed = true;
            selectBrush(index);
            invalidate();
            return true;
        }
        return false;
    }

    public final float getPoseRotation(PoseParams arms) {
        // The rotation comes from armAngle, or 48 when there are no arms or the angle is 0. It is
        // kept between 24 and 62. The gorilla always turns negative. Other animals take their sign
        // from which side of the focus the arm bounds lie.
        float rotation = arms != null && arms.armAngle != 0f ? Math.abs(arms.armAngle) : 48f;
        if (rotation > 62f) {
            rotation = 62f;
        }
        if (rotation > 0f && rotation < 24f) {
            rotation = 24f;
        }
        if (isCurrentAnimal("gorilla")) {
            return -Math.abs(rotation);
        }
        float x = getFocusX();
        float armVisualX = animalParams != null && animalParams.armBounds != null
                ? animalParams.armBounds.centerX()
                : centerX;
        return armVisualX < x ? rotation : -rotation;
    }

    public List<AnimalPose> getAnimalPoses() {
        return new ArrayList<>(getDanceSpec().poses);
    }

    public int getCurrentPoseId() {
        return danceStyle;
    }

    public int getDanceStyle() {
        return danceStyle;
    }

    public int getDefaultPoseId() {
        return getDanceSpec().defaultPoseId();
    }

    public int getMaxSmallAnimalCount() {
        return maxSmallAnimalCount;
    }

    public int getMaxTotalAnimalCount() {
        // Integer.MAX_VALUE means no cap and is returned as is, so adding 1 cannot overflow. The
        // extra 1 is the main animal, and a negative cap counts as 0.
        if (maxSmallAnimalCount == Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        return Math.max(0, maxSmallAnimalCount) + 1;
    }

    public int getRemainingSmallAnimalCount() {
        if (maxSmallAnimalCount == Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        int remaining = maxSmallAnimalCount - animalList.size();
        // This never goes below 0, even when the list is over the cap.
        return remaining < 0 ? 0 : remaining;
    }

    public int getSmallAnimalCount() {
        return animalList.size();
    }

    public int getTotalAnimalCount() {
        return animalList.size() + 1;
    }

    public final void initSparkles() {
        sparkles.clear();
        // This builds 24 sparkles with y between 0.12 and 0.74 and radius 2 to 5dp.
        for (int i = 0; i < 24; i++) {
            Choreography.BubbleState sparkle = new Choreography.BubbleState();
            sparkle.x = random.nextFloat();
            sparkle.y = random.nextFloat() * 0.62f + 0.12f;
            sparkle.radius = dpToPx(random.nextInt(4) + 2);
            sparkle.phase = random.nextFloat();
            sparkles.add(sparkle);
        }
    }

    // 同一部位的笔画按该部位的姿态变换一起绘制。
    public final void drawAnimalGroup(Canvas canvas, int partId, float focusX, float focusY) {
        List<Choreography.AnimalState> strokes = getStrokesOfPart(partId);
        if (strokes.isEmpty()) {
            return;
        }
        // A part with no pose layer draws its strokes untransformed. A group alpha of 0.01 or less
        // skips the whole part.
        AnimalPoseLayer layer = findButtonById(partId);
        if (layer == null) {
            for (Choreography.AnimalState stroke : strokes) {
                drawTrail(canvas, stroke);
            }
            return;
        }
        AnimalTransform solve = buildSolveInput(partId, focusX, focusY);
        if (solve == null) {
            solve = new AnimalTransform();
        }
        float groupAlpha = MathUtil.clamp01(solve.alpha);
        if (groupAlpha <= 0.01f) {
            return;
        }

        float pivotX = computeAnchorX(partId, layer, solve);
        float pivotY = computeRowY(partId, layer, solve);
        canvas.save();
        int saveId;
        if (groupAlpha < 0.999f) {
            // The group is faded through one offscreen layer so overlapping strokes do not stack
            // their alpha. The layer is only made when the alpha is below 0.999, because layers
            // are costly.
            saveId = canvas.saveLayerAlpha(computeBounds(strokes, layer, solve),
                    Math.max(0, Math.min(255, (int) (groupAlpha * 255f + 0.5f))));
        } else {
            saveId = -1;
        }

        // Canvas applies the last call first, so strokes are scaled about the pivot, then rotated
        // about it, then translated. Reordering these moves the pivot.
        canvas.translate(solve.translateX, solve.translateY);
        canvas.rotate(solve.rotation, pivotX, pivotY);
        canvas.scale(solve.scaleX, solve.scaleY, pivotX, pivotY);
        for (Choreography.AnimalState stroke : strokes) {
            if (shouldDrawPart(partId, solve, stroke)) {
                drawPart(canvas, stroke, layer, solve);
            } else {
                drawTrail(canvas, stroke);
            }
        }
        // saveId stays -1 when no layer was made. The outer save/restore still undoes the
        // transforms.
        if (saveId > 0) {
            canvas.restoreToCount(saveId);
        }
        canvas.restore();
    }

    public final boolean handleDanceTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    if (draggingSmallAnimal) {
                        Choreography.AnimalPlacement placement = draggedAnimal;
                        if (placement != null) {
                            // Small animals move by the delta since the last event, not since
                            // DOWN.
                            float dx = x - lastAnimalTouchX;
                            float dy = y - lastAnimalTouchY;
                            lastAnimalTouchX = x;
                            lastAnimalTouchY = y;
                            placement.x += dx;
                            placement.y += dy;
                            updateAnimalPlacement(placement);
                            invalidate();
                            return true;
                        }
                    }
                    if (!touchOnAnimal) {
                        return true;
                    }
                    float dx = x - downX;
                    float dy = y - downY;
                    float slop = dpToPx(6f);
                    // Dragging the main animal only starts after the finger moves at least 6dp.
                    // Smaller moves still count as a tap on UP.
                    if (!dragStarted && dx * dx + dy * dy >= slop * slop) {
                        dragStarted = true;
                        dragMoved = true;
                    }
                    if (!dragStarted) {
                        return true;
                    }
                    float moveX = x - lastTouchX;
                    float moveY = y - lastTouchY;
                    lastTouchX = x;
                    lastTouchY = y;
                    // The clamp works on the absolute centre and is then turned back into an
                    // offset, so the offset can never push the body out of view.
                    float[] clamped = clampToBounds(centerX + offsetX + moveX, centerY + offsetY + moveY);
                    offsetX = clamped[0] - centerX;
                    offsetY = clamped[1] - centerY;
                    invalidate();
                    return true;
                }
                if (action != MotionEvent.ACTION_CANCEL) {
                    return true;
                }
            }
            // Releasing a small animal records releaseTime and clears both the placement's and the
            // view's drag state.
            if (draggingSmallAnimal) {
                Choreography.AnimalPlacement placement = draggedAnimal;
                if (placement != null) {
                    placement.dragging = false;
                    placement.releaseTime = System.currentTimeMillis();
                    updateAnimalPlacement(draggedAnimal);
                    draggedAnimal = null;
                    draggingSmallAnimal = false;
                    invalidate();
                    return true;
                }
            }
            if (!touchOnAnimal) {
                return true;
            }
            // A release without movement counts as a tap. After a real drag the animal settles and
            // its move timing restarts from the face direction.
            if (!dragMoved) {
                dragStarted = false;
                onAnimalTapped();
            } else {
                dragStarted = false;
                startSettleAnimation();
                moveDirection = getMoveDirectionFromFaceDirection();
                moveStartTime = 0L;
                invalidate();
            }
            touchOnAnimal = false;
            dragMoved = false;
            return true;
        }
        // On DOWN a small animal placement takes priority, then the main animal. A touch on
        // neither still returns true and clears the drag flags.
        Choreography.AnimalPlacement placement = findSpotAt(x, y);
        draggedAnimal = placement;
        if (placement != null) {
            draggingSmallAnimal = true;
            placement.dragging = true;
            lastAnimalTouchX = x;
            lastAnimalTouchY = y;
            invalidate();
            return true;
        }
        if (!isPointOnAnimal(x, y)) {
            dragStarted = false;
            touchOnAnimal = false;
            dragMoved = false;
            return true;
        }
        touchOnAnimal = true;
        dragMoved = false;
        dragStarted = false;
        downX = x;
        downY = y;
        lastTouchX = x;
        lastTouchY = y;
        stopReturnAnimation();
        // The pending return offset is folded into offsetX so the animal does not jump when a drag
        // interrupts the return animation.
        offsetX += returnOffsetX;
        returnOffsetX = 0f;
        invalidate();
        return true;
    }

    public final void refreshPoseState() {
        if (autoDanceEnabled && dancing) {
            // Removing first keeps only one pending auto-dance task.
            removeCallbacks(autoDanceTask);
            postDelayed(autoDanceTask, getAutoDanceStyleInterval());
        }
    }

    public boolean canSpawnSmallAnimal() {
        // A spawn needs at least one stroke and room below the cap.
        return isBodyReady() && dancing && danceReady && !trails.isEmpty() && animalList.size() < maxSmallAnimalCount;
    }

    public final void drawMarker(Canvas canvas, float width, float height) {
        Path path = new Path();
        // The triangle's apex is at -height and its base is on y=0 with half-width 0.46×width. The
        // band lies between 8% and 20% of the height, and the dot sits 3dp above the apex.
        float top = -height;
        path.moveTo(0f, top);
        float left = -width;
        path.lineTo(left * 0.46f, 0f);
        path.lineTo(0.46f * width, 0f);
        path.close();
        markerPaint.setStyle(Paint.Style.FILL);
        markerPaint.setColor(0x33000000);
        // 先画一层下移的半透明阴影
        canvas.save();
        canvas.translate(0f, dpToPx(2f));
        canvas.drawPath(path, markerPaint);
        canvas.restore();
        markerPaint.setColor(markerColor);
        canvas.drawPath(path, markerPaint);
        markerPaint.setColor(markerBandColor);
        canvas.drawRect(left * 0.42f, top * 0.2f, width * 0.42f, top * 0.08f, markerPaint);
        markerPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(0f, top - dpToPx(3f), dpToPx(5f), markerPaint);
    }

    public final void selectColor(int index) {
        int color = getToolColorId(index);
        // -101 means undo and -100 means random colour. The undo caption only shows if there was
        // something to undo.
        if (color == -101) {
            boolean hadState = !trails.isEmpty() || hasPendingStroke;
            undoStroke();
            if (hadState) {
                showCaption("tool_undo");
            }
            return;
        }
        if (color == -100) {
            randomColor = true;
            brushColor = nextStrokeColor();
            applyPaintColor();
            showCaption("color_random");
            return;
        }
        randomColor = false;
        brushColor = color;
        applyPaintColor();
        showCaption(colorCaptionKey(color));
    }

    public void resumeAutoDance() {
        autoDancePaused = false;
        if (!autoDanceAllowed) {
            if (danceAudio != null) {
                danceAudio.stop();
            }
            // While auto dance is not allowed, the audio stops and the deadline is pushed so far
            // out that it never passes.
            autoDanceDeadline = Long.MAX_VALUE;
            return;
        }
        if (dancing) {
            // The 3-second deadline is only set while dancing.
            autoDanceDeadline = System.currentTimeMillis() + 3000L;
        }
    }

    public final boolean isDoubleStep() {
        return getDanceSpec().styleAt(danceStyle).kind == 2;
    }

    public final void drawStrokePath(Canvas canvas, Path path, int color, int brushType, float width, boolean highlighted) {
        if (path == null) {
            return;
        }
        // Type 1 is crayon and type 2 is spray. Any other value draws with the pen.
        if (brushType == 1) {
            drawCrayonStroke(canvas, path, color, width, highlighted);
            return;
        }
        if (brushType == 2) {
            drawSprayStroke(canvas, path, color, width, highlighted);
            return;
        }
        drawPenStroke(canvas, path, color, width, highlighted);
    }

    /**
     * This follows the same press rules as the brush buttons, using colorPressed.
     */
    public final boolean handleColorTouch(MotionEvent event) {
        if (!dancing && !danceReady && !transitioning) {
            float x = event.getX();
            float y = event.getY();
            int action = event.getActionMasked();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        return colorPressed;
                    }
                    if (action != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                }
                if (colorPressed) {
                    colorPressed = false;
                    invalidate();
                    return true;
                }
                return false;
            }
            int index = findButtonAt(x, y);
            if (index < 0) {
                colorPressed = false;
                return false;
            }
            colorPressed = true;
            selectColor(index);
            invalidate();
            return true;
        }
        return false;
    }

    public boolean isMusicPlaying() {
        return danceAudio != null && danceAudio.isPlaying();
    }

    // 把本体中心限制在视图内，空间不足时居中。
    public final float[] clampToBounds(float cx, float cy) {
        // The body falls back to 285×sizeScale. The centre stays 45% of the body from each side
        // and a further 6dp from the top and bottom. For example, width 1000 and body 400 give x
        // from 180 to 820.
        float bodyW = animalParams != null && animalParams.bodyWidth > 0f ? animalParams.bodyWidth : sizeScale * 285f;
        float bodyH = animalParams != null && animalParams.bodyHeight > 0f ? animalParams.bodyHeight : sizeScale * 285f;
        float minX = bodyW * 0.45f;
        float maxX = getWidth() - minX;
        float hh = bodyH * 0.45f;
        float minY = dpToPx(6f) + hh;
        float maxY = getHeight() - hh - dpToPx(6f);
        return new float[]{
                maxX < minX ? getWidth() / 2f : Math.max(minX, Math.min(maxX, cx)),
                maxY < minY ? getHeight() / 2f : Math.max(minY, Math.min(maxY, cy))
        };
    }
}

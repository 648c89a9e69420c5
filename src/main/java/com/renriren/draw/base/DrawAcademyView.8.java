package com.renriren.draw.base;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.View;

import com.renriren.draw.animation.ArcState;
import com.renriren.draw.animation.BurstRenderer;
import com.renriren.draw.animation.BurstState;
import com.renriren.draw.animation.DirectionalWaveState;
import com.renriren.draw.animation.DrawPartEmitterState;
import com.renriren.draw.animation.EmitterEffectRenderer;
import com.renriren.draw.animation.WaveTransformer;
import com.renriren.draw.expression.DrawExpressionController;
import com.renriren.draw.expression.ExpressionConfig;
import com.renriren.draw.expression.ExpressionFeatureRenderer;
import com.renriren.draw.expression.ExpressionShaderCache;
import com.renriren.draw.learning.LearningRegion;
import com.renriren.draw.learning.SpeechPlayer;
import com.renriren.draw.stage.NoneStage;
import com.renriren.draw.stage.StageFrame;
import com.renriren.draw.stage.StageLayer;
import com.renriren.draw.voicebase.VoicePlayer;
import com.renriren.draw.work.DrawingState;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DrawAcademyView extends View {

    private static final long FADE_IN_MS = 460L;
    private static final long DRAW_DELAY_MS = 360L;
    private static final float BASE_SIZE_DP = 3.5f;
    private static final float GLOW_DECAY = 0.92f;
    private static final float MIN_SCALE = 0.08f;
    private static final float MARKER_SIZE = 18f;
    private static final float SHADOW_OFFSET = 5.5f;
    private static final long FADE_OUT_MS = 320L;
    private static final int DASH_SEGMENT_COUNT = 24;
    private static final long SHOWCASE_MS = 800L;
    private static final long FRAME_INTERVAL_MS = 33L;
    private static final float SCALE_PAD_RATIO = 0.1f;
    private static final float HALF_RATIO = 0.5f;
    private boolean hasPendingPoints;
    private boolean isTouching;
    private boolean dragStarted;
    private boolean isDragging;
    private Anchor activeTransform;
    private StepListener listener;
    private boolean guideVisible;
    private int currentIndex;
    private LearningRegion currentLesson;
    private Anchor activeSplash;
    private long lastStepTime;
    private int stepGeneration;
    private boolean labelPending;
    private DrawInstance profile;
    private boolean callbacksEnabled;
    private ValueAnimator valueAnimator;
    private int frameCount;
    private boolean hintActive;
    private int correctCount;
    private int hintFrame;
    private boolean isLongPause;
    private long animationStartTime;
    private int drawingToken;
    private boolean dashRunning;
    private boolean drawingPending;
    private DrawingState drawingState;
    private float lastTouchX;
    private Shader shader;
    private DrawingState savedDrawingState;
    private float panX;
    private float gradientHalfWidth;
    private float panY;
    private final Map<String, String> labelCache = new HashMap<>();
    private StageLayer stage = new NoneStage();
    private final StageFrame stageState = new StageFrame();
    private final RectF bounds = new RectF();
    private final RectF boundsRect = new RectF();
    private boolean autoRotate = true;
    private State state = State.EMPTY;
    private boolean sequenceActive;
    private int brushColor;
    private final Paint dashPaint;
    private final Paint highlightPaint;
    private final Path dashPath;
    private final RectF drawingRect;
    private final Matrix currentMatrix;
    private final Matrix inverseMatrix;
    private float contentScale;
    private float canvasScale;
    private final DashPathEffect[] dashEffects;
    private final Runnable clearRunnable;
    private final Path scratchPath;
    private final Path completedPath;
    private final List<ContourSamples> strokes;
    private float lastTouchY;
    private final List<PointF> activePoints;
    private final RectF anchorBounds;
    private final List<Anchor> anchors;
    private final Matrix cameraMatrix;
    private float contourLength;
    private final Matrix pendingMatrix;
    private final DrawExpressionController expressionController;
    private final ExpressionFeatureRenderer expressionRenderer;
    private final BurstRenderer animationPlayer;
    private final EmitterEffectRenderer animationCatalog;
    private final WaveTransformer bounceEffect;
    private final Map<String, List<SmoothStroke>> partParticles;
    private final Map<String, BurstState> animationsByName;
    private final Map<String, DirectionalWaveState> easingStates;
    private final Map<String, DrawPartEmitterState> emitterStates;
    private final Map<String, Matrix> partMatrices;
    private final Map<String, Matrix> endMatrices;
    private final Map<String, Matrix> composedMatrices;
    private final Map<String, ArcState> fadeAnimations;
    private final Map<String, Matrix> offsetMatrices;
    private final Map<String, ExpressionShaderCache> expressionParts;
    private final Map<String, ExpressionShaderCache> activeExpressions;
    private final Map<String, String> eyeMouthLabels;
    private final Set<String> expressionLabels;
    private final List<DrawPart> features;
    private final Matrix boundsMatrix;
    private final Matrix inverseBounds;
    private final RectF contentBounds;
    private final float baseStrokeWidth;
    private final VoicePlayer voicePlayer2;
    private final SpeechPlayer learningTracker;

    public enum State {
        EMPTY, INTRO, DRAWING, COMPLETED, SHOWCASE
    }

    /**
     * baseScale is fixed at construction, while the centre can be moved later.
     */
    private static final class Anchor {
        final Matrix matrix = new Matrix();
        final RectF bounds = new RectF();
        final RectF hitRect = new RectF();
        final float baseScale;
        float centerX;
        float centerY;

        Anchor(float scale, float cx, float cy) {
            baseScale = scale;
            centerX = cx;
            centerY = cy;
        }
    }

    private void drawOverlay(Canvas canvas, Matrix cameraMatrix) {
        if (canvas == null || cameraMatrix == null) {
            return;
        }
        // Bursts are drawn first, under every part, all within the camera transform.
        int save = canvas.save();
        canvas.concat(cameraMatrix);

        drawBursts(canvas);

        for (DrawPart part : features) {
            if (part == null) {
                continue;
            }
            String key = part.getKey();
            Matrix matrix = resolveStepMatrix(part);
            if (matrix == null) {
                continue;
            }
            // Each part gets its own save and restore so its step matrix does not leak into the
            // next part.
            int p = canvas.save();
            canvas.concat(matrix);

            BurstState state = animationsByName.get(key);
            // Parts without a burst state are drawn fully opaque.
            float v = state == null ? 1f : state.getOpacity();
            drawExpressionPart(canvas, part, v);

            DrawPartEmitterState emitter = emitterStates.get(key);
            // Emitter effects draw only while emitting, on top of the part and with the same
            // opacity.
            if (emitter != null && emitter.isEmitting()) {
                animationCatalog.draw(canvas, part, emitter, v, baseStrokeWidth / Math.max(0.0001f, contentScale));
            }

            canvas.restoreToCount(p);
        }

        canvas.restoreToCount(save);
    }

    private void postResumeLesson(LearningRegion lesson, int token) {
        // The token is forwarded so resumeLesson can ignore the call if a newer step started
        // meanwhile.
        post(() -> resumeLesson(lesson, token));
    }

    private void refreshBoundsRect() {
        boundsRect.setEmpty();
        if (drawingState == null) {
            return;
        }
        boolean found = false;
        for (List<DrawingState.Stroke> list : drawingState.getStrokesByStep().values()) {
            if (list == null) {
                continue;
            }
            for (DrawingState.Stroke stroke : list) {
                if (stroke == null || stroke.getPoints() == null) {
                    continue;
                }
                for (PointF point : stroke.getPoints()) {
                    if (point == null) {
                        continue;
                    }
                    // The rect is seeded from the first point rather than unioned into the empty
                    // rect, because union on the empty rect would stretch it to include the
                    // origin.
                    if (!found) {
                        boundsRect.set(point.x, point.y, point.x, point.y);
                        found = true;
                    } else {
                        boundsRect.union(point.x, point.y);
                    }
                }
            }
        }
        // With no drawn points, the bounds fall back to the template canvas. Without a template,
        // boundsRect stays empty and is neither mapped nor padded.
        if (!found && profile != null && profile.getTemplate() != null) {
            boundsRect.set(profile.getTemplate().getCanvasBounds());
        } else if (!found) {
            return;
        }
        // The bounds are mapped to view space before padding, so the 24dp margin is in screen
        // units whatever the current zoom.
        currentMatrix.mapRect(boundsRect);
        boundsRect.inset(-scaleDp(24f), -scaleDp(24f));
    }

    private void resetDashAnimation() {
        // The pending clear callback is removed first so it cannot fire after the dash is reset to
        // its first effect.
        removeCallbacks(clearRunnable);
        dashRunning = false;

        animationStartTime = 0;

        dashPaint.setPathEffect(dashEffects[0]);
    }

    private void setCurrentMatrix(Matrix m) {
        currentMatrix.reset();
        // A null matrix leaves the identity. The inverse and transformed path are refreshed after
        // every change so hit-testing matches drawing.
        if (m != null) currentMatrix.set(m);
        updateInverseMatrix();
        updateTransformedPath();
    }

    /**
     * This returns the smallest squared distance, not a distance. Callers must compare it against
     * a squared threshold. The anchorBounds centre is always a candidate, even when anchors is
     * empty.
     */
    private float distanceToNearestAnchor(float x, float y) {
        float min = squaredDistance(x, y, anchorBounds.centerX(), anchorBounds.centerY());
        for (Anchor t : anchors) {
            if (t == null) {
                continue;
            }
            min = Math.min(min, squaredDistance(x, y, t.centerX, t.centerY));
        }
        return min;
    }

    private void drawBursts(Canvas canvas) {
        if (canvas == null || profile == null) {
            return;
        }
        if (features.isEmpty()) {
            return;
        }
        float half = Math.max(0.0001f, contentScale);
        for (DrawPart part : features) {
            if (part == null || isHiddenPart(part)) {
                continue;
            }
            BurstState state = animationsByName.get(part.getKey());
            if (state == null || !state.isActive()) {
                continue;
            }
            Matrix matrix = resolveStepMatrix(part);
            if (matrix == null) {
                continue;
            }
            int p = canvas.save();
            canvas.concat(matrix);
            animationPlayer.draw(canvas, part, state, state.getOpacity(), baseStrokeWidth / Math.max(0.0001f, contentScale));
            canvas.restoreToCount(p);
        }
    }

    private void restartShowcase() {
        if (state != State.SHOWCASE || !autoRotate) {
            return;
        }

        restartAnimation(true);
    }

    private void updateGradient() {
        // The half-width is the larger of 110dp and a fifth of the view width. Example: width 1080
        // px gives 216 px unless 110dp is larger. The gradient is centred on x = 0, so it must be
        // translated to its draw position.
        float o = Math.max(scaleDp(110f), getWidth() * 0.2f);
        gradientHalfWidth = o;
        shader = new LinearGradient(-o, 0f, o, 0f,
                new int[]{0x00FFFFFF, 0x55FFFFFF, 0xAAFFD54F, 0x55FFFFFF, 0x00FFFFFF},
                new float[]{0f, 0.3f, 0.5f, 0.7f, 1f},
                Shader.TileMode.CLAMP);
    }

    private void notifyStrokeFinished() {
        // Any throwable from the stage update is swallowed. callbacksEnabled is cleared either
        // way, so each enable yields at most one update.
        if (stage != null && callbacksEnabled) {
            try {
                stage.update(SystemClock.uptimeMillis());
            } catch (Throwable ignored) {
            }
        }
        callbacksEnabled = false;
    }

    // Maps a 0..1 progress onto an opacity between 0.1 and 0.5
    static float toOpacity(float t) {
        // Example: t = 0.5 gives 0.3. Values outside 0..1 are clamped first, so the result always
        // stays in 0.1..0.5.
        return clamp(t, 0f, 1f) * 0.4f + 0.1f;
    }

    private void drawExpressionPart(Canvas canvas, DrawPart part, float opacity) {
        if (profile == null || part == null) {
            return;
        }
        ExpressionConfig config = profile.getAnimator().getExpressionConfig();
        ExpressionShaderCache cache = expressionParts.get(part.getKey());
        // When the expression feature is off for this part, it is drawn as plain strokes instead.
        if (!expressionRenderer.isFeatureEnabled(part, cache, config)) {
            drawStrokeParts(canvas, part, opacity);
            return;
        }
        String label = labelCache.get(part.getKey());
        // A blank cached label is treated as missing and recomputed, then stored for later frames.
        if (label == null || label.trim().isEmpty()) {
            label = resolveFaceKey(part);
            labelCache.put(part.getKey(), label);
        }
        expressionRenderer.draw(canvas, part, cache, config, expressionController, label, opacity, baseStrokeWidth / Math.max(0.0001f, contentScale));
    }

    private void postRestartShowcase() {
        post(this::restartShowcase);
    }

    private void rebuildActiveExpressions() {
        clearActiveExpressions();
        if (profile == null || profile.getTemplate() == null || savedDrawingState == null) {
            return;
        }
        ExpressionConfig config = profile.getAnimator() == null ? null : profile.getAnimator().getExpressionConfig();
        if (config == null || !config.isEnabled()) {
            return;
        }
        for (DrawPart part : profile.getTemplate().getParts()) {
            if (part == null) {
                continue;
            }
            DrawFeatureRole role = part.getRole();
            if (role != null && (role.isEye() || role.isMouth())) {
                String key = part.getKey();
                if (key != null && !key.trim().isEmpty()) {
                    activeExpressions.put(key, new ExpressionShaderCache());
                    eyeMouthLabels.put(key, resolveFaceKey(part));
                }
            }
        }
        if (activeExpressions.isEmpty()) {
            return;
        }
        // Only strokes whose step belongs to an eye or mouth part feed an expression cache. Other
        // steps are skipped.
        for (Map.Entry<Integer, List<DrawingState.Stroke>> entry : savedDrawingState.getStrokesByStep().entrySet()) {
            DrawStep step = profile.getTemplate().getStep(entry.getKey());
            if (step == null) {
                continue;
            }
            ExpressionShaderCache cache = activeExpressions.get(step.getPartKey());
            if (cache == null) {
                continue;
            }
            List<DrawingState.Stroke> value = entry.getValue();
            if (value == null) {
                continue;
            }
            for (DrawingState.Stroke stroke : value) {
                if (stroke != null && stroke.getPoints() != null && stroke.getPoints().size() >= 2) {
                    cache.addStroke(stroke.getPoints());
                }
            }
        }
        Set<String> eyeLabels = new HashSet<>();
        Set<String> mouthLabels = new HashSet<>();
        for (DrawPart part : profile.getTemplate().getParts()) {
            if (part == null) {
                continue;
            }
            DrawFeatureRole role = part.getRole();
            if (role != null && (role.isEye() || role.isMouth())) {
                ExpressionShaderCache cache = activeExpressions.get(part.getKey());
                // Only eye and mouth parts that actually received strokes contribute a label.
                if (cache != null && cache.hasStrokes()) {
                    String label = eyeMouthLabels.get(part.getKey());
                    if (label == null || label.trim().isEmpty()) {
                        label = resolveFaceKey(part);
                        eyeMouthLabels.put(part.getKey(), label);
                    }
                    if (role.isEye()) {
                        eyeLabels.add(label);
                    }
                    if (role.isMouth()) {
                        mouthLabels.add(label);
                    }
                }
            }
        }
        // Roles are keyed by label, not by part. A label used by both an eye and a mouth part gets
        // both flags, and parts sharing a label are merged.
        Set<String> allLabels = new HashSet<>();
        allLabels.addAll(eyeLabels);
        allLabels.addAll(mouthLabels);
        Map<String, DrawExpressionController.FeatureRoles> roles = new HashMap<>();
        for (String label : allLabels) {
            roles.put(label, new DrawExpressionController.FeatureRoles(eyeLabels.contains(label), mouthLabels.contains(label)));
        }
        expressionController.setFeatureRoles(roles);
    }

    private float polylineLength(List<PointF> points) {
        if (points == null || points.size() < 2) return 0f;
        float sum = 0f;
        // A null point drops both segments that touch it, and the gap is not bridged. Example:
        // (0,0),(3,4) gives 5, but (0,0),null,(3,4) gives 0.
        for (int i = 1; i < points.size(); i++) {
            PointF a = points.get(i - 1);
            PointF b = points.get(i);
            if (a == null || b == null) continue;
            float dx = b.x - a.x;
            float dy = b.y - a.y;
            sum += (float) Math.sqrt(dx * dx + dy * dy);
        }
        return sum;
    }

    private void drawStrokeParts(Canvas canvas, DrawPart part, float opacity) {
        List<SmoothStroke> strokes = partParticles.get(part.getKey());
        if (strokes == null || strokes.isEmpty()) {
            return;
        }
        DirectionalWaveState plan = easingStates.get(part.getKey());
        boolean plan2 = plan != null && plan.isStarted();
        // Opacity is rounded to 0..255 and clamped, so values outside 0..1 cannot wrap the alpha.
        int oo = Math.max(0, Math.min(255, Math.round(255f * opacity)));

        // Dividing by contentScale keeps the on-screen stroke width steady as content zooms. The
        // 0.0001 floor avoids division by zero.
        float scale = baseStrokeWidth / Math.max(0.0001f, contentScale);
        float padScale = getPadDrawingScale();

        for (SmoothStroke stroke : strokes) {
            Path rawPath;
            // While this part's wave runs, the path is rebuilt from the raw points every frame
            // into the stroke's reusable wavyPath. Otherwise the prebuilt path is used.
            if (plan2) {
                // Rebuild the stroke along the running wave
                bounceEffect.buildWavyPath(stroke.points, part, plan, stroke.wavyPath);
                rawPath = stroke.wavyPath;
            } else {
                rawPath = stroke.path;
            }
            int saved;
            // The offscreen layer is needed only when the part is faded. Fully opaque parts (alpha
            // 255) draw straight to the canvas. Example: opacity 0.5 gives alpha 128.
            if (oo < 255) {
                RectF bounds = new RectF();
                rawPath.computeBounds(bounds, true);
                // The layer bounds are grown by 20 stroke-width units so glow styles that spill
                // past the path geometry are not clipped by the layer.
                float go = -(20f * scale);
                bounds.inset(go, go);
                saved = canvas.saveLayerAlpha(bounds, oo);
            } else {
                saved = -1;
            }
            drawStrokeByStyle(canvas, rawPath, stroke.color, stroke.style, stroke.width * scale * padScale, scale * padScale, false);
            if (saved >= 0) {
                canvas.restoreToCount(saved);
            }
        }
    }

    private void onDelayedDraw(int token) {
        // The token check discards delayed draws posted before advanceStep bumped drawingToken.
        if (token == drawingToken && drawingPending && state == State.DRAWING) {
            if (!isAttachedToWindow()) {
                return;
            }
            drawingPending = false;
            speakCurrentStep();
        }
    }

    private void updatePartMatrices() {
        if (profile == null) {
            return;
        }
        DrawTemplate profile1 = profile.getTemplate();
        for (DrawPart part : features) {
            String key = part.getKey();
            Matrix program = offsetMatrices.get(key);
            ArcState plan = fadeAnimations.get(key);
            if (program == null || plan == null) {
                continue;
            }
            // The offset matrix and arc state are reset on every pass. A part whose driving wave
            // has stopped, or whose title is blank or unknown, therefore falls back to no offset
            // instead of keeping a stale one.
            program.reset();
            plan.reset();
            String key2 = part.getTitle();
            if (key2 == null || key2.isEmpty() || !part.isEnabled()) {
                continue;
            }
            if (profile1.getPart(key2) == null) {
                continue;
            }
            // The wave state is looked up by the part's title, not its own key, so another part's
            // wave drives this part's offset.
            DirectionalWaveState plan0 = easingStates.get(key2);
            if (plan0 == null || !plan0.isStarted()) {
                continue;
            }
            bounceEffect.applyWave(part.getEndX(), part.getEndY(), plan0, plan);
            if (!plan.isValid()) {
                continue;
            }
            computeLocalMatrix(part, plan, program);
        }
    }

    private boolean canUndo() {
        if (drawingState == null || state != State.DRAWING || profile == null) {
            return false;
        }
        // Undo is possible for an unfinished stroke, for strokes in the current step, or for any
        // stroke in an earlier step.
        if (hasPendingPoints && !activePoints.isEmpty()) {
            return true;
        }
        DrawStep currentStep = getCurrentStep();
        if (currentStep == null) {
            return false;
        }
        if (countStrokesForStep(currentStep.getId()) > 0) {
            return true;
        }
        return findLastStrokeIndex(currentIndex - 1) >= 0;
    }

    private void drawStageBackground(Canvas canvas, long now) {
        if (!isReadyToDraw()) {
            return;
        }
        updateStage(now);
        stage.drawBackground(canvas, stageState);
    }

    private void advanceShowcaseCount(int frameId, int loopLimit) {
        // frameId must match frameCount, so callbacks posted before the last bumpFrame are
        // dropped. The same guard is in advanceShowcaseIndex.
        if (frameId != frameCount) {
            return;
        }
        if (!autoRotate || state != State.SHOWCASE) {
            return;
        }
        if (!isAttachedToWindow() || currentLesson != null) {
            return;
        }
        // Once loopLimit passes have been counted, the hint sequence restarts from the first label
        // with the short pause.
        if (++correctCount >= loopLimit) {
            hintActive = true;
            hintFrame = 0;
            isLongPause = false;
        }
        scheduleShowcase(1500L);
    }

    private void rebuildPartCaches() {
        clearPartCaches();
        if (profile == null || drawingState == null) {
            return;
        }
        DrawTemplate template = profile.getTemplate();
        if (template == null) {
            return;
        }
        features.addAll(template.getParts());
        // Parts are drawn in ascending getDrawOrder, and drawOverlay and drawBursts iterate this
        // list, so later parts paint over earlier ones.
        features.sort(Comparator.comparingInt(DrawPart::getDrawOrder));
        for (DrawPart part : features) {
            if (part == null) {
                continue;
            }
            String key = part.getKey();
            // Every per-part map is keyed by the part key. Parts with a blank key get no state and
            // are skipped by every lookup.
            if (key != null && !key.trim().isEmpty()) {
                partParticles.put(key, new ArrayList<>());
                animationsByName.put(key, new BurstState());
                easingStates.put(key, new DirectionalWaveState());
                emitterStates.put(key, new DrawPartEmitterState());
                partMatrices.put(key, new Matrix());
                endMatrices.put(key, new Matrix());
                composedMatrices.put(key, new Matrix());
                fadeAnimations.put(key, new ArcState());
                offsetMatrices.put(key, new Matrix());
                DrawFeatureRole role = part.getRole();
                if (role != null && (role.isEye() || role.isMouth())) {
                    expressionParts.put(key, new ExpressionShaderCache());
                    labelCache.put(key, resolveFaceKey(part));
                }
            }
        }
        // guideVisible is cleared before the stroke pass. The content padding below applies only
        // if it is set again during that pass.
        guideVisible = false;
        contentBounds.setEmpty();
        for (Map.Entry<Integer, List<DrawingState.Stroke>> entry : drawingState.getStrokesByStep().entrySet()) {
            DrawStep step = template.getStep(entry.getKey());
            if (step == null) {
                continue;
            }
            String key = step.getPartKey();
            List<SmoothStroke> list = partParticles.get(key);
            if (list == null) {
                continue;
            }
            ExpressionShaderCache cache = expressionParts.get(key);
            List<DrawingState.Stroke> value = entry.getValue();
            if (value == null) {
                continue;
            }
            for (DrawingState.Stroke stroke : value) {
                // Strokes with fewer than two points are ignored, because they form no segment.
                if (stroke != null && stroke.getPoints() != null && stroke.getPoints().size() >= 2) {
                    list.add(new SmoothStroke(stroke.getPoints(), stroke.getColor(), stroke.getBrush()));
                    if (cache != null) {
                        cache.addStroke(stroke.getPoints());
                    }
                    unionPoints(stroke.getPoints());
                }
            }
        }
        if (guideVisible) {
            // Pad the drawn content bounds by 6% of its larger side, at least 18
            float margin = Math.max(18f, Math.max(contentBounds.width(), contentBounds.height()) * 0.06f);
            contentBounds.inset(-margin, -margin);
        }
        applyPartLayout();
    }

    private void startStep(LearningRegion lesson, Anchor splash) {
        if (lesson == null) {
            return;
        }
        // Pending showcase callbacks, voice and tracker speech are all stopped before the new
        // lesson is installed, so nothing from the previous step overlaps it.
        bumpFrame();
        voicePlayer2.stopAndReset();
        learningTracker.cancel();
        // stepGeneration acts as a token for this step's asynchronous speech. A newer startStep
        // makes older callbacks stale.
        int token = ++stepGeneration;
        currentLesson = lesson;
        activeSplash = splash;
        lastStepTime = SystemClock.uptimeMillis();
        labelPending = false;
        resetHintState();
        postInvalidateOnAnimation();
        String title = getChineseTitle(lesson);
        String subtitle = getEnglishTitle(lesson);
        if (lesson.hasDescription()) {
            String description = trimLabel(lesson.getDescription());
            if (!description.isEmpty()) {
                labelPending = true;

                // The description path returns early, so scheduleShowcaseFor runs only when there
                // is no usable description.
                speakStepWithLabels(lesson, token, description, title, subtitle);
                return;
            }
        }
        learningTracker.speak(lesson);
        scheduleShowcaseFor(lesson);
    }

    /**
     * Incrementing the token invalidates any onDelayedDraw already posted.
     */
    private void advanceStep() {
        drawingPending = false;
        drawingToken++;
    }

    private void drawStageFront(Canvas canvas, long now) {
        if (!isReadyToDraw()) {
            return;
        }
        updateStage(now);
        stage.drawForeground(canvas, stageState);
    }

    private void postOnShowcaseAdvance(int frameId, int loopLimit) {
        post(() -> advanceShowcaseCount(frameId, loopLimit));
    }

    private void refreshDrawingRect() {
        bounds.setEmpty();
        if (profile == null || profile.getTemplate() == null) {
            return;
        }
        // Outside the showcase, or with no guide content, the template canvas bounds are used. In
        // the showcase, the padded content bounds are panned and then scaled about their centre by
        // contourLength.
        if (state != State.SHOWCASE || !guideVisible || contentBounds.isEmpty()) {
            bounds.set(profile.getTemplate().getCanvasBounds());
            currentMatrix.mapRect(bounds);
            return;
        }
        bounds.set(contentBounds);
        currentMatrix.mapRect(bounds);
        bounds.offset(panX, panY);
        scaleRectCentered(bounds, contourLength);
    }

    private void resetTouchState() {
        isTouching = false;
        dragStarted = false;
        isDragging = false;
        activeTransform = null;
    }

    private void drawStrokeByStyle(Canvas canvas, Path path, int color, int mode, float width, float scale, boolean faded) {
        if (path == null || path.isEmpty()) {
            return;
        }
        // Style 1 and style 2 are the two glow variants. Any other value draws a plain line.
        if (mode == 1) {
            drawGlowStroke(canvas, path, color, width, scale, faded);
            return;
        }
        if (mode == 2) {
            drawGlowStroke2(canvas, path, color, width, scale, faded);
            return;
        }
        drawStrokeLine(canvas, path, color, width, scale, faded);
    }

    private void advanceShowcaseIndex(int frameId, int index) {
        if (frameId != frameCount) {
            return;
        }
        if (!autoRotate || state != State.SHOWCASE) {
            return;
        }
        if (!isAttachedToWindow() || currentLesson != null) {
            return;
        }
        int count = buildLabelList().size();
        // With no labels, nothing is rescheduled, so the showcase rotation stops here.
        if (count <= 0) {
            return;
        }
        hintFrame = index + 1;
        // After the last label the index wraps to 0 and waits 2500 ms instead of 1500 ms.
        if (hintFrame >= count) {
            // Last label shown: wrap around after a longer pause
            hintFrame = 0;
            isLongPause = true;
            scheduleShowcase(2500L);
            return;
        }
        isLongPause = false;
        scheduleShowcase(1500L);
    }
}

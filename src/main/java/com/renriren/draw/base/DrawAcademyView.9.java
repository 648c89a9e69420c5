package com.renriren.draw.base;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;

import com.renriren.draw.animation.AnimationManager;
import com.renriren.draw.animation.BurstRenderer;
import com.renriren.draw.animation.DrawGlobalAnimator;
import com.renriren.draw.animation.DrawPartEmitterState;
import com.renriren.draw.animation.DrawTransform;
import com.renriren.draw.animation.WaveTransformer;
import com.renriren.draw.expression.DrawExpressionController;
import com.renriren.draw.expression.ExpressionShaderCache;
import com.renriren.draw.learning.SpeechPlayer;
import com.renriren.draw.stage.NoneStage;
import com.renriren.draw.stage.StageFrame;
import com.renriren.draw.stage.StageLayer;
import com.renriren.draw.voicebase.StudySoundPlayer;
import com.renriren.draw.voicebase.VoicePlayer;
import com.renriren.draw.work.DrawingState;
import com.renriren.draw.work.DrawingStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class DrawAcademyView extends View {

    /**
     * onWorkChanged and onLessonFinished have empty defaults, so listeners may skip them.
     */
    public interface StepListener {
        void onProgressChanged(DrawStep step, float progress);

        void onCompleted(DrawInstance profile, DrawingState work);

        default void onWorkChanged(DrawInstance profile, DrawingState work) {
        }

        void onProgressUpdated(DrawStep step, int stepIndex, int stepCount);

        default void onLessonFinished(String key) {
        }
    }

    /**
     * A sticker placed in the showcase; baseScale is fixed at creation while the centre can move.
     */
    private static final class Anchor {
        final RectF bounds = new RectF();
        final RectF hitRect = new RectF();
        final Matrix matrix = new Matrix();
        final float baseScale;
        float centerX;
        float centerY;

        Anchor(float baseScale, float centerX, float centerY) {
            this.baseScale = baseScale;
            this.centerX = centerX;
            this.centerY = centerY;
        }
    }

    public enum State {
        EMPTY,
        INTRO,
        DRAWING,
        COMPLETED,
        SHOWCASE
    }

    private static final String PREFS_NAME = "draw_academy_tool_settings";
    private static final float BASE_SIZE_DP = 3.5F;
    private static final float CORNER_RADIUS = 10F;
    private static final float ASPECT_LIMIT = 2.2F;
    private static final int MAX_BITMAP_DIMENSION = 1600;
    private static final float SCALE_PAD_RATIO = 0.10F;
    private static final long INTRO_DURATION_MS = 3000L;
    private static final long FADE_DURATION_MS = 100L;
    private static final long COMPLETE_DURATION_MS = 2500L;
    private static final float SHADOW_ALPHA = 0.62F;
    private static final float SHOWCASE_ZOOM_STEP = 0.15F;
    private static final int PARTICLE_COUNT = 8;
    private final Map<String, String> labelCache = new HashMap<>();

    private float panX;
    private float panY;

    private StageLayer stage = new NoneStage();
    private final StageFrame stageState = new StageFrame();
    private boolean callbacksEnabled;
    private boolean interactive = true;

    private final Paint checkPaint;
    private final Paint dashPaint2;
    private final List<boolean[]> completedFlags;
    private final Matrix showcaseMatrix;
    private final Matrix animStartMatrix;
    private final DashPathEffect[] dashEffects;
    private final DrawGlobalAnimator globalAnimator;
    private final DrawTransform animationUpdater;
    private final List<Anchor> anchors;
    private final BurstRenderer animationPlayer;
    private final WaveTransformer waveTransformer;
    private final Map<String, List<SmoothStroke>> partParticles;
    private final Map<String, DrawPartEmitterState> emitterStates;
    private final Map<String, Matrix> composedMatrices;
    private final Map<String, ExpressionShaderCache> expressionParts;

    private DrawInstance profile;
    private State state = State.EMPTY;
    private Shader shader;
    private final RectF drawingRect;
    private final Matrix currentMatrix;
    private final Matrix inverseMatrix;
    private final Path completedPath;
    private final Path guidePath;
    private final Path strokePath = new Path();

    private int brushType;
    private boolean randomColorMode;
    private int brushColor;
    private float brushSize;
    private final Random random = new Random();
    private boolean autoRotate = true;

    private final Set<String> expressionLabels;

    private final List<DrawFeature> features;
    private final List<ContourSamples> contourSamples;
    private DrawingStore workStore;

    private DrawingState expressionWork;

    private int currentStepIndex;
    private int sessionToken;
    private DrawingState work;
    private boolean completionActive;
    private float showcaseUserScale;
    private boolean drawingPending;
    private boolean initialized;
    private boolean isDirty;
    private float animatedFraction;
    private float wobbleX;
    private float wobbleY;
    private int frameCount;
    private int hintFrame;
    private boolean isLongPause;
    private int strokeCount;
    private long lastTouchTime;
    private float touchStartX;
    private Anchor pressedAnchor;
    private Anchor selectedAnchor;
    private ValueAnimator completionAnimator;
    private boolean animating;
    private boolean introInterrupted;
    private int showcaseCount;
    private boolean dashRunning;

    private final AnimationManager animationController;

    private final DrawExpressionController expressionController;
    private final RectF contentBounds;
    private final RectF exportBounds;
    private final float density;
    private final float[] pointBuffer = new float[2];
    private final Paint dashPaint;
    private final Paint buttonPaint;
    private final Paint glowPaint2;
    private float contentScale;
    private float fitScale;
    private StepListener listener;
    private final boolean isTablet;
    private final StudySoundPlayer voicePlayer;
    private final VoicePlayer voicePlayer2;
    private final SpeechPlayer voicePrompter;
    private final Vibrator vibrator;

    /**
     * Earlier coverage is reset first so it is cleared even on an early return; strokes with fewer
     * than 2 points are skipped.
     */
    private void markStrokesCovered() {
        resetAllStrokes();
        if (work == null) {
            return;
        }
        DrawStep step = getCurrentStep();
        if (step == null) {
            return;
        }
        List<DrawingState.Stroke> strokes = work.strokesForStep(step.getStepId());
        if (strokes == null || strokes.isEmpty()) {
            return;
        }
        for (DrawingState.Stroke stroke : strokes) {
            if (stroke == null || stroke.getPoints() == null || stroke.getPoints().size() < 2) {
                continue;
            }
            markCoveredPath(stroke.getPoints());
        }
        drawingRect.setEmpty();
    }

    /**
     * Only eye and mouth parts with an initialized shader cache count; a label found in both sets
     * gets both flags.
     */
    private void updateExpressionStates() {
        if (profile == null || profile.getTemplate() == null) {
            expressionController.setDefaultStates(false, false);
            return;
        }
        Set<String> eyeKeys = new HashSet<>();
        Set<String> mouthKeys = new HashSet<>();

        for (DrawFeature feature : profile.getTemplate().getFeatures()) {
            if (feature == null) continue;
            DrawFeatureRole role = feature.getRole();
            if (role == null || (!role.isEye() && !role.isMouth())) continue;
            ExpressionShaderCache held = expressionParts.get(feature.getKey());
            if (held == null || !held.isInitialized()) continue;
            String label = labelCache.get(feature.getKey());
            // A missing or blank cached label is resolved again and stored back.
            if (label == null || label.trim().isEmpty()) {
                label = resolveFaceKey(feature);
                labelCache.put(feature.getKey(), label);
            }
            if (role.isEye()) {
                eyeKeys.add(label);
            } else if (role.isMouth()) {
                mouthKeys.add(label);
            }
        }

        Set<String> allKeys = new HashSet<>();
        allKeys.addAll(eyeKeys);
        allKeys.addAll(mouthKeys);

        Map<String, DrawExpressionController.ExpressionSetting> statesMap = new HashMap<>();
        for (String key : allKeys) {
            boolean hasEye   = eyeKeys.contains(key);
            boolean hasMouth = mouthKeys.contains(key);
            statesMap.put(key, new DrawExpressionController.ExpressionSetting(hasEye, hasMouth));
        }
        expressionController.setStates(statesMap);

    }

    private void bumpFrame() {
        frameCount++;
    }

    /**
     * The undo button is drawn dimmed when no strokes remain to undo.
     */
    private void drawUndoButton(Canvas canvas, RectF undoRect) {
        boolean enabled = hasRemainingStrokes();

        float radius = scaleDp(this.isTablet ? 20f : 15f);
        buttonPaint.setStyle(Paint.Style.FILL);
        buttonPaint.setColor(enabled ? 0xEEFFFFFF : 0x88FFFFFF);
        canvas.drawRoundRect(undoRect, radius, radius, buttonPaint);

        glowPaint2.setShader(null);
        glowPaint2.setStyle(Paint.Style.FILL);
        glowPaint2.setTextAlign(Paint.Align.CENTER);
        glowPaint2.setFakeBoldText(true);
        glowPaint2.setTextSize(scaleDp(this.isTablet ? 32f : 24f));
        glowPaint2.setColor(enabled ? 0xFF7A4A12 : 0x887A4A12);

        Paint.FontMetrics metrics = glowPaint2.getFontMetrics();
        // Centres the glyph vertically: ascent is negative, so with ascent -20 and descent 6 the
        // baseline sits 7px below centreY.
        float baselineY = undoRect.centerY() - (metrics.ascent + metrics.descent) * 0.5f;
        canvas.drawText("\u21b6", undoRect.centerX(), baselineY, glowPaint2);
        // glowPaint2 is shared, so fake bold is switched off again after this glyph.
        glowPaint2.setFakeBoldText(false);
    }

    /**
     * Deferred with post so the layout is applied after the current layout pass.
     */
    private void postLayoutForSize(int w, int h) {
        post(() -> applyLayoutSize(w, h));
    }

    /**
     * The face wobbles only while progress is inside 0.32..0.52; outside that window both offsets
     * are zero.
     */
    private void updateWobble(float progress) {
        float faceT = clamp01(progress);
        if (faceT < 0.32f || faceT > 0.52f) {
            wobbleX = 0f;
            wobbleY = 0f;
        } else {
            // local maps the window to 0..1 and the amplitude falls off linearly, e.g. progress
            // 0.42 gives local 0.5 and an amplitude of 2.1dp.
            float local = clamp01((faceT - 0.32f) / 0.20f);
            float decay = (1f - local);
            float amp = scaleDp(4.2f) * decay;
            double faceAngle = local * Math.PI;
            // Over the window x runs 9 sine periods and y 7.5 cosine periods, so the path does not
            // repeat; y is damped to 65%.
            wobbleX = (float) Math.sin(faceAngle * 18f) * amp;
            wobbleY = (float) Math.cos(faceAngle * 15f) * amp * 0.65f;
        }
    }

    /**
     * Exports only the finished steps' bounds, framed for sharing; returns null outside SHOWCASE,
     * with no work or features, or when the bounds are empty.
     */
    public Bitmap createShowcaseBitmap() {
        if (state != State.SHOWCASE || profile == null
                || work == null || features.isEmpty()) {
            return null;
        }
        fillStepBounds(exportBounds);
        if (exportBounds.isEmpty() || exportBounds.width() <= 0f
                || exportBounds.height() <= 0f) {
            return null;
        }

        RectF exportRect = new RectF(exportBounds);
        // A negative inset grows the rect by 16% of its longer side, but by at least 18dp turned
        // into content units through contentScale; the 0.0001 floor keeps a zero scale from
        // dividing by zero.
        float pad = -Math.max(Math.max(exportRect.width(), exportRect.height()) * 0.16f,
                density * 18f / Math.max(0.0001f, contentScale));
        exportRect.inset(pad, pad);

        // Widens the short side until the ratio is at most ASPECT_LIMIT, e.g. 440x100 becomes
        // 440x200 (fixY 50 on each side), so 2.2:1.
        if (exportRect.width() > exportRect.height() * ASPECT_LIMIT) {
            float fixY = (exportRect.width() / ASPECT_LIMIT - exportRect.height()) * 0.5f;
            exportRect.top -= fixY;
            exportRect.bottom += fixY;
        } else if (exportRect.height() > exportRect.width() * ASPECT_LIMIT) {
            float fixX = (exportRect.height() / ASPECT_LIMIT - exportRect.width()) * 0.5f;
            exportRect.left -= fixX;
            exportRect.right += fixX;
        }

        // The longer bitmap side is always 1200px; a 2.2:1 rect gives 1200x545. The max(1, ...)
        // floors keep both sides at least one pixel.
        float aspect = exportRect.width() / Math.max(1f, exportRect.height());
        int bitmapWidth = 1200;
        int bitmapHeight;
        if (aspect >= 1f) {
            bitmapHeight = Math.max(1, Math.round(1200f / aspect));
        } else {
            bitmapWidth = Math.max(1, Math.round(aspect * 1200f));
            bitmapHeight = 1200;
        }

        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            bitmap.setDensity(getResources().getDisplayMetrics().densityDpi);
            Canvas canvas = new Canvas(bitmap);
            Matrix transform = new Matrix();
            // CENTER keeps the aspect, so the padded rect fits the bitmap without distortion.
            transform.setRectToRect(exportRect, new RectF(0f, 0f, bitmapWidth, bitmapHeight), Matrix.ScaleToFit.CENTER);
            drawOverlay(canvas, transform);
            return bitmap;
        } catch (Throwable ignored) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
    }

    public void reset() {
        cancelPendingWork();
        bumpFrame();
        voicePlayer2.release();
        voicePrompter.shutdown();
    }

    /**
     * Renders the whole view as it looks on screen, scaled by getFitScale against
     * MAX_BITMAP_DIMENSION; null outside SHOWCASE or before layout.
     */
    public Bitmap createSnapshotBitmap() {
        if (state != State.SHOWCASE || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        float scale = getFitScale(getWidth(), getHeight(), MAX_BITMAP_DIMENSION);
        int bitmapWidth = Math.max(1, Math.round(getWidth() * scale));
        int bitmapHeight = Math.max(1, Math.round(getHeight() * scale));
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            bitmap.setDensity(getResources().getDisplayMetrics().densityDpi);
            Canvas canvas = new Canvas(bitmap);
            // Scaling the canvas lets draw() keep working in view coordinates while filling the
            // smaller bitmap.
            canvas.scale(scale, scale);
            draw(canvas);
            return bitmap;
        } catch (Throwable ignored) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
    }

    /**
     * Steps the showcase scale by 0.15 within 0.55..1.9, e.g. 1.0 reaches 1.9 in six steps; at a
     * limit nothing changes or redraws.
     */
    public void zoomIn() {
        if (state != State.SHOWCASE) {
            return;
        }
        float next = clamp(showcaseUserScale + SHOWCASE_ZOOM_STEP, 0.55f, 1.9f);
        if (Math.abs(next - showcaseUserScale) < 0.0001f) {
            return;
        }
        showcaseUserScale = next;
        // Scale changes the content's extent, so pan and stickers are clamped again before the
        // redraw.
        clampOffset();
        clampAllStickers();
        postInvalidateOnAnimation();
    }

    public void zoomOut() {
        if (state != State.SHOWCASE) {
            return;
        }
        float next = clamp(showcaseUserScale - SHOWCASE_ZOOM_STEP, 0.55f, 1.9f);
        if (Math.abs(next - showcaseUserScale) < 0.0001f) {
            return;
        }
        showcaseUserScale = next;
        clampOffset();
        clampAllStickers();
        postInvalidateOnAnimation();
    }

    public boolean spawnSplash() {
        if (state != State.SHOWCASE || profile == null
                || work == null || getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }
        fillContentBounds(contentBounds);
        if (contentBounds.isEmpty()) {
            return false;
        }
        updateStepBounds();
        // At most 8 stickers are kept: the oldest goes first, and the selected or pressed
        // reference is dropped with it so neither points at a removed anchor.
        if (anchors.size() >= 8) {
            Anchor removed = anchors.remove(0);
            if (selectedAnchor == removed) {
                clearSelectedAnchor();
            }
            if (pressedAnchor == removed) {
                pressedAnchor = null;
            }
        }
        float scale = toStickerScale(random.nextFloat());
        float visualRatio = showcaseUserScale * scale;
        float width = Math.max(1f, contentBounds.width() * visualRatio);
        float height = Math.max(1f, contentBounds.height() * visualRatio);
        float halfWidth = width * 0.5f;
        float halfHeight = height * 0.5f;
        // The top and bottom margins are larger than the side margin to keep stickers clear of the
        // upper and lower controls.
        float marginX = scaleDp(10f);
        float marginTop = scaleDp(66f);
        float marginBottom = scaleDp(82f);
        float minX = marginX + halfWidth;
        float maxX = getWidth() - marginX - halfWidth;
        float minY = marginTop + halfHeight;
        float maxY = getHeight() - marginBottom - halfHeight;
        // When a sticker is larger than the free area, the range would invert, so it is pinned to
        // the view centre on that axis.
        if (maxX < minX) {
            minX = maxX = getWidth() * 0.5f;
        }
        if (maxY < minY) {
            minY = maxY = getHeight() * 0.5f;
        }
        float bestX = randomBetween(minX, maxX);
        float bestY = randomBetween(minY, maxY);
        // Of 8 random candidates, the one farthest from its nearest anchor wins; negative infinity
        // lets the first candidate always replace the initial pick.
        float bestDistance = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < 8; i++) {
            float x = randomBetween(minX, maxX);
            float y = randomBetween(minY, maxY);
            float distance = distanceToNearestAnchor(x, y);
            if (distance > bestDistance) {
                bestDistance = distance;
                bestX = x;
                bestY = y;
            }
        }
        Anchor sticker = new Anchor(scale, bestX, bestY);
        anchors.add(sticker);
        layoutAnchor(sticker);
        postInvalidateOnAnimation();
        return true;
    }

    /**
     * Restarts the lesson from step 0; does nothing without a profile or a store.
     */
    public void startDrawing() {
        if (profile == null || workStore == null) {
            return;
        }
        resetDragState();
        cancelHintAnimation();
        cancelCompletion();
        notifyStrokeFinished();
        // A new token separates this session from anything scheduled under the previous one.
        sessionToken++;
        expressionWork = null;

        clearLabelCaches();


        introInterrupted = false;
        voicePlayer2.stopAndReset();
        clearSelectedAnchor();

        animationController.clearState();
        globalAnimator.clearSelection();
        globalAnimator.reset();
        animationUpdater.reset();
        expressionController.resetAll();

        clearAllState();
        resetStrokeState();

        // Stored work for this drawing is cleared only when the view is not dirty.
        if (!isDirty) {
            workStore.clear(profile.getDrawingKey());
        }
        work = new DrawingState(profile.getDrawingKey(), profile.getTemplate().getStepCount());
        currentStepIndex = 0;
        state = State.DRAWING;

        if (randomColorMode) {
            brushColor = pickNewRandomColor();
        }

        // The fit matrix must be current before the first step is laid out and reported.
        updateFitMatrix();
        startStep(false);
        syncDrawingState();
        dispatchStepUpdate();
        invalidate();
        scheduleNextStep(360L);
    }


    /**
     * Replays the showcase from its start; only valid while already in SHOWCASE.
     */
    public void startShowcase() {
        if (state != State.SHOWCASE) {
            return;
        }
        bumpFrame();
        voicePlayer2.stopAndReset();
        if (animationController.hasAnimation()) {
            animationController.reset();
        } else {
            animationController.clearState();
        }
        if (globalAnimator.hasSelectedTrack()) {
            globalAnimator.resetTimeline();
        } else {
            globalAnimator.reset();
            animationUpdater.reset();
        }
        StageLayer currentStage = stage;
        // Without a stage or with callbacks off, the default stage is started instead of seeking
        // the current one.
        if (currentStage == null || !callbacksEnabled) {
            startDefaultStage();
        } else {
            try {
                // Stage errors are swallowed so a faulty stage cannot stop the showcase from
                // replaying.
                currentStage.seekTo(SystemClock.uptimeMillis());
            } catch (Throwable ignored) {
            }
        }
        refreshPartStates();
        updateExpressionStates();
        expressionController.startCelebration(true);
        DrawAcademyView self = this;
        voicePlayer2.playFinishVoiceThen(getCurrentVoiceSpec(), () -> self.onFinishVoiceDone());

        postInvalidateOnAnimation();
    }

    public void refreshShowcase() {
        globalAnimator.reset();
        animationUpdater.reset();
        refreshPartStates();
        postInvalidateOnAnimation();
    }

    /**
     * In INTRO only the step voice is replayed, and only if the intro was interrupted; other
     * states resume only in SHOWCASE.
     */
    public void resumeAnimations() {
        if (state == State.INTRO) {
            if (introInterrupted) {
                DrawInstance currentProfile = profile;
                if (currentProfile != null) {
                    playStepVoice(currentProfile);
                }
            }
            return;
        }
        if (state != State.SHOWCASE) {
            return;
        }
        animationController.resume();
        if (globalAnimator.hasSelectedTrack()) {
            globalAnimator.resume();
        }
        expressionController.resumeAll(); // 恢复表情
        if (callbacksEnabled && stage != null) {
            try {
                stage.restart(SystemClock.uptimeMillis());
            } catch (Throwable ignored) {
            }
        } else {
            startDefaultStage();
        }
        restartAnimation(false);
        postInvalidateOnAnimation();
    }

    /**
     * During INTRO the intro is marked interrupted and the token bumped, so resumeAnimations or
     * reattaching replays the voice; the showcase animators are not touched.
     */
    public void pauseAnimations() {
        if (state == State.INTRO) {
            introInterrupted = true;
            sessionToken++;
            voicePlayer2.stopAndReset();
            return;
        }
        bumpFrame();
        animationController.pause();
        globalAnimator.pause();
        expressionController.pauseAll(); // 暂停表情
        if (stage != null && callbacksEnabled) {
            try {
                stage.update(SystemClock.uptimeMillis());
            } catch (Throwable ignored) {
            }
        }
        voicePrompter.cancel();
        voicePlayer2.stopAndReset();
    }

    public void playCaptureVoice() {
        voicePlayer2.playDrawCapture();
    }

    public boolean playGlobalAnimation(String animationName) {
        if (state != State.SHOWCASE) {
            return false;
        }
        boolean selected = globalAnimator.selectTrack(animationName);
        if (!selected) {
            return false;
        }
        refreshPartStates();
        animationUpdater.reset();
        postInvalidateOnAnimation();
        return true;
    }

    public int getBrushColor() {
        return brushColor;
    }

    public int getBrushType() {
        return brushType;
    }

    /**
     * "none" stands for a missing stage.
     */
    public String getCurrentStageKey() {
        StageLayer currentStage = stage;
        return currentStage == null ? "none" : currentStage.getName();
    }

    /**
     * Null outside DRAWING, so callers never get a step during intro or showcase.
     */
    public DrawStep getCurrentStep() {
        DrawInstance currentProfile = profile;
        if (currentProfile == null || state != State.DRAWING) {
            return null;
        }
        return currentProfile.getTemplate().getStep(currentStepIndex);
    }

    public DrawInstance getProfile() {
        return profile;
    }

    /**
     * Empty string instead of null when no track is selected.
     */
    public String getSelectedGlobalAnimationKey() {
        String name = globalAnimator.getCurrentName();
        return name == null ? "" : name;
    }

    public float getShowcaseUserScale() {
        return showcaseUserScale;
    }

    public State getState() {
        return state;
    }

    public List<String> getSupportedGlobalAnimationKeys() {
        if (profile == null) {
            return Collections.emptyList();
        }
        return globalAnimator.getTrackNames();
    }

    public DrawingState getWork() {
        return work;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public boolean isAutoRotate() {
        return autoRotate;
    }

    public void enterShowcase() {
        enterShowcaseAnimated(true);
    }

    /**
     * Enters SHOWCASE only when the current work completes its template; otherwise the state is
     * unchanged.
     */
    public void enterShowcaseAnimated(boolean celebrate) {
        DrawInstance currentProfile = profile;
        if (currentProfile == null || work == null || !work.isComplete(currentProfile.getTemplate())) {
            return;
        }

        showcaseCount++;
        resetDragState();
        cancelHintAnimation();
        bumpFrame();
        state = State.SHOWCASE;
        resetStrokeState();
        // Pan and user scale are reset with the matrix so each showcase opens centred at its base
        // size.
        setCurrentMatrix(showcaseMatrix);
        panX = 0f;
        panY = 0f;
        resetScaleState();

        // Animation and expression configs must be set before they are reset and celebration
        // starts.
        animationController.setAnimationSet(profile.getAnimator());
        globalAnimator.setGroup(profile.getAnimator());
        expressionController.setConfig(profile.getAnimator().getExpressionConfig()); // 更新表情配置

        applyParticleConfig();
        clearSelectedAnchor();

        if (animationController.hasAnimation()) {
            animationController.reset();
        } else {
            animationController.clearState();
        }
        globalAnimator.reset();
        animationUpdater.reset();

        expressionController.startCelebration(celebrate);
        startDefaultStage();

        StepListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onWorkChanged(profile, work);
        }
        restartAnimation(true);
        postInvalidateOnAnimation();
    }

    /**
     * Mirrors resumeAnimations, and also restarts the stroke animation or pending step and resumes
     * a paused completion animator.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (state == State.INTRO) {
            if (introInterrupted) {
                DrawInstance currentProfile = profile;
                if (currentProfile != null) {
                    playStepVoice(currentProfile);
                }
            }
            return;
        }
        if (state == State.DRAWING && !completedPath.isEmpty()) {
            restartStrokeAnimation();
        }
        if (state == State.DRAWING && drawingPending) {
            scheduleNextStep(180L);
        }
        // While the completion animation runs, the showcase animators are left paused.
        if (animating && completionAnimator != null) {
            try {
                if (completionAnimator.isPaused()) {
                    completionAnimator.resume();
                }
            } catch (Throwable ignored) {
            }
            postInvalidateOnAnimation();
            return;
        }
        if (state != State.SHOWCASE) {
            return;
        }
        animationController.resume();
        if (globalAnimator.hasSelectedTrack()) {
            globalAnimator.resume();
        }
        expressionController.resumeAll(); // 恢复表情动画
        if (callbacksEnabled && stage != null) {
            try {
                stage.restart(SystemClock.uptimeMillis());
            } catch (Throwable ignored) {
            }
        } else {
            startDefaultStage();
        }
        restartAnimation(false);
        postInvalidateOnAnimation();
    }

    /**
     * Pauses rather than cancels the completion animator so reattaching can resume it; super is
     * called last, after every player and animator is stopped.
     */
    @Override
    protected void onDetachedFromWindow() {
        resetDashAnimation();
        voicePlayer.stop();
        if (state == State.INTRO) {
            introInterrupted = true;
            sessionToken++;
        }
        bumpFrame();
        cancelHintAnimation();
        if (completionAnimator != null) {
            try {
                completionAnimator.pause();
            } catch (Throwable ignored) {
            }
        }
        animationController.pause();
        globalAnimator.pause();
        expressionController.pauseAll(); // 暂停表情
        if (stage != null && callbacksEnabled) {
            try {
                stage.update(SystemClock.uptimeMillis());
            } catch (Throwable ignored) {
            }
        }
        voicePlayer2.stopAndReset();
        voicePrompter.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景
        drawBackground(canvas);
        if (profile != null && work != null) {
            final long drawNow = SystemClock.uptimeMillis();
            drawStageBack(canvas, drawNow);
            if (state == State.INTRO) {
                drawIntro(canvas);
            } else if (state == State.COMPLETED && animating) {
                drawCompletedFrame(canvas);
                drawStageFront(canvas, drawNow);
            } else if (state == State.SHOWCASE) {
                drawShowcase(canvas);
                drawStageFront(canvas, drawNow);
                invalidateIfAnimating();
            } else if (state == State.DRAWING) {
                // 裁剪到安全区内绘制参考稿与笔迹
                int saveCount = canvas.save();
                canvas.clipRect(getDrawingFocusSafeRect());

                drawReference(canvas);

                updateDashEffect();
                canvas.drawPath(completedPath, dashPaint);
                scheduleFrame();

                drawCurrentStroke(canvas);

                canvas.restoreToCount(saveCount);
                drawControls(canvas);
            } else {
                drawReference(canvas);
                if (completionActive) {
                    drawControls(canvas);
                }
            }
        }
    }
}

/*
 * Renders a still or animated preview of a drawing template on a rounded gradient card, or on a
 * soft circle when the card is off. setData or setPlayfulDefaultArtworkEnabled rebuild per-part
 * state keyed by trimmed part key. Stroke segments come from the user's recorded strokes or from
 * sampled template step paths, and eye and mouth parts also get expression caches. Each onDraw
 * applies animator state to the parts, builds world matrices from rest, pose and parent matrices,
 * then paints effect layers, then each part's expression or strokes and its particles. advanceTime
 * moves the clocks only while the preview is active, a session exists and animation is running.
 */
package com.renriren.draw.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.renriren.draw.animation.AnimationManager;
import com.renriren.draw.animation.ArcState;
import com.renriren.draw.animation.BurstRenderer;
import com.renriren.draw.animation.BurstState;
import com.renriren.draw.animation.DirectionalWaveState;
import com.renriren.draw.animation.DrawPartEmitterState;
import com.renriren.draw.animation.EmitterEffectRenderer;
import com.renriren.draw.animation.WaveTransformer;
import com.renriren.draw.base.DrawFeatureRole;
import com.renriren.draw.base.DrawInstance;
import com.renriren.draw.base.DrawPart;
import com.renriren.draw.base.DrawStep;
import com.renriren.draw.base.DrawTemplate;
import com.renriren.draw.expression.DrawExpressionController;
import com.renriren.draw.expression.ExpressionConfig;
import com.renriren.draw.expression.ExpressionFeatureRenderer;
import com.renriren.draw.expression.ExpressionShaderCache;
import com.renriren.draw.work.DrawingState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 预览展示视图。
 * 有创作笔迹时用笔迹渲染各部位，否则用模板路径渲染默认作品。
 */
public final class DrawEntryPreviewView extends View {
    /**
     * Style codes kept in StrokeSegment.style. strokeVariant maps the second decimal digit of a
     * recorded width to one of these three, and template strokes only ever get PLAIN or SOFT.
     */
    private static final int STYLE_PLAIN = 0;
    private static final int STYLE_SOFT = 1;
    private static final int STYLE_GRADIENT = 2;

    /**
     * Width, before strokeScale, given to every segment built from template steps.
     */
    private static final float DEFAULT_STROKE_WIDTH = 2.35f;
    /**
     * Used twice: as the opacity factor for the wide underlay of soft strokes, and as a factor in
     * the stroke scale handed to the burst effect renderer.
     */
    private static final float SOFT_STROKE_SCALE = 0.72f;
    /**
     * Multiplies stroke and expression widths only when recorded work data is shown; template
     * strokes use a factor of 1.
     */
    private static final float WORK_DATA_SCALE = 0.4f;
    /**
     * Stroke color for template segments when playful artwork is off.
     */
    private static final int DEFAULT_STROKE_COLOR = 0x94626970;

    /**
     * Colors that paletteColor picks from for template contours when playful artwork is on.
     */
    private static final int[] PALETTE = {
            0xFFE84D63, 0xFFFF813A, 0xFFF2B705, 0xFF52B85A,
            0xFF19A99D, 0xFF2F9FDA, 0xFF5E6AD2, 0xFF9A5BDD,
            0xFFE85AA8
    };

    /**
     * Start and end background colors used when work data is shown; currentPaletteRow picks one
     * row from the paper seed.
     */
    private static final int[][] GRADIENT_ROWS = {
            {0xFFFBFDFF, 0xFFF3F9FC},
            {0xFFFCFEFA, 0xFFF5FBF2},
            {0xFFFFFCF9, 0xFFFFF7F1},
            {0xFFFDFBFF, 0xFFF7F4FD},
            {0xFFFFFEFA, 0xFFFFFAEC},
            {0xFFFFFCFD, 0xFFFFF6F9}
    };

    /**
     * Background gradient pair used when no work data is shown.
     */
    private static final int GRADIENT_START = 0xFFF8F9F9,GRADIENT_END = 0xFFF1F2F3;
    /**
     * Shared by all stroke passes; each pass calls configureStrokePaint first, which clears any
     * shader left by a gradient stroke.
     */
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF backgroundRect = new RectF();

    /**
     * Diagonal gradient rebuilt when size, seed or data change. It is null while the view has no
     * size, and drawBackground then tries to rebuild it lazily.
     */
    private Shader backgroundShader;
    /**
     * Display density, read once at construction. Stroke widths are multiplied by it and divided
     * by artworkScale, so after the canvas is scaled by the fit they come out in dp-like screen
     * sizes.
     */
    private final float density;

    /**
     * session, document and workData are set together by setData; document is always the session's
     * template, or null.
     */
    private DrawInstance session;
    private DrawTemplate document;
    /**
     * Only kept when at least one step has a non-empty stroke list, otherwise null.
     */
    private DrawingState workData;
    /**
     * True only when workData is kept. It selects recorded strokes over template paths, the
     * palette-row background and WORK_DATA_SCALE.
     */
    private boolean hasWorkData;

    /**
     * Caller's on/off switch. advanceTime and setData check it before animating.
     */
    private boolean previewActive;
    /**
     * True once the animators were started after the last setData or reset. It stays true after
     * stopAnimation, so the next start resumes instead of restarting.
     */
    private boolean animationRunning;

    /**
     * Seed for the background row and the playful palette; setData sets it from the hash of the
     * drawing key.
     */
    private int paperSeed;
    private boolean paperBackgroundEnabled = true;
    /**
     * Color of the circle drawn behind the artwork when the paper card is off;
     * setSoftBackgroundAlpha changes only its alpha byte.
     */
    private int softBackgroundColor = 0x28FFFFFF;
    /**
     * Kept within 0.35..1.5 by setStrokeWidthScale and multiplied into every stroke and expression
     * width.
     */
    private float strokeWidthScale = 1f;
    /**
     * When true and there is no work data, template contours get palette colors and the soft
     * style.
     */
    private boolean playfulArtwork;

    /**
     * Maps the template canvas bounds into the view with margins. artworkScale is its X scale, and
     * stroke widths are divided by it so they do not shrink or grow with the fit.
     */
    private final Matrix artworkMatrix = new Matrix();
    private float artworkScale = 1f;
    /**
     * Scratch buffer for matrixScale, reused across calls.
     */
    private final float[] matrixValues = new float[9];

    /**
     * Driven by advanceTime. onDraw hands it each part's tween, motion and emitter state through
     * its apply methods.
     */
    private final AnimationManager partAnimator = new AnimationManager();

    /**
     * Timing for eye and mouth expressions. It gets per-key settings from applyExpressionStates
     * and is passed to expressionRenderer on each draw.
     */
    private final DrawExpressionController expressionController = new DrawExpressionController();
    private final ExpressionFeatureRenderer expressionRenderer = new ExpressionFeatureRenderer();
    /**
     * Used both to derive child poses from a parent's motion and to build a wavy copy of a segment
     * path while that part's motion is started.
     */
    private final WaveTransformer poseDeformer = new WaveTransformer();
    private final BurstRenderer partRenderer = new BurstRenderer();
    private final EmitterEffectRenderer particleRenderer = new EmitterEffectRenderer();

    /**
     * Parts in z-index order. Every loop skips null parts and blank keys.
     */
    private final List<DrawPart> parts = new ArrayList<>();
    /**
     * Per-part state keyed by trimmed part key and filled together in rebuildParts. A key found in
     * one of these maps is found in all of them, except expressionStates and expressionKeys, which
     * only eye and mouth parts get.
     */
    private final Map<String, List<StrokeSegment>> pathsByPart = new HashMap<>();
    private final Map<String, BurstState> partTweens = new HashMap<>();
    private final Map<String, DirectionalWaveState> motions = new HashMap<>();
    private final Map<String, DrawPartEmitterState> emitterStates = new HashMap<>();
    private final Map<String, Matrix> restMatrices = new HashMap<>();
    /**
     * Reused each frame instead of reallocated. The world matrix holds parent times rest, and the
     * parent matrix holds the parent's world times the local pose.
     */
    private final Map<String, Matrix> worldMatrices = new HashMap<>();
    private final Map<String, Matrix> parentMatrices = new HashMap<>();
    private final Map<String, Matrix> localMatrices = new HashMap<>();
    /**
     * Scratch pose per part, written by updatePoses each frame.
     */
    private final Map<String, ArcState> poses = new HashMap<>();
    private final Map<String, ExpressionShaderCache> expressionStates = new HashMap<>();
    /**
     * Group key per expression part, from resolveExpressionKey; several parts can share one key.
     */
    private final Map<String, String> expressionKeys = new HashMap<>();
    /**
     * Keys whose world matrix is already computed this frame. onDraw clears it first, so
     * computeWorldMatrix results are shared by drawPartLayers and the main part loop.
     */
    private final Set<String> resolvedIds = new HashSet<>();

    /**
     * Scratch matrices for applyPoseMatrix.
     */
    private final Matrix rotateMatrix = new Matrix();
    private final Matrix translateMatrix = new Matrix();
    private final RectF boundsRect = new RectF();

    public DrawEntryPreviewView(Context context) {
        this(context, null);
    }

    public DrawEntryPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawEntryPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setStyle(Paint.Style.FILL);

        // Makes sure onDraw runs even though the view sets no background drawable.
        setWillNotDraw(false);
        setClickable(false);
        setFocusable(false);
    }

    /**
     * Called by the host with the elapsed frame time. It does nothing unless the preview is
     * active, a session is set and animation is running, so a paused preview keeps its last frame.
     * Both animators advance by the same delta, then a redraw is requested.
     */
    public void advanceTime(long deltaMs) {
        if (!previewActive || session == null || !animationRunning) {
            return;
        }
        partAnimator.advance(deltaMs);
        expressionController.update(deltaMs);
        invalidate();
    }

    /**
     * Returns to an empty preview: animators stopped, data and per-part state dropped, fit reset.
     * hasWorkData is false before updateBackgroundShader runs, so the background falls back to the
     * default gradient pair.
     */
    public void resetPreview() {
        previewActive = false;
        partAnimator.clearState();
        expressionController.resetAll();
        animationRunning = false;
        session = null;
        document = null;
        workData = null;
        hasWorkData = false;
        updateBackgroundShader();
        clearParts();
        artworkMatrix.reset();
        artworkScale = 1f;
        invalidate();
    }

    public float getStrokeWidthScale() {
        return strokeWidthScale;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pauses the animators when the view leaves the window; previewActive is left as it is.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);

        if (session == null || document == null || parts.isEmpty() || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        // Without the paper card, a translucent circle marks the artwork area. It sits slightly
        // below center, with a radius of 40% of the shorter side.
        if (!paperBackgroundEnabled) {
            fillPaint.setColor(softBackgroundColor);
            canvas.drawCircle(
                    getWidth() * 0.5f,
                    getHeight() * 0.53f,
                    Math.min(getWidth(), getHeight()) * 0.4f,
                    fillPaint
            );
        }

        // Must be cleared before any computeWorldMatrix call this frame, or world matrices from
        // the previous frame would be reused.
        resolvedIds.clear();
        for (DrawPart current : parts) {
            if (current == null) {
                continue;
            }
            String key = normalizeId(current.getKey());
            if (key.isEmpty()) {
                continue;
            }

            BurstState tween = partTweens.get(key);
            DirectionalWaveState motion = motions.get(key);
            DrawPartEmitterState emitterState = emitterStates.get(key);
            Matrix restMatrix = restMatrices.get(key);

            // Emitter state is applied before the blink check, so particles keep running on an eye
            // whose transforms are suppressed.
            if (emitterState != null) {
                partAnimator.applyEmitterState(current, emitterState);
            }

            // A blinking eye gets its tween, motion and rest matrix reset and skips its
            // transforms. It is still drawn in the second loop, with an identity rest matrix.
            if (isEyeBlinking(current)) {
                if (tween != null) {
                    tween.resetAll();
                }
                if (motion != null) {
                    motion.reset();
                }
                if (restMatrix != null) {
                    restMatrix.reset();
                }
                continue;
            }

            if (tween != null) {
                partAnimator.applyTransforms(current, tween);
            }
            if (motion != null) {
                partAnimator.applyDeform(current, motion);
            }
            // Computed after applyTransforms, so the rest matrix reads this frame's tween values.
            if (restMatrix != null) {
                computePartMatrix(current, tween, restMatrix);
            }
        }

        // Poses depend on parent motions updated in the loop above, so this runs after it and
        // before any world matrix is computed.
        updatePoses();

        // artworkMatrix wraps both the effect layers and the part drawing; each part then adds its
        // own world matrix on top.
        int saveCount = canvas.save();
        canvas.concat(artworkMatrix);
        // Effect layers for all active tweens are drawn first, so every part's strokes paint over
        // every effect.
        drawPartLayers(canvas);

        for (DrawPart current : parts) {
            if (current == null) {
                continue;
            }
            String key = normalizeId(current.getKey());
            if (key.isEmpty()) {
                continue;
            }

            // World matrix is parent world × local pose × rest. It is resolved recursively through
            // the part named by getParentId(), and each key is computed once per frame.
            Matrix world = computeWorldMatrix(current);
            if (world == null) {
                continue;
            }

            int pi = canvas.save();
            canvas.concat(world);

            // A missing tween means full opacity. The same opacity feeds strokes, expressions and
            // particles.
            BurstState tween = partTweens.get(key);
            float opacity = tween == null ? 1f : tween.getOpacity();
            drawExpressionOrPath(canvas, current, opacity);
            drawParticles(canvas, current, opacity);
            canvas.restoreToCount(pi);
        }

        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onSizeChanged(int w, int h, int prevW, int prevH) {
        // Both the gradient and the fit depend on view size, so both are rebuilt here.
        super.onSizeChanged(w, h, prevW, prevH);
        updateBackgroundShader();
        updateArtworkTransform();
        invalidate();
    }

    /**
     * Replaces everything shown. State is cleared before the fields change. hasWorkData is set
     * before setPaperStyleSeed rebuilds the shader. rebuildParts runs before applyDocument, so
     * expression caches exist when expression states are computed.
     */
    public void setData(DrawInstance session, DrawingState workData) {
        stopAnimation();
        clearParts();

        this.session = session;
        this.document = session == null ? null : session.getTemplate();
        // Work data with no non-empty stroke list is treated as absent, and the template paths are
        // shown instead.
        this.workData = hasStrokeData(workData) ? workData : null;
        this.hasWorkData = this.workData != null;

        if (session != null) {
            // Seed comes from the drawing key, so a drawing gets the same background row and
            // palette each time. Example: a hash of 13 picks row 13 % 6 = 1 when work data is
            // shown.
            setPaperStyleSeed(session.getDrawingKey().hashCode());
        } else {
            updateBackgroundShader();
        }

        // Makes the next startOrResumeAnimation reset the animators instead of resuming them.
        animationRunning = false;
        updateArtworkTransform();
        rebuildParts();
        applyDocument();
        // Animation restarts from its start only if the preview is already active.
        if (previewActive) {
            startOrResumeAnimation();
        }
        invalidate();
    }

    /**
     * Only switches drawing of the card on or off; the cached shader is kept.
     */
    public void setPaperBackgroundEnabled(boolean enabled) {
        if (paperBackgroundEnabled == enabled) {
            return;
        }
        paperBackgroundEnabled = enabled;
        invalidate();
    }

    public void setPaperStyleSeed(int seed) {
        paperSeed = seed;
        updateBackgroundShader();
        invalidate();
    }

    /**
     * Only template-based previews are rebuilt, since recorded strokes keep their own colors. The
     * rebuild recolors contours and restarts animation if the preview is active.
     */
    public void setPlayfulDefaultArtworkEnabled(boolean enabled) {
        if (playfulArtwork == enabled) {
            return;
        }
        playfulArtwork = enabled;
        if (document != null && !hasWorkData) {
            stopAnimation();
            clearParts();
            rebuildParts();
            applyDocument();
            if (previewActive) {
                startOrResumeAnimation();
            }
        }
        invalidate();
    }

    public void setPreviewActive(boolean active) {
        if (previewActive == active) {
            return;
        }
        // Starting again after a stop resumes the animators, because stopAnimation leaves
        // animationRunning true.
        previewActive = active;
        if (active) {
            startOrResumeAnimation();
        } else {
            stopAnimation();
        }
    }

    /**
     * Alpha is clamped to 0..255 and put in the top byte over white. Example: 40 gives 0x28FFFFFF,
     * and -5 gives 0x00FFFFFF.
     */
    public void setSoftBackgroundAlpha(int alpha) {
        int clamped = Math.max(0, Math.min(255, alpha));
        int next = (clamped << 24) | 0x00FFFFFF;
        if (softBackgroundColor == next) {
            return;
        }
        softBackgroundColor = next;
        invalidate();
    }

    public void setStrokeWidthScale(float scale) {
        // Changes under 0.001 are ignored, so no redraw is requested for them. Example: 2 becomes
        // 1.5, and 0.1 becomes 0.35.
        float next = Math.max(0.35f, Math.min(1.5f, scale));
        if (Math.abs(strokeWidthScale - next) < 0.001f) {
            return;
        }
        strokeWidthScale = next;
        invalidate();
    }

    /**
     * Expects the state maps to be empty, as clearParts leaves them. Steps: fresh state for every
     * non-blank key; stroke buckets filled from work data or template; uninitialized expression
     * caches seeded from template paths; gradient shaders built; expression settings pushed.
     */
    private void rebuildParts() {
        if (document == null) {
            return;
        }

        // Parts are drawn in getZIndex order, so later parts paint on top. Parts sharing a key
        // share one set of state objects.
        parts.addAll(document.getParts());
        parts.sort(Comparator.comparingInt(DrawPart::getZIndex));

        for (DrawPart currentPart : parts) {
            if (currentPart == null) {
                continue;
            }
            String key = normalizeId(currentPart.getKey());
            if (key.isEmpty()) {
                continue;
            }

            // A later part with the same key replaces the state objects of the earlier one.
            pathsByPart.put(key, new ArrayList<>());
            partTweens.put(key, new BurstState());
            motions.put(key, new DirectionalWaveState());
            emitterStates.put(key, new DrawPartEmitterState());
            restMatrices.put(key, new Matrix());
            worldMatrices.put(key, new Matrix());
            parentMatrices.put(key, new Matrix());
            localMatrices.put(key, new Matrix());
            poses.put(key, new ArcState());

            DrawFeatureRole role = currentPart.getRole();
            // Only eyes and mouths get a shader cache and a group key; drawExpressionOrPath and
            // isEyeBlinking rely on that cache being there.
            if (role != null && (role.isEye() || role.isMouth())) {
                expressionStates.put(key, new ExpressionShaderCache());
                expressionKeys.put(key, resolveExpressionKey(currentPart));
            }
        }

        if (hasWorkData) {
            collectWorkStrokes();
        } else {
            buildPathsFromDocument();
        }

        // Runs after stroke collection, so caches that already report initialized are skipped. Eye
        // and mouth caches still empty after recorded strokes are filled from template paths.
        registerExpressionTargets();
        buildGradients();
        applyExpressionStates();
    }

    private void clearParts() {
        parts.clear();
        pathsByPart.clear();
        partTweens.clear();
        motions.clear();
        emitterStates.clear();
        restMatrices.clear();
        worldMatrices.clear();
        parentMatrices.clear();
        localMatrices.clear();
        poses.clear();
        expressionStates.clear();
        expressionKeys.clear();
        // Drops expression settings along with the per-part state before a rebuild.
        expressionController.setDefaultStates(false, false);
        resolvedIds.clear();
    }

    /**
     * Each call is guarded on its own, so a missing or failing animator still lets the other
     * setting apply; expression states are pushed last in any case.
     */
    private void applyDocument() {
        if (session == null) {
            return;
        }
        try {
            partAnimator.setAnimationSet(session.getAnimator());
        } catch (Throwable ignored) {
        }
        try {
            ExpressionConfig config = session.getAnimator().getExpression();
            expressionController.setConfig(config);
        } catch (Throwable ignored) {
        }
        applyExpressionStates();
    }

    /**
     * Template steps find their bucket by their raw part id, and steps whose id is not a key in
     * pathsByPart are dropped. Each contour with at least two samples becomes one segment, and its
     * points also feed the part's expression cache.
     */
    private void buildPathsFromDocument() {
        if (document == null) {
            return;
        }

        for (int index = 0; index < document.getStepCount(); index++) {
            DrawStep step = document.getStepAt(index);
            if (step == null) {
                continue;
            }
            String partId = step.getPartId();
            List<StrokeSegment> bucket = pathsByPart.get(partId);
            if (bucket == null) {
                continue;
            }

            Path rawPath = step.toPath();
            if (rawPath == null || rawPath.isEmpty()) {
                continue;
            }

            List<ContourSample> contours = samplePath(rawPath);
            ExpressionShaderCache partCache = expressionStates.get(partId);
            for (int contourIndex = 0; contourIndex < contours.size(); contourIndex++) {
                ContourSample contour = contours.get(contourIndex);
                if (contour.points.size() < 2) {
                    continue;
                }

                // Color depends on the step index rather than the part, so contours of one step
                // differ only by contourIndex.
                int color = playfulArtwork ? paletteColor(index, contourIndex) : DEFAULT_STROKE_COLOR;
                int style = playfulArtwork ? STYLE_SOFT : STYLE_PLAIN;
                bucket.add(new StrokeSegment(contour.points, color, DEFAULT_STROKE_WIDTH, style, contour.closed));
                if (partCache != null) {
                    partCache.addPoints(contour.points);
                }
            }
        }
    }

    /**
     * Recorded strokes are grouped by step id. Each stroke goes to its step's part bucket with its
     * own color, a width rounded to one decimal, and a style taken from the width's second
     * decimal. Recorded segments are never closed.
     */
    private void collectWorkStrokes() {
        if (workData == null || document == null) {
            return;
        }

        for (Map.Entry<Integer, List<DrawingState.Stroke>> entry : workData.getStrokesByStep().entrySet()) {
            // Steps are looked up through the map's integer key with getStep, unlike the
            // index-based getStepAt used for template paths.
            DrawStep step = document.getStep(entry.getKey());
            if (step == null) {
                continue;
            }
            String partId = step.getPartId();
            List<StrokeSegment> bucket = pathsByPart.get(partId);
            if (bucket == null) {
                continue;
            }
            ExpressionShaderCache partCache = expressionStates.get(partId);
            List<DrawingState.Stroke> strokes = entry.getValue();
            if (strokes == null) {
                continue;
            }
            for (DrawingState.Stroke stroke : strokes) {
                if (stroke == null || stroke.getPoints() == null || stroke.getPoints().size() < 2) {
                    continue;
                }
                List<PointF> points = stroke.getPoints();
                bucket.add(new StrokeSegment(
                        points,
                        stroke.getColor(),
                        roundStrokeWidth(stroke.getStrokeWidthDp()),
                        strokeVariant(stroke.getStrokeWidthDp()),
                        false
                ));
                if (partCache != null) {
                    partCache.addPoints(points);
                }
            }
        }
    }

    /**
     * First start after setData or reset: reset the animators if an animation exists, otherwise
     * clear them, and start the celebration with false. Later starts resume both controllers.
     * Failures are swallowed so the view still redraws.
     */
    private void startOrResumeAnimation() {
        if (session == null || document == null) {
            return;
        }

        if (!animationRunning) {
            try {
                if (partAnimator.hasAnimation()) {
                    partAnimator.reset();
                } else {
                    partAnimator.clearState();
                }
            } catch (Throwable ignored) {
            }
            try {
                expressionController.startCelebration(false);
            } catch (Throwable ignored) {
            }
            animationRunning = true;
        } else {
            try {
                partAnimator.resume();
            } catch (Throwable ignored) {
            }
            try {
                expressionController.resumeAll();
            } catch (Throwable ignored) {
            }
        }
        invalidate();
    }

    /**
     * No-op before the first start; pauses both controllers without clearing animationRunning.
     */
    private void stopAnimation() {
        if (!animationRunning) {
            return;
        }
        try {
            partAnimator.pause();
        } catch (Throwable ignored) {
        }
        try {
            expressionController.pauseAll();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Fits the template canvas bounds, centered with aspect kept, into the view inset by 8dp left
     * and right and 5dp top and bottom. Example: bounds 720x720 in a 400x300 view at density 2 map
     * into 16..384 by 10..290, with scale min(368/720, 280/720) ≈ 0.389.
     */
    private void updateArtworkTransform() {
        artworkMatrix.reset();
        artworkScale = 1f;
        if (document == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        RectF source = new RectF(document.getCanvasBounds());
        // Empty or inverted bounds leave the identity matrix and a scale of 1.
        if (source.width() <= 0f || source.height() <= 0f) {
            return;
        }

        float horizontalMargin = dp(8f);
        float verticalMargin = dp(5f);

        RectF destination = new RectF(
                horizontalMargin,
                verticalMargin,
                getWidth() - horizontalMargin,
                getHeight() - verticalMargin
        );
        artworkMatrix.setRectToRect(
                source,
                destination,
                Matrix.ScaleToFit.CENTER
        );
        artworkScale = matrixScale(artworkMatrix);
    }

    /**
     * Gradient runs from the top-left to the bottom-right corner and clamps beyond them.
     */
    private void updateBackgroundShader() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            backgroundShader = null;
            return;
        }

        int startColor;
        int endColor;

        if (hasWorkData) {
            int[] row = currentPaletteRow();
            startColor = row[0];
            endColor = row[1];
        } else {
            startColor = GRADIENT_START;
            endColor = GRADIENT_END;
        }

        backgroundShader = new LinearGradient(
                0f,
                0f,
                getWidth(),
                getHeight(),
                startColor,
                endColor,
                Shader.TileMode.CLAMP
        );
    }

    /**
     * Resets every part's local matrix and pose each frame, then rebuilds poses only for
     * qualifying children.
     */
    private void updatePoses() {
        if (document == null) {
            return;
        }
        for (DrawPart part : parts) {
            if (part == null) {
                continue;
            }
            String key = part.getKey();
            Matrix local = localMatrices.get(key);
            ArcState pose = poses.get(key);
            if (local == null || pose == null) {
                continue;
            }

            local.reset();
            pose.reset();

            // getParentId() is read as the parent part's key. A pose is built only for parts that follow
            // parent deformation, whose parent exists and has a started motion; every other part keeps the identity
            // local matrix and a reset pose.
            String parentId = part.getParentId();
            if (parentId == null || parentId.isEmpty() || !part.followsParentDeformation()) {
                continue;
            }
            if (document.getPart(parentId) == null) {
                continue;
            }
            DirectionalWaveState parentMotion = motions.get(parentId);
            if (parentMotion == null || !parentMotion.isStarted()) {
                continue;
            }

            // Moves the child's attach anchor according to the parent's wave; an invalid pose
            // leaves the identity local matrix.
            poseDeformer.applyWave(part.getAttachAnchorX(), part.getAttachAnchorY(), parentMotion, pose);
            if (!pose.isValid()) {
                continue;
            }
            applyPoseMatrix(part, pose, local);
        }
    }

    /**
     * Returns the cached matrix if the key was resolved this frame. A root part, or one whose
     * parent key the template does not know, gets just its rest matrix. Otherwise the parent is
     * resolved first and combined with whichever of parent world and local pose exist. Null only
     * for a null part, no document or a key with no world matrix.
     */
    private Matrix computeWorldMatrix(DrawPart part) {
        if (part == null || document == null) {
            return null;
        }

        String key = part.getKey();
        Matrix world = worldMatrices.get(key);
        if (world == null) {
            return null;
        }

        if (resolvedIds.contains(key)) {
            return world;
        }

        Matrix rest = restMatrices.get(key);
        String parentId = part.getParentId();
        if (parentId == null || parentId.isEmpty()) {
            world.reset();
            if (rest != null) {
                world.set(rest);
            }
            resolvedIds.add(key);
            return world;
        }

        DrawPart parentPart = document.getPart(parentId);
        if (parentPart == null) {
            world.reset();
            if (rest != null) {
                world.set(rest);
            }
            resolvedIds.add(key);
            return world;
        }

        Matrix parentWorld = computeWorldMatrix(parentPart);
        Matrix local = localMatrices.get(key);
        Matrix parent = parentMatrices.get(key);
        // Without a parent slot, the world matrix keeps its previous value and is not marked
        // resolved.
        if (parent == null) {
            return world;
        }

        if (parentWorld != null && local != null) {
            // setConcat(a, b) gives a × b, so points pass through the local pose first and then
            // the parent's world.
            parent.setConcat(parentWorld, local);
        } else if (parentWorld != null) {
            parent.set(parentWorld);
        } else if (local != null) {
            parent.set(local);
        } else {
            parent.reset();
        }

        if (rest != null) {
            world.setConcat(parent, rest);
        } else {
            world.set(parent);
        }
        resolvedIds.add(key);
        return world;
    }

    /**
     * Corner radius is 20dp or a fifth of the height, whichever is smaller. The shader is set only
     * for this one draw and detached afterwards.
     */
    private void drawBackground(Canvas canvas) {
        if (!paperBackgroundEnabled || canvas == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        if (backgroundShader == null) {
            updateBackgroundShader();
        }
        backgroundRect.set(0f, 0f, getWidth(), getHeight());
        float radius = Math.min(dp(20f), backgroundRect.height() * 0.2f);
        backgroundPaint.setShader(backgroundShader);
        canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint);
        backgroundPaint.setShader(null);
    }

    /**
     * Draws burst effects only for parts whose tween is active, each in its part's world matrix;
     * blinking eyes are skipped.
     */
    private void drawPartLayers(Canvas canvas) {
        if (canvas == null || session == null || document == null || parts.isEmpty()) {
            return;
        }

        // Cancels the fit scale so effect widths follow density on screen; the floor on
        // artworkScale avoids a division by zero. Example: density 2 and artworkScale 0.5 give 2 ×
        // 0.72 / 0.5 = 2.88.
        float effectStrokeScale = density * SOFT_STROKE_SCALE / Math.max(0.0001f, artworkScale);
        for (DrawPart current : parts) {
            if (current == null) {
                continue;
            }
            if (isEyeBlinking(current)) {
                continue;
            }
            BurstState tween = partTweens.get(current.getKey());
            if (tween == null || !tween.isActive()) {
                continue;
            }

            Matrix world = computeWorldMatrix(current);
            if (world == null) {
                continue;
            }

            int pi = canvas.save();
            canvas.concat(world);
            partRenderer.draw(canvas, current, tween, tween.getOpacity(), effectStrokeScale);
            canvas.restoreToCount(pi);
        }
    }

    private void drawParticles(Canvas canvas, DrawPart part, float alpha) {
        if (canvas == null || part == null) {
            return;
        }
        DrawPartEmitterState emitterState = emitterStates.get(part.getKey());
        if (emitterState == null || !emitterState.isEmitting()) {
            return;
        }

        // Only emitting parts draw particles; alpha is the part's tween opacity.
        float strokeScale = density / Math.max(0.0001f, artworkScale);
        particleRenderer.draw(canvas, part, emitterState, alpha, strokeScale);
    }

    /**
     * Parts whose expression feature is enabled are drawn by the expression renderer with their
     * group key. Everything else falls back to plain strokes, including parts whose check throws.
     */
    private void drawExpressionOrPath(Canvas canvas, DrawPart part, float alpha) {
        if (session == null || part == null) {
            return;
        }

        ExpressionConfig expressionConfig = null;
        try {
            expressionConfig = session.getAnimator().getExpression();
        } catch (Throwable ignored) {
        }
        ExpressionShaderCache shaderCache = expressionStates.get(part.getKey());
        boolean expressionEnabled;
        try {
            expressionEnabled = expressionRenderer.isFeatureEnabled(part, shaderCache, expressionConfig);
        } catch (Throwable ignored) {
            expressionEnabled = false;
        }
        if (expressionEnabled) {
            String expressionKey = expressionKeys.get(part.getKey());
            // A missing or blank group key is resolved lazily and stored for later frames.
            if (expressionKey == null || expressionKey.trim().isEmpty()) {
                expressionKey = resolveExpressionKey(part);
                expressionKeys.put(part.getKey(), expressionKey);
            }
            float sizeScale = (hasWorkData ? WORK_DATA_SCALE : 1f) * strokeWidthScale;
            // Example: density 3, no work data, strokeWidthScale 1 and artworkScale 0.5 give a
            // base stroke of 6 canvas units, which the fit maps back to 3 px.
            float baseStrokePx = density * sizeScale / Math.max(0.0001f, artworkScale);
            expressionRenderer.draw(
                    canvas,
                    part,
                    shaderCache,
                    expressionConfig,
                    expressionController,
                    expressionKey,
                    alpha,
                    baseStrokePx
            );
        } else {
            drawStrokes(canvas, part, alpha);
        }
    }

    /**
     * While a part's motion is started, each segment's wavy outline is rebuilt into its reusable
     * outlinePath every frame; otherwise the prebuilt smooth path is drawn.
     */
    private void drawStrokes(Canvas canvas, DrawPart part, float alpha) {
        List<StrokeSegment> segments = pathsByPart.get(part.getKey());
        if (segments == null || segments.isEmpty()) {
            return;
        }

        DirectionalWaveState motion = motions.get(part.getKey());
        boolean hasMotion = motion != null && motion.isStarted();
        float sizeScale = (hasWorkData ? WORK_DATA_SCALE : 1f) * strokeWidthScale;
        // Example with work data: density 2, strokeWidthScale 1 and artworkScale 0.4 give 2 × 0.4
        // × 1 / 0.4 = 2.
        float strokeScale = density * sizeScale / Math.max(0.0001f, artworkScale);

        for (StrokeSegment segment : segments) {
            Path path;
            if (hasMotion) {
                poseDeformer.buildWavyPath(segment.points, part, motion, segment.outlinePath);
                path = segment.outlinePath;
            } else {
                path = segment.path;
            }
            drawStroke(canvas, path, segment, strokeScale, alpha);
        }
    }

    private void drawStroke(Canvas canvas, Path path, StrokeSegment segment, float strokeScale, float alpha) {
        if (path == null || path.isEmpty() || segment == null) {
            return;
        }
        // Width has a floor of 1.35 scaled units so thin strokes stay visible. Example: width 2.35
        // at strokeScale 2 gives 4.7, and the floor is 2.7. The shadow pass runs first so it lies
        // underneath.
        float width = Math.max(1.35f * strokeScale, segment.width * strokeScale);
        drawShadow(canvas, path, segment.color, width, strokeScale, alpha);

        if (segment.style == STYLE_SOFT) {
            drawSoftStroke(canvas, path, segment.color, width, strokeScale, alpha);
            return;
        }
        if (segment.style == STYLE_GRADIENT) {
            drawGradientStroke(canvas, path, segment, width, strokeScale, alpha);
            return;
        }

        configureStrokePaint();
        setPaintColor(segment.color, alpha);
        strokePaint.setStrokeWidth(width);
        canvas.drawPath(path, strokePaint);
    }

    // 很浅的笔迹在下方描一层深色轮廓，避免在浅色背景上看不清
    private void drawShadow(Canvas canvas, Path path, int color, float width, float strokeScale, float alpha) {
        // Weighted luma of the color. Only bright strokes (luma 218 or more) that are not nearly
        // transparent (alpha above 24) get the outline. Example: white has luma 255 and gets one,
        // mid grey at 128 does not.
        int luma = Math.round(Color.red(color) * 0.299f
                + Color.green(color) * 0.587f
                + Color.blue(color) * 0.114f);
        if (luma < 218 || Color.alpha(color) <= 24) {
            return;
        }
        configureStrokePaint();
        strokePaint.setColor(0xFF65788A);
        // Outline alpha is 82 × opacity, capped at 96. It is wider than the stroke by the larger
        // of 2.6 scaled units or 32% of the width.
        strokePaint.setAlpha(Math.max(0, Math.min(96, Math.round(alpha * 82f))));
        strokePaint.setStrokeWidth(width + Math.max(strokeScale * 2.6f, width * 0.32f));
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Two passes: a wider underlay at 72% of the opacity, then a core at 70% of the width (at
     * least 1.4 scaled units) at full opacity.
     */
    private void drawSoftStroke(Canvas canvas, Path path, int color, float width, float strokeScale, float alpha) {
        configureStrokePaint();
        setPaintColor(color, alpha * SOFT_STROKE_SCALE);
        strokePaint.setStrokeWidth(width + strokeScale * 2.2f);
        canvas.drawPath(path, strokePaint);

        setPaintColor(color, alpha);
        strokePaint.setStrokeWidth(Math.max(strokeScale * 1.4f, width * 0.7f));
        canvas.drawPath(path, strokePaint);
    }

    /**
     * A lightened halo at 46% opacity goes down first, then the segment's gradient shader.
     * Afterwards the shader is removed and alpha set back to 255, so later plain strokes are not
     * tinted.
     */
    private void drawGradientStroke(Canvas canvas, Path path, StrokeSegment segment,
                                    float width, float strokeScale, float alpha) {
        configureStrokePaint();
        setPaintColor(lightenColor(segment.color, 0.68f), alpha * 0.46f);
        strokePaint.setStrokeWidth(width + strokeScale * 3.1f);
        canvas.drawPath(path, strokePaint);

        configureStrokePaint();
        strokePaint.setShader(segment.shader);
        // With a shader set, the paint color does not show, so alpha alone carries the part
        // opacity.
        strokePaint.setAlpha(Math.max(0, Math.min(255, Math.round(alpha * 255f))));
        strokePaint.setStrokeWidth(width + strokeScale * 1.2f);
        canvas.drawPath(path, strokePaint);
        strokePaint.setShader(null);
        strokePaint.setAlpha(255);
    }

    private void configureStrokePaint() {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setShader(null);
    }

    /**
     * Multiplies the color's own alpha by the clamped opacity. Example: a color alpha of 200 at
     * opacity 0.5 gives 100, and opacity 1.4 counts as 1.
     */
    private void setPaintColor(int color, float alpha) {
        strokePaint.setColor(color);
        int baseAlpha = Color.alpha(color);
        strokePaint.setAlpha(Math.max(0, Math.min(255, Math.round(baseAlpha * clamp01(alpha)))));
    }

    /**
     * Seeds every eye or mouth cache that is not yet initialized with each sampled contour of its
     * template steps.
     */
    private void registerExpressionTargets() {
        if (document == null || expressionStates.isEmpty()) {
            return;
        }
        for (int index = 0; index < document.getStepCount(); index++) {
            DrawStep step = document.getStepAt(index);
            if (step == null) {
                continue;
            }
            String partId = step.getPartId();
            ExpressionShaderCache cache = expressionStates.get(partId);
            if (cache == null || cache.isInitialized()) {
                continue;
            }
            Path path = step.toPath();
            if (path == null || path.isEmpty()) {
                continue;
            }
            List<ContourSample> contours = samplePath(path);
            for (ContourSample contour : contours) {
                if (contour.points.isEmpty()) {
                    continue;
                }
                cache.addPoints(contour.points);
            }
        }
    }

    /**
     * Each gradient segment gets a diagonal shader across its bounds, at least one unit in each
     * direction so a flat stroke still spans a gradient. Colors are spaced evenly because
     * positions are null.
     */
    private void buildGradients() {
        for (List<StrokeSegment> bucket : pathsByPart.values()) {
            if (bucket == null) {
                continue;
            }
            for (StrokeSegment segment : bucket) {
                if (segment == null || segment.style != STYLE_GRADIENT) {
                    continue;
                }
                RectF bounds = segment.bounds;
                float left = bounds.left;
                float top = bounds.top;
                float right = Math.max(left + 1f, bounds.right);
                float bottom = Math.max(top + 1f, bounds.bottom);
                segment.shader = new LinearGradient(
                        left,
                        top,
                        right,
                        bottom,
                        buildGradientColors(segment.color),
                        null,
                        Shader.TileMode.CLAMP
                );
            }
        }
    }

    /**
     * Groups eye and mouth parts that have initialized caches by group key. Each key becomes a
     * setting: the first flag is true when some eye uses the key, the second when some mouth uses
     * it.
     */
    private void applyExpressionStates() {
        if (session == null || document == null) {
            expressionController.setDefaultStates(false, false);
            return;
        }
        Set<String> leftGlances = new HashSet<>();
        Set<String> rightGlances = new HashSet<>();
        for (DrawPart part : document.getParts()) {
            if (part == null) {
                continue;
            }
            DrawFeatureRole role = part.getRole();
            if (role == null || (!role.isEye() && !role.isMouth())) {
                continue;
            }
            ExpressionShaderCache cache = expressionStates.get(part.getKey());
            if (cache == null || !cache.isInitialized()) {
                continue;
            }
            String key = expressionKeys.get(part.getKey());
            if (key == null || key.trim().isEmpty()) {
                key = resolveExpressionKey(part);
                expressionKeys.put(part.getKey(), key);
            }
            if (role.isEye()) {
                leftGlances.add(key);
            } else if (role.isMouth()) {
                rightGlances.add(key);
            }
        }

        Set<String> allKeys = new HashSet<>();
        allKeys.addAll(leftGlances);
        allKeys.addAll(rightGlances);

        Map<String, DrawExpressionController.ExpressionSetting> perPart = new HashMap<>();
        for (String key : allKeys) {
            perPart.put(key, new DrawExpressionController.ExpressionSetting(
                    leftGlances.contains(key),
                    rightGlances.contains(key)
            ));
        }
        expressionController.setStates(perPart);
    }

    /**
     * The result rotates a point about the pose start, then shifts it by the pose delta.
     */
    private void applyPoseMatrix(DrawPart part, ArcState pose, Matrix out) {
        out.reset();
        if (part == null || pose == null || !pose.isValid()) {
            return;
        }
        // Rotation is applied only when followsParentRotation() is true, scaled by getParentRotationFactor(). Otherwise the
        // pose only translates.
        float sweep = part.followsParentRotation() ? pose.getSweepAngle() * part.getParentRotationFactor() : 0f;
        rotateMatrix.reset();
        rotateMatrix.setRotate(sweep, pose.getStartX(), pose.getStartY());
        translateMatrix.reset();
        translateMatrix.setTranslate(pose.getDeltaX(), pose.getDeltaY());
        out.setConcat(translateMatrix, rotateMatrix);
    }

    /**
     * Order: move the pivot to the origin, scale, rotate, move back and add the offset. Example:
     * pivot (10,0), scale 2, no rotation or offset maps (12,0) to (14,0).
     */
    private void computePartMatrix(DrawPart part, BurstState tween, Matrix out) {
        out.reset();
        if (part == null || tween == null) {
            return;
        }
        float centerX = tween.isPivoted() ? tween.getPivotX() : part.getPivotX();
        float centerY = tween.isPivoted() ? tween.getPivotY() : part.getPivotY();
        out.setTranslate(-centerX, -centerY);
        out.postScale(tween.getScaleX(), tween.getScaleY());
        out.postRotate(tween.getRotation());
        out.postTranslate(centerX + tween.getOffsetX(), centerY + tween.getOffsetY());
    }

    /**
     * An eye counts as blinking whenever the expression config has its master and glance switches
     * on and the eye has an initialized cache; nothing here checks animation time.
     */
    private boolean isEyeBlinking(DrawPart part) {
        if (part == null || session == null) {
            return false;
        }
        DrawFeatureRole role = part.getRole();
        if (role == null || !role.isEye()) {
            return false;
        }
        ExpressionConfig config;
        try {
            config = session.getAnimator().getExpression();
        } catch (Throwable ignored) {
            return false;
        }
        if (config == null || !config.isMasterEnabled() || !config.isGlanceEnabled()) {
            return false;
        }
        ExpressionShaderCache cache = expressionStates.get(part.getKey());
        return cache != null && cache.isInitialized();
    }

    /**
     * Null becomes empty, so callers can skip blank keys with a single isEmpty check.
     */
    private String normalizeId(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Example: key left_eye becomes face:left. A key like pupil matches no suffix, so the parent
     * chain is walked, passing over eye and mouth parents, and the key of the first other parent
     * is used. Without one the result is face: plus the key.
     */
    private String resolveExpressionKey(DrawPart part) {
        if (part == null) {
            return "default";
        }

        String partId = normalizeId(part.getKey());
        if (partId.isEmpty()) {
            return "default";
        }

        // 优先按命名后缀（如 _eye、_mouth、_left_eye）识别所属的脸部逻辑组；
        // 否则沿父级链向上查找第一个不是眼睛或嘴巴的部位作为分组。
        String baseName = stripPartSuffix(partId);
        // baseName is lowercase, so equalsIgnoreCase keeps a key that only differs in case from
        // counting as a stripped suffix.
        if (!baseName.isEmpty() && !baseName.equalsIgnoreCase(partId)) {
            return "face:" + baseName;
        }

        if (document != null) {
            DrawPart current = part;
            // The 32-step limit ends the walk even if parent links loop back on themselves.
            for (int i = 0; i < 32 && current != null; i++) {
                String parentId = normalizeId(current.getParentId());
                if (parentId.isEmpty()) {
                    break;
                }
                DrawPart parent = document.getPart(parentId);
                if (parent == null) {
                    break;
                }
                DrawFeatureRole role = parent.getRole();
                if (role != null && (role.isEye() || role.isMouth())) {
                    current = parent;
                    continue;
                }
                return "face:" + parent.getKey();
            }
        }

        return "face:" + partId;
    }

    /**
     * Only the first matching suffix is used, in array order; longer forms come before the shorter
     * endings they contain, so _left_eye wins over _eye. A key that is nothing but a suffix
     * returns the whole lowercased key.
     */
    private String stripPartSuffix(String value) {
        if (value == null) {
            return "";
        }
        String lower = value.trim().toLowerCase();
        if (lower.isEmpty()) {
            return "";
        }
        String[] suffixes = {"_left_eye", "_right_eye", "_eye_left", "_eye_right", "_left_pupil", "_right_pupil",
                "_pupil", "_eye", "_mouth", "_tear", "-left-eye", "-right-eye", "-eye-left", "-eye-right", "-pupil",
                "-eye", "-mouth", "-tear"};
        for (String suffix : suffixes) {
            if (!lower.endsWith(suffix)) {
                continue;
            }
            String base = lower.substring(0, lower.length() - suffix.length());
            if (!base.isEmpty()) {
                return base;
            }
            break;
        }
        return lower;
    }

    private float dp(float value) {
        return value * density;
    }

    private static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    /**
     * Uses only the X scale entry. setRectToRect with CENTER scales both axes equally and adds no
     * rotation, so that entry is the fit scale.
     */
    private float matrixScale(Matrix matrix) {
        if (matrix == null) {
            return 1f;
        }
        matrix.getValues(matrixValues);
        return Math.max(0.0001f, Math.abs(matrixValues[Matrix.MSCALE_X]));
    }

    private int[] currentPaletteRow() {
        // Integer.MIN_VALUE maps to 0 because Math.abs leaves it negative, which would give a
        // negative index. Example: seed -7 gives row 7 % 6 = 1.
        int seed = paperSeed == Integer.MIN_VALUE ? 0 : Math.abs(paperSeed);
        return GRADIENT_ROWS[seed % GRADIENT_ROWS.length];
    }

    // 用纸张种子与步骤、轮廓序号混合出稳定的调色板下标
    private int paletteColor(int partIndex, int strokeIndex) {
        // Products may overflow and wrap. Masking with Integer.MAX_VALUE clears the sign bit, so
        // the modulo index is never negative.
        int mixed = paperSeed;
        mixed ^= (partIndex + 1) * 0x9E3779B9;
        mixed ^= (strokeIndex + 1) * 0x85EBCA6B;
        mixed ^= mixed >>> 16;
        int paletteIndex = (mixed & Integer.MAX_VALUE) % PALETTE.length;
        return PALETTE[paletteIndex];
    }

    /**
     * Six hues from -34 to +64 degrees around the base color, with saturation at least 0.62 and
     * value at least 0.72. Greyish or dark bases (saturation below 0.18 or value below 0.35) use
     * fixed values of 0.78 and 0.9 instead.
     */
    private int[] buildGradientColors(int baseColor) {
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);
        float hue = hsv[0];
        float saturation = Math.max(0.62f, hsv[1]);
        float value = Math.max(0.72f, hsv[2]);
        if (hsv[1] < 0.18f || hsv[2] < 0.35f) {
            saturation = 0.78f;
            value = 0.9f;
        }
        return new int[]{
                hsvToColor(hue - 34f, saturation * 0.95f, value),
                hsvToColor(hue - 14f, saturation, Math.min(1f, value + 0.04f)),
                hsvToColor(hue, saturation, value),
                hsvToColor(hue + 18f, saturation * 0.96f, Math.min(1f, value + 0.03f)),
                hsvToColor(hue + 38f, saturation * 0.9f, value),
                hsvToColor(hue + 64f, saturation * 0.82f, Math.min(1f, value + 0.02f))
        };
    }

    /**
     * Wraps hue into 0..360 and clamps the other two components. Example: -20 becomes 340, and 400
     * becomes 40.
     */
    private int hsvToColor(float hue, float saturation, float value) {
        while (hue < 0f) {
            hue += 360f;
        }
        while (hue >= 360f) {
            hue -= 360f;
        }
        float[] hsv = new float[]{hue, clamp01(saturation), clamp01(value)};
        return Color.HSVToColor(hsv);
    }

    /**
     * Moves each channel toward 255 by amount; the result is opaque. Example: red 100 with amount
     * 0.68 becomes 100 + 155 × 0.68 ≈ 205.
     */
    private int lightenColor(int color, float amount) {
        float clamped = clamp01(amount);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.rgb(
                Math.round(red + (255 - red) * clamped),
                Math.round(green + (255 - green) * clamped),
                Math.round(blue + (255 - blue) * clamped)
        );
    }

    /**
     * Samples each contour at evenly spaced distances. The step is a 120th of the longer canvas
     * side, at least 4, and each contour gets 4 to 120 intervals. Example: a 720 canvas gives a
     * step of 6, so a 300-unit contour gets 50 intervals and 51 points.
     */
    private List<ContourSample> samplePath(Path path) {
        if (path == null || path.isEmpty()) {
            return Collections.emptyList();
        }

        List<ContourSample> contours = new ArrayList<>();
        float sampleStep = Math.max(
                4f,
                (document == null ? 720f : Math.max(document.getCanvasBounds().width(), document.getCanvasBounds().height())) / 120f
        );
        PathMeasure measure = new PathMeasure(path, false);
        float[] position = new float[2];

        do {
            float length = measure.getLength();
            if (length <= 0f) {
                // In a do-while, continue jumps to the nextContour test, so a zero-length contour
                // is skipped without ending the loop.
                continue;
            }
            int samples = Math.min(120, Math.max(4, (int) Math.ceil(length / sampleStep)));
            ContourSample contour = new ContourSample();
            contour.closed = measure.isClosed();
            for (int i = 0; i <= samples; i++) {
                float distance = length * i / samples;
                if (!measure.getPosTan(distance, position, null)) {
                    continue;
                }
                contour.points.add(new PointF(position[0], position[1]));
            }
            // Contours with fewer than two points are dropped.
            if (contour.points.size() >= 2) {
                contours.add(contour);
            }
        } while (measure.nextContour());

        return contours;
    }

    /**
     * Rounds to one decimal with a minimum of 2. Example: 3.47 becomes 3.5, and 1.2 becomes 2.
     */
    private static float roundStrokeWidth(float value) {
        return Math.max(2f, Math.round(value * 10f) / 10f);
    }

    // 笔宽的第二位小数编码了笔迹风格
    private static int strokeVariant(float value) {
        // Example: 2.41 gives 241 and digit 1, so STYLE_SOFT; 3.57 gives digit 7, which falls back
        // to STYLE_PLAIN.
        int rounded = Math.round(value * 100f);
        int magnitude = Math.abs(rounded) % 10;
        if (magnitude >= 0 && magnitude <= 2) {
            return magnitude;
        }
        return STYLE_PLAIN;
    }

    /**
     * True as soon as any step has a non-empty stroke list; null lists are ignored.
     */
    private boolean hasStrokeData(DrawingState data) {
        if (data == null || data.getStrokesByStep() == null) {
            return false;
        }
        for (List<DrawingState.Stroke> strokes : data.getStrokesByStep().values()) {
            if (strokes != null && !strokes.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sampled points of one contour, and whether PathMeasure reported it closed.
     */
    private static final class ContourSample {
        final List<PointF> points = new ArrayList<>();
        boolean closed;
    }

    /**
     * One drawable stroke. It holds its own copy of the points with nulls skipped, a smooth path
     * built once, a reusable outline path for wavy frames, and bounds and a shader for gradient
     * strokes.
     */
    private static final class StrokeSegment {
        final List<PointF> points = new ArrayList<>();
        final Path path = new Path();
        final Path outlinePath = new Path();
        final RectF bounds = new RectF();
        int color;
        float width;
        int style;
        boolean closed;
        Shader shader;

        StrokeSegment(List<PointF> source, int color, float width, int style, boolean closed) {
            this.color = color;
            this.width = width;
            this.style = style;
            this.closed = closed;
            if (source != null) {
                for (PointF point : source) {
                    if (point == null) {
                        continue;
                    }
                    points.add(new PointF(point.x, point.y));
                }
            }
            buildPath();
        }

        /**
         * Each point is the control of a quadratic curve that ends halfway to the next point,
         * giving a smooth curve through the midpoints. A final line reaches the last point
         * exactly.
         */
        private void buildPath() {
            path.reset();
            bounds.setEmpty();
            if (points.isEmpty()) {
                return;
            }

            PointF first = points.get(0);
            path.moveTo(first.x, first.y);
            extendBounds(first.x, first.y);
            PointF previous = first;
            for (int i = 1; i < points.size(); i++) {
                PointF current = points.get(i);
                float controlX = previous.x;
                float controlY = previous.y;
                float endX = (previous.x + current.x) * 0.5f;
                float endY = (previous.y + current.y) * 0.5f;
                path.quadTo(controlX, controlY, endX, endY);
                extendBounds(current.x, current.y);
                previous = current;
            }
            path.lineTo(previous.x, previous.y);
            if (closed) {
                path.close();
            }
        }

        /**
         * The first point starts a rectangle 0.01 wide and high. That rectangle is no longer
         * empty, so later points extend it with union instead of restarting it.
         */
        private void extendBounds(float x, float y) {
            if (bounds.isEmpty()) {
                bounds.set(x, y, x + 0.01f, y + 0.01f);
                return;
            }
            bounds.union(x, y);
        }
    }
}

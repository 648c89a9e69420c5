package com.renriren.melrevex.base;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import engine.AnimalModelFactory;
import engine.SoundController;
import com.renriren.melrevex.base.OverlayLayer;
import com.renriren.melrevex.base.BodyLayer;
import model.AnimalTransform;
import model.BackgroundRenderer;
import model.MathUtil;
import model.DanceSpec;
import model.AnimalFrame;
import model.AnimalLayout;

import flow.FlowParams;

import settings.AnimalSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Custom view that draws a dancing animal figure with trails, markers, a spotlight, sparkles and a
 * sheen. Its state lives in public fields that clearAll resets to their starting values.
 */
public class AnimalDanceDrawView extends View {
    public static final int STATE_IDLE = 0;
    public static final int MODE_PAIR = 2;
    public DanceListener listener;
    public AnimalLayout animalParams;
    public AnimalFrame animalFrame;
    public BodyLayer bodyLayer;
    public OverlayLayer overlayLayer;
    public SoundController danceAudio;
    public BackgroundRenderer backgroundRenderer;
    public float centerX;
    public FlowParams flowParams;
    public float centerY;
    public ValueAnimator animator;
    public int animalTypeId = 0;
    public boolean finished = false;
    public int activeStrokeIndex = -1;
    public boolean colorPressed = false;
    public boolean enabled = true;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG. This paint is shared by the spotlight, sparkles and sheen,
     * so each of them sets its own style, shader and colour before drawing.
     */
    public final Paint diamondPaint = new Paint(1);
    public float introX = 0.0F;
    public float introY = 0.0F;
    public float introScale = 0.0F;
    public boolean dragging2 = false;
    public final Paint dotPaint = new Paint(1);
    public final List<Choreography.AnimalState> trails = new ArrayList<>();
    public final List<Choreography.AnimalPlacement> animalList = new ArrayList<>();
    public final Random random = new Random();
    public final Path clipPath = new Path();
    public final List<PointF> pathPoints = new ArrayList<>();
    public boolean danceStarted = false;
    public boolean danceActive = false;
    public final Matrix transform = new Matrix();
    public final Matrix scratchMatrix = new Matrix();
    public float bobOffset = 0.0F;
    public float bounceY = 0.0F;
    public float tiltAngle = 0.0F;
    public float squashX = 1.0F;
    public float squashY = 1.0F;
    public boolean moving = false;
    public boolean bouncing = false;
    public boolean spinning = false;
    public boolean touching = false;
    public float bounceOffset = 0.0F;
    public float swayOffset = 0.0F;
    public float bounceScale = 1.0F;
    public float sizeScale = 1.0F;
    public float offsetX = 0.0F;
    public float offsetY = 0.0F;
    public float extraOffsetX = 0.0F;
    public float faceScale = 1.0F;
    public float moveDirection = 1.0F;
    public long danceTime = 0L;
    public float baseScale = 1.0F;
    public float stepProgress = 0.0F;
    public float stepOffsetX = 0.0F;
    public float stepOffsetY = 0.0F;
    public float stepAngle = 0.0F;
    public int selectedAnimal = 0;
    public int beatCount = 0;
    public int loopCount = 0;
    public int currentDance = 0;
    public float beatPhase = 0.0F;
    public int brushColor = -25312;
    public int glowColor = -34278;
    public int accentColor = -1;
    public int highlightColor = -20163;
    public float strokeWidth = 10.0F;
    public boolean mirrored = true;
    public int backgroundColor = -12409355;
    public int secondaryColor = -10929;
    public int markerColor = -32597;
    public long lastBeatMs = 0L;
    public long danceStartMs = 0L;
    public long autoDanceDeadline = 0L;
    public boolean dragMoved = false;
    public boolean dragging = false;
    public boolean dragStarted = false;
    public float dragStartX = 0.0F;
    public float dragStartY = 0.0F;
    public float dragLastX = 0.0F;
    public float dragLastY = 0.0F;
    public Choreography.AnimalPlacement activePlacement = null;
    public boolean animalDragging = false;
    public float animalDownX = 0.0F;
    public float animalDownY = 0.0F;
    public String statusText = "";
    public long statusTextTime = 0L;
    public boolean autoDanceStopped = false;

    public interface DanceListener {
        void onDanceStarted();

        void onDanceEnded();
    }

    /** Draws a round marker on the given part when that part has trails of its style. */
    public final void drawMarker(Canvas canvas, int partIndex, float swingX, float swingY) {
        AnimalPoseLayer pose = findButtonById(partIndex);
        if (pose != null && pose.bounds != null) {
            // Nothing is drawn when no trail has this part's style. The check comes before
            // canvas.save(), so an early return leaves no unbalanced save.
            if (getAnimalsOfStyle(partIndex).isEmpty()) {
                return;
            }
            RectF bounds = pose.bounds;
            float markX = bounds.centerX();
            float markY = bounds.top + bounds.height() * 0.35F;
            // The radius is 18% of the shorter side of the bounds, but never below 4dp. For
            // example, bounds of 100x60 px give 10.8 px.
            float radius = Math.max(dpToPx(4.0F), Math.min(bounds.width(), bounds.height()) * 0.18F);
            canvas.save();
            // In a double step the marker stays put instead of swinging with its part.
            if (!isDoubleStep()) {
                applyPartTransform(canvas, partIndex, swingX, swingY);
            }
            // The marker rises as the swing grows in either direction. For example, swingX = 5
            // lifts it by 4dp.
            float bob = -Math.abs(swingX) * dpToPx(0.8F);
            dotPaint.setStyle(Paint.Style.FILL);
            dotPaint.setColor(0x33000000);
            float y = markY + bob;
            // The shadow is drawn first, 1.5dp lower and 12% wider, so the marker and its
            // highlight paint over it.
            canvas.drawCircle(markX, dpToPx(1.5F) + y, 1.12F * radius, dotPaint);
            dotPaint.setColor(markerColor);
            canvas.drawCircle(markX, y, radius, dotPaint);
            dotPaint.setColor(-1);
            float highlightOffset = 0.3F * radius;
            canvas.drawCircle(markX - highlightOffset, y - highlightOffset, radius * 0.28F, dotPaint);
            canvas.restore();
        }
    }

    public final float computeRowY(int partIndex, AnimalPoseLayer pose, AnimalTransform part) {
        // A part fixed to the centre ignores the pose bounds entirely and takes precedence over
        // every other rule.
        if (part != null && part.fixedToCenter) {
            return centerY + part.centerOffsetY;
        }
        if (!canDrawPlacement(partIndex, pose, part)) {
            return pose.baseY;
        }
        RectF bounds = pose.bounds;
        // Zero-height or missing bounds fall back to baseY.
        if (bounds != null && !(bounds.height() <= 0.0F)) {
            // anchorY is clamped to [0, 1]. For example, top 100, height 200 and anchorY 0.25 give
            // 150.
            return bounds.top + bounds.height() * MathUtil.clamp01(part.anchorY);
        }
        return pose.baseY;
    }

    public final void applyPaletteColors() {
        glowColor = pickRandom(MathUtil.GLOW_COLORS);
        int[] accentColors = MathUtil.ACCENT_COLORS;
        accentColor = pickRandom(accentColors);
        highlightColor = pickRandom(accentColors);
        strokeWidth = randomBetween(7.0F, 11.0F);
    }

    /**
     * Returns null when the state, pose, bounds or part is missing, or when there are fewer than
     * two points. Callers must handle a null path.
     */
    public final Path buildTrailPath(Choreography.AnimalState state, AnimalPoseLayer pose, AnimalTransform part) {
        Path path = null;
        if (state != null) {
            List<PointF> points = state.points;
            if (points != null && points.size() >= 2 && pose != null && pose.bounds != null && part != null) {
                path = new Path();
                int size = state.points.size();
                PointF prev = jitterPoint(state.points.get(0), 0, size, pose, part, state.style);
                path.moveTo(prev.x, prev.y);
                int index = 1;
                while (index < size) {
                    PointF next = jitterPoint(state.points.get(index), index, size, pose, part, state.style);
                    float prevX = prev.x;
                    float midX = (next.x + prevX) * 0.5F;
                    float prevY = prev.y;
                    // Each sample point is used as the control point, and the curve ends at the
                    // midpoint to the next sample. The path passes through the midpoints, and the
                    // last sample itself is never reached.
                    path.quadTo(prevX, prevY, midX, (next.y + prevY) * 0.5F);
                    index++;
                    prev = next;
                }
            }
        }
        return path;
    }

    public final void drawCowMarks(Canvas canvas, float swingX, float swingY) {
        // The two extra markers are drawn only for the cow.
        if (!isCurrentAnimal("cow")) {
            return;
        }
        drawMarker(canvas, 14, swingX, swingY);
        drawMarker(canvas, 15, swingX, swingY);
    }

    public final float getStyleOffset(int style) {
        return 0.0F;
    }

    public final void applyDefaultColors() {
        brushColor = pickRandom(MathUtil.PRIMARY_COLORS);
        glowColor = pickRandom(MathUtil.GLOW_COLORS);
        int[] accentColors = MathUtil.ACCENT_COLORS;
        accentColor = pickRandom(accentColors);
        highlightColor = pickRandom(accentColors);
        strokeWidth = randomBetween(7.0F, 11.0F);
    }

    /** Maps a point and pushes it along the part's direction by its influence. */
    public final PointF jitterPoint(PointF source, int index, int pointCount, AnimalPoseLayer pose,
                                    AnimalTransform part, int style) {
        PointF mapped = mapPoint(source);
        if (part == null) {
            return mapped;
        }
        RectF bounds;
        float influence;
        // Local influence needs the pose bounds. Without them the displacement follows the point's
        // position along the stroke.
        if (part.localInfluence && pose != null && (bounds = pose.bounds) != null) {
            influence = computeInfluence(mapped.x, mapped.y, bounds, part, style);
        } else {
            influence = computeWaveFactor(index, pointCount);
        }
        float displacement = influence * part.amplitude;
        if (isSpecialStyle(style)) {
            // Special styles are displaced 18% less than other styles.
            displacement *= 0.82F;
        }
        mapped.x += part.directionX * displacement;
        mapped.y += part.directionY * displacement;
        return mapped;
    }

    public final void drawFigure(Canvas canvas) {
        canvas.save();
        // Outline, spots and body share one transform. Each later layer paints over the earlier
        // ones.
        canvas.concat(transform);
        drawOutline(canvas);
        drawSpots(canvas);
        drawBodyLayer(canvas);
        canvas.restore();
    }

    public final float getDanceDuration2(int danceType) {
        long durationMs = getDanceSpec().getStep(danceType).loopDurationMs;
        // A missing or non-positive loop length falls back to 1.08 s, so the result is always
        // positive.
        if (durationMs <= 0L) {
            return 1.08F;
        }
        // For example, 1500 ms gives 1.5 s.
        return durationMs / 1000.0F;
    }

    public void clearAll() {
        // The animators are cancelled before the fields below are reset.
        cancelMoveAnimator();
        cancelBounceAnimator();
        cancelSpinAnimator();
        prepareAutoDance();
        cancelTouchAnimator();
        introX = 0.0F;
        introY = 0.0F;
        introScale = 0.0F;
        dragging2 = false;
        SoundController audio = this.danceAudio;
        if (audio != null) {
            audio.stopMusic();
            this.danceAudio.stopEffects();
            this.danceAudio.clearPending();
        }
        autoDanceStopped = false;
        // The saved animal type is read only when no animal is selected yet.
        if (selectedAnimal <= 0) {
            selectedAnimal = AnimalSettings.getSelectedAnimalType();
        }
        // The frame is built only if none exists, so changing selectedAnimal alone keeps the
        // current frame.
        if (animalFrame == null) {
            animalFrame = AnimalModelFactory.create(selectedAnimal);
        }
        rebuildAnimalSprite();
        moving = false;
        bouncing = false;
        spinning = false;
        touching = false;
        bounceOffset = 0.0F;
        bounceScale = 1.0F;
        currentDance = getDanceSpec().getDefaultDance();
        offsetX = 0.0F;
        offsetY = 0.0F;
        extraOffsetX = 0.0F;
        faceScale = 1.0F;
        AnimalFrame frame = animalFrame;
        // The base scale follows the frame; without a frame it is 1.
        baseScale = frame != null ? frame.scale : 1.0F;
        moveDirection = getMoveDirectionFromFaceDirection();
        danceTime = 0L;
        stepProgress = 0.0F;
        stepOffsetX = 0.0F;
        stepOffsetY = 0.0F;
        stepAngle = 0.0F;
        danceStartMs = 0L;
        autoDanceDeadline = 0L;
        cancelFadeAnimator();
        bobOffset = 0.0F;
        bounceY = 0.0F;
        tiltAngle = 0.0F;
        squashX = 1.0F;
        squashY = 1.0F;
        dragMoved = false;
        dragging = false;
        dragStarted = false;
        dragStartX = 0.0F;
        dragStartY = 0.0F;
        dragLastX = 0.0F;
        dragLastY = 0.0F;
        beatCount = 0;
        loopCount = 0;
        beatPhase = 0.0F;
        lastBeatMs = 0L;
        activeStrokeIndex = -1;
        statusText = "";
        statusTextTime = 0L;
        FlowParams params = this.flowParams;
        if (params != null) {
            params.reset();
        }
        clipPath.reset();
        trails.clear();
        pathPoints.clear();
        danceStarted = false;
        danceActive = false;
        animalList.clear();
        activePlacement = null;
        animalDragging = false;
        animalDownX = 0.0F;
        animalDownY = 0.0F;
        animalTypeId = 0;
        finished = false;
        applyDefaultColors();
        applyPaintColor();
        refreshFigure();
        scheduleAnimalChange();
        DanceListener danceListener = listener;
        // The listener hears onDanceEnded on every clear, even when no dance was running.
        if (danceListener != null) {
            danceListener.onDanceEnded();
        }
        invalidate();
    }

    /** Bounds covering the pose and its trails, grown so displaced strokes stay inside. */
    public final RectF computeDrawBounds(List<Choreography.AnimalState> list, AnimalPoseLayer pose, AnimalTransform part) {
        RectF result = new RectF();
        RectF trailBounds = new RectF();
        RectF poseBounds;
        int hasBounds;
        if (pose != null && (poseBounds = pose.bounds) != null) {
            result.set(poseBounds);
            hasBounds = 1;
        } else {
            hasBounds = 0;
        }
        if (list != null) {
            for (Choreography.AnimalState state : list) {
                if (state != null) {
                    Path statePath = state.path;
                    if (statePath == null) {
                        continue;
                    }
                    statePath.computeBounds(trailBounds, true);
                    // Trails with zero width or height are skipped. A perfectly horizontal or
                    // vertical stroke adds nothing to the bounds.
                    if (!(trailBounds.width() <= 0.0F) && !(trailBounds.height() <= 0.0F)) {
                        if (hasBounds == 0) {
                            result.set(trailBounds);
                            hasBounds = 1;
                            continue;
                        }
                        result.union(trailBounds);
                    }
                }
            }
        }
        if (hasBounds == 0) {
            AnimalLayout layout = animalParams;
            float halfWidth;
            if (layout == null || !((halfWidth = layout.halfWidth) > 0.0F)) {
                // Without a layout size, a half size of 320 scaled by sizeScale is used.
                halfWidth = this.sizeScale * 320.0F;
            }
            float halfHeight;
            if (layout == null || !((halfHeight = layout.halfHeight) > 0.0F)) {
                halfHeight = this.sizeScale * 320.0F;
            }
            float cx = this.centerX;
            float cy = this.centerY;
            result.set(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight);
        }
        // The margin is at least 90dp, or 45% of the larger side if that is bigger. For example, a
        // 400x200 px box gets 180 px when that exceeds 90dp.
        float margin = Math.max(dpToPx(90.0F), Math.max(result.width(), result.height()) * 0.45F);
        // A negative inset grows the rect. The part's shifts and direction are added to the
        // margin.
        float inset = -(part != null ? margin + Math.abs(part.shiftX) + Math.abs(part.shiftY)
                + Math.abs(part.directionX) + Math.abs(part.directionY) : margin);
        result.inset(inset, inset);
        return result;
    }

    public final void drawSpotlight(Canvas canvas, float progress, float intensity) {
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0) {
            float t = MathUtil.clamp01(progress);
            float eased = smoothStep(t);
            float cx = this.centerX;
            float cy = this.centerY;
            // The radius grows from 18% to 50% of the shorter view side. For example, on a
            // 1080-wide view at full progress it is 540 px.
            float radius = Math.min(width, height) * (eased * 0.32F + 0.18F);
            // The glow is brightest at t = 0.55, reaching 150 × intensity, and is clamped to
            // 0..180.
            int glowAlpha = Math.max(0, Math.min(180, (int) ((1.0F - Math.abs(t - 0.55F)) * 150.0F * intensity)));
            float glowRadius = radius * 1.45F;
            // The centre colour carries glowAlpha, and the edge is the same white with zero alpha,
            // so the glow fades out at glowRadius.
            RadialGradient gradient = new RadialGradient(cx, cy, glowRadius, glowAlpha << 24 | 0xffffff,
                    16777215, Shader.TileMode.CLAMP);
            diamondPaint.setStyle(Paint.Style.FILL);
            diamondPaint.setShader(gradient);
            canvas.drawCircle(cx, cy, glowRadius, diamondPaint);
            // The shader is cleared before the rings, because a leftover shader would override
            // setColor.
            diamondPaint.setShader(null);
            diamondPaint.setStyle(Paint.Style.STROKE);
            diamondPaint.setStrokeCap(Paint.Cap.ROUND);
            // The ring alpha falls from 210 at t = 0 to 136 at t = 1.
            int ringAlpha = Math.max(0, Math.min(255, (int) ((1.0F - 0.35F * t) * 210.0F)));
            diamondPaint.setStrokeWidth(dpToPx(3.2F));
            // The alpha is shifted into the top byte and OR'd with a 24-bit RGB value.
            int alphaBits = ringAlpha << 24;
            diamondPaint.setColor(0xffd54f | alphaBits);
            canvas.drawCircle(cx, cy, radius, diamondPaint);
            diamondPaint.setStrokeWidth(dpToPx(1.6F));
            diamondPaint.setColor(alphaBits | 0xffffff);
            canvas.drawCircle(cx, cy, 0.72F * radius, diamondPaint);
            drawSparkles(canvas, cx, cy, radius, t);
            drawSheen(canvas, t);
        }
    }

    public final float getHeightSpread(Choreography.AnimalPlacement placement) {
        AnimalLayout layout = animalParams;
        float halfHeight;
        if (layout == null || !((halfHeight = layout.halfHeight) > 0.0F)) {
            halfHeight = 285.0F * sizeScale;
        }
        // The layout half height is scaled by the placement. Without a layout it uses 285 ×
        // sizeScale.
        return halfHeight * placement.scale;
    }

    public final int ensureValidDance(int requested) {
        DanceSpec danceSpec = getDanceSpec();
        if (danceSpec.supports(requested)) {
            return requested;
        }
        return danceSpec.getDefaultDance();
    }

    /** Builds a smooth path through the mapped points using midpoint quadratic curves. */
    public final Path buildSmoothPath(List<PointF> list) {
        Path path = new Path();
        if (list != null && !list.isEmpty()) {
            PointF prev = mapPoint(list.get(0));
            path.moveTo(prev.x, prev.y);
            int index = 1;
            while (index < list.size()) {
                PointF next = mapPoint(list.get(index));
                float prevX = prev.x;
                float midX = (next.x + prevX) * 0.5F;
                float prevY = prev.y;
                path.quadTo(prevX, prevY, midX, (next.y + prevY) * 0.5F);
                index++;
                prev = next;
            }
        }
        return path;
    }

    public final void drawSparkles(Canvas canvas, float cx, float cy, float radius, float progress) {
        float t = MathUtil.clamp01(progress);
        float spin = 360.0F * t;
        for (int index = 0; index < 18; index++) {
            float fraction = index * 1.0F / 18;
            // 18 sparkles sit 20° apart, and the whole ring turns once as t goes from 0 to 1.
            float angle = (float) (fraction * 6.283185307179586 + Math.toRadians(spin));
            // index % 3 puts the sparkles at 0.58, 0.76 or 0.94 of the radius.
            float ring = (index % 3 / 2.0F * 0.36F + 0.58F) * radius;
            double angleRad = angle;
            float px = cx + (float) Math.cos(angleRad) * ring;
            // The vertical offset is squashed to 72%, which makes the ring an ellipse.
            float py = cy + (float) Math.sin(angleRad) * ring * 0.72F;
            // The pulse ranges from -0.1 to 1.0. The alpha below is clamped, so negative values
            // stay valid.
            float pulse = (float) Math.sin((2.2F * t + fraction) * 3.141592653589793 * 2.0) * 0.55F + 0.45F;
            int alpha = Math.max(0, Math.min(255, (int) ((170.0F * pulse + 70.0F) * (1.0F - 0.25F * t))));
            float size = dpToPx(pulse * 4.0F + 3.5F);
            diamondPaint.setStyle(Paint.Style.FILL);
            int alphaBits = alpha << 24;
            diamondPaint.setColor(0xffffff | alphaBits);
            drawDiamond(canvas, px, py, size);
            diamondPaint.setColor(alphaBits | 0xffd54f);
            canvas.drawCircle(px, py, size * 0.22F, diamondPaint);
        }
    }

    public final float getWidthSpread(Choreography.AnimalPlacement placement) {
        AnimalLayout layout = animalParams;
        float halfWidth;
        if (layout == null || !((halfWidth = layout.halfWidth) > 0.0F)) {
            halfWidth = 285.0F * sizeScale;
        }
        // The layout half width is scaled by the placement. Without a layout it uses 285 ×
        // sizeScale.
        return halfWidth * placement.scale;
    }

    /** Position of the placement within its dance loop, in the range [0, 1). */
    public final float getPlacementAngle(Choreography.AnimalPlacement placement) {
        if (placement == null) {
            return 0.0F;
        }
        // This uses wall-clock time, so the value changes between calls without any state change.
        float elapsed = (System.currentTimeMillis() - placement.startTime) / 1000.0F;
        float loopSeconds = getDanceDuration2(placement.danceType);
        float value = elapsed / (loopSeconds <= 0.0F ? 1.0F : loopSeconds) + placement.phaseOffset;
        // The cast truncates toward zero, so a negative value leaves a negative fraction. For
        // example, -1.3 gives -0.3, which becomes 0.7.
        float fraction = value - (int) value;
        return fraction < 0.0F ? fraction + 1.0F : fraction;
    }

    /** Seven colours around the hue of the given colour, for gradients. */
    public final int[] buildGradientColors(int color) {
        float[] hsv = colorToHsv(color);
        float hue = hsv[0];
        float saturation = Math.max(0.62F, hsv[1]);
        float value = Math.max(0.72F, hsv[2]);
        // Greyish or dark inputs get a fixed saturation and value. Only their hue is kept.
        if (hsv[1] < 0.18F || hsv[2] < 0.35F) {
            value = 0.9F;
            saturation = 0.78F;
        }
        // The hues run from 34° below the input to 92° above it, with saturation easing off toward
        // both ends.
        return new int[]{hsvColor(hue - 34.0F, 0.95F * saturation, value),
                hsvColor(hue - 14.0F, saturation, Math.min(1.0F, 0.04F + value)),
                hsvColor(hue, saturation, value),
                hsvColor(18.0F + hue, 0.96F * saturation, Math.min(1.0F, 0.03F + value)),
                hsvColor(38.0F + hue, 0.9F * saturation, value),
                hsvColor(64.0F + hue, 0.82F * saturation, Math.min(1.0F, 0.02F + value)),
                hsvColor(hue + 92.0F, saturation * 0.78F, value)};
    }

    /** A tilted light band sweeping across the view as progress goes from 0 to 1. */
    public final void drawSheen(Canvas canvas, float progress) {
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0) {
            float t = MathUtil.clamp01(progress);
            // The alpha is 1 at t = 0.52 and falls linearly. It is 0 at t = 0 and about 0.04 at t
            // = 1.
            float alpha = MathUtil.clamp01(1.0F - Math.abs(t - 0.52F) / 0.52F);
            // A nearly invisible band is skipped before any gradient is created.
            if (alpha <= 0.01F) {
                return;
            }
            float widthF = width;
            // The band centre moves from -0.25 to 1.25 of the width. With a half band of 0.22
            // width, the band starts and ends fully off-screen.
            float bandX = -width * 0.25F + 1.5F * widthF * t;
            float halfBand = widthF * 0.22F;
            float left = bandX - halfBand;
            float right = halfBand + bandX;
            int edgeColor = (int) (120.0F * alpha) << 24 | 0xffffff;
            LinearGradient gradient = new LinearGradient(left, 0.0F, right, 0.0F,
                    new int[]{16777215, edgeColor, (int) (alpha * 170.0F) << 24 | 0xffd54f,
                    edgeColor, 16777215}, new float[]{0.0F, 0.3F, 0.5F, 0.7F, 1.0F}, Shader.TileMode.CLAMP);
            diamondPaint.setStyle(Paint.Style.FILL);
            diamondPaint.setShader(gradient);
            canvas.save();
            float heightF = height;
            // The band is tilted 12° about its own centre, so the tilt does not shift its
            // horizontal position.
            canvas.rotate(-12.0F, bandX, 0.5F * heightF);
            canvas.drawRect(left, 0.0F, right, heightF, diamondPaint);
            canvas.restore();
            diamondPaint.setShader(null);
        }
    }

    public final float getStrokeWidth(Choreography.AnimalPlacement placement) {
        if (placement == null) {
            // Without a placement the stroke width is 12dp.
            return dpToPx(12.0F);
        }
        // The step's stroke width is scaled to 72% and kept at no less than 1dp.
        return dpToPx(Math.max(1.0F, getDanceSpec().getStep(placement.danceType).strokeWidthDp * 0.72F));
    }

    public final int ensureValidStep(int requested) {
        DanceSpec danceSpec = getDanceSpec();
        if (danceSpec.supports(requested)) {
            return requested;
        }
        return danceSpec.getDefaultDance();
    }

    /** Samples every contour of the pose path into evenly spaced points and sums its length. */
    public final void samplePath(AnimalPoseLayer pose) {
        pose.samples.clear();
        pose.totalLength = 0.0F;
        // forceClosed is false, so open contours are measured as they are.
        PathMeasure measure = new PathMeasure(pose.path, false);
        float[] position = new float[2];
        // do-while measures the first contour before nextContour advances.
        do {
            float length = measure.getLength();
            if (!(length <= 0.0F)) {
                pose.totalLength += length;
                // Each contour is split into at least 18 intervals, about one per 11dp. The loop
                // yields steps + 1 points, including both ends. For example, a 330dp contour gives
                // 31 points.
                int steps = Math.max(18, (int) (length / dpToPx(11.0F)));
                for (int index = 0; index <= steps; index++) {
                    // Positions that PathMeasure cannot resolve are skipped.
                    if (measure.getPosTan(index * length / steps, position, null)) {
                        AnimalPoseLayer.SamplePoint point = new AnimalPoseLayer.SamplePoint();
                        point.x = position[0];
                        point.y = position[1];
                        point.reached = false;
                        pose.samples.add(point);
                    }
                }
            }
        } while (measure.nextContour());
        // An empty or zero-length path still gets a total of 1dp, so totalLength is always
        // positive.
        if (pose.totalLength <= 0.0F) {
            pose.totalLength = dpToPx(1.0F);
        }
        pose.progress = 0.0F;
    }
}

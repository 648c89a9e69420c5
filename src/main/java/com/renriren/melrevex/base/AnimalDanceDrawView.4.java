package com.renriren.melrevex.base;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.HapticFeedbackConstants;
import android.view.View;

import model.AnimalModelFactory;
import model.SoundController;
import dance.BubbleSystem;
import dance.BodyPartLayer;
import dance.AnimalTransform;
import dance.BackgroundRenderer;
import dance.MathUtil;
import dance.AnimalPose;
import dance.AnimalFrame;
import dance.AnimalLayout;
import dance.AnimalLayoutProvider;
import dance.PoseParams;

import catalog.AnimalCatalog;

import flow.FlowParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AnimalDanceDrawView extends View {

    public DanceListener listener;

    public AnimalLayout animalParams;
    public AnimalFrame animalModel;
    public BodyPartLayer bodyPartLayer;
    public SoundController audio;
    public BackgroundRenderer backgroundRenderer;
    public float centerX;
    public FlowParams animalParams2;
    public float centerY;
    public final Paint stampPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean isTouching = false;
    public boolean autoFit = true;
    public final Paint diamondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path diamondPath = new Path();
    public float shakeOffsetX = 0f;
    public float shakeOffsetY = 0f;
    public final Paint headPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<Choreography.BubbleState> bubbles = new ArrayList<>();
    public final List<AnimalPoseLayer> bodyParts = new ArrayList<>();
    public final List<Choreography.AnimalState> stamps = new ArrayList<>();
    public final List<Choreography.AnimalPlacement> animalSprites = new ArrayList<>();
    public final Random animalRandom = new Random();
    public final Matrix viewMatrix = new Matrix();
    public final Matrix inverseViewMatrix = new Matrix();
    public final Matrix styleMatrix = new Matrix();
    public final Matrix baseMatrix = new Matrix();
    public final BubbleSystem generator = new BubbleSystem();
    public boolean isDancing = false;
    public float dancePhase = 0f;
    public float danceProgress = 0f;
    public float zoom = 1f;
    public float sizeScale = 1f;
    public float panX = 0f;
    public float panY = 0f;
    public int danceId = 0;
    public int selectedIndex = 0;
    public int danceStyle = 0;
    public boolean mirrored = true;
    public boolean glowEnabled = true;
    public int backgroundColor = -12409355;
    public int glowColor = -10929;
    public int accentColor = -32597;
    public int armStyle = 0;
    public long lastTouchTime = 0L;
    public boolean isDragging = false;
    public boolean isZooming = false;
    public float touchStartX = 0f;
    public float touchStartY = 0f;
    public float touchStartDistance = 0f;
    public boolean hasMoved = false;
    public float elapsedSeconds = 0f;
    public String statusText = "";
    public long statusShownAt = 0L;

    public final void expandBounds(AnimalPoseLayer layer) {
        layer.touchBounds.set(layer.bounds);
        // Touch bounds extend 1.8 times the part size beyond the drawn bounds on every side. A
        // part of size 20 gets 36 px more on each side.
        float padding = layer.size * 1.8f;
        RectF touchBounds = layer.touchBounds;
        float inset = -padding;
        touchBounds.inset(inset, inset);
    }

    public final void drawShadow(Canvas canvas) {
        if (animalParams == null) return;
        dotPaint.setColor(0x18FFFFFF);
        dotPaint.setStyle(Paint.Style.FILL);
        canvas.drawOval(animalParams.leftOval, dotPaint);
        canvas.drawOval(animalParams.rightOval, dotPaint);
    }

    public final float sizeForStyle(int style) {
        if (style == 20 || style == 44 || style == 48) return dpToPx(3.2f);
        if (style == 21 || style == 22 || style == 23 || style == 13 || style == 3) return dpToPx(3.6f);
        return dpToPx(5.0f);
    }

    // The same hint is not passed on again within 360 ms.
    public final void announceHint(String text) {
        // Null or blank text is ignored. The text is recorded even when no prompter is attached.
        if (text == null || text.trim().length() <= 0) return;
        long now = System.currentTimeMillis();
        if (text.equals(statusText) && now - statusShownAt < 360L) return;
        statusText = text;
        statusShownAt = now;
        FlowParams prompter = animalParams2;
        if (prompter != null) {
            prompter.showText(text);
        }
    }

    public final void resetTransform() {
        // The inverse is kept in step with viewMatrix so that touch mapping matches what is drawn.
        viewMatrix.reset();
        viewMatrix.invert(inverseViewMatrix);
        invalidate();
    }

    public final RectF computeContentBounds() {
        RectF bounds = new RectF();
        AnimalLayout layout = animalParams;
        boolean hasAny = false;

        if (layout != null) {
            Path body = layout.body;
            if (body != null) {
                body.computeBounds(bounds, true);
                if (bounds.width() > 0f && bounds.height() > 0f) {
                    hasAny = true;
                }
            }
        }

        RectF b = new RectF();
        // Strokes with an empty or zero-area path are skipped so they cannot stretch the union to
        // the origin.
        for (Choreography.AnimalState stroke : stamps) {
            if (stroke == null || stroke.path == null) continue;
            stroke.path.computeBounds(b, true);
            if (b.width() <= 0f || b.height() <= 0f) continue;
            if (!hasAny) {
                bounds.set(b);
                hasAny = true;
            } else {
                bounds.union(b);
            }
        }

        if (!hasAny) {
            // With no body or stroke bounds, a box around the centre is used. It takes the layout
            // half-sizes, or 360 × sizeScale for any that are missing or non-positive.
            float defaultW = (animalParams != null && animalParams.halfWidth > 0f) ? animalParams.halfWidth : (sizeScale * 360f);
            float defaultH = (animalParams != null && animalParams.halfHeight > 0f) ? animalParams.halfHeight : (sizeScale * 360f);
            bounds.set(centerX - defaultW, centerY - defaultH, centerX + defaultW, centerY + defaultH);
        }

        // Padding is at least 180 dp, or 35% of the larger side if that is larger. A 1000×600 px
        // box gets 350 px on each side, with an extra 120 dp above it.
        float pad = Math.max(dpToPx(180f), Math.max(bounds.width(), bounds.height()) * 0.35f);
        float topPadExtra = dpToPx(120f);
        bounds.left -= pad;
        bounds.right += pad;
        bounds.top -= (topPadExtra + pad);
        bounds.bottom += pad;
        return bounds;
    }

    public final void drawOutline(Canvas canvas) {
        drawShadow(canvas);
        AnimalLayout layout = animalParams;
        if (layout != null) {
            canvas.drawPath(layout.body, headPaint);
        }
    }

    public final float partSize(int style) {
        float scale = sizeScale;
        // Unlisted styles get 24 × sizeScale.
        if (style == 1 || style == 2) return scale * 26f;
        if (style == 21 || style == 22 || style == 23 || style == 13 || style == 3
                || style == 44 || style == 38 || style == 39 || style == 40) return scale * 20f;
        if (style == 16 || style == 17 || style == 18 || style == 19 || style == 28
                || style == 5 || style == 6 || style == 27 || style == 46 || style == 47) return scale * 23f;
        if (style == 8 || style == 4 || style == 24 || style == 25 || style == 9 || style == 10
                || style == 29 || style == 14 || style == 15 || style == 30 || style == 31 || style == 32) return scale * 24f;
        if (style == 33 || style == 34 || style == 35 || style == 36 || style == 37) return scale * 25f;
        if (style == 20) return scale * 27f;
        if (style == 41 || style == 42 || style == 43 || style == 45 || style == 48 || style == 7) return scale * 25f;
        return scale * 24f;
    }

    public final void triggerVibration() {
        // Haptic feedback and vibration are tried separately. A failure in either is swallowed and
        // does not stop the other.
        try {
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        } catch (Throwable ignored) {
        }

        try {
            int sdk = Build.VERSION.SDK_INT;
            Vibrator vibrator;
            if (sdk >= Build.VERSION_CODES.S) {
                VibratorManager manager = (VibratorManager) getContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                vibrator = manager != null ? manager.getDefaultVibrator() : null;
            } else {
                vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            }
            if (vibrator == null || !vibrator.hasVibrator()) return;

            // The timings are 0/120/70/80 ms and -1 means no repeat. Before API 26, the amplitudes
            // are dropped and the pattern simply alternates off and on.
            if (sdk >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(
                        new long[]{0, 120, 70, 80},
                        new int[]{0, 190, 0, 255},
                        -1
                ));
            } else {
                vibrator.vibrate(new long[]{0, 120, 70, 80}, -1);
            }
        } catch (Throwable ignored) {
        }
    }

    // Shakes only while the progress is between 0.32 and 0.52.
    public final void updateShake(float progress) {
        float t = MathUtil.clamp01(progress);
        // Outside the 0.32–0.52 window the offsets are zeroed rather than left alone, so the view
        // never stays displaced after the shake ends.
        if (t < 0.32f || t > 0.52f) {
            shakeOffsetX = 0f;
            shakeOffsetY = 0f;
            return;
        }
        // The 0.2-wide window is rescaled to 0–1. The amplitude then fades from 4.5 dp to 0. At t
        // = 0.42, local is 0.5 and the amplitude is 2.25 dp. Across the window X swings 9 full
        // cycles and Y 7.5 cycles at 65% of the amplitude.
        float local = MathUtil.clamp01((t - 0.32f) / 0.2f);
        float amplitude = (1f - local) * dpToPx(4.5f);
        double angle = local * Math.PI;
        shakeOffsetX = (float) Math.sin(18.0 * angle) * amplitude;
        shakeOffsetY = (float) Math.cos(angle * 15.0) * amplitude * 0.65f;
    }

    public final void refreshFigure() {
        // Nothing is laid out until the view has a non-zero size, since the layout depends on the
        // centre and scale.
        if (getWidth() > 0 && getHeight() > 0) {
            if (danceId <= 0) {
                danceId = AnimalCatalog.getCurrentDanceId();
            }

            // The model is created only once. Later calls only refresh the brush label.
            if (animalModel == null) {
                animalModel = AnimalModelFactory.create(danceId);
                rebuildAnimalSprite();
            } else {
                updateBrushLabel();
            }

            AnimalFrame model = animalModel;
            AnimalLayoutProvider provider;
            if (model != null && (provider = model.layoutProvider) != null) {
                animalParams = provider.layout(centerX, centerY, sizeScale);
            } else {
                animalParams = null;
            }

            bodyParts.clear();
            AnimalLayout layout = animalParams;
            if (layout != null) {
                bodyParts.addAll(layout.parts);
            }

            for (AnimalPoseLayer part : bodyParts) {
                layoutPart(part);
            }

            // The selection is clamped into range. It becomes 0 when no parts exist.
            if (selectedIndex >= bodyParts.size()) {
                selectedIndex = Math.max(0, bodyParts.size() - 1);
            }
        }
    }

    public final void drawStampAt(Canvas canvas, Choreography.AnimalState stamp, AnimalPoseLayer part, AnimalTransform transform) {
        Path path = buildStampPath(stamp, part, transform);
        // If no stamp path can be built, a trail is drawn instead.
        if (path == null) {
            drawTrail(canvas, stamp);
            return;
        }
        float width = getStrokeWidthForStyle(stamp.style);
        drawPathByStyle(canvas, path, stamp.color, stamp.alpha, width, false);
    }

    public final float computeWaveFactor(int idx, int total) {
        // A single item, or none, has no position along the span, so it gets no wave.
        if (total <= 1) return 0f;

        float u = 0f;
        float ratio = idx * 1.0f / (total - 1);
        if (!(ratio < 0f)) {
            u = ratio > 1f ? 1f : ratio;
        }

        // The value ramps in over the first 16% of the span. After 86% it is scaled down, reaching
        // 0.78 at the end. For example, idx 1 of 11 gives u = 0.1, and 0.309 × 0.625 ≈ 0.19. idx 5
        // of 11 gives u = 0.5 and 1.0.
        float ramp = (u < 0.16f) ? (u / 0.16f) : 1f;
        float tail = (u > 0.86f) ? (1f - (u - 0.86f) / 0.14f * 0.22f) : 1f;
        return (float) Math.sin(u * Math.PI) * ramp * tail;
    }

    public final void layoutPart(AnimalPoseLayer layer) {
        if (layer == null) return;
        // The size must be set first, because expandBounds pads the touch area by layer.size.
        layer.size = partSize(layer.style);
        samplePath(layer);
        expandBounds(layer);
    }

    public final void updateAnimals(long now, float dt) {
        if (animalSprites.isEmpty()) return;

        int[] styles = getSmallAnimalStyleSequence();
        if (styles == null || styles.length <= 0) {
            styles = new int[]{getDanceSpec().getBaseStyle()};
        }

        for (Choreography.AnimalPlacement r : animalSprites) {
            if (r == null) continue;

            // Held sprites keep their current style and do not move. Only their heldAtMs is
            // refreshed each tick.
            if (!r.held && now - r.lastStyleChangeMs >= getSmallAnimalDanceStyleInterval()) {
                r.styleIndex++;
                // styleIndex wraps to 0, so the sequence repeats. A missing or empty sequence
                // falls back to the single base style.
                if (r.styleIndex >= styles.length) {
                    r.styleIndex = 0;
                }
                r.style = ensureValidStep(styles[r.styleIndex]);
                r.lastStyleChangeMs = now;
            }

            if (r.held) {
                r.heldAtMs = now;
                continue;
            }

            float moveSpeed = getMoveSpeed(r);
            float nextX = r.x + r.direction * moveSpeed * dt;

            float half = getWidthSpread(r);
            // A screen-out ratio of 0.5 gives a margin of 0, so sprites turn at the view edges. A
            // ratio of 1 lets them travel a full half-spread past each edge, and ratios below 0.5
            // turn them before reaching the edge.
            float margin = getAutoForwardOutScreenRatio() * 2f - 1f;
            float left = -half * margin;
            float right = getWidth() + half * margin;

            float direction = r.direction;
            // The position is clamped to the turning point so a large dt cannot carry a sprite
            // past it. A sprite with direction 0 never turns.
            if (direction > 0f && nextX >= right) {
                r.direction = -1f;
                r.facing = getFacingSign(-1f);
                nextX = right;
            } else if (direction < 0f && nextX <= left) {
                r.direction = 1f;
                r.facing = getFacingSign(1f);
                nextX = left;
            }

            r.x = nextX;
        }
    }

    public final Bitmap createThumbnail(int width, int height) {
        // The result is null when either size is non-positive or nothing has been stamped. If the
        // figure bounds are unusable, only the background is drawn.
        if (width > 0 && height > 0 && !stamps.isEmpty()) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            float h = height;
            paint.setShader(new LinearGradient(0f, 0f, 0f, h, 0xFFFFF7D8, 0xFFFFE7A3, Shader.TileMode.CLAMP));
            float w = width;
            canvas.drawRect(0f, 0f, w, h, paint);
            paint.setShader(null);
            paint.setColor(0xCCFFFFFF);
            float cx = 0.5f * w;
            float cy = h * 0.52f;
            canvas.drawCircle(cx, cy, Math.min(width, height) * 0.45f, paint);

            RectF figureBounds = getFigureBounds();
            if (figureBounds != null && !(figureBounds.width() <= 0f) && !(figureBounds.height() <= 0f)) {
                // The margin is 28% of the width, applied to both axes, so the figure fills at
                // most the remaining area and keeps its aspect ratio.
                float margin = 0.14f * w * 2f;
                float scale = Math.min((w - margin) / figureBounds.width(), (h - margin) / figureBounds.height());
                if (scale <= 0f) {
                    scale = 1f;
                }
                Matrix matrix = new Matrix();
                // The matrix moves the figure centre to the origin, scales it, then places it at
                // the circle centre. Changing this order would scale the offset too.
                matrix.postTranslate(-figureBounds.centerX(), -figureBounds.centerY());
                matrix.postScale(scale, scale);
                matrix.postTranslate(cx, cy);
                canvas.save();
                canvas.concat(matrix);
                drawShadow(canvas);
                drawFigure(canvas);
                drawStamps(canvas);
                canvas.restore();
            }
            return bitmap;
        }
        return null;
    }

    public final void drawDiamond(Canvas canvas, float cx, float cy, float s) {
        diamondPath.reset();
        diamondPath.moveTo(cx, cy - s);
        // The inner points at 0.28 × s give a four-pointed star rather than a plain rhombus.
        diamondPath.lineTo(cx + s * 0.28f, cy - s * 0.28f);
        diamondPath.lineTo(cx + s, cy);
        diamondPath.lineTo(cx + s * 0.28f, cy + s * 0.28f);
        diamondPath.lineTo(cx, cy + s);
        diamondPath.lineTo(cx - s * 0.28f, cy + s * 0.28f);
        diamondPath.lineTo(cx - s, cy);
        diamondPath.lineTo(cx - s * 0.28f, cy - s * 0.28f);
        diamondPath.close();
        canvas.drawPath(diamondPath, diamondPaint);
    }

    public final AnimalTransform computeAnimalTransform(int index, float progress, float phase) {
        if (bodyPartLayer == null) {
            return new AnimalTransform();
        }
        AnimalPose pose = getDanceSpec().getPose(danceStyle);
        // A single shared BubbleSystem is overwritten on every call, so its fields are valid only
        // until the next call.
        BubbleSystem params = generator;
        params.index = index;
        params.progress = progress;
        params.phase = phase;
        params.tempo = pose.tempo;
        int motionType = params.motionType = pose.motionType;
        params.sizeScale = sizeScale;
        params.poseParams = pose.params;
        params.danceId = danceId;
        // Motion type 2 is the only one marked lateral.
        params.isLateral = motionType == 2;
        params.pose = pose;
        params.danceProgress = danceProgress;
        return bodyPartLayer.compute(params);
    }

    public final float randomBetween(float a, float b) {
        return a + animalRandom.nextFloat() * (b - a);
    }

    // Zooms the view so that the selected part fills the safe drawing area.
    public final void fitViewToSelection(boolean animate) {
        // With no parts or an out-of-range selection, the view falls back to the identity
        // transform. The inverse is always recomputed alongside it.
        if (bodyParts.isEmpty()) {
            viewMatrix.reset();
            viewMatrix.invert(inverseViewMatrix);
            return;
        }

        if (selectedIndex < 0 || selectedIndex >= bodyParts.size()) {
            viewMatrix.reset();
            viewMatrix.invert(inverseViewMatrix);
            return;
        }

        AnimalPoseLayer target = bodyParts.get(selectedIndex);
        RectF regionBox = new RectF(target.bounds);
        if (target.path != null) {
            RectF p = new RectF();
            target.path.computeBounds(p, true);
            if (p.width() > 0 && p.height() > 0) regionBox.union(p);
        }

        // The region is grown by at least 18 dp, or 1.35 times the part size if that is larger, so
        // the part never touches the edge of the safe area.
        float inset = -Math.max(dpToPx(18f), target.size * 1.35f);
        regionBox.inset(inset, inset);

        float safeLeft = dpToPx(26f);
        float safeTop = dpToPx(82f);
        float safeRight = getWidth() - dpToPx(26f);
        float safeBottom = getDrawingContentSafeBottom();

        // Each axis gets at least 160 dp even on a very small view, so the fit ratio stays
        // positive.
        float availableWidth = Math.max(dpToPx(160f), safeRight - safeLeft);
        float availableHeight = Math.max(dpToPx(160f), safeBottom - safeTop);

        float fit = 1f;
        float rawFit = Math.min(
                availableWidth / Math.max(1f, regionBox.width()),
                availableHeight / Math.max(1f, regionBox.height()));
        if (!(rawFit <= 0f)) fit = rawFit;

        float clampedFit;
        // Since max(1.3, fit) equals fit, this branch never changes the value. The only real limit
        // is the 2.85 cap. For example, a 100 px region in 600 px of space gives 6, which is
        // capped to 2.85. Small regions are still zoomed in, never out.
        if (fit > 1.3f) {
            clampedFit = Math.max(1.3f, fit);
        } else {
            clampedFit = fit;
        }
        if (clampedFit > 2.85f) clampedFit = 2.85f;
        if (!(clampedFit > fit)) fit = clampedFit;

        float targetCenterX = safeLeft + availableWidth / 2f;
        float targetCenterY = safeTop + availableHeight / 2f;

        baseMatrix.reset();
        baseMatrix.postTranslate(-regionBox.centerX(), -regionBox.centerY());
        baseMatrix.postScale(fit, fit);
        baseMatrix.postTranslate(targetCenterX, targetCenterY);

        if (!animate) {
            viewMatrix.set(baseMatrix);
            viewMatrix.invert(inverseViewMatrix);
            invalidate();
            return;
        }

        animateMatrixTo(baseMatrix, null);
    }

    public final Choreography.DanceOffset computeDanceOffset() {
        Choreography.DanceOffset offset = new Choreography.DanceOffset();
        float sin = (float) Math.sin(dancePhase * Math.PI * 2.0);
        float cos = (float) Math.cos(dancePhase * Math.PI * 2.0);
        float sinDouble = (float) Math.sin(dancePhase * Math.PI * 4.0);
        AnimalPose pose = getDanceSpec().getPose(danceStyle);
        PoseParams params = pose.params;
        int motionType = pose.motionType;

        // dancePhase 1.0 is one full cycle. In this mode the figure lifts during the positive half
        // of the sine and squashes during the negative half. Offsets are scaled by sizeScale, but
        // rotation is not.
        if (motionType == 1) {
            float lift = -Math.max(0f, sin) * params.bounceHeight * sizeScale;
            float squash = Math.max(0f, -sin);
            offset.offsetX = cos * params.swayWidth * sizeScale;
            offset.offsetY = lift;
            offset.rotation = params.tilt * sin;
            offset.scaleX = params.squashWidth * squash + 1f;
            offset.scaleY = 1f - squash * params.squashHeight + Math.max(0f, sin) * params.stretchHeight;
            return offset;
        }

        // This mode uses twice the phase frequency, so it sways and squashes twice per cycle.
        if (motionType == 3) {
            float abs = Math.abs(sinDouble);
            offset.offsetX = params.swayWidth * sinDouble * 0.42f * sizeScale;
            offset.offsetY = -Math.abs(sin) * params.bounceHeight * 0.45f * sizeScale;
            offset.rotation = sinDouble * params.tilt;
            offset.scaleX = params.squashWidth * abs + 1f;
            offset.scaleY = 1f - abs * params.squashHeight;
            return offset;
        }

        // dip runs from 0 to 1 and back once per cycle. At phase 0.5 the figure is at its highest
        // and widest.
        float dip = (1f - cos) * 0.5f;
        float sway = params.swayWidth * sin * 0.45f;
        float scale = sizeScale;
        offset.offsetX = sway * scale;
        offset.offsetY = -dip * params.bounceHeight * scale;
        offset.rotation = sin * params.tilt;
        offset.scaleX = params.squashWidth * dip + 1f;
        offset.scaleY = 1f - dip * params.squashHeight;
        return offset;
    }

    public final void drawOverlay(Canvas canvas) {
    }

    public final float computeAnchorX(int index, AnimalPoseLayer part, AnimalTransform motion) {
        if (motion != null && motion.anchoredToCenter) {
            return centerX + motion.offsetX;
        }
        if (!canDrawPlacement(index, part, motion)) return part.anchorX;
        RectF bounds = part.bounds;
        if (bounds == null || bounds.width() <= 0f) return part.anchorX;
        // travel is clamped to 0–1 across the part's width. For example, left 100, width 200 and
        // travel 0.25 give 150. An anchored motion ignores the part and follows the centre.
        return bounds.left + bounds.width() * MathUtil.clamp01(motion.travel);
    }

    public final void randomizeColors() {
        int[] palette = new int[]{
                -41054, -12409355, -14235942, -10044566,
                -36797, -10929, -5287202
        };

        backgroundColor = pickRandom(palette);
        glowColor = pickRandom(palette);
        accentColor = pickRandom(palette);
        // armStyle is 0, 1 or 2.
        armStyle = animalRandom.nextInt(3);

        // About 78% of rolls give a mirrored figure and about 86% give glow. The three colours are
        // drawn independently and may repeat.
        float mirrorRoll = animalRandom.nextFloat();
        mirrored = mirrorRoll < 0.78f;

        glowEnabled = animalRandom.nextFloat() < 0.86f;
    }

    public final RectF getFigureBounds() {
        RectF bounds = new RectF();
        RectF b = new RectF();
        AnimalLayout layout = animalParams;
        boolean hasAny = false;

        if (layout != null) {
            Path body = layout.body;
            if (body != null) {
                body.computeBounds(b, true);
                if (b.width() > 0f && b.height() > 0f) {
                    bounds.set(b);
                    hasAny = true;
                }
            }
            // The ovals are added even when they have zero area.
            RectF leftOval = animalParams.leftOval;
            if (leftOval != null) {
                if (!hasAny) {
                    bounds.set(leftOval);
                    hasAny = true;
                } else {
                    bounds.union(leftOval);
                }
            }
            RectF rightOval = animalParams.rightOval;
            if (rightOval != null) {
                if (!hasAny) {
                    bounds.set(rightOval);
                    hasAny = true;
                } else {
                    bounds.union(rightOval);
                }
            }
        }

        for (Choreography.AnimalState stroke : stamps) {
            if (stroke == null || stroke.path == null) continue;
            stroke.path.computeBounds(b, true);
            if (b.width() <= 0f || b.height() <= 0f) continue;
            if (!hasAny) {
                bounds.set(b);
                hasAny = true;
            } else {
                bounds.union(b);
            }
        }

        if (!hasAny) {
            return null;
        }

        // Padding is at least 36 dp, or 10% of the larger side if that is larger. The result is
        // null only when there is no body, no oval and no usable stroke.
        float inset = -Math.max(dpToPx(36f), Math.max(bounds.width(), bounds.height()) * 0.1f);
        bounds.inset(inset, inset);
        return bounds;
    }
}

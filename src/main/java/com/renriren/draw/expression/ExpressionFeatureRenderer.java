/*
 * Draws animated eye and mouth overlays for one DrawPart onto an Android Canvas. draw sends eye
 * roles to drawEyeFeature and mouth roles to drawMouthFeature. Each path asks the shader cache for
 * the part's bounds, reshapes them into a working rectangle, and then sizes and bends the shapes
 * using per-frame values the controller returns for renderKey. The helpers overwrite the same
 * scratch rectangles, path and paints in turn, so the order of steps inside each method decides
 * which values are still valid. A 0..1 opacity is passed down every call and turned into a 0..255
 * paint alpha by toAlpha.
 */
package com.renriren.draw.expression;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.draw.base.DrawPart;
import com.renriren.draw.base.DrawFeatureRole;

/**
 * Draws the eye and mouth overlays for one DrawPart. The Paint, Path and RectF fields are
 * reused scratch state shared by every draw call, so one instance must not draw on two threads at
 * once.
 */
public final class ExpressionFeatureRenderer {

    /**
     * Mouth colours are packed ARGB ints. The high byte is each colour's own opacity, and setAlpha
     * later replaces it.
     */
    private static final int mouthStrokeColor = 0xFF713B49;
    private static final int mouthFillColor = 0xFFC65370;
    private static final int mouthInnerColor = 0xFFA84260;
    private static final int toothColor = 0xFFFFF8E8;
    private static final int tongueColor = 0xFFFF8DA6;
    private static final int tongueHighlightColor = 0xFFFFBBC8;


    /**
     * Scratch fill paint shared by every shape. Its shader, colour and alpha are overwritten
     * before each use.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stroke paint gets round caps and joins in the constructor. The mouth methods set them again
     * before stroking.
     */
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * boundsRect first receives the part's bounds, then is reused for shadow, tooth, tongue and
     * highlight ovals. It may only be read before the next shape overwrites it.
     */
    private final RectF boundsRect = new RectF();
    private final RectF faceRect = new RectF();
    private final RectF scaledRect = new RectF();

    public ExpressionFeatureRenderer() {
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Does nothing unless all inputs are present and the shader cache is initialized. Unlike
     * isFeatureEnabled, it does not consult isMasterEnabled.
     */
    public void draw(Canvas canvas,
                     DrawPart feature,
                     ExpressionShaderCache shaderCache,
                     ExpressionConfig config,
                     DrawExpressionController controller,
                     String renderKey,
                     float alpha,
                     float scaleRatio) {
        if (canvas == null || feature == null || shaderCache == null || config == null
                || controller == null || !shaderCache.isInitialized()) {
            return;
        }
        DrawFeatureRole role = feature.getRole();
        if (role == null) {
            return;
        }
        // Eye roles are gated by isGlanceEnabled and mouth roles by isBlinkEnabled. A role that is
        // neither draws nothing.
        if (role.isEye() && config.isGlanceEnabled()) {
            drawEyeFeature(canvas, feature, shaderCache, config, controller, renderKey, alpha, scaleRatio);
        } else if (role.isMouth() && config.isBlinkEnabled()) {
            drawMouthFeature(canvas, feature, shaderCache, controller, renderKey, alpha, scaleRatio);
        }
    }

    /**
     * Reports whether draw would render this part under the current config, with isMasterEnabled
     * as an extra requirement. It returns false for null inputs, an uninitialized cache or a role
     * that is neither eye nor mouth.
     */
    public boolean isFeatureEnabled(DrawPart feature,
                                    ExpressionShaderCache shaderCache,
                                    ExpressionConfig config) {
        if (feature == null || shaderCache == null || config == null
                || !config.isMasterEnabled() || !shaderCache.isInitialized()) {
            return false;
        }
        DrawFeatureRole role = feature.getRole();
        if (role == null) {
            return false;
        }
        if (role.isEye()) {
            return config.isGlanceEnabled();
        }
        if (role.isMouth()) {
            return config.isBlinkEnabled();
        }
        return false;
    }

    private void drawEyeFeature(Canvas canvas,
                                DrawPart feature,
                                ExpressionShaderCache shaderCache,
                                ExpressionConfig config,
                                DrawExpressionController controller,
                                String renderKey,
                                float alpha,
                                float scaleRatio) {
        // fitFaceRect must read boundsRect before drawEye runs, because drawEye reuses boundsRect
        // for its own oval.
        shaderCache.fillBounds(feature, boundsRect);
        if (boundsRect.isEmpty()) {
            return;
        }
        fitFaceRect(boundsRect, config, faceRect);
        // The body scale is applied equally on both axes around the fitted rectangle's centre.
        float bodyScale = controller.getBodyScaleFor(renderKey);
        scaleRect(faceRect, bodyScale, bodyScale, scaledRect);

        if (config.isTalkEnabled()) {
            // The mouth-open value from the controller is the intensity, so this oval fades in and
            // out with it and is skipped when it is zero or less.
            drawEye(canvas, feature.getRole(), scaledRect, controller.getMouthOpenFor(renderKey), alpha);
        }

        float eyeScale = controller.getEyeScaleFor(renderKey);
        // At 0.2 or below the eye counts as closed and only a curved stroke is drawn. Above that
        // the oval's height is squashed by eyeScale around its centre. For example, a height of 30
        // with eyeScale 0.5 becomes 15.
        if (eyeScale <= 0.2f) {
            drawEyebrow(canvas, scaledRect, alpha, scaleRatio);
            return;
        }

        float centerY = scaledRect.centerY();
        float halfHeight = scaledRect.height() * 0.5f * eyeScale;
        scaledRect.top = centerY - halfHeight;
        scaledRect.bottom = centerY + halfHeight;

        // The shader is built from faceRect, the fitted rectangle before body and eye scaling, not
        // from the squashed scaledRect that is filled.
        Shader shader = shaderCache.getShader(faceRect, config);
        fillPaint.setShader(shader);
        fillPaint.setAlpha(toAlpha(alpha));
        canvas.drawOval(scaledRect, fillPaint);
        fillPaint.setShader(null);

        // setColor also resets the paint alpha, so setAlpha then multiplies the colour's own 0x33
        // by the overall alpha. With alpha 1 that gives 51.
        fillPaint.setColor(0x332196F3);
        fillPaint.setAlpha(toAlpha(alpha * 0x33 / 255f));
        // The shadow oval sits in the lower part of the eye: 16% in from the left, 10% in from the
        // right, and from 57% down to 5% above the bottom.
        float shadowLeft = scaledRect.left + scaledRect.width() * 0.16f;
        float shadowTop = scaledRect.top + scaledRect.height() * 0.57f;
        float shadowRight = scaledRect.right - scaledRect.width() * 0.10f;
        float shadowBottom = scaledRect.bottom - scaledRect.height() * 0.05f;
        boundsRect.set(shadowLeft, shadowTop, shadowRight, shadowBottom);
        canvas.drawOval(boundsRect, fillPaint);

        strokePaint.setColor(0xAA000000);
        strokePaint.setAlpha(toAlpha(alpha * 0xAA / 255f));
        // The outline is at least 1.15 screen units wide and grows to 4% of the eye height for
        // large eyes.
        strokePaint.setStrokeWidth(Math.max(scaleRatio * 1.15f, scaledRect.height() * 0.04f));
        canvas.drawOval(scaledRect, strokePaint);

        drawEyeShine(canvas, scaledRect, alpha);
    }

    private void drawMouthFeature(Canvas canvas,
                                  DrawPart feature,
                                  ExpressionShaderCache shaderCache,
                                  DrawExpressionController controller,
                                  String renderKey,
                                  float alpha,
                                  float scaleRatio) {
        // Re-checks its inputs, which draw has already checked.
        if (canvas == null || feature == null || shaderCache == null || controller == null) {
            return;
        }
        shaderCache.fillBounds(feature, boundsRect);
        if (boundsRect.isEmpty()) {
            return;
        }
        // Enforces a minimum mouth size, so even a tiny part gets a drawable mouth rectangle.
        computeMouthRect(boundsRect, faceRect);
        if (faceRect.isEmpty()) {
            return;
        }

        // Amplitude is clamped to 0..1 and bob to -1..1. Amplitudes up to 0.08 give a closed-mouth
        // line instead of an open mouth.
        float open = Math.max(0f, Math.min(1f, controller.getMouthAmplitudeFor(renderKey)));
        float bobOffset = Math.max(-1f, Math.min(1f, controller.getBobOffsetFor(renderKey)));
        if (open <= 0.08f) {
            drawMouthLine(canvas, faceRect, bobOffset, alpha, scaleRatio);
            return;
        }
        drawOpenMouth(canvas, faceRect, open, bobOffset, alpha, scaleRatio);
    }

    /**
     * Width is raised to at least 16 and height to at least 18, then the aspect ratio is clamped
     * to 0.72..1.28 by shrinking width or growing height. For example, 40x20 has ratio 2, so width
     * becomes 25.6. 10x40 becomes 16 wide with height 16/0.72 ≈ 22.2.
     */
    private void fitFaceRect(RectF source, ExpressionConfig config, RectF out) {
        float centerX = source.centerX();
        float centerY = source.centerY();
        float width = Math.max(16f, source.width());
        float height = Math.max(18f, source.height());
        float aspectRatio = width / Math.max(1f, height);
        if (aspectRatio > 1.28f) {
            width = height * 1.28f;
        } else if (aspectRatio < 0.72f) {
            height = width / 0.72f;
        }
        // Width is scaled by getEyeScaleX and height by getEyeScaleY, as the config supplies
        // them.
        width *= config.getEyeScaleX();
        height *= config.getEyeScaleY();
        float halfWidth = width * 0.5f;
        float halfHeight = height * 0.5f;
        out.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    /**
     * Scales width and height about the source centre. source and out may be the same rectangle
     * because the centre and size are read before set.
     */
    private void scaleRect(RectF source, float scaleX, float scaleY, RectF out) {
        float centerX = source.centerX();
        float centerY = source.centerY();
        float halfWidth = source.width() * 0.5f * scaleX;
        float halfHeight = source.height() * 0.5f * scaleY;
        out.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    /**
     * Width is at least 28 and height at least 28% of that width. A 20x4 source becomes 28 wide
     * and 7.84 tall, still centred.
     */
    private void computeMouthRect(RectF source, RectF out) {
        float centerX = source.centerX();
        float centerY = source.centerY();
        float width = Math.max(28f, source.width());
        float height = Math.max(width * 0.28f, source.height());
        float halfWidth = width * 0.5f;
        float halfHeight = height * 0.5f;
        out.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    /**
     * Draws one filled oval below faceBounds, centred horizontally or shifted 22% of the width for
     * the left or right eye role. Its opacity is alpha times intensity. For bounds 40x30 with
     * bottom 100, the centre is at y 111.4 with radii 12.8 and 3.9.
     */
    private void drawEye(Canvas canvas,
                         DrawFeatureRole role,
                         RectF faceBounds,
                         float intensity,
                         float alpha) {
        // The role has already been set by draw, so these checks only guard direct calls.
        if (canvas == null || role == null || faceBounds == null || faceBounds.isEmpty() || intensity <= 0f) {
            return;
        }
        if (!role.isEye()) {
            return;
        }

        float centerX;
        if (role == DrawFeatureRole.EYE) {
            centerX = faceBounds.centerX();
        } else if (role == DrawFeatureRole.LEFT_EYE) {
            centerX = faceBounds.centerX() - faceBounds.width() * 0.22f;
        } else if (role == DrawFeatureRole.RIGHT_EYE) {
            centerX = faceBounds.centerX() + faceBounds.width() * 0.22f;
        } else {
            return;
        }

        float lowerBodyY = faceBounds.bottom + faceBounds.height() * 0.38f;
        float radiusX = faceBounds.width() * 0.32f;
        float radiusY = faceBounds.height() * 0.13f;
        boundsRect.set(centerX - radiusX,
                lowerBodyY - radiusY,
                centerX + radiusX,
                lowerBodyY + radiusY);

        fillPaint.setShader(null);
        fillPaint.setColor(0xFFFF8FA3);
        fillPaint.setAlpha(toAlpha(alpha * intensity));
        canvas.drawOval(boundsRect, fillPaint);
    }

    private void drawEyebrow(Canvas canvas,
                             RectF faceBounds,
                             float alpha,
                             float scaleRatio) {
        float width = faceBounds.width();
        // Height is floored at 1 so the curve depth and stroke width stay positive on a flat
        // rectangle.
        float height = Math.max(1f, faceBounds.height());
        float centerY = faceBounds.centerY();

        path.reset();
        path.moveTo(faceBounds.left + width * 0.14f, centerY);
        // The control point is 34% of the height below the centre, so the stroke runs from 14% to
        // 86% of the width and sags downward, since canvas y grows down.
        path.quadTo(faceBounds.centerX(), centerY + height * 0.34f, faceBounds.right - width * 0.14f, centerY);

        strokePaint.setShader(null);
        strokePaint.setColor(0xFF17202A);
        strokePaint.setAlpha(toAlpha(alpha));
        strokePaint.setStrokeWidth(Math.max(scaleRatio * 2.5f, height * 0.18f));
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Adds a radial gloss and two small solid highlights, placed as fractions of the eye
     * rectangle. Eyes whose smaller side is 1 or less are skipped.
     */
    private void drawEyeShine(Canvas canvas,
                              RectF faceBounds,
                              float alpha) {
        float width = faceBounds.width();
        float height = faceBounds.height();
        float highlightSize = Math.min(width, height);
        if (highlightSize <= 1f) {
            return;
        }

        float topSize = highlightSize * 0.27f;
        float topCenterX = faceBounds.left + width * 0.34f;
        float topCenterY = faceBounds.top + height * 0.29f;
        // A new gradient is built on each call because its centre and radius follow the current
        // rectangle. Its radius is floored at 1.
        RadialGradient topGloss = new RadialGradient(
                topCenterX,
                topCenterY,
                Math.max(1f, topSize),
                new int[]{0x99FFFFFF, 0x44FFFFFF, 0x00FFFFFF},
                new float[]{0f, 0.45f, 1f},
                Shader.TileMode.CLAMP
        );
        fillPaint.setShader(topGloss);
        fillPaint.setAlpha(toAlpha(alpha));
        canvas.drawCircle(topCenterX, topCenterY, topSize, fillPaint);
        // The shader is cleared before the solid highlights, because setColor alone would not
        // remove it.
        fillPaint.setShader(null);

        float sizeOne = highlightSize * 0.16f;
        fillPaint.setColor(0xFAFFFFFF);
        fillPaint.setAlpha(toAlpha(alpha));
        canvas.drawCircle(faceBounds.left + width * 0.32f,
                faceBounds.top + height * 0.27f,
                sizeOne,
                fillPaint);

        // Keeps the alpha set just above, because setColor resets it to this colour's own alpha
        // byte.
        fillPaint.setColor(0xD8FFFFFF);
        canvas.drawCircle(faceBounds.left + width * 0.62f,
                faceBounds.top + height * 0.48f,
                sizeOne * 0.42f,
                fillPaint);
    }

    /**
     * A bob of 0.03 or less in magnitude draws a straight line from 10% to 90% of the width.
     * Otherwise a cubic curve is drawn whose endpoints sit a little opposite to its middle.
     */
    private void drawMouthLine(Canvas canvas,
                               RectF mouthBounds,
                               float bobOffset,
                               float alpha,
                               float scaleRatio) {
        if (canvas == null || mouthBounds == null || mouthBounds.isEmpty()) {
            return;
        }

        float absBob = Math.min(1f, Math.abs(bobOffset));
        float width = mouthBounds.width();
        float height = Math.max(1f, mouthBounds.height());
        float centerY = mouthBounds.centerY();

        path.reset();
        if (absBob <= 0.03f) {
            float startX = mouthBounds.left + width * 0.10f;
            float endX = mouthBounds.right - width * 0.10f;
            path.moveTo(startX, centerY);
            path.lineTo(endX, centerY);
        } else {
            // The curve depth grows from 30% to 68% of the height with the bob size. With height
            // 10 and bob 0.5, the depth is 4.9, so the middle goes 4.9 down and the ends rise
            // about 1.08. A negative bob flips both.
            float amplitude = (0.30f + 0.38f * absBob) * height;
            float direction = bobOffset >= 0f ? 1f : -1f;
            float sagOffset = amplitude * direction;
            float startY = centerY - sagOffset * 0.22f;
            float endY = centerY + sagOffset;

            float startX = mouthBounds.left + width * 0.05f;
            float endX = mouthBounds.right - width * 0.05f;
            float controlInset = width * 0.25f;

            path.moveTo(startX, startY);
            path.cubicTo(mouthBounds.left + controlInset,
                    endY,
                    mouthBounds.right - controlInset,
                    endY,
                    endX,
                    startY);
        }

        // Style, cap and join are set again so this stroke does not rely on earlier state of the
        // shared paint.
        strokePaint.setShader(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(mouthStrokeColor);
        strokePaint.setAlpha(toAlpha(alpha));
        strokePaint.setStrokeWidth(Math.max(scaleRatio * 2.8f, height * 0.13f));
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Draws a filled mouth outline with an inner shade, teeth and tongue clipped inside it, then
     * strokes the outline on top. Teeth and tongue fade in at rising openness.
     */
    private void drawOpenMouth(Canvas canvas,
                               RectF mouthBounds,
                               float open,
                               float bobOffset,
                               float alpha,
                               float scaleRatio) {
        if (canvas == null || mouthBounds == null || mouthBounds.isEmpty()) {
            return;
        }

        float amount = Math.max(0f, Math.min(1f, open));
        // Smoothstep easing, 3a² − 2a³. An amount of 0.5 gives 0.5 and 0.25 gives about 0.16, so
        // size changes gently near closed and fully open.
        float eased = amount * amount * (3f - 2f * amount);
        float width = mouthBounds.width();
        float height = mouthBounds.height();

        float centerX = mouthBounds.centerX();
        // Opening height runs from 24% of the mouth rectangle at eased 0 to 126% at eased 1, and
        // is floored at 3.4 screen units. The centre drops by up to 8% of the height as it opens.
        float mouthOpenHeight = height * (0.24f + eased * 1.02f);
        float offsetY = height * eased * 0.08f;
        float centerY = mouthBounds.centerY() + offsetY;

        mouthOpenHeight = Math.max(mouthOpenHeight, scaleRatio * 3.4f);
        float mouthOpenWidth = width * (0.84f + eased * 0.10f);

        scaledRect.set(centerX - mouthOpenWidth * 0.5f,
                centerY - mouthOpenHeight * 0.5f,
                centerX + mouthOpenWidth * 0.5f,
                centerY + mouthOpenHeight * 0.5f);
        float left = scaledRect.left;
        float right = scaledRect.right;
        float top = scaledRect.top;
        float bottom = scaledRect.bottom;
        float rectWidth = scaledRect.width();
        float rectHeight = scaledRect.height();

        // The corner line moves up by 10% of the opening height per unit of positive bob and down
        // for negative bob.
        float centerLineY = scaledRect.centerY() - bobOffset * rectHeight * 0.10f;

        // Closed mouth outline: upper lip curve, then lower lip curve back to the start.
        path.reset();
        path.moveTo(left + rectWidth * 0.055f, centerLineY);
        path.cubicTo(left + rectWidth * 0.24f,
                top + rectHeight * 0.04f,
                right - rectWidth * 0.24f,
                top + rectHeight * 0.04f,
                right - rectWidth * 0.055f,
                centerLineY);
        path.cubicTo(right - rectWidth * 0.14f,
                bottom,
                left + rectWidth * 0.14f,
                bottom,
                left + rectWidth * 0.055f,
                centerLineY);
        // This closed path is used three times: as the fill, as the clip for the inner details,
        // and as the final outline stroke.
        path.close();

        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);

        fillPaint.setColor(mouthFillColor);
        fillPaint.setAlpha(toAlpha(alpha));
        canvas.drawPath(path, fillPaint);

        // The save count restored below removes the clip, so the outline stroke and later drawing
        // are not clipped.
        int saveCount = canvas.save();
        canvas.clipPath(path);

        // The inner shade extends 16% below the opening. The clip trims it to the lip outline.
        boundsRect.set(left + rectWidth * 0.12f,
                centerY + rectHeight * 0.08f,
                right - rectWidth * 0.12f,
                bottom + rectHeight * 0.16f);
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(mouthInnerColor);
        fillPaint.setAlpha(toAlpha(alpha * 0.48f));
        canvas.drawOval(boundsRect, fillPaint);

        if (amount >= 0.11f) {
            // Teeth fade from 0 to full as amount goes from 0.11 to 0.27. For example, 0.19 gives
            // 0.5.
            float toothReveal = Math.max(0f, Math.min(1f, (amount - 0.11f) / 0.16f));
            float toothHeight = Math.max(scaleRatio * 1.8f, rectHeight * (0.17f + eased * 0.06f));
            float toothTop = top + rectHeight * 0.075f;
            float toothWidth = rectWidth * 0.68f;
            boundsRect.set(centerX - toothWidth * 0.5f,
                    toothTop,
                    centerX + toothWidth * 0.5f,
                    toothTop + toothHeight);

            fillPaint.setShader(null);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(toothColor);
            fillPaint.setAlpha(toAlpha(toothReveal * alpha));
            canvas.drawRoundRect(boundsRect,
                    Math.max(scaleRatio, toothHeight * 0.38f),
                    Math.max(scaleRatio, toothHeight * 0.38f),
                    fillPaint);
        }

        if (amount >= 0.20f) {
            // The tongue fades in between amount 0.20 and 0.38, so 0.29 gives half opacity. It is
            // placed with its centre about half its own height above the opening's bottom.
            float tongueReveal = Math.max(0f, Math.min(1f, (amount - 0.20f) / 0.18f));
            float tongueWidth = rectWidth * (0.42f + eased * 0.08f);
            float tongueHeight = rectHeight * (0.16f + eased * 0.13f);
            float tongueCenterY = bottom - tongueHeight * 0.53f;
            boundsRect.set(centerX - tongueWidth * 0.5f,
                    tongueCenterY - tongueHeight * 0.5f,
                    centerX + tongueWidth * 0.5f,
                    tongueCenterY + tongueHeight * 0.5f);

            fillPaint.setShader(null);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(tongueColor);
            fillPaint.setAlpha(toAlpha(tongueReveal * alpha * 0.96f));
            canvas.drawOval(boundsRect, fillPaint);

            float highlightHeight = Math.max(scaleRatio * 0.7f, tongueHeight * 0.17f);
            float highlightCenterX = centerX - tongueWidth * 0.10f;
            float highlightCenterY = tongueCenterY - tongueHeight * 0.14f;
            boundsRect.set(highlightCenterX - tongueWidth * 0.22f,
                    highlightCenterY - highlightHeight * 0.5f,
                    highlightCenterX + tongueWidth * 0.22f,
                    highlightCenterY + highlightHeight * 0.5f);
            fillPaint.setColor(tongueHighlightColor);
            fillPaint.setAlpha(toAlpha(tongueReveal * alpha * 0.62f));
            canvas.drawOval(boundsRect, fillPaint);
        }

        // Must come before the outline stroke, or the stroke's outer half would be clipped away by
        // the mouth path.
        canvas.restoreToCount(saveCount);

        strokePaint.setShader(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(mouthStrokeColor);
        strokePaint.setAlpha(toAlpha(alpha));
        strokePaint.setStrokeWidth(Math.max(scaleRatio * 2.15f, rectHeight * 0.095f));
        canvas.drawPath(path, strokePaint);

        // Both paints are left without a shader and at full alpha once the mouth is done.
        fillPaint.setShader(null);
        fillPaint.setAlpha(255);
        strokePaint.setShader(null);
        strokePaint.setAlpha(255);
    }

    /**
     * Maps a 0..1 opacity to 0..255 by rounding and clamping. 0.5 gives 128, and values below 0 or
     * above 1 give 0 or 255.
     */
    private int toAlpha(float value) {
        return Math.max(0, Math.min(255, Math.round(value * 255f)));
    }

}

/*
 * Draws a flame or a smoke plume leaving one side of a shape's bounds. draw multiplies the given
 * opacity by the emitter state's opacity, fills the shared Placement with the emission point and
 * outward axis, then dispatches on the state's effect to drawSmoke or drawFlame. Both use the
 * fractional part of the state's density value as a phase in [0,1): the flame turns it into three
 * sines that reshape the tongues, the smoke adds it to each particle's fixed offset to get its
 * life. Paints, Path and Placement are instance fields reused and overwritten on every draw.
 */
package com.renriren.draw.animation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.renriren.draw.base.DrawPart;

/**
 * 喷发效果渲染器。
 *
 * <p>喷发点位于形状按方向所取的一边中点（加相对偏移）。火焰由三层火舌组成，形状随三个正弦叠加脉动；
 * 烟雾由若干按固定相位偏移循环漂移的粒子组成。
 */
public final class EmitterEffectRenderer {

    /**
     * Full turn in radians, used to turn a phase in [0,1) into an angle.
     */
    private static final float twoPi = (float) (Math.PI * 2f);

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Overwritten by computePlacement at the start of each draw before either effect reads it.
     */
    private final Placement placement = new Placement();

    /**
     * Must not exceed the length of phaseOffsets, wobbleStarts and sizeScales, which are indexed
     * by particle.
     */
    private static final int particleCount = 5;
    private static final int flameOrange = 0xFFFF6D18;
    private static final int flameAmber = 0xFFFFC928;
    private static final int flameYellow = 0xFFFFF7D2;
    private static final int flameCore = 0xFFFFB92F;
    /**
     * Staggered phases keep the five particles at different points of their life at any moment.
     */
    private static final float[] phaseOffsets = new float[]{0f, 0.17f, 0.38f, 0.61f, 0.82f};
    private static final float[] wobbleStarts = new float[]{0.30f, 2.10f, 4.40f, 1.25f, 5.35f};
    private static final float[] sizeScales = new float[]{0.88f, 1.04f, 0.94f, 1.12f, 0.98f};
    private static final int[] smokePalette = new int[]{0xFFBBC8D6, 0xFFC7D2DE, 0xFFAEBFCC};
    private static final int[] emberPalette = new int[]{0xFFF2B7C9, 0xFFF4C6A5, 0xFFF0DCA3, 0xFFB9DEC2, 0xFFB8DDE5, 0xFFBFCDEA, 0xFFD1BFEA};
    private static final int[] flamePalette = new int[]{0xFFFF5A65, 0xFFFF7043, 0xFFFF8A35, 0xFFFFB52E, 0xFFFF6F91, 0xFFE86AE3, 0xFFB76BFF};

    private static final class Placement {
        float x;
        float y;
        float dirX;
        float dirY;
    }

    public EmitterEffectRenderer() {
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    private float clamp01(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    private void drawFlame(Canvas canvas,
                           DrawPart feature,
                           DrawPartEmitterState state,
                           Placement placement,
                           float opacity,
                           float scale) {
        float w = Math.max(1f, feature.getRight() - feature.getLeft());
        float h = Math.max(1f, feature.getBottom() - feature.getTop());
        // Example w=50, h=30, scale 2, state scale 1: max(7.6, 3.6) = 7.6; state scale is floored
        // at 0.15.
        float unit = Math.max(3.8f * scale, Math.min(w, h) * 0.12f)
                * Math.max(0.15f, state.getScale());
        float flicker = fraction(state.getDensity()) * twoPi;
        float s1 = (float) Math.sin(flicker);
        float s2 = (float) Math.sin(flicker * 2f + 1.37f);
        float s3 = (float) Math.sin(flicker * 3f + 3.11f);
        // The sine weights sum to 0.165, so length stays within about 2.63 to 3.67 units and width
        // within 0.92 to 1.08 units.
        float flameLength = unit * (3.15f * (1f + 0.085f * s1 + 0.055f * s2 + 0.025f * s3));
        float flameWidth = unit * (1f - 0.045f * s1 + 0.035f * s3);
        float tongueLean = flameWidth * (0.18f * s1 + 0.11f * s2 + 0.045f * s3);
        float swirl = 0.75f * s2 + 0.25f * s3;
        float angle = directionAngle(state.getDirection());

        int saveCount = canvas.save();
        // After translate and rotate the flame is built in a local frame whose origin is the
        // emission point and whose axis points toward negative y.
        canvas.translate(placement.x, placement.y);
        // Android rotates clockwise for positive degrees in a y-down canvas, so 90 turns the
        // upward flame to the right.
        canvas.rotate(angle);
        strokePaint.setColor(flameCore);
        strokePaint.setAlpha(toAlpha(0.13f * opacity));
        // A faint oval behind the tongues, reaching from just below the base to 78% of the flame
        // length.
        canvas.drawOval(
                -flameWidth * 0.85f,
                -flameLength * 0.78f,
                flameWidth * 0.85f,
                flameLength * 0.06f,
                strokePaint
        );
        int dynamicOrange;
        if (state.isVisible()) {
            String key = feature.getKey();
            // The hash is masked to a non-negative value so the modulo gives an index 0..6; the
            // same key gives the same color every frame, and a null key uses index 0.
            int hueIndex = (key == null ? 0 : key.hashCode()) & 0x7fffffff;
            dynamicOrange = flamePalette[hueIndex % flamePalette.length];
        } else {
            dynamicOrange = flameOrange;
        }

        // Three tongues from outer to inner, each shorter and narrower with its own color; later
        // ones are painted over earlier ones.
        drawFlameTongue(canvas, 0f, tongueLean, flameWidth, flameLength, swirl, dynamicOrange, opacity * 0.96f);
        drawFlameTongue(canvas, -flameLength * 0.015f, -tongueLean * 0.30f,
                flameWidth * 0.59f, flameLength * 0.70f, -swirl * 0.50f, flameAmber, opacity * 0.96f);
        drawFlameTongue(canvas, -flameLength * 0.025f, tongueLean * 0.10f,
                flameWidth * 0.27f, flameLength * 0.40f, swirl * 0.18f, flameYellow, opacity * 0.90f);
        canvas.restoreToCount(saveCount);
        strokePaint.setAlpha(255);
    }

    private void drawFlameTongue(Canvas canvas,
                                 float base,
                                 float lean,
                                 float width,
                                 float length,
                                 float swirl,
                                 int color,
                                 float opacity) {
        // Degenerate or invisible tongues are skipped without touching the path.
        if (opacity <= 0.005f || width <= 0.01f || length <= 0.01f) return;
        float half = width * 0.5f;
        // swirl widens one side and narrows the other, so the tongue bends as the phase moves.
        float outer = half * (1.03f + 0.075f * swirl);
        float inner = half * (0.94f - 0.055f * swirl);
        path.reset();
        // The outline runs from the base center up the right side to the tip at (lean, base -
        // length) and back down the left side; a negative base lifts inner tongues slightly.
        path.moveTo(0f, base);
        path.cubicTo(outer * 1.08f, base - length * 0.16f,
                outer * 0.78f + lean * 0.2f, base - length * 0.56f,
                lean, base - length);
        path.cubicTo(lean - inner * 0.15f, base - length * 0.73f,
                -inner * 1.08f, base - length * 0.26f,
                0f, base);
        path.close();
        // Color is set before alpha because setColor replaces the alpha as well.
        strokePaint.setColor(color);
        strokePaint.setAlpha(toAlpha(opacity));
        canvas.drawPath(path, strokePaint);
    }

    private void drawSmoke(Canvas canvas,
                           DrawPart feature,
                           DrawPartEmitterState state,
                           Placement placement,
                           float opacity,
                           float scale) {
        float w = Math.max(1f, feature.getRight() - feature.getLeft());
        float h = Math.max(1f, feature.getBottom() - feature.getTop());
        float unit = Math.max(2.5f * scale, Math.min(w, h) * 0.07f)
                * Math.max(0.15f, state.getScale());
        // Travel distance is at least 8.2 units and is scaled by speed, which is floored at 0.1.
        float range = Math.max(Math.min(w, h) * 0.8f, unit * 8.2f)
                * Math.max(0.1f, state.getSpeed());
        float density = fraction(state.getDensity());
        // The axis rotated by 90 degrees, used for sideways drift.
        float perpX = -placement.dirY;
        float perpY = placement.dirX;
        // Particles start 0.35 units outward from the emission point.
        float originX = placement.x + placement.dirX * unit * 0.35f;
        float originY = placement.y + placement.dirY * unit * 0.35f;

        for (int i = 0; i < particleCount; i++) {
            // Each particle's life loops through [0,1) as the phase advances.
            float life = fraction(phaseOffsets[i] + density);
            // Forward travel speeds up over life: at life 0.5 it is 0.5 × 0.85 = 0.425 of range.
            float forward = range * life * (0.7f + 0.3f * life);
            // Sideways sway whose amplitude grows from 0.35 to 2.0 units over life.
            float drift = unit * (0.35f + 1.65f * life)
                    * (float) Math.sin(twoPi * life + wobbleStarts[i]);
            float x = originX + placement.dirX * forward + perpX * drift;
            float y = originY + placement.dirY * forward + perpY * drift;
            float radius = unit * (0.48f + 1.38f * life) * sizeScales[i];
            // Fades in over the first 10% of life and out over the last 38%; life 0.05 gives
            // smoothstep(0.5) = 0.5, life 0.5 gives the full 0.58 × opacity.
            float alpha = opacity
                    * smoothstep(clamp01(life / 0.10f))
                    * smoothstep(clamp01((1f - life) / 0.38f))
                    * 0.58f;
            // Near-invisible particles are skipped.
            if (alpha <= 0.008f) continue;

            int dynamicColor;
            // A visible state switches the particles from the smoke colors to the ember colors.
            if (state.isVisible()) {
                dynamicColor = emberPalette[i % emberPalette.length];
            } else {
                dynamicColor = smokePalette[i % smokePalette.length];
            }
            fillPaint.setColor(dynamicColor);
            fillPaint.setAlpha(toAlpha(alpha));
            canvas.drawCircle(x, y, radius, fillPaint);

            // A smaller, fainter lobe sits to one side, alternating by particle parity and set
            // back slightly along the axis.
            float sign = (i & 1) == 0 ? 1f : -1f;
            float lobeDrift = radius * 0.42f * sign;
            float lobeX = x + perpX * lobeDrift - placement.dirX * radius * 0.10f;
            float lobeY = y + perpY * lobeDrift - placement.dirY * radius * 0.10f;
            fillPaint.setAlpha(toAlpha(alpha * 0.40f));
            canvas.drawCircle(lobeX, lobeY, radius * 0.66f, fillPaint);
        }
        fillPaint.setAlpha(255);
    }

    /**
     * 实时算喷发点位置（方向所指一边的中点 + 相对偏移）与外指轴向，不写 state。
     */
    private void computePlacement(DrawPart feature, DrawPartEmitterState state, Placement placement) {
        // A null direction falls back to TOP; offsets are fractions of size, e.g. offsetX 0.25 on
        // a width of 80 moves the point 20 px.
        float left = feature.getLeft();
        float top = feature.getTop();
        float right = feature.getRight();
        float bottom = feature.getBottom();
        float cx = (left + right) * 0.5f;
        float cy = (top + bottom) * 0.5f;
        float dirX;
        float dirY;
        float baseX;
        float baseY;
        float w = Math.max(1f, right - left);
        float h = Math.max(1f, bottom - top);
        DrawPartEmitterState.Direction stateDirection = state.getDirection();
        DrawPartEmitterState.Direction direction =
                stateDirection == null ? DrawPartEmitterState.Direction.TOP : stateDirection;
        switch (direction) {
            case RIGHT:
                baseX = right;
                baseY = cy;
                dirX = 1f;
                dirY = 0f;
                break;
            case BOTTOM:
                baseX = cx;
                baseY = bottom;
                dirX = 0f;
                dirY = 1f;
                break;
            case LEFT:
                baseX = left;
                baseY = cy;
                dirX = -1f;
                dirY = 0f;
                break;
            case TOP:
            default:
                baseX = cx;
                baseY = top;
                dirX = 0f;
                dirY = -1f;
                break;
        }
        float x = baseX + state.getOffsetX() * w;
        float y = baseY + state.getOffsetY() * h;
        placement.x = x;
        placement.y = y;
        placement.dirX = dirX;
        placement.dirY = dirY;
    }

    private float directionAngle(DrawPartEmitterState.Direction direction) {
        // Null gives 0, which matches the TOP fallback in computePlacement.
        if (direction == null) return 0f;
        switch (direction) {
            case RIGHT:
                return 90f;
            case BOTTOM:
                return 180f;
            case LEFT:
                return -90f;
            case TOP:
            default:
                return 0f;
        }
    }

    private float smoothstep(float v) {
        float t = clamp01(v);
        // Cubic ease: 0.5 maps to 0.5, 0.25 to 0.15625.
        return t * t * (3f - 2f * t);
    }

    private int toAlpha(float v) {
        return Math.max(0, Math.min(255, Math.round(clamp01(v) * 255f)));
    }

    private float fraction(float v) {
        // Keeps the fractional part toward negative infinity: 2.3 gives 0.3, -0.25 gives 0.75.
        return v - (float) Math.floor(v);
    }

    /** 按 state 的效果类型绘制烟雾或火焰；整体透明度为 opacity 与 state 透明度之积。 */
    public void draw(Canvas canvas,
                     DrawPart feature,
                     DrawPartEmitterState state,
                     float opacity,
                     float scale) {
        // Nothing is drawn unless the state is emitting; an effect other than SMOKE or FLAME draws
        // nothing.
        if (canvas == null || feature == null || state == null || !state.isEmitting()) return;
        float finalOpacity = clamp01(opacity * state.getOpacity());
        if (finalOpacity <= 0.005f) return;

        computePlacement(feature, state, placement);
        if (state.getEffect() == DrawPartEmitterState.Effect.SMOKE) {
            drawSmoke(canvas, feature, state, placement, finalOpacity, scale);
        } else if (state.getEffect() == DrawPartEmitterState.Effect.FLAME) {
            drawFlame(canvas, feature, state, placement, finalOpacity, scale);
        }
    }
}

/*
 * Paints an animated underwater backdrop and a glowing stage disc onto an Android Canvas for a
 * StageRenderer host. drawBackground layers the scene back to front: gradient water and overhead
 * light, light shafts, reef silhouettes, ripple lines, sand, rocks, coral, seaweed, shells and
 * sand specks, then bubbles and plankton on top. Gradients that depend on the view size are
 * rebuilt only when width or height changes, while the two unit-radius glow gradients are fixed
 * and are placed and stretched by drawGlow. All helpers share a few Paint, Path and RectF objects,
 * so each one sets the paint state it needs before drawing. Background animation runs on a clock
 * latched at the first background frame, while drawStageBase animates from the seconds value its
 * caller passes.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;

import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;
import com.renriren.dance.base.StageRenderer;

/**
 * Instance state is the cached water, sand and light shaders, the size they were built for, and
 * the animation start time; every shape is recomputed from width, height and time on each frame.
 */
public final class UrchinStageDrawer implements StageRenderer {
    /**
     * A full turn in radians, so sin(TAU * seconds) completes one cycle per second.
     */
    private static final float TAU = (float) (Math.PI * 2.0d);
    /**
     * Scratch paints shared by the helpers: colour, style, stroke width and shader are overwritten
     * on each use, and plantPaint and detailPaint are only used for fills.
     */
    private final Paint seaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint reefPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint plantPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint detailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch path reused for every shape; each helper calls reset before building a new outline.
     */
    private final Path path = new Path();
    /**
     * Scratch bounds for ovals and ellipses, overwritten before each drawOval.
     */
    private final RectF oval = new RectF();

    /**
     * Water colours from the top edge to the bottom edge, paired one to one with SEA_STOPS; the
     * two arrays must stay the same length or LinearGradient rejects them.
     */
    private static final int[] SEA_COLORS = {
            0xFF3FBDD1,
            0xFF4CC7D0,
            0xFF3DA4C5,
            0xFF337EAC,
            0xFF365A99,
            0xFF2B467A
    };
    /**
     * Stop positions from 0 at the top of the view to 1 at its bottom, since waterShader spans the
     * full height.
     */
    private static final float[] SEA_STOPS = {0f, 0.17f, 0.42f, 0.66f, 0.85f, 1f};

    /**
     * Sand colours paired with SAND_STOPS; sandShader spreads them from 72% of the height down to
     * the bottom edge.
     */
    private static final int[] SAND_COLORS = {0xFFE6DCCE, 0xFFF2E7DA, 0xFFCECADE, 0xFFAAAFD1};
    private static final float[] SAND_STOPS = {0f, 0.34f, 0.73f, 1f};

    /**
     * Size-dependent shaders, null until ensureShaders first runs from drawBackground.
     */
    private LinearGradient waterShader;
    private LinearGradient sandShader;
    private RadialGradient overheadLight;
    /**
     * Centred at the origin with radius 1 so drawGlow can move and stretch it; the last colour has
     * zero alpha and CLAMP holds it, so the glow fades out at its rim and nothing is painted past
     * it.
     */
    private final RadialGradient pearlGlow = new RadialGradient(
            0, 0, 1f,
            new int[]{0xB7F6FFFF, 0x6CCDEFFF, 0x2785D6E6, 0x00B9EFFF},
            new float[]{0f, 0.25f, 0.66f, 1f},
            Shader.TileMode.CLAMP
    );
    /**
     * Same unit-circle layout as pearlGlow, with wider stops, and drawn only beneath the stage in
     * drawStageBase.
     */
    private final RadialGradient stageGlow = new RadialGradient(
            0, 0, 1f,
            new int[]{0xB6F6FFF1, 0x70C5FFF7, 0x2E8BD7E9, 0x0098E8FF},
            new float[]{0f, 0.34f, 0.72f, 1f},
            Shader.TileMode.CLAMP
    );

    /**
     * A -1 sentinel never equals a real size, because drawBackground returns on a width or height
     * of zero or less, so the first ensureShaders call builds the shaders.
     */
    private int shaderWidth = -1;
    private int shaderHeight = -1;
    /**
     * Negative until sceneSeconds latches the first frame's clock.
     */
    private long startedAtMs = -1L;

    @Override
    public void drawBackground(
            Canvas canvas,
            int width,
            int height,
            float offsetX,
            float offsetY,
            float drift01,
            float horizonFactor
    ) {
        // Nothing is drawn for a null canvas or an empty size, which also keeps ensureShaders from
        // building gradients over a zero or negative span.
        if (canvas == null || width <= 0 || height <= 0) return;
        // Has to run before drawPearlWater and drawPearlSeabed, which paint with the cached
        // shaders.
        ensureShaders(width, height);
        float seconds = sceneSeconds();
        // For a 1080×1920 view the shorter side gives 1080 / 480 = 2.25, clamped to 2.10.
        float scale = sceneScale(width, height);
        // Order is the depth order: each call paints over the ones before it, so bubbles and
        // plankton stay in front of the plants and shells.
        drawPearlWater(canvas, width, height);
        drawSunbeams(canvas, width, height, seconds);
        drawDistantReefs(canvas, width, height);
        drawSoftCaustics(canvas, width, height, seconds);
        drawPearlSeabed(canvas, width, height);
        drawSideRocks(canvas, width, height, scale);
        drawCoralGardens(canvas, width, height, scale, seconds);
        drawSideSeaweed(canvas, width, height, scale, seconds);
        drawOpenPearlShells(canvas, width, height, scale);
        drawSandDetails(canvas, width, height, scale);
        drawWaterBubbles(canvas, width, height, scale, seconds);
        drawSparklingPlankton(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(
            Canvas canvas,
            StageLayout layout,
            StagePulse pulse,
            float cx,
            float cy,
            float offsetX,
            float offsetY,
            float shiftX,
            float depthScale,
            float seconds
    ) {
        // Returns without drawing if the canvas, layout or pulse is missing.
        if (canvas == null || layout == null || pulse == null) return;
        // A floor of 0.16 keeps the ovals from collapsing to nothing or turning inside out for a
        // small or negative depthScale.
        float scale = Math.max(0.16f, depthScale);
        // The horizontal centre adds offsetX and shiftX, and the vertical centre adds
        // offsetY and footOffset.
        float centerX = cx + offsetX + shiftX;
        // The vertical shift uses layout.stageOffsetY scaled by 1.02.
        float centerY = cy + offsetY + layout.stageOffsetY * 1.02f;
        float wave = (float) Math.sin(TAU * seconds);
        // bloom ranges from 1 to 1 + amplitude, where amplitude is clamped to 0..0.15; an
        // amplitude of 0.4 with |wave| at 1 gives 1.15, and a negative amplitude leaves bloom at
        // 1.
        float bloom = 1f + Math.abs(wave) * clamp(pulse.amplitude, 0f, 0.15f);
        // The glow sits 15 units below the centre, with a horizontal radius of 245 units that
        // breathes with bloom and a fixed vertical radius of 66 units, at alpha 235.
        drawGlow(canvas, centerX, centerY + 15f * scale, 245f * scale * bloom, 66f * scale, stageGlow, 235);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Math.max(0.75f, 1.85f * scale));
        linePaint.setColor(0x79E1FFFA);
        // Only the horizontal half-width, 191 units, grows with bloom; the vertical span from -11
        // to +42 units puts the ring mostly below the centre, like a floor ellipse.
        oval.set(centerX - 191f * scale * bloom, centerY - 11f * scale, centerX + 191f * scale * bloom, centerY + 42f * scale);
        canvas.drawOval(oval, linePaint);
        linePaint.setStrokeWidth(Math.max(0.6f, 1.1f * scale));
        linePaint.setColor(0x3BA9E9F6);
        // The inner ring has a 156-unit half-width and a thinner, fainter stroke.
        oval.set(centerX - 156f * scale * bloom, centerY - 3f * scale, centerX + 156f * scale * bloom, centerY + 29f * scale);
        canvas.drawOval(oval, linePaint);
        // Restores the fill style that later helpers drawing filled shapes with linePaint expect.
        linePaint.setStyle(Paint.Style.FILL);

        // Eight sparkle dots, four on each side of the rings, with row = i % 4 setting the
        // distance and size; for i = 5: row 1, side +1, so x = centerX + 168·scale, y = centerY +
        // 18·scale, radius 2.7·scale.
        for (int i = 0; i < 8; i++) {
            int row = i % 4;
            float side = i < 4 ? -1f : 1f;
            float x = centerX + side * (151f + row * 17f) * scale;
            float y = centerY + (8f + (row % 3) * 10f) * scale;
            // twinkle moves between 0.1 and 1.0, and each dot is 0.75 rad further along the cycle
            // than the one before.
            float twinkle = 0.55f + 0.45f * (float) Math.sin(seconds * TAU + i * 0.75f);
            // Alpha 60 + twinkle·100 (70 to 160) goes into the top byte over an RGB-only colour;
            // twinkle 1 gives alpha 160 (0xA0), and even rows get the first tint, odd rows the
            // second.
            stagePaint.setColor((clampInt((int) (60 + twinkle * 100), 0, 160) << 24) | (row % 2 == 0 ? 0x00E8FFEE : 0x00E5DCFF));
            canvas.drawCircle(x, y, (1.9f + row * 0.8f) * scale, stagePaint);
        }
    }

    private void ensureShaders(int width, int height) {
        // Gradients are only rebuilt when the size changes, not on every frame.
        if (shaderWidth == width && shaderHeight == height) return;
        shaderWidth = width;
        shaderHeight = height;
        waterShader = new LinearGradient(
                0f, 0f, 0f, height,
                SEA_COLORS,
                SEA_STOPS,
                Shader.TileMode.CLAMP
        );
        // Above 72% of the height CLAMP repeats the first sand colour, but the seabed outline
        // starts at 73% or lower, so the sand fill lies inside the gradient's span.
        sandShader = new LinearGradient(
                0f, height * 0.72f, 0f, height,
                SAND_COLORS,
                SAND_STOPS,
                Shader.TileMode.CLAMP
        );
        // Centred at 48% of the width just above the top edge, with a radius of 0.84 times the
        // longer side; at 1080×1920 that is centre (518.4, -57.6) and radius 1612.8.
        overheadLight = new RadialGradient(
                width * 0.48f,
                -height * 0.03f,
                Math.max(width, height) * 0.84f,
                new int[]{0x77F0FFFF, 0x2698F8EE, 0x00A9E8F5},
                new float[]{0f, 0.5f, 1f},
                Shader.TileMode.CLAMP
        );
    }

    private void drawPearlWater(Canvas canvas, int width, int height) {
        // The opaque gradient covers the whole view first, then the translucent overhead light is
        // laid on top; the shader is cleared so later uses of seaPaint don't inherit it.
        seaPaint.setStyle(Paint.Style.FILL);
        seaPaint.setShader(waterShader);
        canvas.drawRect(0f, 0f, width, height, seaPaint);
        seaPaint.setShader(overheadLight);
        canvas.drawRect(0f, 0f, width, height, seaPaint);
        seaPaint.setShader(null);
    }

    private void drawSunbeams(Canvas canvas, int width, int height, float seconds) {
        reefPaint.setStyle(Paint.Style.FILL);
        // Five light shafts with their tops at 8%, 29%, 50%, 71% and 92% of the width, each 3.2%
        // of the width across at the top.
        for (int i = 0; i < 5; i++) {
            float top = width * (0.08f + i * 0.21f);
            // At 0.14 rad/s a full sway takes about 45 seconds, and each shaft is offset 0.81 rad
            // from the last.
            float sway = (float) Math.sin(seconds * 0.14f + i * 0.81f) * width * 0.023f;
            // Bottom half-width alternates between 8% and 10.5% of the width, so the shafts widen
            // down to 73% of the height.
            float bottom = width * (0.08f + (i % 2) * 0.025f);
            path.reset();
            path.moveTo(top - width * 0.016f, 0f);
            path.lineTo(top + width * 0.016f, 0f);
            path.lineTo(top + bottom + sway, height * 0.73f);
            path.lineTo(top - bottom + sway, height * 0.73f);
            path.close();
            reefPaint.setColor((i % 2 == 0) ? 0x18F6FFFF : 0x10FFF4EA);
            canvas.drawPath(path, reefPaint);
        }
    }

    private void drawDistantReefs(Canvas canvas, int width, int height) {
        // Sets no paint style and relies on reefPaint still being FILL from drawSunbeams, which
        // runs just before.
        path.reset();
        // The left silhouette starts on the left edge, bulges inward to about 16–23% of the width,
        // and closes back along that edge.
        path.moveTo(0f, height * 0.30f);
        path.cubicTo(width * 0.14f, height * 0.28f, width * 0.23f, height * 0.52f, width * 0.16f, height * 0.69f);
        path.cubicTo(width * 0.25f, height * 0.80f, width * 0.14f, height * 0.88f, 0f, height * 0.90f);
        path.close();
        reefPaint.setColor(0x45536E9E);
        canvas.drawPath(path, reefPaint);

        path.reset();
        // Mirror of the left silhouette, anchored on the right edge.
        path.moveTo(width, height * 0.24f);
        path.cubicTo(width * 0.84f, height * 0.29f, width * 0.77f, height * 0.53f, width * 0.85f, height * 0.68f);
        path.cubicTo(width * 0.74f, height * 0.82f, width * 0.89f, height * 0.89f, width, height * 0.91f);
        path.close();
        reefPaint.setColor(0x4450639E);
        canvas.drawPath(path, reefPaint);

        // The two hills are centred near the side edges, so about half of each ellipse falls off
        // screen.
        drawReefHill(canvas, width * 0.04f, height * 0.78f, width * 0.29f, height * 0.105f, 0x526A9DA7);
        drawReefHill(canvas, width * 0.94f, height * 0.77f, width * 0.30f, height * 0.123f, 0x556798B2);
    }

    /**
     * Fills an ellipse centred at (cx, cy) with radii rx and ry.
     */
    private void drawReefHill(Canvas canvas, float cx, float cy, float rx, float ry, int color) {
        reefPaint.setStyle(Paint.Style.FILL);
        reefPaint.setColor(color);
        oval.set(cx - rx, cy - ry, cx + rx, cy + ry);
        canvas.drawOval(oval, reefPaint);
    }

    private void drawSoftCaustics(Canvas canvas, int width, int height, float seconds) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke is 0.21% of the width, never thinner than 0.8 px.
        linePaint.setStrokeWidth(Math.max(0.8f, width * 0.0021f));
        for (int i = 0; i < 4; i++) {
            // Four ripple lines at 16%, 29.3%, 42.6% and 55.9% of the height.
            float y = height * (0.16f + i * 0.133f);
            float drift = (float) Math.sin(seconds * 0.32f + i * 1.1f) * width * 0.028f;
            path.reset();
            // Lines run from 5% left of the view to 7% past its right edge, so the round-capped
            // ends fall outside the view.
            path.moveTo(-width * 0.05f, y);
            path.cubicTo(width * 0.27f + drift, y - height * 0.030f, width * 0.56f + drift, y + height * 0.023f, width * 1.07f, y - height * 0.008f);
            linePaint.setColor(i % 2 == 0 ? 0x1AE8FFFF : 0x12E6F6FF);
            canvas.drawPath(path, linePaint);
        }
        linePaint.setStyle(Paint.Style.FILL);
    }

    private void drawPearlSeabed(Canvas canvas, int width, int height) {
        path.reset();
        // The sand top undulates between about 76% and 82% of the height and the fill closes along
        // the bottom edge.
        path.moveTo(0f, height * 0.80f);
        path.cubicTo(width * 0.18f, height * 0.73f, width * 0.28f, height * 0.86f, width * 0.52f, height * 0.82f);
        path.cubicTo(width * 0.73f, height * 0.78f, width * 0.87f, height * 0.78f, width, height * 0.76f);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();
        reefPaint.setStyle(Paint.Style.FILL);
        // Paint alpha multiplies the shader, and earlier setColor calls left a translucent alpha
        // on reefPaint, so it is reset to keep the sand opaque.
        reefPaint.setAlpha(255);
        reefPaint.setShader(sandShader);
        canvas.drawPath(path, reefPaint);
        // Cleared so later colour fills with reefPaint are not shaded by the sand gradient.
        reefPaint.setShader(null);

        path.reset();
        // An open highlight curve a few percent below the sand's top edge.
        path.moveTo(0f, height * 0.83f);
        path.cubicTo(width * 0.26f, height * 0.79f, width * 0.44f, height * 0.89f, width * 0.69f, height * 0.83f);
        path.cubicTo(width * 0.86f, height * 0.80f, width * 0.94f, height * 0.82f, width, height * 0.79f);
        linePaint.setColor(0x5BF6FFF1);
        linePaint.setStyle(Paint.Style.STROKE);
        // Stroke is 0.3% of the shorter side, at least 1 px.
        linePaint.setStrokeWidth(Math.max(1f, Math.min(width, height) * 0.003f));
        canvas.drawPath(path, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
    }

    private void drawCoralGardens(Canvas canvas, int width, int height, float scale, float seconds) {
        // Two mirrored groups of six corals: i % 3 picks one of three columns and i / 3 (integer
        // division) one of two rows.
        for (int side = 0; side < 2; side++) {
            float direction = side == 0 ? 1f : -1f;
            for (int i = 0; i < 6; i++) {
                float baseX = side == 0
                        ? width * (0.045f + (i % 3) * 0.063f)
                        : width * (0.955f - (i % 3) * 0.063f);
                // For i = 4 on the left: column 1 gives baseX = 0.108·width, row 1 gives baseY =
                // 0.958·height, and length = 41·scale.
                float baseY = height * (0.88f + (i / 3) * 0.078f);
                float length = (29f + (i % 3) * 12f) * scale;
                // Adding side to the phase puts the left and right groups out of step.
                float sway = (float) Math.sin(seconds * 0.35f + i * 0.73f + side) * 2.7f * scale;
                int color = i % 3 == 0 ? 0xDFA8A2D3 : i % 3 == 1 ? 0xD9FFC0C8 : 0xD5D8B7EB;
                drawBranchingCoral(canvas, baseX, baseY, direction, length, sway, color, scale);
            }
        }
        // Sea fans open toward the centre: direction 1 on the left, -1 on the right.
        drawSeaFan(canvas, width * 0.045f, height * 0.76f, 1f, scale, seconds, 0x789FC9D9);
        drawSeaFan(canvas, width * 0.956f, height * 0.79f, -1f, scale, seconds, 0x90C7A9DC);
    }

    /**
     * Draws a coral trunk curving toward side and ending at (baseX + side·0.25·length + sway,
     * baseY − length), three thinner side branches each tipped with a bud, and a larger bud at the
     * trunk tip.
     */
    private void drawBranchingCoral(
            Canvas canvas,
            float baseX,
            float baseY,
            float side,
            float length,
            float sway,
            int color,
            float scale
    ) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(color);
        linePaint.setStrokeWidth(Math.max(1.2f, 5f * scale));
        path.reset();
        path.moveTo(baseX, baseY);
        path.cubicTo(
                baseX + side * length * 0.13f,
                baseY - length * 0.35f,
                baseX + side * length * 0.18f + sway * 0.5f,
                baseY - length * 0.64f,
                baseX + side * length * 0.25f + sway,
                baseY - length
        );
        canvas.drawPath(path, linePaint);

        linePaint.setStrokeWidth(Math.max(0.85f, 3f * scale));
        for (int i = 0; i < 3; i++) {
            // Branches start at 32%, 54% and 76% up the trunk, and each is shorter than the one
            // below it.
            float branchY = baseY - length * (0.32f + i * 0.22f);
            // i / 5f is float division, so the branches take 0, 0.2 and 0.4 of the sway and the
            // higher ones move more.
            float branchX = baseX + side * length * (0.08f + i * 0.075f) + sway * (i / 5f);
            // The sign alternates: branches 0 and 2 point away from side and branch 1 points
            // toward it.
            float branchLength = length * (0.36f - i * 0.045f) * (i % 2 == 0 ? -side : side);
            float upward = -length * (0.37f - i * 0.055f);
            path.reset();
            path.moveTo(branchX, branchY);
            path.quadTo(
                    branchX + branchLength * 0.58f,
                    branchY + upward * 0.18f,
                    branchX + branchLength + sway * 0.25f,
                    branchY + upward
            );
            canvas.drawPath(path, linePaint);
            plantPaint.setColor(0x99F9DFEA);
            // The bud is centred on the curve's end point, so both expressions must change
            // together.
            canvas.drawCircle(branchX + branchLength + sway * 0.25f, branchY + upward, 2.4f * scale, plantPaint);
        }

        plantPaint.setColor(0xB8FCE7EF);
        canvas.drawCircle(baseX + side * length * 0.25f + sway, baseY - length, 3f * scale, plantPaint);
        linePaint.setStyle(Paint.Style.FILL);
    }

    private void drawSeaFan(Canvas canvas, float baseX, float baseY, float side, float scale, float seconds, int color) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(color);
        // Seven ribs from one base point; fan runs from -0.675 to +0.675 and spreads the rib tips
        // sideways.
        for (int i = 0; i < 7; i++) {
            float fan = (i / 6f - 0.5f) * 1.35f;
            float sway = (float) Math.sin(seconds * 0.30f + i * 0.32f) * 2.5f * scale;
            // The middle rib (i = 3) is longest at 46 units, and the outer ribs are 31 units.
            float length = (46f - Math.abs(i - 3) * 5f) * scale;
            // Even ribs are drawn thicker than odd ones.
            linePaint.setStrokeWidth(Math.max(0.65f, (i % 2 == 0 ? 1.45f : 1f) * scale));
            path.reset();
            path.moveTo(baseX, baseY);
            path.quadTo(
                    baseX + ((23f + (i % 3) * 6f) * side * scale + sway) * 0.53f - fan * 13f * scale,
                    baseY - length * 0.47f,
                    baseX + side * (23f + (i % 3) * 6f) * scale + sway + fan * 13f * scale,
                    baseY - length
            );
            canvas.drawPath(path, linePaint);
        }
        linePaint.setStyle(Paint.Style.FILL);
    }

    private void drawSideSeaweed(Canvas canvas, int width, int height, float scale, float seconds) {
        for (int side = 0; side < 2; side++) {
            float direction = side == 0 ? 1f : -1f;
            // Twenty blades per side in two rows of five: i % 5 sets the column and length and i /
            // 5 the row.
            for (int i = 0; i < 10; i++) {
                float baseX = side == 0
                        ? width * (0.016f + (i % 5) * 0.046f)
                        : width * (0.984f - (i % 5) * 0.046f);
                float baseY = height * (0.91f + (i / 5) * 0.074f);
                float length = (34f + (i % 5) * 10f) * scale;
                // Each blade has its own speed, 0.54 to 0.64 rad/s, and phase, so neighbours don't
                // move together.
                float sway = (float) Math.sin(seconds * (0.54f + (i % 3) * 0.05f) + i * 0.48f + side) * 9f * scale;
                float tipX = baseX + sway + direction * (9f + (i % 3) * 6f) * scale;
                path.reset();
                path.moveTo(baseX, baseY);
                // Closed leaf outline: a cubic up the outer edge to the tip, then two quads back
                // down the inner edge, passing 4 units to the side at 42% height, to the base.
                path.cubicTo(
                        baseX + sway * 0.13f,
                        baseY - length * 0.40f,
                        tipX - sway * 0.38f,
                        baseY - length * 0.73f,
                        tipX,
                        baseY - length
                );
                path.quadTo(
                        tipX + direction * 7f * scale,
                        baseY - length * 0.69f,
                        baseX + direction * 4f * scale,
                        baseY - length * 0.42f
                );
                path.quadTo(
                        baseX - direction * 4f * scale,
                        baseY - length * 0.14f,
                        baseX,
                        baseY
                );
                path.close();
                plantPaint.setStyle(Paint.Style.FILL);
                plantPaint.setColor(i % 3 == 0 ? 0xA48FE5D0 : i % 3 == 1 ? 0xA269B9B9 : 0xB584D4B7);
                canvas.drawPath(path, plantPaint);
            }
        }
    }

    private void drawSideRocks(Canvas canvas, int width, int height, float scale) {
        reefPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 8; i++) {
            // Rocks 0–3 go on the left edge and 4–7 mirror them on the right.
            int side = i < 4 ? 1 : 0;
            int group = i % 4;
            float x = side == 1
                    ? width * (0.015f + group * 0.07f)
                    : width * (0.985f - group * 0.07f);
            float y = height * (0.850f + (group % 3) * 0.03f);
            // For group 1: rx = 50·scale, ry = 29·scale, centred at 88% of the height.
            float rx = (36f + (group % 3) * 14f) * scale;
            float ry = (18f + (group % 2) * 11f) * scale;
            reefPaint.setColor(group % 2 == 0 ? 0xC46D8FAE : 0xBF799CB2);
            oval.set(x - rx, y - ry, x + rx, y + ry);
            canvas.drawOval(oval, reefPaint);
            reefPaint.setColor(0x4FE3EEED);
            // The highlight spans -0.70·rx to +0.35·rx and -0.67·ry to -0.35·ry around the centre,
            // so it sits in the rock's upper left on both sides.
            oval.set(x - rx * 0.70f, y - ry * 0.67f, x + rx * 0.35f, y - ry * 0.35f);
            canvas.drawOval(oval, reefPaint);
        }
    }

    private void drawOpenPearlShells(Canvas canvas, int width, int height, float scale) {
        drawPearlShell(canvas, width * 0.115f, height * 0.895f, scale * 0.98f, 1f);
        // The right shell is drawn at 0.80 scale; side only moves the top point of its upper
        // valve.
        drawPearlShell(canvas, width * 0.880f, height * 0.905f, scale * 0.80f, -1f);
    }

    /**
     * Builds one open shell in layers: the upper valve, a pale inner oval, five ribs, a glow, a
     * three-circle pearl, then the lower valve and a highlight on its lip, so the lower valve
     * covers the pearl's base. reefPaint's style is not set here and relies on the FILL left by
     * earlier helpers.
     */
    private void drawPearlShell(Canvas canvas, float cx, float cy, float scale, float side) {
        path.reset();
        path.moveTo(cx - 29f * scale, cy + 7f * scale);
        path.cubicTo(cx - 36f * scale, cy - 12f * scale, cx - 18f * scale, cy - 32f * scale, cx + side * 6f * scale, cy - 36f * scale);
        path.cubicTo(cx + 29f * scale, cy - 26f * scale, cx + 39f * scale, cy - 10f * scale, cx + 28f * scale, cy + 7f * scale);
        path.close();
        reefPaint.setColor(0xEDEACFE2);
        canvas.drawPath(path, reefPaint);

        reefPaint.setColor(0xB4F9F0EE);
        oval.set(cx - 26f * scale, cy - 14f * scale, cx + 26f * scale, cy + 13f * scale);
        canvas.drawOval(oval, reefPaint);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(0.7f, 1.2f * scale));
        linePaint.setColor(0x93C6A5C8);
        // ray runs from -2 to 2; the outer ribs are shorter, reaching 26, 21 and 16 units up for
        // |ray| 0, 1 and 2.
        for (int ray = -2; ray <= 2; ray++) {
            path.reset();
            path.moveTo(cx, cy + 7f * scale);
            path.quadTo(
                    cx + ray * 13f * scale,
                    cy - 10f * scale,
                    cx + ray * 11.5f * scale,
                    cy - (26f - Math.abs(ray) * 5f) * scale
            );
            canvas.drawPath(path, linePaint);
        }
        linePaint.setStyle(Paint.Style.FILL);

        // The glow goes on before the pearl circles so the pearl is painted over its halo.
        drawGlow(canvas, cx, cy - 3f * scale, 22f * scale, 20f * scale, pearlGlow, 190);
        plantPaint.setColor(0xFFF6FFFF);
        canvas.drawCircle(cx, cy - 5f * scale, 9f * scale, plantPaint);
        plantPaint.setColor(0xFFDBEDF6);
        canvas.drawCircle(cx + 2f * scale, cy - 4f * scale, 6.1f * scale, plantPaint);
        plantPaint.setColor(0xDBFFFFFF);
        canvas.drawCircle(cx - 3f * scale, cy - 8f * scale, 2.5f * scale, plantPaint);

        path.reset();
        path.moveTo(cx - 31f * scale, cy + 8f * scale);
        path.quadTo(cx, cy + 33f * scale, cx + 32f * scale, cy + 8f * scale);
        path.quadTo(cx + 13f * scale, cy + 11f * scale, cx, cy + 12f * scale);
        path.quadTo(cx - 12f * scale, cy + 11f * scale, cx - 31f * scale, cy + 8f * scale);
        path.close();
        reefPaint.setColor(0xFFE8D5EA);
        canvas.drawPath(path, reefPaint);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0x70FFFFFF);
        linePaint.setStrokeWidth(Math.max(0.8f, 1.2f * scale));
        path.reset();
        path.moveTo(cx - 27f * scale, cy + 10f * scale);
        path.quadTo(cx, cy + 22f * scale, cx + 27f * scale, cy + 10f * scale);
        canvas.drawPath(path, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
    }

    private void drawSandDetails(Canvas canvas, int width, int height, float scale) {
        for (int i = 0; i < 36; i++) {
            // Multiplying the index by 37 and 17 and taking remainders scatters the specks without
            // randomness; for i = 3, (111 % 95) / 100 gives x = 0.195·width and (51 % 14) = 9
            // gives y = 0.944·height.
            float x = width * (0.035f + ((i * 37) % 95) / 100f);
            float y = height * (0.845f + ((i * 17) % 14) * 0.011f);
            float radius = (1.4f + (i % 4) * 0.65f) * scale;
            detailPaint.setColor(i % 4 == 0 ? 0x9FF3E8F2 : i % 4 == 1 ? 0x78B3D1DE : 0x9AFCF5EA);
            // Each speck's height is 0.47 of its width, like a grain lying on the sand.
            oval.set(x - radius, y - radius * 0.47f, x + radius, y + radius * 0.47f);
            canvas.drawOval(oval, detailPaint);
        }
        drawSmallShell(canvas, width * 0.36f, height * 0.94f, scale * 7f, 0xBDEDD3D7);
        drawSmallShell(canvas, width * 0.70f, height * 0.96f, scale * 6f, 0xC6DEDDF0);
    }

    /**
     * A dome from (cx − radius, cy) up to 1.22·radius above cy and down to (cx + radius, cy),
     * closed along the bottom.
     */
    private void drawSmallShell(Canvas canvas, float cx, float cy, float radius, int color) {
        path.reset();
        path.moveTo(cx - radius, cy);
        path.quadTo(cx - radius * 0.8f, cy - radius * 1.2f, cx, cy - radius * 1.22f);
        path.quadTo(cx + radius * 0.8f, cy - radius * 1.2f, cx + radius, cy);
        path.close();
        detailPaint.setColor(color);
        canvas.drawPath(path, detailPaint);
    }

    private void drawSparklingPlankton(Canvas canvas, int width, int height, float scale, float seconds) {
        for (int i = 0; i < 24; i++) {
            float speed = 0.015f + (i % 4) * 0.004f;
            // cycle loops from 0 to 1; for i = 0 one loop takes 1 / 0.015 ≈ 67 seconds, and
            // i·0.137 staggers the particles.
            float cycle = fract(seconds * speed + i * 0.137f);
            float x = width * (0.045f + ((i * 41) % 90) * 0.01f) + (float) Math.sin(seconds * 0.27f + i * 1.1f) * 6f * scale;
            // Each particle rises 8% of the height over a cycle, from a base spread between 17%
            // and 81% of the height.
            float y = height * (0.17f + ((i * 23) % 65) * 0.01f) - height * cycle * 0.08f;
            // sin(cycle·π) is 0 at both ends of the cycle, so the jump from the top back to the
            // start happens while the particle is invisible.
            float alpha = (float) Math.sin(cycle * Math.PI);
            int opacity = clampInt((int) (alpha * (48f + (i % 3) * 20f)), 0, 100);
            // Skips particles whose opacity rounds down to zero.
            if (opacity <= 0) continue;
            detailPaint.setColor((opacity << 24) | (i % 2 == 0 ? 0x00FFF7E6 : 0x00E3F5FF));
            canvas.drawCircle(x, y, (1.1f + (i % 3) * 0.4f) * scale, detailPaint);
            // Only particles 0, 9 and 18 get a halo, with alpha capped at 95.
            if (i % 9 == 0) {
                drawGlow(canvas, x, y, 7f * scale, 7f * scale, pearlGlow, Math.min(95, opacity));
            }
        }
    }

    private void drawWaterBubbles(Canvas canvas, int width, int height, float scale, float seconds) {
        for (int i = 0; i < 25; i++) {
            float speed = 0.025f + (i % 5) * 0.006f;
            // For i = 0 a bubble takes 1 / 0.025 = 40 seconds to rise, and i·0.163 staggers the
            // bubbles.
            float cycle = fract(seconds * speed + i * 0.163f);
            float baseX = width * (0.035f + ((i * 29) % 94) * 0.01f);
            float drift = (float) Math.sin(seconds * 0.53f + i * 1.14f) * 6f * scale;
            float x = baseX + drift;
            // Bubbles rise from 95% of the height to 7% over one cycle and fade in and out with
            // sin(cycle·π).
            float y = height * (0.95f - cycle * 0.88f);
            float alpha = (float) Math.sin(cycle * Math.PI);
            int opacity = clampInt((int) (alpha * (62f + (i % 4) * 16f)), 0, 140);
            if (opacity <= 0) continue;
            float radius = (1.8f + (i % 4) * 1.1f) * scale;
            // The style is set to stroke inside the loop and restored to fill after it.
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(Math.max(0.7f, 0.85f * scale));
            linePaint.setColor((opacity << 24) | 0x00ECFFFF);
            canvas.drawCircle(x, y, radius, linePaint);
            // Every third bubble gets a highlight dot at half the ring's opacity, up and to the
            // left of its centre.
            if (i % 3 == 0) {
                detailPaint.setColor(((opacity / 2) << 24) | 0x00E5F9FF);
                canvas.drawCircle(x - radius * 0.29f, y - radius * 0.31f, radius * 0.22f, detailPaint);
            }
        }
        linePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Translating to (cx, cy) and scaling by (rx, ry) turns the unit-radius gradient circle into
     * an ellipse with those radii; save and restore confine the transform to this draw.
     */
    private void drawGlow(Canvas canvas, float cx, float cy, float rx, float ry, RadialGradient shader, int alpha) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.scale(rx, ry);
        stagePaint.setStyle(Paint.Style.FILL);
        // A white colour leaves the shader's colours unchanged, and setAlpha has to come after
        // setColor because setColor replaces the alpha.
        stagePaint.setColor(Color.WHITE);
        stagePaint.setShader(shader);
        stagePaint.setAlpha(alpha);
        canvas.drawCircle(0f, 0f, 1f, stagePaint);
        // Shader and alpha are reset because drawStageBase also paints its sparkle dots with
        // stagePaint.
        stagePaint.setShader(null);
        stagePaint.setAlpha(255);
        canvas.restore();
    }

    private static float sceneScale(int width, int height) {
        // A 480 px shorter side gives scale 1; 720×1280 gives 1.5, and the result is kept between
        // 0.64 and 2.10.
        float scale = Math.min(width, height) / 480f;
        return clamp(scale, 0.64f, 2.10f);
    }

    private float sceneSeconds() {
        // uptimeMillis is the monotonic clock that doesn't advance during deep sleep; the first
        // call stores it so background time starts at 0.
        long now = SystemClock.uptimeMillis();
        if (startedAtMs < 0L) startedAtMs = now;
        return (now - startedAtMs) / 1000f;
    }

    /**
     * Uses floor, so negative inputs also map into [0, 1): -0.25 gives 0.75.
     */
    private static float fract(float value) {
        return value - (float) Math.floor(value);
    }

    /**
     * Limits value to [min, max]; callers pass min no larger than max.
     */
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}

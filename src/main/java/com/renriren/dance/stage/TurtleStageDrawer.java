/*
 * Paints an animated pond scene behind a dance stage, plus a lily-pad platform for the stage
 * itself, as a StageRenderer. drawBackground fills the whole width × height canvas in
 * back-to-front layers: sky, far glow, back reeds, water, lily pads, lotus, fish, bubbles, front
 * reeds, then fireflies. drawStageBase positions a leaf platform that tilts and widens with the
 * StagePulse amplitude. Most motion comes from the seconds argument, wrapped into repeating cycles
 * by slowAngle. Fish and bubbles instead use wall-clock time counted from the first sceneSeconds
 * call. All helpers share one Path, one RectF and a few Paint objects, so draw calls must not
 * overlap.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.dance.base.StageRenderer;
import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;

public class TurtleStageDrawer implements StageRenderer {

    /**
     * Several of these paints are shared between helpers, for example waterPaint, reedPaint,
     * lotusPaint and decorPaint. Because of that, every helper sets the style, color, stroke and
     * shader it needs before drawing, rather than trusting what the previous helper left behind.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lotusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint reedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fishPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * These are scratch objects that every helper overwrites. Each use starts with rect.set or
     * path.reset, so no shape carries over from one layer into the next.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Each speed is in cycles per unit of time and is fed to slowAngle or loopProgress, so one
     * loop lasts 1/speed. For example, 0.18 gives a float cycle of about 5.6 seconds and 0.055
     * gives a fish crossing of about 18.2 seconds.
     */
    private static final float LOTUS_FLOAT_SPEED = 0.18f;
    private static final float REED_SWAY_SPEED = 0.32f;
    private static final float FISH_SPEED = 0.055f;
    private static final float BUBBLE_SPEED = 0.09f;
    private static final float FIREFLY_SPEED = 0.20f;
    private static final float WATER_WAVE_SPEED = 0.22f;

    /**
     * Zero means the wall-clock start has not been taken yet. sceneSeconds latches it on its first
     * call, which happens inside the first drawBackground.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * The call order is the stacking order, because each layer paints over the ones before it.
     * Moving drawFrontReeds ahead of drawSmallFish, for instance, would hide the reeds behind the
     * fish.
     */
    @Override
    public void drawBackground(
            Canvas canvas,
            int width,
            int height,
            float offsetX,
            float offsetY,
            float scale,
            float seconds
    ) {
        // A zero size would give RadialGradient a radius of 0 in drawPondSky, and Android rejects
        // a radius that is not positive. Returning early also skips drawing on an empty canvas.
        if (width <= 0 || height <= 0) return;

        // Every layer helper receives scale as bs and seconds as beatPulse, so sizes follow scale
        // and most of the motion follows seconds.
        drawPondSky(canvas, width, height, scale, seconds);
        drawFarPondGlow(canvas, width, height, scale, seconds);

        drawBackReeds(canvas, width, height, scale, seconds);
        drawWaterSurface(canvas, width, height, scale, seconds);

        drawFloatingLilyPads(canvas, width, height, scale, seconds);
        drawLotusFlowers(canvas, width, height, scale, seconds);

        drawSmallFish(canvas, width, height, scale, seconds);
        drawBubbles(canvas, width, height, scale, seconds);

        // The front reeds come after the fish and bubbles so they overlap them near the bottom
        // corners. The fireflies come last so they stay above everything.
        drawFrontReeds(canvas, width, height, scale, seconds);
        drawFireflyDots(canvas, width, height, scale, seconds);
    }

    /**
     * Returns without drawing when stage or pulse is null, because both are read further down:
     * stage.stageOffsetY here and pulse.amplitude in drawLilyPadStage.
     */
    @Override
    public void drawStageBase(
            Canvas canvas,
            StageLayout stage,
            StagePulse pulse,
            float centerX,
            float centerY,
            float offsetX,
            float offsetY,
            float shiftX,
            float scale,
            float seconds
    ) {
        if (stage == null || pulse == null) return;

        // The stage center is offset right by offsetX + shiftX and down by offsetY plus
        // 80% of the layout's floorOffset.
        float stageCX = centerX + offsetX + shiftX;
        // For example, with centerY 400, offsetY 10 and stage.stageOffsetY 50, stageCY is 400 + 10
        // + 50 × 0.80 = 450.
        float stageCY = centerY + offsetY + stage.stageOffsetY * 0.80f;

        // drawLilyPadStage takes scale in its energyNorm parameter and seconds in its style
        // parameter, so the platform's size follows scale and its kick cycle follows seconds.
        drawLilyPadStage(canvas, pulse, stageCX, stageCY, scale, seconds);
    }

    private void drawPondSky(
            Canvas canvas,
            int width,
            int height,
            float bs,
            float beatPulse
    ) {
        // A vertical gradient runs from light cyan at the top edge to sea green at the bottom
        // edge. CLAMP holds the end colors beyond those edges.
        Shader sky = new LinearGradient(
                0,
                0,
                0,
                height,
                0xFFB9F3FF,
                0xFF8FE5D5,
                Shader.TileMode.CLAMP
        );

        bgPaint.setStyle(Paint.Style.FILL);
        // Paint alpha multiplies shader output, and the setColor calls for the sun below leave a
        // low alpha on bgPaint. Resetting it to 255 keeps the sky opaque on the next frame.
        bgPaint.setAlpha(255);
        bgPaint.setShader(sky);
        canvas.drawRect(0, 0, width, height, bgPaint);
        // The shader is cleared so the later setColor calls actually take effect. While a shader
        // is set, only the alpha of the paint color is used.
        bgPaint.setShader(null);

        // A white mist centered near the top-left fades to transparent at its radius of 0.58 × the
        // shorter side. The circle is drawn with exactly that radius, so the glow ends softly at
        // the edge.
        Shader mist = new RadialGradient(
                width * 0.22f,
                height * 0.13f,
                Math.min(width, height) * 0.58f,
                0xAFFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );
        bgPaint.setShader(mist);
        canvas.drawCircle(
                width * 0.22f,
                height * 0.13f,
                Math.min(width, height) * 0.58f,
                bgPaint
        );
        bgPaint.setShader(null);

        // The sun is two stacked discs at (0.18w, 0.15h): a faint 34·bs halo first, then a warmer
        // 23·bs core on top.
        bgPaint.setColor(0x33FFFFFF);
        canvas.drawCircle(width * 0.18f, height * 0.15f, 34f * bs, bgPaint);

        bgPaint.setColor(0x55FFF7C2);
        canvas.drawCircle(width * 0.18f, height * 0.15f, 23f * bs, bgPaint);
    }

    private void drawFarPondGlow(
            Canvas canvas,
            int width,
            int height,
            float bs,
            float beatPulse
    ) {
        // The oval reaches from −0.10w to 1.10w, so its curved ends fall off-screen. The gradient
        // radius of 0.70w fades it out before those ends.
        Shader shader = new RadialGradient(
                width * 0.52f,
                height * 0.48f,
                width * 0.70f,
                0x55FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );

        waterPaint.setAlpha(255);
        waterPaint.setShader(shader);
        canvas.drawOval(
                new RectF(-width * 0.10f, height * 0.36f, width * 1.10f, height * 0.68f),
                waterPaint
        );
        // The shader must be cleared before setColor, otherwise the green band below would be
        // drawn with the glow gradient instead of its own color.
        waterPaint.setShader(null);

        waterPaint.setStyle(Paint.Style.FILL);
        waterPaint.setColor(0x5559C987);

        // Two cubic curves give the band a wavy top that rises and falls between about 0.415h and
        // 0.50h and meets the edges at 0.47h and 0.455h. The band's bottom edge is flat at 0.55h,
        // and drawWaterSurface, painted next, overlaps its lower part.
        path.reset();
        path.moveTo(0, height * 0.47f);
        path.cubicTo(
                width * 0.22f,
                height * 0.42f,
                width * 0.42f,
                height * 0.50f,
                width * 0.62f,
                height * 0.455f
        );
        path.cubicTo(
                width * 0.80f,
                height * 0.415f,
                width * 0.92f,
                height * 0.49f,
                width,
                height * 0.455f
        );
        path.lineTo(width, height * 0.55f);
        path.lineTo(0, height * 0.55f);
        path.close();

        canvas.drawPath(path, waterPaint);
    }

    private void drawBackReeds(
            Canvas canvas,
            int width,
            int height,
            float bs,
            float beatPulse
    ) {
        // The two back groups are smaller and more translucent (0x66 alpha) than the front ones.
        // The right group adds 0.20 to beatPulse so it does not sway in step with the left group.
        drawReedGroup(
                canvas,
                width * 0.08f,
                height * 0.58f,
                bs * 0.82f,
                beatPulse,
                0x664A8D4F
        );

        drawReedGroup(
                canvas,
                width * 0.93f,
                height * 0.57f,
                bs * 0.74f,
                beatPulse + 0.20f,
                0x664A8D4F
        );
    }

    private void drawFrontReeds(
            Canvas canvas,
            int width,
            int height,
            float bs,
            float beatPulse
    ) {
        // The front groups sit lower, at 0.86h and 0.88h, are larger, and are more opaque (0x99
        // alpha), which reads as closer to the viewer. Each gets its own phase shift.
        drawReedGroup(
                canvas,
                width * 0.04f,
                height * 0.86f,
                bs * 1.05f,
                beatPulse + 0.10f,
                0x994A8D4F
        );

        drawReedGroup(
                canvas,
                width * 0.96f,
                height * 0.88f,
                bs * 0.96f,
                beatPulse + 0.35f,
                0x994A8D4F
        );
    }

    /**
     * Draws five curved stems rising from bottomY, each topped by a brown oval head, all swaying
     * with the same sine. Both scale and color are given per group.
     */
    private void drawReedGroup(
            Canvas canvas,
            float x,
            float bottomY,
            float scale,
            float beatPulse,
            int color
    ) {
        // One sway value drives the whole group. Its amplitude is 7·scale and its period is
        // 1/REED_SWAY_SPEED, about 3.1 seconds of beatPulse.
        float sway = (float) Math.sin(slowAngle(beatPulse, REED_SWAY_SPEED)) * 7f * scale;

        reedPaint.setStyle(Paint.Style.STROKE);
        reedPaint.setStrokeCap(Paint.Cap.ROUND);
        reedPaint.setStrokeJoin(Paint.Join.ROUND);
        // The stroke width never drops below 1.5 px, so the stems stay visible when scale is very
        // small.
        reedPaint.setStrokeWidth(Math.max(1.5f, 3.4f * scale));
        reedPaint.setColor(color);

        for (int i = 0; i < 5; i++) {
            // Across i = 0..4 the stems sit at −18, −9, 0, 9, 18 × scale from x, with heights of
            // 62, 80, 98, 62, 80 × scale, because i % 3 repeats the three heights.
            float offset = (i - 2) * 9f * scale;
            float h = (62f + i % 3 * 18f) * scale;

            // The sway weight grows from 0.55 to 0.95 across the stems, so stems further right
            // bend further and the group does not move as one rigid block.
            float topX = x + offset + sway * (0.55f + i * 0.10f);
            float topY = bottomY - h;

            path.reset();
            path.moveTo(x + offset, bottomY);
            // The control point sits at 55% of the height and takes 55% of the top's sway, which
            // makes each stem bow smoothly instead of tilting straight.
            path.quadTo(
                    x + offset + sway * (0.55f + i * 0.10f) * 0.55f,
                    bottomY - h * 0.55f,
                    topX,
                    topY
            );
            canvas.drawPath(path, reedPaint);

            // The head is drawn as a filled oval, 8·scale wide and 26·scale tall, centered on the
            // stem tip. Style and color are then put back to the stroke settings, otherwise the
            // next stem would be drawn as a filled brown shape.
            reedPaint.setStyle(Paint.Style.FILL);
            reedPaint.setColor(0xAA8D6E63);
            rect.set(topX - 4f * scale, topY - 13f * scale, topX + 4f * scale, topY + 13f * scale);
            canvas.drawOval(rect, reedPaint);

            reedPaint.setStyle(Paint.Style.STROKE);
            reedPaint.setColor(color);
        }
    }

    private void drawWaterSurface(
            Canvas canvas,
            int width,
            int height,
            float bs,
            float beatPulse
    ) {
        // The surface line sits at 0.52h. The gradient starts there, translucent cyan at the top,
        // and deepens to opaque blue at the bottom edge.
        float surfaceY = height * 0.52f;

        Shader shader = new LinearGradient(
                0,
                surfaceY,
                0,
                height,
                0xAA74DDE6,
                0xFF1686A7,
                Shader.TileMode.CLAMP
        );

        // This clears any low alpha left by an earlier setColor on waterPaint, which would
        // otherwise fade the water fill.
        waterPaint.setStyle(Paint.Style.FILL);
        waterPaint.setAlpha(255);
        waterPaint.setShader(shader);

        // With seconds = 10, the angle is frac(10 × 0.22) × 2π = 0.2 × 2π ≈ 1.257 rad, so swell ≈
        // 0.951 × 9 × bs ≈ 8.6·bs.
        float swell = (float) Math.sin(slowAngle(beatPulse, WATER_WAVE_SPEED)) * 9f * bs;

        // The surface line is built from two cubic curves. Some control points move with swell and
        // others are fixed offsets, so the line ripples without rising or falling as a whole. The
        // path is then closed down the sides and along the bottom.
        path.reset();
        path.moveTo(0, surfaceY);
        path.cubicTo(
                width * 0.18f,
                surfaceY + swell,
                width * 0.34f,
                surfaceY - 17f * bs,
                width * 0.52f,
                surfaceY + swell * 0.4f
        );
        path.cubicTo(
                width * 0.72f,
                surfaceY + 16f * bs,
                width * 0.88f,
                surfaceY - swell,
                width,
                surfaceY + 4f * bs
        );
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();

        canvas.drawPath(path, waterPaint);
        waterPaint.setShader(null);

        // The wave lines are drawn after the fill so they appear on top of the water.
        drawSoftWaterWaveLines(canvas, width, height, bs, beatPulse);
    }

    private void drawSoftWaterWaveLines(
            Canvas canvas,
            int width,
            int height,
            float bs,
            float beatPulse
    ) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeJoin(Paint.Join.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.4f * bs));

        // Every line shares this one angle. The + i × 0.8 added below staggers their phases.
        float time = slowAngle(beatPulse, WATER_WAVE_SPEED);

        for (int i = 0; i < 9; i++) {
            // The lines step down from 0.58h to 0.94h. (i × 19 % 52) scatters their starts: i =
            // 0..3 begin at 0.08w, 0.27w, 0.46w and 0.13w. Their lengths cycle through 0.18w,
            // 0.215w and 0.25w.
            float y = height * (0.58f + i * 0.045f);
            float x = width * (0.08f + (i * 19 % 52) / 100f);
            float length = width * (0.18f + (i % 3) * 0.035f);
            float amp = (float) Math.sin(time + i * 0.8f) * 5f * bs;

            decorPaint.setColor(i % 2 == 0 ? 0x55FFFFFF : 0x4438D4D8);

            path.reset();
            path.moveTo(x, y);
            // The first curve bows by amp, and the second bows the opposite way by 0.65 × amp.
            // Together they make a small S-shaped ripple that starts and ends on y.
            path.quadTo(x + length * 0.35f, y + amp, x + length * 0.7f, y);
            path.quadTo(x + length * 0.9f, y - amp * 0.65f, x + length, y);

            canvas.drawPath(path, decorPaint);
        }
    }

    private void drawFloatingLilyPads(
            Canvas canvas,
            int width,
            int height,
            float bs,
            float beatPulse
    ) {
        // One bob value, at most 3.5·bs, is shared by all four pads. The factors +1, −0.6, −0.4
        // and +0.5 make pads rise and fall by different amounts and in opposite directions.
        float bob = (float) Math.sin(slowAngle(beatPulse, LOTUS_FLOAT_SPEED)) * 3.5f * bs;

        drawOneLilyPad(
                canvas,
                width * 0.16f,
                height * 0.66f + bob,
                bs * 0.86f,
                -12f,
                0xCC4CAF50,
                0xFF2E9D52
        );

        drawOneLilyPad(
                canvas,
                width * 0.80f,
                height * 0.62f - bob * 0.6f,
                bs * 0.70f,
                16f,
                0xBB66BB6A,
                0xFF3FA35C
        );

        drawOneLilyPad(
                canvas,
                width * 0.34f,
                height * 0.80f - bob * 0.4f,
                bs * 0.58f,
                8f,
                0xAA43A047,
                0xFF2E8B4F
        );

        drawOneLilyPad(
                canvas,
                width * 0.68f,
                height * 0.83f + bob * 0.5f,
                bs * 0.52f,
                -20f,
                0xAA5FBE68,
                0xFF2F9254
        );
    }

    private void drawOneLilyPad(
            Canvas canvas,
            float cx,
            float cy,
            float bs,
            float angle,
            int leafColor,
            int veinColor
    ) {
        // The rotation pivots on the pad center and is confined between save and restore. Without
        // that, each pad's angle would carry into everything drawn afterward.
        canvas.save();
        canvas.rotate(angle, cx, cy);

        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(leafColor);

        // The pad is 116·bs wide, reaching 24·bs above the center and 28·bs below it.
        rect.set(cx - 58f * bs, cy - 24f * bs, cx + 58f * bs, cy + 28f * bs);
        canvas.drawOval(rect, leafPaint);

        // A translucent water-blue wedge painted over the leaf reads as the notch of the lily pad.
        leafPaint.setColor(0x551686A7);
        path.reset();
        path.moveTo(cx, cy);
        path.lineTo(cx + 54f * bs, cy - 8f * bs);
        path.lineTo(cx + 18f * bs, cy + 10f * bs);
        path.close();
        canvas.drawPath(path, leafPaint);

        leafPaint.setStyle(Paint.Style.STROKE);
        leafPaint.setStrokeCap(Paint.Cap.ROUND);
        leafPaint.setStrokeWidth(Math.max(1f, 1.4f * bs));
        leafPaint.setColor(veinColor);

        canvas.drawLine(cx - 34f * bs, cy, cx + 18f * bs, cy, leafPaint);
        canvas.drawLine(cx - 10f * bs, cy, cx - 34f * bs, cy - 13f * bs, leafPaint);
        canvas.drawLine(cx - 6f * bs, cy + 2f * bs, cx - 30f * bs, cy + 15f * bs, leafPaint);
        canvas.drawLine(cx + 8f * bs, cy - 1f * bs, cx + 30f * bs, cy - 14f * bs, leafPaint);

        // The soft white oval left of the center is a highlight. It is drawn last so it sits above
        // the veins.
        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(0x33FFFFFF);
        canvas.drawOval(
                new RectF(cx - 34f * bs, cy - 17f * bs, cx - 4f * bs, cy - 5f * bs),
                leafPaint
        );

        canvas.restore();
    }

    private void drawLotusFlowers(
            Canvas canvas,
            int width,
            int height,
            float bs,
            float beatPulse
    ) {
        // The pulse swings between 0.84 and 1.0 over about 5.6 seconds. Only the first flower's
        // size is multiplied by it.
        float pulse = (float) Math.sin(slowAngle(beatPulse, LOTUS_FLOAT_SPEED)) * 0.08f + 0.92f;

        drawOneLotusFlower(
                canvas,
                width * 0.22f,
                height * 0.59f,
                bs * 0.75f * pulse,
                0xFFFF8AB3
        );

        drawOneLotusFlower(
                canvas,
                width * 0.76f,
                height * 0.55f,
                bs * 0.58f,
                0xFFFFB7D5
        );

        // The bud sways on its stem using the reed speed, so it moves in time with the reeds
        // rather than the flowers.
        drawOneLotusBud(
                canvas,
                width * 0.49f,
                height * 0.63f,
                bs * 0.50f,
                beatPulse
        );
    }

    private void drawOneLotusFlower(
            Canvas canvas,
            float cx,
            float cy,
            float bs,
            int petalColor
    ) {
        // A faint oval just below the flower acts as its reflection on the water. It is drawn
        // first so the petals cover its top.
        lotusPaint.setStyle(Paint.Style.FILL);
        lotusPaint.setColor(0x22FFFFFF);
        rect.set(cx - 34f * bs, cy + 10f * bs, cx + 34f * bs, cy + 24f * bs);
        canvas.drawOval(rect, lotusPaint);

        // drawPetal never sets a color, so all five petals use the color set here. Their angles
        // mirror each other, with the longest petal in the middle.
        lotusPaint.setColor(petalColor);

        drawPetal(canvas, cx, cy, bs, -38f, 0.78f);
        drawPetal(canvas, cx, cy, bs, -18f, 0.92f);
        drawPetal(canvas, cx, cy, bs, 0f, 1.05f);
        drawPetal(canvas, cx, cy, bs, 18f, 0.92f);
        drawPetal(canvas, cx, cy, bs, 38f, 0.78f);

        // The yellow center and the white glint come after the petals so they are not hidden by
        // them.
        lotusPaint.setColor(0xFFFFF176);
        canvas.drawCircle(cx, cy + 4f * bs, 5f * bs, lotusPaint);

        lotusPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx - 5f * bs, cy - 7f * bs, 4f * bs, lotusPaint);
    }

    private void drawPetal(
            Canvas canvas,
            float cx,
            float cy,
            float bs,
            float angle,
            float length
    ) {
        canvas.save();
        // Each petal pivots on a point 8·bs below the flower center, so the petals fan out from a
        // common base.
        canvas.rotate(angle, cx, cy + 8f * bs);

        // Each petal oval reaches 24·bs × length above the center and 10·bs × length below it, and
        // is 16·bs × length wide.
        rect.set(
                cx - 8f * bs * length,
                cy - 24f * bs * length,
                cx + 8f * bs * length,
                cy + 10f * bs * length
        );

        canvas.drawOval(rect, lotusPaint);
        // Restoring here means every petal's angle is measured from upright rather than added onto
        // the previous petal's rotation.
        canvas.restore();
    }

    private void drawOneLotusBud(
            Canvas canvas,
            float cx,
            float cy,
            float bs,
            float beatPulse
    ) {
        // The sway reaches at most 4·bs. It shifts the top of the stem and the whole bud, while
        // the stem base stays fixed.
        float sway = (float) Math.sin(slowAngle(beatPulse, REED_SWAY_SPEED)) * 4f * bs;

        lotusPaint.setStyle(Paint.Style.STROKE);
        lotusPaint.setStrokeCap(Paint.Cap.ROUND);
        lotusPaint.setStrokeWidth(2.4f * bs);
        lotusPaint.setColor(0x884CAF50);
        // The stem runs from 36·bs below the bud up to the bud center.
        canvas.drawLine(cx, cy + 36f * bs, cx + sway, cy, lotusPaint);

        lotusPaint.setStyle(Paint.Style.FILL);
        lotusPaint.setColor(0xFFFF8AB3);

        // Two quadratic curves that bulge to opposite sides and share their ends at ±18·bs form a
        // pointed lens-shaped bud.
        path.reset();
        path.moveTo(cx + sway, cy - 18f * bs);
        path.quadTo(
                cx - 13f * bs + sway,
                cy,
                cx + sway,
                cy + 18f * bs
        );
        path.quadTo(
                cx + 13f * bs + sway,
                cy,
                cx + sway,
                cy - 18f * bs
        );
        path.close();

        canvas.drawPath(path, lotusPaint);

        lotusPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(cx - 3f * bs + sway, cy - 5f * bs, 3f * bs, lotusPaint);
    }

    private void drawSmallFish(
            Canvas canvas,
            int width,
            int height,
            float bs,
            float beatPulse
    ) {
        // Fish and bubbles follow wall-clock time from the first frame instead of the seconds
        // argument, so their loops keep running on their own clock.
        float time = sceneSeconds();

        drawOneFish(
                canvas,
                width,
                height * 0.72f,
                bs * 0.58f,
                time,
                FISH_SPEED,
                0.10f,
                0x99FFB74D,
                true
        );

        // The second fish is slower (period about 25 seconds), starts 0.58 of a loop ahead, and
        // swims the other way, so the two fish rarely line up.
        drawOneFish(
                canvas,
                width,
                height * 0.82f,
                bs * 0.46f,
                time,
                FISH_SPEED * 0.72f,
                0.58f,
                0x8842A5F5,
                false
        );
    }

    private void drawOneFish(
            Canvas canvas,
            int width,
            float y,
            float bs,
            float time,
            float speed,
            float offset,
            int color,
            boolean leftToRight
    ) {
        // The offset can push p to 1 or above, so it is wrapped back into [0, 1). For example,
        // 0.95 + 0.10 = 1.05 becomes 0.05.
        float p = loopProgress(time, speed) + offset;
        p = p - (float) Math.floor(p);

        float x;
        if (leftToRight) {
            // Over p = 0..1 the fish travels from −0.12w to 1.12w, starting and ending off-screen.
            // At time 10 s the first fish has p = 0.55 + 0.10 = 0.65, so x ≈ −0.12w + 0.806w =
            // 0.686w.
            x = -width * 0.12f + width * 1.24f * p;
        } else {
            x = width * 1.12f - width * 1.24f * p;
        }

        // The vertical wave completes one cycle per crossing. Because sin(2πp) is the same at p =
        // 0 and p = 1, there is no jump when the loop wraps.
        float wave = (float) Math.sin(p * Math.PI * 2.0) * 8f * bs;

        fishPaint.setStyle(Paint.Style.FILL);
        fishPaint.setColor(color);

        canvas.save();
        canvas.translate(x, y + wave);

        // Mirroring after the translate flips the fish about its own center, so the tail, drawn at
        // negative x, trails behind a fish moving left.
        if (!leftToRight) {
            canvas.scale(-1f, 1f);
        }

        // The body is an oval 44·bs long centered on the fish origin. The tail triangle sits on
        // its left end and the eye toward the right.
        rect.set(-22f * bs, -9f * bs, 22f * bs, 9f * bs);
        canvas.drawOval(rect, fishPaint);

        path.reset();
        path.moveTo(-22f * bs, 0f);
        path.lineTo(-36f * bs, -11f * bs);
        path.lineTo(-36f * bs, 11f * bs);
        path.close();
        canvas.drawPath(path, fishPaint);

        fishPaint.setColor(0xAAFFFFFF);
        canvas.drawCircle(10f * bs, -3f * bs, 2.6f * bs, fishPaint);
        canvas.restore();
    }

    private void drawBubbles(
            Canvas canvas,
            int width,
            int height,
            float bs,
            float beatPulse
    ) {
        bubblePaint.setStyle(Paint.Style.STROKE);
        bubblePaint.setStrokeWidth(Math.max(1f, 1.2f * bs));

        float time = sceneSeconds();

        for (int i = 0; i < 18; i++) {
            // Each bubble is delayed by 0.67 seconds, about 0.06 of its roughly 11-second rise, so
            // the bubbles do not all rise together.
            float p = loopProgress(time + i * 0.67f, BUBBLE_SPEED);

            // Because 31 shares no factor with 100, (i × 31 % 100) gives a different column for
            // each of the 18 bubbles. For example, i = 4 gives 124 % 100, so x = 0.24w.
            float x = width * ((i * 31 % 100) / 100f);
            float wave = (float) Math.sin(time * 0.8f + i) * 12f * bs;
            // Each bubble rises from 0.96h at p = 0 to 0.54h as p nears 1, then restarts at the
            // bottom.
            float y = height * (0.96f - p * 0.42f);
            float r = (2.8f + (i % 4) * 1.6f) * bs;
            // Opacity fades as the bubble rises: 122 at p = 0, down to about 40 near the top. The
            // clamp bounds the result to 35..122.
            int alpha = clampInt((int) (40 + (1f - p) * 82f), 35, 122);

            // The alpha goes in the top byte and is combined with white RGB. Keeping the alpha at
            // or below 255 keeps the color valid.
            bubblePaint.setColor((alpha << 24) | 0x00FFFFFF);
            canvas.drawCircle(x + wave, y, r, bubblePaint);

            // Every fourth bubble (i = 0, 4, 8, 12, 16) gets a small filled glint at its upper
            // left. The style then goes back to STROKE so the next bubble is drawn as a ring.
            if (i % 4 == 0) {
                bubblePaint.setStyle(Paint.Style.FILL);
                bubblePaint.setColor((alpha << 24) | 0x00FFFFFF);
                canvas.drawCircle(x + wave - r * 0.28f, y - r * 0.28f, r * 0.22f, bubblePaint);
                bubblePaint.setStyle(Paint.Style.STROKE);
            }
        }
    }

    private void drawFireflyDots(
            Canvas canvas,
            int width,
            int height,
            float bs,
            float beatPulse
    ) {
        // One angle drives all fireflies, with a period of 1/0.20 = 5 seconds of beatPulse.
        float ang = slowAngle(beatPulse, FIREFLY_SPEED);

        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 12; i++) {
            // The moduli keep the base positions between 0.10w and 0.91w across and between 0.17h
            // and 0.50h down, which puts the fireflies in the upper part of the scene.
            float x = width * (0.10f + (i * 19 % 82) / 100f);
            float y = height * (0.17f + (i * 23 % 34) / 100f);

            x += (float) Math.sin(i * 1.7f + ang) * 15f * bs;
            y += (float) Math.cos(ang * 0.85f + i * 1.2f) * 10f * bs;

            // blink maps sin from −1..1 onto 0..1. It drives both the alpha (42 to 147) and the
            // radius (2.4·bs to 4.8·bs), so a dot grows as it brightens.
            float blink = ((float) Math.sin(ang * 1.8f + i) + 1.0f) * 0.5f;
            int alpha = clampInt((int) (42 + blink * 105), 38, 150);

            decorPaint.setColor((alpha << 24) | 0x00FFF59D);
            canvas.drawCircle(x, y, (2.4f + blink * 2.4f) * bs, decorPaint);
        }
    }

    private void drawLilyPadStage(
            Canvas canvas,
            StagePulse st,
            float cx,
            float cy,
            float energyNorm,
            float style
    ) {
        // One kick cycle spans one unit of style. kick runs from −1 to 1, tilting the leaf either
        // way, while the width pulse uses |kick| and so peaks twice per cycle.
        float kick = (float) Math.sin(style * Math.PI * 2.0);
        // With amplitude 0.1 and style 0.25, kick = 1 and pulseScale = 1.1, so the shadow's
        // half-width grows from 260 to 286 × energyNorm. Only the horizontal extents use
        // pulseScale; the heights stay fixed.
        float pulseScale = 1.0f + Math.abs(kick) * st.amplitude;

        stagePaint.setStyle(Paint.Style.FILL);

        // The shadow is drawn before the rotation, so it stays level while the leaf above it
        // tilts.
        RadialGradient leafShadow = new RadialGradient(
                cx,
                cy,
                285f * energyNorm * pulseScale,
                0x88FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );

        // This clears the alpha left on stagePaint by the previous frame's setColor calls, which
        // would otherwise dim the shadow gradient.
        stagePaint.setAlpha(255);
        stagePaint.setShader(leafShadow);
        rect.set(
                cx - 260f * energyNorm * pulseScale,
                cy - 56f * energyNorm,
                cx + 260f * energyNorm * pulseScale,
                cy + 56f * energyNorm
        );
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        canvas.save();
        // The tilt reaches at most ±1.8 degrees around the stage center. It is undone by the
        // restore below.
        canvas.rotate(kick * 1.8f, cx, cy);

        // A diagonal gradient shades the leaf from light green at its upper left to deep green at
        // its lower right.
        LinearGradient leaf = new LinearGradient(
                cx - 180f * energyNorm,
                cy - 36f * energyNorm,
                cx + 180f * energyNorm,
                cy + 36f * energyNorm,
                0xFF8DDC75,
                0xFF2FA85C,
                Shader.TileMode.CLAMP
        );

        stagePaint.setShader(leaf);
        rect.set(
                cx - 210f * energyNorm * pulseScale,
                cy - 42f * energyNorm,
                cx + 210f * energyNorm * pulseScale,
                cy + 46f * energyNorm
        );
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // A translucent water-blue wedge on the right forms the leaf's notch. Its far tip widens
        // with pulseScale together with the leaf.
        stagePaint.setColor(0x661686A7);
        path.reset();
        path.moveTo(cx + 12f * energyNorm, cy);
        path.lineTo(cx + 198f * energyNorm * pulseScale, cy - 17f * energyNorm);
        path.lineTo(cx + 70f * energyNorm, cy + 18f * energyNorm);
        path.close();
        canvas.drawPath(path, stagePaint);

        stagePaint.setColor(0x55FFFFFF);
        rect.set(
                cx - 128f * energyNorm * pulseScale,
                cy - 24f * energyNorm,
                cx + 84f * energyNorm * pulseScale,
                cy + 18f * energyNorm
        );
        canvas.drawOval(rect, stagePaint);

        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeCap(Paint.Cap.ROUND);
        stagePaint.setStrokeJoin(Paint.Join.ROUND);
        stagePaint.setStrokeWidth(Math.max(1.2f, 2.2f * energyNorm));
        stagePaint.setColor(0xAA1E8E50);

        // The five vein strokes radiate from near the center. Their lengths depend only on
        // energyNorm, not on pulseScale.
        canvas.drawLine(cx - 142f * energyNorm, cy, cx + 55f * energyNorm, cy, stagePaint);
        canvas.drawLine(cx - 48f * energyNorm, cy, cx - 120f * energyNorm, cy - 25f * energyNorm, stagePaint);
        canvas.drawLine(cx - 38f * energyNorm, cy + 2f * energyNorm, cx - 115f * energyNorm, cy + 28f * energyNorm, stagePaint);
        canvas.drawLine(cx + 10f * energyNorm, cy - 1f * energyNorm, cx + 92f * energyNorm, cy - 26f * energyNorm, stagePaint);
        canvas.drawLine(cx + 8f * energyNorm, cy + 3f * energyNorm, cx + 84f * energyNorm, cy + 27f * energyNorm, stagePaint);

        stagePaint.setStyle(Paint.Style.FILL);
        // The paint is left in FILL, and the restore ends the tilt before the sparkles, so the
        // sparkles and ripples stay level.
        canvas.restore();

        drawStageWaterSparkles(canvas, cx, cy, energyNorm, style);
    }

    private void drawStageWaterSparkles(
            Canvas canvas,
            float cx,
            float cy,
            float energyNorm,
            float style
    ) {
        // twinkle ranges from 0.16 to 1.0, with a period of about 2.4 units of style. At its
        // lowest the sparkles stay faintly visible.
        float twinkle = (float) Math.sin(slowAngle(style, 0.42f)) * 0.42f + 0.58f;

        decorPaint.setStyle(Paint.Style.FILL);

        // The alpha runs from 96 at the dimmest twinkle to 185 at the brightest, so the clamp to
        // 70..185 only guards the bounds.
        int alpha = clampInt((int) (80 + twinkle * 105), 70, 185);
        decorPaint.setColor((alpha << 24) | 0x00FFFFFF);
        canvas.drawCircle(cx - 126f * energyNorm, cy - 15f * energyNorm, 4f * energyNorm, decorPaint);
        canvas.drawCircle(cx + 112f * energyNorm, cy - 8f * energyNorm, 3.6f * energyNorm, decorPaint);
        canvas.drawCircle(cx + 18f * energyNorm, cy + 18f * energyNorm, 3.2f * energyNorm, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * energyNorm));
        decorPaint.setColor(0x66FFFFFF);

        // Two short arcs below the leaf's left and right edges form ripples where the pad meets
        // the water.
        path.reset();
        path.moveTo(cx - 175f * energyNorm, cy + 28f * energyNorm);
        path.quadTo(
                cx - 128f * energyNorm,
                cy + 19f * energyNorm,
                cx - 84f * energyNorm,
                cy + 27f * energyNorm
        );
        canvas.drawPath(path, decorPaint);

        path.reset();
        path.moveTo(cx + 76f * energyNorm, cy + 27f * energyNorm);
        path.quadTo(
                cx + 126f * energyNorm,
                cy + 18f * energyNorm,
                cx + 176f * energyNorm,
                cy + 26f * energyNorm
        );
        canvas.drawPath(path, decorPaint);
    }

    /**
     * Returns seconds elapsed since the first call. That first call stores the current wall-clock
     * time and returns 0. Later calls measure from it, so a change to the device clock moves this
     * value too.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }

        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Returns the fractional part of time × speed, always in [0, 1), even for negative input,
     * because of the floor. For example, time 10 with speed 0.09 gives 0.9.
     */
    private static float loopProgress(float time, float speed) {
        float v = time * speed;
        return v - (float) Math.floor(v);
    }

    /**
     * Wraps beatPulse × speed into one cycle and scales it to an angle in [0, 2π). Since sin and
     * cos repeat every 2π, the motion has no jump at the wrap. For example, 10 × 0.32 = 3.2 keeps
     * 0.2 and returns about 1.257 rad.
     */
    private static float slowAngle(float beatPulse, float speed) {
        float v = beatPulse * speed;
        v = v - (float) Math.floor(v);
        return v * 3.1415927f * 2f;
    }

    /**
     * Both bounds are inclusive. For example, clampInt(200, 35, 122) returns 122 and clampInt(20,
     * 35, 122) returns 35.
     */
    private static int clampInt(int v, int min, int max) {
        if (v < min) return min;
        if (v > max) return max;
        return v;
    }
}

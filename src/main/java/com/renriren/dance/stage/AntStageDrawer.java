/*
 * Paints an animated garden-and-anthill scene as a full-screen background, plus an oval soil
 * platform that widens and narrows with a pulse. drawBackground stacks the sky, sun, clouds,
 * grass, ground, hill, tunnels, roots, crumbs, pebbles and trail dots in that order, each layer
 * covering the ones before it. Positions are fractions of width and height, and sizes mostly scale
 * with the scale argument. drawStageBase centres three stacked ovals on the layout position and
 * then adds soil lines, crumbs and dots around the same centre. Most motion comes from sine waves
 * of the caller's seconds, but cloud drift and trail-dot drift read a wall-clock timer that starts
 * on first use. The helpers share one set of Paint objects, one RectF and one Path, and each
 * helper sets what it needs before drawing.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;
import com.renriren.dance.base.StageRenderer;

/**
 * Implements StageRenderer. The only state that lasts between frames is the wall-clock start kept
 * in sceneStartTimeMs.
 */
public class AntStageDrawer implements StageRenderer {

    /**
     * Cycles per second fed to pingPongProgress. The first cloud goes across and back once every 1
     * / 0.018 ≈ 55.6 s. The second runs at 0.78 of this speed, about 71.2 s per round trip.
     */
    private static final float CLOUD_SPEED = 0.018f;
    /**
     * Twinkle cycles per second for the ground crumbs: one brightness cycle every 1 / 0.42 ≈ 2.4
     * s.
     */
    private static final float CRUMB_TWINKLE_SPEED = 0.42f;

    /**
     * Grass sway cycles per second, giving one full swing every ≈ 2.9 s.
     */
    private static final float GRASS_SWAY_SPEED = 0.34f;
    /**
     * Root sway cycles per second, giving one full swing every 6.25 s.
     */
    private static final float ROOT_SWAY_SPEED = 0.16f;
    /**
     * Fraction of the drift cycle per second for the background trail dots. Their offset wraps
     * from 1 back to 0 every ≈ 2.8 s.
     */
    private static final float TRAIL_SPEED = 0.36f;

    /**
     * Paints are created once and reconfigured on every draw, so each helper sets the style,
     * colour, stroke and shader it needs rather than trusting earlier state.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint grassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tunnelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rootPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint crumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pebblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint trailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch shapes shared by every helper. Each helper overwrites them before use, so two draws
     * running at the same time would overwrite each other's shapes.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Wall-clock start in milliseconds for sceneSeconds. Zero means the clock has not started, and
     * the first call replaces it.
     */
    private long sceneStartTimeMs = 0L;

    @Override
    public void drawBackground(Canvas canvas,
                               int width,
                               int height,
                               float offsetX,
                               float offsetY,
                               float scale,
                               float seconds) {
        if (canvas == null || width <= 0 || height <= 0) return;

        // Layer order matters because each call paints over the earlier ones. The sky goes first,
        // and the trail dots end up on top of ground, tunnels and pebbles.
        drawLightGardenSky(canvas, width, height, scale, seconds);

        // Clouds and trail dots take their time from sceneSeconds, not from seconds, so their
        // drift follows the wall clock however the caller advances seconds.
        drawSoftClouds(canvas, width, height, scale);

        drawBigGrassBlades(canvas, width, height, scale, seconds);

        // The ground is painted after the grass, so it covers the blade bases that sit below the
        // ground line.
        drawSurfaceGround(canvas, width, height, scale);

        drawAntHill(canvas, width, height, scale, seconds);

        drawUndergroundSection(canvas, width, height, scale, seconds);

        // Roots start at the same 0.61 height as the ground edge, so they hang from the surface.
        drawRoots(canvas, width, height, scale, seconds);

        drawCrumbsAndSeeds(canvas, width, height, scale, seconds);

        drawPebbles(canvas, width, height, scale);

        drawAntTrailDots(canvas, width, height, scale);
    }

    @Override
    public void drawStageBase(Canvas canvas,
                              StageLayout layout,
                              StagePulse pulse,
                              float centerX,
                              float centerY,
                              float offsetX,
                              float offsetY,
                              float shiftX,
                              float scale,
                              float seconds) {
        // Layout supplies the stage offset and pulse supplies the amplitude, so nothing is drawn
        // if either is missing.
        if (canvas == null || layout == null || pulse == null) return;

        // Stage centre, placed 1.2 times the layout's baseOffset below centerY + offsetY.
        float cx = centerX + offsetX + shiftX;
        float cy = centerY + offsetY + layout.stageOffsetY * 1.20f;

        // |sin| repeats twice per unit of seconds. Breath is 1 at seconds = 0, 0.5 and 1, and peaks at 1 +
        // amplitude at seconds = 0.25 and 0.75; e.g. amplitude 0.05 widens the ovals by at most 5%. Only
        // widths breathe; heights stay fixed.
        float breath = 1.0f + pulse.amplitude * Math.abs((float) Math.sin(Math.PI * 2.0 * seconds));

        // Alpha is reset to 255 because the paint's alpha scales the shader output. The setColor
        // calls later in this method leave the alpha at 0x66 from the previous frame.
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setAlpha(255);
        // The gradient radius of 280 is a little wider than the oval's half-width of 265. The
        // oval's ends therefore fade almost to clear, while its short height keeps mostly the
        // whitish centre colour.
        stagePaint.setShader(new RadialGradient(
                cx,
                cy,
                280f * scale * breath,
                new int[]{
                        0xCCFFFFFF,
                        0x88EEC985,
                        0x00FFFFFF
                },
                new float[]{
                        0f,
                        0.48f,
                        1f
                },
                Shader.TileMode.CLAMP
        ));
        // Outer oval is 530 by 96 units at breath 1. The two ovals below shrink to 440 by 62 and
        // 290 by 38, stacked so the centre builds up colour.
        rect.set(cx - 265f * scale * breath, cy - 48f * scale, cx + 265f * scale * breath, cy + 48f * scale);
        canvas.drawOval(rect, stagePaint);
        // Clearing the shader lets the next setColor take effect, because while a shader is set
        // the paint draws the gradient instead of its colour.
        stagePaint.setShader(null);

        stagePaint.setColor(0x77C89255);
        rect.set(cx - 220f * scale * breath, cy - 31f * scale, cx + 220f * scale * breath, cy + 31f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x66E6B76B);
        rect.set(cx - 145f * scale * breath, cy - 19f * scale, cx + 145f * scale * breath, cy + 19f * scale);
        canvas.drawOval(rect, stagePaint);

        // These three helpers receive scale and seconds as k and e and work from the same centre
        // without breath, so they do not widen with the ovals.
        drawStageSoilLines(canvas, cx, cy, scale, seconds);

        drawStageCrumbs(canvas, cx, cy, scale, seconds);

        drawStageTrailDots(canvas, cx, cy, scale, seconds);
    }

    private void drawSurfaceGround(Canvas canvas,
                                   int width,
                                   int height,
                                   float k) {
        // The ground line sits at 61% of the height, and the gradient runs from there to the
        // bottom, from pale sand to dark soil.
        float groundY = height * 0.61f;

        groundPaint.setStyle(Paint.Style.FILL);
        groundPaint.setAlpha(255);
        groundPaint.setShader(new LinearGradient(
                0,
                groundY,
                0,
                height,
                new int[]{
                        0xFFE7D398,
                        0xFFD0A96B,
                        0xFFAE784C,
                        0xFF795034
                },
                new float[]{
                        0f,
                        0.35f,
                        0.70f,
                        1f
                },
                Shader.TileMode.CLAMP
        ));

        // The top edge is two cubic curves that dip and rise by a few percent of the height. They
        // meet at 54% of the width and end 0.6% of the height above groundY at the right edge. The
        // path then closes down around both bottom corners.
        path.reset();
        path.moveTo(0, groundY);
        path.cubicTo(
                width * 0.18f,
                groundY - height * 0.03f,
                width * 0.36f,
                groundY + height * 0.026f,
                width * 0.54f,
                groundY
        );
        path.cubicTo(
                width * 0.72f,
                groundY - height * 0.024f,
                width * 0.88f,
                groundY + height * 0.034f,
                width,
                groundY - height * 0.006f
        );
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();

        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        groundPaint.setColor(0x28FFFFFF);

        // This light patch starts left of the canvas at −15% of the width, and the canvas clips
        // whatever lies outside.
        rect.set(-width * 0.15f, groundY + height * 0.09f, width * 0.56f, groundY + height * 0.29f);
        canvas.drawOval(rect, groundPaint);

        groundPaint.setColor(0x185A371F);

        // This dark patch reaches past the right edge and below the bottom, and its low alpha
        // gives only a faint shade.
        rect.set(width * 0.34f, groundY + height * 0.22f, width * 1.12f, groundY + height * 0.48f);
        canvas.drawOval(rect, groundPaint);
    }

    private void drawAntHill(Canvas canvas,
                             int width,
                             int height,
                             float k,
                             float e) {
        float hillX = width * 0.18f;
        float hillY = height * 0.66f;

        // Half-width and height of the dome in scale units: at k = 1 the hill is 184 wide and
        // rises about 58 above hillY.
        float rw = 92f * k;
        float rh = 58f * k;

        groundPaint.setStyle(Paint.Style.FILL);
        groundPaint.setAlpha(255);
        // The gradient runs from the hill top down to 0.2 rh below its base, light to dark.
        groundPaint.setShader(new LinearGradient(
                hillX,
                hillY - rh,
                hillX,
                hillY + rh * 0.20f,
                0xFFD9B06F,
                0xFF9E6B42,
                Shader.TileMode.CLAMP
        ));

        // The outline has a left curve up to a top near hillX and a differently shaped right curve
        // back down, so the dome is asymmetric. close() adds the flat base.
        path.reset();
        path.moveTo(hillX - rw, hillY);
        path.cubicTo(hillX - rw * 0.72f, hillY - rh * 0.78f,
                hillX - rw * 0.18f, hillY - rh,
                hillX, hillY - rh * 0.94f);
        path.cubicTo(hillX + rw * 0.36f, hillY - rh * 0.82f,
                hillX + rw * 0.74f, hillY - rh * 0.42f,
                hillX + rw, hillY);
        path.close();

        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        // Nest entrance
        groundPaint.setColor(0x663A2416);
        rect.set(hillX - 22f * k, hillY - 20f * k, hillX + 24f * k, hillY + 8f * k);
        canvas.drawOval(rect, groundPaint);

        // A smaller, darker oval inside the opening gives the entrance depth.
        groundPaint.setColor(0x3328140B);
        rect.set(hillX - 12f * k, hillY - 11f * k, hillX + 12f * k, hillY + 3f * k);
        canvas.drawOval(rect, groundPaint);

        // Three fixed crumbs sit on the slope. crumbPaint is reconfigured again by drawOneCrumb
        // later in the same frame.
        crumbPaint.setStyle(Paint.Style.FILL);
        crumbPaint.setColor(0x55FFF0BC);

        canvas.drawCircle(hillX - 44f * k, hillY - 10f * k, 3.0f * k, crumbPaint);
        canvas.drawCircle(hillX + 40f * k, hillY - 18f * k, 2.5f * k, crumbPaint);
        canvas.drawCircle(hillX - 8f * k, hillY - 42f * k, 2.8f * k, crumbPaint);
    }

    private void drawUndergroundSection(Canvas canvas,
                                        int width,
                                        int height,
                                        float k,
                                        float e) {
        // The tunnels start at 70% of the height, below the 0.61 ground line. The lowest chamber
        // reaches topY + 0.37 h = 1.07 h, so part of it falls below the canvas and is clipped.
        float topY = height * 0.70f;

        tunnelPaint.setStyle(Paint.Style.STROKE);
        tunnelPaint.setStrokeCap(Paint.Cap.ROUND);
        tunnelPaint.setStrokeJoin(Paint.Join.ROUND);
        // The stroke width has a floor of 12 pixels, so tunnels stay visible at small scales. At k
        // = 1 it is 18.
        tunnelPaint.setStrokeWidth(Math.max(12f, 18f * k));
        tunnelPaint.setColor(0x44F3D19B);

        path.reset();
        path.moveTo(width * 0.12f, topY + height * 0.04f);

        // The main tunnel is two cubic curves from 12% to 90% across, wavering between topY + 0.02
        // h and topY + 0.19 h.
        path.cubicTo(
                width * 0.24f,
                topY + height * 0.12f,
                width * 0.36f,
                topY + height * 0.02f,
                width * 0.48f,
                topY + height * 0.10f
        );

        path.cubicTo(
                width * 0.62f,
                topY + height * 0.19f,
                width * 0.74f,
                topY + height * 0.10f,
                width * 0.90f,
                topY + height * 0.18f
        );

        canvas.drawPath(path, tunnelPaint);

        // Thinner, paler branches (floor 8, and 12 at k = 1) run from near the main tunnel down
        // towards the chambers.
        tunnelPaint.setStrokeWidth(Math.max(8f, 12f * k));
        tunnelPaint.setColor(0x36F8DDAE);

        path.reset();
        path.moveTo(width * 0.36f, topY + height * 0.05f);

        path.quadTo(
                width * 0.30f,
                topY + height * 0.18f,
                width * 0.22f,
                topY + height * 0.25f
        );

        canvas.drawPath(path, tunnelPaint);

        path.reset();
        path.moveTo(width * 0.62f, topY + height * 0.13f);

        path.quadTo(
                width * 0.58f,
                topY + height * 0.25f,
                width * 0.50f,
                topY + height * 0.32f
        );

        canvas.drawPath(path, tunnelPaint);

        // Chambers at the ends of the tunnels
        tunnelPaint.setStyle(Paint.Style.FILL);
        tunnelPaint.setColor(0x36F8DDAE);

        rect.set(width * 0.18f, topY + height * 0.20f,
                width * 0.30f, topY + height * 0.30f);
        canvas.drawOval(rect, tunnelPaint);

        rect.set(width * 0.47f, topY + height * 0.28f,
                width * 0.58f, topY + height * 0.37f);
        canvas.drawOval(rect, tunnelPaint);

        rect.set(width * 0.76f, topY + height * 0.18f,
                width * 0.88f, topY + height * 0.29f);
        canvas.drawOval(rect, tunnelPaint);
    }

    private void drawRoots(Canvas canvas,
                           int width,
                           int height,
                           float k,
                           float e) {
        // Sway amplitude is 2k. Alternate roots get the opposite sign so neighbouring roots bend
        // apart, and the 0.7 and 0.8 factors damp the two right-hand roots.
        float sway = (float) Math.sin(slowAngle(e, ROOT_SWAY_SPEED)) * 2f * k;

        float topY = height * 0.61f;

        rootPaint.setStyle(Paint.Style.STROKE);
        rootPaint.setStrokeCap(Paint.Cap.ROUND);
        // This width applies only to the first root's main curve, because drawOneRoot resets the
        // width afterwards from its own s.
        rootPaint.setStrokeWidth(Math.max(1f, 2f * k));
        rootPaint.setColor(0x556A4A2D);

        // side = 1 bends the root and its first shoot to the right, and −1 bends them to the left.
        // s already includes k.
        drawOneRoot(canvas, width * 0.08f, topY, 0.75f * k, sway, 1f);
        drawOneRoot(canvas, width * 0.33f, topY + height * 0.01f, 0.60f * k, -sway, -1f);
        drawOneRoot(canvas, width * 0.76f, topY + height * 0.005f, 0.70f * k, sway * 0.7f, 1f);
        drawOneRoot(canvas, width * 0.94f, topY, 0.62f * k, -sway * 0.8f, -1f);
    }

    private void drawOneRoot(Canvas canvas,
                             float x,
                             float y,
                             float s,
                             float sway,
                             float side) {
        path.reset();
        path.moveTo(x, y);
        // The root curves 96 s down from (x, y), bending first towards side and then back. sway
        // shifts the two control points in opposite directions, so the middle of the root moves
        // while both ends stay fixed.
        path.cubicTo(
                x + sway + 12f * side * s,
                y + 34f * s,
                x - sway - 10f * side * s,
                y + 64f * s,
                x + 4f * side * s,
                y + 96f * s
        );
        canvas.drawPath(path, rootPaint);

        // Side shoots are thinner (1.3 s, floor 1). The first points towards side and the second
        // points the opposite way.
        rootPaint.setStrokeWidth(Math.max(1f, 1.3f * s));
        canvas.drawLine(x + 4f * side * s, y + 42f * s,
                x + 24f * side * s, y + 62f * s, rootPaint);
        canvas.drawLine(x - 3f * side * s, y + 70f * s,
                x - 22f * side * s, y + 86f * s, rootPaint);

        // Restores a main-stroke width based on this root's s. The next root's curve is drawn with
        // it, because drawRoots does not set the width again.
        rootPaint.setStrokeWidth(Math.max(1f, 2f * s));
    }

    private void drawAntTrailDots(Canvas canvas,
                                  int width,
                                  int height,
                                  float k) {
        float time = sceneSeconds();

        // offset grows from 0 to 1 every ≈ 2.8 s and then wraps. After the 0.10 factor below, dots
        // advance at most a tenth of the path before returning.
        float offset = (time * TRAIL_SPEED) % 1f;

        trailPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 18; i++) {
            // The 18 dots spread evenly over p = 0 to 1, with the first and last at the ends. The
            // shift and wrap move an end dot back to the start; for example p = 1 with offset 0.5
            // gives 1.05 % 1 = 0.05.
            float p = i / 17f;
            p = (p + offset * 0.10f) % 1f;

            float x = width * (0.22f + p * 0.58f);
            // x runs from 22% to 80% of the width, and y follows one full sine wave of amplitude
            // 18k around 68% of the height.
            float y = height * 0.68f + (float) Math.sin(p * Math.PI * 2.0) * 18f * k;

            // Keep the area around the stage free of dots
            if (x > width * 0.40f && x < width * 0.60f && y < height * 0.72f) {
                continue;
            }

            // Dots are darkest mid-path: p = 0.5 gives 36 + 40 = 76, while p = 0 or 1 gives 56.
            // The clamp keeps the result within 30 to 76.
            int a = clampInt((int) (36 + (1f - Math.abs(p - 0.5f)) * 40), 30, 76);
            // The alpha is shifted into the top byte over a fixed dark brown RGB.
            trailPaint.setColor((a << 24) | 0x513A24);

            // Odd-indexed dots are 0.4k larger than even ones.
            float r = (1.8f + (i % 2) * 0.4f) * k;
            canvas.drawCircle(x, y, r, trailPaint);
        }
    }

    private void drawOneCloud(Canvas canvas,
                              float cx,
                              float cy,
                              float s) {
        // The highlight below changes cloudPaint's colour, so the caller's colour is saved here
        // and put back at the end.
        int oldColor = cloudPaint.getColor();

        // The four puffs and the rounded base span about −58 s to +64 s around cx. This fits
        // inside the 0.52 × 150 s = 78 s margin that drawOneMovingCloud keeps from each edge.
        canvas.drawCircle(cx - 38f * s, cy + 8f * s, 20f * s, cloudPaint);
        canvas.drawCircle(cx - 14f * s, cy - 4f * s, 28f * s, cloudPaint);
        canvas.drawCircle(cx + 20f * s, cy + 4f * s, 22f * s, cloudPaint);
        canvas.drawCircle(cx + 46f * s, cy + 10f * s, 16f * s, cloudPaint);

        rect.set(cx - 58f * s, cy + 5f * s, cx + 64f * s, cy + 28f * s);
        canvas.drawRoundRect(rect, 20f * s, 20f * s, cloudPaint);

        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(cx - 22f * s, cy - 12f * s, 10f * s, cloudPaint);

        cloudPaint.setColor(oldColor);
    }

    private void drawBigGrassBlades(Canvas canvas,
                                    int width,
                                    int height,
                                    float k,
                                    float e) {
        // Sway of up to 5k is scaled by 0.10 to 0.18 and then used as degrees, so a blade turns at
        // most 0.9k degrees either side of its base angle.
        float sway = (float) Math.sin(slowAngle(e, GRASS_SWAY_SPEED)) * 5f * k;

        grassPaint.setStyle(Paint.Style.FILL);

        // Negative base angles on the left and positive ones on the right tilt the blades outward,
        // because a positive rotate turns clockwise on Android.
        drawOneBigBlade(canvas, width * 0.06f, height * 0.66f, k * 1.18f, -28f + sway * 0.18f, 0x5587C568);
        drawOneBigBlade(canvas, width * 0.15f, height * 0.67f, k * 0.88f, -16f - sway * 0.12f, 0x4479B85E);

        drawOneBigBlade(canvas, width * 0.86f, height * 0.66f, k * 1.06f, 22f - sway * 0.16f, 0x5587C568);
        drawOneBigBlade(canvas, width * 0.95f, height * 0.68f, k * 0.92f, 32f + sway * 0.13f, 0x4479B85E);

        drawOneSmallBlade(canvas, width * 0.28f, height * 0.70f, k * 0.50f, -8f + sway * 0.10f);
        drawOneSmallBlade(canvas, width * 0.72f, height * 0.71f, k * 0.48f, 8f - sway * 0.10f);
    }

    private void drawOneBigBlade(Canvas canvas,
                                 float x,
                                 float y,
                                 float s,
                                 float angle,
                                 int color) {
        // Style and colour are set here because the vein step below leaves grassPaint in STROKE
        // mode with a white colour.
        grassPaint.setStyle(Paint.Style.FILL);
        grassPaint.setColor(color);

        // Translating to the base and rotating there lets the shape be built around (0, 0), so the
        // blade pivots at its base. restore() undoes both transforms for later drawing.
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(angle);

        path.reset();
        path.moveTo(0, 0);

        // The outline goes up the left side to a tip at (8 s, −170 s), then down the right side
        // back to the base.
        path.cubicTo(
                -18f * s,
                -62f * s,
                -6f * s,
                -122f * s,
                8f * s,
                -170f * s
        );

        path.cubicTo(
                22f * s,
                -112f * s,
                19f * s,
                -52f * s,
                0,
                0
        );
        path.close();

        canvas.drawPath(path, grassPaint);

        grassPaint.setStyle(Paint.Style.STROKE);
        grassPaint.setStrokeCap(Paint.Cap.ROUND);
        grassPaint.setStrokeWidth(Math.max(1f, 1.2f * s));
        grassPaint.setColor(0x33FFFFFF);
        // A thin translucent vein runs along the blade in the same rotated frame.
        canvas.drawLine(5f * s, -12f * s, 8f * s, -130f * s, grassPaint);

        canvas.restore();
    }

    private void drawOneSmallBlade(Canvas canvas,
                                   float x,
                                   float y,
                                   float s,
                                   float angle) {
        grassPaint.setStyle(Paint.Style.STROKE);
        grassPaint.setStrokeCap(Paint.Cap.ROUND);
        grassPaint.setStrokeWidth(Math.max(1f, 2f * s));
        grassPaint.setColor(0x5579B85E);

        canvas.save();
        // Rotating about (x, y) instead of translating keeps the path in canvas coordinates while
        // still pivoting at the blade's base.
        canvas.rotate(angle, x, y);

        path.reset();
        path.moveTo(x, y);
        path.quadTo(x + 14f * s, y - 45f * s, x + 4f * s, y - 86f * s);

        canvas.drawPath(path, grassPaint);

        canvas.restore();
    }

    private void drawSoftClouds(Canvas canvas,
                                int width,
                                int height,
                                float k) {
        float time = sceneSeconds();

        cloudPaint.setStyle(Paint.Style.FILL);

        // The two clouds differ in height, size, speed and seed. The seed shifts the ping-pong
        // phase so the clouds do not move in step.
        drawOneMovingCloud(canvas, width, height * 0.18f, k * 0.72f, time, CLOUD_SPEED, 0.08f, 0x77FFFFFF);

        drawOneMovingCloud(canvas, width, height * 0.28f, k * 0.54f, time, CLOUD_SPEED * 0.78f, 0.58f, 0x55FFFFFF);
    }

    private void drawOneMovingCloud(Canvas canvas,
                                    int width,
                                    float y,
                                    float s,
                                    float time,
                                    float speed,
                                    float seed,
                                    int color) {
        // 150 s is treated as the cloud's width. Margins of 0.52 of it keep the centre far enough
        // from both edges for the puffs to stay on screen.
        float cloudWidth = 150f * s;

        float start = cloudWidth * 0.52f;
        float end = width - cloudWidth * 0.52f;

        // On a canvas narrower than the margins, the range collapses and the cloud stays parked at
        // start.
        if (end < start) {
            end = start;
        }

        // Example: time 10, speed 0.018 and seed 0.08 give 0.26, so p = 0.52 and the cloud is just
        // past the middle, moving right.
        float p = pingPongProgress(time * speed + seed);
        float x = start + (end - start) * p;

        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, s);
    }

    private void drawLightGardenSky(Canvas canvas,
                                    int width,
                                    int height,
                                    float k,
                                    float e) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(new LinearGradient(
                0,
                0,
                0,
                height,
                new int[]{
                        0xFFE1F7FF,
                        0xFFF4F8D0,
                        0xFFE9EDB5,
                        0xFFD3D58A
                },
                new float[]{
                        0f,
                        0.36f,
                        0.68f,
                        1f
                },
                Shader.TileMode.CLAMP
        ));
        // The gradient rectangle covers the whole canvas, so nothing from earlier frames shows
        // through.
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);

        float sunX = width * 0.20f;
        float sunY = height * 0.14f;
        // The sun radius follows the height through animalSkyScale rather than k. It grows by up
        // to 2.5% twice per unit of e, because |sin| has half the period of sin.
        float sunR = 31f * animalSkyScale(height) *
                (1f + 0.025f * Math.abs((float) Math.sin(Math.PI * 2.0 * e)));

        // The soft glow has a radius of 0.55 of the shorter side and fades from translucent white
        // to clear.
        bgPaint.setShader(new RadialGradient(
                sunX,
                sunY,
                Math.min(width, height) * 0.55f,
                0x77FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(sunX, sunY, Math.min(width, height) * 0.55f, bgPaint);
        bgPaint.setShader(null);

        sunPaint.setStyle(Paint.Style.FILL);

        // Two halo discs at 1.90 and 1.38 times the radius come before the core, largest first, so
        // each smaller disc sits on top.
        sunPaint.setColor(0x44FFD54F);
        canvas.drawCircle(sunX, sunY, sunR * 1.90f, sunPaint);

        sunPaint.setColor(0x66FFE082);
        canvas.drawCircle(sunX, sunY, sunR * 1.38f, sunPaint);

        sunPaint.setColor(0xDDFFD65A);
        canvas.drawCircle(sunX, sunY, sunR, sunPaint);

        // Highlight on the sun
        sunPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(sunX - sunR * 0.28f, sunY - sunR * 0.28f, sunR * 0.32f, sunPaint);
    }

    private float animalSkyScale(int height) {
        // Example: height 1080 gives 1.5, clamped to 1.35; 480 gives 0.67, raised to 0.72; 900
        // stays at 1.25.
        float base = height / 720f;
        if (base < 0.72f) return 0.72f;
        if (base > 1.35f) return 1.35f;
        return base;
    }

    private void drawStageCrumbs(Canvas canvas,
                                 float cx,
                                 float cy,
                                 float k,
                                 float e) {
        // pulse ranges from 0.4 to 1.0, one cycle per unit of e, and drawOneCrumb turns it into an
        // alpha from 117 to 150.
        float pulse = 0.7f + 0.3f * (float) Math.sin(Math.PI * 2.0 * e);

        // The crumbs sit ±165k from the centre, inside the middle oval's 220k half-width, and
        // ignore breath.
        drawOneCrumb(canvas, cx - 165f * k, cy + 8f * k, k * 0.36f, pulse, 0xFFEFD06B);
        drawOneCrumb(canvas, cx + 162f * k, cy + 9f * k, k * 0.34f, pulse, 0xFFF6E3A1);

        crumbPaint.setStyle(Paint.Style.FILL);
        // Two fixed sparkles sit nearer the centre.
        crumbPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx - 80f * k, cy + 17f * k, 2.8f * k, crumbPaint);
        canvas.drawCircle(cx + 78f * k, cy + 15f * k, 2.6f * k, crumbPaint);
    }

    private void drawStageSoilLines(Canvas canvas,
                                    float cx,
                                    float cy,
                                    float k,
                                    float e) {
        // tick ranges from −1 to 1 and moves the right-hand end of each upper line by up to ±k,
        // the two lines in opposite directions.
        float tick = (float) Math.sin(Math.PI * 2.0 * e);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * k));
        decorPaint.setColor(0x55704A2E);

        canvas.drawLine(cx - 118f * k, cy - 6f * k, cx - 62f * k, cy - 10f * k + tick * 1.0f * k, decorPaint);
        canvas.drawLine(cx + 58f * k, cy - 4f * k, cx + 120f * k, cy - 8f * k - tick * 1.0f * k, decorPaint);

        canvas.drawLine(cx - 34f * k, cy + 18f * k, cx + 34f * k, cy + 16f * k, decorPaint);

        // This leaves decorPaint in FILL style. The next call sets STROKE again before drawing.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageTrailDots(Canvas canvas,
                                    float cx,
                                    float cy,
                                    float k,
                                    float e) {
        // a ranges from 0.3 to 1.0, so the alpha 55 + a × 45 runs from 68 to 100 and stays above
        // the clamp's lower bound.
        float a = 0.65f + 0.35f * (float) Math.sin(Math.PI * 2.0 * e);

        trailPaint.setStyle(Paint.Style.FILL);
        trailPaint.setColor(((clampInt((int) (55 + a * 45), 55, 100)) << 24) | 0x513A24);

        for (int i = 0; i < 7; i++) {
            // Seven dots sit 40k apart from cx − 120k to cx + 120k. The sine of the index gives a
            // fixed wobble of up to 4k that is not animated.
            float x = cx - 120f * k + i * 40f * k;
            float y = cy + 28f * k + (float) Math.sin(i * 0.9f) * 4f * k;
            float r = (2.0f + (i % 2) * 0.4f) * k;

            canvas.drawCircle(x, y, r, trailPaint);
        }
    }

    private void drawPebbles(Canvas canvas,
                             int width,
                             int height,
                             float k) {
        pebblePaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 18; i++) {
            // Multiplying the index by 37 and 23 modulo 90 and 28 gives scattered but fixed spots:
            // x from 5% to 94% of the width, y from 66% to 93% of the height. For example, i = 3
            // gives 111 % 90 = 21, so x = 0.26 w, and 69 % 28 = 13, so y = 0.79 h.
            float x = width * (0.05f + ((i * 37) % 90) / 100f);
            float y = height * (0.66f + ((i * 23) % 28) / 100f);

            // Keep the area around the stage free of pebbles
            if (x > width * 0.34f && x < width * 0.66f && y < height * 0.84f) {
                continue;
            }

            // The radius runs from 0.55k to 0.88k by i % 4. The oval is 11.6 r wide and 6 r tall,
            // so the pebbles look flat.
            float r = (0.55f + (i % 4) * 0.11f) * k;

            // The colour cycles every three pebbles: white highlight, warm brown, dark brown.
            if (i % 3 == 0) {
                pebblePaint.setColor(0x44FFFFFF);
            } else if (i % 3 == 1) {
                pebblePaint.setColor(0x44A46E45);
            } else {
                pebblePaint.setColor(0x33765338);
            }

            rect.set(x - r * 5.8f, y - r * 3.0f, x + r * 5.8f, y + r * 3.0f);
            canvas.drawOval(rect, pebblePaint);
        }
    }

    private void drawCrumbsAndSeeds(Canvas canvas,
                                    int width,
                                    int height,
                                    float k,
                                    float e) {
        // twinkle ranges from 0.4 to 1.0 with a period of ≈ 2.4 s. All three crumbs share it, so
        // they brighten together.
        float twinkle = 0.7f + 0.3f * (float) Math.sin(slowAngle(e, CRUMB_TWINKLE_SPEED));

        drawOneCrumb(canvas, width * 0.72f, height * 0.63f, k * 0.68f, twinkle, 0xFFEFD06B);
        drawOneCrumb(canvas, width * 0.82f, height * 0.69f, k * 0.52f, twinkle, 0xFFF6E3A1);
        drawOneCrumb(canvas, width * 0.57f, height * 0.73f, k * 0.45f, twinkle, 0xFFE9B36A);

        // The leaves use fixed angles in degrees and do not sway.
        drawLeaf(canvas, width * 0.88f, height * 0.57f, k * 0.86f, -18f, 0x668BCB6E);
        drawLeaf(canvas, width * 0.12f, height * 0.78f, k * 0.58f, 24f, 0x5579B85E);
    }

    private void drawOneCrumb(Canvas canvas,
                              float x,
                              float y,
                              float s,
                              float twinkle,
                              int rgb) {
        crumbPaint.setStyle(Paint.Style.FILL);

        // twinkle 0.4 gives alpha 117 and 1.0 gives 150. The clamp bounds any other twinkle value
        // to 90 to 150.
        int a = clampInt((int) (95 + twinkle * 55), 90, 150);

        // The mask drops rgb's own alpha byte, so the computed alpha replaces it.
        crumbPaint.setColor((a << 24) | (rgb & 0x00FFFFFF));

        // The crumb is an irregular five-sided shape about 16 s wide and 15 s tall around (x, y).
        path.reset();
        path.moveTo(x - 8f * s, y + 2f * s);
        path.lineTo(x - 3f * s, y - 7f * s);
        path.lineTo(x + 8f * s, y - 4f * s);
        path.lineTo(x + 7f * s, y + 6f * s);
        path.lineTo(x - 2f * s, y + 8f * s);
        path.close();

        canvas.drawPath(path, crumbPaint);

        crumbPaint.setColor(0x44FFFFFF);
        canvas.drawCircle(x - 2f * s, y - 2f * s, 2.2f * s, crumbPaint);
    }

    private void drawLeaf(Canvas canvas,
                          float x,
                          float y,
                          float s,
                          float angle,
                          int color) {
        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(color);

        canvas.save();
        // Same translate-and-rotate pattern as the big blades. The leaf runs from (0, −28 s) to
        // (0, 36 s) along its own axis.
        canvas.translate(x, y);
        canvas.rotate(angle);

        path.reset();
        path.moveTo(0, -28f * s);
        path.cubicTo(-32f * s, -16f * s, -32f * s, 22f * s, 0, 36f * s);
        path.cubicTo(34f * s, 22f * s, 32f * s, -16f * s, 0, -28f * s);
        path.close();

        canvas.drawPath(path, leafPaint);

        leafPaint.setStyle(Paint.Style.STROKE);
        leafPaint.setStrokeCap(Paint.Cap.ROUND);
        leafPaint.setStrokeWidth(Math.max(1f, 1.4f * s));
        leafPaint.setColor(0x44FFFFFF);
        // The midrib runs along the leaf's axis, drawn as a thin translucent stroke.
        canvas.drawLine(0, -18f * s, 0, 24f * s, leafPaint);

        canvas.restore();
    }

    private static float loopProgress(float e, float speed) {
        // Returns the fractional part of e × speed, which stays in [0, 1) for negative e as well.
        // For example, e = 10 with speed 0.16 gives 1.6, so the result is 0.6.
        float p = e * speed;
        return p - (float) Math.floor(p);
    }

    private static float pingPongProgress(float value) {
        // p rises from 0 to 1 over the first half of each cycle and falls back over the second:
        // 0.25 gives 0.5, 0.5 gives 1, and 0.75 gives 0.5.
        float p = value - (float) Math.floor(value);

        if (p <= 0.5f) {
            return p * 2f;
        }

        return 2f - p * 2f;
    }

    private float sceneSeconds() {
        // The first call starts the clock, and it stays set for the life of the drawer.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }

        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static float slowAngle(float e, float speed) {
        // Turns a loop fraction into radians from 0 to 2π, so sin of the result repeats every 1 /
        // speed units of e.
        return loopProgress(e, speed) * (float) Math.PI * 2f;
    }

    /**
     * Both bounds are inclusive, and the method expects min ≤ max.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}

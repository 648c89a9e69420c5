/*
 * Paints a side-scrolling story landscape onto an Android Canvas, with its colours and lighting
 * set by the story stage and its progress. drawSceneScrolled is the entry point. It works out a
 * dimming amount and a warm tint from the stage, fills the sky, and places the sun or leaf through
 * drawStageLight. It then draws parallax hill bands in screen space and translates the canvas so
 * that scene x positions scroll with distance. Inside that translation it culls and draws blossom
 * trees, fixed trees, the waterfall mountains, clouds, flowers and a rainbow, all recoloured by
 * the same dimming value; drawParticles is a separate pass that uses the same scene-to-screen
 * offset.
 */
package com.renriren.story.benniaoxianfei;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

/** Draws the scrolling story scenery: sky, sun, hills, trees, mountains, flowers, rainbow and particle layers. */
public final class StageScenery {
    private static final float SCENE_LENGTH = 5500f;
    /**
     * Outer band radius in pixels; the seven bands step inward by RAINBOW_BAND_STEP, so the
     * innermost band sits at 168 - 6 × 11.2 = 100.8.
     */
    private static final float RAINBOW_OUTER_RADIUS = 168f;
    private static final float RAINBOW_BAND_STEP = 11.2f;
    private static final float RAINBOW_BAND_WIDTH = 11f;
    /**
     * Vertical centre of the rainbow as a fraction of canvas height; the arcs are upper halves, so
     * the bands rise above this line.
     */
    private static final float RAINBOW_HEIGHT = 0.52f;
    /**
     * Sun and leaf positions are fractions of the canvas size. With the 0.61 and 0.70 offsets used
     * in drawStageLight, the path runs from (0.81, 0.16) to (0.20, 0.86).
     */
    private static final float SUN_START_X = 0.81f;
    private static final float SUN_HIGH_Y = 0.16f;
    private static final float SUN_LOW_Y = 0.86f;

    /**
     * Scratch path reused by every Path-built shape in the class; each drawing resets it first, so
     * it holds only the shape currently being drawn.
     */
    private final Path sharedPath = new Path();
    /**
     * Built once in the leaf's own local coordinates, which run roughly from x -30 to 17. drawLeaf
     * translates and rotates the canvas before using it, so the gradient moves with the leaf.
     */
    private final LinearGradient leafGradient = new LinearGradient(
            -30f, -29f, 17f, 34f,
            new int[]{0xffe4eeff, 0xffffffff, 0xfffff1d8},
            new float[]{0f, 0.52f, 1f},
            Shader.TileMode.CLAMP
    );

    /**
     * Blends red, green and blue separately by t clamped to 0..1 and truncates each channel. The
     * result is always opaque, so any alpha in either input is dropped. Example: 0xff000000 to
     * 0xffffffff at t = 0.5 gives 127 per channel, 0xff7f7f7f.
     */
    private static int lerpColor(int from, int to, float t) {
        float amount = BirdTrail.clamp(t, 0f, 1f);
        int red = from >>> 16 & 0xff;
        int green = from >>> 8 & 0xff;
        int blue = from & 0xff;
        return (int) (blue + ((to & 0xff) - blue) * amount) | ((int) (red + ((to >>> 16 & 0xff) - red) * amount) << 16
                | 0xff000000 | (int) (green + ((to >>> 8 & 0xff) - green) * amount) << 8);
    }

    /**
     * Keeps the RGB bits and multiplies the existing alpha byte by the clamped factor, so it can
     * only lower opacity. Example: 0xa7ffffff with 0.5 gives alpha (int)(167 × 0.5) = 83.
     */
    private static int withAlpha(int color, float alpha) {
        return color & 0xffffff | (int) ((color >>> 24 & 0xff) * BirdTrail.clamp(alpha, 0f, 1f)) << 24;
    }

    /**
     * Returns 0 for every stage except the two travelling ones, which map allowedDistance from
     * 1540 to 2130 onto 0..1. Example: 1835 gives (1835 - 1540) / 590 = 0.5.
     */
    private static float journeyProgress(BenNiaoStoryEngine.Stage stage, float allowedDistance) {
        if (stage != BenNiaoStoryEngine.Stage.EARLY_DEPART && stage != BenNiaoStoryEngine.Stage.JOURNEY) {
            return 0f;
        }
        return BirdTrail.clamp((allowedDistance - 1540f) / 590f, 0f, 1f);
    }

    /**
     * Passes 1540, the low end of journeyProgress, so the travelling stages draw as at the very
     * start of the trip.
     */
    public void drawScene(Canvas canvas, Paint paint, float width, float height,
                          float distance, float time, BenNiaoStoryEngine.Stage stage, float stageProgress) {
        drawSceneScrolled(canvas, paint, width, height, distance, time, stage, stageProgress, 1540f);
    }

    /**
     * distance scrolls the scenery, while allowedDistance only drives journey lighting.
     * stageProgress is read against stage-specific spans, such as 3.2 in the evening and 2.65 or
     * 2.7 in the morning.
     */
    public void drawSceneScrolled(Canvas canvas, Paint paint, float width, float height,
                                  float distance, float time, BenNiaoStoryEngine.Stage stage,
                                  float stageProgress, float allowedDistance) {
        final float p = journeyProgress(stage, allowedDistance);
        // phase is the dimming amount, from 0 in daylight to 0.9 at its darkest; every layer below
        // passes it to lerpColor or withAlpha.
        final float phase = skyDimming(stage, stageProgress, p);
        // warm climbs from 0 to 0.20 late in the night and from 0.20 to 0.74 through the morning.
        // It then falls from 0.74 to 0 over the journey, so the value matches where stages meet.
        final float warm = stage == BenNiaoStoryEngine.Stage.NIGHT
                ? BirdTrail.smoothstep((stageProgress - 2.35f) / 0.95f) * 0.20f
                : stage == BenNiaoStoryEngine.Stage.MORNING
                ? 0.20f + BirdTrail.smoothstep(stageProgress / 2.65f) * 0.54f
                : stage == BenNiaoStoryEngine.Stage.EARLY_DEPART || stage == BenNiaoStoryEngine.Stage.JOURNEY
                ? 0.74f * (1f - BirdTrail.smoothstep(p)) : 0f;
        // The sky is dimmed by phase first and tinted by warm second, and the two results form a
        // top-to-bottom gradient.
        final int skyTop = lerpColor(-8335622, -15325101, phase);
        final int skyBottom = lerpColor(-2558726, -10323793, phase);
        final int topColor = lerpColor(skyTop, -6638644, warm);
        final int bottomColor = lerpColor(skyBottom, -1917271, warm);
        ShapeDrawer.setFillPaint(paint, topColor);
        // The gradient is rebuilt on each call because its end point depends on height and its
        // colours on the stage. The shader is cleared right after so later fills use plain colour.
        paint.setShader(new LinearGradient(
                0, 0, 0, height, topColor, bottomColor, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, paint);
        paint.setShader(null);

        // Drawn straight after the sky, so the hills and trees that follow paint over the sun or
        // leaf when it is low.
        drawStageLight(canvas, paint, width, height, stage, stageProgress, p);

        // Stars appear only once phase passes 0.02. Their positions come from fixed modular
        // sequences, so each star keeps its place between frames. Dividing a 0..232 range by 370
        // keeps them within the top 63% of the height.
        if (phase > 0.02f) {
            for (int i = 0; i < 29; i++) {
                float x = width * (((i * 89 + 43) % 457) / 457f);
                float y = height * (((i * 61 + 27) % 233) / 370f);
                ShapeDrawer.drawDot(canvas, paint, x, y, 1.5f + (i % 3),
                        withAlpha(-595003, phase * (0.55f + ShapeDrawer.sin(time * 1.3f + i) * 0.4f)));
            }
        }

        // Far hills move at 0.16 of the scroll and mid hills at 0.33, against 1.0 for the
        // translated scene layer (near).
        float far = -distance * 0.16f;
        float mid = -distance * 0.33f;
        float near = distance;
        // Java's % keeps the dividend's sign, so for non-negative distance the offset lies in
        // (-260, 0]. Starting at i = -2 leaves spare hills on the left. Example: distance 1000
        // gives far = -160, so the first hill centre is at -520 - 160 = -680.
        float hillOffset = far % 260f;
        for (int i = -2; i < 11; i++) {
            float x = i * 260f + hillOffset;
            sharedPath.reset();
            sharedPath.moveTo(x - 110f, height * 0.76f);
            // For negative i, i % 3 is negative in Java (-2 and -1), so those two hills peak
            // higher than the rest.
            sharedPath.quadTo(x + 45f, height * 0.34f + (i % 3) * 30f, x + 180f, height * 0.76f);
            sharedPath.close();
            ShapeDrawer.drawFilledPath(canvas, paint, sharedPath,
                    lerpColor(-5778242, -13349772, phase));
        }
        // Same wrapping scheme as the far hills, with 270 px spacing and ovals instead of curves.
        float midOffset = mid % 270f;
        for (int i = -2; i < 10; i++) {
            float x = i * 270f + midOffset;
            ShapeDrawer.drawFilledOval(canvas, paint, x - 160f, height * 0.67f, x + 170f, height * 0.91f,
                    lerpColor(-6435419, -11705215, phase));
        }
        // With radius 0 this is a plain rectangle that overshoots the left, right and bottom
        // edges, so no edge shows.
        ShapeDrawer.drawFilledRoundRect(canvas, paint, -20f, height * 0.79f, width + 20f, height + 30f, 0f,
                lerpColor(-7944307, -11966086, phase));

        // characterAnchor is the screen x where scene x = distance appears. The translation maps
        // scene x to sceneX + 0.43 × width - distance, the same offset that drawParticles uses.
        float characterAnchor = width * 0.43f;
        // Culling window in scene units, with a 280 margin on the left and a total span of width +
        // 620. Example: width 1000 and distance 1540 give 830 to 2450.
        float visibleMinScene = near - characterAnchor - 280f;
        float visibleMaxScene = visibleMinScene + width + 620f;
        canvas.save();
        canvas.translate(characterAnchor - near, 0f);
        // Twenty blossom trees sit every 275 units from 200 to 5425.
        for (int i = 0; i < 20; i++) {
            float sceneX = 200f + i * 275f;
            if (sceneX < visibleMinScene || sceneX > visibleMaxScene) continue;
            // Keep clear of the fixed trees drawn below.
            if (Math.abs(sceneX - 205f) < 125f || Math.abs(sceneX - 625f) < 125f
                    || Math.abs(sceneX - 1010f) < 125f || Math.abs(sceneX - 1540f) < 125f
                    || Math.abs(sceneX - 4320f) < 175f) continue;
            // Scale cycles through 0.68, 0.81, 0.94 and 1.07 with i % 4; every third tree uses the
            // other blossom colour, and time + i gives each tree its own sway.
            float scale = 0.68f + (i % 4) * 0.13f;
            drawBlossomTree(canvas, paint, sceneX, height * 0.80f, scale, time + i,
                    phase, i % 3 == 0);
        }

        // Crown heights are fixed pixels rather than fractions of height, while drawTree pushes
        // each trunk base down to at least 0.82 × height.
        float[] treeX = {205f, 625f, 1010f, 1540f};
        float[] treeY = {520f, 520f, 495f, 477f};
        for (int i = 0; i < treeX.length; i++) {
            float x = treeX[i];
            // The margin is wider than the blossom trees' because a tree's limbs and fringe reach
            // more than 100 units either side of x.
            if (x <= visibleMinScene - 290f || x >= visibleMaxScene + 290f) continue;
            drawTree(canvas, paint, x, treeY[i], height, time + i * 1.7f, phase, false);
        }
        if (2300f > visibleMinScene - 260f && 2300f < visibleMaxScene + 240f) {
            drawMountains(canvas, paint, 2300f, height, time, phase);
        }
        // Fifteen clouds every 350 units from 110. Heights cycle through four rows 49 px apart
        // from 135, and scale cycles through 0.72, 0.92 and 1.12.
        for (int i = 0; i < 15; i++) {
            float sceneX = 110f + i * 350f;
            if (sceneX < visibleMinScene - 160f || sceneX > visibleMaxScene + 180f) continue;
            drawCloud(canvas, paint, sceneX, 135f + (i % 4) * 49f,
                    0.72f + (i % 3) * 0.2f, time + i * 2.1f, phase);
        }

        // The meadow and the dense tree exist only from scene x 3560 onward, so this block is
        // skipped until the window's right edge passes 3600.
        if (visibleMaxScene > 3600f) {
            for (int i = 0; i < 95; i++) {
                // 95 flowers every 23 units span 3560 to 5722; (i × 17) % 65 scatters them over 65
                // px below 0.81 × height + 14.
                float flowerX = 3560f + i * 23f;
                if (flowerX < visibleMinScene - 25f || flowerX > visibleMaxScene + 25f) continue;
                float flowerY = height * 0.81f + 14f + ((i * 17) % 65);
                drawFlower(canvas, paint, flowerX, flowerY, 0.60f + ((i % 3) * 0.18f), time + i, phase);
            }
            if (4320f > visibleMinScene - 320f && 4320f < visibleMaxScene + 320f) {
                // dense = true switches drawTree to its second crown palette.
                drawTree(canvas, paint, 4320f, 499f, height, time + 5.7f, phase, true);
            }
        }
        // Drawn whenever 3500 ± 168 (RAINBOW_OUTER_RADIUS) overlaps the visible window.
        if (3668f > visibleMinScene && 3332f < visibleMaxScene) {
            drawRainbow(canvas, paint, 3500f, height * RAINBOW_HEIGHT, phase);
        }
        // Undoes the scroll translation so the drifting ovals below are placed in screen space.
        canvas.restore();

        // Keyed to distance, not allowedDistance. For non-negative time, each oval advances at a
        // speed set by i and wraps: x over [-22, width + 23) and y over [120, height + 15). The
        // ovals fade out as phase rises.
        if (distance > 3550f) {
            for (int i = 0; i < 13; i++) {
                float driftX = (i * 73 + time * (15f + (i % 3) * 7f)) % (width + 45f) - 22f;
                float y = (i * 44 + time * (20f + (i % 4) * 3f)) % (height - 105f) + 120f;
                ShapeDrawer.drawFilledOval(canvas, paint, driftX, y, driftX + 6f, y + 10f,
                        withAlpha(-410159, 1f - phase));
            }
        }
    }

    /**
     * Reads the PeakField arrays in parallel up to PEAK_X.length. x scrolls with the scene offset
     * 0.43 × width - distance, while PEAK_Y is used directly as a screen y.
     */
    public void drawParticles(Canvas canvas, Paint paint, float distance, float width,
                              float time, PeakField field) {
        float sceneOffset = width * 0.43f - distance;
        for (int i = 0; i < PeakField.PEAK_X.length; i++) {
            float sceneX = PeakField.PEAK_X[i];
            float screenX = sceneX + sceneOffset;
            float screenY = PeakField.PEAK_Y[i];
            if (screenX < -260f || screenX > width + 280f) continue;
            float radius = PeakField.PEAK_RADIUS[i] * 0.8f;
            // Three wisps sit 23 px apart around the peak y (-23, 0, +23) and thin from 4.5 to 3.3
            // px; each control point bobs with time.
            for (int puff = 0; puff < 3; puff++) {
                float py = screenY + (puff - 1) * 23f;
                ShapeDrawer.drawCurve(canvas, paint, screenX - radius * 0.8f, py + 10f,
                        screenX - radius * 0.10f,
                        py - 26f + ShapeDrawer.sin(time + i + puff) * 6f,
                        screenX + radius * 0.8f, py - 8f, 0x6affffff, 4.5f - puff * 0.6f);
            }
        }
    }

    /**
     * Draws in a local frame with the trunk foot at the origin, so the offsets are in unscaled
     * units; save/restore undoes the translate and scale for the caller.
     */
    private void drawBlossomTree(Canvas canvas, Paint paint, float x, float y, float scale,
                                 float seed, float phase, boolean clockFlowers) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        ShapeDrawer.drawStrokeLine(canvas, paint, 0f, 4f, -4f, -128f,
                lerpColor(-7969722, -11186068, phase), 17f);
        ShapeDrawer.drawCurve(canvas, paint, -5f, -106f, -35f, -139f, -52f, -157f,
                lerpColor(-7969722, -11186068, phase), 8f);
        ShapeDrawer.drawCurve(canvas, paint, 1f, -83f, 34f, -130f, 51f, -153f,
                lerpColor(-7969722, -11186068, phase), 8f);
        // clockFlowers picks the alternative day colour; both choices blend toward the same dimmed
        // colour.
        int blossom = lerpColor(clockFlowers ? -546360 : -9848707,
                -10914932, phase);
        // Seven clusters at angles 2π/7 apart, with x from ShapeDrawer.sin × 67 and y from
        // Math.cos × 35 around (0, -157). Only the large dot's x wobbles with seed. Highlight
        // alpha is 167 × (0.16 + 0.12 × (1 - phase)), which gives 46 at phase 0.
        for (int i = 0; i < 7; i++) {
            float a = 6.283185f * i / 7f;
            float px = ShapeDrawer.sin(a) * 67f;
            float py = -157f + (float) Math.cos(a) * 35f;
            ShapeDrawer.drawDot(canvas, paint, px + ShapeDrawer.sin(seed * 0.85f + i) * 2.2f, py, 40f, blossom);
            ShapeDrawer.drawDot(canvas, paint, px + 4f, py - 8f, 24f,
                    withAlpha(0xa7ffffff, 0.16f + (1f - phase) * 0.12f));
        }
        canvas.restore();
    }

    /**
     * Paints the waterfall group centred on x, back to front: mirrored side masses, front
     * foothills, inner rock faces, a flat oval at the foot, the fall and its lighter core, then
     * animated streaks, rising dots, expanding rings and side vines. Peaks sit near 0.48 × height
     * and the foot line at 0.805 × height. Every colour is blended by phase.
     */
    private void drawMountains(Canvas canvas, Paint paint, float x, float height,
                               float time, float phase) {
        float peakTop = height * 0.48f;
        float baseline = height * 0.805f;
        // usable is the drop from peakTop to baseline; the streak positions wrap within it.
        float usable = baseline - peakTop;
        int leftRock = lerpColor(-7166301, -11311234, phase);
        int waterfall = lerpColor(-9778712, -9786423, phase);
        int frontWall = lerpColor(-7944307, -11966086, phase);
        int rightRock = lerpColor(-9193331, -12030856, phase);
        int midWall = lerpColor(-7685222, -11309951, phase);
        int grass = lerpColor(-5785172, -10258038, phase);

        sharedPath.reset();
        sharedPath.moveTo(x-455f, baseline+73f);
        sharedPath.cubicTo(x-427f, peakTop+98f, x-328f, peakTop-44f, x-237f, peakTop-133f);
        sharedPath.cubicTo(x-191f, peakTop-163f, x-142f, peakTop-87f, x-104f, peakTop-106f);
        sharedPath.cubicTo(x-85f, peakTop-114f, x-76f, peakTop-22f, x-55f, peakTop-3f);
        sharedPath.lineTo(x-62f, baseline+24f);
        sharedPath.lineTo(x-455f, baseline+73f);
        sharedPath.close();
        ShapeDrawer.drawFilledPath(canvas, paint, sharedPath, midWall);

        sharedPath.reset();
        sharedPath.moveTo(x+455f, baseline+73f);
        sharedPath.cubicTo(x+414f, peakTop+98f, x+335f, peakTop-46f, x+246f, peakTop-139f);
        sharedPath.cubicTo(x+189f, peakTop-159f, x+151f, peakTop-84f, x+110f, peakTop-104f);
        sharedPath.cubicTo(x+86f, peakTop-116f, x+77f, peakTop-27f, x+55f, peakTop-3f);
        sharedPath.lineTo(x+63f, baseline+24f);
        sharedPath.lineTo(x+455f, baseline+73f);
        sharedPath.close();
        ShapeDrawer.drawFilledPath(canvas, paint, sharedPath, midWall);
        sharedPath.reset();
        sharedPath.moveTo(x-455f, baseline+73f);
        sharedPath.quadTo(x-300f, baseline-13f, x-154f, baseline+12f);
        sharedPath.quadTo(x-95f, baseline+34f, x-51f, baseline+22f);
        sharedPath.lineTo(x-51f, baseline+78f);
        sharedPath.close();
        ShapeDrawer.drawFilledPath(canvas, paint, sharedPath, frontWall);
        sharedPath.reset();
        sharedPath.moveTo(x+455f, baseline+73f);
        sharedPath.quadTo(x+305f, baseline-16f, x+153f, baseline+13f);
        sharedPath.quadTo(x+95f, baseline+30f, x+52f, baseline+21f);
        sharedPath.lineTo(x+52f, baseline+78f);
        sharedPath.close();
        ShapeDrawer.drawFilledPath(canvas, paint, sharedPath, frontWall);

        sharedPath.reset();
        sharedPath.moveTo(x-297f, peakTop+41f);
        sharedPath.quadTo(x-215f, peakTop-89f, x-166f, peakTop-72f);
        sharedPath.quadTo(x-116f, peakTop-26f, x-67f, peakTop+7f);
        sharedPath.lineTo(x-72f, baseline-10f);
        sharedPath.quadTo(x-129f, baseline-24f, x-193f, baseline+11f);
        sharedPath.quadTo(x-265f, baseline+3f, x-326f, baseline+32f);
        sharedPath.close();
        ShapeDrawer.drawFilledPath(canvas, paint, sharedPath, rightRock);
        sharedPath.reset();
        sharedPath.moveTo(x+294f, peakTop+40f);
        sharedPath.quadTo(x+226f, peakTop-87f, x+166f, peakTop-75f);
        sharedPath.quadTo(x+115f, peakTop-28f, x+68f, peakTop+8f);
        sharedPath.lineTo(x+72f, baseline-10f);
        sharedPath.quadTo(x+139f, baseline-26f, x+204f, baseline+10f);
        sharedPath.quadTo(x+262f, baseline+7f, x+323f, baseline+32f);
        sharedPath.close();
        ShapeDrawer.drawFilledPath(canvas, paint, sharedPath, rightRock);
        sharedPath.reset();
        sharedPath.moveTo(x-112f, peakTop-26f);
        sharedPath.lineTo(x-56f, peakTop-39f);
        sharedPath.quadTo(x-40f, peakTop-13f, x-42f, peakTop+7f);
        sharedPath.lineTo(x-49f, baseline+19f);
        sharedPath.lineTo(x-137f, baseline+33f);
        sharedPath.close();
        ShapeDrawer.drawFilledPath(canvas, paint, sharedPath, leftRock);
        sharedPath.reset();
        sharedPath.moveTo(x+62f, peakTop-33f);
        sharedPath.lineTo(x+116f, peakTop-41f);
        sharedPath.lineTo(x+135f, baseline+30f);
        sharedPath.lineTo(x+45f, baseline+21f);
        sharedPath.lineTo(x+43f, peakTop+4f);
        sharedPath.close();
        ShapeDrawer.drawFilledPath(canvas, paint, sharedPath, leftRock);

        ShapeDrawer.drawFilledOval(canvas, paint, x-140f, baseline-5f, x+145f, baseline+35f,
                lerpColor(-9322553, -11371363, phase));
        // The outer body runs from the lip at peakTop to just past baseline; the narrower second
        // shape is drawn on top as the inner layer.
        sharedPath.reset();
        sharedPath.moveTo(x-46f, peakTop);
        sharedPath.cubicTo(x-19f, peakTop-9f, x+19f, peakTop+10f, x+48f, peakTop);
        sharedPath.cubicTo(x+32f, peakTop+70f, x+67f, baseline-58f, x+45f, baseline+1f);
        sharedPath.quadTo(x, baseline+15f, x-53f, baseline+1f);
        sharedPath.cubicTo(x-35f, baseline-70f, x-63f, peakTop+68f, x-46f, peakTop);
        sharedPath.close();
        ShapeDrawer.drawFilledPath(canvas, paint, sharedPath, waterfall);
        sharedPath.reset();
        sharedPath.moveTo(x-34f, peakTop+3f);
        sharedPath.cubicTo(x-13f, peakTop-8f, x+14f, peakTop+18f, x+33f, peakTop+6f);
        sharedPath.cubicTo(x+19f, peakTop+74f, x+42f, baseline-57f, x+27f, baseline-2f);
        sharedPath.quadTo(x-4f, baseline+8f, x-30f, baseline-5f);
        sharedPath.cubicTo(x-17f, baseline-65f, x-47f, peakTop+72f, x-34f, peakTop+3f);
        sharedPath.close();
        ShapeDrawer.drawFilledPath(canvas, paint, sharedPath,
                lerpColor(-5314054, -7222310, phase));
        // Eleven columns 7.1 px apart, each with four streaks. y wraps with % usable, so a streak
        // that leaves the foot restarts at peakTop. A streak that would pass baseline is
        // shortened, and one under 3 px is skipped. Example: with usable 200 and y = peakTop +
        // 190, an 18 px streak is cut to 10.
        for (int i = 0; i < 11; i++) {
            float stripeX = x - 37f + 7.1f * i;
            float sway = ShapeDrawer.sin(time * 2.5f + i * 1.3f) * 3f;
            for (int j = 0; j < 4; j++) {
                float y = peakTop + (time * (68f + (i % 4) * 13f) + i * 31 + j * 59) % usable;
                float len = 12f + ((i + j) % 4) * 6f;
                if (y + len > baseline) len = baseline - y;
                if (len < 3f) continue;
                sharedPath.reset();
                sharedPath.moveTo(stripeX + sway, y);
                sharedPath.quadTo(
                        stripeX + ShapeDrawer.sin(y * 0.018f + time + i) * 5f,
                        y + len * 0.55f,
                        stripeX + ShapeDrawer.sin(time * 2f + i) * 5f,
                        y + len);
                ShapeDrawer.setStrokePaint(paint, 0xa6ffffff, 1.6f + (i % 3) * 0.45f);
                canvas.drawPath(sharedPath, paint);
            }
        }
        // Each dot cycles progress 0..1 with a 0.183 stagger and rises 17 px from baseline - 5.
        // Its alpha and radius (1 + 2.5 × alpha) fall as it rises, and (i % 3) × 2 offsets its
        // start by 0, 2 or 4 px.
        for (int i = 0; i < 20; i++) {
            float progress = (time * 1.7f + i * 0.183f) % 1f;
            float px = x + ShapeDrawer.sin(i * 2.4f + time * 0.75f) * (16f + (i % 5) * 11f);
            float py = i % 3 * 2 + (baseline - 5f - 17f * progress);
            float alpha = 1f - progress;
            ShapeDrawer.drawDot(canvas, paint, px, py, 1f + 2.5f * alpha,
                    withAlpha(0xdeffffff, alpha));
        }
        // Four rings grow from radius 20 to just under 106 and then wrap. Alpha falls linearly
        // over that span, and their height is only 8 + 0.26 × radius, so they read as flat.
        for (int i = 0; i < 4; i++) {
            float radius = 20f + ((time * 33f + i * 32f) % 86f);
            ShapeDrawer.setStrokePaint(paint, withAlpha(0xd7f0ffff, 1f - (radius - 20f) / 86f), 2.2f);
            canvas.drawOval(x - radius, baseline + 1f - radius * 0.13f,
                    x + radius, baseline + 9f + radius * 0.13f, paint);
        }
        // side is -1 and then 1, mirroring each vine. Its twelve leaves run evenly from peakTop +
        // 13 at i = 0 to baseline - 5 at i = 11, and every third leaf uses the frontWall colour.
        for (int side = -1; side <= 1; side += 2) {
            sharedPath.reset();
            sharedPath.moveTo(x + side * 54f, peakTop + 13f);
            sharedPath.cubicTo(x + side * 100f, peakTop + 59f,
                    x + side * 85f, baseline - 61f, x + side * 78f, baseline - 18f);
            ShapeDrawer.setStrokePaint(paint, withAlpha(grass, 0.85f), 4.2f);
            canvas.drawPath(sharedPath, paint);
            for (int i = 0; i < 12; i++) {
                float py = (usable - 18f) * i / 11f + (peakTop + 13f);
                float px = x + side * (81f + (i % 4) * 9f + ShapeDrawer.sin(i * 1.31f) * 5f);
                float sway = ShapeDrawer.sin(time * 0.7f + i * 1.5f) * 2f;
                ShapeDrawer.drawFilledOval(canvas, paint, px - 9f + sway, py - 4f, px + 9f + sway, py + 5f,
                        i % 3 == 0 ? frontWall : rightRock);
            }
        }
    }

    /**
     * The crown centre sits about 137 px above y. base is pushed to at least 0.82 × height so the
     * trunk reaches the ground strip even when y is high. seed sways only the fringe ovals.
     */
    private void drawTree(Canvas canvas, Paint paint, float x, float y, float height,
                          float seed, float phase, boolean dense) {
        float base = Math.max(y + 105f, height * 0.82f);
        int bark = lerpColor(-8101306, -11447443, phase);
        int darkBark = lerpColor(-5141919, -9144433, phase);
        sharedPath.reset();
        sharedPath.moveTo(x - 16f, base + 13f);
        sharedPath.cubicTo(x - 22f, base - 60f, x - 17f, y - 37f, x - 31f, y - 120f);
        sharedPath.quadTo(x - 18f, y - 145f, x - 4f, y - 125f);
        sharedPath.cubicTo(x + 10f, y - 38f, x + 11f, base - 75f, x + 17f, base + 13f);
        sharedPath.close();
        ShapeDrawer.drawFilledPath(canvas, paint, sharedPath, bark);
        ShapeDrawer.drawCurve(canvas, paint, x - 12f, y + 3f, x - 58f, y - 4f, x - 121f, y + 7f, bark, 14f);
        ShapeDrawer.drawCurve(canvas, paint, x - 3f, y + 2f, x + 62f, y - 12f, x + 107f, y - 5f, bark, 16f);
        ShapeDrawer.drawCurve(canvas, paint, x - 12f, y - 1f, x + 54f, y - 13f, x + 107f, y - 9f,
                darkBark, 3.5f);
        ShapeDrawer.drawCurve(canvas, paint, x - 19f, y - 83f, x - 74f, y - 123f, x - 128f,
                y - 139f, bark, 6.5f);
        ShapeDrawer.drawCurve(canvas, paint, x - 5f, y - 100f, x + 50f, y - 151f, x + 121f,
                y - 148f, bark, 7f);
        ShapeDrawer.drawCurve(canvas, paint, x - 26f, y - 122f, x - 27f, y - 169f, x - 49f,
                y - 183f, bark, 5f);

        int top = lerpColor(dense ? -1662273 : -11559835, -12296330, phase);
        int middle = lerpColor(dense ? -606766 : -9652101, -10781816, phase);
        int shadow = lerpColor(dense ? -8473 : -6761837, -8942189, phase);
        // Each of the thirteen puffs turns a further 2.39996 rad, and its radius steps through 18,
        // 38, 58 and 78 with i % 4; y is squashed by 0.54. The top, middle and shadow ovals are
        // drawn in that order, so each covers part of the last.
        for (int i = 0; i < 13; i++) {
            float angle = i * 2.39996f;
            float radius = 18f + (i % 4) * 20f;
            float puffX = x + (float) Math.cos(angle) * radius;
            float puffY = y - 137f + (float) Math.sin(angle) * radius * 0.54f;
            float size = 24f + (i % 4) * 5f;
            ShapeDrawer.drawFilledOval(canvas, paint, puffX - size * 1.27f, puffY - size * 0.67f,
                    puffX + size * 1.27f, puffY + size * 0.68f, top);
            ShapeDrawer.drawFilledOval(canvas, paint, puffX - size * 0.98f + 3f, puffY - size * 0.60f - 6f,
                    puffX + size * 0.98f + 3f, puffY + size * 0.57f - 6f, middle);
            ShapeDrawer.drawFilledOval(canvas, paint, puffX - size * 0.50f - 3f, puffY - size * 0.32f - 8f,
                    puffX + size * 0.12f, puffY + size * 0.05f - 8f, shadow);
        }
        // Thirty-one small fringe ovals lie on an outer ring of radius 66 to 106, one in four in
        // shadow colour, with x nudged by seed.
        for (int i = 0; i < 31; i++) {
            float angle = i * 2.39996f;
            float radius = 66f + (i % 5) * 10f;
            float puffX = x + (float) Math.cos(angle) * radius + ShapeDrawer.sin(seed * 1.1f + i) * 2.3f;
            float puffY = y - 139f + (float) Math.sin(angle) * radius * 0.52f;
            ShapeDrawer.drawFilledOval(canvas, paint, puffX - 9f, puffY - 5f, puffX + 9f, puffY + 5f,
                    i % 4 == 0 ? shadow : middle);
        }
        // Six ovals every 43 px from x - 115 run along the low limbs, alternating 7 px in height.
        for (int i = 0; i < 6; i++) {
            float puffX = x - 115f + i * 43f;
            float puffY = y - 12f + (i % 2) * 7f;
            ShapeDrawer.drawFilledOval(canvas, paint, puffX - 12f, puffY - 6f, puffX + 10f, puffY + 5f, middle);
        }
    }

    /**
     * phase fades the rainbow only to 73% at 0.9. A pale 15 px arc at radius 170 lies behind the
     * bands. A start of 180° with a 180° sweep draws the upper half in Android's clockwise angle
     * convention.
     */
    private void drawRainbow(Canvas canvas, Paint paint, float x, float y, float phase) {
        float alpha = 1f - phase * 0.3f;
        ShapeDrawer.setStrokePaint(paint, withAlpha(0xbff6fcff, 0.55f * alpha), 15f);
        canvas.drawArc(x - 170f, y - 170f, x + 170f, y + 170f, 180f, 180f, false, paint);
        for (int i = 0; i < RAINBOW_COLORS.length; i++) {
            float radius = RAINBOW_OUTER_RADIUS - i * RAINBOW_BAND_STEP;
            ShapeDrawer.setStrokePaint(paint, withAlpha(RAINBOW_COLORS[i], alpha), RAINBOW_BAND_WIDTH);
            canvas.drawArc(x - radius, y - radius, x + radius, y + radius, 180f, 180f, false, paint);
        }
        // Two ovals, each 45 px wide and 14 px tall, cover the band ends at x ± 156.
        ShapeDrawer.drawFilledOval(canvas, paint, x - 156f - 21f, y - 7f, x - 156f + 24f, y + 7f,
                withAlpha(0xb9f5fbff, 0.56f * alpha));
        ShapeDrawer.drawFilledOval(canvas, paint, x + 156f - 24f, y - 7f, x + 156f + 21f, y + 7f,
                withAlpha(0xb9f5fbff, 0.56f * alpha));
    }

    /**
     * Draws a stem from the origin up to (sway, -24) and five petals 8 px around (sway, -25),
     * alternating two colours by index parity. The centre dot's colour does not change with phase.
     * save/restore undo the translate and scale.
     */
    private void drawFlower(Canvas canvas, Paint paint, float x, float y, float scale,
                            float seed, float phase) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        float sway = ShapeDrawer.sin(seed * 0.8f) * 3f;
        ShapeDrawer.drawStrokeLine(canvas, paint, 0f, 0f, sway, -24f,
                lerpColor(-11625871, -10718064, phase), 2.4f);
        for (int path=0;path<5;path++) {
            float a = path * 6.283185f / 5f;
            float fx = sway + ShapeDrawer.sin(a) * 8f;
            float fy = -25f + (float) Math.cos(a) * 8f;
            ShapeDrawer.drawDot(canvas,paint,fx,fy,7f,lerpColor(path%2==0 ? -409904 : -7514,
                    -7564876,phase));
        }
        ShapeDrawer.drawDot(canvas, paint, sway, -25f, 5f, 0xffffdc7c);
        canvas.restore();
    }

    /**
     * Evening ramps from 0 to 0.9 over progress 3.2. Night holds 0.9 until 2.35 and lifts to 0.64
     * by 3.3. Morning eases from 0.64 to 0.40 by 2.65, and the journey drops from 0.40 to 0. Where
     * smoothstep gives 0 and 1 at its ends, each stage starts where the previous one stops.
     */
    private static float skyDimming(BenNiaoStoryEngine.Stage stage, float progress, float journeyProgress) {
        switch (stage) {
            case EVENING:
                return BirdTrail.smoothstep(progress / 3.2f) * 0.9f;
            case NIGHT:
                return 0.9f - BirdTrail.smoothstep((progress - 2.35f) / 0.95f) * 0.26f;
            case MORNING:
                return 0.64f - BirdTrail.smoothstep(progress / 2.65f) * 0.24f;
            case EARLY_DEPART:
            case JOURNEY:
                return 0.4f * (1f - BirdTrail.smoothstep(journeyProgress));
            default:
                return 0f;
        }
    }

    /**
     * The sun and the leaf share one diagonal between (0.81, 0.16) and (0.20, 0.86) of the canvas.
     */
    private void drawStageLight(Canvas canvas, Paint paint, float width, float height,
                                BenNiaoStoryEngine.Stage stage, float progress, float journeyProgress) {
        // woven fades the sun in, dusk moves it along its arc, glow moves it while travelling;
        // leaf moves the leaf and leafVisible fades it.
        float dusk = 1f;
        float woven = 0f;
        float glow = 1f;
        float leaf = 0f;
        float leafVisible = 0f;

        switch (stage) {
            // progress becomes 0..1 over 3.2. The sun slides down the diagonal in the first 72%
            // and fades as dusk passes 0.83, while the leaf fades in between 0.28 and 0.51.
            case EVENING:
                progress = BirdTrail.clamp(progress / 3.2f, 0f, 1f);
                dusk = BirdTrail.smoothstep(progress / 0.72f);
                leaf = BirdTrail.smoothstep((progress - 0.28f) / 0.72f);
                woven = 1f - BirdTrail.smoothstep((dusk - 0.83f) / 0.17f);
                leafVisible = BirdTrail.smoothstep((progress - 0.28f) / 0.23f);
                glow = 1f;
                break;
            // woven stays 0, so no sun is drawn, and the leaf rests fully visible at the high
            // corner.
            case NIGHT:
                glow = 1f;
                leaf = 1f;
                leafVisible = 1f;
                break;
            // woven is still 0. The leaf returns toward the low corner and fades out within the
            // first 78% of the 2.7 span.
            case MORNING:
                progress = BirdTrail.clamp(progress / 2.7f, 0f, 1f);
                leaf = 1f - BirdTrail.smoothstep(progress / 0.78f);
                leafVisible = 1f - BirdTrail.smoothstep(progress / 0.77f);
                glow = 1f;
                break;
            // dusk = 0 pins the sun at 0.81 × width. It fades in from journeyProgress 0.04 and
            // rises from SUN_LOW_Y toward SUN_HIGH_Y as glow grows.
            case EARLY_DEPART:
            case JOURNEY:
                glow = BirdTrail.smoothstep(journeyProgress);
                woven = BirdTrail.smoothstep((journeyProgress - 0.04f) / 0.63f);
                leaf = 0f;
                leafVisible = 0f;
                dusk = 0f;
                break;
            // Any other stage shows the full sun at the high corner and no leaf.
            default:
                leaf = 0f;
                leafVisible = 0f;
                glow = 1f;
                woven = 1f;
                dusk = 0f;
                break;
        }

        if (woven > 0.001f) {
            // 0.70000005 is about SUN_LOW_Y - SUN_HIGH_Y, so dusk = 1 puts the sun at (0.20,
            // 0.86), exactly where the leaf starts when leaf = 0.
            float sunX = width * (SUN_START_X - 0.61f * dusk);
            float sunY = height * (stage != BenNiaoStoryEngine.Stage.EARLY_DEPART
                    && stage != BenNiaoStoryEngine.Stage.JOURNEY
                    ? SUN_HIGH_Y + 0.70000005f * dusk
                    : SUN_LOW_Y - 0.70000005f * glow);
            // A larger, translucent halo is drawn beneath the core disc, and both scale with
            // woven.
            ShapeDrawer.drawDot(canvas, paint, sunX, sunY, 49f,
                    withAlpha(0x60ffeab1, woven * 0.55f));
            ShapeDrawer.drawDot(canvas, paint, sunX, sunY, 32f,
                    withAlpha(0xffffe6a3, woven));
        }

        if (leafVisible > 0.001f) {
            // The leaf runs the sun's diagonal backwards: leaf = 0 starts at (0.20, 0.86) and leaf
            // = 1 reaches (0.81, 0.16).
            float startX = width * (0.20f + 0.61f * leaf);
            float startY = height * (SUN_LOW_Y - 0.70000005f * leaf);
            drawLeaf(canvas, paint, startX, startY, leafVisible);
        }
    }

    /**
     * Draws two faint copies of the outline, enlarged 1.52× and 1.23× about the leaf's origin,
     * then the gradient fill, then an open rim stroke. The inner save/restore pairs undo each
     * scale, and the outer pair undoes the translate and rotate.
     */
    private void drawLeaf(Canvas canvas, Paint paint, float x, float y, float alpha) {
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(-14f);
        sharedPath.reset();
        sharedPath.moveTo(17f, -33f);
        sharedPath.cubicTo(-8f, -36f, -30f, -19f, -30f, 3f);
        sharedPath.cubicTo(-30f, 25f, -8f, 38f, 17f, 32f);
        sharedPath.cubicTo(-14f, 19f, -14f, -20f, 17f, -33f);
        sharedPath.close();
        canvas.save();
        canvas.scale(1.52f, 1.52f);
        ShapeDrawer.drawFilledPath(canvas, paint, sharedPath, withAlpha(0xffdfebff,alpha*0.045f));
        canvas.restore();
        canvas.save();
        canvas.scale(1.23f, 1.23f);
        ShapeDrawer.drawFilledPath(canvas, paint, sharedPath, withAlpha(0xfff4f7ff,alpha*0.095f));
        canvas.restore();
        // The fill colour comes from leafGradient, and setAlpha applies the leaf's fade to it. The
        // shader is cleared at once so later fills are not gradient-coloured.
        ShapeDrawer.setFillPaint(paint, Color.WHITE);
        paint.setShader(leafGradient);
        paint.setAlpha(Math.round(BirdTrail.clamp(alpha, 0f, 1f) * 255f));
        canvas.drawPath(sharedPath, paint);
        paint.setShader(null);
        // The rim is left open and traced just inside the outline's outer curve.
        sharedPath.reset();
        sharedPath.moveTo(16f, -31f);
        sharedPath.cubicTo(-8f, -34f, -28f, -18f, -28f, 3f);
        sharedPath.cubicTo(-28f, 23f, -8f, 35f, 16f, 30f);
        ShapeDrawer.setStrokePaint(paint, withAlpha(0xffffffff, alpha * 0.56f), 1.7f);
        canvas.drawPath(sharedPath, paint);
        canvas.restore();
    }

    /**
     * The cloud drifts up to 10 px either side of x as seed changes and fades to 46% alpha at
     * phase 0.9 (1 - 0.54). Its shape is one base oval plus three dots.
     */
    private void drawCloud(Canvas canvas, Paint paint, float x, float y, float scale,
                           float seed, float phase) {
        canvas.save();
        canvas.translate(x + ShapeDrawer.sin(seed * 0.15f) * 10f, y);
        canvas.scale(scale, scale);
        int cloud = withAlpha(0xffffffff, 1f - phase * 0.6f);
        ShapeDrawer.drawFilledOval(canvas, paint, -70f, 0f, 73f, 33f, cloud);
        ShapeDrawer.drawDot(canvas, paint, -38f, -5f, 30f, cloud);
        ShapeDrawer.drawDot(canvas, paint, 0f, -22f, 40f, cloud);
        ShapeDrawer.drawDot(canvas, paint, 42f, -3f, 31f, cloud);
        canvas.restore();
    }

    private void drawBranch(Canvas canvas, Paint paint, float startX, float startY,
                            float endX, float endY, float phase) {
        float midX = (startX + endX) / 2f;
        ShapeDrawer.drawCurve(canvas, paint, startX, startY + 4f, midX, startY + 14f, endX, endY,
                lerpColor(-8364731, -11581082, phase), 15f);
        ShapeDrawer.drawCurve(canvas, paint, startX, startY - 3f, midX, startY + 6f, endX, endY - 6f,
                lerpColor(-4617116, -9410694, phase), 4f);
    }

    /**
     * Ordered from the outermost band to the innermost; its length sets the band count in
     * drawRainbow.
     */
    private static final int[] RAINBOW_COLORS = {
            0xfff56d83, 0xffffa55b, 0xffffdc64, 0xff77ce91,
            0xff67d3e8, 0xff76a9ee, 0xffa78adf
    };
}

/*
 * Draws the story's pictures with static helpers that build shapes in local coordinates and paint
 * them onto an Android Canvas. Scene methods translate, scale or rotate the canvas, call the
 * shared shape helpers, and restore the canvas before returning, so each call leaves the transform
 * as it found it. Every figure method draws through drawFullFigure, whose palette, mode, phase and
 * sitting arguments choose colors, pose and expression. The jar takes its fill, cracks and spill
 * from a JarRuntime. Each method changes the settings of the Paint it is given, and setFillPaint
 * or setStrokePaint resets them before each shape.
 */
package com.renriren.story.simaguangzagang;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * Procedural drawing helpers for the story's figures, jar and scenery.
 */
public final class SceneArt {
    static final int SKIN_DARK = 0xFFA9B8DB;
    static final int SKIN_MID = 0xFFA2B0DA;
    static final int SKIN_LIGHT = 0xFFDF9E8D;
    /**
     * Fill of the largest oval in the group drawn inside the jar when greenSpirit is set.
     */
    static final int JAR_GLOW = 0xFFF3C57D;
    /**
     * Outline color for the tail, tail2 and body paths of every figure.
     */
    private static final int SHADOW_COLOR = 0xFF846B70;
    /**
     * Used for the figure's eye whites and pupil highlights, and for two small ovals in the jar's
     * greenSpirit group.
     */
    private static final int EYE_WHITE = 0xFFFFFEF5;

    /**
     * Only static members, so no instances are made.
     */
    private SceneArt() {}

    /**
     * Draws a standing figure at scale 1.16 with a fixed phase of 0.1, so the legs hold one small
     * offset (sin 0.1 times 3, about 0.3 units) instead of swaying. Mode 1 fixes the gaze at
     * -0.65. The closing line is in unscaled canvas units: 183 above footY equals about 158 figure
     * units after the 1.16 scale, near where drawFullFigure puts the nose and mouth.
     */
    public static void drawStand(Canvas canvas, Paint paint, float cx, float footY,
                                 float time) {
        drawFullFigure(canvas, paint, cx, footY, 1.16f,
                new int[]{0xFF9A9CC9, 0xFFABB7D5, 0xFFABB7D5, 0xFFD3B57F,
                        0xFF9099BC, 0xFF726A7F, 0xFF49424A}, time, 0.1f,
                1, false);
        setStrokePaint(paint, 0xFF766365, 2f);
        canvas.drawLine(cx - 6f, footY - 183f, cx + 5f, footY - 183f, paint);
    }

    /**
     * Draws a small wrapped shape centred on cx, cy: an oval, a folded flap that closes back on
     * its start point, and a partial arc. Only the oval's top edge moves with time, by up to 2
     * units, so the oval stretches and squashes instead of shifting.
     */
    public static void drawBundle(Canvas canvas, Paint paint, float cx, float cy,
                                  float time) {
        fillOval(canvas, paint, cx - 19f, cy - 18f + (float) Math.sin(time * 2f) * 2f,
                cx + 19f, cy + 19f, 0xFFC5A3DC);
        Path fold = new Path();
        fold.moveTo(cx - 2f, cy - 17f);
        fold.quadTo(cx + 20f, cy, cx - 2f, cy + 17f);
        fold.quadTo(cx + 5f, cy, cx - 2f, cy - 17f);
        fillPath(canvas, paint, fold, 0xFFEED1B6, 0);
        setStrokePaint(paint, 0xFFD4A5AF, 2f);
        // Canvas angles grow clockwise from the positive x axis, so starting at 160 and sweeping
        // 140 runs from just below the left side, over the top, to the upper right.
        canvas.drawArc(cx - 13f, cy - 10f, cx + 13f, cy + 12f, 160f, 140f, false, paint);
    }

    /**
     * Draws the same figure and palette as drawStand, but first moves the whole canvas so the
     * figure and the extra line move together. The bob uses the absolute sine, so the figure only
     * rises, by up to 3 units, twice per sine period. The tilt swings up to 4.2 degrees each way
     * about the foot point. Phase 0 keeps the legs still, and mode 3 widens the mouth and lets the
     * gaze drift.
     */
    public static void drawBreathingFigure(Canvas canvas, Paint paint, float cx,
                                           float footY, float time) {
        canvas.save();
        canvas.translate(cx, footY);
        // Bob up and sway side to side.
        canvas.translate(0f, -Math.abs((float) Math.sin(time * 3.2f + 0.6f)) * 3f);
        canvas.rotate((float) Math.sin(time * 2.4f + 0.6f) * 4.2f);
        drawFullFigure(canvas, paint, 0f, 0f, 1.16f,
                new int[]{0xFF9A9CC9, 0xFFABB7D5, 0xFFABB7D5, 0xFFD3B57F,
                        0xFF9099BC, 0xFF726A7F, 0xFF49424A}, time, 0f, 3, false);
        setStrokePaint(paint, 0xFF766365, 2f);
        // Drawn after the transforms but outside drawFullFigure's own scale, so -183 is in
        // unscaled units as in drawStand, and the line tilts with the figure.
        canvas.drawLine(-6f, -183f, 5f, -183f, paint);
        canvas.restore();
    }

    /**
     * Draws one moving figure whose gait depends on index. Index 0 hops up to 12 units with little
     * tilt. Index 1 slides up to 5 units sideways and rocks 6.5 degrees without lifting. Any other
     * index hops up to 6 units above a 2-unit lift. Each index has its own step rate, and adding
     * index times 1.27 keeps figures that share a time value out of step: for time 1 and index 2
     * the step is 3.8 plus 2.54, or 6.34. archetype becomes palette entry 0, the body fill.
     */
    public static void drawRunner(Canvas canvas, Paint paint, float cx, float footY,
                                  float scale, float time, int archetype, int index) {
        float step = time * (index == 0 ? 5.2f : index == 1 ? 2.6f : 3.8f)
                + index * 1.27f;
        canvas.save();
        canvas.translate(cx, footY);
        if (index == 0) {
            canvas.translate(0f, -Math.abs((float) Math.sin(step)) * 12f);
            canvas.rotate((float) Math.sin(step) * 1.4f);
        } else if (index == 1) {
            canvas.translate((float) Math.sin(step) * 5f, 0f);
            canvas.rotate((float) Math.sin(step) * 6.5f);
        } else {
            canvas.translate(0f, -2f - Math.abs((float) Math.sin(step)) * 6f);
            canvas.rotate((float) Math.sin(step) * 1.6f);
        }
        // Phase 0 means the legs do not sway, so all motion comes from the canvas transforms
        // above. The figure is drawn at scale times 0.69 with mode 3.
        drawFullFigure(canvas, paint, 0f, 0f, scale * 0.69f,
                new int[]{archetype, 0xFFDDD4BB, 0xFFDDD4BB, 0xFFE8C47D,
                        0xFFAFBBC4, 0xFF735E6D, 0xFF5C4C53}, time, 0f,
                3, false);
        canvas.restore();
    }

    /**
     * Puts the figure's foot point at cx, cy and scales the canvas by scale before drawFullFigure
     * applies its own 0.69, so the total size is scale times 0.69. Passing time times 2 as phase
     * makes the legs sway all the time. mode is passed on unchanged to choose gaze, mouth, paws
     * and tail.
     */
    public static void drawPortrait(Canvas canvas, Paint paint, float cx, float cy,
                                    float scale, float time, int mode, int archetype) {
        // Same layout as drawRunner: entry 0 fills the body, 1 and 2 the tail and tail2 paths, 3
        // the socks path, 4 the legs and 5 the feet ovals.
        int[] palette = {archetype, 0xFFDDD4BB, 0xFFDDD4BB, 0xFFE8C47D,
                0xFFAFBBC4, 0xFF735E6D, 0xFF5C4C53};
        canvas.save();
        canvas.translate(cx, cy);
        canvas.scale(scale, scale);
        drawFullFigure(canvas, paint, 0f, 0f, 0.69f, palette, time,
                time * 2f, mode, false);
        canvas.restore();
    }

    /**
     * Draws the jar in a local space with its origin at bottleX, neckY and a scale of 0.83, where
     * more negative y is higher up. The order of steps matters. The body comes first. The liquid
     * and the greenSpirit group come next, clipped to the body. Then the neck ovals and arcs are
     * drawn on top. Last come the cracks, the opening and the spill, drawn outside the clip so
     * they can reach past the body outline.
     */
    public static void drawJar(Canvas canvas, Paint paint, float bottleX, float neckY,
                               JarRuntime jar, float time, boolean greenSpirit) {
        canvas.save();
        canvas.translate(bottleX, neckY);
        canvas.scale(0.83f, 0.83f);
        // A low-alpha shadow oval just below the origin, spanning x -120 to 132.
        fillOval(canvas, paint, -120f, -3f, 132f, 13f, 0x299B887C);
        Path bottle = new Path();
        bottle.moveTo(-56f, -249f);
        bottle.cubicTo(-89f, -235f, -117f, -191f, -123f, -133f);
        bottle.cubicTo(-139f, -68f, -101f, -15f, -33f, -11f);
        bottle.quadTo(37f, -1f, 89f, -28f);
        bottle.cubicTo(134f, -57f, 141f, -131f, 113f, -197f);
        bottle.quadTo(94f, -239f, 62f, -249f);
        bottle.close();
        fillPath(canvas, paint, bottle, 0xFFDCA87F, 0xFFA77869);
        // Inner save, so the clip to the bottle outline can be dropped before the neck and cracks
        // are drawn.
        canvas.save();
        canvas.clipPath(bottle);
        // The liquid top moves linearly with jar.integrity. Integrity 1 gives -22 minus 201, or
        // -223, near the body top at -249. Integrity 0 gives -22, near the body's lower edge. The
        // liquid always reaches down to 15, and the clip trims it to the body.
        float level = -22f - jar.integrity * 201f;
        Path liquid = new Path();
        liquid.moveTo(-120f, level);
        // The middle control point sits 3 units higher and wobbles by 2 with time, so the surface
        // bows and ripples while its ends stay at level.
        liquid.quadTo(0f, level - 3f + (float) Math.sin(time * 3f) * 2f, 126f, level);
        liquid.lineTo(126f, 15f);
        liquid.lineTo(-120f, 15f);
        liquid.close();
        fillPath(canvas, paint, liquid, 0xA358C6E0, 0);
        // The group is drawn inside the bottle clip, so any part above the body outline is cut
        // off.
        if (greenSpirit) {
            // Caps the group's anchor at -109. A low level such as -22 leaves it at -109, while
            // level -150 moves it up to -150 with the liquid.
            float yolkY = Math.min(level, -109f);
            fillOval(canvas, paint, -27f, yolkY - 20f, 60f, yolkY + 29f, JAR_GLOW);
            fillOval(canvas, paint, -13f, yolkY - 67f, 47f, yolkY - 13f, 0xFFFFD5B6);
            fillOval(canvas, paint, -16f, yolkY - 73f, 45f, yolkY - 48f, 0xFF61585E);
            fillOval(canvas, paint, 2f, yolkY - 47f, 10f, yolkY - 38f, EYE_WHITE);
            fillOval(canvas, paint, 22f, yolkY - 47f, 30f, yolkY - 38f, EYE_WHITE);
            fillOval(canvas, paint, 5f, yolkY - 45f, 9f, yolkY - 39f, 0xFF544E5C);
            fillOval(canvas, paint, 25f, yolkY - 45f, 29f, yolkY - 39f, 0xFF544E5C);
        }
        // Drops the bottle clip, so everything after this can draw past the body outline.
        canvas.restore();
        // The neck ovals come after the clip is dropped, so they sit over the liquid.
        fillOval(canvas, paint, -63f, -269f, 66f, -234f, 0xFFA87866);
        fillOval(canvas, paint, -54f, -265f, 58f, -244f, 0xFF5E7B81);
        setStrokePaint(paint, 0xFF9D7063, 6f);
        canvas.drawArc(-109f, -228f, 111f, -54f, 36f, 109f, false, paint);
        setStrokePaint(paint, 0xAAFFF0D2, 3f);
        canvas.drawArc(-112f, -225f, 105f, -40f, 148f, 100f, false, paint);
        // Three parallel arcs 23 units apart, with centres at y -99.5, -76.5 and -53.5.
        for (int i = 0; i < 3; i++) {
            setStrokePaint(paint, 0x8EB67C69, 2.1f);
            canvas.drawArc(-70f, -96f + i * 23f - 17f, 70f, -96f + i * 23f + 10f,
                    198f, 145f, false, paint);
        }
        // A crack ratio of zero or below draws no crack at all.
        if (jar.getCrackRatio() > 0f) {
            float progress = jar.getCrackRatio();
            setStrokePaint(paint, 0xFF896B61, 4f);
            Path crack = new Path();
            crack.moveTo(-111f, -116f); crack.lineTo(-90f, -120f);
            crack.lineTo(-75f, -101f); crack.lineTo(-54f, -108f);
            crack.lineTo(-42f, -91f); crack.lineTo(-17f, -102f);
            canvas.save();
            // The crack shows from left to right as this clip widens. Its right edge is -139 plus
            // 150 times progress, so 0.5 shows the crack up to x -64. The whole crack, which ends
            // at -17, shows once progress passes about 0.81.
            canvas.clipRect(-142f, -182f, -139f + 150f * progress, -34f);
            canvas.drawPath(crack, paint);
            canvas.restore();
            // The two side lines appear only once progress passes 0.44, and they are not clipped,
            // so each shows in full at once.
            if (progress > 0.44f) {
                setStrokePaint(paint, 0xFF9A7968, 3f);
                canvas.drawLine(-76f, -101f, -82f, -73f, paint);
                canvas.drawLine(-54f, -108f, -38f, -126f, paint);
            }
        }
        // Both states share the opening patch; BROKEN adds drops, an optional puddle and the
        // splash oval.
        if (jar.damage == JarRuntime.Damage.OPENING
                || jar.damage == JarRuntime.Damage.BROKEN) {
            Path open = new Path();
            open.moveTo(-119f, -141f); open.quadTo(-89f, -154f, -62f, -118f);
            open.lineTo(-72f, -75f); open.quadTo(-103f, -60f, -130f, -91f);
            open.close();
            fillPath(canvas, paint, open, 0xFF78B6C7, 0);
            if (jar.damage == JarRuntime.Damage.BROKEN) {
                drawDrop(canvas, paint, -133f, 13f, 1f);
                drawDrop(canvas, paint, -104f, 11f, 0.8f);
                // The puddle is drawn only while spillRate is above 0.002; the drops and splash
                // oval are drawn at any rate.
                if (jar.spillRate > 0.002f) {
                    Path puddle = new Path();
                    puddle.moveTo(-121f, -113f);
                    puddle.cubicTo(-154f, -98f, -172f, -65f, -199f, -20f);
                    puddle.quadTo(-247f, -2f, -271f, -6f); puddle.lineTo(-255f, 5f);
                    puddle.cubicTo(-187f, 11f, -151f, -42f, -118f, -77f);
                    puddle.close();
                    fillPath(canvas, paint, puddle, 0xB466C7E2, 0);
                    fillOval(canvas, paint, -248f, -18f, -205f, 5f, 0x99ADDDEB);
                }
                // splashLevel widens the oval both ways: 0 spans x -265 to -101, and 1 spans x
                // -350 to -19.
                float splash = jar.splashLevel;
                fillOval(canvas, paint, -265f - 85f * splash, -18f,
                        -101f + 82f * splash, 16f, 0x9886CADA);
            }
        }
        // Matches the first save, removing the translation and the 0.83 scale.
        canvas.restore();
    }

    /**
     * Draws the scene behind the story in layers. Sky, hills and clouds stay fixed to the screen.
     * The street and ground are drawn in a space shifted by width times 0.5 minus scroll, which
     * puts world x equal to scroll at the horizontal centre. With width 1000 and scroll 700, world
     * x 0 lands at screen x -200.
     */
    public static void drawBackground(Canvas canvas, Paint paint, float width,
                                      float height, float scroll, float time) {
        paint.setStyle(Paint.Style.FILL); paint.setShader(null);
        paint.setColor(0xFFBDE9F3); canvas.drawRect(0, 0, width, height + 2f, paint);
        // The gradient runs over at least 780 units, so a short view shows only its upper part;
        // CLAMP holds the end color past that.
        paint.setShader(new LinearGradient(0, 0, 0, Math.max(height, 780f),
                0xFFBDE9F3, 0xFFE6F2DB, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height + 2f, paint); paint.setShader(null);
        // Hills are sized from width alone and drawn before the scroll translation, so they do not
        // move with scroll.
        fillOval(canvas, paint, -width * 0.6f, 316f, width * 0.76f, 640f, 0xFFB8D7BD);
        fillOval(canvas, paint, width * 0.32f, 329f, width * 1.45f, 647f, 0xFFB6D5BB);
        fillOval(canvas, paint, -width * 0.37f, 382f, width * 0.88f, 649f, 0xFF9BC6A7);
        fillOval(canvas, paint, width * 0.57f, 385f, width * 1.55f, 648f, 0xFFA1C8AB);
        // Cloud x starts at 0.04 of the width and steps by 0.3 of it. i % 3 picks rows 107, 144
        // and 181, so the fourth cloud shares the first row. i % 2 switches scale between 0.68 and
        // 0.81.
        for (int i = 0; i < 4; i++) // clouds drift slowly across the sky.
            drawCloud(canvas, paint, width * (0.04f + i * 0.3f)
                            + (float) Math.sin(time * 0.17f + i) * 8f,
                    107f + i % 3 * 37f, 0.68f + i % 2 * 0.13f);

        // This save and translation stay in effect until the single restore at the end of the
        // method.
        canvas.save(); canvas.translate(width * 0.5f - scroll, 0f);
        fillRoundRect(canvas, paint, -130f, 491f, 1840f, 612f, 4f, 0xFFDED3B4);
        fillRoundRect(canvas, paint, -130f, 539f, 1840f, 610f, 4f, 0xFFE5D5AD);
        // Fifteen blocks, 148 apart, from i = -1 at x -139 to the last one ending at 2065.
        for (int i = -1; i < 14; i++) {
            float bx = 9f + i * 148f;
            fillRoundRect(canvas, paint, bx, 523f, bx + 132f, 609f, 4f, 0xFFC9CBAA);
            setStrokePaint(paint, 0x80E4E8D4, 2f);
            canvas.drawLine(bx + 9f, 560f, bx + 120f, 560f, paint);
        }
        // Thirteen fronts 145 apart starting at x -100. Each is 141 wide, leaving a 4-unit gap.
        // Each awning starts 12 units left of its front and is 166 wide, so it overhangs both
        // sides.
        for (int i = 0; i < 13; i++) {
            float bx = -100f + i * 145f;
            fillRoundRect(canvas, paint, bx, 336f, bx + 141f, 523f, 7f, 0xFFF4DCC1);
            setStrokePaint(paint, 0xFFCEAC91, 1.5f);
            canvas.drawLine(bx + 140f, 353f, bx + 140f, 510f, paint);
            drawAwning(canvas, paint, bx - 12f, 344f, 166f, 32f);
        }
        drawHouse(canvas, paint, 46f, 297f, 1.14f);
        drawHouse(canvas, paint, 1340f, 300f, 0.98f);
        fillRoundRect(canvas, paint, 1260f, 391f, 1398f, 555f, 8f, 0xFFB47F6B);
        fillRoundRect(canvas, paint, 1272f, 406f, 1386f, 549f, 6f, 0xFFDDAE84);
        // The second crown gets time plus 1, so its lobes sway out of step with the first.
        drawTreeCrown(canvas, paint, 595f, 529f, 1.12f, time);
        drawTreeCrown(canvas, paint, 1438f, 529f, 0.86f, time + 1.0f);
        fillRoundRect(canvas, paint, 1372f, 544f, 1512f, 556f, 6f, 0xFFB88768);
        fillRoundRect(canvas, paint, 1388f, 554f, 1398f, 608f, 4f, 0xFF9C7766);
        fillRoundRect(canvas, paint, 1480f, 554f, 1490f, 608f, 4f, 0xFF9C7766);
        fillRoundRect(canvas, paint, 1381f, 511f, 1393f, 549f, 5f, 0xFFB98B72);
        fillRoundRect(canvas, paint, 1492f, 511f, 1504f, 549f, 5f, 0xFFB98B72);

        // The ground bottom is at least 900 and always at least 120 past the view height, so the
        // ground reaches below the visible area.
        float roadBottom = Math.max(height + 120f, 900f);
        fillRoundRect(canvas, paint, -500f, 608f, 2350f, roadBottom, 9f, 0xFFB9D6A5);
        Path grass = new Path();
        grass.moveTo(-150f, 653f); grass.cubicTo(180f, 624f, 330f, 654f, 510f, 630f);
        grass.cubicTo(800f, 597f, 1100f, 668f, 2350f, 631f);
        grass.lineTo(2350f, roadBottom); grass.lineTo(-500f, roadBottom); grass.close();
        fillPath(canvas, paint, grass, 0xFF9ECAA0, 0);
        for (int i = 0; i < 68; i++) { // grass tufts, every seventh with a flower.
            // i * 19 % 70 is integer arithmetic with results from 0 to 69, so i = 4 gives 76 % 70,
            // or 6, and gy 624. This spreads the tufts in height without any randomness. gx runs
            // from -85 to 1858.
            float gx = -85f + i * 29f, gy = 618f + i * 19 % 70;
            setStrokePaint(paint, 0xFF7EA984, 1.9f);
            canvas.drawLine(gx, gy + 5f, gx - 3f, gy - 5f, paint);
            canvas.drawLine(gx, gy + 5f, gx + 4f, gy - 2f, paint);
            // Flower fill follows the parity of i: 0, 14, 28 get one color and 7, 21, 35 the
            // other.
            if (i % 7 == 0) {
                fillOval(canvas, paint, gx - 5f, gy - 8f, gx + 5f, gy + 2f,
                        i % 2 == 0 ? 0xFFFFE9A9 : 0xFFECBDD2);
                fillOval(canvas, paint, gx - 2f, gy - 5f, gx + 2f, gy - 1f,
                        0xFFF8FAF3);
            }
        }
        canvas.restore();
    }

    /**
     * Draws a small closed shape with one highlight stroke around cx, cy at the given scale.
     * drawFullFigure draws it for sitting figures at scale 0.72, at y -105.
     */
    public static void drawSleeve(Canvas canvas, Paint paint, float cx, float cy,
                                  float scale, float time) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.scale(scale, scale);
        Path shirt = new Path();
        shirt.moveTo(-37f, 6f); shirt.cubicTo(-46f, -5f, -35f, -31f, -16f, -35f);
        shirt.cubicTo(-5f, -41f, 12f, -28f, 22f, -22f);
        shirt.cubicTo(40f, -19f, 44f, 3f, 31f, 12f);
        shirt.quadTo(-6f, 20f, -37f, 6f); shirt.close();
        fillPath(canvas, paint, shirt, 0xFFADB2B1, 0xFF8C9797);
        setStrokePaint(paint, 0xBEE8EAE7, 3f);
        canvas.drawLine(-20f, -19f, 0f, -28f, paint);
        canvas.restore();
    }

    /** Returns the index of the figure region under a point in figure space, or -1. */
    public static int hitTestRegion(float x, float y) {
        // Checks run in order and the first match wins, so overlapping bands are settled by
        // position. At (0, -55) the -74 to -48 band matches first and 3 is returned. At (0, -40)
        // only the next band matches, giving 4. Any point below -20 and within 58 of the centre
        // returns 5 before either band is tried. At (-40, -100) the left band returns 1.
        // Coordinates are drawFullFigure's units before its scale: origin at the foot point,
        // negative y upward.
        if (y < -190f && x > -41f && x < 43f) return -1;
        if (y > -20f && Math.abs(x) < 58f) return 5;
        if (y > -74f && y < -48f && Math.abs(x) < 44f) return 3;
        if (y > -61f && Math.abs(x) < 43f) return 4;
        if (x < -34f && y > -128f && y < -70f) return 1;
        if (x > 33f && y > -128f && y < -70f) return 2;
        if (y > -135f && y < -26f && Math.abs(x) < 45f) return 0;
        return -1;
    }

    /**
     * Draws one figure from back to front in a local space with its origin at the foot point,
     * negative y upward, scaled by scale. The order is shadow, legs and feet, paws unless sitting,
     * tail and tail2, body, chest and socks, then head, hair, eyes, nose, mouth and cheeks, and
     * the sitting extras last. phase drives only the leg and foot offset, while time drives
     * breathing, blinking, gaze and paw motion. mode 1 and 2 fix the gaze, 2 draws an oval mouth,
     * 3 widens the mouth, 4 damps the sway, and 5 and 6 change paws and tails.
     */
    public static void drawFullFigure(Canvas canvas, Paint paint, float cx,
                                      float footY, float scale, int[] palette,
                                      float time, float phase, int mode,
                                      boolean sitting) {
        canvas.save();
        canvas.translate(cx, footY);
        canvas.scale(scale, scale);
        // Sway moves the leg bottoms and feet in opposite directions by up to 3 units, or 1.2 in
        // mode 4.
        float sway = (float) Math.sin(phase)
                * (mode == 4 ? 1.2f : 3f);
        // breath moves only the head parts, by up to 1 unit; the body and legs stay still.
        float breath = (float) Math.sin(time * 2f) * 1f;
        fillOval(canvas, paint, -50f, -7f, 52f, 7f, 0x369D8577);
        Path leftLeg = new Path(); leftLeg.moveTo(-31f, -57f); leftLeg.lineTo(-8f, -60f);
        leftLeg.lineTo(-11f + sway, 0f); leftLeg.lineTo(-35f + sway, 0f); leftLeg.close();
        fillPath(canvas, paint, leftLeg, palette[4], 0xFF967B80);
        Path rightLeg = new Path(); rightLeg.moveTo(8f, -60f); rightLeg.lineTo(29f, -58f);
        rightLeg.lineTo(34f - sway, 0f); rightLeg.lineTo(12f - sway, 0f); rightLeg.close();
        fillPath(canvas, paint, rightLeg, palette[4], 0xFF967B80);
        fillOval(canvas, paint, -44f + sway, -10f, -10f + sway, 4f, palette[5]);
        fillOval(canvas, paint, 9f - sway, -10f, 44f - sway, 4f, palette[5]);

        if (!sitting) {
            // Mode 5 swings one raised paw up to 13 degrees around a base angle of -14 and shifts
            // its x by up to 1.56 units. Mode 6 uses the absolute sine, so both paws move only
            // toward the centre, by up to 7 units.
            if (mode == 5) {
                float seek = (float) Math.sin(time * 6.1f) * 13f;
                drawPaw(canvas, paint, -68f + seek * 0.12f, -148f, true, -14f + seek);
                drawPaw(canvas, paint, 60f, -80f, false, 8f);
            } else if (mode == 6) {
                float flap = (float) Math.abs(Math.sin(time * 6.2f)) * 7f;
                drawPaw(canvas, paint, -24f + flap, -106f, true, 65f);
                drawPaw(canvas, paint, 24f - flap, -106f, false, 65f);
            } else {
                drawPaw(canvas, paint, -64f, -79f, true, -8f);
                drawPaw(canvas, paint, 60f, -80f, false, 8f);
            }
        }

        // tail is chosen by sitting first, then mode 5, then mode 6. tail2 has no mode 5 case, so
        // mode 5 keeps the default tail2. Each branch ends the path open, and close joins it back
        // to -31, -125 or 32, -125.
        Path tail = new Path();
        if (sitting) { tail.moveTo(-31f, -125f); tail.cubicTo(-51f, -132f, -60f, -111f, -48f, -99f);
            tail.quadTo(-34f, -89f, -23f, -100f); tail.lineTo(-28f, -108f); }
        else if (mode == 5) { tail.moveTo(-31f, -125f); tail.cubicTo(-44f, -142f, -56f, -156f, -66f, -153f);
            tail.quadTo(-77f, -152f, -76f, -136f); tail.quadTo(-55f, -130f, -28f, -105f); }
        else if (mode == 6) { tail.moveTo(-31f, -125f); tail.cubicTo(-49f, -133f, -58f, -110f, -47f, -105f);
            tail.quadTo(-36f, -94f, -25f, -105f); tail.lineTo(-28f, -108f); }
        else { tail.moveTo(-31f, -125f); tail.cubicTo(-56f, -128f, -72f, -101f, -72f, -83f);
            tail.quadTo(-69f, -73f, -51f, -83f); tail.lineTo(-28f, -105f); }
        tail.close(); fillPath(canvas, paint, tail, palette[1], SHADOW_COLOR);
        Path tail2 = new Path();
        if (sitting) { tail2.moveTo(32f, -125f); tail2.cubicTo(51f, -132f, 61f, -112f, 48f, -99f);
            tail2.quadTo(34f, -89f, 23f, -100f); tail2.lineTo(25f, -108f); }
        else if (mode == 6) { tail2.moveTo(32f, -125f); tail2.cubicTo(50f, -133f, 59f, -110f, 47f, -105f);
            tail2.quadTo(36f, -94f, 25f, -105f); tail2.lineTo(25f, -108f); }
        else { tail2.moveTo(32f, -125f); tail2.cubicTo(57f, -130f, 73f, -100f, 70f, -83f);
            tail2.quadTo(67f, -74f, 49f, -86f); tail2.lineTo(25f, -104f); }
        tail2.close(); fillPath(canvas, paint, tail2, palette[2], SHADOW_COLOR);
        Path body = new Path(); body.moveTo(-31f, -126f); body.cubicTo(-44f, -113f, -51f, -74f, -44f, -36f);
        body.quadTo(-25f, -22f, 0f, -23f); body.quadTo(24f, -23f, 45f, -36f);
        body.cubicTo(50f, -75f, 40f, -117f, 29f, -126f); body.close();
        // The body is filled after both tail paths, so it covers their inner ends.
        fillPath(canvas, paint, body, palette[0], SHADOW_COLOR);
        Path chest = new Path(); chest.moveTo(-3f, -128f); chest.cubicTo(-14f, -107f, -12f, -71f, -10f, -47f);
        chest.quadTo(0f, -37f, 12f, -43f); chest.cubicTo(5f, -70f, 9f, -111f, 0f, -129f); chest.close();
        // A low-alpha overlay that tints the middle of the body without hiding it.
        fillPath(canvas, paint, chest, 0x32FFFFFF, 0);
        Path socks = new Path(); socks.moveTo(-42f, -65f); socks.quadTo(0f, -61f, 43f, -65f);
        socks.lineTo(42f, -51f); socks.quadTo(0f, -45f, -42f, -53f); socks.close();
        fillPath(canvas, paint, socks, palette[3], 0); fillOval(canvas, paint, -6f, -65f, 6f, -53f, 0xB5FFE9BD);

        // The neck is drawn before the head oval, which covers its top from -144 to -132.
        fillRoundRect(canvas, paint, -14f, -144f, 14f, -117f, 10f, 0xFFFFD7B6);
        fillOval(canvas, paint, -39f, -216f + breath, 39f, -132f + breath, 0xFFFFD9BD);
        fillOval(canvas, paint, -43f, -179f + breath, -30f, -164f + breath, 0xFFFFD9BD);
        fillOval(canvas, paint, 31f, -179f + breath, 44f, -164f + breath, 0xFFFFD9BD);
        Path hair = new Path(); hair.moveTo(-39f, -183f + breath);
        hair.cubicTo(-53f, -226f, -16f, -233f, 4f, -230f); hair.cubicTo(33f, -233f, 46f, -213f, 39f, -181f);
        hair.quadTo(16f, -194f, -4f, -202f); hair.quadTo(-19f, -193f, -39f, -183f); hair.close();
        fillPath(canvas, paint, hair, 0xFF303139, 0xFF5B5761);
        fillOval(canvas, paint, -17f, -241f + breath, 19f, -216f + breath, 0xFF303139);
        fillRoundRect(canvas, paint, -5f, -250f + breath, 7f, -235f + breath, 6f, 0xFFB98978);

        // Blinks happen only while this sine is above 0.991, about 4 percent of each cycle, so the
        // eyes close briefly once every 2π/1.6, roughly 3.9 time units.
        boolean blinking = (float) Math.sin(time * 1.6f + 1.4f) > 0.991f;
        // look shifts the pupils and highlights sideways. Mode 1 fixes it at -0.65 and mode 2 at
        // -0.35. Every other mode drifts between -0.85 and 0.85.
        float look = mode == 1 ? -0.65f : mode == 2 ? -0.35f
                : (float) Math.sin(time * 0.75f) * 0.85f;
        for (int side = 0; side < 2; side++) { float ex = side == 0 ? -17f : 17f;
            float ey = -173f + breath; fillOval(canvas, paint, ex - 9f, ey - 8f, ex + 9f, ey + 8f, EYE_WHITE);
            // A blink replaces the pupil and highlight with one line; the eye white and the arc
            // above it are still drawn.
            if (blinking) { setStrokePaint(paint, 0xFF73545C, 2.8f); canvas.drawLine(ex - 7f, ey, ex + 7f, ey, paint); }
            else {
                fillOval(canvas, paint, ex - 4.5f + look, ey - 6f, ex + 4.5f + look, ey + 6f, 0xFF514B5A);
                fillOval(canvas, paint, ex - 2.7f + look, ey - 5.7f, ex + 0.3f + look, ey - 2.7f, EYE_WHITE);
            }
            setStrokePaint(paint, 0xFF86666A, 2f);
            canvas.drawArc(ex - 11f, ey - 12f, ex + 11f, ey + 7f, 197f, 147f, false, paint);
        }
        setStrokePaint(paint, 0xFFCE9D8F, 1.7f);
        canvas.drawLine(0f, -164f + breath, -2f, -156f + breath, paint);
        setStrokePaint(paint, 0xFFAC6A6E, 2.3f);
        // Mode 2 strokes an oval. Otherwise a cubic curve bends 7.5 units downward at its
        // midpoint, with ends 12 units out from the centre in mode 3 and 8 otherwise.
        if (mode == 2) canvas.drawOval(-4f, -149f + breath, 4f, -140f + breath, paint);
        else { Path mouth = new Path(); mouth.moveTo(mode == 3 ? -12f : -8f, -149f + breath);
            mouth.cubicTo(-3f, -139f + breath, 6f, -139f + breath, mode == 3 ? 12f : 8f, -149f + breath);
            canvas.drawPath(mouth, paint); }
        fillOval(canvas, paint, -31f, -156f + breath, -23f, -149f + breath, 0x40ECA0A2);
        fillOval(canvas, paint, 23f, -156f + breath, 31f, -149f + breath, 0x40ECA0A2);

        // The sitting extras are drawn last so they cover the body and tails. The two small ovals
        // are each rotated 17 degrees, in opposite directions, about a point beside them, and take
        // palette 1 and 2 to match tail and tail2.
        if (sitting) {
            drawSleeve(canvas, paint, 0f, -105f, 0.72f, time);
            drawPaw(canvas, paint, -35f, -104f, true, 66f);
            drawPaw(canvas, paint, 35f, -104f, false, 66f);
            canvas.save(); canvas.rotate(-17f, -43f, -107f); fillOval(canvas, paint, -52f, -115f, -40f, -103f, palette[1]); canvas.restore();
            canvas.save(); canvas.rotate(17f, 43f, -107f); fillOval(canvas, paint, 40f, -115f, 52f, -103f, palette[2]); canvas.restore();
        }
        canvas.restore();
    }

    /**
     * Draws one paw in a local space at x, y. The mirror flips x before the rotation, so the same
     * angle turns a mirrored paw the other way on screen. That is why the mode 6 and sitting
     * pairs, which pass one angle to both paws, come out as mirror images. Only position, mirror
     * and angle vary; the outline and its three lines are fixed.
     */
    private static void drawPaw(Canvas canvas, Paint paint, float x, float y,
                                boolean mirrored, float angle) {
        canvas.save(); canvas.translate(x, y); if (mirrored) canvas.scale(-1f, 1f);
        canvas.rotate(angle); Path paw = new Path(); paw.moveTo(-3f, -17f);
        paw.quadTo(0f, -18f, 3f, -17f); paw.lineTo(4.1f, -6f);
        paw.cubicTo(8.1f, -2f, 9.2f, 2f, 9.3f, 7.4f); paw.lineTo(10f, 12.4f);
        paw.quadTo(10.6f, 15.6f, 7.7f, 16f); paw.quadTo(5.2f, 16.1f, 5f, 13.1f);
        paw.lineTo(4.4f, 17.2f); paw.quadTo(4f, 20.5f, 1.2f, 20.2f);
        paw.quadTo(-1.2f, 20.1f, -1.4f, 17.3f); paw.lineTo(-3f, 18.1f);
        paw.quadTo(-5.7f, 20.5f, -7.3f, 18f); paw.quadTo(-8.8f, 16.3f, -7.6f, 13.7f);
        paw.lineTo(-9.2f, 15f); paw.quadTo(-11.8f, 16.7f, -13.1f, 14f);
        paw.quadTo(-13.8f, 12.5f, -12.7f, 10.5f);
        paw.quadTo(-12.5f, 2.7f, -4.1f, -6f); paw.close();
        fillPath(canvas, paint, paw, 0xFFFFD6B6, 0xFFD4A597); setStrokePaint(paint, 0x9ACD998C, 1.1f);
        canvas.drawLine(5.2f, 6.7f, 5.3f, 12f, paint);
        canvas.drawLine(-0.6f, 8.7f, -0.6f, 14f, paint);
        canvas.drawLine(-6.1f, 7.8f, -6.8f, 12.2f, paint); canvas.restore();
    }

    /**
     * Three overlapping ovals of slightly different alpha, scaled around x, y.
     */
    private static void drawCloud(Canvas canvas, Paint paint, float x, float y,
                                  float scale) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        fillOval(canvas, paint, -50f, 0f, 54f, 24f, 0xD9FFFFFF);
        fillOval(canvas, paint, -26f, -14f, 6f, 20f, 0xF2FFFFFF);
        fillOval(canvas, paint, 3f, -21f, 45f, 23f, 0xEAFFFFFF);
        canvas.restore();
    }

    /**
     * Draws a building with its top-left corner at sx, sy, scaled by scale. The wall is 245 by
     * 238, with an awning 293 wide starting 26 left of it. Three nested rectangles sit near the
     * centre, and two side rectangles sit at x 14 and 198.
     */
    private static void drawHouse(Canvas canvas, Paint paint, float sx, float sy,
                                  float scale) { canvas.save(); canvas.translate(sx, sy);
        canvas.scale(scale, scale); fillRoundRect(canvas, paint, 0f, 0f, 245f, 238f, 8f, 0xFFE9D5BB);
        drawAwning(canvas, paint, -26f, 1f, 293f, 48f);
        fillRoundRect(canvas, paint, 61f, 69f, 174f, 231f, 5f, 0xFFB78474);
        fillRoundRect(canvas, paint, 74f, 79f, 160f, 231f, 4f, 0xFFDBB4A2);
        fillRoundRect(canvas, paint, 93f, 119f, 141f, 230f, 3f, 0xFFAF7D6F);
        for (int i = 0; i < 2; i++) fillRoundRect(canvas, paint, 14f + i * 184f, 100f,
                46f + i * 184f, 169f, 3f, 0xFFBC9582); canvas.restore(); }

    /**
     * The top edge is a quadratic curve whose control point is height times 0.65 above y, so the
     * curve peaks at half that, 0.325 of height: a height of 32 gives about 10.4 units. The lower
     * edge hangs 10 below y and sticks out 8 past each end.
     */
    private static void drawAwning(Canvas canvas, Paint paint, float x, float y,
                                   float width, float height) { Path awning = new Path();
        awning.moveTo(x, y); awning.quadTo(x + width * 0.49f, y - height * 0.65f, x + width, y);
        awning.lineTo(x + width + 8f, y + 10f); awning.quadTo(x + width * 0.5f, y + 6f, x - 8f, y + 10f);
        awning.close(); fillPath(canvas, paint, awning, 0xFFB98175, 0); setStrokePaint(paint, 0xFFDAAB8D, 3f);
        canvas.drawLine(x + 6f, y + 5f, x + width - 5f, y + 5f, paint); }

    /**
     * Draws a small closed blob at x, y, scaled; drawJar puts two of them near the ground, to the
     * left of the jar.
     */
    private static void drawDrop(Canvas canvas, Paint paint, float x, float y,
                                 float scale) { canvas.save(); canvas.translate(x, y);
        canvas.scale(scale, scale); Path drop = new Path(); drop.moveTo(-17f, 0f);
        drop.quadTo(-7f, -19f, 7f, -12f); drop.quadTo(22f, -2f, 14f, 6f);
        drop.quadTo(-10f, 14f, -17f, 0f); drop.close(); fillPath(canvas, paint, drop, 0xFFC18E71, 0); canvas.restore(); }

    /**
     * Places count dots on a spiral. Each index turns 2.399 radians further and sits 5 units
     * farther out, starting at 23, and the vertical radius is 5 smaller, so the spiral is slightly
     * flat. pulse turns the whole set by half its value in radians. Odd indices are 1 unit larger
     * each way and use the second fill. A count of zero or below draws nothing.
     */
    public static void drawSparkles(Canvas canvas, Paint paint, float cx, float cy,
                                    float pulse, int count) {
        for (int i = 0; i < count; i++) { double angle = i * 2.399 + pulse * 0.5f;
            float distance = 23f + i * 5f, x = cx + (float) Math.cos(angle) * distance;
            float y = cy + (float) Math.sin(angle) * (distance - 5f); int lift = i % 2;
            fillOval(canvas, paint, x - 3f - lift, y - 3f - lift, x + 3f + lift,
                    y + 3f + lift, lift == 0 ? 0xDFFFDA80 : 0xD9FFFFFF);
        }
    }

    /**
     * pulse runs from 0 to 1 as phase changes, and three circles follow it by different amounts.
     * The filled halo spans radius plus 14 to plus 21, the outer stroke radius to plus 3, and the
     * inner stroke radius minus 7 to minus 5. With radius 40 and pulse 1 these come to 61, 43 and
     * 35.
     */
    public static void drawGlow(Canvas canvas, Paint paint, float cx, float cy,
                                float phase, float radius) { float pulse = (float) (0.5 + 0.5 * Math.sin(
                        phase * 3.4)); setFillPaint(paint, 0x1BFFED9A);
        canvas.drawCircle(cx, cy, radius + 14f + pulse * 7f, paint);
        setStrokePaint(paint, 0xB9FFFFFF, 3f); canvas.drawCircle(cx, cy, radius + pulse * 3f, paint);
        setStrokePaint(paint, 0xF1E6B867, 3f); canvas.drawCircle(cx, cy, radius - 7f + pulse * 2f, paint); }

    /**
     * Sets a bold rounded sans-serif typeface, the text size and centre alignment on the paint, so
     * x is the text's centre and y its baseline. setFillPaint and setStrokePaint do not reset
     * these, so they stay on the paint for later calls.
     */
    public static void drawText(Canvas canvas, Paint paint, String text, float x,
                                float y, int color, float size) { setFillPaint(paint, color);
        paint.setTypeface(Typeface.create("sans-serif-rounded",
                Typeface.BOLD)); paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER); canvas.drawText(text, x, y, paint); }

    /**
     * Draws a shape around cx, cy that rocks up to 3 degrees each way with time, with one stroke
     * across it.
     */
    public static void drawBasket(Canvas canvas, Paint paint, float cx, float cy,
                                  float time) { canvas.save(); canvas.translate(cx, cy);
        canvas.rotate((float) Math.sin(time * 2f) * 3f); Path basket = new Path();
        basket.moveTo(-34f, -18f); basket.quadTo(0f, -23f, 32f, -16f);
        basket.quadTo(37f, 13f, 24f, 26f); basket.quadTo(-1f, 13f, -30f, 25f);
        basket.quadTo(-42f, 9f, -34f, -18f); basket.close();
        fillPath(canvas, paint, basket, 0xFFF5EFD7, 0xFFE1CCAD); setStrokePaint(paint, 0xFFDEB3AD, 2f);
        canvas.drawLine(-27f, 12f, 26f, 11f, paint); canvas.restore(); }

    /**
     * Draws a trunk rising about 180 units from cx, cy, then seven lobes. lobeX cycles through
     * -49.5, -16.5, 16.5 and 49.5 with i % 4, and lobeY rises 36 units per step of i % 3 from
     * -159, so i = 5 lands at -16.5, -231. Each lobe bobs up to 1.8 units with its own offset i,
     * and the fill alternates by parity.
     */
    private static void drawTreeCrown(Canvas canvas, Paint paint, float cx, float cy,
                                      float scale, float time) {
        canvas.save(); canvas.translate(cx, cy); canvas.scale(scale, scale); Path trunk = new Path();
        trunk.moveTo(-17f, 0f); trunk.cubicTo(-4f, -49f, -28f, -116f, -12f, -177f);
        trunk.lineTo(10f, -182f); trunk.cubicTo(-2f, -125f, 25f, -60f, 19f, 0f); trunk.close();
        fillPath(canvas, paint, trunk, 0xFFB88A73, 0);
        for (int i = 0; i < 7; i++) { float lobeX = (i % 4 - 1.5f) * 33f, lobeY = -159f - i % 3 * 36f
                + (float) Math.sin(time * 0.45 + i) * 1.8f; fillOval(canvas, paint, lobeX - 42f,
                        lobeY - 24f, lobeX + 42f, lobeY + 24f, i % 2 == 0 ? 0xFF91BF97 : 0xFFA5CF9F); }
        canvas.restore(); }

    /**
     * Resets shader, style, color and stroke width so no earlier gradient or stroke setting
     * carries into a fill; cap, join, typeface and text settings are left as they are.
     */
    public static void setFillPaint(Paint paint, int color) {
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setStrokeWidth(1f);
    }

    /**
     * Clears the shader as well, so a shader left on the paint never colors a stroke. The width is
     * in current canvas units, so it grows or shrinks with any canvas scale in effect.
     */
    public static void setStrokePaint(Paint paint, int color, float width) {
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public static void fillOval(Canvas canvas, Paint paint, float left, float top,
                                float right, float bottom, int color) {
        setFillPaint(paint, color);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    // A zero outline color skips the stroke pass.
    private static void fillPath(Canvas canvas, Paint paint, Path path, int color,
                                 int outline) {
        // The stroke comes after the fill at a fixed width of 2.6, so half of it lies over the
        // fill, and it scales with the canvas.
        setFillPaint(paint, color);
        canvas.drawPath(path, paint);
        if (outline != 0) {
            setStrokePaint(paint, outline, 2.6f);
            canvas.drawPath(path, paint);
        }
    }

    public static void fillRoundRect(Canvas canvas, Paint paint, float left, float top,
                                     float right, float bottom, float radius, int color) {
        setFillPaint(paint, color);
        // Passes the same radius for both corner axes, giving circular corners.
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }
}

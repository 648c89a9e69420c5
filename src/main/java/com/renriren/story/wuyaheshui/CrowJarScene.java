/*
 * Draws a storybook scene on an Android Canvas with stateless static helpers: a parallax backdrop,
 * a glass jar with water, pebbles and a floating leaf, a posable crow, buttons, glows and stars.
 * The drawing helpers share one caller-supplied Paint and set it up through resetPaint or
 * applyStroke before each shape, so no fill, stroke, shader or text setting carries over from the
 * previous shape. Shapes are built in fixed local coordinates and placed with canvas
 * save/translate/scale/rotate/restore, and each save is paired with a restore in the same method.
 * Jar drawing reads WaterLevel, PebblePile and ExplorationRuntime state. hitTestZone maps a point
 * in the crow's local coordinates to the same part index that drawCrowBody uses to pick a fill
 * from its colors array.
 */
package com.renriren.story.wuyaheshui;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;

public final class CrowJarScene {
    /**
     * Outline color stroked over every crow body part; DARK_COLOR below is used only for the
     * feather lines on the near wing.
     */
    private static final int STROKE_COLOR = 0xFF8D9CA9;
    private static final int DARK_COLOR = 0xFF9DABB7;

    /**
     * Never instantiated; the class only holds static drawing helpers.
     */
    private CrowJarScene() {
    }

    /**
     * Float wrapper around Math.sin, so the animation code can use oscillations of time without
     * casting; the argument is in radians.
     */
    public static float sine(float radians) {
        return (float) Math.sin(radians);
    }

    /**
     * Builds a ten-vertex star around the origin, then moves it to (x, y) and spins it by 28
     * degrees per unit of time, so at time 2 it is turned 56 degrees.
     */
    public static void drawStar(Canvas canvas, Paint paint, float x, float y, float outerRadius, float time) {
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(time * 28f);
        Path star = new Path();
        for (int index = 0; index < 10; index++) {
            // Vertices are 36 degrees apart and start at -90 degrees, so vertex 0 points straight
            // up and vertex 5 points straight down.
            float angle = (float) (-Math.PI / 2.0 + index * Math.PI / 5.0);
            // Even vertices sit on the outer radius and odd ones on the inner radius, which is
            // 0.43 times the outer radius; with outerRadius 20 the inner points sit at 8.6.
            float radius = index % 2 == 0 ? outerRadius : outerRadius * 0.43f;
            float pointX = (float) Math.cos(angle) * radius;
            float pointY = (float) Math.sin(angle) * radius;
            if (index == 0) {
                star.moveTo(pointX, pointY);
            } else {
                star.lineTo(pointX, pointY);
            }
        }
        star.close();
        resetPaint(paint, 0xFFFFE6A0);
        canvas.drawPath(star, paint);
        canvas.restore();
    }

    /**
     * Resets the paint first, so a shader or text setting left by an earlier call cannot leak into
     * the stroke; round joins and caps keep short or sharply bent paths free of spikes.
     */
    public static void applyStroke(Paint paint, int color, float width) {
        resetPaint(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Horizontally centers the text on x; y is the baseline, not the vertical center, so the
     * glyphs sit above it.
     */
    public static void drawCenteredText(Canvas canvas, Paint paint, String text, float x, float y,
                                        int color, float textSize) {
        resetPaint(paint, color);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Draws the bush in a local frame scaled around its base point (x, y), so every shape stays
     * planted at the same spot whatever the scale.
     */
    private static void drawBush(Canvas canvas, Paint paint, float x, float y, float scale, float time) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        fillRoundRect(canvas, paint, -6, -92, 8, 14, 4, 0xFFAB8F71);
        drawFilledOval(canvas, paint, -55, -148, 52, -61, 0xFF83C397);
        drawFilledOval(canvas, paint, -49, -158, 14, -81, 0xFF8FCF9A);
        drawFilledOval(canvas, paint, -6, -166, 56, -87, 0xFF92CD9B);
        drawFilledOval(canvas, paint, -25, -130, 22, -89, 0xFFB1DCAC);
        canvas.restore();
    }

    /**
     * Draws only the water, the wave ring and the jar glass, because it passes null for both the
     * pebble pile and the runtime.
     */
    public static void drawJar(Canvas canvas, Paint paint, float centerX, WaterLevel water, float time) {
        drawJarContents(canvas, paint, centerX, water, null, null, time);
    }

    /**
     * Jar geometry uses fixed y values (mouth at 355, base at about 601) and an x centered on
     * centerX. The glass interior is drawn first, then the clipped water, pebbles, leaf and
     * ripple, then an unclipped leaf pass above the mouth, and finally the outline and highlights
     * so the glass edge covers everything inside.
     */
    public static void drawJarContents(Canvas canvas, Paint paint, float centerX, WaterLevel water,
                                       PebblePile pebblePile, ExplorationRuntime runtime, float time) {
        canvas.save();
        // Only x is translated, so pebble and leaf coordinates are jar-relative in x but share the
        // absolute y of the scene.
        canvas.translate(centerX, 0);
        Path capacity = createJarFill();
        resetPaint(paint, 0x2BFFFFFF);
        canvas.drawPath(capacity, paint);

        canvas.save();
        // Clipping to the fill path keeps the water rectangles, pebbles and leaf inside the jar's
        // curved walls; the rectangles are wider than needed and rely on this clip.
        canvas.clipPath(capacity);
        // waterTop is a canvas y value, so a smaller number means higher water; the water body
        // always reaches down past the jar floor.
        float waterTop = water.getTargetLevel();
        resetPaint(paint, 0xAA59C6E3);
        canvas.drawRect(-64, waterTop, 64, 603, paint);
        resetPaint(paint, 0x3375E2ED);
        canvas.drawRect(-64, waterTop + 18, 64, 604, paint);
        resetPaint(paint, 0xB5FFFFFF);
        canvas.drawOval(-24, waterTop - 2, 24, waterTop + 3, paint);
        // Settled pebbles are drawn with time 0, so drawDrop applies no wobble rotation to them.
        if (pebblePile != null) {
            for (int index = 0; index < pebblePile.pebbles.size(); index++) {
                PebblePile.Pebble pebble = pebblePile.pebbles.get(index);
                drawDrop(canvas, paint, pebble.x, pebble.y, pebble.radius, pebble.color, 0f);
            }
            PebblePile.Pebble fallingPebble = pebblePile.falling;
            if (fallingPebble != null) {
                float amount = CrowStoryEngine.smoothStep(fallingPebble.progress);
                // The start point fallFromX is in scene x, so centerX is subtracted to bring it
                // into jar space before easing toward the pebble's jar-relative x. For example,
                // with centerX 300, fallFromX 420, pebble.x 10 and amount 0.5 the path runs from
                // 120 to 10, giving 65. Y needs no such shift because only x was translated.
                float pouringX = pebblePile.fallFromX - centerX
                        + (fallingPebble.x - pebblePile.fallFromX + centerX) * amount;
                float pouringY = pebblePile.fallFromY + (fallingPebble.y - pebblePile.fallFromY) * amount;
                drawDrop(canvas, paint, pouringX, pouringY, fallingPebble.radius, fallingPebble.color, 0f);
            }
        }
        // Both leaf passes use computeSway and computeDropOffset with the same time, so the
        // clipped and unclipped copies line up exactly.
        if (runtime != null && runtime.leafDropped) {
            float leafSway = computeSway(time);
            float leafSize = 19;
            float leafY = computeDropOffset(waterTop, runtime, time);
            drawLeaf(canvas, paint, leafSway, leafY, leafSize, time);
        }
        if (water.wave > 0.01f) {
            // The ring fades and widens as wave decays. At wave 0.5 the alpha is 77 and the
            // half-width grows by 14.5, so the oval spans -26.5 to 12.5. The alpha is shifted into
            // the top byte and combined with white.
            int alpha = (int) (water.wave * 154);
            applyStroke(paint, (alpha << 24) | 0x00FFFFFF, 2f);
            float waveWidth = (1f - water.wave) * 29;
            canvas.drawOval(-12 - waveWidth, waterTop - 5, -2 + waveWidth, waterTop + 5, paint);
            drawFilledOval(canvas, paint, -14, waterTop - 12 * water.wave, -9, waterTop - 7 * water.wave,
                    0xADFFFFFF);
        }
        canvas.restore();

        // Once the water rises above y 387, the leaf can poke above the jar mouth, which lies
        // outside the jar clip. This pass redraws it clipped to the band from y 320 to 355, the
        // strip just above the mouth, so the raised part stays visible.
        if (runtime != null && runtime.leafDropped && waterTop < 387) {
            Path dryLeafClip = new Path();
            dryLeafClip.moveTo(-24, 320);
            dryLeafClip.lineTo(24, 320);
            dryLeafClip.lineTo(24, 355);
            dryLeafClip.lineTo(-24, 355);
            dryLeafClip.close();
            canvas.save();
            canvas.clipPath(dryLeafClip);
            float previewSway = computeSway(time);
            float previewSize = 19;
            float previewY = computeDropOffset(waterTop, runtime, time);
            drawLeaf(canvas, paint, previewSway, previewY, previewSize, time);
            canvas.restore();
        }
        applyStroke(paint, 0xB493CAD6, 5.2f);
        // The outline path is left open across the mouth, so the top edge of the jar is not
        // stroked.
        canvas.drawPath(createJarOutline(), paint);
        applyStroke(paint, 0x75FFFFFF, 6f);
        canvas.drawLine(-48, 462, -48, 568, paint);
        canvas.drawLine(-17, 369, -17, 394, paint);
        applyStroke(paint, 0x65FFFFFF, 4f);
        canvas.drawLine(48, 469, 48, 551, paint);
        drawFilledOval(canvas, paint, -50, 604, 50, 609, 0x285F9EA6);
        canvas.restore();
    }

    /**
     * Draws with absolute x values because it does not translate the canvas; the two short posts
     * sit on the mouth edges at jar-relative x of plus and minus 24.
     */
    public static void drawHandles(Canvas canvas, Paint paint, float centerX) {
        drawStrokedLine(canvas, paint, centerX - 24, 356, centerX - 24, 367, 0xB88AB8C6, 2.1f);
        drawStrokedLine(canvas, paint, centerX + 24, 356, centerX + 24, 367, 0xB88AB8C6, 2.1f);
    }

    /**
     * Traces the jar's side and bottom as an open path from the left mouth corner to the right
     * one. createJarFill traces the same curves with the mouth closed, so any change to the shape
     * has to be made in both.
     */
    private static Path createJarOutline() {
        Path path = new Path();
        path.moveTo(-24, 355);
        path.lineTo(-24, 397);
        path.cubicTo(-26, 416, -57, 422, -63, 444);
        path.lineTo(-63, 581);
        path.quadTo(-63, 601, -42, 601);
        path.lineTo(42, 601);
        path.quadTo(63, 601, 63, 581);
        path.lineTo(63, 444);
        path.cubicTo(57, 422, 26, 416, 24, 397);
        path.lineTo(24, 355);
        return path;
    }

    /**
     * Traces the same outline as createJarOutline, but starts across the mouth and closes the
     * path, giving a fillable area that also serves as the water clip.
     */
    private static Path createJarFill() {
        Path path = new Path();
        path.moveTo(-24, 355);
        path.lineTo(24, 355);
        path.lineTo(24, 397);
        path.cubicTo(26, 416, 57, 422, 63, 444);
        path.lineTo(63, 581);
        path.quadTo(63, 601, 42, 601);
        path.lineTo(-42, 601);
        path.quadTo(-63, 601, -63, 581);
        path.lineTo(-63, 444);
        path.cubicTo(-57, 422, -26, 416, -24, 397);
        path.close();
        return path;
    }

    /**
     * The bird is drawn at two-thirds size around (x, y).
     */
    private static void drawTinyBird(Canvas canvas, Paint paint, float x, float y, float time) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(0.67f, 0.67f);
        // The absolute sine of the time ranges from 0 to 1. Multiplying the outer x of each wing
        // oval by it closes the wings to zero width and reopens them twice per sine period.
        float flap = (float) Math.abs(Math.sin(time * 6f));
        drawFilledOval(canvas, paint, -17 * flap, -12, -3, 5, 0xCCFEB5DB);
        drawFilledOval(canvas, paint, 3, -12, 17 * flap, 5, 0xCCFEB5DB);
        drawFilledOval(canvas, paint, -13 * flap, 0, -2, 12, 0xCCFFC57F);
        drawFilledOval(canvas, paint, 2, 0, 13 * flap, 12, 0xCCFFC57F);
        drawStrokedLine(canvas, paint, 0, -4, 0, 8, 0xFF9D7B93, 2);
        canvas.restore();
    }

    /**
     * The button is drawn in a frame centered on (centerX, centerY): a 58-high outer rounded rect
     * with a slightly inset face on top, then the label centered on both axes.
     */
    public static void drawLabeledButton(Canvas canvas, Paint paint, float centerX, float centerY,
                                         float width, String label, boolean primary, float time) {
        // Only primary buttons pulse, by plus or minus 1.2 percent around their center; secondary
        // buttons stay at scale 1.
        float press = primary ? 1f + sine(time * 3f) * 0.012f : 1f;
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.scale(press, press);
        float left = -width * 0.5f;
        float right = width * 0.5f;
        fillRoundRect(canvas, paint, left, -29, right, 29, 27, primary ? 0xFFEDAE74 : 0xFFCBC0AE);
        fillRoundRect(canvas, paint, left + 3, -26, right - 3, 23, 24, primary ? 0xFFFFD79C : 0xFFDDCEC1);
        resetPaint(paint, primary ? 0xFF80516B : 0xFF95888B);
        paint.setTextSize(23);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        paint.getTextBounds(label, 0, label.length(), bounds);
        // Setting the baseline to minus the average of bounds.top and bounds.bottom centers the
        // glyph box on 0. For example, top -17 and bottom 0 give a baseline of 8.5, which the
        // extra 3 lifts to 5.5.
        canvas.drawText(label, 0, -(bounds.top + bounds.bottom) * 0.5f - 3f, paint);
        canvas.restore();
    }

    /**
     * The whole tile drifts left and right by up to 9 units, slowly, as time advances.
     */
    private static void drawWaveTile(Canvas canvas, Paint paint, float x, float y, float scale, float time) {
        canvas.save();
        canvas.translate(x + sine(time * 0.29f) * 9, y);
        canvas.scale(scale, scale);
        drawFilledOval(canvas, paint, -48, -3, 50, 30, 0xC8FFFFFF);
        drawFilledOval(canvas, paint, -29, -22, 9, 22, 0xE4FFFFFF);
        drawFilledOval(canvas, paint, 0, -28, 41, 25, 0xE9FFFFFF);
        canvas.restore();
    }

    /**
     * In this default pose, chattering also lifts the legs fully (legLift 1). The body is never
     * tilted.
     */
    public static void drawCrow(Canvas canvas, Paint paint, float x, float y, float scale, int[] colors,
                                float time, boolean chattering, boolean openBeak, boolean selected) {
        drawCrowTilted(canvas, paint, x, y, scale, colors, time, chattering, openBeak, selected,
                chattering ? 1f : 0f, 0f);
    }

    /**
     * Passes the chattering flag through as escapeAmount 0 or 1 and draws the outlines at full
     * width (globalAlpha 1).
     */
    public static void drawCrowTilted(Canvas canvas, Paint paint, float x, float y, float scale, int[] colors,
                                      float time, boolean chattering, boolean openBeak, boolean selected,
                                      float legLift, float tilt) {
        float alpha = 1f;
        drawCrowBody(canvas, paint, x, y, scale, colors, time, chattering, openBeak, selected,
                legLift, tilt, chattering ? 1f : 0f, alpha);
    }

    public static void drawCrowFading(Canvas canvas, Paint paint, float x, float y, float scale, int[] colors,
                                      float time, float fade) {
        // Clamps fade to 0..1 and uses it for legLift and escapeAmount alike, so the legs fold and
        // the wings open together. Outline widths go from 79 percent at fade 0 to 100 percent at
        // fade 1, and the fast wing flap starts once fade passes 0.01.
        float amount = Math.max(0f, Math.min(1f, fade));
        float alpha = 0.79f + 0.21f * amount;
        drawCrowBody(canvas, paint, x, y, scale, colors, time, amount > 0.01f, false, false,
                amount, 0f, amount, alpha);
    }

    /**
     * Draws the crow at rest, with only the slow bob, blink and gaze animation, and outlines at 79
     * percent width.
     */
    public static void drawCrowStatic(Canvas canvas, Paint paint, float x, float y, float scale, int[] colors,
                                      float time) {
        drawCrowBody(canvas, paint, x, y, scale, colors, time, false, false, false, 0f, 0f, 0f, 0.79f);
    }

    // Scales the RGB channels by the factor, keeping alpha.
    private static int darken(int color, float factor) {
        // For example, 0xFF804020 at factor 0.8 gives red 102, green 51 and blue 26 (25.6
        // rounded), while alpha stays 0xFF.
        return ((color & 0xFF000000) | (Math.round(((color >>> 16) & 255) * factor) << 16)
                | (Math.round(((color >>> 8) & 255) * factor) << 8) | Math.round((color & 255) * factor));
    }

    /**
     * Draws the crow back to front: belly strips, far wing, legs, body, head, beak line, beak,
     * beak shadow, near wing, then the eye, so each later part covers the earlier ones. Each
     * colors index fills one part (0 body, 1 head, 2 far wing, 3 near wing, 4 belly, 5 beak, 6
     * legs), so the array needs at least seven entries. globalAlpha is used only to multiply
     * outline stroke widths, and the fills keep their own colors.
     */
    private static void drawCrowBody(Canvas canvas, Paint paint, float x, float y, float scale, int[] colors,
                                     float time, boolean chattering, boolean openBeak, boolean selected,
                                     float legLift, float tilt, float escapeAmount, float globalAlpha) {
        canvas.save();
        // escapeAmount blends a slow bob of plus or minus 0.6 with a fast jitter of plus or minus
        // 2; at 0.5 each contributes half of its own range.
        float bob = sine(time * 2.1f) * 0.6f * (1f - escapeAmount) + sine(time * 8.1f) * 2f * escapeAmount;
        canvas.translate(x, y + bob);
        canvas.scale(scale, scale);
        float tiltAmount = Math.max(0f, Math.min(1f, tilt));
        // The tilt is clamped to 0..1 and maps to a rotation of up to 59 degrees about (-10,
        // -105), so the body pivots near the wing root rather than around the feet.
        canvas.rotate(59f * tiltAmount, -10, -105);
        // Three overlapping strips, each shifted a few units lower, are filled and outlined one by
        // one, so each later strip overlaps the one before.
        for (int index = 0; index < 3; index++) {
            float bellyY = -21 + index * 8;
            Path belly = new Path();
            belly.moveTo(-44, -76 + index * 5);
            belly.cubicTo(-73, -73 + index * 5, -113, -36 + index * 5, -144, bellyY);
            belly.quadTo(-146, bellyY + 8, -135, bellyY + 13);
            belly.cubicTo(-112, bellyY + 23, -61, -41 + index * 4, -32, -53 + index * 5);
            belly.close();
            resetPaint(paint, colors[4]);
            canvas.drawPath(belly, paint);
            // Calling applyStroke after the fill resets the paint, so the same path gets an
            // outline without carrying over the fill color.
            applyStroke(paint, STROKE_COLOR, 2.8f * globalAlpha);
            canvas.drawPath(belly, paint);
            drawStrokedLine(canvas, paint, -47, -61 + index * 4, -121, bellyY + 3, 0x9A9DAAB8, 1.7f);
        }

        // While chattering, the wing beats a full plus or minus 1; otherwise it sways by only
        // 0.08.
        float flap = chattering ? sine(time * 10.7f) : sine(time * 2.2f) * 0.08f;
        // At escapeAmount 0 the far wing is fixed at -17 degrees. At 1 the angle becomes 52 times
        // flap plus 10, which sweeps from -42 to 62 degrees.
        float wingAngle = (52f * flap + 27f) * escapeAmount - 17f;
        canvas.save();
        canvas.rotate(wingAngle, -26, -114);
        Path farWing = new Path();
        farWing.moveTo(-27, -118);
        farWing.cubicTo(-59, -129, -94, -97, -103, -57);
        farWing.cubicTo(-86, -72, -58, -74, -12, -82);
        farWing.close();
        resetPaint(paint, colors[2]);
        canvas.drawPath(farWing, paint);
        applyStroke(paint, STROKE_COLOR, 3f * globalAlpha);
        canvas.drawPath(farWing, paint);
        canvas.restore();

        // Leg fold raises the knee from y -16 to -34 and the tip from -2 to -28, and shifts the
        // tip's x offset from -1 to +12.
        float fold = Math.max(0f, Math.min(1f, legLift));
        for (int side = 0; side < 2; side++) {
            float root = side == 0 ? -18 : 18;
            float feather = side == 0 ? -5 : 5;
            float kneeX = root + feather;
            float kneeY = -16f - 18f * fold;
            float tipX = kneeX + (fold * 13f - 1f);
            float tipY = -2f - 26f * fold;
            Path featherOuter = new Path();
            featherOuter.moveTo(root, -37);
            featherOuter.quadTo(kneeX - 3, -24, kneeX, kneeY);
            featherOuter.quadTo(tipX - 3, tipY - 5, tipX, tipY);
            // Each leg path is stroked twice, first thick in the leg color and then thin in the
            // outline color along the same center line.
            applyStroke(paint, colors[6], 7.3f);
            canvas.drawPath(featherOuter, paint);
            applyStroke(paint, STROKE_COLOR, 1.65f * globalAlpha);
            canvas.drawPath(featherOuter, paint);
            Path featherInner = new Path();
            featherInner.moveTo(tipX, tipY);
            float lift = fold * 7f;
            featherInner.quadTo(tipX + 4, tipY - lift, tipX + 21, tipY + 3 - lift);
            float toeY = tipY + 9 - lift;
            featherInner.quadTo(tipX + 25, tipY + 7 - lift, tipX + 17, toeY);
            featherInner.moveTo(tipX + 2, tipY);
            featherInner.quadTo(tipX + 2, toeY, tipX + 9, tipY + 12 - lift);
            featherInner.quadTo(tipX + 12, tipY + 14 - lift, tipX + 15, toeY);
            applyStroke(paint, colors[6], 6.5f);
            canvas.drawPath(featherInner, paint);
            applyStroke(paint, STROKE_COLOR, 1.55f * globalAlpha);
            canvas.drawPath(featherInner, paint);
        }

        Path body = new Path();
        body.moveTo(-43, -113);
        body.cubicTo(-20, -125, -1, -119, 5, -142);
        body.cubicTo(15, -169, 46, -173, 59, -152);
        body.cubicTo(75, -124, 61, -66, 38, -44);
        body.cubicTo(6, -13, -51, -37, -66, -68);
        body.cubicTo(-79, -93, -64, -106, -43, -113);
        body.close();
        resetPaint(paint, colors[0]);
        canvas.drawPath(body, paint);
        applyStroke(paint, STROKE_COLOR, 3.4f * globalAlpha);
        canvas.drawPath(body, paint);

        Path head = new Path();
        head.moveTo(2, -119);
        head.cubicTo(-4, -155, 5, -184, 36, -185);
        head.cubicTo(66, -187, 73, -157, 66, -136);
        head.cubicTo(62, -119, 55, -113, 45, -105);
        head.cubicTo(47, -117, 26, -124, 2, -119);
        head.close();
        resetPaint(paint, colors[1]);
        canvas.drawPath(head, paint);
        applyStroke(paint, STROKE_COLOR, 3.2f * globalAlpha);
        canvas.drawPath(head, paint);

        applyStroke(paint, 0xA39FAAB7, 2.5f * globalAlpha);
        Path secondaryBeak = new Path();
        secondaryBeak.moveTo(32, -116);
        secondaryBeak.cubicTo(54, -100, 40, -91, 28, -90);
        secondaryBeak.cubicTo(43, -86, 44, -70, 25, -66);
        secondaryBeak.cubicTo(34, -60, 29, -52, 18, -48);
        canvas.drawPath(secondaryBeak, paint);

        Path upperBeak = new Path();
        upperBeak.moveTo(58, -162);
        upperBeak.cubicTo(79, -160, 108, -148, 120, -123);
        upperBeak.cubicTo(97, -126, 73, -124, 56, -132);
        upperBeak.quadTo(49, -146, 58, -162);
        upperBeak.close();
        resetPaint(paint, colors[5]);
        canvas.drawPath(upperBeak, paint);
        applyStroke(paint, STROKE_COLOR, 3.6f * globalAlpha);
        canvas.drawPath(upperBeak, paint);

        Path beakShadow = new Path();
        beakShadow.moveTo(56, -132);
        beakShadow.cubicTo(78, -129, 101, -129, 120, -123);
        beakShadow.cubicTo(101, -111, 82, -103, 66, -107);
        beakShadow.cubicTo(60, -116, 58, -123, 56, -132);
        beakShadow.close();
        // The beak shadow reuses the beak color at 80 percent brightness, so a new beak color
        // brings a matching shadow with it.
        resetPaint(paint, darken(colors[5], 0.8f));
        canvas.drawPath(beakShadow, paint);
        applyStroke(paint, STROKE_COLOR, 3f * globalAlpha);
        canvas.drawPath(beakShadow, paint);
        drawStrokedLine(canvas, paint, 69, -134, 111, -126, 0xA29DAAB8, 1.9f);

        float closedTuck = sine(time * 1.4f) * 2.5f;
        // When at rest, the near wing only tucks by plus or minus 2.5 degrees. At full escape it
        // follows flap times 56 plus 17, and the tuck term cancels out.
        float wingAngle2 = closedTuck + (flap * 56f + 17f - closedTuck) * escapeAmount;
        canvas.save();
        canvas.rotate(wingAngle2, -20, -109);
        Path wing = new Path();
        wing.moveTo(-19, -118);
        wing.cubicTo(-51, -125, -79, -102, -96, -78);
        wing.cubicTo(-113, -56, -120, -51, -113, -43);
        wing.cubicTo(-101, -35, -72, -60, -44, -71);
        wing.cubicTo(-21, -82, -1, -101, -19, -118);
        wing.close();
        resetPaint(paint, colors[3]);
        canvas.drawPath(wing, paint);
        applyStroke(paint, STROKE_COLOR, 3.8f * globalAlpha);
        canvas.drawPath(wing, paint);
        for (int index = 0; index < 3; index++) {
            float offset = index * 12;
            Path feather = new Path();
            feather.moveTo(-14 - offset * 0.3f, -107 + offset * 0.36f);
            feather.cubicTo(-34 - offset, -95 + offset * 0.13f, -64 - offset,
                    -52 + offset * 0.6f, -99 - offset * 0.13f, -44 + offset * 0.75f);
            applyStroke(paint, DARK_COLOR, 2.3f * globalAlpha);
            canvas.drawPath(feather, paint);
        }
        canvas.restore();

        // The eye stays open except in the last 0.26 of each 4.4-unit cycle. There the vertical
        // scale is the distance from 4.27 divided by 0.13, so 4.2 gives about 0.54 and 4.27
        // bottoms out at the 0.08 floor.
        float blinkCycle = time % 4.4f;
        float blinkScale = blinkCycle > 4.14f && blinkCycle < 4.4f
                ? Math.max(0.08f, Math.abs(blinkCycle - 4.27f) / 0.13f)
                : 1f;
        canvas.save();
        // The scale pivots on the eye's center (35, -157), so the eye closes toward its middle
        // instead of sliding down.
        canvas.scale(1f, blinkScale, 35, -157);
        drawFilledOval(canvas, paint, 13, -179, 55, -137, 0xFF8496A7);
        drawFilledOval(canvas, paint, 17, -175, 51, -141, 0xFFC5DDF6);
        // The pupil and its highlights drift by plus or minus 1.6 units and move one unit further
        // forward while the beak is open.
        float gaze = sine(time * 0.83f) * 1.6f + (openBeak ? 1f : 0f);
        drawFilledOval(canvas, paint, 25 + gaze, -170, 48 + gaze, -144, 0xFF161B26);
        drawFilledOval(canvas, paint, 29 + gaze, -169, 38 + gaze, -161, 0xFFFFFFFF);
        drawFilledOval(canvas, paint, 42 + gaze, -154, 46 + gaze, -150, 0xE6FFFFFF);
        canvas.restore();
        if (openBeak) {
            drawFilledOval(canvas, paint, 53, -117, 63, -112, 0x75FFABB7);
        }
        canvas.restore();
    }

    /**
     * Calls reset first, which clears any shader, stroke width, text size or typeface an earlier
     * helper set, then sets a filled, antialiased style in the given color.
     */
    public static void resetPaint(Paint paint, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws a 14-unit stem up from (x, y) with five 8-unit petals in a ring around a center point
     * 18 units above the base; the parity of seed picks between two petal colors.
     */
    private static void drawBubbleCluster(Canvas canvas, Paint paint, float x, float y, int seed) {
        drawStrokedLine(canvas, paint, x, y, x, y - 14, 0xFF7EAF78, 2f);
        int pink = seed % 2 == 0 ? 0xFFFFC6CE : 0xFFFFE1A4;
        for (int index = 0; index < 5; index++) {
            // The petals are spaced 72 degrees apart; sine gives the x offset and cosine the y
            // offset, so petal 0 sits directly below the center.
            float angle = (float) (index * Math.PI * 2.0 / 5.0);
            drawFilledOval(canvas, paint,
                    x + sine(angle) * 5 - 4, y - 18 + (float) Math.cos(angle) * 5 - 4,
                    x + sine(angle) * 5 + 4, y - 18 + (float) Math.cos(angle) * 5 + 4, pink);
        }
        drawFilledOval(canvas, paint, x - 2, y - 20, x + 2, y - 16, 0xFFFFBB65);
    }

    /**
     * Both rings pulse by plus or minus 9 percent, and the outer ring sits 7 units beyond the
     * given radius.
     */
    public static void drawGlow(Canvas canvas, Paint paint, float x, float y, float time, float radius) {
        float pulse = 1f + sine(time * 3f) * 0.09f;
        applyStroke(paint, 0xB7FFF4B2, 3.3f);
        canvas.drawCircle(x, y, radius * pulse, paint);
        applyStroke(paint, 0x70FFFFFF, 6f);
        canvas.drawCircle(x, y, (radius + 7) * pulse, paint);
    }

    /**
     * Points are in the crow's unscaled local coordinates, the same units as drawCrowBody's paths,
     * so a screen point needs the crow's translation and scale undone first. It returns the colors
     * index of the part hit, or -1 for none.
     */
    public static int hitTestZone(float x, float y) {
        // The boxes overlap, so the first match wins. For example, (60, -130) lies in both the
        // beak box and the head box and returns 5. The broad body box is checked last so that it
        // only catches what the other boxes miss.
        if (x > 53 && x < 123 && y > -165 && y < -104) return 5;
        if (y > -42 && y < 15 && x > -44 && x < 55) return 6;
        if (x < -98 && y > -82 && y < -13) return 4;
        if (x < -62 && y > -145 && y < -83) return 2;
        if (x < 4 && y > -127 && y < -73) return 3;
        if (x > -1 && x < 70 && y > -189 && y < -110) return 1;
        if (x > -79 && x < 75 && y > -143 && y < -29) return 0;
        return -1;
    }

    /**
     * Draws the leaf around (centerX, centerY), rocking it by plus or minus 7 degrees over time.
     */
    public static void drawLeaf(Canvas canvas, Paint paint, float centerX, float centerY,
                                float length, float time) {
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(sine(time * 1.3f) * 7f);
        // The path spans about 56 units across, so length/28 scales it to length 19, for example,
        // by about 0.68, which gives a leaf roughly 38 units wide.
        float unit = length / 28f;
        canvas.scale(unit, unit);
        Path leaf = new Path();
        leaf.moveTo(-27, 9);
        leaf.quadTo(-11, -37, 29, -28);
        leaf.quadTo(18, 19, -27, 9);
        leaf.close();
        resetPaint(paint, 0xFF91C789);
        canvas.drawPath(leaf, paint);
        applyStroke(paint, 0xFF638E5B, 2.6f);
        canvas.drawPath(leaf, paint);
        drawStrokedLine(canvas, paint, -27, 9, 24, -24, 0xFF608C5B, 2.2f);
        canvas.restore();
    }

    /**
     * Shared horizontal sway of plus or minus 6 units, so both leaf passes in drawJarContents stay
     * aligned.
     */
    private static float computeSway(float time) {
        return sine(time * 0.9f) * 6f;
    }

    /**
     * At rest the leaf floats 3 units above the water line and bobs by plus or minus 1.4 units.
     * During a LEAF_DROP animation it moves from runtime.startY toward that position instead.
     */
    private static float computeDropOffset(float waterTop, ExplorationRuntime runtime, float time) {
        float swayOffset = waterTop - 3f + sine(time * 1.6f) * 1.4f;
        if (runtime.animation == ExplorationRuntime.Animation.LEAF_DROP) {
            // Dividing by 1.05 sets the fall to last 1.05 units of animTime; at animTime 0.525 the
            // ease receives 0.5.
            float animProgress = CrowStoryEngine.smoothStep(runtime.animTime / 1.05f);
            return runtime.startY + (swayOffset - runtime.startY) * animProgress;
        }
        return swayOffset;
    }

    public static void drawStrokedLine(Canvas canvas, Paint paint, float startX, float startY,
                                       float endX, float endY, int color, float width) {
        applyStroke(paint, color, width);
        canvas.drawLine(startX, startY, endX, endY, paint);
    }

    public static void drawFilledOval(Canvas canvas, Paint paint, float left, float top,
                                      float right, float bottom, int color) {
        resetPaint(paint, color);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    /**
     * Draws a rounded drop shape scaled by radius around (centerX, centerY), with a highlight oval
     * in its upper left; it is also used for the pebbles.
     */
    public static void drawDrop(Canvas canvas, Paint paint, float centerX, float centerY,
                                float radius, int color, float time) {
        canvas.save();
        canvas.translate(centerX, centerY);
        // The wobble is plus or minus 4 degrees, and at time 0 there is no rotation.
        canvas.rotate(sine(time * 0.85f) * 4f);
        Path drop = new Path();
        drop.moveTo(-radius * 0.91f, radius * 0.28f);
        drop.cubicTo(-radius * 1.3f, -radius * 0.55f, -radius * 0.42f,
                -radius * 1.08f, radius * 0.37f, -radius * 0.83f);
        drop.cubicTo(radius * 1.14f, -radius * 0.65f, radius * 1.17f,
                radius * 0.45f, radius * 0.57f, radius * 0.86f);
        drop.cubicTo(-radius * 0.25f, radius * 1.12f, -radius * 0.81f,
                radius * 0.88f, -radius * 0.91f, radius * 0.28f);
        drop.close();
        resetPaint(paint, color);
        canvas.drawPath(drop, paint);
        drawFilledOval(canvas, paint, -radius * 0.63f, -radius * 0.6f,
                -radius * 0.23f, -radius * 0.27f, 0x76FFFFFF);
        canvas.restore();
    }

    public static void fillRoundRect(Canvas canvas, Paint paint, float left, float top,
                                     float right, float bottom, float radius, int color) {
        resetPaint(paint, color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    /**
     * Layers the background back to front: a vertical gradient, then wave tiles at 0.17 of the
     * camera speed, rounded shapes at 0.31, ground fills, bushes and flower clusters at full
     * camera speed, and birds at 0.6.
     */
    public static void drawBackdrop(Canvas canvas, Paint paint, float width, float height,
                                    float cameraX, float time) {
        resetPaint(paint, 0xFFBDE8FA);
        // The gradient spans the top 80 percent of the height, and CLAMP fills the rest with the
        // end color. The shader is cleared right after the fill so that the next shapes are solid.
        paint.setShader(new LinearGradient(0, 0, 0, height * 0.8f,
                0xFFAFE3FF, 0xFFF7F8D8, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, paint);
        paint.setShader(null);

        // Tiles repeat every 195 units. The visible index range is widened by 80 units and one
        // extra tile on each side. With cameraX 1000 and width 400, farX is 170, so tiles -1
        // through 5 are drawn.
        float farX = cameraX * 0.17f;
        int firstTile = (int) Math.floor((farX - 80) / 195f) - 1;
        int lastTile = (int) Math.ceil((farX + width + 80) / 195f) + 1;
        for (int index = firstTile; index <= lastTile; index++) {
            // Adding 3 before the second modulo keeps the lane between 0 and 2 for negative
            // indices, so index -1 maps to lane 2.
            int lane = ((index % 3) + 3) % 3;
            drawWaveTile(canvas, paint, index * 195f - farX + 14,
                    130 + lane * 69f, 0.75f + lane * 0.14f, time + index);
        }
        for (int index = -1; index < 7; index++) {
            // The remainder is taken of cameraX times 0.31 before the subtraction, so the eight
            // shapes scroll and wrap every 280 units. For index -1, index % 2 is -1, which raises
            // that shape's top by 22.
            float x = index * 280 - cameraX * 0.31f % 280;
            drawFilledOval(canvas, paint, x - 165, 356 + (index % 2) * 22,
                    x + 225, 677, 0xFFB9DFBA);
            drawFilledOval(canvas, paint, x - 140, 381 + (index % 3) * 12,
                    x + 175, 687, 0xFFB0D8A5);
        }

        resetPaint(paint, 0xFF94CB9C);
        canvas.drawRect(0, 583, width, height, paint);
        drawFilledOval(canvas, paint, -70, 543, width + 70, height + 60, 0xFF9BCF96);
        drawFilledOval(canvas, paint, 0, 593, width, height + 105, 0xFFADD99A);
        // The 24 items sit 151 units apart in world x and scroll at full camera speed, with the
        // screen center at width*0.5. Every third index draws a bush, and the others draw flower
        // clusters.
        for (int index = 0; index < 24; index++) {
            float x = index * 151 + 75 - cameraX + width * 0.5f;
            // Items more than 150 units outside the screen are skipped, since no part of them
            // could be visible.
            if (x < -150 || x > width + 150) {
                continue;
            }
            float y = 582 + index % 4 * 24f;
            if (index % 3 == 0) {
                drawBush(canvas, paint, x, y, 1f + (index % 3) * 0.1f, time + index);
            } else {
                drawBubbleCluster(canvas, paint, x, y + 9, index);
            }
        }
        // Five birds sit 338 units apart, scroll at 0.6 of the camera speed, and each bobs by plus
        // or minus 8 with a phase shifted by its index.
        for (int index = 0; index < 5; index++) {
            float x = index * 338 + 270 - cameraX * 0.6f + width * 0.5f;
            if (x < -60 || x > width + 60) {
                continue;
            }
            float y = 420 + index % 3 * 35f;
            drawTinyBird(canvas, paint, x, y + sine(time * 2.1f + index) * 8f, time + index);
        }
    }
}

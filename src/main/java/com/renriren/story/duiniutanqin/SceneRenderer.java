/*
 * Static drawing helpers for a storybook scene that all share one caller-supplied Paint. Every
 * shape first calls applyFill or applyStroke, which reset the paint, so no color, shader or text
 * setting carries over from one shape to the next. drawBackground paints, in back-to-front order,
 * sky, sun, clouds, two hill bands, ground, scrolling grass, lamp posts and a bird. The other
 * methods draw grass tufts, round character badges, text cards, a seven-rail panel and a standing
 * figure. A time argument drives every sway and bob, and a scroll offset shifts the ground
 * elements sideways.
 */
package com.renriren.story.duiniutanqin;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;

final class SceneRenderer {
    private SceneRenderer() {}

    /**
     * Alpha, clamped to 0 to 1, scales blade height; below 0.02 nothing is drawn, not even the
     * shadow.
     */
    static void drawGrassTufts(Canvas canvas, Paint paint, float centerX, float y, float alpha, float time, boolean shadow) {
        float quality = Math.max(0f, Math.min(1f, alpha));
        if (quality < 0.02f) { return; }
        if (shadow) { fillOval(canvas, paint, centerX - 49f, y - 19f, centerX + 49f, y + 16f, 620751272); }
        for (int blade = 0; blade < 9; blade++) {
            float bladeBend = (float) Math.sin(time * 1.8 + blade) * 2f;
            Path bladePath = new Path();
            // Centers nine blades 8 px apart: blade 0 at -32 and blade 8 at +32 from centerX.
            float spread = (float) (blade - 4) * 8f;
            bladePath.moveTo(centerX + spread - 5f, y);
            // Tip height cycles through 31, 39 and 47 px via blade % 3, times quality.
            bladePath.quadTo(centerX + spread + bladeBend - 3f, y - 23f * quality, centerX + spread + bladeBend - 3f, y - (31 + blade % 3 * 8) * quality);
            bladePath.quadTo(centerX + spread + bladeBend + 5f, y - 20f * quality, centerX + spread + 7f, y);
            bladePath.close();
            applyFill(paint, blade % 3 == 0 ? -11756459 : -9979038);
            canvas.drawPath(bladePath, paint);
        }
    }

    /**
     * Identity selects the decoration (0, 1, or anything else) and also offsets the bob phase so
     * badges do not move in step. The active ring at radius 44 sits between the 48 px halo and the
     * 40 px body.
     */
    static void drawCharacter(Canvas canvas, Paint paint, float x, float centerY, int bodyColor, int identity, float time, boolean active) {
        float bobY = centerY + (float) Math.sin(time * 2.1 + identity) * 5f;
        fillOval(canvas, paint, x - 48f, bobY - 48f, x + 48f, bobY + 48f, 0x77ffffff);
        fillOval(canvas, paint, x - 40f, bobY - 40f, x + 40f, bobY + 40f, bodyColor);
        if (active) {
            applyStroke(paint, -570425345, 3f);
            canvas.drawCircle(x, bobY, 44f, paint);
        }
        if (identity == 0) {
            fillRoundRect(canvas, paint, x - 24f, bobY - 5f, x + 24f, bobY + 8f, 6f, -7970489);
            for (int row = 0; row < 4; row++) {
                applyStroke(paint, -6226, 1f);
                // Four lines at bobY offsets -3, 0, 3 and 6 across the bar.
                float lineY = bobY - 3f + row * 3;
                canvas.drawLine(x - 17f, lineY, x + 17f, lineY, paint);
            }
        } else if (identity == 1) {
            float earTop = bobY - 20f;
            float earBottom = 5f + bobY;
            fillOval(canvas, paint, x - 11f, earTop, x + 5f, earBottom, -1771012);
            fillOval(canvas, paint, x + 1f, earTop, x + 17f, earBottom, -1771012);
            fillOval(canvas, paint, x - 6f, bobY - 6f, x + 8f, bobY + 14f, -10454922);
        } else {
            fillOval(canvas, paint, x - 24f, bobY - 20f, x + 24f, bobY + 22f, -2579);
            float earTop = bobY - 21f;
            float earBottom = bobY - 4f;
            fillOval(canvas, paint, x - 30f, earTop, x - 15f, earBottom, -675141);
            fillOval(canvas, paint, x + 15f, earTop, x + 30f, earBottom, -675141);
            float eyeTop = bobY - 2f;
            float eyeBottom = 4f + bobY;
            fillOval(canvas, paint, x - 13f, eyeTop, x - 7f, eyeBottom, -11774888);
            fillOval(canvas, paint, x + 7f, eyeTop, x + 13f, eyeBottom, -11774888);
            fillOval(canvas, paint, x - 12f, bobY + 7f, x + 12f, bobY + 17f, -541760);
        }
    }

    /**
     * The card bobs by up to 2 px; the inner rounded rect is inset 4 px, and the text baseline
     * sits 7 px below the card center.
     */
    static void drawTextCard(Canvas canvas, Paint paint, float centerX, float y, float width, String text, boolean active, float time) {
        float cardY = y + (float) Math.sin(time * 2f) * 2f;
        float halfWidth = width / 2f;
        float left = centerX - halfWidth;
        float right = centerX + halfWidth;
        fillRoundRect(canvas, paint, left, cardY - 28f, right, cardY + 30f, 29f, active ? -536974 : -3157822);
        fillRoundRect(canvas, paint, left + 4f, cardY - 24f, right - 4f, cardY + 22f, 25f, active ? -7007 : -1776427);
        drawCenteredText(canvas, paint, text, centerX, cardY + 7f, 19f, -9022652);
    }

    /**
     * Seven rails are spaced evenly from top + 27 to bottomEdge - 27. With bottom 800: top 619,
     * bottomEdge 766, spacing (147 - 54) / 6 = 15.5, so the rows run from 646 to 739.
     */
    static void drawSongList(Canvas canvas, Paint paint, float width, float bottom, float time, int active, float duration) {
        float left = width * 0.055f;
        float top = bottom - 181f;
        float right = width * 0.945f;
        float bottomEdge = bottom - 34f;
        fillRoundRect(canvas, paint, left - 7f, top - 6f, right + 7f, bottomEdge + 7f, 27f, 1174405119);
        applyFill(paint, -10140875);
        canvas.drawRoundRect(left, top, right, bottomEdge, 24f, 24f, paint);
        fillRoundRect(canvas, paint, left + 8f, top + 7f, right - 8f, bottomEdge - 8f, 21f, -7382462);
        fillRoundRect(canvas, paint, left + 18f, top + 15f, right - 18f, bottomEdge - 15f, 17f, -5077923);
        for (int i = 0; i < 7; i++) {
            float rowY = top + 27f + (bottomEdge - top - 54f) * i / 6f;
            // Only the rail whose index equals active trembles, with an amplitude of duration * 4;
            // an active value outside 0 to 6 matches no rail.
            float tremble = i == active ? (float) Math.sin(time * 28f + i) * duration * 4f : 0f;
            Path rail = new Path();
            rail.moveTo(left + 22f, rowY);
            rail.quadTo(width * 0.5f, rowY + tremble, right - 25f, rowY);
            // The rail is highlighted only while duration is positive, and its marker rises by
            // duration * 18 px.
            applyStroke(paint, i == active && duration > 0f ? -5467 : -1648452, i == active && duration > 0f ? 2.5f : 1.3f);
            canvas.drawPath(rail, paint);
            if (i == active && duration > 0f) {
                fillOval(canvas, paint, width * 0.5f - 6f, rowY - 8f - duration * 18f, width * 0.5f + 6f, rowY + 4f - duration * 18f, -805903203);
            }
        }
        fillRoundRect(canvas, paint, left + 18f, top + 21f, left + 31f, bottomEdge - 22f, 8f, -10729153);
        fillRoundRect(canvas, paint, right - 31f, top + 21f, right - 18f, bottomEdge - 22f, 8f, -10729153);
    }

    /**
     * All coordinates are relative to (centerX, bottom) after the translate, and restore undoes
     * both translates. Legs are drawn only when awake and walk < 0.999, and their swing shrinks
     * from 6 px to about 4.2 px as walk nears 1; calm scales the right hand's jitter.
     */
    static void drawFigure(Canvas canvas, Paint paint, float centerX, float bottom, float time, float walk, float calm, boolean sleeping) {
        canvas.save();
        canvas.translate(centerX, bottom);
        canvas.translate(0f, (float) Math.sin(time * 2f) * 1.5f);
        if (!sleeping && walk < 0.999f) {
            float swing = (float) Math.sin(time * 12f) * 6f * (1f - walk * 0.3f);
            applyStroke(paint, -9742771, 6f);
            canvas.drawLine(-13f, -16f, -13f + swing, 3f, paint);
            canvas.drawLine(16f, -16f, 16f - swing, 3f, paint);
        }
        fillOval(canvas, paint, -45f, -102f, 55f, 2f, -7688266);
        if (sleeping) { fillOval(canvas, paint, -64f, -15f, 49f, 10f, -3229536); }
        fillRoundRect(canvas, paint, -31f, -123f, 37f, -39f, 13f, -1644585);
        fillRoundRect(canvas, paint, -11f, -110f, 14f, -50f, 4f, -5057848);
        fillOval(canvas, paint, -15f, -161f, 23f, -123f, -797778);
        fillOval(canvas, paint, -16f, -166f, 23f, -153f, -12500146);
        fillRoundRect(canvas, paint, 0f, -180f, 10f, -157f, 4f, -12172207);
        fillOval(canvas, paint, 9f, -147f, 12f, -143f, -12239806);
        applyStroke(paint, -7904936, 1.2f);
        canvas.drawLine(13f, -134f, 19f, -134f, paint);
        applyStroke(paint, -10333617, 1.3f);
        canvas.drawLine(17f, -132f, 15f, -123f, paint);
        float handOffset = (float) Math.sin(time * 16f) * calm * 3f;
        fillOval(canvas, paint, -33f, -87f, -20f, -72f, -797778);
        fillOval(canvas, paint, 24f, handOffset - 79f, 38f, handOffset - 65f, -797778);
        canvas.restore();
    }

    static void drawBackground(Canvas canvas, Paint paint, float width, float height, float scroll, float time) {
        // groundY is capped at 780 so that every band placed as a fraction of it keeps its
        // position on tall canvases; with height 1000 the near hills center near y 382.
        float groundY = Math.min(height, 780f);
        applyFill(paint, -4331017);
        // The gradient spans the top 60% of groundY; CLAMP keeps the end color below that. The
        // shader is cleared right after the fill so later shapes draw in solid color.
        paint.setShader(new LinearGradient(0f, 0f, 0f, groundY * 0.6f, -5250062, -460839, Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, width, height, paint);
        paint.setShader(null);

        float sunX = width * 0.82f;
        fillOval(canvas, paint, sunX - 45f, 94f, sunX + 45f, 184f, -268894);

        for (int i = 0; i < 3; i++) {
            float cloudX = computeWaveX(width, time, i);
            float cloudY = 93f + i % 2 * 43f + (float) Math.sin(time * 0.18f + i) * 2f;
            drawCloud(canvas, paint, cloudX, cloudY, i);
        }

        applyFill(paint, -6171979);
        Path nearHills = new Path();
        nearHills.moveTo(0f, groundY * 0.6f);
        for (int i = 0; i <= 12; i++) {
            // Scroll shifts the sine phase slowly (0.002 per px here, 0.003 for the next band) for
            // a gentle parallax. The next band is drawn afterwards, lower down, and covers this
            // one's lower part.
            nearHills.lineTo((float) i * width / 12f, groundY * 0.49f - (float) Math.sin(i * 0.8 + scroll * 0.002) * 22f);
        }
        nearHills.lineTo(width, height);
        nearHills.lineTo(0f, height);
        nearHills.close();
        canvas.drawPath(nearHills, paint);

        applyFill(paint, -8339819);
        Path farHills = new Path();
        farHills.moveTo(0f, groundY * 0.64f);
        for (int i = 0; i <= 14; i++) {
            farHills.lineTo((float) i * width / 14f, groundY * 0.59f - (float) Math.sin(i * 0.6 + scroll * 0.003) * 12f);
        }
        farHills.lineTo(width, height);
        farHills.lineTo(0f, height);
        farHills.close();
        canvas.drawPath(farHills, paint);

        applyFill(paint, -7419771);
        canvas.drawRect(0f, groundY * 0.66f, width, height, paint);
        fillOval(canvas, paint, -70f, groundY * 0.77f, width + 90f, groundY * 0.95f, -6303082);

        // Tufts are spaced 27 px apart and scroll at full speed; those more than 20 px off either
        // edge are skipped. The y offset i * 37 % 105 scatters rows from 0 to 104 px, e.g. i = 3
        // gives 6.
        for (int i = 0; i < 73; i++) {
            float gap = 27f;
            float localX = 22f + i * gap + (float) (i % 4) * 7f - scroll;
            if (localX < -20f || localX > width + 20f) { continue; }
            float grassY = groundY * 0.71f + (float) (i * 37 % 105);
            float bend = (float) Math.sin(time * 1.45 + i * 0.81f) * 2f;
            applyStroke(paint, -10244751, 1.8f);
            canvas.drawLine(localX, grassY, localX + bend - 4f, grassY - 9f, paint);
            canvas.drawLine(localX, grassY, localX + bend + 4f, grassY - 12f, paint);
            // Every eighth tuft gets a small flower oval.
            if (i % 8 == 0) {
                fillOval(canvas, paint, localX - 3f, grassY - 12f, localX + 5f, grassY - 4f, i % 2 == 0 ? -731502 : -868654);
            }
        }

        // Each post's phase offset keeps its lamps from swaying in unison.
        drawLampPost(canvas, paint, 57f - scroll, 449f, time);
        drawLampPost(canvas, paint, 650f - scroll, 442f, time + 0.7f);
        drawLampPost(canvas, paint, 1290f - scroll, 439f, time + 1.3f);

        float birdX = width * 0.49f + (float) Math.sin(time * 0.55f) * 92f;
        float birdY = 270f + (float) Math.sin(time * 1.65f) * 21f;
        // The wing scale runs from 0.42 to 1, stretching both wing ovals vertically.
        float wing = 0.42f + 0.58f * Math.abs((float) Math.sin(time * 8f));
        fillOval(canvas, paint, birdX - 18f, birdY - 10f * wing, birdX + 1f, birdY + 8f * wing, -973948459);
        fillOval(canvas, paint, birdX + 1f, birdY - 10f * wing, birdX + 20f, birdY + 8f * wing, -1242704722);
        applyStroke(paint, -7902343, 1.8f);
        canvas.drawLine(birdX, birdY - 5f, birdX + 2f, birdY + 9f, paint);
    }

    static void fillOval(Canvas canvas, Paint paint, float left, float top, float right, float bottom, int color) {
        applyFill(paint, color);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    /**
     * The pole rises 144 px from the baseline, leaning 6 px right. Five ovals form its crown.
     */
    private static void drawLampPost(Canvas canvas, Paint paint, float x, float baseline, float time) {
        applyStroke(paint, -6129066, 15f);
        canvas.drawLine(x, baseline, x + 6f, baseline - 144f, paint);
        for (int i = 0; i < 5; i++) {
            // i % 3 - 1 gives -1, 0, 1, -1, 0, so the ovals spread over three columns 31 px apart,
            // and every second one is lifted 30 px.
            float lampX = (i % 3 - 1) * 31 + (float) Math.sin(time * 0.7 + i) * 2f + x;
            float lampLift = i % 2 * 30;
            fillOval(canvas, paint, lampX - 38f, baseline - 164f - lampLift, lampX + 39f, baseline - 89f - lampLift, -8799360);
        }
    }

    private static void drawCloud(Canvas canvas, Paint paint, float x, float y, int size) {
        canvas.save();
        canvas.translate(x, y);
        // Size % 3 picks a scale of 0.49, 0.56 or 0.63.
        float cloudScale = 0.49f + size % 3 * 0.07f;
        canvas.scale(cloudScale, cloudScale);
        Path cloud = new Path();
        cloud.moveTo(-73f, 15f);
        cloud.cubicTo(-80f, 3f, -69f, -13f, -55f, -14f);
        cloud.cubicTo(-58f, -32f, -39f, -42f, -23f, -34f);
        cloud.cubicTo(-11f, -59f, 16f, -61f, 32f, -37f);
        cloud.cubicTo(51f, -43f, 69f, -27f, 64f, -11f);
        cloud.cubicTo(83f, -4f, 82f, 18f, 64f, 23f);
        cloud.cubicTo(44f, 32f, -36f, 32f, -62f, 25f);
        cloud.cubicTo(-70f, 24f, -73f, 20f, -73f, 15f);
        cloud.close();

        // The nested save confines the 3 px offset to the shadow pass, so the main fill lands on
        // the original position.
        canvas.save();
        canvas.translate(0f, 3f);
        applyFill(paint, 314102234);
        canvas.drawPath(cloud, paint);
        canvas.restore();

        applyFill(paint, 2030043135);
        canvas.drawPath(cloud, paint);
        fillOval(canvas, paint, -25f, -43f, 24f, -35f, 419430399);
        canvas.restore();
    }

    // Moves back and forth across the screen width plus a margin on both sides.
    private static float computeWaveX(float width, float time, int index) {
        float range = width + 370f;
        float scaled = time * (8.5f + index * 1.5f) + ((float) index + 0.85f) * range / 4.9f;
        float cycle = 2f * range;
        // Java's % keeps the sign of scaled, so a negative remainder is moved back into 0 to
        // cycle.
        float mod = scaled % cycle;
        if (mod < 0f) {
            mod += cycle;
        }
        float val = mod <= range ? mod : cycle - mod;
        return -185f + val;
    }

    static void applyFill(Paint paint, int color) {
        // Reset clears any shader, stroke or text settings, so anything set on the paint before
        // this call is lost.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    static void applyStroke(Paint paint, int color, float width) {
        // Starts from a full fill reset and then switches to a round-capped stroke, so strokes
        // inherit no earlier width.
        applyFill(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    static void fillRoundRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float radius, int color) {
        applyFill(paint, color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    static void drawCenteredText(Canvas canvas, Paint paint, String text, float centerX, float baseline, float size, int color) {
        applyFill(paint, color);
        paint.setTextSize(size);
        // The typeface is created on every call, after applyFill has reset it; center alignment
        // makes centerX the middle of the text.
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, centerX, baseline, paint);
    }
}

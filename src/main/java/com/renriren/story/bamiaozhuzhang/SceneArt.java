/*
 * Static helpers that paint an animated storybook scene onto an Android Canvas. The pieces are a
 * sky and landscape backdrop whose colours shift with a progress value, a leafy figure, grass
 * clumps, a pill badge, clouds, a watering can, a flower and a standing portrait figure. Every
 * routine draws with the caller's Paint, and the shape helpers reset it through setFillPaint
 * before each shape, so no paint state carries from one call to the next. Layout helpers turn a
 * view size or a 3×3 slot index into positions and scales. Every local-coordinate drawing is
 * wrapped in save/translate/scale/restore, so the canvas matrix is unchanged on return.
 */
package com.renriren.story.bamiaozhuzhang;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;

final class SceneArt {

    /**
     * No instances; every member is static.
     */
    private SceneArt() {}

    /**
     * The house's horizontal centre sits at 88% of the width, e.g. w = 1000 gives 880.
     */
    static float getCenterX(float w) { return w * 0.880f; }
    /**
     * The house is drawn at the horizon scaled by 0.79, and its bottom edge is at local y = 56, so
     * 56 × 0.79 = 44.24 puts the baseline exactly at the house's base.
     */
    static float getBaselineY(float h) { return getHorizonY(h) + 44.24f; }
    /**
     * The horizon sits at 38.5% of the height and anchors the house in drawSkyScene.
     */
    static float getHorizonY(float h) { return h * 0.385f; }

    // 3×3 格位：按行取缩放，第 7 格再放大一点。
    static float getSlotScale(int index) {
        // The row comes from integer division. Index 4 gives row 1 and scale 0.9. Index 7 gives
        // row 2, so 1.08 × 1.1 = 1.188. Any row above 1 falls into the 1.08 branch.
        int row = index / 3;
        return (row == 0 ? 0.69f : row == 1 ? 0.9f : 1.08f) * (index == 7 ? 1.1f : 1f);
    }
    /**
     * The column index % 3 maps to 0.275, 0.5 or 0.725 of the width, e.g. index 5 gives 0.725w.
     */
    static float getSlotX(int index, float w) { return w * (index % 3 * 0.225f + 0.275f); }
    /**
     * Rows map to 0.56, 0.662 and 0.764 of the height, e.g. index 7 gives 0.764h.
     */
    static float getSlotY(int index, float h) { return h * (index / 3 * 0.102f + 0.56f); }

    /**
     * Paints back to front: sky, stars, sun, clouds, two hill bands, house, meadow, furrows and
     * field. The blend value goes from 0 at progress 0.38 to 1 at 0.85 and shifts each palette
     * from day to dusk, e.g. progress 0.615 gives 0.5.
     */
    static void drawSkyScene(Canvas c, Paint p, float w, float h, float progress, float pulse, float time) {
        float blend = clamp01((progress - 0.38f) / 0.47f);
        // Resets the paint with an opaque colour, so the gradient drawn through the shader keeps
        // full alpha.
        setFillPaint(p, 0xffffffff);
        Shader sky = new LinearGradient(0, 0, 0, h,
                blendColor(0xff86d9f6, 0xffb595d8, blend),
                blendColor(0xffe8f8ff, 0xffffd5b6, blend), Shader.TileMode.CLAMP);
        p.setShader(sky);
        c.drawRect(0, 0, w, h, p);
        // Clears the shader before switching to flat colours.
        p.setShader(null);
        // Stars fade in between progress 0.66 and 0.91. At night 0 both their radius and their
        // alpha are 0, so they are invisible.
        float night = clamp01((progress - 0.66f) / 0.25f);
        for (int i = 0; i < 18; i++) {
            // Modular arithmetic scatters the 18 stars at fixed spots that stay the same every
            // frame. For i = 1, (37 + 9) % 107 = 46, so x = 46/107 of the width, and 19 % 27 = 19
            // gives y = 0.245h. The radius cycles through 1, 2, 3.
            float sx = ((i * 37 + 9) % 107) * w / 107f;
            float sy = h * (0.055f + (((i * 19) % 27) / 100f));
            float r = 1.0f + (i % 3);
            drawDot(c, p, sx, sy, r * night, blendColor(0x00ffffff, 0xfffdffd7, night));
        }
        // The sun travels from (0.80w, 0.12h) at progress 0 to (0.24w, 0.36h) at progress 1. Its
        // halo radius pulses between 26 and 30.
        float sunX = w * (0.80f - progress * 0.56f);
        float sunY = h * (0.12f + progress * 0.24f);
        float sunR = 28f + (float) Math.sin(pulse) * 2f;
        drawDot(c, p, sunX, sunY, sunR, 0x66fff2b7);
        drawDot(c, p, sunX, sunY, 20f, blendColor(0xffffde70, 0xffffb08e, blend));
        for (int i = 0; i < 3; i++) {
            // Each cloud drifts ±14 px, with a phase offset by its index so the three don't move
            // together.
            float cloudX = (0.13f + i * 0.35f) * w + (float) Math.sin(pulse * 0.22f + i) * 14f;
            float cloudY = h * (0.12f + (i % 2) * 0.09f);
            drawCloud(c, p, cloudX, cloudY, 0.75f + i * 0.09f, blendColor(0xf6ffffff, 0xffd9c8ee, blend));
        }
        // Each hill is a curved top edge closed down to the bottom corners. The back hill is
        // filled first so the front one overlaps it.
        Path back = new Path();
        back.moveTo(0, h * 0.48f);
        back.cubicTo(w * 0.17f, h * 0.35f, w * 0.32f, h * 0.51f, w * 0.47f, h * 0.41f);
        back.cubicTo(w * 0.66f, h * 0.31f, w * 0.81f, h * 0.51f, w, h * 0.39f);
        back.lineTo(w, h); back.lineTo(0, h); back.close();
        setFillPaint(p, blendColor(0xffa7dbb9, 0xffbfa5b1, blend));
        c.drawPath(back, p);
        Path front = new Path();
        front.moveTo(0, h * 0.53f);
        front.cubicTo(w * 0.21f, h * 0.44f, w * 0.30f, h * 0.57f, w * 0.49f, h * 0.48f);
        front.cubicTo(w * 0.73f, h * 0.41f, w * 0.85f, h * 0.55f, w, h * 0.47f);
        front.lineTo(w, h); front.lineTo(0, h); front.close();
        setFillPaint(p, blendColor(0xff82ce9d, 0xffa9b09f, blend));
        c.drawPath(front, p);

        float centerX = getCenterX(w), horizon = getHorizonY(h), baseline = getBaselineY(h);
        // The house is drawn in local units around the horizon point and shrunk to 79%;
        // getBaselineY depends on this scale.
        c.save(); c.translate(centerX, horizon); c.scale(0.79f, 0.79f);
        drawFilledRoundRect(c, p, -36, -10, 38, 56, 4, blendColor(0xffffe8b3, 0xffe7cebd, blend));
        Path roof = new Path(); roof.moveTo(-46, -9); roof.lineTo(0, -50); roof.lineTo(47, -9); roof.close();
        setFillPaint(p, 0xffc87e72); c.drawPath(roof, p);
        drawFilledRoundRect(c, p, -9, 15, 13, 56, 4, 0xffa97466);
        drawFilledRoundRect(c, p, -28, 5, -15, 20, 3, 0xffb2e6e9);
        c.restore();

        // The field tapers from a 17.38-wide top just under the house's base down to a band
        // spanning 0.835w to 0.975w at 0.91h.
        float meadowX = centerX + 1.58f, meadowY = baseline + 1f;
        Path field = new Path();
        field.moveTo(meadowX - 8.690001f, meadowY);
        field.cubicTo(meadowX - 17f, meadowY + 42f, w * 0.835f, h * 0.770f, w * 0.835f, h * 0.910f);
        field.lineTo(w * 0.975f, h * 0.910f);
        field.cubicTo(w * 0.965f, h * 0.770f, meadowX + 21f, meadowY + 42f, meadowX + 8.690001f, meadowY);
        field.close();
        Path meadow = new Path();
        // The meadow is a trapezoid from 0.52h to 0.865h and leans right at the bottom.
        meadow.moveTo(w * 0.04f, h * 0.520f); meadow.lineTo(w * 0.760f, h * 0.520f);
        meadow.lineTo(w * 0.870f, h * 0.865f); meadow.lineTo(w * 0.020f, h * 0.865f); meadow.close();
        setFillPaint(p, blendColor(0xffddaf78, 0xffc09a7b, blend));
        c.drawPath(meadow, p);
        // Three furrows, each a thick darker stroke with a thin translucent highlight 7 px below
        // it. Each lower furrow is wider and reaches further right.
        for (int i = 0; i < 3; i++) {
            float y = h * (0.560f + i * 0.105f);
            setStrokePaint(p, blendColor(0xffc68b60, 0xffab826a, blend), 8f + i * 1.8f);
            c.drawLine(w * 0.100f - i * 7f, y + 7f, w * 0.760f + i * 9f, y + 7f, p);
            setStrokePaint(p, 0x65fff4ce, 2.3f);
            c.drawLine(w * 0.110f - i * 6f, y + 14f, w * 0.760f + i * 9f, y + 14f, p);
        }
        // The field is filled last so it covers the meadow and furrow ends near the house.
        setFillPaint(p, blendColor(0xffe3c98c, 0xffc2b39e, blend)); c.drawPath(field, p);
    }

    /**
     * Draws a leafy figure at (x, y). lift raises it by 18 units and fly by 48 units. wing
     * lengthens the stem from 56 to 94 and unfolds the top pieces. beak shifts the head up to 23
     * units right, damps the sway by up to 80% and tints the colours toward tan. warmth adds a
     * glowing ring. palette needs at least four colours.
     */
    static void drawFigure(Canvas c, Paint p, float x, float y, float scale, int[] palette, float sec, boolean tinyZhen, float lift, float beak, float wing, float fly, float warmth) {
        // The translation happens before scale, so the lift and fly offsets stay in unscaled
        // canvas units.
        c.save(); c.translate(x, y - 18f * lift - 48f * fly); c.scale(scale, scale);
        // The sway phase includes x so that figures standing side by side don't move in step.
        float sway = (float) Math.sin(sec * 1.8f + x * 0.017f) * 3.2f * (1f - beak * 0.8f);
        float body = 56f + wing * 38f;
        float headOffset = beak * 23f;
        // Roots are drawn only once the figure has left the ground through lift or fly.
        if (lift + fly > 0.01f) {
            setStrokePaint(p, 0xffc79561, 4.2f);
            Path leg = new Path(); leg.moveTo(0, -3); leg.cubicTo(-5, 7, 9, 16, 2, 23); c.drawPath(leg, p);
            drawStrokeLine(c, p, -1, 13, -11, 21, 0xffc79561, 2f);
            drawStrokeLine(c, p, 2, 16, 12, 21, 0xffc79561, 2f);
        }
        drawFilledOval(c, p, -24, -2, 26, 10, 0x4480653d);
        Path torso = new Path(); torso.moveTo(0, -3);
        // The stem bends gradually: its control points take half, then all of the sway, and its
        // top takes the full head offset.
        torso.cubicTo(sway * 0.5f, -body * 0.35f, sway + headOffset * 0.35f, -body * 0.70f, sway + headOffset, -body);
        setStrokePaint(p, blendColor(0xff4daa69, 0xffac9476, beak), 10f);
        c.drawPath(torso, p);

        // Four leaves: even i goes left and odd i goes right. i / 2 picks the pair at 35% or 60%
        // of the stem height. For i = 3, the leaf goes right at ay = -0.6 × body and its tip is 39
        // units out.
        for (int i = 0; i < 4; i++) {
            int side = (i % 2 == 0) ? -1 : 1;
            float ay = -body * (0.35f + (i / 2) * 0.25f);
            float wingX = sway * 0.7f + side * (29 + (i / 2) * 10) + headOffset * 0.9f;
            float wingY = ay - 23f + beak * 28f;
            Path arm = new Path(); arm.moveTo(sway + headOffset * 0.5f, ay);
            arm.cubicTo(side * 13f, ay - 22f, wingX - side * 9f, wingY - 11f, wingX, wingY);
            arm.cubicTo(wingX - side * 13f, wingY + 17f, side * 13f, ay + 6f, sway + headOffset * 0.5f, ay);
            // At beak 1 a leaf is 83% of the way to tan, so a trace of its palette colour remains.
            int wingColor = blendColor(palette[i], 0xffc4a873, beak * 0.83f);
            setFillPaint(p, wingColor); c.drawPath(arm, p);
            setStrokePaint(p, blendColor(0xaaffffff, 0x00ffffff, beak), 1.5f);
            c.drawLine(sway + headOffset * 0.5f, ay, wingX, wingY, p);
        }
        if (wing > 0.08f) {
            // The unfold scale takes min(1, 2 × wing), so its input reaches 1 once wing is 0.5.
            float unfold = BaMiaoStoryEngine.smoothstep(Math.min(1f, wing * 2f));
            c.save(); c.translate(sway + headOffset, -body + 3f); c.scale(unfold, unfold);
            Path tail1 = new Path(); tail1.moveTo(0, 0); tail1.quadTo(-31, -43, -30, -14);
            tail1.quadTo(-20, 4, 0, 0);
            setFillPaint(p, blendColor(palette[0], 0xffc8a779, beak)); c.drawPath(tail1, p);
            Path tail2 = new Path(); tail2.moveTo(0, 0); tail2.quadTo(32, -45, 29, -13);
            tail2.quadTo(19, 2, 0, 0);
            setFillPaint(p, blendColor(palette[1], 0xffc8a779, beak)); c.drawPath(tail2, p);
            c.restore();
        }
        if (tinyZhen) {
            float hx = sway + headOffset * 0.5f, hy = -body * 0.62f;
            // sin exceeds 0.989 only briefly near each peak, once every 2π / 2.3 ≈ 2.7 s, which
            // gives a short squint.
            float period = (float) Math.sin(2.3 * sec + 1.6f);
            float blink = period > 0.989f ? 0.11f : 1f;   // 短暂眨眼时把眼睛压扁。
            for (int side = -1; side <= 1; side += 2) {
                float ex = hx + side * 11;
                drawFilledOval(c, p, ex - 7, hy - 7 * blink, ex + 7, hy + 7 * blink, 0xfffdfeff);
                drawDot(c, p, ex + 2 + (float)Math.sin(sec * 0.9) * 1.4f, hy, 3.5f * blink, 0xff4f5f65);
                if (beak < 0.6f) {
                    drawStrokeLine(c, p, ex - 6, hy - 13, ex + 5, hy - 15, 0xff55715f, 1.7f);
                }
            }
            Path smile = new Path(); smile.moveTo(hx - 7, hy + 17);
            // Both ends of the mouth sit at hy + 17. Above beak 0.4 the control point lies above
            // them and the curve arches upward. Otherwise it sits about 9 units below and wobbles
            // with time.
            if (beak > 0.4f) {
                smile.quadTo(hx, hy + 10, hx + 7, hy + 17);
            } else {
                float yawn = hy + 26 + (float)Math.sin(sec * 4f) * 1.5f;
                smile.quadTo(hx, yawn, hx + 7, hy + 17);
            }
            setStrokePaint(p, 0xff8d6263, 2.8f); c.drawPath(smile, p);
            // Pink cheeks show only while beak stays under 0.5.
            if (beak < 0.5f) {
                drawDot(c, p, hx - 21, hy + 8, 4f, 0x67ff9fae);
                drawDot(c, p, hx + 21, hy + 8, 4f, 0x67ff9fae);
            }
        } else if (beak < 0.7f) {
            drawDot(c, p, sway + headOffset * 0.5f - 5, -body * 0.64f, 1.8f, 0xff437451);
            drawDot(c, p, sway + headOffset * 0.5f + 5, -body * 0.64f, 1.8f, 0xff437451);
        }
        if (warmth > 0.01f) {
            // The ring's alpha scales with warmth up to 55%, e.g. warmth 1 gives alpha 140.
            setStrokePaint(p, Color.argb((int)(clamp01(warmth) * 0.55f * 255f), 255, 251, 168), 3.2f);
            c.drawOval(-46, -body - 38, 46, 27, p);
            drawDot(c, p, 0, -body - 38, 3f, 0xddfff0a0);
        }
        c.restore();
    }

    /**
     * Draws a five-blade grass clump. bright adds a soft glow and an outline that pulse by ±2.
     * lift raises the clump and shows roots.
     */
    static void drawGrassWithLift(Canvas c, Paint p, float cx, float by, float sec, boolean bright, float lift) {
        if (bright) {
            float r = (float)Math.sin(sec * 2.5f + cx * 0.032f) * 2f;
            drawDot(c, p, cx, by - 18, 29 + r, 0x1cfff8c5);   // 高亮时的柔光。
            setStrokePaint(p, 0x9fffeeaa, 2.2f); c.drawOval(cx - 28 - r, by - 47 - r, cx + 28 + r, by + 9 + r, p);
        }
        c.save(); c.translate(cx, by - lift); drawFilledOval(c, p, -17, -3, 17, 5, 0x558d764b);
        // The roots lengthen with lift and are capped, e.g. lift 20 gives a left root reaching 20
        // × 0.18 + 7 = 10.6.
        if (lift > 1f) {   // 被拔高后露出的草根，随高度变长。
            setStrokePaint(p, 0xffc2a16e, 2.1f);
            c.drawLine(-1, 1, -4, Math.min(lift * 0.18f, 7f) + 7, p);
            c.drawLine(1, 2, 7, Math.min(lift * 0.16f, 6f) + 6, p);
        }
        float breeze = (float)Math.sin(sec * 1.9f + cx * 0.025f) * 2.2f;
        // Blade tips fan out from x = -26 to 28 and peak at -43 in the middle, while the bases sit
        // within ±6 of the centre.
        float[] ox = { -26, -17, 1, 17, 28 }, ty = { -20, -34, -43, -32, -21 };
        int[] col = { 0xff5ebf58, 0xff379f4a, 0xff78cf65, 0xff40ad50, 0xff66c458 };
        for (int i = 0; i < 5; i++) {
            float x = (i - 2) * 3f;
            // Blades further right flutter more, from 0.55 to 0.91 of the breeze amplitude.
            float flutter = breeze * (0.55f + i * 0.09f);
            float cxp = ox[i] + flutter, cy = ty[i] - (float)Math.sin(sec * 1.6f + i * 0.8f) * 1.2f;
            Path leaf = new Path(); leaf.moveTo(x - 3, 0);
            leaf.cubicTo(x - 5, -9, cxp - 5, cy + 12, cxp, cy);
            leaf.cubicTo(cxp + 4, cy + 10, x + 6, -9, x + 3, 0);
            leaf.close(); setFillPaint(p, col[i]); c.drawPath(leaf, p);
            setStrokePaint(p, 0x447bfa96, 1.1f); // 中央高光线。
            c.drawLine(x, -2, (cxp + x) * 0.5f, cy * 0.55f, p);
        }
        c.restore();
    }

    /**
     * Passes lift 0, which stays under the roots threshold of 1, so no roots are drawn.
     */
    static void drawGrass(Canvas c, Paint p, float cx, float by, float sec, boolean bright) { drawGrassWithLift(c, p, cx, by, sec, bright, 0f); }
    static void drawBadge(Canvas c, Paint p, float x, float y, float bw, float bh, String t, int col, float pulse) {
        // The badge breathes by ±1.4% around its centre.
        float breathe = 1f + (float)Math.sin(pulse * 2.7f) * 0.014f;
        c.save(); c.translate(x, y); c.scale(breathe, breathe);
        float l = -bw * 0.5f, top = -bh * 0.5f, r = bw * 0.5f, b = bh * 0.5f;
        drawFilledRoundRect(c, p, l, top + 5, r, b + 5, b, 0x558b7c86);   // 向下偏移 5 的阴影。
        drawFilledRoundRect(c, p, l, top, r, b, b, col);                  // 椭圆形：两端半圆，中间直。
        // The inner outline is inset 3 px, and its corner radius is reduced to match.
        setStrokePaint(p, 0xaaffffff, 2.6f); c.drawRoundRect(l + 3, top + 3, r - 3, b - 3, b - 3, b - 3, p);
        // The label baseline sits 7 below the centre, which roughly centres text of size 21
        // vertically.
        drawLabel(c, p, t, 0, 7, 21, 0xff68485d); c.restore();
    }
    /**
     * A flat oval base topped with three circles, all scaled by s around (x, y).
     */
    static void drawCloud(Canvas c, Paint p, float x, float y, float s, int col) { c.save(); c.translate(x, y); c.scale(s, s); drawFilledOval(c, p, -45, -11, 48, 20, col); drawDot(c, p, -24, -11, 24, col); drawDot(c, p, 1, -23, 27, col); drawDot(c, p, 28, -9, 19, col); c.restore(); }
    static void drawWateringCan(Canvas c, Paint p, float x, float y, float sec) {
        // The can bobs by ±2 px with a period of π seconds.
        c.save(); c.translate(x, (float)Math.sin(sec * 2f) * 2f + y);
        drawFilledRoundRect(c, p, -29, -26, 25, 23, 11, 0xff87c9ee);
        setStrokePaint(p, 0xffedf7ff, 4.4f); c.drawArc(8, -22, 43, 25, -89, 192, false, p);
        drawStrokeLine(c, p, -18, -24, -16, -34, 0xff6ba6ce, 5f);
        drawStrokeLine(c, p, -16, -34, 4, -34, 0xff6ba6ce, 4f);
        Path spout = new Path(); spout.moveTo(-28, -13); spout.lineTo(-47, -20); spout.lineTo(-44, -26);
        setStrokePaint(p, 0xff7bb8e2, 5f); c.drawPath(spout, p);
        drawDot(c, p, -8, -1, 3, 0xff497f9a); drawDot(c, p, 12, -1, 3, 0xff497f9a);
        setStrokePaint(p, 0xff477f9a, 2f); c.drawArc(-7, 2, 11, 15, 7, 165, false, p);
        c.restore();
    }
    static void drawFlower(Canvas c, Paint p, float x, float y, float s, float sec) {
        c.save(); c.translate(x, y); c.scale(s, s);
        double t = sec;
        // Adding x to the phase desynchronises flowers placed at different positions.
        float sway = (float)Math.sin(1.8 * t + x) * 3f;
        drawStrokeLine(c, p, 0, 0, sway, -24, 0xff65b77a, 2.5f);
        for (int i = 0; i < 5; i++) {   // 五片花瓣缓慢转动。
            // The petals are spaced 72° apart and the ring turns at 0.04 rad per second.
            double angle = (float)(i * Math.PI * 2 / 5.0 + 0.04 * t);
            drawDot(c, p, sway + (float)Math.cos(angle) * 8f, (float)Math.sin(angle) * 8f - 26f, 7f, 0xffffaaca);
        }
        drawDot(c, p, sway, -26, 5f, 0xffffd66d);
        c.restore();
    }
    static void drawPortrait(Canvas c, Paint p, float x, float y, float s, float sec, boolean smile, boolean blink, float focus, float affinity) {
        // Uses variant 0, the default ears, centred pupils and curved mouth.
        drawPortraitVariant(c,p,x,y,s,sec,smile,blink,focus,affinity,0);
    }
    static void drawPortraitVariant(Canvas c, Paint p, float x, float y, float s, float sec, boolean smile, boolean blink, float focus, float affinity, int variant) {
        c.save(); c.translate(x, y); c.scale(s, s);
        // When the blink flag is set, the legs and arms swing ±12 at 11 rad/s; the eye blink below
        // is driven by time alone.
        float shake = blink ? (float)Math.sin(sec * 11f) * 12f : 0f;
        drawStrokeLine(c, p, 0, -33, -11 + shake, 0, 0xff705a61, 5.4f);
        drawStrokeLine(c, p, 0, -33, 12 - shake, 0, 0xff705a61, 5.4f);
        drawFilledOval(c, p, -19 + shake, -4, shake, 2, 0xff614c53);
        drawFilledOval(c, p, 5 - shake, -4, 24 - shake, 2, 0xff614c53);
        Path body = new Path(); body.moveTo(-15, -79); body.lineTo(16, -79); body.lineTo(18, -33); body.lineTo(-16, -33); body.close();
        setFillPaint(p, smile ? 0xff78a8de : 0xffecb48a); c.drawPath(body, p);
        Path fringe = new Path(); fringe.moveTo(-9, -78); fringe.lineTo(0, -70); fringe.lineTo(9, -78);
        setStrokePaint(p, smile ? 0xffdaf1ff : 0xffffe6d3, 3f); c.drawPath(fringe, p);
        drawStrokeLine(c, p, -15, -43, 17, -43, 0xffac806f, 3.4f);
        setStrokePaint(p, 0xffac806f, 5f);
        c.drawLine(-12, -74, -25 - shake * 0.35f, -47 + shake * 0.3f, p); c.drawLine(12, -74, 26 + shake * 0.35f, -46 - shake * 0.3f, p);
        drawDot(c, p, -25 - shake * 0.35f, -47 + shake * 0.3f, 3.4f, 0xffffdab6); drawDot(c, p, 26 + shake * 0.35f, -46 - shake * 0.3f, 3.4f, 0xffffdab6);
        drawFilledOval(c, p, -21, -123, 21, -82, 0xffffdab6);
        drawDot(c, p, -20, -104, 3.8f, 0xffffdab6); drawDot(c, p, 20, -104, 3.8f, 0xffffdab6);
        drawFilledOval(c, p, -18, -97, -10, -92, 0x66f4a2a3); drawFilledOval(c, p, 10, -97, 18, -92, 0x66f4a2a3);
        // 约 4-5 秒眨一次眼。
        float cycle = (sec + (smile ? 0.10f : 1.75f)) % (smile ? 4.55f : 4.08f);
        // Eyes close only during a 0.24 s window of each cycle, following a sine hump, e.g. cycle
        // 3.67 gives sin(π/2) = 1, fully closed. The cycle lasts 4.55 s with smile and 4.08 s
        // without, and each case has its own phase offset.
        float eyeClose = clamp01(cycle > 3.55f && cycle < 3.79f
                ? (float)Math.sin((cycle - 3.55f) / 0.24f * Math.PI) : 0f);
        for (int side = 0; side < 2; side++) {
            float ex = side == 0 ? -8.2f : 8.2f;
            // Variants 1 and 2 drop the ear base by 1.8, and variant 2 also lowers the ear's peak
            // control point by 3.
            float base = -115f + (variant == 1 || variant == 2 ? 1.8f : 0f);
            Path ear = new Path(); ear.moveTo(ex - 4.5f, base);
            ear.quadTo(ex, (variant == 2 ? 3 : 0) - 118, ex + 4.5f, base);
            setStrokePaint(p, 0xff6f4b54, 2f); c.drawPath(ear, p);
            if (eyeClose > 0.94f) {   // 闭眼时只画一条弧线。
                Path closed = new Path(); closed.moveTo(ex - 5, -103); closed.quadTo(ex, -100, ex + 5, -103);
                setStrokePaint(p, 0xff70515b, 2.3f); c.drawPath(closed, p);
            } else {
                drawFilledOval(c, p, ex - 5.2f, -109, ex + 5.2f, -99, 0xfffffcfa);
                // Variant 4 glances right and variant 1 glances left.
                float look = variant == 4 ? 1.4f : (variant == 1 ? -1f : 0f);
                drawDot(c, p, ex + look, -104, 3.45f, 0xff69576b);
                drawDot(c, p, ex + look + 0.6f, -104, 2.25f, 0xff3b394e);
                drawDot(c, p, ex + look - 1f, -105.4f, 1.1f, 0xffffffff);
                drawDot(c, p, ex + look + 1.2f, -102.9f, 0.55f, 0xdfffffff);
                if (eyeClose > 0.02f) {
                    setFillPaint(p, 0xffffdab6);
                    // A skin-coloured lid covers the top of the eye in proportion to eyeClose, and
                    // a line marks its edge.
                    c.drawRect(ex - 5.4f, -109, ex + 5.4f, -109 + 7.8f * eyeClose, p);
                    drawStrokeLine(c, p, ex - 5, -109 + 7.8f * eyeClose, ex + 5, -109 + 7.8f * eyeClose, 0xff70515b, 1.8f);
                }
                setStrokePaint(p, 0xff66515a, 1.9f); c.drawArc(ex - 5.5f, -109.5f, ex + 5.5f, -97.7f, 191, 158, false, p);
            }
        }
        drawFilledOval(c, p, -2, -100, 2, -97, 0xfff4b39a);   // 鼻子。
        Path mouth = new Path();
        // The first match wins: variant 2 or affinity above 0.5 gives an upward arch, variants 1
        // and 3 give small and wide open mouths, and anything else gives a downward curve.
        if (variant == 2 || affinity > 0.5f) {
            mouth.moveTo(-5, -88); mouth.quadTo(0, -92, 5, -88); setStrokePaint(p, 0xffa86b75, 2.6f); c.drawPath(mouth, p);
        } else if (variant == 1) {
            drawFilledOval(c, p, -3.6f, -92, 3.6f, -85, 0xff9d6571);
            drawFilledOval(c, p, -1.5f, -87.8f, 1.5f, -85.2f, 0xfff7b7ab);
        } else if (variant == 3) {
            drawFilledOval(c, p, -6.2f, -92, 6.2f, -85, 0xff955b6a);
            drawFilledOval(c, p, -4f, -88, 4f, -85.2f, 0xfff3a6a2);
        } else {
            mouth.moveTo(-6, -91); mouth.quadTo(0, -83, 6, -91);
            setStrokePaint(p, 0xffa86b75, 2.4f); c.drawPath(mouth, p);
        }
        if (smile) {
            // With focus the hat bounces, e.g. focus 1 gives -sin(3.6) × 25 ≈ +11, a move down.
            float decorLift = focus > 0f ? -(float)Math.sin(9f * (1.4f - focus)) * 25f * clamp01(focus) : 0f;
            c.save(); c.translate(0, decorLift);
            // 帽檐与帽身。
            drawFilledOval(c, p, -37, -125, 37, -111, 0xffddb75b);
            Path hat = new Path(); hat.moveTo(-25, -117); hat.lineTo(-17, -146); hat.lineTo(17, -146); hat.lineTo(26, -117); hat.close();
            setFillPaint(p, 0xffe8c871); c.drawPath(hat, p);
            drawStrokeLine(c, p, -23, -119, 24, -119, 0xffbb9864, 3.6f);
            c.restore();
        } else {   // 不戴帽子时画出头发。
            setStrokePaint(p, 0xff66545a, 5f); c.drawArc(-17, -127, 17, -107, 188, 165, false, p);
            Path tuft = new Path(); tuft.moveTo(-5, -122); tuft.quadTo(1, -133, 8, -120);
            setStrokePaint(p, 0xff66545a, 3.1f); c.drawPath(tuft, p);
        }
        // The dot grows from 4 toward 6 as affinity reaches 1.
        if (affinity > 0.01f) drawDot(c, p, 25, -112, 4f + affinity * 2f, 0xaa8cdbed);
        c.restore();
    }
    static void drawStrokeLine(Canvas c, Paint p, float l, float t, float r, float b, int col, float w) { setStrokePaint(p, col, w); c.drawLine(l, t, r, b, p); }
    static void drawFilledRoundRect(Canvas c, Paint p, float l, float t, float r, float b, float radius, int col) { setFillPaint(p, col); c.drawRoundRect(l, t, r, b, radius, radius, p); }
    static void drawFilledOval(Canvas c, Paint p, float l, float t, float r, float b, int col) { setFillPaint(p, col); c.drawOval(l, t, r, b, p); }
    /**
     * A negative radius is clamped to 0, so the shrunken stars draw nothing.
     */
    static void drawDot(Canvas c, Paint p, float x, float y, float r, int col) { setFillPaint(p, col); c.drawCircle(x, y, Math.max(0, r), p); }
    /**
     * reset clears the shader, typeface and text settings from earlier draws, so each shape starts
     * from a known state.
     */
    static void setFillPaint(Paint p, int col) { p.reset(); p.setAntiAlias(true); p.setDither(true); p.setColor(col); p.setStyle(Paint.Style.FILL); }
    /**
     * Builds on the fill setup, then switches to a round-capped, round-joined stroke.
     */
    static void setStrokePaint(Paint p, int col, float width) { setFillPaint(p, col); p.setStyle(Paint.Style.STROKE); p.setStrokeCap(Paint.Cap.ROUND); p.setStrokeJoin(Paint.Join.ROUND); p.setStrokeWidth(width); }
    /**
     * The text is centred horizontally on x, and y is its baseline.
     */
    static void drawLabel(Canvas c, Paint p, String text, float x, float y, float size, int col) { setFillPaint(p, col); p.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD)); p.setTextSize(size); p.setTextAlign(Paint.Align.CENTER); c.drawText(text, x, y, p); }
    static float clamp01(float v) { return Math.max(0f, Math.min(1f, v)); }
    static float lerp(float a, float b, float t) { return a + (b - a) * t; }
    // 按通道线性混合两种颜色，t 先限制在 0..1。
    static int blendColor(int from, int to, float t) {
        float k = clamp01(t);
        // The int casts truncate, e.g. alpha 0 to 255 at t = 0.5 gives 127.
        return Color.argb((int) lerp(Color.alpha(from), Color.alpha(to), k), (int) lerp(Color.red(from), Color.red(to), k),
                (int) lerp(Color.green(from), Color.green(to), k), (int) lerp(Color.blue(from), Color.blue(to), k));
    }
}

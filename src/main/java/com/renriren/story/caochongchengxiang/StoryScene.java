/*
 * Paints an animated story scene on an Android Canvas from gradients, ovals, Bezier paths and
 * stroked lines, with no bitmap or vector assets. Almost every shape first resets the shared Paint
 * through resetPaint or setStrokeStyle, so no shader, stroke or text setting leaks from one shape
 * into the next. Methods that move the canvas wrap their drawing in save and restore. The
 * landscape method uses leftEdge, rightEdge, depthScale and groundY to keep ripples and fish
 * between the two banks it paints. The time value t drives every animation through sines and
 * wrapped offsets, and hitTest samples the same contour table that buildContourPath turns into a
 * path.
 */
package com.renriren.story.caochongchengxiang;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import com.renriren.story.AnimalSketch;

/**
 * 《曹冲称象》手绘场景。
 * 使用圆和贝塞尔曲线组成的程序化插画，不加载任何图片或矢量资源。
 */
public final class StoryScene {

    /** 计算岸线左边界所用的宽度比例。 */
    public static final float WIDTH_RATIO = 0.845f;
    /**
     * Stroke color that fillAndOutline applies to every filled outline.
     */
    private static final int OUTLINE_COLOR = 0xFF7D9195;
    private static final int SHADOW_COLOR = 0xFF4D6269;

    /** 人物状态编号。 */
    public static final int STATE_IDLE = 0, STATE_WALK = 1, STATE_RUN = 2, STATE_JUMP = 3;

    public static final int STATE_SIT = 4, STATE_SLEEP = 5;

    /**
     * Holds only static helpers, so instances are blocked.
     */
    private StoryScene() { }

    /** 绘制天空、太阳、山丘、云、水面、两侧河岸、游鱼和草丛组成的背景。 */
    public static void drawLandscape(Canvas c, Paint p, float w, float h, float t) {
        resetPaint(p, 0xFFBDEDF9);
        // The gradient ends at 68% of the height, and CLAMP repeats its end color over the lower
        // sky.
        p.setShader(new LinearGradient(0, 0, 0, h * 0.68f, 0xFF93E0FA, 0xFFFFF0CA, Shader.TileMode.CLAMP));
        c.drawRect(0, 0, w, h, p);
        p.setShader(null);

        float sunX = w * 0.74f, sunY = h * 0.17f;
        // The sun has a fixed 39-pixel radius whatever the canvas size.
        fillOval(c, p, sunX - 39, sunY - 39, sunX + 39, sunY + 39, 0xFFFFF6B2);
        resetPaint(p, 0xFFB8D9B0);
        // Far hills are drawn before the near hills so the nearer, darker band covers their lower
        // part.
        Path farHills = new Path();
        farHills.moveTo(0, h * 0.40f);
        farHills.cubicTo(w * 0.15f, h * 0.23f, w * 0.25f, h * 0.31f, w * 0.42f, h * 0.40f);
        farHills.cubicTo(w * 0.61f, h * 0.25f, w * 0.76f, h * 0.28f, w, h * 0.39f);
        farHills.lineTo(w, h * 0.65f);
        farHills.lineTo(0, h * 0.65f);
        farHills.close();
        c.drawPath(farHills, p);

        resetPaint(p, 0xFF8FC8A8);
        Path nearHills = new Path();
        nearHills.moveTo(0, h * 0.45f);
        nearHills.cubicTo(w * 0.21f, h * 0.34f, w * 0.39f, h * 0.43f, w * 0.58f, h * 0.45f);
        nearHills.cubicTo(w * 0.80f, h * 0.34f, w * 0.93f, h * 0.39f, w, h * 0.46f);
        nearHills.lineTo(w, h * 0.57f);
        nearHills.lineTo(0, h * 0.57f);
        nearHills.close();
        c.drawPath(nearHills, p);

        for (int i = 0; i < 3; i++) {
            // Each cloud drifts at 8, 10 or 12 units per time unit, offset by i*173. Wrapping by
            // w+190 and subtracting 95 gives x from -95 to w+95, wider than the cloud's -24..+39
            // spread, so a cloud leaves the right edge before it reappears on the left. With
            // w=1000, t=0 and i=1 the cloud sits at 173-95=78.
            float cx = ((t * (8f + i * 2f) + i * 173f) % (w + 190f)) - 95f;
            // Clouds alternate between 13% and 20% of the height.
            float cy = h * (0.13f + 0.07f * (i % 2));
            fillOval(c, p, cx - 24, cy - 9, cx + 24, cy + 15, 0xDFFFFFFF);
            fillOval(c, p, cx - 13, cy - 21, cx + 12, cy + 9, 0xF4FFFFFF);
            fillOval(c, p, cx + 8, cy - 13, cx + 39, cy + 12, 0xEDFFFFFF);
        }

        // groundTop at 0.535h is recomputed by depthScale, groundY and drawShoreFlowers; all four
        // must use the same ratio or fish and flowers drift off the banks.
        float groundTop = h * 0.535f;
        resetPaint(p, 0xFF6FC5D6);
        p.setShader(new LinearGradient(0, groundTop, 0, h, 0xFF91DDE5, 0xFF3796C5, Shader.TileMode.CLAMP));
        c.drawRect(0, groundTop, w, h, p);
        p.setShader(null);

        float leftX = leftEdge(w), rightX = rightEdge(w);
        resetPaint(p, 0xFFD6BA83);
        Path shoreBed = new Path();
        shoreBed.moveTo(leftX, groundTop + 27);
        shoreBed.cubicTo(w * 0.84f, groundTop + 18, w * 0.91f, groundTop + 2, w, groundTop - 4);
        shoreBed.lineTo(w, h);
        shoreBed.lineTo(rightX, h);
        // This closing cubic, from (rightX, h) back to the shoreline, has the same points that
        // groundY inverts, so the fish limit matches the drawn sand edge.
        shoreBed.cubicTo(rightX - w * 0.035f, h * 0.84f, leftX - w * 0.008f, groundTop + 75, leftX, groundTop + 27);
        shoreBed.close();
        c.drawPath(shoreBed, p);
        resetPaint(p, 0xFFC8A778);
        Path rightShadow = new Path();
        // The wedge runs from 0.27w at groundTop+28 to 0.235w at the bottom, the same slope that
        // depthScale returns as the left limit.
        rightShadow.moveTo(0, groundTop - 12); rightShadow.lineTo(w * 0.27f, groundTop + 28);
        rightShadow.lineTo(w * 0.235f, h); rightShadow.lineTo(0, h); rightShadow.close();
        c.drawPath(rightShadow, p);

        // Eleven ripples on five rows 42 apart; each x wraps inside the water span at its row, and
        // the span is at least 1 so positiveMod never gets a zero divisor.
        for (int i = 0; i < 11; i++) {
            float y = groundTop + 34 + (i % 5) * 42;
            float g = groundY(w, h, y);
            float left = depthScale(w, h, y) + 12;
            float span = Math.max(1f, g - 35 - left);
            float x = left + positiveMod(i * 71 + t * (11 + i % 3), span);
            // The ripple is about 15 long, stretched by up to 4 and tilted by up to 1.5 as t
            // advances.
            drawThickLine(c, p, x, y, x + 15 + sinOf(t + i) * 4, y + sinOf(t * 2 + i) * 1.5f, 0x8799EFFF, 2.3f);
        }
        for (int i = 0; i < 3; i++) {
            float y = groundTop + 66 + (i % 3) * 53;
            float left = depthScale(w, h, y) + 20;
            float right = groundY(w, h, y) - 20;
            float span = Math.max(1f, right - left);
            // Each fish swims a full round trip of 2*span: the first half moves right from left,
            // the second half moves back from right with the body mirrored. With span=200 and
            // cycle=250 the fish is at right-50 facing left.
            float cycle = positiveMod(i * 63 + t * (17 + i * 3), span * 2f);
            boolean forward = cycle <= span;
            drawWheel(c, p, forward ? left + cycle : right - (cycle - span), y, 0.6f, forward ? 1 : -1, t + i);
        }
        for (int i = 0; i < 9; i++) {
            // Even-indexed tufts sit near 0.86w on the right bank and odd-indexed ones near 0.035w
            // on the left; i/3 puts them on rows 46, 91 and 136 below groundTop.
            float x = (i % 2 == 0) ? w * (0.86f + (i % 4) * 0.024f) : w * (0.035f + (i % 3) * 0.018f);
            drawGrassTuft(c, p, x, groundTop + 46 + (i / 3) * 45, 12, t + i, 0xFF6EAE77);
        }
    }

    /** 按三档大小绘制带阴影、分面和描边的多边形块。 */
    public static void drawPlant(Canvas c, Paint p, float cx, float cy, float scale, int kind, float t) {
        c.save();
        c.translate(cx, cy);
        // Negative t is treated as zero, and growth stops at 1.018, reached at t=0.72.
        float growth = 1f + Math.min(0.018f, Math.max(0f, t) * 0.025f);
        c.scale(scale * growth, scale * growth);
        // kind at or below 0 picks the small shape, 1 the middle one and anything above 1 the
        // large one; sizes are 12, 18 and 24.
        int type = kind <= 0 ? 0 : kind == 1 ? 1 : 2;
        float size = type == 0 ? 12f : type == 1 ? 18f : 24f;

        // Translucent ground shadow drawn first so the block covers its top.
        fillOval(c, p, -size * 0.85f, size * 0.44f, size * 0.92f, size * 0.70f, 0x33434A44);
        Path leaves = new Path();
        if (type == 0) {
            leaves.moveTo(-size * 1.01f, size * 0.18f); leaves.lineTo(-size * 0.86f, -size * 0.38f);
            leaves.lineTo(-size * 0.53f, -size * 0.77f); leaves.lineTo(-size * 0.16f, -size * 0.82f);
            leaves.lineTo(size * 0.15f, -size * 1.08f); leaves.lineTo(size * 0.62f, -size * 0.75f);
            leaves.lineTo(size * 0.96f, -size * 0.29f); leaves.lineTo(size * 0.87f, size * 0.32f);
            leaves.lineTo(size * 0.45f, size * 0.54f); leaves.lineTo(-size * 0.08f, size * 0.66f);
            leaves.lineTo(-size * 0.73f, size * 0.50f);
        } else if (type == 1) {
            leaves.moveTo(-size * 1.04f, size * 0.27f); leaves.lineTo(-size * 0.87f, -size * 0.37f);
            leaves.lineTo(-size * 0.53f, -size * 0.52f); leaves.lineTo(-size * 0.31f, -size * 1.03f);
            leaves.lineTo(size * 0.07f, -size * 0.83f); leaves.lineTo(size * 0.53f, -size * 1.02f);
            leaves.lineTo(size * 0.89f, -size * 0.51f); leaves.lineTo(size * 1.03f, size * 0.04f);
            leaves.lineTo(size * 0.73f, size * 0.47f); leaves.lineTo(size * 0.10f, size * 0.66f);
            leaves.lineTo(-size * 0.55f, size * 0.67f);
        } else {
            leaves.moveTo(-size * 1.08f, size * 0.17f); leaves.lineTo(-size * 0.83f, -size * 0.46f);
            leaves.lineTo(-size * 0.46f, -size * 0.95f); leaves.lineTo(-size * 0.07f, -size * 0.78f);
            leaves.lineTo(size * 0.21f, -size * 1.08f); leaves.lineTo(size * 0.59f, -size * 0.83f);
            leaves.lineTo(size * 0.91f, -size * 0.39f); leaves.lineTo(size * 1.06f, size * 0.13f);
            leaves.lineTo(size * 0.70f, size * 0.59f); leaves.lineTo(size * 0.17f, size * 0.68f);
            leaves.lineTo(-size * 0.36f, size * 0.58f); leaves.lineTo(-size * 0.87f, size * 0.43f);
        }
        leaves.close();
        int leaf = type == 0 ? 0xFF5A625D : type == 1 ? 0xFF5B514C : 0xFF495762;
        int dark = type == 0 ? 0xFF414D48 : type == 1 ? 0xFF453E3B : 0xFF394852;
        int dirt = type == 0 ? 0xFF737C73 : type == 1 ? 0xFF756860 : 0xFF637480;
        int rim = type == 0 ? 0xFF424D49 : type == 1 ? 0xFF433B38 : 0xFF35444F;
        resetPaint(p, leaf);
        // The same outline path is filled here and stroked last, so the outline sits over every
        // facet.
        c.drawPath(leaves, p);

        // Facets are painted in order, each overlaying the previous; they share the vertex (0.18,
        // -0.05)*size, where both crease lines start.
        Path stem = new Path();
        stem.moveTo(-size * 0.86f, -size * 0.36f); stem.lineTo(-size * 0.47f, -size * 0.59f);
        stem.lineTo(type == 1 ? size * 0.07f : -size * 0.10f, -size * 0.47f);
        stem.lineTo(size * 0.18f, -size * 0.05f); stem.lineTo(-size * 0.43f, size * 0.12f);
        stem.close();
        resetPaint(p, dirt);
        c.drawPath(stem, p);

        Path highlight = new Path();
        highlight.moveTo(-size * 0.44f, size * 0.13f); highlight.lineTo(size * 0.18f, -size * 0.05f);
        highlight.lineTo(size * 0.77f, size * 0.25f); highlight.lineTo(size * 0.43f, size * 0.52f);
        highlight.lineTo(-size * 0.10f, size * 0.57f); highlight.close();
        resetPaint(p, rim);
        c.drawPath(highlight, p);
        Path shade = new Path();
        shade.moveTo(size * 0.18f, -size * 0.05f); shade.lineTo(type == 0 ? size * 0.15f : size * 0.31f, -size * 0.70f);
        shade.lineTo(size * 0.62f, -size * 0.53f); shade.lineTo(size * 0.77f, size * 0.24f); shade.close();
        resetPaint(p, type == 0 ? 0xFF535C56 : type == 1 ? 0xFF514641 : 0xFF43525D);
        c.drawPath(shade, p);
        setStrokeStyle(p, dark, 1.2f);
        c.drawLine(-size * 0.43f, size * 0.12f, size * 0.18f, -size * 0.05f, p);
        c.drawLine(size * 0.18f, -size * 0.05f, size * 0.30f, -size * 0.54f, p);

        setStrokeStyle(p, dark, 1.85f);
        c.drawPath(leaves, p);
        c.restore();
    }

    public static void setStrokeStyle(Paint p, int color, float width) {
        // Resetting first clears any shader or text setting left by an earlier shape; round caps
        // end thick lines in semicircles.
        resetPaint(p, color);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(width);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
    }

    /** 按基准线居中绘制粗体文字。 */
    public static void drawCenteredText(Canvas c, Paint p, String s, float cx, float y, int color, float size) {
        // y is the text baseline and cx the horizontal center.
        resetPaint(p, color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(size);
        p.setFakeBoldText(true);
        c.drawText(s, cx, y, p);
    }

    private static float sinOf(float a) { return (float) Math.sin(a); }

    private static float computeSway(float t, boolean wind) {
        // Result is in degrees: ±2.9 from the slow term, plus up to ±3 more with wind.
        return sinOf(t * 2.2f) * 2.9f + (wind ? sinOf(t * 5f) * 3f : 0);
    }

    /**
     * A start point followed by three cubic segments of six floats each; the start (-68, -63) also
     * serves as the pivot in hitTest.
     */
    private static final float[] CONTOUR_POINTS = {
            -68f, -63f, -77f, -48f, -73f, -34f, -87f, -27f, -100f, -19f, -113f, -29f,
            -111f, -42f, -110f, -50f, -103f, -55f, -98f, -53f
    };

    private static Path buildContourPath() {
        Path p = new Path();
        p.moveTo(CONTOUR_POINTS[0], CONTOUR_POINTS[1]);
        // i takes 2, 8 and 14, so the last segment ends at the final index 19.
        for (int i = 2; i < CONTOUR_POINTS.length; i += 6) {
            p.cubicTo(CONTOUR_POINTS[i], CONTOUR_POINTS[i + 1], CONTOUR_POINTS[i + 2], CONTOUR_POINTS[i + 3],
                    CONTOUR_POINTS[i + 4], CONTOUR_POINTS[i + 5]);
        }
        return p;
    }

    /** 绘制立柱、秤杆、托盘里的石块和悬挂的秤砣。 */
    public static void drawSignboard(Canvas c, Paint p, float cx, float cy, float scale, float t) {
        c.save();
        c.translate(cx, cy);
        // Translucent base shadow under the post, drawn before the wooden parts.
        fillOval(c, p, -100, -8, 104, 9, 0x3C5F6755);
        drawThickLine(c, p, -15, -5, -15, -123, 0xFF936B48, 8f);
        // The beam's right end height comes from CaoChongMath.levelFromNormal(t), so the beam
        // tilts with t.
        drawThickLine(c, p, -45, -120, 124, CaoChongMath.levelFromNormal(t), 0xFFB78850, 7f);
        fillOval(c, p, -22, -130, -8, -116, 0xFF855D47);
        drawThickLine(c, p, -41, -121, -41, -70, 0xFF776453, 2.3f);

        fillRoundRect(c, p, -72, -67, -12, -42, 8, 0xFFB48A60);
        // Three blocks of kinds 0, 1 and 2 at 0.55 scale with t=0, so growth stays 1; x alternates
        // -56, -37, -56 while y rises 5 per block.
        for (int i = 0; i < 3; i++) drawPlant(c, p, -56 + (i % 2) * 19, -64 - i * 5, 0.55f, i, 0f);
        // The rope and weight hang at the point CaoChongMath returns, so they follow the beam.
        float hangerX = CaoChongMath.scaleToRange(t), ropeY = CaoChongMath.interpolateLevel(t, hangerX);
        drawThickLine(c, p, hangerX, ropeY + 3, hangerX, ropeY + 34, 0xFF68566C, 3f);
        fillOval(c, p, hangerX - 12, ropeY + 33, hangerX + 12, ropeY + 55, 0xFFBA9075);
        c.restore();
    }

    /** 计算三次贝塞尔曲线上给定比例处的单个坐标。 */
    private static float cubicBlend(float p0, float p1, float p2, float p3, float t) {
        float it = 1 - t;
        // Bernstein form: t=0 gives p0, t=1 gives p3, and t=0.5 gives (p0+3p1+3p2+p3)/8.
        return it * it * it * p0 + 3 * it * it * t * p1 + 3 * it * t * t * p2 + t * t * t * p3;
    }

    /** 绘制小船、船内积水和可选的载重条。 */
    public static void drawBoat(Canvas c, Paint p, float cx, float waterTop, float waterLeft, boolean loaded,
                                float load, float t) {
        c.save();
        // Local origin is the hull's top center at waterTop, so all hull numbers are relative to
        // it.
        c.translate(cx, waterTop);

        resetPaint(p, 0xFF986A51);
        Path bowl = new Path();
        bowl.moveTo(-117f, 8f); bowl.lineTo(117f, 8f);
        bowl.cubicTo(116f, 69f, 87f, 113f, 36f, 120f);
        bowl.lineTo(-51f, 120f); bowl.cubicTo(-94f, 114f, -113f, 76f, -117f, 8f); bowl.close();
        c.drawPath(bowl, p);
        // The lighter inner bowl is drawn over the hull, leaving a darker band at the sides and
        // bottom.
        resetPaint(p, 0xFFE2AE6C);
        Path inner = new Path();
        inner.moveTo(-119f, 11f); inner.lineTo(119f, 11f);
        inner.cubicTo(105f, 52f, 80f, 85f, 27f, 88f);
        inner.lineTo(-40f, 88f); inner.cubicTo(-81f, 80f, -107f, 46f, -119f, 11f); inner.close();
        c.drawPath(inner, p);
        for (int i = 0; i < 4; i++) drawThickLine(c, p, -92f, 26 + i * 17, 93f, 26 + i * 17, 0xAD8B623F, 2f);

        // Rim strips go on after the planks so they cover the plank ends.
        fillRoundRect(c, p, -119f, -3f, 119f, 18f, 9f, 0xFF9C633F);
        fillRoundRect(c, p, -115f, -10f, 112f, 2f, 6f, 0xFFE9C08B);
        for (int x = 0; x < 8; x++) drawThickLine(c, p, x * 30 - 106, -9, x * 30 - 110, 1, 0xFFBF8C5A, 1.8f);

        // fill is the water level measured down from waterTop in hull coordinates. Below 120, the
        // hull's bottom, a translucent band shades from that level to 124; the floor of 12 keeps
        // it under the rim. With waterLeft-waterTop=60 the band starts at y=60; at 120 or more
        // nothing is drawn.
        float fill = waterLeft - waterTop;
        if (fill < 120f) {
            resetPaint(p, 0x4D3B9DBC);
            c.drawRect(-117, Math.max(12f, fill), 117, 124, p);
        }
        if (loaded && load > 0) {
            // load is capped at 1, so the bar is at most 30 wide; a zero or negative load draws no
            // bar.
            float width = 30f * Math.min(1f, load);
            drawThickLine(c, p, 57, 68, 57 + width, 68, 0xFFFFE8A7, 5);
            drawThickLine(c, p, 57, 70, 57 + width, 70, 0xFF8A5C38, 1.8f);
        }
        c.restore();
    }

    /** 绘制带阴影、内描边和居中文字的圆角卡片，选中时高亮。 */
    public static void drawLabelCard(Canvas c, Paint p, float cx, float cy, float w, float h, String s,
                                     boolean done, float t) {
        float l = cx - w * 0.5f, top = cy - h * 0.5f, r = cx + w * 0.5f, b = cy + h * 0.5f;
        // Shadow is the card shape shifted 5 down; the inner stroke is inset 3 with radius 27 to
        // follow the outer radius 29.
        fillRoundRect(c, p, l, top + 5, r, b + 5, 29, 0x33836557);
        fillRoundRect(c, p, l, top, r, b, 29, done ? 0xFFFFD377 : 0xBFDCE6DF);
        setStrokeStyle(p, 0xDAFFFFFF, 2);
        c.drawRoundRect(l + 3, top + 3, r - 3, b - 3, 27, 27, p);
        // Baseline at cy+8 roughly centers 23-unit text vertically; done picks the highlighted
        // fill and text colors.
        drawCenteredText(c, p, s, cx, cy + 8, done ? 0xFF805468 : 0xFF9BA5A5, 23);
    }

    private static float cosOf(float a) { return (float) Math.cos(a); }

    /** 在画面右侧绘制三朵花。 */
    public static void drawBubbles(Canvas c, Paint p, float x, float y, float t) {
        for (int i = 0; i < 3; i++) {
            // Flowers sit near 0.9x, nudged by sin(2i)*10 (0, about +9.1, about -7.6), and at 66%,
            // 72% and 78% of y.
            float bx = 0.9f * x + sinOf(i * 2) * 10, by = y * (0.66f + i * 0.06f);
            drawFlower(c, p, bx, by, t + i * 2, 0xFFFFB2CC);
        }
    }

    /** 绘制由 AnimalSketch 绘制的人物，带轻微上下浮动。 */
    public static void drawFigure(Canvas c, Paint p, float cx, float baseY, float scale, int[] personality,
                                  float t, float facing, boolean active) {
        c.save();
        // Translating before scaling keeps baseY in screen units while the 1.15 bob is in scaled
        // units.
        c.translate(cx, baseY);
        c.scale(scale, scale);
        c.translate(0, sinOf(t * 1.7f) * 1.15f);
        // All figure drawing is done by AnimalSketch inside this transformed canvas.
        AnimalSketch.drawSimple(c, p, personality, t, facing, active);
        c.restore();
    }

    /** 绘制带描边的圆润轮廓，底边附两个小半圆。 */
    private static void drawPod(Canvas c, Paint p, float x, float top, float bottom, float w, float lift, int color) {
        c.save();
        // lift shifts the whole outline and its drops sideways.
        c.translate(lift, 0);
        Path path = new Path();
        path.moveTo(x, top);
        path.cubicTo(x + 3, top - 5, x + w - 3, top - 4, x + w, top + 4);
        path.cubicTo(x + w + 2, bottom - 13, x + w + 5, bottom - 5, x + w - 3, bottom);
        path.quadTo(x + w * 0.42f, bottom + 3, x + 2, bottom - 1);
        path.cubicTo(x - 4, bottom - 6, x - 1, top + 8, x, top);
        path.close();
        fillAndOutline(c, p, path, color, 3.5f);
        // Drop half-width is 16% of the outline width.
        float s = w * 0.16f;
        drawDrop(c, p, x + w * 0.27f, bottom - 1.3f, s);
        drawDrop(c, p, x + w * 0.67f, bottom - 0.8f, s);
        c.restore();
    }

    private static void fillAndOutline(Canvas c, Paint p, Path path, int color, float width) {
        // Fill first, then stroke, so the outline lies on top; the paint is left in stroke mode.
        resetPaint(p, color); c.drawPath(path, p);
        setStrokeStyle(p, OUTLINE_COLOR, width); c.drawPath(path, p);
    }

    private static void drawDrop(Canvas c, Paint p, float x, float y, float s) {
        Path d = new Path();
        // A dome built from one cubic over the chord x-s..x+s, closed by the straight base.
        d.moveTo(x - s, y); d.cubicTo(x - s * 0.91f, y - s * 1.14f, x + s * 0.78f, y - s * 1.25f, x + s, y); d.close();
        fillAndOutline(c, p, d, 0xFFFFFCF5, 1.5f);
    }

    /** 把点按摆动角度反向旋转后，判断它是否落在轮廓曲线附近。 */
    static boolean hitTest(float x, float y, float t) {
        // The sway is taken without wind and negated, so the point is turned back by the drawn
        // rotation and can be tested against the unrotated contour.
        float angle = (float) Math.toRadians(-computeSway(t, false));
        float centerX = -68f, centerY = -63f;
        float px = (x - centerX), py = (y - centerY);
        // Rotation of (px, py) about (-68, -63); the point must already be in the contour's local
        // coordinates.
        float unrotX = cosOf(angle) * px + centerX - sinOf(angle) * py;
        float unrotY = sinOf(angle) * px + centerY + cosOf(angle) * py;

        // Each of the three segments is sampled at 21 points, u from 0 to 1 in steps of 0.05;
        // segment i reads its start, two controls and end from o..o+7.
        for (int i = 0; i < 3; i++) {
            int o = i * 6;
            float sx = CONTOUR_POINTS[o], sy = CONTOUR_POINTS[o + 1];
            for (int step = 0; step <= 20; step++) {
                float u = step / 20f, iu = 1 - u;
                float cx = iu * iu * iu * sx + 3 * iu * iu * u * CONTOUR_POINTS[o + 2]
                        + 3 * iu * u * u * CONTOUR_POINTS[o + 4] + u * u * u * CONTOUR_POINTS[o + 6];
                float cy = iu * iu * iu * sy + 3 * iu * iu * u * CONTOUR_POINTS[o + 3]
                        + 3 * iu * u * u * CONTOUR_POINTS[o + 5] + u * u * u * CONTOUR_POINTS[o + 7];
                float dx = cx - unrotX, dy = cy - unrotY;
                // Squared distances are compared, so a hit means within 17 units of any sample
                // without a square root.
                if (dx * dx + dy * dy <= 17f * 17f) return true;
            }
        }
        return false;
    }

    public static void fillOval(Canvas c, Paint p, float l, float t, float r, float b, int color) {
        resetPaint(p, color);
        c.drawOval(l, t, r, b, p);
    }

    /** 重置画笔为抗锯齿的实心填充。 */
    public static void resetPaint(Paint p, int color) {
        // reset clears shader, stroke and text settings left by the previous shape.
        p.reset();
        p.setAntiAlias(true);
        p.setDither(true);
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
    }

    /** 绘制一条摆尾的鱼，dir 为 1 或 -1 决定朝向。 */
    public static void drawWheel(Canvas c, Paint p, float x, float y, float scale, int dir, float t) {
        c.save();
        c.translate(x, y);
        // A negative x scale mirrors the fish, so dir -1 faces left; the eye at x=7 is on the
        // front.
        c.scale(dir * scale, scale);
        fillOval(c, p, -11, -5, 13, 5, 0xFF82E9CF);
        float wag = t * 8f;
        // The tail tip points sit at -24, with both y values shifted by sin(8t)*3 so the tail wags
        // up to ±3 around ±8.
        Path tail = buildPolygon(-10f, 0f, -24f, sinOf(wag) * 3f - 8f, -24f, sinOf(wag) * 3f + 8f);
        resetPaint(p, 0xFF54B6C4);
        c.drawPath(tail, p);
        resetPaint(p, 0xFF3D7E91);
        c.drawCircle(7f, -1f, 1.7f, p);
        c.restore();
    }

    /** 绘制一朵随风摆动的五瓣花。 */
    public static void drawFlower(Canvas c, Paint p, float x, float y, float t, int petalColor) {
        // Adding x to the phase makes neighboring flowers sway out of step; the head moves ±3 on a
        // stem 22 tall.
        float headX = x + sinOf(1.6f * t + x) * 3f;
        float headY = y - 22f;
        drawThickLine(c, p, x, y, headX, headY, 0xFF49956C, 2.4f);
        for (int i = 0; i < 5; i++) {
            // Five petals at 72-degree steps, each a 10-wide oval centered 7 from the head; the
            // center disc is drawn last over their bases.
            float a = i * 6.28318f / 5f;
            fillOval(c, p, cosOf(a) * 7f + headX - 5f, sinOf(a) * 7f + headY - 5f,
                    cosOf(a) * 7f + headX + 5f, sinOf(a) * 7f + headY + 5f, petalColor);
        }
        resetPaint(p, 0xFFFFD769);
        c.drawCircle(headX, headY, 5f, p);
    }

    /** 绘制四根摆动的草叶。 */
    public static void drawGrassTuft(Canvas c, Paint p, float x, float y, float size, float t, int color) {
        for (int i = 0; i < 4; i++) {
            float k = i;
            // Blades lean (k-1.5)*0.6*size, which for size 12 gives -10.8, -3.6, 3.6 and 10.8,
            // plus ±3 sway; heights are 0.7, 0.85, 1.0 and 1.15 times size.
            drawThickLine(c, p, x, y, x + ((k - 1.5f) * size * 0.6f + sinOf(1.6f * t + k) * 3f),
                    y - (k * 0.15f + 0.7f) * size, color, 2.5f);
        }
    }

    /** 在左岸下方绘制一排花。 */
    public static void drawShoreFlowers(Canvas c, Paint p, float w, float h, float t) {
        float groundTop = 0.535f * h;
        // Bank top lies 72% of the water depth below groundTop, at most 124, plus 3. With h=800:
        // groundTop=428, 0.72*372 caps at 124, so bankTop=555.
        float bankTop = groundTop + Math.min(124f, (h - groundTop) * 0.72f) + 3f;
        // Row sits 43% of the remaining depth below the bank, at most 84, and no lower than h-14;
        // for h=800 that is 555+84=639.
        float rowY = Math.min(h - 14f, Math.min(84f, (h - bankTop) * 0.43f) + bankTop);
        float[] xRatios = {0.036f, 0.083f, 0.13f, 0.178f, 0.059f, 0.153f};
        float[] yOffsets = {-11f, 5f, -13f, 0f, 29f, 31f};
        // The palette must hold at least six colors, one per flower index, or the loop throws.
        int[] colors = CaoChongStoryEngine.palette;
        for (int i = 0; i < 6; i++) {
            // Each flower y is capped at h-5 and then raised to at least bankTop+38, so the lower
            // bound wins when both conflict.
            float y = Math.max(Math.min(h - 5f, yOffsets[i] + rowY), 38f + bankTop);
            drawFlower(c, p, w * xRatios[i], y, t + i * 0.71f, colors[i]);
        }
    }

    public static void drawThickLine(Canvas c, Paint p, float x1, float y1, float x2, float y2, int color,
                                     float width) {
        setStrokeStyle(p, color, width);
        c.drawLine(x1, y1, x2, y2, p);
    }

    /** 按成对坐标构造闭合折线路径；不足一个点时返回空路径。 */
    private static Path buildPolygon(float... points) {
        Path path = new Path();
        if (points.length >= 2) {
            path.moveTo(points[0], points[1]);
            // i+1 < length drops a trailing odd coordinate; a single point yields a path with only
            // its start.
            for (int i = 2; i + 1 < points.length; i += 2) {
                path.lineTo(points[i], points[i + 1]);
            }
            path.close();
        }
        return path;
    }

    /** 绘制人物：look 选外形和帽饰，expression 选表情和手臂动作，bounce 控制跳动幅度。 */
    public static void drawCharacter(Canvas c, Paint p, float x, float baseY, float scale, float t, int look,
                                     int expression, float bounce) {
        c.save();
        // The look index doubles as an animation phase so figures of different looks move out of
        // step.
        float phase = look;
        // Idle bob is 1.2, faster for expression 4; bounce lifts the figure by up to 13*bounce
        // using |sin(8.3t)|, and a negative bounce is treated as zero.
        c.translate(x, baseY + sinOf((expression == 4 ? 3.7f : 1.2f) * t + phase) * 1.2f
                - Math.max(0f, bounce) * 13f * Math.abs(sinOf(8.3f * t)));
        c.scale(scale, scale);
        boolean special = look == 1;
        // Body color is chosen for looks 0, 1 and 2, with one shared color for any other look.
        fillOval(c, p, -21, -59, 20, 0,
                look == 0 ? 0xFF805C94 : special ? 0xFFEDAD64 : look == 2 ? 0xFF94B476 : 0xFF7898B4);
        drawThickLine(c, p, -11, -6, -14, 1, 0xFF71575A, 5f);
        drawThickLine(c, p, 10, -6, 13, 1, 0xFF71575A, 5f);
        float browOffset = 2f;
        // Expressions 3 and 4 swing the arms fast with amplitude 8; all others swing gently by 2.
        float swing = expression != 4 && expression != 3
                ? sinOf(t * 2f + phase) * 2f : sinOf(t * 7f + phase) * 8f;
        // Hands move inward only while swing is positive, by 16% of it.
        float reach = swing * 0.16f;
        drawThickLine(c, p, -18, -47, Math.max(0f, reach) - 31f, -30f - swing, 0xFFDCB38C, 6.5f);
        drawThickLine(c, p, 18, -47, 31f - Math.max(0f, reach), swing - 30f, 0xFFDCB38C, 6.5f);

        // The nested save confines the head tilt, pivoting at the neck (0, -69), to the head and
        // face.
        c.save();
        float blinkSpeed = 1.4f;
        // Expression 2 tilts the head 7 degrees, 3 tilts it -4, others 0, plus ±1.5 sway.
        c.rotate((expression != 2 ? expression == 3 ? -4f : 0f : 7f) + sinOf(t * 1.4f + phase) * 1.5f, 0, -69);
        fillOval(c, p, -17, -105, 19, -61, 0xFFFFD3A6);
        resetPaint(p, special ? 0xFF704D56 : 0xFF665163);
        // A 178-degree filled wedge from 180 degrees covers the top of the head as hair.
        c.drawArc(-20, -107, 20, -73, 180, 178, true, p);
        if (look == 0) {
            fillRoundRect(c, p, -26, -116, 26, -105, 6, 0xFF714A79);
            fillRoundRect(c, p, -19, -120, 19, -113, 4, 0xFFE1B56B);
        } else if (special) {
            fillRoundRect(c, p, -23, -113, 25, -105, 6, 0xFFD58B4D);
            fillRoundRect(c, p, -14, -121, 14, -109, 6, 0xFFFFDB77);
            fillOval(c, p, -4, -124, 4, -116, 0xFF76C8B8);
        } else if (look == 2) {
            fillOval(c, p, -23, -111, 23, -103, 0xFF688A70);
        } else {
            fillRoundRect(c, p, -22, -111, 22, -105, 5, 0xFF577898);
        }

        if (special) {
            blinkSpeed = 1.73f;
        } else if (look == 2) {
            blinkSpeed = 1.17f;
        }
        // 正弦接近峰值的短暂时刻画成闭眼
        if (sinOf(t * blinkSpeed + phase * 1.9f) > 0.99f) {
            drawThickLine(c, p, -11, -87, -4, -87, 0xFF485063, 2.1f);
            drawThickLine(c, p, 7, -87, 14, -87, 0xFF485063, 2.1f);
        } else {
            fillOval(c, p, -11, -89, -4, -82, 0xFFFFFFFF);
            fillOval(c, p, 7, -89, 14, -82, 0xFFFFFFFF);
            fillOval(c, p, -9, -88, -6, -83, 0xFF34475B);
            fillOval(c, p, 9, -88, 12, -83, 0xFF34475B);
            if (special) {
                fillOval(c, p, -9, -88, -7, -86, 0xFFFFFFFF);
                fillOval(c, p, 9, -88, 11, -86, 0xFFFFFFFF);
            }
        }

        // Expression 3 lifts the brows to offset -6, 5 lowers them to 3, 2 keeps 2, all others use
        // -1. For expression 3 the outer ends sit at -101 and the inner ends at -103.
        if (expression == 3) {
            browOffset = -6f;
        } else if (expression != 2) {
            if (expression == 5) {
                browOffset = 3f;
            } else {
                browOffset = -1f;
            }
        }
        float browOuter = browOffset - 95f;
        float browInner = browOffset - 97f;
        // For expression 2 the inner ends are pulled 4 units apart vertically, slanting the two
        // brows in opposite directions.
        drawThickLine(c, p, -14, browOuter, -3, browInner + (expression == 2 ? 4 : 0), 0xFF795967, 1.8f);
        drawThickLine(c, p, 6, browInner, 17, browOuter - (expression == 2 ? 4 : 0), 0xFF795967, 1.8f);

        // The mouth shape follows expression: an open oval for 3, a wide arc with optional blush
        // for 4, a small arc and a blue drop beside the face for 2, an upper arc for 5, and a
        // default lower arc otherwise.
        if (expression == 3) {
            fillOval(c, p, -3, -77, 5, -67, 0xFF965E67);
        } else if (expression == 4) {
            setStrokeStyle(p, 0xFF965E67, 2.6f);
            c.drawArc(-9, -84, 12, -66, 9, 163, false, p);
            if (special) {
                fillOval(c, p, -17, -82, -11, -77, 0x55F48992);
                fillOval(c, p, 13, -82, 19, -77, 0x55F48992);
            }
        } else if (expression == 2) {
            setStrokeStyle(p, 0xFF965E67, 2.1f);
            c.drawArc(-4, -74, 8, -70, 174, 153, false, p);
            fillOval(c, p, 23, -84, 27, -79, 0xFF8AC7D7);
        } else if (expression == 5) {
            setStrokeStyle(p, 0xFF965E67, 2.2f);
            c.drawArc(-9, -73, 12, -63, 193, 155, false, p);
        } else {
            setStrokeStyle(p, 0xFF965E67, 2.1f);
            c.drawArc(-7, -82, 9, -72, 10, 155, false, p);
        }
        c.restore();

        // Look 2 adds three stroked segments beside the right hand, drawn after the head transform
        // is restored.
        if (look == 2) {
            drawThickLine(c, p, 31, -36, 39, -42, 0xFF715368, 2.4f);
            drawThickLine(c, p, 33, -42, 33, -55, 0xFF715368, 2.4f);
            drawThickLine(c, p, 19, -55, 45, -55, 0xFF715368, 2.3f);
        }
        if (special) {
            // A rounded tag above the head, followed by centered text on it.
            fillRoundRect(c, p, -23, -142, 24, -123, 9, 0xDFFFE7AB);
            drawCenteredText(c, p, "", 0.5f, -127, 0xFF93653D, 13);
        }
        c.restore();
    }

    /** 以默认或笑脸表情绘制不跳动的人物。 */
    public static void drawCharacterSimple(Canvas c, Paint p, float x, float baseY, float scale, float t, int look,
                                           boolean cheerful) {
        // Cheerful maps to expression 4, otherwise 0, with bounce fixed at zero.
        drawCharacter(c, p, x, baseY, scale, t, look, cheerful ? 4 : 0, 0f);
    }

    /** 取非负余数；除数不为正时返回 0。 */
    private static float positiveMod(float value, float divisor) {
        if (divisor <= 0f) {
            return 0f;
        }
        // Java's % keeps the dividend's sign, so -30 with divisor 100 gives -30 and the correction
        // returns 70.
        float r = value % divisor;
        return r < 0f ? r + divisor : r;
    }

    private static float rightEdge(float w) {
        // The bottom end of the sand edge sits 0.027w left of its top end.
        return leftEdge(w) - w * 0.027f;
    }

    private static float leftEdge(float w) {
        // The second term is smaller when w is under about 1657; for w=1000 the result is min(810,
        // 787)=787.
        return Math.min(0.81f * w, w * 0.845f - 58f);
    }

    /** 给定高度处左岸边缘的横坐标。 */
    public static float depthScale(float w, float h, float y) {
        float top = h * 0.535f + 28f;
        // t is the clamped fraction from groundTop+28 down to h; Max(1, ...) prevents division by
        // zero. For h=800 and y=628, t=0.5 and the edge is 0.2525w.
        float t = Math.max(0f, Math.min(1f, (y - top) / Math.max(1f, h - top)));
        return w * (0.27f - t * 0.035f);
    }

    /** 给定高度处右岸曲线内侧的横坐标，曲线位置用二分法求得。 */
    public static float groundY(float w, float h, float y) {
        float groundTop = h * 0.535f, shoreline = groundTop + 27f;
        float left = leftEdge(w), right = rightEdge(w);
        // Margin is at least 8, so fish and ripples keep clear of the sand edge.
        float margin = Math.max(8f, w * 0.018f);
        // Above the shoreline the curve's top x is used; at or below h its bottom x.
        if (y <= shoreline) return left - margin;
        if (y >= h) return right - margin;
        float lo = 0f, hi = 1f;
        // Bisection on the curve parameter: y runs from h at m=0 to the shoreline at m=1, so a
        // sample still below y moves lo up. Twelve halvings narrow m to 1/4096.
        for (int i = 0; i < 12; i++) {
            float m = (lo + hi) * 0.5f;
            float ry = cubicBlend(h, h * 0.84f, groundTop + 75f, shoreline, m);
            if (ry > y) lo = m; else hi = m;
        }
        float m = (lo + hi) * 0.5f;
        // x is read at the same parameter from the x control points used to draw the sand edge.
        return cubicBlend(right, right - w * 0.035f, left - w * 0.008f, left, m) - margin;
    }

    public static void fillRoundRect(Canvas c, Paint p, float l, float t, float r, float b, float rad, int color) {
        // Resets the paint before each rectangle, like the other fill helpers.
        resetPaint(p, color); c.drawRoundRect(l, t, r, b, rad, rad, p);
    }
}

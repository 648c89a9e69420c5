/*
 * Draws a small decorative icon on an Android Canvas, made of a paired figure, two leaves, a
 * sparkle stroke with a star on either side, and a crown shape. drawIconPartsOffset places the
 * parts selected by a bit mask relative to a bounds rectangle, painting leaves, then sparkles,
 * then figure, then crown. drawIconByType instead shifts and scales the canvas into a fixed local
 * space where size 90 equals one unit per pixel, and draws one part there. Every shape goes
 * through two static Paints and one static Path that each helper reconfigures right before
 * drawing, so all calls share that state and calls from more than one thread at once would mix
 * their settings.
 */
package com.renriren.story.letter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * 信件图形绘制器
 * 共用静态画笔与路径，通过 drawIconByType 以局部坐标系 + 缩放因子实现缩放
 */
final class LetterIconDrawer {

    /**
     * Shared by every fill; fillPaint(int) sets colour and style again on each use, so no earlier
     * caller's settings carry over.
     */
    private static final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by the crown, leaves, star and silhouette crown; each resets it and draws it before
     * the next helper rebuilds it, so its contents never need to outlive one drawPath call.
     */
    private static final Path sharedPath = new Path();

    private static final int accentColor = 0xFFFFCE55;      // 暖金
    private static final int outlineColor = 0xFFD89433;      // 暖金描边

    private LetterIconDrawer() {}

    /** 绘制完整图标（无叶片摆动偏移） */
    static void drawIconParts(Canvas canvas, RectF bounds, float scale, int ingredients) {
        // An offset of 0 leaves both leaves in their rest position.
        drawIconPartsOffset(canvas, bounds, scale, ingredients, 0f);
    }

    /**
     * ingredients 为位标志：1=人物 2=叶片 4=左侧光刺 8=右侧光刺 0x10=冠形
     */
    static void drawIconPartsOffset(Canvas canvas, RectF bounds, float scale, int ingredients, float frameOffset) {
        // Bounds under 1 px in either direction, or an empty mask, draw nothing.
        if (bounds == null || bounds.width() < 1f || bounds.height() < 1f || ingredients == 0) {
            return;
        }
        float size = bounds.width();
        float heightF = bounds.height();
        // Later parts paint over earlier ones, so the figure sits above leaves and sparkles, and
        // the crown goes on top of everything.
        if ((ingredients & 2) != 0) {
            drawLeavesSway(canvas, bounds, false, frameOffset);
        }
        if ((ingredients & 4) != 0) {
            // The scale argument is not a size factor for sparkles; drawSideSparkle feeds it into
            // a sine pulse and the rotation angle of its dots, so it behaves like an animation
            // phase.
            drawSideSparkle(canvas, bounds, -1, scale);
        }
        if ((ingredients & 8) != 0) {
            drawSideSparkle(canvas, bounds, 1, scale);
        }
        if ((ingredients & 1) != 0) {
            // The figure's centre lies 39% of the way down; for a top of 100 and a height of 200,
            // cy is 178.
            drawFigure(canvas, bounds.centerX(), bounds.top + heightF * 0.39f, size, heightF, false);
        }
        if ((ingredients & 0x10) != 0) {
            drawSeal(canvas, bounds);
        }
    }

    /** 冠形图案：冠身轮廓 + 底座圆角条 + 中心圆点 + 顶部小星。 */
    private static void drawSeal(Canvas canvas, RectF bounds) {
        float size = bounds.width();
        float heightF = bounds.height();
        float centerX = bounds.centerX();
        float top = bounds.top;
        // The half-width is 28.5% of the width, and most points lie above bounds.top. With a width
        // and height of 100 and a top of 0, the base corners sit at x ±28.5, y 1.5, and the apex
        // at y -38.
        float stampW = size * 0.285f;
        Path seal = sharedPath;
        seal.reset();
        seal.moveTo(centerX - stampW, top + heightF * 0.015f);
        seal.lineTo(centerX - stampW * 0.91f, top - heightF * 0.29f);
        seal.lineTo(centerX - stampW * 0.34f, top - heightF * 0.15f);
        seal.lineTo(centerX, top - heightF * 0.38f);
        seal.lineTo(centerX + stampW * 0.34f, top - heightF * 0.15f);
        seal.lineTo(centerX + stampW * 0.91f, top - heightF * 0.29f);
        seal.lineTo(centerX + stampW, top + heightF * 0.015f);
        seal.close();
        // The same path is filled and then outlined, with a stroke of at least 2 px.
        canvas.drawPath(seal, fillPaint(accentColor));
        canvas.drawPath(seal, strokePaint(outlineColor, Math.max(2f, size * 0.024f)));

        // A base bar spans the full crown width, from 1.5% above the top to 6.5% below it.
        canvas.drawRoundRect(
                centerX - stampW,
                top - heightF * 0.015f,
                centerX + stampW,
                top + heightF * 0.065f,
                Math.max(3f, size * 0.035f),
                Math.max(3f, size * 0.035f),
                fillPaint(0xFFF1A83F)
        );
        canvas.drawCircle(centerX, top - heightF * 0.10f, Math.max(2.5f, size * 0.037f), fillPaint(0xFFFFF5CD));
        // The star's centre matches the crown's apex point.
        drawStar(canvas, centerX, top - heightF * 0.38f, Math.max(3f, size * 0.047f), 0xFFFFF0B5);
    }

    // ============ 人物 ============

    private static void drawFigure(Canvas canvas, float cx, float cy,
                                   float width, float height, boolean silhouette) {
        int strokeColor = silhouette ? 0xFFB3B6BE : 0xFFE58D58;
        int fillColor = silhouette ? 0x45E1E3E8 : 0x75D3F5FF;
        float shoulderSpread = width * 0.17f;
        // The shape size is the smaller of the width and height ratios, with a floor of 6. In
        // drawIconByType's figure (150 by 125), that is min(20.25, 16.75) = 16.75.
        float figureSize = Math.max(6f, Math.min(width * 0.135f, height * 0.134f));
        float stroke = Math.max(3f, width * 0.036f);

        // Takes i as -1 and then 1, so two identical rounded shapes sit mirrored at
        // ±shoulderSpread from cx; for a width of 150 that is ±25.5.
        for (int i = -1; i <= 1; i += 2) {
            float x = cx + i * shoulderSpread;
            float radiusX = figureSize;
            float radiusY = figureSize * 0.78f;
            float corner = figureSize * 0.5f;
            canvas.drawRoundRect(x - radiusX, cy - radiusY, x + radiusX, cy + radiusY,
                    corner, corner, fillPaint(fillColor));
            canvas.drawRoundRect(x - radiusX, cy - radiusY, x + radiusX, cy + radiusY,
                    corner, corner, strokePaint(strokeColor, stroke));
            if (!silhouette) {
                // Adds a translucent white highlight on the upper-left of each shape, in colour
                // mode only.
                drawStrokeLine(canvas, 0xAAFFFFFF, Math.max(1f, width * 0.014f),
                        x - figureSize * 0.55f, cy - figureSize * 0.4f,
                        x - figureSize * 0.14f, cy - figureSize * 0.58f);
            }
        }

        // A short bar joins the two shapes just above cy.
        drawStrokeLine(canvas, strokeColor, Math.max(3f, width * 0.034f),
                cx - figureSize * 0.1f, cy - figureSize * 0.12f,
                cx + figureSize * 0.1f, cy - figureSize * 0.12f);
        // Each outer edge gets a short stroke angled up and outward, mirrored for the right side.
        drawStrokeLine(canvas, strokeColor, Math.max(2f, width * 0.025f),
                cx - shoulderSpread - figureSize * 1.0f, cy - figureSize * 0.15f,
                cx - shoulderSpread - figureSize * 1.34f, cy - figureSize * 0.34f);
        drawStrokeLine(canvas, strokeColor, Math.max(2f, width * 0.025f),
                cx + shoulderSpread + figureSize * 1.0f, cy - figureSize * 0.15f,
                cx + shoulderSpread + figureSize * 1.34f, cy - figureSize * 0.34f);
    }

    // ============ 独立图标绘制（缩放友好） ============

    /**
     * 根据 type 绘制独立图标
     * 0=人物 1=叶片 2、3=左右光刺 4=冠形（剪影模式下 4 及其他值绘制冠形轮廓）
     */
    static void drawIconByType(Canvas canvas, int type, float cx, float cy, float size, float bobPhase, boolean silhouette) {
        // save and restore bracket the translate and scale, so the caller's canvas matrix is
        // unchanged afterwards.
        canvas.save();
        canvas.translate(cx, cy);
        // The local space is 90 units wide, so size 90 gives sc 1 and size 45 gives 0.5; stroke
        // widths shrink or grow with it.
        float sc = size / 90f;
        canvas.scale(sc, sc);

        if (silhouette) {
            // fp is the shared fill paint, so it keeps this grey only until a helper recolours it;
            // only the default branch uses it, and that branch calls nothing else before drawPath.
            Paint fp = fillPaint(0xFFB3B6BE);
            switch (type) {
                case 0: drawFigure(canvas, 0f, 0f, 150f, 125f, true); break;
                case 1: {
                    // With these bounds, drawLeavesSway roots the leaves at -14 + 0.17 × 98 ≈ 2.7,
                    // just below the origin, with leafLength min(31.9, 44.1) = 31.9.
                    RectF b = new RectF(-58f, -112f, 58f, -14f);
                    drawLeaves(canvas, b, true);
                    break;
                }
                case 2:
                case 3: {
                    // Type 2 gives signX -1, a stroke from (17, 26) up to (-16, -23), and a star
                    // on the left; type 3 mirrors it.
                    float signX = type == 2 ? -1f : 1f;
                    drawStrokeLine(canvas, 0xFFB3B6BE, 8f,
                            -signX * 17f, 26f, signX * 16f, -23f);
                    drawStar(canvas, signX * 16f, -23f, 15f, 0xFFB3B6BE);
                    break;
                }
                // In silhouette mode, type 4 and any unmatched type draw a grey crown outline
                // built directly in local coordinates.
                default: {
                    Path p = sharedPath;
                    p.reset();
                    p.moveTo(-35f, 20f);
                    p.lineTo(-30f, -19f);
                    p.lineTo(-12f, -7f);
                    p.lineTo(0f, -30f);
                    p.lineTo(12f, -7f);
                    p.lineTo(30f, -19f);
                    p.lineTo(35f, 20f);
                    p.close();
                    canvas.drawPath(p, fp);
                    break;
                }
            }
        } else {
            RectF full = new RectF(-32f, -27f, 32f, 28f);
            switch (type) {
                case 0: drawFigure(canvas, 0f, 0f, 150f, 125f, false); break;
                case 1: {
                    RectF b = new RectF(-58f, -112f, 58f, -14f);
                    drawLeaves(canvas, b, false);
                    break;
                }
                case 2:
                case 3: {
                    float signX = type == 2 ? -1f : 1f;
                    // A wide purple underlay with a narrower coloured stroke over it gives an
                    // outlined line, pink on the left and teal on the right.
                    drawStrokeLine(canvas, 0xFF9265B8, 10f,
                            -signX * 18f, 26f, signX * 17f, -20f);
                    drawStrokeLine(canvas, signX < 0 ? 0xFFFFB5D3 : 0xFF9CEAE2, 6f,
                            -signX * 18f, 26f, signX * 17f, -20f);
                    drawStar(canvas, signX * 17f, -20f, 16f, 0xFFFFCE55);
                    break;
                }
                case 4: {
                    // Width 110 gives stampW 31.35 and an apex at -5 - 0.38 × 115 ≈ -48.7. Types
                    // outside 0–4 draw nothing in colour mode.
                    RectF b = new RectF(-55f, -5f, 55f, 110f);
                    drawSeal(canvas, b);
                    break;
                }
                default: break;
            }
        }
        canvas.restore();
    }

    // ============ 叶片 ============

    private static void drawLeaves(Canvas canvas, RectF bounds, boolean silhouette) {
        drawLeavesSway(canvas, bounds, silhouette, 0f);
    }

    private static void drawLeavesSway(Canvas canvas, RectF bounds, boolean silhouette, float frameOffset) {
        float size = bounds.width();
        float heightF = bounds.height();
        float leafLength = Math.max(10f, Math.min(size * 0.275f, heightF * 0.45f));
        // For the leaf bounds used by drawIconByType, this gives min(7.64, 9.57) = 7.64, which is
        // above the 4.6 floor.
        float leafWidth = Math.max(4.6f, Math.min(heightF * 0.078f, leafLength * 0.3f));
        // The leaf roots sit 17% of the height below bounds.bottom.
        float rootY = bounds.bottom + heightF * 0.17f;

        int fillFront = silhouette ? 0xFFBEC1C7 : 0xFFFFE4BA;
        int strokeFront = silhouette ? 0xFF9EA2AA : 0xFFCB946B;
        int fillBack = silhouette ? 0xFFADB1BA : 0xFF5BCFC0;
        int strokeBack = silhouette ? 0xFF979BA4 : 0xFF2E9D9A;

        for (int i = -1; i <= 1; i += 2) {
            // The left leaf moves by +frameOffset and the right by -frameOffset, so the pair sways
            // symmetrically toward or away from the centre.
            float sway = i < 0 ? frameOffset : -frameOffset;
            float tipX = bounds.centerX() + i * size * 0.205f + sway;
            canvas.save();
            canvas.translate(tipX, rootY);
            // Scaling x by -1 for the left leaf mirrors it, so one set of path coordinates serves
            // both sides.
            canvas.scale(i, 1f);

            Path front = sharedPath;
            front.reset();
            front.moveTo(-leafLength * 0.51f, -leafWidth * 0.12f);
            front.cubicTo(
                    -leafLength * 0.48f, -leafWidth * 0.60f,
                    leafLength * 0.27f, -leafWidth * 0.69f,
                    leafLength * 0.46f, -leafWidth * 0.23f
            );
            front.cubicTo(
                    leafLength * 0.63f, leafWidth * 0.04f,
                    leafLength * 0.61f, leafWidth * 0.43f,
                    leafLength * 0.43f, leafWidth * 0.57f
            );
            front.cubicTo(
                    leafLength * 0.14f, leafWidth * 0.82f,
                    -leafLength * 0.39f, leafWidth * 0.82f,
                    -leafLength * 0.53f, leafWidth * 0.40f
            );
            front.cubicTo(
                    -leafLength * 0.61f, leafWidth * 0.18f,
                    -leafLength * 0.60f, leafWidth * 0.03f,
                    -leafLength * 0.51f, -leafWidth * 0.12f
            );
            front.close();
            canvas.drawPath(front, fillPaint(fillFront));
            canvas.drawPath(front, strokePaint(strokeFront, Math.max(1.5f, leafLength * 0.05f)));
            // Adds a pale oval highlight on the front leaf.
            canvas.drawOval(
                    leafLength * 0.19f,
                    -leafWidth * 0.38f,
                    leafLength * 0.44f,
                    leafWidth * 0.08f,
                    fillPaint(silhouette ? 0xFFD6D8DC : 0xFFFFF7E8)
            );

            // The front path has already been drawn, so the shared path can be rebuilt for the
            // back leaf.
            Path back = sharedPath;
            back.reset();
            back.moveTo(-leafLength * 0.36f, -leafWidth * 0.17f);
            back.cubicTo(
                    -leafLength * 0.25f, -leafWidth * 1.32f,
                    leafLength * 0.10f, -leafWidth * 1.47f,
                    leafLength * 0.29f, -leafWidth * 0.57f
            );
            back.lineTo(leafLength * 0.21f, leafWidth * 0.06f);
            back.cubicTo(
                    leafLength * 0.02f, -leafWidth * 0.61f,
                    -leafLength * 0.12f, -leafWidth * 0.60f,
                    -leafLength * 0.20f, leafWidth * 0.15f
            );
            back.close();
            canvas.drawPath(back, fillPaint(fillBack));
            canvas.drawPath(back, strokePaint(strokeBack, Math.max(1.3f, leafLength * 0.044f)));
            if (!silhouette) {
                // The yellow dot is drawn in colour mode only.
                canvas.drawCircle(-leafLength * 0.01f, -leafWidth * 0.65f, Math.max(1.6f, leafLength * 0.052f), fillPaint(0xFFFFD96C));
            }
            canvas.restore();
        }
    }

    // ============ 美貌光刺 ============

    private static void drawSideSparkle(Canvas canvas, RectF bounds, int side, float scale) {
        float size = bounds.width();
        float heightF = bounds.height();
        // The sparkle starts 18% of the width outside bounds; the left one starts lower (17% below
        // centre) than the right (8%).
        float startX = side < 0 ? bounds.left - size * 0.18f : bounds.right + size * 0.18f;
        float startY = bounds.centerY() + heightF * (side < 0 ? 0.17f : 0.08f);
        // It rises 41% of the height and moves out 20% of the width. For bounds (0, 0, 100, 100),
        // the left side runs from (-18, 67) to (-38, 26).
        float endX = startX + side * size * 0.20f;
        float endY = startY - heightF * 0.41f;
        float width = Math.max(3f, size * 0.034f);

        // The underlay is 2.5 px wider than the coloured line laid over it.
        drawStrokeLine(canvas, 0xFF8F67BC, width + 2.5f, startX, startY, endX, endY);
        drawStrokeLine(canvas, side < 0 ? 0xFFFFB5D3 : 0xFF9CEAE2, width, startX, startY, endX, endY);
        canvas.drawCircle(startX, startY, width * 0.8f, fillPaint(0xFFF7DB78));

        // The pulse swings the star size by ±9%, and the right side's sine is shifted by 1.3 rad
        // so the two stars do not pulse in step.
        float pulse = 1f + (float) Math.sin(scale * 3f + (side < 0 ? 0.0 : 1.3)) * 0.09f;
        drawStar(canvas, endX, endY, Math.max(7f, size * 0.090f) * pulse, side < 0 ? 0xFFFFDB5B : 0xFFFFF09B);
        for (int i = 0; i < 3; i++) {
            // Three dots 2.094 rad (about 120°) apart circle the star tip on an ellipse whose
            // radii are 12.5% of the width and 12% of the height.
            double angle = (float) (scale * 0.9 + i * 2.094);
            float px = endX + (float) Math.cos(angle) * size * 0.125f;
            float py = endY + (float) Math.sin(angle) * heightF * 0.12f;
            canvas.drawCircle(px, py, Math.max(1.8f, size * 0.015f), fillPaint(0xAAFFF2CF));
        }
    }

    // ============ 辅助 ============

    private static Paint fillPaint(int color) {
        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
        return fillPaint;
    }

    private static Paint strokePaint(int color, float width) {
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(width);
        // Round caps and joins give line ends and path corners a rounded shape.
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        return strokePaint;
    }

    private static void drawStrokeLine(Canvas canvas, int color, float width,
                                       float startX, float startY, float endX, float endY) {
        canvas.drawLine(startX, startY, endX, endY, strokePaint(color, width));
    }

    private static void drawStar(Canvas canvas, float cx, float cy, float outerR, int color) {
        Path path = sharedPath;
        path.reset();
        float innerR = outerR * 0.47f;
        // Ten vertices, 36° apart, alternate between the outer radius and the 47% inner radius,
        // starting straight up at -π/2, which gives a five-pointed star.
        for (int i = 0; i < 10; i++) {
            double angle = -Math.PI / 2.0 + i * Math.PI / 5.0;
            float r = i % 2 == 0 ? outerR : innerR;
            float x = cx + (float) Math.cos(angle) * r;
            float y = cy + (float) Math.sin(angle) * r;
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        canvas.drawPath(path, fillPaint(color));
        // The translucent white outline is at least 0.65 px wide.
        canvas.drawPath(path, strokePaint(0xB9FFFFFF, Math.max(0.65f, outerR * 0.11f)));
    }
}

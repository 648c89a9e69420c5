/*
 * Draws one of 26 cartoon gem icons onto an Android Canvas and maps an index to its display name.
 * drawGem centres and scales the canvas so every shape can be written in a fixed design space of
 * about radius 32. It then picks a base shape and fill colour by index, layers an index-specific
 * decoration on top and adds sparkle effects chosen by a level. All drawing goes through small
 * helpers that share one Paint and one Path held by the renderer, so each helper resets that state
 * before use.
 */
package com.renriren.story.letter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class GemGlyphRenderer {
    /**
     * Holds 26 names, read by getGemName over the same index range 0 to 25 that drawGem decorates.
     */
    public static final String[] gemNames = {
            "糖果星石", "蜂蜜水晶", "毛线绒球", "风车铃铛", "水滴宝珠", "荷叶露珠", "金叶果", "彩虹马蹄",
            "翡翠叶", "星光珍珠", "跳跳果", "太阳勋章", "香蕉铃", "溪谷水晶", "金羽毛", "雪花雪球",
            "花籽宝石", "月亮萝卜", "海浪贝壳", "月光虎纹石", "深海珍珠", "云朵羽毛", "月光星石", "红土晶石",
            "雪山铃铛", "彩虹徽章"
    };

    /**
     * Reused for every shape instead of allocating one per draw; preparePaint overwrites its
     * colour, style and shader before each use.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch path shared by fillPolygon and the star case; each user resets it before adding
     * points.
     */
    private final Path path = new Path();

    /**
     * Clamps out-of-range indexes to the ends, so -5 yields the first name and 99 yields the last
     * (index 25).
     */
    public static String getGemName(int index) {
        return gemNames[Math.max(0, Math.min(gemNames.length - 1, index))];
    }

    /**
     * x and y give the centre in canvas pixels and radius the target size; bob is an animation
     * value that drives the float, the halo pulse and the orbiting dots.
     */
    public void drawGem(Canvas canvas, int index, float x, float y, float radius, int sparkleLevel, float bob) {
        // The restore at the end undoes every translate and scale below, so the caller's canvas
        // state is left as it was.
        canvas.save();
        canvas.translate(x, y);
        // Shapes are authored for a radius of 32 units; radius 16 gives scale 0.5, which halves
        // all coordinates and stroke widths.
        float scale = radius / 32f;
        canvas.scale(scale, scale);
        // Applied after scaling, so the 1.3-unit float amplitude grows with radius (2.6 px at
        // radius 64); the index*0.72 phase keeps neighbouring gems from bobbing in step.
        canvas.translate(0f, (float) Math.sin((index * 0.72f) + bob * 2f) * 1.3f);
        // Negative levels count as zero: level 0 shows no sparkle, 1 to 2 gives tier 1, 3 to 6
        // gives tier 2 and 7 or more gives tier 3.
        int safeSparkle = Math.max(0, sparkleLevel);
        // Sparkle tiers: 1 adds a highlight dot, 2 adds a halo, 3 adds orbiting dots.
        int visibleSparkleStars = safeSparkle >= 7 ? 3 : safeSparkle >= 3 ? 2 : safeSparkle >= 1 ? 1 : 0;
        // Base fill colour, one per index; the modulo lets index 27 reuse colour 1 while its shape
        // falls to the default case.
        int inner = new int[]{
                0xFFFFB0B8, 0xFFF9C26A, 0xFFA7D6EA, 0xFFB6DE94, 0xFFE9BBE6,
                0xFF9CE4C7, 0xFFE8C873, 0xFFFFD699, 0xFF77CBAA, 0xFF98D1EB,
                0xFFE8B56E, 0xFFE5A969, 0xFFF7D47C, 0xFF9DDEEC, 0xFFF3CC78,
                0xFFC9E9F8, 0xFFFFCD8B, 0xFFF5A977, 0xFFF6D5B4, 0xFF9C9AC8,
                0xFFCFDAF1, 0xFFD6E8F5, 0xFFEECD95, 0xFFDE9F78, 0xFFF4DDA0,
                0xFFF7C176
        }[index % 26];
        int outline = 0xFF71976C;
        // The halo is drawn first so the gem covers it; its radius swings between 36 and 40 as bob
        // changes.
        if (visibleSparkleStars >= 2) fillCircle(canvas, 0x58FFEBA5, 0f, 0f, 38f + (float) Math.sin(bob * 2f) * 2f);
        // Several indexes share each base silhouette; the second switch below adds the details
        // that tell those indexes apart.
        switch (index) {
            case 2:
            case 10:
            case 20:
                fillCircle(canvas, inner, 0f, 0f, 27f);
                // Five diagonal white stripes, with i running from -2 to 2 to fan out the end
                // points.
                for (int i = -2; i <= 2; i++) strokeLine(canvas, 0x8DFFFFFF, 2.5f, -19f, -i * 9, 15f, i * 8);
                fillCircle(canvas, 0xF3FFFFFF, -9f, -11f, 6f);
                break;
            case 3:
            case 24:
                fillCircle(canvas, 0xFFCF914F, 0f, 8f, 20f);
                fillOval(canvas, inner, -25f, -28f, 25f, 15f);
                strokeLine(canvas, 0xFFFFF5DC, 3f, -19f, 14f, 19f, 14f);
                fillCircle(canvas, 0xFFFFEEA9, 0f, 20f, 5f);
                break;
            case 7:
            case 19: {
                preparePaint(inner); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(11f); paint.setStrokeCap(Paint.Cap.ROUND);
                // A 320 degree sweep starting at 20 degrees leaves a 40 degree gap centred on the
                // positive x axis, on the right side of the ring.
                canvas.drawArc(-23f, -22f, 23f, 24f, 20f, 320f, false, paint); paint.setStyle(Paint.Style.FILL); fillCircle(canvas, 0xFFFFF1B7, 0f, -17f, 7f); break;
            }
            case 9:
            case 18:
                fillOval(canvas, inner, -30f, -23f, 30f, 27f);
                for (int i = -2; i <= 2; i++) strokeLine(canvas, 0xBBFFFFFF, 2f, 0f, 19f, i * 11, -14f);
                fillCircle(canvas, 0xFFFFF8E4, 0f, 6f, 12f);
                break;
            case 12:
            case 17:
                fillPolygon(canvas, inner, -9f, -27f, 15f, -13f, 23f, 15f, 0f, 31f, -17f, 12f);
                strokeLine(canvas, 0xAEEB7C45, 3f, -7f, -12f, 9f, 20f);
                break;
            case 14:
            case 21:
                fillOval(canvas, inner, -15f, -33f, 17f, 27f);
                strokeLine(canvas, 0xFFAE935C, 3f, -7f, 29f, 9f, -30f);
                for (int i = 0; i < 5; i++) strokeLine(canvas, 0x99FFFFFF, 2f, 0f, -20f + i * 9f, 14f, -23f + i * 8f);
                break;
            case 0:
            case 1:
            case 11:
            case 16:
            case 22:
            case 25:
                // Ten vertices alternating between radius 31 and 17, spaced 36 degrees apart
                // starting straight up, trace a five-pointed star. The path is reset on the first
                // vertex because the shared Path may still hold an earlier polygon.
                for (int i = 0; i < 10; i++) {
                    double a = -Math.PI / 2 + i * Math.PI / 5;
                    float r = i % 2 == 0 ? 31f : 17f;
                    if (i == 0) path.reset();
                    if (i == 0) path.moveTo((float) Math.cos(a) * r, (float) Math.sin(a) * r);
                    else path.lineTo((float) Math.cos(a) * r, (float) Math.sin(a) * r);
                }
                path.close(); preparePaint(inner); canvas.drawPath(path, paint); fillCircle(canvas, 0xDFFFFFF5, -6f, -8f, 6f); break;
            case 4:
            case 5:
            case 13:
            case 23:
                // Pentagon gem with its top point at y -34; the lighter triangle after it covers
                // the left half as a facet highlight.
                fillPolygon(canvas, inner, 0f, -34f, 25f, 7f, 12f, 30f, -12f, 30f, -25f, 7f);
                fillPolygon(canvas, 0x99FFFFFF, 0f, -30f, 0f, 23f, -17f, 6f);
                fillCircle(canvas, 0xBFFFFFFF, -5f, -5f, 5f);
                break;
            case 6:
            case 8:
                fillOval(canvas, inner, -19f, -30f, 19f, 29f); strokeLine(canvas, outline, 3f, 0f, 26f, 0f, -25f); strokeLine(canvas, outline, 2f, 0f, -3f, -10f, -14f); strokeLine(canvas, outline, 2f, 0f, 7f, 11f, -8f);
                break;
            case 15:
                fillCircle(canvas, inner, 0f, 0f, 18f);
                // Six white spokes 60 degrees apart, each 30 units long, drawn over a small centre
                // disc.
                for (int i = 0; i < 6; i++) { double a = i * Math.PI / 3; strokeLine(canvas, 0xFFFFFFFF, 4f, 0f, 0f, (float) Math.cos(a) * 30f, (float) Math.sin(a) * 30f); }
                break;
            default:
                // Indexes outside 0 to 25 land here and get a plain disc with a highlight.
                fillCircle(canvas, inner, 0f, 0f, 25f); fillPolygon(canvas, 0x78FFFFFF, -8f, -19f, 4f, -25f, 18f, -11f, 8f, 5f); break;
        }

        // Per-index decoration drawn over the base shape; any index not listed here, including
        // those above 25, gets none.
        switch (index) {
            case 0: fillPolygon(canvas, 0xD9FFF7DD, -29f, -9f, -39f, -16f, -39f, 15f, -29f, 9f); fillPolygon(canvas, 0xD9FFF7DD, 29f, -9f, 39f, -16f, 39f, 15f, 29f, 9f); break;
            case 1: fillCircle(canvas, 0xD9AA8138, 0f, 1f, 10f); fillCircle(canvas, 0xFFFFF0A3, 0f, -2f, 6f); break;
            case 2: strokeLine(canvas, 0xC3FFF4F9, 2.5f, -17f, -16f, 21f, 15f); strokeLine(canvas, 0xC3FFFFFF, 2.5f, -18f, 13f, 14f, -20f); break;
            // Four spokes at 90 degree steps radiate from the point (0, -8).
            case 3: for (int i = 0; i < 4; i++) { double a = i * Math.PI * .5; strokeLine(canvas, 0xFF9D6F45, 3f, 0f, -8f, (float) Math.cos(a) * 15f, -8f + (float) Math.sin(a) * 15f); } break;
            case 4: strokeLine(canvas, 0xD3FFFFFF, 2.5f, -16f, 8f, 16f, 8f); fillCircle(canvas, 0xCCFFFFFF, 2f, -12f, 5f); break;
            case 5: fillOval(canvas, 0xB484BD75, -17f, 15f, 17f, 23f); fillCircle(canvas, 0xEDFFFFFF, 5f, -3f, 8f); break;
            case 6: fillCircle(canvas, 0xFFD79B42, 10f, -11f, 8f); strokeLine(canvas, 0xFFB08A46, 3f, 10f, -18f, 16f, -25f); break;
            case 7: strokeLine(canvas, 0xFFEA9D83, 2.5f, -21f, 17f, 21f, 17f); strokeLine(canvas, 0xFFA2BFD3, 2.5f, -19f, 22f, 19f, 22f); break;
            case 8: strokeLine(canvas, 0xFF4A9871, 2.5f, -12f, -10f, 12f, 10f); break;
            case 9: fillCircle(canvas, 0xFFFFFFFF, 0f, -2f, 7f); fillCircle(canvas, 0xD6B5F1FF, -13f, 12f, 3f); break;
            case 10: fillCircle(canvas, 0xFFBC8C4A, 4f, 6f, 5f); fillOval(canvas, 0xFF8CBD79, -7f, -35f, 6f, -25f); break;
            // Eight short rays between radius 18 and 24, set 45 degrees apart.
            case 11: for (int i = 0; i < 8; i++) { double a = i * Math.PI * .25; strokeLine(canvas, 0xFFFFF1C2, 3f, (float) Math.cos(a) * 18f, (float) Math.sin(a) * 18f, (float) Math.cos(a) * 24f, (float) Math.sin(a) * 24f); } break;
            case 12: strokeLine(canvas, 0xD5AA8236, 2.5f, -7f, -12f, 7f, 14f); fillCircle(canvas, 0xFFF7EEAF, -13f, 14f, 3f); break;
            case 13: fillPolygon(canvas, 0xA0FFFFFF, -3f, -22f, 7f, -9f, 1f, 22f, -12f, -1f); break;
            case 14: strokeLine(canvas, 0xFFA78245, 2.5f, -4f, 17f, 9f, -21f); break;
            case 15: fillCircle(canvas, 0xFFFDFDFE, 0f, 0f, 7f); break;
            case 16: for (int i = 0; i < 6; i++) { double a = i * Math.PI / 3; fillCircle(canvas, 0xFFBC894B, (float) Math.cos(a) * 13f, (float) Math.sin(a) * 13f, 3f); } break;
            case 17: strokeLine(canvas, 0xFF62A576, 2.5f, 4f, -24f, -8f, -34f); strokeLine(canvas, 0xFF62A576, 2.5f, 4f, -24f, 11f, -36f); break;
            case 18: for (int i = -2; i <= 2; i++) strokeLine(canvas, 0xACFDF6EB, 2.5f, i * 7f, -5f, i * 10f, 17f); break;
            case 19: for (int i = -1; i <= 1; i++) strokeLine(canvas, 0xFF6D649E, 4f, i * 11f - 10f, 17f, i * 11f + 8f, 10f); break;
            case 20: fillCircle(canvas, 0xFFFDFDFE, 0f, 0f, 11f); fillCircle(canvas, 0xAB9ACDEC, -3f, -4f, 3f); break;
            case 21: fillCircle(canvas, 0xA5FFFFFF, -7f, -10f, 7f); fillCircle(canvas, 0xA5FFFFFF, 5f, -11f, 9f); break;
            case 22: fillCircle(canvas, 0xFFFDE7A5, 1f, -2f, 14f); fillCircle(canvas, 0xFFEECD95, 8f, -7f, 13f); break;
            // Six dots step 6 units to the right while y cycles through -9, -1 and 7, forming two
            // parallel diagonal runs of three.
            case 23: for (int i = 0; i < 6; i++) fillCircle(canvas, 0xFFAF7653, -15f + i * 6f, -9f + (i % 3) * 8f, 2.3f); break;
            case 24: fillCircle(canvas, 0xFFA57944, 0f, 19f, 7f); strokeLine(canvas, 0xFFFFF3CC, 2.5f, -14f, 12f, 14f, 12f); break;
            case 25: strokeLine(canvas, 0xFFFFF7D8, 2.5f, -16f, 12f, 16f, 12f); strokeLine(canvas, 0xFF8ECED9, 2.5f, -14f, 17f, 14f, 17f); break;
        }

        // Tier-1 highlight dot at the upper right, drawn after the gem so it sits on top.
        if (visibleSparkleStars >= 1) fillCircle(canvas, 0xBFFFFFDE, 22f, -20f, 4.2f);
        if (visibleSparkleStars >= 3) {
            for (int i = 0; i < 4; i++) {
                // The four dots stay 90 degrees apart and rotate together at 0.6 radians per unit
                // of bob, on an ellipse with a horizontal radius of 39 and a vertical radius of 35
                // in design units.
                double a = bob * .6f + i * Math.PI * .5;
                fillCircle(canvas, 0xB8FFE7A6, (float) Math.cos(a) * 39f, (float) Math.sin(a) * 35f, 3.6f);
            }
        }
        canvas.restore();
    }

    /**
     * Calls preparePaint first because the shared Paint may still carry an earlier colour or
     * stroke style.
     */
    private void fillCircle(Canvas canvas, int color, float x, float y, float radius) {
        preparePaint(color); canvas.drawCircle(x, y, radius, paint);
    }

    private void fillOval(Canvas canvas, int color, float l, float t, float r, float b) {
        preparePaint(color); canvas.drawOval(l, t, r, b, paint);
    }

    private void strokeLine(Canvas canvas, int color, float width, float x1, float y1, float x2, float y2) {
        // Switches the shared Paint to stroke only for this line and then back to fill, so later
        // fills are not drawn as outlines.
        preparePaint(color); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(width); paint.setStrokeCap(Paint.Cap.ROUND); canvas.drawLine(x1, y1, x2, y2, paint); paint.setStyle(Paint.Style.FILL);
    }

    /**
     * points holds x, y pairs in order; the first pair starts the path, the rest are joined by
     * straight edges, and the path then closes back to the start.
     */
    private void fillPolygon(Canvas canvas, int color, float... points) {
        path.reset(); path.moveTo(points[0], points[1]); for (int i = 2; i < points.length; i += 2) path.lineTo(points[i], points[i + 1]); path.close(); preparePaint(color); canvas.drawPath(path, paint);
    }

    private void preparePaint(int color) {
        // Clearing the shader keeps a previously set shader from overriding the plain colour.
        paint.setColor(color); paint.setStyle(Paint.Style.FILL); paint.setShader(null);
    }
}

/*
 * Holds five glyphs, which are mountain, sun, moon, tree and water outlines indexed like the
 * character and pinyin tables, and animates one of them from a single progress value.
 * drawAnimatedGlyph eases progress, fades out a rough traced outline, fades in the finished glyph
 * drawn through drawGlyph, and runs a ring of sparkles in between. The finished outlines are built
 * once into a static array and shared by every draw call. The traced outlines are rebuilt on each
 * call.
 */
package com.renriren.story.cangjie;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class CangJieGlyphs {
    /**
     * Built once when the class loads and never changed afterwards.
     */
    private static final Path[] glyphPaths = buildGlyphPaths();

    private CangJieGlyphs() {
    }

    /**
     * Each outline is centred on the origin within about 43 units, so callers position and size it
     * with translate and scale.
     */
    private static Path[] buildGlyphPaths() {
        Path[] paths = new Path[5];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = new Path();
        }

        Path mountain = paths[0];
        mountain.moveTo(-42f, 30f);
        mountain.lineTo(-42f, 20f);
        mountain.lineTo(-31f, -15f);
        mountain.lineTo(-19f, 16f);
        mountain.lineTo(-3f, -38f);
        mountain.lineTo(6f, -38f);
        mountain.lineTo(18f, 16f);
        mountain.lineTo(32f, -12f);
        mountain.lineTo(43f, 29f);
        // A second subpath closes the mountain's base with a shallow curve.
        mountain.moveTo(-42f, 30f);
        mountain.quadTo(0f, 36f, 43f, 29f);

        Path sun = paths[1];
        sun.moveTo(0f, -34f);
        sun.cubicTo(27f, -35f, 35f, -16f, 34f, 4f);
        sun.cubicTo(33f, 26f, 17f, 36f, -1f, 35f);
        sun.cubicTo(-29f, 35f, -35f, 17f, -33f, -5f);
        sun.cubicTo(-32f, -25f, -18f, -35f, 0f, -34f);
        sun.close();

        Path moon = paths[2];
        moon.moveTo(17f, -38f);
        moon.cubicTo(-30f, -35f, -39f, 28f, 17f, 40f);
        moon.cubicTo(0f, 23f, -3f, -19f, 17f, -38f);
        moon.close();
        // A short separate stroke inside the crescent.
        moon.moveTo(-14f, 1f);
        moon.quadTo(-8f, -4f, -3f, -8f);

        Path wood = paths[3];
        wood.moveTo(0f, -38f);
        wood.quadTo(-3f, -7f, 0f, 36f);
        wood.moveTo(0f, -15f);
        wood.quadTo(-17f, -23f, -31f, -33f);
        wood.moveTo(0f, -15f);
        wood.quadTo(18f, -25f, 32f, -33f);
        wood.moveTo(-1f, 1f);
        wood.quadTo(-10f, 21f, -30f, 34f);
        wood.moveTo(2f, 1f);
        wood.quadTo(12f, 22f, 31f, 34f);

        Path water = paths[4];
        water.moveTo(-2f, -40f);
        water.cubicTo(13f, -21f, -11f, -8f, 1f, 5f);
        water.cubicTo(12f, 17f, -10f, 27f, 3f, 40f);
        water.moveTo(-14f, -25f);
        water.quadTo(-25f, -17f, -34f, -12f);
        water.moveTo(18f, -21f);
        water.quadTo(27f, -12f, 35f, -7f);
        water.moveTo(-16f, 9f);
        water.quadTo(-24f, 18f, -34f, 24f);
        water.moveTo(18f, 12f);
        water.quadTo(27f, 24f, 35f, 31f);

        return paths;
    }

    public static void drawAnimatedGlyph(Canvas canvas, Paint paint, float cx, float cy, float size, int glyphIndex, float progress, float time) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.scale(size, size);
        float breath = 1f + CangjieSceneDrawer.sinWave(time * 2.1f) * 0.009f;
        canvas.scale(breath, breath);

        float t = CangJieStoryEngine.smoothstep(progress);
        // The traced outline fades out while the finished glyph fades in.
        float trace = 1f - CangJieStoryEngine.smoothstep((t - 0.43f) / 0.34f);
        // The trace layer starts fading at eased progress 0.43. Its fade argument reaches 1 at
        // 0.77, and the layer is skipped once nearly transparent.
        if (trace > 0.002f) {
            canvas.saveLayerAlpha(-80f, -86f, 80f, 85f, (int) (trace * 255f), Canvas.ALL_SAVE_FLAG);
            // Before the fade, the trace rises by up to 10 units and untilts from a 4 degree lean.
            float lift = CangJieStoryEngine.smoothstep((t - 0.22f) / 0.42f) * 10f;
            canvas.save();
            canvas.translate(0f, -lift);
            canvas.rotate(-4f * (1f - CangJieStoryEngine.smoothstep(t / 0.45f)));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // The trace uses simpler shapes than the finished glyph, allocated fresh on each
            // frame.
            Path path = createGlyphPath(glyphIndex);
            paint.setStrokeWidth(12f);
            paint.setColor(0x44FFF8DC);
            canvas.drawPath(path, paint);
            paint.setStrokeWidth(5f);
            paint.setColor(0xFFE4B778);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.restore();
            canvas.restore();
        }

        // The reveal starts at 0.38 and its argument reaches 1 at 0.97, overlapping the fading
        // trace so the two cross-fade.
        if (t > 0.38f) {
            float revealAlpha = CangJieStoryEngine.smoothstep((t - 0.38f) / 0.59f);
            canvas.saveLayerAlpha(-84f, -97f, 84f, 98f, (int) (255f * revealAlpha), Canvas.ALL_SAVE_FLAG);
            canvas.save();
            // While revealAlpha goes from 0 to 1, the glyph slides up 16 units and grows from 0.74
            // to full size.
            canvas.translate(0f, 16f * (1f - revealAlpha));
            float stamp = 0.74f + 0.26f * revealAlpha;
            canvas.scale(stamp, stamp);
            // An offset, translucent copy is drawn first as a shadow.
            drawGlyph(canvas, paint, 1.5f, 2f, 1f, glyphIndex, 0x559F7850);
            drawGlyph(canvas, paint, 0f, 0f, 1f, glyphIndex, 0xFFE9BA69);
            canvas.restore();
            canvas.restore();
        }

        if (t > 0.35f && t < 1f) {
            float fadeIn = CangJieStoryEngine.smoothstep((t - 0.35f) / 0.18f);
            float alpha = (1f - CangJieStoryEngine.smoothstep((t - 0.82f) / 0.18f)) * fadeIn;
            // Seven dots 2π/7 apart orbit at 0.35 radians per time unit, and their radius grows
            // from 48 to 61 as t goes from 0 to 1.
            for (int i = 0; i < 7; i++) {
                float angle = time * 0.35f + i * 6.2831855f / 7f;
                float radius = 48f + 13f * t + CangjieSceneDrawer.sinWave(time * 2f + i) * 3f;
                int alphaValue = (int) (alpha * 175f);
                CangjieSceneDrawer.drawDot(canvas, paint, (float) Math.cos(angle) * radius,
                        (float) Math.sin(angle) * radius, 1.8f + alpha * 1.8f, (alphaValue << 24) | 0xFFE7A2);
            }
        }
        canvas.restore();
    }

    public static void drawGlyph(Canvas canvas, Paint p, float x, float y, float scale, int glyph, int color) {
        // An out-of-range index draws nothing.
        if (glyph < 0 || glyph >= glyphPaths.length) {
            return;
        }

        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(5.8f);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setColor(color);
        canvas.drawPath(glyphPaths[glyph], p);
        // The sun also gets a filled centre dot.
        if (glyph == 1) {
            p.setStyle(Paint.Style.FILL);
            canvas.drawCircle(0f, 1f, 4f, p);
        }
        // The paint is left in FILL style after the stroke settings, as in drawAnimatedGlyph.
        p.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    private static Path createGlyphPath(int glyph) {
        Path p = new Path();
        if (glyph == 0) {
            p.moveTo(-49f, 29f);
            p.lineTo(-25f, -19f);
            p.lineTo(-6f, 7f);
            p.lineTo(14f, -36f);
            p.lineTo(51f, 30f);
        } else if (glyph == 1) {
            p.addCircle(0f, 0f, 34f, Path.Direction.CW);
        } else if (glyph == 2) {
            p.moveTo(17f, -42f);
            p.cubicTo(-37f, -35f, -37f, 41f, 19f, 42f);
            p.cubicTo(-6f, 25f, -9f, -24f, 17f, -42f);
        } else if (glyph == 3) {
            p.moveTo(0f, 36f);
            p.lineTo(0f, -43f);
            p.moveTo(0f, -14f);
            p.lineTo(-39f, 15f);
            p.moveTo(0f, -14f);
            p.lineTo(39f, 16f);
        } else {
            p.moveTo(-2f, -41f);
            p.cubicTo(22f, -28f, -17f, -12f, 3f, 5f);
            p.cubicTo(21f, 23f, -13f, 30f, 3f, 42f);
        }
        return p;
    }

    /**
     * Returns -1 when the character matches none of the five, including null.
     */
    public static int indexOfGlyph(String character) {
        for (int i = 0; i < 5; i++) {
            if (getGlyphCharacter(i).equals(character)) {
                return i;
            }
        }
        return -1;
    }

    public static String getGlyphCharacter(int index) {
        String[] glyphs = {"山", "日", "月", "木", "水"};
        // The index is clamped, so 7 yields 水 and -3 yields 山 rather than throwing.
        return glyphs[Math.max(0, Math.min(4, index))];
    }

    public static String getGlyphPinyin(int index) {
        String[] glyphs = {"shān", "rì", "yuè", "mù", "shuǐ"};
        return glyphs[Math.max(0, Math.min(4, index))];
    }
}

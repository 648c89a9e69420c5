/*
 * Static Canvas drawing for the story scene: the sky gradient, hills, houses, trees, a scrolling
 * backdrop, beat marks, flow bushes, a constellation overlay, a reaction bubble and a start
 * button. Most colours pass through blendColor with a "trouble" value, which moves each colour
 * from a bright palette toward a dim, bluish one. Every helper rewrites the caller's Paint through
 * setFillPaint or setStrokePaint, so no paint state survives between calls. The Path and RectF are
 * static and shared, so drawing calls must not run on two threads at once.
 */
package com.renriren.story.qirenyoutian;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

/** 杞人忧天 · Pure static rendering helpers. */
final class QiRenStoryPainter {
    /**
     * Created once and reused for the start-button label, rather than built on every frame.
     */
    private static final Typeface roundedTypeface =
            Typeface.create("sans-serif-rounded", Typeface.BOLD);
    /**
     * Shared by drawDrop, fillPolygon and drawScene, each of which resets it before building its
     * shape.
     */
    private static final Path path = new Path();
    private static final RectF rect = new RectF();

    private QiRenStoryPainter() {}

    /**
     * Clamps progress with QiRenStoryEngine.clamp between 0 and 1, then interpolates each ARGB
     * channel linearly and truncates it. For example, red 0xF8 (248) to 0xC7 (199) at 0.5 gives
     * 223.5, which is stored as 223.
     */
    static int blendColor(int start, int end, float progress) {
        float p = QiRenStoryEngine.clamp(progress, 0f, 1f);
        int alpha = (int) lerp(Color.alpha(start), Color.alpha(end), p);
        int red = (int) lerp(Color.red(start), Color.red(end), p);
        int green = (int) lerp(Color.green(start), Color.green(end), p);
        int blue = (int) lerp(Color.blue(start), Color.blue(end), p);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Draws around the origin after a translate, so the oval offsets are fractions of radius. Each
     * unit of flatten widens the bush by 14%, and sway wobbles the height by up to 5%. The first
     * oval is a translucent shadow, and four blobs in the trouble-blended colour sit on top. Save
     * and restore keep the transform local.
     */
    static void drawBush(Canvas canvas, Paint paint, float x, float y, float radius,
            float flatten, float sway, float trouble) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(1f + flatten * 0.14f, 1f + sine(sway * 1.4f) * 0.05f);
        int green = blendColor(0xFFF8FFFF, 0xFFC7CFE1, trouble);
        fillOval(canvas, paint, -radius * 0.90f, -radius * 0.10f, radius * 0.91f,
                radius * 0.46f, 0x2992BACE);
        fillOval(canvas, paint, -radius * 0.89f, -radius * 0.19f, radius * 0.89f,
                radius * 0.34f, green);
        fillOval(canvas, paint, -radius * 0.69f, -radius * 0.48f, -radius * 0.08f,
                radius * 0.20f, green);
        fillOval(canvas, paint, -radius * 0.11f, -radius * 0.64f, radius * 0.61f,
                radius * 0.24f, green);
        fillOval(canvas, paint, radius * 0.31f, -radius * 0.40f, radius * 0.84f,
                radius * 0.27f, green);
        canvas.restore();
    }

    /**
     * Flow point positions are fractions of the view, scaled by width and height. The bush radius
     * cycles through 36, 48 and 60 by index. Each streak's alpha is min(210, life × 180), so life
     * 0.5 gives 90. The streak's tail reaches back 23 × (1 − life) and its head forward 39 × life,
     * so as life falls the line slides backward and shrinks. At life 1 it runs from (x, y) to (x +
     * 39dx, y + 39dy).
     */
    static void drawMotionState(Canvas canvas, Paint paint, FlowField flow, float width,
            float height, float time, float trouble) {
        for (int i = 0; i < flow.points.length; i++) {
            FlowField.FlowPoint point = flow.points[i];
            float radius = 36f + (i % 3) * 12f;
            drawBush(canvas, paint, width * point.x, height * point.y, radius,
                    point.energy, time + point.weight, trouble);
        }
        for (FlowField.FlowStreak streak : flow.trails) {
            int alpha = (int) Math.min(210f, streak.life * 180f);
            setStrokePaint(paint, 0x00FFF3B7 | (alpha << 24), streak.life * 3.1f);
            canvas.drawLine(streak.x - streak.dx * 23f * (1f - streak.life),
                    streak.y - 23f * streak.dy * (1f - streak.life),
                    streak.x + streak.dx * 39f * streak.life,
                    streak.y + streak.dy * 39f * streak.life, paint);
        }
    }

    /**
     * Two cubic curves go from the top point down to the lower point and back, forming a teardrop.
     * The outline is stroked before the fill, so the fill covers the inner half of the stroke. The
     * stroke width is at least 3; size 23 gives 3.68.
     */
    static void drawDrop(Canvas canvas, Paint paint, float x, float y, float size, int color) {
        path.reset();
        path.moveTo(x + size * 0.36f, y - size * 0.98f);
        path.cubicTo(x - size * 0.80f, y - size * 1.02f,
                x - size * 1.12f, y + size * 0.58f,
                x + size * 0.26f, y + size * 0.96f);
        path.cubicTo(x - size * 0.35f, y + size * 0.43f,
                x - size * 0.35f, y - size * 0.58f,
                x + size * 0.36f, y - size * 0.98f);
        path.close();
        setStrokePaint(paint, 0x42FFF8E9, Math.max(3f, size * 0.16f));
        canvas.drawPath(path, paint);
        setFillPaint(paint, color);
        canvas.drawPath(path, paint);
    }

    /**
     * Sizes are fixed pixels around x and groundY. It draws the body, the roof quad, the eave
     * line, the door and the window in order, so each later shape overlaps the earlier ones.
     */
    private static void drawHouse(Canvas canvas, Paint paint, float x, float groundY, float trouble) {
        fillRoundRect(canvas, paint, x - 70f, groundY - 92f, x + 71f, groundY + 10f, 7f,
                blendColor(0xFFF4D8AC, 0xFF877F86, trouble));
        fillPolygon(canvas, paint, blendColor(0xFF895D60, 0xFF564D6C, trouble),
                x - 99f, groundY - 89f, x - 58f, groundY - 134f,
                x + 60f, groundY - 134f, x + 101f, groundY - 89f);
        setStrokePaint(paint, blendColor(0xFFFFE6B6, 0xFF9D8191, trouble), 5f);
        canvas.drawLine(x - 86f, groundY - 91f, x + 87f, groundY - 91f, paint);
        fillRoundRect(canvas, paint, x - 14f, groundY - 64f, x + 22f, groundY + 11f, 4f,
                blendColor(0xFF926F56, 0xFF574C56, trouble));
        fillRoundRect(canvas, paint, x - 51f, groundY - 55f, x - 31f, groundY - 34f, 4f,
                blendColor(0xFFD2B887, 0xFF5B6377, trouble));
    }

    /**
     * The road band runs from 0.79 × groundY to groundY, and the callers pass the full view height
     * as groundY. Stones start at scroll + width/18 and step by width/9. The parity of the block
     * index alternates their height by 23 pixels.
     */
    private static void drawGround(Canvas canvas, Paint paint, float scroll, float trackLength,
            float width, float groundY, float trouble) {
        float roadTop = groundY * 0.79f;
        setFillPaint(paint, blendColor(0xFFDED4B2, 0xFF878B8F, trouble));
        canvas.drawRect(scroll, roadTop, trackLength, groundY, paint);
        // With a width of zero or near zero, the width/9 step would be zero or tiny, and the stone
        // loop would never or barely advance, so it returns early.
        if (width <= 1f) return;
        for (float x = scroll + width / 18f; x < trackLength + 30f; x += width / 9f) {
            int block = (int) Math.floor(x / (width / 9f));
            fillOval(canvas, paint, x - 25f, groundY * 0.85f + (block % 2) * 23f - 8f,
                    x + 21f, groundY * 0.85f + (block % 2) * 23f + 9f,
                    blendColor(0xFFB6B8A4, 0xFF7F8490, trouble));
        }
        int weed = blendColor(0xFF71A76E, 0xFF71998A, trouble);
        // Weed tufts sit at (i + 0.65) × width/9. Tufts left of scroll − 24 are skipped, and the
        // loop stops once x passes trackLength + 24.
        for (int i = 0; ; i++) {
            float x = (i + 0.65f) * (width / 9f);
            if (x > trackLength + 24f) break;
            if (x < scroll - 24f) continue;
            float baseY = roadTop + 16f + (i % 3) * 4f;
            setStrokePaint(paint, weed, 2.5f);
            canvas.drawLine(x, baseY + 5f, x - 5f, baseY - 10f, paint);
            canvas.drawLine(x, baseY + 5f, x + 6f, baseY - 7f, paint);
            canvas.drawLine(x + 2f, baseY + 1f, x + 10f, baseY - 5f, paint);
        }
    }

    /**
     * The trunk leans 20 pixels left over its 181-pixel height. The seven canopy ovals use (i % 3
     * − 1) × 36, which gives −36, 0 and 36, plus a sine jitter that depends only on i, so the
     * canopy shape is the same on every frame.
     */
    private static void drawTree(Canvas canvas, Paint paint, float x, float groundY, float trouble,
            float time) {
        fillOval(canvas, paint, x - 29f, groundY - 4f, x + 29f, groundY + 9f,
                blendColor(0x77608464, 0x66536367, trouble));
        setStrokePaint(paint, blendColor(0xFF88634E, 0xFF635D65, trouble), 16f);
        canvas.drawLine(x, groundY + 1f, x - 20f, groundY - 181f, paint);
        setStrokePaint(paint, blendColor(0xFF795743, 0xFF5B5863, trouble), 5f);
        canvas.drawLine(x - 2f, groundY - 12f, x - 17f, groundY + 4f, paint);
        canvas.drawLine(x + 1f, groundY - 9f, x + 15f, groundY + 4f, paint);
        int green = blendColor(0xFF6DBB76, 0xFF4A8283, trouble);
        for (int i = 0; i < 7; i++) {
            float cx = x + (i % 3 - 1) * 36f + sine(i * 4.2f) * 19f;
            float cy = groundY - 186f + (i % 4 - 1) * 17f;
            fillOval(canvas, paint, cx - 49f, cy - 32f, cx + 49f, cy + 36f, green);
        }
    }

    /**
     * reset() clears any stroke width, typeface, text size or alignment left by an earlier helper
     * before the new colour is applied.
     */
    static void setFillPaint(Paint paint, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Opacity is 1 − age/4, so a mark fades out fully at age 4. For example, at age 2 a lane-3
     * mark gets alpha (int)(0.5 × 0x87) = 67, shifted into the top byte. Lane 3 draws a large blue
     * ellipse, lane 2 a sparkle, lane 1 nothing, and any other lane a small grey ellipse. The
     * vertical position is computed as width × 0.77.
     */
    static void drawStars(Canvas canvas, Paint paint, BeatTracker beats, float width, float height) {
        for (BeatTracker.BeatMark beat : beats.marks) {
            float age = beat.age / 4f;
            float opacity = Math.max(0f, 1f - age);
            float groundY = width * 0.77f;
            if (beat.lane == 3) {
                int color = (int) (opacity * 0x87) << 24 | 0x94DAEB;
                setStrokePaint(paint, color, 2f);
                canvas.drawOval(beat.x - 21f, groundY - 9f, beat.x + 21f, groundY + 6f, paint);
            } else if (beat.lane == 2) {
                int color = (int) (opacity * 0xE6) << 24 | 0xEFBA64;
                drawSparkle(canvas, paint, beat.x, groundY - 8f, 7f * opacity, color);
            } else if (beat.lane != 1) {
                int color = (int) (opacity * 0x8C) << 24 | 0x938F7E;
                setStrokePaint(paint, color, 2f);
                canvas.drawOval(beat.x - 11f, groundY - 6f, beat.x + 11f, groundY + 4f, paint);
            }
        }
    }

    /**
     * The radius pulses by ±7%. A thin warm ring is drawn over a wider, faint white ring to give a
     * glow.
     */
    static void drawHalo(Canvas canvas, Paint paint, float x, float y, float time, float radius) {
        float pulse = 1f + sine(time * 3f) * 0.07f;
        setStrokePaint(paint, 0xB7FFF2BC, 3f);
        canvas.drawCircle(x, y, radius * pulse, paint);
        setStrokePaint(paint, 0x50FFFFFF, 10f);
        canvas.drawCircle(x, y, radius * pulse + 1f, paint);
    }

    /**
     * Everything is drawn in track coordinates after translating by −scroll, so only the span from
     * scroll to scroll + width is visible. Houses sit at width × (0.18 + 1.12i), for example at
     * 520 for i = 1 when width is 400. A house is skipped when it lies more than 110 pixels
     * outside the view; trees use 116.
     */
    static void drawBackdrop(Canvas canvas, Paint paint, float width, float height, float time,
            float trouble, BeatTracker beats) {
        float scroll = beats.scrollOffset(width);
        float trackLength = beats.trackLength(width);
        canvas.save();
        canvas.translate(-scroll, 0f);
        float groundY = height * 0.79f;
        setFillPaint(paint, blendColor(0xFFB9D49A, 0xFF667C7C, trouble));
        canvas.drawRect(0f, height * 0.63f + 30f, trackLength, height, paint);
        for (int i = 0; i < 5; i++) {
            float x = width * (0.18f + i * 1.12f);
            if (x + 110f < scroll || x - 110f > scroll + width) continue;
            drawHouse(canvas, paint, x, height * 0.68f, trouble);
        }
        for (int i = 0; i < 5; i++) {
            float x = width * (0.84f + i * 1.12f);
            if (x + 116f < scroll || x - 116f > scroll + width) continue;
            drawTree(canvas, paint, x, horizonY(height), trouble, time);
        }
        drawGround(canvas, paint, 0f, trackLength, width, height, trouble);
        // The 78 decorations are spaced evenly along the track, and their kind depends on the
        // fraction x/trackLength. The first quarter has none, 0.25 to 0.5 has stems with pink
        // ovals, 0.5 to 0.75 has orange ovals with a line, and 0.75 onward has pale blue ovals
        // with an arc. Decorations more than 32 pixels outside the view are culled.
        for (int i = 0; i < 78; i++) {
            float x = (i + 0.5f) * trackLength / 78f;
            if (x < scroll - 32f || x > scroll + width + 32f) continue;
            float y = groundY + 28f + (i % 4) * 18f;
            float kind = x / trackLength;
            if (kind >= 0.25f && kind < 0.50f) {
                setStrokePaint(paint, 0xFF71A76E, 2.5f);
                canvas.drawLine(x, y + 8f, x - 5f, y - 11f, paint);
                canvas.drawLine(x, y + 8f, x + 6f, y - 7f, paint);
                fillOval(canvas, paint, x + 6f, y - 14f, x + 13f, y - 7f, 0xFFF2AAAF);
            } else if (kind >= 0.50f && kind < 0.75f) {
                fillOval(canvas, paint, x - 13f, y - 5f, x + 10f, y + 2f,
                        i % 2 == 0 ? 0xFFDFA36D : 0xFFF0C27A);
                setStrokePaint(paint, 0xFFAF8062, 2f);
                canvas.drawLine(x - 10f, y, x + 10f, y, paint);
            } else if (kind >= 0.75f) {
                fillOval(canvas, paint, x - 27f, y - 10f, x + 27f, y + 9f, 0xFFC2DDE0);
                setStrokePaint(paint, 0x9966AFC6, 2f);
                canvas.drawArc(x - 25f, y - 9f, x + 25f, y + 8f, 0f, 180f, false, paint);
            }
        }
        // The hit-line marker is drawn inside the translated canvas, so it is a track position,
        // not a screen position.
        float hitX = beats.hitLine(width);
        fillOval(canvas, paint, hitX - 41f, groundY - 12f, hitX + 42f, groundY + 9f, 0x55F9EDB4);
        drawSparkle(canvas, paint, hitX, groundY - 100f, 13f, 0xFFF7D38B);
        canvas.restore();
    }

    /**
     * Builds on setFillPaint, so the reset applies here too, then switches to stroke with round
     * caps and joins.
     */
    static void setStrokePaint(Paint paint, int color, float width) {
        setFillPaint(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    static void fillOval(Canvas canvas, Paint paint, float left, float top, float right,
            float bottom, int color) {
        setFillPaint(paint, color);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    /**
     * values holds x,y pairs. It needs at least one pair and an even count, or indexing runs past
     * the array.
     */
    static void fillPolygon(Canvas canvas, Paint paint, int color, float... values) {
        setFillPaint(paint, color);
        path.reset();
        path.moveTo(values[0], values[1]);
        for (int i = 2; i < values.length; i += 2) path.lineTo(values[i], values[i + 1]);
        path.close();
        canvas.drawPath(path, paint);
    }

    static void fillRoundRect(Canvas canvas, Paint paint, float left, float top, float right,
            float bottom, float radius, int color) {
        setFillPaint(paint, color);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    static void drawSkyScene(Canvas canvas, Paint paint, float width, float height, float trouble,
            float time, float depth) {
        drawScene(canvas, paint, width, height, trouble, time, depth, true);
    }

    /**
     * The sky is 24 bands. Each band blends a light gradient and a dark gradient by trouble, and
     * each is drawn 1.02 bands tall, so neighbouring bands overlap and leave no gaps. The sun
     * fades to transparent as trouble nears 1.
     */
    static void drawScene(Canvas canvas, Paint paint, float width, float height, float trouble,
            float time, float depth, boolean drawBuildings) {
        for (int y = 0; y < 24; y++) {
            float t = y / 23f;
            int top = blendColor(blendColor(0xFF7BC9F1, 0xFFE8F8F8, t),
                    blendColor(0xFF152957, 0xFF6073AD, t), trouble);
            setFillPaint(paint, top);
            canvas.drawRect(0f, y * height / 24f, width, (y + 1.02f) * height / 24f, paint);
        }
        fillOval(canvas, paint, width * 0.79f - 34f, height * 0.17f - 34f,
                width * 0.79f + 34f, height * 0.17f + 34f,
                blendColor(0xFFFFDA87, 0x00FFDD89, trouble));
        // Above 0.01, the drop and the 32 sparkles are drawn into a layer with alpha 245 ×
        // trouble, so they fade in as trouble rises. The modular formulas give fixed, scattered
        // positions; for example, i = 0 lands at 29/421 of the width and 143/780 of the height.
        if (trouble > 0.01f) {
            canvas.saveLayerAlpha(0f, 0f, width, height, (int) (245f * trouble), Canvas.ALL_SAVE_FLAG);
            drawDrop(canvas, paint, width * 0.74f, height * 0.19f, 23f, 0xFFFFF5D8);
            for (int i = 0; i < 32; i++) {
                float sparkleX = ((i * 89 + 29) % 421) / 421f * width;
                float sparkleY = (96 + ((i * 53 + 47) % 118)) / 780f * height;
                drawSparkle(canvas, paint, sparkleX, sparkleY, 1.5f + (i % 4) * 0.45f, 0xAFFFF7D1);
            }
            canvas.restore();
        }

        // The back hill, then the front hill, then a flat ground rectangle from horizon + 30 are
        // painted in that order, so each covers the lower part of the one before.
        float horizon = height * 0.63f;
        path.reset();
        path.moveTo(0f, horizon);
        path.cubicTo(width * 0.12f, horizon - 110f, width * 0.24f, horizon - 48f,
                width * 0.43f, horizon - 82f);
        path.cubicTo(width * 0.67f, horizon - 157f, width * 0.73f, horizon - 70f,
                width, horizon - 136f);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();
        setFillPaint(paint, blendColor(0xFF9DBDB9, 0xFF506B8C, trouble));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(0f, horizon + 27f);
        path.cubicTo(width * 0.26f, horizon - 34f, width * 0.39f, horizon + 13f,
                width * 0.62f, horizon - 65f);
        path.cubicTo(width * 0.78f, horizon - 105f, width * 0.89f, horizon - 7f,
                width, horizon - 22f);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();
        setFillPaint(paint, blendColor(0xFF7EBA9D, 0xFF476879, trouble));
        canvas.drawPath(path, paint);
        setFillPaint(paint, blendColor(0xFFB9D49A, 0xFF667C7C, trouble));
        canvas.drawRect(0f, horizon + 30f, width, height, paint);

        if (drawBuildings) {
            drawHouse(canvas, paint, width * 0.18f, height * 0.68f, trouble);
            drawTree(canvas, paint, width * 0.84f, horizonY(height), trouble, time);
            drawGround(canvas, paint, 0f, width, width, height, trouble);
        }
    }

    static float sine(float value) {
        return (float) Math.sin(value);
    }

    /**
     * Draws a cross of half-length size and a white centre dot. The dot's radius is never below 1,
     * so tiny sparkles still show.
     */
    static void drawSparkle(Canvas canvas, Paint paint, float x, float y, float size, int color) {
        setStrokePaint(paint, color, 2.4f);
        canvas.drawLine(x - size, y, x + size, y, paint);
        canvas.drawLine(x, y - size, x, y + size, paint);
        setFillPaint(paint, 0xDFFFFFFF);
        canvas.drawCircle(x, y, Math.max(1f, size * 0.22f), paint);
    }

    /**
     * Nothing is drawn below 0.01 progress. Otherwise the whole overlay fades through a layer with
     * alpha 255 × progress. NodeNetwork.nodes holds positions as fractions of the view, and each
     * link indexes into that array. A link is drawn twice, as a wide faint glow and then a thin
     * bright core. The node sparkle size swings from 5 to 9, with its phase offset by the node
     * index.
     */
    static void drawConstellation(Canvas canvas, Paint paint, NodeNetwork network, float width,
            float height, float time, float progress) {
        if (progress < 0.01f) return;
        canvas.saveLayerAlpha(0f, 0f, width, height, (int) (255f * progress), Canvas.ALL_SAVE_FLAG);
        for (NodeNetwork.NodeLink link : network.links) {
            float[] start = NodeNetwork.nodes[link.from];
            float[] end = NodeNetwork.nodes[link.to];

            setStrokePaint(paint, 0x4BFFF0B2, 11f);
            canvas.drawLine(start[0] * width, start[1] * height, end[0] * width, end[1] * height, paint);
            setStrokePaint(paint, 0xEBFFE9A0, 2.7f);
            canvas.drawLine(start[0] * width, start[1] * height, end[0] * width, end[1] * height, paint);
        }
        for (int i = 0; i < NodeNetwork.nodes.length; i++) {
            float[] node = NodeNetwork.nodes[i];
            float x = node[0] * width;
            float y = node[1] * height;

            fillOval(canvas, paint, x - 9f, y - 9f, x + 9f, y + 9f, 0x55FFE5A2);
            drawSparkle(canvas, paint, x, y, 7f + sine(time * 2f + i) * 2f, 0xFFF8E3A6);
        }
        canvas.restore();
    }

    /**
     * The shadow stays fixed 5 to 7 pixels lower. When pressed, the body and label shift 1.6 right
     * and 2.3 down toward the shadow, and the highlight strip does not move.
     */
    static void drawStartButton(Canvas canvas, Paint paint, float cx, float cy, float width,
            boolean pressed, float pressTime) {
        float p = pressed ? 1.6f : 0f;
        float press = pressed ? 2.3f : 0f;
        fillRoundRect(canvas, paint, cx - width * 0.5f, cy - 34f + 5f, cx + width * 0.5f,
                cy + 34f + 7f, 34f, 0x469A673F);
        fillRoundRect(canvas, paint, cx - width * 0.5f + p, cy - 34f + press,
                cx + width * 0.5f + p, cy + 34f + press, 34f, 0xFFF6A84E);
        fillRoundRect(canvas, paint, cx - width * 0.5f + 5f, cy - 34f + 4f,
                cx + width * 0.5f - 5f, cy - 34f + 15f, 12f, 0x65FFE5A6);
        setFillPaint(paint, 0xFFFFFFFF);
        paint.setTypeface(roundedTypeface);
        paint.setTextSize(25f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("开始", cx + p, cy + 9f + press, paint);
    }

    /**
     * Computes 0.63h + 37 and clamps it to between 0.72h and 0.77h. For h = 300, 226 stays inside
     * [216, 231]; for h = 100, 100 is capped to 77.
     */
    private static float horizonY(float height) {
        return Math.min(height * 0.77f, Math.max(height * 0.72f, height * 0.63f + 37f));
    }

    /**
     * The layer's bounds are fixed at 1000 × 1000 pixels from the origin, so anything drawn
     * outside that square is clipped. The alpha is scale × 230, and the bubble bobs by ±4 pixels.
     * Reaction 0 draws a bush with an arc, 1 draws a sparkle, and any other value draws a zigzag
     * line.
     */
    static void drawFace(Canvas canvas, Paint paint, float cx, float cy, float time, int reaction,
            float scale) {
        if (scale <= 0f) return;
        canvas.saveLayerAlpha(0f, 0f, 1000f, 1000f, (int) (scale * 230f), Canvas.ALL_SAVE_FLAG);
        float bob = sine(time * 2f) * 4f;
        fillOval(canvas, paint, cx - 45f, cy - 41f + bob, cx + 45f, cy + 38f + bob, 0xC9DCE3EF);
        setStrokePaint(paint, 0xFFC0CBDE, 2f);
        canvas.drawOval(cx - 45f, cy - 41f + bob, cx + 45f, cy + 38f + bob, paint);
        if (reaction == 0) {
            drawBush(canvas, paint, cx, cy + 6f + bob, 25f, 0f, time, 0f);
            setStrokePaint(paint, 0xFF7D8FA9, 3f);
            canvas.drawArc(cx - 16f, cy - 25f + bob, cx + 16f, cy + 14f + bob, 205f, 125f, false, paint);
        } else if (reaction == 1) {
            drawSparkle(canvas, paint, cx, cy + bob, 13f, 0xFFD8B874);
        } else {
            setStrokePaint(paint, 0xFF9A8E7E, 3f);
            canvas.drawLine(cx - 24f, cy + bob, cx - 3f, cy + 9f + bob, paint);
            canvas.drawLine(cx - 3f, cy + 9f + bob, cx + 10f, cy - 15f + bob, paint);
            canvas.drawLine(cx + 10f, cy - 15f + bob, cx + 24f, cy + 5f + bob, paint);
        }
        canvas.restore();
    }
}

package com.renriren.story.wangyangbulao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws the story's sheep from its 18 colour pieces (the engine's palette slots) and finds the
 * piece under a point. Written from SheepPenView's and WangYangRenderer's calls: in its own units
 * the sheep stands with its feet at (0, 307), about 440 wide; callers place that point at (x, y)
 * and scale it. Pieces 2-4 and 6-9 are the face details that are not painted.
 */
final class SheepRenderer {
    /** left, top, right, bottom of each piece, facing right. */
    private static final float[][] PIECES = {
            {-190, 70, 160, 250},   // 0 wool
            {95, 10, 225, 140},     // 1 head wool
            {185, 50, 230, 72},     // 2 inner ear
            {185, 110, 205, 125},   // 3 cheek
            {150, 125, 170, 140},   // 4 nose
            {110, 50, 210, 150},    // 5 face
            {130, 80, 145, 98},     // 6 eye
            {175, 80, 190, 98},     // 7 eye
            {134, 83, 139, 88},     // 8 eye light
            {179, 83, 184, 88},     // 9 eye light
            {-215, 120, -150, 185}, // 10 tail
            {70, 40, 130, 80},      // 11 ear
            {180, 40, 240, 80},     // 12 ear
            {-120, 220, -85, 307},  // 13 leg
            {-60, 220, -25, 307},   // 14 leg
            {30, 220, 65, 307},     // 15 leg
            {90, 220, 125, 307},    // 16 leg
            {120, 0, 200, 45},      // 17 tuft
    };
    /** Back to front. */
    private static final int[] ORDER = {13, 14, 15, 16, 10, 0, 11, 12, 1, 17, 5, 2, 3, 4, 6, 7, 8, 9};
    private static final boolean[] PAINTABLE = new boolean[18];

    static {
        for (int i : new int[]{0, 1, 5, 10, 11, 12, 13, 14, 15, 16, 17}) PAINTABLE[i] = true;
    }

    private final RectF rect = new RectF();

    SheepRenderer(Context context) {
    }

    /** The top piece at (x, y) in the sheep's own units, or -1. */
    int pickPart(float x, float y) {
        for (int i = ORDER.length - 1; i >= 0; i--) {
            float[] r = PIECES[ORDER[i]];
            float cx = (r[0] + r[2]) / 2f, cy = (r[1] + r[3]) / 2f;
            float dx = (x - cx) / ((r[2] - r[0]) / 2f), dy = (y - cy) / ((r[3] - r[1]) / 2f);
            if (dx * dx + dy * dy <= 1f) return ORDER[i];
        }
        return -1;
    }

    void draw(Canvas canvas, Paint paint, float x, float y, float scale, int[] palette,
              float phase, float bob, float outline) {
        drawSheep(canvas, paint, x, y, scale, palette, phase, 0f, outline, 1f);
    }

    /** As draw, with the pieces that take colour outlined. */
    void drawHighlighted(Canvas canvas, Paint paint, float x, float y, float scale, int[] palette,
                         float phase, float bob, float outline) {
        drawSheep(canvas, paint, x, y, scale, palette, phase, 0f, outline, 1f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(0x99FFFFFF);
        canvas.save();
        place(canvas, x, y, scale, 1f);
        for (int i = 0; i < PIECES.length; i++) {
            if (!PAINTABLE[i]) continue;
            float[] r = PIECES[i];
            rect.set(r[0], r[1], r[2], r[3]);
            canvas.drawOval(rect, paint);
        }
        canvas.restore();
        paint.setStyle(Paint.Style.FILL);
    }

    /** facing runs from 1 (right) to -1 (left); ring is the alpha of a ring round the sheep; outline its edge. */
    void drawSheep(Canvas canvas, Paint paint, float x, float y, float scale, int[] palette,
                   float phase, float ring, float outline, float facing) {
        int a = 255;
        canvas.save();
        place(canvas, x, y - Math.abs((float) Math.sin(phase * 3f)) * 4f * scale, scale, facing);
        for (int i : ORDER) {
            float[] r = PIECES[i];
            rect.set(r[0], r[1], r[2], r[3]);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(palette[i]);
            paint.setAlpha(a);
            canvas.drawOval(rect, paint);
            if (outline > 0f && PAINTABLE[i]) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(4f);
                paint.setColor(0xFF6B5A4A);
                paint.setAlpha(Math.round(a * Math.min(1f, outline)));
                canvas.drawOval(rect, paint);
            }
        }
        if (ring > 0f) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8f);
            paint.setColor(0xFFFFD54F);
            paint.setAlpha(Math.round(255 * Math.min(1f, ring)));
            canvas.drawCircle(0f, 150f, 250f, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);
        canvas.restore();
    }

    /** A sheep turned by facing, lying down (asleep) while asleep is set. */
    void drawFacing(Canvas canvas, Paint paint, float x, float y, float scale, int[] palette,
                    float phase, float outline, float lift, boolean asleep) {
        drawSheep(canvas, paint, x, y - lift, scale, palette, asleep ? 0f : phase, 0f, outline,
                asleep ? -1f : 1f);
    }

    private static void place(Canvas canvas, float x, float y, float scale, float facing) {
        canvas.translate(x, y);
        canvas.scale(scale * facing, scale);
        canvas.translate(0, -307);
    }
}

/*
 * Draws a lake stage. renderFrame passes each frame to the inherited drawStage. drawOverlay
 * paints, back to front, open water from 0.43 of sceneHeight, a far bank, deeper water, a wavy
 * near edge, a two-layer shore strip with outlined edges, then stones, animated ripples, glints
 * and small ellipse-and-triangle shapes. Every block reuses the shared path and paint, resetting
 * the path and setting colour or stroke before it draws.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.renriren.story.letter.StoryLetterStore;

public final class LakeStage2 extends LetterStageRenderer {

    public LakeStage2(StoryLetterStore store) {
        super(store, 18);
    }

    @Override
    public void renderFrame(Canvas canvas, float time) {
        drawStage(canvas, time);
    }

    @Override
    protected boolean drawOverlay(android.graphics.Canvas canvas, float time) {
        float sky = sceneHeight * 0.43f;
        setFillColor(0xFF6CB6CA);
        canvas.drawRect(-80f, sky, 2010f, sceneHeight, paint);

        path.reset();
        path.moveTo(-80f, sceneHeight * 0.60f);
        path.cubicTo(410f, sceneHeight * 0.54f, 810f, sceneHeight * 0.63f, 1190f, sceneHeight * 0.565f);
        path.cubicTo(1590f, sceneHeight * 0.54f, 1830f, sceneHeight * 0.61f, 2000f, sceneHeight * 0.56f);
        path.lineTo(2000f, sceneHeight);
        path.lineTo(-80f, sceneHeight);
        path.close();
        setFillColor(0xFF4C9AAF);
        canvas.drawPath(path, paint);

        setFillColor(0xFF37879E);
        canvas.drawRect(-80f, sceneHeight * 0.72f, 2020f, sceneHeight, paint);

        path.reset();
        path.moveTo(-80f, sceneHeight * 0.93f);
        // Each step adds a quad 84 wide. Its end height is 0.894 of sceneHeight shifted by sin(x *
        // 0.006) * 0.014, so at x = -80 it lands near 0.8875 of sceneHeight.
        for (float x = -80f; x <= 2020f; x += 84f) {
            float y = sceneHeight * (0.894f + (float) Math.sin(x * 0.006f) * 0.014f);
            path.quadTo(x + 42f, y - 8f, x + 84f, y);
        }
        path.lineTo(2020f, sceneHeight);
        path.lineTo(-80f, sceneHeight);
        path.close();
        setFillColor(0xFF5E9795);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(-65f, getGroundY(-65f) - 14f);
        for (float x = -65f; x <= 1980f; x += 27f) {
            path.lineTo(x, getGroundY(x) - 16f);
        }
        for (float x = 1980f; x >= -65f; x -= 27f) {
            path.lineTo(x, getGroundY(x) + 43f);
        }
        path.close();
        setFillColor(0xFFAAD8CA);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(-65f, getGroundY(-65f) - 5f);
        for (float x = -65f; x <= 1980f; x += 27f) {
            path.lineTo(x, getGroundY(x) - 6f);
        }
        for (float x = 1980f; x >= -65f; x -= 27f) {
            path.lineTo(x, getGroundY(x) + 29f);
        }
        path.close();
        setFillColor(0x94F1E4CC);
        canvas.drawPath(path, paint);

        // Two thin outlines trace the strip, one 12 above the ground line and one 39 below it.
        applyStroke(0xB6E7F9EE, 3f);
        path.reset();
        path.moveTo(-65f, getGroundY(-65f) - 12f);
        for (float x = -65f; x < 1980f; x += 25f) {
            path.lineTo(x, getGroundY(x) - 12f);
        }
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(-65f, getGroundY(-65f) + 39f);
        for (float x = -65f; x <= 1980f; x += 25f) {
            path.lineTo(x, getGroundY(x) + 39f);
        }
        applyStroke(0x805CADA9, 2.4f);
        canvas.drawPath(path, paint);

        // Returns to fill style after the two stroke passes, before the fills below.
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 8; i++) {
            float x = 160f + i * 247f;
            if (!isVisible(x, 150f)) {
                continue;
            }
            // Stones fall into three rows by i % 3, at 0.555, 0.61 and 0.665 of sceneHeight, with
            // width arguments 45, 63 and 81.
            float y = sceneHeight * (0.555f + (i % 3) * 0.055f);
            fillEllipse(canvas, 0xFF679EA6, x, y, 45f + (i % 3) * 18f, 9f);
            fillEllipse(canvas, 0x8CE5FFFF, x - 15f, y - 7f, 27f, 2.6f);
        }

        for (int i = 0; i < 35; i++) {
            float x = 35f + i * 56f;
            if (!isVisible(x, 75f)) {
                continue;
            }
            // Ripples sit in five rows 31 apart, set by i % 5. The sine term bobs each one up to 3
            // units over time, with its phase shifted 0.7 per index so neighbours do not move in
            // step.
            float y = sceneHeight * 0.67f + 31f * (i % 5) + (float) Math.sin(time * 1.15 + i * 0.7) * 3f;
            fillEllipse(canvas, 0x52DDF6F5, x, y, 20f + (i % 3) * 8f, 1.5f + i % 2);
        }

        for (int i = 0; i < 13; i++) {
            float x = 90f + i * 146f;
            if (!isVisible(x, 75f)) {
                continue;
            }
            float y = getGroundY(x) + 51f + (i % 3) * 14f;
            fillEllipse(canvas, 0x76DDF7EC, x, y, 27f, 2.5f);
            // Only i = 0, 3, 6, 9 and 12 add the darker ellipse and the small circle.
            if (i % 3 == 0) {
                fillEllipse(canvas, 0xFF6C9797, x + 30f, y + 27f, 16f, 6f);
                fillCircle(canvas, 0xD0FFFFFF, x + 15f, y - 3f, 2f);
            }
        }

        for (int i = 0; i < 7; i++) {
            float x = 180f + i * 260f;
            float y = sceneHeight * 0.65f + (i % 3) * 47f;
            if (!isVisible(x, 70f)) {
                continue;
            }
            fillEllipse(canvas, 0x669EE1DF, x, y, 13f, 4f);
            path.reset();
            path.moveTo(x + 10f, y);
            path.lineTo(x + 18f, y - 6f);
            path.lineTo(x + 18f, y + 6f);
            path.close();
            setFillColor(0x669EE1DF);
            canvas.drawPath(path, paint);
        }

        return true;
    }
}

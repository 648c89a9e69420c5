/*
 * Draws the static story scene into any view size. A 420×265 design space is scaled to cover the
 * view and centred. It then draws a vertically squashed backdrop, a ground oval, the jar, and the
 * crow using palette colours that are loaded from preferences when built and again on each
 * applyPalette call.
 */
package com.renriren.story.wuyaheshui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

final class CrowSceneRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CrowStoryPrefs scenery;
    private final CrowPalette palette = new CrowPalette();

    CrowSceneRenderer(Context context) { scenery = new CrowStoryPrefs(context); applyPalette(); }

    void applyPalette() { scenery.loadArtColors(palette.colors); }

    void draw(Canvas canvas, float width, float height, float seconds) {
        if (width < 1f || height < 1f) return;
        canvas.save();
        // Cover scaling takes the larger ratio. For an 840×265 view, scale is max(2, 1) = 2, the x
        // offset is (840−840)·0.5 = 0, and the y offset is (265−530)·0.5 = −132.5, which crops the
        // top and bottom.
        float scale = Math.max(width / 420f, height / 265f);
        canvas.translate((width - 420f * scale) * .5f, (height - 265f * scale) * .5f);
        canvas.scale(scale, scale);
        // A vertical scale of 0.48 fits the 553-unit backdrop into about 265 units (553 × 0.48 ≈
        // 265).
        canvas.save(); canvas.scale(1f, .48f); CrowJarScene.drawBackdrop(canvas, paint, 420f, 553f, 240f, seconds); canvas.restore();
        CrowJarScene.drawFilledOval(canvas, paint, 192f, 220f, 398f, 272f, 0xFF99D4A0);
        canvas.save(); canvas.translate(303, -210); canvas.scale(.7f, .7f);
        // A fresh water level reset to the same value is built on every draw, so the jar looks the
        // same in each frame.
        WaterLevel water = new WaterLevel(); water.reset(12200f);
        CrowJarScene.drawJar(canvas, paint, 0f, water, seconds); canvas.restore();
        CrowJarScene.drawCrow(canvas, paint, 150f, 225f, .86f, palette.colors, seconds, true, true, false);
        CrowJarScene.drawDrop(canvas, paint, 354f, 218f, 11f, 0xFFAE9DB7, seconds);
        canvas.restore();
    }
}

/*
 * Paints one frame of the fleet scene on a Canvas, mapping a fixed 430×275 design space onto the
 * screen. Sky, escort ships, the lead boat and clouds are drawn in that order, so each later layer
 * covers the earlier ones. One VoyageState describes the lead boat: it is filled once from stored
 * colors and fixed straw and arrow values, and draw only updates its drift and heading.
 */
package com.renriren.story.caochuanjiejian;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

final class SceneRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StoryProgressStore assets;
    private final VoyageState state = new VoyageState();

    SceneRenderer(Context context) {
        assets = new StoryProgressStore(context);
        loadAssets();
    }

    void draw(Canvas canvas, float screenW, float screenH, float time) {
        // The larger ratio makes the scene cover the whole screen and crops the overflow; for
        // 860×400 the scale is 2, the scene becomes 860×550, and the translate of (0, -75) centers
        // it vertically.
        float scale = Math.max(screenW / 430f, screenH / 275f);
        canvas.save();
        canvas.translate((screenW - 430f * scale) / 2f,
                (screenH - 275f * scale) / 2f);
        canvas.scale(scale, scale);
        float candleFlame = time * 8f;
        CaoChuanSceneDrawer.drawSkyWithFade(canvas, paint, 430f, 275f,
                time, candleFlame, 0.43f, 0.39f);
        float heading = (float) Math.sin(time * 0.24f) * 1.9f;
        // Drawing from index 18 down to 0 paints lower-index ships over higher-index ones.
        for (int index = CrewFormation.count - 1; index >= 0; index--) {
            float shipX = CrewFormation.offsetX(index, 215f, heading);
            float shipY = CrewFormation.offsetY(index, 166f, heading)
                    + CrewFormation.bob(index, time);
            CaoChuanSceneDrawer.drawShipHull(canvas, paint, shipX, shipY,
                    0.76f * CrewFormation.scaleAt(index),
                    time, heading, index);
        }
        // Only drift and heading change from frame to frame; the other state fields come from
        // loadAssets.
        state.drift = time;
        state.heading = heading;
        CaoChuanSceneDrawer.drawBoat(canvas, paint, state, 215f,
                166f, 0.80f, time, true);
        CaoChuanSceneDrawer.drawClouds(canvas, paint, 430f, 275f,
                time, candleFlame, 0.33f);
        canvas.restore();
    }

    void loadAssets() {
        int[] colors = assets.loadColors();
        // Only the loaded length is copied, and that array must be no longer than state.colors or
        // arraycopy throws.
        System.arraycopy(colors, 0, state.colors, 0, colors.length);
        state.leftStraw = true;
        state.rightStraw = true;
        state.nearArrows = 12;
        state.farArrows = 10;
    }
}

/*
 * Draws one animated frame onto a Canvas from a fixed 420x265 design space, scaled and centered to
 * cover the target. The frame layers a sky background, three figures, a swaying portrait and a
 * flower, all driven by the same time value. The large central figure uses four colors read from
 * private shared preferences under the keys leaf_0 to leaf_3.
 */
package com.renriren.story.bamiaozhuzhang;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class LeafSceneRenderer {
  private final SharedPreferences prefs;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * These are mutable defaults; loadLeafColors overwrites them in place, and draw passes this same
   * array to the figure.
   */
  private final int[] leafColors = {0xff8be76b, 0xff3ebd69, 0xff8be76b, 0xff3ebd69};

  public LeafSceneRenderer(Context context) {
    prefs = context.getApplicationContext().getSharedPreferences("story_bamiao_v1", Context.MODE_PRIVATE);
    loadLeafColors();
  }

  public void draw(Canvas canvas, float width, float height, float time) {
    // Returning before canvas.save() keeps save and restore balanced.
    if (width <= 0f || height <= 0f) return;
    canvas.save();
    // Scale the 420x265 scene to cover the target area, centered.
    float scale = Math.max(width / 420f, height / 265f);
    canvas.translate(
        (width - 420f * scale) * 0.5f,
        (height - 265f * scale) * 0.5f);
    canvas.scale(scale, scale);
    SceneArt.drawSkyScene(canvas, paint, 420f, 265f, 0.26f, time, 0f);
    int[] family = {0xff8cd779, 0xff76c78f, 0xff89d16a, 0xff81cf87};
    SceneArt.drawFigure(canvas, paint, 103f, 209.35f, 0.96f, family, time, false, 0f, 0f, 0.08f, 0f, 0f);
    SceneArt.drawFigure(canvas, paint, 316f, 206.7f, 0.93f, family, time, false, 0f, 0f, 0.06f, 0f, 0f);
    SceneArt.drawFigure(canvas, paint, 220f, 233.2f, 1.62f, leafColors, time, true, 0f, 0f, 0.3f, 0f, 0f);
    // The portrait sways ±7 design units around x = 39, with a period of 2π/1.6 ≈ 3.93 time units.
    float oscillation = (float) Math.sin(time * 1.6f) * 7f;
    SceneArt.drawPortrait(canvas, paint, 39f + oscillation, 254.4f, 0.68f, time, true, true, 0f, 0f);
    SceneArt.drawFlower(canvas, paint, 370f, 243.8f, 1.15f, time);
    canvas.restore();
  }

  public void loadLeafColors() {
    // A missing key keeps the current value, so the defaults survive until a color is stored.
    for (int i = 0; i < leafColors.length; i++) leafColors[i] = prefs.getInt("leaf_" + i, leafColors[i]);
  }
}

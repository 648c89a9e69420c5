/*
 * Draws a fixed 420×265 scene scaled to cover a target area, using four piece values read from
 * shared preferences. drawBoard centres the scene and hands each layer to KeZhouSceneRenderer in a
 * fixed back-to-front order, passing the same paint and pieces array to each call.
 */
package com.renriren.story.kezhouqiujian;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;

/** Draws the story scene scaled to cover the given area. */
public final class PieceRenderer {
  private final SharedPreferences prefs;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int[] pieces = new int[4];

  public PieceRenderer(Context appContext) {
    // Preferences come from the application context, so the renderer holds no reference to an
    // activity.
    this.prefs = appContext.getApplicationContext().getSharedPreferences("", 0);
    loadPieces();
  }

  /**
   * Re-reads the four "piece_N" values into the existing array, keeping the current value for any
   * key that is missing; the array starts at zero.
   */
  public void loadPieces() {
    for (int i = 0; i < pieces.length; i++) {
      pieces[i] = prefs.getInt("piece_" + i, pieces[i]);
    }
  }

  public void drawBoard(Canvas g, float width, float height, float phase) {
    float sceneWidth = 420f;
    float sceneHeight = 265f;
    g.save();
    // Using the larger ratio fills the whole area and crops the overflow; e.g. 840×265 gives scale
    // 2 and a y offset of (265 - 530) / 2 = -132.5, so the top and bottom are cut evenly.
    float scale = Math.max(width / sceneWidth, height / sceneHeight);
    g.translate((width - sceneWidth * scale) / 2f, (height - sceneHeight * scale) / 2f);
    g.scale(scale, scale);
    float rootRotation = 0f;
    KeZhouSceneRenderer.drawBackdrop(g, paint, sceneWidth, sceneHeight, 94f, phase, rootRotation);
    float figureX = sceneWidth * 0.36f;
    float figureY = sceneHeight * 0.79f;
    // Bushes are drawn twice, with the flag false and then true, on either side of the scene and
    // figure, so those layers sit between the two bush passes.
    KeZhouSceneRenderer.drawBushes(g, paint, figureX, figureY, phase, false, 255);
    KeZhouSceneRenderer.drawScene(g, paint, sceneWidth * 0.6f, sceneHeight * 0.36f, phase, false, 0f, 0.8f, pieces, false, 0f);
    KeZhouSceneRenderer.drawFigure(g, paint, figureX, figureY, 0.72f, pieces, phase, true, 1f);
    KeZhouSceneRenderer.drawBushes(g, paint, figureX, figureY, phase, true, 255);
    KeZhouSceneRenderer.drawGlow(g, paint, figureX, 177.55f, phase, 1.4f);
    KeZhouSceneRenderer.drawBubbles(g, paint, figureX, 182.85f, phase, 7, 37f);
    // Restoring undoes the translate and scale, so the caller's canvas state is unchanged.
    g.restore();
  }
}

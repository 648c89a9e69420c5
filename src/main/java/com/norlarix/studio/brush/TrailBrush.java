package com.norlarix.studio.brush;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import java.util.Random;

public class TrailBrush extends NeonBrush {
  private final int ringSize = 3;
  /**
   * Keeps copies of the last three paths so they are redrawn under each new one.
   */
  private Path[] ringBuffer = new Path[ringSize];
  int ringIndex = 0;
  private Path combinedPath = new Path();
  private int darkenedColor;
  protected float maxWidth = 10;

  public TrailBrush(int styleNumber) {
    super();
    this.type = 130;
    this.setFlags(styleNumber);

    this.positionY = 6;
    this.positionX = 1;
    this.size = 5;
    passes = 2;
    this.glowPaint = new Paint();
    this.smooth = false;
    this.tapered = false;
    paramCount = 1;
    baseScale = 1.5f;
  }

  private float jitterWidth(float originalWidth, Random random) {
    float randSize = (random.nextInt(10) - 5) * 0.4f;
    // randomize width.
    float newWidth = originalWidth + randSize;

    // create pen roll-back effect between min and max positions.
    if (newWidth > positionY) {
      // Reflects off the bounds instead of clamping. With positionY 6 and positionX 1, 7 becomes 5
      // and 0 becomes 2. The offset here is -2.0..1.6.
      newWidth = 2 * positionY - newWidth;
    }

    if (newWidth < positionX) {
      newWidth = 2 * positionX - newWidth;
    }

    return newWidth;
  }

  private void mergeRing() {
    // merge path segments in ring and return single path
    combinedPath.reset();
    // Starting at ringIndex, the slot written next and so the oldest, adds paths oldest first.
    // Empty slots are skipped until the ring fills.
    for (int n = ringIndex; n < ringIndex + ringSize; n++) {
      int i = n % ringSize;
      Path current = ringBuffer[i];
      if (current != null) {
        combinedPath.addPath(current);
      }
    }
  }

  @Override
  public void preparePaint() {
    // Every call moves size again, so the width drifts within the reflected bounds.
    randomizeWidth(paint, random);
  }

  /*
   * setup glow layer and core layer
   */
  @Override
  public void setupPaint() {
    // Must run before paint.setColor, which uses darkenedColor.
    darkenStrokeColor();

    // / glow layer
    glowPaint.setAntiAlias(true);
    glowPaint.setStyle(Paint.Style.STROKE);
    glowPaint.setStrokeCap(Paint.Cap.BUTT);
    glowPaint.setStrokeJoin(Paint.Join.ROUND);
    glowPaint.setColor(color);
    // With size 5 the glow is 19 wide with blur radius 15.
    glowWidth = this.size * 1.8f + 10;
    glowPaint.setStrokeWidth(glowWidth);
    blurRadius = this.size + 10;
    blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
    glowPaint.setMaskFilter(blurFilter);

    // / white layer
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setColor(darkenedColor);
    paint.setStrokeWidth(this.size);
  }

  @Override
  public float[] getStrokeParams() {
    float[] params = new float[1];
    params[0] = size;
    return params;
  }

  public void randomizeWidth(Paint p, Random r) {
    size = jitterWidth(size, r);
    // apply
    setupPaint();
  }

  /**
   * Derives a nearly white core color from the stroke color's hue.
   */
  protected void darkenStrokeColor() {

    float[] hsvColor = new float[3];
    Color.colorToHSV(color, hsvColor);
    // change saturation
    hsvColor[1] = 0.05f;

    // change brightness
    hsvColor[2] = 1f;
    darkenedColor = Color.HSVToColor(hsvColor);
  }

  public void refreshPaint() {
    setupPaint();
  }

  @Override
  public Rect drawPath(Canvas canvas, Path path) {
    int i = 0;
    while (i < passes) {
      // On NullPointerException the pass is counted and skipped. Any other throwable returns
      // null and nothing more is drawn.
      try {
        canvas.drawPath(path, glowPaint);
        i++;
      } catch (NullPointerException n) {
        // ignored; the pass is skipped
        i++;
      } catch (Throwable t) {
        return null;
      }
    }
    // draw current stroke last so it always shows up on top.
    mergeRing();

    // draw the ring segments
    canvas.drawPath(combinedPath, paint);
    canvas.drawPath(path, paint);

    updateBoundsWithWidth(path, this.size + blurRadius + 10);

    // draw symmetry paths.
    if (symmetryMode != 1) {
      // draw symmetry lines
      for (Matrix matrix : symmetryMatrices) {
        canvas.save();
        canvas.concat(matrix);
        // draw the path in the new symmetry pass.
        for (int pass = 0; pass < passes; pass++) {
          canvas.drawPath(path, glowPaint);
        }
        canvas.drawPath(path, paint);
        canvas.restore();
      }
      updateDirtyRect();
    }

    Rect returnRect = dirtyRectTotal;

    // The current path joins the ring only after drawing. It is copied because the caller's path
    // is reused.
    ringBuffer[ringIndex] = new Path(path);
    ringIndex++;
    // ringIndex stays in 0..2.
    ringIndex %= ringSize;

    return returnRect;
  }

  @Override
  public void setParams(float[] params) {
    size = params[0];
    refreshPaint();
  }

  @Override
  protected float adjustSize(float newSize) {
    // Clamps to positionX..maxWidth (10).
    return Math.max(positionX, Math.min(maxWidth, newSize));
  }

}

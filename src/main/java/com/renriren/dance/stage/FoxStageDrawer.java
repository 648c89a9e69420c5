/*
 * Paints an animated dusk forest backdrop and a warm stage floor on an Android Canvas.
 * drawBackground layers sky, moon glow, distant pines, ground, den, ground leaves, falling leaves,
 * fireflies and foreground grass in back-to-front order, so later layers cover earlier ones.
 * drawStageBase works out a stage center and draws glow ovals, paw prints, leaves and grass blades
 * around it. The Paint, RectF and Path fields are reused by every helper, so helpers set the
 * color, style or shader they need before drawing. Most motion follows the seconds argument, but
 * falling leaves and fireflies run on their own wall-clock timer that starts on the first draw.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;
import com.renriren.dance.base.StageRenderer;

/**
 * Renders both the full-screen background and the stage floor for the StageRenderer interface; it
 * keeps no per-frame state apart from the scene timer.
 */
public class FoxStageDrawer implements StageRenderer {
  private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Scratch geometry shared by all helpers: any helper may overwrite rect or path, so a value must
   * be used before the next helper call.
   */
  private final RectF rect = new RectF();
  private final Path path = new Path();

  /**
   * Zero means the timer has not started yet; sceneSeconds sets it on its first call.
   */
  private long sceneStartTimeMs = 0L;
  private static final int FALLING_LEAF_COUNT = 12;

  private static final int FIREFLY_COUNT = 10;

  /**
   * LEAF_SPEED is in cycles per second, so one full fall takes about 1 / 0.055 ≈ 18.2 s;
   * GRASS_WAVE_SPEED gives a sway period of about 2.17 s; FIREFLY_SPEED scales the phase fed into
   * sin and cos.
   */
  private static final float LEAF_SPEED = 0.055f;
  private static final float FIREFLY_SPEED = 0.42f;
  private static final float GRASS_WAVE_SPEED = 0.46f;

  private static int clampInt(int value, int min, int max) {
    if (value < min) return min;
    if (value > max) return max;
    return value;
  }

  /**
   * Returns the fractional part of time * speed, always in [0, 1); using floor keeps negative
   * products in range too, e.g. -0.3 gives 0.7, and time 10 with speed 0.46 gives 4.6, so 0.6.
   */
  private static float loopProgress(float time, float speed) {
    float v = time * speed;
    return v - (float) Math.floor(v);
  }

  /**
   * Returns 0 on the first call and elapsed wall-clock seconds after that, independent of the
   * seconds value passed to the draw methods.
   */
  private float sceneSeconds() {
    if (sceneStartTimeMs <= 0L) {
      sceneStartTimeMs = System.currentTimeMillis();
    }
    return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
  }

  /**
   * Gives a repeatable value per index in steps of 0.01, in [0, 0.99] for non-negative input, e.g.
   * i=3, a=37, b=11 gives 122 % 100 = 22, so 0.22; the same index always yields the same value,
   * which keeps each leaf and firefly in place across frames.
   */
  private static float pseudo01(int i, int a, int b) {
    return ((i * a + b) % 100) / 100f;
  }

  /**
   * Maps the loop progress to an angle in radians in [0, 2π), so sin of it repeats once per 1 /
   * speed seconds.
   */
  private static float slowAngle(float time, float speed) {
    return loopProgress(time, speed) * (float) Math.PI * 2f;
  }

  /**
   * Draws 18 blades evenly across the width at 93% of the height; heights cycle through 18, 25, 32
   * and 39 units and even and odd blades lean opposite ways, while the wave adds at most ±1.8
   * units (0.45 × 4) to the lean.
   */
  private void drawForegroundGrass(Canvas canvas, int width, int height, float unit, float time) {
    float baseY = height * 0.93f;
    float wave = (float) Math.sin(slowAngle(time, GRASS_WAVE_SPEED)) * 4f * unit;
    decorPaint.setStyle(Paint.Style.STROKE);
    decorPaint.setStrokeCap(Paint.Cap.ROUND);

    for (int i = 0; i < 18; i++) {
      float x = width * (i + 0.35f) / 18f;
      float h = (18f + (i % 4) * 7f) * unit;
      float sway = (i % 2 == 0 ? 1f : -1f) * (5f * unit + 0.45f * wave);
      decorPaint.setStrokeWidth(Math.max(1f, (1.8f + (i % 3) * 0.3f) * unit));
      decorPaint.setColor(i % 2 == 0 ? 0x664CAF50 : 0x66558B2F);
      canvas.drawLine(x, baseY, x + sway, baseY - h, decorPaint);
    }
    // Returns the shared decorPaint to fill so the next user does not inherit stroke mode.
    decorPaint.setStyle(Paint.Style.FILL);
  }

  private void drawFallingLeaves(Canvas canvas, int width, int height, float unit) {
    float time = sceneSeconds();

    for (int i = 0; i < FALLING_LEAF_COUNT; i++) {
      float randomX = pseudo01(i, 37, 11);
      float randomSpeed = pseudo01(i, 53, 19);
      float randomSize = pseudo01(i, 29, 7);

      // The per-leaf offsets only shift phase, so all leaves fall at the same rate but are
      // staggered; for i=0, randomSpeed is 0.19 and the phase offset is 0.0665.
      float progress = loopProgress(time * LEAF_SPEED + i * 0.087f + randomSpeed * 0.35f, 1f);
      float startY = -height * 0.08f;
      float fallDistance = height * 0.78f;
      // y runs from 8% of the height above the top edge down to 70% of the height as progress goes
      // from 0 to 1.
      float y = startY + fallDistance * progress;

      float baseX = randomX * width;
      float driftX = (float) Math.sin(time * 0.75f + i * 1.3f) * 18f * unit;
      float x = baseX + driftX;

      // Rotation is in degrees and turns 35 degrees per second, offset by 37 degrees per leaf.
      float angle = time * 35f + i * 37f;
      float size = (0.30f + randomSize * 0.28f) * unit;

      int color;
      int type = i % 3;
      if (type == 0) {
        color = 0x88FFB74D;
      } else if (type == 1) {
        color = 0x77EF6C00;
      } else {
        color = 0x77FFD54F;
      }

      // Leaves outside the band from 30 units above the top to 72% of the height are skipped
      // rather than drawn.
      if (y < -30f * unit || y > height * 0.72f) {
        continue;
      }
      drawTinyTailLeaf(canvas, x, y, size, angle, color);
    }
  }

  /**
   * Three stacked ovals: a radial gradient halo, a translucent green disc and a pale inner disc;
   * pulse widens only the horizontal radii, the vertical radii stay fixed.
   */
  private void drawFoxWarmStageGlow(
      Canvas canvas,
      float centerX,
      float centerY,
      float unit,
      float pulse) {
    // The previous frame leaves stagePaint with alpha 0x44 from its last setColor, and paint alpha
    // also scales a shader, so it is reset to full before the gradient is drawn.
    stagePaint.setAlpha(255);
    stagePaint.setShader(
        new RadialGradient(
            centerX,
            centerY,
            315f * unit * pulse,
            new int[] {
              0xBBFFF8E1,
              0x66FFB74D,
              0x004CAF50,
            },
            new float[] {0f, 0.44f, 1f},
            Shader.TileMode.CLAMP));
    rect.set(centerX - 290f * unit * pulse, centerY - 58f * unit,
        centerX + 290f * unit * pulse, centerY + 58f * unit);
    canvas.drawOval(rect, stagePaint);
    // The shader must be cleared or it would override the solid colors set for the next two ovals.
    stagePaint.setShader(null);

    stagePaint.setStyle(Paint.Style.FILL);
    stagePaint.setColor(0x664CAF50);
    rect.set(centerX - 230f * unit * pulse, centerY - 34f * unit,
        centerX + 230f * unit * pulse, centerY + 34f * unit);
    canvas.drawOval(rect, stagePaint);

    stagePaint.setColor(0x44FFCC80);
    rect.set(centerX - 145f * unit * pulse, centerY - 20f * unit,
        centerX + 145f * unit * pulse, centerY + 20f * unit);
    canvas.drawOval(rect, stagePaint);
  }

  private void drawFoxPawPrints(Canvas canvas, float centerX, float centerY, float unit, float time) {
    // |sin| is in [0, 1], so alpha moves between 42 and 76 twice per second, inside the 35 to 86
    // clamp; at time 0.25 it peaks at 76.
    int alpha = clampInt((int) (42 + Math.abs((float) Math.sin(time * Math.PI * 2.0)) * 34f), 35, 86);
    // Packs the computed alpha over a fixed brown RGB into one ARGB int.
    int color = (alpha << 24) | 0x6D4C41;

    drawOneFoxPaw(canvas, centerX - 138f * unit, centerY + 25f * unit, 0.62f * unit, -15f, color);
    drawOneFoxPaw(canvas, centerX + 136f * unit, centerY + 24f * unit, 0.62f * unit, 15f, color);
    drawOneFoxPaw(canvas, centerX - 48f * unit, centerY + 38f * unit, 0.48f * unit, 8f, color);
    drawOneFoxPaw(canvas, centerX + 50f * unit, centerY + 38f * unit, 0.48f * unit, -8f, color);
  }

  /**
   * Draws one paw as a pad oval hanging below (x, y) and four toe circles above it, rotated by the
   * given degrees about (x, y); save and restore confine the rotation to this paw.
   */
  private void drawOneFoxPaw(Canvas canvas, float x, float y, float unit, float rotate, int color) {
    canvas.save();
    canvas.rotate(rotate, x, y);
    decorPaint.setStyle(Paint.Style.FILL);
    decorPaint.setColor(color);
    rect.set(x - 7f * unit, y, x + 7f * unit, y + 15f * unit);
    canvas.drawOval(rect, decorPaint);
    canvas.drawCircle(x - 11f * unit, y - 4f * unit, 3.8f * unit, decorPaint);
    canvas.drawCircle(x - 3.8f * unit, y - 10f * unit, 4.1f * unit, decorPaint);
    canvas.drawCircle(x + 3.8f * unit, y - 10f * unit, 4.1f * unit, decorPaint);
    canvas.drawCircle(x + 11f * unit, y - 4f * unit, 3.8f * unit, decorPaint);
    canvas.restore();
  }

  private void drawStageLeaves(Canvas canvas, float centerX, float centerY, float unit, float time) {
    // One wave cycle per second drives both a vertical bob of ±2 units, applied with opposite
    // signs to the two outer leaves, and a ±6 degree rotation.
    float wave = (float) Math.sin(time * Math.PI * 2.0);
    float lift = wave * 2f * unit;
    float drift = wave * 6f;
    drawTinyTailLeaf(canvas, centerX - 192f * unit, centerY + 6f * unit + lift, 0.34f * unit, -18f + drift, 0xAAFFB74D);
    drawTinyTailLeaf(canvas, centerX + 186f * unit, centerY + 11f * unit - lift, 0.30f * unit, 20f - drift, 0x99EF6C00);
    drawTinyTailLeaf(canvas, centerX + 82f * unit, centerY - 18f * unit + wave * unit, 0.26f * unit, -8f, 0x88FFD54F);
  }

  /**
   * Draws a leaf whose body spans -24 to +30 times size along x around (cx, cy), then a white
   * highlight near the tip and a thin midrib, all rotated about the center; at size 0.3 the leaf
   * is about 16 units long.
   */
  private void drawTinyTailLeaf(Canvas canvas, float cx, float cy, float size, float rotateDeg, int color) {
    canvas.save();
    canvas.rotate(rotateDeg, cx, cy);
    decorPaint.setStyle(Paint.Style.FILL);
    decorPaint.setColor(color);
    path.reset();
    path.moveTo(cx - 24f * size, cy);
    path.cubicTo(cx - 10f * size, cy - 20f * size, cx + 17f * size, cy - 18f * size, cx + 30f * size, cy);
    path.cubicTo(cx + 14f * size, cy + 17f * size, cx - 11f * size, cy + 17f * size, cx - 24f * size, cy);
    path.close();
    canvas.drawPath(path, decorPaint);

    decorPaint.setColor(0x55FFFFFF);
    path.reset();
    path.moveTo(cx + 8f * size, cy - 7f * size);
    path.cubicTo(cx + 18f * size, cy - 8f * size, cx + 25f * size, cy - 4f * size, cx + 30f * size, cy);
    path.cubicTo(cx + 24f * size, cy + 5f * size, cx + 17f * size, cy + 8f * size, cx + 8f * size, cy + 7f * size);
    path.close();
    canvas.drawPath(path, decorPaint);

    decorPaint.setStyle(Paint.Style.STROKE);
    decorPaint.setStrokeCap(Paint.Cap.ROUND);
    decorPaint.setStrokeWidth(Math.max(1f, 1.2f * size));
    decorPaint.setColor(0x338D4B22);
    canvas.drawLine(cx - 17f * size, cy, cx + 20f * size, cy, decorPaint);
    // Restores fill after the midrib stroke, before the rotation is undone.
    decorPaint.setStyle(Paint.Style.FILL);
    canvas.restore();
  }

  private void drawWarmMoonGlow(Canvas canvas, int width, int height, float unit, float time) {
    float cx = width * 0.76f;
    float cy = height * 0.17f;
    // pulse swings between 0.955 and 1.045 once per second and scales only the halo radius, not
    // the moon disc.
    float pulse = 1f + (float) Math.sin(time * Math.PI * 2.0) * 0.045f;

    glowPaint.setShader(
        new RadialGradient(
            cx,
            cy,
            170f * unit * pulse,
            new int[] {
              0xAAFFF8E1,
              0x66FFD180,
              0x00FFD180,
            },
            new float[] {0f, 0.42f, 1f},
            Shader.TileMode.CLAMP));
    canvas.drawCircle(cx, cy, 170f * unit * pulse, glowPaint);
    glowPaint.setShader(null);

    decorPaint.setStyle(Paint.Style.FILL);
    decorPaint.setColor(0xDDFFF3C4);
    canvas.drawCircle(cx, cy, 25f * unit, decorPaint);
    decorPaint.setColor(0x33FFFFFF);
    canvas.drawCircle(cx - 8f * unit, cy - 7f * unit, 9f * unit, decorPaint);
  }

  private void drawDuskForestSky(Canvas canvas, int width, int height) {
    // First pass paints the sky-to-forest gradient over the whole view; the second, mostly
    // transparent pass darkens the lower half on top of it.
    bgPaint.setShader(new LinearGradient(
        0, 0, 0, height,
        new int[] {0xFFFFD59B, 0xFFFFB06B, 0xFF7FB06A, 0xFF376B45},
        new float[] {0f, 0.34f, 0.66f, 1f},
        Shader.TileMode.CLAMP));
    canvas.drawRect(0, 0, width, height, bgPaint);
    bgPaint.setShader(null);

    bgPaint.setShader(new LinearGradient(
        0, 0, 0, height,
        new int[] {0x00FFFFFF, 0x102E4A36, 0x44234428},
        new float[] {0f, 0.55f, 1f},
        Shader.TileMode.CLAMP));
    canvas.drawRect(0, 0, width, height, bgPaint);
    bgPaint.setShader(null);
  }

  /**
   * Six pines with a gap between 31% and 72% of the width; neighbouring trees get opposite or
   * scaled wave values so their tops sway out of step.
   */
  private void drawFarForest(Canvas canvas, int width, int height, float unit, float time) {
    float baseY = height * 0.60f;
    float wave = (float) Math.sin(time * Math.PI * 2.0) * 1.6f * unit;
    drawPineTree(canvas, width * 0.05f, baseY + 12f * unit, 0.95f * unit, 0x662E5F39, wave);
    drawPineTree(canvas, width * 0.16f, baseY + 4f * unit, 0.78f * unit, 0x553C7A45, -wave);
    drawPineTree(canvas, width * 0.31f, baseY + 9f * unit, 0.88f * unit, 0x55306437, wave * 0.7f);
    drawPineTree(canvas, width * 0.72f, baseY + 6f * unit, 0.82f * unit, 0x55306437, -wave * 0.6f);
    drawPineTree(canvas, width * 0.88f, baseY + 12f * unit, 1.02f * unit, 0x66325F36, wave * 0.8f);
    drawPineTree(canvas, width * 0.98f, baseY + 16f * unit, 0.80f * unit, 0x552E5F39, -wave);
  }

  private void drawForestGround(Canvas canvas, int width, int height, float unit, float time) {
    // The ground starts at 61% of the height with two cubic curves forming a gently wavy top edge,
    // then a fading light band 26% of the height tall is laid over it.
    float ground = height * 0.61f;
    groundPaint.setShader(new LinearGradient(
        0, ground, 0, height,
        new int[] {0xFF7CB342, 0xFF558B2F, 0xFF33691E},
        new float[] {0f, 0.55f, 1f},
        Shader.TileMode.CLAMP));
    path.reset();
    path.moveTo(0, ground);
    path.cubicTo(width * 0.16f, ground - height * 0.026f,
        width * 0.34f, ground + height * 0.020f,
        width * 0.54f, ground);
    path.cubicTo(width * 0.72f, ground - height * 0.024f,
        width * 0.88f, ground + height * 0.030f,
        width, ground - height * 0.004f);
    path.lineTo(width, height);
    path.lineTo(0, height);
    path.close();
    canvas.drawPath(path, groundPaint);
    groundPaint.setShader(null);

    groundPaint.setShader(new LinearGradient(
        0, ground, 0, ground + height * 0.26f,
        0x44FFF8E1, 0x00FFF8E1,
        Shader.TileMode.CLAMP));
    canvas.drawRect(0, ground, width, ground + height * 0.26f, groundPaint);
    groundPaint.setShader(null);
  }

  /**
   * The whole den is shifted vertically by up to ±1.2 units once per second; restore undoes the
   * translation for later layers.
   */
  private void drawFoxDen(Canvas canvas, int width, int height, float unit, float time) {
  float baseX = width * 0.18f;
  float baseY = height * 0.64f;
  float breath = (float) Math.sin(time * Math.PI * 2.0) * 1.2f * unit;

  canvas.save();
  canvas.translate(0, breath);

  // 底部阴影。
  decorPaint.setStyle(Paint.Style.FILL);
  decorPaint.setColor(0x22000000);
  rect.set(
      baseX - 96f * unit,
      baseY + 54f * unit,
      baseX + 110f * unit,
      baseY + 82f * unit);
  canvas.drawOval(rect, decorPaint);

  // 外层毛茸茸窝巢。
  decorPaint.setColor(0xCC8D6E63);
  rect.set(
      baseX - 98f * unit,
      baseY - 36f * unit,
      baseX + 108f * unit,
      baseY + 80f * unit);
  canvas.drawOval(rect, decorPaint);

  // 内层奶白色垫子。
  decorPaint.setColor(0x55FFCC80);
  rect.set(
      baseX - 78f * unit,
      baseY - 24f * unit,
      baseX + 78f * unit,
      baseY + 42f * unit);
  canvas.drawOval(rect, decorPaint);

  // 窝里一小团深色狐狸影子。
  decorPaint.setColor(0xCC3E2723);
  rect.set(
      baseX - 52f * unit,
      baseY - 5f * unit,
      baseX + 58f * unit,
      baseY + 78f * unit);
  canvas.drawRoundRect(rect, 42f * unit, 42f * unit, decorPaint);

  // 窝内的小光圈。
  glowPaint.setShader(new RadialGradient(
      baseX,
      baseY + 34f * unit,
      70f * unit,
      new int[] {0x55FFB74D, 0x223E2723, 0x003E2723},
      new float[] {0f, 0.48f, 1f},
      Shader.TileMode.CLAMP));
  // The glow reuses the rect of the dark round shape, so it tints only that area, with its
  // gradient centered 34 units below baseY.
  canvas.drawOval(rect, glowPaint);
  glowPaint.setShader(null);

  drawTinyTailLeaf(
      canvas,
      baseX + 82f * unit,
      baseY + 18f * unit,
      0.58f * unit,
      -22f,
      0xAAFF8A3D);

  canvas.restore();
}

  private void drawGroundLeaves(Canvas canvas, int width, int height, float unit, float time) {
    float wave = (float) Math.sin(time * Math.PI * 2.0) * 1.8f * unit;
    drawTinyTailLeaf(canvas, width * 0.35f, height * 0.76f + wave, 0.44f * unit, -18f, 0x99FFB74D);
    drawTinyTailLeaf(canvas, width * 0.54f, height * 0.83f - wave, 0.38f * unit, 22f, 0x88EF6C00);
    drawTinyTailLeaf(canvas, width * 0.76f, height * 0.72f + wave * 0.5f, 0.42f * unit, -8f, 0x99FFD54F);
    drawTinyTailLeaf(canvas, width * 0.91f, height * 0.88f - wave * 0.4f, 0.34f * unit, 16f, 0x88FF8A65);
  }

  /**
   * Draws a 70-unit trunk, two overlapping triangles whose apexes shift by wave (the lower one by
   * 70% of it) and a faint highlight; unit here is the per-tree scale already multiplied in by the
   * caller.
   */
  private void drawPineTree(Canvas canvas, float x, float y, float unit, int color, float wave) {
    treePaint.setStyle(Paint.Style.FILL);
    treePaint.setColor(0x668D6E63);
    rect.set(x - 8f * unit, y - 70f * unit, x + 8f * unit, y);
    canvas.drawRoundRect(rect, 5f * unit, 5f * unit, treePaint);

    treePaint.setColor(color);
    path.reset();
    path.moveTo(x + wave, y - 120f * unit);
    path.lineTo(x - 46f * unit, y - 54f * unit);
    path.lineTo(x + 46f * unit, y - 54f * unit);
    path.close();
    canvas.drawPath(path, treePaint);

    path.reset();
    path.moveTo(x + wave * 0.7f, y - 92f * unit);
    path.lineTo(x - 56f * unit, y - 24f * unit);
    path.lineTo(x + 56f * unit, y - 24f * unit);
    path.close();
    canvas.drawPath(path, treePaint);

    treePaint.setColor(0x22FFFFFF);
    path.reset();
    path.moveTo(x - 12f * unit + wave, y - 108f * unit);
    path.lineTo(x - 30f * unit, y - 70f * unit);
    path.lineTo(x - 2f * unit, y - 76f * unit);
    path.close();
    canvas.drawPath(path, treePaint);
  }

  @Override
  public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
    // A non-positive size leaves nothing to paint, so the method returns before any gradient is
    // built.
    if (width <= 0 || height <= 0) {
      return;
    }
    // Call order is back to front: each layer paints over the previous ones.
    drawDuskForestSky(canvas, width, height);
    drawWarmMoonGlow(canvas, width, height, scale, seconds);
    drawFarForest(canvas, width, height, scale, seconds);
    drawForestGround(canvas, width, height, scale, seconds);
    drawFoxDen(canvas, width, height, scale, seconds);
    drawGroundLeaves(canvas, width, height, scale, seconds);
    // These two layers take no seconds argument and animate from sceneSeconds instead.
    drawFallingLeaves(canvas, width, height, scale);
    drawFireflies(canvas, width, height, scale);
    drawForegroundGrass(canvas, width, height, scale, seconds);
  }

  @Override
  public void drawStageBase(
      Canvas canvas,
      StageLayout stage,
      StagePulse pulse,
      float centerX,
      float anchorY,
      float offsetX,
      float offsetY,
      float shiftX,
      float scale,
      float seconds) {
    // Both inputs are read below, so a missing one skips the whole stage.
    if (stage == null || pulse == null) {
      return;
    }
    // Example: anchorY 600, offsetY 10 and stageOffsetY 20 give centerY = 600 + 10 + 22 = 632.
    float centerY = anchorY + offsetY + stage.stageOffsetY * 1.10f;
    // pulseScale ranges from 1 to 1 + amplitude twice per second; with amplitude 0.05 at seconds
    // 0.25 it reaches 1.05.
    float pulseScale = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2.0)) * pulse.amplitude;
    float cx = centerX + offsetX + shiftX;
    drawFoxWarmStageGlow(canvas, cx, centerY, scale, pulseScale);
    drawFoxPawPrints(canvas, cx, centerY, scale, seconds);
    drawStageLeaves(canvas, cx, centerY, scale, seconds);
    drawStageGrassBlades(canvas, cx, centerY, scale, seconds);
  }


  /**
   * Draws 12 blades spaced 40 units apart from 220 units left of center, rooted 39 units below
   * centerY, with even and odd blades leaning opposite ways.
   */
  private void drawStageGrassBlades(Canvas canvas, float centerX, float centerY, float unit, float time) {
    float sway = (float) Math.sin(slowAngle(time, GRASS_WAVE_SPEED)) * 3.2f * unit;
    decorPaint.setStyle(Paint.Style.STROKE);
    decorPaint.setStrokeCap(Paint.Cap.ROUND);
    decorPaint.setStrokeWidth(Math.max(1f, 2f * unit));
    decorPaint.setColor(0x774CAF50);
    for (int i = 0; i < 12; i++) {
      float x = centerX - 220f * unit + i * 40f * unit;
      float h = (16f + (i % 3) * 5f) * unit;
      float s = (i % 2 == 0 ? 1f : -1f) * sway;
      canvas.drawLine(x, centerY + 39f * unit, x + s, centerY + 39f * unit - h, decorPaint);
    }
    decorPaint.setStyle(Paint.Style.FILL);
  }

  /**
   * Each firefly's base spot lies between 10% and 89.2% of the width and 24% and 55.68% of the
   * height, and it circles that spot by ±14 units horizontally and ±9 units vertically.
   */
  private void drawFireflies(Canvas canvas, int width, int height, float unit) {
    float time = sceneSeconds();
    decorPaint.setStyle(Paint.Style.FILL);

    for (int i = 0; i < FIREFLY_COUNT; i++) {
      float baseX = width * (0.10f + pseudo01(i, 41, 17) * 0.80f);
      float baseY = height * (0.24f + pseudo01(i, 31, 23) * 0.32f);
      float t = time * FIREFLY_SPEED + i * 0.9f;

      float x = baseX + (float) Math.sin(t * 1.3f) * 14f * unit;
      float y = baseY + (float) Math.cos(t * 1.0f) * 9f * unit;

      float blink = 0.5f + 0.5f * (float) Math.sin(t * 2.1f + i);
      // blink lies in [0, 1], so alpha runs from 50 to 160, inside the 45 to 160 clamp, and the
      // radius grows from 2.4 to 4.4 units with it.
      int alpha = clampInt((int) (50 + blink * 110f), 45, 160);

      // Packs the blink alpha over a fixed pale yellow RGB.
      int color = (alpha << 24) | 0x00FFF59D;
      decorPaint.setColor(color);
      canvas.drawCircle(x, y, (2.4f + blink * 2.0f) * unit, decorPaint);
    }
  }
}

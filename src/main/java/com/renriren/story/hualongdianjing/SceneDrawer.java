/*
 * Draws the story's animated vector scenes onto an Android Canvas using a Paint supplied by the
 * caller: figures, clouds with falling streaks, sparkles, rainbow bands, a meadow, a room
 * backdrop, a pendulum and a glowing orb. Each public method repaints its shapes from scratch for
 * animation time t, and motion comes only from sines of t, so the same arguments give the same
 * picture. Every shape first restyles the Paint through setFillPaint or setStrokePaint, and all
 * methods share one static scratch Path that is reset before each outline. Concurrent calls from
 * different threads would overwrite each other's path, and methods that transform the canvas undo
 * it with save and restore.
 */
package com.renriren.story.hualongdianjing;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

public final class SceneDrawer {
  /**
   * Shared by every method and reset before each outline, so no method may rely on its contents
   * after calling another drawing helper.
   */
  private static final Path scratchPath = new Path();

  private SceneDrawer() {}

  /**
   * Draws in local units with the origin at the feet and y growing downward, so the hat reaches
   * about -132. Role 0 and role 1 pick their own palette and headwear, and any other role gets the
   * third set. The value run scales only the arm swing, so run 0 holds the hands still while the
   * brows, mouth and blinking still follow t.
   */
  public static void drawFigure(Canvas canvas, Paint paint, float cx, float cy, float scale, int role, float t, float run) {
    canvas.save();
    canvas.translate(cx, cy);
    canvas.scale(scale, scale);

    // Adding role into each phase offsets the figures' timing. With run 1 the swing stays within
    // plus or minus 2.6 units.
    float swing = (float) Math.sin(t * 1.7f + role * 1.8f) * 2.6f * run;
    float bob = (float) Math.sin(t * 1.16f + role * 1.6f);
    int clothA = role == 0 ? 0xFF447F8D : role == 1 ? 0xFFB47783 : 0xFF8D96C8;
    int clothB = role == 0 ? 0xFFD4B783 : role == 1 ? 0xFFF6CF98 : 0xFFD6E5A5;

    // Shapes are drawn back to front: shadow, feet, robe, arms, hands, head, hair, headwear, eyes,
    // mouth, then the role 0 prop.
    setFillPaint(paint, 0x33867267);
    canvas.drawOval(-29, -4, 30, 7, paint);
    setFillPaint(paint, 0xFF735D56);
    canvas.drawRoundRect(-15, -12, -4, 5, 3, 3, paint);
    canvas.drawRoundRect(5, -12, 16, 5, 3, 3, paint);

    setFillPaint(paint, clothA);
    scratchPath.reset();
    scratchPath.moveTo(-17, -69);
    scratchPath.quadTo(0, -75, 18, -69);
    scratchPath.cubicTo(20, -43, 24, -25, 28, -6);
    scratchPath.quadTo(0, 0, -29, -6);
    scratchPath.cubicTo(-23, -30, -20, -49, -17, -69);
    scratchPath.close();
    canvas.drawPath(scratchPath, paint);
    setStrokePaint(paint, clothB, 2.7f);
    scratchPath.reset();
    scratchPath.moveTo(-5, -67);
    scratchPath.quadTo(0, -42, 2, -9);
    canvas.drawPath(scratchPath, paint);
    setFillPaint(paint, clothB);
    canvas.drawRoundRect(-17, -43, 18, -37, 3, 3, paint);
    setFillPaint(paint, 0xFFCF976D);
    canvas.drawCircle(1, -40, 3.3f, paint);

    setStrokePaint(paint, clothA, 14);
    scratchPath.reset();
    scratchPath.moveTo(-17, -61);
    // The hands move in opposite directions at different rates. With swing 2, handLx is -31.4 and
    // handRx is 30.
    float handLx = -33 + swing * 0.8f;
    scratchPath.quadTo(-25, -50, handLx, -41);
    canvas.drawPath(scratchPath, paint);
    scratchPath.reset();
    scratchPath.moveTo(17, -61);
    float handRx = 32 - swing;
    scratchPath.quadTo(27, -53, handRx, -41);
    canvas.drawPath(scratchPath, paint);
    // The hand circles are drawn after the arm strokes so that they cover the stroke ends.
    setFillPaint(paint, 0xFFFFD5B4);
    canvas.drawCircle(handLx, -40, 6.1f, paint);
    canvas.drawCircle(handRx, -40, 6.1f, paint);

    setFillPaint(paint, 0xFFFFD5B4);
    canvas.drawOval(-20, -112, 21, -65, paint);
    canvas.drawCircle(-19, -88, 5.1f, paint);
    canvas.drawCircle(20, -88, 5.1f, paint);

    setFillPaint(paint, 0xFF514453);
    // The hair oval overlaps the top of the face oval, which spans -112 to -65, and is painted
    // over it.
    canvas.drawOval(-22, -121, 23, -95, paint);
    // True only while the sine is above 0.993, which is within about 0.118 rad of its peak, or
    // roughly 3.8% of each cycle. A cycle lasts 2π/1.83 ≈ 3.43 units of t, so each blink lasts
    // about 0.13 units.
    boolean blink = Math.sin(t * 1.83f + role * 2.3f) > 0.993f;
    if (role == 0) {
      setFillPaint(paint, 0xFF425F72);
      canvas.drawRoundRect(-23, -123, 23, -111, 5, 5, paint);
      setFillPaint(paint, 0xFF2C4458);
      canvas.drawOval(-13, -132, 13, -116, paint);
      setStrokePaint(paint, 0xFFF1C78B, 2);
      canvas.drawLine(-16, -115, 16, -115, paint);
    } else if (role == 1) {
      setFillPaint(paint, 0xFF7B5B5C);
      canvas.drawOval(-16, -129, 16, -110, paint);
      setFillPaint(paint, 0xFFEBD6AA);
      canvas.drawCircle(-12, -117, 3, paint);
    } else {
      setFillPaint(paint, 0xFF656A8E);
      canvas.drawRoundRect(-16, -125, 17, -111, 4, 4, paint);
      setFillPaint(paint, 0xFFFFD7A0);
      canvas.drawCircle(0, -125, 5, paint);
    }

    // The two eyes use slightly uneven offsets of -8.6 and 9.6. Each eye gets a brow curve, then
    // either a closed-lid line or the white, pupil and highlight.
    for (int i = 0; i < 2; i++) {
      float side = i == 0 ? -8.6f : 9.6f;
      setStrokePaint(paint, 0xFF6A4C4B, 2);
      scratchPath.reset();
      scratchPath.moveTo(side - 6, -96);
      // The brow's control point rises and falls by up to 0.8 units with bob.
      scratchPath.quadTo(side, -99.5f - bob * 0.8f, side + 6, -95.5f);
      canvas.drawPath(scratchPath, paint);
      if (blink) {
        setStrokePaint(paint, 0xFF5F4B51, 2.5f);
        canvas.drawLine(side - 4, -88, side + 4, -88, paint);
      } else {
        setFillPaint(paint, 0xFFFFFBF1);
        canvas.drawOval(side - 5, -93, side + 5, -81, paint);
        setFillPaint(paint, 0xFF4E424D);
        canvas.drawOval(side - 2.4f, -92, side + 3.6f, -83.5f, paint);
        setFillPaint(paint, 0xFFFFFFFF);
        canvas.drawCircle(side - 0.2f, -90, 1.5f, paint);
      }
    }

    setFillPaint(paint, 0xFFCE8F82);
    canvas.drawOval(-2, -84, 3, -78, paint);
    setFillPaint(paint, 0x60F3A0A0);
    canvas.drawCircle(-14, -78, 3.4f, paint);
    canvas.drawCircle(15, -78, 3.4f, paint);
    setStrokePaint(paint, 0xFFAF6C69, 2.2f);
    scratchPath.reset();
    scratchPath.moveTo(-6, -75);
    // The mouth's control point is fixed at -68 for role 0. For other roles it moves between -71.4
    // and -66.6 as bob swings through plus and minus one.
    scratchPath.quadTo(0, -69 + (role == 0 ? 1 : bob * 2.4f), 7, -75);
    canvas.drawPath(scratchPath, paint);

    // Only role 0 gets a line from the right hand up to a dark triangle. Both are shifted by
    // -swing, so the prop tracks handRx.
    if (role == 0) {
      setStrokePaint(paint, 0xFF856243, 3.2f);
      canvas.drawLine(handRx, -42, 39 - swing, -96, paint);
      setFillPaint(paint, 0xFF424957);
      scratchPath.reset();
      scratchPath.moveTo(35 - swing, -102);
      scratchPath.lineTo(43 - swing, -102);
      scratchPath.lineTo(39 - swing, -91);
      scratchPath.close();
      canvas.drawPath(scratchPath, paint);
    }
    // Pairs with the save at the top and undoes the translate and scale for the caller.
    canvas.restore();
  }

  /**
   * The value a scales each layer's alpha byte. For example, a = 0.5 gives 77 for the cloud body.
   * Below 0.01 nothing is drawn.
   */
  public static void drawClouds(Canvas canvas, Paint paint, float width, float height, float t, float a) {
    if (a < 0.01f) return;
    for (int n = 0; n < 3; n++) {
      // The three clouds sit at 0.14, 0.48 and 0.82 of the width and drift up to 9 px sideways.
      // The middle cloud (odd n) sits 0.075 of the height lower and is scaled to 0.88 instead of
      // 0.75.
      float x = width * (0.14f + n * 0.34f) + (float) Math.sin(t * 0.67f + n * 1.9f) * 9f;
      float y = height * (0.145f + (n % 2) * 0.075f);
      float s = 0.75f + (n % 2) * 0.13f;
      canvas.save();
      canvas.translate(x, y);
      canvas.scale(s, s);
      // The alpha byte is shifted above a 24-bit RGB constant, so only a changes the opacity.
      setFillPaint(paint, ((int) (155 * a) << 24) | 0xD2E0EB);
      canvas.drawOval(-51, -13, -1, 24, paint);
      canvas.drawOval(-28, -29, 28, 22, paint);
      canvas.drawOval(1, -17, 55, 24, paint);
      canvas.drawOval(-47, 4, 52, 27, paint);
      setFillPaint(paint, ((int) (160 * a) << 24) | 0x7289A4);
      canvas.drawCircle(-10, 8, 2.1f, paint);
      canvas.drawCircle(10, 8, 2.1f, paint);
      setStrokePaint(paint, ((int) (110 * a) << 24) | 0x859CAF, 1.6f);
      canvas.drawArc(-7, 12, 7, 20, 10, 160, false, paint);
      canvas.restore();

      // The streaks are drawn after restore, in screen space, so only their offsets are multiplied
      // by s. The term r % 9 gives nine columns from -33.6 to 33.6, so streaks r and r+9 share a
      // column.
      for (int r = 0; r < 13; r++) {
        float rx = ((r % 9) - 4) * 8.4f;
        float speed = 38f + (r % 4) * 6f;
        // The modulo wraps each streak back to the cloud base after it falls 0.23 of the height.
        // The speed is 38 to 56 px per unit of t, and the r and n terms stagger the starting
        // points.
        float ry = ((t * speed + r * 19f + n * 31f) % (height * 0.23f));
        float sx = x + rx * s;
        float sy = y + 25f * s + ry;
        setStrokePaint(paint, ((int) (78 * a) << 24) | 0x95B6C8, 1.15f);
        canvas.drawLine(sx, sy, sx - 2, sy + 6.5f, paint);
      }
    }
  }

  /**
   * Nine dots on a ring that turns at 0.18 rad per unit of t. The radius is 19 ± 4 plus 15·a, so
   * the ring widens as a grows, and the dot sizes cycle through 1.6, 2.6 and 3.6.
   */
  public static void drawSparkles(Canvas canvas, Paint paint, float cx, float cy, float t, float a) {
    if (a <= 0f) return;
    for (int i = 0; i < 9; i++) {
      float radius = 19f + (float) Math.sin(t * 3f + i) * 4f + a * 15f;
      setFillPaint(paint, ((int) (155 * a) << 24) | 0xFFE9B8);
      float angle = (float) (Math.PI * 2 * i / 9f + t * 0.18f);
      canvas.drawCircle(cx + (float) Math.cos(angle) * radius, cy + (float) Math.sin(angle) * radius, 1.6f + (i % 3), paint);
    }
  }

  /**
   * Builds a closed outline that is mirror-symmetric about cx from seven quadratic curves. The
   * same path is filled and then stroked for a border. Nine short diagonal marks follow, set lower
   * the farther they are from the centre: i = ±4 lands at cy + 0.41·height.
   */
  private static void drawLeaf(Canvas canvas, Paint paint, float cx, float cy, float width, float height) {
    scratchPath.reset();
    scratchPath.moveTo(cx - width * 0.54f, cy + height * 0.52f);
    scratchPath.quadTo(cx - width * 0.37f, cy + height * 0.43f, cx - width * 0.24f, cy + height * 0.18f);
    scratchPath.quadTo(cx - width * 0.04f, cy - height * 0.15f, cx, cy - height * 0.08f);
    scratchPath.quadTo(cx + width * 0.04f, cy - height * 0.15f, cx + width * 0.24f, cy + height * 0.18f);
    scratchPath.quadTo(cx + width * 0.37f, cy + height * 0.43f, cx + width * 0.54f, cy + height * 0.52f);
    scratchPath.quadTo(cx + width * 0.42f, cy + height * 0.68f, cx + width * 0.32f, cy + height * 0.48f);
    scratchPath.quadTo(cx, cy + height * 0.28f, cx - width * 0.32f, cy + height * 0.48f);
    scratchPath.quadTo(cx - width * 0.42f, cy + height * 0.68f, cx - width * 0.54f, cy + height * 0.52f);
    scratchPath.close();
    setFillPaint(paint, 0xFF526E7C);
    canvas.drawPath(scratchPath, paint);
    setStrokePaint(paint, 0xFF91AEB4, 3f);
    canvas.drawPath(scratchPath, paint);
    for (int i = -4; i <= 4; i++) {
      float ox = cx + i * width * 0.081f;
      float oy = cy + height * (0.15f + 0.065f * Math.abs(i));
      setStrokePaint(paint, 0x559CC0C1, 1.7f);
      canvas.drawLine(ox, oy, ox + 10f, oy + 9f, paint);
    }
    setFillPaint(paint, 0xFFF2B875);
    canvas.drawCircle(cx, cy + 14f, 5f, paint);
  }

  /**
   * Six nested bands. Each inset of 7 px moves a band inward, and the vertical radius is 0.88 of
   * the horizontal one. Android measures angles clockwise from three o'clock with y pointing down,
   * so a sweep of 188° through 164° (ending at 352°) passes 270° and covers the upper part of the
   * ellipse.
   */
  public static void drawRainbowArcs(Canvas canvas, Paint paint, float cx, float cy, float radius, float a) {
    if (a <= 0.01f) return;
    int[] colors = {0xFFFF8D92, 0xFFFFC885, 0xFFFFEBA1, 0xFF9FD5AE, 0xFF97CFE6, 0xFFB1ABE6};
    for (int i = 0; i < colors.length; i++) {
      // The colour is masked to RGB, so each band's alpha comes only from 210 times a after
      // HuaLongStoryEngine.clamp01.
      setStrokePaint(paint, ((int) (210 * HuaLongStoryEngine.clamp01(a)) << 24) | (colors[i] & 0x00FFFFFF), 6.5f);
      float inset = i * 7f;
      canvas.drawArc(cx - radius + inset, cy - radius * 0.88f + inset, cx + radius - inset, cy + radius * 0.88f - inset, 188f, 164f, false, paint);
    }
  }

  public static void drawMeadowScene(Canvas canvas, Paint paint, float width, float height, float t, float completed) {
    // The sky's top colour is blended channel by channel from (121, 210, 240) toward (182, 216,
    // 233) by mix, and the int casts truncate each channel.
    float mix = HuaLongStoryEngine.clamp01(completed * 0.8f);
    int sky = 0xFF000000 | (int) lerp(121f, 182f, mix) << 16 | (int) lerp(210f, 216f, mix) << 8 | (int) lerp(240f, 233f, mix);
    // setFillPaint clears the shader, so the gradient has to be set after it. The opaque paint
    // colour keeps the gradient fully opaque.
    setFillPaint(paint, 0xFFAAE4F2);
    paint.setShader(new LinearGradient(0, 0, 0, height, sky, 0xFFFFE3BE, Shader.TileMode.CLAMP));
    canvas.drawRect(0, 0, width, height, paint);
    paint.setShader(null);

    setFillPaint(paint, 0x77FFF2B0);
    canvas.drawCircle(width * 0.85f, height * 0.24f, 58, paint);
    setFillPaint(paint, 0xFFFFE2A1);
    canvas.drawCircle(width * 0.85f, height * 0.24f, 36f, paint);

    scratchPath.reset();
    scratchPath.moveTo(0, height * 0.86f);
    scratchPath.quadTo(width * 0.20f, height * 0.73f, width * 0.40f, height * 0.86f);
    scratchPath.quadTo(width * 0.75f, height * 0.74f, width, height * 0.82f);
    scratchPath.lineTo(width, height);
    scratchPath.lineTo(0, height);
    scratchPath.close();
    setFillPaint(paint, 0xFF99BFAD);
    canvas.drawPath(scratchPath, paint);

    // The nearer hill is drawn after the far one, so it covers the far hill's lower edge.
    scratchPath.reset();
    scratchPath.moveTo(0, height * 0.92f);
    scratchPath.quadTo(width * 0.33f, height * 0.84f, width * 0.57f, height * 0.93f);
    scratchPath.quadTo(width * 0.78f, height * 0.88f, width, height * 0.93f);
    scratchPath.lineTo(width, height);
    scratchPath.lineTo(0, height);
    scratchPath.close();
    setFillPaint(paint, 0xFFB3D0A9);
    canvas.drawPath(scratchPath, paint);

    setFillPaint(paint, 0x8879B4CC);
    canvas.drawOval(width * 0.63f, height * 0.89f, width * 0.91f, height * 0.945f, paint);
    int[] flowers = {0xFFF6A6BE, 0xFFFFD16F, 0xFFB2A4EA, 0xFFFFA88D, 0xFFE9B6D8, 0xFF9DD7E3, 0xFFF9DB8A, 0xFFE99BB1};
    for (int i = 0; i < 19; i++) {
      // The product i·0.173 wrapped by 0.95 scatters the flowers unevenly. For example, i = 1
      // gives 0.208 and i = 6 gives 0.123 of the width. Because 7 ≡ 1 mod 6, the row offset steps
      // through i % 6.
      float x = width * (0.035f + (i * 0.173f) % 0.95f);
      float y = height * (0.908f + (i * 7 % 6) * 0.011f);
      // Stems are 10 to 27 px long and blooms 3.4 to 6.12 px. Only the stem top moves with sway,
      // so the base stays planted.
      float stem = 10f + (i * 13 % 18);
      float bloom = 3.4f + (i * 11 % 9) * 0.34f;
      float sway = x + (float) Math.sin(t * (1.05f + (i % 4) * 0.16f) + i * 1.67f) * (1.7f + (i % 4) * 0.64f);
      setStrokePaint(paint, 0xFF679C70, 1.9f + (i % 3) * 0.22f);
      canvas.drawLine(x, y, sway, y - stem, paint);
      setFillPaint(paint, 0xFF8ABF82);
      canvas.drawOval(x - 6, y - stem * 0.51f - 2, x + 1, y - stem * 0.51f + 2, paint);
      canvas.drawOval(x + 1, y - stem * 0.37f - 2, x + 7, y - stem * 0.37f + 2, paint);
      setFillPaint(paint, flowers[i % flowers.length]);
      // Five petals circle the flower head and turn slowly, even-numbered flowers one way and
      // odd-numbered ones the other.
      for (int p = 0; p < 5; p++) {
        double a = Math.PI * 2 * p / 5f + t * 0.085f * (i % 2 == 0 ? 1 : -1);
        canvas.drawCircle(sway + (float) Math.cos(a) * bloom * 0.66f, y - stem + (float) Math.sin(a) * bloom * 0.66f, bloom * 0.59f, paint);
      }
      setFillPaint(paint, 0xFFFFEFAD);
      canvas.drawCircle(sway, y - stem, bloom * 0.43f, paint);
    }
  }

  /**
   * The pulse runs from 0 to 1 at 3.8 rad per unit of t. The halo grows by up to 8 px and the ring
   * by up to 4 px. The inner ring never falls below 3 px, so radius 8 gives 3.
   */
  public static void drawGlowOrb(Canvas canvas, Paint paint, float x, float y, float t, float radius) {
    float pulse = (float) (0.5 + 0.5 * Math.sin(t * 3.8));
    setFillPaint(paint, 0x44FFE9A3);
    canvas.drawCircle(x, y, radius + pulse * 8f, paint);
    setStrokePaint(paint, 0xDAFFDF92, 2.9f);
    canvas.drawCircle(x, y, radius + pulse * 4f, paint);
    setStrokePaint(paint, 0x66FFFFFF, 1.6f);
    canvas.drawCircle(x, y, Math.max(3f, radius - 7f), paint);
  }

  /**
   * Layers are painted back to front: gradient, hill band down to 0.75 of the height, two ground
   * bands, floor lines, two pillars, a framed panel between 0.27 and 0.766 of the height, and a
   * leaf above the panel. When completed is positive, a dimming wash is added last over the top
   * 45%.
   */
  public static void drawRoomBackdrop(Canvas canvas, Paint paint, float width, float height, float t, float completed) {
    setFillPaint(paint, 0xFFC6E9F3);
    paint.setShader(new LinearGradient(0, 0, 0, height, 0xFFAEDCE7, 0xFFFFE9C9, Shader.TileMode.CLAMP));
    canvas.drawRect(0, 0, width, height, paint);
    paint.setShader(null);

    scratchPath.reset();
    scratchPath.moveTo(0, height * 0.50f);
    scratchPath.cubicTo(width * 0.17f, height * 0.39f, width * 0.24f, height * 0.50f, width * 0.42f, height * 0.43f);
    scratchPath.cubicTo(width * 0.68f, height * 0.32f, width * 0.78f, height * 0.48f, width, height * 0.37f);
    scratchPath.lineTo(width, height * 0.75f);
    scratchPath.lineTo(0, height * 0.75f);
    scratchPath.close();
    setFillPaint(paint, 0xFF92B5A1);
    canvas.drawPath(scratchPath, paint);

    setFillPaint(paint, 0xFFB1C9A7);
    canvas.drawRect(0, height * 0.71f, width, height, paint);
    setFillPaint(paint, 0xFFE3D3B3);
    canvas.drawRect(0, height * 0.79f, width, height, paint);
    for (int i = 0; i < 10; i++) {
      // Dividing by 9 for i from 0 to 9 gives ten slanted lines, with the first and last on the
      // two edges.
      float x = width * i / 9f;
      setStrokePaint(paint, 0x66A6A48F, 1.6f);
      canvas.drawLine(x, height * 0.87f, x - 17f, height, paint);
    }
    for (int i = 0; i < 4; i++) {
      float y = height * (0.84f + i * 0.049f);
      setStrokePaint(paint, 0x668EA48F, 1.3f);
      canvas.drawLine(0, y, width, y, paint);
    }

    drawPillar(canvas, paint, width * 0.07f, height * 0.77f, 1.0f, t);
    // The 1.7 phase shift keeps the second pillar's foliage from swaying in step with the first.
    drawPillar(canvas, paint, width * 0.95f, height * 0.78f, 0.88f, t + 1.7f);

    float shelfLeft = width * 0.055f;
    float shelfRight = width * 0.945f;
    float shelfTop = height * 0.270f;
    float shelfBottom = height * 0.766f;
    setFillPaint(paint, 0xFFB66D55);
    canvas.drawRoundRect(shelfLeft, shelfTop - 17f, shelfRight, shelfBottom + 9f, 8f, 8f, paint);
    setFillPaint(paint, 0xFFFFEFDC);
    canvas.drawRoundRect(width * 0.075f, shelfTop, width * 0.925f, shelfBottom, 7f, 7f, paint);
    // The four lines split the panel into five equal bands.
    for (int i = 1; i < 5; i++) {
      setStrokePaint(paint, 0x18A18D73, 1.3f);
      float y = shelfTop + (shelfBottom - shelfTop) * i / 5f;
      canvas.drawLine(width * 0.085f, y, width * 0.915f, y, paint);
    }
    for (int i = 0; i < 2; i++) {
      float pillarX = i == 0 ? width * 0.052f : width * 0.948f;
      setFillPaint(paint, 0xFFAF614D);
      canvas.drawRoundRect(pillarX - 10f, shelfTop - 15f, pillarX + 10f, height * 0.82f, 5f, 5f, paint);
      setFillPaint(paint, 0xFFD89B69);
      canvas.drawRect(pillarX - 13f, shelfTop + 7f, pillarX + 13f, shelfTop + 12f, paint);
    }
    setFillPaint(paint, 0xFFAA6859);
    canvas.drawRoundRect(width * 0.05f, shelfTop - 12f, width * 0.95f, shelfTop + 8f, 7f, 7f, paint);
    setFillPaint(paint, 0xFFE9BA85);
    canvas.drawRoundRect(width * 0.07f, shelfTop + 1f, width * 0.93f, shelfTop + 8f, 3f, 3f, paint);

    // At 1.035 of the width, the leaf tips reach cx ± 0.559·width, just past both screen edges.
    // Its height is fixed at 79 px.
    drawLeaf(canvas, paint, width * 0.50f, shelfTop - 41f, width * 1.035f, 79f);
    if (completed > 0f) {
      // The alpha is 80 times completed, so completed 0.5 gives 40.
      setFillPaint(paint, ((int) (80 * completed) << 24) | 0x3E5578);
      canvas.drawRect(0, 0, width, height * 0.45f, paint);
    }
  }

  /**
   * The origin is the rod's lower end at (anchorX, y). Canvas.rotate takes degrees, so swing turns
   * the piece about that end. Then progress scales it uniformly, and progress 0 draws nothing
   * visible. The tip hangs 29 units below the origin.
   */
  public static void drawPendulum(Canvas canvas, Paint paint, float anchorX, float y, float swing, float progress) {
    canvas.save();
    canvas.translate(anchorX, y);
    canvas.rotate(swing);
    canvas.scale(progress, progress);
    setStrokePaint(paint, 0xFFBA8257, 9);
    canvas.drawLine(0, -76, 0, 0, paint);
    setStrokePaint(paint, 0xFFF4D79B, 3);
    canvas.drawLine(-2, -69, -2, -14, paint);
    setFillPaint(paint, 0xFFBDBEB8);
    canvas.drawRoundRect(-6, -12, 6, -1, 3, 3, paint);
    scratchPath.reset();
    scratchPath.moveTo(-6, -1);
    scratchPath.quadTo(0, 20, 0, 29);
    scratchPath.quadTo(5, 18, 6, -1);
    scratchPath.close();
    setFillPaint(paint, 0xFF3F4655);
    canvas.drawPath(scratchPath, paint);
    canvas.restore();
  }

  /**
   * Six foliage ovals sit in two rows of three, at x of -28, 0 and 28. The integer division i / 3
   * picks the row at y -110 or -144, and each oval sways by up to 1.8 units.
   */
  private static void drawPillar(Canvas canvas, Paint paint, float centerX, float baseY, float scale, float t) {
    canvas.save();
    canvas.translate(centerX, baseY);
    canvas.scale(scale, scale);
    setFillPaint(paint, 0xFF947260);
    canvas.drawRoundRect(-8, -137, 9, 12, 5, 5, paint);
    for (int i = 0; i < 6; i++) {
      float x = (i % 3 - 1) * 28f + (float) Math.sin(t * 0.9f + i) * 1.8f;
      float y = -110f - (i / 3) * 34f;
      setFillPaint(paint, i % 2 == 0 ? 0xFF74AA8B : 0xFF8DBA92);
      canvas.drawOval(x - 30, y - 23, x + 30, y + 25, paint);
    }
    canvas.restore();
  }

  /**
   * Resets the shader, style, width, colour and anti-aliasing so that nothing carries over from
   * the previous shape. Cap and join are left alone because they only affect strokes, and
   * setStrokePaint always sets them.
   */
  private static void setFillPaint(Paint paint, int color) {
    paint.setShader(null);
    paint.setStyle(Paint.Style.FILL);
    paint.setStrokeWidth(1f);
    paint.setColor(color);
    paint.setAntiAlias(true);
  }

  /**
   * Reuses setFillPaint for the shared reset, then switches to a stroke with round caps and joins.
   */
  private static void setStrokePaint(Paint paint, int color, float width) {
    setFillPaint(paint, color);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(width);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeJoin(Paint.Join.ROUND);
  }

  /**
   * The amount first passes through HuaLongStoryEngine.clamp01. If it comes back as 0.5, a start
   * of 121 and an end of 182 give 151.5.
   */
  public static float lerp(float start, float end, float amount) {
    return start + (end - start) * HuaLongStoryEngine.clamp01(amount);
  }
}

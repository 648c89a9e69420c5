/*
 * Draws an animated bag screen on a virtual canvas 420 units wide, with three slots below a
 * companion sheep, and turns taps on that screen into listener callbacks. A tap on a slot whose
 * story is complete and whose keepsake is held opens that slot's full scene; a tap anywhere
 * outside the bag closes it. Both onDraw and onTouchEvent branch on openedIndex: -1 shows the bag
 * grid, and any other value shows the opened scene. onTouchEvent relies on the scaledHeight that
 * onDraw last wrote, so its hit areas track the most recent frame. Each drawing pass schedules the
 * next one after 33 ms, so the animation keeps running while the view is attached.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

final class AdventureBagView extends View {
  /**
   * onSlotChosen(index, true) fires when a slot is opened. onSlotChosen(openedIndex, false) fires
   * on a later tap inside the open scene. onBagTapped fires for the sheep area. close fires for
   * the close buttons and for taps outside the bag.
   */
  interface BagListener { void onSlotChosen(int index, boolean opened); void onBagTapped(); void close(); }
  private final ProgressStore progress;
  private final StoryPlusConfig.Stage catalog;
  private final CompanionTrajectory sheepRenderer;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path path = new Path();
  /**
   * Fixed at construction; it is the base for the animation clock and for the 390 ms opening
   * transition, so that transition plays once for each view instance.
   */
  private final long startTime = SystemClock.uptimeMillis();
  private BagListener listener;
  /**
   * Height in virtual units, which is the pixel height divided by the width scale. It stays at 840
   * until the first draw runs.
   */
  private float scaledHeight = 840f;
  /**
   * Slot that gets the 800 ms press pulse. It is set only when a slot is opened.
   */
  private int selectedIndex = -1;
  /**
   * -1 means the bag grid is shown; 0 to 2 means that slot's scene is open.
   */
  private int openedIndex = -1;
  private long touchTime;
  /**
   * Start of the opened scene's appear animation and effect. Each tap inside an open scene resets
   * it.
   */
  private long actionStartTime;

  AdventureBagView(Context context, ProgressStore progress, StoryPlusConfig.Stage catalog) {
    super(context);
    this.progress = progress; this.catalog = catalog;
    sheepRenderer = new CompanionTrajectory(context, StoryPlusConfig.Friend.SHEEP, progress);
    setClickable(true);
    setContentDescription("小绵羊的探险袋。已完成的故事会留下会动的小宝贝，点击空白处返回农场");
  }

  void setListener(BagListener listener) { this.listener = listener; }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Until layout the width is 0, which would make the scale 0; drawing is skipped in that case.
    if (getWidth() == 0) return;
    // Everything is laid out on a virtual canvas 420 units wide.
    float scale = getWidth() / 420f; scaledHeight = getHeight() / scale;
    float time = (SystemClock.uptimeMillis() - startTime) / 1000f;
    // Ease-out cubic over 390 ms. At 195 ms the linear value is .5, so the result is 1 - .5^3 =
    // .875; from 390 ms on it stays at 1.
    float transition = 1f - (float) Math.pow(1f - Math.min(1f, (SystemClock.uptimeMillis() - startTime) / 390f), 3.0);
    // This save is balanced by the restore on the open-scene branch or by the final restore,
    // whichever runs.
    canvas.save(); canvas.scale(scale, scale);
    setPaintColor(0xc64b5470); canvas.drawRect(0, 0, 420, scaledHeight, paint);
    if (openedIndex >= 0) {
      // Restores and schedules the next frame before returning, so the open scene keeps animating
      // and the canvas stack stays balanced.
      drawOpenedScene(canvas, scaledHeight, time); canvas.restore(); postInvalidateDelayed(33); return;
    }
    // Scales the bag about the point (210, .51h) from .72 to 1; with transition .875 the factor is
    // .965.
    canvas.save(); canvas.translate(210, scaledHeight * .51f); float open = .72f + transition * .28f;
    canvas.scale(open, open); canvas.translate(-210, -scaledHeight * .51f);
    fillRoundRect(canvas, 0xfffff2d5, 18, scaledHeight * .160f, 402, scaledHeight * .870f, 46);
    fillRoundRect(canvas, 0xfff3d6aa, 31, scaledHeight * .175f, 389, scaledHeight * .850f, 39);
    fillRoundRect(canvas, 0xfffceacd, 40, scaledHeight * .190f, 380, scaledHeight * .830f, 32);
    fillRoundRect(canvas, 0xffd49b78, 104, scaledHeight * .125f, 316, scaledHeight * .246f, 42);
    fillRoundRect(canvas, 0xfff0bf85, 109, scaledHeight * .139f, 311, scaledHeight * .255f, 34);
    // The glow radius swings between 63 and 73 while the ring drawn after it swings between 61 and
    // 67.
    float topPulse = 68f + (float) Math.sin(time * 2.6f) * 5f;
    drawCircle(canvas, 0x66fff7ca, 210, scaledHeight * .219f, topPulse);
    setPaintColor(0xaffff4c4); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(3.2f);
    canvas.drawCircle(210, scaledHeight * .219f, 64f + (float) Math.sin(time * 2.6f) * 3f, paint);
    paint.setStyle(Paint.Style.FILL);
    // Cape first, then the sheep, then the hat, so the hat sits on top and the cape sits behind.
    WheelRenderer.drawStarCape(canvas, progress, 210, scaledHeight * .224f, time, 119f);
    sheepRenderer.draw(canvas, 210, scaledHeight * .224f, 119f, time, false, true);
    WheelRenderer.drawStrawHat(canvas, progress, 210, scaledHeight * .224f, 119f);
    drawCircle(canvas, 0xfff8c88d, 271, scaledHeight * .252f, 16);
    drawCircle(canvas, 0xffee96a6, 265, scaledHeight * .250f, 4); drawCircle(canvas, 0xff9ad6e0, 277, scaledHeight * .247f, 4); drawCircle(canvas, 0xff9bcb8a, 274, scaledHeight * .259f, 3);
    drawEllipse(canvas, 0x44c38873, 75, scaledHeight * .740f, 346, scaledHeight * .790f);
    // Twelve background dots in a 4 by 3 grid: x is 66, 161, 256 or 351 and the rows are at .30h,
    // .48h and .66h, each wobbling by up to 4 units.
    for (int index = 0; index < 12; index++) {
      float x = 66 + (index % 4) * 95, y = scaledHeight * (.30f + (index / 4) * .18f);
      drawCircle(canvas, 0x77ffffff, x + (float) Math.sin(time * 1.3 + index) * 4, y + (float) Math.cos(time * 1.1 + index) * 4, 2.6f + index % 3);
    }
    // Slot centres. The middle slot (index 1) sits lower at .605h and the outer two at .46h;
    // onTouchEvent uses the same values for its hit tests.
    int[] paths = {105, 210, 315};
    for (int pathIndex = 0; pathIndex < 3; pathIndex++) {
      float pathX = paths[pathIndex], pathY = scaledHeight * (.46f + (pathIndex % 2) * .145f);
      // A slot is shown as filled only when its story is complete and its keepsake is held.
      // catalog.stories must hold at least three entries.
      boolean keepsake = progress.isStoryComplete(catalog.stories.get(pathIndex)) && progress.hasKeepsake(catalog.id, pathIndex);
      boolean picked = selectedIndex == pathIndex && SystemClock.uptimeMillis() - touchTime < 800;
      float bob = keepsake ? (float) Math.sin(time * 2.4 + pathIndex * 1.9) * 6f : 0f;
      // Over 800 ms the sine goes from 0 up to 1 and back, so the slot grows to 1.16 at 400 ms and
      // returns to normal size.
      float scale0 = picked ? 1f + (float) Math.sin((SystemClock.uptimeMillis() - touchTime) / 800f * Math.PI) * .16f : 1f;
      canvas.save(); canvas.translate(pathX, pathY + bob); canvas.scale(scale0, scale0);
      drawCircle(canvas, keepsake ? 0x79fff8d5 : 0x85c5b9ab, 0, 2, 49);
      drawCircle(canvas, keepsake ? 0xfffcf5e2 : 0xffe1d9ce, 0, 0, 40);
      if (keepsake) {
        IconRenderer.drawIcon(canvas, pathIndex, 0, 0, 42, time);
        StoryPlusDecorRenderer.drawWorldDecor(canvas, progress, catalog, pathIndex, 0, 0, 42, time);
        StoryPlusDecorRenderer.drawLevelStars(canvas, progress, catalog, pathIndex, 42, time);
        // Five sparks orbit at radius 47, turning at .5 rad per second.
        for (int sparkIndex = 0; sparkIndex < 5; sparkIndex++) {
          float angle = (float) (sparkIndex * Math.PI * 2 / 5 + time * .5);
          drawCircle(canvas, 0xb9ffe9a1, (float) Math.cos(angle) * 47, (float) Math.sin(angle) * 47, 2 + sparkIndex % 2);
        }
      } else {
        // Locked slot: a small wrapped gift.
        fillRoundRect(canvas, 0xffc6b8a6, -22, -15, 22, 23, 7);
        fillRoundRect(canvas, 0xffe8ded1, -25, -22, 25, -7, 6);
        drawStrokeLine(canvas, 0xffbdb0a5, 4, 0, -22, 0, 22); drawCircle(canvas, 0xafffffff, 0, -23, 7);
      }
      canvas.restore();
    }
    // Foreground dots: x runs from 49 to 368 in steps of 29 and y cycles through five rows from
    // .23h to .622h.
    for (int index = 0; index < 12; index++) {
      float x = 49 + index * 29, y = scaledHeight * (.23f + (index % 5) * .098f);
      drawCircle(canvas, index % 2 == 0 ? 0x99ffffff : 0xaaffd98a, x + (float) Math.sin(index + time) * 4, y + (float) Math.cos(time * .7 + index) * 5, 2 + index % 3);
    }
    // Leaves the bag's open-scale, so the close button is drawn at its full size in virtual units.
    canvas.restore();
    drawCircle(canvas, 0xebffffff, 368, scaledHeight * .177f, 26);
    drawStrokeLine(canvas, 0xff80657a, 4, 357, scaledHeight * .177f - 10, 379, scaledHeight * .177f + 10);
    drawStrokeLine(canvas, 0xff80657a, 4, 379, scaledHeight * .177f - 10, 357, scaledHeight * .177f + 10);
    canvas.restore(); postInvalidateDelayed(33);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    // Only a finger lift acts. Returning true for every other action keeps the view receiving the
    // rest of the gesture.
    if (event.getActionMasked() != MotionEvent.ACTION_UP) return true;
    // Converts the touch point from pixels to the same virtual units used for drawing.
    float scale = getWidth() / 420f, x = event.getX() / scale, y = event.getY() / scale;
    if (openedIndex >= 0) {
      // Top-right area around the close button, which is drawn at (355, .195h).
      if (x > 325 && y < scaledHeight * .270f) { if (listener != null) listener.close(); return true; }
      // The back arrow returns to the grid without calling the listener.
      if (x < 108 && y < scaledHeight * .310f) { openedIndex = -1; invalidate(); return true; }
      // Any other tap resets actionStartTime, which replays the appear scale and restarts the
      // effect with a new variant.
      actionStartTime = SystemClock.uptimeMillis(); if (listener != null) listener.onSlotChosen(openedIndex, false); invalidate(); return true;
    }
    // The close button or any tap outside the bag dismisses it.
    if ((x > 337 && y > scaledHeight * .100f && y < scaledHeight * .240f) || x < 18 || x > 402 || y < scaledHeight * .160f || y > scaledHeight * .870f) { if (listener != null) listener.close(); return true; }
    // Box 158 by 154 units around the sheep. It is tested only after the outside-and-close check.
    if (Math.abs(x - 210) < 79 && Math.abs(y - scaledHeight * .222f) < 77) { if (listener != null) listener.onBagTapped(); return true; }
    int[] paths = {105, 210, 315};
    for (int index = 0; index < 3; index++) {
      float pathY = scaledHeight * (.46f + (index % 2) * .145f);
      // The hit box is 50 units on each side of the slot centre horizontally and 52 units
      // vertically, close to the 49-unit halo radius.
      if (Math.abs(x - paths[index]) < 50 && Math.abs(y - pathY) < 52) {
        // A tap on a locked slot is consumed without any callback.
        if (progress.isStoryComplete(catalog.stories.get(index)) && progress.hasKeepsake(catalog.id, index)) { selectedIndex = index; touchTime = SystemClock.uptimeMillis(); openedIndex = index; actionStartTime = touchTime; if (listener != null) listener.onSlotChosen(index, true); invalidate(); }
        return true;
      }
    }
    return true;
  }

  private void drawOpenedScene(Canvas canvas, float height, float time) {
    // Same ease-out cubic as the bag, over 420 ms measured from the last slot action.
    float appear = 1f - (float) Math.pow(1f - Math.min(1f, (SystemClock.uptimeMillis() - actionStartTime) / 420f), 3.0);
    fillRoundRect(canvas, 0xfffff6e4, 17, height * .130f, 403, height * .890f, 44);
    fillRoundRect(canvas, 0xfff2dbb9, 27, height * .145f, 393, height * .875f, 38);
    fillRoundRect(canvas, 0xfffff2d4, 36, height * .160f, 384, height * .858f, 32);
    float sceneY = height * .500f;
    drawEllipse(canvas, 0x487c947b, 72, height * .780f, 350, height * .815f);
    // Seventeen dots on an ellipse, spaced .3696 rad apart and drifting at .22 rad per second. The
    // horizontal radius is 129 plus or minus 11 and the vertical radius is .255h.
    for (int index = 0; index < 17; index++) {
      float angle = index * .36959913f + time * (.22f), x = 210 + (float) Math.cos(angle) * (129 + (float) Math.sin(time * .7f + index) * 11);
      float y = sceneY + (float) Math.sin(angle) * (height * .255f);
      drawCircle(canvas, index % 3 == 0 ? 0xb9ffd77d : 0xb9ffffff, x, y, 2.6f + index % 3);
    }
    // The scene grows from .63 to 1 about its centre (210, .5h) while appear eases in.
    canvas.save(); canvas.translate(210, sceneY); float scale = .63f + appear * .37f; canvas.scale(scale, scale);
    // Index 0 and 1 have their own scenes; any other value draws scene two.
    if (openedIndex == 0) drawSceneZero(canvas, time);
    else if (openedIndex == 1) drawSceneOne(canvas, time);
    else drawSceneTwo(canvas, time);
    StoryPlusDecorRenderer.drawWorldDecor(canvas, progress, catalog, openedIndex, 0, 0, 130, time);
    // The effect gets the seconds since the last action and a variant from 0 to 2 taken from
    // actionStartTime % 3, so repeated taps can vary.
    StoryPlusDecorRenderer.drawEffect(canvas, catalog, openedIndex, 0, 0, 130,
        (SystemClock.uptimeMillis() - actionStartTime) / 1000f, (int) (actionStartTime % 3));
    canvas.restore();
    // The back and close buttons share this row; the touch regions at .270h and .310h cover them.
    float backY = height * .195f;
    drawCircle(canvas, 0xfffbe8bc, 67, backY, 27);
    drawStrokeLine(canvas, 0xff926f69, 5, 76, backY, 59, backY); drawStrokeLine(canvas, 0xff926f69, 5, 65, backY - 10, 55, backY); drawStrokeLine(canvas, 0xff926f69, 5, 65, backY + 10, 55, backY);
    drawCircle(canvas, 0xffffeacb, 355, backY, 27);
    drawStrokeLine(canvas, 0xff956d6f, 4, 345, backY - 10, 365, backY + 10); drawStrokeLine(canvas, 0xff956d6f, 4, 365, backY - 10, 345, backY + 10);
    // The handle glow pulses between radius 14 and 18.
    float handle = 16 + (float) Math.sin(time * 3) * 2;
    drawCircle(canvas, 0x55ffe7a4, 210, height * .740f, handle);
    drawCircle(canvas, 0xaaffffff, 210, height * .740f, 4);
  }

  /**
   * Drawn around the scene centre. A tapered body with a shaded right side carries four sails that
   * turn about the hub at (0, -124).
   */
  private void drawSceneZero(Canvas canvas, float time) {
    drawEllipse(canvas, 0xaa94c899, -150, 150, 150, 176);
    fillRoundRect(canvas, 0xfff0cca0, -80, 139, 82, 165, 10);
    path.reset(); path.moveTo(-34, -110); path.lineTo(34, -110); path.lineTo(63, 143); path.lineTo(-63, 143); path.close(); setPaintColor(0xffffe1b5); canvas.drawPath(path, paint);
    // The second, narrower path overdraws the right edge of the body in a darker tone.
    path.reset(); path.moveTo(14, -110); path.lineTo(34, -110); path.lineTo(63, 143); path.lineTo(23, 143); path.close(); setPaintColor(0xffe5b18f); canvas.drawPath(path, paint);
    fillRoundRect(canvas, 0xffc68a69, -22, 68, 23, 145, 9); fillRoundRect(canvas, 0xffffebc8, -14, 76, 14, 146, 8);
    fillRoundRect(canvas, 0xffbe8b71, -31, -139, 31, -104, 12);
    // The sails turn 60 degrees per second; each sail is the same path rotated a further 90
    // degrees.
    canvas.save(); canvas.rotate(time * 60, 0, -124);
    int petalColor = 0xffade0da;
    for (int index = 0; index < 4; index++) {
      canvas.save(); canvas.rotate(index * 90, 0, -124); path.reset(); path.moveTo(-12, -121); path.lineTo(-33, -254); path.lineTo(35, -247); path.lineTo(13, -121); path.close();
      setPaintColor(index % 2 == 0 ? 0xffffc890 : petalColor); canvas.drawPath(path, paint); drawStrokeLine(canvas, 0xaaffffff, 3, -22, -205, 23, -205); canvas.restore();
    }
    canvas.restore(); drawCircle(canvas, 0xffffefbe, 0, -124, 17);
    // Eight grass strokes 34 units apart, with tops at 143, 136 or 129 depending on index % 3.
    for (int index = 0; index < 8; index++) { float x = -119 + index * 34; drawStrokeLine(canvas, 0xff70af7f, 4, x, 158, x + 3, 143 - index % 3 * 7); }
  }

  /**
   * A trunk and two branches under a canopy of nine circles placed on an 89 by 71 ellipse around
   * (0, -135). The whole crown sways by up to 2 degrees about (0, -100).
   */
  private void drawSceneOne(Canvas canvas, float time) {
    drawEllipse(canvas, 0x759ac695, -158, 148, 154, 173);
    fillRoundRect(canvas, 0xffbb8965, -25, -77, 27, 163, 15);
    canvas.save(); canvas.rotate((float) Math.sin(time * .75f) * 2, 0, -100);
    drawStrokeLine(canvas, 0xffae815f, 18, 0, 1, -95, -78); drawStrokeLine(canvas, 0xffae815f, 16, 0, -12, 91, -106);
    for (int petal = 0; petal < 9; petal++) {
      float angle = petal * (float) Math.PI * 2 / 9;
      float x = (float) Math.cos(angle) * 89, y = -135 + (float) Math.sin(angle) * 71;
      drawCircle(canvas, petal % 3 == 0 ? 0xffb7e4a3 : 0xff7ec68a, x, y, 59);
    }
    drawCircle(canvas, 0xff9bdb9a, 3, -160, 81);
    for (int lemon = 0; lemon < 11; lemon++) {
      // Multiplication and % bind before +, so fruit 5 gets x = -115 + 265 % 235 = -85 and y =
      // -195 + 215 % 124 = -104, plus a 2-unit bob.
      float x = -115 + lemon * 53 % 235, y = -195 + lemon * 43 % 124 + (float) Math.sin(time * 1.5f + lemon) * 2;
      drawCircle(canvas, 0xfff08070, x, y, 12); drawEllipse(canvas, 0xfffab1a0, x - 7, y - 6, x - 2, y - 1); drawStrokeLine(canvas, 0xff647d52, 2, x, y - 10, x + 3, y - 19);
    }
    canvas.restore();
    // These motes are drawn after the restore, so they do not sway with the crown.
    for (int petal = 0; petal < 5; petal++) {
      float x = -110 + petal * 52, y = -225 + (float) Math.sin(time * 2 + petal) * 10;
      drawCircle(canvas, 0x9ffff2c9, x, y, 3.5f);
    }
  }

  private void drawSceneTwo(Canvas canvas, float time) {
    int[] rainbowColors = {0xfff39daf, 0xffffbf84, 0xffffe6a0, 0xffb6dfa9, 0xff9ccbe9};
    for (int index = 0; index < 5; index++) {
      setPaintColor(rainbowColors[index]); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(16);
      // Each band covers 184 to 357 degrees. Each inner band shrinks by 13 at the left, right and
      // top, and by only 7 at the bottom.
      canvas.drawArc(-156 + index * 13, -158 + index * 13, 156 - index * 13, 148 - index * 7, 184, 173, false, paint);
    }
    // Clouds are drawn as mirrored pairs at x = -138 and x = 138.
    for (int side = -1; side <= 1; side += 2) {
      float x = side * 138; drawEllipse(canvas, 0xffffffff, x - 67, 69, x + 52, 109); drawCircle(canvas, 0xffffffff, x - 30, 68, 41); drawCircle(canvas, 0xffffffff, x + 20, 80, 34);
    }
    for (int flower = 0; flower < 18; flower++) {
      // Dots turn in steps of 2.399 rad. The horizontal radius grows 5 per dot from 70 and the
      // vertical radius grows 7 per dot from 60, around y = -63.
      float angle = (float) (flower * 2.399 + time * .16), radius = 70 + flower * 5, x = radius * (float) Math.cos(angle);
      float y = -63 + (60 + flower * 7) * (float) Math.sin(angle) + (float) Math.sin(time * 2 + flower) * 5;
      drawCircle(canvas, 0xb9fff9c4, x, y, 2.5f + flower % 3);
    }
  }

  private void drawBerryBush(Canvas canvas, float time) {
    canvas.save(); canvas.rotate((float) Math.sin(time * .8f) * 2, 0, 9);
    fillRoundRect(canvas, 0xffb98d65, -5, 2, 6, 32, 4);
    drawStrokeLine(canvas, 0xffad855e, 4, 0, 10, -18, -10); drawStrokeLine(canvas, 0xffad855e, 4, 0, 6, 21, -17);
    drawCircle(canvas, 0xff85c98b, -18, -15, 20); drawCircle(canvas, 0xff9edb9d, 12, -20, 22); drawCircle(canvas, 0xffb3e3a3, -1, -30, 22);
    for (int berry = 0; berry < 5; berry++) {
      float x = berry % 3 * 17 - 18, y = berry / 3 * 18 - 26;
      drawCircle(canvas, 0xffef8e77, x, y, 5.5f); drawCircle(canvas, 0x88ffffff, x - 1.5f, y - 1.8f, 1.5f);
    }
    canvas.restore();
  }

  private void drawMiniRainbow(Canvas canvas, float time) {
    int[] rainbowColors = {0xfff29ba9, 0xfff9c585, 0xffffe7a0, 0xffa2dabd, 0xffadcae9};
    for (int index = 0; index < 5; index++) {
      setPaintColor(rainbowColors[index]); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(5);
      canvas.drawArc(-33 + index * 4, -21 + index * 3, 33 - index * 4, 37 - index * 2, 188, 164, false, paint);
    }
    drawCircle(canvas, 0xffffeac5, 28, -24 + (float) Math.sin(time * 3) * 4, 6);
  }

  private void drawSpinner(Canvas canvas, float time) {
    drawStrokeLine(canvas, 0xffb38c76, 6, 0, -10, 0, 29); canvas.save(); canvas.rotate(time * 83, 0, -12);
    for (int blade = 0; blade < 4; blade++) { canvas.save(); canvas.rotate(blade * 90, 0, -12); drawEllipse(canvas, blade % 2 == 0 ? 0xffffc08c : 0xffbde4d2, -8, -38, 10, -13); canvas.restore(); }
    canvas.restore(); drawCircle(canvas, 0xffffe8ae, 0, -12, 7);
  }

  private void drawCircle(Canvas canvas, int color, float x, float y, float radius) { setPaintColor(color); canvas.drawCircle(x, y, radius, paint); }
  private void drawEllipse(Canvas canvas, int color, float left, float top, float right, float bottom) { setPaintColor(color); canvas.drawOval(left, top, right, bottom, paint); }
  private void drawStrokeLine(Canvas canvas, int color, float width, float startX, float startY, float endX, float endY) { setPaintColor(color); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(width); paint.setStrokeCap(Paint.Cap.ROUND); canvas.drawLine(startX, startY, endX, endY, paint); }
  private void fillRoundRect(Canvas canvas, int color, float left, float top, float right, float bottom, float radius) { setPaintColor(color); canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint); }
  /**
   * Each helper calls this first. The reset clears any stroke style, width or cap left by an
   * earlier call, so fills are never drawn as outlines.
   */
  private void setPaintColor(int color) { paint.reset(); paint.setAntiAlias(true); paint.setColor(color); }
}

/*
 * Draws a story scene on a fixed 420×780 design stage, advances a story engine once per frame, and
 * turns touches into engine calls. onDraw measures a clamped frame delta and updates the engine
 * while active. It then draws the world, scrolled by the engine's offset, and adds stage-specific
 * board overlays, then either the icon bar or the ending celebration, and hands drawScene to a
 * memory recorder. onTouchEvent maps screen points into stage units, sorts each press into a kind
 * on ACTION_DOWN using fields kept until ACTION_UP or ACTION_CANCEL, and sends drags, note glides
 * and taps to the engine. Engine callbacks go to the audio player and save store, and
 * onShow/onHide/onDetach switch the active flag that gates time, capture and the redraw loop.
 */
package com.renriren.story.lanyuchongshu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renriren.story.ScreenScaler;
import com.renriren.story.StoryEndingCelebration;
import com.renriren.story.parent.StoryMemoryRecorder;
import com.renriren.story.parent.StoryScript;
import com.renriren.story.widgets.StoryIconBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Canvas renderer and input router for the Lan Yu story.
 *
 * Input ownership: the engine owns the rules and story state only.  This view maps touch points,
 * manages press feedback, and draws the current state.
 * 输入所有权：引擎只管规则与状态，视图只负责触控映射、按压反馈与绘制。
 */
final class LanYuStoryView extends View implements LanYuStoryEngine.EngineListener {
  /**
   * Design size of the stage, which is centred in the scaler's design space; every hit-test and
   * drawing constant below is in these units.
   */
  private static final float STAGE_WIDTH = 420f;
  private static final float STAGE_HEIGHT = 780f;
  private static final float BOARD_HEIGHT = 640f;
  private static final float BOARD_TOP_OFFSET = 68f;
  // Y of the centre used both as the tap target and as its guide pulse.
  private static final float YU_EXPLORE_Y = 461f;
  /**
   * Seconds for coloringGlow to ramp from 0 to 1 once colours have changed; with deltas clamped to
   * 0.05 s this takes at least 9 frames (0.43 / 0.05 = 8.6).
   */
  private static final float COLORING_FADE_SECONDS = 0.43f;
  /**
   * Shared by all ScenePainter calls. textPaint is used only by the start button, which resets its
   * shader and style before each use.
   */
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final StoryAudioPlayer audio;
  private final ScreenScaler screen = new ScreenScaler();
  private final StoryIconBar iconBar = new StoryIconBar();
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Typeface titleTypeface = Typeface.create("sans-serif-rounded", Typeface.BOLD);
  private final LinearGradient glowGradient =
          new LinearGradient(0f, -32f, 0f, 32f, 0xFFFF956A, 0xFFFFC968, Shader.TileMode.CLAMP);
  private final LanYuSaveStore saveStore;
  private final StoryMemoryRecorder memoryRecorder;
  private final LanYuStoryEngine engine;
  private final StoryEndingCelebration celebration;
  private final StoryEndingCelebration.FigureDrawer celebrationPainter;
  /**
   * Gates the frame clock, engine updates, recorder capture, the finish request and the continuous
   * redraw loop.
   */
  private boolean active;
  /**
   * Makes sure only one closeIfAttached is posted after the celebration reports it has finished.
   */
  private boolean finishRequested;
  /**
   * Set on any ACTION_DOWN that the icon bar does not take, and cleared on release or cancel. It
   * also hides the conductor's guide pulse while set.
   */
  private boolean pressed;
  /**
   * This flag, palaceDrag and coloringDrag sort the press on ACTION_DOWN, and they pick the branch
   * taken on ACTION_UP.
   */
  private boolean ensembleTap;
  private boolean palaceDrag;
  private boolean coloringDrag;
  /**
   * Makes sure saveArtwork runs once per entry into COMPLETE; it is cleared on every frame drawn
   * in any other stage.
   */
  private boolean artworkSaved;
  /**
   * Start button fade-in progress, from 0 to 1.
   */
  private float coloringGlow;
  private boolean coloringHover;
  /**
   * Press origin, used for the 32-unit tap threshold and for the direction of an ensemble swipe.
   */
  private float dragStartX, dragStartY;
  private float lastTouchX, lastTouchY;
  /**
   * Note pad under the finger during a glide, or -1 when there is none.
   */
  private int touchedIndex = -1;
  private int pressedSwatch = -1;
  /**
   * Elapsed time until which the enlarged solo figure is drawn; it is set 4.2 s ahead when a solo
   * is accepted.
   */
  private float selectTime = -1f;
  private int soloIndex = -1;
  /**
   * Uptime in milliseconds of the previous frame; 0 means no frame has been timed yet.
   */
  private long lastFrameTime;
  // True while drawScene() redraws the world for the recorder; guide pulses are hidden then.
  private boolean inDrawPass;

  LanYuStoryView(Context context) {
    super(context);
    audio = new StoryAudioPlayer(context);
    saveStore = new LanYuSaveStore(context);
    memoryRecorder = new StoryMemoryRecorder(context, StoryScript.musicianStory());
    engine = new LanYuStoryEngine(this);
    // Saved state is loaded into the engine before the stage is checked. A finished story
    // restarts, and any other stage resumes where it stopped.
    saveStore.loadState(engine);
    if (engine.stage == LanYuStoryEngine.Stage.COMPLETE) engine.restart(); else engine.resumeStage();
    celebration = new StoryEndingCelebration(context, "lanyuchongshu", "滥竽充数",
            StoryEndingCelebration.Theme.PALACE, true);
    // Bound once and reused on every celebration frame.
    celebrationPainter = this::drawCelebrationPainter;
    setFocusable(true);
    setContentDescription("滥竽充数。涂色小乐师，触摸竽演奏，挥动指挥羽饰，听乐师独奏。");
  }

  private void drawEnsembleBoard(Canvas canvas, boolean ready) {
    // Five note pads sit at x = 105 + 52·i (105 to 313) and y = bottom − 99. A pad stays
    // highlighted for 0.4 s after the engine records it as lastNote.
    float bottom = stageBottom();
    ScenePainter.drawOvalFilled(canvas, paint, 89f, bottom - 67f, 332f, bottom - 10f, 0x3886604E);
    ScenePainter.drawBushRow(canvas, paint, 209f, bottom - 48f, 1.72f, engine.elapsedTime);
    for (int index = 0; index < 5; index++) {
      float x = 105f + index * 52f, y = bottom - 99f;
      boolean selected = index == engine.lastNote && engine.elapsedTime - engine.lastNoteTime < 0.4f;
      ScenePainter.drawOvalFilled(canvas, paint, x - 28f, y - 28f, x + 28f, y + 28f,
              selected ? 0xFFFFDB92 : 0xDFBDE5D5);
      ScenePainter.drawOvalFilled(canvas, paint, x - 11f, y - 11f, x + 11f, y + 11f,
              selected ? 0xFFFBEFD0 : 0xFFE5F4E6);
      if (selected) {
        ScenePainter.drawPulse(canvas, paint, x, y, engine.elapsedTime, 25f);
        ScenePainter.drawText(canvas, paint, "♪", x, y - 44f, 22f, 0xC5D5AD54);
      }
    }
    // Before the first note, once the current line is done, the middle pad (x 209) pulses as a
    // hint.
    if (engine.stage == LanYuStoryEngine.Stage.YU_EXPLORE && engine.noteCount == 0 && engine.isLineDone()) {
      ScenePainter.drawPulse(canvas, paint, 209f, bottom - 99f, engine.elapsedTime, 29f);
    }
    // The conductor beside the board in FREE_CONCERT is the same circle that onTouchEvent treats
    // as an ensemble tap (377, bottom − 48).
    if (ready) drawConductor(canvas, 377f, bottom - 48f, true);
  }

  private static float pitchToY(float progress) {
    // Used both to draw the walking figure in PALACE_ENTER and to place the drag hit box in
    // onTouchEvent, so the two stay in step. The y value is 540 plus up to 100 units, eased by the
    // engine's smoothStep.
    return 540f + LanYuStoryEngine.smoothStep(progress) * 100f;
  }

  /** Top of the centred 780-unit stage inside the scaled screen height. */
  private float stageOffset() {
    // For example, a scaled height of 900 gives (900 − 780) / 2 = 60. Any height of 780 or less
    // gives 0.
    return Math.max(0f, (screen.scaledHeight - STAGE_HEIGHT) * 0.5f);
  }

  private float canvasOffset() {
    // Used to shift the icon bar and the celebration back to the top of the scaled screen, and to
    // turn a touch's stage y into that frame's y.
    return Math.max(0f, (screen.scaledHeight - STAGE_HEIGHT) * 0.5f);
  }

  private float stageBottom() {
    return stageOffset() + STAGE_HEIGHT;
  }

  private boolean hitsColorArea(float x, float y) {
    // The start button's press area, about 30 units above and below its centre at bottom − 53.
    return x >= 90f && x <= 330f && y >= stageBottom() - 82f && y <= stageBottom() - 23f;
  }

  /** Draws the painted figure for the ending celebration. */
  private void drawCelebrationPainter(Canvas canvas, float x, float y, float scale, float elapsed) {
    // The figure's scale is capped at 1.49 however large the celebration asks it to be.
    ScenePainter.drawPalettedFigure(canvas, paint, x, y, Math.min(1.49f, scale * 0.82f),
            engine.paintBoard.colors, elapsed, false, false);
  }

  /** Finishes the hosting activity, or drops the request when the view is no longer active. */
  private void closeIfAttached() {
    // If the view went inactive before this posted runnable ran, the flag is cleared so a later
    // finished frame can post the request again.
    if (!active) { finishRequested = false; return; }
    if (getContext() instanceof Activity) {
      Activity activity = (Activity) getContext();
      if (!activity.isFinishing()) activity.finish();
    }
  }

  private float toStageX(float screenX) {
    // Inverts the centring translate used in onDraw. With a scaled width of 500, the margin is 40,
    // so design x 250 becomes stage x 210.
    return screen.toDesignX(screenX) - (screen.scaledWidth - STAGE_WIDTH) * 0.5f;
  }

  private float toStageY(float screenY) {
    // Unlike stageOffset, this is not clamped at 0.
    return screen.toDesignY(screenY) - (screen.scaledHeight - STAGE_HEIGHT) * 0.5f;
  }

  private static boolean isInCircle(float x, float y, float cx, float cy, float radius) {
    float dx = x - cx, dy = y - cy;
    // Compares squared distances, so no square root is needed, and a point exactly on the rim
    // counts as a hit.
    return dx * dx + dy * dy <= radius * radius;
  }

  private int hitNoteIndex(float x, float y) {
    // A quick band check first. The pads span y from bottom − 128 to bottom − 70, inside this
    // band.
    if (y < stageBottom() - 140f || y > stageBottom() - 61f) return -1;
    for (int index = 0; index < 5; index++) {
      // Pad circles (radius 29, 52 apart) overlap by 6 units. In the overlap, the lower index wins
      // because the loop returns the first hit.
      if (isInCircle(x, y, 105f + index * 52f, stageBottom() - 99f, 29f)) return index;
    }
    return -1;
  }

  /** Palette of the solo musician at the given index. */
  private static int[] keyPalette(int index) {
    // Index 0 and index 1 have their own accent colour, and any other index uses the third one.
    // The seven entries are passed in order to drawPalettedFigure.
    int accent;
    if (index == 0) accent = 0xFFA48272;
    else if (index == 1) accent = 0xFF8C9E83;
    else accent = 0xFF829DA6;
    return new int[] { accent, 0xFFF5E2C4, 0xFFAF9F83, 0xFF879888, 0xFF9B725A, 0xFF60504A, 0xFF74594C };
  }

  private int hitPianoKey(float x, float y) {
    // Maps the point into the unscaled local frame of the colouring figure, which is drawn at
    // (210, 535) with scale 1.54. The bands of py then pick a paint region or -1. For example, a
    // tap at (210, 458) gives px 0 and py −50, which falls in the −59 to −45 band and returns 0.
    float px = (x - 210f) / 1.54f, py = (y - 535f) / 1.54f;
    if (Math.abs(px) > 60f || py > 0f || py < -205f) return -1;
    if (py < -178f) return 5;
    if (py < -116f) return -1;
    if (py < -99f) return Math.abs(px) > 20f ? 3 : 2;
    if (py < -74f) return Math.abs(px) > 34f ? 3 : (Math.abs(px) < 17f ? 1 : 0);
    if (py < -59f) return Math.abs(px) > 34f ? 3 : 4;
    if (py < -45f) return 0;
    if (py < -13f) return 6;
    return -1;
  }

  private boolean isPlayStage(LanYuStoryEngine.Stage stage) {
    // Stages that show the note board and take note presses and glides.
    return stage == LanYuStoryEngine.Stage.YU_EXPLORE
            || stage == LanYuStoryEngine.Stage.CHILD_SOLO
            || stage == LanYuStoryEngine.Stage.FREE_CONCERT;
  }

  private void saveArtwork() {
    Bitmap artwork = null;
    try {
      // Renders the scene again through a separate NoteSceneRenderer at 840×540, not from the
      // on-screen canvas.
      artwork = Bitmap.createBitmap(840, 540, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(artwork);
      NoteSceneRenderer renderer = new NoteSceneRenderer(getContext());
      renderer.applyPalette();
      renderer.drawScene(canvas, 840f, 540f, engine.elapsedTime);
      File folder = new File(getContext().getFilesDir(), "story_artworks");
      // If the folder cannot be made, the method returns early; the finally block still recycles
      // the bitmap.
      if (!folder.isDirectory() && !folder.mkdirs()) return;
      // The file name is fixed, so each completion replaces the previous PNG. Any IO or runtime
      // failure is dropped silently.
      try (FileOutputStream output = new FileOutputStream(new File(folder, "lanyuchongshu_my_concert.png"))) {
        artwork.compress(Bitmap.CompressFormat.PNG, 100, output);
      }
    } catch (IOException | RuntimeException ignored) {
    } finally {
      if (artwork != null) artwork.recycle();
    }
  }

  /**
   * Picks a target by stage. Targets drawn in the world add scrollOffset to x, because drawWorld
   * translates by −scrollOffset. Targets on the board (swatches and solo pads) use stage x as it
   * is. Returns whether the engine accepted the tap.
   */
  private boolean handleTap(float x, float y) {
    LanYuStoryEngine.Stage stage = engine.stage;
    boolean accepted = false;
    if (stage == LanYuStoryEngine.Stage.COLORING) {
      int swatch = hitSwatch(x, y);
      // Swatches are checked first and return at once; the figure's regions are only tested when
      // no swatch was hit.
      if (swatch >= 0) return engine.selectColor(swatch);
      int key = hitPianoKey(x, y);
      if (key >= 0) accepted = engine.applyPaint(key);
    } else if (stage == LanYuStoryEngine.Stage.YU_EXPLORE) {
      // The same point and YU_EXPLORE_Y as the guide pulse drawWorld shows. Because of
      // short-circuiting, the engine is only called on a hit.
      accepted = isInCircle(x + engine.scrollOffset, y, 623f, YU_EXPLORE_Y, 67f) && engine.startEnsemble();
    } else if (stage == LanYuStoryEngine.Stage.KING_CHANGE) {
      // Only after the engine has shown the solo rule. The target matches the pulse drawn in
      // KING_CHANGE.
      accepted = engine.soloRuleShown && isInCircle(x + engine.scrollOffset, y, 635f, 311f, 67f) && engine.startNanguoLeave();
    } else if (stage == LanYuStoryEngine.Stage.NANGUO_LEAVE) {
      accepted = isInCircle(x + engine.scrollOffset, y, 1161f, 318f, 65f) && engine.lightLantern();
    } else if (stage == LanYuStoryEngine.Stage.SOLO_STAGE) {
      // Four pads at x 65, 161, 257 and 353, with radius 44. The first pad the engine accepts
      // starts the 4.2 s solo display in drawWorld.
      for (int index = 0; index < 4; index++) {
        if (isInCircle(x, y, 65f + index * 96f, stageBottom() - 101f, 44f)
                && engine.tryPlaySolo(index)) {
          soloIndex = index;
          selectTime = engine.elapsedTime + 4.2f;
          return true;
        }
      }
    } else if (stage == LanYuStoryEngine.Stage.FREE_CONCERT
            && engine.stageTime >= 8f
            && isInCircle(x + engine.scrollOffset, y, 623f, YU_EXPLORE_Y, 67f)) {
      accepted = engine.completeConcert();
    }
    return accepted;
  }

  private int hitSwatch(float x, float y) {
    // Ten swatches in two rows of five. Index 7, for example, sits at x = 62 + 74·2 = 210 and y =
    // bottom − 140. The hit radius of 29 is larger than the drawn 25.
    for (int index = 0; index < 10; index++) {
      if (isInCircle(x, y, 62f + (index % 5) * 74f, swatchY(index), 29f)) return index;
    }
    return -1;
  }

  private float swatchY(int index) { return stageBottom() - (index < 5 ? 205f : 140f); }

  private void drawConductor(Canvas canvas, float x, float y, boolean guide) {
    canvas.save();
    // Lift falls from 1 to 0 over 0.38 s after the last conduct, tilting the plume up to 16° on
    // top of a ±5° sway.
    float lift = Math.max(0f, 1f - (engine.elapsedTime - engine.lastConductTime) / 0.38f);
    canvas.rotate((float) Math.sin(engine.elapsedTime * 1.7) * 5f - lift * 16f, x, y);
    ScenePainter.drawOvalFilled(canvas, paint, x - 26f, y - 26f, x + 28f, y + 25f, 0x58FFDB93);
    ScenePainter.drawLine(canvas, paint, x - 5f, y + 28f, x + 15f, y - 38f, 0xFF986748, 7f);
    ScenePainter.drawOvalFilled(canvas, paint, x + 4f, y - 58f, x + 26f, y - 16f, 0xFFF8E6BC);
    ScenePainter.drawLine(canvas, paint, x + 11f, y - 45f, x + 20f, y - 18f, 0xFFB88C61, 1.6f);
    // Restored before the pulse so the guide pulse is not rotated.
    canvas.restore();
    // The pulse is hidden while a finger is down, before the line is done, and in FREE_CONCERT.
    if (guide && !pressed && engine.isLineDone() && engine.stage != LanYuStoryEngine.Stage.FREE_CONCERT) {
      ScenePainter.drawPulse(canvas, paint, x, y, engine.elapsedTime, 35f);
    }
  }

  private void drawColoringScene(Canvas canvas) {
    drawSpotlight(canvas, 210f, 1f);
    // The same position and scale that hitPianoKey inverts. drawWorld drew only the background in
    // this stage.
    ScenePainter.drawPalettedFigure(canvas, paint, 210f, 535f, 1.54f, engine.paintBoard.colors, engine.elapsedTime, false, false);
    drawSwatches(canvas);
  }

  private void drawSwatches(Canvas canvas) {
    for (int index = 0; index < 10; index++) {
      float x = 62f + (index % 5) * 74f, y = swatchY(index);
      // The last chosen swatch gets a brighter ring and a pulse.
      ScenePainter.drawOvalFilled(canvas, paint, x - 25f, y - 25f, x + 25f, y + 25f, engine.paintBoard.lastIndex == index ? 0xFFFDF3D4 : 0xCCFFFAEC);
      ScenePainter.drawOvalFilled(canvas, paint, x - 19f, y - 19f, x + 19f, y + 19f, LanYuStoryEngine.PALETTE_COLORS[index]);
      if (engine.paintBoard.lastIndex == index) {
        ScenePainter.drawPulse(canvas, paint, x, y, engine.elapsedTime, 24f);
      }
    }
    // A width of 420 centres the button at x 210. Because drawSwatches also runs in the AWAKEN
    // fade, the button fades out along with the swatches.
    drawStartButton(canvas, 420f, 780f, engine.elapsedTime);
  }

  /**
   * Board overlays in stage space. They are drawn after drawWorld and are not moved by
   * scrollOffset.
   */
  private void drawStageContent(Canvas canvas) {
    LanYuStoryEngine.Stage stage = engine.stage;
    if (isPlayStage(stage)) {
      drawEnsembleBoard(canvas, stage == LanYuStoryEngine.Stage.FREE_CONCERT);
    } else if (stage == LanYuStoryEngine.Stage.ENSEMBLE || stage == LanYuStoryEngine.Stage.NANGUO_JOIN) {
      drawConductor(canvas, 210f, stageBottom() - 79f, true);
    } else if (stage == LanYuStoryEngine.Stage.SOLO_STAGE) {
      // Keeps at most one pulse among the first three pads: the leftmost unplayed one, once the
      // solo cooldown has passed.
      boolean needPulse = true; // 只在第一个未演奏的乐器上显示脉冲
      for (int index = 0; index < 4; index++) {
        float x = 65f + index * 96f, y = stageBottom() - 101f;
        boolean played = (engine.soloMask & (1 << index)) != 0;
        ScenePainter.drawOvalFilled(canvas, paint, x - 39f, y - 43f, x + 39f, y + 34f, played ? 0xFFE2E4BE : 0xFFF8E1AF);
        ScenePainter.drawPalettedFigure(canvas, paint, x, y + 40f, 0.34f, index == 3 ? engine.paintBoard.colors : keyPalette(index), engine.elapsedTime, false, false);
        // Bit i of soloMask marks pad i as played. The player's own figure (pad 3) pulses once at
        // least two bits are set.
        if (index == 3 && Integer.bitCount(engine.soloMask) >= 2 && engine.isLineDone()) {
          ScenePainter.drawPulse(canvas, paint, x, y, engine.elapsedTime, 39f);
        } else if (index < 3 && !played && needPulse && engine.isLineDone()
                && engine.elapsedTime >= engine.soloCooldown) {
          ScenePainter.drawPulse(canvas, paint, x, y, engine.elapsedTime, 31f);
          needPulse = false;
        }
      }
    } else if (stage == LanYuStoryEngine.Stage.COMPARE) {
      // Nothing extra is drawn for the comparison stage.
    }
  }

  private void drawFadeLayer(Canvas canvas, boolean outfit, float alpha) {
    // Near-zero alpha is skipped so no offscreen layer is made for invisible content.
    if (alpha <= 0.003f) return;
    canvas.saveLayerAlpha(580f, 230f, 691f, 403f, Math.round(alpha * 255f));
    ScenePainter.drawCharacter(canvas, paint, 635f, 337f, outfit, engine.elapsedTime);
    canvas.restore();
  }

  private void drawScene(Canvas canvas) {
    // Callback for the memory recorder. It applies only the centring translate, because the
    // recorder works in scaled units. Only the world is drawn, without board overlays or controls,
    // and inDrawPass hides guide pulses. The finally block resets the flag even if drawing throws.
    inDrawPass = true;
    try {
      canvas.save();
      canvas.translate((screen.scaledWidth - STAGE_WIDTH) * 0.5f, (screen.scaledHeight - STAGE_HEIGHT) * 0.5f);
      drawWorld(canvas);
      canvas.restore();
    } finally {
      inDrawPass = false;
    }
  }

  /**
   * Draws the seated ensemble rows and the line of musicians, faded by alpha.
   */
  private void drawCrowd(Canvas canvas, float alpha) {
    if (alpha <= 0.003f) return;
    canvas.saveLayerAlpha(393f, 386f, 861f, 612f, Math.round(alpha * 255f));
    int count = engine.ensembleCount;
    boolean compare = engine.stage == LanYuStoryEngine.Stage.COMPARE;
    // In COMPARE every seat follows compareChoice; otherwise the crowd is lit once any ensemble
    // member has joined.
    boolean female = compare ? engine.compareChoice : count > 0;
    Paint crowd = paint;
    for (int row = 0; row < 6; row++) {
      float y = 438f + row * 13f;
      // Rows hold 15 down to 10 seats spread across 355 units from x 445. Row 0 has 15 seats about
      // 23.7 apart, the first at about x 456.8.
      int seats = 15 - row;
      for (int seat = 0; seat < seats; seat++) {
        float x = 445f + (seat + 0.5f) * (355f / seats);
        // Outside COMPARE, each ensemble member lights two rows, so a count of 3 or more lights
        // all six.
        boolean active = compare ? female : row < count * 2;
        ScenePainter.drawOvalFilled(canvas, crowd, x - 6f, y - 13f, x + 6f, y + 9f, active ? 0xFF9AAA88 : 0xFFBCB09B);
        ScenePainter.drawOvalFilled(canvas, crowd, x - 4f, y - 24f, x + 4f, y - 14f, 0xFFDAB99A);
        if (active && seat % 3 == 0) ScenePainter.drawLine(canvas, crowd, x + 3f, y - 6f, x + 3f, y - 27f, 0xFFCEB486, 1f);
      }
    }
    int[] tones = {0xFFB48C72, 0xFFF5E4CB, 0xFF6C9186, 0xFFB48C72, 0xFF855F52, 0xFF624D4A, 0xFF74594C};
    for (int index = 0; index < 6; index++) {
      float x = 452f + index * 65f;
      // Each musician's animation time is offset by 0.13 s so they do not move in step.
      ScenePainter.drawPalettedFigure(canvas, crowd, x, 572f, 0.53f, tones, engine.elapsedTime + index * 0.13f, female, false);
    }
    if (female) {
      // At most six notes, at x = 480 + (49·i mod 275): 480, 529, 578, 627, 676 and 725.
      int notes = compare ? 6 : Math.min(6, count * 2);
      for (int index = 0; index < notes; index++) {
        ScenePainter.drawText(canvas, crowd, "♪", 480f + (index * 49 % 275), 428f + 15f * (float) Math.sin(engine.elapsedTime * 1.5 + index), 15f, 0x9ED9B35D);
      }
    }
    canvas.restore();
  }

  private void drawSpotlight(Canvas canvas, float centreX, float alpha) {
    if (alpha <= 0.003f) return;
    // Base alphas of 104 and 49 are scaled and moved into the top byte over white. An alpha of
    // 0.5, for example, gives 52 and 25.
    int outer = Math.round(104f * alpha), inner = Math.round(49f * alpha);
    ScenePainter.drawOvalFilled(canvas, paint, centreX - 147f, 242f, centreX + 147f, 536f, outer << 24 | 0xFFFFFF);
    ScenePainter.drawOvalFilled(canvas, paint, centreX - 139f, 250f, centreX + 139f, 528f, inner << 24 | 0xFFFFFF);
  }

  private void drawWorld(Canvas canvas) {
    canvas.save();
    // Everything here is in world space, scrolled by the engine's offset.
    canvas.translate(-engine.scrollOffset, 0f);
    ScenePainter.drawFullScene(canvas, paint, engine.elapsedTime, canvasOffset(), stageOffset());
    LanYuStoryEngine.Stage stage = engine.stage;
    if (stage == LanYuStoryEngine.Stage.COLORING) {
      // In COLORING only the background is drawn. The restore keeps save and restore balanced
      // before the early return.
      canvas.restore();
      return;
    }
    if (stage == LanYuStoryEngine.Stage.AWAKEN || stage == LanYuStoryEngine.Stage.PALACE_ENTER) {
      if (stage == LanYuStoryEngine.Stage.AWAKEN) {
        // Over 1.7 s the figure slides from x 210 to 156 and shrinks from 1.54 to 1.24. Once
        // smoothStep reaches 1, this is the start pose of the PALACE_ENTER walk.
        float progress = LanYuStoryEngine.smoothStep(engine.stageTime / 1.7f);
        float x = 210f - 54f * progress;
        drawSpotlight(canvas, x, 1f - progress);
        ScenePainter.drawPalettedFigure(canvas, paint, x, 535f + 5f * progress, 1.54f - progress * 0.3f, engine.paintBoard.colors, engine.elapsedTime, false, false);
      } else {
        float progress = LanYuStoryEngine.smoothStep(engine.walkProgress);
        // x moves linearly from 156 to 623, while y and scale use the eased value. onTouchEvent
        // uses the same x for its drag hit box.
        float x = 156f + 467f * engine.walkProgress;
        float y = pitchToY(engine.walkProgress);
        // The palace target pulse is hidden during the drag and in the recorder pass.
        if (!inDrawPass && !palaceDrag) {
          ScenePainter.drawPulse(canvas, paint, 635f, 311f, engine.elapsedTime, 45f);
        }
        ScenePainter.drawCharacter(canvas, paint, 635f, 337f, false, engine.elapsedTime);
        ScenePainter.drawPalettedFigureAnimated(canvas, paint, x, y, 1.24f - progress * 0.08f, engine.paintBoard.colors,
                engine.elapsedTime, false, false, palaceDrag);
      }
    } else if (stage == LanYuStoryEngine.Stage.NANGUO_LEAVE) {
      // The robed character and the player's figure fade out over 1.35 s. The lantern circle drawn
      // below is the handleTap target at (1161, 318).
      float leave = 1f - LanYuStoryEngine.smoothStep(engine.stageTime / 1.35f);
      if (leave > 0.003f) {
        drawFadeLayer(canvas, true, leave);
        canvas.saveLayerAlpha(540f, 380f, 710f, 665f, Math.round(leave * 255f));
        ScenePainter.drawPalettedFigure(canvas, paint, 623f, 640f, 1.16f, engine.paintBoard.colors, engine.elapsedTime, false, false);
        canvas.restore();
      }
      ScenePainter.drawFigureWithSwing(canvas, paint, 1021f, 550f, 1.12f, engine.elapsedTime, true, engine.lanternLit, engine.stageTime - engine.lanternTime);
      ScenePainter.drawOvalFilled(canvas, paint, 1146f, 300f, 1176f, 344f, engine.lanternLit ? 0xFFFFD889 : 0xFFAB846E);
      ScenePainter.drawLine(canvas, paint, 1161f, 284f, 1161f, 303f, 0xFF8F6445, 3f);
      if (!inDrawPass && !engine.lanternLit && engine.isLineDone()) ScenePainter.drawPulse(canvas, paint, 1161f, 318f, engine.elapsedTime, 32f);
    } else {
      if (stage == LanYuStoryEngine.Stage.ENSEMBLE || stage == LanYuStoryEngine.Stage.NANGUO_JOIN
              || stage == LanYuStoryEngine.Stage.SOLO_STAGE || stage == LanYuStoryEngine.Stage.COMPARE
              || stage == LanYuStoryEngine.Stage.FREE_CONCERT) {
        // COMPARE fades the crowd by compareBlend; the other stages listed draw it fully.
        drawCrowd(canvas, stage == LanYuStoryEngine.Stage.COMPARE ? engine.compareBlend : 1f);
      } else if (stage == LanYuStoryEngine.Stage.KING_CHANGE) {
        // The crowd and a swinging figure fade over 1.5 s, while the character crossfades between
        // outfits over 2.05 s.
        float crowdFade = 1f - LanYuStoryEngine.smoothStep(engine.stageTime / 1.5f);
        drawCrowd(canvas, crowdFade);
        if (crowdFade > 0.003f) {
          canvas.saveLayerAlpha(660f, 403f, 845f, 670f, Math.round(crowdFade * 255f));
          ScenePainter.drawFigureWithSwing(canvas, paint, 740f, 630f, 1.03f, engine.elapsedTime, false, false, 0f);
          canvas.restore();
        }
      }
      if (stage == LanYuStoryEngine.Stage.KING_CHANGE) {
        float change = LanYuStoryEngine.smoothStep(engine.stageTime / 2.05f);
        drawFadeLayer(canvas, false, 1f - change);
        drawFadeLayer(canvas, true, change);
      } else {
        // The outfit is chosen from Stage declaration order, so any stage declared at or after
        // KING_CHANGE draws the second outfit.
        ScenePainter.drawCharacter(canvas, paint, 635f, 337f, stage.ordinal() >= LanYuStoryEngine.Stage.KING_CHANGE.ordinal(), engine.elapsedTime);
      }
      if (stage == LanYuStoryEngine.Stage.NANGUO_JOIN) {
        float exit = LanYuStoryEngine.smoothStep(engine.stageTime / 1.5f);
        ScenePainter.drawFigureWithSwing(canvas, paint, 830f - exit * 90f, 630f, 1.03f, engine.elapsedTime, false, false, 0f);
      }
      // The chosen soloist is drawn large, with the player's figure smaller beside it, until
      // selectTime passes.
      if (stage == LanYuStoryEngine.Stage.SOLO_STAGE && soloIndex >= 0 && selectTime > engine.elapsedTime) {
        int[] palette = keyPalette(soloIndex);
        ScenePainter.drawPalettedFigure(canvas, paint, 630f, 640f, 1.14f, palette, engine.elapsedTime, true, false);
        ScenePainter.drawPalettedFigure(canvas, paint, 511f, 626f, 0.72f, engine.paintBoard.colors, engine.elapsedTime, false, false);
      } else if (stage == LanYuStoryEngine.Stage.ENSEMBLE || stage == LanYuStoryEngine.Stage.NANGUO_JOIN) {
        ScenePainter.drawPalettedFigure(canvas, paint, 622f, 640f, 1.11f, engine.paintBoard.colors, engine.elapsedTime, engine.ensembleCount > 0, false);
      } else if (stage == LanYuStoryEngine.Stage.COMPLETE) {
        ScenePainter.drawPalettedFigure(canvas, paint, 623f, 640f, 1.18f, engine.paintBoard.colors, engine.elapsedTime, false, false);
      } else {
        ScenePainter.drawPalettedFigure(canvas, paint, 623f, 640f, 1.16f, engine.paintBoard.colors, engine.elapsedTime, (stage == LanYuStoryEngine.Stage.YU_EXPLORE || stage == LanYuStoryEngine.Stage.CHILD_SOLO || stage == LanYuStoryEngine.Stage.FREE_CONCERT) && engine.paintBoard.glow > 0.01f, false);
      }
      // A hint appears after at least four notes and 4.5 s since yuExploreStart, where a negative
      // value means the start was not recorded.
      if (!inDrawPass && stage == LanYuStoryEngine.Stage.YU_EXPLORE
              && engine.noteCount >= 4 && engine.isLineDone() && engine.yuExploreStart >= 0f
              && engine.elapsedTime - engine.yuExploreStart >= 4.5f) {
        ScenePainter.drawPulse(canvas, paint, 623f, YU_EXPLORE_Y, engine.elapsedTime, 46f);
      }
      if (!inDrawPass && stage == LanYuStoryEngine.Stage.FREE_CONCERT && engine.stageTime >= 8f
              && engine.isLineDone()) {
        ScenePainter.drawPulse(canvas, paint, 623f, YU_EXPLORE_Y, engine.elapsedTime, 41f);
      }
      if (!inDrawPass && stage == LanYuStoryEngine.Stage.KING_CHANGE && engine.soloRuleShown) {
        ScenePainter.drawPulse(canvas, paint, 635f, 311f, engine.elapsedTime, 48f);
      }
    }
    canvas.restore();
  }

  private void drawStartButton(Canvas canvas, float width, float height, float elapsed) {
    // progress is the smoothstep of coloringGlow. A glow of 0.5 gives progress 0.5, a layer alpha
    // of 128 and a scale of 0.86 + 0.07 + 0.07·sin(π/2) = 1.0. At a glow of 1 the scale is also
    // 1.0, plus a ±0.008 breathing.
    if (!engine.paintBoard.hasChangedColors() || coloringGlow <= 0.001f) return;
    float progress = coloringGlow * coloringGlow * (3f - 2f * coloringGlow);
    float y = stageBottom() - 53f;
    float scale = 0.86f + 0.14f * progress + 0.07f * (float) Math.sin(coloringGlow * Math.PI);
    if (coloringGlow >= 1f) scale += 0.008f * (float) Math.sin(elapsed * 2.2f);
    // Alpha is clamped to 1–255 so the layer is never fully transparent while drawn.
    // restoreToCount pops the layer together with the translate and scale below.
    int saved = canvas.saveLayerAlpha(65f, y - 28f - 24f, 355f, y + 28f + 24f, Math.max(1, Math.min(255, Math.round(255f * progress))), Canvas.ALL_SAVE_FLAG);
    // The button rises 13 units into place as it fades in.
    canvas.translate(width * 0.5f, y + 13f * (1f - progress));
    canvas.scale(scale, scale);
    // Press feedback: the button shrinks to 96.5% while the finger is over it during a drag.
    if (coloringHover) canvas.scale(0.965f, 0.965f);
    textPaint.setShader(null);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setColor(0x2854475B);
    canvas.drawRoundRect(-119f, -21f, 121f, 36f, 28f, 28f, textPaint);
    textPaint.setColor(0xEEFFFFFF);
    canvas.drawRoundRect(-124f, -32f, 124f, 32f, 32f, 32f, textPaint);
    textPaint.setColor(0xFFFFB96A);
    textPaint.setShader(glowGradient);
    canvas.drawRoundRect(-120f, -28f, 120f, 28f, 28f, 28f, textPaint);
    textPaint.setShader(null);
    textPaint.setColor(0x57FFFFFF);
    canvas.drawRoundRect(-107f, -21f, 107f, -14f, 4f, 4f, textPaint);
    textPaint.setColor(0xD9FFF8E1);
    canvas.drawCircle(-90f, -2f, 8f + 1.2f * (float) Math.sin(elapsed * 2.8f), textPaint);
    textPaint.setColor(0xC7FFFFFF);
    canvas.drawCircle(-72f, -15f, 3f, textPaint);
    textPaint.setColor(0x62FFFFFF);
    canvas.drawCircle(89f, 0f, 18f, textPaint);
    textPaint.setStyle(Paint.Style.STROKE);
    textPaint.setColor(0xFF9D696A);
    textPaint.setStrokeWidth(3.6f);
    textPaint.setStrokeCap(Paint.Cap.ROUND);
    canvas.drawLine(82f, 0f, 96f, 0f, textPaint);
    canvas.drawLine(90f, -7f, 97f, 0f, textPaint);
    canvas.drawLine(97f, 0f, 90f, 7f, textPaint);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setColor(0xFF794B51);
    textPaint.setTypeface(titleTypeface);
    textPaint.setTextSize(24f);
    textPaint.setTextAlign(Paint.Align.CENTER);
    canvas.drawText("开始", -6f, 8.5f, textPaint);
    canvas.restoreToCount(saved);
  }

  /**
   * onShow resets lastFrameTime so the time spent hidden is not counted as a frame delta.
   */
  void onHide() { active = false; celebration.onHide(); audio.pause(); saveStore.saveState(engine); }
  void onShow() { active = true; lastFrameTime = SystemClock.uptimeMillis(); audio.resume(); celebration.onShow(); invalidate(); }
  void onDetach() { active = false; saveStore.saveState(engine); celebration.dispose(); audio.release(); }

  // LanYuStoryEngine.EngineListener callbacks / 引擎事件回调
  @Override public void flush() { saveStore.saveState(engine); }
  @Override public void setColorLabel(String label) { audio.playColor(label); }
  @Override public void highlightNote(int note) { audio.playNote(note); }
  @Override public void showLine(LanYuCopy.Line line) { audio.speakLine(line); }
  @Override public void playMusic(LanYuStoryEngine.Music music) { audio.playMusic(music); }
  @Override public void setPlayerCount(int count) { audio.setLayerCount(count); }
  @Override public boolean isLineFinished(LanYuCopy.Line line) { return audio.isLineActive(line); }
  @Override public void playCue(LanYuStoryEngine.Cue cue) { audio.playSfx(cue); }
  @Override public void markSoloChoice(int index) { audio.playSolo(index); }
  @Override public void setCompareChoice(boolean skeptical) { audio.playCompare(skeptical); }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    long now = SystemClock.uptimeMillis();
    if (lastFrameTime == 0L) lastFrameTime = now;
    // 未激活时时间不前进，剧情不会被推进。
    float delta = active ? Math.min(0.05f, (now - lastFrameTime) / 1000f) : 0f;
    lastFrameTime = now;
    if (active) {
      engine.update(delta);
      // The glow rises only in COLORING after a change, is kept through AWAKEN so the fading
      // swatch layer still shows the button, and is reset in any other stage.
      if (engine.stage == LanYuStoryEngine.Stage.COLORING && engine.paintBoard.hasChangedColors()) {
        coloringGlow = Math.min(1f, coloringGlow + delta / COLORING_FADE_SECONDS);
      } else if (engine.stage != LanYuStoryEngine.Stage.AWAKEN) {
        coloringGlow = 0f;
      }
      if (engine.stage == LanYuStoryEngine.Stage.COMPLETE) {
        celebration.start();
        // Passes whether the closing line has finished to the celebration, along with its
        // negation.
        boolean completeFinished = engine.isLineDone() && audio.isLineActive(LanYuCopy.Line.COMPLETE);
        celebration.advance(delta, completeFinished, !completeFinished);
      }
    }
    canvas.save();
    // Screen offset and scale, then centring. toStageX and toStageY invert this same chain for
    // touches.
    canvas.translate(screen.getOffsetX(), screen.getOffsetY());
    canvas.scale(screen.getScale(), screen.getScale());
    canvas.translate((screen.scaledWidth - STAGE_WIDTH) * 0.5f, (screen.scaledHeight - STAGE_HEIGHT) * 0.5f);
    drawWorld(canvas);
    if (engine.stage == LanYuStoryEngine.Stage.COLORING) {
      drawColoringScene(canvas);
    } else {
      if (engine.stage == LanYuStoryEngine.Stage.AWAKEN) {
        float fade = 1f - LanYuStoryEngine.smoothStep(engine.stageTime / 1.25f);
        // The swatches fade out over the first 1.25 s of AWAKEN.
        if (fade > 0.003f) { canvas.saveLayerAlpha(0f, 0f, STAGE_WIDTH, stageBottom(), Math.round(fade * 255f)); drawSwatches(canvas); canvas.restore(); }
      }
      drawStageContent(canvas);
    }
    if (engine.stage == LanYuStoryEngine.Stage.COMPLETE) {
      // Runs synchronously inside the draw on the first COMPLETE frame.
      if (!artworkSaved) { saveArtwork(); artworkSaved = true; }
      // Shift back by the vertical offset so the overlay covers the full scaled height.
      canvas.save();
      canvas.translate(0f, -canvasOffset());
      celebration.drawCelebration(canvas, paint, STAGE_WIDTH, screen.scaledHeight, engine.elapsedTime, celebrationPainter);
      canvas.restore();
    } else {
      artworkSaved = false;
      canvas.save();
      canvas.translate(0f, -canvasOffset());
      iconBar.draw(canvas, STAGE_WIDTH, audio.isEnabled());
      canvas.restore();
    }
    canvas.restore();
    // The last boolean tells the recorder that no press, palace drag or ensemble tap is in
    // progress. drawScene redraws the world for it.
    if (active && memoryRecorder != null && screen.scaledWidth > 0f && screen.scaledHeight > 0f) memoryRecorder.capture(engine.stage.name(), engine.stageTime, 0, !pressed && !palaceDrag && !ensembleTap, screen.scaledWidth, screen.scaledHeight, this::drawScene);
    if (active && celebration.isFinished() && !finishRequested) {
      finishRequested = true;
      // Finish later on the UI thread, outside the draw pass.
      post(this::closeIfAttached);
    }
    // Keeps the animation loop going only while active and attached to a window.
    if (active && getWindowToken() != null) postInvalidateOnAnimation();
  }

  @Override protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    // Touch mapping and drawing offsets depend on this size; before it is set, the recorder call
    // is skipped by its checks for a positive size.
    super.onSizeChanged(width, height, oldWidth, oldHeight); screen.setScreenSize(width, height);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    // Touches are swallowed during the ending.
    if (engine.stage == LanYuStoryEngine.Stage.COMPLETE) return true;
    float x = toStageX(event.getX()), y = toStageY(event.getY());
    int action = event.getActionMasked();
    // The icon bar is drawn shifted up by canvasOffset, so its touches need the y value with that
    // offset added back.
    float canvasY = canvasOffset() + y;
    if (action == MotionEvent.ACTION_DOWN) {
      // The overlay controls take the press first.
      if (iconBar.beginPress(x, canvasY, STAGE_WIDTH)) return true;
      pressed = true; lastTouchX = x; dragStartX = x; lastTouchY = y; dragStartY = y;
      LanYuStoryEngine.Stage stage = engine.stage;
      // The start button can only be pressed once it is visible: colours changed and the glow has
      // started.
      coloringDrag = stage == LanYuStoryEngine.Stage.COLORING && hitsColorArea(x, y) && engine.paintBoard.hasChangedColors() && coloringGlow > 0.001f;
      coloringHover = coloringDrag;
      float worldX = x + engine.scrollOffset;
      float definedPitch = pitchToY(engine.walkProgress);
      // Grab box around the walker: ±85 units across its x, and from 265 above to 25 below its
      // eased y.
      palaceDrag = engine.stage == LanYuStoryEngine.Stage.PALACE_ENTER
              && Math.abs(worldX - (156f + engine.walkProgress * 467f)) < 85f
              && y > definedPitch - 265f && y < definedPitch + 25f;
      ensembleTap = (stage == LanYuStoryEngine.Stage.ENSEMBLE || stage == LanYuStoryEngine.Stage.NANGUO_JOIN)
              && isInCircle(x, y, 210f, stageBottom() - 79f, 72f);
      // In FREE_CONCERT the conductor next to the board also counts as an ensemble tap.
      if (engine.stage == LanYuStoryEngine.Stage.FREE_CONCERT
              && isInCircle(x, y, 377f, stageBottom() - 48f, 44f)) {
        ensembleTap = true;
      }
      touchedIndex = isPlayStage(engine.stage) ? hitNoteIndex(x, y) : -1;
      pressedSwatch = engine.stage == LanYuStoryEngine.Stage.COLORING ? hitSwatch(x, y) : -1;
      // The note sounds on touch-down, before any movement.
      if (touchedIndex >= 0) engine.playNote(touchedIndex);
      invalidate();
      return true;
    } else if (action == MotionEvent.ACTION_MOVE) {
      // While the overlay holds the press, moves only update its target.
      if (iconBar.isPressed()) { iconBar.updatePressTarget(x, canvasY, STAGE_WIDTH); return true; }
      if (!pressed) return true;
      if (coloringDrag) {
        coloringHover = hitsColorArea(x, y);
        invalidate();
        return true;
      }
      if (palaceDrag && engine.stage == LanYuStoryEngine.Stage.PALACE_ENTER) {
        // Only rightward movement walks, at 2.2 times the finger distance. lastTouchX is updated
        // on every move, so each event adds only its new distance.
        float delta = x - lastTouchX;
        if (delta > 0f) engine.advanceWalk(delta * 2.2f);
      } else if (isPlayStage(engine.stage) && !ensembleTap) {
        int noteIndex = hitNoteIndex(x, y);
        if (noteIndex >= 0 && noteIndex != touchedIndex) {
          // A fast glide that skips pads fills in the notes between them in order. From pad 0 to
          // pad 3 it plays 1 and 2, then 3. A glide that began off a pad (-1) gets no fill.
          if (touchedIndex >= 0 && Math.abs(noteIndex - touchedIndex) > 1) {
            for (int index = touchedIndex + (noteIndex > touchedIndex ? 1 : -1); index != noteIndex;
                 index += noteIndex > touchedIndex ? 1 : -1) {
              engine.playNote(index);
            }
          }
          touchedIndex = noteIndex; engine.playNote(noteIndex);
        }
      }
      lastTouchX = x; lastTouchY = y; invalidate();
      return true;
    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      if (iconBar.isPressed()) {
        // A cancel yields control 0 and clears the bar. Control 1 finishes the activity, 2 toggles
        // audio and 3 replays the last line.
        int control = action == MotionEvent.ACTION_UP ? iconBar.endPress(x, canvasY, STAGE_WIDTH) : 0;
        if (action == MotionEvent.ACTION_CANCEL) iconBar.reset();
        if (control == 1 && getContext() instanceof Activity) { ((Activity) getContext()).finish(); }
        else if (control == 2) audio.toggleEnabled();
        else if (control == 3) audio.replayLast();
        pressed = false; coloringHover = false; invalidate();
        return true;
      }
      if (!pressed) return true;
      pressed = false;
      if (action == MotionEvent.ACTION_CANCEL) {
        // A cancelled palace drag ends the same way as a release, by asking the engine to start
        // YU_EXPLORE.
        if (palaceDrag) engine.startYuExplore();
        palaceDrag = false; coloringDrag = false; coloringHover = false;
        touchedIndex = -1; return true;
      }
      coloringHover = false;
      // A tap is a release within 32 units of the press point on both axes.
      boolean tap = Math.abs(x - dragStartX) < 32f && Math.abs(y - dragStartY) < 32f;
      if (palaceDrag) {
        engine.startYuExplore();
      } else if (engine.stage == LanYuStoryEngine.Stage.COLORING && coloringDrag) {
        // The release must also land on the button. The recorder is reset before the palette is
        // completed.
        if (tap && hitsColorArea(x, y) && engine.paintBoard.hasChangedColors() && coloringGlow > 0.001f) {
          if (memoryRecorder != null) memoryRecorder.reset();
          engine.completePalette();
        }
      } else if (ensembleTap) {
        // A downward swipe of more than 25 units removes a member; anything else, including a
        // plain tap, adds one.
        engine.adjustEnsemble(y - dragStartY > 25f ? -1 : 1);
      } else if (tap) {
        if (engine.stage == LanYuStoryEngine.Stage.COLORING && pressedSwatch >= 0 && pressedSwatch != hitSwatch(x, y)) {
          // Released over another swatch than the one pressed: ignore the tap.
        } else {
          handleTap(x, y);
        }
      }
      // Clears the state kept for this press so the next ACTION_DOWN starts fresh.
      touchedIndex = -1; ensembleTap = false; palaceDrag = false; coloringDrag = false; invalidate();
      return true;
    }
    return true;
  }
}

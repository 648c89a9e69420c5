/*
 * Runs an interactive story screen as a custom View driven by a self-reposting draw loop. Each
 * onDraw advances the engine by a clamped time step and eases the horizontal scroll toward a
 * per-stage target. It then paints the sky, the scrolled landscape, characters and stage hints in
 * design coordinates, and overlays the HUD and the ending celebration. Touches are mapped into
 * design space: ACTION_DOWN picks a gesture mode from the current stage, ACTION_MOVE updates
 * drag-driven values, and ACTION_UP commits the matching engine action. The engine calls back
 * through the listener methods, which forward speech, music and effects to the audio player and
 * save progress.
 */
package com.renriren.story.yugongyishan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renriren.story.ScreenScaler;
import com.renriren.story.StoryEndingCard;
import com.renriren.story.StoryEndingCelebration;
import com.renriren.story.parent.StoryMemoryRecorder;
import com.renriren.story.parent.StoryScript;
import com.renriren.story.widgets.StoryIconBar;

import java.util.Locale;

/**
 * Owns the engine, audio player, progress store and camera. It is both the engine's listener and
 * its renderer, so engine callbacks arrive while update runs inside onDraw.
 */
final class YuGongStoryView extends View implements YuGongStoryEngine.StoryListener {

  /**
   * Added to the elapsed ending time and passed as the hold duration when checking whether the
   * ending card is fully revealed before it accepts a press.
   */
  private static final float END_CARD_HOLD_SECONDS = 1.75f;
  /**
   * Fraction of the design height where the coloring figure stands. buttonAt, the menu panel and
   * the start of the AWAKEN move all measure from this line.
   */
  private static final float SCENE_Y_RATIO = 0.66f;
  /**
   * Scale of the large figure in the coloring menu. buttonAt divides by it so its hit boxes stay
   * in the figure's own units.
   */
  private static final float SCALE_FACTOR = 1.27f;
  /**
   * Starting x for pileTopX. The pile top first moves 15 units left of this value, then 95 units
   * right of it.
   */
  private static final float HILL_LEFT_X = 515f;
  /**
   * Added to groundLine in cartBaseX.
   */
  private static final float HILL_OFFSET = -26f;
  /**
   * Added to groundLine in wheelBaseX.
   */
  private static final float MOUNTAIN_OFFSET = -32f;
  /**
   * World x where the carrier stands once RELAY finishes. It is also the grab point and the origin
   * of the relay drag distance.
   */
  private static final float CARRY_X = 745f;
  /**
   * World x where the relay figure stops walking in, and where the finished figure stays from GODS
   * onward.
   */
  private static final float RELAY_START_X = 840f;
  /**
   * World x of the unload spot. A TRAVEL progress of 1 lands exactly here, since 810 + 1300 =
   * 2110.
   */
  private static final float UNLOAD_X = 2110f;
  /**
   * Center of the stretch of road that trackY flattens.
   */
  private static final float RETURN_PIVOT_X = 1720f;
  /**
   * hillScroll maps detour progress 0 to this x.
   */
  private static final float HILL_BASE_X = 365f;
  /**
   * With HILL_BASE_X, detour progress 1 maps to 365 + 940 = 1305, the x of the destination glow in
   * drawStageProps.
   */
  private static final float HILL_PROGRESS_SPAN = 940f;

  private final StoryAudioPlayer audio;
  private final StoryProgressStore progressStore;
  private final YuGongStoryEngine engine;
  /**
   * Shared fill and stroke paint handed to every YugongScene call. Each helper sets its own color
   * or style before drawing.
   */
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final ScreenScaler camera = new ScreenScaler();
  private final StoryIconBar hud = new StoryIconBar();
  /**
   * Used only by drawButton, which resets it at the start so no earlier shader or stroke settings
   * leak into the button.
   */
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private static final Typeface ROUNDED_TYPEFACE =
      Typeface.create("sans-serif-rounded", Typeface.BOLD);
  private final StoryEndingCelebration ending;
  /**
   * Lets the ending celebration draw the colored figure through drawSun, using the current paint
   * colors.
   */
  private final StoryEndingCelebration.FigureDrawer endingListener =
      this::drawSun;
  /**
   * Records frames of the world for the parent-facing memory feature. Set only for a normal entry.
   */
  private final StoryMemoryRecorder memoryRecorder;

  /**
   * Stage seen at the previous recorder capture. Comparing it with engine.stage detects the frame
   * that leaves COLORING.
   */
  private YuGongStoryEngine.Stage stage;
  private boolean drawing;
  /**
   * When false, onDraw neither advances the engine nor reposts itself, so the loop stops until
   * onResumeStory.
   */
  private boolean running = true;
  /**
   * Guards the finish post so the activity is finished at most once after the ending completes.
   */
  private boolean endRequested;
  private boolean pressed;
  /**
   * True only when a press began on a visible start button with paint applied. ACTION_UP needs it
   * before starting the story.
   */
  private boolean colorPressed;
  private boolean endPressed;
  /**
   * -1 means no ending start time has been set. Both END touch branches require a value of 0 or
   * more.
   */
  private float endingStartX = -1f;
  private float touchStartX;
  private float touchX;
  private float touchStartY;
  private float touchY;
  /**
   * Start button appearance from 0 to 1. updateButtonFade drives it and drawButton reads it
   * directly instead of taking it as a parameter.
   */
  private float startButtonProgress;
  // 0 无，1 绕行，2 挖石，3 装石，4 运石，5 卸石，6 接力
  private int gestureMode = 0;
  /**
   * World x shown at the left screen edge. World drawing translates by -scrollX, and touch code
   * adds it back to get scene coordinates.
   */
  private float scrollX;
  private float wobble;
  /**
   * Travel progress when a TRAVEL drag began. It is the floor for every drag update, so a drag can
   * only move the walker forward.
   */
  private float dragStartProgress;
  /**
   * Slot grabbed on ACTION_DOWN in DIG or LOAD, or -1. The prop drawing uses it to mark the
   * grabbed slot.
   */
  private int selectedSlot = -1;
  /**
   * 0 means the next frame uses a zero time step. It is set that way at construction and on resume
   * so a long gap does not jump the animation.
   */
  private long lastFrameTime;
  /**
   * Cached button gradient. It is rebuilt only when the button size changes.
   */
  private LinearGradient buttonGradient;
  private float lastGradientWidth = -1f;
  private float lastGradientHeight = -1f;

  /**
   * Sets up audio, storage and the engine, then loads saved progress before any debug stage
   * override. The order matters: an override written before load would be overwritten.
   */
  YuGongStoryView(Context context, String initialPart) {
    super(context);
    setClickable(true);
    setFocusable(true);
    setContentDescription("愚公移山互动故事，涂色、挖石、背篓、运石和接力");
    audio = new StoryAudioPlayer(context);
    progressStore = new StoryProgressStore(context);
    engine = new YuGongStoryEngine(this);
    progressStore.load(engine);
    // A non-empty initialPart is matched case-insensitively against Stage names. Locale.US keeps
    // the upper-casing independent of the device language.
    if (initialPart != null && !initialPart.isEmpty()) {
      try {
        YuGongStoryEngine.Stage initialStage =
            YuGongStoryEngine.Stage.valueOf(initialPart.toUpperCase(Locale.US));
        engine.stage = initialStage;
        // 127 sets the low seven bits of the mask, the same count as the part numbers 0–6 that
        // buttonAt returns. Stages past coloring therefore start with every part filled.
        if (initialStage != YuGongStoryEngine.Stage.COLORING) {
          engine.paint.filledMask = 127;
        }
      } catch (IllegalArgumentException ignored) {
        // Unknown debug entries fall back to normal flow.
      }
    }
    // The recorder exists only for a normal entry with no initialPart. Every use of memoryRecorder
    // checks it for null.
    memoryRecorder =
        initialPart == null || initialPart.isEmpty()
            ? new StoryMemoryRecorder(context, StoryScript.mountainMovingStory())
            : null;
    // The last argument is true only for a normal entry, the same condition that creates
    // memoryRecorder.
    ending = new StoryEndingCelebration(getContext(), "yugongyishan", "愚公移山", StoryEndingCelebration.Theme.HARVEST, initialPart == null || initialPart.isEmpty());
    // Starts the scroll at the stage's target so the first frames do not pan in from x = 0.
    scrollX = targetScroll();
    // Lets the engine set up the loaded or overridden stage before the view caches it in stage.
    engine.reenterStage();
    stage = engine.stage;
  }

  /**
   * Restarts the loop. Zeroing lastFrameTime makes the first frame after resume use a zero delta,
   * and the explicit invalidate is needed because onDraw only reposts while running.
   */
  void onResumeStory() {
    running = true;
    lastFrameTime = 0;
    ending.onShow();
    audio.resume();
    postInvalidateOnAnimation();
  }

  /**
   * Saves synchronously before stopping, so progress is on disk before the activity goes to the
   * background.
   */
  void onPauseStory() {
    progressStore.saveSync(engine);
    running = false;
    ending.onHide();
    audio.pause();
  }

  void onDestroyStory() {
    running = false;
    ending.dispose();
    audio.destroy();
  }

  /**
   * Engine callback, also called by touch code after drags. It saves in the background so the draw
   * loop is not blocked.
   */
  @Override
  public void onStateChanged() {
    progressStore.saveAsync(engine);
  }

  @Override
  public void speak(YuGongCopy.Line line) {
    audio.playLine(line);
  }

  @Override
  public boolean isLineFinished(YuGongCopy.Line line) {
    return audio.isLineFinished(line);
  }

  @Override
  public void playMusic(YuGongStoryEngine.Music music) {
    audio.setMusic(music);
  }

  @Override
  public void playFx(YuGongStoryEngine.Fx effect) {
    audio.playSfx(effect);
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    camera.setScreenSize(width, height);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    long now = SystemClock.uptimeMillis();
    // Frame time in seconds, capped at 0.05. A 200 ms stall advances the story by only 0.05 s, and
    // the first frame advances by 0.
    float delta = lastFrameTime == 0L ? 0f : Math.min(0.05f, (now - lastFrameTime) / 1000f);
    lastFrameTime = now;

    // Captured before update so a stage change made during this frame can be detected below.
    YuGongStoryEngine.Stage previousStage = engine.stage;
    if (running) {
      engine.update(delta);
      // The button fades in while coloring once something is painted, keeps its value through
      // AWAKEN, and is cleared in every other case.
      updateButtonFade(delta, engine.stage == YuGongStoryEngine.Stage.COLORING, engine.hasPainted(), engine.stage == YuGongStoryEngine.Stage.AWAKEN);
      // While the walker is held in DETOUR, the engine gets whether the finger is more than 24
      // design units right of where the drag began.
      if (gestureMode == 1 && engine.stage == YuGongStoryEngine.Stage.DETOUR) {
        engine.advanceDetour(delta, touchX > touchStartX + 24f);
        // Finishing the detour ends the drag at once and saves, even before the finger lifts.
        if (engine.detourProgress >= 1f) { gestureMode = 0; onStateChanged(); }
      }
    }
    // On the DETOUR to MEETING change, the scroll snaps to 0 (MEETING's target) instead of easing
    // back across the hill, and the drag state is cleared.
    if (previousStage == YuGongStoryEngine.Stage.DETOUR && engine.stage == YuGongStoryEngine.Stage.MEETING) {
      gestureMode = 0;
      scrollX = 0f;
    }
    advanceScroll(delta);

    float width = camera.scaledWidth;
    float height = camera.scaledHeight;
    float time = engine.totalTime;
    canvas.save();
    // Maps design coordinates to pixels: offset first, then uniform scale. Everything until the
    // matching restore is in design units.
    canvas.translate(camera.getOffsetX(), camera.getOffsetY());
    canvas.scale(camera.getScale(), camera.getScale());
    // The sky is drawn without the scroll translation, so it stays fixed while the landscape pans.
    YugongScene.drawSkyBackground(canvas, paint, width, height, time, engine.seasonsProgress, engine.seasonsTime, engine.seasonsBlend);
    canvas.save();
    canvas.translate(-scrollX, 0f);
    // The boolean turns on late in MOVE (progress above 0.7) and stays on in CELEBRATE and END.
    YugongScene.drawLandscapeFull(canvas, paint, height, time, engine.seasonsProgress, engine.progress,
        engine.stage == YuGongStoryEngine.Stage.MOVE && engine.progress.moveProgress > 0.7f
            || engine.stage == YuGongStoryEngine.Stage.CELEBRATE || engine.stage == YuGongStoryEngine.Stage.END,
        engine.seasonsTime, engine.seasonsBlend, backgroundFade());
    drawDigSlots(canvas, height, time);
    drawCharacters(canvas, width, height, time);
    canvas.restore();
    // Drawn after the scroll restore, so weather stays in screen space.
    YugongScene.drawWeatherParticles(canvas, paint, width, height, time, engine.seasonsTime, engine.seasonsBlend);

    if (engine.stage == YuGongStoryEngine.Stage.COLORING) {
      drawMenu(canvas, width, height, time, 1f);
    }
    if (engine.stage == YuGongStoryEngine.Stage.AWAKEN) {
      // The transition waits 0.55 s into AWAKEN and then runs over 2.4 s. At stageTime 1.75 the
      // eased argument is 0.5.
      float transition = YuGongStoryEngine.easeInOut((engine.stageTime - 0.55f) / 2.4f);
      // The menu fades out as the figure leaves it. Passing false skips the menu's own figure,
      // which is drawn moving below.
      drawMenuPanel(canvas, width, height, time, 1f - transition, false);
      canvas.save();
      // Lifts the figure along an arc that peaks 12 units up halfway through and is back at 0 at
      // both ends.
      canvas.translate(0f, (float) Math.sin(transition * Math.PI) * -12f);
      // Moves the figure from the menu pose (screen center, 0.66 of the height, scale 1.27) to the
      // world spot at x 194 and 0.758 of the height, scale 0.64. drawCharacters uses that same
      // resting spot.
      YugongScene.drawCharacterAt(canvas, paint, YugongScene.lerp(width * 0.5f, 194f - scrollX, transition),
          YugongScene.lerp(SCENE_Y_RATIO * height, 0.758f * height, transition),
          YugongScene.lerp(SCALE_FACTOR, 0.64f, transition),
          engine.paint.colors, time, time * 5f, 0, true);
      canvas.restore();
    }
    // Hints are drawn after the scroll restore, so each one subtracts scrollX itself.
    drawStageProps(canvas, width, height, time);
    if (engine.stage != YuGongStoryEngine.Stage.END) {
      hud.draw(canvas, width, audio.isMusicEnabled());
    }
    if (engine.stage == YuGongStoryEngine.Stage.END) {
      // The ending advances with a zero step while paused. Its second and third flags are
      // opposite, both taken from whether the END voice line has finished.
      ending.start();
      boolean voiceDone = audio.isLineFinished(YuGongCopy.Line.END);
      ending.advance(running ? delta : 0f, voiceDone, !voiceDone);
      ending.drawCelebration(canvas, paint, width, height, time, endingListener);
    }
    canvas.restore();
    // Capture needs a running loop, an existing recorder and a known size, because the recorder
    // draws at scaledWidth by scaledHeight.
    if (running && memoryRecorder != null && camera.scaledWidth > 0f
        && camera.scaledHeight > 0f) {
      // Clears earlier recordings on the frame that leaves COLORING.
      if (stage == YuGongStoryEngine.Stage.COLORING
          && engine.stage != YuGongStoryEngine.Stage.COLORING) {
        memoryRecorder.reset();
      }
      stage = engine.stage;
      // The flag is true when no gesture is active and the scroll is within 18 units of its
      // target, meaning the view is settled.
      memoryRecorder.capture(engine.stage.name(), engine.stageTime, 0,
          gestureMode == 0 && Math.abs(scrollX - targetScroll()) < 18f,
          camera.scaledWidth, camera.scaledHeight,
          worldCanvas -> YuGongStoryView.this.drawWorld(worldCanvas));
    }
    // Once the ending reports finished, finishActivity is posted rather than called, so the
    // activity finishes outside the draw pass.
    if (running && ending.isFinished() && !endRequested) {
      endRequested = true;
      post(this::finishActivity);
    }
    // Reposts only while running and attached to a window, so a detached view stops its loop.
    if (running && getWindowToken() != null) {
      postInvalidateOnAnimation();
    }
  }

  // 只绘制场景与角色，不含 HUD 和结尾动画。
  private void drawWorld(Canvas canvas) {
    // Repeats the world part of onDraw with no camera offset or scale. The try/finally keeps the
    // drawing flag from staying set if a draw throws.
    drawing = true;
    try {
      float width = camera.scaledWidth;
      float height = camera.scaledHeight;
      float time = engine.totalTime;
      YugongScene.drawSkyBackground(canvas, paint, width, height, time,
          engine.seasonsProgress, engine.seasonsTime, engine.seasonsBlend);
      canvas.save();
      canvas.translate(-scrollX, 0f);
      YugongScene.drawLandscapeFull(canvas, paint, height, time,
          engine.seasonsProgress, engine.progress,
          engine.stage == YuGongStoryEngine.Stage.MOVE
              && engine.progress.moveProgress > 0.7f
              || engine.stage == YuGongStoryEngine.Stage.CELEBRATE
              || engine.stage == YuGongStoryEngine.Stage.END,
          engine.seasonsTime, engine.seasonsBlend, backgroundFade());
      drawDigSlots(canvas, height, time);
      drawCharacters(canvas, width, height, time);
      canvas.restore();
      YugongScene.drawWeatherParticles(canvas, paint, width, height, time,
          engine.seasonsTime, engine.seasonsBlend);
    } finally {
      drawing = false;
    }
  }

  private void drawDigSlots(Canvas canvas, float height, float time) {
    // Markers disappear once the mountain has almost fully moved.
    if (engine.progress.moveProgress >= 0.999f) return;
    for (int slotIndex = 0; slotIndex < 3; slotIndex++) {
      // Only slots in state 0 get a marker. That is the state the DIG touch accepts.
      if (engine.stones.slots[slotIndex] != 0) continue;
      float x = digSlotX(slotIndex);
      float y = digSlotY(height, slotIndex);
      YugongScene.fillOval(canvas, paint, x, y + 10f, 29f, 6f, -2141433536);
      // Slot 2 gets the larger flag, 27 instead of 20, matching its larger highlight in
      // drawSeatedFigure.
      YugongScene.drawFlag(canvas, paint, x, y, slotIndex == 2 ? 27f : 20f, slotIndex, time);
    }
  }

  // 涂色时被点中的部位编号，未点中返回 -1。
  private int buttonAt(float x, float y, float width, float height) {
    float scale = SCALE_FACTOR;
    // Converts the tap into the figure's local units: offset from the figure anchor (screen
    // center, 0.66 of the height), divided by 1.27. A tap 200 units above the anchor gives ly =
    // -157.5, which falls in part 0's box.
    float lx = (x - width * 0.5f) / scale;
    float ly = (y - height * SCENE_Y_RATIO) / scale;
    // The boxes overlap and are tested in order, so the first match wins. A point with |lx| < 28
    // and ly between -95 and -43 returns 1, never 2.
    if (ly > -177f && ly < -142f && Math.abs(lx) < 51f) return 0;
    if (ly > -95f && ly < -39f && Math.abs(lx) < 28f) return 1;
    if (ly > -95f && ly < -43f && Math.abs(lx) < 57f) return 2;
    if (ly > -46f && ly < -27f && Math.abs(lx) < 32f) return 3;
    if (ly > -28f && ly < 13f && Math.abs(lx) < 44f) return 4;
    if (lx < -24f && lx > -73f && ly > -93f && ly < -23f) return 5;
    if (ly > -168f && ly < -149f && Math.abs(lx) < 33f) return 6;
    return -1;
  }

  private void drawSun(Canvas canvas, float x, float y, float scale, float time) {
    // Draws at about half the celebration's scale, capped at 1.09. A scale of 3 gives 1.53,
    // clamped to 1.09.
    YugongScene.drawCharacterAt(canvas, paint, x, y, Math.min(1.09f, scale * 0.51f), engine.paint.colors, time, 0f, 0, true);
  }

  private void drawCharacters(Canvas canvas, float width, float height, float time) {
    YuGongStoryEngine.Stage stage = engine.stage;
    // Nothing is drawn during coloring, because the menu draws the figure itself.
    if (stage == YuGongStoryEngine.Stage.COLORING) return;
    boolean celebration = stage == YuGongStoryEngine.Stage.END || stage == YuGongStoryEngine.Stage.CELEBRATE;
    // Depends on enum order: every stage declared after START_WORK counts as a work stage.
    boolean work = stage.ordinal() >= YuGongStoryEngine.Stage.START_WORK.ordinal();

    // Resting spot at the end of the AWAKEN move. Stages below override it in order, and later
    // overrides win.
    float wanderingX = 194f;
    float wanderingY = height * 0.758f;
    if (stage == YuGongStoryEngine.Stage.DETOUR) {
      // In DETOUR the walker follows hillScroll and the hill height. While held it bobs up to 2.6
      // units.
      wanderingX = hillScroll();
      wanderingY = hillY(height, engine.detourProgress)
          - (gestureMode == 1 ? (float) Math.abs(Math.sin(engine.paint.shine)) * 2.6f : 0f);
    }
    if (work) {
      // In RELAY the carrier eases from CARRY_X + 65 to CARRY_X over 1.1 s. It stays at the offset
      // position before RELAY and at CARRY_X after it.
      float relayProgress = stage == YuGongStoryEngine.Stage.RELAY
          ? YuGongStoryEngine.easeInOut(engine.stageTime / 1.1f)
          : stage.ordinal() > YuGongStoryEngine.Stage.RELAY.ordinal() ? 1f : 0f;
      wanderingX = stage == YuGongStoryEngine.Stage.RELAY
          ? YugongScene.lerp(CARRY_X + 65f, CARRY_X, relayProgress)
          : stage.ordinal() > YuGongStoryEngine.Stage.RELAY.ordinal()
              ? CARRY_X : CARRY_X + 65f;
      wanderingY = YugongScene.hillProfile(height, wanderingX);
    }
    if (stage == YuGongStoryEngine.Stage.TRAVEL) {
      // TRAVEL maps progress 0..1 to x 810..2110, ending at UNLOAD_X. trackY keeps the feet on the
      // smoothed road.
      wanderingX = engine.travelProgress * 1300f + 810f;
      wanderingY = trackY(wanderingX, height) - (float) Math.abs(Math.sin(engine.paint.shine)) * 2.5f;
    }
    if (stage == YuGongStoryEngine.Stage.UNLOAD) {
      wanderingY = YugongScene.hillProfile(height, UNLOAD_X);
      wanderingX = UNLOAD_X;
    }
    if (stage == YuGongStoryEngine.Stage.RETURN) {
      // RETURN runs the same 1300-unit path backward, from 2110 to 810.
      wanderingX = UNLOAD_X - engine.returnProgress * 1300f;
      wanderingY = trackY(wanderingX, height)
          - (float) Math.abs(Math.sin(engine.paint.shine)) * 2.5f;
    }
    if (celebration) { wanderingY = YugongScene.hillProfile(height, CARRY_X); wanderingX = CARRY_X; }

    // The carry animation runs only in DIG and LOAD. Other stages hold it at the start.
    float carryProgress = stage == YuGongStoryEngine.Stage.DIG || stage == YuGongStoryEngine.Stage.LOAD
        ? YuGongStoryEngine.easeInOut(engine.digProgress) : 0f;
    // START_WORK eases the worker and oxen into place over 1.02 s. Other stages use the settled
    // value 1.
    float digAmount = stage == YuGongStoryEngine.Stage.START_WORK
        ? YuGongStoryEngine.easeInOut(engine.stageTime / 1.02f) : 1f;
    // Blends from the resting spot at x 260 and 0.755 of the height to the pile-top and cart
    // positions, weighted by digAmount.
    float workingX = work ? YugongScene.lerp(260f, pileTopX(carryProgress), digAmount) : 260f;
    float workingY = work ? YugongScene.lerp(height * 0.755f, cartMinY(height, carryProgress), digAmount) : height * 0.755f;
    // While digging with a big stone pending, the worker is drawn last (at the end of this method)
    // so it sits above the figure.
    boolean digging = stage == YuGongStoryEngine.Stage.DIG && engine.stones.bigStone > 0;

    if (work) {
      // The oxen shift slightly during RELAY over 1.05 s, slightly faster than the carrier's 1.1
      // s.
      float returnProgress = stage == YuGongStoryEngine.Stage.RELAY
          ? YuGongStoryEngine.easeInOut(engine.stageTime / 1.05f)
          : stage.ordinal() > YuGongStoryEngine.Stage.RELAY.ordinal() ? 1f : 0f;
      float frontTargetX = YugongScene.lerp(645f, 630f, returnProgress);
      float rearTargetX = YugongScene.lerp(708f, 675f, returnProgress);
      float frontOxX = YugongScene.lerp(323f, frontTargetX, digAmount);
      float rearOxX = YugongScene.lerp(371f, rearTargetX, digAmount);
      // The front ox is drawn before the worker and the rear ox after, giving a front-to-back
      // layering. Their y comes from wagonX's three-phase path.
      YugongScene.drawOx(canvas, paint, frontOxX, wagonX(height, digAmount, 0), 0.43f, time,
          1, celebration, true, digAmount < 0.995f ? 13f * time : 0f);
      if (!digging) {
        drawWorker(canvas, workingX, workingY, time, celebration, stage, digAmount, carryProgress);
      }
      YugongScene.drawOx(canvas, paint, rearOxX, wagonX(height, digAmount, 1), 0.36f, time + 1.7f,
          1, celebration, true, digAmount < 0.995f ? 13f * time : 0f);
    } else {
      // Before work starts, the two small oxen appear only from MEETING onward.
      if (stage.ordinal() >= YuGongStoryEngine.Stage.MEETING.ordinal()) {
        YugongScene.drawOx(canvas, paint, 323f, height * 0.766f, 0.39f, time, 1, false, false, 0f);
        YugongScene.drawOx(canvas, paint, 371f, height * 0.766f, 0.35f, time + 1.7f, 1, false, false, 0f);
      }
      YugongScene.drawOx(canvas, paint, workingX, workingY, 0.62f, time, 0, false, false, 0f);
    }
    // Stars above slot 2 grow with the dig, up to 0.32 at full carry progress.
    if (digging && engine.stones.slots[2] == 0) {
      YugongScene.drawStars(canvas, paint, digSlotX(2), digSlotY(height, 2) - 20f, time,
          carryProgress * 0.32f);
    }

    if (stage == YuGongStoryEngine.Stage.RELAY) {
      float bubblePreload = YuGongStoryEngine.easeInOut(engine.relayProgress);
      // The relay figure walks in from 96 units past the right screen edge to RELAY_START_X. Its
      // feet stop moving once relayProgress reaches 0.999.
      float figureX = YugongScene.lerp(scrollX + width + 96f, RELAY_START_X, bubblePreload);
      float figureY = YugongScene.hillProfile(height, figureX);
      float footPhase = engine.relayProgress < 0.999f ? engine.paint.shine : 0f;
      YugongScene.drawCharacterWithHeadFull(canvas, paint, figureX, figureY, 0.43f, engine.paint.colors,
          time, footPhase, 0, false, true, engine.relayDone);
    }
    // After the paint is finished, the figure stays at RELAY_START_X from GODS through the ending.
    if ((stage == YuGongStoryEngine.Stage.GODS || stage == YuGongStoryEngine.Stage.MOVE || celebration)
        && engine.paint.finished) {
      float sunX = RELAY_START_X;
      float sunY = YugongScene.hillProfile(height, sunX);
      YugongScene.drawCharacterWithHeadFull(canvas, paint, sunX, sunY, 0.43f, engine.paint.colors, time, 0f, 0, true, true, true);
    }
    if (stage == YuGongStoryEngine.Stage.GODS || stage == YuGongStoryEngine.Stage.MOVE) {
      // In GODS the two tall figures drop from 300 units above, starting at 0.9 s and taking 1.7
      // s. In MOVE they are already in place.
      float movingEntry = stage == YuGongStoryEngine.Stage.GODS
          ? YuGongStoryEngine.easeInOut((engine.stageTime - 0.9f) / 1.7f) : 1f;
      float climaxSpread = stage == YuGongStoryEngine.Stage.MOVE ? engine.progress.moveProgress : 0f;
      for (int figure = 0; figure < 2; figure++) {
        // At moveProgress 1, figure 0 reaches x 595 − 390 = 205 and figure 1 reaches 804 + 480 =
        // 1284, both 280 units higher. Their stars fade as they spread.
        float x = (figure == 0 ? 595f : 804f) + (figure == 0 ? -390f : 480f) * climaxSpread;
        float y = height * 0.77f + (1f - movingEntry) * -300f - climaxSpread * 280f;
        YugongScene.drawTallFigure(canvas, paint, x, y, 0.86f, time, stage == YuGongStoryEngine.Stage.MOVE, figure);
        if (stage == YuGongStoryEngine.Stage.MOVE)
          YugongScene.drawStars(canvas, paint, x, y - 142f, time, (1f - climaxSpread) * 0.55f);
      }
    }

    if (stage == YuGongStoryEngine.Stage.DIG || stage == YuGongStoryEngine.Stage.LOAD) {
      for (int slotIndex = 0; slotIndex < 3; slotIndex++) {
        // Dug stones (state 1) wait at the load slots. That is the state the LOAD touch accepts.
        if (engine.stones.slots[slotIndex] != 1) continue;
        float x = slotX(slotIndex);
        float y = slotY(height, slotIndex);
        YugongScene.fillOval(canvas, paint, x, y + 14f, 24f, 5f, 1534483781);
        YugongScene.drawFlag(canvas, paint, x, y, slotIndex == 2 ? 25f : 19f, slotIndex, time);
      }
    }
    // Stones in state 2 are shown on the carrier's back, except during RELAY, GODS and MOVE.
    int loadedStones = engine.stones.countOf(2);
    if (stage == YuGongStoryEngine.Stage.RELAY || stage == YuGongStoryEngine.Stage.GODS || stage == YuGongStoryEngine.Stage.MOVE) {
      loadedStones = 0;
    }
    // Skipped in AWAKEN because onDraw draws the moving figure itself.
    if (stage != YuGongStoryEngine.Stage.AWAKEN) {
      float arm = 0f;
      // The arm swings with the walk phase while moving or held in DETOUR, and with time while
      // digging.
      if (stage == YuGongStoryEngine.Stage.TRAVEL || stage == YuGongStoryEngine.Stage.RETURN
          || stage == YuGongStoryEngine.Stage.DETOUR && gestureMode == 1) {
        arm = engine.paint.shine;
      } else if (stage == YuGongStoryEngine.Stage.DIG) arm = time * 2.4f;
      float backLift = 0f;
      // After unloading, the back lifts up to 65 units over the first 0.65 of unload progress.
      if (stage == YuGongStoryEngine.Stage.UNLOAD && engine.unloadDone) {
        backLift = YuGongStoryEngine.easeInOut(engine.unloadProgress / 0.65f) * 65f;
      }
      boolean handsAtHead = stage == YuGongStoryEngine.Stage.RELAY
          || engine.paint.finished && stage.ordinal() >= YuGongStoryEngine.Stage.GODS.ordinal();
      // Mirrors the character about its own position so it faces left while returning. The restore
      // below must stay paired with this save.
      if (stage == YuGongStoryEngine.Stage.RETURN) {
        canvas.save();
        canvas.translate(wanderingX, wanderingY);
        canvas.scale(-1f, 1f);
        canvas.translate(-wanderingX, -wanderingY);
      }
      // Work stages other than UNLOAD use the full head variant. The other path supports backLift
      // for the unload motion.
      if (work && stage != YuGongStoryEngine.Stage.UNLOAD) {
        YugongScene.drawCharacterWithHeadFull(canvas, paint, wanderingX, wanderingY, 0.64f, engine.paint.colors,
            time, arm, loadedStones, celebration || stage == YuGongStoryEngine.Stage.START_WORK,
            true, !handsAtHead);
      } else {
        YugongScene.drawCharacter(canvas, paint, wanderingX, wanderingY, 0.64f, engine.paint.colors, time,
            arm, loadedStones, celebration || stage == YuGongStoryEngine.Stage.START_WORK, backLift, !handsAtHead);
      }
      if (stage == YuGongStoryEngine.Stage.RETURN) canvas.restore();
    }
    if (stage == YuGongStoryEngine.Stage.UNLOAD && engine.unloadDone) {
      for (int flagIndex = 0; flagIndex < 3; flagIndex++) {
        // Each flag starts 0.13 later in unload progress and takes 0.7 of it to land. Flag 0 at
        // progress 0.35 is halfway, at the top of its 34-unit arc.
        float flagProgress = YuGongStoryEngine.easeInOut(Math.max(0f, Math.min(1f, (engine.unloadProgress - flagIndex * 0.13f) / 0.7f)));
        // Landing x values are 2074 plus 58, 75 and 92.
        float x = (58 + flagIndex * 17) * flagProgress + 2074f;
        float y = YugongScene.lerp(wanderingY - 52f, YugongScene.hillProfile(height, x) - 11f, flagProgress)
            - YugongScene.sinWave(flagProgress * (float) Math.PI) * 34f;
        YugongScene.drawFlag(canvas, paint, x, y, 13 + flagIndex % 2 * 2, flagIndex, time);
      }
    } else if (stage == YuGongStoryEngine.Stage.RETURN) {
      for (int flagIndex = 0; flagIndex < 3; flagIndex++) {
        // During RETURN the flags rest at 2132, 2149 and 2166 on the hill.
        float x = flagIndex * 17 + 2132f;
        YugongScene.drawFlag(canvas, paint, x, YugongScene.hillProfile(height, x) - 11f, 14f, flagIndex, time);
      }
    }
    if (stage == YuGongStoryEngine.Stage.RELAY) {
      float relayStartX = YugongScene.lerp(CARRY_X + 65f, CARRY_X,
          YuGongStoryEngine.easeInOut(engine.stageTime / 1.1f));
      // The basket follows the relay drag toward x 820 and snaps there once the relay is done.
      float relayFigureX = YugongScene.lerp(relayStartX, 820f, engine.relayDone ? 1f : engine.relayFlash);
      YugongScene.drawBasket(canvas, paint, relayFigureX, height * 0.713f, 0.58f, engine.paint.colors, 0, time, !engine.relayDone);
    }
    if (celebration) {
      for (int star = 0; star < 11; star++) {
        // Eleven dots orbit (390, 0.38 of the height) and are evenly spaced by 2π/11. Their radii
        // cycle through 34, 45, 56 and 67.
        double angle = star * 6.2831855f / 11f + time * 0.22f;
        float x = 390f + (float) Math.cos(angle) * (34f + (star % 4) * 11f);
        float y = height * 0.38f + (float) Math.sin(angle) * 36f;
        YugongScene.drawDot(canvas, paint, x, y, 3.6f, star % 2 == 0 ? -855647078 : -873990193);
      }
    }
    if (stage == YuGongStoryEngine.Stage.WISE || stage == YuGongStoryEngine.Stage.REPLY) {
      // The explainer ox enters from off the right edge at the start of WISE and leaves late in
      // REPLY, as relayPointX computes.
      float explainerX = relayPointX(stage, engine.stageTime, scrollX, width);
      float explainerY = clampCartY(height, wanderingY);
      // The ox animates while it enters in WISE and after 2.95 s in REPLY, the times when it is
      // moving.
      boolean excited = stage == YuGongStoryEngine.Stage.WISE && engine.stageTime < 1.25f || stage == YuGongStoryEngine.Stage.REPLY && engine.stageTime > 2.95f;
      YugongScene.drawOx(canvas, paint, explainerX, explainerY, 0.4f, time, 2, false, false, excited ? 12f * time : 0f);
    }
    if (digging) drawWorker(canvas, workingX, workingY, time, celebration, stage, digAmount, carryProgress);
  }

  private void drawMenu(Canvas canvas, float width, float height, float time, float showProgress) {
    drawMenuPanel(canvas, width, height, time, showProgress, true);
  }

  private void drawMenuPanel(Canvas canvas, float width, float height, float time, float showProgress, boolean showFigure) {
    // Skips work when almost invisible. A partial fade adds a layer, so showProgress 0.5 draws at
    // alpha 127.
    if (showProgress <= 0.001f) return;
    canvas.save();
    if (showProgress < 0.999f) canvas.saveLayerAlpha(0, 0, width, height, (int) (255 * showProgress), Canvas.ALL_SAVE_FLAG);
    // The backdrop disc is centered 107 units above the figure's anchor line.
    float tableY = height * SCENE_Y_RATIO - 107f;
    YugongScene.drawDot(canvas, paint, width * 0.5f, tableY + 3f, 141f, 579574659);
    YugongScene.drawDot(canvas, paint, width * 0.5f, tableY, 133f, -134219280);
    YugongScene.setStrokePaint(paint, -1846616638, 2.5f);
    canvas.drawCircle(width * 0.5f, tableY, 133f, paint);
    if (showFigure) {
      YugongScene.drawCharacterAt(canvas, paint, width * 0.5f, height * SCENE_Y_RATIO, SCALE_FACTOR,
          engine.paint.colors, time, time * 1.2f, 0, true);
    }
    // Ten swatches in two rows of five. The selected one gets an extra ring.
    for (int colorIndex = 0; colorIndex < 10; colorIndex++) {
      float x = colorButtonX(width, colorIndex);
      float y = colorButtonY(height, colorIndex);
      YugongScene.drawDot(canvas, paint, x, y, 28f, -889192449);
      YugongScene.drawDot(canvas, paint, x, y, 22f, YuGongCopy.COLORS[colorIndex]);
      if (engine.paint.selected == colorIndex) { YugongScene.setStrokePaint(paint, -6914953, 3f); canvas.drawCircle(x, y, 29f, paint); }
    }
    // The button sits 59 units above the bottom, with width min(294, 0.76 of the view width).
    // These match the hit test in onTouchEvent.
    drawButton(canvas, width * 0.5f, height - 59f, Math.min(294f, width * 0.76f), 60f, "开始", time, colorPressed);
    // This restore is needed only if the layer above was created. The final restore undoes the
    // outer save.
    if (showProgress < 0.999f) canvas.restore();
    canvas.restore();
  }
  private void drawButton(Canvas canvas,
                          float centerX,
                          float centerY,
                          float width,
                          float height,
                          String text,
                          float time,
                          boolean isPressed) {
    // Appearance comes from startButtonProgress rather than a parameter, so every caller shares
    // the same fade.
    float appear = startButtonProgress;
    if (appear <= 0.001f) return;
    float clamped = Math.max(0f, Math.min(1f, appear));
    // Smoothstep easing. At clamped 0.5, eased is 0.5 and the scale is 0.86 + 0.07 + 0.07 = 1.0.
    // The sine term gives a small overshoot mid-appearance.
    float eased = clamped * clamped * (3f - 2f * clamped);
    float scale = 0.86f + 0.14f * eased + (float) Math.sin(clamped * Math.PI) * 0.07f;
    // Alpha is at least 1, so the layer call always gets a valid non-zero value.
    int alpha = Math.max(1, Math.min(255, Math.round(eased * 255f)));
    // The layer is padded 24 units on each side so the shadow and outer rim are not clipped.
    int saved = canvas.saveLayerAlpha(centerX - width * 0.5f - 24f,
        centerY - height * 0.5f - 24f,
        centerX + width * 0.5f + 24f,
        centerY + height * 0.5f + 24f,
        alpha,
        Canvas.ALL_SAVE_FLAG);
    // The button slides up 13 units while appearing and shrinks to 96.5% while pressed.
    canvas.translate(centerX, centerY + 13f * (1f - eased));
    canvas.scale(scale * (isPressed ? 0.965f : 1f), scale * (isPressed ? 0.965f : 1f));

    float left = -width * 0.5f;
    float top = -height * 0.5f;
    float right = width * 0.5f;
    float bottom = height * 0.5f;
    float radius = height * 0.5f;

    // Drawing is relative to the button center after the translate, so the geometry depends only
    // on size.
    textPaint.reset();
    textPaint.setAntiAlias(true);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setColor(676611931);
    canvas.drawRoundRect(left + 1f, top + 7f, right + 1f,
        bottom + 8f, radius, radius, textPaint);
    textPaint.setColor(-285212673);
    canvas.drawRoundRect(left - 4f, top - 4f, right + 4f,
        bottom + 4f, radius + 4f, radius + 4f, textPaint);
    textPaint.setColor(-18070);
    // The gradient uses center-relative coordinates, so it needs rebuilding only when width or
    // height changes.
    if (buttonGradient == null
        || lastGradientWidth != width
        || lastGradientHeight != height) {
      buttonGradient = new LinearGradient(left, top, right, bottom, -27286, -13976, Shader.TileMode.CLAMP);
      lastGradientWidth = width;
      lastGradientHeight = height;
    }
    textPaint.setShader(buttonGradient);
    canvas.drawRoundRect(left, top, right, bottom, radius, radius, textPaint);
    // Cleared so the highlight and decorations below use flat colors.
    textPaint.setShader(null);

    float highlightInset = 13f;
    textPaint.setColor(1476395007);
    canvas.drawRoundRect(left + highlightInset, top + 7f,
        right - highlightInset, top + 14f, 4f, 4f, textPaint);

    float buttonCloudX = left + 30f;
    float buttonCloudY = -2f;
    float buttonCloudRadius = 8f + (float) Math.sin(time * 2.8f) * 1.2f;
    textPaint.setColor(-637536031);
    canvas.drawCircle(buttonCloudX, buttonCloudY, buttonCloudRadius, textPaint);
    textPaint.setColor(-939524097);
    canvas.drawCircle(buttonCloudX + 18f, buttonCloudY - 13f, 3f, textPaint);

    // A right-pointing arrow drawn as one stroke plus two diagonal strokes inside a circle near
    // the right end.
    float arrowCenterX = right - 31f;
    float arrowCenterY = 0f;
    textPaint.setColor(1660944383);
    canvas.drawCircle(arrowCenterX, arrowCenterY, 18f, textPaint);
    textPaint.setStyle(Paint.Style.STROKE);
    textPaint.setStrokeWidth(3.6f);
    textPaint.setStrokeCap(Paint.Cap.ROUND);
    textPaint.setColor(-6461078);
    canvas.drawLine(arrowCenterX - 7f, arrowCenterY,
        arrowCenterX + 7f, arrowCenterY, textPaint);
    canvas.drawLine(arrowCenterX + 1f, arrowCenterY - 7f,
        arrowCenterX + 8f, arrowCenterY, textPaint);
    canvas.drawLine(arrowCenterX + 8f, arrowCenterY,
        arrowCenterX + 1f, arrowCenterY + 7f, textPaint);

    // Switches back to fill for the label after the stroked arrow.
    textPaint.setShader(null);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setColor(-8828079);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTextSize(25f);
    textPaint.setTypeface(ROUNDED_TYPEFACE);
    canvas.drawText(text, -1f, 8.5f, textPaint);
    // Undoes the translate, the scale and the alpha layer together.
    canvas.restoreToCount(saved);
  }

  private void drawWorker(Canvas canvas, float centerX, float centerY, float time,
                          boolean celebration, YuGongStoryEngine.Stage stage,
                          float carryProgress, float startedProgress) {
    // Callers pass digAmount and then carryProgress. The ox animates while the first is below
    // 0.995 or the second is strictly between 0 and 1, and holds still otherwise.
    float carryLift = carryProgress < 0.995f
        ? 13f * time
        : startedProgress > 0f && startedProgress < 1f ? 13f * time : 0f;
    YugongScene.drawOx(canvas, paint, centerX, centerY, 0.54f, time, 0,
        celebration || stage == YuGongStoryEngine.Stage.START_WORK || stage == YuGongStoryEngine.Stage.DIG, true, carryLift);
  }

  private float backgroundFade() {
    // The background stays full until 5.65 s into MOVE, fades out over 1.22 s, and is gone in
    // CELEBRATE and END.
    return switch (engine.stage) {
      case CELEBRATE, END -> 0f;
      case MOVE -> 1f - YuGongStoryEngine.easeInOut((engine.stageTime - 5.65f) / 1.22f);
      default -> 1f;
    };
  }

  private int findSlot(int state) {
    // Returns the lowest slot index in the given state, or -1 if none.
    for (int slotIndex = 0; slotIndex < 3; slotIndex++) {
      if (engine.stones.slots[slotIndex] == state) return slotIndex;
    }
    return -1;
  }

  /**
   * Dig slots sit at x 539, 600 and 661. Load slots (next line) sit at 612, 680 and 748.
   */
  private float digSlotX(int slotIndex) { return 539 + slotIndex * 61; }
  private float slotX(int slotIndex) { return 612 + slotIndex * 68; }
  /**
   * Odd load slots sit 9 units higher. In digSlotY only the middle dig slot is raised, by 16.
   */
  private float slotY(float height, int slotIndex) { return height * 0.757f - (slotIndex % 2) * 9f; }
  private float digSlotY(float height, int slotIndex) {
    return height * 0.755f - (slotIndex == 1 ? 16f : 0f);
  }
  static float groundLine(float worldX) { return worldX * 0.755f; }
  /**
   * Scroll target for work and celebration stages. Width 800 gives 675 − 400 = 275, and widths of
   * 1350 or more give 0.
   */
  static float groundY(float width) { return Math.max(0f, 675f - width * 0.5f); }
  static float pileTopX(float progress) {
    float eased = YuGongStoryEngine.clamp01(progress);
    // The pile top dips 15 units left over the first 28% of progress, then moves to HILL_LEFT_X +
    // 95 over the remaining 72%.
    if (eased < 0.28f) {
      return YugongScene.lerp(HILL_LEFT_X, HILL_LEFT_X - 15f, YuGongStoryEngine.easeInOut(eased / 0.28f));
    }
    return YugongScene.lerp(HILL_LEFT_X - 15f, HILL_LEFT_X + 95f,
        YuGongStoryEngine.easeInOut((eased - 0.28f) / 0.72f));
  }
  // 靠近 RETURN_PIVOT_X 的一段路面改为平缓过渡。
  static float trackY(float worldX, float height) {
    // Beyond 195 units from the pivot, the road is the plain hill surface.
    float distance = Math.abs(worldX - RETURN_PIVOT_X);
    float surface = YugongScene.hillProfile(height, worldX);
    if (distance >= 195f) return surface;
    // Near the pivot the road blends into a shallow bowl, 14 units deeper at 164 units out. The
    // blend argument is 0 at distance 195 and 1 at 159.
    float local = Math.min(1f, distance / 164f);
    float flatY = height * 0.741f - 12f + 14f * local * local + 2.5f;
    return YugongScene.lerp(surface, flatY, YuGongStoryEngine.easeInOut((195f - distance) / 36f));
  }
  static float cartBaseX(float worldX) { return groundLine(worldX) + HILL_OFFSET; }
  static float cartMaxX(float worldX) { return Math.min(worldX - 30f, groundLine(worldX) + 48f); }
  static float wheelBaseX(float worldX) { return groundLine(worldX) + MOUNTAIN_OFFSET; }
  static float cartMinY(float height, float progress) {
    float eased = YuGongStoryEngine.clamp01(progress);
    // Takes height as its groundLine input. The y moves over the first 28% of progress and is
    // capped at 30 above the bottom.
    float endY = Math.min(height - 30f, groundLine(height) + 68f);
    return YugongScene.lerp(cartBaseX(height), endY, YuGongStoryEngine.easeInOut(eased / 0.28f));
  }
  static float wagonX(float height, float progress, int oxIndex) {
    // Ox 0 and ox 1 use different hold and end values. Both come from groundLine applied to the
    // height.
    float eased = YuGongStoryEngine.clamp01(progress); float pull = oxIndex == 0 ? groundLine(height) - 52f : Math.min(height - 30f, groundLine(height) + 65f); float end = oxIndex == 0 ? wheelBaseX(height) : cartMaxX(height);
    // Three phases: move from 0.766 of the height to the hold value over the first 22%, hold until
    // 82%, then move to the end value over the last 18%.
    if (eased < 0.22f) return YugongScene.lerp(height * 0.766f, pull, YuGongStoryEngine.easeInOut(eased / 0.22f));
    if (eased < 0.82f) return pull;
    return YugongScene.lerp(pull, end, YuGongStoryEngine.easeInOut((eased - 0.82f) / 0.18f));
  }
  static float relayPointX(YuGongStoryEngine.Stage stage,
                           float stageTime,
                           float scrollX,
                           float width) {
    // meetX is 75 units past the right screen edge, and oldPointX is 52 units inside it. Both
    // follow the current scroll.
    float meetX = scrollX + width + 75f;
    float oldPointX = scrollX + width - 52f;
    if (stage == YuGongStoryEngine.Stage.WISE) {
      // In WISE the explainer slides in over 1.25 s. In REPLY it waits until 2.95 s and slides out
      // over 1.35 s.
      return YugongScene.lerp(meetX, oldPointX, YuGongStoryEngine.easeInOut(stageTime / 1.25f));
    }
    if (stage == YuGongStoryEngine.Stage.REPLY) {
      return YugongScene.lerp(oldPointX, meetX, YuGongStoryEngine.easeInOut((stageTime - 2.95f) / 1.35f));
    }
    return meetX;
  }

  static float clampCartY(float height, float cartY) {
    // Adds the larger of 42 units or 12% of the height, capped at 26 above the bottom. Height 720
    // adds 86.4, capped at 694.
    return Math.min(height - 26f, cartY + Math.max(42f, height * 0.12f));
  }
  /**
   * Shares its x mapping with hillScroll, so the walker and its height follow the same path.
   */
  private static float hillY(float height, float progress) { return YugongScene.waterProfile(height, progress * HILL_PROGRESS_SPAN + HILL_BASE_X); }
  private float hillScroll() { return engine.detourProgress * HILL_PROGRESS_SPAN + HILL_BASE_X; }
  private float targetScroll() {
    return switch (engine.stage) {
      // Keeps the detour walker max(140, 0.39 of the width) from the left edge.
      case DETOUR -> hillScroll() - Math.max(140f, camera.scaledWidth * 0.39f);
      case START_WORK, DIG, LOAD, MOUNTAIN_CHANGE, WISE, REPLY, SEASONS, RELAY, GODS, MOVE -> groundY(camera.scaledWidth);
      // TRAVEL scroll runs from 600 to 1945 while the walker runs from 810 to 2110. The walker
      // starts 210 units and ends 165 units from the left edge. 1945 is also UNLOAD's target, so
      // there is no jump between the stages.
      case TRAVEL -> engine.travelProgress * 1345f + 600f;
      case UNLOAD -> 1945f;
      // RETURN mirrors TRAVEL, scrolling back from 1945 to 600.
      case RETURN -> (1f - engine.returnProgress) * 1345f + 600f;
      case CELEBRATE, END -> groundY(camera.scaledWidth);
      default -> 0f;
    };
  }

  private void updateButtonFade(float delta, boolean menu, boolean ready, boolean fade) {
    // A full fade-in takes 0.43 s. A menu with no paint falls through to the reset.
    if (menu && ready) startButtonProgress = Math.min(1f, startButtonProgress + delta / 0.43f);
    else if (!fade) startButtonProgress = 0f;
  }
  private void advanceScroll(float delta) {
    // Exponential ease toward the target. At 60 fps (delta about 0.0167) about 4.5% of the gap
    // closes each frame. The 0.004 floor still moves the scroll on a zero-delta frame.
    scrollX += (targetScroll() - scrollX) * Math.min(1f, Math.max(0.004f, delta * 2.7f)); wobble = Math.max(0f, wobble - delta);
  }

  private void drawSunRing(Canvas canvas, float x, float y, float time) {
    // Pulses the ring between radius 26 and 31, drawn slightly flattened, with a wider outer ring
    // and three orbiting dots.
    float pulse = 0.5f + 0.5f * (float) Math.sin(time * 3.2f + 0.7f);
    float radiusX = 26f + pulse * 5f;
    float radiusY = radiusX * 0.87f;
    YugongScene.fillOval(canvas, paint, x, y, 24f, 21f, 715912405);
    YugongScene.setStrokePaint(paint, -1358957112, 3.3f);
    canvas.drawOval(x - radiusX, y - radiusY, x + radiusX, y + radiusY, paint);
    YugongScene.setStrokePaint(paint, -2001207326, 2.1f);
    canvas.drawOval(x - radiusX - 6f, y - radiusY - 5f, x + radiusX + 6f, y + radiusY + 5f, paint);
    for (int star = 0; star < 3; star++) {
      double angle = time * 0.55f + star * 6.2831855f / 3f;
      float distanceX = 8f + radiusX;
      float distanceY = 7f + radiusY;
      YugongScene.drawDot(canvas, paint, x + (float) Math.cos(angle) * distanceX,
          y + (float) Math.sin(angle) * distanceY, 2.7f, -704645674);
    }
  }
  private void drawSmoke(Canvas canvas, float fromX, float fromY, float time) {
    // Three puffs rise from 34 to 77 units above the point, staggered by thirds of the cycle, and
    // fade from alpha 115 to 0.
    float rise = time * 0.72f % 1f;
    float startY = fromY - 77f;
    float endY = fromY - 34f;
    for (int particle = 0; particle < 3; particle++) {
      float particleRise = (particle / 3f + rise) % 1f;
      float y = YugongScene.lerp(endY, startY, particleRise);
      int alpha = (int) (115f * (1f - particleRise));
      // Alpha is at most 115, so shifting it into the top byte leaves the RGB bits untouched.
      YugongScene.drawDot(canvas, paint, fromX, y, 3.1f + (1f - particleRise) * 1.2f, 0x00FFF3CB | alpha << 24);
    }
    // A bobbing up-pointing chevron above the puffs.
    float wave = startY - 4f + (float) Math.sin(time * 3f) * 3f;
    YugongScene.drawStroke(canvas, paint, fromX - 8f, wave + 9f, fromX, wave, -855640877, 3.3f);
    YugongScene.drawStroke(canvas, paint, fromX, wave, fromX + 8f, wave + 9f, -855640877, 3.3f);
  }
  private void drawDustTrail(Canvas canvas, float startX, float startY, float endX, float endY, float time) {
    float distance = (endX - startX) * (endX - startX) + (endY - startY) * (endY - startY);
    // Squared lengths are compared to avoid a square root. Trails shorter than 76 units are not
    // drawn.
    if (distance < 76f * 76f) return;
    for (int particle = 0; particle < 3; particle++) {
      // Three dots travel the line in a loop, arcing up to 18 units and fading to 45% opacity at
      // the end.
      float progress = (particle / 3f + time * 0.32f) % 1f;
      float x = YugongScene.lerp(startX, endX, progress);
      float y = YugongScene.lerp(startY, endY, progress) - (float) Math.sin(progress * Math.PI) * 18f;
      int alpha = (int) (144f * (1f - progress * 0.55f));
      YugongScene.drawDot(canvas, paint, x, y, 2.2f + particle * 0.4f, 0x00FFF5C6 | alpha << 24);
    }
  }
  private void drawStageProps(Canvas canvas, float width, float height, float time) {
    YuGongStoryEngine.Stage stage = engine.stage;
    // No hints in COLORING or AWAKEN, where the menu is shown.
    if (stage == YuGongStoryEngine.Stage.COLORING || stage == YuGongStoryEngine.Stage.AWAKEN) return;
    if (stage == YuGongStoryEngine.Stage.DETOUR) {
      float pulse = (float) (0.5 + 0.5 * Math.sin(time * 4f));
      // Pulsing grab hint on the walker until 98% progress, hidden while it is held. The
      // destination glow at x 1305 appears after 67%.
      if (engine.detourProgress < 0.98f && gestureMode != 1) {
        YugongScene.fillOval(canvas, paint, hillScroll() - scrollX,
            hillY(height, engine.detourProgress) - 50f,
            37f + pulse * 6f, 57f + pulse * 6f, 905962913);
      }
      if (engine.detourProgress > 0.67f) {
        YugongScene.fillOval(canvas, paint, 1305f - scrollX, height * 0.72f,
            39f + pulse * 7f, 19f + pulse * 3f, 1962930619);
      }
    }
    if (stage == YuGongStoryEngine.Stage.DIG) {
      boolean bigReady = engine.stones.bigStone > 0 && engine.stones.slots[2] == 0; boolean speaking = audio.isLineFinished(YuGongCopy.Line.DIG);
      // The big stone forces slot 2. Otherwise a DIG drag highlights the grabbed slot, or the
      // first undug slot when none is grabbed.
      int slot = bigReady ? 2 : gestureMode == 2 ? selectedSlot >= 0 ? selectedSlot : findSlot(0) : findSlot(0);
      if (slot >= 0 && engine.stones.slots[slot] == 0) {
        float x = digSlotX(slot) - scrollX; float y = digSlotY(height, slot);
        // Returning here also skips the blocks below. They all belong to other stages, so nothing
        // is lost.
        if (x <= -58f || x >= width + 58f) return; boolean selected = gestureMode == 2 && selectedSlot == slot;
        drawSeatedFigure(canvas, x, y, slot == 2 ? 35f : 29f, time, bigReady, selected);
        // Smoke over the big stone waits for the dig to reach 0.98 and for the BIG_STONE line to
        // finish. Otherwise it follows the DIG line.
        boolean showSmoke = bigReady ? engine.digProgress >= 0.98f && audio.isLineFinished(YuGongCopy.Line.BIG_STONE) : speaking;
        if (showSmoke && !selected) drawSmoke(canvas, x, y, time);
      }
    } else if (stage == YuGongStoryEngine.Stage.LOAD) {
      int slot = gestureMode == 3 && selectedSlot >= 0 ? selectedSlot : findSlot(1);
      if (slot >= 0 && engine.stones.slots[slot] == 1) {
        float x = slotX(slot) - scrollX; float y = slotY(height, slot);
        // Fixed world target near the cart. drawSunRing marks it and the dust trail points to it.
        float targetX = 779.92f - scrollX;
        float targetY = YugongScene.hillProfile(height, 810f) - 33.92f;
        if (x > -50f && x < width + 50f) {
          boolean selected = gestureMode == 3 && selectedSlot == slot;
          drawSeatedFigure(canvas, x, y, 27f, time, false, selected);
          if (!selected && audio.isLineFinished(YuGongCopy.Line.LOAD)) {
            drawDustTrail(canvas, x, y, targetX, targetY, time);
          }
        }
        if (targetX > -50f && targetX < width + 50f) {
          drawSunRing(canvas, targetX, targetY, time);
        }
      }
    }
    if (stage == YuGongStoryEngine.Stage.TRAVEL || stage == YuGongStoryEngine.Stage.RETURN) {
      float progress = stage == YuGongStoryEngine.Stage.TRAVEL ? engine.travelProgress : engine.returnProgress;
      // The track spans 0.12 to 0.88 of the width. The fill ends at 0.12w + 0.76w·p, so progress 1
      // reaches 0.88w exactly.
      float barX = width * 0.12f; float barWidth = width * 0.88f; float fillWidth = barX + width * 0.76f * progress;
      YugongScene.fillRoundRect(canvas, paint, barX, height * 0.90f, barWidth, height * 0.92f, 9f, 1442840575);
      YugongScene.fillRoundRect(canvas, paint, barX, height * 0.90f, fillWidth, height * 0.92f, 9f, -7222875);
      YugongScene.drawDot(canvas, paint, fillWidth, height * 0.91f, 9f, -8545);
    }
    // Unload hint after the UNLOAD line finishes, until the unload is done.
    if (stage == YuGongStoryEngine.Stage.UNLOAD && !engine.unloadDone && audio.isLineFinished(YuGongCopy.Line.UNLOAD)) {
      YugongScene.fillOval(canvas, paint, UNLOAD_X - 30f - scrollX,
          YugongScene.hillProfile(height, UNLOAD_X) - 33f,
          48f, 29f, 1728049338);
    }
    // Matches the RELAY grab conditions in onTouchEvent, so the hint shows only when a drag can
    // start.
    if (stage == YuGongStoryEngine.Stage.RELAY && !engine.relayDone && engine.relayProgress >= 0.999f
        && audio.isLineFinished(YuGongCopy.Line.RELAY)) {
      YugongScene.fillOval(canvas, paint, CARRY_X - scrollX,
          height * 0.71f, 43f, 28f, 1442834336);
    }
  }

  private void drawSeatedFigure(Canvas canvas, float x, float y, float radius, float time, boolean bigStone, boolean selected) {
    // Highlight for a dig or load slot. The big stone uses other colors, and a grabbed slot
    // changes the ring color.
    float pulse = 0.5f + 0.5f * (float) Math.sin(time * 3.4f);
    float ringRadius = radius + 7f + pulse * 7f;
    int core = bigStone ? -11141 : -6490;
    YugongScene.fillOval(canvas, paint, x, y, radius + 6f, radius * 0.77f + 6f, bigStone ? 956287858 : 654305199);
    YugongScene.setStrokePaint(paint, bigStone ? -1207971203 : -1744833860, 3.3f);
    canvas.drawOval(x - radius - 1f, y - radius * 0.86f - 2f, x + radius + 1f, y + radius * 0.86f + 2f, paint);
    YugongScene.setStrokePaint(paint, selected ? -1996488705 : -1711279158, 2f + pulse * 0.8f);
    canvas.drawOval(x - ringRadius, y - ringRadius * 0.89f, x + ringRadius, y + ringRadius * 0.89f, paint);
    for (int star = 0; star < 4; star++) {
      double angle = time * 0.68f + star * 6.2831855f / 4f;
      float starX = x + (float) Math.cos(angle) * (ringRadius + 4f);
      float starY = y + (float) Math.sin(angle) * (ringRadius * 0.89f + 4f);
      YugongScene.drawDot(canvas, paint, starX, starY, 1.8f + pulse * 1.4f, star % 2 == 0 ? core : -637534209);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // In END every touch is consumed here, before any other handling.
    if (engine.stage == YuGongStoryEngine.Stage.END) return true;
    // Converts pixels to design units so hit tests share coordinates with drawing.
    float x = camera.toDesignX(event.getX());
    float y = camera.toDesignY(event.getY());
    float width = camera.scaledWidth;
    float height = camera.scaledHeight;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN -> {
        // Every new touch clears the previous gesture state before any hit test.
        touchX = touchStartX = x; touchY = touchStartY = y; pressed = true; gestureMode = 0; colorPressed = false; endPressed = false; selectedSlot = -1;
        // The HUD takes the touch first, and ACTION_MOVE and ACTION_UP then route to it.
        if (hud.beginPress(x, y, width)) return true;
        YuGongStoryEngine.Stage stage = engine.stage;
        if (stage == YuGongStoryEngine.Stage.COLORING) {
          // The press counts only if something is painted and the button has started appearing.
          if (isNear(x, y, width * 0.5f, height - 59f, width * 0.4f, 37f)) { colorPressed = engine.hasPainted() && startButtonProgress > 0.001f; return true; }
          for (int colorIndex = 0; colorIndex < 10; colorIndex++) {
            if (isNear(x, y, colorButtonX(width, colorIndex), colorButtonY(height, colorIndex), 30f, 30f)) {
              engine.setPaintColor(colorIndex);
              // Picking a swatch speaks that color and redraws at once so the selection ring
              // updates.
              audio.playLine(YuGongCopy.colorLine(colorIndex)); invalidate(); return true;
            }
          }
          // Any other coloring tap paints the part under the finger, if any.
          int part = buttonAt(x, y, width, height); if (part >= 0) engine.tryPaint(part); return true;
        }
        if (stage == YuGongStoryEngine.Stage.END) {
          endPressed = endingStartX >= 0f && StoryEndingCard.isFullyRevealed(engine.stageTime - endingStartX + END_CARD_HOLD_SECONDS, END_CARD_HOLD_SECONDS) && StoryEndingCard.isCardHit(x, y, width, height); return true;
        }
        // Scene positions are world coordinates, so the tap is shifted by the scroll.
        float sceneX = x + scrollX;
        switch (stage) {
          // Grabs the first undug slot whose 43 by 54 box contains the tap. The break leaves only
          // the for loop.
          case DIG -> { for (int slot = 0; slot < 3; slot++) if (engine.stones.slots[slot] == 0 && isNear(sceneX, y, digSlotX(slot), digSlotY(height, slot), 43f, 54f)) { gestureMode = 2; selectedSlot = slot; break; } }
          case LOAD -> { for (int slot = 0; slot < 3; slot++) if (engine.stones.slots[slot] == 1 && isNear(sceneX, y, slotX(slot), slotY(height, slot), 46f, 54f)) { gestureMode = 3; selectedSlot = slot; break; } }
          // Grabbing the walker asks the parent not to intercept, so horizontal drags reach this
          // view.
          case DETOUR -> { if (engine.detourProgress < 1f && isNear(sceneX, y, hillScroll(), hillY(height, engine.detourProgress) - 52f, 82f, 105f)) { gestureMode = 1; if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true); } }
          // The relay can be grabbed only after the figure has arrived and its line has finished.
          case RELAY -> { if (!engine.relayDone && engine.relayProgress >= 0.999f && audio.isLineFinished(YuGongCopy.Line.RELAY) && isNear(sceneX, y, CARRY_X, height * 0.713f, 77f, 90f)) gestureMode = 6; }
          case UNLOAD -> { if (!engine.unloadDone && isNear(sceneX, y, UNLOAD_X - 30f, YugongScene.hillProfile(height, UNLOAD_X) - 34f, 83f, 88f)) gestureMode = 5; }
          // Grabs the walker within a 110 by 112 box around its drawn position and records the
          // starting progress.
          case TRAVEL -> { float dx = engine.travelProgress * 1300f + 810f; if (isNear(sceneX, y, dx, trackY(dx, height) - 46f, 110f, 112f)) { gestureMode = 4; dragStartProgress = engine.travelProgress; } }
          default -> {}
        }
        return true;
      }
      case MotionEvent.ACTION_MOVE -> {
        touchX = x; touchY = y; if (hud.isPressed()) { hud.updatePressTarget(x, y, width); return true; }
        // Relay flash is the world-x distance past CARRY_X over 75 units, clamped to 0..1. Travel
        // adds dx / max(165, 0.7w), never going below the start value; width 800 needs a 560-unit
        // drag for a full trip.
        if (gestureMode == 6) engine.relayFlash = YuGongStoryEngine.clamp01((scrollX + x - CARRY_X) / 75f); if (gestureMode == 4) engine.setTravelProgress(Math.max(dragStartProgress, dragStartProgress + (x - touchStartX) / Math.max(165f, width * 0.7f))); invalidate(); return true;
      }
      case MotionEvent.ACTION_UP -> {
        pressed = false;
        if (hud.isPressed()) {
          int action = hud.endPress(x, y, width);
          // HUD codes: 1 finishes the activity, 2 toggles music, 3 replays.
          if (action == 1) ((Activity) getContext()).finish(); else if (action == 2) audio.toggleMusic(); else if (action == 3) audio.replay();
          return true;
        }
        YuGongStoryEngine.Stage stage = engine.stage;
        // Starts the story only if the press began on the button and ends within a box 39 tall,
        // slightly taller than the 37 used on press.
        if (stage == YuGongStoryEngine.Stage.COLORING) { if (colorPressed && engine.hasPainted() && isNear(x, y, width * 0.5f, height - 59f, width * 0.4f, 39f)) engine.startAwakenIfPainted(); colorPressed = false; invalidate(); return true; }
        if (stage == YuGongStoryEngine.Stage.END) { if (endPressed && endingStartX >= 0f && StoryEndingCard.isCardHit(x, y, width, height)) { engine.restartColoring(); scrollX = 0f; endingStartX = -1f; } endPressed = false; return true; }
        float sceneX = x + scrollX; float dx = x - touchStartX; float dy = y - touchStartY;
        // Commits by gesture. DIG needs an upward swipe over 40 units with less than 190 sideways.
        // LOAD needs a drag of more than 20 units right, ending near x 780. UNLOAD accepts a
        // release near the spot or any move over 18 units. RELAY needs flash above 0.78 and a
        // release past x 800.
        if (gestureMode == 1) onStateChanged();
        else if (gestureMode == 2 && selectedSlot >= 0 && dy < -40f && Math.abs(dx) < 190f) engine.tryDig(selectedSlot);
        else if (gestureMode == 3 && selectedSlot >= 0 && dx > 20f && sceneX > 739f && isNear(sceneX, y, 780f, height * 0.75f, 95f, 140f)) engine.tryLoad(selectedSlot);
        else if (gestureMode == 4) { engine.setTravelProgress(Math.max(dragStartProgress, engine.travelProgress)); if (!engine.tryFinishTravel()) onStateChanged(); }
        else if (gestureMode == 5) { if (isNear(sceneX, y, 2100f, YugongScene.hillProfile(height, UNLOAD_X), 130f, 165f) || Math.abs(dx) > 18f || Math.abs(dy) > 18f) engine.tryUnload(); }
        else if (gestureMode == 6 && engine.relayFlash > 0.78f && sceneX > 800f) engine.tryFinishRelay();
        // The gesture always ends here, whether or not its action was accepted.
        gestureMode = 0; selectedSlot = -1; invalidate(); return true;
      }
      // A cancelled drag may already have changed detour, travel or relay values, so those modes
      // save before resetting.
      case MotionEvent.ACTION_CANCEL -> { hud.reset(); if (gestureMode == 1 || gestureMode == 4 || gestureMode == 6) onStateChanged(); gestureMode = 0; pressed = false; colorPressed = false; endPressed = false; }
      default -> {}
    }
    return true;
  }

  private void finishActivity() {
    // Runs from a post, so it checks that the context is still an Activity that is not already
    // finishing. The engine is reset before finishing.
    if (getContext() instanceof Activity activity && !activity.isFinishing()) {
      engine.reset();
      activity.finish();
    }
  }

  private static boolean isNear(float x, float y, float minX, float minY, float maxX, float maxY) {
    // Box test: x within maxX of minX and y within maxY of minY.
    return Math.abs(x - minX) <= maxX && Math.abs(y - minY) <= maxY;
  }

  /**
   * Columns are 64.5 units apart around the center, from −129 to +129. Indices 0–4 sit 219 units
   * above the bottom and 5–9 sit 151 units above.
   */
  private static float colorButtonX(float width, int colorIndex) { return width * 0.5f + ((colorIndex % 5) - 2) * 64.5f; }
  private static float colorButtonY(float height, int colorIndex) { return height - (colorIndex < 5 ? 219f : 151f); }
}

/*
 * Runs an interactive, stage-by-stage story scene as a single Android View. Each frame, onDraw
 * advances the engine and eases the sky blends. It then draws the sky, one or two cross-fading
 * stage layers, the guide figure and the overlays, and records memory frames. onTouchEvent
 * converts touches to design coordinates and hit-tests the current stage to set pressedTarget or
 * start a stroke. On release it calls the matching engine method. Draw code reads the touch state
 * (pressedTarget, touchX/touchY, drop points and press times) to show stones, clouds and pillars
 * following the finger and flying to their targets. onSizeChanged must run before frames are
 * meaningful, because every size comes from the viewport.
 */
package com.renriren.story.nuwabutian;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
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

import java.util.Locale;

/**
 * 女娲补天的交互绘制入口。
 *
 * <p>本类只关心 Android View 生命周期、触摸输入和每帧绘制调度；玩法状态交给
 * {@link NuWaStoryEngine}，屏幕缩放交给 {@link ScreenScaler}，纯绘制交给
 * {@link NuWaSceneDrawer}，音频交给 {@link NuWaStoryAudio}。</p>
 */
public final class NuWaStoryView extends View implements NuWaStoryEngine.EngineListener {
  private static final float CENTER_X_RATIO = 0.500F;
  private static final float LEFT_X_RATIO = 0.160F;
  private static final float BASE_Y_RATIO = 0.835F;
  private static final float HUD_Y_RATIO = 0.690F;
  private static final float ARTWORK_X_RATIO = 0.160F;
  private static final float ARTWORK_Y_RATIO = 0.550F;
  private static final float PANEL_Y_RATIO = 0.880F;
  private static final float PILLAR_Y_RATIO = 0.430F;
  private static final int[] PALETTE = {-4624, -2493697, -530177};
  /**
   * Typeface for the label of the start plaque in drawPlaque.
   */
  private static final Typeface TITLE_FONT = Typeface.create("sans-serif-rounded", Typeface.BOLD);

  /**
   * Maps screen pixels to a fixed design space: scaledWidth/scaledHeight are the design size used
   * by all drawing, and toDesignX/toDesignY convert touch points into that space.
   */
  private final ScreenScaler viewport = new ScreenScaler();
  private final NuWaStoryEngine engine;
  private final NuWaStoryAudio narrator;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final StoryStateStore stateStore;
  private final StoryMemoryRecorder memoryRecorder;
  private final StoryEndingCelebration endingCelebration;
  /**
   * Lets the ending celebration draw the guide figure through drawCharacter, so its scale cap and
   * the current paint colours apply there too.
   */
  private final StoryEndingCelebration.FigureDrawer endingDraw = (canvas, x, y, scale, timeInSeconds) -> drawCharacter(canvas, x, y, scale, timeInSeconds);
  private final StoryIconBar iconBar = new StoryIconBar();
  /**
   * Cleared by pauseStory and stopStory. While false, onDraw neither advances the engine nor
   * schedules another frame, and sky blends snap instead of easing.
   */
  private boolean animating = true;
  /**
   * Zero means there is no previous frame, so the next onDraw uses a delta of 0; resumeStory
   * resets it so the paused gap is not counted as time.
   */
  private long lastFrameTime;
  /** 场景切换的过渡进度。 */
  private float stageProgress = 1F;
  /**
   * Stage-layer indexes from stageIndex; when they differ and stageProgress is below 1, onDraw
   * draws the previous layer fading out under the current one.
   */
  private int prevStageIndex;
  private int currStageIndex;
  private NuWaStoryEngine.Stage lastStage;
  /**
   * Reset to 0 whenever engine.stage changes and capped at 1 after one second; the drawing code
   * uses engine.stageTime instead.
   */
  private float stageTime = 1F;
  /** 女娲引导形象的平滑位置、缩放和姿态。 */
  private float smoothedX = Float.NaN;
  /**
   * NaN means not yet placed: the first drawGuideMarker call snaps the figure to its target
   * instead of easing it in from the origin.
   */
  private float smoothedY = Float.NaN;
  private float smoothedScale = Float.NaN;
  private float smoothedAccent;
  /**
   * Delta of the latest animated frame, with 0.016 s as a fallback when the delta was 0;
   * drawSkyAndTransitions reads it for its easing step, and drawFrozenFrame zeroes it for a still
   * snapshot.
   */
  private float frameDelta = 0.016F;
  /**
   * What the current touch grabbed: -1 nothing, -2 furnace stone, -4 summit mist, -5 cloud, -6
   * next pillar, -7 dragon star, -8 flood barrier, -9 restore swipe, and 0 to 4 the sky stone
   * whose index equals engine.repairCount.
   */
  private int pressedTarget = -1;
  /**
   * Only the pointer that started the gesture is followed; moves and releases of other pointers
   * are looked up by this id.
   */
  private int pointerId = -1;
  private float touchX;
  private float touchY;
  private float downX;
  private float downY;
  private float lastX;
  private float lastY;
  /**
   * Appearance of the start plaque from 0 to 1, filled by updateHold; drawPlaque hides the plaque
   * at 0.001 or below and a press counts only when it is above that.
   */
  private float holdProgress;
  /**
   * Set on ACTION_DOWN inside the plaque; the release only starts the story if this is still set
   * and the finger lifts inside the plaque box.
   */
  private boolean coloringPressed;
  /**
   * Guards saveArtwork so the celebration artwork is rendered and written once.
   */
  private boolean endingShown;
  /**
   * Ensures finishActivity is posted only once after the ending celebration finishes.
   */
  private boolean finishRequested;
  /**
   * True while a DECORATE stroke is being drawn; move events then add interpolated points to the
   * stroke.
   */
  private boolean dragging;
  private boolean touchHandled;
  /** 补天石松手的位置，用于飞回天空的动画。 */
  private float dragX;
  private float dragY;
  /** 正在飞进篮子的石头序号。 */
  private int pillarIndex = -1;
  /**
   * Engine time when the flying stone was picked; starting at -100 keeps hasActivePillarPress
   * false until selectPillar runs.
   */
  private float pillarPressTime = -100F;
  /**
   * Spot where the picked stone starts its jump, set by selectPillar.
   */
  private float anchorX;
  private float anchorY;
  private float prevPressX = -100F;
  /**
   * Negative until the first sky drop; both drawSkyRepair and drawSkyAndTransitions check it is at
   * least 0 before timing the flight.
   */
  private float pillarReleaseTime = -100F;
  /** 云朵被放下的位置，用于变成彩虹桥的动画。 */
  private float mistTouchX = Float.NaN;
  private float mistTouchY = Float.NaN;
  /**
   * Eased sky blends passed to drawSkyAndLand; each chases its stage target in
   * drawSkyAndTransitions instead of jumping.
   */
  private float skyBreakBlend;
  private float skyHealBlend;
  private float celebrateBlend;
  /**
   * Separate paint for the plaque, reset on every use so its shader, text and stroke settings
   * never leak into the shared paint.
   */
  private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Size the cached plaque gradient was built for; -1 forces the first build.
   */
  private float cachedWidth = -1F;
  private float cachedHeight = -1F;
  private LinearGradient buttonGradient;

  public NuWaStoryView(Context context, String savedStage) {
    super(context);
    setClickable(true);
    setFocusable(true);
    setBackgroundColor(-9058056);
    setContentDescription("涂色创造女娲，寻找并装饰五色神石，亲手修好天空");
    engine = new NuWaStoryEngine(this);
    narrator = new NuWaStoryAudio(context);
    stateStore = new StoryStateStore(context);
    stateStore.load(engine);
    // A recorder exists only when the story starts from the beginning, so stories jumped into a
    // middle stage are not recorded.
    memoryRecorder = (savedStage == null || savedStage.isEmpty()) ? new StoryMemoryRecorder(context, StoryScript.nuwaStory()) : null;
    endingCelebration = new StoryEndingCelebration(context, "nuwabutian", "女娲补天", StoryEndingCelebration.Theme.HEAVEN, savedStage == null || savedStage.isEmpty());
    // 直接从指定阶段开始时，补齐之前阶段应有的进度。
    if (savedStage != null && !savedStage.isEmpty()) {
      try {
        // Upper-cases with Locale.US before valueOf, so a lower-case name such as "sky_repair"
        // matches SKY_REPAIR; an unknown name throws IllegalArgumentException, which is swallowed
        // and leaves the state from stateStore.load unchanged.
        NuWaStoryEngine.Stage restored = NuWaStoryEngine.Stage.valueOf(savedStage.toUpperCase(Locale.US));
        engine.stage = restored;
        // 511 sets bits 0 to 8, one for each of the nine parts hitTestPillar can return, so the
        // figure counts as fully coloured.
        engine.paintedMask = 511;
        if (restored.ordinal() >= NuWaStoryEngine.Stage.STONES_COMPLETE.ordinal()) {
          // 31 sets bits 0 to 4, marking all five stones as collected for stages from
          // STONES_COMPLETE on.
          engine.stoneMask = 31;
        }
        if (engine.stage.ordinal() >= NuWaStoryEngine.Stage.SKY_HEALED.ordinal()) {
          engine.repairCount = 5;
        }
        // Strictly later than FURNACE_DRAG, so restoring into FURNACE_DRAG itself keeps its own
        // refine count.
        if (engine.stage.ordinal() > NuWaStoryEngine.Stage.FURNACE_DRAG.ordinal()) {
          engine.refineCount = 5;
        }
        if (engine.stage.ordinal() >= NuWaStoryEngine.Stage.PILLARS_DONE.ordinal()) {
          engine.pillarProgress = 1F;
          engine.pillarCount = 4;
        }
      } catch (IllegalArgumentException ignored) {
      }
    }
    // Both indexes start equal and stageProgress starts at 1, so the first frame draws one layer
    // with no slide-in.
    prevStageIndex = currStageIndex = stageIndex(engine.stage);
    lastStage = engine.stage;
    // Blends are seeded to the values the sky would have settled at for this stage; otherwise a
    // restored later stage would visibly ease in from a plain sky.
    skyBreakBlend = engine.stage.ordinal() >= NuWaStoryEngine.Stage.SKY_BREAK.ordinal() && engine.stage.ordinal() < NuWaStoryEngine.Stage.SKY_HEALED.ordinal() ? 1F : 0F;
    skyHealBlend = engine.stage.ordinal() >= NuWaStoryEngine.Stage.SKY_HEALED.ordinal() ? 1F : 0F;
    celebrateBlend = engine.stage.ordinal() >= NuWaStoryEngine.Stage.CELEBRATE.ordinal() ? 1F : 0F;
    // Called last, after the stage and counters are patched, so the engine replays the stage that
    // will actually be shown.
    engine.replayStage();
  }

  /** 各阶段女娲的姿态值。 */
  private static float stageHorizonOffset(NuWaStoryEngine.Stage stage) {
    // The value feeds drawGuideMarker, which eases smoothedAccent toward it and passes it to
    // drawNuwa. Stages sharing a scene mostly share a value, e.g. SKY_REPAIR gives -0.12 and
    // SUMMIT_MIST gives 0.45. Stages not listed, such as INTRO, COLORING, VALLEY_YELLOW or TURTLE,
    // fall to 0.65.
    switch (stage) {
      case SKY_REPAIR:
      case PILLAR_LIFT:
      case FLOOD_BARRIER:
        return -0.12F;
      case FURNACE_DRAG:
      case REFINE:
      case DECORATE:
      case DECORATE_DONE:
        return 0.05F;
      case PILLARS_DONE:
      case RESTORE_WORLD:
      case KNOWLEDGE:
        return 0.85F;
      case STONES_COMPLETE:
      case SKY_HEALED:
      case CELEBRATE:
      case END:
        return 1.0F;
      case HELP_BRIDGE:
      case DRAGON_STORM:
      case SKY_BREAK:
        return -0.82F;
      case VALLEY_VINE:
      case RIVER_CLEAR:
      case SUMMIT_MIST:
        return 0.45F;
      default:
        return 0.65F;
    }
  }

  /** 画装饰好的大神石，石面上叠加孩子画的线条。 */
  private void drawSunDisc(Canvas canvas, float cx, float cy, float radius, float timeInSeconds) {
    // The glow reaches 1.5 times the stone radius. The strokes are scaled to 0.78 of the radius,
    // e.g. 67.86 for the 87 used on screen, so they sit inside the clipped face.
    NuWaSceneDrawer.drawGlow(canvas, paint, cx, cy, radius * 1.5F, -69449, 0.82F);
    NuWaSceneDrawer.drawLeaf(canvas, paint, cx, cy, radius, 4, timeInSeconds, false);
    canvas.save();
    // The leaf path is built around the origin, so the canvas moves to the centre to clip and
    // moves back before the strokes are drawn in absolute coordinates.
    canvas.translate(cx, cy);
    canvas.clipPath(NuWaSceneDrawer.buildLeafPath(radius, 4));
    canvas.translate(-cx, -cy);
    drawStrokes(canvas, cx, cy, radius * 0.78F, 1F);
    canvas.restore();
  }

  /** 用当前状态画一帧静态画面，画完恢复被改动的平滑状态。 */
  private void drawFrozenFrame(Canvas canvas) {
    // Passed to memoryRecorder.capture as the frame renderer. Zeroing frameDelta makes the sky
    // easing factor 1 - exp(0) = 0, and drawGuideMarker gets a delta of 0, so the snapshot does
    // not move the live animation. The finally block restores every smoothed value anyway.
    float width=viewport.scaledWidth;
    float height=viewport.scaledHeight;
    float totalTime=engine.totalTime;
    float oldDT=frameDelta;
    float oldSky=skyBreakBlend;
    float oldHeal=skyHealBlend;
    float oldCelebrate=celebrateBlend;
    float oldSX=smoothedX;
    float oldSY=smoothedY;
    float oldSS=smoothedScale;
    float oldSW=smoothedAccent;
    try{
      frameDelta=0F;
      canvas.save();
      drawSkyAndTransitions(canvas, width, height, totalTime);
      // Draws only the current layer at full strength, so a snapshot taken mid-transition shows no
      // cross-fade.
      drawStageLayer(canvas, width, height, totalTime, currStageIndex, 1F);
      drawGuideMarker(canvas, width, height, totalTime, 0F);
      if (engine.stage==NuWaStoryEngine.Stage.SKY_REPAIR) {
        drawSkyRepair(canvas, width, height, totalTime);
      }
      canvas.restore();
    }finally{
      frameDelta=oldDT;
      skyBreakBlend=oldSky;
      skyHealBlend=oldHeal;
      celebrateBlend=oldCelebrate;
      smoothedX=oldSX;
      smoothedY=oldSY;
      smoothedScale=oldSS;
      smoothedAccent=oldSW;
    }
  }

  /** 按场景序号画对应的中景层，progress 小于 1 时半透明。 */
  private void drawStageLayer(Canvas canvas, float width, float height, float totalTime,
                              int stageIndex, float progress) {
    // Layers at or below 1% are skipped. Between that and 99.9% they go into an alpha layer, e.g.
    // progress 0.5 gives alpha 127.
    if (progress <= 0.01F) {
      return;
    }
    // The plain save pairs with the final restore, and the optional saveLayerAlpha pairs with the
    // inner restore, so both paths leave the canvas as they found it.
    canvas.save();
    if (progress < 0.999F) {
      canvas.saveLayerAlpha(0F, 0F, width, height, (int) (255F * progress), Canvas.ALL_SAVE_FLAG);
    }
    // Index numbers follow stageIndex, which groups engine stages into these ten scenes.
    switch (stageIndex) {
      case 0: NuWaSceneDrawer.drawGrassHill(canvas, paint, width, height, totalTime, -0.10F); break;
      case 1: drawRiverRowBackdrop(canvas, width, height, totalTime); break;
      case 2: drawValley(canvas, width, height, totalTime); break;
      case 3: drawRiver(canvas, width, height, totalTime); break;
      case 4: drawStageMidground(canvas, width, height, totalTime); break;
      case 5: drawFurnace(canvas, width, height, totalTime); break;
      case 6: drawBurst(canvas, width, height, totalTime); break;
      case 7: drawPillars(canvas, width, height, totalTime); break;
      case 8: drawWaterSurface(canvas, width, height, totalTime); break;
      case 9: drawStarRing(canvas, width, height, totalTime); break;
      default: break;
    }
    if (progress < 0.999F) {
      canvas.restore();
    }
    canvas.restore();
  }

  /** 山顶云雾和五色石场景。 */
  private void drawStageMidground(Canvas canvas, float width, float height, float totalTime) {
    // The mist centre at 0.74w, 0.515h is also the centre of the SUMMIT_MIST touch box, hint glow
    // and flying-stone anchor.
    float cx=scaledX(width);
    float cy=scaledY(height);
    if(engine.stage==NuWaStoryEngine.Stage.SUMMIT_MIST){
      // 拖得越远，云雾散得越开。
      float modeDrift=pressedTarget==-4?easeCurve(Math.abs(touchX-downX)/135F):0F;
      NuWaSceneDrawer.drawDriftingClouds(canvas, paint, cx, cy, totalTime, modeDrift);
    }else if(engine.stage==NuWaStoryEngine.Stage.STONES_COMPLETE){
      for(int i=0;i<5;i++){
        // Five plants step 0.135w apart from 0.27w, each bobbing 8 units with its own phase.
        float baseX=(0.135F*i+0.27F)*width;
        float baseY=0.45F*height+NuWaSceneDrawer.sineWave(2F*totalTime+i)*8F;
        NuWaSceneDrawer.drawSwayingPlant(canvas, paint, baseX, baseY, 22F, i, totalTime);
      }
    }
    // hiddenMask leaves out the stone still flying in, so it appears in the basket only after its
    // flight ends.
    NuWaSceneDrawer.drawBasket(canvas, paint, width*0.34F, height*0.89F, 0.75F, hiddenMask());
  }

  /** 神龟和四根天柱。 */
  private void drawPillars(Canvas canvas, float width, float height, float totalTime) {
    float baseY=height*0.68F;
    NuWaSceneDrawer.drawCauldron(canvas, paint, width*0.62F, baseY, 0.67F, totalTime);
    for(int i=0;i<4;i++){
      float baseX=(i*0.185F+0.29F)*width;
      int count=engine.pillarCount;
      // Pillars already placed (i below pillarCount) and all pillars in PILLARS_DONE stand 130
      // tall; the rest are 10-unit stubs.
      float decor=count<=i&&engine.stage!=NuWaStoryEngine.Stage.PILLARS_DONE?10F:130F;
      // 正在向上拖的那根柱子随手指升高。
      if(engine.stage==NuWaStoryEngine.Stage.PILLAR_LIFT&&i==count&&pressedTarget==-6){
        // Only the next pillar, index pillarCount, follows the finger while pressedTarget is -6; a
        // 22.5-unit upward drag gives 70, half of the extra 120.
        decor=pillarWidth(downY-touchY);
      }
      drawPillarBase(canvas, baseX, baseY, decor);
    }
  }

  /** 大地恢复与庆祝场景。 */
  private void drawStarRing(Canvas canvas, float width, float height, float totalTime) {
    // Outside RESTORE_WORLD the scene is fully restored; inside it the growth follows
    // celebrateProgress, which the -9 swipe raises.
    float starProgress=engine.stage==NuWaStoryEngine.Stage.RESTORE_WORLD?engine.celebrateProgress:1F;
    drawPillarRow(canvas,width,height);
    NuWaSceneDrawer.drawGrassHill(canvas, paint, width, height, totalTime, starProgress);
    if(starProgress>0.01F){
      canvas.saveLayerAlpha(0F,0F,width,height,(int)(easeCurve(starProgress)*255F),Canvas.ALL_SAVE_FLAG);
      for(int i=0;i<12;i++){
        float x=NuWaSceneDrawer.stoneX(width,i);
        float y=NuWaSceneDrawer.stoneY(height,i);
        // Flower sizes cycle 2.4, 2.95, 3.5 and the two colours alternate by parity.
        NuWaSceneDrawer.drawFlower(canvas,paint,x,y,i%3*0.55F+2.4F,totalTime+i,
            i%2==0?-12576:-203091);
      }
      canvas.restore();
    }
    if(engine.stage==NuWaStoryEngine.Stage.CELEBRATE){
      for(int i=0;i<12;i++){
        // Twelve dots in two rows of six: i%6 picks the column 0.14w apart and i/6 picks the row
        // 0.07h apart, each bobbing 11 units.
        float cx=width*(i%6*0.14F+0.17F);
        float cy=(i/6*0.07F+0.43F)*height+NuWaSceneDrawer.sineWave(1.7F*totalTime+i)*11F;
        NuWaSceneDrawer.fillCircle(canvas,paint,NuWaStoryEngine.palette[i%5],cx,cy,4.5F);
      }
    }
  }

  /** 河流场景：河水、涟漪和篮子。 */
  private void drawRiver(Canvas canvas, float width, float height, float totalTime) {
    // Until riverLifted is set, a translucent band from 0.645h down is drawn, clipped to the hill
    // outline.
    if (!engine.riverLifted) {
      canvas.save();
      canvas.clipPath(NuWaSceneDrawer.buildHillPath(width, height));
      NuWaSceneDrawer.fillRect(canvas, paint, 1666742682, 0F, height*0.645F, width, height);
      canvas.restore();
    }
    if (engine.stage == NuWaStoryEngine.Stage.RIVER_LIFT) {
      // These ripple spots share centres with the RIVER_LIFT and RIVER_BLUE tap boxes in
      // onTouchEvent, 0.62w, 0.72h and 0.81w, 0.7h.
      float rippleX=0.62F*width;
      float rippleY=height*0.72F;
      NuWaSceneDrawer.fillEllipse(canvas, paint, 1150611937, rippleX, rippleY,
          NuWaSceneDrawer.sineWave(totalTime*2F)*2F+24F, 8F);
      NuWaSceneDrawer.fillEllipse(canvas, paint, -1244464658, rippleX, rippleY, 11F, 3F);
    }
    if (engine.stage==NuWaStoryEngine.Stage.RIVER_BLUE){
      float rippleX=0.81F*width;
      float rippleY=height*0.7F;
      NuWaSceneDrawer.fillEllipse(canvas,paint,1149956341,rippleX,rippleY,
          NuWaSceneDrawer.sineWave(totalTime*2F)*3F+23F,7F);
      NuWaSceneDrawer.fillEllipse(canvas,paint,-2132476929,rippleX,rippleY,11F,3F);
    }
    NuWaSceneDrawer.drawBasket(canvas, paint, width*0.31F, height*0.87F, 0.7F, hiddenMask());
  }

  /** 刚补上的那块天空的闪光。 */
  private void drawBurst(Canvas canvas, float width, float height, float totalTime) {
    // repairPulse marks a just-placed sky stone. progress = 1 - pulse/1.05, so a pulse of 1.05
    // gives a 35-unit glow at alpha 0.6, and as the pulse falls toward 0 the glow grows toward 115
    // units and fades out.
    float burstProgress=engine.repairPulse;
    if (burstProgress > 0.01F) {
      float progress = 1F - burstProgress / 1.05F;
      // The newest repaired slot is repairCount - 1, clamped to 0 when nothing has been repaired
      // yet.
      int slot = Math.max(0, engine.repairCount - 1);
      float x = NuWaSceneDrawer.plantX(width, slot, engine.variant);
      float y = NuWaSceneDrawer.plantY(height, slot, engine.variant);
      NuWaSceneDrawer.drawGlow(canvas, paint, x, y, 80F*progress+35F, -7240, (1F-progress)*0.6F);
    }
  }

  /** 补天阶段：大神石化作五块小石，再被一块块拖上天空。 */
  private void drawSkyRepair(Canvas canvas, float width, float height, float totalTime) {
    if(engine.stage!=NuWaStoryEngine.Stage.SKY_REPAIR){
      return;
    }
    // After the first repair the stones are fully split; before that the split follows the first
    // 1.05 s of the stage, the same delay that gates touches in SKY_REPAIR.
    float blend=engine.repairCount>0?1F:easeInOut(engine.stageTime/1.05F);
    if(blend<0.99F){
      // The big decorated stone from DECORATE fades out as blend rises, at the same spot 0.56w,
      // 0.43h where it was painted.
      canvas.saveLayerAlpha(0F,0F,width,height,(int)((1F-blend)*255F),Canvas.ALL_SAVE_FLAG);
      drawSunDisc(canvas,width*0.56F,height*0.43F,87F,totalTime);
      canvas.restore();
    }
    // The small stones start to show at blend 0.08 and are opaque near blend 0.86.
    float landingProgress=easeInOut((blend-0.08F)/0.78F);
    if(landingProgress<0.005F){
      return;
    }
    // Only stones not yet placed are drawn: each waits on its column at 0.775h, or follows the
    // finger when it is pressedTarget.
    for(int i=engine.repairCount;i<5;i++){
      float targetX=columnX(width,i);
      float targetY=0.775F*height;
      float startX=pressedTarget==i?touchX:NuWaSceneDrawer.lerp(width*0.56F,targetX,blend);
      float startY=pressedTarget==i?touchY:NuWaSceneDrawer.lerp(height*0.43F,targetY,blend);
      // 拖着的石头越靠近天空的缺口，越接近缺口的大小。
      float size=pressedTarget==i
          ?NuWaSceneDrawer.lerp(strokeWidth(width),NuWaSceneDrawer.plantSize(i),
              easeCurve(1F-(float)Math.hypot(startX-NuWaSceneDrawer.plantX(width,i,engine.variant),startY-NuWaSceneDrawer.plantY(height,i,engine.variant))/(0.55F*width)))
          :NuWaSceneDrawer.lerp(16F,strokeWidth(width),blend);
      if(landingProgress<0.995F){
        float pad=1.5F*size;
        // The layer covers only 1.5 times the size around the stone, keeping the fade-in layer
        // small.
        canvas.saveLayerAlpha(startX-pad,startY-pad,startX+pad,startY+pad,(int)(landingProgress*255F),Canvas.ALL_SAVE_FLAG);
      }else{
        canvas.save();
      }
      drawStoneToken(canvas,startX,startY,size,i,totalTime,pressedTarget!=i&&blend>0.99F);
      canvas.restore();
    }
    // 刚松手的石头飞到天空缺口。
    if(pillarReleaseTime>=0F&&engine.totalTime-pillarReleaseTime<0.52F&&engine.repairCount>0){
      int slot=engine.repairCount-1;
      float progress=easeInOut((engine.totalTime-pillarReleaseTime)/0.52F);
      drawStoneToken(canvas,NuWaSceneDrawer.lerp(dragX,NuWaSceneDrawer.plantX(width,slot,engine.variant),progress),NuWaSceneDrawer.lerp(dragY,NuWaSceneDrawer.plantY(height,slot,engine.variant),progress),NuWaSceneDrawer.lerp(strokeWidth(width),NuWaSceneDrawer.plantSize(slot),progress),slot,totalTime,false);
    }
  }

  /** 彩虹桥阶段可拖动的云朵。 */
  private void drawCloud(Canvas canvas, float cx, float cy, float timeInSeconds) {
    NuWaSceneDrawer.fillEllipse(canvas, paint, -327937, cx, cy, 53F, 20F);
    NuWaSceneDrawer.fillEllipse(canvas, paint, -327937, cx-20F, cy-10F, 24F, 23F);
    NuWaSceneDrawer.fillEllipse(canvas, paint, -327937, cx+14F, cy-9F, 28F, 29F);
  }

  /** 画一块五色石；held 为真时轻轻浮动。 */
  private void drawStoneToken(Canvas canvas, float cx, float cy,
                              float radius, int slot, float timeInSeconds, boolean held) {
    // The flag turns on a gentle bob and tilt; drawSkyRepair sets it for stones resting in place,
    // not for the one under the finger.
    float offsetY = held ? NuWaSceneDrawer.sineWave(timeInSeconds * 1.9F + slot * 0.43F) * 1.55F : 0F;
    NuWaSceneDrawer.drawLeaf(canvas, paint, cx, cy, radius, slot, timeInSeconds, held);
    // The clip follows the same translate and rotation as the stone, so the strokes stay inside
    // its outline.
    if (!engine.strokes.isEmpty()) {
      canvas.save();
      canvas.translate(cx, cy + offsetY);
      if (held) { canvas.rotate(NuWaSceneDrawer.sineWave(timeInSeconds*0.8F+slot)*1.8F); }
      canvas.clipPath(NuWaSceneDrawer.buildLeafPath(radius, slot));
      canvas.translate(-cx, -cy-offsetY);
      drawStrokes(canvas, cx, cy + offsetY, radius*0.78F, 0.78F);
      canvas.restore();
    }
  }

  private void drawPillarBase(Canvas canvas, float cx, float baseY, float height){
    // The third argument is the pillar height above baseY, not a width; the body is 30 units wide
    // with a 7-unit corner radius.
    float top=baseY-height;
    NuWaSceneDrawer.fillRoundRect(canvas,paint,-4348741,cx-15F,top,cx+15F,baseY,7F);
    NuWaSceneDrawer.fillRoundRect(canvas,paint,-2569771,cx-9F,top+3F,cx-3F,baseY-2F,4F);
    NuWaSceneDrawer.fillEllipse(canvas,paint,-2633516,cx,top,20F,8F);
    NuWaSceneDrawer.drawLine(canvas,paint,0x66FFFFFF,cx+10F,top+4F,cx+10F,baseY-4F,2F);
  }

  /** 找到的石头跳起后飞进篮子。 */
  private void drawFloatingBadge(Canvas canvas, float width, float height, float totalTime) {
    // The flight lasts 0.88 s, the same window hasActivePillarPress uses.
    if(!hasActivePillarPress()){
      return;
    }
    float progress=easeCurve((totalTime-pillarPressTime)/0.88F);
    // The first 26% lifts the stone 14 units and grows it by 12. From 27% to 94% it travels to the
    // basket on a 22-unit arc while shrinking to 11.
    float liftProgress=easeInOut(progress/0.26F);
    float placeProgress=easeInOut((progress-0.27F)/0.67F);
    NuWaStoryEngine.Stage stage=engine.stage;
    // The target x is 0.31w, 0.32w or 0.34w depending on the stage now showing, and the target y
    // is 30 units above the 0.87h or 0.89h line.
    float targetX=width*(stage==NuWaStoryEngine.Stage.RIVER_BLUE?0.31F:((stage==NuWaStoryEngine.Stage.VALLEY_YELLOW||stage==NuWaStoryEngine.Stage.RIVER_CLEAR)?0.32F:0.34F));
    float targetY=height*(stage==NuWaStoryEngine.Stage.STONES_COMPLETE?0.89F:0.87F)-30F;
    float x=NuWaSceneDrawer.lerp(anchorX,targetX,placeProgress);
    float y=NuWaSceneDrawer.lerp(anchorY-14F*liftProgress,targetY,placeProgress)-(float)Math.sin(placeProgress*Math.PI)*22F;
    float size=NuWaSceneDrawer.lerp(liftProgress*12F+15F,11F,placeProgress);
    NuWaSceneDrawer.drawGlow(canvas,paint,x,y,35F*(1F-placeProgress)+12F,NuWaStoryEngine.palette[pillarIndex],(1F-placeProgress)*0.72F);
    NuWaSceneDrawer.drawPlant(canvas,paint,x,y,size,pillarIndex,totalTime,false);
  }

  private void drawStrokes(Canvas canvas, float cx, float cy, float radius, float alpha) {
    // Stroke points are stored as flat x,y pairs normalised to the stone radius, so they can be
    // redrawn at any size and position.
    if (engine.strokes.isEmpty()) {
      return;
    }
    canvas.save();
    if (alpha < 1F) {
      canvas.saveLayerAlpha(cx-radius, cy-radius, cx+radius, cy+radius, (int) (alpha*255F), Canvas.ALL_SAVE_FLAG);
    }
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeJoin(Paint.Join.ROUND);
    float width = 0.082F*radius;
    paint.setStrokeWidth(width);
    for (NuWaStoryEngine.Stroke stroke : engine.strokes) {
      // A stroke needs at least one full pair; one with fewer than two values has no start point
      // and is skipped.
      if (stroke.points.size() < 2) {
        continue;
      }
      Path path = new Path();
      path.moveTo(stroke.points.get(0)*radius+cx, stroke.points.get(1)*radius+cy);
      // i + 1 < size stops before a trailing unpaired value.
      for (int i=2;i+1<stroke.points.size();i+=2) {
        path.lineTo(stroke.points.get(i)*radius+cx, stroke.points.get(i+1)*radius+cy);
      }
      // Each stroke is drawn twice: once in its colour with alpha forced to 0xC0 at 0.082 of the
      // radius, then as a thin light line at 0.035. For radius 67.86 that gives widths 5.56 and
      // 2.38.
      paint.setColor((stroke.color & 0x00FFFFFF) | 0xC0000000);
      canvas.drawPath(path, paint);
      paint.setStrokeWidth(0.035F*radius);
      paint.setColor(0xCCFFFFFF);
      canvas.drawPath(path, paint);
      paint.setStrokeWidth(width);
    }
    // The shared paint goes back to FILL because the scene drawers reuse it.
    paint.setStyle(Paint.Style.FILL);
    if (alpha < 1F) {
      canvas.restore();
    }
    canvas.restore();
  }

  /** 山谷场景：山丘、藤蔓和篮子。 */
  private void drawValley(Canvas canvas, float width, float height, float totalTime) {
    for (int i=0;i<5;i++) {
      float x=(i*0.14F+0.33F)*width;
      // Five mounds stagger between 0.6h and 0.67h by index parity.
      float baseY=height*(i%2*0.07F+0.6F);
      NuWaSceneDrawer.fillEllipse(canvas, paint, -4148318, x, baseY, 41F, 31F);
      NuWaSceneDrawer.drawLine(canvas, paint, -7370104, x-12F, baseY, x+14F, baseY-9F, 3F);
    }
    // The twig argument is 0 throughout VALLEY_VINE. While stone 0 is flying it eases from 0 to 1
    // over 0.38 s, and otherwise it is 1.
    float vineProgress=engine.stage==NuWaStoryEngine.Stage.VALLEY_VINE?0F:hasActivePillarPress()&&pillarIndex==0?easeInOut((engine.totalTime-pillarPressTime)/0.38F):1F;
    NuWaSceneDrawer.drawTwig(canvas, paint, width*0.7F, height*0.67F, totalTime,vineProgress);
    NuWaSceneDrawer.fillEllipse(canvas, paint, -4740971, width*0.54F, height*0.7F, 34F, 23F);
    NuWaSceneDrawer.drawLine(canvas,paint,-7635596,width*0.525F,height*0.687F,width*0.553F,height*0.706F,2.2F);
    NuWaSceneDrawer.drawBasket(canvas, paint, width*0.32F, height*0.87F, 0.75F, hiddenMask());
  }

  /**
   * Shared easing, delegated to NuWaStoryEngine.smoothstep.
   */
  private static float easeInOut(float value) { return NuWaStoryEngine.smoothstep(value); }

  /** 庆祝时把补好的天空和女娲画成一张作品，在后台线程保存。 */
  private void saveArtwork() {
    try {
      // The 840x1560 bitmap is scaled by 2, so the scene is drawn at the 420x780 design size used
      // for the artwork.
      Bitmap bitmap = Bitmap.createBitmap(840, 1560, Bitmap.Config.ARGB_8888);
      Canvas artCanvas = new Canvas(bitmap);
      artCanvas.scale(2F, 2F);
      float totalTime = engine.totalTime;
      NuWaSceneDrawer.drawSkyAndLand(artCanvas, paint, 420F, 780F, totalTime, 0F, 1F, 1F);
      NuWaSceneDrawer.drawGrassHill(artCanvas, paint, 420F, 780F, totalTime, 1F);
      NuWaSceneDrawer.drawSproutRow(artCanvas, paint, 420F, 780F, 5, engine.variant, totalTime);
      drawSavedArtworks(artCanvas, 420F, 780F, totalTime, 5);
      // 151.2 and 655.2 are 0.36 and 0.84 of the 420x780 design size.
      NuWaSceneDrawer.drawNuwa(artCanvas, paint, 151.20001F, 655.19995F, 0.75F, engine.paintColors, totalTime, 1F, 0F);
      Context appContext = getContext().getApplicationContext();
      int roundNumber = engine.roundIndex;
      // The bitmap and the round number are captured for the worker thread, which becomes
      // responsible for the bitmap from here on.
      new Thread(() -> writeArtworkFile(appContext, bitmap, roundNumber), "nuwa-artwork-save").start();
    } catch (RuntimeException ignored) {
    }
  }

  private static void writeArtworkFile(Context context, Bitmap bitmap, int roundNumber) {
    try {
      WorkSaver.save(context, bitmap, roundNumber);
    } finally {
      // Recycled in finally, so the bitmap is freed whether WorkSaver.save returns or throws.
      bitmap.recycle();
    }
  }

  private void drawCharacter(Canvas canvas, float cx, float cy, float scale, float timeInSeconds) {
    // Scale is 0.6 of the requested value with a cap of 1.3, e.g. 2 gives 1.2 and 3 gives 1.3.
    NuWaSceneDrawer.drawNuwa(canvas, paint, cx, cy, Math.min(1.3F, scale*0.6F),
        engine.paintColors, timeInSeconds, 1F, 0F);
  }

  private void finishActivity() {
    // Posted from onDraw rather than called there; it does nothing when the context is not an
    // Activity or the Activity is already finishing.
    if (getContext() instanceof Activity) {
      Activity activity = (Activity) getContext();
      if (!activity.isFinishing()) { activity.finish(); }
    }
  }

  private static boolean withinBox(float x, float y, float cx, float cy, float halfWidth, float halfHeight) {
    // The test is inclusive: a point exactly halfWidth or halfHeight from the centre counts as
    // inside.
    return Math.abs(x-cx) <= halfWidth && Math.abs(y-cy) <= halfHeight;
  }

  /** 涂色界面女娲脚下的 y 坐标。 */
  private static float maxPanelY(float height) {
    // For a 780-tall design this is min(534.3, 512) = 512, keeping 268 units below the feet for
    // the colour slots and plaque.
    return Math.min(0.685F*height, height-268F);
  }

  private static float easeCurve(float value) { return NuWaStoryEngine.clamp01(value); }

  private static float scaleFactor(float height) {
    // Maps design height to figure scale between 0.83 and 1.22: height 600 gives 354/435 = 0.814,
    // raised to 0.83, and 780 gives 1.228, capped at 1.22.
    return Math.min(1.22F, Math.max(0.83F, (height-246F)/435F));
  }

  /** 云朵是否被放到了彩虹桥所在的椭圆范围里。 */
  private static boolean inSkyCircle(float x, float y, float width, float height) {
    // Normalises against an ellipse centred at 0.59w, 0.71h with half-axes 0.4w+18 and 0.085h+36.
    // A sum of squares up to 1.25 is accepted, slightly wider than the ellipse, but drops left of
    // 0.24w never count.
    float normalizedX=(x-0.59F*width)/(0.4F*width+18F);
    float normalizedY=(y-0.71F*height)/(height*0.085F+36F);
    return normalizedX*normalizedX+normalizedY*normalizedY<=1.25F&&
        x>=width*0.24F;
  }

  /** 天空底图：天裂、补天和庆祝的渐变，以及天空上补好的石头。 */
  private void drawSkyAndTransitions(Canvas canvas, float width, float height, float totalTime) {
    NuWaStoryEngine.Stage stage=engine.stage;
    // The sky stays cracked from SKY_BREAK up to, not including, SKY_HEALED; during SKY_BREAK
    // itself it cracks over 3.6 s.
    float breakTarget=stage.ordinal()>=NuWaStoryEngine.Stage.SKY_BREAK.ordinal()&&stage.ordinal()<NuWaStoryEngine.Stage.SKY_HEALED.ordinal()?1F:0F;
    if(stage==NuWaStoryEngine.Stage.SKY_BREAK){
      breakTarget=easeInOut(engine.stageTime/3.6F);
    }
    // The heal target grows with each repair, e.g. three stones give 0.6, and is full from
    // SKY_HEALED on.
    float healTarget=stage.ordinal()>=NuWaStoryEngine.Stage.SKY_HEALED.ordinal()?1F:(stage==NuWaStoryEngine.Stage.SKY_REPAIR?engine.repairCount/5F:0F);
    float celebrateTarget=stage.ordinal()>=NuWaStoryEngine.Stage.CELEBRATE.ordinal()?1F:(stage==NuWaStoryEngine.Stage.RESTORE_WORLD?easeInOut(engine.celebrateProgress)*0.75F:(stage==NuWaStoryEngine.Stage.SKY_HEALED?easeInOut(engine.stageTime/2.8F):0F));
    // Exponential easing that does not depend on frame rate: at dt 0.016 each blend closes about
    // 5.1% of its gap per frame. When not animating, the factor is 1 and the blends jump to their
    // targets.
    float blend=animating?(1F-(float)Math.exp(-frameDelta*3.3F)):1F;
    skyBreakBlend+=(breakTarget-skyBreakBlend)*blend;
    skyHealBlend+=(healTarget-skyHealBlend)*blend;
    celebrateBlend+=(celebrateTarget-celebrateBlend)*blend;
    NuWaSceneDrawer.drawSkyAndLand(canvas,paint,width,height,totalTime,skyBreakBlend,skyHealBlend,celebrateBlend);
    if(stage.ordinal()>=NuWaStoryEngine.Stage.SKY_BREAK.ordinal()){
      // The value for drawLeafPair rises over 3 s starting 0.6 s into SKY_BREAK, stays 1 until
      // SKY_HEALED, fades over 3.8 s there, and is 0 afterwards.
      float lex=stage==NuWaStoryEngine.Stage.SKY_BREAK?easeInOut((engine.stageTime-0.6F)/3F)
          :stage==NuWaStoryEngine.Stage.SKY_HEALED?1F-easeInOut(engine.stageTime/3.8F)
          :stage.ordinal()>NuWaStoryEngine.Stage.SKY_HEALED.ordinal()?0F:1F;
      NuWaSceneDrawer.drawLeafPair(canvas,paint,width,height,lex,totalTime);
    }
    if(stage.ordinal()>=NuWaStoryEngine.Stage.SKY_BREAK.ordinal()&&stage.ordinal()<=NuWaStoryEngine.Stage.SKY_HEALED.ordinal()){
      // The stones shown in the sky: none during SKY_BREAK, repairCount during SKY_REPAIR, all
      // five at SKY_HEALED.
      int count=stage.ordinal()>=NuWaStoryEngine.Stage.SKY_HEALED.ordinal()?5:(stage==NuWaStoryEngine.Stage.SKY_REPAIR?engine.repairCount:0);
      // 刚补上的那块还在飞，先不画在天空上。
      boolean animatingNewPlaced=stage==NuWaStoryEngine.Stage.SKY_REPAIR&&pillarReleaseTime>=0F&&engine.totalTime-pillarReleaseTime<0.52F&&engine.repairCount>0;
      int renderCount=animatingNewPlaced?count-1:count;
      float alpha = stage == NuWaStoryEngine.Stage.SKY_BREAK
                    ? easeInOut((engine.stageTime - 1.15F) / 2.45F) : 1F;
      if(alpha>0.02F){
        canvas.save();
        if(alpha<1F){
          canvas.saveLayerAlpha(0F,0F,width,height,(int)(alpha*255F),Canvas.ALL_SAVE_FLAG);
        }
        // The next gap glows while its stone is held, but not while the previous stone is still
        // flying in.
        boolean glowing=engine.stage==NuWaStoryEngine.Stage.SKY_REPAIR&&!animatingNewPlaced&&pressedTarget==engine.repairCount;
        NuWaSceneDrawer.drawPlantRowWithGlow(canvas,paint,width,height,renderCount,engine.variant,totalTime,engine.repairPulse,glowing);
        NuWaSceneDrawer.drawSproutRow(canvas,paint,width,height,renderCount,engine.variant,totalTime);
        if(renderCount>0){drawSavedArtworks(canvas,width,height,totalTime,renderCount);}
        if(alpha<1F){canvas.restore();}
        canvas.restore();
      }
    }
    // Past SKY_HEALED the row above is skipped, so all five stones and their strokes are drawn
    // here unconditionally.
    if(engine.stage.ordinal()>NuWaStoryEngine.Stage.SKY_HEALED.ordinal()){
      NuWaSceneDrawer.drawSproutRow(canvas,paint,width,height,5,engine.variant,totalTime);
      drawSavedArtworks(canvas,width,height,totalTime,5);
    }
  }

  /** 彩虹桥场景：草地、云朵、桥和过桥的小朋友。 */
  private void drawRiverRowBackdrop(Canvas canvas, float width, float height, float totalTime) {
    NuWaSceneDrawer.drawGrassHill(canvas,paint,width,height,totalTime,1F);
    NuWaSceneDrawer.fillEllipse(canvas,paint,-6500467,width*0.075F,height*0.755F,width*0.22F,height*0.082F);
    NuWaSceneDrawer.fillEllipse(canvas,paint,-6631541,width*0.93F,height*0.765F,width*0.24F,height*0.084F);
    for(int i=0;i<3;i++){
      NuWaSceneDrawer.drawFlower(canvas,paint,width*(0.065F*i+0.025F),height*0.726F,2.1F,totalTime+i,-6674);
      NuWaSceneDrawer.drawFlower(canvas,paint,width*(i*0.055F+0.84F),height*0.729F,2.1F,totalTime+i+2F,-6674);
    }
    // While pressedTarget is -5 the cloud follows the finger; otherwise it rests at 0.16w, 0.55h,
    // the centre of its touch box.
    float cloudX=pressedTarget==-5?touchX:0.16F*width;float cloudY=pressedTarget==-5?touchY:0.55F*height;
    if(engine.bridgeBuilt){
      // During BRIDGE_CROSS the dropped cloud slides from its drop point to the bridge centre and
      // fades, while the bridge fades in over 1.02 s.
      float bridgeProgress=engine.stage==NuWaStoryEngine.Stage.BRIDGE_CROSS?easeInOut(engine.stageTime/1.02F):1F;
      if(bridgeProgress<0.999F){
        float sourceX=Float.isNaN(mistTouchX)?width*0.53F:mistTouchX;float sourceY=Float.isNaN(mistTouchY)?height*0.675F:mistTouchY;
        canvas.saveLayerAlpha(0F,0F,width,height,(int)((1F-bridgeProgress)*255F),Canvas.ALL_SAVE_FLAG);drawCloud(canvas,NuWaSceneDrawer.lerp(sourceX,width*0.53F,bridgeProgress),NuWaSceneDrawer.lerp(sourceY,height*0.675F,bridgeProgress),totalTime);canvas.restore();
      }
      canvas.save();
      if(bridgeProgress<0.999F){canvas.saveLayerAlpha(0F,0F,width,height,(int)(bridgeProgress*255F),Canvas.ALL_SAVE_FLAG);}
      NuWaSceneDrawer.fillEllipse(canvas,paint,-4530457,width*0.53F,height*0.704F,width*0.34F,16F);
      for(int i=0;i<7;i++){float phase=i*0.4F;float x=width*(0.088F*i+0.25F);NuWaSceneDrawer.fillEllipse(canvas,paint,-459521,x,0.689F*height+NuWaSceneDrawer.sineWave(0.75F*totalTime+phase)*1.1F,33F,22F);NuWaSceneDrawer.fillEllipse(canvas,paint,-1,x,0.674F*height+NuWaSceneDrawer.sineWave(0.7F*totalTime+phase)*0.8F,26F,12F);}
      NuWaSceneDrawer.fillEllipse(canvas,paint,-131329,width*0.53F,height*0.675F,width*0.29F,12F);
      if(bridgeProgress<0.999F){canvas.restore();}
      canvas.restore();
    }else{
      drawCloud(canvas,cloudX,cloudY,totalTime);
      if(pressedTarget==-5){NuWaSceneDrawer.drawPulseGlow(canvas,paint,width*0.53F,height*0.68F,totalTime,47F);}
    }
    // Villagers stay at the start until the bridge exists, then follow engine.bridgeProgress.
    float villagerScale=engine.bridgeBuilt?engine.bridgeProgress:0F;
    for(int i=0;i<2;i++){
      // The second villager starts later but moves faster: at progress 0.5, raw is 0.565 for the
      // first and 0.49 for the second. The jump is sin(ease·π), peaking at 0.091h mid-crossing.
      float start=i==0?1.13F:1.28F;float delay=i==0?0F:0.15F;float raw=easeCurve(start*villagerScale-delay);float ease=easeInOut(raw);float jump=(float)Math.sin(ease*Math.PI);float x=NuWaSceneDrawer.lerp(i==0?0.18F:0.1F,i==0?0.92F:0.98F,ease)*width;float y=(ease*0.037F+0.735F-jump*0.091F)*height;
      // The walking bob runs only while raw is strictly between 0 and 1.
      float walk=raw>0F&&raw<1F?1.6F*totalTime:0F;
      NuWaSceneDrawer.drawPerson(canvas,paint,x,y+(float)Math.sin(walk*8F)*0.8F,0.68F-0.04F*i,totalTime+i*2.1F,raw>0F?0.78F:-0.44F,i);
    }
  }

  @Override public void saveProgress(){ stateStore.save(engine); }

  /** 涂色完成后出现的“开始”按钮。 */
  private void drawPlaque(Canvas canvas, float cx, float cy, float width, float height, String label, float timeInSeconds, boolean pressed) {
    // Hidden until holdProgress passes 0.001, so the plaque shows only once something is painted.
    float hold=holdProgress;
    if(hold<=0.001F){return;}
    float clamped=Math.max(0F,Math.min(1F,hold));
    // Smoothstep of the hold. Scale goes from 0.86 to 1 with a sine bump: at hold 0.5 it is 0.86 +
    // 0.07 + 0.07 = 1.0. Alpha is kept at least 1.
    float eased=clamped*clamped*(3F-2F*clamped);
    float scale=0.14F*eased+0.86F+(float)Math.sin(clamped*Math.PI)*0.07F;
    int alpha=Math.max(1,Math.min(255,Math.round(255F*eased)));
    float halfWidth=width*0.5F;float halfHeight=height*0.5F;
    // The layer is padded 24 units around the plaque to fit the outer rim and shadow, and
    // restoreToCount later undoes the translate and scale along with it.
    int layerCount=canvas.saveLayerAlpha(cx-halfWidth-24F,cy-halfHeight-24F,cx+halfWidth+24F,cy+halfHeight+24F,alpha,Canvas.ALL_SAVE_FLAG);
    // The plaque rises 13 units as it appears and shrinks to 96.5% while pressed.
    canvas.translate(cx,cy+(1F-eased)*13F);canvas.scale((pressed?0.965F:1F)*scale,(pressed?0.965F:1F)*scale);
    float left=-width*0.5F;float top=0.5F*-height;
    clearPaint.reset();clearPaint.setAntiAlias(true);clearPaint.setStyle(Paint.Style.FILL);
    clearPaint.setColor(676611931);float shineTop=top+7F;canvas.drawRoundRect(left+1F,shineTop,halfWidth+1F,halfHeight+8F,halfHeight,halfHeight,clearPaint);
    clearPaint.setColor(-285212673);float outer=halfHeight+4F;canvas.drawRoundRect(left-4F,top-4F,halfWidth+4F,outer,outer,outer,clearPaint);
    // The gradient is rebuilt only when the plaque size changes; in local coordinates it spans
    // from (-w/2, -h/2) to (w/2, h/2).
    clearPaint.setColor(-18070);if(buttonGradient==null||cachedWidth!=width||cachedHeight!=height){buttonGradient=new LinearGradient(left,top,halfWidth,halfHeight,-27286,-13976,Shader.TileMode.CLAMP);cachedWidth=width;cachedHeight=height;}
    clearPaint.setShader(buttonGradient);canvas.drawRoundRect(left,top,halfWidth,halfHeight,halfHeight,halfHeight,clearPaint);clearPaint.setShader(null);
    clearPaint.setColor(1476395007);canvas.drawRoundRect(left+13F,shineTop,halfWidth-13F,top+14F,4F,4F,clearPaint);
    float dotWave=(float)Math.sin(2.8F*timeInSeconds)*1.2F;clearPaint.setColor(-637536031);canvas.drawCircle(left+30F,-2F,dotWave+8F,clearPaint);clearPaint.setColor(-939524097);canvas.drawCircle(left+48F,-15F,3F,clearPaint);
    // The right-hand circle with three lines forms an arrow 31 units in from the right end.
    float sx=halfWidth-31F;clearPaint.setColor(1660944383);canvas.drawCircle(sx,0F,18F,clearPaint);
    clearPaint.setStyle(Paint.Style.STROKE);clearPaint.setStrokeWidth(3.6F);clearPaint.setStrokeCap(Paint.Cap.ROUND);clearPaint.setColor(-6461078);
    canvas.drawLine(sx-7F,0F,sx+7F,0F,clearPaint);canvas.drawLine(sx+1F,-7F,sx+8F,0F,clearPaint);canvas.drawLine(sx+8F,0F,sx+1F,7F,clearPaint);
    clearPaint.setShader(null);clearPaint.setStyle(Paint.Style.FILL);clearPaint.setColor(-8828079);clearPaint.setTextAlign(Paint.Align.CENTER);clearPaint.setTextSize(25F);clearPaint.setTypeface(TITLE_FONT);canvas.drawText(label,-1F,8.5F,clearPaint);
    canvas.restoreToCount(layerCount);
  }

  private void drawSun(Canvas canvas, float width, float height, float totalTime, float alpha) {
    if(alpha<=0.005F){return;}canvas.save();if(alpha<0.999F){canvas.saveLayerAlpha(0F,0F,width,height,(int)(alpha*255F),Canvas.ALL_SAVE_FLAG);}
    // The radius is the smaller of 0.445w and 0.278h, e.g. 186.9 for a 420x780 design; the halo is
    // 10 units larger and pulses by 2.
    float cx=0.5F*width,cy=height*0.445F,r=Math.min(width*0.445F,height*0.278F);NuWaSceneDrawer.fillCircle(canvas,paint,822083583,cx,cy,10F+r+NuWaSceneDrawer.sineWave(totalTime*1.6F)*2F);NuWaSceneDrawer.fillCircle(canvas,paint,-1124073473,cx,cy,r);paint.setShader(null);paint.setStyle(Paint.Style.STROKE);paint.setColor(-1660944385);paint.setStrokeWidth(2.6F);canvas.drawCircle(cx,cy,r-1.5F,paint);paint.setStyle(Paint.Style.FILL);
    if(alpha<0.999F){canvas.restore();}canvas.restore();
  }

  private void drawSlots(Canvas canvas, float width, float height, float totalTime, float alpha) {
    if(alpha<=0.005F){return;}canvas.save();if(alpha<0.999F){canvas.saveLayerAlpha(0F,0F,width,height,(int)(255F*alpha),Canvas.ALL_SAVE_FLAG);}
    // Ten swatches in two rows of five from slotX/slotY; the selected engine.colorIndex gets an
    // outer ring and slightly larger circles.
    for(int i=0;i<10;i++){
      float cx=slotX(width,i),cy=slotY(height,i);boolean active=i==engine.colorIndex;
      if(active){NuWaSceneDrawer.fillCircle(canvas,paint,-7375462,cx,cy,25.5F);}NuWaSceneDrawer.fillCircle(canvas,paint,-7107699,cx,cy,active?22.2F:20.8F);NuWaSceneDrawer.fillCircle(canvas,paint,-1,cx,cy,active?20.5F:19F);NuWaSceneDrawer.fillCircle(canvas,paint,NuWaCopy.stoneColors[i],cx,cy,active?17.8F:17.1F);NuWaSceneDrawer.fillEllipse(canvas,paint,1157627903,cx-5.5F,cy-7F,4.5F,2.4F);
    }
    // The plaque is centred 63 units above the bottom, matching the COLORING touch boxes in
    // onTouchEvent.
    drawPlaque(canvas,width*0.5F,height-63F,width*0.78F,61F,"开始",totalTime,coloringPressed);
    if(alpha<0.999F){canvas.restore();}canvas.restore();
  }

  private void drawPillarRow(Canvas canvas, float width, float height){
    // Drawn only once all four pillars are placed, as a backdrop for the later scenes.
    if(engine.pillarCount<4){return;}
    for(int i=0;i<4;i++){
      drawPillarBase(canvas,(i*0.185F+0.29F)*width,0.68F*height,130F);
    }
  }

  /** 洪水、黑龙和退水场景。 */
  private void drawWaterSurface(Canvas canvas,float width,float height,float totalTime){
    drawPillarRow(canvas,width,height);
    // The water level is engine.floodLevel while receding, 0.8 during FLOOD_BARRIER and 1
    // otherwise.
    float lake=engine.stage==NuWaStoryEngine.Stage.WATER_RECEDES?engine.floodLevel
        :(engine.stage==NuWaStoryEngine.Stage.FLOOD_BARRIER?0.8F:1F);
    if(lake>0.005F){
      // The left edge recedes as the water drops: level 1 puts it at 0.08w and level 0 at 0.62w.
      float farLeft=width*(0.62F-0.54F*lake);
      Path water=new Path();water.moveTo(farLeft,(0.84F-0.03F*lake)*height);water.cubicTo(farLeft-width*0.04F*lake,(0.75F-0.015F*lake)*height,width*0.45F,height*0.768F,width*0.67F,height*0.77F);water.cubicTo(width*0.78F,height*0.78F,width*0.86F,height*0.84F,width*0.91F,height*0.895F);water.cubicTo(width*0.99F,height*0.94F,width*0.82F,height*0.987F,width*0.69F,height*0.958F);water.cubicTo(0.47F*width,height*0.958F,0.035F*width*lake+farLeft,height*0.94F,farLeft,height*(0.04F*lake+0.86F));water.close();
      // Alpha is 182 times the level packed into the top byte, e.g. level 0.5 gives 91.
      NuWaSceneDrawer.fillPath(canvas,paint,(int)(182F*lake)<<24|0x5CB2D0,water);
      // Wave lines are clipped to the water shape so they shrink with it.
      canvas.save();canvas.clipPath(water);
      for(int i=0;i<9;i++){
        float x=(0.073F*i+0.37F)*width+NuWaSceneDrawer.sineWave(1.35F*totalTime+i)*9F,y=height*(i%4*0.027F+0.811F);
        NuWaSceneDrawer.drawLine(canvas,paint,1676934399,x,y,x+14F,y-1.2F,2F);
      }
      canvas.restore();
    }
    if(engine.stage==NuWaStoryEngine.Stage.DRAGON_STORM||engine.stage==NuWaStoryEngine.Stage.FLOOD_BARRIER){
      NuWaSceneDrawer.drawRiverScene(canvas,paint,width*0.55F,0.4F*height,0.63F,totalTime,engine.dragonDefeated?1F:0F);
    }
    if(engine.stage==NuWaStoryEngine.Stage.DRAGON_STORM){
      // While pressedTarget is -7 the star cluster follows the finger; the release counts once it
      // moves more than 50 units right.
      float starX=pressedTarget==-7?touchX:0.43F*width,starY=pressedTarget==-7?touchY:0.46F*height;
      NuWaSceneDrawer.drawGlow(canvas,paint,starX,starY,66F,-3545104,0.75F);
      for(int i=0;i<5;i++){NuWaSceneDrawer.fillCircle(canvas,paint,NuWaStoryEngine.palette[i],i*15+(starX-30F),starY+NuWaSceneDrawer.sineWave(totalTime*3F+i)*4F,7F);}
    }
    if(engine.stage==NuWaStoryEngine.Stage.FLOOD_BARRIER){
      // A 140-unit drag right fills the barrier; with at most 16 dots drawn 10 units apart, a half
      // drag of 70 units shows 8.
      float block=0F;if(pressedTarget==-8){block=easeCurve((touchX-downX)/140F);}
      NuWaSceneDrawer.drawPulseGlow(canvas,paint,width*0.31F,height*0.78F,totalTime,22F);
      for(int i=0;i<16F*block;i++){NuWaSceneDrawer.fillCircle(canvas,paint,-333658,width*0.31F+i*10,height*0.78F-3F+NuWaSceneDrawer.sineWave(i+totalTime)*4F,4F);}
    }
    // Flowers fade in once the level falls below 0.28 and are fully visible at 0.
    if(engine.stage==NuWaStoryEngine.Stage.WATER_RECEDES&&lake<0.28F){
      canvas.saveLayerAlpha(0F,0F,width,height,(int)(easeInOut((0.28F-lake)/0.28F)*255F),Canvas.ALL_SAVE_FLAG);
      for(int i=0;i<12;i++){
        NuWaSceneDrawer.drawFlower(canvas,paint,NuWaSceneDrawer.stoneX(width,i),NuWaSceneDrawer.stoneY(height,i),2.4F+i%3*0.55F,i+engine.totalTime,-13596);
      }
      canvas.restore();
    }
  }

  /** 炼石炉场景：投石、炼石和装饰神石。 */
  private void drawFurnace(Canvas canvas, float width, float height, float totalTime) {
    float cx=0.6F*width;float baseY=0.67F*height;
    float startProgress;
    // startProgress is 0 before refining, ramps over 3.05 s in REFINE, and is 1 in both decorate
    // stages.
    if (engine.stage==NuWaStoryEngine.Stage.REFINE){startProgress=easeInOut(engine.stageTime/3.05F);}
    else if(engine.stage!=NuWaStoryEngine.Stage.DECORATE&&engine.stage!=NuWaStoryEngine.Stage.DECORATE_DONE){startProgress=0F;}
    else{startProgress=1F;}
    float boat=engine.stage==NuWaStoryEngine.Stage.REFINE?1F:(engine.refineCount*0.08F+0.55F);
    NuWaSceneDrawer.drawBoatWithSway(canvas,paint,cx,baseY,1.12F,totalTime,boat,startProgress);
    if(engine.stage==NuWaStoryEngine.Stage.FURNACE_DRAG){
      // Stones already dropped circle the furnace on a 34x10 ellipse, spaced 1.26 rad apart.
      for(int i=0;i<engine.refineCount;i++){double angle=0.75F*totalTime+i*1.26F;NuWaSceneDrawer.drawPlant(canvas,paint,cx+(float)Math.cos(angle)*34F,baseY-35F+(float)Math.sin(angle)*10F,12F,i,totalTime,false);}
      // While fewer than five are in, the next stone waits at 0.31w, 0.45h or follows the finger
      // under pressedTarget -2.
      if(engine.refineCount<5){float stoneX=pressedTarget==-2?touchX:0.31F*width,stoneY=pressedTarget==-2?touchY:0.45F*height;
        NuWaSceneDrawer.drawPlant(canvas,paint,stoneX,stoneY,27F,engine.refineCount,totalTime,pressedTarget!=-2);
      }
      return;
    }
    if(engine.stage==NuWaStoryEngine.Stage.REFINE){
      // 五块石头绕炉旋转并收拢，随后合成一块大神石。
      float sway=2.05F*totalTime;
      // The orbiting stones fade out between progress 0.42 and 0.94. Over the same run they are
      // pulled to the centre and shrink from 15 to 6.
      float fade=1F-easeInOut((startProgress-0.42F)/0.52F);
      if(fade>0.005F){
        canvas.saveLayerAlpha(0F,0F,width,height,(int)(fade*255F),Canvas.ALL_SAVE_FLAG);
        for(int i=0;i<5;i++){
          float angle=i*1.2566F+sway;
          float targetY=baseY-39F;
          float pr_x=NuWaSceneDrawer.lerp(NuWaSceneDrawer.sineWave(angle)*39F+cx,cx,startProgress);
          float pr_y=NuWaSceneDrawer.lerp(NuWaSceneDrawer.cosineWave(angle)*24F+targetY,targetY,startProgress);
          NuWaSceneDrawer.drawPlant(canvas,paint,pr_x,pr_y,NuWaSceneDrawer.lerp(15F,6F,startProgress),i,totalTime,false);
        }
        canvas.restore();
      }
      // The merged stone glows in from progress 0.25 to 0.95, growing from radius 12 to 40.
      float igniteProgress=easeInOut((startProgress-0.25F)/0.7F);
      if(igniteProgress>0.01F){
        canvas.saveLayerAlpha(0F,0F,width,height,(int)(igniteProgress*255F),Canvas.ALL_SAVE_FLAG);
        float stoneY=baseY-39F;
        NuWaSceneDrawer.drawGlow(canvas,paint,cx,stoneY,igniteProgress*63F,-8815,igniteProgress*0.72F);
        NuWaSceneDrawer.drawLeaf(canvas,paint,cx,stoneY,NuWaSceneDrawer.lerp(12F,40F,igniteProgress),4,totalTime,false);
        canvas.restore();
      }
    }else if(engine.stage==NuWaStoryEngine.Stage.DECORATE||engine.stage==NuWaStoryEngine.Stage.DECORATE_DONE){
      // The stone rises from the furnace mouth to 0.56w, 0.43h and grows from 40 to 87 over 1.05
      // s. That is the spot and timing DECORATE touches use, and where drawSkyRepair later splits
      // it.
      float surfaceProgress=engine.stage==NuWaStoryEngine.Stage.DECORATE?easeInOut(engine.stageTime/1.05F):1F;
      drawSunDisc(canvas,NuWaSceneDrawer.lerp(cx,0.56F*width,surfaceProgress),NuWaSceneDrawer.lerp(baseY-39F,0.43F*height,surfaceProgress),NuWaSceneDrawer.lerp(40F,87F,surfaceProgress),totalTime);
    }
  }

  private void drawSavedArtworks(Canvas canvas, float width, float height, float totalTime, int count) {
    if(engine.strokes.isEmpty()){return;}
    // Copies the child's strokes onto each placed sky stone, clipped to its outline at 78% alpha,
    // for at most five stones.
    for(int i=0;i<Math.min(5,count);i++){
      float cx=NuWaSceneDrawer.plantX(width,i,engine.variant),cy=NuWaSceneDrawer.plantY(height,i,engine.variant);float radius=NuWaSceneDrawer.plantSize(i);
      canvas.save();canvas.translate(cx,cy);canvas.clipPath(NuWaSceneDrawer.buildLeafPath(radius,i));canvas.translate(-cx,-cy);drawStrokes(canvas,cx,cy,radius*0.78F,0.78F);canvas.restore();
    }
  }

  /** 各阶段女娲站的位置和大小，平滑地移过去。 */
  private void drawGuideMarker(Canvas canvas, float width, float height, float totalTime, float deltaSeconds) {
    // Default pose is 0.16w, 0.835h at scale 0.69, where the INTRO zoom ends; later ifs override
    // earlier ones, so the checks run in order.
    float guideX=0.16F*width;float guideY=0.835F*height;
    NuWaStoryEngine.Stage stage=engine.stage;
    if(stage==NuWaStoryEngine.Stage.VALLEY_VINE){guideX=0.18F*width;guideY=0.84F*height;}
    if(stage==NuWaStoryEngine.Stage.VALLEY_YELLOW){guideX=0.25F*width;guideY=height*0.83F;}
    if(stage==NuWaStoryEngine.Stage.RIVER_CLEAR||stage==NuWaStoryEngine.Stage.RIVER_LIFT){guideX=0.19F*width;guideY=0.85F*height;}
    if(stage==NuWaStoryEngine.Stage.RIVER_BLUE){guideX=width*0.24F;guideY=height*0.83F;}
    float scale;
    if(stage!=NuWaStoryEngine.Stage.SUMMIT_MIST&&stage!=NuWaStoryEngine.Stage.STONES_COMPLETE){
      scale=0.69F;
    }else{
      guideX=0.29F*width;guideY=0.78F*height;scale=0.63F;
    }
    if(stage==NuWaStoryEngine.Stage.SKY_REPAIR||stage==NuWaStoryEngine.Stage.SKY_HEALED){guideX=0.14F*width;guideY=0.86F*height;scale=0.61F;}
    if(stage==NuWaStoryEngine.Stage.DECORATE||stage==NuWaStoryEngine.Stage.DECORATE_DONE||stage==NuWaStoryEngine.Stage.REFINE){guideX=width*0.17F;scale=0.6F;}
    if(stage==NuWaStoryEngine.Stage.TURTLE||stage==NuWaStoryEngine.Stage.PILLAR_LIFT||stage==NuWaStoryEngine.Stage.PILLARS_DONE){guideX=width*0.17F;guideY=0.82F*height;scale=0.6F;}
    if(stage==NuWaStoryEngine.Stage.CELEBRATE){guideX=0.38F*width;}
    if(stage==NuWaStoryEngine.Stage.KNOWLEDGE||stage==NuWaStoryEngine.Stage.END){guideX=width*0.24F;}
    float accent=stageHorizonOffset(stage);
    // Easing factor 1 - exp(-3.5 dt), e.g. about 5.4% per frame at 0.016 s; a delta of 0 freezes
    // the figure.
    float f=1F-(float)Math.exp(-deltaSeconds*3.5F);
    if(Float.isNaN(smoothedX)){
      // The first placement snaps to the target; in SKY_BREAK the pose starts at 1 and then eases
      // toward that stage's -0.82.
      smoothedX=guideX;smoothedY=guideY;smoothedScale=scale;smoothedAccent=stage!=NuWaStoryEngine.Stage.SKY_BREAK?accent:1F;
    }
    smoothedX+=(guideX-smoothedX)*f;smoothedY+=(guideY-smoothedY)*f;smoothedScale+=(scale-smoothedScale)*f;smoothedAccent+=(accent-smoothedAccent)*f;
    float tilt=stage==NuWaStoryEngine.Stage.CELEBRATE?0.5F:0F;
    NuWaSceneDrawer.drawNuwa(canvas,paint,smoothedX,smoothedY,smoothedScale,engine.paintColors,totalTime,smoothedAccent,tilt);
  }

  private boolean hasActivePillarPress() {
    // True for 0.88 s after selectPillar, the length of the basket flight.
    return pillarIndex>=0&&engine.totalTime-pillarPressTime<0.88F;
  }

  /** 篮子里要隐藏的石头：正在飞进篮子的那块先不显示。 */
  private int hiddenMask() {
    // Clears only the flying stone's bit: stoneMask 0b00111 with pillarIndex 2 gives 0b00011.
    return hasActivePillarPress()?(engine.stoneMask&~(1<<pillarIndex)):engine.stoneMask;
  }

  private static float slotX(float width, int index) { return width*(index%5*0.16F+0.18F); }
  /**
   * Indexes 0 to 4 sit 218 units above the bottom and 5 to 9 sit 153 above, each row stepping
   * 0.16w from 0.18w.
   */
  private static float slotY(float height, int index) { return height-(index/5==0?218F:153F); }
  /**
   * Column where sky stone index waits, 0.15w apart from 0.28w; the SKY_REPAIR touch box uses the
   * same x.
   */
  private static float columnX(float width, int index) { return width*(index*0.15F+0.28F); }
  private static float scaledX(float width) { return width*0.74F; }
  private static float scaledY(float height) { return height*0.515F; }

  /** 天柱随向上拖动的距离升高。 */
  static float pillarWidth(float dragDistance) {
    // The upward drag is scaled by 45, the same distance the release needs in PILLAR_LIFT: 22.5
    // units give 70, and 45 gives the full 130.
    return easeCurve(dragDistance/45F)*120F+10F;
  }

  /**
   * 0.055 of the width held between 18 and 26: width 300 gives 18, 420 gives 23.1, and 500 gives
   * 26.
   */
  private static float strokeWidth(float width) { return Math.min(26F, Math.max(18F, width*0.055F)); }

  private static int stageIndex(NuWaStoryEngine.Stage stage) {
    // Stages sharing a backdrop share an index, so moving inside a group causes no slide; stages
    // not listed, such as INTRO and COLORING, use 0.
    switch (stage) {
      case HELP_BRIDGE:
      case BRIDGE_CROSS:
        return 1;
      case VALLEY_VINE:
      case VALLEY_YELLOW:
        return 2;
      case RIVER_CLEAR:
      case RIVER_LIFT:
      case RIVER_BLUE:
        return 3;
      case SUMMIT_MIST:
      case STONES_COMPLETE:
        return 4;
      case FURNACE_DRAG:
      case REFINE:
      case DECORATE:
      case DECORATE_DONE:
        return 5;
      case SKY_REPAIR:
      case SKY_HEALED:
        return 6;
      case TURTLE:
      case PILLAR_LIFT:
      case PILLARS_DONE:
        return 7;
      case DRAGON_STORM:
      case FLOOD_BARRIER:
      case WATER_RECEDES:
        return 8;
      case RESTORE_WORLD:
      case CELEBRATE:
      case KNOWLEDGE:
      case END:
        return 9;
      default:
        return 0;
    }
  }

  /** 在神石上画画，坐标换算成相对神石中心的比例。 */
  private void applyDrag(float x, float y, float width, float height) {
    // Coordinates are taken relative to the stone centre 0.56w, 0.43h and divided by 69, e.g. 34.5
    // units right gives 0.5. Points outside ±0.83 across or ±0.9 down are dropped.
    float nx=(x-width*0.56F)/69F;float ny=(y-height*0.43F)/69F;
    if(Math.abs(nx)<0.83F&&Math.abs(ny)<0.9F){engine.addStrokePoint(nx,ny);}
  }

  private boolean isFarFromOrigin(float x, float y) {
    return (float)Math.hypot(x, y) > 34F;
  }

  private void updateHold(float frameDelta, boolean isColoring, boolean hasColor, boolean isIntro) {
    // The hold fills over 0.43 s once COLORING has any painted part. It drops to 0 elsewhere
    // except INTRO, where the value is kept so the plaque fades out with the slots.
    if (isColoring&&hasColor){holdProgress=Math.min(1F,holdProgress+frameDelta/0.43F);}
    else if(!isIntro){holdProgress=0F;}
  }

  /**
   * EngineListener callbacks: the engine drives narration, music and effects through narrator.
   */
  @Override public void showLine(NuWaCopy.Line line) { narrator.playLine(line); }
  @Override public boolean isLineDone(NuWaCopy.Line line) { return narrator.isLineDone(line); }
  @Override public void playMusic(NuWaStoryEngine.Music music) { narrator.playMusic(music); }
  @Override public void playFx(NuWaStoryEngine.Fx fx) { narrator.playSfx(fx); }

  /**
   * Pausing also saves the engine state, so progress survives when the view goes away.
   */
  public void pauseStory(){ animating=false;endingCelebration.onHide();narrator.pause();saveProgress(); }
  public void resumeStory(){
    // Resetting lastFrameTime makes the first frame after resume use a delta of 0 instead of the
    // paused gap.
    animating=true;lastFrameTime=0L;narrator.resume();endingCelebration.onShow();postInvalidateOnAnimation();
  }
  public void stopStory(){ animating=false;endingCelebration.dispose();narrator.destroy(); }

  /**
   * Gives the viewport the real pixel size; scaledWidth, scaledHeight and the touch mapping depend
   * on it.
   */
  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) { super.onSizeChanged(w,h,oldw,oldh); viewport.setScreenSize(w,h); }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    long now=SystemClock.uptimeMillis();
    // Delta is capped at 0.05 s so a stall cannot jump animations or game timers forward.
    float deltaSeconds=lastFrameTime==0L?0F:Math.min(0.05F,(now-lastFrameTime)/1000F);
    lastFrameTime=now;
    if(animating){
      engine.update(deltaSeconds);
      updateHold(deltaSeconds,
          engine.stage==NuWaStoryEngine.Stage.COLORING,
          engine.paintedMask!=0,
          engine.stage==NuWaStoryEngine.Stage.INTRO);
      // KNOWLEDGE ends only after 1.8 s and after its narration line finishes.
      if(engine.stage==NuWaStoryEngine.Stage.KNOWLEDGE&&engine.stageTime>=1.8F&&narrator.isLineDone(NuWaCopy.Line.KNOWLEDGE)){engine.finishKnowledge();}
      // In END, the celebration advances every frame and is told whether the END line has
      // finished.
      if(engine.stage==NuWaStoryEngine.Stage.END){endingCelebration.start();boolean textDone=narrator.isLineDone(NuWaCopy.Line.END);endingCelebration.advance(deltaSeconds,textDone,!textDone);}
      frameDelta=deltaSeconds>0F?deltaSeconds:0.016F;
      // A change of scene index starts a new 0.95 s transition from the old layer.
      int index=stageIndex(engine.stage);if(index!=currStageIndex){prevStageIndex=currStageIndex;currStageIndex=index;stageProgress=0F;}
      stageProgress=Math.min(1F,stageProgress+deltaSeconds/0.95F);
      if(engine.stage!=lastStage){lastStage=engine.stage;stageTime=0F;}
      stageTime=Math.min(1F,stageTime+deltaSeconds/1F);
    }
    float width=viewport.scaledWidth,height=viewport.scaledHeight;float t=engine.totalTime;
    // From here on drawing uses design units; the matching restore comes near the end of onDraw.
    canvas.save();canvas.translate(viewport.getOffsetX(),viewport.getOffsetY());canvas.scale(viewport.getScale(),viewport.getScale());
    drawSkyAndTransitions(canvas,width,height,t);
    if(stageProgress<0.999F){
      float stageTransition = easeInOut(stageProgress);
      // 河流到山顶是向上走，其余场景之间横向滑动。
      boolean vertical=currStageIndex==4&&prevStageIndex==3;
      canvas.save();
      canvas.translate(vertical?0F:-width*0.14F*stageTransition,vertical?0.1F*height*stageTransition:0F);
      float remaining=1F-stageTransition;
      drawStageLayer(canvas,width,height,t,prevStageIndex,remaining);
      canvas.restore();
      canvas.save();
      canvas.translate(vertical?0F:0.19F*width*remaining,vertical?0.15F*height*remaining:0F);
      drawStageLayer(canvas,width,height,t,currStageIndex,stageTransition);
      canvas.restore();
    }else{
      drawStageLayer(canvas,width,height,t,currStageIndex,1F);
    }
    // The artwork is saved 2.3 s into CELEBRATE, once per view.
    if(engine.stage==NuWaStoryEngine.Stage.CELEBRATE&&engine.stageTime>=2.3F&&!endingShown){
      endingShown=true;saveArtwork();
    }
    if(engine.stage==NuWaStoryEngine.Stage.COLORING){
      drawSun(canvas,width,height,t,1F);
      NuWaSceneDrawer.drawNuwa(canvas,paint,width*0.5F,maxPanelY(height),scaleFactor(height),engine.paintColors,t,1F,0F);
      drawSlots(canvas,width,height,t,1F);
    }else if(engine.stage==NuWaStoryEngine.Stage.INTRO){
      // INTRO moves the figure over 3.5 s from the colouring pose to the default guide pose, while
      // the sun fades 1.55 times faster and the slots fade in 0.55 s.
      float zoom=easeInOut(engine.stageTime/3.5F);drawSun(canvas,width,height,t,1F-easeInOut(1.55F*zoom));
      NuWaSceneDrawer.drawNuwa(canvas,paint,NuWaSceneDrawer.lerp(width*0.5F,0.16F*width,zoom),NuWaSceneDrawer.lerp(maxPanelY(height),0.835F*height,zoom),NuWaSceneDrawer.lerp(scaleFactor(height),0.69F,zoom),engine.paintColors,t,1F,NuWaSceneDrawer.sineWave(zoom*3.1415927F)*0.12F);
      drawSlots(canvas,width,height,t,1F-easeInOut(engine.stageTime/0.55F));
    }else{drawGuideMarker(canvas,width,height,t,deltaSeconds);}
    // Sky stones are drawn after the guide figure so the dragged stone stays on top.
    if(engine.stage==NuWaStoryEngine.Stage.SKY_REPAIR){drawSkyRepair(canvas,width,height,t);}
    drawFloatingBadge(canvas,width,height,t);
    drawHints(canvas,width,height,t);
    if(engine.stage!=NuWaStoryEngine.Stage.END){iconBar.draw(canvas,width,narrator.isMusicEnabled());}
    else{endingCelebration.drawCelebration(canvas,paint,width,height,t,endingDraw);}
    if(animating&&memoryRecorder!=null&&viewport.scaledWidth>0F&&viewport.scaledHeight>0F){
      // Frames count as stable for the recorder once the transition has finished and nothing is
      // held or being painted; drawFrozenFrame supplies still frames on request.
      memoryRecorder.capture(engine.stage.name(),engine.stageTime,0,stageProgress>=0.995F&&pressedTarget==-1&&!dragging,viewport.scaledWidth,viewport.scaledHeight,this::drawFrozenFrame);
    }
    // Finishing is posted, not done during drawing, and only once.
    if(animating&&endingCelebration.isFinished()&&!finishRequested){finishRequested=true;post(this::finishActivity);}
    canvas.restore();
    // The next frame is requested only while animating and attached to a window; otherwise the
    // loop stops until resumeStory.
    if(animating&&getWindowToken()!=null){postInvalidateOnAnimation();}
  }

  @Override
  public boolean onTouchEvent(MotionEvent event){
    // During END every touch is consumed and ignored.
    if(engine.stage==NuWaStoryEngine.Stage.END){return true;}
    int action=event.getActionMasked();int index=event.getActionIndex();
    float x=viewport.toDesignX(event.getX(index)),y=viewport.toDesignY(event.getY(index));
    float width=viewport.scaledWidth,height=viewport.scaledHeight;
    if(action==MotionEvent.ACTION_DOWN){
      // The first finger becomes the tracked pointer, and all touch state is reset for the new
      // gesture.
      pointerId=event.getPointerId(0);downX=lastX=touchX=x;downY=lastY=touchY=y;
      pressedTarget=-1;touchHandled=false;coloringPressed=false;dragging=false;
      // The icon bar takes priority; a press on it skips all stage handling.
      if(iconBar.beginPress(x,y,width)){return true;}
      touchDown:
      switch(engine.stage){
        case HELP_BRIDGE:
          // Each touch box shares its centre with the hint glow drawn for that stage in drawHints.
          if(withinBox(x,y,width*0.16F,height*0.55F,86F,75F)){pressedTarget=-5;}break;
        case SUMMIT_MIST:
          if(withinBox(x,y,scaledX(width),scaledY(height),80F,65F)){pressedTarget=-4;}break;
        case FURNACE_DRAG:
          // A new furnace stone can be grabbed only while fewer than five are in and the previous
          // drop's pulse has ended.
          if(engine.refineCount<5&&engine.furnacePulse<=0F&&withinBox(x,y,width*0.31F,height*0.45F,55F,55F)){pressedTarget=-2;}break;
        case DECORATE:
          // Painting is allowed only after the 1.05 s rise in drawFurnace. The colour cycles
          // through stoneColors at index (strokes × 3 + 2) mod length, e.g. the second stroke uses
          // index 5 when there are ten colours.
          if(engine.stageTime>=1.05F&&withinBox(x,y,width*0.56F,height*0.43F,73F,76F)){
            int color=NuWaCopy.stoneColors[(engine.strokes.size()*3+2)%NuWaCopy.stoneColors.length];
            dragging=engine.beginStroke(color);if(dragging){applyDrag(x,y,width,height);}
          }break;
        case SKY_REPAIR:
          // Only the next stone in order, index repairCount, can be picked, after the stage's 1.05
          // s split and once the last repair pulse has ended.
          if(engine.stageTime>=1.05F&&engine.repairCount<5&&engine.repairPulse<=0F&&withinBox(x,y,columnX(width,engine.repairCount),height*0.775F,54F,55F)){pressedTarget=engine.repairCount;}break;
        case PILLAR_LIFT:
          // A new pillar can be grabbed only 0.75 s after the previous one was placed.
          if(engine.pillarCount<4&&engine.totalTime-engine.lastPillarTime>=0.75F&&withinBox(x,y,width*(engine.pillarCount*0.185F+0.29F),height*0.67F,55F,74F)){pressedTarget=-6;}break;
        case DRAGON_STORM:
          if(withinBox(x,y,width*0.43F,height*0.46F,90F,85F)){pressedTarget=-7;}break;
        case FLOOD_BARRIER:
          if(withinBox(x,y,width*0.31F,height*0.78F,80F,80F)){pressedTarget=-8;}break;
        case RESTORE_WORLD:
          if(withinBox(x,y,width*0.37F,height*0.53F,90F,90F)){pressedTarget=-9;}break;
        case COLORING:
          // The plaque box is checked first, and its break leaves the switch so slots and body
          // parts under it are not hit. It arms only when something is painted and the plaque is
          // visible.
          if(withinBox(x,y,width*0.5F,height-63F,width*0.4F,42F)){coloringPressed=engine.paintedMask!=0&&holdProgress>0.001F;break;}
          // The labelled break leaves the whole switch once a colour slot is hit, skipping the
          // body-part test.
          for(int i=0;i<10;i++){if(withinBox(x,y,slotX(width,i),slotY(height,i),23F,23F)){engine.selectColor(i);narrator.playLine(NuWaCopy.colorLine(i));break touchDown;}}
          int p=hitTestPillar(x,y,width,height);if(p>=0){engine.applyColor(p);}
          break;
        default:break;
      }
      // For any grab or stroke the parent is asked not to intercept, so scrolling containers do
      // not steal the drag.
      if((pressedTarget!=-1||dragging)&&getParent()!=null){
        getParent().requestDisallowInterceptTouchEvent(true);
      }
      invalidate();return true;
    }
    // If the tracked pointer is gone from this event, the event is consumed and nothing changes.
    int active=event.findPointerIndex(pointerId);if(active<0){return true;}
    float moveX=viewport.toDesignX(event.getX(active));float moveY=viewport.toDesignY(event.getY(active));
    if(action==MotionEvent.ACTION_MOVE){
      if(iconBar.isPressed()){iconBar.updatePressTarget(moveX,moveY,width);return true;}
      touchX=moveX;touchY=moveY;
      if(dragging){
        // 手指移动较快时在两点之间补点，线条不断开。
        float amount=Math.max(1,Math.min(20,(int)((float)Math.hypot(moveX-lastX,moveY-lastY)/6F)));
        for(int step=1;step<=amount;step++){float t=step/amount;applyDrag(NuWaSceneDrawer.lerp(lastX,moveX,t),NuWaSceneDrawer.lerp(lastY,moveY,t),width,height);}
      }
      // celebrateProgress only grows; a rightward drag of 0.52w fills it.
      if(pressedTarget==-9){engine.celebrateProgress=Math.max(engine.celebrateProgress,easeCurve((moveX-downX)/(width*0.52F)));}
      lastX=moveX;lastY=moveY;invalidate();return true;
    }
    // Cancel drops every grab without calling the engine.
    if(action==MotionEvent.ACTION_CANCEL){iconBar.reset();pressedTarget=-1;dragging=false;coloringPressed=false;return true;}
    if(action!=MotionEvent.ACTION_UP){return true;}
    if(iconBar.isPressed()){int action2=iconBar.endPress(moveX,moveY,width);
      // Icon bar results: 1 closes the Activity, 2 toggles music, 3 replays the current narration
      // line.
      if(action2==1){((Activity)getContext()).finish();}
      else if(action2==2){narrator.toggleMusic();}
      else if(action2==3){narrator.replayLine();}
      return true;
    }
    // Release gestures are measured from the ACTION_DOWN point in design units.
    float distance=moveX-downX;float verticalDistance=moveY-downY;
    switch(engine.stage){
      case HELP_BRIDGE:
        // The cloud must have moved more than 12 units and land in the bridge ellipse; the drop
        // point is kept for the bridge animation.
        if(pressedTarget==-5&&(float)Math.hypot(distance,verticalDistance)>12F&&inSkyCircle(moveX,moveY,width,height)){mistTouchX=moveX;mistTouchY=moveY;engine.buildBridge();}
        break;
      case FURNACE_DRAG:
        if(pressedTarget==-2&&withinBox(moveX,moveY,width*0.6F,height*0.67F,width*0.27F,height*0.22F)){engine.refineStone();}
        break;
      case DECORATE:
        // A finishing stroke adds its last point; a plain tap on the stone ends decorating only
        // after more than 15 units of stroke have been drawn.
        if(dragging){applyDrag(moveX,moveY,width,height);engine.startPainting();break;}
        if(engine.strokeLength>15F&&withinBox(moveX,moveY,width*0.56F,height*0.43F,90F,93F)){engine.finishDecorating();}
        break;
      case SKY_REPAIR:{
        int slot=engine.repairCount;
        // A drop within 100x106 units of the gap repairs it and starts the 0.52 s flight from the
        // drop point.
        if(pressedTarget==slot&&withinBox(moveX,moveY,NuWaSceneDrawer.plantX(width,slot,engine.variant),NuWaSceneDrawer.plantY(height,slot,engine.variant),100F,106F)){dragX=moveX;dragY=moveY;pillarReleaseTime=engine.totalTime;engine.repairSky(slot);}
        break;
      }
      case PILLAR_LIFT:
        // The finger must end more than 45 units above where it went down; upward is negative y.
        if(pressedTarget==-6&&verticalDistance<-45F){engine.placePillar();}
        break;
      case DRAGON_STORM:
        if(pressedTarget==-7&&distance>50F){engine.defeatDragon();}
        break;
      case FLOOD_BARRIER:
        if(pressedTarget==-8&&distance>48F){engine.receedWater();}
        break;
      case RESTORE_WORLD:
        if(pressedTarget==-9&&distance>47F){engine.celebrateProgress=1F;engine.showRainbow();}
        break;
      case COLORING:
        if(coloringPressed&&engine.paintedMask!=0&&withinBox(moveX,moveY,width*0.5F,height-63F,width*0.4F,43F)){if(memoryRecorder!=null){memoryRecorder.reset();}engine.start();}
        break;
      case VALLEY_VINE:
        // Both the press and the release must be on the target, with a slightly larger box on
        // release. When the engine accepts, stone 0 starts its flight to the basket.
        if(withinBox(downX,downY,width*0.71F,height*0.68F,65F,65F)&&withinBox(moveX,moveY,width*0.71F,height*0.68F,79F,80F)&&engine.clearVine()){selectPillar(0,width*0.72F,height*0.69F);}
        break;
      case VALLEY_YELLOW:
        if(withinBox(downX,downY,0.54F*width,height*0.7F,71F,68F)&&withinBox(moveX,moveY,0.54F*width,height*0.7F,75F,72F)&&engine.openValley()){selectPillar(1,0.54F*width,height*0.7F);}
        break;
      case RIVER_CLEAR:
        if(withinBox(moveX,moveY,width*0.65F,height*0.67F,92F,77F)){engine.liftRiver();}
        break;
      case RIVER_LIFT:
        if(withinBox(downX,downY,0.62F*width,height*0.72F,72F,72F)&&withinBox(moveX,moveY,0.62F*width,height*0.72F,77F,77F)&&engine.completeRiverLift()){selectPillar(2,0.62F*width,height*0.72F);}
        break;
      case RIVER_BLUE:
        if(withinBox(downX,downY,0.81F*width,height*0.7F,68F,69F)&&withinBox(moveX,moveY,0.81F*width,height*0.7F,68F,69F)&&engine.climbToSummit()){selectPillar(3,0.81F*width,height*0.7F);}
        break;
      case SUMMIT_MIST:
        // Any release after pressing the mist counts; the drag distance only affects the drawing.
        if(pressedTarget==-4&&engine.completeStones()){selectPillar(4,scaledX(width),scaledY(height));}
        break;
      default:break;
    }
    // Every release ends the gesture and clears all grab state.
    dragging=false;coloringPressed=false;touchHandled=false;pressedTarget=-1;invalidate();return true;
  }

  /** 涂色时点中女娲身上的哪一块，-1 表示没点中。 */
  private int hitTestPillar(float x, float y, float width, float height) {
    // The point is mapped into the figure's own units, relative to its feet and divided by
    // scaleFactor. Boxes overlap, so order matters: 3 and 4 are tested before 0, which covers
    // them. The lower parts split at nx 23 and 0, so nx 10, ny 0 gives 8.
    float nx=(x-width*0.5F)/scaleFactor(height),ny=(y-maxPanelY(height))/scaleFactor(height);
    if(ny<-250F&&Math.abs(nx)<54F){return 5;}
    if(ny>-180F&&ny<-117F&&nx<-24F&&nx>-78F){return 1;}
    if(ny>-180F&&ny<-117F&&nx>24F&&nx<78F){return 2;}
    if(ny>-180F&&ny<-151F&&Math.abs(nx)<23F){return 3;}
    if(ny>-132F&&ny<-111F&&Math.abs(nx)<31F){return 4;}
    if(ny>-175F&&ny<-107F&&Math.abs(nx)<31F){return 0;}
    if(ny>-105F&&ny<53F&&nx>23F){return 6;}
    if(ny>-98F&&ny<53F&&nx<0F){return 7;}
    if(ny>-95F&&ny<53F&&nx<=23F){return 8;}
    return -1;
  }

  private void selectPillar(int index, float originX, float originY) {
    // Starts the 0.88 s flight of stone index from the tapped spot; hiddenMask and
    // drawFloatingBadge read these fields.
    pillarIndex=index;pillarPressTime=engine.totalTime;anchorX=originX;anchorY=originY;
  }

  /** 各阶段可交互位置上的提示光圈。 */
  private void drawHints(Canvas canvas, float width, float height, float totalTime) {
    // Hints stay hidden for the first 0.6 s of a stone's flight to the basket.
    if(hasActivePillarPress()&&engine.totalTime-pillarPressTime<0.6F){return;}
    switch(engine.stage){
      case HELP_BRIDGE:NuWaSceneDrawer.drawPulseGlow(canvas,paint,pressedTarget==-5?touchX:width*0.16F,pressedTarget==-5?touchY:0.55F*height,totalTime,36F);break;
      case VALLEY_VINE:NuWaSceneDrawer.drawPulseGlow(canvas,paint,width*0.71F,height*0.68F,totalTime,32F);break;
      case VALLEY_YELLOW:NuWaSceneDrawer.drawPulseGlow(canvas,paint,0.54F*width,height*0.7F,totalTime,29F);break;
      case RIVER_CLEAR:NuWaSceneDrawer.drawPulseGlow(canvas,paint,width*0.65F,height*0.67F,totalTime,30F);break;
      case RIVER_LIFT:NuWaSceneDrawer.drawPulseGlow(canvas,paint,0.62F*width,height*0.72F,totalTime,30F);break;
      case RIVER_BLUE:NuWaSceneDrawer.drawPulseGlow(canvas,paint,width*0.81F,height*0.7F,totalTime,30F);break;
      case SUMMIT_MIST:NuWaSceneDrawer.drawPulseGlow(canvas,paint,scaledX(width),scaledY(height),totalTime,35F);break;
      // The furnace hint follows the grabbed stone and hides while the drop pulse runs or once
      // five stones are in.
      case FURNACE_DRAG:if(engine.refineCount<5&&engine.furnacePulse<=0F){NuWaSceneDrawer.drawPulseGlow(canvas,paint,pressedTarget==-2?touchX:width*0.31F,pressedTarget==-2?touchY:0.45F*height,totalTime,29F);}break;
      case DECORATE:if(engine.stageTime>=1.05F&&engine.strokes.isEmpty()){NuWaSceneDrawer.drawPulseGlow(canvas,paint,width*0.56F,height*0.43F,totalTime,65F);}break;
      case SKY_REPAIR:if(engine.stageTime>=1.05F&&engine.repairCount<5&&engine.repairPulse<=0.01F){NuWaSceneDrawer.drawPulseGlow(canvas,paint,pressedTarget==engine.repairCount?touchX:columnX(width,engine.repairCount),pressedTarget==engine.repairCount?touchY:0.775F*height,totalTime,29F);}break;
      case PILLAR_LIFT:if(engine.pillarCount<4&&engine.totalTime-engine.lastPillarTime>=0.75F){NuWaSceneDrawer.drawPulseGlow(canvas,paint,width*(engine.pillarCount*0.185F+0.29F),height*0.67F,totalTime,27F);}break;
      case DRAGON_STORM:NuWaSceneDrawer.drawPulseGlow(canvas,paint,width*0.43F,height*0.46F,totalTime,34F);break;
      case FLOOD_BARRIER:NuWaSceneDrawer.drawPulseGlow(canvas,paint,width*0.31F,height*0.78F,totalTime,29F);break;
      case RESTORE_WORLD:NuWaSceneDrawer.drawPulseGlow(canvas,paint,width*0.37F,height*0.53F,totalTime,33F);break;
      default:break;
    }
  }

}

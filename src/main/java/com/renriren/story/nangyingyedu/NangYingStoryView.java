/*
 * Runs a firefly-reading story as one self-drawn View. Each frame, onDraw measures the elapsed
 * time and applies edge-scrolling while a drag is held. It then advances the engine, the
 * start-button animation, the particles and the ending celebration, and draws the scene for
 * engine.stage in the design space of ScreenScaler. Touches are converted to design coordinates,
 * set the per-gesture drag fields and call engine methods. Scenery lives in a wider world that is
 * scrolled by engine.smoothedGlow, so world X equals screen design X plus smoothedGlow. The
 * constructor must build the engine, load saved state, apply any requested stage and only then
 * call replay.
 */
package com.renriren.story.nangyingyedu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renriren.story.ScreenScaler;
import com.renriren.story.StoryEndingCelebration;
import com.renriren.story.parent.StoryMemoryRecorder;
import com.renriren.story.parent.StoryScript;
import com.renriren.story.widgets.StoryIconBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

/**
 * 囊萤夜读互动故事的自绘 View：按故事阶段绘制场景，并把触摸转换为对 engine 的操作。
 *
 * <p>onTouchEvent 只更新数据字段并 invalidate()，所有绘制都在 onDraw 内完成。
 *
 * @see NangYingStoryEngine 故事状态机
 * @see SceneDrawer         场景元素绘制工具
 */
final class NangYingStoryView extends View {
  private static final int ACCENT_COLOR = 0xFF735C77;

  /** 12 只萤火虫的基准横坐标（占视口宽度比例） */
  private static final float[] FIREFLY_X = {
      0.930f, 1.090f, 1.260f, 1.470f, 1.660f, 1.780f,
      2.010f, 2.150f, 2.280f, 2.560f, 2.680f, 2.830f
  };
  /** 12 只萤火虫的基准纵坐标（占视口高度比例） */
  private static final float[] FIREFLY_Y = {
      0.720f, 0.820f, 0.730f, 0.740f, 0.860f, 0.780f,
      0.720f, 0.800f, 0.700f, 0.650f, 0.780f, 0.700f
  };

  /** 8 个待收对象相对囊袋的水平偏移（占视口宽度比例） */
  private static final float[] BACK_X_OFFSETS = {-0.24f, -0.37f, -0.11f, 0.21f, -0.30f, 0.29f, -0.10f, 0.12f};
  /** 8 个待收对象相对囊袋的垂直偏移（占视口高度比例） */
  private static final float[] BACK_Y_OFFSETS = {-0.12f, -0.27f, -0.28f, -0.22f, 0.07f, 0.10f, 0.18f, -0.34f};

  /** 三页书上的字 */
  private static final String[] WORD_LABELS = {"勤", "学", "不倦"};

  private static final int STEP_COUNT = 4;
  /** 萤火虫共用的调色盘 */
  private static final int[] SPRITE_COLORS = SceneDrawer.palette;
  // 渐变 shader 缓存：仅几何或透明度变化时才重建。
  private float glowCenterX = Float.NaN, glowCenterY = Float.NaN, glowAlpha = -1f;
  /**
   * Cached page-glow shader, rebuilt by drawPageLabels only when its centre moves more than 0.5
   * units or its alpha changes by more than 0.001. The null check is what forces the first build,
   * because comparisons against the NaN start values are always false.
   */
  private RadialGradient glowGradient;
  /**
   * Start-button gradient in button-local coordinates. It is rebuilt only when the button width
   * changes, and that width follows scaledWidth.
   */
  private LinearGradient buttonGradient;
  private float buttonGradientWidth;

  // ── View 自持状态（属于绘制 + 输入层）────────
  /** 触摸起点 X（设计坐标系） */
  private float downX;
  /** 触摸起点 Y */
  private float downY;
  /** 上一次触摸 X */
  private float lastX;
  /** 上一次触摸 Y */
  private float lastY;
  /** 是否发生过拖动（区分 tap / drag） */
  private boolean dragged;
  /** 是否正在拖灯（explore 阶段） */
  private boolean exploreDrag;
  /** 是否按住开始按钮（coloring 阶段） */
  private boolean colorDrag;
  /** 是否正在拖动书页光源（reading 阶段） */
  private boolean readingDrag;
  /** 是否正在拖动囊袋（gather 阶段） */
  private boolean gatherDrag;
  /** gather 阶段：当前按住的待收对象索引（-1=未按中任何） */
  private int pressedIndex = -1;
  /** 按住待收对象时手指的世界坐标 X */
  private float dragItemX;
  /** 按住待收对象时手指的设计坐标 Y */
  private float dragItemY;
  /** 拖拽起始时囊袋中心与触摸点的偏移 X */
  private float gatherOffsetX;
  /** 拖拽起始时囊袋中心与触摸点的偏移 Y */
  private float gatherOffsetY;
  /** 拖拽起始时 reading 光源中心与触摸点的偏移 X */
  private float readingOffsetX;
  /** 拖拽起始时 reading 光源中心与触摸点的偏移 Y */
  private float readingOffsetY;

  // ── 设计基准视口 + 顶部工具条 ─────────────────────────
  /** 屏幕 → 设计坐标映射器 */
  private final ScreenScaler viewport = new ScreenScaler();
  /** 顶部工具条（关闭/音效/重玩） */
  private final StoryIconBar toolOverlay = new StoryIconBar();

  // ── 帧计时与动画状态 ──────────────────────────────────
  /** 上一帧的 SystemClock.uptimeMillis()，0=首帧 */
  private long lastFrameTime;
  /** 开始按钮出现动画进度（0..1，COLORING 阶段颜色改动后推进） */
  private float glowProgress;
  /** 是否处于前台并推进动画 */
  private boolean running = true;
  /** 结尾庆祝动画（END 阶段启用） */
  private final StoryEndingCelebration celebration;
  /** 一次性 flag：庆祝完成后只请求一次 finish */
  private boolean finishRequested;

  // ── 音频与存档 ───────────────────────────────────────
  /** 语音与音效播放器 */
  private final StoryAudioPlayer dialogue;
  /** 进度存档 */
  private final NangYingSaveStore saveStore;
  /** 家长端场景记录器；从存档阶段恢复时为 null */
  private final StoryMemoryRecorder memoryRecorder;
  /** 故事状态机 */
  private final NangYingStoryEngine engine;

  /**
   * 创建音频、存档、庆祝动画与 engine，并按 stageName 恢复阶段。
   *
   * @param context Android Context
   * @param stageName 要恢复的阶段名，null 或空表示从头开始
   */
  NangYingStoryView(Context context, String stageName) {
    // Clickable and focusable, so the view receives touches and accessibility focus. performClick
    // is called on each finger-up.
    super(context);
    setClickable(true);
    setFocusable(true);
    setContentDescription("囊萤夜读互动故事，给萤火虫涂色，探索夏夜，点亮书页。");
    dialogue = new StoryAudioPlayer(context);
    this.saveStore = new NangYingSaveStore(context);
    // A null or empty stageName means a new run: the celebration gets this flag, and the parent
    // recorder exists only in this case.
    final boolean freshStart = (stageName == null || stageName.isEmpty());
    this.celebration = new StoryEndingCelebration(context, "nangyingyedu", "囊萤夜读",
        StoryEndingCelebration.Theme.FOREST, freshStart);
    this.memoryRecorder = freshStart ? new StoryMemoryRecorder(context, StoryScript.fireflyStory()) : null;
    // Callbacks from the engine back into audio, save and particles. flush reads the engine field
    // when it is called, not when it is created.
    this.engine = new NangYingStoryEngine(new NangYingStoryEngine.StoryCallbacks() {
      @Override
      public void flush() {
        saveStore.save(engine);
      }

      @Override
      public void showText(String text) {
        dialogue.playColorVoice(text);
      }

      @Override
      public void spawnEffect(float x, float y) {
        // The engine reports effect positions as fractions of the view. They are scaled to design
        // units here; for example, 0.5 × a scaledWidth of 400 gives 200. Particles are drawn
        // unscrolled, so these are screen positions.
        spawnParticles(x * viewport.scaledWidth, y * viewport.scaledHeight);
      }

      @Override
      public void showLine(NangYingCopy.Line line) {
        dialogue.playLine(line);
      }

      @Override
      public boolean isLineDone(NangYingCopy.Line line) {
        return dialogue.isLineFinished(line);
      }

      @Override
      public void playMusic(NangYingStoryEngine.Music m) {
        dialogue.playMusic(m);
      }

      @Override
      public void playCue(NangYingStoryEngine.Cue cue) {
        dialogue.playSoundEffect(cue);
      }
    });
    // Saved state is loaded before the stage override, so an explicit stageName wins over the
    // saved stage.
    saveStore.load(engine);
    if (!freshStart) {
      try {
        // Locale.US keeps the upper-casing independent of the device locale. An unknown name
        // throws and is ignored, which leaves the stage that was loaded.
        engine.stage = NangYingStoryEngine.Stage.valueOf(stageName.toUpperCase(Locale.US));
      } catch (IllegalArgumentException ignored) {
        // 未知阶段名时保持 engine 当前阶段
      }
      // Resuming straight into GATHER empties the bag and turns off the lamp, so collecting
      // restarts from nothing.
      if (engine.stage == NangYingStoryEngine.Stage.GATHER) {
        engine.bagHasFirst = false;
        engine.bagMask = 0;
        engine.lampOn = false;
      }
      // READING draws the bag at the light, so it is marked as already holding its first item.
      if (engine.stage == NangYingStoryEngine.Stage.READING) engine.bagHasFirst = true;
    }
    // Called only after stage and flags are final, so the engine replays the state it will
    // actually run.
    engine.replay();
  }

  /**
   * 待收对象当前 Y：在场景位置（0 号跟灯，其余跟已抓到的萤火虫）与囊袋旁位置
   * {@link #tailBaseY} 之间按阶段时间插值。
   *
   * @param shortIndex 待收对象序号 0..7
   * @param scaledWidth 设计坐标宽
   * @param scaledHeight 设计坐标高
   * @param t 全局时间 (sec)
   */
  private float tailY(int shortIndex, float scaledWidth, float scaledHeight, float t) {
    // Resting spot beside the bag; the final position eases toward it.
    float baseY = tailBaseY(shortIndex, scaledHeight, t);
    // run eases from 0 to 1 over the first 1.30 s of the stage. At 0 the item sits at its scene
    // position, and at 1 it sits beside the bag.
    float run = NangYingStoryEngine.smoothstep(engine.stageTime / 1.30f);
    // Item 0 starts from the lamp. Item n starts from the (n−1)-th caught firefly.
    if (shortIndex == 0) return SceneDrawer.lerpFloat(engine.lampY * scaledHeight, baseY, run);
    int lit = litFireflyIndex(shortIndex - 1);
    // With fewer caught fireflies than this index, the item has no scene position and stays beside
    // the bag.
    if (lit < 0) return baseY;
    // Same rise and bob as in drawFireflies, so the item starts exactly where that caught firefly
    // was drawn. For example, lit = 5 gives a full rise of 56 + 1×9 = 65.
    float lift = NangYingStoryEngine.smoothstep(engine.fireflyTimers[lit] / 1.35f) * (56f + (lit % 4) * 9f);
    float target = fireflyY(lit, scaledHeight) - 14f - lift + (float) Math.sin(t * 2.1f + lit) * 5f;
    return SceneDrawer.lerpFloat(target, baseY, run);
  }

  /** 囊袋旁的水平位置：囊袋 X + 固定偏移 + sin 摇摆（不同频率让 8 个对象错相摇摆） */
  private float tailBaseX(int shortIndex, float scaledWidth, float t) {
    // bagX is a fraction of the view width but may exceed 1, because the world is wider than one
    // screen.
    float bagX = engine.bagX * scaledWidth;
    // Frequency and phase grow with the index, so the eight items drift out of step. For example,
    // index 2 sways at 0.89 rad/s with an amplitude of 13 + 2×3 = 19.
    return bagX + BACK_X_OFFSETS[shortIndex] * scaledWidth
        + (float) Math.sin(t * (0.76f + shortIndex * 0.065f) + shortIndex * 1.63f)
        * (13f + shortIndex % 3 * 3f);
  }

  /** 囊袋旁的垂直位置：囊袋 Y + 固定偏移 + sin 摇摆 */
  private float tailBaseY(int shortIndex, float scaledHeight, float t) {
    // Same pattern on Y. For example, index 3 sways at 1.31 rad/s with an amplitude of 10 + 3×2 =
    // 16.
    float bagY = engine.bagY * scaledHeight;
    return bagY + BACK_Y_OFFSETS[shortIndex] * scaledHeight
        + (float) Math.sin(t * (1.04f + shortIndex * 0.09f) + shortIndex * 2.20f)
        * (10f + shortIndex % 4 * 2f);
  }

  /** 拖拽提示光圈：半径随时间轻微起伏的描边圆，外加一层淡色圆点。 */
  private void drawHalo(Canvas canvas, float centerX, float centerY, float t, float innerRadius) {
    // The radius breathes by ±3 units; the faint outer dot stays 10 units beyond the ring.
    float wiggle = (float) Math.sin(t * 3.0f) * 3f;
    SceneDrawer.setStrokePaint(paint, 0x9FFFF0AE, 3.0f);
    canvas.drawCircle(centerX, centerY, innerRadius + wiggle, paint);
    SceneDrawer.drawDot(canvas, paint, centerX, centerY, innerRadius + wiggle + 10f, 0x0FFFFFD5);
  }

  /** 把点击坐标换算到涂色图案坐标系（中心 w*0.5, h*0.405，按 bookScale 缩放），返回命中的部位索引，未命中为 -1。 */
  private int pickCell(float localX, float localY, float scaledWidth, float scaledHeight) {
    // Undoes the drawShaded placement used in drawColoringStage (centre w×0.5, h×0.405, scale
    // bookScale). With scale 2, a tap 40 units right of centre gives faceX 20.
    float scale = bookScale(scaledWidth, scaledHeight);
    if (scale <= 0f) return -1;
    float faceX = (localX - scaledWidth * 0.5f) / scale;
    float faceY = (localY - scaledHeight * 0.405f) / scale;
    return CharacterDrawer.hitTestPart(faceX, faceY);
  }

  /** 开始按钮命中检测：颜色已改动且按钮已开始出现时，判断点是否落在底部按钮区域内。 */
  private boolean isOnBook(float localX, float localY, float scaledWidth, float scaledHeight) {
    // The button hit area only exists once a colour has changed and the button has started to
    // appear.
    if (!engine.colorChanged || glowProgress <= 0.001f) return false;
    // Half-width is min(292, 0.79w)/2 plus a 14-unit margin, and half-height is 39 around h−62.
    // For w = 400 that gives 146 + 14 = 160 units either side of centre.
    return Math.abs(localX - scaledWidth / 2f) < Math.min(292f, scaledWidth * 0.79f) * 0.5f + 14f
        && Math.abs(localY - (scaledHeight - 62f)) < 39f;
  }

  /** END 阶段庆祝动画中心的萤火虫绘制回调。 */
  private void drawEndingGlyph(Canvas canvas, float centerX, float centerY, float scale, float t) {
    // Draws the painted protagonist 49×scale above the given centre at 0.52×scale, with the
    // colours the child chose.
    SceneDrawer.drawShaded(canvas, paint, centerX, centerY - 49f * scale,
        0.52f * scale, engine.parts, t, 1f, true);
  }

  /** 庆祝结束后关闭页面；已暂停时只清除请求标记。 */
  private void requestFinish() {
    // Runs later via post(). If the view was paused in between, the flag is cleared so a later
    // running frame posts the request again.
    if (!running) {
      finishRequested = false;
      return;
    }
    Context context = getContext();
    if (context instanceof Activity) {
      Activity activity = (Activity) context;
      if (!activity.isFinishing()) activity.finish();
    }
  }

  // ── 查找工具（仅读 engine 状态）─────────────────────────

  /** 离给定世界坐标最近的萤火虫（距离需小于 78，否则返回 -1）。 */
  private int nearestFirefly(float localX, float localY, float scaledWidth, float scaledHeight) {
    // Expects a world X; callers add smoothedGlow. All 12 fireflies are compared, whether caught
    // or not.
    int best = -1;
    float bestDistance = Float.MAX_VALUE;
    for (int i = 0; i < 12; i++) {
      float dx = localX - fireflyX(i, scaledWidth);
      float dy = localY - fireflyY(i, scaledHeight);
      float distance = dx * dx + dy * dy;
      // Squared distances avoid a square root. The final test compares against 78² = 6084.
      if (distance < bestDistance) { bestDistance = distance; best = i; }
    }
    return bestDistance < 78f * 78f ? best : -1;
  }

  /** 第 back 只（从 0 数）已抓到的萤火虫索引（-1=不存在）。 */
  private int litFireflyIndex(int back) {
    // Walks foundMask from the low bit upward. For example, with bits 1 and 3 set, back = 1 passes
    // bit 1 (back becomes 0) and returns 3.
    for (int i = 0; i < 12; i++) {
      if ((engine.foundMask & (1 << i)) == 0) continue;
      if (back == 0) return i;
      back--;
    }
    return -1;
  }

  // ── 触摸处理辅助（仅改数据字段）────────

  /** EXPLORE 点按：命中萤火虫就抓住，否则按位置播放对应音效。 */
  private void handleExploreTap(float localX, float localY, float scaledWidth, float scaledHeight) {
    // The nearest-firefly search needs a world X, but catchFirefly receives screen fractions for
    // its effect position.
    float worldX = localX + engine.smoothedGlow;
    int firefly = nearestFirefly(worldX, localY, scaledWidth, scaledHeight);
    if (firefly >= 0) {
      engine.catchFirefly(firefly, localX / scaledWidth, localY / scaledHeight);
    } else {
      // isNearLamp takes screen coordinates, so the unscrolled tap is passed.
      boolean nearLamp = isNearLamp(localX, localY, scaledWidth, scaledHeight);
      // Cue choice: near the lamp gives FLY, the bottom 23% of the view gives LEAF, and everything
      // else gives FLOWER.
      dialogue.playSoundEffect(nearLamp ? NangYingStoryEngine.Cue.FLY : localY > scaledHeight * 0.77f ? NangYingStoryEngine.Cue.LEAF : NangYingStoryEngine.Cue.FLOWER);
    }
  }

  /** 拖动 reading 光源：把位置限制在可读范围内，经过某页（间隔 0.13）附近时点亮该页。 */
  private void updateReadingDrag(float localX, float localY, float scaledWidth, float scaledHeight) {
    // The light is kept within 0.17–0.82 of the width and 0.34–0.58 of the height, in world
    // fractions.
    engine.homeX = Math.max(0.17f, Math.min(0.82f, (localX + engine.smoothedGlow) / scaledWidth));
    engine.homeY = Math.max(0.34f, Math.min(0.58f, localY / scaledHeight));
    for (int i = 0; i < 3; i++) {
      // Pages sit at 0.52, 0.65 and 0.78 of the width. With w = 400, page 1 is at 260 and is read
      // while the light is between 222 and 298. Several pages can be read in one call.
      if (Math.abs(engine.homeX * scaledWidth - (0.52f + i * 0.13f) * scaledWidth) < 38f) engine.readPage(i);
    }
  }

  /** gather 阶段：最近的未入袋对象（距离不超过 63，否则 -1）。 */
  private int nearestTail(float localX, float localY, float scaledWidth, float scaledHeight) {
    int best = -1;
    float bestDistance = Float.MAX_VALUE;
    for (int i = 0; i < 8; i++) {
      // Bagged items are not draggable and are skipped.
      if (engine.bagContains(i)) continue;
      // Uses globalTime, the same t that drawGatherStage draws with, so the hit test matches what
      // is on screen.
      float dx = localX - tailX(i, scaledWidth, engine.globalTime);
      float dy = localY - tailY(i, scaledWidth, scaledHeight, engine.globalTime);
      float distance = dx * dx + dy * dy;
      if (distance < bestDistance) { bestDistance = distance; best = i; }
    }
    // Accepts a distance of up to 63 units inclusive (63² = 3969).
    return bestDistance <= 63f * 63f ? best : -1;
  }

  // ── 布局工具 ──────────────────────────

  /** 调色盘按钮横坐标：每行 5 个，居中排列。 */
  private static float paletteButtonX(float scaledWidth, int index) {
    // Spacing is capped at 65 and shrinks so five buttons fit. For w = 300 it is 238/4 = 59.5.
    // index % 5 − 2 runs from −2 to 2, so each row is centred.
    float spacing = Math.min(65f, (scaledWidth - 62f) / 4f);
    return scaledWidth * 0.5f + (index % 5 - 2) * spacing;
  }

  /** 调色盘按钮纵坐标：索引 0-4 在 scaledHeight - 209，其余在 scaledHeight - 132。 */
  private static float paletteButtonY(float scaledHeight, int index) {
    // Two rows; every index from 5 upward goes in the lower row.
    return scaledHeight - (index < 5 ? 209f : 132f);
  }

  /** 触摸点距灯中心小于 72 即视为按中灯。 */
  private boolean isNearLamp(float localX, float localY, float scaledWidth, float scaledHeight) {
    // The lamp position is in world units, so smoothedGlow is subtracted to compare it with a
    // screen-space touch.
    return Math.hypot(localX - (engine.lampX * scaledWidth - engine.smoothedGlow),
                   localY - engine.lampY * scaledHeight) < 72f;
  }

  // ── 粒子系统 ──────────────────────────────────────────

  /** 每帧递减生命值、移除耗尽的粒子，并施加 40/s² 的重力。 */
  private void updateParticles(float dt) {
    // Uses an Iterator so expired particles can be removed during the loop.
    Iterator<Particle> it = particles.iterator();
    while (it.hasNext()) {
      Particle p = it.next();
      p.life -= dt;
      // Expired particles are removed before they move, so none is drawn with a non-positive life.
      if (p.life <= 0f) { it.remove(); continue; }
      p.posX += p.velX * dt;
      p.posY += p.velY * dt;
      // Positive Y points down, so this pulls particles downward at 40 units/s².
      p.velY += 40f * dt;
    }
  }

  /** 在给定位置爆出 20 个粒子（随机角度与速度，初速略向上），总数保持不超过 150。 */
  private void spawnParticles(float designX, float designY) {
    for (int i = 0; i < 20; i++) {
      float angle = random.nextFloat() * (float) Math.PI * 2f;
      // Speed ranges from 40 to 139 units/s. The −14 on velY gives each burst a slight upward
      // lift.
      float speed = 40f + random.nextInt(100);
      Particle particle = new Particle();
      particle.posX = designX;
      particle.posY = designY;
      particle.velX = (float) Math.cos(angle) * speed;
      particle.velY = (float) Math.sin(angle) * speed - 14f;
      // Life is 0.38–0.84 s. maxLife keeps the start value so drawParticles can fade by ratio.
      particle.life = particle.maxLife = 0.38f + random.nextFloat() * 0.46f;
      particle.size = 1.5f + random.nextFloat() * 3.5f;
      particle.color = 0xFFE3FFF1;
      // Even-indexed particles take the second colour, so each burst alternates two colours.
      if (i % 2 == 0) particle.color = 0xFFFFF0AE;
      particles.add(particle);
    }
    // The oldest particles sit at the front of the list. With 160 particles, the first 10 are
    // dropped.
    if (particles.size() > 150) particles.subList(0, particles.size() - 150).clear();
  }

  // ── COLORING 阶段绘制 ────────────────────────────
  /**
   * 涂色图案的缩放比例：受宽度以及图案上下可用空间限制，最小 0.35。
   */
  private static float bookScale(float scaledWidth, float scaledHeight) {
    // The pattern's centre line; the two limits below measure the space above and below it.
    float baselineY = scaledHeight * 0.405f;
    // Smallest of three fits (width, space above to the card top, space down to the palette), with
    // a floor of 0.35. For w = 400, h = 800: baseline 324, width 162/105 ≈ 1.54, above 178/102 ≈
    // 1.75, below 236/110 ≈ 2.15, so the scale is 1.54.
    return Math.max(0.35f, Math.min(scaledWidth * 0.405f / 105f,
        Math.min((baselineY - scaledHeight * 0.17f - 10f) / 102f, (scaledHeight - 209f - 31f - baselineY) / 110f)));
  }

  /** drawPageLabels 的全亮版本。 */
  private void drawPageGlow(Canvas canvas, float scaledWidth, float scaledHeight, float centerX, float centerY, int pageMask) {
    drawPageLabels(canvas, scaledWidth, scaledHeight, centerX, centerY, pageMask, 1f);
  }

  /** 在光源下方画径向光晕，并为 pageMask 中已点亮的页画出字和字上方的小光点。 */
  private void drawPageLabels(Canvas canvas, float scaledWidth, float scaledHeight, float centerX, float centerY, int pageMask, float alpha) {
    // Alpha is clamped to 0..1 before it is used in the shader and the cache key.
    float a = NangYingStoryEngine.clamp01(alpha);
    SceneDrawer.setFillPaint(paint, 0xFFFFFFFF);
    if (glowGradient == null
        || Math.abs(centerX - glowCenterX) > 0.5f
        || Math.abs(centerY - glowCenterY) > 0.5f
        || Math.abs(a - glowAlpha) > 0.001f) {
      // The glow is centred 55 units below the light with radius 155, and fades to fully
      // transparent at the edge.
      glowGradient = new RadialGradient(centerX, centerY + 55f, 155f,
          new int[] { SceneDrawer.withAlphaScale(0x89FFE7A1, a), SceneDrawer.withAlphaScale(0x27FFE5A3, a), 0x00FFE5A3 },
          null, Shader.TileMode.CLAMP);
      glowCenterX = centerX;
      glowCenterY = centerY;
      glowAlpha = a;
    }
    paint.setShader(glowGradient);
    canvas.drawCircle(centerX, centerY + 55f, 155f, paint);
    // The shader is cleared so later fills with the shared paint are not tinted by it.
    paint.setShader(null);
    for (int i = 0; i < 3; i++) {
      float pageX = scaledWidth * (0.52f + i * 0.13f);
      float pageY = scaledHeight * 0.696f;
      boolean read = (pageMask & (1 << i)) != 0;
      NangYingStoryEngine.clamp01(1f - Math.abs(pageX - centerX) / 118f);
      // Pages that have not been read draw nothing.
      if (!read) continue;
      // The third label has two characters, so it uses size 17 instead of 21.
      SceneDrawer.drawLabel(canvas, paint, WORD_LABELS[i], pageX,
          pageY, 0xFF674D52, i == 2 ? 17f : 21f);
      SceneDrawer.drawDot(canvas, paint, pageX, pageY - 34f, 2.9f, 0xFFFFDA8A);
    }
  }

  /** COLORING 阶段：卡片背景与涂色图案；showPalette 时再画调色盘和开始按钮。 */
  private void drawColoringStage(Canvas canvas, float scaledWidth, float scaledHeight, float t, boolean showPalette) {
    // Two nested rounded cards form the colouring panel behind the pattern.
    SceneDrawer.fillRoundRect(canvas, paint, scaledWidth * 0.055f, scaledHeight * 0.17f,
        scaledWidth * 0.945f, scaledHeight * 0.73f, 34f, 0xDDFBF9EE);
    SceneDrawer.fillRoundRect(canvas, paint, scaledWidth * 0.075f, scaledHeight * 0.19f,
        scaledWidth * 0.925f, scaledHeight * 0.71f, 31f, 0x99FFFFFF);
    // Same centre and scale that pickCell inverts, so taps land on the part that is drawn.
    SceneDrawer.drawShaded(canvas, paint, scaledWidth * 0.5f, scaledHeight * 0.405f,
        bookScale(scaledWidth, scaledHeight), engine.parts, t, engine.pulse, false);
    // INTRO's fade-out and non-interactive previews pass false and show only the card and pattern.
    if (!showPalette) return;
    for (int i = 0; i < NangYingStoryEngine.COLOR_PALETTE.length; i++) {
      float buttonX = paletteButtonX(scaledWidth, i);
      float buttonY = paletteButtonY(scaledHeight, i);
      // The selected colour gets a brighter ring plus a stroke outline.
      SceneDrawer.drawDot(canvas, paint, buttonX, buttonY, 28f,
          engine.selectedColor == i ? 0xFFF8FBFF : 0xBBFFFFFF);
      SceneDrawer.drawDot(canvas, paint, buttonX, buttonY, 22f, NangYingStoryEngine.COLOR_PALETTE[i]);
      if (engine.selectedColor == i) {
        SceneDrawer.setStrokePaint(paint, 0xFF9B6EA2, 3.1f);
        canvas.drawCircle(buttonX, buttonY, 28f, paint);
      }
    }
    // ── 开始按钮：颜色改动后淡入并弹出，按住时略微缩小 ─────
    if (!engine.colorChanged || glowProgress <= 0.01f) return;
    // Eased progress drives fade, slide and size; raw glowProgress drives the overshoot bump.
    float progress = NangYingStoryEngine.smoothstep(glowProgress);
    float sx = scaledWidth * 0.5f;
    float sy = scaledHeight - 62f;
    float w = Math.min(scaledWidth * 0.75f, 285f);
    // Draws the button into its own layer so the whole button fades together. Alpha is at least 1,
    // and the bounds allow 25 units of sideways margin and ±61 vertically.
    int layerAlpha = canvas.saveLayerAlpha(sx - w * 0.5f - 25f, sy - 61f, sx + w * 0.5f + 25f, sy + 61f, Math.max(1, (int) (255f * progress)), Canvas.ALL_SAVE_FLAG);
    // The button starts 13 units lower and slides up into place as progress rises.
    canvas.translate(sx, sy + (1f - progress) * 13f);
    // Scale grows from 0.86 toward 1, plus a bump of up to 0.07 from sin(glowProgress·π). At
    // glowProgress 1 the bump is zero.
    float popScale = 0.86f + progress * 0.14f + (float) Math.sin(glowProgress * Math.PI) * 0.07f;
    float breathe = 1f + 0.010f * progress * (float) Math.sin(t * 2.5f);
    float scale = popScale * breathe;
    // While the button is held, it shrinks by 3.5% on both axes.
    canvas.scale((colorDrag ? 0.965f : 1f) * scale, scale * (colorDrag ? 0.965f : 1f));
    SceneDrawer.fillRoundRect(canvas, paint, -w * 0.5f + 1f, -23f, w * 0.5f + 1f, 38f, 30f, 0x2854475B);
    SceneDrawer.fillRoundRect(canvas, paint, -w * 0.5f - 4f, -35f, w * 0.5f + 4f, 35f, 34f, 0xEEFFFFFF);
    // The width changes only with scaledWidth, so the gradient is rebuilt on resize.
    if (buttonGradient == null || buttonGradientWidth != w) {
      buttonGradient = new LinearGradient(-w * 0.5f, -30f, w * 0.5f, 30f,
          0xFFFF956A, 0xFFFFC968, Shader.TileMode.CLAMP);
      buttonGradientWidth = w;
    }
    SceneDrawer.setFillPaint(paint, 0xFFFFFFFF);
    paint.setShader(buttonGradient);
    canvas.drawRoundRect(-w * 0.5f, -30f, w * 0.5f, 30f, 30f, 30f, paint);
    paint.setShader(null);
    SceneDrawer.fillRoundRect(canvas, paint, -w * 0.5f + 13f, -23f, w * 0.5f - 13f, -16f, 4f, 0x55FFFFFF);
    SceneDrawer.drawDot(canvas, paint, -w * 0.5f + 30f, -2f, (float) Math.sin(t * 2.8f) * 1.2f + 8f, 0xD9FFF8E1);
    SceneDrawer.drawDot(canvas, paint, w * 0.5f - 31f, 0f, 18f, 0x62FFFFFF);
    // Three strokes form an arrow: a shaft from tx−7 to tx+7, and two diagonals meeting at tx+8.
    float tx = w * 0.5f - 31f;
    SceneDrawer.drawStrokeLine(canvas, paint, tx - 7f, 0f, tx + 7f, 0f, 0xFF9D696A, 3.6f);
    SceneDrawer.drawStrokeLine(canvas, paint, tx + 1f, -7f, tx + 8f, 0f, 0xFF9D696A, 3.6f);
    SceneDrawer.drawStrokeLine(canvas, paint, tx + 8f, 0f, tx + 1f, 7f, 0xFF9D696A, 3.6f);
    SceneDrawer.drawLabel(canvas, paint, "开始", -8f, 8.5f, 0xFF794B51, 25f);
    // Restoring to the saved count removes the layer, the translate and the scale together.
    canvas.restoreToCount(layerAlpha);
  }

  // ── 萤火虫绘制 ────────────────────────────────

  /** 12 只萤火虫：已抓到的升起并摇摆着画成完整萤火虫，未抓到的画成两层光点；
   *  刚抓到时在灯的位置画一圈扩散的光。 */
  private void drawFireflies(Canvas canvas, float scaledWidth, float scaledHeight, float t) {
    for (int i = 0; i < 12; i++) {
      float fireflyX = fireflyX(i, scaledWidth);
      float fireflyY = fireflyY(i, scaledHeight);
      boolean lit = (engine.foundMask & (1 << i)) != 0;
      float pulse = (float) Math.sin(t * (1.45f + i % 3 * 0.37f) + i * 0.8f);
      if (lit) {
        // A caught firefly rises over 1.35 s by up to 56 + (i % 4)×9 units. For example, i = 5
        // rises 65.
        float rise = NangYingStoryEngine.smoothstep(engine.fireflyTimers[i] / 1.35f) * (56f + (i % 4) * 9f);
        float sway = (float) Math.sin(engine.fireflyTimers[i] * 1.35f + i * 1.75f) * (9f + (i % 3) * 5f);
        float bob = (float) Math.sin(t * 2.1f + i) * 5f;
        SceneDrawer.drawShaded(canvas, paint, fireflyX + sway, fireflyY - 14f - rise + bob,
            0.36f, SPRITE_COLORS, t + i, 0.72f + 0.14f * pulse, true);
      } else {
        // An uncaught firefly is only a small core dot and a faint halo, both pulsing.
        SceneDrawer.drawDot(canvas, paint, fireflyX, fireflyY - 14f, 5.7f + 1.5f * pulse, 0xCCFFF4AD);
        SceneDrawer.drawDot(canvas, paint, fireflyX, fireflyY - 14f, 18f + pulse * 3f, 0x22FFEBA0);
      }
    }
    // 灯处的扩散光圈：glowTimer 从 0.65 递减时半径变大、透明度降低。
    if (engine.glowTimer > 0f) {
      SceneDrawer.drawDot(canvas, paint, scaledWidth * engine.lampX,
          scaledWidth * 0.000f + scaledHeight * engine.lampY,
          18f + (1f - engine.glowTimer / 0.65f) * 50f, SceneDrawer.withAlphaScale(0xFFFFF6BC, engine.glowTimer * 0.17f));
    }
  }

  // ── GATHER + RELEASE 阶段绘制 ───────────────────────────

  /**
   * GATHER：画囊袋与其中已收的对象；可交互且灯未亮时画拖拽提示光圈；
   * 再画 8 个未入袋的对象，被按住的那个跟随手指。
   */
  private void drawGatherStage(Canvas canvas, float scaledWidth, float scaledHeight, float t, boolean interactive) {
    // The bag is drawn in world space; the caller has already applied the scroll.
    float bx = engine.bagX * scaledWidth;
    float by = engine.bagY * scaledHeight;
    SceneDrawer.drawBadgeLayers(canvas, paint, bx, by, 1.12f, engine.bagProgress,
        t, engine.parts, engine.bagMask);
    if (interactive) {
      // The hint rings mark the drop targets that ACTION_UP tests. Before the bag is full, the
      // ring is 44 above the bag. Once it is full, rings mark the bag and the lamp spot at 0.46w,
      // 0.57h.
      if (!engine.lampOn) {
        if (engine.isBagFull()) {
          drawHalo(canvas, bx, by + 10f, t, 32f);
          drawHalo(canvas, scaledWidth * 0.46f, scaledHeight * 0.57f, t, 34f);
        } else drawHalo(canvas, bx, by - 44f, t, 32f);
      }
    }
    for (int s = 0; s < 8; s++) {
      if (engine.bagContains(s)) continue;
      // The pressed item follows the finger's world position instead of its animated spot.
      float x = pressedIndex == s ? dragItemX : tailX(s, scaledWidth, t);
      float y = pressedIndex == s ? dragItemY : tailY(s, scaledWidth, scaledHeight, t);
      // Item 0 is the protagonist; it shrinks from 0.86 to 0.48 as it settles beside the bag.
      if (s == 0) drawBook(canvas, x, y, 0.86f - 0.38f * NangYingStoryEngine.smoothstep(engine.stageTime / 1.30f), t, true);
      else SceneDrawer.drawShaded(canvas, paint, x, y, 0.36f, SPRITE_COLORS, t + s, 0.78f, true);
    }
  }

  /** 用涂好的颜色画主角萤火虫。 */
  private void drawBook(Canvas canvas, float x, float y, float size, float t, boolean local) {
    SceneDrawer.drawShaded(canvas, paint, x, y, size, engine.parts,
        t, engine.pulse, local);
  }

  /** 家长端预览：以非交互方式绘制当前场景。 */
  private void drawPreview(Canvas canvas) {
    // interactive = false leaves out the palette, hint rings and particles.
    drawScene(canvas, false);
  }

  // ── 阶段分发绘制 ────────────────────────

  /** 按当前阶段绘制整个场景；interactive 时额外画提示光圈与粒子。 */
  private void drawScene(Canvas canvas, boolean interactive) {
    float w = viewport.scaledWidth;
    float h = viewport.scaledHeight;
    float t = engine.globalTime;
    float scale = engine.scale;
    canvas.save();
    // Shared scenery, and the fireflies in EXPLORE and BAG_PREPARE, are drawn scrolled. Each stage
    // below applies its own scroll where it needs world space.
    canvas.translate(-engine.smoothedGlow, 0f);
    SceneDrawer.drawScene(canvas, paint, w, h, t, scale);
    if (engine.stage == NangYingStoryEngine.Stage.EXPLORE) {
      drawBackground(canvas, w, h, t, false);
    }
    if (engine.stage == NangYingStoryEngine.Stage.EXPLORE || engine.stage == NangYingStoryEngine.Stage.BAG_PREPARE) {
      drawFireflies(canvas, w, h, t);
    }
    canvas.restore();
    switch (engine.stage) {
      case COLORING:
        drawColoringStage(canvas, w, h, t, interactive);
        break;
      case INTRO: {
        // 萤火虫从涂色位置移到场景中，背景淡入、涂色卡片淡出
        float move = NangYingStoryEngine.smoothstep(engine.stageTime / 3.0f);
        drawBook(canvas, SceneDrawer.lerpFloat(0.5f * w, w * 0.69f, move), SceneDrawer.lerpFloat(0.405f * h, h * 0.46f, move),
            SceneDrawer.lerpFloat(bookScale(w, h), 0.72f, move), t, true);
        float fadeIn = NangYingStoryEngine.smoothstep((engine.stageTime - 1.1f) / 1.7f);
        if (fadeIn > 0.001f) {
          // Alpha is at least 1, so the layer is never requested fully transparent.
          int layer = canvas.saveLayerAlpha(0f, 0f, w, h, Math.max(1, (int) (fadeIn * 255f)), Canvas.ALL_SAVE_FLAG);
          drawBackground(canvas, w, h, t, false);
          canvas.restoreToCount(layer);
        }
        float fadeOut = 1f - NangYingStoryEngine.smoothstep(engine.stageTime / 0.86f);
        if (fadeOut > 0.001f) {
          int layer = canvas.saveLayerAlpha(0f, 0f, w, h, Math.max(1, (int) (fadeOut * 255f)), Canvas.ALL_SAVE_FLAG);
          drawColoringStage(canvas, w, h, t, false);
          canvas.restoreToCount(layer);
        }
        break;
      }
      case DAY_STUDY:
      case NIGHT_FALL:
        drawBackground(canvas, w, h, t, false);
        drawBook(canvas, w * 0.69f, h * 0.46f, 0.72f, t, true);
        break;
      case FIRST_FIREFLY: {
        drawBackground(canvas, w, h, t, false);
        float bx = w * 0.69f;
        float by = h * 0.47f;
        drawBook(canvas, bx, by, 0.72f, t, true);
        if (interactive) {
          drawHalo(canvas, bx, by, t, 39f);
        }
        break;
      }
      case EXPLORE:
        canvas.save();
        canvas.translate(-engine.smoothedGlow, 0f);
        // The lamp is drawn in world space, and grows from 0.72 to 0.86 as engine.fade rises.
        drawBook(canvas, w * engine.lampX, h * engine.lampY, SceneDrawer.lerpFloat(0.72f, 0.86f, engine.fade), t, true);
        canvas.restore();
        break;
      case BAG_PREPARE: {
        canvas.save();
        canvas.translate(-engine.smoothedGlow, 0f);
        drawBackground(canvas, w, h, t, false);
        float grow = NangYingStoryEngine.smoothstep(engine.stageTime / 1.35f);
        canvas.save();
        canvas.translate(engine.bagX * w, engine.bagY * h);
        // The bag grows from 0.28 to 1.0 of its size over 1.35 s.
        float bagScale = grow * 0.72f + 0.28f;
        canvas.scale(bagScale, bagScale);
        // Null parts and mask 0 draw the bag empty.
        SceneDrawer.drawBadgeLayers(canvas, paint, 0f, 0f, 1.12f, grow * 0.08f, t, null, 0);
        canvas.restore();
        drawBook(canvas, w * engine.lampX, h * engine.lampY, 0.86f, t, true);
        canvas.restore();
        break;
      }
      case GATHER:
        canvas.save();
        canvas.translate(-engine.smoothedGlow, 0f);
        drawBackground(canvas, w, h, t, false);
        drawGatherStage(canvas, w, h, t, interactive);
        canvas.restore();
        break;
      case READING:
        drawReadingStage(canvas, w, h, t, interactive);
        break;
      case TIME_PASSING:
        canvas.save();
        canvas.translate(-engine.smoothedGlow, 0f);
        drawBackground(canvas, w, h, t, false);
        drawPageGlow(canvas, w, h, engine.homeX * w, engine.homeY * h, engine.pageMask);
        SceneDrawer.drawBadgeLayers(canvas, paint, engine.homeX * w, engine.homeY * h, 1.12f, 1.0f, t, engine.parts, engine.bagMask);
        canvas.restore();
        break;
      case RELEASE:
        canvas.save();
        canvas.translate(-engine.smoothedGlow, 0f);
        drawBackground(canvas, w, h, t, false);
        drawPageGlow(canvas, w, h, engine.homeX * w, engine.homeY * h, engine.pageMask);
        // Once opened, the bag shows the release mask and shrinks to 0.72.
        SceneDrawer.drawBadgeLayers(canvas, paint, engine.homeX * w, engine.homeY * h, 1.12f,
            engine.homeOpened ? 0.72f : 1.0f, t, engine.parts, engine.releaseBagMask());
        if (engine.homeOpened) {
          drawConfetti(canvas, w, h, t);
        } else if (interactive) {
          drawHalo(canvas, w * engine.homeX, engine.homeY * h + 10f, t, 36f);
        }
        canvas.restore();
        break;
      case END:
        canvas.save();
        canvas.translate(-engine.smoothedGlow, 0f);
        drawBackground(canvas, w, h, t, false);
        drawPageGlow(canvas, w, h, engine.homeX * w, engine.homeY * h, engine.pageMask);
        SceneDrawer.drawBadgeLayers(canvas, paint, engine.homeX * w, engine.homeY * h, 1.12f, 0.72f, t,
            engine.parts, engine.releaseBagMask());
        if (engine.homeOpened) {
          drawConfetti(canvas, w, h, t);
        }
        canvas.restore();
        break;
      default:
        break;
    }
    if (interactive) {
      // Particles are drawn last and unscrolled, because spawnEffect positions are screen
      // fractions.
      drawParticles(canvas);
    }
  }

  /** READING：背景、光源下的书页光晕与字，以及光源处的囊袋。 */
  private void drawReadingStage(Canvas canvas, float scaledWidth, float scaledHeight, float t, boolean interactive) {
    canvas.save();
    canvas.translate(-engine.smoothedGlow, 0f);
    drawBackground(canvas, scaledWidth, scaledHeight, t, false);
    float hx = engine.homeX * scaledWidth;
    float hy = engine.homeY * scaledHeight;
    drawPageGlow(canvas, scaledWidth, scaledHeight, hx, hy, engine.pageMask);
    SceneDrawer.drawBadgeLayers(canvas, paint, hx, hy, 1.12f, 1.0f, t, engine.parts, engine.bagMask);
    canvas.restore();
  }

  /**
   * 放飞：最多 4 只萤火虫依次（间隔 0.62s）从光源处沿各自方向飞出，离开视野的跳过不画。
   */
  private void drawConfetti(Canvas canvas, float scaledWidth, float scaledHeight, float t) {
    // releaseTimer counts seconds since the bag opened.
    float stage = engine.releaseTimer;
    float startX = engine.homeX * scaledWidth;
    float startY = engine.homeY * scaledHeight;
    for (int i = 0; i < 4; i++) {
      // Each firefly leaves 0.62 s after the previous one. For example, i = 2 appears at
      // releaseTimer 1.24.
      float duration = stage - i * 0.62f;
      if (duration <= 0f) continue;
      int colorIndex = engine.releaseIndex(i);
      float jitter = SceneDrawer.randomHash(engine.seed, colorIndex * 3 + 230);
      // Speed is 24–40 units/s, chosen by seed, multiplied by elapsed time and eased in over 0.85
      // s.
      float distance = (SceneDrawer.randomHash(engine.seed, colorIndex * 3 + 231) * 16f + 24f) * duration * NangYingStoryEngine.smoothstep(duration / 0.85f);
      float roll = (float) Math.sin(duration * 1.0f + colorIndex) * 6f;
      // Headings are a quarter turn apart, offset by −0.68 rad, with ±0.275 rad of seeded jitter.
      double a = i * 1.5707964f + -0.68f + (jitter - 0.5f) * 0.55f;
      float dx = (float) Math.cos(a) * distance + startX + (float) Math.sin(a) * roll;
      float dy = (float) Math.sin(a) * distance + startY - (float) Math.cos(a) * roll;
      // Culls against the visible world window, smoothedGlow to smoothedGlow + w, with a 60-unit
      // margin.
      if (dx < engine.smoothedGlow - 60f || dx > engine.smoothedGlow + scaledWidth + 60f || dy < -60f || dy > scaledHeight + 60f) continue;
      // Release slot 0 uses the child's painted colours; the others use the shared palette.
      SceneDrawer.drawShaded(canvas, paint, dx, dy, i == 0 ? 0.29f : 0.23f + i % 2 * 0.025f,
          colorIndex == 0 ? engine.parts : SPRITE_COLORS, t + colorIndex * 0.37f, 0.76f, true);
    }
  }

  // ── 背景 ────────────────────────────────────

  /** 固定背景元素：左侧主景、长凳、书柜（显示已点亮的书页）与两朵花。 */
  private void drawBackground(Canvas canvas, float scaledWidth, float scaledHeight, float t, boolean gameplay) {
    SceneDrawer.drawRobotHead(canvas, paint, scaledWidth * 0.26f, scaledHeight * 0.81f, 0.83f, t, true, gameplay);
    SceneDrawer.drawBench(canvas, paint, scaledWidth * 0.610f, scaledHeight * 0.750f, 0.85f);
    // The cabinet receives pageMask, so pages read so far also show here. Its last size argument
    // switches on engine.scale > 0.70.
    SceneDrawer.drawCabinet(canvas, paint, scaledWidth * 0.650f, scaledHeight * 0.705f, 0.56f, engine.scale > 0.70f ? 0.48f : 1f, engine.pageMask);
    for (int i = 0; i < 2; i++)
      SceneDrawer.drawFlower(canvas, paint, scaledWidth * (0.840f + 0.120f * i), scaledHeight * (0.830f + 0.060f * i), 0.70f, t + i, engine.scale);
  }

  // ── 粒子绘制 ─────────────────────────────────

  /** 绘制所有存活粒子：半径与透明度随剩余生命按比例衰减。 */
  private void drawParticles(Canvas canvas) {
    for (Particle p : particles) {
      // Size and alpha shrink linearly. At half its life a particle is half size and half alpha.
      SceneDrawer.drawDot(canvas, paint, p.posX, p.posY, p.size * p.life / p.maxLife, SceneDrawer.withAlphaScale(p.color, p.life / p.maxLife));
    }
  }

  // ── 位置计算 ────────────────────────────────

  /** 第 i 只萤火虫的世界 X：基准比例加上由 seed 决定的小幅偏移，同一 seed 位置可复现。 */
  private float fireflyX(int i, float scaledWidth) {
    // Base fractions go above 1, so fireflies spread over almost three screen widths. The seeded
    // offset is ±0.032 of the width, with even hash keys for X (i = 3 uses key 6).
    return (FIREFLY_X[i] + (SceneDrawer.randomHash(engine.seed, i * 2) - 0.5f) * 0.064f) * scaledWidth;
  }

  /** fireflyX 的 Y 轴版本。 */
  private float fireflyY(int i, float scaledHeight) {
    // Odd hash keys (i×2+1) keep Y independent of X under the same seed; the offset is ±0.022 of
    // the height.
    return (FIREFLY_Y[i] + (SceneDrawer.randomHash(engine.seed, i * 2 + 1) - 0.5f) * 0.044f) * scaledHeight;
  }

  /** 待收对象当前 X：tailY 的 X 轴版本，在场景位置与囊袋旁位置 {@link #tailBaseX} 之间插值。 */
  private float tailX(int shortIndex, float scaledWidth, float t) {
    float baseX = tailBaseX(shortIndex, scaledWidth, t);
    float run = NangYingStoryEngine.smoothstep(engine.stageTime / 1.30f);
    if (shortIndex == 0) return SceneDrawer.lerpFloat(engine.lampX * scaledWidth, baseX, run);
    int lit = litFireflyIndex(shortIndex - 1);
    if (lit < 0) return baseX;
    // Same sway as drawFireflies, so the item starts on the drawn firefly.
    float sway = (float) Math.sin(engine.fireflyTimers[lit] * 1.35f + lit * 1.75f) * (9f + (lit % 3) * 5f);
    return SceneDrawer.lerpFloat(fireflyX(lit, scaledWidth) + sway, baseX, run);
  }

  // ── 生命周期 ───────────────────────────────────

  /** 暂停：停止推进动画，并通知庆祝动画与声音。 */
  void pause() {
    // onDraw still draws while paused but no longer advances anything or schedules frames.
    running = false;
    celebration.onHide();
    dialogue.stopAll();
  }

  /** 恢复：重置帧时间（lastFrameTime=0 使首帧 dt=0）并重新开始绘制。 */
  void resume() {
    running = true;
    // A frame time of 0 makes the first frame's dt 0, so paused time is not replayed.
    lastFrameTime = 0;
    celebration.onShow();
    dialogue.resume();
    // Needed to restart the frame loop, because onDraw stops posting while not running.
    postInvalidateOnAnimation();
  }

  /** 销毁：停止动画并释放庆祝动画与声音。 */
  void stop() {
    running = false;
    celebration.dispose();
    dialogue.dispose();
  }

  // ── onDraw：主绘制 ──────────────────────────────

  /** 每帧：推进拖拽边缘滚动、engine、开始按钮动画、粒子与结尾庆祝，然后绘制场景与顶部工具条，
   *  向家长端记录场景，并在庆祝结束后请求关闭页面。 */
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    long now = SystemClock.uptimeMillis();
    // Milliseconds are converted to seconds and capped at 0.046 s, so a slow frame cannot jump the
    // animation.
    float dt = lastFrameTime == 0 ? 0f : Math.min(0.046f, (now - lastFrameTime) * 0.001f);
    lastFrameTime = now;
    if (running) {
      // 拖灯靠近屏幕边缘时持续移动
      if (exploreDrag && dragged && engine.stage == NangYingStoryEngine.Stage.EXPLORE) {
        // Holding the lamp in the outer 22% of either side keeps it moving at 0.6 widths/s.
        if (lastX > viewport.scaledWidth * 0.78f) engine.moveLamp(engine.lampX + 0.60f * dt, engine.lampY);
        else if (lastX < viewport.scaledWidth * 0.22f) engine.moveLamp(engine.lampX - 0.60f * dt, engine.lampY);
      }
      if (gatherDrag && dragged && engine.stage == NangYingStoryEngine.Stage.GATHER && engine.isBagFull()) {
        // The bag edge-scrolls left at 0.68 widths/s down to bagX 0.12, and right at 0.34 widths/s
        // up to 2.86.
        if (lastX < viewport.scaledWidth * 0.23f && engine.bagX > 0.12f) engine.moveBag(engine.bagX - 0.68f * dt, engine.bagY);
        if (lastX > viewport.scaledWidth * 0.83f && engine.bagX < 2.86f) engine.moveBag(engine.bagX + 0.34f * dt, engine.bagY);
        float targetGlow = Math.max(0.22f, Math.min(0.78f, lastX / viewport.scaledWidth));
        // glowLevel is the bag's lead over the finger, in widths, clamped to 0..2. For example,
        // bagX 1.5 with the finger at 0.5 gives 1.0.
        engine.glowLevel = Math.max(0f, Math.min(2f, engine.bagX - targetGlow));
      }
      // Runs after the drag moves, so this frame's movement is included.
      engine.update(dt, viewport.scaledWidth);
      // The button takes 0.42 s to appear and resets to 0 outside COLORING or before a colour
      // change.
      glowProgress = engine.stage == NangYingStoryEngine.Stage.COLORING && engine.colorChanged
          ? Math.min(1f, glowProgress + dt / 0.42f) : 0f;
      updateParticles(dt);
      if (engine.stage == NangYingStoryEngine.Stage.END) {
        celebration.start();
        celebration.advance(dt, dialogue.isLineFinished(NangYingCopy.Line.END), dialogue.isSpeaking());
      }
    }
    // Translate then scale maps design units onto screen pixels, the inverse of toDesignX/Y.
    canvas.save();
    canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
    canvas.scale(viewport.getScale(), viewport.getScale());
    drawScene(canvas, true);
    // 非结尾阶段叠加顶部工具条；结尾阶段绘制庆祝动画
    if (engine.stage != NangYingStoryEngine.Stage.END) {
      toolOverlay.draw(canvas, viewport.scaledWidth, dialogue.isSoundEnabled());
    } else celebration.drawCelebration(canvas, paint, viewport.scaledWidth, viewport.scaledHeight, engine.globalTime, this::drawEndingGlyph);
    canvas.restore();
    // 向家长端记录当前阶段、进度与场景预览
    if (running && memoryRecorder != null && getWidth() > 0 && getHeight() > 0) {
      // A frame counts as active only when no drag is held and the stage has faded in past 0.8. In
      // GATHER it also needs at least 4 items in the bag.
      boolean active = !exploreDrag && !readingDrag && !gatherDrag && pressedIndex < 0
          && engine.fade > 0.8f && !(engine.stage == NangYingStoryEngine.Stage.GATHER && engine.countInBag() < 4);
      // Progress means pages read in READING, items bagged in GATHER, and fireflies found
      // otherwise.
      int progressValue = engine.stage == NangYingStoryEngine.Stage.READING ? Integer.bitCount(engine.pageMask)
          : engine.stage == NangYingStoryEngine.Stage.GATHER ? engine.countInBag() : engine.countFound();
      memoryRecorder.capture(engine.stage.name(), engine.stageTime, progressValue, active,
          viewport.scaledWidth, viewport.scaledHeight, this::drawPreview);
    }
    if (running && celebration.isFinished() && !finishRequested) {
      // Set before posting, so only one finish request is queued.
      finishRequested = true;
      post(this::requestFinish);
    }
    // The frame loop continues only while running and attached to a window.
    if (running && getWindowToken() != null) postInvalidateOnAnimation();
  }

  /** 更新视口；首次布局时按 glowLevel 恢复横向滚动位置。 */
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    viewport.setScreenSize(w, h);
    // Only on first layout, and only in stages that rely on scroll, smoothedGlow is set directly
    // from glowLevel in widths.
    if (oldw == 0 && (engine.stage == NangYingStoryEngine.Stage.GATHER
        || engine.stage == NangYingStoryEngine.Stage.BAG_PREPARE
        || engine.stage == NangYingStoryEngine.Stage.RELEASE)) {
      engine.smoothedGlow = engine.glowLevel * viewport.scaledWidth;
    }
  }

  /**
   * 触摸事件入口：只写数据字段并 invalidate()，不直接绘制。
   * @param event 触摸事件
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // x and y are unscrolled design coordinates; world X is x + smoothedGlow.
    float x = viewport.toDesignX(event.getX());
    float y = viewport.toDesignY(event.getY());
    float w = viewport.scaledWidth;
    float h = viewport.scaledHeight;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // Each gesture starts with every drag flag cleared.
        downX = lastX = x;
        downY = lastY = y;
        dragged = false;
        exploreDrag = false;
        colorDrag = false;
        readingDrag = false;
        gatherDrag = false;
        pressedIndex = -1;
        // In END the toolbar is not drawn and touches do nothing.
        if (engine.stage == NangYingStoryEngine.Stage.END) break;
        // The toolbar takes priority over stage handling.
        if (toolOverlay.beginPress(x, y, w)) {
          invalidate();
          break;
        }
        switch (engine.stage) {
          case COLORING:
            // colorDrag only records a press on the start button.
            colorDrag = isOnBook(x, y, w, h);
            break;
          case EXPLORE:
            exploreDrag = isNearLamp(x, y, w, h);
            break;
          case GATHER:
            if (engine.isBagFull()) {
              float touchWorldX = x + engine.smoothedGlow;
              // Once the bag is full it can be dragged. The grab circle is 69 units, centred 10
              // below the bag.
              gatherDrag = Math.hypot(touchWorldX - engine.bagX * w, y - engine.bagY * h - 10f) < 69f;
              if (gatherDrag) {
                // The grab offset is kept so the bag does not jump to the finger.
                gatherOffsetX = touchWorldX - engine.bagX * w;
                gatherOffsetY = y - engine.bagY * h;
              }
            } else {
              // Picks the nearest free item, or −1 if none is within 63. The drag position is
              // stored either way.
              pressedIndex = nearestTail(engine.smoothedGlow + x, y, w, h);
              dragItemX = x + engine.smoothedGlow;
              dragItemY = y;
            }
            break;
          case READING:
            // The light can be grabbed within 80 units of its world position.
            readingDrag = Math.hypot(engine.smoothedGlow + x - engine.homeX * w, y - engine.homeY * h) < 80f;
            if (readingDrag) {
              readingOffsetX = x + engine.smoothedGlow - engine.homeX * w;
              readingOffsetY = y - engine.homeY * h;
            }
            break;
          default:
            break;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        // While a toolbar press is active, moves only update the toolbar.
        if (toolOverlay.isPressed()) {
          toolOverlay.updatePressTarget(x, y, w);
          invalidate();
          return true;
        }
        // A 15-unit slop separates a tap from a drag.
        if (Math.hypot(x - downX, y - downY) > 15) dragged = true;
        // Sliding off the start button cancels the press for the rest of the gesture.
        if (colorDrag && !isOnBook(x, y, w, h)) colorDrag = false;
        if (exploreDrag && engine.stage == NangYingStoryEngine.Stage.EXPLORE) {
          float designX = engine.smoothedGlow + x;
          engine.moveLamp(designX / w, y / h);
          int f = nearestFirefly(engine.smoothedGlow + x, y, w, h);
          // Mid-drag catches need 45 units, stricter than the 78 used on release.
          if (f >= 0 && Math.hypot(engine.smoothedGlow + x - fireflyX(f, w), y - fireflyY(f, h)) < 45f) {
            engine.catchFirefly(f, x / w, y / h);
          }
        } else if (pressedIndex >= 0 && engine.stage == NangYingStoryEngine.Stage.GATHER) {
          dragItemX = engine.smoothedGlow + x;
          dragItemY = y;
        } else if (gatherDrag && engine.stage == NangYingStoryEngine.Stage.GATHER) {
          engine.moveBag((engine.smoothedGlow + x - gatherOffsetX) / w,
              (y - gatherOffsetY) / h);
          float targetGlow = Math.max(0.22f, Math.min(0.78f, x / w));
          // Same glowLevel rule as the edge scroll in onDraw.
          engine.glowLevel = Math.max(0f, Math.min(2f, engine.bagX - targetGlow));
        } else if (readingDrag && dragged && engine.stage == NangYingStoryEngine.Stage.READING) {
          updateReadingDrag(x - readingOffsetX, y - readingOffsetY, w, h);
        }
        // Kept for the edge-scroll checks in onDraw.
        lastX = x;
        lastY = y;
        invalidate();
        break;
      case MotionEvent.ACTION_UP:
        if (toolOverlay.isPressed()) {
          // Hit codes: 1 closes the activity, 2 toggles sound, 3 replays.
          int hit = toolOverlay.endPress(x, y, w);
          if (hit != 0) {
            performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY);
            if (hit == 1) {
              Context ctx = getContext();
              if (ctx instanceof Activity) ((Activity) ctx).finish();
            } else if (hit == 2) dialogue.toggleSound();
            else if (hit == 3) dialogue.replay();
          }
          performClick();
          invalidate();
          return true;
        }
        switch (engine.stage) {
          case COLORING: {
            // 在开始按钮上松手则开始故事；否则依次检查调色盘按钮与涂色区域。
            if (colorDrag && isOnBook(x, y, w, h)) {
              if (memoryRecorder != null) memoryRecorder.reset();
              engine.startStory();
              break;
            }
            boolean pickedColor = false;
            for (int i = 0; i < NangYingStoryEngine.COLOR_PALETTE.length; i++)
              if (Math.hypot(x - paletteButtonX(w, i), y - paletteButtonY(h, i)) < 32) {
                engine.selectColor(i);
                pickedColor = true;
                break;
              }
            if (pickedColor) break;
            // With no palette hit, the tap paints the pattern part under it.
            int cell = pickCell(x, y, w, h);
            if (cell >= 0) engine.paintPart(cell);
            break;
          }
          case FIRST_FIREFLY:
            // A radius of 97 around the protagonist, where the FIRST_FIREFLY hint ring is drawn.
            if (Math.hypot(x - w * 0.69f, y - h * 0.47f) < 97) engine.startExplore();
            break;
          case EXPLORE:
            // A plain tap uses handleExploreTap; ending a lamp drag catches any firefly within 78.
            if (!dragged) handleExploreTap(x, y, w, h);
            else if (exploreDrag) {
              int f = nearestFirefly(engine.smoothedGlow + x, y, w, h);
              if (f >= 0) engine.catchFirefly(f, x / w, y / h);
            }
            break;
          case GATHER:
            if (pressedIndex >= 0) {
              float bagX = engine.bagX * w;
              // The drop point is 44 above the bag, matching the pre-full hint ring.
              float bagY = engine.bagY * h - 44f;
              if (Math.hypot(x + engine.smoothedGlow - bagX, y - bagY) < 82f)
                engine.addFireflyToBag(pressedIndex);
            } else if (gatherDrag && engine.isBagFull()) {
              float targetX = 0.46f * w;
              float targetY = 0.57f * h;
              // Dropping the bag on the lamp spot (0.46w, 0.57h) lights it; any other dragged drop
              // saves the bag's position.
              if (dragged && Math.hypot(engine.bagX * w - targetX, engine.bagY * h - targetY) < 69f)
                engine.turnOnLamp();
              else if (dragged) saveStore.save(engine);
            }
            break;
          case READING:
            // Applies the final finger position.
            if (readingDrag && dragged) updateReadingDrag(x - readingOffsetX, y - readingOffsetY, w, h);
            break;
          case RELEASE:
            // The bag opens when tapped within 75 units of a point 10 below its centre.
            if (!engine.homeOpened && Math.hypot(x + engine.smoothedGlow - engine.homeX * w,
                y - engine.homeY * h - 10f) < 75f) engine.openHome();
            break;
          default:
            break;
        }
        // Every gesture ends with all drag state cleared.
        exploreDrag = colorDrag = readingDrag = gatherDrag = false;
        pressedIndex = -1;
        performClick();
        invalidate();
        break;
      case MotionEvent.ACTION_CANCEL:
        // A cancelled gesture clears its state without running any stage action.
        if (toolOverlay.isPressed()) toolOverlay.reset();
        exploreDrag = colorDrag = readingDrag = gatherDrag = false;
        pressedIndex = -1;
        invalidate();
        break;
      default:
        break;
    }
    return true;
  }

  @Override
  public boolean performClick() {
    // The result of super is ignored; this always reports the click as handled.
    super.performClick();
    return true;
  }

  /**
   * A burst particle in unscrolled design units; velocities are in units per second, and life
   * counts down from maxLife in seconds.
   */
  private static final class Particle {
    float posX;
    float posY;
    float velX;
    float velY;
    float life;
    float maxLife;
    float size;
    int color;
  }

  /**
   * One Paint is shared by every drawing helper. Each helper sets its own style, and shaders are
   * cleared after use.
   */
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final ArrayList<Particle> particles = new ArrayList<>();
  /**
   * A fixed seed makes the sequence of particle bursts repeat for each new view.
   */
  private final Random random = new Random(0x00D21L);
}

/*
 * Runs the interactive self-recommendation story as one custom Android view that both draws each
 * frame and turns touches into calls on a single story engine. The constructor connects engine
 * callbacks to the audio controller and state store, restores saved progress, and can jump
 * straight to a named stage. Each onDraw advances the engine by a clamped frame time and autosaves
 * about once a second. It then draws either the coloring screen or the scrolling scene for the
 * current stage, adds the ending celebration or icon bar, feeds an optional recorder, and
 * schedules the next frame. onTouchEvent maps pointer positions into design coordinates and routes
 * them by stage; the drag, pin and delivery fields it writes are read back by the drawing methods.
 * pause, resume and stop let the host toggle the running flag that gates all of this.
 */
package com.renriren.story.maosuizijian;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renriren.story.ScreenScaler;
import com.renriren.story.StoryEndingCelebration;
import com.renriren.story.parent.StoryMemoryRecorder;
import com.renriren.story.parent.StoryScript;
import com.renriren.story.widgets.StoryIconBar;

/**
 * 毛遂自荐互动故事的主视图：负责涂色、行走、地图与花园任务各阶段的绘制和触摸处理。
 */
final class StoryBoardView extends View {
    /**
     * World-unit offsets from engine.scrollX for the six walkers drawn in JOURNEY and ARRIVE;
     * drawCharacters loops over exactly six, and index 4 gets a different figure from the rest.
     */
    private static final float[] slotOffsets =
            {-183.0f, -123.0f, -73.0f, 67.0f, 138.0f, 198.0f};
    /**
     * Each of the five DISCUSS figures has its world x interpolated from discussXs[i] to
     * discussYs[i] as the seating progress runs from 0 to 1. Both arrays must stay the same
     * length, because the loop bound comes from discussXs alone.
     */
    private static final float[] discussXs =
            {2552.0f, 2612.0f, 2662.0f, 2802.0f, 2933.0f};
    private static final float[] discussYs =
            {2740.0f, 2797.0f, 2940.0f, 3000.0f, 3045.0f};

    private static final float SCALE_FALLBACK = 0.43f;

    /**
     * One Paint is reused by every drawing call in this view, so anything that sets a shader on it
     * has to clear it again afterwards (drawStartButton does this).
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Converts between screen pixels and the design coordinate space that all drawing and hit
     * testing use; onSizeChanged feeds it the real size, and onDraw applies its offset and scale
     * to the canvas.
     */
    private final ScreenScaler viewport = new ScreenScaler();
    /** 台词、音乐与音效的播放。 */
    private final AudioController audio;
    /** 故事进度的保存与恢复。 */
    private final EngineStateStore stateStore;
    /** 进度录像；指定了起始阶段时为 {@code null}。 */
    private final StoryMemoryRecorder memoryRecorder;
    private final StoryEndingCelebration ending;
    private final StoryEndingCelebration.FigureDrawer endingRenderer;
    private final MaoSuiStoryEngine engine;
    private final StoryIconBar iconBar = new StoryIconBar();

    /**
     * Gates engine updates, autosaving, recording, closing after the ending, and rescheduling the
     * next frame; pause and stop clear it and resume sets it again.
     */
    private boolean running = true;
    /**
     * True only while drawScene is running, so shared checks can tell a recorder frame apart from
     * an on-screen frame; the finally block in drawScene resets it.
     */
    private boolean drawing;
    /**
     * Zero means the next frame uses dt = 0; resume zeroes it so the time spent paused is not fed
     * to the engine as one big step.
     */
    private long lastFrameTime;
    /**
     * Makes sure closeActivity is posted only once, even though the ending stays finished for many
     * frames.
     */
    private boolean endingStarted;
    /** 在开始按钮上按下后为 {@code true}，直到抬起或取消。 */
    private boolean dropPending;
    /** {@code true} 表示指尖仍在开始按钮区域内，按钮呈按下态。 */
    private boolean dropReady;
    /**
     * Seconds accumulated since the last periodic save; reset to 0 while coloring or at the end,
     * where no periodic save happens.
     */
    private float dwellTime;
    /** 开始按钮的出现进度（0 到 1）。 */
    private float coloringProgress;
    /** {@link #buttonGradient} 所对应的绘制宽度，变化时重建渐变色。 */
    private float gradientWidth = -1.0f;
    private LinearGradient buttonGradient;

    private boolean tapConsumed;
    /**
     * Set on ACTION_DOWN only when hitTestStage succeeds in a moving stage; ACTION_MOVE then
     * routes finger deltas by stage, and ACTION_UP or ACTION_CANCEL finishes the gesture and
     * clears it.
     */
    private boolean dragActive;
    /**
     * Set on DOWN in a map stage when the press lands on the map center or the stage target;
     * ACTION_UP turns it into a map action only if the finger moved less than 60 units.
     */
    private boolean swipePending;
    /**
     * Position at ACTION_DOWN; the tap, swipe and delivery checks measure the Manhattan distance
     * from here to the release point.
     */
    private float downX;
    private float downY;
    /**
     * Position of the previous event, so each ACTION_MOVE applies only the change since the last
     * one.
     */
    private float lastX;
    private float lastY;
    /**
     * Current finger position, where a book being dragged in GARDEN_BOOKS is drawn instead of its
     * resting spot.
     */
    private float dragX;
    private float dragY;
    /** 花园阶段正被拖拽的书的下标，-1 表示没有。 */
    private int selectedIndex = -1;

    /**
     * 送达拖拽状态：
     *
     * <ul>
     *   <li>{@code grabOffset*}：抓取时精灵中心相对指尖的偏移，保持相对位置；</li>
     *   <li>{@code deliveryHome*}：拖拽中精灵的屏幕坐标；</li>
     *   <li>{@code locked*}：送达动画的起点；</li>
     *   <li>{@code returnFrom*}/{@code returnStartTime}：未命中时用于平滑归位；</li>
     *   <li>{@code deliveryLatched}：未命中后正在归位；</li>
     *   <li>{@code pinHeld/X/Y/Time}：放入书堆的书的落点、时间与飞入状态。</li>
     * </ul>
     */
    private float grabOffsetX;
    private float grabOffsetY;
    private float deliveryHomeX;
    private float deliveryHomeY;
    private boolean deliveryLatched;
    private float returnFromX;
    private float returnFromY;
    private float returnStartTime;
    private float lockedX;
    private float lockedY;
    /**
     * Indexed by book 0 to 2, the same order as engine.bambooOne, bambooTwo and bambooThree: the
     * drop point, the drop time in engine seconds, and whether the fly-in animation is still
     * playing.
     */
    private final float[] pinX = new float[3];
    private final float[] pinY = new float[3];
    private final float[] pinTime = new float[3];
    private final boolean[] pinHeld = new boolean[3];
    /** 书堆中各本书是否显示（飞入动画结束后才显示）。 */
    private final boolean[] bookDone = new boolean[3];

    StoryBoardView(Context context, String startStage) {
        super(context);
        audio = new AudioController(context);
        stateStore = new EngineStateStore(context);
        // The listener forwards engine requests to audio playback and to the state store; saving
        // goes through the view's own engine field.
        engine = new MaoSuiStoryEngine(new MaoSuiStoryEngine.StoryEngineListener() {
            @Override
            public void saveProgress() {
                StoryBoardView.this.stateStore.saveEngine(StoryBoardView.this.engine);
            }

            @Override
            public void setColorIndex(int sound) {
                StoryBoardView.this.audio.selectColor(sound);
            }

            @Override
            public boolean isLineFinished(MaoSuiCopy.Line line) {
                return StoryBoardView.this.audio.isLineFinished(line);
            }

            @Override
            public void playMusic(MaoSuiStoryEngine.Music music) {
                StoryBoardView.this.audio.playMusic(music);
            }

            @Override
            public void showLine(MaoSuiCopy.Line line) {
                StoryBoardView.this.audio.playVoice(line);
            }

            @Override
            public void playCue(MaoSuiStoryEngine.Cue cue) {
                StoryBoardView.this.audio.playSfx(cue);
            }
        });
        // Saved progress is loaded first; a given start stage then overwrites the stage and camera
        // positions below.
        stateStore.restoreEngine(engine);
        // Recording happens only on a normal entry; a jump to a named stage runs without a
        // recorder, which is why later uses check for null.
        memoryRecorder = startStage != null && !startStage.isEmpty()
                ? null : new StoryMemoryRecorder(context, StoryScript.selfRecommendationStory());
        // The final flag is true only when no start stage was given, the same condition that
        // enables the recorder.
        ending = new StoryEndingCelebration(context, "maosuizijian", "毛遂自荐",
                StoryEndingCelebration.Theme.PALACE, startStage == null || startStage.isEmpty());
        // Method reference handed to the celebration so it can draw the player's colored figure at
        // its own position and size.
        endingRenderer = this::drawSceneLayer;
        // 指定了起始阶段时，把引擎直接摆到该阶段对应的位置。
        if (startStage != null && !startStage.isEmpty()) {
            try {
                // reset runs before valueOf. An unknown name makes valueOf throw
                // IllegalArgumentException, so the catch below sets COLORING on an engine that has
                // already been reset.
                engine.reset();
                MaoSuiStoryEngine.Stage stage = MaoSuiStoryEngine.Stage.valueOf(startStage);
                engine.stage = stage;
                // These checks rely on the declaration order of Stage and stack up, with later
                // ones overriding earlier ones. For example, any stage at or after ARRIVE first
                // gets 435 from the JOURNEY check, then 2760 and 2915. A garden stage replaces
                // those again.
                if (stage.ordinal() >= MaoSuiStoryEngine.Stage.JOURNEY.ordinal()) {
                    engine.scrollX = 435.0f;
                    engine.cameraX = 435.0f;
                }
                if (engine.stage.ordinal() >= MaoSuiStoryEngine.Stage.ARRIVE.ordinal()) {
                    engine.scrollX = 2760.0f;
                    engine.cameraX = 2915.0f;
                }
                if (engine.stage.ordinal() >= MaoSuiStoryEngine.Stage.MAP_ZHAO.ordinal()) {
                    engine.pouchProgress = 1.0f;
                }
                if (engine.stage.ordinal() >= MaoSuiStoryEngine.Stage.GARDEN_INTRO.ordinal()) {
                    // Garden stages before GARDEN_TO_FLAG park at 3980, those before
                    // GARDEN_TO_DELIVERY at 4245, and the rest at 4503; scroll and camera share
                    // the value so the character starts centered.
                    float gardenX;
                    if (engine.stage.ordinal() < MaoSuiStoryEngine.Stage.GARDEN_TO_FLAG.ordinal()) {
                        gardenX = 3980.0f;
                    } else if (engine.stage.ordinal() < MaoSuiStoryEngine.Stage.GARDEN_TO_DELIVERY.ordinal()) {
                        gardenX = 4245.0f;
                    } else {
                        gardenX = 4503.0f;
                    }
                    engine.scrollX = gardenX;
                    engine.cameraX = gardenX;
                }
            } catch (Exception e) {
                engine.stage = MaoSuiStoryEngine.Stage.COLORING;
            }
        }
        // Only a normal entry whose restored stage is END replays the ending through goTo; every
        // other case continues through engine.resume.
        boolean resumeEnding = (startStage == null || startStage.isEmpty())
                && engine.stage == MaoSuiStoryEngine.Stage.END;
        // Forces software rendering for this view before any frame is drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setFocusable(true);
        setContentDescription("\u6bdb\u9042\u81ea\u8350\u4e92\u52a8\u56fd\u5b66\u6545\u4e8b\uff0c\u7ed9\u6bdb\u9042\u6d82\u8272\uff0c\u8d70\u4e0a\u6bbf\u524d\uff0c\u5c55\u5f00\u5916\u4ea4\u5730\u56fe\u5e76\u5b8c\u6210\u4efb\u52a1");
        if (resumeEnding) {
            engine.goTo(MaoSuiStoryEngine.Stage.END);
        } else {
            engine.resume();
        }
    }

    /** 把世界横坐标换算为屏幕横坐标。 */
    private float worldToScreenX(float logicX) {
        // The camera's world x lands at the horizontal center of the design width. For example,
        // with cameraX 2915 and a scaled width of 1280, world x 2915 maps to 640 and world x 4084
        // maps to 1809.
        return logicX - engine.cameraX + viewport.scaledWidth * 0.5f;
    }

    private float slotX(int index, float width) {
        // index % 5 gives columns 0 to 4, shifted to -2 to 2 around the center, with spacing 16%
        // of the width capped at 69. At width 400 the spacing is 64, so index 0 and index 5 both
        // sit at 200 - 128 = 72.
        return width * 0.5f + (index % 5 - 2) * Math.min(width * 0.16f, 69.0f);
    }

    private float slotY(int index, float height) {
        // Slots 0 to 4 form the upper row, 228 units above the bottom; slots 5 to 9 form the lower
        // row, 154 units above it.
        return height - (index < 5 ? 228.0f : 154.0f);
    }

    /**
     * Stages where pressing the stage's target starts a drag; each one needs a matching case in
     * hitTestStage, or a press there can never hit.
     */
    private boolean isMovingStage(MaoSuiStoryEngine.Stage stage) {
        return stage == MaoSuiStoryEngine.Stage.SELF_WALK
                || stage == MaoSuiStoryEngine.Stage.POUCH
                || stage == MaoSuiStoryEngine.Stage.APPROACH
                || stage == MaoSuiStoryEngine.Stage.MAP_ALLIANCE
                || stage == MaoSuiStoryEngine.Stage.GARDEN_BOOKS
                || stage == MaoSuiStoryEngine.Stage.GARDEN_FLAG
                || stage == MaoSuiStoryEngine.Stage.GARDEN_DELIVERY
                || stage == MaoSuiStoryEngine.Stage.JOURNEY;
    }

    /**
     * 判断指尖是否点中了当前阶段可操作的对象；在取书阶段把命中的书的下标
     * 记入 {@link #selectedIndex}。
     */
    private boolean hitTestStage(float sx, float sy, float width, float height) {
        // Each case is a half-extent box test in design units. The walking character's box is
        // centered 90 units above scrollY, so a hit needs sy between scrollY - 285 and scrollY +
        // 105, and sx within 125 of the character's screen x.
        switch (engine.stage) {
            case SELF_WALK:
                return Math.abs(sx - worldToScreenX(engine.scrollX)) < 125f
                        && Math.abs(sy - engine.scrollY + 90f) < 195f;
            case POUCH:
                return Math.abs(sx - pouchX(width)) < 107f
                        && Math.abs(sy - height * 0.36f) < 150f;
            case APPROACH:
            case JOURNEY:
                return Math.abs(sx - worldToScreenX(engine.scrollX)) < 125f
                        && Math.abs(sy - engine.scrollY + 90f) < 195f;
            case MAP_ALLIANCE:
                return Math.abs(sx - width * 0.5f) < 180f
                        && Math.abs(sy - height * 0.42f) < 162f;
            case GARDEN_BOOKS:
                // Side effect: this stores the hit book, or -1 on a miss, in selectedIndex, which
                // the move and up handling then use.
                selectedIndex = findBookAt(sx, sy);
                return selectedIndex >= 0;
            case GARDEN_FLAG:
                return Math.abs(sx - worldToScreenX(4296f)) < 95f && sy > 332f && sy < 612f;
            case GARDEN_DELIVERY:
                // The delivery sprite can be grabbed only before delivery has started. The box is
                // centered on the same shifted position that drawGarden uses as the sprite's home.
                return engine.deliveryProgress <= 0f
                        && Math.abs(sx - worldToScreenX(ScenePainter.shiftRight(engine.scrollX))) < 74f
                        && Math.abs(sy - ScenePainter.shiftFar(engine.scrollY)) < 65f;
            default:
                return false;
        }
    }

    private void drawSlotBar(Canvas canvas, float width, float height,
                             float time, float alpha, boolean showColors) {
        // A nearly invisible bar is skipped entirely, so the fade-out during AWAKEN stops drawing
        // it once alpha drops to 0.005.
        if (alpha <= 0.005f) return;
        canvas.save();
        // An alpha layer is pushed only when the bar is partly transparent; the matching restore
        // near the end uses the same test, so saves and restores stay paired with the outer save.
        if (alpha < 0.998f) {
            canvas.saveLayerAlpha(0, 0, width, height, (int) (255 * alpha), Canvas.ALL_SAVE_FLAG);
        }

        float barX = width * 0.5f;
        // barY works out to height * 0.59 - 155.48, so the translucent panel spans 154 units above
        // and below it and 161 to either side of center.
        float barY = -155.48f + height * 0.59f;

        DrawHelpers.fillRect(canvas, paint,
                barX - 161.0f, barY - 154.0f,
                barX + 161.0f, barY + 154.0f,
                0x49fffbec);

        if (showColors) {
            // Coloring preview at scale 1.04 around (width * 0.5, height * 0.59); the region hit
            // test in onTouchEvent undoes exactly this translate and scale, so both must change
            // together.
            SceneRenderer.drawScene(canvas, paint, barX, height * 0.59f,
                    1.04f, engine.colors, time, 0f, false, false);
        }
        // Each of the ten swatches gets a light backing disc (pure white when selected), its color
        // disc, and for the selected one a gold ring at radius 25.
        for (int i = 0; i < 10; i++) {
            float x = slotX(i, width);
            float y = slotY(i, height);
            DrawHelpers.fillDot(canvas, paint, x, y, 26f, engine.selectedColor == i ? 0xffffffff : 0xd9ffffff);
            DrawHelpers.fillDot(canvas, paint, x, y, 20f, MaoSuiStoryEngine.SWATCHES[i]);
            if (engine.selectedColor == i) {
                DrawHelpers.setupStroke(paint, 0xffdaa769, 3f);
                canvas.drawCircle(x, y, 25f, paint);
            }
        }

        drawStartButton(canvas, width, height, time);
        if (alpha < 0.998f) canvas.restore();
        canvas.restore();
    }

    /**
     * 为进度录像绘制一帧场景。与 {@link #onDraw} 中的场景部分一致，
     * 但不画行走提示，也不画结尾庆祝和图标层。
     */
    private void drawScene(Canvas canvas) {
        // Uses design width and height with no viewport offset or scale, matching the design-sized
        // frame the recorder is given in onDraw.
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        float time = engine.elapsed;

        // The flag is set before the try so the finally always clears it, even if a renderer
        // throws.
        drawing = true;
        try {
        canvas.save();
        BackdropRenderer.drawParallaxScene(canvas, paint, engine.cameraX,
                width, height, time);
        drawCharacters(canvas, width, height, time);
        float sy = engine.scrollY;
        float sx = worldToScreenX(engine.scrollX);
        // Set when the companion flag is on or the stage is one of the listed travel and garden
        // stages; it is passed to the scene renderer as 1 or 0.
        boolean high = engine.hasCompanion
                || engine.stage == MaoSuiStoryEngine.Stage.JOURNEY
                || engine.stage == MaoSuiStoryEngine.Stage.ARRIVE
                || engine.stage == MaoSuiStoryEngine.Stage.DISCUSS
                || engine.stage == MaoSuiStoryEngine.Stage.GARDEN_INTRO
                || engine.stage == MaoSuiStoryEngine.Stage.GARDEN_TO_FLAG
                || engine.stage == MaoSuiStoryEngine.Stage.GARDEN_TO_DELIVERY;
        // The character is skipped when it is more than 155 units off either edge, and during
        // AWAKEN, where the AWAKEN case draws it in motion instead.
        if (engine.stage != MaoSuiStoryEngine.Stage.AWAKEN
                && sx > -155 && sx < width + 155) {
            SceneRenderer.drawScene(canvas, paint, sx, sy, 0.88f, engine.colors, time,
                    high ? 1f : 0f,
                    engine.stage == MaoSuiStoryEngine.Stage.SPEAK
                            || engine.stage == MaoSuiStoryEngine.Stage.MAP_ZHAO
                            || engine.stage == MaoSuiStoryEngine.Stage.MAP_CHU
                            || engine.stage == MaoSuiStoryEngine.Stage.MAP_ALLIANCE,
                    engine.stage == MaoSuiStoryEngine.Stage.AGREEMENT
                            || engine.stage == MaoSuiStoryEngine.Stage.RECOGNITION);
        }
        switch (engine.stage) {
            case SELECT:
            case SELF_WALK:
            case ACCEPT:
                BackdropRenderer.drawProgressDots(canvas, paint,
                        width * 0.5f, height * 0.27f,
                        engine.scrollX >= 430f ? 1f : 0f);
                // drawing is true for this whole method, so this check always fails here and the
                // walk hint stays out of recorded frames; in onDraw the same check passes.
                if (!drawing && engine.stage == MaoSuiStoryEngine.Stage.SELF_WALK
                        && engine.isLineReady()) {
                    BackdropRenderer.drawSun(canvas, paint, worldToScreenX(430f), 553f, time);
                }
                break;
            case AWAKEN:
                // The argument is 0 at 0.15 s into the stage and 1 at 1.6 s; the same value fades
                // the slot bar out and moves the figure from the coloring spot to its walking
                // position and scale.
                float awakening = MaoSuiStoryEngine.smoothStep((engine.stageTime - 0.15f) / 1.45f);
                drawSlotBar(canvas, width, height, time, 1.0f - awakening, false);
                SceneRenderer.drawScene(canvas, paint,
                        DrawHelpers.lerp(width * 0.5f, sx, awakening),
                        DrawHelpers.lerp(height * 0.59f, 592.0f, awakening),
                        DrawHelpers.lerp(1.04f, 0.88f, awakening),
                        engine.colors, time, awakening, true, false);
                break;
            case POUCH:
                drawPouch(canvas, width, height, time);
                break;
            case APPROACH:
                if (engine.isLineReady()) {
                    BackdropRenderer.drawSun(canvas, paint, worldToScreenX(2938f), 517f, time);
                }
                break;
            case MAP_OPEN:
            case MAP_ZHAO:
            case MAP_CHU:
            case MAP_ALLIANCE:
            case ALLIANCE_DONE:
                MapRenderer.drawMap(canvas, paint, width, height, time, engine);
                break;
            case GARDEN_INTRO:
            case GARDEN_BOOKS:
            case GARDEN_TO_FLAG:
            case GARDEN_FLAG:
            case GARDEN_TO_DELIVERY:
            case GARDEN_DELIVERY:
            case GARDEN_FINISH:
            case GARDEN_EXIT:
            case END:
                drawGarden(canvas, width, height, time);
                break;
            default:
                break;
        }
        canvas.restore();
        } finally {
            drawing = false;
        }
    }

    private void drawGarden(Canvas canvas, float width, float height, float time) {
        MaoSuiStoryEngine.Stage stage = engine.stage;
        if (stage.ordinal() >= MaoSuiStoryEngine.Stage.GARDEN_INTRO.ordinal()) {
            // A book counts as shelved in the pile only once its engine progress reaches 0.99 and
            // its fly-in animation has ended, so it does not appear twice while flying.
            bookDone[0] = engine.bambooOne >= 0.99f && !isPinHeld(0, time);
            bookDone[1] = engine.bambooTwo >= 0.99f && !isPinHeld(1, time);
            bookDone[2] = engine.bambooThree >= 0.99f && !isPinHeld(2, time);
            ScenePainter.drawHead(canvas, paint,
                    worldToScreenX(4084f), 567f, bookDone);

            if (stage == MaoSuiStoryEngine.Stage.GARDEN_INTRO
                    || stage == MaoSuiStoryEngine.Stage.GARDEN_BOOKS
                    || stage == MaoSuiStoryEngine.Stage.GARDEN_TO_FLAG) {
                for (int i = 0; i < 3; i++) {
                    // Picks the progress field for book i; the same ternary order is used in
                    // findBookAt and firstPendingItem.
                    float progress = i == 0 ? engine.bambooOne
                            : i == 1 ? engine.bambooTwo : engine.bambooThree;
                    if (pinHeld[i]) {
                        // The fly-in lasts 0.34 s, just under the 0.36 s after which isPinHeld
                        // stops it and the pile copy takes over. The books land at -24, 0 and +24
                        // units from the pile center, with the middle one 10 units higher.
                        float pop = MaoSuiStoryEngine.smoothStep((time - pinTime[i]) / 0.34f);
                        ScenePainter.drawEar(canvas, paint,
                                DrawHelpers.lerp(pinX[i], worldToScreenX(4084f) + (i - 1) * 24, pop),
                                DrawHelpers.lerp(pinY[i], 555f - (i == 1 ? 10 : 0), pop),
                                48f, pop * 10f);
                    } else if (progress < 0.99f) {
                        float x = worldToScreenX(ScenePainter.WIDE_STEPS[i]);
                        float y = ScenePainter.NARROW_STEPS[i];
                        // The book being dragged follows the finger; the other unfinished books
                        // stay at their fixed spots.
                        if (selectedIndex == i && dragActive) {
                            x = dragX;
                            y = dragY;
                        }
                        ScenePainter.drawEar(canvas, paint, x, y, 51f, i == 1 ? -7f : 5f);
                        // The hint marks only the first unfinished book, and only after the intro,
                        // once the current line is ready and nothing is being dragged.
                        if (stage != MaoSuiStoryEngine.Stage.GARDEN_INTRO
                                && i == firstPendingItem() && engine.isLineReady() && !dragActive) {
                            BackdropRenderer.drawSun(canvas, paint, x, y, time);
                        }
                    }
                }
            }
        }

        if (stage.ordinal() >= MaoSuiStoryEngine.Stage.GARDEN_TO_FLAG.ordinal()) {
            ScenePainter.drawBadge(canvas, paint,
                    worldToScreenX(4296f), 589f,
                    engine.flagProgress, time);
            // The hint follows the flag upward: at flagProgress 0 it sits at y 562, and at 1 it
            // sits at 353.
            if (stage == MaoSuiStoryEngine.Stage.GARDEN_FLAG && engine.isLineReady()) {
                BackdropRenderer.drawSun(canvas, paint,
                        worldToScreenX(4296f) + 8f,
                        562f - engine.flagProgress * 209f, time);
            }
        }

        if (stage.ordinal() >= MaoSuiStoryEngine.Stage.GARDEN_TO_DELIVERY.ordinal()) {
            // 送达的终点。
            float doorX = worldToScreenX(ScenePainter.shiftLeft(engine.getScrollRange()
                    * engine.getCurtainAlpha() + 4650f));
            float baseY = ScenePainter.baseHeight();
            float x = worldToScreenX(ScenePainter.shiftRight(engine.scrollX));
            float y = ScenePainter.shiftFar(engine.scrollY);

            // Sprite position priority: an active or finished delivery interpolates from the
            // release point to the door and stays at the door after GARDEN_DELIVERY; otherwise a
            // live drag follows the finger; otherwise a miss settles back to home over 0.30 s.
            if (engine.deliveryProgress > 0f) {
                float progress = MaoSuiStoryEngine.smoothStep(engine.deliveryProgress);
                x = DrawHelpers.lerp(lockedX, doorX, progress);
                y = DrawHelpers.lerp(lockedY, baseY, progress);
                if (stage != MaoSuiStoryEngine.Stage.GARDEN_DELIVERY) {
                    x = doorX;
                    y = baseY;
                }
            } else if (stage == MaoSuiStoryEngine.Stage.GARDEN_DELIVERY && dragActive) {
                // 拖拽中精灵跟随指尖。
                x = deliveryHomeX;
                y = deliveryHomeY;
            } else if (stage == MaoSuiStoryEngine.Stage.GARDEN_DELIVERY && deliveryLatched) {
                float settle = MaoSuiStoryEngine.smoothStep(
                        (time - returnStartTime) / 0.30f);
                x = DrawHelpers.lerp(returnFromX, x, settle);
                y = DrawHelpers.lerp(returnFromY, y, settle);
                // The settle flag is cleared here during drawing, once the eased value reaches 1,
                // not in the touch code.
                if (settle >= 1f) deliveryLatched = false;
            }
            ScenePainter.drawBow(canvas, paint, x, y, engine.deliveryProgress * 5f);

            if (stage == MaoSuiStoryEngine.Stage.GARDEN_DELIVERY
                    && engine.isLineReady() && engine.deliveryProgress <= 0f) {
                BackdropRenderer.drawSun(canvas, paint, doorX, baseY, time);
            }
        }
    }

    private void drawPouch(Canvas canvas, float width, float height, float time) {
        // As pouchProgress t goes from 0 to 1, the string and its tip rise 130 units and the flap
        // slides 77 units down. The hint moves 70 units down with it.
        float cx = pouchX(width);
        float top = height * 0.36f;

        DrawHelpers.fillRect(canvas, paint, cx - 75f, top - 8f, cx + 75f, top + 105f, 0xfff2d4a0);
        DrawHelpers.drawPolygon(canvas, paint, 0xffebd29b,
                cx - 66f, top + 9f, cx + 66f, top + 9f,
                cx + 59f, top + 97f, cx - 58f, top + 97f);

        float t = engine.pouchProgress;
        DrawHelpers.drawStrokeLine(canvas, paint, cx, top + 61f, cx, top + 62f - t * 130f, 0xff927771, 7f);
        DrawHelpers.drawPolygon(canvas, paint, 0xffc4af93,
                cx - 9f, top + 61f - t * 130f, cx + 9f, top + 61f - t * 130f,
                cx, top + 44f - t * 130f);
        DrawHelpers.fillRoundRect(canvas, paint, cx - 76f, top + 3f + t * 77f, cx + 76f, top + 23f + t * 77f,
                15f, 0xffba9574);
        if (engine.isLineReady()) {
            BackdropRenderer.drawSun(canvas, paint, cx + 68f, top + 28f + t * 70f, time);
        }
    }

    private void drawStartButton(Canvas canvas, float width, float height, float time) {
        // Hidden until at least one region is painted and the appear timer has started;
        // onTouchEvent checks the same two conditions before arming a press.
        if (engine.paintedMask == 0 || coloringProgress <= 0.001f) return;
        float p = MaoSuiStoryEngine.smoothStep(coloringProgress);
        float w = Math.min(290f, width * 0.72f);
        float cx = width * 0.5f;
        float cy = height - 63.5f;
        // Scale grows from 0.86 toward 1 with the eased progress, plus a bump of up to 0.07
        // halfway through; once fully shown, a gentle sine wobble of 0.008 keeps it alive.
        float pulse = 0.86f + p * 0.14f + (float) Math.sin(coloringProgress * Math.PI) * 0.07f;
        if (coloringProgress >= 1f) pulse += DrawHelpers.sinOf(time * 2.2f) * 0.008f;
        // Alpha is clamped to 1 to 255 so the layer is never fully transparent.
        int alpha = Math.max(1, Math.min(255, Math.round(255f * p)));
        // The layer bounds pad the button by 25 units horizontally and 24 vertically, enough to
        // cover the shadow and the scaled outline; restoreToCount at the end pops this layer and
        // the transforms.
        int layer = canvas.saveLayerAlpha(cx - w * 0.5f - 25f, cy - 31.5f - 24f,
                cx + w * 0.5f + 25f, cy + 31.5f + 24f, alpha, Canvas.ALL_SAVE_FLAG);
        canvas.translate(cx, cy + (1f - p) * 13f);
        canvas.scale(pulse, pulse);
        // While the finger is held inside the band, the button shrinks a further 3.5% to look
        // pressed.
        if (dropReady) canvas.scale(0.965f, 0.965f);
        float x1 = -0.5f * w;
        float x2 = 0.5f * w;
        DrawHelpers.fillRoundRect(canvas, paint,
                x1 + 1f, -24.5f, x2 + 1f, 39.5f, 31.5f, 0x2854475b);
        DrawHelpers.fillRoundRect(canvas, paint,
                x1 - 4f, -35.5f, x2 + 4f, 35.5f, 35.5f, 0xeeffffff);
        // The gradient is rebuilt only when the button width changes, because its end points
        // depend on w.
        if (buttonGradient == null || gradientWidth != w) {
            buttonGradient = new LinearGradient(x1, -31.5f, x2, 31.5f,
                    0xffff956a, 0xffffc968, Shader.TileMode.CLAMP);
            gradientWidth = w;
        }
        DrawHelpers.setupFill(paint, 0xffffb96a);
        // The gradient replaces the flat fill just set; it is cleared right after the draw so
        // later calls on the shared Paint draw plain colors.
        paint.setShader(buttonGradient);
        canvas.drawRoundRect(x1, -31.5f, x2, 31.5f, 31.5f, 31.5f, paint);
        paint.setShader(null);
        DrawHelpers.fillRoundRect(canvas, paint, x1 + 13f, -24.5f, x2 - 13f, -17.5f,
                4f, 0x57ffffff);
        float wave = DrawHelpers.sinOf(time * 2.8f) * 1.2f;
        DrawHelpers.fillDot(canvas, paint, x1 + 30f, -2f, 8f + wave, 0xd9fff8e1);
        DrawHelpers.fillDot(canvas, paint, x1 + 48f, -15f, 3f, 0xc7ffffff);
        DrawHelpers.fillDot(canvas, paint, x2 - 31f, 0f, 18f, 0x62ffffff);
        DrawHelpers.setupStroke(paint, 0xff9d696a, 3.6f);
        canvas.drawLine(x2 - 38f, 0f, x2 - 24f, 0f, paint);
        canvas.drawLine(x2 - 30f, -7f, x2 - 23f, 0f, paint);
        canvas.drawLine(x2 - 23f, 0f, x2 - 30f, 7f, paint);
        DrawHelpers.drawCenteredText(canvas, paint, "开始", -1f, 0f, 25f, 0xff794b51);
        canvas.restoreToCount(layer);
    }

    private void drawCharacters(Canvas canvas, float width, float height, float time) {
        MaoSuiStoryEngine.Stage stage = engine.stage;
        if (stage == MaoSuiStoryEngine.Stage.JOURNEY || stage == MaoSuiStoryEngine.Stage.ARRIVE) {
            // In ARRIVE, or while the companion flag is set, the group is drawn walking; otherwise
            // it stands.
            boolean walking = stage == MaoSuiStoryEngine.Stage.ARRIVE || engine.hasCompanion;
            float scroll = engine.scrollX;
            for (int i = 0; i < 6; i++) {
                float individualX = slotOffsets[i] + scroll;
                float x = worldToScreenX(individualX);
                // Rows stagger by i % 3, giving y values 574, 584 and 594; sizes alternate between
                // 0.48 and 0.525 by i % 2.
                float y = 574.0f + (i % 3) * 10.0f;
                if (i == 4) {
                    if (walking) {
                        CharacterDrawer.drawFigureAnimated(canvas, paint, x, y, 0.58f, time);
                    } else {
                        CharacterDrawer.drawFigureStill(canvas, paint, x, y,
                                0.58f, time, false);
                    }
                } else {
                    float sizeByRow = 0.48f + (i % 2) * 0.045f;
                    CharacterDrawer.drawFigureWithHairA(canvas, paint, x, y, sizeByRow,
                            time, i, walking);
                }
            }
        } else if (stage.ordinal() >= MaoSuiStoryEngine.Stage.DISCUSS.ordinal()
                && stage.ordinal() <= MaoSuiStoryEngine.Stage.RECOGNITION.ordinal()) {
            // Outside DISCUSS the figures are already seated; during DISCUSS seating eases over
            // 2.65 s and they walk until it reaches 0.99.
            float seat = stage == MaoSuiStoryEngine.Stage.DISCUSS
                    ? MaoSuiStoryEngine.smoothStep(engine.stageTime / 2.65f) : 1f;
            for (int i = 0; i < discussXs.length; i++) {
                float sx = DrawHelpers.lerp(discussXs[i], discussYs[i],
                        seat);
                float startY = 574.0f + (i % 3) * 10.0f;
                float sy = DrawHelpers.lerp(startY, 559.0f + (i % 3) * 4.0f, seat);
                CharacterDrawer.drawFigureWithHairA(canvas, paint, worldToScreenX(sx),
                        sy, 0.43f + (i % 2) * 0.03f, time, i,
                        stage == MaoSuiStoryEngine.Stage.DISCUSS && seat < 0.99f);
            }
            CharacterDrawer.drawFigureWithHairB(canvas, paint, worldToScreenX(3077f), 535f, 0.57f, time, true);
            CharacterDrawer.drawFigureStill(canvas, paint, worldToScreenX(2873f), 568f,
                    0.58f, time, true);
        }
        // Garden figures appear from GARDEN_TO_FLAG through END. The boy's x is 4451 plus scroll
        // range times overlay alpha, and the second figure appears only from GARDEN_TO_DELIVERY
        // on. Both walk only during GARDEN_EXIT.
        if (stage.ordinal() >= MaoSuiStoryEngine.Stage.GARDEN_TO_FLAG.ordinal()
                && stage.ordinal() <= MaoSuiStoryEngine.Stage.END.ordinal()) {
            float entryProgress = engine.getScrollRange();
            boolean exiting = stage == MaoSuiStoryEngine.Stage.GARDEN_EXIT;
            float boyX = entryProgress * engine.getOverlayAlpha() + 4451f;
            float princessX = entryProgress * engine.getCurtainAlpha() + 4650f;
            if (exiting) CharacterDrawer.drawFigureAnimated(canvas, paint,
                    worldToScreenX(boyX), 567f, 0.49f, time);
            else CharacterDrawer.drawFigureStill(canvas, paint, worldToScreenX(boyX),
                    567f, 0.49f, time, false);
            if (stage.ordinal() >= MaoSuiStoryEngine.Stage.GARDEN_TO_DELIVERY.ordinal()) {
                CharacterDrawer.drawFigureWithHairA(canvas, paint, worldToScreenX(princessX),
                        672f, 0.69f, time, 2, exiting);
            }
        }
    }

    private int firstPendingItem() {
        // Returns the lowest-indexed book below 0.99. It also returns 2 when all are done, which
        // is harmless because callers only compare it against unfinished books.
        if (engine.bambooOne < 0.99f) return 0;
        if (engine.bambooTwo < 0.99f) return 1;
        return 2;
    }

    private boolean isNearBookPile(float sx, float sy) {
        // The drop zone is a box 79 units either side of the pile's screen x and 60 above or below
        // y 567.
        return Math.abs(sx - worldToScreenX(4084f)) < 79f
                && Math.abs(sy - 567f) < 60f;
    }

    private int findBookAt(float sx, float sy) {
        // Finished books are skipped, so they cannot be picked up again; when boxes overlap, the
        // lowest index wins.
        for (int i = 0; i < 3; i++) {
            float progress = i == 0 ? engine.bambooOne : i == 1 ? engine.bambooTwo : engine.bambooThree;
            if (progress >= 0.99f) continue;
            float x = worldToScreenX(ScenePainter.WIDE_STEPS[i]);
            float y = ScenePainter.NARROW_STEPS[i];
            if (Math.abs(sx - x) < 39f && Math.abs(sy - y) < 37f) return i;
        }
        return -1;
    }

    private boolean isPinHeld(int index, float time) {
        if (!pinHeld[index]) return false;
        // Expiry is checked lazily: the flag is cleared the first time this is asked more than
        // 0.36 s after the drop, which happens during drawGarden.
        if (time - pinTime[index] > 0.36f) {
            pinHeld[index] = false;
            return false;
        }
        return true;
    }

    /** 提供给 {@link StoryEndingCelebration} 的回调：在指定位置按指定尺寸绘制涂色后的形象。 */
    private void drawSceneLayer(Canvas canvas, float cx, float cy, float maxW, float materialTime) {
        // Scale is 64% of maxW, capped at 1.34; for example, maxW 1.5 gives 0.96, and maxW 3 gives
        // 1.34.
        float safeScale = Math.min(1.34f, maxW * 0.64f);
        SceneRenderer.drawScene(canvas, paint, cx, cy, safeScale, engine.colors, materialTime, 0f, false, false);
    }

    /** 关闭当前 Activity（结尾庆祝结束后经 post 调用）。 */
    private void closeActivity() {
        // Does nothing when the context is not an Activity, and avoids finishing one that is
        // already finishing.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (!activity.isFinishing()) activity.finish();
        }
    }

    private float pouchX(float width) {
        // Sits left of center by 29% of the width, capped at 145; at width 400 that is 200 - 116 =
        // 84, and at width 1000 it is 500 - 145 = 355.
        return width * 0.5f - Math.min(145.0f, width * 0.29f);
    }

    private boolean isInColorBand(float x, float y, float width, float height) {
        // An 80-unit band at the bottom centered on height - 62, close to the button's center at
        // height - 63.5, and 151 units either side of center.
        return y > height - 102.0f && y < height - 22.0f
                && Math.abs(x - width * 0.5f) < 151.0f;
    }

    private int findSlotAt(float x, float y) {
        for (int i = 0; i < 10; i++) {
            // Circular hit test with radius 27, one unit larger than the backing disc; the lowest
            // index wins if circles overlap.
            float dx = x - slotX(i, viewport.scaledWidth);
            float dy = y - slotY(i, viewport.scaledHeight);
            if (dx * dx + dy * dy < 27.0f * 27.0f) return i;
        }
        return -1;
    }

    /** 停止动画、保存进度并释放结尾与音频资源。 */
    void stop() {
        // Unlike pause(), this disposes the celebration and the audio rather than only hiding or
        // pausing them.
        running = false;
        // Progress is saved before the audio and celebration are disposed.
        stateStore.saveEngine(engine);
        ending.dispose();
        audio.dispose();
    }

    /**
     * 单次绘制流程：
     *
     * <ol>
     *   <li>计算并限制帧时间，推进引擎；</li>
     *   <li>每秒保存一次进度，更新开始按钮与结尾庆祝的时间线；</li>
     *   <li>绘制场景、结尾庆祝与图标层；</li>
     *   <li>若有录像器，则另绘一帧场景供录像。</li>
     * </ol>
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // dt is capped at 0.05 s, so a 200 ms stall advances the engine only 0.05 s and a long gap
        // cannot jump the story forward.
        float dt = lastFrameTime == 0 ? 0f : Math.min(0.05f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        // 引擎需要当前的设计宽度。
        engine.setViewWidth(viewport.scaledWidth);

        if (running) {
            engine.update(dt);
            // Periodic saving is skipped on the coloring screen and at END; other stages save once
            // the counter passes 1 s, then restart the count.
            if (engine.stage == MaoSuiStoryEngine.Stage.COLORING || engine.stage == MaoSuiStoryEngine.Stage.END) {
                dwellTime = 0f;
            } else {
                dwellTime += dt;
                if (dwellTime >= 1.0f) {
                    dwellTime = 0f;
                    stateStore.saveEngine(engine);
                }
            }
            if (engine.stage == MaoSuiStoryEngine.Stage.COLORING) {
                if (engine.paintedMask != 0) {
                    // The button fades in over 0.43 s once something is painted, and snaps back to
                    // hidden if the mask becomes 0.
                    coloringProgress = Math.min(1f, coloringProgress + dt / 0.43f);
                } else {
                    coloringProgress = 0f;
                }
            } else if (engine.stage != MaoSuiStoryEngine.Stage.AWAKEN) {
                coloringProgress = 0f;
                dropPending = dropReady = false;
            }
            if (engine.stage == MaoSuiStoryEngine.Stage.END) {
                // start is called every frame at END; complete becomes true once the line is ready
                // and the END voice has finished.
                ending.start();
                boolean complete = engine.isLineReady() && audio.isLineFinished(MaoSuiCopy.Line.END);
                ending.advance(dt, complete, !complete);
            }
        }

        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        float time = engine.elapsed;

        canvas.save();
        // Everything below is drawn in design units: offset first, then uniform scale.
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());

        // The coloring screen uses its own backdrop and the full slot bar instead of the scrolling
        // scene.
        if (engine.stage == MaoSuiStoryEngine.Stage.COLORING) {
            BackdropRenderer.drawZhaoCastle(canvas, paint, width, height, time, false);
            drawSlotBar(canvas, width, height, time, 1.0f, true);
        } else {
            // This block repeats drawScene's scene drawing, but here drawing is false, so the
            // SELF_WALK hint does appear.
            BackdropRenderer.drawParallaxScene(canvas, paint, engine.cameraX,
                    width, height, time);
            drawCharacters(canvas, width, height, time);
            float sy = engine.scrollY;
            float sx = worldToScreenX(engine.scrollX);
            boolean high = engine.hasCompanion
                    || engine.stage == MaoSuiStoryEngine.Stage.JOURNEY
                    || engine.stage == MaoSuiStoryEngine.Stage.ARRIVE
                    || engine.stage == MaoSuiStoryEngine.Stage.DISCUSS
                    || engine.stage == MaoSuiStoryEngine.Stage.GARDEN_INTRO
                    || engine.stage == MaoSuiStoryEngine.Stage.GARDEN_TO_FLAG
                    || engine.stage == MaoSuiStoryEngine.Stage.GARDEN_TO_DELIVERY;
            if (engine.stage != MaoSuiStoryEngine.Stage.AWAKEN
                    && sx > -155f && sx < width + 155f) {
                SceneRenderer.drawScene(canvas, paint, sx, sy, 0.88f, engine.colors, time,
                        high ? 1f : 0f,
                        engine.stage == MaoSuiStoryEngine.Stage.SPEAK
                                || engine.stage == MaoSuiStoryEngine.Stage.MAP_ZHAO
                                || engine.stage == MaoSuiStoryEngine.Stage.MAP_CHU
                                || engine.stage == MaoSuiStoryEngine.Stage.MAP_ALLIANCE,
                        engine.stage == MaoSuiStoryEngine.Stage.AGREEMENT
                                || engine.stage == MaoSuiStoryEngine.Stage.RECOGNITION);
            }

            switch (engine.stage) {
                case SELECT:
                case SELF_WALK:
                case ACCEPT:
                    BackdropRenderer.drawProgressDots(canvas, paint, width * 0.5f, height * 0.27f,
                            engine.scrollX >= 430f ? 1f : 0f);
                    if (!drawing && engine.stage == MaoSuiStoryEngine.Stage.SELF_WALK
                            && engine.isLineReady()) {
                        BackdropRenderer.drawSun(canvas, paint, worldToScreenX(430f), 553f, time);
                    }
                    break;
                case AWAKEN:
                    float awakening = MaoSuiStoryEngine.smoothStep((engine.stageTime - 0.15f) / 1.45f);
                    drawSlotBar(canvas, width, height, time, 1.0f - awakening, false);
                    SceneRenderer.drawScene(canvas, paint,
                            DrawHelpers.lerp(width * 0.5f, sx, awakening),
                            DrawHelpers.lerp(height * 0.59f, 592.0f, awakening),
                            DrawHelpers.lerp(1.04f, 0.88f, awakening),
                            engine.colors, time, awakening, true, false);
                    break;
                case POUCH:
                    drawPouch(canvas, width, height, time);
                    break;
                case APPROACH:
                    if (engine.isLineReady()) {
                        BackdropRenderer.drawSun(canvas, paint, worldToScreenX(2938f), 517f, time);
                    }
                    break;
                case MAP_OPEN:
                case MAP_ZHAO:
                case MAP_CHU:
                case MAP_ALLIANCE:
                case ALLIANCE_DONE:
                    MapRenderer.drawMap(canvas, paint, width, height, time, engine);
                    break;
                case GARDEN_INTRO:
                case GARDEN_BOOKS:
                case GARDEN_TO_FLAG:
                case GARDEN_FLAG:
                case GARDEN_TO_DELIVERY:
                case GARDEN_DELIVERY:
                case GARDEN_FINISH:
                case GARDEN_EXIT:
                case END:
                    drawGarden(canvas, width, height, time);
                    break;
                default:
                    break;
            }
        }

        // At END the celebration replaces the icon bar, and onTouchEvent ignores all touches.
        if (engine.stage == MaoSuiStoryEngine.Stage.END) {
            ending.drawCelebration(canvas, paint, width, height, time, endingRenderer);
        }

        // 未到结尾时绘制图标层（关闭、音乐开关、重播）。
        if (engine.stage != MaoSuiStoryEngine.Stage.END) {
            iconBar.draw(canvas, width, audio.isMusicEnabled());
        }

        // 进度录像：每帧另绘一份场景交给录像器。
        if (running && memoryRecorder != null && viewport.scaledWidth > 0 && viewport.scaledHeight > 0) {
            memoryRecorder.capture(engine.stage.name(), engine.stageTime, 0, !dragActive && !engine.hasCompanion && !deliveryLatched,
                    viewport.scaledWidth, viewport.scaledHeight,
                    frameCanvas -> drawScene(frameCanvas));
        }

        // Closing is posted instead of called directly, so the Activity finishes outside this draw
        // pass.
        if (running && ending.isFinished() && !endingStarted) {
            endingStarted = true;
            post(this::closeActivity);
        }

        canvas.restore();
        // Keeps the frame loop going only while running and attached to a window; resume restarts
        // it.
        if (running && getWindowToken() != null) postInvalidateOnAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The viewport has to be updated first so the locked start point below uses the new width.
        viewport.setScreenSize(w, h);
        // 送达动画进行中时，按新尺寸重算动画起点。
        if (engine.stage == MaoSuiStoryEngine.Stage.GARDEN_DELIVERY
                && engine.deliveryProgress > 0f) {
            // During an active delivery the start point is moved to the sprite's home position at
            // the new size, so the interpolation in drawGarden does not begin from a point based
            // on the old size.
            lockedX = worldToScreenX(ScenePainter.shiftRight(engine.scrollX));
            lockedY = ScenePainter.shiftFar(engine.scrollY);
        }
    }

    /**
     * 触摸使用设计坐标。图标层（{@link StoryIconBar}）命中时优先消费；其余按阶段处理：
     *
     * <ul>
     *   <li>涂色：选色、给区域上色，或按下开始按钮；</li>
     *   <li>地图阶段：点选地图上的目标；</li>
     *   <li>可操作阶段：拖拽角色或物品，送达阶段把精灵拖到终点。</li>
     * </ul>
     *
     * <p>始终返回 {@code true}。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (engine.stage == MaoSuiStoryEngine.Stage.END) return true;

        // All hit tests below use design coordinates, matching what the draw methods use.
        float x = viewport.toDesignX(event.getX());
        float y = viewport.toDesignY(event.getY());
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // 图标层优先。
                if (iconBar.beginPress(x, y, width)) return true;
                // Every new gesture clears the previous gesture's drag, selection, swipe and
                // button state before stage handling.
                downX = lastX = x;
                downY = lastY = y;
                dragX = x;
                dragY = y;
                dragActive = false;
                tapConsumed = false;
                selectedIndex = -1;
                swipePending = false;
                dropReady = false;
                dropPending = false;
                // Coloring checks in order: swatch circles, then the start-button band, then the
                // figure's paint regions, so a press in one area never also hits the next.
                if (engine.stage == MaoSuiStoryEngine.Stage.COLORING) {
                    int slot = findSlotAt(x, y);
                    if (slot >= 0) {
                        engine.chooseColor(slot);
                    } else if (isInColorBand(x, y, width, height)) {
                        if (engine.paintedMask != 0 && coloringProgress > 0.001f) {
                            dropPending = true;
                            dropReady = true;
                        }
                    } else {
                        // Undoes the preview transform from drawSlotBar: a press 52 units right of
                        // center at height * 0.59 becomes local (50, 0).
                        float localX = (x - width * 0.5f) / 1.04f;
                        float localY = (y - height * 0.59f) / 1.04f;
                        int region = SceneRenderer.hitRegion(localX, localY);
                        if (region >= 0) engine.paint(region);
                    }
                } else if ((engine.stage == MaoSuiStoryEngine.Stage.MAP_OPEN
                        || engine.stage == MaoSuiStoryEngine.Stage.MAP_ZHAO
                        || engine.stage == MaoSuiStoryEngine.Stage.MAP_CHU)
                        && engine.isLineReady()) {
                    // MAP_OPEN needs a press near the map center; the other map stages need their
                    // own target. Nothing is acted on until release.
                    swipePending = engine.stage == MaoSuiStoryEngine.Stage.MAP_OPEN
                            ? MapRenderer.isNearMapCenter(
                            x, y, width, height)
                            : MapRenderer.hitsStageTarget(engine.stage, x, y, width, height);
                } else if (isMovingStage(engine.stage) && engine.isLineReady()) {
                    // The companion flag stays set for the whole drag and is cleared at release.
                    if (hitTestStage(x, y, width, height)) {
                        dragActive = true;
                        // The companion flag stays on for the whole drag. It is cleared on UP or
                        // CANCEL and in pause().
                        engine.setCompanion(true);
                        if (engine.stage == MaoSuiStoryEngine.Stage.GARDEN_DELIVERY) {
                            // 锁定“按下位置 ↔ 精灵在屏幕上的当前位置”的相对
                            // 偏移，保证抓住精灵后不出现突兀瞬移。
                            float spriteScreenX = worldToScreenX(
                                    ScenePainter.shiftRight(engine.scrollX));
                            float spriteScreenY =
                                    ScenePainter.shiftFar(engine.scrollY);
                            // The offset keeps the point that was grabbed under the finger, so
                            // MOVE sets home to finger plus offset without a jump.
                            grabOffsetX = spriteScreenX - x;
                            grabOffsetY = spriteScreenY - y;
                            deliveryHomeX = spriteScreenX;
                            deliveryHomeY = spriteScreenY;
                            deliveryLatched = false;
                        }
                    }
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (iconBar.isPressed()) {
                    iconBar.updatePressTarget(x, y, width);
                    return true;
                }
                if (dropPending) {
                    dropReady = isInColorBand(x, y, width, height);
                    invalidate();
                    return true;
                }
                if (dragActive) {
                    float dx = x - lastX;
                    float dy = y - lastY;
                    // Each stage maps the finger delta differently: walking uses horizontal
                    // motion, the pouch uses downward motion, the map uses leftward motion and the
                    // flag uses upward motion. Backward motion adds nothing; for example, a
                    // 100-unit downward pull in POUCH adds 0.55 progress.
                    if (engine.stage == MaoSuiStoryEngine.Stage.SELF_WALK
                            || engine.stage == MaoSuiStoryEngine.Stage.APPROACH) {
                        engine.walk(dx);
                    } else if (engine.stage == MaoSuiStoryEngine.Stage.GARDEN_BOOKS) {
                        dragX = x;
                        dragY = y;
                    } else if (engine.stage == MaoSuiStoryEngine.Stage.POUCH) {
                        engine.addProgress(Math.max(0f, dy) * 0.0055f);
                    } else if (engine.stage == MaoSuiStoryEngine.Stage.GARDEN_DELIVERY) {
                        deliveryHomeX = grabOffsetX + x;
                        deliveryHomeY = grabOffsetY + y;
                    } else if (engine.stage == MaoSuiStoryEngine.Stage.MAP_ALLIANCE) {
                        engine.addProgress(Math.max(0f, -dx) * 0.0055f);
                    } else if (engine.stage == MaoSuiStoryEngine.Stage.GARDEN_FLAG) {
                        engine.addProgress(Math.max(0f, -dy) * 0.0055f);
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (iconBar.isPressed()) {
                    // A cancel never triggers an action and also resets the bar; on UP, result 1
                    // closes the Activity, 2 toggles music and 3 replays the current line.
                    int hitAction = event.getActionMasked() == MotionEvent.ACTION_CANCEL
                            ? 0 : iconBar.endPress(x, y, width);
                    if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                        iconBar.reset();
                    }
                    if (hitAction == 1) {
                        ((Activity) getContext()).finish();
                    } else if (hitAction == 2) {
                        audio.toggleMusic();
                    } else if (hitAction == 3) {
                        audio.replayCurrent();
                    }
                    return true;
                }
                if (dropPending) {
                    // The start press succeeds only on a real UP that is still inside the band,
                    // while still coloring with something painted; any other release just cancels
                    // it.
                    boolean applied = event.getActionMasked() == MotionEvent.ACTION_UP
                            && dropReady && isInColorBand(x, y, width, height)
                            && engine.stage == MaoSuiStoryEngine.Stage.COLORING
                            && engine.paintedMask != 0;
                    dropPending = dropReady = false;
                    if (applied) {
                        // The recording is reset right before awakening, so it begins from the
                        // awakening.
                        if (memoryRecorder != null) memoryRecorder.reset();
                        engine.startAwaken();
                    }
                    invalidate();
                    return true;
                }
                if (swipePending) {
                    // A map tap counts only if the total Manhattan movement is under 60 units and
                    // the release is still on the same target as checked on DOWN.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(x - downX) + Math.abs(y - downY) < 60f) {
                        if (engine.stage == MaoSuiStoryEngine.Stage.MAP_OPEN
                                && MapRenderer.isNearMapCenter(
                                x, y, width, height)) {
                            engine.tryOpenMap();
                        } else if (MapRenderer.hitsStageTarget(
                                engine.stage, x, y, width, height)) {
                            engine.tryDiscoverStage(engine.stage);
                        }
                    }
                    swipePending = false;
                }
                if (dragActive) {
                    if (engine.stage == MaoSuiStoryEngine.Stage.GARDEN_BOOKS) {
                        // A book dropped outside the pile zone is simply let go and drawn back at
                        // its spot; a hit starts the fly-in from the release point and reports the
                        // pick.
                        if (selectedIndex >= 0 && isNearBookPile(x, y)) {
                            pinX[selectedIndex] = x;
                            pinY[selectedIndex] = y;
                            pinTime[selectedIndex] = engine.elapsed;
                            pinHeld[selectedIndex] = true;
                            engine.pickBook(selectedIndex);
                        }
                    } else if (engine.stage == MaoSuiStoryEngine.Stage.GARDEN_DELIVERY) {
                        float doorX = worldToScreenX(ScenePainter.shiftLeft(engine.getScrollRange() * engine.getCurtainAlpha() + 4650f));
                        float doorY = ScenePainter.baseHeight();
                        float gapX = deliveryHomeX - doorX;
                        float gapY = deliveryHomeY - doorY;
                        float dragDistance = Math.abs(x - downX) + Math.abs(y - downY);
                        // Both conditions are needed: at least 27 units of Manhattan movement, and
                        // the sprite within 49 units of the door. A gap of (30, 35) gives 2125, at
                        // most 2401, and hits; (40, 35) gives 2825 and misses.
                        boolean toleranceHit = dragDistance >= 27f && gapX * gapX + gapY * gapY <= 49f * 49f;
                        if (event.getActionMasked() == MotionEvent.ACTION_UP && toleranceHit) {
                            // 命中终点：从松手位置平滑送达；否则平滑归位。
                            lockedX = deliveryHomeX;
                            lockedY = deliveryHomeY;
                            engine.tryDeliver();
                        } else {
                            // A miss or cancel records where the sprite was let go and when, so
                            // drawGarden can ease it home over 0.30 s.
                            returnFromX = deliveryHomeX;
                            returnFromY = deliveryHomeY;
                            returnStartTime = engine.elapsed;
                            deliveryLatched = true;
                        }
                    } else if (Math.abs(x - downX) + Math.abs(y - downY) < 10f) {
                        if (engine.stage == MaoSuiStoryEngine.Stage.SELF_WALK
                                || engine.stage == MaoSuiStoryEngine.Stage.APPROACH) {
                            engine.walk(25f);
                        } else if (engine.stage != MaoSuiStoryEngine.Stage.JOURNEY) {
                            engine.addProgress(0.07f);
                        }
                    }
                    // Cleanup runs for every drag, whether it hit or missed.
                    engine.setCompanion(false);
                    dragActive = false;
                    selectedIndex = -1;
                }
                tapConsumed = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    void pause() {
        running = false;
        // Clearing the companion flag and the drag here keeps a gesture interrupted by pausing
        // from staying active.
        engine.setCompanion(false);  dragActive = false;
        stateStore.saveEngine(engine);
        ending.onHide();
        audio.pause();
    }

    void resume() {
        running = true;
        // Zeroing the frame time makes the first frame after resuming use dt 0; the invalidate
        // call restarts the frame loop that stopped when running went false.
        lastFrameTime = 0;
        audio.resume();
        ending.onShow();
        postInvalidateOnAnimation();
    }
}

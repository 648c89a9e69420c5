/*
 * Runs an interactive picture story as one custom view: each frame it advances the story engine by
 * a clamped time step, draws the current stage in a 420×780 design space scaled onto the screen,
 * and, on a fresh start, hands frames to the memory recorder. Touches are mapped into the same
 * design space and routed by stage into engine calls, with touchMode carrying the gesture kind
 * from ACTION_DOWN through MOVE to UP. The engine listener sends save requests to storage and
 * lines, cues, colour names and music to the audio controller. The host must call onPause,
 * onResume and release; pause and release both save the engine state.
 */
package com.renriren.story.jingdizhiwa;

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
 * All drawing and input work on the single engine instance; frame updates run only while active is
 * true, but the scene is still drawn when inactive.
 */
final class WellStoryView extends View {
    /**
     * Time for celebrateProgress to climb from 0 to 1 once the frog is coloured; since dt is
     * capped at 0.05, that takes at least 9 frames (0.43 / 0.05 = 8.6).
     */
    private static final float CELEBRATION_SECONDS = 0.43f;
    /**
     * Gesture modes are chosen on ACTION_DOWN from the current stage, read on MOVE and UP, and set
     * back to MODE_NONE after up, cancel or pause.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_WELL = 1;
    private static final int MODE_SWIM = 2;
    private static final int MODE_TRY = 3;
    private static final int MODE_SKY = 4;
    private static final int MODE_OCEAN = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScreenScaler screen = new ScreenScaler();
    private final AudioController audio;
    private final JingDiStoryStorage storage;
    private final JingDiStoryEngine engine;
    private final StoryMemoryRecorder memoryRecorder;
    private final StoryIconBar menuBar = new StoryIconBar();
    private final StoryEndingCelebration ending;
    private final StoryEndingCelebration.FigureDrawer endingRenderer;
    /**
     * Zero means no previous frame, so the first frame after creation or resume advances the
     * engine by dt 0.
     */
    private long lastFrameTime;
    private float celebrateProgress;
    /**
     * True only while drawScaledScene runs, which keeps the pulsing hint rings out of recorded
     * frames.
     */
    private boolean inLayerDraw;
    private int touchMode;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    /**
     * Sum of |dx| + |dy| over all moves of one gesture; UP compares it with 12 or 10 to tell a tap
     * from a drag.
     */
    private float dragDistance;
    private boolean dragged;
    private boolean active = true;
    /**
     * Ensures finishIfNeeded is posted at most once until it runs.
     */
    private boolean finishPosted;

    WellStoryView(Context context, String restoredStage) {
        super(context);
        audio = new AudioController(context);
        storage = new JingDiStoryStorage(context);
        // The listener is the only link from the engine back to this view's storage and audio.
        engine = new JingDiStoryEngine(new JingDiStoryEngine.EngineListener() {
            @Override public void onSaveRequested() { storage.saveState(WellStoryView.this.engine); }
            @Override public boolean isLineFinished(JingDiCopy.Line line) { return audio.isLineFinished(line); }
            @Override public void onColorPicked(String name) { audio.playColorName(name); }
            @Override public void onLine(JingDiCopy.Line line) { audio.playLine(line); }
            @Override public void onCue(JingDiStoryEngine.Cue cue) { audio.playSfx(cue); }
            @Override public void onMusic(JingDiStoryEngine.Music music) { audio.playMusic(music); }
        });
        // State is loaded first so that an explicit restoredStage below overrides the stage read
        // from storage.
        storage.loadState(engine);
        // Memory recording happens only on a fresh start. A restored session has a null memoryRecorder, so
        // every use of memoryRecorder must check for null.
        memoryRecorder = restoredStage == null || restoredStage.isEmpty()
                ? new StoryMemoryRecorder(context, StoryScript.frogWellStory())
                : null;
        // The last argument is true only on a fresh start, matching the condition used for
        // memoryRecorder.
        ending = new StoryEndingCelebration(context, "jingdizhiwa", "井底之蛙",
                StoryEndingCelebration.Theme.WELL,
                restoredStage == null || restoredStage.isEmpty());
        // The celebration draws its figure through the same frog head painter used in the scenes.
        endingRenderer = this::drawTurtleAt;
        if (restoredStage != null && !restoredStage.isEmpty()) {
            try {
                // valueOf throws IllegalArgumentException for an unknown name; the catch leaves
                // the engine on whatever stage loadState set.
                JingDiStoryEngine.Stage restored = JingDiStoryEngine.Stage.valueOf(restoredStage);
                engine.stage = restored;
                // Sets the lowest bit of frog.dirtyMask for every restored stage.
                engine.frog.dirtyMask |= 1;
                // Stages from TURTLE_ENTER on start with seaBlend 1, so drawWellScene skips the
                // well layer at once instead of fading; OCEAN_EXPLORE also shows the ocean fully
                // and resets the boat game.
                if (restored.ordinal() >= JingDiStoryEngine.Stage.TURTLE_ENTER.ordinal()) engine.seaBlend = 1f;
                if (engine.stage == JingDiStoryEngine.Stage.OCEAN_EXPLORE) { engine.dreamBlend = 1f; engine.ocean.reset(); }
            } catch (IllegalArgumentException ignored) {}
        }
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setFocusable(true);
        setContentDescription("井底之蛙互动故事：涂色青蛙，弹跳游泳，认识海龟，探索想象中的大海");
        // Called after all restoration so it acts on the final stage.
        engine.reloadStage();
    }

    /**
     * Maps content coordinates to the 420-wide design space; with scaledWidth 840, x 100 becomes
     * 50.
     */
    private float toDesignX(float x) { return x * 420f / screen.scaledWidth; }
    private float toDesignY(float y) { return y * 780f / screen.scaledHeight; }

    /**
     * Ten pads in two rows of five: indices 0–4 at y 592, 5–9 at y 651, x from 70 to 350 in steps
     * of 70; index 7 sits at (210, 651).
     */
    private float lilyX(int index) { return 70f + (index % 5) * 70f; }
    private float lilyY(int index) { return index < 5 ? 592f : 651f; }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The scaler's scaledWidth, scaledHeight, offset and scale feed both drawing and touch
        // mapping.
        screen.setScreenSize(w, h);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // A 200 ms gap gives 0.2 s, clamped to 0.05, so long stalls never jump the story forward.
        float dt = lastFrameTime == 0 ? 0f : Math.min(0.05f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        if (active) {
            engine.update(dt);
            // Grows only in COLORING with a dirty frog; any other frame resets it to 0, so the
            // start button fades in again from nothing.
            if (engine.stage == JingDiStoryEngine.Stage.COLORING && engine.frog.isDirty())
                celebrateProgress = Math.min(1f, celebrateProgress + dt / CELEBRATION_SECONDS);
            else celebrateProgress = 0f;
            if (engine.stage == JingDiStoryEngine.Stage.END) {
                ending.start();
                // ending.start is called every END frame; the celebration advances with read true
                // once the engine line is ready and the END line audio has finished.
                boolean read = engine.isLineReady() && audio.isLineFinished(JingDiCopy.Line.END);
                ending.advance(dt, read, !read);
            }
        }
        float time = engine.totalTime;

        float contentWidth = screen.scaledWidth;
        float contentHeight = screen.scaledHeight;
        // Outer transform places the content area on screen; the inner scale below maps 420×780
        // design units onto that content area.
        canvas.save();
        canvas.translate(screen.getOffsetX(), screen.getOffsetY());
        canvas.scale(screen.getScale(), screen.getScale());

        canvas.save();
        canvas.scale(contentWidth / 420f, contentHeight / 780f);
        JingDiStoryEngine.Stage currentStage = engine.stage;
        // COLORING shows only the large well circle with the head, AWAKEN crossfades that into the
        // well scene, and every other stage draws the full scene plus an optional ocean overlay.
        if (currentStage == JingDiStoryEngine.Stage.COLORING) {
            drawWellCircle(canvas, time, 1f, true);
        } else if (currentStage == JingDiStoryEngine.Stage.AWAKEN) {
            drawWellScene(canvas, time);
            // At eased 1 the head ends at (132, 528) with scale 0.54, the same size drawWellScene
            // uses, so the handoff has no jump.
            float eased = JingDiStoryEngine.smoothstep(engine.stageTime / 1.8f);
            ScenePainter.drawHead(canvas, paint, 210f - 78f * eased,
                    535f - 7f * eased,
                    1.37f - 0.83f * eased,
                    engine.frog, time, false, false);
            drawWellCircle(canvas, time, 1f - eased, false);
        } else {
        canvas.save();
        drawWellScene(canvas, time);
        canvas.restore();
        // The ocean is painted over the well in a layer with alpha dreamBlend × 255, e.g. 0.5
        // gives 127; below 0.012 it is skipped.
        if (engine.dreamBlend > 0.012f) {
            canvas.saveLayerAlpha(0, 0, 420f, 780f, (int) (engine.dreamBlend * 255), Canvas.ALL_SAVE_FLAG);
            drawOceanScene(canvas, time);
            canvas.restore();
        }
        if (currentStage == JingDiStoryEngine.Stage.DREAM_START) {
            // appear rises while stageTime goes from 0.15 to 1.0 and disappear falls from 2.1 to
            // 2.85; their product is the figure's opacity.
            float appear = JingDiStoryEngine.smoothstep((engine.stageTime - 0.15f) / 0.85f);
            float disappear = 1f - JingDiStoryEngine.smoothstep((engine.stageTime - 2.1f) / 0.75f);
            ScenePainter.drawFadingFigure(canvas, paint, engine.frog, time, appear * disappear);
        }
        }
        // Back in content coordinates, so the lily pads and menu compute their own width/420 and
        // height/780 factors.
        canvas.restore();

        if (currentStage == JingDiStoryEngine.Stage.COLORING) {
            drawLilyPads(canvas, contentWidth, contentHeight, time);
        }
        // The menu bar is replaced by the celebration in END, which matches onTouchEvent ignoring
        // all touches there.
        if (currentStage != JingDiStoryEngine.Stage.END) {
            menuBar.draw(canvas, contentWidth, audio.isSoundEnabled());
        } else {
            ending.drawCelebration(canvas, paint, contentWidth, contentHeight, time, endingRenderer);
        }

        canvas.restore();
        // The idle flag passed to capture is true only with no gesture in progress, the stage
        // unlocked and the boat untouched.
        if (active && memoryRecorder != null && screen.scaledWidth > 0 && screen.scaledHeight > 0) {
            memoryRecorder.capture(engine.stage.name(), engine.stageTime, 0,
                    touchMode == MODE_NONE && !engine.stageLocked && !engine.ocean.touched, screen.scaledWidth, screen.scaledHeight,
                    this::drawScaledScene);
        }
        // Finishing goes through post so the Activity is not finished from inside onDraw.
        if (active && ending.isFinished() && !finishPosted) { finishPosted = true; post(this::finishIfNeeded); }
        // Keeps redrawing every frame only while active and attached to a window.
        if (active && getWindowToken() != null) postInvalidateOnAnimation();
    }

    /**
     * Two layers crossfade on seaBlend: the well layer at alpha (1 − seaBlend) × 255 and the basin
     * layer at seaBlend × 255; seaBlend 0.25 gives 191 and 63.
     */
    private void drawWellScene(Canvas canvas, float time) {
        ScenePainter.drawSkyBackground(canvas, paint, time);
        JingDiStoryEngine.Stage currentStage = engine.stage;
        float seaAmount = JingDiStoryEngine.clamp(engine.seaBlend, 0f, 1f);
        // The well layer is skipped in AWAKEN, where onDraw draws the head itself, and once the
        // sea has almost fully replaced it.
        if (seaAmount < 0.995f && currentStage != JingDiStoryEngine.Stage.AWAKEN) {
            canvas.saveLayerAlpha(0, 0, 420f, 780f, (int) ((1f - seaAmount) * 255), Canvas.ALL_SAVE_FLAG);
            if (currentStage != JingDiStoryEngine.Stage.COLORING && currentStage != JingDiStoryEngine.Stage.AWAKEN) {
                SwimAnimator frog = engine.frog;
                // Diving means the frog is below its start (progress < 0) while being dragged or
                // in WELL_SWIM; it adds the water ring around it.
                boolean diving = frog.progress < 0 && (frog.dragging || currentStage == JingDiStoryEngine.Stage.WELL_SWIM);
                // After the hole jump in WELL_HOLE or PROUD, the head is clipped to the hill oval
                // near either end of the jump and the hill edge is redrawn on top.
                boolean clip = (currentStage == JingDiStoryEngine.Stage.WELL_HOLE || currentStage == JingDiStoryEngine.Stage.PROUD)
                        && engine.holeJumped && (frog.progress < 0 || frog.progress > 0.8f);
                if (clip) { canvas.save(); ScenePainter.clipToHillOval(canvas); }
                ScenePainter.drawHead(canvas, paint, frog.posX, frog.posY, 0.54f, frog, time, diving, isEndingStage());
                if (clip) { canvas.restore(); ScenePainter.drawHillEdge(canvas, paint); }
                if (diving) {
                    ScenePainter.fillOval(canvas, paint, frog.posX - 47, 641 + ScenePainter.sine(time * 3) * 2, frog.posX + 47, 653 + ScenePainter.sine(time * 3) * 2, 1435230952);
                    ScenePainter.setupStrokePaint(paint, -2082670859, 2.2f);
                    canvas.drawOval(frog.posX - 51, 637, frog.posX + 51, 651, paint);
                }
                // Hint rings mark each stage's tap target and disappear once that step is done
                // (swimJumped, holeJumped) or while recording.
                if (!inLayerDraw && currentStage == JingDiStoryEngine.Stage.WELL_JUMP) ScenePainter.drawPulseRing(canvas, paint, 285, 522, 30, time);
                if (!inLayerDraw && currentStage == JingDiStoryEngine.Stage.WELL_SPLASH) ScenePainter.drawPulseRing(canvas, paint, 210, 658, 32, time);
                if (!inLayerDraw && currentStage == JingDiStoryEngine.Stage.WELL_SWIM && !engine.swimJumped)
                    ScenePainter.drawPulseRing(canvas, paint, frog.posX, 680, 36, time);
                if (!inLayerDraw && currentStage == JingDiStoryEngine.Stage.WELL_HOLE && !engine.holeJumped)
                    ScenePainter.drawPulseRing(canvas, paint, 90, 384, 33, time);
            }
            canvas.restore();
        }
        if (seaAmount > 0.005f) {
            canvas.saveLayerAlpha(0, 0, 420f, 780f, Math.max(1, (int) (seaAmount * 255)), Canvas.ALL_SAVE_FLAG);
            // turtle ramps in TURTLE_BUMP from stageTime 0.45 over 1.75 s, and by enum order is 1
            // for later stages and 0 for earlier ones.
            float turtle = currentStage == JingDiStoryEngine.Stage.TURTLE_BUMP
                    ? JingDiStoryEngine.smoothstep((engine.stageTime - 0.45f) / 1.75f)
                    : (currentStage.ordinal() > JingDiStoryEngine.Stage.TURTLE_BUMP.ordinal() ? 1f : 0f);
            // walking ramps over 2.1 s in TURTLE_ENTER and is 1 in every other stage.
            float walking = currentStage == JingDiStoryEngine.Stage.TURTLE_ENTER
                    ? JingDiStoryEngine.smoothstep(engine.stageTime / 2.1f) : 1f;
            ScenePainter.drawBasinScene(canvas, paint, time, engine.pullEased, turtle, walking);
            ScenePainter.drawCreatureInBasin(canvas, paint, engine.frog, time, currentStage == JingDiStoryEngine.Stage.TURTLE_BUMP || isEndingStage());
            ScenePainter.drawBasinRim(canvas, paint);
            ScenePainter.drawWalkingFigure(canvas, paint, time, engine.pullEased, turtle, walking);
            // The TURTLE_TRY ring follows the pull: at pullEased 0 it is at (355, 504), at 1 at
            // (272, 431).
            if (!inLayerDraw && currentStage == JingDiStoryEngine.Stage.TURTLE_TRY)
                ScenePainter.drawPulseRing(canvas, paint, 355f - 83 * engine.pullEased, 504f - engine.pullEased * 73, 28, time);
            if (!inLayerDraw && currentStage == JingDiStoryEngine.Stage.LOOK_SKY)
                ScenePainter.drawPulseRing(canvas, paint, 205, 260, 36, time);
            canvas.restore();
        }
    }

    private void drawOceanScene(Canvas canvas, float time) {
        BoatGameModel ocean = engine.ocean;
        ScenePainter.drawParallaxBackground(canvas, paint, time, ocean);
        // Boat screen x is its world x minus the scroll; within 170 of world x 3120 it bobs faster
        // and higher (amplitude 10 instead of 2.5).
        float boatX = ocean.lastBoatX - ocean.scrollX;
        float boatY = ocean.boatY + 72f + ScenePainter.sine(time * (Math.abs(ocean.boatX - 3120f) < 170f ? 3.2f : 2f))
                * (Math.abs(ocean.boatX - 3120f) < 170f ? 10f : 2.5f);
        ScenePainter.drawCharacter(canvas, paint, boatX, boatY, 0.66f, time, 0f, 1f, true, ocean.touched);
        // The frog's pose is overwritten to seat it on the boat, then all five saved fields are
        // put back, so drawing never changes the engine's frog state.
        SwimAnimator frog = engine.frog;
        float fx = frog.posX;
        float fy = frog.posY;
        float dir = frog.direction;
        float phase = frog.phase;
        boolean dragging = frog.dragging;
        frog.posX = boatX - 18;
        frog.posY = boatY - 86.46001f + ScenePainter.sine(time * 2.3f) * 1.2f;
        frog.dragging = false;
        frog.direction = 1f;
        ScenePainter.drawHead(canvas, paint, frog.posX, frog.posY, 0.46f, frog, time, false, isEndingStage());
        ScenePainter.drawBrow(canvas, paint, boatX, boatY, 0.66f);
        // Wake appears above speed 15: three small ovals stepping 12 back and 10 down each.
        if (Math.abs(ocean.getBoatSpeed()) > 15f) {
            float wakeX = boatX - 79f;
            float wakeY = boatY - 28f;
            for (int i = 0; i < 3; i++) {
                ScenePainter.fillOval(canvas, paint, wakeX - i * 12, wakeY + i * 10 + ScenePainter.sine(time * 3 + i) * 4,
                        wakeX - i * 12 + 4, wakeY + i * 10 + ScenePainter.sine(time * 3 + i) * 4 + 5, -1996488705);
            }
        }
        frog.posX = fx;
        frog.posY = fy;
        frog.direction = dir;
        frog.phase = phase;
        frog.dragging = dragging;
        // 提示圈按滚动偏移换算到屏幕位置，只在可见范围内绘制。
        if (!inLayerDraw && engine.stage == JingDiStoryEngine.Stage.OCEAN_EXPLORE) {
            if (!ocean.touched && !ocean.atFinish) ScenePainter.drawPulseRing(canvas, paint, boatX - 18, boatY - 99, 39, time);
            if (!ocean.passedFirstCheckpoint) {
                float sx = 920f - ocean.scrollX;
                if (sx > 0 && sx < 420f) ScenePainter.drawPulseRing(canvas, paint, sx, 337, 29, time);
            } else if (!ocean.passedSecondCheckpoint) {
                float sx = 2040f - ocean.scrollX;
                if (sx > 0 && sx < 420f) ScenePainter.drawPulseRing(canvas, paint, sx, 608, 32, time);
            } else if (!ocean.passedThirdCheckpoint) {
                float sx = 3120f - ocean.scrollX;
                if (sx > 0 && sx < 420f) ScenePainter.drawPulseRing(canvas, paint, sx, 247, 32, time);
            } else {
                float sx = 4040f - ocean.scrollX;
                if (sx > -50 && sx < 470f && !ocean.atFinish) {
                    ScenePainter.drawPulseRing(canvas, paint, sx, 411, 43, time);
                    ScenePainter.fillOval(canvas, paint, sx - 6, 398, sx + 6, 410, -905973076);
                }
            }
        }
    }

    // 故事进入收尾阶段（包括海洋探索已到达终点）。
    private boolean isEndingStage() {
        // Drives the ending pose flag passed to the head and basin-creature painters.
        return (engine.stage == JingDiStoryEngine.Stage.OCEAN_EXPLORE && engine.ocean.atFinish)
                || engine.stage == JingDiStoryEngine.Stage.DREAM_END
                || engine.stage == JingDiStoryEngine.Stage.REALIZE
                || engine.stage == JingDiStoryEngine.Stage.END;
    }

    private void drawWellCircle(Canvas canvas, float time, float opacity, boolean drawFace) {
        // Below 0.015 nothing is drawn; between that and 0.995 a layer at opacity × 255 is used,
        // e.g. 0.5 gives 127.
        if (opacity < 0.015f) return;
        // The outer save balances the restore at the end, whether or not the alpha layer was
        // pushed.
        canvas.save();
        if (opacity < 0.995f) canvas.saveLayerAlpha(0, 0, 420f, 780f,
                Math.max(1, (int) (opacity * 255)), Canvas.ALL_SAVE_FLAG);
        ScenePainter.drawHillBackdrop(canvas, paint, time);
        ScenePainter.fillOval(canvas, paint, 28, 212, 392, 572, -754976276);
        ScenePainter.setupStrokePaint(paint, -1694498817, 2.3f);
        canvas.drawCircle(210, 390, 170, paint);
        if (drawFace) {
            ScenePainter.drawHead(canvas, paint, 210f, 535f,
                    1.37f, engine.frog, time, false, false);
        }
        if (opacity < 0.995f) canvas.restore();
        canvas.restore();
    }

    private void drawTurtleAt(Canvas canvas, float x, float centerY, float scale, float time) {
        // The ending's scale is shrunk and capped: scale 1 gives 0.68, scale 2.5 would give 1.7
        // but is capped at 1.33.
        float figureScale = Math.min(1.33f, scale * 0.68f);
        ScenePainter.drawHead(canvas, paint, x, centerY, figureScale, engine.frog, time, false, false);
    }

    private void drawLilyPads(Canvas canvas, float width, float height, float time) {
        // Pad centres scale with the content size, but radii stay in content pixels.
        float sx = width / 420f;
        float sy = height / 780f;
        for (int i = 0; i < 10; i++) {
            float x = lilyX(i) * sx;
            float y = lilyY(i) * sy;
            // The pad whose index equals the frog's changeCount is drawn highlighted with a
            // thicker stroke and a breathing outer ring.
            boolean current = engine.frog.changeCount == i;
            ScenePainter.fillOval(canvas, paint, x - 28f, y - 25f, x + 28f, y + 31f, 947218265);
            ScenePainter.fillOval(canvas, paint, x - 29f, y - 29f, x + 29f, y + 29f, current ? -13444 : -1);
            // PAINT_COLORS needs at least ten entries, one per pad index.
            ScenePainter.fillOval(canvas, paint, x - 23f, y - 23f, x + 23f, y + 23f, JingDiStoryEngine.PAINT_COLORS[i]);
            ScenePainter.fillOval(canvas, paint, x - 13f, y - 17f, x - 3f, y - 10f, 1694498815);
            ScenePainter.setupStrokePaint(paint, current ? -681399 : -1412442413, current ? 3.5f : 1.4f);
            canvas.drawCircle(x, y, current ? 29f : 24f, paint);
            if (current) {
                ScenePainter.setupStrokePaint(paint, -1728053249, 2f);
                canvas.drawCircle(x, y, 33f + ScenePainter.sine(time * 2f) * 1.2f, paint);
            }
        }
        drawStartButton(canvas, sx, sy, time);
    }

    // 涂色后出现的开始按钮，随 celebrateProgress 淡入并放大。
    private void drawStartButton(Canvas canvas, float sx, float sy, float time) {
        // Hidden until the frog is coloured and celebrateProgress has started.
        if (!engine.frog.isDirty() || celebrateProgress <= 0.001f) return;
        float appear = JingDiStoryEngine.smoothstep(celebrateProgress);
        float left = 65 * sx;
        float right = 355 * sx;
        float top = 691 * sy;
        float bottom = 754 * sy;
        float w = right - left;
        float h = bottom - top;
        float radius = h * 0.5f;
        // At progress 1 the sine term is zero, so pulse is 0.86 + 0.14 = 1.0 and the button ends
        // at full size.
        float pulse = 0.86f + 0.14f * appear + (float) Math.sin(celebrateProgress * Math.PI) * 0.07f;
        // The layer extends 26 by 25 units past the button to cover its shadow and border;
        // restoreToCount also undoes the translate and scale below.
        int save = canvas.saveLayerAlpha(left - 26, top - 25, right + 26, bottom + 25,
                Math.max(1, Math.min(255, Math.round(255f * appear))), Canvas.ALL_SAVE_FLAG);
        // The button rises into place: offset 13 × sy at appear 0, none at appear 1.
        canvas.translate((left + right) * 0.5f, (top + bottom) * 0.5f + (1f - appear) * 13f * sy);
        canvas.scale(pulse, pulse);
        float localLeft = -w * 0.5f;
        float localTop = -h * 0.5f;
        float localRight = w * 0.5f;
        ScenePainter.setupFillPaint(paint, 676611931);
        // radius equals h / 2, which is also the local bottom edge, so radius doubles as the
        // bottom coordinate here and below.
        canvas.drawRoundRect(localLeft + 1f, localTop + 7f, localRight + 1f, radius + 8f, radius, radius, paint);
        ScenePainter.setupFillPaint(paint, -285212673);
        canvas.drawRoundRect(localLeft - 4f, localTop - 4f, localRight + 4f, radius + 4f, radius + 4f, radius + 4f, paint);
        ScenePainter.setupFillPaint(paint, -18070);
        paint.setShader(new LinearGradient(localLeft, localTop, localRight, radius,
                -27286, -13976, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(localLeft, localTop, localRight, radius, radius, radius, paint);
        // The shader is cleared so later fills on the shared paint are not tinted.
        paint.setShader(null);
        ScenePainter.setupFillPaint(paint, 1476395007);
        canvas.drawRoundRect(localLeft + 13f, localTop + 7f, localRight - 13f, localTop + 14f, 4f, 4f, paint);
        float sparkle = ScenePainter.sine(time * 2.8f) * 1.2f;
        ScenePainter.setupFillPaint(paint, -637536031);
        canvas.drawCircle(localLeft + 30f, -2f, 8f + sparkle, paint);
        ScenePainter.setupFillPaint(paint, -939524097);
        canvas.drawCircle(localLeft + 48f, -15f, 3f, paint);
        float arrowX = localRight - 31f;
        ScenePainter.setupFillPaint(paint, 1660944383);
        canvas.drawCircle(arrowX, 0f, 18f, paint);
        ScenePainter.setupStrokePaint(paint, -6461078, 3.6f);
        canvas.drawLine(arrowX - 7f, 0f, arrowX + 7f, 0f, paint);
        canvas.drawLine(arrowX + 1f, -7f, arrowX + 8f, 0f, paint);
        canvas.drawLine(arrowX + 8f, 0f, arrowX + 1f, 7f, paint);
        ScenePainter.drawCenteredText(canvas, paint, "开始", -1f, 8.5f, -8828079, 25f);
        canvas.restoreToCount(save);
    }

    private void finishIfNeeded() {
        // If paused between posting and running, the flag is cleared so onDraw posts again once a
        // resume makes the view active.
        if (!active) {
            finishPosted = false;
            return;
        }
        if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing())
            ((Activity) getContext()).finish();
    }

    /**
     * Hit radius is 26 design units (676 = 26²); the first matching pad wins and -1 means none.
     */
    private int findLilyAt(float x, float y) {
        for (int i = 0; i < 10; i++) {
            float dx = x - lilyX(i);
            float dy = y - lilyY(i);
            if (dx * dx + dy * dy < 676f) return i;
        }
        return -1;
    }

    /**
     * Recorder callback: draws only the well and ocean scenes scaled to content size, without
     * screen offset, menu or COLORING/AWAKEN branches; the finally block resets inLayerDraw even
     * if drawing throws.
     */
    private void drawScaledScene(Canvas canvas) {
        float now = engine.totalTime;
        float contentWidth = screen.scaledWidth;
        float contentHeight = screen.scaledHeight;
        inLayerDraw = true;
        try {
            canvas.save();
            canvas.scale(contentWidth / 420f, contentHeight / 780f);
            drawWellScene(canvas, now);
            if (engine.dreamBlend > 0.012f) {
                canvas.saveLayerAlpha(0, 0, 420f, 780f,
                        (int) (engine.dreamBlend * 255), Canvas.ALL_SAVE_FLAG);
                drawOceanScene(canvas, now);
                canvas.restore();
            }
            canvas.restore();
        } finally {
            inLayerDraw = false;
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed but ignored in END.
        if (engine.stage == JingDiStoryEngine.Stage.END) return true;
        int action = event.getActionMasked();
        // Two steps: the scaler gives content coordinates, used by the menu bar, and toDesignX/Y
        // then give the 420×780 units the story logic uses.
        float screenX = screen.toDesignX(event.getX());
        float screenY = screen.toDesignY(event.getY());
        float x = toDesignX(screenX);
        float y = toDesignY(screenY);
        float contentWidth = screen.scaledWidth;
        float contentHeight = screen.scaledHeight;

        if (action == MotionEvent.ACTION_DOWN) {
            // Each new gesture clears the previous gesture's state before any hit test.
            touchMode = MODE_NONE;
            lastX = x;
            downX = x;
            lastY = y;
            downY = y;
            dragDistance = 0;
            dragged = false;
            // A press on the menu bar takes precedence over story input for the whole gesture.
            if (menuBar.beginPress(screenX, screenY, contentWidth)) return true;

            if (engine.stage == JingDiStoryEngine.Stage.COLORING) {
                int lily = findLilyAt(x, y);
                // A pad tap picks a colour; otherwise a tap in the start button area restarts the
                // recording and asks the engine to awaken.
                if (lily >= 0) engine.pickColor(lily);
                else if (y > 686f && y < 755f && x > 60f && x < 360f && engine.frog.isDirty()
                        && celebrateProgress > 0.001f) {
                    if (memoryRecorder != null) memoryRecorder.reset();
                    engine.tryAwaken();
                }
                else {
                    // Inverts the head transform at (210, 535) scale 1.37, so a tap at (347, 535)
                    // tests head-local point (100, 0).
                    int region = ScenePainter.hitTestRegion((x - 210f) / 1.37f,
                            (y - 535f) / 1.37f);
                    if (region >= 0) engine.paintAt(region);
                }
            } else if (engine.isLineReady() || engine.stage == JingDiStoryEngine.Stage.OCEAN_EXPLORE
                    || engine.stage == JingDiStoryEngine.Stage.WELL_SWIM) {
                switch (engine.stage) {
                    case WELL_JUMP:
                    case WELL_SPLASH:
                    case WELL_HOLE:
                        // Hit box is 105 units either side of the frog and 136 above and below a
                        // point 65 above posY.
                        boolean touchedFrog = Math.abs(x - engine.frog.posX) < 105
                                && Math.abs(y - (engine.frog.posY - 65)) < 136;
                        boolean touchedHill = (engine.stage == JingDiStoryEngine.Stage.WELL_HOLE
                                        && x < 164 && y > 305 && y < 490)
                                || (engine.stage == JingDiStoryEngine.Stage.WELL_SPLASH && y > 615)
                                || (engine.stage == JingDiStoryEngine.Stage.WELL_JUMP && y > 465 && y < 610);
                        if (touchedFrog || touchedHill) touchMode = MODE_WELL;
                        break;
                    case WELL_SWIM:
                        // Locking the stage keeps the engine from moving on while the frog is
                        // being steered.
                        if (!engine.swimJumped) {
                            touchMode = MODE_SWIM;
                            engine.stageLocked = true;
                            engine.swimTo(x, y);
                        }
                        break;
                    case TURTLE_TRY: touchMode = MODE_TRY; break;
                    case LOOK_SKY: touchMode = MODE_SKY; break;
                    case OCEAN_EXPLORE:
                        touchMode = MODE_OCEAN;
                        // A touch grabs the finish first, then a checkpoint, and only otherwise
                        // steers the boat.
                        if (!engine.ocean.tryGrabFinish(x, y) && !engine.ocean.tryGrabCheckpoint(x, y))
                            engine.ocean.onDrag(x, y, 420f);
                        break;
                    default:
                        break;
                }
            }
            invalidate();
            return true;
        }

        if (action == MotionEvent.ACTION_MOVE) {
            if (menuBar.isPressed()) {
                menuBar.updatePressTarget(screenX, screenY, contentWidth);
                return true;
            }
            float dy = y - lastY;
            dragDistance += Math.abs(x - lastX) + Math.abs(dy);
            lastX = x;
            lastY = y;
            if (touchMode == MODE_SWIM) engine.swimTo(x, y);
            if (touchMode == MODE_TRY) engine.pullTurtle(x);
            if (touchMode == MODE_SKY) engine.dragSky(dy);
            // Steering is suppressed while the finish or a checkpoint is held.
            if (touchMode == MODE_OCEAN && !engine.ocean.grabbingFinish && !engine.ocean.grabbingCheckpoint)
                engine.ocean.onDrag(x, y, 420f);
            invalidate();
            return true;
        }

        if (action == MotionEvent.ACTION_UP) {
            if (menuBar.isPressed()) {
                int button = menuBar.endPress(screenX, screenY, contentWidth);
                if (button == 1) ((Activity) getContext()).finish();
                else if (button == 2) audio.toggleSound();
                else if (button == 3) audio.replayLast();
                touchMode = MODE_NONE;
                invalidate();
                return true;
            }
            if (touchMode == MODE_WELL) {
                // WELL_HOLE and WELL_SPLASH use fixed targets; in WELL_JUMP a short tap jumps to
                // the side away from the frog (posX 200 goes to 298), while a drag uses x with y
                // clamped to 455..555.
                if (engine.stage == JingDiStoryEngine.Stage.WELL_HOLE) engine.tapAt(90, 433);
                else if (engine.stage == JingDiStoryEngine.Stage.WELL_SPLASH) engine.tapAt(210, 666);
                else if (dragDistance < 12f) engine.tapAt(engine.frog.posX < 230 ? 298 : 120, 528);
                else engine.tapAt(x, JingDiStoryEngine.clamp(y, 455, 555));
            } else if (touchMode == MODE_TRY) {
                // A tap pulls the turtle towards x 235.
                if (dragDistance < 12f) engine.pullTurtle(235);
                else engine.pullTurtle(x);
            } else if (touchMode == MODE_SKY && dragDistance < 10f) engine.dragSky(-185);
            else if (touchMode == MODE_OCEAN) {
                if (!engine.ocean.grabbingFinish && !engine.ocean.grabbingCheckpoint)
                    engine.ocean.onDrag(x, y, 420f);
                engine.ocean.onRelease();
                storage.saveState(engine);
            }
            // Every gesture end unlocks the stage, whichever mode ran.
            engine.stageLocked = false;
            touchMode = MODE_NONE;
            invalidate();
            return true;
        }

        if (action == MotionEvent.ACTION_CANCEL) {
            // Cancel drops any menu press and releases the boat without applying a tap.
            menuBar.reset();
            engine.stageLocked = false;
            engine.ocean.onRelease();
            touchMode = MODE_NONE;
            invalidate();
            return true;
        }
        return true;
    }

    void onPause() {
        // Stops updates, drops any held drag and saves before audio pauses.
        active = false;
        engine.stageLocked = false;
        engine.ocean.onRelease();
        storage.saveState(engine);
        ending.onHide();
        audio.pause();
        touchMode = MODE_NONE;
    }

    void onResume() {
        active = true;
        // Resetting the frame time makes the first resumed frame use dt 0 instead of the paused
        // gap.
        lastFrameTime = 0L;
        audio.resume();
        ending.onShow();
        postInvalidateOnAnimation();
    }

    void release() {
        // Saves a final time, then frees the celebration and shuts audio down; the view should not
        // be drawn afterwards.
        active = false;
        storage.saveState(engine);
        ending.dispose();
        audio.shutdown();
    }
}

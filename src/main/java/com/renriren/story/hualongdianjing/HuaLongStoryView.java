/*
 * Runs an interactive story as one custom View. Each frame, onDraw advances HuaLongStoryEngine by
 * a clamped time step, reacts to stage changes with fades and scene resets, and draws one of two
 * scenes. The first is a ground scene, with a room, a coloring board, brush dots and a breakout.
 * The second is a sky scene, where a dragged tail chain catches clouds. Touches are mapped into
 * design coordinates through ScreenScaler and routed, by the current stage, to engine calls. The
 * engine calls back through the StoryHost methods, which forward to the audio controller and the
 * state store. One Paint and one Path are shared by every drawing helper. The active flag, set by
 * pause and resume, gates updates, frame scheduling, recording and finishing.
 */
package com.renriren.story.hualongdianjing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renriren.story.ScreenScaler;
import com.renriren.story.StoryEndingCelebration;
import com.renriren.story.hualongdianjing.HuaLongCopy.Line;
import com.renriren.story.hualongdianjing.HuaLongStoryEngine.Fx;
import com.renriren.story.hualongdianjing.HuaLongStoryEngine.Music;
import com.renriren.story.hualongdianjing.HuaLongStoryEngine.Stage;
import com.renriren.story.parent.StoryMemoryRecorder;
import com.renriren.story.parent.StoryScript;
import com.renriren.story.widgets.StoryIconBar;

public final class HuaLongStoryView extends View implements HuaLongStoryEngine.StoryHost {
    /**
     * Upper bound for clampScale; board widths above 479 design units all clamp to this value.
     */
    private static final float MAX_SCALE = 1.23f;
    /**
     * Maps screen pixels to design coordinates; scaledWidth and scaledHeight are the design-space
     * size used by all layout and hit tests.
     */
    private final ScreenScaler viewport = new ScreenScaler();
    private final HuaLongStoryEngine engine;
    private final HuaLongAudioController audio;
    private final EngineStateStore stateStore;
    private final StoryMemoryRecorder memoryRecorder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StoryIconBar menu = new StoryIconBar();
    private final StoryEndingCelebration celebration;
    private final StoryEndingCelebration.FigureDrawer celebrationPainter;
    /**
     * Index 0 of xs and ys is the head, used for grabbing, for the glow guide and for
     * nearest-cloud lookup.
     */
    private final TailChain dragon = new TailChain();

    private final FlockRenderer clouds = new FlockRenderer();
    private final Path path = new Path();
    /**
     * Stage seen on the previous frame; comparing it with engine.stage is how transitions are
     * detected.
     */
    private HuaLongStoryEngine.Stage lastStage;
    /**
     * fadeProgress rises from 0 to 1 over 0.85 s after each stage change; colorProgress rises over
     * 0.43 s while anything is painted; hintX and hintY hold the draggable brush hint; dragOffsetX
     * and dragOffsetY keep the grab point relative to the dragon head.
     */
    private float fadeProgress = 1f, colorProgress, hintX, hintY, dragOffsetX, dragOffsetY;
    /**
     * True once resetScene has placed the dragon; the chain is drawn only when set, and TAKEOFF
     * clears it so the sky scene is placed again.
     */
    private boolean initialized;
    private boolean completeTouched;
    /**
     * Set only when a drag ends in FREE_SKY after every cloud is caught and at least 6 passes are
     * counted; it gates the closing hint and the finish.
     */
    private boolean cloudReady;
    private boolean allCloudsHinted;
    private boolean freeSkyHinted;
    private boolean colorPressed;
    private boolean dotPressed;
    private boolean lineDragging;
    private boolean skyDragging;
    private boolean skyDone;
    private final Typeface typeface = Typeface.create("sans-serif-rounded", Typeface.BOLD);
    /**
     * Pointer id of the finger that began the gesture; INVALID_POINTER_ID means no gesture is
     * tracked.
     */
    private int activePointer = MotionEvent.INVALID_POINTER_ID;
    /**
     * Highest catchEvents value seen so far, so the merge effect plays once for each new catch
     * event rather than every frame.
     */
    private int peakClouds;
    /**
     * Keeps finishActivity from being posted more than once.
     */
    private boolean finishRequested;
    private boolean active = true;
    /**
     * True while drawScene renders for the recorder, so drawClouds leaves out the glow guides.
     */
    private boolean drawing;
    /**
     * Key for the cached button shaders; the second value holds the button bottom, not a height.
     */
    private float cachedWidth = -1f, cachedHeight = -1f;
    private android.graphics.Shader gradient, altGradient;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    /**
     * Starting at -100 makes the first drag play the cloud-draw effect at once, since any time
     * minus -100 exceeds 3.6.
     */
    private float lastCloudDrawTime = -100f;
    /**
     * stageTime at which the all-clouds line began; -1 means it has not played.
     */
    private float allCloudsTime = -1f;
    /**
     * 0 marks that no previous frame exists, so the next delta is 0; resume sets it back to 0 so
     * time spent paused is not counted.
     */
    private long lastFrameTime;

    public HuaLongStoryView(Context context, String resumeStage) {
        super(context);
        setClickable(true);
        setFocusable(true);
        engine = new HuaLongStoryEngine(this);
        audio = new HuaLongAudioController(context);
        stateStore = new EngineStateStore(context);
        // Restores saved engine state first; the resume handling below may then override it.
        stateStore.load(engine);
        // The recorder exists only for a fresh start, with no resume stage. Every use of
        // memoryRecorder must tolerate null.
        memoryRecorder = resumeStage == null || resumeStage.isEmpty()
                ? new StoryMemoryRecorder(context, StoryScript.cloudDragonStory()) : null;
        // On a fresh start, a saved COMPLETE state is reset so the story starts over instead of
        // reopening on the ending.
        if ((resumeStage == null || resumeStage.isEmpty())
                && engine.stage == HuaLongStoryEngine.Stage.COMPLETE) {
            engine.reset();
        }
        // The last argument is true only on a fresh start, with no resume stage given.
        celebration = new StoryEndingCelebration(context, "hualongdianjing", "画龙点睛",
                StoryEndingCelebration.Theme.INK, resumeStage == null || resumeStage.isEmpty());
        // The celebration draws the sealed dragon through this callback.
        celebrationPainter = this::drawSeal;
        // The resume stage overrides whatever stateStore.load restored. lastStage is then set to the
        // result, so the first frame sees no stage change: no fade and no resetScene from line
        // 184.
        applyResumeStage(resumeStage);
        engine.refreshStage();
        lastStage = engine.stage;
    }

    /**
     * A null resume stage keeps the loaded state. An empty or unknown name throws
     * IllegalArgumentException in valueOf, which is caught, so the stage is left unchanged.
     */
    private void applyResumeStage(String resumeStage) {
        if (resumeStage == null) return;
        try {
            HuaLongStoryEngine.Stage requestedStage = HuaLongStoryEngine.Stage.valueOf(resumeStage);
            engine.stage = requestedStage;
            // Depends on enum declaration order: AWAKEN and every later stage show both eyes
            // painted.
            if (requestedStage.ordinal() >= HuaLongStoryEngine.Stage.AWAKEN.ordinal()) {
                engine.eyeCount = 2;
            }
            // Both sky stages start with the dragon already flying.
            if (requestedStage == HuaLongStoryEngine.Stage.SKY
                    || requestedStage == HuaLongStoryEngine.Stage.FREE_SKY) {
                engine.flying = true;
            }
        } catch (IllegalArgumentException ignored) {
            // Unknown stage names are ignored.
        }
    }

    private boolean isSkyStage() {
        return engine.stage == HuaLongStoryEngine.Stage.SKY
                || engine.stage == HuaLongStoryEngine.Stage.FREE_SKY;
    }

    // Places the dragon for the sky scene and clears the cloud progress.
    private void resetScene(float w, float h) {
        // The start point (0.56w, 0.41h) is where drawBreakout ends the body in TAKEOFF, so the
        // hand-off into the sky has no jump; the SKY glide also starts here.
        dragon.reset(w * 0.56f, h * 0.41f);
        clouds.reset();
        peakClouds = 0;
        lastCloudDrawTime = -100f;
        // Setting this keeps onDraw from calling resetScene again on later sky frames.
        initialized = true;
        skyDone = false;
        cloudReady = false;
        allCloudsHinted = false;
        freeSkyHinted = false;
        allCloudsTime = -1f;
    }

    /**
     * Needs skyDragging to still be true, so every caller runs it before resetTouch clears the
     * drag flags.
     */
    private void markCloudReady() {
        if (skyDragging && engine.stage == Stage.FREE_SKY && clouds.isComplete()
                && engine.cloudCount >= 6) cloudReady = true;
    }

    private void resetTouch() {
        activePointer = MotionEvent.INVALID_POINTER_ID;
        completeTouched = false;
        colorPressed = false;
        dotPressed = false;
        lineDragging = false;
        skyDragging = false;
        // Frees the chain from any drag or glide target.
        dragon.release();
    }

    /**
     * Undoes the board's translation and clampScale to get board-local coordinates. For example,
     * with w=400 the scale is 1 and centerX is 305.5, so a touch at x=305.5 gives localX 0. A
     * negative region means the touch missed the board. A tap paints the touched region, while a
     * drag only adds stroke points inside regions 4 and 8.
     */
    private void handleBoardTap(float x, float y, float screenW, float screenH, boolean dragging) {
        float scale = clampScale(screenW);
        float localX = (x - centerX(screenW)) / scale;
        float localY = (y - centerY(screenH)) / scale;
        int faceIndex = DragonRenderer.regionOf(localX, localY);
        if (faceIndex < 0) return;
        if (!dragging) {
            engine.paintCell(faceIndex);
        } else if (faceIndex == 4 || faceIndex == 8) {
            engine.addPoint(localX, localY);
        }
    }

    @Override protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Until this runs, scaledWidth and scaledHeight may be 0; the recorder check in onDraw
        // guards against that case.
        viewport.setScreenSize(width, height);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long frame = SystemClock.uptimeMillis();
        // Caps the step at 0.05 s, so a 200 ms stall advances only 0.05 s; the first frame after
        // start or resume advances by 0.
        float delta = lastFrameTime == 0L ? 0f :
                Math.min(0.05f, (frame - lastFrameTime) * 0.001f);
        lastFrameTime = frame;
        // While paused, the scene is still drawn but no state advances.
        if (active) {
            engine.update(delta);
            if (engine.stage == HuaLongStoryEngine.Stage.COLORING) {
                // The start button grows in only while some cell is painted; clearing every cell
                // sends it back to 0.
                if (engine.paintedMask != 0) {
                    // At about 60 fps, with delta near 0.0167, this reaches 1 in roughly 26
                    // frames.
                    colorProgress = Math.min(1f, colorProgress + delta / 0.43f);
                } else {
                    colorProgress = 0f;
                }
            }
            if (engine.stage == HuaLongStoryEngine.Stage.COMPLETE) {
                // Called on every COMPLETE frame; advance receives whether the completion line has
                // finished, and its negation.
                celebration.start();
                boolean lineFinished = audio.isLineFinished(HuaLongCopy.Line.COMPLETE);
                celebration.advance(delta, lineFinished, !lineFinished);
            }
            if (engine.stage != lastStage) {
                // Must be computed before lastStage is overwritten on the next line.
                boolean wasSky = lastStage == HuaLongStoryEngine.Stage.SKY
                        || lastStage == HuaLongStoryEngine.Stage.FREE_SKY;
                lastStage = engine.stage;
                fadeProgress = 0f;
                // Resets only when entering the sky from a ground stage, so going from SKY to
                // FREE_SKY keeps the dragon and the caught clouds.
                if (isSkyStage() && !wasSky) resetScene(viewport.scaledWidth, viewport.scaledHeight);
                // Clears the clouds and forces a fresh dragon placement for the sky scene that
                // follows.
                if (engine.stage == Stage.TAKEOFF) {
                    clouds.reset();
                    initialized = false;
                }
                // Each dot stage starts the brush hint at (0.38w, 0.38h).
                if (engine.stage == Stage.DOT_FIRST
                        || engine.stage == Stage.DOT_SECOND) {
                    hintX = viewport.scaledWidth * 0.38f;
                    hintY = viewport.scaledHeight * 0.38f;
                }
            }
            fadeProgress = Math.min(1f, fadeProgress + delta / 0.85f);
        }
        // Animation time comes from the engine, not the wall clock, so the scene freezes while
        // paused.
        float w = viewport.scaledWidth, h = viewport.scaledHeight, time = engine.totalTime;
        canvas.save();
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());
        if (isSkyStage()) {
            // Covers entering a sky stage with no detected transition, as when resuming straight
            // into SKY, because the constructor sets lastStage to that stage.
            if (!initialized) resetScene(w, h);
            if (active) {
                // In SKY the dragon glides by itself for up to 2.1 s unless the user grabs it
                // first.
                if (engine.stage == Stage.SKY && !skyDone) {
                    if (skyDragging) {
                        skyDone = true;
                    } else if (engine.stageTime < 2.1f) {
                        // Progress reaches 1 at 1.65 s and the target then holds until 2.1 s. At
                        // progress 0.5, x is 0.64w and the sin term lifts y by the full 18 units.
                        float progress = ease(engine.stageTime / 1.65f);
                        float targetX = lerp(w * 0.56f, w * 0.72f, progress);
                        float targetY = lerp(h * 0.41f, h * 0.38f, progress)
                                - (float) Math.sin(progress * Math.PI) * 18f;
                        dragon.setTarget(targetX, targetY, w, h);
                    } else {
                        skyDone = true;
                        dragon.release();
                    }
                }
                dragon.simulate(delta, time, w, h);
                // Clouds record the dragon's path only while the user drags in FREE_SKY.
                boolean draw = engine.stage == Stage.FREE_SKY && skyDragging;
                int caught = clouds.update(delta, w, h, time, dragon, draw);
                // A positive count is the number of clouds passed this frame; each such frame also
                // plays the rain effect.
                if (caught > 0) {
                    engine.onCloudPass(caught);
                    audio.playEffect(Fx.RAIN);
                }
                if (clouds.catchEvents > peakClouds) {
                    peakClouds = clouds.catchEvents;
                    if (clouds.isComplete()) audio.playEffect(Fx.CLOUD_MERGE);
                }
                if (engine.stage == Stage.FREE_SKY) {
                    // The rain-cloud hint plays once, after the first catch and after the FREE_SKY
                    // line has finished.
                    if (!freeSkyHinted && clouds.getCaughtCount() > 0
                            && audio.isLineFinished(Line.FREE_SKY)) {
                        freeSkyHinted = true;
                        audio.playLine(Line.RAIN_CLOUD);
                    }
                    // The all-clouds line needs every cloud caught, a qualifying drag already
                    // ended, no drag in progress, and the previous hint finished.
                    if (clouds.isComplete() && cloudReady && !skyDragging && !allCloudsHinted
                            && freeSkyHinted && audio.isLineFinished(Line.RAIN_CLOUD)) {
                        allCloudsHinted = true;
                        allCloudsTime = engine.stageTime;
                        audio.playLine(Line.ALL_CLOUDS);
                    }
                    // Finishing waits at least 2.2 s of stage time after the all-clouds line
                    // began, and for that line to end.
                    if (allCloudsHinted && cloudReady && !skyDragging && clouds.isComplete()
                            && (engine.stageTime - allCloudsTime) >= 2.2f
                            && audio.isLineFinished(Line.ALL_CLOUDS)) {
                        engine.tryFinishSky();
                    }
                }
                // Throttles the drawing effect to one every 3.6 s of story time while dragging.
                if (skyDragging && time - lastCloudDrawTime > 3.6f) {
                    lastCloudDrawTime = time;
                    audio.playEffect(HuaLongStoryEngine.Fx.CLOUD_DRAW);
                }
            }
            drawSkyScene(canvas, w, h, time);
        } else {
            if (engine.stage == HuaLongStoryEngine.Stage.COLORING) {
                SceneDrawer.drawMeadowScene(canvas, paint, w, h, time, 0f);
                drawWithOverlay(canvas, w, h, time, 1f);
            } else if (engine.stage == HuaLongStoryEngine.Stage.COLOR_TO_WALL) {
                SceneDrawer.drawRoomBackdrop(canvas, paint, w, h, time, 0f);
                drawBrushDots(canvas, w, h, time, false, 0f);
                float move = ease(engine.stageTime / 2.45f);
                drawStartButton(canvas, w, h, time, 1f - move);
                DragonRenderer.drawWaves(canvas, paint,
                        lerp(centerX(w), firstDotX(w), move),
                        lerp(centerY(h), firstDotY(h), move),
                        lerp(clampScale(w), slotScale(w, 0), move), engine.palette, 0, time,
                        0f, 1f, engine.points, engine.pointCount);
                SceneDrawer.drawFigure(canvas, paint, w * 0.23f, h * 0.89f, 0.83f, 0, time, 1f);
            } else if (engine.stage == HuaLongStoryEngine.Stage.SKY_RETURN) {
                // Crossfade back indoors: the sky content fades with 1 - move while the room is
                // drawn in a layer whose alpha rises to 255.
                float move = ease(engine.stageTime / 2.35f);
                SceneDrawer.drawMeadowScene(canvas, paint, w, h, time, 0f);
                drawClouds(canvas, w, h, time, 1f - move);
                int layer = canvas.saveLayerAlpha(0f, 0f, w, h,
                        (int) (255 * move), Canvas.ALL_SAVE_FLAG);
                SceneDrawer.drawRoomBackdrop(canvas, paint, w, h, time, 0f);
                drawBrushDots(canvas, w, h, time, true, 0f);
                drawPeople(canvas, w, h, time, 1f);
                canvas.restoreToCount(layer);
            } else {
                drawGround(canvas, w, h, time);
            }
        }
        // The menu bar is replaced by the celebration once the story is complete.
        if (engine.stage != HuaLongStoryEngine.Stage.COMPLETE) menu.draw(canvas, w, audio.isSoundEnabled());
        else celebration.drawCelebration(canvas, paint, w, h, time, celebrationPainter);
        canvas.restore();
        // Records the frame in design size using drawScene, without menu or celebration; the
        // fourth argument is true only while no drag or press is in progress.
        if (active && memoryRecorder != null && viewport.scaledWidth > 0f && viewport.scaledHeight > 0f) {
            memoryRecorder.capture(engine.stage.name(), engine.stageTime, 0,
                    !skyDragging && !dotPressed && !lineDragging,
                    viewport.scaledWidth, viewport.scaledHeight, this::drawScene);
        }
        if (active && celebration.isFinished() && !finishRequested) {
            finishRequested = true;
            // Posting defers finishing until this draw pass has returned.
            post(this::finishActivity);
        }
        // Schedules the next frame only while active and attached; pause stops the loop and resume
        // restarts it.
        if (active && getWindowToken() != null) postInvalidateOnAnimation();
    }

    /**
     * Draws only the scene, with no engine update, for the recorder; the finally block clears the
     * drawing flag even if drawing throws.
     */
    private void drawScene(Canvas canvas) {
        float screenW = viewport.scaledWidth;
        float screenH = viewport.scaledHeight;
        float time = engine.totalTime;
        drawing = true;
        try {
            canvas.save();
            if (isSkyStage()) drawSkyScene(canvas, screenW, screenH, time);
            else drawGround(canvas, screenW, screenH, time);
            canvas.restore();
        } finally {
            drawing = false;
        }
    }

    private void finishActivity() {
        // If paused between posting and running, the flag is cleared so a later active frame can
        // post again.
        if (!active) {
            finishRequested = false;
            return;
        }
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (!activity.isFinishing()) activity.finish();
        }
    }

    private void drawSkyScene(Canvas canvas, float w, float h, float time) {
        // The background takes the clouds' average fade as its last argument.
        SceneDrawer.drawMeadowScene(canvas, paint, w, h, time, clouds.getAverageFade());
        drawClouds(canvas, w, h, time, 1f);
    }

    /**
     * Order matters: clouds and bubbles go behind the dragon chain, and the alternate cloud layer
     * goes over it. alpha affects only the chain. In FREE_SKY with no drag, glow guides mark the
     * head and the nearest cloud.
     */
    private void drawClouds(Canvas canvas, float w, float h, float time, float alpha) {
        clouds.drawAll(canvas, paint, w, h, time);
        clouds.drawBubbles(canvas, paint, time);
        if (initialized) DragonRenderer.drawChain(canvas, paint, dragon, engine.palette, 2,
                time, 1f, alpha, engine.points, engine.pointCount);
        clouds.drawAlternate(canvas, paint, w, h, time);
        if (!drawing && engine.stage == Stage.FREE_SKY && !skyDragging) {
            drawGlowDot(canvas, dragon.xs[0], dragon.ys[0], time, 36f);
            int index = clouds.findNearest(dragon.xs[0], dragon.ys[0], w, h, time);
            if (index >= 0) drawGlowDot(canvas, clouds.getX(index, w, time),
                    clouds.getY(index, h, time), time + 1.5f, clouds.getCatchRadius(index) * 0.68f);
        }
    }

    private void drawGround(Canvas canvas, float w, float h, float time) {
        // THUNDER darkens up to 0.65 over 2.1 s; BREAKOUT lightens from 0.6 back to 0 over 3.3 s.
        float darkAlpha = engine.stage == HuaLongStoryEngine.Stage.THUNDER
                ? ease(engine.stageTime / 2.1f) * 0.65f
                : engine.stage == HuaLongStoryEngine.Stage.BREAKOUT
                ? (1f - ease(engine.stageTime / 3.3f)) * 0.6f : 0f;
        SceneDrawer.drawRoomBackdrop(canvas, paint, w, h, time, darkAlpha);
        float scale = currentScale();
        // While zoomed, the body is drawn on its own after the dots under the zoom transform;
        // otherwise drawBrushDots draws it with the dots.
        if (scale > 1.001f) {
            drawBrushDots(canvas, w, h, time, false, darkAlpha);
            // At full zoom of 1.78, progress is (1.78 - 1) / 0.78 = 1, so slot 0's dot moves to
            // the shrink point; this is the mapping bodyX and bodyY use, so eye hit tests line up
            // with the drawing.
            float progress = smooth((scale - 1f) / 0.78f);
            canvas.save();
            canvas.translate(lerp(firstDotX(w), shrinkX(w), progress),
                    lerp(firstDotY(h), shrinkY(h), progress));
            canvas.scale(scale, scale);
            canvas.translate(-firstDotX(w), -firstDotY(h));
            drawMainBody(canvas, w, h, time);
            canvas.restore();
        } else {
            drawBrushDots(canvas, w, h, time, true, darkAlpha);
        }
        drawPeople(canvas, w, h, time, fadeProgress);
        if (engine.stage == HuaLongStoryEngine.Stage.BRUSH_PREPARE
                || engine.stage == HuaLongStoryEngine.Stage.DOT_FIRST
                || engine.stage == HuaLongStoryEngine.Stage.DOT_SECOND) {
            // The hint sits at a fixed spot in BRUSH_PREPARE and follows the dragged position in
            // the dot stages.
            float hintDrawX = engine.stage == HuaLongStoryEngine.Stage.BRUSH_PREPARE
                    ? w * 0.47f : hintX;
            float hintDrawY = engine.stage == HuaLongStoryEngine.Stage.BRUSH_PREPARE
                    ? h * 0.37f : hintY;
            SceneDrawer.drawPendulum(canvas, paint, hintDrawX, hintDrawY, 16f, 1.05f);
        }
        float lightAlpha = engine.stage == HuaLongStoryEngine.Stage.THUNDER
                ? ease(engine.stageTime / 0.65f)
                : engine.stage == HuaLongStoryEngine.Stage.BREAKOUT
                ? (1f - ease(engine.stageTime / 3.3f)) : 0f;
        if (lightAlpha > 0.003f) SceneDrawer.drawClouds(canvas, paint, w, h, time, lightAlpha);
        // sin(4t) exceeds 0.85 for about 18% of each 1.57 s cycle, giving a short lightning flash
        // roughly every 1.57 s.
        if (engine.stage == HuaLongStoryEngine.Stage.THUNDER
                && (float) Math.max(0, Math.sin(engine.stageTime * 4f)) > 0.85f) {
            setStroke(paint, 0x8bffffff, 2.9f);
            path.reset();
            path.moveTo(w * 0.88f, h * 0.13f);
            path.lineTo(w * 0.79f, h * 0.2f);
            path.lineTo(w * 0.85f, h * 0.23f);
            path.lineTo(w * 0.76f, h * 0.3f);
            canvas.drawPath(path, paint);
        }
        if (engine.stage == HuaLongStoryEngine.Stage.TAKEOFF) {
            // The meadow fades in over the room as stageTime moves from 1.5 s to 3.1 s.
            int layer = canvas.saveLayerAlpha(0f, 0f, w, h,
                    (int) (255 * ease((engine.stageTime - 1.5f) / 1.6f)), Canvas.ALL_SAVE_FLAG);
            SceneDrawer.drawMeadowScene(canvas, paint, w, h, time, 0f);
            clouds.drawAll(canvas, paint, w, h, time);
            clouds.drawAlternate(canvas, paint, w, h, time);
            canvas.restoreToCount(layer);
        }
        if (engine.stage == HuaLongStoryEngine.Stage.BREAKOUT
                || engine.stage == HuaLongStoryEngine.Stage.TAKEOFF) {
            drawBreakout(canvas, w, h, time);
        }
        // Glow orbs mark the current tap target in each stage below.
        if (engine.stage == HuaLongStoryEngine.Stage.MISSING_EYES) {
            SceneDrawer.drawGlowOrb(canvas, paint, eyeX(w, 0), eyeY(h, 0), time, 22f);
        }
        if (engine.stage == HuaLongStoryEngine.Stage.BRUSH_PREPARE) {
            SceneDrawer.drawGlowOrb(canvas, paint, w * 0.47f, h * 0.37f, time, 30f);
        }
        if (engine.stage == HuaLongStoryEngine.Stage.DOT_FIRST
                || engine.stage == HuaLongStoryEngine.Stage.DOT_SECOND) {
            int eyeIndex = engine.stage == HuaLongStoryEngine.Stage.DOT_FIRST ? 0 : 1;
            SceneDrawer.drawGlowOrb(canvas, paint, eyeX(w, eyeIndex), eyeY(h, eyeIndex), time, 22f);
            // The hint orb is hidden while the user is dragging it.
            if (!dotPressed) SceneDrawer.drawGlowOrb(canvas, paint, hintX, hintY, time, 20f);
        }
    }

    /**
     * Coloring layout: palette and start button, with the board centered at centerX and centerY at
     * clampScale.
     */
    private void drawWithOverlay(Canvas canvas, float w, float h, float time, float alpha) {
        drawStartButton(canvas, w, h, time, alpha);
        DragonRenderer.drawWaves(canvas, paint, centerX(w), centerY(h),
                clampScale(w), engine.palette, 0, time, 0f, alpha, engine.points,
                engine.pointCount);
    }

    /**
     * The board sits right of center by 105.5 scaled units; at w=400 this gives 305.5. centerY is
     * capped at 0.44h, so h=800 gives 352, not 470.
     */
    private float centerX(float w) { return w * 0.5f + clampScale(w) * 105.5f; }
    private float centerY(float h) { return Math.min(h * 0.44f, h - 330f); }
    /**
     * (w - 55) / 345 clamped to [0.65, 1.23]: w=400 gives 1.0, w=200 gives 0.65 and w=480 gives
     * 1.23.
     */
    private float clampScale(float w) { return Math.min(MAX_SCALE, Math.max(0.65f, (w - 55f) / 345f)); }
    /**
     * Slots 0 and 1 split the container 61/39, and other slots take half. At w=400 the container
     * is 366 - 34 - 6.4 = 325.6, so slot 0 is 198.6 wide and slot 1 is 127.0.
     */
    private float slotWidth(float w, int slot) {
        float container = innerWidth(w) - leftPad(w) - gap(w);
        if (slot == 0) return container * 0.61f;
        if (slot == 1) return container * 0.39f;
        return container * 0.5f;
    }
    private float gap(float w) { return Math.max(6f, w * 0.016f); }
    private float leftPad(float w) { return w * 0.085f; }
    private float innerWidth(float w) { return w * 0.915f; }
    /**
     * Slot 1 starts after slot 0's share plus the gap (239.0 at w=400), slot 3 after half plus the
     * gap, and slots 0 and 2 at the left pad.
     */
    private float slotStart(float w, int slot) {
        float space = innerWidth(w) - leftPad(w) - gap(w);
        if (slot == 1) return leftPad(w) + space * 0.61f + gap(w);
        if (slot == 3) return leftPad(w) + space * 0.5f + gap(w);
        return leftPad(w);
    }
    /**
     * Fits 345 design units into the slot less 12 of padding, with a floor of 0.16; slot 0 at
     * w=400 gives 186.6 / 345 = 0.541.
     */
    private float slotScale(float w, int slot) {
        float workArea = slotWidth(w, slot) - 12f;
        return Math.max(0.16f, workArea / 345f);
    }
    private float firstDotX(float w) { return dotX(w, 0); }
    private float firstDotY(float h) { return dotY(h, 0); }
    /**
     * Slots 0 and 1 form the upper row at 0.408h and slots 2 and 3 the lower row at 0.619h. Slot 0
     * at w=400 gives x = 34 + 6 + 0.541 * 278 = 190.4.
     */
    private float dotX(float w, int slot) { return slotStart(w, slot) + 6f + slotScale(w, slot) * 278f; }
    private float dotY(float h, int slot) { return h * (slot <= 1 ? 0.408f : 0.619f); }

    private float shrinkX(float w) { return w * 0.7f; }
    private float shrinkY(float h) { return h * 0.45f; }
    /**
     * Maps an unzoomed board point to where the zoom transform in drawGround draws it, so touch
     * targets follow the zoom.
     */
    private float bodyX(float x, float w) {
        float family = smooth((currentScale() - 1f) / 0.78f);
        return lerp(firstDotX(w), shrinkX(w), family)
                + (x - firstDotX(w)) * currentScale();
    }
    private float bodyY(float y, float h) {
        float family = smooth((currentScale() - 1f) / 0.78f);
        return lerp(firstDotY(h), shrinkY(h), family)
                + (y - firstDotY(h)) * currentScale();
    }
    /**
     * BRUSH_PREPARE zooms in from 1 to 1.78 over 1.35 s, both dot stages hold 1.78, and AWAKEN
     * zooms back out starting 0.8 s in and lasting 2.25 s.
     */
    private float currentScale() {
        if (engine.stage == Stage.BRUSH_PREPARE) {
            return lerp(1f, 1.78f, ease(engine.stageTime / 1.35f));
        }
        if (engine.stage == Stage.DOT_FIRST || engine.stage == Stage.DOT_SECOND) {
            return 1.78f;
        }
        if (engine.stage == Stage.AWAKEN) {
            return lerp(1.78f, 1f, ease((engine.stageTime - 0.8f) / 2.25f));
        }
        return 1f;
    }
    /**
     * smooth only clamps to [0, 1], giving a linear ramp, while ease goes through the engine's
     * smoothstep.
     */
    private static float smooth(float value) { return HuaLongStoryEngine.clamp01(value); }
    private static float ease(float value) { return HuaLongStoryEngine.smoothstep(value); }
    /**
     * The eye offset is scaled by slot 0's scale and then passed through the zoom mapping, so the
     * target stays on the drawn eye.
     */
    private float eyeX(float w, int dotIndex) {
        return bodyX(firstDotX(w) + slotScale(w, 0) * DragonRenderer.getOffsetX(dotIndex), w);
    }
    private float eyeY(float h, int dotIndex) {
        return bodyY(firstDotY(h)
                + slotScale(viewport.scaledWidth, 0) * DragonRenderer.getOffsetY(dotIndex), h);
    }
    private static float lerp(float a, float b, float t) { return SceneDrawer.lerp(a, b, t); }

    /**
     * Skips everything below 0.003 alpha and otherwise draws the whole group in one alpha layer.
     * The 10 swatches form two rows of five, and the selected one gets a double ring.
     */
    private void drawStartButton(Canvas canvas, float w, float h, float time, float alpha) {
        if (alpha < 0.003f) return;
        float bottom = h - 69f;
        float buttonW = Math.min(312f, w * 0.78f);
        int layer = canvas.saveLayerAlpha(0f, 0f, w, h, (int) (alpha * 255), Canvas.ALL_SAVE_FLAG);
        setupFill(paint, 0xa8ffffff);
        canvas.drawCircle(w * 0.53f, centerY(h) + 5f, 194f, paint);
        for (int i = 0; i < 10; i++) {
            float x = circleX(w, i);
            float y = circleY(h, i);
            setupFill(paint, 0xefffffff);
            canvas.drawCircle(x, y, 28f, paint);
            setupFill(paint, HuaLongCopy.PALETTE_COLORS[i]);
            canvas.drawCircle(x, y, 22f, paint);
            if (engine.selectedColor == i) {
                setStroke(paint, Color.WHITE, 4f);
                canvas.drawCircle(x, y, 26f, paint);
                setStroke(paint, 0xff6a8b91, 2.9f);
                canvas.drawCircle(x, y, 28f, paint);
            }
        }
        // The start button appears only after painting. It grows from 0.86 to full size, with a
        // sin bump of at most 0.025 at colorProgress 0.5.
        if (engine.paintedMask != 0 && colorProgress > 0.001f) {
            float p = ease(colorProgress);
            int buttonLayer = canvas.saveLayerAlpha(0f, 0f, w, h, Math.max(1, (int) (p * 255)), Canvas.ALL_SAVE_FLAG);
            canvas.save();
            float scale = 0.86f + p * 0.14f + (float) Math.sin(colorProgress * Math.PI) * 0.025f;
            canvas.scale(scale, scale, w * 0.5f, bottom);
            setupFill(paint, 0x44945439);
            canvas.drawRoundRect(w * 0.5f - buttonW * 0.5f, bottom - 25f, w * 0.5f + buttonW * 0.5f, bottom + 34f, 30f, 30f, paint);
            setupFill(paint, 0xffffa63e);
            // The shader is set after setupFill, because setupFill clears it.
            paint.setShader(buttonShader(w, bottom, colorPressed));
            canvas.drawRoundRect(w * 0.5f - buttonW * 0.5f, bottom - 30f, w * 0.5f + buttonW * 0.5f, bottom + 28f, 29f, 29f, paint);
            // Cleared at once because the Paint is shared and later fills must not inherit the
            // gradient.
            paint.setShader(null);
            setStroke(paint, 0xefffffff, 2.4f);
            canvas.drawRoundRect(w * 0.5f - buttonW * 0.5f + 1.5f, bottom - 28.5f, w * 0.5f + buttonW * 0.5f - 1.5f, bottom + 26.5f, 28f, 28f, paint);
            setupFill(paint, 0x55ffffff);
            canvas.drawRoundRect(w * 0.5f - buttonW * 0.5f + 19f, bottom - 23f, w * 0.5f + buttonW * 0.5f - 19f, bottom - 17f, 6f, 6f, paint);
            setupFill(paint, Color.WHITE);
            paint.setTypeface(typeface);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(21f);
            canvas.drawText("开始", w * 0.5f, bottom + 6f, paint);
            paint.setTextSize(18f);
            canvas.drawText("✦", w * 0.5f - buttonW * 0.32f, bottom + 6f, paint);
            paint.setTextSize(27f);
            canvas.drawText("›", w * 0.5f + buttonW * 0.32f, bottom + 7f, paint);
            canvas.restore();
            canvas.restoreToCount(buttonLayer);
        }
        canvas.restoreToCount(layer);
    }

    private android.graphics.Shader buttonShader(float w, float bottom, boolean pressed) {
        // Both gradients are rebuilt only when the width or the button bottom changes, and the
        // pressed state picks the lighter one.
        if (gradient == null || cachedWidth != w || cachedHeight != bottom) {
            float buttonW = Math.min(312f, w * 0.78f);
            gradient = new android.graphics.LinearGradient(w * 0.5f - buttonW * 0.5f, bottom - 30f,
                    w * 0.5f + buttonW * 0.5f, bottom + 30f, 0xffffcf67, 0xffff8737, android.graphics.Shader.TileMode.CLAMP);
            altGradient = new android.graphics.LinearGradient(w * 0.5f - buttonW * 0.5f, bottom - 30f,
                    w * 0.5f + buttonW * 0.5f, bottom + 30f, 0xffffd88c, 0xffff9c44, android.graphics.Shader.TileMode.CLAMP);
            cachedWidth = w;
            cachedHeight = bottom;
        }
        return pressed ? altGradient : gradient;
    }

    private float circleX(float w, int index) {
        // Column index % 5 maps to -2..2 with a spacing of min(67, (w - 68) / 4). At w=400 the
        // spacing is 67, so index 0 sits at x=66 and index 7 at x=200.
        return w * 0.5f + ((index % 5) - 2) * Math.min(67f, (w - 68f) / 4f);
    }
    /**
     * Indices 0 to 4 form the upper row at h - 225, and 5 to 9 the lower row at h - 142.
     */
    private float circleY(float h, int index) { return h - (index < 5 ? 225f : 142f); }

    private void drawBrushDots(Canvas canvas, float w, float h, float time, boolean beforeBody, float darkness) {
        HuaLongStoryEngine.Stage stage = engine.stage;
        // Before breakout, slot 1's piece is still on the wall; from BREAKOUT on it is drawn by
        // drawBreakout instead.
        boolean early = stage != HuaLongStoryEngine.Stage.BREAKOUT
                && stage != HuaLongStoryEngine.Stage.TAKEOFF
                && stage != HuaLongStoryEngine.Stage.TEMPLE_END
                && stage != HuaLongStoryEngine.Stage.COMPLETE
                && stage != HuaLongStoryEngine.Stage.SKY_RETURN;
        int[] palette = {0xfff7f0e9, 0xfff3e4c7, 0xffe8d49a, 0xffdbc5a7, 0xffedeee8,
                0xffe9dcb1, 0xffb6c8c1, 0xffe5c5a0, 0xfff1e7dd, 0xffb4d8da};
        // From SECOND_DOT on, slot 1 shows two eyes, and its presence ramps over 2.4 s during
        // SECOND_DOT.
        if (early) DragonRenderer.drawWaves(canvas, paint, dotX(w, 1), dotY(h, 1), slotScale(w, 1),
                palette, stage.ordinal() >= HuaLongStoryEngine.Stage.SECOND_DOT.ordinal() ? 2 : 0, time,
                stage == HuaLongStoryEngine.Stage.SECOND_DOT
                        ? ease(engine.stageTime / 2.4f) : 0f, 1f, null, 0);
        DragonRenderer.drawWaves(canvas, paint, dotX(w, 2), dotY(h, 2), slotScale(w, 2),
                palette, 0, time, 0f, 1f, null, 0);
        DragonRenderer.drawWaves(canvas, paint, dotX(w, 3), dotY(h, 3), slotScale(w, 3),
                palette, 0, time, 0f, 1f, null, 0);
        // The main body is drawn here only when the caller is not drawing it zoomed.
        if (beforeBody && early) drawMainBody(canvas, w, h, time);
        if (stage == HuaLongStoryEngine.Stage.BREAKOUT || stage == HuaLongStoryEngine.Stage.TAKEOFF
                || stage == HuaLongStoryEngine.Stage.SKY_RETURN
                || stage == HuaLongStoryEngine.Stage.TEMPLE_END
                || stage == HuaLongStoryEngine.Stage.COMPLETE) {
            float openAlpha = stage == HuaLongStoryEngine.Stage.BREAKOUT
                    ? ease(engine.stageTime / 1.1f) : 1f;
            // Puts the alpha in the top byte: at full openAlpha, 95 becomes 0x5f, which is ORed
            // with the RGB.
            int lineAlpha = (int) (95 * openAlpha) << 24;
            setStroke(paint, lineAlpha | 0x8a9a95, 1.7f);
            for (int i = 0; i < 2; i++) {
                float x = dotX(w, i);
                float y = dotY(h, i);
                path.reset();
                path.moveTo(x, y - 22f);
                path.lineTo(x + 11f, y - 13f);
                path.lineTo(x + 4f, y + 2f);
                path.lineTo(x + 19f, y + 9f);
                canvas.drawPath(path, paint);
            }
        }
    }

    /**
     * Presence is 0 before AWAKEN, ramps over 2 s during AWAKEN, and is 1 afterward.
     */
    private void drawMainBody(Canvas canvas, float w, float h, float time) {
        float presence = engine.stage == HuaLongStoryEngine.Stage.AWAKEN
                ? ease(engine.stageTime / 2f)
                : engine.stage.ordinal() > HuaLongStoryEngine.Stage.AWAKEN.ordinal()
                ? 1f : 0f;
        DragonRenderer.drawWaves(canvas, paint, firstDotX(w), firstDotY(h), slotScale(w, 0),
                engine.palette, engine.eyeCount, time, presence, 1f, engine.points, engine.pointCount);
    }

    private void drawBreakout(Canvas canvas, float w, float h, float time) {
        // There are two phases. Breakout moves both pieces from their wall slots toward the upper
        // right over 3.25 s. Takeoff then carries the body to (0.56w, 0.41h) at scale 1, matching
        // resetScene, and sends the tail above the top edge.
        float breakout = engine.stage == HuaLongStoryEngine.Stage.BREAKOUT
                ? ease(engine.stageTime / 3.25f) : 1f;
        float takeoff = engine.stage == HuaLongStoryEngine.Stage.TAKEOFF
                ? ease(engine.stageTime / 3.1f) : 0f;
        float headX = lerp(firstDotX(w), w * 0.77f, breakout);
        float headY = lerp(firstDotY(h), h * 0.31f, breakout);
        float headScale = lerp(slotScale(w, 0), 0.84f, breakout);
        float bodyX = lerp(headX, w * 0.56f, takeoff);
        float bodyY = lerp(headY, h * 0.41f, takeoff);
        float bodyScale = lerp(headScale, 1f, takeoff);
        if (engine.stage == Stage.BREAKOUT) {
            DragonRenderer.drawRibbon(canvas, paint, bodyX, bodyY, bodyScale,
                    engine.palette, breakout, time, engine.points, engine.pointCount);
        } else {
            DragonRenderer.drawWaves(canvas, paint, bodyX, bodyY, bodyScale,
                    engine.palette, 2, time, 1f, 1f, engine.points, engine.pointCount);
        }
        int[] palette = {0xfff7f0e9, 0xfff3e4c7, 0xffe8d49a, 0xffdbc5a7, 0xffedeee8,
                0xffe9dcb1, 0xffb6c8c1, 0xffe5c5a0, 0xfff1e7dd, 0xffb4d8da};
        float tailX = lerp(dotX(w, 1), w * 0.69f, breakout);
        float tailY = lerp(lerp(dotY(h, 1), h * 0.20f, breakout), -h * 0.15f, takeoff);
        float tailScale = lerp(slotScale(w, 1), 0.62f, breakout);
        if (engine.stage == Stage.BREAKOUT) {
            DragonRenderer.drawRibbon(canvas, paint, tailX, tailY, tailScale,
                    palette, breakout, time, null, 0);
        } else {
            DragonRenderer.drawWaves(canvas, paint, tailX, tailY, tailScale,
                    palette, 2, time, 1f, 1f, null, 0);
        }
        // Sparkles fade to 0.35 as takeoff completes.
        SceneDrawer.drawSparkles(canvas, paint, bodyX, bodyY, time, 1f - takeoff * 0.65f);
    }

    private void drawPeople(Canvas canvas, float w, float h, float time, float opacity) {
        // Figure 0 is always present. During PEOPLE_TALK, figures 1 and 2 slide in over 2.1 s from
        // just past the left and right edges.
        float visible = engine.stage == HuaLongStoryEngine.Stage.PEOPLE_TALK
                ? ease(engine.stageTime / 2.1f)
                : engine.stage.ordinal() > HuaLongStoryEngine.Stage.PEOPLE_TALK.ordinal() ? 1f : 0f;
        SceneDrawer.drawFigure(canvas, paint, w * 0.23f, h * 0.89f, 0.83f, 0, time, 1f);
        if (engine.stage.ordinal() >= HuaLongStoryEngine.Stage.PEOPLE_TALK.ordinal()) {
            SceneDrawer.drawFigure(canvas, paint, lerp(-35f, w * 0.68f, visible), h * 0.9f, 0.7f, 1, time, visible);
            SceneDrawer.drawFigure(canvas, paint, lerp(w + 45f, w * 0.87f, visible), h * 0.91f, 0.67f, 2, time, visible);
        }
        setupFill(paint, 0xff8b6f5f);
        canvas.drawOval(w * 0.38f, h * 0.855f, w * 0.49f, h * 0.875f, paint);
        setupFill(paint, 0xff434f5c);
        canvas.drawOval(w * 0.39f, h * 0.850f, w * 0.48f, h * 0.868f, paint);
    }

    private void drawSeal(Canvas canvas, float x, float y, float scale, float time) {
        // Caps the seal at viewport width / 450, with a floor of 0.65, but never above the
        // celebration's scale. At w=400 the cap is 0.889.
        float sealScale = Math.min(scale, Math.max(0.65f, viewport.scaledWidth / 450f));
        DragonRenderer.drawWaves(canvas, paint, x + 150f * sealScale, y - 106f * sealScale,
                sealScale, engine.palette, 2, time, 1f, 1f, engine.points, engine.pointCount);
    }

    private void drawGlowDot(Canvas canvas, float x, float y, float time, float radius) {
        // Pulse runs from 0 to 1, giving fill alpha 12 to 25 and ring alpha 70 to 103; the radii
        // grow by up to 7 and 3.
        float pulse = (float) Math.sin(time * 2.4f) * 0.5f + 0.5f;
        setupFill(paint, ((int) (12 + pulse * 13)) << 24 | 0xffe7a2);
        canvas.drawCircle(x, y, radius + pulse * 7f, paint);
        setStroke(paint, ((int) (70 + pulse * 33)) << 24 | 0xfff1b0, 1.55f);
        canvas.drawCircle(x, y, radius + pulse * 3f, paint);
    }

    private static boolean withinRadius(float x1, float y1, float x2, float y2, float radius) {
        // The boundary counts as inside.
        return Math.hypot(x1 - x2, y1 - y2) <= radius;
    }

    /**
     * Every helper starts with this because the Paint is shared; it also clears any shader left
     * from the start button.
     */
    private static void setupFill(Paint paint, int color) {
        paint.setShader(null);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
        paint.setAntiAlias(true);
    }
    private static void setStroke(Paint paint, int color, float width) {
        setupFill(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void pause() {
        // markCloudReady must run before resetTouch clears skyDragging, so a drag cut off by
        // pausing can still count.
        active = false;
        markCloudReady();
        resetTouch();
        celebration.onHide();
        audio.pause();
        saveProgress();
    }

    public void resume() {
        active = true;
        // Makes the first frame after resuming advance by 0 instead of the paused duration.
        lastFrameTime = 0L;
        audio.resume();
        celebration.onShow();
        postInvalidateOnAnimation();
    }

    @Override public void saveProgress() {
        stateStore.save(engine);
    }

    @Override public void showLine(HuaLongCopy.Line line) {
        audio.playLine(line);
    }

    /**
     * The engine waits on this before advancing past a spoken line.
     */
    @Override public boolean canAdvance(HuaLongCopy.Line line) {
        return audio.isLineFinished(line);
    }

    @Override public void playFx(Fx effect) {
        audio.playEffect(effect);
    }

    @Override public void playMusic(Music track) {
        audio.setMusic(track);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // Once complete, all touches are consumed and ignored.
        if (engine.stage == HuaLongStoryEngine.Stage.COMPLETE) return true;
        int action = event.getActionMasked();
        float w = viewport.scaledWidth, h = viewport.scaledHeight;
        // Falls back to pointer 0 when no pointer is tracked or the tracked one is missing from
        // this event.
        int pointerIndex = activePointer < 0
                ? 0 : event.findPointerIndex(activePointer);
        if (pointerIndex < 0) pointerIndex = 0;
        float x = viewport.toDesignX(event.getX(pointerIndex));
        float y = viewport.toDesignY(event.getY(pointerIndex));
        if (action == MotionEvent.ACTION_DOWN) {
            activePointer = event.getPointerId(0);
            x = viewport.toDesignX(event.getX());
            y = viewport.toDesignY(event.getY());
            lastX = downX = x;
            lastY = downY = y;
            completeTouched = false;
            lineDragging = false;
            skyDragging = false;
            dotPressed = false;
            colorPressed = false;
            // The menu takes priority over every stage target.
            if (menu.beginPress(x, y, w)) return true;
            if (engine.stage == HuaLongStoryEngine.Stage.COLORING) {
                // The start button counts only once it has nearly finished growing. The press must
                // be within min(175, 0.39w) of the button center and within 43 units of its row.
                if (engine.paintedMask != 0 && colorProgress >= 0.95f && withinRadius(x, y, w * 0.5f,
                        h - 69f, Math.min(175f, w * 0.39f)) && Math.abs(y - (h - 69f)) < 43f) {
                    colorPressed = true;
                    return true;
                }
                // Swatches are checked before the board, so a swatch tap never paints.
                for (int i = 0; i < 10; i++) {
                    if (withinRadius(x, y, circleX(w, i), circleY(h, i), 30f)) {
                        engine.setColorIndex(i);
                        audio.playLine(HuaLongCopy.lineForColor(i));
                        invalidate();
                        return true;
                    }
                }
                // Any other touch paints the touched region and begins a stroke that later moves
                // extend.
                handleBoardTap(x, y, w, h, false);
                lineDragging = true;
            } else if (engine.stage == HuaLongStoryEngine.Stage.MISSING_EYES) {
                // Tapping near the eye or near slot 0's dot moves the story on.
                if (withinRadius(x, y, eyeX(w, 0), eyeY(h, 0), 65f)
                        || withinRadius(x, y, firstDotX(w), firstDotY(h), 98f)) {
                    engine.talkToPeople();
                }
            } else if (engine.stage == HuaLongStoryEngine.Stage.BRUSH_PREPARE) {
                if (withinRadius(x, y, w * 0.47f, h * 0.37f, 94f)) engine.onBrushReady();
            } else if (engine.stage == HuaLongStoryEngine.Stage.DOT_FIRST
                    || engine.stage == HuaLongStoryEngine.Stage.DOT_SECOND) {
                int replaceIndex = engine.stage == HuaLongStoryEngine.Stage.DOT_FIRST ? 0 : 1;
                // A direct tap within 33 of the eye counts at once; otherwise, grabbing the hint
                // within 92 starts a drag toward the eye.
                if (withinRadius(x, y, eyeX(w, replaceIndex), eyeY(h, replaceIndex), 33f)) {
                    engine.tapEye();
                } else if (withinRadius(x, y, hintX, hintY, 92f)) {
                    lastX = hintX;
                    lastY = hintY;
                    dotPressed = true;
                }
            } else if (engine.stage == Stage.SKY || engine.stage == Stage.FREE_SKY) {
                // The head must be within 58. The offset keeps it from jumping to the finger,
                // skyDone stops the SKY glide, and the parent is told not to intercept the drag.
                if (withinRadius(x, y, dragon.xs[0], dragon.ys[0], 58f)) {
                    dragOffsetX = dragon.xs[0] - x;
                    dragOffsetY = dragon.ys[0] - y;
                    skyDragging = true;
                    skyDone = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
            } else if (engine.stage == Stage.COMPLETE) {
                completeTouched = false;
            }
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            lastX = x; lastY = y;
            if (menu.isPressed()) {
                menu.updatePressTarget(x, y, w);
                return true;
            }
            if (lineDragging && engine.stage == HuaLongStoryEngine.Stage.COLORING) {
                handleBoardTap(x, y, w, h, true);
            }
            if (dotPressed) {
                hintX = x; hintY = y;
            }
            // The dragon is only given a target here; it moves during simulate in onDraw.
            if (skyDragging) dragon.setTarget(x + dragOffsetX, y + dragOffsetY, w, h);
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_POINTER_UP) {
            // Only lifting the tracked finger ends the gesture; other fingers are ignored.
            if (event.getPointerId(event.getActionIndex()) == activePointer) {
                markCloudReady();
                resetTouch();
                invalidate();
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            if (menu.isPressed()) {
                int item = menu.endPress(x, y, w);
                // Menu item 1 closes the activity, 2 toggles sound and 3 replays.
                if (item == 1) ((Activity) getContext()).finish();
                else if (item == 2) audio.toggleSound();
                else if (item == 3) audio.replay();
                resetTouch();
                return true;
            }
            if (engine.stage == HuaLongStoryEngine.Stage.COLORING) {
                // Release allows 46 units of vertical slack, slightly looser than the 43 required
                // on press. The recorder is reset before the stage moves past coloring.
                if (colorPressed && engine.paintedMask != 0 && Math.abs(y - (h - 69f)) < 46f) {
                    if (memoryRecorder != null) memoryRecorder.reset();
                    engine.onColorFinished();
                } else if (lineDragging) saveProgress();
            } else if (dotPressed && (engine.stage == HuaLongStoryEngine.Stage.DOT_FIRST
                    || engine.stage == HuaLongStoryEngine.Stage.DOT_SECOND)) {
                int replaceIndex = engine.stage == HuaLongStoryEngine.Stage.DOT_FIRST ? 0 : 1;
                // Dropping the hint within 84 of the eye counts as dotting it; otherwise the hint
                // returns to its start point.
                if (withinRadius(x, y, eyeX(w, replaceIndex), eyeY(h, replaceIndex), 84f)) {
                    engine.tapEye();
                } else {
                    hintX = w * 0.38f;
                    hintY = h * 0.38f;
                }
            }
            // Runs before resetTouch for the same reason as in pause.
            markCloudReady();
            resetTouch();
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            // The menu press is dropped without triggering its item.
            menu.reset();
            markCloudReady();
            resetTouch();
            invalidate();
            return true;
        }
        return true;
    }

    public void dispose() {
        // Stops frame updates before releasing the celebration and audio resources.
        active = false;
        celebration.dispose();
        audio.destroy();
    }
}

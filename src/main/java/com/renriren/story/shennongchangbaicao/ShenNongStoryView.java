/*
 * Runs an interactive story as one full-screen view. Each frame, onDraw advances the engine by a
 * clamped time step, eases the scene cross-fade, stage fade and figure motion, then paints the sky
 * and scenery, the figure or colouring panel, and the stage overlays in design coordinates
 * supplied by ScreenScaler. Touches are mapped into the same design space and routed by the
 * engine's current stage to engine actions such as colouring, finding seeds, tilling, sowing,
 * watering, protecting, harvesting and collecting herbs. View-only arrays keep start times and
 * drop points, so items fly home after the engine accepts an action. Listener callbacks forward
 * lines, effects and music to the playback controller and save through the progress store. The
 * host must call pause, resume and release, and the redraw loop keeps itself going only while
 * running and attached to a window.
 */
package com.renriren.story.shennongchangbaicao;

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
import com.renriren.story.StoryEndingCelebration;
import com.renriren.story.parent.StoryMemoryRecorder;
import com.renriren.story.parent.StoryScript;
import com.renriren.story.widgets.StoryIconBar;

import java.util.Locale;

/** Full-screen Shen Nong Chang Bai Cao story canvas and input controller. */
public final class ShenNongStoryView extends View implements ShenNongStoryEngine.StoryListener {
    private static final float BASE_SCALE = 0.43f;
    private static final Typeface ROUNDED_TYPEFACE = Typeface.create("sans-serif-rounded", Typeface.BOLD);
    /**
     * Loose-seed positions for the seed hunt, as fractions of design width and height, one entry
     * per slot 0 to 4; slotX and slotY read them for drawing and hit testing.
     */
    private static final float[] VIEW_X_RATIOS = {0.54f, 0.74f, 0.85f, 0.59f, 0.88f};
    private static final float[] VIEW_Y_RATIOS = {0.807f, 0.860f, 0.808f, 0.904f, 0.905f};
    /**
     * Plant bases on the farm row, one entry per slot; on a design width of 1000, slot 2 sits at x
     * 711. Sowing holes, plant drawing, watering and the drop test all measure against these.
     */
    private static final float[] BASE_X_RATIOS = {0.355f, 0.535f, 0.711f, 0.428f, 0.627f};
    private static final float[] BASE_Y_RATIOS = {0.781f, 0.815f, 0.780f, 0.842f, 0.853f};
    /**
     * Height above each plant base where its harvestable ear sits; slotLabelY subtracts a further
     * 19, and the harvest fly-off starts from base minus this offset.
     */
    private static final float[] LABEL_OFFSETS = {114f, 128f, 109f, 133f, 118f};

    /**
     * Maps screen pixels to the design space; scaledWidth and scaledHeight are the design size
     * that every layout value here is relative to.
     */
    private final ScreenScaler viewport = new ScreenScaler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StoryIconBar iconBar = new StoryIconBar();
    private final ShenNongStoryEngine engine;
    private final StoryPlaybackController narrator;
    private final ShenNongProgressStore progressStore;
    /** Parent recorder is only active for the standalone launch, not preview capture. */
    private final StoryMemoryRecorder memoryRecorder;
    private final StoryEndingCelebration celebration;
    private final StoryEndingCelebration.FigureDrawer celebrationDrawer;
    /**
     * While false, onDraw freezes engine time and fades and stops scheduling new frames, but it
     * still paints the current state.
     */
    private boolean running = true;
    /**
     * Zero means no previous frame, so the next frame uses a time step of zero instead of the
     * whole gap since the last frame.
     */
    private long lastFrameTime;
    private int activePointer = MotionEvent.INVALID_POINTER_ID;
    /**
     * lastX and lastY are the previous point of the current stroke, touchX and touchY the latest
     * finger position that dragged items follow, and downX and downY where the gesture began.
     */
    private float lastX;
    private float lastY;
    private float touchX;
    private float touchY;
    private float downX;
    private float downY;
    /**
     * Runs from 0 to 1 and drives the start button's fade, rise and scale; the button only draws,
     * and can only be armed, above 0.001.
     */
    private float colorProgress;
    /**
     * Set on a press that starts on the start button after every plot is coloured; the release
     * must still be armed to begin the story.
     */
    private boolean armed;
    private boolean dragging;
    /**
     * Index of the seed being dragged from its hole during sowing, or -1; seedSlot is the same for
     * a loose seed during the seed hunt.
     */
    private int sowSlot = -1;
    private int seedSlot = -1;
    /**
     * Cross-fade progress from previousSlot's scenery to currentSlot's, reaching 1 after 1.65
     * seconds; a value of 1 means only the current slot is drawn.
     */
    private float stageBlend = 1f;
    private int previousSlot;
    private int currentSlot;
    /**
     * NaN marks that the figure has no position yet, so the first drawFarmer snaps to its target
     * instead of gliding in from zero.
     */
    private float smoothX = Float.NaN;
    /**
     * Eased toward stageTargetScale each frame and passed to drawShenNong as its last argument.
     */
    private float sceneScale = 0.2f;
    /**
     * Cached start-button gradient, rebuilt only when the button size differs from gradientWidth
     * and gradientHeight, because its coordinates are relative to the button centre.
     */
    private LinearGradient gradient;
    private float gradientWidth = -1f;
    private float gradientHeight = -1f;
    /**
     * Compared with the engine stage every running frame so a stage change restarts stageFade from
     * 0.
     */
    private ShenNongStoryEngine.Stage lastStage;
    /**
     * True only inside drawPreview; it suppresses the hint glows in recorder frames.
     */
    private boolean inPreview;
    /**
     * Fades 0 to 1 over 0.72 seconds after each stage change; buckets, seeds, ears and the herb
     * basket ease in or out with it.
     */
    private float stageFade = 1f;
    /**
     * Engine time when each of the three ear pairs was caught, plus the y it was caught at; -100
     * means never, and readers treat anything below -50 as unset.
     */
    private final float[] protectStart = {-100f, -100f, -100f};
    private final float[] protectY = {0f, 0f, 0f};
    private boolean exitRequested;
    /**
     * Engine time when each slot's seed was accepted by engine.plant, with the drop point in grabX
     * and grabY, so the sprout can glide from the finger to its base over 0.63 seconds.
     */
    private final float[] harvestStart = {-100f, -100f, -100f, -100f, -100f};
    private final float[] grabX = new float[5];
    private final float[] grabY = new float[5];
    /**
     * Engine time and drop point for each seed accepted by engine.findSeed, used to fly that seed
     * into the basket over 0.63 seconds.
     */
    private final float[] placedStart = {-100f, -100f, -100f, -100f, -100f};
    private final float[] placedX = new float[5];
    private final float[] placedY = new float[5];
    /**
     * Negative until seedNoise first runs; after that it is the time the harvested ears start
     * drifting, and noiseSeeds fixes their hashed paths.
     */
    private float seedTime = -100f;
    private final int[] noiseSeeds = new int[3];
    /**
     * Engine time each slot was harvested, used to fly its sprig into the tray over 0.70 seconds.
     */
    private final float[] harvestTime = {-100f, -100f, -100f, -100f, -100f};
    /**
     * waterDragging is true while the bucket follows the finger; when it is released,
     * waterPickTime and dragStart record when and where it begins gliding home.
     */
    private boolean waterDragging;
    private float dragStartX;
    private float dragStartY;
    private float waterPickTime = -100f;
    /**
     * Identity table mapping slot to the tree variant passed to drawLeafyTree.
     */
    private final int[] slotIds = {0, 1, 2, 3, 4};
    /**
     * Separate paint for the start button, reset before each use, so its shader and text settings
     * never leak into the shared scene paint.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShenNongStoryView(Context context, String preview) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setContentDescription("给神农涂色，寻找种子、种植五谷、观察草木，收获丰收");
        engine = new ShenNongStoryEngine(this);
        narrator = new StoryPlaybackController(context);
        progressStore = new ShenNongProgressStore(context);
        // Restores saved progress first, so a preview id below can override the stage and masks.
        progressStore.restore(engine);
        // Parent recorder is active only for the standalone launch (no preview id).
        memoryRecorder = (preview != null && !preview.isEmpty()) ? null
                : new StoryMemoryRecorder(context,
                StoryScript.shennongStory());
        // The last argument is true only for a standalone launch, matching the condition that
        // creates the memory recorder.
        celebration = new StoryEndingCelebration(context,
                "shennongchangbaicao", "神农尝百草",
                StoryEndingCelebration.Theme.HARVEST, preview == null || preview.isEmpty());
        celebrationDrawer = (c, x, y, scale, time) -> drawScreenFrame(c, x, y, scale, time);
        // A preview id names a stage and is upper-cased for Stage.valueOf; an unknown name throws
        // IllegalArgumentException, which is swallowed, so the restored stage stays.
        if (preview != null && !preview.isEmpty()) {
            try {
                ShenNongStoryEngine.Stage target =
                        ShenNongStoryEngine.Stage.valueOf(preview.toUpperCase(Locale.US));
                engine.stage = target;
                // 127 sets bits 0 to 6, one for each plot that hitPlot can return, so the figure
                // appears fully coloured.
                engine.paintMask = 127;
                if (target.ordinal() >= ShenNongStoryEngine.Stage.SOW_DONE.ordinal())
                    engine.sowMask = 31;
                if (engine.stage.ordinal() >= ShenNongStoryEngine.Stage.WATER_DONE.ordinal()) {
                    for (int i = 0; i < 5; i++) engine.waterLevels[i] = 1f;
                }
                if (engine.stage.ordinal() >= ShenNongStoryEngine.Stage.PROTECT.ordinal())
                    engine.growProgress = 1f;
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Previous and current slot start equal, so the first frame draws one scene without a
        // cross-fade.
        currentSlot = slotForStage(engine.stage);
        previousSlot = currentSlot;
        lastStage = engine.stage;
        engine.replay();
    }

    public void pause() {
        // saveProgress() persists progress through progressStore.save, so pausing also saves.
        running = false;
        celebration.onHide();
        narrator.pause();
        saveProgress();
    }

    public void resume() {
        running = true;
        // Clearing the frame time keeps the first resumed frame at a zero step instead of jumping
        // by the paused duration.
        lastFrameTime = 0L;
        narrator.resume();
        celebration.onShow();
        // Restarts the frame loop, which stops itself while paused.
        postInvalidateOnAnimation();
    }

    /**
     * Stops the loop and frees celebration and audio resources; the view is not meant to be
     * resumed after this.
     */
    public void release() { running = false; celebration.dispose(); narrator.release(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The step is capped at 0.05 seconds, so a 200 ms hitch advances the story by only 50 ms
        // and drags or fades cannot jump.
        long now = SystemClock.uptimeMillis();
        final float dt =
                lastFrameTime == 0L ? 0f : Math.min(0.05f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        if (running) {
            engine.update(dt);
            updateSlotBlend(dt);
            updateColorProgress(
                    dt,
                    engine.stage == ShenNongStoryEngine.Stage.COLORING,
                    engine.allColored(),
                    engine.stage == ShenNongStoryEngine.Stage.AWAKEN);
            // While in END, the celebration is started and advanced every frame, and whether the
            // END line has finished is passed both as a flag and as its negation.
            if (engine.stage == ShenNongStoryEngine.Stage.END) {
                celebration.start();
                final boolean tts = narrator.isLineFinished(ShenNongCopy.Line.END);
                celebration.advance(dt, tts, !tts);
            }
            if (engine.stage != lastStage) {
                lastStage = engine.stage;
                stageFade = 0f;
            }
            stageFade = Math.min(1f, stageFade + dt / 0.72f);
        }
        final float width = viewport.scaledWidth;
        final float height = viewport.scaledHeight;
        final float time = engine.totalTime;
        // Everything below is drawn in design units: the canvas is shifted by the viewport offset
        // and scaled once, and restored before the next frame is scheduled.
        canvas.save();
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());
        // Paint order matters: sky and scenery first, then the colouring panel or figure, then the
        // icon bar or finale on top.
        drawStageScene(canvas, width, height, time);
        if (engine.stage == ShenNongStoryEngine.Stage.COLORING) {
            drawBackdrop(canvas, width, height, time, 1f, true);
        } else if (engine.stage == ShenNongStoryEngine.Stage.AWAKEN) {
            // The eased input runs from 0 at stageTime 0.15 to 1 at 2.35; the figure walks from
            // the panel centre at 0.5 width to 0.2 width, shrinks from 1.37 to 0.72 and hops 16
            // units at the midpoint while the panel fades out.
            final float selection = ShenNongStoryEngine.smoothStep((engine.stageTime - 0.15f) / 2.2f);
            drawBackdrop(canvas, width, height, time, 1f - selection, false);
            ShenNongScenePainter.drawShenNong(
                    canvas,
                    paint,
                    ShenNongScenePainter.lerp(width * 0.5f, width * 0.20f, selection),
                    ShenNongScenePainter.lerp(height * 0.645f, height * 0.785f, selection)
                            - ShenNongScenePainter.sine(selection * 3.1415927f) * 16f,
                    ShenNongScenePainter.lerp(1.37f, 0.72f, selection),
                    engine.paintColors,
                    time,
                    time * 4f,
                    1f);
        } else {
            drawFarmer(canvas, width, height, time, dt);
        }
        drawSeedLayer(canvas, width, height, time);
        if (engine.stage != ShenNongStoryEngine.Stage.END) {
            // The icon bar is hidden during the finale, which also ignores touches.
            iconBar.draw(canvas, width, narrator.isSoundEnabled());
        } else {
            celebration.drawCelebration(canvas, paint, width, height, time, celebrationDrawer);
        }
        // Frames go to the memory recorder only for a standalone launch with a laid-out viewport;
        // the panel counts as usable once the cross-fade is complete and nothing is being dragged.
        if (running && memoryRecorder != null && viewport.scaledWidth > 0 && viewport.scaledHeight > 0) {
            final boolean panelUsable =
                    stageBlend >= 0.995f && !waterDragging && sowSlot < 0 && seedSlot < 0;
            memoryRecorder.capture(
                    engine.stage.name(), engine.stageTime, 0, panelUsable,
                    viewport.scaledWidth, viewport.scaledHeight, ShenNongStoryView.this::drawPreview);
        }
        // exitRequested makes sure finishHost is posted only once, and posting runs it after this
        // draw pass rather than during it.
        if (running && celebration.isFinished() && !exitRequested) {
            exitRequested = true;
            post(ShenNongStoryView.this::finishHost);
        }
        canvas.restore();
        // Schedules the next frame only while running and attached, so a detached or paused view
        // stops animating.
        if (running && getWindowToken() != null) postInvalidateOnAnimation();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The viewport must know the pixel size before touches or frames can be mapped into design
        // space.
        viewport.setScreenSize(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The finale consumes all touches.
        if (engine.stage == ShenNongStoryEngine.Stage.END) return true;
        final int action = event.getActionMasked();
        // Touch points are converted into the same design space the drawing uses, so hit boxes can
        // reuse the drawing coordinates.
        final float x = viewport.toDesignX(event.getX());
        final float y = viewport.toDesignY(event.getY());
        final float width = viewport.scaledWidth;
        final float height = viewport.scaledHeight;
        switch (action) {
            // Every new gesture clears the previous drag state before deciding what the touch
            // grabbed.
            case MotionEvent.ACTION_DOWN -> {
                activePointer = event.getPointerId(0);
                touchX = x; touchY = y;
                lastX = x; lastY = y;
                downX = x; downY = y;
                seedSlot = -1;
                sowSlot = -1; waterDragging = false;
                dragging = false;
                armed = false;
                // The icon bar takes priority; a press on it consumes the whole gesture until
                // release.
                if (iconBar.beginPress(x, y, width)) return true;
                if (engine.stage == ShenNongStoryEngine.Stage.COLORING) {
                    // The start-button box has half-extents 0.41 width by 39 around (0.5 width,
                    // height - 57); a press there arms only if every plot is coloured and the
                    // button is already visible.
                    if (inBox(x, y, width * 0.5f, height - 57f, width * 0.41f, 39f)) armed = engine.allColored() && colorProgress > 0.001f; else {
                        // Ten palette swatches: herbColumnX places five columns and menuButtonY
                        // puts swatches 0 to 4 on the upper row and 5 to 9 on the lower, each with
                        // a 30-unit hit box.
                        for (int color = 0; color < 10; color++) if (inBox(x, y, herbColumnX(width, color), menuButtonY(height, color), 30f, 30f)) {
                            engine.chooseColor(color);
                            narrator.playLine(ShenNongCopy.lineForColor(color));
                            invalidate();
                            return true;
                        }
                        // A touch that misses the swatches paints the plot beneath it, if any,
                        // with the selected colour.
                        final int plot = hitPlot(x, y, width, height);
                        if (plot >= 0) engine.paint(plot);
                    }
                    return true;
                }
                if (engine.stage == ShenNongStoryEngine.Stage.SOW) sowSlot = findTouchTarget(x, y, width, height, true);
                if (engine.stage == ShenNongStoryEngine.Stage.SEED_HUNT) {
                    final int hitSeed = findTouchTarget(x, y, width, height, false);
                    // Only unfound seeds can be picked up, and the parent is told not to intercept
                    // so a scroll container cannot take over the drag.
                    if (hitSeed >= 0 && (engine.seedMask & (1 << hitSeed)) == 0) {
                        seedSlot = hitSeed;
                        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                // The bucket is grabbed only within 80 by 84 units of its home at (0.25 width,
                // 0.89 height).
                if (engine.stage == ShenNongStoryEngine.Stage.WATER
                        && inBox(x, y, width * 0.25f, height * 0.89f, 80f, 84f)) {
                    waterDragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Applies the touch-down point as a single stroke, so a tap alone can catch an ear
                // or pick a herb.
                applyStroke(x, y, width, height);
                return true;
            }
            case MotionEvent.ACTION_MOVE -> {
                // Only the tracked pointer moves the gesture; if it is gone the event is ignored.
                final int index = event.findPointerIndex(activePointer);
                if (index < 0) return true;
                final float moveX = viewport.toDesignX(event.getX(index));
                final float moveY = viewport.toDesignY(event.getY(index));
                if (iconBar.isPressed()) {
                    iconBar.updatePressTarget(moveX, moveY, width);
                    return true;
                }
                touchX = moveX; touchY = moveY;
                // Tilling counts a horizontal swipe of more than 34 units from the start point
                // that began within 75 of the top row at 0.779 height. The row is round(offset /
                // 26) clamped to 0 to 2, so starting 30 units below the top row gives row 1.
                // addSoil is called again on every later qualifying move.
                if (engine.stage == ShenNongStoryEngine.Stage.TILL && Math.abs(moveX - downX) > 34f
                        && Math.abs(downY - height * 0.779f) < 75f) {
                    final int row = Math.round((downY - height * 0.779f) / 26f);
                    engine.addSoil(Math.min(2, Math.max(0, row)));
                }
                // Each move waters every plant whose base lies within 26 units of the horizontal
                // span from the previous to the current x, adding 0.8 per event.
                if (engine.stage == ShenNongStoryEngine.Stage.WATER && waterDragging) {
                    for (int slot = 0; slot < 5; slot++) {
                        final float plantX = baseX(width, slot);
                        if (plantX >= Math.min(lastX, moveX) - 26f
                                && plantX <= Math.max(lastX, moveX) + 26f) engine.addWater(slot, 0.8f);
                    }
                }
                // Harvest and seed hunt only track the finger here; they skip the interpolated
                // strokes below and act on release.
                if (engine.stage == ShenNongStoryEngine.Stage.HARVEST) {
                    lastX = moveX;
                    lastY = moveY;
                    invalidate();
                    return true;
                }
                if (engine.stage == ShenNongStoryEngine.Stage.SEED_HUNT) {
                    lastX = moveX;
                    lastY = moveY;
                    invalidate();
                    return true;
                }
                // Long moves are split into steps about 17 units apart, clamped to 1 to 18, so
                // fast swipes still pass over small targets; a 100-unit move gives 5 steps of 20
                // units each.
                final int steps = Math.max(1, Math.min(18,
                        (int) (Math.hypot(moveX - lastX, moveY - lastY) / 17d)));
                for (int step = 1; step <= steps; step++) {
                    applyStroke(lastX + (moveX - lastX) * step / steps,
                            lastY + (moveY - lastY) * step / steps, width, height);
                }
                lastX = moveX; lastY = moveY;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP -> {
                if (iconBar.isPressed()) {
                    // The icon bar reports 1 to close the activity, 2 to toggle sound and 3 to
                    // replay the current line.
                    final int action2 = iconBar.endPress(x, y, width);
                    if (action2 == 1) ((Activity) getContext()).finish();
                    else if (action2 == 2) narrator.toggleSound();
                    else if (action2 == 3) narrator.replayLine();
                    return true;
                }
                if (engine.stage == ShenNongStoryEngine.Stage.COLORING) {
                    // The release must land in a slightly taller box than the press (42 instead of
                    // 39 half-height), and the recorder is reset before the awakening starts.
                    if (armed && engine.allColored() && inBox(x, y, width * 0.5f, height - 57f, width * 0.41f, 42f)) {
                        if (memoryRecorder != null) memoryRecorder.reset();
                        engine.startAwaken();
                    }
                    armed = false; invalidate(); return true;
                }
                if (engine.stage == ShenNongStoryEngine.Stage.HARVEST) {
                    // A harvest is a tap: the finger must end within 36 units of where it went
                    // down, and the down point is what gets hit-tested.
                    if (Math.hypot(x - downX, y - downY) < 36d) tapHarvest(downX, downY, width, height);
                    invalidate();
                    return true;
                }
                if (engine.stage == ShenNongStoryEngine.Stage.SEED_HUNT && seedSlot >= 0) {
                    // A seed counts as found only if it was dragged more than 30 units, dropped in
                    // the basket area and accepted by the engine; the drop point then starts its
                    // fly-in.
                    if ((float) Math.hypot(x - downX, y - downY) > 30f && inPlotArea(x, y, width, height)
                            && engine.findSeed(seedSlot)) {
                        placedStart[seedSlot] = engine.totalTime;
                        placedX[seedSlot] = x; placedY[seedSlot] = y;
                    }
                    seedSlot = -1; invalidate(); return true;
                }
                // Release also tills when the swipe exceeded 27 units; here the row is not
                // clamped, so starts outside rows 0 to 2 are ignored.
                if (engine.stage == ShenNongStoryEngine.Stage.TILL
                        && Math.abs(x - downX) > 27f) {
                    final int row = Math.round((downY - height * 0.779f) / 26f);
                    if (row >= 0 && row < 3) engine.addSoil(row);
                }
                if (engine.stage == ShenNongStoryEngine.Stage.SOW && sowSlot >= 0) {
                    final int droppedSlot = nearestSowSlot(x, width);
                    // A drop sows the held seed either when it lands nearest its own hole and is
                    // above 0.87 height or lifted more than 25, or anywhere between 0.23 and 0.96
                    // width when lifted more than 45 from the start.
                    if ((droppedSlot == sowSlot && (y < height * 0.87f || downY - y > 25f))
                            || (x > width * 0.23f && x < width * 0.96f
                            && downY - y > 45f)) {
                        if (engine.plant(sowSlot)) {
                            harvestStart[sowSlot] = engine.totalTime;
                            grabX[sowSlot] = x; grabY[sowSlot] = y;
                        }
                    }
                }
                // Releasing the bucket starts its glide home from the release point and waters
                // every plant within 24 units of the span from the down x to the up x.
                if (engine.stage == ShenNongStoryEngine.Stage.WATER && waterDragging) {
                    waterPickTime = engine.totalTime; dragStartX = x; dragStartY = y;
                    for (int slot = 0; slot < 5; slot++) {
                        if (baseX(width, slot) > Math.min(downX, x) - 24f
                                && baseX(width, slot) < Math.max(downX, x) + 24f) engine.addWater(slot, 0.8f);
                    }
                }
                applyStroke(x, y, width, height);
                seedSlot = -1; sowSlot = -1; waterDragging = false; invalidate();
                return true;
            }
            // A cancelled gesture drops everything held; a dragged bucket glides home from its
            // last known finger position.
            case MotionEvent.ACTION_CANCEL -> {
                iconBar.reset();
                seedSlot = -1; sowSlot = -1;
                if (waterDragging) {
                    waterPickTime = engine.totalTime;
                    dragStartX = touchX;
                    dragStartY = touchY;
                }
                waterDragging = false;
                dragging = false;
                armed = false;
            }
        }
        return true;
    }

    /**
     * Listener callbacks from the engine; each one forwards to the progress store or the playback
     * controller.
     */
    @Override public void saveProgress() { progressStore.save(engine); }
    @Override public void showLine(ShenNongCopy.Line line) { narrator.playLine(line); }

    @Override
    public void playFx(ShenNongStoryEngine.Fx sound) {
        narrator.playSfx(sound);
    }

    @Override public boolean isLineShown(ShenNongCopy.Line line) {
        return narrator.isLineFinished(line);
    }

    @Override public void playMusic(ShenNongStoryEngine.Music music) { narrator.setMusic(music); }

    /**
     * While colouring with every plot filled, progress reaches 1 after 0.43 seconds; it is held
     * during the awakening so the button fades out with the panel, and reset at any other time.
     */
    private void updateColorProgress(float dt, boolean coloring, boolean allColored, boolean awakening) {
        if (coloring && allColored) colorProgress = Math.min(1f, colorProgress + dt / 0.43f);
        else if (!awakening) colorProgress = 0f;
    }

    /**
     * Draws the pill-shaped start button centred on (centerX, centerY), fading, rising and scaling
     * in with colorProgress.
     */
    private void drawStartButton(
            Canvas canvas, float centerX, float centerY, float width, float height, String label, float time, boolean pressed) {
        if (colorProgress <= 0.001f) return;
        final float progress = Math.max(0f, Math.min(1f, colorProgress));
        // Smoothstep of progress: at 0.5 the emerge is 0.5 and the scale is 0.86 + 0.07 + 0.07 =
        // 1.0, and at 1 the sine bump returns to zero, leaving scale 1.0.
        final float emerge = progress * progress * (3f - 2f * progress);
        final float floatScale = 0.86f + emerge * 0.14f + (float) Math.sin(progress * Math.PI) * 0.07f;
        // Alpha stays at least 1 so the layer is never fully transparent while the button is
        // shown.
        final int alpha = Math.max(1, Math.min(255, Math.round(255f * emerge)));
        final float left = -width * 0.5f;
        final float top = -height * 0.5f;
        // The alpha layer is padded 24 units on each side so the shadow, rim and scale bump are
        // not clipped.
        final int layer = canvas.saveLayerAlpha(
                centerX - width * 0.5f - 24f, centerY - height * 0.5f - 24f,
                centerX + width * 0.5f + 24f, centerY + height * 0.5f + 24f,
                alpha, Canvas.ALL_SAVE_FLAG);
        canvas.translate(centerX, centerY + (1f - emerge) * 13f);
        // A pressed button shrinks to 96.5 percent on top of the float scale.
        canvas.scale((pressed ? 0.965f : 1f) * floatScale, (pressed ? 0.965f : 1f) * floatScale);
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(0x2854475b);
        // Layers in order: an offset shadow, a white rim 4 units larger, the gradient body, a top
        // highlight strip, sparkles and a chevron arrow, then the label.
        canvas.drawRoundRect(left + 1f, top + 7f, width * 0.5f + 1f, height * 0.5f + 8f,
                height * 0.5f, height * 0.5f, textPaint);
        textPaint.setColor(0xeeffffff);
        canvas.drawRoundRect(left - 4f, top - 4f, width * 0.5f + 4f, height * 0.5f + 4f,
                height * 0.5f + 4f, height * 0.5f + 4f, textPaint);
        textPaint.setColor(0xffffb96a);
        if (gradient == null || gradientWidth != width || gradientHeight != height) {
            gradient = new LinearGradient(left, top, width * 0.5f, height * 0.5f, 0xffff956a, 0xffffc968, Shader.TileMode.CLAMP);
            gradientWidth = width; gradientHeight = height;
        }
        textPaint.setShader(gradient);
        canvas.drawRoundRect(left, top, width * 0.5f, height * 0.5f, height * 0.5f, height * 0.5f, textPaint);
        textPaint.setShader(null);
        textPaint.setColor(0x57ffffff);
        canvas.drawRoundRect(left + 13f, top + 7f, width * 0.5f - 13f, top + 14f, 4f, 4f, textPaint);
        final float sparkle = (float) Math.sin(time * 2.8f) * 1.2f;
        textPaint.setColor(0xd9fff8e1); canvas.drawCircle(left + 30f, -2f, 8f + sparkle, textPaint);
        textPaint.setColor(0xc7ffffff); canvas.drawCircle(left + 48f, -15f, 3f, textPaint);
        textPaint.setColor(0x62ffffff); canvas.drawCircle(width * 0.5f - 31f, 0f, 18f, textPaint);
        textPaint.setStyle(Paint.Style.STROKE); textPaint.setStrokeWidth(3.6f); textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(0xff9d696a);
        canvas.drawLine(width * 0.5f - 38f, 0f, width * 0.5f - 24f, 0f, textPaint);
        canvas.drawLine(width * 0.5f - 30f, -7f, width * 0.5f - 23f, 0f, textPaint);
        canvas.drawLine(width * 0.5f - 23f, 0f, width * 0.5f - 30f, 7f, textPaint);
        textPaint.setShader(null);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(0xff794b51);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(25f);
        textPaint.setTypeface(ROUNDED_TYPEFACE);
        canvas.drawText(label, -1f, 8.5f, textPaint);
        canvas.restoreToCount(layer);
    }

    /**
     * Draws the colouring panel, figure and palette; alpha below 1 composes them in one layer so
     * the whole panel fades as a unit during the awakening.
     */
    private void drawBackdrop(
            Canvas canvas, float width, float height, float time, float alpha, boolean active) {
        if (alpha <= 0.01f) return;
        final int layer = canvas.save();
        if (alpha < 0.999f) {
            canvas.saveLayerAlpha(0f, 0f, width, height, (int) (255f * alpha), Canvas.ALL_SAVE_FLAG);
        }
        ShenNongScenePainter.fillRoundRect(canvas, paint, width * 0.09f, height * 0.160f,
                width * 0.91f, height * 0.735f, 29f, 0xeafef9e9);
        // The figure is drawn here only while colouring; during the awakening onDraw draws it
        // separately as it walks away.
        if (active) {
            ShenNongScenePainter.drawShenNong(canvas, paint, width * 0.5f, height * 0.645f,
                    1.37f, engine.paintColors, time, 0f, 0.5f);
        }
        for (int i = 0; i < 10; i++) {
            final float cx = herbColumnX(width, i);
            final float cy = menuButtonY(height, i);
            ShenNongScenePainter.fillCircle(canvas, paint, cx, cy, 28f, 0xd5ffffff);
            ShenNongScenePainter.fillCircle(canvas, paint, cx, cy, 22f, ShenNongCopy.PALETTE[i]);
            if (engine.selectedColor == i) {
                ShenNongScenePainter.applyStroke(paint, 0xff7d7062, 3.3f);
                canvas.drawCircle(cx, cy, 28f, paint);
            }
        }
        drawStartLabel(canvas, width, height, time);
        // The extra restore pops the alpha layer, and restoreToCount returns to the state saved on
        // entry.
        if (alpha < 0.999f) canvas.restore();
        canvas.restoreToCount(layer);
    }

    private void drawStartLabel(Canvas canvas, float width, float height, float time) {
        // The button is min(308, 0.79 width) wide and 59 tall and shows the pressed look while
        // armed.
        drawStartButton(canvas, width * 0.5f, height - 57f, Math.min(308f, width * 0.79f), 59f, "开始", time, armed);
    }

    /**
     * Places the figure near the left edge and eases its position and scale toward stage targets
     * with exponential smoothing.
     */
    private void drawFarmer(Canvas canvas, float width, float height, float time, float dt) {
        final boolean leaf = engine.stage == ShenNongStoryEngine.Stage.SEED_HUNT
                || engine.stage == ShenNongStoryEngine.Stage.HERB_FOREST;
        float target = width * 0.185f + ShenNongScenePainter.sine(time * 0.36f) * 1.5f;
        // In the seed hunt and herb forest the figure steps 6 units right per found bit, so three
        // found seeds put it at 0.16 width + 18.
        if (leaf) target = width * 0.16f + Integer.bitCount(engine.stage == ShenNongStoryEngine.Stage.SEED_HUNT
                ? engine.seedMask : engine.herbMask) * 6f;
        if (Float.isNaN(smoothX)) smoothX = target;
        // Frame-rate independent easing.
        final float positionAmount = 1f - (float) Math.exp(-Math.max(0f, dt) * 4.4f);
        smoothX += (target - smoothX) * positionAmount;
        final float scaleTarget = stageTargetScale();
        final float scaleAmount = 1f - (float) Math.exp(-Math.max(0f, dt) * 2.6f);
        sceneScale += (scaleTarget - sceneScale) * scaleAmount;
        // The walk animation stops once the figure is within 3 units of its target, except in the
        // two searching stages where it keeps walking.
        final float speed = !leaf && Math.abs(target - smoothX) <= 3f ? 0f : time * 6f;
        ShenNongScenePainter.drawShenNong(canvas, paint, smoothX, height * 0.770f, 0.67f, engine.paintColors, time, speed, sceneScale);
        final ShenNongStoryEngine.Stage finish = engine.stage;
        // In the feast and finale, twelve drifting dots float in two rows of six, 40 units apart
        // across and 34 down.
        if (finish == ShenNongStoryEngine.Stage.FEAST || finish == ShenNongStoryEngine.Stage.END) {
            for (int i = 0; i < 12; i++) {
                final float px = width * 0.32f + (i % 6) * 40f;
                final float py = height * 0.390f + (i / 6) * 34f;
                ShenNongScenePainter.fillCircle(canvas, paint, px + ShenNongScenePainter.sine(time + i) * 6f, py + ShenNongScenePainter.sine(time * 1.4f + i) * 11f, 3.5f, i % 2 == 0 ? 0xffeedca2 : 0xfff4c3d7);
            }
        }
    }

    /**
     * Target for sceneScale per stage; because sceneScale eases toward it, values change gradually
     * across stage changes, including the negative ones for the herb book and village.
     */
    private float stageTargetScale() {
        return switch (engine.stage) {
            case SEED_HUNT -> 0.6f;
            case TILL, TILL_DONE -> 0.38f;
            case SOW, SOW_DONE -> 0.55f;
            case WATER, WATER_DONE -> 0.46f;
            case GROW -> 0.96f;
            case PROTECT, PROTECT_DONE -> 0.88f;
            case HARVEST, HARVEST_DONE, FEAST, END -> 1f;
            case HERB_FOREST, HERB_DONE -> 0.8f;
            case HERB_BOOK -> -0.18f;
            case VILLAGE -> -0.8f;
            default -> 0.3f;
        };
    }

    /**
     * Growth runs 0 to 1 over the first 12.4 seconds of GROW, so stageTime 6.2 gives 0.5; outside
     * GROW it is -1, which also skips rain and motes.
     */
    private void drawStageScene(Canvas canvas, float width, float height, float time) {
        final float blend = ShenNongStoryEngine.smoothStep(stageBlend);
        final float growth = engine.stage == ShenNongStoryEngine.Stage.GROW
                ? easeCurve(engine.stageTime / 12.4f) : -1f;
        ShenNongScenePainter.drawSkyBlend(canvas, paint, width, height, time,
                previousSlot, currentSlot, blend, growth);
        // During a transition the old scene fades out while the new scene fades in.
        if (stageBlend >= 0.999f) {
            drawSlotLayer(canvas, width, height, time, currentSlot, 1f);
        } else {
            drawSlotLayer(canvas, width, height, time, previousSlot, 1f - blend);
            drawSlotLayer(canvas, width, height, time, currentSlot, blend);
        }
        if (growth >= 0f) ShenNongScenePainter.drawRainAndMotes(canvas, paint, width, height,
                time, growth);
    }

    /**
     * Draws one scenery slot at the given opacity: 0 is the open landscape, 1 and 3 a hill range,
     * and any other slot a mountain ridge showing the tilled rows.
     */
    private void drawSlotLayer(
            Canvas canvas, float width, float height, float time, int slot, float alpha) {
        if (alpha < 0.004f) return;
        canvas.save();
        if (alpha < 0.999f)
            canvas.saveLayerAlpha(0, 0, width, height, (int) (255f * alpha), Canvas.ALL_SAVE_FLAG);
        if (slot == 0) ShenNongScenePainter.drawLandscape(canvas, paint, width, height, time, stageBackdropOffset());
        else if (slot == 1 || slot == 3) ShenNongScenePainter.drawHillRange(canvas, paint, width, height, time);
        else ShenNongScenePainter.drawMountainRidge(canvas, paint, width, height, time, engine.tillMask);
        // The live seed hunt and herb scenes draw only for the current slot; a slot that is fading
        // out shows just its filled basket and, for herbs, the trees.
        if (slot == 1) {
            if (slot == currentSlot) drawSeedHunt(canvas, width, height, time);
            else if (engine.seedMask != 0)
                ShenNongScenePainter.drawSeedBasket(canvas, paint, scaleX(width), scaleY(height),
                        engine.seedMask, time);
        }
        if (slot == 2) drawFarmStage(canvas, width, height, time);
        if (slot == 3) {
            if (slot == currentSlot) drawHerbStage(canvas, width, height, time);
            else if (engine.herbMask != 0) {
                for (int i = 0; i < 5; i++)
                    ShenNongScenePainter.drawLeafyTree(
                            canvas, paint, width * (0.300f + i * 0.133f),
                            height * 0.765f + (i % 2) * 9, slotIds[i], time);
                drawHerbBasket(canvas, width * 0.59f, height * 0.61f,
                        engine.herbMask, true, time);
            }
        }
        if (alpha < 0.999f) canvas.restore();
        canvas.restore();
    }

    /**
     * Horizontal offset passed only to drawLandscape, so slot 0 frames differently for the
     * awakening, the village and the feast.
     */
    private float stageBackdropOffset() {
        return switch (engine.stage) {
            case AWAKEN -> -0.30f;
            case VILLAGE -> -0.72f;
            case FEAST, END -> 1.00f;
            default -> 0.25f;
        };
    }

    /**
     * Groups stages into scenery slots; any stage not listed, such as colouring, the awakening,
     * village, feast and end, uses slot 0.
     */
    private static int slotForStage(ShenNongStoryEngine.Stage stage) {
        return switch (stage) {
            case SEED_HUNT, SEED_DONE -> 1;
            case TILL, TILL_DONE, SOW, SOW_DONE, WATER, WATER_DONE,
                 GROW, PROTECT, PROTECT_DONE, HARVEST, HARVEST_DONE -> 2;
            case HERB_FOREST, HERB_DONE, HERB_BOOK -> 3;
            default -> 0;
        };
    }

    private float slotX(float width, int slot) { return width * VIEW_X_RATIOS[slot]; }
    private float slotY(float height, int slot) { return height * VIEW_Y_RATIOS[slot]; }
    private float baseX(float width, int slot) { return width * BASE_X_RATIOS[slot]; }
    private float baseY(float height, int slot) { return height * BASE_Y_RATIOS[slot]; }
    /**
     * Plant ears sway with a per-slot phase and an amplitude growing from 2.6 by 0.35 per slot,
     * and slot 0 is shifted 11 units right.
     */
    private float slotXWithSway(float width, int slot, float time) {
        return baseX(width, slot) + ShenNongScenePainter.sine(time * 0.95f + slot * 1.27f) * (2.6f + slot * 0.35f)
                + (slot == 0 ? 11f : 0f);
    }
    /**
     * Sowing seeds wait below the holes in a staggered pattern at 0.915, 0.926 and 0.937 height,
     * repeating every three slots.
     */
    private float slotYJittered(float height, int slot) { return height * (0.915f + (slot % 3) * 0.011f); }
    private float slotLabelY(float height, int slot) { return baseY(height, slot) - LABEL_OFFSETS[slot] - 19f; }
    private float scaleX(float width) { return width * 0.42f; }
    private float scaleY(float height) { return height * 0.87f; }
    /**
     * row % 5 - 2 gives column offsets -2 to 2 with spacing min(67, 0.145 width); on a 400-wide
     * design the swatches sit 58 units apart.
     */
    private float herbColumnX(float width, int row) { return width * 0.500f + (row % 5 - 2) * Math.min(67f, width * 0.145f); }
    private float menuButtonY(float height, int row) { return height - (row < 5 ? 218f : 149f); }
    /**
     * Strict half-extent box test around a centre; points exactly on the edge miss.
     */
    private static boolean inBox(float x, float y, float cx, float cy, float rx, float ry) {
        return Math.abs(x - cx) < rx && Math.abs(y - cy) < ry;
    }

    /**
     * Undoes the panel figure's placement at (0.5 width, 0.645 height) and scale 1.37, then tests
     * plot boxes in a fixed order so overlaps go to the first match. Local point (30, -100) passes
     * the box for 0 before those for 2 and 1, while (60, -100) fails 0's 41-unit width and returns
     * 2.
     */
    private int hitPlot(float x, float y, float width, float height) {
        final float localX = (x - width * 0.5f) / 1.37f;
        final float localY = (y - height * 0.645f) / 1.37f;
        if (localY > -192f && localY < -173f && Math.abs(localX) < 70f) return 6;
        if (localY > -230f && localY < -185f && Math.abs(localX) < 43f) return 5;
        if (localY > -58f && localY < -36f && Math.abs(localX) < 47f) return 3;
        if (localY > -102f && localY < -45f && Math.abs(localX) < 41f) return 0;
        if (localY > -105f && localY < -72f && Math.abs(localX) < 74f) return 2;
        if (localY > -112f && localY < -96f && Math.abs(localX) < 24f) return 1;
        if (localY > -39f && localY < -9f && Math.abs(localX) < 53f) return 4;
        return -1;
    }

    /**
     * Returns the slot whose base is closest in x, ties going to the lower index, but only within
     * 0.12 width; otherwise -1.
     */
    private int nearestSowSlot(float x, float width) {
        int slot = 0;
        float distance = Float.MAX_VALUE;
        for (int i = 0; i < 5; i++) {
            final float current = Math.abs(x - baseX(width, i));
            if (current < distance) {
                slot = i;
                distance = current;
            }
        }
        return distance < width * 0.120f ? slot : -1;
    }

    /**
     * Mixes seed and index with xor-shift and multiply rounds in wrapping int arithmetic; clearing
     * the sign bit and dividing by 2^31 gives a value in [0, 1).
     */
    private static float hashUnit(int seed, int index) {
        int value = seed + (index + 1) * 668265261;
        value = (value ^ (value >>> 16)) * 2146121005;
        value = (value ^ (value >>> 15)) * -2073254261;
        value ^= value >>> 16;
        return (value & 0x7fffffff) / 2147483648f;
    }

    /**
     * Hashed drift points for an ear pair: even hash indexes give x in [0.34, 0.77) of the width
     * and odd ones y in [0.52, 0.595) of the height, so each point is stable for a given seed.
     */
    private float jitterX(float width, int slot, int plant) {
        return width * (0.34f + hashUnit(noiseSeeds[slot], plant * 2) * 0.43f);
    }

    private float jitterY(float height, int slot, int plant) {
        return height * (0.52f + hashUnit(noiseSeeds[slot], plant * 2 + 1) * 0.075f);
    }

    /**
     * Takes effect only once per seedTime; each seed mixes the time bits, the engine restart count
     * and a per-index constant, so the three pairs and later restarts drift differently.
     */
    private void seedNoise(float time) {
        if (seedTime >= 0f) return;
        seedTime = time;
        for (int i = 0; i < 3; i++)
            noiseSeeds[i] = Float.floatToIntBits(time + i * 0.337f)
                    ^ (engine.restartCount * 73429) ^ ((i + 1) * 0x9e3779b9);
    }

    /**
     * The basket drop zone is 69 units either way around the basket centre, 6 units above scaleY.
     */
    private boolean inPlotArea(float x, float y, float width, float height) {
        return inBox(x, y, scaleX(width), scaleY(height) - 6f, 69f, 69f);
    }

    /** Finds the sowing hole (sowing) or loose seed under the touch, or -1. */
    private int findTouchTarget(float x, float y, float width, float height, boolean sowing) {
        if (sowing) {
            float best = Float.POSITIVE_INFINITY;
            int hit = -1;
            for (int i = 0; i < 5; i++) {
                final float dx = x - baseX(width, i);
                final float dy = y - slotYJittered(height, i);
                if (Math.abs(dx) < 32f && Math.abs(dy) < 35f) {
                    final float d = dx * dx / 1024f + dy * dy / 1225f;
                    if (d < best) { hit = i; best = d; }
                }
            }
            return hit >= 0 && (engine.sowMask & (1 << hit)) == 0 ? hit : -1;
        }
        for (int i = 0; i < 5; i++) {
            if (inBox(x, y, slotX(width, i),
                    slotY(height, i) + ShenNongScenePainter.sine(engine.totalTime * 2f + i) * 2.3f, 32f, 35f)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Distance is normalised by 47 across and 59 up, and best starts at 1, so only touches inside
     * that ellipse around an unharvested ear count and the nearest one wins.
     */
    private int hitSlot(float x, float y, float width, float height) {
        int hit = -1; float best = 1f;
        for (int i = 0; i < 5; i++) {
            if ((engine.harvestMask & (1 << i)) != 0) continue;
            final float dx = (x - slotXWithSway(width, i, engine.totalTime)) / 47f;
            final float dy = (y - slotLabelY(height, i)) / 59f;
            final float d = dx * dx + dy * dy;
            if (d < best) { hit = i; best = d; }
        }
        return hit;
    }

    /**
     * Handles a touch point for stages that react to strokes. In PROTECT the three ear pairs bob
     * at 0.35, 0.55 and 0.75 width; the first one hit is offered to the engine and, if caught, its
     * time and height start the flight home. In HERB_FOREST the first tree column hit collects
     * that herb.
     */
    private void applyStroke(float x, float y, float width, float height) {
        if (engine.stage == ShenNongStoryEngine.Stage.PROTECT) {
            for (int i = 0; i < 3; i++) {
                final float plantBaseY = height * 0.54f + ShenNongScenePainter.sine(engine.totalTime * 1.5f + i) * 9f;
                if (inBox(x, y, width * (0.35f + i * 0.20f), plantBaseY, 38f, 39f)) {
                    if (engine.attractButterfly(i)) {
                        protectStart[i] = engine.totalTime;
                        protectY[i] = plantBaseY;
                    }
                    break;
                }
            }
        } else if (engine.stage == ShenNongStoryEngine.Stage.HERB_FOREST) {
            for (int i = 0; i < 5; i++)
                if (inBox(x, y, width * (0.300f + i * 0.133f), height * 0.690f, 30f, 95f)) {
                    engine.collectHerb(i);
                    break;
                }
        }
    }

    /**
     * Paints the farm overlays for the current stage: glowing untilled rows, sowing holes and held
     * seeds, plants, the watering bucket and puddles, harvest hints, ear pairs and sprigs flying
     * to the tray.
     */
    private void drawFarmStage(Canvas canvas, float width, float height, float time) {
        final ShenNongStoryEngine.Stage stage = engine.stage;
        if (stage == ShenNongStoryEngine.Stage.TILL) {
            for (int i = 0; i < 3; i++) {
                if ((engine.tillMask & (1 << i)) == 0)
                    ShenNongScenePainter.drawGlow(
                            canvas, paint, width * 0.56f,
                            height * 0.779f + i * 26f, time + i * 0.4f, 28f);
            }
        }
        if (stage == ShenNongStoryEngine.Stage.SOW) {
            for (int i = 0; i < 5; i++) {
                if ((engine.sowMask & (1 << i)) != 0) continue;
                final float px = baseX(width, i), py = baseY(height, i);
                ShenNongScenePainter.fillOval(canvas, paint, px, py, 18f, 6f, 0xff88694d);
                ShenNongScenePainter.drawGlow(canvas, paint, px, py - 9f, time + i, 15f);
                if (i != sowSlot) ShenNongScenePainter.drawSeed(
                        canvas, paint, px, slotYJittered(height, i), i, time, 0.69f);
            }
            if (sowSlot >= 0 && (engine.sowMask & (1 << sowSlot)) == 0) {
                ShenNongScenePainter.drawSeed(
                        canvas, paint, touchX, touchY, sowSlot, time, 0.9f);
            }
        }
        // From HARVEST on, harvested plants are skipped; growth is full from PROTECT onward,
        // before that it comes from the engine.
        for (int i = 0; i < 5; i++) {
            if ((engine.sowMask & (1 << i)) == 0
                    || (stage.ordinal() >= ShenNongStoryEngine.Stage.HARVEST.ordinal()
                    && (engine.harvestMask & (1 << i)) != 0)) continue;
            float growth = stage.ordinal() >= ShenNongStoryEngine.Stage.PROTECT.ordinal()
                    ? 1f : engine.growProgress;
            final float start = harvestStart[i];
            final float elapsed = time - start;
            // A freshly planted sprout glides from the drop point to its base over 0.63 seconds
            // with a 14-unit arc, drawn at growth 0 until it lands.
            if (start > -50f && elapsed < 0.63f) {
                final float f = ShenNongStoryEngine.smoothStep(elapsed / 0.63f);
                ShenNongScenePainter.drawHerbPlant(canvas, paint, ShenNongScenePainter.lerp(grabX[i], baseX(width, i), f),
                        ShenNongScenePainter.lerp(grabY[i], baseY(height, i), f) - ShenNongScenePainter.sine(f * 3.1415927f) * 14f,
                        0f, i, time);
            } else ShenNongScenePainter.drawHerbPlant(
                    canvas, paint, baseX(width, i), baseY(height, i), growth, i, time);
        }
        if (stage == ShenNongStoryEngine.Stage.WATER || stage == ShenNongStoryEngine.Stage.WATER_DONE) {
            float bucketX = width * 0.25f, bucketY = height * 0.89f;
            if (waterDragging) {
                bucketX = touchX;
                bucketY = touchY;
            } else if (waterPickTime > -50f) {
                // Ease the released bucket back to its home position.
                final float f = ShenNongStoryEngine.smoothStep((time - waterPickTime) / 0.65f);
                bucketX = ShenNongScenePainter.lerp(dragStartX, bucketX, f);
                bucketY = ShenNongScenePainter.lerp(dragStartY, bucketY, f);
            }
            // The bucket fades in during WATER and out during WATER_DONE, both following
            // stageFade.
            final float bucketAlpha = stage == ShenNongStoryEngine.Stage.WATER
                    ? ShenNongStoryEngine.smoothStep(stageFade)
                    : 1f - ShenNongStoryEngine.smoothStep(stageFade);
            if (bucketAlpha > 0.01f) {
                final int layer = canvas.save();
                if (bucketAlpha < 0.995f) {
                    canvas.saveLayerAlpha(0, 0, width, height,
                            (int) (bucketAlpha * 255f), Canvas.ALL_SAVE_FLAG);
                }
                drawBucket(canvas, bucketX, bucketY, time, waterDragging);
                if (bucketAlpha < 0.995f) canvas.restore();
                canvas.restoreToCount(layer);
            }
            for (int i = 0; i < 5; i++) {
                final float px = baseX(width, i), py = baseY(height, i);
                // Puddles widen from 11 to 23 units as the water level rises to 1, and plants
                // below 0.68 keep a glow while watering is open.
                ShenNongScenePainter.fillOval(canvas, paint, px, py + 4f, 11f + engine.waterLevels[i] * 12f, 5f, 0x527ecbc5);
                if (stage == ShenNongStoryEngine.Stage.WATER && engine.waterLevels[i] < 0.68f) {
                    ShenNongScenePainter.drawGlow(canvas, paint, px, py, time + i, 14f);
                }
            }
        }
        if (!inPreview && stage == ShenNongStoryEngine.Stage.HARVEST) {
            // Highlight the crops that are still waiting to be harvested.
            for (int i = 0; i < 5; i++) {
                if ((engine.harvestMask & (1 << i)) == 0) {
                    ShenNongScenePainter.drawGlow(canvas, paint,
                            slotXWithSway(width, i, time), slotLabelY(height, i),
                            time + i * 0.47f, 24f);
                }
            }
        }
        // The ear pairs are also drawn while the farm is fading out of view, as long as any pair
        // was protected.
        if (stage == ShenNongStoryEngine.Stage.PROTECT || stage == ShenNongStoryEngine.Stage.PROTECT_DONE
                || stage == ShenNongStoryEngine.Stage.HARVEST || stage == ShenNongStoryEngine.Stage.HARVEST_DONE
                || currentSlot != 2 && engine.protectMask != 0) {
            // Keep crops visible while crossing into, out of, or resting in the protection stages.
            drawPlants(canvas, width, height, time);
        }
        if (stage == ShenNongStoryEngine.Stage.HARVEST || stage == ShenNongStoryEngine.Stage.HARVEST_DONE) {
            // Starts from the harvested bits and clears each sprig still in flight, so the tray
            // shows a slot only after its sprig arrives. Harvested at t = 10, at t = 10.35 the
            // flight input is 0.5, and the sprig arcs up to 20 units while shrinking by 0.55 times
            // progress.
            int remaining = engine.harvestMask;
            for (int i = 0; i < 5; i++) {
                if ((remaining & (1 << i)) == 0) continue;
                final float start = harvestTime[i];
                final float elapsedRelease = start <= -50f ? 999f : time - start;
                if (elapsedRelease >= 0.70f) continue;
                final float progress = ShenNongStoryEngine.smoothStep(elapsedRelease / 0.70f);
                final float herbX = ShenNongScenePainter.lerp(baseX(width, i),
                        width * 0.790f - 28f + i * 14f, progress);
                final float herbY = ShenNongScenePainter.lerp(baseY(height, i) - LABEL_OFFSETS[i],
                        height * 0.900f - 19f, progress)
                        - ShenNongScenePainter.sine(progress * 3.1415927f) * 20f;
                final int savedHerb = canvas.save();
                canvas.translate(herbX, herbY);
                final float herbScale = 1f - progress * 0.55f;
                canvas.scale(herbScale, herbScale);
                ShenNongScenePainter.drawHerbSprig(canvas, paint, 0f, 0f, i, 1f);
                canvas.restoreToCount(savedHerb);
                remaining &= ~(1 << i);
            }
            ShenNongScenePainter.drawSproutTrayAnimated(canvas, paint, width * 0.790f,
                    height * 0.900f, remaining, time);
        }
    }

    /**
     * Draws the three ear pairs, which home to plant slots 1 to 3, 104 units above their bases. An
     * unprotected pair shows only during PROTECT; after a harvest, all shown pairs drift off to
     * hashed points.
     */
    private void drawPlants(Canvas canvas, float width, float height, float time) {
        final ShenNongStoryEngine.Stage stage = engine.stage;
        final boolean release = engine.harvestMask != 0
                && stage.ordinal() >= ShenNongStoryEngine.Stage.HARVEST.ordinal();
        if (release && seedTime < 0f) seedNoise(time);
        for (int i = 0; i < 3; i++) {
            final boolean protected_ = (engine.protectMask & (1 << i)) != 0;
            if (!protected_ && stage != ShenNongStoryEngine.Stage.PROTECT) continue;
            float x = width * (0.35f + i * 0.20f);
            float y = height * 0.54f + ShenNongScenePainter.sine(time * 1.5f + i) * 9f;
            final float homeX = baseX(width, i + 1);
            final float homeY = baseY(height, i + 1) - 104f;
            float alpha = 1f;
            // Pairs leave 0.18 seconds apart and take 1.65 seconds to reach their first hashed
            // point, then hop to the next point every 2.45 seconds. At 1.65 + 2.45 × 2.5 seconds,
            // falling is 2.5, so the pair is halfway from point 2 to point 3; the grain index is
            // capped at 100000.
            if (release) {
                final float elapsed = time - seedTime - i * 0.18f;
                // Ears leave one after another, then drift between hashed positions.
                float clusterX = homeX + ShenNongScenePainter.sine(time * 1.2f + i) * 3f;
                float clusterY = homeY + ShenNongScenePainter.sine(time * 2f + i) * 3.2f;
                if (elapsed <= 0f) {
                    x = clusterX;
                    y = clusterY;
                } else if (elapsed < 1.65f) {
                    final float f = ShenNongStoryEngine.smoothStep(elapsed / 1.65f);
                    x = ShenNongScenePainter.lerp(clusterX, jitterX(width, i, 0), f) + ShenNongScenePainter.sine(f * 3.1415927f) * 9f;
                    y = ShenNongScenePainter.lerp(clusterY, jitterY(height, i, 0), f) - ShenNongScenePainter.sine(f * 3.1415927f) * 12f;
                } else {
                    final float falling = (elapsed - 1.65f) / 2.45f;
                    final int grain = Math.min(100000, (int) falling);
                    final float f = ShenNongStoryEngine.smoothStep(falling - grain);
                    x = ShenNongScenePainter.lerp(jitterX(width, i, grain), jitterX(width, i, grain + 1), f)
                            + ShenNongScenePainter.sine(f * 3.1415927f) * 5f * (i % 2 == 0 ? 1f : -1f);
                    y = ShenNongScenePainter.lerp(jitterY(height, i, grain), jitterY(height, i, grain + 1), f);
                }
                x += ShenNongScenePainter.sine(time * 1.6f + i * 1.9f) * 2.5f * ShenNongStoryEngine.smoothStep(elapsed / 0.60f);
                y += ShenNongScenePainter.sine(time * 2.7f + i * 2.1f) * 3f * ShenNongStoryEngine.smoothStep(elapsed / 0.60f);
            } else if (protected_) {
                final float elapsed = protectStart[i] < -50f ? 10f : time - protectStart[i];
                final float f = ShenNongStoryEngine.smoothStep(elapsed / 2f);
                if (protectStart[i] >= -50f) y = protectY[i];
                x = ShenNongScenePainter.lerp(x, homeX, f) + ShenNongScenePainter.sine(f * 3.1415927f) * 16f * (i % 2 == 0 ? 1f : -1f)
                        + ShenNongScenePainter.sine(time * 1.2f + i) * 3f * f;
                y = ShenNongScenePainter.lerp(y, homeY, f) - ShenNongScenePainter.sine(f * 3.1415927f) * 25f + ShenNongScenePainter.sine(time * 2f + i) * 3.2f * f;
            } else {
                // Fade in together with the stage transition.
                alpha = ShenNongStoryEngine.smoothStep(stageFade);
            }
            if (alpha <= 0.01f) continue;
            // The opacity layer is used only while fading; hint glows are drawn only for uncaught
            // pairs outside the preview.
            final int layer = canvas.save();
            if (alpha < 0.995f) {
                canvas.saveLayerAlpha(0, 0, width, height,
                        (int) (255f * alpha), Canvas.ALL_SAVE_FLAG);
            }
            if (!inPreview && !protected_) {
                ShenNongScenePainter.drawGlow(canvas, paint, x, y, time + i, 21f);
            }
            ShenNongScenePainter.drawEarPair(canvas, paint, x, y, time, i);
            if (alpha < 0.995f) canvas.restore();
            canvas.restoreToCount(layer);
        }
    }

    private void drawSeedLayer(Canvas canvas, float width, float height, float time) {
        engine.stage.ordinal();
    }

    /**
     * Draws the seed hunt and its basket for SEED_HUNT and SEED_DONE, fading in with stageFade
     * during the hunt.
     */
    private void drawSeedHunt(Canvas canvas, float width, float height, float time) {
        final ShenNongStoryEngine.Stage stage = engine.stage;
        if (stage != ShenNongStoryEngine.Stage.SEED_HUNT
                && stage != ShenNongStoryEngine.Stage.SEED_DONE) return;
        final float alpha = stage == ShenNongStoryEngine.Stage.SEED_HUNT
                ? ShenNongStoryEngine.smoothStep(stageFade) : 1f;
        final int layer = canvas.save();
        if (alpha < 0.995f) {
            canvas.saveLayerAlpha(0, 0, width, height, (int) (alpha * 255f), Canvas.ALL_SAVE_FLAG);
        }
        // basket starts as the found bits and drops any seed still flying, so a seed appears in
        // the basket only after it lands.
        int basket = engine.seedMask;
        for (int i = 0; i < 5; i++) {
            if ((engine.seedMask & (1 << i)) == 0) {
                // A held seed follows the finger, drawn larger and without a glow; the others glow
                // in their holes.
                final float px = seedSlot == i ? touchX : slotX(width, i);
                final float py = seedSlot == i ? touchY : slotY(height, i);
                if (seedSlot != i) ShenNongScenePainter.drawGlow(
                        canvas, paint, px, py, time + i * 0.2f, 25f);
                ShenNongScenePainter.drawSeed(canvas, paint, px, py, i, time, seedSlot == i ? 1.07f : 0.8f);
                continue;
            }
            final float start = placedStart[i];
            final float elapsed = start <= -50f ? 999f : time - start;
            if (elapsed >= 0.63f) continue;
            basket &= ~(1 << i);
            // Found seeds fly 0.63 seconds from the drop point to a spot 14 units apart per slot,
            // arcing 24 units high and shrinking from 0.8 to 0.45 scale.
            final float f = ShenNongStoryEngine.smoothStep(elapsed / 0.63f);
            final float tx = scaleX(width) - 28f + i * 14f;
            final float ty = scaleY(height) - 16f - (i % 2) * 5f;
            ShenNongScenePainter.drawSeed(canvas, paint, ShenNongScenePainter.lerp(placedX[i], tx, f),
                    ShenNongScenePainter.lerp(placedY[i], ty, f) - ShenNongScenePainter.sine(f * 3.1415927f) * 24f,
                    i, time, 0.8f - f * 0.35f);
        }
        ShenNongScenePainter.drawSeedBasket(canvas, paint, scaleX(width), scaleY(height),
                basket, time);
        if (engine.stage == ShenNongStoryEngine.Stage.SEED_HUNT) {
            final float pulse = ShenNongScenePainter.sine(time * 3.0f) * 0.5f + 0.5f;
            ShenNongScenePainter.drawGlow(canvas, paint, scaleX(width), scaleY(height) - 19f,
                    time, 35f + pulse * 2f);
        }
        if (alpha < 0.995f) canvas.restore();
        canvas.restoreToCount(layer);
    }

    /**
     * Draws the herb forest trees with glows on uncollected ones and a small basket, or during
     * HERB_BOOK the trees plus a basket easing to the middle and growing from 0.7 to 1.52.
     */
    private void drawHerbStage(Canvas canvas, float width, float height, float time) {
        final ShenNongStoryEngine.Stage stage = engine.stage;
        if (stage == ShenNongStoryEngine.Stage.HERB_FOREST
                || stage == ShenNongStoryEngine.Stage.HERB_DONE) {
            for (int i = 0; i < 5; i++) {
                final float x = width * (0.300f + i * 0.133f);
                final float y = height * 0.765f + (i % 2) * 9f;
                ShenNongScenePainter.drawLeafyTree(canvas, paint, x, y, slotIds[i], time);
                if ((engine.herbMask & (1 << i)) == 0) {
                    ShenNongScenePainter.drawGlow(canvas, paint, x, y - 70f, time + i * 0.4f, 24f);
                }
            }
            drawHerbBasket(canvas, width * 0.78f, height * 0.910f,
                    engine.herbMask, false, time);
            return;
        }
        if (stage == ShenNongStoryEngine.Stage.HERB_BOOK) {
            for (int i = 0; i < 5; i++) {
                ShenNongScenePainter.drawLeafyTree(canvas, paint, width * (0.300f + i * 0.133f),
                        height * 0.765f + (i % 2) * 9f, slotIds[i], time);
            }
            final float basketEasing = ShenNongStoryEngine.smoothStep(stageFade);
            drawBasketSlots(canvas, ShenNongScenePainter.lerp(width * 0.78f, width * 0.59f, basketEasing),
                    ShenNongScenePainter.lerp(height * 0.910f, height * 0.61f, basketEasing), engine.herbMask,
                    ShenNongScenePainter.lerp(0.7f, 1.52f, basketEasing), basketEasing > 0.85f, time);
        }
    }

    /**
     * An active basket is the large centred version with the question mark; otherwise it is the
     * small one.
     */
    private void drawHerbBasket(Canvas canvas, float cx, float cy, int mask, boolean active, float time) {
        drawBasketSlots(canvas, cx, cy, mask, active ? 1.52f : 0.7f, active, time);
    }

    /**
     * Miniature trees fill a grid of three columns 39 units apart, with slots 3 and 4 on a second
     * row 29 units lower, each drawn at 0.215 scale.
     */
    private void drawBasketSlots(Canvas canvas, float cx, float cy, int mask, float scale,
            boolean showQuestion, float time) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.scale(scale, scale);
        ShenNongScenePainter.fillRoundRect(canvas, paint, -67f, -37f, 67f, 42f, 10f, 0xffb47f5d);
        ShenNongScenePainter.fillRoundRect(canvas, paint, -60f, -34f, 60f, 35f, 7f, 0xfff9f0d7);
        ShenNongScenePainter.drawStrokeLine(canvas, paint, 0f, -32f, 0f, 34f, 0xffcbab85, 2f);
        for (int i = 0; i < 5; i++) {
            if ((mask & (1 << i)) == 0) continue;
            final float px = (i % 3) * 39f - 39f;
            final float py = (i / 3) * 29f + 0f;
            canvas.save();
            canvas.translate(px, py);
            canvas.scale(0.215f, 0.215f);
            ShenNongScenePainter.drawLeafyTree(canvas, paint, 0f, 0f, slotIds[i], time);
            canvas.restore();
        }
        if (showQuestion) {
            ShenNongScenePainter.drawCenteredText(canvas, paint, "？", 40f, 28f, 19f, 0xffb88e6e);
            final float pulse = (ShenNongScenePainter.sine(time * 2f) * 0.5f) + 0.5f;
            ShenNongScenePainter.fillCircle(canvas, paint, 54f, -27f, 4f + pulse * 2f, 0xffedd48b);
        }
        canvas.restore();
    }

    /**
     * Only clamps the growth input to 0 to 1.
     */
    private float easeCurve(float value) {
        return ShenNongStoryEngine.clamp01(value);
    }

    /**
     * The harvest time is stored only when the engine accepts the harvest, and the same time seeds
     * the ear drift; seedNoise ignores every call after the first.
     */
    private void tapHarvest(float x, float y, float width, float height) {
        final int slot = hitSlot(x, y, width, height);
        if (slot >= 0 && engine.harvest(slot)) seedNoise(harvestTime[slot] = engine.totalTime);
    }

    /**
     * A slot change restarts the cross-fade, making the old current slot the outgoing one, even if
     * an earlier fade was still running.
     */
    private void updateSlotBlend(float dt) {
        final int targetSlot = slotForStage(engine.stage);
        if (targetSlot != currentSlot) {
            previousSlot = currentSlot;
            currentSlot = targetSlot;
            stageBlend = 0f;
        }
        stageBlend = Math.min(1f, stageBlend + dt / 1.65f);
    }

    /**
     * Renders scenery and figure alone for the memory recorder; smoothX, sceneScale, seedTime and
     * noiseSeeds are saved and restored in finally, so drawing with a zero step or seeding noise
     * here cannot disturb the live view.
     */
    private void drawPreview(Canvas canvas) {
        final float width = viewport.scaledWidth;
        final float height = viewport.scaledHeight;
        final float time = engine.totalTime;
        final float savedX = smoothX;
        final float savedScale = sceneScale;
        final float savedSeedTime = seedTime;
        final int[] savedNoise = noiseSeeds.clone();
        inPreview = true;
        try {
            canvas.save();
            drawStageScene(canvas, width, height, time);
            drawFarmer(canvas, width, height, time, 0f);
            canvas.restore();
        } finally {
            smoothX = savedX;
            sceneScale = savedScale;
            seedTime = savedSeedTime;
            System.arraycopy(savedNoise, 0, noiseSeeds, 0, savedNoise.length);
            inPreview = false;
        }
    }

    /**
     * Closes the host only if the context is an Activity that is not already finishing.
     */
    private void finishHost() {
        if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing())
            ((Activity) getContext()).finish();
    }

    /** Draws the sage figure for the shared finale celebration. */
    private void drawScreenFrame(Canvas canvas, float x, float y, float scale, float time) {
        // The figure's scale is capped at 1.22.
        ShenNongScenePainter.drawShenNong(canvas, paint, x, y, Math.min(1.22f, scale * 0.6f), engine.paintColors, time, 0f, 1f);
    }

    /**
     * Draws the bucket at the given point; while dragging, eight droplets cycle down the spout,
     * their height wrapping every 21 units.
     */
    private void drawBucket(Canvas canvas, float x, float y, float time, boolean dragging) {
        canvas.save(); canvas.translate(x, y);
        ShenNongScenePainter.fillRoundRect(canvas, paint, -27f, -23f, 27f, 17f, 8f, 0xff8fc5cb);
        ShenNongScenePainter.drawStrokeLine(canvas, paint, 17f, -19f, 47f, -34f, 0xff5b9fa5, 8f);
        ShenNongScenePainter.drawStrokeLine(canvas, paint, -23f, -18f, -37f, -27f, 0xff6eb1b9, 8f);
        ShenNongScenePainter.fillCircle(canvas, paint, 47f, -35f, 6f, 0xff5d9eac);
        if (dragging) for (int i = 0; i < 8; i++) {
            final float wx = 49f + i * 3f + (i % 2) * 2f, wy = -24f + (i % 5) * 11f + (time * 46f + i * 13f) % 21f;
            ShenNongScenePainter.fillOval(canvas, paint, wx, wy, 2.8f, 5f, 0xa789d3e3);
        }
        canvas.restore();
    }
}

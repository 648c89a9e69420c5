/*
 * Runs an interactive staged story as one full-screen view that owns a story engine, a rope-like
 * point chain, audio, saved state and an ending celebration. The engine's host callbacks send
 * saving to the state store and music, voice lines and effects to the audio helper. Each onDraw
 * frame advances the engine, applies per-stage layout when the stage changes, simulates and
 * hit-tests the chain, then draws layered scenes on a canvas offset and scaled with values from s.
 * Touches go through the same s conversion and are handled per stage: painting zones, picking
 * swatches, sliding controls or dragging the chain head. The host must call onHide, onShow and
 * dispose so audio, celebration and the redraw loop pause, resume and release together.
 */
package com.renriren.story.yegonghaolong;

import android.app.Activity;
import android.content.Context;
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
import com.renriren.story.StoryEndingCard;
import com.renriren.story.StoryEndingCelebration;
import com.renriren.story.parent.StoryMemoryRecorder;
import com.renriren.story.parent.StoryScript;
import com.renriren.story.widgets.StoryIconBar;

public final class YeGongStoryView extends View {
    /**
     * Horizontal margin in design units; buttonX keeps free-sky targets between SIDE_MARGIN + 19
     * and width - SIDE_MARGIN.
     */
    private static final float SIDE_MARGIN = 59f;
    /**
     * Distance from the bottom edge to the vertical centre of the coloring start button, used by
     * both the hit test and the drawing.
     */
    private static final float SWATCH_ROW_OFFSET = 66f;
    private static final Typeface BUTTON_TYPEFACE =
        Typeface.create("sans-serif-rounded", Typeface.BOLD);
    /**
     * Added to the card's elapsed time before asking StoryEndingCard whether the replay control is
     * shown.
     */
    private static final float REVEAL_SECONDS = 1.6f;
    /**
     * Seconds for colorGlow to go from 0 to 1 after the first zone is painted; at a 60 Hz frame
     * step of about 0.0167 s this takes about 26 frames.
     */
    private static final float COLOR_FILL_SECONDS = 0.43f;
    /**
     * Flight targets as fractions of the view size, paired by index with FLIGHT_Y_RATIOS; on a
     * 400-unit-wide view target 0 sits at x = 216.
     */
    private static final float[] FLIGHT_X_RATIOS = new float[] { 0.54f, 0.24f, 0.75f };
    private static final float[] FLIGHT_Y_RATIOS = new float[] { 0.28f, 0.43f, 0.51f };
    /**
     * Free-sky target fractions, paired by index, later clamped by buttonX and buttonY so targets
     * stay clear of the edges.
     */
    private static final float[] FREE_SKY_X_RATIOS = new float[] { 0.36f, 0.57f, 0.78f };
    private static final float[] FREE_SKY_Y_RATIOS = new float[] { 0.32f, 0.47f, 0.34f };

    private final ScreenScaler s = new ScreenScaler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StoryIconBar iconBar = new StoryIconBar();
    /**
     * The stage machine; this view reads its stage, stageTime, totalTime and paint arrays directly
     * and sets stage once in the constructor.
     */
    private final YeGongStoryEngine engine;
    /**
     * Point chain whose index 0 is the head the finger drags; the tail copies below assume rope.xs
     * holds exactly as many points as savedXs (15).
     */
    private final RopePhysics rope = new RopePhysics();
    /**
     * One flag per flight target, set once the head passes within 63 units; cleared on entering
     * FLIGHT and by seedRope when not in free-sky mode.
     */
    private final boolean[] caught = new boolean[3];
    /**
     * Both paths are reset and rebuilt on every drawClippedSprite call.
     */
    private final Path clipPath = new Path();
    private final Path maskPath = new Path();
    private final StoryAudio audio;
    private final StoryStateStore stateStore;
    private final StoryMemoryRecorder recorder;
    private final StoryEndingCelebration celebration;
    /**
     * Held as a field so the same callback instance goes to the celebration on every frame.
     */
    private final StoryEndingCelebration.FigureDrawer figureDrawer =
        this::drawFigure;
    /**
     * False while hidden, after dispose and after the ending finishes; it gates engine updates,
     * recording, the finish check and the redraw loop.
     */
    private boolean active = true;
    /**
     * Zero means there was no previous frame, so the next onDraw uses a time step of 0.
     */
    private long lastFrameTime;
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * -1 marks the ending card as not started; a replay press needs a non-negative value.
     */
    private float cardStartTime = -1f;
    /**
     * Cached start-button gradient, rebuilt only when the button width differs from
     * cachedGradientWidth.
     */
    private LinearGradient gradient;
    private float cachedGradientWidth = -1f;
    /**
     * Whether the chain has been placed for the current size and run; cleared on size change, on
     * entering COLORING and on restart, so the next user re-places it.
     */
    private boolean ropeSeeded;
    /**
     * 0..1 fade-in of the start button, held at 0 until something is painted in COLORING.
     */
    private float colorGlow;
    /**
     * 0..1 fade for touch-hint orbs; enterStageLayout sets it to 0 and onDraw brings it back to 1
     * in 0.55 s.
     */
    private float appearProgress = 1f;
    /**
     * Set when the restored stage is not COLORING, so its layout is applied in onSizeChanged once
     * a real size is known.
     */
    private boolean pendingLayout;
    private float dragTime;
    /**
     * Snapshot of chain positions taken on entering TAIL_IN_HALL; drawTailStage pulls the tail
     * points from these toward the hall.
     */
    private float[] savedXs = new float[15];
    private float[] savedYs = new float[15];
    private float colorProgress;
    /**
     * 0..1 scroll-open progress; while a scroll drag goes on it only grows, because of the
     * Math.max in the move handler.
     */
    private float scrollProgress;
    private boolean replayPressed;
    /**
     * Set when the touch went down on the start-button area; it also draws the button pressed, and
     * only a release still over the area starts coloring.
     */
    private boolean swatchTouched;
    /**
     * True only while renderThumbnail draws, so glow orbs are left out of captured thumbnails.
     */
    private boolean capturing;
    private boolean painting;
    /**
     * Latched during a move once the dragged head comes within 76 units of the window; checked and
     * cleared on release.
     */
    private boolean windowReached;
    /**
     * Head position at the moment DRAGON_ARRIVE began, the start point of the arrival arc.
     */
    private float arriveX;
    private float arriveY;
    /**
     * Makes the surprise effect play once per YE_SURPRISED entry; enterStageLayout clears it.
     */
    private boolean surpriseCued;
    /**
     * Makes sure the activity is finished only once after the celebration ends.
     */
    private boolean finishRequested;
    private boolean controlTouched;
    /**
     * Which control the current gesture grabbed: 1 scroll, 2 pottery, 3 pillar, 0 none.
     */
    private int controlMode;
    private float touchStartX;
    private float touchStartY;
    /**
     * Previous move position; pillar progress counts only the upward change between moves.
     */
    private float lastTouchX;
    private float lastTouchY;
    /**
     * 0..1 pillar fill; reaching 0.98 on release opens the pillar, and restored stages past PILLAR
     * start at 1.
     */
    private float pillarProgress;
    private boolean dragging;
    /**
     * Offset from finger to head at grab time, so the head keeps its place under the finger
     * instead of jumping to it.
     */
    private float dragOffsetX;
    private float dragOffsetY;
    /**
     * Stage seen on the previous frame; a difference triggers enterStageLayout.
     */
    private YeGongStoryEngine.Stage lastStage;
    /**
     * Stage given to the recorder last frame, used to reset the recorder when COLORING is left.
     */
    private YeGongStoryEngine.Stage lastRecordedStage;

    /**
     * Saved state is loaded first, then a valid initialStage name overrides the loaded stage; an
     * unknown name, or "", which valueOf also rejects, leaves the loaded stage in place.
     */
    public YeGongStoryView(Context context, String initialStage) {
        super(context);
        setClickable(true);
        setFocusable(true);
        audio = new StoryAudio(context);
        stateStore = new StoryStateStore(context);
        engine = new YeGongStoryEngine(new YeGongStoryEngine.StoryHost() {
            @Override public void saveProgress() {
                saveState();
            }

            @Override public void playMusic(YeGongStoryEngine.Music music) {
                audio.setMusic(music);
            }

            @Override public boolean isLineReady(YeGongCopy.Line line) {
                return audio.isLineDone(line);
            }

            @Override public void showLine(YeGongCopy.Line line) {
                audio.playLine(line);
            }

            @Override public void playEffect(YeGongStoryEngine.Fx effect) {
                audio.playSfx(effect);
            }
        });
        stateStore.load(engine);
        if (initialStage != null) {
            try {
                engine.stage = YeGongStoryEngine.Stage.valueOf(initialStage);
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Layout needs the view size, which is not known yet, so every stage but COLORING defers
        // it to onSizeChanged.
        pendingLayout = engine.stage != YeGongStoryEngine.Stage.COLORING;
        // Only a normal start, with a null or empty initialStage, records memories and passes true
        // to the celebration; any named stage turns both off.
        if (initialStage == null || initialStage.isEmpty()) {
            recorder = new StoryMemoryRecorder(context, StoryScript.dragonScrollStory());
        } else {
            recorder = null;
        }
        celebration = new StoryEndingCelebration(
            getContext(), "yegonghaolong", "叶公好龙",
            StoryEndingCelebration.Theme.HEAVEN,
            initialStage == null || initialStage.isEmpty());
        // lastStage is set to the re-entered stage so the first onDraw does not treat it as a new
        // stage and run enterStageLayout a second time.
        engine.reenterStage();
        lastStage = engine.stage;
        lastRecordedStage = engine.stage;
    }

    /**
     * Ends any drag and returns the chain head to rest before audio pauses and progress is saved;
     * clearing active stops the redraw loop at the next frame.
     */
    public void onHide() {
        active = false;
        dragging = false;
        rope.snapToHead();
        celebration.onHide();
        audio.pause();
        saveState();
    }

    public void onShow() {
        active = true;
        // Zeroing lastFrameTime makes the first frame after showing use a time step of 0 instead
        // of the whole hidden interval.
        lastFrameTime = 0L;
        celebration.onShow();
        audio.resume();
        postInvalidateOnAnimation();
    }

    /**
     * Does not save state; the host calls onHide for that.
     */
    public void dispose() {
        active = false;
        celebration.dispose();
        audio.destroy();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The step is in seconds and capped at 0.05, so a 120 ms gap advances the story by only
        // 0.05 s.
        long now = SystemClock.uptimeMillis();
        float dt = lastFrameTime == 0L ? 0f : Math.min(0.05f,
            (now - lastFrameTime) * 0.001f);
        lastFrameTime = now;
        float width = s.scaledWidth;
        float height = s.scaledHeight;
        if (active) {
            // The engine updates before the stage check, so a stage change made in this update
            // gets its layout in the same frame.
            engine.update(dt);
            if (engine.stage != lastStage) {
                enterStageLayout(width, height);
                lastStage = engine.stage;
            }
            if (engine.stage == YeGongStoryEngine.Stage.COLORING
                    && engine.paintedMask != 0) {
                colorGlow = Math.min(1f, colorGlow + dt / COLOR_FILL_SECONDS);
            } else {
                colorGlow = 0f;
            }
            // The surprise effect is delayed until 0.24 s into YE_SURPRISED and plays once.
            if (engine.stage == YeGongStoryEngine.Stage.YE_SURPRISED
                    && engine.stageTime > 0.24f
                    && !surpriseCued) {
                surpriseCued = true;
                audio.playSfx(YeGongStoryEngine.Fx.SURPRISE);
            }
            appearProgress = Math.min(1f, appearProgress + dt / 0.55f);
            // The anchor follows an eased 2.25 s path from the arrival point to (0.76w, 0.43h),
            // lifted by a sine arc; with height 800 the lift peaks at 92 units halfway and is 0 at
            // both ends.
            if (engine.stage == YeGongStoryEngine.Stage.DRAGON_ARRIVE) {
                float t = smoothStep(engine.stageTime / 2.25f);
                float arc = (float) Math.sin(t * Math.PI) * height * 0.115f;
                rope.clampAnchor(
                    lerp(arriveX, width * 0.76f, t),
                    lerp(arriveY, height * 0.43f, t) - arc,
                    width, height);
            }
            // The chain is simulated only in the flying and dragon stages listed here, and is
            // seeded first if no stage has placed it yet.
            if (isFlying()
                    || engine.stage == YeGongStoryEngine.Stage.DRAGON_HEAR
                    || engine.stage == YeGongStoryEngine.Stage.DRAGON_WAKE
                    || engine.stage == YeGongStoryEngine.Stage.DRAGON_ARRIVE
                    || engine.stage == YeGongStoryEngine.Stage.PATTERN
                    || engine.stage == YeGongStoryEngine.Stage.WINDOW_APPROACH
                    || engine.stage == YeGongStoryEngine.Stage.WINDOW_PEEK
                    || engine.stage == YeGongStoryEngine.Stage.YE_SURPRISED
                    || engine.stage == YeGongStoryEngine.Stage.YE_ESCAPE
                    || engine.stage == YeGongStoryEngine.Stage.TAIL_IN_HALL
                    || engine.stage == YeGongStoryEngine.Stage.YE_ESCAPE_AGAIN
                    || engine.stage == YeGongStoryEngine.Stage.DRAGON_CONFUSED
                    || engine.stage == YeGongStoryEngine.Stage.STORY_REVEAL
                    || engine.stage == YeGongStoryEngine.Stage.DRAGON_RETURN
                    || engine.stage == YeGongStoryEngine.Stage.RETURN_PORTAL
                    || engine.stage == YeGongStoryEngine.Stage.COMPLETE) {
                if (!ropeSeeded) seedRope(width, height, false);
                rope.simulate(dt, engine.totalTime, width, height);
            }
            // While dragging in FLIGHT, each uncaught target the head reaches within 63 units is
            // marked and splits one cloud, so each target counts once.
            if (engine.stage == YeGongStoryEngine.Stage.FLIGHT && dragging) {
                for (int i = 0; i < 3; i++) {
                    if (caught[i]) continue;
                    if (isNear(rope.xs[0], rope.ys[0],
                            flightX(width, i), flightY(height, i),
                            63f)) {
                        caught[i] = true;
                        engine.splitCloud();
                    }
                }
            }
            // Called every active frame whatever the stage; the engine decides whether flight is
            // done.
            engine.checkFlightDone();
            // A set bit i in skyCloudMask means target i is taken; the loop condition also stops
            // at once if addSkyCloud moves the engine out of FREE_SKY.
            if (engine.stage == YeGongStoryEngine.Stage.FREE_SKY && dragging) {
                for (int i = 0; i < 3
                        && engine.stage == YeGongStoryEngine.Stage.FREE_SKY; i++) {
                    if ((engine.skyCloudMask & (1 << i)) != 0) continue;
                    if (isNear(rope.xs[0], rope.ys[0],
                            buttonX(width, i), buttonY(height, i),
                            56f)) {
                        engine.addSkyCloud(i);
                    }
                }
            }
            engine.checkSkyDone();
            dragTime += dragging ? dt : 0f;
        }

        // Everything below draws in design units, inside a save/restore pair so the offset and
        // scale do not leak past this frame.
        canvas.save();
        canvas.translate(s.getOffsetX(), s.getOffsetY());
        canvas.scale(s.getScale(), s.getScale());
        drawLayers(canvas, width, height, engine.totalTime);
        if (engine.stage != YeGongStoryEngine.Stage.COMPLETE) {
            iconBar.draw(canvas, width, audio.isSoundEnabled());
        }
        // start is called on every COMPLETE frame, and the celebration advances with a step of 0
        // while the view is inactive.
        if (engine.stage == YeGongStoryEngine.Stage.COMPLETE) {
            celebration.start();
            boolean speaking = audio.isLineDone(YeGongCopy.Line.COMPLETE);
            celebration.advance(active ? dt : 0f, speaking, !speaking);
            celebration.drawCelebration(canvas, paint, width, height,
                    engine.totalTime, figureDrawer);
        }
        canvas.restore();

        // Capture needs a positive size; the boolean argument is true only when no drag, control,
        // paint stroke or orb fade is in progress.
        if (active && recorder != null && s.scaledWidth > 0f
                && s.scaledHeight > 0f) {
            // Leaving COLORING resets the recorder, so recordings start from the story stages.
            if (lastRecordedStage == YeGongStoryEngine.Stage.COLORING
                    && engine.stage != YeGongStoryEngine.Stage.COLORING) {
                recorder.reset();
            }
            lastRecordedStage = engine.stage;
            recorder.capture(engine.stage.name(), engine.stageTime, 0,
                !dragging && !controlTouched && !painting && appearProgress >= 0.98f,
                s.scaledWidth, s.scaledHeight,
                this::renderThumbnail);
        }

        // Once the celebration is finished the view deactivates and closes its hosting activity,
        // if it has one that is not already finishing, with no transition animation.
        if (active && celebration.isFinished() && !finishRequested) {
            finishRequested = true;
            active = false;
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                if (!activity.isFinishing()) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        }
        // The frame loop continues only while active and attached to a window.
        if (active && getWindowToken() != null) postInvalidateOnAnimation();
    }

    @Override protected void onSizeChanged(int width, int height, int oldWidth,
            int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Any size change forces the chain to be placed again for the new dimensions.
        s.setScreenSize(width, height);
        ropeSeeded = false;
        // Deferred restore layout runs once, with the first positive size, for a stage loaded from
        // saved state or passed in.
        if (pendingLayout && s.scaledWidth > 0f && s.scaledHeight > 0f) {
            pendingLayout = false;
            enterStageLayout(s.scaledWidth, s.scaledHeight);
            // Stages past PILLAR in enum order show the pillar gauge full, since the pillar was
            // opened earlier.
            if (engine.stage.ordinal() > YeGongStoryEngine.Stage.PILLAR.ordinal()) {
                pillarProgress = 1f;
            }
            // Restored stages from PATTERN to DRAGON_RETURN start with the chain resting at the
            // window position (0.69w, 0.47h).
            switch (engine.stage) {
                case PATTERN:
                case WINDOW_APPROACH:
                case WINDOW_PEEK:
                case YE_SURPRISED:
                case YE_ESCAPE:
                case TAIL_IN_HALL:
                case YE_ESCAPE_AGAIN:
                case DRAGON_CONFUSED:
                case STORY_REVEAL:
                case DRAGON_RETURN:
                    rope.placeAt(s.scaledWidth * 0.69f,
                        s.scaledHeight * 0.47f);
                    ropeSeeded = true;
                    rope.snapToHead();
                    // enterStageLayout already copied the tail snapshot before the chain was
                    // moved, so it is taken again from the new window position.
                    if (engine.stage == YeGongStoryEngine.Stage.TAIL_IN_HALL) {
                        for (int i = 0; i < savedXs.length; i++) {
                            savedXs[i] = rope.xs[i];
                            savedYs[i] = rope.ys[i];
                        }
                    }
                    break;
                default:
                    break;
            }
            // Restored scenes show their hint orbs at full strength at once instead of fading in.
            appearProgress = 1f;
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // The ending consumes all touches without acting on them.
        if (engine.stage == YeGongStoryEngine.Stage.COMPLETE) return true;
        int action = event.getActionMasked();
        float width = s.scaledWidth;
        float height = s.scaledHeight;
        // Coordinates come from the tracked pointer; if it is unknown or gone, pointer 0 is used.
        int index = activePointerId < 0 ? 0
            : event.findPointerIndex(activePointerId);
        if (index < 0) index = 0;
        float x = s.toDesignX(event.getX(index));
        float y = s.toDesignY(event.getY(index));
        // A new gesture clears every per-gesture flag before deciding what was touched.
        if (action == MotionEvent.ACTION_DOWN) {
            activePointerId = event.getPointerId(0);
            lastTouchX = x;
            touchStartX = x;
            lastTouchY = y;
            touchStartY = y;
            replayPressed = false;
            swatchTouched = false;
            painting = false;
            controlTouched = false;
            dragging = false;
            controlMode = 0;
            // The icon bar has first claim on a press, ahead of any stage control.
            if (iconBar.beginPress(x, y, width)) {
                return true;
            }
            switch (engine.stage) {
                // In COLORING the start-button area wins, then the 10 swatches within 30 units,
                // and only then does the touch start a paint stroke.
                case COLORING:
                    if (isOverColoringArea(x, y, width, height)) {
                        swatchTouched = true;
                    } else {
                        for (int i = 0; i < 10; i++) {
                            if (isNear(x, y, swatchX(width, i), swatchY(height, i), 30f)) {
                                engine.selectColor(i);
                                audio.playLine(YeGongCopy.lineForColorIndex(i));
                                invalidate();
                                return true;
                            }
                        }
                        paintAt(x, y, width, height, false);
                        painting = true;
                    }
                    invalidate();
                    return true;
                // The scroll control grabs within 100 units of the cart position from
                // ScenePainter.
                case SCROLL:
                    if (isNear(x, y, ScenePainter.scaleWidth(width),
                            ScenePainter.computeOffset(width, height), 100f)) {
                        controlTouched = true;
                        controlMode = 1;
                    }
                    invalidate();
                    return true;
                // Pottery is a tap: down within 75 units here, and on release the finger must have
                // moved under 38 units and still be within 79.
                case POTTERY:
                    if (isNear(x, y, width * 0.7f, height * 0.75f, 75f)) {
                        controlTouched = true;
                        controlMode = 2;
                    }
                    invalidate();
                    return true;
                // The pillar handle grabs within 68 units and stops the parent from taking the
                // vertical drag.
                case PILLAR:
                    if (isNear(x, y, width * 0.15f, height * 0.79f, 68f)) {
                        controlTouched = true;
                        controlMode = 3;
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    invalidate();
                    return true;
                // The chain is seeded before hit-testing so the head position is valid; the head
                // grabs within 94 units.
                case FLIGHT:
                case WINDOW_APPROACH:
                case FREE_SKY:
                    if (!ropeSeeded) {
                        seedRope(width, height,
                            engine.stage == YeGongStoryEngine.Stage.FREE_SKY);
                    }
                    if (isNear(x, y, rope.xs[0], rope.ys[0], 94f)) {
                        dragOffsetX = rope.xs[0] - x;
                        dragOffsetY = rope.ys[0] - y;
                        dragging = true;
                        // Grabbing in FREE_SKY clears the engine's ready state; releasing the drag
                        // calls readySky again.
                        if (engine.stage == YeGongStoryEngine.Stage.FREE_SKY) {
                            engine.clearSkyReady();
                        }
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    invalidate();
                    return true;
                // In PATTERN a tap within 100 units of the window views the pattern.
                case PATTERN:
                    if (isNear(x, y, width * 0.69f, height * 0.47f, 100f)) {
                        engine.viewPattern();
                    }
                    invalidate();
                    return true;
                case COMPLETE:
                    replayPressed = cardStartTime >= 0f
                        && StoryEndingCard.isReplayShown(engine.stageTime - cardStartTime
                            + REVEAL_SECONDS, REVEAL_SECONDS)
                        && StoryEndingCard.isReplayHit(x, y, width, height);
                    invalidate();
                    return true;
                default:
                    invalidate();
                    return true;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // While the icon bar is pressed, moves only update its press target.
            if (iconBar.isPressed()) {
                iconBar.updatePressTarget(x, y, width);
                return true;
            }
            // Passing true skips zones that already hold the selected color, so dragging across
            // one zone paints it once.
            if (painting && engine.stage == YeGongStoryEngine.Stage.COLORING) {
                paintAt(x, y, width, height, true);
            }
            if (controlTouched) {
                float dx = x - touchStartX;
                // Scroll progress is the larger of its old value and |dx| / (computeLevel(width) *
                // 80); if computeLevel returned 2, a 160-unit sideways drag gives 1.
                if (controlMode == 1) {
                    scrollProgress = Math.max(scrollProgress, clamp01(
                        Math.abs(dx) / (ScenePainter.computeLevel(width)
                            * 80f)));
                }
                // Only upward movement fills the pillar, at the rate of the larger of 95 and 0.14h
                // units per full fill: 112 units at height 800, but 95 at height 600.
                if (controlMode == 3) {
                    float delta = Math.max(0f, lastTouchY - y);
                    pillarProgress = clamp01(pillarProgress + delta
                        / Math.max(95f, height * 0.14f));
                }
            }
            // The anchor follows the finger plus the grab offset; in WINDOW_APPROACH getting
            // within 76 units of the window latches windowReached.
            if (dragging) {
                rope.clampAnchor(x + dragOffsetX, y + dragOffsetY, width, height);
                if (engine.stage == YeGongStoryEngine.Stage.WINDOW_APPROACH
                        && isNear(x + dragOffsetX, y + dragOffsetY,
                        width * 0.69f, height * 0.47f, 76f)) {
                    windowReached = true;
                }
            }
            lastTouchX = x;
            lastTouchY = y;
            invalidate();
            return true;
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            // Only lifting the tracked pointer ends the drag; other pointers going up are ignored.
            if (event.getPointerId(event.getActionIndex()) == activePointerId) {
                if (dragging && engine.stage == YeGongStoryEngine.Stage.FREE_SKY) {
                    engine.readySky();
                }
                dragging = false;
                rope.snapToHead();
                activePointerId = MotionEvent.INVALID_POINTER_ID;
            }
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            // Button codes from the icon bar: 1 closes the activity, 3 replays the current line, 2
            // toggles sound.
            if (iconBar.isPressed()) {
                int button = iconBar.endPress(x, y, width);
                if (button == 1) {
                    ((Activity) getContext()).finish();
                } else if (button == 3) {
                    audio.replayLine();
                } else if (button == 2) {
                    audio.toggleSound();
                }
                resetInteraction();
                invalidate();
                return true;
            }
            // On release, a start-button press counts only if the finger is still over the button;
            // otherwise the end of a paint stroke saves progress.
            if (engine.stage == YeGongStoryEngine.Stage.COLORING) {
                if (swatchTouched && isOverColoringArea(x, y, width, height)) {
                    engine.startColoring();
                } else if (painting) {
                    saveState();
                }
            } else if (controlTouched) {
                // The scroll opens once progress passes half on release, then jumps to full.
                if (controlMode == 1 && scrollProgress > 0.5f) {
                    scrollProgress = 1f;
                    engine.openScroll();
                }
                if (controlMode == 2
                        && Math.hypot(x - touchStartX, y - touchStartY) < 38.0
                        && isNear(x, y, width * 0.7f, height * 0.75f, 79f)) {
                    engine.openPottery();
                }
                if (controlMode == 3 && pillarProgress >= 0.98f) {
                    pillarProgress = 1f;
                    engine.openPillar();
                }
            } else if (engine.stage == YeGongStoryEngine.Stage.FREE_SKY && dragging) {
                engine.readySky();
            } else if (engine.stage == YeGongStoryEngine.Stage.WINDOW_APPROACH) {
                if (windowReached || (dragging && isNear(
                        x + dragOffsetX, y + dragOffsetY,
                        width * 0.69f, height * 0.47f,
                        84f))) {
                    windowReached = false;
                    engine.peekWindow();
                }
            } else if (engine.stage == YeGongStoryEngine.Stage.COMPLETE
                    && replayPressed
                    && StoryEndingCard.isReplayHit(x, y, width, height)) {
                engine.restart();
                cardStartTime = -1f;
                ropeSeeded = false;
            }
            // Every release ends the gesture, clears the flags and puts the chain head back to
            // rest.
            resetInteraction();
            invalidate();
            return true;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            iconBar.reset();
            resetInteraction();
            invalidate();
            return true;
        }
        return true;
    }

    /**
     * Applies per-stage chain placement and state resets when a stage begins; it runs from onDraw
     * on a stage change and once from onSizeChanged for a restored stage.
     */
    private void enterStageLayout(float width, float height) {
        YeGongStoryEngine.Stage stage = engine.stage;
        appearProgress = 0f;
        // The chain is placed at (0.78w, 0.38h) and its anchor is then set slightly up and to the
        // left, at (0.73w, 0.35h).
        if (stage == YeGongStoryEngine.Stage.DRAGON_HEAR) {
            rope.placeAt(width * 0.78f, height * 0.38f);
            ropeSeeded = true;
            rope.clampAnchor(width * 0.73f, height * 0.35f, width, height);
        }
        if (stage == YeGongStoryEngine.Stage.DRAGON_WAKE) rope.snapToHead();
        if (stage == YeGongStoryEngine.Stage.YE_SURPRISED) {
            surpriseCued = false;
        }
        if (stage == YeGongStoryEngine.Stage.FLIGHT) {
            if (!ropeSeeded) seedRope(width, height, false);
            rope.snapToHead();
            for (int i = 0; i < caught.length; i++) caught[i] = false;
        }
        if (stage == YeGongStoryEngine.Stage.PILLAR) pillarProgress = 0f;
        // The head is recorded as the start of the arrival arc before it is snapped back to rest.
        if (stage == YeGongStoryEngine.Stage.DRAGON_ARRIVE) {
            arriveX = rope.xs[0];
            arriveY = rope.ys[0];
            rope.snapToHead();
        }
        if (stage == YeGongStoryEngine.Stage.PATTERN) rope.snapToHead();
        // An already placed chain keeps its position; it is only placed fresh when not yet seeded.
        if (stage == YeGongStoryEngine.Stage.WINDOW_APPROACH) {
            if (!ropeSeeded) rope.placeAt(width * 0.78f, height * 0.4f);
            ropeSeeded = true;
            rope.snapToHead();
            windowReached = false;
        }
        if (stage == YeGongStoryEngine.Stage.WINDOW_PEEK) {
            rope.clampAnchor(width * 0.69f, height * 0.47f, width, height);
        }
        if (stage == YeGongStoryEngine.Stage.YE_SURPRISED
                || stage == YeGongStoryEngine.Stage.STORY_REVEAL) {
            rope.snapToHead();
        }
        // Snapshot of every point before the tail is pulled into the hall, so the pull can
        // interpolate from it.
        if (stage == YeGongStoryEngine.Stage.TAIL_IN_HALL) {
            for (int i = 0; i < savedXs.length; i++) {
                savedXs[i] = rope.xs[i];
                savedYs[i] = rope.ys[i];
            }
        }
        if (stage == YeGongStoryEngine.Stage.DRAGON_RETURN) {
            rope.clampAnchor(width * 0.21f, height * 0.38f, width, height);
        }
        if (stage == YeGongStoryEngine.Stage.FREE_SKY) {
            if (!ropeSeeded) seedRope(width, height, true);
            rope.snapToHead();
        }
        if (stage == YeGongStoryEngine.Stage.RETURN_PORTAL) {
            rope.clampAnchor(width * 0.75f, height * 0.34f, width, height);
        }
        if (stage == YeGongStoryEngine.Stage.COMPLETE) {
            rope.snapToHead();
            cardStartTime = -1f;
        }
        // Coloring starts a fresh run: the chain is unplaced and the scroll, pillar and glow
        // progress are cleared.
        if (stage == YeGongStoryEngine.Stage.COLORING) {
            ropeSeeded = false;
            colorProgress = 0f;
            pillarProgress = 0f;
            scrollProgress = 0f;
            colorGlow = 0f;
        }
        // Any stage change ends a drag, control press or paint stroke already in progress.
        dragging = false;
        controlTouched = false;
        painting = false;
        swatchTouched = false;
    }

    /**
     * Clears all gesture state and releases the tracked pointer so the next ACTION_DOWN starts
     * fresh.
     */
    private void resetInteraction() {
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        replayPressed = false;
        swatchTouched = false;
        painting = false;
        controlTouched = false;
        dragging = false;
        controlMode = 0;
        rope.snapToHead();
    }

    private void saveState() {
        stateStore.save(engine);
    }

    /**
     * Free-sky seeding starts slightly further right (0.70w against 0.68w) and keeps the flight
     * catch flags, while any other seeding clears them.
     */
    private void seedRope(float width, float height, boolean farSky) {
        rope.placeAt(width * (farSky ? 0.70f : 0.68f), height * 0.41f);
        ropeSeeded = true;
        if (!farSky) {
            for (int i = 0; i < caught.length; i++) caught[i] = false;
        }
    }

    /**
     * Hit box of the start button: half its width plus 4 sideways and 33.5 (half the 59 height
     * plus 4) up and down; at 400x800 that is x in 52..348 and y in 700.5..767.5. It returns false
     * until something is painted and the button has begun to appear.
     */
    private boolean isOverColoringArea(float x, float y, float width, float height) {
        if (engine.stage != YeGongStoryEngine.Stage.COLORING) return false;
        if (engine.paintedMask == 0 || colorGlow <= 0.001f) return false;
        float visibleWidth = coloringWidth(width);
        float centerY = coloringTop(height);
        return Math.abs(x - width * 0.5f) <= visibleWidth * 0.5f + 4f
            && Math.abs(y - centerY) <= 33.5f;
    }

    /**
     * The touch is mapped into fish-local units by subtracting the fish origin and dividing by its
     * scale; zoneAt returns a negative value for a miss, which paints nothing.
     */
    private void paintAt(float x, float y, float width, float height,
            boolean onlyChanged) {
        float scale = coloringScale(width);
        int zone = FishPainter.zoneAt(
            (x - originX(width)) / scale,
            (y - originY(height)) / scale);
        if (zone >= 0) {
            if (onlyChanged && engine.paintColors[zone]
                    == YeGongCopy.COLOR_VALUES[engine.colorIndex]) {
                return;
            }
            engine.paint(zone);
        }
    }

    private float coloringScale(float width) {
        // Scale grows with width but stays within 0.73..1.19: width 400 gives 346 / 345, about
        // 1.003, and width 300 gives about 0.713, clamped to 0.73.
        return Math.min(1.19f, Math.max(0.73f, (width - 54f)
            / 345f));
    }

    private float coloringWidth(float width) {
        // Button width capped at 300; width 400 gives 288.
        return Math.min(300f, width * 0.72f);
    }

    private float coloringTop(float height) {
        return height - SWATCH_ROW_OFFSET;
    }

    private float originX(float width) {
        return width * 0.77f;
    }

    private float originY(float height) {
        return height * 0.385f;
    }

    /**
     * Two rows of five swatches centred on column 2, spaced by the smaller of 67 and (width - 62)
     * / 4; at width 400 the spacing is 67, so x runs from 66 to 334.
     */
    private float swatchX(float width, int index) {
        int column = index % 5;
        return width * 0.5f + (column - 2) * Math.min(67f, (width - 62f) / 4f);
    }

    private float swatchY(float height, int index) {
        // Indexes 0..4 sit 205 units above the bottom edge and 5..9 sit 143 above.
        return height - (index < 5 ? 205f : 143f);
    }

    private float buttonX(float width, int index) {
        // Clamped to [SIDE_MARGIN + 19, width - SIDE_MARGIN]; at width 200 target 0 would be 72
        // and is raised to 78.
        return Math.max(SIDE_MARGIN + 19f,
            Math.min(width - SIDE_MARGIN, width * FREE_SKY_X_RATIOS[index]));
    }

    private float buttonY(float height, int index) {
        // Clamped to [147, height - 174]; at height 800 target 1 stays at 376.
        return Math.max(147f,
            Math.min(height - 174f, height * FREE_SKY_Y_RATIOS[index]));
    }

    private float flightX(float width, int index) {
        return width * FLIGHT_X_RATIOS[index];
    }

    private float flightY(float height, int index) {
        return height * FLIGHT_Y_RATIOS[index];
    }

    private boolean isFlying() {
        return engine.stage == YeGongStoryEngine.Stage.FLIGHT
            || engine.stage == YeGongStoryEngine.Stage.FREE_SKY;
    }

    /**
     * True for the stages listed, in which the full sprite is drawn without the window clip.
     */
    private boolean dragonVisible() {
        switch (engine.stage) {
            case DRAGON_RETURN:
            case COLORING:
            case DRAGON_HEAR:
            case DRAGON_WAKE:
            case FLIGHT:
            case FREE_SKY:
            case RETURN_PORTAL:
            case COMPLETE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Opacity of the village scene layer for a stage: 1 shows it fully, 0 leaves only the mountain
     * scene. DRAGON_ARRIVE and COLOR_TO_HOME fade it in, while DRAGON_HEAR and DRAGON_RETURN fade
     * it out over their set durations.
     */
    private float dragonProgress(YeGongStoryEngine.Stage stage) {
        switch (stage) {
            case DRAGON_ARRIVE:
                return smoothStep(engine.stageTime / 2.3f);
            case DRAGON_HEAR:
                return 1f - smoothStep(engine.stageTime / 2.6f);
            case DRAGON_RETURN:
                return 1f - smoothStep(engine.stageTime / 3.2f);
            case COLOR_TO_HOME:
                return smoothStep(engine.stageTime / 2.4f);
            case COLORING:
            case FLIGHT:
            case FREE_SKY:
            case DRAGON_WAKE:
            case RETURN_PORTAL:
            case COMPLETE:
                return 0f;
            default:
                return 1f;
        }
    }

    /**
     * Vertical scene offset that shrinks to 0 as the scene becomes opaque; at height 800 and
     * progress 0.5 in DRAGON_ARRIVE it is 18 units down, while the hear and return stages move it
     * upward as it fades.
     */
    private float dragonSlideOffset(YeGongStoryEngine.Stage stage, float height,
            float progress) {
        switch (stage) {
            case DRAGON_HEAR:
            case DRAGON_RETURN:
                return -height * 0.035f * (1f - progress);
            case COLOR_TO_HOME:
            case DRAGON_ARRIVE:
                return height * 0.045f * (1f - progress);
            default:
                return 0f;
        }
    }

    private void drawLayers(Canvas canvas, float width, float height, float time) {
        YeGongStoryEngine.Stage stage = engine.stage;
        // Coloring draws only the mountain, the fish at its coloring origin and the swatch row,
        // then skips every other layer.
        if (stage == YeGongStoryEngine.Stage.COLORING) {
            ScenePainter.drawMountainScene(canvas, paint, width, height, time);
            drawFishAt(canvas, width, height, time, originX(width), originY(height),
                coloringScale(width), 0.18f);
            drawSwatches(canvas, width, height, time);
            return;
        }
        float progress = dragonProgress(stage);
        float slide = dragonSlideOffset(stage, height, progress);
        // The mountain is drawn underneath whenever the village layer is not fully opaque, so a
        // fading scene blends over it.
        if (progress < 0.999f) {
            ScenePainter.drawMountainScene(canvas, paint, width, height, time);
        }
        // The fish flies from its coloring origin to (1.16w, 0.13h) over 2.4 s, shrinking toward
        // 0.80 scale, while its alpha rises from 0.18 to 1 in the first 0.75 s.
        if (stage == YeGongStoryEngine.Stage.COLOR_TO_HOME) {
            float t = smoothStep(engine.stageTime / 2.4f);
            drawFishAt(canvas, width, height, time,
                lerp(originX(width), width * 1.16f, t),
                lerp(originY(height), height * 0.13f, t),
                lerp(coloringScale(width), 0.80f, t),
                lerp(0.18f, 1f, smoothStep(engine.stageTime / 0.75f)));
        }
        drawSceneLayer(canvas, width, height, time, stage, progress, slide);
        if (stage == YeGongStoryEngine.Stage.COLOR_TO_HOME) return;

        // Flight and free-sky targets dim their bushes and show orbit dots once taken; untaken
        // ones show a hint orb.
        if (stage == YeGongStoryEngine.Stage.FLIGHT) {
            for (int i = 0; i < 3; i++) {
                float x = flightX(width, i);
                float y = flightY(height, i);
                ScenePainter.drawFadingBushes(canvas, paint, x, y, 41f,
                    caught[i] ? 0.30f : 1f);
                if (!caught[i]) {
                    drawFadingOrb(canvas, x, y, time, 34f);
                } else {
                    ScenePainter.drawOrbitDots(canvas, paint, x, y, time);
                }
            }
        } else if (stage == YeGongStoryEngine.Stage.FREE_SKY) {
            for (int i = 0; i < 3; i++) {
                float x = buttonX(width, i), y = buttonY(height, i);
                boolean captured = (engine.skyCloudMask & (1 << i)) != 0;
                ScenePainter.drawFadingBushes(canvas, paint, x, y, 39f,
                    captured ? 0.39f : 1f);
                if (captured) {
                    ScenePainter.drawOrbitDots(canvas, paint, x, y, time);
                } else {
                    drawFadingOrb(canvas, x, y, time, 35f);
                }
            }
        }

        if (stage == YeGongStoryEngine.Stage.DRAGON_HEAR
                || stage == YeGongStoryEngine.Stage.DRAGON_WAKE
                || stage == YeGongStoryEngine.Stage.FLIGHT
                || stage == YeGongStoryEngine.Stage.FREE_SKY
                || stage == YeGongStoryEngine.Stage.RETURN_PORTAL
                || stage == YeGongStoryEngine.Stage.COMPLETE) {
            // The full sprite is drawn in these stages; in DRAGON_HEAR it fades in over 1.15 s.
            if (!ropeSeeded) seedRope(width, height, false);
            float alpha = stage == YeGongStoryEngine.Stage.DRAGON_HEAR
                ? smoothStep(engine.stageTime / 1.15f) : 1f;
            drawSpriteAlpha(canvas, width, height, time, alpha);
        }

        // Hint orbs sit at the same points the touch handler tests for the scroll, pottery and
        // pillar controls.
        if (stage == YeGongStoryEngine.Stage.SCROLL) {
            drawFadingOrb(canvas, ScenePainter.scaleWidth(width),
                ScenePainter.computeOffset(width, height), time, 42f);
        }
        if (stage == YeGongStoryEngine.Stage.POTTERY) {
            drawFadingOrb(canvas, width * 0.70f, height * 0.75f, time,
                44f);
        }
        if (stage == YeGongStoryEngine.Stage.PILLAR) {
            float knobX = width * 0.15f;
            drawFadingOrb(canvas, knobX, height * 0.79f, time, 36f);
            // A smaller orb follows the fill from 0.81h up to 0.535h while the pillar is partly
            // open, and is left out of thumbnails.
            if (pillarProgress > 0.02f && pillarProgress < 0.98f) {
                float y = lerp(height * 0.81f, height * 0.535f, pillarProgress);
                if (!capturing) ScenePainter.drawGlowOrb(canvas, paint, knobX, y, time,
                    22f);
            }
        }

        // Two small bushes trail the head and the fourth point during arrival.
        if (stage == YeGongStoryEngine.Stage.DRAGON_ARRIVE) {
            ScenePainter.drawFadingBushes(canvas, paint,
                rope.xs[0] - 48f, rope.ys[0] + 18f,
                19f, 0.65f);
            ScenePainter.drawFadingBushes(canvas, paint,
                rope.xs[3] - 26f, rope.ys[3] + 14f,
                15f, 0.43f);
        }
        // Window-side stages draw the sprite clipped by the window, plus hint orbs at the window
        // point for PATTERN and WINDOW_APPROACH.
        if (stage == YeGongStoryEngine.Stage.DRAGON_ARRIVE
                || stage == YeGongStoryEngine.Stage.PATTERN
                || stage == YeGongStoryEngine.Stage.WINDOW_APPROACH
                || stage == YeGongStoryEngine.Stage.WINDOW_PEEK
                || stage == YeGongStoryEngine.Stage.YE_SURPRISED
                || stage == YeGongStoryEngine.Stage.YE_ESCAPE
                || stage == YeGongStoryEngine.Stage.TAIL_IN_HALL
                || stage == YeGongStoryEngine.Stage.YE_ESCAPE_AGAIN
                || stage == YeGongStoryEngine.Stage.DRAGON_CONFUSED
                || stage == YeGongStoryEngine.Stage.STORY_REVEAL
                || stage == YeGongStoryEngine.Stage.DRAGON_RETURN) {
            drawTailStage(canvas, width, height, time, stage, progress, slide);
            if (stage == YeGongStoryEngine.Stage.PATTERN) {
                drawFadingOrb(canvas, width * 0.69f, height * 0.47f, time,
                    38f);
            }
            if (stage == YeGongStoryEngine.Stage.WINDOW_APPROACH) {
                drawFadingOrb(canvas, width * 0.69f, height * 0.47f, time,
                    53f);
            }
        }
    }

    private void drawSceneLayer(Canvas canvas, float width, float height,
            float time, YeGongStoryEngine.Stage stage, float progress, float slide) {
        // Nothing is drawn when the scene is fully faded.
        if (progress <= 0.001f) return;
        canvas.save();
        canvas.translate(0f, slide);
        if (progress >= 0.999f) {
            drawScene(canvas, width, height, time, stage);
        } else {
            // The layer bounds reach 10% above and below the view so the slide offset does not cut
            // off the faded scene.
            int save = canvas.saveLayerAlpha(0f, -height * 0.10f, width,
                height * 1.10f, Math.round(255f * progress), Canvas.ALL_SAVE_FLAG);
            drawScene(canvas, width, height, time, stage);
            canvas.restoreToCount(save);
        }
        canvas.restore();
    }

    private void drawScene(Canvas canvas, float width, float height, float time,
            YeGongStoryEngine.Stage stage) {
        ScenePainter.drawVillageScene(canvas, paint, width, height, time);
        boolean afterOpen = stage == YeGongStoryEngine.Stage.YE_SURPRISED
            || stage == YeGongStoryEngine.Stage.YE_ESCAPE
            || stage == YeGongStoryEngine.Stage.TAIL_IN_HALL
            || stage == YeGongStoryEngine.Stage.YE_ESCAPE_AGAIN
            || stage == YeGongStoryEngine.Stage.DRAGON_CONFUSED
            || stage == YeGongStoryEngine.Stage.STORY_REVEAL
            || stage == YeGongStoryEngine.Stage.DRAGON_RETURN;
        // Scroll state comes from enum order: live progress during SCROLL, fully open in any later
        // stage, closed before it.
        float scrollLevel = stage == YeGongStoryEngine.Stage.SCROLL ? scrollProgress
            : stage.ordinal() > YeGongStoryEngine.Stage.SCROLL.ordinal() ? 1f : 0f;
        ScenePainter.drawCart(canvas, paint, ScenePainter.scaleWidth(width),
            ScenePainter.computeOffset(width, height), scrollLevel,
            ScenePainter.computeLevel(width));
        ScenePainter.drawSignBoard(canvas, paint, width, height, time, afterOpen);
        // The lantern lights only after the pillar is opened and past POTTERY, fading in over 0.65
        // s while still in PILLAR.
        float lanternLevel = engine.pillarOpened
            && stage.ordinal() > YeGongStoryEngine.Stage.POTTERY.ordinal()
            ? (stage == YeGongStoryEngine.Stage.PILLAR
            ? smoothStep(engine.stageTime / 0.65f) : 1f) : 0f;
        ScenePainter.drawLantern(canvas, paint, width * 0.70f, height * 0.77f,
            0f, lanternLevel);
        ScenePainter.drawTankGauge(canvas, paint, width * 0.15f, height * 0.83f,
            height * 0.30f, pillarProgress);

        float standingX = width * 0.42f;
        // The escape spot is 0.15w plus a step clamped to 50..65; width 400 gives 60 + 60 = 120.
        float upsideDownX = width * 0.15f + Math.min(65f,
            Math.max(50f, width * 0.15f));
        float x = standingX;
        float walking = 0f;
        // The character walks in from -92 on arrival, walks to the escape spot, then off-screen to
        // -94, and stays off-screen in the final dragon stages.
        if (stage == YeGongStoryEngine.Stage.COLOR_TO_HOME) {
            float t = smoothStep(engine.stageTime / 2.4f);
            x = lerp(-92f, standingX, t);
            walking = t < 0.998f ? 1f : 0f;
        } else if (stage == YeGongStoryEngine.Stage.YE_ESCAPE) {
            x = lerp(standingX, upsideDownX,
                smoothStep(engine.stageTime / 2.4f));
            walking = 1f;
        } else if (stage == YeGongStoryEngine.Stage.TAIL_IN_HALL) {
            x = upsideDownX;
        } else if (stage == YeGongStoryEngine.Stage.YE_ESCAPE_AGAIN) {
            x = lerp(upsideDownX, -94f,
                smoothStep(engine.stageTime / 2.4f));
            walking = 1f;
        } else if (stage == YeGongStoryEngine.Stage.DRAGON_CONFUSED
                || stage == YeGongStoryEngine.Stage.STORY_REVEAL
                || stage == YeGongStoryEngine.Stage.DRAGON_RETURN) {
            x = -94f;
        }

        float jumpOffset = 0f;
        // Two sine hops: a 38-unit jump peaking near stageTime 0.6 s, then a 12-unit bounce
        // peaking near 1.36 s.
        if (stage == YeGongStoryEngine.Stage.YE_SURPRISED) {
            float t = clamp01((engine.stageTime - 0.16f) / 0.89f);
            float settle = clamp01((engine.stageTime - 1.08f) / 0.56f);
            jumpOffset = (float) (Math.sin(t * Math.PI) * 38.0
                + Math.sin(settle * Math.PI) * 12.0);
            if (jumpOffset < 0f) jumpOffset = 0f;
        }
        ScenePainter.drawCharacterLifted(canvas, paint, x, height * 0.85f,
            1.02f, time, afterOpen ? 1 : 0, walking, jumpOffset);
    }

    private void drawTailStage(Canvas canvas, float width, float height, float time,
            YeGongStoryEngine.Stage stage, float sceneProgress, float slide) {
        // The chain gets a fallback placement if no earlier stage placed it.
        if (!ropeSeeded) {
            rope.placeAt(width * 0.78f, height * 0.40f);
            ropeSeeded = true;
        }
        // Over 2.3 s the points from index 8 on move from their snapshot toward a slanted line in
        // the hall; in YE_ESCAPE_AGAIN they stay fully moved.
        if (stage == YeGongStoryEngine.Stage.TAIL_IN_HALL
                || stage == YeGongStoryEngine.Stage.YE_ESCAPE_AGAIN) {
            float t = stage == YeGongStoryEngine.Stage.TAIL_IN_HALL
                ? smoothStep(engine.stageTime / 2.3f) : 1f;
            // Tail segments from index 8 onward are pulled into the hall.
            for (int i = 8; i < rope.xs.length; i++) {
                // With 15 points u runs from 1/8 at index 8 to 7/8 at index 14, so index 8 aims at
                // (0.506w, 0.451h).
                float u = (i - 7f) / (rope.xs.length - 7f);
                rope.xs[i] = lerp(savedXs[i], width * (0.54f - 0.27f * u), t);
                rope.ys[i] = lerp(savedYs[i], height * (0.43f + 0.17f * u), t);
            }
        }
        // The unclipped sprite fades out as the scene fades in, cross-fading with the clipped
        // version below.
        drawSpriteAlpha(canvas, width, height, time, 1f - sceneProgress);
        if (sceneProgress <= 0.001f) return;
        // When the scene is fully opaque the offscreen alpha layer is skipped.
        if (sceneProgress >= 0.999f) {
            drawClippedSprite(canvas, width, height, time, stage, slide);
            canvas.save();
            canvas.translate(0f, slide);
            ScenePainter.drawWindowGrid(canvas, paint, width, height);
            canvas.restore();
            return;
        }
        int save = canvas.saveLayerAlpha(0f, 0f, width, height,
            Math.round(255f * sceneProgress), Canvas.ALL_SAVE_FLAG);
        drawClippedSprite(canvas, width, height, time, stage, slide);
        canvas.save();
        canvas.translate(0f, slide);
        ScenePainter.drawWindowGrid(canvas, paint, width, height);
        canvas.restore();
        canvas.restoreToCount(save);
    }

    private void drawSpriteAlpha(Canvas canvas, float width, float height,
            float time, float alpha) {
        // Fully transparent draws nothing, and fully opaque draws without an offscreen layer.
        if (alpha <= 0.001f) return;
        if (alpha >= 0.999f) {
            FishPainter.drawSprite(canvas, paint, rope, engine.paintColors,
                2, time, 1f, 1f, engine.points,
                engine.pointCount);
            return;
        }
        int save = canvas.saveLayerAlpha(0f, 0f, width, height,
            Math.round(255f * alpha), Canvas.ALL_SAVE_FLAG);
        FishPainter.drawSprite(canvas, paint, rope, engine.paintColors,
            2, time, 1f, 1f, engine.points,
            engine.pointCount);
        canvas.restoreToCount(save);
    }

    private void drawClippedSprite(Canvas canvas, float width, float height,
            float time, YeGongStoryEngine.Stage stage, float slide) {
        // The clip joins a sky region above a curve with the window rectangle and, in tail stages,
        // the hall rectangle; WINDING makes the shapes add up.
        clipPath.reset();
        clipPath.setFillType(Path.FillType.WINDING);
        clipPath.moveTo(0, 0);
        clipPath.lineTo(width, 0);
        clipPath.lineTo(width, height * 0.30f);
        clipPath.quadTo(width * 0.5f, height * 0.16f, 0, height * 0.30f);
        clipPath.close();
        float windowX = width * 0.69f, windowY = height * 0.47f;
        float pillarX = width * 0.15f;
        // Window half-size follows the pillar position: width 400 gives 51 wide, height 800 gives
        // 84 high; the rectangle is skipped if either is 3 or less.
        float halfWidth = pillarX - 9f;
        float halfHeight = height * 0.115f - 8f;
        if (halfWidth > 3f && halfHeight > 3f) {
            clipPath.addRect(windowX - halfWidth, windowY - halfHeight,
                windowX + halfWidth, windowY + halfHeight, Path.Direction.CW);
        }
        if (stage == YeGongStoryEngine.Stage.TAIL_IN_HALL
                || stage == YeGongStoryEngine.Stage.YE_ESCAPE_AGAIN) {
            clipPath.addRect(width * 0.206f + 5f,
                height * 0.441f + 6f, width * 0.373f - 5f,
                height * 0.80f - 4f, Path.Direction.CW);
        }
        canvas.save();
        canvas.translate(0f, slide);
        // The clip is set in slid coordinates so it moves with the scene, and the translate back
        // keeps the sprite itself in place.
        canvas.clipPath(clipPath);
        float frameY = height * 0.83f;
        maskPath.reset();
        // EVEN_ODD with a rectangle over everything plus the gauge's rounded rectangle cuts the
        // gauge out, so the sprite never covers it.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(-8f, -height * 0.10f, width + 8f,
            height * 1.10f, Path.Direction.CW);
        maskPath.addRoundRect(pillarX - 44f,
            frameY - height * 0.30f - 12f,
            pillarX + 44f, frameY + 5f,
            8f, 8f, Path.Direction.CW);
        canvas.clipPath(maskPath);
        canvas.translate(0f, -slide);
        FishPainter.drawSprite(canvas, paint, rope, engine.paintColors,
            2, time, 1f, 1f, engine.points,
            engine.pointCount);
        canvas.restore();
    }

    /**
     * Celebration figure callback, drawn up and right of the given point with scale capped at
     * 0.95; a scale of 2 gives 0.84.
     */
    private void drawFigure(Canvas canvas, float x, float y, float scale, float time) {
        FishPainter.drawWaving(canvas, paint, x + 68f,
            y - 130f, Math.min(0.95f, 0.42f * scale),
            engine.paintColors, 2,
            time, 1f, 1f, engine.points, engine.pointCount);
    }

    private void drawFishAt(Canvas canvas, float width, float height, float time,
            float x, float y, float scale, float alpha) {
        FishPainter.drawWaving(canvas, paint, x, y, scale, engine.paintColors,
            2, time, alpha, 1f,
            engine.points, engine.pointCount);
    }

    /**
     * Each swatch is a 27-unit translucent white ring behind its 22-unit color, and the selected
     * one gets a 26-unit stroke outline.
     */
    private void drawSwatches(Canvas canvas, float width, float height, float time) {
        for (int i = 0; i < 10; i++) {
            float x = swatchX(width, i), y = swatchY(height, i);
            applyFill(paint, 0x88FFFFFF);
            canvas.drawCircle(x, y, 27f, paint);
            applyFill(paint, YeGongCopy.COLOR_VALUES[i]);
            canvas.drawCircle(x, y, 22f, paint);
            if (engine.colorIndex == i) {
                applyStroke(paint, 0xFFF1AA4C, 4f);
                canvas.drawCircle(x, y, 26f, paint);
            }
        }
        drawStartButton(canvas, width, height, time);
    }

    private void drawStartButton(Canvas canvas, float width, float height, float time) {
        // The button is hidden until something is painted; it then eases in with colorGlow.
        if (engine.paintedMask == 0 || colorGlow <= 0.001f) return;
        float appear = smoothStep(colorGlow);
        float w = coloringWidth(width), h = 59f, x = width * 0.5f,
            y = coloringTop(height);
        // Scale eases from 0.86 to 1 with a sine bump of up to 0.07 mid-fade; alpha never drops
        // below 1.
        float scale = 0.86f + 0.14f * appear
            + (float) Math.sin(colorGlow * Math.PI) * 0.07f;
        int alpha = Math.max(1, Math.min(255, Math.round(255f * appear)));
        // The layer is padded by 24 and 22 units around the button so the shadow and the scale
        // bump stay inside it.
        int save = canvas.saveLayerAlpha(x - w * 0.5f - 24f,
            y - h * 0.5f - 22f, x + w * 0.5f + 24f,
            y + h * 0.5f + 22f, alpha, Canvas.ALL_SAVE_FLAG);
        // The button drops in from 13 units lower and shrinks a little more while pressed.
        canvas.translate(x, y + (1f - appear) * 13f);
        canvas.scale(scale, scale);
        if (swatchTouched) canvas.scale(0.965f, 0.965f);
        float left = -w * 0.5f, right = w * 0.5f, top = -h * 0.5f,
            bottom = h * 0.5f, radius = h * 0.5f;
        applyFill(paint, 0x2854475B);
        canvas.drawRoundRect(left + 1f, top + 7f,
            right + 1f, bottom + 8f,
            radius, radius, paint);
        applyFill(paint, 0xEEFFFFFF);
        canvas.drawRoundRect(left - 4f, top - 4f,
            right + 4f, bottom + 4f,
            radius + 4f, radius + 4f, paint);
        applyFill(paint, 0xFFFFB96A);
        if (gradient == null || cachedGradientWidth != w) {
            cachedGradientWidth = w;
            gradient = new LinearGradient(left, top, right, bottom, 0xFFFF956A,
                0xFFFFC968, Shader.TileMode.CLAMP);
        }
        // The shader is cleared right after use so it does not tint the later fills on the shared
        // paint.
        paint.setShader(gradient);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
        paint.setShader(null);
        applyFill(paint, 0x57FFFFFF);
        canvas.drawRoundRect(left + 13f, top + 7f,
            right - 13f, top + 14f,
            4f, 4f, paint);
        float play = (float) Math.sin(time * 2.8f) * 1.2f;
        applyFill(paint, 0xD9FFF8E1);
        canvas.drawCircle(left + 30f, -2f,
            8f + play, paint);
        applyFill(paint, 0xC7FFFFFF);
        canvas.drawCircle(left + 48f, -15f,
            3f, paint);
        float arrowX = right - 31f;
        applyFill(paint, 0x62FFFFFF);
        canvas.drawCircle(arrowX, 0f, 18f, paint);
        applyStroke(paint, 0xFF9D696A, 3.6f);
        canvas.drawLine(arrowX - 7f, 0f, arrowX + 7f, 0f, paint);
        canvas.drawLine(arrowX + 1f, -7f,
            arrowX + 8f, 0f, paint);
        canvas.drawLine(arrowX + 8f, 0f,
            arrowX + 1f, 7f, paint);
        applyFill(paint, 0xFF794B51);
        paint.setTypeface(BUTTON_TYPEFACE);
        paint.setTextSize(25f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The baseline is offset by -(ascent + descent) / 2 so the text is centred vertically on
        // the button.
        canvas.drawText("开始", -1f, -(metrics.ascent + metrics.descent) * 0.5f, paint);
        canvas.restoreToCount(save);
    }

    private void drawFadingOrb(Canvas canvas, float x, float y, float time, float radius) {
        // Hint orbs are left out of thumbnails and fade with appearProgress.
        if (capturing) return;
        float alpha = smoothStep(appearProgress);
        if (alpha <= 0.001f) return;
        if (alpha >= 0.999f) {
            ScenePainter.drawGlowOrb(canvas, paint, x, y, time, radius);
            return;
        }
        // The layer box is the orb radius plus 17 on each side, leaving room for the glow.
        float guard = radius + 17f;
        int save = canvas.saveLayerAlpha(x - guard, y - guard, x + guard, y + guard,
            Math.round(255f * alpha), Canvas.ALL_SAVE_FLAG);
        ScenePainter.drawGlowOrb(canvas, paint, x, y, time, radius);
        canvas.restoreToCount(save);
    }

    private void renderThumbnail(Canvas canvas) {
        // The finally block clears capturing even if drawing throws, so the live view gets its
        // orbs back.
        capturing = true;
        try {
            drawLayers(canvas, s.scaledWidth, s.scaledHeight,
                engine.totalTime);
        } finally {
            capturing = false;
        }
    }

    private static float smoothStep(float value) {
        return YeGongStoryEngine.smoothStep(value);
    }

    private static float clamp01(float value) {
        return YeGongStoryEngine.clamp01(value);
    }

    /**
     * The progress is clamped, so the result never overshoots: lerp(-92, 168, 1.3) returns 168.
     */
    private static float lerp(float start, float end, float progress) {
        return start + (end - start) * clamp01(progress);
    }

    private static boolean isNear(float x1, float y1, float x2, float y2,
            float radius) {
        // Inclusive: a point exactly radius away counts as near.
        return Math.hypot(x1 - x2, y1 - y2) <= radius;
    }

    /**
     * Resets shader, style and stroke width, so settings from an earlier stroke or gradient never
     * carry into a fill.
     */
    private static void applyFill(Paint target, int color) {
        target.setShader(null);
        target.setAntiAlias(true);
        target.setStyle(Paint.Style.FILL);
        target.setColor(color);
        target.setStrokeWidth(1f);
    }

    /**
     * Builds on applyFill, so no earlier shader or width stays on the paint.
     */
    private static void applyStroke(Paint target, int color, float width) {
        applyFill(target, color);
        target.setStyle(Paint.Style.STROKE);
        target.setStrokeCap(Paint.Cap.ROUND);
        target.setStrokeJoin(Paint.Join.ROUND);
        target.setStrokeWidth(width);
    }
}

/*
 * Runs the interactive plum story as one custom view that drives a `WangMeiStoryEngine` and draws
 * every frame in design units from a `ScreenScaler`. Each `onDraw` advances the engine by a capped
 * time step, eases the scroll toward the walker, places the camera focus, and then paints sky,
 * scenery, figures, the main character, stage hints and the icon bar through `SceneRenderer`.
 * `onTouchEvent` converts touches to design coordinates and picks a drag mode from the current
 * stage on `ACTION_DOWN`. `ACTION_MOVE` feeds that mode to the engine or to the tilt and anchor
 * fields, and `ACTION_UP` finishes it and saves progress. The engine calls back through the `Host`
 * methods for audio and saving, while a memory recorder snapshots a stripped-down scene via
 * `drawWorld`.
 */
package com.renriren.story.wangmeizhike;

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
 * Acts as the engine's host, so the engine reaches audio and persistence only through the
 * overridden methods below.
 */
public final class WangMeiStoryView extends View implements WangMeiStoryEngine.Host {
    /**
     * Maps screen pixels to design coordinates; `scaledWidth` and `scaledHeight` are the design
     * size that all layout below is measured in.
     */
    private final ScreenScaler viewport = new ScreenScaler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StoryIconBar iconBar = new StoryIconBar();
    private final SceneRenderer renderer = new SceneRenderer();
    private final StoryStateStore stateStore;
    private final StoryAudioController effectPlayer;
    private final WangMeiStoryEngine engine;
    private final StoryMemoryRecorder memoryRecorder;
    private final StoryEndingCelebration endingCelebration;
    private final StoryEndingCelebration.FigureDrawer celebrationDrawer;
    /**
     * Previous frame's stage, compared in `onDraw` to notice the switch away from `COLORING` and
     * reset the recorder.
     */
    private WangMeiStoryEngine.Stage lastStage;
    /**
     * Zero means there is no previous frame, so the next delta is 0; `pause` and `resume` reset it
     * so time spent away is never fed to the engine.
     */
    private long lastFrameTime;
    private boolean running = true;
    private float horizonY;
    /**
     * Horizontal scroll in design units; a world x minus this gives the on-screen x, and it eases
     * toward `getScrollTarget` each frame.
     */
    private float worldOffset;
    /**
     * Holds one of the `DRAG_*` constants, chosen on `ACTION_DOWN` from the stage and read by
     * `ACTION_MOVE` and `ACTION_UP`.
     */
    private int dragMode;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    /**
     * Centre and scale at which the main character is drawn, recomputed by `updateCamera` each
     * frame and also used as touch targets and hint positions.
     */
    private float focusX;
    private float focusY;
    private float cameraScale = .53f;
    /**
     * Rotation in degrees applied around the focus point when drawing the character; every touch
     * end sets it back to 0.
     */
    private float tiltAngle;
    private float footstepTimer;
    /**
     * Set by tapping the spring target so walking continues after the finger lifts; cleared once
     * the stage leaves `FIND_SPRING` or the spring is found.
     */
    private boolean springTapped;
    /**
     * Becomes true once a cell is painted on the start screen, which lets the start button begin
     * fading in.
     */
    private boolean plumSelected;
    /**
     * Runs from 0 to 1 as the start button appears; `drawLabeledButton` skips drawing at 0.001 or
     * below.
     */
    private float fadeProgress;
    /**
     * Armed on `ACTION_DOWN` over a visible start button; the story starts only if the lift also
     * lands on the button.
     */
    private boolean startPressed;
    private boolean endingRestartArmed;
    /**
     * Button gradient cached for one button size; the -1 sizes force it to be built on first use.
     */
    private LinearGradient gradient;
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float gradientWidth = -1f;
    private float gradientHeight = -1f;
    /**
     * Finger-following position of the character during plum and pour drags, and the start point
     * for the `WATER_FULL` camera glide; values of 1 or below mean "use the centre".
     */
    private float dragAnchorX;
    private float dragAnchorY;
    private boolean inSnapshotDraw;
    /**
     * Ensures `finishHost` is posted only once after the celebration ends.
     */
    private boolean finishPosted;

    // A non-empty stageName starts the story at that stage and disables the parent overlay.
    public WangMeiStoryView(Context context, String stageName) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setContentDescription("望梅止渴互动故事");
        stateStore = new StoryStateStore(context);
        effectPlayer = new StoryAudioController(context);
        engine = new WangMeiStoryEngine(this);
        // Saved state is restored first, so an explicit `stageName` below overrides the saved
        // stage.
        stateStore.restoreState(engine);
        if (stageName != null && !stageName.isEmpty()) {
            try {
                // `Locale.US` keeps the upper-casing independent of the device locale, so a name
                // such as "fill_water" still matches the constant.
                engine.stage = WangMeiStoryEngine.Stage.valueOf(stageName.toUpperCase(Locale.US));
            } catch (IllegalArgumentException ignored) {
                // Unknown stage names keep the engine's current stage.
            }
        }
        // The recorder exists only in the normal flow; with a stage name given it stays null, and
        // every capture in `onDraw` is skipped.
        memoryRecorder = stageName == null || stageName.isEmpty()
                ? new StoryMemoryRecorder(context, StoryScript.plumThirstStory()) : null;
        endingCelebration = new StoryEndingCelebration(getContext(), "wangmeizhike", "望梅止渴",
                StoryEndingCelebration.Theme.RIVER, stageName == null || stageName.isEmpty());
        // Stored once so each celebration frame receives the same drawer instance.
        celebrationDrawer = this::drawEndingScene;
        // Called after any stage override, so the stage the view will show is the one resumed.
        engine.resumeStage();
        lastStage = engine.stage;
        // Snaps the scroll with no glide; the viewport may not be sized yet, and `onSizeChanged`
        // snaps again when it is.
        worldOffset = getScrollTarget();
    }

    public void pause() {
        // Stops engine updates in `onDraw` and cancels walking, pouring and any pending spring
        // walk, so nothing keeps moving while hidden; state is saved with those flags off.
        running = false;
        springTapped = false;
        engine.setTrackMoving(false);
        engine.setPouring(false);
        stateStore.saveState(engine);
        endingCelebration.onHide();
        effectPlayer.pause();
        lastFrameTime = 0;
    }

    public void resume() {
        // `onDraw` only reposts itself while running, so this invalidate restarts the frame loop;
        // the zeroed frame time makes the first delta 0.
        running = true;
        lastFrameTime = 0;
        endingCelebration.onShow();
        effectPlayer.resume();
        postInvalidateOnAnimation();
    }

    @Override
    public void saveProgress() {
        stateStore.saveState(engine);
    }

    @Override
    public boolean canPlayLine(WangMeiCopy.Line line) {
        return effectPlayer.isLineFinished(line);
    }

    @Override
    public void playMusic(WangMeiStoryEngine.Music music) {
        effectPlayer.setMusic(music);
    }

    @Override
    public void playEffect(WangMeiStoryEngine.Fx effect) {
        effectPlayer.playEffect(effect);
    }

    @Override
    public void showLine(WangMeiCopy.Line line) {
        effectPlayer.playLine(line);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // Delta in seconds, capped at 0.05; for example a 200 ms stall still advances only 0.05 s,
        // and the first frame after a reset advances 0.
        float delta = lastFrameTime == 0 ? 0 : Math.min(.05f, (now - lastFrameTime) * .001f);
        lastFrameTime = now;
        if (running) {
            engine.update(delta);
            // Closes a fraction `min(1, delta*4)` of the gap to the scroll target, about 6.7% per
            // frame at 60 fps and 20% at the delta cap.
            worldOffset += (getScrollTarget() - worldOffset) * Math.min(1, delta * 4);
            // Drops a pending spring tap once it no longer applies, which lets `ACTION_UP`
            // handling and the recorder's settled flag treat walking normally.
            if (springTapped && (engine.stage != WangMeiStoryEngine.Stage.FIND_SPRING || engine.springFound)) {
                springTapped = false;
            }
            if (engine.track.moving) {
                // Plays a footstep every time more than 1.5 s of movement accumulates; the timer
                // keeps its value across pauses in walking.
                footstepTimer += delta;
                if (footstepTimer > 1.5f) {
                    footstepTimer = 0;
                    effectPlayer.playEffect(WangMeiStoryEngine.Fx.FOOTSTEP);
                }
            }
            // A plum drag ends if pouring starts in any stage other than `FILL_WATER`.
            if (dragMode == DRAG_PLUM && engine.pour.pouring
                    && engine.stage != WangMeiStoryEngine.Stage.FILL_WATER) {
                dragMode = DRAG_NONE;
            }
            updateIntroFade(delta, engine.stage == WangMeiStoryEngine.Stage.COLORING,
                    plumSelected, engine.stage == WangMeiStoryEngine.Stage.INTRO);
        }
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        float time = engine.totalTime;
        // Ground line sits at 76% of the design height, for example 608 for a height of 800; every
        // ground lookup below uses it.
        horizonY = height * .76f;
        if (running) {
            effectPlayer.updateWaterLoops(engine.stage, engine.track.distance, engine.streamProgress,
                    engine.pour.pouring, delta);
        }
        // Every drawing call up to the matching restore works in design units, translated and
        // scaled onto the screen.
        canvas.save();
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());
        renderer.drawSky(canvas, paint, width, height, worldOffset, time);
        // The town blend's argument goes from 0 at track distance 1720 to 1 at 2140, and the
        // result is weighted by stream progress.
        renderer.drawParallaxScene(canvas, paint, width, height, worldOffset, time,
                WangMeiStoryEngine.smoothStep((engine.track.distance - 1720) / 420) * engine.streamProgress,
                engine.streamProgress);
        float gait = engine.track.sway / 148f;
        if (engine.stage != WangMeiStoryEngine.Stage.COLORING) {
            // Pose 0 is used before `SOLDIERS_RECOVER` and pose 2 from that stage on.
            int pose = engine.stage.ordinal() < WangMeiStoryEngine.Stage.SOLDIERS_RECOVER.ordinal() ? 0 : 2;
            // Four figures sit at fixed world offsets (-126, 157, 94 and 0) from the walker, each
            // on the ground at its own offset; the one at the camera x is drawn last and ends up
            // on top.
            renderer.drawFigure(canvas, paint, getCameraX() - 126, getGroundYAt(-126) - 5,
                    .91f, 0, pose, time, gait);
            renderer.drawFigure(canvas, paint, getCameraX() + 157, getGroundYAt(157) - 10,
                    .61f, 3, pose, time + 1.3f, gait);
            renderer.drawFigure(canvas, paint, getCameraX() + 94, getGroundYAt(94) + 3,
                    .79f, 2, pose, time + .8f, gait);
            renderer.drawFigure(canvas, paint, getCameraX(), getGroundY() + 1, .91f,
                    1, pose, time, gait);
        }
        // Runs after the figures and before the character, overlays and touch tests that read
        // `focusX`, `focusY` and `cameraScale`.
        updateCamera();
        if (engine.stage == WangMeiStoryEngine.Stage.COLORING) {
            renderer.drawTreeRow(canvas, paint, width, height, worldOffset, time);
            drawStartScreen(canvas, width, height, time);
        } else {
            if (engine.stage == WangMeiStoryEngine.Stage.INTRO) {
                // The start card fades out over 1.25 s; the alpha byte is `opening*175`, so it
                // starts at 175 and the card is skipped once `opening` drops to 0.01.
                float opening = 1 - SceneRenderer.smoothstep(engine.elapsedTime / 1.25f);
                if (opening > .01f) {
                    SceneRenderer.drawRoundedRect(canvas, paint, width * .5f - 152,
                            height * .39f - 176, width * .5f + 152, height * .39f + 155,
                            35, ((int) (opening * 175) << 24) | 0xFFF9EB);
                }
            }
            // Plum and pour drags override the camera focus with the finger anchor; this must come
            // after `updateCamera` or the anchor would be overwritten.
            if (dragMode == DRAG_PLUM || dragMode == DRAG_POUR) {
                focusX = dragAnchorX;
                focusY = dragAnchorY;
            }
            canvas.save();
            // Rotating about the focus makes the tilt pivot on the character itself.
            canvas.rotate(tiltAngle, focusX, focusY);
            renderer.drawCharacter(canvas, paint, engine.paint, focusX, focusY, cameraScale, time,
                    engine.paint.waterLevel < .03f);
            canvas.restore();
            renderer.drawTreeRow(canvas, paint, width, height, worldOffset, time);
            // The hint pulse waits 1.3 s into the stage and disappears once the water is checked.
            if (engine.stage == WangMeiStoryEngine.Stage.CHECK_WATER
                    && !engine.waterChecked && engine.elapsedTime > 1.3f) {
                SceneRenderer.drawPulse(canvas, paint, focusX, focusY, 64, time);
            }
            if (engine.stage == WangMeiStoryEngine.Stage.WATER_EMPTY
                    && engine.elapsedTime < 1.1f) {
                // Ring strength is `1 - elapsed` clamped at 0, so it fades over the first second
                // and is not drawn after 1.1 s.
                renderer.drawSparkleRing(canvas, paint, focusX + 10, focusY + 65, time,
                        Math.max(0, 1 - engine.elapsedTime));
            }
            if (engine.plumBlend > .01f) {
                renderer.drawSun(canvas, paint, width, height, time, engine.paint.colors[7],
                        engine.swing, engine.plumBlend,
                        engine.stage == WangMeiStoryEngine.Stage.SHARE_IMAGINATION ? 1 : 0);
            }
            drawStageOverlay(canvas, width, height, time);
            // `start` is called on every `COMPLETE` frame; while paused, `advance` receives a zero
            // step.
            if (engine.stage == WangMeiStoryEngine.Stage.COMPLETE) {
                endingCelebration.start();
                boolean typing = effectPlayer.isLineFinished(WangMeiCopy.Line.ENDING);
                endingCelebration.advance(running ? delta : 0, typing, !typing);
                endingCelebration.drawCelebration(canvas, paint, width, height, time, celebrationDrawer);
            }
        }
        // The icon bar is drawn last inside the design transform so it sits above the scene, and
        // it is hidden at `COMPLETE`.
        if (engine.stage != WangMeiStoryEngine.Stage.COMPLETE) {
            iconBar.draw(canvas, width, effectPlayer.isSoundEnabled());
        }
        canvas.restore();
        // Snapshots are skipped until the view has a size, because `drawWorld` draws into a canvas
        // of the design size.
        if (running && memoryRecorder != null
                && viewport.scaledWidth > 0 && viewport.scaledHeight > 0) {
            if (lastStage == WangMeiStoryEngine.Stage.COLORING
                    && engine.stage != WangMeiStoryEngine.Stage.COLORING) {
                // Leaving the start screen clears earlier captures so the recording begins with
                // the story itself.
                memoryRecorder.reset();
            }
            lastStage = engine.stage;
            // The settled flag is true only when no drag, walk or pending spring tap is active.
            memoryRecorder.capture(engine.stage.name(), engine.elapsedTime, 0,
                    dragMode == DRAG_NONE && !engine.track.moving && !springTapped,
                    viewport.scaledWidth, viewport.scaledHeight,
                    this::drawWorld);
        }
        if (running && endingCelebration.isFinished() && !finishPosted) {
            finishPosted = true;
            // Posted rather than called, so the host finishes after this draw pass completes.
            post(this::finishHost);
        }
        // Reposts only while running and attached; `pause`, `release` or detaching ends the loop.
        if (running && getWindowToken() != null) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * Redraws only the world layer in design units for the recorder, without the viewport
     * transform, hints, start card, drag-anchor override or icon bar. `updateCamera` overwrites
     * the horizon, focus and scale, so the `finally` block restores them for the next live frame
     * and for touch handling.
     */
    private void drawWorld(Canvas canvas) {
        inSnapshotDraw = true;
        try {
            float width = viewport.scaledWidth;
            float height = viewport.scaledHeight;
            float time = engine.totalTime;
            float savedHorizon = horizonY;
            float savedFocusX = focusX;
            float savedFocusY = focusY;
            float savedScale = cameraScale;
            try {
                horizonY = height * .76f;
                renderer.drawSky(canvas, paint, width, height, worldOffset, time);
                float town = WangMeiStoryEngine.smoothStep((engine.track.distance - 1720) / 420)
                        * engine.streamProgress;
                renderer.drawParallaxScene(canvas, paint, width, height, worldOffset, time,
                        town, engine.streamProgress);
                float gage = engine.track.sway / 148f;
                int pose = engine.stage.ordinal() < WangMeiStoryEngine.Stage.SOLDIERS_RECOVER.ordinal()
                        ? 0 : 2;
                renderer.drawFigure(canvas, paint, getCameraX() - 126,
                        getGroundYAt(-126) - 5, .91f, 0, pose, time, gage);
                renderer.drawFigure(canvas, paint, getCameraX() + 157,
                        getGroundYAt(157) - 10, .61f, 3, pose, time + 1.3f, gage);
                renderer.drawFigure(canvas, paint, getCameraX() + 94,
                        getGroundYAt(94) + 3, .79f, 2, pose, time + .8f, gage);
                renderer.drawFigure(canvas, paint, getCameraX(), getGroundY() + 1,
                        .91f, 1, pose, time, gage);
                updateCamera();
                canvas.save();
                canvas.rotate(tiltAngle, focusX, focusY);
                renderer.drawCharacter(canvas, paint, engine.paint, focusX, focusY,
                        cameraScale, time, engine.paint.waterLevel < .03f);
                canvas.restore();
                renderer.drawTreeRow(canvas, paint, width, height, worldOffset, time);
                if (engine.plumBlend > .01f) {
                    renderer.drawSun(canvas, paint, width, height, time, engine.paint.colors[7],
                            engine.swing, engine.plumBlend,
                            engine.stage == WangMeiStoryEngine.Stage.SHARE_IMAGINATION ? 1 : 0);
                }
            } finally {
                horizonY = savedHorizon;
                focusX = savedFocusX;
                focusY = savedFocusY;
                cameraScale = savedScale;
            }
        } finally {
            inSnapshotDraw = false;
        }
    }

    /**
     * The card, the character at 1.74× centred at 39% height, and the swatch rows share layout
     * with the hit tests in `onTouchEvent`, which invert the same constants.
     */
    private void drawStartScreen(Canvas canvas, float width, float height, float time) {
        float cx = width * .5f;
        float cy = height * .39f;
        SceneRenderer.drawRoundedRect(canvas, paint, cx - 152, cy - 176, cx + 152, cy + 155,
                35, 0xBCFFF9EB);
        renderer.drawCharacter(canvas, paint, engine.paint, cx, cy, 1.74f, time, false);
        for (int i = 0; i < WangMeiCopy.COLOR_VALUES.length; i++) {
            float x = getSwatchX(i);
            float y = getSwatchY(i);
            SceneRenderer.drawEllipse(canvas, paint, x, y, 27, 27, 0xDFFFFFFF);
            SceneRenderer.drawEllipse(canvas, paint, x, y, 22, 22, WangMeiCopy.COLOR_VALUES[i]);
            // The currently selected swatch gets an outline ring of radius 29 around its 27-radius
            // backing disc.
            if (i == engine.paint.colorIndex) {
                SceneRenderer.setStrokePaint(paint, 0xFF7E8396, 3.1f);
                canvas.drawCircle(x, y, 29, paint);
            }
        }
        drawLabeledButton(canvas, cx, getStartButtonY(), Math.min(315, width * .78f), 55,
                "开始", time, startPressed);
    }

    /**
     * Draws per-stage hints in design units on top of the scene.
     */
    private void drawStageOverlay(Canvas canvas, float width, float height, float time) {
        switch (engine.stage) {
            case PLUM_PLAY:
                // The pulse stops at a score of 36, the same cap that swing releases add toward in
                // steps of 12.
                if (engine.plumScore < 36 && engine.isIdle()) {
                    SceneRenderer.drawPulse(canvas, paint, width * .5f + engine.swing.angleX,
                            height * .5f + engine.swing.angleY, 58, time);
                }
                break;
            case MARCH_FORWARD:
            case FOLLOW_STREAM:
                if (engine.isIdle() && !engine.track.moving) {
                    SceneRenderer.drawPulse(canvas, paint, getCameraX(), getGroundY() - 91, 52, time);
                    // Three small marks ahead of the walker at offsets 41, 59 and 77, alternating
                    // 0 and 5 units lower.
                    for (int i = 0; i < 3; i++) {
                        SceneRenderer.drawEllipse(canvas, paint, getCameraX() + 41 + i * 18,
                                getGroundYAt(41 + i * 18) + 2 + i % 2 * 5, 6, 2, 0x75FFF0C8);
                    }
                }
                break;
            case SHARE_WATER:
                // Highlights the figure whose button is next, by `pourCount`, and stops after two
                // pours.
                if (engine.pour.pourCount < 2) {
                    SceneRenderer.drawPulse(canvas, paint, getButtonX(engine.pour.pourCount),
                            getButtonY(engine.pour.pourCount), 32, time);
                }
                break;
            case FILL_WATER:
                if (engine.elapsedTime > 1 && engine.isIdle() && !engine.pour.pouring) {
                    SceneRenderer.drawPulse(canvas, paint, focusX, focusY, 60, time);
                    // World x 2235 is the pour zone that a plum drag tests in `onTouchEvent`,
                    // shifted onto the screen by `worldOffset`.
                    SceneRenderer.drawPulse(canvas, paint, 2235 - worldOffset, horizonY + 45,
                            58, time);
                }
                if (engine.pour.pouring) {
                    renderer.drawSparkleRing(canvas, paint, focusX + 8 * cameraScale,
                            focusY - 36 * cameraScale, time, .68f);
                    for (int i = 0; i < 4; i++) {
                        // Each droplet rises 17 units per second and wraps every 37 units; the
                        // `i*13` term staggers the four droplets.
                        SceneRenderer.drawEllipse(canvas, paint, focusX + (i - 1.5f) * 5,
                                focusY + 28 * cameraScale - (time * 17 + i * 13) % 37,
                                2.1f, 3, 0xA5E7FFFF);
                    }
                }
                break;
            case WATER_FULL:
                // Fades at 0.37 per second, reaching zero about 2.7 s into the stage.
                renderer.drawSparkleRing(canvas, paint, focusX, focusY + 47, time,
                        Math.max(0, 1 - engine.elapsedTime * .37f));
                break;
            case FIND_SPRING:
                if (!engine.springFound) {
                    // World x 2170 is the same spring target that `ACTION_DOWN` tests, placed on
                    // the ground line there.
                    SceneRenderer.drawPulse(canvas, paint, 2170 - worldOffset,
                            ScrollTrack.positionAt(2170, horizonY) - 12, 39, time);
                    if (engine.isIdle() && !engine.track.moving) {
                        SceneRenderer.drawPulse(canvas, paint, getCameraX(), getGroundY() - 91, 44, time);
                    }
                }
                break;
            case CELEBRATE:
                if (engine.elapsedTime < 3) {
                    // Five marks spaced 30 units apart around the character, alternating heights,
                    // for the first 3 s.
                    for (int i = 0; i < 5; i++) {
                        SceneRenderer.drawEllipse(canvas, paint, focusX + (i - 2) * 30,
                                focusY - 73 - i % 2 * 18, 4, 5, 0x99D8F6F0);
                    }
                }
                break;
            default:
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The viewport needs the pixel size before any design coordinate is valid; the scroll then
        // snaps instead of gliding across the resize.
        viewport.setScreenSize(width, height);
        worldOffset = getScrollTarget();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (engine.stage == WangMeiStoryEngine.Stage.COMPLETE) {
            return true;
        }
        // All hit tests and drag deltas below work in design units, matching what `onDraw` drew.
        float x = viewport.toDesignX(event.getX());
        float y = viewport.toDesignY(event.getY());
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture clears the drag mode and the button arming; an icon-bar press
                // takes priority and skips stage handling.
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                dragMode = DRAG_NONE;
                endingRestartArmed = false;
                startPressed = false;
                if (iconBar.beginPress(x, y, width)) {
                    return true;
                }
                // Cases are Stage ordinals.
                switch (engine.stage.ordinal()) {
                    case 3:
                        // The hit box is ±90 by ±105 around the character; the tilt starts at 6
                        // degrees.
                        if (isNear(x, y, focusX, focusY, 90, 105)) {
                            dragMode = DRAG_TILT;
                            tiltAngle = 6;
                        }
                        break;
                    case 15:
                        if (isNear(x, y, focusX, focusY, 100, 106)) {
                            dragMode = DRAG_PLUM;
                            // The anchor starts at the character's current focus so the drag moves
                            // it from where it is drawn.
                            dragAnchorX = focusX;
                            dragAnchorY = focusY;
                        }
                        break;
                    case 17:
                        if (isNear(x, y, focusX, focusY, 100, 106)) {
                            dragMode = DRAG_POUR;
                            dragAnchorX = focusX;
                            dragAnchorY = focusY;
                        }
                        break;
                    case 19:
                        endingRestartArmed = StoryEndingCard.isReady(engine.elapsedTime, 1.1f)
                                && StoryEndingCard.hitsRestartButton(x, y, width, height);
                        break;
                    case 7:
                    case 8:
                        // The target is the same swing-offset centre where the plum hint pulse is
                        // drawn.
                        if (isNear(x, y, width * .5f + engine.swing.angleX,
                                height * .5f + engine.swing.angleY, 96, 91)) {
                            dragMode = DRAG_SWING;
                            engine.swing.drag(0, 0);
                        }
                        break;
                    case 10:
                    case 13:
                        // Only presses in the band from 35% to 94% of the height start walking.
                        if (y > height * .35f && y < height * .94f) {
                            dragMode = DRAG_TRACK;
                            engine.setTrackMoving(true);
                        }
                        break;
                    case 14:
                        // Tapping the spring target (±72 by ±79) starts a walk that `ACTION_UP`
                        // will not stop; elsewhere in the band it is an ordinary walking drag.
                        if (!engine.springFound
                                && isNear(x, y, 2170 - worldOffset,
                                ScrollTrack.positionAt(2170, horizonY) - 12, 72, 79)) {
                            springTapped = true;
                            engine.setTrackMoving(true);
                        } else if (!engine.springFound
                                && y > height * .35f && y < height * .94f) {
                            springTapped = false;
                            dragMode = DRAG_TRACK;
                            engine.setTrackMoving(true);
                        }
                        break;
                    case 0:
                        float centerX = width * .5f;
                        float startY = getStartButtonY();
                        // The button arms only after it has begun fading in, using the same 0.001
                        // threshold as its drawing; `break` leaves just the inner switch, so the
                        // code still reaches invalidate.
                        if (isNear(x, y, centerX, startY, width * .39f, 41)) {
                            startPressed = plumSelected && fadeProgress > .001f;
                            break;
                        }
                        for (int i = 0; i < WangMeiCopy.COLOR_VALUES.length; i++) {
                            // A swatch hit selects the colour and returns at once, so a single
                            // press never also paints.
                            if (isNear(x, y, getSwatchX(i), getSwatchY(i), 28, 28)) {
                                engine.selectColor(i);
                                effectPlayer.playColorCue(i);
                                invalidate();
                                return true;
                            }
                        }
                        // Undoes the 1.74 scale about the card centre. For example, with width 400
                        // and height 800, a tap at (252.2, 330) gives about (30, 10.3), which lies
                        // inside the body box and goes to `classifyPosition`.
                        float sceneX = (x - centerX) / 1.74f;
                        float sceneY = (y - height * .39f) / 1.74f;
                        if (Math.abs(sceneX) < 46 && sceneY > -50 && sceneY < 63) {
                            int cell = renderer.classifyPosition(sceneX, sceneY);
                            if (cell >= 0) {
                                engine.paintCell(cell);
                                plumSelected = true;
                            }
                        } else if (Math.abs(sceneX) < 70 && sceneY < -35 && sceneY > -115) {
                            engine.paintCell(5);
                            plumSelected = true;
                        }
                        break;
                    default:
                }
                if (dragMode != DRAG_NONE && getParent() != null) {
                    // Stops scrolling parents from intercepting the rest of an active drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous move event, not from the press point.
                float deltaX = x - lastX;
                float deltaY = y - lastY;
                lastX = x;
                lastY = y;
                if (iconBar.isPressed()) {
                    iconBar.updatePressTarget(x, y, width);
                    invalidate();
                    return true;
                }
                switch (dragMode) {
                    case DRAG_TRACK:
                        engine.updateTrack(deltaX);
                        break;
                    case DRAG_SWING:
                        engine.applySwing(deltaX, deltaY);
                        break;
                    case DRAG_TILT:
                        // Moving down or right raises the tilt, clamped from -15 to 40; for
                        // example, 6 + 10×0.14 + 20×0.15 gives 10.4.
                        tiltAngle = clamp(tiltAngle + deltaY * .14f + deltaX * .15f,
                                -15, 40);
                        break;
                    case DRAG_PLUM:
                        dragAnchorX = clamp(dragAnchorX + deltaX, 35, width - 35);
                        dragAnchorY = clamp(dragAnchorY + deltaY, height * .27f, height * .79f);
                        // Pouring is on while the anchor is within 112 of the spring's screen x
                        // and below 57% of the height; for example, with `worldOffset` at 2000
                        // that is x 123 to 347.
                        if (Math.abs(dragAnchorX - (2235 - worldOffset)) < 112
                                && dragAnchorY > height * .57f) {
                            engine.setPouring(true);
                        } else {
                            engine.setPouring(false);
                        }
                        // The tilt follows the horizontal distance from the centre at 0.07 degrees
                        // per unit, clamped from -17 to 20.
                        tiltAngle = clamp((dragAnchorX - width * .5f) * .07f, -17, 20);
                        break;
                    case DRAG_POUR:
                        dragAnchorX = clamp(dragAnchorX + deltaX, 35, width - 35);
                        dragAnchorY = clamp(dragAnchorY + deltaY, height * .27f, height * .77f);
                        // The pour tilt uses a steeper 0.13 factor, clamped to ±25.
                        tiltAngle = clamp((dragAnchorX - width * .5f) * .13f, -25, 25);
                        break;
                    default:
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean cancelled = event.getActionMasked() == MotionEvent.ACTION_CANCEL;
                if (iconBar.isPressed()) {
                    // 1 = home, 2 = sound toggle, 3 = replay the current line.
                    int action = cancelled ? 0
                            : iconBar.endPress(x, y, width);
                    if (cancelled) {
                        iconBar.reset();
                    }
                    if (action == 1) {
                        ((Activity) getContext()).finish();
                    } else if (action == 2) {
                        effectPlayer.toggleSound();
                    } else if (action == 3) {
                        effectPlayer.restartLine();
                    }
                    dragMode = DRAG_NONE;
                    invalidate();
                    return true;
                }
                // Cancelling skips every completion effect below, although the shared cleanup
                // further down still runs.
                if (!cancelled) {
                    switch (dragMode) {
                        case DRAG_TILT:
                            // Releasing a tilt drag shakes the bag once.
                            engine.shakeBag();
                            break;
                        case DRAG_SWING:
                            if (engine.stage == WangMeiStoryEngine.Stage.PLUM_PLAY
                                    && engine.plumScore < 36) {
                                engine.plumScore += 12;
                            }
                            if (engine.stage == WangMeiStoryEngine.Stage.SHARE_IMAGINATION) {
                                float beak = 0.73f * height - 85;
                                int target = isNear(x, y, width * .2f, beak, 81, 85) ? 1
                                        : isNear(x, y, width * .81f, beak, 81, 85) ? 2 : 0;
                                if (target != 0) {
                                    engine.addSwallow(target);
                                }
                            }
                            break;
                        case DRAG_POUR:
                            // The release must land on the next figure's button. The water level
                            // drops 0.14 but not below 0.54, so 0.8 goes to 0.66 and then to 0.54.
                            if (isButtonTapped(x, y, engine.pour.pourCount)) {
                                engine.pourWater();
                                engine.paint.waterLevel = Math.max(.54f, engine.paint.waterLevel - .14f);
                                tiltAngle = 0;
                            }
                            break;
                        default:
                    }
                    // Starting requires an armed press and a release within ±0.39 width by ±44,
                    // slightly taller than the 41 used on press.
                    if (engine.stage == WangMeiStoryEngine.Stage.COLORING && startPressed
                            && isNear(x, y, width * .5f, getStartButtonY(), width * .39f, 44)) {
                        engine.markColoringDone();
                    }
                }
                if (engine.stage == WangMeiStoryEngine.Stage.COMPLETE && !cancelled
                        && endingRestartArmed && StoryEndingCard.hitsRestartButton(x, y, width, height)) {
                    // View-side state is reset along with the engine; zero anchors make the
                    // `WATER_FULL` glide start from the centre.
                    engine.restart();
                    worldOffset = getScrollTarget();
                    springTapped = false;
                    dragAnchorX = dragAnchorY = 0;
                    footstepTimer = 0;
                }
                // Walking stops on release unless a spring-tap walk is still pending in
                // `FIND_SPRING`.
                if (!springTapped || engine.stage != WangMeiStoryEngine.Stage.FIND_SPRING
                        || engine.springFound) {
                    engine.track.moving = false;
                }
                // This cleanup runs for every non-icon touch end, and progress is saved each time.
                engine.setPouring(false);
                engine.swing.release();
                dragMode = DRAG_NONE;
                tiltAngle = 0;
                endingRestartArmed = false;
                startPressed = false;
                stateStore.saveState(engine);
                invalidate();
                return true;
            default:
                // Other actions, such as extra pointers, are consumed without effect.
                return true;
        }
    }

    /**
     * Serves as the celebration's figure drawer; the character is raised 86 above the given
     * ground, at 0.78 of the given scale capped at 1.65, with `heightValue` passed as the
     * animation time.
     */
    private void drawEndingScene(Canvas canvas, float centerX, float groundY, float scale,
            float heightValue) {
        renderer.drawCharacter(canvas, paint, engine.paint, centerX, groundY - 86,
                Math.min(1.65f, scale * .78f), heightValue, false);
    }

    private void finishHost() {
        // Does nothing for a non-Activity context or for an activity that is already finishing.
        if (getContext() instanceof Activity) {
            Activity host = (Activity) getContext();
            if (!host.isFinishing()) {
                host.finish();
            }
        }
    }

    public void release() {
        // Stops the frame loop and frees audio and celebration resources; unlike `pause`, it does
        // not save.
        running = false;
        endingCelebration.dispose();
        effectPlayer.release();
    }

    private float getScrollTarget() {
        // Keeps the walker at 42% of the width; for example, distance 1000 and width 400 give 832,
        // and near the start the value is clamped to 0.
        return Math.max(0, engine.track.distance - viewport.scaledWidth * .42f);
    }

    private float getCameraX() {
        // Once the scroll settles this equals `0.42 * scaledWidth`, for example 168 for a width of
        // 400.
        return engine.track.distance - worldOffset;
    }

    /**
     * By default the focus sits 42 ahead of and 33 above the walker's ground point at scale 0.47;
     * some stages blend to or from a centred close-up with smoothstep over a set time. `INTRO`
     * goes from the start-card pose (centre, 39%, 1.74) to the walking pose over 1.65 s.
     * `CHECK_WATER` and `FILL_WATER` zoom to the centre at 48% and scale 1.48 over 1.15 s, and
     * `CAO_THINK` reverses that over 1 s.
     */
    private void updateCamera() {
        float targetX = getCameraX() + 42;
        float targetY = getGroundY() - 33;
        focusX = targetX;
        focusY = targetY;
        cameraScale = .47f;
        if (engine.stage == WangMeiStoryEngine.Stage.COLORING) {
            focusX = viewport.scaledWidth * .5f;
            focusY = viewport.scaledHeight * .39f;
            cameraScale = 1.74f;
        } else if (engine.stage == WangMeiStoryEngine.Stage.INTRO) {
            float rise = SceneRenderer.smoothstep(engine.elapsedTime / 1.65f);
            focusX = viewport.scaledWidth * .5f + (targetX - viewport.scaledWidth * .5f) * rise;
            focusY = viewport.scaledHeight * .39f + (targetY - viewport.scaledHeight * .39f) * rise;
            cameraScale = rise * -1.27f + 1.74f;
        } else if (engine.stage == WangMeiStoryEngine.Stage.CHECK_WATER
                || engine.stage == WangMeiStoryEngine.Stage.FILL_WATER) {
            float rise = SceneRenderer.smoothstep(engine.elapsedTime / 1.15f);
            focusX = targetX + (viewport.scaledWidth * .5f - targetX) * rise;
            focusY = targetY + (viewport.scaledHeight * .48f - targetY) * rise;
            cameraScale = rise * 1.01f + .47f;
        } else if (engine.stage == WangMeiStoryEngine.Stage.CAO_THINK) {
            float rise = SceneRenderer.smoothstep(engine.elapsedTime / 1.0f);
            focusX = viewport.scaledWidth * .5f + (targetX - viewport.scaledWidth * .5f) * rise;
            focusY = viewport.scaledHeight * .48f + (targetY - viewport.scaledHeight * .48f) * rise;
            cameraScale = rise * -1.01f + 1.48f;
        } else if (engine.stage == WangMeiStoryEngine.Stage.WATER_FULL) {
            float rise = SceneRenderer.smoothstep(engine.elapsedTime / .95f);
            float startX = dragAnchorX > 1 ? dragAnchorX : viewport.scaledWidth * .5f;
            float startY = dragAnchorY > 1 ? dragAnchorY : viewport.scaledHeight * .48f;
            focusX = startX + (viewport.scaledWidth * .5f - startX) * rise;
            focusY = startY + (viewport.scaledHeight * .48f - startY) * rise;
            cameraScale = 1.48f;
        } else if (isProgressStage()) {
            focusX = viewport.scaledWidth * .5f;
            focusY = viewport.scaledHeight * .48f;
            cameraScale = 1.48f;
        }
    }

    private boolean isProgressStage() {
        switch (engine.stage) {
            case CHECK_WATER:
            case WATER_EMPTY:
            case FILL_WATER:
            case WATER_FULL:
            case SHARE_WATER:
            case CELEBRATE:
            case COMPLETE:
                return true;
            default:
                return false;
        }
    }

    private float getGroundY() {
        // Ground height at the walker's world x, measured against the current `horizonY`.
        return ScrollTrack.positionAt(engine.track.distance, horizonY);
    }

    private float getGroundYAt(float offset) {
        return ScrollTrack.positionAt(engine.track.distance + offset, horizonY);
    }

    private float getSwatchX(int index) {
        float width = viewport.scaledWidth;
        // Five columns centred on the width with spacing `min(60, (width-50)/5)`; for example,
        // with width 400 the spacing is 60 and index 7 lands in the middle column at x 200.
        return width * .5f + (index % 5 - 2) * Math.min(60, (width - 50) / 5);
    }

    private float getSwatchY(int index) {
        // Indices below 5 use the row 216 above the bottom, and the rest use the row 150 above it.
        return viewport.scaledHeight - (index < 5 ? 216 : 150);
    }

    private float getStartButtonY() {
        return viewport.scaledHeight - 69;
    }

    private float getButtonX(int index) {
        // These match the figures drawn at offsets 94 and 157, so each button follows its figure.
        return getCameraX() + (index == 0 ? 94 : 157);
    }

    private float getButtonY(int index) {
        // The button is raised by 76 times the figure's scale above that figure's base; for
        // example, index 0 sits at ground + 3 − 60.04.
        return getGroundYAt(index == 0 ? 94 : 157)
                + (index == 0 ? 3 : -10) - 76 * (index == 0 ? .79f : .61f);
    }

    private boolean isButtonTapped(float x, float y, int index) {
        // Only indices 0 and 1 have buttons, so a `pourCount` of 2 or more never hits.
        return index >= 0 && index < 2 && isNear(x, y, getButtonX(index), getButtonY(index), 46, 55);
    }

    private static boolean isNear(float x, float y, float targetX, float targetY,
            float halfWidth, float halfHeight) {
        // An inclusive rectangle test using half-extents, not a circle.
        return Math.abs(x - targetX) <= halfWidth && Math.abs(y - targetY) <= halfHeight;
    }

    private void updateIntroFade(float delta, boolean coloring, boolean selected, boolean intro) {
        // Fades in over 0.43 s once a cell is painted; for example, a 0.05 s frame adds about
        // 0.116. Outside the start screen it resets, except during `INTRO`, where it is left as it
        // was.
        if (coloring && selected) {
            fadeProgress = Math.min(1, fadeProgress + delta / FADE_DURATION);
        } else if (!intro) {
            fadeProgress = 0;
        }
    }

    private static float clamp(float value, float minimum, float maximum) {
        return Math.max(minimum, Math.min(maximum, value));
    }

    private void drawLabeledButton(Canvas canvas, float cx, float cy, float width, float height,
            String label, float time, boolean pressed) {
        // At 0.001 or below nothing is drawn, which matches the threshold for arming the start
        // press.
        if (fadeProgress <= .001f) {
            return;
        }
        float progress = Math.max(0, Math.min(1, fadeProgress));
        // Smoothstep easing; the sine term adds a bump that peaks at the halfway point. At
        // progress 0.5 the eased value is 0.5 and the scale is 0.86 + 0.07 + 0.07 = 1.0.
        float eased = progress * progress * (3 - 2 * progress);
        float scale = .86f + .14f * eased + (float) Math.sin(progress * Math.PI) * .07f;
        // The alpha is kept at 1 or more, so a layer is always created while the button is
        // visible.
        int alpha = Math.max(1, Math.min(255, Math.round(255 * eased)));
        float left = -width * .5f;
        float top = -height * .5f;
        float right = width * .5f;
        float bottom = height * .5f;
        // The layer extends 24 beyond the button to leave room for the shadow offset and the scale
        // bump; all layers of the button fade together through its alpha.
        int saveLayer = canvas.saveLayerAlpha(cx - width * .5f - 24, cy - height * .5f - 24,
                cx + width * .5f + 24, cy + height * .5f + 24, alpha,
                Canvas.ALL_SAVE_FLAG);
        // Shifted down by up to 13 and rising into place as it eases in; the drawing below is
        // centred on the origin.
        canvas.translate(cx, cy + (1 - eased) * 13);
        // A pressed button shrinks by 3.5%.
        canvas.scale(scale * (pressed ? .965f : 1), scale * (pressed ? .965f : 1));
        buttonPaint.reset();
        buttonPaint.setAntiAlias(true);
        buttonPaint.setStyle(Paint.Style.FILL);
        buttonPaint.setColor(0x2854475B);
        canvas.drawRoundRect(left + 1, top + 7, right + 1, bottom + 8, bottom, bottom, buttonPaint);
        buttonPaint.setColor(0xEEFFFFFF);
        canvas.drawRoundRect(left - 4, top - 4, right + 4, bottom + 4,
                bottom + 4, bottom + 4, buttonPaint);
        buttonPaint.setColor(0xFFFFB96A);
        // The gradient uses coordinates centred on the origin, so it depends only on the button
        // size and is rebuilt only when the size changes.
        if (gradient == null || gradientWidth != width || gradientHeight != height) {
            gradient = new LinearGradient(left, top, right, bottom, 0xFFFF956A,
                    0xFFFFC968, Shader.TileMode.CLAMP);
            gradientWidth = width;
            gradientHeight = height;
        }
        buttonPaint.setShader(gradient);
        canvas.drawRoundRect(left, top, right, bottom, bottom, bottom, buttonPaint);
        buttonPaint.setShader(null);
        buttonPaint.setColor(0x57FFFFFF);
        canvas.drawRoundRect(left + 13, top + 7, right - 13, top + 14, 4, 4, buttonPaint);
        float ripple = (float) Math.sin(time * 2.8f) * 1.2f;
        buttonPaint.setColor(0xD9FFF8E1);
        canvas.drawCircle(left + 30, -2, 8 + ripple, buttonPaint);
        buttonPaint.setColor(0xC7FFFFFF);
        canvas.drawCircle(left + 48, -15, 3, buttonPaint);
        buttonPaint.setColor(0x62FFFFFF);
        canvas.drawCircle(right - 31, 0, 18, buttonPaint);
        buttonPaint.setStyle(Paint.Style.STROKE);
        buttonPaint.setStrokeWidth(3.6f);
        buttonPaint.setStrokeCap(Paint.Cap.ROUND);
        buttonPaint.setColor(0xFF9D696A);
        canvas.drawLine(right - 38, 0, right - 24, 0, buttonPaint);
        canvas.drawLine(right - 30, -7, right - 23, 0, buttonPaint);
        canvas.drawLine(right - 23, 0, right - 30, 7, buttonPaint);
        buttonPaint.setShader(null);
        buttonPaint.setStyle(Paint.Style.FILL);
        buttonPaint.setColor(0xFF794B51);
        buttonPaint.setTextAlign(Paint.Align.CENTER);
        buttonPaint.setTextSize(25);
        buttonPaint.setTypeface(ROUNDED_TYPEFACE);
        canvas.drawText(label, -1, 8.5f, buttonPaint);
        // Restoring to the saved count drops the alpha layer and the translate and scale together.
        canvas.restoreToCount(saveLayer);
    }

    private static final float FADE_DURATION = .43f;
    private static final Typeface ROUNDED_TYPEFACE = Typeface.create("sans-serif-rounded", Typeface.BOLD);
    /**
     * Drag modes are compared only for equality, so their numeric values carry no order.
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_TILT = 1;
    private static final int DRAG_SWING = 2;
    private static final int DRAG_TRACK = 3;
    private static final int DRAG_PLUM = 6;
    private static final int DRAG_POUR = 7;
}

/*
 * Runs the straw-boat story as one full-screen custom view: it draws every frame in a design
 * coordinate space and turns touches into calls on the story engine. Each onDraw advances the
 * engine by a clamped time step and eases a horizontal camera toward the boat. It then draws the
 * scrolled world layers, the fixed overlays for the current stage, and either the icon bar or the
 * ending celebration. After that it hands a snapshot to the memory recorder and posts the next
 * frame. Touch-down hit-tests stage targets or starts a drag mode, which move and up events then
 * continue and close. The engine calls back through the host methods for audio and saving, and the
 * owner drives pause, resume and release.
 */
package com.renriren.story.caochuanjiejian;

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

import java.util.Locale;

/**
 * Acts as the engine's host and keeps all per-gesture state in fields, because one gesture spans
 * several onTouchEvent calls.
 */
final class BoatArrowView extends View implements CaoChuanStoryEngine.EngineHost {
    /**
     * Design-space y of the waterline where the boat and fleet are drawn; the glows and hit boxes
     * around the boat use it as their centre too.
     */
    private static final float BASE_Y = 460f;
    private static final float UNIT_SCALE = 1.0f;
    private static final float TOP_OFFSET = 47f;
    /**
     * Seconds for colorProgress to climb from 0 to 1; at about 60 fps each frame adds 0.0167 /
     * 0.43 ≈ 0.039, so the fade takes about 26 frames.
     */
    private static final float COLOR_DURATION = 0.43f;
    /**
     * AWAKEN stage time at which the intro animation from drawPlayfield hands over to the world
     * boat, and from which a tap on the boat is accepted.
     */
    private static final float AWAKEN_THRESHOLD = 2.25f;

    /**
     * Values for dragMode: set on ACTION_DOWN, read on ACTION_MOVE and ACTION_UP, and put back to
     * MODE_NONE on up and cancel.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_STRAW = 1;
    private static final int MODE_FOG = 3;
    private static final int MODE_TURN = 4;

    /**
     * Converts between screen pixels and design units; onSizeChanged sizes it, and all drawing
     * sizes and touch tests below are in its scaled units.
     */
    private final ScreenScaler viewport = new ScreenScaler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CaoChuanStoryEngine engine;
    private final StoryProgressStore progressStore;
    private final AudioController feedback;
    private final StoryMemoryRecorder memoryRecorder;
    private final StoryIconBar ownButtons = new StoryIconBar();
    private final StoryEndingCelebration celebration;
    /**
     * Figure the celebration draws during COMPLETE; it renders the boat through drawRiverBackdrop.
     */
    private final StoryEndingCelebration.FigureDrawer drawer =
            this::drawRiverBackdrop;

    private boolean active = true;
    /**
     * Zero means no previous frame, so the next onDraw uses a zero time step instead of the whole
     * gap since the last frame.
     */
    private long lastFrameTime;
    private int dragMode;
    private int strawIndex;
    /**
     * Camera offset in world x: screen x = world x - scrollX. The constructor snaps it to
     * maxScroll so the first frames do not glide in.
     */
    private float scrollX = 140f;
    /**
     * Fade-in of the start button, from 0 to 1. It is reset in most stages, but AWAKEN keeps the
     * value it held.
     */
    private float colorProgress;
    private float elapsedTime;
    /**
     * Latest finger position, updated on every move; a dragged straw is drawn here.
     */
    private float downX;
    private float downY;
    /**
     * Position where the current gesture began; the movement threshold and the turn angle are
     * measured from it.
     */
    private float startX;
    private float startY;
    /**
     * Set once the finger strays more than 12 units from the start on either axis; a straw
     * released without moving still counts as placed.
     */
    private boolean moved;
    /**
     * True only when the touch went down on the start button; the button draws slightly shrunk
     * while it is set, and release must find it set to complete.
     */
    private boolean pressed;
    private boolean touchGrabbed;
    private boolean finishPosted;

    /**
     * An empty or null targetStage means normal play: a memory recorder is made, a finished story
     * restarts and the celebration is built with its flag true. A stage name instead jumps
     * straight to that stage with no recorder.
     */
    BoatArrowView(Context context, String targetStage) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setContentDescription("草船借箭互动故事");
        progressStore = new StoryProgressStore(context);
        feedback = new AudioController(context);
        engine = new CaoChuanStoryEngine(this);
        // Progress is loaded before the checks below, because the restart test reads the stage
        // that was loaded.
        progressStore.load(engine);
        memoryRecorder = targetStage == null || targetStage.isEmpty()
                ? new StoryMemoryRecorder(context, StoryScript.strawBoatStory()) : null;
        if ((targetStage == null || targetStage.isEmpty())
                && engine.getStage() == CaoChuanStoryEngine.Stage.COMPLETE) {
            // A story saved as finished begins again, so normal play does not open on the
            // celebration.
            engine.restart();
        }
        if (targetStage != null && !targetStage.isEmpty()) {
            try {
                // Enum valueOf matches constant names exactly, so the name is upper-cased first;
                // Locale.US keeps case rules of other locales, such as the Turkish dotted i, from
                // changing the letters.
                engine.setStage(CaoChuanStoryEngine.Stage.valueOf(targetStage.toUpperCase(Locale.US)));
            } catch (IllegalArgumentException ignored) {
                // Unknown stage names are ignored.
            }
        }
        celebration = new StoryEndingCelebration(context, "caochuanjiejian", "草船借箭",
                StoryEndingCelebration.Theme.RIVER,
                targetStage == null || targetStage.isEmpty());
        // Runs after load, restart and setStage, so it acts on whichever stage was finally chosen.
        engine.reenterStage();
        // Starts the camera where onDraw's easing would settle it.
        scrollX = maxScroll();
    }

    /**
     * Engine host callbacks: each forwards to the audio controller or the progress store.
     */
    @Override
    public boolean offerLine(CaoChuanCopy.Line line) {
        return feedback.isLineFinished(line);
    }

    @Override
    public void saveProgress() { progressStore.save(engine); }
    @Override
    public void playFx(CaoChuanStoryEngine.Fx effect) { feedback.playEffect(effect); }
    @Override
    public void playMusic(CaoChuanStoryEngine.Music music) { feedback.setMusic(music); }
    @Override
    public void dismissLine(CaoChuanCopy.Line line) { feedback.playLine(line); }

    /**
     * Sailing is stopped before saving so the saved progress is not mid-sail. Clearing active then
     * freezes engine updates and stops onDraw from posting further frames.
     */
    void pause() {
        engine.setSailing(false);
        saveProgress();
        active = false;
        celebration.onHide();
        feedback.pause();
    }

    /**
     * Zeroing lastFrameTime makes the first frame after a pause use a zero step. The explicit
     * postInvalidateOnAnimation restarts the frame loop, which stopped posting itself while
     * paused.
     */
    void resume() {
        active = true;
        lastFrameTime = 0L;
        feedback.resume();
        celebration.onShow();
        postInvalidateOnAnimation();
    }

    /**
     * Final teardown for the celebration and audio; unlike pause it does not save progress.
     */
    void release() {
        active = false;
        celebration.dispose();
        feedback.destroy();
    }

    /**
     * Serves as the frame loop: each call updates state, draws, and then posts the next frame
     * while active and attached.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // The step is capped at 0.05 s, so a 200 ms stall advances the engine and easing by only
        // 50 ms; the first frame uses 0.
        float deltaSeconds = lastFrameTime == 0L ? 0f : Math.min(0.05f, (now - lastFrameTime) * 0.001f);
        lastFrameTime = now;
        if (active) {
            engine.update(deltaSeconds);
            // In COLORING the button fades in only while some colour is painted and snaps back to
            // 0 when the mask is empty.
            if (engine.getStage() == CaoChuanStoryEngine.Stage.COLORING) {
                if (engine.getProgress().getColorMask() != 0) {
                    colorProgress = Math.min(1f, colorProgress + deltaSeconds / COLOR_DURATION);
                } else {
                    colorProgress = 0f;
                }
            } else if (engine.getStage() != CaoChuanStoryEngine.Stage.AWAKEN) {
                colorProgress = 0f;
            }
            // Called on every COMPLETE frame; advance receives the engine's idle flag and its
            // negation.
            if (engine.getStage() == CaoChuanStoryEngine.Stage.COMPLETE) {
                celebration.start();
                celebration.advance(deltaSeconds, engine.isIdle(), !engine.isIdle());
            }
        }
        float targetScroll = maxScroll();
        // Exponential ease: each frame closes min(1, 3.2·dt) of the gap. At 60 fps that is about
        // 5.3% per frame; at the 0.05 s cap it is 16%.
        if (active) scrollX += (targetScroll - scrollX) * Math.min(1f, 3.2f * deltaSeconds);

        if (active) elapsedTime += deltaSeconds;
        float width = viewport.getScaledWidth();
        float height = viewport.getScaledHeight();
        float time = engine.getElapsedTime();

        // Outer transform: offset then uniform scale, so everything until the matching restore is
        // drawn in design units.
        canvas.save();
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());
        CaoChuanSceneDrawer.drawSkyWithFade(canvas, paint, width, height, time, scrollX,
                engine.getBoat().fog, engine.getBoat().night);
        // Inner transform shifts the world left by scrollX; only the mountains, fleet, boat and
        // arrows live in this scrolled space.
        canvas.save();
        canvas.translate(-scrollX, 0);
        // From 0.85 s into CHALLENGE the full-screen fade scene covers the river, so the mountains
        // are skipped.
        if (engine.getStage() != CaoChuanStoryEngine.Stage.CHALLENGE
                || engine.getStageTime() < 0.85f) {
            CaoChuanSceneDrawer.drawMountains(canvas, paint, height, time, engine.getBoat().fog);
        }
        // The fleet, boat and arrows are hidden in COLORING, which shows its own centred boat, and
        // in CHALLENGE once its scene is opaque.
        if (engine.getStage() != CaoChuanStoryEngine.Stage.COLORING
                && (engine.getStage() != CaoChuanStoryEngine.Stage.CHALLENGE
                || engine.getStageTime() < 0.85f)) {
            if (engine.getStage() == CaoChuanStoryEngine.Stage.AWAKEN) {
                // The fleet fades in while AWAKEN stage time runs from 0.18 s to 0.18 + 1.3 = 1.48
                // s.
                float fleetAlpha = CaoChuanStoryEngine.smoothstep(
                        (engine.getStageTime() - 0.18f) / 1.3f);
                if (fleetAlpha > 0.001f) {
                    // The layer bounds are in scrolled coordinates, so scrollX to scrollX + width
                    // covers exactly the visible screen.
                    canvas.saveLayerAlpha(scrollX, 0f, scrollX + width, height,
                            Math.min(255, (int) (fleetAlpha * 255f)));
                    drawFleet(canvas, height, time);
                    canvas.restore();
                }
            } else {
                drawFleet(canvas, height, time);
            }
            // During AWAKEN the world boat waits for the threshold, because until then
            // drawPlayfield draws the moving boat itself.
            if (engine.getStage() != CaoChuanStoryEngine.Stage.AWAKEN
                    || engine.getStageTime() >= AWAKEN_THRESHOLD) {
                CaoChuanSceneDrawer.drawBoat(canvas, paint, engine.getProgress(),
                        engine.getProgress().getHorizon(), BASE_Y, UNIT_SCALE, time,
                        engine.getStage().ordinal() >= CaoChuanStoryEngine.Stage.CONNECT_BOATS.ordinal());
            }
            drawArrowTrails(canvas, time);
        }
        canvas.restore();
        // Clouds sit in screen space, outside the scroll transform, for every stage whose ordinal
        // lies from FOG_JOURNEY to RETURN.
        if (engine.getStage().ordinal() >= CaoChuanStoryEngine.Stage.FOG_JOURNEY.ordinal()
                && engine.getStage().ordinal() <= CaoChuanStoryEngine.Stage.RETURN.ordinal()) {
            CaoChuanSceneDrawer.drawClouds(canvas, paint, width, height, time, scrollX,
                    engine.getBoat().fog);
        }

        // Stage overlays are drawn unscrolled on top of the world; their positions match the hit
        // boxes in onTouchEvent.
        CaoChuanStoryEngine.Stage stage = engine.getStage();
        if (stage == CaoChuanStoryEngine.Stage.COLORING) {
            drawColoringStage(canvas, width, height, time);
        } else if (stage == CaoChuanStoryEngine.Stage.AWAKEN) {
            if (engine.getStageTime() < AWAKEN_THRESHOLD) {
                drawPlayfield(canvas, width, height, time);
            } else if (engine.isIdle()) {
                CaoChuanSceneDrawer.drawGlow(canvas, paint, viewCenterX(), BASE_Y, 88f, time);
            }
        } else if (stage == CaoChuanStoryEngine.Stage.CHALLENGE) {
            drawFadeBoat(canvas, width, height, time,
                    CaoChuanStoryEngine.smoothstep(engine.getStageTime() / 0.82f));
            // The paper-target glow shows under the same conditions that onTouchEvent uses to
            // accept placePaper.
            if (engine.isIdle() && engine.getStageTime() > 0.82f
                    && !engine.isPaperPlaced()) {
                CaoChuanSceneDrawer.drawGlow(canvas, paint, width * 0.5f, height * 0.405f, 46f, time);
            }
        } else if (stage == CaoChuanStoryEngine.Stage.PREPARE_STRAW) {
            // In PREPARE_STRAW the challenge scene fades out over the first 0.82 s, and only then
            // do the straw slots appear and accept touches.
            if (engine.getStageTime() < 0.82f) {
                drawFadeBoat(canvas, width, height, time,
                        1f - CaoChuanStoryEngine.smoothstep(engine.getStageTime() / 0.82f));
            }
            if (engine.getStageTime() >= 0.82f) {
                drawStrawSlots(canvas, width, height, time);
            }
        } else if (stage == CaoChuanStoryEngine.Stage.CONNECT_BOATS) {
            drawConnectHint(canvas, width, height, time);
        } else if (stage == CaoChuanStoryEngine.Stage.FOG_JOURNEY
                || stage == CaoChuanStoryEngine.Stage.RETURN) {
            if (!engine.isSailing() && engine.isIdle()) {
                // The boat's glow hint shows while the boat is at rest and the relevant distance
                // is below 1880; once the distance reaches 1880 the hint stays off.
                if ((engine.getStage() == CaoChuanStoryEngine.Stage.FOG_JOURNEY
                        && engine.getProgress().getSailDistance() < 1880f)
                        || (engine.getStage() == CaoChuanStoryEngine.Stage.RETURN
                        && engine.getProgress().getReturnDistance() < 1880f)) {
                    CaoChuanSceneDrawer.drawGlow(canvas, paint, viewCenterX(), BASE_Y, 93f, time);
                }
            }
        } else if (stage == CaoChuanStoryEngine.Stage.DRUM_FIRST
                || stage == CaoChuanStoryEngine.Stage.DRUM_SECOND) {
            drawDrumButtons(canvas, width, height, time);
        } else if (stage == CaoChuanStoryEngine.Stage.TURN_BOAT) {
            if (!engine.isTurnFinished() && engine.isIdle()
                    && engine.getProgress().getTurnAngle() < 180f) {
                CaoChuanSceneDrawer.drawGlow(canvas, paint, viewCenterX(), BASE_Y, 111f, time);
            }
        } else if (stage == CaoChuanStoryEngine.Stage.COLLECT_ARROWS
                || stage == CaoChuanStoryEngine.Stage.COMPLETE) {
            drawCollectStage(canvas, width, height, time);
        }
        // In COMPLETE the celebration replaces the icon bar, and onTouchEvent ignores every touch.
        if (engine.getStage() != CaoChuanStoryEngine.Stage.COMPLETE) {
            ownButtons.draw(canvas, width, feedback.isMusicEnabled());
        } else {
            celebration.drawCelebration(canvas, paint, width, height, time, drawer);
        }
        canvas.restore();

        // Hand the parent recorder a snapshot of the current scene.
        if (active && memoryRecorder != null
                && viewport.getScaledWidth() > 0f && viewport.getScaledHeight() > 0f) {
            memoryRecorder.capture(engine.getStage().name(), engine.getStageTime(), 0,
                    dragMode == MODE_NONE && !engine.isSailing() && !engine.isTurnFinished(),
                    viewport.getScaledWidth(), viewport.getScaledHeight(), this::drawWorld);
        }

        // finishPosted keeps the finish runnable from being posted on every frame; finishActivity
        // clears it if the view was paused meanwhile, so a later frame can post it again.
        if (active && celebration.isFinished() && !finishPosted) {
            finishPosted = true;
            post(this::finishActivity);
        }
        // The loop continues only while active and attached to a window; pause or detach lets it
        // stop.
        if (active && getWindowToken() != null) postInvalidateOnAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The viewport recomputes its scale and offsets from the pixel size; the design width and
        // height are then read back through getScaledWidth and getScaledHeight.
        viewport.setScreenSize(w, h);
    }

    /**
     * Draws a simplified scene for the memory recorder straight onto the given canvas, with no
     * viewport transform, no stage fades, glows or icon bar. The fleet, boat and arrows are always
     * drawn whatever the stage, and each stage adds only its static props.
     */
    private void drawWorld(Canvas canvas) {
        float width = viewport.getScaledWidth();
        float height = viewport.getScaledHeight();
        float time = engine.getElapsedTime();
        canvas.save();
        CaoChuanSceneDrawer.drawSkyWithFade(canvas, paint, width, height, time, scrollX,
                engine.getBoat().fog, engine.getBoat().night);
        canvas.save();
        canvas.translate(-scrollX, 0);
        CaoChuanSceneDrawer.drawMountains(canvas, paint, height, time, engine.getBoat().fog);
        drawFleet(canvas, height, time);
        CaoChuanSceneDrawer.drawBoat(canvas, paint, engine.getProgress(),
                engine.getProgress().getHorizon(), BASE_Y, UNIT_SCALE, time,
                engine.getStage().ordinal() >= CaoChuanStoryEngine.Stage.CONNECT_BOATS.ordinal());
        drawArrowTrails(canvas, time);
        canvas.restore();
        if (engine.getStage().ordinal() >= CaoChuanStoryEngine.Stage.FOG_JOURNEY.ordinal()
                && engine.getStage().ordinal() <= CaoChuanStoryEngine.Stage.RETURN.ordinal()) {
            CaoChuanSceneDrawer.drawClouds(canvas, paint, width, height, time, scrollX,
                    engine.getBoat().fog);
        }
        CaoChuanStoryEngine.Stage stage = engine.getStage();
        if (stage == CaoChuanStoryEngine.Stage.PREPARE_STRAW) {
            // Unfilled straws sit at the same spots drawStrawSlots uses: 23% and 77% of the width,
            // at 84% of the height.
            for (int slot = 0; slot < 2; slot++) {
                boolean filled = slot == 0
                        ? engine.getProgress().isLeftStraw()
                        : engine.getProgress().isRightStraw();
                if (!filled) {
                    CaoChuanSceneDrawer.drawRayedEmblem(canvas, paint,
                            slot == 0 ? width * 0.23f : 0.77f * width, height * 0.84f, time);
                }
            }
        } else if (stage == CaoChuanStoryEngine.Stage.DRUM_FIRST
                || stage == CaoChuanStoryEngine.Stage.DRUM_SECOND) {
            CaoChuanSceneDrawer.drawDrum(canvas, paint, 0.76f * width, height * 0.84f, 0.86f,
                    engine.getDrumFlash(), time);
        } else if (stage == CaoChuanStoryEngine.Stage.COMPLETE) {
            // Same bundle layout as drawCollectStage (23%, 50% and 77% of the width) but without
            // the glow or the flying flash.
            for (int bundle = 0; bundle < 3; bundle++) {
                float cx = width * 0.23f + bundle * width * 0.27f;
                float top = height * 0.84f;
                CaoChuanSceneDrawer.drawOval(canvas, paint, cx, top + 20f, 40f, 11f, 0x6D785D49);
                CaoChuanSceneDrawer.drawRoundRect(canvas, paint, cx - 34f, top - 15f,
                        cx + 34f, top + 28f, 12f, 0xFFD9AC6C);
                for (int band = 0; band < 5; band++) {
                    CaoChuanSceneDrawer.drawLine(canvas, paint, cx - 26f + band * 12f, top - 12f,
                            cx - 20f + band * 12f, top + 23f, 0xB08F6E4E, 3f);
                }
                if (bundle < engine.getProgress().getCollected()) {
                    CaoChuanSceneDrawer.drawWaveLines(canvas, paint, cx, top - 19f, 1.07f);
                }
            }
        }
        canvas.restore();
    }

    /**
     * Scale is width / 455, clamped to at least 0.72 and at most maxScale; a 600-unit width gives
     * about 1.32 before the cap. The boat is raised by 54 × scale.
     */
    private void drawRiverBackdrop(Canvas canvas, float centerX, float centerY,
                                   float maxScale, float alpha) {
        float scale = Math.min(maxScale,
                Math.max(0.72f, viewport.getScaledWidth() / 455f));
        CaoChuanSceneDrawer.drawBoat(canvas, paint, engine.getProgress(), centerX,
                centerY - 54f * scale, scale, alpha, true);
    }

    /**
     * Runs from the post queue, possibly after a pause; while inactive it clears finishPosted so a
     * frame after resume posts it again. It finishes only an Activity context that is not already
     * finishing.
     */
    private void finishActivity() {
        if (!active) {
            finishPosted = false;
            return;
        }
        if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
            ((Activity) getContext()).finish();
        }
    }

    /**
     * Each arrow eases from its start fields to its target x and y by smoothstep of age /
     * lifetime, and is drawn from a tail at (+27, -14) to the tip.
     */
    private void drawArrowTrails(Canvas canvas, float time) {
        for (ArrowVolley.Arrow arrow : engine.arrows.getArrows()) {
            float progress = CaoChuanStoryEngine.smoothstep(arrow.age / arrow.lifetime);
            float ax = arrow.drawX + (arrow.x - arrow.drawX) * progress;
            float ay = arrow.alpha + (arrow.y - arrow.alpha) * progress;
            CaoChuanSceneDrawer.drawArrow(canvas, paint, ax + 27f, ay - 14f, ax, ay, 0.9f);
        }
    }

    /**
     * Scratch arrays reused on every frame, so drawing the 19 fleet hulls allocates nothing.
     */
    private final float[] boatXs = new float[19];
    private final float[] boatYs = new float[19];

    /**
     * All positions are computed first, then hulls are drawn from the last index down to 0, so
     * lower indices paint over higher ones.
     */
    private void drawFleet(Canvas canvas, float height, float time) {
        for (int i = 0; i < boatXs.length; i++) {
            boatXs[i] = CrewFormation.offsetX(i, engine.getProgress().getHorizon(),
                    engine.getProgress().getHeading());
            boatYs[i] = CrewFormation.offsetY(i, BASE_Y, engine.getProgress().getHeading())
                    + CrewFormation.bob(i, time);
        }
        for (int i = boatXs.length - 1; i >= 0; i--) {
            CaoChuanSceneDrawer.drawShipHull(canvas, paint, boatXs[i], boatYs[i],
                    CrewFormation.scaleAt(i), time, engine.getProgress().getHeading(), i);
        }
    }

    /**
     * Each unfilled straw is drawn at its slot with a glow, or under the finger while being
     * dragged. Its drop target glows on the boat 62 units above (left straw) or below (right
     * straw) BASE_Y, matching the drop test in ACTION_UP.
     */
    private void drawStrawSlots(Canvas canvas, float width, float height, float time) {
        float slotY = height * 0.84f;
        for (int slot = 0; slot < 2; slot++) {
            boolean filled = slot == 0
                    ? engine.getProgress().isLeftStraw()
                    : engine.getProgress().isRightStraw();
            if (!filled) {
                float slotX = (slot == 0 ? 0.23f : 0.77f) * width;
                if (dragMode == MODE_STRAW && strawIndex == slot) {
                    // The dragged straw follows the finger.
                    CaoChuanSceneDrawer.drawRayedEmblem(canvas, paint, downX, downY, time);
                } else {
                    CaoChuanSceneDrawer.drawRayedEmblem(canvas, paint, slotX, slotY, time);
                    CaoChuanSceneDrawer.drawGlow(canvas, paint, slotX, slotY - 5f, 33f, time);
                }
                CaoChuanSceneDrawer.drawGlow(canvas, paint, viewCenterX(),
                        BASE_Y + (slot == 0 ? -62f : 62f), 36f, time);
            }
        }
    }

    /**
     * The drum glows only when no arrows are pending and the engine is idle. The three marks sit
     * at (mark - 1) × 26, giving -26, 0 and +26 from the drum centre, and are lit up to the near
     * or far burst count for the current drum stage.
     */
    private void drawDrumButtons(Canvas canvas, float width, float height, float time) {
        float cx = width * 0.76f;
        float cy = height * 0.84f;
        CaoChuanSceneDrawer.drawDrum(canvas, paint, cx, cy, 0.86f, engine.getDrumFlash(), time);
        if (!engine.arrows.hasPending() && engine.isIdle()) {
            CaoChuanSceneDrawer.drawGlow(canvas, paint, cx, cy - 10f, 48f, time);
        }
        int marks = engine.getStage() == CaoChuanStoryEngine.Stage.DRUM_FIRST
                ? engine.getProgress().getNearBursts()
                : engine.getProgress().getFarBursts();
        for (int mark = 0; mark < 3; mark++) {
            CaoChuanSceneDrawer.drawOval(canvas, paint,
                    cx + (mark - 2 * 0.5f) * 26f, cy - 91f, 8f, 8f,
                    mark < marks ? 0xFFFFD38C : 0x8BFFFFFF);
        }
    }

    /**
     * AWAKEN intro: the card and pegs fade out over the first 0.87 s. Meanwhile scene goes from 0
     * to 1 between 0.18 s and 0.18 + 2.07 = 2.25 s, which equals AWAKEN_THRESHOLD, so the boat
     * reaches its world pose just as onDraw switches to the world boat.
     */
    private void drawPlayfield(Canvas canvas, float width, float height, float time) {
        float scene = CaoChuanStoryEngine.smoothstep((engine.getStageTime() - 0.18f) / 2.07f);
        float pegsAlpha = 1f - CaoChuanStoryEngine.smoothstep(engine.getStageTime() / 0.87f);
        if (pegsAlpha > 0.004f) {
            canvas.saveLayerAlpha(0f, 0f, width, height, Math.min(255, (int) (pegsAlpha * 255f)));
            drawHull(canvas, width, height);
            drawPegs(canvas, width, height, time);
            canvas.restore();
        }
        // The boat travels from its COLORING pose (centre, 44% of height, scale 1.05) to its world
        // pose, lifted on a sine arc that peaks 4 units up at scene 0.5.
        float sceneX = lerp(0.5f * width, viewCenterX(), scene);
        float sceneY = lerp(0.44f * height, BASE_Y, scene)
                - (float) Math.sin(scene * Math.PI) * 4f;
        float sceneScale = lerp(1.05f, UNIT_SCALE, scene);
        CaoChuanSceneDrawer.drawBoat(canvas, paint, engine.getProgress(), sceneX, sceneY,
                sceneScale, time, false);
        // Wake ovals grow in while scene runs from 0.7 to 0.98, with alpha capped at 90.
        float entry = CaoChuanStoryEngine.smoothstep((scene - 0.7f) / 0.28f);
        if (entry > 0.001f) {
            int alpha = Math.min(90, (int) (90f * entry));
            // The alpha goes in the top byte and the fixed RGB in the low 24 bits.
            int color = (alpha << 24) | 0xDFF6F4;
            CaoChuanSceneDrawer.drawOval(canvas, paint,
                    sceneX - 115f * sceneScale,
                    sceneY + 71f * sceneScale,
                    entry * 36f, 3.2f, color);
            CaoChuanSceneDrawer.drawOval(canvas, paint,
                    sceneX + 113f * sceneScale,
                    sceneY + sceneScale * 64f,
                    entry * 29f, 3f, color);
        }
    }

    /**
     * The boat is drawn at the centre and 44% of the height at scale 1.05; hitTestZone undoes this
     * same centre and scale.
     */
    private void drawColoringStage(Canvas canvas, float width, float height, float time) {
        drawHull(canvas, width, height);
        CaoChuanSceneDrawer.drawBoat(canvas, paint, engine.getProgress(), width * 0.5f,
                height * 0.44f, 1.05f, time, false);
        drawPegs(canvas, width, height, time);
    }

    private void drawHull(Canvas canvas, float width, float height) {
        float centerX = width * 0.5f;
        float centerY = height * 0.44f;
        CaoChuanSceneDrawer.drawRoundRect(canvas, paint, centerX - 164f,
                centerY - 155f, centerX + 164f,
                centerY + 123f, 29f, 0xC9FFF9EE);
    }

    /**
     * One peg per entry in COLOR_VALUES, laid out by slotX and slotY; the selected slot gets an
     * extra ring whose radius pulses ±1.1.
     */
    private void drawPegs(Canvas canvas, float width, float height, float time) {
        float radius = slotRadius(width);
        for (int slot = 0; slot < CaoChuanCopy.COLOR_VALUES.length; slot++) {
            float x = slotX(width, slot);
            float y = slotY(height, slot);
            CaoChuanSceneDrawer.drawOval(canvas, paint, x, y + 2f, radius + 1f, radius + 1f, 0x195B5668);
            CaoChuanSceneDrawer.drawOval(canvas, paint, x, y, radius, radius, 0xF7FFFFFF);
            CaoChuanSceneDrawer.drawOval(canvas, paint, x, y, radius - 6f, radius - 6f,
                    CaoChuanCopy.COLOR_VALUES[slot]);
            CaoChuanSceneDrawer.applyStroke(paint, 0x466F6570, 1.5f);
            canvas.drawCircle(x, y, radius - 6f, paint);
            if (slot == engine.getProgress().getSelectedSlot()) {
                CaoChuanSceneDrawer.applyStroke(paint, 0xFFFFAE70, 2.8f);
                float pulse = (float) Math.sin(3.4f * time) * 1.1f;
                canvas.drawCircle(x, y, 1.3f + radius + pulse, paint);
            }
        }
        drawStartButton(canvas, width, height, time);
    }

    /**
     * The start button is drawn and accepts taps only when the colour mask is non-zero and its
     * fade has begun.
     */
    private boolean hasArrows() {
        return engine.getProgress().getColorMask() != 0 && colorProgress > 0.001f;
    }

    /**
     * Draws the challenge scene as one translucent layer; alpha at or below 0.001 skips the layer
     * entirely, and values above 1 are clamped.
     */
    private void drawFadeBoat(Canvas canvas, float width, float height,
                              float time, float alpha) {
        if (alpha <= 0.001f) {
            return;
        }
        canvas.saveLayerAlpha(0f, 0f, width, height,
                (int) (Math.min(1f, alpha) * 255f));
        CaoChuanSceneDrawer.drawScene(canvas, paint, width, height, time,
                engine.isPaperPlaced(),
                engine.isPaperPlaced() && !engine.isFanWaved() && engine.isIdle());
        canvas.restore();
    }

    /**
     * Screen x of the main boat: its world horizon minus the camera offset.
     */
    private float viewCenterX() {
        return engine.getProgress().getHorizon() - scrollX;
    }

    /**
     * Scroll that centres the boat horizontally, never below 0. For an 800-unit width, horizon 300
     * gives 0 and horizon 1000 gives 600.
     */
    private float maxScroll() {
        return Math.max(0f, engine.getProgress().getHorizon() - viewport.getScaledWidth() * 0.5f);
    }

    /**
     * Screen-space position of a fleet boat, using the same formulas as drawFleet minus scrollX;
     * the connect hint and its hit test rely on it.
     */
    private float boatX(int index) {
        return CrewFormation.offsetX(index, engine.getProgress().getHorizon(),
                engine.getProgress().getHeading()) - scrollX;
    }

    private float boatY(int index) {
        return CrewFormation.offsetY(index, BASE_Y, engine.getProgress().getHeading())
                + CrewFormation.bob(index, engine.getElapsedTime());
    }

    /**
     * While fewer than 2 connections exist, the glow marks the next boat, whose index equals the
     * connection count. Afterwards the main boat glows until the paddle blend reaches 0.95.
     */
    private void drawConnectHint(Canvas canvas, float width, float height, float time) {
        if (engine.getProgress().getConnections() < 2 && engine.isIdle()) {
            int connection = engine.getProgress().getConnections();
            CaoChuanSceneDrawer.drawGlow(canvas, paint, boatX(connection), boatY(connection),
                    39f, time);
        } else if (engine.getProgress().getConnections() >= 2
                && engine.getPaddle().blend < 0.95f) {
            CaoChuanSceneDrawer.drawGlow(canvas, paint, viewCenterX(), BASE_Y, 71f, time);
        }
    }

    /**
     * Three bundles sit at 23%, 50% and 77% of the width. Collected ones show wave lines, and the
     * next one to collect glows beside the boat.
     */
    private void drawCollectStage(Canvas canvas, float width, float height, float time) {
        for (int bundle = 0; bundle < 3; bundle++) {
            float cx = 0.23f * width + bundle * width * 0.27f;
            float top = height * 0.84f;
            CaoChuanSceneDrawer.drawOval(canvas, paint, cx, top + 20f, 40f, 11f, 0x6D785D49);
            CaoChuanSceneDrawer.drawRoundRect(canvas, paint, cx - 34f, top - 15f, cx + 34f, top + 28f, 12f, 0xFFD9AC6C);
            for (int band = 0; band < 5; band++) {
                CaoChuanSceneDrawer.drawLine(canvas, paint, cx - 26f + band * 12f, top - 12f,
                        cx - 20f + band * 12f, top + 23f, 0xB08F6E4E, 3f);
            }
            if (bundle < engine.getProgress().getCollected()) {
                CaoChuanSceneDrawer.drawWaveLines(canvas, paint, cx, top - 19f, 1.07f);
            } else if (bundle == engine.getProgress().getCollected()) {
                CaoChuanSceneDrawer.drawGlow(canvas, paint, viewCenterX() + 20f,
                        415f, 49f, time);
            }
        }
        // As the flash falls from 1 to 0, the flying bundle moves from the boat (viewCenterX,
        // BASE_Y) toward (width / 2, 79% of height).
        if (engine.getBundleFlash() > 0.01f) {
            float fromX = viewCenterX();
            float spanX = 0.5f * width - viewCenterX();
            float flash = engine.getBundleFlash();
            float collectedX = fromX + spanX * (1f - flash);
            float collectedY = (0.79f * height - BASE_Y) * (1f - flash) + BASE_Y;
            CaoChuanSceneDrawer.drawWaveLines(canvas, paint, collectedX, collectedY, 0.9f);
        }
    }

    private float lerp(float from, float to, float progress) { return from + (to - from) * progress; }
    /**
     * Start-button width: 72% of the view width, capped at 300.
     */
    private float clamp01(float width) { return Math.min(width * 0.72f, 300f); }
    /**
     * Vertical centre of the start button, TOP_OFFSET above the bottom edge.
     */
    private float bottomOffset(float height) { return height - TOP_OFFSET; }
    /**
     * Peg spacing is (width - 112) / 4 clamped to 48..82; a 400-unit width gives 72.
     */
    private float slotSpacing(float width) { return Math.min(82f, Math.max(48f, (width - 112f) / 4f)); }
    /**
     * Five columns per row: slot % 5 - 2 gives offsets -2..2 spacings from the centre.
     */
    private float slotX(float width, int slot) { return width * 0.5f + (slot % 5 - 2) * slotSpacing(width); }
    /**
     * Slots 0-4 sit 220 units above the bottom; slot 5 and later sit one row 84 units lower.
     */
    private float slotY(float height, int slot) { return height - 220f + (slot < 5 ? 0f : 84f); }
    /**
     * With spacing 72, (72 - 6) / 2 = 33 is capped to a radius of 30.
     */
    private float slotRadius(float width) { return Math.min(30f, (slotSpacing(width) - 6f) * 0.5f); }

    /**
     * While colorProgress runs from 0 to 1, the button fades in, rises 13 units into place and
     * scales from 0.86 to 1.0, with a sine bump of up to 0.07 at the midpoint.
     */
    private void drawStartButton(Canvas canvas, float width, float height, float time) {
        if (!hasArrows()) return;
        float appear = CaoChuanStoryEngine.smoothstep(colorProgress);
        float buttonWidth = clamp01(width);
        float centerY = bottomOffset(height);
        float pulse = 0.14f * appear + 0.86f + (float) Math.sin(colorProgress * Math.PI) * 0.07f;
        // Kept at a minimum of 1 so the layer is never created fully transparent.
        int layerAlpha = Math.max(1, Math.min(255, Math.round(255f * appear)));
        // The layer bounds pad the button by 24 units horizontally and 22 vertically, leaving room
        // for the shadow and the pulse scale.
        int layer = canvas.saveLayerAlpha(width * 0.5f - buttonWidth * 0.5f - 24f,
                centerY - 29.5f - 22f, width * 0.5f + buttonWidth * 0.5f + 24f,
                22f + (29.5f + centerY), layerAlpha, Canvas.ALL_SAVE_FLAG);
        canvas.translate(width * 0.5f, centerY + (1f - appear) * 13f);
        canvas.scale(pulse, pulse);
        if (pressed) canvas.scale(0.965f, 0.965f);
        CaoChuanSceneDrawer.drawRoundRect(canvas, paint, -buttonWidth * 0.5f + 1f, -22.5f,
                buttonWidth * 0.5f + 1f, 37.5f, 29.5f, 0x2854475B);
        CaoChuanSceneDrawer.drawRoundRect(canvas, paint, -buttonWidth * 0.5f - 4f, -33.5f,
                buttonWidth * 0.5f + 4f, 33.5f, 33.5f, 0xEEFFFFFF);
        CaoChuanSceneDrawer.resetPaint(paint, 0xFFFFB96A);
        paint.setShader(new LinearGradient(-buttonWidth * 0.5f, -29.5f, buttonWidth * 0.5f, 29.5f,
                0xFFFF956A, 0xFFFFC968, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(-buttonWidth * 0.5f, -29.5f, buttonWidth * 0.5f, 29.5f, 29.5f, 29.5f, paint);
        paint.setShader(null);
        CaoChuanSceneDrawer.drawRoundRect(canvas, paint, -buttonWidth * 0.5f + 13f, -22.5f,
                buttonWidth * 0.5f - 13f, -15.5f, 4f, 0x57FFFFFF);
        float eyePulse = (float) Math.sin(2.8f * time) * 1.2f;
        CaoChuanSceneDrawer.drawOval(canvas, paint, -buttonWidth * 0.5f + 30f, -2f, eyePulse + 8f,
                eyePulse + 8f, 0xD9FFF8E1);
        CaoChuanSceneDrawer.drawOval(canvas, paint, -buttonWidth * 0.5f + 48f, -15f, 3f, 3f, 0xC7FFFFFF);
        CaoChuanSceneDrawer.drawOval(canvas, paint, buttonWidth * 0.5f - 31f, 0f, 18f, 18f, 0x62FFFFFF);
        // The three lines draw an arrow glyph inside the circle at the right end of the button.
        CaoChuanSceneDrawer.applyStroke(paint, 0xFF9D696A, 3.6f);
        canvas.drawLine(buttonWidth * 0.5f - 31f - 7f, 0f, buttonWidth * 0.5f - 31f + 7f, 0f, paint);
        canvas.drawLine(buttonWidth * 0.5f - 31f + 1f, -7f, buttonWidth * 0.5f - 31f + 8f, 0f, paint);
        canvas.drawLine(buttonWidth * 0.5f - 31f + 8f, 0f, buttonWidth * 0.5f - 31f + 1f, 7f, paint);
        CaoChuanSceneDrawer.drawCenteredText(canvas, paint, "开始", -1f, 8.5f, 25f, 0xFF794B51);
        // Restoring to the saved count also undoes the translate and scales applied after the
        // layer.
        canvas.restoreToCount(layer);
    }

    /**
     * Every coordinate is converted to design units first, so the hit boxes match the drawing
     * code.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = viewport.toDesignX(event.getX());
        float y = viewport.toDesignY(event.getY());
        float width = viewport.getScaledWidth();
        float height = viewport.getScaledHeight();
        int action = event.getActionMasked();
        if (engine.getStage() == CaoChuanStoryEngine.Stage.COMPLETE) return true;
        if (action == MotionEvent.ACTION_DOWN) {
            // Each new gesture clears all per-gesture state before any hit test.
            downX = startX = x;
            downY = startY = y;
            dragMode = MODE_NONE;
            moved = false;
            touchGrabbed = false;
            pressed = false;
            // The icon bar is tested first, so its buttons win over stage targets beneath them.
            if (ownButtons.beginPress(x, y, width)) {
                return true;
            }
            if (engine.getStage() == CaoChuanStoryEngine.Stage.COLORING) {
                // The button's hit box is its outer drawn rectangle: half width + 4 and half
                // height 33.5.
                if (hasArrows() && isWithin(x, y, width * 0.5f, bottomOffset(height),
                        clamp01(width) * 0.5f + 4f, 33.5f)) {
                    pressed = true;
                    return true;
                }
                // Ten peg slots are tested; a hit selects that colour, plays the ambient sound for
                // the slot and ends the event.
                for (int slot = 0; slot < 10; slot++) {
                    if (isWithin(x, y, slotX(width, slot), slotY(height, slot),
                            slotRadius(width) + 3f, slotRadius(width) + 3f)) {
                        engine.selectColor(slot);
                        feedback.playAmbient(slot);
                        invalidate();
                        return true;
                    }
                }
                // If no peg was hit, the boat region under the finger is painted; -1 means outside
                // the boat.
                int region = hitTestZone(x, y, width, height);
                if (region >= 0) engine.paintRegion(region);
            } else if (engine.getStage() == CaoChuanStoryEngine.Stage.AWAKEN
                    && engine.getStageTime() >= AWAKEN_THRESHOLD && engine.isIdle()
                    && isWithin(x, y, viewCenterX(), BASE_Y, 150f, 93f)) {
                engine.tapAwaken();
            } else if (engine.getStage() == CaoChuanStoryEngine.Stage.CHALLENGE) {
                // Taps are ignored until the scene fade ends at 0.82 s; the paper must be placed
                // before the fan can be waved.
                if (engine.getStageTime() >= 0.82f) {
                    if (!engine.isPaperPlaced() && isWithin(x, y, width * 0.5f,
                            height * 0.4f, width * 0.37f, 85f)) {
                        engine.placePaper();
                    } else if (engine.isPaperPlaced() && isWithin(x, y,
                            CaoChuanSceneDrawer.fanX(width, height),
                            CaoChuanSceneDrawer.fanY(width, height), 79f, 83f)) {
                        engine.waveFan();
                    }
                }
            } else if (engine.getStage() == CaoChuanStoryEngine.Stage.PREPARE_STRAW) {
                // A drag starts only on an unfilled straw within 60 × 66 of its slot; the straw is
                // placed on release.
                if (engine.getStageTime() >= 0.82f) {
                    for (int slot = 0; slot < 2; slot++) {
                        if ((slot == 0 ? !engine.getProgress().isLeftStraw()
                                : !engine.getProgress().isRightStraw())
                                && isWithin(x, y, (slot == 0 ? 0.23f : 0.77f) * width,
                                height * 0.84f, 60f, 66f)) {
                            dragMode = MODE_STRAW;
                            strawIndex = slot;
                            break;
                        }
                    }
                }
            } else if (engine.getStage() == CaoChuanStoryEngine.Stage.CONNECT_BOATS) {
                int connection = engine.getProgress().getConnections();
                // Only the next unconnected boat, at index = connections, responds to a tap.
                if (engine.isIdle() && connection < 2
                        && isWithin(x, y, boatX(connection), boatY(connection), 76f, 62f)) {
                    engine.paddle();
                }
            } else if (engine.getStage() == CaoChuanStoryEngine.Stage.FOG_JOURNEY
                    || engine.getStage() == CaoChuanStoryEngine.Stage.RETURN) {
                // Touching the boat starts sailing, and horizontal moves then drive it.
                if (isWithin(x, y, viewCenterX(), BASE_Y, 160f, 110f)) {
                    dragMode = MODE_FOG;
                    engine.setSailing(true);
                }
            } else if (engine.getStage() == CaoChuanStoryEngine.Stage.DRUM_FIRST
                    || engine.getStage() == CaoChuanStoryEngine.Stage.DRUM_SECOND) {
                if (isWithin(x, y, width * 0.76f, height * 0.84f - 10f, 82f, 76f)) {
                    engine.updateDrum();
                }
            } else if (engine.getStage() == CaoChuanStoryEngine.Stage.TURN_BOAT) {
                if (engine.isIdle() && isWithin(x, y, viewCenterX(), BASE_Y, 166f, 110f)) {
                    dragMode = MODE_TURN;
                    engine.markTurning();
                }
            } else if (engine.getStage() == CaoChuanStoryEngine.Stage.COLLECT_ARROWS) {
                if (isWithin(x, y, viewCenterX(), BASE_Y, 160f, 111f)) {
                    engine.collectBundle();
                }
            }
            // During a drag the parent is asked not to intercept, so a scrolling container does
            // not take over the gesture.
            if (dragMode != MODE_NONE && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            invalidate();
            return true;
        }

        if (action == MotionEvent.ACTION_MOVE) {
            // deltaX is measured from the previous event, so fog dragging is incremental; the turn
            // uses total distance from the gesture start instead.
            float deltaX = x - downX;
            downX = x;
            downY = y;
            if (ownButtons.isPressed()) {
                ownButtons.updatePressTarget(x, y, width);
                return true;
            }
            if (Math.abs(x - startX) > 12f || Math.abs(y - startY) > 12f) moved = true;
            if (dragMode == MODE_FOG) engine.dragFog(deltaX);
            if (dragMode == MODE_TURN) {
                // The distance from the start point maps 160 units to 180 degrees in any
                // direction, so an 80-unit drag turns 90 degrees.
                float turned = (float) Math.hypot(x - startX, y - startY);
                engine.turnBoat(turned / 160f * 180f);
            }
            invalidate();
            return true;
        }

        // A cancel ends any drag without placing a straw, but still stops sailing, ends the turn
        // and saves.
        if (action == MotionEvent.ACTION_CANCEL) {
            ownButtons.reset();
            engine.setSailing(false);
            engine.markTurnFinished();
            dragMode = MODE_NONE;
            touchGrabbed = false;
            pressed = false;
            saveProgress();
            return true;
        }

        if (action == MotionEvent.ACTION_UP) {
            if (ownButtons.isPressed()) {
                // Icon bar button ids: 1 closes the activity, 2 toggles music, 3 replays the
                // current line.
                int button = ownButtons.endPress(x, y, width);
                if (button == 1) {
                    ((Activity) getContext()).finish();
                } else if (button == 2) {
                    feedback.toggleMusic();
                } else if (button == 3) {
                    feedback.replayLine();
                }
                return true;
            }
            // A straw is placed if it is released within 144 × 95 of its target on the boat, or if
            // the finger never moved, which makes a plain tap enough.
            int finishedMode = dragMode;
            if (finishedMode == MODE_STRAW) {
                float sceneY = BASE_Y + (strawIndex == 0 ? -62f : 62f);
                if (isWithin(x, y, viewCenterX(), sceneY, 144f, 95f) || !moved) {
                    engine.placeStraw(strawIndex);
                }
            } else if (finishedMode == MODE_TURN) {
                engine.markTurnFinished();
                if (engine.getProgress().getTurnAngle() >= 180f) {
                    saveProgress();
                }
            } else if (finishedMode == MODE_FOG) {
                engine.setSailing(false);
                saveProgress();
            }
            // Completing needs the press to have started on the button and the release to land
            // inside it too. The recorder is reset before the engine completes.
            if (engine.getStage() == CaoChuanStoryEngine.Stage.COLORING && pressed
                    && hasArrows() && isWithin(x, y, width * 0.5f, bottomOffset(height),
                    clamp01(width) * 0.5f + 4f, 33.5f)) {
                if (memoryRecorder != null) memoryRecorder.reset();
                engine.complete();
            }
            dragMode = MODE_NONE;
            touchGrabbed = false;
            pressed = false;
            invalidate();
        }
        return true;
    }

    // Maps a touch on the coloring boat to a paintable region, or -1 when outside the boat.
    private int hitTestZone(float x, float y, float width, float height) {
        // The touch is mapped back into the boat's own units by undoing the centre and the 1.05
        // scale used in drawColoringStage. The checks run in order and the first match wins. For
        // example, a touch 120 units right of centre gives sx ≈ 114.3 > 108 and returns region 1.
        float cx = width * 0.5f;
        float cy = height * 0.44f;
        float sx = (x - cx) / 1.05f;
        float sy = (y - cy) / 1.05f;
        if (Math.abs(sx) > 163f || Math.abs(sy) > 98f) {
            return -1;
        }
        if (sx > 108f) return 1;
        if (sx > 66f && sy > 7f && sy < 48f) {
            return 6;
        }
        if (sy > 70f || sy < -71f) return 5;
        if (Math.abs(sy) > 49f) return 2;
        if (sx <= -72f || sx >= 66f
                || sy <= -43f || sy >= 43f) return 0;
        if (Math.abs(sy) > 30f
                || (sx > -70f && sx < -59f)
                || sx > 53f) return 4;
        return 3;
    }

    /**
     * Half extents with strict inequality, so a point exactly on the edge counts as outside.
     */
    private boolean isWithin(float x, float y, float cx, float cy, float halfWidth, float halfHeight) {
        return Math.abs(x - cx) < halfWidth && Math.abs(y - cy) < halfHeight;
    }
}

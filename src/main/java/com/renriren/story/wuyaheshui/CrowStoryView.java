/*
 * Runs an interactive crow-and-jar story as an Android View. A CrowStoryEngine holds the story
 * stage and its values, and this view turns touches into engine calls, draws each stage through
 * CrowJarScene and drives its own frame loop from onDraw. Each running frame advances the engine
 * first, then the view's own crow-flight animation, then draws in ScreenScaler design coordinates.
 * Engine horizontal positions are mapped to screen x by worldX. Audio and saved progress are
 * reached through the engine's Host callbacks, an ending celebration takes over at END, and a
 * memory recorder captures frames drawn without hint glows. pause, resume and stop halt the loop,
 * restart it, and release the audio and celebration.
 */
package com.renriren.story.wuyaheshui;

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
import com.renriren.story.StoryEndingCard;
import com.renriren.story.StoryEndingCelebration;
import com.renriren.story.parent.StoryMemoryRecorder;
import com.renriren.story.parent.StoryScript;
import com.renriren.story.widgets.StoryIconBar;

final class CrowStoryView extends View {
    /**
     * Crow flight phases while an object or pebble is carried: IDLE rests at home, TO_TOUCH eases
     * to the finger, FOLLOW trails it, RETURN flies to the jar mouth after an accepted drop, and
     * SETTLE eases back home.
     */
    private static final int PHASE_IDLE = 0;
    private static final int PHASE_TO_TOUCH = 1;
    private static final int PHASE_FOLLOW = 2;
    private static final int PHASE_RETURN = 3;
    private static final int PHASE_SETTLE = 4;
    /**
     * Durations in seconds of the eased flight phases; FOLLOW has no duration and lasts until the
     * finger lifts or the gesture is cancelled.
     */
    private static final float TO_TOUCH_SECONDS = 0.36f;
    private static final float RETURN_SECONDS = 0.34f;
    private static final float SETTLE_SECONDS = 0.72f;
    private static final float END_TAP_DELAY = 1.4f;
    /**
     * Time for coloringAmount to climb from 0 to 1, which fades and pops in the start button.
     */
    private static final float COLOR_FADE_SECONDS = 0.43f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScreenScaler viewport = new ScreenScaler();
    private final CrowAudioPlayer audio;
    private final CrowStoryPrefs progress;
    private final CrowStoryEngine engine;
    private final StoryIconBar toolPanel = new StoryIconBar();
    private final StoryMemoryRecorder memoryRecorder;
    private final StoryEndingCelebration celebration;
    private final StoryEndingCelebration.FigureDrawer cardRenderer;
    /**
     * Stage seen on the previous recorded frame, so the recorder can be reset on the frame that
     * leaves COLORING.
     */
    private CrowStoryEngine.Stage lastStage;
    /**
     * Cached button gradient, rebuilt only when the button width differs from gradientKey; the key
     * starts at -1, which no width matches, so the first draw always builds it.
     */
    private LinearGradient gradient;
    private float gradientKey = -1f;
    /**
     * engine.runs value for which ambient audio was already started; MIN_VALUE lets the first
     * AWAKEN start it.
     */
    private int lastThrowSlot = Integer.MIN_VALUE;
    private boolean running = true;
    /**
     * Zero means there is no previous frame, so the next frame uses a dt of 0.
     */
    private long lastFrameTime;
    private boolean finished;
    /**
     * True only while drawWorld renders for the memory recorder; the marker and hint draws check
     * it so captured frames carry no glows.
     */
    private boolean drawingFrame;
    /**
     * Fade amount of the start button, kept between 0 and 1.
     */
    private float coloringAmount;
    /**
     * One of the DRAG_* values, saying what the current pointer controls; pebbleIndex and
     * objectIndex are -1 when nothing of that kind is held.
     */
    private int dragMode = DRAG_NONE;
    private int pebbleIndex = -1;
    private int objectIndex = -1;
    /**
     * downX/downY hold where the touch began; touchX/touchY hold the latest finger position used
     * to draw the carried item and as the FOLLOW target.
     */
    private float downX;
    private float downY;
    private float touchX;
    private float touchY;
    /**
     * Crow position while a flight phase runs, in design coordinates.
     */
    private float crowX;
    private float crowY;
    private int phase = PHASE_IDLE;
    /**
     * Phase to enter once TO_TOUCH ends, set by finishDrag when the finger lifts before the crow
     * reaches it.
     */
    private int pendingPhase = PHASE_IDLE;
    private float phaseTime;
    private float startX;
    private float startY;
    private float targetX;
    private float targetY;
    private float dragDistance;
    /**
     * engine.elapsed of the last drink attempt; -10 places it far in the past so the TRY_DRINK dip
     * animation window starts closed.
     */
    private float tryDrinkTime = -10f;
    /**
     * These -1 markers mean the event has not happened yet.
     */
    private float endTapTime = -1f;
    private float endEnteredAt = -1f;
    private float endShownAt = -1f;
    /**
     * Crow position captured on the first END frame, the start point of its glide to the card.
     */
    private float endX;
    private float endY;

    CrowStoryView(Context context, String testStage) {
        super(context);
        audio = new CrowAudioPlayer(context);
        progress = new CrowStoryPrefs(context);
        // Host bridges engine events to this view: saving goes to CrowStoryPrefs, and color names,
        // lines, cues and music go to CrowAudioPlayer. isLineSpoken lets the engine wait on
        // narration.
        engine = new CrowStoryEngine(new CrowStoryEngine.Host() {
            @Override
            public void saveProgress() {
                // Callbacks run after construction, when the engine field is already assigned.
                progress.save(engine);
            }

            @Override
            public void showColorName(String name) {
                audio.playText(name);
            }

            @Override
            public void showLine(CrowCopy.Line line) {
                audio.playLine(line);
            }

            @Override
            public boolean isLineSpoken(CrowCopy.Line line) {
                return audio.isLineFinished(line);
            }

            @Override
            public void playCue(CrowStoryEngine.Cue cue) {
                audio.playCue(cue);
            }

            @Override
            public void playMusic(CrowStoryEngine.Music music) {
                audio.playMusic(music);
            }
        });
        // Saved progress loads before the test-stage override so that an override replaces the
        // loaded stage.
        progress.load(engine);
        // testStage names a Stage constant; an unknown name makes valueOf throw, which is caught
        // and ignored, leaving the loaded progress in place.
        if (testStage != null && !testStage.isEmpty()) {
            try {
                CrowStoryEngine.Stage s = CrowStoryEngine.Stage.valueOf(testStage);
                engine.stage = s;
                // From FOUND onward the crow and camera are placed by the jar: with displayHeight
                // 1650, the jar at 1760 sits 110 units right of screen centre.
                if (s.ordinal() >= CrowStoryEngine.Stage.FOUND.ordinal()) {
                    engine.birdHeight = 1550f;
                    engine.displayHeight = 1650f;
                }
                // PEBBLES and READY get a fixed water level; PEBBLES also empties the pebble pile
                // and splash count.
                if (s == CrowStoryEngine.Stage.PEBBLES) {
                    engine.water.reset(13350f);
                    engine.pebbles.reset();
                    engine.splashCount = 0;
                }
                if (s == CrowStoryEngine.Stage.READY) engine.water.reset(25950f);
            } catch (Exception ignored) {
            }
        }
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setFocusable(true);
        setContentDescription("乌鸦喝水互动故事，可以涂色、控制乌鸦飞翔和投石子让水升高");
        // The recorder, and the celebration's last flag, are enabled only in a normal run without
        // a test stage.
        memoryRecorder = (testStage == null || testStage.isEmpty())
                ? new StoryMemoryRecorder(context, StoryScript.crowDrinkingStory()) : null;
        celebration = new StoryEndingCelebration(getContext(), "wuyaheshui", "乌鸦喝水",
                StoryEndingCelebration.Theme.RIVER,
                testStage == null || testStage.isEmpty());
        // The card renderer ignores the given scale and always draws the crow at 0.86 with the
        // player's current colors.
        cardRenderer = (c, cx, cy, scale, t) -> drawCrowCard(c, cx, cy, scale, t);
        // Called after any test override, so stage entry acts on the final stage; lastStage starts
        // equal to it so no recorder reset fires on the first frame.
        engine.reenterStage();
        lastStage = engine.stage;
    }

    /**
     * Final teardown: stops the loop, saves, and disposes the celebration and audio; unlike pause,
     * nothing here is restarted by resume.
     */
    void stop() {
        running = false;
        progress.save(engine);
        celebration.dispose();
        audio.destroy();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        viewport.setScreenSize(width, height);
    }

    /**
     * Releases any flight drag and drops the crow's flight phase, so after resume the crow is
     * drawn at its home spot rather than mid-flight.
     */
    void pause() {
        running = false;
        engine.endFlap();
        dragMode = DRAG_NONE;
        phase = PHASE_IDLE;
        progress.save(engine);
        celebration.onHide();
        audio.pause();
    }

    /**
     * Clearing lastFrameTime makes the first frame after resume use dt 0 instead of the whole
     * pause length; postInvalidateOnAnimation restarts the loop that pause broke.
     */
    void resume() {
        running = true;
        lastFrameTime = 0L;
        celebration.onShow();
        audio.resume();
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // dt is capped at 0.05 s, so a 200 ms hitch advances the story by only 0.05 s.
        float dt = lastFrameTime == 0L ? 0f : Math.min(0.05f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        if (running) {
            // Engine first, then the view's flight phases, so drawing sees both at the same time
            // step.
            engine.update(dt);
            advance(dt);
            // Records the engine time at which the ending card is first revealed; the crow
            // fade-out in drawStage counts from it.
            if (engine.stage == CrowStoryEngine.Stage.END && celebration.isRevealed() && endShownAt < 0f) endShownAt = engine.elapsed;
            // While coloring has paint, the amount rises by dt/0.43 per frame, for example about
            // 0.037 per 16 ms frame, and reaches 1 in about twelve frames. An unpainted crow sets
            // it to 0, and it is kept during AWAKEN so the fading map still shows the button.
            if (engine.stage == CrowStoryEngine.Stage.COLORING) coloringAmount = engine.coloring.isDirty()
                    ? Math.min(1f, coloringAmount + dt / COLOR_FADE_SECONDS) : 0f;
            else if (engine.stage != CrowStoryEngine.Stage.AWAKEN) coloringAmount = 0f;
            // Called on every running frame once 1.52 s have passed since the last drink attempt;
            // with tryDrinkTime at -10 that holds from the start.
            if (engine.elapsed - tryDrinkTime >= 1.52f) engine.escalateToIdea();
            // Starts ambient audio once per engine.runs value, 0.62 s into AWAKEN.
            if (engine.stage == CrowStoryEngine.Stage.AWAKEN && engine.stageTime >= 0.62f
                    && lastThrowSlot != engine.runs) { lastThrowSlot = engine.runs; audio.startAmbient(); }
        }
        float w = viewport.scaledWidth;
        float h = viewport.scaledHeight;
        float t = engine.elapsed;
        // Every later draw uses design coordinates, the same space that onTouchEvent converts
        // touches into.
        canvas.save();
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());
        CrowJarScene.drawBackdrop(canvas, paint, w, h, engine.displayHeight, t);
        if (engine.stage == CrowStoryEngine.Stage.COLORING) drawColoring(canvas, w, h, t, 1f, true);
        else if (engine.stage == CrowStoryEngine.Stage.AWAKEN) {
            // Three overlapping ramps: the coloring map fades from 0.15 s to 1.35 s, the crow's
            // colors recommit from 0.45 s to 2.2 s, and the crow moves from 0.62 s to 2.58 s.
            float mapOut = CrowStoryEngine.smoothStep((engine.stageTime - 0.15f) / 1.20f);
            float recommit = CrowStoryEngine.smoothStep((engine.stageTime - 0.45f) / 1.75f);
            float birdMove = CrowStoryEngine.smoothStep((engine.stageTime - 0.62f) / 1.96f);
            drawColoring(canvas, w, h, t, 1f - mapOut, false);
            // The crow leaves the coloring position (w/2, 0.61h) for its flight position, while
            // its scale shrinks from 1.20 to 0.86, the size used in later stages.
            float birdX = w * 0.5f + (worldX(engine.birdHeight) - w * 0.5f) * birdMove;
            float birdY = 0.61f * h + (engine.dragHeight - 0.61f * h) * birdMove;
            CrowJarScene.drawCrowFading(canvas, paint, birdX, birdY, 1.20f - birdMove * 0.34000003f,
                    engine.coloring.colors, t, recommit);
        } else drawStage(canvas, w, h, t);
        if (engine.stage != CrowStoryEngine.Stage.END) toolPanel.draw(canvas, w, audio.isSoundEnabled());
        if (engine.stage == CrowStoryEngine.Stage.END) {
            // start is called on every END frame; advance gets dt 0 while paused, and narration
            // completion tells the celebration whether the END line has finished.
            celebration.start();
            boolean narrationComplete = audio.isLineFinished(CrowCopy.Line.END);
            celebration.advance(running ? dt : 0f, narrationComplete, !narrationComplete);
            celebration.drawCelebration(canvas, paint, w, h, t, cardRenderer);
        }
        // Frames are captured only in a normal run and once the viewport has a size.
        if (running && memoryRecorder != null && viewport.scaledWidth > 0 && viewport.scaledHeight > 0) {
            // Leaving COLORING clears the recorder, so recorded frames begin with the story
            // proper.
            if (lastStage == CrowStoryEngine.Stage.COLORING && engine.stage != CrowStoryEngine.Stage.COLORING) memoryRecorder.reset();
            lastStage = engine.stage;
            // The idle flag is true only when no drag and no crow flight are active; drawWorld
            // supplies the frame image.
            memoryRecorder.capture(engine.stage.name(), engine.stageTime, engine.splashCount,
                    dragMode == DRAG_NONE && phase == PHASE_IDLE, viewport.scaledWidth,
                    viewport.scaledHeight, this::drawWorld);
        }
        canvas.restore();
        // finished makes sure closeActivity is posted only once, even though the celebration stays
        // finished across frames.
        if (running && celebration.isFinished() && !finished) {
            finished = true;
            post(this::closeActivity);
        }
        // The frame loop keeps going only while running and attached to a window. pause() breaks
        // it, and resume() restarts it with postInvalidateOnAnimation().
        if (running && getWindowToken() != null) postInvalidateOnAnimation();
    }

    /**
     * Renders only the backdrop and the stage, without the tool panel, coloring panel or
     * celebration, for the memory recorder. The flag is cleared in finally so a failed draw cannot
     * leave markers disabled.
     */
    private void drawWorld(Canvas canvas) {
        drawingFrame = true;
        try {
            float w = viewport.scaledWidth;
            float h = viewport.scaledHeight;
            float t = engine.elapsed;
            CrowJarScene.drawBackdrop(canvas, paint, w, h, engine.displayHeight, t);
            drawStage(canvas, w, h, t);
        } finally {
            drawingFrame = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches are swallowed without effect at END.
        if (engine.stage == CrowStoryEngine.Stage.END) return true;
        int action = event.getActionMasked();
        // Touches are converted into the design coordinates used by drawing, so hit tests compare
        // with drawn positions directly.
        float x = viewport.toDesignX(event.getX());
        float y = viewport.toDesignY(event.getY());
        float w = viewport.scaledWidth;
        float h = viewport.scaledHeight;
        if (action == MotionEvent.ACTION_DOWN) {
            dragMode = DRAG_NONE;
            touchX = downX = x;
            touchY = downY = y;
            dragDistance = 0f;
            // A tool panel press takes priority over any story input for the whole gesture.
            if (toolPanel.beginPress(x, y, w)) return true;
            // While coloring, a down tests in order a palette swatch, then the start card, then a
            // crow paint zone.
            if (engine.stage == CrowStoryEngine.Stage.COLORING) {
                int swatch = objectAt(x, y, w, h);
                if (swatch >= 0) engine.selectColor(swatch);
                else if (hitsCard(x, y, w, h)) engine.tryAwaken();
                else {
                    int zone = hitSlot(x, y, w, h);
                    if (zone >= 0) engine.paintSegment(zone);
                }
            } else if (engine.isLineDone()) {
                switch (engine.stage) {
                    case FLY:
                        if (hitsCrow(x, y)) {
                            dragMode = DRAG_FLY;
                            engine.beginFlap();
                            engine.dragTo(y);
                        }
                        break;
                    case TRY_DRINK:
                        if (hitsDrink(x, y)) {
                            tryDrinkTime = engine.elapsed;
                            engine.retryDrink();
                        }
                        break;
                    case IDEA: {
                        int choice = choiceAt(x, y, w, h);
                        // A new object cannot be picked up while an exploration animation or a
                        // falling pebble is still running.
                        if (choice >= 0 && !engine.exploration.isAnimating() && !engine.pebbles.isFalling()) {
                            objectIndex = choice;
                            dragMode = DRAG_OBJECT;
                            beginFlight(x, y);
                        }
                        break;
                    }
                    case PEBBLES: {
                        int slot = pebbleAt(x, y, w, h);
                        if (slot >= 0 && engine.canPlacePebble()) {
                            pebbleIndex = slot;
                            dragMode = DRAG_PEBBLE;
                            beginFlight(x, y);
                        }
                        break;
                    }
                    case READY:
                        if (hitsDrink(x, y)) engine.startDrink();
                        break;
                    case END:
                        if (endTapTime >= 0f && StoryEndingCard.isFullyRevealed(engine.stageTime - endTapTime, END_TAP_DELAY)
                                && StoryEndingCard.isCardHit(x, y, w, h)) dragMode = DRAG_END;
                        break;
                }
            }
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            // While a tool button is held, moves only update which button is under the finger.
            if (toolPanel.isPressed()) { toolPanel.updatePressTarget(x, y, w); invalidate(); return true; }
            dragDistance += Math.abs(x - touchX) + Math.abs(y - touchY);
            // Flight drags follow only the finger's y; carried items follow both axes.
            if (dragMode == DRAG_FLY) engine.dragTo(y);
            if (dragMode == DRAG_PEBBLE || dragMode == DRAG_OBJECT) {
                touchX = x;
                touchY = y;
            }
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            if (toolPanel.isPressed()) {
                // 1: home, 2: sound toggle, 3: replay
                int tool = toolPanel.endPress(x, y, w);
                if (tool == 1) ((Activity) getContext()).finish();
                else if (tool == 2) audio.toggleSound();
                else if (tool == 3) audio.replayLast();
                return true;
            }
            // Lifting ends the flap started on the down.
            if (dragMode == DRAG_FLY) engine.endFlap();
            // Choice index maps 0 to BIG_STONE, 1 to LEAF and 2 to PEBBLE, matching the
            // left-to-right order drawn in drawObjects.
            if (dragMode == DRAG_OBJECT && objectIndex >= 0) {
                // A drop counts only when released over the jar mouth and the engine accepts it. x
                // values are converted to world positions; y is passed as is because the camera
                // shifts only horizontally.
                boolean accepted = hitsDrink(x, y) && engine.dropObject(objectIndex == 0
                        ? CrowStoryEngine.ObjectChoice.BIG_STONE : objectIndex == 1
                        ? CrowStoryEngine.ObjectChoice.LEAF : CrowStoryEngine.ObjectChoice.PEBBLE,
                        screenToWorld(x), y, screenToWorld(downX), downY);
                // Accepted drops send the crow to the jar mouth, rejected ones straight home.
                finishDrag(accepted);
                objectIndex = -1;
            } else if (dragMode == DRAG_PEBBLE && pebbleIndex >= 0) {
                boolean accepted = hitsDrink(x, y) && engine.canPlacePebble()
                        && engine.placePebble(pebbleIndex, screenToWorld(x), y);
                finishDrag(accepted);
                pebbleIndex = -1;
            } else if (dragMode == DRAG_END && StoryEndingCard.isCardHit(x, y, w, h)) {
                // Restarting from the ending clears the view's own markers too and saves the fresh
                // engine state.
                engine.reset();
                tryDrinkTime = -10f;
                endTapTime = -1f;
                pebbleIndex = -1;
                objectIndex = -1;
                progress.save(engine);
            }
            dragMode = DRAG_NONE;
            invalidate();
            return true;
        }
        // A cancelled gesture drops everything: tool press, flap, carried item, and the crow flies
        // home.
        if (action == MotionEvent.ACTION_CANCEL) {
            toolPanel.reset();
            engine.endFlap();
            finishDrag(false);
            dragMode = DRAG_NONE;
            pebbleIndex = -1;
            objectIndex = -1;
            invalidate();
        }
        return true;
    }

    /**
     * Moves the crow through the flight phases. Eased phases interpolate from startX/startY with
     * smoothStep over their duration, then hand over to the next phase with the current position
     * as the new start.
     */
    private void advance(float dt) {
        if (phase == PHASE_IDLE) return;
        if (phase == PHASE_TO_TOUCH) {
            phaseTime += dt;
            float value = CrowStoryEngine.smoothStep(phaseTime / TO_TOUCH_SECONDS);
            crowX = startX + (targetX - startX) * value;
            crowY = startY + (targetY - startY) * value;
            // At the end of the approach, a finger that already lifted decides between RETURN and
            // SETTLE through pendingPhase; otherwise the crow starts following.
            if (phaseTime >= TO_TOUCH_SECONDS) {
                if (pendingPhase == PHASE_RETURN) {
                    startX = crowX;
                    startY = crowY;
                    phaseTime = 0f;
                    phase = PHASE_RETURN;
                } else if (pendingPhase == PHASE_SETTLE) startSettle();
                else phase = PHASE_FOLLOW;
                pendingPhase = PHASE_IDLE;
            }
        } else if (phase == PHASE_FOLLOW) {
            // The crow trails a point 94 left of and 106 below the finger, the same offset as the
            // TO_TOUCH target.
            crowX = approach(crowX, touchX - 94f, dt, 7.5f);
            crowY = approach(crowY, touchY + 106f, dt, 7.5f);
        } else if (phase == PHASE_RETURN) {
            phaseTime += dt;
            float value = CrowStoryEngine.smoothStep(phaseTime / RETURN_SECONDS);
            // The return target is the jar mouth with the same 94-unit offset, at height 462.
            crowX = startX + (worldX(1760f) - 94f - startX) * value;
            crowY = startY + (462f - startY) * value;
            if (phaseTime >= RETURN_SECONDS) startSettle();
        } else if (phase == PHASE_SETTLE) {
            phaseTime += dt;
            float value = CrowStoryEngine.smoothStep(phaseTime / SETTLE_SECONDS);
            crowX = startX + (defaultX() - startX) * value;
            crowY = startY + (589f - startY) * value;
            // Snaps exactly to home so later checks against defaultX and 589 see no drift.
            if (phaseTime >= SETTLE_SECONDS) {
                crowX = defaultX();
                crowY = 589f;
                phase = PHASE_IDLE;
            }
        }
    }

    /**
     * Only an Activity context can be closed, and only if it is not already finishing.
     */
    private void closeActivity() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (!activity.isFinishing()) activity.finish();
        }
    }

    private void drawCrowCard(Canvas canvas, float centerX, float centerY, float scale, float t) {
        CrowJarScene.drawCrow(canvas, paint, centerX, centerY, 0.86f, engine.coloring.colors, t, true, false, false);
    }

    /**
     * The three pickable objects sit on one row at h-132 (±57), at 23%, 50% and 77% of the width
     * (±48); for w=400 that is x 92, 200 and 308. The leaf and stone stop being pickable once
     * dropped, while the big stone always is.
     */
    private int choiceAt(float x, float y, float w, float h) {
        if (Math.abs(y - (h - 132f)) > 57f) return -1;
        if (Math.abs(x - w * 0.23f) < 48f) return 0;
        if (Math.abs(x - w * 0.50f) < 48f && !engine.exploration.leafDropped) return 1;
        if (Math.abs(x - w * 0.77f) < 48f && !engine.stoneDropped) return 2;
        return -1;
    }

    private float cardWidth(float w) {
        return Math.min(285f, w * 0.77f);
    }

    private float cardTop(float h) {
        return h - 56f;
    }

    /**
     * The card is hit-testable only while it is visible, under the same condition drawStartButton
     * uses. For w=300 its half width is 115.5, plus 3 of slack, and the vertical tolerance is 31
     * around cardTop.
     */
    private boolean hitsCard(float x, float y, float w, float h) {
        return engine.coloring.isDirty() && coloringAmount > 0.001f
                && Math.abs(x - w * 0.5f) <= cardWidth(w) * 0.5f + 3f
                && Math.abs(y - cardTop(h)) <= 31f;
    }

    /**
     * Checks ten swatches in a circle of radius 27 (27² = 729) and returns the first hit.
     */
    private int objectAt(float x, float y, float w, float h) {
        for (int i = 0; i < 10; i++) {
            float dx = x - objectX(i, w);
            float dy = y - objectY(i, h);
            if (dx * dx + dy * dy <= 729f) return i;
        }
        return -1;
    }

    /**
     * Five columns spaced min(68, 0.16w) about the centre: for w=400 the step is 64, so slot 7
     * falls in column 0 at x 200, and the second row of slots sits at h-122.
     */
    private float objectX(int slot, float w) {
        return w * 0.5f + (slot % 5 - 2) * Math.min(68f, w * 0.16f);
    }

    private float objectY(int slot, float h) {
        return h - (slot < 5 ? 202f : 122f);
    }

    private float defaultX() {
        return worldX(1566f);
    }

    /**
     * Maps an engine horizontal position to screen x with the camera at displayHeight on screen
     * centre: displayHeight 1650 and w 400 put 1760 at 310.
     */
    private float worldX(float height) {
        return height - engine.displayHeight + viewport.scaledWidth * 0.5f;
    }

    /**
     * Inverse of worldX: screen x 310 with displayHeight 1650 and w 400 gives back 1760.
     */
    private float screenToWorld(float x) {
        return x + engine.displayHeight - viewport.scaledWidth * 0.5f;
    }

    /**
     * Starts the crow's approach to the finger; an idle crow starts from its home spot, while a
     * crow already in flight starts from where it is, so the motion stays continuous.
     */
    private void beginFlight(float x, float y) {
        if (phase == PHASE_IDLE) {
            crowX = defaultX();
            crowY = 589f;
        }
        startX = crowX;
        startY = crowY;
        targetX = x - 94f;
        targetY = y + 106f;
        phaseTime = 0f;
        pendingPhase = PHASE_IDLE;
        phase = PHASE_TO_TOUCH;
        touchX = x;
        touchY = y;
    }

    /**
     * Ending a drag during the approach only queues the next phase; during FOLLOW it starts at
     * once from the current position. Idle or later phases are left alone.
     */
    private void finishDrag(boolean accept) {
        int after = accept ? PHASE_RETURN : PHASE_SETTLE;
        if (phase == PHASE_TO_TOUCH) pendingPhase = after;
        else if (phase == PHASE_FOLLOW) {
            startX = crowX;
            startY = crowY;
            phaseTime = 0f;
            phase = after;
        }
    }

    private void startSettle() {
        startX = crowX;
        startY = crowY;
        phaseTime = 0f;
        phase = PHASE_SETTLE;
    }

    /**
     * Only free pebble slots can be picked, each within a 26 by 31 box around its drawn position.
     */
    private int pebbleAt(float x, float y, float w, float h) {
        for (int i = 0; i < PebblePile.RADIUS_COUNT; i++) {
            if (!engine.pebbles.isSlotFree(i)) continue;
            if (Math.abs(x - pebbleX(i, w)) < 26f && Math.abs(y - pebbleY(i, h)) < 31f) return i;
        }
        return -1;
    }

    /**
     * The first four slots line up ending at w-30; later slots shift by half a step. For w=400 the
     * step is 50, so slot 0 is at 220, slot 3 at 370 and slot 4 at 245.
     */
    private float pebbleX(int slot, float w) {
        float offset = Math.min(52f, w * 0.125f);
        float right = w - 30f;
        return slot < 4 ? right - (3 - slot) * offset : right - (2.5f - (slot - 4)) * offset;
    }

    /**
     * Each group of four slots forms a row, 60 units below the previous one.
     */
    private float pebbleY(int slot, float h) {
        return h - 130f + (slot / 4) * 60;
    }

    /**
     * The crow's hit box is centred 69 above dragHeight, ±90 wide and ±97 tall.
     */
    private boolean hitsCrow(float x, float y) {
        return Math.abs(x - worldX(engine.birdHeight)) < 90f
                && Math.abs(y - engine.dragHeight + 69f) < 97f;
    }

    /**
     * Jar mouth hit box around world position 1760, at y 355 ±63.
     */
    private boolean hitsDrink(float x, float y) {
        return Math.abs(x - worldX(1760f)) < 56f && Math.abs(y - 355f) < 63f;
    }

    /**
     * Frame-rate-independent smoothing: each call closes 1-exp(-rate·dt) of the gap, about 11% at
     * rate 7.5 and dt 0.016. A negative dt is clamped, so nothing moves.
     */
    private static float approach(float current, float target, float dt, float rate) {
        return current + (target - current) * (1f - (float) Math.exp(-rate * Math.max(0f, dt)));
    }

    private boolean isDrinkVisible() {
        return worldX(1760f) > -140f && worldX(1760f) < viewport.scaledWidth + 140f;
    }

    /**
     * Values of dragMode.
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_FLY = 1;
    private static final int DRAG_PEBBLE = 2;
    private static final int DRAG_END = 3;
    private static final int DRAG_OBJECT = 4;

    /**
     * Undoes the static crow's placement at (w/2, 0.61h) and its 1.2 scale, so the zone test works
     * in the crow's own coordinates.
     */
    private int hitSlot(float x, float y, float w, float h) {
        return CrowJarScene.hitTestZone((x - w * 0.5f) / 1.2f, (y - h * 0.61f) / 1.2f);
    }

    /**
     * Draws the coloring panel with the given opacity. showSwatches controls only the static crow;
     * swatches and the start button are always drawn.
     */
    private void drawColoring(Canvas canvas, float w, float h, float t, float opacity, boolean showSwatches) {
        if (opacity < 0.01f) return;
        canvas.save();
        // Partial opacity draws everything into an alpha layer of at least 1; the extra restore
        // below pairs with this layer.
        if (opacity < 0.995f) {
            canvas.saveLayerAlpha(0f, 0f, w, h, Math.max(1, (int) (255f * opacity)),
                    Canvas.ALL_SAVE_FLAG);
        }
        float circleX = w * 0.5f;
        float circleY = h * 0.42f;
        // The panel circle fits the smaller of 205, 47% of the width and 27% of the height.
        float radius = Math.min(205f, Math.min(w * 0.47f, h * 0.27f));
        CrowJarScene.resetPaint(paint, 0xBFFEF9F0);
        canvas.drawCircle(circleX, circleY, radius, paint);
        CrowJarScene.applyStroke(paint, 0x76FFFFFF, 2.2f);
        canvas.drawCircle(circleX, circleY, radius - 1.2f, paint);
        if (showSwatches) {
            CrowJarScene.drawCrowStatic(canvas, paint, w * 0.5f, h * 0.61f, 1.2f,
                    engine.coloring.colors, t);
        }
        // The selected swatch gets a lighter ring and an outline.
        for (int i = 0; i < CrowStoryEngine.PALETTE.length; i++) {
            float sx = objectX(i, w);
            float sy = objectY(i, h);
            CrowJarScene.drawFilledOval(canvas, paint, sx - 26f, sy - 26f, sx + 26f, sy + 26f,
                    engine.coloring.stamp == i ? 0xFFFFF8E9 : 0xA6FFFFFF);
            CrowJarScene.drawFilledOval(canvas, paint, sx - 20f, sy - 20f, sx + 20f, sy + 20f,
                    CrowStoryEngine.PALETTE[i]);
            if (engine.coloring.stamp == i) {
                CrowJarScene.applyStroke(paint, 0xFFAE93AA, 2.9f);
                canvas.drawCircle(sx, sy, 25f, paint);
            }
        }
        drawStartButton(canvas, w, h, t);
        if (opacity < 0.995f) canvas.restore();
        canvas.restore();
    }

    /**
     * Draws the three choices for the IDEA stage. A held choice is hidden at its slot and drawn at
     * the finger instead, and each undropped choice gets a glow.
     */
    private void drawObjects(Canvas canvas, float w, float h, float t) {
        float y = h - 132f;
        float[] xs = new float[]{w * 0.23f, w * 0.50f, w * 0.77f};
        CrowStoryEngine s = engine;
        ExplorationRuntime explore = engine.exploration;
        // During the big stone's return animation its slot is left empty and the stone is drawn
        // along the arc below.
        boolean inAnimation = explore.animation == ExplorationRuntime.Animation.BIG_RETURN;
        if (dragMode != DRAG_OBJECT || objectIndex != 0) {
            if (!inAnimation) CrowJarScene.drawDrop(canvas, paint, xs[0], y, 34f, 0xFFA8A2A1, t);
        }
        if (!s.exploration.leafDropped && (dragMode != DRAG_OBJECT || objectIndex != 1)) CrowJarScene.drawLeaf(canvas, paint, xs[1], y, 28f, t);
        if (!s.stoneDropped && (dragMode != DRAG_OBJECT || objectIndex != 2)) CrowJarScene.drawDrop(canvas, paint, xs[2], y, 21.5f, 0xFFADB3C8, t);
        if (!s.bigStoneDropped) drawMarker(canvas, xs[0], y, t, 35f);
        if (!s.leafDropped && !explore.leafDropped) drawMarker(canvas, xs[1], y, t + 1.2f, 32f);
        if (!s.stoneDropped) drawMarker(canvas, xs[2], y, t + 2.4f, 27f);
        // The stone travels between the engine's world start and end points over 0.78 s, lifting
        // by up to 14 at mid-arc.
        if (inAnimation) {
            float p = CrowStoryEngine.smoothStep(explore.animTime / 0.78f);
            float cx = worldX(explore.startX) + (worldX(explore.endX) - worldX(explore.startX)) * p;
            float cy = explore.startY + (explore.endY - explore.startY) * p;
            CrowJarScene.drawDrop(canvas, paint, cx, cy - CrowJarScene.sine(p * 3.14159f) * 14f, 34f, 0xFFA8A2A1, t);
        }
        // While carrying, the jar mouth glows as the drop target, except in recorded frames.
        if (dragMode == DRAG_OBJECT && objectIndex >= 0) {
            if (objectIndex == 0) CrowJarScene.drawDrop(canvas, paint, touchX, touchY, 34f, 0xFFA8A2A1, t);
            else if (objectIndex == 1) CrowJarScene.drawLeaf(canvas, paint, touchX, touchY, 28f, t);
            else CrowJarScene.drawDrop(canvas, paint, touchX, touchY, 21.5f, 0xFFADB3C8, t);
            if (!drawingFrame) drawMarker(canvas, worldX(1760f), 356f, t, 26f);
        }
    }

    /**
     * The jar is drawn in world space under a camera shift; the crow pose is then built per stage
     * in screen space from home, blended toward stage targets, and overlays follow.
     */
    private void drawStage(Canvas canvas, float w, float h, float t) {
        canvas.save();
        canvas.translate(w * 0.5f - engine.displayHeight, 0f);
        // The jar is drawn only when within half the width plus 170 of the camera.
        if (Math.abs(1760f - engine.displayHeight) < 170f + w * 0.5f) {
            CrowJarScene.drawFilledOval(canvas, paint, 1669f, 600f, 1853f, 628f, 0x2789B6A6);
            CrowJarScene.drawJarContents(canvas, paint, 1760f, engine.water, engine.pebbles, engine.exploration, t);
        }
        canvas.restore();
        CrowStoryEngine s = engine;
        CrowStoryEngine.Stage stage = s.stage;
        if (stage == CrowStoryEngine.Stage.FLY) {
            CrowJarScene.drawCrow(canvas, paint, worldX(s.birdHeight), s.dragHeight, 0.86f,
                    s.coloring.colors, t, true, false, false);
            if (!drawingFrame) drawMarker(canvas, worldX(engine.birdHeight), engine.dragHeight - 85f, t, 51f);
        } else if (stage == CrowStoryEngine.Stage.FOUND || stage == CrowStoryEngine.Stage.TRY_DRINK
                || stage == CrowStoryEngine.Stage.IDEA || stage == CrowStoryEngine.Stage.PEBBLES
                || stage == CrowStoryEngine.Stage.READY || stage == CrowStoryEngine.Stage.DRINK
                || stage == CrowStoryEngine.Stage.SUCCESS || stage == CrowStoryEngine.Stage.END) {
            float targetHoverX = worldX(1760f);
            float drawX = defaultX();
            float drawY = 589f;
            float hover = 0f;
            float drink = 0f;
            // FOUND glides the crow from its flight spot home over 1.65 s; hover fades out over
            // the second half of the glide.
            if (stage == CrowStoryEngine.Stage.FOUND) {
                float progress = CrowStoryEngine.smoothStep(s.stageTime / 1.65f);
                drawY = s.dragHeight + (589f - s.dragHeight) * progress;
                drawX = worldX(s.birdHeight) + (defaultX() - worldX(s.birdHeight)) * progress;
                hover = 1f - CrowStoryEngine.smoothStep((progress - 0.48f) / 0.52f);
            }
            // A drink attempt plays a 1.5 s dip toward (jar-60, 375): it eases in over 0.43 s,
            // then out from 0.89 s for 0.56 s.
            if (stage == CrowStoryEngine.Stage.TRY_DRINK && t - tryDrinkTime >= 0f && t - tryDrinkTime < 1.5f) {
                float elapsed = t - tryDrinkTime;
                float enter = CrowStoryEngine.smoothStep(elapsed / 0.43f);
                float leave = 1f - CrowStoryEngine.smoothStep((elapsed - 0.89f) / 0.56f);
                hover = enter * leave;
                drawX += (targetHoverX - 60f - drawX) * hover;
                drawY += (375f - drawY) * hover;
                drink = hover;
            }
            // DRINK uses the same dip keyed on stage time, leaving from 1.65 s for 0.35 s.
            if (stage == CrowStoryEngine.Stage.DRINK) {
                hover = CrowStoryEngine.smoothStep(s.stageTime / 0.55f)
                        * (1f - CrowStoryEngine.smoothStep((s.stageTime - 1.65f) / 0.35f));
                drawX += (targetHoverX - 60f - drawX) * hover;
                drawY += (375f - drawY) * hover;
                drink = hover;
            }
            // While a flight phase runs, the view's crow position wins; hover grows with the
            // distance from home, saturating at about 44 units.
            if ((stage == CrowStoryEngine.Stage.IDEA || stage == CrowStoryEngine.Stage.PEBBLES
                    || stage == CrowStoryEngine.Stage.READY) && phase != PHASE_IDLE) {
                drawX = crowX;
                drawY = crowY;
                hover = CrowStoryEngine.smoothStep((Math.abs(drawX - defaultX()) + Math.abs(drawY - 589f)) / 44f);
            }
            // SUCCESS moves the crow over 1.02 s to a bobbing spot left of the jar.
            if (stage == CrowStoryEngine.Stage.SUCCESS) {
                float p = CrowStoryEngine.smoothStep(s.stageTime / 1.02f);
                drawX += (targetHoverX - 142f + CrowJarScene.sine(t * 4f) * 21f - drawX) * p;
                drawY += (475f + CrowJarScene.sine(t * 3f) * 20f - drawY) * p;
                hover = p;
            }
            // On the first END frame the bobbing spot is frozen, and the crow glides from it to
            // (w/2, 0.633h) over 1.2 s.
            if (stage == CrowStoryEngine.Stage.END) {
                if (endEnteredAt < 0f) {
                    endEnteredAt = t;
                    endX = targetHoverX - 142f + CrowJarScene.sine(t * 4f) * 21f;
                    endY = 475f + CrowJarScene.sine(t * 3f) * 20f;
                }
                float p = CrowStoryEngine.smoothStep(s.stageTime / 1.2f);
                drawX = endX + (w * 0.5f - endX) * p;
                drawY = endY + (h * 0.633f - endY) * p;
                hover = 1f;
            }
            // Once the card has been revealed, the crow fades out, starting 0.18 s later and
            // lasting 0.76 s.
            float drawOpacity = stage != CrowStoryEngine.Stage.END || endShownAt < 0f ? 1f
                    : 1f - CrowStoryEngine.smoothStep((t - endShownAt - 0.18f) / 0.76f);
            if (drawOpacity > 0.001f) {
                int save = canvas.save();
                // The alpha layer is bounded to a box around the crow, from 190 left to 150 right
                // and from 210 above to 55 below.
                if (drawOpacity < 0.999f) {
                    int alpha = Math.max(1, Math.round(drawOpacity * 255f));
                    canvas.saveLayerAlpha(drawX - 190f, drawY - 210f, drawX + 150f, drawY + 55f, alpha,
                            Canvas.ALL_SAVE_FLAG);
                }
                CrowJarScene.drawCrowTilted(canvas, paint, drawX, drawY, 0.86f, s.coloring.colors, t,
                        hover > 0.25f || stage == CrowStoryEngine.Stage.SUCCESS || stage == CrowStoryEngine.Stage.END,
                        stage == CrowStoryEngine.Stage.READY || stage == CrowStoryEngine.Stage.SUCCESS
                                || stage == CrowStoryEngine.Stage.END,
                        stage == CrowStoryEngine.Stage.TRY_DRINK || stage == CrowStoryEngine.Stage.DRINK,
                        hover, drink);
                canvas.restoreToCount(save);
            }
            // Jar handles are drawn over the crow only while it dips.
            if (drink > 0.05f) CrowJarScene.drawHandles(canvas, paint, targetHoverX);
            if ((stage == CrowStoryEngine.Stage.FOUND || stage == CrowStoryEngine.Stage.TRY_DRINK
                    || stage == CrowStoryEngine.Stage.READY) && !drawingFrame) drawMarker(canvas, targetHoverX, 354f, t, 30f);
            if (stage == CrowStoryEngine.Stage.IDEA) drawObjects(canvas, w, h, t);
            boolean showPebbles = stage == CrowStoryEngine.Stage.PEBBLES || stage == CrowStoryEngine.Stage.READY
                    || stage == CrowStoryEngine.Stage.DRINK || stage == CrowStoryEngine.Stage.SUCCESS
                    || stage == CrowStoryEngine.Stage.END;
            if (showPebbles) drawPebbles(canvas, w, h, t);
            // Nine stars circle above the jar from SUCCESS on.
            if (stage == CrowStoryEngine.Stage.SUCCESS || stage == CrowStoryEngine.Stage.END) {
                for (int i = 0; i < 9; i++) {
                    float px = targetHoverX + CrowJarScene.sine(2.4f * i + 0.6f * t) * 117f;
                    float py = 225f + (i % 3) * 44 + CrowJarScene.sine(t + i) * 9f;
                    CrowJarScene.drawStar(canvas, paint, px, py, 5 + i % 3 * 2, t + i);
                }
            }
        }
    }

    /**
     * Free slots are drawn in place except the one being carried, which is drawn at the finger
     * while its slot is still free.
     */
    private void drawPebbles(Canvas canvas, float w, float h, float t) {
        float targetX = worldX(1760f);
        CrowStoryEngine s = engine;
        if (engine.stage == CrowStoryEngine.Stage.PEBBLES && !drawingFrame) drawMarker(canvas, targetX, 352f, t, 27f);
        for (int i = 0; i < PebblePile.RADIUS_COUNT; i++) {
            if (s.pebbles.isSlotFree(i) && !(dragMode == DRAG_PEBBLE && pebbleIndex == i)) {
                CrowJarScene.drawDrop(canvas, paint, pebbleX(i, w), pebbleY(i, h),
                        PebblePile.PEBBLE_RADII[i], PebblePile.PEBBLE_COLORS[i], i * 0.83f);
            }
        }
        if (dragMode == DRAG_PEBBLE && s.pebbles.isSlotFree(pebbleIndex)) {
            CrowJarScene.drawDrop(canvas, paint, touchX, touchY, PebblePile.PEBBLE_RADII[pebbleIndex],
                    PebblePile.PEBBLE_COLORS[pebbleIndex], pebbleIndex * 0.83f);
        }
    }

    /**
     * Hint glows are suppressed whenever a frame is being rendered for the recorder.
     */
    private void drawMarker(Canvas canvas, float centerX, float centerY, float t, float radius) {
        if (!drawingFrame) CrowJarScene.drawGlow(canvas, paint, centerX, centerY, t, radius);
    }

    private void drawStartButton(Canvas canvas, float w, float h, float t) {
        CrowStoryEngine s = engine;
        // Shown only while the crow has paint and the fade has begun, the same test hitsCard uses.
        if (!s.coloring.isDirty() || coloringAmount <= 0.001f) return;
        float opacity = CrowStoryEngine.smoothStep(coloringAmount);
        float width = cardWidth(w);
        float height = 58f;
        float cx = w * 0.5f;
        float cy = cardTop(h);
        // The scale grows from 0.86 toward 1 with opacity, plus a sine overshoot of up to 0.07 at
        // coloringAmount 0.5 that is gone at 0 and 1.
        float pop = 0.86f + 0.14f * opacity + (float) Math.sin(coloringAmount * Math.PI) * 0.07f;
        float breathe = 1f + CrowJarScene.sine(t * 3f) * 0.01f * opacity;
        int alpha = Math.max(1, Math.min(255, Math.round(255f * opacity)));
        // The layer is padded beyond the button by 24 at the sides, 22 above and 25 below, so the
        // shadow and the pop fit inside it.
        int layer = canvas.saveLayerAlpha(cx - width * 0.5f - 24f, cy - height * 0.5f - 22f,
                cx + width * 0.5f + 24f, cy + height * 0.5f + 25f, alpha, Canvas.ALL_SAVE_FLAG);
        // The button rises 13 units into place as it fades in.
        float drop = (1f - opacity) * 13f;
        canvas.translate(cx, cy + drop);
        canvas.scale(pop * breathe, pop * breathe);
        float left = -width * 0.5f;
        float right = width * 0.5f;
        CrowJarScene.fillRoundRect(canvas, paint, left + 1f, -height * 0.5f + 7f, right + 1f, height * 0.5f + 8f,
                height * 0.5f, 0x2854475B);
        CrowJarScene.fillRoundRect(canvas, paint, left - 4f, -height * 0.5f - 4f, right + 4f, height * 0.5f + 4f,
                height * 0.5f + 4f, 0xEEFFFFFF);
        // The gradient depends only on the width, since its height is fixed at ±29.
        if (gradient == null || gradientKey != width) {
            gradientKey = width;
            gradient = new LinearGradient(left, -29f, right, 29f, 0xFFFF956A, 0xFFFFC968, Shader.TileMode.CLAMP);
        }
        CrowJarScene.resetPaint(paint, 0xFFFFAD6B);
        paint.setShader(gradient);
        canvas.drawRoundRect(left, -29f, right, 29f, 29f, 29f, paint);
        paint.setShader(null);
        CrowJarScene.fillRoundRect(canvas, paint, left + 13f, -height * 0.5f + 7f,
                right - 13f, -height * 0.5f + 14f, 4f, 0x57FFFFFF);
        CrowJarScene.drawFilledOval(canvas, paint, left + 22f, -10f, left + 38f, 6f, 0xD9FFF8E1);
        CrowJarScene.drawStar(canvas, paint, left + 46f, -15f, 3.6f, t * 0.45f);
        // A play arrow is drawn 31 in from the right end of the button.
        float playX = right - 31f;
        CrowJarScene.drawFilledOval(canvas, paint, playX - 18f, -18f, playX + 18f, 18f, 0x62FFFFFF);
        CrowJarScene.applyStroke(paint, 0xFF9D696A, 3.6f);
        canvas.drawLine(playX - 7f, 0f, playX + 7f, 0f, paint);
        canvas.drawLine(playX + 1f, -7f, playX + 8f, 0f, paint);
        canvas.drawLine(playX + 8f, 0f, playX + 1f, 7f, paint);
        CrowJarScene.drawCenteredText(canvas, paint, "开始", -1f, 8f, 0xFF794B51, 25f);
        canvas.restoreToCount(layer);
    }
}

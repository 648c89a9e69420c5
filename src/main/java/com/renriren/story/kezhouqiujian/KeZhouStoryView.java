/*
 * Runs one interactive story scene as a custom View. On each frame it advances the engine by the
 * elapsed time, moves the particles and eases the coloring panel, then draws the backdrop, boat,
 * stage content, particles and HUD in design coordinates supplied by ScreenScaler. Touches are
 * mapped back into design coordinates and offered to the icon bar first. If the bar does not take
 * them, the current engine stage decides whether they paint a slot, arm the mark, steer a search
 * circle or drag the net. The engine reports saves, music, voice lines and effects through its
 * listener callbacks, which go on to storage and the audio player. The running flag, set by pause,
 * resume and stop, decides whether the redraw loop keeps updating and rescheduling itself.
 */
package com.renriren.story.kezhouqiujian;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.HapticFeedbackConstants;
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
 * Implements the engine's listener so that engine events come back to this view and go on to
 * storage and audio.
 */
final class KeZhouStoryView extends View implements KeZhouStoryEngine.StoryListener {
    /**
     * One Paint is shared by every drawing helper and renderer call, and each caller sets its own
     * style first. Any shader set on it must be cleared after use, as drawStartButton does, or
     * later fills pick it up.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScreenScaler layout = new ScreenScaler();
    private final KeZhouStoryEngine engine;
    private final KeZhouStoryStorage storage;
    private final StoryAudioPlayer audioPlayer;
    /**
     * Zero means no frame has been timed yet, so the first frame after construction or resume
     * advances by zero seconds.
     */
    private long lastFrameTime;
    private final Random random = new Random();
    /**
     * Live burst particles, aged in updateParticles and capped at 160 entries in spawnBurst.
     */
    private final ArrayList<Particle> particles = new ArrayList<>();
    /**
     * When false, onDraw still paints the current state but skips engine updates, recorder
     * capture, finishing and rescheduling.
     */
    private boolean running = true;
    /**
     * Start-button gradient cached together with the panel width it was built for, so it is only
     * rebuilt when that width changes.
     */
    private LinearGradient buttonGradient;
    private float lastPanelWidth = -1f;
    /**
     * Set on ACTION_DOWN when a press starts on a stage target. ACTION_UP acts on them only if
     * still set, and both UP and CANCEL clear them.
     */
    private boolean coloringPressed, markPressed, netPressed;
    /**
     * dragDistance adds up the length of the finger's path during a search drag, not its
     * straight-line displacement; once it reaches 18, engine.dragMoved is set.
     */
    private float gestureBudget, dragDistance;
    /**
     * lastSpawnTick holds the engine's nextTick value at the last net burst, so each new tick
     * produces exactly one burst.
     */
    private int slotIndex = -1, lastSpawnTick;
    /**
     * Guards against posting finishActivity more than once after the ending reports it is
     * finished.
     */
    private boolean finishRequested;

    /**
     * Restores saved progress first, then applies any debug stage override, and only then calls
     * engine.begin, so begin sees the final stage. The memory recorder exists only in normal play,
     * and the celebration's last flag is true only then.
     */
    KeZhouStoryView(Context context, String debugStage) {
        super(context);
        setFocusable(true);
        setContentDescription("刻舟求剑。给宝剑涂色，帮忙刻记号、寻找并救回宝剑。");
        storage = new KeZhouStoryStorage(context);
        audioPlayer = new StoryAudioPlayer(context);
        engine = new KeZhouStoryEngine(this);
        storage.restore(engine);
        memoryRecorder = debugStage == null || debugStage.isEmpty() ? new StoryMemoryRecorder(
                context, StoryScript.swordBoatStory()) : null;
        ending = new StoryEndingCelebration(context, "kezhouqiujian",
                "刻舟求剑", StoryEndingCelebration.Theme.BOAT,
                debugStage == null || debugStage.isEmpty());
        // The celebration calls back here to draw the story figure as its logo.
        endingDrawer = (canvas, cx, groundY, scale, time) -> drawLogo(
                canvas, cx, groundY, scale, time);
        // A named stage jumps straight into the story at that point.
        if (debugStage != null && !debugStage.isEmpty()) {
            try {
                // Upper-casing with Locale.US keeps the enum lookup independent of the device
                // locale. An unknown name makes valueOf throw, and the catch below then leaves the
                // restored stage in place.
                engine.stage = KeZhouStoryEngine.Stage.valueOf(
                        debugStage.toUpperCase(Locale.US));
                // Every jumped-to stage except COLORING gets colorCount 15. MARK also places the
                // boat at 495, and the four late stages all share one scroll offset.
                if (engine.stage != KeZhouStoryEngine.Stage.COLORING) {
                    engine.colorCount = 15;
                }
                if (engine.stage == KeZhouStoryEngine.Stage.MARK) {
                    engine.boatX = 660f - 165f;
                }
                if (engine.stage == KeZhouStoryEngine.Stage.SEARCH
                        || engine.stage == KeZhouStoryEngine.Stage.FOUND
                        || engine.stage == KeZhouStoryEngine.Stage.NET
                        || engine.stage == KeZhouStoryEngine.Stage.END) {
                    engine.scroll = 293.40002f;
                }
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Starts the engine only after restore and any override, so it begins from the stage that
        // was finally chosen.
        engine.begin();
    }

    /**
     * Stops updates and the animation loop, which onDraw only re-posts while running is true, and
     * pauses the ending and audio with it.
     */
    void pause() {
        running = false;
        ending.onHide();
        audioPlayer.pause();
    }

    /**
     * Resetting lastFrameTime keeps the whole pause from arriving as one large time step. The
     * explicit invalidation restarts the loop, because onDraw stopped re-posting while paused.
     */
    void resume() {
        running = true;
        lastFrameTime = 0L;
        audioPlayer.resume();
        ending.onShow();
        postInvalidateOnAnimation();
    }

    /**
     * Releases the ending and the audio player. Because running stays false, onDraw neither
     * advances nor reschedules afterwards.
     */
    void stop() {
        running = false;
        ending.dispose();
        audioPlayer.destroy();
    }

    /**
     * Calls super so click accessibility events are still dispatched. onTouchEvent calls this on
     * every ACTION_UP.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        layout.setScreenSize(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // Converts the gap to seconds and caps it at 0.05, so a 200 ms stall advances only 0.05 s
        // and a long hitch never makes the story jump.
        float duration = lastFrameTime == 0L ? 0f
                : Math.min(0.05f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        if (running) {
            KeZhouStoryEngine e = engine;
            // The engine needs the design width for its own position logic, so it gets the current
            // scaled width each frame.
            e.update(duration, layout.getScaledWidth());
            updateParticles(duration);
            if (e.stage == KeZhouStoryEngine.Stage.COLORING) {
                // Eases panelProgress toward 1 while the panel is visible and toward 0 otherwise,
                // at a rate of duration / 0.43. A full change therefore takes 0.43 s; at 16 ms per
                // frame each step is about 0.037.
                float target = e.isPanelVisible() ? 1f : 0f;
                float step = duration / PROGRESS_SPEED;
                panelProgress = target > panelProgress ? Math.min(target, panelProgress + step)
                        : Math.max(target, panelProgress - step);
            } else {
                panelProgress = 0f;
            }
            // In END the celebration advances each frame, told whether the closing voice line has
            // finished.
            if (engine.stage == KeZhouStoryEngine.Stage.END) {
                ending.start();
                boolean voiceDone = audioPlayer.isLineFinished(KeZhouCopy.Line.END);
                ending.advance(duration, voiceDone, !voiceDone);
            }
            if (e.stage == KeZhouStoryEngine.Stage.NET) {
                // Spawns one burst at the placed net's position, in design units, each time the
                // engine's nextTick passes the last value seen. Outside NET the counter resets to
                // 0, so a later NET visit compares against zero again.
                if (e.nextTick > lastSpawnTick) {
                    spawnBurst(e.netPlacedX * layout.getScaledWidth(),
                            e.netPlacedY * layout.getScaledHeight(), 0xffacf7e6);
                    lastSpawnTick = engine.nextTick;
                }
            } else {
                lastSpawnTick = 0;
            }
        }
        final float width = layout.getScaledWidth();
        final float height = layout.getScaledHeight();
        final float time = engine.time;
        // Translating first and then scaling lets all drawing below use design coordinates, which
        // the scaler maps onto the screen.
        canvas.save();
        canvas.translate(layout.getOffsetX(), layout.getOffsetY());
        canvas.scale(layout.getScale(), layout.getScale());
        KeZhouSceneRenderer.drawBackdrop(canvas, paint, width, height, engine.scroll,
                time, 0f);
        // The hull is drawn in two passes, back half (front=false) and front half. Stage content
        // drawn between them appears inside the boat; in COLORING both passes come before the
        // overlay.
        drawBoatHull(canvas, width, height, time, false);
        if (engine.stage == KeZhouStoryEngine.Stage.COLORING) {
            drawBoatHull(canvas, width, height, time, true);
            drawColoringScene(canvas, width, height, time, 1f, true);
        } else {
            drawStageContent(canvas, width, height, time);
            drawBoatHull(canvas, width, height, time, true);
            if (engine.stage == KeZhouStoryEngine.Stage.AWAKEN) {
                // The panel fade starts 0.45 s into AWAKEN, with an argument of 0 there and 1 at
                // 2.95 s. The panel fades out while the sunset figure flies to the boat.
                float fade = KeZhouStoryEngine.smoothStep(
                        (engine.stageTime - 0.45f) / 2.5f);
                drawColoringScene(canvas, width, height, time, 1f - fade, false);
                drawSunset(canvas, width, height, time);
            }
        }
        drawParticles(canvas);
        // The icon bar is hidden in END, where the celebration takes over the screen.
        if (engine.stage != KeZhouStoryEngine.Stage.END) {
            drawHud(canvas, width);
        }
        if (engine.stage == KeZhouStoryEngine.Stage.END) {
            ending.drawCelebration(canvas, paint, width, height, time, endingDrawer);
        }
        // Restores before the recorder runs, because the recorder draws through drawScene on its
        // own canvas without this view's transform.
        canvas.restore();
        if (running && memoryRecorder != null && layout.getScaledWidth() > 0
                && layout.getScaledHeight() > 0) {
            String observedStage = engine.stage.name();
            float observedStageTime = engine.stageTime;
            // The capture is marked not visible while a mark, net or drag gesture is active, so
            // mid-gesture frames are flagged.
            int observedPhase = engine.armed ? 1 : 0;
            boolean visible = !markPressed && !netPressed && !dragging;
            memoryRecorder.capture(observedStage, observedStageTime, observedPhase,
                    visible, layout.getScaledWidth(), layout.getScaledHeight(),
                    this::drawScene);
        }
        // Finishing is posted so the activity is not finished from inside the draw pass.
        // finishRequested keeps this to a single post.
        if (running && ending.isFinished() && !finishRequested) {
            finishRequested = true;
            post(this::finishActivity);
        }
        // The loop keeps itself alive only while running and attached to a window, and stops once
        // either is false.
        if (running && getWindowToken() != null) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches are swallowed during the ending so the celebration cannot be disturbed.
        if (engine.stage == KeZhouStoryEngine.Stage.END) return true;
        // Every hit test below works in design coordinates, matching the space used for drawing.
        float x = layout.toDesignX(event.getX());
        float y = layout.toDesignY(event.getY());
        float width = layout.getScaledWidth();
        float height = layout.getScaledHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Resets the per-gesture state so a new press never inherits flags from an
                // earlier, unfinished gesture.
                touchNormX = x;
                touchNormY = y;
                lastTouchX = x;
                lastTouchY = y;
                gestureBudget = 0f;
                slotPicked = false;
                coloringPressed = netPressed = markPressed = dragging = false;
                // The icon bar gets first claim on a press; if it takes it, no stage handling runs
                // for the rest of the gesture.
                if (hud.beginPress(x, y, width)) {
                    invalidate();
                    return true;
                }
                switch (engine.stage) {
                    case COLORING:
                        // Coloring checks in order: a color slot paints immediately, then the
                        // start panel, then the palette. The panel counts only when mostly shown
                        // (progress at least 0.85) and the touch is within 28 vertically and half
                        // the panel width horizontally; width 400 gives panel width 284, so x from
                        // 58 to 342.
                        int slot = findSlotAt(x, y, width, height);
                        if (slot >= 0) {
                            engine.paintSlot(slot);
                        } else if (engine.isPanelVisible() && panelProgress >= 0.85f
                                && Math.abs(y - getPanelY(height)) <= 28f
                                && Math.abs(x - width * 0.5f)
                                <= getPanelWidth(width) * 0.5f) {
                            coloringPressed = true;
                        } else {
                            slotIndex = findPaletteAt(x, y, width, height);
                            if (slotIndex >= 0) {
                                engine.pickSlot(slotIndex);
                                spawnBurst(x, y,
                                        KeZhouCopy.COLOR_VALUES[engine.selectedSlot]);
                            }
                        }
                        break;
                    case MARK:
                        // Marking is armed only if the engine allows it and the touch lands in the
                        // mark ellipse; the mark itself is decided on release.
                        markPressed = engine.canArm() && isInMarkArea(x, y, height);
                        break;
                    case WRONG_SEARCH:
                        dragging = true;
                        // The pointer is stored as fractions of the scene size, so drawing and
                        // engine logic do not depend on the design width.
                        engine.pointerX = x / width;
                        engine.pointerY = y / height;
                        checkWrongSearchHit(x, y, width, height);
                        break;
                    case SEARCH:
                        float circleX = engine.pointerX * width;
                        float circleY = engine.pointerY * height;
                        // A search drag starts only within SEARCH_RADIUS + 12 = 79 of the circle
                        // center. Storing the center-to-finger offset keeps the circle from
                        // jumping under the finger.
                        if (Math.hypot(x - circleX, y - circleY) <= SEARCH_RADIUS + 12f) {
                            dragging = true;
                            dragOffsetX = circleX - x;
                            dragOffsetY = circleY - y;
                            dragDistance = 0f;
                            dragStartX = x;
                            dragStartY = y;
                        }
                        break;
                    case NET:
                        // The net can be grabbed only while it is open, within 105 of its placed
                        // position or its current drag position.
                        if (!engine.isNetOpen()) break;
                        float grabX = (engine.netPlaced ? engine.netPlacedX
                                : engine.netDragX) * width;
                        float grabY = (engine.netPlaced ? engine.netPlacedY
                                : engine.netDragY) * height;
                        if (Math.hypot(x - grabX, y - grabY) < 105f) {
                            netPressed = true;
                        }
                        break;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // While the icon bar owns the press, moves only update its press target.
                if (hud.isPressed()) {
                    hud.updatePressTarget(x, y, width);
                    invalidate();
                    return true;
                }
                lastTouchX = x;
                lastTouchY = y;
                if (dragging) {
                    if (engine.stage == KeZhouStoryEngine.Stage.SEARCH) {
                        // SEARCH moves go through dragScene, which keeps the circle on screen and
                        // counts distance; the other drag stages follow the finger directly.
                        dragScene(x, y, width, height);
                    } else {
                        engine.pointerX = x / width;
                        engine.pointerY = y / height;
                        if (engine.stage == KeZhouStoryEngine.Stage.WRONG_SEARCH) {
                            checkWrongSearchHit(x, y, width, height);
                        }
                    }
                }
                // The net follows the finger before it is placed, or after placement once the
                // engine reports it ready. It is clamped to 8–92% of the width and 31.5–84% of the
                // height.
                if (netPressed && (!engine.netPlaced || engine.isNetReady())) {
                    engine.netDragX = Math.max(0.08f, Math.min(0.92f, x / width));
                    engine.netDragY = Math.max(0.315f, Math.min(0.84f, y / height));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (hud.isPressed()) {
                    // 1 closes the story, 2 toggles the music, 3 replays the line.
                    int action = hud.endPress(x, y, width);
                    if (action != 0) {
                        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        // The context is cast to Activity here without a check.
                        if (action == 1) {
                            ((Activity) getContext()).finish();
                        } else if (action == 2) {
                            audioPlayer.toggleMusic();
                        } else if (action == 3) {
                            audioPlayer.replayLine();
                        }
                    }
                    performClick();
                } else {
                    switch (engine.stage) {
                        case COLORING:
                            // Coloring completes only if the press began on the start panel and
                            // ends on it, so sliding off cancels. The recorder is reset before the
                            // engine leaves coloring.
                            if (coloringPressed && Math.abs(y - getPanelY(height)) <= 28f
                                    && Math.abs(x - width * 0.5f)
                                    <= getPanelWidth(width) * 0.5f) {
                                if (memoryRecorder != null) memoryRecorder.reset();
                                engine.completeColoring();
                            }
                            break;
                        case MARK:
                            // The mark needs the press to start and end inside the ellipse, and
                            // canMark is asked only then; a burst at the mark point confirms it.
                            if (markPressed && isInMarkArea(x, y, height)
                                    && engine.canMark()) {
                                spawnBurst(engine.boatX - engine.scroll + 46f,
                                        height * 0.348f + 9f, 0xffffdda6);
                            }
                            break;
                        case WRONG_SEARCH:
                            if (dragging) checkWrongSearchHit(x, y, width, height);
                            break;
                        case SEARCH:
                            // A final drag update, then a burst over the boat's figure position if
                            // that point now lies inside the search circle.
                            if (dragging) {
                                dragScene(x, y, width, height);
                                float boatX = engine.figureX - engine.scroll;
                                float boatY = 0.78f * height - 5f;
                                if (engine.isInsideCircle(engine.pointerX * width,
                                        engine.pointerY * height, boatX, boatY, SEARCH_RADIUS)) {
                                    spawnBurst(boatX, boatY - 31f, 0xffffe6a3);
                                }
                            }
                            break;
                        case NET:
                            if (netPressed) {
                                // Applies the same clamped position as during moves. An unplaced
                                // net is then tested against the boat; a placed, ready net that is
                                // lifted above 36.5% of the height is released.
                                if (!engine.netPlaced || engine.isNetReady()) {
                                    engine.netDragX = Math.max(0.08f,
                                            Math.min(0.92f, x / width));
                                    engine.netDragY = Math.max(0.315f,
                                            Math.min(0.84f, y / height));
                                }
                                if (!engine.netPlaced) {
                                    float boatX = engine.figureX - engine.scroll;
                                    float boatY = 0.75f * height;
                                    if (engine.isNetOverBoat(engine.netDragX * width,
                                            engine.netDragY * height, boatX, boatY,
                                            width, height)) {
                                        spawnBurst(boatX, boatY, 0xffffe59b);
                                    }
                                } else if (engine.netDragY < 0.365f && engine.isNetReady()) {
                                    engine.releaseNet();
                                    spawnBurst(engine.netDragX * width,
                                            engine.netDragY * height, 0xffa7f4f8);
                                }
                            }
                            break;
                    }
                }
                // Clears every press flag after release so the next gesture starts clean;
                // performClick runs for both HUD and stage releases.
                coloringPressed = netPressed = markPressed = dragging = false;
                performClick();
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture only clears state and resets the icon bar; no stage action
                // is taken.
                netPressed = dragging = markPressed = false;
                hud.reset();
                coloringPressed = false;
                invalidate();
                return true;
        }
        // Other actions are still consumed so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void onStageReset() {
        storage.save(engine);
    }

    @Override
    public void onMusicChange(KeZhouStoryEngine.Music music) {
        audioPlayer.playMusic(music);
    }

    @Override
    public boolean canShowLine(KeZhouCopy.Line line) {
        return audioPlayer.isLineFinished(line);
    }

    @Override
    public void onLinePlayed(KeZhouCopy.Line line) {
        audioPlayer.playLine(line);
    }

    @Override
    public void onEffect(KeZhouStoryEngine.Fx effect) {
        audioPlayer.playEffect(effect);
    }

    /**
     * Ellipse test centered 46 right of the boat at 34.8% of the height plus 9, with half-axes 68
     * and 49. A touch exactly 68 to the right of center gives 1 and still counts as inside.
     */
    private boolean isInMarkArea(float touchX, float touchY, float sceneHeight) {
        float centerX = engine.boatX - engine.scroll + 46f;
        float centerY = sceneHeight * 0.348f + 9f;
        float normalizedX = (touchX - centerX) / 68f;
        float normalizedY = (touchY - centerY) / 49f;
        return normalizedX * normalizedX + normalizedY * normalizedY <= 1f;
    }

    /**
     * Checks the ten slot positions in index order and returns the first within 33 of the touch,
     * or -1 if none.
     */
    private int findSlotAt(float x, float y, float width, float height) {
        for (int index = 0; index < 10; index++) {
            if (Math.hypot(x - getSlotX(index, width),
                    y - getSlotY(index, height)) < 33f) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Palette regions relative to the scene center at 53% of the height: a tall upper column gives
     * 0, a wide band just above center gives 2, or 3 within 24 of the middle, and a lower column
     * gives 1. For example dx 10 and localY -20 returns 3.
     */
    private int findPaletteAt(float x, float y, float width, float height) {
        float dx = Math.abs(x - width * 0.5f);
        float localY = y - height * 0.53f;
        if (dx < 29f && localY > -226f && localY < -43f) return 0;
        if (dx < 86f && localY > -38f && localY < 0f) return dx < 24f ? 3 : 2;
        if (dx < 31f && localY >= 0f && localY < 107f) return 1;
        return -1;
    }

    /**
     * The margin is the smaller of 70 and half the scene size, so the circle center stays inside
     * the scene even on small screens; width 100 pins x at 50. Each call adds the step from the
     * previous finger point to dragDistance.
     */
    private void dragScene(float x, float y, float width, float height) {
        if (width <= 0f || height <= 0f) return;
        float marginX = Math.min(70f, width * 0.5f);
        float marginY = Math.min(70f, height * 0.5f);
        float clampedX = Math.max(marginX,
                Math.min(width - marginX, x + dragOffsetX));
        float clampedY = Math.max(marginY,
                Math.min(height - marginY, y + dragOffsetY));
        dragDistance += (float) Math.hypot(x - dragStartX, y - dragStartY);
        dragStartX = x;
        dragStartY = y;
        engine.pointerX = clampedX / width;
        engine.pointerY = clampedY / height;
        if (dragDistance >= 18f) engine.dragMoved = true;
    }

    /**
     * Only counts in WRONG_SEARCH, at most once per gesture (slotPicked resets on ACTION_DOWN),
     * and only between 50% and 89% of the height.
     */
    private void checkWrongSearchHit(float x, float y, float width, float height) {
        if (engine.stage != KeZhouStoryEngine.Stage.WRONG_SEARCH || slotPicked
                || y < height * 0.50f || y > height * 0.89f) return;
        float boatX = engine.boatX - engine.scroll + 46f;
        int searchIndex = engine.searchIndex;
        // Only the first two search steps have targets, and only while the engine still has that
        // piece.
        if (searchIndex >= 2 || !engine.hasPiece(searchIndex)) return;
        // Target positions match drawDepthMarker: step 0 is the underwater spot 64 left of the
        // mark at 71% of the height, step 1 the clamped spot at 75%. A touch within 56 that the
        // engine accepts sets slotPicked and bursts.
        float carrierX = searchIndex == 0 ? boatX - 64f : clampX(boatX);
        float carrierY = height * (searchIndex == 0 ? 0.71f : 0.75f);
        if (Math.hypot(x - carrierX, y - carrierY) < 56f
                && engine.canPlace(searchIndex)) {
            slotPicked = true;
            spawnBurst(carrierX, carrierY,
                    searchIndex == 0 ? 0xffa5c8ce : 0xffffe2ab);
        }
    }

    /**
     * Scene used for memory snapshots. It draws in raw design space with no scaler transform, no
     * coloring overlay, no particles and no HUD.
     */
    private void drawScene(Canvas canvas) {
        final float width = layout.getScaledWidth();
        final float height = layout.getScaledHeight();
        final float time = engine.time;
        canvas.save();
        KeZhouSceneRenderer.drawBackdrop(canvas, paint, width, height, engine.scroll,
                time, 0f);
        drawBoatHull(canvas, width, height, time, false);
        drawStageContent(canvas, width, height, time);
        drawBoatHull(canvas, width, height, time, true);
        canvas.restore();
    }

    private void drawStageContent(Canvas canvas, float width, float height, float time) {
        KeZhouStoryEngine.Stage stage = engine.stage;
        // Water surface line used for the falling figure's ripple.
        float surfaceY = height * 0.315f;
        if (stage == KeZhouStoryEngine.Stage.AWAKEN
                || stage == KeZhouStoryEngine.Stage.SAIL
                || stage == KeZhouStoryEngine.Stage.FALL
                || stage == KeZhouStoryEngine.Stage.MARK
                || stage == KeZhouStoryEngine.Stage.CONTINUE
                || stage == KeZhouStoryEngine.Stage.SHORE
                || stage == KeZhouStoryEngine.Stage.WRONG_SEARCH
                || stage == KeZhouStoryEngine.Stage.PAN_BACK) {
            // Boat-centered stages are drawn through drawSceneIndexed with per-stage flags.
            // armIntent is 1 in MARK once armed, -1 in SHORE and WRONG_SEARCH, and 0 otherwise.
            float boatX = engine.boatX - engine.scroll;
            float sunsetRatio = height * 0.348f;
            boolean sailing = stage == KeZhouStoryEngine.Stage.SAIL;
            int armIntent = stage == KeZhouStoryEngine.Stage.MARK && engine.armed ? 1
                    : (stage == KeZhouStoryEngine.Stage.SHORE
                    || stage == KeZhouStoryEngine.Stage.WRONG_SEARCH ? -1 : 0);
            // The stone appears only after FALL, once armed. In MARK its progress ramps over 0.36
            // s of markTime with a floor of 0.06; later stages show it complete.
            boolean hasStone = engine.armed
                    && stage != KeZhouStoryEngine.Stage.AWAKEN
                    && stage != KeZhouStoryEngine.Stage.SAIL
                    && stage != KeZhouStoryEngine.Stage.FALL;
            float stoneProgress = hasStone
                    ? stage == KeZhouStoryEngine.Stage.MARK
                    ? Math.max(0.06f, KeZhouStoryEngine.smoothStep(engine.markTime / 0.36f))
                    : 1f : 0f;
            float glow = stage == KeZhouStoryEngine.Stage.WRONG_SEARCH ? 0f : 1f;
            float wave = stage == KeZhouStoryEngine.Stage.MARK && !engine.armed
                    ? 1f : 0f;
            KeZhouSceneRenderer.drawSceneIndexed(canvas, paint, boatX, sunsetRatio, time,
                    hasStone, stoneProgress, glow, engine.palette, sailing, wave,
                    armIntent);
            if (stage == KeZhouStoryEngine.Stage.FALL) {
                // During FALL the figure moves from the boat deck (boat + 31, 29% of the height)
                // to the figure's rest point at 77% over about 1.95 s, starting 0.34 s in. fall
                // 0.5 puts it halfway, and its last drawing argument switches from 1 to -0.5
                // there.
                float fall = KeZhouStoryEngine.smoothStep((engine.stageTime - 0.34f) / 1.95f);
                float stickX = boatX + 31f + (engine.figureX - engine.scroll
                        - boatX - 31f) * fall;
                float stickY = height * 0.29f + (height * 0.77f
                        - height * 0.29f) * fall;
                KeZhouSceneRenderer.drawFigure(canvas, paint, stickX, stickY, 0.62f,
                        engine.palette, time, true, fall > 0.5f ? -0.5f : 1f);
                // Past 20% of the fall, bubbles follow the figure and a ripple at the surface
                // shrinks to 70% of its size by the end.
                if (fall > 0.20f) {
                    KeZhouSceneRenderer.drawBubbles(canvas, paint, stickX,
                            stickY + 8f, time, 5, 24f);
                    KeZhouSceneRenderer.drawDot(canvas, paint, stickX, surfaceY,
                            15f * (1f - fall * 0.30f), 0x44eeffff);
                }
            } else if (stage != KeZhouStoryEngine.Stage.AWAKEN
                    && stage != KeZhouStoryEngine.Stage.SAIL) {
                drawActor(canvas, width, height, time, stage, false);
            }
            if (stage == KeZhouStoryEngine.Stage.WRONG_SEARCH) {
                // In WRONG_SEARCH a stick figure sinks from 17% to 65% of the height over the
                // first 2 s.
                float threeStick = KeZhouStoryEngine.smoothStep(engine.stageTime / 2f);
                KeZhouSceneRenderer.drawStickFigure(canvas, paint, boatX + 45f,
                        height * 0.17f + (height * 0.65f - height * 0.17f)
                                * threeStick, time);
                KeZhouSceneRenderer.drawBubbles(canvas, paint, boatX + 45f,
                        height * 0.62f, time, 8, 28f);
                drawDepthMarker(canvas, width, height, time, boatX);
            }
        } else {
            // Stages outside the boat group draw only the actor, in the foreground, plus the stage
            // extras below.
            drawActor(canvas, width, height, time, stage, true);
        }
        if (stage == KeZhouStoryEngine.Stage.SEARCH) {
            drawSearchCircle(canvas, width, height, time);
        }
        if (stage == KeZhouStoryEngine.Stage.NET && engine.isNetOpen()) {
            drawNet(canvas, width, height, time);
        }
        if (stage == KeZhouStoryEngine.Stage.RETURN) {
            drawReturn(canvas, width, height, time);
        }
        if (stage == KeZhouStoryEngine.Stage.RECAP) {
            drawRecap(canvas, width, height, time);
        }
        if (stage == KeZhouStoryEngine.Stage.END) {
            drawEndingBackdrop(canvas, width, height, time);
        }
    }

    private void drawColoringScene(Canvas canvas, float width, float height, float time,
                                   float alpha, boolean includeFigure) {
        // Near-transparent passes are skipped entirely. A layer is used only for partial alpha,
        // and the matching restore at the end checks the same condition so the save stack stays
        // balanced.
        if (alpha <= 0.01f) return;
        canvas.save();
        if (alpha < 0.999f) {
            canvas.saveLayerAlpha(0f, 0f, width, height, (int) (255f * alpha),
                    Canvas.ALL_SAVE_FLAG);
        }
        KeZhouSceneRenderer.fillRoundRect(canvas, paint, width * 0.07f, height * 0.155f,
                width * 0.93f, height * 0.77f, 31f, 0xebfffaeb);
        KeZhouSceneRenderer.fillRoundRect(canvas, paint, width * 0.09f, height * 0.175f,
                width * 0.91f, height * 0.748f, 28f, 0x6fffffff);
        float centerY = height * 0.53f;
        // Nine dots orbit the panel center at 2π/9 spacing, on an ellipse 100 wide and 135 tall.
        for (int i = 0; i < 9; i++) {
            float angle = time * 0.28f + i * 6.28f / 9f;
            float x = width * 0.5f + KeZhouSceneRenderer.cosine(angle) * 100f;
            float y = centerY + KeZhouSceneRenderer.sine(angle) * 135f;
            KeZhouSceneRenderer.drawDot(canvas, paint, x, y, 2.4f + i % 2, 0x99ffe0a0);
        }
        if (includeFigure) {
            KeZhouSceneRenderer.drawFigure(canvas, paint, width * 0.5f, centerY,
                    2.13f, engine.palette, time, false, 1f);
        }
        if (engine.stage == KeZhouStoryEngine.Stage.COLORING) {
            // Slot circles are drawn only in COLORING, using the same slot positions as
            // findSlotAt; the selected one gets a larger backing disc and an outline ring.
            for (int slot = 0; slot < KeZhouCopy.COLOR_VALUES.length; slot++) {
                float slotX = getSlotX(slot, width);
                float slotY = getSlotY(slot, height);
                KeZhouSceneRenderer.drawDot(canvas, paint, slotX, slotY,
                        slot == engine.selectedSlot ? 30f : 28f, 0xe8ffffff);
                KeZhouSceneRenderer.drawDot(canvas, paint, slotX, slotY, 22f,
                        KeZhouCopy.COLOR_VALUES[slot]);
                if (slot == engine.selectedSlot) {
                    KeZhouSceneRenderer.setupStroke(paint, 0xff9c76a4, 3f);
                    canvas.drawCircle(slotX, slotY, 29f, paint);
                }
            }
            drawStartButton(canvas, width, height, time);
        }
        if (alpha < 0.999f) canvas.restore();
        canvas.restore();
    }

    /**
     * Eased visibility of the start panel from 0 to 1, driven in onDraw and read by drawing and
     * hit testing.
     */
    private float panelProgress;

    private void drawStartButton(Canvas canvas, float width, float height, float time) {
        // Skipped while the engine hides the panel or it has almost fully faded out.
        if (!engine.isPanelVisible() || panelProgress <= 0.005f) return;
        float eased = KeZhouStoryEngine.smoothStep(panelProgress);
        float panelWidth = getPanelWidth(width);
        // The button grows from 0.88 to 1.0 scale as it eases in, with a slight pulse.
        float scale = 0.88f + 0.12f * eased
                + 0.006f * eased * KeZhouSceneRenderer.sine(time * 2.5f);
        canvas.save();
        canvas.translate(width * 0.5f, getPanelY(height));
        canvas.scale(scale, scale);
        float left = -panelWidth * 0.5f;
        float right = panelWidth * 0.5f;
        // The layer alpha is at least 1, so a fading button still gets a valid layer.
        canvas.saveLayerAlpha(left - 10f, -38f, right + 10f, 40f,
                Math.max(1, Math.round(eased * 255f)), Canvas.ALL_SAVE_FLAG);
        KeZhouSceneRenderer.fillRoundRect(canvas, paint, left + 2f, -23f,
                right + 2f, 33f, 27f, 0x447b4052);
        // The gradient's coordinates depend on the panel width, so it is rebuilt whenever the
        // width moves by more than 0.1.
        if (buttonGradient == null || Math.abs(panelWidth - lastPanelWidth) > 0.1f) {
            lastPanelWidth = panelWidth;
            buttonGradient = new LinearGradient(left, -24f, right, 24f,
                    new int[]{0xffffd676, 0xffffa649, 0xffff7746}, null,
                    Shader.TileMode.CLAMP);
        }
        KeZhouSceneRenderer.preparePaint(paint, 0xffffa649);
        paint.setShader(buttonGradient);
        canvas.drawRoundRect(left, -28f, right, 28f, 27f, 27f, paint);
        // Clears the shader so later fills on the shared paint are plain colors again.
        paint.setShader(null);
        KeZhouSceneRenderer.setupStroke(paint, 0xe9ffffff, 2.6f);
        canvas.drawRoundRect(left + 1.8f, -26.2f, right - 1.8f, 26.2f, 25f, 25f, paint);
        KeZhouSceneRenderer.fillRoundRect(canvas, paint, left + 15f, -20f, right - 15f,
                -12f, 5f, 0x36ffffff);
        float iconX = left + 33f;
        KeZhouSceneRenderer.setupStroke(paint, 0xfffff5cb, 2.5f);
        canvas.drawLine(iconX, -8f, iconX, 7f, paint);
        canvas.drawLine(iconX - 7f, -0.5f, iconX + 7f, -0.5f, paint);
        KeZhouSceneRenderer.drawLabel(canvas, paint, "开始", -3f, 8f,
                23f, Color.WHITE);
        float arrowX = right - 35f;
        KeZhouSceneRenderer.setupStroke(paint, Color.WHITE, 3f);
        canvas.drawLine(arrowX - 6f, -1f, arrowX + 6f, -1f, paint);
        canvas.drawLine(arrowX + 1f, -7f, arrowX + 7f, -1f, paint);
        canvas.drawLine(arrowX + 7f, -1f, arrowX + 1f, 5f, paint);
        canvas.restore();
        canvas.restore();
    }

    /**
     * At most 284 wide and otherwise 75% of the scene; width 300 gives 225.
     */
    private static float getPanelWidth(float width) {
        return Math.min(284f, width * 0.75f);
    }

    /**
     * The panel center sits 51 above the scene bottom; hit tests and drawing both use it.
     */
    private static float getPanelY(float height) {
        return height - 51f;
    }

    /**
     * Five columns per row: index % 5 - 2 ranges from -2 to 2, spaced by the smaller of 64.5 and
     * 15.5% of the width. Index 7 at width 400 lands in column 0, which is x 200.
     */
    private static float getSlotX(int index, float width) {
        return width * 0.5f + (index % 5 - 2)
                * Math.min(64.5f, width * 0.155f);
    }

    /**
     * Indices 0–4 form the upper row 209 above the bottom, and the rest the lower row 125 above
     * it.
     */
    private static float getSlotY(int index, float height) {
        return height - (index < 5 ? 209f : 125f);
    }

    private float clampX(float x) {
        // Shifts right by 8 but never past 1069 minus scroll, which holds the search target at a
        // fixed world position.
        return Math.min(x + 8f, 1137f - engine.scroll - 68f);
    }

    private void drawSunset(Canvas canvas, float width, float height, float time) {
        // The figure flies from the panel center to just above the boat along an arc that rises 34
        // at its midpoint, shrinking from 2.13 to 0.48 scale.
        float progress = KeZhouStoryEngine.easeOut(engine.stageTime);
        float startX = width * 0.5f;
        float startY = height * 0.53f;
        float bob = KeZhouSceneRenderer.sine(time * 2f) * 2.8f;
        float endX = engine.boatX - engine.scroll + 31f;
        float endY = height * 0.348f + bob - 57f;
        float x = startX + (endX - startX) * progress;
        float y = startY + (endY - startY) * progress
                - KeZhouSceneRenderer.sine(progress * (float) Math.PI) * 34f;
        float scale = 2.13f - 1.6500001f * progress;
        // Between 87% and 100% of the flight the large figure fades out while a small one fades in
        // at the endpoint.
        float disappear = KeZhouStoryEngine.smoothStep((progress - 0.87f) / 0.13f);
        if (progress < 1f) {
            int bodyAlpha = Math.max(0, Math.min(255, (int) (255f * (1f - disappear)
                    * (0.98f - 0.20f * progress))));
            if (bodyAlpha > 0) {
                canvas.saveLayerAlpha(0f, 0f, width, height, bodyAlpha,
                        Canvas.ALL_SAVE_FLAG);
                KeZhouSceneRenderer.drawFigure(canvas, paint, x, y, scale,
                        engine.palette, time, true, 1f);
                canvas.restore();
            }
        }
        if (disappear > 0f) {
            canvas.saveLayerAlpha(0f, 0f, width, height,
                    Math.max(0, Math.min(255, (int) (255f * disappear))),
                    Canvas.ALL_SAVE_FLAG);
            KeZhouSceneRenderer.drawFigure(canvas, paint, endX, endY, 0.48f,
                    engine.palette, time, true, 0.9f);
            canvas.restore();
        }
        // Three trail dots follow the figure, each lagging 0.055 more of the flight, and only
        // mid-flight.
        if (progress > 0.08f && progress < 0.95f) {
            for (int i = 1; i <= 3; i++) {
                float trailProgress = Math.max(0f, progress - i * 0.055f);
                float trailX = startX + (endX - startX) * trailProgress;
                float trailY = startY + (endY - startY) * trailProgress
                        - KeZhouSceneRenderer.sine(trailProgress * (float) Math.PI) * 34f;
                KeZhouSceneRenderer.drawDot(canvas, paint, trailX - 8f + i * 7f,
                        trailY + 11f + i * 9f, 2f + i * 0.3f, 0x88ffe1a5);
            }
        }
    }

    private void drawEndingBackdrop(Canvas canvas, float width, float height,
                                    float time) {
        float boatX = engine.boatX - engine.scroll;
        float surfaceY = height * 0.35f;
        KeZhouSceneRenderer.drawSceneLayers(canvas, paint, boatX, surfaceY, time, true, 1f, 1f,
                engine.palette, false, 0f, 2, true);
        // Ten dots at 0.628 rad, about a tenth of a turn apart, circle the figure's seat in the
        // boat.
        float centerX = KeZhouSceneRenderer.addMargin(boatX);
        float centerY = KeZhouSceneRenderer.computeSway(surfaceY, time);
        for (int i = 0; i < 10; i++) {
            float angle = i * 0.628f + time * 0.36f;
            KeZhouSceneRenderer.drawDot(canvas, paint,
                    centerX + KeZhouSceneRenderer.cosine(angle) * 59f,
                    centerY - 25f + KeZhouSceneRenderer.sine(angle) * 55f, 2f + i % 3, 0xbbffe5ac);
        }
    }

    private void drawActor(Canvas canvas, float width, float height, float time,
                           KeZhouStoryEngine.Stage stage, boolean foreground) {
        float boatX = engine.figureX - engine.scroll;
        // Skips the figure when it is more than 135 outside the scene horizontally.
        if (boatX < -135f || boatX > width + 135f) return;
        float boatY = height * 0.78f - 5f;
        if (stage == KeZhouStoryEngine.Stage.PAN_BACK) return;
        // In SEARCH the figure stays hidden until a real drag has happened, then shows only inside
        // the search circle.
        if (stage == KeZhouStoryEngine.Stage.SEARCH) {
            if (!engine.dragMoved) return;
            Path clip = new Path();
            clip.addCircle(engine.pointerX * width, engine.pointerY * height,
                    SEARCH_RADIUS, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clip);
            KeZhouSceneRenderer.drawFigure(canvas, paint, boatX, boatY, 0.62f,
                    engine.palette, time, true, 1f);
            canvas.restore();
            return;
        }
        if (stage != KeZhouStoryEngine.Stage.FOUND
                && stage != KeZhouStoryEngine.Stage.NET
                && stage != KeZhouStoryEngine.Stage.RETURN
                && stage != KeZhouStoryEngine.Stage.MARK
                && stage != KeZhouStoryEngine.Stage.CONTINUE
                && stage != KeZhouStoryEngine.Stage.SHORE
                && stage != KeZhouStoryEngine.Stage.WRONG_SEARCH) return;
        // With the net placed, drawNet draws the figure; in RETURN, drawReturn does.
        if ((stage == KeZhouStoryEngine.Stage.NET && engine.netPlaced)
                || stage == KeZhouStoryEngine.Stage.RETURN) return;
        KeZhouSceneRenderer.drawFigure(canvas, paint, boatX, boatY, 0.62f,
                engine.palette, time, true, 1f);
        if (stage == KeZhouStoryEngine.Stage.FOUND
                || stage == KeZhouStoryEngine.Stage.NET) {
            KeZhouSceneRenderer.drawBubbles(canvas, paint, boatX, boatY - 38f,
                    time, 8, 50f);
            KeZhouSceneRenderer.drawGlow(canvas, paint, boatX, boatY - 64f, time, 1.4f);
        }
    }

    /**
     * Two translucent fills and an outline mark the search circle at the pointer.
     */
    private void drawSearchCircle(Canvas canvas, float width, float height, float time) {
        float centerX = engine.pointerX * width;
        float centerY = engine.pointerY * height;
        KeZhouSceneRenderer.drawDot(canvas, paint, centerX, centerY, SEARCH_RADIUS,
                0x148cf5ff);
        KeZhouSceneRenderer.drawDot(canvas, paint, centerX, centerY,
                SEARCH_RADIUS - 5f, 0x1889ebfa);
        KeZhouSceneRenderer.setupStroke(paint, 0xbde8ffff, 2.3f);
        canvas.drawCircle(centerX, centerY, SEARCH_RADIUS, paint);
    }

    private void drawNet(Canvas canvas, float width, float height, float time) {
        boolean placed = engine.netPlaced;
        float centerX = (placed ? engine.netPlacedX : engine.netDragX) * width;
        float centerY = (placed ? engine.netPlacedY : engine.netDragY) * height;
        // Once placed and ready, up to four pulsing rings float above the net; rings below 15
        // above the net center are skipped.
        if (placed && engine.isNetReady()) {
            for (int i = 0; i < 4; i++) {
                float circleY = height * (0.32f + i * 0.105f);
                if (circleY >= centerY - 15f) continue;
                float circleX = width * (0.5f + KeZhouSceneRenderer.sine(time * 0.22f + i * 1.9f) * 0.12f);
                float radius = 13f + KeZhouSceneRenderer.sine(time * 2.5f + i) * 3f;
                KeZhouSceneRenderer.drawDot(canvas, paint, circleX, circleY, radius + 9f, 0x1675fdff);
                KeZhouSceneRenderer.setupStroke(paint, 0x88ddffff, 2.5f);
                canvas.drawCircle(circleX, circleY, radius, paint);
            }
        }
        KeZhouSceneRenderer.drawWindowFrame(canvas, paint, centerX, centerY,
                height * 0.3f, time, engine.netPlaced);
        // A placed net carries the figure inside it, with orbiting dots and a halo once lifted
        // above 48% of the height.
        if (engine.netPlaced) {
            KeZhouSceneRenderer.drawFigure(canvas, paint, centerX, centerY + 22f,
                    0.62f, engine.palette, time, true, 1f);
            KeZhouSceneRenderer.drawBubbles(canvas, paint, centerX, centerY + 23f,
                    time, 8, 36f);
            for (int i = 0; i < 8; i++) {
                float angle = i * 0.785f + time * (0.60f + i * 0.02f);
                KeZhouSceneRenderer.drawDot(canvas, paint,
                        centerX + KeZhouSceneRenderer.cosine(angle) * 45f,
                        centerY + 15f + KeZhouSceneRenderer.sine(angle) * 44f,
                        2 + i % 3, 0x99fff2ba);
            }
            if (centerY < height * 0.48f) {
                KeZhouSceneRenderer.drawDot(canvas, paint, centerX, centerY - 8f,
                        47f, 0x21fff5c7);
            }
        } else {
            KeZhouSceneRenderer.drawDot(canvas, paint, centerX, centerY, 35f, 0x22ffffff);
            KeZhouSceneRenderer.drawDot(canvas, paint, centerX, centerY,
                    KeZhouSceneRenderer.sine(time * 4f) * 2f + 47f, 0x12ffe8c7);
        }
    }

    private void drawDepthMarker(Canvas canvas, float width, float height, float time,
                                 float baselineX) {
        // Positions match checkWrongSearchHit. While dragging, glows follow the last touch point.
        float centerX = baselineX + 46f;
        float surfaceY = height * 0.69f;
        float underwaterX = centerX - 64f;
        float underwaterY = height * 0.71f;
        float buoyY = height * 0.75f;
        float buoyX = clampX(centerX);
        KeZhouSceneRenderer.drawDot(canvas, paint, centerX, surfaceY,
                86f + KeZhouSceneRenderer.sine(time * 2f) * 3f, 0x1a6af5ff);
        if (dragging) {
            KeZhouSceneRenderer.drawDot(canvas, paint, lastTouchX, lastTouchY,
                    65f, 0x287efbe9);
            KeZhouSceneRenderer.drawDot(canvas, paint, lastTouchX, lastTouchY,
                    47f, 0x309cffff);
        }
        int stage = engine.searchIndex;
        KeZhouSceneRenderer.preparePaint(paint, 0x6277a2a7);
        canvas.drawOval(underwaterX - 34f, underwaterY + 11f, underwaterX + 34f,
                underwaterY + 23f, paint);
        canvas.drawOval(buoyX - 29f, buoyY + 10f, buoyX + 29f,
                buoyY + 19f, paint);
        // Each step of searchIndex reveals a creature: index 1 or more shows the underwater one, 2
        // or more the glowing head; a faint dot hints at each piece still waiting.
        if (stage >= 1) {
            KeZhouSceneRenderer.drawSmallCreature(canvas, paint, underwaterX, underwaterY, 1f, time);
        } else if (engine.hasPiece(0)) {
            KeZhouSceneRenderer.drawDot(canvas, paint, underwaterX, underwaterY + 8f,
                    19f + KeZhouSceneRenderer.sine(time * 3f) * 2f, 0x239ff8ff);
        }
        if (stage >= 2) {
            KeZhouSceneRenderer.drawGlowingHead(canvas, paint, buoyX, buoyY,
                    0.85f, time, engine.getGlowPhase());
        } else if (stage == 1 && engine.hasPiece(1)) {
            KeZhouSceneRenderer.drawDot(canvas, paint, buoyX, buoyY + 5f,
                    16f + KeZhouSceneRenderer.sine(time * 3f) * 2f, 0x249ceed7);
        }
        KeZhouSceneRenderer.drawBubbles(canvas, paint, centerX, height * 0.72f,
                time, 6, 70f);
    }

    private void drawReturn(Canvas canvas, float width, float height, float time) {
        float boatX = engine.boatX - engine.scroll;
        float surfaceY = height * 0.35f;
        // The figure arcs from the return point to the boat, rising 23 at the midpoint and
        // shrinking from 0.62 to about 0.52 scale. At progress 1 only a glow stays in the boat.
        float progress = engine.progressValue();
        boolean finished = progress >= 1f;
        KeZhouSceneRenderer.drawSceneLayers(canvas, paint, boatX, surfaceY, time, true, 1f, 1f,
                engine.palette, false, 0f, 2, finished);
        if (!finished) {
            float startX = engine.returnX * width;
            float startY = engine.returnY * height + 22f;
            float endX = KeZhouSceneRenderer.addMargin(boatX);
            float endY = KeZhouSceneRenderer.computeSway(surfaceY, time);
            float x = startX + (endX - startX) * progress;
            float y = startY + (endY - startY) * progress - KeZhouSceneRenderer.sine(progress * (float) Math.PI) * 23f;
            KeZhouSceneRenderer.drawFigure(canvas, paint, x, y, 0.62f - progress * 0.100000024f,
                    engine.palette, time, true, 1f);
            if (progress > 0.15f) {
                KeZhouSceneRenderer.drawDot(canvas, paint, x, y - 24f,
                        26f * (1f - progress), 0x26fff1be);
                for (int i = 0; i < 5; i++) {
                    float angle = i * 1.257f + time * 0.85f;
                    KeZhouSceneRenderer.drawDot(canvas, paint,
                            x + KeZhouSceneRenderer.cosine(angle) * 26f,
                            y - 18f + KeZhouSceneRenderer.sine(angle) * 21f, 2f, 0x88ffebc6);
                }
            }
        } else {
            float holdX = KeZhouSceneRenderer.addMargin(boatX);
            float holdY = KeZhouSceneRenderer.computeSway(surfaceY, time);
            KeZhouSceneRenderer.drawGlow(canvas, paint, holdX, holdY - 29f, time, 1.2f);
        }
    }

    private void drawRecap(Canvas canvas, float width, float height, float time) {
        float boatX = engine.boatX - engine.scroll;
        float startX = engine.figureX - engine.scroll;
        float startY = 0.75f * height;
        // Ripples mark the spot where the figure was found. A trail of 13 dots toward the boat
        // reveals dot i once i/12 is at or below the progress, which runs for 7.6 s.
        float progress = KeZhouStoryEngine.smoothStep(engine.stageTime / 7.6f);
        KeZhouSceneRenderer.drawDot(canvas, paint, startX, startY,
                30f + KeZhouSceneRenderer.sine(time * 2f) * 5f, 0x2382e6ec);
        KeZhouSceneRenderer.setupStroke(paint, 0xa2d6f7eb, 2.7f);
        canvas.drawOval(startX - 37f, startY - 10f, startX + 37f, startY + 10f, paint);
        for (int i = 0; i < 3; i++) {
            float radius = 18f + i * 11f + KeZhouSceneRenderer.sine(time * 1.5f + i) * 4f;
            KeZhouSceneRenderer.setupStroke(paint, 0x63b5ecf0, 1.7f);
            canvas.drawOval(startX - radius, startY - radius * 0.26f,
                    startX + radius, startY + radius * 0.26f, paint);
        }
        float trailStartX = startX + 12f;
        // The trail is never shorter than 14, even when the boat is close.
        float trailEndX = Math.max(trailStartX + 14f, boatX - 47f);
        float highWaterY = height * 0.41f;
        for (int i = 0; i < 13; i++) {
            float dotProgress = i / 12f;
            if (dotProgress > progress) continue;
            float x = trailStartX + (trailEndX - trailStartX) * dotProgress;
            float y = highWaterY + KeZhouSceneRenderer.sine(dotProgress * 3.14f) * 7f;
            KeZhouSceneRenderer.drawDot(canvas, paint, x, y, 2.5f + (i % 3) * 0.4f, 0xa3ffe2a5);
        }
        KeZhouSceneRenderer.drawSceneLayers(canvas, paint, boatX, height * 0.35f, time, true, 1f, 1f,
                engine.palette, false, 0f, 2, true);
    }

    private void updateParticles(float duration) {
        // Uses the iterator so expired particles can be removed during the loop. Survivors move
        // with their velocity and fall under a downward pull of 70 per second squared.
        Iterator<Particle> iterator = particles.iterator();
        while (iterator.hasNext()) {
            Particle particle = iterator.next();
            particle.life -= duration;
            if (particle.life <= 0f) {
                iterator.remove();
                continue;
            }
            particle.x += particle.vx * duration;
            particle.y += particle.vy * duration;
            particle.vy += 70f * duration;
        }
    }

    private void spawnBurst(float centerX, float centerY, int baseColor) {
        // Each burst adds 23 particles with speeds of 50 to 180, a small upward bias and lifetimes
        // of 0.4 to 1.05 s. Every third particle takes the base color.
        for (int i = 0; i < 23; i++) {
            float angle = random.nextFloat() * 6.283f;
            float speed = 50f + random.nextFloat() * 130f;
            Particle particle = new Particle();
            particle.x = centerX;
            particle.y = centerY;
            particle.vx = KeZhouSceneRenderer.cosine(angle) * speed;
            particle.vy = KeZhouSceneRenderer.sine(angle) * speed - 25f;
            particle.life
                    = particle.maxLife = 0.4f + random.nextFloat() * 0.65f;
            particle.size = 2f + random.nextFloat() * 3f;
            particle.color = i % 3 == 0 ? 0xffffe8b3
                    : i % 3 == 1 ? 0xff9ee8f2 : baseColor;
            particles.add(particle);
        }
        // Drops the oldest particles beyond 160. Seven bursts make 161, so the first one is
        // removed.
        if (particles.size() > 160) particles.subList(0, particles.size() - 160).clear();
    }

    private void drawParticles(Canvas canvas) {
        for (Particle particle : particles) {
            // Alpha and size fade with remaining life, and size never falls below 20%.
            int alpha = Math.max(0, Math.min(255, (int) (240f * particle.life / particle.maxLife)));
            KeZhouSceneRenderer.drawDot(canvas, paint, particle.x, particle.y,
                    particle.size * Math.max(0.2f, particle.life / particle.maxLife),
                    (alpha << 24) | (particle.color & 0x00ffffff));
        }
    }

    private void finishActivity() {
        // If paused between the post and this run, the request is cleared so the ending can ask
        // again after resume.
        if (!running) {
            finishRequested = false;
            return;
        }
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (!activity.isFinishing()) activity.finish();
        }
    }

    private void drawHud(Canvas canvas, float width) {
        hud.draw(canvas, width, audioPlayer.isMusicOn());
    }

    private void drawLogo(Canvas canvas, float centerX, float groundY,
                          float scale, float time) {
        // The logo figure scale is capped at 1.68 however large the celebration's scale gets.
        KeZhouSceneRenderer.drawFigure(canvas, paint, centerX, groundY - 42f,
                Math.min(1.68f, scale * 0.88f), engine.palette, time, true, 2f);
    }

    private void drawBoatHull(Canvas canvas, float width, float height, float time, boolean front) {
        float boatX = engine.figureX - engine.scroll;
        if (boatX < -135f || boatX > width + 135f) return;
        float boatY = height * 0.78f - 5f;
        int alpha = 255;
        // In PAN_BACK the hull fades from 255 to 48 alpha between 1.7 s and 5.1 s. In SEARCH it
        // stays at 48, and the part inside the circle is redrawn at full alpha.
        if (engine.stage == KeZhouStoryEngine.Stage.PAN_BACK) {
            alpha = 255 - (int) (KeZhouStoryEngine.smoothStep(
                    (engine.stageTime - 1.70f) / 3.40f) * 207f);
        } else if (engine.stage == KeZhouStoryEngine.Stage.SEARCH) {
            alpha = 48;
        }
        KeZhouSceneRenderer.drawBushes(canvas, paint, boatX, boatY, time, front, alpha);
        if (engine.stage == KeZhouStoryEngine.Stage.SEARCH) {
            Path clip = new Path();
            clip.addCircle(engine.pointerX * width, engine.pointerY * height,
                    SEARCH_RADIUS, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clip);
            KeZhouSceneRenderer.drawBushes(canvas, paint, boatX, boatY, time, front, 255);
            canvas.restore();
        }
    }

    /**
     * One burst particle, in design coordinates; life counts down from maxLife.
     */
    private static final class Particle {
        float x, y, vx, vy, life, maxLife, size;
        int color;
    }

    /**
     * The icon bar takes presses before any stage logic and is drawn on every stage except END.
     */
    private final StoryIconBar hud = new StoryIconBar();
    /**
     * Null when started at a debug stage, which disables snapshot capture.
     */
    private final StoryMemoryRecorder memoryRecorder;
    private final StoryEndingCelebration ending;
    private final StoryEndingCelebration.FigureDrawer endingDrawer;

    /**
     * Shared by hit tests, clipping and drawing of the search circle.
     */
    private static final float SEARCH_RADIUS = 67f;
    private static final float BUTTON_HALF = 28f;
    private static final float PANEL_INSET = 51f;
    private static final float HIT_RADIUS = 33f;
    private static final float ROW_TOP_OFFSET = 209f;
    private static final float ROW_BOTTOM_OFFSET = 125f;
    private static final float FIGURE_SCALE = 0.62f;
    /**
     * The time in seconds for the start panel to ease fully in or out.
     */
    private static final float PROGRESS_SPEED = 0.43f;
    /**
     * Design-coordinate position of the last ACTION_DOWN.
     */
    private float touchNormX, touchNormY;
    /**
     * Last down or move position, used for the drag glow in drawDepthMarker.
     */
    private float lastTouchX, lastTouchY;
    /**
     * Circle center minus finger at grab time, added back on each move.
     */
    private float dragOffsetX, dragOffsetY;
    /**
     * Previous finger point, used to add step lengths to dragDistance.
     */
    private float dragStartX, dragStartY;
    /**
     * slotPicked limits the wrong-search hit to one per gesture.
     */
    private boolean dragging, slotPicked;
}

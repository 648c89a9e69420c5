/*
 * Runs an interactive wooden-bird story as a single Android View that owns a BanMenStoryEngine,
 * passes the engine's sound and save requests to SoundPlayer and BanMenSaveStore, and draws
 * whatever the engine's current stage needs. Each onDraw advances the engine by a clamped time
 * step, draws in design units supplied by ScreenScaler, optionally records a frame, and schedules
 * the next frame while running. onTouchEvent converts touches into the same design units and sends
 * presses, drags and releases to the engine; the stage and the touch mode chosen on ACTION_DOWN
 * decide which engine calls follow. Drag fields and the attach and throw timers are shared between
 * the touch handler and the drawing code. The owner calls resume, pause and release to start and
 * stop the frame loop, audio and saving.
 */
package com.renriren.story.banmennongfu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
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
 * All coordinates in this view are design units from ScreenScaler, not pixels. The static
 * constants are fixed vertical positions in that space, shared by drawing and hit testing, so
 * moving a drawn element means changing the matching hit test as well.
 */
final class StickerTheme extends View {
    /**
     * Vertical position of both wings in the compare stage. It is also the y origin handed to
     * engine.onCompare during a compare drag.
     */
    static final float WING_BUTTON_Y = 553f;
    /**
     * Base y of the left and right wing slots in the trace and attach stages. buttonXFor picks one
     * of them by side.
     */
    static final float LEFT_WING_Y = 635f;
    static final float RIGHT_WING_Y = 690f;
    /**
     * Vertical position of the banner under the bird. PEDESTAL_WIDTH is passed as the last size
     * argument to drawBanner in every place the banner is drawn.
     */
    static final float PEDESTAL_Y = 618f;
    static final float PEDESTAL_WIDTH = 228f;
    /**
     * Wheel centre height. It is used for drawing, for the tap radius in GEAR and ADJUST, and as
     * the pivot for the atan2 finger angle while turning the wheel.
     */
    private static final float WHEEL_CENTER_Y = 470f;

    /**
     * Resting position and scale of the bird on the pedestal. INTRO eases the bird from the
     * coloring layout (y h*0.51, scale 1.26) to these values: 1.26 - 0.49 = 0.77. RETURN eases the
     * glider's y toward PORTRAIT_Y.
     */
    static final float PORTRAIT_Y = 425f;
    static final float PORTRAIT_SCALE = 0.77f;

    /**
     * Gesture kind chosen on ACTION_DOWN. MOVE and UP use it to decide which engine calls to make.
     * It goes back to TOUCH_NONE on UP, on CANCEL and in pause.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_TRACE = 1;
    private static final int TOUCH_WING = 2;
    private static final int TOUCH_PEG = 3;
    private static final int TOUCH_WHEEL = 4;
    /**
     * musicPulse climbs from 0 to 1 over this many seconds once any color is painted, so the start
     * button fades and grows in over about 0.43 s. At 60 fps that is about 26 frames.
     */
    private static final float COLOR_FILL_SECONDS = 0.43f;

    /**
     * A single Paint is reconfigured by every painter call. Any shader or stroke setting left on
     * it carries over into the next drawing call.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Maps screen pixels to design units. scaledWidth and scaledHeight are the design-space size,
     * set from onSizeChanged, and they stay zero-sized until the first layout.
     */
    private final ScreenScaler viewport = new ScreenScaler();
    private final SoundPlayer audio;
    private final BanMenSaveStore saveStore;
    private final BanMenStoryEngine engine;
    private final StoryEndingCelebration celebration;
    /**
     * Figure renderer handed to the celebration so it can draw the colored bird. It is bound to
     * drawCursor.
     */
    private final StoryEndingCelebration.FigureDrawer renderer;
    /**
     * Non-null only on a fresh launch. Frame capture and the reset before finishing coloring are
     * both skipped when it is null.
     */
    private final StoryMemoryRecorder memoryRecorder;
    private final StoryIconBar iconBar = new StoryIconBar();

    /**
     * False between pause and resume, and after release. It stops engine updates, frame capture,
     * the exit check and the invalidation loop, but onDraw still paints a frame if the system asks
     * for one.
     */
    private boolean running = true;
    private boolean finished = false;
    /**
     * Makes sure finishIfNeeded is posted only once after the celebration ends. If the view was
     * paused by the time the post runs, the flag is cleared again.
     */
    private boolean exitRequestedFlag = false;
    /**
     * True only while drawGlider is drawing the stage for a recorded frame. It hides the wheel's
     * pulse-ring hint in that frame.
     */
    private boolean snapshotMode = false;
    private boolean pointerDown = false;
    /**
     * Set when a COLORING press starts on the start button. The release must also land on the
     * button for coloring to finish, and while both flags hold the button is drawn slightly
     * shrunk.
     */
    private boolean fillArmed = false;
    private int touchMode = TOUCH_NONE;
    /**
     * Despite the names, downX and downY are overwritten with the latest point after each move.
     * Each MOVE therefore adds only the distance from the previous event to travelled, which makes
     * travelled the total path length since the press.
     */
    private float downX;
    private float downY;
    /**
     * Latest pointer position. onDraw reads it to keep steering the glider on frames that have no
     * move event.
     */
    private float lastX;
    private float lastY;
    /**
     * Total finger path since ACTION_DOWN. An attach drop needs more than 28 units to attach and
     * more than 1 to play the settle-back animation. A trace release with less than 14 units is
     * handled as a tap.
     */
    private float travelled;
    private float swipeStart;

    /**
     * Cached button gradient, rebuilt only when the button width changes. The initial width of -1
     * forces the first build.
     */
    private LinearGradient gradient;
    private float gradientWidth = -1f;
    /**
     * Zero means there is no previous frame, so the next onDraw uses dt = 0. resume resets it so
     * time spent paused is not fed to the engine.
     */
    private long lastFrameTime;
    /**
     * -1 means idle; zero or more means a throw (returnTimer) or settle (attachTimer) animation is
     * running. drawStage advances both by a fixed 1/60 per call, not by dt.
     */
    private float returnTimer = -1f;
    private float attachTimer = -1f;
    /**
     * Progress of the start button's appearance, from 0 to 1. It is forced back to 0 whenever the
     * stage is not COLORING or nothing is colored yet.
     */
    private float musicPulse;

    /**
     * Current position of the wing being dragged in an attach stage: the finger position minus the
     * grab offset.
     */
    private float dragWingX;
    private float dragWingY;

    // Compare-stage drag.
    private int sideIndex;
    /**
     * Position of the wing when the drag began. In COMPARE it is the wing's resting x, and it is
     * passed to engine.onCompare as the origin.
     */
    private float dragOriginX;
    private float dragOriginY;

    // The user grabs a wing on the point where it was picked up. Keeping this
    // offset prevents the object from teleporting under the finger.
    private float dragOffsetX;
    private float dragOffsetY;
    /**
     * Last finger angle around the wheel centre, in radians from atan2. The change between moves
     * is what turns the gear.
     */
    private float wheelAngle;
    private boolean wheelTurned;

    // Attach-stage drag, and the throw and settle animations that follow a release.
    private boolean attachDragging;
    /**
     * Tells a compare drag apart from an attach drag, since both use TOUCH_WING.
     */
    private boolean compareActive;
    /**
     * Start point and side of the throw animation after a successful drop. settleX, settleY and
     * settleLeft hold the same for the ease-back after a missed drop.
     */
    private float releaseX;
    private float releaseY;
    private boolean releaseLeft;
    private float settleX;
    private float settleY;
    private boolean settleLeft;

    /**
     * resumeStage is either null or empty for a fresh launch, or the name of a Stage to jump to. A
     * fresh launch gets a celebration marked fresh and a memory recorder; a resumed one gets
     * neither.
     */
    StickerTheme(Context context, String resumeStage) {
        super(context);
        audio = new SoundPlayer(context);
        saveStore = new BanMenSaveStore(context);
        boolean freshLaunch = resumeStage == null || resumeStage.isEmpty();
        celebration = new StoryEndingCelebration(context, "banmennongfu",
                "班门弄斧", StoryEndingCelebration.Theme.WORKSHOP, freshLaunch);
        memoryRecorder = freshLaunch ? new StoryMemoryRecorder(
                context, StoryScript.woodenBirdStory()) : null;
        // The engine reports saves and sounds through this host. saveProgress reads the engine
        // field, which is assigned as soon as this constructor call returns, so the callbacks can
        // only run once the engine exists.
        engine = new BanMenStoryEngine(new BanMenStoryEngine.Host() {
            @Override
            public void saveProgress() {
                saveStore.save(engine);
            }

            @Override
            public void playColor(String name) {
                audio.playColor(name);
            }

            @Override
            public void playLine(BanMenCopy.Line line) {
                audio.playLine(line);
            }

            @Override
            public void playMusic(BanMenStoryEngine.Music music) {
                audio.playMusic(music);
            }

            @Override
            public boolean isLineVoicePlayed(BanMenCopy.Line line) {
                return audio.isLineVoicePlayed(line);
            }

            @Override
            public void playSfx(BanMenStoryEngine.Cue cue) {
                audio.playSfx(cue);
            }
        });
        // The celebration draws the bird through drawCursor, so it shows the player's current
        // colors.
        renderer = this::drawCursor;
        // Restore saved progress before the first frame.
        saveStore.load(engine);
        // A fresh launch over a completed save starts the story again from coloring instead of
        // showing the ending.
        if (freshLaunch && engine.stage == BanMenStoryEngine.Stage.COMPLETE) {
            engine.reset();
            engine.stage = BanMenStoryEngine.Stage.COLORING;
        }
        // Resume at the stage passed in by name; an unknown name is ignored.
        if (!freshLaunch) {
            // Stage.valueOf throws for a name that is not a constant. The catch then leaves the
            // loaded stage as it was. Resuming straight into FLY also resets the flight model, so
            // the glider starts its flight over.
            try {
                BanMenStoryEngine.Stage restored =
                        BanMenStoryEngine.Stage.valueOf(resumeStage);
                engine.stage = restored;
                if (restored == BanMenStoryEngine.Stage.FLY) engine.flight.reset();
            } catch (Exception ignored) {}
        }
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setContentDescription("班门弄斧互动故事，小木鸟涂色、木片描摹、翅膀安装和试飞");
        // Runs after the final stage has been chosen, so the engine restores its state for the
        // stage that will actually be shown.
        engine.restoreState();
    }

    /**
     * Clearing lastFrameTime makes the first frame after a pause use dt = 0.
     * postInvalidateOnAnimation restarts the frame loop that onDraw stopped when running went
     * false.
     */
    void resume() {
        running = true;
        lastFrameTime = 0L;
        celebration.onShow();
        audio.resume();
        postInvalidateOnAnimation();
    }

    /**
     * Clears every press, drag and touch mode so a gesture cut off by the pause cannot act after
     * returning. It also lets go of flight steering and saves progress.
     */
    void pause() {
        running = false;
        pointerDown = false;
        fillArmed = false;
        touchMode = TOUCH_NONE;
        engine.onFlightRelease();
        saveStore.save(engine);
        celebration.onHide();
        audio.pause();
    }

    /**
     * Saves one last time, then disposes the celebration and the audio player.
     */
    void release() {
        running = false;
        saveStore.save(engine);
        celebration.dispose();
        audio.release();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // The step is clamped to 50 ms, so a long gap (for example a 200 ms stall) advances the
        // engine by only 0.05 s. The first frame after resume advances by 0.
        float dt = lastFrameTime == 0L ? 0f : Math.min(0.05f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        // Only engine time and steering are gated by running. The drawing below happens on every
        // onDraw call.
        if (running) {
            engine.update(dt);
            if (engine.stage == BanMenStoryEngine.Stage.COLORING && engine.coloring.hasAnyColor()) {
                musicPulse = Math.min(1f, musicPulse + dt / COLOR_FILL_SECONDS);
            } else musicPulse = 0f;
            // start is called on every COMPLETE frame. The celebration is then advanced with dt
            // and with whether the ending line has played and whether a voice is still active.
            if (engine.stage == BanMenStoryEngine.Stage.COMPLETE) {
                celebration.start();
                celebration.advance(dt, audio.isLineVoicePlayed(BanMenCopy.Line.ENDING),
                        audio.isVoiceActive());
            }
            // The flight sound loop is on only during FLY and is switched off in every other
            // stage.
            audio.setFlightLoop(engine.stage == BanMenStoryEngine.Stage.FLY);
            // Keep steering the glider toward a held finger, also on frames
            // without move events.
            if (touchMode == TOUCH_PEG && pointerDown && engine.stage == BanMenStoryEngine.Stage.FLY
                    && !engine.flight.finished) {
                // The steering target is placed ahead of the glider, in proportion to how far the
                // finger is from the screen centre. Example: w = 400, lastX = 300, smoothX = 1000
                // gives 1000 + 100*1.3 + 135 = 1265; the y target is the finger's y.
                engine.onFlightPress(
                        engine.flight.smoothX + (lastX - viewport.scaledWidth * 0.5f) * 1.3f + 135f,
                        lastY);
            }
        }

        // Design-space size. now01 is the engine's total time and serves as the animation clock
        // for every painter call below.
        float w = viewport.scaledWidth;
        float h = viewport.scaledHeight;
        float now01 = engine.totalTime;
        // Translate, then scale, so the painters below can draw in design units for any screen
        // size.
        canvas.save();
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());
        if (engine.stage == BanMenStoryEngine.Stage.FLY
                || engine.stage == BanMenStoryEngine.Stage.RETURN) {
            StoryScenePainter.drawBackdrop(canvas, paint, w, h, engine.flight.smoothX, now01);
            // While returning, fade the workshop scene back in over the flight view.
            if (engine.stage == BanMenStoryEngine.Stage.RETURN) {
                // The workshop fades in over 3.4 s while the glider glides home over 3.3 s, so the
                // room finishes appearing slightly after the bird arrives.
                float rt = BanMenStoryEngine.smoothstep(engine.stageTime / 3.4f);
                if (rt > 0.001f) {
                    canvas.saveLayerAlpha(0, 0, w, h, (int) (rt * 255f), Canvas.ALL_SAVE_FLAG);
                    StoryScenePainter.drawHouseScene(canvas, paint, w, h, now01,
                            0f);
                    // Repeats the static layout of drawStage (characters, emblem, wheel, banner,
                    // compare bars) so the faded-in room matches what the later stages show.
                    float buttonX = w - 68f;
                    StoryScenePainter.drawCharacter(canvas, paint, 73f, 489f, 0.58f, true, 0.30f, now01);
                    StoryScenePainter.drawCharacter(canvas, paint, buttonX, 489f, 0.57f, false, 0.48f, now01);
                    StoryScenePainter.drawEmblem(canvas, paint, buttonX + 32f, 431f, 33f);
                    StoryScenePainter.drawWheel(canvas, paint, leftButtonX(w), WHEEL_CENTER_Y, 27f,
                            engine.adjustOffset);
                    StoryScenePainter.drawBanner(canvas, paint, w * 0.5f,
                            PEDESTAL_Y, Math.min(360f, w - 38f), PEDESTAL_WIDTH);
                    drawCompareBars(canvas, w, h, now01);
                    canvas.restore();
                }
            }
            // World x becomes screen x by centring the camera on smoothX. Example: flyX 1200,
            // smoothX 1000, w 400 gives 200 + 200 = 400.
            float flyX = engine.flight.flyX - engine.flight.smoothX + w * 0.5f;
            float flyY = engine.flight.flyY;
            if (engine.stage == BanMenStoryEngine.Stage.RETURN) {
                float rt = BanMenStoryEngine.smoothstep(engine.stageTime / 3.3f);
                // Linear blend toward the screen centre and the pedestal height, driven by eased
                // return progress.
                flyX += (w * 0.5f - flyX) * rt;
                flyY += (PORTRAIT_Y - flyY) * rt;
            }
            drawFlyingPegs(canvas, w, h, now01);
            // returnMix goes from 0 to 1 during RETURN. It damps the bobbing and the last
            // animation argument, and grows the scale from 0.72 to 0.77, which is PORTRAIT_SCALE,
            // so the bird lands at the same size it has on the pedestal.
            float returnMix = engine.stage == BanMenStoryEngine.Stage.RETURN
                    ? BanMenStoryEngine.smoothstep(engine.stageTime / 3.3f) : 0f;
            float gliderY = flyY + (float) Math.sin(now01 * 4f) * 2.2f * (1f - returnMix);
            StoryScenePainter.drawFigure(canvas, paint, flyX, gliderY,
                    0.72f + returnMix * 0.05f, engine.coloring,
                    now01, (1f - returnMix) * 0.40f, engine.coloring.leftWing,
                    engine.coloring.rightWing,
                    engine.flight.facing);
            // The ring marks the glider only while the flight is still in progress.
            if (engine.stage == BanMenStoryEngine.Stage.FLY && !engine.flight.finished) {
                StoryScenePainter.drawPulseRing(canvas, paint, flyX,
                        flyY - 14f, now01, 42f);
            }
        } else if (engine.stage == BanMenStoryEngine.Stage.COLORING) {
            StoryScenePainter.drawHouseScene(canvas, paint, w, h, now01,
                    0f);
            drawColoringScene(canvas, w, h, now01, 1f);
        } else {
            StoryScenePainter.drawHouseScene(canvas, paint, w, h, now01,
                    0f);
            drawStage(canvas, w, h, now01);
            // Over 2 s the flight backdrop fades in over the room while the bird rises 60 units
            // and shrinks from 0.77 to 0.72, the scale used in flight.
            if (engine.stage == BanMenStoryEngine.Stage.TAKEOFF) {
                // Fade in the flight view while the bird rises and shrinks.
                float lift = BanMenStoryEngine.smoothstep(engine.stageTime / 2.0f);
                if (lift > 0.001f) {
                    canvas.saveLayerAlpha(0, 0, w, h, (int) (lift * 255f),
                            Canvas.ALL_SAVE_FLAG);
                    StoryScenePainter.drawBackdrop(canvas, paint, w, h,
                            engine.flight.smoothX, now01);
                    canvas.restore();
                }
                StoryScenePainter.drawFigure(canvas, paint, w * 0.5f,
                        PORTRAIT_Y - 60f * lift, PORTRAIT_SCALE - 0.05f * lift, engine.coloring,
                        now01, lift * 0.4f, engine.coloring.leftWing,
                        engine.coloring.rightWing,
                        1f);
            }
            // The coloring-size bird (y h*0.51, scale 1.26) moves onto the pedestal over 1.9 s. It
            // is drawn wingless and solid, with a winged copy in a fading layer on top; the wings
            // are fully gone once arrive reaches 0.76.
            if (engine.stage == BanMenStoryEngine.Stage.INTRO) {
                // The bird moves down into place while its wings fade away.
                float arrive = BanMenStoryEngine.smoothstep(engine.stageTime / 1.9f);
                float startY = h * 0.51f;
                float birdY = startY + (PORTRAIT_Y - startY) * arrive;
                float birdScale = 1.26f - 0.49f * arrive;
                float birdX = 0.5f * w;
                StoryScenePainter.drawFigure(canvas, paint, birdX, birdY, birdScale,
                        engine.coloring, now01, 0f, false, false, 1f);
                float wingsFade = 1f - BanMenStoryEngine.smoothstep(arrive / 0.76f);
                if (wingsFade > 0f) {
                    canvas.saveLayerAlpha(0, 0, w, h, (int) (wingsFade * 255f), Canvas.ALL_SAVE_FLAG);
                    StoryScenePainter.drawFigure(canvas, paint, birdX, birdY, birdScale,
                            engine.coloring, now01, 0f, true, true, 1f);
                    canvas.restore();
                }
            }
        }
        // The icon bar is hidden once the story is complete, and the celebration overlay is drawn
        // in its place.
        if (engine.stage != BanMenStoryEngine.Stage.COMPLETE) iconBar.draw(canvas, w, audio.isSoundOn());
        else celebration.drawCelebration(canvas, paint, w, h, now01, renderer);
        canvas.restore();
        // Frames are recorded only on a fresh launch (memoryRecorder is non-null then), only while
        // running, and only once the viewport has a size. The idle flag is true only when no
        // press, drag or touch mode is active.
        if (running && memoryRecorder != null && viewport.scaledWidth > 0f
                && viewport.scaledHeight > 0f) {
            // The frame lambda draws through drawGlider, which renders the scene without hints and
            // without advancing animations.
            memoryRecorder.capture(engine.stage.name(), engine.stageTime,
                    0,
                    !pointerDown && !attachDragging
                            && !compareActive
                            && touchMode == TOUCH_NONE,
                    viewport.scaledWidth, viewport.scaledHeight, frame -> drawGlider(frame));
        }
        // Finishing the activity is posted instead of done inside onDraw. The flag stops the
        // request from being posted again on every following frame.
        if (running && celebration.isFinished() && !exitRequestedFlag) {
            exitRequestedFlag = true;
            post(this::finishIfNeeded);
        }
        // A null window token means the view is detached, so the loop stops instead of
        // invalidating a view that is not shown.
        if (running && getWindowToken() != null) postInvalidateOnAnimation();
    }

    /**
     * Draws everything except the house backdrop for the non-flight, non-coloring stages. It also
     * advances the attach and throw timers, so each call has side effects, which is why drawGlider
     * saves and restores them.
     */
    private void drawStage(Canvas canvas, float w, float h, float now) {
        BanMenStoryEngine.Stage stage = engine.stage;
        float buttonX = w - 68f;
        if (stage == BanMenStoryEngine.Stage.INTRO) {
            // In INTRO the left character walks from x -66 to 73 over 1.85 s. Its last argument
            // drops from 1 to 0 over the final third of the walk (t from 0.66 to 1).
            float t = BanMenStoryEngine.smoothstep(engine.stageTime / 1.85f);
            float fade = 1f - BanMenStoryEngine.smoothstep((t - 0.66f) / 0.34f);
            StoryScenePainter.drawWalkingCharacter(canvas, paint, -66f + 139f * t,
                    489f, 0.58f, true, 0.26f + (float) Math.sin(now * 0.8f) * 0.05f,
                    now, fade);
        } else {
            StoryScenePainter.drawCharacter(canvas, paint, 73f, 489f, 0.58f, true,
                    0.26f + (float) Math.sin(now * 0.8f) * 0.05f, now);
        }
        // This relies on Stage declaration order: every stage from YOUNG onward shows the
        // right-hand character.
        if (stage.ordinal() >= BanMenStoryEngine.Stage.YOUNG.ordinal()) {
            float carry = stage == BanMenStoryEngine.Stage.YOUNG
                    ? BanMenStoryEngine.smoothstep(engine.stageTime / 1.65f) : 1f;
            // In YOUNG the character is carried in from just off the right edge (w + 58) to
            // buttonX over 1.65 s. In later stages carry is 1, so it stays at buttonX.
            float carriedRight = w + 58f + (buttonX - (w + 58f)) * carry;
            float fade = stage == BanMenStoryEngine.Stage.YOUNG
                    ? 1f - BanMenStoryEngine.smoothstep((carry - 0.66f) / 0.34f) : 0f;
            StoryScenePainter.drawWalkingCharacter(canvas, paint, carriedRight,
                    489f, 0.57f, false, wingAngle(stage, engine.stageTime), now, fade);
            float rightHingeX = carriedRight + 32f;
            // The emblem angle wobbles by ±4 around -12 in YOUNG, swings from -12 to 33 over 0.65
            // s in BAD_WINGS, and rests at 33 afterwards, so each stage starts where the previous
            // one left it.
            float pegAngle;
            if (stage == BanMenStoryEngine.Stage.YOUNG) {
                pegAngle = -12f + (float) Math.sin(now * 2f) * 4f;
            } else if (stage != BanMenStoryEngine.Stage.BAD_WINGS) {
                pegAngle = 33f;
            } else {
                pegAngle = -12f + BanMenStoryEngine.smoothstep(engine.stageTime / 0.65f) * 45f;
            }
            StoryScenePainter.drawEmblem(canvas, paint, rightHingeX,
                    431f, pegAngle);
        }
        // The banner fades in over 1.7 s. The wheel starts 0.18 s later, rolls in from w + 68 to
        // its slot and turns through (wheelT - 1) * 2π, ending at angle 0. The early return keeps
        // the later stage elements out of the intro.
        if (stage == BanMenStoryEngine.Stage.INTRO) {
            float seat = BanMenStoryEngine.smoothstep(engine.stageTime / 1.7f);
            if (seat > 0f) {
                canvas.saveLayerAlpha(0, 0, w, h, (int) (seat * 255f), Canvas.ALL_SAVE_FLAG);
                float pedestalW = Math.min(360f, w - 38f);
                StoryScenePainter.drawBanner(canvas, paint, w * 0.5f,
                        PEDESTAL_Y, pedestalW, PEDESTAL_WIDTH);
                canvas.restore();
            }
            // The wheel rolls in from the right edge.
            float wheelT = BanMenStoryEngine.smoothstep((engine.stageTime - 0.18f) / 1.65f);
            float startX = w + 68f;
            float endX = leftButtonX(w);
            float wheelX = startX + (endX - startX) * wheelT;
            float wheelAngle = (wheelT - 1f) * 6.2831855f;
            StoryScenePainter.drawWheel(canvas, paint, wheelX,
                    WHEEL_CENTER_Y, 27f, wheelAngle);
            return;
        }
        float throne = w * 0.5f;
        float pedestalW = Math.min(360f, w - 38f);
        StoryScenePainter.drawBanner(canvas, paint, throne,
                PEDESTAL_Y, pedestalW, PEDESTAL_WIDTH);
        // TAKEOFF's bird is drawn by onDraw with its own rise and shrink, so it is left out here.
        if (stage != BanMenStoryEngine.Stage.TAKEOFF) {
            float excited = stage == BanMenStoryEngine.Stage.REALIZE
                    || stage == BanMenStoryEngine.Stage.COMPLETE ? 0.45f : 0f;
            StoryScenePainter.drawFigure(canvas, paint, throne,
                    PORTRAIT_Y, PORTRAIT_SCALE, engine.coloring, now, excited,
                    engine.coloring.leftWing,
                    engine.coloring.rightWing,
                    1f);
        }
        // Compare bars appear from BAD_WINGS onward, again relying on stage declaration order.
        if (stage.ordinal() >= BanMenStoryEngine.Stage.BAD_WINGS.ordinal()) drawCompareBars(canvas, w, h, now);

        if (stage == BanMenStoryEngine.Stage.GRAIN
                || stage == BanMenStoryEngine.Stage.TRACE_LEFT
                || stage == BanMenStoryEngine.Stage.TRACE_RIGHT) {
            drawTraceLine(canvas, w, h, now);
        } else if (stage == BanMenStoryEngine.Stage.ATTACH_LEFT
                || stage == BanMenStoryEngine.Stage.ATTACH_RIGHT) {
            drawAttachWings(canvas, w, h, now);
        } else if (stage == BanMenStoryEngine.Stage.REALIZE
                || stage == BanMenStoryEngine.Stage.COMPLETE) {
            // Four floating sparkles, spaced 72 units apart starting at x 99, each bobbing with
            // its own phase.
            for (int i = 0; i < 4; i++) {
                StoryScenePainter.fillDot(canvas, paint, 99f + i * 72f, 299f +
                        (float) Math.sin(now * 2f + i) * 7f, 3f, 0xAAFFD279);
            }
        }
        if (stage != BanMenStoryEngine.Stage.INTRO) {
            float wheelX = leftButtonX(w);
            StoryScenePainter.drawWheel(canvas, paint, wheelX,
                    WHEEL_CENTER_Y, 27f, engine.adjustOffset);
            if (!snapshotMode && (stage == BanMenStoryEngine.Stage.GEAR
                    || stage == BanMenStoryEngine.Stage.ADJUST)) {
                StoryScenePainter.drawPulseRing(canvas, paint, wheelX,
                        WHEEL_CENTER_Y, now, 31f);
            }
            // Three indicators below the wheel show the adjustment steps done.
            if (stage == BanMenStoryEngine.Stage.ADJUST) {
                // One dot per adjustment step; dots with an index below engine.gearStep are lit.
                for (int i = 0; i < 3; i++) {
                    StoryScenePainter.fillDot(canvas, paint, wheelX - 20f + i * 20f,
                            533f, 6f, i < engine.gearStep ? 0xFFFFD875 : 0x77765F4A);
                }
            }
        }
        // Advance the wing settle and throw animations by one frame.
        if (attachTimer >= 0f) {
            // Fixed 1/60 per call: the settle ends after 0.36 s, about 22 drawn frames, however
            // fast frames actually arrive.
            attachTimer += 1f / 60f;
            if (attachTimer >= 0.36f) attachTimer = -1f;
        }
        // The thrown wing flies from the release point to x ±33 of centre at y 405 over 0.52 s. It
        // arcs up to 16 units at the midpoint, and its alpha fades from 210 to 0. colors[4] and
        // colors[5] are the left and right wing colors.
        if (returnTimer >= 0f) {
            returnTimer += 1f / 60f;
            float t = BanMenStoryEngine.smoothstep(Math.min(1f, returnTimer / 0.52f));
            float throwX = w * 0.5f + (releaseLeft ? -33f : 33f);
            float throwY = 405f;
            float ballX = releaseX + (throwX - releaseX) * t;
            float ballY = releaseY + (throwY - releaseY) * t
                    - (float) Math.sin(3.14159f * t) * 16f;
            canvas.saveLayerAlpha(0, 0, w, h, (int) ((1f - t) * 210f), Canvas.ALL_SAVE_FLAG);
            StoryScenePainter.drawSwoosh(canvas, paint, ballX,
                    ballY, 0.56f, engine.coloring.colors[releaseLeft ? 4 : 5], 1f, !releaseLeft);
            canvas.restore();
            if (t >= 1f) returnTimer = -1f;
        }
    }

    /**
     * Returns the right-hand character's animation parameter for a stage. Most cases ease over 1.5
     * s from a start value, and REALIZE eases over 2.6 s. Example: YOUNG at t = 1.5 gives 0.48 +
     * 0.44 = 0.92, which is where BAD_WINGS starts.
     */
    private float wingAngle(BanMenStoryEngine.Stage stage, float t) {
        float p = BanMenStoryEngine.smoothstep(t / 1.5f);
        switch (stage) {
            case YOUNG: return 0.48f + 0.44f * p;
            case BAD_WINGS: return 0.92f - 0.76f * p;
            case COMPARE: return 0.17f;
            case ADVICE: return 0.19f + p * 0.09f;
            case TRACE_LEFT:
            case TRACE_RIGHT:
            case GRAIN: return 0.28f;
            case ATTACH_LEFT:
            case ATTACH_RIGHT: return 0.30f + p * 0.12f;
            case ADJUST: return 0.42f + p * 0.10f;
            case TAKEOFF: return 0.55f + p * 0.16f;
            case FLY: return 0.35f;
            case REALIZE: return 0.35f + BanMenStoryEngine.smoothstep(t / 2.6f) * 0.4f;
            case COMPLETE: return 0.75f;
            default: return 0.35f;
        }
    }

    /**
     * Despite its name this returns a y coordinate: the base height of the left or right wing
     * slot.
     */
    private float buttonXFor(boolean left) {
        return left ? LEFT_WING_Y : RIGHT_WING_Y;
    }

    /**
     * Wing slots sit 116 units either side of centre. Traces start here, and attach wings rest
     * here.
     */
    private float wingBaseX(boolean left, float w) {
        float center = w * 0.5f;
        return left ? center - 116f : center + 116f;
    }

    /**
     * Drop target and throw destination x for a wing, 33 units either side of centre.
     */
    private float lineCenterX(boolean left, float w) {
        return w * 0.5f + (left ? -33f : 33f);
    }

    /**
     * x of the wheel, 47 units from the right edge despite the name. Drawing and hit tests both
     * use it.
     */
    private float leftButtonX(float w) { return w - 47f; }

    private float dragTargetX(boolean left, float w) {
        return left ? 93f : w - 93f;
    }

    private float gliderX(float homeX) {
        return homeX + engine.flight.smoothX - viewport.scaledWidth * 0.5f;
    }

    /**
     * Draws the flight waypoints that are not yet reached, in screen x relative to the camera. A
     * set bit in reachedMask skips that waypoint.
     */
    private void drawFlyingPegs(Canvas canvas, float w, float h, float now) {
        if (engine.stage != BanMenStoryEngine.Stage.FLY) return;
        for (int i = 0; i < 4; i++) {
            if ((engine.flight.reachedMask & (1 << i)) != 0) continue;
            float worldX = FlightModel.WAYPOINT_X[i];
            float x = worldX - engine.flight.smoothX + 0.5f * w;
            float y = FlightModel.WAYPOINT_Y[i];
            if (i < 3) {
                // Each of the first three pegs drifts toward the glider's height as it gets within
                // 190 units horizontally. Example: 95 units away gives near = 0.5, and the peg
                // moves by the eased share of that toward flyY.
                float near = BanMenStoryEngine.clamp(
                        1f - Math.abs(engine.flight.flyX - worldX) / 190f, 0f, 1f);
                y += (engine.flight.flyY - y) * BanMenStoryEngine.smoothstep(near);
            }
            // For the final waypoint, when it is roughly on screen and 80 to 320 units from the
            // glider, six dots at t = 1/7 to 6/7 trace a line from the glider to it.
            if (i == 3 && x > -40f && x < w + 75f) {
                float originX = engine.flight.flyX - engine.flight.smoothX + 0.5f * w;
                float originY = engine.flight.flyY;
                float gap = (float) Math.hypot(x - originX, y - originY);
                if (gap < 320f && gap > 80f) {
                    for (int keyframe = 1; keyframe <= 6; keyframe++) {
                        float t = keyframe / 7f;
                        StoryScenePainter.fillDot(canvas, paint,
                                originX + (x - originX) * t,
                                originY + (y - originY) * t,
                                2.2f + StoryScenePainter.sine(now * 3f + keyframe) * 0.8f,
                                0x75FDE8A5);
                    }
                }
            }
            // Pegs more than 80 units off either screen edge are culled. Only the first three get
            // a colored centre dot.
            if (x > -80f && x < w + 80f) {
                StoryScenePainter.drawPulseRing(canvas, paint, x, y, now + i, 39f);
                if (i == 0) StoryScenePainter.fillDot(canvas, paint, x, y, 9f, 0xFFFFC8DA);
                if (i == 1) StoryScenePainter.fillDot(canvas, paint, x, y, 9f, 0xFF9AC597);
                if (i == 2) StoryScenePainter.fillDot(canvas, paint, x, y, 9f, 0xFFB2DCEE);
            }
        }
    }

    /**
     * Renders the frame given to the memory recorder. FLY shows only backdrop and glider, with no
     * pegs or rings. Every other stage draws the house plus drawStage in snapshot mode, and the
     * finally block restores both timers so recording does not advance the animations a second
     * time in the same frame.
     */
    private void drawGlider(Canvas canvas) {
        float w = viewport.scaledWidth, h = viewport.scaledHeight, t = engine.totalTime;
        canvas.save();
        if (engine.stage == BanMenStoryEngine.Stage.FLY) {
            StoryScenePainter.drawBackdrop(canvas, paint, w, h,
                    engine.flight.smoothX, t);
            float x = engine.flight.flyX - engine.flight.smoothX + w * 0.5f, y = engine.flight.flyY
                    + (float) Math.sin(t * 4f) * 2.2f;
            StoryScenePainter.drawFigure(canvas, paint, x, y, 0.72f,
                    engine.coloring, t, 0.4f, engine.coloring.leftWing,
                    engine.coloring.rightWing,
                    engine.flight.facing);
        } else {
            // Draw the stage without hints and without advancing its animations.
            StoryScenePainter.drawHouseScene(canvas, paint, w, h, t,
                    0f);
            float attach = attachTimer;
            float returning = returnTimer;
            try {
                snapshotMode = true;
                drawStage(canvas, w, h, t);
            } finally {
                snapshotMode = false;
                attachTimer = attach;
                returnTimer = returning;
            }
        }
        canvas.restore();
    }

    /**
     * Runs from a posted message. If the view was paused before it ran, the flag is cleared so a
     * later frame can ask again.
     */
    private void finishIfNeeded() {
        if (!running) {
            exitRequestedFlag = false;
            return;
        }
        Context context = getContext();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }

    /**
     * Checks ten palette slots, five per row, with a 28-unit radius. The first hit wins, and -1
     * means no slot was touched.
     */
    private int pegHit(float x, float y, float w, float h) {
        for (int i = 0; i < 10; i++) {
            if (isNear(x, y, pegX(i, w), pegY(i, h), 28f)) return i;
        }
        return -1;
    }

    /**
     * The bird is drawn at x w/2, y h*0.51, scale 1.26, the same mapping onTouchEvent inverts to
     * find the painted region. The halo radius is the smallest of 181, 0.45w and 0.245h.
     */
    private void drawColoringScene(Canvas canvas, float w, float h, float t, float p) {
        canvas.save();
        float cx = w * 0.5f;
        StoryScenePainter.fillDot(canvas, paint, cx, h * 0.41f,
                Math.min(181f, Math.min(0.45f * w, 0.245f * h)), 0xF1FFF6E4);
        StoryScenePainter.drawFigure(canvas, paint, cx,
                h * 0.51f, 1.26f, engine.coloring, t, 0.10f, true, true, 1f);

        for (int i = 0; i < BanMenStoryEngine.PALETTE.length; i++) {
            float px = pegX(i, w);
            float py = pegY(i, h);
            StoryScenePainter.fillDot(canvas, paint, px, py, 27f,
                    i == engine.coloring.selected ? 0xFFFDF4D8 : 0xD9FFFFFF);
            StoryScenePainter.fillDot(canvas, paint, px, py, 21f,
                    BanMenStoryEngine.PALETTE[i]);
            StoryScenePainter.fillDot(canvas, paint, px - 6f, py - 7f, 5f, 0x60FFFFFF);
            if (i == engine.coloring.selected) {
                StoryScenePainter.configureStrokePaint(paint, 0xFFD0A06D, 3f);
                canvas.drawCircle(px, py, 26f, paint);
            }
        }

        drawStartButton(canvas, w, h, t);
        canvas.restore();
    }

    /**
     * Columns index % 5 - 2 give offsets -2 to 2 from centre, spaced min(69, 0.164w). Example: w =
     * 360 gives a spacing of 59.04, so slot 0 is at 180 - 118.08 = 61.92.
     */
    private float pegX(int index, float width) {
        return 0.5f * width + (index % 5 - 2) * Math.min(69f, width * 0.164f);
    }

    /**
     * Although the parameter is named sceneTop it receives the height: slots 0 to 4 sit 199 units
     * above the bottom, the rest 122 units above it.
     */
    private float pegY(int index, float sceneTop) {
        return sceneTop - (index < 5 ? 199f : 122f);
    }

    /**
     * Appears only after something is colored and musicPulse has started. Eased progress drives
     * the alpha and slides the button up 13 units, and the scale goes from 0.86 to 1.0 with an
     * extra sin(raw·π)*0.07 overshoot, for example +0.07 at raw 0.5.
     */
    private void drawStartButton(Canvas canvas, float w, float h, float t) {
        if (!engine.coloring.hasAnyColor()) return;
        float raw = musicPulse;
        if (raw <= 0.001f) return;
        float p = BanMenStoryEngine.smoothstep(raw);
        float bw = Math.min(304f, w * 0.79f);
        float bh = 59f;
        float cx = w * 0.5f;
        float cy = h - 56f;
        float scale = 0.86f + p * 0.14f + (float) Math.sin(raw * Math.PI) * 0.07f;
        float alpha = p;
        // Kept between 1 and 255 so the layer is never fully transparent once the button is shown.
        int alphaByte = Math.max(1, Math.min(255, Math.round(255f * alpha)));
        // The layer bounds are padded by 24 and 23 units so the shadow and outline fit inside when
        // the button is scaled.
        int scaleLayer = canvas.saveLayerAlpha(cx - bw * 0.5f - 24f, cy - bh * 0.5f - 23f,
                cx + bw * 0.5f + 24f, cy + bh * 0.5f + 23f, alphaByte, Canvas.ALL_SAVE_FLAG);
        canvas.translate(cx, cy + (1f - p) * 13f);
        canvas.scale(scale, scale);
        if (pointerDown && fillArmed) canvas.scale(0.965f, 0.965f);
        float left = -bw * 0.5f;
        float right = bw * 0.5f;
        StoryScenePainter.fillRoundRect(canvas, paint, left + 1f, -bh * 0.5f + 7f,
                right + 1f, bh * 0.5f + 8f, bh * 0.5f, 0x2854475B);
        StoryScenePainter.fillRoundRect(canvas, paint, left - 4f, -bh * 0.5f - 4f,
                right + 4f, bh * 0.5f + 4f, bh * 0.5f + 4f, 0xEEFFFFFF);
        // Rebuilt only when the button width changes, which happens when the design width changes.
        if (gradient == null || gradientWidth != bw) {
            gradient = new LinearGradient(left, -bh * 0.5f, right, bh * 0.5f,
                    0xFFFF956A, 0xFFFFC968, Shader.TileMode.CLAMP);
            gradientWidth = bw;
        }
        StoryScenePainter.configureFillPaint(paint, 0xFFFFB96A);
        paint.setShader(gradient);
        canvas.drawRoundRect(left, -bh * 0.5f, right, bh * 0.5f,
                bh * 0.5f, bh * 0.5f, paint);
        // The shared paint must lose the shader before the next fills, or they would be painted
        // with the gradient.
        paint.setShader(null);
        StoryScenePainter.fillRoundRect(canvas, paint, left + 13f, -bh * 0.5f + 7f,
                right - 13f, -bh * 0.5f + 14f, 4f, 0x57FFFFFF);
        float pulse = StoryScenePainter.sine(t * 2.8f) * 1.2f;
        StoryScenePainter.fillDot(canvas, paint, left + 30f, -2f, 8f + pulse,
                0xD9FFF8E1);
        StoryScenePainter.fillDot(canvas, paint, left + 48f, -15f, 3f, 0xC7FFFFFF);
        float iconX = right - 31f;
        StoryScenePainter.fillDot(canvas, paint, iconX, 0f, 18f, 0x62FFFFFF);
        StoryScenePainter.configureStrokePaint(paint, 0xFF9D696A, 3.6f);
        canvas.drawLine(iconX - 7f, 0f, iconX + 7f, 0f, paint);
        canvas.drawLine(iconX + 1f, -7f, iconX + 8f, 0f, paint);
        canvas.drawLine(iconX + 8f, 0f, iconX + 1f, 7f, paint);
        StoryScenePainter.drawLabel(canvas, paint, "开始", -1f, 8.5f, 25,
                0xFF794B51);
        canvas.restoreToCount(scaleLayer);
    }

    /**
     * Celebration figure renderer. The bird is never larger than the requested scale, but at least
     * max(0.85, width/296). Example: width 370 gives a cap of 1.25, so a request of 1.4 draws at
     * 1.25.
     */
    private void drawCursor(Canvas canvas, float x, float y, float scale, float t) {
        float cursorScale = Math.min(scale, Math.max(0.85f, viewport.scaledWidth / 296f));
        StoryScenePainter.drawFigure(canvas, paint, x, y - 8f, cursorScale,
                engine.coloring, t, 0.18f, true, true, 1f);
    }

    /**
     * Draws guide curves, finished wings and the moving head for GRAIN, TRACE_LEFT and
     * TRACE_RIGHT. All three stages read the same engine.grain.progress as their fill amount.
     */
    private void drawTraceLine(Canvas canvas, float w, float h, float t) {
        BanMenStoryEngine.Stage stage = engine.stage;
        boolean grain = stage == BanMenStoryEngine.Stage.GRAIN;
        boolean left = stage == BanMenStoryEngine.Stage.TRACE_LEFT;
        float lineXStart = wingBaseX(true, w);
        // Faint guide strokes under the left wing slot.
        for (int i = 0; i < 3; i++) {
            Path ghost = new Path();
            float y = 645f + i * 18;
            ghost.moveTo(lineXStart - 3f, y);
            ghost.cubicTo(lineXStart + 56f, y - 22f, lineXStart + 158f,
                    y + 17f, lineXStart + 235f, y - 10f);
            StoryScenePainter.configureStrokePaint(paint, 0x5A996C4B, 2f);
            canvas.drawPath(ghost, paint);
        }
        // The grain guide is shown by clipping it to 236 units times progress from its start.
        // During GRAIN the method returns after drawing the head and trail, so the trace wings are
        // not drawn yet.
        if (grain || engine.grainDone) {
            float correctProgress = grain ? engine.grain.progress : 1f;
            float correctStartX = wingBaseX(true, w);
            canvas.save();
            canvas.clipRect(correctStartX - 9f, 553f, 236f * correctProgress + correctStartX, 700f);
            Path guide = new Path();
            guide.moveTo(correctStartX, 640f);
            guide.cubicTo(wingBaseX(true, w) + 66f, 583f,
                    wingBaseX(true, w) + 155f, 667f,
                    wingBaseX(true, w) + 232f, 618f);
            StoryScenePainter.configureStrokePaint(paint, 0xD7FFF1A6, 5f);
            canvas.drawPath(guide, paint);
            StoryScenePainter.configureStrokePaint(paint, 0xFFFFD66B, 2f);
            canvas.drawPath(guide, paint);
            StoryScenePainter.drawSwoosh(canvas, paint, correctStartX, 635f, 0.69f,
                    0x76F4CC8A, correctProgress, false);
            canvas.restore();
            if (grain) {
                float gx = correctStartX + correctProgress * 232f;
                float gy = 640f - (float) Math.sin(3.141593f * correctProgress) * 22f;
                StoryScenePainter.drawPulseRing(canvas, paint, gx, gy, t, 20f);
                for (int i = 0; i < 4; i++) {
                    // Four trail dots lag the head by 0.13 progress each, clamped at the start of
                    // the line.
                    float trail = Math.max(0f, correctProgress - 0.13f * i);
                    StoryScenePainter.fillDot(canvas, paint, correctStartX + trail * 232f,
                            gy + (float) Math.sin(t * 2f + i) * 6f,
                            2.2f, 0xBBFFE7A2);
                }
                return;
            }
        }
        // A finished trace is drawn full. The one in progress fills to grain progress; the right
        // wing is drawn mirrored at the lower slot.
        if (engine.traceLeftDone || left) {
            float correctLeftX = wingBaseX(true, w);
            StoryScenePainter.drawSwoosh(canvas, paint, correctLeftX, 635f, 0.69f,
                    engine.coloring.colors[4], engine.traceLeftDone ? 1f : engine.grain.progress, false);
        }
        if (engine.traceRightDone || stage == BanMenStoryEngine.Stage.TRACE_RIGHT) {
            float rightStartX = wingBaseX(false, w);
            StoryScenePainter.drawSwoosh(canvas, paint, rightStartX, 690f, 0.69f,
                    engine.coloring.colors[5], engine.traceRightDone ? 1f : engine.grain.progress, true);
        }
        if (stage == BanMenStoryEngine.Stage.TRACE_LEFT || stage == BanMenStoryEngine.Stage.TRACE_RIGHT) {
            float x = wingBaseX(left, w);
            float y = buttonXFor(left);
            float direction = left ? 1f : -1f;
            Path path = new Path();
            // 65 samples along the trace, 232 units long, running right from the left slot or left
            // from the right slot. The wave is y - 26·sin(πp) + 10·sin(3πp); at p = 0.5 that is y
            // - 36. The head uses the same formula at the current progress.
            for (int i = 0; i <= 64; i++) {
                float p = i / 64f;
                float px = direction * 232f * p + x;
                float py = y - (float) Math.sin(p * 3.141593f) * 26f
                        + (float) Math.sin(p * 3.141593f * 3f) * 10f;
                if (i == 0) path.moveTo(px, py);
                else path.lineTo(px, py);
            }
            StoryScenePainter.configureStrokePaint(paint, 0xAAFFE9A4, 5f);
            canvas.drawPath(path, paint);
            float p = engine.grain.progress;
            float gx = x + direction * 232f * p;
            float gy = y - (float) Math.sin(p * 3.141593f) * 26f
                    + (float) Math.sin(p * 3.141593f * 3f) * 10f;
            StoryScenePainter.drawPulseRing(canvas, paint, gx, gy, t, 19f);
        }
    }

    /**
     * Draws the two wings the player compares: a larger one at x 91 (scale 0.70) and a smaller one
     * at w - 177 (scale 0.48). Nothing is drawn in YOUNG or before BAD_WINGS has started.
     */
    private void drawCompareBars(Canvas canvas, float w, float h, float now) {
        BanMenStoryEngine.Stage stage = engine.stage;
        if (stage == BanMenStoryEngine.Stage.YOUNG) return;
        if (stage == BanMenStoryEngine.Stage.BAD_WINGS && !engine.badWingsStarted) return;
        // In BAD_WINGS the left wing grows over 0.95 s and the right one starts 0.40 s later.
        float growLeft = stage == BanMenStoryEngine.Stage.BAD_WINGS
                ? BanMenStoryEngine.smoothstep(engine.badWingsTimer / 0.95f) : 1f;
        float growRight = stage == BanMenStoryEngine.Stage.BAD_WINGS
                ? BanMenStoryEngine.smoothstep((engine.badWingsTimer - 0.40f) / 0.95f) : 1f;
        canvas.save();
        float rightX = w - 177f;
        float y = WING_BUTTON_Y;
        float leftOffset = stage == BanMenStoryEngine.Stage.COMPARE && engine.compareSide == 0
                ? engine.compareOffset : 0f;
        float rightOffset = stage == BanMenStoryEngine.Stage.COMPARE && engine.compareSide == 1
                ? engine.compareOffset : 0f;
        if (stage == BanMenStoryEngine.Stage.BAD_WINGS) {
            // The two wings grow in one after the other.
            if (growLeft > 0f) {
                StoryScenePainter.drawSwoosh(canvas, paint, 91f, y, 0.70f,
                        0xFFE9C995, growLeft, false);
            }
            if (growRight > 0f) {
                StoryScenePainter.drawSwoosh(canvas, paint, rightX, y,
                        0.48f, 0xFFE6BB7E, growRight, false);
            }
            canvas.restore();
            return;
        }
        // The wing being dragged fades with its distance from its origin.
        if (stage == BanMenStoryEngine.Stage.COMPARE && engine.compareSide == 1) {
            StoryScenePainter.drawSwoosh(canvas, paint, 91f, y, 0.70f,
                    0xFFE9C995, 1f, false);
            canvas.saveLayerAlpha(0, 0, w, h,
                    (int) (255f - Math.min(1f, Math.abs(rightOffset) / 110f) * 100f), Canvas.ALL_SAVE_FLAG);
            StoryScenePainter.drawSwoosh(canvas, paint, rightX + rightOffset,
                    y, 0.48f, 0xFFE6BB7E, 1f, false);
            canvas.restore();
        } else {
            StoryScenePainter.drawSwoosh(canvas, paint, rightX, y,
                    0.48f, 0xFFE6BB7E, 1f, false);
            canvas.saveLayerAlpha(0, 0, w, h,
                    (int) (255f - Math.min(1f, Math.abs(leftOffset) / 110f) * 100f), Canvas.ALL_SAVE_FLAG);
            StoryScenePainter.drawSwoosh(canvas, paint, 91f + leftOffset,
                    y, 0.70f, 0xFFE9C995, 1f, false);
            canvas.restore();
        }
        if (stage == BanMenStoryEngine.Stage.COMPARE) {
            // Once matched, a bar and ring highlight the wing that was not dragged. Before that,
            // rings mark both grab points, following any offset.
            if (engine.compareMatched) {
                float side = engine.compareSide == 0 ? rightX : 91f;
                StoryScenePainter.fillRoundRect(canvas, paint,
                        side + 41f, 513f, side + 77f, 526f, 0f, 0x99FFF0A6);
                StoryScenePainter.drawPulseRing(canvas, paint, side + 49f, 537f, now, 29f);
            } else {
                StoryScenePainter.drawPulseRing(canvas, paint, leftOffset + 91f + 47f,
                        538f, now, 20f);
                StoryScenePainter.drawPulseRing(canvas, paint, rightX + rightOffset + 34f,
                        541f, now + 1f, 18f);
            }
        }
        canvas.restore();
    }

    /**
     * Draws each wing not yet attached. `stage == ATTACH_LEFT == left` reads as (stage ==
     * ATTACH_LEFT) == left and is true only for the side whose attach stage is current, so only
     * that wing settles, follows the finger and gets hints.
     */
    private void drawAttachWings(Canvas canvas, float w, float h, float now) {
        for (int sideInt = 0; sideInt < 2; sideInt++) {
            boolean left = sideInt == 0;
            boolean done = left ? engine.attachLeftDone : engine.attachRightDone;
            if (done) continue;
            float baseX = wingBaseX(left, w);
            float baseY = buttonXFor(left);
            // After a missed drop, ease the wing back from where it was released.
            if (attachTimer >= 0f && engine.stage == BanMenStoryEngine.Stage.ATTACH_LEFT == left
                    && settleLeft == left) {
                // Eases from the release point back to the slot over 0.36 s: at e = 0 the wing
                // sits where it was released, at e = 1 it is back in its slot.
                float e = BanMenStoryEngine.smoothstep(Math.min(1f, attachTimer / 0.36f));
                baseX += (settleX - baseX) * (1f - e);
                baseY += (settleY - baseY) * (1f - e);
            }
            if (attachDragging && engine.stage == BanMenStoryEngine.Stage.ATTACH_LEFT == left) {
                baseX = dragWingX;
                baseY = dragWingY;
            }
            float inward = left ? 1f : -1f;
            StoryScenePainter.drawSwoosh(canvas, paint, baseX, baseY, 0.69f,
                    engine.coloring.colors[left ? 4 : 5], 1f, !left);
            if (engine.stage == BanMenStoryEngine.Stage.ATTACH_LEFT == left) {
                // Hints on the wing to drag and on its drop point.
                StoryScenePainter.drawPulseRing(canvas, paint,
                        baseX + inward * 43f, baseY - 12f, now, 24f);
                StoryScenePainter.drawPulseRing(canvas, paint, lineCenterX(left, w), 405f, now + 1f, 19f);
            }
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Keeps the design-to-screen mapping in step with the view size. Touch conversion and
        // layout both depend on it.
        viewport.setScreenSize(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once the story is complete every touch is consumed and ignored.
        if (engine.stage == BanMenStoryEngine.Stage.COMPLETE) return true;
        int action = event.getActionMasked();
        float x = viewport.toDesignX(event.getX());
        float y = viewport.toDesignY(event.getY());
        float w = viewport.scaledWidth, h = viewport.scaledHeight;
        if (action == MotionEvent.ACTION_DOWN) {
            // Each press resets path length, touch mode and button arming. The icon bar gets first
            // claim on the press.
            downX = lastX = x; downY = lastY = y; travelled = 0f; pointerDown = true; touchMode = TOUCH_NONE;
            fillArmed = false;
            if (iconBar.beginPress(x, y, w)) return true;
            if (engine.stage == BanMenStoryEngine.Stage.COLORING) {
                // A palette tap selects a color, the start button is armed for
                // release, and any other tap paints the region under the finger.
                int pegSlot = pegHit(x, y, w, h);
                if (pegSlot >= 0) {
                    engine.chooseColor(pegSlot);
                } else if (engine.coloring.hasAnyColor()
                        && musicPulse > 0.001f
                        && y > h - 92f
                        && isNear(x, y, w * 0.5f, h - 56f, 151f)) {
                    fillArmed = true;
                } else {
                    // Inverts the figure transform from drawColoringScene. Example: x = w/2 + 63
                    // gives bodyX = 50. regionAt returns a negative number outside the bird, and
                    // then nothing is painted.
                    float bodyScale = 1.26f;
                    float bodyX = (x - w * 0.5f) / bodyScale;
                    float bodyY = (y - h * 0.51f) / bodyScale;
                    int region = StoryScenePainter.regionAt(bodyX, bodyY);
                    if (region >= 0) engine.paintColor(region);
                }
            } else if (engine.isLineFinished() || engine.stage == BanMenStoryEngine.Stage.FLY) {
                switch (engine.stage) {
                    case GEAR:
                        if (isNear(x, y, leftButtonX(w), WHEEL_CENTER_Y, 58f)) engine.onGearEnd();
                        break;
                    case GRAIN:
                    case TRACE_LEFT:
                    case TRACE_RIGHT:
                        // Marks the grain as active while the finger is down. It is cleared again
                        // on ACTION_UP.
                        touchMode = TOUCH_TRACE; engine.grain.active = true;
                        swipeStart = engine.grain.progress;
                        break;
                    case ATTACH_LEFT:
                    case ATTACH_RIGHT: {
                        boolean left = engine.stage == BanMenStoryEngine.Stage.ATTACH_LEFT;
                        float baseX = wingBaseX(left, w);
                        float baseY = buttonXFor(left);
                        float inward = left ? 1f : -1f;
                        // The grab circle (radius 72) is centred 37 units inward from the wing
                        // slot. The grab offset keeps the wing from jumping under the finger, and
                        // resetting attachTimer cancels a running settle animation.
                        if (isNear(x, y, baseX + 37 * inward, baseY - 8f, 72f)) {
                            touchMode = TOUCH_WING; attachDragging = true; compareActive = false;
                            dragOriginX = baseX; dragOriginY = baseY;
                            dragOffsetX = x - baseX;
                            dragOffsetY = y - baseY;
                            dragWingX = baseX; dragWingY = baseY;
                            attachTimer = -1f;
                        }
                        break;
                    }
                    case COMPARE: {
                        // Grab circles of radius 72 and 62 around each wing's handle. Switching
                        // sides drops the other wing's offset, and the offset is included in
                        // dragOffsetX so a wing that was already moved keeps its position.
                        if (engine.compareMatched) break;
                        float leftX = 91f;
                        float rightX = w - 177f;
                        boolean nearLeft = isNear(x, y, leftX + 46f, 539f, 72f);
                        boolean nearRight = isNear(x, y, rightX + 32f, 539f, 62f);
                        int side = nearLeft ? 0 : nearRight ? 1 : -1;
                        if (side >= 0) {
                            touchMode = TOUCH_WING; compareActive = true;
                            sideIndex = side;
                            if (engine.compareSide != side) engine.compareOffset = 0f;
                            engine.compareSide = side;
                            dragOriginX = side == 0 ? leftX : rightX;
                            dragOriginY = WING_BUTTON_Y;
                            dragOffsetX = x - (dragOriginX + engine.compareOffset);
                            dragOffsetY = y - dragOriginY;
                        }
                        break;
                    }
                    case ADJUST:
                        if (isNear(x, y, leftButtonX(w), WHEEL_CENTER_Y, 60f)) {
                            touchMode = TOUCH_WHEEL;
                            // Starting angle of the finger around the wheel centre. Each move
                            // turns the gear by the change from this.
                            wheelAngle = (float) Math.atan2(y - WHEEL_CENTER_Y,
                                    x - leftButtonX(w));
                            wheelTurned = false;
                        }
                        break;
                    case FLY:
                        // A tap on an unreached peg flies there; anything else
                        // starts steering toward the finger.
                        if (engine.flight.finished) break;
                        // A tap within 64 units of one of the first three unreached pegs sends the
                        // glider there and returns without entering steering mode. Otherwise
                        // steering aims 160 units ahead at the finger's height.
                        for (int i = 0; i < 3; i++) {
                            float pegX = FlightModel.WAYPOINT_X[i]
                                    - engine.flight.smoothX + w * 0.5f;
                            if ((engine.flight.reachedMask & (1 << i)) == 0
                                    && isNear(x, y, pegX,
                                    FlightModel.WAYPOINT_Y[i], 64f)) {
                                engine.onFlightDrag(FlightModel.WAYPOINT_X[i],
                                        FlightModel.WAYPOINT_Y[i]);
                                return true;
                            }
                        }
                        touchMode = TOUCH_PEG; engine.onFlightPress(engine.flight.flyX + 160f, y);
                        break;
                    default:
                        break;
                }
            }
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            lastX = x; lastY = y;
            // downX and downY are reset at the end of each move, so this adds only the latest
            // segment, not the distance from the press point.
            travelled += (float) Math.hypot(x - downX, y - downY);
            if (iconBar.isPressed()) { iconBar.updatePressTarget(x, y, w); return true; }
            if (engine.isLineFinished()) {
                if (touchMode == TOUCH_WING && compareActive) {
                    float leftX = 91f, rightX = w - 177f;
                    // Reports the wing position (finger minus grab offset), its origin, the other
                    // wing's x and the shared y; the engine handles the comparison.
                    engine.onCompare(sideIndex, x - dragOffsetX,
                            y - dragOffsetY,
                            dragOriginX, sideIndex == 0 ? rightX : leftX, WING_BUTTON_Y);
                } else if (touchMode == TOUCH_WING && attachDragging) {
                    dragWingX = x - dragOffsetX;
                    dragWingY = y - dragOffsetY;
                } else if (touchMode == TOUCH_TRACE) {
                    if (engine.stage == BanMenStoryEngine.Stage.GRAIN) {
                        // Each move adds progress in proportion to horizontal distance, in either
                        // direction, with at least 0.004 per event. Example: 16 units gives 0.1.
                        engine.onGrainProgress(Math.max(0.004f, Math.abs(x - downX) / 160f));
                    } else {
                        boolean left = engine.stage == BanMenStoryEngine.Stage.TRACE_LEFT;
                        engine.continueTrace(x, y, wingBaseX(left, w), buttonXFor(left),
                                left ? 232f : -232f);
                    }
                } else if (touchMode == TOUCH_WHEEL) {
                    float angle = (float) Math.atan2(y - WHEEL_CENTER_Y,
                            x - leftButtonX(w));
                    // Wraps the change into [-π, π] so crossing atan2's ±π seam counts as a small
                    // turn. Example: 3.1 to -3.1 gives +0.083, not -6.2.
                    float delta = angle - wheelAngle;
                    while (delta > Math.PI) delta = (float) (delta - Math.PI * 2.0);
                    while (delta < -Math.PI) delta = (float) (delta + Math.PI * 2.0);
                    // Changes under 0.014 rad are dropped, and because wheelAngle is updated
                    // anyway, tiny moves do not add up.
                    if (Math.abs(delta) > 0.014f) {
                        engine.applyGearDrag(delta);
                        wheelTurned = true;
                    }
                    wheelAngle = angle;
                }
            }
            downX = x; downY = y;
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pointerDown = false;
            if (iconBar.isPressed()) {
                // The panel's action only runs on ACTION_UP. A cancel gives result 0, so nothing
                // fires. Result 1 finishes the activity, 2 toggles sound and 3 replays the line.
                int result = action == MotionEvent.ACTION_UP ? iconBar.endPress(x, y, w) : 0;
                if (result == 1 && getContext() instanceof Activity) ((Activity) getContext()).finish();
                if (result == 3) audio.replayLine();
                if (result == 2) audio.toggleSound();
                touchMode = TOUCH_NONE;
                return true;
            }
            if (action == MotionEvent.ACTION_UP) {
                // Coloring finishes only if the press also began on the button (fillArmed) and the
                // release lands inside the same 151-unit circle above h - 92. The recorder is
                // reset first.
                if (fillArmed
                        && engine.stage == BanMenStoryEngine.Stage.COLORING
                        && engine.coloring.hasAnyColor()
                        && y > h - 92f
                        && isNear(x, y, w * 0.5f, h - 56f, 151f)) {
                    if (memoryRecorder != null) memoryRecorder.reset();
                    engine.tryFinishColoring();
                }
                if (engine.isLineFinished()) {
                    if (touchMode == TOUCH_TRACE) {
                        engine.grain.active = false;
                        // Lifting the finger before the grain is done adds a fixed 0.17 of
                        // progress. A trace release with under 14 units of travel counts as a tap
                        // and first calls beginTrace, then advanceTrace.
                        if (engine.stage == BanMenStoryEngine.Stage.GRAIN && engine.grain.progress < 1f) {
                            engine.onGrainProgress(0.17f);
                        } else if (engine.stage == BanMenStoryEngine.Stage.TRACE_LEFT
                                || engine.stage == BanMenStoryEngine.Stage.TRACE_RIGHT) {
                            if (travelled < 14f) engine.beginTrace();
                            engine.advanceTrace();
                        }
                    } else if (touchMode == TOUCH_WHEEL && engine.stage == BanMenStoryEngine.Stage.ADJUST) {
                        engine.finishAdjust();
                    } else if (touchMode == TOUCH_WING) {
                        if (engine.stage == BanMenStoryEngine.Stage.COMPARE && compareActive) {
                            engine.releaseCompare();
                        } else if (attachDragging && (engine.stage == BanMenStoryEngine.Stage.ATTACH_LEFT
                                || engine.stage == BanMenStoryEngine.Stage.ATTACH_RIGHT)) {
                            boolean left = engine.stage == BanMenStoryEngine.Stage.ATTACH_LEFT;
                            float lineX = lineCenterX(left, w);
                            // A drag of over 28 units that ends within 70 of the drop point
                            // attaches the wing and starts the throw animation. A shorter miss
                            // that moved more than 1 unit eases the wing back; a bare tap leaves
                            // it in place.
                            if (travelled > 28f && isNear(dragWingX, dragWingY, lineX, 405f, 70f)) {
                                // A drop near the bird throws the wing onto it.
                                returnTimer = 0f;
                                releaseX = dragWingX;
                                releaseY = dragWingY;
                                releaseLeft = left;
                                engine.onAttach(left);
                            } else if (travelled > 1f) {
                                attachTimer = 0f;
                                settleLeft = left;
                                settleX = dragWingX;
                                settleY = dragWingY;
                            }
                        }
                    }
                }
            }
            // Steering is released on both UP and CANCEL. The cleanup after it also runs for both.
            if (touchMode == TOUCH_PEG) engine.onFlightRelease();
            attachDragging = false; compareActive = false; fillArmed = false;
            touchMode = TOUCH_NONE;
            return true;
        }
        return true;
    }

    /**
     * Strictly inside the radius: a point exactly on the circle does not count as a hit.
     */
    private static boolean isNear(float x, float y, float targetX, float targetY, float radius) {
        return Math.hypot(x - targetX, y - targetY) < radius;
    }
}

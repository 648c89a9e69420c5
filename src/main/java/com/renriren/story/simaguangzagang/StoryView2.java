/*
 * Runs an interactive, canvas-drawn story on top of a step-driven engine. Each frame, onDraw
 * advances the engine by a clamped time step, releases any queued narration line, fades the start
 * button, saves progress during long drags, drives the ending celebration, then paints the scene
 * through the viewport's scale and offset and hands a redraw callback to the memory recorder.
 * Touch events are mapped into design coordinates and hit-tested per stage into a touchMode, which
 * later move and release events turn into engine calls. Engine callbacks go through handleLine and
 * canAccept, so the rescue narration waits until the water narration has finished. The host calls
 * pause, resume and stop to start and halt the frame loop.
 */
package com.renriren.story.simaguangzagang;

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

/**
 * A view started at a named stage never writes progress, gets no recorder, and passes false as the
 * last argument when building the celebration.
 */
final class StoryView2 extends View {
    private static final int PHASE_0 = 0;
    private static final int PHASE_1 = 1;
    private static final int PHASE_2 = 2;
    private static final int PHASE_3 = 3;
    private static final int PHASE_4 = 4;
    private static final int PHASE_5 = 5;
    private static final int PHASE_6 = 6;
    /**
     * Used only for the start button label drawn in drawButton.
     */
    private static final Typeface ROUNDED_TYPEFACE = Typeface.create("sans-serif-rounded", Typeface.BOLD);
    /**
     * Seconds for the start button to fade from hidden to full: celebrateAlpha grows by dt / 0.43
     * per frame, so about 0.2 s of frames gives roughly 0.47.
     */
    private static final float FADE_SPEED = 0.43F;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScreenScaler viewport = new ScreenScaler();
    private final SoundController sound;
    private final SiMaStoryEngine engine;
    private final StoryIconBar iconBar = new StoryIconBar();
    private final StoryProgressStore progress;
    private final boolean restoredFromStage;
    private final StoryMemoryRecorder recorder;
    private final StoryEndingCelebration celebration;
    private final StoryEndingCelebration.FigureDrawer celebrationListener;
    /**
     * 0 is no gesture, 1 drags the player in PLAY, 2 taps the ball, 3 lifts the stone, 4 aims it,
     * 5 drags the towel basket.
     */
    private int touchMode = 0;
    /**
     * Latest design-space touch point; drawStage uses it to draw the held sleeve or basket under
     * the finger.
     */
    private float dragX;
    private float dragY;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean moved;
    /**
     * Counts only time spent dragging, and is zeroed after each periodic save.
     */
    private float stageTimer;
    /**
     * With rescueQueued, tracks whether the water line has played so that a rescue line arriving
     * during it can be held back.
     */
    private boolean waterDone;
    private boolean rescueQueued;
    private boolean running = true;
    private boolean finishRequested;
    private long lastFrameTime;
    /**
     * Start-button visibility from 0 to 1, driven by updateFade and read by drawButton and by the
     * press check on ACTION_DOWN.
     */
    private float celebrateAlpha;
    private boolean coloringPress;
    /**
     * True only while drawPreview runs, so drawHint skips its glows in recorded frames.
     */
    private boolean drawingPreview;
    /**
     * Stage seen on the previous recorded frame, used to spot the moment coloring ends.
     */
    private SiMaStoryEngine.Stage lastStage;

    StoryView2(Context context, String restoredStage) {
        super(context);
        setFocusable(true);
        setClickable(true);
        // Null and empty both mean a normal start from saved progress.
        restoredFromStage = restoredStage != null && !restoredStage.isEmpty();
        setContentDescription("司马光砸缸互动故事。给司马光涂色，陪他在后院玩耍，发现危险后呼救并帮助小伙伴。");
        sound = new SoundController(context);
        progress = new StoryProgressStore(context);
        engine = new SiMaStoryEngine(new SiMaStoryEngine.StoryListener() {
            @Override
            public void onLine(SiMaCopy.Line line) {
                handleLine(line);
            }

            @Override
            public void onColorPicked(String colorName) {
                sound.playColor(colorName);
            }

            @Override
            public void onMusic(SiMaStoryEngine.Music music) {
                sound.playMusic(music);
            }

            @Override
            public void onCue(SiMaStoryEngine.Cue cue) {
                sound.playSoundEffect(cue);
            }

            @Override
            public boolean canPlayLine(SiMaCopy.Line line) {
                return canAccept(line);
            }

            @Override
            public void onProgress() {
                // Saves only in a normal run, the same rule every save site in this class follows.
                if (!restoredFromStage) progress.saveAsync(engine);
            }
        });
        // Saved progress is loaded first, so a valid restored stage below overrides it.
        progress.restore(engine);
        recorder = (restoredStage == null || restoredStage.isEmpty())
                ? new StoryMemoryRecorder(context, StoryScript.simaguangStory())
                : null;
        celebration = new StoryEndingCelebration(context, "simaguangzagang", "司马光砸缸",
                StoryEndingCelebration.Theme.RESCUE, restoredStage == null || restoredStage.isEmpty());
        // Built once so each frame passes the same callback object to the celebration.
        celebrationListener = this::drawCharacter;
        if (restoredStage != null && !restoredStage.isEmpty()) {
            try {
                // Locale.US keeps upper-casing stable under any device language. An unknown name
                // throws IllegalArgumentException, which is swallowed, leaving the restored
                // progress in place.
                SiMaStoryEngine.Stage stage = SiMaStoryEngine.Stage.valueOf(restoredStage.toUpperCase(Locale.US));
                engine.stage = stage;
                if (stage != SiMaStoryEngine.Stage.COLORING) {
                    // Sets the six low bits of dirtyMask, because coloring is skipped when
                    // starting at a later stage.
                    engine.coloring.dirtyMask = 0x3F;
                    // PLAY places player and camera at 410; every later stage places both at 875.
                    float x = stage == SiMaStoryEngine.Stage.PLAY ? 410f : 875f;
                    engine.playerY = x;
                    engine.cameraY = x;
                    // Starting at IMPACT or later needs the jar already broken, with low integrity
                    // and a raised splash.
                    if (stage.ordinal() >= SiMaStoryEngine.Stage.IMPACT.ordinal()) {
                        engine.jar.damage = JarRuntime.Damage.BROKEN;
                        engine.jar.integrity = 0.12f;
                        engine.jar.splashLevel = 0.7f;
                    }
                }
            } catch (IllegalArgumentException ignored) {}
        }
        // Runs after all overrides so the stage starts from the state set above.
        engine.restartStage();
        lastStage = engine.stage;
    }

    @Override protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The scaled sizes and offsets read by drawing and touch code are only meaningful after
        // this call.
        viewport.setScreenSize(w, h);
    }

    @Override protected void onDraw(Canvas c) {
        super.onDraw(c);
        long now = SystemClock.uptimeMillis();
        // The first frame after construction or resume gets dt 0. Longer gaps are capped, so a 300
        // ms stall advances the story only 0.05 s.
        float dt = lastFrameTime == 0L ? 0f : Math.max(0f, Math.min(0.05f, (now - lastFrameTime) / 1000f));
        lastFrameTime = now;
        if (running) {
            engine.update(dt, dragging);
            // Runs after update so a rescue line queued during the update can start as soon as the
            // water line has finished.
            checkRescue();
            updateFade(dt, engine.stage == SiMaStoryEngine.Stage.COLORING, engine.coloring.isDirty(),
                    engine.stage == SiMaStoryEngine.Stage.AWAKEN);
            // The && skips the increment unless dragging, so a save fires after every 1.8 s of
            // continuous drag.
            if (dragging && (stageTimer += dt) >= 1.8f) {
                if (!restoredFromStage) progress.saveAsync(engine);
                stageTimer = 0f;
            }
            if (engine.stage == SiMaStoryEngine.Stage.END) {
                celebration.start();
                // Counts as completed only once the engine can advance and the END line has
                // finished playing; otherwise the celebration is advanced with the opposite flag.
                boolean completed = engine.canAdvanceLine() && sound.isLineFinished(SiMaCopy.Line.END);
                celebration.advance(dt, completed, !completed);
            }
        }
        float w = viewport.scaledWidth;
        float h = viewport.scaledHeight;
        float time = engine.elapsedTime;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        // Fills the whole view before the transform, so bands outside the scaled design area take
        // the sky color.
        paint.setColor(0xFFBDE9F3);
        c.drawRect(0, 0, getWidth(), getHeight(), paint);
        c.save();
        // Translating and then scaling maps design units onto the screen; touch handling reverses
        // this with toDesignX and toDesignY.
        c.translate(viewport.getOffsetX(), viewport.getOffsetY());
        c.scale(viewport.getScale(), viewport.getScale());
        SceneArt.drawBackground(c, paint, w, h, engine.cameraY, time);
        if (engine.stage == SiMaStoryEngine.Stage.COLORING) {
            drawScene(c, w, h, time, 1f);
        } else if (engine.stage == SiMaStoryEngine.Stage.AWAKEN) {
            // The crossfade starts at stageTime 0.40 and reaches its end at 2.15. The figure
            // slides from the coloring pose (center, y 519, scale 1.24) to its stage spot (world x
            // 240, y 610, scale 0.86); at t 0.5 that is y 564.5 and scale 1.05.
            float t = SiMaStoryEngine.smoothStep((engine.stageTime - .40f) / 1.75f);
            drawStage(c, w, h, time, t, false);
            drawColoring(c, w, h, time, 1f - t, false);
            float x = w * .5f * (1f - t) + toLocalX(240) * t;
            SceneArt.drawFullFigure(c, paint, x, 519f * (1f - t) + 610 * t,
                    1.24f * (1f - t) + .86f * t, engine.coloring.colors, time,
                    engine.coloring.phase, 1, false);
        } else {
            drawStage(c, w, h, time, 1f, true);
        }
        // At END the icon bar gives way to the celebration overlay.
        if (engine.stage != SiMaStoryEngine.Stage.END) {
            iconBar.draw(c, w, sound.isSoundEnabled());
        } else {
            celebration.drawCelebration(c, paint, w, h, time, celebrationListener);
        }
        c.restore();
        // Recording needs a running loop and a sized viewport, and is disabled for restored
        // starts.
        if (running && recorder != null && viewport.scaledWidth > 0 && viewport.scaledHeight > 0) {
            // Leaving coloring clears what the recorder has captured so far.
            if (lastStage == SiMaStoryEngine.Stage.COLORING && engine.stage != SiMaStoryEngine.Stage.COLORING) recorder.reset();
            lastStage = engine.stage;
            recorder.capture(engine.stage.name(), engine.stageTime, 0,
                    touchMode == 0 && !dragging, viewport.scaledWidth, viewport.scaledHeight,
                    this::drawPreview);
        }
        // finishRequested makes completion marking and the finish post happen only once.
        if (running && celebration.isFinished() && !finishRequested) {
            finishRequested = true;
            if (!restoredFromStage) progress.markCompleted();
            post(this::finishActivity);
        }
        // The loop keeps going only while running and attached; resume restarts it.
        if (running && getWindowToken() != null) postInvalidateOnAnimation();
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        // At END every touch is consumed and ignored.
        if (engine.stage == SiMaStoryEngine.Stage.END) return true;
        float x = viewport.toDesignX(e.getX());
        float y = viewport.toDesignY(e.getY());
        float w = viewport.scaledWidth;
        float h = viewport.scaledHeight;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = dragX = x; downY = lastY = dragY = y;
                touchMode = 0; dragging = false; moved = false; coloringPress = false;
                // A press on the icon bar takes priority over any stage hit.
                if (iconBar.beginPress(x, y, w)) break;
                if (engine.stage == SiMaStoryEngine.Stage.COLORING) {
                    int p = findSwatch(x, y, w, h);
                    if (p >= 0) engine.selectColor(p);
                    else if (Math.abs(x - w * 0.5f) < 124 && y > h - 118 && y < h - 57) {
                        // The press is armed only once the button is visible, and it acts on
                        // release.
                        if (engine.coloring.isDirty() && celebrateAlpha > 0.001f) coloringPress = true;
                    } else engine.paintColor(pickColor(x, y, w));
                } else if (engine.stage == SiMaStoryEngine.Stage.PLAY) {
                    // toScreenX turns design x into world x. The ball is hit within 43 of ballY
                    // and 46 of y 585; otherwise the body area starts a player drag.
                    if (Math.abs(toScreenX(x) - engine.ballY) < 43 && Math.abs(y - 585) < 46) touchMode = 2;
                    else if (Math.abs(toScreenX(x) - engine.playerY) < 92 && y > 395 && y < 643) { touchMode = 1; dragging = true; }
                } else if (engine.stage == SiMaStoryEngine.Stage.CALL_HELP) {
                    // Matches the rescuer's drawn x in drawStage while dash is 0, so the tap
                    // target follows the walking figure.
                    float bx = 1030 + 250 * SiMaStoryEngine.smoothStep(engine.helpProgress);
                    if (Math.abs(toScreenX(x) - bx) < 95 && y > 460 && y < 658) engine.callHelp();
                } else if (engine.stage == SiMaStoryEngine.Stage.FIND_STONE) {
                    // The stone sits at world x 953; LIFT_STONE uses the same spot with a slightly
                    // narrower box.
                    if (Math.abs(toScreenX(x) - 953) < 100 && y > 558 && y < 714) engine.findStone();
                } else if (engine.stage == SiMaStoryEngine.Stage.LIFT_STONE) {
                    if (Math.abs(toScreenX(x) - 953) < 95 && y > 558 && y < 714) touchMode = 3;
                } else if (engine.stage == SiMaStoryEngine.Stage.AIM_STONE) {
                    if (Math.abs(toScreenX(x) - engine.playerY) < 85 && Math.abs(y - 524) < 83) touchMode = 4;
                } else if (engine.stage == SiMaStoryEngine.Stage.TOWEL) {
                    // A circle of radius 62 around the basket's resting spot, only until the towel
                    // is placed.
                    if (!engine.towelPlaced && Math.hypot(toScreenX(x) - 1320, y - 571) < 62) touchMode = 5;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (iconBar.isPressed()) { iconBar.updatePressTarget(x, y, w); break; }
                // Becomes true once the pointer's total x plus y travel from the down point
                // exceeds 10, and stays true until the next down.
                moved |= Math.abs(x - downX) + Math.abs(y - downY) > 10;
                dragX = x; dragY = y;
                // Lift amount is the upward distance from the down point; moving below it counts
                // as 0.
                if (touchMode == 3) engine.liftStone(Math.max(0, downY - y));
                if (touchMode == 4) engine.updateAim(toScreenX(x), y);
                lastX = x; lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (iconBar.isPressed()) {
                    int action = iconBar.endPress(x, y, w);
                    // Release codes: 1 leaves the activity, 2 toggles sound, 3 replays.
                    if (action == 1) ((Activity) getContext()).finish();
                    else if (action == 2) sound.toggleSound();
                    else if (action == 3) sound.replay();
                    break;
                }
                // Coloring finishes only if the release also lands inside the button and the
                // coloring is still dirty.
                if (engine.stage == SiMaStoryEngine.Stage.COLORING && coloringPress) {
                    boolean finish = Math.abs(x - w * 0.5f) < 124 && y > h - 118 && y < h - 57;
                    coloringPress = false;
                    if (finish && engine.coloring.isDirty()) engine.finishColoring();
                    break;
                }
                if (touchMode == 2) engine.bounceBall();
                else if (touchMode == 3) engine.pickUpStone();
                else if (touchMode == 4) engine.throwStone(toScreenX(x), y);
                else if (touchMode == 5 && moved) engine.dragTowel(toScreenX(downX), downY, toScreenX(x), y);
                // A player drag is saved when it ends.
                if (touchMode == 1 && !restoredFromStage) progress.saveAsync(engine);
                touchMode = 0; dragging = false;
                break;
            // A cancelled gesture drops all press state without acting, but still saves progress.
            case MotionEvent.ACTION_CANCEL:
                iconBar.reset(); coloringPress = false;
                touchMode = 0; dragging = false;
                if (!restoredFromStage) progress.saveAsync(engine);
                break;
            default:
                // Other actions return early without a redraw.
                return true;
        }
        invalidate();
        return true;
    }

    /**
     * After this the sound and celebration objects are released, so the view is not expected to
     * resume.
     */
    void stop() {
        running = false;
        celebration.dispose();
        sound.destroy();
    }

    void pause() {
        running = false; dragging = false; touchMode = 0;
        // Pause saves synchronously, and stop also disposes the celebration and destroys the sound
        // controller.
        if (!restoredFromStage) progress.saveNow(engine);
        celebration.onHide();
        sound.pause();
    }

    /**
     * Resetting lastFrameTime makes the first frame after a pause use dt 0 instead of the time
     * spent paused.
     */
    void resume() {
        running = true;
        lastFrameTime = 0L;
        sound.resume();
        celebration.onShow();
        postInvalidateOnAnimation();
    }

    private void drawScene(Canvas c, float w, float h, float t, float fade) {
        drawColoring(c, w, h, t, fade, true);
    }

    /**
     * A partial fade draws into an alpha layer; at fade 1 no layer is made, and near 0 nothing is
     * drawn. Each save is matched by a restore below.
     */
    private void drawColoring(Canvas c, float w, float h, float t, float fade, boolean includeFigure) {
        if (fade <= 0.001f) return;
        c.save();
        boolean fading = fade < 0.999f;
        if (fading) {
            c.saveLayerAlpha(0, 0, w, h, Math.round(255 * fade));
        }
        SceneArt.fillOval(c, paint, w * .5f - 139, 251f, w * .5f + 139, 529f, 0x28FFFFFF);
        if (includeFigure) {
            SceneArt.drawFullFigure(c, paint, w * .5f, 519f, 1.24f,
                    engine.coloring.colors, t, engine.coloring.phase, 1, false);
        }
        if (engine.stage == SiMaStoryEngine.Stage.COLORING) {
            for (int i = 0; i < SiMaStoryEngine.PALETTE.length; i++) {
                // Five columns 67 apart around the center, offsets from -134 to 134; rowY puts
                // indices 0 to 4 on the upper row. For example index 7 sits at w / 2 on row h -
                // 157.
                float x = w * .5f + ((i % 5) - 2) * 67;
                float y = rowY(i, h);
                SceneArt.fillOval(c, paint, x - 24, y - 24, x + 24, y + 24, 0xE8FFFFFF);
                SceneArt.fillOval(c, paint, x - 19, y - 19, x + 19, y + 19, SiMaStoryEngine.PALETTE[i]);
                // A ring marks the pending color.
                if (engine.coloring.pending == i) {
                    SceneArt.setStrokePaint(paint, 0xFF867798, 3f);
                    c.drawCircle(x, y, 24, paint);
                }
            }
            drawButton(c, w * .5f, h - 87.5f, 248, 61, "开始", t, coloringPress);
        }
        if (fading) c.restore();
        c.restore();
    }
    /**
     * The finally block clears the flag even if drawing throws, so hints are not lost from later
     * frames.
     */
    private void drawPreview(Canvas c) {
        drawingPreview = true;
        try {
            float previewWidth = viewport.scaledWidth;
            float previewHeight = viewport.scaledHeight;
            float previewTime = engine.elapsedTime;
            c.save();
            SceneArt.drawBackground(c, paint, previewWidth, previewHeight, engine.cameraY, previewTime);
            drawStage(c, previewWidth, previewHeight, previewTime, 1f, true);
            c.restore();
        } finally {
            drawingPreview = false;
        }
    }

    /**
     * Draws world-space props and figures. figureAlpha is accepted, but only includeFigures
     * changes what is drawn.
     */
    private void drawStage(Canvas canvas, float width, float height, float time,
                           float figureAlpha, boolean includeFigures) {
        canvas.save();
        // Shifts world x so that engine.cameraY lands at the horizontal center of the design area.
        canvas.translate(width * 0.5f - engine.cameraY, 0f);
        SiMaStoryEngine.Stage stage = engine.stage;
        boolean canBreak = stage == SiMaStoryEngine.Stage.PLAY
                || stage == SiMaStoryEngine.Stage.INTRO || stage == SiMaStoryEngine.Stage.AWAKEN;
        // Comparisons by ordinal rely on the declared order of the Stage values.
        boolean broken = stage.ordinal() >= SiMaStoryEngine.Stage.FALL.ordinal();
        // dash eases from 0 to 0.42 over WATER_OUT, then from 0.42 to 1 over RESCUE, and stays 1
        // at TOWEL and later. At 0.42 the runner is at 1085.8 and the helper at 1009.6.
        float dash = stage == SiMaStoryEngine.Stage.WATER_OUT ? SiMaStoryEngine.smoothStep(engine.stageTime / 2.2f) * 0.42f
                : stage == SiMaStoryEngine.Stage.RESCUE ? 0.42f + SiMaStoryEngine.smoothStep(engine.stageTime / 2.2f) * 0.58f
                : stage.ordinal() >= SiMaStoryEngine.Stage.TOWEL.ordinal() ? 1f : 0f;
        float runnerX = 880 + 490 * dash;
        float helperX = 640 + 880 * dash;
        float rescuerX = 1030 + 250 * SiMaStoryEngine.smoothStep(engine.helpProgress) + 70 * dash;
        boolean dance = stage == SiMaStoryEngine.Stage.CELEBRATE || stage == SiMaStoryEngine.Stage.END;
        if (dance) SceneArt.drawRunner(canvas, paint, runnerX, 562, 0.80f, time, 0xFFA2B0DA, 1);
        else SceneArt.drawPortrait(canvas, paint, runnerX, 562, 0.80f, time + 0.7f, broken ? 2 : 1, 0xFFA2B0DA);
        if (canBreak) SceneArt.drawPortrait(canvas, paint, 1120, 423, 0.65f, time, 1, 0xFFF3C57D);
        // The falling figure is drawn for the first 0.68 s of FALL, sliding down 125; after that
        // brokenJar takes over.
        if (stage == SiMaStoryEngine.Stage.FALL && engine.stageTime < 0.68f) {
            float rise = SiMaStoryEngine.smoothStep(engine.stageTime / 0.68f);
            SceneArt.drawPortrait(canvas, paint, 1120, 423 + 125 * rise, 0.65f, time, 2, 0xFFF3C57D);
        }
        if (broken && stage.ordinal() >= SiMaStoryEngine.Stage.RESCUE.ordinal()) {
            float p = stage == SiMaStoryEngine.Stage.RESCUE ? SiMaStoryEngine.smoothStep(engine.stageTime / 2.15f) : 1f;
            if (dance) SceneArt.drawBreathingFigure(canvas, paint, 1540, 585, time);
            else SceneArt.drawStand(canvas, paint, 1220 + 320 * p, 585, time);
        }
        // Broken-jar drawing covers FALL after 0.68 s up to just before RESCUE.
        boolean brokenJar = broken && stage.ordinal() < SiMaStoryEngine.Stage.RESCUE.ordinal()
                && (stage != SiMaStoryEngine.Stage.FALL || engine.stageTime >= 0.68f);
        SceneArt.drawJar(canvas, paint, 1100, 610, engine.jar, time, brokenJar);
        if (canBreak) {
            if (stage == SiMaStoryEngine.Stage.PLAY) drawHint(canvas, engine.ballY, 585, time, 25);
            SceneArt.drawBundle(canvas, paint, engine.ballY, 585, time);
        }
        if (includeFigures) {
            // Pose 2 for FALL and CALL_HELP, 0 for THINK and FIND_STONE, 3 while dancing, 1
            // otherwise.
            int style = stage == SiMaStoryEngine.Stage.FALL || stage == SiMaStoryEngine.Stage.CALL_HELP ? 2
                    : stage == SiMaStoryEngine.Stage.THINK || stage == SiMaStoryEngine.Stage.FIND_STONE ? 0
                    : dance ? 3 : 1;
            // A rectified sine makes the dancing hop bounce from 0 to 9 units.
            float jump = dance ? Math.abs((float) Math.sin(time * 5f)) * 9f : 0f;
            // The aim pose shows only while the stone is not being dragged.
            boolean aim = stage == SiMaStoryEngine.Stage.AIM_STONE && touchMode != 4;
            boolean dancing = stage == SiMaStoryEngine.Stage.CELEBRATE || stage == SiMaStoryEngine.Stage.END;
            if (dancing) {
                canvas.save();
                // Rocks about ±2.8 degrees around the figure's feet.
                canvas.rotate((float) Math.sin(time * 2.1f) * 2.8f, engine.playerY, 610 - jump);
            }
            SceneArt.drawFullFigure(canvas, paint, engine.playerY, 610 - jump, 0.86f,
                    engine.coloring.colors, time, dancing ? 0f : engine.coloring.phase, style, aim);
            if (dancing) canvas.restore();
        }
        if (stage == SiMaStoryEngine.Stage.TOWEL) {
            if (!engine.towelPlaced) {
                if (touchMode == 5) SceneArt.drawBasket(canvas, paint, toScreenX(dragX), dragY, time);
                else SceneArt.drawBasket(canvas, paint, 1320, 571, time);
            } else if (engine.towelProgress < 1f) {
                // The placed towel wobbles and fades over the last 24% of its progress: at
                // progress 0.88 the alpha is 0.5.
                float t = engine.towelProgress;
                float x = 1401 + (float) Math.sin(3.6f * t * 3.1415927f) * 7f;
                float y = 550 + (float) Math.sin(5.5f * t * 3.1415927f) * 5f;
                float a = SiMaStoryEngine.clamp01((1f - t) / 0.24f);
                canvas.save();
                if (a < 0.999f) canvas.saveLayerAlpha(x - 40, y - 36, x + 40, y + 36, Math.round(a * 255));
                canvas.translate(x, y);
                canvas.rotate(12f);
                canvas.scale(0.58f, 0.68f);
                SceneArt.drawBasket(canvas, paint, 0, 0, time);
                if (a < 0.999f) canvas.restore();
                canvas.restore();
            }
        }
        if (dance) {
            SceneArt.drawRunner(canvas, paint, rescuerX, 634, 0.75f, time, 0xFFA9B8DB, 2);
            SceneArt.drawRunner(canvas, paint, helperX, 633 + 32 * dash, 0.86f, time, 0xFFDF9E8D, 0);
        } else {
            SceneArt.drawPortrait(canvas, paint, rescuerX, 634, 0.75f, time + 0.2f, broken ? 2 : 1, 0xFFA9B8DB);
            SceneArt.drawPortrait(canvas, paint, helperX, 633 + 32 * dash, 0.86f, time, 1, 0xFFDF9E8D);
        }
        // Shows the help hint until help has been called.
        if (!drawingPreview && stage == SiMaStoryEngine.Stage.CALL_HELP && !engine.helpCalled) drawHint(canvas, rescuerX, 529, time, 33);

        if (stage.ordinal() >= SiMaStoryEngine.Stage.RESCUE.ordinal()) {
            float p = stage == SiMaStoryEngine.Stage.RESCUE ? SiMaStoryEngine.smoothStep(engine.stageTime / 2.15f) : 1f;
            if (dance) SceneArt.drawRunner(canvas, paint, 1110 + 320 * p, 636, 0.81f, time, 0xFFF3C57D, 0);
            else SceneArt.drawPortrait(canvas, paint, 1110 + 320 * p, 636, 0.81f, time, 1, 0xFFF3C57D);
        }
        // Through LIFT_STONE the sleeve slides from (953, 653) toward the player and up to y 524
        // as liftProgress rises, shrinking to scale 0.72. At progress 0.5 it is at y 588.5 with
        // scale 0.86.
        if (stage.ordinal() <= SiMaStoryEngine.Stage.LIFT_STONE.ordinal()) {
            float p = stage == SiMaStoryEngine.Stage.LIFT_STONE ? engine.liftProgress : 0f;
            float sleeveX = 953 + (engine.playerY - 953) * p;
            float sleeveY = 653 - 129 * p;
            SceneArt.drawSleeve(canvas, paint, sleeveX, sleeveY, 1f - 0.28f * p, time);
            if (stage == SiMaStoryEngine.Stage.LIFT_STONE) drawHint(canvas, sleeveX, sleeveY, time, 33);
        } else if (stage == SiMaStoryEngine.Stage.AIM_STONE) {
            if (touchMode == 4) SceneArt.drawSleeve(canvas, paint, toScreenX(dragX), dragY, 0.72f, time);
            drawHint(canvas, 995, 484, time, 41);
        }
        if (stage == SiMaStoryEngine.Stage.PLAY) {
            // Three small drifting ovals, each with a short white stroke.
            for (int i = 0; i < 3; i++) {
                float offset = i;
                // Base x is 510, 679 and 848, each with its own sine phase.
                float driftX = (float) Math.sin(time * 0.8f + offset) * 8f + (i * 169 + 510);
                float driftY = (float) Math.cos(time * 0.9f + offset) * 7f + 384f;
                float top = driftY - 3f;
                SceneArt.fillOval(canvas, paint, driftX - 7, top, driftX + 7, driftY + 3, i % 2 == 0 ? 0xFFFDCA86 : 0xFFDD9DAE);
                SceneArt.setStrokePaint(paint, 0xB4FFFFFF, 1.4f);
                canvas.drawLine(driftX, top, driftX + 5, driftY - 8, paint);
            }
        }

        if (stage == SiMaStoryEngine.Stage.WATER_OUT || stage == SiMaStoryEngine.Stage.RESCUE) SceneArt.drawSparkles(canvas, paint, 940, 550, time, 4);
        if (stage == SiMaStoryEngine.Stage.TOWEL && !engine.towelPlaced) {
            if (touchMode == 5) drawHint(canvas, 1430, 574, time, 45);
            else drawHint(canvas, 1320, 571, time, 37);
        }
        if (stage == SiMaStoryEngine.Stage.CELEBRATE || stage == SiMaStoryEngine.Stage.END) SceneArt.drawSparkles(canvas, paint, engine.playerY, 354, time, 11);
        if (stage == SiMaStoryEngine.Stage.FIND_STONE) drawHint(canvas, 953, 641, time, 37);
        canvas.restore();
    }
    /**
     * toLocalX and toScreenX are inverses, each converting between world x and design x using the
     * camera.
     */
    private float toLocalX(float x) { return x - engine.cameraY + viewport.scaledWidth * 0.5f; }
    private float toScreenX(float x) { return engine.cameraY + x - viewport.scaledWidth * 0.5f; }
    /**
     * Undoes the coloring figure's placement (centered at w / 2 and y 519, scale 1.24) before
     * hit-testing regions on the figure.
     */
    private int pickColor(float x, float y, float w) {
        float localX = (x - w * 0.5f) / 1.24f;
        float localY = (y - 519f) / 1.24f;
        int hit = SceneArt.hitTestRegion(localX, localY);
        return hit;
    }
    /**
     * Celebration figure in the dance pose, with its scale capped at 1.29.
     */
    private void drawCharacter(Canvas c, float cx, float cy, float s, float t) { SceneArt.drawFullFigure(c, paint, cx, cy, Math.min(1.29F, s * .65F), engine.coloring.colors, t, 0F, 3, false); }
    /**
     * Grows while coloring is dirty, holds its value during AWAKEN so the button can fade out with
     * the crossfade, and drops to 0 otherwise.
     */
    private void updateFade(float dt, boolean coloring, boolean dirty, boolean awakening) { if (coloring && dirty) celebrateAlpha = Math.min(1F, celebrateAlpha + dt / FADE_SPEED); else if (!awakening) celebrateAlpha = 0F; }
    /**
     * Posted from onDraw; skips finishing if the host is not an Activity or is already finishing.
     */
    private void finishActivity() { if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) ((Activity) getContext()).finish(); }
    private void drawHint(Canvas c, float x, float y, float t, float r) { if (!drawingPreview) SceneArt.drawGlow(c, paint, x, y, t, r); }

    /**
     * The hit radius of 27 is a little larger than the drawn swatch radius of 24.
     */
    private int findSwatch(float x, float y, float w, float h) {
        for (int i = 0; i < 10; i++) {
            float cx = w * .5f + ((i % 5) - 2) * 67;
            float cy = rowY(i, h);
            if (Math.hypot(x - cx, y - cy) < 27) return i;
        }
        return -1;
    }

    private float rowY(int index, float height) { return height - (index < 5 ? 225 : 157); }
    /**
     * The rescue line is refused while it is queued, and any line waits until its own playback has
     * finished.
     */
    private boolean canAccept(SiMaCopy.Line line) { return (line != SiMaCopy.Line.RESCUE || !rescueQueued) && sound.isLineFinished(line); }
    /**
     * The water line plays and clears any queued rescue. A rescue line arriving while the water
     * line is still playing is queued for checkRescue. Any other line, or a rescue line after the
     * water line, plays at once, and a rescue line also clears both flags.
     */
    private void handleLine(SiMaCopy.Line line) { if (line == SiMaCopy.Line.WATER) { waterDone = true; rescueQueued = false; sound.playLine(line); } else if (line == SiMaCopy.Line.RESCUE && waterDone && !sound.isLineFinished(SiMaCopy.Line.WATER)) rescueQueued = true; else { if (line == SiMaCopy.Line.RESCUE) { waterDone = false; rescueQueued = false; } sound.playLine(line); } }
    /**
     * Called every running frame; it plays the held rescue line once the water line has ended.
     */
    private void checkRescue() { if (rescueQueued && sound.isLineFinished(SiMaCopy.Line.WATER)) { rescueQueued = false; waterDone = false; sound.playLine(SiMaCopy.Line.RESCUE); } }
    /**
     * Cached button gradient, reused until the button size changes.
     */
    private LinearGradient swatchGradient;
    private float gradientWidth = -1f;
    private float gradientHeight = -1f;

    /**
     * visibility is smoothstepped; the sine term adds a mid-fade overshoot. At 0.7 the eased value
     * is 0.784 and the scale about 1.026, while at 1 the scale is exactly 1.
     */
    private void drawButton(Canvas c, float cx, float cy, float w, float h, String label, float t, boolean pressed) {
        if (celebrateAlpha <= 0.001f) return;
        float visibility = Math.max(0f, Math.min(1f, celebrateAlpha));
        float eased = visibility * visibility * (3f - 2f * visibility);
        float scale = 0.86f + eased * 0.14f + (float) Math.sin(visibility * Math.PI) * 0.07f;
        // Kept at least 1 so the layer is never fully transparent while drawn.
        int layerAlpha = Math.max(1, Math.min(255, Math.round(255f * eased)));
        float halfW = w * 0.5f;
        float halfH = h * 0.5f;
        // The 24-unit padding leaves room for the shadow, the scale overshoot and the rise offset.
        int saveCount = c.saveLayerAlpha(cx - halfW - 24, cy - halfH - 24, cx + halfW + 24,
                cy + halfH + 24, layerAlpha, Canvas.ALL_SAVE_FLAG);

        // Fade in while rising into place and easing up to full size.
        c.translate(cx, cy + (1f - eased) * 13f);
        // A held press shrinks the button by 3.5%.
        c.scale((pressed ? 0.965f : 1f) * scale, (pressed ? 0.965f : 1f) * scale);
        float left = -halfW;
        float top = -halfH;
        // Reset on every call so stroke and text settings from the previous frame do not leak into
        // the fills.
        Paint ui = overlayPaint;
        ui.reset();
        ui.setAntiAlias(true);
        ui.setStyle(Paint.Style.FILL);
        ui.setColor(0x2854475B);
        c.drawRoundRect(left + 1, top + 7, halfW + 1, halfH + 8, halfH, halfH, ui);
        ui.setColor(0xEEFFFFFF);
        c.drawRoundRect(left - 4, top - 4, halfW + 4, halfH + 4, halfH + 4, halfH + 4, ui);
        ui.setColor(0xFFFFB96A);
        // Coordinates are relative to the button center, so moving the button alone never needs a
        // new gradient.
        if (swatchGradient == null || gradientWidth != w || gradientHeight != h) {
            swatchGradient = new LinearGradient(left, top, halfW, halfH,
                    0xFFFF956A, 0xFFFFC968, Shader.TileMode.CLAMP);
            gradientWidth = w;
            gradientHeight = h;
        }
        ui.setShader(swatchGradient);
        c.drawRoundRect(left, top, halfW, halfH, halfH, halfH, ui);
        ui.setShader(null);
        ui.setColor(0x57FFFFFF);
        c.drawRoundRect(left + 13, top + 7, halfW - 13, top + 14, 4, 4, ui);

        float wiggle = (float) Math.sin(t * 2.8f) * 1.2f;
        ui.setColor(0xD9FFF8E1);
        c.drawCircle(left + 30, -2, 8f + wiggle, ui);
        ui.setColor(0xC7FFFFFF);
        c.drawCircle(left + 48, -15, 3f, ui);

        float knobX = halfW - 31;
        ui.setColor(0x62FFFFFF);
        c.drawCircle(knobX, 0, 18f, ui);
        ui.setStyle(Paint.Style.STROKE);
        ui.setStrokeWidth(3.6f);
        ui.setStrokeCap(Paint.Cap.ROUND);
        ui.setColor(0xFF9D696A);
        c.drawLine(knobX - 7, 0, knobX + 7, 0, ui);
        c.drawLine(knobX + 1, -7, knobX + 8, 0, ui);
        c.drawLine(knobX + 8, 0, knobX + 1, 7, ui);
        ui.setShader(null);
        ui.setStyle(Paint.Style.FILL);
        ui.setColor(0xFF794B51);
        ui.setTextAlign(Paint.Align.CENTER);
        ui.setTextSize(25f);
        ui.setTypeface(ROUNDED_TYPEFACE);
        c.drawText(label, -1, 8.5f, ui);
        // Restores the layer and the transforms in one step.
        c.restoreToCount(saveCount);
    }

    /**
     * Kept apart from paint so button styling never changes the scene paint.
     */
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
}

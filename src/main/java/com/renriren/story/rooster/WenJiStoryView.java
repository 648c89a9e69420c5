/*
 * Renders the rooster story on a full-screen canvas and turns touches into engine calls; the
 * engine's current stage picks which scene onDraw paints. Each frame, onDraw advances the engine
 * by a clamped time step and draws the scene in a 420×760 design space that is scaled to cover the
 * view and pinned to the bottom edge. It then draws the icon bar and the ending celebration in the
 * viewport's own coordinates. The engine reaches back through a Host that forwards text, lines,
 * cues and music to the dialogue panel and saves through the save store. Touch handling records
 * what a press is for on ACTION_DOWN and acts on that when the gesture ends, while pause, resume
 * and stop gate the running flag.
 */
package com.renriren.story.rooster;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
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
 * 闻鸡起舞 —— 全屏画布。
 *
 * 渲染由 {@link WenJiStoryEngine} 的阶段驱动：涂色、开场、夜半鸡鸣、庭院剑舞、季节、晨光、自由舞各有对应场景，
 * 复用同一套人物图层。
 */
final class WenJiStoryView extends View {
    /**
     * Design size of the story stage; onSizeChanged derives scale and offsets so this rectangle
     * covers the view.
     */
    private static final float W = 420f;
    private static final float H = 760f;

    /**
     * One anti-aliased paint shared by every DrawKit call, so each helper sets the paint fields it
     * needs.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Separate mapping for the icon bar, ending card and recorder; it has its own offset and
     * scale, unlike offsetX/offsetY/scale below.
     */
    private final ScreenScaler viewport = new ScreenScaler();
    private final StoryIconBar buttons = new StoryIconBar();
    private final BackgroundLayer backdrop;
    private final CatDrawer actors = new CatDrawer();
    private final CelebrationPanel dialogue;
    private final WenJiSaveStore saveStore;
    private final WenJiStoryEngine engine;
    private final StoryMemoryRecorder shareRecorder;
    private final StoryEndingCelebration endingCelebration;
    private final StoryEndingCelebration.FigureDrawer celebrationPainter;
    /**
     * Stage seen on the previous recorded frame, so onDraw can detect the step out of COLORING and
     * reset the recorder once.
     */
    private WenJiStoryEngine.Stage lastStage;

    /**
     * Stage-to-view transform set in onSizeChanged: view = stage * scale + offset, which
     * toStageX/toStageY invert.
     */
    private float offsetX;
    private float offsetY;
    private float scale = 1f;
    /**
     * Starts at the 167 upper bound; onSizeChanged clamps it to the range 30..167.
     */
    private float bannerHeight = 167f;
    private boolean running = true;
    /**
     * Zero means there was no previous frame, so the next frame uses dt = 0 instead of a huge gap.
     */
    private long lastFrameTime;
    /**
     * Fill of the start button from 0 to 1; it only grows while the engine's paint mask is
     * non-zero.
     */
    private float colorProgress;
    /**
     * Negative until a prompt time is set; the card hit test in onTouchEvent requires it to be
     * zero or more.
     */
    private float promptStartTime = -1f;

    /**
     * Press kinds are plain identities compared with ==; their numbers carry no order and are not
     * bit flags.
     */
    private static final int MODE_IDLE = 0;
    private static final int MODE_DRAG_ENGINE = 1;
    private static final int MODE_DRAG_ACTOR = 2;
    private static final int MODE_DRAG_BRUSH = 4;
    private static final int MODE_CARD = 3;

    /**
     * pointerId is -1 when no gesture is tracked; it is set on ACTION_DOWN and cleared when the
     * gesture ends.
     */
    private int pressKind = MODE_IDLE, pointerId = -1;
    /**
     * Press position in stage units, the reference point for the drag threshold in ACTION_MOVE.
     */
    private float downX, downY, dragAnchor;
    /**
     * inSnapshot hides tap hints while the recorder draws, and finishPosted makes sure the
     * activity finish is posted only once.
     */
    private boolean dragged, inSnapshot, finishPosted, isBrushing;

    /**
     * The fill advances by dt / 0.43 per frame; at 60 fps that is about 0.039 per frame, so the
     * button fills in roughly 26 frames.
     */
    private static final float COLOR_FILL_SECONDS = 0.43f;
    private static final float CARD_HIT_RADIUS = 1.6f;

    WenJiStoryView(Context context, String stageName) {
        super(context);
        setFocusable(true);
        setClickable(true);
        setContentDescription("闻鸡起舞互动故事：给年轻的祖逖涂色，在月光庭院里自由画出剑舞光影。");
        backdrop = new BackgroundLayer(context);
        dialogue = new CelebrationPanel(context);
        saveStore = new WenJiSaveStore(context);
        engine = new WenJiStoryEngine(new WenJiStoryEngine.Host() {
            @Override public void saveProgress() {
                saveStore.saveAsync(engine);
            }
            @Override public void showColorName(String text) {
                dialogue.showText(text);
            }
            @Override public void showLine(WenJiCopy.Line line) {
                dialogue.playLine(line);
            }
            @Override public void playCue(WenJiStoryEngine.Cue cue) {
                dialogue.playCue(cue);
            }
            @Override public void playMusic(WenJiStoryEngine.Music music) {
                dialogue.playMusic(music);
            }
            @Override public boolean isLineShown(WenJiCopy.Line line) {
                return dialogue.isLineFinished(line);
            }
        });
        // Saved state is read before the stageName override so an explicit stage replaces the
        // saved one.
        saveStore.readState(engine);
        if (stageName != null && !stageName.isEmpty()) {
            try {
                // Upper-casing with Locale.US keeps the enum lookup independent of the device
                // language; an unknown name throws and is ignored, leaving the saved stage.
                engine.stage = WenJiStoryEngine.Stage.valueOf(stageName.toUpperCase(Locale.US));
            } catch (IllegalArgumentException ignored) {
            }
        }
        // The recorder exists only for a normal launch with no stage name; onDraw checks for null
        // before capturing.
        shareRecorder = stageName == null || stageName.isEmpty()
            ? new StoryMemoryRecorder(context, StoryScript.roosterSwordStory())
            : null;
        endingCelebration = new StoryEndingCelebration(getContext(), "wenjiqiwu", "闻鸡起舞",
            StoryEndingCelebration.Theme.SUNSHINE, stageName == null || stageName.isEmpty());
        // Lets the celebration draw the player's colored figure through drawEndingFrame.
        celebrationPainter = (canvas, x, y, scale, alpha) -> drawEndingFrame(canvas, x, y, scale, alpha);
        engine.replay();
        // Taken after replay so the first recorded frame compares against the stage actually
        // shown.
        lastStage = engine.stage;
    }

    /**
     * Inverse of the translate-then-scale in onDraw; with offsetX 0 and scale 2, a touch at x 420
     * maps to stage x 210.
     */
    private float toStageX(float x) {
        return (x - offsetX) / scale;
    }

    private float toStageY(float y) {
        return (y - offsetY) / scale;
    }

    /**
     * Viewport coordinates, used for the icon bar and the ending card rather than for stage hit
     * tests.
     */
    private float toViewX(float x) {
        return viewport.toDesignX(x);
    }

    private float toViewY(float y) {
        return viewport.toDesignY(y);
    }

    // 把点按位置换算到涂色人物的局部坐标，返回命中的涂色部位，未命中为 -1
    private int findHitRegion(float x, float y) {
        // Same centre (209, 526) and scale 1.39 as drawColoring, so the boxes follow the drawn
        // figure. The tests run in order and the first match wins: at lx 0, ly -55 both the
        // region-5 and region-4 boxes contain the point, and 5 is returned.
        final float scale = 1.39f;
        final float lx = (x - 209f) / scale;
        final float ly = (y - 526f) / scale;
        if (ly > -197f && ly < -184f && lx > -13f && lx < 16f) return 6;
        if (ly < -72f && ly > -133f && lx > 20f && lx < 74f) return 2;
        if (ly < -71f && ly > -135f && lx < -21f && lx > -58f) return 1;
        if (ly < -50f && ly > -69f && Math.abs(lx) < 32f) return 5;
        if (ly < -74f && ly > -127f && Math.abs(lx) < 10f) return 3;
        if (ly < -31f && ly > -61f && Math.abs(lx) < 38f) return 4;
        if (ly < -10f && ly > -51f && Math.abs(lx) < 30f) return 7;
        if (ly > -12f && Math.abs(lx) < 37f) return 8;
        if (ly < -72f && ly > -135f && Math.abs(lx) < 33f) return 0;
        if (ly < -125f && ly > -216f && lx > 26f && lx < 132f) return 9;
        return -1;
    }
    /**
     * Returns the first index in 0..9 whose swatch centre lies within 26 units (676 = 26²), in
     * index order; for example dx 20, dy 10 gives 500 and counts as a hit.
     */
    private int findNearestPoint(float x, float y) {
        for (int i = 0; i < 10; i++) {
            final float dx = x - DrawKit.swatchX(i), dy = y - DrawKit.swatchY(i);
            if (dx * dx + dy * dy < 676f) return i;
        }
        return -1;
    }
    /**
     * Rooster tap box in stage units, checked only during ROOSTER_CROW.
     */
    private boolean isTapOnRooster(float x, float y) {
        return x > 299f && x < 362f && y > 173f && y < 246f;
    }
    /**
     * Courtyard light level passed to drawCourtyard. In SEASONS a base rises from 0.11 by up to
     * 0.22 over three season units, plus a wave over each unit: it adds 0 at whole numbers and
     * 0.18 at halves, for example at progress 1.5. MORNING climbs from 0.33 by up to 0.56 over 2.4
     * s.
     */
    private float getStageProgress() {
        switch (engine.stage) {
            case COURTYARD:
                return 0.11f;
            case SEASONS: { float progress = engine.seasonProgress; float local = progress - (float) Math.floor(progress); return 0.11f + WenJiStoryEngine.smoothstep(progress / 3f) * 0.22f + (1f - (float) Math.cos(local * Math.PI * 2.0)) * 0.18f * 0.5f; }
            case FIRST_DANCE:
            case FRIEND_JOIN:
            case DUET:
                return 0.11f;
            case MORNING:
                return 0.33f + WenJiStoryEngine.smoothstep(engine.stageTime / 2.4f) * 0.56f;
            default:
                return 0.9f;
        }
    }

    /**
     * Season count for the courtyard: capped at 3 during SEASONS, 3 to 4 across MORNING, 4
     * afterwards and 0 before, relying on the enum's declaration order.
     */
    private float getDanceScale() {
        if (engine.stage == WenJiStoryEngine.Stage.SEASONS) return Math.min(3f, engine.seasonProgress);
        if (engine.stage == WenJiStoryEngine.Stage.MORNING) return 3 + WenJiStoryEngine.smoothstep(engine.stageTime / 2.4f);
        if (engine.stage.ordinal() > WenJiStoryEngine.Stage.MORNING.ordinal()) return 4;
        return 0;
    }

    private void finishActivity() {
        // Skips finish when the context is not an Activity or the activity is already finishing.
        if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
            ((Activity) getContext()).finish();
        }
    }

    private void drawColoring(Canvas g, float time) {
        DrawKit.drawColoringBackground(g, paint, time, bannerHeight);
        actors.drawFigure(g, 209f, 526f, 1.39f, engine.paintColors, engine.swing, time, false, false, false, false, true);
        DrawKit.drawPalette(g, paint, WenJiStoryEngine.SWATCH_COLORS, engine.colorIndex);
        DrawKit.drawStartButton(g, paint, time, isBrushing, colorProgress);
    }

    /**
     * One zoom value over 2.45 s drives several sub-animations, each remapped to its own window.
     * The palette fades within 0.52 s, the figure tilts from zoom 0.3 and fades between 0.08 and
     * 0.56, dust starts at 0.56, and the partner rises in from 0.76.
     */
    private void drawIntro(Canvas g, float time) {
        final float zoom = WenJiStoryEngine.smoothstep(engine.stageTime / 2.45f);
        DrawKit.drawIntroBackground(g, paint, time, zoom, bannerHeight);

        final float coloredOpacity = 1f - WenJiStoryEngine.smoothstep(engine.stageTime / 0.52f);
        // Skips the offscreen layer once it is nearly invisible; the alpha cast truncates, so 0.5
        // gives 127.
        if (coloredOpacity > 0.01f) {
            g.saveLayerAlpha(0, 0, 420, 760, (int) (coloredOpacity * 255), Canvas.ALL_SAVE_FLAG);
            DrawKit.drawPalette(g, paint, WenJiStoryEngine.SWATCH_COLORS, engine.colorIndex);
            DrawKit.drawStartButton(g, paint, time, false, colorProgress);
            g.restore();
        }

        // At zoom 1 this lands on (170, 524) at scale 0.71 with a -80° tilt, the same pose
        // drawCrowScene uses for the left sleeper, so the two scenes join seamlessly.
        final float cx = 209f - 39f * zoom, cy = 526f - 2f * zoom, scale = 1.39f - 0.68f * zoom;
        final float lift = WenJiStoryEngine.smoothstep((zoom - 0.3f) / 0.7f);
        g.save();
        g.rotate(-80f * lift, cx, cy);
        final float dust = WenJiStoryEngine.smoothstep((zoom - 0.56f) / 0.43f);
        actors.drawFigureFading(g, cx, cy, scale, engine.paintColors, engine.swing, time,
            false, false, false, false, 1f - WenJiStoryEngine.smoothstep((zoom - 0.08f) / 0.48f), dust);
        g.restore();

        final float rise = WenJiStoryEngine.smoothstep((zoom - 0.76f) / 0.24f);
        if (rise > 0.01f) {
            g.saveLayerAlpha(0, 0, 420, 760, (int) (rise * 255), Canvas.ALL_SAVE_FLAG);
            g.save();
            // Matches the right sleeper in drawCrowScene at (347, 524), tilted -80°.
            g.rotate(-80f, 347f, 524f);
            actors.drawFigure(g, 347f, 524f, 0.71f, engine.paintColors, engine.arm.swing, time,
                true, false, true, false, false);
            g.restore();
            g.restore();
        }
    }

    private void drawStageScene(Canvas g, float time) {
        final float progress = getStageProgress();
        final float lap = getDanceScale();
        DrawKit.drawCourtyard(g, paint, time, progress, lap);
        backdrop.drawPaths(g, paint, 350f, 345f, 0.115f, time, engine.flapPulse);
        if (engine.stage == WenJiStoryEngine.Stage.SEASONS) DrawKit.drawSeasons(g, paint, time, engine.seasonProgress);
        final boolean courtyardOpen = engine.stage == WenJiStoryEngine.Stage.COURTYARD;
        // During COURTYARD the hero slides from x -84 to 145 over 2.5 s; 145 is the x that the
        // FIRST_DANCE tap hint uses for the sword tip.
        final float zuRun = courtyardOpen ? WenJiStoryEngine.smoothstep(engine.stageTime / 2.50f) : 1f;
        final float startX = -84f + 229f * zuRun;
        final boolean friendOpen = engine.stage.ordinal() >= WenJiStoryEngine.Stage.FRIEND_JOIN.ordinal();
        if (friendOpen) {
            // The friend slides from x 507 to 309 over 2.05 s and is drawn before the hero, so it
            // sits behind; the running pose stops at 98.5% of the slide.
            final float joinRun = engine.stage == WenJiStoryEngine.Stage.FRIEND_JOIN
                ? WenJiStoryEngine.smoothstep(engine.stageTime / 2.05f) : 1f;
            final float friendX = 507f - 198f * joinRun;
            final boolean friendRunning = engine.stage == WenJiStoryEngine.Stage.FRIEND_JOIN && joinRun < 0.985f;
            actors.drawFigure(g, friendX, 592f, 0.87f, engine.paintColors, engine.arm.swing, time,
                true, true, false, friendRunning, true);
        }
        actors.drawFigure(g, startX, 589f, 0.91f, engine.paintColors, engine.swing, time,
            false, false, false, courtyardOpen && zuRun < 0.985f, true);
        if (engine.isDanceStage()) {
            DrawKit.drawDanceGlow(g, paint, time, engine.circlePulse, engine.arcPulse);
            DrawKit.drawGuide(g, paint, engine.leftGuide.path(), 0xFFFFD790);
            // FIRST_DANCE shows only the left guide; later dance stages add the right one.
            if (engine.stage != WenJiStoryEngine.Stage.FIRST_DANCE)
                DrawKit.drawGuide(g, paint, engine.rightGuide.path(), 0xFFA9E7F3);
            DrawKit.drawTrail(g, paint, engine.trail);
        }
        // Hints appear only outside snapshots and after the engine reports its line finished; the
        // first-dance hint reuses the hero's x 145, y 589 and scale 0.91.
        if (!inSnapshot && engine.stage == WenJiStoryEngine.Stage.FIRST_DANCE && engine.isLineFinished() && engine.danceCount == 0)
            DrawKit.drawTapHint(g, paint, engine.swing.swordTipX(145f, 0.91f, false),
                engine.swing.swordTipY(589f, 0.91f), time, 17f);
        if (!inSnapshot && engine.stage == WenJiStoryEngine.Stage.DUET && engine.isLineFinished() && engine.danceCount == 0)
            DrawKit.drawTapHint(g, paint, 297f - 79f, 398f, time, 21f);
        if (!inSnapshot && engine.stage == WenJiStoryEngine.Stage.FREE_DANCE
            && engine.isLineFinished() && engine.danceCount > 0)
            DrawKit.drawTapHint(g, paint, 421f - 73f, 316f, time, 24f);
    }

    private void drawEndingFrame(Canvas g, float x, float y, float scale, float time) {
        // The figure scale is capped at 1.39; a celebration scale of 3 gives 1.92, which is capped
        // to 1.39.
        actors.drawFigure(g, x, y, Math.min(1.39f, 0.64f * scale), engine.paintColors, engine.swing, time, false, false, false, false, true);
    }

    private void drawCrowScene(Canvas g, float time, boolean complete) {
        // The room turns to daylight from WAKE onward, based on enum order.
        final boolean day = engine.stage.ordinal() >= WenJiStoryEngine.Stage.WAKE.ordinal();
        DrawKit.drawRoom(g, paint, time, day ? 1f : 0f);
        if (!complete) return;
        if (engine.stage.ordinal() >= WenJiStoryEngine.Stage.NIGHT_ROOM.ordinal()) {
            // Before the crow the rooster slides from x 475 to 340 as rise goes from 0 to 1. The
            // bob is a six-half-cycle sine damped by sin(πr), so it is zero at both ends.
            final float rise = engine.stage == WenJiStoryEngine.Stage.NIGHT_ROOM ? roosterRise(engine.stageTime) : 1f;
            final float crowX = 475f - 135f * rise;
            final float bob = rise < 1f ? 1.1f * (float) Math.sin(rise * Math.PI * 6f) * (float) Math.sin(rise * Math.PI) : 0f;
            g.save();
            // The clip limits the rooster to the window opening before the glass and frame are
            // drawn over it.
            g.clipRect(247, 99, 375, 289);
            backdrop.drawPaths(g, paint, crowX, 225f - bob, 0.071f, time, engine.flapPulse);
            DrawKit.drawWindowGlass(g, paint);
            if (!inSnapshot && engine.stage == WenJiStoryEngine.Stage.ROOSTER_CROW)
                DrawKit.drawTapHint(g, paint, 326f, 210f, time, 13f);
            g.restore();
            DrawKit.drawWindowFrame(g, paint);
        }
        // In WAKE the two figures get up one after the other; otherwise they lie tilted at y 524
        // before WAKE and stand at y 614 after it.
        if (engine.stage == WenJiStoryEngine.Stage.WAKE) {
            final float left = armProgress(engine.stageTime, false);
            final float right = armProgress(engine.stageTime, true);
            actors.drawRisingFigure(g, 170f, armY(left), 0.71f, engine.paintColors, engine.swing, time, false, left);
            actors.drawRisingFigure(g, 347f, armY(right), 0.71f, engine.paintColors, engine.arm.swing, time, true, right);
        } else {
            final boolean prone = engine.stage.ordinal() < WenJiStoryEngine.Stage.WAKE.ordinal();
            final float angle = prone ? -80f : 0f;
            final float y = prone ? 524f : 614f;
            g.save();
            g.rotate(angle, 170f, y);
            actors.drawFigure(g, 170f, y, 0.71f, engine.paintColors, engine.swing, time, false, false, prone, false, false);
            g.restore();
            g.save();
            g.rotate(angle, 347f, y);
            actors.drawFigure(g, 347f, y, 0.71f, engine.paintColors, engine.arm.swing, time, true, false, prone, false, false);
            g.restore();
        }
    }

    /**
     * The recorder's canvas is in viewport design units, so the stage transform is re-expressed
     * relative to it: with viewport scale 2 and stage scale 3, the scene is drawn at 1.5. The
     * finally block makes sure hints return even if drawing throws.
     */
    private void drawSnapshotFrame(Canvas g) {
        inSnapshot = true;
        try {
            final float time = engine.elapsed;
            g.save();
            final float inv = 1f / viewport.getScale();
            g.translate((offsetX - viewport.getOffsetX()) * inv, (offsetY - viewport.getOffsetY()) * inv);
            g.scale(scale * inv, scale * inv);
            if (engine.stage.ordinal() <= WenJiStoryEngine.Stage.PREPARE.ordinal()) drawCrowScene(g, time, true);
            else drawStageScene(g, time);
            g.restore();
        } finally {
            inSnapshot = false;
        }
    }

    private static float roosterRise(float time) {
        // Starts 0.85 s into the stage and finishes 1.65 s later.
        return WenJiStoryEngine.smoothstep((time - 0.85f) / 1.65f);
    }
    private static float armY(float slow) {
        // Stays at y 524, the sleeping height, until progress reaches 0.28, then rises to y 614,
        // the standing height, by 0.9.
        final float appear = WenJiStoryEngine.smoothstep((slow - 0.28f) / 0.62f);
        return 524f + 90f * appear;
    }
    private static float armProgress(float time, boolean right) {
        // The left figure moves from 0.08 s for 2 s; the right one waits until 1.92 s and takes
        // 1.58 s, ending at 3.5 s.
        final float start = right ? 1.92f : 0.08f, span = right ? 1.58f : 2f;
        return WenJiStoryEngine.smoothstep((time - start) / span);
    }
    private boolean isInReplayButton(float x, float y) {
        return x > 300 && x < 397 && y > 270 && y < 354;
    }
    /**
     * Final shutdown: saves synchronously, then disposes the celebration and releases dialogue
     * resources, which resume does not recreate.
     */
    void stop() {
        running = false;
        engine.endDrag();
        saveStore.saveNow(engine);
        endingCelebration.dispose();
        dialogue.release();
    }

    @Override protected void onDraw(Canvas g) {
        super.onDraw(g);
        final long now = SystemClock.uptimeMillis();
        // dt is clamped to 0..0.05 s, so a 200 ms hitch advances the engine by only 0.05 s; the
        // first frame after resume uses 0.
        final float dt = lastFrameTime == 0
            ? 0f
            : Math.max(0f, Math.min(0.05f, (now - lastFrameTime) * 0.001f));
        lastFrameTime = now;
        if (running) {
            engine.update(dt);
            if (engine.stage == WenJiStoryEngine.Stage.COLORING) {
                // Drops back to 0 whenever the paint mask is zero, so the button only fills while
                // paint is loaded.
                colorProgress = engine.paintMask == 0f
                    ? 0f
                    : Math.min(1f, colorProgress + dt / COLOR_FILL_SECONDS);
            }
        }
        g.save();
        g.translate(offsetX, offsetY);
        g.scale(scale, scale);
        final float time = engine.elapsed;
        if (engine.stage == WenJiStoryEngine.Stage.COLORING) drawColoring(g, time);
        else if (engine.stage == WenJiStoryEngine.Stage.INTRO) drawIntro(g, time);
        else if (engine.stage.ordinal() <= WenJiStoryEngine.Stage.PREPARE.ordinal()) drawCrowScene(g, time, true);
        else {
                drawStageScene(g, time);
                // During the first 1.05 s of COURTYARD the night room is layered on top and faded
                // out, cross-fading the two scenes.
                if (engine.stage == WenJiStoryEngine.Stage.COURTYARD) {
                    final float crowFade = 1f - WenJiStoryEngine.smoothstep(engine.stageTime / 1.05f);
                    if (crowFade > 0.01f) {
                        g.saveLayerAlpha(0, 0, 420, 760, (int) (crowFade * 255), Canvas.ALL_SAVE_FLAG);
                        drawCrowScene(g, time, true);
                        g.restore();
                    }
                }
            }
        g.restore();
        // Second pass in viewport units, so the buttons and the celebration ignore the stage's
        // cover scaling.
        g.save();
        g.translate(viewport.getOffsetX(), viewport.getOffsetY());
        g.scale(viewport.getScale(), viewport.getScale());
        if (engine.stage == WenJiStoryEngine.Stage.END) {
            endingCelebration.start();
            final boolean complete = dialogue.isLineFinished(WenJiCopy.Line.COMPLETE);
            // Passes dt = 0 while paused, so the celebration holds still instead of jumping ahead.
            endingCelebration.advance(running ? dt : 0f, complete, !complete);
            endingCelebration.drawCelebration(g, paint, viewport.scaledWidth, viewport.scaledHeight,
                time, celebrationPainter);
        }
        if (engine.stage != WenJiStoryEngine.Stage.END)
            buttons.draw(g, viewport.scaledWidth, dialogue.isEnabled());
        g.restore();
        // Capture needs a laid-out viewport; leaving COLORING resets the recording, and each
        // capture repaints the scene through drawSnapshotFrame.
        if (running && shareRecorder != null && viewport.scaledWidth > 0 && viewport.scaledHeight > 0) {
            if (lastStage == WenJiStoryEngine.Stage.COLORING
                && engine.stage != WenJiStoryEngine.Stage.COLORING) shareRecorder.reset();
            lastStage = engine.stage;
            shareRecorder.capture(engine.stage.name(), engine.stageTime, 0,
                pressKind == MODE_IDLE, viewport.scaledWidth, viewport.scaledHeight,
                c -> drawSnapshotFrame(c));
        }
        if (running && endingCelebration.isFinished() && !finishPosted) {
            // Posted rather than called directly, so finish runs after this draw pass, and the
            // flag makes sure it is posted only once.
            finishPosted = true;
            post(() -> finishActivity());
        }
        // The animation loop continues only while running and attached to a window.
        if (running && getWindowToken() != null) postInvalidateOnAnimation();
    }

    @Override protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        viewport.setScreenSize(newWidth, newHeight);
        if (newWidth > 0 && newHeight > 0) {
            // max() makes the stage cover the view. On 1080×1920 the scale is max(2.571, 2.526) =
            // 2.571, offsetX is 0, and offsetY is 1920 - 1954 = -34, so the top is cropped and the
            // bottom is flush. bannerHeight is then 420 * 0.5 - 12 = 198, clamped to 167.
            scale = Math.max(newWidth / W, newHeight / H);
            offsetX = (newWidth - W * scale) * 0.5f;
            offsetY = newHeight - H * scale;
            bannerHeight = Math.max(30f, Math.min(167f, newWidth / scale * 0.5f - 12f));
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored entirely during END.
        if (engine.stage == WenJiStoryEngine.Stage.END) return true;
        final int action = event.getActionMasked();
        final float x = toStageX(event.getX()), y = toStageY(event.getY());
        final float screenX = toViewX(event.getX()), screenY = toViewY(event.getY());
        if (action == MotionEvent.ACTION_DOWN) {
            pressKind = MODE_IDLE;
            pointerId = event.getPointerId(0);
            downX = x;
            downY = y;
            dragged = false;
            // The icon bar takes a press before any stage handling.
            if (buttons.beginPress(screenX, screenY, viewport.scaledWidth)) {
                invalidate();
                return true;
            }
            // In coloring, a swatch hit is checked first, then the start button, then the figure
            // regions. The start button arms brushing only when the paint mask is non-zero.
            if (engine.stage == WenJiStoryEngine.Stage.COLORING) {
                final int colorIndex = findNearestPoint(x, y);
                if (colorIndex >= 0) engine.selectColor(colorIndex);
                else if (DrawKit.isInStartButton(x, y)) {
                    if (engine.paintMask != 0f) {
                        pressKind = MODE_DRAG_BRUSH;
                        isBrushing = true;
                    }
                }
                else {
                    final int swatch = findHitRegion(x, y);
                    if (swatch >= 0) engine.paintSwatch(swatch);
                }
            } else if (engine.stage == WenJiStoryEngine.Stage.ROOSTER_CROW && isTapOnRooster(x, y))
            {
                pressKind = MODE_DRAG_ACTOR;
            } else if (engine.stage == WenJiStoryEngine.Stage.END
                && promptStartTime >= 0f && StoryEndingCard.isFullyRevealed(
                engine.stageTime - promptStartTime, CARD_HIT_RADIUS)
                && StoryEndingCard.isCardHit(screenX, screenY, viewport.scaledWidth, viewport.scaledHeight))
            {
                pressKind = MODE_CARD;
            } else if (engine.isDanceStage() && engine.isLineFinished()) {
                if (isInReplayButton(x, y)) pressKind = MODE_DRAG_ACTOR;
                else if (y > 154 && y < 712) {
                    pressKind = MODE_DRAG_ENGINE;
                    engine.beginStroke(x, y);
                }
            }
            invalidate();
            return true;
        }
        // Extra fingers are ignored; only the pointer recorded on ACTION_DOWN drives the gesture.
        if (action == MotionEvent.ACTION_POINTER_DOWN) return true;
        final int pointerIndex = event.findPointerIndex(pointerId);
        // Falls back to index 0 if the tracked pointer is no longer in the event.
        final int index = pointerIndex >= 0 ? pointerIndex : 0;
        if (action == MotionEvent.ACTION_MOVE) {
            if (buttons.isPressed()) {
                buttons.updatePressTarget(screenX, screenY, viewport.scaledWidth);
                invalidate();
                return true;
            }
            final float moveX = toStageX(event.getX(index)), moveY = toStageY(event.getY(index));
            // Manhattan distance in stage units: moving 8 and 5 gives 13 > 12, which marks a drag
            // and cancels a later actor tap.
            dragged |= Math.abs(moveX - downX) + Math.abs(moveY - downY) > 12;
            if (pressKind == MODE_DRAG_ENGINE) engine.extendStroke(moveX, moveY);
            else if (pressKind == MODE_DRAG_BRUSH)
                isBrushing = DrawKit.isInStartButton(moveX, moveY);
            invalidate();
            return true;
        }
        // Only ACTION_UP, the tracked pointer's POINTER_UP, or CANCEL end the gesture; every other
        // event is consumed.
        if (action != MotionEvent.ACTION_UP
            && !(action == MotionEvent.ACTION_POINTER_UP
                && event.getPointerId(event.getActionIndex()) == pointerId)
            && action != MotionEvent.ACTION_CANCEL) return true;
        if (buttons.isPressed()) {
            // 1 关闭，2 语音开关，3 重播
            final int button = action == MotionEvent.ACTION_CANCEL
                ? 0
                : buttons.endPress(screenX, screenY, viewport.scaledWidth);
            if (action == MotionEvent.ACTION_CANCEL) buttons.reset();
            if (button == 1) ((Activity) getContext()).finish();
            else if (button == 2) dialogue.toggleEnabled();
            else if (button == 3) dialogue.replay();
        } else if (pressKind == MODE_DRAG_BRUSH) {
            // The story starts only when the finger is released over the start button.
            final boolean couldFinish = action != MotionEvent.ACTION_CANCEL && DrawKit.isInStartButton(x, y);
            isBrushing = false;
            if (couldFinish) engine.start();
        } else if (pressKind == MODE_DRAG_ENGINE) {
            // A cancel abandons the stroke through endDrag, while a release completes it through
            // endStroke.
            if (action == MotionEvent.ACTION_CANCEL) engine.endDrag();
            else engine.endStroke();
        } else if (pressKind == MODE_DRAG_ACTOR) {
            if (action != MotionEvent.ACTION_CANCEL && !dragged) {
                // A tap first offers the engine a chance to finish the free dance; only if that
                // returns false does the rooster flap.
                if (!engine.finishFreeDance()) engine.triggerFlap();
            }
        } else if (pressKind == MODE_CARD && action != MotionEvent.ACTION_CANCEL
            && StoryEndingCard.isCardHit(screenX, screenY, viewport.scaledWidth, viewport.scaledHeight))
            engine.restart();
        // Press state is cleared after every end of a gesture, whichever branch handled it.
        pressKind = MODE_IDLE;
        pointerId = -1;
        invalidate();
        return true;
    }

    /**
     * Unlike stop(), this only hides the celebration and pauses audio, so resume() can continue.
     * stop() disposes and releases them.
     */
    void pause() {
        // The press state is cleared as well, so a gesture interrupted by pause does not continue
        // after resume.
        running = false;
        engine.endDrag();
        pointerId = -1;
        pressKind = MODE_IDLE;
        isBrushing = false;
        saveStore.saveNow(engine);
        endingCelebration.onHide();
        dialogue.pause();
    }

    void resume() {
        running = true;
        // Resetting the timestamp gives a zero dt on the first frame, so the time spent paused is
        // not fed to the engine.
        lastFrameTime = 0;
        endingCelebration.onShow();
        dialogue.resume();
        postInvalidateOnAnimation();
    }
}

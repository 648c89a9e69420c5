/*
 * Runs the archer-and-suns story as a custom Android View. Each frame it advances HouYiStoryEngine
 * by a capped time step, then paints the scene in design units that ScreenScaler maps onto the
 * screen, with one draw method per engine stage. Touches are converted to design units and handled
 * by stage: picking a colour and pressing the start button while colouring, drag-and-release
 * shooting in archery and the last choice, and dragging the fallen sun back up during rescue. The
 * engine calls back through a StoryHost to save progress, play audio and spawn particle bursts.
 * When no start scene is given, frames are also recorded through drawWorld. Once the ending
 * celebration finishes, the host Activity is finished.
 */
package com.renriren.story.houyisheri;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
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
import java.util.Random;

final class HouYiView extends View {
    private static final Typeface ROUNDED_FONT = Typeface.create("sans-serif-rounded", Typeface.BOLD);
    /**
     * Seconds for buttonReveal to climb from 0 to 1. At 16 ms frames that takes about 27 frames.
     */
    private static final float FADE_DURATION = 0.43f;

    private final ScreenScaler viewport = new ScreenScaler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<Particle> particles = new ArrayList<>();
    private final Random random = new Random();
    private final HouYiStoryEngine engine;
    private final HouYiAudio audio;
    private final EngineStore engineStore;
    private final StoryEndingCelebration celebration;
    /**
     * Adapter that lets the celebration paint the player's coloured sun using this view's paint
     * and the engine's chosen colours.
     */
    private final StoryEndingCelebration.FigureDrawer celebrationDrawer =
            (canvas, x, y, scale, seconds) -> drawCelebrationSun(canvas, x, y, scale, seconds);
    /**
     * Cleared by pause and release. It gates engine updates, recording, finish scheduling and the
     * re-posting of frames, but onDraw still paints a frozen frame while it is false.
     */
    private boolean running = true;
    /**
     * Stops finishActivity from being posted more than once. finishActivity clears it if the view
     * was paused in between, so a later frame can post it again.
     */
    private boolean finishScheduled;
    // True while the scene is rendered for the memory recorder; the rescue guides are left out then.
    private boolean drawing;
    /**
     * Set on ACTION_DOWN when the press lands on the visible start button while colouring, or on
     * the bottom strip in the last choice. drawColoring uses it for the pressed shrink.
     */
    private boolean pressed;
    /**
     * True while the finger holds the fallen sun in the rescue stage.
     */
    private boolean grabbed;
    /**
     * Latches once an aiming drag has travelled at least 32 design units from the down point. A
     * release shoots only when it is set, and it is also passed to the memory recorder.
     */
    private boolean moved;
    private float downX;
    private float downY;
    private float touchX;
    private float touchY;
    /**
     * Set when a swatch, the sun or a ray is picked. updateFade clears it once the view is outside
     * the colouring stage, except during AWAKEN.
     */
    private boolean armed;
    /**
     * Start button visibility, from 0 to 1. updateFade advances it and drawButton eases it.
     */
    private float buttonReveal;
    private long lastFrameTime;
    private final StoryIconBar actionMenu = new StoryIconBar();
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cached button shader. It is rebuilt only when the button size changes, and the -1 sizes
     * force the first build.
     */
    private LinearGradient buttonGradient;
    private float gradientWidth = -1f;
    private float gradientHeight = -1f;
    private final StoryMemoryRecorder memoryRecorder;

    /**
     * startScene is a stage name that jumps straight into one stage. Saved progress is loaded
     * first, so a recognised name overrides the saved stage, while an unknown name keeps it. The
     * value 511 sets bits 0 to 8 of hitMask, marking all nine suns as already hit for stages that
     * come after the archery.
     */
    HouYiView(Context ctx, String startScene) {
        super(ctx);
        setClickable(true);
        setFocusable(true);
        setContentDescription("后羿射日。先给太阳涂色，再射下九个多余的太阳。");
        audio = new HouYiAudio(ctx);
        engineStore = new EngineStore(ctx);
        engine = new HouYiStoryEngine(new HouYiStoryEngine.StoryHost() {
            @Override public void saveProgress() { engineStore.save(HouYiView.this.engine); }
            @Override public void playSound(HouYiAudio.Sound sound) { audio.playSound(sound); }
            @Override public void playMusic(HouYiAudio.Music music) { audio.playMusic(music); }
            @Override public void playLine(HouYiCopy.Line line) { audio.playLine(line); }
            // A colour change is voiced by playing the line that HouYiCopy maps to that colour.
            @Override public void applyColor(int color) { audio.playLine(HouYiCopy.lineForColor(color)); }
            @Override public void burst(float x, float y, boolean golden) { spawnParticles(x, y, golden); }
            @Override public boolean isLineFinished(HouYiCopy.Line line) { return audio.hasFinishedLine(line); }
        });
        engineStore.load(engine);
        // Only a full run, with no start scene, gets a memory recorder, so every later recorder
        // use checks for null.
        memoryRecorder = startScene == null || startScene.isEmpty()
                ? new StoryMemoryRecorder(ctx, StoryScript.archerSunStory())
                : null;
        celebration = new StoryEndingCelebration(ctx, "houyisheri", "后羿射日",
                StoryEndingCelebration.Theme.SUNSET, startScene == null || startScene.isEmpty());
        if (startScene != null && !startScene.isEmpty()) {
            // Each branch only sets fields. engine.start() below then runs from whichever stage
            // was chosen.
            if ("archery".equals(startScene)) engine.stage = HouYiStoryEngine.Stage.ARCHERY;
            else if ("choice".equals(startScene)) { engine.stage = HouYiStoryEngine.Stage.LAST_CHOICE; engine.hitMask = 511; }
            else if ("rescue".equals(startScene)) { engine.stage = HouYiStoryEngine.Stage.RESCUE; engine.hitMask = 511; }
            else if ("end".equals(startScene)) { engine.stage = HouYiStoryEngine.Stage.END; engine.hitMask = 511; }
            else if ("color".equals(startScene)) engine.stage = HouYiStoryEngine.Stage.COLORING;
        }
        engine.start();
    }

    /**
     * Renders the scene for the memory recorder without particles, HUD or celebration. The drawing
     * flag hides the rescue guides, and the finally block clears it even if painting throws.
     */
    private void drawWorld(Canvas c) {
        float w = viewport.scaledWidth;
        float h = viewport.scaledHeight;
        float e = engine.elapsed;
        drawing = true;
        try {
            c.save();
            ScenePainter.drawBackground(c, paint, w, h, engine.glow, engine.darkness, e);
            ScenePainter.drawHills(c, paint, w, h, engine.glow, engine.darkness, e);
            drawStage(c, w, h, e);
            if (engine.isActive()) drawPlayer(c, w, h, e);
            c.restore();
        } finally {
            drawing = false;
        }
    }

    /**
     * Runs from a post, so the view may have been paused since it was queued. In that case the
     * flag is reset instead of finishing, and a later frame after resume schedules it again.
     */
    private void finishActivity() {
        if (!running) {
            finishScheduled = false;
            return;
        }
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    void pause() {
        running = false;
        celebration.onHide();
        // Audio is stopped outright. resume calls audio.resume to restart it.
        audio.stopAll();
    }

    void resume() {
        running = true;
        audio.resume();
        celebration.onShow();
        // A zero time stamp makes the next frame use dt 0, so the paused interval is not fed to
        // the engine as one jump.
        lastFrameTime = 0;
        postInvalidateOnAnimation();
    }

    void release() {
        running = false;
        celebration.dispose();
        audio.destroy();
    }

    @Override protected void onDraw(Canvas c) {
        super.onDraw(c);
        long now = SystemClock.uptimeMillis();
        // dt is in seconds and capped at 0.046. A 100 ms stall therefore advances the engine by
        // only 0.046 s, and the first frame after start or resume advances it by 0.
        float dt = lastFrameTime == 0 ? 0 : Math.min(0.046f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        // Passed every frame so the engine's geometry follows any change from onSizeChanged.
        engine.setDesignSize(viewport.scaledWidth, viewport.scaledHeight);
        if (running) {
            engine.update(dt);
            // Runs after engine.update so that a stage change made in this frame is already
            // visible to the fade logic.
            updateFade(dt, engine.stage == HouYiStoryEngine.Stage.COLORING, armed,
                    engine.stage == HouYiStoryEngine.Stage.AWAKEN);
            if (engine.stage == HouYiStoryEngine.Stage.END) {
                // Called on every END frame. The END voice line is passed as finished or not
                // finished, which lets the celebration know whether narration is still playing.
                celebration.start();
                boolean endLineFinished = audio.hasFinishedLine(HouYiCopy.Line.END);
                celebration.advance(dt, endLineFinished, !endLineFinished);
            }
            updateParticles(dt);
        }
        // Maps design units to pixels as pixel = offset + design × scale. Every draw call until
        // restore works in design units.
        c.save();
        c.translate(viewport.getOffsetX(), viewport.getOffsetY());
        c.scale(viewport.getScale(), viewport.getScale());
        float w = viewport.scaledWidth;
        float h = viewport.scaledHeight;
        float e = engine.elapsed;
        ScenePainter.drawBackground(c, paint, w, h, engine.glow, engine.darkness, e);
        ScenePainter.drawHills(c, paint, w, h, engine.glow, engine.darkness, e);
        drawStage(c, w, h, e);
        if (engine.isActive()) drawPlayer(c, w, h, e);
        drawParticles(c);
        // At END the icon bar is replaced by the celebration overlay.
        if (engine.stage != HouYiStoryEngine.Stage.END) drawHud(c, w, h);
        if (engine.stage == HouYiStoryEngine.Stage.END) celebration.drawCelebration(c, paint, w, h, e, celebrationDrawer);
        c.restore();
        // Capture needs a laid-out viewport. The fourth argument reports the touch as idle when
        // nothing is grabbed and no aim drag has started.
        if (running && memoryRecorder != null && viewport.scaledWidth > 0f && viewport.scaledHeight > 0f) {
            memoryRecorder.capture(engine.stage.name(), engine.stageTime, engine.hitCount(),
                    !grabbed && !moved, viewport.scaledWidth, viewport.scaledHeight, this::drawWorld);
        }
        if (running && celebration.isFinished() && !finishScheduled) {
            finishScheduled = true;
            post(this::finishActivity);
        }
        // Keeps the frame loop going only while running and attached to a window. Otherwise the
        // loop stops until resume posts a frame.
        if (running && getWindowToken() != null) postInvalidateOnAnimation();
    }

    @Override protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        viewport.setScreenSize(w, h);
    }

    /**
     * Overridden so the view reports handled clicks, which onTouchEvent calls after each gesture
     * for accessibility.
     */
    @Override public boolean performClick() { super.performClick(); return true; }

    /**
     * Always consumes the event. At END input is ignored so it cannot disturb the celebration.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        if (engine.stage == HouYiStoryEngine.Stage.END) return true;
        float x = viewport.toDesignX(event.getX());
        float y = viewport.toDesignY(event.getY());
        float w = viewport.scaledWidth, h = viewport.scaledHeight;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x; downY = y; touchX = x; touchY = y;
                pressed = false; grabbed = false; moved = false;
                // The icon bar takes priority. If it claims the press, no stage handling runs for
                // that down event.
                if (actionMenu.beginPress(x, y, w)) break;
                if (engine.stage == HouYiStoryEngine.Stage.COLORING) {
                    // Start button hit box: the bottom 106 units, with a half-width of min(300,
                    // 0.78w)/2 + 4. For w = 400 this is min(300, 312)/2 + 4 = 154 either side of x
                    // = 200. The press counts only when the button has begun to appear.
                    if (y > h - 106f && Math.abs(x - w * 0.5f) < Math.min(300f, w * 0.78f) * 0.5f + 4f)
                        pressed = armed && buttonReveal > 0.001f;
                } else if (engine.stage == HouYiStoryEngine.Stage.RESCUE) {
                    // The grab radius is 80 design units around the sun's normalised position
                    // scaled to the view.
                    boolean close = engine.canRescue()
                            && Math.hypot(x - engine.rescueX * w, y - engine.rescueY * h) < 80.0;
                    grabbed = close;
                    engine.pressed = close;
                    if (close) {
                        // The sun snaps to the finger, stored as fractions of the view clamped to
                        // 0 to 1.
                        engine.rescueX = ScenePainter.clamp01(x / w);
                        engine.rescueY = ScenePainter.clamp01(y / h);
                    }
                } else if ((engine.stage == HouYiStoryEngine.Stage.ARCHERY
                        || engine.stage == HouYiStoryEngine.Stage.LAST_CHOICE)
                        && (engine.stage != HouYiStoryEngine.Stage.LAST_CHOICE || engine.isLastChoiceReady())) {
                    // In the last choice, the bottom 105 units belong to the choice badge rather
                    // than aiming.
                    if (engine.stage == HouYiStoryEngine.Stage.LAST_CHOICE && y > h - 105f) pressed = true;
                    else if (y < h * 0.92f && engine.flightTime < 0 && engine.fade >= 0.999f) {
                        engine.shootReady = true;
                        engine.touchX = x;
                        engine.touchY = y;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // While the icon bar owns the gesture, moves go only to it.
                if (actionMenu.isPressed()) {
                    actionMenu.updatePressTarget(x, y, w);
                    break;
                }
                if (engine.shootReady) {
                    engine.touchX = x;
                    engine.touchY = y;
                    // Once the drag reaches 32 units, moved stays true even if the finger returns
                    // to the start.
                    if (Math.hypot(x - downX, y - downY) >= 32f) moved = true;
                }
                if (engine.pressed) {
                    engine.rescueX = ScenePainter.clamp01(x / w);
                    engine.rescueY = ScenePainter.clamp01(y / h);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (actionMenu.isPressed()) {
                    // endPress returns 0 for no action. Otherwise 1 exits, 2 toggles music and 3
                    // replays the current line.
                    int action = actionMenu.endPress(x, y, w);
                    if (action != 0) {
                        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        if (action == 1) {
                            ((Activity) getContext()).finish();
                        } else if (action == 2) {
                            audio.toggleMusic();
                        } else if (action == 3) {
                            engine.resendLine();
                        }
                    }
                    performClick();
                    invalidate();
                    // Returns early so the release is not also treated as a stage tap.
                    return true;
                }
                if (engine.stage == HouYiStoryEngine.Stage.RESCUE && grabbed) {
                    engine.pressed = grabbed = false;
                    // The sun counts as saved when released in the top 40% of the view or within
                    // 0.17 of the hill point (0.5, 0.21). Released at (0.6, 0.35) it is saved
                    // because y < 0.4. Released at (0.5, 0.45), y ≥ 0.4 and the distance is 0.24,
                    // so it falls back.
                    boolean saved = engine.rescueY < 0.4f
                            || Math.hypot(engine.rescueX - 0.5f, engine.rescueY - 0.21f) < 0.17f;
                    if (saved) engine.returnSun();
                    else {
                        // Resets to the drop position, which drawRescue treats as zero progress.
                        engine.rescueX = 0.5f; engine.rescueY = 0.73f;
                        audio.playSound(HouYiAudio.Sound.UI_TAP);
                    }
                } else if (engine.stage == HouYiStoryEngine.Stage.COLORING) {
                    if (pressed) {
                        // Both the press and the release must be on the button, and a colour must
                        // have been picked, before the story begins.
                        if (armed && y > h - 106f && Math.abs(x - w * 0.5f) < Math.min(300f, w * 0.78f) * 0.5f + 4f) {
                            // Clears anything captured during colouring before the story proper
                            // begins.
                            if (memoryRecorder != null) memoryRecorder.reset();
                            engine.begin();
                        }
                    } else {
                        boolean picked = false;
                        // Swatches sit in two rows, entries 0 to 4 at h − 217 and the rest at h −
                        // 151, with a tap radius of 31 units.
                        for (int i = 0; i < HouYiStoryEngine.SUN_COLORS.length; i++) {
                            float cx = columnX(w, i);
                            float cy = h - (i < 5 ? 217f : 151f);
                            if (Math.hypot(x - cx, y - cy) < 31.0) {
                                engine.pickColor(i);
                                armed = true;
                                picked = true;
                                break;
                            }
                        }
                        if (!picked) {
                            // Measured from the big sun at (0.5w, 0.4h). Within 95 units confirms
                            // the colour, and the ring from 95 to 145 picks one of the rays.
                            float dx = x - w * 0.5f, dy = y - h * 0.4f, dist = (float) Math.hypot(dx, dy);
                            if (dist < 95f) { engine.confirmColor(); armed = true; }
                            else if (dist < 145f) {
                                // Converts the angle to the range 0 to 2π and rounds it to the
                                // nearest of 12 sectors of 30°. The % 12 folds the rounded 12 back
                                // to 0, so 350° gives 11.67, then 12, then ray 0.
                                double a = Math.atan2(dy, dx);
                                if (a < 0) a += Math.PI * 2;
                                engine.pickRay(((int) Math.round(a / (Math.PI / 6.0))) % 12);
                                armed = true;
                            }
                        }
                    }
                } else if (engine.stage == HouYiStoryEngine.Stage.ARCHERY
                        || engine.stage == HouYiStoryEngine.Stage.LAST_CHOICE) {
                    // Read before the aim state is cleared below.
                    boolean aiming = engine.shootReady;
                    if (aiming && Math.hypot(x - downX, y - downY) >= 32.0) moved = true;
                    // In the last choice, a press and release that both land in the bottom 108
                    // units finish the story instead of shooting.
                    if (engine.stage == HouYiStoryEngine.Stage.LAST_CHOICE && engine.isLastChoiceReady()
                            && downY > h - 108f && y > h - 108f) {
                        engine.finish();
                    } else {
                        // The release point is the target. Short taps under 32 units never shoot,
                        // and the aim state is always cleared after a release.
                        if (aiming && moved && engine.fade >= 0.999f) engine.tryShoot(x, y, w, h);
                        engine.shootReady = false;
                        moved = false;
                    }
                }
                performClick();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Clears every gesture flag, including the engine's, so a cancelled drag cannot
                // shoot or leave the sun held.
                engine.shootReady = false;
                engine.pressed = false;
                pressed = grabbed = moved = false;
                actionMenu.reset();
                break;
            default:
                // Other actions, such as extra pointers, are consumed without a redraw.
                return true;
        }
        invalidate();
        return true;
    }

    private void drawStage(Canvas c, float w, float h, float e) {
        switch (engine.stage) {
            case COLORING: drawColoring(c, w, h, e); break;
            case AWAKEN: drawAwaken(c, w, h, e); break;
            case ARRIVAL: drawArrival(c, w, h, e); break;
            case ARCHERY: drawArchery(c, w, h, e); break;
            case RECOVERY: drawRecovery(c, w, h, e); break;
            case LAST_CHOICE: drawLastChoice(c, w, h, e); break;
            case DARK: drawDark(c, w, h, e); break;
            case RESCUE: drawRescue(c, w, h, e); break;
            case END: drawEnd(c, w, h, e); break;
        }
    }

    /**
     * Draws a translucent card, the large sun being coloured and the palette swatches. The
     * selected swatch gets a brighter backing, a ring and a glint. The start button stays hidden
     * until buttonReveal rises.
     */
    private void drawColoring(Canvas c, float w, float h, float e) {
        ScenePainter.fillRoundRect(c, paint, w * 0.08f, h * 0.20f, w * 0.92f, h * 0.645f, 32f, 0xddfffdf2);
        ScenePainter.fillRoundRect(c, paint, w * 0.10f, h * 0.22f, w * 0.90f, h * 0.625f, 28f, 0x44ffeec5);
        float centerX = w * 0.5f;
        drawSun(c, centerX, h * 0.40f, 98f, e, 0f);
        for (int i = 0; i < HouYiStoryEngine.SUN_COLORS.length; i++) {
            float x = columnX(w, i), y = h - (i < 5 ? 217f : 151f);
            // Compares colour values, so if two palette entries held the same value, both would be
            // highlighted.
            boolean current = HouYiStoryEngine.SUN_COLORS[i] == engine.currentColor;
            ScenePainter.fillCircle(c, paint, x, y, 27f, current ? 0xfffffeff : 0xa5ffffff);
            ScenePainter.fillCircle(c, paint, x, y, 22f, HouYiStoryEngine.SUN_COLORS[i]);
            if (current) {
                ScenePainter.setStroke(paint, 0xff9456a9, 3.5f);
                c.drawCircle(x, y, 28f, paint);
                ScenePainter.fillCircle(c, paint, x + 12f, y - 14f, 5.5f, 0xfff8fff5);
            }
        }
        drawButton(c, centerX, h - 62f, Math.min(300f, w * 0.78f), 63f, "开始", e, pressed);
    }

    /**
     * Places swatches in five columns centred on the view. The spacing is min(68, (w − 72)/4), and
     * i % 5 makes the second row reuse the same columns. For w = 360 the spacing is 68, so i = 0
     * sits at 180 − 136 = 44. For w = 200 the spacing shrinks to 32.
     */
    private float columnX(float w, int i) { return w * 0.5f + (i % 5 - 2) * Math.min(68f, Math.max(0f, (w - 72f) / 4f)); }

    /**
     * Over 0.6 s the sun on the hill shrinks from 60 to 18 while its sacrifice amount rises to
     * 0.35. Once the fall passes 0.35, the blob fades in. From 0.4 s it drops over 2.4 s from
     * 0.21h to 0.73h, where the rescue starts.
     */
    private void drawDark(Canvas c, float w, float h, float e) {
        float fall = smoothstep(engine.stageTime / 0.60f);
        float lift = smoothstep(Math.max(0f, engine.stageTime - 0.40f) / 2.4f);
        float startY = h * 0.21f, endY = h * 0.73f;
        float y = ScenePainter.lerp(startY, endY, lift);
        if (fall < 0.999f) {
            drawSun(c, w * 0.5f, startY, ScenePainter.lerp(60f, 18f, fall), e, fall * 0.35f);
        }
        if (fall > 0.35f) {
            float visible = smoothstep((fall - 0.35f) / 0.65f);
            float x = w * 0.5f;
            // The blob is drawn into a 140-unit alpha layer. The alpha is kept at least 1 so the
            // layer is never fully transparent.
            int count = c.saveLayerAlpha(x - 70f, y - 70f, x + 70f, y + 70f,
                    Math.max(1, (int) (visible * 255f)), Canvas.ALL_SAVE_FLAG);
            ScenePainter.drawBlob(c, paint, x, y, 18f, e);
            c.restoreToCount(count);
        }
    }

    /**
     * Glow progress maps rescueY from 0.73 to 0.21 onto 0 to 1. For example, 0.47 gives 0.5 and a
     * halo of radius 42.5 while held. The dashed guide and target ring are skipped for recorder
     * frames. The held sun grows from 18 to 28 over the first 0.45 s.
     */
    private void drawRescue(Canvas c, float w, float h, float e) {
        float hillY = h * 0.21f;
        float progress = ScenePainter.clamp01((0.73f - engine.rescueY) / 0.52f);
        if (engine.pressed && progress > 0f)
            ScenePainter.fillCircle(c, paint, w * 0.5f, hillY, 85f * progress, 0x3ffff3a7);
        if (!drawing) {
            ScenePainter.setStroke(paint, 0x99ffefc1, 4f);
            // The dash phase grows with time, so the dashes crawl toward the hill.
            paint.setPathEffect(new DashPathEffect(new float[]{11f, 11f}, e * 16f));
            c.drawLine(w * 0.5f, h * 0.63f, w * 0.5f, hillY + 45f, paint);
            // The shared paint would otherwise carry the dash into later strokes.
            paint.setPathEffect(null);
            ScenePainter.fillCircle(c, paint, w * 0.5f, hillY, 47f, 0x31fff6b5);
            ScenePainter.setStroke(paint, 0xb1ffe694, 3f);
            c.drawCircle(w * 0.5f, hillY, 40f + (float) Math.sin(e * 3f) * 4f, paint);
        }
        ScenePainter.drawBlob(c, paint, engine.rescueX * w, engine.rescueY * h,
                ScenePainter.lerp(18f, 28f, smoothstep(engine.stageTime / 0.45f)), e);
    }

    private void drawHud(Canvas c, float w, float h) {
        actionMenu.draw(c, w, audio.isMusicOn());
    }

    /**
     * Ages each particle by dt and removes it through the iterator once its life runs out, which
     * is safe during iteration. Live particles move by their velocity, fall under 155 units/s² of
     * gravity and lose 0.8% of horizontal speed per update.
     */
    private void updateParticles(float dt) {
        for (Iterator<Particle> iterator = particles.iterator(); iterator.hasNext(); ) {
            Particle p = iterator.next();
            p.life -= dt;
            if (p.life <= 0f) {
                iterator.remove();
                continue;
            }
            p.posX += p.velocityX * dt;
            p.posY += p.velocityY * dt;
            p.velocityY += 155f * dt;
            p.velocityX *= 0.992f;
        }
    }

    /**
     * Radius and alpha both scale with the fraction of life left. The colour's own alpha is
     * replaced by that fraction × 255.
     */
    private void drawParticles(Canvas c) {
        for (Particle p : particles) {
            float progress = ScenePainter.clamp01(p.life / p.lifetime);
            ScenePainter.fillCircle(c, paint, p.posX, p.posY, p.size * progress,
                    (p.color & 0x00ffffff) | ((int) (progress * 255f) << 24));
        }
    }

    /**
     * The scale is capped at 1.1, and the sun is raised 86 units per unit of size above the anchor
     * the celebration passes in.
     */
    private void drawCelebrationSun(Canvas c, float x, float y, float scale, float seconds) {
        float size = Math.min(scale, 1.1f);
        ScenePainter.drawHalo(c, paint, x, y - size * 86f, 69f * size,
                engine.pickedColor, engine.rayColors, true, seconds, 1f, 0f);
    }

    /**
     * x and y are fractions of the view. A burst adds 46 particles with speeds from 80 to 255
     * units/s, an extra upward push of 36, lifetimes from 0.4 to 0.96 s and sizes from 2.8 to 8.8.
     * Colours cycle through the chosen palette by index.
     */
    private void spawnParticles(float x, float y, boolean golden) {
        float w = viewport.scaledWidth, h = viewport.scaledHeight;
        for (int i = 0; i < 46; i++) {
            float angle = (float) (random.nextDouble() * Math.PI * 2);
            float speed = 80f + random.nextFloat() * 175f;
            Particle p = new Particle();
            p.posX = x * w;
            p.posY = y * h;
            p.velocityX = (float) Math.cos(angle) * speed;
            p.velocityY = (float) Math.sin(angle) * speed - 36f;
            p.lifetime = 0.4f + random.nextFloat() * 0.56f;
            p.life = p.lifetime;
            p.size = 2.8f + random.nextFloat() * 6f;
            int[] colors = golden
                    ? new int[]{0xfffff0a2, 0xffffa459, 0xffffffff, 0xffffd24c, 0xffff7f86}
                    : new int[]{0xff92d9ff, 0xffb8f5c2, 0xfffff6ab};
            p.color = colors[i % colors.length];
            particles.add(p);
        }
        // Caps the list at 330 by dropping the oldest entries at the front. At 350 particles, the
        // first 20 are removed.
        if (particles.size() > 330) particles.subList(0, particles.size() - 330).clear();
    }

    /**
     * The archer walks in from x = −48 to 0.27w as fade eases from 0 to 1. In archery, the rear
     * figure's opacity is (1 − fade) × 3.2, so it is gone once fade passes about 0.69. Poses: 1
     * aiming, 2 last choice, 3 dark or rescue, 4 end or recovery, 0 otherwise.
     */
    private void drawPlayer(Canvas c, float w, float h, float elapsed) {
        float origin = ScenePainter.clamp01(engine.fade);
        float y = h * 0.87f;
        float x = ScenePainter.lerp(-48f, w * 0.27f, origin * origin * (3f - 2f * origin));
        float rearOpacity = engine.stage == HouYiStoryEngine.Stage.ARCHERY
                ? Math.min(1f, (1f - origin) * 3.2f) : 0f;
        boolean aiming = (engine.stage == HouYiStoryEngine.Stage.ARCHERY
                || engine.stage == HouYiStoryEngine.Stage.LAST_CHOICE)
                && (engine.shootReady || engine.flightTime >= 0f);
        int pose = aiming ? 1
                : engine.stage == HouYiStoryEngine.Stage.LAST_CHOICE ? 2
                : engine.stage == HouYiStoryEngine.Stage.DARK || engine.stage == HouYiStoryEngine.Stage.RESCUE ? 3
                : engine.stage == HouYiStoryEngine.Stage.END || engine.stage == HouYiStoryEngine.Stage.RECOVERY ? 4
                : 0;
        ScenePainter.drawCharacterFull(c, paint, x, y, 1.1f, elapsed, aiming,
                engine.shootReady ? engine.touchX : engine.hitX,
                engine.shootReady ? engine.touchY : engine.hitY, rearOpacity, pose);
        if (engine.shootReady) drawAimLine(c, w, h);
    }

    private void drawSun(Canvas c, float x, float y, float r, float e, float sacrifice) {
        // The rays flag is on in every stage except colouring.
        ScenePainter.drawHalo(c, paint, x, y, r, engine.pickedColor, engine.rayColors,
                engine.stage != HouYiStoryEngine.Stage.COLORING, e, 1f, sacrifice);
    }

    /**
     * Draws a dashed line from the bow origin given by the engine's static logicX/logicY to the
     * finger, then a 26-unit crosshair at the finger.
     */
    private void drawAimLine(Canvas c, float w, float h) {
        float x = HouYiStoryEngine.logicX(w), y = HouYiStoryEngine.logicY(h);
        ScenePainter.setStroke(paint, 0xeffff1b1, 3.5f);
        paint.setPathEffect(new DashPathEffect(new float[]{13f, 10f}, 0f));
        c.drawLine(x, y, engine.touchX, engine.touchY, paint);
        paint.setPathEffect(null);
        ScenePainter.setStroke(paint, 0xf7ffffff, 3f);
        c.drawCircle(engine.touchX, engine.touchY, 26f, paint);
        c.drawLine(engine.touchX - 10f, engine.touchY, engine.touchX + 10f, engine.touchY, paint);
        c.drawLine(engine.touchX, engine.touchY - 10f, engine.touchX, engine.touchY + 10f, paint);
    }

    /**
     * A new sun appears every 0.55 s, up to nine. Each shrinks from 26 × 2.3 = 59.8 down to 26
     * over 0.45 s. At stageTime 1.2 two suns show, and the second, started at 0.55, is already at
     * full progress.
     */
    private void drawArrival(Canvas c, float w, float h, float e) {
        drawSunAt(c, w, h, e, 35f);
        int count = Math.min(9, (int) (engine.stageTime / 0.55f));
        for (int i = 0; i < count; i++) {
            float start = i * 0.55f;
            float progress = ScenePainter.clamp01((engine.stageTime - start) / 0.45f);
            float radius = 26f * (1f + (1f - progress) * 1.3f);
            ScenePainter.drawSunburst(c, paint, w * HouYiStoryEngine.SUN_POSITIONS[i][0],
                    h * HouYiStoryEngine.SUN_POSITIONS[i][1], radius, e, i, progress);
        }
    }

    /**
     * Skips suns whose bit is set in hitMask. While the engine sways, a bush fades in over each
     * remaining sun. The radius grows by 3 in the first 0.65 s and shrinks by 4 × swayAmplitude.
     * For the first 8 s with no hits, a pulsing ring hints at sun 4.
     */
    private void drawArchery(Canvas c, float w, float h, float e) {
        drawSunAt(c, w, h, e, 35f);
        for (int i = 0; i < 9; i++) {
            if ((engine.hitMask & (1 << i)) != 0) continue;
            float x = engine.sunScreenX(i, w), y = engine.sunScreenY(i, h);
            if (engine.swayIntensity > 0.01f) {
                int count = c.saveLayerAlpha(x - 72f, y - 48f, x + 86f, y + 55f,
                        Math.max(1, (int) (engine.swayIntensity * 190f)), Canvas.ALL_SAVE_FLAG);
                ScenePainter.drawBush(c, paint, w * HouYiStoryEngine.SUN_POSITIONS[i][0] + 25f + (float) Math.sin(e * 0.38f + i) * 7f,
                        h * HouYiStoryEngine.SUN_POSITIONS[i][1] + 18f, 0.31f, engine.glow, engine.darkness);
                c.restoreToCount(count);
            }
            float radius = 26f + smoothstep(engine.stageTime / 0.65f) * 3f - engine.swayAmplitude * 4f;
            ScenePainter.drawSunburst(c, paint, x, y, radius, e, i, 1f);
        }
        if (engine.flightTime >= 0f) drawArrow(c, w, h);
        if (engine.hitCount() == 0 && engine.stageTime < 8f && !engine.shootReady) {
            float x = w * HouYiStoryEngine.SUN_POSITIONS[4][0], y = h * HouYiStoryEngine.SUN_POSITIONS[4][1];
            ScenePainter.setStroke(paint, 0x95ffffff, 2.6f);
            c.drawCircle(x, y, 32f + (float) Math.sin(e * 3f) * 3f, paint);
        }
    }

    private void drawArrow(Canvas c, float w, float h) {
        // Position along the flight is 1 − (1 − f)², where f = flightTime / 0.51 clamped to 0 to
        // 1. So flightTime 0 sits at the bow, 0.255 is three quarters of the way, and 0.51 reaches
        // the hit point. The sine term lifts the arrow by up to 20 units mid-flight, while the
        // drawn angle follows the straight line.
        float progress = 1f - ScenePainter.clamp01(engine.flightTime / 0.51f);
        progress = 1f - progress * progress;
        float x = ScenePainter.lerp(engine.logicX, engine.hitX, progress);
        float y = ScenePainter.lerp(engine.logicY, engine.hitY, progress) - (float) Math.sin(progress * Math.PI) * 20f;
        float angle = (float) Math.toDegrees(Math.atan2(engine.hitY - engine.logicY, engine.hitX - engine.logicX));
        ScenePainter.drawArrow(c, paint, x, y, angle, 1.1f);
        // Four trail dots run from the bow to the arrow, with radii 4, 3.25, 2.5 and 1.75.
        for (int i = 0; i < 4; i++) {
            float fraction = i / 4f;
            float ghostX = ScenePainter.lerp(engine.logicX, x, fraction);
            float ghostY = ScenePainter.lerp(engine.logicY, y, fraction);
            ScenePainter.fillCircle(c, paint, ghostX, ghostY, 4f - i * 0.75f, 0xafffffff);
        }
    }

    /**
     * From 1.4 s, over 2.5 s, the sun rises from 0.41h to 0.21h and shrinks from 100 to 35 while
     * its bobbing fades out. The twelve orbiting dots stay at full flash until 4.3 s and then fade
     * to nothing by 5.1 s.
     */
    private void drawAwaken(Canvas c, float w, float h, float e) {
        float reveal = smoothstep(ScenePainter.clamp01((engine.stageTime - 1.4f) / 2.5f));
        float swayDecay = 1f - reveal;
        float y = ScenePainter.lerp(h * 0.41f, h * 0.21f, reveal);
        float r = ScenePainter.lerp(100f, 35f, reveal);
        float x = w * 0.5f;
        drawSun(c, x, y + (float) Math.sin(e * 3f) * 6f * swayDecay, r, e, 0f);
        float flash = smoothstep((5.1f - engine.stageTime) / 0.8f);
        for (int i = 0; i < 12; i++) {
            float ringRadius = r * (1.7f + (float) Math.sin(e + i) * 0.15f);
            int color = Color.argb((int) (flash * 191f), 255, 247, 189);
            ScenePainter.fillCircle(c, paint, x + (float) Math.cos(3.1415927f * i / 6f + e * 0.55f) * ringRadius,
                    y + (float) Math.sin(3.1415927f * i / 6f + e * 0.55f) * ringRadius, (3 + i % 3) * flash, color);
        }
    }

    /**
     * The sun grows from 35 to 60 over 0.8 s. The 13 sparkles span 0.1w to 0.9w, and i × 3 % 5
     * scatters them over five row heights.
     */
    private void drawRecovery(Canvas c, float w, float h, float e) {
        float progress = smoothstep(engine.stageTime / 0.8f);
        drawSun(c, w * 0.5f, h * 0.21f, ScenePainter.lerp(35f, 60f, progress), e, 0f);
        for (int i = 0; i < 13; i++)
            ScenePainter.fillCircle(c, paint, w * (0.1f + (i / 12f) * 0.8f),
                    h * (0.26f + (i * 3 % 5) * 0.038f), 2f + (float) Math.sin(i + e) * 1f, 0xbfffda5b);
    }

    /**
     * When the end was reached through a rescue, the sun starts from where it was dropped at
     * radius 28; otherwise it starts on the hill at radius 60. Either way it eases to 0.205h with
     * radius 72 over 0.65 s.
     */
    private void drawEnd(Canvas c, float w, float h, float e) {
        float move = smoothstep(engine.stageTime / 0.65f);
        float startX = engine.endRequested ? engine.rescueX * w : w * 0.5f;
        float startY = engine.endRequested ? engine.rescueY * h : h * 0.21f;
        float startR = engine.endRequested ? 28f : 60f;
        drawSun(c, ScenePainter.lerp(startX, w * 0.5f, move), ScenePainter.lerp(startY, h * 0.205f, move),
                ScenePainter.lerp(startR, 72f, move), e, 0f);
        ScenePainter.drawSparkles(c, paint, w, h, e);
    }

    private void drawSunAt(Canvas c, float w, float h, float e, float radius) {
        drawSun(c, w * 0.5f, h * 0.21f, radius, e, 0f);
    }

    /**
     * Clamped cubic ease. For example, t = 0.25 gives 0.15625 and t = 0.5 gives 0.5.
     */
    private static float smoothstep(float t) { t = ScenePainter.clamp01(t); return t * t * (3f - 2f * t); }

    /**
     * The parameter armed shadows the field, so this.armed is the one cleared. While colouring and
     * armed, the reveal rises. During AWAKEN both values are left as they are. In any other case
     * the reveal and armed are reset.
     */
    private void updateFade(float dt, boolean coloring, boolean armed, boolean awakening) {
        if (coloring && armed) {
            buttonReveal = Math.min(1f, buttonReveal + dt / FADE_DURATION);
        } else if (!awakening) {
            buttonReveal = 0f;
            this.armed = false;
        }
    }

    /**
     * Draws nothing until the reveal passes 0.001. Alpha follows the eased reveal, and the scale
     * runs from 0.86 with a slight overshoot midway: at a reveal of 0.5 it is 0.93 + 0.07 = 1.0.
     * The button slides up 13 units as it appears and shrinks 3.5% while pressed. The layer is
     * padded by 24 units to include the shadow and outline.
     */
    private void drawButton(Canvas c, float x, float y, float bw, float bh,
                             String text, float time, boolean isPressed) {
        if (buttonReveal <= 0.001f) return;
        float clamped = Math.max(0f, Math.min(1f, buttonReveal));
        float a = clamped * clamped * (3f - 2f * clamped);
        float scale = (0.86f + a * 0.14f) + (float) Math.sin(clamped * Math.PI) * 0.07f;
        int alpha = Math.max(1, Math.min(255, Math.round(a * 255f)));
        float halfW = bw * 0.5f, halfH = bh * 0.5f;
        int layer = c.saveLayerAlpha(x - halfW - 24f, y - halfH - 24f, x + halfW + 24f, y + halfH + 24f,
                alpha, Canvas.ALL_SAVE_FLAG);
        float drop = (1f - a) * 13f;
        c.translate(x, y + drop);
        c.scale(scale * (isPressed ? 0.965f : 1f), scale * (isPressed ? 0.965f : 1f));
        float l = -bw * 0.5f, t = -bh * 0.5f, r = bw * 0.5f, bottom = bh * 0.5f;
        float pillR = bh * 0.5f;

        Paint p = buttonPaint;
        // The dedicated paint is reset on every call so no shader, stroke or text setting carries
        // over from the previous frame.
        p.reset();
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);

        p.setColor(0x2854475b);
        c.drawRoundRect(l + 1f, t + 7f, r + 1f, bottom + 8f, pillR, pillR, p);
        p.setColor(0xeeffffff);
        c.drawRoundRect(l - 4f, t - 4f, r + 4f, bottom + 4f, pillR + 4f, pillR + 4f, p);

        p.setColor(0xffffb96a);
        // The gradient uses local coordinates around the translated centre, so it only has to
        // change when the button size does.
        if (buttonGradient == null || gradientWidth != bw || gradientHeight != bh) {
            buttonGradient = new LinearGradient(l, t, r, bottom, 0xffff956a, 0xffffc968,
                    Shader.TileMode.CLAMP);
            gradientWidth = bw;
            gradientHeight = bh;
        }
        p.setShader(buttonGradient);
        c.drawRoundRect(l, t, r, bottom, pillR, pillR, p);
        p.setShader(null);

        p.setColor(0x57ffffff);
        c.drawRoundRect(l + 13f, t + 7f, r - 13f, t + 14f, 4f, 4f, p);
        float glow = (float) Math.sin(time * 2.8f) * 1.2f;
        p.setColor(0xd9fff8e1);
        c.drawCircle(l + 30f, -2f, 8f + glow, p);
        p.setColor(0xc7ffffff);
        c.drawCircle(l + 48f, -15f, 3f, p);

        // The arrow icon is drawn on a translucent disc 31 units in from the right edge.
        float ax = r - 31f;
        p.setColor(0x62ffffff);
        c.drawCircle(ax, 0f, 18f, p);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(3.6f);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setColor(0xff9d696a);
        c.drawLine(ax - 7f, 0f, ax + 7f, 0f, p);
        c.drawLine(ax + 1f, -7f, ax + 8f, 0f, p);
        c.drawLine(ax + 8f, 0f, ax + 1f, 7f, p);
        p.setShader(null);
        p.setStyle(Paint.Style.FILL);

        p.setColor(0xff794b51);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(25f);
        p.setTypeface(ROUNDED_FONT);
        c.drawText(text, -1f, 8.5f, p);
        c.restoreToCount(layer);
    }

    /**
     * Draws a pill whose corner radius is half its height, over a drop shadow, with an inner
     * outline. It pulses by ±0.7% over time.
     */
    private void drawBadge(Canvas c, float x, float y, float bw, float bh,
                           String text, int color, boolean highlighted, float time) {
        float pulse = (float) Math.sin(2.6f * time) * 0.007f + 1f;
        c.save();
        c.translate(x, y);
        c.scale(pulse, pulse);
        float l = -bw * 0.5f, t = -bh * 0.5f, r = bw * 0.5f, bottom = bh * 0.5f;
        ScenePainter.fillRoundRect(c, paint, l, t + 5f, r, bottom + 5f, bottom, 0x55876b64);
        ScenePainter.fillRoundRect(c, paint, l, t, r, bottom, bottom, color);
        ScenePainter.setStroke(paint, 0x90ffffff, 2.5f);
        float inner = bottom - 3f;
        c.drawRoundRect(l + 3f, t + 3f, r - 3f, inner, inner, inner, paint);
        ScenePainter.drawLabel(c, paint, text, 0f, 7f, 19.5f, 0xff5f4a57);
        c.restore();
    }

    private void drawLastChoice(Canvas c, float w, float h, float e) {
        float x = w * 0.5f;
        drawSun(c, x, h * 0.21f, 60f, e, 0f);
        if (engine.flightTime >= 0f) drawArrow(c, w, h);
        if (engine.isLastChoiceReady()) {
            c.save();
            c.translate(x, h - 57f);
            // The badge scale eases from 0.87 to 1 as the engine's lastChoiceProgress rises.
            float scale = smoothstep(engine.lastChoiceProgress) * 0.13f + 0.87f;
            c.scale(scale, scale);
            drawBadge(c, 0, 0, Math.min(288f, w * 0.75f), 63f, "留下最后一个太阳", 0xff73cda3, true, e);
            c.restore();
        }
    }

    /**
     * Positions are in design units, velocities in units per second, and life counts down from
     * lifetime in seconds.
     */
    static final class Particle {
        float posX;
        float posY;
        float velocityX;
        float velocityY;
        float life;
        float lifetime;
        float size;
        int color;
    }
}

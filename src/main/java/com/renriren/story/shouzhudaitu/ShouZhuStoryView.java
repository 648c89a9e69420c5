/*
 * Runs an interactive farm story as a single custom view. Each frame, onDraw measures the elapsed
 * time and advances the engine. It then paints, in design units through the ScreenScaler
 * transform, either the coloring panel or the farm scene for the engine's current stage. Touches
 * are mapped into the same design space. ACTION_DOWN records which object the finger grabbed, MOVE
 * updates the drag point, and UP turns the gesture into one stage-specific engine call. The engine
 * calls back through the Host methods for audio and saving. Hit tests and drawing share the same
 * position helpers, so tap targets sit on the drawn objects.
 */
package com.renriren.story.shouzhudaitu;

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

import com.renriren.story.AnimalSketch;
import com.renriren.story.ScreenScaler;
import com.renriren.story.StoryEndingCelebration;
import com.renriren.story.parent.StoryMemoryRecorder;
import com.renriren.story.parent.StoryScript;
import com.renriren.story.widgets.StoryIconBar;

import java.util.Locale;
import java.util.Random;

/**
 * 守株待兔互动故事的主视图：填色开场、农田剧情绘制与触摸交互。
 */
final class ShouZhuStoryView extends View implements ShouZhuStoryEngine.Host {

    /**
     * Length of the FIELD_INTRO run, in seconds. Over this time the rabbit moves from its field
     * spot to off the right edge and its hop envelope plays.
     */
    private static final float INTRO_SECONDS = 1.65F;
    /**
     * Length of the RABBIT_PLAY run-in, in seconds. It also gates the speaker tap and the hint:
     * neither is active before stageTime reaches this value.
     */
    private static final float RABBIT_PLAY_SECONDS = 1.8F;
    /**
     * coloringFade grows by delta divided by this value each frame, so the start button takes
     * about 0.43 seconds of frames to reach full reveal.
     */
    private static final float BUTTON_APPEAR_SECONDS = 0.43F;
    /**
     * Serves two purposes: it caps the horizontal gap between palette dots, and it is the vertical
     * offset of the second palette row.
     */
    private static final float SLOT_SPACING = 82F;
    /**
     * Distance from the bottom edge to the first palette row; slotY subtracts it from the height.
     */
    private static final float SLOT_BASE_Y = 216F;
    /**
     * Release radius for dropping the hoe is three times this value, so a drop counts within 90
     * units of the anchor point.
     */
    private static final float HOE_RADIUS = 30F;
    /**
     * Horizontal half-width of a weed's tap box in nearestWeedIndex.
     */
    private static final float WEED_TAP_RADIUS = 46F;
    /**
     * Full height of the start button; the button's top and bottom edges sit at half this value
     * from its centre.
     */
    private static final float EXIT_HEIGHT = 59F;
    /**
     * Minimum upward drag, from down to up, needed for pullWeed; for example, down at y 500 and
     * release at y 455 gives a pull of 45, which passes.
     */
    private static final float WEED_PULL_DISTANCE = 42F;
    /**
     * Duration of the wing pair's fly-in during RABBIT_PLAY.
     */
    private static final float WING_FLIGHT_SECONDS = 1.55F;

    // 结尾回到田里的兔子配色
    private static final int[] RABBIT_PURPLE = {-1911809, -597249, -595491, -2240264, -1845521, -1};
    private static final int[] RABBIT_PEACH = {-7733, -3353, -611908, -7733, -7733, -1};
    private static final int[] RABBIT_BLUE = {-2692617, -918785, -606508, -2692617, -2692617, -1};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScreenScaler viewport = new ScreenScaler();
    private final StoryIconBar menu = new StoryIconBar();
    private final Random fixedRandom = new Random(33213L);
    /**
     * Cleared by pauseScene and hideScene. While false, onDraw stops updating the engine and stops
     * re-posting frames, so the animation loop ends.
     */
    private boolean running = true;
    /**
     * Index of the weed grabbed on ACTION_DOWN, or -1. drawWeeds uses it to lift that weed, and
     * ACTION_UP passes it to pullWeed.
     */
    private int selectedSlot = -1;
    private final Random random = new Random();
    /**
     * Chosen once, in the range 1 to 3, on entering RABBIT_RETURN or END. It decides how many
     * returning rabbits are drawn and where the purple one stops.
     */
    private int rabbitFrame = 1;
    private final StoryAudioPlayer sound;
    private final ShouZhuProgressStore progressStore;
    private final ShouZhuStoryEngine engine;
    private final StoryMemoryRecorder memoryRecorder;

    /**
     * A value of 0 means there is no previous frame, so the next delta is 0 instead of the whole
     * time since the last frame.
     */
    private long lastFrameTime;
    /**
     * Raised only for the length of drawWithSnapshot, so that drawHint skips its pulsing rings in
     * recorded frames.
     */
    private boolean drawingSnapshot;
    /**
     * Guarantees finishActivity is posted once, even though celebration.isFinished stays true on
     * later frames.
     */
    private boolean finishRequested;

    private final StoryEndingCelebration celebration;
    private final StoryEndingCelebration.FigureDrawer celebrationRenderer;

    /**
     * True from an ACTION_DOWN outside the menu until UP or CANCEL. An UP with this flag false is
     * ignored.
     */
    private boolean touchActive;
    /**
     * Set when the gesture began on the visible start button. ACTION_UP then needs the finger
     * still on the button to call checkAwaken.
     */
    private boolean coloringHeld;
    private boolean sliding;
    private boolean hoeGrabbed;
    private boolean waterGrabbed;
    private boolean weedGrabbed;
    private boolean coloringAllowed;
    /**
     * Reveal progress of the start button, from 0 to 1. It is reset to 0 whenever the button may
     * not show, so it animates in again each time.
     */
    private float coloringFade;
    private float downX;
    private float downY;
    private float dragX;
    private float dragY;
    private float hoeHomeX;
    private float hoeHomeY;
    private float hoeTargetX;
    private float hoeTargetY;
    /**
     * Point and time from which the hoe slides back to its rest spot after an unsuccessful drop or
     * a cancelled drag. drawActor animates this over 0.3 seconds.
     */
    private float dragAnchorX;
    private float dragAnchorY;
    private float dragStartTime;
    private boolean hoeReturning;
    private boolean returnTimerStarted;
    private float returnStartTime;
    private float unitScale;

    /**
     * Restores saved progress into the engine first. An openStage name can then override the
     * stage, and reenterStage runs last so it sees the final stage.
     */
    ShouZhuStoryView(Context context, String openStage) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setContentDescription("守株待兔互动故事。给兔子涂色，寻找草丛惊喜，帮助农夫照顾农田");
        sound = new StoryAudioPlayer(context);
        progressStore = new ShouZhuProgressStore(context);
        engine = new ShouZhuStoryEngine(this);
        progressStore.load(engine);
        // An empty or null openStage means the full story. Only then is the memory recorder
        // created, and the same flag is passed to the celebration.
        boolean resumeGate = openStage == null || openStage.isEmpty();
        memoryRecorder = resumeGate ? new StoryMemoryRecorder(context, StoryScript.rabbitFarmStory()) : null;
        celebration = new StoryEndingCelebration(context, "shouzhudaitu", "守株待兔",
                StoryEndingCelebration.Theme.MEADOW, resumeGate);
        celebrationRenderer = (canvas, cx, cy, scale, alpha) ->
                drawCelebrationFrame(canvas, cx, cy, scale, alpha);
        if (openStage != null && !openStage.isEmpty()) {
            try {
                // Upper-casing with Locale.US keeps the conversion from changing under
                // locale-specific case rules before valueOf matches the enum name.
                ShouZhuStoryEngine.Stage stage = ShouZhuStoryEngine.Stage.valueOf(
                        openStage.toUpperCase(Locale.US));
                engine.stage = stage;
                if (stage != ShouZhuStoryEngine.Stage.COLORING) {
                    // A jump to any stage past COLORING sets the low six bits of paintedMask. A
                    // jump to COLORING keeps the mask loaded from progress.
                    engine.paintedMask = 63;
                }
            } catch (IllegalArgumentException ignored) {
                // 无效的跳转参数不影响完整故事逻辑
            }
        }
        engine.reenterStage();
    }

    /** Activity 离开前台时停止逻辑推进与音频。 */
    void pauseScene() {
        running = false;
        celebration.onHide();
        sound.pause();
    }

    /** Activity 回到前台后恢复音频，并清除跨生命周期累计的过大帧间隔。 */
    void resumeScene() {
        running = true;
        // Restarts the loop because onDraw stopped posting frames while running was false.
        lastFrameTime = 0L;
        sound.resume();
        celebration.onShow();
        // Restarts the loop because onDraw stopped posting frames while running was false.
        postInvalidateOnAnimation();
    }

    /** 释放庆祝动画与音频资源。 */
    void hideScene() {
        running = false;
        celebration.dispose();
        sound.destroy();
    }

    @Override
    public void speak(ShouZhuCopy.Line line) {
        sound.playLine(line);
    }

    @Override
    public void playEffect(ShouZhuStoryEngine.Fx effect) {
        sound.playSfx(effect);
    }

    @Override
    public void playMusic(ShouZhuStoryEngine.Music music) {
        sound.playMusic(music);
    }

    @Override
    public void saveProgress() {
        progressStore.save(engine);
    }

    @Override
    public boolean canSay(ShouZhuCopy.Line line) {
        // Hints and stage interactions that go through engine.canSay rely on this to wait until
        // the sound player reports the line finished.
        return sound.isLineFinished(line);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // Frame time is capped at 0.055 seconds. A 200 ms stall therefore advances the story by
        // only 0.055, so timers cannot jump past several animation phases at once.
        float delta = lastFrameTime == 0L ? 0F : Math.min(0.055F, (now - lastFrameTime) / 1000F);
        lastFrameTime = now;
        if (running) {
            engine.update(delta);
            // The button reveal advances only while coloring can be confirmed. Any other frame
            // resets it, so losing that state hides the button at once.
            if (engine.stage == ShouZhuStoryEngine.Stage.COLORING && engine.canAwaken()) {
                coloringFade = Math.min(1F, coloringFade + delta / BUTTON_APPEAR_SECONDS);
            } else {
                coloringFade = 0F;
            }
            if (engine.stage == ShouZhuStoryEngine.Stage.END) {
                // Called on every END frame. The advance call is told whether the closing line has
                // finished, passing the opposite as its third argument.
                celebration.start();
                boolean speakFinished = sound.isLineFinished(ShouZhuCopy.Line.END);
                celebration.advance(delta, speakFinished, !speakFinished);
            }
        }

        boolean returnScene = engine.stage == ShouZhuStoryEngine.Stage.RABBIT_RETURN
                || engine.stage == ShouZhuStoryEngine.Stage.END;
        // The rabbit variant and start time are latched on the first frame of the return scene.
        // Leaving the scene clears the latch, so a later return picks afresh.
        if (returnScene && !returnTimerStarted) {
            rabbitFrame = random.nextInt(3) + 1;
            returnStartTime = engine.totalTime;
            returnTimerStarted = true;
        } else if (!returnScene) {
            returnTimerStarted = false;
        }

        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        float time = engine.totalTime;
        // The offset is applied before the scale, so everything after this draws in design units
        // of scaledWidth by scaledHeight.
        canvas.save();
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());
        ShouZhuStoryArt.drawSkyScene(canvas, paint, width, height, time,
                engine.glow, engine.smoothedScale, engine.sunLevel);

        if (engine.stage == ShouZhuStoryEngine.Stage.COLORING) {
            drawColoringScene(canvas, width, height, time, 1F, true);
        } else {
            drawMeadow(canvas, width, height, time);
            // AWAKEN cross-fades from the panel to the meadow. t stays low for the first 0.55
            // seconds of the stage, then the panel fades as 1 minus t.
            if (engine.stage == ShouZhuStoryEngine.Stage.AWAKEN) {
                float t = ShouZhuStoryEngine.smoothstep((engine.stageTime - 0.55F) / 2.55F);
                drawColoringScene(canvas, width, height, time, 1F - t, false);
                // The painted rabbit travels from the panel centre (0.5w, 0.61h) to its field spot
                // (0.89w, 0.86h) while shrinking from 1.85 to 0.58. A sin(pi t) arc lifts it up to
                // 22 units at mid-flight.
                float x = ShouZhuStoryArt.lerp(width * 0.5F, scaleX89(width), t);
                float y = ShouZhuStoryArt.lerp(0.61F * height, scaleY86(height), t)
                        - ShouZhuStoryArt.sin(3.1415925F * t) * 22F;
                ShouZhuStoryArt.drawCompositeAnimal(canvas, paint, x, y,
                        ShouZhuStoryArt.lerp(1.85F, 0.58F, t), engine.paintColors,
                        time, 0F, 0F, 1F, t * 0.5F);
            }
        }
        // The icon bar is hidden for END and the celebration draws in its place, matching
        // onTouchEvent ignoring all touches in END.
        if (engine.stage != ShouZhuStoryEngine.Stage.END) {
            menu.draw(canvas, width, sound.isSoundEnabled());
        } else {
            celebration.drawCelebration(canvas, paint, width, height, time, celebrationRenderer);
        }
        canvas.restore();

        // Frames are captured only after the viewport has a size. The idle flag passed is true
        // only when no touch, drag or grab is in progress.
        if (running && memoryRecorder != null && viewport.scaledWidth > 0F && viewport.scaledHeight > 0F) {
            memoryRecorder.capture(engine.stage.name(), engine.stageTime, 0,
                    !touchActive && !sliding && !hoeGrabbed && !waterGrabbed && !weedGrabbed,
                    viewport.scaledWidth, viewport.scaledHeight,
                    this::drawWithSnapshot);
        }

        if (running && celebration.isFinished() && !finishRequested) {
            finishRequested = true;
            post(this::finishActivity);
        }

        // Re-posts the next frame only while running and attached to a window, so a detached view
        // stops scheduling itself.
        if (running && getWindowToken() != null) {
            postInvalidateOnAnimation();
        }
    }

    private void drawCelebrationFrame(Canvas canvas, float cx, float cy, float scale, float alpha) {
        // The celebration figure uses the player's paint colors. Its scale is 0.87 of the given
        // scale, capped at 1.72; for example, 2.0 gives 1.74, which is capped to 1.72.
        ShouZhuStoryArt.drawStripedShape(canvas, paint, cx, cy,
                Math.min(1.72F, scale * 0.87F), engine.paintColors, alpha, 0F, 0F);
    }

    private void finishActivity() {
        // Does nothing if the context is not an Activity or the Activity is already finishing, so
        // a second request is harmless.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (!activity.isFinishing()) activity.finish();
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Screen size feeds the scaler that onDraw and onTouchEvent use to convert between screen
        // and design coordinates.
        viewport.setScreenSize(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches during END are consumed but have no effect.
        if (engine.stage == ShouZhuStoryEngine.Stage.END) return true;
        int action = event.getActionMasked();
        float x = viewport.toDesignX(event.getX());
        float y = viewport.toDesignY(event.getY());
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;

        if (action == MotionEvent.ACTION_DOWN) {
            // The icon bar gets the first chance at every press. While it is pressed, later events
            // go only to the menu branch below.
            if (menu.beginPress(x, y, width)) {
                invalidate();
                return true;
            }
            // Every new gesture clears all grab flags and records its start point. Only one of the
            // stage branches below can set a grab.
            touchActive = true;
            coloringAllowed = false;
            coloringHeld = false;
            dragX = x;
            downX = x;
            dragY = y;
            downY = y;
            weedGrabbed = false;
            waterGrabbed = false;
            hoeGrabbed = false;
            sliding = false;
            selectedSlot = -1;
            if (engine.stage == ShouZhuStoryEngine.Stage.COLORING) {
                // The start button counts only once it is visible. canColorAt also requires
                // coloringFade to have begun.
                if (engine.canAwaken() && canColorAt(x, y, width, height)) {
                    coloringHeld = true;
                }
            } else if (engine.isSunReady()) {
                // Uses the same sun position formula as the sun hint in drawMeadow. The sun check
                // comes before the stage checks, so a ready sun takes priority in any stage.
                float sunX = width * (0.21F + 0.49F * engine.sunLevel);
                float sunY = height * (engine.sunLevel * 0.36F + 0.19F);
                sliding = isNear(x, y, sunX, sunY, 70F);
            } else if (engine.stage == ShouZhuStoryEngine.Stage.FIND_HOE
                    && !engine.hoeFound && engine.canSay(ShouZhuCopy.Line.FIND_HOE)) {
                // The hoe can be grabbed within 72 units of its resting spot (0.29w, 0.81h), and
                // only after the FIND_HOE line has finished.
                hoeGrabbed = isNear(x, y, scaleFarX(width), scaleX81(height), 72F);
                // A new grab stops any slide-back animation so the hoe follows the finger at once.
                if (hoeGrabbed) hoeReturning = false;
            } else if (engine.stage == ShouZhuStoryEngine.Stage.WATER
                    && engine.canSay(ShouZhuCopy.Line.WATER)) {
                waterGrabbed = isNear(x, y, width * 0.83F, height * 0.83F, 78F);
            } else if (engine.stage == ShouZhuStoryEngine.Stage.WEEDS
                    && engine.canSay(ShouZhuCopy.Line.WEEDS)) {
                // A weed grab succeeds only if some uncleared weed lies under the finger.
                selectedSlot = nearestWeedIndex(x, y, width, height);
                weedGrabbed = selectedSlot >= 0;
            }
            invalidate();
            return true;
        }

        if (menu.isPressed()) {
            if (action == MotionEvent.ACTION_MOVE) {
                menu.updatePressTarget(x, y, width);
                invalidate();
                return true;
            }
            if (action == MotionEvent.ACTION_UP) {
                int tapped = menu.endPress(x, y, width);
                // Menu results: 1 closes the activity, 2 toggles sound, 3 replays audio. Any other
                // value only ends the press.
                if (tapped == 1) {
                    ((Activity) getContext()).finish();
                } else if (tapped == 2) {
                    sound.toggleSound();
                } else if (tapped == 3) {
                    sound.replay();
                }
                touchActive = false;
                invalidate();
                return true;
            }
            if (action == MotionEvent.ACTION_CANCEL) {
                menu.reset();
                touchActive = false;
                invalidate();
            }
            return true;
        }

        if (action == MotionEvent.ACTION_MOVE) {
            if (touchActive) {
                dragX = x;
                dragY = y;
                if (sliding) {
                    // Sun progress is the larger of two values: horizontal drag as a fraction of
                    // 0.48w, or downward drag as a fraction of 0.25h. For example, with w 1000, a
                    // drag of 240 to the right gives 0.5.
                    float distance = Math.max((x - downX) / (width * 0.48F), (y - downY) / (height * 0.25F));
                    engine.aimSun(distance);
                }
            }
            invalidate();
            return true;
        }

        if (action != MotionEvent.ACTION_UP) {
            // On CANCEL, a held hoe slides back from the last drag point, just as on a failed
            // drop, and all grabs are cleared without calling the engine.
            if (action == MotionEvent.ACTION_CANCEL) {
                if (hoeGrabbed) {
                    dragAnchorX = dragX;
                    dragAnchorY = dragY;
                    dragStartTime = engine.totalTime;
                    hoeReturning = true;
                }
                weedGrabbed = waterGrabbed = hoeGrabbed = sliding = false;
                touchActive = false;
                selectedSlot = -1;
                invalidate();
            }
            return true;
        }
        // An UP without a matching DOWN in the view, such as one following a menu press, is
        // ignored.
        if (!touchActive) return true;
        touchActive = false;

        if (engine.stage == ShouZhuStoryEngine.Stage.COLORING) {
            // During coloring, a palette dot is tested first, then the start button, then a region
            // of the animal sketch to fill.
            int flower = findColoringSlot(x, y, width, height);
            if (flower >= 0) {
                engine.tapFlower(flower);
            } else if (coloringHeld && canColorAt(x, y, width, height)) {
                // The recording is reset just before leaving coloring.
                if (memoryRecorder != null) memoryRecorder.reset();
                engine.checkAwaken();
            } else {
                int slot = pickPanelIndex(x, y, width, height);
                if (slot >= 0) engine.paint(slot);
            }
        } else if (engine.stage == ShouZhuStoryEngine.Stage.RABBIT_PLAY) {
            // The speaker target follows the rabbit, which drifts 8 units left per bounce. These
            // offsets match the hint drawn in drawMeadow.
            float speakerX = scaleX89(width) - engine.bounceCount * 8F;
            float speakerY = scaleY86(height) - 52F;
            if (engine.stageTime >= RABBIT_PLAY_SECONDS
                    && isNear(x, y, speakerX, speakerY, 95F)) {
                engine.rabbitPlay();
            }
        } else if (engine.stage == ShouZhuStoryEngine.Stage.WAIT_ONE
                || engine.stage == ShouZhuStoryEngine.Stage.WAIT_THREE) {
            float rabbitX = bunnyX(width);
            float rabbitY = bunnyY(height);
            // The rabbit target is 47 units above the bunny position, with a radius of 76.
            if (isNear(x, y, rabbitX, rabbitY - 47F, 76F)) {
                engine.triggerWait();
            }
        } else if (engine.stage == ShouZhuStoryEngine.Stage.WAIT_TWO) {
            float birdX = width * 0.81F;
            float birdY = height * 0.42F;
            // WAIT_TWO accepts either a swipe, released within 98 of the bird after moving more
            // than 12 units (summed x and y), or a tap released within 64.
            if (isNear(x, y, birdX, birdY, 98F)
                    && (Math.abs(x - downX) + Math.abs(y - downY)) > 12F) {
                engine.triggerWait();
            } else if (isNear(x, y, birdX, birdY, 64F)) {
                engine.triggerWait();
            }
        } else if (sliding) {
            engine.catchSun();
        } else if (engine.stage == ShouZhuStoryEngine.Stage.FIND_HOE && hoeGrabbed) {
            // A release within 90 of the anchor counts as a drop. A tap that starts within 68 of
            // the resting hoe and moves less than 35 also counts.
            boolean aboveGrass = isNear(x, y, anchorX(width), anchorY(height),
                    HOE_RADIUS * 3F);
            boolean touchedBeast = isNear(downX, downY, scaleFarX(width), scaleX81(height), 68F)
                    && isNear(x, y, downX, downY, 35F);
            if (aboveGrass || touchedBeast) {
                // The hoe's fly-to-anchor animation starts from the release point for a drop, or
                // from the hoe's resting spot for a tap.
                hoeTargetX = aboveGrass ? x : scaleFarX(width);
                hoeTargetY = aboveGrass ? y : scaleX81(height);
                engine.findHoe();
            } else {
                // Any other release starts the 0.3 second slide-back from where the finger let go.
                dragAnchorX = x;
                dragAnchorY = y;
                dragStartTime = engine.totalTime;
                hoeReturning = true;
            }
        } else if (engine.stage == ShouZhuStoryEngine.Stage.WEEDS && selectedSlot >= 0) {
            float pull = downY - y;
            // A weed is pulled only by a mostly vertical upward drag: at least 42 units up with
            // under 96 units of sideways drift.
            if (weedGrabbed && pull >= WEED_PULL_DISTANCE
                    && Math.abs(x - downX) < 96F) {
                engine.pullWeed(selectedSlot);
            }
        } else if (engine.stage == ShouZhuStoryEngine.Stage.TILL) {
            // Only the next unworked furrow responds, capped at index 2. Both the press and the
            // release must lie within 67 of a point 9 units above it.
            int slot = Math.min(engine.tillCount, 2);
            float furrowX = furrowX(width, slot);
            float furrowY = furrowY(height, slot) - 9F;
            if (isNear(downX, downY, furrowX, furrowY, 67F)
                    && isNear(x, y, furrowX, furrowY, 67F)) {
                engine.till();
            }
        } else if (engine.stage == ShouZhuStoryEngine.Stage.WATER && waterGrabbed) {
            // Tests the three spots in order and stops at the first one that is both under the
            // finger and accepted by engine.water.
            for (int i = 0; i < 3; i++) {
                if (isNear(x, y, waterSpotX(width, i), waterSpotY(height, i), 73F)
                        && engine.water(i)) {
                    break;
                }
            }
        }
        // Clears per-gesture grabs after every release so the next DOWN starts clean.
        weedGrabbed = waterGrabbed = hoeGrabbed = sliding = false;
        selectedSlot = -1;
        invalidate();
        return true;
    }

    /**
     * These helpers return design-unit positions used by both the hit tests and the drawing code,
     * so changing one moves its tap target together with the drawn object.
     */
    private float scaleFarX(float width) { return width * 0.29F; }
    private float scaleX81(float height) { return height * 0.81F; }
    private float anchorX(float width) { return width * 0.62F + 50F; }
    private float anchorY(float height) { return height * 0.71F - 52F; }
    /**
     * The hoe rests 7 units left of and 24 units below the anchor once found, and stays there
     * through WEEDS.
     */
    private float hoeLeftX(float width) { return anchorX(width) - 7F; }
    private float hoeBottomY(float height) { return anchorY(height) + 24F; }
    private float scaleX89(float width) { return width * 0.89F; }
    private float scaleY86(float height) { return height * 0.86F; }
    /**
     * An x position 120 units beyond the right edge, where the rabbit leaves in FIELD_INTRO and
     * enters from in RABBIT_PLAY.
     */
    private float offsetSunX(float width) { return width + 120F; }
    private float bunnyX(float width) { return width * 0.86F; }
    private float bunnyY(float height) { return height * 0.74F; }
    private float groundY(float height) { return height - 46F; }
    /**
     * The start button's width is 72% of the view width, but never more than 300 units.
     */
    private float clampWidth(float width) { return Math.min(width * 0.72F, 300F); }

    private float distance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * The comparison is strict, so a point exactly at the radius does not count.
     */
    private boolean isNear(float x, float y, float cx, float cy, float radius) {
        return distance(x, y, cx, cy) < radius;
    }

    /** 前段淡入、尾段淡出的时间窗权重。 */
    private float easeWindow(float elapsed, float duration) {
        // Multiplies a rise over the first 0.2 seconds by a fall over the last 0.3 seconds before
        // duration, giving hop envelopes that start and end still.
        return ShouZhuStoryEngine.smoothstep(elapsed / 0.2F)
                * ShouZhuStoryEngine.smoothstep((duration - elapsed) / 0.3F);
    }

    /**
     * Only weeds the engine reports in free slots are considered, the same ones drawWeeds shows.
     * Each is hit-tested as a box up to 102 units above its base and 23 below.
     */
    private int nearestWeedIndex(float x, float y, float width, float height) {
        int nearest = -1;
        float nearestDistance = Float.MAX_VALUE;
        for (int i = 0; i < 3; i++) {
            if (!engine.isWeedSlotFree(i)) continue;
            float dx = Math.abs(x - weedX(width, i));
            float dy = y - weedY(height, i);
            if (dx > WEED_TAP_RADIUS || dy < -102F || dy > 23F) {
                continue;
            }
            // The squared distance is taken from a point 31 units above the base, near the middle
            // of the drawn plant. The closest of several overlapping weeds wins.
            float ay = dy + 31F;
            float distance = dx * dx + ay * ay;
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = i;
            }
        }
        return nearest;
    }

    private float slotX(int index, float width) {
        // Five columns sit at offsets -2 to 2 from the centre. With width 400, spacing is min(82,
        // 288 / 4) = 72, so slot 0 sits at 200 - 144 = 56.
        float spacing = Math.min(SLOT_SPACING, (width - 112F) / 4F);
        return width * 0.5F + (index % 5 - 2) * spacing;
    }

    private float slotY(int index, float height) {
        // Indices 0 to 4 form the first row at height - 216. Indices 5 to 9 sit 82 units lower, so
        // with height 800 the rows are at 584 and 666.
        return height - SLOT_BASE_Y + (index >= 5 ? SLOT_SPACING : 0F);
    }

    private int pickPanelIndex(float x, float y, float width, float height) {
        // Reverses the panel drawing transform, centre (0.5w, 0.61h) and scale 1.82, so sketch
        // regions are tested in the sketch's own coordinates.
        return AnimalSketch.regionAt((x - width * 0.5F) / 1.82F, (y - height * 0.61F) / 1.82F);
    }

    private void drawColoringScene(Canvas canvas, float width, float height,
            float time, float alpha, boolean interactive) {
        // A nearly invisible panel is skipped. A partly faded one is drawn into a layer, so
        // overlapping shapes fade as one image.
        if (alpha <= 0.002F) return;
        canvas.save();
        if (alpha < 0.995F) {
            canvas.saveLayerAlpha(0, 0, width, height, Math.max(1, (int) (255F * alpha)),
                    Canvas.ALL_SAVE_FLAG);
        }

        // The panel ends at 75% of the height, or 258 units above the bottom edge if that is
        // higher, which leaves room for the palette rows and button.
        float panelBottom = Math.min(height * 0.75F, height - 258F);
        ShouZhuStoryArt.fillRoundRect(canvas, paint, width * 0.07F,
                height * 0.16F, width * 0.93F, panelBottom, 32F, -335545619);
        ShouZhuStoryArt.fillRoundRect(canvas, paint, width * 0.087F,
                height * 0.175F, width * 0.913F, panelBottom - 13F, 27F, -1996488705);

        if (interactive) {
            ShouZhuStoryArt.drawStripedShape(canvas, paint, width * 0.5F, height * 0.61F,
                    1.82F, engine.paintColors, time, 0F, 0F);
            // Ten palette dots, each with a shadow, rim, fill and outline. The selected one gets a
            // ring whose radius pulses between about 30.2 and 32.4.
            for (int i = 0; i < 10; i++) {
                float px = slotX(i, width);
                float py = slotY(i, height);
                boolean selected = i == engine.selectedIndex;
                ShouZhuStoryArt.drawDot(canvas, paint, px, py + 2.2F, 31.2F, 425416296);
                ShouZhuStoryArt.drawDot(canvas, paint, px, py, 30F, -134217729);
                ShouZhuStoryArt.drawDot(canvas, paint, px, py, 23F, ShouZhuCopy.PALETTE_ARGB[i]);
                ShouZhuStoryArt.applyStroke(paint, 1181705584, 1.5F);
                canvas.drawCircle(px, py, 23F, paint);
                if (selected) {
                    float ring = ShouZhuStoryArt.sin(3.4F * time) * 1.1F + 31.3F;
                    ShouZhuStoryArt.applyStroke(paint, -20880, 2.8F);
                    canvas.drawCircle(px, py, ring, paint);
                }
            }
            drawStartButton(canvas, width, height, time);
        }
        // The layer restore comes before the outer save's restore, reversing the order in which
        // they were pushed.
        if (alpha < 0.995F) canvas.restore();
        canvas.restore();
    }

    /** 供家长回看录制用的无提示画面。 */
    private void drawWithSnapshot(Canvas canvas) {
        // Draws only the sky and meadow, with no menu, panel or celebration. The flag makes
        // drawHint return early, and the finally block clears it even if drawing throws.
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        float time = engine.totalTime;
        drawingSnapshot = true;
        try {
            canvas.save();
            ShouZhuStoryArt.drawSkyScene(canvas, paint, width, height, time,
                    engine.glow, engine.smoothedScale, engine.sunLevel);
            drawMeadow(canvas, width, height, time);
            canvas.restore();
        } finally {
            drawingSnapshot = false;
        }
    }

    /**
     * Paints the farm back to front, so later items cover earlier ones: the branch, bushes,
     * sprouts and jar, then the farmer, rabbits and hoe, then the hints and weeds on top.
     */
    private void drawMeadow(Canvas canvas, float width, float height, float time) {
        ShouZhuStoryEngine.Stage stage = engine.stage;
        float headX = width * 0.79F;
        float headY = height * 0.7F;
        float branchStartX = width + 10F;
        float branchStartY = height * 0.32F;
        float branchEndX = width * 0.7F;
        float branchEndY = height * 0.45F;

        {
            ShouZhuStoryArt.applyStroke(paint, -7637419, 8F);
            Path branch = new Path();
            branch.moveTo(branchStartX, branchStartY);
            branch.cubicTo(width * 0.83F, height * 0.35F, width * 0.77F, height * 0.41F,
                    branchEndX, branchEndY);
            canvas.drawPath(branch, paint);
            for (int i = 0; i < 13; i++) {
                // 沿贝塞尔曲线取点，左右交替长出小枝
                float slot = i + 1F;
                // Samples t from 1/15 to 13/15, so no sprig sits at either end. The expressions
                // are the cubic Bezier formula with the same points passed to cubicTo.
                float t = slot / 15F;
                float mt = 1F - t;
                float px = branchStartX * mt * mt * mt
                        + 3F * mt * mt * t * width * 0.83F
                        + 3F * mt * t * t * width * 0.77F + branchEndX * t * t * t;
                float py = branchStartY * mt * mt * mt
                        + 3F * mt * mt * t * height * 0.35F
                        + 3F * mt * t * t * height * 0.41F + branchEndY * t * t * t;
                // Sprigs alternate sides. Their tips sit 10 to 14 units across and 10 to 14.5
                // units along the side direction from the branch.
                float side = i % 2 == 0 ? 1F : -1F;
                float tipX = px + (2F * (i % 3) + 10F) * side;
                float tipY = py + side * ((i % 4) * 1.5F + 10F);
                ShouZhuStoryArt.applyStroke(paint, -7637419, 2.5F);
                canvas.drawLine(px, py, tipX, tipY, paint);
                float leafRotation = side > 0F ? 135F : -34F;
                ShouZhuStoryArt.drawLeafSprig(canvas, paint, tipX, tipY,
                        0.48F + (i % 3) * 0.055F, leafRotation, time, i);
            }
            ShouZhuStoryArt.drawLeafSprig(canvas, paint, branchEndX, branchEndY, 0.7F,
                    -55F, time, 17);
        }

        // Bush count follows enum order: tillCount during TILL, 3 for any later stage, and 0
        // before it.
        int sown = stage == ShouZhuStoryEngine.Stage.TILL ? engine.tillCount
                : stage.ordinal() > ShouZhuStoryEngine.Stage.TILL.ordinal() ? 3 : 0;
        for (int i = 0; i < sown; i++) {
            // The newest bush fades in as hoeTimer counts down from 0.72; for example, hoeTimer
            // 0.36 gives an alpha of 0.5.
            float animatedAlpha = stage == ShouZhuStoryEngine.Stage.TILL
                    && i == engine.tillCount - 1 && engine.hoeTimer > 0F
                    ? 1F - engine.hoeTimer / 0.72F : 1F;
            ShouZhuStoryArt.drawBushImage(canvas, paint, furrowX(width, i),
                    furrowY(height, i) + 25F, Math.min(width * 0.235F, 96F),
                    animatedAlpha, time);
        }
        // Twelve sprouts in a grid of 4 columns by 3 rows. Each row sits 0.085h lower, shifts 6
        // units right and grows in scale by 0.13.
        for (int i = 0; i < 12; i++) {
            int column = i % 4;
            int row = i / 4;
            float seedX = row * 6 + (column * 0.14F + 0.105F) * width;
            float seedY = height * (0.085F * row + 0.765F);
            ShouZhuStoryArt.drawSproutLeaves(canvas, paint, seedX, seedY,
                    engine.smoothedScale, i * 0.48F + time, 0.77F + row * 0.13F);
        }
        ShouZhuStoryArt.drawJar(canvas, paint, headX, headY, 1F, time);

        for (int i = 0; i < 2; i++) {
            int seed = i == 0 ? 2 : 13;
            // Two fixed tufts. Seed 2 gives x = 71/101 of the width and y = 0.758h at scale 0.69.
            // Seed 13 gives x = 87/101 and y = 0.813h at scale 0.57.
            float x = (seed * 29 + 13) % 101 * width / 101F;
            float y = ((seed * 17) % 26 * 0.011F + 0.67F) * height;
            ShouZhuStoryArt.drawGrassTufts(canvas, paint, x, y, (seed % 4) * 0.12F + 0.45F,
                    seed + time, ShouZhuStoryArt.blendColor(-9525397, -10257037, engine.glow));
        }

        // The leaf fan is fully shown only while a WAIT_ONE or WAIT_THREE tap is still expected.
        boolean canWait = (stage == ShouZhuStoryEngine.Stage.WAIT_ONE
                || stage == ShouZhuStoryEngine.Stage.WAIT_THREE)
                && engine.waitDone == 0;
        if (stage == ShouZhuStoryEngine.Stage.WAIT_THREE && engine.waitDone != 0) {
            drawBunnyHop(canvas, width, height, time);
        }
        ShouZhuStoryArt.drawLeafFan(canvas, paint, bunnyX(width), bunnyY(height), time, canWait ? 1F : 0F);

        for (int i = 4; i <= 5; i++) {
            ShouZhuStoryArt.drawSpiralSprig(canvas, paint, (0.163F * i + 0.07F) * width,
                    (i % 2 * 0.025F + 0.72F) * height, 0.58F, time + i);
        }

        boolean faceBead = stage == ShouZhuStoryEngine.Stage.AWAKEN
                || stage == ShouZhuStoryEngine.Stage.FIELD_INTRO;
        if (faceBead) {
            ShouZhuStoryArt.drawChild(canvas, paint, width * 0.44F, height * 0.71F,
                    0.78F, time, 0, true, engine.hoeTimer);
        } else {
            boolean whipBack = stage == ShouZhuStoryEngine.Stage.ACCIDENT
                    || stage == ShouZhuStoryEngine.Stage.LUCK
                    || stage == ShouZhuStoryEngine.Stage.WAIT_ONE;
            boolean chicken = stage == ShouZhuStoryEngine.Stage.WAIT_TWO
                    || stage == ShouZhuStoryEngine.Stage.SUNSET_TWO
                    || stage == ShouZhuStoryEngine.Stage.WAIT_THREE;
            boolean stump = stage == ShouZhuStoryEngine.Stage.ABANDONED
                    || stage == ShouZhuStoryEngine.Stage.FIND_HOE;
            boolean fieldWork = stage == ShouZhuStoryEngine.Stage.WEEDS
                    || stage == ShouZhuStoryEngine.Stage.TILL
                    || stage == ShouZhuStoryEngine.Stage.WATER
                    || stage == ShouZhuStoryEngine.Stage.RECOVER
                    || stage == ShouZhuStoryEngine.Stage.RABBIT_RETURN
                    || stage == ShouZhuStoryEngine.Stage.END;
            // The figure variant is picked by priority: field work 4, stump 3, chicken 2, whip 1,
            // otherwise 0.
            int part = fieldWork ? 4 : stump ? 3 : chicken ? 2 : whipBack ? 1 : 0;
            boolean tilling = stage == ShouZhuStoryEngine.Stage.TILL && engine.tillCount >= 3;
            boolean hoe = tilling
                    || stage == ShouZhuStoryEngine.Stage.WATER
                    || stage == ShouZhuStoryEngine.Stage.RECOVER
                    || stage == ShouZhuStoryEngine.Stage.RABBIT_RETURN
                    || stage == ShouZhuStoryEngine.Stage.END;
            boolean carrywhip = stage == ShouZhuStoryEngine.Stage.WAIT_ONE
                    || stage == ShouZhuStoryEngine.Stage.WAIT_TWO
                    || stage == ShouZhuStoryEngine.Stage.WAIT_THREE
                    || stage == ShouZhuStoryEngine.Stage.SUNSET_ONE
                    || stage == ShouZhuStoryEngine.Stage.SUNSET_TWO
                    || stage == ShouZhuStoryEngine.Stage.ABANDONED
                    || stage == ShouZhuStoryEngine.Stage.FIND_HOE
                    || stage == ShouZhuStoryEngine.Stage.WEEDS;
            // The farmer stands at 0.43w when holding the hoe, 0.62w when carrying, and 0.51w
            // otherwise. Tilling and LUCK override this with animated positions.
            float farmerX = hoe ? width * 0.43F : carrywhip ? width * 0.62F : width * 0.51F;
            if (tilling) farmerX = ShouZhuStoryArt.lerp(width * 0.51F, width * 0.43F, tillProgress());
            if (stage == ShouZhuStoryEngine.Stage.LUCK) {
                // pass rises over the first 1.15 seconds and falls back from 3.0 to 4.6 seconds,
                // so in LUCK the farmer walks to the jar and returns.
                float pass = ShouZhuStoryEngine.smoothstep(engine.stageTime / 1.15F)
                        * (1F - ShouZhuStoryEngine.smoothstep((engine.stageTime - 3.0F) / 1.6F));
                farmerX = ShouZhuStoryArt.lerp(width * 0.51F, headX - 80F, pass);
            }
            ShouZhuStoryArt.drawChildWithTool(canvas, paint, farmerX, height * 0.71F, 0.78F,
                    time, part, hoe, engine.hoeTimer, carrywhip, false);
        }

        boolean rabbitOnField = stage == ShouZhuStoryEngine.Stage.FIELD_INTRO
                || stage == ShouZhuStoryEngine.Stage.RABBIT_PLAY
                || stage == ShouZhuStoryEngine.Stage.ACCIDENT
                || stage == ShouZhuStoryEngine.Stage.LUCK;
        if (rabbitOnField) {
            float beastX = scaleX89(width);
            float beastY = scaleY86(height);
            float hop = 0F;
            float lean = 0F;
            float fall = 0F;
            float handle = 1F;
            float scale = 0.58F;
            if (stage == ShouZhuStoryEngine.Stage.FIELD_INTRO) {
                float t = ShouZhuStoryEngine.smoothstep(engine.stageTime / INTRO_SECONDS);
                beastX = ShouZhuStoryArt.lerp(scaleX89(width), offsetSunX(width), t);
                hop = easeWindow(engine.stageTime, INTRO_SECONDS);
                lean = 0.2F * hop;
            } else if (stage == ShouZhuStoryEngine.Stage.RABBIT_PLAY) {
                float t = ShouZhuStoryEngine.smoothstep(engine.stageTime / RABBIT_PLAY_SECONDS);
                beastX = ShouZhuStoryArt.lerp(offsetSunX(width), scaleX89(width), t)
                        - engine.bounceCount * 8F * t;
                hop = easeWindow(engine.stageTime, RABBIT_PLAY_SECONDS);
                lean = Math.max(engine.hopTimer / 0.65F, 0.2F * hop);
                handle = -1F;
            } else if (stage == ShouZhuStoryEngine.Stage.ACCIDENT) {
                // Before 1.58 seconds the rabbit leans and hops toward the jar. From then on it is
                // drawn fallen at the jar.
                float collision = 1.58F;
                float t = ShouZhuStoryEngine.smoothstep(engine.stageTime / collision);
                beastX = ShouZhuStoryArt.lerp(scaleX89(width) - engine.bounceCount * 8F,
                        headX + 44F, t);
                beastY = ShouZhuStoryArt.lerp(scaleY86(height), headY + 8F, t);
                float elapsed = engine.stageTime;
                lean = elapsed < collision ? 0.72F : 0F;
                hop = elapsed < collision ? easeWindow(elapsed, collision) : 0F;
                fall = engine.stageTime >= collision ? 1F : 0F;
                handle = -1F;
            } else if (stage == ShouZhuStoryEngine.Stage.LUCK) {
                // The rabbit leaps between 0.6 and 2.0 seconds onto a point tied to the farmer's
                // pass, so it rides along with him. After 4.62 seconds it exits left to x -85.
                float leap = ShouZhuStoryEngine.smoothstep((engine.stageTime - 0.6F) / 1.4F);
                float pass = ShouZhuStoryEngine.smoothstep(engine.stageTime / 1.15F)
                        * (1F - ShouZhuStoryEngine.smoothstep((engine.stageTime - 3.0F) / 1.6F));
                float landedX = ShouZhuStoryArt.lerp(0.51F * width, headX - 80F, pass) + 49.92F;
                float landedY = 0.71F * height
                        + (ShouZhuStoryArt.sin(1.9F * time) * 2F + -67F) * 0.78F
                        - ShouZhuStoryArt.sin(2.05F * time) * 1.25F;
                float arcX = ShouZhuStoryArt.lerp(headX + 44F, landedX + 20F, leap);
                float arcY = ShouZhuStoryArt.lerp(headY + 8F, landedY + 18F, leap);
                float exit = ShouZhuStoryEngine.smoothstep((engine.stageTime - 4.62F) / 1.35F);
                beastX = ShouZhuStoryArt.lerp(arcX, -85F, exit);
                beastY = ShouZhuStoryArt.lerp(arcY, 0.8F * height, exit);
                scale = ShouZhuStoryArt.lerp(0.58F, 0.43F, leap);
                handle = -1F;
                fall = 1F;
            }
            ShouZhuStoryArt.drawCompositeAnimal(canvas, paint, beastX, beastY, scale,
                    engine.paintColors, time, lean, fall, handle, hop);
        }
        if (stage == ShouZhuStoryEngine.Stage.RABBIT_RETURN
                || stage == ShouZhuStoryEngine.Stage.END) {
            drawReturningRabbits(canvas, width, height, time);
        }

        if (stage == ShouZhuStoryEngine.Stage.RABBIT_PLAY) {
            float flight = ShouZhuStoryEngine.smoothstep(engine.stageTime / WING_FLIGHT_SECONDS);
            float wingX = ShouZhuStoryArt.lerp(140F + width, 0.74F * width, flight);
            float wingY = ShouZhuStoryArt.lerp(0.43F * height, height * 0.68F, flight);
            ShouZhuStoryArt.drawWingPair(canvas, paint, wingX, wingY, time);
            // The hint sits on the same spot the speaker tap tests, offset 55 here and 52 in
            // onTouchEvent.
            if (engine.stageTime >= RABBIT_PLAY_SECONDS
                    && engine.canSay(ShouZhuCopy.Line.RABBIT_PLAY)) {
                drawHint(canvas, scaleX89(width) - engine.bounceCount * 8F,
                        scaleY86(height) - 55F, 33F, time);
            }
        } else if (stage == ShouZhuStoryEngine.Stage.ACCIDENT
                && engine.stageTime < 3.05F) {
            // The wing pair flies up and to the right over 2.65 seconds and stops being drawn
            // after 3.05 seconds.
            float flight = ShouZhuStoryEngine.smoothstep(engine.stageTime / 2.65F);
            ShouZhuStoryArt.drawWingPair(canvas, paint,
                    0.74F * width + (width * 0.68F + 116F) * flight,
                    height * 0.68F - (height * 0.58F + 40F) * flight, time);
        }

        if (stage == ShouZhuStoryEngine.Stage.ACCIDENT && engine.stageTime > 1.5F) {
            // 撞晕后头顶转圈的小星星
            for (int i = 0; i < 5; i++) {
                // Five stars spaced 72 degrees apart circle an ellipse 23 by 17 units above the
                // jar, once the rabbit has hit it.
                float angle = time * 2F + i * 6.28318F / 5F;
                float sx = headX + 45F + ShouZhuStoryArt.cosine(angle) * 23F;
                float sy = headY - 63F + ShouZhuStoryArt.sin(angle) * 17F;
                ShouZhuStoryArt.drawDot(canvas, paint, sx, sy, 4F, -536878969);
            }
        }
        drawActor(canvas, width, height, time, stage);
        if (stage == ShouZhuStoryEngine.Stage.FIND_HOE && !engine.hoeFound
                && engine.canSay(ShouZhuCopy.Line.FIND_HOE)) {
            drawHint(canvas, scaleFarX(width), scaleX81(height) - 24F, 27F, time);
        }

        if (stage == ShouZhuStoryEngine.Stage.TILL) {
            // While hoeTimer runs, the hint and mud use the furrow just worked (tillCount - 1).
            // Otherwise they use the next one, capped at 2.
            int activeSlot = engine.hoeTimer > 0F && engine.tillCount > 0
                    ? engine.tillCount - 1 : Math.min(engine.tillCount, 2);
            if (engine.tillCount < 3 && engine.hoeTimer <= 0F && engine.stageTime >= 0.95F
                    && engine.canSay(ShouZhuCopy.Line.TILL)) {
                drawHint(canvas, furrowX(width, activeSlot), furrowY(height, activeSlot) + 12F,
                        26F, time);
            }
            if (engine.hoeTimer > 0F) {
                // 翻土时溅起的泥点
                float progress = 1F - engine.hoeTimer / 0.72F;
                for (int i = 0; i < 6; i++) {
                    float sx = (i - 2.5F) * 9F + furrowX(width, activeSlot);
                    float sy = furrowY(height, activeSlot) + 25F - 34F * progress
                            - ShouZhuStoryArt.sin(7F * time + i) * 5F;
                    ShouZhuStoryArt.drawDot(canvas, paint, sx, sy, (1F - progress) * (i % 2 + 2.5F),
                            -1143103633);
                }
            }
        }

        if (stage == ShouZhuStoryEngine.Stage.WATER) {
            // The water cloud follows the finger while grabbed and sits at (0.83w, 0.83h)
            // otherwise, where the grab test looks for it.
            float waterCloudX = waterGrabbed ? dragX : width * 0.83F;
            float waterCloudY = waterGrabbed ? dragY : height * 0.83F;
            ShouZhuStoryArt.drawHintIcon(canvas, paint, waterCloudX, waterCloudY, 0.95F, time);
            if (waterGrabbed) {
                for (int i = 0; i < 6; i++) {
                    ShouZhuStoryArt.drawDot(canvas, paint,
                            waterCloudX - 43F + i * 4 + ShouZhuStoryArt.sin(time * 4F + i) * 3F,
                            i * 8 + (waterCloudY + 25F), 2.5F, -1148525065);
                }
            }
            for (int i = 0; i < 3; i++) {
                float sx = waterSpotX(width, i);
                float sy = waterSpotY(height, i);
                // Bit i of waterMask marks spot i as watered. Watered spots show a puddle, the
                // rest get a hint once the line has finished.
                if ((engine.waterMask & (1 << i)) != 0) {
                    ShouZhuStoryArt.drawDot(canvas, paint, sx, sy + 13F, 18F, 1150149370);
                    for (int j = 0; j < 4; j++) {
                        ShouZhuStoryArt.drawDot(canvas, paint, j * 8 + (sx - 12F),
                                ShouZhuStoryArt.sin(j + time) * 3F + (sy - 15F), 2.6F, -1431310593);
                    }
                } else if (engine.canSay(ShouZhuCopy.Line.WATER)) {
                    drawHint(canvas, sx, sy, 29F, time);
                }
            }
        }

        if ((stage == ShouZhuStoryEngine.Stage.WAIT_ONE
                || stage == ShouZhuStoryEngine.Stage.WAIT_THREE)) {
            if (engine.waitDone == 0
                    && engine.canSay(stage == ShouZhuStoryEngine.Stage.WAIT_ONE
                    ? ShouZhuCopy.Line.WAIT_ONE : ShouZhuCopy.Line.WAIT_THREE)) {
                drawHint(canvas, bunnyX(width), bunnyY(height) - 49F, 27F, time);
            }
            // After the WAIT_ONE tap, the tool animation takes over, timed by engine.waitTime.
            if (engine.waitDone != 0 && stage == ShouZhuStoryEngine.Stage.WAIT_ONE) {
                drawSwingingTool(canvas, width, height, time);
            }
        }
        if (stage == ShouZhuStoryEngine.Stage.WAIT_TWO) {
            if (engine.waitDone == 0 && engine.canSay(ShouZhuCopy.Line.WAIT_TWO)) {
                drawHint(canvas, width * 0.81F, height * 0.42F, 36F, time);
            }
            if (engine.waitDone != 0) {
                // The bird's flight time is 2.4 - pulse while pulse is positive, otherwise 2.4.
                // The bird reaches (0.64w, 0.56h) by a flight time of 1.2.
                float flightTime = engine.pulse > 0F ? 2.4F - engine.pulse : 2.4F;
                float t = ShouZhuStoryEngine.smoothstep(flightTime / 1.2F);
                ShouZhuStoryArt.drawTiltedHead(canvas, paint,
                        ShouZhuStoryArt.lerp(width * 0.81F, width * 0.64F, t),
                        (t * 0.16F + 0.4F) * height, time);
            }
        }

        if ((stage == ShouZhuStoryEngine.Stage.SUNSET_ONE
                || stage == ShouZhuStoryEngine.Stage.SUNSET_TWO
                || stage == ShouZhuStoryEngine.Stage.RECOVER) && engine.isSunReady()) {
            // Same position formula as the sun grab test in onTouchEvent.
            float sunX = width * (0.49F * engine.sunLevel + 0.21F);
            float sunY = height * (engine.sunLevel * 0.36F + 0.19F);
            drawHint(canvas, sunX, sunY, 38F, time);
        }
        if (stage == ShouZhuStoryEngine.Stage.RABBIT_RETURN || stage == ShouZhuStoryEngine.Stage.END) {
            for (int i = 0; i < 9; i++) {
                // Nine dots step 0.698 radians apart, nine steps covering about one full turn, and
                // orbit an ellipse of 75 by 32 units.
                float angle = 0.34F * time + i * 0.698F;
                float px = width * 0.68F + ShouZhuStoryArt.cosine(angle) * 75F;
                float py = 0.47F * height + ShouZhuStoryArt.sin(angle) * 32F;
                ShouZhuStoryArt.drawDot(canvas, paint, px, py, i % 3 + 2, -1996492619);
            }
        }
        // Weeds are drawn last so a lifted weed appears above the farmer and hints.
        drawWeeds(canvas, width, height, time);
    }

    private void drawReturningRabbit(Canvas canvas, float time, float elapsed, float fromX, float toX,
            float groundY, float scale, int[] colors, float facing, float delay, float duration, float phase) {
        // Nothing is drawn before the rabbit's delay. It walks for duration seconds, then over
        // 0.36 seconds settles into tilt, sway and lean idling.
        float local = elapsed - delay;
        if (local < 0F) return;
        float walk = ShouZhuStoryEngine.smoothstep(local / duration);
        float settle = ShouZhuStoryEngine.smoothstep((local - duration) / 0.36F);
        float x = ShouZhuStoryArt.lerp(fromX, toX, walk);
        float hop = easeWindow(local, duration);
        float clock = time + phase;
        float tilt = settle * 3.8F * ShouZhuStoryArt.sin(3.8F * clock);
        float sway = 3F * settle * ShouZhuStoryArt.sin(2.65F * clock);
        float lean = 0.2F * hop + settle * (ShouZhuStoryArt.sin(2.3F * clock) * 0.06F + 0.23F);
        canvas.save();
        // The tilt pivots on a point 54 times scale above the ground, so the rabbit rocks on
        // itself instead of swinging around the origin.
        canvas.rotate(tilt, x, groundY - 54F * scale);
        ShouZhuStoryArt.drawCompositeAnimal(canvas, paint, x + sway, groundY, scale, colors, clock,
                lean, 0F, facing, hop);
        canvas.restore();
    }

    private void drawReturningRabbits(Canvas canvas, float width, float height, float time) {
        float elapsed = Math.max(0F, time - returnStartTime);
        // Frame 1 draws only the purple rabbit, stopping at 0.76w. Frame 2 adds the peach one,
        // with purple stopping at 0.675w. Frame 3 adds the blue one from the left, with purple
        // stopping at 0.692w.
        if (rabbitFrame == 3) {
            drawReturningRabbit(canvas, time, elapsed, width * -0.34F, width * 0.445F, height * 0.792F,
                    0.36F, RABBIT_BLUE, 1F, 1.12F, 1.67F, 1.7F);
        }
        drawReturningRabbit(canvas, time, elapsed, width + 98F,
                width * (rabbitFrame == 1 ? 0.76F : rabbitFrame == 2 ? 0.675F : 0.692F),
                height * 0.858F, 0.65F, RABBIT_PURPLE, -1F, 0F, 2.08F, 0F);
        if (rabbitFrame >= 2) {
            drawReturningRabbit(canvas, time, elapsed, width + 75F, width * 0.916F, height * 0.918F,
                    0.36F, RABBIT_PEACH, -1F, 0.67F, 1.64F, 0.85F);
        }
    }

    private boolean isHandlingStage() {
        ShouZhuStoryEngine.Stage stage = engine.stage;
        // Stages in which uncleared weeds are drawn.
        return stage == ShouZhuStoryEngine.Stage.WAIT_THREE || stage == ShouZhuStoryEngine.Stage.ABANDONED
                || stage == ShouZhuStoryEngine.Stage.FIND_HOE || stage == ShouZhuStoryEngine.Stage.WEEDS;
    }

    private void drawWeeds(Canvas canvas, float width, float height, float time) {
        if (!isHandlingStage()) return;
        boolean weedStage = engine.stage == ShouZhuStoryEngine.Stage.WEEDS;
        for (int i = 0; i < 3; i++) {
            if (!engine.isWeedSlotFree(i)) continue;
            float x = weedX(width, i);
            float y = weedY(height, i);
            // The grabbed weed rises with the finger's upward drag, clamped between 0 and 84
            // units.
            float lift = weedStage && weedGrabbed && selectedSlot == i
                    ? Math.min(84F, Math.max(0F, downY - dragY)) : 0F;
            ShouZhuStoryArt.drawBranchTree(canvas, paint, x, y - lift, 0.78F, time + 0.72F * i);
            if (weedStage && engine.canSay(ShouZhuCopy.Line.WEEDS)) {
                drawHint(canvas, x, y - 25F - lift, 18F, time + i * 0.35F);
            }
        }
        // The plant flies up and away only while weedTimer runs and weedIndex points to a slot.
        if (engine.weedTimer <= 0F || engine.weedIndex < 0) return;
        // 刚拔起的杂草向上飘走并淡出
        float progress = 1F - engine.weedTimer / 0.72F;
        float x = weedX(width, engine.weedIndex);
        float y = weedY(height, engine.weedIndex);
        canvas.save();
        // The layer alpha falls from 255 to 0 as progress goes to 1, so the plant and its dirt
        // fade together.
        canvas.saveLayerAlpha(0, 0, width, height, Math.max(0, (int) ((1F - progress) * 255F)),
                Canvas.ALL_SAVE_FLAG);
        ShouZhuStoryArt.drawBranchTree(canvas, paint, x + 12F * progress,
                y - 54F - 58F * progress,
                (1F - 0.2F * progress) * 0.78F, time);
        for (int i = 0; i < 4; i++) {
            ShouZhuStoryArt.drawDot(canvas, paint, x + (i - 1.5F) * 9F,
                    y - 9F - progress * 25F - 8F * (i % 2), (i % 2) + 2.4F,
                    -1448248999);
        }
        // Pops the alpha layer, then the outer save.
        canvas.restore();
        canvas.restore();
    }

    private void drawSwingingTool(Canvas canvas, float width, float height, float time) {
        // waitTime is capped at 4.55. Phases: rise from the bunny with a 40-unit arc for 1 second,
        // a 2-unit bob until 1.45, a drop to (0.43w, 0.78h) with a 62-unit arc until 2.2, then a
        // slide to x -190.
        float elapsed = Math.min(engine.waitTime, 4.55F);
        float x;
        float y;
        float swing;
        float amplitude;
        if (elapsed < 1F) {
            float t = ShouZhuStoryEngine.smoothstep(elapsed / 1F);
            x = ShouZhuStoryArt.lerp(bunnyX(width), width * 0.62F, t);
            y = ShouZhuStoryArt.lerp(bunnyY(height), height * 0.573F, t);
            swing = ShouZhuStoryArt.sin(t * 3.1415927F);
            amplitude = 40F;
        } else if (elapsed < 1.45F) {
            x = width * 0.62F;
            y = height * 0.573F;
            swing = ShouZhuStoryArt.sin((elapsed - 1F) / 0.45F * 3.1415927F);
            amplitude = 2F;
        } else if (elapsed < 2.2F) {
            float t = ShouZhuStoryEngine.smoothstep((elapsed - 1.45F) / 0.75F);
            x = ShouZhuStoryArt.lerp(0.62F * width, width * 0.43F, t);
            y = ShouZhuStoryArt.lerp(0.573F * height, height * 0.78F, t);
            swing = ShouZhuStoryArt.sin(t * 3.1415927F);
            amplitude = 62F;
        } else {
            float t = ShouZhuStoryEngine.clamp01((elapsed - 2.2F) / 2.3500001F);
            x = ShouZhuStoryArt.lerp(width * 0.43F, -190F, t);
            y = height * 0.78F;
            // Over the last phase, the absolute value of sin(3 pi t) makes three bounces of up to
            // 43 units.
            swing = Math.abs(ShouZhuStoryArt.sin((float) (t * 9.42477796076938)));
            amplitude = 43F;
        }
        float toolY = y - swing * amplitude;
        ShouZhuStoryArt.drawPole(canvas, paint, x, toolY, time, 0F);
    }

    private void drawBunnyHop(Canvas canvas, float width, float height, float time) {
        float t = ShouZhuStoryEngine.clamp01(engine.waitTime / 4F);
        // t squared times (2 - t) eases the hop toward 190 units past the right edge over 4
        // seconds of waitTime. The bob is scaled by sin(pi t), so it is still at both ends.
        float x = ShouZhuStoryArt.lerp(bunnyX(width), width + 190F, t * t * (2F - t));
        float y = bunnyY(height) + ShouZhuStoryArt.sin(6.4F * time) * 1.8F
                * ShouZhuStoryArt.sin(t * 3.1415927F);
        ShouZhuStoryArt.drawFloatingPart(canvas, paint, x, y, time);
    }

    private void drawStartButton(Canvas canvas, float width, float height, float time) {
        // Needs both canAwaken and some reveal. This matches canColorAt, so the button is never
        // tappable while invisible.
        if (!engine.canAwaken() || coloringFade <= 0.001F) return;
        float revealt = ShouZhuStoryEngine.smoothstep(coloringFade);
        float buttonWidth = clampWidth(width);
        float centerX = width * 0.5F;
        float centerY = groundY(height);
        // launch peaks at a coloringFade of 0.5, adding up to 0.07 to the scale, which gives a
        // brief overshoot while the button grows from 0.86.
        float launch = (float) Math.sin(coloringFade * Math.PI);
        float entryScale = 0.14F * revealt + 0.86F + launch * 0.07F;
        int alpha = Math.max(1, Math.min(255, Math.round(255F * revealt)));
        float half = buttonWidth * 0.5F;
        // The layer covers only the button plus 24 and 22 units of margin for its shadow.
        // restoreToCount at the end pops the layer and the transforms together.
        int count = canvas.saveLayerAlpha(centerX - half - 24F,
                centerY - EXIT_HEIGHT / 2F - 22F,
                centerX + half + 24F,
                centerY + EXIT_HEIGHT / 2F + 22F, alpha, Canvas.ALL_SAVE_FLAG);
        canvas.translate(centerX, centerY + (1F - revealt) * 13F);
        canvas.scale(entryScale, entryScale);
        // The button shrinks by 3.5% while the finger that began on it is still down.
        if (touchActive && coloringHeld) canvas.scale(0.965F, 0.965F);

        // The right edge is drawn at half, which equals -left, so the button stays centred on the
        // translated origin.
        float left = -buttonWidth * 0.5F;
        float top = -EXIT_HEIGHT / 2F;
        float bottomEdge = EXIT_HEIGHT / 2F;

        ShouZhuStoryArt.fillRoundRect(canvas, paint, left + 1F, -22.5F,
                half + 1F, 37.5F, EXIT_HEIGHT / 2F, 676611931);
        ShouZhuStoryArt.fillRoundRect(canvas, paint, left - 4F, -33.5F,
                half + 4F, 33.5F, 33.5F, -285212673);

        ShouZhuStoryArt.resetFillPaint(paint, -18070);
        paint.setShader(new LinearGradient(left, top, half, bottomEdge,
                -27286, -13976, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(left, top, half, bottomEdge,
                EXIT_HEIGHT / 2F, EXIT_HEIGHT / 2F, paint);
        // The gradient shader must be cleared here, or every later fill with this shared paint
        // would use it.
        paint.setShader(null);
        ShouZhuStoryArt.fillRoundRect(canvas, paint, left + 13F, -22.5F,
                half - 13F, -15.5F, 4F, 1476395007);
        float sparkleBreath = ShouZhuStoryArt.sin(2.8F * time) * 1.2F;
        ShouZhuStoryArt.drawDot(canvas, paint, 30F + left, -2F,
                sparkleBreath + 8F, -637536031);
        ShouZhuStoryArt.drawDot(canvas, paint, left + 48F, -15F, 3F, -939524097);
        // 右侧圆形箭头
        float arrowX = half - 31F;
        ShouZhuStoryArt.drawDot(canvas, paint, arrowX, 0F, 18F, 1660944383);
        ShouZhuStoryArt.applyStroke(paint, -6461078, 3.6F);
        canvas.drawLine(arrowX - 7F, 0F, arrowX + 7F, 0F, paint);
        canvas.drawLine(arrowX + 1F, -7F, arrowX + 8F, 0F, paint);
        canvas.drawLine(arrowX + 8F, 0F, arrowX + 1F, 7F, paint);
        ShouZhuStoryArt.drawCenteredText(canvas, paint, "开始", -1F, 8.5F, 25F, -8828079);
        canvas.restoreToCount(count);
    }

    private int findColoringSlot(float x, float y, float width, float height) {
        for (int i = 0; i < 10; i++) {
            // Returns the first dot within 33 units. The dots are 30 units in radius, so the touch
            // area slightly exceeds the drawn dot.
            if (isNear(x, y, slotX(i, width), slotY(i, height), 33F)) return i;
        }
        return -1;
    }

    private boolean canColorAt(float x, float y, float width, float height) {
        // Matches the start button's box: its half width plus 4 units, and 33.5 units above and
        // below its centre, the size of its outer halo.
        return engine.canAwaken() && coloringFade > 0.001F
                && Math.abs(x - width * 0.5F) <= clampWidth(width) * 0.5F + 4F
                && Math.abs(y - groundY(height)) <= 33.5F;
    }

    private void drawHint(Canvas canvas, float x, float y, float radius, float time) {
        // Hints are left out of recorded frames.
        if (drawingSnapshot) return;
        float pulse = radius + ShouZhuStoryArt.sin(time * 3.2F) * 3F;
        ShouZhuStoryArt.drawDot(canvas, paint, x, y, pulse + 7F, 318764212);
        ShouZhuStoryArt.applyStroke(paint, 1442838996, 2F);
        canvas.drawCircle(x, y, pulse, paint);
    }

    private float furrowX(float width, int index) {
        // Shared x for the three furrows and water spots: 0.19, 0.405 and 0.62 of the width for
        // indices 0, 1 and 2.
        return width * (index * 0.215F + 0.19F);
    }

    private float furrowY(float height, int index) {
        // The middle furrow sits 0.045h lower than the other two.
        return height * (index % 2 * 0.045F + 0.78F);
    }

    private float waterSpotX(float width, int index) {
        return width * (index * 0.215F + 0.19F);
    }

    private float waterSpotY(float height, int index) {
        return height * (index % 2 * 0.06F + 0.8F);
    }

    private float weedX(float width, int index) {
        return width * (index * 0.21F + 0.17F);
    }

    private float weedY(float height, int index) {
        // The middle weed sits at 0.845h and the other two at 0.805h.
        return height * (index == 1 ? 0.845F : 0.805F);
    }

    private void drawActor(Canvas canvas, float width, float height, float time,
            ShouZhuStoryEngine.Stage stage) {
        // No hoe is drawn up to FIELD_INTRO, relying on the stage enum's order.
        if (stage.ordinal() <= ShouZhuStoryEngine.Stage.FIELD_INTRO.ordinal()) return;
        if (stage == ShouZhuStoryEngine.Stage.RABBIT_PLAY) {
            // 农夫把锄头丢回原位
            float t = ShouZhuStoryEngine.smoothstep(engine.stageTime / 0.85F);
            // Over 0.85 seconds of RABBIT_PLAY, the hoe falls from the farmer's hand height to its
            // resting spot, scaling from 0.3744 to 0.84 and turning from 0.23 to -0.95.
            float bodyY = 0.71F * height + (ShouZhuStoryArt.sin(1.9F * time) * 2F + -38F) * 0.78F
                    + ShouZhuStoryArt.sin(time * 1.4F) * 1.0F;
            ShouZhuStoryArt.drawPole(canvas, paint,
                    ShouZhuStoryArt.lerp(0.44F * width + 45.239998F, scaleFarX(width), t),
                    ShouZhuStoryArt.lerp(bodyY, scaleX81(height), t),
                    ShouZhuStoryArt.lerp(0.3744F, 0.84F, t),
                    ShouZhuStoryArt.lerp(0.23F, -0.95F, t));
        } else if (stage.ordinal() <= ShouZhuStoryEngine.Stage.FIND_HOE.ordinal()) {
            // Once found, the hoe flies from hoeTargetX and hoeTargetY to its anchor rest as
            // hoeTimer counts down from 0.86.
            if (stage == ShouZhuStoryEngine.Stage.FIND_HOE && engine.hoeFound) {
                float t = ShouZhuStoryEngine.smoothstep(1F - engine.hoeTimer / 0.86F);
                ShouZhuStoryArt.drawPole(canvas, paint,
                        ShouZhuStoryArt.lerp(hoeTargetX, hoeLeftX(width), t),
                        ShouZhuStoryArt.lerp(hoeTargetY, hoeBottomY(height), t),
                        ShouZhuStoryArt.lerp(0.84F, 0.4F, t),
                        ShouZhuStoryArt.lerp(-0.95F, 0.12F, t));
            } else {
                float x = scaleFarX(width);
                float y = scaleX81(height);
                if (stage == ShouZhuStoryEngine.Stage.FIND_HOE) {
                    // Before the hoe is found, it follows the finger while grabbed, or slides back
                    // over 0.3 seconds from where it was let go.
                    if (hoeGrabbed) {
                        x = dragX;
                        y = dragY;
                    } else if (hoeReturning) {
                        float ret = ShouZhuStoryEngine.smoothstep((engine.totalTime - dragStartTime)
                                / 0.3F);
                        x = ShouZhuStoryArt.lerp(dragAnchorX, x, ret);
                        y = ShouZhuStoryArt.lerp(dragAnchorY, y, ret);
                        // Clearing the flag once the slide ends keeps later frames on the plain
                        // resting position.
                        if (ret >= 1F) hoeReturning = false;
                    }
                }
                ShouZhuStoryArt.drawPole(canvas, paint, x, y, 0.84F, -0.95F);
            }
        } else if (stage == ShouZhuStoryEngine.Stage.WEEDS) {
            float x = hoeLeftX(width);
            float y = hoeBottomY(height);
            ShouZhuStoryArt.drawPole(canvas, paint, x, y, 0.4F, 0.12F);
        } else if (stage == ShouZhuStoryEngine.Stage.TILL) {
            int activeSlot = engine.hoeTimer > 0F && engine.tillCount > 0
                    ? engine.tillCount - 1 : Math.min(engine.tillCount, 2);
            if (engine.tillCount >= 3) {
                float progress = ShouZhuStoryEngine.clamp01(1F - engine.hoeTimer / 0.72F);
                float tillProgress = tillProgress();
                // After the third furrow, the swing plays at furrow 2 until tillProgress moves off
                // zero. Then the hoe travels back to the farmer's hand.
                if (tillProgress <= 0.0001F) {
                    ShouZhuStoryArt.drawSpearSwing(canvas, paint, furrowX(width, 2),
                            furrowY(height, 2), time, progress);
                } else {
                    // 三条垄翻完后，锄头回到农夫手中
                    float arc = ShouZhuStoryArt.sin(3.1415925F * progress);
                    float startY = furrowY(height, 2) - 18F - 18F * arc;
                    float handleAngle = progress > 0F
                            ? arc * 0.72F + -0.25F
                            : ShouZhuStoryArt.sin(time * 1.3F) * 0.025F + -0.12F;
                    float farmerX = ShouZhuStoryArt.lerp(0.51F * width, 0.43F * width, tillProgress);
                    ShouZhuStoryArt.drawPole(canvas, paint,
                            ShouZhuStoryArt.lerp(furrowX(width, 2), shiftRight(farmerX), tillProgress),
                            ShouZhuStoryArt.lerp(startY, cropSway(height, time), tillProgress),
                            ShouZhuStoryArt.lerp(0.7F, 0.3744F, tillProgress),
                            ShouZhuStoryArt.lerp(handleAngle, wobble(time), tillProgress));
                }
            } else {
                // For the first 0.95 seconds before any furrow is worked, the hoe moves from its
                // anchor rest to above furrow 0. It cannot be tilled during this time, since the
                // TILL hint also waits 0.95 seconds.
                boolean walking = engine.tillCount == 0 && engine.stageTime < 0.95F;
                if (walking) {
                    float t = ShouZhuStoryEngine.smoothstep(engine.stageTime / 0.95F);
                    float startX = hoeLeftX(width);
                    float startY = hoeBottomY(height);
                    float endX = furrowX(width, 0);
                    float endY = furrowY(height, 0) - 18F;
                    float startScale = 0.40F;
                    float endScale = 0.70F;
                    float startAngle = 0.12F;
                    float endAngle = ShouZhuStoryArt.sin(time * 1.3F) * 0.025F + -0.12F;
                    ShouZhuStoryArt.drawPole(canvas, paint, ShouZhuStoryArt.lerp(startX, endX, t),
                            ShouZhuStoryArt.lerp(startY, endY, t),
                            ShouZhuStoryArt.lerp(startScale, endScale, t),
                            ShouZhuStoryArt.lerp(startAngle, endAngle, t));
                } else {
                    // Swing progress runs from 0 to 1 while hoeTimer counts down from 0.72. It is
                    // 0 when idle.
                    float progress = engine.hoeTimer > 0F ? 1F - engine.hoeTimer / 0.72F : 0F;
                    ShouZhuStoryArt.drawSpearSwing(canvas, paint, furrowX(width, activeSlot),
                            furrowY(height, activeSlot), time, progress);
                }
            }
        } else {
            // In the later field stages, the hoe rides in the farmer's hand at 0.43w, bobbing with
            // cropSway and rocking with wobble.
            ShouZhuStoryArt.drawPole(canvas, paint, shiftRight(width * 0.43F),
                    cropSway(height, time), 0.3744F, wobble(time));
        }
    }

    private float wobble(float time) {
        // Hand angle oscillating between 0.01 and 0.45.
        return ShouZhuStoryArt.sin(time * 8F) * 0.22F + 0.23F;
    }

    private float shiftRight(float x) {
        return x + 45.239998F;
    }

    private float cropSway(float height, float time) {
        float timer = engine.hoeTimer;
        float swing;
        if (timer > 0.01F) {
            swing = timer / 0.72F;
        } else {
            swing = 0F;
        }
        // Applies the farmer's idle bob around 0.71h at scale 0.78, plus a decaying chop dip of up
        // to 23 units while hoeTimer exceeds 0.01.
        return height * 0.71F + (ShouZhuStoryArt.sin(1.9F * time) * 2F
                + 23F * swing * ShouZhuStoryArt.sin((1F - swing) * 7F) + -38F
                + ShouZhuStoryArt.sin(2.05F * time) * -1.25F + ShouZhuStoryArt.sin(time * 1.4F)) * 0.78F;
    }

    private float tillProgress() {
        float raw = ShouZhuStoryEngine.clamp01(1F - engine.hoeTimer / 0.72F);
        // raw climbs from 0 to 1 as hoeTimer drains. The first 11% is held at the start, then the
        // rest is remapped: for example, raw 0.555 gives (0.555 - 0.11) / 0.89 = 0.5 before
        // smoothing.
        return ShouZhuStoryEngine.smoothstep((raw - 0.11F) / 0.89F);
    }

}

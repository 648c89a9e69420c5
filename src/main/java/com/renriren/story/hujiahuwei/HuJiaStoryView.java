/*
 * Runs an interactive forest story screen. Each frame it advances HuJiaStoryEngine by the elapsed
 * time and eases a horizontal camera offset toward a per-stage target. It then paints sky, ground,
 * scenery, side animals, the fox and the player-coloured tiger in design coordinates scaled by
 * ScreenScaler. The view is also the engine's StoryPresenter: it forwards sound effects, narration
 * and music to StoryAudio and saves progress through StoryProgressStore. Touches are converted to
 * design coordinates, and a press picks a touchMode that later move and release events use to
 * paint the tiger, press the start button, walk, or drag the camera. In the KNOWLEDGE stage an
 * ending celebration replaces the icon bar, and when it reports finished the view posts a call
 * that finishes the hosting Activity.
 */
package com.renriren.story.hujiahuwei;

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
 * Owns every collaborator it creates (audio, progress store, engine, recorder, celebration). The
 * host must call resume, pause and release around its lifecycle, because the frame loop only keeps
 * reposting itself while active is true.
 */
final class HuJiaStoryView extends View implements HuJiaStoryEngine.StoryPresenter {
    /**
     * Design-unit sizes passed to the animal renderer: the walking tiger, the fox, and the large
     * tiger shown on the colouring page.
     */
    private static final float TIGER_SIZE = 135f;
    private static final float FOX_SIZE = 104f;
    private static final float TIGER_LARGE_SIZE = 262f;
    /**
     * Fade-in time of the start button. sparkleProgress grows by dt / 0.43 per frame, so at about
     * 60 frames per second it reaches 1 after roughly 26 frames.
     */
    private static final float SPARKLE_SECONDS = 0.43f;
    /**
     * Values stored in touchMode: 0 no gesture, 1 colouring tap, 2 start-button press, 3 walking
     * swipe. Some checks below compare against the literal 4 for the camera drag in SECRET.
     */
    private static final int PHASE_FOUR = 4;
    private static final int PHASE_FIVE = 5;
    private static final int PHASE_ZERO = 0;
    private static final int PHASE_TWO = 2;
    private static final int PHASE_ONE = 1;
    private static final int PHASE_THREE = 3;
    private static final int[] TILE_ORDER = {1, 0, 2, 3, 4, 5, 6, 7, 8};

    /**
     * Maps between screen pixels and the design coordinate space; scaledWidth and scaledHeight are
     * the visible design size that all layout below uses.
     */
    private final ScreenScaler viewport = new ScreenScaler();
    private final StoryIconBar controls = new StoryIconBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ForestScene shapes = new ForestScene();
    private final AnimalRenderer animals;
    /**
     * Single reusable pose filled by MotionTiming. The ENCOUNTER and PROPOSE branches of
     * drawCharacters both read position, visibility, scale and wobble from it right after filling
     * it.
     */
    private final MotionTiming.Pose pathState = new MotionTiming.Pose();
    private final StoryAudio audio;
    private final StoryProgressStore progressSaver;
    private final HuJiaStoryEngine engine;
    private final StoryMemoryRecorder memoryRecorder;
    private final StoryEndingCelebration celebration;
    /**
     * Lets the celebration draw the player's coloured tiger at its own position and zoom, through
     * drawEndingTiger.
     */
    private final StoryEndingCelebration.FigureDrawer celebrationDrawer =
            (canvas, x, y, zoom, time) -> drawEndingTiger(canvas, x, y, zoom, time);

    /**
     * Zero means there is no previous frame, so the next onDraw uses dt = 0 instead of a huge
     * step.
     */
    private long lastFrameMillis;
    /**
     * Cleared by pause and release. While false, onDraw still paints but neither advances the
     * engine nor schedules another frame.
     */
    private boolean active = true;
    /**
     * downX/downY hold the press point for the 9-unit drag test; lastX/lastY hold the previous
     * event position for per-move deltas.
     */
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    /**
     * Camera offset in design units. A world x minus scrollX is the on-screen x, and the world
     * layers are drawn under translate(-scrollX, 0).
     */
    private float scrollX;
    /**
     * Start x of the fox's entrance walk. NaN until onDraw sees the stage become ENCOUNTER, or
     * until drawCharacters computes it lazily.
     */
    private float encounterX = Float.NaN;
    /**
     * Last stage seen by onDraw, so one-time setup (camera reset, encounter timing) runs once per
     * stage change.
     */
    private HuJiaStoryEngine.Stage lastStage;
    private boolean touchDown;
    /**
     * True once the finger has moved more than 9 design units from the press point in either axis.
     */
    private boolean dragged;
    /**
     * While true with touchMode 3, every frame calls engine.moveWalk in the direction of
     * swipeDirection.
     */
    private boolean swiped;
    /**
     * Drawn as a slightly shrunk start button; updated on move so sliding off the button releases
     * the pressed look.
     */
    private boolean pressedSecret;
    /**
     * Guards against posting finishActivity more than once after the celebration finishes.
     */
    private boolean finishPosted;
    private int touchMode = PHASE_ZERO;
    /**
     * Sign selects the walk direction passed to moveWalk: zero or positive walks one way, negative
     * the other.
     */
    private float swipeDirection;
    /**
     * Horizontal movement summed until it reaches 5.5 units, then turned into a direction and
     * cleared, so small jitter does not flip direction.
     */
    private float dragAccumulator;
    /**
     * Start-button appearance from 0 (hidden) to 1 (fully shown). It is reset to 0 whenever the
     * stage is not COLORING or awakening is not yet allowed.
     */
    private float sparkleProgress;

    /**
     * A null or empty stageName means the normal story run, which gets a memory recorder and a
     * celebration flagged for it. Otherwise the name picks a stage to open directly.
     */
    HuJiaStoryView(Context context, String stageName) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setContentDescription("狐假虎威会动故事书，涂色小老虎，跟随狐狸探索森林");
        animals = new AnimalRenderer(context);
        audio = new StoryAudio(context);
        progressSaver = new StoryProgressStore(context);
        engine = new HuJiaStoryEngine(this);
        // Saved progress is restored first, so a requested stage set just below overrides the
        // restored one.
        progressSaver.restore(engine);
        memoryRecorder = (stageName == null || stageName.isEmpty())
                ? new StoryMemoryRecorder(context, StoryScript.tigerForestStory())
                : null;

        if (stageName != null && !stageName.isEmpty()) {
            try {
                // Upper-casing with Locale.US matches enum names such as "walk" to WALK regardless
                // of the device language.
                HuJiaStoryEngine.Stage selected = HuJiaStoryEngine.Stage.valueOf(
                        stageName.toUpperCase(Locale.US));
                engine.stage = selected;
                if (selected != HuJiaStoryEngine.Stage.COLORING) {
                    // Stages after colouring are entered with the lowest bit of the colouring mask
                    // set, whatever the restored mask held.
                    engine.coloring.mask |= 1;
                }
            } catch (IllegalArgumentException ignored) {
                // Unknown stage name: keep the default stage.
            }
        }
        celebration = new StoryEndingCelebration(context, "hujiahuwei", "狐假虎威",
                StoryEndingCelebration.Theme.FOREST, stageName == null || stageName.isEmpty());
        // Runs after the stage is final, so the engine starts whichever stage was restored or
        // requested.
        engine.restartStage();
    }

    /**
     * Ten palette buttons sit in two rows of five. (index % 5) - 2 gives columns -2..2 around the
     * centre, and the gap is capped at 68. Width 800: (800-50)/5 = 150, capped to 68, so index 7
     * (column 2, offset 0) sits at x 400. Width 300 gives a gap of 50, so index 0 sits at 150 -
     * 100 = 50.
     */
    private static float buttonX(float width, int index) {
        float gap = Math.min(68f, (width - 50f) / 5f);
        return width * 0.5f + ((index % 5) - 2) * gap;
    }

    /**
     * Indices 0-4 form the upper row at 203 units above the bottom; 5-9 form the lower row at 137
     * above it.
     */
    private static float buttonY(float height, int index) {
        return height - (index < 5 ? 203 : 137);
    }

    private static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    /**
     * Shared easing curve, so the view and the engine shape their timings the same way.
     */
    private static float smooth(float value) {
        return HuJiaStoryEngine.smoothstep(value);
    }

    /**
     * Ends the current gesture and stops any walking the engine is doing. dragged and the press
     * coordinates are left for the next ACTION_DOWN to reset.
     */
    private void reset() {
        touchDown = false;
        swiped = false;
        pressedSecret = false;
        touchMode = PHASE_ZERO;
        engine.stopMoving();
    }

    /**
     * Draws one side animal in world coordinates, eased by its hideProgress. Animals outside the
     * view plus a margin (330 for doves, 250 for others) are skipped. Example: scrollX 1000 and
     * width 800 draw a rabbit only when its distance is between 750 and 2050.
     */
    private void drawAnimal(Canvas canvas, ForestAnimalReactionRuntime.Animal value,
            float height, float time) {
        float limit = value.kind == ForestAnimalReactionRuntime.Kind.DOVE ? 330f : 250f;
        if (value.distance < scrollX - limit
                || value.distance > scrollX + viewport.scaledWidth + limit) {
            return;
        }
        // Eased 0..1 amount of the animal's hiding move; every kind below scales its offset by it.
        float hide = smooth(value.hideProgress);
        float x = value.distance;
        float y = WaveMath.waveHeight(x, height) - 3f;
        float size;
        String kind;
        switch (value.kind) {
            case RABBIT -> {
                kind = "rabbit";
                size = 79f;
                // Rabbits placed between x 2700 and 3100 slide further (94 instead of 66 units).
                x += (value.distance > 2700f && value.distance < 3100f ? 94f : 66f) * hide;
                // The absolute sine makes a series of hops while hideProgress runs, peaking 13
                // units high.
                y -= (float) Math.abs(Math.sin(value.hideProgress * Math.PI * 2.1f)) * 13f;
                // Only an idle rabbit gets the gentle 1.5-unit breathing bob.
                if (value.state == ForestAnimalReactionRuntime.State.IDLE) {
                    y += (float) Math.sin(time * 1.6f) * 1.5f;
                }
            }
            case DEER -> {
                kind = "deer";
                size = 116f;
                x += 90f * hide;
                // Ground height is resampled at the shifted x so the deer stays on the hill while
                // it runs, with a 6-unit bounce.
                y = WaveMath.waveHeight(x, height) - 3f
                        - (float) Math.sin(value.hideProgress * 3f * Math.PI) * 6f;
            }
            case MONKEY -> {
                kind = "monkey";
                size = 91f;
                float lift;
                // Monkeys in the 2700-3100 band climb further along and higher (204 right, 139 up)
                // than elsewhere (39 right, 123 up).
                if (value.distance > 2700f && value.distance < 3100f) {
                    x += 204f * hide;
                    lift = 139f;
                } else {
                    x += 39f * hide;
                    lift = 123f;
                }
                y -= lift * hide;
            }
            case DOVE -> {
                kind = "dove";
                size = 70f;
                // Doves before x 3000 fly further right (230 versus 106) and rise 184 units, with
                // a small flutter from the sine of hide.
                x += (value.distance < 3000f ? 230f : 106f) * hide;
                y -= 184f * hide + (float) Math.abs(Math.sin(hide * 12f)) * 8f;
            }
            default -> {
                kind = "rabbit";
                size = 90f;
            }
        }
        // Animals that are escaping or returning get a rocking lean. Doves take it from global
        // time, the others from time in their current state.
        boolean flip = value.state == ForestAnimalReactionRuntime.State.ESCAPE
                || value.state == ForestAnimalReactionRuntime.State.RETURN;
        float lean = value.kind == ForestAnimalReactionRuntime.Kind.DOVE
                ? (flip ? time * 17f : 0f)
                : (flip ? value.stateTime * 17f : 0f);
        // Only rabbits in the 2700-3100 band fade, going from opaque to clear as hide goes from
        // 0.70 to 0.98. For example, hide 0.84 gives an input of 0.5, halfway through the fade.
        float alpha = (value.kind == ForestAnimalReactionRuntime.Kind.RABBIT
                && value.distance > 2700f && value.distance < 3100f)
                ? 1f - smooth((hide - 0.70f) / 0.28f) : 1f;
        animals.draw(canvas, kind, x, y, size, null, time, lean, alpha);
    }

    /**
     * Draws the colouring page (large tiger, palette and start button) in screen-space design
     * units. During AWAKEN it fades that page out and shrinks and moves the tiger to its world
     * resting spot at x 370. merge eases from 0 to 1 over stage time 0.55 to 2.60 seconds.
     */
    private void drawAwakenTiger(Canvas canvas, float width, float height, float time) {
        boolean awakening = engine.stage == HuJiaStoryEngine.Stage.AWAKEN;
        float merge = awakening
                ? smooth((engine.stageTime - 0.55f) / 2.05f) : 0f;
        float groundY = height * 0.634f;
        // The outer save pairs with the final restore. When awakening, the alpha layer saved next
        // is closed by the restore inside the later awakening branch, so the glow ellipse fades
        // with (1 - merge) while the tiger drawn afterwards stays opaque.
        canvas.save();
        if (awakening) {
            canvas.saveLayerAlpha(0f, 0f, width, height,
                    (int) ((1f - merge) * 255f));
        }
        shapes.drawEllipse(canvas, width * 0.5f, groundY - 120f, 150f, 152f, 0x99ffffff);
        if (!awakening) {
            animals.draw(canvas, "tiger", width * 0.5f, groundY, TIGER_LARGE_SIZE,
                    engine.coloring.colors, time, 0f, 1f);
        }
        if (!awakening) {
            for (int index = 0; index < 10; index++) {
                float x = buttonX(width, index);
                float y = buttonY(height, index);
                // The selected colour gets a brighter ring, a faint halo and an animated sun
                // marker.
                shapes.drawDot(canvas, x, y, 29f,
                        index == engine.coloring.paletteIndex ? 0xaaffffff : 0x60ffffff);
                shapes.drawDot(canvas, x, y, 24f, HuJiaCopy.COLOR_VALUES[index]);
                if (index == engine.coloring.paletteIndex) {
                    shapes.drawEllipse(canvas, x, y, 27f, 27f, 0x22ffffff);
                    shapes.drawSun(canvas, x, y, time, 29f);
                }
            }
            drawStartButton(canvas, width, height, time);
        }
        if (awakening) {
            canvas.restore();
            // Moves from screen centre to the screen position of world x 370 as merge rises.
            // Example: width 800, scrollX 34, merge 0.5 gives 400 + (370 - 34 - 400) * 0.5 = 368.
            float hiddenX = width * 0.5f
                    + (370f - scrollX - width * 0.5f) * merge;
            float restY = WaveMath.waveSample(370f, height);
            float hiddenY = groundY + (restY - groundY) * merge;
            // Size shrinks from 262 to the walking size 135, so the tiger matches the one
            // drawCharacters later shows at x 370.
            float tigerSize = TIGER_LARGE_SIZE
                    + (TIGER_SIZE - TIGER_LARGE_SIZE) * merge;
            // The ground shadow only starts once merge passes 0.10 and is full by 0.86. Its alpha
            // (up to 75) is shifted into the top byte above the fixed green-grey RGB.
            float shadow = smooth((merge - 0.10f) / 0.76f);
            int shadowAlpha = Math.round(75f * shadow);
            float shadowWidth = 0.49f * tigerSize * (0.6f + shadow * 0.4f);
            float shadowHeight = 9f * (0.65f + shadow * 0.35f);
            shapes.drawEllipse(canvas, hiddenX, hiddenY + 4f,
                    shadowWidth, shadowHeight,
                    (shadowAlpha << 24) | 0x628a5e);
            animals.draw(canvas, "tiger", hiddenX, hiddenY, tigerSize,
                    engine.coloring.colors, time, 0f, 1f);
        }
        canvas.restore();
    }

    /**
     * Draws the start button only once awakening is allowed and sparkleProgress has begun. It
     * fades and springs in over SPARKLE_SECONDS and is hit-tested by isOverSecret.
     */
    private void drawStartButton(Canvas canvas, float width, float height, float time) {
        if (!engine.canAwaken() || sparkleProgress <= 0.001f) {
            return;
        }
        float shown = smooth(sparkleProgress);
        float centerX = width * 0.5f;
        float centerY = height - 58f;
        // Scale runs from 0.86 to 1 as the button appears, plus a bump of up to 0.07 from sin(pi *
        // sparkleProgress), which is largest at sparkleProgress 0.5.
        float spring = 0.86f + 0.14f * shown
                + (float) Math.sin(sparkleProgress * Math.PI) * 0.07f;
        // The layer covers the button rectangle plus 24 units of margin. Its alpha is kept in
        // 1..255 so a tiny but non-zero fade still creates a valid layer.
        int layer = canvas.saveLayerAlpha(
                centerX - 128f - 24f, centerY - 30f - 24f,
                centerX + 128f + 24f, centerY + 30f + 24f,
                Math.max(1, Math.min(255, Math.round(255f * shown))),
                Canvas.ALL_SAVE_FLAG);
        // The button rises 13 units into place as it fades in.
        canvas.translate(centerX, centerY + (1f - shown) * 13f);
        canvas.scale(spring, spring);
        if (pressedSecret) {
            canvas.scale(0.965f, 0.965f);
        }

        // The paint is shared with other drawing, so the shader is cleared before the plain-colour
        // shadow and rim are drawn.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x2854475b);
        canvas.drawRoundRect(-127f, -23f, 129f, 38f, 30f, 30f, paint);
        paint.setColor(0xeeffffff);
        canvas.drawRoundRect(-132f, -34f, 132f, 34f, 34f, 34f, paint);
        paint.setShader(new LinearGradient(-128f, -30f, 128f, 30f,
                0xffff956a, 0xffffc968, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(-128f, -30f, 128f, 30f, 30f, 30f, paint);
        // Cleared again after the gradient fill so the highlight strip, arrow and label use flat
        // colours.
        paint.setShader(null);
        paint.setColor(0x57ffffff);
        canvas.drawRoundRect(-115f, -23f, 115f, -16f, 4f, 4f, paint);

        float halo = 8f + (float) Math.sin(time * 2.8f) * 1.2f;
        shapes.drawDot(canvas, -98f, -2f, halo, 0xd9fff8e1);
        shapes.drawDot(canvas, -80f, -15f, 3f, 0xc7ffffff);
        shapes.drawDot(canvas, 97f, 0f, 18f, 0x62ffffff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.6f);
        paint.setColor(0xff9d696a);
        // Three strokes form the arrow on the right end of the button.
        canvas.drawLine(90f, 0f, 104f, 0f, paint);
        canvas.drawLine(98f, -7f, 105f, 0f, paint);
        canvas.drawLine(105f, 0f, 98f, 7f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextSize(25f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xff794b51);
        canvas.drawText("开始", -1f, 8.5f, paint);
        // Restores to the layer's save count, undoing the translate, both scales and the layer in
        // one step.
        canvas.restoreToCount(layer);
    }

    /**
     * Shows a sun marker where the player should act. In WALK and FREE it marks the tiger while it
     * stands still and that stage's progress is below 0.999. In SECRET it marks cameraX until the
     * tiger is revealed. Coordinates subtract scrollX because this runs after the world
     * translation has been restored.
     */
    private void drawWalkHint(Canvas canvas, float width, float height, float time) {
        float x;
        float y;
        if (engine.stage == HuJiaStoryEngine.Stage.WALK
                && !engine.isMoving && engine.walkProgress < 0.999f) {
            x = engine.getScrollX() - scrollX;
            y = WaveMath.waveSample(engine.getScrollX(), height) - 23f;
        } else if (engine.stage == HuJiaStoryEngine.Stage.FREE
                && !engine.isMoving && engine.freeProgress < 0.999f) {
            x = engine.getScrollX() - scrollX;
            y = WaveMath.waveSample(engine.getScrollX(), height) - 22f;
        } else if (engine.stage == HuJiaStoryEngine.Stage.SECRET && !engine.tigerRevealed) {
            x = engine.cameraX - scrollX;
            y = WaveMath.waveSample(engine.cameraX, height) - 45f;
        } else {
            return;
        }
        shapes.drawSun(canvas, x, y, time,
                engine.stage == HuJiaStoryEngine.Stage.WALK ? 47f
                        : engine.stage == HuJiaStoryEngine.Stage.FREE ? 39f : 46f);
    }

    /**
     * Works out fox and tiger positions for the current stage in world coordinates (drawn under
     * the world translation). A NaN x means that character is not drawn here.
     */
    private void drawCharacters(Canvas canvas, float width, float height, float time) {
        float foxX;
        float tigerX;
        float foxY;
        float tigerY;
        float tailLean = 0f;
        float foxScale = 1f;
        float foxAlpha = 1f;
        float tigerAlpha = 1f;
        boolean foxTurned = false;
        boolean tigerTurned = false;
        HuJiaStoryEngine.Stage stage = engine.stage;
        // While the engine is moving, the tiger's lean comes from engine.coloring.startX;
        // otherwise it stands upright.
        float tigerLean = engine.isMoving ? engine.coloring.startX : 0f;
        if (inSecretStage()) {
            tigerX = engine.cameraX;
            foxX = engine.cameraTarget + (float) Math.sin(time * 0.34f) * 2f;
            if (stage == HuJiaStoryEngine.Stage.SECRET_INTRO) {
                smooth(engine.stageTime / 4f);
            }
            foxY = WaveMath.waveSample(foxX, height) + 9f;
            tigerY = WaveMath.waveSample(tigerX, height);
            // The tiger stays faintly visible at 0.14 alpha and becomes fully opaque as
            // getTigerReveal reaches 1.
            tigerAlpha = 0.14f + engine.getTigerReveal() * 0.86f;
        } else if (stage == HuJiaStoryEngine.Stage.AWAKEN) {
            // drawAwakenTiger draws the tiger during AWAKEN, so it is skipped here, and the fox is
            // hidden by zero alpha.
            tigerX = Float.NaN;
            tigerY = Float.NaN;
            foxX = 520f;
            foxY = WaveMath.waveSample(foxX, height);
            foxAlpha = 0f;
        } else switch (stage) {
            case ENCOUNTER -> {
                // Fallback for when the stage-change block in onDraw has not yet set it. The fox
                // starts at least 80 units right of its resting spot and 78 beyond the right edge.
                // Example: scrollX 34, width 800 gives at least 912.
                if (Float.isNaN(encounterX)) {
                    encounterX = Math.max(WaveMath.leadPosition(0f) + 80f,
                            scrollX + width + 78f);
                }
                // The fox walks in from the right edge towards its resting spot.
                MotionTiming.applyFrame(pathState, engine.stageTime, encounterX,
                        WaveMath.leadPosition(0f));
                foxX = pathState.position;
                foxTurned = pathState.visible;
                foxScale = pathState.scale;
                tailLean = pathState.wobble;
                // The tiger stays at x 370, where AWAKEN left it and where the intro camera target
                // centres it.
                tigerX = 370f;
                foxY = WaveMath.waveSample(foxX, height) + 7f;
                tigerY = WaveMath.waveSample(tigerX, height);
            }
            case CLAIM, DOUBT -> {
                foxX = WaveMath.leadPosition(0f);
                tigerX = 370f;
                foxY = WaveMath.waveSample(foxX, height) + 7f;
                tigerY = WaveMath.waveSample(tigerX, height);
                foxTurned = true;
            }
            case PROPOSE -> {
                foxX = WaveMath.leadPosition(0f);
                tigerX = 370f;
                foxY = WaveMath.waveSample(foxX, height) + 7f;
                tigerY = WaveMath.waveSample(tigerX, height);
                // Fills pathState from stage time for the fox's exit, giving its facing and
                // horizontal squash.
                MotionTiming.applyExit(pathState, engine.stageTime, foxX);
                foxTurned = pathState.visible;
                foxScale = pathState.scale;
            }
            case FREE_TRANSITION -> {
                tigerX = engine.getTransitionX();
                tigerY = WaveMath.waveSample(tigerX, height);
                foxX = engine.cameraTarget;
                foxY = WaveMath.waveSample(foxX, height) + 7f;
                tigerLean = engine.coloring.startX;
            }
            case FREE -> {
                tigerX = engine.getScrollX();
                tigerY = WaveMath.waveSample(tigerX, height);
                foxX = engine.cameraTarget;
                foxY = WaveMath.waveSample(foxX, height) + 7f;
                tigerTurned = engine.isTurning();
            }
            case KNOWLEDGE -> {
                tigerX = engine.getScrollX();
                tigerY = WaveMath.waveSample(tigerX, height);
                // The fox enters from past the right edge and eases to 195 units ahead of the
                // tiger between stage time 0.15 and 2.75. Example: at stage time 1.45 the easing
                // input is 0.5, halfway along.
                float start = scrollX + width + Math.max(70f, 72.799995f);
                float arrive = smooth((engine.stageTime - 0.15f) / 2.6f);
                foxX = start + (tigerX + 195f - start) * arrive;
                foxY = WaveMath.waveSample(foxX, height) + 7f;
                // The tail keeps wagging until the fox has essentially arrived.
                if (arrive < 0.999f) tailLean = engine.stageTime * 5.8f;
                foxTurned = true;
            }
            // Covers WALK and the later story stages. PROUD, BELIEVE and REVEAL pin the pair at
            // 2520 and 2715, the same 195-unit spacing used in KNOWLEDGE.
            default -> {
                tigerX = engine.getScrollX();
                foxX = engine.getWalkAngle();
                if (stage == HuJiaStoryEngine.Stage.PROUD
                        || stage == HuJiaStoryEngine.Stage.BELIEVE
                        || stage == HuJiaStoryEngine.Stage.REVEAL) {
                    tigerX = 2520f;
                    foxX = 2715f;
                }
                foxY = WaveMath.waveSample(foxX, height) + 7f;
                tigerY = WaveMath.waveSample(tigerX, height);
            }
        }

        // The fox is drawn before the tiger so the tiger overlaps it. It is culled with a 156-unit
        // margin and skipped when hidden or unplaced.
        if (foxAlpha > 0.005f && !Float.isNaN(foxX)
                && foxX > scrollX - 156f && foxX < scrollX + width + 156f) {
            shapes.drawEllipse(canvas, foxX, foxY + 4f, 47.84f,
                    7f, 0x31678460);
            // The tail wags with time while walking, except in stages where the fox waits or
            // approaches on its own.
            boolean walking = (engine.isMoving || stage == HuJiaStoryEngine.Stage.SECRET_INTRO)
                    && stage != HuJiaStoryEngine.Stage.KNOWLEDGE
                    && stage != HuJiaStoryEngine.Stage.FREE_TRANSITION
                    && stage != HuJiaStoryEngine.Stage.FREE;
            if (walking) tailLean = time * 5.8f;
            canvas.save();
            // Squashes the fox horizontally about its own x; only x is scaled, so the pivot height
            // does not move it vertically.
            if (foxScale < 0.999f) {
                float pivotY = foxY - 46.8f;
                canvas.translate(foxX, pivotY);
                canvas.scale(foxScale, 1f);
                canvas.translate(-foxX, -pivotY);
            }
            animals.drawAnimal(canvas, "fox", foxX, foxY, FOX_SIZE, null, time,
                    tailLean, foxAlpha, foxTurned);
            canvas.restore();
        }
        if (!Float.isNaN(tigerX)) {
            shapes.drawEllipse(canvas, tigerX, tigerY + 4f, 66.15f,
                    9f, 0x4b628a5e);
            canvas.save();
            // In FREE the tiger is scaled horizontally about its feet by getTurnScale, so turning
            // happens in place.
            if (stage == HuJiaStoryEngine.Stage.FREE) {
                canvas.translate(tigerX, tigerY);
                canvas.scale(engine.getTurnScale(), 1f);
                canvas.translate(-tigerX, -tigerY);
            }
            animals.drawAnimal(canvas, "tiger", tigerX, tigerY, TIGER_SIZE,
                    engine.coloring.colors, time, tigerLean, tigerAlpha,
                    tigerTurned);
            canvas.restore();
        }
    }

    /**
     * Close-up stages draw the characters behind the midground layer instead of in front of it.
     * WALK switches to close-up once the tiger reaches x 2050.
     */
    private boolean isCloseUp() {
        return switch (engine.stage) {
            case PROUD, BELIEVE, REVEAL, SECRET, SECRET_INTRO, FREE_TRANSITION -> true;
            case WALK -> engine.getScrollX() >= 2050f;
            default -> false;
        };
    }

    /**
     * Hit box for the start button in screen-space design units. It only counts while the button
     * is showing. The button is centred at height - 58, and the box is 142 units each side and 19
     * to 94 units above the bottom, a little larger than the drawn 132 by 34 shape.
     */
    private boolean isOverSecret(float x, float y) {
        return engine.canAwaken() && sparkleProgress > 0.001f
                && Math.abs(x - viewport.scaledWidth * 0.5f) < 142f
                && y > viewport.scaledHeight - 94f
                && y < viewport.scaledHeight - 19f;
    }

    private boolean inSecretStage() {
        return engine.stage == HuJiaStoryEngine.Stage.SECRET
                || engine.stage == HuJiaStoryEngine.Stage.SECRET_INTRO;
    }

    /**
     * Draws the world layers without the icon bar, palette or celebration, using the same order as
     * the non-colouring branch of onDraw. The memory recorder calls it with its own canvas; no
     * viewport scale is applied here.
     */
    private void drawScene(Canvas canvas) {
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        float totalTime = engine.totalTime;
        canvas.save();
        shapes.drawSky(canvas, width, height, totalTime, scrollX,
                engine.stage == HuJiaStoryEngine.Stage.FREE
                        || engine.stage == HuJiaStoryEngine.Stage.KNOWLEDGE
                        ? engine.freeProgress : -1f);
        canvas.save();
        canvas.translate(-scrollX, 0f);
        shapes.drawGround(canvas, scrollX, width, height, totalTime);
        boolean closeUp = isCloseUp();
        shapes.drawScenery(canvas, scrollX, width, height, totalTime, closeUp);
        if (engine.stage == HuJiaStoryEngine.Stage.FREE) {
            shapes.drawHaze(canvas, scrollX, width, height,
                    engine.freeProgress, totalTime);
        }
        drawBirds(canvas, width, height, totalTime, false);
        if (closeUp) {
            drawCharacters(canvas, width, height, totalTime);
            shapes.drawMidground(canvas, scrollX, width, height, totalTime, true);
        } else {
            if (engine.stage == HuJiaStoryEngine.Stage.FREE
                    || engine.stage == HuJiaStoryEngine.Stage.KNOWLEDGE) {
                shapes.drawFarObjects(canvas, scrollX, width, height, totalTime);
            } else {
                shapes.drawMidground(canvas, scrollX, width, height, totalTime, false);
            }
            drawCharacters(canvas, width, height, totalTime);
        }
        drawBirds(canvas, width, height, totalTime, true);
        canvas.restore();
        canvas.restore();
    }

    /**
     * Called twice per frame: before the characters with doveOnly false, and after them with true,
     * so doves fly in front. The animal list depends on the stage: mid list in the secret and
     * transition stages, near list in WALK, far list in FREE and KNOWLEDGE, none otherwise.
     */
    private void drawBirds(Canvas canvas, float width, float height,
            float time, boolean doveOnly) {
        ForestAnimalReactionRuntime.Animal[] items = inSecretStage()
                ? engine.runtime.midAnimals
                : engine.stage == HuJiaStoryEngine.Stage.FREE_TRANSITION
                ? engine.runtime.midAnimals
                : engine.stage == HuJiaStoryEngine.Stage.WALK
                ? engine.runtime.nearAnimals
                : engine.stage == HuJiaStoryEngine.Stage.FREE
                || engine.stage == HuJiaStoryEngine.Stage.KNOWLEDGE
                ? engine.runtime.farAnimals : null;
        if (items != null) {
            for (ForestAnimalReactionRuntime.Animal value : items) {
                if ((value.kind == ForestAnimalReactionRuntime.Kind.DOVE) == doveOnly) {
                    drawAnimal(canvas, value, height, time);
                }
            }
        }
        // In the close-up story stages the fourth near animal is drawn at its fully flown pose,
        // matching drawAnimal's dove case with hide at 1: 230 units right, 184 up, plus the bob
        // term sin(12) * 8.
        if (doveOnly && (engine.stage == HuJiaStoryEngine.Stage.PROUD
                || engine.stage == HuJiaStoryEngine.Stage.BELIEVE
                || engine.stage == HuJiaStoryEngine.Stage.REVEAL
                || engine.stage == HuJiaStoryEngine.Stage.SECRET_INTRO
                || engine.stage == HuJiaStoryEngine.Stage.SECRET
                || engine.stage == HuJiaStoryEngine.Stage.FREE_TRANSITION)) {
            ForestAnimalReactionRuntime.Animal dove = engine.runtime.nearAnimals[3];
            if (dove.distance > scrollX - 340f
                    && dove.distance < scrollX + viewport.scaledWidth + 340f) {
                float y = WaveMath.waveHeight(dove.distance, height) - 3f
                        - 184f - (float) Math.abs(Math.sin(12f)) * 8f;
                animals.draw(canvas, "dove", dove.distance + 230f, y, 70f,
                        null, time, 0f, 1f);
            }
        }
    }


    /**
     * Camera target per stage, which onDraw eases toward. Intro stages put x 370 at 42% of the
     * width (width 800 gives 370 - 336 = 34). WALK follows the tiger at 36% within 0 to 3200 -
     * width; tiger at 1500 with width 800 gives 1212. The free stages follow at 42% up to 7800 -
     * width. Other stages centre x 2695 without clamping.
     */
    private float targetScroll() {
        float width = viewport.scaledWidth;
        return switch (engine.stage) {
            case AWAKEN, ENCOUNTER, CLAIM, DOUBT, PROPOSE -> Math.max(0f,
                    370f - width * 0.42f);
            case COLORING -> 0f;
            case WALK -> {
                float last = 3200f - width;
                yield Math.max(0f, Math.min(last, engine.getScrollX() - width * 0.36f));
            }
            case PROUD, BELIEVE, REVEAL -> Math.max(0f, 2520f - width * 0.36f);
            case SECRET_INTRO -> Math.max(0f, engine.cameraX - width * 0.34f);
            case FREE_TRANSITION, FREE, KNOWLEDGE -> {
                float max = 7800f - width;
                yield Math.max(0f, Math.min(max, engine.getScrollX() - width * 0.42f));
            }
            default -> 2695f - width * 0.5f;
        };
    }

    /**
     * Caps the zoom at 1.7, so the ending tiger is never larger than 1.7 * 142 = 241.4 units.
     */
    private void drawEndingTiger(Canvas canvas, float centerX, float centerY,
            float scale, float time) {
        animals.draw(canvas, "tiger", centerX, centerY,
                Math.min(scale, 1.7f) * 142f, engine.coloring.colors,
                time, 0f, 1f);
    }

    /**
     * Runs from a posted message. If the view was paused meanwhile, it clears finishPosted so the
     * next active frame posts it again instead of finishing a hidden screen.
     */
    private void finishActivity() {
        if (!active) {
            finishPosted = false;
            return;
        }
        if (getContext() instanceof Activity activity && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Zeroing lastFrameMillis makes the first frame after a pause use dt 0 rather than the paused
     * time. The invalidate restarts the frame loop that pause stopped.
     */
    void resume() {
        active = true;
        lastFrameMillis = 0L;
        audio.resume();
        celebration.onShow();
        postInvalidateOnAnimation();
    }

    /**
     * Engine callback; persists the engine's state immediately.
     */
    @Override
    public void flush() {
        progressSaver.save(engine);
    }

    @Override
    public void playEffect(HuJiaStoryEngine.Fx fx) {
        audio.playSfx(fx);
    }

    @Override
    public boolean isLineDone(HuJiaCopy.Line line) {
        return audio.isLineFinished(line);
    }

    @Override
    public void speakLine(HuJiaCopy.Line line) {
        audio.playLine(line);
    }

    @Override
    public void playMusic(HuJiaStoryEngine.Music music) {
        audio.switchMusic(music);
    }

    /**
     * Movement is stopped before saving so the saved state is a standing one. With active false,
     * onDraw stops reposting frames.
     */
    void pause() {
        active = false;
        engine.stopMoving();
        progressSaver.save(engine);
        celebration.onHide();
        audio.pause();
    }

    /**
     * Final teardown. active stays false, so no frame reposts itself after this.
     */
    void release() {
        active = false;
        celebration.dispose();
        audio.shutdown();
    }

    /**
     * The frame loop. It advances the engine by a dt capped at 0.05 s (a 200 ms gap still counts
     * as 0.05), eases the camera, and paints the world under a scale to design units. Screen-space
     * overlays come after the world translation is restored. The loop reposts itself while active
     * and attached.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        float dt = lastFrameMillis <= 0L ? 0f
                : Math.min(0.05f, (now - lastFrameMillis) / 1000f);
        lastFrameMillis = now;
        if (active) {
            // Walking input is applied before engine.update so this frame's step includes it.
            if (swiped && touchMode == PHASE_THREE) {
                engine.moveWalk(dt, swipeDirection >= 0f);
            }
            engine.update(dt);
            if (engine.stage == HuJiaStoryEngine.Stage.COLORING
                    && engine.canAwaken()) {
                sparkleProgress = Math.min(1f,
                        sparkleProgress + dt / SPARKLE_SECONDS);
            } else {
                sparkleProgress = 0f;
            }
            // In KNOWLEDGE the celebration is started and advanced every frame. It counts as done
            // only after 3.10 s of stage time and once the KNOWLEDGE narration line has finished.
            if (engine.stage == HuJiaStoryEngine.Stage.KNOWLEDGE) {
                celebration.start();
                boolean done = engine.stageTime >= 3.10f
                        && audio.isLineFinished(HuJiaCopy.Line.KNOWLEDGE);
                celebration.advance(dt, done, !done);
            }
        }
        float totalTime = engine.totalTime;
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        if (lastStage != engine.stage) {
            // Entering COLORING snaps the camera to the page origin instead of easing there.
            if (engine.stage == HuJiaStoryEngine.Stage.COLORING) scrollX = 0f;
            if (engine.stage == HuJiaStoryEngine.Stage.ENCOUNTER) {
                // The fox's entrance start is fixed once per ENCOUNTER. The engine is given the
                // walk's end time plus 0.08 s, so the stage can wait for the fox to arrive.
                encounterX = Math.max(WaveMath.leadPosition(0f) + 80f,
                        scrollX + width + 78f);
                engine.encounterTime = MotionTiming.travelEnd(encounterX,
                        WaveMath.leadPosition(0f)) + 0.08f;
            }
            lastStage = engine.stage;
        }
        float speed = engine.stage == HuJiaStoryEngine.Stage.FREE_TRANSITION ? 3.4f : 3.0f;
        // Exponential easing: each frame closes a share min(1, max(0.004, dt * speed)) of the gap.
        // Example: dt 1/60 with speed 3 closes 5% of the distance; with dt 0 the 0.004 floor still
        // moves it slightly.
        scrollX += (targetScroll() - scrollX)
                * Math.min(1f, Math.max(0.004f, dt * speed));

        canvas.save();
        canvas.scale(viewport.getScale(), viewport.getScale());
        // The sky is drawn before the world translation, and receives scrollX itself.
        shapes.drawSky(canvas, width, height, totalTime, scrollX,
                engine.stage == HuJiaStoryEngine.Stage.FREE
                        || engine.stage == HuJiaStoryEngine.Stage.KNOWLEDGE
                        ? engine.freeProgress : -1f);
        boolean coloring = engine.stage == HuJiaStoryEngine.Stage.COLORING;
        canvas.save();
        canvas.translate(-scrollX, 0f);
        shapes.drawGround(canvas, scrollX, width, height, totalTime);
        boolean closeUp = isCloseUp();
        shapes.drawScenery(canvas, scrollX, width, height, totalTime, closeUp);
        if (engine.stage == HuJiaStoryEngine.Stage.FREE) {
            shapes.drawHaze(canvas, scrollX, width, height,
                    engine.freeProgress, totalTime);
        }
        // The colouring page shows only the midground behind the large tiger; animals and the
        // walking characters appear from AWAKEN on.
        if (coloring) {
            shapes.drawMidground(canvas, scrollX, width, height, totalTime, false);
        } else {
            drawBirds(canvas, width, height, totalTime, false);
            if (closeUp) {
                drawCharacters(canvas, width, height, totalTime);
                shapes.drawMidground(canvas, scrollX, width, height, totalTime, true);
            } else {
                if (engine.stage == HuJiaStoryEngine.Stage.FREE
                        || engine.stage == HuJiaStoryEngine.Stage.KNOWLEDGE) {
                    shapes.drawFarObjects(canvas, scrollX, width, height, totalTime);
                } else {
                    shapes.drawMidground(canvas, scrollX, width, height, totalTime, false);
                }
                drawCharacters(canvas, width, height, totalTime);
            }
            drawBirds(canvas, width, height, totalTime, true);
        }
        canvas.restore();
        // Screen-space layers from here on: the colouring tiger, the hint marker, then either the
        // icon bar or, in KNOWLEDGE, the celebration instead.
        if (coloring || engine.stage == HuJiaStoryEngine.Stage.AWAKEN) {
            drawAwakenTiger(canvas, width, height, totalTime);
        }
        drawWalkHint(canvas, width, height, totalTime);
        if (engine.stage != HuJiaStoryEngine.Stage.KNOWLEDGE) {
            controls.draw(canvas, width, audio.isSoundEnabled());
        } else {
            celebration.drawCelebration(canvas, paint, width, height,
                    totalTime, celebrationDrawer);
        }
        canvas.restore();

        // The story run records a frame of the scene for the memory recorder, with an idle flag
        // that is true when no gesture is active and the engine is not moving.
        if (active && memoryRecorder != null && viewport.scaledWidth > 0f
                && viewport.scaledHeight > 0f) {
            memoryRecorder.capture(engine.stage.name(), engine.stageTime, 0,
                    touchMode == PHASE_ZERO && !engine.isMoving,
                    viewport.scaledWidth, viewport.scaledHeight,
                    scene -> drawScene(scene));
        }
        // Finishing is posted once rather than done mid-draw; finishActivity checks active again
        // when it runs.
        if (active && celebration.isFinished() && !finishPosted) {
            finishPosted = true;
            post(() -> finishActivity());
        }
        // Frames are only rescheduled while attached to a window and active, which ends the loop
        // on pause or detach.
        if (active && getWindowToken() != null) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The camera snaps to its target after a resize so the scene does not pan in from a stale
        // offset.
        viewport.setScreenSize(width, height);
        scrollX = targetScroll();
    }

    /**
     * All coordinates are converted to design units first. ACTION_DOWN picks touchMode from the
     * stage and the press point, and MOVE and UP act according to that mode. Every event is
     * consumed, and in KNOWLEDGE touches are ignored entirely.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (engine.stage == HuJiaStoryEngine.Stage.KNOWLEDGE) {
            return true;
        }
        float x = viewport.toDesignX(event.getX());
        float y = viewport.toDesignY(event.getY());
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastX = x;
            downX = x;
            lastY = y;
            downY = y;
            touchDown = true;
            dragged = false;
            swiped = false;
            pressedSecret = false;
            touchMode = PHASE_ZERO;
            swipeDirection = 0f;
            dragAccumulator = 0f;
            // The icon bar gets first claim on a press; if it takes it, the stage-specific
            // handling is skipped.
            if (controls.beginPress(x, y, viewport.scaledWidth)) {
                invalidate();
                return true;
            }
            if (engine.stage == HuJiaStoryEngine.Stage.COLORING) {
                if (isOverSecret(x, y)) {
                    touchMode = PHASE_TWO;
                    pressedSecret = true;
                } else {
                    touchMode = PHASE_ONE;
                }
            } else if (engine.stage == HuJiaStoryEngine.Stage.WALK) {
                // Walking only starts from presses in the band between 36% and 92% of the height,
                // which leaves the icon bar and the palette area out.
                if (y > viewport.scaledHeight * 0.36f
                        && y < viewport.scaledHeight * 0.92f) {
                    touchMode = PHASE_THREE;
                }
            } else if (engine.stage == HuJiaStoryEngine.Stage.FREE) {
                // Hit box of 106 by 118 units around a point 56 units above the ground at
                // engine.getScrollX(), the x that drawCharacters uses for the tiger in FREE. A
                // press there starts walking at once in the facing direction.
                float foxPointX = engine.getScrollX() - scrollX;
                float foxPointY = WaveMath.waveSample(engine.getScrollX(),
                        viewport.scaledHeight) - 56f;
                if (Math.abs(x - foxPointX) < 106f && Math.abs(y - foxPointY) < 118f) {
                    touchMode = PHASE_THREE;
                    swiped = true;
                    swipeDirection = engine.facingRight ? 1f : -1f;
                }
            } else if (engine.stage == HuJiaStoryEngine.Stage.SECRET) {
                touchMode = 4;
            }
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            // A press that began on the icon bar keeps tracking it, so the bar can follow which
            // icon is under the finger.
            if (controls.isPressed()) {
                controls.updatePressTarget(x, y, viewport.scaledWidth);
                invalidate();
                return true;
            }
            dragged |= Math.abs(x - downX) > 9f || Math.abs(y - downY) > 9f;
            if (touchMode == PHASE_THREE) {
                float deltaX = x - lastX;
                dragAccumulator += deltaX;
                // Example: moves of 3 then 3 units sum to 6, past 5.5, so the direction becomes +1
                // and the sum restarts at 0.
                if (Math.abs(dragAccumulator) >= 5.5f) {
                    swipeDirection = dragAccumulator > 0f ? 1f : -1f;
                    dragAccumulator = 0f;
                }
                // In WALK, movement only starts after the finger has moved past the 9-unit
                // threshold; in FREE, swiped was already set on press.
                if (dragged || swiped) {
                    swiped = true;
                }
            } else if (touchMode == 4) {
                // Camera drag in SECRET, amplified 1.22 times the finger's horizontal movement.
                float amount = (x - lastX) * 1.22f;
                engine.dragCamera(amount);
            } else if (touchMode == PHASE_TWO) {
                pressedSecret = isOverSecret(x, y);
            }
            lastX = x;
            lastY = y;
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            if (controls.isPressed()) {
                // Command 1 saves progress, pauses audio and closes the Activity; 2 toggles sound;
                // 3 replays the current narration line.
                int command = controls.endPress(x, y, viewport.scaledWidth);
                if (command == 1) {
                    progressSaver.save(engine);
                    audio.pause();
                    ((Activity) getContext()).finish();
                } else if (command == 2) {
                    audio.toggleSound();
                } else if (command == 3) {
                    engine.replayLine();
                }
                reset();
                invalidate();
                return true;
            }
            // The start button fires only if the release is still over it, so sliding off cancels
            // the press. The memory recorder is reset before awakening starts.
            if (touchMode == PHASE_TWO && isOverSecret(x, y)) {
                if (engine.canAwaken()) {
                    if (memoryRecorder != null) memoryRecorder.reset();
                    engine.startAwaken();
                } else {
                    audio.playLine(HuJiaCopy.Line.COLORING);
                }
            } else if (touchMode == PHASE_ONE
                    && engine.stage == HuJiaStoryEngine.Stage.COLORING) {
                boolean tilePressed = false;
                // Palette buttons are checked before the tiger, using a 30 by 31 unit box around
                // each button centre. The first match selects that colour.
                for (int index = 0; index < 10; index++) {
                    if (Math.abs(x - buttonX(viewport.scaledWidth, index)) < 30f
                            && Math.abs(y - buttonY(viewport.scaledHeight, index)) < 31f) {
                        engine.selectColoringLine(index);
                        tilePressed = true;
                        break;
                    }
                }
                if (!tilePressed) {
                    // Otherwise the tap is tested against the large colouring tiger, which is
                    // drawn at half width and 63.4% height. A negative cell means no paintable
                    // part was hit.
                    int cell = animals.hitTest(x, y, viewport.scaledWidth * 0.5f,
                            viewport.scaledHeight * 0.634f, TIGER_LARGE_SIZE);
                    if (cell >= 0) engine.paintCell(cell);
                }
            } else if (touchMode == 4 && !dragged
                    && Math.abs(x - (engine.cameraX - scrollX)) < 75f) {
                // A tap within 75 units of the tiger that was not a drag nudges the camera: back
                // 36 when the reveal is past 0.42, forward 48 otherwise.
                engine.dragCamera(engine.getTigerReveal() > 0.42f ? -36f : 48f);
            }
            reset();
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture clears the icon-bar press and the touch state without running
            // any command.
            controls.reset();
            reset();
            invalidate();
        }
        return true;
    }

}

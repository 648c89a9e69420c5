/*
 * Runs and paints an interactive story scene on a custom View: a shield-coloring step, then a
 * sequence of market stages whose state lives in ZiXiangStoryEngine. Each onDraw advances the
 * engine, the confetti and two eased anchor points by a clamped frame delta, paints the stage in
 * ScreenScaler design units, and re-posts itself while active and attached. Touches are mapped
 * into the same design space; the icon bar gets the first claim, and otherwise they become engine
 * flags and drag or choice calls for the current stage. The engine calls back into
 * StoryAudioController and the confetti spawner. Progress is saved through StoryProgressStore
 * unless a start stage was given, and the host drives pauseScene, resumeScene and stopScene.
 */
package com.renriren.story.zixiangmaodun;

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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

/**
 * Holds only presentation state such as easing, press tracking and particles. It reads and also
 * writes the engine's public fields directly: holding, spearHeld and questionFrozen are set from
 * touch handling.
 */
final class ZiXiangStoryView extends View {
    private static final float PANEL_Y_RATIO = 0.43f;
    private static final float FIXED_GAP = 61f;
    /**
     * The start button is centered 62 design units above the bottom edge, one unit more than its
     * 61-unit height.
     */
    private static final float CENTER_Y_OFFSET = FIXED_GAP + 1f;
    /**
     * Palette slots 0–4 sit 217 units above the bottom and slots 5 and up sit 137 units above it,
     * so the two rows are 80 units apart.
     */
    private static final float TOP_ROW_OFFSET = 217f;
    private static final float BOTTOM_ROW_OFFSET = 137f;

    /**
     * Position and scale eased toward a target each frame. updateTargets feeds the targets, and
     * drawing and hit tests read the eased values.
     */
    private static final class AnimatedPoint {
        float pointX;
        float pointY;
        float pointScale;
        boolean initialized;

        void moveTo(float targetX, float targetY, float targetScale, float deltaTime, boolean instant) {
            // The first call snaps to the target, so an anchor does not glide in from (0, 0).
            if (!initialized) {
                pointX = targetX;
                pointY = targetY;
                pointScale = targetScale;
                initialized = true;
                return;
            }
            // Exponential easing independent of frame rate. At 60 fps deltaTime≈0.0167 gives
            // blend≈1−e^−0.097≈0.092, so about 9% of the remaining gap closes per frame. A
            // negative delta is clamped to 0 and leaves the point still, and instant forces blend
            // 1.
            float blend = instant ? 1f : 1f - (float) Math.exp(-Math.max(0f, deltaTime) * 5.8f);
            pointX += (targetX - pointX) * blend;
            pointY += (targetY - pointY) * blend;
            pointScale += (targetScale - pointScale) * blend;
        }
    }

    /**
     * One confetti dot. life counts down in seconds from maxLife, and their ratio sets both the
     * alpha and the radius in drawParticles.
     */
    private static final class Particle {
        float posX;
        float posY;
        float velX;
        float velY;
        float life;
        float maxLife;
        int colorValue;
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Maps screen pixels to design space. Its scaledWidth and scaledHeight are the scene size that
     * every layout helper and hit test here works in.
     */
    private final ScreenScaler viewport = new ScreenScaler();
    /**
     * Icon bar drawn on every frame except END. It gets the first claim on each press in
     * onTouchEvent.
     */
    private final StoryIconBar menu = new StoryIconBar();
    // Seeded so the confetti is deterministic.
    private final Random random = new Random(1337);
    private final ArrayList<Particle> particles = new ArrayList<>();
    private final ZiXiangStoryEngine engine;
    private final StoryAudioController narrator;
    private final StoryProgressStore progressStore;
    /**
     * True when a non-empty start stage name was passed. Such sessions skip every progress save
     * and markFinished call here, and get no memory recorder.
     */
    private final boolean hasStartStage;
    private final StoryEndingCelebration.FigureDrawer heroDrawer;

    /**
     * Null whenever hasStartStage is true, so each use checks for null first.
     */
    private final StoryMemoryRecorder memoryRecorder;

    /**
     * downX/downY fix where the gesture began; the spear drag and the MARKET tap test use offsets
     * from here.
     */
    private float downX;
    private float downY;
    /**
     * lastX/lastY hold the previous event's position, for the bubble drag, which moves by
     * per-event deltas.
     */
    private float lastX;
    private float lastY;
    /**
     * Uptime in ms of the previous frame. 0 makes the next frame use a zero delta.
     */
    private long lastFrameTime;
    private boolean active = true;
    /**
     * Start-button press state. It is set on down only inside the button and cleared once the
     * finger leaves it.
     */
    private boolean pressed;
    /**
     * WHAT_IF press tracking. pressedIndex is the coin the press began on, and hovering stays true
     * only while the finger stays within that coin's radius plus 12.
     */
    private boolean hovering;
    private int pressedIndex = -1;
    /**
     * Guards the one-time markFinished/save that both onDraw and handleEnding may perform.
     */
    private boolean finished;
    /**
     * Keeps handleEnding to one pending post. handleEnding clears it when it bails out, so a later
     * frame can post again.
     */
    private boolean celebrationPosted;

    /**
     * Start-button reveal from 0 to 1. It ramps only during COLORING after a color is painted and
     * resets to 0 elsewhere.
     */
    private float shieldGlow;
    /**
     * Progress of the stage-index transition handed to drawMorphingFigure. Starting at 1 means no
     * transition plays before the first stage change.
     */
    private float tabAnimation = 1f;
    /**
     * Eased 0–1 weights showing whether the shield group of stages (smoothedShield) or the
     * question group (smoothedWhatIf) is current.
     */
    private float smoothedShield;
    private float smoothedWhatIf;
    /**
     * Stage indices from stageIndex; previousStageIndex is the one being morphed away from.
     */
    private int previousStageIndex;
    private int currentStageIndex;
    /**
     * Cache key for the start-button gradient. The shader is rebuilt only when the button width
     * changes.
     */
    private float gradientWidth = -1f;
    private LinearGradient gradient;
    /**
     * Last mood sent to playBgm, so music switches only when the mood changes.
     */
    private String lastMood = "";

    private final AnimatedPoint primaryAnchor = new AnimatedPoint();
    private final AnimatedPoint secondaryAnchor = new AnimatedPoint();

    private StoryEndingCelebration celebration;

    /**
     * Order matters. The narrator and progressStore exist before the engine so its callback can
     * use them, saved progress is loaded before the start-stage override so the override wins, and
     * replay runs last once every field is set.
     */
    ZiXiangStoryView(Context context, String initialStage) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setContentDescription("自相矛盾互动故事，给盾牌涂色，走进楚国集市。");
        hasStartStage = initialStage != null && !initialStage.isEmpty();
        progressStore = new StoryProgressStore(context);
        narrator = new StoryAudioController(context);
        celebration = createCelebration();
        // The recorder is given the story script and only exists for normal, non-start-stage runs.
        memoryRecorder = hasStartStage ? null : new StoryMemoryRecorder(context, StoryScript.shieldContradictionStory());
        engine = new ZiXiangStoryEngine(new ZiXiangStoryEngine.Callback2() {
            @Override public void showLine(ZiXiangCopy.Line line) { narrator.playLine(line); }
            @Override public void showEffectAt(float x, float y) { spawnConfetti(x, y); }
            @Override public boolean isLineDone(ZiXiangCopy.Line line) { return narrator.isLineActive(line); }
            @Override public boolean isSpeaking() { return narrator.isSpeaking(); }
            @Override public void playCue(ZiXiangStoryEngine.Cue cue) { narrator.playSfx(cue); }
            // Engine save point. It is skipped for start-stage sessions so they leave stored
            // progress untouched.
            @Override public void endBatch() {
                if (!hasStartStage) {
                    progressStore.save(engine);
                }
            }
        });
        progressStore.load(engine);
        if (hasStartStage) {
            try {
                // Stage.valueOf is case-sensitive, so the name is upper-cased with Locale.US to
                // avoid locale-specific case rules.
                engine.stage = ZiXiangStoryEngine.Stage.valueOf(initialStage.toUpperCase(Locale.US));
            } catch (IllegalArgumentException ignored) {
                // Unknown stage names are ignored.
            }
        }
        // Lets the celebration card draw the painted shield (engine.cells) without knowing about
        // this view.
        heroDrawer = (figureCanvas, x, y, scale, heroTime) -> drawHeroFace(figureCanvas, x, y, scale, heroTime);
        engine.replay();
    }

    /**
     * The last flag is true only for normal runs, matching the cases where progress is recorded.
     */
    private StoryEndingCelebration createCelebration() {
        return new StoryEndingCelebration(getContext(), "zixiangmaodun", "自相矛盾",
                StoryEndingCelebration.Theme.ANCIENT, !hasStartStage);
    }

    /**
     * Tap hints are shown only while the engine reports idle.
     */
    private boolean isInteractive() {
        return engine.isIdle();
    }

    /**
     * The viewport must track the view size; both touch mapping and drawing use its scale and
     * offsets.
     */
    @Override protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        viewport.setScreenSize(width, height);
    }

    /**
     * Start-button width: 75% of the scene, capped at 285. For example, width 360 gives 270 and
     * width 400 gives 285.
     */
    private static float clampWidth(float sceneWidth) {
        return Math.min(sceneWidth * 0.75f, 285f);
    }

    /**
     * Five columns 65 apart around the center: index % 5 gives offsets −130, −65, 0, 65, 130, so
     * index 7 lands at the center column.
     */
    private static float slotX(float sceneWidth, int index) {
        return sceneWidth * 0.5f + ((index % 5) - 2f) * 65f;
    }

    private static float slotY(float sceneHeight, int index) {
        return sceneHeight - (index < 5 ? TOP_ROW_OFFSET : BOTTOM_ROW_OFFSET);
    }

    /**
     * Coin geometry for WHAT_IF, shared by drawWhatIfChoices and the touch hit tests. Radius is
     * min(77, 0.23·width), so width 300 gives 69 and width 360 gives 77.
     */
    private float calcKnobRadius(float sceneWidth) {
        return Math.min(77f, sceneWidth * 0.23f);
    }

    private float calcKnobX(int index, float sceneWidth) {
        // Coin 0 sits at 27% of the width and every other index at 73%.
        return sceneWidth * (index == 0 ? 0.27f : 0.73f);
    }

    private float calcKnobY(float sceneHeight) {
        return sceneHeight * 0.305f;
    }

    /**
     * Collapses stages into the six figure poses used by drawMorphingFigure; MARKET, COLORING and
     * END fall to 0.
     */
    private static int stageIndex(ZiXiangStoryEngine.Stage stage) {
        switch (stage) {
            case SHIELD_BOAST:
            case SPEAR_BOAST:
                return 1;
            case QUESTION:
                return 2;
            case SPEECHLESS:
            case FAREWELL:
                return 3;
            case WHAT_IF:
                return 4;
            case SHIELD_PLAY:
            case SPEAR_PLAY:
                return 5;
            default:
                return 0;
        }
    }

    private static float lerp(float start, float end, float progress) {
        return start + (end - start) * progress;
    }

    /**
     * Adds 17 particles flying out at random angles. The speed is 40 + nextInt(84), so 40–123
     * units/s, and the 25 subtracted from velY gives them an upward bias.
     */
    private void spawnConfetti(float x, float y) {
        for (int index = 0; index < 17; index++) {
            Particle particle = new Particle();
            float angle = random.nextFloat() * 6.283f;
            float speed = 40 + random.nextInt(84);
            particle.posX = x;
            particle.posY = y;
            particle.velX = (float) Math.cos(angle) * speed;
            particle.velY = (float) Math.sin(angle) * speed - 25;
            // Lifetime is 0.35–0.83 s. Colors cycle through the four entries by index % 4.
            particle.life = particle.maxLife = 0.35f + random.nextFloat() * 0.48f;
            particle.colorValue = new int[]{0xFFFFDEA3, 0xFFECA2AB, 0xFFB5E8D1, 0xFFFFFFFF}[index % 4];
            particles.add(particle);
        }
        // Caps the list at 100 by dropping the oldest entries. For example, 95 live particles plus
        // 17 new ones gives 112, and the first 12 are removed.
        if (particles.size() > 100) {
            particles.subList(0, particles.size() - 100).clear();
        }
    }

    /**
     * Ages each particle and drops it once its life reaches 0 or below. This runs before motion,
     * so a dead particle is never moved or drawn.
     */
    private void updateParticles(float deltaTime) {
        Iterator<Particle> iterator = particles.iterator();
        while (iterator.hasNext()) {
            Particle particle = iterator.next();
            particle.life -= deltaTime;
            if (particle.life <= 0) {
                iterator.remove();
                continue;
            }
            particle.posX += particle.velX * deltaTime;
            particle.posY += particle.velY * deltaTime;
            // Gravity of 120 units/s² is applied after the move, so this frame's position uses the
            // velocity from before the update.
            particle.velY += 120 * deltaTime;
        }
    }

    /**
     * Picks per-stage targets for the main shield figure (primary) and the spear, bubble or side
     * figure (secondary), then eases both anchors. Stages without a case keep the defaults set
     * above.
     */
    private void updateTargets(float deltaTime, float sceneWidth, float sceneHeight) {
        float primaryX = sceneWidth * 0.72f;
        float primaryY = sceneHeight * 0.53f;
        float primaryScale = 0.70f;
        float secondaryX = 34f;
        float secondaryY = sceneHeight * 0.62f;
        float secondaryScale = 0.61f;

        switch (engine.stage) {
            case MARKET:
                primaryX = sceneWidth * 0.52f;
                primaryY = sceneHeight * 0.53f;
                primaryScale = 0.82f;
                secondaryX = sceneWidth * 0.08f;
                secondaryY = sceneHeight * 0.65f;
                break;
            case COLORING:
                primaryX = sceneWidth * 0.5f;
                primaryY = sceneHeight * 0.43f;
                primaryScale = 1.37f;
                secondaryX = sceneWidth * 0.08f;
                secondaryY = sceneHeight * 0.64f;
                break;
            case SHIELD_BOAST:
                primaryX = sceneWidth * 0.43f;
                primaryY = sceneHeight * 0.43f;
                primaryScale = 0.74f;
                secondaryX = sceneWidth * 0.08f;
                secondaryY = sceneHeight * 0.65f;
                break;
            case SHIELD_PLAY:
                // While playing with the shield, the primary anchor follows the engine's grip
                // point instead of a fixed spot.
                primaryX = engine.shieldGripX;
                primaryY = engine.shieldGripY;
                primaryScale = 0.91f;
                secondaryX = sceneWidth * 0.08f;
                secondaryY = sceneHeight * 0.69f;
                secondaryScale = 0.54f;
                break;
            case SPEAR_BOAST:
                primaryX = sceneWidth * 0.52f;
                primaryY = sceneHeight * 0.53f;
                primaryScale = 0.7f;
                secondaryX = sceneWidth * 0.16f;
                secondaryY = sceneHeight * 0.59f;
                secondaryScale = 0.77f;
                break;
            case SPEAR_PLAY:
                primaryX = sceneWidth * 0.52f;
                primaryY = sceneHeight * 0.53f;
                primaryScale = 0.53f;
                secondaryX = engine.spearX;
                // A NaN spearY means there is no spear height yet, so the stage default is kept.
                secondaryY = !Float.isNaN(engine.spearY) ? engine.spearY : secondaryY;
                secondaryScale = 0.68f;
                break;
            case QUESTION:
                primaryX = sceneWidth * 0.74f;
                primaryY = sceneHeight * 0.54f;
                primaryScale = 0.74f;
                secondaryX = engine.bubbleX;
                secondaryY = engine.bubbleY;
                secondaryScale = 0.68f;
                break;
            case WHAT_IF:
            case SPEECHLESS:
            case FAREWELL:
            case END:
                primaryX = sceneWidth * 0.74f;
                primaryY = sceneHeight * 0.54f;
                primaryScale = 0.74f;
                secondaryX = sceneWidth * 0.08f;
                secondaryY = sceneHeight * 0.65f;
                break;
            default:
                break;
        }

        // The primary anchor snaps while the shield is held, so it tracks the finger without
        // easing lag.
        primaryAnchor.moveTo(primaryX, primaryY, primaryScale, deltaTime,
                engine.stage == ZiXiangStoryEngine.Stage.SHIELD_PLAY && engine.holding);
        // The secondary anchor snaps while the spear is held, swinging, cooling down or
        // rebounding, or while the bubble is being dragged. Otherwise it eases.
        boolean instantSecondary = engine.stage == ZiXiangStoryEngine.Stage.SPEAR_PLAY
                && (engine.spearHeld || engine.spearSwinging || engine.spearCooldown > 0 || engine.spearRebound > 0)
                || engine.stage == ZiXiangStoryEngine.Stage.QUESTION && engine.questionFrozen;
        secondaryAnchor.moveTo(secondaryX, secondaryY, secondaryScale, deltaTime, instantSecondary);
    }

    private void drawCharacters(Canvas canvas, float sceneWidth, float sceneHeight, float timeValue,
            ZiXiangStoryEngine.Stage stage) {
        // Pose index for the shield figure; the figure is not drawn at all in END.
        int renderStage = stageIndex(stage);
        if (stage != ZiXiangStoryEngine.Stage.END) {
            float farewellProgress = stage == ZiXiangStoryEngine.Stage.FAREWELL ? getFarewellProgress() : 0;
            // During FAREWELL the figure slides left by 61% of the width. At progress 1 it sits at
            // 0.235−0.61 = −0.375 of the width, off the left edge.
            float shieldX = sceneWidth * 0.235f - sceneWidth * 0.61f * farewellProgress;
            // Bob only while the slide is under way, not at rest at either end.
            float shieldBob = farewellProgress > 0.01f && farewellProgress < 1f ? (float) Math.sin(timeValue * 10f) * 2f : 0;
            boolean celebrating = (stage == ZiXiangStoryEngine.Stage.SHIELD_BOAST
                    || stage == ZiXiangStoryEngine.Stage.SPEAR_BOAST) && narrator.isSpeaking();
            CanvasDrawer.drawMorphingFigure(canvas, paint, shieldX, sceneHeight * 0.76f + shieldBob,
                    0.98f, timeValue, renderStage, smoothedShield, previousStageIndex,
                    ZiXiangStoryEngine.smoothstep(tabAnimation), celebrating);
        }

        // Listening covers the later stages, and confused is the subset from SPEECHLESS on; both
        // feed the bystander drawings below.
        boolean listening = stage == ZiXiangStoryEngine.Stage.QUESTION
                || stage == ZiXiangStoryEngine.Stage.WHAT_IF
                || stage == ZiXiangStoryEngine.Stage.SPEECHLESS
                || stage == ZiXiangStoryEngine.Stage.FAREWELL
                || stage == ZiXiangStoryEngine.Stage.END;
        boolean confused = stage == ZiXiangStoryEngine.Stage.SPEECHLESS
                || stage == ZiXiangStoryEngine.Stage.FAREWELL
                || stage == ZiXiangStoryEngine.Stage.END;
        // computePanelTop keeps each figure at least 20 units below the portrait line, so on short
        // scenes they are pushed down rather than overlapping.
        CanvasDrawer.drawFace(canvas, paint, sceneWidth * 0.365f,
                computePanelTop(sceneHeight, sceneHeight * 0.875f, -167f, 0.63f),
                0.63f, timeValue, 1, confused);
        CanvasDrawer.drawFace(canvas, paint, sceneWidth * 0.135f, sceneHeight * 0.935f,
                0.64f, timeValue, 0, confused);
        // Helmet figure state: 2 while listening, otherwise 0.
        CanvasDrawer.drawHelmetFigureStage(canvas, paint, sceneWidth * 0.865f,
                computePanelTop(sceneHeight, sceneHeight * 0.91f, -140f, 0.77f),
                0.77f, timeValue, false, listening ? 2 : 0);
        // State 1 in QUESTION and WHAT_IF, 2 in SPEECHLESS, 0 otherwise.
        CanvasDrawer.drawHelmetFigureFull(canvas, paint, sceneWidth * 0.585f,
                computePanelTop(sceneHeight, sceneHeight * 0.77f, -140f, 0.78f),
                0.78f, timeValue, true,
                stage == ZiXiangStoryEngine.Stage.QUESTION || stage == ZiXiangStoryEngine.Stage.WHAT_IF ? 1
                        : stage == ZiXiangStoryEngine.Stage.SPEECHLESS ? 2 : 0,
                smoothedWhatIf);
    }

    private void drawParticles(Canvas canvas) {
        for (Particle particle : particles) {
            float lifeRatio = particle.life / particle.maxLife;
            // Alpha and radius fade with the remaining life. At half life the alpha is 95 and the
            // radius 3; a new particle has alpha 190 and radius 4.
            CanvasDrawer.drawDot(canvas, paint, particle.posX, particle.posY, lifeRatio * 2f + 2f,
                    (int) (lifeRatio * 190f) << 24 | particle.colorValue & 0x00FFFFFF);
        }
    }

    /** Draws the hero for the ending celebration card. */
    private void drawHeroFace(Canvas canvas, float x, float y, float scale, float heroTime) {
        // Scales the hero to 56% of the card scale, but never above 1.02. It is lifted 103 units
        // times that scale so y acts as its base.
        float heroScale = Math.min(scale * 0.56f, 1.02f);
        CanvasDrawer.drawCharacter(canvas, paint, x, y - 103f * heroScale, heroScale, engine.cells, heroTime, true, 0f);
    }

    private static float computePanelTop(float sceneHeight, float centerTarget, float gap, float scale) {
        float portraitTop = sceneHeight * 0.72f + 44 * 0.68f - gap * scale;
        return Math.max(centerTarget, portraitTop + 20f);
    }

    /**
     * The smoothstep argument runs from 0 at stageTime 0.15 s to 1 at 1.31 s.
     */
    private float getIntroProgress() {
        return ZiXiangStoryEngine.smoothstep((engine.stageTime - 0.15f) / 1.16f);
    }

    /**
     * The smoothstep argument runs from 0 at stageTime 1.3 s to 1 at 3.85 s, so the slide starts
     * after the intro has played.
     */
    private float getFarewellProgress() {
        return ZiXiangStoryEngine.smoothstep((engine.stageTime - 1.3f) / 2.55f);
    }

    /**
     * hit is the live-layer flag. Without it only the card and shield are drawn, with no palette
     * and no start button.
     */
    private void drawColoringScene(Canvas canvas, float sceneWidth, float sceneHeight, float timeValue, boolean hit) {
        drawClouds(canvas, sceneWidth, sceneHeight);
        // Center 0.5w/0.43h and scale 1.37 must match the inverse mapping passed to hitTestRegion
        // in onTouchEvent, or taps paint the wrong cell.
        CanvasDrawer.drawCharacter(canvas, paint, sceneWidth * 0.5f, sceneHeight * 0.43f,
                1.37f, engine.cells, timeValue, true, 0f);
        if (!hit) {
            return;
        }
        // Each slot has a pale 28-radius backing and a 22-radius swatch; the selected one gets a
        // brighter backing and a stroked outline.
        for (int index = 0; index < ZiXiangStoryEngine.PALETTE.length; index++) {
            float x = slotX(sceneWidth, index);
            float y = slotY(sceneHeight, index);
            boolean selected = index == engine.selectedColor;
            CanvasDrawer.drawDot(canvas, paint, x, y, 28, selected ? 0xFFFDFDFF : 0x99FFFFFF);
            CanvasDrawer.drawDot(canvas, paint, x, y, 22, ZiXiangStoryEngine.PALETTE[index]);
            if (selected) {
                CanvasDrawer.setStrokeStyle(paint, 0xFF9F67AC, 3.3f);
                canvas.drawCircle(x, y, 28, paint);
            }
        }
        drawStartButton(canvas, sceneWidth, sceneHeight, timeValue);
    }

    /**
     * White card behind the coloring shield, also cross-faded out when MARKET begins.
     */
    private void drawClouds(Canvas canvas, float sceneWidth, float sceneHeight) {
        CanvasDrawer.drawRoundRect(canvas, paint, sceneWidth * 0.09f, sceneHeight * 0.20f,
                sceneWidth * 0.91f, sceneHeight * 0.66f, 30, 0xEFFFFFF1);
        CanvasDrawer.drawRoundRect(canvas, paint, sceneWidth * 0.11f, sceneHeight * 0.22f,
                sceneWidth * 0.89f, sceneHeight * 0.64f, 27, 0x7FFFFFFF);
        CanvasDrawer.drawOval(canvas, paint, sceneWidth * 0.2f, sceneHeight * 0.545f,
                sceneWidth * 0.8f, sceneHeight * 0.6f, 0x228D7396);
    }

    /**
     * Two eased moves. introProgress carries the spear-drawn piece and the character toward the
     * sliding figure's two eye points, each along an arc from the sin(π·p) lift, and
     * farewellProgress drives the figure's slide, matching drawCharacters.
     */
    private void drawFarewell(Canvas canvas, float sceneWidth, float sceneHeight, float timeValue) {
        float introProgress = getIntroProgress();
        float farewellProgress = getFarewellProgress();
        float shieldX = sceneWidth * 0.235f - sceneWidth * 0.61f * farewellProgress;
        // Same slide and bob as in drawCharacters, raised 98.98 units to the figure's eye line.
        float shieldY = sceneHeight * 0.76f + (farewellProgress > 0.001f && farewellProgress < 0.999f
                ? (float) Math.sin(timeValue * 10f) * 2f : 0) - 98.98f;
        float leftEyeX = shieldX - 47.04f, rightEyeX = shieldX + 47.04f;
        float spearOldY = sceneHeight * 0.54f, shieldOldY = shieldY + 25f;
        float spearX = lerp(sceneWidth * 0.74f, leftEyeX - 9, introProgress);
        // The lift peaks at 22 units midway (sin(π·0.5)=1) and is 0 at both ends, so the move
        // starts and ends exactly on its targets.
        float spearY = lerp(spearOldY, shieldOldY, introProgress) - (float) Math.sin(introProgress * Math.PI) * 22;
        float spearScale = lerp(0.74f, 0.47f, introProgress);
        float shieldMoveX = lerp(sceneWidth * 0.08f, rightEyeX - 24, introProgress);
        float shieldMoveY = lerp(sceneHeight * 0.65f, shieldY + 1, introProgress) - (float) Math.sin(introProgress * Math.PI) * 11;
        float shieldRotation = lerp(0.61f, 0.45f, introProgress);
        float shieldSpinRotation = lerp(0f, -6f, introProgress);
        // The spear-drawn piece moves from the secondary home spot toward 24 units left of the
        // right eye point.
        CanvasDrawer.drawSpear(canvas, paint, shieldMoveX, shieldMoveY, shieldRotation, timeValue, shieldSpinRotation);
        canvas.save();
        // Rotates the character up to −14° about its own center; save/restore keeps the rotation
        // off later drawing.
        canvas.rotate(-14 * introProgress, spearX, spearY);
        CanvasDrawer.drawCharacter(canvas, paint, spearX, spearY, spearScale, engine.cells, timeValue, true, 0f);
        canvas.restore();
        // Eye dots appear only near the end of the intro, once the moving pieces have almost
        // arrived.
        if (introProgress > 0.9f) {
            CanvasDrawer.drawDot(canvas, paint, leftEyeX, shieldY, 9.6f, 0xFFF5C69E);
            CanvasDrawer.drawDot(canvas, paint, rightEyeX, shieldY, 9.6f, 0xFFF5C69E);
            CanvasDrawer.drawDot(canvas, paint, leftEyeX - 2.8f, shieldY - 2.3f, 2, 0x71FFFFFF);
            CanvasDrawer.drawDot(canvas, paint, rightEyeX - 2.8f, shieldY - 2.3f, 2, 0x71FFFFFF);
        }
    }

    /** Pulsing "tap here" ring. */
    private void drawHintPulse(Canvas canvas, float x, float y, float timeValue, int color) {
        // pulse swings 0–1 at 2.7 rad/s; the fill radius goes 34–40 and the ring radius 36–41.
        float pulse = 0.5f + (float) Math.sin(timeValue * 2.7f) * 0.5f;
        CanvasDrawer.drawDot(canvas, paint, x, y, 34 + pulse * 6, 0x18FFFFFF);
        // Keeps the color's RGB and replaces its alpha with 115–180 following the pulse.
        CanvasDrawer.setStrokeStyle(paint, color & 0x00FFFFFF | ((int) (115 + pulse * 65) << 24), 2.8f);
        canvas.drawCircle(x, y, 36 + pulse * 5, paint);
    }

    /** Stage drawn without live-only overlays, for the memory recorder. */
    private void drawMainScene(Canvas canvas) {
        // Uses engine.time, so recorded frames are timed like the live ones.
        drawStage(canvas, viewport.scaledWidth, viewport.scaledHeight, engine.time, false);
    }

    /**
     * Paints one frame of the 自相矛盾 scene.
     *
     * @param liveLayer true for the on-screen frame (palette, tap hints,
     *     gameplay progress dots); false when drawing for the memory recorder
     */
    private void drawStage(Canvas canvas, float sceneWidth, float sceneHeight, float timeValue,
            boolean liveLayer) {
        // Every stage gets the backdrop and banner. COLORING then returns early, so none of the
        // market layers below are drawn in it.
        CanvasDrawer.drawBackdrop(canvas, paint, sceneWidth, sceneHeight, timeValue);
        CanvasDrawer.drawBanner(canvas, paint, sceneWidth * 0.52f, sceneHeight * 0.70f);
        ZiXiangStoryEngine.Stage stage = engine.stage;
        if (stage == ZiXiangStoryEngine.Stage.COLORING) {
            drawColoringScene(canvas, sceneWidth, sceneHeight, timeValue, liveLayer);
            return;
        }
        // While the market fades in, the coloring card fades out and the figures fade in.
        float marketFade = engine.fade;
        // The disc highlights only in SPEAR_PLAY while the engine pulse is above 0.02.
        CanvasDrawer.drawHatchedDisc(canvas, paint, sceneWidth * 0.8f, sceneHeight * 0.62f, 1.04f, timeValue,
                stage == ZiXiangStoryEngine.Stage.SPEAR_PLAY && engine.pulse > 0.02f);
        if (stage == ZiXiangStoryEngine.Stage.MARKET && marketFade < 1f) {
            // The card's alpha is 1−smoothstep(fade) on a 0–255 scale, and the figure layer gets
            // the complement, so the two cross-fade. Both layer alphas are floored at 1.
            int discAlpha = Math.max(1, Math.round(255f * (1f - ZiXiangStoryEngine.smoothstep(marketFade))));
            int cloudLayer = canvas.saveLayerAlpha(0, sceneHeight * 0.14f, sceneWidth,
                    sceneHeight * 0.70f, discAlpha, Canvas.ALL_SAVE_FLAG);
            drawClouds(canvas, sceneWidth, sceneHeight);
            canvas.restoreToCount(cloudLayer);
            int figureLayer = canvas.saveLayerAlpha(0, sceneHeight * 0.20f, sceneWidth,
                    sceneHeight, Math.max(1, 255 - discAlpha), Canvas.ALL_SAVE_FLAG);
            drawCharacters(canvas, sceneWidth, sceneHeight, timeValue, stage);
            canvas.restoreToCount(figureLayer);
        } else {
            drawCharacters(canvas, sceneWidth, sceneHeight, timeValue, stage);
        }
        // Ground shadow for the thrown shield, 5% wider than its radius, drawn before the figures
        // so they cover it.
        if (stage == ZiXiangStoryEngine.Stage.SHIELD_PLAY) {
            if (engine.shieldThrown) {
                float radiusX = engine.shieldRadius * 1.05f;
                CanvasDrawer.drawOval(canvas, paint, engine.shieldX - radiusX,
                        sceneHeight * 0.76f, engine.shieldX + radiusX,
                        sceneHeight * 0.76f + 7, 0x26755C50);
            }
        }
        // Tap hints are drawn only in the live layer, while the engine is idle.
        if (liveLayer && stage == ZiXiangStoryEngine.Stage.SHIELD_PLAY
                && !engine.holding && isInteractive()) {
            // The shield hint is held back for 5 s after the shield was touched, and is not shown
            // once three hits are scored.
            boolean stuckOut = engine.shieldTouched && engine.shieldIdleTime <= 5;
            if (engine.stageTime > 1.25f && engine.shieldHits < 3 && !stuckOut) {
                drawHintPulse(canvas, engine.shieldGripX, engine.shieldGripY, timeValue, 0xFFFFE5A4);
            }
        }
        if (liveLayer && stage == ZiXiangStoryEngine.Stage.SPEAR_PLAY
                && !engine.spearHeld && !engine.spearSwinging
                && engine.spearCooldown <= 0 && engine.spearRebound <= 0 && isInteractive()) {
            // The spear hint shows before the first hit, or again after 5.5 s idle.
            boolean idleOut = engine.spearHits == 0 || engine.spearIdleTime > 5.5f;
            if (engine.stageTime > 1.1f && engine.spearHits < 3 && idleOut) {
                drawHintPulse(canvas, secondaryAnchor.pointX + 43 * secondaryAnchor.pointScale,
                        secondaryAnchor.pointY, timeValue, 0xFFFFE3AA);
            }
        }
        if (liveLayer && stage == ZiXiangStoryEngine.Stage.QUESTION && !engine.questionFrozen && isInteractive()) {
            boolean idleOut = engine.questionIdleTime > 4.5f;
            // The bubble hint shows while the pointer is off the bubble, or after 4.5 s idle even
            // if it is on it.
            if (engine.stageTime > 1.0f && (!engine.isPointerOnBubble(sceneWidth, sceneHeight) || idleOut)) {
                drawHintPulse(canvas, secondaryAnchor.pointX + 55 * secondaryAnchor.pointScale,
                        secondaryAnchor.pointY, timeValue, 0xFFB4F1E2);
            }
        }
        if (stage == ZiXiangStoryEngine.Stage.FAREWELL) {
            drawFarewell(canvas, sceneWidth, sceneHeight, timeValue);
        } else if (stage != ZiXiangStoryEngine.Stage.END) {
            // In the spear stages drawSpear runs after drawCharacter and paints over it; in the
            // other stages it runs first.
            boolean drawSpearBehind = stage == ZiXiangStoryEngine.Stage.SPEAR_BOAST
                    || stage == ZiXiangStoryEngine.Stage.SPEAR_PLAY;
            if (!drawSpearBehind) {
                CanvasDrawer.drawSpear(canvas, paint, secondaryAnchor.pointX, secondaryAnchor.pointY,
                        secondaryAnchor.pointScale, timeValue, 0f);
            }
            CanvasDrawer.drawCharacter(canvas, paint, primaryAnchor.pointX, primaryAnchor.pointY,
                    primaryAnchor.pointScale, engine.cells, timeValue, true,
                    stage == ZiXiangStoryEngine.Stage.SHIELD_PLAY ? engine.pulse : 0f);
            if (drawSpearBehind) {
                CanvasDrawer.drawSpear(canvas, paint, secondaryAnchor.pointX, secondaryAnchor.pointY,
                        secondaryAnchor.pointScale, timeValue, 0f);
            }
        }
        if (stage == ZiXiangStoryEngine.Stage.SPEAR_PLAY) {
            CanvasDrawer.drawOrbs(canvas, paint, sceneWidth * 0.8f, sceneHeight * 0.62f,
                    1.04f, timeValue, engine.spearCooldown > 0, engine.pulse);
        }
        if (stage == ZiXiangStoryEngine.Stage.SHIELD_PLAY) {
            if (engine.shieldThrown) {
                // Glow 0.18 only when the shield is stuck and low, within 1.6 radii of the
                // 0.77-height line.
                float glow = engine.shieldStuck
                        && (engine.shieldY > sceneHeight * 0.77f - engine.shieldRadius * 1.6f) ? 0.18f : 0f;
                // shieldVariant must be 0, 1 or 2 to index this three-color table.
                int shieldColor = new int[]{0xFFEC938F, 0xFF7DC7E9, 0xFFFFD184}[engine.shieldVariant];
                CanvasDrawer.drawBall(canvas, paint, engine.shieldX, engine.shieldY, engine.shieldRadius,
                        shieldColor, timeValue, engine.shieldSpin, glow);
            }
        }
        if (stage == ZiXiangStoryEngine.Stage.WHAT_IF) {
            drawWhatIfChoices(canvas, sceneWidth, sceneHeight, timeValue, liveLayer);
        }
        // Three bobbing dots appear 1.5 s into SPEECHLESS, with radii 3, 4 and 5.
        if (stage == ZiXiangStoryEngine.Stage.SPEECHLESS && engine.stageTime > 1.5f) {
            for (int index = 0; index < 3; index++) {
                CanvasDrawer.drawDot(canvas, paint, sceneWidth * (0.18f + index * 0.12f),
                        sceneHeight * 0.36f - (float) Math.sin(timeValue * 2f + index) * 4f,
                        3 + index, 0x88FFFFFF);
            }
        }
        // Progress stars count up to 3 hits. They are live-only, so they never appear in recorded
        // frames.
        if (liveLayer && stage == ZiXiangStoryEngine.Stage.SHIELD_PLAY) {
            drawProgressDots(canvas, sceneWidth * 0.5f, sceneHeight * 0.25f, engine.shieldHits, 3);
        }
        if (liveLayer && stage == ZiXiangStoryEngine.Stage.SPEAR_PLAY) {
            drawProgressDots(canvas, sceneWidth * 0.5f, sceneHeight * 0.25f, engine.spearHits, 3);
        }
        // White veil while the engine fade is below 1. Alpha is round((1−fade)·22), so 22 at fade
        // 0.
        if (engine.fade < 1f && liveLayer) {
            CanvasDrawer.drawRectFill(canvas, paint, 0, 0, sceneWidth, sceneHeight,
                    Math.round((1f - engine.fade) * 22f) << 24 | 0x00FFFFFF);
        }
    }

    /**
     * Draws both WHAT_IF coins with their miniature scenes; labels are drawn only when alive is
     * true, that is, for the live layer.
     */
    private void drawWhatIfChoices(Canvas canvas, float sceneWidth, float sceneHeight,
            float timeValue, boolean alive) {
        float centerY = calcKnobY(sceneHeight);
        float knobRadius = calcKnobRadius(sceneWidth);
        for (int index = 0; index < 2; index++) {
            float centerX = calcKnobX(index, sceneWidth);
            // whatIfChoices is a bitmask: bit 0 enables coin 0 and bit 1 enables coin 1.
            boolean available = (engine.whatIfChoices & (1 << index)) != 0;
            boolean selected = engine.selectedChoice == index;
            // This local shadows the view's active field; here it means pressed and still
            // hovering.
            boolean active = pressedIndex == index && hovering;
            // resolve reaches full value 0.34 s into whatIfTimer for the selected coin.
            float resolve = selected ? ZiXiangStoryEngine.smoothstep(engine.whatIfTimer / 0.34f) : 0f;
            // Pressed coins shrink by 4.5% and a resolved selection grows by 7.5%, for example
            // 1.075 when fully resolved.
            float buttonScale = 1f + (active ? -0.045f : 0f) + 0.075f * resolve;
            canvas.save();
            // Translate, scale, translate back scales the coin about its own center instead of the
            // canvas origin.
            canvas.translate(centerX, centerY);
            canvas.scale(buttonScale, buttonScale);
            canvas.translate(-centerX, -centerY);
            CanvasDrawer.drawCoin(canvas, paint, centerX, centerY, knobRadius,
                    timeValue + index * 0.7f, index, available, active, selected, resolve);
            // Clip the illustration to the inside of the coin.
            canvas.save();
            // Clips 12 units inside the coin's bounding box so the miniature does not spill over
            // the rim.
            canvas.clipRect(centerX - knobRadius + 12, centerY - knobRadius + 12,
                    centerX + knobRadius - 12, centerY + knobRadius - 12);
            CanvasDrawer.drawCharacter(canvas, paint, centerX + 22, centerY + 9,
                    0.34f, engine.cells, timeValue, true, 0f);
            // The selected coin's spear pushes forward up to 9 units over 0.85 s.
            float thrust = selected ? ZiXiangStoryEngine.smoothstep(engine.whatIfTimer / 0.85f) * 9 : 0f;
            CanvasDrawer.drawSpear(canvas, paint, centerX - 55 + thrust, centerY + 8,
                    0.34f, timeValue, 0f);
            // Coin 0 adds a slash and star; coin 1 adds a filled and stroked ring.
            if (index == 0) {
                CanvasDrawer.drawLine(canvas, paint, centerX + 19, centerY - 22, centerX + 36,
                        centerY + 20, selected ? 0xFFEE8B8D : 0xB9E99A98,
                        selected ? 3.1f : 2.2f);
                CanvasDrawer.drawStar(canvas, paint, centerX + 23, centerY + 2, 7 + resolve * 4,
                        0xFFF6B4A9);
            } else {
                CanvasDrawer.drawDot(canvas, paint, centerX + 10, centerY + 2, 14 + resolve * 3,
                        0x4486E9D5);
                CanvasDrawer.setStrokeStyle(paint, 0xFF78CABC, 2.4f);
                canvas.drawCircle(centerX + 10, centerY + 2, 17 + resolve * 4, paint);
            }
            // The first restore undoes the clip and the second the scale, in reverse order of the
            // saves.
            canvas.restore();
            canvas.restore();
            if (alive) {
                // Plate width is 1.78 coin radii, capped at 40% of the scene width.
                float plateWidth = Math.min(knobRadius * 1.78f, sceneWidth * 0.40f);
                CanvasDrawer.drawLabelPlate(canvas, paint, centerX, centerY + knobRadius + 32,
                        plateWidth, index == 0 ? "矛刺穿盾" : "矛未刺穿盾", index, available);
            }
        }
    }

    /**
     * Stars are spaced 35 apart with offsets (index−1)·35, which centers them on centerX only when
     * total is 3.
     */
    private void drawProgressDots(Canvas canvas, float centerX, float y, int count, int total) {
        for (int index = 0; index < total; index++) {
            CanvasDrawer.drawStar(canvas, paint, centerX + (index - 1) * 35f, y, 12,
                    index < count ? 0xFFF9CC68 : 0xA5EEE3D4);
        }
    }

    /**
     * Draws nothing until a color is painted and the reveal has begun; isHoveringShield uses the
     * same gate, so the hidden button cannot be tapped.
     */
    private void drawStartButton(Canvas canvas, float sceneWidth, float sceneHeight, float timeValue) {
        if (!engine.colorPainted || shieldGlow <= 0.001f) {
            return;
        }
        float reveal = ZiXiangStoryEngine.smoothstep(shieldGlow);
        float centerX = sceneWidth * 0.5f;
        float centerY = sceneHeight - CENTER_Y_OFFSET;
        float buttonWidth = clampWidth(sceneWidth);
        float buttonHeight = 61f;
        // The button grows in from 0.86 with a slight overshoot.
        float intro = 0.86f + reveal * 0.14f + (float) Math.sin(shieldGlow * Math.PI) * 0.07f;
        float idlePulse = 1f + reveal * 0.01f * (float) Math.sin(timeValue * 2.5f);
        // Layer alpha follows the reveal, clamped to 1–255.
        int alphaValue = Math.max(1, Math.min(255, Math.round(255 * reveal)));
        // The layer is 24 units larger than the button on each side to hold the shadow, border and
        // scale overshoot.
        int saveLayer = canvas.saveLayerAlpha(centerX - buttonWidth * 0.5f - 24, centerY - buttonHeight * 0.5f - 24,
                centerX + buttonWidth * 0.5f + 24, centerY + buttonHeight * 0.5f + 24, alphaValue, Canvas.ALL_SAVE_FLAG);
        // The button slides up 13 units as it appears; later drawing is relative to its center.
        canvas.translate(centerX, centerY + (1f - reveal) * 13f);
        float scale = intro * idlePulse;
        canvas.scale(scale, scale);
        // A 3.5% press shrink on top of the intro and idle scale.
        if (pressed) {
            canvas.scale(0.965f, 0.965f);
        }
        float left = -buttonWidth * 0.5f;
        float right = buttonWidth * 0.5f;
        float top = -buttonHeight * 0.5f;
        float bottom = buttonHeight * 0.5f;
        CanvasDrawer.drawRoundRect(canvas, paint, left + 1, top + 7, right + 1, bottom + 8, 30, 0x2854475B);
        CanvasDrawer.drawRoundRect(canvas, paint, left - 4, top - 4, right + 4, bottom + 4, 34, 0xEEFFFFFF);
        // The gradient is rebuilt only when the width changes, which avoids allocating a shader
        // every frame.
        if (gradient == null || gradientWidth != buttonWidth) {
            gradient = new LinearGradient(left, top, right, bottom,
                    0xFFFF956A, 0xFFFFC968, Shader.TileMode.CLAMP);
            gradientWidth = buttonWidth;
        }
        CanvasDrawer.resetPaint(paint, 0xFFFFFFFF);
        paint.setShader(gradient);
        canvas.drawRoundRect(left, top, right, bottom, 30, 30, paint);
        // The shader is cleared right after use so later draws with the shared paint are not
        // tinted.
        paint.setShader(null);
        CanvasDrawer.drawRoundRect(canvas, paint, left + 13, top + 7, right - 13,
                top + 14, 4, 0x57FFFFFF);
        CanvasDrawer.drawDot(canvas, paint, left + 30, -2, 8 + (float) Math.sin(timeValue * 2.8f) * 1.2f, 0xD9FFF8E1);
        CanvasDrawer.drawDot(canvas, paint, left + 48, -15, 3, 0xC7FFFFFF);
        // Play arrow inside a circle on the right, label to its left.
        float iconDotX = right - 31;
        CanvasDrawer.drawDot(canvas, paint, iconDotX, 0, 18, 0x62FFFFFF);
        CanvasDrawer.setStrokeStyle(paint, 0xFF9D696A, 3.6f);
        canvas.drawLine(iconDotX - 7, 0, iconDotX + 7, 0, paint);
        canvas.drawLine(iconDotX + 1, -7, iconDotX + 8, 0, paint);
        canvas.drawLine(iconDotX + 8, 0, iconDotX + 1, 7, paint);
        CanvasDrawer.drawBoldText(canvas, paint, "开始", -8, 8.5f, 25, 0xFF794B51);
        canvas.restoreToCount(saveLayer);
    }

    /**
     * Stops updates and the frame loop; onDraw no longer re-posts once active is false.
     */
    void pauseScene() {
        active = false;
        celebration.onHide();
        narrator.pauseAll();
    }

    void resumeScene() {
        active = true;
        // Zeroing lastFrameTime makes the first frame after resume use deltaTime 0 instead of the
        // whole pause.
        lastFrameTime = 0;
        celebration.onShow();
        narrator.resumeAll();
        // Restarts the frame loop that stopped while paused.
        postInvalidateOnAnimation();
    }

    /**
     * Final teardown. The celebration and narrator are disposed, so this view is not meant to be
     * resumed afterwards.
     */
    void stopScene() {
        active = false;
        celebration.dispose();
        narrator.dispose();
    }

    /**
     * Order per frame: advance the simulation (when active), pick the music mood, draw in design
     * space, handle END and recording, then re-post the next frame.
     */
    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long frameTime = SystemClock.uptimeMillis();
        // Delta in seconds, capped at 0.05. A 200 ms hitch advances only 50 ms, and the first
        // frame or a frame after resume advances 0.
        float deltaTime = lastFrameTime == 0 ? 0 : Math.min(0.05f, (frameTime - lastFrameTime) / 1000f);
        lastFrameTime = frameTime;
        // When paused, the scene still draws but does not advance.
        if (active) {
            engine.update(deltaTime, viewport.scaledWidth, viewport.scaledHeight);
            updateParticles(deltaTime);
            // The reveal reaches 1 after 0.43 s of painted COLORING; leaving that state hides the
            // button and clears its press.
            if (engine.stage == ZiXiangStoryEngine.Stage.COLORING && engine.colorPainted) {
                shieldGlow = Math.min(1f, shieldGlow + deltaTime / 0.43f);
            } else {
                shieldGlow = 0f;
                pressed = false;
            }
            updateTargets(deltaTime, viewport.scaledWidth, viewport.scaledHeight);
            boolean shieldTabActive = engine.stage == ZiXiangStoryEngine.Stage.SHIELD_BOAST
                    || engine.stage == ZiXiangStoryEngine.Stage.SHIELD_PLAY
                    || engine.stage == ZiXiangStoryEngine.Stage.SPEAR_BOAST;
            boolean whatIfTabActive = engine.stage == ZiXiangStoryEngine.Stage.QUESTION
                    || engine.stage == ZiXiangStoryEngine.Stage.WHAT_IF;
            // Eases each group weight toward 1 or 0 at rate 4.5. At 60 fps blend≈0.072 per frame.
            float blend = 1f - (float) Math.exp(-deltaTime * 4.5f);
            smoothedShield += ((shieldTabActive ? 1f : 0f) - smoothedShield) * blend;
            smoothedWhatIf += ((whatIfTabActive ? 1f : 0f) - smoothedWhatIf) * blend;
            int activeStage = stageIndex(engine.stage);
            // On a pose change the old index is kept for the morph and the transition restarts; it
            // completes in about 0.28 s (1/3.6).
            if (activeStage != currentStageIndex) {
                previousStageIndex = currentStageIndex;
                currentStageIndex = activeStage;
                tabAnimation = 0f;
            }
            tabAnimation = Math.min(1f, tabAnimation + deltaTime * 3.6f);
        }

        // Three moods: draw for COLORING, think for QUESTION and WHAT_IF, market for every other
        // stage.
        String mood = engine.stage == ZiXiangStoryEngine.Stage.COLORING ? "draw"
                : engine.stage == ZiXiangStoryEngine.Stage.QUESTION
                || engine.stage == ZiXiangStoryEngine.Stage.WHAT_IF ? "think" : "market";
        if (!mood.equals(lastMood)) {
            lastMood = mood;
            narrator.playBgm(mood);
        }

        float sceneWidth = viewport.scaledWidth;
        float sceneHeight = viewport.scaledHeight;
        float sceneTime = engine.time;
        canvas.save();
        // Offset then scale maps design units to pixels, matching viewport.toDesignX/Y used for
        // touches.
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());
        drawStage(canvas, sceneWidth, sceneHeight, sceneTime, true);
        drawParticles(canvas);

        if (engine.stage == ZiXiangStoryEngine.Stage.END) {
            // Called on every END frame. advance only runs while active, so a paused celebration
            // holds still.
            celebration.start();
            if (active) {
                celebration.advance(deltaTime, narrator.isLineActive(ZiXiangCopy.Line.END), narrator.isSpeaking());
            }
            // Marks the story finished once, when the celebration is revealed; handleEnding
            // repeats this only if it has not happened yet.
            if (!hasStartStage && celebration.isRevealed() && !finished) {
                finished = true;
                engine.unusedFlag = true;
                progressStore.markFinished();
                progressStore.save(engine);
            }
            celebration.drawCelebration(canvas, paint, sceneWidth, sceneHeight, sceneTime, heroDrawer);
        } else {
            // The icon bar is hidden during END; onTouchEvent also returns before reaching it
            // then.
            menu.draw(canvas, sceneWidth, narrator.isMusicEnabled());
        }
        canvas.restore();

        // Records only while active, for normal runs, and once the view has a real size.
        if (active && memoryRecorder != null && getWidth() > 0 && getHeight() > 0) {
            // True when nothing is being held or swung.
            boolean fresh = !engine.holding && !engine.spearHeld && !engine.questionFrozen
                    && !engine.spearSwinging;
            // Progress count for the current stage.
            int discoveries = engine.stage == ZiXiangStoryEngine.Stage.SHIELD_PLAY
                    ? engine.shieldHits
                    : engine.stage == ZiXiangStoryEngine.Stage.WHAT_IF
                    ? Integer.bitCount(engine.whatIfChoices) : engine.spearHits;
            // The recorder gets a lambda so it can render a frame itself without the live
            // overlays.
            memoryRecorder.capture(engine.stage.name(), engine.stageTime, discoveries, fresh,
                    sceneWidth, sceneHeight, canvas1 -> drawMainScene(canvas1));
        }

        // Posted instead of called directly so the activity is finished outside the draw pass;
        // celebrationPosted keeps it to one pending post.
        if (active && engine.stage == ZiXiangStoryEngine.Stage.END && celebration.isFinished() && !celebrationPosted) {
            celebrationPosted = true;
            post(this::handleEnding);
        }
        // Self-scheduling frame loop: it stops when paused or detached from a window.
        if (active && getWindowToken() != null) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * Re-checks the state because the scene may have paused or left END between the post and this
     * run.
     */
    private void handleEnding() {
        if (!active || engine.stage != ZiXiangStoryEngine.Stage.END) {
            celebrationPosted = false;
            return;
        }
        if (!hasStartStage && !finished) {
            engine.unusedFlag = true;
            finished = true;
            progressStore.markFinished();
            progressStore.save(engine);
        }
        Context context = getContext();
        // Finishes the hosting activity only if it is not already finishing.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }

    /**
     * All coordinates are converted to design units first so they match the drawing layout.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        float touchX = viewport.toDesignX(event.getX());
        float touchY = viewport.toDesignY(event.getY());
        float sceneWidth = viewport.scaledWidth;
        float sceneHeight = viewport.scaledHeight;
        switch (event.getActionMasked()) {
            // Each new press starts from a clean slate: every drag and press flag is cleared, even
            // ones left over from a gesture that ended without UP.
            case MotionEvent.ACTION_DOWN:
                downX = touchX;
                downY = touchY;
                lastX = touchX;
                lastY = touchY;
                pressed = false;
                hovering = false;
                pressedIndex = -1;
                engine.holding = false;
                engine.spearHeld = false;
                engine.questionFrozen = false;
                // END consumes touches without acting on them.
                if (engine.stage == ZiXiangStoryEngine.Stage.END) {
                    return true;
                }
                // The icon bar takes the press before any stage handling.
                if (menu.beginPress(touchX, touchY, sceneWidth)) {
                    return true;
                }
                switch (engine.stage) {
                    case COLORING:
                        pressed = isHoveringShield(touchX, touchY, sceneWidth, sceneHeight);
                        break;
                    case SHIELD_PLAY:
                        // Grabs the shield only within 114 units of its grip, and not while it is
                        // stuck.
                        engine.holding = !engine.shieldStuck
                                && Math.hypot(touchX - engine.shieldGripX, touchY - engine.shieldGripY) < 114;
                        break;
                    case SPEAR_PLAY:
                        // Names the states in which the spear cannot be picked up: swinging,
                        // cooling down or rebounding.
                        boolean butt = engine.spearSwinging || engine.spearCooldown > 0 || engine.spearRebound > 0;
                        // The spear hit box runs from 15 units behind its anchor to 125 scaled
                        // units ahead, and 67 units above or below. For example, at scale 0.68 the
                        // front edge is 85 units ahead.
                        engine.spearHeld = !butt
                                && touchX > secondaryAnchor.pointX - 15
                                && touchX < secondaryAnchor.pointX + 125 * secondaryAnchor.pointScale
                                && Math.abs(touchY - secondaryAnchor.pointY) < 67;
                        break;
                    case QUESTION:
                        // The bubble hit box is 16 units behind the anchor to 145 scaled units
                        // ahead, and 65 up or down.
                        engine.questionFrozen = touchX > secondaryAnchor.pointX - 16
                                && touchX < secondaryAnchor.pointX + 145 * secondaryAnchor.pointScale
                                && Math.abs(touchY - secondaryAnchor.pointY) < 65;
                        break;
                    case WHAT_IF:
                        // Coins accept a press only until a choice is made; the first coin within
                        // radius plus 12 wins.
                        if (engine.selectedChoice < 0) {
                            for (int index = 0; index < 2; index++) {
                                if (Math.hypot(touchX - calcKnobX(index, sceneWidth),
                                        touchY - calcKnobY(sceneHeight)) <= calcKnobRadius(sceneWidth) + 12) {
                                    pressedIndex = index;
                                    hovering = true;
                                    break;
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                invalidate();
                return true;

            case MotionEvent.ACTION_MOVE:
                // While the icon bar is pressed it gets all moves and the stage sees none.
                if (menu.isPressed()) {
                    menu.updatePressTarget(touchX, touchY, sceneWidth);
                    invalidate();
                    return true;
                }
                if (pressed && !isHoveringShield(touchX, touchY, sceneWidth, sceneHeight)) {
                    pressed = false;
                }
                if (engine.holding) {
                    engine.dragShield(touchX, touchY, sceneWidth, sceneHeight);
                }
                if (engine.spearHeld) {
                    // The spear is dragged by the total offset from the press point, while the
                    // bubble below moves by the offset since the last event.
                    engine.dragSpear(touchX - downX, touchY - downY, sceneWidth, sceneHeight);
                }
                if (engine.questionFrozen) {
                    engine.dragBubble(touchX - lastX, touchY - lastY, sceneWidth, sceneHeight);
                }
                // Leaving the coin's radius plus 12 cancels hovering for the rest of the gesture;
                // moving back in does not restore it.
                if (hovering && pressedIndex >= 0) {
                    double distance = Math.hypot(touchX - calcKnobX(pressedIndex, sceneWidth),
                            touchY - calcKnobY(sceneHeight));
                    if (distance > calcKnobRadius(sceneWidth) + 12) {
                        hovering = false;
                    }
                }
                lastX = touchX;
                lastY = touchY;
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
                if (menu.isPressed()) {
                    // Returned actions: 0 none, 1 back (finish activity), 2 toggle music, 3 replay
                    // the current line.
                    int action = menu.endPress(touchX, touchY, sceneWidth);
                    if (action != 0) {
                        performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY);
                        if (action == 1) {
                            // Back button.
                            Context context = getContext();
                            if (context instanceof Activity) {
                                ((Activity) context).finish();
                            }
                        } else if (action == 2) {
                            narrator.toggleMusic();
                        } else if (action == 3) {
                            narrator.replayCurrent();
                        }
                    }
                    performClick();
                    invalidate();
                    return true;
                }
                switch (engine.stage) {
                    case COLORING:
                        // The start button fires only if the press began on it and the finger is
                        // still on it.
                        boolean tapped = pressed && isHoveringShield(touchX, touchY, sceneWidth, sceneHeight);
                        pressed = false;
                        if (tapped) {
                            // Starting anew clears earlier recordings and the finished guard.
                            if (memoryRecorder != null) {
                                memoryRecorder.reset();
                            }
                            finished = false;
                            engine.startStory();
                            break;
                        }
                        for (int index = 0; index < ZiXiangStoryEngine.PALETTE.length; index++) {
                            // Palette taps accept 33 units from a slot center, 5 more than the
                            // drawn 28-unit backing.
                            if (Math.hypot(touchX - slotX(sceneWidth, index), touchY - slotY(sceneHeight, index)) < 33) {
                                engine.selectColor(index);
                                narrator.playColor(index);
                                tapped = true;
                                break;
                            }
                        }
                        if (!tapped) {
                            // Inverts the coloring draw transform (center 0.5w/0.43h, scale 1.37)
                            // so the hit test works in the shield's own units; a negative region
                            // means a miss.
                            int region = CanvasDrawer.hitTestRegion(
                                    (touchX - sceneWidth * 0.5f) / 1.37f,
                                    (touchY - sceneHeight * 0.43f) / 1.37f);
                            if (region >= 0) {
                                engine.paintCell(region, touchX, touchY);
                            }
                        }
                        break;
                    case SHIELD_PLAY:
                        engine.holding = false;
                        break;
                    case SPEAR_PLAY:
                        if (engine.spearHeld) {
                            // One last drag to the release point, then pressSpear acts on the
                            // final horizontal offset and the release height.
                            engine.dragSpear(touchX - downX, touchY - downY, sceneWidth, sceneHeight);
                            engine.pressSpear(touchX - downX, touchY, sceneWidth, sceneHeight);
                            engine.spearHeld = false;
                        }
                        break;
                    case QUESTION:
                        // Applies the last movement before releasing the bubble.
                        if (engine.questionFrozen) {
                            engine.dragBubble(touchX - lastX, touchY - lastY, sceneWidth, sceneHeight);
                        }
                        engine.questionFrozen = false;
                        break;
                    case WHAT_IF:
                        // A choice counts only if the release is still within the coin that was
                        // pressed.
                        if (hovering && pressedIndex >= 0
                                && Math.hypot(touchX - calcKnobX(pressedIndex, sceneWidth),
                                touchY - calcKnobY(sceneHeight)) <= calcKnobRadius(sceneWidth) + 12) {
                            engine.chooseOption(pressedIndex);
                            performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY);
                        }
                        hovering = false;
                        pressedIndex = -1;
                        break;
                    default:
                        break;
                }
                // In MARKET, a tap that moved under 25 units and lands in the 28%–67% height band
                // spawns confetti with a tap sound.
                if (Math.abs(touchX - downX) < 25 && Math.abs(touchY - downY) < 25
                        && touchY > sceneHeight * 0.28f && touchY < sceneHeight * 0.67f
                        && engine.stage == ZiXiangStoryEngine.Stage.MARKET) {
                    spawnConfetti(touchX, touchY);
                    narrator.playSfx(ZiXiangStoryEngine.Cue.TAP);
                }
                performClick();
                invalidate();
                return true;

            case MotionEvent.ACTION_CANCEL:
                menu.reset();
                engine.holding = false;
                engine.spearHeld = false;
                engine.questionFrozen = false;
                pressed = false;
                hovering = false;
                pressedIndex = -1;
                invalidate();
                return true;

            default:
                return true;
        }
    }

    /**
     * Calls super so accessibility click handling runs, and always reports the click as handled.
     */
    @Override public boolean performClick() {
        super.performClick();
        return true;
    }

    /**
     * Hit test for the start button, using the same geometry as drawStartButton plus 10 units of
     * slack on each side. It ignores the button's intro and press scaling.
     */
    private boolean isHoveringShield(float touchX, float touchY, float sceneWidth, float sceneHeight) {
        if (engine.stage != ZiXiangStoryEngine.Stage.COLORING || !engine.colorPainted || shieldGlow <= 0.001f) {
            return false;
        }
        float buttonWidth = clampWidth(sceneWidth);
        float buttonHeight = 61f;
        return Math.abs(touchX - sceneWidth * 0.5f) <= buttonWidth * 0.5f + 10
                && Math.abs(touchY - (sceneHeight - CENTER_Y_OFFSET)) <= buttonHeight * 0.5f + 10;
    }
}

/*
 * Runs the interactive sheep-pen story screen as one self-driving View. Each onDraw advances the
 * WangYangStoryEngine by a clamped frame time, then paints the coloring pad, the intro transition
 * or the full scene for the engine's current stage, and adds the ending celebration and icon bar
 * on top. Touches are converted to design units through the ScreenScaler. On ACTION_DOWN, and
 * depending on stage and on whether the narrator has finished the matching line, at most one
 * gesture flag is armed; ACTION_MOVE updates it and ACTION_UP turns it into an engine call. The
 * engine calls back through the StoryHost methods for narration, music, effects and saving, and
 * the host must call pause, resume and release to stop the frame loop, persist progress and free
 * audio.
 */
package com.renriren.story.wangyangbulao;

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

import java.util.Locale;

final class SheepPenView extends View implements WangYangStoryEngine.StoryHost {
    /**
     * Seconds for colorFade to climb from 0 to 1 once something is painted; at about 16.7 ms per
     * frame that is roughly 26 frames.
     */
    private static final float COLOR_FADE_SECONDS = 0.43f;
    private static final float ROW_GAP = 80;
    private static final float ROW_BASE_Y = 210;
    private static final float SIDE_MARGIN = 30;
    private static final float PEN_BASE_OFFSET = 49;
    private static final float CELL_SIZE = 57;
    private static final float SWIPE_FRACTION = 0.15f;
    /**
     * Holds four 18-entry palettes, one for each background sheep drawn in drawWorld and
     * drawNightSheep.
     */
    private static final int[][] SHEEP_PALETTES = new int[4][18];

    static {
        // Each row replaces only the first two entries of a copy of the engine palette, so the
        // background sheep differ from the shared palette in just those two colors.
        int[][] colors = {
                {0xffece7d7, 0xfff3e5d2},
                {0xfff8dcd9, 0xfff5c9d4},
                {0xffdce7ff, 0xffd4dcf8},
                {0xffffe9ce, 0xffffddc3}
        };
        for (int i = 0; i < 4; i++) {
            // The copy has to run before the two overrides, or it would overwrite them. It also
            // needs PALETTE to hold at least 18 entries, otherwise arraycopy throws during class
            // initialisation.
            System.arraycopy(WangYangStoryEngine.PALETTE, 0, SHEEP_PALETTES[i], 0, 18);
            SHEEP_PALETTES[i][0] = colors[i][0];
            SHEEP_PALETTES[i][1] = colors[i][1];
        }
    }

    /**
     * These are per-sheep fractions of width and height. sheepX and sheepY blend each MIN/MAX pair
     * by sheepPhase, so index i of all four arrays describes one sheep.
     */
    private static final float[] SHEEP_X_MIN = {0.105f, 0.205f, 0.092f, 0.198f};
    private static final float[] SHEEP_Y_MIN = {0.825f, 0.833f, 0.891f, 0.883f};
    private static final float[] SHEEP_X_MAX = {0.552f, 0.632f, 0.548f, 0.630f};
    private static final float[] SHEEP_Y_MAX = {0.740f, 0.740f, 0.792f, 0.795f};

    /**
     * nightX, nightY, dayX and dayY are the two endpoints of the main sheep's path; targetX and
     * targetY blend between them by dayPhase.
     */
    private static float nightX(float w) {
        return w * 0.390f;
    }

    private static float nightY(float h) {
        return h * 0.905f;
    }

    private static float dayX(float w) {
        return w * 0.795f;
    }

    private static float dayY(float h) {
        return h * 0.812f;
    }

    /**
     * Every helper draws with this one Paint and sets its own color, stroke or shader first. That
     * is why the gradient shader is cleared right after use in drawStartButton.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final WangYangProgressStore progressStore;
    private final WangYangStoryEngine engine;
    private final StoryMemoryRecorder memoryRecorder;
    private final ScreenScaler viewport = new ScreenScaler();
    private final SheepRenderer sheepRenderer;
    private final WolfDrawable sheepSprite = new WolfDrawable();
    private final WangYangAudio narrator;
    private final StoryIconBar buttonBar = new StoryIconBar();
    private final StoryEndingCelebration celebration;
    private final StoryEndingCelebration.FigureDrawer celebrationPainter;

    /**
     * Set on a DOWN that the icon bar or an immediate hole tap did not consume, and cleared on UP
     * or CANCEL. UP ignores the gesture when it is false.
     */
    private boolean touchActive;
    /**
     * The gesture flags below are all cleared on every DOWN, and the stage if-chain arms at most
     * one of them.
     */
    private boolean draggingSlider;
    private boolean draggingPlank;
    private boolean pullingRope;
    private boolean pressingTestOne;
    private boolean pressingReinforce;
    /**
     * True only while drawSnapshot runs, so drawHint skips the pulsing rings in recorded
     * snapshots.
     */
    private boolean isDrawingSnapshot;
    /**
     * Makes sure finishHost is posted only once, even though celebration.isFinished stays true
     * over later frames.
     */
    private boolean finishRequested;
    /**
     * Makes the intro sheep sound play once per pass through INTRO; it is re-armed whenever the
     * COLORING stage is shown.
     */
    private boolean introTipShown;
    private float touchStartX;
    private float touchStartY;
    private float touchX;
    private float touchY;
    private float flashSeconds;
    private float colorFade;
    /**
     * Zero means there is no previous frame, so the next onDraw uses a frame time of 0. resume and
     * the ending-card reset rely on this.
     */
    private long lastFrameMillis;
    /**
     * Holds the stage seen on the previous recorded frame, used to detect leaving COLORING and
     * reset the memory recorder.
     */
    private WangYangStoryEngine.Stage lastStage;
    private boolean running = true;
    private boolean pressingPaint;
    /**
     * Set to -1 until the ending tap target is hit; afterwards it holds the engine stageTime of
     * that tap, which times the card reveal.
     */
    private float endCardTapTime = -1f;
    private boolean pressingEndingCard;
    /**
     * Index of the plank being dragged in PLANKS, or -1 when none is.
     */
    private int pressedPlankIndex = -1;

    /**
     * Saved progress is loaded first, so a non-empty startStage overrides the loaded stage. The
     * name is upper-cased with Locale.US so the match against enum constants does not depend on
     * the device locale. An unknown name throws IllegalArgumentException, which is ignored and
     * leaves the loaded progress as it is. The memory recorder and the celebration's final flag
     * are enabled only when no startStage is given.
     */
    SheepPenView(Context context, String startStage) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setContentDescription("亡羊补牢互动故事。涂色小羊，带羊回家，寻找破洞，修复并检查羊圈");

        sheepRenderer = new SheepRenderer(context);
        narrator = new WangYangAudio(context);
        progressStore = new WangYangProgressStore(context);
        engine = new WangYangStoryEngine(this);
        progressStore.load(engine);
        if (startStage != null && !startStage.isEmpty()) {
            try {
                WangYangStoryEngine.Stage target = WangYangStoryEngine.Stage.valueOf(startStage.toUpperCase(Locale.US));
                engine.stage = target;
                // Any start other than COLORING sets paintMask to 1 before clampState runs.
                if (target != WangYangStoryEngine.Stage.COLORING) engine.paintMask = 1;
                engine.clampState();
            } catch (IllegalArgumentException ignored) {
            }
        }
        memoryRecorder = startStage == null || startStage.isEmpty()
                ? new StoryMemoryRecorder(context, StoryScript.sheepPenStory()) : null;
        celebration = new StoryEndingCelebration(getContext(), "wangyangbulao", "亡羊补牢",
                StoryEndingCelebration.Theme.MEADOW, startStage == null || startStage.isEmpty());
        celebrationPainter = this::drawCelebrationPainter;
        engine.refreshStage();
        lastStage = engine.stage;
    }

    /**
     * Draws a guidance ring unless a snapshot is being recorded.
     */
    private void drawHint(Canvas canvas, float x, float y, float radius, float phase) {
        if (!isDrawingSnapshot) StoryIllustrator.drawRing(canvas, paint, x, y, radius, phase);
    }

    /**
     * Compares squared distances to avoid a square root, and the test is strict, so a point
     * exactly on the circle misses.
     */
    private boolean isWithinRadius(float x, float y, float centerX, float centerY, float radius) {
        float deltaX = x - centerX;
        float deltaY = y - centerY;
        return deltaX * deltaX + deltaY * deltaY < radius * radius;
    }

    /**
     * Tests the ten swatches in index order and returns the first one within 33 units of its
     * centre, a little wider than the 30-unit disc drawn in drawColoringPad.
     */
    private int hitSwatch(float x, float y, float w, float h) {
        for (int i = 0; i < 10; i++) {
            float swatchX = swatchX(i, w);
            float swatchY = swatchY(i, h);
            if (isWithinRadius(x, y, swatchX, swatchY, 33)) return i;
        }
        return -1;
    }

    /**
     * Columns i % 5 - 2 run from -2 to 2 around the centre. Spacing is capped at 69 and shrinks to
     * (w - 74) / 4 on narrow screens; with w = 300 it is 56.5, so column 0 sits at 37 and column 4
     * at 263.
     */
    private float swatchX(int i, float w) {
        float spacing = Math.min(69, (w - 74) / 4);
        return w * 0.5f + (i % 5 - 2) * spacing;
    }

    /**
     * The first five swatches form a row at h - 210, and the next five sit 80 units lower at h -
     * 130.
     */
    private float swatchY(int i, float h) {
        return h - ROW_BASE_Y + (i >= 5 ? ROW_GAP : 0);
    }

    /**
     * Returns the 0..1 blend factor used for sheep positions. Herding stages follow the slider's
     * herdProgress, NIGHT_TWO ramps up over 1.35 s and the morning stages ramp down over 1.25 s.
     * SAFE_MORNING is caught by the morning branch, so it never reaches the night fallback of 1.
     */
    private float dayPhase() {
        if (isStage(WangYangStoryEngine.Stage.HERD_HOME) || isStage(WangYangStoryEngine.Stage.HERD_SAFE))
            return WangYangStoryEngine.smoothStep(engine.herdProgress);
        if (isStage(WangYangStoryEngine.Stage.NIGHT_TWO))
            return WangYangStoryEngine.smoothStep(engine.stageTime / 1.35f);
        if (isStage(WangYangStoryEngine.Stage.MORNING_ONE) || isStage(WangYangStoryEngine.Stage.MORNING_TWO) || isStage(WangYangStoryEngine.Stage.SAFE_MORNING))
            return 1 - WangYangStoryEngine.smoothStep(engine.stageTime / 1.25f);
        return isNightStage() ? 1 : 0;
    }

    /**
     * Returns the resting x of the two planks; index 0 is the nearer one.
     */
    private float plankX(float w, int index) {
        return w * (index == 0 ? 0.735f : 0.875f);
    }

    /**
     * The y is capped at SIDE_MARGIN above the bottom. With h = 600, plank 0 is at 549 and plank 1
     * would be at 576 but is capped to 570.
     */
    private float plankY(float h, int index) {
        return Math.min(h - SIDE_MARGIN, h * (index == 0 ? 0.915f : 0.960f));
    }

    /**
     * Rightward drag needed to tie the rope, clamped to 26..43. For w = 400 it is 28.8; for w =
     * 800 it is 43.
     */
    private static float pullThreshold(float w) {
        return Math.max(26f, Math.min(43f, w * 0.072f));
    }

    /**
     * Divisor that turns drag distance into rope progress, clamped to 42..68. For w = 400 it is
     * 42.
     */
    private static float pullScale(float w) {
        return Math.max(42f, Math.min(68f, w * 0.105f));
    }

    private float targetX(float w) {
        return StoryIllustrator.lerp(nightX(w), dayX(w), dayPhase());
    }

    private float targetY(float h) {
        return StoryIllustrator.lerp(nightY(h), dayY(h), dayPhase());
    }

    /**
     * Inverts the transform used by drawHighlighted in drawColoringPad (centre at w/2 and h *
     * 0.686, scale 0.49) to get the renderer's part coordinates. If either side changes, taps stop
     * matching the drawn parts.
     */
    private int cellAt(float screenX, float screenY, float w, float h) {
        float scale = 0.49f;
        return sheepRenderer.pickPart(
                (screenX - w * 0.5f) / scale,
                (screenY - h * 0.686f) / scale + 307);
    }

    private boolean isNightStage() {
        return isStage(WangYangStoryEngine.Stage.NIGHT_ONE)
                || isStage(WangYangStoryEngine.Stage.SAFE_NIGHT)
                || isStage(WangYangStoryEngine.Stage.SAFE_MORNING);
    }

    private WangYangStoryEngine.Stage currentStage() {
        return engine.stage;
    }

    /**
     * Hit box of the start button: 33.5 units above and below its centre line, which is its 28.5
     * half-height plus 5, and its half width plus 5 sideways.
     */
    private boolean isInsideColoringArea(float x, float y, float w, float h) {
        return Math.abs(y - penBaseY(h)) < 33.5f
                && Math.abs(x - w * 0.5f) < penWidth(w) * 0.5f + 5;
    }

    /**
     * Width is three quarters of the screen, capped at 303; w = 360 gives 270.
     */
    private float penWidth(float w) {
        return Math.min(w * 0.750f, 303);
    }

    private float penBaseY(float h) {
        return h - PEN_BASE_OFFSET;
    }

    /**
     * Eases from cos 0 = 1 to cos π = -1 over the first 0.52 s of stage time. As a horizontal
     * facing value, this turns a sprite around by squashing it through zero width.
     */
    private float swayCos() {
        float oscillation = WangYangStoryEngine.smoothStep(engine.stageTime / 0.52f) * 3.141593f;
        return (float) Math.cos(oscillation);
    }

    /**
     * Depends on Stage constants being declared in story order.
     */
    private boolean reachedStage(WangYangStoryEngine.Stage stage) {
        return currentStage().ordinal() >= stage.ordinal();
    }

    private boolean isStage(WangYangStoryEngine.Stage stage) {
        return currentStage() == stage;
    }

    /**
     * Draws the pale disc behind the coloring sheep. Its radius is clamped so it never reaches the
     * swatch rows and never goes negative. With h = 640 and w = 360, penTop is about 276.6, the
     * limit is 390 - 276.6 = 113.4, and that wins over 151.2. With interactive false, only the
     * disc is drawn.
     */
    private void drawColoringPad(Canvas canvas, float w, float h, float phase,
                                 float opacity, boolean interactive) {
        if (opacity <= 0.002f) return;
        float centerX = w * 0.5f;
        float penCenterY = h * 0.686f;
        float penTop = penCenterY - 150.43001f - 12;
        float buttonTop = swatchY(0, h) - 30 - 10;
        float maxRadius = buttonTop - penTop;
        float limitedRadius = Math.max(0, Math.min(Math.min(w * 0.42f, h * 0.263f), maxRadius));
        StoryIllustrator.fillCircle(canvas, paint, centerX, penTop, limitedRadius, 0xd7fffdf3);
        if (interactive) {
            StoryIllustrator.fillOval(canvas, paint, centerX - 107, h * 0.690f - 10,
                    centerX + 111, h * 0.690f + 11, 0x325b725f);
            sheepRenderer.drawHighlighted(canvas, paint, centerX, penCenterY, 0.49f,
                    engine.palette, phase, 0.07f, 0.70f);
            for (int i = 0; i < 10; i++) {
                float swatchX = swatchX(i, w);
                float swatchY = swatchY(i, h);
                boolean selected = i == engine.selectedColor;
                StoryIllustrator.fillCircle(canvas, paint, swatchX, swatchY + 2.2f, 31.1f, 0x19584f5c);
                StoryIllustrator.fillCircle(canvas, paint, swatchX, swatchY, 30, 0xf7ffffff);
                StoryIllustrator.fillCircle(canvas, paint, swatchX, swatchY, 22.5f,
                        WangYangCopy.COLOR_VALUES[i]);
                StoryIllustrator.applyStroke(paint, 0x486b6571, 1.5f);
                canvas.drawCircle(swatchX, swatchY, 22.5f, paint);
                if (selected) {
                    float selectionRadius = StoryIllustrator.sine(phase * 3.4f) * 1f + 31.2f;
                    StoryIllustrator.applyStroke(paint, 0xffffa95f, 2.8f);
                    canvas.drawCircle(swatchX, swatchY, selectionRadius, paint);
                }
            }
            drawStartButton(canvas, w, h, phase);
        }
    }

    /**
     * Shown only after at least one segment is painted, and revealed by colorFade. The whole
     * button, including its shadow and outline margin, goes into one alpha layer. Alpha is kept at
     * 1 or more, and the sine term adds an overshoot that peaks at colorFade 0.5 and returns to
     * about 0 at 1.
     */
    private void drawStartButton(Canvas canvas, float w, float h, float phase) {
        if (!engine.hasPaintedAny() || colorFade <= 0.001f) return;
        float reveal = WangYangStoryEngine.smoothStep(colorFade);
        float width = penWidth(w);
        float left = w * 0.5f - width * 0.5f;
        float top = penBaseY(h) - 28.5f;
        int alpha = Math.max(1, Math.min(255, Math.round(255 * reveal)));
        float scale = 0.86f + 0.14f * reveal + (float) Math.sin(colorFade * Math.PI) * 0.07f;
        int layer = canvas.saveLayerAlpha(left - 24, top - 22, left + width + 24,
                top + 57 + 22, alpha, Canvas.ALL_SAVE_FLAG);
        // Moves the origin to the button centre and shifts it down by up to 13 units while the
        // reveal is incomplete, so the button rises into place.
        canvas.translate(left + width * 0.5f, top + 28.5f + (1 - reveal) * 13f);
        canvas.scale(scale, scale);
        // Shrinks the button slightly while the finger that began on it is still down.
        if (touchActive && pressingPaint) canvas.scale(0.965f, 0.965f);
        float localLeft = -width * 0.5f;
        float localTop = -28.5f;
        float localRight = width * 0.5f;
        float localBottom = 28.5f;
        StoryIllustrator.fillRoundRect(canvas, paint, localLeft + 1, localTop + 7, localRight + 1,
                localBottom + 8, 28.5f, 0x28574755);
        StoryIllustrator.fillRoundRect(canvas, paint, localLeft - 4, localTop - 4, localRight + 4,
                localBottom + 4, 32.5f, 0xebffffff);
        StoryIllustrator.resetPaint(paint, 0xffffb86a);
        // The gradient shader must be cleared right after the fill below, because the shared Paint
        // would otherwise carry it into every later draw.
        paint.setShader(new LinearGradient(localLeft, localTop, localRight, localBottom,
                0xffff9565, 0xffffc86b, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(localLeft, localTop, localRight, localBottom, 28.5f, 28.5f, paint);
        paint.setShader(null);
        StoryIllustrator.fillRoundRect(canvas, paint, localLeft + 13, localTop + 7, localRight - 13,
                localTop + 14, 4, 0x58ffffff);
        float sparkle = StoryIllustrator.sine(2.8f * phase) + 1;
        StoryIllustrator.fillCircle(canvas, paint, 30 + localLeft, -2, sparkle + 8,
                0xd9fff6da);
        StoryIllustrator.fillCircle(canvas, paint, localLeft + 47, -15, 3, 0xc7ffffff);
        float arrowX = localRight - 31;
        StoryIllustrator.fillCircle(canvas, paint, arrowX, 0, 18, 0x62ffffff);
        StoryIllustrator.applyStroke(paint, 0xff925b55, 3.5f);
        canvas.drawLine(arrowX - 7, 0, arrowX + 7, 0, paint);
        canvas.drawLine(arrowX + 1, -7, arrowX + 8, 0, paint);
        canvas.drawLine(arrowX + 8, 0, arrowX + 1, 7, paint);
        StoryIllustrator.drawLabel(canvas, paint, "开始", -5, 8, 0xff794b51, 22);
        // Restoring to the saved count drops the alpha layer and also undoes the translate and
        // scales.
        canvas.restoreToCount(layer);
    }

    /**
     * Draws the main sheep at the given spot, with a bounce and a facing chosen by stage.
     */
    private void drawSheep(Canvas canvas, float w, float h, float phase, float centerX,
                           float centerY, float scale, float ringAlpha) {
        float bounce = 0;
        // While pulse counts down from 0.7 to 0, t runs from 0 to 1 and drives one hop of height
        // up to 15 units. Otherwise the sheep hops continuously in the celebration stages.
        if (engine.pulse > 0) {
            float t = 1 - engine.pulse / 0.7f;
            bounce = 15 * StoryIllustrator.sine(t * 3.14159f);
        } else if (isStage(WangYangStoryEngine.Stage.CELEBRATE)
                || isStage(WangYangStoryEngine.Stage.END)) {
            bounce = 11 * Math.max(0f, StoryIllustrator.sine(phase * 5));
        }
        boolean sideFace = (currentStage().ordinal() >= WangYangStoryEngine.Stage.PLANKS.ordinal()
                && currentStage().ordinal() <= WangYangStoryEngine.Stage.TEST_DONE.ordinal())
                || isStage(WangYangStoryEngine.Stage.HERD_HOME)
                || isStage(WangYangStoryEngine.Stage.HERD_SAFE)
                || isStage(WangYangStoryEngine.Stage.NIGHT_ONE)
                || isStage(WangYangStoryEngine.Stage.NIGHT_TWO)
                || isStage(WangYangStoryEngine.Stage.SAFE_NIGHT);
        float facing = sideFace ? -1 : 1;
        // For the herding, DECIDE, NIGHT_TWO and morning stages, the side-facing value set above
        // is replaced by the animated turn from swayCos.
        if (isStage(WangYangStoryEngine.Stage.HERD_HOME)
                || isStage(WangYangStoryEngine.Stage.HERD_SAFE)) {
            facing = swayCos();
        } else if (isStage(WangYangStoryEngine.Stage.DECIDE)
                || isStage(WangYangStoryEngine.Stage.NIGHT_TWO)) {
            facing = swayCos();
        } else if (isStage(WangYangStoryEngine.Stage.MORNING_ONE)
                || isStage(WangYangStoryEngine.Stage.MORNING_TWO)
                || isStage(WangYangStoryEngine.Stage.SAFE_MORNING)) {
            facing = -swayCos();
        }
        // The second-to-last argument is 1 from TEST_DONE onwards and 0.2 before.
        sheepRenderer.drawSheep(canvas, paint, centerX, centerY - bounce, scale, engine.palette, phase,
                ringAlpha, reachedStage(WangYangStoryEngine.Stage.TEST_DONE) ? 1 : 0.2f, facing);
    }

    /**
     * Called by the memory recorder to render a frame without the viewport transform, directly in
     * design units. The flag is cleared in finally, so an exception cannot leave hints suppressed.
     */
    private void drawSnapshot(Canvas canvas) {
        isDrawingSnapshot = true;
        try {
            float w = viewport.getScaledWidth();
            float h = viewport.getScaledHeight();
            StoryIllustrator.drawBackdrop(canvas, paint, w, h, engine.elapsed, engine.tint);
            drawWorld(canvas, w, h, engine.elapsed, 1);
        } finally {
            isDrawingSnapshot = false;
        }
    }

    /**
     * Paints the scene in layers: dots, background sheep, the main sheep if it is at its day spot,
     * the shelves and pen, the main sheep otherwise, then the shepherd, the visiting figure, the
     * night sequence, the hints and the confetti. The branch chosen for the main sheep decides
     * whether it is drawn behind or in front of the pen.
     */
    private void drawWorld(Canvas canvas, float w, float h, float phase, float zombieAlpha) {
        boolean buildStage = isStage(WangYangStoryEngine.Stage.PLANKS)
                || isStage(WangYangStoryEngine.Stage.PLANKS_DONE)
                || isStage(WangYangStoryEngine.Stage.ROPE)
                || isStage(WangYangStoryEngine.Stage.ROPE_DONE)
                || isStage(WangYangStoryEngine.Stage.TEST_ONE)
                || isStage(WangYangStoryEngine.Stage.LOOSE)
                || isStage(WangYangStoryEngine.Stage.REINFORCE)
                || isStage(WangYangStoryEngine.Stage.TEST_TWO)
                || isStage(WangYangStoryEngine.Stage.TEST_DONE);
        float sheepX = targetX(w);
        float sheepY = targetY(h);
        float markX = StoryIllustrator.computeOffsetX(w, engine.variant);
        float markY = StoryIllustrator.computeOffsetY(h);
        boolean wolfArriving = isStage(WangYangStoryEngine.Stage.NIGHT_ONE);
        boolean wolfAttacking = isStage(WangYangStoryEngine.Stage.NIGHT_TWO);
        boolean guarded = isStage(WangYangStoryEngine.Stage.SAFE_NIGHT);
        boolean wolfThreat = wolfArriving || wolfAttacking || guarded;
        // Up to NIGHT_ONE all four background sheep show, dropping to three once NIGHT_ONE reaches
        // 2.12 s. Stages between NIGHT_ONE and NIGHT_TWO show three; NIGHT_TWO drops to two at
        // 2.12 s; later stages show two. The dropped sheep is the one drawNightSheep carries off
        // from that moment, so it is never drawn twice.
        int visibleSheep = currentStage().ordinal() <= WangYangStoryEngine.Stage.NIGHT_ONE.ordinal()
                ? (wolfArriving && engine.stageTime >= 2.12f ? 3 : 4)
                : currentStage().ordinal() < WangYangStoryEngine.Stage.NIGHT_TWO.ordinal()
                ? 3
                : wolfAttacking ? (engine.stageTime >= 2.12f ? 2 : 3) : 2;
        // Rope, reinforcement and planks are drawn as complete once their stage has passed, so a
        // session started at a later stage shows a repaired pen.
        float rope = reachedStage(WangYangStoryEngine.Stage.ROPE_DONE) ? 1 : engine.ropeProgress;
        boolean reinforced = engine.reinforced || reachedStage(WangYangStoryEngine.Stage.TEST_TWO);
        int visiblePlanks = reachedStage(WangYangStoryEngine.Stage.PLANKS_DONE) ? 2 : engine.plankCount;

        if (currentStage().ordinal() >= WangYangStoryEngine.Stage.MORNING_ONE.ordinal())
            StoryIllustrator.drawDotRow(canvas, paint, w, h, engine.variant, engine.tint, phase);
        boolean herding = isStage(WangYangStoryEngine.Stage.HERD_HOME)
                || isStage(WangYangStoryEngine.Stage.HERD_SAFE)
                || isStage(WangYangStoryEngine.Stage.NIGHT_TWO);
        boolean decision = isStage(WangYangStoryEngine.Stage.MORNING_ONE)
                || isStage(WangYangStoryEngine.Stage.MORNING_TWO)
                || isStage(WangYangStoryEngine.Stage.SAFE_MORNING);
        // The background sheep use alternating sizes and a 0.66 animation offset each, so they do
        // not move in step.
        for (int i = 0; i < visibleSheep; i++) {
            float px = sheepX(w, i);
            float py = sheepY(h, i);
            float facing = herding ? swayCos() : decision ? -swayCos()
                    : (dayPhase() > 0.90f ? -1 : 1);
            float alpha = herding || decision ? 0.58f : 0;
            sheepRenderer.drawSheep(canvas, paint, px, py, 0.106f + (i % 2) * 0.006f,
                    SHEEP_PALETTES[i], phase + i * 0.66f, alpha, 0, facing);
        }
        boolean wolfCaged = isStage(WangYangStoryEngine.Stage.HERD_HOME)
                || isStage(WangYangStoryEngine.Stage.HERD_SAFE);
        // When dayPhase passes 0.92, the main sheep is drawn before the pen, behind it; otherwise
        // it is drawn after the pen, in front.
        boolean autoSheep = dayPhase() > 0.92f && !isStage(WangYangStoryEngine.Stage.INTRO);
        if (autoSheep)
            drawSheep(canvas, w, h, phase, sheepX, sheepY, 0.235f, wolfCaged ? 1 : 0);
        StoryIllustrator.drawShelves(canvas, paint, w, h, engine.tint, engine.variant);
        StoryIllustrator.drawBookStack(canvas, paint, w, h, phase, engine.tint,
                visiblePlanks, rope, reinforced, engine.variant);
        if (!autoSheep && !isStage(WangYangStoryEngine.Stage.INTRO)) {
            float draggedX = sheepX;
            // During a test drag, the sheep follows the finger toward the hole. A drag of 34 units
            // right gives pull 0.5, which puts the sheep halfway from its spot to markX - 38.
            if (pressingTestOne) {
                float pull = WangYangStoryEngine.clamp01((touchX - touchStartX) / 68f);
                draggedX = StoryIllustrator.lerp(sheepX, markX - 38, pull);
            }
            drawSheep(canvas, w, h, phase, draggedX, sheepY, 0.235f, wolfCaged ? 1 : 0);
        }

        // Picks the shepherd's pose number by stage. The TEST_DONE check sits before the LOOSE and
        // build checks, but those stages come earlier in the order, so they still reach their own
        // branches.
        int sheepState = 0;
        if (isStage(WangYangStoryEngine.Stage.MORNING_ONE)
                || isStage(WangYangStoryEngine.Stage.MORNING_TWO)) sheepState = 3;
        else if (isStage(WangYangStoryEngine.Stage.REFUSE)) sheepState = 1;
        else if (isStage(WangYangStoryEngine.Stage.DECIDE)) sheepState = 2;
        else if (isStage(WangYangStoryEngine.Stage.HOLE_FOUND)
                || isStage(WangYangStoryEngine.Stage.ADVICE)) sheepState = 5;
        else if (reachedStage(WangYangStoryEngine.Stage.TEST_DONE)) sheepState = 6;
        else if (isStage(WangYangStoryEngine.Stage.LOOSE)) sheepState = 2;
        else if (isStage(WangYangStoryEngine.Stage.PLANKS)
                || isStage(WangYangStoryEngine.Stage.ROPE)
                || isStage(WangYangStoryEngine.Stage.REINFORCE)) sheepState = 4;

        float shepherdX = w * 0.125f;
        float offscreenX = -w * 0.2f;
        float shepherdY = h * 0.750f;
        float shepherdTilt = 0;
        // In the threat stages the shepherd walks off from 0.125w to -0.2w over 1.8 s. In the
        // morning stages he walks back in over 1.7 s, tilting most at mid-walk. He is mirrored
        // during threats and skipped once he is past x = -65.
        if (wolfThreat || decision) {
            float p = WangYangStoryEngine.smoothStep(engine.stageTime / (wolfThreat ? 1.8f : 1.7f));
            shepherdX = wolfThreat
                    ? StoryIllustrator.lerp(shepherdX, offscreenX, p)
                    : StoryIllustrator.lerp(offscreenX, shepherdX, p);
            shepherdTilt = (float) Math.sin(p * Math.PI) * 0.92f;
        }
        if (shepherdX > -65) {
            canvas.save();
            canvas.translate(shepherdX, shepherdY);
            if (wolfThreat) canvas.scale(-1, 1);
            StoryIllustrator.drawFigureAnimated(canvas, paint, 0, 0, 0.72f, phase,
                    wolfThreat ? 0 : sheepState, false, shepherdTilt);
            canvas.restore();
        }

        // A second figure walks in during HOLE_FOUND, starting at 1.03 s and taking 1.05 s, stays
        // for ADVICE, and walks out during REFUSE, starting at 1.12 s and taking 1.85 s. The value
        // computed as alpha goes in as the final argument.
        if (isStage(WangYangStoryEngine.Stage.HOLE_FOUND)
                || isStage(WangYangStoryEngine.Stage.ADVICE)
                || isStage(WangYangStoryEngine.Stage.REFUSE)) {
            float found = isStage(WangYangStoryEngine.Stage.HOLE_FOUND)
                    ? WangYangStoryEngine.smoothStep((engine.stageTime - 1.03f) / 1.05f) : 1;
            float shout = isStage(WangYangStoryEngine.Stage.REFUSE)
                    ? WangYangStoryEngine.smoothStep((engine.stageTime - 1.12f) / 1.85f) : 0;
            float startX = StoryIllustrator.lerp(offscreenX, w * 0.345f, found);
            float finalX = StoryIllustrator.lerp(startX, offscreenX, shout);
            float alpha = isStage(WangYangStoryEngine.Stage.HOLE_FOUND) ? 1 - found
                    : isStage(WangYangStoryEngine.Stage.REFUSE) ? Math.max(0, Math.min(1, shout * 5)) : 0;
            int pose = isStage(WangYangStoryEngine.Stage.ADVICE) ? 5
                    : isStage(WangYangStoryEngine.Stage.REFUSE) ? 2 : 4;
            StoryIllustrator.drawFigureAnimated(canvas, paint, finalX, h * 0.743f,
                    0.675f, phase, pose, true, alpha);
        }

        if (wolfArriving || wolfAttacking || guarded)
            drawNightSheep(canvas, w, h, phase, markX, wolfArriving, wolfAttacking, guarded);
        // Every hint ring is gated on the same narration line as the matching touch handling, so a
        // ring appears only when its gesture is accepted.
        if (isStage(WangYangStoryEngine.Stage.FIND_HOLE)
                && narrator.isLineFinished(WangYangCopy.Line.FIND_HOLE))
            drawHint(canvas, hintX(w), hintY(h), 24, phase);
        if (buildStage) {
            if (isStage(WangYangStoryEngine.Stage.PLANKS)) {
                // Draws only the planks not yet placed. The dragged plank follows the finger and
                // stops bobbing.
                for (int i = engine.plankCount; i < 2; i++) {
                    float x = plankX(w, i);
                    float y = plankY(h, i);
                    if (draggingPlank && pressedPlankIndex == i) {
                        x = touchX;
                        y = touchY;
                    }
                    float lift = draggingPlank && pressedPlankIndex == i
                            ? 0 : StoryIllustrator.sine(phase * 1.7f + i) * 2;
                    StoryIllustrator.drawSignboard(canvas, paint, x, y, i, lift);
                }
                if (narrator.isLineFinished(WangYangCopy.Line.PLACE_PLANK)) {
                    // The next plank to place is plankCount, capped at 1. Its hole hint moves 40
                    // units lower per placed plank, matching the drop check on ACTION_UP.
                    int target = Math.min(1, engine.plankCount);
                    drawHint(canvas, plankX(w, target), plankY(h, target), 29, phase);
                    drawHint(canvas, markX, markY - 30 + target * 40, 25, phase);
                }
            }
            if (isStage(WangYangStoryEngine.Stage.ROPE)
                    && narrator.isLineFinished(WangYangCopy.Line.TIE_ROPE))
                drawHint(canvas, markX - 29, markY - 20, 26, phase);
            if ((isStage(WangYangStoryEngine.Stage.TEST_ONE)
                    && narrator.isLineFinished(WangYangCopy.Line.TEST_ONE))
                    || (isStage(WangYangStoryEngine.Stage.TEST_TWO)
                    && narrator.isLineFinished(WangYangCopy.Line.TEST_TWO)))
                drawHint(canvas, targetX(w), targetY(h) - 65, 33, phase);
            if (isStage(WangYangStoryEngine.Stage.REINFORCE)
                    && narrator.isLineFinished(WangYangCopy.Line.REINFORCE))
                drawHint(canvas, markX + 24, markY + 8, 29, phase);
            if (isStage(WangYangStoryEngine.Stage.LOOSE)) {
                float wobble = StoryIllustrator.sine(phase * 17) * 5;
                StoryIllustrator.applyStroke(paint, 0xc8ffe6b6, 4);
                canvas.drawLine(markX + 22 + wobble, markY - 7,
                        markX + 22 - wobble, markY + 12, paint);
            }
        }
        if ((isStage(WangYangStoryEngine.Stage.HERD_HOME)
                || isStage(WangYangStoryEngine.Stage.HERD_SAFE))
                && engine.isHerdWaiting())
            drawHint(canvas, sheepX - 5, sheepY - 68, 30, phase);
        // Twelve confetti dots are placed by modular arithmetic, so the pattern is fixed: dot 0
        // sits at 10/99 of the width and 0.16h, and dot 1 at 51/99 of the width and 0.29h.
        if (isStage(WangYangStoryEngine.Stage.CELEBRATE)
                || isStage(WangYangStoryEngine.Stage.END))
            for (int i = 0; i < 12; i++) {
                float line = ((i * 41 + 10) % 99) * w / 99f;
                float top = h * (0.16f + ((i * 13) % 53) / 100f);
                float drift = phase * 1.2f + i * 0.7f;
                StoryIllustrator.fillCircle(canvas, paint, line + StoryIllustrator.sine(drift) * 8,
                        top + StoryIllustrator.sine(drift * 0.7f) * 8,
                        3 + (i % 3), i % 2 == 0 ? 0xb8ffe9a0 : 0xb8fff8f5);
            }
    }

    /**
     * Runs the night timeline. The drawWolf sprite comes in from 1.32w to the pen over 1.75 s,
     * turns around between 2.2 s and 2.63 s as the facing cosine goes from 1 to -1, then leaves
     * toward 1.38w over 2.15 s. Its last draw argument is 0 while it stands at the pen.
     */
    private void drawNightSheep(Canvas canvas, float w, float h, float phase, float pennerX,
                                boolean wolfArriving, boolean wolfAttacking,
                                boolean guarded) {
        float elapsed = engine.stageTime;
        float arrival = WangYangStoryEngine.smoothStep(elapsed / 1.75f);
        float exit = WangYangStoryEngine.smoothStep((elapsed - 2.63f) / 2.15f);
        float wolfX = StoryIllustrator.lerp(
                StoryIllustrator.lerp(1.32f * w, pennerX + 54, arrival),
                1.38f * w, exit);
        float snap = WangYangStoryEngine.smoothStep((elapsed - 2.2f) / 0.43f);
        float facing = (float) Math.cos(snap * 3.141593f);
        float wolfY = StoryIllustrator.scaleHeight(h)
                + Math.abs(StoryIllustrator.sine(phase * 8.5f)) * 2;
        // Once the exit carries it past its starting x, nothing more is drawn, including the
        // carried sheep.
        if (wolfX > 1.32f * w) return;
        float wolfAlpha = elapsed < 1.75f || elapsed > 2.63f ? 1 : 0;
        sheepSprite.drawWolf(canvas, paint, wolfX, wolfY, 0.175f, facing, phase, wolfAlpha);

        // Unless the pen is guarded, after 2.12 s one background sheep, index 3 in NIGHT_ONE and
        // index 2 in NIGHT_TWO, slides over 0.42 s to sit beside the sprite. This matches the drop
        // in visibleSheep.
        if (!guarded && elapsed >= 2.12f) {
            int index = wolfArriving ? 3 : 2;
            float join = WangYangStoryEngine.smoothStep((elapsed - 2.12f) / 0.42f);
            float x = StoryIllustrator.lerp(sheepX(w, index), wolfX - 44.625f * facing, join);
            float y = StoryIllustrator.lerp(sheepY(h, index), wolfY - 33
                    + Math.max(0, StoryIllustrator.sine(phase * 9)) * 2, join);
            sheepRenderer.drawFacing(canvas, paint, x, y, 0.075f, SHEEP_PALETTES[index],
                    phase + 0.6f, 0.12f, 0, elapsed >= 2.4f);
        }
    }

    /**
     * Returns the y of background sheep index, found like sheepX.
     */
    private float sheepY(float h, int index) {
        return h * StoryIllustrator.lerp(SHEEP_Y_MIN[index], SHEEP_Y_MAX[index], sheepPhase(index));
    }

    /**
     * Staggers the background sheep. Offsets for indices 0 to 3 are 0.075, 0.15, 0.225 and 0.075,
     * and the phase is remapped as (phase - offset) / (1 - offset). For index 1 at phase 0.5 that
     * gives 0.35 / 0.85, about 0.41, before easing. The morning stages use the mirrored phase, so
     * the same sheep lead in both directions.
     */
    private float sheepPhase(int index) {
        float phase = dayPhase();
        boolean morning = isStage(WangYangStoryEngine.Stage.MORNING_ONE)
                || isStage(WangYangStoryEngine.Stage.MORNING_TWO)
                || isStage(WangYangStoryEngine.Stage.SAFE_MORNING);
        float waveOffset = (index % 3 + 1) * 0.075f;
        return morning
                ? 1 - WangYangStoryEngine.smoothStep(WangYangStoryEngine.clamp01((1 - phase - waveOffset) / (1 - waveOffset)))
                : WangYangStoryEngine.smoothStep(WangYangStoryEngine.clamp01((phase - waveOffset) / (1 - waveOffset)));
    }

    /**
     * Returns the x of background sheep index: the fraction blended between its MIN and MAX by
     * sheepPhase, times the width.
     */
    private float sheepX(float w, int index) {
        return w * StoryIllustrator.lerp(SHEEP_X_MIN[index], SHEEP_X_MAX[index], sheepPhase(index));
    }

    /**
     * hintX and hintY place the hole ring 9 units right of and 5 units above the slot point.
     */
    private float hintX(float w) {
        return StoryIllustrator.computeSlotX(w, engine.variant) + 9;
    }

    private float hintY(float h) {
        return StoryIllustrator.shrinkWidth(h) - 5;
    }

    /**
     * A tap counts as on the hole within 43 units of the ring, or within 31 units of any of up to
     * five points stepping 25 units right with a -5 or +6 vertical offset. The scan stops at the
     * first point beyond w + 12.
     */
    private boolean isOnHole(float x, float y, float w, float h) {
        if (isWithinRadius(x, y, hintX(w), hintY(h), 43)) return true;
        float startX = StoryIllustrator.computeSlotX(w, engine.variant);
        float startY = StoryIllustrator.shrinkWidth(h);
        for (int i = 0; i < 5; i++) {
            float relaxX = startX + i * 25;
            if (relaxX > w + 12) break;
            float relaxY = startY + (i % 2 == 0 ? -5 : 6);
            if (isWithinRadius(x, y, relaxX, relaxY, 31)) return true;
        }
        return false;
    }

    /**
     * Given to the celebration as its FigureDrawer, it draws the player's painted sheep with the
     * scale capped at 0.51.
     */
    private void drawCelebrationPainter(Canvas canvas, float centerX, float centerY,
                                        float drawScale, float phase) {
        sheepRenderer.draw(canvas, paint, centerX, centerY, Math.min(0.51f, drawScale * 0.25f),
                engine.palette, phase, 0.06f, 0.75f);
    }

    /**
     * Finishes the host only when the context is an Activity that is not already finishing.
     */
    private void finishHost() {
        if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing())
            ((Activity) getContext()).finish();
    }

    /**
     * Clearing running stops engine updates and frame scheduling in onDraw, and progress is saved
     * here.
     */
    void pause() {
        running = false;
        celebration.onHide();
        narrator.pause();
        progressStore.save(engine);
    }

    /**
     * Zeroing lastFrameMillis makes the first frame after resume advance by 0 instead of the whole
     * paused span. The invalidate restarts the loop, which onDraw stopped scheduling while paused.
     */
    void resume() {
        running = true;
        lastFrameMillis = 0;
        celebration.onShow();
        narrator.resume();
        postInvalidateOnAnimation();
    }

    @Override
    public void saveProgress() {
        progressStore.save(engine);
    }

    @Override
    public boolean hasLinePlayed(WangYangCopy.Line line) {
        return narrator.isLineFinished(line);
    }

    @Override
    public void speakLine(WangYangCopy.Line line) {
        narrator.playLine(line);
    }

    @Override
    public void playMusic(WangYangStoryEngine.Music music) {
        narrator.setMusic(music);
    }

    @Override
    public void playEffect(WangYangStoryEngine.Fx effect) {
        // The SHEEP effect is skipped here; the sheep sound comes from narrator.playSheep in
        // onDraw during INTRO.
        if (effect != WangYangStoryEngine.Fx.SHEEP) narrator.playSfx(effect);
    }

    /**
     * Stops the loop and frees the celebration and audio; unlike pause, it does not save progress.
     */
    void release() {
        running = false;
        celebration.dispose();
        narrator.release();
    }

    /**
     * Frame time is capped at 0.055 s, so a 200 ms stall advances the story by only 55 ms. The
     * first frame uses 0.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        float frameTime = lastFrameMillis == 0 ? 0
                : Math.min(0.055f, (now - lastFrameMillis) / 1000f);
        lastFrameMillis = now;
        if (running) {
            engine.update(frameTime);
            // colorFade grows only in COLORING after a paint, and drops to 0 in any other state,
            // so re-entering COLORING replays the button reveal.
            if (isStage(WangYangStoryEngine.Stage.COLORING)
                    && engine.hasPaintedAny()) {
                colorFade = Math.min(1, colorFade + frameTime / COLOR_FADE_SECONDS);
            } else colorFade = 0;
        }
        if (isStage(WangYangStoryEngine.Stage.COLORING)) introTipShown = false;
        if (running && isStage(WangYangStoryEngine.Stage.INTRO) && !introTipShown
                && engine.stageTime >= 0.6f) {
            introTipShown = true;
            narrator.playSheep();
        }
        flashSeconds = Math.max(0, flashSeconds - frameTime);
        float w = viewport.getScaledWidth();
        float h = viewport.getScaledHeight();
        float phase = engine.elapsed;

        // Everything up to the matching restore is drawn in design units of w by h, mapped to the
        // screen by the viewport offset and scale.
        canvas.save();
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());
        StoryIllustrator.drawBackdrop(canvas, paint, w, h, phase, engine.tint);
        if (isStage(WangYangStoryEngine.Stage.COLORING)
                || isStage(WangYangStoryEngine.Stage.INTRO)) {
            // Over 1.45 s the coloring pad fades out through a layer with alpha 1 - intro, while
            // the painted sheep flies from the pad centre to the night spot. On the way it shrinks
            // from 0.48 to 0.24 and rises by up to 16 units mid-flight. drawWorld skips the main
            // sheep in INTRO, so it is drawn only once.
            if (isStage(WangYangStoryEngine.Stage.INTRO)) {
                float intro = WangYangStoryEngine.smoothStep(engine.stageTime / 1.45f);
                drawWorld(canvas, w, h, phase, 1);
                canvas.save();
                canvas.saveLayerAlpha(0, 0, w, h, (int) (255 * (1 - intro)), Canvas.ALL_SAVE_FLAG);
                drawColoringPad(canvas, w, h, phase, 1 - intro, false);
                canvas.restore();
                float sheepX = StoryIllustrator.lerp(w * 0.5f, nightX(w), intro);
                float sheepY = StoryIllustrator.lerp(h * 0.690f, nightY(h), intro) - StoryIllustrator.sine(intro * 3.14159f) * 16;
                float scale = StoryIllustrator.lerp(0.48f, 0.24f, intro);
                sheepRenderer.draw(canvas, paint, sheepX, sheepY, scale, engine.palette, phase, 0.23f, 0.7f);
            } else {
                drawColoringPad(canvas, w, h, phase, 1, true);
            }
        } else {
            drawWorld(canvas, w, h, phase, 1);
        }

        // Paused frames pass 0 to advance. Whether the END narration line has finished is passed
        // as two opposite flags.
        if (isStage(WangYangStoryEngine.Stage.END)) {
            celebration.start();
            boolean englishReady = narrator.isLineFinished(WangYangCopy.Line.END);
            celebration.advance(running ? frameTime : 0, englishReady, !englishReady);
            celebration.drawCelebration(canvas, paint, w, h, phase, celebrationPainter);
        }
        // The icon bar is hidden during END, where onTouchEvent also ignores all touches.
        if (!isStage(WangYangStoryEngine.Stage.END))
            buttonBar.draw(canvas, w, narrator.isSoundOn());
        canvas.restore();
        // Memory frames are captured only in full runs, since the recorder is null when a start
        // stage is given, and only after layout has set a nonzero size. Leaving COLORING resets
        // the recorder. The idle flag passed to capture is true only when no gesture is active.
        if (running && memoryRecorder != null && viewport.getScaledWidth() > 0 && viewport.getScaledHeight() > 0) {
            if (lastStage == WangYangStoryEngine.Stage.COLORING && engine.stage != WangYangStoryEngine.Stage.COLORING) {
                memoryRecorder.reset();
            }
            lastStage = engine.stage;
            memoryRecorder.capture(engine.stage.name(), engine.stageTime, 0,
                    !touchActive && !draggingSlider && !draggingPlank && !pullingRope && !pressingTestOne && !pressingReinforce,
                    viewport.getScaledWidth(), viewport.getScaledHeight(), this::drawSnapshot);
        }
        // finishHost is posted rather than called, so the Activity is finished outside this draw
        // pass.
        if (running && celebration.isFinished() && !finishRequested) {
            finishRequested = true;
            post(this::finishHost);
        }
        // The frame loop keeps scheduling itself only while running and attached to a window.
        if (running && getWindowToken() != null) postInvalidateOnAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewport.setScreenSize(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In END every touch is consumed and ignored.
        if (isStage(WangYangStoryEngine.Stage.END)) return true;
        int action = event.getActionMasked();
        float x = viewport.toDesignX(event.getX());
        float y = viewport.toDesignY(event.getY());
        float w = viewport.getScaledWidth();
        float h = viewport.getScaledHeight();
        float markX = StoryIllustrator.computeOffsetX(w, engine.variant);
        float markY = StoryIllustrator.computeOffsetY(h);

        if (action == MotionEvent.ACTION_DOWN) {
            // The icon bar takes priority; once it accepts a press, later events go to it until UP
            // or CANCEL.
            if (buttonBar.beginPress(x, y, w)) return true;
            // A hole tap on DOWN is resolved at once without setting touchActive, so the matching
            // UP returns early.
            if (isStage(WangYangStoryEngine.Stage.FIND_HOLE)
                    && narrator.isLineFinished(WangYangCopy.Line.FIND_HOLE)) {
                if (isOnHole(x, y, w, h)) {
                    engine.tryFindHole();
                    invalidate();
                    return true;
                }
            }
            touchActive = true;
            touchX = touchStartX = x;
            touchY = touchStartY = y;
            // All gesture flags are cleared on every DOWN, so a lost UP cannot leave a stale
            // gesture armed.
            pressingEndingCard = pressingPaint = pressingReinforce = pressingTestOne = pullingRope = draggingPlank = draggingSlider = false;
            pressedPlankIndex = -1;
            if (isStage(WangYangStoryEngine.Stage.COLORING)) {
                pressingPaint = engine.hasPaintedAny() && colorFade > 0.001f
                        && isInsideColoringArea(x, y, w, h);
            } else if (isStage(WangYangStoryEngine.Stage.END)) {
                pressingEndingCard = endCardTapTime >= 0
                        && StoryEndingCard.isFullyRevealed(engine.stageTime - endCardTapTime + 0.15f, 0.15f)
                        && StoryEndingCard.isCardHit(x, y, w, h);
            } else if (engine.isHerdWaiting()) {
                // Grabbing the herd slider means pressing within 88 units of the ring above the
                // main sheep.
                draggingSlider = isWithinRadius(x, y, targetX(w), targetY(h) - 65, 88);
            } else if (isStage(WangYangStoryEngine.Stage.PLANKS)
                    && narrator.isLineFinished(WangYangCopy.Line.PLACE_PLANK)) {
                int target = Math.min(1, engine.plankCount);
                // A plank can be picked up only within 65 units of the next plank's resting spot.
                if (isWithinRadius(x, y, plankX(w, target), plankY(h, target), 65)) {
                    draggingPlank = true;
                    pressedPlankIndex = target;
                }
            } else if (isStage(WangYangStoryEngine.Stage.ROPE)
                    && narrator.isLineFinished(WangYangCopy.Line.TIE_ROPE)) {
                pullingRope = isWithinRadius(x, y, markX - 29, markY - 20, 85);
            } else if (isStage(WangYangStoryEngine.Stage.TEST_ONE)
                    && narrator.isLineFinished(WangYangCopy.Line.TEST_ONE)) {
                // Both test stages share the pressingTestOne flag and the same 100-unit grab area
                // above the sheep.
                pressingTestOne = isWithinRadius(x, y, targetX(w), targetY(h) - 70, 100);
            } else if (isStage(WangYangStoryEngine.Stage.TEST_TWO)
                    && narrator.isLineFinished(WangYangCopy.Line.TEST_TWO)) {
                pressingTestOne = isWithinRadius(x, y, targetX(w), targetY(h) - 70, 100);
            } else if (isStage(WangYangStoryEngine.Stage.REINFORCE)
                    && narrator.isLineFinished(WangYangCopy.Line.REINFORCE)) {
                pressingReinforce = isWithinRadius(x, y, markX + 24, markY + 8, 75);
            }
            invalidate();
            return true;
        }

        if (buttonBar.isPressed()) {
            if (action == MotionEvent.ACTION_MOVE) {
                buttonBar.updatePressTarget(x, y, w);
                invalidate();
                return true;
            }
            if (action == MotionEvent.ACTION_UP) {
                int pressed = buttonBar.endPress(x, y, w);
                // 1 = home, 2 = sound toggle, 3 = replay narration
                if (pressed == 1) ((Activity) getContext()).finish();
                else if (pressed == 2) narrator.toggleMute();
                else if (pressed == 3) narrator.replayLine();
                touchActive = false;
                invalidate();
                return true;
            }
            if (action == MotionEvent.ACTION_CANCEL) {
                buttonBar.reset();
                touchActive = false;
            }
            return true;
        }

        if (action == MotionEvent.ACTION_MOVE) {
            if (touchActive) {
                touchX = x;
                touchY = y;
                // Maps x = 0.39w to progress 0 and x = 0.67w to 1. With w = 400, x = 212 gives
                // (212 - 156) / 112 = 0.5.
                if (draggingSlider) engine.setHerdProgress((x - w * 0.39f) / (w * 0.28f));
                // Only rightward drag counts. With w = 400, a 30-unit drag gives 30 / 42, about
                // 0.71.
                if (pullingRope) engine.setRopeProgress(Math.max(0, x - touchStartX) / pullScale(w));
            }
            invalidate();
            return true;
        }

        if (action == MotionEvent.ACTION_UP) {
            if (!touchActive) return true;
            touchActive = false;
            if (isStage(WangYangStoryEngine.Stage.END)) {
                if (pressingEndingCard && endCardTapTime >= 0
                        && StoryEndingCard.isFullyRevealed(engine.stageTime - endCardTapTime + 0.15f, 0.15f)
                        && StoryEndingCard.isCardHit(x, y, w, h)) {
                    engine.reset();
                    endCardTapTime = -1;
                    lastFrameMillis = 0;
                } else if (endCardTapTime < 0 && narrator.isLineFinished(WangYangCopy.Line.END)
                        && isWithinRadius(x, y, w * 0.300f, h * 0.695f, 80)) {
                    endCardTapTime = engine.stageTime;
                }
            } else if (isStage(WangYangStoryEngine.Stage.COLORING)) {
                // On release, a swatch hit selects a color first. Next comes the start button, but
                // only if the press began on it. Otherwise the sheep part under the release point
                // is painted.
                int cell = hitSwatch(x, y, w, h);
                if (cell >= 0) engine.selectColor(cell);
                else if (pressingPaint && isInsideColoringArea(x, y, w, h)) engine.startIntroIfPainted();
                else {
                    cell = cellAt(x, y, w, h);
                    if (cell >= 0) engine.paintSegment(cell);
                }
            } else if (draggingSlider) {
                // A slider release that moved less than 16 units nudges progress by 0.16, so
                // repeated taps also advance the herd; the bell attempt follows either way.
                if (Math.abs(x - touchStartX) < 16) engine.setHerdProgress(engine.herdProgress + 0.16f);
                engine.tryRingBell();
            } else if (isStage(WangYangStoryEngine.Stage.FIND_HOLE) && isOnHole(x, y, w, h)) {
                engine.tryFindHole();
            } else if (draggingPlank && pressedPlankIndex >= 0) {
                // The plank is placed if dropped within 103 units of its slot, which sits 40 units
                // lower for the second plank.
                if (isWithinRadius(x, y, markX, markY - 33 + pressedPlankIndex * 40, 103))
                    engine.placePlank();
            } else if (pullingRope) {
                // With w = 400 the threshold is 28.8: a 30-unit drag ties the rope, while a
                // 20-unit drag only leaves progress at 20 / 42, about 0.48.
                float drag = x - touchStartX;
                if (drag >= pullThreshold(w)) {
                    engine.setRopeProgress(1);
                    engine.tryTieRope();
                } else if (drag > 0) engine.setRopeProgress(drag / pullScale(w));
            } else if (pressingTestOne) {
                // The test fires after a drag of more than 36 units right, or a release within 100
                // units of the point below the hole.
                if (x > touchStartX + 36 || isWithinRadius(x, y, markX - 30, markY + 56, 100))
                    engine.tryTest();
            } else if (pressingReinforce) {
                // Reinforcing needs a drag of more than 28 units right, or a release near the spot
                // just right of the hole.
                if (x > touchStartX + 28 || isWithinRadius(x, y, markX + 68, markY + 8, 45))
                    engine.reinforce();
            }
            // pressingPaint and pressingEndingCard are not cleared here; the next DOWN resets
            // them.
            pressingReinforce = pressingTestOne = pullingRope = draggingPlank = draggingSlider = false;
            pressedPlankIndex = -1;
            invalidate();
            return true;
        }

        // A cancelled gesture clears every gesture flag and the icon bar press without calling the
        // engine.
        if (action == MotionEvent.ACTION_CANCEL) {
            pressingReinforce = pressingTestOne = pullingRope = draggingPlank = draggingSlider = false;
            touchActive = false;
            pressedPlankIndex = -1;
            buttonBar.reset();
            invalidate();
        }
        return true;
    }
}

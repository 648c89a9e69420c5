/*
 * Runs an interactive picture story as one custom View. Each onDraw advances the engine by a
 * clamped frame delta, paints the current stage in a scaled design space, and re-posts itself
 * while running, so the view drives its own frame loop. Touches are mapped into the same design
 * space and turned into stage-specific gestures, such as palette taps, bow aiming, coin dragging
 * and ladle sliding, which call into the engine. The engine calls back through EngineHost for
 * sound, narration checks and saving. A memory recorder, when present, is given drawStageScene as
 * a callback, the ending celebration is given drawScene, and the hosting Activity is finished once
 * after the celebration reports finished.
 */
package com.renriren.story.shunengshengqiao;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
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

/**
 * The view passes itself to the engine as its host, so sound, narration and save requests made by
 * the engine are routed through the overridden host methods below.
 */
public final class ShuNengStoryView extends View implements ShuNengStoryEngine.EngineHost {
    /**
     * Scale used for the seated figure in every stage after the awakening slide.
     */
    private static final float WIDE_SCALE = 0.88f;
    /**
     * Scale for the standing figure, and also the factor in calloutY. Changing it moves the
     * carried gourd's offset together with the figure.
     */
    private static final float CELEBRATE_SCALE = 0.77f;
    /**
     * Seconds the start button takes to fade in. colorFade grows by delta / 0.43 each frame, so at
     * 60 fps (delta about 0.0167) it takes about 26 frames to reach 1.
     */
    private static final float START_FADE_TIME = 0.43f;

    private final ShuNengStoryEngine engine;
    private final ShuNengStateStore stateStore;
    private final StoryAudioController narration;
    private final StoryMemoryRecorder memoryRecorder;
    /**
     * The icon bar is drawn over every stage except END. On ACTION_DOWN it gets the touch before
     * any stage gesture.
     */
    private final StoryIconBar hud = new StoryIconBar();
    private final StoryEndingCelebration celebration;

    /**
     * Maps between screen pixels and design units. All drawing is done in scaled design units
     * inside a translate and scale, and all touch points are converted with toDesignX and
     * toDesignY, so hit boxes and drawings share one coordinate space.
     */
    private final ScreenScaler viewport = new ScreenScaler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Per-frame stream state for the interactive pour. It is reset on pause and whenever OIL_PLAY
     * or WORKSHOP is entered, so a stream from an earlier stage never carries over.
     */
    private final ChompState oilFlow = new ChompState();
    /**
     * The lambda is created once and reused, so the celebration does not allocate a new callback
     * every frame.
     */
    private final StoryEndingCelebration.FigureDrawer drawCallback = (c, px, by, s, ta)
            -> drawScene(c, px, by, s, ta);

    // ── state ──
    private boolean running = true;
    /**
     * Guards the post of finishActivity so it is queued only once, even though the celebration
     * stays finished over many frames.
     */
    private boolean finishPosted;
    /**
     * Zero means no previous frame, and onDraw then uses a delta of 0. resume sets it back to 0
     * for that reason.
     */
    private long lastFrameTime;
    /**
     * Latest finger position in design units. While coinHovered is set, the loose coin is drawn
     * here instead of at its rest spot.
     */
    private float dragX;
    private float dragY;
    /**
     * Where the current gesture started. The 28-unit pull threshold, the 65-unit coin throw test
     * and the 120-unit bow pull scale are all measured from this point.
     */
    private float touchDownX;
    private float touchDownY;
    /**
     * Where the coin was released. This is the start point of its 0.48 s slide onto the gourd
     * mouth.
     */
    private float pullStartX;
    private float pullStartY;
    /**
     * Set when a touch painted a zone of the gourd. Together with the other drag flags it marks
     * the recording frame as not idle.
     */
    private boolean colorPicked;
    private boolean archeryDragging;
    /**
     * True only when the gesture began within 65 units of the coin's rest spot. The coin then
     * follows the finger until release.
     */
    private boolean coinHovered;
    /**
     * True only when the gesture began on the ladle while the oil was not full. It feeds the
     * stream update, the pour sounds and the hint pulses.
     */
    private boolean oilDragging;
    /**
     * Becomes true once the finger has moved at least 28 units from its down point. Without it,
     * releasing does not shoot and the aim guide is hidden, so a simple tap on the play area does
     * nothing.
     */
    private boolean archeryPulled;
    private boolean gestureLatched;
    private boolean wasPressed;
    /**
     * Set when ACTION_DOWN lands on the start button. It shrinks the drawn button to 96.5 % and is
     * required on ACTION_UP to wake the story.
     */
    private boolean pressed;
    /**
     * Aim point while dragging the bow, clamped in design units. It is only read when draggingPlay
     * holds.
     */
    private float aimX;
    private float aimY;
    /**
     * Ramps from 0 to 1 over 1.2 s after each stage change and drives the workshop rock. It starts
     * at 1 because the constructor marks the loaded stage as already seen, so no ramp is replayed
     * on open.
     */
    private float stageElapsed = 1f;
    /**
     * Stage seen on the previous frame. A mismatch in onDraw triggers the per-stage resets.
     */
    private ShuNengStoryEngine.Stage lastStage;
    /**
     * Fade-in progress of the start button, from 0 to 1. It drops straight back to 0 whenever the
     * painting condition in onDraw fails.
     */
    private float colorFade;
    /**
     * Starts far in the past so the first drag on the ladle plays the stream sound at once instead
     * of waiting 1.45 s.
     */
    private float lastPourTime = -100f;
    /**
     * Holds engine.totalTime at the moment the coin was placed. COIN_PLACE drawing uses it to
     * animate the 0.48 s coin slide. The -100 start keeps that animation off until a coin is
     * placed.
     */
    private float lastNarrationTime = -100f;
    /**
     * Last oilFlow.cycles value that played a drop sound. One sound plays per change, and it is
     * reset to 0 on entering WORKSHOP.
     */
    private int lastOilDrop;
    /**
     * Time of the last save triggered by oil progress, used to limit those saves to one per
     * second.
     */
    private float lastShotTime = -100f;
    /**
     * Cached button gradient, rebuilt only when the button width changes. The -1 width forces a
     * build on the first draw.
     */
    private LinearGradient buttonGradient;
    private float gradientWidth = -1f;
    /**
     * The pointer that started the gesture. ACTION_MOVE reads coordinates only from this pointer,
     * so extra fingers do not move the drag.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Shared path for both stream drawings. It is reset before every use, so its contents never
     * carry across calls.
     */
    private final Path tempPath = new Path();

    /**
     * jumpStage is an enum constant name used to open at a given stage. When it is non-empty,
     * recording is disabled and the celebration is built with false.
     */
    public ShuNengStoryView(Context context, String jumpStage) {
        super(context);
        setClickable(true);
        setFocusable(true);

        engine = new ShuNengStoryEngine(this);
        stateStore = new ShuNengStateStore(context);
        narration = new StoryAudioController(context);
        // Saved state is loaded before the jump is applied, so a valid jumpStage overrides the
        // saved stage but keeps the rest of the loaded state.
        stateStore.loadState(engine);

        // The recorder exists only in normal play. Every later use is guarded by a null check.
        memoryRecorder = jumpStage != null && !jumpStage.isEmpty()
                ? null : new StoryMemoryRecorder(context, StoryScript.archerOilStory());
        celebration = new StoryEndingCelebration(context, "shunengshengqiao", "熟能生巧",
                StoryEndingCelebration.Theme.WORKSHOP,
                jumpStage == null || jumpStage.isEmpty());

        // Stage.valueOf throws IllegalArgumentException for a name that is not a constant,
        // including an empty string. That case is swallowed and the loaded stage stays in place.
        if (jumpStage != null) {
            try {
                engine.stage = ShuNengStoryEngine.Stage.valueOf(jumpStage);
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Reentered after both the load and the jump, so the engine sets up whichever stage it
        // ends on.
        engine.reenterStage();
        // Marks the starting stage as already seen, so the first frame does not take the
        // stage-change branch and reset the oil state or stageElapsed.
        lastStage = engine.stage;
    }

    /**
     * All time-based moves go through the engine's smoothstep, so motions ease in and out over
     * their window.
     */
    private float ease(float t) { return ShuNengStoryEngine.smoothstep(t); }

    // ── scene drawing (also used for the parent recording) ─────────────

    private static boolean reachedStage(ShuNengStoryEngine.Stage stage,
                                        ShuNengStoryEngine.Stage marker) {
        // Comparison uses enum declaration order. Reordering the Stage constants changes every "at
        // or after" check in this view.
        return stage.ordinal() >= marker.ordinal();
    }

    /**
     * Renders only the backdrop and characters, without palette, interactive stream, hints, HUD or
     * celebration. This is the frame handed to the memory recorder.
     */
    private void drawStageScene(Canvas canvas) {
        float w = viewport.getScaledWidth();
        float h = viewport.getScaledHeight();
        float tt = engine.totalTime;
        // In PRACTICE_MEMORY the backdrop rock follows sin² over a 9.6 s cycle, peaking at 0.83 at
        // 4.8 s. At 2.4 s it gives sin(π/4)² × 0.83 = 0.415. The same formula appears in onDraw,
        // and the two must stay identical for recordings to match the screen.
        float rock = engine.stage == ShuNengStoryEngine.Stage.PRACTICE_MEMORY
                ? (float) Math.pow(Math.max(0, Math.sin(engine.stageTime % 9.6f
                / 9.6f * Math.PI)), 2) * 0.83f : 0f;
        // Workshop variants 2 and 3 replace the rock with an eased ramp to 0.35 or 0.83, driven by
        // stageElapsed, so it settles within 1.2 s of entering the stage.
        if (engine.stage == ShuNengStoryEngine.Stage.WORKSHOP) {
            if (engine.workshopVariant == 2) {
                rock = ease(stageElapsed) * 0.35f;
            }
            if (engine.workshopVariant == 3) {
                rock = ease(stageElapsed) * 0.83f;
            }
        }
        // The save and restore keep any canvas changes made by the painters from leaking into the
        // recorder's canvas.
        canvas.save();
        ShuNengCharacterPainter.drawBackdrop(canvas, paint, w, h, tt, rock);
        drawCharacters(canvas, w, h, tt);
        canvas.restore();
    }

    // figure drawn by the ending celebration
    private void drawScene(Canvas canvas, float x, float y, float scale, float tt) {
        // Figure scale is 0.52 times the celebration's scale, capped at 1.03. A scale of 1 draws
        // at 0.52, while 2.5 would give 1.3 and is capped.
        float s = Math.min(1.03f, 0.52f * scale);
        CharacterDrawer.drawCharacter(canvas, paint, x, y, s, engine.canvasColors, tt,
                engine.oilProgress, 1, 1f, engine.paintBuffer, engine.stageRevision);
        CharacterDrawer.drawIdle(canvas, paint, x, y, s, tt, 1, false);
    }

    /**
     * Layout helpers, in design units, shared by drawing and touch code.
     */
    private float floorY(float h) { return h * 0.84f; }
    /**
     * Uses the smaller of 78 % of the width and 112 units from the right edge. At w = 800 it gives
     * min(624, 688) = 624, and at w = 400 it gives min(312, 288) = 288.
     */
    private float leftSpotX(float w) { return Math.min(w * 0.78f, w - 112); }
    private float rightSpotX(float w) { return w - 94; }

    private static float proportionOf(float stageTime) { return ShuNengStoryEngine.clamp01(stageTime); }

    /**
     * Layers are drawn in order: target and stuck arrows, the seated figure, the standing figure,
     * the gourd, the coin, the ladle, sparkles, then the stage overlay. Archery stages return
     * early after the overlay.
     */
    private void drawCharacters(Canvas canvas, float w, float h, float tt) {
        ShuNengStoryEngine.Stage stage = engine.stage;
        if (stage == ShuNengStoryEngine.Stage.AWAKEN) {
            // Over 2.6 s the standing figure walks in from 98 units past the right edge, while the
            // gourd travels from its palette spot into the figure's hand and shrinks from 1.48 to
            // 0.32.
            float e = ease(engine.stageTime / 2.6f);
            float brush = ShuNengCharacterPainter.lerp(w + 98, rightSpotX(w), e);
            ShuNengCharacterPainter.drawPersonFrame(canvas, paint, brush, floorY(h),
                    CELEBRATE_SCALE, tt, 0, true, 0);
            drawOilSprite(canvas, ShuNengCharacterPainter.lerp(w * 0.5f,
                            shiftedX(brush), e),
                    ShuNengCharacterPainter.lerp(ringBaseY(h),
                            calloutY(h, 0), e),
                    ShuNengCharacterPainter.lerp(1.48f, 0.32f, e),
                    tt, 0, 0, 1f);

            // The seated figure slides from x = -90 to 20 % of the width over 2.12 s. The last
            // flag stays true until the eased progress reaches 0.999, which marks the figure as
            // still moving.
            float leftSlide = ease(engine.stageTime / 2.12f);
            float slideX = ShuNengCharacterPainter.lerp(-90, w * 0.2f, leftSlide);
            ShuNengCharacterPainter.drawSeatedFigureFrame(canvas, paint, slideX,
                    h * 0.83f, 0.88f, tt, 0, -1, 0, leftSlide < 0.999f);

            // The two further entrances start 0.13 s and 0.42 s later. Their negative offsets are
            // scaled by (1 - progress), so each reaches offset 0 when its slide completes.
            float rightSlide = ease((engine.stageTime - 0.13f) / 2.05f);
            float behind = ease((engine.stageTime - 0.42f) / 2.25f);
            ShuNengCharacterPainter.drawCharacterFrame(canvas, paint, w, h, tt, 1f, false,
                    -(w * 0.39f + 85) * (1 - rightSlide),
                    -(w * 0.54f + 85) * (1 - behind),
                    rightSlide < 0.999f, behind < 0.999f);
            return;
        }

        // The three archery stages share the bow pose, the fixed standing figure and the early
        // return.
        boolean archery = stage == ShuNengStoryEngine.Stage.ARCHERY_SHOW
                || stage == ShuNengStoryEngine.Stage.ARCHERY_PLAY
                || stage == ShuNengStoryEngine.Stage.ARCHERY_DONE;
        // The seated pose index is chosen in order: TALK gives 1, OIL_DEMO or OIL_DONE gives 3,
        // any stage at or after UNDERSTAND gives 2, and all others give 0. Because the OIL_DEMO
        // and OIL_DONE check comes first, those stages get 3 even if they are ordered after
        // UNDERSTAND.
        float reveal = stage == ShuNengStoryEngine.Stage.TALK ? 1
                : stage == ShuNengStoryEngine.Stage.OIL_DEMO || stage == ShuNengStoryEngine.Stage.OIL_DONE
                ? 3 : reachedStage(stage, ShuNengStoryEngine.Stage.UNDERSTAND)
                ? 2 : 0;

        // ── target lantern, wobbling while a hit lands ──
        float targetX = w * 0.78f;
        // The target sits at (78 %, 60 %) of the design space. The hint pulses and the release
        // snapping in onTouchEvent use the same numbers, so all three must move together.
        float targetY = h * 0.6f;
        // The target wobbles by ±2.6 units only between 0.58 s and 0.95 s after a release that
        // will hit. This starts a little before the 0.68 s flight ends.
        boolean hit = engine.arrowInFlight && engine.arrowWillHit
                && engine.stageTime - engine.arrowReleaseTime > 0.58f
                && engine.stageTime - engine.arrowReleaseTime < 0.95f;
        ShuNengCharacterPainter.drawTarget(canvas, paint, targetX, targetY, 0.75f,
                hit ? (float) Math.sin(24 * tt) * 2.6f : 0);
        // Up to three stuck arrows are drawn from the play count. Offsets are (-9, -7), (0, +7)
        // and (+9, -7) around the target, each angled from the archer's aim point. The release
        // snapping uses the same offset formulas.
        if (reachedStage(stage, ShuNengStoryEngine.Stage.ARCHERY_PLAY)) {
            float ax = archerAimX(w);
            float ay = archerAimY(h);
            for (int i = 0; i < Math.min(3, engine.arrowHits); i++) {
                float lx = targetX + (i - 1) * 9;
                float ly = targetY + (i % 2 == 0 ? -7 : 7);
                ShuNengCharacterPainter.drawArrow(canvas, paint, lx - 16, ly,
                        (float) Math.toDegrees(Math.atan2(ly - ay, lx - ax)), 0.86f);
            }
        }

        // ── seated archer and bow ──
        if (archery) {
            float ax = archerAimX(w);
            float ay = archerAimY(h);
            // Both dragging and pulled are required, so the bow and guide react only after the
            // 28-unit pull, not on touch-down.
            boolean draggingPlay = stage == ShuNengStoryEngine.Stage.ARCHERY_PLAY
                    && archeryDragging && archeryPulled;
            // With no active drag the bow aims at the target, so the shown and finished stages
            // keep a resting aim.
            float aimTargetX = draggingPlay ? aimX : targetX;
            float aimTargetY = draggingPlay ? aimY : targetY;
            float aimAngle = (float) Math.toDegrees(Math.atan2(
                    aimTargetY - ay, aimTargetX - ax));
            // The bow angle is clamped between -48° and 38°, so dragging far up or down does not
            // twist the figure.
            aimAngle = Math.max(-48, Math.min(38, aimAngle));
            // The draw argument is -1 while an arrow flies, 0.84 while the player pulls, and 0
            // otherwise.
            ShuNengCharacterPainter.drawSeatedFigureOffset(canvas, paint, w * 0.2f, h * 0.83f,
                    WIDE_SCALE, tt, 2,
                    engine.arrowInFlight ? -1
                            : draggingPlay ? 0.84f : 0, aimAngle);
            // The shown stage plays three scripted shots that start at 1.85, 2.70 and 3.55 s. Each
            // flies for 0.68 s and then stays stuck slightly lower and smaller than the live stuck
            // arrows.
            if (stage == ShuNengStoryEngine.Stage.ARCHERY_SHOW) {
                for (int i = 0; i < 3; i++) {
                    float localTime = engine.stageTime - (1.85f + i * 0.85f);
                    float lx = targetX + (i - 1) * 10;
                    float ly = targetY + (i % 2 == 0 ? -8 : 8);
                    if (localTime >= 0 && localTime < 0.68f) {
                        drawFlyingArrow(canvas, ax, ay, lx - 16, ly, localTime / 0.68f);
                    } else if (localTime >= 0.68f) {
                        ShuNengCharacterPainter.drawArrow(canvas, paint, lx - 17, ly + 3,
                                (float) Math.toDegrees(Math.atan2(ly - ay, lx - ax)), 0.79f);
                    }
                }
            }
            if (stage == ShuNengStoryEngine.Stage.ARCHERY_PLAY
                    || stage == ShuNengStoryEngine.Stage.ARCHERY_DONE) {
                if (engine.arrowInFlight) {
                    // The live arrow is drawn only during its first 0.68 s. After that only the
                    // stuck arrows drawn from arrowHits remain. Engine aim values are fractions of
                    // width and height, hence the scaling.
                    float localTime = engine.stageTime - engine.arrowReleaseTime;
                    if (localTime < 0.68f) {
                        drawFlyingArrow(canvas, ax, ay, engine.aimX * w - 16,
                                engine.aimY * h, localTime / 0.68f);
                    }
                }
            }
            // The guide line and the pulsing crosshair (radius 15 to 19) appear only while a
            // pulled drag is active.
            if (draggingPlay) {
                setStrokePaint(0x88FFF9E4, 2.4f);
                canvas.drawLine(ax, ay, aimTargetX, aimTargetY, paint);
                setStrokePaint(0xDDFFDE94, 2.6f);
                canvas.drawCircle(aimTargetX, aimTargetY, (float) Math.sin(tt * 5) * 2 + 17, paint);
                canvas.drawLine(aimTargetX - 10, aimTargetY, aimTargetX + 10, aimTargetY, paint);
                canvas.drawLine(aimTargetX, aimTargetY - 10, aimTargetX, aimTargetY + 10, paint);
            }
        } else {
            ShuNengCharacterPainter.drawSeatedFigure(canvas, paint, w * 0.2f, h * 0.83f, WIDE_SCALE,
                    tt, (int) reveal, -1);
        }

        // ── old oil seller ──
        if (archery) {
            // During archery the standing figure waits at the right spot holding the small gourd.
            // The early return below skips all later gourd, coin and ladle layers.
            ShuNengCharacterPainter.drawPersonFrame(canvas, paint, rightSpotX(w), floorY(h), CELEBRATE_SCALE, tt,
                    0, false, 0);
            drawOilSprite(canvas, shiftedX(rightSpotX(w)), calloutY(h, 0),
                    0.32f, tt, 0, 0, 1f);
            drawStageOverlay(canvas, w, h, tt, stage);
            return;
        }
        if (reachedStage(stage, ShuNengStoryEngine.Stage.OLD_MAN_ENTER)) {
            // The standing figure walks right to left over 3 s on entering, stays at the left
            // spot, walks back over 3.4 s in FAREWELL, and stays at the right spot afterwards. The
            // exact FAREWELL test must come before the "at or after" test.
            float personX = leftSpotX(w);
            if (stage == ShuNengStoryEngine.Stage.OLD_MAN_ENTER) {
                personX = ShuNengCharacterPainter.lerp(rightSpotX(w),
                        leftSpotX(w),
                        ease(engine.stageTime / 3));
            } else if (stage == ShuNengStoryEngine.Stage.FAREWELL) {
                personX = ShuNengCharacterPainter.lerp(leftSpotX(w),
                        rightSpotX(w),
                        ease(engine.stageTime / 3.4f));
            } else if (reachedStage(stage, ShuNengStoryEngine.Stage.FAREWELL)) {
                personX = rightSpotX(w);
            }
            boolean walking = stage == ShuNengStoryEngine.Stage.OLD_MAN_ENTER
                    || stage == ShuNengStoryEngine.Stage.FAREWELL;
            // emerge starts at 2.35 s and completes at 3.5 s, just after the 3 s walk ends. From
            // FAREWELL on, -1 is passed instead, together with the bench.
            float emerge = stage == ShuNengStoryEngine.Stage.OLD_MAN_ENTER
                    ? ease((engine.stageTime - 2.35f) / 1.15f) : 1;
            boolean turning = reachedStage(stage, ShuNengStoryEngine.Stage.FAREWELL);
            if (turning) {
                ShuNengCharacterPainter.drawBenchScaled(canvas, paint, leftSpotX(w),
                        floorY(h), CELEBRATE_SCALE);
            }
            ShuNengCharacterPainter.drawPersonFrame(canvas, paint, personX, floorY(h), CELEBRATE_SCALE, tt,
                    reachedStage(stage, ShuNengStoryEngine.Stage.UNDERSTAND)
                            ? 2 : 0,
                    walking, turning ? -1 : emerge);
        }

        // ── oil gourd ──
        if (stage == ShuNengStoryEngine.Stage.TALK
                || stage == ShuNengStoryEngine.Stage.OLD_MAN_ENTER) {
            // While carried, the gourd follows the standing figure's hand. Its rise uses the same
            // 2.35 s and 1.15 s window as emerge, so the gourd lifts with the figure.
            float personX = leftSpotX(w);
            if (stage == ShuNengStoryEngine.Stage.OLD_MAN_ENTER) {
                personX = ShuNengCharacterPainter.lerp(rightSpotX(w),
                        leftSpotX(w),
                        ease(engine.stageTime / 3));
            }
            float rise = stage == ShuNengStoryEngine.Stage.OLD_MAN_ENTER
                    ? ease((engine.stageTime - 2.35f) / 1.15f) : 1;
            drawOilSprite(canvas, shiftedX(personX), calloutY(h, rise), 0.32f, tt,
                    0, 0, 1f);
        } else if (stage == ShuNengStoryEngine.Stage.GOURD_PREPARE) {
            // Over 2.15 s the gourd moves from the hand to its ground spot at (55 %, 88 %),
            // growing from 0.32 to 1.12.
            float reveal2 = ease(engine.stageTime / 2.15f);
            float carriedX = ShuNengCharacterPainter.lerp(shiftedX(leftSpotX(w)),
                    leftX(w), reveal2);
            float carriedY = ShuNengCharacterPainter.lerp(calloutY(h, 1),
                    lowerY(h), reveal2);
            float carriedScale = ShuNengCharacterPainter.lerp(0.32f, baseScale(), reveal2);
            drawOilSprite(canvas, carriedX, carriedY, carriedScale, tt,
                    0, 0, 1f);
        } else if (reachedStage(stage, ShuNengStoryEngine.Stage.COIN_PLACE)) {
            // From COIN_PLACE on the gourd stands on the ground and shows the fill level.
            float drinkProgress = engine.oilProgress;
            if (stage == ShuNengStoryEngine.Stage.OIL_DEMO) {
                // During the demo, drawing itself raises engine.oilProgress toward 0.22 between
                // 1.4 s and 6.4 s. Math.max keeps it from ever going down, so the extra draw made
                // for the recorder does not change the result.
                float e = ease((engine.stageTime - 1.4f) / 5.0f);
                engine.oilProgress = Math.max(engine.oilProgress, e * 0.22f);
                drinkProgress = engine.oilProgress;
            }
            // The glow level is 2 at 0.58 fill or from UNDERSTAND on, 1 at 0.15 or more, and 0
            // below. The demo's 0.22 therefore ends at level 1.
            int glow = drinkProgress >= 0.58f || reachedStage(stage, ShuNengStoryEngine.Stage.UNDERSTAND)
                    ? 2 : drinkProgress >= 0.15f ? 1 : 0;
            drawOilSprite(canvas, leftX(w), lowerY(h), baseScale(),
                    tt, drinkProgress, glow, 1f);
            if (engine.coinPlaced || reachedStage(stage, ShuNengStoryEngine.Stage.OIL_DEMO)) {
                // For 0.48 s after placement the coin slides from the release point to the gourd
                // mouth. After that the idle drawing at the ground spot takes over. The
                // lastNarrationTime >= 0 test keeps the slide off before any placement.
                if (stage == ShuNengStoryEngine.Stage.COIN_PLACE
                        && lastNarrationTime >= 0 && tt - lastNarrationTime < 0.48f) {
                    // coin sliding from where it was dropped onto the gourd mouth
                    float rolled = ease((tt - lastNarrationTime) / 0.48f);
                    float wx = ShuNengCharacterPainter.lerp(pullStartX,
                            leftX(w), rolled);
                    float wy = ShuNengCharacterPainter.lerp(pullStartY,
                            baselineY(h), rolled);
                    ShuNengCharacterPainter.drawCoin(canvas, paint, wx, wy,
                            0.71f, tt);
                } else {
                    CharacterDrawer.drawIdle(canvas, paint, leftX(w), lowerY(h),
                            baseScale(), tt, glow, isHudStage());
                }
            }
        }
        // Until placed, the coin rests at (26 %, 49 %), or follows the finger while held.
        if (stage == ShuNengStoryEngine.Stage.COIN_PLACE && !engine.coinPlaced) {
            float wx = coinHovered ? dragX : coinX(w);
            float wy = coinHovered ? dragY : coinY(h);
            ShuNengCharacterPainter.drawCoin(canvas, paint, wx, wy, 0.85f, tt);
        }

        if (stage == ShuNengStoryEngine.Stage.OIL_DEMO) {
            // The demo ladle glides in from 84 % of the width between 0.7 s and 1.5 s. Its stream
            // runs from 1.4 s to 6.4 s, matching the demo fill window.
            float emerge = ease((engine.stageTime - 0.7f) / 0.8f);
            float nozzleX = ShuNengCharacterPainter.lerp(w * 0.84f, leftX(w) + 7, emerge);
            float nozzleY = ShuNengCharacterPainter.lerp(targetY, oilY(h), emerge);
            if (engine.stageTime > 1.4f && engine.stageTime < 6.4f) {
                drawPourStream(canvas, nozzleX - 7, nozzleY + 5,
                        leftX(w), baselineY(h), tt);
            }
            ShuNengCharacterPainter.drawMallet(canvas, paint, nozzleX, nozzleY,
                    1.03f, emerge);
        }
        if (stage == ShuNengStoryEngine.Stage.OIL_DONE) {
            // After the pour the ladle drifts 20 units right and 21 up over 1.5 s, while its last
            // argument fades from 1 to 0.
            float release = ease(engine.stageTime / 1.5f);
            ShuNengCharacterPainter.drawMallet(canvas, paint,
                    engine.sliderValue * w + 20 * release,
                    oilY(h) - 21 * release, 1.07f, 1 - release);
        }
        if (stage == ShuNengStoryEngine.Stage.PRACTICE_MEMORY) {
            ease(engine.stageTime % 3.2f / 3.2f);
            // The practice wobble has an amplitude of 29 units at 7 rad/s and shrinks to zero over
            // 9.6 s. The ladle first moves from the slider position to the gourd over 0.85 s. The
            // stream end moves only 22 % of the wobble, so the oil still meets the mouth.
            float drift = (1 - ease(engine.stageTime / 9.6f))
                    * (float) Math.sin(engine.stageTime * 7f) * 29;
            float bannerX = ShuNengCharacterPainter.lerp(engine.sliderValue * w + 20,
                    leftX(w) + 7, ease(engine.stageTime / 0.85f)) + drift;
            drawPourStream(canvas, bannerX - 7, oilY(h) + 4,
                    leftX(w) + drift * 0.22f, baselineY(h), tt);
            ShuNengCharacterPainter.drawMallet(canvas, paint, bannerX, oilY(h), 1f, 1f);
        }
        if (reachedStage(stage, ShuNengStoryEngine.Stage.UNDERSTAND)
                && stage == ShuNengStoryEngine.Stage.CELEBRATE) {
            // Eleven celebration sparkles, spaced 7 % of the width apart from 13 % to 83 %, in
            // three staggered rows that bob by 3 units.
            for (int i = 0; i < 11; i++) {
                float x = (0.13f + i * 0.07f) * w;
                float y = (0.31f + (i % 3) * 0.09f) * h
                        + (float) Math.sin(tt * 2 + i) * 3;
                setPaintColor(0xB6F8E3A1);
                canvas.drawCircle(x, y, (float) Math.abs(Math.sin(tt * 3 + i)) * 2 + 1.5f, paint);
            }
        }
        // The overlay is drawn last, so the walking characters appear over the gourd and coin.
        drawStageOverlay(canvas, w, h, tt, stage);
    }

    private float baseScale() {
        // Ground gourd scale. baselineY, the gourd hit boxes and the stream end all depend on it.
        return 1.12f;
    }

    /**
     * The gourd mouth is 181 × 1.12 = 202.72 units above the gourd base. At h = 720 that gives
     * 633.6 - 202.72 = 430.88.
     */
    private float baselineY(float h) { return lowerY(h) + baseScale() * -181; }
    private float leftX(float w) { return w * 0.55f; }
    private float lowerY(float h) { return h * 0.88f; }
    /**
     * Offset from the standing figure's position to its hand, where the carried gourd hangs.
     */
    private float shiftedX(float px) { return px + 63.14f; }
    /**
     * With rise 0 the carried gourd sits 16 × 0.77 = 12.32 units above floor level. With rise 1 it
     * sits at floorY.
     */
    private float calloutY(float h, float rise) { return floorY(h) - (1 - rise) * 16 * CELEBRATE_SCALE; }
    /**
     * Offsets of the bow relative to the seated figure at (20 %, 83 %). Arrows, the aim clamps and
     * the hints all start here.
     */
    private float archerAimX(float w) { return w * 0.2f + 38.72f; }
    private float archerAimY(float h) { return h * 0.83f - 88.88f; }
    private float coinX(float w) { return w * 0.26f; }
    private float coinY(float h) { return h * 0.49f; }

    /**
     * True only for GOURD_PREPARE and the listed stages from COIN_PLACE on. The result is passed
     * to every gourd drawing as its last flag.
     */
    private boolean isHudStage() {
        ShuNengStoryEngine.Stage stage = engine.stage;
        return stage == ShuNengStoryEngine.Stage.GOURD_PREPARE
                || (reachedStage(stage, ShuNengStoryEngine.Stage.COIN_PLACE)
                && (stage == ShuNengStoryEngine.Stage.COIN_PLACE
                || stage == ShuNengStoryEngine.Stage.OIL_DEMO
                || stage == ShuNengStoryEngine.Stage.OIL_PLAY
                || stage == ShuNengStoryEngine.Stage.OIL_DONE
                || stage == ShuNengStoryEngine.Stage.PRACTICE_MEMORY
                || stage == ShuNengStoryEngine.Stage.WORKSHOP));
    }

    /**
     * The third-character layer is in archery mode for the three archery stages and in normal mode
     * for OLD_MAN_ENTER and TALK. In GOURD_PREPARE it walks off to the left by w × 0.54 + 76 over
     * 2.3 s.
     */
    private void drawStageOverlay(Canvas canvas, float w, float h, float tt, ShuNengStoryEngine.Stage stage) {
        if (stage == ShuNengStoryEngine.Stage.ARCHERY_SHOW
                || stage == ShuNengStoryEngine.Stage.ARCHERY_PLAY
                || stage == ShuNengStoryEngine.Stage.ARCHERY_DONE) {
            ShuNengCharacterPainter.drawCharacterMode(canvas, paint, w, h, tt, 1f, true);
        } else if (stage == ShuNengStoryEngine.Stage.OLD_MAN_ENTER
                || stage == ShuNengStoryEngine.Stage.TALK) {
            ShuNengCharacterPainter.drawCharacterMode(canvas, paint, w, h, tt, 1f, false);
        } else if (stage == ShuNengStoryEngine.Stage.GOURD_PREPARE) {
            float e = ease(engine.stageTime / 2.3f);
            float gait = -(w * 0.54f + 76) * e;
            ShuNengCharacterPainter.drawCharacterScaled(canvas, paint, w, h, tt, 1f, false, gait, true);
        }
    }

    private void drawOilSprite(Canvas canvas, float cx, float cy, float s, float tt,
                               float fill, int glow, float alpha) {
        // Every gourd drawing reads the engine's canvasColors and paintBuffer, so the colors
        // chosen in COLORING appear on the gourd in every later stage.
        CharacterDrawer.drawCharacterLayered(canvas, paint, cx, cy, s,
                engine.canvasColors, tt, fill, glow, alpha,
                engine.paintBuffer, engine.stageRevision, isHudStage());
    }

    private void drawOilStream(Canvas canvas, float w, float h, float tt, ChompState flow, boolean pouring) {
        // The ladle follows the slider fraction of the width at a fixed 33.5 % height. The stream
        // is drawn only while pouring, below full, and with a positive opening, and its width
        // scales with flow.openness.
        float ladleX = engine.sliderValue * w;
        float ladleY = oilY(h);
        float mouthX = leftX(w);
        float mouthY = baselineY(h);
        if (pouring && engine.oilProgress < 1 && flow.openness > 0) {
            float startY = flow.top;
            float endY = mouthY - 3.2f;
            tempPath.reset();
            tempPath.moveTo(flow.left, startY);
            float span = endY - startY;
            float endX = flow.position;
            // The cubic curve leaves straight down from flow.left, then bends toward flow.position
            // so it lands vertically 3.2 units above the mouth.
            tempPath.cubicTo(flow.left - 3, startY + 0.37f * span,
                    endX + 3, endY - span * 0.3f, endX, endY);
            setStrokePaint(0xE6A96C2F, flow.openness * 4.6f);
            canvas.drawPath(tempPath, paint);
            setStrokePaint(0xE9FFE8B0, flow.openness * 1.4f);
            canvas.drawPath(tempPath, paint);
            // When engaged, the short segment is clipped to a 12.6 × 5.8 unit box at the mouth, so
            // the oil looks threaded through the coin. A wider stream and a falling droplet
            // continue below it. Otherwise a puddle dot marks where the stream lands.
            if (flow.engaged) {
                // the thread of oil passing through the coin's hole
                int saved = canvas.save();
                canvas.clipRect(mouthX - 6.3f, mouthY - 2.9f, mouthX + 6.3f, 2.9f + mouthY);
                setStrokePaint(0xFFE9B35C, 3.4f);
                float belowCoin = mouthY + 3;
                canvas.drawLine(flow.position, mouthY - 3, flow.position, belowCoin, paint);
                canvas.restoreToCount(saved);
                setStrokePaint(0xD9E7A64B, 4f);
                canvas.drawLine(flow.position, belowCoin, flow.position, mouthY + 28, paint);
                setPaintColor(0xFFFFD985);
                canvas.drawCircle(flow.position, mouthY + 14 + 24 * tt % 14, 1.7f, paint);
            } else {
                setPaintColor(0xAAF2BC69);
                canvas.drawCircle(flow.position, mouthY - 3.3f, 3, paint);
            }
        }
        // The ladle is always drawn, tilted with 1 while a pour is held and 0 at rest.
        ShuNengCharacterPainter.drawMallet(canvas, paint, ladleX, ladleY, 1.07f, pouring ? 1f : 0f);
    }

    /**
     * A scripted pour with no simulation, used by the demo and practice stages. The droplet below
     * the mouth cycles every 16/23 ≈ 0.7 s.
     */
    private void drawPourStream(Canvas canvas, float x1, float y1, float x2, float y2, float tt) {
        setStrokePaint(0xCCBA7D36, 5f);
        tempPath.reset();
        tempPath.moveTo(x1, y1);
        tempPath.cubicTo(x1 - 6, (y1 + y2) * 0.53f, x2 - 4, y2 - 45, x2, y2 - 7);
        canvas.drawPath(tempPath, paint);
        setStrokePaint(0xDDFFE0A0, 1.6f);
        canvas.drawPath(tempPath, paint);
        setStrokePaint(0xCDE5B05A, 3f);
        canvas.drawLine(x2, y2 + 7, x2, y2 + 32, paint);
        setPaintColor(0xFFFFE5AC);
        float drop = (tt * 23) % 16;
        canvas.drawCircle(x2, y2 + 15 + drop, 2.1f, paint);
    }

    private void drawFlyingArrow(Canvas canvas, float x1, float y1, float x2, float y2, float local) {
        // Position is eased along a straight line with a 15-unit arc lifted in the middle. The
        // direction adds 15π ≈ 47.12389 times cos(tπ), which is the slope of that arc, so the
        // arrow tilts up early and down at the end. Easing scales dx and dy equally, so it does
        // not change the angle.
        float t = ease(local);
        float x = ShuNengCharacterPainter.lerp(x1, x2, t);
        float y = ShuNengCharacterPainter.lerp(y1, y2, t) - (float) Math.sin(t * Math.PI) * 15;
        float dx = x2 - x1;
        float dy = y2 - y1 - (float) Math.cos(t * Math.PI) * 47.12389f;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        // The faint trail runs from 6.5 % to 2.5 % of the flight vector behind the arrow head.
        setStrokePaint(0x88FFD68A, 2.7f);
        canvas.drawLine(x - dx * 0.065f, y - dy * 0.065f,
                x - dx * 0.025f, y - dy * 0.025f, paint);
        ShuNengCharacterPainter.drawArrow(canvas, paint, x, y, angle, 1.05f);
    }

    // ── floating palette + start button ───────────────────────────────

    private void drawColoringBoard(Canvas canvas, float w, float h, float tt, float alpha) {
        // Nearly invisible alphas skip the offscreen layer. Otherwise the whole board, including
        // the start button, fades as one through saveLayerAlpha.
        if (alpha <= 0.003f) {
            return;
        }
        int saved = canvas.saveLayerAlpha(0, 0, w, h, (int) (alpha * 255), Canvas.ALL_SAVE_FLAG);
        float prevBaseline = ringBaseY(h);
        // soft backdrop disc behind the gourd
        setPaintColor(0x8FFFFFFF);
        canvas.drawCircle(w * 0.5f, prevBaseline - 120, 163, paint);
        // Ten swatches are laid out in two rows of five. The selected one gets a light inner ring
        // and a darker outer ring.
        for (int i = 0; i < 10; i++) {
            float rx = ringX(w, i);
            float ry = ringY(h, i);
            // ring + swatch
            setPaintColor(0xEEFFFFFF);
            canvas.drawCircle(rx, ry, 27, paint);
            setPaintColor(ShuNengCopy.PALETTE_COLORS[i]);
            canvas.drawCircle(rx, ry, 22, paint);
            if (i == engine.selectedColor) {
                setStrokePaint(0xFFF7FFFA, 4f);
                canvas.drawCircle(rx, ry, 26, paint);
                setStrokePaint(0xFF658A6A, 3f);
                canvas.drawCircle(rx, ry, 28, paint);
            }
        }
        drawStartButton(canvas, w, h, tt);
        canvas.restoreToCount(saved);
    }

    private float ringX(float w, int i) {
        // Columns i % 5 - 2 run from -2 to 2 around the centre, spaced min(68, (w - 72) / 4). At w
        // = 400 the spacing is 68, and at w = 300 it is 57.
        return w * 0.5f + (i % 5 - 2) * Math.min(68f, (w - 72f) / 4f);
    }

    /**
     * The first five swatches sit 205 units above the bottom and the rest 145 above. Touch uses
     * the same helpers with a 30-unit box.
     */
    private float ringY(float h, int i) { return h - (i < 5 ? 205 : 145); }

    /**
     * Centre height of the large coloring gourd. At h = 720 it is min(489.6, 455) = 455. The
     * awakening animation starts the gourd from here.
     */
    private float ringBaseY(float h) { return Math.min(h * 0.68f, h - 265); }

    private void drawColoringSprite(Canvas canvas, float w, float h, float tt, float alpha) {
        // The board is drawn first, then the gourd at 1.48 on top. Touch hit testing reverses this
        // exact centre and scale.
        drawColoringBoard(canvas, w, h, tt, alpha);
        drawOilSprite(canvas, w * 0.5f, ringBaseY(h), 1.48f, tt, 0,
                0, alpha);
    }

    private void drawStartButton(Canvas canvas, float w, float h, float tt) {
        // The button shows only after something is painted, only once the fade has begun, and only
        // in COLORING or AWAKEN, where it fades out with the board.
        if (engine.paintedMask == 0 || colorFade <= 0.001f) {
            return;
        }
        if (engine.stage != ShuNengStoryEngine.Stage.COLORING
                && engine.stage != ShuNengStoryEngine.Stage.AWAKEN) {
            return;
        }
        float hh = 29.5f;
        float baseCy = h - 69;
        float baseHw = Math.min(302, w * 0.76f);
        float appear = ease(colorFade);
        // The scale grows from 0.86 to 1 with a sine bump of up to 0.07. If smoothstep gives 0.5
        // at colorFade 0.5, the scale there is 0.86 + 0.07 + 0.07 = 1.0, and it also ends at 1.0.
        float bounce = 0.86f + appear * 0.14f
                + (float) Math.sin(colorFade * Math.PI) * 0.07f;
        float cx = w * 0.5f;
        float right = baseHw * 0.5f;
        // Alpha is kept at 1 or more, so the layer is never created fully transparent.
        int alpha = Math.max(1, Math.min(255, Math.round(255 * appear)));
        // Layer bounds add 24 and 23 units of padding, so the shadow and outline are not clipped.
        int saved = canvas.saveLayerAlpha(cx - right - 24, baseCy - hh - 23,
                cx + right + 24, baseCy + hh + 23, alpha, Canvas.ALL_SAVE_FLAG);
        canvas.translate(cx, baseCy + (1 - appear) * 13);
        canvas.scale(bounce, bounce);
        if (pressed) {
            canvas.scale(0.965f, 0.965f);
        }
        float left = -baseHw * 0.5f;
        setPaintColor(0x2854475B);
        canvas.drawRoundRect(left + 1, -hh + 7, right + 1, hh + 8, hh, hh, paint);
        setPaintColor(0xEEFFFFFF);
        canvas.drawRoundRect(left - 4, -hh - 4, right + 4, hh + 4, hh + 4, hh + 4, paint);
        // Only the width is checked because the half-height is fixed at 29.5.
        if (buttonGradient == null || gradientWidth != baseHw) {
            buttonGradient = new LinearGradient(left, -hh, right, hh,
                    0xFFFF956A, 0xFFFFC968,
                    Shader.TileMode.CLAMP);
            gradientWidth = baseHw;
        }
        // Opaque color first, because a Paint's alpha still applies when a shader is set.
        setPaintColor(0xFFFFB96A);
        paint.setShader(buttonGradient);
        canvas.drawRoundRect(left, -hh, right, hh, hh, hh, paint);
        paint.setShader(null);
        setPaintColor(0x57FFFFFF);
        canvas.drawRoundRect(left + 13, -hh + 7, right - 13, -hh + 14, 4, 4, paint);
        float pulse = (float) Math.sin(tt * 2.8f) * 1.2f;
        setPaintColor(0xD9FFF8E1);
        canvas.drawCircle(left + 30, -2, 8 + pulse, paint);
        setPaintColor(0xC7FFFFFF);
        canvas.drawCircle(left + 48, -15, 3, paint);
        float codeX = right - 31;
        setPaintColor(0x62FFFFFF);
        canvas.drawCircle(codeX, 0, 18, paint);
        setStrokePaint(0xFF9D696A, 3.6f);
        canvas.drawLine(codeX - 7, 0, codeX + 7, 0, paint);
        canvas.drawLine(codeX + 1, -7, codeX + 8, 0, paint);
        canvas.drawLine(codeX + 8, 0, codeX + 1, 7, paint);
        setPaintColor(0xFF794B51);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("开始", -1, 8.5f, paint);
        canvas.restoreToCount(saved);
    }

    // ── motion / scene overlays ────────────────────────────────────────

    private void drawPulse(Canvas canvas, float cx, float cy, float tt, float radius) {
        // Pulsing hint ring: p oscillates between 0 and 1, growing the halo by up to 11 units and
        // the ring by up to 5.
        float p = (float) (0.5 + Math.sin(tt * 3) * 0.5);
        setPaintColor(0x38FFF7D5);
        canvas.drawCircle(cx, cy, radius + p * 11, paint);
        setStrokePaint(0xABFFE5A2, 2.6f);
        canvas.drawCircle(cx, cy, radius + p * 5, paint);
        setStrokePaint(0x65FFFFFF, 1.8f);
        canvas.drawCircle(cx, cy, radius - 7, paint);
    }

    /**
     * The Paint is shared by every drawing helper here and is also passed to the painter classes,
     * so each draw sets its style and width instead of relying on the last one.
     */
    private void setStrokePaint(int color, float width) {
        setPaintColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void drawHintMarkers(Canvas canvas, float w, float h, float tt) {
        ShuNengStoryEngine.Stage stage = engine.stage;
        // Hints wait while the current line is still playing, but only for the first 2.5 s of a
        // stage. After that they show regardless.
        if (!narration.isLineDone(engine.currentLine()) && engine.stageTime < 2.5f) {
            return;
        }
        // The bow hint marks both where to grab and where to aim, and disappears while an arrow
        // flies.
        if (stage == ShuNengStoryEngine.Stage.ARCHERY_PLAY && !engine.archeryDone
                && !engine.arrowInFlight) {
            drawPulse(canvas, archerAimX(w) - 13, archerAimY(h), tt, 30);
            drawPulse(canvas, w * 0.78f, h * 0.6f, tt, 32);
        }
        if (stage == ShuNengStoryEngine.Stage.COIN_PLACE && !engine.coinPlaced) {
            drawPulse(canvas, coinX(w), coinY(h), tt, 35);
            drawPulse(canvas, leftX(w), baselineY(h), tt, 20);
        }
        if (stage == ShuNengStoryEngine.Stage.OIL_PLAY
                || stage == ShuNengStoryEngine.Stage.WORKSHOP) {
            if (engine.oilProgress < 1) {
                // Before a drag the pulse marks the ladle. During a drag it moves to the gourd
                // mouth, the spot to pour into.
                if (!oilDragging) {
                    drawPulse(canvas, engine.sliderValue * w, oilY(h), tt, 39);
                }
                if (oilDragging) {
                    drawPulse(canvas, leftX(w), baselineY(h), tt, 13);
                }
            }
        }
    }

    /**
     * Fixed ladle height. Drawing and the touch box both use it.
     */
    private float oilY(float h) { return h * 0.335f; }

    // ── lifecycle + frame loop ─────────────────────────────────────────

    public void release() {
        // Stops the frame loop and frees the celebration and audio. After this the view is not
        // meant to be resumed.
        running = false;
        celebration.dispose();
        narration.destroy();
    }

    public void pause() {
        // Clears any in-progress pour so the stream does not keep running on return, then saves.
        running = false;
        oilDragging = false;
        oilFlow.reset();
        celebration.onHide();
        narration.pause();
        saveProgress();
    }

    public void resume() {
        running = true;
        // Zero makes the first frame after resuming use a delta of 0, so the paused time is not
        // added to the story clock.
        lastFrameTime = 0;
        narration.resume();
        celebration.onShow();
        // Restarts the self-posting loop that onDraw stopped when running went false.
        postInvalidateOnAnimation();
    }

    @Override
    public void saveProgress() {
        // Called by the engine and by this view after pours, drags, cancels and pause.
        stateStore.saveState(engine);
    }

    @Override
    public void playEffect(ShuNengStoryEngine.Fx fx) {
        narration.playSfx(fx);
    }

    @Override
    public void playMusic(ShuNengStoryEngine.Music track) {
        narration.setMusic(track);
    }

    @Override
    public boolean canShowLine(ShuNengCopy.Line line) {
        // The engine may show the next line only after the current narration line has finished
        // playing.
        return narration.isLineDone(line);
    }

    @Override
    public void showLine(ShuNengCopy.Line line) {
        narration.playLine(line);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long nowMs = SystemClock.uptimeMillis();
        // Delta is clamped to 50 ms, so a 200 ms stall advances the story by only 0.05 s.
        float delta = lastFrameTime == 0 ? 0 : Math.min(0.05f, (nowMs - lastFrameTime) * 0.001f);
        lastFrameTime = nowMs;

        if (running) {
            engine.update(delta);
            // The start button fades in while there is paint in COLORING or AWAKEN. In any other
            // case it snaps back to 0.
            if (engine.stage == ShuNengStoryEngine.Stage.COLORING && engine.hasPainted()) {
                colorFade = Math.min(1, colorFade + delta / START_FADE_TIME);
            } else if (engine.stage == ShuNengStoryEngine.Stage.AWAKEN && engine.paintedMask != 0) {
                colorFade = Math.min(1, colorFade + delta / START_FADE_TIME);
            } else {
                colorFade = 0;
            }
            // Stage changes are detected here, once per frame after the engine update. Entering
            // OIL_PLAY also resets the slider to 76 % of the width.
            if (engine.stage != lastStage) {
                lastStage = engine.stage;
                stageElapsed = 0;
                if (engine.stage == ShuNengStoryEngine.Stage.OIL_PLAY) {
                    oilFlow.reset();
                    engine.sliderValue = 0.76f;
                }
                if (engine.stage == ShuNengStoryEngine.Stage.WORKSHOP) {
                    oilFlow.reset();
                    lastOilDrop = 0;
                }
            }
            // Ramp toward 1 over 1.2 s. It is reset to 0 on each stage change above.
            stageElapsed = Math.min(1, stageElapsed + delta / 1.2f);
            if (engine.stage == ShuNengStoryEngine.Stage.END) {
                // The celebration is started and advanced every END frame. The narration state
                // tells it whether the final line is still playing.
                celebration.start();
                boolean done2 = narration.isLineDone(ShuNengCopy.Line.END);
                celebration.advance(delta, done2, !done2);
            }
        }

        float w = viewport.getScaledWidth();
        float h = viewport.getScaledHeight();
        float tt = engine.totalTime;
        // Everything below draws in design units. The restore at the end undoes this before the
        // next frame.
        canvas.save();
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());

        // rock amount derived from the engine state
        float rock = engine.stage == ShuNengStoryEngine.Stage.PRACTICE_MEMORY
                ? (float) Math.pow(Math.max(0, Math.sin(engine.stageTime % 9.6f
                        / 9.6f * Math.PI)), 2) * 0.83f : 0f;
        // Must match the rock in drawStageScene.
        if (engine.stage == ShuNengStoryEngine.Stage.WORKSHOP) {
            if (engine.workshopVariant == 2) {
                rock = ease(stageElapsed) * 0.35f;
            }
            if (engine.workshopVariant == 3) {
                rock = ease(stageElapsed) * 0.83f;
            }
        }
        ShuNengCharacterPainter.drawBackdrop(canvas, paint, w, h, tt, rock);
        // COLORING draws only the palette and the large gourd, without characters, stream or
        // hints.
        if (engine.stage == ShuNengStoryEngine.Stage.COLORING) {
            drawColoringSprite(canvas, w, h, tt, 1);
        } else {
            // During the first 2.4 s of awakening the palette fades out over the arriving
            // characters.
            if (engine.stage == ShuNengStoryEngine.Stage.AWAKEN) {
                // the palette fades out while the story wakes up
                drawColoringBoard(canvas, w, h, tt,
                        1 - ease(engine.stageTime / 2.4f));
            }
            drawCharacters(canvas, w, h, tt);
            if (engine.stage == ShuNengStoryEngine.Stage.WORKSHOP
                    || engine.stage == ShuNengStoryEngine.Stage.OIL_PLAY) {
                // Workshop variant 1 sways the stream target by ±11 units, so the player has to
                // follow it.
                boolean tinyWalk = engine.stage == ShuNengStoryEngine.Stage.WORKSHOP
                        && engine.workshopVariant == 1;
                float localOffset = tinyWalk
                        ? (float) Math.sin(tt * 2.15f) * 11 : 0f;
                float oilXs = engine.sliderValue * w;
                // The flow is updated even while paused so the drawing stays consistent, but it
                // pours only while a drag is active and the gourd is not full.
                oilFlow.update(delta, oilXs,
                        oilY(h), leftX(w), baselineY(h), localOffset,
                        oilDragging && engine.oilProgress < 1);
                // Sounds and progress are only applied while running, so a paused frame cannot
                // fill the gourd.
                if (running) {
                    if (oilFlow.justEngaged) {
                        narration.playSfx(ShuNengStoryEngine.Fx.OIL_ALIGN);
                    }
                    if (oilDragging && tt - lastPourTime > 1.45f) {
                        lastPourTime = tt;
                        narration.playSfx(ShuNengStoryEngine.Fx.OIL_STREAM);
                    }
                    if (oilFlow.cycles != lastOilDrop) {
                        lastOilDrop = oilFlow.cycles;
                        narration.playSfx(ShuNengStoryEngine.Fx.OIL_DROP);
                    }
                    // Oil progress comes from the flow's per-frame amount. A reported advance
                    // triggers a save at most once per second.
                    boolean progressed = engine.advanceOil(oilFlow.biteOffset(delta));
                    if (progressed && tt - lastShotTime > 1) {
                        lastShotTime = tt;
                        saveProgress();
                    }
                }
                drawOilStream(canvas, w, h, tt, oilFlow, oilDragging);
            }
            drawHintMarkers(canvas, w, h, tt);
        }

        // The HUD is hidden at the end, where the celebration draws the figure through the cached
        // callback.
        if (engine.stage != ShuNengStoryEngine.Stage.END) {
            hud.draw(canvas, w, narration.isSoundOn());
        } else {
            celebration.drawCelebration(canvas, paint, w, h, tt, drawCallback);
        }

        // ── parent recording ──
        if (running && memoryRecorder != null && viewport.getScaledWidth() > 0
                && viewport.getScaledHeight() > 0) {
            // The recorder gets the stage name, the time, and the fill as a 0 to 10 integer (0.46
            // rounds to 5). The frame counts as idle only when no gesture is in progress and the
            // stage is not WORKSHOP.
            String stageName = engine.stage.name();
            float st = engine.stageTime;
            int fillP = Math.round(engine.oilProgress * 10);
            boolean animIdle = !archeryDragging && !coinHovered && !oilDragging
                    && !colorPicked && engine.stage != ShuNengStoryEngine.Stage.WORKSHOP;
            memoryRecorder.capture(stageName, st, fillP, animIdle,
                    viewport.getScaledWidth(), viewport.getScaledHeight(),
                    this::drawStageScene);
        }

        if (running && celebration.isFinished()) {
            // The finish is posted rather than called, so the Activity finishes after this frame
            // completes, and only once.
            if (!finishPosted) {
                finishPosted = true;
                post(this::finishActivity);
            }
        }

        canvas.restore();
        // Without a window token the loop stops. resume restarts it.
        if (running && getWindowToken() != null) {
            postInvalidateOnAnimation();
        }
    }

    private void finishActivity() {
        // Finishes only when the context is an Activity that is not already finishing.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The viewport recomputes scale and offsets, so later frames and touches use the new size.
        viewport.setScreenSize(w, h);
    }

    // ── touch ──────────────────────────────────────────────────────────

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // At the end every touch is consumed and ignored, so nothing can change the stage during
        // the celebration.
        if (engine.stage == ShuNengStoryEngine.Stage.END) {
            return true;
        }
        int action = event.getActionMasked();
        float w = viewport.getScaledWidth();
        float h = viewport.getScaledHeight();
        // Touch points are converted into design units before any hit test.
        float x = viewport.toDesignX(event.getX());
        float y = viewport.toDesignY(event.getY());

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Every gesture flag is cleared on touch-down, so state from an interrupted
                // gesture cannot leak into a new one.
                activePointerId = event.getPointerId(0);
                dragX = touchDownX = x;
                dragY = touchDownY = y;
                colorPicked = false;
                oilDragging = false;
                archeryDragging = false;
                coinHovered = false;
                archeryPulled = false;
                gestureLatched = false;
                wasPressed = false;
                pressed = false;
                // HUD icons take priority, and a touch that starts on one never reaches the stage.
                if (hud.beginPress(x, y, w)) {
                    return true;
                }
                if (engine.stage == ShuNengStoryEngine.Stage.COLORING) {
                    // The start-button press box is 39 units tall and 39 % of the width wide on
                    // each side of centre, roughly matching the drawn pill.
                    if (engine.hasPainted() && isInsideBox(x, y, w * 0.5f, h - 69, w * 0.39f, 39)) {
                        pressed = true;
                        return true;
                    }
                    // A swatch tap selects the color and plays its line, but does not paint.
                    for (int i = 0; i < 10; i++) {
                        if (isInsideBox(x, y, ringX(w, i), ringY(h, i), 30, 30)) {
                            engine.selectColor(i);
                            narration.playLine(ShuNengCopy.lineForColor(i));
                            invalidate();
                            return true;
                        }
                    }
                    // Undoes the 1.48 gourd scale around its centre. A tap 148 units right of
                    // centre gives pixelX = 100. A negative zone means the tap missed the gourd,
                    // and the touch is still consumed.
                    float pixelX = (x - w * 0.5f) / 1.48f;
                    float pixelY = (y - ringBaseY(h)) / 1.48f;
                    int zone = CharacterDrawer.hitTestZone(pixelX, pixelY);
                    if (zone >= 0) {
                        engine.paintFur(zone);
                        colorPicked = true;
                    }
                    return true;
                }
                if (engine.stage == ShuNengStoryEngine.Stage.ARCHERY_PLAY
                        && !engine.archeryDone && !engine.arrowInFlight) {
                    // Aiming starts only between 20 % and 91 % of the height, leaving the top
                    // strip free.
                    archeryDragging = y > h * 0.2f && y < h * 0.91f;
                    if (archeryDragging) {
                        aimX = x; aimY = y;
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                } else if (engine.stage == ShuNengStoryEngine.Stage.COIN_PLACE && !engine.coinPlaced) {
                    // The coin can be grabbed within 65 units of its rest spot.
                    coinHovered = isInsideBox(x, y, coinX(w), coinY(h), 65, 65);
                } else if ((engine.stage == ShuNengStoryEngine.Stage.OIL_PLAY
                        || engine.stage == ShuNengStoryEngine.Stage.WORKSHOP)
                        && engine.oilProgress < 1) {
                    float oilXs = engine.sliderValue * w;
                    // The ladle grab box is ±88 by ±81 units around its current position. Grabbing
                    // it stops the parent from stealing the drag.
                    oilDragging = isInsideBox(x, y, oilXs, oilY(h), 88, 81);
                    if (oilDragging && getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                invalidate();
                return true;

            case MotionEvent.ACTION_MOVE:
                // A negative index means the tracked pointer is not in this event, and the move is
                // ignored.
                int pid = event.findPointerIndex(activePointerId);
                if (pid < 0) {
                    return true;
                }
                x = viewport.toDesignX(event.getX(pid));
                y = viewport.toDesignY(event.getY(pid));
                dragX = x;
                dragY = y;
                // A press that began on the HUD keeps its target up to date.
                if (hud.isPressed()) {
                    hud.updatePressTarget(x, y, w);
                    return true;
                }
                if (archeryDragging) {
                    // The aim stays at least 36 units right of the bow, 18 units inside the right
                    // edge, and between 27 % and 76 % of the height.
                    aimX = Math.max(archerAimX(w) + 36, Math.min(w - 18, x));
                    aimY = Math.max(h * 0.27f, Math.min(h * 0.76f, y));
                    if (Math.hypot(x - touchDownX, y - touchDownY) >= 28) {
                        archeryPulled = true;
                    }
                }
                if (oilDragging) {
                    // The slider is kept between 13 % and 92 % of the width.
                    float sliderRatio = Math.max(0.13f, Math.min(0.92f, x / w));
                    engine.setSlider(sliderRatio);
                }
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
                if (hud.isPressed()) {
                    // The HUD result code 1 leaves the Activity, 2 toggles sound and 3 replays the
                    // current line.
                    int hit = hud.endPress(x, y, w);
                    if (hit == 1) {
                        ((Activity) getContext()).finish();
                    } else if (hit == 2) {
                        narration.toggleSound();
                    } else if (hit == 3) {
                        narration.replayLine();
                    }
                    return true;
                }
                if (engine.stage == ShuNengStoryEngine.Stage.COLORING) {
                    // The button must have been pressed on ACTION_DOWN and released inside a
                    // slightly taller 44-unit box. The recorder is reset before waking, so a new
                    // recording starts from the awakening.
                    if (pressed && engine.hasPainted()
                            && isInsideBox(x, y, w * 0.5f, h - 69, w * 0.39f, 44)) {
                        if (memoryRecorder != null) {
                            memoryRecorder.reset();
                        }
                        engine.wakeFromColoring();
                    }
                } else if (archeryDragging) {
                    // The pull is checked again at release, in case the last move did not cross 28
                    // units.
                    if (Math.hypot(x - touchDownX, y - touchDownY) >= 28) {
                        archeryPulled = true;
                    }
                    if (archeryPulled) {
                        // The aim point gets the same clamps as during the drag.
                        float vx = Math.max(archerAimX(w) + 36, Math.min(w - 18, x));
                        float vy = Math.max(h * 0.27f, Math.min(h * 0.76f, y));
                        float tx = w * 0.78f;
                        float ty = h * 0.6f;
                        // A release within 91 units of the target snaps to the next stuck-arrow
                        // spot and marks a hit.
                        boolean onShield = Math.hypot(vx - tx, vy - ty) < 91;
                        if (onShield) {
                            vx = tx + (engine.arrowHits - 1) * 9;
                            vy = ty + (engine.arrowHits % 2 == 0 ? -7 : 7);
                        }
                        // Pull strength is drag distance / 120, capped at 1, so a 60-unit drag
                        // gives 0.5. The aim is passed as fractions of width and height.
                        float pull = (float) Math.min(1.0, Math.hypot(x - touchDownX, y - touchDownY) / 120.0);
                        engine.releaseArrow(pull, vx / w, vy / h, onShield);
                    }
                } else if (coinHovered) {
                    if (isInsideBox(x, y, leftX(w), baselineY(h), 85, 82)
                            || (Math.hypot(x - touchDownX, y - touchDownY) > 65 && x > coinX(w) + 50)) {
                        pullStartX = x;
                        pullStartY = y;
                        lastNarrationTime = engine.totalTime;
                        engine.placeCoin();
                    }
                }
                if (oilDragging) {
                    // Progress is saved at the end of every ladle drag, in addition to the
                    // once-per-second saves during the pour.
                    saveProgress();
                }
                // Every gesture flag is cleared after any release, so the next touch starts clean.
                pressed = false;
                colorPicked = false;
                archeryDragging = false;
                coinHovered = false;
                oilDragging = false;
                archeryPulled = false;
                gestureLatched = false;
                wasPressed = false;
                invalidate();
                return true;

            case MotionEvent.ACTION_CANCEL:
                // Cancel clears the HUD press and the drag flags and saves, but does not redraw.
                // The running loop redraws on its next frame.
                hud.reset();
                pressed = false;
                colorPicked = false;
                archeryDragging = false;
                coinHovered = false;
                oilDragging = false;
                archeryPulled = false;
                saveProgress();
                return true;

            default:
                return true;
        }
    }

    private boolean isInsideBox(float x, float y, float cx, float cy, float hw, float hh) {
        // Hit test against an axis-aligned box given by centre and half extents. Points on the
        // edge count as inside.
        return Math.abs(x - cx) <= hw && Math.abs(y - cy) <= hh;
    }

    // ── paint helpers ──────────────────────────────────────────────────

    private void setPaintColor(int color) {
        // Fill mode with stroke width 1 is restored every time, undoing any earlier stroke setup
        // on the shared Paint.
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
        paint.setAntiAlias(true);
    }
}

/*
 * Runs an interactive story screen as a custom Android view. Each frame, onDraw measures the
 * elapsed time, advances the CangJieStoryEngine and draws the current stage in design coordinates
 * that ScreenScaler maps onto the screen. Touches are mapped back into design coordinates and
 * become engine calls such as pullRope, markSign or markMagic, according to the stage and a drag
 * mode chosen when the finger goes down. The engine holds the stage, its timers and its completion
 * bit masks. The view holds gesture, trail, grain-catch and backdrop crossfade state. As the
 * engine's callback target, it forwards lines, effects, music and checkpoints to StoryAudio and
 * StoryStateStore.
 */
package com.renriren.story.cangjie;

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
 * The view is also the engine's Callbacks target, so the engine's narration, sound, music and
 * checkpoint requests all come back through the overrides near the end of this class.
 */
public final class CangJieStoryView extends View implements CangJieStoryEngine.Callbacks {
    /**
     * Number of falling grains in the grain stage. It sizes caughtRounds, and each index from 0 to
     * 17 picks its own speed, column and stagger in grainPhase and grainX.
     */
    private static final int GRAIN_COUNT = 18;
    /**
     * Created once and reused for the text on the start button each time drawLabeledButton runs.
     */
    private static final Typeface BUTTON_TYPEFACE = Typeface.create("sans-serif-rounded", Typeface.BOLD);

    /**
     * Converts between screen pixels and the design coordinate space that all drawing and hit
     * tests use. It gets the real size only in onSizeChanged, so its scaled width and height can
     * be zero before the first layout.
     */
    private final ScreenScaler layout = new ScreenScaler();
    /**
     * Shared by all scene drawing. Steps that switch it to STROKE set it back to FILL afterwards,
     * because later draws on the same paint expect filled shapes.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StoryStateStore stateStore;
    private final StoryAudio audio;
    private final CangJieStoryEngine engine;
    /**
     * Null when the view was opened on a named stage, so snapshots are captured only on a fresh
     * run.
     */
    private final StoryMemoryRecorder memoryRecorder;
    private final StoryIconBar menuView = new StoryIconBar();
    private final StoryEndingCelebration celebration;
    private final StoryEndingCelebration.FigureDrawer endingDrawer;

    /**
     * Cleared by pause and release and set by resume. It gates engine advancement, snapshot
     * capture, posting the finish and scheduling the next frame.
     */
    private boolean active = true;
    /**
     * Zero means no previous frame, so the next onDraw uses a time step of zero instead of the
     * length of a pause.
     */
    private long lastFrameTime;
    /**
     * Finger positions in design coordinates. down* is where the press began, last* is the
     * previous move sample, and drag* is the current point used to draw dragged labels and
     * sparkles.
     */
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private float dragX;
    private float dragY;
    /**
     * Total path length of the move steps in the current gesture. TRACK_REVEAL accepts a release
     * when this is over 20.
     */
    private float dragDistance;
    private float elapsed;
    /**
     * True only while a press that began on the visible start button is held, after painting; it
     * also shrinks the button while drawn.
     */
    private boolean startPressed;
    /**
     * Set once any portrait segment is painted in COLORING. Both the button reveal and the start
     * press require it.
     */
    private boolean hasPainted;
    /**
     * Makes sure finishIfAllowed is posted only once while the celebration stays finished.
     * finishIfAllowed clears it again if the view was paused in between.
     */
    private boolean finishPosted;
    /**
     * NaN until the first drawGuide call, which snaps it to the goal so the guide does not glide
     * in from x = 0.
     */
    private float portraitX = Float.NaN;
    private float portraitPose = 0.3f;
    /**
     * Backdrop groups from phaseOf. When they differ, the backdrop and stage layers crossfade from
     * previousPhase to currentPhase as phaseBlend goes from 0 to 1.
     */
    private int previousPhase;
    private int currentPhase;
    private float phaseBlend = 1f;
    // Keeps the rope scene fading out while the track scene fades in.
    private boolean fadingRope;
    // Active drag gesture: 1 rope, 3 mail, 5 mixup, 6 teach, 7 grain basket, 8 tap, 9 traced stroke.
    private int dragMode;
    /**
     * Id of the pointer that started the gesture, or -1 when none is tracked. Move events follow
     * only this pointer.
     */
    private int activePointerId = -1;
    /**
     * The user's traced stroke in design coordinates. It is kept only for the create stages, where
     * it is drawn live and then fades after success.
     */
    private final Path trailPath = new Path();
    private boolean hasTrail;
    /**
     * Summed forward progress along the stage path's parameter, capped at 1. canFinishStroke
     * compares it with 0.31 or 0.34.
     */
    private float strokeCoverage;
    /**
     * Path parameter of the last sample that landed near the path. scoreStroke measures each new
     * sample's advance from it.
     */
    private float lastPathT;
    /**
     * Design-unit length of the samples that counted toward coverage. A finished stroke needs at
     * least 26.
     */
    private float strokeLength;
    /**
     * Output buffer for StagePathMath.closestDistance. Only element 0 is read, as the parameter of
     * the nearest path point.
     */
    private final float[] pathProbe = new float[2];
    // Per grain: the fall round (plus one) in which it was caught.
    private final int[] caughtRounds = new int[GRAIN_COUNT];
    /**
     * Horizontal gap between the basket center and the finger at press time, added back while
     * dragging so the basket does not jump under the finger.
     */
    private float grainDragOffset;
    /**
     * Starts far in the past so the 0.3 s catch burst in drawGrainScene stays hidden until a real
     * catch.
     */
    private float lastCatchTime = -100f;
    /**
     * Separate from paint because drawLabeledButton resets it and sets a shader and text settings
     * that must not leak into scene drawing.
     */
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Button appearance from 0 to 1, driven by updateButtonReveal and read by drawLabeledButton
     * instead of a parameter.
     */
    private float buttonReveal;
    /**
     * Cached gradient, rebuilt when the button size changes. The -1 sizes force creation on the
     * first draw.
     */
    private LinearGradient buttonGradient;
    private float gradientWidth = -1f;
    private float gradientHeight = -1f;

    /**
     * resumeStageName picks where to start. null loads the saved state. A valid stage name jumps
     * straight to that stage. Any other string, including an empty one, makes valueOf throw, and
     * the saved state is loaded instead. Snapshot recording and the celebration's final flag are
     * enabled only when the name is null or empty.
     */
    public CangJieStoryView(Context context, String resumeStageName) {
        super(context);
        stateStore = new StoryStateStore(context);
        audio = new StoryAudio(context);
        engine = new CangJieStoryEngine(this);
        memoryRecorder = resumeStageName != null && !resumeStageName.isEmpty()
                ? null
                : new StoryMemoryRecorder(context, StoryScript.characterCreationStory());
        celebration = new StoryEndingCelebration(context, "cangjie", "仓颉造字",
                StoryEndingCelebration.Theme.ANCIENT,
                resumeStageName == null || resumeStageName.isEmpty());
        // Lets the celebration draw the guide portrait with this view's palette and scaling while
        // the END screen plays.
        endingDrawer = (canvas, x, y, maxScale, time) -> drawEndingFigure(canvas, x, y, maxScale, time);
        if (resumeStageName == null) {
            stateStore.loadState(engine);
        } else {
            try {
                // Stage.valueOf throws IllegalArgumentException for an unknown name, which falls
                // back to the stored state below.
                engine.stage = CangJieStoryEngine.Stage.valueOf(resumeStageName);
            } catch (IllegalArgumentException ignored) {
                stateStore.loadState(engine);
            }
        }
        // Both phases start equal, and phaseBlend starts at 1, so the first frame draws no
        // crossfade.
        previousPhase = currentPhase = phaseOf(engine.stage);
        // Called only after the stage is final, whether it was loaded or taken from the name.
        engine.reenterStage();
        setFocusable(true);
    }

    /**
     * One frame of logic. The stage is read before and after engine.update, so changes made inside
     * the update can reset gesture and trail state on the same frame. Phase tracking then starts a
     * crossfade when the backdrop group changes, and grain hits are tested last, against the
     * already advanced stageTime.
     */
    private void advance(float time) {
        CangJieStoryEngine.Stage before = engine.stage;
        engine.update(time);
        elapsed += time;
        // The button grows only in COLORING after painting. In AWAKEN it keeps its value, and in
        // every other stage it is zeroed.
        updateButtonReveal(time, engine.stage == CangJieStoryEngine.Stage.COLORING, hasPainted,
                engine.stage == CangJieStoryEngine.Stage.AWAKEN);
        CangJieStoryEngine.Stage after = engine.stage;
        if (after != before) {
            // Only the rope-to-track step keeps the rope scene on screen, fading out in onDraw
            // while the new phase fades in.
            if (before == CangJieStoryEngine.Stage.ROPE_THOUGHT
                    && after == CangJieStoryEngine.Stage.TRACK_REVEAL) {
                fadingRope = true;
            }
            // Entering the grain stage clears every grain's caught record and the burst time, so
            // all grains show again on the fresh stage clock.
            if (after == CangJieStoryEngine.Stage.GRAIN_RAIN) {
                for (int i = 0; i < GRAIN_COUNT; i++) caughtRounds[i] = 0;
                lastCatchTime = -100f;
            }
            // Leaving the grain stage drops the basket drag, because mode 7 and its pointer would
            // otherwise carry into the next stage's touch handling.
            if (before == CangJieStoryEngine.Stage.GRAIN_RAIN) {
                dragMode = 0;
                activePointerId = -1;
            }
            // Any stage change discards the trail and stroke progress, so the next stage's tracing
            // starts from zero coverage.
            hasTrail = false;
            trailPath.reset();
            strokeLength = 0f;
            strokeCoverage = 0f;
        }
        int phase = phaseOf(engine.stage);
        // A phase change restarts the crossfade. Example: ROPE_THOUGHT (0) to TRACK_REVEAL (1)
        // sets previousPhase to 0, currentPhase to 1 and phaseBlend to 0.
        if (phase != currentPhase) {
            previousPhase = currentPhase;
            currentPhase = phase;
            phaseBlend = 0f;
        }
        // The crossfade lasts 1.15 s. At the 0.05 s frame cap it gains about 0.043 per frame,
        // roughly 23 frames.
        phaseBlend = Math.min(1f, phaseBlend + time / 1.15f);
        // The rope fade ends together with the crossfade it rides on.
        if (phaseBlend >= 1f) fadingRope = false;
        if (engine.stage == CangJieStoryEngine.Stage.GRAIN_RAIN) updateGrainHits(time);
    }

    /**
     * Ramps the start button in over 0.43 s. Example: at dt 0.05 it gains about 0.116 per frame
     * and is full after 9 frames. In AWAKEN it is left unchanged; everywhere else it resets to 0.
     */
    private void updateButtonReveal(float dt, boolean coloring, boolean painted, boolean awaken) {
        if (coloring && painted) {
            buttonReveal = Math.min(1f, buttonReveal + dt / 0.43f);
        } else if (!awaken) {
            buttonReveal = 0f;
        }
    }

    /**
     * Renders one frame for the memory recorder in design coordinates, without the screen
     * transform, rope fade, hints, menu or celebration. It passes a time step of zero to
     * drawGuide, so capturing does not move the guide portrait.
     */
    private void drawSnapshot(Canvas canvas) {
        float width = layout.getScaledWidth();
        float height = layout.getScaledHeight();
        float time = engine.totalTime;
        canvas.save();
        drawBackdrop(canvas, width, height, time);
        drawTransition(canvas, width, height, time);
        drawStage(canvas, width, height, time);
        drawFinale(canvas, width, height, time);
        drawGuide(canvas, width, height, time, 0f);
        canvas.restore();
    }

    /**
     * Draws the bushes and grass tufts shared by the track and nature stages. They fade in when
     * the phase changes into phase 1 from outside phases 1 to 3. They fade out when a crossfade
     * leaves phases 1 to 3 for a stage outside the track and nature group. Example: NATURE_DONE
     * (3) to CREATE_SHAN (6) gives discover true and an alpha of 1 minus the eased blend.
     */
    private void drawTransition(Canvas canvas, float width, float height, float time) {
        boolean nature = isTrackOrNature(engine.stage);
        boolean discover = !nature && previousPhase != currentPhase
                && (previousPhase == 1 || previousPhase == 2 || previousPhase == 3)
                && currentPhase != 1 && currentPhase != 2 && currentPhase != 3;
        if (!nature && !discover) return;
        // Inside the group, or once the phases match, alpha is 1. A crossfade within phases 1 to 3
        // therefore never fades these props.
        float alpha = nature && previousPhase != currentPhase && currentPhase == 1
                && previousPhase != 1 && previousPhase != 2 && previousPhase != 3
                ? CangJieStoryEngine.smoothstep(phaseBlend)
                : (discover ? 1f - CangJieStoryEngine.smoothstep(phaseBlend) : 1f);
        if (alpha <= 0.001f) return;
        // The alpha is clamped to the 0 to 255 range that saveLayerAlpha takes.
        canvas.saveLayerAlpha(0, 0, width, height, Math.max(0, Math.min(255, (int) (alpha * 255f))),
                Canvas.ALL_SAVE_FLAG);
        for (int i = 0; i < 5; i++) {
            CangjieSceneDrawer.drawBush(canvas, paint, ropeX(width, i), ropeY(height, i), i, time, true);
        }
        // In the track and nature stages the tufts follow revealProgress, so they appear only
        // after the leaf is found. While fading out they are shown fully.
        float reveal = nature ? revealProgress() : 1f;
        if (reveal > 0.005f) {
            canvas.saveLayerAlpha(0, 0, width, height, Math.max(0, Math.min(255, (int) (reveal * 255f))),
                    Canvas.ALL_SAVE_FLAG);
            CangjieSceneDrawer.drawTuft(canvas, paint, width * 0.221f, height * 0.893f, 0, 0.77f);
            CangjieSceneDrawer.drawTuft(canvas, paint, width * 0.28f, height * 0.93f, 1, 0.85f);
            CangjieSceneDrawer.drawTuft(canvas, paint, 0.325f * width, height * 0.958f, 2, 0.66f);
            canvas.restore();
        }
        canvas.restore();
    }

    /**
     * Soft white disc behind the portrait. Its radius is the smaller of 0.47 width and 202, scaled
     * by 1 plus 0.01 times a wave. Its alpha byte is alpha × 160, capped at 180. Example: alpha
     * 0.5 gives 80 in the top byte over 0xffffff.
     */
    private void drawGlow(Canvas canvas, float width, float height, float time, float alpha) {
        if (alpha <= 0.001f) return;
        float radius = Math.min(0.47f * width, 202f) * (CangjieSceneDrawer.sinWave(time * 1.45f) * 0.01f + 1f);
        int color = (int) Math.min(180f, alpha * 160f) << 24 | 0xffffff;
        CangjieSceneDrawer.drawDot(canvas, paint, width * 0.5f, height * 0.44f, radius, color);
    }

    /**
     * With menu false it draws only the scene, glow and large portrait. With menu true it adds ten
     * palette swatches in two rows and the start button. reveal is used as the glow alpha.
     */
    private void drawColoringScreen(Canvas canvas, float width, float height,
                                    float time, boolean menu, float reveal) {
        CangjieSceneDrawer.drawScene(canvas, paint, width, height, time, 0);
        drawGlow(canvas, width, height, time, reveal);
        float centerX = width * 0.5f;
        // The portrait sits at 0.5 width, 0.67 height and scale 1.69, the same frame that pickSlot
        // inverts to find which segment was touched.
        CangjieSceneDrawer.drawPortrait(canvas, paint, centerX, height * 0.67f,
                1.69f, engine.palette, time, 0.8f, false);
        if (!menu) return;
        for (int i = 0; i < 10; i++) {
            float cx = slotX(width, i);
            float cy = slotY(height, i);
            // The selected swatch gets a rim 2.5 units wider plus a pulse ring.
            float enlarge = engine.paletteIndex == i ? 2.5f : 0f;
            CangjieSceneDrawer.drawDot(canvas, paint, cx, cy, enlarge + 23f, -197900);
            CangjieSceneDrawer.drawDot(canvas, paint, cx, cy, 19f, CangJieCopy.PALETTE[i]);
            if (engine.paletteIndex == i) {
                CangjieSceneDrawer.drawPulseRing(canvas, paint, cx, cy, time, 23f);
            }
        }
        // Drawn centred 58 units above the bottom edge, where onTouchEvent hit-tests with a
        // half-width of 0.42 width and a half-height of 44.
        drawLabeledButton(canvas, centerX, height - 58f,
                Math.min(0.84f * width, 354f), 69f, "开始", time, startPressed);
    }

    /**
     * Draws the previous phase's scene fully, then the current phase's scene over it with alpha
     * from the eased phaseBlend. When the phases match, only one scene is drawn.
     */
    private void drawBackdrop(Canvas canvas, float width, float height, float time) {
        CangjieSceneDrawer.drawScene(canvas, paint, width, height, time, previousPhase);
        if (previousPhase != currentPhase) {
            canvas.saveLayerAlpha(0, 0, width, height,
                    (int) (CangJieStoryEngine.smoothstep(phaseBlend) * 255f), Canvas.ALL_SAVE_FLAG);
            CangjieSceneDrawer.drawScene(canvas, paint, width, height, time, currentPhase);
            canvas.restore();
        } else if (currentPhase != previousPhase) {
            CangjieSceneDrawer.drawScene(canvas, paint, width, height, time, currentPhase);
        }
    }

    /**
     * Picks the overlay for the stage's group. COLORING and AWAKEN reach the default and draw
     * nothing here, because onDraw renders them on separate branches.
     */
    private void drawStage(Canvas canvas, float width, float height, float time) {
        switch (engine.stage) {
            case ROPE_INTRO:
            case ROPE_PULL:
            case ROPE_THOUGHT:
                drawRopeScene(canvas, width, height, time);
                break;
            case TRACK_REVEAL:
            case TRACK_FOLLOW:
            case TRACK_INSIGHT:
                drawTrackScene(canvas, width, height, time);
                break;
            case NATURE_SUN:
            case NATURE_MOUNTAIN:
            case NATURE_RIVER:
            case NATURE_MOON:
            case NATURE_DONE:
                drawNatureScene(canvas, width, height, time);
                break;
            case CREATE_SHAN:
            case CREATE_RI:
            case CREATE_YUE:
            case CREATE_MU:
            case CREATE_DONE:
                drawCreateScene(canvas, width, height, time);
                break;
            case MAIL_WATER:
            case MAIL_TREE:
            case MAIL_MOUNTAIN:
            case MAIL_DONE:
                drawMailScene(canvas, width, height, time);
                break;
            case MIXUP_INTRO:
            case MIXUP_TREE:
            case MIXUP_MOUNTAIN:
            case MIXUP_DONE:
                drawMixupScene(canvas, width, height, time);
                break;
            case TEACH_RI:
            case TEACH_MU:
            case TEACH_SHAN:
            case TEACH_YUE:
            case TEACH_DONE:
                drawTeachScene(canvas, width, height, time);
                break;
            case FINALE:
            case END:
                drawEndingCharacters(canvas, width, height, time);
                break;
            case GRAIN_RAIN:
            case GRAIN_DONE:
                drawGrainScene(canvas, width, height, time);
                break;
            default:
                break;
        }
    }

    private void drawRopeScene(Canvas canvas, float width, float height, float time) {
        // ROPE_INTRO fades the rope in over 0.9 s. Later rope stages draw it fully opaque, and
        // onDraw wraps it in its own fade-out layer after the rope stages.
        float alpha = engine.stage == CangJieStoryEngine.Stage.ROPE_INTRO
                ? CangJieStoryEngine.smoothstep(engine.stageTime / 0.9f)
                : 1f;
        canvas.saveLayerAlpha(0, 0, width, height, (int) (alpha * 255f), Canvas.ALL_SAVE_FLAG);
        CangjieSceneDrawer.fillRoundRect(canvas, paint, width * 0.21f, height * 0.59f,
                width * 0.92f, height * 0.74f, 15f, -4615318);
        CangjieSceneDrawer.drawRope(canvas, paint, width * 0.3f, height * 0.62f,
                engine.ropeProgress, time);
        for (int i = 0; i < 3; i++) {
            CangjieSceneDrawer.drawDot(canvas, paint, width * 0.8f, 0.65f * height + i * 16, 9f,
                    i == 0 ? -2589072 : i == 1 ? -6175333 : -1324679);
        }
        canvas.restore();
    }

    /**
     * Six stroke marks cover the hidden spot and scatter as reveal grows from 0 to 1, drawn in a
     * layer whose alpha is 1 − reveal. Example, i = 0: side is −1, so the mark slides left by 0.12
     * width × reveal, rises 21 × reveal, and its angle goes from −17 to −82. Nothing is drawn once
     * reveal reaches 0.999.
     */
    private void drawTrackScene(Canvas canvas, float width, float height, float time) {
        float reveal = revealProgress();
        if (reveal < 0.999f) {
            canvas.saveLayerAlpha(0, 0, width, height, Math.max(0, (int) ((1f - reveal) * 255f)), Canvas.ALL_SAVE_FLAG);
            float[] x = {0.22f, 0.26f, 0.304f, 0.229f, 0.27f, 0.315f};
            float[] y = {0.892f, 0.909f, 0.92f, 0.935f, 0.946f, 0.952f};
            for (int i = 0; i < x.length; i++) {
                float side = i % 2 == 0 ? -1f : 1f;
                float startX = x[i] * width + side * width * (0.12f + (i % 3) * 0.015f) * reveal;
                float startY = y[i] * height - (i % 3 * 6 + 21) * reveal;
                float scale = (i % 3 == 1 ? 1.12f : 0.96f) * (1f - reveal * 0.26f);
                CangjieSceneDrawer.drawStroke(canvas, paint, startX, startY, scale,
                        (i * 11 + 17) * side + side * reveal * 65f,
                        i % 2 == 0 ? -7227788 : -4863614);
            }
            canvas.restore();
        }
    }

    private void drawNatureScene(Canvas canvas, float width, float height, float time) {
        if (engine.stage == CangJieStoryEngine.Stage.NATURE_MOUNTAIN) {
            for (int i = 0; i < 3; i++) {
                CangjieSceneDrawer.drawDot(canvas, paint, width * (i * 0.25f + 0.24f),
                        height * (0.4f - i % 2 * 0.028f), 3f, -1426069574);
            }
        }
        if (engine.stage == CangJieStoryEngine.Stage.NATURE_DONE) {
            // Sets which glyph index each of the five evenly spaced slots shows, from 0.23 width
            // in steps of 0.135 width.
            int[] relation = {1, 2, 0, 4, 3};
            for (int i = 0; i < 5; i++) {
                CangJieGlyphs.drawAnimatedGlyph(canvas, paint, width * (i * 0.135f + 0.23f),
                        height * 0.48f, 0.3f, relation[i], 0f, time);
            }
        }
    }

    /**
     * Builds the rock and the inner plate from fresh paths every frame and scatters 18 specks.
     * CREATE_DONE shows all four glyphs in a 2×2 grid. Otherwise, if the current glyph's magicMask
     * bit is set, the glyph charges up over 2.1 s while the traced trail rises 11 units and fades
     * over 1.35 s. Without the bit, a smaller, uncharged glyph is drawn with the live trail and
     * sparkles at the finger.
     */
    private void drawCreateScene(Canvas canvas, float width, float height, float time) {
        float cx = width * 0.57f;
        float cy = height * 0.72f;
        Path rock = new Path();
        float rockLeft = width * 0.23f;
        float rockTop = height * 0.62f;
        rock.moveTo(rockLeft, rockTop);
        rock.cubicTo(width * 0.35f, height * 0.57f, width * 0.71f, height * 0.56f,
                width * 0.85f, rockTop);
        float glyphY = height * 0.7f;
        float plateBottom = height * 0.84f;
        rock.cubicTo(width * 0.98f, glyphY, width * 0.96f, plateBottom,
                width * 0.78f, height * 0.87f);
        rock.quadTo(0.48f * width, height * 0.91f, rockLeft, 0.855f * height);
        float rockEdge = width * 0.13f;
        rock.cubicTo(rockEdge, height * 0.78f, rockEdge, height * 0.68f,
                rockLeft, rockTop);
        rock.close();
        CangjieSceneDrawer.fillPath(canvas, paint, rock, -3099516);
        Path plate = new Path();
        float plateLeft = 0.24f * width;
        float plateTop = 0.634f * height;
        plate.moveTo(plateLeft, plateTop);
        float plateCurve = height * 0.59f;
        plate.cubicTo(width * 0.36f, plateCurve, width * 0.7f, plateCurve,
                width * 0.84f, height * 0.64f);
        plate.cubicTo(0.93f * width, height * 0.71f, width * 0.91f, height * 0.815f,
                width * 0.77f, plateBottom);
        plate.quadTo(0.47f * width, 0.88f * height, 0.245f * width, 0.83f * height);
        float plateEdge = width * 0.18f;
        plate.cubicTo(plateEdge, height * 0.75f, plateEdge, height * 0.69f,
                plateLeft, plateTop);
        plate.close();
        CangjieSceneDrawer.fillPath(canvas, paint, plate, -1386576);
        for (int i = 0; i < 18; i++) {
            // Speck positions depend only on i, so the specks stay fixed between frames.
            float px = cx + 0.31f * width * CangjieSceneDrawer.sinWave(2.91f * i);
            float py = cy + 0.148f * height * CangjieSceneDrawer.sinWave(i * 1.87f);
            CangjieSceneDrawer.drawEllipse(canvas, paint, px, py, 1.2f + i % 3, 1.2f, 1150186318);
        }
        if (engine.stage == CangJieStoryEngine.Stage.CREATE_DONE) {
            for (int i = 0; i < 4; i++) {
                float x = cx + (i % 2 == 0 ? -width * 0.15f : width * 0.15f);
                float y = cy + (i < 2 ? -height * 0.078f : 0.08f * height);
                CangJieGlyphs.drawAnimatedGlyph(canvas, paint, x, y, 0.52f, i, 1f, time);
            }
            return;
        }
        // Gives the bit position used in magicMask: CREATE_SHAN 0, CREATE_RI 1, CREATE_YUE 2,
        // CREATE_MU 3, matching isItemDone.
        int color = colorIndex();
        if ((1 << color & engine.magicMask) != 0) {
            // Time since the engine's stageStart, clamped at 0 so the charge never runs backwards.
            float p = Math.max(0f, engine.stageTime - engine.stageStart);
            float energy = CangJieStoryEngine.smoothstep(p / 2.1f);
            // The trail is still present here because a successful stroke keeps trailPath in the
            // create stages; only a failed stroke or a stage change clears it.
            if (hasTrail && p < 1.35f) {
                float t = p / 1.35f;
                // The translate is nested inside the fade layer, so both end with the two restores
                // below, in reverse order.
                canvas.saveLayerAlpha(0, 0, width, height, (int) ((1f - CangJieStoryEngine.smoothstep(t)) * 255f),
                        Canvas.ALL_SAVE_FLAG);
                canvas.save();
                canvas.translate(0, CangJieStoryEngine.smoothstep(t) * -11f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(10f);
                paint.setColor(-1996491837);
                canvas.drawPath(trailPath, paint);
                paint.setStrokeWidth(5f);
                paint.setColor(-6719923);
                canvas.drawPath(trailPath, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.restore();
                canvas.restore();
            }
            CangJieGlyphs.drawAnimatedGlyph(canvas, paint, cx, glyphY, 1f, color, energy, time);
            if (energy > 0.55f) {
                // Maps energy from 0.55 to 1 onto a burst from 0 to 1. The seven dots move out
                // from radius 39 to 53 and grow to 2.5 while the ring turns slowly with time.
                float burst = CangJieStoryEngine.smoothstep((energy - 0.55f) / 0.45f);
                for (int i = 0; i < 7; i++) {
                    float distance = 14f * burst + 39f;
                    double angle = i * 6.283185f / 7f + 0.25f * time;
                    CangjieSceneDrawer.drawDot(canvas, paint,
                            cx + (float) Math.cos(angle) * distance,
                            glyphY + distance * (float) Math.sin(angle),
                            burst * 2.5f, -1325407072);
                }
            }
        } else {
            CangJieGlyphs.drawAnimatedGlyph(canvas, paint, cx, glyphY, 0.82f, color, 0f, time);
            if (hasTrail) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(9f);
                paint.setColor(-1426396470);
                canvas.drawPath(trailPath, paint);
                paint.setStrokeWidth(5f);
                paint.setColor(-6522029);
                canvas.drawPath(trailPath, paint);
                paint.setStrokeWidth(1.5f);
                paint.setColor(-3165564);
                canvas.drawPath(trailPath, paint);
                paint.setStyle(Paint.Style.FILL);
                // Four sparkles jitter around dragX and dragY, the last finger position, following
                // the tracing finger.
                for (int i = 0; i < 4; i++) {
                    CangjieSceneDrawer.drawDot(canvas, paint,
                            CangjieSceneDrawer.sinWave(3f * time + i) * 5f + dragX,
                            CangjieSceneDrawer.sinWave(time * 5f + i) * 4f + dragY,
                            1.7f, -1112634791);
                }
            }
        }
    }

    /**
     * Each label starts at its own spot and, once its mixupMask bit is set, eases to its target
     * over 0.72 s of stage time after stageStart. While the finger drags in mode 5 on that label's
     * own stage, it follows dragX and dragY instead. The first label's move counts as complete
     * outside MIXUP_TREE once its bit is set.
     */
    private void drawMixupScene(Canvas canvas, float width, float height, float time) {
        boolean tree = (engine.mixupMask & 1) != 0;
        boolean mountain = (engine.mixupMask & 2) != 0;
        float treeProgress = !tree ? 0f : engine.stage != CangJieStoryEngine.Stage.MIXUP_TREE ? 1f
                : CangJieStoryEngine.smoothstep((engine.stageTime - engine.stageStart) / 0.72f);
        // The second label's progress is always measured from the current stage's stageStart.
        float mountainProgress = mountain ? CangJieStoryEngine.smoothstep((engine.stageTime - engine.stageStart) / 0.72f) : 0f;
        float treeX = dragMode == 5 && engine.stage == CangJieStoryEngine.Stage.MIXUP_TREE
                ? dragX : lerpByEase(0.36f * width, 0.77f * width, treeProgress);
        float treeY = dragMode == 5 && engine.stage == CangJieStoryEngine.Stage.MIXUP_TREE
                ? dragY : lerpByEase(0.62f * height, 0.783f * height, treeProgress);
        float mountainX = dragMode == 5 && engine.stage == CangJieStoryEngine.Stage.MIXUP_MOUNTAIN
                ? dragX : lerpByEase(width * 0.48f, 0.83f * width, mountainProgress);
        float mountainY = dragMode == 5 && engine.stage == CangJieStoryEngine.Stage.MIXUP_MOUNTAIN
                ? dragY : lerpByEase(0.7f * height, 0.48f * height, mountainProgress);
        CangjieSceneDrawer.drawLabel(canvas, paint, treeX, treeY, 0.83f, "木");
        CangjieSceneDrawer.drawLabel(canvas, paint, mountainX, mountainY, 0.83f, "山");
    }

    private void drawTeachScene(Canvas canvas, float width, float height, float time) {
        // appear stays 0 while stageStart is negative. Otherwise it eases from 0 to 1 over 1.1 s
        // after stageStart and drives both the glow and the flying label.
        float appear = engine.stageStart < 0f ? 0f : CangJieStoryEngine.smoothstep((engine.stageTime - engine.stageStart) / 1.1f);
        // Bits 1, 2, 4 and 8 of teachMask each add their own decoration. The bit-0 disc is hidden
        // in TEACH_YUE and TEACH_DONE.
        if ((engine.teachMask & 1) != 0 && engine.stage != CangJieStoryEngine.Stage.TEACH_YUE && engine.stage != CangJieStoryEngine.Stage.TEACH_DONE) {
            CangjieSceneDrawer.drawDot(canvas, paint, width * 0.79f, height * 0.17f, appear * 6f + 35f,
                    1895822262);
        }
        if ((engine.teachMask & 2) != 0) {
            for (int i = 0; i < 6; i++) {
                CangjieSceneDrawer.drawDot(canvas, paint, 0.77f * width + (i - 3) * 6f,
                        0.7f * height - CangjieSceneDrawer.sinWave(i) * 15f, 3.5f, -1493175896);
            }
        }
        if ((engine.teachMask & 4) != 0) {
            for (int i = 0; i < 5; i++) {
                float index = i;
                CangjieSceneDrawer.drawDot(canvas, paint, width * (0.095f * index + 0.5f),
                        height * (0.52f - CangjieSceneDrawer.sinWave(index * 0.8f) * 0.1f),
                        3.4f, -1140854606);
            }
        }
        if ((engine.teachMask & 8) != 0) {
            for (int i = 0; i < 6; i++) {
                CangjieSceneDrawer.drawDot(canvas, paint, width * (i * 0.076f + 0.42f),
                        height * (0.26f - i % 2 * 0.07f), 2.2f, -570427968);
            }
        }
        String[] labels = {"日", "木", "山", "月"};
        for (int i = 0; i < 4; i++) {
            // Each learned label, one per set bit, is pinned in a row at 0.82 height, starting at
            // 0.17 width in steps of 0.15 width.
            if ((engine.teachMask & 1 << i) != 0) {
                CangjieSceneDrawer.drawLabel(canvas, paint, width * (i * 0.15f + 0.17f), height * 0.82f, 0.44f, labels[i]);
            }
        }
        if (engine.stage != CangJieStoryEngine.Stage.TEACH_DONE) {
            // TEACH_RI, TEACH_MU and TEACH_SHAN map to 0, 1 and 2. Any other undone teach stage
            // maps to 3, matching the bits in isItemDone.
            int index = engine.stage == CangJieStoryEngine.Stage.TEACH_RI ? 0
                    : engine.stage == CangJieStoryEngine.Stage.TEACH_MU ? 1
                    : engine.stage == CangJieStoryEngine.Stage.TEACH_SHAN ? 2 : 3;
            boolean flying = (engine.teachMask & 1 << index) != 0;
            float[] target = teachPosition(width, height);
            float labelX = dragMode == 6 ? dragX : (flying ? lerpByEase(width * 0.35f, target[0], appear) : width * 0.35f);
            float labelY = dragMode == 6 ? dragY : (flying ? lerpByEase(0.65f * height, target[1], appear) : 0.65f * height);
            // Once learned, the label flies toward teachPosition and disappears at appear 0.97,
            // when the row copy takes over.
            if (!flying || appear < 0.97f) {
                CangjieSceneDrawer.drawLabel(canvas, paint, labelX, labelY, 0.83f, labels[index]);
            }
        }
    }

    /**
     * Shows the stage's symbol at the send spot. After its signMask bit is set it travels to
     * optionPosition over 1.1 s on an arc. The sin term lifts it most at appear 0.5, up to 25
     * units above the straight path. A dot marks the target once appear passes 0.85.
     */
    private void drawMailScene(Canvas canvas, float width, float height, float time) {
        int letter = mailIndex();
        String symbol = letter == 0 ? "水" : letter == 1 ? "木" : "山";
        boolean sent = (1 << letter & engine.signMask) != 0;
        float appear = sent ? CangJieStoryEngine.smoothstep((engine.stageTime - engine.stageStart) / 1.1f) : 0f;
        float[] target = optionPosition(width, height);
        float x = dragMode == 3 ? dragX : lerpByEase(width * 0.35f, target[0], appear);
        float y = dragMode == 3 ? dragY : lerpByEase(height * 0.66f, target[1], appear)
                - CangjieSceneDrawer.sinWave(3.1415927f * appear) * 25f;
        CangjieSceneDrawer.drawLabel(canvas, paint, x, y, 0.85f, symbol);
        if (sent && appear > 0.85f) {
            CangjieSceneDrawer.drawDot(canvas, paint, target[0], target[1] - 33f, 5f, -1493178707);
        }
    }

    private void drawEndingCharacters(Canvas canvas, float width, float height, float time) {
        // Five labels from 0.13 width in steps of 0.185 width, so the last one sits at 0.87 width.
        String[] symbols = {"日", "月", "山", "水", "木"};
        for (int i = 0; i < 5; i++) {
            CangjieSceneDrawer.drawLabel(canvas, paint, width * (i * 0.185f + 0.13f), height * 0.62f,
                    0.73f, symbols[i]);
        }
    }

    /**
     * During GRAIN_RAIN, each grain falls repeatedly and is hidden only in the round it was
     * caught. Example: at phase 2.4 the round is 2, and a stored 3 hides it. At phase 3.0 the
     * round is 3 and needs 4, so the grain reappears at the top. The basket, its shadow and a
     * burst over 0.3 s after each catch are drawn in both grain stages.
     */
    private void drawGrainScene(Canvas canvas, float width, float height, float time) {
        if (engine.stage == CangJieStoryEngine.Stage.GRAIN_RAIN) {
            for (int i = 0; i < GRAIN_COUNT; i++) {
                float phase = grainPhase(i, engine.stageTime);
                float levelY = grainLevel(phase, height);
                if (caughtRounds[i] != (int) Math.floor(phase) + 1) {
                    float dropX = grainX(i, engine.stageTime, width);
                    CangjieSceneDrawer.drawGrain(canvas, paint, dropX, levelY, time);
                    // Every third grain also gets a small highlight dot.
                    if (i % 3 == 0) {
                        CangjieSceneDrawer.drawDot(canvas, paint, dropX - 5f, levelY - 7f,
                                1.6f, -1191185486);
                    }
                }
            }
        }
        // The basket sits at 0.88 height, the same spot used for its touch box, hint ring and
        // catch line.
        float basketX = engine.grainPosition * width;
        float basketY = 0.88f * height;
        float s = scaleFor(width);
        CangjieSceneDrawer.drawEllipse(canvas, paint, basketX, basketY + 18f * s, s * 43f, s * 7f, 1149328703);
        CangjieSceneDrawer.drawBasket(canvas, paint, basketX, basketY, s, engine.grainCount);
        // Measured on the same stage clock as lastCatchTime, so the −100 start value keeps the
        // burst hidden.
        float hitAge = engine.stageTime - lastCatchTime;
        if (hitAge >= 0f && hitAge < 0.3f) {
            float t = CangJieStoryEngine.clamp01(hitAge / 0.3f);
            for (int i = 0; i < 5; i++) {
                float direction = i * 1.2566f + time * 0.3f;
                float distance = 24f * t + 19f;
                CangjieSceneDrawer.drawDot(canvas, paint,
                        CangjieSceneDrawer.sinWave(direction) * distance + basketX,
                        (float) Math.cos(direction) * distance + (basketY - 30f * s),
                        (1f - t) * 3.2f, -268439384);
            }
        }
        if (engine.stage == CangJieStoryEngine.Stage.GRAIN_DONE) {
            for (int i = 0; i < 6; i++) {
                float index = i;
                CangjieSceneDrawer.drawDot(canvas, paint, width * (0.08f * index + 0.3f),
                        0.35f * height + CangjieSceneDrawer.sinWave(index + time) * 8f, 3.5f, -5464);
            }
        }
    }

    /**
     * Shows where to act, only while input is open and the current item is not done. Path stages
     * let StagePathMath draw the guide with the current coverage. Other stages get pulse rings at
     * the touch spots and drop targets that onTouchEvent tests. Example: ROPE_PULL gets one ring
     * at (0.34 width, 0.65 height).
     */
    private void drawHints(Canvas canvas, float width, float height, float time) {
        if (!canInteract() || isItemDone()) return;
        if (StagePathMath.hasPath(engine.stage)) {
            StagePathMath.drawStage(canvas, paint, engine.stage, width, height, time, strokeCoverage);
            return;
        }
        float x;
        float y;
        switch (engine.stage) {
            case ROPE_PULL:
                x = 0.34f * width;
                y = height * 0.65f;
                break;
            case TRACK_REVEAL:
                x = 0.271f * width;
                y = 0.921f * height;
                break;
            case MIXUP_TREE:
            case MIXUP_MOUNTAIN: {
                boolean tree = engine.stage == CangJieStoryEngine.Stage.MIXUP_TREE;
                CangjieSceneDrawer.drawPulseRing(canvas, paint, tree ? 0.36f * width : width * 0.48f,
                        (tree ? 0.62f : 0.7f) * height, time, 24f);
                CangjieSceneDrawer.drawPulseRing(canvas, paint, width * (tree ? 0.77f : 0.83f),
                        tree ? 0.783f * height : height * 0.48f, time, 30f);
                return;
            }
            case GRAIN_RAIN:
                x = engine.grainPosition * width;
                y = 0.88f * height;
                break;
            case MAIL_WATER:
            case MAIL_TREE:
            case MAIL_MOUNTAIN:
                CangjieSceneDrawer.drawPulseRing(canvas, paint, width * 0.35f, height * 0.66f, time, 29f);
                if ((engine.signMask & 1 << mailIndex()) == 0) {
                    float[] target = optionPosition(width, height);
                    CangjieSceneDrawer.drawPulseRing(canvas, paint, target[0], target[1], time, 32f);
                }
                return;
            case TEACH_RI:
            case TEACH_MU:
            case TEACH_SHAN:
            case TEACH_YUE: {
                CangjieSceneDrawer.drawPulseRing(canvas, paint, width * 0.35f, height * 0.65f, time, 27f);
                float[] target = teachPosition(width, height);
                CangjieSceneDrawer.drawPulseRing(canvas, paint, target[0], target[1], time, 32f);
                return;
            }
            default:
                return;
        }
        CangjieSceneDrawer.drawPulseRing(canvas, paint, x, y, time, 29f);
    }

    /**
     * Eases the guide toward its goal x and target pose with frame-rate independent smoothing.
     * Example: at dt 0.05, 1 − exp(−0.205) ≈ 0.185, so about 18.5% of the remaining x gap closes
     * each frame. With dt 0 nothing moves. The portrait is flagged busy while it is more than 2
     * units from its goal.
     */
    private void drawGuide(Canvas canvas, float width, float height, float time, float dt) {
        float goal = horizonFactor(width);
        if (Float.isNaN(portraitX)) portraitX = goal;
        portraitX += (goal - portraitX) * (1f - (float) Math.exp(-dt * 4.1f));
        portraitPose += (targetPose() - portraitPose) * (1f - (float) Math.exp(-dt * 3.0f));
        boolean busy = Math.abs(portraitX - goal) > 2f;
        CangjieSceneDrawer.drawPortrait(canvas, paint, portraitX, height * 0.85f, 0.79f,
                engine.palette, time, portraitPose, busy);
    }

    /**
     * Applies only to stages from MAIL_WATER through END in the Stage enum's declaration order.
     * One companion fades in over 1.2 s in MAIL_WATER and switches to the 0.95 value from TEACH_RI
     * onward. In FINALE two more figures fade in over 1.5 s; in END they are fully visible.
     */
    private void drawFinale(Canvas canvas, float width, float height, float time) {
        CangJieStoryEngine.Stage stage = engine.stage;
        if (stage.ordinal() < CangJieStoryEngine.Stage.MAIL_WATER.ordinal()
                || stage.ordinal() > CangJieStoryEngine.Stage.END.ordinal()) return;
        float beckon = stage == CangJieStoryEngine.Stage.MAIL_WATER
                ? CangJieStoryEngine.smoothstep(engine.stageTime / 1.2f) : 1f;
        if (beckon > 0.002f) {
            canvas.saveLayerAlpha(0, 0, width, height, (int) (beckon * 255f), Canvas.ALL_SAVE_FLAG);
            CangjieSceneDrawer.drawCharacter(canvas, paint, width * 0.91f, height * 0.85f,
                    0.64f, 1, time, stage.ordinal() >= CangJieStoryEngine.Stage.TEACH_RI.ordinal() ? 0.95f : 0.35f);
            canvas.restore();
        }
        if (stage == CangJieStoryEngine.Stage.FINALE || stage == CangJieStoryEngine.Stage.END) {
            float starter = stage == CangJieStoryEngine.Stage.END ? 1f : CangJieStoryEngine.smoothstep(engine.stageTime / 1.5f);
            canvas.saveLayerAlpha(0, 0, width, height, (int) (starter * 255f), Canvas.ALL_SAVE_FLAG);
            CangjieSceneDrawer.drawCharacter(canvas, paint, width * 0.1f, height * 0.85f,
                    0.72f, 0, time, 1f);
            CangjieSceneDrawer.drawCharacter(canvas, paint, width * 0.89f, height * 0.96f,
                    0.53f, 2, time, 1f);
            canvas.restore();
        }
    }

    private void drawLabeledButton(Canvas canvas, float centerX, float centerY, float buttonWidth,
                                   float buttonHeight, String label, float time, boolean pressed) {
        // The reveal comes from the field, not a parameter. At 0.001 or below nothing is drawn.
        float reveal = buttonReveal;
        if (reveal <= 0.001f) return;
        float progress = Math.max(0f, Math.min(1f, reveal));
        float eased = progress * progress * (3f - 2f * progress);
        // Scale rises from 0.86 to 1 with a bump of up to 0.07 mid-way. Example: progress 0.5
        // gives eased 0.5 and scale 0.07 + 0.86 + 0.07 = 1.0.
        float scale = 0.14f * eased + 0.86f + (float) Math.sin(progress * 3.141592653589793) * 0.07f;
        // The alpha is kept at least 1 whenever the button is drawn at all.
        int alpha = Math.max(1, Math.min(255, Math.round(255f * eased)));
        float halfWidth = buttonWidth * 0.5f;
        float halfHeight = buttonHeight * 0.5f;
        // The layer is padded by 24 units so the shadow and outer rim are not clipped.
        // restoreToCount later undoes the layer, translate and scale together.
        int saveCount = canvas.saveLayerAlpha(centerX - halfWidth - 24f, centerY - halfHeight - 24f,
                centerX + halfWidth + 24f, centerY + halfHeight + 24f, alpha, Canvas.ALL_SAVE_FLAG);
        // The button rises 13 units into place as it eases in. A press shrinks it by 3.5%.
        canvas.translate(centerX, centerY + (1f - eased) * 13f);
        canvas.scale((pressed ? 0.965f : 1f) * scale, (!pressed ? 1f : 0.965f) * scale);
        float left = -buttonWidth * 0.5f;
        float top = 0.5f * -buttonHeight;
        Paint paint = buttonPaint;
        // Reset clears the shader, stroke and text settings from the previous draw before they are
        // set again.
        paint.reset();
        paint.setAntiAlias(true);
        Paint.Style fill = Paint.Style.FILL;
        paint.setStyle(fill);
        paint.setColor(676611931);
        float shadowTop = top + 7f;
        // The origin is the button center, so halfWidth and halfHeight act as right and bottom
        // edges. A corner radius of halfHeight gives pill ends.
        canvas.drawRoundRect(left + 1f, shadowTop, halfWidth + 1f, halfHeight + 8f, halfHeight, halfHeight, paint);
        paint.setColor(-285212673);
        float outerBottom = halfHeight + 4f;
        canvas.drawRoundRect(left - 4f, top - 4f, halfWidth + 4f, outerBottom, outerBottom, outerBottom, paint);
        paint.setColor(-18070);
        // The gradient is in local coordinates, so only a size change requires a new one.
        if (buttonGradient == null || gradientWidth != buttonWidth || gradientHeight != buttonHeight) {
            buttonGradient = new LinearGradient(left, top, halfWidth, halfHeight, -27286, -13976, Shader.TileMode.CLAMP);
            gradientWidth = buttonWidth;
            gradientHeight = buttonHeight;
        }
        paint.setShader(buttonGradient);
        canvas.drawRoundRect(left, top, halfWidth, halfHeight, halfHeight, halfHeight, paint);
        paint.setShader(null);
        paint.setColor(1476395007);
        canvas.drawRoundRect(left + 13f, shadowTop, halfWidth - 13f, top + 14f, 4f, 4f, paint);
        float pulse = (float) Math.sin(2.8f * time) * 1.2f;
        paint.setColor(-637536031);
        canvas.drawCircle(left + 30f, -2f, pulse + 8f, paint);
        paint.setColor(-939524097);
        canvas.drawCircle(left + 48f, -15f, 3f, paint);
        float arrowX = halfWidth - 31f;
        paint.setColor(1660944383);
        canvas.drawCircle(arrowX, 0f, 18f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.6f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(-6461078);
        canvas.drawLine(arrowX - 7f, 0f, arrowX + 7f, 0f, paint);
        float headStart = arrowX + 1f;
        float tip = arrowX + 8f;
        canvas.drawLine(headStart, -7f, tip, 0f, paint);
        canvas.drawLine(tip, 0f, headStart, 7f, paint);
        paint.setShader(null);
        paint.setStyle(fill);
        paint.setColor(-8828079);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(25f);
        paint.setTypeface(BUTTON_TYPEFACE);
        canvas.drawText(label, -1f, 8.5f, paint);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Scale is width / 320, at least 0.85, then capped by maxScale. Example: a design width of 400
     * gives 1.25 before the cap.
     */
    private void drawEndingFigure(Canvas canvas, float x, float y, float maxScale, float time) {
        float scale = Math.min(maxScale, Math.max(0.85f, layout.getScaledWidth() / 320f));
        CangjieSceneDrawer.drawPortrait(canvas, paint, x, y, scale, engine.palette, time, 1f, false);
    }

    /**
     * Advances only while active, with dt capped at 0.05 s so a long stall moves the story at most
     * 50 ms. It draws under the layout's translate and scale. Afterwards it captures a snapshot,
     * posts the finish once the celebration ends, and schedules the next frame while active and
     * attached.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        float dt = lastFrameTime == 0L ? 0f : Math.min(0.05f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        if (active) {
            advance(dt);
            // The celebration runs only in END and is fed whether the end narration has finished
            // and whether speech is available.
            if (engine.stage == CangJieStoryEngine.Stage.END) {
                celebration.start();
                celebration.advance(dt, audio.hasFinished(CangJieCopy.Line.END), audio.canSpeak());
            }
        }
        float width = layout.getScaledWidth();
        float height = layout.getScaledHeight();
        float time = engine.totalTime;
        canvas.save();
        canvas.translate(layout.getOffsetX(), layout.getOffsetY());
        canvas.scale(layout.getScale(), layout.getScale());
        CangJieStoryEngine.Stage stage = engine.stage;
        if (stage == CangJieStoryEngine.Stage.COLORING) {
            drawColoringScreen(canvas, width, height, time, true, 1f);
        } else if (stage == CangJieStoryEngine.Stage.AWAKEN) {
            // AWAKEN waits 0.1 s, then over 2.35 s moves the portrait from the large centred pose
            // to about where drawGuide keeps the guide (0.18 width, 0.85 height, scale near 0.79)
            // while the glow fades.
            float reveal = CangJieStoryEngine.smoothstep((engine.stageTime - 0.1f) / 2.35f);
            drawBackdrop(canvas, width, height, time);
            drawGlow(canvas, width, height, time, 1f - reveal);
            CangjieSceneDrawer.drawPortrait(canvas, paint, lerpByEase(width * 0.5f, 0.18f * width, reveal),
                    lerpByEase(0.67f * height, 0.85f * height, reveal), lerpByEase(1.69f, 0.78f, reveal),
                    engine.palette, time, 0.8f, reveal > 0.5f);
        } else {
            drawBackdrop(canvas, width, height, time);
            // Keeps the old rope props fading out during the rope-to-track crossfade.
            if (fadingRope && previousPhase != currentPhase) {
                canvas.saveLayerAlpha(0, 0, width, height,
                        (int) ((1f - CangJieStoryEngine.smoothstep(phaseBlend)) * 255f),
                        Canvas.ALL_SAVE_FLAG);
                drawRopeScene(canvas, width, height, time);
                canvas.restore();
            }
            // TEACH_RI darkens the scene. The tint alpha ramps up to 64 over 0.65 s and fades away
            // over 1.08 s after the first teach bit is set. Example: at stageTime 0.325 before
            // that bit, filled is 0.5 and alpha is 32.
            if (engine.stage == CangJieStoryEngine.Stage.TEACH_RI) {
                float tide = (engine.teachMask & 1) != 0
                        ? 1f - CangJieStoryEngine.smoothstep((engine.stageTime - engine.stageStart) / 1.08f)
                        : 1f;
                float filled = Math.min(1f, engine.stageTime / 0.65f) * tide;
                CangjieSceneDrawer.fillRoundRect(canvas, paint, 0, 0, width, height, 0f,
                        (int) (filled * 64f) << 24 | 0x263c62);
            }
            drawTransition(canvas, width, height, time);
            // During a crossfade the stage overlay fades in with the new backdrop. Otherwise it is
            // drawn directly.
            if (previousPhase != currentPhase) {
                canvas.saveLayerAlpha(0, 0, width, height,
                        (int) (CangJieStoryEngine.smoothstep(phaseBlend) * 255f), Canvas.ALL_SAVE_FLAG);
                drawStage(canvas, width, height, time);
                canvas.restore();
            } else {
                drawStage(canvas, width, height, time);
            }
            drawFinale(canvas, width, height, time);
            drawGuide(canvas, width, height, time, dt);
            drawHints(canvas, width, height, time);
        }
        // The menu is hidden in END, where the celebration covers the screen.
        if (stage != CangJieStoryEngine.Stage.END) {
            menuView.draw(canvas, width, audio.isSoundEnabled());
        } else {
            celebration.drawCelebration(canvas, paint, width, height, time, endingDrawer);
        }
        canvas.restore();
        if (active && memoryRecorder != null
                && layout.getScaledWidth() > 0 && layout.getScaledHeight() > 0) {
            // Marks the frame as steady only when no crossfade, drag, tracked pointer or trail is
            // in progress.
            boolean clean = phaseBlend >= 0.999f && !fadingRope
                    && dragMode == 0 && activePointerId < 0 && !hasTrail;
            memoryRecorder.capture(engine.stage.name(),
                    engine.stageTime, 0, clean,
                    layout.getScaledWidth(), layout.getScaledHeight(),
                    c -> drawSnapshot(c));
        }
        // Finishing is posted, not called inline, so it runs after this draw pass.
        if (active && celebration.isFinished() && !finishPosted) {
            finishPosted = true;
            post(this::finishIfAllowed);
        }
        // With no window token the view is detached, and the frame loop stops until resume posts
        // again.
        if (active && getWindowToken() != null) {
            postInvalidateOnAnimation();
        }
    }

    private float revealProgress() {
        // Outside TRACK_REVEAL it returns 1. Inside, it stays 0 until discoverMask bit 0 is set,
        // then eases in over 0.8 s.
        if (engine.stage != CangJieStoryEngine.Stage.TRACK_REVEAL) return 1f;
        if ((engine.discoverMask & 1) == 0) return 0f;
        return CangJieStoryEngine.smoothstep((engine.stageTime - engine.stageStart) / 0.8f);
    }

    private float catchLineY(float designHeight) {
        // The catch line sits 23 scaled units above the basket at 0.88 height.
        return designHeight * 0.88f - scaleFor(layout.getScaledWidth()) * 23f;
    }

    private float grainLevel(float phase, float designHeight) {
        // The fractional part of phase maps onto heights from 0.07 to 0.88 of the design height.
        // Example: phase 2.5 gives 0.475 height.
        return designHeight * ((phase - (float) Math.floor(phase)) * 0.81f + 0.07f);
    }

    private float ropeY(float height, int index) {
        // The index is clamped to 0 to 4, so out-of-range indexes reuse the end entries.
        int safe = Math.max(0, Math.min(4, index));
        return height * new float[]{0.725f, 0.77f, 0.818f, 0.74f, 0.795f}[safe];
    }

    private float ropeX(float width, int index) {
        int safe = Math.max(0, Math.min(4, index));
        return width * new float[]{0.7f, 0.745f, 0.79f, 0.835f, 0.88f}[safe];
    }

    private static int phaseOf(CangJieStoryEngine.Stage stage) {
        // Groups stages into backdrop scenes passed to drawScene. Any stage not listed, including
        // TEACH_YUE, TEACH_DONE, GRAIN_RAIN and GRAIN_DONE, gets 5. drawTransition treats 1 to 3
        // as the track and nature group.
        switch (stage) {
            case COLORING:
            case AWAKEN:
            case ROPE_INTRO:
            case ROPE_PULL:
            case ROPE_THOUGHT:
                return 0;
            case TRACK_REVEAL:
            case TRACK_FOLLOW:
            case TRACK_INSIGHT:
                return 1;
            case NATURE_SUN:
            case NATURE_MOUNTAIN:
            case NATURE_RIVER:
                return 2;
            case NATURE_MOON:
            case NATURE_DONE:
                return 3;
            case CREATE_SHAN:
            case CREATE_RI:
            case CREATE_YUE:
            case CREATE_MU:
            case CREATE_DONE:
                return 6;
            case MAIL_WATER:
            case MAIL_TREE:
            case MAIL_MOUNTAIN:
            case MAIL_DONE:
            case MIXUP_INTRO:
            case MIXUP_TREE:
            case MIXUP_MOUNTAIN:
            case MIXUP_DONE:
            case TEACH_RI:
            case TEACH_MU:
            case TEACH_SHAN:
            case FINALE:
            case END:
                return 4;
            default:
                return 5;
        }
    }

    private static boolean isTrackOrNature(CangJieStoryEngine.Stage stage) {
        switch (stage) {
            case TRACK_REVEAL:
            case TRACK_FOLLOW:
            case TRACK_INSIGHT:
            case NATURE_SUN:
            case NATURE_MOUNTAIN:
            case NATURE_RIVER:
            case NATURE_MOON:
            case NATURE_DONE:
                return true;
            default:
                return false;
        }
    }

    private int mailIndex() {
        // Also serves as the bit index into signMask. Every stage other than the first two maps to
        // 2.
        if (engine.stage == CangJieStoryEngine.Stage.MAIL_WATER) return 0;
        if (engine.stage == CangJieStoryEngine.Stage.MAIL_TREE) return 1;
        return 2;
    }

    private float[] optionPosition(float width, float height) {
        // Each mail stage has its own drop target. Drawing, hint rings and the release hit test
        // all read it from here.
        switch (mailIndex()) {
            case 0:
                return new float[]{width * 0.6f, height * 0.86f};
            case 1:
                return new float[]{width * 0.77f, height * 0.783f};
            default:
                return new float[]{width * 0.75f, height * 0.45f};
        }
    }

    private float[] teachPosition(float width, float height) {
        // The default also covers TEACH_YUE.
        switch (engine.stage) {
            case TEACH_RI:
                return new float[]{width * 0.79f, height * 0.17f};
            case TEACH_MU:
                return new float[]{width * 0.77f, height * 0.783f};
            case TEACH_SHAN:
                return new float[]{width * 0.74f, height * 0.4f};
            default:
                return new float[]{width * 0.79f, height * 0.16f};
        }
    }

    private float slotX(float width, int index) {
        // Five columns centred on the screen, spaced by the smaller of 65 and 0.148 width.
        // Example: width 400 gives spacing 59.2, so columns run from 81.6 to 318.4.
        float interval = Math.min(65f, width * 0.148f);
        return 0.5f * width + (index % 5 - 2) * interval;
    }

    private float slotY(float height, int index) {
        // Swatches 0 to 4 sit 217 units above the bottom; swatches 5 to 9 sit 150 above.
        return height - (index < 5 ? 217 : 150);
    }

    private int pickSlot(float designX, float designY, float width, float height) {
        // Maps a touch into the portrait's unscaled frame (center 0.5 width, 0.67 height, scale
        // 1.69) and tests bands in order, so the first match wins where bands overlap. Example: a
        // touch on the center line at cy −60 misses the checks for 5, for cy below −115, and for 6
        // and 7, then returns 4. It returns −1 for no segment.
        float cx = (designX - width * 0.5f) / 1.69f;
        float cy = (designY - height * 0.67f) / 1.69f;
        if (cy < -225f && Math.abs(cx) < 40f) return 5;
        if (cy < -115f) return -1;
        if (cy > -32f && cy < 1f && Math.abs(cx) > 7f) return 6;
        if (cy > -52f && cy < -27f && cx > 12f) return 7;
        if (cy > -70f && cy < -42f) return 4;
        if (cy > -116f && cy < -63f && cx < -37f) return 2;
        if (cy > -116f && cy < -63f && cx > 37f) return 3;
        if (cy > -111f && cy < -80f && Math.abs(cx) < 29f) return 1;
        if (cy > -98f && cy < -45f && Math.abs(cx) < 42f) return 0;
        return -1;
    }

    private boolean canInteract() {
        // Input waits for the narration line named like the stage to finish. Line.valueOf needs a
        // Line constant for every stage name reached here, or it throws IllegalArgumentException.
        if (!audio.hasFinished(CangJieCopy.Line.valueOf(engine.stage.name()))) return false;
        if (isSettledStage(engine.stage)) return false;
        return engine.stage != CangJieStoryEngine.Stage.COLORING
                && engine.stage != CangJieStoryEngine.Stage.END;
    }

    private boolean isItemDone() {
        // Maps each interactive stage to its completion test. Each group uses its own mask with
        // one bit per stage in order, and the grain stage completes at 9 grains.
        switch (engine.stage) {
            case ROPE_PULL:
                return engine.ropeProgress >= 1f;
            case TRACK_REVEAL:
                return (engine.discoverMask & 1) != 0;
            case NATURE_SUN:
                return (engine.discoverMask & 2) != 0;
            case NATURE_MOUNTAIN:
                return (engine.discoverMask & 4) != 0;
            case NATURE_RIVER:
                return (engine.discoverMask & 8) != 0;
            case NATURE_MOON:
                return (engine.discoverMask & 16) != 0;
            case CREATE_SHAN:
                return (engine.magicMask & 1) != 0;
            case CREATE_RI:
                return (engine.magicMask & 2) != 0;
            case CREATE_YUE:
                return (engine.magicMask & 4) != 0;
            case CREATE_MU:
                return (engine.magicMask & 8) != 0;
            case MAIL_WATER:
                return (engine.signMask & 1) != 0;
            case MAIL_TREE:
                return (engine.signMask & 2) != 0;
            case MAIL_MOUNTAIN:
                return (engine.signMask & 4) != 0;
            case MIXUP_TREE:
                return (engine.mixupMask & 1) != 0;
            case MIXUP_MOUNTAIN:
                return (engine.mixupMask & 2) != 0;
            case TEACH_RI:
                return (engine.teachMask & 1) != 0;
            case TEACH_MU:
                return (engine.teachMask & 2) != 0;
            case TEACH_SHAN:
                return (engine.teachMask & 4) != 0;
            case TEACH_YUE:
                return (engine.teachMask & 8) != 0;
            case GRAIN_RAIN:
                return engine.grainCount >= 9;
            default:
                return false;
        }
    }

    private static boolean isSettledStage(CangJieStoryEngine.Stage stage) {
        // Stages that take no user input. canInteract refuses input in all of them.
        switch (stage) {
            case AWAKEN:
            case ROPE_INTRO:
            case ROPE_THOUGHT:
            case TRACK_FOLLOW:
            case TRACK_INSIGHT:
            case NATURE_DONE:
            case CREATE_DONE:
            case MAIL_DONE:
            case MIXUP_INTRO:
            case MIXUP_DONE:
            case TEACH_DONE:
            case FINALE:
            case GRAIN_DONE:
                return true;
            default:
                return false;
        }
    }

    // Fall progress of a grain: the integer part counts rounds, the fraction is the height.
    private float grainPhase(int index, float t) {
        // Each grain falls once every 1.42 to 1.94 s, depending on index % 5, with a start offset
        // of 0.153 rounds per index. Example: index 6 at t = 3.1 has speed 1.55 and phase 2 +
        // 0.918 = 2.918, late in round 2.
        float speed = index % 5 * 0.13f + 1.42f;
        return Math.max(0f, t) / speed + index * 0.153f;
    }

    private float grainX(int index, float time, float designWidth) {
        // Gives each grain a base column between 0.22 and 0.78 width plus a small time-based sway.
        // Example: index 2 gives 74 % 57 = 17, so 0.39 width.
        return (index * 37 % 57 / 100f + 0.22f) * designWidth
                + CangjieSceneDrawer.sinWave(time * 1.1f + index * 2.3f) * designWidth * 0.013f;
    }

    private void updateGrainHits(float dt) {
        // Catches count only while the basket is being dragged by a live pointer and fewer than 9
        // grains are in.
        if (dragMode != 7 || activePointerId < 0 || engine.grainCount >= 9) return;
        float width = layout.getScaledWidth();
        float height = layout.getScaledHeight();
        float lineY = catchLineY(height);
        // Horizontal catch tolerance: 47 scaled units plus up to 12. Example: width 680 gives
        // scale 1 and a tolerance of 47 + 12 = 59.
        float tolerance = scaleFor(width) * 47f + Math.min(12f, 0.018f * width);
        for (int i = 0; i < GRAIN_COUNT; i++) {
            // Stops mid-loop the moment the ninth grain is caught.
            if (engine.grainCount >= 9) return;
            float end = grainPhase(i, engine.stageTime);
            float begin = grainPhase(i, engine.stageTime - dt);
            int round = (int) Math.floor(end);
            // Skips frames where the grain wrapped to a new round, since the drop from bottom to
            // top would look like a crossing, and grains already caught this round.
            if (round != (int) Math.floor(begin) || caughtRounds[i] == round + 1) continue;
            float endLevel = grainLevel(end, height);
            // A catch needs the grain to cross the catch line between the previous and current
            // frame while horizontally within tolerance of the basket.
            if (grainLevel(begin, height) <= lineY && endLevel >= lineY
                    && Math.abs(grainX(i, engine.stageTime, width) - engine.grainPosition * width)
                    <= tolerance) {
                // Stores round + 1 so that 0 means never caught, even in round 0.
                caughtRounds[i] = round + 1;
                engine.advanceGrain();
                lastCatchTime = engine.stageTime;
            }
        }
    }

    private void finishIfAllowed() {
        // If the view was paused before this ran, the flag is cleared so a later active frame
        // posts again.
        if (!active) {
            finishPosted = false;
            return;
        }
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (!activity.isFinishing()) activity.finish();
        }
    }

    /**
     * Consumes every event so the view keeps receiving the whole gesture. Each press is routed in
     * order: the menu, the COLORING screen, the grain basket, the canInteract gate, path tracing,
     * and then the stage's drag modes. Move, release and cancel then act on the mode chosen at
     * press time. In END all input is swallowed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (engine.stage == CangJieStoryEngine.Stage.END) return true;
        int action = event.getActionMasked();
        // The action index is right for DOWN, UP and POINTER_UP. Moves re-read the tracked pointer
        // by id.
        int pointer = event.getActionIndex();
        float designX = layout.toDesignX(event.getX(pointer));
        float designY = layout.toDesignY(event.getY(pointer));
        float width = layout.getScaledWidth();
        float height = layout.getScaledHeight();
        if (action == MotionEvent.ACTION_DOWN) {
            activePointerId = event.getPointerId(pointer);
            dragX = designX;
            lastX = designX;
            downX = designX;
            dragY = designY;
            lastY = designY;
            downY = designY;
            dragDistance = 0f;
            dragMode = 0;
            startPressed = false;
            // Menu icons take priority over anything in the scene.
            if (menuView.beginPress(designX, designY, width)) return true;
            if (engine.stage == CangJieStoryEngine.Stage.COLORING) {
                // Uses the same center and box as the drawn start button.
                if (isWithin(designX, designY, width * 0.5f, height - 58f,
                        width * 0.42f, 44f)) {
                    // The press counts only after painting and once the button has begun to
                    // appear.
                    startPressed = hasPainted && buttonReveal > 0.001f;
                    return true;
                }
                // Swatches are tested before the portrait, and each choice is saved and announced
                // right away.
                for (int i = 0; i < 10; i++) {
                    if (isWithin(designX, designY, slotX(width, i), slotY(height, i), 29f, 29f)) {
                        engine.paletteIndex = i;
                        stateStore.saveState(engine);
                        audio.playLine(CangJieCopy.colorLine(i));
                        return true;
                    }
                }
                int painted = pickSlot(designX, designY, width, height);
                if (painted >= 0) {
                    engine.paintSegment(painted);
                    hasPainted = true;
                }
                return true;
            }
            if (engine.stage == CangJieStoryEngine.Stage.GRAIN_RAIN) {
                float seedX = engine.grainPosition * width;
                // The basket can be grabbed only inside a box around it, at least 78 by 65 units,
                // and only while fewer than 9 grains are caught.
                if (engine.grainCount < 9 && isWithin(designX, designY,
                        seedX, 0.88f * height,
                        Math.max(78f, width * 0.105f),
                        Math.max(65f, 0.14f * height))) {
                    dragMode = 7;
                    grainDragOffset = seedX - designX;
                }
                return true;
            }
            // Other stages ignore presses until the narration is done and input is open.
            if (!canInteract()) return true;
            if (StagePathMath.hasPath(engine.stage)) {
                float distance = StagePathMath.closestDistance(
                        engine.stage, width, height, designX, designY, pathProbe);
                // Tracing starts only within the larger of 60 and 0.17 width from the path. The
                // nearest path parameter seeds lastPathT so coverage counts from the press point.
                if (distance < Math.max(60f, width * 0.17f)) {
                    dragMode = 9;
                    lastPathT = pathProbe[0];
                    strokeLength = 0f;
                    strokeCoverage = 0f;
                    // Only create stages keep a visible trail.
                    if (StagePathMath.isCreateStage(engine.stage)) {
                        trailPath.reset();
                        trailPath.moveTo(designX, designY);
                        hasTrail = true;
                    }
                }
                return true;
            }
            switch (engine.stage) {
                case ROPE_PULL:
                    dragMode = 1;
                    break;
                case TRACK_REVEAL:
                    if (isWithin(designX, designY, width * 0.271f, 0.921f * height,
                            Math.max(65f, width * 0.18f), Math.max(57f, height * 0.08f))) {
                        dragMode = 8;
                    }
                    break;
                case MIXUP_TREE:
                case MIXUP_MOUNTAIN:
                    if (isWithin(designX, designY,
                            width * (engine.stage == CangJieStoryEngine.Stage.MIXUP_TREE ? 0.36f : 0.48f),
                            height * (engine.stage == CangJieStoryEngine.Stage.MIXUP_TREE ? 0.62f : 0.7f),
                            72f, 86f)) {
                        dragMode = 5;
                    }
                    break;
                case MAIL_WATER:
                case MAIL_TREE:
                case MAIL_MOUNTAIN:
                    if (isWithin(designX, designY, width * 0.35f, height * 0.66f, 64f, 74f)) {
                        dragMode = 3;
                    }
                    break;
                case TEACH_RI:
                case TEACH_MU:
                case TEACH_SHAN:
                case TEACH_YUE:
                    if (isWithin(designX, designY, 0.35f * width, height * 0.65f, 69f, 79f)) {
                        dragMode = 6;
                    }
                    break;
                default:
                    // Stages without their own case get the plain tap mode.
                    dragMode = 8;
                    break;
            }
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            // Returns −1 when the tracked pointer is gone or none is tracked, and the move is then
            // ignored.
            int movingPointer = event.findPointerIndex(activePointerId);
            if (movingPointer < 0) return true;
            designX = layout.toDesignX(event.getX(movingPointer));
            designY = layout.toDesignY(event.getY(movingPointer));
            // While a menu icon is held, moves only update which icon is under the finger.
            if (menuView.isPressed()) {
                menuView.updatePressTarget(designX, designY, width);
                return true;
            }
            float previousX = lastX;
            float previousY = lastY;
            float stepX = designX - previousX;
            dragDistance += (float) Math.hypot(stepX, designY - previousY);
            dragX = designX;
            lastX = designX;
            dragY = designY;
            lastY = designY;
            if (dragMode == 1) {
                // Only rightward motion pulls the rope, with 125 design units equal to a full pull
                // of 1. Example: a 25-unit step adds 0.2.
                engine.pullRope(Math.max(0f, stepX) / 125f);
            }
            if (dragMode == 9) {
                scoreStroke(previousX, previousY, designX, designY, width, height);
                if (StagePathMath.isCreateStage(engine.stage)) {
                    trailPath.lineTo(designX, designY);
                    hasTrail = true;
                }
            }
            if (dragMode == 7 && engine.stage == CangJieStoryEngine.Stage.GRAIN_RAIN) {
                // Keeps the basket's half width on screen by clamping its position to [margin, 1 −
                // margin] of the width.
                float margin = edgeMargin(width);
                engine.grainPosition = Math.max(margin,
                        Math.min(1f - margin, (designX + grainDragOffset) / width));
            }
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_POINTER_UP) {
            // Lifting a secondary finger is ignored; only the tracked finger ends the drag.
            if (event.getPointerId(pointer) == activePointerId) {
                dragMode = 0;
                activePointerId = -1;
            }
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            menuView.reset();
            startPressed = false;
            dragMode = 0;
            activePointerId = -1;
            invalidate();
            return true;
        }
        // Every other action, such as a second finger going down, is consumed without effect. UP
        // continues with the position taken at the action index.
        if (action != MotionEvent.ACTION_UP) return true;
        if (menuView.isPressed()) {
            int menuAction = menuView.endPress(designX, designY, width);
            // Menu actions: 1 closes the activity, 2 toggles sound, 3 replays.
            if (menuAction == 1) {
                ((Activity) getContext()).finish();
            } else if (menuAction == 2) {
                audio.toggleSound();
            } else if (menuAction == 3) {
                audio.replay();
            }
            return true;
        }
        if (engine.stage == CangJieStoryEngine.Stage.COLORING) {
            // Starting needs a press that began on the button and a release still inside it. The
            // recorder is reset before wakeUp so capture starts with the story itself.
            if (startPressed && hasPainted && isWithin(designX, designY, width * 0.5f, height - 58f,
                    width * 0.42f, 44f)) {
                if (memoryRecorder != null) {
                    memoryRecorder.reset();
                }
                engine.wakeUp();
            }
            startPressed = false;
            return true;
        }
        // A release in the grain stage always ends the basket drag, whatever canInteract says.
        if (engine.stage == CangJieStoryEngine.Stage.GRAIN_RAIN) {
            dragMode = 0;
            activePointerId = -1;
            invalidate();
            return true;
        }
        if (!canInteract()) return true;
        if (StagePathMath.hasPath(engine.stage)) {
            if (dragMode == 9) {
                // The final segment is scored first. On success a create stage marks magic and
                // keeps its trail for the fade in drawCreateScene. Other path stages mark
                // discovery and drop the trail. A failure clears the trail and progress so the
                // next attempt starts over.
                scoreStroke(lastX, lastY, designX, designY, width, height);
                if (canFinishStroke()) {
                    if (StagePathMath.isCreateStage(engine.stage)) engine.markMagic();
                    else engine.markDiscover();
                    if (!StagePathMath.isCreateStage(engine.stage)) {
                        hasTrail = false;
                        trailPath.reset();
                    }
                } else {
                    hasTrail = false;
                    trailPath.reset();
                    strokeLength = 0f;
                    strokeCoverage = 0f;
                }
            }
            dragMode = 0;
            activePointerId = -1;
            invalidate();
            return true;
        }
        switch (engine.stage) {
            case ROPE_PULL:
                // A quick swipe more than 38 units right of the press point completes the pull in
                // one go.
                if (designX - downX > 38f) engine.pullRope(1f);
                break;
            case TRACK_REVEAL:
                // Accepts a drag longer than 20 units anywhere, or a tap released inside a box
                // slightly smaller than the one that started tap mode.
                if (dragMode == 8 && (dragDistance > 20f || isWithin(designX, designY, width * 0.271f, height * 0.921f,
                        Math.max(53f, width * 0.155f), Math.max(48f, 0.065f * height)))) {
                    engine.markLeaf();
                }
                break;
            case MIXUP_TREE:
            case MIXUP_MOUNTAIN:
                if (dragMode == 5) {
                    float centerX = width * (engine.stage == CangJieStoryEngine.Stage.MIXUP_TREE ? 0.77f : 0.83f);
                    float centerY = (engine.stage == CangJieStoryEngine.Stage.MIXUP_TREE ? 0.783f : 0.48f) * height;
                    // The drop must land within 82 by 90 of the same target the label animates to.
                    if (isWithin(designX, designY, centerX, centerY, 82f, 90f)) {
                        engine.markMixup();
                    }
                }
                break;
            case MAIL_WATER:
            case MAIL_TREE:
            case MAIL_MOUNTAIN:
                if (dragMode == 3) {
                    float[] target = optionPosition(width, height);
                    // Drops are tested against the same optionPosition target that is drawn.
                    if (isWithin(designX, designY, target[0], target[1], 82f, 86f)) {
                        engine.markSign();
                    }
                }
                break;
            case TEACH_RI:
            case TEACH_MU:
            case TEACH_SHAN:
            case TEACH_YUE:
                if (dragMode == 6) {
                    float[] target = teachPosition(width, height);
                    // Drops are tested against the same teachPosition target the label flies to.
                    if (isWithin(designX, designY, target[0], target[1], 80f, 84f)) {
                        engine.markLight();
                    }
                }
                break;
            default:
                break;
        }
        // Every release that reaches here ends the drag and drops the pointer.
        dragMode = 0;
        activePointerId = -1;
        invalidate();
        return true;
    }

    // Samples the segment along the stage path and adds the forward progress made near it.
    private void scoreStroke(float fromX, float fromY, float toX, float toY, float width, float height) {
        // Splits the segment into one sample every 6 units or so, between 1 and 45 samples.
        // Example: a 30-unit move gives 6 samples. Only samples within the larger of 48 and 0.11
        // width of the path count.
        float dx = toX - fromX;
        float dy = toY - fromY;
        float length = (float) Math.hypot(dx, dy);
        int steps = Math.max(1, Math.min(45, (int) (length / 6f) + 1));
        for (int i = 1; i <= steps; i++) {
            float step = i;
            float count = steps;
            float distance = StagePathMath.closestDistance(engine.stage, width, height,
                    fromX + dx * step / count, fromY + step * dy / count, pathProbe);
            float position = pathProbe[0];
            if (distance < Math.max(48f, 0.11f * width)) {
                // The absolute change counts, so moving back along the path also adds coverage.
                float advance = Math.abs(position - lastPathT);
                if (advance > 0.5f) {
                    // Closed paths wrap around at the start point.
                    if (engine.stage == CangJieStoryEngine.Stage.CREATE_RI
                            || engine.stage == CangJieStoryEngine.Stage.NATURE_SUN) {
                        // Example on a closed path: going from 0.98 to 0.02 gives 0.96, which
                        // becomes 0.04.
                        advance = 1f - advance;
                    }
                }
                // Advances of 0.14 or more are treated as jumps and add nothing.
                if (advance < 0.14f) {
                    strokeCoverage = Math.min(1f, strokeCoverage + advance);
                    strokeLength += length / count;
                }
                // Updated even for rejected jumps, so the next sample is measured from here.
                lastPathT = position;
            }
        }
    }

    private boolean canFinishStroke() {
        // Create stages need slightly more coverage (0.34) than the other path stages (0.31), and
        // every stroke must be at least 26 units long.
        float needed = StagePathMath.isCreateStage(engine.stage) ? 0.34f : 0.31f;
        return strokeCoverage >= needed && strokeLength >= 26f;
    }

    private static boolean isWithin(float pointX, float pointY, float centerX, float centerY,
                                    float halfWidth, float halfHeight) {
        // Inclusive box test around a center, using half extents.
        return Math.abs(pointX - centerX) <= halfWidth && Math.abs(pointY - centerY) <= halfHeight;
    }

    private float edgeMargin(float width) {
        // The basket's half width (47 scaled units) as a fraction of the width, at most 0.45.
        // max(1, width) avoids dividing by zero before layout. Example: width 680 gives about
        // 0.069.
        return Math.min(0.45f, scaleFor(width) * 47f / Math.max(1f, width));
    }

    private float scaleFor(float width) {
        // Returns 1 up to width 680, grows with width and stops at 1.28 from about 870.
        return Math.max(1f, Math.min(1.28f, width / 680f));
    }

    private float targetPose() {
        // Pose the guide portrait eases toward in drawGuide. Stages not listed use 0.65.
        switch (engine.stage) {
            case ROPE_THOUGHT:
            case MIXUP_INTRO:
                return -0.85f;
            case TRACK_REVEAL:
            case NATURE_SUN:
            case NATURE_MOON:
                return 0.3f;
            case GRAIN_RAIN:
            case GRAIN_DONE:
            case FINALE:
            case END:
                return 1f;
            default:
                return 0.65f;
        }
    }

    private float horizonFactor(float width) {
        // Goal x for the guide portrait, as a fraction of width depending on the stage.
        switch (engine.stage) {
            case NATURE_MOUNTAIN:
            case NATURE_RIVER:
                return width * 0.2f;
            case FINALE:
            case END:
                return width * 0.27f;
            default:
                return width * 0.18f;
        }
    }

    private static float lerpByEase(float from, float to, float time) {
        // Eases time with the engine's smoothstep before interpolating.
        return CangjieSceneDrawer.lerp(from, to, CangJieStoryEngine.smoothstep(time));
    }

    private int colorIndex() {
        // Bit position of the current create stage's glyph. CREATE_SHAN and any non-create stage
        // give 0.
        switch (engine.stage) {
            case CREATE_RI:
                return 1;
            case CREATE_YUE:
                return 2;
            case CREATE_MU:
                return 3;
            default:
                return 0;
        }
    }

    @Override
    public void onCheckpoint() {
        // Engine checkpoints are saved immediately through the state store.
        stateStore.saveState(engine);
    }

    @Override
    public void playEffect(CangJieStoryEngine.Fx effect) {
        audio.playEffect(effect);
    }

    @Override
    public void playMusic(CangJieStoryEngine.Music music) {
        audio.setMusic(music);
    }

    public void pause() {
        // Resetting lastFrameTime makes the first frame after resume use a time step of zero
        // instead of the paused time.
        active = false;
        audio.pause();
        celebration.onHide();
        lastFrameTime = 0L;
    }

    @Override
    public void showLine(CangJieCopy.Line line) {
        audio.playLine(line);
    }

    public void resume() {
        // Restarts the frame loop, which onDraw stopped scheduling while inactive.
        active = true;
        audio.resume();
        celebration.onShow();
        lastFrameTime = 0L;
        postInvalidateOnAnimation();
    }

    @Override
    public boolean isLineDone(CangJieCopy.Line line) {
        return audio.hasFinished(line);
    }

    public void release() {
        // Stops the loop and saves the story state before the celebration and audio are released.
        active = false;
        stateStore.saveState(engine);
        celebration.dispose();
        audio.release();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The layout's scaled width and height, used by all drawing and touch mapping, come from
        // this screen size.
        layout.setScreenSize(w, h);
    }
}

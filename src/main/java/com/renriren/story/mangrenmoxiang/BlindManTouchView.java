/*
 * Runs an interactive story screen in which a figure is painted from a palette, its parts are
 * touched and stroked stage by stage, loose parts are dragged onto it, and a circular frame is
 * peeled open before an ending celebration. Each onDraw advances the engine by the clamped frame
 * time, draws the branch that fits engine.stage in a design coordinate space supplied by the
 * viewport, hands a redraw callback to the memory recorder, and re-posts itself while running.
 * onTouchEvent picks a gesture mode on ACTION_DOWN, feeds engine targets and strokes on
 * ACTION_MOVE and commits them on ACTION_UP. The host must call pause, resume and stop to save
 * progress and release audio.
 */
package com.renriren.story.mangrenmoxiang;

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

import java.util.Locale;

final class BlindManTouchView extends View {
    /**
     * Values for gestureMode; one is chosen on ACTION_DOWN from the stage and the touched spot,
     * read by ACTION_MOVE and ACTION_UP, and reset to GESTURE_NONE on release, cancel and every
     * stage change.
     */
    private static final int GESTURE_NONE = 0;
    private static final int GESTURE_COLOR = 1;
    private static final int GESTURE_PAT = 2;
    private static final int GESTURE_TRUNK = 3;
    private static final int GESTURE_LEG = 4;
    private static final int GESTURE_TAIL = 5;
    private static final int GESTURE_DRAG = 6;
    private static final int GESTURE_PEEK = 7;
    private static final int GESTURE_START = 8;
    private static final int GESTURE_MODE_COUNT = 9;
    /**
     * Body scale used while coloring; drawAwakeningBody eases from this value down to scaleUnit()
     * (1.40) during AWAKEN, and the coloring hit test must use the same scale so taps land on the
     * drawn body.
     */
    private static final float BASE_SCALE = 1.58f;
    /**
     * Hit-test code expected for each draggable part index in DISCOVERY; a drop counts when the
     * body hit test at the drop point returns STAGE_CODES[dragIndex], e.g. index 1 needs code 4,
     * the same code hitPart gives the trunk.
     */
    private static final int[] STAGE_CODES = {3, 4, 5, 6};
    /**
     * Duration of the slide of a released part, either onto its target or back to its tray slot,
     * in animatedX and animatedY.
     */
    private static final float TRANSITION_SECONDS = 0.42f;
    /**
     * Time for the start button to fade in; with frames capped at 0.05 s it takes at least nine
     * frames (0.43 / 0.05 = 8.6).
     */
    private static final float COLOR_PROGRESS_SECONDS = 0.43f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Maps screen pixels to the design space; every layout helper below works in
     * viewport.scaledWidth and scaledHeight, never in raw view size.
     */
    private final ScreenScaler viewport = new ScreenScaler();
    /**
     * Icon bar drawn on top of every stage except END; a press on it takes priority over all story
     * gestures.
     */
    private final StoryIconBar controlPanel = new StoryIconBar();

    private final MangRenAudioController narration;
    private final StoryProgressStore progressStore;
    private final MangRenStoryEngine engine;
    /** 仅在未指定起始阶段时创建。 */
    private final StoryMemoryRecorder memoryRecorder;

    /**
     * Gates engine updates, frame capture, finishing and the redraw loop; cleared by pause and
     * stop.
     */
    private boolean running = true;
    private int gestureMode = GESTURE_NONE;
    /**
     * Part index being dragged in DISCOVERY, or -1 when no drag is active.
     */
    private int dragIndex = -1;
    /**
     * Fade-in progress of the start button from 0 to 1; it grows only in COLORING after something
     * is painted and drops to 0 on any other frame.
     */
    private float colorProgress;
    /**
     * Uptime of the previous frame; 0 means no previous frame, so the next frame advances the
     * engine by zero.
     */
    private long lastFrameMillis;
    private final StoryEndingCelebration endingCelebration;
    private final StoryEndingCelebration.FigureDrawer celebrationDrawer;
    /**
     * Keeps finishActivity from being posted more than once after the celebration reports it is
     * finished.
     */
    private boolean finishRequested;

    /**
     * Touch start is used for whole-gesture distances (pat, tail, trunk thresholds); last touch is
     * used for per-event deltas.
     */
    private float touchStartX;
    private float touchStartY;
    private float lastTouchX;
    private float lastTouchY;
    private float dragTargetX;
    private float dragTargetY;
    /**
     * Offset between the finger and the grabbed part's centre, kept so the part does not jump to
     * the finger when picked up.
     */
    private float dragOffsetX;
    private float dragOffsetY;
    /**
     * Per-part drop state for DISCOVERY: savedX and savedY hold where the part was released,
     * placedTime holds engine.totalTime at release or -1 for no running slide, and placed says
     * whether the part ends at its body target or its tray slot.
     */
    private final float[] savedX = new float[4];
    private final float[] savedY = new float[4];
    private final float[] placedTime = {-1f, -1f, -1f, -1f};
    private final boolean[] placed = new boolean[4];
    /**
     * Ordinal of the stage drawn last frame; a mismatch triggers the per-stage reset in onDraw.
     */
    private int lastStageOrdinal = -1;
    /**
     * Start button gradient, rebuilt only when the button width differs from gradientWidth.
     */
    private LinearGradient buttonGradient;
    private float gradientWidth = -1f;
    /**
     * Accumulated finger travel while peeking, clamped to ±60 and used to nudge the circular
     * frame's centre.
     */
    private float peekOffsetX;
    private float peekOffsetY;
    /**
     * Builds the audio, progress store and engine first, then restores saved progress, then
     * applies a forced stage if one was given, and calls engine.resume() last so it sees the final
     * stage.
     */
    BlindManTouchView(Context context, String initialStage) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setContentDescription("\u76f2\u4eba\u6478\u8c61\u3002\u4e3a\u5c0f\u8c61\u6d82\u8272\uff0c\u6478\u6478\u8033\u6735\u3001\u9f3b\u5b50\u3001\u817f\u548c\u5c3e\u5df4\uff0c\u53d1\u73b0\u5b8c\u6574\u5927\u8c61\u7684\u79d8\u5bc6\u3002");
        narration = new MangRenAudioController(context);
        progressStore = new StoryProgressStore(context);
        // Engine callbacks are forwarded to the narration controller and the progress store, so
        // the engine never touches audio or storage directly.
        engine = new MangRenStoryEngine(new MangRenStoryEngine.StoryListener() {
            @Override
            public void speakLine(MangRenCopy.Line line) {
                narration.speakLine(line);
            }

            @Override
            public boolean isLineFinished(MangRenCopy.Line line) {
                return narration.isCopyReady(line);
            }

            @Override
            public void playColorVoice(String colorName) {
                narration.playColorVoice(colorName);
            }

            @Override
            public void playSfx(MangRenStoryEngine.Cue cue) {
                narration.playSfx(cue);
            }

            @Override
            public void playBgm(MangRenStoryEngine.Music music) {
                narration.playBgm(music);
            }

            @Override
            public void saveProgress() {
                // Saves through the outer field, because the engine reference is the object being
                // built in this very expression.
                progressStore.saveState(BlindManTouchView.this.engine);
            }
        });
        // Restores saved progress before the forced stage below, so a forced stage overrides
        // whatever was loaded.
        progressStore.loadState(engine);
        // A recorder exists only for a normal run; a forced stage runs without capture, and every
        // later use checks for null.
        memoryRecorder = initialStage != null && !initialStage.isEmpty() ? null
                : new StoryMemoryRecorder(context, StoryScript.elephantTouchStory());
        // The final flag is true only when no start stage was forced, the same condition that
        // creates the recorder.
        endingCelebration = new StoryEndingCelebration(
                context,
                "mangrenmoxiang",
                "\u76f2\u4eba\u6478\u8c61",
                StoryEndingCelebration.Theme.COURTYARD,
                initialStage == null || initialStage.isEmpty()
        );
        // Draws the figure inside the celebration through drawSprite, with its scale capped there.
        celebrationDrawer = (targetCanvas, x, y, scale, seconds) ->
                drawSprite(targetCanvas, x, y, scale, seconds);
        // Stage names are matched case-insensitively via Locale.US; an unknown name makes valueOf
        // throw, the exception is swallowed and the restored stage stays.
        if (initialStage != null && !initialStage.isEmpty()) {
            try {
                MangRenStoryEngine.Stage forced =
                        MangRenStoryEngine.Stage.valueOf(initialStage.toUpperCase(Locale.US));
                engine.stage = forced;
                engine.pendingResume = false;
                // Every forced stage except COLORING gets body.mask set to 127 before the engine
                // resumes.
                if (forced != MangRenStoryEngine.Stage.COLORING) {
                    engine.body.mask = 127;
                }
            } catch (Exception ignored) {
            }
        }
        engine.resume();
    }

    /**
     * Trunk anchor relative to the body anchor; for a 400-wide design, scaledX is 240 and trunkX
     * is 240 - 76 * 1.40 = 133.6.
     */
    private float trunkX(float width) {
        return scaledX(width) - 76f * scaleUnit();
    }

    private float trunkY(float height) {
        return scaledY(height) - 61f * scaleUnit();
    }

    private float tailX(float width) {
        return scaledX(width) + 90f * scaleUnit();
    }

    private float tailY(float height) {
        return scaledY(height) - 74f * scaleUnit();
    }

    /**
     * Returns 3 ear, 4 trunk, 5 leg, 6 tail, another non-negative code from the body hit test, or
     * -1. The part the current stage asks for is tested first with a wide radius, FREE_PLAY then
     * takes the nearest of the four anchors within 53, then the painted body decides, and last
     * come smaller fallback radii. Example: in TRUNK a touch 55 units from the trunk returns 4 at
     * once, even if the body hit test would report another code.
     */
    private int hitPart(float touchX, float touchY, float width, float height) {
        if (engine.stage == MangRenStoryEngine.Stage.EAR
                && isWithin(touchX, touchY, earX(width), earY(height), 60f)) {
            return 3;
        }
        if (engine.stage == MangRenStoryEngine.Stage.TRUNK
                && isWithin(touchX, touchY, trunkX(width), trunkY(height), 62f)) {
            return 4;
        }
        if (engine.stage == MangRenStoryEngine.Stage.LEG
                && isWithin(touchX, touchY, legX(width), legY(height), 51f)) {
            return 5;
        }
        if (engine.stage == MangRenStoryEngine.Stage.TAIL
                && isWithin(touchX, touchY, tailX(width), tailY(height), 50f)) {
            return 6;
        }
        if (engine.stage == MangRenStoryEngine.Stage.FREE_PLAY) {
            // Order of this array matches the code table at the return below: ear, trunk, leg,
            // tail.
            float[] distances = {
                    distance(touchX, touchY, earX(width), earY(height)),
                    distance(touchX, touchY, trunkX(width), trunkY(height)),
                    distance(touchX, touchY, legX(width), legY(height)),
                    distance(touchX, touchY, tailX(width), tailY(height))
            };
            int nearest = 0;
            for (int index = 1; index < distances.length; index++) {
                if (distances[index] < distances[nearest]) {
                    nearest = index;
                }
            }
            // The nearest anchor counts only within 53 units; farther touches fall through to the
            // body hit test.
            if (distances[nearest] < 53f) {
                return new int[]{3, 4, 5, 6}[nearest];
            }
        }
        int paintedPart = MangRenPaintState.hitTest(
                touchX,
                touchY,
                scaledX(width),
                scaledY(height),
                scaleUnit()
        );
        if (paintedPart >= 0) {
            return paintedPart;
        }
        if (isWithin(touchX, touchY, earX(width), earY(height), 51f)) {
            return 3;
        }
        if (isWithin(touchX, touchY, trunkX(width), trunkY(height), 48f)) {
            return 4;
        }
        if (isWithin(touchX, touchY, legX(width), legY(height), 43f)) {
            return 5;
        }
        if (isWithin(touchX, touchY, tailX(width), tailY(height), 42f)) {
            return 6;
        }
        return -1;
    }

    /**
     * Decides whether a hit code starts a gesture in this stage; code 2 is accepted only in EAR
     * and FREE_PLAY, where it becomes a pat like the ear.
     */
    private boolean isValidPart(MangRenStoryEngine.Stage stage, int part) {
        if (stage == MangRenStoryEngine.Stage.FREE_PLAY) {
            return part == 2
                    || part == 3
                    || part == 4
                    || part == 5
                    || part == 6;
        }
        if (stage == MangRenStoryEngine.Stage.EAR) {
            return part == 2 || part == 3;
        }
        if (stage == MangRenStoryEngine.Stage.TRUNK) {
            return part == 4;
        }
        if (stage == MangRenStoryEngine.Stage.LEG) {
            return part == 5;
        }
        return stage == MangRenStoryEngine.Stage.TAIL && part == 6;
    }

    /**
     * Unlike the ear, trunk and tail anchors, the leg offsets here are plain design units and are
     * not multiplied by scaleUnit().
     */
    private float legX(float width) {
        return scaledX(width) + 16f;
    }

    private float legY(float height) {
        return scaledY(height) - 20f;
    }

    private float earX(float width) {
        return scaledX(width) - 86f * scaleUnit();
    }

    private float earY(float height) {
        return scaledY(height) - 119f * scaleUnit();
    }

    /**
     * Body anchor at 60% of the width and 73.5% of the height; for a 400 by 800 design space that
     * is (240, 588).
     */
    private float scaledX(float width) {
        return width * 0.600f;
    }

    private float scaledY(float height) {
        return height * 0.735f;
    }

    /**
     * The progress is clamped to 0..1 first, so eased values outside that range never push a point
     * past either endpoint.
     */
    private static float lerp(float start, float end, float progress) {
        return start + ((end - start) * MangRenStoryEngine.clamp01(progress));
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static float distance(float x, float y, float targetX, float targetY) {
        float dx = x - targetX;
        float dy = y - targetY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static boolean isWithin(float x, float y, float targetX, float targetY, float radius) {
        return distance(x, y, targetX, targetY) <= radius;
    }
/**
 * Body scale outside the coloring stage; it multiplies the ear, trunk and tail offsets above.
 */
private static float scaleUnit() {
        return 1.40f;
    }

    /**
     * Button width is 77% of the design width capped at 282; width 300 gives 231, width 400 gives
     * 308 capped to 282.
     */
    private static float buttonWidth(float width) {
        return Math.min(282f, width * 0.77f);
    }

    private static float buttonCenterY(float height) {
        return height - 56f;
    }

    /**
     * Stages in which drawCharacterParts adds tray items on top of the scene.
     */
    private boolean hasOverlayParts() {
        return engine.stage == MangRenStoryEngine.Stage.EAR || engine.stage == MangRenStoryEngine.Stage.TRUNK
                || engine.stage == MangRenStoryEngine.Stage.LEG || engine.stage == MangRenStoryEngine.Stage.TAIL
                || engine.stage == MangRenStoryEngine.Stage.OTHER || engine.stage == MangRenStoryEngine.Stage.DISAGREE
                || engine.stage == MangRenStoryEngine.Stage.KING_GUIDE;
    }

    /**
     * Celebration scale is shrunk by 0.59 and capped at 1.26; scale 2 gives 1.18, scale 3 gives
     * 1.77 capped to 1.26.
     */
    private void drawSprite(Canvas canvas, float x, float y, float scale, float time) {
        engine.body.draw(canvas, paint, x, y, Math.min(1.26f, scale * 0.59f), time);
    }

    /**
     * Finishes only when hosted by an Activity that is not already finishing.
     */
    private void finishActivity() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Body target for part index 0 ear, 1 trunk, 2 leg, 3 tail; any other index falls through to
     * the tail.
     */
    private float partX(int index, float width) {
        if (index == 0) {
            return earX(width);
        }
        if (index == 1) {
            return trunkX(width);
        }
        if (index == 2) {
            return legX(width);
        }
        return tailX(width);
    }

    private float partY(int index, float height) {
        if (index == 0) {
            return earY(height);
        }
        if (index == 1) {
            return trunkY(height);
        }
        if (index == 2) {
            return legY(height);
        }
        return tailY(height);
    }

    /**
     * Returns the tray x position, not a width: even indices sit at 18% and odd at 77% of the
     * width, so for width 400 they are 72 and 308.
     */
    private float partWidth(int index, float width) {
        return width * (0.18f + (index % 2) * 0.59f);
    }

    /**
     * Returns the tray y position: index / 2 is integer division, giving 30% of the height for
     * indices 0 and 1 and 43% for 2 and 3.
     */
    private float partHeight(int index, float height) {
        return height * (0.30f + (index / 2) * 0.13f);
    }

    /**
     * Bottom-row x for each part character, shifted from its body anchor and kept within 11%..90%
     * of the width; for width 400 the ear gives 119.6 - 35 = 84.6, which lies inside 44..360.
     */
    private float clampedPartX(int index, float width) {
        float raw;
        if (index == 0) {
            raw = earX(width) - 35f;
        } else if (index == 1) {
            raw = trunkX(width) + 35f;
        } else if (index == 2) {
            raw = legX(width) + 7f;
        } else {
            raw = tailX(width) - 17f;
        }
        return clamp(raw, width * 0.110f, width * 0.900f);
    }

    /**
     * A dragged part follows the finger; a part with no running slide sits at its target or tray
     * slot; otherwise it eases from the release point. Example: released at totalTime 10, at 10.21
     * the fraction (10.21 - 10) / 0.42 = 0.5 goes to smoothStep.
     */
    private float animatedX(int index, float width) {
        if (dragIndex == index) {
            return dragTargetX;
        }
        float startedAt = placedTime[index];
        if (startedAt < 0f) {
            return placed[index] ? partX(index, width) : partWidth(index, width);
        }
        float eased = MangRenStoryEngine.smoothStep(
                (engine.totalTime - startedAt) / TRANSITION_SECONDS
        );
        return lerp(savedX[index], placed[index] ? partX(index, width) : partWidth(index, width), eased);
    }

    private float animatedY(int index, float height) {
        if (dragIndex == index) {
            return dragTargetY;
        }
        float startedAt = placedTime[index];
        if (startedAt < 0f) {
            return placed[index] ? partY(index, height) : partHeight(index, height);
        }
        float eased = MangRenStoryEngine.smoothStep(
                (engine.totalTime - startedAt) / TRANSITION_SECONDS
        );
        return lerp(savedY[index], placed[index] ? partY(index, height) : partHeight(index, height), eased);
    }

    /**
     * In DISAGREE and KING_GUIDE all four tray items are shown; otherwise a single item at (21%,
     * 34%) whose index follows the touch stage, or partsShown + 4 in OTHER.
     */
    private void drawCharacterParts(Canvas canvas, float width, float height, float time) {
        if (engine.stage == MangRenStoryEngine.Stage.DISAGREE
                || engine.stage == MangRenStoryEngine.Stage.KING_GUIDE) {
            for (int index = 0; index < 4; index++) {
                StoryIllustrations.drawPlateItem(canvas, paint, partWidth(index, width),
                        partHeight(index, height), index, time, 0.64f);
            }
            return;
        }
        int emotion = engine.stage == MangRenStoryEngine.Stage.EAR ? 0
                : engine.stage == MangRenStoryEngine.Stage.TRUNK ? 1
                : engine.stage == MangRenStoryEngine.Stage.LEG ? 2
                : engine.stage == MangRenStoryEngine.Stage.TAIL ? 3 : engine.partsShown + 4;
        StoryIllustrations.drawPlateItem(canvas, paint, width * 0.210f,
                height * 0.340f, emotion, time, 0.79f);
    }

    /**
     * Draws the four draggable parts at their animated positions; glows mark a part matched less
     * than 0.7 s ago, the lowest-numbered unmatched part as a hint once the line is done and
     * nothing is dragged, and the target of the part being dragged.
     */
    private void drawDiscoveryParts(Canvas canvas, float width, float height, float time) {
        for (int index = 0; index < 4; index++) {
            boolean placedPart = (engine.matchedMask & (1 << index)) != 0;
            float x = animatedX(index, width);
            float y = animatedY(index, height);
            StoryIllustrations.drawPlateItem(canvas, paint, x, y, index, time, 0.64f);
            if (placedPart) {
                // A matched part with no recorded release time (restored or reset on stage entry)
                // gets age 1, so it shows no glow.
                float age = placedTime[index] < 0f ? 1f : time - placedTime[index];
                if (!capturing && age < 0.7f) {
                    StoryIllustrations.drawGlow(canvas, paint, partX(index, width),
                            partY(index, height), time, 22f);
                }
            } else if (!capturing && engine.isLineDone() && dragIndex < 0
                    && index == Integer.numberOfTrailingZeros(~engine.matchedMask & 0x0f)) {
                StoryIllustrations.drawGlow(canvas, paint, x, y, time, 35f);
            }
        }
        if (!capturing && dragIndex >= 0) {
            StoryIllustrations.drawGlow(canvas, paint, partX(dragIndex, width),
                    partY(dragIndex, height), time, 35f);
        }
    }

    /**
     * The button only answers after painting and once it has started fading in; the hit box is the
     * button width plus 5 units each side and 37 units up and down, so for width 400 it spans x
     * 200 ± 146.
     */
    private boolean isStartHit(float touchX, float touchY, float width, float height) {
        if (!engine.body.hasPainted() || colorProgress <= 0.001f) {
            return false;
        }
        float contentWidth = buttonWidth(width);
        float x = width * 0.5f;
        float y = buttonCenterY(height);
        return Math.abs(touchX - x) <= contentWidth * 0.5f + 5f && Math.abs(touchY - y) <= 37f;
    }

    /**
     * Drawn in its own alpha layer so shadow, body and text fade together; the translate and scale
     * add a rise of up to 13 units and a pop, and a held press shrinks it a further 3.5%.
     */
    private void drawStartButton(Canvas canvas, float width, float height, float time) {
        if (!engine.body.hasPainted() || colorProgress <= 0f) {
            return;
        }
        float eased = MangRenStoryEngine.smoothStep(colorProgress);
        float contentWidth = buttonWidth(width);
        float contentHeight = 62f;
        float x = width * 0.5f;
        float y = buttonCenterY(height);
        // The sine term is 0 at both ends and peaks at 0.07 halfway, so the button overshoots
        // while appearing and settles at scale 1.0 when colorProgress reaches 1.
        float scale = 0.86f + eased * 0.14f
                + (float) Math.sin(colorProgress * Math.PI) * 0.07f;
        // Alpha stays at least 1 so the layer is never fully transparent once the button is drawn.
        int alpha = Math.max(1, Math.min(255, Math.round(255f * eased)));
        float halfWidth = contentWidth * 0.5f;
        float halfHeight = contentHeight * 0.5f;
        // Layer bounds are padded by 24 and 22 units so the shadow and the pop scale stay inside
        // the layer.
        int layer = canvas.saveLayerAlpha(x - halfWidth - 24f, y - halfHeight - 22f,
                x + halfWidth + 24f, y + halfHeight + 22f, alpha, Canvas.ALL_SAVE_FLAG);
        canvas.translate(x, y + (1f - eased) * 13f);
        canvas.scale(scale, scale);
        if (gestureMode == GESTURE_START) {
            canvas.scale(0.965f, 0.965f);
        }
        StoryIllustrations.drawFilledRoundRect(canvas, paint, -contentWidth / 2f + 1f,
                -halfHeight + 7f, contentWidth / 2f + 1f, halfHeight + 8f, 31f, 0x2854475b);
        StoryIllustrations.drawFilledRoundRect(canvas, paint, -contentWidth / 2f - 4f,
                -halfHeight - 4f, contentWidth / 2f + 4f, halfHeight + 4f, 35f, 0xeeffffff);
        // The gradient depends only on the button width, which changes only with the design width,
        // so it is rebuilt rarely.
        if (buttonGradient == null || gradientWidth != contentWidth) {
            buttonGradient = new LinearGradient(-contentWidth / 2f, -halfHeight, contentWidth / 2f,
                    halfHeight, 0xffff956a, 0xffffc968, Shader.TileMode.CLAMP);
            gradientWidth = contentWidth;
        }
        StoryIllustrations.applyFillPaint(paint, 0xffffffff);
        paint.setShader(buttonGradient);
        canvas.drawRoundRect(-contentWidth / 2f, -halfHeight, contentWidth / 2f,
                halfHeight, halfHeight, halfHeight, paint);
        paint.setShader(null);
        StoryIllustrations.drawFilledRoundRect(canvas, paint, -contentWidth / 2f + 13f,
                -halfHeight + 7f, contentWidth / 2f - 13f, -halfHeight + 14f, 4f, 0x57ffffff);
        float sparkle = StoryIllustrations.sine(time * 2.8f) * 1.2f;
        StoryIllustrations.drawDot(canvas, paint, -contentWidth / 2f + 30f, -2f,
                8f + sparkle, 0xd9fff8e1);
        StoryIllustrations.drawDot(canvas, paint, -contentWidth / 2f + 48f, -15f, 3f, 0xc7ffffff);
        float arrowX = contentWidth / 2f - 31f;
        StoryIllustrations.drawDot(canvas, paint, arrowX, 0f, 18f, 0x62ffffff);
        StoryIllustrations.applyStrokePaint(paint, 0xff9d696a, 3.6f);
        canvas.drawLine(arrowX - 7f, 0f, arrowX + 7f, 0f, paint);
        canvas.drawLine(arrowX + 1f, -7f, arrowX + 8f, 0f, paint);
        canvas.drawLine(arrowX + 8f, 0f, arrowX + 1f, 7f, paint);
        StoryIllustrations.applyFillPaint(paint, 0xff794b51);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(25f);
        paint.setFakeBoldText(true);
        // The same label is drawn twice: first a dark copy offset by one unit as a shadow, then
        // the white label over it.
        canvas.drawText("开始", -1f, 9.5f, paint);
        StoryIllustrations.applyFillPaint(paint, 0xffffffff);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(25f);
        paint.setFakeBoldText(true);
        canvas.drawText("开始", 0f, 8.5f, paint);
        canvas.restoreToCount(layer);
    }

    /**
     * In AWAKEN the body glides from its palette position and scale to the scene anchor over 2.6 s
     * of stage time; in other stages it stays at the anchor.
     */
    private void drawAwakeningBody(Canvas canvas, float width, float height, float time) {
        float x = scaledX(width);
        float y = scaledY(height);
        float scale = scaleUnit();
        if (engine.stage == MangRenStoryEngine.Stage.AWAKEN) {
            float eased = MangRenStoryEngine.smoothStep(engine.stageTime / 2.60f);
            x = lerp(paletteX(width), scaledX(width), eased);
            y = lerp(paletteY(height), scaledY(height), eased);
            scale = lerp(BASE_SCALE, scaleUnit(), eased);
        }
        engine.body.draw(canvas, paint, x, y, scale, time);
    }

    /**
     * Body position while coloring; drawPalette, the coloring hit test and the AWAKEN glide must
     * all use it.
     */
    private float paletteX(float width) {
        return width * 0.560f;
    }

    private float paletteY(float height) {
        return height * 0.635f;
    }

    /**
     * Effects driven by engine.glow: a water arc from the trunk (also in FREE_PLAY), flapping
     * lines by the ear, a widening ripple under the leg and bouncing dots by the tail.
     */
    private void drawDecorations(Canvas canvas, float width, float height, float time) {
        if (engine.glow > 0.01f
                && (engine.stage == MangRenStoryEngine.Stage.TRUNK
                || engine.stage == MangRenStoryEngine.Stage.FREE_PLAY)) {
            // The spray starts at the trunk anchor shifted by the body's current offset, so it
            // follows the trunk while it is pulled.
            float sourceX = trunkX(width) + engine.body.offsetX * 0.35f * scaleUnit();
            float sourceY = trunkY(height) + engine.body.offsetY * 0.35f * scaleUnit();
            float targetX = width * 0.185f;
            float targetY = height * 0.775f - 25f;
            for (int index = 0; index < 12; index++) {
                // Droplets sit at fractions 0.042 to 0.958 along the path; the sine arc lifts the
                // middle ones by up to 21 units.
                float progress = (index + 0.5f) / 12f;
                float droplet = lerp(sourceX, targetX, progress)
                        + StoryIllustrations.sine(time * 10f + index) * 3f;
                float arc = (float) Math.sin(progress * Math.PI) * 21f;
                StoryIllustrations.drawDot(canvas, paint, droplet, lerp(sourceY, targetY, progress) - arc,
                        2.5f + (index % 3) * 0.6f, 0xff88d7ec);
            }
        }
        if (engine.glow > 0f && engine.stage == MangRenStoryEngine.Stage.EAR) {
            for (int index = 0; index < 6; index++) {
                float x = earX(width) - index * 15f;
                float y = earY(height) - 8f + StoryIllustrations.sine(time * 4f + index) * 13f;
                StoryIllustrations.drawStrokeLine(canvas, paint, x, y, x - 14f, y - 4f, 0x99e8f8e1, 2.5f);
            }
        }
        if (engine.glow > 0f && engine.stage == MangRenStoryEngine.Stage.LEG) {
            // The ripple widens as the glow fades: glow 1 gives radius 17, glow 0.2 gives 17 + 0.8
            // * 25 = 37.
            float radius = 17f + (1f - engine.glow) * 25f;
            StoryIllustrations.applyStrokePaint(paint, 0xa2e3b87a, 2.7f);
            canvas.drawOval(legX(width) - radius, scaledY(height) - radius * 0.25f,
                    legX(width) + radius, scaledY(height) + radius * 0.25f, paint);
        }
        if (engine.glow > 0f && engine.stage == MangRenStoryEngine.Stage.TAIL) {
            for (int index = 0; index < 3; index++) {
                StoryIllustrations.drawDot(canvas, paint, tailX(width) + index * 10f,
                        tailY(height) + StoryIllustrations.sine(time * 4f + index) * 8f,
                        3.4f, 0xb8ffdd81);
            }
        }
    }

    /**
     * Target glows wait until the current line has finished, except in FREE_PLAY where the early
     * return is skipped; each glow is drawn only in its own touch stage.
     */
    private void drawTargets(Canvas canvas, float width, float height, float time) {
        if (!engine.isLineDone() && engine.stage != MangRenStoryEngine.Stage.FREE_PLAY) {
            return;
        }
        if (engine.stage == MangRenStoryEngine.Stage.EAR) {
            StoryIllustrations.drawGlow(canvas, paint, earX(width), earY(height), time, 29f);
        }
        if (engine.stage == MangRenStoryEngine.Stage.TRUNK) {
            StoryIllustrations.drawGlow(canvas, paint, trunkX(width), trunkY(height), time, 28f);
        }
        if (engine.stage == MangRenStoryEngine.Stage.LEG) {
            StoryIllustrations.drawGlow(canvas, paint, legX(width), legY(height), time, 25f);
        }
        if (engine.stage == MangRenStoryEngine.Stage.TAIL) {
            StoryIllustrations.drawGlow(canvas, paint, tailX(width), tailY(height), time, 25f);
        }
    }

    /**
     * Slides a guide character in from x = -74 to 10.5% of the width over 2.25 s of AWAKEN,
     * bobbing only while it is still moving.
     */
    private void drawTopHalo(Canvas canvas, float width, float height, float time) {
        if (engine.stage == MangRenStoryEngine.Stage.COLORING) {
            return;
        }
        float progress = engine.stage == MangRenStoryEngine.Stage.AWAKEN
                ? MangRenStoryEngine.smoothStep(engine.stageTime / 2.25f) : 1f;
        float x = lerp(-74f, width * 0.105f, progress);
        float bob = progress < 1f ? 1f : 0f;
        StoryIllustrations.drawCharacter(canvas, paint, x, height * 0.725f,
                0.65f, 4, time, true, bob);
    }

    /**
     * Dims the whole scene, then clips a circle and draws the body zoomed inside it. As
     * mirrorProgress goes from 0 to 1 the radius grows from 58 to min(0.41w, 155) + 58, the zoom
     * drops from 2.22 to 1.0, and the zoomed-in point moves from the current part toward (59%,
     * 48%).
     */
    private void drawMirrorFrame(Canvas canvas, float width, float height, float time) {
        if (engine.isLineDone() && gestureMode == GESTURE_PEEK && running) {
            engine.mirrorReady = true;
        }
        float progress = MangRenStoryEngine.smoothStep(engine.mirrorProgress);
        // peekCount is capped at 3 to index GROUP_SIZES; the code found there picks the part the
        // zoom starts from, with any code other than 3, 4 or 6 starting at the leg.
        int part = MangRenStoryEngine.GROUP_SIZES[Math.min(engine.peekCount, 3)];
        float fromX = part == 4 ? trunkX(width) : part == 3 ? earX(width)
                : part == 6 ? tailX(width) : legX(width);
        float fromY = part == 4 ? trunkY(height) : part == 3 ? earY(height)
                : part == 6 ? tailY(height) : legY(height);
        StoryIllustrations.drawFilledRoundRect(canvas, paint, 0, 0, width, height, 0, 0xc7f7e9cd);
        float centreX = width * 0.530f + peekOffsetX * 0.05f;
        float centreY = height * 0.400f + peekOffsetY * 0.035f;
        float radius = Math.min(width * 0.410f, 155f) * progress + 58f;
        canvas.save();
        Path frame = new Path();
        frame.addCircle(centreX, centreY, radius, Path.Direction.CW);
        canvas.clipPath(frame);
        StoryIllustrations.drawFilledRoundRect(canvas, paint, 0, 0, width, height, 0, 0xfff9edd3);
        float zoom = 2.22f - 1.22f * progress;
        float sourceX = lerp(fromX, width * 0.590f, progress);
        float sourceY = lerp(fromY, height * 0.480f, progress);
        canvas.save();
        // Translating by centre minus source times zoom puts the source point exactly at the
        // circle centre after scaling.
        canvas.translate(centreX - sourceX * zoom, centreY - sourceY * zoom);
        canvas.scale(zoom, zoom);
        engine.body.draw(canvas, paint, scaledX(width), scaledY(height), scaleUnit(), time);
        canvas.restore();
        canvas.restore();
        StoryIllustrations.applyStrokePaint(paint, 0xffe6b46b, 4.5f);
        canvas.drawCircle(centreX, centreY, radius, paint);
        StoryIllustrations.applyStrokePaint(paint, 0xa4ffffff, 2.5f);
        canvas.drawCircle(centreX, centreY, radius - 8f, paint);
        // After a match, ten dots orbit the rim and move 13 units outward over 0.9 s of stage
        // time, with a glow inside; before the match a small glow invites a press once the line is
        // done.
        if (engine.matchTime >= 0f) {
            float burst = MangRenStoryEngine.smoothStep(
                    (engine.stageTime - engine.matchTime) / 0.90f
            );
            for (int index = 0; index < 10; index++) {
                float distance = radius + 7f + burst * 13f;
                double angle = (float) (index * Math.PI * 2.0 / 10f + time * 0.28f);
                float x = centreX + (float) Math.cos(angle) * distance;
                float y = centreY + (float) Math.sin(angle) * distance;
                StoryIllustrations.drawDot(canvas, paint, x, y, 2.7f + (index % 2) * 1.3f, 0xffe9c36f);
            }
            StoryIllustrations.drawGlow(canvas, paint, centreX, centreY, time, Math.min(radius - 5f, 125f));
        } else if (engine.isLineDone() && gestureMode != GESTURE_PEEK) {
            StoryIllustrations.drawGlow(canvas, paint, centreX, centreY, time, 22f);
        }
        // Four progress dots, filled for each peek already counted in peekCount.
        for (int index = 0; index < 4; index++) {
            StoryIllustrations.drawDot(canvas,
                    paint,
                    width * 0.500f + (index - 1.5f) * 23f,
                    height * 0.675f,
                    6f,
                    index < engine.peekCount ? 0xffe5ad55 : 0x99ffffff);
        }
    }

    /**
     * Each part character slides in from off-screen left once the stage reaches the one that
     * unlocks it, which relies on the Stage constants being declared in story order; a negative
     * partDepths entry means it is fully in, otherwise the entry is the slide start time for a 1.3
     * s slide.
     */
    private void drawPartIcons(Canvas canvas, float width, float height, float time) {
        for (int index = 0; index < 4; index++) {
            if (engine.stage.ordinal() < UNLOCK_STAGES[index].ordinal()) {
                continue;
            }
            float depth = engine.partDepths[index];
            float progress = depth < 0f ? 1f
                    : MangRenStoryEngine.smoothStep((engine.totalTime - depth) / 1.30f);
            float x = lerp(-72f - index * 21f, clampedPartX(index, width), progress);
            StoryIllustrations.drawCharacter(canvas, paint, x,
                    height * ROW_HEIGHT_FACTORS[index],
                    ROW_SCALES[index], index, time, false, progress < 1f ? 1f : 0f);
        }
        // From OTHER onward a second row of four characters is drawn; during OTHER only indices up
        // to partsShown appear, and the newest one slides in over 1.22 s.
        if (engine.stage.ordinal() >= MangRenStoryEngine.Stage.OTHER.ordinal()) {
            float[] otherWidths = {0.14f, 0.33f, 0.57f, 0.80f};
            float[] otherBottoms = {0.957f, 0.977f, 0.983f, 0.962f};
            float[] otherScales = {0.35f, 0.36f, 0.36f, 0.35f};

            for (int index = 0; index < 4; index++) {
                if (engine.stage != MangRenStoryEngine.Stage.OTHER
                        || index <= engine.partsShown) {
                    float progress = engine.stage == MangRenStoryEngine.Stage.OTHER
                            && index == engine.partsShown
                            ? MangRenStoryEngine.smoothStep(engine.stageTime / 1.22f)
                            : 1f;
                    float x = lerp(-70f - index * 12f, width * otherWidths[index],
                            progress);
                    StoryIllustrations.drawCharacter(canvas, paint, x,
                            height * otherBottoms[index], otherScales[index], index + 1, time, false,
                            progress < 1f ? 1f : 0f);
                }
            }
        }
    }

    /**
     * Redraw callback for the memory recorder: it repeats the non-coloring scene of onDraw without
     * the viewport transform, mirror frame, target glows, celebration and control panel, and sets
     * capturing so hint glows are skipped; the finally block clears the flag even if drawing
     * throws.
     */
    private void drawAll(Canvas canvas) {
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        float time = engine.totalTime;
        capturing = true;
        try {
            canvas.save();
            StoryIllustrations.drawScene(canvas, paint, width, height, time);
            drawDecorations(canvas, width, height, time);
            drawTopHalo(canvas, width, height, time);
            drawAwakeningBody(canvas, width, height, time);
            drawPartIcons(canvas, width, height, time);
            if (hasOverlayParts()) {
                drawCharacterParts(canvas, width, height, time);
            }
            if (engine.stage == MangRenStoryEngine.Stage.DISCOVERY) {
                drawDiscoveryParts(canvas, width, height, time);
            }
            canvas.restore();
        } finally {
            capturing = false;
        }
    }

    /** drawAll 为 memoryRecorder 绘制画面时置位，此时不画提示光圈。 */
    private boolean capturing;

    /**
     * Bottom-row height factor and scale for each part character, indexed like UNLOCK_STAGES.
     */
    private static final float[] ROW_HEIGHT_FACTORS = {0.828f, 0.879f, 0.845f, 0.894f};
    private static final float[] ROW_SCALES = {0.45f, 0.46f, 0.43f, 0.43f};
    private static final MangRenStoryEngine.Stage[] UNLOCK_STAGES = {
            MangRenStoryEngine.Stage.EAR,
            MangRenStoryEngine.Stage.TRUNK,
            MangRenStoryEngine.Stage.LEG,
            MangRenStoryEngine.Stage.TAIL
    };

    /**
     * Swatches sit in rows of five, columns index % 5 - 2 from -2 to 2 spaced min(65, 15.6% of
     * width); the first five are 177 above the bottom and the rest 127. For width 400 the spacing
     * is 62.4, so x runs from 75.2 to 324.8. The hit radius 27 is a little larger than the drawn
     * 25, and the layout must match drawPalette.
     */
    private int findColorIndex(float touchX, float touchY, float width, float height) {
        for (int index = 0; index < MangRenStoryEngine.PALETTE.length; index++) {
            float x = width * 0.5f + (index % 5 - 2) * Math.min(65f, width * 0.156f);
            float y = height - (index < 5 ? 177f : 127f);
            if (isWithin(touchX, touchY, x, y, 27f)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Draws the pale backdrop disc, the body at palette position and BASE_SCALE, each swatch with
     * a brighter ring and outline when selected, and finally the start button.
     */
    private void drawPalette(Canvas canvas, float width, float height, float time) {
        float clay = Math.min(width * 0.42f, height * 0.27f);
        StoryIllustrations.drawDot(canvas, paint, width * 0.520f, height * 0.470f,
                clay, 0xccfff9ee);
        engine.body.draw(canvas, paint, paletteX(width), paletteY(height), BASE_SCALE, time);
        for (int index = 0; index < MangRenStoryEngine.PALETTE.length; index++) {
            float x = width * 0.5f + (index % 5 - 2) * Math.min(65f, width * 0.156f);
            float y = height - (index < 5 ? 177f : 127f);
            StoryIllustrations.drawDot(canvas, paint, x, y, 25f,
                    engine.body.colorIndex == index ? 0xfffffbf0 : 0xb9ffffff);
            StoryIllustrations.drawDot(canvas, paint, x, y, 20f, MangRenStoryEngine.PALETTE[index]);
            if (engine.body.colorIndex == index) {
                StoryIllustrations.applyStrokePaint(paint, 0xff8d98b7, 3.0f);
                canvas.drawCircle(x, y, 25f, paint);
            }
        }
        drawStartButton(canvas, width, height, time);
    }

    /**
     * Clears mirrorReady so a held peek does not keep opening the frame while hidden, then saves
     * progress before pausing audio.
     */
    void pause() {
        running = false;
        engine.mirrorReady = false;
        progressStore.saveState(engine);
        endingCelebration.onHide();
        narration.pause();
    }

    /**
     * Resetting lastFrameMillis makes the first frame after resume advance by zero, so the time
     * spent paused is not added to the story.
     */
    void resume() {
        running = true;
        lastFrameMillis = 0L;
        narration.resume();
        endingCelebration.onShow();
        postInvalidateOnAnimation();
    }

    /**
     * Saves progress, then releases the celebration and narration.
     */
    void stop() {
        running = false;
        progressStore.saveState(engine);
        endingCelebration.dispose();
        narration.destroy();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // Frame time is capped at 0.05 s, so a 200 ms stall advances the story by only 0.05 s.
        float elapsed = lastFrameMillis == 0L ? 0f
                : Math.min(0.05f, (now - lastFrameMillis) / 1000f);
        lastFrameMillis = now;
        if (running) {
            engine.update(elapsed);
            if (engine.stage == MangRenStoryEngine.Stage.COLORING && engine.body.hasPainted()) {
                colorProgress = Math.min(1f, colorProgress + elapsed / COLOR_PROGRESS_SECONDS);
            } else {
                colorProgress = 0f;
            }
            // While in END the celebration is started and advanced every frame; it is told it is
            // ready only after the current line and the KNOWLEDGE line have both finished.
            if (engine.stage == MangRenStoryEngine.Stage.END) {
                endingCelebration.start();
                boolean ready = engine.isLineDone()
                        && narration.isCopyReady(MangRenCopy.Line.KNOWLEDGE);
                endingCelebration.advance(elapsed, ready, !ready);
            }
        }
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        float time = engine.totalTime;
        // On every stage change gesture and peek state is cleared; on entering DISCOVERY the parts
        // already matched in the restored mask start at their targets with no slide.
        if (engine.stage.ordinal() != lastStageOrdinal) {
            if (engine.stage == MangRenStoryEngine.Stage.DISCOVERY) {
                for (int index = 0; index < 4; index++) {
                    placedTime[index] = -1f;
                    placed[index] = (engine.matchedMask & (1 << index)) != 0;
                }
            }
            lastStageOrdinal = engine.stage.ordinal();
            gestureMode = GESTURE_NONE;
            dragIndex = -1;
            peekOffsetY = 0f;
            peekOffsetX = 0f;
        }
        // All drawing below is in design units; the viewport offset and scale place it on screen.
        canvas.save();
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());
        StoryIllustrations.drawScene(canvas, paint, width, height, time);
        if (engine.stage == MangRenStoryEngine.Stage.COLORING) {
            drawPalette(canvas, width, height, time);
        } else {
            drawDecorations(canvas, width, height, time);
            drawTopHalo(canvas, width, height, time);
            drawAwakeningBody(canvas, width, height, time);
            drawPartIcons(canvas, width, height, time);
            if (hasOverlayParts()) {
                drawCharacterParts(canvas, width, height, time);
            }
            if (engine.stage == MangRenStoryEngine.Stage.DISCOVERY) {
                drawDiscoveryParts(canvas, width, height, time);
            }
            if (engine.stage == MangRenStoryEngine.Stage.MIRROR_PLAY) {
                drawMirrorFrame(canvas, width, height, time);
            }
            drawTargets(canvas, width, height, time);
        }
        if (engine.stage == MangRenStoryEngine.Stage.END) {
            endingCelebration.drawCelebration(canvas,
                    paint,
                    width,
                    height,
                    time,
                    celebrationDrawer);
        }
        if (engine.stage != MangRenStoryEngine.Stage.END) {
            controlPanel.draw(canvas, width, narration.isSoundOn());
        }
        canvas.restore();
        // Each running frame is offered to the recorder with the stage name and stage time; it may
        // replay only when no gesture or drag is active.
        if (running && memoryRecorder != null && viewport.scaledWidth > 0f
                && viewport.scaledHeight > 0f) {
            String narrationKey = engine.stage.name();
            float stageSeconds = engine.stageTime;
            boolean canReplay = gestureMode == GESTURE_NONE
                    && dragIndex < 0;
            memoryRecorder.capture(narrationKey, stageSeconds, 0, canReplay,
                    viewport.scaledWidth, viewport.scaledHeight,
                    BlindManTouchView.this::drawAll);
        }
        // Finishing is posted rather than done inside onDraw, and finishRequested limits it to one
        // post.
        if (running && endingCelebration.isFinished() && !finishRequested) {
            finishRequested = true;
            post(BlindManTouchView.this::finishActivity);
        }
        // The redraw loop continues only while running and attached to a window; resume restarts
        // it.
        if (running && getWindowToken() != null) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The viewport recomputes the design size from the new view size, which changes every
        // layout position.
        viewport.setScreenSize(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches are swallowed during the ending.
        if (engine.stage == MangRenStoryEngine.Stage.END) {
            return true;
        }
        // Touches are converted to design units so they compare directly with the drawing helpers.
        float touchX = viewport.toDesignX(event.getX());
        float touchY = viewport.toDesignY(event.getY());
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        int action = event.getActionMasked();
        // A new press clears any earlier gesture; a press on the icon bar is handled there and no
        // story gesture starts.
        if (action == MotionEvent.ACTION_DOWN) {
            dragTargetX = touchX;
            dragTargetY = touchY;
            lastTouchX = touchX;
            lastTouchY = touchY;
            touchStartX = touchX;
            touchStartY = touchY;
            gestureMode = GESTURE_NONE;
            dragIndex = -1;
            if (controlPanel.beginPress(touchX, touchY, width)) {
                invalidate();
                return true;
            }
            // Coloring priority: a swatch is handled first, then the start button, then painting
            // the body at its palette position and BASE_SCALE, which must match drawPalette. Body
            // painting happens on press, while a swatch is only selected on release.
            if (engine.stage == MangRenStoryEngine.Stage.COLORING) {
                int colorIndex = findColorIndex(touchX, touchY, width, height);
                if (colorIndex >= 0) {
                    gestureMode = GESTURE_COLOR;
                } else if (isStartHit(touchX, touchY, width, height)) {
                    gestureMode = GESTURE_START;
                    invalidate();
                } else {
                    int colorCode = MangRenPaintState.hitTest(touchX,
                            touchY,
                            paletteX(width),
                            paletteY(height),
                            BASE_SCALE);
                    if (colorCode >= 0) {
                        engine.onPaint(colorCode);
                        gestureMode = GESTURE_COLOR;
                    }
                }
                return true;
            }
            if (engine.stage == MangRenStoryEngine.Stage.DISCOVERY) {
                // Only unmatched parts can be grabbed; the first within 45 units of its current
                // animated spot is taken, and its slide is stopped so it follows the finger from
                // where it was.
                for (int index = 0; index < 4; index++) {
                    if ((engine.matchedMask & (1 << index)) != 0) {
                        continue;
                    }
                    if (isWithin(touchX, touchY, animatedX(index, width),
                            animatedY(index, height), 45f)) {
                        float startX = animatedX(index, width);
                        float startY = animatedY(index, height);
                        dragIndex = index;
                        gestureMode = GESTURE_DRAG;
                        dragTargetX = startX;
                        dragTargetY = startY;
                        dragOffsetX = touchX - dragTargetX;
                        dragOffsetY = touchY - dragTargetY;
                        placedTime[index] = -1f;
                        break;
                    }
                }
                return true;
            }
            if (engine.stage == MangRenStoryEngine.Stage.MIRROR_PLAY) {
                // Peeking can begin only after the line has finished and before a match has been
                // recorded.
                if (engine.isLineDone() && engine.matchTime < 0f) {
                    gestureMode = GESTURE_PEEK;
                    engine.mirrorReady = true;
                    narration.playSfx(MangRenStoryEngine.Cue.PEEK);
                }
                return true;
            }
            // Other stages ignore touches while a line is still playing, except FREE_PLAY.
            if (!engine.isLineDone() && engine.stage != MangRenStoryEngine.Stage.FREE_PLAY) {
                return true;
            }
            int part = hitPart(touchX, touchY, width, height);
            if (isValidPart(engine.stage, part)) {
                // Codes 2 and 3 both give a pat; for the leg the body starts tilting on press.
                gestureMode = part == 2 || part == 3 ? GESTURE_PAT
                        : part == 4 ? GESTURE_TRUNK
                        : part == 5 ? GESTURE_LEG
                        : part == 6 ? GESTURE_TAIL
                        : GESTURE_NONE;
                if (gestureMode == GESTURE_LEG) {
                    engine.body.targetTilt = 1f;
                }
            }
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            if (controlPanel.isPressed()) {
                controlPanel.updatePressTarget(touchX, touchY, width);
                return true;
            }
            float deltaX = touchX - lastTouchX;
            float deltaY = touchY - lastTouchY;
            lastTouchX = touchX;
            lastTouchY = touchY;
            // Pat pulls targetScale with the vertical distance from the start: clamp01(d / 38) *
            // 10, signed by direction, so 19 down gives 5 and 50 up gives -10. Each move over 2
            // units adds a stroke of min(0.6, |dy| / 48).
            if (gestureMode == GESTURE_PAT) {
                engine.body.targetScale = MangRenStoryEngine.clamp01(
                        Math.abs(touchY - touchStartY) / 38f) * 10f * (touchY >= touchStartY ? 1f : -1f);
                if (Math.abs(deltaY) > 2f) {
                    engine.onStroke(Math.min(0.60f, Math.abs(deltaY) / 48f));
                }
            } else if (gestureMode == GESTURE_TRUNK) {
                // The finger's offset from the trunk is divided by 1.40 * 0.35 = 0.49, so 49 units
                // to the right gives a target of 100; x is clamped to ±155 and y to -135..125.
                engine.body.targetX = Math.max(-155f,
                        Math.min(155f, (touchX - trunkX(width)) / (scaleUnit() * 0.35f)));
                engine.body.targetY = Math.max(-135f,
                        Math.min(125f, (touchY - trunkY(height)) / (scaleUnit() * 0.35f)));
                engine.body.dirty = true;
                if (Math.abs(deltaX) + Math.abs(deltaY) > 2f) {
                    engine.onStroke(Math.min(0.16f, (Math.abs(deltaX) + Math.abs(deltaY)) / 330f));
                }
            } else if (gestureMode == GESTURE_TAIL) {
                // Tail sway is 0.48 of the horizontal distance from the start, clamped to ±40; 50
                // units gives 24.
                engine.body.targetSway = Math.max(-40f,
                        Math.min(40f, (touchX - touchStartX) * 0.48f));
                if (Math.abs(deltaX) > 2f) {
                    engine.onStroke(Math.min(0.60f, Math.abs(deltaX) / 35f));
                }
            } else if (gestureMode == GESTURE_DRAG) {
                dragTargetX = touchX - dragOffsetX;
                dragTargetY = touchY - dragOffsetY;
            } else if (gestureMode == GESTURE_PEEK) {
                // Every unit of finger path adds 0.0012 to mirrorProgress, so about 833 units of
                // dragging open the frame fully; progress stops growing once a match time exists.
                peekOffsetX = Math.max(-60f, Math.min(60f, peekOffsetX + deltaX));
                peekOffsetY = Math.max(-60f, Math.min(60f, peekOffsetY + deltaY));
                if (engine.matchTime < 0f) {
                    engine.mirrorProgress = Math.min(1f,
                            engine.mirrorProgress + (float) Math.hypot(deltaX, deltaY) * 0.00120f);
                }
            }
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            if (controlPanel.isPressed()) {
                int command = controlPanel.endPress(touchX, touchY, width);
                // Icon bar commands: 1 closes the screen, 2 toggles sound, 3 replays the current
                // line.
                if (command == 1) {
                    ((Activity) getContext()).finish();
                } else if (command == 2) {
                    narration.toggleSound();
                } else if (command == 3) {
                    narration.replayCopy();
                }
                invalidate();
                return true;
            }
            if (gestureMode == GESTURE_COLOR) {
                // A swatch is selected only if the finger is still over a swatch on release.
                int colorIndex = findColorIndex(touchX, touchY, width, height);
                if (colorIndex >= 0) {
                    engine.selectColor(colorIndex);
                }
            } else if (gestureMode == GESTURE_START) {
                // Stage and button hit are checked again on release; the recorder is reset before
                // the story starts, so its capture begins afresh.
                if (engine.stage == MangRenStoryEngine.Stage.COLORING
                        && isStartHit(touchX, touchY, width, height)) {
                    if (memoryRecorder != null) memoryRecorder.reset();
                    engine.startFromColoring();
                }
            } else if (gestureMode == GESTURE_TAIL) {
                // Release thresholds: the tail needs 15 units of horizontal travel, the pat 15
                // units vertical, the trunk 72 units in a straight line, while any leg release
                // counts as a full stroke.
                engine.body.targetSway = 0f;
                if (Math.abs(touchX - touchStartX) > 15f) {
                    engine.onStroke(1f);
                }
            } else if (gestureMode == GESTURE_LEG) {
                engine.body.targetTilt = 0f;
                engine.onStroke(1f);
            } else if (gestureMode == GESTURE_PAT) {
                engine.body.targetScale = 0f;
                if (Math.abs(touchY - touchStartY) > 15f) {
                    engine.onStroke(1f);
                }
            } else if (gestureMode == GESTURE_TRUNK) {
                engine.body.resetTargets();
                if (Math.hypot(touchX - touchStartX, touchY - touchStartY) > 72d) {
                    engine.onStroke(1f);
                }
            } else if (gestureMode == GESTURE_DRAG && dragIndex >= 0) {
                // A drop counts if it lands within 75 units of the part's target or on the body
                // area whose hit code matches the part.
                float reachedX = touchX - dragOffsetX;
                float reachedY = touchY - dragOffsetY;
                int targetCode = STAGE_CODES[dragIndex];
                boolean nearTarget = isWithin(reachedX,
                        reachedY,
                        partX(dragIndex, width),
                        partY(dragIndex, height),
                        75f);
                if (nearTarget || MangRenPaintState.hitTest(reachedX,
                        reachedY,
                        scaledX(width),
                        scaledY(height),
                        scaleUnit()) == targetCode) {
                    engine.onMatch(dragIndex);
                }
                // placed follows the engine's mask after onMatch, so the slide that starts from
                // the drop point ends at the target only when the engine recorded the match;
                // otherwise the part slides back to its tray slot.
                placed[dragIndex] = (engine.matchedMask & (1 << dragIndex)) != 0;
                savedX[dragIndex] = reachedX;
                savedY[dragIndex] = reachedY;
                placedTime[dragIndex] = engine.totalTime;
            } else if (gestureMode == GESTURE_PEEK) {
                engine.mirrorReady = false;
            }
            gestureMode = GESTURE_NONE;
            dragIndex = -1;
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            controlPanel.reset();
            // A cancelled drag slides its part back to the tray from where it was last drawn; the
            // body and the peek flag are reset as well.
            if (gestureMode == GESTURE_DRAG && dragIndex >= 0) {
                savedX[dragIndex] = dragTargetX;
                savedY[dragIndex] = dragTargetY;
                placedTime[dragIndex] = engine.totalTime;
                placed[dragIndex] = false;
            }
            gestureMode = GESTURE_NONE;
            dragIndex = -1;
            engine.mirrorReady = false;
            engine.body.reset();
            invalidate();
        }
        return true;
    }

}

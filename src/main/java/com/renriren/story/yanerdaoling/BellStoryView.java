/*
 * Runs the interactive "掩耳盗铃" bell story as one custom view. The constructor wires a story engine
 * to an audio player and a state store through a listener, restores saved progress and optionally
 * jumps to a named stage. Each frame, onDraw advances the engine with a clamped time step and
 * draws the sky and ground under a horizon pan/zoom transform. It then draws the story overlays,
 * the coloring sheet and slots, the icon menu and the ending celebration, and can capture a replay
 * frame through drawScene. onTouchEvent picks a touch mode on press that decides what move and
 * release do. The host must call onResume, onPause and onStop so the redraw loop, saving and audio
 * start and stop together.
 */
package com.renriren.story.yanerdaoling;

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
import com.renriren.story.StoryEndingCard;
import com.renriren.story.StoryEndingCelebration;
import com.renriren.story.parent.StoryMemoryRecorder;
import com.renriren.story.parent.StoryScript;
import com.renriren.story.widgets.StoryIconBar;

final class BellStoryView extends View {
    /**
     * Touch modes are chosen on ACTION_DOWN and decide how later ACTION_MOVE and ACTION_UP events
     * of the same gesture are read; UP and CANCEL set the mode back to MODE_NONE.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG_MALLET = 1;
    private static final int MODE_PRESS_SLOT = 2;
    private static final int MODE_TAP_EXPERIMENT = 3;
    private static final int MODE_DRAG_BELL = 4;
    private static final int MODE_STRIKE = 5;
    private static final int MODE_END_TAP = 6;

    private static final float BELL_OFFSET = 59f;

    // 开始按钮淡入时长（秒）
    private static final float PULSE_DURATION = 0.43f;

    /**
     * Maps view pixels into the design space used by drawing and hit tests; it gets its size in
     * onSizeChanged, and onDraw checks for a zero scaledWidth before relying on it.
     */
    private final ScreenScaler layout = new ScreenScaler();
    /**
     * One Paint is reused by every draw helper, so a shader set on it has to be cleared
     * afterwards, as drawStartButton does, or it would tint later shapes.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final YanErAudioPlayer audio;
    private final GameStateStore stateStore;
    private final YanErStoryEngine engine;
    private final StoryIconBar menu = new StoryIconBar();
    private final StoryMemoryRecorder memoryRecorder;
    private final StoryEndingCelebration celebration;
    private final StoryEndingCelebration.FigureDrawer celebrationRenderer;
    /**
     * Stage seen on the previous recorded frame; comparing it with the current stage detects the
     * moment the story leaves COLORING so the recorder can be reset.
     */
    private YanErStoryEngine.Stage lastStage;

    /**
     * False between onPause/onStop and onResume; it gates engine updates, periodic saves, frame
     * capture, the finish post and the redraw loop.
     */
    private boolean running = true;
    /**
     * Zero means there is no previous frame, so the next onDraw uses a time step of 0 instead of a
     * gap spanning the pause.
     */
    private long lastFrameMillis;
    private int touchMode;
    /**
     * True while a finger rests on the start button during coloring; it drives easedHold.
     */
    private boolean held;
    /**
     * Smoothed 0..1 press amount that shrinks the start button by up to 3.5%.
     */
    private float easedHold;
    /**
     * World coordinates of the press that grabbed the mallet; mallet drags are offsets from this
     * point.
     */
    private float touchDownX;
    private float touchDownY;
    private float dragX;
    private float dragY;
    /**
     * Sum of |dx| + |dy| of mallet movement in the current gesture, in world units.
     */
    private float dragDistance;
    /**
     * Set once a swipe has rung the bell, so the same gesture neither rings again while moving nor
     * counts as a tap on release.
     */
    private boolean dragTriggered;
    /**
     * Negative means no press time is recorded; the end-card release needs a non-negative value at
     * least 1.25 s before the current stageTime.
     */
    private float pressStartTime = -1f;
    /**
     * Accumulates running frame time; each time it reaches 6 s it is zeroed and the engine state
     * is saved.
     */
    private float hintTimer;
    /**
     * True only while drawScene renders a capture frame, so drawPulseRing can leave its hint rings
     * out of recorded frames.
     */
    private boolean inRender;
    /**
     * Keeps finishActivity from being posted more than once after the celebration ends.
     */
    private boolean finishPosted;

    /**
     * incomingStage is a Stage enum name to jump to; null or empty means normal play, which also
     * enables the memory recorder and is passed to the celebration as a flag.
     */
    BellStoryView(Context context, String incomingStage) {
        super(context);
        audio = new YanErAudioPlayer(context);
        stateStore = new GameStateStore(context);
        // Forwards engine events to the audio player and saves state on every engine state change;
        // the engine also asks the audio player whether a line has finished playing.
        engine = new YanErStoryEngine(new YanErStoryEngine.EngineListener() {
            @Override
            public void onStateChanged() {
                stateStore.save(engine);
            }

            @Override
            public void onColorSelected(int index) {
                audio.playColor(index);
            }

            @Override
            public void onLineShown(YanErCopy.Line line) {
                audio.playLine(line);
            }

            @Override
            public void playMusic(YanErStoryEngine.Music music) {
                audio.playMusic(music);
            }

            @Override
            public void playCue(YanErStoryEngine.Cue cue) {
                audio.playCue(cue);
            }

            @Override
            public boolean isLineDone(YanErCopy.Line line) {
                return audio.isLineDone(line);
            }
        });
        // Loading runs before the stage override below, so an explicitly requested stage replaces
        // whatever stage was restored.
        boolean restored = stateStore.loadState(engine);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setContentDescription("掩耳盗铃，亲手涂色青铜大钟，敲钟并探索声音的秘密");
        setFocusable(true);
        boolean specificStage = false;
        if (incomingStage != null && !incomingStage.isEmpty()) {
            // Stage.valueOf throws IllegalArgumentException for an unknown name; it is swallowed,
            // so an unknown name leaves the loaded stage and specificStage false.
            try {
                engine.stage = YanErStoryEngine.Stage.valueOf(incomingStage);
                specificStage = true;
            } catch (IllegalArgumentException ignored) {
            }
        }
        memoryRecorder = incomingStage == null || incomingStage.isEmpty()
                ? new StoryMemoryRecorder(context, StoryScript.bellEchoStory()) : null;
        celebration = new StoryEndingCelebration(
                getContext(),
                "yanerdaoling",
                "掩耳盗铃",
                StoryEndingCelebration.Theme.COURTYARD,
                incomingStage == null || incomingStage.isEmpty()
        );
        celebrationRenderer = (canvas, centerX, centerY, scale, alpha) -> drawBackdrop(
                canvas, centerX, centerY, scale, alpha
        );
        // Restored progress with no requested stage goes through replayStage; a fresh start or an
        // explicit jump goes through reenterStage.
        if (restored && !specificStage) {
            engine.replayStage();
        } else {
            engine.reenterStage();
        }
        lastStage = engine.stage;
        // Muffling is applied at start only when the view opens in EXPERIMENT with the ears
        // already covered.
        audio.setBellMuffled(
                lastStage == YanErStoryEngine.Stage.EXPERIMENT && engine.earsCovered
        );
    }

    /**
     * The three stages in which the mallet is drawn and the bell can be rung by touch.
     */
    private boolean isPlayStage() {
        return engine.stage == YanErStoryEngine.Stage.PLAY_BELL
                || engine.stage == YanErStoryEngine.Stage.EXPERIMENT
                || engine.stage == YanErStoryEngine.Stage.GARDEN;
    }

    /**
     * Inverse of screenToWorldX: engine.horizonY is the world x shown at the screen centre. With
     * scaledWidth 800, horizonY 400 and horizonScale 2, world x 450 maps to 400 + 50 × 2 = 500.
     */
    private float worldToScreenX(float worldX) {
        return layout.scaledWidth * 0.5f
                + (worldX - engine.horizonY) * engine.horizonScale;
    }

    /**
     * The vertical pivot is 51% of design height, matching the canvas transform in onDraw and
     * drawScene.
     */
    private float worldToScreenY(float worldY) {
        return layout.scaledHeight * 0.51f
                + (worldY - layout.scaledHeight * 0.51f) * engine.horizonScale;
    }

    /**
     * Hit test in design space against the rectangle drawStartButton draws at bellBaseY, widened
     * by 4 on each side; 33.5 is its half height 29.5 plus the same 4.
     */
    private boolean isOnBell(float screenX, float screenY, float w, float h) {
        return Math.abs(screenX - w * 0.5f) <= bellWidth(w) * 0.5f + 4f
                && Math.abs(screenY - bellBaseY(h)) <= 33.5f;
    }

    /**
     * Capped at 284; for a design width of 300 it gives 300 × 0.74 = 222.
     */
    private float bellWidth(float w) {
        return Math.min(284f, w * 0.74f);
    }

    private float bellBaseY(float h) {
        return h - 54f;
    }

    /**
     * Undoes the world transform: with scaledWidth 800, horizonY 400 and scale 2, screen x 500
     * maps back to 400 + 100 / 2 = 450.
     */
    private float screenToWorldX(float x) {
        return engine.horizonY + (x - layout.scaledWidth * 0.5f) / engine.horizonScale;
    }

    private float screenToWorldY(float y) {
        return layout.scaledHeight * 0.51f
                + (y - layout.scaledHeight * 0.51f) / engine.horizonScale;
    }

    private float bellCenterY() {
        return layout.scaledHeight * 0.52f;
    }

    /**
     * Returns the first slot whose centre lies within 31 units, a little beyond the drawn radius
     * of 26, or -1 when none does.
     */
    private int hitSlot(float localX, float localY) {
        for (int i = 0; i < 10; i++) {
            float dx = localX - slotX(i);
            float dy = localY - slotY(i);
            if (dx * dx + dy * dy <= 31f * 31f) {
                return i;
            }
        }
        return -1;
    }

    private float slotX(int index) {
        // index % 5 gives five columns at offsets -2..2 around the centre; with width 800 the
        // spacing is min(68, 136) = 68, so slot 9 sits at 400 + 2 × 68 = 536.
        return layout.scaledWidth * 0.5f + (index % 5 - 2) * Math.min(68f, layout.scaledWidth * 0.17f);
    }

    private float slotY(int index) {
        // Slots 0–4 form the upper row 199 units above the bottom edge, and slots 5–9 the lower
        // row at 123.
        return layout.scaledHeight - (index < 5 ? 199f : 123f);
    }

    /**
     * Drawn inside the world transform as a fixed oval centred on world x 400; full alpha gives
     * 136 of 255 opacity over the 0xFFFDF6 colour.
     */
    private void drawPaperSheet(Canvas canvas, float h, float alpha) {
        if (alpha <= 0.01f) {
            return;
        }
        int a = Math.max(1, Math.min(255, Math.round(alpha * 136f)));
        ShapeDrawer.fillOval(canvas, paint, 226f, h * 0.48f - 175f, 574f,
                h * 0.48f + 175f, (a << 24) | 0xFFFDF6);
    }

    /**
     * Drawn in design space after the world transform is popped; when partly faded, all slots and
     * the start button are drawn into one layer so they fade as a group instead of showing
     * overlaps through.
     */
    private void drawSlots(Canvas canvas, float w, float h, float time, float alpha) {
        if (alpha <= 0.01f) {
            return;
        }
        // The outer save pairs with the final restore, and the inner restore runs only when the
        // layer was actually pushed, so the save stack stays balanced in both cases.
        canvas.save();
        if (alpha < 0.99f) {
            canvas.saveLayerAlpha(0f, 0f, w, h, Math.max(1, (int) (255 * alpha)),
                    Canvas.ALL_SAVE_FLAG);
        }
        for (int i = 0; i < 10; i++) {
            float sx = slotX(i);
            float sy = slotY(i);
            ShapeDrawer.fillOval(canvas, paint, sx - 26f, sy - 26f, sx + 26f, sy + 26f,
                    engine.selectedColor == i ? 0xFFF9F4EA : 0xBEFFFFFF);
            ShapeDrawer.fillOval(canvas, paint, sx - 21f, sy - 21f, sx + 21f, sy + 21f,
                    YanErStoryEngine.PALETTE[i]);
            if (engine.selectedColor == i) {
                ShapeDrawer.applyStrokePaint(paint, 0xFF986F85, 3f);
                canvas.drawCircle(sx, sy, 25f, paint);
            }
        }
        drawStartButton(canvas, w, h, time);
        if (alpha < 0.99f) {
            canvas.restore();
        }
        canvas.restore();
    }

    /**
     * Capture callback for the memory recorder: it draws the same sky, ground and overlays as
     * onDraw, but without the view's offset and scale, the sheet, the slots, the menu or the
     * celebration.
     */
    private void drawScene(Canvas canvas) {
        inRender = true;
        try {
            float w = layout.scaledWidth;
            float h = layout.scaledHeight;
            float time = engine.elapsed;
            float gardenAmount = engine.gardenVisibility();
            SceneLayers.drawSky(canvas, paint, w, h, time, gardenAmount);
            canvas.save();
            // Pivot at (w/2, 0.51h), zoom by horizonScale, then shift so world x horizonY lands at
            // the pivot; screenToWorldX/Y invert exactly this.
            canvas.translate(w * 0.5f, h * 0.51f);
            canvas.scale(engine.horizonScale, engine.horizonScale);
            canvas.translate(-engine.horizonY, -h * 0.51f);
            SceneLayers.drawGround(canvas, paint, h, time, gardenAmount);
            drawOverlays(canvas, h, time, gardenAmount);
            canvas.restore();
        } finally {
            inRender = false;
        }
    }

    private void drawStartButton(Canvas canvas, float w, float h, float time) {
        // During coloring the button fades in over PULSE_DURATION of stageTime; in other stages it
        // is drawn fully shown.
        float duration = engine.isColoring()
                ? YanErStoryEngine.clamp(engine.stageTime / PULSE_DURATION, 0f, 1f) : 1f;
        float eased = YanErStoryEngine.smoothstep(duration);
        float buttonWidth = bellWidth(w);
        float bellHeight = 59f;
        float halfW = buttonWidth * 0.5f;
        float halfH = bellHeight * 0.5f;
        float left = w * 0.5f - halfW;
        float right = w * 0.5f + halfW;
        float top = bellBaseY(h) - halfH;
        float bottom = bellBaseY(h) + halfH;
        // Grows from 0.86 at the start to exactly 1.0 at the end, because sin(π) is 0; the sine
        // term adds up to 0.07 of overshoot in between.
        float pulse = 0.86f + 0.14f * eased + (float) Math.sin(duration * Math.PI) * 0.07f;
        int alpha = Math.max(1, Math.min(255, Math.round(255f * eased)));
        // Layer bounds are padded by 24/22 to take in the shadow and border; restoreToCount(layer)
        // also undoes the translate and scales below.
        int layer = canvas.saveLayerAlpha(left - 24f, top - 22f,
                right + 24f, bottom + 22f, alpha,
                Canvas.ALL_SAVE_FLAG);
        // The button rises 13 units into place as it fades in.
        canvas.translate(w * 0.5f, bellBaseY(h) + (1f - eased) * 13f);
        canvas.scale(pulse, pulse);
        canvas.scale(1f - easedHold * 0.035f, 1f - easedHold * 0.035f);
        float localLeft = -buttonWidth * 0.5f;
        float localTop = -halfH;
        float localRight = halfW;
        float localBottom = halfH;

        // Offset drop shadow, then a white border 4 units larger than the button body.
        ShapeDrawer.fillRoundRect(canvas, paint, localLeft + 1f, localTop + 7f,
                localRight + 1f, localBottom + 8f, 29.5f, 0x2854475B);
        ShapeDrawer.fillRoundRect(canvas, paint, localLeft - 4f, localTop - 4f,
                localRight + 4f, localBottom + 4f, 33.5f, 0xEEFFFFFF);
        ShapeDrawer.applyFillPaint(paint, 0xFFFFB96A);
        // The diagonal gradient overrides the fill colour set just before; the shader is cleared
        // right after because the Paint is shared.
        paint.setShader(new LinearGradient(localLeft, localTop, localRight, localBottom,
                0xFFFF956A, 0xFFFFC968, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(localLeft, localTop, localRight, localBottom, 29.5f, 29.5f, paint);
        paint.setShader(null);
        ShapeDrawer.fillRoundRect(canvas, paint, localLeft + 13f, localTop + 7f,
                localRight - 13f, localTop + 14f, 4f, 0x57FFFFFF);

        // The left dot breathes by ±1.2 in radius with elapsed story time.
        float dotPulse = (float) Math.sin(time * 2.8f) * 1.2f;
        ShapeDrawer.applyFillPaint(paint, 0xD9FFF8E1);
        canvas.drawCircle(localLeft + 30f, -2f, 8f + dotPulse, paint);
        ShapeDrawer.applyFillPaint(paint, 0xC7FFFFFF);
        canvas.drawCircle(localLeft + 48f, -15f, 3f, paint);

        // An arrow drawn from three stroked lines on a faint circle near the right end.
        float iconX = localRight - 31f;
        ShapeDrawer.applyFillPaint(paint, 0x62FFFFFF);
        canvas.drawCircle(iconX, 0f, 18f, paint);
        ShapeDrawer.applyStrokePaint(paint, 0xFF9D696A, 3.6f);
        canvas.drawLine(iconX - 7f, 0f, iconX + 7f, 0f, paint);
        canvas.drawLine(iconX + 1f, -7f, iconX + 8f, 0f, paint);
        canvas.drawLine(iconX + 8f, 0f, iconX + 1f, 7f, paint);

        ShapeDrawer.applyFillPaint(paint, 0xFF794B51);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextSize(25f);
        canvas.drawText("开始", -1f, 8.5f, paint);
        canvas.restoreToCount(layer);
    }

    private void drawOverlays(Canvas canvas, float h, float time, float gardenAmount) {
        // Drawn in world coordinates; the bell figure and its ripples are centred at world x 400.
        float bellY = bellCenterY();
        float ground = h * 0.785f;
        float figureX = 400f;
        ShapeDrawer.drawFrame(canvas, paint, figureX, bellY, 1f);
        ShapeDrawer.drawFigure(canvas, paint, figureX, bellY, 1f, engine.canvasColors,
                time, engine.timeSinceBell, engine.bellStrength);
        ShapeDrawer.drawRipples(canvas, paint, figureX, bellY, engine.timeSinceHit,
                engine.lastBellStrength);

        if (isPlayStage()) {
            // While the mallet is dragged it follows the finger and tilts to -35; otherwise it
            // rests at bellX/bellY.
            float malletX = touchMode == MODE_DRAG_MALLET ? dragX : bellX();
            float malletY = touchMode == MODE_DRAG_MALLET ? dragY : bellY();
            ShapeDrawer.drawPole(canvas, paint, malletX, malletY,
                    touchMode == MODE_DRAG_MALLET ? -35f : -19f, 0.76f);
            // In EXPERIMENT, once the current line has finished, the mallet needs a hint while no
            // bell has been heard yet, or ears are covered awaiting the second bell, or ears are
            // uncovered after the second bell awaiting the third.
            boolean needActivity = engine.stage == YanErStoryEngine.Stage.EXPERIMENT
                    && engine.isLineFinished()
                    && (!engine.firstBellHeard
                    || (engine.earsCovered && !engine.secondBellHeard)
                    || (!engine.earsCovered && engine.secondBellHeard
                    && !engine.thirdBellHeard));
            // In PLAY_BELL the mallet is hinted only until the first ring.
            if ((engine.stage == YanErStoryEngine.Stage.PLAY_BELL
                    && engine.bellCount == 0 && engine.isLineFinished()) || needActivity) {
                drawPulseRing(canvas, malletX, malletY, time);
            }
        }

        float reveal = engine.isMidStory();
        if (reveal > 0f) {
            float cueY = engine.figureY;
            // Per-stage step value for the thief scenery; stages not listed get 0.
            float thiefStep = engine.stage == YanErStoryEngine.Stage.THIEF_ENTERS ? 0.48f
                    : engine.stage == YanErStoryEngine.Stage.EXPERIMENT_INTRO ? 0.52f
                    : engine.stage == YanErStoryEngine.Stage.CAN_NOT_MOVE ? 0.07f : 0f;
            // In the four listed stages this ramps from 0 to 1 over the first 0.70 s of the stage.
            float npcHeard = (engine.stage == YanErStoryEngine.Stage.COVER_EARS
                    || engine.stage == YanErStoryEngine.Stage.OUTSIDE_HEARS
                    || engine.stage == YanErStoryEngine.Stage.PEOPLE_COME
                    || engine.stage == YanErStoryEngine.Stage.STORY_REVEAL)
                    ? YanErStoryEngine.smoothstep(engine.stageTime / 0.70f) : 0f;
            float thiefSeen = (engine.stage == YanErStoryEngine.Stage.WITH_HAMMER
                    || engine.stage == YanErStoryEngine.Stage.LOUD_BELL) ? 1f : 0f;
            SceneLayers.drawScenery(canvas, paint, cueY, ground, time, thiefStep,
                    npcHeard, thiefSeen, engine.isMidStory(), engine.facing > 0f, engine.bellSwing());
        }

        if (engine.stage == YanErStoryEngine.Stage.OUTSIDE_HEARS
                || engine.stage == YanErStoryEngine.Stage.PEOPLE_COME
                || engine.stage == YanErStoryEngine.Stage.STORY_REVEAL) {
            // The curtain is open only in OUTSIDE_HEARS; in PEOPLE_COME and STORY_REVEAL openness
            // is 0.
            float openness = engine.stage == YanErStoryEngine.Stage.OUTSIDE_HEARS ? 1f : 0f;
            SceneLayers.drawCurtain(canvas, paint, 1080f, ground, time, openness);
            // In STORY_REVEAL the thief slides from 1000 to 1200 over 2.8 s; otherwise it stays at
            // 1000.
            float thiefX = engine.stage == YanErStoryEngine.Stage.STORY_REVEAL
                    ? 1000f + YanErStoryEngine.smoothstep(engine.stageTime / 2.80f) * 200f
                    : 1000f;
            SceneLayers.drawStrip(canvas, paint, thiefX, ground, time, true, 0f, openness);
            float crowdX;
            // PEOPLE_COME and STORY_REVEAL both follow engine.crowdX shifted by 70; OUTSIDE_HEARS
            // keeps the crowd fixed at 1180.
            if (engine.stage == YanErStoryEngine.Stage.STORY_REVEAL) {
                crowdX = engine.crowdX + 70f;
            } else {
                crowdX = engine.stage == YanErStoryEngine.Stage.PEOPLE_COME
                        ? engine.crowdX + 70f : 1180f;
            }
            SceneLayers.drawStrip(canvas, paint, crowdX, ground, time, false, 0f, openness);
        }
        if (engine.stage == YanErStoryEngine.Stage.EXPERIMENT_INTRO
                || engine.stage == YanErStoryEngine.Stage.EXPERIMENT) {
            // The figure at world x 578 reacts for 1 s after a hit: 0.03 with ears covered, 1
            // otherwise.
            SceneLayers.drawStrip(canvas, paint, 578f, ground, time, false,
                    engine.coverAmount, engine.timeSinceHit < 1f
                            ? (engine.earsCovered ? 0.03f : 1f) : 0f);
            SceneLayers.drawStrip(canvas, paint, 780f, ground, time, true,
                    0f, engine.timeSinceHit < 1f ? 1f : 0f);
            // The two points where the player should tap the figure to cover or uncover the ears;
            // the ring sits over the tap zone that onTouchEvent checks around x 578.
            boolean txPhase1 = engine.firstBellHeard && !engine.earsCovered
                    && !engine.secondBellHeard && engine.isLineFinished();
            boolean txPhase2 = engine.secondBellHeard && engine.coverLineShown
                    && engine.earsCovered && !engine.thirdBellHeard;
            if (engine.stage == YanErStoryEngine.Stage.EXPERIMENT && (txPhase1 || txPhase2)) {
                drawPulseRing(canvas, 578f, ground - 112f, time);
            }
        } else if (engine.stage == YanErStoryEngine.Stage.GARDEN_TRANSITION) {
            float gardenTransition = engine.gardenTransitionProgress();
            // The gate value stays 1 until the transition reaches 0.999, then drops to 0.
            float gardenGate = gardenTransition >= 0.999f ? 0f : 1f;
            float gardenTop = engine.sceneTopY(false);
            float gardenBottom = engine.sceneTopY(true);
            SceneLayers.drawGardenPanel(canvas, paint, gardenTop, ground, time, false, 0f, 0f, gardenGate);
            SceneLayers.drawGardenPanel(canvas, paint, gardenBottom, ground, time, true, 0f, 0f, gardenGate);
        }
        float worldAlpha = gardenAmount;
        if (worldAlpha > 0.01f) {
            // The layer is pushed only while the garden is partly visible; at full visibility the
            // animals draw straight to the canvas.
            boolean offscreen = worldAlpha < 0.999f;
            if (offscreen) {
                canvas.saveLayerAlpha(-1500f, ground - 520f, 2600f, ground + 600f,
                        Math.max(1, (int) (255f * worldAlpha)), Canvas.ALL_SAVE_FLAG);
            }
            YanErGardenAnimalRuntime garden = engine.garden;
            YanErGardenAnimalRuntime.GardenAnimal dove = garden.dove;
            YanErGardenAnimalRuntime.GardenAnimal dog = garden.puppy;
            YanErGardenAnimalRuntime.GardenAnimal toad = garden.frog;
            YanErPainter.drawMirroredClockDetailed(canvas, paint, dove.x,
                    ground + dove.homeY, time, dove.getAlpha(),
                    dove.mirrored, dove.lift, dove.flip);
            YanErPainter.drawClockDetailed(canvas, paint, dog.x, ground + dog.homeY,
                    time, dog.getAlpha(), dog.mirrored, dog.lift, dog.flip);
            YanErPainter.drawPanelDetailed(canvas, paint, toad.x, ground + toad.homeY,
                    time, toad.getAlpha(), toad.mirrored, toad.lift, toad.flip);
            if (offscreen) canvas.restore();
        }
    }

    /**
     * Stroked ring of radius 33 that pulses by ±6% at 3 radians per second of story time.
     */
    private void drawPulseRing(Canvas canvas, float x, float y, float time) {
        // 录制画面时不画提示环
        if (inRender) return;
        float pulse = 1f + (float) Math.sin(time * 3f) * 0.06f;
        ShapeDrawer.applyStrokePaint(paint, 0xA9F9E4AD, 2.8f);
        canvas.drawCircle(x, y, 33f * pulse, paint);
    }

    /**
     * Resting world position of the mallet, 164 to the right of the bell figure at x 400.
     */
    private float bellX() {
        return 400f + 164f;
    }

    private float bellY() {
        return bellCenterY() - 45f;
    }

    /**
     * The head is a box 94 wide around the rest point; the handle is a slanted strip for dy 16..81
     * whose centre moves 0.34 right per unit down. At dy 50 the centre is dx 12.24, so dx from
     * -10.76 to 35.24 hits.
     */
    private boolean isOnMallet(float x, float y) {
        float dx = x - bellX();
        float dy = y - bellY();
        boolean head = Math.abs(dx) < 47f && dy > -30f && dy < 33f;
        boolean handle = dy >= 16f && dy <= 81f && Math.abs(dx - (dy - 14f) * 0.34f) < 23f;
        return head || handle;
    }

    /**
     * Celebration figure drawn 108 units above the given centre; its scale is 0.54 of the given
     * scale capped at 1.1, so scale 2 gives 1.08 and scale 3 gives 1.1.
     */
    private void drawBackdrop(Canvas canvas, float cx, float cy,
                              float scale, float alpha) {
        ShapeDrawer.drawFigure(canvas, paint, cx, cy - 108f, Math.min(1.1f, scale * 0.54f),
                engine.canvasColors, alpha, 30f, 0f);
    }

    private void finishActivity() {
        // Does nothing when the view is not hosted directly by an Activity, and never finishes one
        // that is already finishing.
        if (!(getContext() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) getContext();
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Samples 12 evenly spaced points along the move, excluding the start point, and shifts each
     * 20 units left before testing it against the bell box.
     */
    private boolean crossesBell(float lastX, float lastY, float x, float y) {
        for (int step = 1; step <= 12; step++) {
            float progress = step / 12f;
            float sampleX = lastX + (x - lastX) * progress;
            sampleX -= 20f;
            float sampleY = lastY + (y - lastY) * progress;
            if (isNearBell(sampleX, sampleY)) {
                return true;
            }
        }
        return false;
    }

    private void dragMallet(float x, float y) {
        float previousX = dragX;
        float previousY = dragY;

        // Mallet position is its rest point plus the finger's displacement since the press,
        // clamped to x 275..615 and to 145 above through 168 below the bell centre.
        dragX = YanErStoryEngine.clamp(bellX() + x - touchDownX, 275f, 615f);
        dragY = YanErStoryEngine.clamp(bellY() + y - touchDownY,
                bellCenterY() - 145f, bellCenterY() + 168f);

        float movedX = dragX - previousX;
        float movedY = dragY - previousY;
        dragDistance += Math.abs(movedX) + Math.abs(movedY);

        // A swipe rings at most once per gesture, and only after 18 units of travel with a sampled
        // point crossing the bell.
        if (!dragTriggered && dragDistance >= 18f && isPlayStage()
                && crossesBell(previousX, previousY, dragX, dragY)) {
            // Longer swipes ring harder: 18 units gives 0.326, 42 gives 0.44, and 200 would give
            // 1.19 but is clamped to 0.95.
            float strength = YanErStoryEngine.clamp(0.24f + dragDistance / 210f, 0.25f, 0.95f);
            // Muffling is updated only when the engine accepts the ring.
            if (engine.ringBell(strength, false)) {
                dragTriggered = true;
                audio.setBellMuffled(engine.earsCovered);
            }
        }
    }

    /**
     * Axis-aligned box of ±110 by ±118 around the bell figure at world x 400.
     */
    private boolean isNearBell(float x, float y) {
        float bellCenterX = 400f;
        return Math.abs(x - bellCenterX) < 110f && Math.abs(y - bellCenterY()) < 118f;
    }

    void onResume() {
        running = true;
        // Zeroing this makes the first frame after resume use a time step of 0, so the pause
        // doesn't advance the story.
        lastFrameMillis = 0L;
        celebration.onShow();
        audio.resume();
        postInvalidateOnAnimation();
    }

    /**
     * Pauses audio and hides the celebration so onResume can bring them back.
     */
    void onPause() {
        // Clearing running stops engine updates, periodic saves, capture and the redraw loop at
        // the end of onDraw.
        running = false;
        stateStore.saveImmediately(engine);
        celebration.onHide();
        audio.pause();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // The time step is capped at 0.05 s, so a 200 ms stall advances the story by only 50 ms.
        float dt = lastFrameMillis == 0L ? 0f : Math.min(0.05f, (now - lastFrameMillis) / 1000f);
        lastFrameMillis = now;

        // Reports the visible world x range to the engine: with width 800, horizonScale 2 and
        // horizonY 400 the half span is 200, giving 200..600.
        if (layout.scaledWidth > 0f && engine.horizonScale > 0.01f) {
            float visibleRadius = layout.scaledWidth * 0.5f / engine.horizonScale;
            engine.onDrag(engine.horizonY - visibleRadius, engine.horizonY + visibleRadius);
        }
        if (running) {
            engine.update(dt);
            hintTimer += dt;
            if (hintTimer >= 6f) {
                hintTimer = 0f;
                stateStore.save(engine);
            }
        }

        boolean pressing = held && engine.isColoring();
        // 按下时收缩得快，松开时回弹得慢
        float target = pressing ? 1f : 0f;
        // Exponential approach to the target; at about 16.7 ms per frame it closes 33% of the gap
        // per frame while pressing and 22% while releasing.
        easedHold += (target - easedHold) * Math.min(1f, dt * (target > 0f ? 20f : 13f));

        float w = layout.scaledWidth;
        float h = layout.scaledHeight;
        float time = engine.elapsed;
        canvas.save();
        // Design-space transform; everything up to the final restore is drawn in design units.
        canvas.translate(layout.getOffsetX(), layout.getOffsetY());
        canvas.scale(layout.getScale(), layout.getScale());

        float gardenAmount = engine.gardenVisibility();
        SceneLayers.drawSky(canvas, paint, w, h, time, gardenAmount);
        canvas.save();
        canvas.translate(w * 0.5f, h * 0.51f);
        canvas.scale(engine.horizonScale, engine.horizonScale);
        canvas.translate(-engine.horizonY, -h * 0.51f);
        SceneLayers.drawGround(canvas, paint, h, time, gardenAmount);
        // The sheet is opaque in COLORING, fades out over 1.6 s in ARRIVAL and is hidden
        // otherwise; it is drawn in world space while the slots are drawn in design space after
        // the restore.
        float sheetAlpha = engine.stage == YanErStoryEngine.Stage.COLORING
                ? 1f
                : (engine.stage == YanErStoryEngine.Stage.ARRIVAL
                ? 1f - YanErStoryEngine.smoothstep(engine.stageTime / 1.6f) : 0f);
        drawPaperSheet(canvas, h, sheetAlpha);
        drawOverlays(canvas, h, time, gardenAmount);
        canvas.restore();
        if (sheetAlpha > 0.01f) {
            drawSlots(canvas, w, h, time, sheetAlpha);
        }
        // The icon menu is hidden for the whole END stage, where the celebration takes over.
        if (engine.stage != YanErStoryEngine.Stage.END) {
            menu.draw(canvas, w, audio.isSoundEnabled());
        }
        if (engine.stage == YanErStoryEngine.Stage.END) {
            celebration.start();
            boolean finalLineFinished = audio.isLineDone(YanErCopy.Line.FINISH);
            // Paused frames advance the celebration by 0; the final line's completion and its
            // negation are passed as two separate flags.
            celebration.advance(
                    running ? dt : 0f,
                    finalLineFinished,
                    !finalLineFinished
            );
            celebration.drawCelebration(canvas, paint, w, h, time, celebrationRenderer);
        }
        canvas.restore();

        // Capture runs only in normal play, while running and after the layout has a size.
        if (running && memoryRecorder != null && layout.scaledWidth > 0f
                && layout.scaledHeight > 0f) {
            // Leaving COLORING resets the recording, so frames from coloring are dropped and
            // recording restarts with the story.
            if (lastStage == YanErStoryEngine.Stage.COLORING
                    && engine.stage != YanErStoryEngine.Stage.COLORING) {
                memoryRecorder.reset();
            }
            lastStage = engine.stage;
            float captureTime = engine.stageTime;
            // Each frame is tagged with the stage name and stage time, and with whether no touch
            // gesture is active.
            memoryRecorder.capture(lastStage.name(), captureTime, 0,
                    touchMode == MODE_NONE, layout.scaledWidth, layout.scaledHeight,
                    this::drawScene);
        }
        if (running && celebration.isFinished() && !finishPosted) {
            finishPosted = true;
            // Posting defers the finish until after the current draw pass.
            post(this::finishActivity);
        }
        // The frame loop keeps itself going only while running and attached to a window; onResume
        // restarts it.
        if (running && getWindowToken() != null) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        layout.setScreenSize(w, h);
    }

    /**
     * All touches are swallowed during END. rawX/rawY are design coordinates used for the menu,
     * slots, start button and end card; x/y are world coordinates used for the mallet, bell and
     * experiment figure.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (engine.stage == YanErStoryEngine.Stage.END) {
            return true;
        }
        float rawX = layout.toDesignX(event.getX());
        float rawY = layout.toDesignY(event.getY());
        float x = screenToWorldX(rawX);
        float y = screenToWorldY(rawY);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                held = false;
                // The menu has priority over every story touch.
                if (menu.beginPress(rawX, rawY, layout.scaledWidth)) {
                    touchMode = MODE_NONE;
                    return true;
                }
                if (engine.stage == YanErStoryEngine.Stage.END) {
                    touchMode = MODE_END_TAP;
                    return true;
                }
                // During coloring a press selects a slot, arms the start button, or paints the
                // region under the finger; the paper area is ±115 by ±162 around (w/2,
                // bellCenterY()), passed to regionAt as offsets from that centre.
                if (engine.isColoring()) {
                    int slot = hitSlot(rawX, rawY);
                    if (slot >= 0) {
                        engine.selectColor(slot);
                        touchMode = MODE_PRESS_SLOT;
                    } else if (isOnBell(rawX, rawY, layout.scaledWidth, layout.scaledHeight)) {
                        touchMode = MODE_STRIKE;
                        held = true;
                        invalidate();
                    } else {
                        float paperX = rawX - layout.scaledWidth * 0.5f;
                        float paperY = rawY - bellCenterY();
                        if (Math.abs(paperX) < 115f && Math.abs(paperY) < 162f) {
                            int cell = ShapeDrawer.regionAt(paperX, paperY);
                            engine.paintCell(cell);
                            touchMode = MODE_PRESS_SLOT;
                        }
                    }
                    break;
                }
                if (isPlayStage() && isOnMallet(x, y)) {
                    touchMode = MODE_DRAG_MALLET;
                    touchDownX = x;
                    touchDownY = y;
                    // The drag starts from the mallet's rest point, so dragMallet measures
                    // displacement from there.
                    dragX = bellX();
                    dragY = bellY();
                    dragDistance = 0f;
                    dragTriggered = false;
                    invalidate();
                    break;
                }
                // Tap zone on the experiment figure: world x 578 ±61, and vertically ±86 around
                // 129 above the ground line at 78.5% of design height.
                if (engine.stage == YanErStoryEngine.Stage.EXPERIMENT
                        && Math.abs(x - 578f) < 61f
                        && Math.abs(y - (layout.scaledHeight * 0.785f - 129f)) < 86f) {
                    touchMode = MODE_TAP_EXPERIMENT;
                    break;
                }
                if (isPlayStage() && isNearBell(x, y)) {
                    touchMode = MODE_DRAG_BELL;
                    break;
                }
                touchMode = MODE_NONE;
                break;

            case MotionEvent.ACTION_MOVE:
                if (menu.isPressed()) {
                    menu.updatePressTarget(rawX, rawY, layout.scaledWidth);
                } else if (touchMode == MODE_STRIKE) {
                    held = isOnBell(rawX, rawY, layout.scaledWidth, layout.scaledHeight);
                    invalidate();
                } else if (touchMode == MODE_DRAG_MALLET) {
                    dragMallet(x, y);
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
                held = false;
                if (menu.isPressed()) {
                    int action = menu.endPress(rawX, rawY, layout.scaledWidth);
                    touchMode = MODE_NONE;
                    // Menu results: 1 finishes the activity, 2 toggles sound, 3 replays the line.
                    if (action == 1) {
                        if (getContext() instanceof Activity) {
                            ((Activity) getContext()).finish();
                        }
                    } else if (action == 2) {
                        audio.toggleSound();
                    } else if (action == 3) {
                        audio.replayLine();
                    }
                    break;
                }
                // A final drag update lets the release position still ring the bell.
                if (touchMode == MODE_DRAG_MALLET) {
                    dragMallet(x, y);
                }
                // The end card advances to the next round only on a release inside the card after
                // the final line has finished and at least 1.25 s after the recorded press time.
                if (touchMode == MODE_END_TAP && engine.stage == YanErStoryEngine.Stage.END
                        && StoryEndingCard.isInsideCard(rawX, rawY, layout.scaledWidth, layout.scaledHeight)
                        && engine.isLineFinished() && pressStartTime >= 0f
                        && engine.stageTime - pressStartTime >= 1.25f) {
                    engine.nextRound();
                    audio.clearBellMuffled();
                    touchMode = MODE_NONE;
                    dragTriggered = false;
                    invalidate();
                    break;
                }
                // The release must also land on the button, so pressing and sliding off cancels
                // the start.
                if (touchMode == MODE_STRIKE && engine.isColoring()
                        && isOnBell(rawX, rawY, layout.scaledWidth, layout.scaledHeight)) {
                    // 只有在开始按钮上抬起才开始故事
                    engine.beginStory();
                    touchMode = MODE_NONE;
                    dragTriggered = false;
                    invalidate();
                    break;
                }
                if (touchMode == MODE_TAP_EXPERIMENT && engine.stage == YanErStoryEngine.Stage.EXPERIMENT) {
                    engine.toggleEars();
                    audio.setBellMuffled(engine.earsCovered);
                } else if ((touchMode == MODE_DRAG_BELL || touchMode == MODE_DRAG_MALLET)
                        && isPlayStage()
                        && (touchMode == MODE_DRAG_BELL
                        || (touchMode == MODE_DRAG_MALLET && !dragTriggered && dragDistance < 12f))) {
                    if (engine.ringBell(0.52f, false)) {
                        audio.setBellMuffled(engine.earsCovered);
                    }
                }
                touchMode = MODE_NONE;
                dragTriggered = false;
                invalidate();
                break;

            // Cancel drops every gesture state without acting on it.
            case MotionEvent.ACTION_CANCEL:
                if (menu.isPressed()) {
                    menu.reset();
                }
                touchMode = MODE_NONE;
                dragTriggered = false;
                held = false;
                invalidate();
                break;
            default:
                break;
        }
        // The view consumes every touch event, so it receives the whole gesture.
        return true;
    }

    /**
     * Clears touch and hold state so nothing stays pressed when the view returns. The state is
     * saved now, then audio is released and the celebration disposed (the host calls this on
     * destroy).
     */
    void onStop() {
        running = false;
        touchMode = MODE_NONE;
        dragTriggered = false;
        held = false;
        // Resetting easedHold as well keeps the start button from being drawn shrunk when the view
        // returns.
        easedHold = 0f;
        stateStore.saveImmediately(engine);
        celebration.dispose();
        audio.release();
    }
}

/*
 * Runs a canvas-drawn interactive story in which a child colours an elephant and then weighs it
 * using a boat and stones. Each frame, onDraw advances CaoChongStoryEngine by a clamped time step.
 * It then paints the colouring panel, the scene, or a crossfade between them, followed by the icon
 * bar or the ending celebration. onTouchEvent turns presses into one gesture mode per finger-down,
 * and that mode decides which engine method the move and up events call. Engine callbacks play
 * audio and save progress through CaoChongStorage. The frame loop keeps itself going with
 * postInvalidateOnAnimation only while running is true.
 */
package com.renriren.story.caochongchengxiang;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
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

import java.util.List;
import java.util.Locale;

final class CaoChongStoryView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScreenScaler viewport = new ScreenScaler();
    private final StoryIconBar overlay = new StoryIconBar();
    private final CaoChongAudio audio;
    private final CaoChongStorage storage;
    private final CaoChongStoryEngine story;
    private final StoryMemoryRecorder memoryRecorder;
    private final StoryEndingCelebration celebration;
    private final StoryEndingCelebration.FigureDrawer celebrationDrawer;
    /**
     * Uptime in milliseconds of the previous frame. Zero means the next frame uses a zero time
     * step, and resume() resets it so that a long pause does not become one large step.
     */
    private long lastFrameTime;
    private boolean running = true;
    /**
     * Active touch gesture for the current finger-down, one of the MODE constants. It is reset to
     * MODE_ZERO on down, up and cancel.
     */
    private int gesture = 0;
    /**
     * arrowId of the stone being dragged out of the boat in MODE_FOUR, or -1. drawScene skips
     * drawing that stone in the boat while it is held.
     */
    private int selectedStone = -1;
    /**
     * Pile index 0 to 2 of the stone being dragged in MODE_THREE or MODE_FOUR, or -1. It selects
     * the dragged stone's look and the pile that dropStone takes from.
     */
    private int selectedSlot = -1;
    /**
     * Latest design-space finger position. A dragged stone is drawn here during MODE_THREE and
     * MODE_FOUR.
     */
    private float pressX;
    private float pressY;
    /**
     * X at the previous move event. MODE_ONE feeds only the change since then to advanceLeave.
     */
    private float dragX;
    /**
     * Horizontal distance between the finger and the steelyard weight at the moment it was
     * grabbed. Subtracting it keeps the weight from jumping under the finger.
     */
    private float dragOffset;
    private float downX;
    private float downY;
    private boolean moved;
    /**
     * Opacity, from 0 to 1, of the start button. It fades in once any part is coloured, and a
     * press counts only above 0.15.
     */
    private float hintAlpha;
    /**
     * Set once the celebration ends so finishIfNeeded is posted only one time.
     */
    private boolean finishRequested;
    /**
     * True only inside drawPreview. While set, drawScene leaves out the waterline hint, placement
     * rings, weigh peg and instruction text.
     */
    private boolean drawingPreview;

    // Touch gestures: 1 drag the elephant on/off the boat, 2 mark the waterline,
    // 3 drag a stone from a pile, 4 drag a stone out of the boat, 5 move the steelyard weight.
    private static final int MODE_ZERO = 0;
    /**
     * These values are also passed to StoryScene.drawCharacter as character and pose codes.
     */
    private static final int MODE_ONE = 1;
    private static final int MODE_TWO = 2;
    private static final int MODE_THREE = 3;
    private static final int MODE_FOUR = 4;
    private static final int MODE_FIVE = 5;

    /**
     * Seconds the start button takes to fade from 0 to 1. At 60 fps each frame adds about 0.0167 /
     * 0.43 ≈ 0.039, so the fade takes about 26 frames.
     */
    private static final float FADE_SECONDS = 0.43f;
    /**
     * The start button's size and its offset from the bottom. Both drawColorPanel and the press
     * test in onTouchEvent read these, so they must stay in step.
     */
    private static final float BUTTON_HEIGHT = 58;
    /**
     * Distance from the bottom edge to the top and bottom rows of palette swatches.
     */
    private static final float TOP_ROW_OFFSET = 204;
    private static final float BOTTOM_ROW_OFFSET = 120;
    private static final float BUTTON_OFFSET = 54;

    /**
     * An empty or null initialStage starts a normal run that records memory previews and enables
     * the celebration flag. A stage name jumps directly to that stage for preview or debugging.
     */
    CaoChongStoryView(Context context, String initialStage) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setContentDescription("曹冲称象互动故事，为大象涂色，和曹冲一起用船称象。");
        audio = new CaoChongAudio(context);
        storage = new CaoChongStorage(context);
        memoryRecorder = initialStage == null || initialStage.isEmpty()
                ? new StoryMemoryRecorder(context, StoryScript.elephantWeighingStory()) : null;
        celebration = new StoryEndingCelebration(context, "caochongchengxiang", "曹冲称象", StoryEndingCelebration.Theme.RIVER,
                initialStage == null || initialStage.isEmpty());
        // The engine talks back to the view only through this host. Every state change is saved
        // right away, and the checks for whether the intro or a line has finished come from audio
        // playback.
        story = new CaoChongStoryEngine(new CaoChongStoryEngine.Host() {
            @Override
            public void playClip(String assetName) {
                audio.selectColor(assetName);
            }

            @Override
            public void onAwakenStarted() {
                audio.playIntro();
            }

            @Override
            public boolean isSpeechDone() {
                return audio.isIntroIdle();
            }

            @Override
            public boolean canShowLine(CaoChongCopy.Line line) {
                return audio.isLineFinished(line);
            }

            @Override
            public void playMusic(CaoChongStoryEngine.Music music) {
                audio.playMusic(music);
            }

            @Override
            public void playCue(CaoChongStoryEngine.Cue cue) {
                audio.playSfx(cue);
            }

            @Override
            public void onLine(CaoChongCopy.Line line) {
                audio.playVoice(line);
            }

            @Override
            public void onStateChanged() {
                storage.save(story);
            }
        });
        // The celebration draws the coloured elephant through drawAt, which caps the figure's
        // scale to the screen width.
        celebrationDrawer = (canvas, x, y, scale, time) -> drawAt(canvas, x, y, scale, time);
        // Saved progress is loaded first so that a requested initialStage below overrides it.
        storage.load(story);
        if (initialStage != null && !initialStage.isEmpty()) {
            try {
                // The name is matched upper-case with Locale.US, so "stones" selects STONES. An
                // unknown name throws IllegalArgumentException, which is ignored, and the loaded
                // stage stays.
                CaoChongStoryEngine.Stage stage = CaoChongStoryEngine.Stage.valueOf(initialStage.toUpperCase(Locale.US));
                story.stage = stage;
                if (stage != CaoChongStoryEngine.Stage.COLORING) {
                    // Any stage past colouring needs a fully coloured elephant, so all seven part
                    // bits are set. The waterline counts as marked, and the boat as ready, only
                    // for stages after MARK.
                    story.colorState.mask = 0b1111111;
                    story.marked = stage.ordinal() > CaoChongStoryEngine.Stage.MARK.ordinal();
                    story.scale.ready = story.marked;
                }
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Called after the stage has been overridden, so the engine restarts in the stage that was
        // chosen.
        story.restart();
    }

    /**
     * Restarts the frame loop, which onDraw stops posting while running is false.
     */
    void resume() {
        running = true;
        lastFrameTime = 0;
        audio.resume();
        celebration.onShow();
        postInvalidateOnAnimation();
    }

    /**
     * After release the view must not be resumed, because the celebration and audio have been
     * disposed.
     */
    void release() {
        running = false;
        celebration.dispose();
        audio.release();
    }

    void pause() {
        running = false;
        celebration.onHide();
        audio.pause();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewport.setScreenSize(w, h);
    }

    /**
     * Runs one frame. It advances the engine and fades while running, then draws everything in
     * design coordinates through the viewport transform. It may record a preview or request
     * finishing, and then schedules the next frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // The step is capped at 0.05 s. For example, a 120 ms stall advances the story by only
        // 0.05 s, which keeps animations and timers from skipping ahead.
        float dt = lastFrameTime == 0 ? 0 : Math.min(0.05f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        if (running) {
            story.update(dt);
            if (story.stage == CaoChongStoryEngine.Stage.COLORING) {
                // The hint opacity is reset to 0 whenever no part is coloured, so the button fades
                // in again from nothing.
                if (story.colorState.hasAnyPart()) {
                    hintAlpha = Math.min(1, hintAlpha + dt / FADE_SECONDS);
                } else {
                    hintAlpha = 0;
                }
            }
            if (story.stage == CaoChongStoryEngine.Stage.END) {
                // start() is called on every END frame. advance() uses the ending line's playback
                // state to pace the celebration.
                celebration.start();
                celebration.advance(dt, audio.isLineFinished(CaoChongCopy.Line.END), audio.isVoicePending());
            }
        }
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        float time = story.elapsedTime;
        canvas.save();
        // Translating and then scaling maps design units onto the screen. toDesignX and toDesignY
        // in onTouchEvent apply the reverse of this mapping.
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());
        StoryScene.drawLandscape(canvas, paint, width, height, time);
        StoryScene.drawBubbles(canvas, paint, width, height, time);
        if (story.stage == CaoChongStoryEngine.Stage.COLORING) {
            drawColorPanel(canvas, width, height, time, 1f);
        } else if (story.stage == CaoChongStoryEngine.Stage.AWAKEN) {
            // Crossfade out of colouring. The panel fades out as the scene fades in, driven by the
            // same amount. The large centred elephant, at scale 1.52, glides to its place on the
            // shore at scale 0.6. drawScene is told to hide its own figure so only one elephant is
            // drawn.
            float amount = CaoChongStoryEngine.smoothstep((story.stageTime - 0.75f) / 2.85f);
            drawColorPanel(canvas, width, height, time, 1f - amount);
            drawScene(canvas, width, height, time, amount, true);
            // lerp clamps amount to the range 0 to 1, so the figure stops at the shore even after
            // amount would go past it.
            float cx = lerp(width * 0.54f, scaleLeft(width), amount);
            float cy = lerp(height * 0.6f, height * 0.614f, amount);
            float scale = lerp(1.52f, 0.6f, amount);
            StoryScene.drawFigure(canvas, paint, cx, cy, scale, story.colorState.colors,
                    time, story.colorState.progress, false);
        } else {
            drawScene(canvas, width, height, time, 1f, false);
        }
        if (story.stage != CaoChongStoryEngine.Stage.END) {
            overlay.draw(canvas, width, audio.isSoundEnabled());
        } else {
            celebration.drawCelebration(canvas, paint, width, height, time, celebrationDrawer);
        }
        canvas.restore();
        // Previews are captured only in a normal run and only once the viewport has a size. The
        // idle flag is true when no gesture is active and the story has not been touched.
        if (running && memoryRecorder != null && viewport.scaledWidth > 0 && viewport.scaledHeight > 0) {
            memoryRecorder.capture(story.stage.name(), story.stageTime, MODE_ZERO,
                    gesture == MODE_ZERO && !story.touched, viewport.scaledWidth, viewport.scaledHeight,
                    previewCanvas -> drawPreview(previewCanvas));
        }
        // Finishing is posted rather than done during the draw. If finishIfNeeded finds the view
        // paused, it clears finishRequested so the request is made again after resume.
        if (running && celebration.isFinished() && !finishRequested) {
            finishRequested = true;
            post(this::finishIfNeeded);
        }
        // The loop stops once the view is detached or paused. Nothing redraws it again until
        // resume() posts a new frame.
        if (running && getWindowToken() != null) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * Draws the scene without interactive hints for the memory recorder. The finally block clears
     * drawingPreview and restores the canvas even if drawing throws.
     */
    private void drawPreview(Canvas canvas) {
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        float time = story.elapsedTime;
        canvas.save();
        try {
            drawingPreview = true;
            StoryScene.drawLandscape(canvas, paint, width, height, time);
            StoryScene.drawBubbles(canvas, paint, width, height, time);
            drawScene(canvas, width, height, time, 1f, false);
        } finally {
            drawingPreview = false;
            canvas.restore();
        }
    }

    /**
     * Draws the boat scene with an overall alpha from 0 to 1. Below about 0.995 it draws into an
     * offscreen layer covering the area below 17% of the height. The matching restore at the end
     * of the method depends on the same threshold test.
     */
    private void drawScene(Canvas canvas, float width, float height, float time, float alpha, boolean hideFigure) {
        if (alpha < 0.01f) {
            return;
        }
        if (alpha < 0.995f) {
            canvas.saveLayerAlpha(0, height * 0.17f, width, height, Math.max(1, (int) (alpha * 255)), Canvas.ALL_SAVE_FLAG);
        }
        float boatX = scaleCenter(width);
        // groundY is the fixed waterline. boatY comes from the scale state through cupTop, so the
        // boat sinks as weight is added.
        float groundY = boardScale(height);
        float boatY = cupTop(height);
        StoryScene.drawShoreFlowers(canvas, paint, width, height, time);
        StoryScene.drawBoat(canvas, paint, boatX, boatY, groundY, story.scale.ready, story.scale.weight, time);
        if (story.stage.ordinal() >= CaoChongStoryEngine.Stage.STONES.ordinal()) {
            // Each of the three stone piles is drawn as two offset stones. They are drawn dimmed
            // only while the STONES stage is active.
            for (int slot = 0; slot < 3; slot++) {
                float slotX = slotX(width, slot);
                float slotY = slotY(height, slot);
                for (int side = 0; side < 2; side++) {
                    StoryScene.drawPlant(canvas, paint,
                            slotX + (side == 0 ? -7f : 8f),
                            slotY + (side == 0 ? 1f : -10f),
                            0.75f, slot * 1, story.stage == CaoChongStoryEngine.Stage.STONES ? 0.2f : 0);
                }
            }
        }
        if (story.stage.ordinal() >= CaoChongStoryEngine.Stage.STONES.ordinal()) {
            List<ArrowLoadout.ArrowEntry> entries = story.stones.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                ArrowLoadout.ArrowEntry entry = entries.get(i);
                // The stone being dragged out of the boat is left out here and drawn at the finger
                // instead.
                if (gesture != MODE_FOUR || selectedStone != entry.arrowId) {
                    StoryScene.drawPlant(canvas, paint, itemX(width, i), itemY(height, i), 0.61f, toSlot(entry.size), 0);
                }
            }
        }
        boolean revealMood = story.stage == CaoChongStoryEngine.Stage.MATCH
                || story.stage == CaoChongStoryEngine.Stage.REVEAL
                || story.stage == CaoChongStoryEngine.Stage.CELEBRATE
                || story.stage == CaoChongStoryEngine.Stage.END;
        boolean wondering = story.stage == CaoChongStoryEngine.Stage.OFFICIALS
                || story.stage == CaoChongStoryEngine.Stage.IDEA;
        // The characters' poses follow the story. They are surprised during OFFICIALS and IDEA and
        // happy from MATCH onward. Cao Chong cheers once more than 11 stones are in the boat.
        int elephantMode = revealMood ? MODE_FOUR : wondering ? MODE_THREE : MODE_ONE;
        int caoMode = revealMood || story.stage == CaoChongStoryEngine.Stage.IDEA ? MODE_FOUR
                : wondering ? MODE_TWO : story.stage == CaoChongStoryEngine.Stage.STONES && story.stones.getTotal() > 11 ? MODE_FIVE : MODE_ONE;
        int helperMode = revealMood ? MODE_THREE : wondering ? MODE_TWO : MODE_ZERO;
        // The two character rows sit below the waterline. Each offset is capped, at 46 and 124
        // units, so that tall screens do not push the characters far down.
        float horizon = groundY + Math.min(46f, (height - groundY) * 0.25f);
        float busyHorizon = groundY + Math.min(124f, (height - groundY) * 0.72f);
        StoryScene.drawCharacter(canvas, paint, width * 0.068f, horizon - 5,
                0.71f, time, MODE_ZERO, elephantMode, 0);
        StoryScene.drawCharacter(canvas, paint, width * 0.185f, horizon + 6,
                0.48f, time, MODE_TWO, helperMode, 0);
        StoryScene.drawCharacter(canvas, paint, width * 0.212f, busyHorizon - 7,
                0.44f, time, MODE_THREE, revealMood ? MODE_FOUR : story.stage == CaoChongStoryEngine.Stage.OFFICIALS ? MODE_FIVE : MODE_ONE, 0);
        // The glow is nonzero only in MATCH and CELEBRATE. It is the product of a ramp that starts
        // at 0.18 s of stage time and a ramp that falls starting at 2.15 s, so it brightens and
        // then fades.
        float glow = (story.stage == CaoChongStoryEngine.Stage.MATCH || story.stage == CaoChongStoryEngine.Stage.CELEBRATE)
                ? CaoChongStoryEngine.clamp01((story.stageTime - 0.18f) / 0.35f)
                * (1f - CaoChongStoryEngine.clamp01((story.stageTime - 2.15f) / 0.45f)) : 0;
        StoryScene.drawCharacter(canvas, paint, width * 0.088f, busyHorizon + 3,
                0.62f, time, MODE_ONE, caoMode, glow);
        if (!hideFigure) {
            float figX = scaleLeft(width);
            float figY = height * 0.614f;
            // The elephant's position follows story.progress. It walks from the shore to the boat
            // in BOARD, rides in the boat during SINK and MARK, and walks back in LEAVE.
            // hitTestBoard follows the same path.
            if (story.stage == CaoChongStoryEngine.Stage.BOARD) {
                figX = lerp(figX, boatX, story.progress);
                figY = lerp(figY, boatY + 4, story.progress);
            } else if (story.stage == CaoChongStoryEngine.Stage.SINK
                    || story.stage == CaoChongStoryEngine.Stage.MARK) {
                figX = boatX;
                figY = boatY + 3;
            } else if (story.stage == CaoChongStoryEngine.Stage.LEAVE) {
                figX = lerp(boatX, figX, story.progress);
                figY = lerp(boatY + 3, figY, story.progress);
            }
            StoryScene.drawFigure(canvas, paint, figX, figY, 0.6f, story.colorState.colors,
                    time, story.colorState.progress, story.stage == CaoChongStoryEngine.Stage.CELEBRATE
                    || story.stage == CaoChongStoryEngine.Stage.END);
        }
        if (!drawingPreview && story.stage == CaoChongStoryEngine.Stage.MARK && !story.marked) {
            // This spot on the hull is also the target that starts MODE_TWO in onTouchEvent,
            // within ±42 by ±39 units.
            float hx = boatX + 72, hy = boatY + 68;
            float pulse = (float) (Math.sin(time * 4.5) * 0.5 + 0.5);
            StoryScene.fillOval(canvas, paint, hx - 31 - pulse * 4, hy - 23 - pulse * 4,
                    hx + 31 + pulse * 4, hy + 23 + pulse * 4, 0x42ffe5a0);
            StoryScene.fillOval(canvas, paint, hx - 18, hy - 12, hx + 18, hy + 12, 0x5afff8ce);
            if (story.touched && gesture == MODE_TWO) {
                // The drawn stroke grows with the engine's peakValue and is capped at 30 units.
                StoryScene.drawThickLine(canvas, paint, hx - 15, hy, hx - 15 + Math.min(30f, story.peakValue),
                        hy, 0xffffe7a4, 5f);
            }
        }
        if (!drawingPreview) {
            drawPlacements(canvas, width, height, time);
        }
        if (story.stage == CaoChongStoryEngine.Stage.STONES) {
            // A guide line at the waterline is shown only while the boat holds between 1 and 10
            // stones.
            if (story.stones.getTotal() < 11 && story.stones.getTotal() > 0) {
                float carryX = Math.min(boatX + 80, scaleLeft(width) - 92);
                StoryScene.drawThickLine(canvas, paint, carryX - 37, groundY, carryX, groundY,
                        0x8ffff5c1, 2.6f);
            }
            if ((gesture == MODE_THREE || gesture == MODE_FOUR) && selectedSlot >= 0) {
                StoryScene.drawPlant(canvas, paint, pressX, pressY, 0.86f, selectedSlot, 0.6f);
            }
        }
        if (story.stage == CaoChongStoryEngine.Stage.WEIGH) {
            StoryScene.fillRoundRect(canvas, paint, width * 0.12f, height * 0.43f,
                    width * 0.91f, height * 0.86f, 27f, 0xd9fff5d9);
            StoryScene.drawSignboard(canvas, paint, width * 0.52f, height * 0.83f,
                    time, story.scaleTarget);
            if (!drawingPreview && !story.weighed) {
                // The weight's position comes from the same scaleTarget conversion that the press
                // test in onTouchEvent uses.
                float pegX = width * 0.52f + CaoChongMath.scaleToRange(story.scaleTarget);
                float pegY = height * 0.83f + CaoChongMath.offsetLevel(story.scaleTarget);
                // The ring fades in over about half a second of stage time. It dims to 0.55 while
                // the weight is being dragged.
                drawPeg(canvas, pegX, pegY, 19, 24, time,
                        CaoChongStoryEngine.smoothstep((story.stageTime - 0.15f) / 0.55f)
                                * (gesture == MODE_FIVE ? 0.55f : 0.88f));
            }
            if (!drawingPreview) {
                StoryScene.drawCenteredText(canvas, paint, "轻轻移一移秤砣", width * 0.52f,
                        height * 0.49f, 0xff836e75, 19);
            }
        }
        if (story.stage == CaoChongStoryEngine.Stage.REVEAL) {
            StoryScene.fillRoundRect(canvas, paint, width * 0.105f, height * 0.18f,
                    width * 0.895f, height * 0.39f, 28f, 0xd9fffdf2);
            StoryScene.drawCenteredText(canvas, paint, "大象  ≈  石头", width * 0.5f, height * 0.255f,
                    0xff698a86, 24);
            StoryScene.drawCenteredText(canvas, paint, "同一艘船 · 同一条水痕", width * 0.5f,
                    height * 0.32f, 0xff96787c, 17);
        }
        if (story.stage == CaoChongStoryEngine.Stage.CELEBRATE || story.stage == CaoChongStoryEngine.Stage.END) {
            // Fourteen dots circle a point above the scene. i % 3 puts them on three ellipses with
            // horizontal radii 48, 66 and 84 and vertical radii 21, 34 and 47, all turning at 0.24
            // rad/s.
            for (int i = 0; i < 14; i++) {
                double angle = i * 6.28318f / 14f + time * 0.24f;
                float radius = 48 + (i % 3) * 18;
                float px = width * 0.52f + (float) Math.cos(angle) * radius;
                float py = height * 0.31f + (float) Math.sin(angle) * (21 + (i % 3) * 13);
                StoryScene.fillOval(canvas, paint, px - 3, py - 3, px + 3, py + 3,
                        i % 2 == 0 ? 0xa4ffe2a2 : 0xa4ffe7ee);
            }
        }
        if (alpha < 0.995f) {
            canvas.restore();
        }
    }

    /**
     * Draws the colouring disc, the large elephant, the palette and the start button, faded by
     * alpha. The outer save/restore pair wraps an optional layer, which must be restored under the
     * same 0.999 test that created it.
     */
    private void drawColorPanel(Canvas canvas, float width, float height, float time, float alpha) {
        if (alpha < 0.01f) {
            return;
        }
        canvas.save();
        if (alpha < 0.999f) {
            canvas.saveLayerAlpha(0, height * 0.17f, width, height, Math.max(1, (int) (alpha * 255)), Canvas.ALL_SAVE_FLAG);
        }
        float cx = width * 0.54f;
        float cy = height * 0.455f;
        float rx = Math.min(width * 0.416f, height * 0.265f);
        StoryScene.fillOval(canvas, paint, cx - rx, cy - rx, cx + rx, cy + rx, 0xd5fffdf2);
        if (story.stage == CaoChongStoryEngine.Stage.COLORING) {
            StoryScene.drawFigure(canvas, paint, cx, height * 0.6f, 1.52f, story.colorState.colors, time,
                    story.colorState.progress, false);
        }
        if (story.stage == CaoChongStoryEngine.Stage.COLORING) {
            // Swatch i goes in column i % 5 and in the top row when i < 5. For example, with a
            // width of 360 the spacing is min(67, 57.6) = 57.6, so column 0 is centred at x = 180
            // − 115.2 = 64.8. hitTestColor uses the same layout.
            for (int i = 0; i < CaoChongStoryEngine.palette.length; i++) {
                int col = i % 5;
                float x = width * 0.5f + (col - 2) * Math.min(67f, width * 0.16f);
                float y = height - (i < 5 ? TOP_ROW_OFFSET : BOTTOM_ROW_OFFSET);
                float radius = 25;
                StoryScene.fillOval(canvas, paint, x - radius, y - radius, x + radius, y + radius,
                        story.colorState.selected == i ? 0xfffdf7e9 : 0xb1ffffff);
                StoryScene.fillOval(canvas, paint, x - radius + 5, y - radius + 5, x + radius - 5,
                        y + radius - 5, CaoChongStoryEngine.palette[i]);
                if (story.colorState.selected == i) {
                    StoryScene.setStrokeStyle(paint, 0xffaa84a8, 3);
                    canvas.drawCircle(x, y, 25, paint);
                }
            }
            if (story.colorState.hasAnyPart()) {
                // Visibility and fade come from hintAlpha. The button's bounds must match the
                // press test in onTouchEvent.
                drawStartButton(canvas, width * 0.5f, height - BUTTON_OFFSET,
                        Math.min(285f, width * 0.75f), BUTTON_HEIGHT, time, hintAlpha);
            }
        }
        if (alpha < 0.999f) {
            canvas.restore();
        }
        canvas.restore();
    }

    /**
     * Draws the pill-shaped start button, scaled about its centre. Alpha drives an ease-out growth
     * from 0.84 to full size, plus a small overshoot that peaks at alpha 0.5. For example, alpha
     * 0.5 gives reveal = 1 − 0.125 = 0.875 and scale ≈ 0.84 + 0.14 + 0.035 = 1.015, plus a ±1%
     * breathing term.
     */
    private void drawStartButton(Canvas canvas, float cx, float cy, float width, float height,
                                 float time, float alpha) {
        if (alpha <= 0) {
            return;
        }
        alpha = CaoChongStoryEngine.clamp01(alpha);
        float reveal = 1f - (float) Math.pow(1f - alpha, 3);
        float scale = 0.84f + reveal * 0.16f
                + (float) Math.sin(alpha * Math.PI) * 0.035f
                + (float) Math.sin(time * 2.4f) * 0.01f * reveal;
        float rx = width / 2f;
        float ry = height / 2f;
        canvas.save();
        canvas.translate(cx, cy);
        canvas.scale(scale, scale);
        int drawAlpha = Math.max(1, Math.min(255, (int) (alpha * 255)));
        // The layer is made a little larger than the pill so the offset shadow, drawn 7 units
        // lower, is not clipped. Both restores below must stay paired with the save and this
        // layer.
        canvas.saveLayerAlpha(-rx - 12, -ry - 12, rx + 12, ry + 14, drawAlpha,
                Canvas.ALL_SAVE_FLAG);
        StoryScene.fillRoundRect(canvas, paint, -rx, -ry + 5, rx, ry + 7, ry, 0x487c533a);
        StoryScene.resetPaint(paint, 0xffffae43);
        paint.setShader(new LinearGradient(-rx, -ry, rx, ry,
                0xffffd477, 0xffff893a, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(-rx, -ry, rx, ry, ry, ry, paint);
        // The shader is cleared at once so the gradient does not carry over to later fills that
        // share this Paint.
        paint.setShader(null);
        StoryScene.setStrokeStyle(paint, 0xefffffff, 2.4f);
        canvas.drawRoundRect(-rx + 2.6f, -ry + 2.6f, rx - 2.6f, ry - 2.6f,
                ry - 2.6f, ry - 2.6f, paint);
        StoryScene.fillRoundRect(canvas, paint, -rx + 12, -ry + 7, rx - 12, -ry + 15, 6, 0x54ffffff);
        StoryScene.drawCenteredText(canvas, paint, "开始", -7, 8, 0xffffffff, 23);
        StoryScene.setStrokeStyle(paint, 0xfffff5d8, 2.6f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A small plus sign on the left and an arrow on the right, both drawn with round caps.
        canvas.drawLine(-rx + 27, -6, -rx + 27, 6, paint);
        canvas.drawLine(-rx + 21, 0, -rx + 33, 0, paint);
        StoryScene.setStrokeStyle(paint, 0xffffffff, 3.3f);
        canvas.drawLine(rx - 36, 0, rx - 23, 0, paint);
        canvas.drawLine(rx - 28, -6, rx - 22, 0, paint);
        canvas.drawLine(rx - 22, 0, rx - 28, 6, paint);
        canvas.restore();
        canvas.restore();
    }

    /**
     * Draws glowing target rings that show where to drag, only in BOARD, LEAVE and STONES. They
     * fade in over about 0.58 s, starting 0.12 s into the stage.
     */
    private void drawPlacements(Canvas canvas, float width, float height, float time) {
        if (story.stage != CaoChongStoryEngine.Stage.BOARD && story.stage != CaoChongStoryEngine.Stage.LEAVE
                && story.stage != CaoChongStoryEngine.Stage.STONES) {
            return;
        }
        float alpha = CaoChongStoryEngine.smoothstep((story.stageTime - 0.12f) / 0.58f);
        if (alpha <= 0) {
            return;
        }
        float boatX = scaleCenter(width);
        float boatY = cupTop(height);
        if (story.stage == CaoChongStoryEngine.Stage.BOARD
                || story.stage == CaoChongStoryEngine.Stage.LEAVE) {
            float progress = story.progress;
            boolean coming = story.stage == CaoChongStoryEngine.Stage.BOARD;
            float startX = scaleLeft(width);
            float x = coming ? lerp(startX, boatX, progress) : lerp(boatX, startX, progress);
            float y = coming ? lerp(height * 0.614f, boatY + 4f, progress)
                    : lerp(boatY + 3f, height * 0.614f, progress);
            float width0 = Math.min(61f, width * 0.125f);
            // The moving ring follows the elephant. Its x is clamped so a ring of half-width
            // width0 stays at least 5 units inside each screen edge.
            drawPeg(canvas, Math.max(width0 + 5f, Math.min(width - width0 - 5f, x - 7f)), y - 47, width0, 39, time, alpha * 0.94f);
            float ghostX = coming ? boatX : scaleLeft(width) - 7f;
            float ghostY = coming ? boatY - 43 : height * 0.614f - 47;
            float ghostW = coming ? Math.min(67f, width * 0.16f) : width0;
            // The ring at the destination holds at 0.9 opacity until progress reaches 0.68, then
            // fades to 0.25 at progress 1.
            float alphaFade = 0.9f - CaoChongStoryEngine.smoothstep((progress - 0.68f) / 0.32f) * 0.65f;
            drawPeg(canvas, Math.max(ghostW + 5f, Math.min(width - ghostW - 5f, ghostX)), ghostY,
                    ghostW, coming ? 43 : 39, time + 1.1f, alpha * alphaFade);
            return;
        }
        for (int slot = 0; slot < 3; slot++) {
            // A pile's ring grows while a stone from that pile is being dragged.
            float scale = gesture == MODE_THREE && selectedSlot == slot ? 0.94f : 0.79f;
            drawPeg(canvas, slotX(width, slot), slotY(height, slot) - 5, 29, 29, time + slot * 0.44f, alpha * scale);
        }
        float fixedW = Math.min(84f, width * 0.19f);
        drawPeg(canvas, boatX, boatY - 9, fixedW, 33, time + 1.4f,
                alpha * (gesture == MODE_THREE ? 1f : 0.88f));
        if (gesture == MODE_FOUR) {
            // The drop zone for removing stones. Its position agrees with the release test in
            // onTouchEvent, which needs x > 0.74w and y below the waterline plus 35.
            drawPeg(canvas, width * 0.84f, height * 0.79f, 37, 32, time + 2.0f, alpha * 0.7f);
        }
    }

    /**
     * Draws a pulsing oval marker whose half-sizes are width and height. alive swings between 0
     * and 1 at 3.3 rad/s and enlarges the outer rings by up to 5.5%. Each layer's opacity is
     * multiplied by alpha, which is clamped to the range 0 to 1.
     */
    private void drawPeg(Canvas canvas, float x, float y, float width, float height, float time, float alpha) {
        if (alpha <= 0.005f) {
            return;
        }
        alpha = CaoChongStoryEngine.clamp01(alpha);
        float alive = 0.5f + (float) Math.sin(time * 3.3f) * 0.5f;
        float float1 = 1 + alive * 0.055f;
        float hw = width * float1;
        float hh = height * float1;
        StoryScene.setStrokeStyle(paint, withAlpha(0xffffe7ae, 46 * alpha), 9);
        canvas.drawOval(x - hw - 3, y - hh - 3, x + hw + 3, y + hh + 3, paint);
        StoryScene.setStrokeStyle(paint, withAlpha(0xfffff7ca, (135 + alive * 55) * alpha), 3.1f);
        canvas.drawOval(x - hw, y - hh, x + hw, y + hh, paint);
        StoryScene.setStrokeStyle(paint, withAlpha(0xffffffff, 105 * alpha), 1.45f);
        canvas.drawOval(x - width * 0.84f, y - height * 0.84f, x + width * 0.84f, y + height * 0.84f, paint);
        StoryScene.resetPaint(paint, withAlpha(0xfffff6d5, (140 + alive * 50) * alpha));
        canvas.drawCircle(x + hw * 0.7f, y - hh * 0.72f, 2.5f + alive * 1.4f, paint);
    }

    private int pickIndex(float x, float y, float width, float height) {
        // Undoes the transform of the large colouring figure, which is centred at (0.54w, 0.6h)
        // with scale 1.52, so the hit test works in the figure's own units.
        float localX = (x - width * 0.54f) / 1.52f;
        float localY = (y - height * 0.6f) / 1.52f;
        return AnimalSketch.hitTestGroupThree(localX, localY);
    }

    private int hitTestColor(float x, float y, float width, float height) {
        float spacing = Math.min(67f, width * 0.16f);
        for (int i = 0; i < CaoChongStoryEngine.palette.length; i++) {
            int col = i % 5;
            float dx = x - (width * 0.5f + (col - 2) * spacing);
            float dy = y - (height - (i < 5 ? TOP_ROW_OFFSET : BOTTOM_ROW_OFFSET));
            // 729 is 27 squared, so a swatch can be hit within a radius of 27. That is slightly
            // larger than its drawn radius of 25.
            if (dx * dx + dy * dy <= 729) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reports whether a press lands on the elephant. The box spans −72 to +68 units horizontally
     * and −95 to +17 units vertically around the position drawScene uses, so during BOARD and
     * LEAVE it moves with story.progress.
     */
    private boolean hitTestBoard(float x, float y, float width, float height) {
        float boatX = scaleLeft(width);
        float groundY = height * 0.614f;
        if (story.stage == CaoChongStoryEngine.Stage.BOARD) {
            boatX = lerp(scaleLeft(width), scaleCenter(width), story.progress);
            groundY = lerp(groundY, cupTop(height) + 4f, story.progress);
        } else if (story.stage == CaoChongStoryEngine.Stage.LEAVE) {
            boatX = lerp(scaleCenter(width), scaleLeft(width), story.progress);
            groundY = lerp(cupTop(height) + 4f, groundY, story.progress);
        }
        return x > boatX - 72 && x < boatX + 68 && y > groundY - 95 && y < groundY + 17;
    }

    private void drawAt(Canvas canvas, float x, float y, float maxScale, float time) {
        // The figure scale is scaledWidth / 316, at least 0.85, capped at maxScale. For example, a
        // width of 360 gives 1.139, which becomes 1.0 if maxScale is 1.
        float scale = Math.min(maxScale, Math.max(0.85f, viewport.scaledWidth / 316f));
        StoryScene.drawFigure(canvas, paint, x, y, scale, story.colorState.colors,
                time, story.colorState.progress, true);
    }

    /**
     * Replaces the alpha byte of color with alpha, rounded and clamped to 0–255. For example, 46 ×
     * 0.5 gives 23, so the result is 0x17 followed by the colour's RGB.
     */
    private static int withAlpha(int color, float alpha) {
        int value = Math.max(0, Math.min(255, Math.round(alpha)));
        return (value << 24) | (color & 0x00ffffff);
    }

    private void finishIfNeeded() {
        if (!running) {
            finishRequested = false;
            return;
        }
        // Finishing applies only when the view is hosted directly by an Activity.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Every event is consumed. After the end stage is reached, touches are swallowed so the
     * celebration cannot be disturbed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (story.stage == CaoChongStoryEngine.Stage.END) {
            return true;
        }
        // Screen pixels are converted into the same design space used for drawing, so every hit
        // test below compares design units.
        float x = viewport.toDesignX(event.getX());
        float y = viewport.toDesignY(event.getY());
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        float boatX = scaleCenter(width);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressX = x;
                pressY = y;
                dragX = x;
                downX = x;
                downY = y;
                moved = false;
                gesture = MODE_ZERO;
                selectedStone = -1;
                selectedSlot = -1;
                // The icon bar gets the first chance at a press. If it takes the press, the move
                // and up events go only to it.
                if (overlay.beginPress(x, y, width)) {
                    invalidate();
                    return true;
                }
                if (story.stage == CaoChongStoryEngine.Stage.COLORING) {
                    // Priority while colouring is a palette swatch first, then the start button
                    // once it is at least 15% visible, then a part of the elephant.
                    int colorIndex = hitTestColor(x, y, width, height);
                    if (colorIndex >= 0) {
                        story.selectColor(colorIndex);
                    } else if (story.colorState.hasAnyPart() && hintAlpha > 0.15f
                            && Math.abs(x - width * 0.5f) <= Math.min(285f, width * 0.75f) * 0.5f
                            && Math.abs(y - (height - BUTTON_OFFSET)) <= BUTTON_HEIGHT * 0.5f) {
                        if (memoryRecorder != null) {
                            // The recorder is cleared before the story moves on from colouring.
                            memoryRecorder.reset();
                        }
                        story.tryAwaken();
                    } else {
                        int selectedIndex = pickIndex(x, y, width, height);
                        if (selectedIndex >= 0) {
                            story.pickColor(selectedIndex);
                        }
                    }
                } else if (story.stage == CaoChongStoryEngine.Stage.BOARD
                        || story.stage == CaoChongStoryEngine.Stage.LEAVE) {
                    // Each story gesture can start only once the current narration line is ready,
                    // as reported by isLineReady.
                    if (story.isLineReady() && hitTestBoard(x, y, width, height)) {
                        gesture = MODE_ONE;
                    }
                } else if (story.stage == CaoChongStoryEngine.Stage.MARK && !story.marked && story.isLineReady()) {
                    if (Math.abs(x - (boatX + 72)) < 42 && Math.abs(y - (cupTop(height) + 68)) < 39) {
                        gesture = MODE_TWO;
                    }
                } else if (story.stage == CaoChongStoryEngine.Stage.STONES && story.isLineReady()) {
                    List<ArrowLoadout.ArrowEntry> entries = story.stones.getEntries();
                    // Stones are checked from last to first because later entries are drawn on
                    // top. This picks the stone that is visible under the finger.
                    for (int i = entries.size() - 1; i >= 0; i--) {
                        if (Math.abs(x - itemX(width, i)) < 20 && Math.abs(y - itemY(height, i)) < 25) {
                            gesture = MODE_FOUR;
                            selectedStone = entries.get(i).arrowId;
                            selectedSlot = toSlot(entries.get(i).size);
                            break;
                        }
                    }
                    // A pile is tried only when no stone in the boat was hit.
                    if (gesture == MODE_ZERO) {
                        for (int slot = 0; slot < 3; slot++) {
                            if (Math.abs(x - slotX(width, slot)) < 30 && Math.abs(y - slotY(height, slot)) < 34) {
                                gesture = MODE_THREE;
                                selectedSlot = slot;
                                break;
                            }
                        }
                    }
                } else if (story.stage == CaoChongStoryEngine.Stage.WEIGH && !story.weighed && story.isLineReady()) {
                    float pegX = width * 0.52f + CaoChongMath.scaleToRange(story.scaleTarget);
                    float pegY = height * 0.83f + CaoChongMath.offsetLevel(story.scaleTarget);
                    float dx = x - pegX;
                    // The weigh drag starts only if the engine accepts tryBeginWeigh.
                    if (Math.abs(dx) < 27 && Math.abs(y - pegY) < 31 && story.tryBeginWeigh()) {
                        gesture = MODE_FIVE;
                        dragOffset = dx;
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (overlay.isPressed()) {
                    overlay.updatePressTarget(x, y, width);
                    invalidate();
                    return true;
                }
                // The distance is measured as the sum of horizontal and vertical travel from the
                // down point, with a 12-unit threshold.
                moved |= Math.abs(x - downX) + Math.abs(y - downY) > 12;
                if (gesture == MODE_ONE) {
                    float delta = x - dragX;
                    // Horizontal movement becomes a change in progress, scaled by max(125, 0.36w).
                    // For example, at a width of 360 a 65-unit drag changes progress by 0.5. In
                    // BOARD the sign is flipped because the boat is to the left of the shore
                    // (0.475w versus 0.845w), so dragging left moves the elephant aboard.
                    story.advanceLeave((story.stage == CaoChongStoryEngine.Stage.BOARD
                            ? -delta : delta) / Math.max(125f, width * 0.36f));
                    dragX = x;
                } else if (gesture == MODE_TWO) {
                    story.markHeld(Math.abs(x - downX));
                } else if (gesture == MODE_THREE || gesture == MODE_FOUR) {
                    pressX = x;
                    pressY = y;
                } else if (gesture == MODE_FIVE) {
                    // The finger's offset from the steelyard centre, corrected by the grab offset,
                    // is converted back to a normalised position by CaoChongMath.
                    story.moveScale(CaoChongMath.normalizeFromRange(x - dragOffset - width * 0.52f));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (overlay.isPressed()) {
                    // The icon bar returns a code for the button released over: 1 leaves the
                    // story, 2 toggles sound, 3 replays the current line.
                    int action = overlay.endPress(x, y, width);
                    if (action == 1) {
                        ((Activity) getContext()).finish();
                    } else if (action == 2) {
                        audio.toggleSound();
                    } else if (action == 3) {
                        audio.replayCurrent();
                    }
                    invalidate();
                    return true;
                }
                if (gesture == MODE_ONE) {
                    story.tryBoardOrSink();
                } else if (gesture == MODE_TWO) {
                    // The final hold distance is reported before the mark is attempted, so a quick
                    // press-and-release still counts.
                    story.markHeld(Math.abs(x - downX));
                    story.tryMark();
                } else if (gesture == MODE_THREE) {
                    // A stone counts as dropped when released within 130 units of the boat on
                    // either side, in a band from 63 units above to 119 units below its top.
                    if (Math.abs(x - boatX) < 130 && y >= cupTop(height) - 63 && y <= cupTop(height) + 119) {
                        story.dropStone(selectedSlot);
                    }
                } else if (gesture == MODE_FOUR) {
                    if (x > width * 0.74f && y > boardScale(height) + 35) {
                        story.removeStone(selectedStone);
                    }
                } else if (gesture == MODE_FIVE) {
                    story.finishWeigh(CaoChongMath.normalizeFromRange(x - dragOffset - width * 0.52f));
                }
                gesture = MODE_ZERO;
                selectedStone = -1;
                selectedSlot = -1;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture changes no story state apart from aborting an active weigh
                // drag.
                overlay.reset();
                story.cancelWeigh();
                gesture = MODE_ZERO;
                selectedStone = -1;
                selectedSlot = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private float scaleCenter(float width) {
        return width * 0.475f;
    }

    private float scaleLeft(float width) {
        return width * 0.845f;
    }

    private static float boardScale(float height) {
        return height * 0.535f;
    }

    /**
     * The boat's top follows the scale's tilt from the fixed waterline, so every position derived
     * from it moves as stones are added.
     */
    private float cupTop(float height) {
        return story.scale.tilt(boardScale(height));
    }

    private float slotX(float width, int slot) {
        return width * (slot == 0 ? 0.845f : slot == 1 ? 0.865f : 0.840f);
    }

    private float slotY(float height, int slot) {
        return height * (slot == 0 ? 0.710f : slot == 1 ? 0.793f : 0.881f);
    }

    /**
     * Stones in the boat sit in rows of 7 spaced 25 units apart and centred on the boat. Each
     * later row is 21 units higher. For example, index 9 is column 2, so it sits 25 units left of
     * centre, and row 1 puts it at cupTop − 33.
     */
    private float itemX(float width, int index) {
        return scaleCenter(width) + (index % 7 - 3) * 25f;
    }

    private float itemY(float height, int index) {
        return cupTop(height) - 12f - (index / 7) * 21f;
    }

    /**
     * Size 1 maps to pile 0, size 2 to pile 1, and any other size to pile 2.
     */
    private static int toSlot(int size) {
        return size == 1 ? 0 : size == 2 ? 1 : 2;
    }

    /**
     * The amount is clamped first, so out-of-range progress values never push positions past
     * either end.
     */
    private static float lerp(float start, float end, float amount) {
        return start + (end - start) * CaoChongStoryEngine.clamp01(amount);
    }
}

/*
 * Drives and draws an interactive story scene as a custom View that runs its own frame loop. Each
 * onDraw advances YiJianStoryEngine by a clamped time step, draws the camera-shifted world, then
 * the coloring board or its exit transition, stage markers, the icon bar and the ending
 * celebration, and posts the next frame. Touches are converted into design coordinates through the
 * ScreenScaler and routed by engine stage: painting and palette picks while coloring,
 * press-and-drag to advance riding, taps to align, and a drag to draw the bow. The engine reports
 * back through a listener wired to the audio player and storage. Saved progress is restored at
 * construction and saved again on pause and stop.
 */
package com.renriren.story.yijianshuangdiao;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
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
import com.renriren.story.xiaomaguohe.XiaoMaDrawUtil;

import java.util.Locale;

/**
 * The frame loop keeps itself going only while running is true and the view has a window token;
 * pause and stop clear the flag, and resume sets it and posts a fresh frame.
 */
final class StoryCanvasView extends View {

    /**
     * Values held in touchMode for the current gesture: STATE_PRESSED drives galloping,
     * STATE_DRAG_SLIDER drives the bow draw, and STATE_DRAG_SLOT marks a press on the ending card.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PRESSED = 1;
    private static final int STATE_DRAG_SLIDER = 3;
    private static final int STATE_DRAG_SLOT = 4;
    /**
     * CELEBRATION_SPEED is the fade-in time of the start button in seconds, since
     * celebrationProgress grows by dt / 0.43 per frame. It also scales the celebration frame in
     * drawCelebrationFrame. DISTANCE_LIMIT is passed to StoryEndingCard.isFullyRevealed.
     */
    private static final float DISTANCE_LIMIT = 1.6f, CELEBRATION_SPEED = 0.43f;
    /**
     * Maps raw pixels to design coordinates; its scaledWidth and scaledHeight are the design-space
     * size that all layout in this view is computed against.
     */
    private final ScreenScaler viewport = new ScreenScaler();
    private final StoryIconBar iconBar = new StoryIconBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running = true;
    /**
     * Zero means there is no previous frame, so the first frame after construction or resume runs
     * with dt 0.
     */
    private long lastFrameTime;
    /**
     * A negative value means unset; the ending-card press branch requires a value of at least 0.
     */
    private float endStartTime = -1f;
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Typeface buttonTypeface = Typeface.create("sans-serif-rounded", Typeface.BOLD);
    /**
     * The gradient spans y -32 to 32 in button-local coordinates, which matches the 60-unit-tall
     * button body drawn after the translate in drawStartButton.
     */
    private final LinearGradient buttonGradient = new LinearGradient(0, -32, 0, 32, 0xFFFF956A, 0xFFFFC968, Shader.TileMode.CLAMP);
    private final YiJianAudioPlayer audio;
    private final YiJianStoryStorage storage;
    private final YiJianStoryEngine engine;
    private int touchMode;
    /**
     * hasColored latches once any segment is painted. finishScheduled keeps the finish from being
     * posted more than once. capturing hides the return pulse while a snapshot is drawn.
     * sliderPressed marks a gesture that began on the start button, and sliderHeld tracks whether
     * the finger is still inside it.
     */
    private boolean moved, hasColored, finishScheduled, capturing, sliderPressed, sliderHeld;
    /**
     * celebrationProgress runs from 0 to 1 and controls the fade-in, lift and scale of the start
     * button.
     */
    private float downX, downY, lastX, lastY, celebrationProgress;
    private final StoryMemoryRecorder memoryRecorder;
    private final StoryEndingCelebration celebration;
    /**
     * Adapts drawCelebrationFrame to the callback the celebration expects, so the ending can draw
     * the child's painted bridge.
     */
    private final StoryEndingCelebration.FigureDrawer celebrationDrawer = (canvas, x, y, progress, time) ->
            drawCelebrationFrame(canvas, x, y, progress, time);
    /**
     * The stage seen on the previous recorded frame; it is used to detect leaving COLORING and
     * reset the memory recorder.
     */
    private YiJianStoryEngine.Stage lastStage;

    /**
     * Restores saved state first and lets a stage name override it afterwards. Then it chooses
     * between replaying the current line and refreshing the stage.
     */
    StoryCanvasView(Context context, String stageName) {
        super(context);
        setFocusable(true);
        setClickable(true);
        setBackgroundColor(0xFF83BC78);
        setContentDescription("一箭双雕互动故事。给原版小马轨迹涂色，带它骑行，完成两个布靶的挑战。");
        audio = new YiJianAudioPlayer(context);
        storage = new YiJianStoryStorage(context);
        // The engine calls back through this listener. Progress saves go to storage
        // asynchronously, and line, color, music and effect events go to audio. isLineSpoken lets
        // the engine ask whether narration has finished.
        engine = new YiJianStoryEngine(new YiJianStoryEngine.StoryListener() {
            @Override
            public void saveProgress() {
                storage.saveAsync(engine);
            }

            @Override
            public void onLineChanged(YiJianCopy.Line line) {
                audio.playLine(line);
            }

            @Override
            public void onColorSelected(String color, int index) {
                audio.playColorVoice(color, index);
            }

            @Override
            public void playMusic(YiJianStoryEngine.Music music) {
                audio.playMusic(music);
            }

            @Override
            public boolean isLineSpoken(YiJianCopy.Line line) {
                return audio.isLineFinished(line);
            }

            @Override
            public void playEffect(YiJianStoryEngine.Fx effect) {
                audio.playEffect(effect);
            }
        });
        // restored decides at the end whether the saved line is replayed or the stage is refreshed
        // from scratch.
        boolean restored = storage.restoreState(engine);
        // paintedMask is a bitmask, so any nonzero value means at least one segment was painted
        // before. That lets the start button appear right away after a restore.
        hasColored = engine.paintBoard.paintedMask != 0;
        if (stageName == null || stageName.isEmpty()) {
            // The recorder exists only in the normal story run; with a stage name it stays null,
            // and the capture block in onDraw is skipped.
            memoryRecorder = new StoryMemoryRecorder(context, StoryScript.eagleArcheryStory());
        } else {
            memoryRecorder = null;
            // A valid stage name starts the story directly at that stage instead of the saved progress.
            try {
                // Uppercasing with Locale.US maps a name such as "eagles" to EAGLES whatever the
                // device locale is. An unknown name throws IllegalArgumentException, which is
                // caught so the restored state stays in effect.
                YiJianStoryEngine.Stage stage = YiJianStoryEngine.Stage.valueOf(stageName.toUpperCase(Locale.US));
                engine.stage = stage;
                // The three checks run in sequence and later assignments overwrite earlier ones.
                // The highest threshold the stage reaches therefore sets horseX: 940, 1150 or
                // 1750.
                if (stage.ordinal() >= YiJianStoryEngine.Stage.EAGLES.ordinal()) engine.horseX = 940f;
                if (engine.stage.ordinal() >= YiJianStoryEngine.Stage.HISTORY.ordinal()) engine.horseX = 1150f;
                if (engine.stage.ordinal() >= YiJianStoryEngine.Stage.ALIGN.ordinal()) engine.horseX = 1750f;
                engine.cameraX = engine.horseX;
                // Clearing restored makes refreshStage run for the jumped-to stage instead of
                // replaying the saved line.
                restored = false;
            } catch (IllegalArgumentException ignored) {}
        }
        // The final flag is true only in the normal story run, which is the same condition that
        // creates the memory recorder.
        celebration = new StoryEndingCelebration(
                getContext(), "yijianshuangdiao", "一箭双雕", StoryEndingCelebration.Theme.SUNSET,
                stageName == null || stageName.isEmpty());
        if (restored) engine.replayLine(); else engine.refreshStage();
        lastStage = engine.stage;
    }

    /**
     * Fits the 266 by 242 board drawing into 75% of the width and into the band above the
     * swatches, clamped to 0.55 to 1.44. For example, width 360 and height 640 give horizontal
     * 1.015 and vertical (297.6 - 25) / 242 = 1.126, so the result is 1.015. A large 800 by 1200
     * screen clamps to 1.44.
     */
    private float computeScale(float width, float height) {
        float horizontal = width * 0.75f / 266f;
        float vertical = (height * 0.465f - 25f) / 242f;
        return Math.max(0.55f, Math.min(1.44f, Math.min(horizontal, vertical)));
    }

    /**
     * Draws the coloring panel at the given opacity. idle adds the bridge preview, which the ENTER
     * transition draws separately while moving it.
     */
    private void drawBoard(Canvas canvas, float width, float height, float time, float alpha, boolean idle) {
        if (alpha <= 0.01f) return;
        canvas.save();
        // An offscreen layer is only allocated when the board is partly transparent, and the
        // restore after the start button uses the same condition so the saves stay balanced.
        if (alpha < 0.99f) canvas.saveLayerAlpha(0, 0, width, height, (int) (255 * alpha), Canvas.ALL_SAVE_FLAG);
        SceneRenderer.fillRoundRect(canvas, paint, 18, height * 0.175f, width - 18, height * 0.68f, 30, 0x66FFFDF3);
        SceneRenderer.fillRoundRect(canvas, paint, 29, height * 0.186f, width - 29, height * 0.668f, 29, 0xB8FFFFFF);
        if (idle) {
            SceneRenderer.drawBridgeSegment(canvas, paint, width * 0.49f, height * 0.63f, computeScale(width, height),
                    engine.paintBoard.colors, time, engine.paintBoard.progress, 1f, false);
        }
        // Ten swatches in two rows of five, with positions from slotX and slotY so drawing and
        // hitTestSlot agree.
        for (int i = 0; i < 10; i++) {
            float px = slotX(i, width), py = slotY(i, height);
            SceneRenderer.fillOval(canvas, paint, px - 28, py - 27, px + 28, py + 29, 0x5E735540);
            SceneRenderer.fillOval(canvas, paint, px - 26, py - 28, px + 26, py + 24, engine.paintBoard.selectedIndex == i ? 0xFFFFFCF1 : 0xD9FFFFFF);
            SceneRenderer.fillOval(canvas, paint, px - 20, py - 22, px + 20, py + 18, YiJianStoryEngine.PALETTE[i]);
            if (i == engine.paintBoard.selectedIndex) {
                SceneRenderer.setStroke(paint, 0xFFE79D56, 3f);
                canvas.drawCircle(px, py - 2, 25, paint);
            }
        }
        // Drawn inside the board's layer so the start button fades out with the board during
        // ENTER.
        drawStartButton(canvas, width, height, time);
        if (alpha < 0.99f) canvas.restore();
        canvas.restore();
    }

    /**
     * Draws hint pulses and aim guides for the current stage in screen space, converting world x
     * with toScreenX.
     */
    private void drawMarkers(Canvas canvas, float width, float height, float time) {
        YiJianStoryEngine.Stage stage = engine.stage;
        if (stage == YiJianStoryEngine.Stage.RIDING || stage == YiJianStoryEngine.Stage.LOOK || stage == YiJianStoryEngine.Stage.RETURN) {
            // In the riding stages the horse pulse appears only when the engine lets the story
            // advance. Returning here is harmless because no later block applies to these stages.
            if (!engine.canAdvance()) return;
            SceneRenderer.drawPulse(canvas, paint, startX(width) + 28, groundY() - 82, time, 30);
        }
        if (stage == YiJianStoryEngine.Stage.ALIGN) {
            SwordDuel archery = engine.archery;
            // Phase 0 pulses the first target with radius 31, and any other phase pulses the
            // second target with radius 23.
            if (archery.phase == 0) SceneRenderer.drawPulse(canvas, paint, toScreenX(archery.getTargetX1(), width), archery.getTargetY1(), time, 31);
            else SceneRenderer.drawPulse(canvas, paint, toScreenX(archery.getTargetX2(), width), archery.getTargetY2(), time, 23);
        }
        if (stage == YiJianStoryEngine.Stage.DRAW) {
            float hx = startX(width) + 24;
            // 443 is the bow height in design units. The touch code and aimArrow in ACTION_UP use
            // the same value.
            SceneRenderer.drawPulse(canvas, paint, hx - 30, 443, time, 24);
            boolean aligned = engine.archery.isOnTarget1() && engine.archery.isOnTarget2();
            SceneRenderer.setStroke(paint, aligned ? 0xE8FFE7A0 : 0xAFFFE9B4, aligned ? 3f : 2f);
            // The dash phase grows with time, so the dashes march along the aim line. The effect
            // is cleared right after because paint is shared with every other draw.
            paint.setPathEffect(new DashPathEffect(new float[]{11, 9}, 15 * time));
            canvas.drawLine(hx, 443, toScreenX(engine.archery.getTargetX2(), width), engine.archery.yAtX(engine.archery.getTargetX2()), paint);
            paint.setPathEffect(null);
            float nearTargetX = toScreenX(engine.archery.getTargetX1(), width);
            float nearTargetY = engine.archery.yAtX(engine.archery.getTargetX1());
            SceneRenderer.setStroke(paint, aligned ? 0xFFE7B65C : 0xB6FFF3C6, 2f);
            canvas.drawCircle(nearTargetX, nearTargetY, 3.8f, paint);
        }
        if (stage == YiJianStoryEngine.Stage.ALIGN || stage == YiJianStoryEngine.Stage.DRAW || stage == YiJianStoryEngine.Stage.ARROW || stage == YiJianStoryEngine.Stage.SUCCESS) {
            // Three level dots; dot i is lit when i <= level, so level 0 lights one dot and level
            // 2 lights all three.
            for (int i = 0; i < 3; i++) {
                int color = i <= engine.archery.level ? 0xFFFFD782 : 0x88F9EDCE;
                SceneRenderer.fillOval(canvas, paint, width * 0.5f + (i - 1) * 25 - 5, 96, width * 0.5f + (i - 1) * 25 + 5, 106, color);
            }
        }
    }

    /**
     * Renders only the world for the memory recorder, without board, markers or icon bar.
     * capturing suppresses the return pulse, and finally clears it even if drawing throws.
     */
    private void drawSnapshot(Canvas canvas) {
        capturing = true;
        try {
            float screenWidth = viewport.scaledWidth, screenHeight = viewport.scaledHeight, time = engine.elapsed;
            canvas.drawColor(0xFF83BC78);
            drawScene(canvas, screenWidth, screenHeight, time);
        } finally {
            capturing = false;
        }
    }

    /**
     * Hidden until something is painted and the fade-in has started.
     */
    private void drawStartButton(Canvas canvas, float width, float height, float time) {
        if (!hasColored || celebrationProgress <= 0.001f) return;
        // Smoothstep easing: progress 0.25 gives 0.0625 * 2.5 = 0.156, and 0.5 gives 0.5.
        float eased = celebrationProgress * celebrationProgress * (3f - 2f * celebrationProgress);
        float buttonWidth = Math.min(298f, width * 0.72f);
        float centerX = width * 0.5f, centerY = height - 54f;
        // The sine term adds overshoot mid-fade. At progress 0.5 the scale is 0.86 + 0.07 + 0.07 =
        // 1.0; at progress 1 the sine is 0 and the scale settles at 1.0, after which a small
        // time-based wobble is added.
        float scale = 0.86f + 0.14f * eased + 0.07f * (float) Math.sin(celebrationProgress * Math.PI);
        if (celebrationProgress >= 1f) scale += 0.008f * (float) Math.sin(time * 2.2f);
        // Alpha is kept between 1 and 255 for the layer, which fades the whole button and its
        // shadow together.
        int alpha = Math.max(1, Math.min(255, Math.round(255f * eased)));
        // The layer bounds add 25 units sideways and 24 vertically around the 60-unit body so the
        // shadow, outline and scale overshoot are not clipped.
        int layer = canvas.saveLayerAlpha(centerX - buttonWidth * 0.5f - 25f,
                centerY - 30f - 24f, centerX + buttonWidth * 0.5f + 25f,
                centerY + 30f + 24f, alpha, Canvas.ALL_SAVE_FLAG);
        // The button rises 13 units into place as it eases in.
        canvas.translate(centerX, centerY + 13f * (1f - eased));
        canvas.scale(scale, scale);
        // A slight shrink gives press feedback while the finger stays inside the track.
        if (sliderHeld) canvas.scale(0.965f, 0.965f);
        float left = -buttonWidth * 0.5f, right = buttonWidth * 0.5f;
        // overlayPaint is reused across all draws, so the shader is cleared before flat fills and
        // set only for the gradient body.
        overlayPaint.setShader(null);
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setColor(0x2854475B);
        canvas.drawRoundRect(left + 1f, -23f, right + 1f, 38f, 30f, 30f, overlayPaint);
        overlayPaint.setColor(0xEEFFFFFF);
        canvas.drawRoundRect(left - 4f, -34f, right + 4f, 34f, 34f, 34f, overlayPaint);
        overlayPaint.setColor(0xFFFFB96A);
        overlayPaint.setShader(buttonGradient);
        canvas.drawRoundRect(left, -30f, right, 30f, 30f, 30f, overlayPaint);
        overlayPaint.setShader(null);
        overlayPaint.setColor(0x57FFFFFF);
        canvas.drawRoundRect(left + 13f, -23f, right - 13f, -16f, 4f, 4f, overlayPaint);
        overlayPaint.setColor(0xD9FFF8E1);
        canvas.drawCircle(left + 30f, -2f, 8f + 1.2f * (float) Math.sin(time * 2.8f), overlayPaint);
        overlayPaint.setColor(0xC7FFFFFF);
        canvas.drawCircle(left + 48f, -15f, 3f, overlayPaint);
        // The arrow glyph sits in a circle near the right end of the button.
        float thumbX = right - 31f;
        overlayPaint.setColor(0x62FFFFFF);
        canvas.drawCircle(thumbX, 0f, 18f, overlayPaint);
        overlayPaint.setStyle(Paint.Style.STROKE);
        overlayPaint.setColor(0xFF9D696A);
        overlayPaint.setStrokeWidth(3.6f);
        overlayPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(thumbX - 7f, 0f, thumbX + 7f, 0f, overlayPaint);
        canvas.drawLine(thumbX + 1f, -7f, thumbX + 8f, 0f, overlayPaint);
        canvas.drawLine(thumbX + 8f, 0f, thumbX + 1f, 7f, overlayPaint);
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setColor(0xFF794B51);
        overlayPaint.setTypeface(buttonTypeface);
        overlayPaint.setTextSize(24f);
        overlayPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("开始", -6f, 8.5f, overlayPaint);
        // Restoring to the saved count also undoes the translate and scales applied after the
        // layer.
        canvas.restoreToCount(layer);
    }

    /**
     * Draws the world in engine coordinates by shifting the canvas so that cameraX lands at the
     * screen center.
     */
    private void drawScene(Canvas canvas, float screenWidth, float screenHeight, float time) {
        canvas.save();
        // For example, width 800 and cameraX 1150 give an offset of -750, so world x 1150 is drawn
        // at screen x 400.
        float offsetX = screenWidth * 0.5f - engine.cameraX;
        canvas.translate(offsetX, 0);
        SceneRenderer.drawSceneBackground(canvas, paint, time);
        if (engine.stage.ordinal() >= YiJianStoryEngine.Stage.TO_PRACTICE.ordinal()) SceneRenderer.drawPlayer(canvas, paint, engine.archery, time);
        // The paired fade-in is drawn only for stages whose ordinal lies between EAGLES and
        // ADMIRE.
        if (engine.stage.ordinal() >= YiJianStoryEngine.Stage.EAGLES.ordinal() && engine.stage.ordinal() <= YiJianStoryEngine.Stage.ADMIRE.ordinal()) {
            float plainsAlpha = engine.stage == YiJianStoryEngine.Stage.HISTORY ? engine.historyProgress
                    : engine.stage == YiJianStoryEngine.Stage.ADMIRE ? 1f : 0f;
            float eagleAlpha = engine.stage == YiJianStoryEngine.Stage.EAGLES
                    ? YiJianStoryEngine.smoothstep(engine.stageTime / 1.2f) : 1f;
            // The smoothstep argument is 0 at horseX 940 and 1 at horseX 1150, so the offset
            // follows the horse across that span.
            float plainsOffset = 220f * YiJianStoryEngine.smoothstep((engine.horseX - 940f) / 210f);
            SceneRenderer.drawFadeInPair(canvas, paint, time, plainsAlpha, eagleAlpha, plainsOffset);
        }
        if (engine.stage.ordinal() >= YiJianStoryEngine.Stage.EAGLES.ordinal()
                && engine.stage.ordinal() <= YiJianStoryEngine.Stage.TO_PRACTICE.ordinal()) {
            float targetX = 1090f;
            if (engine.stage == YiJianStoryEngine.Stage.EAGLES) {
                // During EAGLES the character starts 100 units past the right screen edge and
                // slides to x 1090 as eaglesProgress goes from 0 to 1.
                float standingX = engine.cameraX + screenWidth * 0.5f + 100f;
                targetX = standingX + (1090f - standingX) * engine.eaglesProgress;
            } else if (engine.stage == YiJianStoryEngine.Stage.TO_PRACTICE) {
                // During TO_PRACTICE the character moves 245 units back, from 1090 to 845, over
                // 2.4 seconds of stage time.
                targetX = 1090f - 245f * YiJianStoryEngine.smoothstep(engine.stageTime / 2.4f);
            }
            float targetY = 582f;
            boolean rolling = engine.stage.ordinal() >= YiJianStoryEngine.Stage.HISTORY.ordinal();
            float rollProgress = engine.stage == YiJianStoryEngine.Stage.EAGLES ? 1f - engine.eaglesProgress : engine.stage == YiJianStoryEngine.Stage.TO_PRACTICE ? 1f : 0f;
            SceneRenderer.drawCharacter(canvas, paint, targetX, targetY, time, rolling, rollProgress);
        }
        // This world-space pulse is left out of snapshots.
        if (!capturing && (engine.stage == YiJianStoryEngine.Stage.RETURN || engine.stage == YiJianStoryEngine.Stage.COMPLETE))
            SceneRenderer.drawPulse(canvas, paint, 2390, 529, time, 39);
        if (engine.stage != YiJianStoryEngine.Stage.COLORING && engine.stage != YiJianStoryEngine.Stage.ENTER) {
            // In HISTORY the deck eases in over 0.95 s and eases out again over 0.28 s starting at
            // 1.5 s; in DRAW it follows the swipe.
            float deckProgress = engine.stage == YiJianStoryEngine.Stage.DRAW ? engine.archery.swipeProgress
                    : engine.stage == YiJianStoryEngine.Stage.HISTORY ? YiJianStoryEngine.smoothstep(engine.stageTime / 0.95f) * (1f - YiJianStoryEngine.smoothstep((engine.stageTime - 1.5f) / 0.28f)) : 0f;
            // The line angle comes from the archery slope, so a slope of 1 gives 45 degrees;
            // HISTORY uses a fixed -45.
            float lineAngle = engine.stage == YiJianStoryEngine.Stage.HISTORY ? -45f
                    : engine.stage == YiJianStoryEngine.Stage.DRAW || engine.stage == YiJianStoryEngine.Stage.ARROW ? (float) Math.toDegrees(Math.atan(engine.archery.slope)) : 0f;
            // The third argument from the end of this call is 1 only in SUCCESS and COMPLETE.
            SceneRenderer.drawBridgeWithDeck(canvas, paint, engine.horseX, groundY(), 0.68f, engine.paintBoard.colors,
                    time, engine.paintBoard.progress, engine.stage == YiJianStoryEngine.Stage.SUCCESS || engine.stage == YiJianStoryEngine.Stage.COMPLETE ? 1f : 0f, true, deckProgress, lineAngle);
            if (engine.stage == YiJianStoryEngine.Stage.HISTORY && engine.historyProgress > 0f && engine.historyProgress < 1f)
                SceneRenderer.drawTrail(canvas, paint, engine.horseX + 24, 443, engine.historyProgress);
        }
        canvas.restore();
    }

    private float groundY() {
        return 593f;
    }

    /**
     * Draws the painted bridge for the celebration, with its scale argument capped at 0.87.
     */
    private void drawCelebrationFrame(Canvas canvas, float width, float height, float progress, float time) {
        SceneRenderer.drawBridgeSegment(canvas, paint, width, height, Math.min(0.87f, progress * CELEBRATION_SPEED),
                engine.paintBoard.colors, time, 0f, 1f, false);
    }

    /**
     * Finishes only when the context is an Activity that is not already finishing.
     */
    private void finishActivity() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (!activity.isFinishing()) activity.finish();
        }
    }

    private boolean isAimPhase() {
        return engine.stage == YiJianStoryEngine.Stage.ALIGN || engine.stage == YiJianStoryEngine.Stage.DRAW
                || engine.stage == YiJianStoryEngine.Stage.ARROW || engine.stage == YiJianStoryEngine.Stage.SUCCESS;
    }

    /**
     * Inverse of toEngineX. With cameraX 1150 and width 800, engine x 1200 maps to screen x 450,
     * and toEngineX maps 450 back to 1200.
     */
    private float toScreenX(float engineX, float width) {
        return engineX - engine.cameraX + width * 0.5f;
    }

    /**
     * The hit band runs from height - 90 to height - 16, covering the button body at height - 54 ±
     * 30 with some margin. Horizontally it allows 4 units beyond half the button width.
     */
    private boolean isInsideTrack(float designX, float designY, float width, float height) {
        float buttonWidth = Math.min(298f, width * 0.72f);
        return designY >= height - 90f && designY <= height - 16f && Math.abs(designX - width * 0.5f) < buttonWidth * 0.5f + 4f;
    }

    /**
     * Returns the first swatch within radius 29 of the point, or -1 when none is hit.
     */
    private int hitTestSlot(float designX, float designY, float width, float height) {
        for (int i = 0; i < 10; i++) {
            float dx = designX - slotX(i, width), dy = designY - slotY(i, height);
            if (dx * dx + dy * dy < 29f * 29f) return i;
        }
        return -1;
    }

    /**
     * index % 5 - 2 gives columns -2 to 2. The spacing is min(67, 0.16 * width), so a width of 360
     * spaces columns 57.6 units apart.
     */
    private float slotX(int index, float width) {
        return width * 0.5f + (index % 5 - 2) * Math.min(67f, width * 0.16f);
    }

    private float slotY(int index, float height) {
        // Indices 0 to 4 form the upper row at height - 216, and the rest form the lower row at
        // height - 151.
        return height - (index < 5 ? 216f : 151f);
    }

    /**
     * The horse's screen x, the same as toScreenX(horseX).
     */
    private float startX(float width) {
        return engine.horseX - engine.cameraX + width * 0.5f;
    }

    private float toEngineX(float screenX, float width) {
        return screenX + engine.cameraX - width * 0.5f;
    }

    /**
     * Unlike pause, stop disposes the celebration and destroys the audio player. Both save
     * synchronously first.
     */
    void stop() {
        running = false;
        storage.saveNow(engine);
        celebration.dispose();
        audio.destroy();
    }

    /**
     * Each frame advances the engine and the start-button fade, then draws everything inside the
     * viewport's design transform.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // dt is capped at 50 ms, so a stalled frame or a long gap cannot jump the story ahead.
        float dt = lastFrameTime == 0L ? 0f : Math.min(0.05f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        if (running) {
            engine.update(dt);
            // The button fades in only while coloring and after something is painted. It is reset
            // to 0 in every stage except ENTER, where it keeps its value while the board fades
            // out.
            if (engine.stage == YiJianStoryEngine.Stage.COLORING && hasColored) {
                celebrationProgress = Math.min(1f, celebrationProgress + dt / CELEBRATION_SPEED);
            } else if (engine.stage != YiJianStoryEngine.Stage.ENTER) {
                celebrationProgress = 0f;
            }
        }
        float screenWidth = viewport.scaledWidth, screenHeight = viewport.scaledHeight, time = engine.elapsed;
        // Limits the archery to the world x of the right screen edge for this frame.
        engine.archery.setBottomLimit(engine.cameraX + screenWidth * 0.5f);
        canvas.drawColor(0xFF83BC78);

        // Everything up to the restore below is drawn in design units.
        canvas.save();
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());
        drawScene(canvas, screenWidth, screenHeight, time);
        if (engine.stage == YiJianStoryEngine.Stage.COLORING) {
            drawBoard(canvas, screenWidth, screenHeight, time, 1f, true);
        } else if (engine.stage == YiJianStoryEngine.Stage.ENTER) {
            // ENTER waits 0.35 s and then eases over 2 s. The board fades out while the bridge
            // preview moves from the board to the horse's world position.
            float progress = YiJianStoryEngine.smoothstep((engine.stageTime - 0.35f) / 2f);
            drawBoard(canvas, screenWidth, screenHeight, time, 1f - progress, false);
            float idleCenterX = 0.49f * screenWidth, startX = startX(screenWidth);
            float centerX = idleCenterX + (startX - idleCenterX) * progress;
            float idleCenterY = 0.63f * screenHeight, finalYAtStart = groundY();
            float centerY = idleCenterY + (finalYAtStart - idleCenterY) * progress;
            // The scale blends from the board scale to 0.68; with a board scale of 1.2 and
            // progress 0.5 it is 0.6 + 0.34 = 0.94.
            float scale = computeScale(screenWidth, screenHeight) * (1f - progress) + 0.68f * progress;
            SceneRenderer.drawBridgeSegment(canvas, paint, centerX, centerY, scale,
                    engine.paintBoard.colors, time, engine.paintBoard.progress, 1f, false);
            // The bench fades in during the latter part of the transition, from progress 0.45 to
            // 1, and slides up to 120 units into place.
            float deckAlpha = YiJianStoryEngine.smoothstep((progress - 0.45f) / 0.55f);
            if (deckAlpha > 0.01f) {
                canvas.save();
                canvas.saveLayerAlpha(0, 0, screenWidth, screenHeight, (int) (255 * deckAlpha), Canvas.ALL_SAVE_FLAG);
                SceneRenderer.drawBenchSimple(canvas, paint,
                        centerX - (1f - deckAlpha) * 120f, centerY,
                        0.68f, time, deckAlpha, 0f);
                canvas.restore();
                canvas.restore();
            }
        }
        drawMarkers(canvas, screenWidth, screenHeight, time);

        if (engine.stage != YiJianStoryEngine.Stage.COMPLETE) {
            iconBar.draw(canvas, screenWidth, audio.isSoundEnabled());
        }
        // The celebration's progress advances only while running, so it freezes while paused.
        if (engine.stage == YiJianStoryEngine.Stage.COMPLETE) {
            celebration.start();
            boolean finishSpeaking = audio.isLineFinished(YiJianCopy.Line.FINISH);
            celebration.advance(running ? dt : 0f, finishSpeaking, !finishSpeaking);
            celebration.drawCelebration(canvas, paint, screenWidth, screenHeight, time, celebrationDrawer);
        }
        // Recording needs the normal story run and a sized viewport.
        if (running && memoryRecorder != null && viewport.scaledWidth > 0f && viewport.scaledHeight > 0f) {
            // Leaving COLORING resets the recorder.
            if (lastStage == YiJianStoryEngine.Stage.COLORING && engine.stage != YiJianStoryEngine.Stage.COLORING) memoryRecorder.reset();
            lastStage = engine.stage;
            // The boolean argument is true when no gesture is active.
            memoryRecorder.capture(engine.stage.name(), engine.stageTime, 0, touchMode == STATE_IDLE,
                    viewport.scaledWidth, viewport.scaledHeight, snapshotCanvas -> drawSnapshot(snapshotCanvas));
        }
        canvas.restore();
        // The finish is posted once and runs after the current draw pass.
        if (running && celebration.isFinished() && !finishScheduled) {
            finishScheduled = true;
            post(() -> finishActivity());
        }
        // The loop stops when paused or detached; resume restarts it.
        if (running && getWindowToken() != null) postInvalidateOnAnimation();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Design dimensions follow the new pixel size.
        viewport.setScreenSize(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are swallowed once the story is complete.
        if (engine.stage == YiJianStoryEngine.Stage.COMPLETE) return true;
        float designX = viewport.toDesignX(event.getX()), designY = viewport.toDesignY(event.getY());
        float screenWidth = viewport.scaledWidth, screenHeight = viewport.scaledHeight;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts with a fresh touch mode and movement state.
                touchMode = STATE_IDLE;
                moved = false;
                lastX = downX = designX;
                lastY = downY = designY;
                // The icon bar takes precedence over any stage interaction.
                if (iconBar.beginPress(designX, designY, screenWidth)) {
                    invalidate();
                    return true;
                }
                if (engine.stage == YiJianStoryEngine.Stage.COLORING) {
                    int slot = hitTestSlot(designX, designY, screenWidth, screenHeight);
                    if (slot >= 0) {
                        engine.selectColor(slot);
                    } else if (isInsideTrack(designX, designY, screenWidth, screenHeight)) {
                        // A press on the start button only counts while the button is visible.
                        sliderPressed = hasColored && celebrationProgress > 0.001f; sliderHeld = sliderPressed;
                    } else {
                        float scale = computeScale(screenWidth, screenHeight);
                        // Converts the point into board-local coordinates around the preview
                        // center (0.49w, 0.63h), divided by the same scale used to draw it. A
                        // negative index means no segment was hit.
                        int segment = XiaoMaDrawUtil.computeIndex((designX - screenWidth * 0.49f) / scale, (designY - screenHeight * 0.63f) / scale);
                        if (segment >= 0) {
                            engine.applyPaint(segment);
                            hasColored = true;
                        }
                    }
                } else if ((engine.stage == YiJianStoryEngine.Stage.RIDING || engine.stage == YiJianStoryEngine.Stage.LOOK || engine.stage == YiJianStoryEngine.Stage.RETURN)
                        && engine.canAdvance()) {
                    // The hit box around the horse is ±130 units horizontally and centered 88
                    // units above the ground (y 505), ±140 vertically.
                    if (Math.abs(designX - startX(screenWidth)) < 130 && Math.abs(designY - groundY() + 88) < 140) {
                        touchMode = STATE_PRESSED;
                        if (engine.stage == YiJianStoryEngine.Stage.RETURN) engine.ready = true;
                    }
                } else if (engine.stage == YiJianStoryEngine.Stage.ALIGN) {
                    engine.tryAlign(toEngineX(designX, screenWidth), designY);
                } else if (engine.stage == YiJianStoryEngine.Stage.DRAW && engine.canAdvance()) {
                    // A circle of radius 90 around the bow grip, close to the pulse drawn in
                    // drawMarkers, starts a bow drag.
                    if (Math.hypot(designX - (startX(screenWidth) + 24 - 28), designY - 443) < 90) {
                        touchMode = STATE_DRAG_SLIDER;
                        // Power is reset at the start of a drag.
                        engine.setDrawPower(0f);
                        engine.releaseBow();
                    }
                } else if (engine.stage == YiJianStoryEngine.Stage.COMPLETE && endStartTime >= 0f
                        && StoryEndingCard.isFullyRevealed(engine.stageTime - endStartTime, DISTANCE_LIMIT)
                        && StoryEndingCard.isCardHit(designX, designY, screenWidth, screenHeight)) {
                    touchMode = STATE_DRAG_SLOT;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (iconBar.isPressed()) {
                    iconBar.updatePressTarget(designX, designY, screenWidth);
                    invalidate();
                    return true;
                }
                if (sliderPressed) { sliderHeld = isInsideTrack(designX, designY, screenWidth, screenHeight); invalidate(); return true; }
                // Only rightward finger movement feeds the gallop, because negative dx is clamped
                // to 0.
                if (touchMode == STATE_PRESSED) engine.gallop(Math.max(0, designX - lastX), designY - lastY);
                if (touchMode == STATE_DRAG_SLIDER) {
                    // moved latches once the finger has traveled 32 units from where it went down.
                    if ((float) Math.hypot(designX - downX, designY - downY) >= 32f) moved = true;
                    // Pulling left sets the power: 68 units gives 1.0 and 34 units gives 0.5.
                    // Rightward drags give 0.
                    engine.setDrawPower(Math.max(0f, downX - designX) / 68f);
                    // The vertical offset from the down point adjusts the aim.
                    engine.updateArchery(designY - downY);
                }
                // Updated after use, so the next move measures its gallop delta from this point.
                lastX = designX;
                lastY = designY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (iconBar.isPressed()) {
                    int action = iconBar.endPress(designX, designY, screenWidth);
                    // The icon bar reports 1 to close the activity, 2 to toggle sound and 3 to
                    // replay the line.
                    if (action == 1) { ((Activity) getContext()).finish(); }
                    else if (action == 2) { audio.toggleSound(); }
                    else if (action == 3) { audio.replayLine(); }
                    invalidate();
                    return true;
                }
                if (sliderPressed) {
                    // Starting requires the finger to still be inside the track on release while
                    // the button is visible.
                    boolean swipe = sliderHeld && isInsideTrack(designX, designY, screenWidth, screenHeight) && hasColored && celebrationProgress > 0.001f;
                    sliderPressed = false;
                    sliderHeld = false;
                    // The stage check keeps startGame from running outside COLORING.
                    if (swipe && engine.stage == YiJianStoryEngine.Stage.COLORING) engine.startGame();
                    invalidate();
                    return true;
                }
                // A press on the horse followed by a release advances the story.
                if (touchMode == STATE_PRESSED) engine.advance();
                if (touchMode == STATE_DRAG_SLIDER) {
                    if ((float) Math.hypot(designX - downX, designY - downY) >= 32f) moved = true;
                    engine.updateArchery(designY - downY);
                    // The arrow is fired only if the drag reached 32 units; a short tap fires
                    // nothing.
                    if (moved) engine.aimArrow(engine.horseX + 24, 443);
                    if (engine.stage == YiJianStoryEngine.Stage.DRAW) engine.setDrawPower(0f);
                }
                if (touchMode == STATE_DRAG_SLOT && StoryEndingCard.isCardHit(designX, designY, screenWidth, screenHeight)) {
                    engine.reset();
                    endStartTime = -1f;
                }
                // Every release ends in the idle mode.
                touchMode = STATE_IDLE;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel clears all gesture state without running any release action.
                iconBar.reset();
                sliderPressed = false;
                sliderHeld = false;
                touchMode = STATE_IDLE;
                invalidate();
                return true;
        }
        return true;
    }

    /**
     * Unlike stop, the celebration and audio are kept so that resume can continue them.
     */
    void pause() {
        running = false;
        storage.saveNow(engine);
        celebration.onHide();
        audio.pause();
    }

    void resume() {
        running = true;
        // Resetting lastFrameTime makes the first resumed frame use dt 0 instead of the paused
        // duration.
        lastFrameTime = 0L;
        celebration.onShow();
        audio.unpause();
        // Restarts the loop, since onDraw stops posting frames while not running.
        postInvalidateOnAnimation();
    }

}

/*
 * Runs and draws an interactive story as one custom view. Each frame, onDraw advances
 * QiRenStoryEngine by the clamped time since the last frame. It then draws the current stage in a
 * scaled design space, followed by the toolbar or the ending celebration. Touches are mapped into
 * the same design space and routed by stage to the engine; dragMode records which gesture a press
 * began until it is released. The engine reports back through a StoryHost, which saves progress
 * and plays audio. Progress is also saved about once a second on the ground stage and at once on
 * pause and stop.
 */
package com.renriren.story.qirenyoutian;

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

/**
 * The redraw loop continues only while running is true and the view has a window, because onDraw
 * reposts itself each frame.
 */
final class QiRenStoryView extends View {

    /**
     * Gesture kinds kept in dragMode from ACTION_DOWN until release. The values only need to
     * differ from each other. DRAG_SUN marks a press that began on the start button.
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_SKY = 1;
    private static final int DRAG_STAR = 2;
    private static final int DRAG_GROUND = 3;
    private static final int DRAG_SUN = 7;

    final QiRenStoryEngine engine;
    private final StoryAudio audio;
    private final QiRenSaveStore saveStore;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScreenScaler viewport = new ScreenScaler();
    private final StoryIconBar toolbar = new StoryIconBar();
    private final FigureDrawer figureDrawer = new FigureDrawer();
    private final BackdropPainter imagineScene = new BackdropPainter();
    private final Appearance figureState = new Appearance();
    /**
     * Seconds counted during GROUND_PLAY. Each time it reaches one second, the ground position is
     * checked for a possible save.
     */
    private float tickAccumulator;
    /**
     * NaN means nothing has been saved in this ground session, so the first one-second check
     * always saves.
     */
    private float lastGroundX = Float.NaN;
    /**
     * Zero means there is no previous frame, so the next frame uses a delta of 0. resume sets it
     * back to zero so paused time is not fed to the engine.
     */
    private long lastFrameMillis;

    private boolean running = true;
    private int dragMode;
    /**
     * Runs from 0 to 1 as the start button is revealed. It grows only in COLORING once some zone
     * has been painted.
     */
    private float fillProgress;
    private float lastTouchX;
    private float lastTouchY;
    /**
     * True while a start-button press is still inside the drop zone. It shrinks the button
     * slightly and lets the release start the story.
     */
    private boolean sunArmed;
    /**
     * Set only while drawPanelContent renders, so that hint halos are left out of the captured
     * frame.
     */
    private boolean capturing;
    private LinearGradient buttonGradient;
    /**
     * -1 forces the gradient to be built on the first draw. After that it is rebuilt only when the
     * button width changes.
     */
    private float gradientWidth = -1f;
    private final StoryMemoryRecorder memoryRecorder;
    private final StoryEndingCelebration ending;
    private final StoryEndingCelebration.FigureDrawer endingPainter;
    /**
     * Ensures finishActivity is posted only once, even though onDraw keeps running after the
     * ending finishes.
     */
    private boolean finishPosted;

    /**
     * A null or empty debugStage means a normal run: a memory recorder is created and a finished
     * save restarts. A valid stage name instead jumps directly to that stage.
     */
    QiRenStoryView(Context context, String debugStage) {
        super(context);
        audio = new StoryAudio(context);
        saveStore = new QiRenSaveStore(context);
        // Each callback forwards an engine event to the audio player or the save store, so the
        // engine itself holds no Android objects.
        engine = new QiRenStoryEngine(new QiRenStoryEngine.StoryHost() {
            @Override public void saveProgress() {
                saveStore.save(engine);
            }

            @Override public void showColorName(String name) {
                audio.playColor(name);
            }

            @Override public void playCue(QiRenStoryEngine.Cue cue) {
                audio.playCue(cue);
            }

            @Override public void playMusic(QiRenStoryEngine.Music music) {
                audio.playMusic(music);
            }

            @Override public boolean isLineDone(QiRenCopy.Line line) {
                return audio.isLineFinished(line);
            }

            @Override public void showLine(QiRenCopy.Line line) {
                audio.playVoice(line);
            }
        });
        // State is restored before the finished/END check below, so that check sees the saved run.
        saveStore.restoreState(engine);
        memoryRecorder = (debugStage == null || debugStage.isEmpty())
                ? new StoryMemoryRecorder(context, StoryScript.skyWorryStory()) : null;
        boolean autoRestart = debugStage == null || debugStage.isEmpty();
        // A normal launch after the story has been completed starts again from the beginning
        // rather than reopening on the ending.
        if (autoRestart && (engine.finished || engine.stage == QiRenStoryEngine.Stage.END)) {
            engine.restart();
        }
        ending = new StoryEndingCelebration(context, "qirenyoutian", "杞人忧天",
                StoryEndingCelebration.Theme.SKY, autoRestart);
        // Adapts drawEndingFigure to the celebration's painter interface, so the ending draws the
        // player's own coloured figure.
        endingPainter = (canvas, x, y, size, time) -> drawEndingFigure(canvas, x, y, size, time);
        if (debugStage != null && !debugStage.isEmpty()) {
            try {
                // valueOf throws IllegalArgumentException for an unknown name. The catch then
                // leaves the restored state as it was.
                QiRenStoryEngine.Stage stage = QiRenStoryEngine.Stage.valueOf(debugStage);
                engine.stage = stage;
                if (stage.ordinal() > QiRenStoryEngine.Stage.INTRO.ordinal()) {
                    // Past INTRO, the coloring spin value acts as the figure's x position (see
                    // anchorX and drawIntro). It is set here as if the intro had already finished.
                    engine.coloring.spin = 190f;
                }
                if (engine.stage.ordinal() >= QiRenStoryEngine.Stage.WORRY_STARS.ordinal()
                        && engine.stage.ordinal() <= QiRenStoryEngine.Stage.STARS_FOUND.ordinal()) {
                    // The star stages start with the sky fully blended, matching what the earlier
                    // stages would have left.
                    engine.skyBlend = 1f;
                }
                // Rebuilds the ground state from the figure's new x so scrolling starts from where
                // the figure stands.
                engine.ground.reset(engine.coloring.spin);
            } catch (IllegalArgumentException ignored) {
            }
        }
        setFocusable(true);
        setContentDescription("杞人忧天互动故事：涂色、拨云、连星星、带小杞散步");
        // Called last, after any debug overrides, so the engine sets up for the stage that was
        // finally chosen.
        engine.refreshStage();
    }

    /**
     * Checks the ten palette swatches in order and returns the first whose centre is within 30
     * units (900 is 30 squared), or -1. For example, a touch 20 right and 20 below a centre gives
     * 800, which is a hit.
     */
    private int findHandleAt(float x, float y, float width, float height) {
        for (int i = 0; i < 10; i++) {
            float dx = x - handleX(i, width);
            float dy = y - handleY(i, height);
            if (dx * dx + dy * dy < 900f) return i;
        }
        return -1;
    }

    /**
     * Scrolling applies only on ground stages. Every other stage draws at a fixed horizontal
     * offset of zero.
     */
    private float scrollOffset(float width) {
        return isGroundStage(engine.stage) ? engine.ground.scrollOffset(width) : 0f;
    }

    /**
     * Fades the whole coloring screen by alpha through one offscreen layer. Below 0.01 nothing is
     * drawn, and near 1 the layer is skipped to save its cost. The two saves are matched by the
     * two restores at the end.
     */
    private void drawColoringStage(Canvas canvas, float width, float height,
                                   float time, float alpha, boolean activeControls) {
        if (alpha < 0.01f) return;
        canvas.save();
        if (alpha < 0.995f) {
            canvas.saveLayerAlpha(0, 0, width, height, (int) (255 * alpha), Canvas.ALL_SAVE_FLAG);
        }
        drawScene(canvas, width, height, time);
        // The disc fits both dimensions. For example, a 400×800 design gives min(172, 212) = 172.
        float radius = Math.min(width * 0.43f, height * 0.265f);
        float centerX = width * 0.5f;
        float centerY = height * 0.4f;
        QiRenStoryPainter.fillOval(canvas, paint, centerX - radius, centerY - radius,
                centerX + radius, centerY + radius, 0xFFFFFFFF);
        QiRenStoryPainter.setStrokePaint(paint, 0x63FFFFFF, 4f);
        canvas.drawCircle(centerX, centerY, radius - 2f, paint);
        if (activeControls) {
            // The centre and the 1.18 scale must match cloudIndexAt, which inverts this transform
            // to find the touched zone.
            figureDrawer.drawFigure(canvas, paint, centerX, height * 0.603f, 1.18f,
                    engine.coloring, time, 0.30f, false);
        }
        // Each swatch is a white ring around its palette colour. The selected variant gets an
        // extra outline.
        for (int i = 0; i < QiRenStoryEngine.PALETTE.length; i++) {
            float x = handleX(i, width);
            float y = handleY(i, height);
            QiRenStoryPainter.fillOval(canvas, paint, x - 28, y - 28, x + 28, y + 28, 0xFFFFFFFF);
            QiRenStoryPainter.fillOval(canvas, paint, x - 22, y - 22, x + 22, y + 22, QiRenStoryEngine.PALETTE[i]);
            if (engine.coloring.variant == i) {
                QiRenStoryPainter.setStrokePaint(paint, 0xFFEC9A5C, 3.4f);
                canvas.drawCircle(x, y, 26f, paint);
            }
        }
        drawStartButton(canvas, width, height, time, false);
        if (alpha < 0.995f) canvas.restore();
        canvas.restore();
    }

    /**
     * Layers from back to front: the sky, the ground backdrop on ground stages, the fading motion
     * layer, the constellation, then ground stars that scroll with the ground.
     */
    private void drawScene(Canvas canvas, float width, float height, float time) {
        boolean showGround = isGroundStage(engine.stage);
        QiRenStoryPainter.drawScene(canvas, paint, width, height, engine.skyBlend,
                time, engine.sky.energy, !showGround);
        if (showGround) {
            QiRenStoryPainter.drawBackdrop(canvas, paint, width, height,
                    time, engine.skyBlend, engine.ground);
        }
        // The motion layer's opacity is 1 - 0.85·skyBlend. At blend 0 it is fully drawn; near
        // blend 1 it would be about 15%, but at 0.995 or above it is skipped.
        if (engine.skyBlend < 0.995f) {
            canvas.saveLayerAlpha(0, 0, width, height,
                    (int) ((1f - engine.skyBlend * 0.85f) * 255), Canvas.ALL_SAVE_FLAG);
            QiRenStoryPainter.drawMotionState(canvas, paint, engine.sky, width, height,
                    time, engine.skyBlend);
            canvas.restore();
        }
        QiRenStoryPainter.drawConstellation(canvas, paint, engine.stars, width, height,
                time, engine.skyBlend);
        if (isGroundStage(engine.stage)) {
            canvas.save();
            canvas.translate(-scrollOffset(width), 0f);
            QiRenStoryPainter.drawStars(canvas, paint, engine.ground, height, time);
            canvas.restore();
        }
    }

    /**
     * The figure eases over 2.25 s from its coloring pose toward its ground spot at x = spin.
     * Meanwhile the swatch panel and start button fade out over 1.35 s.
     */
    private void drawIntro(Canvas canvas, float width, float height, float time) {
        float t = QiRenStoryEngine.smoothstep(engine.stageTime / 2.25f);
        drawScene(canvas, width, height, time);
        float exitAlpha = 1f - QiRenStoryEngine.smoothstep(engine.stageTime / 1.35f);
        if (exitAlpha > 0.01f) {
            canvas.saveLayerAlpha(0, 0, width, height, (int) (255 * exitAlpha), Canvas.ALL_SAVE_FLAG);
            float radius = Math.min(width * 0.43f, height * 0.265f);
            QiRenStoryPainter.setFillPaint(paint, 0xFFFFFFFF);
            canvas.drawCircle(width * 0.5f, height * 0.4f, radius, paint);
            for (int i = 0; i < 10; i++) {
                float x = handleX(i, width);
                float y = handleY(i, height);
                QiRenStoryPainter.fillOval(canvas, paint, x - 26, y - 26, x + 26, y + 26, 0xFFFFFFFF);
                QiRenStoryPainter.fillOval(canvas, paint, x - 22, y - 22, x + 22, y + 22, QiRenStoryEngine.PALETTE[i]);
            }
            drawStartButton(canvas, width, height, time, true);
            canvas.restore();
        }
        float targetX = QiRenStoryPainter.lerp(width * 0.5f, engine.coloring.spin, t);
        float targetY = QiRenStoryPainter.lerp(height * 0.603f, groundY(height), t);
        float scale = QiRenStoryPainter.lerp(1.18f, 0.88f, t);
        figureDrawer.drawFigure(canvas, paint, targetX, targetY, scale, engine.coloring, time, 0.28f, false);
    }

    // Renders the stage without hints for the parent panel, then restores the friend's figure state.
    private void drawPanelContent(Canvas canvas) {
        // drawStageScene writes these three figure fields, so they are copied first. The finally
        // block puts them back and clears capturing even if drawing throws.
        capturing = true;
        float p = figureState.phase;
        float w = figureState.wobble;
        boolean e = figureState.excited;
        try {
            canvas.save();
            drawStageScene(canvas, viewport.scaledWidth, viewport.scaledHeight, engine.totalTime);
            canvas.restore();
        } finally {
            figureState.phase = p;
            figureState.wobble = w;
            figureState.excited = e;
            capturing = false;
        }
    }

    /**
     * Hidden until a zone is painted and the reveal has begun. The scale adds an overshoot: at
     * fillProgress 0.5 it is 0.86 + 0.07 + 0.07 = 1.0, and at 1 it settles to 1.0. layered
     * suppresses the idle pulse and the press shrink during the intro fade.
     */
    private void drawStartButton(Canvas canvas, float width, float height, float time, boolean layered) {
        if (engine.coloring.mask == 0 || fillProgress <= 0.001f) return;
        float revealT = QiRenStoryEngine.smoothstep(fillProgress);
        float buttonWidth = Math.min(width * 0.78f, 290f);
        float buttonHeight = 63f;
        float centerX = width * 0.5f;
        float centerY = height - 51f;
        float scale = 0.86f + revealT * 0.14f + (float) Math.sin(fillProgress * Math.PI) * 0.07f;
        if (fillProgress >= 1f && !layered) {
            scale += QiRenStoryPainter.sine(time * 2.2f) * 0.008f;
        }
        float shadowPad = 25f;
        // Kept at 1 or more so the layer is never fully transparent. restoreToCount at the end
        // also undoes the translate and scale.
        int buttonAlpha = Math.max(1, Math.min(255, Math.round(255f * revealT)));
        // The layer bounds are padded beyond the button so the offset shadow and halo are not
        // clipped.
        int saveCount = canvas.saveLayerAlpha(centerX - buttonWidth * 0.5f - shadowPad,
                centerY - buttonHeight * 0.5f - 24f,
                centerX + buttonWidth * 0.5f + shadowPad,
                centerY + buttonHeight * 0.5f + 24f, buttonAlpha, Canvas.ALL_SAVE_FLAG);
        canvas.translate(centerX, centerY + (1f - revealT) * 13f);
        canvas.scale(scale, scale);
        if (sunArmed && !layered) canvas.scale(0.965f, 0.965f);
        QiRenStoryPainter.fillRoundRect(canvas, paint, -buttonWidth * 0.5f + 1f, -buttonHeight * 0.5f + 7f,
                buttonWidth * 0.5f + 1f, buttonHeight * 0.5f + 8f, buttonHeight * 0.5f, 0x2854475B);
        QiRenStoryPainter.fillRoundRect(canvas, paint, -buttonWidth * 0.5f - 4f, -buttonHeight * 0.5f - 4f,
                buttonWidth * 0.5f + 4f, buttonHeight * 0.5f + 4f, buttonHeight * 0.5f + 4f, 0xEEFFFFFF);
        // Caches the gradient in button-local coordinates, so it only changes when the width does.
        if (buttonGradient == null || gradientWidth != buttonWidth) {
            buttonGradient = new LinearGradient(-buttonWidth * 0.5f, -buttonHeight * 0.5f, buttonWidth * 0.5f, buttonHeight * 0.5f,
                    0xFFFF956A, 0xFFFFC968, Shader.TileMode.CLAMP);
            gradientWidth = buttonWidth;
        }
        QiRenStoryPainter.setFillPaint(paint, 0xFFFFB96A);
        paint.setShader(buttonGradient);
        canvas.drawRoundRect(-buttonWidth * 0.5f, -buttonHeight * 0.5f, buttonWidth * 0.5f, buttonHeight * 0.5f,
                buttonHeight * 0.5f, buttonHeight * 0.5f, paint);
        // Clears the shader because the paint is shared; later fills would otherwise keep the
        // gradient.
        paint.setShader(null);
        QiRenStoryPainter.fillRoundRect(canvas, paint, -buttonWidth * 0.5f + 13f, -buttonHeight * 0.5f + 7f,
                buttonWidth * 0.5f - 13f, -buttonHeight * 0.5f + 14f, 4f, 0x57FFFFFF);
        float pulse = QiRenStoryPainter.sine(time * 2.8f) * 1.2f;
        QiRenStoryPainter.fillOval(canvas, paint, -buttonWidth * 0.5f + 22f - pulse, -10f - pulse,
                -buttonWidth * 0.5f + 38f + pulse, 6f + pulse, 0xD9FFF8E1);
        QiRenStoryPainter.drawSparkle(canvas, paint, -buttonWidth * 0.5f + 48f, -15f, 3f, 0xC7FFFFFF);
        float circleX = buttonWidth * 0.5f - 31f;
        QiRenStoryPainter.fillOval(canvas, paint, circleX - 18f, -18f, circleX + 18f, 18f, 0x62FFFFFF);
        QiRenStoryPainter.setStrokePaint(paint, 0xFF9D696A, 3.6f);
        canvas.drawLine(circleX - 7f, 0f, circleX + 7f, 0f, paint);
        canvas.drawLine(circleX + 1f, -7f, circleX + 8f, 0f, paint);
        canvas.drawLine(circleX + 8f, 0f, circleX + 1f, 7f, paint);
        QiRenStoryPainter.setFillPaint(paint, 0xFF794B51);
        paint.setTypeface(TEXT_FONT); paint.setTextSize(25f); paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("开始", -1f, 8.5f, paint);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Draws every stage after INTRO: the backdrop, optional imagination layers, the friend, the
     * player's figure, worry faces, hint halos and relief sparkles, in that order.
     */
    private void drawStageScene(Canvas canvas, float width, float height, float time) {
        drawScene(canvas, width, height, time);
        QiRenStoryEngine.Stage stage = engine.stage;
        if (stage == QiRenStoryEngine.Stage.IMAGINE_SKY || stage == QiRenStoryEngine.Stage.IMAGINE_STARS
                || stage == QiRenStoryEngine.Stage.IMAGINE_GROUND) {
            // The three imagine stages map to layers 0, 1 and 2 of the backdrop painter.
            int layer = stage == QiRenStoryEngine.Stage.IMAGINE_SKY ? 0
                    : stage == QiRenStoryEngine.Stage.IMAGINE_STARS ? 1 : 2;
            imagineScene.drawLayer(canvas, paint, width, height, engine.stageTime, layer);
        }

        float friendX = characterX(width);
        float friendBaseY = groundY(height);
        // Compared by ordinal, so the friend appears in FRIEND_ENTER and in every stage declared
        // after it.
        if (stage.ordinal() >= QiRenStoryEngine.Stage.FRIEND_ENTER.ordinal()) {
            figureState.phase = engine.coloring.phase + 1.8f;
            // On ground stages the friend looks excited while the ground moves or is more than 4
            // units from position - 94. In FRIEND_ENTER it is excited only during the 1.65 s
            // walk-in.
            boolean excited = isGroundStage(stage)
                    ? (engine.ground.moving || Math.abs(engine.groundOffset - (engine.ground.position - 94f)) > 4f)
                    : stage == QiRenStoryEngine.Stage.FRIEND_ENTER && engine.stageTime < 1.65f;
            figureState.excited = excited;
            figureState.wobble = time * 8.5f;
            float friendAlpha = stage == QiRenStoryEngine.Stage.RELIEF
                    ? QiRenStoryPainter.lerp(0.35f, 1f, QiRenStoryEngine.smoothstep(engine.stageTime / 1.85f))
                    : stage == QiRenStoryEngine.Stage.END ? 1f : 0.65f;
            figureDrawer.drawFigure(canvas, paint, friendX, friendBaseY, 0.84f,
                    figureState, time, friendAlpha, true);
        }

        float sunX = anchorX(width);
        // Negative alpha in the worry and imagine stages. In RELIEF it ramps from -0.2 to 1 over
        // 2.2 s, and END is fully opaque.
        float sunAlpha = (stage == QiRenStoryEngine.Stage.WORRY_SKY
                || stage == QiRenStoryEngine.Stage.WORRY_STARS
                || stage == QiRenStoryEngine.Stage.WORRY_GROUND
                || stage == QiRenStoryEngine.Stage.IMAGINE_SKY
                || stage == QiRenStoryEngine.Stage.IMAGINE_STARS
                || stage == QiRenStoryEngine.Stage.IMAGINE_GROUND) ? -0.7f
                : stage == QiRenStoryEngine.Stage.RELIEF
                ? QiRenStoryPainter.lerp(-0.2f, 1f, QiRenStoryEngine.smoothstep(engine.stageTime / 2.2f))
                : stage == QiRenStoryEngine.Stage.END ? 1f : 0.34f;
        figureDrawer.drawFigure(canvas, paint, sunX, groundY(height), 0.88f,
                engine.coloring, time, sunAlpha, false);
        if (stage == QiRenStoryEngine.Stage.WORRY_SKY || stage == QiRenStoryEngine.Stage.WORRY_STARS
                || stage == QiRenStoryEngine.Stage.WORRY_GROUND) {
            // The face expression follows the worry stage: sky is 0, stars is 1 and ground is 2.
            int expression = stage == QiRenStoryEngine.Stage.WORRY_SKY ? 0
                    : stage == QiRenStoryEngine.Stage.WORRY_STARS ? 1 : 2;
            QiRenStoryPainter.drawFace(canvas, paint, sunX + 68f, groundY(height) - 188f,
                    time, expression, Math.min(1f, engine.stageTime * 2f));
        }

        // Hint halos show only until the first cloud is swept or the first star is linked, and
        // never in a captured frame.
        if (!capturing && stage == QiRenStoryEngine.Stage.SKY_PLAY && engine.cloudCount == 0) {
            QiRenStoryPainter.drawHalo(canvas, paint, width * 0.47f, height * 0.30f, time, 43f);
        }
        if (!capturing && stage == QiRenStoryEngine.Stage.STAR_PLAY && engine.stars.linkCount == 0) {
            QiRenStoryPainter.drawHalo(canvas, paint, width * 0.36f, height * 0.16f, time, 21f);
        }
        if (!capturing && stage == QiRenStoryEngine.Stage.GROUND_PLAY) {
            if (engine.ground.hitCount < 2) {
                QiRenStoryPainter.drawHalo(canvas, paint, sunX, groundY(height) - 105f, time, 44f);
            }
            // The hit line is converted to screen x. Its halo is drawn only within 55 units of the
            // visible width.
            float hitX = engine.ground.hitLine(width) - scrollOffset(width);
            if (hitX >= -55f && hitX <= width + 55f) {
                QiRenStoryPainter.drawHalo(canvas, paint, hitX, groundY(height) - 102f, time, 38f);
            }
        }
        if (stage == QiRenStoryEngine.Stage.RELIEF) {
            float sparkWeight = QiRenStoryEngine.smoothstep(engine.stageTime / 1.8f);
            // Seven sparkles spaced 29 apart, from sunX - 87 to sunX + 87. The alpha is packed
            // into the top byte, reaching 218 at full weight.
            for (int i = 0; i < 7; i++) {
                float sx = sunX + (i - 3) * 29;
                float sy = groundY(height) - 226f + QiRenStoryPainter.sine(time * 2f + i) * 10f;
                QiRenStoryPainter.drawSparkle(canvas, paint, sx, sy, 4f + sparkWeight * 2f,
                        ((int) (218 * sparkWeight) << 24) | 0xFFF0BD);
            }
        }
    }

    private float characterX(float width) {
        // On ground stages the friend's world offset is shifted by the same scroll as the ground.
        if (isGroundStage(engine.stage)) return engine.groundOffset - scrollOffset(width);
        if (engine.stage == QiRenStoryEngine.Stage.FRIEND_ENTER) {
            return QiRenStoryPainter.lerp(-90f, width * 0.24f,
                    QiRenStoryEngine.smoothstep(engine.stageTime / 1.65f));
        }
        return width * 0.24f;
    }

    private float groundY(float height) {
        return height * 0.77f;
    }

    /**
     * Inverts the figure transform from drawColoringStage: subtract the centre, then divide by
     * 1.18. For example, a touch 59 units right of centre becomes local x 50.
     */
    private int cloudIndexAt(float x, float y, float width, float height) {
        return figureDrawer.zoneAt((x - width * 0.5f) / 1.18f, (y - height * 0.603f) / 1.18f);
    }

    private boolean isGroundStage(QiRenStoryEngine.Stage stage) {
        return stage == QiRenStoryEngine.Stage.GROUND_PLAY
                || stage == QiRenStoryEngine.Stage.GROUND_FOUND
                || stage == QiRenStoryEngine.Stage.RELIEF
                || stage == QiRenStoryEngine.Stage.END;
    }

    /**
     * A box 148 units wide around the figure, from 220 above the ground line to 20 below it.
     */
    private boolean isOverCharacter(float x, float y, float width, float height) {
        return Math.abs(x - anchorX(width)) < 74f && y > groundY(height) - 220f && y < groundY(height) + 20f;
    }

    private float anchorX(float width) { return engine.coloring.spin - scrollOffset(width); }

    private void drawEndingFigure(Canvas canvas, float x, float y, float height, float time) {
        figureDrawer.drawFigure(canvas, paint, x, y, Math.min(1.31f, height * 0.63f),
                engine.coloring, time, 0.8f, false);
    }

    private void finishActivity() {
        // Guarded so that a context that is not an Activity, or one already finishing, is left
        // alone.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (!activity.isFinishing()) activity.finish();
        }
    }

    /**
     * Two rows of five swatches. index % 5 - 2 gives columns -2 to 2, spaced min(68, 0.16·width).
     * For width 400, index 7 is column 0, so x = 200.
     */
    private float handleX(int index, float width) {
        return width * 0.5f + (index % 5 - 2) * Math.min(68f, width * 0.160f);
    }

    /**
     * Swatches 0–4 sit in the upper row at height - 195, and swatches 5–9 at height - 126.
     */
    private float handleY(int index, float height) { return height - (index < 5 ? 195 : 126); }

    /**
     * The start button's touch band: its full width, from 88 to 15 above the bottom. That covers
     * the 63-tall button centred 51 above the bottom, plus a margin.
     */
    private boolean isInDropZone(float x, float y, float width, float height) {
        float sunWidth = Math.min(width * 0.78f, 290f);
        return y >= height - 88f && y <= height - 15f
                && Math.abs(x - width * 0.5f) < sunWidth * 0.5f;
    }

    /**
     * Saves immediately and releases audio and the celebration. With running false, onDraw stops
     * reposting.
     */
    void stop() {
        running = false;
        saveStore.saveNow(engine);
        ending.dispose();
        audio.destroy();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // Clamped to 0.05 s. For example, a 200 ms stall advances the engine by only 0.05, so the
        // animation slows instead of jumping.
        float delta = lastFrameMillis == 0L ? 0f
                : Math.min(0.05f, (now - lastFrameMillis) / 1000f);
        lastFrameMillis = now;
        if (running) {
            engine.update(delta, viewport.scaledWidth);
            if (engine.stage == QiRenStoryEngine.Stage.GROUND_PLAY) {
                tickAccumulator += delta;
                if (tickAccumulator >= 1f) {
                    tickAccumulator = 0f;
                    float current = engine.ground.position;
                    // Saves at most once a second, and only after the ground has moved more than
                    // one unit since the last save.
                    if (Float.isNaN(lastGroundX) || Math.abs(current - lastGroundX) > 1f) {
                        saveStore.save(engine);
                        lastGroundX = current;
                    }
                }
            } else {
                tickAccumulator = 0f;
                lastGroundX = Float.NaN;
            }
            // In COLORING the button reveal reaches 1 in 0.43 s. It is kept during INTRO so the
            // fading button still draws, and cleared in every later stage.
            if (engine.stage == QiRenStoryEngine.Stage.COLORING) {
                fillProgress = engine.coloring.mask != 0
                        ? Math.min(1f, fillProgress + delta / FADE_SECONDS) : 0f;
            } else if (engine.stage != QiRenStoryEngine.Stage.INTRO) {
                fillProgress = 0f;
            }
            // Called on every END frame. lineDone is true only when the engine can advance and the
            // closing line has finished playing.
            if (engine.stage == QiRenStoryEngine.Stage.END) {
                ending.start();
                boolean lineDone = engine.canAdvance()
                        && audio.isLineFinished(QiRenCopy.Line.KNOWLEDGE);
                ending.advance(delta, lineDone, !lineDone);
            }
        }
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        float time = engine.totalTime;
        canvas.save();
        // From here on, all drawing uses design units. Touches are mapped into the same space in
        // onTouchEvent.
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());
        if (engine.stage == QiRenStoryEngine.Stage.COLORING) {
            drawColoringStage(canvas, width, height, time, 1f, true);
        } else if (engine.stage == QiRenStoryEngine.Stage.INTRO) {
            drawIntro(canvas, width, height, time);
        } else {
            drawStageScene(canvas, width, height, time);
        }
        if (engine.stage != QiRenStoryEngine.Stage.END) {
            toolbar.draw(canvas, width, audio.isSoundOn());
        } else {
            ending.drawCelebration(canvas, paint, width, height, time, endingPainter);
        }

        // Captures only once the view has a size. The flag passed is true when no drag is active
        // and the ground is at rest.
        if (running && memoryRecorder != null && viewport.scaledWidth > 0 && viewport.scaledHeight > 0) {
            memoryRecorder.capture(engine.stage.name(), engine.stageTime, 0,
                    dragMode == DRAG_NONE && !engine.ground.moving,
                    viewport.scaledWidth, viewport.scaledHeight, canvas2 -> drawPanelContent(canvas2));
        }

        if (running && ending.isFinished() && !finishPosted) {
            finishPosted = true;
            post(() -> finishActivity());
        }
        canvas.restore();
        // Requests the next frame only while running and attached, which is what keeps the
        // animation going.
        if (running && getWindowToken() != null) postInvalidateOnAnimation();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        viewport.setScreenSize(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed on the ending screen and in every branch below, so the view
        // keeps receiving the whole gesture.
        if (engine.stage == QiRenStoryEngine.Stage.END) return true;
        int action = event.getActionMasked();
        float x = viewport.toDesignX(event.getX());
        float y = viewport.toDesignY(event.getY());
        float scaledWidth = viewport.scaledWidth;
        float scaledHeight = viewport.scaledHeight;
        if (action == MotionEvent.ACTION_DOWN) {
            dragMode = DRAG_NONE;
            lastTouchX = x;
            lastTouchY = y;
            // The toolbar takes priority over any stage gesture that starts under it.
            if (toolbar.beginPress(x, y, scaledWidth)) return true;
            if (engine.stage == QiRenStoryEngine.Stage.COLORING) {
                // Priority order: a swatch pick, then the start button, then painting the touched
                // figure zone.
                int handle = findHandleAt(x, y, scaledWidth, scaledHeight);
                if (handle >= 0) {
                    engine.pickColor(handle);
                } else if (isInDropZone(x, y, scaledWidth, scaledHeight)) {
                    // Pressing the start button only arms it once the button is visible.
                    if (engine.coloring.mask != 0 && fillProgress > 0.001f) {
                        dragMode = DRAG_SUN; sunArmed = true;
                    }
                } else {
                    int zone = cloudIndexAt(x, y, scaledWidth, scaledHeight);
                    if (zone >= 0) engine.paintAt(zone);
                }
            } else if (engine.stage == QiRenStoryEngine.Stage.GROUND_PLAY
                    && isOverCharacter(x, y, scaledWidth, scaledHeight)) {
                dragMode = DRAG_GROUND;
                engine.press();
            } else if (engine.stage == QiRenStoryEngine.Stage.STAR_PLAY) {
                if (engine.beginStarLink(x, y, scaledWidth, scaledHeight)) {
                    dragMode = DRAG_STAR;
                    engine.press();
                }
            } else if (engine.stage == QiRenStoryEngine.Stage.SKY_PLAY && y < scaledHeight * 0.57f) {
                dragMode = DRAG_SKY;
                engine.press();
            }
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            if (toolbar.isPressed()) {
                toolbar.updatePressTarget(x, y, scaledWidth);
                invalidate();
                return true;
            }
            // The start press stays armed only while the finger remains over the button.
            if (dragMode == DRAG_SUN) sunArmed = isInDropZone(x, y, scaledWidth, scaledHeight);
            if (dragMode == DRAG_SKY) engine.sweepSky(x, y, x - lastTouchX, y - lastTouchY,
                    scaledWidth, scaledHeight);
            else if (dragMode == DRAG_STAR) engine.touchStar(x, y, scaledWidth, scaledHeight);
            else if (dragMode == DRAG_GROUND) engine.slideGround(x - lastTouchX, scaledWidth);
            // Updated after use, so each MOVE hands the engine the delta since the previous event.
            lastTouchX = x;
            lastTouchY = y;
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_POINTER_UP) {
            if (toolbar.isPressed()) {
                // A cancelled toolbar press is dropped without triggering any icon.
                if (action == MotionEvent.ACTION_CANCEL) {
                    toolbar.reset();
                    return true;
                }
                // Icon ids: 1 = home, 2 = sound toggle, 3 = replay.
                int icon = toolbar.endPress(x, y, scaledWidth);
                if (icon == 1) {
                    ((Activity) getContext()).finish();
                } else if (icon == 2) {
                    audio.toggleSound();
                } else if (icon == 3) {
                    audio.replay();
                }
                return true;
            }
            // dragMode is cleared before handling the release, so a later event cannot repeat it.
            int released = dragMode;
            dragMode = DRAG_NONE;
            if (released == DRAG_SKY || released == DRAG_STAR || released == DRAG_GROUND) {
                // A cancel only releases the engine, while a real lift lets it complete the
                // gesture.
                if (action == MotionEvent.ACTION_CANCEL) engine.release();
                else engine.finishGesture();
            }
            // The story starts only on a full ACTION_UP that was still armed, with a painted zone
            // and the finger inside the zone.
            if (action != MotionEvent.ACTION_CANCEL && released == DRAG_SUN
                    && action == MotionEvent.ACTION_UP && sunArmed && engine.coloring.mask != 0
                    && isInDropZone(x, y, scaledWidth, scaledHeight)) {
                // The recorder is cleared before the new run starts.
                if (memoryRecorder != null) memoryRecorder.reset();
                engine.startWithHeight(scaledWidth);
            }
            sunArmed = false;
            invalidate();
            return true;
        }
        return true;
    }

    /**
     * Stops the loop, drops any gesture in progress and saves right away, so an interrupted drag
     * does not persist.
     */
    void pause() {
        running = false;
        engine.release();
        dragMode = DRAG_NONE;
        sunArmed = false;
        saveStore.saveNow(engine);
        ending.onHide();
        audio.pause();
    }

    void resume() {
        running = true;
        // The first frame after resuming gets delta 0, so paused time is not fed to the engine.
        // The post restarts the redraw loop.
        lastFrameMillis = 0L;
        audio.resume();
        ending.onShow();
        postInvalidateOnAnimation();
    }

    /**
     * Seconds the start button takes to go from hidden to fully shown.
     */
    private static final float FADE_SECONDS = 0.43f;
    private static final Typeface TEXT_FONT = Typeface.create("sans-serif-rounded", Typeface.BOLD);
}

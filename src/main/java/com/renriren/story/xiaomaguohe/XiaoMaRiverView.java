/*
 * Runs an interactive river-crossing story as one custom view. Each frame it advances the story
 * engine and eases the hint and banner fades. It then paints either the coloring card, a
 * cross-fade from the card to the river world, or the river world with props for the current
 * stage, with the reveal card, icon bar and ending celebration on top. Touches are converted to
 * design coordinates: a press picks a drag mode, moves feed it, and a release turns it into an
 * engine action. Engine state is saved through the state store, and the host drives the frame loop
 * and audio with resume, pause and stop.
 */
package com.renriren.story.xiaomaguohe;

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
import com.renriren.story.StoryEndingCard;
import com.renriren.story.StoryEndingCelebration;
import com.renriren.story.parent.StoryMemoryRecorder;
import com.renriren.story.parent.StoryScript;
import com.renriren.story.widgets.StoryIconBar;

import java.util.Locale;

import static java.lang.Math.abs;
import static java.lang.Math.cos;
import static java.lang.Math.max;
import static java.lang.Math.min;
import static java.lang.Math.sin;

final class XiaoMaRiverView extends View {

    /**
     * Stretches stage time for the squirrel's hop, so the hop eases in over 1.65 s of stage time.
     * The same factor is passed to the ending card's readiness check.
     */
    private static final float DURATION_SCALE = 1.65f;

    /**
     * World point where the item to be loaded sits on the bank. It is used both for drawing and
     * for the touch-down test of the wheat drag.
     */
    private static final float CENTER_X = 380f;
    private static final float BASE_Y = 572f;
    /**
     * Hit radius of a palette button, slightly larger than the drawn 26-unit outer circle.
     */
    private static final float BUTTON_RADIUS = 28f;
    /**
     * The start banner is centred this far above the bottom edge.
     */
    private static final float BOTTOM_MARGIN = 51f;
    /**
     * Half the banner height, shared by the drawing and the tap test so the two stay aligned.
     */
    private static final float HALF_HEIGHT = 28f;
    /**
     * Seconds the banner alpha needs to travel the full 0..1 range.
     */
    private static final float COLOR_FADE_RATE = 0.43f;

    /**
     * One entry per reveal-card row. All four arrays are indexed 0..2 by the reveal loop, so each
     * must keep exactly three entries.
     */
    private static final int[] CARD_COLORS = {0xfff1f6e9, 0xfffff0e9, 0xffe9f6f7};
    private static final int[] CARD_TEXT_COLORS = {0xff79b99c, 0xffe3a18b, 0xff79bdc2};
    private static final String[] CHARACTER_NAMES = {"牛伯伯", "小松鼠", "小马"};
    private static final String[] CHARACTER_TAGLINES = {"水很浅", "水太深", "刚漫过腿"};

    /**
     * Chosen on ACTION_DOWN, read during moves and on release, and reset to DRAG_NONE on every
     * ACTION_UP and ACTION_CANCEL.
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_WHEAT = 1;
    private static final int DRAG_BOAT = 2;
    private static final int DRAG_WATER = 3;
    private static final int DRAG_PACKAGE = 4;
    private static final int DRAG_ENDING = 5;

    /**
     * Shared by every draw step. Each step sets the color, stroke or shader it needs before
     * drawing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Maps screen pixels to design space. scaledWidth and scaledHeight are the design-space canvas
     * size used by all layout math.
     */
    private final ScreenScaler viewport = new ScreenScaler();
    private final StoryIconBar overlay = new StoryIconBar();
    private final AudioController dialogue;
    private final StoryStateStore stateStore;
    private final XiaoMaStoryEngine engine;
    private final StoryMemoryRecorder memoryRecorder;
    private final StoryEndingCelebration celebration;
    private final StoryEndingCelebration.FigureDrawer celebrationDrawer;

    private float cardStartTime = -1f;
    private int dragMode = DRAG_NONE;
    /**
     * When false, the engine and fades stop advancing and onDraw no longer reposts itself.
     */
    private boolean running = true;
    /**
     * Ensures the host-finishing runnable is posted only once.
     */
    private boolean exitPosted;
    /**
     * Press point in design coordinates. The water depth and the package offset are measured from
     * it.
     */
    private float downX;
    private float downY;
    /**
     * Previous move point, so boat drags advance by the step since the last event only.
     */
    private float lastX;
    private float lastY;
    /**
     * Design-space position of the item being dragged, drawn under the world translation.
     */
    private float dragX;
    private float dragY;
    /**
     * Becomes true once the pointer has moved more than 15 design units (summed x and y) from the
     * press. The wheat, water and package releases require it.
     */
    private boolean moved;
    /**
     * Zero means the next frame runs with zero elapsed time.
     */
    private long lastFrameTime;
    /**
     * Fade levels in 0..1, eased each frame by approach().
     */
    private float wheatAlpha;
    private float boatHintAlpha;
    /**
     * Banner width the cached gradient was built for. The initial -1 forces the first build.
     */
    private float cachedBannerWidth = -1f;
    private float bannerAlpha;
    private LinearGradient gradient;
    /**
     * While true, pulse rings are skipped, so frames rendered for the memory recorder contain no
     * hint rings.
     */
    private boolean inReflection;
    /**
     * Stage seen at the previous capture, used to detect the step out of COLORING.
     */
    private XiaoMaStoryEngine.Stage lastStage;

    XiaoMaRiverView(Context context, String debugStage) {
        super(context);
        setFocusable(true);
        setClickable(true);
        setContentDescription("小马过河互动故事，给小马涂色，陪它观察河水，安全地完成送麦子的任务。");

        // The callbacks route engine events to audio, and commit() saves the whole engine through
        // the state store.
        dialogue = new AudioController(context);
        stateStore = new StoryStateStore(context);
        engine = new XiaoMaStoryEngine(new XiaoMaStoryEngine.StoryCallbacks() {
            @Override
            public void commit() {
                stateStore.save(engine);
            }

            @Override
            public void showLine(XiaoMaCopy.Line line) {
                dialogue.playCopyLine(line);
            }

            @Override
            public boolean isLineFinished(XiaoMaCopy.Line line) {
                return dialogue.isLineFinished(line);
            }

            @Override
            public void speakColorName(String label) {
                dialogue.playText(label);
            }

            @Override
            public void playCue(XiaoMaStoryEngine.Cue cue) {
                dialogue.playSfx(cue);
            }

            @Override
            public void playMusic(XiaoMaStoryEngine.Music music) {
                dialogue.playMusic(music);
            }
        });
        // Saved state loads first, so a stage override given below wins over it.
        stateStore.load(engine);
        // A stage name jumps straight into that part of the story with the horse fully painted.
        if (debugStage != null && !debugStage.isEmpty()) {
            try {
                XiaoMaStoryEngine.Stage stage = XiaoMaStoryEngine.Stage.valueOf(debugStage.toUpperCase(Locale.US));
                engine.stage = stage;
                if (stage != XiaoMaStoryEngine.Stage.COLORING) {
                    // Sets the painted mask to 0x7f, marking the low seven segment bits as
                    // painted.
                    engine.paintState.paintedMask = 0x7f;
                    // The wheat is carried from JOURNEY up to, but not including, DELIVER_DONE.
                    engine.carryingWheat = stage.ordinal() >= XiaoMaStoryEngine.Stage.JOURNEY.ordinal() && engine.stage.ordinal() < XiaoMaStoryEngine.Stage.DELIVER_DONE.ordinal();
                    // Later checks overwrite earlier ones, so the position belongs to the highest
                    // threshold reached. For example, a stage at or past TEST_WATER but before
                    // CROSS_FINISH ends at 1128.
                    if (engine.stage.ordinal() >= XiaoMaStoryEngine.Stage.JOURNEY.ordinal()) engine.position = 1_010f;
                    if (engine.stage.ordinal() >= XiaoMaStoryEngine.Stage.TEST_WATER.ordinal()) engine.position = 1_128f;
                    if (engine.stage.ordinal() >= XiaoMaStoryEngine.Stage.CROSS_HALF.ordinal()) engine.position = 1_128f;
                    if (engine.stage.ordinal() >= XiaoMaStoryEngine.Stage.CROSS_FINISH.ordinal()) engine.position = 1_405f;
                    if (engine.stage.ordinal() >= XiaoMaStoryEngine.Stage.CROSS_SUCCESS.ordinal()) engine.position = 1_695f;
                    if (engine.stage.ordinal() >= XiaoMaStoryEngine.Stage.DELIVER_WHEAT.ordinal()) engine.position = 1_860f;
                    // The camera snaps to the horse, so the first frame is already centred on it.
                    engine.cameraX = engine.position;
                }
            } catch (IllegalArgumentException ignored) {}
        }
        // With a stage override there is no recorder, and every capture step in onDraw is skipped.
        // The celebration's last argument likewise becomes false.
        memoryRecorder = debugStage != null && !debugStage.isEmpty() ? null :
                new StoryMemoryRecorder(context, StoryScript.smallHorseRiverStory());
        celebration = new StoryEndingCelebration(getContext(), "xiaomaguohe", "小马过河",
                StoryEndingCelebration.Theme.RIVER, debugStage == null || debugStage.isEmpty());
        // Created once and reused for every celebration frame.
        celebrationDrawer = this::drawCelebrationIcon;
        // Restarts the resulting stage after loading and any override. lastStage starts equal to
        // it, so leaving COLORING is detected only on a real change.
        engine.restartStage();
        lastStage = engine.stage;
    }

    private static float bannerWidth(float width) {
        // Capped at 283 units. For example, a 300-unit wide canvas gives 228.
        return min(283f, width * 0.76f);
    }

    private static float bottomY(float height) {
        return height - BOTTOM_MARGIN;
    }

    /**
     * Returns the first palette index whose circle contains the point, or -1 if none does.
     */
    private int hitTestButton(float designX, float designY, float width, float height) {
        for (int index = 0; index < XiaoMaStoryEngine.PALETTE.length; index++) {
            float dx = designX - buttonX(index, width);
            float dy = designY - buttonY(index, height);
            if (dx * dx + dy * dy <= BUTTON_RADIUS * BUTTON_RADIUS) return index;
        }
        return -1;
    }

    private float buttonX(int index, float width) {
        // Five columns at offsets -2..2 around the centre, spaced min(67, 0.16 × width). With
        // width 400 the spacing is 64, so index 7 falls in the middle column at x 200.
        return width * 0.5f + (index % 5 - 2) * min(67f, width * 0.16f);
    }

    private float buttonY(int index, float height) {
        // The first five buttons sit 204 units above the bottom, the rest 115 units above it.
        return height - (index < 5 ? 204f : 115f);
    }

    private void updateBannerAlpha(float deltaSeconds) {
        // Runs only while coloring, so the banner alpha stays frozen in later stages.
        if (engine.stage != XiaoMaStoryEngine.Stage.COLORING) return;
        float target = engine.paintState.hasPainted() ? 1f : 0f;
        bannerAlpha = approach(bannerAlpha, target, deltaSeconds, COLOR_FADE_RATE);
    }

    private void updateHintAlphas(float deltaSeconds) {
        // The wheat hint shows while waiting for the grab. Once the wheat is being dragged, the
        // target hint near the horse shows instead.
        boolean wheatHintTarget = engine.stage == XiaoMaStoryEngine.Stage.LOAD_WHEAT && engine.isLineDone() && dragMode != DRAG_WHEAT;
        float wheatAlphaTarget = wheatHintTarget ? 1f : 0f;
        float boatHintTarget = engine.stage == XiaoMaStoryEngine.Stage.LOAD_WHEAT && engine.isLineDone() && dragMode == DRAG_WHEAT ? 1f : 0f;
        // Fades in over 0.32 s and out over 0.19 s, measured across the full range.
        wheatAlpha = approach(wheatAlpha, wheatAlphaTarget, deltaSeconds, wheatAlphaTarget > 0f ? 0.32f : 0.19f);
        boatHintAlpha = approach(boatHintAlpha, boatHintTarget, deltaSeconds, boatHintTarget > 0f ? 0.38f : 0.20f);
    }

    private float boatScreenX(float width) {
        // The camera x maps to the horizontal centre of the canvas, so the horse is centred when
        // the camera follows it.
        return engine.position - engine.cameraX + width * 0.5f;
    }

    private float toWorldX(float designX) {
        // Inverse of the translation in drawRiverScene, which turns a design x into a world x.
        return engine.cameraX + designX - viewport.scaledWidth * 0.5f;
    }

    /**
     * Moves current toward target by at most deltaSeconds / responseSeconds per call, never
     * overshooting. A negative delta counts as zero. Example: a 0.016 s delta with a 0.43 s
     * response steps about 0.037.
     */
    private static float approach(float current, float target, float deltaSeconds, float responseSeconds) {
        float maxDelta = max(0f, deltaSeconds) / responseSeconds;
        return current < target ? min(target, current + maxDelta) : max(target, current - maxDelta);
    }

    private float computeScale(float width, float height) {
        // Fits the figure to 75% of the width over 266 units and to the height budget over 242
        // units, clamped to 0.52..1.45. Example: 400 × 800 gives min(1.128, 1.438) = 1.128.
        return max(0.52f, min(1.45f, min(width * 0.75f / 266f,
                (height * 0.465f - 24f) / 242f)));
    }

    private void drawPulse(Canvas canvas, float x, float y, float radius, float elapsed, boolean active) {
        if (inReflection) return;
        drawPulseWithAlpha(canvas, x, y, radius, elapsed, active, 1f);
    }

    private void drawPulseWithAlpha(Canvas canvas, float x, float y, float radius, float elapsed,
                                    boolean active, float alpha) {
        if (inReflection) return;
        // The sine is mapped to 0..1. At low alpha the radius shrinks slightly, down to 0.94 of
        // its size at zero.
        if (alpha <= 0.005f) return;
        float pulse = (float) sin(elapsed * 3.25f) * 0.5f + 0.5f;
        float animatedRadius = radius * (0.94f + 0.06f * alpha);
        float ring = animatedRadius + 6f + pulse * 7f;
        StoryScenePainter.setFillPaint(paint, withFadedAlpha(active ? 0x2375e8ce : 0x24ffe4a0, alpha));
        canvas.drawCircle(x, y, ring + 9f, paint);
        StoryScenePainter.applyStroke(paint, withFadedAlpha(active ? 0xaa69d3c4 : 0xb4fff8e5, alpha), 3.8f);
        canvas.drawCircle(x, y, ring, paint);
        StoryScenePainter.applyStroke(paint, withFadedAlpha(active ? 0xd2ffffff : 0xd5ffe09a, alpha), 2.7f);
        canvas.drawCircle(x, y, animatedRadius - 2f + pulse * 2.5f, paint);
        for (int i = 0; i < 3; i++) {
            float distance = ring + 5f;
            // Three dots are spaced 120° apart and orbit slowly at 0.24 rad/s.
            float angle = (float) (i * Math.PI * 2.0 / 3.0) + elapsed * 0.24f;
            float sx = x + (float) cos(angle) * distance;
            float sy = y + distance * (float) sin(angle);
            StoryScenePainter.setFillPaint(paint, withFadedAlpha(active ? 0xb7d8fff4 : 0xd3fff7d9, alpha));
            canvas.drawCircle(sx, sy, 2.4f + pulse * 0.8f, paint);
        }
    }

    private void drawColoringScene(Canvas canvas, float width, float height, float elapsed, float alpha,
                                   boolean showGradientMotion) {
        if (alpha <= 0.015f) return;
        canvas.save();
        // A layer is pushed only when partly transparent. The matching restore below uses the same
        // test, so the save stack stays balanced.
        if (alpha < 0.998f) {
            canvas.saveLayerAlpha(0, 0, width, height, max(1, (int) (alpha * 255f)), Canvas.ALL_SAVE_FLAG);
        }
        StoryScenePainter.fillRoundRect(canvas, paint, width * 0.06f, height * 0.165f, width * 0.94f, height * 0.670f,
                28f, 0xf9fffaf3);
        StoryScenePainter.fillRoundRect(canvas, paint, width * 0.085f, height * 0.187f, width * 0.915f, height * 0.647f,
                25f, 0x66ffffff);
        // Off during AWAKEN, where onDraw draws the figure itself as it moves to the river.
        if (showGradientMotion) {
            StoryScenePainter.drawFigure(canvas, paint, width * 0.490f, height * 0.630f, computeScale(width, height),
                    engine.paintState.colors, elapsed, engine.paintState.progress, 1f, false);
        }
        if (engine.stage == XiaoMaStoryEngine.Stage.COLORING || engine.stage == XiaoMaStoryEngine.Stage.AWAKEN) {
            for (int index = 0; index < 10; index++) {
                float x = buttonX(index, width);
                float y = buttonY(index, height);
                StoryScenePainter.drawOval(canvas, paint, x - 26f, y - 26f, x + 26f, y + 26f,
                        engine.paintState.selectedIndex == index ? 0xfffdf7e7 : 0xa5ffffff);
                StoryScenePainter.drawOval(canvas, paint, x - 20f, y - 20f, x + 20f, y + 20f,
                        XiaoMaStoryEngine.PALETTE[index]);
                if (engine.paintState.selectedIndex == index) {
                    StoryScenePainter.applyStroke(paint, 0xffaf8a9e, 2.8f);
                    canvas.drawCircle(x, y, 25f, paint);
                }
            }
            drawStartButton(canvas, width, height, elapsed);
        }
        // Pops the alpha layer first, then the outer save.
        if (alpha < 0.998f) canvas.restore();
        canvas.restore();
    }

    private void drawStartButton(Canvas canvas, float width, float height, float elapsed) {
        // Hidden until a segment has been painted and the banner alpha has begun to rise.
        if (!engine.paintState.hasPainted() || bannerAlpha <= 0.005f) return;
        float eased = XiaoMaStoryEngine.smoothstep(bannerAlpha);
        float startWidth = bannerWidth(width);
        float halfW = startWidth * 0.5f;
        float y = bottomY(height);
        // Grows in as it fades in, then breathes slightly.
        float scale = 0.88f + eased * 0.12f + (float) sin(elapsed * 2.5f) * 0.006f * eased;
        canvas.save();
        // Everything below is drawn in local coordinates around the banner centre, so the scale
        // grows it in place.
        canvas.translate(width * 0.5f, y);
        canvas.scale(scale, scale);
        canvas.saveLayerAlpha(-halfW - 9f, -37f, halfW + 9f, 39f,
                max(1, Math.round(eased * 255f)), Canvas.ALL_SAVE_FLAG);
        StoryScenePainter.fillRoundRect(canvas, paint, -halfW + 2f, -23f, halfW + 2f, 33f, 27f, 0x447b4052);
        // The gradient depends only on the banner width, so it is rebuilt only when the width
        // changes by more than 0.1.
        if (gradient == null || Math.abs(startWidth - cachedBannerWidth) > 0.1f) {
            cachedBannerWidth = startWidth;
            gradient = new LinearGradient(-halfW, -24f, halfW, 24f,
                    new int[]{0xffffd676, 0xffffa649, 0xffff7746}, null, Shader.TileMode.CLAMP);
        }
        StoryScenePainter.setFillPaint(paint, 0xffffa649);
        // The shader overrides the solid fill color set just before.
        paint.setShader(gradient);
        canvas.drawRoundRect(-halfW, -HALF_HEIGHT, halfW, HALF_HEIGHT, 27f, 27f, paint);
        // Clears the shader so later fills on the shared paint draw plain colors.
        paint.setShader(null);
        StoryScenePainter.applyStroke(paint, 0xe9ffffff, 2.6f);
        canvas.drawRoundRect(-halfW + 1.8f, -26.2f, halfW - 1.8f, 26.2f, 25f, 25f, paint);
        StoryScenePainter.fillRoundRect(canvas, paint, -halfW + 15f, -20f, halfW - 15f, -12f, 5f, 0x36ffffff);
        float iconX = -halfW + 33f;
        StoryScenePainter.drawLine(canvas, paint, iconX, -8f, iconX, 7f, 0xfffff5cb, 2.5f);
        StoryScenePainter.drawLine(canvas, paint, iconX - 7f, -0.5f, iconX + 7f, -0.5f, 0xfffff5cb, 2.5f);
        StoryScenePainter.drawLabel(canvas, paint, "开始", -3f, 8f, 0xffffffff, 23f);
        float arrowX = halfW - 35f;
        StoryScenePainter.drawLine(canvas, paint, arrowX - 6f, -1f, arrowX + 6f, -1f, 0xffffffff, 3f);
        StoryScenePainter.drawLine(canvas, paint, arrowX + 1f, -7f, arrowX + 7f, -1f, 0xffffffff, 3f);
        StoryScenePainter.drawLine(canvas, paint, arrowX + 7f, -1f, arrowX + 1f, 5f, 0xffffffff, 3f);
        // Pops the alpha layer, then the translate and scale.
        canvas.restore();
        canvas.restore();
    }

    private void drawReflection(Canvas canvas) {
        // Renders sky and river at full alpha onto the canvas supplied by the memory recorder. The
        // finally block clears the flag even if drawing throws.
        inReflection = true;
        try {
            float width = viewport.scaledWidth;
            float height = viewport.scaledHeight;
            float elapsed = engine.elapsed;
            StoryScenePainter.drawSky(canvas, paint, width, height, engine.cameraX, elapsed);
            drawRiverScene(canvas, width, height, elapsed, 1f);
        } finally {
            inReflection = false;
        }
    }

    private void drawTargetPulse(Canvas canvas, float elapsed) {
        // Drawn at the same point the water drag must start from, which moves as the tilt changes.
        float x = pivotX();
        float y = pivotY();
        float pulse = (float) sin(elapsed * 3.1f) * 0.5f + 0.5f;
        StoryScenePainter.setFillPaint(paint, 0x237aead5);
        canvas.drawCircle(x, y, 35f + pulse * 7f, paint);
        StoryScenePainter.applyStroke(paint, 0xb4ffffff, 3f);
        canvas.drawCircle(x, y, 27f + pulse * 4f, paint);
        StoryScenePainter.applyStroke(paint, 0xffeebd72, 3.5f);
        canvas.drawCircle(x, y, 22f + pulse * 3f, paint);
    }

    private void drawRevealScreen(Canvas canvas, float width, float height, float elapsed) {
        // The fade starts 0.12 s into the stage and lasts 0.42 s. The backdrop dims to alpha 80 at
        // most, and the card grows from 0.947 to full size around its centre.
        float raw = (engine.stageTime - 0.12f) / 0.42f;
        float envelope = XiaoMaStoryEngine.smoothstep(raw);
        StoryScenePainter.setFillPaint(paint, ((int) (80f * envelope) << 24) | 0x1b5363);
        canvas.drawRect(0, 0, width, height, paint);
        float inset = max(15f, width * 0.052f);
        float cardTop = max(112f, min(150f, height * 0.175f));
        float cardBottom = min(height - 42f, cardTop + 510f);
        float cardHeight = cardBottom - cardTop;
        float pivotX = width * 0.5f;
        float pivotY = (cardTop + cardBottom) * 0.5f;
        canvas.save();
        canvas.translate(pivotX, pivotY);
        float scale = 0.947f + envelope * 0.053f;
        canvas.scale(scale, scale);
        canvas.translate(-pivotX, -pivotY);
        boolean transparent = envelope < 0.995f;
        if (transparent) canvas.saveLayerAlpha(0, 0, width, height, max(1, (int) (255f * envelope)), Canvas.ALL_SAVE_FLAG);
        StoryScenePainter.fillRoundRect(canvas, paint, inset + 2f, cardTop + 7f, width - inset + 2f, cardBottom + 7f, 30f, 0x39647e80);
        StoryScenePainter.fillRoundRect(canvas, paint, inset, cardTop, width - inset, cardBottom, 30f, 0xfffffbf3);
        StoryScenePainter.applyStroke(paint, 0xfff5dfc0, 2.4f);
        canvas.drawRoundRect(inset + 2f, cardTop + 2f, width - inset - 2f, cardBottom - 2f, 28f, 28f, paint);
        StoryScenePainter.drawLabel(canvas, paint, "同一条河", pivotX, cardTop + 37f, 0xff695d65, 25f);
        StoryScenePainter.drawLabel(canvas, paint, "个头不同，感受也不同", pivotX, cardTop + 65f, 0xff8a9394, 15.5f);
        float headerHeight = min(89f, cardHeight * 0.235f);
        float startY = cardTop + headerHeight;
        float gap = 9f;
        // Rows share the height left after the header and margins, with a minimum of 54. Example:
        // at height 800 the card spans 140..650, the header is 89, and each row is (510 - 89 - 35)
        // / 3 ≈ 128.7.
        float startRowHeight = max(54f, (cardHeight - headerHeight - 17f - 18f) / 3f);
        float rowStart = inset + 13f;
        float rowEnd = width - inset - 13f;
        for (int index = 0; index < 3; index++) {
            float rowTop = startY + index * (startRowHeight + gap);
            float rowBottom = rowTop + startRowHeight;
            float scenePanelWidth = min(146f, (rowEnd - rowStart) * 0.42f);
            StoryScenePainter.fillRoundRect(canvas, paint, rowStart, rowTop + 2f, rowEnd, rowBottom + 3f, 21f, 0x176a8882);
            StoryScenePainter.fillRoundRect(canvas, paint, rowStart, rowTop, rowEnd, rowBottom, 21f, CARD_COLORS[index]);
            float hill = index == 0 ? 10f : index == 1 ? 23f : 16f;
            StoryScenePainter.drawOval(canvas, paint, rowStart + 12f, rowBottom - 12f - hill,
                    rowStart + scenePanelWidth - 2f, rowBottom - 9f, 0x4f8bd4dc);
            // Each figure is fitted into its panel by its own drawn width and height.
            float localScale = min(index == 0 ? 0.43f : index == 1 ? 0.91f : 0.54f, min((scenePanelWidth - 18f) / (index == 0 ? 237f : index == 1 ? 78f : 255f), (startRowHeight - 24f) / (index == 0 ? 216f : index == 1 ? 78f : 237f)));
            canvas.save();
            // The clip keeps a figure that is too large inside its panel.
            canvas.clipRect(rowStart + 6f, rowTop + 6f, rowStart + scenePanelWidth - 6f, rowBottom - 5f);
            canvas.translate(rowStart + scenePanelWidth * 0.5f, rowBottom - 11f);
            canvas.scale(localScale, localScale);
            if (index == 0) {
                StoryScenePainter.drawSimpleFigure(canvas, paint, 0f, 0f, elapsed);
            } else if (index == 1) {
                StoryScenePainter.drawActor(canvas, paint, 0f, 0f, elapsed, false);
            } else {
                StoryScenePainter.drawFigure(canvas, paint, 0f, 0f, 1f, engine.paintState.colors, elapsed, 0f, 1f, false);
            }
            canvas.restore();
            float panelStart = rowStart + scenePanelWidth + 6f;
            float panelEnd = rowEnd - 10f;
            StoryScenePainter.fillRoundRect(canvas, paint, panelStart, rowTop + 9f, panelEnd, rowBottom - 9f, 17f, 0xe8ffffff);
            // A small left-pointing triangle joins the text bubble to the figure panel.
            path.reset();
            path.moveTo(panelStart + 1f, rowTop + 9f + (rowBottom - rowTop - 18f) * 0.42f);
            path.lineTo(panelStart - 9f, rowTop + 9f + (rowBottom - rowTop - 18f) * 0.56f);
            path.lineTo(panelStart + 1f, rowTop + 9f + (rowBottom - rowTop - 18f) * 0.69f);
            path.close();
            StoryScenePainter.setFillPaint(paint, 0xe8ffffff);
            canvas.drawPath(path, paint);
            // The text size follows the side inset, clamped to 16..21.
            float title = min(21f, max(16f, inset));
            float caption = max(15f, title - 2.5f);
            StoryScenePainter.drawLabel(canvas, paint, CHARACTER_NAMES[index], (panelStart + panelEnd) * 0.5f,
                    rowTop + 9f + (rowBottom - rowTop - 18f) * 0.43f, 0xff6c6564, title);
            StoryScenePainter.drawLabel(canvas, paint, CHARACTER_TAGLINES[index], (panelStart + panelEnd) * 0.5f,
                    rowTop + 9f + (rowBottom - rowTop - 18f) * 0.77f, CARD_TEXT_COLORS[index], caption);
        }
        if (transparent) canvas.restore();
        canvas.restore();
    }

    private void drawRiverScene(Canvas canvas, float width, float height, float elapsed, float alpha) {
        if (alpha <= 0.005f) return;
        canvas.save();
        boolean transparent = alpha < 0.995f;
        if (transparent) canvas.saveLayerAlpha(0, 0, width, height, (int) (255f * alpha), Canvas.ALL_SAVE_FLAG);
        // Shifts world x so that the camera x lands at the canvas centre. Props whose world x lies
        // far outside the view are not drawn.
        float shiftX = width * 0.5f - engine.cameraX;
        canvas.translate(shiftX, 0f);
        StoryScenePainter.drawScenery(canvas, paint, elapsed);
        if (engine.stage.ordinal() >= XiaoMaStoryEngine.Stage.AWAKEN.ordinal()) {
            if (abs(175f - engine.cameraX) < width * 0.5f + 170f) {
                StoryScenePainter.drawBlushingFigure(canvas, paint, 175f, 589f, elapsed);
            }
            if (abs(855f - engine.cameraX) < width * 0.5f + 150f) {
                StoryScenePainter.drawSimpleFigure(canvas, paint, 855f, 589f, elapsed);
            }
            // The squirrel hops down from the tree while warning the horse.
            float run = engine.stage.ordinal() >= XiaoMaStoryEngine.Stage.SQUIRREL_WARN.ordinal()
                    ? engine.stage == XiaoMaStoryEngine.Stage.SQUIRREL_WARN
                    ? XiaoMaStoryEngine.smoothstep(engine.stageTime / DURATION_SCALE) : 1f : 0f;
            // run goes from 0 to 1: the squirrel moves 15 units left and 231 down along a sine arc
            // that peaks 17 units higher at mid-hop. Its shadow appears only once the squirrel is
            // nearly landed.
            float squirrelX = 1107f - run * 15f;
            float squirrelY = 358f + run * 231f
                    - (float) sin(run * Math.PI) * 17f;
            if (abs(squirrelX - engine.cameraX) < width * 0.5f + 100f) {
                if (run > 0.95f) {
                    StoryScenePainter.drawOval(canvas, paint, squirrelX - 16f, 588f,
                            squirrelX + 19f, 593f, 0x315d7e66);
                }
                StoryScenePainter.drawActor(canvas, paint, squirrelX, squirrelY, elapsed,
                        engine.stage == XiaoMaStoryEngine.Stage.SQUIRREL_WARN);
            }
        }
        // The item stays on the bank until the wheat is carried. While it is dragged, only the
        // copy drawn further down follows the finger.
        if ((engine.stage == XiaoMaStoryEngine.Stage.AWAKEN || engine.stage == XiaoMaStoryEngine.Stage.HOME
                || engine.stage == XiaoMaStoryEngine.Stage.LOAD_WHEAT) && !engine.carryingWheat) {
            if (engine.stage == XiaoMaStoryEngine.Stage.LOAD_WHEAT && wheatAlpha > 0.005f) {
                drawPulseWithAlpha(canvas, CENTER_X, 582f, 37f, elapsed, false,
                        XiaoMaStoryEngine.smoothstep(wheatAlpha));
            }
            if (dragMode != DRAG_WHEAT) StoryScenePainter.drawBoat(canvas, paint, CENTER_X, BASE_Y, 1.15f, elapsed);
        }
        if (engine.stage.ordinal() >= XiaoMaStoryEngine.Stage.HOME.ordinal()) {
            float boatX = engine.position;
            // From DELIVER_WHEAT on, the horse is pinned at 1860 whatever the engine position is.
            if (engine.stage.ordinal() >= XiaoMaStoryEngine.Stage.DELIVER_WHEAT.ordinal()) boatX = 1860f;
            boolean success = engine.stage == XiaoMaStoryEngine.Stage.CROSS_SUCCESS || engine.stage == XiaoMaStoryEngine.Stage.CELEBRATION || engine.stage == XiaoMaStoryEngine.Stage.END;
            // Passes -0.85 for hesitation and returning home, 1 for success stages, 0.25 while
            // testing the water, and 0 otherwise.
            float alphaLift = engine.stage == XiaoMaStoryEngine.Stage.HESITATE || engine.stage == XiaoMaStoryEngine.Stage.RETURN_HOME
                    ? -0.85f : success ? 1f : engine.stage == XiaoMaStoryEngine.Stage.TEST_WATER ? 0.25f : 0f;
            // Only the positive half of the sine is kept, so the success bounce lifts up to 6
            // units and never dips.
            float lift = success ? Math.max(0f, (float) sin(elapsed * 4.2f)) * 6f : 0f;
            boolean crossing = engine.stage == XiaoMaStoryEngine.Stage.CROSS_HALF || engine.stage == XiaoMaStoryEngine.Stage.CROSS_MID
                    || engine.stage == XiaoMaStoryEngine.Stage.CROSS_FINISH;
            float boatLift = crossing ? StoryCurves.heightAt(boatX) : 589f;
            // During TEST_WATER this follows depth / 32. During TEST_DONE it eases back to 0 over
            // 1.2 s.
            float pack = engine.stage == XiaoMaStoryEngine.Stage.TEST_WATER ?
                    XiaoMaStoryEngine.smoothstep(engine.waterTestDepth / 32f) : engine.stage == XiaoMaStoryEngine.Stage.TEST_DONE ?
                    1f - XiaoMaStoryEngine.smoothstep(engine.stageTime / 1.2f) : 0f;
            // The carried item is hidden while it is being dragged to the drop point.
            boolean showActor = engine.carryingWheat && !(engine.stage == XiaoMaStoryEngine.Stage.DELIVER_WHEAT && dragMode == DRAG_PACKAGE);
            StoryScenePainter.drawFigurePosed(canvas, paint, boatX, boatLift - lift, 0.67f,
                    engine.paintState.colors, elapsed, engine.paintState.progress, alphaLift, showActor,
                    engine.getFacing(), pack);
            if (engine.isLineDone() && (engine.stage == XiaoMaStoryEngine.Stage.JOURNEY || engine.stage == XiaoMaStoryEngine.Stage.CROSS_HALF
                    || engine.stage == XiaoMaStoryEngine.Stage.CROSS_FINISH) && dragMode != DRAG_BOAT) {
                drawPulse(canvas, boatX - 13f, boatLift - 103f, 61f, elapsed, false);
            }
            if (engine.isLineDone() && engine.stage == XiaoMaStoryEngine.Stage.LOAD_WHEAT && boatHintAlpha > 0.005f) {
                drawPulseWithAlpha(canvas, boatX - 4f, boatLift - 119f, 38f, elapsed, true, XiaoMaStoryEngine.smoothstep(boatHintAlpha));
            }
            if (engine.stage == XiaoMaStoryEngine.Stage.LOAD_WHEAT && dragMode == DRAG_WHEAT) {
                // The drag point is kept in design coordinates, so subtracting shiftX places it
                // correctly under the world translation.
                StoryScenePainter.drawBoat(canvas, paint, dragX - shiftX, dragY, 1.1f, elapsed);
            }
            if (engine.stage == XiaoMaStoryEngine.Stage.TEST_WATER && engine.isLineDone()) drawTargetPulse(canvas, elapsed);
            if (engine.stage == XiaoMaStoryEngine.Stage.TEST_DONE) {
                // A ripple at the front foot widens over 1.1 s after the test ends.
                float sinkIn = XiaoMaStoryEngine.smoothstep(engine.stageTime / 1.1f);
                float footX = engine.position + 63f, footY = StoryCurves.groundHeight(footX);
                StoryScenePainter.drawOval(canvas, paint, footX - 8f - sinkIn * 19f, footY - sinkIn * 3f,
                        footX + 8f + sinkIn * 19f, footY + 4f + sinkIn * 5f, 0x66ffffff);
            }
            if (crossing) {
                StoryScenePainter.drawGroundShadow(canvas, paint, boatX, boatLift, elapsed);
            }
        }
        if (engine.stage == XiaoMaStoryEngine.Stage.DELIVER_WHEAT) {
            // Marks the drop point at 2010 that a package release must land near.
            StoryScenePainter.drawOval(canvas, paint, 2010f, 566f, 2045f, 579f, 0x75fff8d9);
            if (engine.isLineDone()) {
                if (dragMode != DRAG_PACKAGE) drawPulse(canvas, 1856f, 477f, 37f, elapsed, false);
                drawPulse(canvas, 2010f, 558f, 42f, elapsed, true);
            }
            if (dragMode == DRAG_PACKAGE) {
                if (engine.isLineDone()) drawPulse(canvas, dragX - shiftX, dragY + 7f, 32f, elapsed, false);
                StoryScenePainter.drawBoat(canvas, paint, dragX - shiftX, dragY, 0.92f, elapsed);
            }
        }
        // After delivery, the item rests at the drop point in every later stage.
        if (engine.wheatDelivered) StoryScenePainter.drawBoat(canvas, paint, 2010f, 561f, 0.73f, elapsed);
        if (engine.stage == XiaoMaStoryEngine.Stage.CELEBRATION || engine.stage == XiaoMaStoryEngine.Stage.END) {
            for (int i = 0; i < 8; i++) {
                // Eight sparkles spaced 17 units apart, from 1860 to 1979, bob out of phase.
                float sparkle = 1860f + i * 17;
                float sparkleY = 398f + (float) sin(elapsed * 1.8f + i) * 10f;
                StoryScenePainter.drawOval(canvas, paint, sparkle - 3f, sparkleY - 3f, sparkle + 3f,
                        sparkleY + 3f, i % 2 == 0 ? 0xaaffd48e : 0xaaf5a4bd);
            }
        }
        if (transparent) canvas.restore();
        canvas.restore();
    }

    // Scales the color's own alpha channel by the clamped factor.
    private static int withFadedAlpha(int color, float alpha) {
        // Example: a base alpha of 0xaa (170) at factor 0.5 rounds to 85, and the RGB bits stay
        // untouched.
        int rgb = color & 0x00ffffff, baseAlpha = color >>> 24 & 0xff;
        int faded = Math.round(baseAlpha * XiaoMaStoryEngine.clamp01(alpha));
        return faded << 24 | rgb;
    }

    private boolean hitTestBoat(float designX, float designY) {
        // Uses the same pinned x and crossing height as the drawing, so the tap box follows the
        // drawn horse.
        boolean delivering = engine.stage.ordinal() >= XiaoMaStoryEngine.Stage.DELIVER_WHEAT.ordinal();
        float boatX = delivering
                ? 1860f - engine.cameraX + viewport.scaledWidth * 0.5f : boatScreenX(viewport.scaledWidth);
        float worldX = delivering ? 1860f : engine.position;
        float boatY = engine.stage == XiaoMaStoryEngine.Stage.CROSS_HALF
                || engine.stage == XiaoMaStoryEngine.Stage.CROSS_MID || engine.stage == XiaoMaStoryEngine.Stage.CROSS_FINISH ?
                StoryCurves.heightAt(worldX) : 589f;
        // The box runs from 111 units left to 113 units right of the horse, and from 177 units
        // above to 22 units below its foot line.
        return designX > boatX - 111f && designX < boatX + 113f && designY > boatY - 177f && designY < boatY + 22f;
    }

    private void drawCelebrationIcon(Canvas canvas, float centerX, float centerY, float size, float elapsed) {
        // Scales with the slot size given by the celebration, capped at 0.81.
        StoryScenePainter.drawFigure(canvas, paint, centerX, centerY, min(0.81f, size * 0.4f),
                engine.paintState.colors, elapsed, 0f, 1f, false);
    }

    @Override protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The viewport must know the screen size before any design-space math or touch conversion
        // is valid.
        viewport.setScreenSize(width, height);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // The first frame after construction or resume gets zero time, so a paused interval is
        // not replayed. Later frames are capped at 0.05 s, so a stall advances the story by at
        // most one short step.
        float deltaSeconds = lastFrameTime == 0 ? 0f : min(0.05f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        // While paused, the frame is still drawn, but the story and fades are frozen.
        if (running) {
            engine.update(deltaSeconds);
            updateHintAlphas(deltaSeconds);
            updateBannerAlpha(deltaSeconds);
        }
        // Everything below is drawn in design space after the viewport transform.
        float width = viewport.scaledWidth, height = viewport.scaledHeight, elapsed = engine.elapsed;
        canvas.save();
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());
        StoryScenePainter.drawSky(canvas, paint, width, height, engine.cameraX, elapsed);
        if (engine.stage == XiaoMaStoryEngine.Stage.COLORING) {
            drawColoringScene(canvas, width, height, elapsed, 1f, true);
        } else if (engine.stage == XiaoMaStoryEngine.Stage.AWAKEN) {
            // Cross-fade from the coloring card to the river while the horse moves to its place.
            float t = XiaoMaStoryEngine.smoothstep((engine.stageTime - 0.45f) / 2.7f);
            drawRiverScene(canvas, width, height, elapsed, t);
            drawColoringScene(canvas, width, height, elapsed, 1f - t, false);
            // The figure's position and scale blend from its place on the card to its place on the
            // river. At t = 0.5 it is halfway, at a scale between computeScale and 0.67.
            float bandX = width * 0.490f + (boatScreenX(width) - width * 0.490f) * t;
            float bandY = height * 0.630f + (589f - height * 0.630f) * t;
            StoryScenePainter.drawFigure(canvas, paint, bandX, bandY,
                    0.67f * t + computeScale(width, height) * (1f - t), engine.paintState.colors, elapsed,
                    engine.paintState.progress, 1f, false);
        } else {
            drawRiverScene(canvas, width, height, elapsed, 1f);
        }
        // The reveal card is drawn over the river scene.
        if (engine.stage == XiaoMaStoryEngine.Stage.REVEAL) drawRevealScreen(canvas, width, height, elapsed);
        if (engine.stage != XiaoMaStoryEngine.Stage.END) overlay.draw(canvas, width, dialogue.isSoundEnabled());
        if (engine.stage == XiaoMaStoryEngine.Stage.END) {
            celebration.start();
            boolean finishing = dialogue.isLineFinished(XiaoMaCopy.Line.END);
            // While paused the celebration advances by zero. Whether the final line has finished
            // is passed in both true and negated forms.
            celebration.advance(running ? deltaSeconds : 0f, finishing, !finishing);
            celebration.drawCelebration(canvas, paint, width, height, elapsed, celebrationDrawer);
        }
        // Each running frame hands the stage, its time and whether no drag is active to the
        // recorder, which renders through drawReflection. The recorder is reset on the first
        // capture after the story leaves COLORING.
        if (running && memoryRecorder != null && viewport.scaledWidth > 0 && viewport.scaledHeight > 0) {
            if (lastStage == XiaoMaStoryEngine.Stage.COLORING && engine.stage != XiaoMaStoryEngine.Stage.COLORING) memoryRecorder.reset();
            lastStage = engine.stage;
            memoryRecorder.capture(engine.stage.name(), engine.stageTime, 0, dragMode == DRAG_NONE, viewport.scaledWidth,
                    viewport.scaledHeight, this::drawReflection);
        }
        canvas.restore();
        // Once the celebration reports finished, finishing the host is posted a single time.
        if (running && celebration.isFinished() && !exitPosted) {
            exitPosted = true;
            post(this::finishHost);
        }
        // The loop keeps itself alive only while running and attached. resume() kicks it again
        // after pause or stop.
        if (running && getWindowToken() != null) postInvalidateOnAnimation();
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // At the ending, every touch is consumed and ignored.
        if (engine.stage == XiaoMaStoryEngine.Stage.END) return true;
        float designX = viewport.toDesignX(event.getX()), designY = viewport.toDesignY(event.getY());
        float width = viewport.scaledWidth, height = viewport.scaledHeight;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = DRAG_NONE;
                moved = false;
                dragX = designX;
                dragY = designY;
                downX = lastX = designX;
                downY = lastY = designY;
                // Icon bar presses take priority over every story gesture.
                if (overlay.beginPress(designX, designY, width)) {
                    invalidate();
                    return true;
                }
                // In the coloring stage a press is checked against the palette first, then the
                // start banner, then the figure's segments.
                if (engine.stage == XiaoMaStoryEngine.Stage.COLORING) {
                    int buttonIndex = hitTestButton(designX, designY, width, height);
                    if (buttonIndex >= 0) {
                        engine.selectColor(buttonIndex);
                    } else if (engine.paintState.hasPainted() && designY >= bottomY(height) - HALF_HEIGHT
                            && designY <= bottomY(height) + HALF_HEIGHT
                            && abs(designX - width * 0.5f) <= bannerWidth(width) * 0.5f) {
                        engine.tryCompleteColoring();
                    } else {
                        int segmentIndex = hitTestTile(designX, designY, width, height);
                        if (segmentIndex >= 0) engine.paintSegment(segmentIndex);
                    }
                } else if (engine.isLineDone()) {
                    if (engine.stage == XiaoMaStoryEngine.Stage.LOAD_WHEAT
                            && abs(toWorldX(designX) - CENTER_X) < 46f && abs(designY - BASE_Y) < 45f) dragMode = DRAG_WHEAT;
                    else if ((engine.stage == XiaoMaStoryEngine.Stage.JOURNEY
                            || engine.stage == XiaoMaStoryEngine.Stage.CROSS_HALF
                            || engine.stage == XiaoMaStoryEngine.Stage.CROSS_FINISH) && hitTestBoat(designX, designY)) dragMode = DRAG_BOAT;
                    else if (engine.stage == XiaoMaStoryEngine.Stage.TEST_WATER
                            && abs(toWorldX(designX) - pivotX()) < 62f && abs(designY - pivotY()) < 67f) dragMode = DRAG_WATER;
                    else if (engine.stage == XiaoMaStoryEngine.Stage.DELIVER_WHEAT
                            && abs(toWorldX(designX) - 1860f) < 94f && designY > 373f && designY < 501f) {
                        dragMode = DRAG_PACKAGE;
                        // The package drag starts at the horse's screen position, offset 4 to the
                        // left, at height 470.
                        dragX = 1860f - engine.cameraX + width * 0.5f - 4f;
                        dragY = 470f;
                    } else if (engine.stage == XiaoMaStoryEngine.Stage.END && cardStartTime >= 0f && StoryEndingCard.isReady(engine.stageTime - cardStartTime, DURATION_SCALE)
                            && StoryEndingCard.isInside(designX, designY, width, height)) dragMode = DRAG_ENDING;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (overlay.isPressed()) {
                    overlay.updatePressTarget(designX, designY, width);
                    invalidate();
                    return true;
                }
                // Once set, it stays set until the next press.
                moved |= abs(designX - downX) + abs(designY - downY) > 15f;
                // Only rightward motion since the last event advances the horse. Example: moving
                // from 100 to 130 adds 30, and moving back to 110 adds 0.
                if (dragMode == DRAG_BOAT) engine.advanceJourney(max(0f, designX - lastX));
                else if (dragMode == DRAG_WATER) engine.recordWaterDepth(max(0f, designX - downX) + max(0f, designY - downY) * 0.25f);
                else if (dragMode == DRAG_WHEAT) {
                    dragX = designX;
                    dragY = designY;
                } else if (dragMode == DRAG_PACKAGE) {
                    dragX = 1860f - engine.cameraX + width * 0.5f - 4f + (designX - downX);
                    dragY = designY - downY + 470f;
                }
                lastX = designX;
                lastY = designY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (overlay.isPressed()) {
                    int action = overlay.endPress(designX, designY, width);
                    // The icon bar returns 1 to finish the activity, 2 to toggle sound and 3 to
                    // replay.
                    if (action == 1) ((Activity) getContext()).finish();
                    else if (action == 2) dialogue.toggleSound();
                    else if (action == 3) dialogue.replay();
                    invalidate();
                    return true;
                }
                // The wheat is accepted only if it moved and was dropped within 115 units of the
                // horse in world x and between y 395 and 545.
                if (dragMode == DRAG_WHEAT && moved && abs(toWorldX(designX) - engine.position) < 115f
                        && designY > 395f && designY < 545f) {
                    engine.tryLoadWheat();
                } else if (dragMode == DRAG_BOAT) {
                    // The engine checks whether the journey reached its next stop, and the state
                    // is saved after every boat drag.
                    engine.tryAdvanceByPosition();
                    stateStore.save(engine);
                } else if (dragMode == DRAG_WATER && moved) {
                    // Records the final depth at the release point before asking the engine to
                    // finish the test.
                    engine.recordWaterDepth(max(0f, designX - downX) + max(0f, designY - downY) * 0.25f);
                    engine.tryFinishWaterTest();
                } else if (dragMode == DRAG_PACKAGE && moved && abs(toWorldX(designX) - 2010f) < 93f
                        && designY > 475f && designY < 652f) {
                    engine.tryDeliverWheat();
                } else if (dragMode == DRAG_ENDING && StoryEndingCard.isInside(designX, designY, width, height)) {
                    engine.reset();
                }
                // Each release clears the drag, whether or not an action fired.
                dragMode = DRAG_NONE;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel clears the icon press and the drag without calling the engine.
                overlay.reset();
                dragMode = DRAG_NONE;
                invalidate();
                return true;
        }
        return true;
    }

    private int hitTestTile(float designX, float designY, float width, float height) {
        float scale = computeScale(width, height);
        // Inverts the figure transform used in drawColoringScene (centre at 0.49 × width, 0.63 ×
        // height, scaled by computeScale), so the figure's path test runs in its own units.
        return AnimalPaths.hitTest((designX - width * 0.490f) / scale, (designY - height * 0.630f) / scale);
    }

    private float boatAngle() {
        // The tilt eases from 0 to -26 degrees as the water depth rises to 32.
        return (float) Math.toRadians(XiaoMaStoryEngine.smoothstep(engine.waterTestDepth / 32f) * -26f);
    }

    private float pivotX() {
        float angle = boatAngle();
        // Rotates the local offset (17, 196) by the tilt, adds 143, then scales by 0.2881 into
        // world units. With no tilt, localX is 160, so the target sits about 46.1 units right of
        // the horse.
        float localX = 143f + (float) cos(angle) * 17f - (float) sin(angle) * 196f;
        return engine.position + localX * 0.2881f;
    }

    private float pivotY() {
        float angle = boatAngle();
        // With no tilt, localY is 250, giving 589 + (250 - 273.4) × 0.2881 ≈ 582.3.
        float localY = 54f + (float) sin(angle) * 17f + (float) cos(angle) * 196f;
        return 589f + (localY - 273.4f) * 0.2881f;
    }

    void resume() {
        running = true;
        // A zero frame time makes the first frame after resuming use zero delta, so the paused
        // interval is not replayed.
        lastFrameTime = 0;
        celebration.onShow();
        dialogue.resume();
        postInvalidateOnAnimation();
    }

    /**
     * Stop disposes of the celebration and destroys the audio controller. pause() only hides and
     * pauses them.
     */
    void stop() {
        running = false;
        celebration.dispose();
        dialogue.destroy();
    }
    /**
     * The frame loop ends on its own, because onDraw reposts only while running.
     */
    void pause() {
        running = false;
        celebration.onHide();
        dialogue.pause();
    }

    private void finishHost() {
        // Does nothing when the context is not an Activity or the activity is already finishing.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (!activity.isFinishing()) activity.finish();
        }
    }
}

/*
 * A custom Android View that runs an interactive picture story. It advances a HuaSheStoryEngine
 * each frame, draws the current stage through HuashetianzuScene, and sends touches to the engine
 * according to the stage. The engine calls back through a listener that saves progress and plays
 * audio. onDraw schedules its own next frame: it steps the engine by a clamped time delta, draws
 * in design units mapped by ScreenScaler, can capture a preview for the memory recorder, and posts
 * another frame while running. pause and release stop the loop and save progress, resume restarts
 * it, and a finished ending celebration closes the hosting Activity.
 */
package com.renriren.story.huashetianzu;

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

final class StoryStageView extends View {
    /**
     * Records what the current gesture began on: TOUCH_DRAW makes moves feed engine.drag, and
     * TOUCH_ERASE marks a press that landed on a foot.
     */
    private static final int TOUCH_IDLE = 0, TOUCH_DRAW = 1, TOUCH_HOLD = 2, TOUCH_ERASE = 3;
    /**
     * Fade-in time of the start button in seconds; at 60 fps buttonProgress gains about 0.039 per
     * frame and reaches 1 after about 26 frames.
     */
    private static final float BUTTON_FADE_SECONDS = 0.43f;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG), buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StoryIconBar toolBar = new StoryIconBar();
    private final ScreenScaler stageLayout = new ScreenScaler();
    private final Typeface buttonTypeface = Typeface.create("sans-serif-rounded", Typeface.BOLD);
    /**
     * Spans -32..32 in the button's local space, which after drawStartButton's translate matches
     * the 60-unit-high body centred on zero.
     */
    private final LinearGradient buttonGradient = new LinearGradient(0, -32, 0, 32, 0xffff956a, 0xffffc968, Shader.TileMode.CLAMP);
    private final HuaSheAudioPlayer audioController;
    private final StoryEndingCelebration endingCelebration;
    private final StoryEndingCelebration.FigureDrawer endingDrawer;
    private final StoryMemoryRecorder memoryRecorder;
    private final HuaSheStoryEngine engine;
    private final SavedProgressStore progressStore;
    /**
     * Gates engine updates, memory capture, exit scheduling and posting of the next frame.
     */
    private boolean running = true;
    /**
     * Zero means there is no previous frame, so the next onDraw uses a time step of 0.
     */
    private long lastFrameTime;
    /**
     * Copy of this frame's dt for drawStage's footAlpha easing; it is zero while paused and during
     * preview renders, so the easing does not advance twice in one frame.
     */
    private float frameDelta;
    private float drawnProgress = 0f, footAlpha = 0f, buttonProgress = 0f;
    /**
     * dragging is set when a press starts on the visible start button, and buttonPressed then
     * tracks whether the finger is still over it.
     */
    private boolean startButtonShown, buttonPressed, dragging, exitScheduled;
    /**
     * True only while drawPreviewScene runs, so drawStage leaves out the live trail, the path
     * marker and the eraser pulse.
     */
    private boolean inOverlayDraw;
    private int touchMode;
    private float touchDownX, touchDownY, dragDistance;

    /**
     * An empty or null requested value means normal play, which creates a memory recorder and
     * restarts a story saved at END. Otherwise requested is taken as a Stage name to jump to.
     */
    StoryStageView(Context context, String requested) {
        super(context);
        progressStore = new SavedProgressStore(context);
        audioController = new HuaSheAudioPlayer(context);
        engine = new HuaSheStoryEngine(new HuaSheStoryEngine.EngineListener() {
            @Override public void saveProgress() { progressStore.save(engine); }
            @Override public void showText(String text) { audioController.playColorName(text); }
            @Override public void showLine(HuaSheCopy.Line line) { audioController.playLine(line); }
            @Override public void playMusic(HuaSheStoryEngine.Music music) { audioController.playMusic(music); }
            @Override public boolean isLineFinished(HuaSheCopy.Line line) { return audioController.isLineFinished(line); }
            @Override public void playCue(HuaSheStoryEngine.Cue cue) { audioController.playCue(cue); }
        });
        // Must run after the engine exists and before the END check below, so that check sees the
        // saved stage.
        progressStore.restore(engine);
        memoryRecorder = requested == null || requested.isEmpty() ? new StoryMemoryRecorder(context, StoryScript.snakePaintingStory()) : null;
        if ((requested == null || requested.isEmpty()) && engine.stage == HuaSheStoryEngine.Stage.END) engine.restart();
        endingCelebration = new StoryEndingCelebration(context, "huashetianzu", "画蛇添足", StoryEndingCelebration.Theme.SAND, requested == null || requested.isEmpty());
        endingDrawer = (g, left, top, w, t) -> drawFootPreview(g, left, top, w, t);
        if (requested != null && !requested.isEmpty()) {
            try {
                // valueOf throws for an unknown name; the empty catch then keeps the restored
                // stage.
                HuaSheStoryEngine.Stage jump = HuaSheStoryEngine.Stage.valueOf(requested);
                engine.stage = jump;
                // For DRAW_DONE or any later stage, the path is set to index 95 and all four feet
                // to shown, so the drawing appears complete.
                if (jump.ordinal() >= HuaSheStoryEngine.Stage.DRAW_DONE.ordinal()) {
                    engine.snakePath.seekTo(95);
                    engine.footEraser.feetProgress = 4f;
                }
            } catch (Exception ignored) {}
        }
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setFocusable(true);
        setContentDescription("画蛇添足互动故事，给小蛇涂色，画蛇、观察添足并擦除多余的脚");
        // Runs last, so it acts on the final stage, whether restored or jumped to.
        engine.reenterStage();
    }

    @Override protected void onDraw(Canvas c) {
        super.onDraw(c);
        long frameTime = SystemClock.uptimeMillis();
        // dt is in seconds and capped at 0.05, so a 300 ms stall advances the story by only 0.05
        // s; the first frame gets 0.
        float dt = lastFrameTime == 0L ? 0f : Math.min(0.05f, (frameTime - lastFrameTime) * 0.001f); lastFrameTime = frameTime;
        if (running) {
            engine.update(dt);
            // The button fades in only in COLORING once a zone has been painted. Any other stage
            // except INTRO resets it to 0, so during INTRO it keeps its value while the coloring
            // screen fades out.
            if (engine.stage == HuaSheStoryEngine.Stage.COLORING && startButtonShown) buttonProgress = Math.min(1f, buttonProgress + dt / BUTTON_FADE_SECONDS);
            else if (engine.stage != HuaSheStoryEngine.Stage.INTRO) buttonProgress = 0f;
            // start is called on every END frame. advance is told whether the END line has
            // finished playing.
            if (engine.stage == HuaSheStoryEngine.Stage.END) {
                endingCelebration.start();
                boolean musicFinished = audioController.isLineFinished(HuaSheCopy.Line.END);
                endingCelebration.advance(dt, musicFinished, !musicFinished);
            }
        }
        frameDelta = running ? dt : 0f;
        float w = stageLayout.scaledWidth, h = stageLayout.scaledHeight, t = engine.totalTime;
        c.save();
        // Translate then scale, so all later drawing uses design units of scaledWidth by
        // scaledHeight.
        c.translate(stageLayout.getOffsetX(), stageLayout.getOffsetY());
        c.scale(stageLayout.getScale(), stageLayout.getScale());
        HuashetianzuScene.drawBackground(c, fillPaint, w, h, t);
        float targetReveal = engine.stage.ordinal() >= HuaSheStoryEngine.Stage.FIRST_DRAW.ordinal() ? 1f : 0f;
        // Moves a fraction dt*1.9 of the remaining gap each frame, which is about 3.2% at 60 fps.
        drawnProgress += (targetReveal - drawnProgress) * Math.min(1f, dt * 1.9f);
        if (engine.stage == HuaSheStoryEngine.Stage.COLORING) drawColoring(c, w, h, t, 1f);
        else {
            drawStage(c, w, h, t);
            if (engine.stage == HuaSheStoryEngine.Stage.INTRO) {
                // During INTRO the coloring screen is drawn over the stage and fades out over 1.65
                // s; at stageTime 0.825 the smoothstep gives 0.5, so alpha is 0.5.
                float alpha = 1f - HuaSheStoryEngine.smoothstep(engine.stageTime / 1.65f);
                if (alpha > 0.01f) drawColoring(c, w, h, t, alpha);
            }
        }
        // At END the toolbar gives way to the celebration, which draws the finished snake through
        // endingDrawer.
        if (engine.stage != HuaSheStoryEngine.Stage.END) toolBar.draw(c, w, audioController.isSoundEnabled());
        else endingCelebration.drawCelebration(c, fillPaint, w, h, t, endingDrawer);
        c.restore();
        // Runs only in normal play and only once the layout has a size. The idle flag is true when
        // no gesture is active.
        if (running && memoryRecorder != null && stageLayout.scaledWidth > 0f && stageLayout.scaledHeight > 0f)
            memoryRecorder.capture(engine.stage.name(), engine.stageTime, engine.snakePath.index, touchMode == TOUCH_IDLE && !dragging,
                    stageLayout.scaledWidth, stageLayout.scaledHeight, this::drawPreviewScene);
        // exitScheduled makes sure closeActivity is posted only once.
        if (running && endingCelebration.isFinished() && !exitScheduled) { exitScheduled = true; post(this::closeActivity); }
        // The loop continues only while running and attached to a window; resume restarts it.
        if (running && getWindowToken() != null) postInvalidateOnAnimation();
    }

    private void drawColoring(Canvas c, float w, float h, float t, float alpha) {
        // Below 0.995 the screen is drawn into a translucent layer. Both saves are undone in
        // reverse order at the end.
        if (alpha <= 0.01f) return;
        c.save();
        // Math.max(1, ...) keeps the layer visible; an alpha of 0.5 gives 127.
        if (alpha < 0.995f) c.saveLayerAlpha(0f, 0f, w, h, Math.max(1, (int) (alpha * 255)), Canvas.ALL_SAVE_FLAG);
        float groundY = h * 0.435f;
        HuashetianzuScene.drawDot(c, fillPaint, w * 0.5f, groundY, Math.min(194f, w * 0.455f), 0xd5fff9ec);
        HuashetianzuScene.drawDot(c, fillPaint, w * 0.5f, groundY, Math.min(186f, w * 0.44f), 0x55ffffff);
        HuashetianzuScene.drawRibbon(c, fillPaint, w, h, engine.slotColors, t);
        // Ten palette slots in two rows of five. The selected slot gets a brighter halo and an
        // outline ring.
        for (int i = 0; i < 10; i++) {
            float x = slotX(i, w), y = slotY(i, h);
            HuashetianzuScene.drawDot(c, fillPaint, x, y, 26, engine.selectedColor == i ? 0xfffff8e4 : 0xbfffffff);
            HuashetianzuScene.drawDot(c, fillPaint, x, y, 20, HuaSheStoryEngine.PALETTE[i]);
            HuashetianzuScene.drawDot(c, fillPaint, x - 7, y - 7, 5, 0x3bffffff);
            if (engine.selectedColor == i) { HuashetianzuScene.applyStroke(fillPaint, 0xffb88778, 3.1f); c.drawCircle(x, y, 25, fillPaint); }
        }
        drawStartButton(c, w, h, t);
        if (alpha < 0.995f) c.restore();
        c.restore();
    }

    /**
     * Draws the stage for the memory recorder without the toolbar or live overlays. frameDelta is
     * zeroed and restored in finally, so footAlpha is not eased a second time in the same frame,
     * even if drawing throws.
     */
    private void drawPreviewScene(Canvas c) {
        float w = this.stageLayout.scaledWidth, h = this.stageLayout.scaledHeight, t = engine.totalTime;
        float realFrameDelta = this.frameDelta;
        this.inOverlayDraw = true; this.frameDelta = 0f;
        try {
            c.save();
            HuashetianzuScene.drawBackground(c, this.fillPaint, w, h, t);
            this.drawStage(c, w, h, t);
            c.restore();
        } finally {
            this.frameDelta = realFrameDelta; this.inOverlayDraw = false;
        }
    }

    private void drawStartButton(Canvas c, float w, float h, float t) {
        if (!startButtonShown || buttonProgress <= 0.001f) return;
        // eased is the smoothstep of p. The width is capped at 300, so w 360 gives 259.2.
        float p = buttonProgress, eased = p * p * (3f - 2f * p), buttonW = Math.min(300f, w * 0.72f), cx = w * 0.5f, cy = h - 48f;
        // The scale overshoots while the button appears: at p 0 it is 0.86, at p 0.5 it is 1.0,
        // and at p 1 it is 1 plus a 0.008 wobble over time.
        float pop = 1f + (eased - 1f) * 0.14f + (float) Math.sin(p * Math.PI) * 0.07f + (p >= 1f ? (float) Math.sin(t * 2.2f) * 0.008f : 0f);
        // The layer is padded by 25 units on each side and 24 above and below the 60-unit body, so
        // the shadow and scaled edges fit. Alpha is clamped to 1..255. The final restore pops this
        // layer together with the transforms.
        c.saveLayerAlpha(cx - buttonW * 0.5f - 25f, cy - 30f - 24f, cx + buttonW * 0.5f + 25f, cy + 30f + 24f,
                Math.max(1, Math.min(255, Math.round(255f * eased))), Canvas.ALL_SAVE_FLAG);
        // The button rises 13 units into place as it fades in, and shrinks by 3.5% while pressed.
        c.translate(cx, cy + (1f - eased) * 13f); c.scale(pop, pop); if (buttonPressed) c.scale(0.965f, 0.965f);
        float left = -buttonW * 0.5f, top = -30f, size = 60f;
        // Drop shadow, then the button body.
        buttonPaint.setShader(null); buttonPaint.setStyle(Paint.Style.FILL); buttonPaint.setColor(0x2854475b);
        c.drawRoundRect(left + 1f, top + 7f, left + buttonW + 1f, top + size + 8f, 30f, 30f, buttonPaint);
        buttonPaint.setColor(0xeeffffff); c.drawRoundRect(left - 4f, top - 4f, left + buttonW + 4f, top + size + 4f, 34f, 34f, buttonPaint);
        buttonPaint.setColor(0xffffb96a); buttonPaint.setShader(buttonGradient); c.drawRoundRect(left, top, left + buttonW, top + size, 30f, 30f, buttonPaint); buttonPaint.setShader(null);
        buttonPaint.setColor(0x57ffffff); c.drawRoundRect(left + 13f, top + 7f, left + buttonW - 13f, top + 14f, 4f, 4f, buttonPaint);
        buttonPaint.setColor(0xd9fff8e1); c.drawCircle(left + 30f, top + size * 0.5f - 2f, 8f + (float) Math.sin(t * 2.8f) * 1.2f, buttonPaint);
        buttonPaint.setColor(0xc7ffffff); c.drawCircle(left + 48f, top + size * 0.5f - 15f, 3f, buttonPaint);
        // Centre of the arrow circle, 31 units in from the button's right edge.
        float ax = left + buttonW - 31f;
        buttonPaint.setColor(0x62ffffff); c.drawCircle(ax, 0f, 18f, buttonPaint);
        buttonPaint.setStyle(Paint.Style.STROKE); buttonPaint.setColor(0xff9d696a); buttonPaint.setStrokeWidth(3.6f); buttonPaint.setStrokeCap(Paint.Cap.ROUND);
        c.drawLine(ax - 7f, 0f, ax + 7f, 0f, buttonPaint); c.drawLine(ax + 1f, -7f, ax + 8f, 0f, buttonPaint); c.drawLine(ax + 8f, 0f, ax + 1f, 7f, buttonPaint);
        buttonPaint.setStyle(Paint.Style.FILL); buttonPaint.setColor(0xff794b51); buttonPaint.setTypeface(buttonTypeface); buttonPaint.setTextSize(24f); buttonPaint.setTextAlign(Paint.Align.CENTER);
        c.drawText("开始", -6f, 8.5f, buttonPaint); c.restore();
    }

    /**
     * Every animated value here comes from comparing Stage ordinals, so the order of the enum
     * decides the visuals.
     */
    private void drawStage(Canvas c, float w, float h, float t) {
        HuaSheStoryEngine.Stage s = engine.stage;
        boolean drawing = s == HuaSheStoryEngine.Stage.DRAW_SNAKE, complete = s.ordinal() >= HuaSheStoryEngine.Stage.DRAW_DONE.ordinal();
        // figure ramps from 0 to 1 over 3.55 s in FIRST_DRAW, is 1 in later stages and 0 in
        // earlier ones.
        float groundY = h * 0.505f, figure = s == HuaSheStoryEngine.Stage.FIRST_DRAW ? HuaSheStoryEngine.smoothstep(engine.stageTime / 3.55f)
                : s.ordinal() > HuaSheStoryEngine.Stage.FIRST_DRAW.ordinal() ? 1f : 0f;
        // The pot starts after 0.22 s and finishes its move 1.65 s later during TAKE_POT; it stays
        // delivered in later stages.
        float pot = s == HuaSheStoryEngine.Stage.TAKE_POT ? HuaSheStoryEngine.smoothstep((engine.stageTime - 0.22f) / 1.65f)
                : s.ordinal() > HuaSheStoryEngine.Stage.TAKE_POT.ordinal() ? 1f : 0f;
        // During TAKE_POT the target falls from 0.18 to -0.95 as pot goes from 0.18 to 0.74,
        // because 0.18 - 1.13 equals -0.95.
        float targetFootAlpha = s == HuaSheStoryEngine.Stage.FIRST_DONE ? 0.70f
                : s == HuaSheStoryEngine.Stage.ADD_FEET ? 0.70f + 0.30f * HuaSheStoryEngine.smoothstep(engine.footEraser.feetProgress / 4f)
                : drawing || s == HuaSheStoryEngine.Stage.DRAW_DONE ? 1f
                : s == HuaSheStoryEngine.Stage.POINT_OUT ? 0.18f
                : s == HuaSheStoryEngine.Stage.TAKE_POT ? 0.18f - 1.13f * HuaSheStoryEngine.smoothstep((pot - 0.18f) / 0.56f)
                : s.ordinal() >= HuaSheStoryEngine.Stage.COMPARE.ordinal() && s.ordinal() < HuaSheStoryEngine.Stage.UNDERSTAND.ordinal() ? -0.95f
                : s.ordinal() >= HuaSheStoryEngine.Stage.UNDERSTAND.ordinal() ? -0.36f : 0f;
        // Eases at a rate of 3.6 per second, which is about 6% of the gap per frame at 60 fps.
        // With frameDelta 0 it stays unchanged.
        footAlpha += (targetFootAlpha - footAlpha) * Math.min(1f, Math.max(0f, frameDelta) * 3.6f);
        float bodyAlpha = s == HuaSheStoryEngine.Stage.FIRST_DRAW || s == HuaSheStoryEngine.Stage.ADD_FEET || drawing ? figure : 0f;
        HuashetianzuScene.drawCharacter(c, fillPaint, w * 0.22f, groundY, 0.81f, 0xffd79061, t,
                s == HuaSheStoryEngine.Stage.FIRST_DRAW ? 1f : 0.72f, bodyAlpha, footAlpha, true);
        // The right-hand character is fully shown only during DRAW_SNAKE.
        HuashetianzuScene.drawCharacter(c, fillPaint, w * 0.79f, groundY, 0.79f, 0xff6da9ab, t,
                drawing ? 1f : 0.72f, drawing ? 1f : 0f, 0f, false);
        // The pot travels from the left character to the right one, lifted on a sine arc that
        // peaks 24 units up at pot 0.5.
        float potStartX = w * 0.22f + 46f, potY = h * 0.487f - (float) Math.sin(pot * Math.PI) * 24f;
        HuashetianzuScene.drawSpirit(c, fillPaint, potStartX + (w * 0.79f - 29f - potStartX) * pot, potY, 0.77f, t);

        if (figure > 0.001f) {
            // The first figures fade in quickly, drawn without feet until fully shown.
            float fade = s == HuaSheStoryEngine.Stage.FIRST_DRAW ? HuaSheStoryEngine.smoothstep(engine.stageTime / 0.65f) : 1f;
            if (fade >= 0.995f) {
                // The feet count comes from feetProgress in ADD_FEET; it is 4 from DRAW_SNAKE
                // onward and 0 before.
                HuashetianzuScene.drawFigures(c, fillPaint, t, figure,
                        s == HuaSheStoryEngine.Stage.ADD_FEET ? engine.footEraser.feetProgress : s.ordinal() >= HuaSheStoryEngine.Stage.DRAW_SNAKE.ordinal() ? 4f : 0f,
                        engine.footEraser.shownErased);
            } else {
                c.saveLayerAlpha(0f, 0f, w, h, Math.max(1, (int)(fade * 255)), Canvas.ALL_SAVE_FLAG);
                HuashetianzuScene.drawFigures(c, fillPaint, t, figure, 0f, 0f);
                c.restore();
            }
        }
        if (drawing && !inOverlayDraw) {
            // Preview renders skip the live trail.
            HuashetianzuScene.drawTrail(c, fillPaint, engine.snakePath, t, 1f);
        }
        if (drawing || complete) {
            // A ribbon needs at least two points before it is drawn.
            TigerPathTracker.Point2[] ribbon = engine.snakePath.pointsSoFar();
            if (ribbon.length > 1) HuashetianzuScene.drawRibbonDefault(c, fillPaint, ribbon, engine.slotColors, t, 1f);
            if (drawing && !inOverlayDraw && !engine.snakePath.finished) {
                // The pulse leads the pen by 9 path points, clamped to the last index, 95.
                TigerPathTracker.Point2 ahead = engine.snakePath.getPoint(Math.min(95, engine.snakePath.index + 9));
                HuashetianzuScene.drawPulse(c, fillPaint, ahead.x, ahead.y, 16f, t);
                // Marker at the current point of the path.
                TigerPathTracker.Point2 now = engine.snakePath.currentPoint();
                HuashetianzuScene.drawStrokeLine(c, fillPaint, now.x + 3f, now.y - 5f, now.x + 23f, now.y - 35f, 0xff76513a, 4.5f);
                HuashetianzuScene.drawDot(c, fillPaint, now.x + 3f, now.y - 5f, 3.5f, 0xfff5c78e);
            }
        }
        // Truncating erasedProgress gives the index of the next foot to erase; the pulse shows
        // until all four are gone.
        if (!inOverlayDraw && s == HuaSheStoryEngine.Stage.ERASE_FEET && (int) engine.footEraser.erasedProgress < 4) {
            float[] target = HuashetianzuScene.slotPosition((int) engine.footEraser.erasedProgress);
            HuashetianzuScene.drawPulse(c, fillPaint, target[0], target[1], 19f, t);
        }
    }

    private int nearestFootIndex(float x, float y, float h) {
        // Only feet from the next unerased one onward are considered. It picks the nearest within
        // 35 units, comparing squared distances, and returns -1 if none is in range.
        int first = Math.max(0, (int) engine.footEraser.erasedProgress), best = -1; float bestDistance = 35f * 35f;
        for (int i = first; i < 4; i++) {
            float[] p = HuashetianzuScene.slotPosition(i); float dx = x - p[0], dy = y - p[1], distance = dx * dx + dy * dy;
            if (distance < bestDistance) { bestDistance = distance; best = i; }
        }
        return best;
    }

    private void drawFootPreview(Canvas c, float left, float top, float width, float t) {
        // Fits the path's bounding box into a 265 by 200 box, scaled by width/1.9 capped at 1.05,
        // and centres it 101 units above top.
        TigerPathTracker.Point2[] ribbon = engine.snakePath.pointsSoFar(); if (ribbon.length < 2) return;
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (TigerPathTracker.Point2 p : ribbon) {
            minX = Math.min(minX, p.x); maxX = Math.max(maxX, p.x); minY = Math.min(minY, p.y); maxY = Math.max(maxY, p.y);
        }
        // For a 530 by 200 box and width 1.9 the scale is 0.5. Math.max(1, ...) avoids dividing by
        // zero for a flat path.
        float scale = Math.min(265f / Math.max(1f, maxX - minX), 200f / Math.max(1f, maxY - minY)) * Math.min(1.05f, width / 1.9f);
        c.save(); c.translate(left, top - 101f); c.scale(scale, scale); c.translate(-(minX + maxX) * 0.5f, -(minY + maxY) * 0.5f);
        HuashetianzuScene.drawRibbonDefault(c, fillPaint, ribbon, engine.slotColors, t, 1f); c.restore();
    }

    private boolean isOnStartButton(float x, float y, float w, float h) {
        // The hit area is 4 units wider than the body on each side and spans h-79 to h-10 around
        // the button centre at h-48. The pop scale is ignored.
        float actual = Math.min(300f, w * 0.72f), visualHalf = actual * 0.5f + 4f;
        return Math.abs(x - w * 0.5f) < visualHalf && y > h - 79f && y < h - 10f;
    }

    private int hitSlot(float x, float y, float w, float h) {
        // 729 is 27 squared, just outside the 26-unit halo. The first slot in index order wins.
        for (int i = 0; i < 10; i++) { float dx = x - slotX(i, w), dy = y - slotY(i, h); if (dx * dx + dy * dy < 729f) return i; }
        return -1;
    }

    /**
     * i % 5 - 2 gives columns -2..2 spaced min(74, 0.175w); at w 360 the spacing is 63 and slot 0
     * sits at x 54.
     */
    private float slotX(int i, float w) { return w * 0.5f + (i % 5 - 2) * Math.min(74f, w * 0.175f); }
    private float slotY(int i, float h) { return h - (i < 5 ? 213f : 145f); }

    /**
     * If the view was paused before this posted call runs, the flag is cleared so the next running
     * frame can schedule the exit again.
     */
    private void closeActivity() {
        if (!running) { exitScheduled = false; return; }
        if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) ((Activity) getContext()).finish();
    }

    void pause() {
        running = false; progressStore.save(engine); endingCelebration.onHide(); audioController.pause();
    }
    /**
     * Clears the in-progress path before the final save.
     */
    void release() { running = false; engine.resetPath(); progressStore.save(engine); endingCelebration.dispose(); audioController.dispose(); }
    /**
     * lastFrameTime 0 keeps the paused interval from counting as one large step.
     */
    void resume() { running = true; lastFrameTime = 0; audioController.resume(); endingCelebration.onShow(); postInvalidateOnAnimation(); }

    /**
     * toDesignX/Y and scaledWidth/Height used by drawing and touch depend on this.
     */
    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) { super.onSizeChanged(w, h, oldw, oldh); stageLayout.setScreenSize(w, h); }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed but ignored at END.
        if (engine.stage == HuaSheStoryEngine.Stage.END) return true;
        // Converts the touch into the same design units that drawing uses.
        int action = event.getActionMasked(); float x = stageLayout.toDesignX(event.getX()), y = stageLayout.toDesignY(event.getY()), w = stageLayout.scaledWidth, h = stageLayout.scaledHeight;
        if (action == MotionEvent.ACTION_DOWN) {
            touchDownX = x; touchDownY = y; dragDistance = 0; touchMode = TOUCH_IDLE;
            if (toolBar.beginPress(x, y, w)) return true;
            switch (engine.stage) {
                case COLORING:
                    int slot = hitSlot(x, y, w, h);
                    // A press on the start button counts only once the button is visible. A tap
                    // elsewhere paints the nearest zone and reveals the button.
                    if (slot >= 0) engine.selectColor(slot); else if (isOnStartButton(x, y, w, h)) { dragging = startButtonShown && buttonProgress > 0.001f; buttonPressed = dragging; }
                    else {
                        int zone = HuashetianzuScene.findNearestZone(x, y, w, h); if (zone >= 0) { engine.paintSlot(zone); startButtonShown = true; }
                    }
                    break;
                case DRAW_SNAKE: if (engine.tryStartStroke(x, y)) touchMode = TOUCH_DRAW; break;
                case ERASE_FEET:
                    int target = nearestFootIndex(x, y, h); if (target >= 0) { engine.eraseAt(target); touchMode = TOUCH_ERASE; } break;
                default: break;
            }
            invalidate(); return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            if (toolBar.isPressed()) { toolBar.updatePressTarget(x, y, w); invalidate(); return true; }
            if (dragging) { buttonPressed = isOnStartButton(x, y, w, h); invalidate(); return true; }
            // Adds the Manhattan length of each move step: moves of (3,4) and then (5,0) add 12.
            dragDistance += Math.abs(x - touchDownX) + Math.abs(y - touchDownY); touchDownX = x; touchDownY = y;
            if (touchMode == TOUCH_DRAW) engine.drag(x, y);
            // In ERASE_FEET every move tries to erase, even if the gesture began away from a foot.
            if (engine.stage == HuaSheStoryEngine.Stage.ERASE_FEET) { int target = nearestFootIndex(x, y, h); if (target >= 0) engine.eraseAt(target); }
            invalidate(); return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            if (toolBar.isPressed()) {
                int command = toolBar.endPress(x, y, w);
                // 1 = back, 2 = sound toggle, 3 = replay
                if (command == 1) ((Activity) getContext()).finish();
                else if (command == 2) audioController.toggleSound();
                else if (command == 3) audioController.replayLast();
                return true;
            }
            if (dragging) {
                // Starts only if the finger is released over the button while it is still pressed
                // and the button is visible.
                boolean start = buttonPressed && isOnStartButton(x, y, w, h) && startButtonShown && buttonProgress > 0.001f;
                dragging = false; buttonPressed = false; if (start && engine.stage == HuaSheStoryEngine.Stage.COLORING) { if (memoryRecorder != null) memoryRecorder.reset(); engine.startStory(); }
                invalidate(); return true;
            }
            // A drawing gesture always resets the path. It counts as a release only if it
            // travelled under 17 units, as a tap does. Other releases in DRAW_SNAKE always reach
            // the engine.
            if (touchMode == TOUCH_DRAW) { engine.resetPath(); if (dragDistance < 17f) engine.release(x, y); }
            else if (engine.stage == HuaSheStoryEngine.Stage.DRAW_SNAKE) engine.release(x, y);
            touchMode = TOUCH_IDLE; invalidate(); return true;
        }
        // A cancelled gesture drops the toolbar press, any partial path and the button press.
        if (action == MotionEvent.ACTION_CANCEL) { toolBar.reset(); engine.resetPath(); dragging = false; buttonPressed = false; touchMode = TOUCH_IDLE; invalidate(); }
        return true;
    }
}

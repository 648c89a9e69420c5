/*
 * Runs one interactive snow story as a custom View. On each frame onDraw advances
 * XueZhongStoryEngine by a capped time step and draws the scene in design units through the
 * ScreenScaler. It then picks a stage-specific layer to draw on top. Touches are mapped into the
 * same design units: ACTION_DOWN chooses a dragMode from the current stage and hit tests, MOVE
 * feeds distances into the engine, and UP commits collect, apply, ring or reveal actions. The
 * engine's callback sends saving to StoryStateStore and all lines, music and sound cues to
 * SnowAudioController. The host calls resume, pause and destroy; pause and destroy save progress,
 * and the host Activity is finished once the ending celebration reports it is done.
 */
package com.renriren.story.xuezhongsongtan;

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

/**
 * Gesture fields are written in onTouchEvent and read by onDraw on the next frame, so drawing and
 * hit testing must use the same positions (toScreenX, slotCenterX, snowTargetX, currentStageX) to
 * stay in step.
 */
final class StoryView extends View {
    /**
     * Seconds over which the colouring-stage start button fades and grows in; drawTrainCart
     * divides stageTime by it, so at stageTime 0.215 progress is 0.5.
     */
    private static final float FADE_DURATION = 0.43f;
    /**
     * Full height of the start button; drawTrainCart and hitsBasket both halve it, giving a half
     * extent of 29.5 design units.
     */
    private static final float BASKET_HALF_HEIGHT = 59f;
    /**
     * Distance from the design-space bottom edge to the start button's centre line; basketTop
     * returns height minus this value.
     */
    private static final float BASKET_BOTTOM_OFFSET = 46f;
    /**
     * Design-space y used for control rings, the donkey drop zone (CONTROL_Y - 11, which is 534)
     * and the house reveal target.
     */
    private static final float CONTROL_Y = 545f;

    /**
     * One Paint is shared by every draw helper. Helpers set colour and stroke through SceneArt
     * before drawing, and drawTrainCart clears its gradient shader straight after use so the
     * shader doesn't tint later shapes.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Maps between screen pixels and design units. onDraw translates and scales the canvas by its
     * offset and scale, touch points go through toDesignX/toDesignY, and scaledWidth/scaledHeight
     * give the visible design-space size. It is sized in onSizeChanged.
     */
    private final ScreenScaler viewport = new ScreenScaler();
    private final SnowAudioController dialogue;
    private final XueZhongStoryEngine engine;
    private final StoryStateStore stateStore;
    private final StoryEndingCelebration celebration;
    private final StoryIconBar iconBar = new StoryIconBar();
    /**
     * Lets the ending celebration draw the player's character with the current engine.paintColors
     * through drawCelebrationFrame.
     */
    private final StoryEndingCelebration.FigureDrawer celebrationDrawer =
            (canvas, x, y, scale, animationTime) ->
                    drawCelebrationFrame(canvas, x, y, scale, animationTime);
    private final StoryMemoryRecorder memoryRecorder;
    /**
     * Stage seen on the previous recorded frame. onDraw compares it with engine.stage to notice
     * leaving COLORING, which resets the memory recorder.
     */
    private XueZhongStoryEngine.Stage stage;

    /**
     * False between pause and resume and after destroy. While false, onDraw skips engine updates,
     * recording and finishing, and does not schedule the next frame.
     */
    private boolean running = true;
    /**
     * downX/downY hold where the gesture began; RICE_POUR's shake uses lastX - downX as the
     * horizontal drag offset.
     */
    private float downX;
    private float downY;
    /**
     * Previous MOVE position; each MOVE measures its step from here before overwriting it.
     */
    private float lastX;
    private float lastY;
    /**
     * True only when a COLORING press began on the start button; pressing then tracks whether the
     * finger is still over it and drives glowLevel.
     */
    private boolean dragging;
    private boolean pressing;
    // 0 idle, 1 pulling, 2 carrying an item, 3 revealing a house,
    // 4 pouring rice, 5 clearing snow, 6 ending card, 7 town target
    private int dragMode;
    /**
     * Item index 0..2 held during a dragMode 2 carry, otherwise -1. While set, the item is drawn
     * at the finger and hidden from its stand or the sledge.
     */
    private int selectedSlot = -1;
    private float dragX;
    private float dragY;
    /**
     * Summed Manhattan length of every MOVE step in the current gesture. UP uses it to tell drags
     * (more than 18) from taps (less than 30 or 36).
     */
    private float dragTravel;
    /**
     * Value from 0 to 1 that moves the snow target and drives the train entrance in SNOW_CLEAR.
     * awakenLatched/awakenStart freeze the value reached when snowDone turns true, so the final
     * ease continues from there.
     */
    private float awakenProgress;
    private boolean awakenLatched;
    private float awakenStart;
    /**
     * Engine time at which snowReady turned true. The initial -100 makes the age in drawTravelGlow
     * at least 100, so the sun-lamp flash (shown only for ages under 0.72) never appears before
     * that.
     */
    private float glowStartTime = -100f;
    /**
     * Eases from 0 to 1 while the start button is held; drawTrainCart shrinks the button by up to
     * 3.5 percent with it.
     */
    private float glowLevel;
    /**
     * Makes sure finishActivity is posted only once.
     */
    private boolean finishCalled;
    /**
     * Zero means there is no previous frame, so the first frame after construction or resume gets
     * delta 0 instead of the whole paused interval.
     */
    private long lastFrameMillis;
    private float cardShownAt = -1f;
    /**
     * True only while drawWorld is running; it is cleared in a finally block.
     */
    private boolean drawing;

    /**
     * Build order matters: the audio controller and state store exist before the engine callback
     * that uses them. Saved progress is restored before an openSlot jump, so the jump overrides
     * it. The stage is restarted and snapshotted last.
     */
    StoryView(Context context, String openSlot) {
        super(context);
        dialogue = new SnowAudioController(context);
        stateStore = new StoryStateStore(context);
        engine = new XueZhongStoryEngine(new XueZhongStoryEngine.StoryCallback() {
            @Override
            public void saveProgress() { stateStore.save(engine); }

            @Override
            public void showSwatch(int sound) { dialogue.playColor(sound); }

            @Override
            public void showLineText(XueZhongCopy.Line line) { dialogue.playLine(line); }

            @Override
            public void playMusicTrack(XueZhongStoryEngine.Music music) { dialogue.playMusic(music); }

            @Override
            public boolean isLineFinished(XueZhongCopy.Line line) { return dialogue.isLineFinished(line); }

            @Override
            public void playCueSound(XueZhongStoryEngine.Cue cue) { dialogue.playSfx(cue); }
        });
        // Restores saved progress first; a valid openSlot below then replaces the restored stage.
        stateStore.restore(engine);
        // A null or empty openSlot means normal play from saved progress. Any other value must
        // exactly match a Stage constant name.
        if (openSlot != null && !openSlot.isEmpty()) {
            try {
                engine.enterStage(XueZhongStoryEngine.Stage.valueOf(openSlot));
            } catch (IllegalArgumentException ignored) {
                // Unknown stage names are ignored.
            }
        }
        // SNOW_CLEAR always starts with the wagon at world position 860, whether it was reached by
        // restore or by a jump.
        if (engine.stage == XueZhongStoryEngine.Stage.SNOW_CLEAR) {
            engine.currentY = 860f;
        }
        // Reports are recorded only when no starting stage was requested; a direct jump leaves
        // memoryRecorder null.
        memoryRecorder = openSlot == null || openSlot.isEmpty()
                ? new StoryMemoryRecorder(context, StoryScript.snowCoalStory()) : null;
        // The last argument mirrors the recorder rule: it is true only for a normal start without
        // openSlot.
        celebration = new StoryEndingCelebration(getContext(), "xuezhongsongtan", "雪中送炭",
                StoryEndingCelebration.Theme.SNOW, openSlot == null || openSlot.isEmpty());
        // Restarting after the restore or jump puts the chosen stage into its starting state. The
        // snapshot is taken after that, so the first drawn frame does not look like a stage change
        // to the recorder check.
        engine.restartStage();
        stage = engine.stage;
        // Draws on a software layer, so all canvas work, including the saveLayerAlpha fades, is
        // done on the CPU.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setFocusable(true);
        // Chinese text read out by accessibility services to describe the story.
        setContentDescription("雪中送炭，会动的故事书。给小毛驴涂色，拉着物资帮助雪中的居民。");
    }

    /**
     * Clearing lastFrameMillis gives the first frame after resume a delta of 0.
     * postInvalidateOnAnimation restarts the frame loop, which onDraw keeps alive only while
     * running.
     */
    void resume() {
        running = true;
        lastFrameMillis = 0L;
        celebration.onShow();
        dialogue.resume();
        postInvalidateOnAnimation();
    }

    /**
     * Stops the frame loop: onDraw no longer reposts itself once running is false. Progress is
     * saved right away.
     */
    void pause() {
        running = false;
        stateStore.save(engine);
        celebration.onHide();
        dialogue.pause();
    }

    /**
     * Each frame advances the engine, the awaken value and the glow, then draws the scene in
     * design units. After that it draws either the colouring stage or the travel layers, then the
     * icon bar or the ending celebration. It may feed the memory recorder, then posts the activity
     * finish and the next frame when those apply.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // The time step is capped at 0.055 s. A 16 ms frame gives 0.016, but a 200 ms stall gives
        // only 0.055, so the engine never jumps far after a hitch. The first frame gets 0.
        float delta = lastFrameMillis == 0L ? 0f : Math.min(0.055f, (now - lastFrameMillis) / 1000f);
        lastFrameMillis = now;
        // snowReady is read before and after update, so the frame on which it turns true records
        // glowStartTime and starts the sun-lamp flash.
        boolean wasReady = engine.snowReady;
        if (running) engine.update(delta);
        if (running && !wasReady && engine.snowReady) glowStartTime = engine.totalTime;
        updateAwaken(running ? delta : 0f);
        float targetGlow = pressing && isAtStage(XueZhongStoryEngine.Stage.COLORING) ? 1f : 0f;
        // Exponential approach toward the target, faster when rising (rate 20) than when falling
        // (rate 13). With delta 0.016, one rising frame moves 32 percent of the gap and one
        // falling frame 20.8 percent.
        glowLevel += (targetGlow - glowLevel) * Math.min(1f, (targetGlow > 0f ? 20f : 13f) * delta);

        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        // Everything up to restore is in design units; the recorder capture also runs inside this
        // transform.
        canvas.save();
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());
        SceneArt.drawScene(canvas, paint, width, height, engine);
        if (isAtStage(XueZhongStoryEngine.Stage.COLORING)) {
            drawColoringStage(canvas, width, height);
        } else {
            // AWAKEN uses two smoothstep curves. ease, over the first 0.85 s, moves the character
            // from mid-screen down to y 630 and shrinks it from 0.55 to 0.27. fade, over the next
            // 2.2 s, pulls the x offset back to zero. At stageTime 0.425, ease is 0.5 and scale is
            // 0.41.
            if (isAtStage(XueZhongStoryEngine.Stage.AWAKEN)) {
                float start = XueZhongStoryEngine.clamp(engine.stageTime / 0.85f, 0f, 1f);
                float ease = start * start * (3f - start * 2f);
                float fade = XueZhongStoryEngine.clamp((engine.stageTime - 0.85f) / 2.1999998f, 0f, 1f);
                float fadeEase = fade * fade * (3f - 2f * fade);
                // The sideways start offset is capped at 160 design units or 28 percent of the
                // width, whichever is smaller.
                float offset = Math.min(160f, width * 0.28f);
                float x = toScreenX(engine.currentY) + offset * ((1f - fadeEase) * ease);
                float y = height * 0.55f + (630f - height * 0.55f) * ease;
                float scale = 0.55f - 0.28f * ease;
                // The sledge appears only in the last part of ease. At ease 0.74, emergeAlpha is
                // 0.5 and the layer alpha is 127.
                float emergeAlpha = XueZhongStoryEngine.clamp((ease - 0.48f) / 0.52f, 0f, 1f);
                if (emergeAlpha > 0f) {
                    int layer = canvas.saveLayerAlpha(x - 210f, 470f, x + 30f, 660f,
                            (int) (emergeAlpha * 255f));
                    SceneArt.drawSledge(canvas, paint, x, 630f, engine.fireMask, engine.totalTime * 0.6f);
                    canvas.restoreToCount(layer);
                }
                // Tremble starts at 0.18 and varies with fade. It drops to exactly 0 after 3.05 s
                // of the stage.
                float tremble = engine.stageTime < 3.05f ? (0.18f + fade * 0.68f * (1f - fadeEase * 0.5f)) : 0f;
                SnowCharacterPainter.drawCharacter(
                        canvas, paint, x, y, scale, engine.paintColors, engine.totalTime, tremble, true);
            } else if (isAtStage(XueZhongStoryEngine.Stage.SNOW)
                    || isAtStage(XueZhongStoryEngine.Stage.PALACE)
                    || isAtStage(XueZhongStoryEngine.Stage.ORDER)) {
                drawSnowHouses(canvas, width, height);
            } else {
                drawBasketScene(canvas, width, height);
            }
            // The glow and interactive targets are drawn after the characters so they sit on top.
            drawTravelGlow(canvas, width);
            drawStageContents(canvas, width, height);
        }
        // The icon bar is hidden on the END stage.
        if (!isAtStage(XueZhongStoryEngine.Stage.END)) {
            iconBar.draw(canvas, width, dialogue.isSoundEnabled());
        }
        if (isAtStage(XueZhongStoryEngine.Stage.END)) {
            celebration.start();
            // The same flag is passed with opposite meaning in the two boolean arguments. With
            // running false the celebration gets delta 0 and holds still.
            boolean voicePlaying = dialogue.isLineFinished(XueZhongCopy.Line.END);
            celebration.advance(running ? delta : 0f, voicePlaying, !voicePlaying);
            celebration.drawCelebration(canvas, paint, width, height, engine.totalTime, celebrationDrawer);
        }
        // Recording runs only for a normal start, while running, and after the viewport has a
        // positive size. It passes the stage, an idle flag (no drag and not walking) and a
        // callback that redraws the world into the recorder's own canvas.
        if (running && memoryRecorder != null && viewport.scaledWidth > 0f && viewport.scaledHeight > 0f) {
            // Leaving COLORING resets the recorder; stage is updated afterwards so this is
            // detected only once.
            if (stage == XueZhongStoryEngine.Stage.COLORING && engine.stage != XueZhongStoryEngine.Stage.COLORING) {
                memoryRecorder.reset();
            }
            stage = engine.stage;
            memoryRecorder.capture(engine.stage.name(), engine.stageTime, 0,
                    dragMode == 0 && !engine.walking, viewport.scaledWidth, viewport.scaledHeight,
                    cardCanvas -> drawWorld(cardCanvas));
        }
        canvas.restore();
        // The finish is posted rather than called during drawing, and finishCalled makes it happen
        // only once.
        if (running && celebration.isFinished() && !finishCalled) {
            finishCalled = true;
            post(() -> finishActivity());
        }
        // Frames are scheduled again only while running and attached to a window, so pause or
        // detach ends the loop.
        if (running && getWindowToken() != null) postInvalidateOnAnimation();
    }

    /**
     * The character's centre (width*0.5, height*0.55) and scale 0.55 match the hit test in
     * onTouchEvent; change both together. The selected palette slot gets a cream backing and a
     * brown ring.
     */
    private void drawColoringStage(Canvas canvas, float width, float height) {
        float x = width * 0.5f;
        float y = height * 0.55f;
        SceneArt.fillOval(canvas, paint, x - 164f, y - 180f, x + 164f, y + 6f, 0xBBFFF8EA);
        SnowCharacterPainter.drawCharacter(canvas, paint, x, y, 0.55f,
                engine.paintColors, engine.totalTime, 0f, true);
        for (int index = 0; index < XueZhongStoryEngine.PALETTE.length; index++) {
            float slotX = slotX(index, width);
            float slotY = slotY(index, height);
            SceneArt.fillOval(canvas, paint, slotX - 25f, slotY - 25f, slotX + 25f,
                    slotY + 25f, index == engine.paletteIndex ? 0xFFFFF5E2 : 0xAFFFFFFF);
            SceneArt.fillOval(canvas, paint, slotX - 20f, slotY - 20f, slotX + 20f,
                    slotY + 20f, XueZhongStoryEngine.PALETTE[index]);
            if (index == engine.paletteIndex) {
                SceneArt.applyStroke(paint, 0xFFAE7D59, 2.7f);
                canvas.drawCircle(slotX, slotY, 25f, paint);
            }
        }
        drawTrainCart(canvas, width, height, engine.totalTime);
    }


    /**
     * A reduced redraw for the memory recorder: background, houses or basket scene, and travel
     * glow. It leaves out colouring, AWAKEN, stage contents, the icon bar and the celebration. The
     * drawing flag is cleared even if a draw call throws.
     */
    private void drawWorld(Canvas canvas) {
        drawing = true;
        try {
            float width = viewport.scaledWidth;
            float height = viewport.scaledHeight;
            SceneArt.drawScene(canvas, paint, width, height, engine);
            if (isAtStage(XueZhongStoryEngine.Stage.SNOW)
                    || isAtStage(XueZhongStoryEngine.Stage.PALACE)
                    || isAtStage(XueZhongStoryEngine.Stage.ORDER)) {
                drawSnowHouses(canvas, width, height);
            } else {
                drawBasketScene(canvas, width, height);
            }
            drawTravelGlow(canvas, width);
        } finally {
            drawing = false;
        }
    }

    /**
     * Draws the sledge and character at the wagon position. In SNOW the three house figures fade
     * in over the first 1.15 s; at stageTime 0.575 the layer alpha is 127. In ORDER a fourth
     * figure slides from +200 to +90 over 1.5 s.
     */
    private void drawSnowHouses(Canvas canvas, float width, float height) {
        float shackX = toScreenX(engine.currentY);
        SceneArt.drawSledge(canvas, paint, shackX, 630f, engine.fireMask, engine.currentY / 25f);
        SnowCharacterPainter.drawCharacter(canvas, paint, shackX, 630f, 0.27f,
                engine.paintColors, engine.totalTime, 0f, true);
        float houseX = toScreenX(220f);
        float houseAlpha = isAtStage(XueZhongStoryEngine.Stage.SNOW)
                ? XueZhongStoryEngine.clamp(engine.stageTime / 1.15f, 0f, 1f) : 1f;
        if (houseAlpha > 0f) {
            int layer = canvas.saveLayerAlpha(houseX - 340f, 270f, houseX + 340f, 660f,
                    (int) (houseAlpha * 255f));
            SceneArt.drawFigure(canvas, paint, houseX - 117f, 622f, 0.69f,
                    0xFF71869B, false, engine.totalTime, 2, 0f);
            SceneArt.drawFigure(canvas, paint, houseX + 124f, 622f, 0.69f,
                    0xFF8E8E9B, false, engine.totalTime, 2, 0f);
            SceneArt.drawFigure(canvas, paint, houseX, 623f, 0.95f,
                    0xFFBD8551, false, engine.totalTime, 10, 0f);
            canvas.restoreToCount(layer);
        }
        if (isAtStage(XueZhongStoryEngine.Stage.ORDER)) {
            float control = XueZhongStoryEngine.clamp(engine.stageTime / 1.5f, 0f, 1f);
            SceneArt.drawFigure(canvas, paint, houseX + 200f - 110f * control, 626f,
                    0.75f, 0xFF688994, false, engine.totalTime, 1, 1f - control);
        }
    }

    /**
     * Masks: fireMask bit i set means item i is on the sledge, since LOAD shows a stand only while
     * the bit is clear. Items in warmMask are removed. In RICE_POUR bit 1 is also removed, and a
     * carried item is removed too. Example: 0b111 with warmMask 0b001 while carrying slot 1 in
     * RICE gives 0b100.
     */
    private void drawBasketScene(Canvas canvas, float width, float height) {
        float wagonX = toScreenX(engine.currentY);
        int fireMask = engine.fireMask;
        int brightFireMask = fireMask & ~engine.warmMask;
        if (isAtStage(XueZhongStoryEngine.Stage.RICE_POUR)) {
            brightFireMask &= ~2;
        }
        int burningMask = brightFireMask;
        if (selectedSlot >= 0 && dragMode == 2
                && (isAtStage(XueZhongStoryEngine.Stage.COAT)
                || isAtStage(XueZhongStoryEngine.Stage.RICE)
                || isAtStage(XueZhongStoryEngine.Stage.COAL))) {
            burningMask &= ~(1 << selectedSlot);
        }
        // Stage range test by ordinal, so it depends on the Stage declaration order. The companion
        // walks 219 world units behind the wagon.
        if (engine.stage.ordinal() >= XueZhongStoryEngine.Stage.READY.ordinal()
                && engine.stage.ordinal() <= XueZhongStoryEngine.Stage.COAL_WARM.ordinal()) {
            SceneArt.drawFigure(canvas, paint, toScreenX(engine.currentY - 219f), 632f,
                    0.57f, 0xFF957C9D, false, engine.totalTime + 0.52f, 1, engine.wobble);
        }
        SceneArt.drawSledge(canvas, paint, wagonX, 630f, burningMask, engine.currentY / 25f);
        float donkeyWorldX = engine.currentY + 95f;
        float donkeyX = toScreenX(donkeyWorldX);
        // In LOAD the donkey stays at world 735. In READY it slides back 60 units over 1.7 s. In
        // other stages it stays 95 units ahead of the wagon.
        if (isAtStage(XueZhongStoryEngine.Stage.LOAD)
                || isAtStage(XueZhongStoryEngine.Stage.READY)) {
            float donkeyWorld = 735f - (isAtStage(XueZhongStoryEngine.Stage.READY)
                    ? Math.min(1f, engine.stageTime / 1.7f) : 0f) * 60f;
            donkeyX = toScreenX(donkeyWorld);
        }
        SceneArt.drawFigure(canvas, paint, donkeyX, 630f, 0.63f, 0xFF638C94,
                true, engine.totalTime, 1, engine.wobble);
        SnowCharacterPainter.drawCharacter(canvas, paint, wagonX, 630f, 0.27f,
                engine.paintColors, engine.totalTime, engine.wobble, true);
        // COAL_WARM: a warm glow fades in from 1.2 s over 3.2 s, up to alpha 110; at stageTime 2.8
        // the alpha is 55. Three smoke puffs rise 13 units per second and wrap every 70 units.
        if (isAtStage(XueZhongStoryEngine.Stage.COAL_WARM)) {
            float areaX = toScreenX(2520f);
            float alpha = XueZhongStoryEngine.clamp((engine.stageTime - 1.2f) / 3.2f, 0f, 1f);
            SceneArt.fillOval(canvas, paint, areaX - 55f, 471f, areaX - 27f, 519f,
                    ((int) (alpha * 110f) << 24) | 0x00FFE1A7);
            for (int index = 0; index < 3; index++) {
                float y = 367f - index * 24f - (engine.totalTime * 13f) % 70f;
                SceneArt.fillOval(canvas, paint, areaX + 76f + index * 6f, y,
                        areaX + 100f + index * 10f, y + 18f, 0x4CCDD6D8);
            }
        }
    }

    /**
     * The train entrance at world 1100 is drawn only before snowReady, in TRAVEL_ONE or
     * SNOW_CLEAR, and only within 110 units of the visible edges. The sun lamp then flashes for
     * 0.72 s after snowReady turns true.
     */
    private void drawTravelGlow(Canvas canvas, float width) {
        float glowX = toScreenX(1100f);
        if (!engine.snowReady && (isAtStage(XueZhongStoryEngine.Stage.TRAVEL_ONE)
                || isAtStage(XueZhongStoryEngine.Stage.SNOW_CLEAR))) {
            if (glowX > -110f && glowX < width + 110f) {
                float progress = isAtStage(XueZhongStoryEngine.Stage.SNOW_CLEAR) ? awakenProgress : 0f;
                SceneArt.drawTrainEntrance(canvas, paint, glowX, progress, engine.totalTime);
            }
        }
        float age = engine.totalTime - glowStartTime;
        if (engine.snowReady && age >= 0f && age < 0.72f) {
            SceneArt.drawSunLamp(canvas, paint, glowX, SceneArt.MID_ROAD_Y, engine.totalTime, age / 0.72f);
        }
    }

    /**
     * Draws the active target for each interactive stage; each branch returns. The positions here
     * must match the hit boxes in onTouchEvent.
     */
    private void drawStageContents(Canvas canvas, float width, float height) {
        XueZhongStoryEngine.Stage station = engine.stage;
        float wagonX = toScreenX(engine.currentY);
        float donkeyX = wagonX - 113f;
        if (station == XueZhongStoryEngine.Stage.LOAD) {
            // Nothing is offered in LOAD until the engine reports the load step is open.
            if (!engine.isLoaded()) return;
            for (int index = 0; index < 3; index++) {
                if ((engine.fireMask & (1 << index)) == 0 && index != selectedSlot) {
                    float x = slotCenterX(index);
                    float y = slotCenterY(index);
                    SceneArt.fillOval(canvas, paint, x - 24f, y + 13f, x + 24f, y + 22f, 0x44805B47);
                    SceneArt.drawSeat(canvas, paint, index, x, y, SceneArt.slotHeight(index));
                    // Rings are staggered by 0.36 s per item so the stands don't pulse in unison.
                    drawPulseRing(canvas, x, y, engine.totalTime + index * 0.36f);
                }
            }
            // Lights up when the carried item is within the same 110 by 98 box around (donkeyX,
            // 534) that ACTION_UP uses to collect.
            boolean targetHot = selectedSlot >= 0
                    && isWithin(dragX, dragY, donkeyX, CONTROL_Y - 11f, 110f, 98f);
            SceneArt.fillOval(canvas, paint, donkeyX - 43f, CONTROL_Y - 32f,
                    donkeyX + 43f, CONTROL_Y + 10f, targetHot ? 0x88FFE8AB : 0x38FFF1CB);
            drawHighlight(canvas, donkeyX, CONTROL_Y - 11f, engine.totalTime);
            // The carried item is drawn last so it stays above everything else.
            if (selectedSlot >= 0) {
                SceneArt.drawSeat(canvas, paint, selectedSlot, dragX, dragY,
                        SceneArt.slotHeight(selectedSlot));
            }
            return;
        }
        if (station == XueZhongStoryEngine.Stage.TRAVEL_ONE
                || station == XueZhongStoryEngine.Stage.TRAVEL_TWO
                || station == XueZhongStoryEngine.Stage.TRAVEL_THREE) {
            // The wagon ring shows only when the engine allows acting and the wagon is not already
            // moving.
            if (engine.canAct() && !engine.walking) drawHighlight(canvas, wagonX + 12f, CONTROL_Y - 11f, engine.totalTime);
            return;
        }
        if (station == XueZhongStoryEngine.Stage.SNOW_CLEAR) {
            if (engine.canAct() && !engine.snowDone) drawSnowTarget(canvas);
            return;
        }
        if (station == XueZhongStoryEngine.Stage.HOUSE1_REVEAL
                || station == XueZhongStoryEngine.Stage.HOUSE2_REVEAL
                || station == XueZhongStoryEngine.Stage.HOUSE3_REVEAL) {
            drawHighlight(canvas, currentStageX(), CONTROL_Y, engine.totalTime);
            return;
        }
        if (station == XueZhongStoryEngine.Stage.COAT
                || station == XueZhongStoryEngine.Stage.RICE
                || station == XueZhongStoryEngine.Stage.COAL) {
            // COAT, RICE and COAL map to slots 0, 1 and 2. The delivery ring uses the same offsets
            // (55 for coal, 83 otherwise) and y values (643, 580, 582) as the drop test in
            // ACTION_UP.
            int slot = station == XueZhongStoryEngine.Stage.COAT ? 0
                    : station == XueZhongStoryEngine.Stage.RICE ? 1 : 2;
            if (selectedSlot < 0) {
                float x = SceneArt.slotX(donkeyX, slot);
                float y = SceneArt.slotY(630f, slot);
                drawHighlight(canvas, x, y, engine.totalTime);
                SceneArt.drawSeat(canvas, paint, slot, x, y, SceneArt.slotWidth(slot));
            } else {
                SceneArt.drawSeat(canvas, paint, slot, dragX, dragY, 47f);
            }
            drawHighlight(canvas, toScreenX(stageScrollTarget() + (slot == 2 ? 55 : 83)),
                    slot == 2 ? 643f : slot == 1 ? 580f : 582f, engine.totalTime);
            return;
        }
        if (station == XueZhongStoryEngine.Stage.RICE_POUR) {
            drawRicePour(canvas);
            return;
        }
        // The town target disappears once the bell has been rung.
        if (station == XueZhongStoryEngine.Stage.TOWN && !engine.bellRung) {
            float rabbit = SceneArt.shiftRight(toScreenX(2520f), width);
            drawHighlight(canvas, rabbit, 457f, engine.totalTime);
        }
    }

    /**
     * Pulses by plus or minus 7 percent at the position that ACTION_DOWN tests with a 44 by 44
     * box.
     */
    private void drawSnowTarget(Canvas canvas) {
        float x = snowTargetX();
        float y = snowTargetY();
        float pulse = 1f + (float) Math.sin(engine.totalTime * 3.1f) * 0.07f;
        SceneArt.fillOval(canvas, paint, x - 24f * pulse, y - 24f * pulse,
                x + 24f * pulse, y + 24f * pulse, 0x48FFD98A);
        drawHighlight(canvas, x, y, engine.totalTime);
    }

    /**
     * Five columns from index % 5 - 2, which gives -2..2, spaced min(72, 17 percent of width). At
     * width 400 the spacing is 68, so x runs from 64 to 336.
     */
    private float slotX(int index, float width) {
        return width * 0.5f + (index % 5 - 2) * Math.min(72f, width * 0.17f);
    }

    /**
     * The first five slots sit 248 units above the bottom, the rest 181.
     */
    private float slotY(int index, float height) {
        return height - (index < 5 ? 248 : 181);
    }

    /**
     * A hit is within about 29.2 units (squared distance under 850) of a slot centre. The first
     * match in index order wins, and -1 means none.
     */
    private int slotAt(float touchX, float touchY, float width, float height) {
        for (int index = 0; index < 10; index++) {
            float dx = touchX - slotX(index, width);
            float dy = touchY - slotY(index, height);
            if (dx * dx + dy * dy < 850f) return index;
        }
        return -1;
    }

    /**
     * Starts 83 units left of the train entrance and moves 95 to the right as awakening eases in,
     * clamped to [40, width - 34] so it stays reachable.
     */
    private float snowTargetX() {
        float base = toScreenX(1100f) - 83f;
        return Math.max(40f, Math.min(viewport.scaledWidth - 34f,
                base + awakenEase() * 95f));
    }

    /**
     * Drops from y 608 to 621 as awakening completes.
     */
    private float snowTargetY() {
        return 608f + awakenEase() * 13f;
    }

    /**
     * Smoothstep of the clamped progress: 0.25 gives 0.15625 and 0.5 gives 0.5.
     */
    private float awakenEase() {
        float value = XueZhongStoryEngine.clamp(awakenProgress, 0f, 1f);
        return value * value * (3f - value * 2f);
    }

    /**
     * Every world-to-screen x in this class goes through this method, using engine.targetY and the
     * viewport width, so drawn targets and hit boxes agree.
     */
    private float toScreenX(float worldX) {
        return SceneArt.parallaxX(worldX, engine.targetY, viewport.scaledWidth);
    }

    /**
     * While clearing snow, awakenProgress eases toward 42 percent of engine.progress at rate 10
     * per second. Once snowDone, it latches the current value and eases to 1 over 0.82 s of
     * snowTimer. Example: latched at 0.42 with snowTimer 0.41, the value is 0.42 + 0.58 * 0.5 =
     * 0.71. The value is kept in later stages while snowReady.
     */
    private void updateAwaken(float delta) {
        if (isAtStage(XueZhongStoryEngine.Stage.SNOW_CLEAR)) {
            if (engine.snowDone) {
                if (!awakenLatched) {
                    awakenLatched = true;
                    awakenStart = awakenProgress;
                }
                float value = XueZhongStoryEngine.clamp(engine.snowTimer / 0.82f, 0f, 1f);
                float eased = value * value * (3f - value * 2f);
                awakenProgress = awakenStart + (1f - awakenStart) * eased;
            } else {
                awakenLatched = false;
                float target = XueZhongStoryEngine.clamp(engine.progress, 0f, 1f) * 0.42f;
                awakenProgress += (target - awakenProgress) * Math.min(1f, delta * 10f);
            }
        } else if (!engine.snowReady) {
            awakenProgress = 0f;
            awakenLatched = false;
        }
    }

    /**
     * Start button animation. At progress 0.5, smooth is 0.5 and the bounce is at its peak of
     * 0.07, so scale is 0.86 + 0.07 + 0.07 = 1.0. The button also slides up 13 units as it fades
     * in.
     */
    private void drawTrainCart(Canvas canvas, float width, float height, float animationTime) {
        float progress = XueZhongStoryEngine.clamp(engine.stageTime / FADE_DURATION, 0f, 1f);
        float smooth = progress * progress * (3f - 2f * progress);
        float baseWidth = basketWidth(width);
        float baseX = width * 0.5f;
        float baseY = basketTop(height);
        float bounce = (float) Math.sin(progress * Math.PI) * 0.07f;
        float scale = 0.86f + 0.14f * smooth + bounce;
        float half = BASKET_HALF_HEIGHT * 0.5f;
        // Alpha is clamped to 1..255.
        int cartAlpha = Math.max(1, Math.min(255, Math.round(255f * smooth)));
        // The layer bounds add 24 and 22 units of margin around the button. restoreToCount also
        // undoes the translate and scales below.
        int cartLayer = canvas.saveLayerAlpha(
                baseX - baseWidth * 0.5f - 24f, baseY - half - 22f,
                baseX + baseWidth * 0.5f + 24f, baseY + half + 22f,
                cartAlpha, Canvas.ALL_SAVE_FLAG);
        canvas.translate(baseX, baseY + (1f - smooth) * 13f);
        canvas.scale(scale, scale);
        float pulse = 1f - glowLevel * 0.035f;
        canvas.scale(pulse, pulse);
        float left = -baseWidth * 0.5f;
        SceneArt.fillRoundRect(canvas, paint, left + 1f, -half + 7f, baseWidth * 0.5f + 1f,
                half + 8f, 29.5f, 0x2854475B);
        SceneArt.fillRoundRect(canvas, paint, left - 4f, -half - 4f,
                baseWidth * 0.5f + 4f, half + 4f, half + 4f,
                0xEEFFFFFF);
        SceneArt.resetPaint(paint, 0xFFFFB96A);
        // The gradient shader must be cleared right after drawing, because the shared paint is
        // used by every helper that follows.
        paint.setShader(new LinearGradient(left, -half, baseWidth * 0.5f, half,
                0xFFFF956A, 0xFFFFC968, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(left, -half, baseWidth * 0.5f, half, half, half, paint);
        paint.setShader(null);
        SceneArt.fillRoundRect(canvas, paint, left + 13f, -half + 7f, baseWidth * 0.5f - 13f,
                -half + 14f, 4f, 0x57FFFFFF);
        float lamp = (float) Math.sin(animationTime * 2.8f) * 1.2f;
        SceneArt.resetPaint(paint, 0xD9FFF8E1);
        canvas.drawCircle(left + 30f, -2f, 8f + lamp, paint);
        SceneArt.resetPaint(paint, 0xC7FFFFFF);
        canvas.drawCircle(left + 48f, -15f, 3f, paint);
        float axleX = baseWidth * 0.5f - 31f;
        SceneArt.resetPaint(paint, 0x62FFFFFF);
        canvas.drawCircle(axleX, 0f, 18f, paint);
        SceneArt.applyStroke(paint, 0xFF9D696A, 3.6f);
        canvas.drawLine(axleX - 7f, 0f, axleX + 7f, 0f, paint);
        canvas.drawLine(axleX + 1f, -7f, axleX + 8f, 0f, paint);
        canvas.drawLine(axleX + 8f, 0f, axleX + 1f, 7f, paint);
        SceneArt.drawCenteredLabel(canvas, paint, "开始", -1f, 8.5f, 0xFF794B51, 25f);
        canvas.restoreToCount(cartLayer);
    }

    /**
     * Width 400 gives 288 and width 500 hits the 300 cap; hitsBasket uses the same width.
     */
    private float basketWidth(float width) {
        return Math.min(width * 0.72f, 300f);
    }

    private float basketTop(float height) {
        return height - BASKET_BOTTOM_OFFSET;
    }

    /**
     * The rice bag rotates from 0 to 180 degrees as riceProgress goes from 0 to 0.40. While
     * pouring it shakes with the horizontal drag offset times 0.055, clamped to plus or minus 7.
     * Grains start past 102 degrees and reach all 13 at 158; at 130 degrees open is 0.5, giving 7
     * grains. After riceProgress reaches 1 they thin out over 0.612 s of riceTimer.
     */
    private void drawRicePour(Canvas canvas) {
        float pivotX = toScreenX(1934f);
        float progress = XueZhongStoryEngine.clamp(engine.riceProgress / 0.40f, 0f, 1f);
        float eased = progress * progress * (3f - progress * 2f);
        float angle = eased * 180f;
        float pivotY = 580f;
        float shake = dragMode == 4
                ? XueZhongStoryEngine.clamp((lastX - downX) * 0.055f, -7f, 7f) : 0f;
        float ox = pivotX - 4f + shake;
        canvas.save();
        canvas.rotate(angle, ox, pivotY);
        SceneArt.drawSeat(canvas, paint, 1, ox, pivotY, 40f);
        canvas.restore();
        if (engine.riceProgress < 1f && dragMode != 4) drawHighlight(canvas, ox, pivotY, engine.totalTime);
        float radians = (float) Math.toRadians(angle);
        float mouthX = ox + (float) Math.sin(radians) * 24.8f;
        float mouthY = pivotY - (float) Math.cos(radians) * 24.8f;
        float open = XueZhongStoryEngine.clamp((angle - 102f) / 56f, 0f, 1f);
        float visibleTime = engine.riceProgress >= 1f
                ? 1f - XueZhongStoryEngine.clamp(engine.riceTimer / 0.61200005f, 0f, 1f)
                : 1f;
        int grains = Math.round(open * 13f * visibleTime);
        for (int index = 0; index < grains; index++) {
            // Each grain loops from the bag mouth to the pivot x and y 627 every 1/3.2 s, offset
            // by 0.227 per grain, with a small sideways wobble.
            float phase = (engine.totalTime * 3.2f + index * 0.227f) % 1f;
            float x = mouthX + (pivotX - mouthX) * phase
                    + (float) Math.sin(index * 2.17f + engine.totalTime * 7f) * 2.1f;
            float y = mouthY + (627f - mouthY) * phase;
            SceneArt.fillOval(canvas, paint, x - 1.7f, y - 2.2f, x + 1.7f, y + 1.6f,
                    index % 3 == 0 ? 0xFFFFF8DA : 0xFFF2E3BB);
        }
    }

    /**
     * Two rings of radius 23 and 30, both pulsing by plus or minus 4.
     */
    private void drawHighlight(Canvas canvas, float x, float y, float animationTime) {
        float pulse = (float) Math.sin(animationTime * 3.1) * 4f;
        SceneArt.applyStroke(paint, 0xB6FFCC75, 3.2f);
        canvas.drawCircle(x, y, 23f + pulse, paint);
        SceneArt.applyStroke(paint, 0x79FFFFFF, 2f);
        canvas.drawCircle(x, y, 30f + pulse, paint);
    }

    private boolean isWithin(float x, float y, float centerX, float centerY,
                             float halfWidth, float halfHeight) {
        return Math.abs(x - centerX) <= halfWidth && Math.abs(y - centerY) <= halfHeight;
    }

    private boolean isAtStage(XueZhongStoryEngine.Stage target) {
        return engine.stage == target;
    }

    /**
     * Chooses by Stage ordinal: 1250 before TRAVEL_TWO, 1880 before TRAVEL_THREE, otherwise 2520.
     * Reordering the enum changes these targets.
     */
    private float stageScrollTarget() {
        return engine.stage.ordinal() < XueZhongStoryEngine.Stage.TRAVEL_TWO.ordinal() ? 1250f
                : engine.stage.ordinal() < XueZhongStoryEngine.Stage.TRAVEL_THREE.ordinal() ? 1880f : 2520f;
    }

    private float currentStageX() {
        return toScreenX(stageScrollTarget() + 47f);
    }

    /**
     * LOAD item stands are placed relative to world x 670.
     */
    private float slotCenterX(int index) {
        return SceneArt.slotBaseX(toScreenX(670f), index);
    }

    private float slotCenterY(int index) {
        return SceneArt.slotBaseY(index, viewport.scaledHeight);
    }

    private void drawPulseRing(Canvas canvas, float x, float y, float animationTime) {
        float pulse = 24f + (float) Math.sin(animationTime * 3.2f) * 2f;
        SceneArt.applyStroke(paint, 0xE6FFC967, 4f);
        canvas.drawCircle(x, y, pulse, paint);
        SceneArt.applyStroke(paint, 0xBDFFFFFF, 2.7f);
        canvas.drawCircle(x, y, pulse + 7f, paint);
    }


    /**
     * The celebration scale is multiplied by 0.29 and capped at 0.58.
     */
    private void drawCelebrationFrame(Canvas canvas, float x, float y, float scale,
                                      float animationTime) {
        SnowCharacterPainter.drawCharacter(canvas, paint, x, y,
                Math.min(0.58f, scale * 0.29f), engine.paintColors, animationTime, 0f, true);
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

    /**
     * onDraw skips recording until the viewport has a positive size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        viewport.setScreenSize(w, h);
    }

    /**
     * Touches are ignored on END. The method always returns true, so the view keeps receiving the
     * rest of each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isAtStage(XueZhongStoryEngine.Stage.END)) return true;
        int action = event.getActionMasked();
        // All hit tests below compare design-space values.
        float touchX = viewport.toDesignX(event.getX());
        float touchY = viewport.toDesignY(event.getY());
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        if (action == MotionEvent.ACTION_DOWN) {
            // Each DOWN clears all gesture state from the previous touch.
            dragMode = 0; dragX = touchX; lastX = touchX; downX = touchX; dragY = touchY; lastY = touchY; downY = touchY; dragTravel = 0f;
            selectedSlot = -1; pressing = false; dragging = false;
            // The icon bar takes precedence over every stage target.
            if (iconBar.beginPress(touchX, touchY, width)) {
                return true;
            }
            // Checked in order: palette slot, then start button, then a character cell to paint
            // with the selected colour.
            if (isAtStage(XueZhongStoryEngine.Stage.COLORING)) {
                int slot = slotAt(touchX, touchY, width, height);
                if (slot >= 0) {
                    engine.selectColor(slot);
                } else if (hitsBasket(touchX, touchY, width, height)) {
                    pressing = true; dragging = true;
                } else {
                    int palette = SnowCharacterPainter.hitTest(touchX, touchY,
                            width * 0.5f, height * 0.55f, 0.55f);
                    if (palette >= 0) engine.paintCell(palette);
                }
            } else if (isAtStage(XueZhongStoryEngine.Stage.LOAD)) {
                // The loop runs only once the load step is open, and picks the first item still on
                // its stand within 31 by 40.
                for (int index = 0; engine.isLoaded() && index < 3; index++) {
                    if ((engine.fireMask & (1 << index)) == 0
                            && isWithin(touchX, touchY, slotCenterX(index),
                            slotCenterY(index), 31f, 40f)) {
                        dragMode = 2; selectedSlot = index; break;
                    }
                }
            } else if (isAtStage(XueZhongStoryEngine.Stage.COAT)
                    || isAtStage(XueZhongStoryEngine.Stage.RICE)
                    || isAtStage(XueZhongStoryEngine.Stage.COAL)) {
                int slot = isAtStage(XueZhongStoryEngine.Stage.COAT) ? 0
                        : isAtStage(XueZhongStoryEngine.Stage.RICE) ? 1 : 2;
                // Same position that drawStageContents shows for the item on the donkey (wagon x
                // minus 113).
                float slotX = SceneArt.slotX(toScreenX(engine.currentY) - 113f, slot);
                float slotY = SceneArt.slotY(630f, slot);
                if (engine.canAct() && isWithin(touchX, touchY, slotX, slotY, 54f, 59f)) {
                    dragMode = 2; selectedSlot = slot;
                }
            } else if (isAtStage(XueZhongStoryEngine.Stage.TRAVEL_ONE)
                    || isAtStage(XueZhongStoryEngine.Stage.TRAVEL_TWO)
                    || isAtStage(XueZhongStoryEngine.Stage.TRAVEL_THREE)) {
                if (engine.canAct() && isWithin(touchX, touchY, toScreenX(engine.currentY), 548f, 103f, 110f)) {
                    // Walking begins on press over the wagon and stops on UP or CANCEL.
                    dragMode = 1; engine.setWalking(true);
                }
            } else if (isAtStage(XueZhongStoryEngine.Stage.SNOW_CLEAR)) {
                if (engine.canAct() && !engine.snowDone && isWithin(touchX, touchY, snowTargetX(), snowTargetY(), 44f, 44f)) {
                    dragMode = 5;
                }
            } else if (isAtStage(XueZhongStoryEngine.Stage.HOUSE1_REVEAL)
                    || isAtStage(XueZhongStoryEngine.Stage.HOUSE2_REVEAL)
                    || isAtStage(XueZhongStoryEngine.Stage.HOUSE3_REVEAL)) {
                if (engine.canAct() && isWithin(touchX, touchY, currentStageX(), CONTROL_Y, 58f, 74f)) {
                    dragMode = 3;
                }
            } else if (isAtStage(XueZhongStoryEngine.Stage.RICE_POUR)) {
                if (engine.canAct() && engine.riceProgress < 1f && isWithin(touchX, touchY, toScreenX(1934f), 600f, 75f, 92f)) {
                    dragMode = 4;
                }
            } else if (isAtStage(XueZhongStoryEngine.Stage.TOWN)) {
                float rabbit = SceneArt.shiftRight(toScreenX(2520f), width);
                // Pressing on the target starts a bell press; a press anywhere else calls tapTown
                // instead.
                if (!engine.bellRung && isWithin(touchX, touchY, rabbit, 457f, 52f, 61f)) {
                    dragMode = 7;
                } else if (!engine.bellRung) {
                    engine.tapTown();
                }
            } else if (isAtStage(XueZhongStoryEngine.Stage.END) && cardShownAt >= 0f
                    && StoryEndingCard.isFullyRevealed(engine.stageTime - cardShownAt, 1.4f)
                    && StoryEndingCard.isCardHit(touchX, touchY, width, height)) {
                dragMode = 6;
            }
            invalidate();
            return true;
        }
        // MOVE measures each step from the previous point. Example: a 46-unit rightward move in
        // mode 5 adds 0.63 to snow clearing; leftward moves add nothing there. Mode 4 counts
        // either direction divided by 230, and mode 3 counts any distance divided by 120.
        if (action == MotionEvent.ACTION_MOVE) {
            if (iconBar.isPressed()) {
                iconBar.updatePressTarget(touchX, touchY, width);
                invalidate();
                return true;
            }
            if (dragging) pressing = hitsBasket(touchX, touchY, width, height);
            float distance = Math.abs(touchX - lastX) + Math.abs(touchY - lastY); dragTravel += distance;
            if (dragMode == 2) { dragX = touchX; dragY = touchY; }
            if (dragMode == 3) engine.updateReveal(distance / 120f);
            if (dragMode == 5 && touchX > lastX) engine.updateSnowClear((touchX - lastX) / 73f);
            if (dragMode == 4) engine.pourRice(Math.abs(touchX - lastX) / 230f);
            lastX = touchX; lastY = touchY;
            invalidate();
            return true;
        }
        // UP commits the gesture. A mode 3 tap (under 30 travel, inside a 64 by 81 box slightly
        // larger than the press box) completes the reveal with a full unit.
        if (action == MotionEvent.ACTION_UP) {
            if (iconBar.isPressed()) {
                int tapAction = iconBar.endPress(touchX, touchY, width);
                // 1 is the close button
                if (tapAction == 1) {
                    ((Activity) getContext()).finish();
                } else if (tapAction == 3) {
                    dialogue.replay();
                } else if (tapAction == 2) {
                    dialogue.toggleSound();
                }
                return true;
            }
            if (dragging) {
                // Awakening starts only if the finger is released over the start button while
                // still in COLORING.
                boolean pressed = hitsBasket(touchX, touchY, width, height) && isAtStage(XueZhongStoryEngine.Stage.COLORING);
                pressing = false; dragging = false;
                if (pressed) engine.startAwaken();
                invalidate();
                return true;
            }
            // Counts any horizontal change between the last MOVE and the release as final pouring.
            if (dragMode == 4) engine.pourRice(Math.abs(touchX - lastX) / 230f);
            if (dragMode == 2 && isAtStage(XueZhongStoryEngine.Stage.LOAD)) {
                // Collecting needs a drop inside the donkey zone and more than 18 units of travel,
                // so a plain tap on an item doesn't load it.
                if (isWithin(touchX, touchY, toScreenX(engine.currentY) - 113f, 534f, 110f, 98f) && dragTravel > 18f) engine.collect(selectedSlot);
            } else if (dragMode == 2 && selectedSlot >= 0) {
                // Outside LOAD, dragMode 2 is set only in COAT, RICE and COAL. The drop box
                // matches the delivery ring drawn in drawStageContents.
                float targetX = toScreenX(stageScrollTarget() + (selectedSlot == 2 ? 55 : 83));
                if (isWithin(touchX, touchY, targetX, selectedSlot == 2 ? 643f : selectedSlot == 1 ? 580f : 582f, 68f, 74f) && dragTravel > 18f) engine.applyItem(selectedSlot);
            }
            else if (dragMode == 1) engine.setWalking(false);
            else if (dragMode == 7 && isAtStage(XueZhongStoryEngine.Stage.TOWN)) {
                float rabbit = SceneArt.shiftRight(toScreenX(2520f), width);
                // The bell rings only on a tap (less than 36 travel) released inside a box
                // slightly larger than the press box.
                if (dragTravel < 36f && isWithin(touchX, touchY, rabbit, 457f, 61f, 69f)) engine.ringBell();
            }
            else if (dragMode == 6 && StoryEndingCard.isCardHit(touchX, touchY, width, height)) {
                // Restarting from the ending card resets the engine and saves straight away.
                engine.reset(); stateStore.save(engine); cardShownAt = -1f;
            }
            else if (dragMode == 3 && dragTravel < 30f && isWithin(touchX, touchY, currentStageX(), CONTROL_Y, 64f, 81f)) engine.updateReveal(1f);
            // Every UP ends the gesture and clears the drag mode and carried item.
            dragMode = 0; selectedSlot = -1; invalidate(); return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            // Cancel stops walking and clears all drag state without committing anything to the
            // engine.
            iconBar.reset();
            engine.setWalking(false); dragMode = 0; selectedSlot = -1; pressing = false; dragging = false; invalidate();
        }
        return true;
    }

    /**
     * Box centred at (width/2, height - 46) with half extents basketWidth/2 + 4 and 29.5 + 4 =
     * 33.5. It ignores the button's fade-in scale.
     */
    private boolean hitsBasket(float touchX, float touchY, float width, float height) {
        float dx = Math.abs(touchX - width * 0.5f);
        float dy = Math.abs(touchY - basketTop(height));
        return dx <= basketWidth(width) * 0.5f + 4f && dy <= BASKET_HALF_HEIGHT * 0.5f + 4f;
    }

    /**
     * Stops the frame loop and walking, saves progress, then releases the celebration and audio
     * resources.
     */
    void destroy() {
        running = false;
        engine.setWalking(false);
        dragMode = 0; pressing = false; dragging = false; glowLevel = 0f;
        stateStore.save(engine);
        celebration.dispose();
        dialogue.destroy();
    }

}

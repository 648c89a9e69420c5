/*
 * Runs the snowy-study interactive story as one self-drawing Android view. Each frame, onDraw
 * advances ChengMenStoryEngine by a clamped time step and eases the horizontal camera toward a
 * per-stage target. It then paints the scrolled world with the static helpers from
 * ChengMenScenePainter and overlays the screen-space coloring palette, the icon bar or the ending
 * celebration. Touches are mapped into design coordinates; in the world they are shifted by
 * scrollX and hit-tested against the same fixed positions the drawing uses, then turned into
 * engine calls. The engine calls back through StoryEngineListener for saving and audio. Progress
 * is saved on pause, on cancel and when a walk or room drag ends.
 */
package com.renriren.story.chengmenlixue;

import static com.renriren.story.chengmenlixue.ChengMenScenePainter.*;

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

import java.util.Locale;

/**
 * Canvas view for interaction, time advancement, input and scaled drawing.
 */
final class ChengMenStoryView extends View implements ChengMenStoryEngine.StoryEngineListener {
    /**
     * Design-unit x positions along the scrolling scene. The base width is where the hero stands
     * before walking, and the enter and learning widths are where the hero stands in the later
     * stages.
     */
    private static final float BASE_SCENE_WIDTH = 305f;
    private static final float FAR_SCENE_OFFSET = 68f;
    private static final float ENTER_SCENE_WIDTH = 1330f;
    private static final float LEARNING_SCENE_WIDTH = 1695f;
    /**
     * Seconds the start button takes to fade and grow in once coloring is complete.
     */
    private static final float COLOR_SECONDS = 0.43f;

    /**
     * Touch modes mark which drag, if any, the current gesture began. Only MODE_IDLE gestures
     * spawn a snow ring, and only non-idle gestures stop the parent from intercepting.
     */
    private static final int MODE_IDLE = 0;
    private static final int MODE_JOURNEY = 1;
    private static final int MODE_ROOM = 2;
    private static final int MODE_SNOW = 3;

    private final ChengMenStoryEngine engine;
    private final ChengMenSaveStore saveStore;
    private final StoryAudio audio;
    private final StoryMemoryRecorder memoryRecorder;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScreenScaler viewport = new ScreenScaler();
    private final StoryIconBar controls = new StoryIconBar();
    private LinearGradient buttonGradient;
    private float gradientWidth = -1f;
    /**
     * Uptime in milliseconds of the previous frame. Zero means no previous frame, so the next
     * frame advances by zero seconds.
     */
    private long lastFrameTime;
    private int touchMode;
    private float touchX;
    private float touchY;
    private boolean pressed;
    private boolean holding;
    private float coloringProgress;
    private boolean exitRequested;
    private boolean running = true;

    private float scrollX;
    /**
     * True only while drawScene paints characters for the memory capture. drawCharacters checks it
     * to leave the learning pulse ring out of recorded frames.
     */
    private boolean inSceneDraw;
    private TapBurstEffect snowField;

    private final StoryEndingCelebration celebration;
    private final StoryEndingCelebration.FigureDrawer celebrationDrawer;

    /**
     * Any non-empty devStage turns on dev mode. In dev mode no memory recorder is created, a saved
     * END stage is kept rather than restarted, and the stage is forced to the enum constant named
     * by devStage in upper case. A name matching no constant is silently ignored, so the restored
     * stage stays.
     */
    ChengMenStoryView(Context context, String devStage) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setContentDescription("程门立雪互动故事");
        saveStore = new ChengMenSaveStore(context);
        audio = new StoryAudio(context);
        boolean devMode = devStage != null && !devStage.isEmpty();
        memoryRecorder = devMode ? null : new StoryMemoryRecorder(context, StoryScript.snowyStudyStory());
        engine = new ChengMenStoryEngine(this);
        saveStore.restore(engine);
        // A finished story restored from the save starts over instead of reopening on the ending.
        if (!devMode && engine.stage == ChengMenStoryEngine.Stage.END) {
            engine.restart();
        }
        if (devMode) {
            try {
                engine.stage = ChengMenStoryEngine.Stage.valueOf(devStage.toUpperCase(Locale.US));
            } catch (IllegalArgumentException ignored) {
            }
        }
        snowField = new TapBurstEffect(engine.roundCount);
        celebration = new StoryEndingCelebration(context, "chengmenlixue", "程门立雪",
                StoryEndingCelebration.Theme.SNOW, !devMode);
        celebrationDrawer = (c, x, y, scale, clock) -> drawCelebrationBackground(c, x, y, scale, clock);
        // The camera starts at its target for the restored stage, so the first frame does not pan
        // in from zero.
        scrollX = targetScrollX();
        engine.reapplyStage();
    }
    private static final int[] SCENE_PALETTE = {0xFFBCACCC, 0xFFF7ECD7, 0xFFD4BDD8, 0xFF927B9B, 0xFF807B99, 0xFF747089, 0xFF434756};
    private static final int[] SNOW_PALETTE = {0xFFA4A4A1, 0xFFF3E8D6, 0xFFB5B4AB, 0xFF927B69, 0xFF85838A, 0xFF6B737C, 0xFFC4C9CC};
    /**
     * Returns the vertical centre of the start button, 75 design units above the bottom edge.
     */
    private static float groundOffset(float designHeight) { return designHeight - 75f; }
    /**
     * Indices 0 to 4 sit on the upper row, 205 units above the bottom, and index 5 and above on
     * the lower row, 144 units above. With scaledHeight 640, index 3 lands at y 435 and index 6 at
     * y 496.
     */
    private static float buttonRowY(float designHeight, int index) { return designHeight - (index < 5 ? 205f : 144f); }
    /**
     * Returns the camera x each stage eases toward. Early stages centre the base position, so with
     * scaledWidth 360 INTRO targets 305 - 180 = 125. JOURNEY keeps the walking hero 39% from the
     * left edge. ENTER_ROOM never scrolls below 1110, and later stages use fixed anchors.
     */
    private float targetScrollX() {
        switch (engine.stage) {
            case AWAKEN:
            case INTRO: return Math.max(0f, BASE_SCENE_WIDTH - viewport.scaledWidth * 0.5f);
            case JOURNEY: return Math.max(0f, sceneWidth() - viewport.scaledWidth * 0.39f);
            case ENTER_ROOM: return Math.max(1110f, sceneWidth() - viewport.scaledWidth * 0.42f);
            case LEARNING:
            case END: return 1540f;
            case ARRIVE:
            case TEACHER_REST:
            case QUIET_WAIT:
            case SNOW_DEEP: return 1165f;
            case TEACHER_WAKE: return 1223f;
            default: return 0f;
        }
    }

    private void advanceScene(float dt) {
        // Exponential easing of the camera. At dt 0.016 the camera moves 4% of the remaining gap;
        // any dt of 0.4 s or more snaps it straight to the target.
        scrollX += (targetScrollX() - scrollX) * Math.min(1f, dt * 2.5f);
        snowField.advance(dt);
    }

    private void drawAwakenSun(Canvas canvas, float scaledWidth, float scaledHeight, float clock) {
        // The progress t eases from 0 to 1 while stageTime runs from 0.3 s to 2.3 s.
        float t = ChengMenStoryEngine.smoothstep((engine.stageTime - 0.3f) / 2f);
        // Drawn outside the scroll translation, so the end point subtracts scrollX to land on the
        // hero's world spot at the base width. Meanwhile the figure shrinks from 1.69 to 0.83
        // scale.
        float x = lerp(scaledWidth * 0.50f, BASE_SCENE_WIDTH - scrollX, t);
        float y = lerp(scaledHeight * 0.64f, groundHeight(scaledHeight, BASE_SCENE_WIDTH), t);
        float scale = lerp(1.69f, 0.83f, t);
        // Lifts the figure along a sin arc during the move, peaking 3 units up at t 0.5 and
        // returning to zero at both ends.
        canvas.save(); canvas.translate(0f, (float) Math.sin(t * Math.PI) * -3f);
        drawCharacter(canvas, paint, x, y, scale, engine.coloring.colors, clock, 0f, 0.8f, t > 0.5f, false);
        canvas.restore();
    }

    private void drawColoringPalette(Canvas canvas, float scaledWidth, float scaledHeight, float clock) {
        // The hero is drawn enlarged at 1.68 around (centre, 64% height). pickColoringButton
        // undoes this same scale and origin to find which body region was tapped.
        canvas.save(); float cx=scaledWidth*0.5f, cy=scaledHeight*0.64f;
        drawFilledRoundRect(canvas,paint,cx-140f,cy-285f,cx+140f,cy+35f,30f,0xafffffff);
        drawFilledOval(canvas,paint,cx,cy+8f,84f,13f,0x5095bac2);
        drawCharacter(canvas,paint,cx,cy,1.68f,engine.coloring.colors,clock,0f,0.8f,false,false);
        // Lays out the colour swatches with buttonColumnX and buttonRowY, the same layout the
        // touch handler hit-tests. The selected swatch gets an extra stroked ring, and the paint
        // is reset to fill afterwards for the following draws.
        for(int i=0;i<ChengMenCopy.COLOR_VALUES.length;i++){float x=buttonColumnX(scaledWidth,i);float y=buttonRowY(scaledHeight,i);drawFilledOval(canvas,paint,x,y,25f,25f,0xcfffffff);drawFilledOval(canvas,paint,x,y,21f,21f,ChengMenCopy.COLOR_VALUES[i]);if(i==engine.coloring.selected){paint.setStyle(Paint.Style.STROKE);paint.setStrokeWidth(3.4f);paint.setColor(0xff69879a);canvas.drawCircle(x,y,27f,paint);paint.setStyle(Paint.Style.FILL);}}
        drawStartButton(canvas,scaledWidth,scaledHeight,clock);
        canvas.restore();
    }

    private void drawSnowBank(Canvas canvas, float scaledHeight, float clock) {
        // Lantern glow, scaled to up to 14 units, lowers and fattens the snow mounds.
        float buttonGlow = engine.lanterns.getGlow() * 14f;
        for (int i = 0; i < 8; i++) { float x = 1180f + i * 65f, y = groundHeight(scaledHeight, x);
            drawFilledOval(canvas, paint, x, y + 3f - buttonGlow * 0.2f, 40f, 8f + buttonGlow * 0.45f, 0xedf3faf8); }
        float y = groundHeight(scaledHeight, 1545f);
        drawBanner(canvas, paint, 1453f, 1611f, y + 15f, 22f, engine.lanterns.getFade());
        if (engine.stage == ChengMenStoryEngine.Stage.SNOW_DEEP) {
            if (engine.snowAmount > 0f) { float t = ChengMenStoryEngine.smoothstep(engine.snowAmount);
                // Alpha grows with the eased snow amount, up to 160 at full snow, and is ORed onto
                // a fixed RGB. At t 0.5 the alpha byte is 80, giving 0x508fa6ad.
                drawFilledRoundRect(canvas, paint, 1509f, y + 6f, 1565f, y + 18f, 7f, (int) (t * 160f) << 24 | 0x8fa6ad); }
            float sway = engine.lanterns.getFade(); drawStrokedLine(canvas, paint, 1570f, y + 11f - sway * 20f, 1570f, y + 11f, 0xff9ca3a6, 2f); drawStrokedLine(canvas, paint, 1561f, y + 11f, 1580f, y + 11f, 0xff9ca3a6, 2f);
        }
    }

    private void drawStageIcon(Canvas canvas, float scaledHeight, float clock) {
        // In QUIET_WAIT the ring marks the first unlit lantern by bit order of observedMask. For
        // example, mask 0b011 gives index 2, and mask 0b111 gives -1, so no ring is drawn. These
        // centres match the lantern hit boxes in onTouchEvent.
        float baseY = scaledHeight * 0.77f; if (engine.stage == ChengMenStoryEngine.Stage.QUIET_WAIT) { int nextLantern = (engine.lanterns.observedMask & 1) == 0 ? 0 : (engine.lanterns.observedMask & 2) == 0 ? 1 : (engine.lanterns.observedMask & 4) == 0 ? 2 : -1;
            if (nextLantern == 0) { drawPulseRing(canvas, paint, 1516f, baseY + 52f - 153f, 31f, clock); } else if (nextLantern == 1) { drawPulseRing(canvas, paint, 1212f, baseY + 52f - 217f, 31f, clock); } else if (nextLantern == 2) { drawPulseRing(canvas, paint, 1545f, groundHeight(scaledHeight, 1545f) + 3f, 31f, clock); } }
        else if (engine.stage == ChengMenStoryEngine.Stage.ARRIVE || engine.stage == ChengMenStoryEngine.Stage.TEACHER_REST) { drawPulseRing(canvas, paint, 1431f, baseY - 151f, 27f, clock); }
        else if (engine.stage == ChengMenStoryEngine.Stage.SNOW_DEEP) { drawPulseRing(canvas, paint, 1545f, groundHeight(scaledHeight, 1545f) + 6f, 39f, clock); }
    }

    /**
     * Redraws the world for the memory recorder without the screen overlays: no stage-icon rings,
     * no journey ring, no palette, no icon bar and no celebration. Unlike onDraw, it also draws
     * characters during COLORING.
     */
    private void drawScene(Canvas canvas) {
        float scaledWidth = viewport.scaledWidth; float scaledHeight = viewport.scaledHeight; float clock = engine.totalTime;
        canvas.save(); drawBackdrop(canvas, paint, scaledWidth, scaledHeight, clock, scrollX); canvas.save(); canvas.translate(-scrollX, 0f);
        // Brightness rises smoothly during TEACHER_WAKE as stageTime goes from 2.3 s to 3.65 s. It
        // stays at 1 for every stage after TEACHER_WAKE and at 0 before it.
        float bright = engine.stage == ChengMenStoryEngine.Stage.TEACHER_WAKE ? ChengMenStoryEngine.smoothstep((engine.stageTime-2.3f)/1.35f) : engine.stage.ordinal() > ChengMenStoryEngine.Stage.TEACHER_WAKE.ordinal() ? 1f : 0f;
        drawBackground(canvas,paint,scaledHeight,clock,engine.lanterns,bright);
        if (engine.stage.ordinal() >= ChengMenStoryEngine.Stage.ARRIVE.ordinal() && engine.stage.ordinal() <= ChengMenStoryEngine.Stage.SNOW_DEEP.ordinal()) drawWindowStudent(canvas,paint,scaledHeight*0.77f,clock,SNOW_PALETTE,false);
        else if (engine.stage == ChengMenStoryEngine.Stage.TEACHER_WAKE && engine.stageTime < 3.8000002f) drawWindowStudent(canvas,paint,scaledHeight*0.77f,clock,SNOW_PALETTE,true,(engine.stageTime-2.3f)/1.35f);
        // The try/finally resets inSceneDraw even if drawing throws, so normal frames never lose
        // the learning pulse ring.
        drawParticles(canvas,paint,scaledHeight,engine.walkDistance,1f-engine.lanterns.getGlow()*0.72f); try{inSceneDraw=true;drawCharacters(canvas,scaledHeight,clock);if(engine.stage.ordinal()>=ChengMenStoryEngine.Stage.QUIET_WAIT.ordinal())drawSnowBank(canvas,scaledHeight,clock);}finally{inSceneDraw=false;}
        drawForeground(canvas,paint,scaledHeight,clock,engine.lanterns); canvas.restore();
        snowField.drawClipped(canvas,paint,scaledWidth,scaledHeight,clock,engine.roundCount,1578f-scrollX);
        canvas.restore();
    }

    private void drawCharacters(Canvas canvas, float scaledHeight, float clock) {
        // The hero's x is sceneWidth(), and its ground height is sampled at that x. The moving
        // flag is set only while the engine reports walking in JOURNEY or entering in ENTER_ROOM.
        ChengMenStoryEngine.Stage stage = engine.stage; float sceneHeight = groundHeight(scaledHeight, sceneWidth()); float width = sceneWidth(); boolean moving = (stage == ChengMenStoryEngine.Stage.JOURNEY && engine.walking) || (stage == ChengMenStoryEngine.Stage.ENTER_ROOM && engine.entering);
        float pulse = moving ? engine.coloring.pulse : 0f, farX = width + FAR_SCENE_OFFSET;
        // The companion figure trails 68 units beyond the hero, except in LEARNING and END where
        // it stands at a fixed 1757. Its clock is offset by 1.3 s so its animation does not move
        // in step with the hero's.
        if (stage == ChengMenStoryEngine.Stage.LEARNING || stage == ChengMenStoryEngine.Stage.END) farX = 1757f; drawCharacter(canvas, paint, farX, groundHeight(scaledHeight, farX), 0.78f, SCENE_PALETTE, clock + 1.3f, moving ? 1.2f + pulse : 0f, 0.8f, false, false);
        if (stage == ChengMenStoryEngine.Stage.AWAKEN) return;
        drawCharacter(canvas, paint, width, sceneHeight, 0.83f, engine.coloring.colors, clock, pulse, stage == ChengMenStoryEngine.Stage.TEACHER_REST ? -0.2f : 0.8f, stage == ChengMenStoryEngine.Stage.TEACHER_REST || stage == ChengMenStoryEngine.Stage.END, false);
        if (stage.ordinal() < ChengMenStoryEngine.Stage.TEACHER_REST.ordinal()) return;
        // In TEACHER_WAKE the extra SNOW_PALETTE figure appears only from 3.8 s, the moment the
        // window figure stops being drawn. Over 1.35 s it slides from x 1574 to 1530 while rising
        // 16 units onto the ground, and it animates only until the ease reaches 0.99.
        if (stage.ordinal() > ChengMenStoryEngine.Stage.SNOW_DEEP.ordinal()) { if (stage == ChengMenStoryEngine.Stage.TEACHER_WAKE) { if (engine.stageTime >= 3.8000002f) { float wake = ChengMenStoryEngine.smoothstep((engine.stageTime-3.8000002f)/1.35f); float x=lerp(1574f,1530f,wake); float y=groundHeight(scaledHeight,x)-(1f-wake)*16f; drawCharacter(canvas,paint,x,y,0.65f,SNOW_PALETTE,clock,wake<0.99f?clock*4f:0f,0.85f,true,true); }
            } else if (stage == ChengMenStoryEngine.Stage.ENTER_ROOM) { float x = 1539f + engine.roomProgress * 0.95f; drawCharacter(canvas,paint,x,groundHeight(scaledHeight,x),0.70f,SNOW_PALETTE,clock,clock*3f,0.90f,true,true);
            } else { drawCharacter(canvas, paint, 1885f, scaledHeight * 0.77f, 0.71f, SNOW_PALETTE, clock, 0f, 0.88f, true, true); } }
        if (stage == ChengMenStoryEngine.Stage.LEARNING || stage == ChengMenStoryEngine.Stage.END) { if (!inSceneDraw && stage==ChengMenStoryEngine.Stage.LEARNING&&!engine.learnPlayed)drawPulseRing(canvas,paint,1819f,scaledHeight*0.77f-43f,41f,clock); drawStudyIcon(canvas, paint, 1819f, scaledHeight * 0.77f - 43f, engine.bookOpened || stage == ChengMenStoryEngine.Stage.END ? 1f : 0f, clock); }
    }

    private void drawStartButton(Canvas canvas, float scaledWidth, float scaledHeight, float clock) {
        if (!engine.coloring.isComplete() || coloringProgress <= 0.001f) return;
        // The scale combines growth from 0.86 to 1.0 with a sin overshoot of up to 0.07 mid-entry.
        // The width is capped at 294 units or 73% of the screen.
        float enterT = ChengMenStoryEngine.smoothstep(coloringProgress), width = Math.min(0.73f * scaledWidth, 294f), cx = scaledWidth * 0.5f, cy = groundOffset(scaledHeight), height = 59f, scale = 0.86f + enterT * 0.14f + (float) Math.sin(coloringProgress * Math.PI) * 0.07f;
        // The alpha is clamped to at least 1, so the layer always exists once the button is shown.
        int alpha = Math.max(1, Math.min(255, Math.round(255f * enterT)));
        // The layer bounds are padded by 24 and 22 units around the button, enough to hold the
        // offset shadow, the white rim and the scale overshoot.
        int save = canvas.saveLayerAlpha(cx - width * 0.5f - 24f, cy - height * 0.5f - 22f, cx + width * 0.5f + 24f, cy + height * 0.5f + 22f, alpha, Canvas.ALL_SAVE_FLAG);
        canvas.translate(cx, cy + (1f - enterT) * 13f); canvas.scale(scale, scale); if (pressed) canvas.scale(0.965f, 0.965f);
        float left = -width * 0.5f, right = width * 0.5f;
        drawFilledRoundRect(canvas,paint,left+1f,-height*0.5f+7f,right+1f,height*0.5f+8f,29.5f,0x2854475b);
        drawFilledRoundRect(canvas,paint,left-4f,-height*0.5f-4f,right+4f,height*0.5f+4f,33.5f,0xeeffffff);
        setFillPaint(paint, 0xffffb96a);
        // Rebuilds the gradient only when the button width changes, because a LinearGradient's end
        // points are fixed at creation.
        if(buttonGradient==null||gradientWidth!=width){buttonGradient=new LinearGradient(left,-height*0.5f,right,height*0.5f,0xffff956a,0xffffc968,Shader.TileMode.CLAMP);gradientWidth=width;}
        paint.setShader(buttonGradient); canvas.drawRoundRect(left,-height*0.5f,right,height*0.5f,29.5f,29.5f,paint); paint.setShader(null);
        drawFilledRoundRect(canvas,paint,left+13f,-height*0.5f+7f,right-13f,-height*0.5f+14f,4f,0x57ffffff);
        float shine = 8f + (float) Math.sin(clock * 2.8f) * 1.2f; drawFilledOval(canvas,paint,left+30f,-2f,shine,shine,0xd9fff8e1);
        drawFilledOval(canvas,paint,left+48f,-15f,3f,3f,0xc7ffffff); float x = right - 31f; drawFilledOval(canvas,paint,x,0f,18f,18f,0x62ffffff);
        setStrokePaint(paint, 0xff9d696a, 3.6f); canvas.drawLine(x-7f,0f,x+7f,0f,paint); canvas.drawLine(x+1f,-7f,x+8f,0f,paint); canvas.drawLine(x+8f,0f,x+1f,7f,paint);
        setFillPaint(paint, 0xff794b51); paint.setTextSize(25f); paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD)); paint.setTextAlign(Paint.Align.CENTER);
        // Offsetting by half of ascent plus descent centres the text vertically on y 0.
        Paint.FontMetrics metrics = paint.getFontMetrics(); canvas.drawText("开始", -1f, -(metrics.ascent + metrics.descent) * 0.5f, paint); canvas.restoreToCount(save);
    }

    /**
     * Returns the hero's world x for the current stage. In JOURNEY it grows with walkDistance from
     * 305; in ENTER_ROOM it grows with roomProgress from 1330. Stages not listed stay at 1330.
     */
    private float sceneWidth() {
        switch (engine.stage) {
            case INTRO:
            case AWAKEN:
            case COLORING: return BASE_SCENE_WIDTH;
            case JOURNEY: return BASE_SCENE_WIDTH + engine.walkDistance;
            case ENTER_ROOM: return ENTER_SCENE_WIDTH + engine.roomProgress;
            case LEARNING:
            case END: return LEARNING_SCENE_WIDTH;
            default: return ENTER_SCENE_WIDTH;
        }
    }

    /**
     * Five columns, 59 units apart, centred on the screen. index % 5 wraps the second row, so
     * index 0 sits at centre - 118 and index 7 at the centre.
     */
    private static float buttonColumnX(float scaledWidth, int index) { return scaledWidth * 0.5f + (index % 5 - 2) * 59f; }

    /** 暂停时保存进度并停止播放。 */
    void pause() { engine.setTouching(false); saveStore.save(engine); running = false; celebration.onHide(); audio.pause(); }

    /**
     * Resetting lastFrameTime makes the first frame after resume advance by zero, so the time
     * spent paused is not added to the story.
     */
    void resume() { running = true; lastFrameTime = 0; audio.resume(); celebration.onShow(); postInvalidateOnAnimation(); }

    @Override
    public void saveProgress() { saveStore.save(engine); }

    @Override
    public boolean isVoiceFinished(ChengMenCopy.Line line) { return audio.isVoiceDoneFor(line); }

    @Override
    public void playMusic(ChengMenStoryEngine.Music music) { audio.playMusic(music); }

    @Override
    public void playVoice(ChengMenCopy.Line line) { audio.playVoice(line); }

    @Override
    public void playSfx(ChengMenStoryEngine.Fx fx) { audio.playSfx(fx); }

    /**
     * Stops updates and frees the celebration and audio. Unlike pause, it saves nothing.
     */
    void stop() { running = false; celebration.dispose(); audio.release(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // Caps a frame step at 50 ms, so a 200 ms stall advances the story by only 0.05 s.
        float dt = lastFrameTime == 0 ? 0f : Math.min(0.05f, (now - lastFrameTime) * 0.001f);
        lastFrameTime = now;
        if (running) {
            engine.update(dt);
            // The start-button entrance runs only while coloring is complete in COLORING. Leaving
            // that state resets it to zero, so a later return replays the entrance.
            if (engine.stage == ChengMenStoryEngine.Stage.COLORING && engine.coloring.isComplete()) {
                coloringProgress = Math.min(1f, coloringProgress + dt / COLOR_SECONDS);
            } else {
                coloringProgress = 0f;
            }
            if (engine.stage == ChengMenStoryEngine.Stage.END) {
                celebration.start();
                boolean voiceDone = audio.isVoiceDoneFor(ChengMenCopy.Line.COMPLETE);
                // Tells the celebration whether the completion voice has finished; the two flags
                // are complementary.
                celebration.advance(dt, voiceDone, !voiceDone);
            }
        }
        if (running) advanceScene(dt);
        float scaledWidth = viewport.scaledWidth;
        float scaledHeight = viewport.scaledHeight;
        float clock = engine.totalTime;
        // ---- 开始绘制 ----
        canvas.save();
        // Maps the design space onto the screen. Every later coordinate, including touches
        // converted through viewport, is in design units.
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());
        drawBackdrop(canvas, paint, scaledWidth, scaledHeight, clock, scrollX);
        canvas.save(); canvas.translate(-scrollX,0f);
        float bright=engine.stage==ChengMenStoryEngine.Stage.TEACHER_WAKE?ChengMenStoryEngine.smoothstep((engine.stageTime-2.3f)/1.35f):engine.stage.ordinal()>ChengMenStoryEngine.Stage.TEACHER_WAKE.ordinal()?1f:0f;
        drawBackground(canvas, paint, scaledHeight, clock, engine.lanterns, bright);
        if (engine.stage.ordinal() >= ChengMenStoryEngine.Stage.ARRIVE.ordinal() && engine.stage.ordinal() <= ChengMenStoryEngine.Stage.SNOW_DEEP.ordinal()) drawWindowStudent(canvas, paint, scaledHeight * 0.77f, clock, SNOW_PALETTE, false);
        else if(engine.stage==ChengMenStoryEngine.Stage.TEACHER_WAKE&&engine.stageTime<3.8000002f) drawWindowStudent(canvas, paint, scaledHeight * 0.77f, clock, SNOW_PALETTE, true, (engine.stageTime-2.3f)/1.35f);
        if (engine.stage != ChengMenStoryEngine.Stage.COLORING) {
            drawParticles(canvas, paint, scaledHeight, engine.walkDistance, 1f - engine.lanterns.getGlow() * 0.72f);
            // Pulses a ring on the hero while the journey waits for a press. Its centre is 74
            // units above the ground at the hero's x, matching the JOURNEY hit box.
            if (engine.stage == ChengMenStoryEngine.Stage.JOURNEY && !engine.walking) drawPulseRing(canvas,paint,sceneWidth(),groundHeight(scaledHeight,sceneWidth())-74f,75f,clock);
            drawCharacters(canvas, scaledHeight, clock);
            if (engine.stage.ordinal() >= ChengMenStoryEngine.Stage.QUIET_WAIT.ordinal()) drawSnowBank(canvas, scaledHeight, clock);
        }
        drawForeground(canvas, paint, scaledHeight, clock, engine.lanterns);
        drawStageIcon(canvas,scaledHeight,clock);
        canvas.restore();
        if (engine.stage == ChengMenStoryEngine.Stage.AWAKEN) drawAwakenSun(canvas,scaledWidth,scaledHeight,clock);
        // Tap-burst rings are drawn in screen space, and the clip edge at world x 1578 is shifted
        // by scrollX into screen coordinates.
        snowField.drawClipped(canvas,paint,scaledWidth,scaledHeight,clock,engine.roundCount,1578f-scrollX);
        if (engine.stage == ChengMenStoryEngine.Stage.COLORING) drawColoringPalette(canvas,scaledWidth,scaledHeight,clock);
        if(engine.stage!=ChengMenStoryEngine.Stage.END)controls.draw(canvas,scaledWidth,audio.isSoundOn());else celebration.drawCelebration(canvas,paint,scaledWidth,scaledHeight,clock,celebrationDrawer);
        canvas.restore();
        // Captures only while running and after the viewport has a size. A frame counts as idle
        // when no drag mode is active and the engine is neither walking nor entering.
        if (running && memoryRecorder != null && viewport.scaledWidth > 0f && viewport.scaledHeight > 0f) {
            boolean idle = touchMode == MODE_IDLE && !engine.walking && !engine.entering;
            memoryRecorder.capture(engine.stage.name(), engine.stageTime, 0, idle, viewport.scaledWidth, viewport.scaledHeight, screen -> { drawScene(screen); });
        }
        // exitRequested keeps the finish from being posted again on later frames.
        if (running && celebration.isFinished() && !exitRequested) { exitRequested = true; post(this::finishActivity); }
        // Schedules the next frame only while attached to a window, so a detached or stopped view
        // stops its animation loop.
        if (running && getWindowToken() != null) postInvalidateOnAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewport.setScreenSize(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are converted to design coordinates first, so every hit box below uses the same
        // units as drawing.
        float x = viewport.toDesignX(event.getX());
        float y = viewport.toDesignY(event.getY());
        float scaledWidth = viewport.scaledWidth;
        float scaledHeight = viewport.scaledHeight;
        // Once the ending plays, every touch is consumed and ignored.
        if (engine.stage == ChengMenStoryEngine.Stage.END) return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = x;
                touchY = y;
                touchMode = MODE_IDLE;
                pressed = false;
                holding = false;
                // The icon bar gets first claim on a press. If it accepts, later MOVE and UP
                // events go to it until release.
                if (controls.beginPress(x, y, scaledWidth)) return true;
                if (engine.stage == ChengMenStoryEngine.Stage.COLORING) {
                    // The start button only marks pressed here; the story advances on ACTION_UP,
                    // and only if the release is still inside the button.
                    if (hitStartButton(x, y, scaledWidth, scaledHeight)) {
                        pressed = true;
                        return true;
                    }
                    for (int i = 0; i < ChengMenCopy.COLOR_VALUES.length; i++) {
                        if (isInsideRect(x, y, buttonColumnX(scaledWidth, i), buttonRowY(scaledHeight, i), 28f, 28f)) {
                            engine.selectColor(i);
                            audio.playColor(i);
                            return true;
                        }
                    }
                    // A tap that hits no swatch paints the body region under it. A tap outside
                    // every region is swallowed without painting.
                    int region = pickColoringButton(x, y, scaledWidth, scaledHeight);
                    if (region >= 0) engine.paint(region);
                    return true;
                }
                // World x of the touch, undoing the -scrollX translation applied to the world
                // layer.
                float sceneX=x+scrollX;
                if(engine.stage==ChengMenStoryEngine.Stage.JOURNEY&&isInsideRect(sceneX,y,sceneWidth(),groundHeight(scaledHeight,sceneWidth())-74f,75f,105f)){
                    touchMode = MODE_JOURNEY;
                    engine.setTouching(true);
                } else if (engine.stage == ChengMenStoryEngine.Stage.ENTER_ROOM && isInsideRect(sceneX, y, sceneWidth(), groundHeight(scaledHeight, sceneWidth()) - 74f, 88f, 112f)) {
                    touchMode = MODE_ROOM;
                    engine.setTouching(true);
                } else if(engine.stage==ChengMenStoryEngine.Stage.QUIET_WAIT){float baseY=scaledHeight*0.77f+52f;if(isInsideRect(sceneX,y,1516f,baseY-153f,57f,65f))engine.lightLantern(0);else if(isInsideRect(sceneX,y,1212f,baseY-217f,97f,90f))engine.lightLantern(1);else if(isInsideRect(sceneX,y,1545f,groundHeight(scaledHeight,1545f)+3f,107f,69f))engine.lightLantern(2);}
                else if(engine.stage==ChengMenStoryEngine.Stage.ARRIVE&&isInsideRect(sceneX,y,1431f,scaledHeight*0.77f-151f,110f,100f))engine.advanceToRest();
                else if(engine.stage==ChengMenStoryEngine.Stage.SNOW_DEEP&&isInsideRect(sceneX,y,1545f,groundHeight(scaledHeight,1545f)+6f,118f,78f)){touchMode=MODE_SNOW;engine.shakeSnow();}
                else if(engine.stage==ChengMenStoryEngine.Stage.LEARNING){if(isInsideRect(sceneX,y,1819f,scaledHeight*0.77f-43f,63f,56f)){if(!engine.bookOpened)engine.openBook();else engine.triggerLearn();}}
                else if(engine.stage==ChengMenStoryEngine.Stage.TEACHER_REST&&isInsideRect(sceneX,y,1431f,scaledHeight*0.77f-151f,105f,94f))engine.advanceToWait();
                // Any press that starts no drag, including one that hit a lantern or a book,
                // spawns a snow ring and a tinkle at the screen point.
                if(touchMode==MODE_IDLE){snowField.startRing(x,y);playSfx(ChengMenStoryEngine.Fx.SNOW_TINKLE);}
                // Stops an enclosing scroller from taking over a drag the story needs.
                if (touchMode != MODE_IDLE && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                touchX = x;
                touchY = y;
                if (controls.isPressed()) { controls.updatePressTarget(x, y, scaledWidth); return true; }
                // In SNOW_DEEP, dragging keeps shaking snow and spawns a ring at each move event.
                if (touchMode == MODE_SNOW) { engine.shakeSnow(); snowField.startRing(x,y); }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                controls.reset();
                engine.setTouching(false);
                touchMode = MODE_IDLE;
                pressed = false;
                holding = false;
                // A cancelled gesture still saves, since a walk or room drag may have moved the
                // engine forward.
                saveProgress();
                return true;
            case MotionEvent.ACTION_UP:
                if (controls.isPressed()) {
                    int action = controls.endPress(x, y, scaledWidth);
                    // The icon bar's result codes: 1 closes the activity, 2 toggles sound, 3
                    // replays the narration.
                    if (action == 1) {
                        ((Activity) getContext()).finish();
                    } else if (action == 2) {
                        audio.toggleSound();
                    } else if (action == 3) {
                        audio.replay();
                    }
                    return true;
                }
                // The memory recorder is reset just before coloring finishes.
                if (engine.stage == ChengMenStoryEngine.Stage.COLORING && pressed && hitStartButton(x, y, scaledWidth, scaledHeight)) { if(memoryRecorder!=null) memoryRecorder.reset(); engine.finishColoring(); }
                // Only walk and room drags hold the engine's touching state, so only they release
                // it and save on lift.
                if (touchMode == MODE_JOURNEY || touchMode == MODE_ROOM) { engine.setTouching(false); saveProgress(); }
                touchMode = MODE_IDLE;
                holding = false;
                pressed = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private static boolean isInsideRect(float x, float y, float cx, float cy, float halfW, float halfH) {
        // Both half extents are inclusive, so a touch exactly on the edge counts as inside.
        return Math.abs(x - cx) <= halfW && Math.abs(y - cy) <= halfH;
    }

    private boolean hitStartButton(float x, float y, float scaledWidth, float scaledHeight) {
        // The hit box is live only while the button is visible. It is 0.38 of the screen width on
        // each side of centre and 40 units tall on each side of the button's centre.
        return engine.coloring.isComplete() && coloringProgress > 0.001f && isInsideRect(x, y, scaledWidth * 0.5f, groundOffset(scaledHeight), scaledWidth * 0.38f, 40f);
    }

    private void drawCenteredText(Canvas canvas, String text, float centerX, float y, float size, int color) {
        setFillPaint(paint, color);
        paint.setTextSize(size);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, centerX, y, paint);
    }

    private void drawCelebrationBackground(Canvas canvas, float x, float y, float scale, float clock) {
        drawCharacter(canvas, paint, x, y, Math.min(scale, 1.38f), engine.coloring.colors, clock, 0f, 0.85f, false, false);
    }

    private int pickColoringButton(float x, float y, float scaledWidth, float scaledHeight) {
        // Maps the touch into the unscaled body space of the enlarged hero drawn by
        // drawColoringPalette.
        float lx = (x - scaledWidth * 0.5f) / 1.68f;
        float ly = (y - scaledHeight * 0.64f) / 1.68f;
        // The checks run in order and the first match wins, so overlapping bands resolve to the
        // earlier region. For example, lx 0 and ly -40 falls inside both region 3 and region 0 but
        // returns 3.
        if (ly < -140f && Math.abs(lx) < 23f) return 6;
        if (ly > -93f && ly < -70f && Math.abs(lx) < 19f) return 1;
        if (ly > -46f && ly < -33f && Math.abs(lx) < 34f) return 3;
        if (ly > -88f && ly < -25f && Math.abs(lx) < 43f) return 0;
        if (ly > -33f && ly < 0f && Math.abs(lx) < 25f) return 4;
        if (ly > -7f && ly < 12f && Math.abs(lx) < 38f) return 5;
        return -1;
    }

    private void finishActivity() {
        // If the view paused before the posted call ran, the flag is cleared, so a later frame can
        // post the finish again.
        if (!running) { exitRequested = false; return; }
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (!activity.isFinishing()) activity.finish();
        }
    }

}

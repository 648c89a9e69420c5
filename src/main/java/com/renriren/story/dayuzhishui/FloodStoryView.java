/*
 * Runs the interactive Da Yu flood-control story as a single custom View that both advances and
 * draws a DaYuStoryEngine. Each onDraw frame steps the engine by a capped time delta and eases the
 * scroll and fade values. It then paints sky, the horizontally scrolled scene, the hero and stage
 * props, and rain, followed by screen-space overlays such as the colouring palette, the stage map,
 * the target ring and the icon menu or ending celebration. Touches are mapped to design
 * coordinates: a press picks a drag mode for the current stage, a move feeds walking distance or
 * channel progress, and a release resolves the gesture through the engine's try methods. The
 * engine calls back through StoryCallbacks for audio and saving, while the host must call pause,
 * resume and release.
 */
package com.renriren.story.dayuzhishui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renriren.story.StoryEndingCelebration;
import com.renriren.story.ScreenScaler;
import com.renriren.story.parent.StoryMemoryRecorder;
import com.renriren.story.parent.StoryScript;
import com.renriren.story.widgets.StoryIconBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * Acts as the engine's StoryCallbacks target, forwarding music, spoken lines, effects and save
 * requests to the audio controller and saver; all positions below are in ScreenScaler design
 * units, and "world" x means screen x plus mapScroll.
 */
final class FloodStoryView extends View implements DaYuStoryEngine.StoryCallbacks {
    /**
     * Vertical reference shared by the hero, which is drawn 51 units above it, and by the dam
     * blocks.
     */
    private static final float BOAT_BASE_Y = 687f;
    private static final float BLOCK_ORIGIN_Y = BOAT_BASE_Y + 13f;
    /**
     * Scale of the hero on the colouring page; regionAt divides touch offsets by the same factor
     * so its hit boxes line up with the drawn figure.
     */
    private static final float MAP_SCALE = 1.32f;
    private static final float SIDE_MARGIN = 60f;
    private static final float HUD_MARGIN = 68f;
    /**
     * Horizontal finger travel that advances a channel by a full 1.0 of progress, e.g. a 61-unit
     * rightward drag from pullStart 0.2 gives 0.2 + 61/122 = 0.7.
     */
    private static final float DRAG_RANGE = 122f;
    /**
     * World position of the seed boat, shared by its drawing, its target ring and the sprinkle hit
     * test.
     */
    private static final float SEED_BOAT_X = 405f;
    private static final float SEED_BOAT_Y = 647f;
    /**
     * Values of dragMode; MODE_NONE and TOUCH_IDLE are both 0, and the code resets dragMode with
     * TOUCH_IDLE.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_ONE = 1;
    private static final int MODE_TWO = 2;   // 垫石设坝
    private static final int MODE_THREE = 3; // 疏导河道
    private static final int MODE_FOUR = 4;  // 搬开石头
    private static final int MODE_FIVE = 5;  // 走回家
    private static final int MODE_SIX = 6;   // 播种
    /**
     * Values of touchKind, used only on the colouring page: TOUCH_FLOOD is a palette swatch,
     * TOUCH_BLOCK a body region and TOUCH_CHANNEL a press that began on the start button.
     */
    private static final int TOUCH_IDLE = 0;
    private static final int TOUCH_FLOOD = 1;
    private static final int TOUCH_BLOCK = 2;
    private static final int TOUCH_CHANNEL = 3;

    private final ScreenScaler viewport = new ScreenScaler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DaYuStoryEngine engine;
    private final DaYuAudioController audio;
    private final StoryIconBar menu = new StoryIconBar();
    private final StoryMemoryRecorder memoryRecorder;
    private final StoryEndingCelebration celebration;
    private final StoryEndingCelebration.FigureDrawer celebrationListener;
    private final StorySaver saver;

    /**
     * Zero means there is no previous frame, so the next onDraw uses a delta of 0; resume clears
     * it for that reason.
     */
    private long lastFrameTime;
    private int dragMode;
    private int touchKind;
    private float touchX;
    private float touchY;
    private float lastTouchX;
    private float lastTouchY;
    private float touchDownX;
    private float touchDownY;
    /**
     * World x shown at the left screen edge, eased every frame toward targetScroll() for the
     * current stage.
     */
    private float mapScroll;
    private float flashTimer;
    /**
     * 0..1 fade-in of the start button, reset to 0 whenever no colour is unlocked.
     */
    private float coloringBlend;
    private float awakenBlend;
    /**
     * Set to 1 when colouring finishes and decays to 0 over 1.15 s, moving the hero from the
     * colouring pose into the scene while the palette fades out.
     */
    private float transitionTimer;
    /**
     * World position of the floating spade tip while a channel is dragged; it follows the
     * channel's current end.
     */
    private float pullX;
    private float pullY;
    /**
     * Channel end fraction at the moment the drag began, so a new drag continues from where the
     * last one stopped.
     */
    private float pullStart;
    /**
     * 0..1 fade of the detached spade, rising while dragging a channel and falling afterwards.
     */
    private float hintBlend;
    private boolean touching;
    /**
     * Gates engine updates, recording and the redraw loop; cleared by pause and release.
     */
    private boolean active = true;
    /**
     * Ensures finishActivity is posted only once per finished celebration.
     */
    private boolean finishing;
    /**
     * Ensures the map image is written only once after the story reaches COMPLETE.
     */
    private boolean finishRequested;
    private int rockIndex = -1;

    /**
     * Order matters here: saved progress is loaded first, an explicit resume stage then overrides
     * it, and engine.resumeStage runs last once scroll and celebration are set up.
     */
    FloodStoryView(Context context, String resumeStage) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setContentDescription("大禹治水互动故事");
        audio = new DaYuAudioController(context);
        saver = new StorySaver(context);
        engine = new DaYuStoryEngine(this);
        // Loads stored progress into the engine before any stage override below.
        saver.load(engine);
        // A recorder exists only for fresh starts; when resuming at a named stage it stays null,
        // and every use checks for that.
        memoryRecorder = resumeStage == null || resumeStage.isEmpty()
                ? new StoryMemoryRecorder(context, StoryScript.floodControlStory())
                : null;
        if (resumeStage != null && !resumeStage.isEmpty()) {
            // 档案恢复:直接恢复到指定阶段状态
            try {
                // The stage name is upper-cased with Locale.US to match the enum constant; an
                // unknown name throws IllegalArgumentException, which is swallowed, leaving the
                // loaded stage in place.
                DaYuStoryEngine.Stage stage =
                        DaYuStoryEngine.Stage.valueOf(resumeStage.toUpperCase(Locale.US));
                engine.stage = stage;
                // Any stage other than COLORING gets the low seven bits of the unlock mask set.
                if (stage != DaYuStoryEngine.Stage.COLORING) engine.state.unlockedMask = 0x7f;
                // Relies on enum declaration order: every stage at or after FIRST_FLOW has its
                // first paint step marked done.
                if (stage.ordinal() >= DaYuStoryEngine.Stage.FIRST_FLOW.ordinal()) engine.paint.done[0] = true;
                engine.restoreStage();
            } catch (IllegalArgumentException ignored) { }
        }
        // On a fresh start, a saved run that had already reached COMPLETE or MAP_VIEW starts over.
        if (resumeStage == null || resumeStage.isEmpty()) {
            // 重来一次:从完成页重置
            if (engine.stage == DaYuStoryEngine.Stage.COMPLETE
                    || engine.stage == DaYuStoryEngine.Stage.MAP_VIEW) {
                engine.reset();
            }
        }
        // Only fresh starts play the animated completion; resumed sessions pass false.
        boolean animateCompletion = resumeStage == null || resumeStage.isEmpty();
        celebration = new StoryEndingCelebration(context, "dayuzhishui",
                "大禹治水", StoryEndingCelebration.Theme.FLOOD, animateCompletion);
        // The celebration draws the hero through drawWaterLayer using this callback.
        celebrationListener = (canvas, width, height, scale, timeSeconds) ->
                drawWaterLayer(canvas, width, height, scale, timeSeconds);
        // Starting at the target avoids a pan when the view opens.
        mapScroll = targetScroll();
        engine.resumeStage();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        viewport.setScreenSize(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // The delta is capped at 0.05 s so a stall or long gap cannot jump the story, e.g. a 200
        // ms gap still counts as 0.05 s.
        float delta = lastFrameTime == 0 ? 0f : Math.min(0.05f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        if (active) {
            engine.update(delta);
            if (engine.stage == DaYuStoryEngine.Stage.COMPLETE) {
                // While in COMPLETE the celebration is started and advanced every frame; the
                // second and third arguments pass whether the completion line has finished
                // playing.
                celebration.start();
                boolean completeDone = audio.isLineFinished(DaYuCopy.Line.COMPLETE);
                celebration.advance(delta, completeDone, !completeDone);
            }
            // 拖动行走时按帧推进步行距离
            if ((dragMode == MODE_ONE || dragMode == MODE_FIVE) && delta > 0f) engine.addWalkDistance(delta * 53f);
        }
        float targetScroll = targetScroll();
        // Exponential easing: at 60 fps the factor is about 0.0167 × 2.15 ≈ 0.036, so the view
        // covers roughly 3.6% of the remaining distance each frame.
        mapScroll += (targetScroll - mapScroll) * Math.min(1f, delta * 2.15f);
        flashTimer = Math.max(0f, flashTimer - delta);
        if (active) {
            if (engine.stage == DaYuStoryEngine.Stage.COLORING) {
                // Fills in over 0.43 s once a colour is unlocked and snaps back to 0 otherwise.
                if (isColoringReady()) coloringBlend = Math.min(1f, coloringBlend + delta / 0.43f);
                else coloringBlend = 0f;
            }
            // transitionTimer 衰减到 0:驱动涂色页到觉醒页的过渡
            transitionTimer = Math.max(0f, transitionTimer - delta / 1.15f);
            float targetAwaken = engine.stage == DaYuStoryEngine.Stage.AWAKEN ? 1f : 0f;
            // Eases toward 1 during AWAKEN at rate 1.05 and back to 0 at rate 0.55, so the fade
            // out is slower than the fade in.
            awakenBlend += (targetAwaken - awakenBlend) * Math.min(1f, delta * (targetAwaken > awakenBlend ? 1.05f : 0.55f));
            // Snaps to exactly 0 because the easing alone would only approach it.
            if (awakenBlend < 0.005f && targetAwaken == 0f) awakenBlend = 0f;
        }
        // Rises at 5.5 per second while a channel is dragged, reaching full in about 0.18 s, falls
        // at 3.2 per second otherwise, and is clamped to 0..1.
        hintBlend = Math.max(0f, Math.min(1f, hintBlend + (dragMode == MODE_THREE ? delta * 5.5f : 3.2f * -delta)));

        ScreenScaler vp = viewport;
        float width = vp.scaledWidth;
        float height = vp.scaledHeight;
        float t = engine.totalTime;
        // Maps design units to pixels: offset first, then uniform scale, matching
        // toDesignX/toDesignY used by touch handling.
        canvas.save();
        canvas.translate(vp.getOffsetX(), vp.getOffsetY());
        canvas.scale(vp.getScale(), vp.getScale());

        DaYuSceneDrawer.drawSky(canvas, paint, width, height, t, engine.displayLevel, awakenBlend);
        canvas.save();
        // World layer: everything drawn until the matching restore is shifted by the scroll.
        canvas.translate(-mapScroll, 0f);
        // The dragged rock's index is passed only in MODE_FOUR; otherwise -1.
        DaYuSceneDrawer.drawSceneLayers(canvas, paint, height, t, engine, dragMode == MODE_FOUR ? rockIndex : -1);
        // 涂色阶段不显示角色
        if (engine.stage != DaYuStoryEngine.Stage.COLORING) {
            // 拖动行走时角色迈步
            engine.state.fastFlow = dragMode == MODE_ONE || dragMode == MODE_FIVE;
            float bx = boatX();
            float by = BOAT_BASE_Y - 51f;
            float scale = 0.93f;
            // 觉醒过渡:角色从涂色页的位置和大小回到场景中
            if (engine.stage == DaYuStoryEngine.Stage.AWAKEN && transitionTimer > 0f) {
                // e goes from 0 to 1 as the timer runs out. At e = 0 the hero sits at screen x
                // width×0.49 (world x mapScroll + width×0.49) and y height×0.669, the same centre
                // drawChannels uses, at scale 1.32. At e = 1 it reaches its scene position at
                // scale 0.93.
                float e = DaYuStoryEngine.smoothstep(1f - transitionTimer);
                bx += (width * 0.49f - (bx - mapScroll)) * (1f - e);
                float centerY = height * 0.669f;
                scale = e * -0.39000005f + MAP_SCALE;
                by = centerY + (by - centerY) * e;
            }
            // The last argument turns false once hintBlend reaches 0.03, the same threshold at
            // which the detached spade below starts drawing.
            DaYuSceneDrawer.drawHeroWithTool(canvas, paint, bx, by, scale, engine.state,
                    t, false, hintBlend < 0.03f);
            // 疏导河道时旗帜跟随手指
            if (hintBlend >= 0.03f) {
                // The spade starts 49 right of the hero at y 579 and glides toward the channel end
                // as smoothstep(hintBlend) goes to 1.
                float baseX = bx + 49f;
                float baseY = 579f;
                float frontX = baseX + (pullX - baseX) * DaYuStoryEngine.smoothstep(hintBlend);
                float frontY = baseY + (pullY - baseY) * DaYuStoryEngine.smoothstep(hintBlend);
                canvas.save();
                // Wobbles the spade by up to ±13 degrees around its tip.
                canvas.rotate(DaYuSceneDrawer.sine(t * 5f) * 13f, frontX, frontY);
                DaYuSceneDrawer.drawSpade(canvas, paint, frontX, frontY, engine.state.colors[6]);
                canvas.restore();
                if (dragMode == MODE_THREE) {
                    // Four dirt dots under the spade, offset −22..11 in x and alternating 0 or 6
                    // in y, shown only during an active channel drag.
                    for (int i = 0; i < 4; i++) {
                        DaYuSceneDrawer.fillCircle(canvas, paint, frontX + (i - 2) * 11, (i % 2) * 6 + (28f + frontY), 3.8f, 0xB3C7A47A);
                    }
                }
            }
        }
        // Stage props are drawn in world space, inside the scroll transform.
        drawStage(canvas, height, t);
        canvas.restore();
        // Rain is drawn after the scroll restore, so it stays fixed to the screen.
        DaYuSceneDrawer.drawRain(canvas, paint, width, height, t, awakenBlend);

        // Screen-space overlays: the palette with its centred hero while colouring, and during the
        // awaken transition the palette alone, faded by smoothstep(timer) since the hero is
        // already in the scene.
        if (engine.stage == DaYuStoryEngine.Stage.COLORING) {
            drawChannels(canvas, width, height, t, true);
        } else if (engine.stage == DaYuStoryEngine.Stage.AWAKEN && transitionTimer > 0f) {
            canvas.saveLayerAlpha(0f, 0f, width, height, (int) (DaYuStoryEngine.smoothstep(transitionTimer) * 255));
            drawChannels(canvas, width, height, t, false);
            canvas.restore();
        } else if (engine.stage == DaYuStoryEngine.Stage.MAP_VIEW) {
            drawMapView(canvas, width, height, t, true);
        } else if (engine.stage != DaYuStoryEngine.Stage.COMPLETE) {
            drawTarget(canvas, width, height, t);
        }
        // The icon menu is replaced by the celebration once the story is complete.
        if (engine.stage != DaYuStoryEngine.Stage.COMPLETE) {
            menu.draw(canvas, width, audio.isSoundOn());
        } else {
            celebration.drawCelebration(canvas, paint, width, height, t, celebrationListener);
        }
        canvas.restore();

        // Records a HUD-free frame through drawWorld, only on fresh starts and only after the
        // viewport has a size.
        if (active && memoryRecorder != null && viewport.scaledWidth > 0f && viewport.scaledHeight > 0f) {
            memoryRecorder.capture(engine.stage.name(), engine.stageTime, 0, dragMode == TOUCH_IDLE,
                    viewport.scaledWidth, viewport.scaledHeight, this::drawWorld);
        }
        // Finishing is posted rather than done inside onDraw, and only once.
        if (active && celebration.isFinished() && !finishing) {
            finishing = true;
            post(this::finishActivity);
        }
        if (engine.stage == DaYuStoryEngine.Stage.COMPLETE && !finishRequested) {
            finishRequested = true;
            saveMapImage();
        }
        // Stopping here ends the animation loop; resume restarts it.
        if (active && getWindowToken() != null) postInvalidateOnAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In COMPLETE every touch is consumed and ignored.
        if (engine.stage == DaYuStoryEngine.Stage.COMPLETE) return true;
        // tx/ty are screen design coordinates; wx is the world x used for objects placed in the
        // scrolled scene.
        float tx = viewport.toDesignX(event.getX());
        float ty = viewport.toDesignY(event.getY());
        float wx = mapScroll + tx;
        ScreenScaler vp2 = viewport;
        float width = vp2.scaledWidth;
        float height = vp2.scaledHeight;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = tx; lastTouchX = tx; touchDownX = tx;
                touchY = ty; lastTouchY = ty; touchDownY = ty;
                // Each press clears all drag state from the previous gesture.
                dragMode = TOUCH_IDLE; touching = true; rockIndex = -1; touchKind = TOUCH_IDLE;
                // A press on the menu takes priority over all story input.
                if (menu.beginPress(tx, ty, width)) return true;
                if (engine.stage == DaYuStoryEngine.Stage.COLORING) {
                    // Ten swatches are hit-tested with radius 30, slightly larger than the drawn
                    // 28.
                    for (int i = 0; i < 10; i++) {
                        if (inCircle(tx, ty, channelX(width, i), channelY(height, i), 30f)) {
                            touchKind = TOUCH_FLOOD;
                            engine.selectOption(i);
                            audio.playLine(DaYuCopy.lineAt(i));
                            return true;
                        }
                    }
                    // A body region paints with the selected colour immediately on press.
                    int area = regionAt(tx, ty, width, height);
                    if (area >= 0) { touchKind = TOUCH_BLOCK; engine.onPaint(area); return true; }
                    // Only marks the press; the colouring ends on release, if the finger stayed on
                    // the button.
                    if (inStartButton(tx, ty, width, height) && isColoringReady()) {
                        touchKind = TOUCH_CHANNEL;
                    }
                    return true;
                }
                // Gameplay presses are ignored until the engine reports it is ready.
                if (!isInteractive()) return true;
                switch (engine.stage) {
                    case FLOOD_EXPLORE:
                        // In flood exploring the hero is drawn at x waterLevel in world space, so
                        // that x is converted to screen space to test against the screen-space tx.
                        if (inCircle(tx, ty, engine.state.waterLevel - mapScroll, 575f - 16f,
                                112f)) dragMode = MODE_ONE;
                        break;
                    case RECOVERY:
                        if (inCircle(wx, ty, 234f, 621f, 65f)) dragMode = MODE_SIX;
                        break;
                    case BLOCK_EXPERIMENT:
                        // Only two blocks exist, and only the next unplaced one can be picked up.
                        if (engine.damCount < 2
                                && inCircle(wx, ty, blockX(engine.damCount), blockY(engine.damCount), 66f)) {
                            dragMode = MODE_TWO;
                        }
                        break;
                    case FIRST_CHANNEL:
                    case MOUNTAIN_CHANNEL:
                    case CONNECT_RIVERS:
                    case FINAL_CHANNEL: {
                        int channel = engine.getChannelIndex();
                        // Samples p = 0, 1/30 … 6/30, so only the first fifth of the channel curve
                        // accepts a drag.
                        for (int i = 0; i <= 6; i++) {
                            float p = i / 30f;
                            if (inCircle(wx, ty, engine.paint.curveXAt(channel, p),
                                    engine.paint.curveYAt(channel, p), 66f)) {
                                dragMode = MODE_THREE;
                                // 从河道当前末端开始拖
                                pullStart = engine.paint.getEndFraction(channel);
                                pullX = engine.paint.curveXAt(channel, pullStart);
                                pullY = engine.paint.curveYAt(channel, pullStart);
                                // This break leaves only the sampling loop; the one below leaves
                                // the switch.
                                break;
                            }
                        }
                        break;
                    }
                    case HOME_FIRST:
                    case HOME_SECOND:
                    case HOME_THIRD:
                        // Walking home starts from a spot near the left edge in screen
                        // coordinates, and only after the return tap has succeeded.
                        if (engine.homeReturned && inCircle(tx, ty, 64f, 575f - 5f, 104f)) {
                            dragMode = MODE_FIVE;
                        }
                        break;
                    case ROCKS:
                        // Picks the first rock whose bit in rockMask is still clear and that lies
                        // under the finger; each hit centre bobs with sine(i × 1.4).
                        for (int i = 0; i < 3; i++) {
                            if ((engine.rockMask & (1 << i)) == 0
                                    && inCircle(wx, ty, 1700f + i * 52f,
                                    464f + DaYuSceneDrawer.sine(i * 1.4f) * 14f, 47f)) {
                                dragMode = MODE_FOUR;
                                rockIndex = i;
                                break;
                            }
                        }
                        break;
                    default:
                        break;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                touchX = tx;
                touchY = ty;
                if (menu.isPressed()) {
                    menu.updatePressTarget(tx, ty, width);
                    return true;
                }
                // 拖动行走:按每次向右的位移累积步行距离
                if (dragMode == MODE_ONE) {
                    float dx = Math.max(0f, tx - lastTouchX);
                    if (dx > 0f) engine.addWalkDistance(dx);
                }
                if (dragMode == MODE_FIVE) {
                    float dx = Math.max(0f, tx - lastTouchX);
                    if (dx > 0f) engine.addWalkDistance(dx);
                }
                if (dragMode == MODE_THREE) {
                    int channel = engine.getChannelIndex();
                    if (channel >= 0) {
                        // Progress is pullStart plus rightward travel over DRAG_RANGE, clamped to
                        // 0..1, so dragging left of the press point has no effect.
                        float progress = clamp01(pullStart + Math.max(0f, tx - touchDownX) / DRAG_RANGE);
                        engine.onPaintScroll(channel, progress);
                        // 旗帜跟随河道末端
                        pullX = engine.paint.curveXAt(channel, progress);
                        pullY = engine.paint.curveYAt(channel, progress);
                    }
                }
                lastTouchX = tx;
                lastTouchY = ty;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (menu.isPressed()) {
                    // Menu actions: 1 closes the activity, 2 toggles sound, 3 replays.
                    int action = menu.endPress(tx, ty, width);
                    if (action == 1) ((Activity) getContext()).finish();
                    else if (action == 2) audio.toggleSound();
                    else if (action == 3) audio.replay();
                    dragMode = TOUCH_IDLE;
                    return true;
                }
                if (engine.stage == DaYuStoryEngine.Stage.COLORING) {
                    // Colouring finishes only if the press began on the button, ended on it, moved
                    // less than 24 on each axis, and the engine accepts the finish.
                    if (touchKind == TOUCH_CHANNEL && inStartButton(tx, ty, width, height)
                            && Math.abs(tx - touchDownX) < 24f && Math.abs(ty - touchDownY) < 24f
                            && engine.tryFinishColoring()) {
                        // The recorder is reset as the story leaves colouring, and the transition
                        // starts from 1.
                        if (memoryRecorder != null) memoryRecorder.reset();
                        transitionTimer = 1f;
                    }
                    touchKind = TOUCH_IDLE;
                    return true;
                }
                if (engine.stage == DaYuStoryEngine.Stage.AWAKEN) {
                    // Taps in AWAKEN count only after the transition has fully run out.
                    if (transitionTimer <= 0f) engine.tryTap();
                    return true;
                }
                if (engine.stage == DaYuStoryEngine.Stage.MAP_VIEW) {
                    // Any release on the map view jumps to completion.
                    engine.skipToComplete();
                    return true;
                }
                if (engine.stage == DaYuStoryEngine.Stage.BLOCK_EXPERIMENT && dragMode == MODE_TWO) {
                    // A block is placed if released within 109 of the terrain point at world x
                    // 878, or if dragged more than 68 horizontally and more than 36 vertically.
                    if (inCircle(wx, ty, 878f, DaYuSceneDrawer.sampleTerrain(878f), 109f)
                            || Math.abs(tx - touchDownX) > 68f && Math.abs(ty - touchDownY) > 36f) {
                        engine.tryDam();
                    }
                } else if (dragMode == MODE_THREE) {
                    int channel = engine.getChannelIndex();
                    if (channel >= 0) {
                        // Applies the final progress of the drag and saves, since move events
                        // alone never save.
                        float progress = clamp01(pullStart + Math.max(0f, tx - touchDownX) / DRAG_RANGE);
                        engine.onPaintScroll(channel, progress);
                        saver.save(engine);
                    }
                } else if (engine.stage == DaYuStoryEngine.Stage.ROCKS && dragMode == MODE_FOUR && rockIndex >= 0) {
                    // A rock is placed after a drag of more than 53 downward or more than 80
                    // sideways.
                    if (ty - touchDownY > 53f || Math.abs(tx - touchDownX) > 80f) engine.tryPlaceRock(rockIndex);
                } else if (engine.isHomeStage()) {
                    // Before returning home, a tap on the house point returns; afterwards, a walk
                    // drag's total rightward travel is added on release.
                    if (!engine.homeReturned && inCircle(wx, ty, 1610f, 562f, 55f)) {
                        engine.tryReturnHome();
                    } else if (engine.homeReturned && dragMode == MODE_FIVE) {
                        engine.addWalkDistance(Math.max(0f, tx - touchDownX));
                    }
                } else if (engine.stage == DaYuStoryEngine.Stage.RECOVERY && dragMode == MODE_SIX) {
                    // Seeding triggers when released near the field, or after more than 55 units
                    // of rightward drag.
                    if (inCircle(wx, ty, 385f, 657f, 150f)
                            || tx - touchDownX > 55f) {
                        engine.trySeed();
                    }
                } else if (engine.stage == DaYuStoryEngine.Stage.SEED_WATER) {
                    // The first tap on the boat sprinkles; any later release tries to finish the
                    // growth.
                    if (!engine.sprinkled && inCircle(wx, ty,
                            SEED_BOAT_X, SEED_BOAT_Y, 70f)) {
                        engine.trySprinkle();
                    } else if (engine.sprinkled) {
                        engine.tryFinishSeedGrowth();
                    }
                } else if (engine.stage == DaYuStoryEngine.Stage.FAMILY
                        && inCircle(wx, ty, 1550f, 538f, 95f)) {
                    engine.tryReunion();
                }
                // Every release clears the drag mode and all three flow flags.
                dragMode = TOUCH_IDLE;
                engine.state.slowFlow = false;
                engine.state.stillFlow = false;
                engine.state.fastFlow = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the menu press and all drag state without triggering
                // any action.
                menu.reset();
                dragMode = TOUCH_IDLE;
                touchKind = TOUCH_IDLE;
                touching = false;
                engine.state.slowFlow = false;
                engine.state.stillFlow = false;
                engine.state.fastFlow = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * Callback methods invoked by the engine; each forwards directly to the audio controller or
     * saver.
     */
    @Override
    public void playMusic(DaYuStoryEngine.Music music) {
        audio.setMusic(music);
    }

    @Override
    public void showLineText(DaYuCopy.Line line) {
        audio.playLine(line);
    }

    @Override
    public boolean isLineFinished(DaYuCopy.Line line) {
        return audio.isLineFinished(line);
    }

    @Override
    public void playEffect(DaYuStoryEngine.Fx effect) {
        audio.playEffect(effect);
    }

    @Override
    public void saveProgress() {
        saver.save(engine);
    }

    /**
     * Saving here keeps progress across backgrounding; clearing active also stops the onDraw loop.
     */
    void pause() {
        active = false;
        saver.save(engine);
        celebration.onHide();
        audio.pause();
    }

    /**
     * Clearing lastFrameTime makes the first delta 0 instead of the whole paused span.
     */
    void resume() {
        active = true;
        lastFrameTime = 0;
        audio.resume();
        celebration.onShow();
        postInvalidateOnAnimation();
    }

    /**
     * Unlike pause, this does not save; it disposes the celebration and audio for good.
     */
    void release() {
        active = false;
        celebration.dispose();
        audio.destroy();
    }

    /**
     * Runs as a posted task; if the view was paused in the meantime, finishing is cleared so a
     * later active frame can post it again.
     */
    private void finishActivity() {
        if (!active) {
            finishing = false;
            return;
        }
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** 不带界面元素的场景画面,供家长端记录使用 */
    private void drawWorld(Canvas canvas) {
        // Same layer order as onDraw, but without the viewport transform, overlays, transition
        // pose or detached spade; the hero uses its fixed scene pose.
        ScreenScaler vp3 = viewport;
        float width = vp3.scaledWidth;
        float height = vp3.scaledHeight;
        float t = engine.totalTime;
        canvas.save();
        DaYuSceneDrawer.drawSky(canvas, paint, width, height, t, engine.displayLevel, awakenBlend);
        canvas.save();
        canvas.translate(-mapScroll, 0f);
        DaYuSceneDrawer.drawSceneLayers(canvas, paint, height, t, engine, -1);
        if (engine.stage != DaYuStoryEngine.Stage.COLORING) {
            DaYuSceneDrawer.drawHeroWithTool(canvas, paint, boatX(), 687f - 51f, 0.93f, engine.state, t, false, true);
        }
        drawStage(canvas, height, t);
        canvas.restore();
        DaYuSceneDrawer.drawRain(canvas, paint, width, height, t, awakenBlend);
        canvas.restore();
    }

    /**
     * Draws stage-specific props in world space; touchX + mapScroll converts the finger to world
     * x.
     */
    private void drawStage(Canvas canvas, float height, float t) {
        DaYuStoryEngine.Stage stage = engine.stage;
        if (stage == DaYuStoryEngine.Stage.BLOCK_EXPERIMENT
                || stage == DaYuStoryEngine.Stage.BLOCK_RESULT) {
            // Unplaced blocks sit at their slots, except the one being dragged, which follows the
            // finger.
            for (int i = engine.damCount; i < 2; i++) {
                if (dragMode != MODE_TWO || i != engine.damCount) {
                    drawBlock(canvas, blockX(i), blockY(i), 1f);
                }
            }
            if (dragMode == MODE_TWO) drawBlock(canvas, touchX + mapScroll, touchY, 1f);
        }
        // A picked-up rock is drawn under the finger.
        if (dragMode == MODE_FOUR && rockIndex >= 0) {
            DaYuSceneDrawer.fillOval(canvas, paint, mapScroll + touchX, touchY, 32f, 24f, 0xFF91958E);
            DaYuSceneDrawer.fillOval(canvas, paint, touchX + mapScroll - 9f, touchY - 7f, 11f, 5f, 0xC6C5C6BC);
        }
        if (engine.stage == DaYuStoryEngine.Stage.REUNION) {
            // p eases from 0 to 1 over 1.45 s; the two characters slide left by 121 and 128 units
            // while the sparkles follow the first one.
            float p = DaYuStoryEngine.smoothstep(Math.min(1f, engine.stageTime / 1.45f));
            DaYuSceneDrawer.sine(t * 5.4f);
            float fish = 1550f - 121f * p;
            DaYuSceneDrawer.drawOtherCharacter(canvas, paint, fish, 687f - 51f, 0.91f, t, p, false);
            DaYuSceneDrawer.drawOtherCharacter(canvas, paint,
                    1611f - 128f * p, 687f - 51f, 0.73f, t + 0.65f, p, true);
            for (int i = 0; i < 5; i++) {
                float dot = DaYuSceneDrawer.sine(t * 2.1f + i) * 6f;
                DaYuSceneDrawer.fillCircle(canvas, paint, 27f * i + (fish - 35f), dot + 450f, 2.2f + i % 2, 0x8AFFE6A9);
            }
        }
        // A pulsing glow marks the house until the hero has returned.
        if (engine.isHomeStage() && !engine.homeReturned) {
            DaYuSceneDrawer.fillCircle(canvas, paint, 1610f, 562f, DaYuSceneDrawer.sine(t * 3f) * 3f + 16f, 0x55FFE0A2);
        }
        if (stage == DaYuStoryEngine.Stage.RECOVERY || stage == DaYuStoryEngine.Stage.SEED_WATER) {
            // The soil mounds follow the finger during a seeding drag and otherwise rest at world
            // (212, 623), where the target ring also points.
            if (!engine.seedDone) drawRipples(canvas, dragMode == MODE_SIX ? touchX + mapScroll : 212f,
                    dragMode == MODE_SIX ? touchY : 623f, t);
            if (stage == DaYuStoryEngine.Stage.SEED_WATER) drawSeedBoat(canvas, SEED_BOAT_X, SEED_BOAT_Y, t);
        }
    }

    private void drawBlock(Canvas canvas, float x, float y, float scale) {
        DaYuSceneDrawer.fillOval(canvas, paint, x, y, scale * 30f, scale * 16f, 0xFFAE8159);
        float top = scale * 6f;
        DaYuSceneDrawer.fillOval(canvas, paint, x - 8f * scale, y - top, scale * 17f, top, 0xFFD0A578);
    }

    /**
     * The whole boat bobs by ±2 units.
     */
    private void drawSeedBoat(Canvas canvas, float x, float y, float t) {
        float bob = DaYuSceneDrawer.sine(t * 1.7f) * 2f;
        float top = y - 32f + bob;
        DaYuSceneDrawer.fillRoundRect(canvas, paint, x - 26f, top, x + 19f,
                y + 13f + bob, 11f, 0xFF8FBCC3);
        DaYuSceneDrawer.fillRoundRect(canvas, paint, x - 20f, y - 27f + bob, x + 14f,
                y - 20f + bob, 4f, 0xFFB8D8D3);
        DaYuSceneDrawer.drawStrokeLine(canvas, paint, x - 8f, top, x + 10f, top, 0xFF6F9FA8, 5f);
        DaYuSceneDrawer.drawStrokeLine(canvas, paint, x + 18f, y - 10f + bob, x + 43f, y - 21f + bob, 0xFF75A8B0, 8f);
        DaYuSceneDrawer.drawStrokeLine(canvas, paint, x - 23f, y - 13f + bob, x - 35f, y + 3f + bob, 0xFF79A9B3, 5f);
        DaYuSceneDrawer.fillCircle(canvas, paint, x - 23f, y - 8f + bob, 5f, 0xFFF5EBCF);
        // Six droplets fall along a parabola, each a phase of 0.18 apart, until seed progress
        // reaches 0.97.
        if (engine.sprinkled && engine.seedProgress < 0.97f) {
            for (int i = 0; i < 6; i++) {
                float p = (t * 2f + i * 0.18f) % 1f;
                DaYuSceneDrawer.fillOval(canvas, paint, x + 37f - 50f * p,
                        y - 16f + 52f * p * p, 2.5f, 4f, 0xBD6CB9D5);
            }
        }
    }

    /**
     * Four soil mounds 13 units apart, alternating 4 units lower.
     */
    private void drawRipples(Canvas canvas, float x, float y, float t) {
        for (int i = 0; i < 4; i++) {
            float rx = x + i * 13;
            float dy = i % 2 * 4;
            DaYuSceneDrawer.fillOval(canvas, paint, rx, y - 5f + dy,
                    6f, 9f, 0xFF977451);
            DaYuSceneDrawer.fillCircle(canvas, paint, rx - 2f, y - 8f + dy, 2f, 0xFFC7A178);
        }
    }

    /**
     * The celebration hero is drawn with its scale capped at 1.5.
     */
    private void drawWaterLayer(Canvas canvas, float cx, float cy, float scale, float timeSeconds) {
        DaYuSceneDrawer.drawHeroWithTool(canvas, paint, cx, cy, Math.min(scale, 1.5f),
                engine.state, timeSeconds, true, false);
    }

    private void drawLabelPill(Canvas canvas, float x, float y, String text, int color) {
        DaYuSceneDrawer.fillRoundRect(canvas, paint, x - 135f, y - 30f, x + 135f, y + 30f, 25f, color);
        DaYuSceneDrawer.drawLabel(canvas, paint, text, x, y + 8f, 22f, 0xFF786049);
    }

    /**
     * Must match drawStartButton: width is min(310, 81% of the screen), and y runs from height−86
     * to height−28, i.e. the button centre height−57 ± 29. On a 360-wide screen the half width is
     * 0.81 × 360 / 2 ≈ 145.8.
     */
    private boolean inStartButton(float tx, float ty, float width, float height) {
        float halfWidth = Math.min(310f, width * 0.81f) * 0.5f;
        float cx = width * 0.5f;
        return tx >= cx - halfWidth && tx <= cx + halfWidth
                && ty >= height - 86f && ty <= height - 28f;
    }

    /**
     * Compares squared distances, so no square root is needed.
     */
    private static boolean inCircle(float x, float y, float cx, float cy, float r) {
        float dx = x - cx;
        float dy = y - cy;
        return dx * dx + dy * dy <= r * r;
    }

    private static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    private boolean isInteractive() {
        return engine.isReady();
    }

    /**
     * World x of the hero. In flood exploring and awaken it is waterLevel. In the home, family and
     * reunion stages it is tied to the screen edge, moving right by at most 33 × 0.55 = 18.15
     * while walking home. Every other stage uses homeX.
     */
    private float boatX() {
        DaYuStoryEngine.Stage stage = engine.stage;
        if (stage == DaYuStoryEngine.Stage.FLOOD_EXPLORE || stage == DaYuStoryEngine.Stage.AWAKEN) {
            return engine.state.waterLevel;
        }
        if (engine.isHomeStage() || engine.stage == DaYuStoryEngine.Stage.FAMILY
                || engine.stage == DaYuStoryEngine.Stage.REUNION) {
            return mapScroll + 64f
                    + (engine.isHomeStage() ? Math.min(33f, engine.walkDistance) * 0.55f : 0f);
        }
        return homeX();
    }

    /**
     * Scroll position chosen for each stage; onDraw eases mapScroll toward it.
     */
    private float targetScroll() {
        switch (engine.stage) {
            case BLOCK_EXPERIMENT:
            case BLOCK_RESULT: return 584f;
            case FIRST_CHANNEL:
            case FIRST_FLOW: return 922f;
            case HOME_SECOND:
            case HOME_THIRD:
            case HOME_FIRST:
            case FAMILY:
            case REUNION: return 1285f;
            case ROCKS: return 1570f;
            case MOUNTAIN_CHANNEL: return 1890f;
            case CONNECT_RIVERS: return 2260f;
            case FINAL_CHANNEL: return 2575f;
            case SEA_FLOW: return 2940f;
            default: return 70f;
        }
    }

    private float homeX() {
        return mapScroll + 146f;
    }

    /**
     * The two block slots are at world x 700 and 760.
     */
    private static float blockX(int index) {
        return 700f + index * 60f;
    }

    /**
     * The second block sits 3 units lower than the first.
     */
    private static float blockY(int index) {
        return BOAT_BASE_Y + index % 2 * 3f;
    }

    /**
     * Two rows of five swatches; columns sit at −126, −63, 0, 63 and 126 from the screen centre,
     * so index 7 falls at the centre of the second row.
     */
    private float channelX(float width, int index) {
        return width * 0.5f + (index % 5 - 2) * 63f;
    }

    /**
     * Rows at height−226 and height−142.
     */
    private float channelY(float height, int index) {
        return height - 226f + index / 5 * 84f;
    }

    /**
     * Converts the touch into hero-local units, using the same centre and MAP_SCALE that
     * drawChannels uses, then tests boxes in order so earlier ones win overlaps. For example,
     * localY −14 with |localX| < 35 lies in both 5 and 4 and returns 5. Region 0 is the broad box
     * checked last.
     */
    private int regionAt(float tx, float ty, float width, float height) {
        float localX = (tx - width * 0.49f) / MAP_SCALE;
        float localY = (ty - height * 0.669f) / MAP_SCALE;
        if (localY > -182f && localY < -148f && Math.abs(localX) < 45f) return 2;
        if (localY > -112f && localY < -5f && localX > 42f && localX < 75f) return 6;
        if (localY > -16f && localY < 8f && Math.abs(localX) < 38f) return 5;
        if (localY > -38f && localY < -13f && Math.abs(localX) < 35f) return 4;
        if (localY > -54f && localY < -37f && Math.abs(localX) < 35f) return 3;
        if (localY > -106f && localY < -75f && Math.abs(localX) < 18f) return 1;
        if (localY > -101f && localY < -27f && Math.abs(localX) < 52f) return 0;
        return -1;
    }

    /** 把完成后的治水地图保存为图片 */
    private void saveMapImage() {
        Bitmap bitmap = null;
        try {
            // Draws into a fixed 720×960 offscreen bitmap with its own Paint, independent of the
            // screen size.
            bitmap = Bitmap.createBitmap(720, 960, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            drawMap(canvas, 720f, 960f, engine, p);

            // The same file in the app's files directory is overwritten each time.
            File outFile = new File(getContext().getFilesDir(),
                    "dayuzhishui_my_river_map.png");
            try (FileOutputStream out = new FileOutputStream(outFile)) {
                // PNG is lossless, so Android ignores the quality argument.
                bitmap.compress(Bitmap.CompressFormat.PNG, 95, out);
            }

        } catch (Exception ignored) {
        } finally {
            // Any failure is ignored, but the bitmap is always recycled.
            if (bitmap != null) bitmap.recycle();
        }
    }

    private boolean isColoringReady() {
        return engine.state.hasAnyUnlocked();
    }

    private void drawChannels(Canvas canvas, float width, float height, float t, boolean showPlayer) {
        // The backdrop radius is 21% of the height, capped at 174.
        float radius = Math.min(174f, height * 0.21f);
        float centerX = width * 0.49f;
        float centerY = height * 0.669f;
        DaYuSceneDrawer.fillCircle(canvas, paint, centerX, centerY - 115f, radius, 0xE3FFF9EB);
        if (showPlayer) {
            DaYuSceneDrawer.drawHero(canvas, paint, centerX, centerY,
                    MAP_SCALE, engine.state, t, true);
        }

        for (int i = 0; i < 10; i++) {
            float cx = channelX(width, i);
            float cy = channelY(height, i);
            DaYuSceneDrawer.fillCircle(canvas, paint, cx, cy, 28f, 0xDBFFFFFF);
            // The selected swatch is drawn larger and gets an outline ring.
            DaYuSceneDrawer.fillCircle(canvas, paint, cx, cy, engine.state.colorIndex == i ? 24f : 21f,
                    DaYuCopy.COLOR_VALUES[i]);
            if (engine.state.colorIndex == i) {
                DaYuSceneDrawer.setStrokePaint(paint, 0xFF7B6659, 3f);
                canvas.drawCircle(cx, cy, 29f, paint);
            }
        }
        // The button appears only after a colour is unlocked, fading in with coloringBlend.
        if (isColoringReady() && coloringBlend > 0f) drawStartButton(canvas, width, height, t);
    }

    private void drawStartButton(Canvas canvas, float width, float height, float t) {
        float cy = height - 57f;
        float buttonWidth = Math.min(310f, width * 0.81f);
        float cx = width * 0.5f;
        float e = DaYuSceneDrawer.smoothStep(coloringBlend);
        // Scale grows from 0.86 to 1 as the fade completes, pulses by ±1%, and shrinks to 97.4%
        // while pressed.
        float s = (0.86f + 0.14f * e)
                * (1f + DaYuSceneDrawer.sine(t * 3.1f) * 0.01f)
                * (touchKind == TOUCH_CHANNEL ? 0.974f : 1f);
        canvas.save();
        canvas.scale(s, s, cx, cy);
        float right = buttonWidth * 0.5f;
        float left = cx - right;
        float rightEdge = cx + right;
        // The alpha layer fades every part of the button together.
        canvas.saveLayerAlpha(left - 12f, cy - 44f, rightEdge + 12f, cy + 46f,
                (int) (e * 255));
        float bottom = cy + 30f;
        DaYuSceneDrawer.fillRoundRect(canvas, paint, left + 1f, cy - 23f + 8f, rightEdge + 1f,
                bottom + 6f, 29f, 0x557A4A2F);
        // The gradient is rebuilt only when the button centre or width changes, so it is not
        // allocated every frame.
        if (fillGradient == null || gradientWidth != cx || gradientTop != cy || gradientScale != buttonWidth) {
            fillGradient = new LinearGradient(left, cy - 30f, rightEdge, bottom,
                    0xFFFFCA62, 0xFFFF873C, Shader.TileMode.CLAMP);
            gradientWidth = cx;
            gradientTop = cy;
            gradientScale = buttonWidth;
        }
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShader(fillGradient);
        canvas.drawRoundRect(left, cy - 30f, rightEdge, bottom, 30f, 30f, gradientPaint);
        gradientPaint.setShader(null);
        DaYuSceneDrawer.setStrokePaint(paint, 0xEEFFFFFF, 2.6f);
        canvas.drawRoundRect(left + 1.3f, cy - 28.7f, rightEdge - 1.3f, cy + 28.7f, 29f, 29f, paint);
        float highlightY = cy - 18f;
        DaYuSceneDrawer.drawStrokeLine(canvas, paint, left + 25f, highlightY, rightEdge - 26f, highlightY, 0x66FFFFFF, 2f);
        drawPlus(canvas, cx - buttonWidth * 0.31f, cy - 2f, 7f);
        drawPlus(canvas, cx - buttonWidth * 0.37f, cy + 13f, 3f);
        DaYuSceneDrawer.drawLabel(canvas, paint, "开始", cx - 7f, cy + 8f, 23f, 0xFFFFFFFF);
        float knobX = cx + buttonWidth * 0.33f;
        DaYuSceneDrawer.fillCircle(canvas, paint, knobX, cy, 17f, 0x45FFFFFF);
        DaYuSceneDrawer.drawStrokeLine(canvas, paint, knobX - 5f, cy, knobX + 5f, cy, 0xFFFFFFFF, 3.2f);
        DaYuSceneDrawer.drawStrokeLine(canvas, paint, knobX + 1f, cy - 5f, knobX + 6f, cy, 0xFFFFFFFF, 3.2f);
        DaYuSceneDrawer.drawStrokeLine(canvas, paint, knobX + 6f, cy, knobX + 1f, cy + 5f, 0xFFFFFFFF, 3.2f);
        canvas.restore();
        canvas.restore();
    }
    /**
     * Cache state for the start button gradient; NaN forces the first build.
     */
    private LinearGradient fillGradient;
    private float gradientWidth = Float.NaN;
    private float gradientTop = Float.NaN;
    private float gradientScale = Float.NaN;
    private final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private void drawPlus(Canvas canvas, float x, float y, float r) {
        DaYuSceneDrawer.drawStrokeLine(canvas, paint, x - r, y, x + r, y, 0xEFFFFFFF, 2f);
        DaYuSceneDrawer.drawStrokeLine(canvas, paint, x, y - r, x, y + r, 0xEFFFFFFF, 2f);
    }

    /**
     * Shows a pulsing ring at the next thing to touch, hidden while the engine is busy, a drag is
     * in progress or the transition is running. World positions are turned into screen positions
     * by subtracting mapScroll.
     */
    private void drawTarget(Canvas canvas, float width, float height, float t) {
        if (!isInteractive() || dragMode != TOUCH_IDLE || transitionTimer > 0f) return;
        float x = -1f;
        float y = -1f;
        switch (engine.stage) {
            case FLOOD_EXPLORE: x = engine.state.waterLevel - mapScroll; y = 545f; break;
            case BLOCK_EXPERIMENT: x = blockX(engine.damCount) - mapScroll; y = blockY(engine.damCount); break;
            case FIRST_CHANNEL:
            case MOUNTAIN_CHANNEL:
            case CONNECT_RIVERS:
            case FINAL_CHANNEL: {
                int channel = engine.getChannelIndex();
                x = engine.paint.curveXAt(channel, 0.08f) - mapScroll;
                y = engine.paint.curveYAt(channel, 0.08f);
                break;
            }
            case HOME_FIRST:
            case HOME_SECOND:
            case HOME_THIRD:
                // After returning home, the ring moves to the walk start near the left screen
                // edge, which is already in screen coordinates.
                x = engine.homeReturned ? HUD_MARGIN - 4f : 1610f - mapScroll;
                y = engine.homeReturned ? 575f - 2f : 562f;
                break;
            case FAMILY: x = 1550f - mapScroll; y = 540f; break;
            case RECOVERY: x = 212f - mapScroll; y = 623f; break;
            // After sprinkling there is no ring, since x stays −1.
            case SEED_WATER: if (!engine.sprinkled) { x = SEED_BOAT_X - mapScroll; y = SEED_BOAT_Y; } break;
            case ROCKS:
                for (int i = 0; i < 3; i++) {
                    // Points at the first rock not yet placed; when all three are placed, x stays
                    // −1 and no ring is drawn.
                    if ((engine.rockMask & (1 << i)) == 0) { x = 1700 + i * 52 - mapScroll; y = 464f - 4f; break; }
                }
                break;
            default: return;
        }
        // Off-screen targets, including the −1 defaults, are skipped.
        if (x < 0 || x > width || y < 0 || y > height) return;
        float radius = DaYuSceneDrawer.sine(t * 3f) * 4f + 27f;
        DaYuSceneDrawer.fillCircle(canvas, paint, x, y, radius, 0x2BFFE0A2);
        DaYuSceneDrawer.setStrokePaint(paint, 0x88FFE4A5, 2.5f);
        canvas.drawCircle(x, y, radius, paint);
    }

    /**
     * The back marker is only a visual hint; any release in MAP_VIEW is handled in onTouchEvent.
     */
    private void drawMapView(Canvas canvas, float width, float height, float t, boolean showBack) {
        drawMap(canvas, width, height, engine, paint);
        if (showBack) {
            float radius = DaYuSceneDrawer.sine(t * 2f) * 2f + 23f;
            float backX = width - 39f;
            DaYuSceneDrawer.fillCircle(canvas, paint, backX, height - 39f, radius, 0xA8FBE4A8);
            DaYuSceneDrawer.drawLabel(canvas, paint, "‹", backX, height - 30f, 34f, 0xFF607F7B);
        }
    }

    /**
     * Fits a fixed 420×760 design into the given size with an 11-unit margin and centres it, e.g.
     * 720×960 gives min(698/420, 938/760) ≈ 1.234. It is static so saveMapImage can reuse it with
     * its own canvas and Paint.
     */
    static void drawMap(Canvas canvas, float width, float height, DaYuStoryEngine engine, Paint p) {
        float scale = Math.min((width - 22f) / 420f, (height - 22f) / 760f);
        canvas.save();
        canvas.translate((width - 420f * scale) * 0.5f, (height - 760f * scale) * 0.5f);
        canvas.scale(scale, scale);
        float t = engine.totalTime;
        DaYuSceneDrawer.fillRoundRect(canvas, p, 7f, 7f, 413f, 753f, 29f, 0xFFFFF7E4);
        DaYuSceneDrawer.fillRoundRect(canvas, p, 20f, 19f, 400f, 740f, 25f, 0xFFF3EED4);
        DaYuSceneDrawer.drawLabel(canvas, p, "治水地图", 210f, 79f, 31f, 0xFF628B82);
        // 山峰与雪顶
        for (int i = 0; i < 3; i++) {
            float x = 42f + i * 115f;
            Path sail = new Path();
            sail.moveTo(x - 22f, 230f); sail.lineTo(x + 49f, 112f + i % 2 * 10f); sail.lineTo(x + 135f, 230f); sail.close();
            DaYuSceneDrawer.setSolidFill(p, i % 2 == 0 ? 0xFF88B8A0 : 0xFF9DBFA7);
            canvas.drawPath(sail, p);
            sail = new Path();
            sail.moveTo(x + 28f, 147f + i % 2 * 10f); sail.lineTo(x + 49f, 112f + i % 2 * 10f); sail.lineTo(x + 75f, 151f + i % 2 * 10f); sail.close();
            DaYuSceneDrawer.setSolidFill(p, 0xD9FFFFFF);
            canvas.drawPath(sail, p);
        }
        DaYuSceneDrawer.fillRoundRect(canvas, p, 35f, 229f, 386f, 644f, 40f, 0xFFB4D49D);
        Path river = new Path();
        river.moveTo(180f, 204f);
        river.cubicTo(124f, 275f, 302f, 306f, 240f, 377f);
        river.cubicTo(175f, 432f, 90f, 455f, 171f, 518f);
        river.cubicTo(249f, 566f, 304f, 559f, 248f, 622f);
        river.cubicTo(233f, 636f, 230f, 660f, 267f, 673f);
        // The river is stroked three times, widest first, giving a bank, the water and a light
        // centre line.
        DaYuSceneDrawer.setStrokePaint(p, 0xFF9BD3BD, 57f);
        canvas.drawPath(river, p);
        DaYuSceneDrawer.setStrokePaint(p, 0xFF78BFD3, 43f);
        canvas.drawPath(river, p);
        DaYuSceneDrawer.setStrokePaint(p, 0xFFC6E8E6, 16f);
        canvas.drawPath(river, p);
        // Sixteen short wave marks drift sideways over time.
        for (int i = 0; i < 16; i++) {
            float wx = DaYuSceneDrawer.sine(i * 1.16f + t * 0.18f) * 49f + 140f;
            float wy = 252f + i * 23f;
            DaYuSceneDrawer.drawStrokeLine(canvas, p, wx, wy, wx + 15f, wy - 1f, 0x8FFFFFFF, 2.2f);
        }
        // Four checkpoints along the river, each showing a tick once engine.paint.isDone(i)
        // reports that step complete.
        int[][] dots = {{156, 277}, {266, 365}, {150, 478}, {263, 583}};
        for (int i = 0; i < 4; i++) {
            float mx = dots[i][0]; float my = dots[i][1];
            DaYuSceneDrawer.fillCircle(canvas, p, mx, my, 17f, engine.paint.isDone(i) ? 0xFFFFDA92 : 0xFFD2D8BD);
            if (engine.paint.isDone(i)) DaYuSceneDrawer.drawLabel(canvas, p, "✓", mx, my + 8f, 21f, 0xFF628C76);
            else DaYuSceneDrawer.fillCircle(canvas, p, mx, my, 4f, 0xFFFBF2D9);
        }
        DaYuSceneDrawer.drawSmallBoat(canvas, p, 87f, 457f, 0.64f, true);
        DaYuSceneDrawer.drawCloud(canvas, p, 322f, 455f, 0xFF77B677, t);
        DaYuSceneDrawer.drawCloud(canvas, p, 95f, 603f, 0xFF86BA7E, t + 1f);
        DaYuSceneDrawer.drawHero(canvas, p, 91f, 664f, 0.60f, engine.state, t, false);
        DaYuSceneDrawer.fillOval(canvas, p, 278f, 680f, 93f, 34f, 0xFF84CEDA);
        DaYuSceneDrawer.drawStrokeLine(canvas, p, 229f, 675f, 335f, 688f, 0xFFBEEBF0, 4f);
        DaYuSceneDrawer.drawLabel(canvas, p, "从山谷到大海", 231f, 722f, 23f, 0xFF6D8E7C);
        canvas.restore();
    }

}

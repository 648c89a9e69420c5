/*
 * Runs one story scene as a self-animating View. Each onDraw advances DuiNiuStoryEngine by the
 * elapsed time, then draws the current stage through SceneRenderer and AnimalRenderer inside the
 * ScreenScaler transform, and schedules the next frame while running and attached. Touches are
 * converted to design coordinates and routed by touchMode into taps, cow drags, qin string sweeps,
 * instrument drags or icon-bar presses, which call into the engine. Engine callbacks go to
 * StoryAudioController, and every state change is saved through DuiNiuSaveStore. The host calls
 * pause, resume and endStory; on COMPLETE the view writes a PNG, plays the celebration and then
 * finishes its Activity.
 */
package com.renriren.story.duiniutanqin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renriren.story.ScreenScaler;
import com.renriren.story.StoryEndingCelebration;
import com.renriren.story.parent.StoryMemoryRecorder;
import com.renriren.story.parent.StoryScript;
import com.renriren.story.widgets.StoryIconBar;

import java.io.File;
import java.io.FileOutputStream;

final class DanceSpec extends View {

    /**
     * Gesture kinds held in touchMode; ACTION_DOWN picks one, and ACTION_UP or ACTION_CANCEL
     * returns it to TOUCH_NONE. TOUCH_GRAZE is the mode for sweeping across qin string rows, and
     * TOUCH_PENDING is a press that is only a tap candidate.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_DRAG = 1;
    private static final int TOUCH_GRAZE = 2;
    private static final int TOUCH_SOUND = 3;
    private static final int TOUCH_PENDING = 4;
    private static final int TOUCH_MENU = 5;
    /**
     * Seconds for coloringProgress to climb from 0 to 1. Since delta is capped at 0.05 s, the
     * climb takes at least 9 frames; at 60 fps it takes about 26.
     */
    private static final float HOLD_FADE_SECONDS = 0.43f;

    private static final float TRACK_OFFSET = 59f;

    /**
     * Design-space y of the hub ball's centre. drawScene draws the ball here and isInsideHub
     * hit-tests against it, so the two stay aligned.
     */
    private static final float STAGE_BASELINE = 418f;

    private final ScreenScaler viewport = new ScreenScaler();
    private final StoryIconBar iconBar = new StoryIconBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused buffer for the lightened calf colours drawn in the concert, so no array is allocated
     * per frame; drawCowSinging reads cow.colors at indexes 0 to 6.
     */
    private final int[] tintColors = new int[7];
    private final StoryAudioController audio;
    private final DuiNiuSaveStore progressSaver;
    private final DuiNiuStoryEngine engine;
    private final StoryMemoryRecorder memoryRecorder;
    private final StoryEndingCelebration celebration;
    private final StoryEndingCelebration.FigureDrawer celebrationRenderer;

    /**
     * Gradient for the start button, built lazily. The initial gradientWidth of -1 never equals a
     * real width, so the first draw always creates it.
     */
    private LinearGradient gradient;
    private float gradientWidth = -1f;

    /**
     * Gates engine updates, memory capture, finish posting and frame rescheduling in onDraw; pause
     * and endStory clear it.
     */
    private boolean running = true;
    /**
     * Set while the COMPLETE artwork has been written. A failed write clears it so the next frame
     * tries again, and leaving COMPLETE clears it too.
     */
    private boolean artworkSaved;
    /**
     * Stops onDraw from posting finishIfNeeded more than once after the celebration ends.
     */
    private boolean finishPosted;
    /**
     * True only while drawArtworkPreview runs; drawScene then skips hint rings, dots and the hub
     * ball.
     */
    private boolean inPreview;

    // ---------- 触摸 ----------
    private boolean pressedColoring;
    private int touchMode;
    private float touchDownX;
    private float touchDownY;
    private float touchX;
    private float touchY;
    private float lastX;
    private boolean moved;
    private boolean dragging;
    /**
     * Distance between the finger's world x and the cow's originX at touch-down, subtracted during
     * the drag so the cow keeps its grip point instead of jumping under the finger.
     */
    private float grazeDragOffset;
    /**
     * Fade-in ramp from 0 to 1 for the start button. onDraw grows it only in COLORING with a dirty
     * cow; otherwise it resets to 0.
     */
    private float coloringProgress;

    /**
     * Instrument index held during a SOUND_EXPERIMENT drag, or -1 for none.
     */
    private int pressedSound = -1;
    /**
     * Last string row plucked in the current sweep, or -1, so the same row is not plucked twice
     * while the finger stays on it.
     */
    private int lastHole = -1;
    /**
     * Uptime of the previous frame. 0 means the next frame uses a delta of 0.
     */
    private long lastFrameTime;

    /**
     * A non-empty savedStage forces the engine into that stage and turns off memory recording.
     * With no savedStage, a finished save is reset so the story starts again.
     */
    DanceSpec(Context context, String savedStage) {
        super(context);
        audio = new StoryAudioController(context);
        progressSaver = new DuiNiuSaveStore(context);
        // Bridges engine events to audio and persistence. The listener reads the engine field, so
        // callbacks work only once the constructor has assigned it.
        engine = new DuiNiuStoryEngine(new DuiNiuStoryEngine.EngineListener() {
            @Override
            public void onStateChanged() {
                // Saves the whole engine on every state change; pause and endStory also save.
                progressSaver.save(engine);
            }

            @Override
            public void showText(String msg) {
                audio.playColor(msg);
            }

            @Override
            public void playQinNote(int noteIndex) {
                audio.playQin(noteIndex);
            }

            @Override
            public void playSound(DuiNiuStoryEngine.Sound sound) {
                audio.playSound(sound);
            }

            @Override
            public void showLine(DuiNiuCopy.Line line) {
                audio.playVoice(line);
            }

            @Override
            public void playMusic(DuiNiuStoryEngine.Music music) {
                audio.playMusic(music);
            }

            @Override
            public void playCue(DuiNiuStoryEngine.Cue cue) {
                audio.playCue(cue);
            }

            @Override
            public boolean isLineDone(DuiNiuCopy.Line line) {
                return audio.isLineFinished(line);
            }
        });
        // The restore runs before the savedStage override, so an explicit stage wins over the
        // stored one.
        progressSaver.restore(engine);
        memoryRecorder = savedStage != null && !savedStage.isEmpty()
                ? null
                : new StoryMemoryRecorder(context, StoryScript.cowQinStory());
        // A plain launch that restores a COMPLETE save would go straight to the celebration, so it
        // is reset instead.
        if ((savedStage == null || savedStage.isEmpty()) && engine.stage == DuiNiuStoryEngine.Stage.COMPLETE) {
            engine.reset();
        }
        celebration = new StoryEndingCelebration(context, "duiniutanqin", "对牛弹琴",
                StoryEndingCelebration.Theme.MEADOW, savedStage == null || savedStage.isEmpty());
        // Method reference made once and handed to the celebration each frame, so no lambda is
        // allocated per frame.
        celebrationRenderer = this::drawCelebration;

        if (savedStage != null && !savedStage.isEmpty()) {
            // Enum.valueOf throws on an unknown name. The catch keeps whatever stage the restore
            // produced.
            try {
                engine.stage = DuiNiuStoryEngine.Stage.valueOf(savedStage);
            } catch (Exception ignored) {
            }
        }
        // Runs after the final stage is known, whether it came from the restore or the override.
        engine.resumeConcert();
        setFocusable(true);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setContentDescription("对牛弹琴：给小牛涂色，带小牛吃草，弹奏七弦古琴，探索声音");
    }

    /**
     * Renders a fixed composition into an 840x560 bitmap at 2x, so drawing uses a 420x280 design
     * space. It then writes the bitmap as PNG into the app files directory, replacing any earlier
     * file.
     */
    private void saveArtwork() {
        // Set before drawing so onDraw does not call this again in the same COMPLETE run. The
        // catch clears it on any failure, so the next frame retries.
        artworkSaved = true;
        Bitmap artwork = null;
        try {
            artwork = Bitmap.createBitmap(840, 560, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(artwork);
            canvas.scale(2f, 2f);
            SceneRenderer.drawBackground(canvas, paint, 420f, 560f, -25f, engine.totalTime);
            SceneRenderer.drawFigure(canvas, paint, 100f, 270f, engine.totalTime, 1f, 0f, true);
            AnimalRenderer.drawAnimal(canvas, paint, 282f, 364f - 20f, 0.70f, engine.cow.colors,
                    engine.totalTime, 0f, 0.20f, 0f, 0f);
            SceneRenderer.fillRoundRect(canvas, paint, 12f, 232f, 197f, 255f, 11f, 0xFF996E52);
            // Seven strings spaced 2.3 apart, from y 236 to about 249.8, on the qin board drawn
            // above.
            for (int row = 0; row < 7; row++) {
                SceneRenderer.applyStroke(paint, 0xFFEFE0B6, 1.1f);
                float stringY = 236f + row * 2.3f;
                canvas.drawLine(22f, stringY, 187f, stringY, paint);
            }
            SceneRenderer.fillRoundRect(canvas, paint, 85f, 12f, 335f, 65f, 23f, 0xDDFFF8ED);
            SceneRenderer.drawCenteredText(canvas, paint, "我的小牛音乐会", 210f, 48f, 24f, 0xFF765344);
            File output = new File(getContext().getFilesDir(), "duiniu_concert_artwork.png");
            try (FileOutputStream stream = new FileOutputStream(output)) {
                artwork.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        } catch (Exception ignored) {
            artworkSaved = false;
        } finally {
            // Recycled on both success and failure. The compressed file no longer needs the
            // pixels.
            if (artwork != null) {
                artwork.recycle();
            }
        }
    }

    /**
     * Maps a point to the nearest of seven string rows spaced 15.5 apart, or -1. Worked example
     * with height 800: the band is y 610 to 776 and firstY is 646. For y 662, (662-646)/15.5
     * rounds to 1 and the distance 0.5 is under 12, so row 1. For y 636 the value rounds to -1,
     * which is rejected.
     */
    private int hitLineIndex(float x, float y, float width, float height) {
        if (x < width * 0.055f || x > width * 0.945f || y < height - 190f || y > height - 24f) {
            return -1;
        }
        float firstY = height - 181f + 27f;
        int row = Math.round((y - firstY) / 15.5f);
        return row >= 0 && row < 7 && Math.abs(y - (firstY + row * 15.5f)) < 12f ? row : -1;
    }

    /**
     * Palette swatches are hit as circles of radius 29 (841 = 29²) and checked in index order; the
     * first match wins.
     */
    private int hitPaletteIndex(float x, float y, float width, float height) {
        for (int i = 0; i < 10; i++) {
            float dx = x - paletteX(i, width);
            float dy = y - paletteY(i, height);
            if (dx * dx + dy * dy < 841f) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Five columns per row centred on the view. With width 400, gap = min(68, 64) = 64, so index 0
     * sits at 72 and index 7 (column 2) at 200.
     */
    private float paletteX(int index, float width) {
        float gap = Math.min(68f, width * 0.16f);
        return width * 0.5f + ((index % 5) - 2) * gap;
    }

    /**
     * Indexes 0 to 4 sit on the upper row, 198 above the bottom; 5 to 9 sit 120 above the bottom.
     */
    private float paletteY(int index, float height) {
        return height - (index < 5 ? 198 : 120);
    }

    /**
     * Screen x, at 42% of the width, where the camera keeps the dragged cow during grazing; see
     * the scroll update in onDraw.
     */
    private float pluckRange() {
        return viewport.scaledWidth * 0.42f;
    }

    /**
     * A wide strip 10 to 76 units above the bottom edge that covers the start button drawn by
     * drawStartButton around height - 47. It does not test the cow drawing.
     */
    private boolean isOnCowBody(float x, float y, float width, float height) {
        return Math.abs(x - width * 0.5f) < width * 0.42f && y > height - 76f && y < height - 10f;
    }

    /**
     * Three boxes 102 wide and 114 tall, centred at 22%, 50% and 78% of the width at height - 151.
     * These match where drawScene draws the instruments in SOUND_EXPERIMENT.
     */
    private int hitInstrumentIndex(float x, float y, float width, float height) {
        for (int i = 0; i < 3; i++) {
            float centerX = width * (0.22f + i * 0.28f);
            if (Math.abs(x - centerX) < 51f && Math.abs(y - (height - 151f)) < 57f) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Gives a completed tap (not a drag) to the current stage. Coordinates are in design space,
     * not yet shifted by the world scroll.
     */
    private void handleTap(float x, float y) {
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        if (engine.stage == DuiNiuStoryEngine.Stage.COLORING) {
            int hit = hitPaletteIndex(x, y, width, height);
            if (hit >= 0) {
                engine.selectColor(hit);
            } else if (engine.cow.isDirty() && coloringProgress > 0.001f
                    && isOnCowBody(x, y, width, height)) {
                if (memoryRecorder != null) {
                    memoryRecorder.reset();
                }
                engine.tryAwaken();
            } else {
                // Uses the same scale and centre as drawColoring (y 510), so the picked region
                // matches what is on screen.
                float cowScale = Math.min(1.13f, width / 450f);
                int colorIndex = AnimalRenderer.pickColorAt(
                        x, y, width * 0.5f, 530f - 20f, cowScale);
                if (colorIndex >= 0) {
                    engine.paint(colorIndex);
                }
            }
        } else if (engine.stage == DuiNiuStoryEngine.Stage.GRAZING) {
            // Grass is in world coordinates, so subtracting smoothedScroll gives screen x. Set
            // bits in grassMask mark eaten tufts. Tuft centres alternate between y 554 and 566,
            // and only the first uncollected tuft hit is collected.
            for (int i = 0; i < 5; i++) {
                if ((engine.grassMask & (1 << i)) == 0) {
                    float cx = DuiNiuStoryEngine.GRASS_X[i] - engine.smoothedScroll;
                    float cy = 534f + 20f + (i % 2) * 12f;
                    if (Math.abs(x - cx) <= 57f && y >= cy - 76f && y <= cy + 26f) {
                        engine.collectGrass(i);
                        break;
                    }
                }
            }
        } else if (engine.stage == DuiNiuStoryEngine.Stage.QIN_PLAY) {
            // The musician stands at world x 730. A tap within 74 units of it horizontally and
            // between y 342 and 527 asks the engine to leave QIN_PLAY.
            if (Math.abs(x - (910f - 180f - engine.smoothedScroll))
                    < 74f && y > 342f && y < 527f) {
                engine.tryLeaveQinPlay();
            }
        } else if (engine.stage == DuiNiuStoryEngine.Stage.DISCOVERY) {
            if (engine.canStartConcert() && isInsideHub(x, y)) {
                engine.tryStartConcert();
            }
        } else if (engine.stage == DuiNiuStoryEngine.Stage.CONCERT) {
            // Sound buttons are checked before the hub, so a tap on a button never also completes
            // the concert.
            if (tapSoundButton(x, y, width, height)) {
                return;
            }
            if (engine.canCompleteConcert() && isInsideHub(x, y)) {
                engine.tryCompleteConcert();
            }
        }
    }

    private boolean isOnSoundButton(float x, float y, float width, float height, int index) {
        float cx = soundButtonX(width, index);
        float cy = height - 219f;
        // The index range is checked in the same expression, so an out-of-range index returns
        // false even though cx was already computed.
        return index >= 0 && index < 3
                && Math.abs(x - cx) < 39f && Math.abs(y - cy) < 38f;
    }

    private float soundButtonX(float width, int index) {
        return width * (0.22f + index * 0.28f);
    }

    private boolean tapSoundButton(float x, float y, float width, float height) {
        for (int i = 0; i < 3; i++) {
            if (isOnSoundButton(x, y, width, height, i)) {
                // Button i plays the i-th Sound constant, so the first three declared Sound values
                // decide what the buttons play.
                engine.playConcertSound(DuiNiuStoryEngine.Sound.values()[i]);
                return true;
            }
        }
        return false;
    }

    private void drawColoring(Canvas canvas, float width, float height, float totalTime) {
        SceneRenderer.fillRoundRect(canvas, paint, width * 0.055f, height * 0.13f,
                width * 0.945f, height * 0.66f, 28f, 0xEFFFF8EC);
        SceneRenderer.fillRoundRect(canvas, paint, width * 0.07f, height * 0.145f,
                width * 0.93f, height * 0.643f, 26f, 0xA6FFFFFF);
        float cowScale = Math.min(1.13f, width / 450f);
        AnimalRenderer.drawAnimal(canvas, paint, width * 0.5f, 510f, cowScale, engine.cow.colors,
                totalTime, 0f, 0.12f, 0f, 0f);

        // The selected swatch (cow.frame) gets a warm outer disc and a dark ring, so exactly one
        // swatch is highlighted when frame is 0 to 9.
        for (int i = 0; i < 10; i++) {
            float colorX = paletteX(i, width);
            float colorY = paletteY(i, height);
            SceneRenderer.fillOval(canvas, paint, colorX - 27f, colorY - 27f,
                    colorX + 27f, colorY + 27f,
                    engine.cow.frame == i ? 0xFFFFE19F : 0xD8FFFFFF);
            SceneRenderer.fillOval(canvas, paint, colorX - 21f, colorY - 21f,
                    colorX + 21f, colorY + 21f, DuiNiuStoryEngine.PAINT_COLORS[i]);
            if (engine.cow.frame == i) {
                SceneRenderer.applyStroke(paint, 0xFF765344, 2.5f);
                canvas.drawCircle(colorX, colorY, 25f, paint);
            }
        }
        drawStartButton(canvas, width, height, totalTime);
    }

    /**
     * Draws a small second calf beside the musician, only when musicianMode is 1. It uses
     * lightened cow colours and can be mirrored to face left.
     */
    private void drawCowSinging(Canvas canvas, float totalTime) {
        if (engine.musicianMode != 1) {
            return;
        }
        float calfX = engine.qinX;
        // 小牛配色向浅色混合，第 3 项保留原色
        for (int i = 0; i < tintColors.length; i++) {
            int color = engine.cow.colors[i];
            if (i == 3) {
                tintColors[i] = color;
            } else {
                // Blends each channel 81% of its own value with 19% of a light tone: blue toward
                // 215, red toward 255, green toward 235, with alpha forced opaque. Black becomes
                // about (48, 44, 40).
                tintColors[i] = (int) ((color & 0xff) * 0.81f + 215 * 0.19f)
                        | ((int) ((color >> 16 & 0xff) * 0.81f + 255 * 0.19f) << 16)
                        | 0xff000000
                        | ((int) ((color >> 8 & 0xff) * 0.81f + 235 * 0.19f) << 8);
            }
        }
        canvas.save();
        // Mirrors about calfX by translating to it, flipping x and translating back, so the calf
        // flips in place.
        if (!engine.musicianFacingRight) {
            canvas.translate(calfX, 0f);
            canvas.scale(-1f, 1f);
            canvas.translate(-calfX, 0f);
        }
        float lift;
        float stretch;
        if (engine.concertSound == DuiNiuStoryEngine.Sound.CALF && !engine.concertSoundDone) {
            // Evaluates as sin(frac(0.87·t)·π), a bump from 0 to 1 and back every 1/0.87 ≈ 1.15 s.
            // That gives up to 10 units of lift and 0.85 stretch while the CALF sound plays.
            float hop = Math.max(0f, (float) Math.sin(0.87f * totalTime % 1f * Math.PI));
            lift = hop * 10f;
            stretch = hop * hop * 0.85f;
        } else {
            lift = 0f;
            stretch = 0f;
        }
        canvas.translate(0f, -lift);
        AnimalRenderer.drawConcertAnimal(canvas, paint, calfX, engine.cow.originY + 27f, 0.315f,
                tintColors, totalTime + 0.4f, engine.calfMouth, 0.09f,
                engine.concertSound == DuiNiuStoryEngine.Sound.BUZZ && !engine.concertSoundDone ? 1f : 0f,
                0f, engine.qinAlpha, stretch);
        canvas.restore();
    }

    /**
     * Three concert buttons at the same centres isOnSoundButton tests. The active one bounces by
     * reactionCooldown and gets a breathing ring, and buttons whose bit is set in concertSoundMask
     * get a small green badge.
     */
    private void drawSoundButtons(Canvas canvas, float width, float height, float totalTime) {
        for (int i = 0; i < 3; i++) {
            float centerX = soundButtonX(width, i);
            float centerY = height - 219f;
            boolean active = engine.concertSound == DuiNiuStoryEngine.Sound.values()[i];
            float bounce = (active ? engine.reactionCooldown : 0f) * 3.5f
                    * (float) Math.sin(totalTime * 12f + i);
            canvas.save();
            canvas.translate(centerX, centerY - bounce);
            canvas.scale(0.56f, 0.56f);
            SceneRenderer.drawCharacter(canvas, paint, 0f, 0f,
                    i == 0 ? 0xFFEDCD76 : i == 1 ? 0xFFA8D6B9 : 0xFFAEDDEE,
                    i, totalTime, active);
            canvas.restore();
            if (active) {
                SceneRenderer.applyStroke(paint, 0xF2FCEAC1, 2.6f);
                canvas.drawCircle(centerX, centerY, 29f + (float) Math.sin(totalTime * 2.8f) * 2f,
                        paint);
            }
            if ((engine.concertSoundMask & (1 << i)) != 0) {
                SceneRenderer.fillOval(canvas, paint, centerX + 17f, centerY - 29f,
                        centerX + 33f, centerY - 13f, 0xFFF8F7E5);
                SceneRenderer.fillOval(canvas, paint, centerX + 21f, centerY - 25f,
                        centerX + 29f, centerY - 17f, 0xFF6DAF83);
            }
        }
    }

    private static void drawPulsingBall(Canvas canvas, Paint paint, float x, float y,
                                        float totalTime) {
        // pulse runs from 0 to 1 about every 2.1 s, so the ring radius moves between 29 and 34,
        // with a halo 8 to 11 units farther out.
        float pulse = (float) Math.sin(totalTime * 3f) * 0.5f + 0.5f;
        float radius = pulse * 5f + 29f;
        SceneRenderer.fillOval(canvas, paint, x - radius + 2f, y - radius + 2f,
                x + radius - 2f, y + radius - 2f, 0x39FFF4C6);
        SceneRenderer.applyStroke(paint, 0xDBFFE49B, 3.4f);
        canvas.drawCircle(x, y, radius, paint);
        SceneRenderer.applyStroke(paint, 0x80FFF9D6, 2.2f);
        canvas.drawCircle(x, y, radius + 8f + pulse * 3f, paint);
        SceneRenderer.fillOval(canvas, paint, x - 5f, y - 5f, x + 5f, y + 5f, 0xEFFFF8DF);
    }

    /**
     * Callback that memoryRecorder uses to capture the scene. inPreview hides the hint overlays
     * (dots, rings, hub ball), and the finally block turns them back on even if drawing throws.
     */
    private void drawArtworkPreview(Canvas canvas) {
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        float totalTime = engine.totalTime;
        inPreview = true;
        try {
            // Draws into the recorder's canvas with design-space sizes; the save/restore keeps the
            // canvas state unchanged for the caller.
            canvas.save();
            SceneRenderer.drawBackground(canvas, paint, width, height, engine.smoothedScroll, totalTime);
            drawScene(canvas, width, height, totalTime);
            canvas.restore();
        } finally {
            inPreview = false;
        }
    }

    private static void drawPulsingDot(Canvas canvas, Paint paint, float x, float y,
                                       float totalTime) {
        // Radius between 23 and 30, on the same 3 rad/s rhythm as the hub ball.
        float radius = 23f + ((float) Math.sin(totalTime * 3f) * 0.5f + 0.5f) * 7f;
        SceneRenderer.applyStroke(paint, 0x88FFDF86, 2.7f);
        canvas.drawCircle(x, y, radius, paint);
    }

    private void drawStartButton(Canvas canvas, float width, float height, float totalTime) {
        if (!engine.cow.isDirty() || coloringProgress <= 0.001f) {
            return;
        }
        // Smoothstep of coloringProgress. The extra sin term makes the scale overshoot slightly:
        // at progress 0.7, eased ≈ 0.784 and scale ≈ 0.86 + 0.110 + 0.057 ≈ 1.03, settling to 1.0
        // at progress 1.
        float eased = coloringProgress * coloringProgress * (3f - 2f * coloringProgress);
        float buttonWidth = Math.min(width * 0.79f, 330f);
        float centerX = width * 0.5f;
        float centerY = height - 47f;
        float scale = 0.86f + 0.14f * eased
                + (float) Math.sin(coloringProgress * Math.PI) * 0.07f;
        // Alpha is kept between 1 and 255 for saveLayerAlpha. The layer bounds include 24 and 22
        // units of margin so the shadow and scaling stay inside and the whole button fades as one.
        int alpha = Math.max(1, Math.min(255, Math.round(255f * eased)));
        int saveCount = canvas.saveLayerAlpha(centerX - buttonWidth * 0.5f - 24f,
                centerY - 29.5f - 22f, centerX + buttonWidth * 0.5f + 24f,
                centerY + 29.5f + 22f, alpha, Canvas.ALL_SAVE_FLAG);
        canvas.translate(centerX, centerY + (1f - eased) * 13f);
        canvas.scale(scale, scale);
        // Shrinks the button 3.5% while the finger that started on it has not moved.
        if (pressedColoring && !moved) {
            canvas.scale(0.965f, 0.965f);
        }
        float left = -buttonWidth * 0.5f;
        SceneRenderer.fillRoundRect(canvas, paint, left + 1f, -22.5f,
                buttonWidth * 0.5f + 1f, 37.5f, 29.5f, 0x2854475B);
        SceneRenderer.fillRoundRect(canvas, paint, left - 4f, -33.5f,
                buttonWidth * 0.5f + 4f, 33.5f, 33.5f, 0xEEFFFFFF);
        SceneRenderer.applyFill(paint, 0xFFFFB96A);
        // Rebuilt only when the button width, min(0.79·width, 330), changes. The gradient spans
        // the pill in local coordinates, so it does not depend on centre or scale.
        if (gradient == null || gradientWidth != buttonWidth) {
            gradientWidth = buttonWidth;
            gradient = new LinearGradient(left, -29.5f, buttonWidth * 0.5f, 29.5f, 0xFFFF956A,
                    0xFFFFC968, Shader.TileMode.CLAMP);
        }
        paint.setShader(gradient);
        canvas.drawRoundRect(left, -29.5f, buttonWidth * 0.5f, 29.5f, 29.5f, 29.5f, paint);
        // The Paint is shared by every draw call, so the shader is cleared before the next fill.
        paint.setShader(null);
        SceneRenderer.fillRoundRect(canvas, paint, left + 13f, -22.5f,
                buttonWidth * 0.5f - 13f, -15.5f, 4f, 0x57FFFFFF);
        float pulse = (float) Math.sin(totalTime * 2.8f) * 1.2f;
        SceneRenderer.applyFill(paint, 0xD9FFF8E1);
        canvas.drawCircle(left + 30f, -2f, 8f + pulse, paint);
        SceneRenderer.applyFill(paint, 0xC7FFFFFF);
        canvas.drawCircle(left + 48f, -15f, 3f, paint);
        float iconX = buttonWidth * 0.5f - 31f;
        SceneRenderer.applyFill(paint, 0x62FFFFFF);
        canvas.drawCircle(iconX, 0f, 18f, paint);
        SceneRenderer.applyStroke(paint, 0xFF9D696A, 3.6f);
        canvas.drawLine(iconX - 7f, 0f, iconX + 7f, 0f, paint);
        canvas.drawLine(iconX + 1f, -7f, iconX + 8f, 0f, paint);
        canvas.drawLine(iconX + 8f, 0f, iconX + 1f, 7f, paint);
        SceneRenderer.drawCenteredText(canvas, paint, "开始", -1f, 8.5f, 25f, 0xFF794B51);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Draws everything except COLORING. World objects are drawn under a -smoothedScroll
     * translation, and the song list and experiment instruments are drawn in screen coordinates
     * after it is undone.
     */
    private void drawScene(Canvas canvas, float width, float height, float totalTime) {
        boolean grazing = engine.stage == DuiNiuStoryEngine.Stage.GRAZING;
        boolean musician = engine.stage.ordinal()
                >= DuiNiuStoryEngine.Stage.MUSICIAN_ARRIVE.ordinal();
        // During the first 1.30 s of AWAKEN, the coloring card fades out. At stateTime 0.65, fade
        // = 0.5 and alpha = (int) 117.5 = 117.
        if (engine.stage == DuiNiuStoryEngine.Stage.AWAKEN && engine.stateTime < 1.30f) {
            float fade = 1f - DuiNiuStoryEngine.clamp(engine.stateTime / 1.30f, 0f, 1f);
            SceneRenderer.fillRoundRect(canvas, paint, width * 0.055f, height * 0.13f,
                    width * 0.945f, height * 0.66f, 28f, ((int) (fade * 235f) << 24) | 0x00FFF8EC);
        }
        canvas.save();
        canvas.translate(-engine.smoothedScroll, 0f);
        for (int i = 0; i < 5; i++) {
            if ((engine.grassMask & (1 << i)) == 0) {
                float cx = DuiNiuStoryEngine.GRASS_X[i];
                float cy = 534f + 20f + (i % 2) * 12f;
                // Skips tufts more than 85 units outside the visible world range [scroll, scroll +
                // width].
                if (cx < engine.smoothedScroll - 85f || cx > engine.smoothedScroll + width + 85f) {
                    continue;
                }
                SceneRenderer.drawGrassTufts(canvas, paint, cx, cy, 1f, totalTime, false);
                // The hint dot shows only when the engine is idle and no tuft is flying to the
                // cow.
                if (!inPreview && grazing && engine.isIdle() && engine.cow.flashTimer <= 0f) {
                    drawPulsingDot(canvas, paint, cx, cy - 23f, totalTime);
                }
            }
        }
        if (musician) {
            // Over 2.30 s of MUSICIAN_ARRIVE, the musician slides in with smoothstep from 205
            // units right of world x 730. After that stage, arrival is 1 and the figure stays at
            // 730.
            float arrival = engine.stage == DuiNiuStoryEngine.Stage.MUSICIAN_ARRIVE
                    ? DuiNiuStoryEngine.clamp(engine.stateTime / 2.30f, 0f, 1f) : 1f;
            arrival = arrival * arrival * (3f - 2f * arrival);
            float figureX = 910f - 180f + (1f - arrival) * 205f;
            SceneRenderer.drawFigure(canvas, paint, figureX, 520f, totalTime, arrival,
                    engine.noteFlash, engine.stage.ordinal()
                            >= DuiNiuStoryEngine.Stage.QIN_PLAY.ordinal());
            if (engine.stage == DuiNiuStoryEngine.Stage.MUSICIAN_ARRIVE) {
                SceneRenderer.fillRoundRect(canvas, paint, figureX - 54f, 524f, figureX + 57f, 540f, 7f, 0xFF99694D);
                for (int i = 0; i < 7; i++) {
                    SceneRenderer.applyStroke(paint, 0xFFF1DDB5, 1.0f);
                    float stringY = 526f + i * 2f;
                    canvas.drawLine(figureX - 45f, stringY, figureX + 46f, stringY, paint);
                }
            }
        }
        if (engine.stage.ordinal() >= DuiNiuStoryEngine.Stage.AWAKEN.ordinal()) {
            // Over 1.35 s of AWAKEN, the cow shrinks from its coloring scale to 0.73. Drawing also
            // writes originY, moving it from 510 to 585, so the engine sees the new position on
            // the next update.
            float entry = engine.stage == DuiNiuStoryEngine.Stage.AWAKEN
                    ? DuiNiuStoryEngine.clamp(engine.stateTime / 1.35f, 0f, 1f) : 1f;
            float cowScale = engine.stage == DuiNiuStoryEngine.Stage.AWAKEN
                    ? 0.73f * entry + Math.min(1.13f, width / 450f) * (1f - entry) : 0.73f;
            if (engine.stage == DuiNiuStoryEngine.Stage.AWAKEN) {
                engine.cow.originY = 510f + entry * 75f;
            }
            engine.cow.draw(canvas, paint, cowScale);
            if (engine.stage == DuiNiuStoryEngine.Stage.CONCERT) {
                drawCowSinging(canvas, totalTime);
            }
        }
        // The last eaten tuft flies to the cow's mouth, 62 units ahead and 84 up. progress comes
        // from flashTimer over 1.45 s; the flight ends at progress 0.86 with a 14-unit arc and
        // shrinks to 16% size.
        if (grazing && engine.lastGrassSlot >= 0 && engine.cow.flashTimer > 0f) {
            float cx = DuiNiuStoryEngine.GRASS_X[engine.lastGrassSlot];
            float cy = 534f + 20f + (engine.lastGrassSlot % 2) * 12f;
            float progress = DuiNiuStoryEngine.clamp(1f - engine.cow.flashTimer / 1.45f, 0f, 1f);
            float eased = DuiNiuStoryEngine.clamp(progress / 0.86f, 0f, 1f);
            eased = eased * eased * (3f - 2f * eased);
            float mouthX = engine.cow.originX + (engine.cow.facingRight ? 62f : -62f);
            float mouthY = engine.cow.originY - 84f;
            float flyX = cx + (mouthX - cx) * eased;
            float flyY = cy + (mouthY - cy) * eased - (float) Math.sin(eased * Math.PI) * 14f;
            SceneRenderer.drawGrassTufts(canvas, paint, flyX, flyY, 1f - progress * 0.84f, totalTime, false);
        }
        canvas.restore();
        if (!inPreview && engine.stage == DuiNiuStoryEngine.Stage.QIN_PLAY && engine.canLeaveQinPlay()) {
            canvas.save();
            canvas.translate(-engine.smoothedScroll, 0f);
            float ripple = (float) Math.sin(totalTime * 3.1f);
            SceneRenderer.applyStroke(paint, 0xB9FFE49A, 2.6f);
            // The rings sit at world (730, 443) and ripple by ±5, marking the musician tap target
            // that handleTap tests.
            canvas.drawCircle(910f - 180f, 487f - 44f, 56f + ripple * 5f, paint);
            SceneRenderer.applyStroke(paint, 0x75FFF6D8, 2.0f);
            canvas.drawCircle(910f - 180f, 487f - 44f, 63f + ripple * 5f, paint);
            canvas.restore();
        }
        if (!inPreview && (engine.canStartConcert() || engine.canCompleteConcert())) {
            canvas.save();
            canvas.translate(-engine.smoothedScroll, 0f);
            // Drawn in world space at hubCenterX, so it scrolls with the scene and matches
            // isInsideHub.
            drawPulsingBall(canvas, paint, hubCenterX(), STAGE_BASELINE, totalTime);
            canvas.restore();
        }
        if (showsSoundButtons()) {
            SceneRenderer.drawSongList(canvas, paint, width, height, totalTime, engine.lastQinNote,
                    engine.noteFlash);
            // Hints the first pluck: the dot shows only before any qin note is played in QIN_PLAY
            // and while the engine is idle.
            if (!inPreview && engine.stage == DuiNiuStoryEngine.Stage.QIN_PLAY
                    && engine.qinPlayCount == 0 && engine.isIdle()) {
                drawPulsingDot(canvas, paint, width * 0.48f, height - 154f, totalTime);
            }
        }
        if (engine.stage == DuiNiuStoryEngine.Stage.SOUND_EXPERIMENT) {
            for (int i = 0; i < 3; i++) {
                SceneRenderer.drawCharacter(canvas, paint, width * (0.22f + i * 0.28f),
                        height - 151f, i == 0 ? 0xFFEDCD76 : i == 1 ? 0xFF9ECDB3 : 0xFFAAD8EB, i,
                        totalTime, (engine.soundMask & (1 << i)) == 0);
            }
            // A translucent copy of the held instrument follows the finger; touchX and touchY
            // update on each move.
            if (touchMode == TOUCH_SOUND && pressedSound >= 0) {
                SceneRenderer.drawCharacter(canvas, paint, touchX, touchY, 0xB2FFE7AD,
                        pressedSound, totalTime, true);
            }
            if (engine.cow.stateTimer > 0f) {
                float cx = engine.cow.originX - engine.smoothedScroll + 55f;
                float cy = engine.cow.originY - 141f;
                for (int i = 0; i < 2; i++) {
                    // Two rings offset by half a cycle expand from radius 12 to 40 and fade,
                    // repeating about every 0.77 s while cow.stateTimer is positive.
                    float progress = (engine.totalTime * 1.3f + i * 0.5f) % 1f;
                    SceneRenderer.applyStroke(paint, ((int) ((1f - progress) * 110f) << 24) | 0x00FFE9B2, 2f);
                    canvas.drawCircle(cx, cy, 12f + progress * 28f, paint);
                }
            }
        }
    }

    /**
     * True in QIN_PLAY and CONCERT. It gates the song list drawing and string hit-testing on
     * touch-down.
     */
    private boolean showsSoundButtons() {
        return engine.stage == DuiNiuStoryEngine.Stage.QIN_PLAY
                || engine.stage == DuiNiuStoryEngine.Stage.CONCERT;
    }

    private boolean isInsideHub(float x, float y) {
        // Converts screen x to world x before the circle test of radius 57 around (652,
        // STAGE_BASELINE).
        float worldX = x + engine.smoothedScroll;
        float dx = worldX - hubCenterX();
        float dy = y - STAGE_BASELINE;
        return dx * dx + dy * dy <= 57f * 57f;
    }

    private static float hubCenterX() {
        return 910f - 180f - 78f;
    }

    /**
     * Figure callback for the celebration, which draws the player's painted cow with its scale
     * capped at 1.4.
     */
    private void drawCelebration(Canvas canvas, float centerX, float centerY,
                                 float scale, float timeSeconds) {
        AnimalRenderer.drawAnimal(canvas, paint, centerX, centerY, Math.min(scale, 1.4f),
                engine.cow.colors, timeSeconds, 0f, 0.12f, 0f, 0f);
    }

    /**
     * Runs from a posted runnable. If the view was paused in the meantime, it clears finishPosted
     * so a later running frame posts it again.
     */
    private void finishIfNeeded() {
        if (!running) {
            finishPosted = false;
            return;
        }
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Ends any cow drag and saves progress before stopping celebration and audio, so a drag cut
     * short by the pause is not left in the engine.
     */
    void pause() {
        running = false;
        touchMode = TOUCH_NONE;
        engine.endDrag();
        progressSaver.save(engine);
        celebration.onHide();
        audio.pause();
    }

    void resume() {
        running = true;
        // A zero frame time makes the first frame after resuming advance by 0 instead of the
        // paused interval.
        lastFrameTime = 0L;
        audio.resume();
        celebration.onShow();
        // Restarts the frame loop, which stopped rescheduling while running was false.
        postInvalidateOnAnimation();
    }

    /**
     * Saves progress, then disposes the celebration and destroys audio.
     */
    void endStory() {
        running = false;
        progressSaver.save(engine);
        celebration.dispose();
        audio.destroy();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // delta is capped at 50 ms, so a 200 ms stall advances the story by only 0.05 s.
        float delta = lastFrameTime == 0L ? 0f : Math.min(0.050f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        if (running) {
            coloringProgress = engine.stage == DuiNiuStoryEngine.Stage.COLORING
                    && engine.cow.isDirty()
                    ? Math.min(1f, coloringProgress + delta / HOLD_FADE_SECONDS) : 0f;
            // The track length is set before update so the engine steps with the current viewport
            // width.
            engine.setTrackLength(viewport.scaledWidth);
            engine.cow.calm = engine.stage == DuiNiuStoryEngine.Stage.CONCERT;
            engine.update(delta);
            if (engine.stage == DuiNiuStoryEngine.Stage.COMPLETE) {
                celebration.start();
                boolean finished = audio.isLineFinished(DuiNiuCopy.Line.COMPLETE);
                // The celebration is told whether the COMPLETE voice line has finished.
                celebration.advance(delta, finished, !finished);
            }
            if (engine.stage == DuiNiuStoryEngine.Stage.GRAZING && engine.dragging) {
                // During a grazing drag, the camera keeps the cow at 42% of the width, clamped to
                // [0, 1100 - width]. With width 400 and cow x 600: 600 - 168 = 432.
                engine.scrollBase = DuiNiuStoryEngine.clamp(engine.cow.originX - pluckRange(), 0f,
                        1100f - viewport.scaledWidth);
            }
        }
        // These checks run even while paused, so the artwork is written whenever a COMPLETE frame
        // is drawn.
        if (engine.stage == DuiNiuStoryEngine.Stage.COMPLETE && !artworkSaved) {
            saveArtwork();
        }
        if (engine.stage != DuiNiuStoryEngine.Stage.COMPLETE) {
            artworkSaved = false;
        }

        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        float totalTime = engine.totalTime;
        if (engine.stage == DuiNiuStoryEngine.Stage.COLORING) {
            // In COLORING, the cow and its target are pinned to the screen centre each frame,
            // matching drawColoring and pickColorAt.
            engine.cow.originX = engine.cowTarget = width * 0.5f;
        }
        canvas.save();
        // Everything below is drawn in design units; the ScreenScaler offset and scale map it to
        // pixels.
        canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
        canvas.scale(viewport.getScale(), viewport.getScale());
        SceneRenderer.drawBackground(canvas, paint, width, height, engine.smoothedScroll, totalTime);
        if (engine.stage == DuiNiuStoryEngine.Stage.COLORING) {
            drawColoring(canvas, width, height, totalTime);
        } else {
            if (engine.stage == DuiNiuStoryEngine.Stage.CONCERT) {
                drawSoundButtons(canvas, width, height, totalTime);
            }
            drawScene(canvas, width, height, totalTime);
        }
        if (engine.stage != DuiNiuStoryEngine.Stage.COMPLETE) {
            iconBar.draw(canvas, width, audio.isMusicEnabled());
        } else {
            celebration.drawCelebration(canvas, paint, width, height, totalTime,
                    celebrationRenderer);
        }
        canvas.restore();
        if (running && memoryRecorder != null && viewport.scaledWidth > 0f
                && viewport.scaledHeight > 0f) {
            // The frame counts as idle when there is no touch (touchMode 0) and no engine drag.
            // The recorder draws through drawArtworkPreview rather than this canvas.
            memoryRecorder.capture(engine.stage.name(), engine.stateTime,
                    0, touchMode == 0 && !engine.dragging,
                    viewport.scaledWidth, viewport.scaledHeight, this::drawArtworkPreview);
        }
        if (running && celebration.isFinished() && !finishPosted) {
            finishPosted = true;
            post(this::finishIfNeeded);
        }
        // Frames are rescheduled only while running and attached to a window, so the loop stops on
        // pause or detach.
        if (running && getWindowToken() != null) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Later frames and touch conversion use the new design size.
        viewport.setScreenSize(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches are consumed without action once the story is COMPLETE.
        if (engine.stage == DuiNiuStoryEngine.Stage.COMPLETE) {
            return true;
        }
        float x = viewport.toDesignX(event.getX());
        float y = viewport.toDesignY(event.getY());
        float width = viewport.scaledWidth;
        float height = viewport.scaledHeight;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchDownY = y;
                touchX = x;
                touchY = y;
                lastX = x;
                moved = false;
                dragging = false;
                touchMode = TOUCH_PENDING;
                pressedSound = -1;
                lastHole = -1;
                // Remembers whether the press began on the visible start button, so
                // drawStartButton can show it pressed.
                pressedColoring = engine.stage == DuiNiuStoryEngine.Stage.COLORING
                        && engine.cow.isDirty() && coloringProgress > 0.001f
                        && isOnCowBody(x, y, width, height);
                // The icon bar has first claim on a press; its moves and release then go only to
                // the bar.
                if (iconBar.beginPress(x, y, width)) {
                    touchMode = TOUCH_MENU;
                    return true;
                }
                if (showsSoundButtons()) {
                    // A press on a concert sound button stays TOUCH_PENDING, so it acts on release
                    // through handleTap if the finger has not moved.
                    if (engine.stage == DuiNiuStoryEngine.Stage.CONCERT) {
                        if (isOnSoundButton(x, y, width, height, 0)
                                || isOnSoundButton(x, y, width, height, 1)
                                || isOnSoundButton(x, y, width, height, 2)) {
                            return true;
                        }
                    }
                    // Touching a string row plucks it at once and starts a sweep.
                    int lineHit = hitLineIndex(x, y, width, height);
                    if (lineHit >= 0) {
                        touchMode = TOUCH_GRAZE;
                        lastHole = lineHit;
                        engine.pluckQin(lineHit);
                        return true;
                    }
                }
                // Grab zone around the cow on screen: 187 above to 18 below originY, and within
                // 121 units of its screen x. Elsewhere in grazing the press stays a tap candidate.
                if (engine.stage == DuiNiuStoryEngine.Stage.GRAZING
                        && y > engine.cow.originY - 187f
                        && y < engine.cow.originY + 18f
                        && Math.abs(x - (engine.cow.originX - engine.smoothedScroll)) < 85f + 36f) {
                    touchMode = TOUCH_DRAG;
                    grazeDragOffset = x + engine.smoothedScroll - engine.cow.originX;
                } else if (engine.stage == DuiNiuStoryEngine.Stage.SOUND_EXPERIMENT) {
                    pressedSound = hitInstrumentIndex(x, y, width, height);
                    if (pressedSound >= 0) {
                        touchMode = TOUCH_SOUND;
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_MENU) {
                    iconBar.updatePressTarget(x, y, width);
                    return true;
                }
                // A press counts as moved after 9 units of combined x and y travel, which cancels
                // pending taps.
                if (Math.abs(x - touchDownX) + Math.abs(y - touchDownY) > 9f) {
                    moved = true;
                }
                if (touchMode == TOUCH_DRAG) {
                    // The engine drag starts only after 8 units of horizontal travel, so a short
                    // press on the cow is still a tap.
                    if (!dragging && Math.abs(x - touchDownX) >= 8f) {
                        dragging = true;
                        engine.startDrag(engine.cow.originX);
                    }
                    if (dragging) {
                        // Passes the target world x, which keeps the grip offset, and the
                        // horizontal step since the last move.
                        engine.dragToPoint(engine.smoothedScroll + x - grazeDragOffset, x - lastX);
                    }
                    lastX = x;
                } else if (touchMode == TOUCH_GRAZE) {
                    int hole = hitLineIndex(x, y, width, height);
                    if (hole >= 0 && hole != lastHole) {
                        // Plucks every row between the last and current one in order, so a fast
                        // swipe skips none. From row 1 to row 4 it plucks 2, 3 and 4.
                        int step = hole > lastHole ? 1 : -1;
                        for (int i = lastHole + step; i != hole + step; i += step) {
                            engine.pluckQin(i);
                        }
                        lastHole = hole;
                    }
                } else if (touchMode == TOUCH_SOUND) {
                    touchX = x;
                    touchY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                pressedColoring = false;
                if (touchMode == TOUCH_MENU) {
                    int action = iconBar.endPress(x, y, width);
                    touchMode = TOUCH_NONE;
                    // The bar reports 1 to leave the story, 2 to toggle music and 3 to replay the
                    // current line; other values do nothing.
                    if (action == 1) {
                        ((Activity) getContext()).finish();
                    } else if (action == 2) {
                        audio.toggleMusic();
                    } else if (action == 3) {
                        audio.replayLine();
                    }
                } else if (touchMode == TOUCH_DRAG) {
                    // A press on the cow that never passed the drag threshold is handled as a tap.
                    if (dragging) {
                        engine.endDrag();
                    } else {
                        handleTap(x, y);
                    }
                    dragging = false;
                    touchMode = TOUCH_NONE;
                } else if (touchMode == TOUCH_SOUND) {
                    int instrument = pressedSound;
                    touchMode = TOUCH_NONE;
                    pressedSound = -1;
                    if (instrument >= 0) {
                        // Drop zone around the cow: within 150 units of its screen x and y between
                        // 270 and 555. A drag released outside it plays only the bubble cue; a
                        // drop on it or a plain tap plays the instrument.
                        boolean onCow = Math.abs(x - (engine.cow.originX
                                - engine.smoothedScroll)) < 150f && y > 330f - 60f && y < 555f;
                        if (moved && !onCow) {
                            audio.playCue(DuiNiuStoryEngine.Cue.BUBBLE);
                        } else {
                            engine.playSoundExperiment(DuiNiuStoryEngine.Sound.values()[instrument]);
                        }
                    }
                } else if (touchMode == TOUCH_GRAZE) {
                    touchMode = TOUCH_NONE;
                    lastHole = -1;
                } else {
                    // Pending presses, including concert button presses, act only if the finger
                    // did not move.
                    touchMode = TOUCH_NONE;
                    if (!moved) {
                        handleTap(x, y);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel drops any icon-bar press and engine drag without acting, unlike
                // ACTION_UP.
                iconBar.reset();
                engine.endDrag();
                touchMode = TOUCH_NONE;
                pressedSound = -1;
                pressedColoring = false;
                return true;
            default:
                return true;
        }
    }

}

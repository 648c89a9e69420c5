/*
 * Runs an interactive picture story on a custom view: the child colors a flower, the flower joins
 * a field of nine plants, and the story then moves through weeding, watering, passing days,
 * pulling, wilting, rewinding and an ending celebration. Each onDraw call advances the engine by a
 * capped time step, updates particles and the start-button reveal, then draws in design
 * coordinates mapped by the ScreenScaler and requests the next frame. Touches are converted to the
 * same design coordinates and turned into engine calls according to the current stage. The engine
 * reports back through its listener, which saves state, plays audio and spawns particles. The
 * `active` flag, set by pause/stop/resume, gates updating, recording, finishing and the redraw
 * loop.
 */
package com.renriren.story.bamiaozhuzhang;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

/**
 * Holds all per-frame and per-gesture state for one story run; the engine owns the story state,
 * and this view only adds touch tracking, particles and the start-button animation.
 */
final class SeedlingStoryView extends View {
    private static final float plantOffsetY = 61f;
    private static final int accentColor = 0xFF74536F;
    /**
     * Distance of the start button's center above the bottom edge; isOverCard repeats the same 62
     * as a literal, so the two must change together.
     */
    private static final float badgeOffsetY = 62f;
    /**
     * Distance above the bottom edge of the first row of color circles (indices 0 to 4);
     * bottomRowOffset places indices 5 and up.
     */
    private static final float topRowOffset = 217f;
    private static final float bottomRowOffset = 137f;
    /**
     * Seconds for celebrationProgress to climb from 0 to 1 once the flower is painted.
     */
    private static final float celebrateDuration = 0.43f;

    /**
     * One spark of a burst, with position and velocity in design units and seconds; life counts
     * down to zero and maxLife keeps the start value so size and alpha can fade by their ratio.
     */
    private static final class Particle {
        float x, y, vx, vy, life, maxLife, size; int color;
    }

    private final BaMiaoStoryEngine engine;
    private final StoryAudioController audio;
    private final BaMiaoStoryStorage storage;
    private final StoryEndingCelebration celebration;
    private final StoryMemoryRecorder storyMemory;
    private final StoryEndingCelebration.FigureDrawer figureDrawer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScreenScaler layout = new ScreenScaler();
    private final ArrayList<Particle> particles = new ArrayList<>();
    /**
     * The fixed seed makes every instance of this view draw the same sequence of burst angles,
     * speeds and sizes.
     */
    private final Random random = new Random(128);

    /**
     * False after pause or stop; while false, onDraw neither advances the engine nor schedules the
     * next frame, so resume must restart the loop.
     */
    private boolean active = true;
    /**
     * Stops the finish runnable from being posted on every frame after the celebration ends;
     * finishActivity clears it again if the view went inactive before the runnable ran.
     */
    private boolean finishPosted;
    private boolean daysTouched;
    private boolean dragging;
    private boolean pressed;
    private boolean wiltTouched;
    /**
     * All six values are in design coordinates; the touch-down point stays fixed for the whole
     * gesture while the last point follows each move.
     */
    private float touchDownX, touchDownY, lastTouchX, lastTouchY, dragX, dragY;
    private float celebrationProgress;
    private LinearGradient gradient;
    /**
     * Starts at -1 so the first drawStartButton call always builds the gradient.
     */
    private float gradientWidth = -1f;

    /**
     * Zero means there is no previous frame, which makes the next frame use a time step of 0.
     */
    private long lastFrameTime;

    private final StoryIconBar menu = new StoryIconBar();
    private boolean gestureConsumed;

    /**
     * An empty or null savedStage means a fresh run: only then is the ending celebration told it
     * is fresh and a memory recorder created; a given stage name jumps straight to that stage with
     * no recording.
     */
    SeedlingStoryView(Context context, String savedStage) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setContentDescription("揠苗助长互动故事，给小禾苗涂色，陪它经历成长。");
        audio = new StoryAudioController(context);
        storage = new BaMiaoStoryStorage(context);
        celebration = new StoryEndingCelebration(context, "bamiaozhuzhang", "揠苗助长",
                StoryEndingCelebration.Theme.SEEDLING, savedStage == null || savedStage.isEmpty());
        storyMemory = savedStage == null || savedStage.isEmpty()
                ? new StoryMemoryRecorder(context, StoryScript.seedlingStory()) : null;
        engine = new BaMiaoStoryEngine(new BaMiaoStoryEngine.EngineListener() {
            // Every engine state change is written to storage right away, so the saved state
            // follows the live one.
            @Override public void onStateChanged() { storage.saveState(engine); }
            @Override public void playCue(BaMiaoStoryEngine.Cue cue) { audio.playCue(cue); }
            @Override public void speakColorName(String name) { audio.speakColor(name); }
            @Override public void speakLine(BaMiaoCopy.Line line) { audio.speakLine(line); }
            @Override public boolean isLineFinished(BaMiaoCopy.Line line) { return audio.isLineDone(line); }
            @Override public boolean isAudioBusy() { return audio.isAudioBusy(); }
            @Override public void spawnParticles(float sx, float sy, int kind) { SeedlingStoryView.this.spawnParticles(sx, sy, kind); }
            @Override public void playMusic(BaMiaoStoryEngine.Music music) { audio.playMusic(music); }
        });
        figureDrawer = (canvas, cx, cy, scale, time) -> drawFlower(canvas, cx, cy, scale, time);
        // Stored state is loaded first so that a stage given by name can then overwrite the stored
        // stage.
        storage.loadState(engine);
        if (savedStage != null && !savedStage.isEmpty()) {
            try {
                // Upper-casing with Locale.US keeps the mapping to enum names fixed whatever the
                // device language; a name that matches no stage throws and is ignored, leaving the
                // loaded stage in place.
                BaMiaoStoryEngine.Stage stage = BaMiaoStoryEngine.Stage.valueOf(
                        savedStage.toUpperCase(Locale.US));
                engine.stage = stage;
                // Jumping into WILTED sets full darkness at once, and jumping into END sets
                // progress and target to 1, so the scene already looks as those stages expect.
                if (stage == BaMiaoStoryEngine.Stage.WILTED) engine.darkness = 1f;
                if (stage == BaMiaoStoryEngine.Stage.END) {
                    engine.smoothedProgress = 1f;
                    engine.growTarget = 1f;
                }
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Called on every path, so the stage in effect, stored or named, is started again from its
        // beginning.
        engine.replayStage();
    }

    /**
     * Lays out five columns 65 units apart around the center: index % 5 minus 2 gives -2 to 2, so
     * index 7 gives 0 and sits in the middle column.
     */
    private static float colorCircleX(float sw, int index) {
        return sw * 0.5f + ((index % 5) - 2) * 65f;
    }

    /**
     * Indices below 5 go in the upper row and all others in the lower row, 80 units further down.
     */
    private static float colorCircleY(float sh, int index) {
        return sh - (index < 5 ? topRowOffset : bottomRowOffset);
    }

    /**
     * Expired particles are removed before moving, so a dead spark is never drawn; gravity of 85
     * units per second squared is added to the vertical speed after the position step.
     */
    private void updateParticles(float dt) {
        for (Iterator<Particle> it = particles.iterator(); it.hasNext();) {
            Particle p = it.next();
            p.life -= dt;
            if (p.life <= 0) {it.remove(); continue;}
            p.x += p.vx * dt;
            p.y += p.vy * dt;
            p.vy += 85f * dt;
        }
    }

    /**
     * Weed positions come from the engine's random seed, so they stay put across frames, and
     * drawing and touch hit-testing use the same spots.
     */
    private float weedX(int index, float sw) {
        return GrassJitter.scaledX(index, sw, engine.randomSeed);
    }

    private float weedY(int index, float sh) {
        return GrassJitter.scaledY(index, sh, engine.randomSeed);
    }

    /**
     * sx and sy are fractions of the design width and height; kind 0 and 1 pick their own palettes
     * and any other value falls to the third.
     */
    private void spawnParticles(float sx, float sy, int kind) {
        float x = sx * layout.scaledWidth;
        float y = sy * layout.scaledHeight;
        int[] colors = kind == 0 ? new int[]{0xFFFFD881, 0xFFFFA3CA, 0xFFFFFFFF}
                : kind == 1 ? new int[]{0xFF8BD8E8, 0xFFB9F1B3, 0xFFFFFFFF}
                : new int[]{0xFFFFE387, 0xFFFFF9BD, 0xFF9AE59F};
        int count = 30;
        for (int i = 0; i < count; i++) {
            float angle = (float) (random.nextFloat() * Math.PI * 2.0);
            // Speed is 55 plus 0 to 134, so 55 to 189 units per second, and the vertical speed
            // gets an extra 25 upward.
            float speed = 55f + random.nextInt(135);
            Particle particle = new Particle();
            particle.x = x;
            particle.y = y;
            particle.vx = (float) Math.cos(angle) * speed;
            particle.vy = (float) Math.sin(angle) * speed - 25f;
            // Each spark lives 0.45 to 1.05 seconds and is 3 to 7 units in radius at birth.
            particle.life = 0.45f + random.nextFloat() * 0.6f;
            particle.maxLife = particle.life;
            particle.size = 3f + random.nextFloat() * 4f;
            particle.color = colors[i % colors.length];
            particles.add(particle);
        }
        // Caps the list at 200 by dropping the oldest sparks at the front; with 190 present, a
        // burst of 30 makes 220 and the first 20 are removed.
        if (particles.size() > 200) particles.subList(0, particles.size() - 200).clear();
    }

    /**
     * Draws the painting card, and during COLORING the large flower, the ten color circles and the
     * start button; AWAKEN reuses it with a falling alpha to fade the card out.
     */
    private void drawColoringScene(Canvas canvas, float sw, float sh, float time, float alpha) {
        if (alpha <= 0.01f) return;
        canvas.save();
        // The layer alpha never drops below 1, so a faded card still goes through the layer path
        // rather than being skipped here; near-zero alpha is instead caught by the early return
        // above.
        canvas.saveLayerAlpha(0, sh * 0.16f, sw, sh, Math.max(1, (int) (255 * alpha)), Canvas.ALL_SAVE_FLAG);
        SceneArt.drawFilledRoundRect(canvas, paint, sw * 0.09f, sh * 0.20f, sw * 0.91f, sh * 0.66f, 30f, 0xEFFFFFF1);
        SceneArt.drawFilledRoundRect(canvas, paint, sw * 0.11f, sh * 0.22f, sw * 0.89f, sh * 0.64f, 27f, 0x7FFFFFFF);
        if (engine.stage == BaMiaoStoryEngine.Stage.COLORING) {
            SceneArt.drawFigure(canvas, paint, sw * 0.5f, sh * 0.59f, 2.25f, engine.colors, time, true, 0f, 0f, 0f, 0f, 0f);
            for (int colorIndex = 0; colorIndex < BaMiaoStoryEngine.COLORS.length; colorIndex++) {
                float cx = colorCircleX(sw, colorIndex);
                float cy = colorCircleY(sh, colorIndex);
                boolean selected = colorIndex == engine.selectedColor;
                // Each circle is a 28-unit white or faint ring behind a 22-unit dot of its color;
                // the selected one also gets a purple outline at radius 28.
                SceneArt.drawDot(canvas, paint, cx, cy, 28f, selected ? 0xFFFDFDFF : 0x99FFFFFF);
                SceneArt.drawDot(canvas, paint, cx, cy, 22f, BaMiaoStoryEngine.COLORS[colorIndex]);
                if (selected) {
                    SceneArt.setStrokePaint(paint, 0xFF9F67AC, 3.3f);
                    canvas.drawCircle(cx, cy, 28f, paint);
                }
            }
            drawStartButton(canvas, sw, sh, time);
        }
        canvas.restore();
    }

    /**
     * Draws the nine field plants and a row of small border flowers; alpha below 0.995 fades them
     * through a layer, and showCenterFlower leaves slot 7 out because AWAKEN draws that flower
     * itself while it moves into place.
     */
    private void drawFieldScene(Canvas canvas, float sw, float sh, float time, float alpha, boolean showCenterFlower) {
        if (alpha <= 0.01f) return;
        if (alpha < 0.995f) canvas.saveLayerAlpha(0, sh * 0.39f, sw, sh * 0.93f, Math.max(1, (int) (255 * alpha)), Canvas.ALL_SAVE_FLAG);
        // Plants other than the child's flower use these fixed greens instead of the painted
        // colors.
        int[] fallback = new int[]{0xFF8BD270, 0xFF5BBF80, 0xFF89D56C, 0xFF70C994};
        // Slot 7 holds the child's own colored flower.
        int flowerSlot = 7;
        for (int slot = 0; slot < 9; slot++) {
            if (showCenterFlower && slot == flowerSlot) continue;
            float x = SceneArt.getSlotX(slot, sw);
            float y = SceneArt.getSlotY(slot, sh);

            float levelScale = SceneArt.getSlotScale(slot);
            boolean center = slot == flowerSlot;
            float growCount = engine.flowerScales[slot];
            float darkness = engine.darkness;
            float progress = engine.growTarget;
            if (engine.stage == BaMiaoStoryEngine.Stage.REWIND) {
                // During REWIND each plant's growth shrinks toward zero over the first four
                // seconds of the stage.
                growCount *= 1f - BaMiaoStoryEngine.smoothstep(engine.stageTime / 4f);
            }
            // Only the plant the finger is currently pulling gets the hold amount; every other
            // slot gets 0.
            float pulledSeed = engine.touching && engine.selectedSlot == slot && engine.stage == BaMiaoStoryEngine.Stage.PULL ? engine.pullHold : 0f;
            // The current pull target glows at 0.42 plus 0.58 of the engine pulse; all others get
            // no glow.
            float targetGlow = engine.stage == BaMiaoStoryEngine.Stage.PULL && slot == engine.currentPullTarget() ? 0.42f + engine.pulse * 0.58f : 0f;

            SceneArt.drawFigure(canvas, paint, x, y, levelScale, center ? engine.colors : fallback, time, center, growCount, darkness, progress, pulledSeed, targetGlow * alpha);
        }
        for (int i = 0; i < 6; i++) {
            // Six border flowers start at 9% of the width and step 15% apart, with every second
            // one 1.8% of the height lower.
            float x = sw * (0.09f + i * 0.15f);
            float y = sh * (0.88f + (i % 2) * 0.018f);
            SceneArt.drawFlower(canvas, paint, x, y, 0.72f, time);
        }
        if (alpha < 0.995f) canvas.restore();
    }

    private void drawStageOverlay(Canvas canvas, float sw, float sh, float time) {
        switch (engine.stage) {
            case WEEDS:
                for (int i = 0; i < 3; i++) {
                    // A set bit in weedMask means that weed has been removed, so it is not drawn.
                    if ((engine.weedMask & (1 << i)) != 0) continue;
                    float x = weedX(i, sw);
                    float y = weedY(i, sh);
                    // The weed under the finger rises by 0.55 of the upward drag, capped at 36; an
                    // upward drag of 40 lifts it 22.
                    float lift = engine.touching && engine.selectedSlot == i ? Math.min(36f, Math.max(0f, touchDownY - lastTouchY) * 0.55f) : 0f;
                    SceneArt.drawGrassWithLift(canvas, paint, x, y, time, true, lift);
                }
                break;
            case WATER:
                for (int waterSlot = 0; waterSlot < 9; waterSlot++) {
                    float waterX = SceneArt.getSlotX(waterSlot, sw);
                    float waterY = SceneArt.getSlotY(waterSlot, sh);

                    // Watered slots show a drop; the slot the engine wants next shows an outline
                    // instead, and other slots show nothing.
                    if ((engine.waterMask & (1 << waterSlot)) != 0) {
                        SceneArt.drawDot(canvas, paint, waterX + 17f, waterY - 8f, 6.3f, 0xB66FCFEB);
                        SceneArt.drawDot(canvas, paint, waterX + 15f, waterY - 11f, 2f, 0xEEFFFFFF);
                    } else if (waterSlot == engine.nextWaterSlot()) {
                        SceneArt.setStrokePaint(paint, 0xA9FFF3B4, 3.2f);
                        canvas.drawOval(waterX - 37f, waterY - 95f, waterX + 37f, waterY + 16f, paint);
                    }
                }
                // The can follows the finger while dragged, otherwise it rests near the lower
                // right corner where touch-down looks for it.
                float catX = dragging ? dragX : sw * 0.86f;
                float catY = dragging ? dragY : sh * 0.91f;
                if (!dragging && engine.pourTimer > 0f && engine.lastWaterIndex >= 0) {
                    float targetX = SceneArt.getSlotX(engine.lastWaterIndex, sw);
                    float targetY = SceneArt.getSlotY(engine.lastWaterIndex, sh);
                    // Moves the can over the watered plant and back while the pour timer runs down.
                    float ready = BaMiaoStoryEngine.smoothstep((1.65f - engine.pourTimer) / 0.24f);
                    // ready rises as the timer first falls below 1.65 over 0.24 seconds and left
                    // falls over its last 0.45 seconds, so their product carries the can out to
                    // the plant and back.
                    float left = 1f - BaMiaoStoryEngine.smoothstep((0.45f - engine.pourTimer) / 0.45f);
                    float pour = ready * left;
                    catX = SceneArt.lerp(catX, targetX + 48f, pour);
                    catY = SceneArt.lerp(catY, targetY - 78f, pour);
                }
                canvas.save();
                if (!dragging && engine.pourTimer > 0f) canvas.rotate(-12f, catX, catY);
                SceneArt.drawWateringCan(canvas, paint, catX, catY, time);
                canvas.restore();
                if (engine.pourTimer > 0f && engine.lastWaterIndex >= 0) {
                    float targetX = SceneArt.getSlotX(engine.lastWaterIndex, sw);
                    float targetY = SceneArt.getSlotY(engine.lastWaterIndex, sh);
                    for (int i = 0; i < 13; i++) {
                        // Multiply and remainder bind left to right, so this takes the fractional
                        // part of pourTimer times 6 and shifts all 13 drops down by it, making
                        // them stream over an 85-unit fall.
                        float progress = (i + engine.pourTimer * 6f % 1f) / 13f;
                        SceneArt.drawDot(canvas, paint, targetX + ((i * 7) % 25) - 12f, targetY - 88f + progress * 85f, 3.7f, 0xB66CD4F9);
                    }
                    // The ripple grows from 0 to 31 units as the timer runs from 1.65 down to 0.
                    float waveSize = (1.65f - engine.pourTimer) * 31f / 1.65f;
                    SceneArt.drawDot(canvas, paint, targetX, targetY, waveSize, 0x44C2E3FF);
                }
                break;
            case DAYS:
                // The sun hint is shown only between growth steps and only while fewer than three
                // steps are done.
                if (engine.growTimer == 0f && engine.growCount < 3) {
                    // Brightness moves the sun: at 0 it sits at 80% width and 12% height, at 1 at
                    // 24% width and 36% height; touch-up repeats this formula to test where the
                    // gesture began.
                    float moodX = sw * (0.80f - 0.56f * engine.brightness);
                    float moodY = sh * (0.12f + engine.brightness * 0.24f);
                    float pulseRadius = 58f + (float) Math.sin(time * 3.7f) * 5f;
                    SceneArt.drawDot(canvas, paint, moodX, moodY, pulseRadius, 0x24FFEB9D);
                    SceneArt.setStrokePaint(paint, 0xBBFFF6CE, 3.8f);
                    canvas.drawCircle(moodX, moodY, pulseRadius, paint);
                    if (daysTouched) {
                        float distance = (float) Math.hypot(lastTouchX - touchDownX, lastTouchY - touchDownY);
                        // The arc sweeps 55 degrees plus 2.4 per unit dragged, capped at 330, so a
                        // 50-unit drag shows 175 degrees.
                        canvas.drawArc(moodX - pulseRadius, moodY - pulseRadius, moodX + pulseRadius, moodY + pulseRadius, -90f, Math.min(330f, 55f + distance * 2.4f), false, paint);
                    }
                }
                break;
            case REWIND:
                float progress = engine.stageTime / 4.7f;
                SceneArt.setStrokePaint(paint, 0x99FFF2A8, 5f);
                // The start angle turns 900 degrees, two and a half turns, over 4.7 seconds of the
                // stage.
                canvas.drawArc(sw * 0.31f, sh * 0.22f, sw * 0.69f, sh * 0.45f, 900f * progress, 260f, false, paint);
                for (int star = 0; star < 14; star++) {
                    double angle = 2f * time + star * 6.28318f / 14f;
                    SceneArt.drawDot(canvas, paint, sw * 0.5f + (float) Math.cos(angle) * sw * 0.19f,
                            sh * 0.36f + (float) Math.sin(angle) * 75f, 2 + star % 3, 0xBBFFF6C8);
                }
                break;
            case WILTED:
                if (engine.canRewind()) {
                    // The rewind button is centered 82 units above the bottom; touch handling
                    // tests the same point with a 65-unit radius.
                    float cx = sw * 0.5f;
                    float cy = sh - 82f;
                    SceneArt.drawDot(canvas, paint, cx, cy, 47f, 0xADFFFFFF);
                    SceneArt.drawDot(canvas, paint, cx, cy, 38f, 0xFFFFD57E);
                    SceneArt.setStrokePaint(paint, 0xFF9772AE, 6f);
                    canvas.drawArc(cx - 21f, cy - 21f, cx + 21f, cy + 21f, 46f, 285f, false, paint);
                    Path arrow = new Path();
                    arrow.moveTo(cx - 22f, cy - 12f);
                    arrow.lineTo(cx - 29f, cy - 30f);
                    arrow.lineTo(cx - 9f, cy - 26f);
                    arrow.close();
                    SceneArt.setFillPaint(paint, 0xFF9772AE);
                    canvas.drawPath(arrow, paint);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Paints one recording frame in design units: sky, the full field and figures, without the
     * layout transform, overlays, particles or menu.
     */
    private void drawShareFrame(Canvas canvas) {
        float sw = layout.scaledWidth;
        float sh = layout.scaledHeight;
        float time = engine.elapsedTime;
        canvas.save();
        SceneArt.drawSkyScene(canvas, paint, sw, sh, engine.brightness, time, engine.darkness);
        drawFieldScene(canvas, sw, sh, time, 1f, false);
        drawCharacter(canvas, sw, sh, time);
        canvas.restore();
    }

    /**
     * Places the main figure by stage and, in the last three stages, a second figure; stages not
     * named keep the resting spot at 14% width and 80% height.
     */
    private void drawCharacter(Canvas canvas, float sw, float sh, float time) {
        BaMiaoStoryEngine.Stage stage = engine.stage;
        float x = sw * 0.14f;
        float y = sh * 0.80f;
        float scale = 1.03f;
        float portraitAlpha = 1f;
        boolean walking = false;
        float centerX = SceneArt.getCenterX(sw);
        float centerY = SceneArt.getBaselineY(sh);
        if (stage == BaMiaoStoryEngine.Stage.FARMER) {
            float t = BaMiaoStoryEngine.smoothstep(engine.stageTime / 2.3f);
            // In FARMER the figure walks in from 45 units left of the screen over 2.3 seconds and
            // fades in over the first 0.9.
            x = SceneArt.lerp(-45f, x, t);
            walking = engine.stageTime < 2.3f;
        } else if (stage == BaMiaoStoryEngine.Stage.EVENING) {
            // In EVENING the figure waits 2.1 seconds, then walks over 4.3 seconds to the field's
            // center while shrinking from 1.03 to 0.55.
            float t = BaMiaoStoryEngine.smoothstep((engine.stageTime - 2.1f) / 4.3f);
            x = SceneArt.lerp(x, centerX, t);
            y = SceneArt.lerp(y, centerY, t);
            scale = SceneArt.lerp(1.03f, 0.55f, t);
            walking = engine.stageTime < 2.1f || (t > 0.001f && t < 0.999f);
        } else if (stage == BaMiaoStoryEngine.Stage.WILTED) {
            x = centerX;
            y = centerY;
            scale = 0.55f;
        } else if (stage == BaMiaoStoryEngine.Stage.REWIND) {
            // REWIND plays the evening walk backwards over 4.5 seconds.
            float t = BaMiaoStoryEngine.smoothstep(engine.stageTime / 4.5f);
            x = SceneArt.lerp(centerX, x, t);
            y = SceneArt.lerp(centerY, 0.80f * sh, t);
            scale = SceneArt.lerp(0.55f, 1.03f, t);
            walking = t > 0.001f && t < 0.99f;
        }
        if (stage == BaMiaoStoryEngine.Stage.FARMER) {
            portraitAlpha = BaMiaoStoryEngine.smoothstep(engine.stageTime / 0.9f);
        }
        int saveCount = -1;
        if (portraitAlpha < 1f) {
            // The faded layer only spans this box around the figure, so anything drawn outside it
            // is clipped while the fade runs.
            saveCount = canvas.saveLayerAlpha(x - 80, y - 200, x + 80, y + 40,
                    Math.max(1, (int) (portraitAlpha * 255)), Canvas.ALL_SAVE_FLAG);
        }
        // The expression code is picked by stage and passed straight to the portrait drawing.
        int emotion = stage == BaMiaoStoryEngine.Stage.WILTED ? 2
                : stage == BaMiaoStoryEngine.Stage.EVENING ? 1
                : stage == BaMiaoStoryEngine.Stage.END || stage == BaMiaoStoryEngine.Stage.DAYS ? 3
                : stage == BaMiaoStoryEngine.Stage.PULL ? 4
                : 0;
        float aura = stage == BaMiaoStoryEngine.Stage.EVENING ? 1f : 0f;
        SceneArt.drawPortraitVariant(canvas, paint, x, y, scale, time, true, walking,
                engine.hatTimer, aura, emotion);
        if (saveCount >= 0) canvas.restore();
        if (stage == BaMiaoStoryEngine.Stage.WILTED || stage == BaMiaoStoryEngine.Stage.REWIND
                || stage == BaMiaoStoryEngine.Stage.END) {
            // The second figure moves between the field's center and a far point at 74% width: out
            // during WILTED and END, back in during REWIND.
            float farX = sw * 0.74f;
            float farY = sh * 0.78f;
            float catX = farX;
            float catY = farY;
            if (stage == BaMiaoStoryEngine.Stage.WILTED) {
                float t = BaMiaoStoryEngine.smoothstep(engine.stageTime / 2.2f);
                catX = SceneArt.lerp(centerX, farX, t);
                catY = SceneArt.lerp(centerY, farY, t);
            }
            if (stage == BaMiaoStoryEngine.Stage.REWIND) {
                float t = BaMiaoStoryEngine.smoothstep(engine.stageTime / 4.3f);
                catX = SceneArt.lerp(farX, centerX, t);
                catY = SceneArt.lerp(farY, centerY, t);
            }
            walking = stage == BaMiaoStoryEngine.Stage.WILTED && engine.stageTime < 2.2f
                    || stage == BaMiaoStoryEngine.Stage.REWIND && engine.stageTime < 4.3f;
            if (stage == BaMiaoStoryEngine.Stage.END) {
                float t = BaMiaoStoryEngine.smoothstep(engine.stageTime / 1.8f);
                catX = SceneArt.lerp(centerX, farX, t);
                catY = SceneArt.lerp(centerY, farY, t);
                walking = t < 0.999f;
            }
            // Once REWIND has run 4.3 seconds the second figure has reached the center and is no
            // longer drawn.
            if (stage != BaMiaoStoryEngine.Stage.REWIND || engine.stageTime < 4.3f) {
                SceneArt.drawPortraitVariant(canvas, paint, catX, catY, 0.72f, time, false, walking,
                        0f, 0f, stage == BaMiaoStoryEngine.Stage.WILTED ? 1
                                : stage == BaMiaoStoryEngine.Stage.END ? 3 : 0);
            }
        }
    }

    private void drawParticles(Canvas canvas) {
        for (Particle particle : particles) {
            // Radius and alpha both scale with the life left, so a spark at half life is half size
            // and half as opaque.
            SceneArt.drawDot(canvas, paint, particle.x, particle.y, particle.size * particle.life / particle.maxLife, withAlpha(particle.color, particle.life / particle.maxLife));
        }
    }

    /**
     * Draws the start button once the flower is painted, fading in, rising 13 units and scaling up
     * as celebrationProgress goes from 0 to 1.
     */
    private void drawStartButton(Canvas canvas, float sw, float sh, float time) {
        if (!engine.painted || celebrationProgress <= 0.001f) return;
        float reveal = BaMiaoStoryEngine.smoothstep(celebrationProgress);
        float cx = sw * 0.5f;
        float cy = sh - badgeOffsetY;
        float width = cardWidth(sw);
        float height = 61f;
        // The sine term is zero at both ends of the reveal and adds at most 0.07 at its midpoint,
        // giving a small overshoot.
        float bounce = 0.86f + reveal * 0.14f + (float) Math.sin(celebrationProgress * Math.PI) * 0.07f;
        float shimmer = 1f + 0.01f * reveal * (float) Math.sin(time * 2.5f);
        int alpha = Math.max(1, Math.min(255, Math.round(255 * reveal)));
        // The layer is padded 24 units around the button so the shadow and glow dots are not
        // clipped.
        int saved = canvas.saveLayerAlpha(cx - width / 2 - 24, cy - height / 2 - 24,
                cx + width / 2 + 24, cy + height / 2 + 24, alpha, Canvas.ALL_SAVE_FLAG);
        // After this translate the button is drawn around the origin, which is why the cached
        // gradient depends only on the width.
        canvas.translate(cx, cy + (1f - reveal) * 13f);
        canvas.scale(bounce * shimmer, bounce * shimmer);
        // A held press shrinks the button slightly as touch feedback.
        if (pressed) canvas.scale(0.965f, 0.965f);
        float left = -width / 2;
        float top = -height / 2;
        SceneArt.drawFilledRoundRect(canvas, paint, left + 1, top + 7, left + width + 1, top + height + 8, 30f, 0x2854475B);
        SceneArt.drawFilledRoundRect(canvas, paint, left - 4, top - 4, left + width + 4, top + height + 4, 34f, 0xEEFFFFFF);
        if (gradient == null || gradientWidth != width) {
            gradient = new LinearGradient(left, top, left + width, top + height,
                    0xFFFF956A, 0xFFFFC968, Shader.TileMode.CLAMP);
            gradientWidth = width;
        }
        SceneArt.setFillPaint(paint, 0xFFFFFFFF);
        paint.setShader(gradient);
        canvas.drawRoundRect(left, top, left + width, top + height, 30f, 30f, paint);
        // The shader is cleared at once because the same paint is shared by all later drawing.
        paint.setShader(null);
        SceneArt.drawFilledRoundRect(canvas, paint, left + 13, top + 7, left + width - 13,
                top + 14, 4f, 0x57FFFFFF);
        SceneArt.drawDot(canvas, paint, left + 30, -2f, 8.0f + (float) Math.sin(time * 2.8f) * 1.2f, 0xD9FFF8E1);
        SceneArt.drawDot(canvas, paint, left + 48, -15f, 3f, 0xC7FFFFFF);
        SceneArt.drawDot(canvas, paint, left + width - 31, 0f, 18f, 0x62FFFFFF);
        // Arrow icon inside the circle at the right end of the button.
        SceneArt.setStrokePaint(paint, 0xFF9D696A, 3.6f);
        canvas.drawLine(left + width - 38, 0f, left + width - 24, 0f, paint);
        canvas.drawLine(left + width - 30, -7f, left + width - 23, 0f, paint);
        canvas.drawLine(left + width - 23, 0f, left + width - 30, 7f, paint);
        SceneArt.drawLabel(canvas, paint, "开始", -8f, 8.5f, 25f, 0xFF794B51);
        // Restoring to the saved count pops the layer and the translate and scales in one step.
        canvas.restoreToCount(saved);
    }

    private void drawMenu(Canvas canvas, float sw) {
        menu.draw(canvas, sw, audio.isSoundEnabled());
    }

    /**
     * Multiplies the color's own alpha by the clamped factor: a fully opaque color at 0.5 becomes
     * alpha 127 after truncation.
     */
    private static int withAlpha(int color, float alpha) {
        return ((int) (Color.alpha(color) * SceneArt.clamp01(alpha)) << 24) | (color & 0x00FFFFFF);
    }

    /**
     * The button is three quarters of the width, never more than 285: width 360 gives 270, width
     * 400 gives 285.
     */
    private static float cardWidth(float sw) {
        return Math.min(sw * 0.75f, 285f);
    }

    /**
     * Uses the same visibility test as drawing, so an unseen button can't be pressed; the hit box
     * is 10 units wider and taller than the 61-unit button on each side.
     */
    private boolean isOverCard(float x, float y, float sw, float sh) {
        if (engine.stage != BaMiaoStoryEngine.Stage.COLORING || !engine.painted || celebrationProgress <= 0.001f) return false;
        return Math.abs(x - sw * 0.5f) <= cardWidth(sw) * 0.5f + 10f && Math.abs(y - (sh - 62f)) <= 40.5f;
    }

    /**
     * Supplied to the ending celebration as its figure drawer: the child's flower at full growth.
     */
    private void drawFlower(Canvas canvas, float x, float y, float baseScale, float time) {
        SceneArt.drawFigure(canvas, paint, x, y, baseScale, engine.colors, time, true, 0f, 0f, 1f, 0f, 0f);
    }

    /**
     * Runs after being posted; if the view went inactive meanwhile it does nothing but clear
     * finishPosted so a later active frame can post it again.
     */
    private void finishActivity() {
        if (active) {
            Context context = getContext();
            if (context instanceof Activity && !((Activity) context).isFinishing()) ((Activity) context).finish();
        } else {
            finishPosted = false;
        }
    }

    /**
     * Final shutdown: the celebration is disposed and audio released, so the view should not be
     * resumed after this.
     */
    void stop() {
        active = false;
        celebration.dispose();
        audio.release();
    }

    void pause() {
        active = false;
        celebration.onHide();
        audio.suspend();
    }

    void resume() {
        active = true;
        // Clearing the frame time makes the first frame after resume use a step of 0 instead of
        // the paused gap.
        lastFrameTime = 0L;
        celebration.onShow();
        audio.resume();
        // Needed because onDraw stops requesting frames while inactive.
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // The step is capped at 0.046 seconds, so a long stall moves the story on by at most that
        // much in one frame.
        float dt = lastFrameTime == 0L ? 0f : Math.min(0.046f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;

        if (active) {
            engine.update(dt);
            // The reveal only builds while the painted flower is on the coloring stage; anywhere
            // else it resets to zero and any held press is dropped.
            if (engine.stage == BaMiaoStoryEngine.Stage.COLORING && engine.painted) {
                celebrationProgress = Math.min(1f, celebrationProgress + dt / celebrateDuration);
            } else {
                celebrationProgress = 0f;
                pressed = false;
            }
            updateParticles(dt);
            // The celebration is started and advanced on every END frame, using whether the END
            // line has finished and whether audio is still playing.
            if (engine.stage == BaMiaoStoryEngine.Stage.END) {
                celebration.start();
                celebration.advance(dt, audio.isLineDone(BaMiaoCopy.Line.END), audio.isAudioBusy());
            }
        }

        float sw = layout.scaledWidth;
        float sh = layout.scaledHeight;
        float time = engine.elapsedTime;

        canvas.save();
        canvas.translate(layout.getOffsetX(), layout.getOffsetY());
        canvas.scale(layout.getScale(), layout.getScale());

        SceneArt.drawSkyScene(canvas, paint, sw, sh, engine.brightness, time, engine.darkness);
        BaMiaoStoryEngine.Stage stage = engine.stage;
        if (stage == BaMiaoStoryEngine.Stage.COLORING) {
            drawColoringScene(canvas, sw, sh, time, 1f);
        } else if (stage == BaMiaoStoryEngine.Stage.AWAKEN) {
            // In AWAKEN the handover starts 1.25 seconds in and takes 2.7 seconds, crossfading the
            // card out and the field in by the same t.
            float t = BaMiaoStoryEngine.smoothstep((engine.stageTime - 1.25f) / 2.7f);
            drawColoringScene(canvas, sw, sh, time, 1f - t);
            drawFieldScene(canvas, sw, sh, time, t, true);
            // The colored flower shrinks from the canvas into its field slot.
            float bigX = sw * 0.5f;
            float bigY = sh * 0.59f;
            float smallX = SceneArt.getSlotX(7, sw);
            float smallY = SceneArt.getSlotY(7, sh);
            float fx = SceneArt.lerp(bigX, smallX, t);
            float fy = SceneArt.lerp(bigY, smallY, t);
            // The flower moves from the card's center at scale 2.25 to slot 7 at that slot's
            // scale.
            float sc = SceneArt.lerp(2.25f, SceneArt.getSlotScale(7), t);
            SceneArt.drawFigure(canvas, paint, fx, fy, sc, engine.colors, time, true, 0f, 0f, 0f, 0f, 0f);
            for (int sparkle = 0; sparkle < 9; sparkle++) {
                double angle = time * 0.8f + sparkle * 3.1415927f * 2f / 9f;
                // Nine sparkles circle the moving flower; their orbit shrinks from 58 to 40 units
                // and their size from 3 or 4 to zero as t reaches 1.
                float radius = 18f * (1f - t) + 40f;
                SceneArt.drawDot(canvas, paint, fx + (float) Math.cos(angle) * radius,
                        fy - 105f + (float) Math.sin(angle) * 33f, (sparkle % 2 + 3) * (1f - t), 0xAAFFF0A0);
            }
        } else {
            // Field, figures and overlay are drawn in this order so figures sit above plants and
            // the stage overlay above both.
            drawFieldScene(canvas, sw, sh, time, 1f, false);
            drawCharacter(canvas, sw, sh, time);
            drawStageOverlay(canvas, sw, sh, time);
        }

        drawParticles(canvas);
        // The menu is hidden during END, matching touch-down, which ignores all touches in that
        // stage.
        if (stage != BaMiaoStoryEngine.Stage.END) drawMenu(canvas, sw);
        if (engine.stage == BaMiaoStoryEngine.Stage.END) {
            celebration.drawCelebration(canvas, paint, sw, sh, time, figureDrawer);
        }
        canvas.restore();

        // Recording needs a laid-out view; the idle flag passed is true only when no pull, can
        // drag or sun gesture is in progress.
        if (active && storyMemory != null && getWidth() > 0 && getHeight() > 0) {
            storyMemory.capture(engine.stage.name(), engine.stageTime,
                    engine.pullCount, !engine.touching && !dragging && !daysTouched,
                    layout.scaledWidth, layout.scaledHeight, this::drawShareFrame);
        }

        // When the celebration ends the activity finishes on a posted runnable instead of inside
        // drawing.
        if (active && celebration.isFinished() && !finishPosted) {
            finishPosted = true;
            post(this::finishActivity);
        }
        // Keeps the frame loop going only while active and attached to a window.
        if (active && getWindowToken() != null) postInvalidateOnAnimation();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        // Recomputes the screen-to-design mapping that every drawing and touch step relies on.
        layout.setScreenSize(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are converted to design coordinates so the hit tests use the same numbers as the
        // drawing code.
        float x = layout.toDesignX(event.getX());
        float y = layout.toDesignY(event.getY());
        float sw = layout.scaledWidth;
        float sh = layout.scaledHeight;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touch-down clears all gesture state from the previous touch before stage
                // handling.
                touchDownX = x;
                touchDownY = y;
                lastTouchX = x;
                lastTouchY = y;
                wiltTouched = false;
                dragging = false;
                daysTouched = false;
                gestureConsumed = false;
                pressed = false;
                if (engine.stage == BaMiaoStoryEngine.Stage.END) return true;

                // The menu gets the first chance at a touch; if it takes it, stage handling is
                // skipped for the whole gesture.
                if (menu.beginPress(x, y, sw)) { invalidate(); return true; }

                if (engine.stage == BaMiaoStoryEngine.Stage.COLORING) pressed = isOverCard(x, y, sw, sh);
                switch (engine.stage) {
                    case WEEDS:
                        for (int i = 0; i < 3; i++) {
                            float gx = weedX(i, sw);
                            float gy = weedY(i, sh);
                            // Each weed is hit-tested 21 units above its base within 55 units; the
                            // first weed in range wins.
                            if (Math.hypot(x - gx, y - (gy - 21f)) < 55f) {
                                engine.beginWeed(i, y);
                                break;
                            }
                        }
                        break;
                    case WATER:
                        // The can can be picked up only while watering is unfinished and only
                        // within 87 units of its resting spot.
                        if (!engine.waterDone && Math.hypot(x - sw * 0.86f, y - sh * 0.91f) < 87f) {
                            dragging = true;
                            dragX = x;
                            dragY = y;
                        }
                        break;
                    case WILTED:
                        wiltTouched = engine.canRewind() && Math.hypot(x - sw * 0.5f, y - (sh - 82f)) < 65f;
                        break;
                    case DAYS:
                        // A sun gesture counts only in the upper 52% of the screen and only
                        // between growth steps.
                        if (engine.growCount < 3 && engine.growTimer == 0f && y < sh * 0.52f) {
                            daysTouched = true;
                        }
                        break;
                    case PULL:
                        // The engine receives -1 when no plant head is close enough.
                        int selectedSlot = findNearestSlot(x, y, sw, sh);
                        engine.beginPull(selectedSlot, y);
                        break;
                    default:
                        break;
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                if (menu.isPressed()) {
                    menu.updatePressTarget(x, y, sw);
                    invalidate();
                    return true;
                }
                lastTouchX = x;
                lastTouchY = y;
                // Sliding off the start button cancels the press, and sliding back does not
                // restore it.
                if (pressed && !isOverCard(x, y, sw, sh)) pressed = false;
                if (engine.stage == BaMiaoStoryEngine.Stage.PULL) engine.updatePull(y);
                if (dragging) {
                    dragX = x;
                    dragY = y;
                }
                invalidate();
                return true;

            case MotionEvent.ACTION_CANCEL:
                // Cancel drops any pull, drag, sun gesture, button press and menu press without
                // applying them.
                engine.touching = false;
                engine.pullHold = 0f;
                dragging = false;
                daysTouched = false;
                pressed = false;
                menu.reset();
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
                if (menu.isPressed()) {
                    // Menu result 1 leaves the activity, 2 toggles sound and 3 replays the pending
                    // line; 0 does nothing.
                    int action = menu.endPress(x, y, sw);
                    if (action != 0) {
                        performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY);
                        if (action == 1) ((Activity) getContext()).finish();
                        else if (action == 2) audio.toggleSound();
                        else if (action == 3) audio.replayPending();
                    }
                    performClick(); invalidate(); return true;
                }

                switch (engine.stage) {
                    case PULL: engine.updatePull(y); engine.releasePull(); break;
                    case COLORING:
                        // The start button fires only if the press began on it and also ends on
                        // it.
                        boolean startPress = pressed && isOverCard(x, y, sw, sh);
                        pressed = false;
                        if (startPress) {
                            // Clears the recording so it restarts from the awakening.
                            if (storyMemory != null) storyMemory.reset();
                            engine.startAwakening();
                        } else {
                            // Color circles are hit within 33 units, a little beyond their drawn
                            // 28-unit ring.
                            for (int i = 0; i < 10; i++) {
                                if (Math.hypot(x - colorCircleX(sw, i), y - colorCircleY(sh, i)) < 33f) {
                                    engine.selectColor(i); performClick(); invalidate(); return true;
                                }
                            }
                            float cx = sw * 0.5f;
                            float cy = sh * 0.47f;
                            // Quadrant of the big flower: top-left 2, bottom-left 0, top-right 3, bottom-right 1.
                            if (Math.hypot(x - cx, y - cy) < 126f) {
                                // A touch left of and above the center paints part 2, left and
                                // below part 0, right and above part 3, right and below part 1.
                                engine.paintSlot(x < cx ? (y < cy ? 2 : 0) : (y < cy ? 3 : 1));
                            }
                        }
                        break;
                    // Rewind needs the touch to start and end on the button, and rewinding to
                    // still be allowed at release.
                    case WILTED: if (wiltTouched && engine.canRewind() && Math.hypot(x - sw * 0.5f, y - (sh - 82f)) < 65f) engine.tryRewind(); break;
                    case WEEDS: engine.releaseWeed(y); break;
                    case WATER:
                        if (dragging) {
                            int nearest = findClosestSlot(x, y, sw, sh);
                            // A dropped can waters the closest plant base; the hint line is spoken
                            // only when no plant is in range and the engine refused the pour.
                            if (!engine.pourWater(nearest) && nearest < 0) audio.speakLine(BaMiaoCopy.Line.WATER_NEEDS_ROOT);
                        } else if (Math.hypot(x - touchDownX, y - touchDownY) < 30f) engine.pourWater(findNearestSlot(x, y, sw, sh));
                        dragging = false;
                        break;
                    case DAYS:
                        if (daysTouched) {
                            float moodX = sw * (0.80f - 0.56f * engine.brightness);
                            float moodY = sh * (0.12f + engine.brightness * 0.24f);
                            // The step counts if the gesture started within 92 units of the sun
                            // and moved less than 42, or if it moved more than 28 in any
                            // direction.
                            boolean slowDrag = Math.hypot(touchDownX - moodX, touchDownY - moodY) < 92f
                                    && Math.hypot(x - touchDownX, y - touchDownY) < 42f;
                            boolean downwardSwipe = Math.hypot(x - touchDownX, y - touchDownY) > 28f;
                            if (slowDrag || downwardSwipe) engine.growFlower();
                        }
                        daysTouched = false;
                        break;
                    default:
                        break;
                }
                performClick();
                invalidate();
                return true;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    /**
     * Aims at each plant's head, 58 units times the slot scale above its base, and returns the
     * closest slot only if it lies within 74 units, otherwise -1.
     */
    private int findNearestSlot(float x, float y, float sw, float sh) {
        int result = -1;
        float best = 100000f;
        for (int i = 0; i < 9; i++) {
            float cx = SceneArt.getSlotX(i, sw);
            float cy = SceneArt.getSlotY(i, sh) - SceneArt.getSlotScale(i) * 58f;
            float distance = (float) Math.hypot(x - cx, y - cy);
            if (distance < best) {
                best = distance;
                result = i;
            }
        }
        return best < 74f ? result : -1;
    }

    /**
     * Compares squared distances to each plant's base, so the 66-unit limit is checked as 4356;
     * returns -1 when no base is that close.
     */
    private int findClosestSlot(float x, float y, float sw, float sh) {
        int result = -1;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < 9; i++) {
            float cx = SceneArt.getSlotX(i, sw);
            float cy = SceneArt.getSlotY(i, sh);
            float dx = x - cx;
            float dy = y - cy;
            float distance = dx * dx + dy * dy;
            if (distance < best) {
                best = distance;
                result = i;
            }
        }
        return best < 66f * 66f ? result : -1;
    }
}

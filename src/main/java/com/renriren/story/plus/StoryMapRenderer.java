/*
 * Draws one stage's horizontally scrolling story map and turns touch gestures on it into hero
 * movement and listener callbacks. The shared state is scrollX, the hero's world x. getCameraX
 * derives the view's left edge from scrollX, and toScreenX maps world x to screen x for hit tests.
 * drawBackground paints the backdrop in screen space, then shifts by the camera and draws the
 * track, scenery, story posts, nodes, end icons and sparkles; drawScene draws the hero layer on
 * top. onTouch moves scrollX, flips the facing and fires StoryMapListener callbacks. startReturn
 * and startAdvance begin a timed slide that computeSnapOffset evaluates lazily, and input is
 * refused while isAnimating reports it running.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.MotionEvent;

// Renderer for the main story map where the player walks to story nodes.
final class StoryMapRenderer {
    /**
     * Callbacks fired from onTouch. onScroll fires on each drag event that moves the hero.
     * onScrollStep is throttled by distance and time. onFocusChanged gets only non-negative story
     * indexes. onCharacterTap fires for a tap on the badge. onStoryTap fires for a tap on a Moon
     * Bay lantern. onStageBack and onAdvance fire when a press or drag is released at the ends of
     * the track.
     */
    interface StoryMapListener {
        void onScroll(float scrollX);
        void onScrollStep();
        void onFocusChanged(int storyIndex);
        void onCharacterTap();
        void onStoryTap();
        void onStoryVisit(int storyIndex);
        void onStageBack();
        void onAdvance();
    }

    /**
     * Lower clamp for scrollX in drags and setScrollX, and also the hero's starting position.
     */
    static final float MIN_SCROLL = 110f;
    /**
     * Floor for the world width of worlds that are none of the four flagged ones; see
     * computeWorldWidth.
     */
    static final float TRACK_LENGTH_BASE = 4420f;
    /**
     * Floor for the track length of the unflagged worlds and of the coral world; the other worlds
     * use worldWidth + 250 with no floor.
     */
    static final float MIN_TRACK_LENGTH = 4660f;
    /**
     * Length in milliseconds of the return and advance slide timed by computeSnapOffset.
     */
    private static final long SNAP_DURATION = 1350L;
    /**
     * Per-world path x of each story; getStoryPosition picks a table by world and extends past its
     * end at the last spacing, so a seventh default story lands at 4030 + 670 = 4700.
     */
    static final float[] STORY_X_DEFAULT = { 680f, 1350f, 2020f, 2690f, 3360f, 4030f };
    static final float[] STORY_X_MOON_BAY = { 650f, 1280f, 1910f, 2540f, 3170f, 3800f, 4430f };
    static final float[] STORY_X_PALACE = { 660f, 1290f, 1920f, 2550f, 3180f, 3810f, 4440f };
    static final float[] STORY_X_HORSE_RANCH = { 740f, 1510f };
    /**
     * World x of the Moon Bay lanterns drawn by drawTent and hit-tested by hitTestStory; its
     * length also sizes storyVisited and visitTime, so lantern index i uses slot i of both.
     */
    private static final float[] BOAT_X = { 305f, 2240f, 3510f };
    /**
     * World x of the Moon Bay boats that drawCloudLayers passes to drawBoat.
     */
    private static final float[] CLOUD_X = { 1080f, 1740f, 2990f, 4820f };
    // Horizontal offsets of Moon Bay and Palace story nodes from their path positions.
    private static final float[] STORY_OFFSETS = new float[] {
            184f, 234f, 164f, 228f, 198f, 238f, 180f
    };
    /**
     * Only the application context is kept, so the renderer holds no reference to the caller's own
     * context.
     */
    private final Context context;
    private final ProgressStore progress;
    private final StoryPlusConfig.Stage config;
    /**
     * Draws the hero in drawScene; it gets the facing as a flag rather than through a mirrored
     * canvas.
     */
    private final CompanionTrajectory heroRenderer;
    /**
     * Draws story nodes and heroes for the coral world and the unflagged worlds.
     */
    private final TurtleSprite coralRenderer;
    private final DecorationRenderer moonBayRenderer;
    private final RanchRenderer horseRanchRenderer;
    private final CharacterPainter palaceRenderer;
    /**
     * Draws the world icons at the start (x 144) and the end (worldWidth) of the track.
     */
    private final WorldSceneRenderer characterRenderer = new WorldSceneRenderer();
    /**
     * The four flags compare the same enum field, so at most one is true; when all four are false
     * the unflagged drawing branches and constants apply.
     */
    private final boolean isCoral;
    private final boolean isMoonBay;
    private final boolean isHorseRanch;
    private final boolean isPalace;
    /**
     * Path x of each configured story, computed once in the constructor; drawing and focus checks
     * read this array instead of calling getStoryPosition again.
     */
    private final float[] storyXs;
    private final float worldWidth;
    /**
     * Right end of the drawn track and the upper bound the camera is kept within (trackLength -
     * 420).
     */
    private final float trackLength;
    /**
     * Shared by every drawing helper. setPaintColor resets it before each use, so a stroke style
     * or shader set by one call does not carry into the next helper call.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Visited flags of the Moon Bay lanterns. They are set in onTouch and nothing in this class
     * clears them, so a lantern stays lit for the life of the renderer.
     */
    private final boolean[] storyVisited = new boolean[BOAT_X.length];
    private final long[] visitTime = new long[BOAT_X.length];
    /**
     * Hero position in world units, not a camera offset; the camera is derived from it in
     * getCameraX.
     */
    private float scrollX = MIN_SCROLL;
    /**
     * Vertical extent of the view. It is overwritten by setViewHeight and at the start of
     * drawBackground and drawScene; every y position is a fraction of it.
     */
    private float viewHeight = 840f;
    /**
     * Story whose reveal is playing, or -1 for none; tapStart times both the sparkles and the
     * pop-in scale.
     */
    private int tapStory = -1;
    private long tapStart;
    /**
     * Screen x where the current press began; a badge press becomes a drag after 12 px of movement
     * from here.
     */
    private float touchStartX;
    private float lastTouchX;
    /**
     * Distance scrolled since the last onScrollStep callback.
     */
    private float dragDistance;
    /**
     * Lantern held by the current Moon Bay press, or -1; while it is set, onTouch consumes every
     * event for the lantern tap.
     */
    private int pressedStory = -1;
    private float touchDownX;
    private float touchDownY;
    private long lastStepTime;

    private boolean dragging;
    private boolean pressedOnButton;
    private boolean pressedOnStory;
    private long lastDragTime;
    /**
     * True while the slide started by startReturn or startAdvance runs; computeSnapOffset clears
     * it once SNAP_DURATION has passed.
     */
    private boolean animating;
    private boolean returning;
    private long animStart;
    /**
     * Facing of the hero: a positive value is forwards, anything else backwards.
     */
    private float direction = 1f;
    /**
     * Overshoot collected while dragging left against MIN_SCROLL; releasing with 48 or more
     * triggers onAdvance.
     */
    private float edgeDrag;
    /**
     * Sign of the recent drag run and the distance covered in that sign; they delay turning the
     * hero until a run passes 14 px.
     */
    private int dragDirection;
    private float directionRun;
    // Index of the node currently nearest the hero; -1 while no node is within reach.
    private int focusedStory = -1;

    /**
     * World flags and story positions are set before trackLength because trackLength depends on
     * both. With six default stories the last story sits at 4030, so worldWidth = max(4420, 4420)
     * = 4420 and trackLength = max(4660, 4660) = 4660. An empty story list makes computeWorldWidth
     * ask for index -1, which throws.
     */
    StoryMapRenderer(Context context, ProgressStore progress, StoryPlusConfig.Stage config, CompanionTrajectory heroRenderer) {
        this.context = context.getApplicationContext();
        this.progress = progress;
        this.config = config;
        this.heroRenderer = heroRenderer;
        this.coralRenderer = new TurtleSprite(context);
        this.isCoral = config.world == StoryPlusConfig.World.CORAL;
        this.isMoonBay = config.world == StoryPlusConfig.World.MOON_BAY;
        this.isPalace = config.world == StoryPlusConfig.World.PALACE;
        this.isHorseRanch = config.world == StoryPlusConfig.World.HORSE_RANCH;
        storyXs = new float[config.stories.size()];
        for (int i = 0; i < storyXs.length; i++) {
            storyXs[i] = getStoryPosition(config, i);
        }
        worldWidth = computeWorldWidth(config);
        trackLength = isMoonBay || isPalace || isHorseRanch
                ? (worldWidth + 250f)
                : Math.max(MIN_TRACK_LENGTH, worldWidth + 240f);
        this.moonBayRenderer = new DecorationRenderer();
        this.horseRanchRenderer = new RanchRenderer();
        this.palaceRenderer = new CharacterPainter();
    }

    // Returns the path position of a story; stories beyond the table continue at the last spacing.
    static float getStoryPosition(StoryPlusConfig.Stage config, int index) {
        float[] positions = config.world == StoryPlusConfig.World.MOON_BAY
                ? STORY_X_MOON_BAY
                : config.world == StoryPlusConfig.World.PALACE
                        ? STORY_X_PALACE
                        : config.world == StoryPlusConfig.World.HORSE_RANCH
                                ? STORY_X_HORSE_RANCH
                                : STORY_X_DEFAULT;
        if (index < 0) {
            throw new IllegalArgumentException("Negative story index");
        }
        if (index < positions.length) {
            return positions[index];
        }
        float lastInterval = positions[positions.length - 1] - positions[positions.length - 2];
        return positions[positions.length - 1] + lastInterval * (index - positions.length + 1);
    }

    /**
     * Gives the world x of the end icon: the last story's path x plus a per-world margin. Palace
     * has a floor of 4890 and the unflagged worlds a floor of 4420. Seven Moon Bay stories give
     * 4430 + 460 = 4890. Seven Palace stories give max(4890, 4440 + 450) = 4890.
     */
    static float computeWorldWidth(StoryPlusConfig.Stage config) {
        float lastStoryX = getStoryPosition(config, config.stories.size() - 1);
        if (config.world == StoryPlusConfig.World.MOON_BAY) {
            return lastStoryX + 460f;
        }
        if (config.world == StoryPlusConfig.World.PALACE) {
            return Math.max(4890f, lastStoryX + 450f);
        }
        if (config.world == StoryPlusConfig.World.HORSE_RANCH) {
            return lastStoryX + 490f;
        }
        return Math.max(TRACK_LENGTH_BASE, lastStoryX + 390f);
    }

    private void drawHouse(Canvas canvas, float x, float time) {
        // Culled against a window from 200 before to 600 after the camera; callers draw inside the
        // camera translation, so x is a world coordinate.
        if (x < getCameraX() - 200f || x > getCameraX() + 600f) {
            return;
        }
        float groundY = viewHeight * 0.716f;
        fillOval(canvas, -11629676, x - 5f, groundY + 15f, 130f, 23f);
        fillRoundRect(canvas, -7224143, x - 68f, groundY - 107f, x + 68f, groundY + 11f, 18f);
        fillRoundRect(canvas, -1775939, x - 57f, groundY - 95f, x + 56f, groundY + 10f, 12f);
        // Three towers at x - 70, x and x + 70, each with a cap, a top ornament and a window.
        for (int side = -1; side <= 1; side++) {
            float tx = x + side * 70f;
            fillRoundRect(canvas, -9523281, tx - 24f, groundY - 118f, tx + 24f, groundY + 4f, 9f);
            fillOval(canvas, -3227932, tx, groundY - 122f, 32f, 16f);
            fillOval(canvas, -727348, tx, groundY - 118f, 12f, 11f);
            fillRoundRect(canvas, -12615267, tx - 8f, groundY - 89f, tx + 8f, groundY - 65f, 8f);
        }
        path.reset();
        path.moveTo(x - 42f, groundY - 102f);
        path.quadTo(x, groundY - 171f, x + 42f, groundY - 102f);
        path.close();
        setPaintColor(-1331256);
        canvas.drawPath(path, paint);
        fillOval(canvas, -596533, x, groundY + 3f, 20f, 11f);
        fillOval(canvas, -10971987, x, groundY + 4f, 13f, 8f);
        // The top circle's radius swings between 5 and 9 with time.
        drawCircle(canvas, -1050406, x, groundY - 145f, 7f + (float) Math.sin(time * 1.3f) * 2f);
    }

    /**
     * Palace backdrop, drawn in screen space before the camera translation; the width argument is
     * the view's vertical extent. It draws 8 slanted light shafts, 25 rising ring bubbles, a
     * ridged band across the lower part, and 8 plants of 3 swaying strokes each.
     */
    private void drawWaves(Canvas canvas, float width, float time) {
        for (int i = 0; i < 8; i++) {
            float wx = -40f + i * 73f + (float) Math.sin(time * 0.22f + i) * 10f;
            path.reset();
            path.moveTo(wx, 0f);
            path.lineTo(wx + 23f, 0f);
            path.lineTo(wx + 98f, width * 0.84f);
            path.lineTo(wx + 48f, width * 0.84f);
            path.close();
            setPaintColor(416677879);
            canvas.drawPath(path, paint);
        }
        for (int i = 0; i < 25; i++) {
            // Bubble x wraps at 430 and y counts down from width + 80; the modulo makes each
            // bubble restart at the bottom once it has risen width + 135. At time 0, bubble 0
            // starts at y = width + 80.
            float x = (19f + i * 71f + (float) Math.sin(time * 0.43f + i) * 9f) % 430f;
            float y = width + 80f - ((i * 93f + time * (4f + i % 3)) % (width + 135f));
            setPaintColor(i % 3 == 0 ? -1663435531 : 1892152318);
            // The stroke style is set after setPaintColor, because that reset would otherwise put
            // the paint back to fill.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f + (i % 3) * 0.4f);
            canvas.drawCircle(x, y, 2.2f + i % 5, paint);
        }
        path.reset();
        path.moveTo(0f, width * 0.63f);
        for (int i = 0; i < 18; i++) {
            path.lineTo(i * 26f, width * (0.62f + (float) Math.sin(i * 0.61f) * 0.04f));
        }
        path.lineTo(420f, width);
        path.lineTo(0f, width);
        path.close();
        setPaintColor(-1739356770);
        canvas.drawPath(path, paint);
        for (int i = 0; i < 8; i++) {
            float rx = -17f + i * 62f;
            float y = width * 0.81f;
            fillOval(canvas, 1352648383, rx + 16f, y, 16f, 30f);
            for (int blade = 0; blade < 3; blade++) {
                float sway = (float) Math.sin(time * 0.65f + i + blade) * 4f;
                drawLine(canvas, 2002304424, 3.5f, rx + blade * 9f, y,
                        rx + blade * 12f + sway, y - 72f - blade * 12f);
            }
        }
    }

    private void drawFirstStory(Canvas canvas, float time) {
        // Start-of-track world icon at world x 144 on the track.
        characterRenderer.drawWorld(canvas, config.world, 144f, getTrackY(144f), time, false);
    }

    private void drawCurrentStory(Canvas canvas, float time) {
        // End-of-track icon at worldWidth; the last argument tells drawWorld whether the stage is
        // complete.
        characterRenderer.drawWorld(canvas, config.world, worldWidth, getTrackY(worldWidth), time,
                progress.isStageComplete(config));
    }

    /**
     * Draws each world's larger landmarks in world space. The horse ranch hands the whole job to
     * its renderer, marked finished if the reward is claimed or the stage is finished. Moon Bay
     * draws lanterns and boats. Palace draws seven houses at 395, 1100 and so on up to 4625. The
     * remaining worlds place 8 props 560 apart from x 310, culled to the camera window.
     */
    private void drawWorldMarker(Canvas canvas, float time) {
        if (isHorseRanch) {
            boolean finished = progress.isRewardClaimed(config.reward) || progress.isStageFinished(config);
            horseRanchRenderer.drawLandscape(canvas, viewHeight, time, trackLength, getCameraX(), finished);
            return;
        }
        if (isMoonBay) {
            drawCloudLayers(canvas, time);
            return;
        }
        if (isPalace) {
            for (int palace = 0; palace < 7; palace++) {
                drawHouse(canvas, 395f + palace * 705f, time);
            }
            return;
        }
        for (int i = 0; i < 8; i++) {
            float ix = 310f + i * 560f;
            float iy = getTrackY(ix) - (isMoonBay ? 300f : 270f);
            if (ix < getCameraX() - 220f || ix > getCameraX() + 610f) {
                continue;
            }
            // The coral world draws a seven-stroke fan over an oval base. Other worlds alternate a
            // tree with five blossom circles (even i) and a house with a triangular roof (odd i).
            if (isCoral) {
                fillOval(canvas, -10834779, ix, iy + 135f, 97f, 22f);
                for (int fan = 0; fan < 7; fan++) {
                    float fanAngle = fan * (float) Math.PI / 7f;
                    float sway = (float) Math.sin(time * 0.7f + fan) * 6f;
                    drawLine(canvas, fan % 2 == 0 ? -23123 : -6297641, 11f,
                            ix, iy + 135f,
                            ix - 53f + (float) Math.cos(fanAngle) * 109f + sway,
                            iy + 6f + (float) Math.sin(fanAngle) * 15f);
                }
                fillOval(canvas, -8076123, ix + 72f, iy + 120f, 28f, 17f);
            } else if (i % 2 == 0) {
                drawLine(canvas, -5273498, 21f, ix, iy + 140f, ix, iy + 10f);
                for (int blossom = 0; blossom < 5; blossom++) {
                    double angle = blossom * (float) Math.PI * 2f / 5f;
                    drawCircle(canvas, -612161,
                            ix + (float) Math.cos(angle) * 36f,
                            iy - 3f + (float) Math.sin(angle) * 21f, 37f);
                }
                drawCircle(canvas, -9839, ix, iy - 3f, 30f);
            } else {
                fillRoundRect(canvas, -602704, ix - 70f, iy + 35f, ix + 70f, iy + 146f, 18f);
                path.reset();
                path.moveTo(ix - 85f, iy + 45f);
                path.lineTo(ix, iy - 35f);
                path.lineTo(ix + 85f, iy + 45f);
                path.close();
                setPaintColor(-3236653);
                canvas.drawPath(path, paint);
                fillRoundRect(canvas, -4988200, ix - 15f, iy + 90f, ix + 24f, iy + 144f, 12f);
            }
        }
    }

    /**
     * Node x is the path x plus a sideways offset: 215 or 235 alternating on the ranch,
     * STORY_OFFSETS cycling for Moon Bay and Palace, and 203 elsewhere. Moon Bay index 2 gives
     * 1910 + 164 = 2074.
     */
    private float getStoryX(int index) {
        float base = storyXs[index];
        float offset = isHorseRanch ? (index % 2 == 0 ? 215f : 235f)
                : isMoonBay || isPalace ? STORY_OFFSETS[index % STORY_OFFSETS.length]
                        : 203f;
        return base + offset;
    }

    // Screen height of a story node.
    private float getStoryY(int index, float board) {
        // The board argument is the node's world x, used only to sample the track height. The
        // ranch alternates heights of 182 and 202 above the track. Palace and Moon Bay use fixed
        // fractions of the view height. Coral sits 45 above the track; in the unflagged worlds,
        // indexes 1 and 2 sit 245 above and the rest 166.
        if (isHorseRanch) {
            return getTrackY(board) - (index % 2 == 0 ? 182f : 202f);
        }
        if (isPalace) {
            return viewHeight * (index % 3 == 0 ? 0.555f : index % 3 == 1 ? 0.565f : 0.600f);
        }
        if (isMoonBay) {
            return switch (index) {
                case 0 -> viewHeight * 0.650f;
                case 1 -> viewHeight * 0.652f;
                case 2 -> viewHeight * 0.665f;
                case 3 -> viewHeight * 0.653f;
                case 4 -> viewHeight * 0.651f;
                case 5 -> viewHeight * 0.652f;
                default -> viewHeight * 0.650f;
            };
        }
        return getTrackY(board) - (isCoral ? 45f : index == 1 || index == 2 ? 245f : 166f);
    }

    /**
     * Sparkle burst lasting 1750 ms after playStoryReveal: 16 particles at 22.5 degree steps move
     * outwards and drift up 35 px while their alpha falls from 220 to 0. At progress 0.5, particle
     * 0 sits 10 + 0.5 * 88 = 54 px out with alpha 110.
     */
    private void drawSparkles(Canvas canvas, float time) {
        if (tapStory < 0) {
            return;
        }
        // This local progress hides the ProgressStore field for the rest of the method.
        float progress = (SystemClock.uptimeMillis() - tapStart) / 1750f;
        if (progress < 0f || progress >= 1f) {
            return;
        }
        float x = getStoryX(tapStory);
        float y = getStoryY(tapStory, x);
        for (int particle = 0; particle < 16; particle++) {
            double angle = particle * Math.PI / 8;
            float distance = 10f + progress * (88f + particle % 3 * 11f);
            int alpha = Math.max(0, (int) (220f * (1f - progress)));
            // The computed alpha is shifted into the top byte and combined with a fixed 24-bit
            // colour.
            drawCircle(canvas, (alpha << 24) | 0xFFF4CB,
                    x + (float) Math.cos(angle) * distance,
                    y + (float) Math.sin(angle) * distance - 35f * progress,
                    3f + particle % 2);
        }
    }

    /**
     * 73 decoration slots spaced 63 apart from x 78, the last at 4614. Even slots sit 80 below the
     * track line and odd slots 88 above it. Only slots within 90 before to 530 after the camera
     * are drawn. Each world draws its own small plant.
     */
    private void drawScenery(Canvas canvas, float time) {
        for (int i = 0; i < 73; i++) {
            float x = 78f + i * 63f;
            float y = getTrackY(x) + (i % 2 == 0 ? 80 : -88);
            if (x < getCameraX() - 90f || x > getCameraX() + 530f) {
                continue;
            }
            if (isHorseRanch) {
                horseRanchRenderer.drawFlowers(canvas, x, y, time, i);
            } else if (isPalace) {
                fillOval(canvas, 1434238644, x, y, 25f, 9f);
                for (int blade = 0; blade < 3; blade++) {
                    float sway = (float) Math.sin(time * 0.9f + i + blade) * 8f;
                    drawLine(canvas, blade % 2 == 0 ? -8532795 : -676155, 5f,
                            x, y, x + (blade - 1) * 13f + sway, y - 35f - blade * 7f);
                }
            } else if (isMoonBay) {
                fillOval(canvas, 1720165821, x, y, 20f, 8f);
                if (i % 3 == 0) {
                    drawLine(canvas, -9597788, 3f, x, y, x, y - 21f);
                    drawCircle(canvas, -205893, x, y - 24f, 5f + (float) Math.sin(time + i) * 1.3f);
                } else {
                    drawCircle(canvas, -4996138, x, y, 4f + i % 3);
                }
            } else if (isCoral) {
                fillOval(canvas, -7745093, x, y, 17f, 8f);
                for (int horn = 0; horn < 4; horn++) {
                    // The colour index uses the slot i, not the horn, so all four horns of one
                    // clump share a colour.
                    drawLine(canvas, new int[] { -809556, -6563377, -342387, -3887129 }[i % 4], 6f,
                            x, y, x + (horn - 2) * 8f + (float) Math.sin(time + horn) * 3f,
                            y - 31f - horn % 3 * 7f);
                }
                drawCircle(canvas, -806033711, x + 26f, y + 5f, 3f + i % 3);
            } else {
                drawLine(canvas, -11100313, 3f, x, y, x, y - 19f);
                for (int petal = 0; petal < 5; petal++) {
                    double angle = petal * (float) Math.PI * 2f / 5f + time * 0.13f;
                    int petalColor = i % 3 == 0 ? -11601 : -18475;
                    fillOval(canvas, petalColor,
                            x + (float) Math.cos(angle) * 8f,
                            y - 19f + (float) Math.sin(angle) * 8f, 6f, 5f);
                }
                drawCircle(canvas, -470416, x, y - 19f, 4f);
            }
        }
    }

    private void drawBoat(Canvas canvas, float x, int index, float time) {
        // Culled to the camera window. The boat bobs by up to 1.9 px, and its scale steps through
        // 0.78, 0.87 and 0.96 by index % 3.
        if (x < getCameraX() - 135f || x > getCameraX() + 555f) {
            return;
        }
        float y = viewHeight * 0.665f + (float) Math.sin(time * 0.9f + index) * 1.9f;
        float scale = 0.78f + index % 3 * 0.09f;
        // Everything below is drawn in boat-local units around the translated origin; the matching
        // restore at the end undoes the translate and scale.
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        for (int ripple = 0; ripple < 5; ripple++) {
            float xOffset = (float) Math.sin(time * 1.7f + ripple * 1.2f) * 5f;
            drawLine(canvas, 1841687284, 1.8f, -103f + ripple * 39f + xOffset,
                    39f + ripple % 2 * 4f, -65f + ripple * 39f + xOffset,
                    39f + ripple % 2 * 4f);
        }
        fillOval(canvas, 861388257, 0f, 28f, 95f, 10f);
        path.reset();
        path.moveTo(-99f, 8f);
        path.lineTo(102f, 8f);
        path.quadTo(77f, 43f, 39f, 43f);
        path.lineTo(-64f, 40f);
        path.quadTo(-90f, 32f, -99f, 8f);
        path.close();
        setPaintColor(-13083774);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(-93f, 7f);
        path.lineTo(96f, 7f);
        path.lineTo(85f, 17f);
        path.lineTo(-87f, 17f);
        path.close();
        setPaintColor(-659738);
        canvas.drawPath(path, paint);
        fillRoundRect(canvas, -1510668, -73f, -16f, 66f, 7f, 5f);
        fillRoundRect(canvas, -592663, -45f, -38f, 43f, -15f, 4f);
        fillRoundRect(canvas, -3678999, -15f, -56f, 27f, -37f, 3f);
        fillRoundRect(canvas, -7427391, -77f, -20f, 70f, -16f, 2f);
        // Two rows of small cells on the deck, 11 in the lower row and 6 in the upper, with the
        // colour rotating by column plus row.
        for (int row = 0; row < 2; row++) {
            float symbolY = row == 0 ? -10f : -29f;
            int cells = row == 0 ? 11 : 6;
            for (int i = 0; i < cells; i++) {
                float symbolX = row == 0 ? -63f + i * 12f : -35f + i * 13f;
                fillRoundRect(canvas, (i + row) % 3 == 0 ? -4332050 : -7261,
                        symbolX, symbolY, symbolX + 7f, symbolY + 6f, 2f);
            }
        }
        for (int porthole = 0; porthole < 9; porthole++) {
            drawCircle(canvas, -3939087, -65f + porthole * 17f, 25f, 3f);
        }
        fillRoundRect(canvas, -2447963, 17f, -65f, 30f, -55f, 3f);
        fillRoundRect(canvas, -1652282, 17f, -60f, 30f, -49f, 2f);
        drawLine(canvas, -2103832, 2f, -79f, -19f, -79f, -28f);
        drawLine(canvas, -2103832, 2f, 79f, -19f, 79f, -26f);
        drawLine(canvas, -2431514, 2f, -83f, -25f, 82f, -25f);
        drawCircle(canvas, -8804, 93f, 11f, 2.8f);
        canvas.restore();
    }

    private void drawCloudLayers(Canvas canvas, float time) {
        // Lanterns use BOAT_X and pass their array index, which drawTent uses to read storyVisited
        // and visitTime.
        for (int i = 0; i < BOAT_X.length; i++) {
            drawTent(canvas, BOAT_X[i], i, time);
        }
        // Boats are drawn after the lanterns, so they cover any overlapping lantern beams.
        for (int i = 0; i < CLOUD_X.length; i++) {
            drawBoat(canvas, CLOUD_X[i], i, time);
        }
    }

    /**
     * Moon Bay lantern at world x on the groundYAt line. A visited lantern first draws three
     * swinging light beams and two halos. Their alpha ramps in over 650 ms from the tap, so 325 ms
     * after a tap the first beam's alpha is (int)(45 * 0.5) = 22. The lantern body is drawn on
     * top, then a lit lamp or a pulsing ring.
     */
    private void drawTent(Canvas canvas, float x, int index, float time) {
        float groundY = groundYAt(x);
        if (x < getCameraX() - 125f || x > getCameraX() + 535f) {
            return;
        }
        boolean visited = storyVisited[index];
        float lampY = groundY - 193f;
        if (visited) {
            long now = SystemClock.uptimeMillis();
            float revealT = Math.min(1f, (now - visitTime[index]) / 650f);
            float tilt = (float) Math.sin(time * 0.47f + index * 1.3f) * 26f;
            canvas.save();
            // The beams rotate by up to 26 degrees each way around the lamp centre; save and
            // restore keep the halos and body unrotated.
            canvas.rotate(tilt, x, lampY);
            path.reset();
            path.moveTo(x + 5f, lampY - 8f);
            path.lineTo(x + 308f, lampY - 65f);
            path.lineTo(x + 314f, lampY + 57f);
            path.close();
            setPaintColor((int) (45f * revealT) << 24 | 0xFFF4B7);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(x + 8f, lampY - 4f);
            path.lineTo(x + 270f, lampY - 21f);
            path.lineTo(x + 271f, lampY + 23f);
            path.close();
            setPaintColor((int) (39f * revealT) << 24 | 0xFFF6CB);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(x - 7f, lampY - 8f);
            path.lineTo(x - 200f, lampY - 37f);
            path.lineTo(x - 198f, lampY + 30f);
            path.close();
            setPaintColor((int) (18f * revealT) << 24 | 0xFFF4B7);
            canvas.drawPath(path, paint);
            canvas.restore();
            drawCircle(canvas, (int) (43f * revealT) << 24 | 0xFFEEA1, x, lampY,
                    71f + (float) Math.sin(time * 1.5f) * 4f);
            drawCircle(canvas, (int) (62f * revealT) << 24 | 0xFFF9C8, x, lampY, 43f);
        }
        fillOval(canvas, -10653564, x, groundY + 1f, 61f, 14f);
        fillOval(canvas, -6904410, x - 13f, groundY - 1f, 45f, 9f);
        path.reset();
        path.moveTo(x - 25f, groundY - 150f);
        path.lineTo(x + 25f, groundY - 150f);
        path.lineTo(x + 38f, groundY - 3f);
        path.quadTo(x, groundY + 4f, x - 38f, groundY - 3f);
        path.close();
        setPaintColor(-1052955);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x + 14f, groundY - 148f);
        path.lineTo(x + 25f, groundY - 148f);
        path.lineTo(x + 37f, groundY - 4f);
        path.lineTo(x + 21f, groundY - 3f);
        path.close();
        setPaintColor(-4340017);
        canvas.drawPath(path, paint);
        for (int band = 0; band < 3; band++) {
            float y1 = groundY - 141f + band * 43f;
            float y2 = y1 + 18f;
            // Band half-widths follow the body's taper from 25 at the top (groundY - 150) to 38 at
            // the base, so each band fits the sides: the first band's top edge, 9 units down, is
            // 25 + 9 * 13 / 150, about 25.8, wide.
            float w1 = 25f + (y1 - (groundY - 150f)) * 13f / 150f;
            float w2 = 25f + (y2 - (groundY - 150f)) * 13f / 150f;
            path.reset();
            path.moveTo(x - w1, y1);
            path.lineTo(x + w1, y1);
            path.lineTo(x + w2, y2);
            path.lineTo(x - w2, y2);
            path.close();
            setPaintColor(-1795175);
            canvas.drawPath(path, paint);
        }
        for (int airVent = 0; airVent < 2; airVent++) {
            float y = groundY - 108f + airVent * 48f;
            fillRoundRect(canvas, -9929847, x - 9f, y - 13f, x + 9f, y + 16f, 8f);
            // The vent fill and the top panel below switch colour once the lantern is visited.
            fillRoundRect(canvas, visited ? -6230 : -6506554, x - 5f, y - 10f, x + 5f, y + 10f, 4f);
            drawLine(canvas, -2234394, 1.6f, x, y - 10f, x, y + 10f);
        }
        fillRoundRect(canvas, -10193783, x - 12f, groundY - 29f, x + 12f, groundY - 2f, 7f);
        fillRoundRect(canvas, -8678750, x - 36f, groundY - 160f, x + 36f, groundY - 151f, 4f);
        for (int bead = -3; bead <= 3; bead++) {
            drawLine(canvas, -10060399, 2f, x + bead * 10f, groundY - 166f, x + bead * 10f, groundY - 159f);
        }
        fillRoundRect(canvas, -9400926, x - 31f, groundY - 183f, x + 31f, groundY - 166f, 5f);
        fillRoundRect(canvas, visited ? -2883 : -8219223, x - 26f, groundY - 204f, x + 26f, groundY - 182f, 4f);
        for (int bead = -2; bead <= 2; bead++) {
            drawLine(canvas, -10718840, 2.3f, x + bead * 11f, groundY - 203f, x + bead * 11f, groundY - 182f);
        }
        path.reset();
        path.moveTo(x - 35f, groundY - 205f);
        path.lineTo(x, groundY - 221f);
        path.lineTo(x + 35f, groundY - 205f);
        path.close();
        setPaintColor(-4667694);
        canvas.drawPath(path, paint);
        drawLine(canvas, -6312005, 3f, x, groundY - 222f, x, groundY - 233f);
        drawCircle(canvas, -2497306, x, groundY - 234f, 3.5f);

        // A lit lamp for visited lanterns, a pulsing ring for unvisited ones.
        if (visited) {
            drawCircle(canvas, -2086, x, lampY,
                    12f + (float) Math.sin(time * 4f) * 2f);
            drawCircle(canvas, -1342177304, x - 3f, lampY - 3f, 4f);
        } else {
            // The ring radius swings between 27 and 31; stroke style is set after setPaintColor
            // for the same reason as elsewhere.
            float pulse = 29f + (float) Math.sin(time * 2f) * 2f;
            setPaintColor(1686747349);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);
            canvas.drawCircle(x, lampY, pulse, paint);
        }
    }

    /**
     * Moon Bay backdrop in screen space: twinkling stars, a moon with two halo rings, two hill
     * layers, seven drifting clouds, and a water band with moving reflection streaks.
     */
    private void drawSunset(Canvas canvas, float width, float time) {
        for (int i = 0; i < 44; i++) {
            float star = 0.5f + 0.5f * (float) Math.sin(time * 0.6f + i * 1.7f);
            // The star factor runs from 0 to 1, so alpha spans 65 to 219. Positions come from
            // wrapped multiples of the index and stay fixed; only brightness animates.
            drawCircle(canvas, (int) (65f + star * 154f) << 24 | 0xFFF6D6,
                    (28f + i * 97.41f) % 428f, (19f + i * 51.7f) % (width * 0.56f), 1.1f + i % 3 * 0.65f);
        }
        float moonY = width * 0.17f;
        drawCircle(canvas, 687864271, 323f, moonY, 83f + (float) Math.sin(time * 0.7f) * 3f);
        drawCircle(canvas, 905966287, 323f, moonY, 66f);
        drawCircle(canvas, -3635, 323f, moonY, 50f);
        drawCircle(canvas, 1728053247, 307f, moonY - 17f, 12f);
        for (int layer = 0; layer < 2; layer++) {
            path.reset();
            path.moveTo(0f, width * (0.58f + layer * 0.055f));
            path.cubicTo(70f, width * 0.48f + layer * 32f,
                    120f, width * 0.56f + layer * 27f,
                    206f, width * 0.49f + layer * 35f);
            path.cubicTo(286f, width * 0.47f + layer * 34f,
                    337f, width * 0.60f + layer * 15f,
                    420f, width * 0.51f + layer * 32f);
            path.lineTo(420f, width * 0.74f);
            path.lineTo(0f, width * 0.74f);
            path.close();
            setPaintColor(layer == 0 ? -10983515 : -11506789);
            canvas.drawPath(path, paint);
        }
        for (int cloud = 0; cloud < 7; cloud++) {
            // The modulo then minus 120 lets each cloud drift across from 120 left of the view
            // until it wraps back past 530.
            float x = (cloud * 105f + time * (1.5f + cloud % 2)) % 650f - 120f;
            drawCloud(canvas, x, width * (0.16f + (cloud % 3 * 0.08f)),
                    0.35f + cloud % 2 * 0.14f, time * 0.5f + cloud, 0.20f);
        }
        fillRect(canvas, -12091738, 0f, width * 0.605f, 420f, width * 0.76f);
        fillRect(canvas, 543156455, 0f, width * 0.635f, 420f, width * 0.663f);
        for (int reflection = 0; reflection < 12; reflection++) {
            float y = width * (0.615f + reflection * 0.012f);
            float x = (reflection * 59f + (7 + reflection % 3) * time) % 500f - 50f;
            drawLine(canvas, reflection % 3 == 0 ? 2013263055 : 1180283333, 1.4f,
                    x, y, x + 34f + reflection % 4 * 7f, y);
        }
    }

    /**
     * Backdrop for the unflagged worlds: two translucent hill bands, a pulsing sun with two halos,
     * two cloud layers (five far, four near and larger, moving faster and more opaque), and ten
     * drifting dust motes.
     */
    private void drawBackdropHills(Canvas canvas, float width, float time) {
        path.reset();
        path.moveTo(0f, width * 0.65f);
        path.cubicTo(75f, width * 0.54f, 124f, width * 0.63f, 195f, width * 0.57f);
        path.cubicTo(270f, width * 0.52f, 332f, width * 0.60f, 420f, width * 0.51f);
        path.lineTo(420f, width * 0.70f);
        path.lineTo(0f, width * 0.70f);
        path.close();
        setPaintColor(1254537432);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(0f, width * 0.69f);
        path.cubicTo(82f, width * 0.62f, 144f, width * 0.69f, 206f, width * 0.61f);
        path.cubicTo(292f, width * 0.57f, 344f, width * 0.67f, 420f, width * 0.61f);
        path.lineTo(420f, width * 0.71f);
        path.lineTo(0f, width * 0.71f);
        path.close();
        setPaintColor(1149814201);
        canvas.drawPath(path, paint);
        float sunPulse = 3f + (float) Math.sin(time * 0.7f) * 2f;
        drawCircle(canvas, 637532889, 342f, width * 0.18f, 70f + sunPulse);
        drawCircle(canvas, 1090515654, 342f, width * 0.18f, 54f + sunPulse);
        drawCircle(canvas, -4686, 342f, width * 0.18f, 43f);
        drawCircle(canvas, 1728051941, 331f, width * 0.16f, 13f);
        for (int cloud = 0; cloud < 5; cloud++) {
            // Java's remainder keeps the sign of a negative dividend, so at time 0 cloud 0 has
            // -117 % 710 = -117 and starts at -217, off the left edge.
            float x = (142f * cloud - 117f + time * 3.1f) % 710f - 100f;
            drawCloud(canvas, x, width * (0.19f + (cloud % 2 * 0.092f)),
                    0.55f + cloud % 3 * 0.10f, time * 0.65f + cloud, 0.47f);
        }
        for (int cloud = 0; cloud < 4; cloud++) {
            // The near layer wraps over 910 and moves 5.2 per unit of time instead of 3.1; at time
            // 0, cloud 0 sits at -150 - 145 = -295.
            float x = (192f * cloud - 150f + time * 5.2f) % 910f - 145f;
            drawCloud(canvas, x, width * (0.27f + (cloud % 3 * 0.068f)),
                    0.79f + cloud % 2 * 0.16f, time * 0.8f + cloud, 0.79f);
        }
        for (int dust = 0; dust < 10; dust++) {
            float x = (dust * 83.7f + time * (2.1f + dust % 3)) % 510f - 45f;
            float y = width * (0.38f + dust % 4 * 0.045f)
                    + (float) Math.sin(time * 0.65f + dust) * 9f;
            fillOval(canvas, dust % 2 == 0 ? 1895814624 : 1895821502, x, y, 2.8f, 5.6f);
        }
    }

    /**
     * The stroke settings go after setPaintColor, whose reset would clear them; the round cap
     * gives the strokes rounded ends.
     */
    private void drawLine(Canvas canvas, int color, float width, float sx, float sy, float ex, float ey) {
        setPaintColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(sx, sy, ex, ey, paint);
    }

    private void drawCircle(Canvas canvas, int color, float cx, float cy, float radius) {
        setPaintColor(color);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    private void fillOval(Canvas canvas, int color, float cx, float cy, float radiusX, float radiusY) {
        setPaintColor(color);
        canvas.drawOval(cx - radiusX, cy - radiusY, cx + radiusX,
                cy + radiusY, paint);
    }

    private void fillRoundRect(Canvas canvas, int color, float left, float top, float right,
                               float bottom, float radius) {
        setPaintColor(color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    private void fillRect(Canvas canvas, int color, float left, float top, float right, float bottom) {
        setPaintColor(color);
        canvas.drawRect(left, top, right, bottom, paint);
    }

    /**
     * Every helper calls this first, so each shape starts from an antialiased fill with no shader
     * or stroke settings left over from earlier calls.
     */
    private void setPaintColor(int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    /**
     * Cloud shape in local units, scaled and translated by the caller. It is drawn once 6 units
     * lower as a tinted shadow and then as the body, with two highlight ovals on top. The alpha
     * argument scales each layer's alpha byte: alpha 0.47 gives a body alpha of (int)(0.47 * 230)
     * = 108. The whole cloud bobs by up to 1.7 units with phase.
     */
    private void drawCloud(Canvas canvas, float x, float y, float scale, float phase, float alpha) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        float float_ = (float) Math.sin(phase) * 1.7f;
        path.reset();
        path.moveTo(-56f, 12f);
        path.cubicTo(-74f, 7f, -70f, -17f, -49f, -23f);
        path.cubicTo(-51f, -43f, -25f, -50f, -12f, -37f);
        path.cubicTo(0f, -63f, 35f, -54f, 41f, -31f);
        path.cubicTo(63f, -36f, 78f, -15f, 65f, 3f);
        path.cubicTo(61f, 13f, 49f, 17f, 39f, 17f);
        path.lineTo(-48f, 17f);
        path.cubicTo(-52f, 17f, -55f, 15f, -56f, 12f);
        path.close();
        setPaintColor(((int) (alpha * 65f)) << 24 | 0x7EA6BC);
        canvas.save();
        canvas.translate(0f, float_ + 6f);
        canvas.drawPath(path, paint);
        canvas.restore();
        setPaintColor(((int) (alpha * 230f)) << 24 | 0xFFFFFF);
        canvas.save();
        canvas.translate(0f, float_);
        canvas.drawPath(path, paint);
        canvas.restore();
        fillOval(canvas, ((int) (alpha * 52f)) << 24 | 0xFFFDF8, -22f, float_ - 25f, 18f, 8f);
        fillOval(canvas, ((int) (alpha * 48f)) << 24 | 0xFFFDF8, 11f, float_ - 36f, 25f, 8f);
        canvas.restore();
    }

    /**
     * Two posts 78 to each side of the story's path x, running from beamTop + 210 to 67 above the
     * track, plus a ground shadow. Once the story is complete, four lights orbit at 90 degree
     * spacing on an ellipse 92 wide and 26 tall around beamTop + 30.
     */
    private void drawStoryMarker(Canvas canvas, float x, int index, float time) {
        float beamTop = viewHeight * 0.325f;
        float trackY = getTrackY(x);
        float beamY = trackY - 67f;
        float beamHalf = 78f;
        int metal = isCoral || isPalace ? -8082011 : -5335701;
        drawLine(canvas, metal, 10f, x - beamHalf, beamTop + 210f, x - beamHalf, beamY);
        drawLine(canvas, metal, 10f, x + beamHalf, beamTop + 210f, x + beamHalf, beamY);
        fillOval(canvas, 1430094462, x, beamY + 9f, 111f, 13f);
        if (progress.isStoryComplete(config.stories.get(index))) {
            for (int light = 0; light < 4; light++) {
                double angle = time * 1.3f + light * Math.PI / 2;
                drawCircle(canvas, -1073744708,
                        x + (float) Math.cos(angle) * 92f,
                        beamTop + 30f + (float) Math.sin(angle) * 26f, 3.1f);
            }
        }
    }

    // Stops any running walk animation and turns the hero backwards.
    void resetState() {
        // Drag and press flags and scrollX are left as they are; clearing animating makes
        // isAnimating false straight away.
        animating = false;
        returning = false;
        direction = -1f;
    }

    // Handles a touch event; returns whether it was consumed.
    boolean onTouch(float x, float y, int action, StoryMapListener listener) {
        // Moon Bay lanterns are checked first unless the touch is on the hero.
        if (action == MotionEvent.ACTION_DOWN) {
            // A press on a lantern claims the whole gesture. A press on the hero skips the lantern
            // check so that dragging the hero still works there.
            pressedStory = isMoonBay && !isOnCharacter(x, y) ? hitTestStory(x, y) : -1;
            if (pressedStory >= 0) {
                touchDownX = x;
                touchDownY = y;
                return true;
            }
        }
        // While a lantern is held, every event is consumed. A tap counts only if the release hits
        // the same lantern within 22 px of the press on each axis: a press at (100, 500) released
        // at (115, 510) counts, but one released at (125, 500) does not.
        if (pressedStory >= 0) {
            if (action == MotionEvent.ACTION_UP) {
                int story = hitTestStory(x, y);
                if (story == pressedStory
                        && Math.abs(x - touchDownX) < 22f
                        && Math.abs(y - touchDownY) < 22f) {
                    // Marking the lantern and stamping the time starts its 650 ms beam fade-in in
                    // drawTent.
                    storyVisited[story] = true;
                    visitTime[story] = SystemClock.uptimeMillis();
                    listener.onStoryTap();
                }
                pressedStory = -1;
            } else if (action == MotionEvent.ACTION_CANCEL) {
                pressedStory = -1;
            }
            return true;
        }
        // isAnimating also ends a slide whose time has run out. During a slide, hero gestures are
        // refused so the caller can handle the event.
        if (isAnimating()) {
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            // Press targets are checked in priority order: badge, then hero body, then the end
            // icon area, which spans 90 px to each side of worldWidth on screen and 120 px above
            // and below a point 145 above the track. A press on none of these returns false.
            pressedOnStory = isOnButton(x, y);
            dragging = !pressedOnStory && isOnCharacter(x, y);
            pressedOnButton = !dragging && !pressedOnStory && Math.abs(x - toScreenX(worldWidth)) < 90f && Math.abs(y - (getTrackY(worldWidth) - 145f)) < 120f;
            touchStartX = x;
            lastTouchX = x;
            edgeDrag = 0f;
            directionRun = 0f;
            dragDistance = 0f;
            dragDirection = 0;
            return pressedOnStory || dragging || pressedOnButton;
        }
        if (action == MotionEvent.ACTION_MOVE && pressedOnStory) {
            // A badge press turns into a drag once the finger moves more than 12 px horizontally.
            // lastTouchX is rewound to the press point so that the first delta covers all movement
            // since the press.
            if (Math.abs(x - touchStartX) <= 12f) {
                return true;
            }
            pressedOnStory = false;
            dragging = true;
            lastTouchX = touchStartX;
        }
        if (action == MotionEvent.ACTION_MOVE && dragging) {
            float deltaX = x - lastTouchX;
            lastTouchX = x;
            // lastTouchX has already been updated, so moves under 0.11 px are dropped, not added
            // to the next delta.
            if (Math.abs(deltaX) < 0.11f) {
                return true;
            }
            // The hero turns only after a sustained move in the new direction.
            int nextDirection = deltaX > 0f ? 1 : -1;
            if (nextDirection == dragDirection) {
                directionRun += Math.abs(deltaX);
            } else {
                dragDirection = nextDirection;
                directionRun = Math.abs(deltaX);
            }
            // Turning needs more than 14 px moved in one direction against the current facing:
            // facing forwards, moves of -5, -5 and -5 total 15 and turn the hero, while a +1 in
            // between restarts the run.
            if (nextDirection != (direction > 0f ? 1 : -1) && directionRun > 14f) {
                direction = nextDirection;
                dragDirection = 0;
                directionRun = 0f;
            }
            float maxScroll = getMaxScrollX();
            // Each event moves at most 60 px, so one large jump in touch position cannot throw the
            // hero across the map.
            float limitedDelta = Math.max(-60f, Math.min(60f, deltaX));
            // Only overshoot past MIN_SCROLL adds to edgeDrag. With scrollX at 120 and a delta of
            // -20, it gains 10; held at 110, each -20 move adds 20. Any rightward move clears it.
            if (limitedDelta < 0f && scrollX + limitedDelta < MIN_SCROLL) {
                edgeDrag += MIN_SCROLL - (scrollX + limitedDelta);
            } else if (limitedDelta > 0f) {
                edgeDrag = 0f;
            }
            // The hero stays within MIN_SCROLL and worldWidth + 28.
            float nextScroll = Math.max(MIN_SCROLL, Math.min(maxScroll, scrollX + limitedDelta));
            // Moves that the clamp cancels, such as pushing against either end, fire no callbacks;
            // edgeDrag still grows on those moves.
            if (Math.abs(nextScroll - scrollX) >= 0.05f) {
                dragDistance += Math.abs(nextScroll - scrollX);
                scrollX = nextScroll;
                lastDragTime = SystemClock.uptimeMillis();
                listener.onScroll(scrollX);
                updateFocusedStory(listener);
                // Steps are spaced by both distance and time.
                if (dragDistance > 32f && lastDragTime - lastStepTime > 360L) {
                    // A step needs both more than 32 px scrolled and more than 360 ms since the
                    // last step: 40 px covered 200 ms after a step waits until 360 ms pass, and
                    // dragDistance keeps adding up meanwhile.
                    dragDistance = 0f;
                    lastStepTime = lastDragTime;
                    listener.onScrollStep();
                }
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            // A badge press released without becoming a drag counts as a tap on the character.
            if (pressedOnStory) {
                pressedOnStory = false;
                dragging = false;
                listener.onCharacterTap();
                return true;
            }
            // Release outcomes, checked in order: end icon press gives onStageBack; a drag that
            // ends at scrollX 112 or less with at least 48 of edge overshoot gives onAdvance; a
            // drag that ends within 50 of worldWidth gives onStageBack. Since scrolling stops at
            // worldWidth + 28, that last zone is 78 units wide.
            if (pressedOnButton) {
                listener.onStageBack();
            } else if (dragging && scrollX <= 112f && edgeDrag >= 48f) {
                listener.onAdvance();
            } else if (dragging && scrollX >= worldWidth - 50f) {
                listener.onStageBack();
            }
            dragging = false;
            pressedOnButton = false;
            edgeDrag = 0f;
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture clears all press and drag state and fires no callback.
            pressedOnButton = false;
            dragging = false;
            pressedOnStory = false;
            edgeDrag = 0f;
            return true;
        }
        // Any other action is consumed only while a press or drag is active.
        return dragging || pressedOnStory || pressedOnButton;
    }

    // Reports the story within reach of the hero whenever it changes.
    private void updateFocusedStory(StoryMapListener listener) {
        // The loop takes the lowest-indexed story within 150 of scrollX, not the nearest. Story
        // spacing in every table is more than 300, so at most one story can be in range. Leaving
        // all ranges sets focusedStory to -1 with no callback, so coming back to the same story
        // reports it again.
        int nearest = -1;
        for (int i = 0; i < config.stories.size() && i < storyXs.length; i++) {
            if (Math.abs(scrollX - storyXs[i]) < 150f) {
                nearest = i;
                break;
            }
        }
        if (nearest != focusedStory) {
            focusedStory = nearest;
            if (nearest >= 0) {
                listener.onFocusChanged(nearest);
            }
        }
    }

    // Returns the Moon Bay lantern under the touch, or -1.
    private int hitTestStory(float x, float y) {
        // Only Moon Bay has lanterns. The touch x is converted to world x by adding the camera.
        // The hit box spans 53 to each side and from 241 above to 14 below the lantern's ground
        // point, the same groundYAt line drawTent uses.
        if (!isMoonBay) {
            return -1;
        }
        float worldX = x + getCameraX();
        for (int story = 0; story < BOAT_X.length; story++) {
            float anchorY = groundYAt(BOAT_X[story]);
            if (Math.abs(worldX - BOAT_X[story]) <= 53f && y >= anchorY - 241f && y <= anchorY + 14f) {
                return story;
            }
        }
        return -1;
    }

    boolean isOnCharacter(float x, float y) {
        // The hero body box is ±112 by ±108 around the hero's screen position; the badge area
        // counts too. Both are off while a slide runs.
        if (isAnimating()) {
            return false;
        }
        return Math.abs(x - toScreenX(scrollX)) < 112f && Math.abs(y - getCharacterY()) < 108f
                || isOnButton(x, y);
    }

    boolean isOnButton(float x, float y) {
        if (isAnimating()) {
            return false;
        }
        // The badge hit box sits 67 behind the hero relative to its facing, close to where
        // drawBadge puts it (69 behind in mirrored space), and spans ±37 by ±40.
        float buttonX = toScreenX(scrollX) - (direction > 0 ? 67f : -67f);
        float buttonY = getCharacterY() + 23f;
        return Math.abs(x - buttonX) < 37f && Math.abs(y - buttonY) < 40f;
    }

    // Returns true while the return or advance animation is running.
    boolean isAnimating() {
        // Reading the offset here is what clears animating once SNAP_DURATION has passed; without
        // it, the flag would stay set until the next drawScene call.
        computeSnapOffset();
        return animating;
    }

    float getMaxScrollX() {
        // Scrolling can go 28 past the end icon; onTouch's release check uses this overshoot zone.
        return worldWidth + 28f;
    }

    float getTrackY(float x) {
        // A base fraction of the view height per world plus two sine waves with a combined swing
        // of up to 19. At x 0 both sines are zero, so with the default height of 840 the unflagged
        // track lies at 705.6.
        float baseY = viewHeight * (isCoral ? 0.700f : isPalace ? 0.790f
                : isMoonBay ? 0.810f : isHorseRanch ? 0.790f : 0.840f);
        float wave = (float) Math.sin(x * 0.0042f) * 14f + (float) Math.sin(x * 0.011f) * 5f;
        return baseY + wave;
    }

    float[] getCharacterAnchor() {
        // Returns a new array holding the same point isOnButton tests around.
        return new float[] { toScreenX(scrollX) - (direction > 0f ? 67f : -67f), getCharacterY() + 23f };
    }

    float toScreenX(float x) {
        return x - getCameraX();
    }

    void setViewHeight(float viewHeight) {
        this.viewHeight = viewHeight;
    }

    // Sets the hero position, clamped like drag gestures.
    void setScrollX(float scrollX) {
        // focusedStory goes back to -1 so that the next drag reports focus even if the hero is
        // still near the same story; no listener is called here.
        this.scrollX = Math.max(MIN_SCROLL, Math.min(getMaxScrollX(), scrollX));
        focusedStory = -1;
    }

    // Returns the completed story whose node is under the touch, or -1.
    int findStoryAt(float x, float y) {
        // Only stories that are both complete and have a keepsake available can be hit. The box is
        // ±61 by ±66 around the node anchor, the same point drawStoryNode centres on, and the
        // lowest index wins on overlap.
        if (isAnimating()) {
            return -1;
        }
        for (int story = 0; story < config.stories.size(); story++) {
            if (!progress.isStoryComplete(config.stories.get(story)) || !progress.isKeepsakeAvailable(config.id, story)) {
                continue;
            }
            float[] anchor = getStoryAnchor(story);
            if (Math.abs(x - anchor[0]) < 61f && Math.abs(y - anchor[1]) < 66f) {
                return story;
            }
        }
        return -1;
    }

    float[] getStoryAnchor(int index) {
        // The y from getStoryY is already a screen coordinate because the camera only moves
        // horizontally.
        float x = getStoryX(index);
        return new float[] { toScreenX(x), getStoryY(index, x) };
    }

    float getCharacterY() {
        // Resting hero y with no bob or slide offset; the per-world lifts match those drawScene
        // uses.
        float baseY = getTrackY(scrollX)
                - (isCoral ? 34f : isPalace ? 66f : isHorseRanch ? 79f : 82f);
        return baseY;
    }

    // Starts the return animation: the hero slides in from the right, facing backwards.
    void startReturn() {
        // Pending gesture state is cleared so that a drag cannot continue under the slide. The
        // slide starts with the hero 160 past the right edge, as computeSnapOffset computes.
        animating = true;
        returning = true;
        animStart = SystemClock.uptimeMillis();
        dragging = false;
        pressedOnStory = false;
        pressedOnButton = false;
        edgeDrag = 0f;
        direction = -1f;
    }

    // Starts the advance animation: the hero slides in from the left, facing forwards.
    void startAdvance() {
        // Starts the slide with the hero 160 left of the view. Unlike startReturn, this leaves
        // pressedOnButton and edgeDrag as they are.
        animating = true;
        returning = false;
        animStart = SystemClock.uptimeMillis();
        dragging = false;
        pressedOnStory = false;
        direction = 1f;
    }

    // Returns 1 when the hero faces forwards, -1 otherwise.
    int getDirection() {
        return direction < 0f ? -1 : 1;
    }

    // On-screen x of a story's path position, or NaN for invalid indexes.
    float getStoryOffset(int storyIndex) {
        // Uses the story's path x, not the offset node x that getStoryAnchor reports.
        return storyIndex < 0 || storyIndex >= storyXs.length ? Float.NaN : toScreenX(storyXs[storyIndex]);
    }

    float getScrollX() {
        return scrollX;
    }

    float getStoryWorldX(int storyIndex) {
        return storyIndex < 0 || storyIndex >= storyXs.length ? Float.NaN : storyXs[storyIndex];
    }

    // Left edge of the camera: 150 units behind the hero, kept within the track.
    float getCameraX() {
        // With scrollX at 110 the target is -40, clamped to 0. With the default trackLength of
        // 4660 the camera stops at 4240, so at the maximum scrollX of 4448 the hero is drawn at
        // screen x 208 instead of 150.
        float target = Math.max(0f, Math.min(trackLength - 420f, scrollX - 150f));
        return target;
    }

    // Starts the pop-in and sparkle animation of a story node.
    void playStoryReveal(int storyIndex) {
        // Restarts the sparkle burst (1750 ms) and the node pop-in (1100 ms) for this story,
        // replacing any reveal still playing; the index is not range-checked here.
        tapStory = storyIndex;
        tapStart = SystemClock.uptimeMillis();
    }

    /**
     * Bottom layer of a frame, drawn from a gradient-filled 420-wide rectangle upwards. The width
     * argument is stored as viewHeight and used as the vertical extent throughout. The
     * screen-space backdrop comes first; everything after the camera translation is in world x.
     * The hero layer is drawn separately by drawScene.
     */
    void drawBackground(Canvas canvas, float width, float time) {
        viewHeight = width;
        setPaintColor(-7152143);
        // The shader is applied after setPaintColor, whose reset would clear it, and removed after
        // the fill.
        paint.setShader(new LinearGradient(0f, 0f, 0f, width,
                isCoral ? -15705699 : isMoonBay ? -14205819
                        : isPalace ? -16297608 : isHorseRanch ? -7876614 : -8136709,
                isCoral ? -9639741 : isMoonBay ? -8942142
                        : isPalace ? -14894673 : isHorseRanch ? -661062 : -3653,
                Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, 420f, width, paint);
        paint.setShader(null);

        if (isCoral) {
            // Coral bubbles rise and wrap like drawWaves' bubbles, but over width + 120, and each
            // has its own speed of 7 to 10.
            for (int i = 0; i < 12; i++) {
                float x = (23f + i * 77f + (float) Math.sin(time * 0.6f + i) * 11f) % 440f;
                float y = width + 80f - ((i * 113f + time * (7f + i % 4)) % (width + 120f));
                setPaintColor(-2048132353);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(1.8f + (i % 2));
                canvas.drawCircle(x, y, 4f + i % 5, this.paint);
            }
            for (int i = 0; i < 5; i++) {
                path.reset();
                float x = -80f + i * 105f;
                path.moveTo(x, 0f);
                path.lineTo(x + 43f, 0f);
                path.lineTo(x + 190f, width * 0.9f);
                path.lineTo(x + 134f, width * 0.9f);
                path.close();
                setPaintColor(369098751);
                canvas.drawPath(path, this.paint);
            }
        } else if (isMoonBay) {
            drawSunset(canvas, width, time);
        } else if (isPalace) {
            drawWaves(canvas, width, time);
        } else if (isHorseRanch) {
            horseRanchRenderer.drawWaves(canvas, width, time);
        } else {
            drawBackdropHills(canvas, width, time);
            fillRect(canvas, -5909349, 0f, width * 0.70f, 420f, width);
        }

        canvas.save();
        // From here until the matching restore, x values are world coordinates shifted left by the
        // camera.
        canvas.translate(-getCameraX(), 0f);
        if (isHorseRanch) {
            horseRanchRenderer.drawClouds(canvas, width, time, trackLength, getCameraX());
        } else if (isMoonBay) {
            path.reset();
            path.moveTo(0f, width * 0.76f);
            // The ground band is sampled every 28 units out to 50 past the track end, so its wavy
            // top edge reaches the end of the track.
            for (float x = 0f; x < trackLength + 50f; x += 28f) {
                path.lineTo(x, width * 0.76f + (float) Math.sin(x * 0.008f) * 6f);
            }
            path.lineTo(trackLength, width);
            path.lineTo(0f, width);
            path.close();
            setPaintColor(-2832721);
            canvas.drawPath(path, paint);
            for (int ripple = 0; ripple < 18; ripple++) {
                float x = 47f + ripple * 300f;
                float y = width * 0.755f + (float) Math.sin(x * 0.008) * 6f;
                fillOval(canvas, 965522379, x, y, 65f, 7f);
            }
        } else if (isPalace) {
            path.reset();
            path.moveTo(0f, width * 0.75f);
            for (float x = 0f; x < trackLength + 50f; x += 28f) {
                path.lineTo(x, width * 0.75f + (float) Math.sin(x * 0.006f) * 9f);
            }
            path.lineTo(trackLength, width);
            path.lineTo(0f, width);
            path.close();
            setPaintColor(-4929355);
            canvas.drawPath(path, paint);
        } else if (isCoral) {
            path.reset();
            path.moveTo(0f, width * 0.78f);
            for (float x = 0f; x < trackLength + 50f; x += 28f) {
                path.lineTo(x, width * 0.78f + (float) Math.sin(x * 0.007f) * 9f);
            }
            path.lineTo(trackLength, width);
            path.lineTo(0f, width);
            path.close();
            setPaintColor(-1778245);
            canvas.drawPath(path, paint);
        } else {
            for (int cloud = 0; cloud < 12; cloud++) {
                fillOval(canvas, cloud % 2 == 0 ? -5645941 : -8076162,
                        40f + cloud * 420f, width * 0.670f, 275f, 73f);
            }
            fillRect(canvas, -8599676, 0f, width * 0.70f, trackLength, width);
        }
        drawTrack(canvas);
        drawScenery(canvas, time);
        drawWorldMarker(canvas, time);

        // Story posts and nodes are culled by path x to a screen range of -260 to 670. The post is
        // drawn first, then the node on top of it, and only when a keepsake is available.
        for (int i = 0; i < config.stories.size() && i < storyXs.length; i++) {
            float storyX = storyXs[i];
            float screenX = toScreenX(storyX);
            if (screenX < -260f || screenX > 670f) {
                continue;
            }
            drawStoryMarker(canvas, storyX, i, time);
            if (progress.isKeepsakeAvailable(config.id, i)) {
                drawStoryNode(canvas, i, time);
            }
        }
        // End icons and sparkles come last in the world layer, so they sit above the nodes.
        drawFirstStory(canvas, time);
        drawCurrentStory(canvas, time);
        drawSparkles(canvas, time);
        canvas.restore();
    }

    /**
     * Draws a node at the offset position from getStoryX and getStoryY: a world-specific base,
     * then a pulsing ring and glow, then a figure at size 53. The figure scales up during a
     * reveal.
     */
    private void drawStoryNode(Canvas canvas, int index, float time) {
        float x = getStoryX(index);
        float y = getStoryY(index, x);
        float trackY = getTrackY(x);
        if (isHorseRanch) {
            horseRanchRenderer.drawHouse(canvas, x, y, time, index);
        }
        if (isPalace) {
            fillOval(canvas, index % 2 == 0 ? -10249821 : -8671836,
                    x, y + 43f, 53f, 14f);
            fillOval(canvas, -4928588, x - 9f, y + 40f, 33f, 8f);
        }
        if (isMoonBay && (index == 0 || index == 1 || index == 4)) {
            fillOval(canvas, -4280931, x, y + 47f, 54f, 11f);
            fillOval(canvas, -1386823, x - 7f, y + 43f, 43f, 8f);
        } else if (!isMoonBay && !isPalace) {
            fillOval(canvas, 1433633392, x, trackY - 91f, 49f, 7f);
        }
        if (isMoonBay && (index == 3 || index == 5)) {
            fillOval(canvas, -9864303, x, y + 44f, 46f, 12f);
            fillOval(canvas, -8152154, x - 9f, y + 40f, 32f, 8f);
        }
        if (isMoonBay && (index == 2 || index == 6)) {
            for (int rope = 0; rope < 3; rope++) {
                float ropeOffset = rope * 26f;
                drawLine(canvas, 2006635753, 2.5f,
                        x - 42f + ropeOffset, y + 43f + (float) Math.sin(time + rope) * 3f,
                        x - 13f + ropeOffset, y + 43f + (float) Math.sin(time + rope) * 3f);
            }
        }
        float ageProgress = (SystemClock.uptimeMillis() - tapStart) / 1100f;
        // Scale runs 0.22 + max(0.22, age) * 0.78: at age 0 it is about 0.39, at 0.5 it is 0.61,
        // and it reaches 1 when the 1100 ms pop-in ends.
        float scale = tapStory == index && ageProgress >= 0f && ageProgress < 1f
                ? 0.22f + Math.max(0.22f, ageProgress) * 0.78f : 1f;
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        float glow = 64f + (float) Math.sin(time * 2f + index) * 3f;
        float ring = 67f + (float) Math.sin(time * 3.2f + index) * 4f;
        setPaintColor(-1073744438);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(2.6f);
        canvas.drawCircle(0, 0, ring, paint);
        this.paint.setStyle(Paint.Style.FILL);
        drawCircle(canvas, 1090516702, 0, 0, glow);
        // In the unflagged worlds, nodes 1 and 2 hang on a string from a point 132 below the node
        // and sway. These are the indexes getStoryY lifts to 245 above the track.
        if (!isCoral && !isMoonBay && !isPalace && !isHorseRanch && (index == 1 || index == 2)) {
            drawLine(canvas, -11756954, 4f, 0f, 132f, 0f, 63f);
            drawCircle(canvas, -20273, 0f, 60f, 15f);
            drawCircle(canvas, -8573, 0f, 60f, 5f);
            canvas.save();
            canvas.translate((float) Math.sin(time * 1.1f + index) * 23f,
                    (float) Math.sin(time * 1.7f + index) * 14f);
            coralRenderer.drawFrame(canvas, false, index, 0f, 0f, 53f, time);
            StoryPlusDecorRenderer.drawWorldDecor(canvas, progress, config, index, 0f, 0f, 53f, time);
            canvas.restore();
        } else {
            if (isHorseRanch) {
                horseRanchRenderer.drawInsect(canvas, index, 0f, 0f, 53f, time);
            } else if (isPalace) {
                palaceRenderer.drawCharacter(canvas, index, 0f, 0f, 53f, time);
            } else if (isMoonBay) {
                moonBayRenderer.drawCharacter(canvas, index, 0f, 0f, 53f, time);
            } else {
                coralRenderer.drawFrame(canvas, isCoral, index, 0f, 0f, 53f, time);
            }
            StoryPlusDecorRenderer.drawWorldDecor(canvas, progress, config, index, 0f, 0f, 53f, time);
        }
        canvas.restore();
    }

    /**
     * The track is a polyline sampled every 28 units from 0 to trackLength and stroked three
     * times: a 116-wide edge, a 105-wide inner fill, and a 2.3-wide centre line, all with round
     * caps.
     */
    private void drawTrack(Canvas canvas) {
        path.reset();
        path.moveTo(0f, getTrackY(0f));
        for (float x = 28f; x <= trackLength; x += 28f) {
            path.lineTo(x, getTrackY(x));
        }
        setPaintColor(isCoral ? -6312293 : isPalace ? -10184042
                : isMoonBay ? -5531255
                        : isHorseRanch ? -6319005 : -10117544);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(116f);
        canvas.drawPath(path, paint);
        setPaintColor(isCoral ? -726828 : isPalace ? -3874609
                : isMoonBay ? -1451591
                        : isHorseRanch ? -665954 : -468579);
        paint.setStrokeWidth(105f);
        canvas.drawPath(path, paint);
        setPaintColor(isPalace ? 2011693047 : isCoral ? -1996489231 : -1428837003);
        paint.setStrokeWidth(2.3f);
        canvas.drawPath(path, paint);
    }

    /**
     * Same per-world dispatch that drawStoryNode uses for its figures, followed by the same decor
     * call.
     */
    void drawHero(Canvas canvas, int index, float x, float y, float size, float time) {
        if (isHorseRanch) {
            horseRanchRenderer.drawInsect(canvas, index, x, y, size, time);
        } else if (isPalace) {
            palaceRenderer.drawCharacter(canvas, index, x, y, size, time);
        } else if (isMoonBay) {
            moonBayRenderer.drawCharacter(canvas, index, x, y, size, time);
        } else {
            coralRenderer.drawFrame(canvas, isCoral, index, x, y, size, time);
        }
        StoryPlusDecorRenderer.drawWorldDecor(canvas, progress, config, index, x, y, size, time);
    }

    // Draws the hero and the world icons at both ends of the track.
    void drawScene(Canvas canvas, float width, float time) {
        // Top layer, drawn after drawBackground; it refreshes viewHeight the same way and applies
        // the same camera translation.
        viewHeight = width;
        canvas.save();
        canvas.translate(-getCameraX(), 0f);
        // The slide offset shifts only the hero group; sampling the track at the shifted x keeps
        // the hero on the track line during the slide.
        float snapOffset = computeSnapOffset();
        float trackY = getTrackY(scrollX + snapOffset);
        canvas.save();
        canvas.translate(snapOffset, 0f);
        // The hero counts as moving during a slide or within 190 ms of the last drag move, which
        // gives a faster, larger bob (3.5 instead of 1.8).
        boolean moving = animating || dragging && SystemClock.uptimeMillis() - lastDragTime < 190L;
        float characterY = trackY - (isCoral ? 34f : isPalace ? 66f
                : isHorseRanch ? 79f : 82f) + (float) Math.sin(time * (moving ? 9f : 2.5f)) * (moving ? 3.5f : 1.8f);
        fillOval(canvas, 862079827, scrollX, trackY - 3f, 73f, 10f);
        canvas.save();
        // Mirroring around the hero point flips the trailing stroke, the friend and the badge to
        // match the facing; heroRenderer handles its own facing through the flag.
        canvas.scale(direction > 0 ? 1f : -1f, 1f, scrollX, characterY);
        if (!isMoonBay && !isPalace && !isHorseRanch) {
            drawLine(canvas, -3760263, 5f, scrollX - 28f, characterY - 17f, scrollX - 68f, characterY + 17f);
        }
        canvas.restore();
        heroRenderer.draw(canvas, scrollX, characterY, 206f, time, moving, direction > 0f);
        canvas.save();
        canvas.scale(direction > 0f ? 1f : -1f, 1f, scrollX, characterY);
        FriendDrawer.drawFriend(canvas, progress, config.friend, scrollX, characterY, 206f, time);
        canvas.restore();
        canvas.save();
        canvas.scale(direction > 0f ? 1f : -1f, 1f, scrollX, characterY);
        drawBadge(canvas, scrollX - 69f, characterY + 23f, time);
        canvas.restore();
        canvas.restore();

        // End icons are drawn outside the slide translation, so they stay put while the hero
        // slides in; each is skipped when its screen x is 540 or more away from 0.
        if (Math.abs(toScreenX(144f)) < 540f) {
            characterRenderer.drawIcon(canvas, config.world, 144f, getTrackY(144f));
        }
        if (Math.abs(toScreenX(worldWidth)) < 540f) {
            characterRenderer.drawIcon(canvas, config.world, worldWidth, getTrackY(worldWidth));
        }
        canvas.restore();
    }

    /**
     * Ground line for the Moon Bay lanterns, shared by drawTent and hitTestStory so that the touch
     * area follows the drawing.
     */
    private float groundYAt(float x) {
        return viewHeight * 0.758f + (float) Math.sin(x * 0.008f) * 6f;
    }

    /**
     * Smoothstep easing over SNAP_DURATION. A return starts with the hero 160 past the right edge
     * (screen x 580) and an advance 160 left of the view, and both ease to offset 0. At progress
     * 0.5, eased is 0.5, so a return with the hero at screen x 150 gives (420 - 150 + 160) * 0.5 =
     * 215. Once time runs out it clears animating and returns 0.
     */
    private float computeSnapOffset() {
        if (!animating) {
            return 0f;
        }
        float progress = (SystemClock.uptimeMillis() - animStart) / (float) SNAP_DURATION;
        if (progress >= 1f) {
            animating = false;
            return 0f;
        }
        progress = Math.max(0f, progress);
        float eased = progress * progress * (3f - 2f * progress);
        return returning
                ? (420f - toScreenX(scrollX) + 160f) * (1f - eased)
                : -(toScreenX(scrollX) + 160f) * (1f - eased);
    }

    /**
     * A badge with a halo pulsing from 36 to 42, a body, an inner panel, a top band and a small
     * clasp circle; the three panel colours depend on the world.
     */
    private void drawBadge(Canvas canvas, float x, float y, float time) {
        drawCircle(canvas, 1728049607, x, y, 39f + (float) Math.sin(time * 2.4) * 3f);
        int badgeColor = isCoral ? -8937813
                : isMoonBay ? -7832656
                : isPalace ? -10838619
                : isHorseRanch ? -5603235
                : -2844042;
        fillRoundRect(canvas, badgeColor, x - 22f, y - 19f, x + 23f, y + 29f, 11f);
        fillRoundRect(canvas, isCoral ? -4595237
                : isMoonBay ? -1844242
                : isPalace ? -4987689
                : isHorseRanch ? -5180
                : -8788, x - 18f, y - 16f, x + 19f, y + 24f, 8f);
        fillRoundRect(canvas, isCoral ? -7292716
                : isMoonBay ? -4676151
                : isPalace ? -7353927
                : isHorseRanch ? -2777242
                : -1724526, x - 23f, y - 22f, x + 23f, y - 6f, 9f);
        drawCircle(canvas, -3390, x, y - 5f, 5f);
    }
}

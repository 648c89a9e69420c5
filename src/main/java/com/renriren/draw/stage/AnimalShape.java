/*
 * Draws an animated decorative overlay on top of another stage layer: it forwards its timing and
 * drawing calls to the wrapped StageLayer, then paints a vertical gradient, one larger themed
 * accent and up to fourteen small drifting shapes over the delegate's background. A theme number
 * (style) read from the delegate's name chooses the gradient tables, the particle motion rules and
 * the shape set. A variant number (seed) picks one of eight entries in every color table and
 * drives several either/or shape choices. Particle layout is generated once in the constructor
 * from a 64-bit linear congruential generator, and each frame only adds time-based motion to it.
 * Every helper shares the inherited fillPaint, strokePaint, path and bounds objects, and
 * resetPaints restores the paints at the end of drawBackground.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Extends BaseStage for its own clock and wraps a delegate layer; every seed-indexed lookup reads
 * an eight-entry table, so the variant returned by StageIndex.pickVariant has to lie in 0..7 for
 * those lookups to succeed.
 */
final class AnimalShape extends BaseStage {
    /**
     * A full turn in radians as a float, used for random starting phases and to space spokes,
     * petals and dots evenly around a circle.
     */
    private static final float TWO_PI = (float) Math.PI * 2.0f;
    /**
     * Number of particles; all five per-particle arrays are sized by it and drawAnimals visits
     * each of them once per frame.
     */
    private static final int PARTICLE_COUNT = 14;

    /**
     * Fallback gradient pair for any style without its own tables, such as 1 to 5 and 7. Each
     * table holds eight packed ARGB colors indexed by seed; the _START entry ends up at the bottom
     * of the background gradient and the matching _END entry at the top.
     */
    private static final int[] STAGE_DEFAULT_START = {
            889187275, 886962152, 956293317, 886893567,
            889188552, 956295637, 887676671, 889188538
    };
    private static final int[] STAGE_DEFAULT_END = {
            1124066031, 1088287999, 1157623989, 1122622719,
            1088026335, 1157619128, 1121576959, 1124062954
    };
    /**
     * Gradient pair used only when style is 0.
     */
    private static final int[] STAGE_0_START = {
            1023392371, 956290187, 955693000, 919979244,
            1023385443, 956293530, 952678376, 1022729336
    };
    private static final int[] STAGE_0_END = {
            1224726183, 1191176376, 1191168724, 1156175871,
            1224725402, 1191178439, 1189205503, 1224720035
    };
    /**
     * Bottom gradient colors shared by styles 6 and 8; both pair it with STAGE_6_END for the top.
     */
    private static final int[] STAGE_6_8_START = {
            982505727, 949283032, 953530610, 949598708,
            949150959, 951508432, 949536499, 952347120
    };
    private static final int[] STAGE_6_END = {
            1087238143, 1121843440, 1090511857, 1121767423,
            1086911999, 1124067529, 1087890431, 1123080703
    };
    /**
     * Gradient pair for style 9; styles 10 to 20 below each have their own pair, looked up the
     * same way by getStartColor and getEndColor.
     */
    private static final int[] STAGE_9_START = {
            1746947446, 1746361442, 1750279792, 1746814842,
            1746098757, 1750809880, 1747395181, 1749229171
    };
    private static final int[] STAGE_9_END = {
            1949243227, 1881162856, 1883906111, 1882200952,
            1880509272, 1884302105, 1880831598, 1884297058
    };
    private static final int[] STAGE_10_START = {
            854128895, 854123007, 889188598, 853929471,
            854065145, 889190109, 854650111, 889188602
    };
    private static final int[] STAGE_10_END = {
            1354623999, 1323094015, 1358944488, 1322508543,
            1355348206, 1325393596, 1356320767, 1325390323
    };
    private static final int[] STAGE_11_START = {
            1013954411, 1012842136, 1052487266, 1014931077,
            1012641382, 1052807529, 1011721350, 1015780214
    };
    private static final int[] STAGE_11_END = {
            1322774691, 1321333969, 1358946465, 1322765567,
            1320741278, 1358942376, 1319757266, 1357563378
    };
    private static final int[] STAGE_12_START = {
            880728977, 880072096, 950521712, 881379211,
            880069015, 953271917, 880457869, 951699832
    };
    private static final int[] STAGE_12_END = {
            1120792575, 1121843440, 1157619909, 1121443327,
            1120531711, 1157622200, 1121380607, 1157617898
    };
    private static final int[] STAGE_13_START = {
            921942192, 921092749, 951953890, 921284553,
            917490655, 954775947, 918399445, 954840485
    };
    private static final int[] STAGE_13_END = {
            1224729300, 1191178440, 1223088639, 1191171560,
            1222241791, 1191174328, 1222694389, 1191173323
    };
    private static final int[] STAGE_20_START = {
            685809741, 685282659, 686863183, 684034664,
            686139224, 684301938, 686202976, 685155165
    };
    private static final int[] STAGE_20_END = {
            880420684, 876295287, 879569217, 876423784,
            880161081, 875645035, 878914654, 877212784
    };
    private static final int[] STAGE_14_START = {
            883545529, 954386799, 887138704, 883935461,
            883022287, 954710129, 885042400, 954509499
    };
    private static final int[] STAGE_14_END = {
            1122301929, 1157623993, 1124065744, 1155329023,
            1122236661, 1157620904, 1122622975, 1157617893
    };
    private static final int[] STAGE_15_START = {
            955426430, 954779752, 914999687, 954571701,
            915193560, 954374770, 917938908, 953852019
    };
    private static final int[] STAGE_15_END = {
            1191174840, 1191178665, 1155397058, 1191170529,
            1155003135, 1191170216, 1156112639, 1191172284
    };
    private static final int[] STAGE_16_START = {
            1021879749, 1018733285, 1021623942, 1017760738,
            1021287605, 1019455715, 1021752950, 1017172164
    };
    private static final int[] STAGE_16_END = {
            1224727787, 1189731583, 1224730821, 1188884223,
            1224725985, 1190387455, 1224730040, 1188688620
    };
    private static final int[] STAGE_17_START = {
            949077615, 952417891, 914668936, 952931693,
            947764599, 949984456, 952282457, 952601758
    };
    private static final int[] STAGE_17_END = {
            1155397058, 1191178415, 1154347007, 1191171000,
            1155068880, 1189665023, 1157620643, 1191172070
    };
    private static final int[] STAGE_18_START = {
            980336579, 947046060, 951422912, 947691204,
            946519481, 951043482, 947104965, 949127105
    };
    private static final int[] STAGE_18_END = {
            1120792575, 1121449704, 1157619946, 1121572607,
            1120203507, 1157621944, 1121314303, 1156634879
    };

    private static final int[] STAGE_19_START = {
            149879039, 150992361, 150335743, 150993380,
            150011897, 150991093, 150074879, 150993648
    };

    private static final int[] STAGE_19_END = {
            215675647, 218097880, 216654335, 218100425,
            215807982, 218095851, 216198399, 218099934
    };
    /**
     * Per-seed color for particles whose (seed + index) is even and the main color of the accent;
     * it depends on seed alone, not on style.
     */
    private static final int[] HIGHLIGHT_COLORS = {
            -34390, -11744784, -14275, -5796870,
            -10037878, -26530, -10118145, -36661
    };
    /**
     * Per-seed partner color for particles whose (seed + index) is odd and the secondary color of
     * the accent.
     */
    private static final int[] SHADOW_COLORS = {
            -11170, -28744, -9251168, -11930,
            -9845006, -6451969, -23612, -8856373
    };

    /**
     * Wrapped layer; it receives every forwarded call and paints before this layer so the overlay
     * sits above it.
     */
    private final StageLayer delegate;
    /**
     * Theme number read from the delegate's name; it picks the gradient tables, the motion rules
     * in drawAnimals, the shapes in drawStyled and the accent in drawAccents.
     */
    private final int style;
    /**
     * Variant index used directly as an index into the eight-entry color tables and also mixed
     * into modulo tests, phase offsets, rotations and accent placement.
     */
    private final int seed;
    /**
     * Horizontal base position of each particle as a fraction of frame width, fixed at
     * construction; initParticles places it in a left, right or middle band.
     */
    private final float[] xRatios = new float[PARTICLE_COUNT];
    /**
     * Vertical base position as a fraction of height, in [0.07, 0.89); several styles remap it
     * into their own bands.
     */
    private final float[] yRatios = new float[PARTICLE_COUNT];
    /**
     * Unscaled base size of each particle, in [4.0, 9.8); drawAnimals passes it through scaled to
     * get the pixel size.
     */
    private final float[] speeds = new float[PARTICLE_COUNT];
    /**
     * Starting phase in radians, in [0, 2π), so the particles do not sway in step.
     */
    private final float[] phases = new float[PARTICLE_COUNT];
    /**
     * Rate at which each particle's phase grows with animation time, in [0.34, 0.76); the wrapping
     * styles also use it to derive their drift speeds.
     */
    private final float[] frequencies = new float[PARTICLE_COUNT];
    /**
     * Shader cached across frames and rebuilt only when the frame size changes; release clears it.
     */
    private LinearGradient backgroundGradient;
    /**
     * Width and height the cached gradient was built for, compared on every frame to detect a
     * resize.
     */
    private int gradientWidth;
    private int gradientHeight;

    /**
     * Rejects a null delegate before anything reads its name, then derives style and variant from
     * that name and generates the particle layout.
     */
    AnimalShape(StageLayer delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("delegate不能为空");
        }
        this.delegate = delegate;
        style = StageIndex.stageIndexOf(delegate.getName());
        seed = StageIndex.pickVariant(delegate.getName(), System.nanoTime());
        // The generator seed mixes the current nanoTime, the style shifted into the upper 32 bits
        // and the variant, passed through StageIndex.mix64, so layouts built at different moments
        // or for different themes differ.
        initParticles(StageIndex.mix64(System.nanoTime() ^ ((long) style << 32) ^ seed));
    }

    /**
     * Package-level read access to the chosen variant index.
     */
    int getSeed() {
        return seed;
    }

    @Override
    public String getName() {
        return delegate.getName();
    }

    /**
     * Each timing call goes to both the base class and the delegate so the overlay's clock and the
     * wrapped layer's clock stay aligned; restart, seekTo and update keep the same pairing.
     */
    @Override
    public void setStartTime(long startTimeMillis) {
        super.setStartTime(startTimeMillis);
        delegate.setStartTime(startTimeMillis);
    }

    @Override
    public void restart(long startTimeMillis) {
        super.restart(startTimeMillis);
        delegate.restart(startTimeMillis);
    }

    @Override
    public void seekTo(long elapsedMillis) {
        super.seekTo(elapsedMillis);
        delegate.seekTo(elapsedMillis);
    }

    /**
     * Reports animating unconditionally, whatever the delegate reports, because particles and
     * accents move on every frame.
     */
    @Override
    public boolean isAnimating() {
        return true;
    }

    @Override
    public void update(long frameTimeMillis) {
        super.update(frameTimeMillis);
        delegate.update(frameTimeMillis);
    }

    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        // The delegate paints first so the overlay lands above it, and it still gets to draw when
        // the guard below returns early.
        delegate.drawBackground(canvas, frame);
        // The overlay needs a canvas, a frame and a positive size: a zero height would give a
        // degenerate gradient and meaningless fractional positions.
        if (canvas == null || frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            return;
        }
        float animationTime = elapsedSeconds(frame);
        // Order matters: gradient first, then the accent, then the particles, each painted over
        // the previous layer.
        drawBackgroundGradient(canvas, frame);
        drawAccents(canvas, frame, animationTime);
        drawAnimals(canvas, frame, animationTime);
        // Runs last so the shared paints leave this method without a shader, at full alpha and in
        // their default styles.
        resetPaints();
    }

    @Override
    public void drawForeground(Canvas canvas, StageFrame frame) {
        delegate.drawForeground(canvas, frame);
    }

    @Override
    public void release() {
        delegate.release();
        backgroundGradient = null;
        super.release();
    }

    /**
     * Fills the whole frame with the cached vertical gradient. Example: a first 1080x1920 frame
     * builds the shader, later frames of that size reuse it, and a change to 1920x1080 rebuilds
     * it.
     */
    private void drawBackgroundGradient(Canvas canvas, StageFrame frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        if (backgroundGradient == null || gradientWidth != width || gradientHeight != height) {
            gradientWidth = width;
            gradientHeight = height;
            // The end color sits at y = 0 and the start color at y = height, so _END tables give
            // the top of the screen and _START tables the bottom; CLAMP keeps the edge colors
            // outside that span.
            backgroundGradient = new LinearGradient(0f, 0f, 0f, height,
                    getEndColor(), getStartColor(), Shader.TileMode.CLAMP);
        }
        fillPaint.setShader(backgroundGradient);
        fillPaint.setStyle(Paint.Style.FILL);
        // With a shader set the paint's RGB is ignored, but its alpha still scales the shader, so
        // setAlpha(255) stops a value left by an earlier helper from fading the gradient.
        fillPaint.setColor(0xffffffff);
        fillPaint.setAlpha(255);
        canvas.drawRect(0f, 0f, width, height, fillPaint);
        // Clearing the shader is required because every later helper shares fillPaint and expects
        // a plain color fill.
        fillPaint.setShader(null);
    }

    /**
     * Picks the bottom gradient color: a dedicated table for style 0 and each of 9 to 20, one
     * shared table for 6 and 8, and the default table for every other style number; each branch
     * indexes with seed.
     */
    private int getStartColor() {
        if (style == 9) return STAGE_9_START[seed];
        if (style == 10) return STAGE_10_START[seed];
        if (style == 11) return STAGE_11_START[seed];
        if (style == 12) return STAGE_12_START[seed];
        if (style == 13) return STAGE_13_START[seed];
        if (style == 20) return STAGE_20_START[seed];
        if (style == 14) return STAGE_14_START[seed];
        if (style == 15) return STAGE_15_START[seed];
        if (style == 16) return STAGE_16_START[seed];
        if (style == 17) return STAGE_17_START[seed];
        if (style == 18) return STAGE_18_START[seed];
        if (style == 19) return STAGE_19_START[seed];
        if (style == 0) return STAGE_0_START[seed];
        if (style == 6 || style == 8) return STAGE_6_8_START[seed];
        return STAGE_DEFAULT_START[seed];
    }

    /**
     * Mirror of getStartColor for the top color; styles 6 and 8 both take the top color from
     * STAGE_6_END.
     */
    private int getEndColor() {
        if (style == 9) return STAGE_9_END[seed];
        if (style == 10) return STAGE_10_END[seed];
        if (style == 11) return STAGE_11_END[seed];
        if (style == 12) return STAGE_12_END[seed];
        if (style == 13) return STAGE_13_END[seed];
        if (style == 20) return STAGE_20_END[seed];
        if (style == 14) return STAGE_14_END[seed];
        if (style == 15) return STAGE_15_END[seed];
        if (style == 16) return STAGE_16_END[seed];
        if (style == 17) return STAGE_17_END[seed];
        if (style == 18) return STAGE_18_END[seed];
        if (style == 19) return STAGE_19_END[seed];
        if (style == 0) return STAGE_0_END[seed];
        if (style == 6 || style == 8) return STAGE_6_END[seed];
        return STAGE_DEFAULT_END[seed];
    }

    /**
     * Highlight and shadow colors vary with seed only, so two themes with the same variant share
     * particle colors.
     */
    private int getHighlightColor() {
        return HIGHLIGHT_COLORS[seed];
    }

    private int getShadowColor() {
        return SHADOW_COLORS[seed];
    }

    /**
     * Walks one LCG state through six draws per particle in a fixed order: side roll, position
     * within the band, y, size, phase and rate. Changing the order or count of draws changes every
     * layout produced from the same seed.
     */
    private void initParticles(long randomSeed) {
        long state = randomSeed;
        for (int index = 0; index < PARTICLE_COUNT; index++) {
            state = nextState(state);
            // edgeRoll below 0.38 puts the particle in the left band, below 0.76 in the right
            // band, otherwise in the middle, which gives roughly 38%, 38% and 24% of the
            // particles.
            float edgeRoll = nextUnitFloat(state);
            state = nextState(state);
            float edgeX = nextUnitFloat(state);
            state = nextState(state);
            // Example: a draw of 0.5 gives 0.07 + 0.41 = 0.48 of the height.
            yRatios[index] = 0.07f + nextUnitFloat(state) * 0.82f;
            state = nextState(state);
            // Example: a draw of 0.5 gives 4.0 + 2.9 = 6.9 units before scaling.
            speeds[index] = 4.0f + nextUnitFloat(state) * 5.8f;
            state = nextState(state);
            // Example: a draw of 0.25 gives a starting phase of π/2.
            phases[index] = nextUnitFloat(state) * TWO_PI;
            state = nextState(state);
            frequencies[index] = 0.34f + nextUnitFloat(state) * 0.42f;
            // most particles hug the left or right edge, the rest spread across the middle
            if (edgeRoll < 0.38f) {
                // Left band spans [0.035, 0.205) of the width; edgeX 0.5 gives 0.12.
                xRatios[index] = 0.035f + edgeX * 0.170f;
            } else if (edgeRoll < 0.76f) {
                // Right band spans [0.795, 0.965); edgeX 0.5 gives 0.88.
                xRatios[index] = 0.795f + edgeX * 0.170f;
            } else {
                // Middle band spans [0.10, 0.90); edgeX 0.5 gives 0.50.
                xRatios[index] = 0.10f + edgeX * 0.80f;
            }
        }
    }

    /**
     * Each particle starts at its fixed ratios plus a small sway, the style may then replace x or
     * y with its own rule, the particle is dropped if it lands near the frame's protected
     * rectangle, and otherwise it gets a pulsing alpha and one of the two seed colors before
     * drawStyled chooses its shape.
     */
    private void drawAnimals(Canvas canvas, StageFrame frame, float time) {
        float width = frame.getWidth();
        float height = frame.getHeight();
        // Protected rectangle from the frame; particles near it are skipped, not moved.
        RectF safeBounds = frame.getBounds();
        int highlightColor = getHighlightColor();
        int shadowColor = getShadowColor();
        for (int index = 0; index < PARTICLE_COUNT; index++) {
            // The value from speeds serves as the particle's size here, converted to pixels by
            // scaled.
            float size = scaled(frame, speeds[index]);
            // Phase grows linearly with time at the particle's own rate, starting from its random
            // offset.
            float animatedPhase = phases[index] + frequencies[index] * time;
            // Sway uses sine in x and cosine at 0.83 of the rate in y, with amplitudes 0.72 and
            // 0.55 of the size, so each particle traces a slowly drifting loop around its base
            // point. Example: a 20 px particle moves at most ±14.4 px sideways and ±11 px
            // vertically.
            float x = xRatios[index] * width + sine(animatedPhase) * size * 0.72f;
            float y = yRatios[index] * height + cosine(0.83f * animatedPhase) * size * 0.55f;
            // Style 6: particles whose (seed + index) is not a multiple of 4 rise through the
            // frame and wrap; the others travel horizontally and wrap, with a vertical sway
            // replacing the base one.
            if (style == 6) {
                if ((seed + index) % 4 != 0) {
                    // Distance travelled is the base y plus a scaled speed times time, wrapped by
                    // positiveMod over height + 4·size and subtracted from height + size, so y
                    // falls as time grows; the size-based margin lets a shape clear the top before
                    // it reappears below the bottom.
                    y = height + size - positiveMod(yRatios[index] * height
                            + scaled(frame, frequencies[index] * 8f + 8f) * time,
                            height + 4f * size);
                } else {
                    // The wrap width adds 2·size beyond each side so a shape is fully off screen
                    // at the moment it wraps.
                    float wrapWidth = width + 4f * size;
                    float travel = xRatios[index] * width
                            + scaled(frame, frequencies[index] * 6f + 5f) * time;
                    if ((seed + index & 1) == 0) {
                        // Shifting the wrapped travel left by 2·size starts each pass beyond the
                        // left edge.
                        x = positiveMod(travel, wrapWidth) - 2f * size;
                    } else {
                        x = width + 2f * size - positiveMod(travel, wrapWidth);
                    }
                    y = yRatios[index] * height + sine(animatedPhase) * size * 0.65f;
                }
            } else if (style == 10) {
                // Style 10: every particle falls, wrapping over height + 5·size and shifted up by
                // 2·size so it enters from above the top edge.
                y = positiveMod(yRatios[index] * height
                        + scaled(frame, frequencies[index] * 9f + 7f) * time,
                        height + 5f * size) - 2f * size;
                // Style 10 also adds a second, slower sideways sway of 1.25·size on top of the
                // base one.
                x += sine(0.72f * animatedPhase) * size * 1.25f;
            } else if (style == 12) {
                // Style 12: two thirds of the particles sit in an upper band of (0.42·yRatio +
                // 0.1)·height, about 0.13 to 0.47 of the height for yRatio in [0.07, 0.89),
                // without vertical sway.
                if ((seed + index) % 3 != 0) {
                    y = (yRatios[index] * 0.42f + 0.1f) * height;
                } else {
                    // The rest hop upward from 0.82 of the height by at most a tenth of the
                    // height; taking the absolute sine gives a bouncing rather than swinging
                    // motion.
                    y = 0.82f * height - Math.abs(sine(1.8f * animatedPhase)) * height * 0.1f;
                }
            } else if (style == 14 && (seed + index) % 3 == 0) {
                // Style 14, one third of the particles: rise from 0.78 of the height, wrapping
                // over 0.72·height + 4·size, so they loop within the lower part of the frame.
                y = 0.78f * height - positiveMod(yRatios[index] * height
                        + scaled(frame, frequencies[index] * 6f + 5f) * time,
                        0.72f * height + 4f * size);
                // Style 14 risers get an extra sideways sway of 0.55·size on top of the base sway.
                x += sine(animatedPhase) * size * 0.55f;
            } else if (style == 15 && (seed + index) % 3 == 0) {
                // Style 15, one third of the particles: hop just above 0.82 of the height, by at
                // most 0.055·height.
                y = 0.82f * height - Math.abs(sine(1.45f * animatedPhase)) * height * 0.055f;
            } else if (style == 17 && (seed + index) % 3 == 0) {
                // Style 17, one third of the particles: sit in a low band from about 0.72 to 0.90
                // of the height with a small bob of 0.42·size.
                y = (yRatios[index] * 0.22f + 0.7f) * height + sine(animatedPhase) * size * 0.42f;
            } else if (style == 18) {
                // Style 18 puts one third of the particles in a lower band (about 0.68 to 0.88 of
                // the height) and the rest in an upper band (about 0.16 to 0.56), in both cases
                // without vertical sway.
                if ((seed + index) % 3 == 0) {
                    y = (yRatios[index] * 0.25f + 0.66f) * height;
                } else {
                    y = (yRatios[index] * 0.48f + 0.13f) * height;
                }
            } else if (style == 19) {
                // pinned to the left or right edge
                x = (index & 1) == 0 ? (index % 4 * 0.025f + 0.025f) * width
                        : width * (0.975f - index % 4 * 0.025f);
                // Style 19 sets x from the index alone: even indices sit at 0.025 or 0.075 of the
                // width and odd ones at 0.95 or 0.9, e.g. index 2 gives 0.075·width and index 3
                // gives 0.9·width; y spans about 0.15 to 0.79 of the height with a small bob.
                y = (yRatios[index] * 0.78f + 0.1f) * height + sine(animatedPhase) * size * 0.32f;
            } else if (style == 20) {
                // Style 20 keeps particles in the upper part, about 0.12 to 0.63 of the height,
                // with a small bob.
                y = (yRatios[index] * 0.62f + 0.08f) * height + sine(animatedPhase) * size * 0.28f;
            } else if (style == 7) {
                // Style 7 splits by the base ratio: below 0.5 maps to about 0.11 to 0.29 of the
                // height, 0.5 and above to 0.70 to about 0.86, leaving the middle of the screen
                // empty.
                float ratio = yRatios[index];
                y = (ratio < 0.5f ? ratio * 0.42f + 0.08f : (ratio - 0.5f) * 0.42f + 0.7f) * height;
            }
            // The margin is 14 scaled units plus the particle size, so a shape is skipped once its
            // center comes within that distance of the protected rectangle; a null or empty
            // rectangle skips nothing.
            if (isWithinBounds(safeBounds, x, y, scaled(frame, 14f) + size)) {
                continue;
            }
            // Alpha pulses between 76 and 158: the sine term is mapped to [0, 1] and scaled by 82.
            // Example: sine 0 gives 76 + round(41) = 117. The seed·0.7 offset shifts the pulse
            // between variants.
            int alpha = 76 + Math.round((0.5f + sine(animatedPhase * 1.35f + seed * 0.7f) * 0.5f) * 82f);
            // `seed + index & 1` parses as (seed + index) & 1, since + binds tighter than &, so
            // neighbouring particles alternate between the two colors.
            int color = (seed + index & 1) == 0 ? highlightColor : shadowColor;
            drawStyled(canvas, frame, index, x, y, size, animatedPhase, color, alpha);
        }
    }

    /**
     * Maps the style to two or three shapes and picks among them by (seed + index) modulo 3, 4 or
     * 5, so each particle keeps the same shape for the life of the layer; secondary shapes are
     * often drawn smaller. Styles 1, 2, 4, 5 and any number without a case take the default cloud
     * and disk mix.
     */
    private void drawStyled(Canvas canvas, StageFrame frame, int index,
                            float x, float y, float size, float phase,
                            int color, int alpha) {
        switch (style) {
            case 9:
                if ((seed + index) % 5 == 0) drawBall(canvas, x, y, size * 1.15f, color, alpha);
                else drawCross(canvas, x, y, size, color, alpha);
                break;
            case 10:
                if ((seed + index) % 4 == 0) drawDiamond(canvas, x, y, size, color, alpha);
                else drawAsterisk(canvas, x, y, size, phase, color, alpha);
                break;
            case 11:
                // Multiples of 4 are tested before multiples of 3: (seed + index) = 12 draws a
                // paw, 9 a lantern pair and 7 a disk.
                if ((seed + index) % 4 == 0) drawPaw(canvas, x, y, size, color, alpha);
                else if ((seed + index) % 3 == 0)
                    drawLanternPair(canvas, x, y, size, phase, color, alpha);
                else drawDisk(canvas, x, y, size, phase, color, alpha);
                break;
            case 12:
                if ((seed + index) % 3 == 0) drawPlate(canvas, x, y, size, color, alpha);
                else drawFeather(canvas, x, y, size, phase, color, alpha);
                break;
            case 13:
                if ((seed + index) % 3 == 0) drawLeaf(canvas, x, y, size, color, alpha);
                else drawCross(canvas, x, y, size * 0.72f, color, alpha);
                break;
            case 14:
                if ((seed + index) % 3 == 0) drawWave(canvas, x, y, size, phase, color, alpha);
                else drawBubble(canvas, x, y, size, color, alpha);
                break;
            case 15:
                if ((seed + index) % 3 == 0) drawWheel(canvas, x, y, size, color, alpha);
                else drawDisk(canvas, x, y, size * 0.82f, phase, color, alpha);
                break;
            case 16:
                if ((seed + index) % 3 == 0) drawLeaf(canvas, x, y, size * 0.82f, color, alpha);
                else drawCross(canvas, x, y, size * 0.78f, color, alpha);
                break;
            case 17:
                // Multiples of 3 win over multiples of 4 here: 12 draws a sunflower, 8 a cloud and
                // 5 a disk.
                if ((seed + index) % 3 == 0) drawSunflower(canvas, x, y, size, phase, color, alpha);
                else if ((seed + index) % 4 == 0) drawCloud(canvas, x, y, size * 0.82f, color, alpha);
                else drawDisk(canvas, x, y, size * 0.82f, phase, color, alpha);
                break;
            case 18:
                if ((seed + index) % 3 == 0) drawRing(canvas, x, y, size, phase, color, alpha);
                else drawLanternPair(canvas, x, y, size * 0.84f, phase, color, alpha);
                break;
            case 19:
                // Style 19 caps alpha at 58 for dots and 55 for crosses, keeping its edge-pinned
                // shapes faint whatever the pulse gives.
                if ((seed + index) % 3 == 0) drawDot(canvas, x, y, size * 0.58f, color, Math.min(58, alpha));
                else drawCross(canvas, x, y, size * 0.52f, color, Math.min(55, alpha));
                break;
            case 20:
                if ((seed + index) % 3 == 0) drawSprout(canvas, x, y, size * 0.86f, phase, color, alpha);
                else drawCross(canvas, x, y, size * 0.68f, color, alpha);
                break;
            case 6:
                if ((seed + index) % 4 == 0) drawFish(canvas, x, y, size, color, alpha, (seed + index & 1) == 0);
                else drawHoop(canvas, x, y, size, color, alpha);
                break;
            case 7:
                // drawStalk takes the frame so its stroke width is scaled independently of the
                // particle size.
                drawStalk(canvas, frame, x, y, size, color, alpha);
                break;
            case 8:
                if ((seed + index) % 3 == 0) drawEgg(canvas, x, y, size, color, alpha);
                else drawCross(canvas, x, y, size * 0.75f, color, alpha);
                break;
            case 3:
                if ((seed + index) % 3 == 0) drawCross(canvas, x, y, size * 0.62f, color, alpha);
                else drawDisk(canvas, x, y, size, phase, color, alpha);
                break;
            case 0:
                if ((seed + index) % 3 == 0) drawHaze(canvas, x, y, size, color, alpha);
                else drawCross(canvas, x, y, size * 0.72f, color, alpha);
                break;
            default:
                if ((seed + index) % 3 == 0) drawCloud(canvas, x, y, size, color, alpha);
                else drawDisk(canvas, x, y, size * 0.82f, phase, color, alpha);
                break;
        }
    }

    /**
     * Places one larger themed accent per frame. Its side comes from seed parity (0.11 or 0.89 of
     * the width), its upper y from seed % 3 and its size from seed % 4. Example: seed 5 gives x =
     * 0.89·width, y = 0.18·height and size = scaled(frame, 30).
     */
    private void drawAccents(Canvas canvas, StageFrame frame, float time) {
        float width = frame.getWidth();
        float height = frame.getHeight();
        float x = (seed & 1) == 0 ? width * 0.11f : width * 0.89f;
        float y = height * (0.13f + (seed % 3) * 0.025f);
        // Ground line at 0.82 of the height; accents that stand on the floor draw upward from it.
        float floorY = height * 0.82f;
        float size = scaled(frame, 26f + (seed % 4) * 4f);
        int color = getHighlightColor();
        int accentColor = getShadowColor();
        RectF bounds = frame.getBounds();
        // move the accent to the opposite side when it would overlap the protected area
        if (isWithinBounds(bounds, x, y, size * 1.7f)
                || isWithinBounds(bounds, x, floorY - size, size * 1.7f)
                || isWithinBounds(bounds, x, height * 0.48f, size * 1.7f)) {
            // The three probes test the upper spot, the area just above the floor and the middle
            // of the height with a margin of 1.7·size; mirroring happens once and is not
            // rechecked, so an accent can still overlap when both sides are covered.
            x = width - x;
        }
        // The seed parity that picked the side also picks which of the style's two accents
        // appears, so before mirroring each accent has a fixed side; style 20 has one accent and
        // unlisted styles get the sun.
        switch (style) {
            case 0:
                if ((seed & 1) == 0) drawSun(canvas, x, y, size, time, color, accentColor);
                else drawSapling(canvas, x, floorY, size, color, accentColor);
                break;
            case 1:
            case 2:
                if ((seed & 1) == 0) drawStarburst(canvas, x, floorY, size, time, color, accentColor);
                else drawSwirl(canvas, x, y + size * 0.35f, size * 1.55f);
                break;
            case 3:
                if ((seed & 1) == 0) drawTrees(canvas, x, floorY, size, color, accentColor);
                else drawDotRing(canvas, x, y + size, size, time, color, accentColor);
                break;
            case 4:
            case 5:
                if ((seed & 1) == 0) drawFlower(canvas, x, floorY, size, time, color, accentColor);
                else drawSwirl(canvas, x, y + size * 0.35f, size * 1.55f);
                break;
            case 6:
                if ((seed & 1) == 0) drawJellyfish(canvas, x, height * 0.45f, size, time, color, accentColor);
                else drawTwig(canvas, x, height * 0.9f, size, time, color, accentColor);
                break;
            case 7:
                if ((seed & 1) == 0) drawLollipop(canvas, x, height * 0.78f, size, color, accentColor);
                else {
                    // Style 7 odd variant: two eggs with fixed alphas 190 and 170, the second
                    // smaller and offset down and to the right.
                    drawEgg(canvas, x, y, size * 0.7f, color, 190);
                    drawEgg(canvas, x + size * 0.82f, y + size * 0.35f, size * 0.55f, accentColor, 170);
                }
                break;
            case 8:
                if ((seed & 1) == 0) drawSwirl(canvas, x, y + size * 0.55f, size * 1.65f);
                else drawSpire(canvas, x, y + size, size, time, color, accentColor);
                break;
            case 9:
                if ((seed & 1) == 0) drawCupcake(canvas, x, y + size * 0.4f, size, time, color, accentColor);
                else drawSpark(canvas, x, y + size, size, time, color, accentColor);
                break;
            case 10:
                if ((seed & 1) == 0) drawTeapot(canvas, x, floorY, size, time, color, accentColor);
                else drawCushion(canvas, x, floorY, size, color, accentColor);
                break;
            case 11:
                if ((seed & 1) == 0) drawMushroom(canvas, x, floorY - size * 0.45f, size, time, color, accentColor);
                else drawCrackedEgg(canvas, x, floorY, size, color, accentColor);
                break;
            case 12:
                if ((seed & 1) == 0) drawWindChime(canvas, x, floorY, size, time, color, accentColor);
                else drawBalloon(canvas, x, floorY, size, time, color, accentColor);
                break;
            case 13:
                if ((seed & 1) == 0) drawBowl(canvas, x, floorY, size, time, color, accentColor);
                else drawBell(canvas, x, floorY, size, time, color, accentColor);
                break;
            case 14:
                if ((seed & 1) == 0) drawFrostedBox(canvas, x, y + size * 0.55f, size, color, accentColor);
                else drawCatFace(canvas, x, floorY, size, time, color, accentColor);
                break;
            case 15:
                if ((seed & 1) == 0) drawSmile(canvas, x, floorY, size, time, color, accentColor);
                else drawDrinkCup(canvas, x, floorY, size, time, color, accentColor);
                break;
            case 16:
                if ((seed & 1) == 0) drawLantern(canvas, x, floorY, size, time, color, accentColor);
                else drawTulip(canvas, x, floorY, size, time, color, accentColor);
                break;
            case 17:
                if ((seed & 1) == 0) drawScarecrow(canvas, x, floorY, size, time, color, accentColor);
                else drawPuffyCreature(canvas, x, floorY, size, time, color, accentColor);
                break;
            case 18:
                if ((seed & 1) == 0) drawOwl(canvas, x, floorY - size * 0.16f, size, time, color, accentColor);
                else drawBush(canvas, x, floorY, size, time, color, accentColor);
                break;
            case 19:
                if ((seed & 1) == 0) drawRocket(canvas, x, floorY, size, time, color, accentColor);
                else drawFanLeaves(canvas, x, floorY, size, time, color, accentColor);
                break;
            case 20:
                drawBunny(canvas, x, y + size * 0.65f, size, time, color, accentColor);
                break;
            default:
                drawSun(canvas, x, y, size, time, color, accentColor);
                break;
        }
    }

    /**
     * Plain filled circle; shader, style, color and alpha are all set here because fillPaint is
     * shared with every other helper.
     */
    private void drawDot(Canvas canvas, float x, float y, float size, int color, int alpha) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        // setColor replaces the alpha channel as well, so setAlpha has to follow it for the
        // particle's pulsing alpha to apply.
        fillPaint.setAlpha(alpha);
        canvas.drawCircle(x, y, size, fillPaint);
    }

    /**
     * Plus sign with arms of length size from the center; stroke width is 22% of size but at least
     * one pixel so tiny crosses stay visible.
     */
    private void drawCross(Canvas canvas, float x, float y, float size, int color, int alpha) {
        strokePaint.setShader(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(Math.max(1f, size * 0.22f));
        strokePaint.setColor(color);
        strokePaint.setAlpha(alpha);
        canvas.drawLine(x - size, y, x + size, y, strokePaint);
        canvas.drawLine(x, y - size, x, y + size, strokePaint);
    }

    /**
     * Two overlapping circles with a thin vertical rounded bar across them; the bar is drawn up to
     * 35 alpha stronger but capped at 180.
     */
    private void drawCloud(Canvas canvas, float x, float y, float size, int color, int alpha) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(alpha);
        canvas.drawCircle(x - size * 0.48f, y, size * 0.52f, fillPaint);
        canvas.drawCircle(x + size * 0.48f, y, size * 0.52f, fillPaint);
        fillPaint.setAlpha(Math.min(180, alpha + 35));
        canvas.drawRoundRect(x - size * 0.10f, y - size * 0.70f, x + size * 0.10f,
                y + size * 0.70f, size * 0.10f, size * 0.10f, fillPaint);
    }

    /**
     * Two overlapping discs with a slanted stem and an oval above, stem and oval in fixed colors;
     * only color, alpha and width are set on strokePaint, so its style, cap and shader are
     * whatever earlier calls left.
     */
    private void drawWheel(Canvas canvas, float x, float y, float size, int color, int alpha) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(alpha);
        canvas.drawCircle(x - size * 0.25f, y, size * 0.62f, fillPaint);
        canvas.drawCircle(x + size * 0.25f, y, size * 0.62f, fillPaint);
        strokePaint.setColor(-9463212);
        strokePaint.setAlpha(Math.min(190, alpha + 25));
        strokePaint.setStrokeWidth(Math.max(1f, size * 0.13f));
        canvas.drawLine(x, y - size * 0.44f, x + size * 0.12f, y - size * 0.98f, strokePaint);
        fillPaint.setColor(-9062042);
        fillPaint.setAlpha(Math.min(185, alpha + 15));
        bounds.set(x + size * 0.05f, y - size * 1.02f, x + size * 0.68f, y - size * 0.56f);
        canvas.drawOval(bounds, fillPaint);
    }

    /**
     * Stroked ring of radius size with a small ring near its upper left, both at 20% stroke width.
     */
    private void drawHoop(Canvas canvas, float x, float y, float size, int color, int alpha) {
        strokePaint.setShader(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(Math.max(1f, size * 0.20f));
        strokePaint.setColor(color);
        strokePaint.setAlpha(alpha);
        canvas.drawCircle(x, y, size, strokePaint);
        canvas.drawCircle(x - size * 0.30f, y - size * 0.32f, size * 0.13f, strokePaint);
    }

    /**
     * Filled disc crossed by a horizontal line and an inner ring, both stroked in a fixed color up
     * to 25 alpha stronger, capped at 190.
     */
    private void drawPlate(Canvas canvas, float x, float y, float size, int color, int alpha) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(alpha);
        canvas.drawCircle(x, y, size, fillPaint);
        strokePaint.setColor(-855638017);
        strokePaint.setAlpha(Math.min(190, alpha + 25));
        strokePaint.setStrokeWidth(Math.max(1f, size * 0.15f));
        canvas.drawLine(x - size * 0.82f, y, x + size * 0.82f, y, strokePaint);
        canvas.drawCircle(x, y, size * 0.46f, strokePaint);
    }

    /**
     * Floor accent built upward from y; only the spout line moves, its tip shifting sideways by up
     * to 10% of size with phase.
     */
    private void drawTeapot(Canvas canvas, float x, float y, float size, float phase,
                            int color, int accentColor) {
        float tilt = sine(phase * 0.85f + seed) * size * 0.10f;
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        // No setAlpha follows this constant color, so the two circles use the alpha carried inside
        // the constant.
        fillPaint.setColor(-268435457);
        canvas.drawCircle(x, y - size * 0.48f, size * 0.55f, fillPaint);
        canvas.drawCircle(x, y - size * 1.24f, size * 0.39f, fillPaint);
        fillPaint.setColor(color);
        fillPaint.setAlpha(210);
        canvas.drawRoundRect(x - size * 0.42f, y - size * 1.03f,
                x + size * 0.42f, y - size * 0.88f, size * 0.08f, size * 0.08f, fillPaint);
        fillPaint.setColor(accentColor);
        canvas.drawRoundRect(x - size * 0.34f, y - size * 1.72f,
                x + size * 0.34f, y - size * 1.52f, size * 0.08f, size * 0.08f, fillPaint);
        canvas.drawCircle(x, y - size * 1.77f, size * 0.12f, fillPaint);
        fillPaint.setColor(-11310470);
        fillPaint.setAlpha(215);
        canvas.drawCircle(x - size * 0.14f, y - size * 1.31f, size * 0.045f, fillPaint);
        canvas.drawCircle(x + size * 0.14f, y - size * 1.31f, size * 0.045f, fillPaint);
        strokePaint.setColor(color);
        strokePaint.setAlpha(175);
        strokePaint.setStrokeWidth(Math.max(1.5f, size * 0.07f));
        canvas.drawLine(x + size * 0.45f, y - size * 0.70f,
                x + size * 0.92f + tilt, y - size * 1.06f, strokePaint);
    }

    /**
     * Round-capped tail from the lower left to a disc, both shifted sideways by up to 22% of size.
     */
    private void drawSpark(Canvas canvas, float x, float y, float size,
                           float phase, int color, int accentColor) {
        float flutter = sine(phase * 0.55f + seed) * size * 0.22f;
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(accentColor);
        strokePaint.setAlpha(125);
        strokePaint.setStrokeWidth(Math.max(2f, size * 0.2f));
        canvas.drawLine(x - size * 1.35f + flutter, y + size * 0.82f, x + flutter, y, strokePaint);
        fillPaint.setColor(color);
        fillPaint.setAlpha(220);
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + flutter, y, size * 0.34f, fillPaint);
    }

    /**
     * Stem rising 1.45·size from y with four spokes at 90° steps that rotate at 0.72 of the phase
     * rate, plus a small dot at the hub.
     */
    private void drawStarburst(Canvas canvas, float x, float y, float size,
                               float phase, int color, int accentColor) {
        float stemHeight = size * 1.45f;
        strokePaint.setShader(null);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(accentColor);
        strokePaint.setAlpha(170);
        strokePaint.setStrokeWidth(Math.max(2f, size * 0.1f));
        canvas.drawLine(x, y, x, y - stemHeight, strokePaint);
        float spin = phase * 0.72f + seed;
        for (int index = 0; index < 4; index++) {
            float angle = index * TWO_PI / 4f + spin;
            float dx = cosine(angle) * size * 0.72f;
            float dy = sine(angle) * size * 0.72f;
            canvas.drawLine(x, y - stemHeight, x + dx, y - stemHeight + dy, strokePaint);
        }
        fillPaint.setColor(color);
        fillPaint.setAlpha(220);
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y - stemHeight, size * 0.15f, fillPaint);
    }

    /**
     * Closed path of two mirrored cubic curves meeting at the bottom point and at a notch
     * 0.24·size above center; path is a shared field, so it is reset first.
     */
    private void drawLeaf(Canvas canvas, float x, float y, float size,
                          int color, int alpha) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(alpha);
        path.reset();
        path.moveTo(x, y + size * 0.82f);
        path.cubicTo(x - size * 1.25f, y + size * 0.08f, x - size * 0.72f,
                y - size * 0.82f, x, y - size * 0.24f);
        path.cubicTo(x + size * 0.72f, y - size * 0.82f, x + size * 1.25f,
                y + size * 0.08f, x, y + size * 0.82f);
        path.close();
        canvas.drawPath(path, fillPaint);
    }

    /**
     * Rhombus 1.3·size wide and 2·size tall; alpha is lowered by 20 but kept at least 55.
     */
    private void drawDiamond(Canvas canvas, float x, float y, float size,
                             int color, int alpha) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(Math.max(55, alpha - 20));
        path.reset();
        path.moveTo(x, y - size);
        path.lineTo(x + size * 0.65f, y);
        path.lineTo(x, y + size);
        path.lineTo(x - size * 0.65f, y);
        path.close();
        canvas.drawPath(path, fillPaint);
    }

    /**
     * Rhombus leaning sideways by up to 18% of size with a tail line running down-left from its
     * bottom tip; the tail's far end does not lean.
     */
    private void drawSpire(Canvas canvas, float x, float y, float size,
                           float phase, int color, int accentColor) {
        float lean = sine(phase * 0.70f + seed) * size * 0.18f;
        path.reset();
        path.moveTo(x + lean, y - size * 0.72f);
        path.lineTo(x + size * 0.55f + lean, y);
        path.lineTo(x + lean, y + size * 0.72f);
        path.lineTo(x - size * 0.55f + lean, y);
        path.close();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(190);
        canvas.drawPath(path, fillPaint);
        strokePaint.setColor(accentColor);
        strokePaint.setAlpha(160);
        strokePaint.setStrokeWidth(Math.max(1.3f, size * 0.07f));
        canvas.drawLine(x + lean, y + size * 0.70f, x - size * 0.42f,
                y + size * 1.72f, strokePaint);
    }

    /**
     * Filled disc with a flattened stroked ellipse across it, the ellipse up to 35 alpha stronger
     * but capped at 190.
     */
    private void drawBall(Canvas canvas, float x, float y, float size,
                          int color, int alpha) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(alpha);
        canvas.drawCircle(x, y, size * 0.68f, fillPaint);
        strokePaint.setColor(color);
        strokePaint.setAlpha(Math.min(190, alpha + 35));
        strokePaint.setStrokeWidth(Math.max(1f, size * 0.16f));
        bounds.set(x - size, y - size * 0.34f, x + size, y + size * 0.34f);
        canvas.drawOval(bounds, strokePaint);
    }

    /**
     * Open S-curve of two quadratic segments whose control points shift with sine(phase); alpha is
     * 25 lower with a floor of 42.
     */
    private void drawWave(Canvas canvas, float x, float y, float size,
                          float phase, int color, int alpha) {
        float bend = sine(phase) * size * 0.34f;
        strokePaint.setShader(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(Math.max(1f, size * 0.18f));
        strokePaint.setColor(color);
        strokePaint.setAlpha(Math.max(42, alpha - 25));
        path.reset();
        path.moveTo(x, y + size);
        path.quadTo(x + size * 0.72f + bend, y + size * 0.38f, x + bend * 0.35f, y);
        path.quadTo(x - size * 0.60f, y - size * 0.48f, x + bend, y - size);
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Three full-length lines through the center at 120° steps give six spokes, rotating by 0.16
     * radians per unit of phase.
     */
    private void drawAsterisk(Canvas canvas, float x, float y, float size,
                              float phase, int color, int alpha) {
        strokePaint.setShader(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(Math.max(1f, size * 0.16f));
        strokePaint.setColor(color);
        strokePaint.setAlpha(alpha);
        for (int index = 0; index < 3; index++) {
            float angle = phase * 0.16f + index * TWO_PI / 3f;
            float dx = cosine(angle) * size;
            float dy = sine(angle) * size;
            canvas.drawLine(x - dx, y - dy, x + dx, y + dy, strokePaint);
        }
    }

    /**
     * Three concentric discs: the outer one in the particle color, a fixed-color middle and a
     * small center up to 20 alpha stronger, capped at 195.
     */
    private void drawBubble(Canvas canvas, float x, float y, float size,
                            int color, int alpha) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(alpha);
        canvas.drawCircle(x, y, size, fillPaint);
        fillPaint.setColor(-1426066222);
        canvas.drawCircle(x, y, size * 0.62f, fillPaint);
        fillPaint.setColor(color);
        fillPaint.setAlpha(Math.min(195, alpha + 20));
        canvas.drawCircle(x, y, size * 0.16f, fillPaint);
    }

    /**
     * Oval pad with three toe circles above it; alpha is 28 lower with a floor of 45.
     */
    private void drawPaw(Canvas canvas, float x, float y, float size,
                         int color, int alpha) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(Math.max(45, alpha - 28));
        bounds.set(x - size * 0.45f, y - size * 0.55f, x + size * 0.45f, y + size * 0.6f);
        canvas.drawOval(bounds, fillPaint);
        canvas.drawCircle(x - size * 0.48f, y - size * 0.62f, size * 0.22f, fillPaint);
        canvas.drawCircle(x, y - size * 0.78f, size * 0.23f, fillPaint);
        canvas.drawCircle(x + size * 0.48f, y - size * 0.62f, size * 0.22f, fillPaint);
    }

    /**
     * Oval reaching size above the center and 0.72·size below it, plus a thin tail line ending
     * 2·size below the center.
     */
    private void drawEgg(Canvas canvas, float x, float y, float size,
                         int color, int alpha) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(alpha);
        bounds.set(x - size * 0.72f, y - size, x + size * 0.72f, y + size * 0.72f);
        canvas.drawOval(bounds, fillPaint);
        strokePaint.setColor(color);
        strokePaint.setAlpha(Math.max(35, alpha - 20));
        strokePaint.setStrokeWidth(Math.max(1f, size * 0.12f));
        canvas.drawLine(x, y + size * 0.72f, x + size * 0.22f, y + size * 2f, strokePaint);
    }

    /**
     * Ellipse 2·size by 0.9·size rotated about its center by 18 degrees per radian of phase; save
     * and restoreToCount keep the rotation from leaking into later draws. Example: phase π rotates
     * it about 56.5 degrees.
     */
    private void drawDisk(Canvas canvas, float x, float y, float size,
                          float phase, int color, int alpha) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(alpha);
        bounds.set(x - size, y - size * 0.45f, x + size, y + size * 0.45f);
        int saved = canvas.save();
        canvas.rotate(phase * 18f, x, y);
        canvas.drawOval(bounds, fillPaint);
        canvas.restoreToCount(saved);
    }

    /**
     * Oval body with a triangular tail to the right; when mirrored, the canvas is flipped about
     * (x, y) so the fish faces left, and it is restored afterwards.
     */
    private void drawFish(Canvas canvas, float x, float y, float size,
                          int color, int alpha, boolean mirrored) {
        int saved = canvas.save();
        if (mirrored) canvas.scale(-1f, 1f, x, y);
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(alpha);
        bounds.set(x - size, y - size * 0.48f, x + size * 0.72f, y + size * 0.48f);
        canvas.drawOval(bounds, fillPaint);
        path.reset();
        path.moveTo(x + size * 0.66f, y);
        path.lineTo(x + size * 1.35f, y - size * 0.62f);
        path.lineTo(x + size * 1.35f, y + size * 0.62f);
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.restoreToCount(saved);
    }

    /**
     * Floor accent: an arc over a rounded box with a horizontal band and a center stripe; only the
     * arc moves, sideways by up to 3% of size.
     */
    private void drawSmile(Canvas canvas, float x, float y, float size,
                           float phase, int color, int accentColor) {
        float wobble = sine(phase * 0.55f + seed) * size * 0.03f;
        strokePaint.setShader(null);
        strokePaint.setColor(accentColor);
        strokePaint.setAlpha(175);
        strokePaint.setStrokeWidth(Math.max(2f, size * 0.11f));
        bounds.set(x - size * 0.62f + wobble, y - size * 1.48f,
                x + size * 0.62f + wobble, y - size * 0.42f);
        // Android arc angles run clockwise from the positive x axis, so starting at 190° and
        // sweeping 160° draws the upper part of the oval.
        canvas.drawArc(bounds, 190f, 160f, false, strokePaint);
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(-371681956);
        canvas.drawRoundRect(x - size * 0.82f, y - size * 0.92f,
                x + size * 0.82f, y, size * 0.14f, size * 0.14f, fillPaint);
        fillPaint.setColor(color);
        fillPaint.setAlpha(175);
        canvas.drawRect(x - size * 0.82f, y - size * 0.62f,
                x + size * 0.82f, y - size * 0.45f, fillPaint);
        fillPaint.setColor(accentColor);
        canvas.drawRect(x - size * 0.10f, y - size * 0.92f,
                x + size * 0.10f, y, fillPaint);
    }

    /**
     * Mostly fixed colors, with the particle and accent colors used only for two spots and a tiny
     * dot; (seed & 2) decides whether the whole figure is mirrored about (x, y), and every
     * vertical coordinate shifts by up to 7% of size with phase.
     */
    private void drawMushroom(Canvas canvas, float x, float y, float size,
                              float phase, int color, int accentColor) {
        float stalkLean = sine(phase * 0.72f + seed) * size * 0.07f;
        int direction = (seed & 2) == 0 ? 1 : -1;
        int saved = canvas.save();
        if (direction < 0) canvas.scale(-1f, 1f, x, y);

        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(-647382919);
        bounds.set(x - size * 0.72f, y - size * 0.52f + stalkLean, x + size * 0.62f,
                y + size * 0.44f + stalkLean);
        canvas.drawOval(bounds, fillPaint);

        path.reset();
        path.moveTo(x - size * 0.58f, y - size * 0.12f + stalkLean);
        path.lineTo(x - size * 1.42f, y + size * 0.12f + stalkLean);
        path.lineTo(x - size * 0.58f, y + size * 0.27f + stalkLean);
        path.close();
        canvas.drawPath(path, fillPaint);

        strokePaint.setColor(-647382919);
        strokePaint.setAlpha(255);
        strokePaint.setStrokeWidth(size * 0.32f);
        canvas.drawLine(x + size * 0.40f, y - size * 0.20f + stalkLean,
                x + size * 0.72f, y - size * 0.82f + stalkLean, strokePaint);
        canvas.drawCircle(x + size * 0.78f, y - size * 0.88f + stalkLean,
                size * 0.31f, fillPaint);

        strokePaint.setStrokeWidth(size * 0.16f);
        canvas.drawLine(x - size * 0.35f, y + size * 0.22f + stalkLean,
                x - size * 0.38f, size * 0.78f + y + stalkLean, strokePaint);
        canvas.drawLine(x + size * 0.28f, y + size * 0.22f + stalkLean,
                x + size * 0.31f, size * 0.78f + y + stalkLean, strokePaint);

        fillPaint.setColor(color);
        fillPaint.setAlpha(190);
        canvas.drawCircle(x - size * 0.22f, y - size * 0.15f + stalkLean, size * 0.12f, fillPaint);
        canvas.drawCircle(x + size * 0.18f, y + size * 0.08f + stalkLean, size * 0.10f, fillPaint);
        fillPaint.setColor(accentColor);
        canvas.drawCircle(x + size * 0.82f, y - size * 0.95f + stalkLean, size * 0.055f, fillPaint);

        canvas.restoreToCount(saved);
    }

    /**
     * Upright oval resting on y with three spots and a zigzag stroke near the top; the shell's
     * alpha comes from its constant color.
     */
    private void drawCrackedEgg(Canvas canvas, float x, float y, float size,
                                int color, int accentColor) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(-268438313);
        bounds.set(x - size * 0.58f, y - size * 1.38f, x + size * 0.58f, y);
        canvas.drawOval(bounds, fillPaint);
        fillPaint.setColor(color);
        fillPaint.setAlpha(175);
        canvas.drawCircle(x - size * 0.2f, y - size * 0.56f, size * 0.13f, fillPaint);
        canvas.drawCircle(x + size * 0.2f, y - size * 0.94f, size * 0.16f, fillPaint);
        canvas.drawCircle(x + size * 0.18f, y - size * 0.32f, size * 0.09f, fillPaint);
        strokePaint.setColor(accentColor);
        strokePaint.setAlpha(180);
        strokePaint.setStrokeWidth(Math.max(1.3f, size * 0.06f));
        path.reset();
        path.moveTo(x - size * 0.28f, y - size * 1.18f);
        path.lineTo(x - size * 0.08f, y - size * 1.02f);
        path.lineTo(x + size * 0.04f, y - size * 1.19f);
        path.lineTo(x + size * 0.22f, y - size * 1.04f);
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Rounded base with three stems at offsets -1, 0 and 1 times 0.34·size. In two's complement -1
     * & 1 is 1, so both outer stems and heads sit 0.16·size higher than the middle one, which uses
     * the accent color.
     */
    private void drawTulip(Canvas canvas, float x, float y, float size,
                           float phase, int color, int accentColor) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(185);
        canvas.drawRoundRect(x - size * 0.64f, y - size * 0.74f,
                x + size * 0.64f, y, size * 0.14f, size * 0.14f, fillPaint);
        for (int index = -1; index <= 1; index++) {
            float bend = sine(phase * 0.62f + seed + index) * size * 0.06f;
            float tipX = x + index * size * 0.34f;
            strokePaint.setColor(index == 0 ? accentColor : color);
            strokePaint.setAlpha(190);
            strokePaint.setStrokeWidth(Math.max(1.5f, size * 0.09f));
            canvas.drawLine(tipX, y - size * 0.36f,
                    tipX + bend, y - size * (1.18f + (index & 1) * 0.16f), strokePaint);
            fillPaint.setColor(index == 0 ? accentColor : -3040641);
            fillPaint.setAlpha(200);
            canvas.drawCircle(tipX + bend, y - size * (1.30f + (index & 1) * 0.16f),
                    size * 0.17f, fillPaint);
        }
    }

    /**
     * Two overlapping circles drifting sideways in opposite directions by up to 4% of size, a
     * small fixed-color oval and a wide translucent oval drawn last over their lower part.
     */
    private void drawCatFace(Canvas canvas, float x, float y, float size,
                             float phase, int color, int accentColor) {
        float blink = sine(phase * 0.62f + seed) * size * 0.04f;
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(205);
        canvas.drawCircle(x - size * 0.34f + blink, y - size * 0.88f, size * 0.31f, fillPaint);
        fillPaint.setColor(accentColor);
        canvas.drawCircle(x + size * 0.32f - blink, y - size * 0.86f, size * 0.34f, fillPaint);
        fillPaint.setColor(-8996762);
        bounds.set(x - size * 0.08f, y - size * 1.35f, x + size * 0.42f, y - size * 1.05f);
        canvas.drawOval(bounds, fillPaint);
        fillPaint.setColor(-542648384);
        bounds.set(x - size * 0.82f, y - size * 0.85f, x + size * 0.82f, y + size * 0.08f);
        canvas.drawOval(bounds, fillPaint);
    }

    /**
     * Three circles form a rounded top over a rounded box, then a color band over the box's lower
     * part and an accent dot; the band's corner radius doubles as the dot radius.
     */
    private void drawFrostedBox(Canvas canvas, float x, float y, float size,
                                int color, int accentColor) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(-301989889);
        float sideRadius = size * 0.42f;
        float corner = size * 0.1f;
        canvas.drawCircle(x - sideRadius, y - corner, sideRadius, fillPaint);
        canvas.drawCircle(x, y - size * 0.36f, size * 0.52f, fillPaint);
        canvas.drawCircle(x + sideRadius, y - corner, sideRadius, fillPaint);
        float left = x - size * 0.68f;
        float right = x + size * 0.68f;
        float bottom = y + size * 0.62f;
        canvas.drawRoundRect(left, y, right, bottom, corner, corner, fillPaint);
        fillPaint.setColor(color);
        fillPaint.setAlpha(180);
        float bandCorner = size * 0.08f;
        canvas.drawRoundRect(left, y + sideRadius, right, bottom, bandCorner, bandCorner, fillPaint);
        fillPaint.setColor(accentColor);
        canvas.drawCircle(x, y + size * 0.13f, bandCorner, fillPaint);
    }

    /**
     * Oval body lifted by 0.46·size and bobbing, with a bar to the right, an end circle, an arc
     * above the body and three trailing dots whose y adds the bob a second time.
     */
    private void drawPuffyCreature(Canvas canvas, float x, float y, float size,
                                   float phase, int color, int accentColor) {
        float bob = sine(phase * 0.62f + seed) * size * 0.04f;
        float halfWidth = size * 0.46f;
        float centerY = y - halfWidth + bob;
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(200);
        bounds.set(x - size * 0.65f, centerY - size * 0.48f, x + size * 0.65f, centerY + size * 0.48f);
        canvas.drawOval(bounds, fillPaint);
        float spoutHeight = size * 0.08f;
        canvas.drawRoundRect(x + size * 0.45f, centerY - size * 0.18f,
                x + size * 1.20f, centerY + spoutHeight, size * 0.10f, size * 0.10f, fillPaint);
        fillPaint.setColor(accentColor);
        fillPaint.setAlpha(210);
        canvas.drawCircle(x + size * 1.18f, centerY - size * 0.05f, size * 0.25f, fillPaint);
        strokePaint.setColor(accentColor);
        strokePaint.setAlpha(185);
        strokePaint.setStrokeWidth(Math.max(1.6f, spoutHeight));
        bounds.set(x - halfWidth, centerY - size * 1.06f, x + halfWidth, size * 0.03f + centerY);
        canvas.drawArc(bounds, 180f, 180f, false, strokePaint);
        fillPaint.setColor(-8795672);
        fillPaint.setAlpha(130);
        for (int index = 0; index < 3; index++) {
            canvas.drawCircle(x + (index * 0.22f + 1.10f) * size,
                    (index * 0.18f + 0.32f) * size + centerY + bob,
                    size * 0.07f, fillPaint);
        }
    }

    /**
     * Stem and side branch drawn with round caps plus a small oval, all shifted sideways by up to
     * 14% of size.
     */
    private void drawSprout(Canvas canvas, float x, float y, float size,
                            float phase, int color, int alpha) {
        float sway = sine(phase) * size * 0.14f;
        strokePaint.setShader(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(color);
        strokePaint.setAlpha(alpha);
        strokePaint.setStrokeWidth(Math.max(1.2f, size * 0.18f));
        canvas.drawLine(x + sway, y - size * 0.72f, x + sway, y + size * 0.28f, strokePaint);
        canvas.drawLine(x + sway, y - size * 0.72f, x + size * 0.58f + sway, y - size * 0.54f, strokePaint);
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(alpha);
        bounds.set(x - size * 0.43f + sway, y + size * 0.10f, x + size * 0.10f + sway, y + size * 0.48f);
        canvas.drawOval(bounds, fillPaint);
    }

    /**
     * Fixed-color base oval, a stem whose tip sways by up to 7% of size, six petal ovals on a 0.35
     * by 0.24 ellipse around the tip, and an accent center drawn last.
     */
    private void drawBush(Canvas canvas, float x, float y, float size,
                          float phase, int color, int accentColor) {
        float rustle = sine(phase * 0.62f + seed) * size * 0.07f;
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(-1435916179);
        bounds.set(x - size, y - size * 0.18f, x + size, y + size * 0.32f);
        canvas.drawOval(bounds, fillPaint);
        strokePaint.setColor(-10642588);
        strokePaint.setAlpha(170);
        strokePaint.setStrokeWidth(Math.max(1.5f, size * 0.07f));
        float centerX = x + rustle;
        float centerY = y - size * 0.72f;
        canvas.drawLine(x, y, centerX, centerY, strokePaint);
        fillPaint.setColor(color);
        fillPaint.setAlpha(195);
        for (int index = 0; index < 6; index++) {
            float angle = index * TWO_PI / 6f;
            float petalX = cosine(angle) * size * 0.35f + centerX;
            float petalY = sine(angle) * size * 0.24f + centerY;
            bounds.set(petalX - size * 0.24f, petalY - size * 0.38f,
                    petalX + size * 0.24f, petalY + size * 0.38f);
            canvas.drawOval(bounds, fillPaint);
        }
        fillPaint.setColor(accentColor);
        fillPaint.setAlpha(225);
        canvas.drawCircle(centerX, centerY, size * 0.18f, fillPaint);
    }

    /**
     * The whole figure is rotated about (x, y) by -12 degrees plus up to ±2, so between -14 and
     * -10 degrees, and the canvas is restored at the end.
     */
    private void drawRocket(Canvas canvas, float x, float y, float size,
                            float phase, int color, int accentColor) {
        float tilt = sine(phase * 0.45f + seed) * 2.0f;
        int saved = canvas.save();
        canvas.rotate(tilt + -12f, x, y);
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(185);
        canvas.drawRoundRect(x - size * 0.16f, y - size * 1.65f,
                x + size * 0.16f, y - size * 0.25f, size * 0.10f, size * 0.10f, fillPaint);
        fillPaint.setColor(accentColor);
        fillPaint.setAlpha(195);
        canvas.drawRoundRect(x - size * 0.16f, y - size * 1.72f,
                x + size * 0.16f, y - size * 1.48f, size * 0.08f, size * 0.08f, fillPaint);
        fillPaint.setColor(-1456998);
        path.reset();
        path.moveTo(x - size * 0.16f, y - size * 0.25f);
        path.lineTo(x + size * 0.16f, y - size * 0.25f);
        path.lineTo(x, y + size * 0.20f);
        path.close();
        canvas.drawPath(path, fillPaint);
        fillPaint.setColor(-10918805);
        canvas.drawCircle(x, y + size * 0.13f, size * 0.055f, fillPaint);
        canvas.restoreToCount(saved);
    }

    /**
     * Vertical shaft with a triangular vane on the right whose tip sways by up to 18% of size; the
     * vane's alpha is 10 lower with a floor of 55.
     */
    private void drawFeather(Canvas canvas, float x, float y, float size,
                             float phase, int color, int alpha) {
        float sway = sine(phase * 2.20f) * size * 0.18f;
        strokePaint.setColor(color);
        strokePaint.setAlpha(alpha);
        strokePaint.setStrokeWidth(Math.max(1f, size * 0.13f));
        canvas.drawLine(x, y - size, x, y + size, strokePaint);
        fillPaint.setColor(color);
        fillPaint.setAlpha(Math.max(55, alpha - 10));
        path.reset();
        path.moveTo(x, y - size * 0.92f);
        path.lineTo(x + size * 1.15f + sway, y - size * 0.52f);
        path.lineTo(x, y - size * 0.16f);
        path.close();
        canvas.drawPath(path, fillPaint);
    }

    /**
     * Static floor accent: a trunk 1.55·size tall with rounded ends, two side arms at different
     * heights set a small gap off the trunk, a bud on top and an accent dot beside it.
     */
    private void drawSapling(Canvas canvas, float x, float y, float size,
                             int color, int accentColor) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(-10110865);
        fillPaint.setAlpha(185);
        float trunkWidth = size * 0.34f;
        float trunkHalf = trunkWidth * 0.5f;
        float trunkTop = y - size * 1.55f;
        canvas.drawRoundRect(x - trunkHalf, trunkTop,
                x + trunkHalf, y, trunkHalf, trunkHalf, fillPaint);
        float armGap = trunkWidth * 0.28f;
        float armRadius = trunkWidth * 0.45f;
        canvas.drawRoundRect(x - size * 0.70f, y - size * 1.05f,
                x - armGap, y - size * 0.78f, armRadius, armRadius, fillPaint);
        canvas.drawRoundRect(x + armGap, y - size * 0.82f,
                x + size * 0.72f, y - size * 0.55f, armRadius, armRadius, fillPaint);
        fillPaint.setColor(color);
        fillPaint.setAlpha(215);
        float budRadius = size * 0.16f;
        canvas.drawCircle(x, y - size * 1.62f, budRadius, fillPaint);
        fillPaint.setColor(accentColor);
        canvas.drawCircle(x + budRadius, trunkTop, size * 0.12f, fillPaint);
    }

    /**
     * Two ovals whose top edges rise between 0.45 and 0.77 of size above y as the absolute sine of
     * triple phase varies, with a vertical line between them.
     */
    private void drawLanternPair(Canvas canvas, float x, float y, float size,
                                 float phase, int color, int alpha) {
        float swing = 0.45f + Math.abs(sine(phase * 3.0f)) * 0.32f;
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(Math.max(45, alpha - 30));
        bounds.set(x - size, y - swing * size, x - size * 0.08f, y + size * 0.05f);
        canvas.drawOval(bounds, fillPaint);
        bounds.set(x + size * 0.08f, y - swing * size, x + size, y + size * 0.05f);
        canvas.drawOval(bounds, fillPaint);
        strokePaint.setColor(color);
        strokePaint.setAlpha(alpha);
        strokePaint.setStrokeWidth(Math.max(1f, size * 0.14f));
        canvas.drawLine(x, y - size * 0.40f, x, y + size * 0.72f, strokePaint);
    }

    /**
     * Round-capped main line whose tip shakes by up to 8% of size, with two side lines starting at
     * fractions of that shake; the right one uses the accent color.
     */
    private void drawTwig(Canvas canvas, float x, float y, float size,
                          float phase, int color, int accentColor) {
        float shake = sine(phase * 0.65f + seed) * size * 0.08f;
        strokePaint.setShader(null);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(Math.max(2f, size * 0.13f));
        strokePaint.setColor(color);
        strokePaint.setAlpha(185);
        canvas.drawLine(x, y, x + shake, y - size * 1.25f, strokePaint);
        canvas.drawLine(x + shake * 0.40f, y - size * 0.55f,
                x - size * 0.52f, y - size * 0.92f, strokePaint);
        strokePaint.setColor(accentColor);
        canvas.drawLine(x + shake * 0.65f, y - size * 0.76f,
                x + size * 0.55f, y - size * 1.08f, strokePaint);
    }

    /**
     * Halo alpha is round(ring·48 + 48) with ring in [0.52, 0.92], so 73 to 92; for example ring
     * 0.72 gives 83.
     */
    private void drawBell(Canvas canvas, float x, float y, float size,
                          float phase, int color, int accentColor) {
        float ring = sine(phase * 0.65f + seed) * 0.20f + 0.72f;
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(accentColor);
        fillPaint.setAlpha(Math.round(ring * 48f + 48f));
        canvas.drawCircle(x, y - size * 1.22f, size * 1.02f, fillPaint);
        path.reset();
        path.moveTo(x - size * 0.62f, y - size * 0.72f);
        path.lineTo(x - size * 0.36f, y - size * 1.64f);
        path.lineTo(x + size * 0.36f, y - size * 1.64f);
        path.lineTo(x + size * 0.62f, y - size * 0.72f);
        path.close();
        fillPaint.setColor(color);
        fillPaint.setAlpha(195);
        canvas.drawPath(path, fillPaint);
        strokePaint.setColor(accentColor);
        strokePaint.setAlpha(180);
        strokePaint.setStrokeWidth(Math.max(1.5f, size * 0.08f));
        canvas.drawLine(x, y - size * 0.72f, x, y, strokePaint);
        canvas.drawLine(x - size * 0.40f, y, x + size * 0.40f, y, strokePaint);
    }

    /**
     * Only the lower circle breathes, its radius scaled between 0.94 and 1.0; the other shapes are
     * fixed.
     */
    private void drawBowl(Canvas canvas, float x, float y, float size,
                          float phase, int color, int accentColor) {
        float breathe = sine(phase * 0.75f + seed) * 0.03f + 0.97f;
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(-272266398);
        canvas.drawCircle(x, y - size * 0.66f, size * 0.53f * breathe, fillPaint);
        canvas.drawCircle(x, y - size * 1.37f, size * 0.43f, fillPaint);
        canvas.drawCircle(x - size * 0.36f, y - size * 1.65f, size * 0.2f, fillPaint);
        canvas.drawCircle(x + size * 0.36f, y - size * 1.65f, size * 0.2f, fillPaint);
        fillPaint.setColor(-7496);
        canvas.drawCircle(x, y - size * 1.27f, size * 0.24f, fillPaint);
        fillPaint.setColor(color);
        fillPaint.setAlpha(205);
        canvas.drawRoundRect(x - size * 0.48f, y - size * 1.0f,
                x + size * 0.48f, y - size * 0.82f, size * 0.08f, size * 0.08f, fillPaint);
        fillPaint.setColor(accentColor);
        canvas.drawCircle(x, y - size * 1.32f, size * 0.07f, fillPaint);
    }

    /**
     * Flat ellipse 2·size wide and 0.68·size tall; alpha is 18 lower with a floor of 38.
     */
    private void drawHaze(Canvas canvas, float x, float y, float size,
                          int color, int alpha) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(Math.max(38, alpha - 18));
        bounds.set(x - size, y - size * 0.34f, x + size, y + size * 0.34f);
        canvas.drawOval(bounds, fillPaint);
    }

    /**
     * Four concentric arcs from 200° sweeping 140°, covering the upper part of the circle, each
     * one bandWidth smaller and colored by colorForIndex with a seed-based shift. Example: size 60
     * gives bandWidth 7.8 and radii 60, 52.2, 44.4 and 36.6, each stroked about 5.6 wide so thin
     * gaps remain.
     */
    private void drawSwirl(Canvas canvas, float x, float y, float size) {
        strokePaint.setShader(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAlpha(178);
        float bandWidth = Math.max(2f, size * 0.13f);
        for (int index = 0; index < 4; index++) {
            float radius = size - index * bandWidth;
            bounds.set(x - radius, y - radius, x + radius, y + radius);
            strokePaint.setStrokeWidth(bandWidth * 0.72f);
            strokePaint.setColor(colorForIndex((seed + index) % 4));
            canvas.drawArc(bounds, 200f, 140f, false, strokePaint);
        }
    }

    private void drawRing(Canvas canvas, float x, float y, float size,
                          float phase, int color, int alpha) {
        // pulse swings between 0.72 and 1.0; the inner ellipse is size by 0.28·size scaled by
        // pulse, and the outer one is 1.55 times that, with alpha floors of 38 and 25.
        float pulse = (sine(phase * 1.35f) * 0.5f + 0.5f) * 0.28f + 0.72f;
        strokePaint.setShader(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(color);
        strokePaint.setAlpha(Math.max(38, alpha - 22));
        strokePaint.setStrokeWidth(Math.max(1f, size * 0.13f));
        float innerX = size * pulse;
        float flatHeight = size * 0.28f;
        float innerY = flatHeight * pulse;
        bounds.set(x - innerX, y - innerY, x + innerX, y + innerY);
        canvas.drawOval(bounds, strokePaint);
        float outerScale = pulse * 1.55f;
        strokePaint.setAlpha(Math.max(25, alpha - 48));
        float outerX = size * outerScale;
        float outerY = flatHeight * outerScale;
        bounds.set(x - outerX, y - outerY, x + outerX, y + outerY);
        canvas.drawOval(bounds, strokePaint);
    }

    /**
     * Fixed-color stick rising 1.35·size from y with a disc and an accent center on top; no shader
     * is cleared here, so it relies on earlier calls leaving none.
     */
    private void drawLollipop(Canvas canvas, float x, float y, float size,
                              int color, int accentColor) {
        strokePaint.setColor(-8747118);
        strokePaint.setAlpha(180);
        strokePaint.setStrokeWidth(Math.max(2f, size * 0.10f));
        canvas.drawLine(x, y, x, y - size * 1.35f, strokePaint);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(210);
        canvas.drawCircle(x, y - size * 1.45f, size * 0.48f, fillPaint);
        fillPaint.setColor(accentColor);
        fillPaint.setAlpha(220);
        canvas.drawCircle(x, y - size * 1.45f, size * 0.22f, fillPaint);
    }

    /**
     * Thin line hanging 1.8·size below the head disc, alpha 25 lower with a floor of 40.
     */
    private void drawStalk(Canvas canvas, StageFrame frame, float x, float y,
                           float size, int color, int alpha) {
        strokePaint.setColor(-9524905);
        strokePaint.setAlpha(Math.max(40, alpha - 25));
        strokePaint.setStrokeWidth(scaled(frame, 1.2f));
        canvas.drawLine(x, y, x, y + size * 1.80f, strokePaint);
        fillPaint.setColor(color);
        fillPaint.setAlpha(alpha);
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, size * 0.55f, fillPaint);
    }

    /**
     * drift lifts the disc 0.62·size above y plus up to 0.26·size more from the absolute sine, so
     * it only bobs upward from that height.
     */
    private void drawBalloon(Canvas canvas, float x, float y, float size,
                             float phase, int color, int accentColor) {
        float drift = y - size * 0.62f - Math.abs(sine(phase * 1.05f + seed)) * size * 0.26f;
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(210);
        canvas.drawCircle(x, drift, size * 0.58f, fillPaint);
        strokePaint.setColor(accentColor);
        strokePaint.setAlpha(185);
        strokePaint.setStrokeWidth(Math.max(1.4f, size * 0.07f));
        canvas.drawCircle(x, drift, size * 0.30f, strokePaint);
        canvas.drawLine(x - size * 0.52f, drift, x + size * 0.52f, drift, strokePaint);
    }

    /**
     * Fixed-color post and crossbar with a trapezoid body; the head, brim, peak and eyes all sway
     * together by up to 7% of size.
     */
    private void drawScarecrow(Canvas canvas, float x, float y, float size,
                               float phase, int color, int accentColor) {
        float sway = sine(phase * 0.55f + seed) * size * 0.07f;
        strokePaint.setShader(null);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(-7641018);
        strokePaint.setAlpha(190);
        strokePaint.setStrokeWidth(Math.max(2f, size * 0.09f));
        canvas.drawLine(x, y, x + sway, y - size * 1.62f, strokePaint);
        canvas.drawLine(x - size * 0.82f, y - size * 1.08f,
                x + size * 0.82f, y - size * 1.08f, strokePaint);
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(195);
        path.reset();
        path.moveTo(x - size * 0.56f, y - size * 1.22f);
        path.lineTo(x + size * 0.56f, y - size * 1.22f);
        path.lineTo(x + size * 0.42f, y - size * 0.55f);
        path.lineTo(x - size * 0.42f, y - size * 0.55f);
        path.close();
        canvas.drawPath(path, fillPaint);
        fillPaint.setColor(-11364);
        fillPaint.setAlpha(230);
        canvas.drawCircle(x + sway, y - size * 1.63f, size * 0.35f, fillPaint);
        fillPaint.setColor(accentColor);
        fillPaint.setAlpha(210);
        canvas.drawRoundRect(x - size * 0.52f + sway, y - size * 2.00f,
                x + size * 0.52f + sway, y - size * 1.80f, size * 0.08f, size * 0.08f, fillPaint);
        path.reset();
        path.moveTo(x - size * 0.30f + sway, y - size * 1.83f);
        path.lineTo(x - size * 0.16f + sway, y - size * 2.28f);
        path.lineTo(x + size * 0.30f + sway, y - size * 1.83f);
        path.close();
        canvas.drawPath(path, fillPaint);
        fillPaint.setColor(-10521004);
        fillPaint.setAlpha(210);
        canvas.drawCircle(x - size * 0.12f + sway, y - size * 1.67f, size * 0.04f, fillPaint);
        canvas.drawCircle(x + size * 0.12f + sway, y - size * 1.67f, size * 0.04f, fillPaint);
    }

    /**
     * The bob shifts the local y once, so every part below moves together by up to 6% of size.
     */
    private void drawOwl(Canvas canvas, float x, float y, float size,
                         float phase, int color, int accentColor) {
        float bob = sine(phase * 0.68f + seed) * size * 0.06f;
        y += bob;
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(-395462033);
        bounds.set(x - size * 0.72f, y - size * 0.58f, x + size * 0.72f, y + size * 0.48f);
        canvas.drawOval(bounds, fillPaint);
        canvas.drawCircle(x - size * 0.48f, y - size * 0.58f, size * 0.27f, fillPaint);
        canvas.drawCircle(x + size * 0.48f, y - size * 0.58f, size * 0.27f, fillPaint);
        canvas.drawCircle(x - size * 0.70f, y + size * 0.27f, size * 0.27f, fillPaint);
        canvas.drawCircle(x + size * 0.70f, y + size * 0.27f, size * 0.27f, fillPaint);
        fillPaint.setColor(-655376);
        fillPaint.setAlpha(235);
        canvas.drawCircle(x - size * 0.48f, y - size * 0.61f, size * 0.13f, fillPaint);
        canvas.drawCircle(x + size * 0.48f, y - size * 0.61f, size * 0.13f, fillPaint);
        fillPaint.setColor(color);
        canvas.drawCircle(x - size * 0.48f, y - size * 0.61f, size * 0.055f, fillPaint);
        canvas.drawCircle(x + size * 0.48f, y - size * 0.61f, size * 0.055f, fillPaint);
        strokePaint.setColor(accentColor);
        strokePaint.setAlpha(190);
        strokePaint.setStrokeWidth(Math.max(1.3f, size * 0.06f));
        bounds.set(x - size * 0.28f, y - size * 0.08f, x + size * 0.28f, y + size * 0.27f);
        canvas.drawArc(bounds, 18f, 144f, false, strokePaint);
    }

    /**
     * Three blades at offsets -1, 0 and 1, each rotated about its own base by index·5 degrees plus
     * up to ±2; -1 & 1 is 1, so both outer blades stand 0.16·size taller. Colors: left the
     * particle color, middle the accent, right colorForIndex(seed + 2).
     */
    private void drawFanLeaves(Canvas canvas, float x, float y, float size,
                               float phase, int color, int accentColor) {
        for (int index = -1; index <= 1; index++) {
            float wobble = sine(phase * 0.42f + seed + index) * 2.0f;
            float centerX = x + index * size * 0.34f;
            int saved = canvas.save();
            canvas.rotate(wobble + index * 5.0f, centerX, y);
            fillPaint.setShader(null);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(index == -1 ? color : (index == 0 ? accentColor : colorForIndex(seed + 2)));
            fillPaint.setAlpha(180);
            float left = centerX - size * 0.14f;
            float right = centerX + size * 0.14f;
            float lift = (index & 1) * 0.16f;
            float top = y - (lift + 1.30f) * size;
            canvas.drawRoundRect(left, top, right, y, size * 0.08f, size * 0.08f, fillPaint);
            path.reset();
            path.moveTo(left, top);
            path.lineTo(right, top);
            path.lineTo(centerX, y - size * (lift + 1.55f));
            path.close();
            canvas.drawPath(path, fillPaint);
            canvas.restoreToCount(saved);
        }
    }

    /**
     * Six dots around a circle alternating radii 0.42 and 0.74 of size and the two colors; twinkle
     * ranges 0.10 to 1.0, giving alpha round(twinkle·100) + 75, i.e. 85 to 175.
     */
    private void drawDotRing(Canvas canvas, float x, float y, float size,
                             float phase, int color, int accentColor) {
        for (int index = 0; index < 6; index++) {
            float angle = TWO_PI * index / 6f + 0.18f * phase;
            float radius = (index % 2 * 0.32f + 0.42f) * size;
            float twinkle = sine(1.4f * phase + index) * 0.45f + 0.55f;
            fillPaint.setColor((index & 1) == 0 ? color : accentColor);
            fillPaint.setAlpha(Math.round(twinkle * 100f) + 75);
            fillPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cosine(angle) * radius + x, sine(angle) * radius + y, size * 0.1f, fillPaint);
        }
    }

    /**
     * Whole lantern tilts about its base by up to ±3 degrees; handleWidth also sets the radius of
     * the accent dot at the bottom.
     */
    private void drawLantern(Canvas canvas, float x, float y, float size,
                             float phase, int color, int accentColor) {
        float tilt = sine(phase * 0.52f + seed) * 3f;
        int saved = canvas.save();
        canvas.rotate(tilt, x, y);
        strokePaint.setShader(null);
        strokePaint.setColor(color);
        strokePaint.setAlpha(200);
        float handleWidth = size * 0.16f;
        strokePaint.setStrokeWidth(Math.max(2f, handleWidth));
        canvas.drawLine(x, y, x, y - size * 0.82f, strokePaint);
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(205);
        float headY = y - size * 1.38f;
        canvas.drawCircle(x, headY, size * 0.7f, fillPaint);
        fillPaint.setColor(-572131844);
        canvas.drawCircle(x, headY, size * 0.53f, fillPaint);
        // Constant colors here carry their own alpha, since no setAlpha follows them.
        fillPaint.setColor(1728053247);
        float inset = size * 0.06f;
        bounds.set(x - size * 0.31f, y - size * 1.77f, x - inset, y - size * 0.98f);
        canvas.drawOval(bounds, fillPaint);
        fillPaint.setColor(accentColor);
        fillPaint.setAlpha(190);
        canvas.drawCircle(x, y - inset, handleWidth, fillPaint);
        canvas.restoreToCount(saved);
    }

    /**
     * Large translucent oval with a smaller colored oval and two faint accent lines across it;
     * nothing in it animates.
     */
    private void drawCushion(Canvas canvas, float x, float y, float size,
                             int color, int accentColor) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(-387253761);
        bounds.set(x - size, y - size * 1.15f, x + size, y + size * 0.25f);
        canvas.drawOval(bounds, fillPaint);
        fillPaint.setColor(color);
        fillPaint.setAlpha(150);
        bounds.set(x + size * 0.28f, y - size * 0.52f, x + size * 0.9f, y + size * 0.22f);
        canvas.drawOval(bounds, fillPaint);
        strokePaint.setColor(accentColor);
        strokePaint.setAlpha(105);
        strokePaint.setStrokeWidth(Math.max(1f, size * 0.045f));
        float lowerLine = y - size * 0.42f;
        canvas.drawLine(x - size * 0.72f, lowerLine, x + size * 0.24f, lowerLine, strokePaint);
        float upperLine = y - size * 0.78f;
        canvas.drawLine(x - size * 0.46f, upperLine, x + size * 0.43f, upperLine, strokePaint);
    }

    /**
     * The dome bobs by up to 18% of size, and five tentacles hang from it at 0.25·size spacing,
     * each tip swinging on its own phase offset.
     */
    private void drawJellyfish(Canvas canvas, float x, float y, float size,
                               float phase, int color, int accentColor) {
        float centerY = y + sine(phase * 0.75f + seed) * size * 0.18f;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(150);
        bounds.set(x - size * 0.72f, centerY - size * 0.55f, x + size * 0.72f, centerY + size * 0.55f);
        canvas.drawOval(bounds, fillPaint);
        strokePaint.setColor(accentColor);
        strokePaint.setAlpha(155);
        strokePaint.setStrokeWidth(Math.max(1.5f, size * 0.08f));
        for (int index = -2; index <= 2; index++) {
            float tentacleX = x + index * size * 0.25f;
            canvas.drawLine(tentacleX, centerY + size * 0.28f,
                    tentacleX + sine(1.1f * phase + index) * size * 0.18f, centerY + size * 1.05f,
                    strokePaint);
        }
    }

    /**
     * Tapered cup with an inner colored block, an accent bead and a straw whose top sways by up to
     * 8% of size; the rounded-rect corner also sets the straw's minimum-respecting width.
     */
    private void drawDrinkCup(Canvas canvas, float x, float y, float size,
                              float phase, int color, int accentColor) {
        float strawSway = sine(phase * 0.72f + seed) * size * 0.08f;
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(-1175783425);
        path.reset();
        path.moveTo(x - size * 0.58f, y - size * 1.4f);
        path.lineTo(x + size * 0.58f, y - size * 1.4f);
        path.lineTo(x + size * 0.43f, y);
        path.lineTo(x - size * 0.43f, y);
        path.close();
        canvas.drawPath(path, fillPaint);
        fillPaint.setColor(color);
        fillPaint.setAlpha(150);
        float corner = size * 0.08f;
        bounds.set(x - size * 0.44f, y - size * 0.85f, x + size * 0.44f, y - corner);
        canvas.drawRoundRect(bounds, corner, corner, fillPaint);
        fillPaint.setColor(accentColor);
        fillPaint.setAlpha(185);
        float strawBaseY = y - size * 0.72f;
        canvas.drawCircle(x + size * 0.17f, strawBaseY, size * 0.13f, fillPaint);
        strokePaint.setColor(accentColor);
        strokePaint.setAlpha(190);
        strokePaint.setStrokeWidth(Math.max(1.5f, corner));
        canvas.drawLine(x + size * 0.12f, strawBaseY,
                x + size * 0.48f + strawSway, y - size * 1.83f, strokePaint);
    }

    /**
     * Whole shape rocks about (x, y) by up to ±16 degrees; the oval uses the particle alpha, the
     * fixed-color details that alpha plus 35 capped at 210.
     */
    private void drawSunflower(Canvas canvas, float x, float y, float size,
                               float phase, int color, int alpha) {
        int saved = canvas.save();
        canvas.rotate(sine(phase * 0.45f) * 16f, x, y);
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(alpha);
        float halfWidth = size * 0.72f;
        bounds.set(x - halfWidth, y - size, x + halfWidth, y + size);
        canvas.drawOval(bounds, fillPaint);
        fillPaint.setColor(-11644344);
        fillPaint.setAlpha(Math.min(210, alpha + 35));
        canvas.drawCircle(x, y - size * 0.82f, size * 0.31f, fillPaint);
        canvas.drawRoundRect(x - size * 0.06f, y - halfWidth, x + size * 0.06f,
                y + size * 0.8f, size * 0.04f, size * 0.04f, fillPaint);
        float spotRadius = size * 0.11f;
        canvas.drawCircle(x - size * 0.34f, y - size * 0.2f, spotRadius, fillPaint);
        canvas.drawCircle(x + size * 0.34f, y + size * 0.26f, spotRadius, fillPaint);
        canvas.restoreToCount(saved);
    }

    /**
     * Disc radius scales between 0.92 and 1.0 of 0.66·size; the ring around it has a fixed tilt of
     * seed·2 − 14 degrees, so seed 3 gives −8.
     */
    private void drawCupcake(Canvas canvas, float x, float y, float size,
                             float phase, int color, int accentColor) {
        float radius = size * 0.66f * (sine(phase * 0.65f + seed) * 0.04f + 0.96f);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(190);
        canvas.drawCircle(x, y, radius, fillPaint);
        strokePaint.setColor(accentColor);
        strokePaint.setAlpha(195);
        strokePaint.setStrokeWidth(Math.max(1.5f, size * 0.09f));
        bounds.set(x - size, y - size * 0.3f, x + size, y + size * 0.3f);
        int saved = canvas.save();
        canvas.rotate(seed * 2f + -14f, x, y);
        canvas.drawOval(bounds, strokePaint);
        canvas.restoreToCount(saved);
    }

    /**
     * Radius breathes between 0.88 and 1.0 of 0.58·size; a faint halo at 1.55 times that sits
     * behind, and eight rays between 1.25 and 1.62 times the radius rotate slowly.
     */
    private void drawSun(Canvas canvas, float x, float y, float size,
                         float phase, int color, int accentColor) {
        float radius = size * 0.58f * (sine(phase * 1.15f + seed) * 0.06f + 0.94f);
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(accentColor);
        fillPaint.setAlpha(68);
        canvas.drawCircle(x, y, radius * 1.55f, fillPaint);
        fillPaint.setColor(color);
        fillPaint.setAlpha(205);
        canvas.drawCircle(x, y, radius, fillPaint);
        strokePaint.setShader(null);
        strokePaint.setColor(accentColor);
        strokePaint.setAlpha(165);
        strokePaint.setStrokeWidth(Math.max(1.4f, size * 0.08f));
        for (int index = 0; index < 8; index++) {
            float angle = index * TWO_PI / 8f + phase * 0.12f;
            float inner = radius * 1.25f;
            float outer = radius * 1.62f;
            canvas.drawLine(cosine(angle) * inner + x, sine(angle) * inner + y,
                    x + cosine(angle) * outer, y + sine(angle) * outer, strokePaint);
        }
    }

    /**
     * Two bodies bob in opposite directions by up to 8% of size, each with its own eyes and an arc
     * mouth; the left mouth curves down from 15° and the right one up from 195°.
     */
    private void drawBunny(Canvas canvas, float x, float y, float size,
                           float phase, int color, int accentColor) {
        float bob = sine(phase * 0.58f + seed) * size * 0.08f;
        float leftX = x - size * 0.28f;
        float rightX = x + size * 0.32f;
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(190);
        bounds.set(leftX - size * 0.48f, y - size * 0.62f + bob,
                leftX + size * 0.48f, y + size * 0.58f + bob);
        canvas.drawOval(bounds, fillPaint);
        fillPaint.setColor(accentColor);
        fillPaint.setAlpha(190);
        bounds.set(rightX - size * 0.46f, y - size * 0.42f - bob,
                rightX + size * 0.46f, y + size * 0.72f - bob);
        canvas.drawOval(bounds, fillPaint);
        fillPaint.setColor(-399161);
        fillPaint.setAlpha(220);
        float eyeRadius = size * 0.07f;
        float leftEyeY = y - size * 0.16f + bob;
        canvas.drawCircle(leftX - size * 0.18f, leftEyeY, eyeRadius, fillPaint);
        canvas.drawCircle(leftX + size * 0.18f, leftEyeY, eyeRadius, fillPaint);
        float mouthOffset = size * 0.02f;
        float rightEyeY = y - mouthOffset - bob;
        canvas.drawCircle(rightX - size * 0.17f, rightEyeY, eyeRadius, fillPaint);
        canvas.drawCircle(rightX + size * 0.17f, rightEyeY, eyeRadius, fillPaint);
        strokePaint.setShader(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(-399161);
        strokePaint.setAlpha(210);
        strokePaint.setStrokeWidth(Math.max(1.2f, size * 0.065f));
        float smileHalf = size * 0.24f;
        bounds.set(leftX - smileHalf, y + mouthOffset + bob, leftX + smileHalf, y + size * 0.36f + bob);
        canvas.drawArc(bounds, 15f, 150f, false, strokePaint);
        bounds.set(rightX - smileHalf, y + size * 0.22f - bob, rightX + smileHalf, y + size * 0.52f - bob);
        canvas.drawArc(bounds, 195f, 150f, false, strokePaint);
    }

    /**
     * Fixed-color post with a colored bar on top, an accent ring below it and two faint strands
     * whose lower ends swing together by up to 6% of size.
     */
    private void drawWindChime(Canvas canvas, float x, float y, float size,
                               float phase, int color, int accentColor) {
        strokePaint.setShader(null);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(-9468013);
        strokePaint.setAlpha(190);
        strokePaint.setStrokeWidth(Math.max(2f, size * 0.1f));
        canvas.drawLine(x, y, x, y - size * 1.55f, strokePaint);
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(185);
        canvas.drawRoundRect(x - size * 0.72f, y - size * 1.95f, x + size * 0.72f,
                y - size * 1.34f, size * 0.09f, size * 0.09f, fillPaint);
        strokePaint.setColor(accentColor);
        strokePaint.setAlpha(220);
        strokePaint.setStrokeWidth(Math.max(1.5f, size * 0.08f));
        bounds.set(x - size * 0.4f, y - size * 1.47f, x + size * 0.4f, y - size * 1.22f);
        canvas.drawOval(bounds, strokePaint);
        float swing = sine(phase * 1.1f + seed) * size * 0.06f;
        strokePaint.setAlpha(120);
        float topY = y - size * 1.25f;
        float bottomY = y - size * 0.84f;
        canvas.drawLine(x - size * 0.3f, topY, x - size * 0.18f + swing, bottomY, strokePaint);
        canvas.drawLine(x + size * 0.3f, topY, x + size * 0.18f + swing, bottomY, strokePaint);
    }

    /**
     * Fixed-color stem whose top sways by up to 8% of size, six petals at 60° steps around that
     * top, and an accent center.
     */
    private void drawFlower(Canvas canvas, float x, float y, float size,
                            float phase, int color, int accentColor) {
        float sway = sine(phase * 0.9f + seed) * size * 0.08f;
        float headY = y - size * 1.12f;
        strokePaint.setColor(-9918374);
        strokePaint.setAlpha(170);
        strokePaint.setStrokeWidth(Math.max(2f, size * 0.1f));
        float headX = sway + x;
        canvas.drawLine(x, y, headX, headY, strokePaint);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(200);
        for (int index = 0; index < 6; index++) {
            float angle = index * TWO_PI / 6f;
            canvas.drawCircle(cosine(angle) * size * 0.35f + headX,
                    sine(angle) * size * 0.35f + headY, size * 0.22f, fillPaint);
        }
        fillPaint.setColor(accentColor);
        fillPaint.setAlpha(230);
        canvas.drawCircle(headX, headY, size * 0.2f, fillPaint);
    }

    /**
     * Fixed-color trunk with a colored oval crown spanning from 0.45 to 1.0 of size above the
     * base.
     */
    private void drawTree(Canvas canvas, float x, float y, float size, int color) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(-5943);
        fillPaint.setAlpha(190);
        canvas.drawRoundRect(x - size * 0.15f, y - size * 0.72f, x + size * 0.15f, y,
                size * 0.12f, size * 0.12f, fillPaint);
        fillPaint.setColor(color);
        fillPaint.setAlpha(205);
        bounds.set(x - size * 0.6f, y - size * 1.0f, x + size * 0.6f, y - size * 0.45f);
        canvas.drawOval(bounds, fillPaint);
    }

    /**
     * Two trees on the same ground line, the left larger in the main color and the right smaller
     * in the accent color.
     */
    private void drawTrees(Canvas canvas, float x, float y, float size,
                           int color, int accentColor) {
        drawTree(canvas, x - size * 0.32f, y, size * 0.72f, color);
        drawTree(canvas, x + size * 0.38f, y, size * 0.54f, accentColor);
    }

    /**
     * index & 3 keeps the selector in 0..3 even for negative input, e.g. -1 & 3 = 3; the four
     * colors returned are fixed and independent of style.
     */
    private int colorForIndex(int index) {
        int selector = index & 3;
        if (selector == 0) return -32856;
        if (selector == 1) return -14002;
        if (selector == 2) return -10301286;
        return -8411137;
    }

    /**
     * Inclusive test against the rectangle grown by margin on every side; a null or empty
     * rectangle means nothing is protected and the answer is false.
     */
    private boolean isWithinBounds(RectF safeBounds, float x, float y, float margin) {
        return safeBounds != null && !safeBounds.isEmpty()
                && x >= safeBounds.left - margin
                && x <= safeBounds.right + margin
                && y >= safeBounds.top - margin
                && y <= safeBounds.bottom + margin;
    }

    /**
     * Restores only shader, alpha and style on both paints; stroke width, stroke cap and color
     * keep whatever the last helper set.
     */
    private void resetPaints() {
        fillPaint.setShader(null);
        fillPaint.setAlpha(255);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setShader(null);
        strokePaint.setAlpha(255);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    // 64-bit linear congruential step
    private static long nextState(long value) {
        // Multiplication and addition wrap modulo 2^64 through long overflow, which the generator
        // depends on.
        return value * 6364136223846793005L + 1442695040888963407L;
    }

    // top 24 bits of the state as a float in [0, 1)
    private static float nextUnitFloat(long state) {
        // Only bits 40 to 63 are used because the low bits of a power-of-two LCG repeat with short
        // periods; 24 bits divided by 2^24 give an exact float. Example: (state >>> 40) = 8388608
        // yields 0.5.
        return (float) ((state >>> 40) & 0xffffffL) / 16777216.0f;
    }

}

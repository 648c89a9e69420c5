/*
 * Plays a timed end-of-story celebration. Once enough reading time has passed and the text is
 * complete, it reveals and draws a themed glow, rotating spokes, orbiting particles, rising dots,
 * a figure supplied by the caller, and the title onto a Canvas. Callers call start() first. Each
 * frame they then call advance() to move the clocks and drawCelebration() to paint from them.
 * onShow() and onHide() resume and pause the two audio players, and dispose() releases them. The
 * reveal clock, time, drives fades and slow rotations, while the caller's elapsedSeconds drives
 * pulses and drift. A static map of weak references lets other code find a live instance by story
 * id.
 */
package com.renriren.story;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.renriren.story.plus.PendingReporter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class StoryEndingCelebration {
    /**
     * Seconds of reading time, accumulated by advance(), that must pass before the reveal; the
     * text must also be complete.
     */
    private static final float REVEAL_TIME = 6.25f;
    /**
     * Length of the reveal clock. Time is capped here, and isFinished() turns true once it is
     * reached.
     */
    private static final float TOTAL_DURATION = 6.3f;
    /**
     * Point on the reveal clock where time is pinned while the idiom voice is still playing.
     */
    private static final float FIGURE_END_TIME = 5.75f;
    /**
     * Upper bound, in seconds of frame time, on the total pin at FIGURE_END_TIME over the
     * instance's life, since holdElapsed only grows.
     */
    private static final float MAX_HOLD_TIME = 9.00f;
    /**
     * Reveal-clock moment when the idiom voice starts; isFigureVisible() can report true only from
     * here on.
     */
    private static final float BLOOM_START_TIME = 2.35f;
    /**
     * From here to TOTAL_DURATION, the last 0.4 s fade the whole scene out through mature in
     * drawCelebration().
     */
    private static final float FADE_START_TIME = 5.9f;
    /**
     * Registry of celebrations by story id. Weak values let an instance be collected without
     * dispose(), after which findInstance() returns null. All access synchronizes on the map
     * itself.
     */
    private static final Map<String, WeakReference<StoryEndingCelebration>> INSTANCES = new HashMap<String, WeakReference<StoryEndingCelebration>>();
    private static final Typeface ROUNDED_TYPEFACE = Typeface.create("sans-serif-rounded", Typeface.BOLD);

    /**
     * Each gradient holds four ARGB stops matched to positions 0, 0.38, 0.70 and 1 in
     * drawCelebration(). The last stop has zero alpha, so the glow fades into the backdrop.
     */
    private static final int[] GRADIENT_WORKSHOP = new int[]{0xDBFFF9DE, 0xBFFAD999, 0x6BA4E5CD, 0x00FFFFFF};
    private static final int[] GRADIENT_OCEAN = new int[]{0xD8FFFAE4, 0xC2FFE9BA, 0x67A6FFC5, 0x00FFFFFF};
    private static final int[] GRADIENT_SKY = new int[]{0xE6FFFBE8, 0xC6FFCCB0, 0x72A5DFFF, 0x00FFFFFF};
    private static final int[] GRADIENT_ANCIENT = new int[]{0xE6FFF3D1, 0xBAF3DDA5, 0x87D6B9EF, 0x00FFFFFF};
    private static final int[] GRADIENT_RIVER = new int[]{0xDFF7FFF1, 0xB7FBE5B4, 0x6896E5D9, 0x00FFFFFF};
    private static final int[] GRADIENT_SNOW = new int[]{0xE6FFFFFF, 0xC6D9F4FF, 0x80ABD8ED, 0x00FFFFFF};
    private static final int[] GRADIENT_FLOOD = new int[]{0xD9FFF7D2, 0xB5A6F0E9, 0x7097CBDD, 0x00FFFFFF};
    private static final int[] GRADIENT_MEADOW = new int[]{0xE0FFF0B8, 0xB9D6F1C6, 0x7793D5AE, 0x00FFFFFF};
    private static final int[] GRADIENT_SUNSET = new int[]{0xEFFFF4C1, 0xD2FFD289, 0x80F5A26E, 0x00FFFFFF};
    private static final int[] GRADIENT_INK = new int[]{0xE8FFE9BC, 0xBAD6BCE5, 0x769EC4DD, 0x00FFFFFF};
    private static final int[] GRADIENT_SAND = new int[]{0xE6FFF6D6, 0xBDF1D69A, 0x80EDB7A4, 0x00FFFFFF};
    private static final int[] GRADIENT_FOREST = new int[]{0xDFFFF5D7, 0xBCB9E6A7, 0x7895D3BD, 0x00FFFFFF};
    private static final int[] GRADIENT_WELL = new int[]{0xE6F8FFDB, 0xC9B7EBD8, 0x7893C8F0, 0x00FFFFFF};
    private static final int[] GRADIENT_BOAT = new int[]{0xE5F4FFF5, 0xBBA7DFE9, 0x7BF2C78F, 0x00FFFFFF};
    private static final int[] GRADIENT_PALACE = new int[]{0xE8FFF1CC, 0xC9F4D498, 0x89B5A5EC, 0x00FFFFFF};
    private static final int[] GRADIENT_COURTYARD = new int[]{0xE9FFF3D1, 0xBFD7E8BC, 0x82D7B5E9, 0x00FFFFFF};
    private static final int[] GRADIENT_HEAVEN = new int[]{0xE8FFFFE9, 0xCCD3E4FF, 0x86E7CBF7, 0x00FFFFFF};
    private static final int[] GRADIENT_HARVEST = new int[]{0xEBFFF1BA, 0xB8E9E1B1, 0x7B97CBA5, 0x00FFFFFF};
    private static final int[] GRADIENT_RESCUE = new int[]{0xE9FFF4DD, 0xBFC3EAF4, 0x7D99D8DC, 0x00FFFFFF};

    private final Context appContext;
    private final String storyId;
    private final String title;
    private final Theme theme;
    /**
     * When true, the reveal also calls PendingReporter.sendIfMatches for this story id.
     */
    private final boolean persistOnReveal;
    private final EndingSoundPlayer soundEffect;
    private final EndingIdiomVoicePlayer sparkleEffect;
    private final Path petalPath = new Path();

    /**
     * Set by start(); advance() ignores every frame until then.
     */
    private boolean started;
    private boolean revealed;
    private boolean figureStarted;
    /**
     * Reveal clock in seconds, reset to zero at the reveal and capped at TOTAL_DURATION.
     */
    private float time;
    /**
     * Keeps running while the text is incomplete, so a reader who finishes late reveals on the
     * first frame after textComplete turns true.
     */
    private float revealTimer;
    /**
     * Last elapsedSeconds passed to drawCelebration(), reused by drawIfVisible().
     */
    private float progress;
    private float holdElapsed;

    /**
     * Last drawer given to drawCelebration(). drawIfVisible() needs it, and dispose() clears it.
     */
    private FigureDrawer figureDrawer;
    private RadialGradient gradient;
    /**
     * The NaN start values compare unequal to any center, and gradient starts null, so the first
     * draw always builds the shader.
     */
    private float cachedCenterX = Float.NaN;
    private float cachedCenterY = Float.NaN;
    private float gradientRadius;

    public StoryEndingCelebration(
        Context context,
        String storyId,
        String title,
        Theme theme,
        boolean persistOnReveal
    ) {
        // Only the application context is kept, so a stored instance does not hold the caller's
        // context.
        this.appContext = context.getApplicationContext();
        this.storyId = storyId;
        this.title = title;
        this.theme = theme;
        this.persistOnReveal = persistOnReveal;
        this.soundEffect = new EndingSoundPlayer(appContext);
        this.sparkleEffect = new EndingIdiomVoicePlayer(appContext, title);
        // A later celebration for the same story id replaces the earlier registry entry.
        synchronized (INSTANCES) {
            INSTANCES.put(storyId, new WeakReference<StoryEndingCelebration>(this));
        }
    }

    /**
     * Returns null when no entry exists or its instance has been collected.
     */
    public static StoryEndingCelebration findInstance(String storyId) {
        synchronized (INSTANCES) {
            WeakReference<StoryEndingCelebration> reference = INSTANCES.get(storyId);
            return reference == null ? null : reference.get();
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
    }

    /**
     * Resumes both players; onHide() pauses them, so call these as the view appears and
     * disappears.
     */
    public void onShow() {
        soundEffect.resume();
        sparkleEffect.resume();
    }

    public void onHide() {
        soundEffect.pause();
        sparkleEffect.pause();
    }

    /**
     * Steps one frame. The delta is clamped to 0..0.05 s, so a long stall counts as at most 0.05 s
     * and a negative value as zero; deltaSeconds 0.2 advances the clocks by 0.05.
     */
    public void advance(float deltaSeconds, boolean textComplete, boolean textSkipped) {
        if (!started) {
            return;
        }
        float delta = Math.max(0, Math.min(0.05f, deltaSeconds));
        if (!revealed) {
            boolean readySource = textComplete;
            revealTimer += delta;
            // Both conditions must hold on the same frame. At 60 fps revealTimer reaches 6.25
            // after about 375 frames; if the text is still incomplete then, the reveal waits for
            // textComplete.
            if (revealTimer >= REVEAL_TIME && readySource) {
                revealed = true;
                // Time restarts at zero and this frame returns without advancing it, so the first
                // draw after the reveal sees time 0 and mature 0.
                time = 0f;
                if (persistOnReveal) {
                    PendingReporter.sendIfMatches(appContext, storyId);
                }
                soundEffect.start();
            }
            return;
        }
        float nextTime = Math.min(TOTAL_DURATION, time + delta);
        // figureStarted makes play() run only once, on the first frame that reaches
        // BLOOM_START_TIME.
        if (!figureStarted && nextTime >= BLOOM_START_TIME) {
            figureStarted = true;
            sparkleEffect.play();
        }
        // Hold the figure in place while the idiom voice is still playing, up to a limit.
        if (
            figureStarted
                && !sparkleEffect.isFinished()
                && nextTime >= FIGURE_END_TIME
                && holdElapsed < MAX_HOLD_TIME
        ) {
            // The check runs before adding, so with 0.05 s frames the pin lasts about 180 frames
            // at most. After that, or as soon as the voice finishes, time moves on to
            // TOTAL_DURATION.
            holdElapsed += delta;
            nextTime = FIGURE_END_TIME;
        }
        time = nextTime;
    }

    /**
     * Paints one frame from the current time and remembers figureDrawer and elapsedSeconds for
     * drawIfVisible(). Nothing is drawn before the reveal. Each applyFill resets the caller's
     * paint, so its earlier settings are lost.
     */
    public void drawCelebration(
        Canvas canvas,
        Paint paint,
        float width,
        float height,
        float elapsedSeconds,
        FigureDrawer figureDrawer
    ) {
        if (!revealed) {
            return;
        }
        this.figureDrawer = figureDrawer;
        progress = elapsedSeconds;
        // mature is the master fade, rising over 0.72 s and falling from 5.9 to 6.3 s. At time
        // 0.36, smoothStep(0.5) gives 0.5; at 6.1 the fade-out term is 1 - 0.5, so mature is also
        // 0.5.
        float mature = clamp01(smoothStep(time / 0.72f) * (1f - smoothStep((time - FADE_START_TIME) / 0.4000001f)));
        // At TOTAL_DURATION mature is about zero, so a finished celebration draws nothing; time
        // pinned at FIGURE_END_TIME keeps mature at 1.
        if (mature <= 0.001f) {
            return;
        }

        float cx = width * 0.50f;
        float cy = height * 0.470f;
        float flowerCy = height * 0.633f;
        // Glow radius is bound by both sides: a 360 by 800 canvas gives min(154.8, 188) = 154.8.
        float petalRadius = Math.min(0.43f * width, 0.235f * height);
        // Width 300 gives 1.55, width 360 about 1.76, and width 500 gives 2.18.
        float scale = Math.min(2.18f, Math.max(1.55f, width / 205f));
        int accent;
        int[] colors;
        int warm;
        int bright;
        int shadow;
        Theme effectiveTheme = this.theme;
        // Each theme picks a gradient and four colors: warm and bright tint spokes, particles and
        // dots, bright also tints the middle ring, accent colors the title and shadow the
        // backdrop. SUNSHINE and default reuse the ocean gradient, and SEEDLING has no case, so it
        // takes default. A null theme makes the switch throw.
        switch (effectiveTheme) {
            case WORKSHOP:
                colors = GRADIENT_WORKSHOP;
                warm = 0xFFFFCA76;
                bright = 0xFF91E4D2;
                accent = 0xFFFFF4DD;
                shadow = 0xFF4B3640;
                break;
            case SKY:
                colors = GRADIENT_SKY;
                warm = 0xFFFFD88F;
                bright = 0xFFA6E9FF;
                accent = 0xFFFFF5E3;
                shadow = 0xFF2C4768;
                break;
            case ANCIENT:
                colors = GRADIENT_ANCIENT;
                warm = 0xFFFFD994;
                bright = 0xFFC8B2FF;
                accent = 0xFFFFF4D8;
                shadow = 0xFF463958;
                break;
            case RIVER:
                colors = GRADIENT_RIVER;
                warm = 0xFFFFDEA2;
                bright = 0xFF93E9D6;
                accent = 0xFFFFF7E5;
                shadow = 0xFF274B5A;
                break;
            case SNOW:
                colors = GRADIENT_SNOW;
                warm = 0xFFD2F5FF;
                bright = 0xFFF8D6EE;
                accent = 0xFFFFFFFF;
                shadow = 0xFF34495B;
                break;
            case FLOOD:
                colors = GRADIENT_FLOOD;
                warm = 0xFFFFDC91;
                bright = 0xFF91E5DB;
                accent = 0xFFFFF4D9;
                shadow = 0xFF29546A;
                break;
            case MEADOW:
                colors = GRADIENT_MEADOW;
                warm = 0xFFFFE79A;
                bright = 0xFFA4E3B0;
                accent = 0xFFFFFCE4;
                shadow = 0xFF345B45;
                break;
            case SUNSET:
                colors = GRADIENT_SUNSET;
                warm = 0xFFFFCB74;
                bright = 0xFFFFA5A0;
                accent = 0xFFFFF6CF;
                shadow = 0xFF56455B;
                break;
            case INK:
                colors = GRADIENT_INK;
                warm = 0xFFFFE3AB;
                bright = 0xFFA6D5FC;
                accent = 0xFFFFF2D7;
                shadow = 0xFF39415B;
                break;
            case SAND:
                colors = GRADIENT_SAND;
                warm = 0xFFFFD58C;
                bright = 0xFFF7B69C;
                accent = 0xFFFFF4D9;
                shadow = 0xFF604738;
                break;
            case FOREST:
                colors = GRADIENT_FOREST;
                warm = 0xFFFFD987;
                bright = 0xFFA8E9B1;
                accent = 0xFFFFF9DF;
                shadow = 0xFF2A513F;
                break;
            case WELL:
                colors = GRADIENT_WELL;
                warm = 0xFFC0F1CC;
                bright = 0xFF97CDEF;
                accent = 0xFFFFFBE9;
                shadow = 0xFF2C5464;
                break;
            case BOAT:
                colors = GRADIENT_BOAT;
                warm = 0xFFFFD29C;
                bright = 0xFF9CE5E6;
                accent = 0xFFFFF7E5;
                shadow = 0xFF2C5666;
                break;
            case PALACE:
                colors = GRADIENT_PALACE;
                warm = 0xFFFFD895;
                bright = 0xFFC4B0F1;
                accent = 0xFFFFF2DB;
                shadow = 0xFF4B3854;
                break;
            case COURTYARD:
                colors = GRADIENT_COURTYARD;
                warm = 0xFFF8DEA0;
                bright = 0xFFC6E4D0;
                accent = 0xFFFFF4DE;
                shadow = 0xFF564D58;
                break;
            case HEAVEN:
                colors = GRADIENT_HEAVEN;
                warm = 0xFFFFD997;
                bright = 0xFFC8B9FF;
                accent = 0xFFFFF7E9;
                shadow = 0xFF393E69;
                break;
            case HARVEST:
                colors = GRADIENT_HARVEST;
                warm = 0xFFFFD78C;
                bright = 0xFFAFE5AD;
                accent = 0xFFFFF4D4;
                shadow = 0xFF3C5842;
                break;
            case RESCUE:
                colors = GRADIENT_RESCUE;
                warm = 0xFFFFE5AA;
                bright = 0xFF9DDDD6;
                accent = 0xFFFFF7E4;
                shadow = 0xFF466467;
                break;
            case OCEAN:
                colors = GRADIENT_OCEAN;
                warm = 0xFF7CE9ED;
                bright = 0xFFB6B7FF;
                accent = 0xFFFFF5D8;
                shadow = 0xFF26533D;
                break;
            case SUNSHINE:
                colors = GRADIENT_OCEAN;
                warm = 0xFFFFD780;
                bright = 0xFFFFA5C7;
                accent = 0xFFFFF5D8;
                shadow = 0xFF26533D;
                break;
            default:
                colors = GRADIENT_OCEAN;
                warm = 0xFFB0F7C6;
            bright = 0xFFFFD78A;
            accent = 0xFFFFF5D8;
            shadow = 0xFF26533D;
                break;
        }

        // Paired with the restore at the end, so canvas state changed during this call does not
        // leak out.
        canvas.save();
        // Dims the whole canvas with the theme shadow color, up to 65% opacity.
        applyFill(paint, withAlpha(shadow, mature * 0.65f));
        canvas.drawRect(0f, 0f, width, height, paint);

        // The radial shader is cached and rebuilt only when its center or radius changes.
        if (
            gradient == null
                || cachedCenterX != cx
                || cachedCenterY != cy
                || gradientRadius != petalRadius
        ) {
            cachedCenterX = cx;
            cachedCenterY = cy;
            gradientRadius = petalRadius;
            // colors is not part of the cache check because theme is final, so the stops never
            // change for an instance.
            gradient =
                new RadialGradient(
                    cx,
                    cy,
                    petalRadius,
                    colors,
                    new float[]{0f, 0.38f, 0.70f, 1f},
                    Shader.TileMode.CLAMP
                );
        }
        // Paint alpha set after the shader scales the shader's colors, here up to 235 of 255.
        // Shader and alpha are reset right after because the same paint draws everything that
        // follows.
        applyFill(paint, 0xFFFFFFFF);
        paint.setShader(gradient);
        paint.setAlpha(Math.round(235f * mature));
        canvas.drawCircle(cx, cy, petalRadius, paint);
        paint.setShader(null);
        paint.setAlpha(255);

        float softPulse = (float) Math.sin(elapsedSeconds * 3f);
        // Three rings at 0.72, 0.825 and 0.93 of petalRadius breathe by 2, 3 and 4 px. Their alpha
        // falls 0.30, 0.24, 0.18, and only the inner ring is thick.
        for (int layer = 0; layer < 3; layer++) {
            float layerRadius = petalRadius * (0.72f + layer * 0.105f) + softPulse * (2f + layer);
            int layerColor = layer == 1 ? bright : 0xFFFFFFFF;
            float alpha = 0.30f - layer * 0.060f;
            applyStroke(paint, withAlpha(layerColor, alpha * mature), layer == 0 ? 3.3f : 1.8f);
            canvas.drawCircle(cx, cy, layerRadius, paint);
        }

        // Spokes grow between time 0.12 and 1.12. Their visibility then wavers between 0.2 and 1.0
        // of that.
        float spokeReveal = smoothStep((time - 0.120f) / 1.000f);
        float spokeVisibility = spokeReveal * (0.60f + 0.40f * (float) Math.sin(time * 1.15f));
        // Fourteen evenly spaced spokes turn at 0.045 rad per second. star % 3 varies start and
        // length: profile 2 at full visibility reaches 14 + 12 + 19 = 45 px beyond its inner end.
        // Every fourth spoke is thicker.
        for (int star = 0; star < 14; star++) {
            int profile = star % 3;
            float inner = petalRadius * (0.87f + profile * 0.015f);
            float outer = inner + 14f + profile * 6f + 19f * spokeVisibility;
            float angle = (float) (star * Math.PI * 2.0 / 14.0 + 0.045f * time);
            float dx = (float) Math.cos(angle);
            float dy = (float) Math.sin(angle);
            int starColor = profile == 0 ? bright : warm;
            applyStroke(paint, withAlpha(starColor, mature * spokeVisibility * 0.52f), star % 4 == 0 ? 3.5f : 2.3f);
            canvas.drawLine(cx + dx * inner, cy + dy * inner, cx + dx * outer, cy + dy * outer, paint);
        }

        // Soft ground shadow, 156 by 16 px, centered just below the figure's baseline.
        applyFill(paint, withAlpha(0xFF4E5A57, mature * 0.25f));
        canvas.drawOval(cx - 78f, flowerCy - 1f, cx + 78f, flowerCy + 15f, paint);

        if (figureDrawer != null) {
            // The figure grows from time 0.18 to 0.94, independent of when the voice starts.
            float figureStartTime = time - 0.18f;
            float figureGrowth = smoothStep(figureStartTime / 0.76f);
            if (figureGrowth > 0.001f) {
                // While time is below 1.35, a damped wobble of amplitude 0.075 at 13 rad/s adds to
                // the scale and dies out over 1.18 s.
                float spring = time < 1.35f
                    ? (float) (Math.sin(figureStartTime * 13f)
                        * 0.075f
                        * (1f - smoothStep(figureStartTime / 1.18f)))
                    : 0f;
                // Grows from 0.73 to 1.0 of scale. With scale 1.76, growth 0.5 and no spring:
                // 0.865 * 1.76 ≈ 1.52.
                float birthScale = (0.73f + 0.27f * figureGrowth + spring) * scale;
                float birthPulse = 1f + 0.018f * (float) Math.sin(elapsedSeconds * 3.6f);
                float figureDrift = 4f * (float) Math.sin(elapsedSeconds * 2.5f);
                float contentAlpha = figureGrowth * mature;
                // While partly transparent, the figure draws into an offscreen layer so
                // overlapping parts fade as one image; layer alpha stays at least 1. Otherwise a
                // plain save suffices, and the single restore below pops either.
                if (contentAlpha < 0.995f) {
                    float maxFigureHalfWidth = Math.max(150f, 148f * scale);
                    canvas.saveLayerAlpha(
                        cx - maxFigureHalfWidth,
                        flowerCy - 168f * scale,
                        cx + maxFigureHalfWidth,
                        flowerCy + 75f * scale,
                        Math.max(1, Math.round(contentAlpha * 255f)),
                        Canvas.ALL_SAVE_FLAG
                    );
                } else {
                    canvas.save();
                }
                // The baseline bobs 4 px, and the scale carries a 1.8% pulse.
                figureDrawer.drawFigure(
                    canvas,
                    cx,
                    flowerCy + figureDrift,
                    birthScale * birthPulse,
                    elapsedSeconds
                );
                canvas.restore();
            }
        }

        // Particles fade in between time 0.4 and 1.35.
        float flyFade = smoothStep((time - 0.400f) / 0.950f);
        // 36 particles sit on seven orbits from 0.68 to about 1.06 of petalRadius, squashed to 91%
        // vertically. Each particle steps about 2.4 rad further round, and particle % 3 sets a
        // drift of 0.13, 0.17 or 0.21 rad per second.
        for (int particle = 0; particle < 36; particle++) {
            int ring = particle % 7;
            float orbit = petalRadius * (0.680f + ring * 0.064f);
            float angle = particle * 2.3999631f + time * (0.130f + (particle % 3) * 0.040f);
            float px = cx + (float) Math.cos(angle) * orbit;
            float py = cy + (float) Math.sin(angle) * orbit * 0.910f;
            // life swings between 0.08 and 1.0; radius never drops below 20% of base, and alpha
            // scales by 0.35 + 0.65 * life.
            float life = 0.54f + 0.46f * (float) Math.sin(elapsedSeconds * 4.1f + particle * 1.61f);
            float particleRadius = (2.1f + (particle % 4) * 1.1f) * Math.max(0.20f, life);
            int particleColor = particle % 4 == 0 ? 0xFFFFFFFF : particle % 4 == 1 ? bright : warm;
            float alpha = mature * flyFade * (0.35f + 0.65f * life);
            applyFill(paint, withAlpha(particleColor, alpha));
            canvas.drawCircle(px, py, particleRadius, paint);
            // The six ring-0 particles (0, 7, ..., 35) also carry a four-point sparkle 2.9 times
            // their radius.
            if (ring == 0) {
                drawPetal(canvas, paint, px, py, particleRadius * 2.9f, alpha);
            }
        }

        for (int note = 0; note < 15; note++) {
            int lane = note % 3;
            // rise is the fraction of a per-lane clock (speeds 0.12, 0.147, 0.174, offset 0.239
            // per dot), so each dot climbs 1.8 petalRadius above the baseline and wraps.
            float rise = ((time * (0.120f + lane * 0.027f) + note * 0.239f) % 1f);
            // Sway amplitude runs 52 to 124 px by note % 5.
            float nx = cx + (float) Math.sin(note * 2.4f + time * 0.300f)
                * (52f + (note % 5) * 18f);
            float ny = flowerCy - rise * petalRadius * 1.8f;
            // Fades in over the first 15% of the climb and out over the last 20%: at rise 0.9 the
            // fade-out term is 1 - smoothStep(0.5) = 0.5.
            float noteVisibility = smoothStep(rise / 0.15f)
                * mature
                * (1f - smoothStep((rise - 0.80f) / 0.20f));
            int noteColor = note % 2 == 0 ? warm : bright;
            applyFill(paint, withAlpha(noteColor, noteVisibility * 0.68f));
            canvas.drawCircle(nx, ny, 2.7f + lane * 0.8f, paint);
        }

        // Heading and title fade in from time 0.95 to 1.5 and out with mature.
        float titleVisibility = smoothStep((time - 0.950f) / 0.550f) * mature;
        paint.setShader(null);
        paint.setTypeface(ROUNDED_TYPEFACE);
        paint.setTextAlign(Paint.Align.CENTER);
        // Sizes follow width but cap at 25 px for the heading from about width 385 and 49 px for
        // the title from about width 402.
        paint.setTextSize(Math.min(25f, width * 0.065f));
        paint.setColor(withAlpha(0xFFFFEDB7, titleVisibility * 0.93f));
        canvas.drawText("成语点亮", cx, height * 0.170f, paint);

        paint.setTypeface(ROUNDED_TYPEFACE);
        paint.setTextSize(Math.min(49f, width * 0.122f));
        paint.setShadowLayer(8f, 0f, 3f, withAlpha(0xFF3E3047, titleVisibility * 0.80f));
        paint.setColor(withAlpha(accent, titleVisibility));
        canvas.drawText(title, cx, height * 0.780f, paint);
        paint.clearShadowLayer();
        // Leaves the paint left-aligned, shaderless, shadowless and in fill style. Typeface and
        // text size stay as set here.
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setShader(null);
        paint.clearShadowLayer();
        paint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    public boolean isRevealed() {
        return revealed;
    }

    /**
     * A voice hold delays this by up to MAX_HOLD_TIME.
     */
    public boolean isFinished() {
        return revealed && time >= TOTAL_DURATION;
    }

    /**
     * Redraws the whole frame with a fresh paint, the stored elapsed value and the stored drawer,
     * but only inside the figure window.
     */
    public void drawIfVisible(Canvas canvas, float width, float height) {
        if (!isFigureVisible()) {
            return;
        }
        drawCelebration(canvas, new Paint(Paint.ANTI_ALIAS_FLAG), width, height, progress, figureDrawer);
    }

    /**
     * Window runs from BLOOM_START_TIME to 5.6 s. It is false before the first drawCelebration()
     * with a drawer and after dispose().
     */
    public boolean isFigureVisible() {
        return revealed
            && figureDrawer != null
            && time >= BLOOM_START_TIME
            && time < 5.6f;
    }

    public void dispose() {
        soundEffect.release();
        sparkleEffect.release();
        figureDrawer = null;
        synchronized (INSTANCES) {
            WeakReference<StoryEndingCelebration> reference = INSTANCES.get(storyId);
            // Removes the entry only if it still points here, so disposing an older instance never
            // unregisters a newer one for the same id.
            if (reference != null && reference.get() == this) {
                INSTANCES.remove(storyId);
            }
        }
    }

    private void drawPetal(
        Canvas canvas,
        Paint paint,
        float cx,
        float cy,
        float radius,
        float alpha
    ) {
        // Skips sparkles too faint to see.
        if (alpha <= 0.01f) {
            return;
        }
        // One reused Path avoids allocating a path per sparkle per frame.
        petalPath.reset();
        // Control points at 0.22 of the radius pull each edge toward the center, giving a
        // four-point star with tips one radius out.
        petalPath.moveTo(cx, cy - radius);
        petalPath.quadTo(cx + radius * 0.22f, cy - radius * 0.22f, cx + radius, cy);
        petalPath.quadTo(cx + radius * 0.22f, cy + radius * 0.22f, cx, cy + radius);
        petalPath.quadTo(cx - radius * 0.22f, cy + radius * 0.22f, cx - radius, cy);
        petalPath.quadTo(cx - radius * 0.22f, cy - radius * 0.22f, cx, cy - radius);
        petalPath.close();
        applyFill(paint, withAlpha(0xFFFFFFFF, alpha));
        canvas.drawPath(petalPath, paint);
    }

    private static void applyFill(Paint paint, int color) {
        // Clears every earlier setting, including shader, typeface and shadow, so each primitive
        // starts from defaults.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    private static void applyStroke(Paint paint, int color, float width) {
        applyFill(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Replaces the color's own alpha. For example, alpha 0.5 truncates to 127, giving 0x7F; values
     * outside 0..1 clamp.
     */
    private static int withAlpha(int color, float alpha) {
        int value = (int) (clamp01(alpha) * 255f);
        return (value << 24) | (color & 0x00FFFFFF);
    }

    private static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    /**
     * Eases 0..1 with 3x² - 2x³: 0.25 gives 0.15625 and 0.5 gives 0.5. Inputs outside the range
     * clamp, so callers pass raw ratios.
     */
    private static float smoothStep(float value) {
        float normalized = clamp01(value);
        return normalized * normalized * (3f - 2f * normalized);
    }

    /**
     * Runs inside a save or layer that drawCelebration() restores, so canvas changes made here
     * stay local. baselineY is where the ground shadow sits.
     */
    public interface FigureDrawer {
        void drawFigure(
            Canvas canvas,
            float centerX,
            float baselineY,
            float scale,
            float elapsedSeconds
        );
    }

    /**
     * SEEDLING has no case in drawCelebration() and uses the default colors.
     */
    public enum Theme {
        SEEDLING, SUNSHINE, OCEAN, WORKSHOP, SKY, ANCIENT,
        RIVER, SNOW, FLOOD, MEADOW, SUNSET, INK, SAND, FOREST, WELL, BOAT,
        PALACE, COURTYARD, HEAVEN, HARVEST, RESCUE
    }
}

/*
 * Turns one selected global animation track into a per-frame translate, rotate or scale offset for
 * a shape's bounds. setGroup indexes the enabled tracks of an AnimationConfig by canonical name,
 * and selectTrack picks one and restarts its timeline. tick adds real frame time to elapsedMs only
 * while running, and pause, resume, seekTo and clearTiming control that clock. computeTransform
 * then derives the whole offset from elapsedMs, the random seed and the current bounds, without
 * keeping any per-frame motion state. Ball roll, wrap and rocket tracks use raw elapsed time,
 * while the other styles go through repeat progress and easing first.
 */
package com.renriren.draw.animation;

import android.graphics.RectF;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Computes transforms for global animations such as bouncing, ball roll or wrapping moves.
 */
public final class DrawGlobalAnimator {
    /**
     * Canonical track names: setGroup indexes tracks under these keys, and normalizeName maps
     * aliases onto them.
     */
    public static final String BOUNCE = "bounce";
    public static final String SWAY = "sway";
    public static final String PULSE = "pulse";
    public static final String HORIZONTAL_ROLL = "horizontal_roll";
    public static final String VERTICAL_WRAP = "vertical_wrap";
    public static final String BALL_ROLL = "ball_roll";
    public static final String HORIZONTAL_WRAP_LEFT = "horizontal_wrap_left";
    public static final String HORIZONTAL_WRAP_RIGHT = "horizontal_wrap_right";
    public static final String ROCKET_LAUNCH = "rocket_launch";

    private AnimationConfig group;
    /**
     * Holds enabled tracks keyed by canonical name, with the first track of each type winning;
     * setGroup replaces the whole map.
     */
    private Map<String, DrawGlobalAnimationTrack> tracksByName = Collections.emptyMap();
    private List<String> trackNames = Collections.emptyList();
    private DrawGlobalAnimationTrack currentTrack;
    private String currentName = "";
    private boolean running;
    /**
     * Advances only through tick, so time spent paused or not ticking never counts.
     */
    private long elapsedMs;
    /**
     * A value of zero means unset, and the next tick then only records the frame time.
     */
    private long lastTickMs;
    /**
     * Drives the ball roll's direction, angle, speed and spin; resetTimeline sets it again each
     * time.
     */
    private long seed;

    public DrawGlobalAnimator() {
    }

    public DrawGlobalAnimator(AnimationConfig group) {
        setGroup(group);
    }

    /**
     * Rebuilds both indexes from the config's tracks in order, then calls reset, which also drops
     * the selection, so selectTrack must be called again after every setGroup.
     */
    public void setGroup(AnimationConfig group) {
        this.group = group;
        Map<String, DrawGlobalAnimationTrack> indexed = new LinkedHashMap<>();
        if (group != null) {
            for (DrawGlobalAnimationTrack track : group.getGlobalTracks()) {
                // Disabled, null and untyped tracks are never indexed, so they cannot be selected.
                if (track == null || !track.isEnabled() || track.getType() == null) {
                    continue;
                }
                String name = typeToName(track.getType());
                // Skips a type whose name is empty and any later track of a type already indexed.
                if (!name.isEmpty() && !indexed.containsKey(name)) {
                    indexed.put(name, track);
                }
            }
        }
        tracksByName = indexed.isEmpty()
                ? Collections.<String, DrawGlobalAnimationTrack>emptyMap()
                : Collections.unmodifiableMap(indexed);
        trackNames = indexed.isEmpty()
                ? Collections.<String>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(indexed.keySet()));
        reset();
    }

    public boolean isActive() {
        return running && currentTrack != null;
    }

    /**
     * Ticks once before stopping, so the time since the last tick is still added to elapsedMs.
     */
    public void pause() {
        if (running) {
            tick(SystemClock.uptimeMillis());
        }
        running = false;
    }

    /**
     * Unlike resetTimeline, this keeps elapsedMs and only restarts the tick clock, so the motion
     * carries on from where it stopped.
     */
    public void start() {
        if (currentTrack == null) {
            running = false;
            return;
        }
        lastTickMs = SystemClock.uptimeMillis();
        running = true;
    }

    public void restart() {
        resetTimeline();
    }

    /**
     * Starts the selected track from zero and draws a new seed, so each restart of a ball roll
     * takes a different path.
     */
    public void resetTimeline() {
        running = false;
        elapsedMs = 0L;
        long now = SystemClock.uptimeMillis();
        lastTickMs = now;
        if (currentTrack != null) {
            running = true;
            // Mixes the uptime, the track id's hash in both the high and low bits, and the
            // nanosecond clock, so two restarts in the same millisecond still differ.
            long type = currentTrack.getTrackId().hashCode();
            seed = hashSeed(now ^ (type << 32) ^ type ^ System.nanoTime());
        }
    }

    public void resume() {
        if (currentTrack == null) {
            running = false;
            return;
        }
        lastTickMs = SystemClock.uptimeMillis();
        running = true;
    }

    /**
     * Leaves running as it was; resetting lastTickMs stops the next tick from adding the time that
     * passed before the seek.
     */
    public void seekTo(long targetMs) {
        elapsedMs = Math.max(0L, targetMs);
        lastTickMs = SystemClock.uptimeMillis();
    }

    /**
     * Matches through normalizeName, so "Fly-Left" finds the horizontal_wrap_left track; an
     * unknown name returns false and keeps the current track and timeline.
     */
    public boolean selectTrack(String name) {
        String normalized = normalizeName(name);
        DrawGlobalAnimationTrack track = tracksByName.get(normalized);
        if (track == null) {
            return false;
        }
        currentTrack = track;
        currentName = normalized;
        resetTimeline();
        return true;
    }

    public void clearTiming() {
        running = false;
        elapsedMs = 0L;
        lastTickMs = 0L;
    }

    /**
     * Lower-cases the name, trims it, and turns '-' and ' ' into '_', then maps known aliases to a
     * canonical name; for example " Rolling Ball " becomes "rolling_ball", then "ball_roll". Any
     * other name is returned as normalized.
     */
    private String normalizeName(String name) {
        if (name == null) {
            return "";
        }
        String normalized = name.trim().toLowerCase(Locale.US);
        normalized = normalized.replace('-', '_').replace(' ', '_');
        switch (normalized) {
            case BALL_ROLL:
            case "ball":
            case "rolling_ball":
            case "bouncing_ball":
            case "bounce_roll":
                return BALL_ROLL;
            case HORIZONTAL_WRAP_LEFT:
            case "wrap_left":
            case "move_left":
            case "fly_left":
                return HORIZONTAL_WRAP_LEFT;
            case HORIZONTAL_WRAP_RIGHT:
            case "wrap_right":
            case "move_right":
            case "fly_right":
                return HORIZONTAL_WRAP_RIGHT;
            case BOUNCE:
            case "jump":
            case "bounce_y":
            case "jump_y":
            case "vertical_bounce":
                return BOUNCE;
            case SWAY:
            case "swing":
            case "swing_x":
            case "horizontal_swing":
            case "sway_rotate":
                return SWAY;
            case PULSE:
            case "scale":
            case "pulse_scale":
            case "scale_pulse":
            case "zoom":
                return PULSE;
            case HORIZONTAL_ROLL:
            case "roll_horizontal":
            case "move_horizontal_loop":
            case "roll_x":
                return HORIZONTAL_ROLL;
            case VERTICAL_WRAP:
            case "vertical_loop":
            case "move_vertical_loop":
            case "vertical_move":
            case "rise_loop":
            case "move_vertical":
                return VERTICAL_WRAP;
            case ROCKET_LAUNCH:
            case "launch":
            case "rocket":
            case "launch_up":
            case "rocket_up":
                return ROCKET_LAUNCH;
            default:
                return normalized;
        }
    }

    /**
     * Adds the gap since the last tick to elapsedMs. With last 1000 and frame 1016, elapsed grows
     * by 16.
     */
    public void tick(long frameTimeMs) {
        if (!running || currentTrack == null) {
            return;
        }
        // After clearTiming or reset, the first tick only records the time, so no jump from a zero
        // baseline is added.
        if (lastTickMs <= 0L) {
            lastTickMs = frameTimeMs;
            return;
        }
        // A frame time earlier than the last one adds nothing instead of rewinding.
        long delta = Math.max(0L, frameTimeMs - lastTickMs);
        elapsedMs += delta;
        lastTickMs = frameTimeMs;
    }

    public void reset() {
        currentTrack = null;
        currentName = "";
        clearTiming();
    }

    /**
     * Always resets outTransform first, so each early return leaves an identity transform. Bounds
     * are the shape's rectangle and width and height are the drawing area, all in pixels.
     */
    public void computeTransform(RectF bounds, int width, int height, float density, DrawTransform outTransform) {
        if (outTransform == null) {
            return;
        }
        outTransform.reset();
        if (currentTrack == null || bounds == null || bounds.width() <= 0f || bounds.height() <= 0f || width <= 0 || height <= 0) {
            return;
        }
        // Keeps dp-based sizes from collapsing to zero or going negative when the density is bad.
        float safeDensity = Math.max(0.1f, density);
        // These four types work from raw elapsed time and their own loops, so the repeat mode and
        // easing are not applied to them.
        if (currentTrack.getType() == DrawGlobalAnimationTrack.Type.BALL_ROLL) {
            applyBallRoll(currentTrack, elapsedMs, seed, bounds, width, height, safeDensity, outTransform);
            return;
        }
        if (currentTrack.getType() == DrawGlobalAnimationTrack.Type.HORIZONTAL_WRAP_LEFT
                || currentTrack.getType() == DrawGlobalAnimationTrack.Type.HORIZONTAL_WRAP_RIGHT) {
            applyHorizontalWrap(currentTrack, elapsedMs, bounds, width, safeDensity, currentTrack.getType() == DrawGlobalAnimationTrack.Type.HORIZONTAL_WRAP_LEFT, outTransform);
            return;
        }
        if (currentTrack.getType() == DrawGlobalAnimationTrack.Type.VERTICAL_WRAP) {
            applyVerticalWrap(currentTrack, elapsedMs, bounds, height, safeDensity, outTransform);
            return;
        }
        if (currentTrack.getType() == DrawGlobalAnimationTrack.Type.ROCKET_LAUNCH) {
            applyRocketLaunch(currentTrack, elapsedMs, bounds, height, safeDensity, outTransform);
            return;
        }

        // A negative value means the delay has not passed yet, so the transform stays identity.
        float t = repeatProgress(currentTrack, elapsedMs);
        if (t < 0f) {
            return;
        }
        t = currentTrack.applyEasing(t);
        applyStyle(currentTrack, t, bounds, width, height, safeDensity, outTransform);
    }

    /**
     * Moves the shape's center in a straight line that bounces off the area's edges, with an
     * optional spin. The position comes fresh from the elapsed time each frame, so the path stays
     * continuous only while bounds stay the same between calls.
     */
    private void applyBallRoll(DrawGlobalAnimationTrack track, long elapsed, long seed, RectF bounds, int width, int height, float density, DrawTransform out) {
        long localTime = elapsed - track.getDelayMs();
        if (localTime < 0L) {
            return;
        }
        float edgeMargin = Math.max(0f, track.getFloat("edgeMarginDp", 8f) * density);
        float ballWidth = Math.max(1f, bounds.width());
        float ballHeight = Math.max(1f, bounds.height());
        float ballHalfW = ballWidth * 0.5f;
        float ballHalfH = ballHeight * 0.5f;
        float currentCenterX = bounds.centerX();
        float currentCenterY = bounds.centerY();

        // These are the ranges allowed for the center, keeping the whole shape at least edgeMargin
        // from every edge.
        float minX = edgeMargin + ballHalfW;
        float maxX = width - edgeMargin - ballHalfW;
        float minY = edgeMargin + ballHalfH;
        float maxY = height - edgeMargin - ballHalfH;
        // When the shape is wider or taller than the space left, that axis is fixed at the area's
        // center.
        if (maxX < minX) {
            minX = maxX = width * 0.5f;
        }
        if (maxY < minY) {
            minY = maxY = height * 0.5f;
        }

        float startX = clamp(currentCenterX, minX, maxX);
        float startY = clamp(currentCenterY, minY, maxY);

        // Falls back to a fixed nonzero seed when none was drawn, so the sequence below never
        // starts from zero.
        long trackSeed = seed == 0L ? 0x6A09E667F3BCC909L : seed;
        trackSeed = nextSeed(trackSeed);
        // Each draw moves the seed forward one step. The angle falls between 25 and 65 degrees
        // from horizontal, so the path is never close to flat or vertical.
        float angle = (float) Math.toRadians(25f + seedorToUnit(trackSeed) * 40f);
        trackSeed = nextSeed(trackSeed);
        float directionX = seedorToUnit(trackSeed) < 0.5f ? -1f : 1f;
        trackSeed = nextSeed(trackSeed);
        float directionY = seedorToUnit(trackSeed) < 0.5f ? -1f : 1f;
        float minSpeed = clamp(track.getFloat("minSpeedScreenPerSecond", 0.16f), 0.04f, 1f);
        // The upper bound can't go below minSpeed, so the lerp below always stays between the two.
        float maxSpeed = clamp(track.getFloat("maxSpeedScreenPerSecond", 0.27f), minSpeed, 1.5f);
        trackSeed = nextSeed(trackSeed);
        float speed = lerp(minSpeed, maxSpeed, seedorToUnit(trackSeed));
        float shortSide = Math.min(width, height);
        // Speed is a fraction of the shorter side per second. On a 1080 by 1920 area with speed
        // 0.2, that is 216 px/s.
        float speedPx = shortSide * speed;

        float vx = (float) Math.cos(angle) * speedPx * directionX;
        float vy = (float) Math.sin(angle) * speedPx * directionY;

        float seconds = localTime / 1000f;
        // pingPong folds the straight path back inside the range, which looks like bouncing off
        // the walls.
        float x = pingPong(startX + vx * seconds, minX, maxX);
        float y = pingPong(startY + vy * seconds, minY, maxY);
        out.translate(x - currentCenterX, y - currentCenterY);
        if (isRollEnabled(track)) {
            trackSeed = nextSeed(trackSeed);
            float rotationDirection = seedorToUnit(trackSeed) < 0.5f ? -1f : 1f;
            // Spins at getRollSpeed degrees per second in a direction chosen from the seed, and
            // the angle wraps at 360.
            out.rotate(rotationDirection * getRollSpeed(track) * seconds % 360f);
        }
    }

    /**
     * A 64-bit linear congruential step; overflow wraps around as Java's long arithmetic allows.
     */
    private long nextSeed(long seed) {
        return seed * 6364136223846793005L + 1442695040888963407L;
    }

    /**
     * Scrambles the bits with shift, xor and multiply rounds, so inputs that are close give seeds
     * that are far apart.
     */
    private long hashSeed(long base) {
        long value = base;
        value ^= (value >>> 33);
        value *= 0xff51afd7ed558ccdL;
        value ^= (value >>> 33);
        value *= 0xc4ceb9fe1a85ec53L;
        value ^= (value >>> 33);
        return value;
    }

    /**
     * Takes the 24 bits from bit 40 to bit 63 and scales them to the range 0 to 1, inclusive.
     */
    private float seedorToUnit(long value) {
        int bits = (int) ((value >>> 40) & 0xFFFFFF);
        return bits / 16777215f;
    }

    // Folds the value back and forth inside [min, max].
    private float pingPong(float value, float min, float max) {
        // An empty or almost empty range pins the value to min and avoids dividing by zero in the
        // modulo.
        if (max <= min + 0.0001f) {
            return min;
        }
        float span = max - min;
        float twoSpan = span * 2f;
        // With min 0 and max 100, a value of 250 gives x 50, so 50; a value of 150 gives 100 - 50
        // = 50; a value of -30 wraps to 170, giving 30.
        float x = (value - min) % twoSpan;
        if (x < 0f) {
            x += twoSpan;
        }
        if (x <= span) {
            return min + x;
        }
        return max - (x - span);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Hops upward only. The offset is 0 at phase 0 and reaches -amplitude at phase 0.5, and the
     * amplitude is capped at 32% of the area height; for example 30dp at density 3 gives 90px.
     */
    private void applyBounceY(DrawGlobalAnimationTrack track, float progress, int height, float density, DrawTransform out) {
        float amplitude = Math.max(0f, track.getFloat("amplitudeDp", 30f) * density);
        float maxAmplitude = height * 0.32f;
        amplitude = Math.min(amplitude, maxAmplitude);
        float phase = phaseOf(track, progress);
        float offsetY = -amplitude * (0.5f - 0.5f * (float) Math.cos(2.0 * Math.PI * phase));
        out.translate(0f, offsetY);
    }

    /**
     * Swings between -amplitude and +amplitude degrees on a sine curve; the amplitude is limited
     * to 45 degrees.
     */
    private void applySwayRotate(DrawGlobalAnimationTrack track, float progress, DrawTransform out) {
        float amplitude = clamp(track.getFloat("amplitudeDegrees", 9f), 0f, 45f);
        float phase = phaseOf(track, progress);
        out.rotate((float) Math.sin(2.0 * Math.PI * phase) * amplitude);
    }

    /**
     * The sine peak gives maxScale and the trough gives minScale, and 1 is kept at phase 0 and
     * 0.5, so growing and shrinking can use different depths.
     */
    private void applyPulseScale(DrawGlobalAnimationTrack track, float progress, DrawTransform out) {
        float minScale = clamp(track.getFloat("minScale", 0.9f), 0.4f, 1f);
        float maxScale = clamp(track.getFloat("maxScale", 1.12f), 1f, 2f);
        float phase = phaseOf(track, progress);
        float wave = (float) Math.sin(2.0 * Math.PI * phase);
        float scale = wave >= 0f
                ? 1f + (maxScale - 1f) * wave
                : 1f + (1f - minScale) * wave;
        out.scaleUniform(scale);
    }

    /**
     * Moves the shape fully out past one side and brings it back from the other side within each
     * cycle, turning it as if it rolled along its own radius.
     */
    private void applyHorizontalRoll(DrawGlobalAnimationTrack track, float progress, RectF bounds, int width, float density, DrawTransform out) {
        float margin = Math.max(0f, track.getFloat("extraMarginDp", 34f) * density);
        margin += Math.max(bounds.width(), bounds.height()) * 0.08f;
        String direction = track.getString("direction", "left_to_right");
        float startX;
        float endX;
        // Offsets are chosen so that at startX or endX the shape lies fully off screen by margin,
        // past one side or the other.
        if ("right_to_left".equalsIgnoreCase(direction) || "rtl".equalsIgnoreCase(direction)) {
            startX = -margin - bounds.right;
            endX = width + margin - bounds.left;
        } else {
            startX = width + margin - bounds.left;
            endX = -margin - bounds.right;
        }
        float cycle = cycleProgress(track, progress);
        float x = triangleEase(cycle, startX, endX);
        out.translate(x, 0f);
        float radiusRatio = Math.max(0.1f, track.getFloat("rollRadiusRatio", 0.48f));
        float radius = Math.max(density * 18f, bounds.height() * radiusRatio);
        // Turns the distance traveled over the radius into degrees, so the shape turns as a
        // rolling wheel would; rotationFactor scales this and can reverse it.
        float rotation = -x / radius * 180f / (float) Math.PI * track.getFloat("rotationFactor", 1f);
        out.rotate(rotation);
    }

    /**
     * Moves the shape off one side, then loops it across the full width forever at one speed. The
     * first leg starts from where it is now, and its time is in proportion to its distance.
     */
    private void applyHorizontalWrap(DrawGlobalAnimationTrack track, long elapsed, RectF bounds, int width, float density, boolean leftExit, DrawTransform out) {
        long localTime = elapsed - track.getDelayMs();
        if (localTime < 0L) {
            return;
        }
        boolean jumpEnabled = track.getBoolean("jumpEnabled", false);
        float jumpTopY = jumpEnabled ? jumpTopY(track, bounds, density) : 0f;

        float extra = Math.max(0f, track.getFloat("wrapGapDp", 0f) * density);
        float leftStart = -bounds.right - extra;
        float rightStart = width - bounds.left + extra;
        // The loop time is limited to between 1.2 and 30 seconds.
        long duration = Math.max(1200L, Math.min(30000L, track.getDurationMs()));
        float travelPixels = Math.max(1f, Math.abs(rightStart - leftStart));
        float targetX = leftExit ? leftStart : rightStart;
        // Example: width 1000, bounds 400 to 600, no gap: leftStart -600, rightStart 600, travel
        // 1200; at 3000ms and exiting left the first leg takes 1500ms, then it loops from +600 to
        // -600.
        long firstDuration = Math.max(100L, Math.round(duration * Math.abs(targetX) / travelPixels));

        if (localTime < firstDuration) {
            float progress = (float) localTime / (float) firstDuration;
            // The jump uses localTime rather than loop time, so the hopping doesn't reset at the
            // seam of each loop.
            out.translate(lerp(0f, targetX, progress), jumpEnabled ? jumpOffset(track, localTime, density, bounds.height(), jumpTopY) : 0f);
            return;
        }

        // Every later pass starts from the opposite side, so the shape comes back in on the side
        // across from where it left.
        long loopTime = (localTime - firstDuration) % duration;
        float loopProgress = (float) loopTime / (float) duration;
        float fromX = leftExit ? rightStart : leftStart;
        float toX = leftExit ? leftStart : rightStart;
        out.translate(lerp(fromX, toX, loopProgress), jumpEnabled ? jumpOffset(track, localTime, density, bounds.height(), jumpTopY) : 0f);
    }

    /**
     * The vertical version of the wrap. The default direction is up, and "down" or "top_to_bottom"
     * reverses it; the timing rules are the same.
     */
    private void applyVerticalWrap(DrawGlobalAnimationTrack track, long elapsed, RectF bounds, int height, float density, DrawTransform out) {
        long localTime = elapsed - track.getDelayMs();
        if (localTime < 0L) {
            return;
        }
        float extra = Math.max(0f, track.getFloat("wrapGapDp", 0f) * density);
        float topStart = -bounds.bottom - extra;
        float bottomStart = height - bounds.top + extra;
        String direction = track.getString("direction", "up");
        boolean down = "down".equalsIgnoreCase(direction) || "top_to_bottom".equalsIgnoreCase(direction);
        long duration = Math.max(1200L, Math.min(30000L, track.getDurationMs()));
        float travelPixels = Math.max(1f, Math.abs(bottomStart - topStart));
        float targetY = down ? bottomStart : topStart;
        long firstDuration = Math.max(100L, Math.round(duration * Math.abs(targetY) / travelPixels));

        if (localTime < firstDuration) {
            out.translate(0f, lerp(0f, targetY, (float) localTime / firstDuration));
            return;
        }
        long loopTime = (localTime - firstDuration) % duration;
        float loopProgress = (float) loopTime / duration;
        float fromY = down ? topStart : bottomStart;
        float toY = down ? bottomStart : topStart;
        out.translate(0f, lerp(fromY, toY, loopProgress));
    }

    /**
     * Launches the shape off the top of the screen, holds it there, then keeps relaunching it from
     * below the bottom edge, in a cycle of the wait and the launch time.
     */
    private void applyRocketLaunch(DrawGlobalAnimationTrack track, long elapsed, RectF bounds, int height, float density, DrawTransform out) {
        long localTime = elapsed - track.getDelayMs();
        if (localTime < 0L) {
            return;
        }
        float extra = Math.max(0f, track.getFloat("extraMarginDp", 42f) * density);
        extra += Math.max(bounds.width(), bounds.height()) * 0.08f;
        // At off the shape's bottom is above the top edge, and at seaLevel its top is below the
        // bottom edge, each by extra.
        float off = -extra - bounds.bottom;
        float seaLevel = height + extra - bounds.top;
        long launchDuration = Math.max(300L, track.getDurationMs());
        // The wait is limited to between 0 and 10 seconds.
        long waitDuration = Math.max(0L, Math.min(10000L, Math.round(track.getFloat("waitDurationMs", 1100f))));
        float accel = clamp(track.getFloat("accelerationPower", 1.45f), 1.0f, 3.0f);

        // A power of 1 or more starts slowly and speeds up, like a launch.
        if (localTime < launchDuration) {
            float progress = easePow((float) localTime / (float) launchDuration, accel);
            out.translate(0f, lerp(0f, off, progress));
            return;
        }

        long afterLaunch = localTime - launchDuration;
        if (afterLaunch < waitDuration) {
            out.translate(0f, off);
            return;
        }

        // After the first wait, each cycle runs the launch from below the screen and then holds
        // off screen, so the wait and the launch together make one period.
        long cycleTime = (afterLaunch - waitDuration) % Math.max(1L, waitDuration + launchDuration);
        if (cycleTime < launchDuration) {
            float progress = easePow((float) cycleTime / (float) launchDuration, accel);
            out.translate(0f, lerp(seaLevel, off, progress));
        } else {
            out.translate(0f, off);
        }
    }

    private void applyStyle(DrawGlobalAnimationTrack track, float progress, RectF bounds, int width, int height, float density, DrawTransform out) {
        switch (track.getType()) {
            case BOUNCE_Y:
                applyBounceY(track, progress, height, density, out);
                break;
            case SWAY_ROTATE:
                applySwayRotate(track, progress, out);
                break;
            case PULSE_SCALE:
                applyPulseScale(track, progress, out);
                break;
            case HORIZONTAL_ROLL:
                applyHorizontalRoll(track, progress, bounds, width, density, out);
                break;
            default:
                // Ball roll, wrap and rocket types are handled before this dispatch.
                break;
        }
    }

    /**
     * Goes from 0 to startX, then jumps to endX and comes back to 0. The split is set by the share
     * of the distances, so with startX 500 and endX -300 the split is at 0.625, kept between 0.05
     * and 0.95.
     */
    private float triangleEase(float value, float startX, float endX) {
        float startDistance = Math.abs(startX);
        float endDistance = Math.abs(endX);
        float middle = clamp(startDistance / Math.max(0.0001f, startDistance + endDistance), 0.05f, 0.95f);
        if (value < middle) {
            return lerp(0f, startX, value / middle);
        }
        return lerp(endX, 0f, (value - middle) / (1f - middle));
    }

    /**
     * Maps local time into one pass from 0 to 1; under REVERSE the odd passes run backward. With
     * duration 1000 and local time 1300 that is pass 1 at 0.3, which becomes 0.7.
     */
    private float repeatProgress(DrawGlobalAnimationTrack track, long elapsed) {
        long localTime = elapsed - track.getDelayMs();
        if (localTime < 0L) {
            return -1f;
        }
        long duration = Math.max(1L, track.getDurationMs());
        long cycle = localTime / duration;
        float progress = (localTime % duration) / (float) duration;
        if (track.getRepeatMode() == DrawGlobalAnimationTrack.RepeatMode.REVERSE && cycle % 2L == 1L) {
            progress = 1f - progress;
        }
        return clamp(progress, 0f, 1f);
    }

    /**
     * Repeats the eased progress "cycles" times per pass and keeps the fraction; a floor of 0.01
     * keeps it from freezing at zero.
     */
    private float cycleProgress(DrawGlobalAnimationTrack track, float progress) {
        float cycles = Math.max(0.01f, track.getFloat("cycles", 1f));
        return fraction(progress * cycles);
    }

    private float phaseOf(DrawGlobalAnimationTrack track, float progress) {
        float cycles = Math.max(0.01f, track.getFloat("cycles", 1f));
        return fraction(progress * cycles);
    }

    /**
     * Keeps only the fractional part, so 2.3 becomes 0.3 and -0.25 becomes 0.75.
     */
    private float fraction(float value) {
        float result = value - (float) Math.floor(value);
        if (result < 0f) {
            result += 1f;
        }
        return result;
    }

    private float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }

    /**
     * Clamps the input to the range 0 to 1 first, so no negative base reaches Math.pow.
     */
    private float easePow(float value, float power) {
        float t = clamp(value, 0f, 1f);
        return (float) Math.pow(t, power);
    }

    /**
     * Gives each type its canonical name and returns empty for any other, which setGroup skips.
     */
    private String typeToName(DrawGlobalAnimationTrack.Type type) {
        switch (type) {
            case BOUNCE_Y:
                return BOUNCE;
            case SWAY_ROTATE:
                return SWAY;
            case PULSE_SCALE:
                return PULSE;
            case HORIZONTAL_ROLL:
                return HORIZONTAL_ROLL;
            case BALL_ROLL:
                return BALL_ROLL;
            case HORIZONTAL_WRAP_LEFT:
                return HORIZONTAL_WRAP_LEFT;
            case HORIZONTAL_WRAP_RIGHT:
                return HORIZONTAL_WRAP_RIGHT;
            case VERTICAL_WRAP:
                return VERTICAL_WRAP;
            case ROCKET_LAUNCH:
                return ROCKET_LAUNCH;
            default:
                return "";
        }
    }

    /**
     * The value of rotationEnabled is passed as the default when reading rollEnabled.
     */
    static boolean isRollEnabled(DrawGlobalAnimationTrack track) {
        if (track == null) {
            return false;
        }
        return track.getBoolean("rollEnabled", track.getBoolean("rotationEnabled", false));
    }

    /**
     * The degrees per second fall back from rollSpeedDegreesPerSecond to rotationDegreesPerSecond
     * and then to 120, limited to between 10 and 720.
     */
    static float getRollSpeed(DrawGlobalAnimationTrack track) {
        if (track == null) {
            return 120f;
        }
        float speed = track.getFloat("rollSpeedDegreesPerSecond", track.getFloat("rotationDegreesPerSecond", 120f));
        return clamp(speed, 10f, 720f);
    }

    /**
     * The room above the shape, minus a margin, which caps the jump height so a hop never passes
     * the margin from the top.
     */
    private float jumpTopY(DrawGlobalAnimationTrack track, RectF bounds, float density) {
        float marginDp = track.getFloat("jumpTopMarginDp", 8f);
        float margin = Math.max(0f, marginDp * density);
        return Math.max(0f, bounds.top - margin);
    }

    /**
     * A repeating parabolic hop: speed is hops per second, so 1.45 hops about every 690ms, and the
     * peak of -height comes at mid-hop.
     */
    static float jumpOffset(DrawGlobalAnimationTrack track, long localTime, float density, float shapeHeight, float jumpTopY) {
        if (track == null || localTime < 0L || !track.getBoolean("jumpEnabled", false)) {
            return 0f;
        }
        float safeDensity = Math.max(0.1f, density);
        float speed = clamp(track.getFloat("jumpSpeed", 1.45f), 0.1f, 8.0f);
        // If no height is set, it is 22% of the shape's height, kept between 22dp and 72dp.
        float defaultHeight = clamp(Math.max(1f, shapeHeight) * 0.22f, 22f * safeDensity, 72f * safeDensity);
        // hasFloat tells an explicit 0 apart from a missing key, so a height of 0 turns the hop
        // off instead of falling back to the default.
        float height = track.hasFloat("jumpHeightDp")
                ? Math.max(0f, track.getFloat("jumpHeightDp", 0f)) * safeDensity
                : defaultHeight;
        height = Math.min(height, Math.max(0f, jumpTopY));
        if (height <= 0.0001f) {
            return 0f;
        }
        double cycles = localTime * 0.001 * speed;
        float phase = (float) (cycles - Math.floor(cycles));
        return -height * (4f * phase * (1f - phase));
    }

    public long getElapsedMs() {
        return elapsedMs;
    }

    public String getCurrentName() {
        return currentName;
    }

    public AnimationConfig getGroup() {
        return group;
    }

    /**
     * Lists the canonical names in the config's track order.
     */
    public java.util.List<String> getTrackNames() {
        return trackNames;
    }

    public boolean hasTracks() {
        return !tracksByName.isEmpty();
    }

    public boolean hasSelectedTrack() {
        return currentTrack != null;
    }
}

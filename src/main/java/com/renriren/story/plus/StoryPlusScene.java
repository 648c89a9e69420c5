/*
 * Runs a side-scrolling stage scene on an Android Canvas: a vehicle rides a wavy track past story
 * stops, the camera follows it, and touches drive, turn, tap or board it. cameraX is the vehicle's
 * world x; getCameraOffset turns it into a screen shift, so each world-space draw runs inside a
 * translate by that offset. The owner calls draw, then drawOverlay, every frame, and passes
 * touches to onTouch with a Listener that receives the outcomes synchronously. The timed states
 * (intro slide, zoom, board swing, stop burst) are measured against SystemClock.uptimeMillis and
 * clear themselves lazily when read. All drawing shares one Paint and one Path, and every helper
 * resets the paint before use, so the scene is meant to be drawn from a single thread.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;

final class StoryPlusScene {
    /**
     * Callbacks fired from onTouch: onCameraMoved, onStopChanged and onStep while dragging, and
     * onVehicleTapped, onStopReached or onBrake on release. onBoardStart fires on the first
     * completed tap of the centre knob.
     */
    interface Listener {
        void onVehicleTapped();
        void onStopReached();
        void onBrake();
        void onCameraMoved(float x);
        void onStep();
        void onStopChanged(int stopIndex);
        void onStopSelected(int stopIndex);
        void onBoardStart();
    }

    /**
     * World units. drawTrack's path covers exactly this width, as 135 segments of 20.
     */
    static final float SCENE_WIDTH = 2700f;
    /**
     * World x of the three stop signs; keepsake icons sit 175 to the right of each. Draw code
     * reads config.stories at indexes 0 to 2, and loops over the stories read this array at the
     * same index.
     */
    static final float[] STOP_POSITIONS = {670f, 1340f, 2010f};
    /**
     * World x where the traveler character stands and where the overlay icon is drawn.
     */
    static final float SCENE_END_X = 2480f;
    /**
     * Lowest camera position; startZoom also parks the camera here. Dragging left past it builds
     * brakeDistance instead of moving.
     */
    static final float MIN_SCROLL_X = 113f;
    /**
     * Zoom length; getZoomProgress eases it as an ease-out cubic.
     */
    static final long ZOOM_DURATION_MS = 2050L;
    /**
     * Shared by every draw helper. Each helper reconfigures them, so a caller can't rely on paint
     * settings left by an earlier call.
     */
    private final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG); private final Path path = new Path();
    private final WorldSceneRenderer characterRenderer = new WorldSceneRenderer();
    private final ProgressStore store; private final StoryPlusConfig.Stage config; private final CompanionTrajectory vehicleRenderer;
    /**
     * cameraX is the vehicle's world x, not the left edge of the view. direction holds only +1 or
     * -1 and mirrors the player. brakeDistance, stepDistance, dragAccum and travelled are
     * per-gesture counters cleared on ACTION_DOWN.
     */
    private float cameraX = MIN_SCROLL_X, screenH = 840f, direction = 1f, downX, downY, lastTouchX,
            brakeDistance, stepDistance, dragAccum, travelled; private int lastDirection; private long lastMoveTime, lastStepTime; private boolean dragging,
            pressedOnStation, pressedOnVehicle, pressedOnButton; private int lastStopIndex = -1, highlightIndex = -1; private long effectStartTime; private long transitionStartTime;
    /**
     * Cleared lazily by isTransitionActive and getZoomProgress once their durations pass, not by a
     * timer.
     */
    private boolean transitionActive, zoomActive; private long zoomStartTime;
    /**
     * boarded only ever becomes true, on the knob tap in onTouch. Neither reset nor startIntro
     * clears it.
     */
    private long boardStartTime; private boolean boarded;
    /**
     * World x of the locomotive; the centre knob and the sun ring share this x.
     */
    private static final float CENTER_X = 454f;
    private static final float KNOB_RADIUS = 49f;
    /**
     * Distance from the track line up to the vehicle's drawn top.
     */
    private static final float HEAD_OFFSET = 93f;
    /**
     * Player shift at zoom start, scaled by 1 - zoom progress. It begins 251 px to the left and
     * reaches 0 when the zoom ends.
     */
    private static final float HIDDEN_OFFSET = -251f;
    private static final long ANIM_DURATION_MS = 1220L;
    /**
     * One unit of board-swing time. The swing keeps turning after this; see getSwingAngle.
     */
    private static final long SWING_DURATION_MS = 1000L;

    StoryPlusScene(Context context, ProgressStore store, StoryPlusConfig.Stage config, CompanionTrajectory vehicleRenderer) {
        this.store = store;
        this.config = config;
        this.vehicleRenderer = vehicleRenderer;
    }

    void setSceneHeight(float height) { screenH = height; }
    /**
     * Clamps to 113..2518. It also forgets the last reported stop, so the next notifyStop reports
     * the current stop again even if it did not change.
     */
    void setCameraX(float x) { cameraX = Math.max(MIN_SCROLL_X, Math.min(2518f, x)); lastStopIndex = -1; }
    float getCameraX() { return cameraX; }
    float getCameraScreenX() { return toScreenX(cameraX); }
    float toScreenX(float x) { return x - getCameraOffset(); }
    /**
     * Vehicle's resting top in screen y, without the bob that drawPlayer adds.
     */
    float getVehicleTopY() { return trackY(cameraX) - HEAD_OFFSET; }
    /**
     * Track height at world x: 79% down the scene plus two sine waves of amplitude 14 and 5, so it
     * varies by at most 19 px.
     */
    float trackY(float x) {
        return screenH * .79f + (float) Math.sin(.0034f * x) * 14f +
                (float) Math.sin(x * .0081f) * 5f;
    }

    /**
     * Screen point of the pet: 57 px behind the vehicle, mirrored when direction is negative.
     * onTouch and isNearVehicle use the same point as the tap target.
     */
    float[] getVehicleAnchor() { return new float[] {getCameraScreenX() - (direction > 0f ? 57f : -57f), getVehicleTopY() + 11f}; }
    /**
     * Screen centre of a stop's keepsake icon, matching where drawStopHighlights draws it.
     */
    float[] getStopAnchor(int stopIndex) {
        return new float[] {toScreenX(STOP_POSITIONS[stopIndex] + 175f), screenH * .465f};
    }

    /**
     * Returns the first stop whose story is complete and whose keepsake is still available, and
     * whose icon lies within 54 x 56 px of the touch. Returns -1 when none does.
     */
    int findTouchedStop(float touchX, float touchY) {
        for (int i = 0; i < config.stories.size(); i++) {
            if (store.isStoryComplete(config.stories.get(i)) && store.isKeepsakeAvailable(config.id, i)) {
                float[] anchor = getStopAnchor(i);
                if (Math.abs(touchX - anchor[0]) < 54f && Math.abs(touchY - anchor[1]) < 56f) return i;
            }
        }
        return -1;
    }
    /**
     * A stop is in range while the vehicle is within 140 world units of it. For example, cameraX
     * 600 is in range of stop 0 at 670, and cameraX 1000 is in range of none.
     */
    boolean isStopInRange(int idx) { return idx >= 0 && idx < config.stories.size() && Math.abs(STOP_POSITIONS[idx] - cameraX) < 140f; }

    /**
     * Only turns the player left and stops both animations. Camera, boarded state and gesture
     * flags are kept.
     */
    void reset() { direction = -1f; transitionActive = false; zoomActive = false; }
    /**
     * Starts the slide-in of the player (see getEntryOffset) and drops any gesture in progress, so
     * a release after this can't fire a tap or brake.
     */
    void startIntro() {
        direction = -1f;
        zoomActive = false;
        transitionActive = true;
        transitionStartTime = SystemClock.uptimeMillis();
        pressedOnStation = false;
        pressedOnVehicle = false;
        dragging = false;
        brakeDistance = 0f;
    }

    /**
     * Restarts the stage: camera back to the minimum, facing right, with the intro slide cut short
     * in favour of the zoom-in.
     */
    void startZoom() {
        cameraX = MIN_SCROLL_X;
        direction = 1f;
        transitionActive = false;
        zoomActive = true;
        zoomStartTime = SystemClock.uptimeMillis();
        pressedOnButton = pressedOnStation = pressedOnVehicle = dragging = false;
        travelled = 0f;
        brakeDistance = 0f;
    }
    int getDirection() { return direction < 0 ? -1 : 1; }
    /**
     * Starts the burst drawn by drawStopEffect for this stop. idx indexes STOP_POSITIONS.
     */
    void highlightStop(int idx) { highlightIndex = idx; effectStartTime = SystemClock.uptimeMillis(); }

    /**
     * Returns false only while the intro or zoom runs, so touches are ignored then. Every other
     * event is consumed. A gesture is classified once on ACTION_DOWN, and that class decides how
     * later moves and the release act.
     */
    boolean onTouch(float tx, float ty, int action, Listener listener) {
        if (isTransitionActive() || isZooming()) return false;
        // kx, ky is the pet's screen centre, the same point as getVehicleAnchor.
        float v = getCameraScreenX(), wy = getVehicleTopY(),
                kx = v - (direction > 0f ? 57 : -57), ky = wy + 11f;
        if (action == MotionEvent.ACTION_DOWN) {
            // The centre knob wins over every other target. Its gesture then bypasses all drag
            // logic until it ends.
            pressedOnButton = hitsCenterButton(tx, ty);
            if (pressedOnButton) {
                pressedOnStation = pressedOnVehicle = dragging = false;
                downX = tx;
                downY = ty;
                return true;
            }
            lastTouchX = downX = tx;
            downY = ty;
            // Clears the counters so distances from an earlier gesture can't trigger brake, step
            // or end.
            travelled = dragAccum = brakeDistance = stepDistance = 0f; lastDirection = 0;
            // Priority is pet, then the end station at world x 2500, then the vehicle body. A
            // press on one target excludes the later ones.
            pressedOnVehicle = Math.abs(tx - kx) < 43f && Math.abs(ty - ky) < 47f;
            pressedOnStation = !pressedOnVehicle && Math.abs(tx - toScreenX(2500f)) < 84f && Math.abs(ty - (screenH * .7f - 68f)) < 105f;
            dragging = !pressedOnVehicle && !pressedOnStation && hitsVehicle(tx, ty);
            return true;
        }
        if (pressedOnButton) {
            if (action == MotionEvent.ACTION_UP) {
                boolean inside = hitsCenterButton(tx, ty);
                // A release counts as a tap only within 23 px of the press and still inside the
                // knob. The boarded check makes it start boarding once.
                boolean tap = Math.abs(tx - downX) < 23f && Math.abs(ty - downY) < 23f;
                pressedOnButton = false; if (inside && tap && !boarded) { boarded = true; boardStartTime = SystemClock.uptimeMillis(); listener.onBoardStart(); }
            } else if (action == MotionEvent.ACTION_CANCEL) pressedOnButton = false;
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            if (pressedOnVehicle) {
                float dx = tx - downX, dy = ty - downY;
                // A pet press becomes a drag after more than 10 px sideways that also beats 1.05x
                // the vertical motion. A vertical move over 17 px first cancels the press, so no
                // tap or drag follows.
                if (Math.abs(dx) > 10f && Math.abs(dx) > Math.abs(dy) * 1.05f) { pressedOnVehicle = false; dragging = true; }
                else if (Math.abs(dy) > 17f) pressedOnVehicle = false;
            }
            if (!dragging) return true;
            float dx = tx - lastTouchX; lastTouchX = tx;
            // Ignores sub-pixel jitter so it doesn't reset the turn counter below.
            if (Math.abs(dx) < .12f) return true;
            int currentDir = dx > 0 ? 1 : -1;
            // dragAccum sums movement in one direction and restarts when the finger reverses.
            if (currentDir == lastDirection) dragAccum += Math.abs(dx);
            else { lastDirection = currentDir; dragAccum = Math.abs(dx); }
            int desiredDir = direction > 0 ? 1 : -1;
            // Turning needs 12 px of steady opposite movement. For example, facing right, moves of
            // -5, -4 and -4 reach 13 and flip direction. After a flip the counters clear, so the
            // next turn needs another 12 px.
            if (currentDir != desiredDir && dragAccum >= 12f) {
                direction = currentDir;
                dragAccum = 0f;
                lastDirection = 0;
            }
            // Caps a single move at 65 px, so one fast event can't jump the camera or inflate
            // brakeDistance.
            dx = Math.max(-65f, Math.min(65f, dx));
            // Leftward overshoot past the minimum piles up as brake distance. For example, at 120
            // a move of -20 adds 13 and the camera stops at 113; a second -20 adds 20, giving 33.
            // Any rightward move clears it.
            if (dx < 0 && cameraX + dx < MIN_SCROLL_X) brakeDistance += MIN_SCROLL_X - (cameraX + dx);
            else if (dx > 0) brakeDistance = 0f;
            float next = Math.max(MIN_SCROLL_X, Math.min(2500f, cameraX + dx));
            // Moves under 0.1 px, such as pushing against a clamp, fire no callbacks.
            if (Math.abs(next - cameraX) >= .1f) {
                float moved = Math.abs(next - cameraX);
                travelled += moved; stepDistance += moved; cameraX = next; lastMoveTime = SystemClock.uptimeMillis();
                listener.onCameraMoved(cameraX); notifyStop(listener);
                long now = SystemClock.uptimeMillis();
                // A step fires after 29 units of travel, and at most once every 410 ms however
                // fast the drag is.
                if (stepDistance >= 29f && now - lastStepTime >= 410L) {
                    lastStepTime = now; stepDistance = 0f; listener.onStep();
                }
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            // The release tolerance (52 x 55) is looser than the press box (43 x 47), so a
            // slightly drifting tap still counts. Only the first matching case fires.
            if (pressedOnVehicle && Math.abs(tx - kx) < 52f && Math.abs(ty - ky) < 55f) listener.onVehicleTapped();
            else if (pressedOnStation) listener.onStopReached();
            else if (dragging && cameraX <= 115f && brakeDistance >= 48f) listener.onBrake();
            else if (dragging && cameraX > 2418f && travelled > 14f) listener.onStopReached();
            dragging = pressedOnVehicle = pressedOnStation = false; brakeDistance = 0f;
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) { dragging = pressedOnVehicle = pressedOnStation = false; brakeDistance = 0f; }
        return true;
    }

    /**
     * Same pet box as the ACTION_DOWN check in onTouch, reported without starting a gesture.
     */
    boolean isNearVehicle(float touchX, float touchY) {
        if (isTransitionActive() || isZooming()) return false;
        float v = getCameraScreenX(), wy = getVehicleTopY(),
                kx = v - (direction > 0f ? 57f : -57f);
        return Math.abs(touchX - kx) < 43f && Math.abs(touchY - (wy + 11f)) < 47f;
    }

    /**
     * Scales the renderer's hit box so its larger side maps to the 218 px draw size, then pads it.
     * For example, half sizes 50 x 40 give scale 2.18, so hw = 128 and hh = 104.2. The pet box
     * also counts as a hit.
     */
    boolean hitsVehicle(float touchX, float touchY) {
        if (isTransitionActive() || isZooming()) return false;
        float v = getCameraScreenX(), wy = getVehicleTopY(),
                scale = 218f / (Math.max(vehicleRenderer.getHitHalfWidth(), vehicleRenderer.getHitHalfHeight()) * 2f),
                hw = vehicleRenderer.getHitHalfWidth() * scale + 19f, hh = vehicleRenderer.getHitHalfHeight() * scale + 17f,
                kx = v - (direction > 0f ? 57f : -57f);
        return Math.abs(touchX - v) <= hw && Math.abs(touchY - wy) <= hh || Math.abs(touchX - kx) <= 43f &&
                Math.abs(touchY - (11f + wy)) <= 47f;
    }

    /**
     * Sky and hills draw in screen space with their own parallax. The remaining layers draw in
     * world space under one camera translate, in back-to-front order.
     */
    void draw(Canvas canvas, float height, float time) {
        this.screenH = height;
        drawSky(canvas, time);
        drawHills(canvas, time);
        canvas.save(); canvas.translate(-getCameraOffset(), 0f);
        drawGround(canvas, time);
        drawTrack(canvas, time);
        drawStation(canvas, time);
        drawHearts(canvas, time);
        drawFinishScene(canvas, time);
        drawStopSigns(canvas, time);
        drawStopHighlights(canvas, time);
        drawStopEffect(canvas, time);
        canvas.restore();
    }

    /**
     * Same icon and decor pair that drawStopHighlights draws in the world, here at a caller-given
     * spot and size.
     */
    void drawStopContent(Canvas canvas, int index, float cx, float cy, float size, float time) {
        IconRenderer.drawIcon(canvas, index, cx, cy, size, time);
        StoryPlusDecorRenderer.drawWorldDecor(canvas, store, config, index, cx, cy, size, time);
    }

    /**
     * Drawn after draw, so the player and the end icon sit above every scene layer.
     */
    void drawOverlay(Canvas canvas, float height, float time) {
        this.screenH = height;
        canvas.save(); canvas.translate(-getCameraOffset(), 0f);
        // Adds the intro slide and zoom shift on top of the camera. Both are 0 when no animation
        // runs, which leaves the player at cameraX.
        canvas.save(); canvas.translate(getEntryOffset() + getHiddenOffset(), 0f);
        drawPlayer(canvas, time);
        canvas.restore();
        // The end icon is drawn only while world x 2480 is within 540 px of the screen's left
        // edge.
        if (Math.abs(toScreenX(SCENE_END_X)) < 540f)
            characterRenderer.drawIcon(canvas, config.world, SCENE_END_X, trackY(SCENE_END_X));
        canvas.restore();
    }

    private void drawSky(Canvas c, float t) {
        resetPaint(-7350785, Paint.Style.FILL);
        // The shader is set after resetPaint() has reset the paint and cleared right after use, so it never
        // leaks into later shapes.
        p.setShader(new LinearGradient(0, 0, 0, screenH, -7350785, -3121, Shader.TileMode.CLAMP)); c.drawRect(0, 0, 420f, screenH, p);
        p.setShader(null); oval(c, 1778382531, 335, 150, 68); oval(c, -4692, 335, 150, 44);
        for (int i = 0; i < 7; i++) {
            // Clouds drift with time and scroll at 0.22 of the camera speed, which reads as
            // distance.
            float x = i * 390 + 60 + (float) Math.sin(.24f * t + i) * 7f - getCameraOffset() * .22f;
            // i % 3 staggers the clouds over three rows, 42 px apart.
            int y = i % 3 * 42; oval(c, -1342177281, x, y + 110, x + 95f, y + 135);
            oval(c, -704643073, x + 19f, y + 98, x + 80f, y + 141);
        }
    }

    private void drawHills(Canvas c, float t) {
        // Hills scroll at 0.2 of the camera speed. Starting at i = -1 keeps the left edge covered.
        c.save(); c.translate(-getCameraOffset() * .2f, 0f);
        for (int i = -1; i < 9; i++) {
            float x = i * 430 + 100;
            oval(c, -6498645, x - 250, screenH * .55f, x + 250, screenH * .81f);
            oval(c, -9125210, x + 130, screenH * .61f, x + 620, screenH * .83f);
        }
        c.restore();
    }

    private void drawGround(Canvas c, float t) {
        resetPaint(-7746698, Paint.Style.FILL); c.drawRect(0, screenH * .685f, SCENE_WIDTH, screenH, p);
        for (int i = 0; i < 10; i++) {
            float x = i * 290 + 150, y = screenH * .695f; oval(c, -4334965, x - 150, y - 34, x + 110, y + 51);
            for (int j = 0; j < 6; j++) { float sx = x - 96 + j * 34; line(c, -2116001, 3f, sx, y + 5, sx + (float) Math.sin(t * 1.2 + i + j) * 3f, y - 25f); oval(c, -795774, sx - 6, y - 39, sx + 8, y - 14); }
        }
        // Every third blossom uses the other colour and gets a fence just above it on the track.
        for (int i = 0; i < 18; i++) { float x = i * 148 + 42; float y = trackY(x) + 72; int kind = i % 3; drawBlossom(c, x, y, kind == 0 ? -22341 : -662888, t + i); if (kind == 0) drawFence(c, 46f + x, trackY(x) - 56f); }
    }

    private void drawBlossom(Canvas c, float x, float y, int color, float t) {
        float sway = x + (float) Math.sin(1.7f * t + .13f * x) * 3f; line(c, -11031692, 3f, x, y, sway, y - 31f);
        // Five petals spaced 72 degrees apart, 8 px from the swaying stem tip.
        for (int i = 0; i < 5; i++) { double a = (float) (i * Math.PI * 2.0 / 5.0); oval(c, color, sway + (float) Math.cos(a) * 8f, y - 31f + (float) Math.sin(a) * 8f, 6f); }
        oval(c, -9352, sway, y - 31f, 5f);
    }

    private void drawFence(Canvas c, float x, float y) { for (int i = 0; i < 4; i++) { float px = x + i * 20; round(c, -464690, px, y - 26f, px + 8f, y + 27f, 4f); } round(c, -2774400, x - 6f, y - 4f, x + 78f, y + 4f, 2f); }

    private void drawTrack(Canvas c, float t) {
        // Samples trackY every 20 units from 0 to 2700, matching SCENE_WIDTH.
        path.reset(); path.moveTo(0, trackY(0)); for (int i = 1; i <= 135; i++) { float x = i * 20; path.lineTo(x, trackY(x)); }
        // A 122 px stroke under a 110 px one gives the road a 6 px border on each side. The round
        // join and cap carry over to the second stroke because resetPaint clears them.
        resetPaint(-4351888, Paint.Style.STROKE); p.setStrokeWidth(122f); p.setStrokeJoin(Paint.Join.ROUND); p.setStrokeCap(Paint.Cap.ROUND); c.drawPath(path, p);
        resetPaint(-467535, Paint.Style.STROKE); p.setStrokeWidth(110f); c.drawPath(path, p);
        // (i % 3 - 1) places pebbles 29 px above, on, or below the track centre in turn.
        for (int i = 0; i < 72; i++) { float x = i * 37 + 37, y = trackY(x) + (i % 3 - 1) * 29; oval(c, (i % 3 == 0 ? -1092235869 : -1091641923), x - 4, y - 2, x + 5, y + 2); }
    }

    private void drawStation(Canvas c, float t) {
        // y is chosen so the locomotive's base lands 69 px above the track. Its hub at y - 15 is
        // the knob centre from getTrackY.
        drawLocomotive(c, CENTER_X, trackY(CENTER_X) - 69f - 132f, t, boarded);
        // The pulsing sun ring marks the knob and disappears once boarded, when hitsCenterButton
        // also stops answering.
        if (!boarded) drawSun(c, t);
        drawHouse(c, 1090f, screenH * .605f);
        drawStopMarker(c, 1160f, screenH * .687f, 1, t, false);
        // Both markers show their tree decoration only after story 1 is complete.
        drawStopMarker(c, 1438f, screenH * .682f, 2, t, store.isStoryComplete(config.stories.get(1)));
        drawStopMarker(c, 1515f, screenH * .686f, 3, t, store.isStoryComplete(config.stories.get(1)));
        for (int i = 0; i < 11; i++) {
            float sx = i * 240 + 92;
            // Skips markers more than 700 px off screen, slots 5 and 6, and any within 145 of the
            // locomotive so they don't overlap it.
            if (Math.abs(toScreenX(sx)) > 700f || i == 5 || i == 6 || Math.abs(sx - CENTER_X) <= 145f) continue;
            drawStopMarker(c, sx, trackY(sx) - 89f, i, t, false);
        }
    }

    private void drawSun(Canvas c, float t) {
        // cy is the knob centre. r pulses between 21.3 and 24.7.
        float cy = getTrackY(), r = (float) Math.sin(2.4f * t) * 1.7f + 23f;
        // Four strokes of shrinking width on the same circle, layered into one glowing ring.
        resetPaint(312997337, Paint.Style.STROKE); p.setStrokeWidth(16f); c.drawCircle(454f, cy, r, p);
        resetPaint(599325668, Paint.Style.STROKE); p.setStrokeWidth(10f); c.drawCircle(454f, cy, r, p);
        resetPaint(1137377258, Paint.Style.STROKE); p.setStrokeWidth(5.4f); c.drawCircle(454f, cy, r, p);
        resetPaint(-2082865168, Paint.Style.STROKE); p.setStrokeWidth(2f); c.drawCircle(454f, cy, r, p);
        for (int i = 0; i < 3; i++) {
            // Three orbiting dots spaced a third of a turn apart.
            double a = .6f * t + i * 2.0944f;
            oval(c, 1774780388, CENTER_X + (float) Math.cos(a) * (7f + r), cy +
                    (float) Math.sin(a) * (7f + r), 1.9f);
        }
    }

    private void drawLocomotive(Canvas c, float x, float y, float t, boolean complete) {
        float base = y + 132f, foot = base + 3f;
        oval(c, 1232297287, x - 83f, base - 3f, x + 89f, base + 19f); oval(c, -8865168, x - 76f, base - 17f, x + 76f, base + 13f);
        round(c, -2907265, x - 42f, base - 25f, x + 45f, foot, 9f); round(c, -600401, x - 35f, base - 35f, x + 38f, base - 5f, 9f);
        path.reset(); path.moveTo(x - 21f, y - 20f); path.lineTo(22f + x, y - 20f); path.lineTo(39f + x, base - 20f); path.lineTo(x - 36f, base - 20f); path.close();
        resetPaint(-7496, Paint.Style.FILL); c.drawPath(path, p);
        path.reset(); path.moveTo(x + 9f, y - 19f); path.lineTo(22f + x, y - 20f); path.lineTo(39f + x, base - 20f); path.lineTo(x + 17f, base - 20f); path.close();
        resetPaint(-1459823, Paint.Style.FILL); c.drawPath(path, p);
        line(c, -463148, 4f, x - 17f, y + 5f, x - 25f, base - 24f);
        round(c, -3632273, x - 11f, base - 62f, x + 16f, base - 20f, 10f); round(c, -666719, x - 6f, base - 56f, x + 10f, base - 20f, 8f);
        for (int i = 0; i < 6; i++) { float sx = x - 70f + i * 27; line(c, -10573202, 3f, sx, foot, sx - 5f, base - 10f - i % 2 * 4); line(c, -8929159, 3f, sx, foot, sx + 7f, base - 8f); }
        // The blades turn only when complete is true, which drawStation passes as boarded. The
        // angle then comes from getSwingAngle.
        c.save(); float angle = complete ? getSwingAngle() : 0f; c.rotate(angle, x, y - 15f);
        for (int i = 0; i < 4; i++) {
            // Four copies of one blade, each rotated a further 90 degrees about the hub.
            c.save(); c.rotate(i * 90, x, y - 15f); path.reset(); path.moveTo(x - 8, y - 13f); path.lineTo(x - 24f, y - 105f); path.lineTo(23f + x, y - 100f); path.lineTo(x + 9f, y - 13f); path.close(); resetPaint(i % 2 == 0 ? -10865 : -281436, Paint.Style.FILL); c.drawPath(path, p); line(c, -1, 2f, x - 11f, y - 72f, x + 17f, y - 72f); c.restore();
        }
        c.restore(); oval(c, -796746, x, y - 15f, 9.5f);
        // After boarding, five sparkles circle the hub on a 134 x 127 ellipse.
        if (complete) for (int i = 0; i < 5; i++) { double a = 2f * t + i * 1.26f; oval(c, -1895827771, x + (float) Math.cos(a) * 134f, y - 15f + (float) Math.sin(a) * 127f, 3.7f); }
    }

    private void drawFinishScene(Canvas c, float t) {
        drawPassenger(c, 125f, screenH * .694f, false, t);
        drawPassenger(c, SCENE_END_X, screenH * .7f, true, t);
    }

    private void drawHearts(Canvas c, float t) {
        // Eleven hearts in rows of five, 27 px apart, after story 1 is complete. A rainbow is
        // added after story 2.
        if (store.isStoryComplete(config.stories.get(1))) for (int i = 0; i < 11; i++) oval(c, 1610611652, i % 5 * 32 + 1400, screenH * .485f + i / 5 * 27, (float) Math.sin(2f * t + i) * 3f + 14f);
        if (store.isStoryComplete(config.stories.get(2))) drawRainbow(c, 2134f, screenH * .55f, t);
    }

    private void drawPassenger(Canvas c, float x, float y, boolean traveler, float t) {
        // The traveler at SCENE_END_X sits on the track, so the y passed for it is not used.
        if (traveler) characterRenderer.drawWorld(c, config.world, x, trackY(x), t, store.isStageComplete(config));
        else drawTitleBanner(c, x, y, t);
    }

    private void drawTitleBanner(Canvas c, float x, float y, float t) {
        float ground = y + 67f;
        oval(c, 678714707, x - 123f, ground, x + 124f, y + 86f);
        round(c, -468570, x - 120f, y + 55f, x - 82f, y + 77f, 8f); round(c, -468570, x + 82f, y + 55f, x + 120f, y + 77f, 8f);
        // the doors slide open while the zoom-in runs
        float z = zoomActive ? Math.max(0f, Math.min(1f, (getZoomProgress() - .08f) / .76f)) : 1f, open = z * z * (3f - z * 2f),
                panel = (1f - open) * 73f + 12f;
        float left = x - 92f, right = x + 92f;
        // Door width runs from 85 (closed) to 12 (open). z stays 0 until 8% of the zoom and
        // reaches 1 at 84%, eased by smoothstep. Without a zoom, z = 1 and the doors stay open.
        round(c, -866155, left, y - 98f, left + panel, y + 66f, 7f); round(c, -866155, right - panel, y - 98f, right, y + 66f, 7f);
        line(c, -334145, 3.5f, x - 85f, y - 85f, x - 85f, y + 50f); line(c, -334145, 3.5f, x + 85f, y - 85f, x + 85f, y + 50f);
        // The handles are hidden once the doors are at least 86% open.
        if (open < .86f) { oval(c, -6220, left + panel - 9f, y - 18f, 4.5f); oval(c, -6220, right - panel + 9f, y - 18f, 4.5f); }
        round(c, -665934, x - 113f, y - 116f, x - 93f, ground, 8f); round(c, -665934, x + 93f, y - 116f, x + 113f, ground, 8f);
        round(c, -4657, x - 108f, y - 110f, x - 101f, y + 56f, 4f); round(c, -4657, x + 101f, y - 110f, x + 108f, y + 56f, 4f);
        // The arch is drawn as three strokes of shrinking width on one curve. The trailing
        // setStyle leaves the shared paint set to fill.
        path.reset(); path.moveTo(x - 102f, y - 111f); path.cubicTo(x - 94f, y - 229f, x + 94f, y - 229f, x + 102f, y - 111f); resetPaint(-3566216, Paint.Style.STROKE); p.setStrokeCap(Paint.Cap.ROUND); p.setStrokeWidth(24f); c.drawPath(path, p); resetPaint(-5956, Paint.Style.STROKE); p.setStrokeWidth(17f); c.drawPath(path, p); resetPaint(-11379, Paint.Style.STROKE); p.setStrokeWidth(3.3f); c.drawPath(path, p); p.setStyle(Paint.Style.FILL);
        round(c, -3371917, x - 105f, y - 170f, x + 105f, y - 123f, 16f); round(c, -3634, x - 100f, y - 165f, x + 100f, y - 128f, 12f); drawText(c, "会动的故事书", x, y - 138f, 20, -6724529);
        for (int side = -1; side <= 1; side += 2) { float capX = x + side * 99f, capY = y - 121f; oval(c, -610636, capX - 20f, capY, capX + 2f, y - 105f); oval(c, -11848, capX - 2f, capY, capX + 20f, y - 105f); oval(c, -6757, capX, y - 113f, 5f); line(c, -1136724, 4f, capX, y - 107f, capX + side * 9, y - 88f); line(c, -671313, 3f, capX, y - 107f, capX - side * 8, y - 86f); for (int i = 0; i < 3; i++) oval(c, -1657696, capX, y - 84f + i * 36, 3.2f); }
        if (zoomActive) {
            // Glow alpha follows a half sine over the zoom: 0 at both ends and 145 at mid-zoom.
            int glowAlpha = Math.max(0, Math.min(150, (int) (Math.sin(getZoomProgress() * Math.PI) * 145.0)));
            for (int i = 0; i < 9; i++) { float r = i % 4 * 23f + 36f; double a = (float) (i * 2.39996 + .35f * t); oval(c, (glowAlpha << 24) | 0xfff6cd, x + (float) Math.cos(a) * r, y - 67f + (float) Math.sin(a) * r * .88f, i % 3 + 2.7f); }
        }
        oval(c, 1442837193, x, y - 199f, ((float) Math.sin(1.6f * t) * .5f + .5f) * 3f + 9f); drawText(c, "✦", x, y - 190f, 18, -2091);
    }

    private void drawStopSigns(Canvas c, float t) {
        for (int i = 0; i < STOP_POSITIONS.length; i++) {
            float x = STOP_POSITIONS[i], signY = screenH * .63f;
            // next marks the first unfinished stop whose predecessor is complete, or stop 0. It
            // gets the bobbing dot; later unfinished stops get a faint disc.
            boolean complete = store.isStoryComplete(config.stories.get(i)), next = !complete && (i == 0 || store.isStoryComplete(config.stories.get(i - 1)));
            float post = trackY(x) - 63f;
            oval(c, 1148873826, x - 85f, post - 6f, x + 86f, post + 10f); round(c, -4683924, x - 67f, signY + 7f, x - 56f, post, 5f); round(c, -4683924, x + 52f, signY + 7f, x + 63f, post, 5f);
            oval(c, 1434086498, x - 88f, signY + 6f, x + 87f, signY + 25f); round(c, complete ? -2250124 : -3098978, x - 83f, signY - 10f, x + 84f, signY + 13f, 9f); round(c, -663627, x - 74f, signY - 18f, x + 74f, signY - 3f, 9f);
            if (complete) { oval(c, 1426060471, x, signY - 114f, 93f); for (int j = 0; j < 5; j++) oval(c, -9595, x - 77f + j * 38, signY - 23f + (float) Math.sin(2f * t + j) * 3f, j % 2 + 4); }
            else if (next) oval(c, -1342179660, x + 104f, signY - 196f, (float) Math.sin(4f * t) * 3f + 6f);
            else oval(c, 816229529, x, signY - 120f, 85f);
        }
    }

    private void drawStopHighlights(Canvas c, float t) {
        for (int i = 0; i < config.stories.size(); i++) {
            if (!store.isStoryComplete(config.stories.get(i)) || !store.isKeepsakeAvailable(config.id, i)) continue;
            float x = STOP_POSITIONS[i] + 175f, y = screenH * .465f;
            // Only icons whose screen x lies between -80 and 500 are drawn.
            if (Math.abs(toScreenX(x) - 210f) > 290f) continue;
            float pulse = (float) Math.sin(t * 3f + i) * 3f + 49f;
            resetPaint(-1073744186, Paint.Style.STROKE); p.setStrokeWidth(2.6f); c.drawCircle(x, y, pulse, p); p.setStyle(Paint.Style.FILL);
            oval(c, 1107293641, x, y, 46f); IconRenderer.drawIcon(c, i, x, y, 39f, t);
            StoryPlusDecorRenderer.drawWorldDecor(c, store, config, i, x, y, 39f, t);
        }
    }

    private void drawStopEffect(Canvas c, float t) {
        // This local p shadows the paint field only here; oval() still uses the shared paint. The
        // burst runs 1600 ms and is skipped after 1760 ms.
        float p = (SystemClock.uptimeMillis() - effectStartTime) / 1600f; if (highlightIndex < 0 || p < 0 || p > 1.1) return;
        float x = STOP_POSITIONS[highlightIndex], y = screenH * .46f;
        // Nineteen dots fly out from 25 to 165 px and rise 40 px while fading. For example, at p =
        // 0.5 they sit 95 px out with alpha 120.
        for (int i = 0; i < 19; i++) { float dist = 140f * p + 25f; double a = (float) (i * Math.PI * 2.0 / 19.0); oval(c, (Math.max(0, Math.min(240, (int) ((1f - p) * 240f))) << 24) | 0xfff1a6, x + (float) Math.cos(a) * dist, (float) Math.sin(a) * dist + y - 40f * p, i % 3 + 3); }
    }

    private void drawPlayer(Canvas canvas, float t) {
        // During a drag, the player counts as moving only if the camera moved in the last 160 ms.
        // Holding still shows the slow idle bob.
        boolean moving = isTransitionActive() || isZooming() || (dragging && SystemClock.uptimeMillis() - lastMoveTime < 160);
        float bob = (float) Math.sin((moving ? 10f : 2.4f) * t) * (moving ? 4 : 2);
        float v = getVehicleTopY() + bob;
        oval(canvas, 1030907208, cameraX - 72, trackY(cameraX) - 7f, cameraX + 75, trackY(cameraX) + 9f);
        // Mirrors about the vehicle centre when facing left. The vehicle renderer gets the
        // direction as a flag instead of this flip.
        canvas.save(); canvas.scale(direction > 0f ? 1f : -1f, 1f, cameraX, v);
        line(canvas, -4813198, 7f, cameraX - 38f, v - 56f, cameraX - 67f, v + 14f);
        canvas.restore();
        canvas.save(); canvas.scale(direction > 0f ? 1f : -1f, 1f, cameraX, v);
        WheelRenderer.drawStarCape(canvas, store, cameraX, v, t, 218f);
        canvas.restore(); vehicleRenderer.draw(canvas, cameraX, v, 218f, t, moving, direction > 0f);
        canvas.save(); canvas.scale(direction > 0f ? 1f : -1f, 1f, cameraX, v);
        drawPet(canvas, cameraX - 57f, 11f + v, t);
        WheelRenderer.drawStrawHat(canvas, store, cameraX, v, 218f); canvas.restore();
    }

    private void drawPet(Canvas canvas, float x, float y, float t) {
        // The pet tilts up to 4 degrees, wobbling faster while dragging.
        canvas.save(); canvas.rotate((float) Math.sin((dragging ? 6f : 1.4f) * t) * 4f, x, y);
        float s = (float) Math.sin(2.6f * t) * 2.5f + 38f; oval(canvas, 1442834082, x, y, s);
        resetPaint(-922749500, Paint.Style.STROKE); p.setStrokeWidth(3.4f); canvas.drawCircle(x, y, s, p); p.setStyle(Paint.Style.FILL);
        oval(canvas, -536873778, x + 31, y - 22 + (float) Math.sin(2.8f * t) * 3f, 3.7f);
        oval(canvas, -1174405121, x - 29, y + 23 + (float) Math.cos(2.3f * t) * 2f, 2.8f);
        round(canvas, -5409183, x - 21, y - 20, x + 23, y + 33, 13); round(canvas, -1657987, x - 18, y - 17, x + 21, y + 24, 10);
        round(canvas, -730976, x - 21, y - 23, x + 23, y - 6, 9); oval(canvas, -6496, x + 1, y - 7, 5);
        for (int i = 0; i < 3; i++) oval(canvas, -637534209, x - 11 + i * 10, 9f + y + (float) Math.sin(t * 2f + i) * 2f, 2.3f);
        canvas.restore();
    }

    private void drawHouse(Canvas c, float x, float y) {
        round(c, -537676, x - 78f, y - 67f, x + 79f, y + 103f, 12f); path.reset(); path.moveTo(x - 92f, y - 66f); path.lineTo(x, y - 137f); path.lineTo(94f + x, y - 66f); path.close(); resetPaint(-2457220, Paint.Style.FILL); c.drawPath(path, p);
        round(c, -4616328, x - 36f, y + 5f, x + 36f, y + 103f, 10f); line(c, -597825, 5f, x - 32f, y + 10f, x + 32f, y + 91f); line(c, -597825, 5f, x + 32f, y + 10f, x - 32f, y + 91f);
    }

    private void drawStopMarker(Canvas c, float x, float y, int i, float t, boolean tree) {
        round(c, -5603493, x - 13f, y - 105f, x + 15f, y + 33f, 9f); oval(c, -9454719, x - 41f, y - 118f, 43f); oval(c, -7745914, x + 24f, y - 131f, 49f); oval(c, -6694512, x - 6f, y - 171f, 44f);
        // Seven blossoms on a 4 x 3 grid over the crown, only when tree is true.
        if (tree) for (int j = 0; j < 7; j++) { float fx = x - 38f + j % 4 * 26, fy = y - 156f + j % 3 * 30 + (float) Math.sin(t * 1.3 + j) * 2f; oval(c, -10360, fx, fy, 11f); oval(c, -1143938, fx, fy, 8f); line(c, -10576026, 2f, fx, fy - 7f, fx + 3f, fy - 13f); }
    }

    private void drawRainbow(Canvas c, float x, float y, float t) {
        int[] colors = {-1072977, -603766, -6500, -4660821, -5645841};
        // Five arcs from 185 to 355 degrees, each one inset 8 px per side and shifted down, so
        // they nest into bands.
        for (int i = 0; i < colors.length; i++) { resetPaint(colors[i], Paint.Style.STROKE); p.setStrokeWidth(11f); c.drawArc(x - 128f + i * 8f, y - 178f + i * 10f, x + 128f - i * 8f, y + 118f - i * 4f, 185f, 170f, false, p); }
        for (int i = 0; i < 16; i++) oval(c, -1191183919, x - 150f + i * 21f, y - 82f + (float) Math.sin(t * 1.8 + i) * 7f, i % 3 + 2.5f);
    }

    /**
     * Sets the typeface and centre alignment each call, because resetPaint clears them.
     */
    private void drawText(Canvas c, String t, float x, float y, int sp, int color) { resetPaint(color, Paint.Style.FILL); p.setTextSize(sp); p.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD)); p.setTextAlign(Paint.Align.CENTER); c.drawText(t, x, y, p); }

    /**
     * Returns the lowest in-range index. The stops are 670 apart and the range is 140, so at most
     * one matches.
     */
    private int findActiveStop() { for (int i = 0; i < STOP_POSITIONS.length; i++) if (isStopInRange(i)) return i; return -1; }
    /**
     * Keeps the vehicle 143 px from the left edge until the scene ends. For example, cameraX 1000
     * gives offset 857 and screen x 143. At 2500 the offset clamps to 2280, so the vehicle moves
     * on screen to 220.
     */
    float getCameraOffset() { return Math.max(0f, Math.min(2280f, cameraX - 143f)); }
    private float getHiddenOffset() { return HIDDEN_OFFSET * (1f - getZoomProgress()); }

    /**
     * Reports only changes to a real stop. Leaving range sets -1 silently, so re-entering the same
     * stop reports it again.
     */
    void notifyStop(Listener l) { int idx = findActiveStop(); if (idx != lastStopIndex) { lastStopIndex = idx; if (idx >= 0) l.onStopChanged(idx); } }
    /**
     * Circle test of radius 49 around the knob on screen. It never matches once boarded or while
     * an animation runs.
     */
    boolean hitsCenterButton(float tx, float ty) {
        if (boarded || isTransitionActive() || isZooming()) return false;
        float dx = tx - toScreenX(CENTER_X), dy = ty - getTrackY();
        return dx * dx + dy * dy <= KNOB_RADIUS * KNOB_RADIUS;
    }

    boolean isBoarded() { return boarded; }
    /** Zoom-in scale of the intro, 0..1 (1 once the zoom has ended). */
    float getScale() { return getZoomProgress(); }
    /** A stop counts as collected once its story is complete and its keepsake was taken. */
    boolean isCollected(int idx) { return idx >= 0 && idx < config.stories.size() && store.isStoryComplete(config.stories.get(idx)) && !store.isKeepsakeAvailable(config.id, idx); }
    /**
     * Clears the flag on the first read after 1220 ms, so the intro ends without any timer.
     */
    private boolean isTransitionActive() { if (transitionActive && SystemClock.uptimeMillis() - transitionStartTime >= ANIM_DURATION_MS) transitionActive = false; return transitionActive; }
    private boolean isZooming() { return getZoomProgress() < 1f; }
    /**
     * Ease-out cubic: at half time (1025 ms), rest = 0.5 and the result is 0.875. Progress reads 1
     * when no zoom is active.
     */
    private float getZoomProgress() { if (!zoomActive) return 1f; float p = Math.max(0f, Math.min(1f, (SystemClock.uptimeMillis() - zoomStartTime) / (float) ZOOM_DURATION_MS)); if (p >= 1f) { zoomActive = false; return 1f; } float rest = 1f - p; return 1f - rest * rest * rest; }
    /**
     * Knob centre y: track minus 216, the locomotive hub drawn by drawStation.
     */
    private float getTrackY() { return trackY(CENTER_X) - 69f - 132f - 15f; }
    /**
     * Smoothstep slide that starts the player at screen x 580. For example, with the vehicle at
     * screen x 113, start = 467; halfway through, eased = 0.5 and the offset is 233.5.
     */
    private float getEntryOffset() { if (!isTransitionActive()) return 0f; float p = Math.max(0f, Math.min(1f, (SystemClock.uptimeMillis() - transitionStartTime) / (float) ANIM_DURATION_MS)), eased = p * p * (3f - p * 2f), start = 420f - getCameraScreenX() + 160f; return start * (1f - eased); }
    /**
     * Accelerates as 41p² for the first second, then turns at a steady 82 degrees per second with
     * matching speed at p = 1. For example, p = 0.5 gives 10.25, p = 1 gives 41 and p = 2 gives
     * 123; the angle keeps growing.
     */
    private float getSwingAngle() { if (!boarded) return 0f; float p = Math.max(0f, (SystemClock.uptimeMillis() - boardStartTime) / (float) SWING_DURATION_MS); return p < 1f ? 82f * p * p / 2f : 82f * (p - .5f); }

    /**
     * Clears every paint setting, including shader, stroke, text and typeface, so each shape
     * starts from a known state.
     */
    private void resetPaint(int color, Paint.Style style) { p.reset(); p.setAntiAlias(true); p.setColor(color); p.setStyle(style); }
    private void line(Canvas c, int color, float width, float x1, float y1, float x2, float y2) { resetPaint(color, Paint.Style.STROKE); p.setStrokeWidth(width); p.setStrokeCap(Paint.Cap.ROUND); c.drawLine(x1, y1, x2, y2, p); }
    /**
     * Circle form; the six-argument overload below draws an oval in a bounding box.
     */
    private void oval(Canvas c, int color, float x, float y, float r) { resetPaint(color, Paint.Style.FILL); c.drawCircle(x, y, r, p); }
    private void oval(Canvas c, int color, float left, float top, float right, float bottom) { resetPaint(color, Paint.Style.FILL); c.drawOval(left, top, right, bottom, p); }
    private void round(Canvas c, int color, float left, float top, float right, float bottom, float r) { resetPaint(color, Paint.Style.FILL); c.drawRoundRect(left, top, right, bottom, r, r, p); }
}

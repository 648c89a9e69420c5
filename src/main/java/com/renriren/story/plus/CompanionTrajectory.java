/*
 * Loads a companion's parts from its JSON asset once, then redraws them every frame on a Canvas
 * with time-driven motion, and maps taps back to part ids. The constructor parses, samples and
 * sorts the parts; after that, draw only reads shared part data and rewrites the per-part animated
 * paths and point buffers. Each part is drawn by rotating it about a pivot, or, for COW and DOG
 * tails, ears and legs, by bending a sampled outline point by point. Eyes are drawn last as
 * procedural ovals rather than from their stored paths. Fill colours come from the ProgressStore,
 * with colorFor supplying the default.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.SystemClock;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Draws a companion from the part paths stored in its JSON asset, adding
 * procedural secondary motion to tails, ears, legs, fins and eyes.
 */
public final class CompanionTrajectory {
    private static final String LOG_TAG = "StoryPlusTrajectory";
    private final StoryPlusConfig.Friend friend;
    private final ProgressStore progress;
    private final List<PartShape> parts = new ArrayList<>();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Uptime deadline in milliseconds set by startWiggle; draw treats the companion as agitated
     * while the clock is below it, and zero means no wiggle is pending.
     */
    private long wiggleUntil;
    /**
     * Half extents of the tappable area in asset units; draw also uses them to fit the companion
     * into displaySize. They keep 345 if the asset omits them or fails to load.
     */
    private float hitHalfWidth = 345f;
    private float hitHalfHeight = 345f;

    private float baseOffset = 0f;

    /**
     * Reads the whole asset into memory, builds one PartShape per entry, then sorts the parts into
     * paint order. Any exception is logged and swallowed, so parts added before the failure stay
     * in the list unsorted and the stroke paint keeps its defaults.
     */
    public CompanionTrajectory(Context context, StoryPlusConfig.Friend friend, ProgressStore progress) {
        this.friend = friend;
        this.progress = progress;
        try {
            InputStream input = context.getAssets()
                    .open("story/plus/companions/story_" + friend.key + ".json");
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            input.close();
            JSONObject root = new JSONObject(output.toString("UTF-8"));
            hitHalfWidth = (float) root.optDouble("hitHalfWidth", 345.0);
            hitHalfHeight = (float) root.optDouble("hitHalfHeight", 345.0);
            JSONArray rawParts = root.getJSONArray("parts");
            for (int i = 0; i < rawParts.length(); i++) {
                JSONObject item = rawParts.getJSONObject(i);
                PartShape part = new PartShape();
                part.id = item.getInt("id");
                part.partType = item.optString("partType", "");
                // Without an explicit drawOrder, a part's index in the JSON array is its order
                // within its layer.
                part.drawOrder = item.optInt("drawOrder", i);
                part.fillPath = parsePath(item.getJSONArray("fillPath"));
                part.linePath = parsePath(item.optJSONArray("linePath"));
                JSONArray bounds = item.getJSONArray("bounds");
                part.bounds = new RectF(
                        (float) bounds.getDouble(0), (float) bounds.getDouble(1),
                        (float) bounds.getDouble(2), (float) bounds.getDouble(3));
                JSONArray pivot = item.getJSONArray("pivot");
                part.pivotX = (float) pivot.getDouble(0);
                part.pivotY = (float) pivot.getDouble(1);
                part.color = parseColorOr(item.optString("defaultColor", "#FFFFC83D"), 0xFFFFC83D);
                // Parts flagged here get layer rank 0, so they paint before the body and their
                // roots are hidden beneath it.
                part.behindBody = part.partType.contains("LEG") || part.partType.equals("TAIL")
                        || part.partType.contains("FIN")
                        || (friend == StoryPlusConfig.Friend.CRAB && part.partType.contains("ANTENNA"))
                        || (friend == StoryPlusConfig.Friend.COW && part.partType.contains("HORN"))
                        || ((friend == StoryPlusConfig.Friend.SHEEP || friend == StoryPlusConfig.Friend.COW
                                || friend == StoryPlusConfig.Friend.DOG) && part.partType.contains("EAR"));
                // Polylines are sampled only where the flexible appendage can move.
                boolean flexibleBody = friend == StoryPlusConfig.Friend.COW || friend == StoryPlusConfig.Friend.DOG;
                // Only COW and DOG tails, ears and legs get sampled contours; all other parts keep
                // null contour lists and are later drawn from their static paths. computeReach
                // sets the anchor and reach that only the COW wiggle path uses.
                if (flexibleBody && isAppendage(part)) {
                    part.fillContours = samplePath(part.fillPath);
                    part.lineContours = samplePath(part.linePath);
                    if (friend == StoryPlusConfig.Friend.COW) {
                        computeReach(part);
                    }
                }
                parts.add(part);
            }
            // Runs after the loop because it needs both the tail and the largest body, and the
            // tail's sampled contours, to be present.
            if (friend == StoryPlusConfig.Friend.COW) {
                linkTailToBody();
            }
            // Sorted by layer rank first and drawOrder second. List sorting is stable, so parts
            // with equal keys keep their load order. hitPart walks this list backwards so that the
            // topmost part wins.
            Collections.sort(parts, (a, b) -> compareDrawOrder(a, b));
            strokePaint.setColor(0xFF5E514C);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Cannot load " + friend.key, e);
        }
    }

    public static String assetPath(StoryPlusConfig.Friend friend) {
        return "story/plus/companions/story_" + friend.key + ".json";
    }

    public float getHitHalfWidth() {
        return hitHalfWidth;
    }

    public float getHitHalfHeight() {
        return hitHalfHeight;
    }

    /**
     * Takes a point in asset units, the same space as the part bounds, and returns the id of the
     * topmost touchable part whose static fill path contains it, or -1. An ellipse slightly larger
     * than each drawn eye is tested first. For example, eye bounds of 80 by 60 give radii min(29,
     * 32) + 5 = 34 and min(32, 26.4) + 5 = 31.4.
     */
    public int hitPart(float x, float y) {
        // A tap on an eye selects no part.
        for (PartShape part : parts) {
            if (!part.partType.contains("EYE")) {
                continue;
            }
            float rx = Math.min(29f, part.bounds.width() * .40f) + 5f;
            float ry = Math.min(32f, part.bounds.height() * .44f) + 5f;
            float dx = (x - part.bounds.centerX()) / rx;
            float dy = (y - part.bounds.centerY()) / ry;
            if (dx * dx + dy * dy <= 1f) {
                return -1;
            }
        }
        for (int i = parts.size() - 1; i >= 0; i--) {
            PartShape part = parts.get(i);
            // The bounds check is a cheap rejection before the costlier Region rasterisation of
            // the path.
            if (!isTouchable(part) || !part.bounds.contains(x, y)) {
                continue;
            }
            Region region = new Region();
            // The clip region is the bounds rounded outward plus 3 units, so that antialiased
            // edges and fractional coordinates are not cut off before the integer containment
            // test.
            region.setPath(part.fillPath, new Region(
                    (int) Math.floor(part.bounds.left) - 3,
                    (int) Math.floor(part.bounds.top) - 3,
                    (int) Math.ceil(part.bounds.right) + 3,
                    (int) Math.ceil(part.bounds.bottom) + 3));
            if (region.contains(Math.round(x), Math.round(y))) {
                return part.id;
            }
        }
        return -1;
    }

    /**
     * Records colour choice index for part id on this friend; draw reads it back through
     * getFriendColor on the next frame.
     */
    public void notifyTap(int id, int index) {
        progress.setFriendColor(friend, id, index);
    }

    /** Animates as if charging for the next 1150 ms. */
    void startWiggle() {
        wiggleUntil = SystemClock.uptimeMillis() + 1150L;
    }

    /**
     * Draws the companion centred at (centerX, centerY), scaled so the larger hit extent fills
     * displaySize. For example, displaySize 345 with both half sizes 345 gives 345 / 690 = 0.5.
     * time is in seconds-like units fed straight into the sine phases. The canvas state is saved
     * once here and restored at the end, and each part is also wrapped in its own save/restore.
     */
    public void draw(Canvas canvas, float centerX, float centerY, float displaySize, float time, boolean charging, boolean mirrored) {
        float scale = displaySize / Math.max(hitHalfWidth * 2f, hitHalfHeight * 2f);
        boolean wiggling = SystemClock.uptimeMillis() < wiggleUntil;

        canvas.save();
        canvas.translate(centerX, centerY);
        // SHEEP, CRAB, COW, DOG and SEALION flip exactly when mirrored is set; GOLDFISH and HORSE
        // flip when it is not set. Any other friend never flips.
        boolean mirror = (friend == StoryPlusConfig.Friend.SHEEP
                || friend == StoryPlusConfig.Friend.CRAB
                || friend == StoryPlusConfig.Friend.COW
                || friend == StoryPlusConfig.Friend.DOG
                || friend == StoryPlusConfig.Friend.SEALION)
                ? mirrored
                : (friend == StoryPlusConfig.Friend.GOLDFISH || friend == StoryPlusConfig.Friend.HORSE)
                && !mirrored;
        canvas.scale(mirror ? -scale : scale, scale);

        // Shared oscillator used as the leg swing for SHEEP, COW, DOG and HORSE in
        // animationOffset.
        float secondary = (float) Math.sin((friend == StoryPlusConfig.Friend.GOLDFISH ? 5.4 : 9.3) * time);
        // The stroke colour is reset every frame because drawEyes may leave the blink-line colour
        // and width on the shared stroke paint.
        strokePaint.setColor(friend == StoryPlusConfig.Friend.SHEEP ? 0xFFB19C8E
                : friend == StoryPlusConfig.Friend.DOG ? 0xFF9B8581 : 0xFF5E514C);

        for (PartShape part : parts) {
            // A stored colour choice overrides the type-based default from colorFor.
            int color = progress.getFriendColor(friend, part.id, colorFor(part));
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(color);
            canvas.save();
            boolean flexible = (friend == StoryPlusConfig.Friend.COW || friend == StoryPlusConfig.Friend.DOG)
                    && isAppendage(part);
            if (flexible) {
                // Flexible appendages bend from root to tip instead of rotating.
                float speed = part.partType.equals("TAIL") ? 2.6f
                        : part.partType.contains("EAR") ? 1.8f : 9.3f;
                // Even and odd leg ids are half a cycle apart, so neighbouring legs alternate;
                // other parts get a small per-id phase step of 0.32 radians.
                float phaseBase = part.partType.contains("LEG")
                        ? (part.id % 2 == 0 ? 0f : (float) Math.PI) : part.id * .32f;
                float w1 = (float) Math.sin(time * speed + phaseBase);
                float w2 = (float) Math.sin(time * speed * .73f + phaseBase + .8f);
                if (friend == StoryPlusConfig.Friend.COW) {
                    // COW uses anchor and reach from computeReach with smoothed curves; DOG uses
                    // the fixed pivots in buildFlexPath with straight segments. Both rewrite the
                    // part's animated paths in place.
                    buildWigglePath(part, part.fillContours, part.animatedFill, time, charging || wiggling);
                    buildWigglePath(part, part.lineContours, part.animatedLine, time, charging || wiggling);
                } else {
                    buildFlexPath(friend, part, part.fillContours, part.animatedFill, w1, w2, charging || wiggling);
                    buildFlexPath(friend, part, part.lineContours, part.animatedLine, w1, w2, charging || wiggling);
                }
            }
            // Bent parts skip rotation because their motion is already baked into the animated
            // paths. The wiggle counts as charging here, so, for example, the horse tail speeds up
            // while wiggling.
            float rotation = flexible
                    ? 0f : animationOffset(part, time, charging || wiggling, secondary);
            float pivotX = part.pivotX;
            float pivotY = part.pivotY;

            if (friend == StoryPlusConfig.Friend.SHEEP || friend == StoryPlusConfig.Friend.COW
                    || friend == StoryPlusConfig.Friend.DOG
                    || friend == StoryPlusConfig.Friend.HORSE) {
                // These parts turn around their visible joints rather than the stored pivot.
                if (part.partType.contains("LEG")) {
                    pivotX = part.bounds.centerX();
                    pivotY = part.bounds.top + 12f;
                } else if (part.partType.equals("TAIL")) {
                    pivotX = friend == StoryPlusConfig.Friend.HORSE ? -175f : 206f;
                    pivotY = friend == StoryPlusConfig.Friend.HORSE ? -48f : 22f;
                } else if (friend == StoryPlusConfig.Friend.HORSE && part.partType.contains("HORN")) {
                    pivotX = part.bounds.centerX();
                    pivotY = part.bounds.bottom - 7f;
                } else if (part.partType.contains("EAR")) {
                    pivotX = part.partType.equals("LEFT_EAR")
                            ? part.bounds.right - 14f : part.bounds.left + 14f;
                    pivotY = part.bounds.bottom - 12f;
                }
            } else if (friend == StoryPlusConfig.Friend.GOLDFISH) {
                if (part.partType.equals("TAIL")) {
                    pivotX = -151f;
                    pivotY = 2f;
                } else if (part.partType.contains("FIN")) {
                    pivotX = Math.max(-135f, Math.min(95f, part.bounds.centerX()));
                    pivotY = part.partType.equals("TOP_FIN") ? -115f
                            : part.partType.equals("BOTTOM_FIN") ? 156f : 50f;
                }
            } else if (part.partType.contains("LEG") || part.partType.contains("ANTENNA")) {
                pivotX = part.bounds.centerX() * .73f;
                pivotY = part.partType.contains("ANTENNA") ? -5f : part.bounds.top + 12f;
            }
            // Translate to the pivot, transform, then translate back, so the rotation, skew and
            // leg stretch all happen around the pivot rather than the origin.
            canvas.translate(pivotX, pivotY);
            canvas.rotate(rotation);
            if (friend == StoryPlusConfig.Friend.GOLDFISH
                    && (part.partType.equals("TAIL") || part.partType.contains("FIN"))) {
                canvas.skew(0f, (float) Math.sin(time * 5.4 + part.id * .4) * .09f);
            } else if (!flexible && part.partType.contains("LEG")) {
                // Unlike rotation, this stretch reacts to charging only, not to a wiggle. The leg
                // lengthens by up to 6.5 % while charging and up to 1.8 % otherwise.
                float idleStep = (float) Math.sin(time * 9.3 + part.id * 1.7) * (charging ? .065f : .018f);
                canvas.scale(1f, 1f + idleStep);
            }
            canvas.translate(-pivotX, -pivotY);
            // Eye paths are never painted here; drawEyes draws eyes after all parts so they stay
            // on top.
            if (!part.partType.contains("EYE")) {
                canvas.drawPath(flexible ? part.animatedFill : part.fillPath, fillPaint);
                // SPOT outlines are thinner than other outlines, and SHEEP uses thinner lines
                // overall.
                strokePaint.setStrokeWidth(friend == StoryPlusConfig.Friend.SHEEP
                        ? (part.partType.equals("SPOT") ? 1.9f : 3.0f)
                        : (part.partType.equals("SPOT") ? 2.7f : 4.1f));
                Path line = part.linePath;
                if (line != null) {
                    if (flexible) {
                        line = part.animatedLine;
                    }
                    canvas.drawPath(line, strokePaint);
                }
            }
            canvas.restore();
        }

        drawEyes(canvas, time, charging);
        canvas.restore();
    }

    /**
     * Returns a rotation in degrees for a rigid part, or 0 when no rule matches its friend and
     * type. charging scales legs and sealion limbs down to 27 % when false, while tails, ears,
     * fins, horns and antennae keep a fixed amplitude. Legs flip sign by id parity: with
     * microWiggle at 1 and charging false, an even-id leg gets 11 * 0.27 = 2.97 degrees and an
     * odd-id leg gets -2.97.
     */
    private float animationOffset(PartShape part, float time, boolean charging, float microWiggle) {
        float amount = charging ? 1f : .27f;
        String type = part.partType;
        if (friend == StoryPlusConfig.Friend.GOLDFISH) {
            if (type.equals("TAIL")) return (float) Math.sin(time * 5.4) * 13f;
            if (type.contains("FIN")) return (float) Math.sin(time * 4.5 + part.id * 1.7) * 8f;
        }
        if (friend == StoryPlusConfig.Friend.SHEEP
                || friend == StoryPlusConfig.Friend.COW
                || friend == StoryPlusConfig.Friend.DOG) {
            if (type.contains("LEG")) return microWiggle * (part.id % 2 == 0 ? 11f : -11f) * amount;
            if (type.equals("TAIL")) return (float) Math.sin(time * 6.5) * 12f;
            if (type.contains("EAR")) return (float) Math.sin(time * 2.8 + part.id) * 3.5f;
        }
        if (friend == StoryPlusConfig.Friend.HORSE) {
            if (type.contains("LEG")) return microWiggle * (part.id % 2 == 0 ? 12f : -12f) * amount;
            if (type.equals("TAIL")) return (float) Math.sin(time * (charging ? 6.2 : 2.2) + part.id) * 10f;
            if (type.contains("HORN")) return (float) Math.sin(time * 2.6 + part.id) * 3.1f;
        }
        if (friend == StoryPlusConfig.Friend.SEALION) {
            if (type.contains("FIN") || type.contains("FLIPPER") || type.contains("HAND")
                    || type.contains("ARM") || type.contains("LEG")) {
                return (float) Math.sin(time * 4.9 + part.id * .7f) * 11f * amount;
            }
            if (type.equals("TAIL")) return (float) Math.sin(time * 4.0) * 9f;
        }
        if (friend == StoryPlusConfig.Friend.CRAB) {
            if (type.contains("LEG")) return (float) Math.sin(time * 10f + part.id * 1.4) * 10f * amount;
            if (type.contains("ANTENNA")) return (float) Math.sin(time * 3.5 + part.id) * 6f;
        }
        return 0f;
    }

    /**
     * Picks the last TAIL in load order and the BODY with the largest bounds area, then sets the
     * tail's axis so buildWigglePath can find its tip. If either part is missing, the axis fields
     * stay zero.
     */
    private void linkTailToBody() {
        PartShape tail = null;
        PartShape body = null;
        for (PartShape part : parts) {
            if (part.partType.equals("TAIL")) tail = part;
            if (part.partType.equals("BODY")
                    && (body == null || part.bounds.width() * part.bounds.height()
                    > body.bounds.width() * body.bounds.height())) {
                body = part;
            }
        }
        if (tail == null || body == null) return;
        computeAxisProjection(tail, body);
    }

    /**
     * Sets the unit axis from the body centre toward the part centre, then the range of the part's
     * sampled points along it. For example, a tail centred at (200, 20) with a body at (0, 0)
     * gives an axis of about (0.995, 0.0995). If the centres are under 1 unit apart, the axis
     * falls back to the sign of the longer bounds side. A projected spread under 5 units leaves
     * the fields untouched.
     */
    private static void computeAxisProjection(PartShape part, PartShape body) {
        if (part == null || body == null || part.fillContours == null) return;
        float bodyX = body.bounds.centerX();
        float bodyY = body.bounds.centerY();
        float axisX = part.bounds.centerX() - bodyX;
        float axisY = part.bounds.centerY() - bodyY;
        float len = (float) Math.hypot(axisX, axisY);
        if (len < 1f) {
            axisX = part.bounds.width() >= part.bounds.height() ? (part.bounds.centerX() < 0f ? -1f : 1f) : 0f;
            axisY = part.bounds.height() > part.bounds.width()
                    ? (part.bounds.centerY() < 0f ? -1f : 1f) : 0f;
            len = 1f;
        }
        axisX /= len;
        axisY /= len;

        float min = Float.POSITIVE_INFINITY;
        float max = Float.NEGATIVE_INFINITY;
        for (PathContour contour : part.fillContours) {
            for (int i = 0; i < contour.points.length; i += 2) {
                float projection = contour.points[i] * axisX + contour.points[i + 1] * axisY;
                min = Math.min(min, projection);
                max = Math.max(max, projection);
            }
        }
        float length = max - min;
        if (length < 5f) return;
        part.axisX = axisX;
        part.axisY = axisY;
        part.axisMin = min;
        part.axisLength = length;
    }

    /**
     * Rebuilds output as straight segments through the sampled points, pushing each point sideways
     * by how far it lies from a fixed root. For example, a calm leg has an intensity of 3.6; a
     * point at amount 0.5 with w1 = 1 and w2 = 0 moves 0.25 * 3.6 = 0.9, while the tip at amount 1
     * moves 3.6. The reset comes first, so a null contour list leaves the path empty.
     */
    private static void buildFlexPath(
            StoryPlusConfig.Friend friend, PartShape part, List<PathContour> sources,
            Path output, float w1, float w2, boolean agitated) {
        output.reset();
        if (sources == null) return;
        boolean tail = part.partType.equals("TAIL");
        boolean ear = part.partType.contains("EAR");
        float pivotX = tail ? (friend == StoryPlusConfig.Friend.DOG ? 200f : 207f)
                : (ear ? (part.partType.equals("LEFT_EAR") ? part.bounds.right - 12f
                : part.bounds.left + 12f) : part.bounds.centerX());
        float pivotY = tail ? (friend == StoryPlusConfig.Friend.DOG ? -94f : 21f)
                : (ear ? part.bounds.bottom - 9f : part.bounds.top + 11f);
        float reach = tail ? Math.max(110f, part.bounds.width())
                : (ear ? Math.max(part.bounds.width(), part.bounds.height()) * .96f
                : Math.max(20f, part.bounds.bottom - pivotY));
        float intensity = tail ? 14f : (ear ? 5.4f : (agitated ? 15f : 3.6f));
        for (PathContour contour : sources) {
            for (int i = 0; i < contour.points.length; i += 2) {
                float x = contour.points[i];
                float y = contour.points[i + 1];
                // Tails and ears measure radial distance from the root; legs measure only the drop
                // below the pivot, so points above the joint stay fixed after clamping.
                float amount = tail || ear
                        ? (float) Math.hypot(x - pivotX, y - pivotY) / reach
                        : (y - pivotY) / reach;
                amount = Math.max(0f, Math.min(1f, amount));
                float falloff = amount * amount;
                float dx = (w1 * falloff + amount * falloff * w2 * .45f) * intensity;
                float dy = tail ? 2.8f * w2 * falloff
                        : (ear ? 2.0f * w2 * falloff
                        : (agitated ? 3.1f : 1f) * w2 * falloff);
                if (i == 0) {
                    output.moveTo(x + dx, y + dy);
                } else {
                    output.lineTo(x + dx, y + dy);
                }
            }
            if (contour.closed) output.close();
        }
    }

    /**
     * Rebuilds output by displacing each sampled point and smoothing the result with
     * appendSmoothCurve. Anchor and reach must already be set by computeReach, and the tail axis
     * by computeAxisProjection. Each contour's animatedPoints buffer is reused between frames and
     * is reallocated only when its size no longer matches. Contours with fewer than two points are
     * dropped.
     */
    private static void buildWigglePath(
            PartShape part, List<PathContour> sources, Path output, float time, boolean agitated) {
        output.reset();
        if (sources == null) return;
        boolean tail = part.partType.equals("TAIL");
        boolean ear = part.partType.contains("EAR");
        boolean leg = part.partType.contains("LEG");
        float joinX = part.anchorX;
        float joinY = part.anchorY;
        float reach = part.reach;
        float side = part.partType.equals("LEFT_EAR") ? -1f : 1f;
        float phase = part.id % 2 == 0 ? 0f : (float) Math.PI;
        float slow = (float) Math.sin(time * 2.75f - 1.05f);
        float critical = (float) Math.sin(time * 2.14f - .55f);
        // Left and right ears share one frequency but use different phase offsets, so they swing
        // out of step.
        float stride = (float) Math.sin(time * 1.65f + (side < 0f ? .65f : 1.90f));
        float strideLag = (float) Math.sin(time * 1.65f - .95f + (side < 0f ? .65f : 1.90f));
        float tailFlip = (float) Math.sin(time * 7.25f + phase);
        float tailRoot = (float) Math.sin(time * 7.25f + phase - .78f);
        // Only while agitated, the positive half of the leg cycle's cosine lifts the lower leg
        // upward through the negative dy term.
        float brake = agitated ? Math.max(0f, (float) Math.cos(time * 7.25f + phase)) : 0f;

        for (PathContour contour : sources) {
            int count = contour.points.length / 2;
            if (count < 2) continue;
            float[] points = contour.animatedPoints;
            if (points == null || points.length != contour.points.length) {
                points = new float[contour.points.length];
                contour.animatedPoints = points;
            }
            for (int i = 0; i < count; i++) {
                int offset = i * 2;
                float x = contour.points[offset];
                float y = contour.points[offset + 1];
                float distance = leg ? Math.max(0f, y - joinY)
                        : (float) Math.hypot(x - joinX, y - joinY);
                float t = Math.max(0f, Math.min(1f, distance / reach));
                float square = t * t;
                float influence = square * t;
                // Only the outer part of the tail, measured along its axis, swings sideways.
                float tipInfluence = 0f;
                if (tail && part.axisLength > 1f) {
                    float tailT = (x * part.axisX + y * part.axisY - part.axisMin) / part.axisLength;
                    tailT = Math.max(0f, Math.min(1f, tailT));
                    // This is a smoothstep over the outer 28 % of the tail's axis span. For
                    // example, tailT = 0.86 gives (0.86 - 0.72) / 0.28 = 0.5, which eases to 0.5 *
                    // 0.5 * (3 - 1) = 0.5; anything at or below 0.72 gets 0.
                    tipInfluence = Math.max(0f, Math.min(1f, (tailT - 0.72f) / 0.28f));
                    tipInfluence = tipInfluence * tipInfluence * (3f - tipInfluence * 2f);
                }
                float dx;
                float dy;
                if (tail) {
                    float amplitude = slow * 14f + critical * 3f;
                    float shift = amplitude * tipInfluence;
                    // The shift is perpendicular to the tail axis, so the tip swings sideways
                    // without stretching along its length.
                    dx = -part.axisY * shift;
                    dy = shift * part.axisX;
                } else if (ear) {
                    float quartic = influence * t;
                    // side is -1 for LEFT_EAR, which mirrors the horizontal swing of the left ear.
                    dx = (4.4f * stride * square + 10f * strideLag * quartic) * side;
                    dy = 4f * strideLag * quartic + 3.2f * stride * square;
                } else if (leg) {
                    float ease = (3f - 2f * t) * square;
                    float quartic = influence * t;
                    // When calm, legs keep only 13 % of the agitated motion.
                    float gain = agitated ? 1f : .13f;
                    dx = (14f * tailFlip * ease + 15f * tailRoot * quartic) * gain;
                    dy = gain * (tailFlip * 3f * square - 13.5f * brake * quartic);
                } else {
                    dx = 0f;
                    dy = 0f;
                }
                points[offset] = x + dx;
                points[offset + 1] = y + dy;
            }
            appendSmoothCurve(output, points, count, contour.closed);
        }
    }

    /**
     * Appends a midpoint-smoothed curve in which each sample is a quadratic control point and the
     * curve passes through midpoints between samples. An open contour starts and ends exactly at
     * its first and last samples. A closed contour with samples A, B, C starts at mid(C, A), runs
     * through A to mid(A, B), through B to mid(B, C), and through C back to mid(C, A).
     */
    private static void appendSmoothCurve(Path output, float[] points, int count, boolean closed) {
        if (count < 2) return;
        if (!closed) {
            output.moveTo(points[0], points[1]);
            for (int i = 1; i < count - 1; i++) {
                float cx = points[i * 2], cy = points[i * 2 + 1];
                float ex = (cx + points[(i + 1) * 2]) * .5f;
                float ey = (cy + points[(i + 1) * 2 + 1]) * .5f;
                output.quadTo(cx, cy, ex, ey);
            }
            int last = (count - 1) * 2;
            output.lineTo(points[last], points[last + 1]);
            return;
        }
        float startX = (points[(count - 1) * 2] + points[0]) * .5f;
        float startY = (points[(count - 1) * 2 + 1] + points[1]) * .5f;
        output.moveTo(startX, startY);
        for (int i = 0; i < count; i++) {
            int next = (i + 1) % count;
            float cx = points[i * 2], cy = points[i * 2 + 1];
            float ex = (cx + points[next * 2]) * .5f;
            float ey = (cy + points[next * 2 + 1]) * .5f;
            output.quadTo(cx, cy, ex, ey);
        }
        output.close();
    }

    /**
     * Sets the anchor point and the reach that buildWigglePath uses to normalise distance. Tails
     * anchor at their bounds centre, ears near their inner bottom corner, and legs just below
     * their top edge. Reach is the farthest sampled point from the anchor; for legs it is only the
     * drop below the anchor. The floor of 20 for legs and 16 for other parts keeps the later
     * division well away from zero.
     */
    private static void computeReach(PartShape part) {
        String type = part.partType;
        RectF b = part.bounds;
        if (type.equals("TAIL")) {
            part.anchorX = b.centerX();
            part.anchorY = b.centerY();
        } else if (type.contains("EAR")) {
            part.anchorX = type.equals("LEFT_EAR") ? b.right - 12f : b.left + 12f;
            part.anchorY = b.bottom - 9f;
        } else {
            part.anchorX = b.centerX();
            part.anchorY = b.top + 11f;
        }
        float reach = 1f;
        if (part.fillContours != null) {
            for (PathContour contour : part.fillContours) {
                for (int i = 0; i < contour.points.length; i += 2) {
                    float distance = type.contains("LEG")
                            ? Math.max(0f, contour.points[i + 1] - part.anchorY)
                            : (float) Math.hypot(contour.points[i] - part.anchorX,
                            contour.points[i + 1] - part.anchorY);
                    if (distance > reach) {
                        reach = distance;
                    }
                }
            }
        }
        part.reach = Math.max(type.contains("LEG") ? 20f : 16f, reach);
    }

    /**
     * Resamples each contour into evenly spaced points, about one every 5 units and clamped to
     * 4..220. For example, a length of 100 gives 20 points, a length of 8 gives 4, and a length of
     * 2000 gives 220. Returns null only for a null path; a path with no measurable contours yields
     * an empty list.
     */
    private static List<PathContour> samplePath(Path path) {
        if (path == null) return null;
        List<PathContour> result = new ArrayList<>();
        PathMeasure measure = new PathMeasure(path, false);
        float[] position = new float[2];
        do {
            float length = measure.getLength();
            // Inside the do/while, continue still evaluates nextContour, so skipping a degenerate
            // contour does not stop the walk.
            if (length <= .01f) continue;
            int count = Math.max(4, Math.min(220, (int) Math.ceil(length / 5f)));
            boolean closed = measure.isClosed();
            float[] points = new float[count * 2];
            for (int i = 0; i < count; i++) {
                // Closed contours divide by count so the last sample does not repeat the start;
                // open ones divide by count - 1 so both endpoints are included.
                float distance = closed ? length * i / count : length * i / (count - 1);
                measure.getPosTan(distance, position, null);
                points[i * 2] = position[0];
                points[i * 2 + 1] = position[1];
            }
            result.add(new PathContour(points, closed));
        } while (measure.nextContour());
        return result;
    }

    /**
     * Draws every EYE part with an outline, a white, a pupil and highlights, in the companion's
     * scaled and mirrored space but without per-part motion. The blink cycle repeats every 4.30
     * time units and is shifted by the friend's ordinal so different friends do not blink
     * together.
     */
    private void drawEyes(Canvas canvas, float time, boolean charging) {
        float blinkClock = (time + friend.ordinal() * 1.7f) % 4.30f;
        // The blink is a half sine over the window from 0.09 to 0.24. At blinkClock 0.165 the
        // argument is 0.5 * PI, so blink is 1 and the eye opens to max(2.2, 6 % of its radius).
        float blink = blinkClock > .09f && blinkClock < .24f
                ? (float) Math.sin((blinkClock - .09f) / .15f * Math.PI) : 0f;
        float look = (float) Math.sin(time * .9f) * 2.4f + (charging ? 1.8f : 0f);
        for (PartShape part : parts) {
            if (!part.partType.contains("EYE")) continue;
            float cx = part.bounds.centerX();
            float cy = part.bounds.centerY();
            float radiusX = Math.min(29f, part.bounds.width() * .40f);
            float radiusY = Math.min(32f, part.bounds.height() * .44f);
            float open = Math.max(2.2f, radiusY * (1f - .94f * blink));
            fillPaint.setShader(null);
            fillPaint.setColor(0xFF503E4A);
            fillPaint.setStyle(Paint.Style.FILL);
            canvas.drawOval(cx - radiusX - 2f, cy - open - 2f,
                    cx + radiusX + 2f, cy + open + 2f, fillPaint);
            fillPaint.setColor(0xFFFFFDF6);
            canvas.drawOval(cx - radiusX, cy - open, cx + radiusX, cy + open, fillPaint);
            // Near full closure the pupil is replaced by a flat line, and the eye skips the rest
            // of its drawing.
            if (blink >= .87f) {
                strokePaint.setColor(0xFF684A54);
                strokePaint.setStrokeWidth(3f);
                canvas.drawLine(cx - radiusX * .7f, cy, cx + radiusX * .7f, cy, strokePaint);
                continue;
            }
            float pupilX = cx + look + (friend == StoryPlusConfig.Friend.SHEEP
                    ? -radiusX * .17f : radiusX * .10f);
            float pupilY = cy + open * .12f;
            float pupil = Math.min(radiusX * .55f, open * .70f);
            fillPaint.setColor(friend == StoryPlusConfig.Friend.GOLDFISH ? 0xFF7D6952 : 0xFF6A544B);
            canvas.drawCircle(pupilX, pupilY, pupil, fillPaint);
            fillPaint.setColor(0xFF262B36);
            canvas.drawCircle(pupilX + look * .25f, pupilY, pupil * .72f, fillPaint);
            fillPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(pupilX - pupil * .26f, pupilY - pupil * .33f,
                    Math.max(2.5f, pupil * .29f), fillPaint);
            canvas.drawCircle(pupilX + pupil * .32f, pupilY + pupil * .32f,
                    Math.max(1.2f, pupil * .12f), fillPaint);
        }
    }

    /**
     * Returns the default fill colour for a part when no choice is stored: fixed colours for eyes,
     * mouth, nose and spots, then a body colour chosen by friend.
     */
    public int colorFor(PartShape part) {
        String type = part.partType;
        if (type.contains("EYE")) return 0xFF292C3E;
        if (type.equals("MOUTH")) return friend == StoryPlusConfig.Friend.DOG ? 0xFFBC8F92 : 0xFF83505B;
        if (type.equals("NOSE")) return 0xFFB86E86;
        if (type.equals("SPOT")) return 0xFFFFF4E1;
        if (friend == StoryPlusConfig.Friend.SHEEP) return 0xFFFFF0CE;
        if (friend == StoryPlusConfig.Friend.CRAB) return 0xFFFFA77E;
        return 0xFFFFC86D;
    }

    /**
     * Eyes are never tappable, noses only on COW and SEALION, and mouths only on SEALION; every
     * other part is tappable.
     */
    private boolean isTouchable(PartShape part) {
        if (part.partType.contains("EYE")) return false;
        if (part.partType.equals("NOSE")) {
            return friend == StoryPlusConfig.Friend.COW || friend == StoryPlusConfig.Friend.SEALION;
        }
        if (part.partType.equals("MOUTH")) return friend == StoryPlusConfig.Friend.SEALION;
        return true;
    }

    private static boolean isAppendage(PartShape part) {
        return part.partType.equals("TAIL") || part.partType.contains("EAR")
                || part.partType.contains("LEG");
    }

    private static int compareDrawOrder(PartShape a, PartShape b) {
        int layerA = layerRank(a);
        int layerB = layerRank(b);
        if (layerA != layerB) return Integer.compare(layerA, layerB);
        return Integer.compare(a.drawOrder, b.drawOrder);
    }

    /**
     * Rank 0 is behind the body, 1 is BODY or HEAD, 2 is SPOT, and 3 is every other part, such as
     * eyes, nose and mouth, which paint on top.
     */
    private static int layerRank(PartShape part) {
        if (part.behindBody) return 0;
        if (part.partType.equals("BODY") || part.partType.equals("HEAD")) return 1;
        if (part.partType.equals("SPOT")) return 2;
        return 3;
    }

    /**
     * Builds a Path from command arrays such as ["M", x, y], ["L", x, y], ["Q", ...], ["C", ...]
     * and ["Z"], all in absolute coordinates. Unknown commands are ignored. A missing or
     * non-numeric argument throws, which aborts the constructor's loading. A null array yields an
     * empty path.
     */
    private static Path parsePath(JSONArray raw) throws Exception {
        Path path = new Path();
        if (raw == null) return path;
        for (int i = 0; i < raw.length(); i++) {
            JSONArray cmd = raw.getJSONArray(i);
            String op = cmd.getString(0);
            if ("M".equals(op)) path.moveTo((float) cmd.getDouble(1), (float) cmd.getDouble(2));
            else if ("L".equals(op)) path.lineTo((float) cmd.getDouble(1), (float) cmd.getDouble(2));
            else if ("C".equals(op)) {
                path.cubicTo((float) cmd.getDouble(1), (float) cmd.getDouble(2),
                        (float) cmd.getDouble(3), (float) cmd.getDouble(4),
                        (float) cmd.getDouble(5), (float) cmd.getDouble(6));
            } else if ("Q".equals(op)) {
                path.quadTo((float) cmd.getDouble(1), (float) cmd.getDouble(2),
                        (float) cmd.getDouble(3), (float) cmd.getDouble(4));
            } else if ("Z".equals(op)) path.close();
        }
        return path;
    }

    /**
     * Color.parseColor rejects malformed strings with an exception, which maps to fallback here.
     */
    private static int parseColorOr(String value, int fallback) {
        try {
            return Color.parseColor(value);
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * Holds one sampled contour: points are flat x, y pairs, and animatedPoints is a scratch
     * buffer of the same length that buildWigglePath fills each frame.
     */
    private static final class PathContour {
        final float[] points;
        final boolean closed;
        float[] animatedPoints;
        PathContour(float[] points, boolean closed) {
            this.points = points;
            this.closed = closed;
        }
    }

    /**
     * Holds the loaded data for one part. pivot, anchor, reach and axis values are in asset units.
     * animatedFill and animatedLine are rebuilt in place every frame for bent parts, so they
     * allocate nothing per frame.
     */
    private static final class PartShape {
        int id;
        int drawOrder;
        String partType;
        Path fillPath;
        Path linePath;
        RectF bounds;
        float pivotX;
        float pivotY;
        int color;
        boolean behindBody;
        float anchorX;
        float anchorY;
        float reach;
        float axisX;
        float axisY;
        float axisMin;
        float axisLength;
        java.util.List<PathContour> fillContours;
        java.util.List<PathContour> lineContours;
        final Path animatedFill = new Path();
        final Path animatedLine = new Path();
    }
}

/*
 * Draws a story animal on a Canvas from vector body parts read from a JSON asset, and animates it
 * with bounces, squashes, rotations, waving limbs, blinking eyes and a short sparkle jump. The
 * constructor checks a static cache of parsed trajectories. On a miss it parses on one background
 * thread and posts the result to the main thread, where applyTrajectory stores it and reload()
 * rebuilds per-part colors from a completed coloring work. Each frame, drawAnimal reads the
 * volatile trajectory once and draws a placeholder circle until one is set. The get* methods
 * return body, head and trunk anchor points in the same scaled frame, and restartAnimation starts
 * the 1.45-second jump.
 */
package com.renriren.story.letter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import app.coloring.ColoringWork;
import app.coloring.ColoringWorkStore;

/**
 * The executor has a single thread, so trajectory loads run one at a time in submission order.
 * mainHandler delivers their results and the ready callback on the main thread.
 */
public final class AnimalRenderer { private static final ExecutorService executor = Executors.newSingleThreadExecutor(); private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Parsed trajectories shared by all renderers, keyed by animal key.
    private static final Map<String, Trajectory> trajectoryCache = new HashMap<>(); private final Context ctx; private final int animalType; private Runnable onReady; private volatile Trajectory trajectory;
    /**
     * startTime stays 0 until restartAnimation, and every jump check requires startTime > 0, so no
     * jump plays before then. partStyles and gradients are both keyed by a part's stepIndex and
     * filled only by reload().
     */
    private long startTime; private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG); private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG); private final Map<Integer, ColoringWork.StepColor> partStyles = new HashMap<>(); private final Map<Integer, Shader> gradients = new HashMap<>();
    /**
     * The application context is also written to AppContext.context, which the static loader reads
     * on the worker thread to open the asset. The cache read is synchronized because the worker
     * writes to the same map.
     */
    public AnimalRenderer(Context ctx, int animalType, Runnable onReady) { this.ctx = ctx.getApplicationContext(); AppContext.context = this.ctx; this.animalType = animalType; this.onReady = onReady; final String key = AnimalConfig.getAnimal(animalType).animalKey; synchronized (trajectoryCache) { trajectory = trajectoryCache.get(key); }
        // On a cache hit, styles are rebuilt at once and onReady is posted, so it runs later on
        // the main thread, not inside the constructor.
        if (trajectory == null) { executor.execute(() -> loadTrajectoryAsync(key)); } else { reload(); if (onReady != null) mainHandler.post(onReady); } }
    /**
     * The cache is checked again on the worker, because a load queued earlier for the same key may
     * have filled it since the constructor looked.
     */
    private void loadTrajectoryAsync(String key) { Trajectory cached; synchronized (trajectoryCache) { cached = trajectoryCache.get(key); }
        // Only a successful parse is cached, so after a failure the next renderer for this key
        // tries to load the asset again.
        if (cached == null) { cached = loadTrajectory(key, animalType);
            if (cached != null) synchronized (trajectoryCache) { trajectoryCache.put(key, cached); trajectoryCache.put(AnimalConfig.getAnimal(animalType).animalKey, cached); } }
        // The result is posted even when loading failed. applyTrajectory then stores null,
        // reload() stops after rebuilding styles, and onReady still runs, so the callback must
        // check isLoaded().
        final Trajectory loaded = cached; mainHandler.post(() -> applyTrajectory(loaded)); }
    /**
     * Runs on the main thread. trajectory is volatile, so draw calls after this see the new trajectory
     * together with its rebuilt styles.
     */
    private void applyTrajectory(Trajectory loaded) { trajectory = loaded; reload(); if (onReady != null) onReady.run(); }
    /**
     * Becomes true once a parsed trajectory has been applied, and stays false after a failed load.
     */
    public boolean isLoaded() { return trajectory != null; }
    /**
     * Reads the whole asset into memory and decodes it as UTF-8 before parsing. Hit size is twice
     * the half-sizes, so the defaults give 700 by 700. drawOrder and stepIndex default to the
     * part's array index, and a missing linePath becomes an empty Path. Limb and flexible status
     * come from substrings of partType, and only flexible parts are sampled into contours. Any
     * missing required field or bad value aborts the whole load and returns null.
     */
    private static Trajectory loadTrajectory(String key, int type) { try (InputStream is = AnimalConfig.openAssetStream(AppContext.context, type); ByteArrayOutputStream bos = new ByteArrayOutputStream()) { byte[] buf = new byte[8192]; int cnt; while ((cnt = is.read(buf)) != -1) bos.write(buf, 0, cnt); JSONObject root = new JSONObject(bos.toString("UTF-8")); AnimalConfig.applyOverrides(type, root); Trajectory result = new Trajectory(); result.hitWidth = (float) root.optDouble("hitHalfWidth", 350) * 2f; result.hitHeight = (float) root.optDouble("hitHalfHeight", 350) * 2f; JSONArray parts = root.getJSONArray("parts"); for (int i = 0; i < parts.length(); i++) { JSONObject part = parts.getJSONObject(i); BodyPart bp = new BodyPart(); bp.id = part.getInt("id"); bp.partType = part.optString("partType", ""); bp.drawOrder = part.optInt("drawOrder", i); bp.stepIndex = part.optInt("stepIndex", i); bp.fillPath = parsePath(part.getJSONArray("fillPath")); bp.linePath = parsePath(part.optJSONArray("linePath")); JSONArray b = part.getJSONArray("bounds"); bp.bounds = new RectF((float) b.getDouble(0), (float) b.getDouble(1), (float) b.getDouble(2), (float) b.getDouble(3)); JSONArray piv = part.getJSONArray("pivot"); bp.pivotX = (float) piv.getDouble(0); bp.pivotY = (float) piv.getDouble(1); try { bp.color = Color.parseColor(part.optString("defaultColor", "#FFFFC26D")); } catch (Exception e) { bp.color = 0xFFFFC26D; } bp.isLimb = bp.partType.contains("LEG") || bp.partType.contains("TAIL") || bp.partType.contains("WING") || bp.partType.contains("FLIPPER") || bp.partType.contains("EAR") || bp.partType.contains("ANTENNA") || bp.partType.contains("TENTACLE"); bp.isFlexible = bp.isLimb || bp.partType.contains("MANE") || (key.equals("elephant") && bp.partType.equals("FIN")) || ((key.equals("seal") || key.equals("sealion")) && bp.partType.contains("FIN")) || (key.equals("jellyfish") && bp.partType.contains("FIN")); if (bp.isFlexible) { bp.fillContours = sampleContours(bp.fillPath); bp.lineContours = sampleContours(bp.linePath); } result.parts.add(bp); }
            // Takes the first BODY and the first HEAD in file order, before the parts are sorted.
            BodyPart body = null, head = null; for (BodyPart p : result.parts) { if ("BODY".equals(p.partType) && body == null) body = p; if ("HEAD".equals(p.partType) && head == null) head = p; }
            // The animal faces right when the head centre is at or right of the body centre, e.g.
            // head at 120 and body at 80. Without both parts, only types 1 and 7 face right.
            // Collections.sort is stable, so parts with equal rank and drawOrder keep their file
            // order.
            if (body != null && head != null) result.facingRight = head.bounds.centerX() >= body.bounds.centerX(); else result.facingRight = (type == 1 || type == 7); Collections.sort(result.parts, (a, b) -> comparePartOrder(a, b)); return result; } catch (Exception e) { Log.e("StoryLetterAnimal", "Trajectory load failed " + key, e); return null; } }
    // Samples each contour of the path into evenly spaced points so it can be deformed later.
    private static List<Contour> sampleContours(Path path) { List<Contour> out = new ArrayList<>(); PathMeasure pm = new PathMeasure(path, false); float[] pos = new float[2]; do { float len = pm.getLength(); if (len < 0.1f) continue; int n = Math.min(110, Math.max(6, (int) (len / 8f))); float[] pts = new float[n * 2]; boolean closed = pm.isClosed(); for (int i = 0; i < n; i++) { float d = i * len / (closed ? n : Math.max(1, n - 1)); pm.getPosTan(d, pos, null); pts[i * 2] = pos[0]; pts[i * 2 + 1] = pos[1]; } out.add(new Contour(pts, closed)); } while (pm.nextContour()); return out; }
    /**
     * Rank decides first, so a limb with drawOrder 9 is still drawn before a body with drawOrder
     * 0. drawOrder only breaks ties within a rank.
     */
    private static int comparePartOrder(BodyPart a, BodyPart b) { int ra = drawOrderRank(a), rb = drawOrderRank(b); if (ra != rb) return Integer.compare(ra, rb); return Integer.compare(a.drawOrder, b.drawOrder); }
    /**
     * Lower ranks are drawn first and so sit behind. Limbs go behind the body, SPOT goes over
     * HEAD, and all other types, eyes included, come last.
     */
    private static int drawOrderRank(BodyPart p) { if (p.isLimb) return 0; if ("BODY".equals(p.partType)) return 1; if ("NECK".equals(p.partType)) return 2; if ("HEAD".equals(p.partType)) return 3; if ("SPOT".equals(p.partType)) return 4; return 5; }
    /**
     * Each op is an array whose first element is the command letter, followed by its coordinates.
     * Unknown letters are skipped, and a null array yields an empty path.
     */
    private static Path parsePath(JSONArray ops) throws Exception { Path p = new Path(); if (ops == null) return p; for (int i = 0; i < ops.length(); i++) { JSONArray a = ops.getJSONArray(i); String op = a.getString(0); if ("M".equals(op)) p.moveTo((float) a.getDouble(1), (float) a.getDouble(2)); else if ("L".equals(op)) p.lineTo((float) a.getDouble(1), (float) a.getDouble(2)); else if ("C".equals(op)) p.cubicTo((float) a.getDouble(1), (float) a.getDouble(2), (float) a.getDouble(3), (float) a.getDouble(4), (float) a.getDouble(5), (float) a.getDouble(6)); else if ("Q".equals(op)) p.quadTo((float) a.getDouble(1), (float) a.getDouble(2), (float) a.getDouble(3), (float) a.getDouble(4)); else if ("Z".equals(op)) p.close(); } return p; }
    /**
     * Passes zero motion, progress and audio, so only the idle, jump and per-type motions apply.
     */
    public void draw(Canvas canvas, float cx, float cy, float size, float jumpProg, boolean isColored, boolean isAction, boolean isFacingRight) { drawAnimal(canvas, cx, cy, size, jumpProg, isColored, isAction, isFacingRight, 0f, 0f, 0f); }

    /**
     * Transforms are stacked in this order: translate and lift, rotations, mirror plus scale, then
     * the vertical bob. Parts after that are drawn in asset units centred on cx, cy.
     */
    public void drawAnimal(Canvas canvas, float cx, float cy, float size, float jumpProg, boolean isColored, boolean isAction, boolean isFacingRight, float motionStrength, float motionProgress, float audioEnergy) {
        // All three inputs are clamped to 0..1, so out-of-range callers cannot over-stretch the
        // animal.
        float activity = LetterViewUtils.clamp(motionStrength, 0f, 1f);
        float stress = LetterViewUtils.clamp(motionProgress, 0f, 1f);
        float voice = LetterViewUtils.clamp(audioEnergy, 0f, 1f);
        // The volatile field is read once, so the whole frame uses a single trajectory.
        Trajectory traj = trajectory;
        // Placeholder shown until loading finishes: a circle with a radius of a quarter of size,
        // cream if colored and grey if not.
        if (traj == null) { fillPaint.setShader(null); fillPaint.setStyle(Paint.Style.FILL); fillPaint.setColor(isColored ? 0x88FFF0DA : 0xFFB8BDC5); canvas.drawCircle(cx, cy, size * 0.25f, fillPaint); return; }
        // scale maps the larger hit dimension onto size, e.g. size 350 and a 700 hit box give 0.5.
        // The jump factor stays at 1 until about 0.995 s, since (1.45 - t) * 2.2 reaches 1 there,
        // then fades to 0 at 1.45 s. Voice speeds the phase by 2.3 times and a jump by 2 times.
        float scale = size / Math.max(traj.hitWidth, traj.hitHeight); float time = (SystemClock.uptimeMillis() - startTime) / 1000f; boolean jumping = isColored && startTime > 0 && time >= 0 && time < 1.45f; float jump = jumping ? Math.min(1f, (1.45f - time) * 2.2f) : 0f; float phase = voice > 0.01f ? jumpProg * 2.3f : (jumping ? jumpProg * 2.0f : jumpProg); float bodyBounce = computeBounce(size, jumpProg, isColored, isAction, activity, stress, voice);
        // Uses the same 2.65 frequency as the type 5 hop in computeBounce, so the squash below
        // happens while that hop term is zero.
        float wag = (float) Math.sin(jumpProg * 2.65f);
        // Subtracting bodyBounce lifts the animal, because canvas y grows downward. The jump
        // wobble reaches 5 degrees times the jump factor, and the voice tremble reaches 3.2
        // degrees times voice.
        canvas.save(); canvas.translate(cx, cy - bodyBounce); if (jumping) canvas.rotate((float) Math.sin(time * 12f) * 5f * jump); if (voice > 0.01f) canvas.rotate((float) Math.sin(jumpProg * 13f) * 3.2f * voice);
        // Per-type sway around the animal's origin, applied only to colored animals. Some types
        // sway faster or only during action.
        if (isColored) { if (animalType == 12) canvas.rotate((float) Math.sin(jumpProg * (isAction ? 5.2f : 1.9f)) * 5.6f); else if (animalType == 15) canvas.rotate((float) Math.sin(jumpProg * (isAction ? 9f : 2.4f)) * 4.5f); else if (animalType == 20 && isAction) canvas.rotate((float) Math.sin(jumpProg * 7.8f) * 8f); else if (animalType == 18) canvas.rotate((float) Math.sin(jumpProg * 2.6f) * 2.6f); else if (animalType == 8 && isAction) canvas.rotate((float) Math.sin(jumpProg * 5.5f) * 2.2f); }
        // No mirroring is needed when the requested facing matches the asset's facing. Otherwise
        // the x scale is negated below.
        boolean flipX = (isFacingRight == traj.facingRight);
        // Activity widens the animal and stress narrows it. Voice pulses width and height in
        // opposite directions. With activity 1 and stress and voice at 0, this gives x 1.13 and y
        // 0.82.
        float encourageScale = 1f + activity * 0.13f - stress * 0.045f + voice * 0.045f * (float) Math.sin(jumpProg * 17f);
        float encourageYScale = 1f - activity * 0.18f + stress * 0.095f - voice * 0.065f * (float) Math.sin(jumpProg * 17f);
        if (isColored && animalType == 9) { float bodyWag = (float) Math.sin(jumpProg * 3.1f); encourageScale *= 1f + bodyWag * 0.055f; encourageYScale *= 1f - bodyWag * 0.075f; }
        if (isColored && animalType == 13) encourageScale *= 1f + (float) Math.sin(jumpProg * 4.0f) * 0.035f;
        if (isColored && (animalType == 16 || animalType == 23) && !isAction) encourageYScale *= 1f - ((float) Math.sin(jumpProg * 5.0f) * 0.5f + 0.5f) * 0.04f;
        // Combines mirroring, the asset-to-screen scale and the squash factors into one scale, so
        // later drawing uses asset coordinates.
        canvas.scale((flipX ? scale : -scale) * encourageScale, scale * encourageYScale);
        // Vertical bob in asset units: 3 units at slow speed, or 9 units faster during action or a
        // jump.
        canvas.translate(0, isColored ? (float) Math.sin(phase * (isAction || jumping ? 10.0 : 2.3)) * (isAction || jumping ? 9 : 3) : 0);
        // Type 5 squashes by at most 5.5% only in calm, colored idle, the same condition
        // computeBounce uses for its hop.
        if (animalType == 5 && isColored && !isAction && activity < 0.01f && stress < 0.01f) { float duckSquash = Math.max(0f, -wag) * 0.055f; canvas.scale(1f + duckSquash, 1f - duckSquash); }
        // First pass: every non-eye part, back to front. Colored parts use the saved style color
        // or the part default. Uncolored parts get a grey tint. A style alpha of 0 or below counts
        // as 1, then it is clamped to 0.25..1. The shader is cleared after each fill so the next
        // part does not inherit it. For type 6, head parts and spots above y 45 rotate about (-47,
        // 58). Flexible outlines are rebuilt every frame, with phase held at 0 when uncolored so
        // their bend does not move.
        for (BodyPart p : traj.parts) { if (p.partType.contains("EYE")) continue; ColoringWork.StepColor style = isColored ? partStyles.get(p.stepIndex) : null; int c = isColored ? (style != null && style.color != 0 ? style.color : p.color) : tintColor(p.color); fillPaint.setShader(null); fillPaint.setStyle(Paint.Style.FILL); fillPaint.setColor(c); float alpha = isColored && style != null ? LetterViewUtils.clamp(style.alpha <= 0f ? 1f : style.alpha, 0.25f, 1f) : 1f; fillPaint.setAlpha(Math.round(255f * alpha)); if (isColored && style != null && style.gradient) fillPaint.setShader(gradients.get(p.stepIndex)); strokePaint.setColor(isColored ? 0xA16B5149 : 0xA080858A); strokePaint.setStyle(Paint.Style.STROKE); strokePaint.setStrokeWidth(3.8f); strokePaint.setStrokeJoin(Paint.Join.ROUND); strokePaint.setStrokeCap(Paint.Cap.ROUND); boolean head = isColored && animalType == 6 && (isHeadPart(p.partType) || (p.partType.equals("SPOT") && p.bounds.centerY() < 45)); if (head) { canvas.save(); canvas.rotate((float) Math.sin(phase * (isAction ? 4.2f : 1.4f)) * 2.5f, -47, 58); } if (p.isFlexible) { boolean pose = isColored && (isAction || jumping || voice > 0.01f); buildOutline(p, p.fillContours, p.fillOutline, isColored ? phase : 0f, pose); buildOutline(p, p.lineContours, p.lineOutline, isColored ? phase : 0f, pose); } canvas.drawPath(p.isFlexible ? p.fillOutline : p.fillPath, fillPaint); fillPaint.setShader(null); if (p.linePath != null) canvas.drawPath(p.isFlexible ? p.lineOutline : p.linePath, strokePaint); if (head) canvas.restore(); }
        // Second pass: eyes over everything else, with the same type 6 head rotation. Half sizes
        // are clamped to 6..29 and 6..30 units. Uncolored animals get a grey arc from 8 to 172
        // degrees instead of an open eye.
        for (BodyPart p : traj.parts) { if (!p.partType.contains("EYE")) continue; boolean headBob = isColored && animalType == 6; if (headBob) { canvas.save(); canvas.rotate((float) Math.sin(phase * (isAction ? 4.2f : 1.4f)) * 2.5f, -47, 58); } float ex = p.bounds.centerX(), ey = p.bounds.centerY(); float hw = Math.max(6f, Math.min(29f, p.bounds.width() * 0.39f)), hh = Math.max(6f, Math.min(30f, p.bounds.height() * 0.43f)); if (!isColored) { strokePaint.setShader(null); strokePaint.setColor(0xFF797F86); strokePaint.setStyle(Paint.Style.STROKE); strokePaint.setStrokeWidth(5f); strokePaint.setStrokeCap(Paint.Cap.ROUND); canvas.drawArc(ex - hw, ey - hh * 0.4f, ex + hw, ey + hh * 0.8f, 8f, 164f, false, strokePaint); if (headBob) canvas.restore(); continue; }
            // The eye blinks during the last 0.21 of every 4.6 units of jumpProg, shrinking its
            // height to 12%. Alpha is reset to 255 because the part pass may have lowered it. The
            // pupil and highlight are offset in opposite directions.
            boolean blinking = (jumpProg % 4.6f > 4.39f); float openY = hh * (blinking ? 0.12f : 1f); fillPaint.setShader(null); fillPaint.setAlpha(255); fillPaint.setColor(isColored ? 0xFFFAFDFB : 0xFFDFE0E5); canvas.drawOval(ex - hw, ey - openY, ex + hw, ey + openY, fillPaint); fillPaint.setColor(0xFF343246); canvas.drawCircle(ex + hw * 0.10f, ey + openY * 0.10f, Math.max(2f, Math.min(hw, openY) * 0.51f), fillPaint); fillPaint.setColor(0xFFFFFFFF); canvas.drawCircle(ex - hw * 0.10f, ey - openY * 0.20f, Math.max(2f, hw * 0.20f), fillPaint); if (headBob) canvas.restore(); }
        // Matches the save before the transforms, so the sparkles below are drawn in screen space.
        canvas.restore();
        // Six sparkles are spaced 60 degrees apart on an ellipse flattened to 0.68. The ellipse
        // turns at 3.3 rad/s and widens over time, and the sparkles fade with the jump factor.
        // Alpha is restored afterwards for the next frame.
        if (jumping) { fillPaint.setShader(null); fillPaint.setStyle(Paint.Style.FILL); for (int i = 0; i < 6; i++) { float spread = (0.38f + time * 0.085f) * size; float a = (float) (time * 3.3 + i * Math.PI / 3.0); float sx = cx + (float) Math.cos(a) * spread; float sy = cy - size * 0.48f + (float) Math.sin(a) * spread * 0.68f - bodyBounce; fillPaint.setColor(i % 2 == 0 ? 0xFFFFD26F : 0xFFFFF0B0); fillPaint.setAlpha(Math.round(255f * jump)); canvas.drawCircle(sx, sy, Math.max(1.8f, 0.018f * size), fillPaint); } fillPaint.setAlpha(255); } }
    // Rebuilds the outline of a flexible part, bending its sampled points with a wave that grows with distance from the part's anchor.
    private static void buildOutline(BodyPart part, List<Contour> contours, Path out, float phase, boolean active) { out.reset(); if (contours == null) return; boolean heavyFin = part.partType.equals("FIN") && part.bounds.height() > part.bounds.width() * 1.3f; boolean trunk = heavyFin || part.partType.contains("TRUNK"); boolean tail = part.partType.contains("TAIL") || part.partType.contains("TENTACLE"); boolean ear = part.partType.contains("EAR"); boolean wing = part.partType.contains("WING") || part.partType.contains("FLIPPER"); boolean mane = part.partType.contains("ANTENNA") || part.partType.contains("MANE"); float ax = part.bounds.centerX(), ay = part.bounds.top + 10f; if (ear || mane) ay = part.bounds.bottom - 9f; if (trunk) { ax = part.bounds.left + part.bounds.width() * 0.44f; ay = part.bounds.top + 12f; } if (tail) { ax = part.bounds.left + part.bounds.width() * 0.22f; ay = part.bounds.centerY(); } if (wing) ay = part.bounds.bottom - 7f; float span = Math.max(17f, (float) Math.hypot(part.bounds.width(), part.bounds.height())); double freq = phase * (wing ? 10.7 : tail ? 4.5 : ear ? 2.2 : mane ? 3.3 : 8.4); float waveA = (float) Math.sin(freq + part.id * 0.9f); float waveB = (float) Math.sin(phase * (tail ? 2.8 : 5.3) + part.id * 0.7f); float amp = trunk ? 20f : tail ? 26f : wing ? 18f : ear ? 8f : mane ? 10f : active ? 18f : 5f; for (Contour c : contours) { float[] pts = c.points; for (int i = 0; i < pts.length; i += 2) { float x = pts[i], y = pts[i + 1]; float d = (float) Math.hypot(x - ax, y - ay) / span; d = LetterViewUtils.clamp(d, 0f, 1f); float w = (waveA * d * d + waveB * d * d * d * 0.35f) * amp; float fold = 0f; if (wing) fold = waveB * amp * 0.42f * d * d; else if (tail) fold = waveB * amp * 0.15f * d; if (i == 0) out.moveTo(x + w, y + fold); else out.lineTo(x + w, y + fold); }
            // Only closed contours are closed, so open line strokes are not joined back to their
            // start.
            if (c.closed) out.close(); } }
    /**
     * Builds a muted grey from a third of the channel average, capped at 224. White gives rgb(210,
     * 216, 224) and black gives rgb(125, 131, 139).
     */
    private static int tintColor(int c) { int g = (Color.red(c) + Color.green(c) + Color.blue(c)) / 3 / 3; return Color.rgb(Math.min(224, g + 125), Math.min(224, g + 131), Math.min(224, g + 139)); }
    /**
     * Only type 4 has such a part. It picks the tallest TRUNK, or a FIN taller than 1.15 times its
     * width.
     */
    private BodyPart findLimbPart() { Trajectory traj = trajectory; if (traj == null || animalType != 4) return null; BodyPart best = null; float bestH = -1; for (BodyPart p : traj.parts) { boolean tail = p.partType.contains("TRUNK") || (p.partType.equals("FIN") && p.bounds.height() > p.bounds.width() * 1.15f); if (tail && p.bounds.height() > bestH) { bestH = p.bounds.height(); best = p; } } return best; }
    /**
     * Averages the x of sampled fill points in the bottom 10% of the bounds, at least 5 units. A
     * part 200 units tall uses the band from bottom - 20 down. With no contours or no points in
     * the band, it falls back to the centre x.
     */
    private float averageBottomX(BodyPart p) { float cutoff = p.bounds.bottom - Math.max(5f, p.bounds.height() * 0.10f); float sum = 0f; int n = 0; List<Contour> contours = p.fillContours; if (contours != null) for (Contour c : contours) for (int i = 0; i + 1 < c.points.length; i += 2) if (c.points[i + 1] >= cutoff) { sum += c.points[i]; n++; } return n > 0 ? sum / n : p.bounds.centerX(); }
    /**
     * Uses the body centre in screen units, mirrored when the facing differs from the asset. It
     * shifts back by r, which is the smaller of 29% of the scaled body width and 0.19 size. Like
     * the other anchor getters, it ignores bounce and squash.
     */
    public float getArmX(float size, boolean facingRight) { Trajectory traj = trajectory; BodyPart body = findBodyPart(); if (traj == null || body == null) return (facingRight ? -0.14f : 0.14f) * size; float scale = size / Math.max(traj.hitWidth, traj.hitHeight); float x = (facingRight == traj.facingRight ? 1f : -1f) * body.bounds.centerX() * scale; float r = Math.min(body.bounds.width() * scale * 0.5f * 0.58f, size * 0.19f); return x + (facingRight ? -r : r); }
    /**
     * Places the arm 43% of the way down the body bounds, scaled to size.
     */
    public float getArmY(float size) { Trajectory traj = trajectory; BodyPart body = findBodyPart(); return (traj == null || body == null) ? -0.13f * size : (body.bounds.top + body.bounds.height() * 0.43f) * size / Math.max(traj.hitWidth, traj.hitHeight); }
    /**
     * Shifts the body centre toward the facing side by 27% of the body width.
     */
    public float getBodyOffsetX(float size, boolean facingRight) { Trajectory traj = trajectory; BodyPart body = findBodyPart(); if (traj == null || body == null) return (facingRight ? 0.17f : -0.17f) * size; float scale = size / Math.max(traj.hitWidth, traj.hitHeight); float reveal = body.bounds.width() * 0.27f; return (facingRight == traj.facingRight ? 1f : -1f) * body.bounds.centerX() * scale + (facingRight ? 1f : -1f) * reveal * scale; }
    /**
     * Places this point 71% of the way down the body bounds.
     */
    public float getBodyTopY(float size) { Trajectory traj = trajectory; BodyPart body = findBodyPart(); return (traj == null || body == null) ? 0.06f * size : (body.bounds.top + body.bounds.height() * 0.71f) * size / Math.max(traj.hitWidth, traj.hitHeight); }
    /**
     * Repeats buildOutline's trunk anchor and default wave, amplitude 20 and frequency 8.4, at the
     * trunk's bottom point, so a prop follows the drawn tip. jumpProg is used directly as the
     * phase.
     */
    public float getTailSwingX(float size, boolean facingRight, float jumpProg) { Trajectory traj = trajectory; BodyPart tail = findLimbPart(); if (traj == null || tail == null) return (facingRight ? 1f : -1f) * size * 0.27f; float scale = size / Math.max(traj.hitWidth, traj.hitHeight); float x = averageBottomX(tail); float y = tail.bounds.bottom; float ax = tail.bounds.left + tail.bounds.width() * 0.44f; float ay = tail.bounds.top + 12f; float span = Math.max(17f, (float) Math.hypot(tail.bounds.width(), tail.bounds.height())); float d = LetterViewUtils.clamp((float) Math.hypot(x - ax, y - ay) / span, 0f, 1f); float w = ((float) Math.sin(jumpProg * 8.4 + tail.id * 0.9f) * d * d + (float) Math.sin(jumpProg * 5.3 + tail.id * 0.7f) * d * d * d * 0.35f) * 20f; return (facingRight == traj.facingRight ? 1f : -1f) * (x + w) * scale; }
    /**
     * Returns the bottom edge of the trunk found by findLimbPart, scaled to size.
     */
    public float getLimbBottomY(float size) { Trajectory traj = trajectory; BodyPart tail = findLimbPart(); return (traj == null || tail == null) ? -size * 0.13f : tail.bounds.bottom * size / Math.max(traj.hitWidth, traj.hitHeight); }
    /**
     * The anchor is the first BODY part, else the first HEAD, else the first part in draw order. x
     * is clamped to ±0.28 size.
     */
    public float getHeadSwayX(float size, boolean facingRight) { Trajectory traj = trajectory; BodyPart head = findAnchorPart(); if (traj == null || head == null) return 0f; float scale = size / Math.max(traj.hitWidth, traj.hitHeight); float x = head.bounds.centerX() * scale * (facingRight == traj.facingRight ? 1f : -1f); x = LetterViewUtils.clamp(x, -size * 0.28f, size * 0.28f); return x; }
    /**
     * The y range is asymmetric: from -0.31 size up to 0.27 size.
     */
    public float getHeadSwayY(float size) { Trajectory traj = trajectory; BodyPart head = findAnchorPart(); if (traj == null || head == null) return -size * 0.08f; float scale = size / Math.max(traj.hitWidth, traj.hitHeight); return LetterViewUtils.clamp(head.bounds.centerY() * scale, -size * 0.31f, size * 0.27f); }
    /**
     * Sums several lifts. The jump adds hops of up to 23 units, stress adds up to the smaller of
     * 51 and 0.255 size (size 200 and stress 1 give 51), voice adds quick hops, and type 5 adds an
     * idle hop. Uncolored animals return before the per-type terms. Type 21 always floats between
     * 3 and 23 units.
     */
    public float computeBounce(float size, float jumpProg, boolean isColored, boolean isAction, float activity, float stress, float voice) { float time = (SystemClock.uptimeMillis() - startTime) / 1000f; boolean jumping = isColored && startTime > 0 && time >= 0 && time < 1.45f; float jump = jumping ? Math.min(1f, (1.45f - time) * 2.2f) : 0f; float bounce = jumping ? 23f * (float) Math.abs(Math.sin(time * 11f)) * jump : 0f; bounce += Math.min(51f, size * 0.255f) * stress; if (voice > 0.01f) bounce += (float) Math.abs(Math.sin(jumpProg * 16.5f)) * Math.min(12f, size * 0.055f) * voice; if (animalType == 5 && isColored && !isAction && stress < 0.01f && activity < 0.01f) bounce += Math.max(0f, (float) Math.sin(jumpProg * 2.65f)) * 21f; if (!isColored) return bounce; if (animalType == 9) bounce += (float) Math.sin(jumpProg * 2.5f) * Math.min(12f, size * 0.06f); else if (animalType == 13) bounce += (float) Math.sin(jumpProg * 3.5f) * Math.min(12f, size * 0.06f); else if (animalType == 10 || animalType == 17) bounce += Math.max(0f, (float) Math.sin(jumpProg * (isAction ? 8f : 2.5f))) * Math.min(isAction ? 22f : 10f, size * 0.13f); else if (animalType == 14 || animalType == 25) { if (isAction) bounce += (float) Math.abs(Math.sin(jumpProg * 11f)) * Math.min(10f, size * 0.04f); } else if (animalType == 21) bounce += 13f + (float) Math.sin(jumpProg * 1.6f) * 10f; return bounce; }
    /**
     * Substring checks for EAR and HORN catch any type containing them, while the other names must
     * match exactly.
     */
    private static boolean isHeadPart(String type) { return "HEAD".equals(type) || "NECK".equals(type) || "MOUTH".equals(type) || "NOSE".equals(type) || type.contains("EAR") || type.contains("HORN"); }
    private BodyPart findAnchorPart() { Trajectory traj = trajectory; if (traj == null) return null; for (BodyPart p : traj.parts) if ("BODY".equals(p.partType)) return p; for (BodyPart p : traj.parts) if ("HEAD".equals(p.partType)) return p; return traj.parts.isEmpty() ? null : traj.parts.get(0); }
    // Largest BODY part by area, falling back to the first HEAD part.
    private BodyPart findBodyPart() { Trajectory traj = trajectory; if (traj == null) return null; BodyPart body = null, head = null; float best = -1; for (BodyPart p : traj.parts) { if ("BODY".equals(p.partType)) { float area = p.bounds.width() * p.bounds.height(); if (area > best) { best = area; body = p; } } else if ("HEAD".equals(p.partType) && head == null) head = p; } return body != null ? body : head; }
    /**
     * Scaled body width divided by 122, clamped to 0.67..1, so a 100-unit body gives about 0.82.
     */
    public float getScaleFactor(float size) { Trajectory traj = trajectory; BodyPart body = findBodyPart(); return (traj == null || body == null) ? 0.8f : LetterViewUtils.clamp(body.bounds.width() * size / Math.max(traj.hitWidth, traj.hitHeight) / 122f, 0.67f, 1f); }
    /**
     * Uses uptime, so the jump window measures elapsed time since this call, not wall-clock time.
     */
    public void restartAnimation() { startTime = SystemClock.uptimeMillis(); }
    /**
     * Rebuilds both maps from scratch. Only a work with progress of at least 1 supplies styles,
     * and a negative animalType skips the lookup. Any Throwable from the store is ignored, leaving
     * parts on their default colors. Gradients run from the top-left to the bottom-right of each
     * part's bounds: 25% toward white, then the base color, then 13% toward dark.
     */
    public void reload() { partStyles.clear(); gradients.clear(); AnimalConfig.AnimalInfo info = AnimalConfig.getAnimal(animalType); try { ColoringWork work = info.animalType < 0 ? null : ColoringWorkStore.findCompletedWork(ctx, info.animalType, info.animalKey); if (work != null && work.progress >= 1f && work.stepColors != null) for (ColoringWork.StepColor s : work.stepColors) if (s != null) partStyles.put(s.stepIndex, s); } catch (Throwable ignored) {} Trajectory traj = trajectory; if (traj == null) return; for (BodyPart p : traj.parts) { ColoringWork.StepColor style = partStyles.get(p.stepIndex); if (style != null && style.gradient) { int c = style.color != 0 ? style.color : p.color; RectF b = p.bounds; gradients.put(p.stepIndex, new LinearGradient(b.left, b.top, b.right, b.bottom, new int[]{LetterViewUtils.blendColors(c, 0xFFFFFFFF, 0.25f), c, LetterViewUtils.blendColors(c, 0xFF30303C, 0.13f)}, null, Shader.TileMode.CLAMP)); } } }
    /**
     * The parts list is sorted back to front, and the hit size is in asset units.
     */
    private static final class Trajectory { List<BodyPart> parts = new ArrayList<>(); float hitWidth, hitHeight; boolean facingRight; }
    /**
     * The contours exist only for flexible parts. fillOutline and lineOutline are reset and
     * refilled each frame rather than reallocated.
     */
    private static final class BodyPart { int id, drawOrder, stepIndex, color; String partType; Path fillPath, linePath; RectF bounds; float pivotX, pivotY; boolean isLimb, isFlexible; List<Contour> fillContours, lineContours; final Path fillOutline = new Path(), lineOutline = new Path(); }
    /**
     * points holds flat x, y pairs, so a contour of n samples has 2n floats.
     */
    private static final class Contour { final float[] points; final boolean closed; Contour(float[] points, boolean closed) { this.points = points; this.closed = closed; } }
    /**
     * Gives the static loader a context on the worker thread. The constructor sets it before any
     * load is queued.
     */
    private static final class AppContext { static Context context; }
}

/*
 * Draws cartoon animals from cached vector part geometry onto an Android Canvas and maps touches
 * on the tiger back to colorable part groups. drawAnimal loads an AnimalGeometry through
 * loadGeometry, scales it so its height matches the requested size, and anchors its horizontal
 * center and lowest point at the given ground position. It then paints parts in three passes, with
 * per-frame motion for ears, wings, legs, tail and eye blinks. The tiger takes its part colors
 * from a caller-supplied array indexed by layerOf, the same index hitTest returns. Geometry lives
 * in a static map guarded by synchronizing on it, while the Paint belongs to each instance and is
 * changed on every draw.
 */
package com.renriren.story.hujiahuwei;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

import java.util.HashMap;
import java.util.Map;

final class AnimalRenderer {
    /**
     * One named part of an animal: fill and outline paths, a pivot used for rotations, and bounds
     * stored as minX, minY, maxX, maxY in geometry space. hitRegion and the two samplers are built
     * lazily, on the first hit test or the first leg or tail draw, and are then reused.
     */
    static final class GeometryPiece {
        String name;
        int slot;
        float anchorX;
        float anchorY;
        Path fillPath;
        Path strokePath;
        Region hitRegion;
        PathSampler morphFill;
        PathSampler morphStroke;
        final float[] bounds = new float[4];
    }

    /**
     * Whole-animal box computed by buildGeometry. centerX and maxY give the point that lands on
     * the caller's ground position, and height drives the scale.
     */
    static final class AnimalGeometry {
        GeometryPiece[] parts;
        float centerX;
        float maxY;
        float width;
        float height;
    }

    /**
     * Keyed by animal type and shared by all renderer instances. Entries are never removed, so
     * preloadAll can fill it ahead of the first frame.
     */
    private static final Map<String, AnimalGeometry> cache = new HashMap<>();
    private final Paint paint;

    AnimalRenderer(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
    }

    /**
     * Unflipped entry point, so mirroring depends only on isMirrored(type).
     */
    void draw(Canvas canvas, String type, float cx, float groundY, float scale,
              int[] colors, float breathPhase, float pawPhase, float alpha) {
        drawAnimal(canvas, type, cx, groundY, scale, colors, breathPhase, pawPhase, alpha, false);
    }

    /**
     * breathPhase drives ear sway, eye blinks and the leg and tail samplers. pawPhase drives a
     * vertical bob, wing flaps and the samplers. alpha is expected in 0..1. An unknown type throws
     * IllegalArgumentException from loadGeometry.
     */
    void drawAnimal(Canvas canvas, String type, float cx, float groundY, float scale,
                    int[] colors, float breathPhase, float pawPhase, float alpha, boolean flipX) {
        AnimalGeometry geometry = loadGeometry(type);
        if (geometry == null) return;
        float half = scale * 1.15f;
        // The offscreen layer spans 1.15 scale on either side of cx, and runs from 1.25 scale
        // above the ground to 0.15 below. The whole animal fades as one image, so overlapping
        // parts don't show through each other, and drawing outside the layer is clipped.
        canvas.saveLayerAlpha(cx - half, groundY - scale * 1.25f, cx + half,
                groundY + scale * 0.15f, clampAlpha(alpha));
        canvas.save();
        // Bobs up to 0.85 canvas units with pawPhase; this is applied before scaling, so it is not
        // multiplied by s.
        canvas.translate(cx, groundY + (float) Math.sin(pawPhase) * 0.85f);
        float s = computeScale(geometry, scale);
        // Mirroring is the XOR of the type default and flipX, so flipping a mirrored type draws it
        // facing the unmirrored way.
        canvas.scale(isMirrored(type) ^ flipX ? -s : s, s);
        // After these three transforms, the geometry point (centerX, maxY) maps exactly to (cx,
        // groundY).
        canvas.translate(-geometry.centerX, -geometry.maxY);
        // Three passes: legs and tail first, then main parts, then facial details and spots on top.
        for (int pass = 0; pass < 3; pass++) {
            for (int i = 0; i < geometry.parts.length; i++) {
                GeometryPiece piece = geometry.parts[i];
                boolean morphing = isLeg(piece) || "TAIL".equals(piece.name);
                boolean detail = "SPOT".equals(piece.name) || "MOUTH".equals(piece.name) ||
                        "NOSE".equals(piece.name) || piece.name.contains("EYE");
                // A part that is both morphing and detail goes to pass 0, because the morphing
                // test is checked first.
                int layer = morphing ? 0 : detail ? 2 : 1;
                if (layer != pass) continue;
                int color;
                // For the tiger, body parts use colors[layerOf], so recoloring shows up; spots,
                // eyes and the nose keep fixed colors. colors needs at least nine entries, because
                // layerOf returns up to 8.
                if ("tiger".equals(type) && colors != null) {
                    int src = layerOf(piece, i);
                    if ("SPOT".equals(piece.name)) {
                        // Spots at part indices 11 through 24 get one shade, and all other spots
                        // get another.
                        color = i < 25 && i > 10 ? 0xFF805848 : 0xFF775646;
                    } else if (piece.name.contains("EYE")) {
                        color = 0xFFFFFCF2;
                    } else if ("NOSE".equals(piece.name)) {
                        color = 0xFF795247;
                    } else {
                        color = colors[src];
                    }
                } else {
                    color = partColor(type, piece, i);
                }
                drawPart(canvas, piece, color, breathPhase, pawPhase, "tiger".equals(type), type);
                // After the tiger body, an oval clipped to the body's fill path is painted in
                // colors[2]. hitTest reports index 2 for nearly the same box.
                if ("tiger".equals(type) && "BODY".equals(piece.name) && colors != null) {
                    canvas.save();
                    canvas.clipPath(piece.fillPath);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colors[2]);
                    canvas.drawOval(-151, 5, 103, 99, paint);
                    canvas.restore();
                }
                // Eyes get an overlay on top of their fill. While open is below 0.45, a pupil is
                // drawn whose height and highlight shrink as open rises; otherwise a curved
                // closed-lid stroke is drawn. The pupil half-width rx is 23% of the eye width,
                // clamped to 3.1..9.2, so a 20-wide eye gives 4.6.
                if (isEye(piece)) {
                    float minX = piece.bounds[0];
                    float maxX = piece.bounds[2];
                    float cxPiece = (minX + maxX) * 0.5f;
                    float cyPiece = (piece.bounds[1] + piece.bounds[3]) * 0.5f;
                    float rx = Math.max(3.1f, Math.min(9.2f, (maxX - minX) * 0.23f));
                    float open = blink(breathPhase, piece.anchorX);
                    if (open < 0.45f) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(0xFF584034);
                        // For example, open = 0.3 gives ry = rx * 0.802.
                        float ry = rx * (1f - open * 0.66f);
                        canvas.drawOval(cxPiece - rx, cyPiece - ry, cxPiece + rx,
                                cyPiece + ry, paint);
                        paint.setColor(0xFFEAC997);
                        canvas.drawCircle(cxPiece - rx * 0.24f, cyPiece - rx * 0.23f,
                                rx * 0.13f * (1f - open), paint);
                    } else {
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeCap(Paint.Cap.ROUND);
                        paint.setStrokeWidth(2.7f);
                        paint.setColor(0xFF805447);
                        Path closed = new Path();
                        closed.moveTo(cxPiece - rx, cyPiece);
                        closed.quadTo(cxPiece, cyPiece + rx * 0.62f, cxPiece + rx, cyPiece);
                        canvas.drawPath(closed, paint);
                        // Only the style is reset here. Cap and width stay changed, but drawPart
                        // sets both before it strokes.
                        paint.setStyle(Paint.Style.FILL);
                    }
                }
            }
        }
        // The two restores pair with save() and saveLayerAlpha(). The second restore composites
        // the layer with its alpha.
        canvas.restore();
        canvas.restore();
    }

    /**
     * Returns the tiger color index of the part under (x, y), or -1 if no part is hit. That index
     * is the layerOf value, or 2 for the box inside the body. cx, groundY and scale should match
     * those used in drawAnimal. Later parts in the array overwrite earlier matches, so array order
     * decides here, not the three draw passes.
     */
    int hitTest(float x, float y, float cx, float groundY, float scale) {
        AnimalGeometry geometry = loadGeometry("tiger");
        if (geometry == null) return -1;
        float s = computeScale(geometry, scale);
        // Map the touch point back into the (mirrored) tiger geometry space.
        float localX = geometry.centerX - (x - cx) / s;
        // With s = 2, a touch 10 px right of cx lands 5 units left of centerX.
        float localY = geometry.maxY + (y - groundY) / s;
        int found = -1;
        for (int i = 0; i < geometry.parts.length; i++) {
            GeometryPiece piece = geometry.parts[i];
            if ("SPOT".equals(piece.name)) continue;
            if (piece.hitRegion == null) {
                // Each region is rasterized once from the static fill path and clipped to
                // -500..501 in geometry units, so only path area inside that box can register a
                // hit.
                Rect clip = new Rect(-500, -500, 501, 501);
                piece.hitRegion = new Region();
                piece.hitRegion.setPath(piece.fillPath, new Region(clip));
            }
            if (piece.hitRegion.contains(Math.round(localX), Math.round(localY))) {
                found = layerOf(piece, i);
            }
            // Inside the body, a touch within x -150..103 and y 5..99 (exclusive) reports 2
            // instead of 1, unless a later part also contains the point.
            if ("BODY".equals(piece.name) &&
                    piece.hitRegion.contains(Math.round(localX), Math.round(localY)) &&
                    localX > -150f && localX < 103f && localY > 5f && localY < 99f) {
                found = 2;
            }
        }
        return found;
    }

    /**
     * Builds and caches all six known types so the first draw doesn't pay for construction. A
     * factory that throws stops the loop and its exception propagates.
     */
    void preloadAll() {
        String[] types = {"tiger", "fox", "rabbit", "deer", "monkey", "dove"};
        for (String type : types) loadGeometry(type);
    }

    /**
     * Heights below 1 are treated as 1. For example, height 200 with target 300 gives 1.5.
     */
    private static float computeScale(AnimalGeometry geometry, float targetHeight) {
        return targetHeight / Math.max(1f, geometry.height);
    }

    /**
     * Parts not named in the switch, such as eyes, nose and spots, all share index 2 with the body
     * box reported by hitTest.
     */
    private static int layerOf(GeometryPiece piece, int index) {
        switch (piece.name) {
            case "BODY": return 1;
            case "LEFT_EAR": return 3;
            case "RIGHT_EAR": return 4;
            case "FRONT_RIGHT_LEG":
            case "FRONT_LEFT_LEG": return 5;
            case "BACK_LEFT_LEG":
            case "BACK_RIGHT_LEG": return 6;
            case "TAIL": return 7;
            case "MOUTH": return 8;
            case "HEAD": return 0;
            default: return 2;
        }
    }

    /**
     * Fills one part and then strokes its semi-transparent outline inside a save/restore pair, so
     * ear and wing transforms affect only this part. Ears rotate up to 2.1 degrees about the
     * anchor. Wings, only when pawPhase is nonzero, rotate up to 19 degrees and scale vertically
     * between 0.73 and 1.03.
     */
    private void drawPart(Canvas canvas, GeometryPiece piece, int color, float breathPhase,
                          float pawPhase, boolean tiger, String type) {
        boolean leg = isLeg(piece);
        boolean tail = "TAIL".equals(piece.name);
        boolean ear = piece.name.endsWith("EAR");
        boolean wing = "LEFT_WING".equals(piece.name) || "RIGHT_WING".equals(piece.name);
        boolean eye = isEye(piece);
        float blink = eye ? blink(breathPhase, piece.anchorX) : 0f;
        canvas.save();
        if (ear) {
            float angle = (float) Math.sin(breathPhase * 1.35f + piece.anchorX * 0.02f) * 2.1f;
            canvas.rotate(angle, piece.anchorX, piece.anchorY);
        }
        if (wing && pawPhase != 0f) {
            float flap = (float) Math.sin(pawPhase * 0.86f);
            canvas.rotate(19f * flap, piece.anchorX, piece.anchorY);
            canvas.scale(1f, 0.88f + flap * 0.15f, piece.anchorX, piece.anchorY);
        }
        Path fill = piece.fillPath;
        Path stroke = piece.strokePath;
        if (leg || tail) {
            // Samplers are created from the static paths on first use and kept on the piece, which
            // the cache shares across renderers. After that they produce this frame's leg and tail
            // paths from the phases.
            if (piece.morphFill == null) {
                piece.morphFill = new PathSampler(fill);
                piece.morphStroke = new PathSampler(piece.strokePath);
            }
            fill = piece.morphFill.buildPath(piece, breathPhase, pawPhase, tail);
            stroke = piece.morphStroke.buildPath(piece, breathPhase, pawPhase, tail);
        }
        // Eyes past the 0.45 blink mark are filled with selectedEyeColor instead of the passed
        // color.
        int drawColor = eye && blink > 0.45f ? selectedEyeColor(tiger, type) : color;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(drawColor);
        canvas.drawPath(fill, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(tiger ? 4.2f : 3.8f);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xAA715B4E);
        canvas.drawPath(stroke, paint);
        canvas.restore();
    }

    /**
     * Fixed colors for drawing without a tiger color array, chosen first by part name and then by
     * type. The last value in each chain covers monkey and any tiger drawn with null colors.
     */
    private static int partColor(String type, GeometryPiece piece, int index) {
        switch (piece.name) {
            case "BODY":
                return "dove".equals(type) ? 0xFFE8F5EF :
                        "rabbit".equals(type) ? 0xFFF9F7F3 :
                                "fox".equals(type) ? 0xFFED9B57 : "deer".equals(type) ? 0xFFD1A275 : 0xFFE1B879;
            case "HEAD":
                return "fox".equals(type) ? 0xFFEC9754 : "rabbit".equals(type) ? 0xFFF8F7F1 :
                        "dove".equals(type) ? 0xFFEFF7F6 : "deer".equals(type) ? 0xFFCC9366 : 0xFFE0B378;
            case "LEFT_EAR":
            case "RIGHT_EAR":
                return "rabbit".equals(type) ? 0xFFF1BCBE : 0xFFEBA47D;
            case "SPOT":
                return "deer".equals(type) ? 0xFFFFF6D7 : 0xFFFFF0D2;
            case "EYE":
            case "LEFT_EYE":
            case "RIGHT_EYE":
                return 0xFFFFFEFA;
            case "MOUTH":
                return "fox".equals(type) ? 0xFFFFF7E7 : 0xFFF7E8D4;
            case "NOSE":
                return 0xFF735C50;
            case "TAIL":
                return "fox".equals(type) ? 0xFFDB784D : 0xFFE8D0A4;
            default:
                return "rabbit".equals(type) ? 0xFFF9F7F3 : "fox".equals(type) ? 0xFFF3AB66 :
                        "deer".equals(type) ? 0xFFD4AA7B : 0xFFDEB680;
        }
    }

    /**
     * Merges part bounds into one box; the array is stored as given, not copied. It throws on
     * empty input, a null piece, missing paths, or a box without positive width and height, and
     * NaN bounds fail that check too. For example, parts spanning x -100..60 and y -80..20 give
     * centerX -20, maxY 20, width 160 and height 100.
     */
    static AnimalGeometry buildGeometry(GeometryPiece[] source) {
        if (source == null || source.length == 0) {
            throw new IllegalArgumentException("Empty animal geometry");
        }
        AnimalGeometry geometry = new AnimalGeometry();
        geometry.parts = source;
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (GeometryPiece piece : source) {
            if (piece == null || piece.fillPath == null || piece.strokePath == null) {
                throw new IllegalArgumentException("Broken embedded vector piece");
            }
            left = Math.min(left, piece.bounds[0]);
            top = Math.min(top, piece.bounds[1]);
            right = Math.max(right, piece.bounds[2]);
            bottom = Math.max(bottom, piece.bounds[3]);
        }
        geometry.centerX = (left + right) * 0.5f;
        geometry.maxY = bottom;
        geometry.width = right - left;
        geometry.height = bottom - top;
        if (!(geometry.width > 0f && geometry.height > 0f)) {
            throw new IllegalArgumentException("Invalid embedded vector bounds");
        }
        return geometry;
    }

    private static boolean isEye(GeometryPiece piece) {
        return "EYE".equals(piece.name) || piece.name.endsWith("_EYE");
    }

    private static int selectedEyeColor(boolean tiger, String type) {
        return tiger ? 0xFFF0BA75 : "fox".equals(type) ? 0xFFE9A36F : 0xFFE0BE9E;
    }

    private static boolean isLeg(GeometryPiece piece) {
        return piece.name.endsWith("LEG");
    }

    /**
     * hitTest's local mapping relies on tiger being in this set.
     */
    private static boolean isMirrored(String type) {
        return "fox".equals(type) || "tiger".equals(type) || "deer".equals(type);
    }

    private static int clampAlpha(float value) {
        // For example, 0.5 gives 127, and values outside 0..1 clamp to 0 or 255.
        return Math.max(0, Math.min(255, (int) (value * 255)));
    }

    // Blink amount in [0, 1]: a short close/open ramp once per 3.85 time units, offset per eye.
    private static float blink(float phase, float seed) {
        // The double modulo keeps t in [0, 3.85) even for negative sums. For example, t = 0.05
        // gives 0.5 while closing, and t = 0.155 gives 0.5 while reopening.
        float t = ((phase + seed * 0.29f) % 3.85f + 3.85f) % 3.85f;
        if (t < 0.10f) return t / 0.10f;
        if (t < 0.21f) return (0.21f - t) / 0.11f;
        return 0f;
    }

    private static AnimalGeometry loadGeometry(String type) {
        // Lookup and build happen under the cache lock, so concurrent first calls build a type
        // only once. A factory exception propagates and nothing is cached.
        synchronized (cache) {
            AnimalGeometry cached = cache.get(type);
            if (cached != null) {
                return cached;
            }
            AnimalGeometry loaded;
            switch (type) {
                case "dove": loaded = BodyShapes.getShapes(); break;
                case "fox": loaded = LegShapes.createShapes(); break;
                case "tiger": loaded = SpotShapeFactory.allShapes(); break;
                case "monkey": loaded = BackLegPaths.createGlyphSet(); break;
                case "deer": loaded = SpotShapes.createShapes(); break;
                case "rabbit": loaded = ChairLegPaths.buildAll(); break;
                default: throw new IllegalArgumentException("Unknown animal key: " + type);
            }
            cache.put(type, loaded);
            return loaded;
        }
    }
}

/*
 * Draws a layered cartoon character from fixed vector shapes in a local space centred on x = 0,
 * and maps points in that space back to a part index for hit testing. Shapes, hit regions and
 * detail strokes are built once by static initializers and shared by every call. drawCharacter
 * moves and scales the canvas, then paints the parts back to front so later parts cover earlier
 * ones, taking each colour through partOrDefault. Animation depends only on the time value t and
 * the animate flag. hitTestPart expects coordinates already mapped back into the unscaled
 * character space.
 */
package com.renriren.story.nangyingyedu;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Region;
import android.graphics.Shader;

final class CharacterDrawer {

    /**
     * Part indices are also positions in the colour array given to drawCharacter and in
     * PART_PATHS, PART_REGIONS and DETAIL_PATHS; PART_COUNT sizes those arrays.
     */
    static final int PART_TORSO = 0;
    static final int PART_HEAD = 1;
    static final int PART_LEFT_EAR = 2;
    static final int PART_RIGHT_EAR = 3;
    static final int PART_LEFT_ARM = 4;
    static final int PART_RIGHT_ARM = 5;
    static final int PART_LEFT_HAND = 6;
    static final int PART_RIGHT_HAND = 7;
    static final int PART_LEFT_LEG = 8;
    static final int PART_RIGHT_LEG = 9;
    static final int PART_COUNT = 10;

    /**
     * These ARGB colours all have partial alpha, so outlines and details blend with whatever lies
     * under them.
     */
    private static final int OUTLINE_COLOR = 0xb059474c;
    private static final int SHADOW_COLOR = 0x96577790;
    private static final int FILL_COLOR = 0x996d5146;
    private static final int DETAIL_COLOR = 0x68578ca7;
    /**
     * Static initializers run in textual order, so PART_PATHS must stay above PART_REGIONS, whose
     * builder reads it.
     */
    private static final Path[] PART_PATHS = createPartPaths();
    private static final Region[] PART_REGIONS = createRegions();
    private static final Path[] DETAIL_PATHS = createDetailPaths();
    private static final Path LEG_PATH = createLegPath();
    private static final Path WHISKER_PATH = createWhiskerPath();

    static final int[] DEFAULT_PARTS = NangYingStoryEngine.DEFAULT_PALETTE;

    private CharacterDrawer() {
    }

    /**
     * Does nothing for a non-positive scale or a null colour array. The canvas is saved and
     * restored around the whole drawing, so the caller's transform is untouched, but the shared
     * paint is left with whatever style the last step set.
     */
    static void drawCharacter(Canvas canvas, Paint paint, float cx, float footY,
            float scale, int[] parts, float t, float glow, boolean animate) {
        if (scale <= 0f || parts == null) {
            return;
        }
        canvas.save();
        // The breathing offset is in character units, so it is multiplied by scale before the
        // translate; at scale 0.75 the bob is at most 1.65 × 0.75 ≈ 1.24 units of the parent
        // space.
        canvas.translate(cx, footY + breathOffset(t, animate) * scale);
        canvas.scale(scale, scale);
        glow = NangYingStoryEngine.clamp01(glow);
        // Glow is skipped for small drawings and near-zero glow. With glow 0.5 the gradient's
        // inner stop keeps 0.215 of its alpha and the middle stop 0.08, fading to transparent at
        // radius 57.
        if (scale >= 0.52f && glow > 0.03f) {
            SceneDrawer.setFillPaint(paint, 0xffffffff);
            paint.setShader(new RadialGradient(0f, 81f, 57f,
                    new int[]{
                            SceneDrawer.withAlphaScale(0xffffe27e, glow * 0.43f),
                            SceneDrawer.withAlphaScale(0xffffd36a, glow * 0.16f),
                            0x00ffdc82
                    }, null, Shader.TileMode.CLAMP));
            canvas.drawCircle(0f, 81f, 57f, paint);
            paint.setShader(null);
        }
        // Swing angle in degrees, up to ±5 at a fast rate; each pair of side parts turns in
        // opposite directions, and the lower pair uses 0.55 of it, at most 2.75 degrees.
        float yawn = animate ? (float) Math.sin(t * 23f) * 5f : 0f;
        drawRotatedPart(canvas, paint, parts, PART_LEFT_EAR, -30f, -9f, -yawn, true);
        drawRotatedPart(canvas, paint, parts, PART_RIGHT_EAR, 30f, -9f, yawn, true);
        drawRotatedPart(canvas, paint, parts, PART_LEFT_LEG, -27f, 29f, yawn * 0.55f, false);
        drawRotatedPart(canvas, paint, parts, PART_RIGHT_LEG, 27f, 29f, -yawn * 0.55f, false);
        drawWhiskers(canvas, paint, parts, t, animate);
        drawOutlinedPath(canvas, paint, PART_LEFT_ARM, partOrDefault(parts, PART_LEFT_ARM), 2.35f);
        drawOutlinedPath(canvas, paint, PART_RIGHT_ARM, partOrDefault(parts, PART_RIGHT_ARM), 1.85f);
        drawOutlinedPath(canvas, paint, PART_LEFT_HAND, partOrDefault(parts, PART_LEFT_HAND), 2.2f);
        // This second glow is clipped to one part's shape, and the save/restore pair drops the
        // clip before the next part is drawn.
        if (scale >= 0.52f && glow > 0.03f) {
            canvas.save();
            canvas.clipPath(PART_PATHS[PART_LEFT_HAND]);
            SceneDrawer.setFillPaint(paint, 0xffffffff);
            paint.setShader(new RadialGradient(0f, 88f, 36f,
                    new int[]{
                            SceneDrawer.withAlphaScale(0xffffffb4, glow * 0.43f),
                            SceneDrawer.withAlphaScale(0xffffdd6d, glow * 0.16f),
                            0x00ffe586
                    }, null, Shader.TileMode.CLAMP));
            canvas.drawCircle(0f, 88f, 36f, paint);
            paint.setShader(null);
            canvas.restore();
        }
        // Restrokes the same shape after the glow so its outline sits on top of the glow.
        SceneDrawer.setStrokePaint(paint, FILL_COLOR, 2.15f);
        canvas.drawPath(PART_PATHS[PART_LEFT_HAND], paint);
        // Draw order matters here: each shape below paints over everything before it, and the face
        // goes on last.
        drawOutlinedPath(canvas, paint, PART_HEAD, partOrDefault(parts, PART_HEAD), 2.35f);
        SceneDrawer.fillOval(canvas, paint, -13f, 29f, 13f, 42f, SceneDrawer.withAlphaScale(0xffffb78c, 0.15f));
        drawOutlinedPath(canvas, paint, PART_RIGHT_HAND, partOrDefault(parts, PART_RIGHT_HAND), 2.2f);
        drawOutlinedPath(canvas, paint, PART_TORSO, partOrDefault(parts, PART_TORSO), 2.45f);
        FaceDrawer.drawFace(canvas, paint, t, animate);
        canvas.restore();
    }

    private static void drawWhiskers(Canvas canvas, Paint paint, int[] parts, float t,
            boolean animate) {
        // The first stroke is drawn outside the save block, so only the second path gets the small
        // sway rotation about (0, 34).
        drawStrokedPath(canvas, paint, LEG_PATH, partOrDefault(parts, PART_HEAD), 8f);
        canvas.save();
        if (animate) {
            // The sway is at most ±1.5 degrees.
            canvas.rotate((float) Math.sin(t * 4.5f) * 1.5f, 0f, 34f);
        }
        drawStrokedPath(canvas, paint, WHISKER_PATH, partOrDefault(parts, PART_HEAD), 7.5f);
        canvas.restore();
    }

    /**
     * Only called with the four parts that have entries in DETAIL_PATHS; the other entries there
     * stay null. The rotation pivots at (pivotX, pivotY) and is undone by the restore before
     * returning.
     */
    private static void drawRotatedPart(Canvas canvas, Paint paint, int[] parts, int part,
            float pivotX, float pivotY, float degrees, boolean mirrored) {
        canvas.save();
        canvas.rotate(degrees, pivotX, pivotY);
        drawOutlinedPath(canvas, paint, part, partOrDefault(parts, part), 2.15f);
        SceneDrawer.setStrokePaint(paint, DETAIL_COLOR, 1.05f);
        canvas.drawPath(DETAIL_PATHS[part], paint);
        canvas.restore();
    }

    // Returns the part under the given point in character space, or -1 if none.
    static int hitTestPart(float localX, float localY) {
        // Region.contains takes integers, so the point is rounded; for example (12.6, -3.4) tests
        // (13, -3).
        int x = Math.round(localX);
        int y = Math.round(localY);
        // Parts are tested in this order and the first region containing the point wins, so where
        // shapes overlap, the part earlier in this list is returned.
        int[] order = {
                PART_TORSO, PART_HEAD, PART_LEFT_HAND, PART_RIGHT_ARM,
                PART_LEFT_ARM, PART_RIGHT_HAND, PART_LEFT_LEG, PART_RIGHT_LEG,
                PART_LEFT_EAR, PART_RIGHT_EAR
        };
        for (int part : order) {
            if (PART_REGIONS[part].contains(x, y)) {
                return part;
            }
        }
        // Also returned for any point outside the clip box used to build the regions.
        return -1;
    }

    /**
     * Sine with amplitude 1.65 units and rate 2.3 radians per unit of t, so one full breath takes
     * 2π / 2.3 ≈ 2.73 units of t.
     */
    static float breathOffset(float t, boolean animate) {
        if (animate) {
            return (float) Math.sin(t * 2.3f) * 1.65f;
        }
        return 0f;
    }

    /**
     * Fills and then strokes the same path with the shared paint, so the outline straddles the
     * fill edge; the stroke colour depends only on the part index, not on fill.
     */
    private static void drawOutlinedPath(Canvas canvas, Paint paint, int part, int fill,
            float outlineWidth) {
        SceneDrawer.setFillPaint(paint, fill);
        canvas.drawPath(PART_PATHS[part], paint);
        int outline = part == PART_LEFT_EAR || part == PART_RIGHT_EAR
                || part == PART_LEFT_LEG || part == PART_RIGHT_LEG
                ? SHADOW_COLOR
                : part == PART_RIGHT_ARM || part == PART_LEFT_HAND
                ? FILL_COLOR
                : OUTLINE_COLOR;
        SceneDrawer.setStrokePaint(paint, outline, outlineWidth);
        canvas.drawPath(PART_PATHS[part], paint);
    }

    private static Path createWhiskerPath() {
        Path path = new Path();
        path.moveTo(-23f, 34f);
        path.cubicTo(-41f, 41f, -49f, 49f, -57f, 45f);
        path.quadTo(-62f, 42f, -61f, 51f);
        path.moveTo(23f, 34f);
        path.cubicTo(41f, 41f, 49f, 49f, 57f, 45f);
        path.quadTo(62f, 42f, 61f, 51f);
        return path;
    }

    /**
     * Each region is the path's area intersected with a fixed integer box, so hit testing only
     * covers roughly -125 to 126 in x and -115 to 116 in y.
     */
    private static Region[] createRegions() {
        Region[] regions = new Region[PART_COUNT];
        Region clip = new Region(-125, -115, 126, 116);
        for (int part = 0; part < PART_COUNT; part++) {
            Region region = new Region();
            region.setPath(PART_PATHS[part], clip);
            regions[part] = region;
        }
        return regions;
    }

    private static Path createLegPath() {
        Path path = new Path();
        path.moveTo(-18f, 80f);
        path.cubicTo(-37f, 93f, -34f, 104f, -44f, 109f);
        path.cubicTo(-51f, 118f, -39f, 119f, -31f, 108f);
        path.moveTo(18f, 80f);
        path.cubicTo(30f, 92f, 29f, 105f, 40f, 110f);
        path.cubicTo(49f, 120f, 53f, 112f, 45f, 105f);
        return path;
    }

    /**
     * Builds each outline once; the closed shapes can be filled as drawn, while the open ear
     * curves need the conversion below.
     */
    private static Path[] createPartPaths() {
        Path[] paths = new Path[PART_COUNT];

        Path leftArm = new Path();
        leftArm.moveTo(-33f, -23f);
        leftArm.cubicTo(-60f, -43f, -94f, -63f, -100f, -39f);
        leftArm.cubicTo(-109f, -7f, -69f, 12f, -32f, 17f);
        leftArm.cubicTo(-23f, 7f, -24f, -12f, -33f, -23f);
        leftArm.close();
        // Mirrored across x = 0, so right-side shapes are exact reflections of left-side ones.
        Path rightArm = mirrorPath(leftArm);

        Path leftHand = new Path();
        leftHand.moveTo(-31f, 16f);
        leftHand.cubicTo(-63f, 12f, -86f, 22f, -85f, 40f);
        leftHand.cubicTo(-86f, 59f, -57f, 64f, -24f, 43f);
        leftHand.cubicTo(-16f, 35f, -22f, 23f, -31f, 16f);
        leftHand.close();
        Path rightHand = mirrorPath(leftHand);

        Path head = new Path();
        head.moveTo(-23f, 31f);
        head.cubicTo(-34f, 47f, -33f, 79f, -21f, 91f);
        head.cubicTo(-12f, 107f, 13f, 107f, 22f, 91f);
        head.cubicTo(34f, 78f, 34f, 47f, 23f, 31f);
        head.cubicTo(10f, 22f, -10f, 22f, -23f, 31f);
        head.close();

        Path faceBase = new Path();
        faceBase.moveTo(-29f, 53f);
        faceBase.cubicTo(-13f, 65f, 13f, 65f, 29f, 53f);
        faceBase.lineTo(28f, 69f);
        faceBase.cubicTo(9f, 82f, -9f, 82f, -28f, 69f);
        faceBase.close();

        Path chin = new Path();
        chin.moveTo(-28f, 70f);
        chin.cubicTo(-10f, 82f, 10f, 82f, 28f, 70f);
        chin.cubicTo(30f, 80f, 24f, 94f, 15f, 100f);
        chin.cubicTo(2f, 108f, -13f, 106f, -21f, 96f);
        chin.cubicTo(-27f, 89f, -30f, 79f, -28f, 70f);
        chin.close();

        Path nose = new Path();
        nose.moveTo(-19f, 20f);
        nose.cubicTo(-35f, 24f, -35f, 42f, -25f, 53f);
        nose.cubicTo(-12f, 61f, 12f, 61f, 25f, 53f);
        nose.cubicTo(35f, 42f, 35f, 24f, 19f, 20f);
        nose.close();

        Path torso = new Path();
        torso.moveTo(-44f, -15f);
        torso.cubicTo(-47f, -43f, -29f, -60f, 0f, -60f);
        torso.cubicTo(29f, -60f, 47f, -43f, 44f, -15f);
        torso.cubicTo(44f, 12f, 27f, 27f, 0f, 27f);
        torso.cubicTo(-28f, 27f, -47f, 12f, -44f, -15f);
        torso.close();

        Path ears = new Path();
        ears.moveTo(-15f, -54f);
        ears.cubicTo(-20f, -75f, -26f, -90f, -40f, -91f);
        ears.cubicTo(-52f, -92f, -58f, -78f, -54f, -75f);
        ears.moveTo(15f, -54f);
        ears.cubicTo(20f, -75f, 26f, -90f, 40f, -91f);
        ears.cubicTo(52f, -92f, 58f, -78f, 54f, -75f);
        // Turn the open ear strokes into a fillable outline.
        Paint earPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        earPaint.setStyle(Paint.Style.STROKE);
        earPaint.setStrokeWidth(10f);
        earPaint.setStrokeCap(Paint.Cap.ROUND);
        earPaint.setStrokeJoin(Paint.Join.ROUND);
        Path earStroke = new Path();
        // getFillPath writes the outline of a 10-unit, round-capped stroke of the open curves into
        // earStroke, giving a closed area that both Region.setPath and fill drawing can use.
        earPaint.getFillPath(ears, earStroke);

        paths[PART_TORSO] = torso;
        paths[PART_HEAD] = nose;
        paths[PART_LEFT_EAR] = leftArm;
        paths[PART_RIGHT_EAR] = rightArm;
        paths[PART_LEFT_ARM] = head;
        paths[PART_RIGHT_ARM] = faceBase;
        paths[PART_LEFT_HAND] = chin;
        paths[PART_RIGHT_HAND] = earStroke;
        paths[PART_LEFT_LEG] = leftHand;
        paths[PART_RIGHT_LEG] = rightHand;
        return paths;
    }

    /**
     * Only four entries are filled. sign is -1 for the left parts and +1 for the right, reflecting
     * the same curve across x = 0; for the left ear the first curve runs from (-31, -3) to (-85,
     * -31).
     */
    private static Path[] createDetailPaths() {
        Path[] paths = new Path[PART_COUNT];
        int[] detailParts = {PART_LEFT_EAR, PART_RIGHT_EAR, PART_LEFT_LEG, PART_RIGHT_LEG};
        for (int part : detailParts) {
            Path path = new Path();
            float sign = part == PART_LEFT_EAR || part == PART_LEFT_LEG ? -1f : 1f;
            if (part == PART_LEFT_EAR || part == PART_RIGHT_EAR) {
                path.moveTo(sign * 31f, -3f);
                path.cubicTo(sign * 57f, -17f, sign * 70f, -27f, sign * 85f, -31f);
                path.moveTo(sign * 47f, 3f);
                path.cubicTo(sign * 62f, -3f, sign * 75f, -7f, sign * 83f, -10f);
            } else {
                path.moveTo(sign * 27f, 33f);
                path.cubicTo(sign * 48f, 35f, sign * 61f, 40f, sign * 72f, 49f);
            }
            paths[part] = path;
        }
        return paths;
    }

    /**
     * Copies the source before transforming, so the left-hand path keeps its original coordinates.
     */
    private static Path mirrorPath(Path source) {
        Path target = new Path(source);
        Matrix matrix = new Matrix();
        matrix.setScale(-1f, 1f);
        target.transform(matrix);
        return target;
    }

    /**
     * Draws a wider outline stroke first and the coloured stroke on top, leaving a 1.8-unit rim on
     * each side; with width 8 the outline stroke is 11.6 wide.
     */
    private static void drawStrokedPath(Canvas canvas, Paint paint, Path path, int color,
            float width) {
        SceneDrawer.setStrokePaint(paint, OUTLINE_COLOR, width + 3.6f);
        canvas.drawPath(path, paint);
        SceneDrawer.setStrokePaint(paint, color, width);
        canvas.drawPath(path, paint);
    }

    /**
     * Falls back to the default colour when the caller's array is too short; an array of length 8,
     * for example, takes the last two parts from DEFAULT_PARTS.
     */
    private static int partOrDefault(int[] parts, int index) {
        return index < parts.length ? parts[index] : DEFAULT_PARTS[index];
    }

}

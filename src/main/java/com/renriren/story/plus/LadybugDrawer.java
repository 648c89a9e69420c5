/*
 * Draws an animated ladybug onto a Canvas from vector parts that are read once from a JSON asset.
 * loadParts parses each part's command list into a Path with parsePath, sorts the parts back to
 * front and caches the list in a static field shared by every instance. drawLadybug paints the
 * parts in list order, each in a fixed color picked from its partType and outlined by
 * drawOutlinedPath, then paints the eyes by hand on top. One Paint serves every shape, so each
 * step sets the style it needs.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class LadybugDrawer
{
    /**
     * Read without locking on the fast path; volatile makes a list published inside the lock
     * visible to other threads.
     */
    private static volatile List<LadybugPart> cachedParts;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Context context;

    LadybugDrawer(Context context)
    {
        this.context = context.getApplicationContext();
    }

    void drawLadybug(Canvas canvas, float time)
    {
        canvas.save();
        // Part coordinates, eye positions and the fin pivot below all live in this scaled space.
        canvas.scale(0.15f, 0.15f);
        List<LadybugPart> parts = loadParts();

        for (LadybugPart part : parts) {
            int color;
            // Exact matches for HEAD and MOUTH are tested before the substring checks, so a type
            // that fits several rules takes the first one listed.
            if (part.partType.equals("HEAD")) {
                color = 0xFF343A49;
            } else if (part.partType.equals("MOUTH")) {
                color = 0xFFE6A2AC;
            } else if (part.partType.contains("EYE")) {
                // Eye parts from the asset are never painted; the loop after this one draws the
                // eyes instead.
                continue;
            } else if (part.partType.contains("LEG") || part.partType.contains("ANTENNA")) {
                color = 0xFF4C464A;
            } else if (part.partType.equals("FIN")) {
                color = 0xFFDB7375;
            } else if (part.partType.equals("SPOT")) {
                color = 0xFF583D45;
            } else {
                // Any other type, BODY included, picks its color by id: 2 and 20 each get their
                // own, every other id the default.
                color = part.id == 2 ? 0xFFCE625F : (part.id == 20 ? 0xFFFF9A8A : 0xFFEA7B72);
            }

            canvas.save();
            if (part.partType.equals("FIN")) {
                float sway = (float) Math.sin(time * 3.8) * 4.0f;
                // sin(time*3.8)*4 rocks the fin between -4 and +4 degrees about a fixed pivot; the
                // save/restore around it keeps the rotation off later parts.
                canvas.rotate(sway, -110, -100);
            }

            drawOutlinedPath(canvas, part.path, color, 0xFF704650);
            canvas.restore();
        }

        for (int side = 0; side < 2; side++) {
            float eyeX = side == 0 ? -249 : -141;
            float eyeY = side == 0 ? 43 : 49;

            // drawOutlinedPath leaves the shared paint in stroke style, so fill has to be set
            // again here.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFFF9F2);
            canvas.drawOval(eyeX - 21, eyeY - 24, eyeX + 21, eyeY + 24, paint);

            paint.setColor(0xFF342B40);
            // The pupil slides between eyeX-1 and eyeX+7, e.g. -250 to -242 for the left eye,
            // while the highlight stays put.
            float pupilX = eyeX + 3 + (float) Math.sin(time * 0.8) * 4;
            canvas.drawCircle(pupilX, eyeY + 2, 12, paint);

            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(eyeX - 3, eyeY - 6, 5, paint);
        }

        canvas.restore();
    }

    private List<LadybugPart> loadParts()
    {
        // The second null check inside the lock stops two threads that both missed the cache from
        // parsing the asset twice.
        List<LadybugPart> cached = cachedParts;
        if (cached != null) return cached;
        synchronized (LadybugDrawer.class) {
            if (cachedParts != null) return cachedParts;
            List<LadybugPart> parts = new ArrayList<>();
            try (InputStream in = context.getAssets().open("story/plus/treasures/story_ladybug.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int read;
                while ((read = in.read(buf)) != -1) {
                    out.write(buf, 0, read);
                }

                JSONObject data = new JSONObject(out.toString("UTF-8"));
                JSONArray arr = data.getJSONArray("parts");

                // Parts are collected back to front: legs, antennae and fin, then body and head, then the rest.
                for (int priority = 0; priority < 3; priority++) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        String type = obj.getString("partType");
                        // Priority 0 is any type containing LEG or ANTENNA or equal to FIN, 1 is
                        // BODY or HEAD, 2 is the rest; e.g. HEAD, FIN, SPOT in the file become
                        // FIN, HEAD, SPOT.
                        int p = (!type.contains("LEG") && !type.contains("ANTENNA") && !type.equals("FIN")) ? ((type.equals("BODY") || type.equals("HEAD")) ? 1 : 2) : 0;
                        if (p == priority) {
                            parts.add(new LadybugPart(parsePath(obj.getJSONArray("fillPath")), type, obj.getInt("id")));
                        }
                    }
                }
            } catch (Exception e) {
                // On failure the parts added so far are still cached below, so a broken asset
                // gives a partial or empty ladybug and is not read again.
                Log.w("StoryPlusLadybug", "Cannot load ladybug trajectory", e);
            }
            cachedParts = parts;
            return cachedParts;
        }
    }

    /**
     * Each command is an array of an op letter (M, L, C, Q or Z) followed by its coordinates;
     * unknown letters are skipped and a missing coordinate throws to loadParts.
     */
    private static Path parsePath(JSONArray commands) throws Exception
    {
        Path path = new Path();
        if (commands == null) return path;
        for (int j = 0; j < commands.length(); j++) {
            JSONArray cmd = commands.getJSONArray(j);
            String op = cmd.getString(0);
            if ("M".equals(op)) {
                path.moveTo((float) cmd.getDouble(1), (float) cmd.getDouble(2));
            } else if ("L".equals(op)) {
                path.lineTo((float) cmd.getDouble(1), (float) cmd.getDouble(2));
            } else if ("C".equals(op)) {
                path.cubicTo(
                        (float) cmd.getDouble(1), (float) cmd.getDouble(2),
                        (float) cmd.getDouble(3), (float) cmd.getDouble(4),
                        (float) cmd.getDouble(5), (float) cmd.getDouble(6));
            } else if ("Q".equals(op)) {
                path.quadTo(
                        (float) cmd.getDouble(1), (float) cmd.getDouble(2),
                        (float) cmd.getDouble(3), (float) cmd.getDouble(4));
            } else if ("Z".equals(op)) {
                path.close();
            }
        }
        return path;
    }

    private static final class LadybugPart
    {
        final Path path;
        final String partType;
        final int id;

        LadybugPart(Path path, String partType, int id)
        {
            this.path = path;
            this.partType = partType;
            this.id = id;
        }
    }

    /**
     * The stroke is drawn after the fill, so the 6-wide rounded outline sits over the fill edge.
     */
    private void drawOutlinedPath(Canvas canvas, Path path, int fillColor, int strokeColor)
    {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(strokeColor);
        canvas.drawPath(path, paint);
    }
}

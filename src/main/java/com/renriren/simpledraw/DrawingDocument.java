/*
 * In-memory model of a drawing: canvas size, background color and an ordered list of strokes, each
 * made of points with a force value. It converts to and from JSON through toJson and parse. parse
 * is defensive: it rejects canvas sides that are not in (0, 16384], reads at most 20000 strokes
 * and 150000 point entries per stroke, and clamps widths. It also drops far-out or non-finite
 * points and discards strokes left with no points.
 */
package com.renriren.simpledraw;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DrawingDocument {

    /**
     * TOOL_IDS and TOOL_NAMES are parallel arrays: toolName uses the index found here to read
     * TOOL_NAMES, so both must keep the same length and order.
     */
    public static final String[] TOOL_IDS = {
            "pen", "maobi", "shuicai", "glow", "glowhard", "xuxian",
            "bianse", "chalk", "yingmao", "knife", "fillcolor", "rainbow",
            "star", "heart", "bubble", "confetti"
    };

    public static final String[] TOOL_NAMES = {
            "彩笔", "毛笔", "水彩", "荧光", "亮光", "虚线",
            "变色", "粉笔", "羽毛", "刮刀", "填色", "彩虹",
            "星星", "爱心", "泡泡", "彩纸"
    };

    public static final int[] BACKGROUND_COLORS = {
            0xffff5b6e, 0xffffa62b, 0xffffd93d, 0xff4fd18b,
            0xff49a6ff, 0xff8a6dff, 0xffff69b4, 0xff35c9c2
    };

    /**
     * parse validates x and y but stores force as read.
     */
    public static class Point2 {
        public float x;
        public float y;
        public float force;

        public Point2(float x, float y, float force) {
            this.x = x;
            this.y = y;
            this.force = force;
        }

        JSONObject toJson() throws JSONException {
            JSONObject object = new JSONObject();
            object.put("x", x);
            object.put("y", y);
            object.put("force", force);
            return object;
        }
    }

    public static class Stroke {
        public String type = "pen";
        public int color = 0xffffffff;
        public float width = 4f;
        public boolean eraser;
        public int brushRevision = 1;
        public long seed;
        public final List<Point2> points = new ArrayList<>();

        /**
         * Deep copy: the points are new objects, so editing the copy's points leaves the original
         * untouched.
         */
        public Stroke copy() {
            Stroke copy = new Stroke();
            copy.type = type;
            copy.color = color;
            copy.width = width;
            copy.eraser = eraser;
            copy.seed = seed;
            copy.brushRevision = brushRevision;
            for (Point2 p : points) {
                copy.points.add(new Point2(p.x, p.y, p.force));
            }
            return copy;
        }

        JSONObject toJson() throws JSONException {
            JSONObject object = new JSONObject();
            object.put("type", type);
            // Stored unsigned, like the document background, so opaque colors come out
            // non-negative.
            object.put("color", color & 0xffffffffL);
            object.put("width", width);
            object.put("eraser", eraser);
            object.put("seed", seed);
            object.put("brushRevision", brushRevision);
            JSONArray array = new JSONArray();
            for (Point2 p : points) array.put(p.toJson());
            object.put("points", array);
            return object;
        }
    }

    public int version = 1;
    public float canvasWidth;
    public float canvasHeight;
    public int backgroundColor = 0xff000000;
    public final List<Stroke> strokes = new ArrayList<>();

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("version", version);
        object.put("canvasWidth", canvasWidth);
        object.put("canvasHeight", canvasHeight);
        object.put("backgroundColor", backgroundColor & 0xffffffffL);
        JSONArray array = new JSONArray();
        for (Stroke stroke : strokes) array.put(stroke.toJson());
        object.put("strokes", array);
        return object;
    }

    public static DrawingDocument parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        DrawingDocument document = new DrawingDocument();
        // A missing canvas size defaults to 0 and therefore fails the check below.
        document.version = object.optInt("version", 1);
        document.canvasWidth = (float) object.optDouble("canvasWidth", 0);
        document.canvasHeight = (float) object.optDouble("canvasHeight", 0);
        // The check is written in negated form so that NaN, for which every comparison is false,
        // is also rejected.
        if (!(document.canvasWidth > 0f && document.canvasHeight > 0f
                && document.canvasWidth <= 16384f && document.canvasHeight <= 16384f)) {
            throw new JSONException("Invalid document canvas size");
        }
        // The int default widens to the same negative long, so the cast yields 0xff000000 whether
        // the key is missing or stored unsigned.
        document.backgroundColor = (int) object.optLong("backgroundColor", 0xff000000);
        JSONArray array = object.optJSONArray("strokes");
        if (array == null) return document;
        // Strokes past the first 20000 entries are ignored without an error.
        int strokeCount = Math.min(array.length(), 20000);
        for (int i = 0; i < strokeCount; i++) {
            JSONObject item = array.optJSONObject(i);
            // Non-object entries are skipped, but the index still advances, so the default seed of
            // i + 1 reflects the entry's position in the raw array.
            if (item == null) continue;
            Stroke stroke = new Stroke();
            stroke.type = item.optString("type", "pen");
            // The default -1L casts to 0xffffffff, opaque white, which matches Stroke's field
            // default.
            stroke.color = (int) item.optLong("color", -1L);
            // Widths are clamped to [1, 240]; for example, 500 becomes 240 and 0.2 becomes 1.
            stroke.width = (float) Math.max(1, Math.min(240, item.optDouble("width", 4)));
            stroke.eraser = item.optBoolean("eraser", false);
            stroke.seed = item.optLong("seed", i + 1L);
            stroke.brushRevision = item.optInt("brushRevision", 1);
            JSONArray points = item.optJSONArray("points");
            if (points == null) continue;
            // The 150000 cap counts raw entries, including the ones skipped below.
            for (int j = 0; j < points.length() && j < 150000; j++) {
                JSONObject point = points.optJSONObject(j);
                if (point == null) continue;
                float x = (float) point.optDouble("x", 0);
                float y = (float) point.optDouble("y", 0);
                float force = (float) point.optDouble("force", 0);
                // Doubles too large for a float become Infinity when cast (for example 1e40), so
                // isFinite catches them along with NaN. The 65536 bound then rejects any remaining
                // far-out coordinates.
                if (!(Float.isFinite(x) && Float.isFinite(y)
                        && Math.abs(x) < 65536f && Math.abs(y) < 65536f)) {
                    continue;
                }
                stroke.points.add(new Point2(x, y, force));
            }
            // A stroke with no valid points is dropped, so every loaded stroke has at least one
            // point.
            if (!stroke.points.isEmpty()) document.strokes.add(stroke);
        }
        return document;
    }

    /**
     * An unknown or null id falls back to the same name as TOOL_NAMES[0].
     */
    public static String toolName(String id) {
        for (int i = 0; i < TOOL_IDS.length; i++) {
            if (TOOL_IDS[i].equals(id)) return TOOL_NAMES[i];
        }
        return "彩笔";
    }
}

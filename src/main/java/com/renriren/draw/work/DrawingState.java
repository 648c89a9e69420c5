/*
 * Holds one drawing's progress: the set of completed step ids and the strokes drawn for each step,
 * each stroke a color, a width and its own copy of the points. Strokes are grouped by step id in
 * insertion order. Undo pops the newest stroke of a step, and the mutators that change content
 * refresh updatedAt. toJson and fromJson round-trip the whole state, flattening strokes into one
 * array and regrouping them by step id on load; DrawingStore persists that JSON and StrokeSampler
 * builds states from template geometry.
 */
package com.renriren.draw.work;

import android.graphics.PointF;

import com.renriren.draw.base.DrawTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serializable drawing progress for one drawing, including step completion and stroke samples.
 */
public final class DrawingState {

    /**
     * Immutable once built: the points are deep-copied and wrapped read-only, so later changes to
     * the caller's list or PointF objects do not reach the stroke.
     */
    public static final class Stroke {

        private final int stepId;
        private final int color;
        private final float strokeWidthDp;
        private final List<PointF> points;

        public Stroke(int stepId, int color, float strokeWidthDp, List<PointF> points) {
            this.stepId = stepId;
            this.color = color;
            this.strokeWidthDp = strokeWidthDp;
            List<PointF> copy = new ArrayList<PointF>();
            // A null points list yields an empty stroke, which addStroke then rejects for having
            // fewer than two points.
            if (points != null) {
                for (PointF p : points) {
                    copy.add(new PointF(p.x, p.y));
                }
            }
            this.points = Collections.unmodifiableList(copy);
        }

        /**
         * Missing fields fall back to step 0, a fixed default color and width 5.5; each point must
         * be an [x, y] array, and a non-array entry makes getJSONArray throw, failing the whole
         * state load.
         */
        static Stroke fromJson(JSONObject o) throws Exception {
            int stepId = o.optInt("stepId", 0);
            int color = o.optInt("color", 0xFF263238);
            float width = (float) o.optDouble("strokeWidthDp", 5.5);
            List<PointF> pts = new ArrayList<PointF>();
            JSONArray arr = o.optJSONArray("points");
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONArray pt = arr.getJSONArray(i);
                    // A missing coordinate comes back from optDouble as NaN rather than 0.
                    pts.add(new PointF((float) pt.optDouble(0), (float) pt.optDouble(1)));
                }
            }
            return new Stroke(stepId, color, width, pts);
        }

        public int getColor() {
            return color;
        }

        public List<PointF> getPoints() {
            return points;
        }

        public int getStepId() {
            return stepId;
        }

        public float getStrokeWidthDp() {
            return strokeWidthDp;
        }

        /**
         * Writes points as nested [x, y] arrays, the shape fromJson reads back.
         */
        JSONObject toJson() throws Exception {
            JSONObject o = new JSONObject();
            o.put("stepId", stepId);
            o.put("color", color);
            o.put("strokeWidthDp", strokeWidthDp);
            JSONArray arr = new JSONArray();
            for (PointF p : points) {
                JSONArray pt = new JSONArray();
                pt.put(p.x);
                pt.put(p.y);
                arr.put(pt);
            }
            o.put("points", arr);
            return o;
        }
    }

    private final String drawingKey;
    private final int templateVersion;
    /**
     * Insertion-ordered and duplicate-free, so toJson lists completed ids in the order steps were
     * first marked.
     */
    private final Set<Integer> completedStepIds = new LinkedHashSet<Integer>();
    /**
     * Keyed by step id in the order of each step's first stroke; each list runs oldest to newest,
     * and undoStroke drops a list once it is empty.
     */
    private final Map<Integer, List<Stroke>> strokesByStep = new LinkedHashMap<Integer, List<Stroke>>();

    private long createdAt;
    private long updatedAt;

    public DrawingState(String drawingKey, int templateVersion) {
        // A null key becomes empty, and a version below 1 is raised to 1, so 0 or -3 both store 1.
        this.drawingKey = drawingKey == null ? "" : drawingKey;
        this.templateVersion = Math.max(1, templateVersion);
        this.createdAt = System.currentTimeMillis();
        this.updatedAt = createdAt;
    }

    public static DrawingState fromJson(JSONObject o) throws Exception {
        DrawingState state = new DrawingState(
                o.optString("drawingKey", ""),
                o.optInt("templateVersion", 1));
        // Overwrites the constructor's timestamps; a missing updatedAt falls back to the loaded
        // createdAt, and a missing createdAt to the current time.
        state.createdAt = o.optLong("createdAt", System.currentTimeMillis());
        state.updatedAt = o.optLong("updatedAt", state.createdAt);
        JSONArray completed = o.optJSONArray("completedStepIds");
        if (completed != null) {
            for (int i = 0; i < completed.length(); i++) {
                state.completedStepIds.add(completed.optInt(i));
            }
        }
        JSONArray strokes = o.optJSONArray("strokes");
        if (strokes != null) {
            for (int i = 0; i < strokes.length(); i++) {
                JSONObject so = strokes.optJSONObject(i);
                if (so == null) {
                    continue;
                }
                Stroke s = Stroke.fromJson(so);
                // Strokes with fewer than two points are dropped on load, the same rule addStroke
                // applies, so a loaded state holds no single-point stroke.
                if (s != null && s.getPoints().size() >= 2) {
                    List<Stroke> list = state.strokesByStep.get(s.getStepId());
                    if (list == null) {
                        list = new ArrayList<Stroke>();
                        state.strokesByStep.put(s.getStepId(), list);
                    }
                    list.add(s);
                }
            }
        }
        return state;
    }

    /**
     * updatedAt is what DrawingStore.latestDrawingKey compares to pick the most recently edited
     * drawing.
     */
    private void touch() {
        updatedAt = System.currentTimeMillis();
    }

    public void addStroke(Stroke stroke) {
        // A rejected stroke leaves updatedAt unchanged.
        if (stroke == null || stroke.getPoints().size() < 2) {
            return;
        }
        List<Stroke> list = strokesByStep.get(stroke.getStepId());
        if (list == null) {
            list = new ArrayList<Stroke>();
            strokesByStep.put(stroke.getStepId(), list);
        }
        list.add(stroke);
        touch();
    }

    public String getDrawingKey() {
        return drawingKey;
    }

    public int getTemplateVersion() {
        return templateVersion;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public boolean isStepCompleted(int stepId) {
        return completedStepIds.contains(stepId);
    }

    public void markStepCompleted(int stepId) {
        // Touches the timestamp even when the id was already completed.
        completedStepIds.add(stepId);
        touch();
    }

    public void markStepIncomplete(int stepId) {
        completedStepIds.remove(stepId);
    }

    /**
     * Returns an empty list for a step with no strokes, and otherwise a read-only view of the
     * internal list, so it reflects later adds and undos.
     */
    public List<Stroke> strokesForStep(int stepId) {
        List<Stroke> list = strokesByStep.get(stepId);
        if (list == null) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(list);
    }

    public int strokePointCount(int stepId) {
        int n = 0;
        for (Stroke s : strokesForStep(stepId)) {
            n += s.getPoints().size();
        }
        return n;
    }

    /**
     * Removes the step's newest stroke and reports whether anything was removed; with nothing to
     * undo it returns false without touching the timestamp.
     */
    public boolean undoStroke(int stepId) {
        List<Stroke> list = strokesByStep.get(stepId);
        if (list == null || list.isEmpty()) {
            return false;
        }
        list.remove(list.size() - 1);
        // Drops the emptied list so strokesByStep keeps keys only for steps that still have
        // strokes.
        if (list.isEmpty()) {
            strokesByStep.remove(stepId);
        }
        touch();
        return true;
    }

    /**
     * Returns a position in template order, not a step id: with step ids 10, 20, 30 and only 10
     * completed the result is 1, with all completed it is getStepCount(), and a null template
     * gives 0.
     */
    public int firstIncompleteIndex(DrawTemplate template) {
        if (template == null) {
            return 0;
        }
        for (int i = 0; i < template.getStepCount(); i++) {
            if (!isStepCompleted(template.getStepAt(i).getStepId())) {
                return i;
            }
        }
        return template.getStepCount();
    }

    public boolean isComplete(DrawTemplate template) {
        // A template with zero steps counts as complete, since firstIncompleteIndex then returns
        // 0, which equals the step count.
        return template != null && firstIncompleteIndex(template) >= template.getStepCount();
    }

    public JSONObject toJson() throws Exception {
        JSONObject o = new JSONObject();
        o.put("drawingKey", drawingKey);
        o.put("templateVersion", templateVersion);
        o.put("createdAt", createdAt);
        o.put("updatedAt", updatedAt);
        JSONArray completed = new JSONArray();
        for (int id : completedStepIds) {
            completed.put(id);
        }
        o.put("completedStepIds", completed);
        JSONArray strokes = new JSONArray();
        // Strokes are flattened across steps in map order; each carries its stepId so fromJson can
        // regroup them.
        for (List<Stroke> list : strokesByStep.values()) {
            for (Stroke s : list) {
                strokes.put(s.toJson());
            }
        }
        o.put("strokes", strokes);
        return o;
    }

    /**
     * Read-only at the map level; the per-step lists inside are the internal lists themselves.
     */
    public Map<Integer, List<Stroke>> getStrokesByStep() {
        return Collections.unmodifiableMap(strokesByStep);
    }

    public Set<Integer> getCompletedStepIds() {
        return Collections.unmodifiableSet(completedStepIds);
    }
}

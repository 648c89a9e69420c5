/*
 * Holds one tappable learning region of a drawing: its geometry (bounds, an optional polygon
 * outline, an anchor and an area), how its bubble looks and how long it stays up, and the speech
 * cues to play. The constructor cleans its input first. It turns null strings into trimmed empty
 * ones, copies the points, derives bounds from the outline when none are usable, computes the
 * area, clamps the duration and drops cues with no text. It then calls validate, so a region that
 * exists has already passed those checks. At run time, buildPath draws the shape and containsPoint
 * hit-tests a tap.
 */
package com.renriren.draw.learning;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一个可点击的认知区域。
 */
public final class LearningRegion {

    /**
     * One spoken phrase with its own language, repeat count, pause and voice settings, read by
     * SpeechPlayer through the getters.
     */
    public static final class SpeechCue {
        private final String text;
        private final String lang;
        private final int repeat;
        private final long pauseMs;
        private final float rate;
        private final float pitch;

        /**
         * Every number is clamped, so callers need no range checks. For example, repeat 0 becomes
         * 1 and repeat 15 becomes 10, pauseMs 5000 becomes 3000, rate 3.0 becomes 2.0 and pitch
         * 0.1 becomes 0.5. A null or blank language becomes "en-US". Null text becomes empty, and
         * filterCues later drops such cues.
         */
        public SpeechCue(String text, String lang, int repeat, long pauseMs, float rate, float pitch) {
            String safeLang = trimOrEmpty(lang);
            this.text = trimOrEmpty(text);
            this.lang = safeLang.isEmpty() ? "en-US" : safeLang;
            this.repeat = Math.max(1, Math.min(10, repeat));
            this.pauseMs = Math.max(0L, Math.min(3000L, pauseMs));
            this.rate = clamp(rate, 0.4f, 2.0f);
            this.pitch = clamp(pitch, 0.5f, 2.0f);
        }

        public String getText() {
            return text;
        }

        public String getLang() {
            return lang;
        }

        public int getRepeat() {
            return repeat;
        }

        public long getPauseMs() {
            return pauseMs;
        }

        public float getPitch() {
            return pitch;
        }

        public float getRate() {
            return rate;
        }
    }

    private final String regionId;
    private final boolean enabled;
    private final String partId;
    private final int layer;
    private final RectF bounds;
    private final List<PointF> outline;
    private final PointF anchor;
    private final float area;

    private final String displayText;
    private final String description;
    private final String caption;
    private final String voice;
    private final List<SpeechCue> cues;

    private final long durationMs;

    private final float bubbleOffsetX;
    private final float bubbleOffsetY;

    private final int textColor;
    private final int bubbleColor;
    private final int borderColor;

    /**
     * Same as the full constructor, but caption and voice are passed as empty strings.
     */
    public LearningRegion(
            String regionId,
            boolean enabled,
            String partId,
            int layer,
            RectF bounds,
            List<PointF> outline,
            PointF anchor,
            String displayText,
            long durationMs,
            float bubbleOffsetX,
            float bubbleOffsetY,
            int textColor,
            int bubbleColor,
            int borderColor,
            String description,
            List<SpeechCue> cues
    ) {
        this(
                regionId,
                enabled,
                partId,
                layer,
                bounds,
                outline,
                anchor,
                displayText,
                durationMs,
                bubbleOffsetX,
                bubbleOffsetY,
                textColor,
                bubbleColor,
                borderColor,
                description,
                "",
                "",
                cues
        );
    }

    /**
     * The order of steps matters. The outline is copied first because normalizedBounds may build
     * the bounds from that copy. Area and the default anchor both read the final bounds. validate
     * runs last, when every field it checks has been set.
     */
    public LearningRegion(
            String regionId,
            boolean enabled,
            String partId,
            int layer,
            RectF bounds,
            List<PointF> outline,
            PointF anchor,
            String displayText,
            long durationMs,
            float bubbleOffsetX,
            float bubbleOffsetY,
            int textColor,
            int bubbleColor,
            int borderColor,
            String description,
            String caption,
            String voice,
            List<SpeechCue> cues
    ) {
        this.regionId = trimOrEmpty(regionId);
        this.enabled = enabled;
        this.partId = trimOrEmpty(partId);
        this.layer = layer;
        this.description = trimOrEmpty(description);
        this.caption = trimOrEmpty(caption);
        this.voice = trimOrEmpty(voice);

        this.outline = copyPoints(outline);

        this.bounds = normalizedBounds(bounds, this.outline);
        float outlineArea = polygonArea(this.outline);
        float boundsArea = Math.max(0f, this.bounds.width() * this.bounds.height());
        // The polygon area is used when the outline gives more than 0.0001, otherwise the bounds
        // rectangle. For example, a two-point outline yields 0, so bounds of 40 by 30 give 1200.
        // The outer max keeps the area positive even for degenerate input.
        this.area = Math.max(0.0001f, outlineArea > 0.0001f ? outlineArea : boundsArea);

        // With no anchor the centre of the bounds is used, so bounds (10,20,50,60) give (30,40). A
        // given anchor is copied, so later changes to the caller's PointF do not reach this
        // region.
        if (anchor == null) {
            this.anchor = new PointF(this.bounds.centerX(), this.bounds.centerY());
        } else {
            this.anchor = new PointF(anchor.x, anchor.y);
        }
        this.displayText = trimOrEmpty(displayText);
        // The duration is clamped to 500–10000 ms: 200 becomes 500 and 20000 becomes 10000.
        this.durationMs = Math.max(500L, Math.min(10000L, durationMs));
        // The bubble offsets are stored as given, with no range check.
        this.bubbleOffsetX = bubbleOffsetX;
        this.bubbleOffsetY = bubbleOffsetY;
        this.textColor = textColor;
        this.bubbleColor = bubbleColor;
        this.borderColor = borderColor;
        this.cues = filterCues(cues);
        validate();
    }

    private static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Throws IllegalArgumentException when the id is empty, when the bounds have no positive width
     * and height, or when there is no display text, no usable cue and no description. Caption and
     * voice alone do not count as content.
     */
    private void validate() {
        if (regionId.isEmpty()) {
            throw new IllegalArgumentException("learningRegion.regionId不能为空");
        }
        if (bounds.width() <= 0f || bounds.height() <= 0f) {
            throw new IllegalArgumentException("认知区域范围无效：" + regionId);
        }
        if (displayText.isEmpty() && cues.isEmpty() && description.isEmpty()) {
            throw new IllegalArgumentException("认知区域没有显示、语音或描写内容：" + regionId);
        }
    }

    /**
     * Bounds given with positive size are copied as they are. Otherwise they become the smallest
     * rectangle around the non-null outline points. A null or empty outline, or a single point,
     * leaves a zero-size rectangle, which validate then rejects.
     */
    private static RectF normalizedBounds(RectF bounds, List<PointF> outline) {
        if (bounds != null && bounds.width() > 0f && bounds.height() > 0f) {
            return new RectF(bounds);
        }
        RectF out = new RectF();
        if (outline == null) {
            return out;
        }
        boolean first = true;
        for (PointF point : outline) {
            if (point == null) {
                continue;
            }
            if (first) {
                out.set(point.x, point.y, point.x, point.y);
                first = false;
            } else {
                out.union(point.x, point.y);
            }
        }
        return out;
    }

    /**
     * Computes the area with the shoelace formula; the last point wraps to the first. Example: the
     * square (0,0),(2,0),(2,2),(0,2) gives terms 0+4+4+0=8, and half of that is 4. abs makes the
     * result the same for clockwise and counter-clockwise order.
     */
    private static float polygonArea(List<PointF> points) {
        if (points == null || points.size() < 3) {
            return 0f;
        }
        double sum = 0d;
        for (int i = 0; i < points.size(); i++) {
            PointF a = points.get(i);
            PointF b = points.get((i + 1) % points.size());
            sum += (double) (a.x * b.y - b.x * a.y);
        }
        return (float) Math.abs(sum * 0.5d);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Copies each non-null point, so the region never shares PointF objects with the caller. The
     * result is an unmodifiable list or the shared empty list.
     */
    private static List<PointF> copyPoints(List<PointF> points) {
        if (points == null || points.isEmpty()) {
            return Collections.emptyList();
        }
        List<PointF> out = new ArrayList<>(points.size());
        for (PointF p : points) {
            if (p != null) {
                out.add(new PointF(p.x, p.y));
            }
        }
        return out.isEmpty() ? Collections.<PointF>emptyList() : Collections.unmodifiableList(out);
    }

    /**
     * Keeps only non-null cues with text. Because of this, validate's cue check and SpeechPlayer
     * see only cues that can be spoken.
     */
    private static List<SpeechCue> filterCues(List<SpeechCue> cues) {
        if (cues == null || cues.isEmpty()) {
            return Collections.emptyList();
        }
        List<SpeechCue> out = new ArrayList<>(cues.size());
        for (SpeechCue cue : cues) {
            if (cue != null && !cue.getText().isEmpty()) {
                out.add(cue);
            }
        }
        return out.isEmpty() ? Collections.<SpeechCue>emptyList() : Collections.unmodifiableList(out);
    }

    // =========================================================
    // 运行时方法
    // =========================================================

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Resets the given Path and fills it with the outline as a closed polygon when there are at
     * least 3 points. Otherwise it uses a rounded rectangle over the bounds with a radius of 14%
     * of the shorter side; bounds of 100 by 50 give a radius of 7. A null path is ignored.
     */
    public void buildPath(Path path) {
        if (path == null) {
            return;
        }
        path.reset();
        if (outline.size() >= 3) {
            PointF first = outline.get(0);
            path.moveTo(first.x, first.y);
            for (int i = 1; i < outline.size(); i++) {
                PointF point = outline.get(i);
                path.lineTo(point.x, point.y);
            }
            path.close();
            return;
        }

        float r = Math.min(bounds.width(), bounds.height()) * 0.14f;
        path.addRoundRect(bounds, r, r, Path.Direction.CW);
    }

    /**
     * Any point outside the bounds is rejected first, even if the outline reaches beyond them.
     * With fewer than 3 outline points, the bounds alone decide.
     */
    public boolean containsPoint(float x, float y) {
        if (!bounds.contains(x, y)) {
            return false;
        }
        if (outline.size() < 3) {
            return true;
        }
        boolean inside = false;
        // Even-odd ray casting. Each outline edge that a ray from (x,y) toward +x crosses flips
        // inside, so an odd number of crossings means a hit.
        for (int i = 0, j = outline.size() - 1; i < outline.size(); j = i++) {
            PointF pi = outline.get(i);
            PointF pj = outline.get(j);
            // The division runs only when the y test holds. Then pi.y and pj.y lie on opposite
            // sides of y, so the divisor is never zero.
            boolean intersect = ((pi.y > y) != (pj.y > y))
                    && (x < (pj.x - pi.x) * (y - pi.y) / (pj.y - pi.y) + pi.x);
            if (intersect) {
                inside = !inside;
            }
        }
        return inside;
    }

    // =========================================================
    // 属性读取
    // =========================================================

    public PointF getAnchor() {
        // The anchor and the bounds are handed out as copies, so callers cannot change this
        // region's geometry.
        return new PointF(anchor.x, anchor.y);
    }

    public int getBubbleColor() {
        return bubbleColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public RectF getBounds() {
        return new RectF(bounds);
    }

    public String getCaption() {
        return caption;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public float getBubbleOffsetX() {
        return bubbleOffsetX;
    }

    public float getBubbleOffsetY() {
        return bubbleOffsetY;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getVoice() {
        return voice;
    }

    public float getArea() {
        return area;
    }

    public String getPartId() {
        return partId;
    }

    public int getLayer() {
        return layer;
    }

    public String getRegionId() {
        return regionId;
    }

    /**
     * The returned list is either unmodifiable or the shared empty list; it holds only cues with
     * text.
     */
    public List<SpeechCue> getCues() {
        return cues;
    }

    public String getDescription() {
        return description;
    }

    public boolean hasDescription() {
        return !description.isEmpty();
    }

    public int getTextColor() {
        return textColor;
    }
}

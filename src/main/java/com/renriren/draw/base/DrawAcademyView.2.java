package com.renriren.draw.base;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

import com.renriren.draw.animation.AnimationManager;
import com.renriren.draw.animation.ArcState;
import com.renriren.draw.animation.BurstRenderer;
import com.renriren.draw.animation.BurstState;
import com.renriren.draw.animation.DirectionalWaveState;
import com.renriren.draw.animation.DrawGlobalAnimator;
import com.renriren.draw.animation.DrawPartEmitterState;
import com.renriren.draw.animation.DrawTransform;
import com.renriren.draw.expression.DrawExpressionController;
import com.renriren.draw.expression.ExpressionShaderCache;
import com.renriren.draw.learning.LearningRegion;
import com.renriren.draw.learning.SpeechPlayer;
import com.renriren.draw.stage.DrawStagePhase;
import com.renriren.draw.voicebase.StudySoundPlayer;
import com.renriren.draw.work.DrawingState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * 绘画学习基础画布。
 */
public class DrawAcademyView extends View {

    private static final class Caption {
        private final String label;
        private String chineseText;
        private String englishText;

        private Caption(String label, String chineseText, String englishText) {
            // Null becomes an empty string and all text is trimmed, so hasText never needs a null
            // check.
            this.label = label == null ? "" : label.trim();
            this.chineseText = chineseText == null ? "" : chineseText.trim();
            this.englishText = englishText == null ? "" : englishText.trim();
        }

        private boolean hasText() {
            return !chineseText.isEmpty() || !englishText.isEmpty();
        }
    }

    private static final class Anchor {
        final Matrix matrix = new Matrix();
        final RectF bounds = new RectF();
        final RectF hitRect = new RectF();
        final float baseScale;
        float centerX;
        float centerY;

        Anchor(float baseScale, float centerX, float centerY) {
            this.baseScale = baseScale;
            this.centerX = centerX;
            this.centerY = centerY;
        }
    }

    private static final class NearestHit {
        /**
         * An index of -1 means no point was found. The distance then stays at Float.MAX_VALUE.
         */
        private int strokeIndex = -1;
        private int pointIndex = -1;
        private float distance = Float.MAX_VALUE;

        /**
         * For example, pointIndex 5 with 11 samples gives 0.5. With no hit, or fewer than two
         * samples, the result is 0.
         */
        private float getFraction(int samples) {
            if (pointIndex < 0 || samples <= 1) {
                return 0f;
            }
            return pointIndex / (float) (samples - 1);
        }
    }

    private static final String TABLE = "draw_academy_tool_settings";
    private static final String BRUSH_COLOR_KEY = "brush_color";
    private static final String RANDOM_COLOR_MODE_KEY = "random_color_mode";
    private static final float BASE_SIZE_DP = 3.5f;
    private static final int COLOR_RANDOM_ID = -100;
    public static final int BRUSH_ROUND = 0;
    public static final int BRUSH_CRAYON = 1;
    public static final int BRUSH_RAINBOW = 2;

    private static final int[] PALETTE_COLORS = {
            0xFFFF3B30, 0xFFFF9500, 0xFFFFCC00, 0xFF34C759,
            0xFF32ADE6, 0xFFAF52DE, 0xFFFF5FA2, 0xFF8D6E63,
            0xFF212121, 0xFF9E9E9E, 0xFFFFFFFF, 0xFF26C6DA
    };
    /**
     * The palette's 12 colours plus two extra slots give 14.
     */
    private static final int COLOR_COUNT = PALETTE_COLORS.length + 2;
    private static final int TOOL_COUNT = 3;
    private static final long ENTRY_DELAY_MS = 430L;

    private final boolean isTablet;

    private State state = State.EMPTY;

    private DrawInstance profile;
    private StepListener listener;
    private DrawingState advanceStepCounter;
    private final DrawGlobalAnimator globalAnimator;
    private final DrawTransform animationUpdater;
    private final DrawExpressionController expressionController;
    private final BurstRenderer animationPlayer;
    private final AnimationManager animationController;
    private final StudySoundPlayer soundPlayer;
    private final SpeechPlayer learningTracker;
    private LearningRegion currentLesson;

    private final Map<String, String> labelCache = new HashMap<>();
    private final Random random = new Random();

    private float brushSize;
    private int brushColor;
    private int brushType;
    private int currentIndex;
    private int lastColorIndex;
    private int toolIndex;
    private int stepGeneration;
    private long lastStepTime;
    private int hintFrame;
    private int correctCount;
    private boolean hintActive;
    private boolean isLongPause;

    private final RectF drawingRect;
    private final List<ContourSamples> strokes;
    private final List<PointF> activePoints;
    private final Path erasePath;
    private final Path clipPath2;
    private final List<boolean[]> completedFlags;

    private float animatedFraction;
    private boolean dragging;
    private boolean pendingAdvance;
    private boolean completionActive;
    private boolean hasPendingFade;
    private boolean hasPendingPoints;

    private final RectF anchorBounds;
    private final Matrix glyphMatrix;
    private final Matrix startMatrix;
    private final Matrix targetMatrix;
    private final RectF exitButtonRect;
    private final Matrix tempMatrix;
    private final Matrix drawMatrix;
    private final Matrix inverseMatrix;
    private final Matrix contentMatrix;
    private float baseScale;
    private final RectF contentBounds;
    private float contentScale;
    private final List<Anchor> anchors;
    private Anchor activeTransform;
    private Anchor activeSplash;
    private final List<DrawPart> features;
    private final Map<String, ExpressionShaderCache> expressionParts;
    private final Map<String, ExpressionShaderCache> activeExpressions;
    private final Map<String, List<SmoothStroke>> partParticles;
    private final Map<String, BurstState> animationsByName;
    private final Map<String, DirectionalWaveState> easingStates;
    private final Map<String, DrawPartEmitterState> emitterStates;
    private final Map<String, Matrix> partMatrices;
    private final Map<String, Matrix> endMatrices;
    private final Map<String, Matrix> composedMatrices;
    private final Map<String, ArcState> fadeAnimations;
    private final Map<String, Matrix> offsetMatrices;
    private final Map<String, String> eyeMouthLabels;
    private final Set<String> expressionLabels;
    private boolean guideVisible;

    private boolean completedNotified;

    private ValueAnimator animator;

    public enum State { EMPTY, INTRO, DRAWING, COMPLETED, SHOWCASE }

    private void clearLabelCaches() {
        activeExpressions.clear();
        eyeMouthLabels.clear();
    }

    /**
     * activeExpressions and eyeMouthLabels are left alone here; clearLabelCaches clears those.
     */
    private void clearAllState() {
        anchors.clear();
        activeTransform = null;
        activeSplash = null;
        partParticles.clear();
        animationsByName.clear();
        easingStates.clear();
        emitterStates.clear();
        partMatrices.clear();
        endMatrices.clear();
        composedMatrices.clear();
        fadeAnimations.clear();
        offsetMatrices.clear();
        labelCache.clear();
        expressionParts.clear();
        features.clear();
        expressionLabels.clear();
        guideVisible = false;
        contentBounds.setEmpty();
        expressionController.setDefaultStates(false, false);
    }

    private void resetDrawing() {
        // Bumping the generation marks every earlier step as stale.
        stepGeneration++;
        pendingAdvance = false;
        currentLesson = null;
        activeSplash = null;
        lastStepTime = 0L;
        exitButtonRect.setEmpty();
        learningTracker.cancel();
    }

    private void startLesson(LearningRegion lesson, int expectedStepIndex) {
        if (!isShowcaseFor(lesson, expectedStepIndex)) {
            return;
        }
        pendingAdvance = false;
        long now = SystemClock.uptimeMillis();
        // The duration is floored at 1 ms so a zero or negative value cannot stall the timing
        // check.
        long durationMs = Math.max(1L, lesson.getDurationMs());
        // If a whole cycle has already passed, lastStepTime is moved back so that only min(480,
        // duration) ms of the cycle remain. For a 2000 ms duration it becomes now - 1520. For 300
        // ms it becomes now, leaving the full cycle.
        if (Math.max(0L, now - lastStepTime) >= durationMs) {
            lastStepTime = now - Math.max(0L, durationMs - Math.min(480L, durationMs));
        }
        postInvalidateOnAnimation();
        // The next showcase is never scheduled sooner than 2500 ms.
        scheduleShowcase(Math.max(2500L, getStepDelayMs()));
    }

    private void advanceRepeat(int repeatTotal) {
        if (repeatTotal <= 0) {
            return;
        }
        hintFrame++;
        // After repeatTotal repeats, the counter wraps to 0 and the longer 2500 ms pause is used.
        // A repeatTotal of 0 or less does nothing.
        if (hintFrame >= repeatTotal) {
            hintFrame = 0;
            isLongPause = true;
            scheduleShowcase(2500L);
        } else {
            isLongPause = false;
            scheduleShowcase(1500L);
        }
    }

    private long getStepDelayMs() {
        // The 100 ms delay only applies before any hint and before any correct answer.
        if (hintActive || correctCount > 0) {
            return hintActive ? (isLongPause ? 2500L : 1500L) : 1500L;
        }
        return 100L;
    }

    private void onProgressChanged(ValueAnimator animation) {
        animatedFraction = (Float) animation.getAnimatedValue();
        updateWobble(animatedFraction);
        // Feedback fires once, when the fraction first reaches 0.35. The dragging flag is not
        // cleared here.
        if (!dragging && animatedFraction >= 0.35f) {
            dragging = true;
            vibrateFeedback();
        }
        postInvalidateOnAnimation();
    }

    private void finishStroke() {
        DrawStep findById = getCurrentStep();
        if (findById == null) {
            clearActiveStroke();
            return;
        }
        if (activePoints.size() < 2) {
            clearActiveStroke();
            invalidate();
            return;
        }
        // Strokes shorter than the 3.5 dp base size are dropped. The threshold is divided by
        // contentScale, so at contentScale 2 a stroke only has to be half as long in these units.
        // The 0.0001 floor avoids dividing by zero.
        if (polylineLength(activePoints) < scaleDp(BASE_SIZE_DP) / Math.max(0.0001f, contentScale)) {
            clearActiveStroke();
            invalidate();
            return;
        }
        // The points are copied before clearActiveStroke empties activePoints. The stored stroke
        // must not share that list.
        List<PointF> list = copyPoints(activePoints);
        float val = displaySize(brushSize, brushType);
        advanceStepCounter.addStroke(new DrawingState.Stroke(findById.getStepId(), brushColor, val, list));
        // This has to run before clearActiveStroke, which empties completedFlags.
        mergeCompletedFlags();
        clearActiveStroke();
        syncDrawingState();
        if (isStepComplete(findById)) {
            advanceStepCounter.markStepCompleted(findById.getStepId());
            syncDrawingState();
            performLightHaptic();
            advanceStep();
        } else {
            performLightHaptic();
            notifyProgressChanged(true);
        }
        invalidate();
    }

    private List<Caption> buildLabelList() {
        DrawInstance instance = profile;
        if (instance == null || instance.getTemplate() == null) {
            return Collections.emptyList();
        }
        List<LearningRegion> regions = profile.getTemplate().getRegions();
        if (regions == null || regions.isEmpty()) {
            return Collections.emptyList();
        }
        // Regions are grouped by trimmed description in first-seen order. For each language, the
        // first non-empty title wins. Groups with neither text are dropped.
        Map<String, Caption> labels = new LinkedHashMap<>();
        for (LearningRegion lesson : regions) {
            // Disabled regions, regions without a description, and blank descriptions are skipped.
            if (lesson != null && lesson.isEnabled() && lesson.hasDescription()) {
                String caption = trimLabel(lesson.getDescription());
                if (caption.isEmpty()) {
                    continue;
                }
                String chinese = trimLabel(getChineseTitle(lesson));
                String english = trimLabel(getEnglishTitle(lesson));
                Caption row = labels.get(caption);
                if (row == null) {
                    labels.put(caption, new Caption(caption, chinese, english));
                    continue;
                }
                if (row.chineseText.isEmpty() && !chinese.isEmpty()) {
                    row.chineseText = chinese;
                }
                if (row.englishText.isEmpty() && !english.isEmpty()) {
                    row.englishText = english;
                }
            }
        }
        if (labels.isEmpty()) {
            return Collections.emptyList();
        }
        ArrayList<Caption> captions = new ArrayList<>(labels.size());
        for (Caption caption : labels.values()) {
            if (caption != null && caption.hasText()) {
                captions.add(caption);
            }
        }
        return captions.isEmpty() ? Collections.emptyList() : captions;
    }

    private String getChineseTitle(LearningRegion lesson) {
        if (lesson == null) {
            return "";
        }
        for (LearningRegion.SpeechCue cue : lesson.getCues()) {
            // Locale.US keeps the lowercasing independent of the device locale. The first cue
            // tagged zh with non-empty text wins, otherwise the caption is used.
            if (cue == null || !trimLabel(cue.getLang()).toLowerCase(Locale.US).startsWith("zh")) {
                continue;
            }
            String text = trimLabel(cue.getText());
            if (!text.isEmpty()) {
                return text;
            }
        }
        String caption = trimLabel(lesson.getCaption());
        if (!caption.isEmpty()) {
            return caption;
        }
        return "";
    }

    private String getEnglishTitle(LearningRegion lesson) {
        if (lesson == null) {
            return "";
        }
        for (LearningRegion.SpeechCue cue : lesson.getCues()) {
            // The first cue tagged en with non-empty text wins, otherwise the voice text is used.
            if (cue == null || !trimLabel(cue.getLang()).toLowerCase(Locale.US).startsWith("en")) {
                continue;
            }
            String text = trimLabel(cue.getText());
            if (!text.isEmpty()) {
                return text;
            }
        }
        String voice = trimLabel(lesson.getVoice());
        if (!voice.isEmpty()) {
            return voice;
        }
        return "";
    }

    // Prefers the lesson's voice text, then the preferred text, then the fallback.
    private String resolveVoiceText(LearningRegion lesson, String fallback, String preferred) {
        if (lesson != null) {
            String voice = trimLabel(lesson.getVoice());
            if (!voice.isEmpty()) {
                return voice;
            }
        }
        String text = trimLabel(preferred);
        if (!text.isEmpty()) {
            return text;
        }
        return trimLabel(fallback);
    }

    private int getLabelColor(LearningRegion lesson) {
        if (lesson == null) {
            return 0xFF66BB6A;
        }
        int rowColor = lesson.getColumnIndex();
        float[] hsv = new float[3];
        // The value from getColumnIndex is read as a colour.
        Color.colorToHSV(rowColor, hsv);
        // A nearly grey colour, with saturation under 0.08, is replaced by the getRowIndex value,
        // but only when that value's alpha is above 8.
        if (hsv[1] < 0.08f) {
            int colorId = lesson.getRowIndex();
            if (Color.alpha(colorId) > 8) {
                Color.colorToHSV(colorId, hsv);
            }
        }
        // Saturation and brightness are raised to floors of 0.56 and 0.88, and the result is
        // always opaque.
        hsv[1] = Math.max(hsv[1], 0.56f);
        hsv[2] = Math.max(hsv[2], 0.88f);
        return Color.HSVToColor(0xFF, hsv);
    }

    // Near-white colours would vanish on the canvas, so they are swapped for an indigo tone.
    private int avoidNearWhite(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Only colours with all three channels at 242 or above are swapped. The alpha is kept.
        return red >= 242 && green >= 242 && blue >= 242 ? Color.argb(Color.alpha(color), 92, 107, 192) : color;
    }

    private int lightenColor(int color, float amount) {
        float fraction = clampFraction(amount);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Each channel moves toward 255 by the clamped fraction: 100 at 0.5 becomes 178. Color.rgb
        // makes the result opaque.
        return Color.rgb(Math.round(red + (255 - red) * fraction), Math.round(green + (255 - green) * fraction),
                Math.round(blue + (255 - blue) * fraction));
    }

    private int darkenColor(int color, float amount) {
        float fraction = clampFraction(amount);
        float red = Color.red(color);
        float keep = 1f - fraction;
        // Each channel is scaled toward 0: 200 at 0.25 becomes 150. The result is opaque.
        return Color.rgb(Math.round(red * keep), Math.round(Color.green(color) * keep),
                Math.round(Color.blue(color) * keep));
    }

    private int applyAlpha(int color, float alpha) {
        // The alpha is replaced, not multiplied: 0.5 gives 128.
        return Color.argb(Math.round(clamp(alpha, 0f, 1f) * 255f), Color.red(color), Color.green(color),
                Color.blue(color));
    }

    private NearestHit findNearestPoint(float viewX, float viewY) {
        NearestHit result = new NearestHit();
        for (int s = 0; s < strokes.size(); s++) {
            ContourSamples stroke = strokes.get(s);
            for (int p = 0; p < stroke.points.size(); p++) {
                PointF point = stroke.points.get(p);
                float dx = viewX - point.x;
                float dy = viewY - point.y;
                float sq = dx * dx + dy * dy;
                // Squared distances are compared so the square root is only taken on an
                // improvement. On the first point, Float.MAX_VALUE squared overflows to infinity,
                // so any finite distance wins. On a tie the earlier point is kept.
                if (sq >= result.distance * result.distance) {
                    continue;
                }
                result.distance = (float) Math.sqrt(sq);
                result.strokeIndex = s;
                result.pointIndex = p;
            }
        }
        return result;
    }

    private NearestHit findNearestPointInStroke(int strokeIndex, float viewX, float viewY) {
        NearestHit result = new NearestHit();
        // An out-of-range index returns an empty hit with both indexes at -1.
        if (strokeIndex < 0 || strokeIndex >= strokes.size()) {
            return result;
        }
        ContourSamples stroke = strokes.get(strokeIndex);
        for (int p = 0; p < stroke.points.size(); p++) {
            PointF point = stroke.points.get(p);
            float dx = viewX - point.x;
            float dy = viewY - point.y;
            float dist = (float) Math.sqrt(dx * dx + dy * dy);
            if (dist < result.distance) {
                result.distance = dist;
                result.strokeIndex = strokeIndex;
                result.pointIndex = p;
            }
        }
        return result;
    }

    private int findLastStrokeIndex(int skipStep) {
        if (profile == null || profile.getTemplate() == null || advanceStepCounter == null) {
            return -1;
        }
        // The search starts at skipStep itself, clamped to the last step, and walks backward. It
        // returns -1 when no earlier step has strokes.
        int last = Math.min(skipStep, profile.getTemplate().getStepCount() - 1);
        for (int i = last; i >= 0; i--) {
            DrawStep step = profile.getTemplate().getStep(i);
            if (step != null && countStrokesForStep(step.getStepId()) > 0) {
                return i;
            }
        }
        return -1;
    }

    static float limitScale(float scale, float maxScale, float divisor) {
        // The scale is capped at maxScale / divisor. A divisor below 1 counts as 1, and both
        // values are floored at 0.0001. A scale of 3 with max 4 and divisor 2 gives 2.
        return Math.min(Math.max(0.0001f, scale), Math.max(0.0001f, maxScale) / Math.max(1f, divisor));
    }

    // Topmost anchor whose hit area contains the point.
    private Anchor findAnchorAt(float x, float y) {
        for (int i = anchors.size() - 1; i >= 0; i--) {
            Anchor anchor = anchors.get(i);
            if (anchor != null && anchor.hitRect.contains(x, y)) {
                return anchor;
            }
        }
        return null;
    }

    private float getMatrixScale(Matrix matrix) {
        if (matrix == null) {
            return 1f;
        }
        float[] values = new float[9];
        matrix.getValues(values);
        // Only the absolute x-scale entry is read, so rotation and skew are ignored. A null matrix
        // gives 1.
        return Math.max(0.0001f, Math.abs(values[0]));
    }

    private PointF snapToStroke(float viewX, float viewY) {
        if (strokes.isEmpty()) {
            return new PointF(viewX, viewY);
        }
        // When drawingRect is empty, no clamping is applied.
        if (!drawingRect.isEmpty()) {
            viewX = clamp(viewX, drawingRect.left, drawingRect.right);
            viewY = clamp(viewY, drawingRect.top, drawingRect.bottom);
        }
        NearestHit nearest = findNearestPoint(viewX, viewY);
        if (nearest.strokeIndex < 0 || nearest.strokeIndex >= strokes.size() || nearest.pointIndex < 0) {
            return new PointF(viewX, viewY);
        }
        ContourSamples stroke = strokes.get(nearest.strokeIndex);
        if (nearest.pointIndex >= stroke.points.size()) {
            return new PointF(viewX, viewY);
        }
        PointF point = stroke.points.get(nearest.pointIndex);
        float dx = viewX - point.x;
        float dy = viewY - point.y;
        float dist = (float) Math.sqrt(dx * dx + dy * dy);
        float corridorRadius = getDrawingCorridorRadiusModel();
        // The 0.0001 check keeps the division below from using a zero distance.
        if (dist <= corridorRadius || dist <= 0.0001f) {
            return new PointF(viewX, viewY);
        }
        // Outside the corridor, the point is pulled back onto a circle of corridorRadius around
        // the nearest sample. With radius 20 and an offset of (30, 40), the distance is 50 and the
        // result is sample + (12, 16).
        float scale = corridorRadius / dist;
        return new PointF(point.x + dx * scale, point.y + dy * scale);
    }

    private List<PointF> copyPoints(List<PointF> points) {
        // Each point is a new PointF, so later edits to the source list do not reach the copy.
        // Null entries are dropped, and null input gives an empty list.
        List<PointF> copy = new ArrayList<>();
        if (points == null) {
            return copy;
        }
        for (PointF point : points) {
            if (point != null) {
                copy.add(new PointF(point.x, point.y));
            }
        }
        return copy;
    }

    private RectF getToolRect(int index) {
        RectF rect = null;
        // Valid indexes are 0 to 2, matching TOOL_COUNT. Any other index, or a missing toolbar,
        // gives null.
        if (index >= 0 && index < 3) {
            RectF brushToolBarRect = getBrushToolBarRect();
            if (brushToolBarRect == null) {
                return null;
            }
            float padding = scaleDp(isTablet ? 10f : 7f);
            float gap = scaleDp(isTablet ? 10f : 7f);
            float width = scaleDp(isTablet ? 66f : 48f);
            float height = scaleDp(isTablet ? 54f : 40f);
            // Slots are laid out left to right with equal gaps. On a phone, index 2 starts 7 + 2 ×
            // 55 dp from the toolbar's left edge.
            float left = brushToolBarRect.left + padding + index * (gap + width);
            float top = brushToolBarRect.top + padding;
            rect = new RectF(left, top, width + left, height + top);
        }
        return rect;
    }

    private void eraseCoveredPoints(float viewX, float viewY) {
        float radius = getCoverageRadiusModel();
        float radiusSq = radius * radius;
        // Only the length shared by strokes and completedFlags is visited, so a shorter list
        // limits the work.
        int count = Math.min(strokes.size(), completedFlags.size());
        for (int s = 0; s < count; s++) {
            ContourSamples stroke = strokes.get(s);
            boolean[] flags = completedFlags.get(s);
            int pointCount = Math.min(stroke.points.size(), flags.length);
            for (int p = 0; p < pointCount; p++) {
                if (flags[p]) {
                    continue;
                }
                PointF point = stroke.points.get(p);
                float dx = viewX - point.x;
                float dy = viewY - point.y;
                if (dx * dx + dy * dy <= radiusSq) {
                    flags[p] = true;
                }
            }
        }
    }

    private void eraseAlongSegment(float startX, float startY, float endX, float endY) {
        float dx = endX - startX;
        float dy = endY - startY;
        // Sample spacing is 0.35 of the coverage radius, and never under 1, so the circles overlap
        // and no gap is left. Both end points are included. For a length of 100 and a radius of
        // 20, the spacing is 7, giving 15 steps and 16 samples.
        int steps = Math.max(1, (int) Math.ceil((float) Math.sqrt(dx * dx + dy * dy)
                / Math.max(1f, getCoverageRadiusModel() * 0.35f)));
        for (int i = 0; i <= steps; i++) {
            float t = i / (float) steps;
            eraseCoveredPoints(startX + dx * t, startY + dy * t);
        }
    }

    private void markCoveredPoints(float viewX, float viewY) {
        float radius = getCoverageRadiusModel();
        float radiusSq = radius * radius;
        for (ContourSamples stroke : strokes) {
            for (int p = 0; p < stroke.points.size(); p++) {
                // Assumes hits is at least as long as points.
                if (stroke.hits[p]) {
                    continue;
                }
                PointF point = stroke.points.get(p);
                float dx = viewX - point.x;
                float dy = viewY - point.y;
                if (dx * dx + dy * dy <= radiusSq) {
                    stroke.hits[p] = true;
                }
            }
        }
    }

    private void markCoveredPath(List<PointF> points) {
        if (points == null || points.isEmpty()) {
            return;
        }
        PointF last = null;
        for (PointF point : points) {
            if (point == null) {
                // A missing point breaks the path, so no segment joins across it.
                last = null;
                continue;
            }
            markCoveredPoints(point.x, point.y);
            // Consecutive identical points only mark their own circle, with no segment.
            if (last != null && !isSamePoint(last.x, last.y, point.x, point.y)) {
                markCoveredSegment(last.x, last.y, point.x, point.y);
            }
            last = point;
        }
    }

    private void markCoveredSegment(float startX, float startY, float endX, float endY) {
        float dx = endX - startX;
        float dy = endY - startY;
        // Uses the same spacing rule as eraseAlongSegment, but marks stroke.hits instead of
        // completedFlags.
        int steps = Math.max(1, (int) Math.ceil((float) Math.sqrt(dx * dx + dy * dy)
                / Math.max(1f, getCoverageRadiusModel() * 0.35f)));
        for (int i = 0; i <= steps; i++) {
            float t = i / (float) steps;
            markCoveredPoints(startX + dx * t, startY + dy * t);
        }
    }

    private float[] mapPointToView(float canvasX, float canvasY) {
        float[] points = new float[]{canvasX, canvasY};
        // Maps through inverseMatrix and returns a new array on each call.
        inverseMatrix.mapPoints(points);
        return points;
    }

    private void clearAllPoints() {
        for (ContourSamples stroke : strokes) {
            stroke.clearFlags();
        }
    }

    private void clearActiveStroke() {
        // This also empties completedFlags and drawingRect, so any merge of the flags must happen
        // first.
        soundPlayer.stop();
        hasPendingPoints = false;
        activePoints.clear();
        erasePath.reset();
        clipPath2.reset();
        completedFlags.clear();
        drawingRect.setEmpty();
    }

    // Rounds to one decimal place, never below 2.
    private static float roundBrushSize(float size) {
        // For example, 3.14 becomes 3.1 and 1.5 becomes 2.
        return Math.max(2f, Math.round(size * 10f) / 10f);
    }

    // The brush type is kept in the hundredths digit of the stored size.
    private static int brushTypeFromSize(float size) {
        // For example, a size of 5.02 gives 502, whose last digit is 2, the rainbow brush. Digits
        // 3 to 9 fall back to 0. The abs call keeps negative sizes in range.
        int type = Math.abs(Math.round(size * 100f)) % 10;
        if (type >= 0 && type <= 2) {
            return type;
        }
        return 0;
    }

    private String getBrushKey(int type) {
        // Unknown types map to the round brush, matching the fallback in brushTypeFromSize.
        if (type == 1) {
            return "brush_crayon";
        }
        if (type == 2) {
            return "brush_rainbow";
        }
        return "brush_round";
    }

    private DrawStagePhase getStagePhase() {
        // Every state except SHOWCASE, including EMPTY, INTRO and COMPLETED, reports the drawing
        // phase.
        return state == State.SHOWCASE ? DrawStagePhase.SHOWCASE : DrawStagePhase.DRAWING;
    }

    private void animateToMatrix(Matrix matrix) {
        // Uses a fixed 380 ms duration with no end callback.
        animateMatrix(matrix, 380L, null);
    }
}

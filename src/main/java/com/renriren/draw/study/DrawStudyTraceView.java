/*
 * Shows a study word's writing steps as guide paths scaled into the view, and accepts finger
 * strokes one step at a time. setWord picks the step sequence for a language and resets progress,
 * and updateMatrix then maps the word's units into a padded area and sizes the paints and the two
 * corner buttons. Touches are mapped back into word units, so traced strokes and guides share one
 * coordinate space. When a finger lifts, finishStroke measures how much of the current step the
 * stroke covers and advances stepIndex. Both finishStroke and undo keep doneStrokes.size() equal
 * to stepIndex.
 */
package com.renriren.draw.study;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finger-tracing view of a study word (a Han character or a Latin letter). Its practice result is a
 * {@link PracticeSnapshot}: the traced strokes in the word's own units, with the ink colour used.
 */
public class DrawStudyTraceView extends View {

    /** Reports of the tracing: the whole word done, a stroke taken back, speech asked for. */
    public interface DrawStudyListener {
        void onTraceFinished();

        void onUndo();

        void onSpeakRequested(DrawStudyLanguage language, String word);
    }

    /** Share of a step's sample points a stroke must pass near for the step to count as traced. */
    private static final float MIN_COVERAGE = 0.7f;
    /**
     * Each guide contour is sampled at SAMPLES + 1 evenly spaced points, ends included, which
     * gives 25 points per contour.
     */
    private static final int SAMPLES = 24;

    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Maps word units to view pixels; viewToWord is its inverse and maps touch points back into
     * word units.
     */
    private final Matrix wordToView = new Matrix();
    private final Matrix viewToWord = new Matrix();
    private final List<Path> doneStrokes = new ArrayList<>();
    private final RectF undoButton = new RectF();
    private final RectF speakButton = new RectF();
    /**
     * Stroke being drawn, in word units; it is null between gestures.
     */
    private Path activeStroke;
    private DrawStudyWord word;
    private DrawStudyLanguage language = DrawStudyLanguage.CHINESE;
    private List<DrawStudyWord.WritingStep> steps = Collections.emptyList();
    /**
     * Index of the step to trace next; it reaches steps.size() once every step is traced.
     */
    private int stepIndex;
    private int brushColor = Color.rgb(255, 120, 60);
    private boolean completedVoiceEnabled = true;
    private DrawStudyListener listener;

    public DrawStudyTraceView(Context context) {
        this(context, null);
    }

    public DrawStudyTraceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeCap(Paint.Cap.ROUND);
        guidePaint.setStrokeJoin(Paint.Join.ROUND);
        guidePaint.setColor(Color.rgb(222, 222, 222));
        // set also copies the guide colour, so the colour is overwritten on the next line.
        currentPaint.set(guidePaint);
        currentPaint.setColor(Color.rgb(150, 190, 230));
        inkPaint.set(guidePaint);
        buttonPaint.setTextAlign(Paint.Align.CENTER);
        buttonPaint.setColor(Color.rgb(90, 90, 90));
    }

    public void setListener(DrawStudyListener listener) {
        this.listener = listener;
    }

    public void setBrushColor(int color) {
        brushColor = color;
        invalidate();
    }

    /** When on, finishing the word asks the listener to speak it. */
    public void setCompletedVoiceEnabled(boolean enabled) {
        completedVoiceEnabled = enabled;
    }

    /** Starts tracing the word's steps in the language from the first step, with no ink. */
    public void setWord(DrawStudyWord word, DrawStudyLanguage language) {
        this.word = word;
        this.language = language == null ? DrawStudyLanguage.CHINESE : language;
        // A null word, or a language with no sequence, leaves the steps empty; the view then draws
        // nothing and ignores touches.
        DrawStudyWord.StepSequence sequence = word == null ? null : word.getSteps(this.language);
        steps = sequence == null ? Collections.<DrawStudyWord.WritingStep>emptyList() : sequence.getSteps();
        stepIndex = 0;
        doneStrokes.clear();
        activeStroke = null;
        // Bounds differ from word to word, so the mapping is rebuilt for each new word.
        updateMatrix();
        invalidate();
    }

    public boolean isFinished() {
        // An empty step list never counts as finished.
        return !steps.isEmpty() && stepIndex >= steps.size();
    }

    /** The accepted strokes in the word's own units, with the brush colour. */
    public PracticeSnapshot exportStrokes() {
        return PracticeSnapshot.withColor(language, doneStrokes, brushColor);
    }

    public void playCompletedBounce() {
        // Cancelling first lets a repeated call restart the bounce from the current scale.
        animate().cancel();
        animate().scaleX(1.06f).scaleY(1.06f).setDuration(140)
                .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(160).start())
                .start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        wordToView.reset();
        viewToWord.reset();
        // The matrices stay at identity until there is a word and a laid-out size.
        if (word == null || steps.isEmpty() || getWidth() <= 0 || getHeight() <= 0) return;
        RectF bounds = word.getSteps(language).getBounds();
        // Padding is 15% of the shorter side: a 400x600 view gets a pad of 60 and a target
        // rectangle from (60,60) to (340,540).
        float pad = Math.min(getWidth(), getHeight()) * 0.15f;
        RectF target = new RectF(pad, pad, getWidth() - pad, getHeight() - pad);
        // CENTER keeps the word's aspect ratio and centres it inside the target.
        wordToView.setRectToRect(bounds, target, Matrix.ScaleToFit.CENTER);
        wordToView.invert(viewToWord);
        // Width in view pixels is the shorter side divided by 16, with a floor of 8: a 400 px side
        // gives 25.
        float stroke = Math.max(8f, Math.min(getWidth(), getHeight()) / 16f);
        guidePaint.setStrokeWidth(stroke);
        currentPaint.setStrokeWidth(stroke);
        currentPaint.setPathEffect(new DashPathEffect(new float[]{stroke, stroke * 0.8f}, 0));
        inkPaint.setStrokeWidth(stroke * 0.8f);
        // Both buttons are squares of 2.4 times the stroke width in the top corners, for example
        // 60 px when the stroke is 25.
        float size = stroke * 2.4f;
        undoButton.set(0, 0, size, size);
        speakButton.set(getWidth() - size, 0, getWidth(), size);
        buttonPaint.setTextSize(size * 0.6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (steps.isEmpty()) return;
        canvas.save();
        canvas.concat(wordToView);
        // mapRadius(1) is the scale from word units to pixels. Dividing each width by it keeps
        // on-screen widths in pixels after concat: at scale 4, a 25 px width becomes 6.25 word
        // units.
        float scale = wordToView.mapRadius(1f);
        float ink = inkPaint.getStrokeWidth();
        float guide = guidePaint.getStrokeWidth();
        float current = currentPaint.getStrokeWidth();
        guidePaint.setStrokeWidth(guide / scale);
        currentPaint.setStrokeWidth(current / scale);
        inkPaint.setStrokeWidth(ink / scale);
        for (int i = 0; i < steps.size(); i++) {
            // The step to trace next is drawn dashed in the highlight colour; every other step
            // uses the plain guide paint.
            canvas.drawPath(steps.get(i).getPath(), i == stepIndex ? currentPaint : guidePaint);
        }
        inkPaint.setColor(brushColor);
        for (Path stroke : doneStrokes) canvas.drawPath(stroke, inkPaint);
        if (activeStroke != null) canvas.drawPath(activeStroke, inkPaint);
        // Widths are put back in pixels, because updateMatrix and coverage read them as pixel
        // values.
        guidePaint.setStrokeWidth(guide);
        currentPaint.setStrokeWidth(current);
        inkPaint.setStrokeWidth(ink);
        canvas.restore();
        // Shifts the text baseline down by about a third of its size so the glyphs sit near the
        // button's centre.
        float baseline = buttonPaint.getTextSize() * 0.35f;
        canvas.drawText("\u21B6", undoButton.centerX(), undoButton.centerY() + baseline, buttonPaint);
        canvas.drawText("\uD83D\uDD0A", speakButton.centerX(), speakButton.centerY() + baseline, buttonPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here lets the touches reach other views while there is nothing to trace.
        if (steps.isEmpty()) return false;
        float[] point = {event.getX(), event.getY()};
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Buttons are hit-tested in view pixels before any mapping, and they still respond
                // after the word is finished.
                if (undoButton.contains(point[0], point[1])) {
                    undo();
                    return true;
                }
                if (speakButton.contains(point[0], point[1])) {
                    if (listener != null) listener.onSpeakRequested(language, word.getWordId());
                    return true;
                }
                // A finished word accepts no new strokes.
                if (isFinished()) return true;
                viewToWord.mapPoints(point);
                activeStroke = new Path();
                activeStroke.moveTo(point[0], point[1]);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves of a gesture that began on a button, or after the word was finished, are
                // ignored.
                if (activeStroke == null) return true;
                viewToWord.mapPoints(point);
                activeStroke.lineTo(point[0], point[1]);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (activeStroke != null) {
                    viewToWord.mapPoints(point);
                    activeStroke.lineTo(point[0], point[1]);
                    finishStroke(activeStroke);
                    activeStroke = null;
                    invalidate();
                }
                return true;
            // A cancelled gesture is dropped without being checked against the step.
            case MotionEvent.ACTION_CANCEL:
                activeStroke = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** A stroke that covers the current step is kept and moves on; any other stroke is dropped. */
    private void finishStroke(Path stroke) {
        // With one contour of 25 points, 18 covered points give 0.72 and pass, while 17 give 0.68
        // and the stroke is dropped.
        if (coverage(steps.get(stepIndex).getPath(), stroke) < MIN_COVERAGE) return;
        doneStrokes.add(stroke);
        stepIndex++;
        // The listener hears of the finish only on the stroke that completes the last step.
        if (isFinished() && listener != null) {
            listener.onTraceFinished();
            if (completedVoiceEnabled) listener.onSpeakRequested(language, word.getWordId());
        }
    }

    private void undo() {
        if (doneStrokes.isEmpty()) return;
        doneStrokes.remove(doneStrokes.size() - 1);
        // The undone step becomes the current step again, because stepIndex follows the number of
        // kept strokes.
        stepIndex = doneStrokes.size();
        invalidate();
        // The listener is told only when a stroke was actually removed.
        if (listener != null) listener.onUndo();
    }

    /** Share of points along the guide that lie within the tolerance of some point of the stroke. */
    private float coverage(Path guide, Path stroke) {
        // The tolerance is 1.2 times the pixel guide width, converted to word units: 25 px at
        // scale 4 gives 7.5 units. The floor avoids dividing by zero while the matrix is still
        // identity or degenerate.
        float tolerance = guidePaint.getStrokeWidth() * 1.2f / Math.max(0.0001f, wordToView.mapRadius(1f));
        // Sampling the stroke at half the tolerance, but never closer than 0.5 units, keeps gaps
        // between stroke samples smaller than the tolerance.
        List<float[]> strokePoints = samplePoints(stroke, Math.max(tolerance / 2f, 0.5f));
        List<float[]> guidePoints = new ArrayList<>();
        PathMeasure measure = new PathMeasure(guide, false);
        float[] pos = new float[2];
        // Each contour of a guide adds its own 25 points, so multi-contour steps are judged over
        // all of their parts.
        do {
            float length = measure.getLength();
            for (int i = 0; i <= SAMPLES; i++) {
                measure.getPosTan(length * i / SAMPLES, pos, null);
                guidePoints.add(new float[]{pos[0], pos[1]});
            }
        } while (measure.nextContour());
        // No guide points gives 0, so such a step can never be passed.
        if (guidePoints.isEmpty()) return 0f;
        int covered = 0;
        for (float[] g : guidePoints) {
            for (float[] s : strokePoints) {
                // Each guide point counts at most once, at the first stroke sample within the
                // tolerance.
                if (Math.hypot(g[0] - s[0], g[1] - s[1]) <= tolerance) {
                    covered++;
                    break;
                }
            }
        }
        return covered / (float) guidePoints.size();
    }

    private static List<float[]> samplePoints(Path path, float spacing) {
        List<float[]> points = new ArrayList<>();
        PathMeasure measure = new PathMeasure(path, false);
        float[] pos = new float[2];
        do {
            float length = measure.getLength();
            // Samples start at distance 0 and step by spacing, so a contour's far end is included
            // only when its length falls on a step.
            for (float d = 0f; d <= length; d += spacing) {
                measure.getPosTan(d, pos, null);
                points.add(new float[]{pos[0], pos[1]});
            }
        } while (measure.nextContour());
        return points;
    }

    /** Mixes {@code from} toward {@code to} by {@code amount} (0..1) per channel, alpha included. */
    public static int blendColor(int from, int to, float amount) {
        // The amount is clamped to 0..1. For example, amount 0.25 keeps three quarters of each
        // channel of from and takes one quarter from to.
        float t = Math.max(0f, Math.min(1f, amount));
        float keep = 1f - t;
        return Color.argb(
                Math.round(Color.alpha(from) * keep + Color.alpha(to) * t),
                Math.round(Color.red(from) * keep + Color.red(to) * t),
                Math.round(Color.green(from) * keep + Color.green(to) * t),
                Math.round(Color.blue(from) * keep + Color.blue(to) * t));
    }

    /** The strokes a child traced for one word in one language, and their ink colour. */
    public static final class PracticeSnapshot {
        private final DrawStudyLanguage language;
        private final List<Path> strokes;
        private final int color;

        private PracticeSnapshot(DrawStudyLanguage language, List<Path> strokes, int color) {
            // A null language falls back to CHINESE, the same default that
            // DrawStudyLanguage.fromValue uses.
            this.language = language == null ? DrawStudyLanguage.CHINESE : language;
            List<Path> copies = new ArrayList<>();
            if (strokes != null) {
                for (Path stroke : strokes) {
                    // Null strokes are skipped, and each kept stroke is copied, so later changes
                    // to the view's paths leave the snapshot unchanged.
                    if (stroke != null) copies.add(new Path(stroke));
                }
            }
            this.strokes = Collections.unmodifiableList(copies);
            this.color = color;
        }

        public static PracticeSnapshot withColor(DrawStudyLanguage language, List<Path> strokes, int color) {
            return new PracticeSnapshot(language, strokes, color);
        }

        public DrawStudyLanguage getLanguage() {
            return language;
        }

        public int getColor() {
            return color;
        }

        /** No strokes at all. */
        public boolean isEmpty() {
            return strokes.isEmpty();
        }

        /** No stroke with any points. */
        public boolean isEmpty2() {
            // Unlike isEmpty, this is also true when strokes exist but none has any segment; an
            // empty list gives true as well.
            for (Path stroke : strokes) {
                if (!stroke.isEmpty()) return false;
            }
            return true;
        }

        /** Copies, so a caller cannot change the snapshot's paths. */
        public List<Path> copyStrokes() {
            List<Path> copies = new ArrayList<>();
            for (Path stroke : strokes) copies.add(new Path(stroke));
            return copies;
        }
    }
}

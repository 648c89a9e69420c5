package com.renriren.draw.study;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finger-tracing view of a study word (a Han character or a Latin letter). Its practice result is a
 * {@link PracticeSnapshot}: the traced strokes in the word's own units, with the ink colour used.
 */
public class DrawStudyTraceView extends View {

    public DrawStudyTraceView(Context context) {
        super(context);
    }

    public DrawStudyTraceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Mixes {@code from} toward {@code to} by {@code amount} (0..1) per channel, alpha included. */
    public static int blendColor(int from, int to, float amount) {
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
            this.language = language == null ? DrawStudyLanguage.CHINESE : language;
            List<Path> copies = new ArrayList<>();
            if (strokes != null) {
                for (Path stroke : strokes) {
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

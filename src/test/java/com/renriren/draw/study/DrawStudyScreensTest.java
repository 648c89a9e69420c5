/*
 * Checks the study pages reached from a lesson opened with drawing_key=sun. Private lesson methods
 * are invoked by reflection to open a study word or the word-master picker. Tracing goes through
 * AppRunner.trace, using the trace view's private word-to-view matrix. After each language's
 * steps, completion counts and saved trace snapshots are read back through CompletionCountStore
 * and TraceSnapshotStore.
 */
package com.renriren.draw.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static fennelor.kidspaint.start.AppRunner.find;

import android.app.Activity;
import android.graphics.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import fennelor.kidspaint.start.AppRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;

/** Lesson jobs: a tapped word opens its study page, where tracing is kept; the word-master picker starts a chosen word. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawStudyScreensTest {

    /**
     * This is package-visible so DrawStudyStatsTest can reuse it. The view's wordToView matrix
     * maps the step's path from word coordinates onto the view before AppRunner.trace replays it
     * with the arguments 30 and 0.
     */
    static void trace(AppRunner runner, DrawStudyTraceView view, DrawStudyWord.WritingStep step)
            throws Exception {
        Field field = DrawStudyTraceView.class.getDeclaredField("wordToView");
        field.setAccessible(true);
        Matrix matrix = (Matrix) field.get(view);
        AppRunner.trace(view, step.getPath(), matrix, 30, 0);
        runner.run(100);
    }

    private static Activity lesson(AppRunner runner) {
        return runner.start("com.renriren.draw.DrawMainActivity", Collections.singletonList("drawing_key=sun"), 3000);
    }

    /**
     * getDeclaredMethod only finds methods declared on the activity's own runtime class with
     * exactly these parameter types; an inherited method makes it throw NoSuchMethodException.
     */
    private static void call(Activity lesson, String name, Class<?>[] types, Object... args) throws Exception {
        Method method = lesson.getClass().getDeclaredMethod(name, types);
        method.setAccessible(true);
        method.invoke(lesson, args);
    }

    @Test
    public void tappedWordOpensStudyAndTracingIsKept() throws Exception {
        AppRunner runner = new AppRunner();
        Activity lesson = lesson(runner);
        // What a word bubble tap (or the finished lesson) calls with the word's id.
        call(lesson, "onWordTapped", new Class<?>[]{String.class, String.class}, "letter_upper_a", "sun");
        runner.run(1500);
        Activity study = runner.current();
        assertEquals(DrawStudyActivity.class, study.getClass());

        DrawStudyTraceView view = find(study.getWindow().getDecorView(), DrawStudyTraceView.class);
        DrawStudyWord word = StudyContentLoader.getInstance(study).getTrajectory("letter_upper_a");
        CompletionCountStore counts = new CompletionCountStore(study);
        // Chinese first, then English; each finished tracing is counted and kept.
        for (DrawStudyLanguage language : DrawStudyLanguage.values()) {
            DrawStudyWord.StepSequence steps = word.getSteps(language);
            trace(runner, view, steps.getStep(0));
            // The count stays 0 after the first step and only becomes 1 once the second step is
            // traced, after a further 500 ms run.
            assertEquals(0, counts.getCompletionCount("letter_upper_a", language));
            trace(runner, view, steps.getStep(1));
            runner.run(500);
            assertEquals(1, counts.getCompletionCount("letter_upper_a", language));
            // A non-empty snapshot shows that the finished strokes were stored for this word and
            // language.
            assertFalse(new TraceSnapshotStore(study).loadSnapshot("letter_upper_a", language).isEmpty());
        }
        assertTrue(runner.texts().contains("写好啦！"));
    }

    @Test
    public void wordMasterPickerStartsTheChosenWord() throws Exception {
        AppRunner runner = new AppRunner();
        Activity lesson = lesson(runner);
        call(lesson, "openWordMasterPicker", new Class<?>[0]);
        runner.run(1000);
        assertEquals(DrawStudyDictionaryActivity.class, runner.current().getClass());
        // Nothing chosen: start does nothing.
        runner.tap("text:开始练习");
        runner.run(500);
        assertEquals(DrawStudyDictionaryActivity.class, runner.current().getClass());
        // Picking the B entry and then starting must open the study page with the extra
        // study_word_id set to letter_upper_b.
        runner.tap("text:○ B");
        runner.tap("text:开始练习");
        runner.run(1000);
        assertEquals(DrawStudyActivity.class, runner.current().getClass());
        assertEquals("letter_upper_b", runner.current().getIntent().getStringExtra("study_word_id"));
    }
}

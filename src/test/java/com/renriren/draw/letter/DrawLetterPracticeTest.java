package com.renriren.draw.letter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static fennelor.kidspaint.start.AppRunner.find;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;

import com.renriren.draw.study.DrawStudyLanguage;
import com.renriren.draw.study.DrawStudyTraceView;
import com.renriren.draw.study.DrawStudyWord;
import com.renriren.draw.study.StudyContentLoader;
import com.renriren.draw.study.TraceSnapshotStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import fennelor.kidspaint.start.AppRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;

/** Grid job: the category sheet's 大写字母 chip opens the A-Z list; tracing a letter saves its practice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawLetterPracticeTest {

    /** Traces each step of the word, shifted by dx screen pixels. */
    private static void trace(AppRunner runner, DrawStudyTraceView view, DrawStudyWord.WritingStep step, float dx)
            throws Exception {
        Field field = DrawStudyTraceView.class.getDeclaredField("wordToView");
        field.setAccessible(true);
        Matrix matrix = (Matrix) field.get(view);
        AppRunner.trace(view, step.getPath(), matrix, 30, dx);
        runner.run(100);
    }

    @Test
    public void tracingALetterSavesItsPractice() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start("com.renriren.draw.DrawEntryActivity", Collections.emptyList(), 1500);
        // The category sheet's capital-letters chip (shown for the manifest's letter drawings) opens the A-Z list.
        runner.tap("text:🧩 分类");
        // The sheet's second row sits at the foot of its scrolling list: brought into view first, as a finger would.
        View chip = runner.find("text:大写字母");
        chip.requestRectangleOnScreen(new Rect(0, 0, chip.getWidth(), chip.getHeight()), true);
        runner.run(300);
        runner.tap("text:大写字母");
        runner.run(1500);
        assertEquals(DrawLetterListActivity.class, runner.current().getClass());
        java.util.ArrayList<View> cells = new java.util.ArrayList<>();
        runner.current().getWindow().getDecorView().findViewsWithText(cells, "A，开始练习", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        cells.get(0).performClick();
        runner.run(1500);
        Activity practice = runner.current();
        assertEquals(DrawLetterPracticeActivity.class, practice.getClass());

        DrawStudyTraceView trace = find(practice.getWindow().getDecorView(), DrawStudyTraceView.class);
        DrawStudyWord word = StudyContentLoader.getInstance(practice).getTrajectory("letter_upper_a");
        DrawStudyWord.StepSequence steps = word.getSteps(DrawStudyLanguage.ENGLISH);
        // A stroke far beside the first step is refused; the steps traced in order finish the letter.
        trace(runner, trace, steps.getStep(0), 200f);
        assertTrue(trace.exportStrokes().isEmpty());
        trace(runner, trace, steps.getStep(0), 0f);
        trace(runner, trace, steps.getStep(1), 0f);
        assertTrue(trace.isFinished());
        runner.run(1500);
        assertFalse(new TraceSnapshotStore(practice).loadSnapshot("letter_upper_a", DrawStudyLanguage.ENGLISH).isEmpty());
        runner.screenshot(new File("target/start/test-draw-letter-practice.png"));
    }
}

/*
 * Drives a drawing lesson end to end under Robolectric with native graphics. It opens a lesson
 * from the entry screen and traces its steps by sending synthetic touch events along each step's
 * path. It then opens the puzzle screen and drags its pieces onto their cells. Private state is
 * read by reflection through field: the view's current matrix, the board's pieces and cell
 * rectangles, and each piece's target rectangle and index. A rename of any of those fields breaks
 * the test. The final score is read back from LevelPack under the key sun.
 */
package com.renriren.draw.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static fennelor.kidspaint.start.AppRunner.find;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renriren.draw.base.DrawAcademyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import fennelor.kidspaint.start.AppRunner;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/** Lesson job: the finished drawing's puzzle button opens its puzzle; placing every piece records the best score. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawPuzzleTest {

    /**
     * getDeclaredField only sees fields declared on exactly this class, not inherited ones, so
     * type must be the class that declares the field.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Replays each contour of the path as one finger stroke: one DOWN, 39 MOVE and one UP event,
     * 16 ms apart, at 41 evenly spaced distances along the contour.
     */
    private static void trace(AppRunner runner, DrawAcademyView view, Path path) throws Exception {
        PathMeasure measure = new PathMeasure(path, false);
        float[] pos = new float[2];
        do {
            float length = measure.getLength();
            // A zero-length contour is skipped. Inside a do-while, continue jumps to the
            // condition, so nextContour still advances to the next contour.
            if (length <= 0f) continue;
            long t = SystemClock.uptimeMillis();
            // i runs from 0 to 40 inclusive, so the points sit at length*i/40; a contour 200 long
            // gets a point every 5 units.
            for (int i = 0; i <= 40; i++) {
                measure.getPosTan(length * i / 40f, pos, null);
                ((Matrix) field(view, DrawAcademyView.class, "currentMatrix")).mapPoints(pos);
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 40 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action, pos[0], pos[1], 0));
            }
            // Runs the main looper for 100 ms after each stroke so the view handles the finished
            // contour before the next DOWN arrives.
            runner.run(100);
        } while (measure.nextContour());
    }

    /**
     * Four events 20 ms apart: down at the start, a move to the midpoint, a move to the end, and
     * up there.
     */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void finishedDrawingBecomesAPuzzleAndItsScoreIsKept() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start("com.renriren.draw.DrawEntryActivity", Collections.emptyList(), 1500);
        runner.tap("text:太阳");
        runner.tap("text:✎  开始创作");
        runner.run(5000);
        DrawAcademyView lesson = find(runner.current().getWindow().getDecorView(), DrawAcademyView.class);
        // The counter is never used inside the loop; each pass traces whatever getCurrentStep
        // returns at that moment, so the lesson must move to its next step after each trace.
        for (int step = 1; step <= 3; step++) {
            trace(runner, lesson, lesson.getCurrentStep().toPath());
            runner.run(600);
        }
        runner.run(6000);
        runner.tap("xy:40,420");
        runner.tap("text:\uD83E\uDDE9");
        runner.run(3000);
        Activity puzzle = runner.current();
        assertEquals(DrawPuzzleActivity.class, puzzle.getClass());

        DrawPuzzleBoardView board = find(puzzle.getWindow().getDecorView(), DrawPuzzleBoardView.class);
        // Each piece's index field selects its own cell in cellRects.
        List<?> pieces = (List<?>) field(board, DrawPuzzleBoardView.class, "pieces");
        List<?> cells = (List<?>) field(board, DrawPuzzleBoardView.class, "cellRects");
        assertEquals(4, pieces.size());
        // One miss, then every piece onto its own cell: 4 matches in 5 attempts.
        RectF first = (RectF) field(pieces.get(0), pieces.get(0).getClass(), "targetRect");
        // Starting and ending at the same point counts as the one miss among the five attempts.
        drag(board, first.centerX(), first.centerY(), first.centerX(), first.centerY());
        for (Object piece : pieces) {
            RectF from = (RectF) field(piece, piece.getClass(), "targetRect");
            RectF to = (RectF) cells.get((Integer) field(piece, piece.getClass(), "index"));
            drag(board, from.centerX(), from.centerY(), to.centerX(), to.centerY());
            runner.run(300);
        }
        runner.run(500);
        // The expected 80 matches 4 matches out of 5 attempts: 4/5 = 80%.
        assertEquals(80, new LevelPack(puzzle).getBestScore("sun"));
        assertTrue(runner.texts().toString().contains("拼好啦"));
    }
}

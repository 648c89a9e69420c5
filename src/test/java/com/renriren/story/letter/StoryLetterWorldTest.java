package com.renriren.story.letter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.coloring.ColoringWork;
import app.coloring.ColoringWorkStore;

import com.renriren.draw.study.DrawStudyTraceView;
import com.renriren.draw.study.DrawStudyWord;

import fennelor.kidspaint.start.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/** The ABC letter world ("ABC奇遇记"), reached from Home's tile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryLetterWorldTest {
    private static final String LETTER = "com.renriren.story.letter.StoryLetterActivity";
    private final Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
    private AppRunner runner;

    @Before
    public void device() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        runner = new AppRunner();
    }

    @Test
    public void homeTileOpensTheLetterWorldWhereTheFirstVisitCreatesTheMonster() throws Exception {
        runner.start("", Collections.<String>emptyList(), 1500);
        runner.tap("id:privacy_confirm");
        runner.run(3000);
        assertEquals("fennelor.kidspaint.business.HomeActivity", runner.current().getClass().getName());
        View tile = runner.find("id:tstoryletter");
        tile.requestRectangleOnScreen(new Rect(0, 0, tile.getWidth(), tile.getHeight()), true);
        runner.run(300);
        runner.tap("id:tstoryletter");
        runner.run(1000);
        Activity letter = runner.current();
        assertEquals(LETTER, letter.getClass().getName());
        frames(500);
        runner.screenshot(new File("target/start/test-letter-paint.png"));
        drawMonster();
        frames(1000);
        runner.screenshot(new File("target/start/test-letter-world.png"));
        assertTrue(new StoryLetterStore(letter).hasMonster());
    }

    @Test
    public void letterAIsTracedColouredAndRevived() throws Exception {
        Activity letter = runner.start(LETTER, Collections.<String>emptyList(), 1000);
        drawMonster();
        frames(1500);
        StoryLetterStore store = new StoryLetterStore(letter);
        // The "A" and "a" bubbles at the top of the world open the tracing of each case.
        tapWorld(128, 128);
        trace();
        assertTrue(store.isUpperVisited(0));
        tapWorld(246, 128);
        trace();
        assertTrue(store.isLowerVisited(0));
        assertTrue(!store.isRevived(0));
        runner.screenshot(new File("target/start/test-letter-traced.png"));

        // Walk to the stone animal and tap it: the quest offers the colouring.
        walkRight(7000);
        runner.screenshot(new File("target/start/test-letter-goal.png"));
        runner.tap("xy:238,400");
        frames(1500);
        runner.screenshot(new File("target/start/test-letter-quest.png"));
        runner.tap("text:让动物动起来");
        frames(3000);
        assertEquals("com.renriren.melrevex.MelreVexMainActivity", runner.current().getClass().getName());
        // Colour the animal: a finger taps over the whole picture, filling each part in turn.
        View colouring = runner.current().getWindow().getDecorView();
        for (int y = 70; y <= 290; y += 12) {
            for (int x = 8; x <= 312; x += 12) {
                long t = SystemClock.uptimeMillis();
                colouring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                colouring.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y, 0));
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        }
        runner.screenshot(new File("target/start/test-letter-colouring.png"));
        frames(2000);
        assertTrue(LetterTraceLauncher.findExistingWork(runner.current(), 0) != null);
        // Back from the colouring: the letter's stage is done and the animal comes back to life.
        runner.tap("xy:36,36");
        frames(1000);
        assertEquals(LETTER, runner.current().getClass().getName());
        assertTrue(store.isStageDone(0));
        frames(5000);
        runner.screenshot(new File("target/start/test-letter-revived.png"));
        assertTrue(store.isRevived(0));
        System.out.println("texts " + runner.texts());
    }

    /** Taps the world view at a point in its design units (420 wide). */
    private void tapWorld(float x, float y) {
        float scale = 320 / 420f;
        runner.tap("xy:" + x * scale + "," + y * scale);
        frames(1500);
    }

    /** Holds a finger on the monster, moved a little to the right, while it walks. */
    private void walkRight(long millis) {
        View root = runner.current().getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 116, 315, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 140, 315, 0));
        frames(millis);
        t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 140, 315, 0));
        frames(1000);
    }

    /** Traces each step of the word on the trace view, along its guide as a finger would. */
    @SuppressWarnings("unchecked")
    private void trace() throws Exception {
        DrawStudyTraceView view = null;
        for (int i = 0; i < 30 && view == null; i++) {
            frames(200);
            view = find(runner.current().getWindow().getDecorView(), DrawStudyTraceView.class);
        }
        Field stepsField = DrawStudyTraceView.class.getDeclaredField("steps");
        stepsField.setAccessible(true);
        Field matrixField = DrawStudyTraceView.class.getDeclaredField("wordToView");
        matrixField.setAccessible(true);
        for (int i = 0; i < 30 && ((List<?>) stepsField.get(view)).isEmpty(); i++) frames(200);
        List<DrawStudyWord.WritingStep> steps = (List<DrawStudyWord.WritingStep>) stepsField.get(view);
        Matrix toView = (Matrix) matrixField.get(view);
        for (DrawStudyWord.WritingStep step : steps) {
            PathMeasure measure = new PathMeasure(step.getPath(), false);
            float[] pos = new float[2];
            long t = SystemClock.uptimeMillis();
            int n = 40;
            for (int i = 0; i <= n; i++) {
                measure.getPosTan(measure.getLength() * i / n, pos, null);
                float[] p = {pos[0], pos[1]};
                toView.mapPoints(p);
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == n ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action, p[0], p[1], 0));
            }
            frames(100);
        }
        frames(1500);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A loop in the painter's drawing area, then the save button (design units 420 wide). */
    private void drawMonster() {
        float scale = Math.min(320 / 420f, 470 / 760f);
        float offset = (320 / scale - 420f) / 2f;
        float logicalHeight = 470 / scale;
        View root = runner.current().getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 40; i++) {
            double a = i * Math.PI * 2 / 40;
            float x = (float) ((210 + Math.cos(a) * 90 + offset) * scale);
            float y = (float) ((330 + Math.sin(a) * 70) * scale);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 40 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action, x, y, 0));
        }
        frames(200);
        float bx = (210 + offset) * scale;
        float by = (logicalHeight - 45) * scale;
        runner.tap("xy:" + bx + "," + by);
    }

    private void frames(long millis) {
        for (long t = 0; t < millis; t += 40) {
            runner.run(40);
            runner.current().getWindow().getDecorView().draw(new Canvas(frame));
        }
    }
}

/*
 * Drives DrawAcademyView with simulated finger strokes. The trace helpers walk every contour of a
 * step's path with PathMeasure and map each point from drawing units to the screen through the
 * view's private currentMatrix. For each contour they send one down, thirty-nine moves and one up.
 * Two tests reach the lesson from the grid through AppRunner, opening DrawMainActivity. Three host
 * the view in a bare Activity and call setProfile directly. Every test sets the shared view field
 * first, because trace, viewMatrix and field all read it.
 */
package com.renriren.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.renriren.draw.base.DrawAcademyView;
import com.renriren.draw.base.DrawInstance;
import com.renriren.draw.share.DrawArtworkShareDialog;
import com.renriren.draw.work.DrawingState;
import com.renriren.draw.work.DrawingStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import fennelor.kidspaint.start.AppRunner;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

/**
 * Job 2: a drawing lesson from the academy grid - each step is traced along its guide, the finished drawing is
 * saved, the showcase plays, its camera button opens the share card, and the card shares the poster.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawLessonTest {
    /**
     * The lesson view under test; each test assigns it before any helper that reads it runs.
     */
    private DrawAcademyView view;

    /**
     * Advances the main looper in 50 ms slices and rounds up: idle(120) runs three slices, so 150
     * ms.
     */
    private void idle(long ms) {
        for (long done = 0; done < ms; done += 50) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * The private matrix is read again on every call, so each mapped point uses the view's current
     * transform.
     */
    private Matrix viewMatrix() throws Exception {
        Field field = DrawAcademyView.class.getDeclaredField("currentMatrix");
        field.setAccessible(true);
        return (Matrix) field.get(view);
    }

    /** Traces every contour of a path (in drawing units) with the finger, offset by (dx, dy) on screen. */
    private void trace(Path path, float dx, float dy) throws Exception {
        trace(path, dx, dy, 0f, 1f);
    }

    /** Traces the part {@code from..to} (fractions of its length) of every contour of the path. */
    private void trace(Path path, float dx, float dy, float from, float to) throws Exception {
        PathMeasure measure = new PathMeasure(path, false);
        float[] pos = new float[2];
        do {
            // A zero-length contour is skipped; in a do-while, continue jumps to the nextContour
            // condition, so the walk still moves on.
            float length = measure.getLength();
            if (length <= 0f) continue;
            // All events of one contour share this down time and are spaced 16 ms apart.
            long t = SystemClock.uptimeMillis();
            for (int i = 0; i <= 40; i++) {
                // The from..to span is cut into 40 equal parts. For example, from 0.5 to 1 at i =
                // 20 samples 0.5 + 0.5 × 20/40 = 0.75 of the contour's length.
                measure.getPosTan(length * (from + (to - from) * i / 40f), pos, null);
                float[] p = {pos[0], pos[1]};
                viewMatrix().mapPoints(p);
                // The first event is DOWN and the last is UP, so each contour reaches the view as
                // one stroke.
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 40 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action, p[0] + dx, p[1] + dy, 0));
            }
            // 100 ms of looper time after each contour lets the view take the stroke in before the
            // next one starts.
            idle(100);
        } while (measure.nextContour());
    }

    /**
     * A depth-first search of the hierarchy; it returns the first DrawAcademyView found, or null
     * if there is none.
     */
    private static DrawAcademyView findLesson(android.view.View view) {
        if (view instanceof DrawAcademyView) return (DrawAcademyView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                DrawAcademyView found = findLesson(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void tracingEachStepFinishesAndSavesTheDrawing() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start("com.renriren.draw.DrawEntryActivity", Collections.emptyList(), 1500);
        // Tapping the sun card opens the start choice, and its button opens the lesson; five
        // seconds let the new activity settle.
        runner.tap("text:太阳");
        runner.tap("text:✎  开始创作");
        runner.run(5000);
        Activity activity = runner.current();
        assertEquals("com.renriren.draw.DrawMainActivity", activity.getClass().getName());
        view = findLesson(activity.getWindow().getDecorView());
        DrawInstance sun = view.getProfile();
        DrawingStore store = new DrawingStore(activity);
        assertEquals(DrawAcademyView.State.DRAWING, view.getState());
        assertEquals(1, view.getCurrentStep().getStepId());

        // A stroke far off the guide (the smile, inside the circle still to be drawn) is refused.
        trace(sun.getTemplate().getStepAt(2).toPath(), 0f, 0f);
        assertEquals(0, view.getWork().strokesForStep(1).size());

        // Each step is traced over its full length, and 600 ms let the lesson move on before the
        // next step id is checked.
        for (int step = 1; step <= 3; step++) {
            assertEquals(step, view.getCurrentStep().getStepId());
            trace(view.getCurrentStep().toPath(), 0f, 0f);
            runner.run(600);
        }
        // The finished work must already be stored under its drawing key before the showcase
        // starts.
        DrawingState saved = store.load("sun");
        assertTrue(saved.isComplete(sun.getTemplate()));
        // The lesson passes from drawing to the showcase only after several more seconds.
        runner.run(6000);
        assertEquals(DrawAcademyView.State.SHOWCASE, view.getState());
        // A touch brings back the showcase controls; the camera button captures the drawing into the share card.
        runner.tap("xy:40,420");
        runner.tap("text:📷");
        runner.run(6000);
        assertTrue(runner.dialog() instanceof DrawArtworkShareDialog);
        runner.screenshot(new File("target/start/test-draw-lesson-share.png"));

        // The card's share button hands the saved poster to the system share sheet through the app's file provider.
        runner.find("text:分享我的作品  ✦").performClick();
        // Robolectric's shadow application records started activities; the next one must be the
        // share chooser.
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri poster = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The poster URI must come from the app's file provider, whose authority is checked here.
        assertEquals("fennelor.kidspaint.fileprovider", poster.getAuthority());
        // Reading one byte proves the content resolver can open the poster and that it is not
        // empty.
        try (InputStream in = activity.getContentResolver().openInputStream(poster)) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void theRainbowFromTheGridTracesBothStepsAndOpensTheShowcase() throws Exception {
        ShadowChoreographer.setPaused(true); // frames as a device draws them: the first layout comes after onResume
        AppRunner runner = new AppRunner();
        runner.start("com.renriren.draw.DrawEntryActivity", Collections.emptyList(), 1500);
        runner.tap("text:彩虹");
        runner.tap("text:✎  开始创作");
        runner.run(5000);
        view = findLesson(runner.current().getWindow().getDecorView());
        DrawInstance rainbow = view.getProfile();
        assertEquals("rainbow", rainbow.getDrawingKey());
        assertEquals(DrawAcademyView.State.DRAWING, view.getState());

        // The inner arc, traced while the outer one is asked for, is refused once.
        trace(rainbow.getTemplate().getStepAt(1).toPath(), 0f, 0f);
        assertEquals(0, view.getWork().strokesForStep(1).size());
        for (int step = 1; step <= 2; step++) {
            assertEquals(step, view.getCurrentStep().getStepId());
            trace(view.getCurrentStep().toPath(), 0f, 0f);
            runner.run(600);
        }
        assertTrue(new DrawingStore(runner.current()).load("rainbow").isComplete(rainbow.getTemplate()));
        assertTrue(view.getWork().strokesForStep(1).get(0).getStrokeWidthDp() >= 4f); // a brush line, not a hairline
        runner.run(6000);
        assertEquals(DrawAcademyView.State.SHOWCASE, view.getState());
    }

    @Test
    public void partOfAStepKeepsItOpenAndUndoReopensTheLastStep() throws Exception {
        // The view is built in a bare Activity. The 200 ms idle after attaching comes before
        // setProfile, and the 4000 ms after it lets the view reach DRAWING, as checked next.
        Activity activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        DrawInstance sun = new com.renriren.draw.config.DrawBundleLoader(
                com.renriren.draw.config.DrawConfigRepository.getInstance(activity)).load("sun");
        view = new DrawAcademyView(activity);
        activity.setContentView(view);
        idle(200);
        view.setProfile(sun, new DrawingStore(activity));
        idle(4000);
        assertEquals(DrawAcademyView.State.DRAWING, view.getState());

        // Half the circle is kept as a stroke but does not finish the step; the other half does.
        trace(view.getCurrentStep().toPath(), 0f, 0f, 0f, 0.5f);
        assertEquals(1, view.getCurrentStep().getStepId());
        assertEquals(1, view.getWork().strokesForStep(1).size());
        trace(view.getCurrentStep().toPath(), 0f, 0f, 0.5f, 1f);
        assertEquals(2, view.getCurrentStep().getStepId());

        // Rays traced only in a short middle piece leave most of each uncovered: the step stays open.
        trace(view.getCurrentStep().toPath(), 0f, 0f, 0.45f, 0.55f);
        assertEquals(2, view.getCurrentStep().getStepId());

        // Undo takes back the rays' strokes, then steps back into the circle and reopens it.
        while (view.getWork().strokesForStep(2).size() > 0) {
            assertTrue(view.stepBack());
        }
        // With step 2 empty, stepBack returns to step 1 and leaves one stroke in it.
        assertTrue(view.stepBack());
        assertEquals(1, view.getCurrentStep().getStepId());
        assertEquals(1, view.getWork().strokesForStep(1).size());
        // One more stepBack succeeds, and after it nothing is left, so the next call returns
        // false.
        assertTrue(view.stepBack());
        assertTrue(!view.stepBack());
    }

    @Test
    public void theLastCellOfTheColourBarUndoesTheLastStroke() throws Exception {
        Activity activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        DrawInstance sun = new com.renriren.draw.config.DrawBundleLoader(
                com.renriren.draw.config.DrawConfigRepository.getInstance(activity)).load("sun");
        view = new DrawAcademyView(activity);
        activity.setContentView(view);
        idle(200);
        view.setProfile(sun, new DrawingStore(activity));
        idle(4000);
        trace(view.getCurrentStep().toPath(), 0f, 0f, 0f, 0.5f);
        assertEquals(1, view.getWork().strokesForStep(1).size());

        // The colour bar holds random, the twelve colours and, last, the undo cell.
        Method cellRect = DrawAcademyView.class.getDeclaredMethod("getColorCellRect", int.class);
        cellRect.setAccessible(true);
        RectF undo = (RectF) cellRect.invoke(view, 13);
        long t = SystemClock.uptimeMillis();
        // A down and an up 80 ms apart at the cell's centre make a tap rather than a stroke.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, undo.centerX(), undo.centerY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, undo.centerX(), undo.centerY(), 0));
        idle(200);
        assertEquals(0, view.getWork().strokesForStep(1).size());
    }

    @Test
    public void theShowcaseDrawsTheFinishedDrawingWhereItWasTraced() throws Exception {
        Activity activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        DrawInstance sun = new com.renriren.draw.config.DrawBundleLoader(
                com.renriren.draw.config.DrawConfigRepository.getInstance(activity)).load("sun");
        view = new DrawAcademyView(activity);
        activity.setContentView(view);
        idle(200);
        view.setProfile(sun, new DrawingStore(activity));
        idle(4000);
        // The brush colour is set before tracing; the pixel check compares against the stroke's
        // own stored colour.
        view.setBrushColor(0xFF2196F3);
        for (int step = 1; step <= 3; step++) {
            trace(view.getCurrentStep().toPath(), 0f, 0f);
            idle(600);
        }
        idle(6000);
        assertEquals(DrawAcademyView.State.SHOWCASE, view.getState());

        // A point of the traced circle, taken to the screen through the view matrix, the pan and the zoom.
        DrawingState.Stroke circle = view.getWork().strokesForStep(1).get(0);
        // The point a quarter of the way along the circle stroke's point list.
        PointF point = circle.getPoints().get(circle.getPoints().size() / 4);
        float[] at = {point.x, point.y};
        viewMatrix().mapPoints(at);
        Matrix panZoom = new Matrix();
        // The showcase transform is rebuilt here: scale by showcaseUserScale about the view
        // centre, then translate by panX and panY. postTranslate applies after the scale, so the
        // pan is not scaled.
        float zoom = (Float) field("showcaseUserScale");
        panZoom.setScale(zoom, zoom, view.getWidth() * 0.5f, view.getHeight() * 0.5f);
        panZoom.postTranslate((Float) field("panX"), (Float) field("panY"));
        panZoom.mapPoints(at);
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        boolean found = false;
        // A 9×9 pixel window around the mapped point is searched for a pixel within 40 of the
        // stroke colour on each channel; the tolerance absorbs rounding and anti-aliased edges.
        for (int dx = -4; dx <= 4 && !found; dx++) {
            for (int dy = -4; dy <= 4 && !found; dy++) {
                int pixel = frame.getPixel(Math.round(at[0]) + dx, Math.round(at[1]) + dy);
                found = Math.abs(Color.red(pixel) - Color.red(circle.getColor())) < 40
                        && Math.abs(Color.green(pixel) - Color.green(circle.getColor())) < 40
                        && Math.abs(Color.blue(pixel) - Color.blue(circle.getColor())) < 40;
            }
        }
        assertTrue(found);
    }

    /**
     * Reads a private field of the current view by reflection, for the showcase zoom and pan.
     */
    private Object field(String name) throws Exception {
        Field field = DrawAcademyView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(view);
    }
}

package com.renriren.draw.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.renriren.draw.config.DrawBundleLoader;
import com.renriren.draw.config.DrawConfigRepository;
import com.renriren.draw.work.DrawingState;
import com.renriren.draw.work.DrawingStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/** Job 2: a drawing lesson in DrawAcademyView - trace each step along its guide, finish, and the drawing is saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawLessonTest {
    private DrawAcademyView view;

    private void idle(long ms) {
        for (long done = 0; done < ms; done += 50) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private Matrix viewMatrix() throws Exception {
        Field field = DrawAcademyView.class.getDeclaredField("currentMatrix");
        field.setAccessible(true);
        return (Matrix) field.get(view);
    }

    /** Traces every contour of a path (in drawing units) with the finger, offset by (dx, dy) on screen. */
    private void trace(Path path, float dx, float dy) throws Exception {
        PathMeasure measure = new PathMeasure(path, false);
        float[] pos = new float[2];
        do {
            float length = measure.getLength();
            if (length <= 0f) continue;
            long t = SystemClock.uptimeMillis();
            for (int i = 0; i <= 40; i++) {
                measure.getPosTan(length * i / 40f, pos, null);
                float[] p = {pos[0], pos[1]};
                viewMatrix().mapPoints(p);
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 40 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action, p[0] + dx, p[1] + dy, 0));
            }
            idle(100);
        } while (measure.nextContour());
    }

    @Test
    public void tracingEachStepFinishesAndSavesTheDrawing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DrawInstance sun = new DrawBundleLoader(DrawConfigRepository.getInstance(activity)).load("sun");
        DrawingStore store = new DrawingStore(activity);
        view = new DrawAcademyView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(-1, -1));
        activity.setContentView(root);
        idle(200);
        view.setProfile(sun, store);
        idle(4000);
        assertEquals(DrawAcademyView.State.DRAWING, view.getState());
        assertEquals(1, view.getCurrentStep().getStepId());

        // A stroke far off the guide is refused: nothing is recorded.
        trace(view.getCurrentStep().toPath(), 0f, 250f);
        assertEquals(0, view.getWork().strokesForStep(1).size());

        for (int step = 1; step <= 3; step++) {
            assertEquals(step, view.getCurrentStep().getStepId());
            trace(view.getCurrentStep().toPath(), 0f, 0f);
            idle(600);
        }
        DrawingState saved = store.load("sun");
        assertTrue(saved.isComplete(sun.getTemplate()));
        idle(5000);
        assertTrue(view.getState().toString(), view.getState() == DrawAcademyView.State.SHOWCASE
                || view.getState() == DrawAcademyView.State.COMPLETED);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File png = new File("target/start/test-draw-lesson.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Drives the symmetry drawing screen end to end under Robolectric with native graphics. Each test
 * reaches the screen from Home through MainRoute.goWanhuaTong, feeds synthetic touch strokes to
 * its paint view, and reads the canvas state and pixels back. The helpers advance the main looper
 * in 50 ms slices, and settle also sleeps in real time so work off the main thread can finish,
 * which the save and video tests depend on. Frames are written as PNG files under target/start so
 * they can be looked at.
 */
package fennelor.kidspaint.business.symmetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.start.AppRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

/** The symmetry screen, opened from Home through MainRoute.goWanhuaTong as the works gallery opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SymmetryActivityTest {

    /**
     * Steps the clock in 50 ms slices rather than one jump, so tasks posted by earlier tasks also
     * run inside the window; millis is rounded up to whole slices, so 200 gives 4 slices.
     */
    private static void idle(long millis) {
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Home, then MainRoute.goWanhuaTong as the works gallery calls it: no picture opens a blank canvas, a saved
     * picture opens that paint for editing.
     */
    private static SymmetryActivity open(String picture) {
        // Home is started first so the route call has a real activity to launch from, and
        // runner.current() is then the screen it opened.
        AppRunner runner = new AppRunner();
        Activity home = runner.start(HomeActivity.class.getName(), Collections.emptyList(), 1000);
        MainRoute.INSTANCE.goWanhuaTong(home, picture, null);
        runner.run(1000);
        return (SymmetryActivity) runner.current();
    }

    /** Draws a closed triangle through the given corners (the default pen fills the shape it encloses). */
    private static void drawTriangle(View view, float[][] corners) {
        // All events share the down time t, and each move is 16 ms after the last. Each edge is
        // cut into 12 moves, and the modulo closes the last edge back to corners[0]. For 3 corners
        // that is 36 moves, with the up event at step 37, or t + 592 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, corners[0][0], corners[0][1], 0));
        int step = 0;
        for (int c = 1; c <= corners.length; c++) {
            float[] from = corners[c - 1];
            float[] to = corners[c % corners.length];
            for (int i = 1; i <= 12; i++) {
                float x = from[0] + (to[0] - from[0]) * i / 12f;
                float y = from[1] + (to[1] - from[1]) * i / 12f;
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + (++step) * 16, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + (++step) * 16, MotionEvent.ACTION_UP, corners[0][0], corners[0][1], 0));
        // Gives the view's posted work time to finish the stroke before the caller reads the
        // canvas.
        idle(200);
    }

    /** Taps the shape button and picks a shape in the dialog it opens. */
    private static void pickShape(SymmetryActivity activity, int itemId) {
        activity.findViewById(fennelor.kidspaint.R.id.tshape).performClick();
        idle(1000);
        // Fails here if the shape button did not open a dialog, rather than with a null pointer on
        // the next line.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(itemId).performClick();
        idle(1000);
    }

    /** Runs the main looper while the app's background tasks (saving) get on. */
    private static void settle(long millis) throws InterruptedException {
        // The real 20 ms sleep per slice lets background threads progress between looper slices;
        // settle(2000) is 40 slices and about 800 ms of real sleep.
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * Counts pixels in columns fromX up to but not including toX, across every row, whose exact
     * ARGB value differs from background; with background 0 it counts every pixel whose value is
     * not zero.
     */
    private static int countPainted(Bitmap frame, int fromX, int toX, int background) {
        int count = 0;
        for (int y = 0; y < frame.getHeight(); y++) {
            for (int x = fromX; x < toX; x++) {
                if (frame.getPixel(x, y) != background) {
                    count++;
                }
            }
        }
        return count;
    }

    private static void png(Bitmap bitmap, String name) throws Exception {
        // The path is relative to the working directory; mkdirs creates target/start on the first
        // write.
        File file = new File("target/start/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void blankCanvasMirrorsAStroke() throws Exception {
        SymmetryActivity activity = open(null);
        assertNotNull(activity.paintCanvas);
        assertTrue("canvas " + activity.paintCanvas.width, activity.paintCanvas.width > 0);
        pickShape(activity, fennelor.kidspaint.R.id.classItem2);
        // Picking classItem2 is expected to set mirror mode 2, the left-right shape this test
        // checks.
        assertEquals(2, activity.paintCanvas.mirrorMode);
        int w = activity.paintCanvas.width;
        int h = activity.paintCanvas.height;
        drawTriangle(activity.paintView, new float[][]{{w * 0.1f, h * 0.3f}, {w * 0.4f, h * 0.3f}, {w * 0.25f, h * 0.6f}});
        // Copying gives an ARGB_8888 snapshot, so the pixel reads below do not depend on the
        // canvas's own bitmap.
        Bitmap frame = activity.paintCanvas.getCompositedFrame().copy(Bitmap.Config.ARGB_8888, false);
        png(frame, "symmetry-stroke.png");
        assertEquals(1, activity.paintCanvas.getStrokeCount());
        // The default pen (neon necklace) draws the triangle's outline; the left-right shape
        // repeats it mirrored on the right half, and the lower half stays empty.
        int background = frame.getPixel(w / 2, h - 2);
        int left = countPainted(frame, 0, w / 2, background);
        // Starting at w - w / 2 makes both halves equally wide. For w = 1081 the left half is
        // columns 0 to 539 and the right half is columns 541 to 1080, skipping the middle column.
        int right = countPainted(frame, w - w / 2, w, background);
        assertTrue("painted " + left, left > 500);
        // The two halves must match within 5 percent of the left count.
        assertEquals(left, right, left / 20.0);
        assertEquals(background, frame.getPixel((int) (w * 0.25f), (int) (h * 0.8f)));
    }

    @Test
    public void savedPaintOpensForEditingWithItsStrokes() throws Exception {
        SymmetryActivity activity = open(null);
        int w = activity.paintCanvas.width;
        int h = activity.paintCanvas.height;
        drawTriangle(activity.paintView, new float[][]{{w * 0.1f, h * 0.2f}, {w * 0.4f, h * 0.2f}, {w * 0.25f, h * 0.5f}});
        // Pixels that are not zero on the base bitmap, kept to compare with the reopened paint.
        int painted = countPainted(activity.paintCanvas.getBaseBitmap(), 0, w, 0);

        activity.findViewById(fennelor.kidspaint.R.id.tdone).performClick();
        // Saving runs off the main thread, hence settle and not idle.
        settle(2000);

        File saved = null;
        for (File file : new File(KidsPaintUtils.getDiskCacheDir(activity)).listFiles()) {
            // Keeps the last matching name in listFiles order, skipping any name containing
            // "latest".
            if (file.getName().endsWith("_ssm.png") && !file.getName().contains("latest")) {
                saved = file;
            }
        }
        assertNotNull("no saved work", saved);

        // The works gallery passes the picture; its name less "_ssm.png" is the paint to edit.
        SymmetryActivity editor = open(saved.getPath());
        assertEquals(SymmetryActivity.ACTION_EDIT_PAINT, editor.getIntent().getAction());
        assertEquals(1, editor.paintCanvas.getStrokeCount());
        assertEquals(w, editor.paintCanvas.width);
        // The reopened paint must have the same count of pixels that are not zero, so the stroke
        // is restored as drawn.
        assertEquals(painted, countPainted(editor.paintCanvas.getBaseBitmap(), 0, w, 0));
        png(editor.paintCanvas.getCompositedFrame(), "symmetry-edit.png");
    }

    @Test
    public void videoExportRefusesAnEmptyCanvasAndEndsWithoutAnEncoder() throws Exception {
        SymmetryActivity activity = open(null);
        activity.findViewById(fennelor.kidspaint.R.id.tvideo).performClick();
        idle(500);
        // With no strokes, the export is refused with a toast saying there is no drawing to make a
        // video from.
        assertEquals("当前没有绘画轨迹，无法生成视频", ShadowToast.getTextOfLatestToast());

        int w = activity.paintCanvas.width;
        int h = activity.paintCanvas.height;
        drawTriangle(activity.paintView, new float[][]{{w * 0.1f, h * 0.2f}, {w * 0.4f, h * 0.2f}, {w * 0.25f, h * 0.5f}});
        activity.findViewById(fennelor.kidspaint.R.id.tvideo).performClick();
        // Polls for up to 100 rounds of settle(100) and stops as soon as the export flag clears;
        // settle(300) then lets the final posts and toast run.
        for (int i = 0; i < 100 && activity.isExporting; i++) {
            settle(100);
        }
        settle(300);
        // Robolectric has no video encoder surface: the export ends on its own failure path.
        assertTrue(!activity.isExporting);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("导出异常"));
        // The failure path must also clear the pending video path.
        assertEquals(null, activity.pendingVideoPath);
    }

    /** A strokes file of another screen (the colouring strokes) is not opened: 加载失败, and a blank canvas to draw on. */
    @Test
    public void aStrokesFileOfAnotherKindShowsLoadFailedAndABlankCanvas() throws Exception {
        AppRunner runner = new AppRunner();
        Activity home = runner.start(HomeActivity.class.getName(), Collections.emptyList(), 1000);
        File dir = new File(KidsPaintUtils.getDiskCacheDir(home));
        // Writes a short strokes file named other_ssm.stk into the cache's .stk folder before the
        // screen is routed to "other".
        new File(dir, ".stk").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, ".stk/other_ssm.stk"))) {
            out.write(new byte[]{0, 0, 0, 2, 0, 0, 0, 12});
        }
        // The two-argument route passes a bare paint name, not a picture path.
        MainRoute.INSTANCE.goWanhuaTong(home, "other");
        runner.run(1000);
        SymmetryActivity activity = (SymmetryActivity) runner.current();
        // runner.texts() is printed in the failure message, so a missing load-failed text shows
        // what was on screen.
        assertTrue(runner.texts().toString(), runner.texts().contains("加载失败"));
        assertEquals(0, activity.paintCanvas.getStrokeCount());
        assertTrue(activity.paintCanvas.width > 0);
    }
}

/*
 * Robolectric tests of XPaintActivity, opened from Home through MainRoute.goStduyDraw. The open
 * helper stores a fresh AppRunner in the runner field, and the other helpers and taps use that
 * field, so each test calls open first. drawAndSave confirms the background dialog, strokes, saves
 * and returns the single saved work file. The other tests check reopening that file, undo and
 * redo, dragging the menu button, and the camera permission flow. Canvas content is compared
 * through paintingEngine snapshots and differingPixels.
 */
package fennelor.kidspaint.business.melnevel.xpaint;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.R;
import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.start.AppRunner;

/** The free drawing screen, opened from Home through MainRoute.goStduyDraw: a new blank canvas takes a stroke and is saved; a saved work opens again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XPaintActivityTest {
    /**
     * Replaced on each open call; stroke, drawAndSave and shownMenuButton rely on it being set.
     */
    private AppRunner runner;

    /**
     * Home, then MainRoute.goStduyDraw as the works gallery calls it: no picture opens a new blank canvas, a saved
     * picture opens that paint for editing.
     */
    private XPaintActivity open(String picture) {
        runner = new AppRunner();
        Activity home = runner.start(HomeActivity.class.getName(), Collections.emptyList(), 1000);
        // A null picture asks for a new blank canvas and a path asks to edit that work; the third
        // argument is always null here.
        MainRoute.INSTANCE.goStduyDraw(home, picture, null);
        runner.run(1500);
        return (XPaintActivity) runner.current();
    }

    /** A finger stroke from the left to the right of the canvas, a third of the way down. */
    private void stroke(XPaintActivity activity) {
        View view = activity.findViewById(R.id.mainView);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Height divided by 3f keeps the fraction, so a 900 px view gives a y 300 px below its
        // top.
        float y = at[1] + view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 20, y, 0));
        for (int i = 1; i <= 20; i++) {
            // Twenty equal steps from 20 px in; at i = 20 the step adds width - 40, so the last
            // move lands at width - 20, the same x as the ACTION_UP.
            float x = at[0] + 20 + i * (view.getWidth() - 40) / 20f;
            // The y moves 6 px on odd steps, so the line is not perfectly straight, and event
            // times advance 16 ms per move.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + (i % 2) * 6, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, at[0] + view.getWidth() - 20, y, 0));
        // The 300 ms run gives the screen time to handle the events before a snapshot is taken.
        runner.run(300);
    }

    /** Pixels (every second one each way) that differ visibly: by more than 16 in a colour channel. */
    private static int differingPixels(Bitmap a, Bitmap b) {
        int count = 0;
        for (int y = 0; y < a.getHeight(); y += 2) {
            for (int x = 0; x < a.getWidth(); x += 2) {
                int p = a.getPixel(x, y);
                int q = b.getPixel(x, y);
                // A red of 200 against 180 differs by 20 and is counted; 200 against 190 differs
                // by 10 and is not, unless green or blue differs by more than 16.
                if (Math.abs(Color.red(p) - Color.red(q)) > 16 || Math.abs(Color.green(p) - Color.green(q)) > 16
                        || Math.abs(Color.blue(p) - Color.blue(q)) > 16) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Collects saved works in the disk cache root: names ending "_xp.png" that do not start with
     * "temp". Gives an empty list when the folder cannot be listed.
     */
    private static List<File> works() {
        List<File> found = new ArrayList<>();
        File[] files = new File(KidsPaintUtils.getDiskCacheDir(RuntimeEnvironment.getApplication())).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.getName().endsWith("_xp.png") && !f.getName().startsWith("temp")) {
                    found.add(f);
                }
            }
        }
        return found;
    }

    /**
     * Writes the bitmap as PNG under target/xpaint, creating that folder first.
     */
    private static void keep(Bitmap bitmap, String name) throws Exception {
        File dir = new File("target/xpaint");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Draws one stroke on a new blank canvas (background picked in the dialog it opens with) and saves it. */
    private File drawAndSave() throws Exception {
        XPaintActivity activity = open(null);
        assertNotNull("the canvas opens with the background picker", runner.dialog());
        // Confirming the background dialog with OK must come before drawing.
        runner.tap("text:OK");
        Bitmap before = activity.paintingEngine.snapshot().copy(Bitmap.Config.ARGB_8888, false);

        stroke(activity);

        Bitmap after = activity.paintingEngine.snapshot();
        keep(after, "stroke.png");
        assertTrue("the stroke changes the canvas", differingPixels(before, after) > 50);
        // One drag must record exactly one stroke.
        assertEquals(1, activity.paintingEngine.getStrokeCount());

        runner.tap("text:保存");
        runner.run(1000);
        List<File> saved = works();
        // The save must leave exactly one matching file, and its decoded picture must still hold
        // the stroke.
        assertEquals("one work saved", 1, saved.size());
        Bitmap picture = BitmapFactory.decodeFile(saved.get(0).getPath());
        assertTrue("the saved picture holds the stroke", differingPixels(before, picture) > 50);
        return saved.get(0);
    }

    @Test
    public void newBlankCanvasTakesAStrokeAndSavesIt() throws Exception {
        drawAndSave();
    }

    @Test
    public void savedWorkOpensAgainWithItsStrokes() throws Exception {
        File saved = drawAndSave();

        XPaintActivity activity = open(saved.getPath());
        // Opening with a saved path must start the activity with ACTION_EDIT_PAINT.
        assertEquals(XPaintActivity.ACTION_EDIT_PAINT, activity.getIntent().getAction());
        assertEquals("the stroke is read back", 1, activity.paintingEngine.getStrokeCount());
        Bitmap reopened = activity.paintingEngine.snapshot();
        keep(reopened, "reopened.png");
        Bitmap blank = Bitmap.createBitmap(reopened.getWidth(), reopened.getHeight(), Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.BLACK);
        // Compared against an all-black bitmap of the same size, so any visible stroke or
        // background shows up.
        assertTrue("the replayed stroke is on the canvas", differingPixels(blank, reopened) > 50);
        // Editing a saved work opens with movie_play_layout visible.
        assertEquals("an edited work opens in replay", View.VISIBLE,
            activity.findViewById(R.id.movie_play_layout).getVisibility());
    }

    @Test
    public void undoTakesTheStrokeOffAndRedoPutsItBack() throws Exception {
        XPaintActivity activity = open(null);
        runner.tap("text:OK");
        Bitmap before = activity.paintingEngine.snapshot().copy(Bitmap.Config.ARGB_8888, false);
        stroke(activity);
        assertTrue(differingPixels(before, activity.paintingEngine.snapshot()) > 50);

        runner.tap("text:撤销");
        // Undo must restore the baseline with no visible difference and leave nothing to undo.
        assertEquals(0, differingPixels(before, activity.paintingEngine.snapshot()));
        assertTrue(activity.paintingEngine.isUndoEmpty());

        // Redo replays the stored points; the stroke's per-point random colours are not stored, so only its
        // return is checked.
        runner.tap("text:恢复");
        // After redo the canvas differs from the baseline again and undo has an entry.
        assertTrue(differingPixels(before, activity.paintingEngine.snapshot()) > 50);
        assertFalse(activity.paintingEngine.isUndoEmpty());
    }

    /** A new drawing with its menu shown: the button that hides the menu again. */
    private View shownMenuButton() {
        XPaintActivity activity = open(null);
        runner.tap("text:OK");
        runner.tap("id:menuImageShowMenu");
        // Showing the menu first is needed because the hide button is the one being dragged.
        return activity.findViewById(R.id.menuImageHideMenu);
    }

    /** The menu button dragged past the left edge and let go springs back inside the screen. */
    @Test
    public void menuButtonDraggedPastTheLeftEdgeSpringsBack() {
        View button = shownMenuButton();
        int[] at = new int[2];
        button.getLocationInWindow(at);
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        // Drags from the button's centre 80 px to the left.
        runner.drag(x + "," + y + ":" + (x - 80) + "," + y);
        // After release the button's left edge must be back at 0.
        assertEquals(0, button.getLeft());
    }

    /** A finger that jerks 100 px in one move and comes back on keeps dragging the menu button. */
    @Test
    public void menuButtonKeepsFollowingAfterAJerkOfTheFinger() {
        View button = shownMenuButton();
        int left = button.getLeft();
        AppRunner.touch(button, false, 10, 20, 120, 30, 40, 50);
        // The expected 40 is the gap between the first and last values passed, 10 and 50, so the
        // 120 in between must not leave the button behind.
        assertEquals(left + 40, button.getLeft());
    }

    @Test
    public void theCameraExplainsItsPermissionFirstAndAgainWhenRefused() {
        XPaintActivity activity = open(null);
        runner.tap("text:OK");
        runner.tap("id:txcamera");
        String explain = activity.getString(R.string.permission_camera_explain);
        // The first tap on txcamera shows the explanation dialog, and no permission request exists
        // yet.
        assertEquals(explain, ((TextView) runner.dialog().findViewById(R.id.message)).getText().toString());
        assertNull("no request before the explanation is confirmed", shadowOf(activity).getLastRequestedPermission());

        runner.tap("id:permission_confirm");
        assertNull(runner.dialog());
        // Confirming closes the dialog and requests CAMERA.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // A refusal is simulated by calling the result callback directly with PERMISSION_DENIED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        runner.run(300);
        // After the refusal, the same explanation is shown again.
        assertEquals(explain, ((TextView) runner.dialog().findViewById(R.id.message)).getText().toString());
    }
}

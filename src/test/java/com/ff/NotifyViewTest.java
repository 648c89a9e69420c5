package com.ff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import fennelor.kidspaint.start.AppRunner;

/**
 * The app notice (started by intent with its NotifyData): it shows the offered app's picture, Back does not close
 * it, its close icon does; a tap on the picture, with the app neither installed nor downloaded, opens the download
 * address; with the APK downloaded, the tap goes through NotifyView's "pkname" path to the installer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotifyViewTest {
    private static final String PKG = "com.example.puzzle";
    private static final String DOWNLOAD = "http://127.0.0.1/apk/puzzle.apk";

    @Test
    public void noticeShowsClosesAndItsTapDownloadsTheMissingApp() throws Exception {
        AppRunner runner = new AppRunner();
        Activity notice = runner.start(notice(), 1500);
        DragImageView picture = AppRunner.find(notice.getWindow().getDecorView(), DragImageView.class);
        // Picasso decodes on its own thread: give it real time on a busy machine.
        long end = System.currentTimeMillis() + 10000;
        while (picture.getDrawable() == null && System.currentTimeMillis() < end) {
            runner.run(100);
        }
        assertNotNull("the picture was not loaded", picture.getDrawable());
        runner.screenshot(new File("target/start/test-notify-view.png"));

        notice.onBackPressed();
        assertFalse(notice.isFinishing());
        ((ViewGroup) picture.getParent()).getChildAt(1).performClick();
        assertTrue(notice.isFinishing());

        Application app = RuntimeEnvironment.getApplication();
        notice = runner.start(notice(), 1500);
        AppRunner.touch(AppRunner.find(notice.getWindow().getDecorView(), DragImageView.class), true);
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse(DOWNLOAD), download.getData());
        assertTrue(notice.isFinishing());
    }

    @Test
    public void downloadedApkIsInstalledThroughThePknamePath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new File(ApkUtils.getApkDir(app) + PKG + ".apk").createNewFile();
        AppRunner runner = new AppRunner();
        Activity notice = runner.start(notice(), 1500);
        AppRunner.touch(AppRunner.find(notice.getWindow().getDecorView(), DragImageView.class), true);
        Intent pkname = shadowOf(app).getNextStartedActivity();
        assertEquals(PKG, pkname.getStringExtra("pkname"));

        Robolectric.buildActivity(NotifyView.class, pkname).setup();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("file://" + ApkUtils.getApkDir(app) + PKG + ".apk", install.getData().toString());
    }

    /** The picture dragged past the left edge and let go springs back inside (and the drag opens nothing). */
    @Test
    public void pictureDraggedPastTheLeftEdgeSpringsBack() throws Exception {
        AppRunner runner = new AppRunner();
        Activity notice = runner.start(notice(), 1500);
        DragImageView picture = AppRunner.find(notice.getWindow().getDecorView(), DragImageView.class);
        int[] at = new int[2];
        picture.getLocationInWindow(at);
        float x = at[0] + picture.getWidth() / 2f;
        float y = at[1] + picture.getHeight() / 2f;
        runner.drag(x + "," + y + ":" + (x - 80) + "," + y);
        assertEquals(0, picture.getLeft());
        assertFalse(notice.isFinishing());
    }

    /** A finger that jerks 100 px in one move and comes back on keeps dragging the picture. */
    @Test
    public void pictureKeepsFollowingAfterAJerkOfTheFinger() throws Exception {
        AppRunner runner = new AppRunner();
        Activity notice = runner.start(notice(), 1500);
        DragImageView picture = AppRunner.find(notice.getWindow().getDecorView(), DragImageView.class);
        int left = picture.getLeft();
        AppRunner.touch(picture, false, 10, 20, 120, 30, 40, 50);
        // the picture follows one move behind the finger, and the jerk itself is skipped
        assertEquals(left + 40, picture.getLeft());
    }

    private static Intent notice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File image = new File(app.getFilesDir(), "notice.png");
        Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(255, 160, 0));
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent(app, NotifyView.class)
                .putExtra("data", new NotifyData(Uri.fromFile(image).toString(), PKG, DOWNLOAD))
                .putExtra("qz", 0);
    }
}

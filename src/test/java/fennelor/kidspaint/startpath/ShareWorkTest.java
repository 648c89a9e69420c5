/*
 * Checks sharing when the WeChat SDK finds no WeChat app. The first test runs the drawing screen
 * in landscape and draws one stroke by sending touch events to the window root. It then opens the
 * share preview, follows its system-share button to the chooser intent, and decodes the shared
 * stream as a bitmap. The second test opens the coin dialog over Home and checks that its share
 * button only toasts the missing-WeChat message.
 */
package fennelor.kidspaint.startpath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.R;
import fennelor.kidspaint.business.CoinDialog;
import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.business.babydraw.DrawActivity;
import fennelor.kidspaint.start.AppRunner;

/**
 * Sharing with WeChat not installed (the served WeChat SDK finds none here): a work drawn on the baby drawing screen and shared from its
 * share button gets a preview that offers only the system share sheet, which gets the work as a PNG; sharing the
 * app to WeChat says WeChat is missing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareWorkTest {

    @Test
    @Config(qualifiers = "land")
    public void finishedWorkGoesToTheSystemShareSheet() throws Exception {
        AppRunner runner = new AppRunner();
        // 1500 ms of looper time before the panel's location and size are read.
        Activity draw = runner.start(DrawActivity.class.getName(), List.of(), 1500);
        View panel = draw.findViewById(R.id.drawPanel);
        int[] at = new int[2];
        panel.getLocationInWindow(at);
        // The stroke runs along the panel's vertical middle, starting 30 px in from its left edge,
        // in window coordinates.
        float y = at[1] + panel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = panel.getRootView();
        // Down, move and up share one down time and are spaced 100 ms apart; they go to the root
        // view, so normal touch dispatch carries them to the panel.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 30, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, at[0] + 200, y + 20, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, at[0] + 300, y, 0));
        runner.run(300);

        runner.tap("id:share_quickly");
        runner.run(300);
        Dialog preview = runner.dialog();
        assertNotNull(preview);
        // With no WeChat found, both WeChat targets are hidden and only the system share stays
        // visible.
        assertEquals(View.GONE, preview.findViewById(R.id.tweixin).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.tpengyouquan).getVisibility());
        View system = preview.findViewById(R.id.tsystemshare);
        assertEquals(View.VISIBLE, system.getVisibility());
        runner.screenshot(new File("target/start/test-share-preview.png"));

        system.performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent chooser = null;
        // Polls for a started activity up to 50 times. Each round advances the main looper 100 ms
        // and sleeps 20 ms of real time so work on other threads can finish, which allows about 5
        // s of looper time and 1 s of wall time.
        for (int i = 0; i < 50 && (chooser = shadowOf(app).peekNextStartedActivity()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertNotNull("no share sheet", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent itself in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reads the shared URI back through the content resolver; a null bitmap would mean the
        // stream is not a decodable image.
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void sharingTheAppSaysWeChatIsNotInstalled() {
        AppRunner runner = home();
        Activity home = runner.current();
        // The share button lives on the coin dialog, so the dialog is opened by hand over Home.
        new CoinDialog(home, R.style.CustomDialog).show();
        runner.run(300);
        runner.tap("id:shareBtn");
        assertEquals(home.getString(R.string.no_weixin), ShadowToast.getTextOfLatestToast());
        // Besides the toast, the tap leaves no dialog open.
        assertNull(runner.dialog());
    }

    /**
     * Marks privacy as accepted before Home starts, then runs the looper 500 ms so current()
     * returns Home.
     */
    private static AppRunner home() {
        MainRoute.INSTANCE.setPrivacyStatus(RuntimeEnvironment.getApplication(), true);
        AppRunner runner = new AppRunner();
        runner.start(HomeActivity.class.getName(), List.of(), 500);
        return runner;
    }
}

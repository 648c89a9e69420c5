/*
 * Runs Home twice against the test server: first with no payment record, then with one, to check
 * that the legacy draw-dance row is gone and then shown. With the row shown, the test taps through
 * the entry dialog's download and then plays the download manager's part by hand. It marks the
 * app's request successful, allows package installs and sends the completion broadcast for that
 * id. It expects the next started activity to view an Android package archive.
 */
package fennelor.kidspaint.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.util.List;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.R;
import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.business.pay.PayManager;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

/**
 * Home's legacy draw-dance entry: hidden while the server says not paid; for a paid tag the row shows, its tap opens
 * the entry dialog, whose download goes to DownloadManager, and the download's completion broadcast opens the installer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp") // a phone's screen: the dialog's buttons are below Robolectric's default 470dp
public class LegacyDrawDanceTest extends ServerTest {
    @Test
    public void onlyAMemberSeesTheEntryAndItsDownloadEndsInTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainRoute.INSTANCE.setPrivacyStatus(app, true);
        AppRunner runner = new AppRunner();
        runner.start(HomeActivity.class.getName(), List.of(), 1500);
        // With no payment record on the server, the row is gone.
        assertEquals(View.GONE, runner.current().findViewById(R.id.drawDanceLayout).getVisibility());
        // The first Home is closed so the second start builds a fresh one that reads the new
        // record.
        runner.current().finish();
        runner.run(300);

        // The record's key is the device id followed by the dance feature, and its status is "1".
        server.object("paylog").add(PayManager.INSTANCE.getDeviceId2(app) + PayManager.INSTANCE.getDanceFeature(),
                JsonParser.parseString("{\"status\": \"1\", \"remark\": \"vip\"}"));
        runner.start(HomeActivity.class.getName(), List.of(), 1500);
        assertEquals(View.VISIBLE, runner.current().findViewById(R.id.drawDanceLayout).getVisibility());
        // Robolectric numbers downloads from 0, a device's download provider from 1: an earlier download takes 0
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Takes id 0, so the app's own download gets id 1, as it would on a device.
        downloads.enqueue(new DownloadManager.Request(Uri.parse("https://media.example/earlier")));
        runner.focus();
        runner.tap("id:mDrawDanceLegacy");
        runner.screenshot(new File("target/start/test-legacy-dance.png"));
        runner.tap("text:下载并安装");

        ShadowDownloadManager shadow = shadowOf(downloads);
        // Two requests: the earlier one and the one the dialog's button enqueued.
        assertEquals(2, shadow.getRequestCount());
        DownloadManager.Request request = shadow.getRequest(1);
        assertNotNull(request);
        ((ShadowDownloadManager.ShadowRequest) Shadow.extract(request)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Allows package installs, so completion can go on to the installer.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The id 1L must match the app's request from the enqueue above.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        // Runs the main looper so the registered receiver handles the broadcast before the intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The started intent must view an Android package archive, which is how the installer is
        // opened.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}

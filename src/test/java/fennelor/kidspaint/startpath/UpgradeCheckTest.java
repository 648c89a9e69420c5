/*
 * Drives the Settings update check from end to end through AppRunner, against the local server
 * held in the inherited server field, and reads the outcome from toasts, screen text and the
 * dialog. Each test opens Settings with settings(), records ShadowToast.shownToastCount() before
 * tapping the check entry, and then compares against that count, so toasts from earlier steps are
 * not taken for the check's answer. The two tests that change shared server state, the release
 * entry or whether the server runs, put it back in a finally block because later tests reuse the
 * same server field.
 */
package fennelor.kidspaint.startpath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

/**
 * The update check in Settings (com.renriren.upgrade.AppUpgradeManager) against the server stand-in: the latest
 * release is the installed one, so "up to date"; a newer release offers itself in its dialog, with no "up to date"
 * toast; with the server stopped the check fails and says so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpgradeCheckTest extends ServerTest {
    @Test
    public void checkAnswersUpToDate() throws Exception {
        AppRunner runner = settings();
        // This is the baseline count. awaitToast keeps stepping the clock until the count moves
        // past it.
        int toasts = ShadowToast.shownToastCount();
        runner.tap("text:检查更新");
        // The answer arrives asynchronously, so awaitToast runs the app's clock until a new toast
        // shows instead of reading one straight away.
        assertEquals("已经是最新版本啦！", awaitToast(runner, toasts));
        assertTrue(runner.texts().toString(), runner.texts().contains("已是最新"));
        runner.screenshot(new File("target/start/test-upgrade-check.png"));
    }

    @Test
    public void aNewerReleaseShowsItsDialogAndNoUpToDateToast() throws Exception {
        // The current entry is saved so the finally block can put back the release that the other
        // tests expect.
        JsonElement installed = server.object("upgrade").get("ANDROID");
        // A versionCode of 2 is above the installed versionCode of 1 (see LocalServerTest), so the
        // check should offer this release.
        server.object("upgrade").add("ANDROID",
                JsonParser.parseString("{\"versionCode\": 2, \"versionName\": \"1.1\", \"content\": \"新的涂色本\"}"));
        try {
            AppRunner runner = settings();
            runner.focus();
            int toasts = ShadowToast.shownToastCount();
            runner.tap("text:检查更新");
            // No toast is expected here, so the clock runs for a fixed 2000 ms instead of waiting
            // through awaitToast.
            runner.run(2000);
            AlertDialog dialog = (AlertDialog) runner.dialog();
            assertNotNull("the new-version dialog", dialog);
            assertEquals("新的涂色本", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            assertTrue(runner.texts().toString(), runner.texts().contains("发现新版本"));
            // An unchanged count shows that the newer-release path showed no toast at all.
            assertEquals("no toast", toasts, ShadowToast.shownToastCount());
            assertTrue(runner.texts().toString(), runner.texts().contains("有新版本"));
        } finally {
            // This runs even when an assertion fails, so later tests still see the original
            // release.
            server.object("upgrade").add("ANDROID", installed);
        }
    }

    @Test
    public void checkWithTheServerStoppedFails() throws Exception {
        // Stopping the server makes the check's request fail to connect.
        server.stop();
        try {
            AppRunner runner = settings();
            int toasts = ShadowToast.shownToastCount();
            runner.tap("text:检查更新");
            assertEquals("暂时无法检查，请稍后再试", awaitToast(runner, toasts));
            assertTrue(runner.texts().toString(), runner.texts().contains("检查失败"));
        } finally {
            // Starts a new server and reassigns the field, so the following tests get a running
            // server even if this test failed.
            server = AppRunner.startServer();
        }
    }

    /**
     * Marks privacy consent as already given, so the start goes straight to HomeActivity and skips
     * the privacy gate. It then taps the settings button and returns the runner on the Settings
     * screen.
     */
    private static AppRunner settings() {
        Context app = RuntimeEnvironment.getApplication();
        MainRoute.INSTANCE.setPrivacyStatus(app, true);
        AppRunner runner = new AppRunner();
        runner.start(HomeActivity.class.getName(), List.of(), 500);
        runner.tap("id:msetting");
        return runner;
    }

    /** The text of the next toast after the given number shown. */
    private static String awaitToast(AppRunner runner, int shown) {
        // Steps the clock 200 ms at a time, at most 50 times (about 10 s of app time), while no
        // toast beyond shown has appeared. If none comes, it returns whatever ShadowToast reports
        // as the latest, and the caller's equality check fails.
        for (int i = 0; i < 50 && ShadowToast.shownToastCount() == shown; i++) {
            runner.run(200);
        }
        return ShadowToast.getTextOfLatestToast();
    }
}

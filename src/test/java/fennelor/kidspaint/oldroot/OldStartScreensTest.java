/*
 * Covers the older start screens, started by intent with no server: the launch page's entries, the
 * download prompt for a companion app that is not installed, and the exit dialog. StartActivity
 * should forward straight to the drawing page. A started store intent is read through
 * getNextStartedActivity, which removes it, so a later null means no new start.
 */
package fennelor.kidspaint.oldroot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import fennelor.kidspaint.LaunchActivity;
import fennelor.kidspaint.MainViewGalleryActivity;
import fennelor.kidspaint.StartActivity;
import fennelor.kidspaint.StudyGalleryActivity;
import fennelor.kidspaint.business.melnevel.KidsPaint;
import fennelor.kidspaint.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The older start screens, opened by intent: the start page's entries and exit dialog, and the forwarding start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OldStartScreensTest {

    @Test
    public void theStartPageOpensTheWorksAndTheLessons() {
        AppRunner runner = new AppRunner();
        runner.start(LaunchActivity.class.getName(), List.of(), 300);
        // All four entry labels must be shown on the page.
        assertTrue(runner.texts().containsAll(List.of("我的作品", "入门教程", "微信分享", "评论")));
        runner.tap("text:我的作品");
        assertEquals(MainViewGalleryActivity.class, runner.current().getClass());
        // The back button returns from the works gallery to the launch page before the lessons
        // entry is tapped.
        runner.tap("id:backbutton");
        runner.tap("text:入门教程");
        assertEquals(StudyGalleryActivity.class, runner.current().getClass());
    }

    @Test
    public void theOldStartForwardsToTheDrawingPage() {
        AppRunner runner = new AppRunner();
        runner.start(StartActivity.class.getName(), List.of(), 300);
        // StartActivity hands over to KidsPaint within the 300 given.
        assertEquals(KidsPaint.class, runner.current().getClass());
    }

    @Test
    public void aCompanionAppThatIsNotInstalledOffersItsDownloadUntilDeclined() {
        AppRunner runner = new AppRunner();
        runner.start(LaunchActivity.class.getName(), List.of(), 300);
        runner.tap("text:儿童学钢琴");
        // The companion app is not installed, so tapping its entry shows the download prompt
        // instead of opening it.
        assertEquals(View.VISIBLE, runner.find("id:download_ok").getVisibility());
        runner.find("id:download_ok").performClick();
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirming opens the store page and hides the prompt.
        assertEquals("market://details?id=com.baby.piano", market.getDataString());
        assertEquals(View.GONE, runner.find("id:download_ok").getVisibility());

        runner.tap("text:儿童学钢琴");
        runner.find("id:download_cancel").performClick();
        assertEquals(View.GONE, runner.find("id:download_cancel").getVisibility());
        // Declining hides the prompt; the earlier store intent was already consumed, so null means
        // nothing new was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void backAsksFirstAndOnlyTheConfirmingButtonLeaves() {
        AppRunner runner = new AppRunner();
        LaunchActivity page = (LaunchActivity) runner.start(LaunchActivity.class.getName(), List.of(), 300);
        // Back does not leave the page; it shows a dialog.
        page.onBackPressed();
        AlertDialog dialog = (AlertDialog) runner.dialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // labelled 取消
        runner.run(100);
        // isFinishing is checked because finishing only marks the page, while it stays current.
        assertFalse(page.isFinishing());
        page.onBackPressed();
        ((AlertDialog) runner.dialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // labelled 确定
        runner.run(100);
        assertTrue(page.isFinishing());
    }
}

/*
 * Checks ExitDialogHelper over a WebPageActivity that shows a blank page. The dialog is opened
 * twice: first with no message, where cancel must leave the screen running, and then with its own
 * message, where confirm must finish the screen. The dialog must be gone after each of the two
 * taps.
 */
package fennelor.kidspaint.startpath;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

import fennelor.kidspaint.FinishActivityAction;
import fennelor.kidspaint.start.AppRunner;
import ui.dialog.ExitDialogHelper;

/** The exit confirmation: cancel keeps the screen, confirm closes it after the dialog has gone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitDialogTest {

    @Test
    public void cancelKeepsTheScreenAndConfirmClosesIt() throws Exception {
        AppRunner runner = new AppRunner();
        Activity screen = runner.start("fennelor.kidspaint.web.WebPageActivity",
                Arrays.asList("extra_title=首页", "extra_url=about:blank"), 300);

        // A null message leaves the default question, which the text assert below looks for.
        ExitDialogHelper.show(new FinishActivityAction(screen), screen, null);
        runner.run(300);
        assertNotNull(runner.dialog());
        assertTrue(runner.texts().toString(), runner.texts().contains("确定退出吗？"));
        runner.screenshot(new File("target/start/test-exit-dialog.png"));

        runner.tap("id:exit_cancel");
        assertNull(runner.dialog());
        assertFalse(screen.isFinishing());

        // A fresh dialog with its own message; the old one already closed on cancel.
        ExitDialogHelper.show(new FinishActivityAction(screen), screen, "不玩了吗？");
        runner.run(300);
        assertTrue(runner.texts().toString(), runner.texts().contains("不玩了吗？"));
        // Confirm goes through the FinishActivityAction given above, so the screen is left
        // finishing.
        runner.tap("id:exit_yes");
        assertNull(runner.dialog());
        assertTrue(screen.isFinishing());
    }
}

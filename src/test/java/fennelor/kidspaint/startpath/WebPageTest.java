/*
 * Starts the web page activity by class name, with intent extras given as key=value strings, and
 * checks the page title, the error overlay's visibility and that a screenshot could be written.
 */
package fennelor.kidspaint.startpath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import fennelor.kidspaint.start.AppRunner;

/** The in-app web page (privacy and agreement links) shows its title and loads; no address is an error. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPageTest {
    private static final String WEB = "fennelor.kidspaint.web.WebPageActivity";

    @Test
    public void opensThePageWithItsTitle() throws Exception {
        AppRunner runner = new AppRunner();
        // about:blank is a non-empty address that needs no network, so the error overlay should
        // stay GONE.
        runner.start(WEB, Arrays.asList("extra_title=隐私协议", "extra_url=about:blank"), 500);

        assertEquals(WEB, runner.current().getClass().getName());
        assertTrue(runner.texts().toString(), runner.texts().contains("隐私协议"));
        assertEquals(View.GONE, runner.find("id:errorOverlay").getVisibility());
        // A file with nonzero length shows that the page was drawn into the screenshot.
        assertTrue(runner.screenshot(new File("target/start/test-web-page.png")).length() > 0);
    }

    @Test
    public void anEmptyAddressShowsTheError() {
        AppRunner runner = new AppRunner();
        // No extra_url is passed, so the page has no address and shows its error overlay with the
        // empty-address text.
        runner.start(WEB, Collections.singletonList("extra_title=用户协议"), 500);

        assertEquals(View.VISIBLE, runner.find("id:errorOverlay").getVisibility());
        assertTrue(runner.texts().toString(), runner.texts().contains("地址为空，无法打开"));
    }
}

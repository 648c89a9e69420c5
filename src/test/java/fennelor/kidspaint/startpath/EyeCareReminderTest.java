package fennelor.kidspaint.startpath;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import fennelor.kidspaint.business.setting.EyeCareReminder;
import fennelor.kidspaint.start.AppRunner;

/**
 * The eye-care reminder comes after 15 minutes of play, but never over the web page; the play time spent
 * there still counts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EyeCareReminderTest {

    @Test
    public void remindsAfterFifteenMinutesButNotOnTheWebPage() throws Exception {
        File video = File.createTempFile("work", ".mp4");
        // The reminder keeps the first application it was attached to; each test here has a new one.
        java.lang.reflect.Field attached = EyeCareReminder.class.getDeclaredField("application");
        attached.setAccessible(true);
        attached.set(null, null);
        EyeCareReminder.INSTANCE.attach(RuntimeEnvironment.getApplication());
        AppRunner runner = new AppRunner();
        runner.start("fennelor.kidspaint.web.WebPageActivity",
                Arrays.asList("extra_title=隐私协议", "extra_url=about:blank"), 300);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
        assertFalse(runner.texts().toString(), runner.texts().contains("眼睛休息一下吧！"));

        runner.start("fennelor.kidspaint.video.VideoPreviewActivity",
                Collections.singletonList("extra_video_path=" + video.getPath()), 0);
        // The resumed screen has the window focus, as on a device.
        runner.current().getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
        runner.run(4000);
        assertTrue(runner.texts().toString(), runner.texts().contains("眼睛休息一下吧！"));
        runner.screenshot(new File("target/start/test-eye-care.png"));
    }
}

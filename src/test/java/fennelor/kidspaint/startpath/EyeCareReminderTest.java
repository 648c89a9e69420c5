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
        // The reminder lives as long as the process and keeps the first application it was attached to; the tests
        // of this JVM each have a new application, so it starts over here as in a new process.
        Object[][] fresh = {{"application", null}, {"startedCount", 0}, {"startedAt", -1L}, {"accumulatedMs", 0L},
                {"stoppedAt", -1L}, {"scheduled", false}, {"reminderDialog", null}};
        for (Object[] field : fresh) {
            java.lang.reflect.Field f = EyeCareReminder.class.getDeclaredField((String) field[0]);
            f.setAccessible(true);
            f.set(null, field[1]);
        }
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

package fennelor.kidspaint.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;

/** The start runner starts an activity of the build, shows it in a PNG and reads its texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunnerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startsAnActivityAndReadsItsScreen() throws Exception {
        File video = folder.newFile("work.mp4");
        AppRunner runner = new AppRunner();
        Activity shown = runner.start("fennelor.kidspaint.video.VideoPreviewActivity",
                Collections.singletonList("extra_video_path=" + video.getPath()), 500);

        assertEquals("fennelor.kidspaint.video.VideoPreviewActivity", shown.getClass().getName());
        assertTrue(runner.texts().toString(), runner.texts().contains("看看我的小视频"));
        File png = runner.screenshot(new File("target/start/test-video-preview.png"));
        assertTrue(png.length() > 0);
    }
}

package fennelor.kidspaint.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.renriren.book.parent.ParentRegisterActivity;
import com.renriren.sports.SportsGameTest;
import com.renriren.sports.activities.PreferencesActivity;
import com.zentalor.ConnectView;
import com.zentalor.math.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.business.HomeActivity;

/**
 * The start runner starts an activity of the build, shows it in a PNG and reads its texts; it taps, drags and types
 * as a user's finger and keyboard do.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunnerTest extends ServerTest {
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

    /** A tap rests about 100 ms with the looper and frames running: 3D泡泡's engine button (the gear) takes it. */
    @Test
    public void aTapIsHeldLongEnoughForAGameEngineButton() {
        AppRunner runner = SportsGameTest.startGame();
        runner.tap("xy:240,375");
        assertEquals(PreferencesActivity.class, runner.current().getClass());
    }

    /** --drag: a finger from a sum to its answer in Home's 数学 game makes the pair. */
    @Test
    public void dragsFromOnePointToAnother() {
        MainRoute.INSTANCE.setPrivacyStatus(RuntimeEnvironment.getApplication(), true);
        ShadowChoreographer.setPaused(true); // Home's dance badges pulse in a loop
        AppRunner runner = new AppRunner();
        runner.start(HomeActivity.class.getName(), Collections.emptyList(), 500);
        runner.tap("id:tmainshuxue");
        View decor = runner.current().getWindow().getDecorView();
        ConnectView sum = AppRunner.find(decor, ConnectView.class);
        View answer = AppRunner.lastWithText(decor, String.valueOf(sum.getNumber()));
        runner.drag(centre(sum) + ":" + centre(answer));
        assertEquals(runner.current().getColor(R.color.math_green), sum.getCurrentTextColor());
    }

    private static String centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return (at[0] + view.getWidth() / 2) + "," + (at[1] + view.getHeight() / 2);
    }

    /** --type: the text goes into each field as the keyboard types it; registration reads the two passwords. */
    @Test
    public void typesIntoTheFieldsThatTheScreenReads() {
        AppRunner runner = new AppRunner();
        runner.start(ParentRegisterActivity.class.getName(), Collections.emptyList(), 500);
        runner.type("id:et_username=mama");
        runner.type("id:et_password=pw1");
        runner.type("id:et_password_confirm=pw2");
        runner.tap("id:btn_register");
        assertEquals("两次输入的登录密码不一致，请重新确认", ShadowToast.getTextOfLatestToast());
    }
}

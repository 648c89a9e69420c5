package fennelor.kidspaint.start;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;

/**
 * The start command (see README): starts the app as Android does and shows its screen.
 * System properties: start.activity (class name; default the manifest's launcher), start.extras ("k=v;k=v"),
 * start.steps, in order ("tap id:name;tap text:label;tap xy:x,y;drag x1,y1:x2,y2;type id:name=text"), start.ms (time
 * before and after each step), start.png. As on a phone, a frame is drawn while the looper runs, and the screen in
 * front has window focus once it is drawn.
 * The app's servers are the local stand-in (localserver.LocalServer), started before the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {
    private static LocalServer server;
    private static int toasts;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRunner.startServer();
        System.out.println("[start] servers " + server.address());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static List<String> list(String property) {
        String value = System.getProperty(property, "");
        return value.isEmpty() ? new ArrayList<>() : Arrays.asList(value.split(";"));
    }

    /** Frames are drawn while the looper runs, and the screen in front has window focus once it is drawn. */
    private static void show(AppRunner runner, long millis) {
        for (long t = 0; t < millis; t += 40) {
            runner.frames(40);
            runner.focus();
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("[start] toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void start() throws Exception {
        long millis = Long.parseLong(System.getProperty("start.ms", "3000"));
        // Frames advance with the looper's clock, so endlessly repeating animations do not keep the looper busy.
        ShadowChoreographer.setPaused(true);
        AppRunner runner = new AppRunner();
        runner.clips(true); // clips end, as on a phone (stories wait for each voice line to end)
        runner.start(System.getProperty("start.activity", ""), list("start.extras"), 0);
        show(runner, millis);
        for (String step : list("start.steps")) {
            System.out.println("[start] " + step);
            String target = step.substring(step.indexOf(' ') + 1);
            if (step.startsWith("tap ")) {
                runner.tap(target);
            } else if (step.startsWith("drag ")) {
                runner.drag(target);
            } else {
                runner.type(target);
            }
            show(runner, millis);
        }
        Activity shown = runner.current();
        assertNotNull("no activity on screen", shown);
        File png = runner.screenshot(new File(System.getProperty("start.png", "target/start/screen.png")));
        System.out.println("[start] screen " + shown.getClass().getName() + (runner.dialog() != null ? " with a dialog" : ""));
        System.out.println("[start] png " + png.getPath());
        System.out.println("[start] texts " + runner.texts());
    }
}

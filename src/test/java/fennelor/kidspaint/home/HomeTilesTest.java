/*
 * Walks Home's five feature tiles in a fixed order. Each tile is scrolled into view, tapped,
 * checked for the screen it opens, and then that screen is finished so the next tile starts from
 * Home again. Frame callbacks are paused so the looping badge animations never keep the looper
 * busy, and the privacy status is set before Home starts.
 */
package fennelor.kidspaint.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.renriren.book.parent.ParentCenterActivity;
import com.renriren.book.shelf.BookshelfActivity;
import com.renriren.dance.DanceEntryClassesActivity;
import com.renriren.melrevex.MelreVexEnterActivity;
import com.renriren.story.plus.StoryPlusActivity;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

/** Home's tiles open their screens: dance paint, animal dance, story hub, picture books and the parent centre. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTilesTest extends ServerTest {
    /** The dance badges pulse in a loop that restarts itself; frames run only as the test moves the clock. */
    @Before
    public void pauseFrames() {
        // Without the pause, the self-restarting pulse would post frames every time the looper
        // runs.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void eachTileOpensItsScreenAndBackReturnsHome() {
        Context app = RuntimeEnvironment.getApplication();
        // Set before Home starts, so Home opens with the privacy status already set.
        MainRoute.INSTANCE.setPrivacyStatus(app, true);
        // LinkedHashMap keeps insertion order, so the tiles are tried in the order listed.
        Map<String, Class<? extends Activity>> tiles = new LinkedHashMap<>();
        tiles.put("tdancepaint", MelreVexEnterActivity.class);
        tiles.put("tanimaldance", DanceEntryClassesActivity.class);
        tiles.put("tstoryplus", StoryPlusActivity.class);
        tiles.put("thuiben", BookshelfActivity.class);
        tiles.put("mcenter", ParentCenterActivity.class);

        AppRunner runner = new AppRunner();
        runner.start(HomeActivity.class.getName(), List.of(), 500);
        for (Map.Entry<String, Class<? extends Activity>> tile : tiles.entrySet()) {
            // Home scrolls: bring the tile on screen first, as a child would
            View view = runner.find("id:" + tile.getKey());
            // Passing true asks for an immediate scroll, so the tile is on screen before the 100
            // ms run and the tap.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            runner.run(100);
            runner.tap("id:" + tile.getKey());
            runner.run(700);
            // The tile id is the failure message, naming which tile opened the wrong screen.
            assertEquals(tile.getKey(), tile.getValue(), runner.current().getClass());
            runner.current().finish();
            // After finish, Home must be back on top, or the next tile's lookup would search the
            // wrong screen.
            runner.run(300);
            assertEquals(HomeActivity.class, runner.current().getClass());
        }
    }
}

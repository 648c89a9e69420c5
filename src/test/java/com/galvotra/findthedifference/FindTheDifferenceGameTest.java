/*
 * Drives the first find-the-difference game through an AppRunner. startGame loads the level list
 * from the network service into AppConfig and opens the game's MainActivity, level() reaches the
 * LevelPlayView then on screen, tapPicture turns picture pixels into window taps, and storedScore
 * reads a level's score back from the game's database. One test plays level 2 and checks the
 * counter and the stored score; the other seeds level 3 as solved and replays it through its
 * reload mark.
 */
package com.galvotra.findthedifference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;

import fennelor.kidspaint.business.AppConfig;
import fennelor.kidspaint.foundation.NetworkApi;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

/**
 * Game 1: a level picked from the level grid; a tap beside the differences and a second tap on one already found
 * are not counted, a tap on a difference is, and back on the grid the level shows its stored score.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindTheDifferenceGameTest extends ServerTest {
    private static AppRunner startGame() throws Exception {
        // The list is cleared before the server result is added, so items put there by an earlier
        // test are not left in front of this test's items.
        AppConfig.INSTANCE.getFindDiffItems().clear();
        AppConfig.INSTANCE.getFindDiffItems().addAll(
                NetworkApi.INSTANCE.getZjFindDiffNetworkService().getZhaocha().execute().body().getResult());
        AppRunner runner = new AppRunner();
        runner.start("com.galvotra.findthedifference.MainActivity", Collections.emptyList(), 500);
        return runner;
    }

    private static LevelPlayView level(AppRunner runner) {
        // The first child of android.R.id.content is the view the activity set as its content; the
        // assertion below passes only once a level has been opened.
        View content = ((ViewGroup) runner.current().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue("no level on screen: " + runner.texts(), content instanceof LevelPlayView);
        return (LevelPlayView) content;
    }

    /** Taps a picture at a pixel of the 1024 x 900 picture that the level's circles use. */
    private static void tapPicture(AppRunner runner, View picture, int x, int y) {
        // The pixel is scaled from the 1024 x 900 picture to the view's size and offset by its
        // window position: for a 512 x 450 view at (10, 20), pixel (746, 328) becomes (383, 184).
        int[] at = new int[2];
        picture.getLocationInWindow(at);
        runner.tap("xy:" + (at[0] + x * picture.getWidth() / 1024f) + "," + (at[1] + y * picture.getHeight() / 900f));
    }

    private static String storedScore(int level) {
        // A new GameDatabase is opened for each read and closed in finally, so the test holds no
        // connection while the game goes on.
        GameDatabase database = new GameDatabase(RuntimeEnvironment.getApplication(), "findthedifference");
        try {
            return database.getLevelScore(level);
        } finally {
            database.close();
        }
    }

    @Test
    public void onlyATapOnANewDifferenceScores() throws Exception {
        AppRunner runner = startGame();
        runner.tap("text:\u5173\u5361 2");
        // Running 500 ms lets the tapped level open before level() checks the content view.
        runner.run(500);
        LevelPlayView level = level(runner);

        tapPicture(runner, level.first, 20, 880);
        assertTrue(runner.texts().toString(), runner.texts().contains("0/10"));
        // Level 2's first circle is at (746, 328), radius 30.
        tapPicture(runner, level.first, 746, 328);
        assertTrue(runner.texts().toString(), runner.texts().contains("1/10"));
        // (750, 335) is about 8 pixels from (746, 328), inside the 30 radius, and is tapped on the
        // second picture: a difference already counted from the first picture does not count again
        // from the other.
        tapPicture(runner, level.second, 750, 335);
        assertTrue(runner.texts().toString(), runner.texts().contains("1/10"));
        runner.screenshot(new File("target/start/test-findthedifference.png"));

        runner.tap("text:\u8fd4\u56de");
        assertTrue(runner.texts().toString(), runner.texts().contains("1/10"));
        // The database keeps the score as a string, so "1" is compared, not 1.
        assertEquals("1", storedScore(2));
        runner.screenshot(new File("target/start/test-findthedifference-grid.png"));
    }

    @Test
    public void aSolvedLevelPlaysAgainFromItsReloadMarkAndKeepsItsScore() throws Exception {
        GameDatabase database = new GameDatabase(RuntimeEnvironment.getApplication(), "findthedifference");
        // Storing 10 of 10 for level 3 before the game starts has the grid draw that level as
        // solved.
        database.setLevelScore(3, 10);
        database.close();
        AppRunner runner = startGame();
        // The view with id 2003 is the one this test taps as the reload mark; it is tapped 5
        // pixels inside its top-left corner.
        View reload = runner.current().findViewById(2003);
        assertNotNull(reload);
        int[] at = new int[2];
        reload.getLocationInWindow(at);
        runner.tap("xy:" + (at[0] + 5) + "," + (at[1] + 5));
        runner.run(500);
        LevelPlayView level = level(runner);
        assertTrue(runner.texts().toString(), runner.texts().contains("\u5173\u5361 3"));
        // Level 3's first circle is at (332, 85), radius 85.
        tapPicture(runner, level.first, 332, 85);
        assertTrue(runner.texts().toString(), runner.texts().contains("1/10"));

        runner.tap("text:\u8fd4\u56de");
        // In play the replay showed 1/10, yet the grid and the database still hold 10, so a
        // replay's lower count does not replace the stored score.
        assertTrue(runner.texts().toString(), runner.texts().contains("10/10"));
        assertEquals("10", storedScore(3));
    }
}

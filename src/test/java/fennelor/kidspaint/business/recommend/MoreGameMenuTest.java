/*
 * Robolectric test of Home's mini-game menu against the local server that ServerTest provides.
 * Choreographer frames are paused before the test and both game engines are destroyed after it.
 * The test opens the menu, checks the listed games, and opens two games through their tiles. Each
 * launch must also raise that game's count in the server's likes object by one.
 */
package fennelor.kidspaint.business.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.mousetrap.StageMenuHome;
import com.renriren.engine.Graphics;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.util.List;

/** Home's mini-game tile: the menu lists the games, and a game's tile opens it through the loading screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreGameMenuTest extends ServerTest {

    @Before
    public void pauseFrames() {
        // Paused Choreographer frames keep frame callbacks from running unless the test advances
        // them.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void closeGames() {
        // Both engines are torn down after each test, even when it fails.
        GameEngine.destroyEngine();
        Graphics.destroyEngine();
    }

    /**
     * Reads a game's count from the server's likes object, or 0 when the game has no entry yet.
     */
    private static int likes(String game) {
        return server.object("likes").has(game) ? server.object("likes").get(game).getAsInt() : 0;
    }

    @Test
    public void theMenuListsTheGamesAndATileOpensItsGame() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Privacy is marked as accepted before Home starts.
        MainRoute.INSTANCE.setPrivacyStatus(app, true);
        AppRunner runner = new AppRunner();
        runner.start(HomeActivity.class.getName(), List.of(), 500);
        runner.find("id:tmoregame").performClick();     // the tile lies past the fold of Home's scrolling row
        runner.run(500);
        assertEquals(MoreGameActivity.class, runner.current().getClass());
        List<String> texts = runner.texts();
        for (String game : List.of("切切切", "仓鼠迷宫", "3D泡泡", "象棋", "推箱子", "找茬1", "找茬2", "动物配对")) {
            assertTrue(game + " in " + texts, texts.contains(game));
        }
        runner.screenshot(new File("target/start/moregame-menu.png"));

        // The count is read before the tap, so only the one added by this launch is measured.
        int mouse = likes("mouse");
        runner.tap("id:tmouse");
        runner.run(3000);
        assertEquals(com.jalreto.game.mousetrap.GameActivity.class, runner.current().getClass());
        // The mousetrap game must open on its StageMenuHome scene.
        assertTrue(com.jalreto.game.engine.SceneManager.getCurrentScene() instanceof StageMenuHome);
        assertEquals(mouse + 1, likes("mouse"));

        runner.current().finish();                      // back to the menu; the loading screen closed itself
        runner.run(500);
        assertEquals(MoreGameActivity.class, runner.current().getClass());
        // After finishing the first game the menu is current again, and the box game is checked
        // the same way.
        int box = likes("box");
        runner.tap("id:tbox");
        runner.run(3000);
        assertEquals(com.renriren.box.GameActivity.class, runner.current().getClass());
        assertEquals(box + 1, likes("box"));
    }
}

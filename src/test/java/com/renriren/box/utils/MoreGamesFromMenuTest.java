/*
 * Starts the push-box game through a shared helper, taps the centre of the home menu's more-games
 * button and checks that the page it opens lists two app cards, with two other apps' names and not
 * this app's. It then closes that page. After each test the engine is destroyed, so the next
 * test's startGame builds a fresh one.
 */
package com.renriren.box.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.renriren.box.BoxGameTest;
import com.renriren.box.stages.levelStage;
import com.renriren.engine.Graphics;
import com.renriren.more.MoreActivity;
import com.renriren.more.R;

import fennelor.kidspaint.start.AppRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/** The push-box home menu's "more games" button opens the more-apps page, which leaves out this app's own card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreGamesFromMenuTest {

    @After
    public void closeGame() {
        Graphics.destroyEngine();
    }

    @Test
    public void moreGamesButtonOpensTheMoreAppsPage() throws Exception {
        AppRunner runner = BoxGameTest.startGame();
        TextButton more = levelStage.homeMenu.moreGamesButton;
        // Taps the button's centre: a button at x=100 with width 200 is touched at x=200, and y is
        // found the same way.
        BoxGameTest.touch(runner, more.x + more.width / 2f, more.y + more.height / 2f);
        runner.run(1000);

        assertTrue(runner.current() instanceof MoreActivity);
        MoreActivity page = (MoreActivity) runner.current();
        ViewGroup cards = runner.current().findViewById(R.id.cardContainer);
        // Counts the card views directly, so an extra card for this app would fail the test even
        // if its text were hidden.
        assertEquals("the two other apps, not this one", 2, cards.getChildCount());
        List<String> texts = runner.texts();
        assertTrue(texts.toString(), texts.contains("魔术画画"));
        assertTrue(texts.contains("数学达人"));
        assertFalse(texts.contains("孩子画画"));
        runner.screenshot(new File("target/start/more-apps.png"));

        runner.tap("id:btnClose");
        runner.run(500);
        // Checks the page reference saved before the close, because runner.current() may already
        // be a different activity by then.
        assertTrue(page.isFinishing());
    }
}

/*
 * Opens the mouse-trap game from LoadingActivity with type 2 and plays it by touch events sent
 * straight to GameEngine.gameView, checking the current scene and StageGame's static fields as it
 * goes. Other tests check smaller engine pieces (BinaryReader, ColorUtils, TextBox and Button2)
 * and that an unknown game type closes the loading screen. closeGame runs GameEngine.destroyEngine
 * after every test so that no test starts with the engine of the one before. likes reads the count
 * the launcher raises on the server.
 */
package com.jalreto.game.mousetrap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.jalreto.game.engine.BinaryReader;
import com.jalreto.game.engine.Button2;
import com.jalreto.game.engine.ColorUtils;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.SceneManager;
import com.jalreto.game.engine.TextBox;

import fennelor.kidspaint.LoadingActivity;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.SequenceInputStream;

/** The mouse-trap game from the game launcher: its home menu, then the first level solved by two drags. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MouseTrapGameTest extends ServerTest {

    @After
    public void closeGame() {
        GameEngine.destroyEngine();
    }

    private static int likes() {
        // Reads the mouse count from the server's likes object, taking 0 while that key is
        // missing, so the first opening in a run compares 0 with 1.
        return server.object("likes").has("mouse") ? server.object("likes").get("mouse").getAsInt() : 0;
    }

    /** A finger on the game's view: down, moves to the end point in steps, up, with frames in between. */
    private static void drag(AppRunner runner, float x0, float y0, float x1, float y1) {
        View view = GameEngine.gameView;
        long now = SystemClock.uptimeMillis();
        // Every event shares the same down time and carries an event time 20 ms after the last, up
        // to 300 ms for the release; running 100 ms after each lets the game loop see each point,
        // and a drag from a point to itself is a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        runner.run(100);
        for (int i = 1; i <= 10; i++) {
            // Step i is i tenths of the way: from x 35 to 285 each step adds 25.
            float x = x0 + (x1 - x0) * i / 10f;
            float y = y0 + (y1 - y0) * i / 10f;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, x, y, 0));
            runner.run(100);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, x1, y1, 0));
        runner.run(300);
    }

    @Test
    public void theLauncherOpensTheGameAndTheFirstLevelIsSolved() throws Exception {
        int likes = likes();
        AppRunner runner = new AppRunner();
        // The type extra picks the game the loading screen opens; 2 is this one, and 9 in the last
        // test is unknown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class).putExtra("type", 2);
        runner.start(intent, 3000);

        assertTrue(runner.current() instanceof GameActivity);
        assertTrue(SceneManager.getCurrentScene() instanceof StageMenuHome);
        assertEquals("the launcher counts the opened game", likes + 1, likes());
        runner.screenshot(new File("target/start/mousetrap-home.png"));

        drag(runner, 160, 175, 160, 175);                 // 开始 (play), in the game's 320 x 480 screen
        runner.run(2000);
        assertTrue(SceneManager.getCurrentScene() instanceof StageGame);
        assertEquals(2, StageGame.gameState);
        assertEquals("1-1", StageGame.currentLevel.title);
        runner.screenshot(new File("target/start/mousetrap-level.png"));

        // Each drag that moves a piece adds 1 to moveCounter, so the two drags give counts 1 and
        // 2.
        drag(runner, 185, 220, 185, 320);                 // the upright block, two cells down
        assertEquals(1, StageGame.moveCounter.count());
        drag(runner, 35, 264, 285, 264);                  // the mouse, five cells right into the exit
        runner.run(500);
        assertEquals(2, StageGame.moveCounter.count());
        assertEquals("level complete", 3, StageGame.gameState);
        runner.screenshot(new File("target/start/mousetrap-win.png"));
    }

    @Test
    public void theMouseStopsAtTheBlockAndBackAsksBeforeQuitting() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class).putExtra("type", 2), 3000);
        drag(runner, 160, 175, 160, 175);                 // 开始 (play)
        runner.run(2000);
        // Sprite 0 is the mouse; its x is later compared with offsetX plus two cells of 50 pixels.
        MovablePiece mouse = StageGame.sprites.get(0);
        assertTrue(mouse instanceof MouthChatter);

        drag(runner, 35, 264, 285, 264);                  // the mouse towards the exit, with the block in its row
        assertEquals("two cells, up to the block", StageGame.offsetX + 2 * 50, (int) mouse.x);
        assertEquals(1, StageGame.moveCounter.count());
        assertEquals("still playing", 2, StageGame.gameState);

        // A tap on an empty cell moves nothing, so moveCounter stays at 1.
        drag(runner, 35, 300, 35, 300);                   // a tap on an empty cell moves nothing
        assertEquals(1, StageGame.moveCounter.count());

        // The first back key shows the pause menu while the GameActivity stays open; the second
        // hides it again.
        runner.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        runner.run(300);
        assertTrue("back in play asks whether to quit", StageGame.pauseMenu.isShowing());
        assertTrue(runner.current() instanceof GameActivity);
        runner.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        runner.run(300);
        assertTrue("back again closes the question", !StageGame.pauseMenu.isShowing());
    }

    @Test
    public void aSavedMousePictureThatCannotBeReadGivesTheBuiltInMouse() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class).putExtra("type", 2), 3000);
        MouseImageCache.clearSaved();                     // no mouse picture of the player's held yet, then one saved cut off
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mouse1.png");
        // An empty file is written where a saved mouse picture is read from, so decoding it fails
        // and the game has to fall back to its built-in mouse.
        new FileOutputStream(saved).close();
        drag(runner, 160, 175, 160, 175);                 // 开始 (play)
        runner.run(2000);
        assertTrue(SceneManager.getCurrentScene() instanceof StageGame);
        assertEquals(2, StageGame.gameState);
        assertTrue("the mouse is drawn from the built-in picture", MouseImageCache.load(0) != null);
        // The empty file is removed so that later tests do not open it.
        saved.delete();
    }

    @Test
    public void bytesThatArriveInTwoReadsAreReadWhole() throws Exception {
        // A SequenceInputStream read returns at most what is left of its current stream, so a read
        // for 3 bytes first gets only 1 and 2; readBytes keeps reading to get all 3, and 4 is left
        // for readByte.
        BinaryReader reader = new BinaryReader(new SequenceInputStream(
                new ByteArrayInputStream(new byte[]{1, 2}), new ByteArrayInputStream(new byte[]{3, 4})));
        assertArrayEquals(new byte[]{1, 2, 3}, reader.readBytes(3));
        assertEquals(4, reader.readByte());
    }

    @Test
    public void engineColoursAreArgbAsAndroidsAre() {
        assertEquals(Color.rgb(255, 128, 0), ColorUtils.rgb(255, 128, 0));
        // ColorUtils.argb takes alpha last while Color.argb takes it first, and the two ints still
        // match.
        assertEquals(Color.argb(64, 255, 128, 0), ColorUtils.argb(255, 128, 0, 64));
    }

    @Test
    public void aTextBoxShadowColourLeavesTheTextAsItIs() {
        TextBox box = new TextBox();
        box.setColor(Color.WHITE);
        // Setting the shadow colour changes only the shadow: the painter's alpha stays 255 and the
        // text colour stays white.
        box.setShadowColor(Color.BLACK);
        assertEquals(Color.BLACK, box.getTextPainter().getShadowColor());
        assertEquals(255, box.getTextPainter().getAlpha());
        assertEquals(Color.WHITE, box.getTextColor());
    }

    @Test
    public void aTextBoxGivesBackItsStrokeColour() {
        TextBox box = new TextBox();
        box.setColor(Color.WHITE);
        box.setStrokeColor(Color.RED);
        assertEquals(Color.RED, box.getStrokeColor());
    }

    @Test
    public void aButtonTextScaleScalesItsTextAndKeepsItsColour() {
        Button2 button = new Button2();
        button.setTextColor(Color.WHITE);
        button.setTextSize(20);
        // The scale multiplies the set size: 20 x 1.5 gives a label size of 30, with the colour
        // unchanged.
        button.setTextScale(1.5f);
        assertEquals(30f, button.getLabel().getTextSize(), 0f);
        assertEquals(Color.WHITE, button.getLabel().getTextColor());
    }

    @Test
    public void aButtonGivesBackItsTextSize() {
        Button2 button = new Button2();
        button.setTextColor(Color.WHITE);
        button.setTextSize(22);
        // getTextSize gives back the size as set, 22, compared here as an int.
        assertEquals(22, button.getTextSize());
    }

    @Test
    public void anUnknownGameTypeClosesTheLoadingScreen() {
        AppRunner runner = new AppRunner();
        runner.start(new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class).putExtra("type", 9), 2000);
        // A null current activity means the loading screen finished without opening any game.
        assertEquals("nothing is left open", null, runner.current());
    }
}

/*
 * Drives the sports game under Robolectric with native graphics by sending touch events to the
 * current activity's window, then checks the scene index, the game's static state and the pixels
 * of screenshots. Each UI test calls startGame first, which tears down the engine and
 * reinitialises the app singleton before it launches the activity. touch then lets the runner's
 * clock advance around each down and up event. The flow test expects scene indices 1 to 5 in
 * order. The last test uses the settings store directly, with no activity.
 */
package com.renriren.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renriren.engine.Graphics;
import com.renriren.engine.SceneManager2;
import com.renriren.sports.activities.PreferencesActivity;
import com.renriren.sports.engine.Enums;
import com.renriren.sports.engine.items.Bubble;
import com.renriren.sports.stages.StageGame;

import fennelor.kidspaint.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;

/** 3D bubbles: home, game type, character, pack and level selection, then a level that plays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SportsGameTest {

    /** A finger tap: down, a few frames, up, as on a device. */
    public static void touch(AppRunner runner, float x, float y) {
        // Events go to the decor view, so they pass through the whole view hierarchy as a finger
        // on the screen would.
        View root = runner.current().getWindow().getDecorView();
        // Both events share this down time, and the up event carries an event time 150 ms later to
        // match the frames run between them.
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // 150 ms of frames pass between down and up, as the javadoc describes a tap on a device.
        runner.run(150);
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x, y, 0));
        // A further 300 ms lets the game react to the release before the caller asserts anything.
        runner.run(300);
    }

    public static AppRunner startGame() {
        Graphics.destroyEngine();              // as the previous game's activity does when it closes
        SportsApp.getInstance().init(RuntimeEnvironment.getApplication());
        AppRunner runner = new AppRunner();
        // The activity is started by class name with no extras, and 3000 ms are run so the first
        // scene is up before the first assertion.
        runner.start("com.renriren.sports.activities.GameActivity", Collections.emptyList(), 3000);
        return runner;
    }

    /**
     * Scans only the first count slots of the shared item pool and returns the first visible
     * bubble, or null when none is visible. The flow test uses the result without a null check, so
     * it needs the level to show at least one bubble.
     */
    static Bubble visibleBubble() {
        for (int i = 0; i < StageGame.itemPool.count; i++) {
            if (StageGame.itemPool.items[i].visible) {
                return StageGame.itemPool.items[i];
            }
        }
        return null;
    }

    @Test
    public void menusLeadToALevelThatPlays() throws Exception {
        AppRunner runner = startGame();
        // Scene index 1 is the home screen, and the confirmed choices below raise it to 5, the
        // level itself.
        assertEquals(1, SceneManager2.getCurrentIndex());
        runner.screenshot(new File("target/start/sports-home.png"));

        // Coordinates are screen pixels of the test device. Each touch is followed by 1500 ms so a
        // scene change has finished before the index is checked.
        touch(runner, 160, 255);              // 开始
        runner.run(1500);
        assertEquals(2, SceneManager2.getCurrentIndex());
        // The index is not checked after the game type is chosen; the next check expects 3 only
        // after the character has been picked.
        touch(runner, 80, 315);               // 闯关 (puzzle)
        runner.run(1500);
        runner.screenshot(new File("target/start/sports-character.png"));
        touch(runner, 70, 165);               // first character
        runner.run(1500);
        assertEquals(3, SceneManager2.getCurrentIndex());
        touch(runner, 160, 170);              // the pack row shown
        runner.run(1500);
        assertEquals(4, SceneManager2.getCurrentIndex());
        runner.screenshot(new File("target/start/sports-levels.png"));
        touch(runner, 160, 165);              // 第 1 关
        runner.run(2000);
        assertEquals(5, SceneManager2.getCurrentIndex());
        // The chosen mode and the first level are held in StageGame's static fields, and a new
        // level starts with its whole tap allowance.
        assertEquals(Enums.enumGameMode.puzzle, StageGame.gameMode);
        assertEquals(0, StageGame.levelIndex);
        assertEquals(StageGame.levelTaps, StageGame.remainingTaps);

        // The bubble is tapped at its own x and y, so the test does not depend on where the level
        // places its bubbles.
        Bubble bubble = visibleBubble();
        Enums.enumBubbleState before = bubble.state;
        touch(runner, bubble.x, bubble.y);
        assertEquals(StageGame.levelTaps - 1, StageGame.remainingTaps);
        // One tap uses exactly one of the level's taps, and it either moves the bubble to a later
        // state in enum order or hides it.
        assertTrue(bubble.state.ordinal() > before.ordinal() || !bubble.visible);
        runner.screenshot(new File("target/start/sports-game.png"));
        assertFalse(StageGame.finished);
    }

    /** The home screen's 开始 button shows its label in white inside the dark outline. */
    @Test
    public void homeButtonLabelIsWhite() throws Exception {
        AppRunner runner = startGame();
        // screenshot returns the file it wrote, and that file is decoded back into a bitmap so its
        // pixels can be read.
        Bitmap home = BitmapFactory.decodeFile(runner.screenshot(new File("target/start/sports-home.png")).getPath());
        int white = 0;
        // Scans a 60 by 32 pixel box, x from 130 to 189 and y from 240 to 271, around the point
        // that the flow test taps for 开始.
        for (int x = 130; x < 190; x++) {
            for (int y = 240; y < 272; y++) {
                int pixel = home.getPixel(x, y);
                // Red, green and blue are taken from the packed ARGB int, and a pixel counts only
                // when all three exceed 230: 0xFFF0F0F0 counts, while 0xFFF0F0C8, whose blue is
                // 200, does not.
                if (((pixel >> 16) & 0xFF) > 230 && ((pixel >> 8) & 0xFF) > 230 && (pixel & 0xFF) > 230) {
                    white++;
                }
            }
        }
        // The failure message includes the count of white pixels found.
        assertTrue("white label pixels: " + white, white > 30);
    }

    /** The home screen's settings button opens the game's settings; a changed setting is what the game reads next. */
    @Test
    public void settingsChangeWhatTheGameReads() throws Exception {
        AppRunner runner = startGame();
        runner.screenshot(new File("target/start/sports-home.png"));
        touch(runner, 240, 375);              // settings (the gear under 更多游戏)
        runner.run(1000);
        // Settings are a separate activity, so this checks the current activity's class rather
        // than a scene index.
        assertEquals(PreferencesActivity.class, runner.current().getClass());
        // The about-at-start flag starts out true here, and tapping its row by its visible label
        // below turns it off.
        assertTrue(Settings2.aboutAtStart);
        runner.screenshot(new File("target/start/sports-settings.png"));

        runner.tap("text:启动时显示关于");
        // Finishing the settings activity brings GameActivity back, and the static Settings2 field
        // is then expected to read false.
        runner.current().finish();            // back to the game
        runner.run(500);
        assertEquals(com.renriren.sports.activities.GameActivity.class, runner.current().getClass());
        assertFalse(Settings2.aboutAtStart);
    }

    /** A volume the player set and saved is the volume read back at the next start. */
    @Test
    public void savedVolumeIsReadBack() {
        // Sets 5, saves it to the application's storage, then overwrites the field with the
        // default before loading, so only a value read back from storage can give 5 again.
        Settings2.volumeLevel = 5;
        Settings2.saveSettings(RuntimeEnvironment.getApplication());
        Settings2.volumeLevel = Settings2.defaultLevel;
        Settings2.loadSettings(RuntimeEnvironment.getApplication());
        assertEquals(5, Settings2.volumeLevel);
    }
}

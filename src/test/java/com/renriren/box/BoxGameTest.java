package com.renriren.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.renriren.box.stages.levelStage;
import com.renriren.engine.Graphics;

import fennelor.kidspaint.start.AppRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;

/** Push-box: home menu, challenge mode, pack and level selection, then the first level played to its win. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoxGameTest {

    /** Starts the game the way LoadingActivity does for type 3. */
    public static AppRunner startGame() {
        Graphics.destroyEngine();              // as the previous game's activity does when it closes
        BoxApplication.initialized = false;    // each test starts the stages anew, on the home menu
        levelStage.modeSelectShown = false;
        BoxApplication.getInstance().init(RuntimeEnvironment.getApplication());
        AppRunner runner = new AppRunner();
        runner.start("com.renriren.box.GameActivity", Collections.emptyList(), 3000);
        return runner;
    }

    /** A finger tap: down, a few frames, up. */
    public static void touch(AppRunner runner, float x, float y) {
        View root = runner.current().getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        runner.run(150);
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x, y, 0));
        runner.run(300);
    }

    /** Leaves the engine as a closed game activity does, for the next game's tests. */
    @After
    public void closeGame() {
        Graphics.destroyEngine();
    }

    @Test
    public void firstLevelIsPlayedToItsWin() throws Exception {
        AppRunner runner = startGame();
        assertTrue(GameState.packMode);
        assertNotNull(levelStage.board);
        runner.screenshot(new File("target/start/box-home.png"));

        touch(runner, 160, 295);                  // 开始
        runner.run(1500);
        assertTrue(levelStage.modeSelectShown);
        touch(runner, 160, 305);                  // 挑战模式
        runner.run(1500);
        assertEquals(1, GameState.gameMode);
        runner.screenshot(new File("target/start/box-packs.png"));
        touch(runner, 100, 245);                  // 关卡包 1
        runner.run(1500);
        assertEquals(0, GameState.worldIndex);
        runner.screenshot(new File("target/start/box-levels.png"));
        touch(runner, 45, 248);                   // 关卡 1
        runner.run(2000);
        assertFalse(GameState.packMode);
        assertEquals(0, GameState.levelIndex);
        assertTrue(levelStage.announcing);        // the tutorial explains the move
        runner.screenshot(new File("target/start/box-tutorial.png"));

        touch(runner, 160, 300);                  // closes it; the hand plays the move
        runner.run(4000);
        assertEquals(1, levelStage.moveCount);
        assertTrue(levelStage.levelWon);
        assertEquals(2, GameState.levelProgress[0][0]);   // solved within the plan's moves
        assertEquals(0, GameState.levelProgress[0][1]);   // the next level is open
        runner.screenshot(new File("target/start/box-win.png"));
    }

    @Test
    public void backOnTheHomeMenuAsksBeforeQuitting() throws Exception {
        AppRunner runner = startGame();
        runner.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        runner.run(1500);
        assertFalse(runner.current().isFinishing());
        runner.screenshot(new File("target/start/box-quit.png"));
        android.app.Activity game = runner.current();
        touch(runner, 160, 400);                  // 退出
        runner.run(300);
        assertTrue(game.isFinishing());
    }
}

package com.jalreto.game.mousetrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import com.jalreto.game.engine.Button2;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.SceneManager;
import com.jalreto.game.engine.TextBox;

import fennelor.kidspaint.LoadingActivity;
import fennelor.kidspaint.R;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * The mouse-trap game's scenes with their own views, each from its place in the game: the ending after the last
 * level, then from the play menu the bonus store (a locked item that costs more than the coins held) and the intro.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MouseTrapScreensTest extends ServerTest {

    @After
    public void closeGame() {
        GameEngine.destroyEngine();
    }

    private static void drag(AppRunner runner, float x0, float y0, float x1, float y1) {
        View view = GameEngine.gameView;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        runner.run(100);
        for (int i = 1; i <= 10; i++) {
            float x = x0 + (x1 - x0) * i / 10f;
            float y = y0 + (y1 - y0) * i / 10f;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, x, y, 0));
            runner.run(100);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, x1, y1, 0));
        runner.run(300);
    }

    /** The scene's fade-out runs its course (Robolectric draws no frames that move a view animation's clock). */
    private static void finishFade(AppRunner runner) {
        runner.run(100);
        View view = SceneManager.getCurrentScene().getView();
        view.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis() + 2000, new Transformation());
        runner.run(500);
    }

    @Test
    public void theEndingThenTheStoreAndTheIntroOpenFromThePlayMenu() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class).putExtra("type", 2), 3000);
        drag(runner, 160, 175, 160, 175);                 // 开始 (play): the first level
        runner.run(2000);
        drag(runner, 185, 220, 185, 320);                 // solved as MouseTrapGameTest solves it
        drag(runner, 35, 264, 285, 264);
        runner.run(500);
        drag(runner, 240, 365, 240, 365);                 // 下一关 (next): no level is left
        runner.run(1000);
        assertTrue(SceneManager.getCurrentScene() instanceof StageEnding);
        assertTrue(runner.texts().containsAll(List.of("所有关卡都完成了！", "评分", "分享")));
        runner.screenshot(new File("target/start/mousetrap-ending.png"));
        // its yellow and white text lie on a dark scrim, not straight on the game's light green
        assertEquals(0x99000000, ((ColorDrawable) SceneManager.getCurrentScene().getView().getBackground()).getColor());

        runner.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        finishFade(runner);
        assertTrue("back to the play menu", SceneManager.getCurrentScene() instanceof StageMenuPlay);
        drag(runner, 157, 215, 157, 215);                 // 奖励商店 (bonus store)
        runner.run(1000);
        assertTrue(SceneManager.getCurrentScene() instanceof StageStore);
        assertEquals(List.of("0", "Secret Store", "50"), runner.texts());
        runner.screenshot(new File("target/start/mousetrap-store.png"));
        ListView list = SceneManager.getCurrentScene().getView().findViewById(R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.res_nomoney), ShadowToast.getTextOfLatestToast());

        runner.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        finishFade(runner);
        assertTrue(SceneManager.getCurrentScene() instanceof StageMenuPlay);
        runner.run(1000);
        drag(runner, 157, 350, 157, 350);                 // the menu's last button
        runner.run(1000);
        assertTrue(SceneManager.getCurrentScene() instanceof StageVipIntro);
        runner.tap("text:继续");
        assertTrue(SceneManager.getCurrentScene() instanceof StageSelectWorld);
        assertEquals("the intro's view is taken off", List.of(), runner.texts());
    }

    @Test
    public void aLevelPickedFromTheShortLevelListOpensIt() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class).putExtra("type", 2), 3000);
        drag(runner, 160, 175, 160, 175);                 // 开始 (play): the first level, solved
        runner.run(2000);
        drag(runner, 185, 220, 185, 320);
        drag(runner, 35, 264, 285, 264);
        runner.run(500);
        drag(runner, 240, 365, 240, 365);                 // 下一关 (next): the ending, then back to the play menu
        runner.run(1000);
        runner.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        finishFade(runner);
        assertTrue(SceneManager.getCurrentScene() instanceof StageMenuPlay);
        java.lang.reflect.Field select = StageMenuPlay.class.getDeclaredField("selectLevelButton");
        select.setAccessible(true);
        TextBox label = ((Button2) select.get(null)).getLabel();
        assertEquals("its yellow label, at the buttons' text size", 0xFFEEEE00, label.getTextPainter().getColor());
        assertEquals(22f, label.getTextSize(), 0f);
        drag(runner, 157, 160, 157, 160);                 // 选关 (select level)
        runner.run(1000);
        assertTrue(SceneManager.getCurrentScene() instanceof StageSelectWorld);
        drag(runner, 160, 90, 160, 90);                   // the first world's row, under the title
        runner.run(1000);
        assertTrue(SceneManager.getCurrentScene() instanceof StageSelectLevel);

        drag(runner, 160, 100, 160, 100);                 // its first level's row: the list is shorter than the screen
        runner.run(2000);
        assertTrue(SceneManager.getCurrentScene() instanceof StageGame);
        assertEquals("1-1", StageGame.currentLevel.title);
    }
}

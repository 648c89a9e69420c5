package com.renriren.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renriren.box.stages.levelStage;
import com.renriren.engine.SceneManager2;

import fennelor.kidspaint.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;

/** Push-box: the game starts on its home menu with a demo level behind it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoxGameTest {

    public static AppRunner startGame() {
        BoxApplication.getInstance().init(RuntimeEnvironment.getApplication());
        AppRunner runner = new AppRunner();
        runner.start("com.renriren.box.GameActivity", Collections.emptyList(), 3000);
        return runner;
    }

    @Test
    public void homeMenuShowsOverADemoLevel() throws Exception {
        AppRunner runner = startGame();
        runner.screenshot(new File("target/start/box-home.png"));
        assertNotNull(levelStage.board);
        assertTrue(GameState.packMode);
    }
}

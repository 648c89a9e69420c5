package com.galvotra.ffdifference;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.galvotra.findthedifference.LevelPlayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;

import fennelor.kidspaint.business.AppConfig;
import fennelor.kidspaint.foundation.NetworkApi;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

/**
 * Game 2 over the holiday items: a level picked from the grid; a tap beside the differences and a second tap on
 * one already found are not counted, a tap on a difference is, and the grid shows the stored score after.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FfDifferenceGameTest extends ServerTest {
    @Test
    public void onlyATapOnANewDifferenceScores() throws Exception {
        AppConfig.INSTANCE.getAnswerItems().clear();
        AppConfig.INSTANCE.getAnswerItems().addAll(
                NetworkApi.INSTANCE.getZjFindDiffNetworkService().getZhaochaX().execute().body().getResult());
        AppRunner runner = new AppRunner();
        runner.start("com.galvotra.ffdifference.MainActivity", Collections.emptyList(), 500);
        runner.tap("text:\u5173\u5361 1  0/10");
        runner.run(500);
        MainActivity game = (MainActivity) runner.current();
        View shown = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue("no level on screen: " + runner.texts(), shown instanceof LevelPlayView);
        View picture = ((ViewGroup) ((LevelPlayView) shown).getChildAt(1)).getChildAt(1);

        tapPicture(runner, picture, 1000, 880);
        assertTrue(runner.texts().toString(), runner.texts().contains("0/10"));
        // Level 1's first circle is at (465, 765), radius 50.
        tapPicture(runner, picture, 465, 765);
        assertTrue(runner.texts().toString(), runner.texts().contains("1/10"));
        tapPicture(runner, picture, 480, 750);
        assertTrue(runner.texts().toString(), runner.texts().contains("1/10"));
        runner.screenshot(new File("target/start/test-ffdifference.png"));

        runner.tap("text:\u8fd4\u56de");
        assertTrue(runner.texts().toString(), runner.texts().contains("\u5173\u5361 1  1/10"));
    }

    /** Taps the picture at a pixel of the 1024 x 900 picture that the level's circles use. */
    private static void tapPicture(AppRunner runner, View picture, int x, int y) {
        int[] at = new int[2];
        picture.getLocationInWindow(at);
        runner.tap("xy:" + (at[0] + x * picture.getWidth() / 1024f) + "," + (at[1] + y * picture.getHeight() / 900f));
    }
}

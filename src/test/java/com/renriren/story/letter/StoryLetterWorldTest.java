package com.renriren.story.letter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import fennelor.kidspaint.start.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.Collections;

/** The ABC letter world ("ABC奇遇记"), reached from Home's tile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryLetterWorldTest {
    private static final String LETTER = "com.renriren.story.letter.StoryLetterActivity";
    private final Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
    private AppRunner runner;

    @Before
    public void device() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        runner = new AppRunner();
    }

    @Test
    public void homeTileOpensTheLetterWorldWhereTheFirstVisitCreatesTheMonster() throws Exception {
        runner.start("", Collections.<String>emptyList(), 1500);
        runner.tap("id:privacy_confirm");
        runner.run(3000);
        assertEquals("fennelor.kidspaint.business.HomeActivity", runner.current().getClass().getName());
        View tile = runner.find("id:tstoryletter");
        tile.requestRectangleOnScreen(new Rect(0, 0, tile.getWidth(), tile.getHeight()), true);
        runner.run(300);
        runner.tap("id:tstoryletter");
        runner.run(1000);
        Activity letter = runner.current();
        assertEquals(LETTER, letter.getClass().getName());
        frames(500);
        runner.screenshot(new File("target/start/test-letter-paint.png"));
        drawMonster();
        frames(1000);
        runner.screenshot(new File("target/start/test-letter-world.png"));
        assertTrue(new StoryLetterStore(letter).hasMonster());
    }

    /** A loop in the painter's drawing area, then the save button (design units 420 wide). */
    private void drawMonster() {
        float scale = Math.min(320 / 420f, 470 / 760f);
        float offset = (320 / scale - 420f) / 2f;
        float logicalHeight = 470 / scale;
        View root = runner.current().getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 40; i++) {
            double a = i * Math.PI * 2 / 40;
            float x = (float) ((210 + Math.cos(a) * 90 + offset) * scale);
            float y = (float) ((330 + Math.sin(a) * 70) * scale);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 40 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action, x, y, 0));
        }
        frames(200);
        float bx = (210 + offset) * scale;
        float by = (logicalHeight - 45) * scale;
        runner.tap("xy:" + bx + "," + by);
    }

    private void frames(long millis) {
        for (long t = 0; t < millis; t += 40) {
            runner.run(40);
            runner.current().getWindow().getDecorView().draw(new Canvas(frame));
        }
    }
}

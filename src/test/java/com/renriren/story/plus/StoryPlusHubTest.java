package com.renriren.story.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import fennelor.kidspaint.start.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * The story hub (会动的故事书) from its entry screen: the friend is coloured, the story finder lists the
 * catalog by category, a free story opens, and a story played to its end is stored as complete.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryPlusHubTest {
    private static final String HUB = "com.renriren.story.plus.StoryPlusActivity";
    /** Where HouYiStoryEngine places the nine suns, as fractions of the screen. */
    private static final float[][] SUNS = {{.20f, .310f}, {.50f, .310f}, {.80f, .310f}, {.20f, .415f},
            {.50f, .415f}, {.80f, .415f}, {.20f, .520f}, {.50f, .520f}, {.80f, .520f}};

    private AppRunner runner;

    @Before
    public void device() {
        runner = new AppRunner();
        runner.clips(true);
    }

    @Test
    public void hubListsTheStoriesByCategoryAndOpensAFreeOne() throws Exception {
        Activity hub = openHouYiFromTheFinder();

        assertEquals("com.renriren.story.houyisheri.HouYiStoryActivity", runner.current().getClass().getName());
        assertFalse(new ProgressStore(hub).isStoryComplete("houyisheri"));
    }

    @Test
    public void aStoryPlayedToItsEndIsStoredAsCompleteAndLeadsBackToTheHub() throws Exception {
        Activity hub = openHouYiFromTheFinder();
        // Colouring: a swatch, then the start button.
        runner.tap("xy:78,340");
        runner.frames(1500);
        runner.tap("xy:160,460");
        // The suns arrive, then one arrow for each of the nine.
        runner.frames(15000);
        for (float[] sun : SUNS) {
            drag(160, 300, sun[0] * 320, sun[1] * 470);
            runner.frames(800);
        }
        // After the recovery the last sun is kept with the badge at the bottom: the ending.
        runner.frames(8000);
        runner.tap("xy:160,462");
        for (int i = 0; i < 12 && !new ProgressStore(hub).isStoryComplete("houyisheri"); i++) {
            runner.frames(1000);
        }
        runner.screenshot(new File("target/start/story-houyi-ending.png"));

        assertTrue(new ProgressStore(hub).isStoryComplete("houyisheri"));
        // The ending holds every touch; Back leaves the story for the hub.
        runner.current().onBackPressed();
        runner.frames(500);
        assertEquals(HUB, runner.current().getClass().getName());
    }

    /** Colours the farm friend, opens the finder, picks 后羿射日 and taps its card. */
    private Activity openHouYiFromTheFinder() throws Exception {
        Activity hub = runner.start(HUB, Collections.<String>emptyList(), 2000);
        // First visit: the friend is coloured before the farm opens.
        runner.frames(100);
        runner.tap("xy:160,230");
        runner.tap("xy:160,435");
        runner.frames(2000);
        runner.tap("xy:275,84");
        runner.run(1500);
        List<String> texts = runner.texts();
        assertTrue(texts.toString(), texts.contains("✧ 神话传说  ·  5") && texts.contains("✧ 寓言童话  ·  17")
                && texts.contains("✧ 国学典故  ·  14"));
        assertTrue(texts.toString(), texts.contains("后羿射日") && texts.contains("滥竽充数") && texts.contains("叶公好龙"));
        runner.tap("text:后羿射日");
        runner.frames(2000);
        runner.screenshot(new File("target/start/story-hub-card.png"));
        runner.tap("text:后羿射日");
        runner.run(1000);
        runner.frames(500);
        return hub;
    }

    private void drag(float x0, float y0, float x1, float y1) {
        View root = runner.current().getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 4; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x1, y1, 0));
    }
}

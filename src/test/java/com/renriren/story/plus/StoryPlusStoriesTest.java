package com.renriren.story.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.renriren.dance.user.AnimalAcademySessionManager;

import fennelor.kidspaint.start.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;

/**
 * Each story brought into the build, opened from the hub's finder and card (with VIP, which the
 * test itself grants), reaches its ending and is stored as complete. The story's own engine is
 * moved to its last self-running step (the step that leads to the ending by itself); the ending,
 * its celebration and the progress record run as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryPlusStoriesTest {
    private static final String HUB = "com.renriren.story.plus.StoryPlusActivity";
    /** id, title, activity, last self-running stage. */
    private static final String[][] STORIES = {
            {"shennongchangbaicao", "神农尝百草", "com.renriren.story.shennongchangbaicao.ShenNongStoryActivity", "FEAST"},
            {"cangjie", "仓颉造字", "com.renriren.story.cangjie.CangJieStoryActivity", "FINALE"},
    };

    private final Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
    private AppRunner runner;

    @Before
    public void device() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        runner = new AppRunner();
    }

    @Test
    public void eachNewStoryOpensFromTheHubAndReachesItsEnding() throws Exception {
        Activity hub = runner.start(HUB, Collections.<String>emptyList(), 2000);
        new AnimalAcademySessionManager(hub).saveVipStatus(true, null, false);
        frames(100);
        runner.tap("xy:160,230");
        runner.tap("xy:160,435");
        frames(2000);
        for (String[] story : STORIES) {
            pick(story[1]);
            if (!runner.texts().contains(story[1])) {
                // The first visit to a world colours its friend first; then the finder again.
                runner.tap("xy:160,230");
                frames(300);
                runner.tap("xy:160,435");
                frames(2500);
                pick(story[1]);
            }
            runner.tap("text:" + story[1]);
            runner.run(1000);
            frames(500);
            assertEquals(story[0], story[2], runner.current().getClass().getName());

            moveEngineTo(runner.current(), story[3]);
            for (int i = 0; i < 40 && !new ProgressStore(hub).isStoryComplete(story[0]); i++) {
                frames(1000);
            }
            assertTrue(story[0], new ProgressStore(hub).isStoryComplete(story[0]));
            runner.current().onBackPressed();
            frames(1500);
            assertEquals(story[0], HUB, runner.current().getClass().getName());
        }
    }

    /** Finds the story view's engine and enters the named stage through the engine's own stage switch. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void moveEngineTo(Activity story, String stage) throws Exception {
        View view = ((ViewGroup) story.findViewById(android.R.id.content)).getChildAt(0);
        for (Field field : view.getClass().getDeclaredFields()) {
            if (!field.getType().getSimpleName().endsWith("Engine")) continue;
            field.setAccessible(true);
            Object engine = field.get(view);
            for (Method method : engine.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (types.length == 1 && types[0].isEnum() && types[0].getSimpleName().equals("Stage")
                        && method.getName().toLowerCase().contains("stage")) {
                    method.invoke(engine, Enum.valueOf((Class) types[0], stage));
                    return;
                }
            }
        }
        throw new AssertionError("no stage switch in " + view.getClass().getName());
    }

    /** Opens the story finder and picks the title: the hub turns to that story's card. */
    private void pick(String title) {
        runner.tap("xy:275,84");
        runner.run(1500);
        runner.tap("text:" + title);
        frames(2000);
    }

    private void frames(long millis) {
        for (long t = 0; t < millis; t += 40) {
            runner.run(40);
            runner.current().getWindow().getDecorView().draw(new Canvas(frame));
        }
    }
}

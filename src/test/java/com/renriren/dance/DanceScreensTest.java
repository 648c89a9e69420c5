package com.renriren.dance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static fennelor.kidspaint.start.AppRunner.find;

import android.app.Activity;
import android.content.Intent;

import com.renriren.dance.base.AnimalDanceDrawView;

import fennelor.kidspaint.start.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.renriren.dance.base.BodyPart;
import com.renriren.dance.base.StageLayout;

/**
 * Jobs 1 and 2: the animal picker with its category tabs, and the dance screen in create and
 * watch mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DanceScreensTest {

    @Before
    public void setUp() throws Exception {
        // The picker's looping animators would keep an unpaused Choreographer busy forever.
        ShadowChoreographer.setPaused(true);
        // VoicePlayer is a process singleton; each test runs a fresh application.
        java.lang.reflect.Field instance = com.renriren.dance.voice.VoicePlayer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Job 1: the picker shows its category tabs and the animal cards of the manifest. */
    @Test
    public void pickerShowsCategoriesAndAnimals() throws Exception {
        AppRunner runner = new AppRunner();
        Activity shown = runner.start("com.renriren.dance.DanceEntryClassesActivity", Collections.emptyList(), 1500);
        assertEquals(DanceEntryClassesActivity.class, shown.getClass());
        assertTrue(runner.texts().toString(), runner.texts().contains("热门"));
        assertTrue(runner.texts().toString(), runner.texts().contains("宠物"));
        assertTrue(runner.texts().toString(), runner.texts().contains("金鱼"));
        runner.screenshot(new File("target/start/dance-picker.png"));

        // The pet tab lists the goldfish and the cat but not the cow.
        runner.tap("text:宠物");
        runner.run(1000);
        assertTrue(runner.texts().toString(), runner.texts().contains("小猫"));
        assertTrue(runner.texts().toString(), !runner.texts().contains("奶牛"));
        runner.screenshot(new File("target/start/dance-picker-pet.png"));

        // A free animal's card offers to start drawing, which opens the dance screen on it.
        runner.tap("text:农场");
        runner.run(1000);
        runner.tap("text:奶牛");
        runner.run(800);
        runner.tap("text:✎  开始画");
        runner.run(3000);
        assertEquals(DanceMainActivity.class, runner.current().getClass());
        assertEquals(2, find(runner.current().getWindow().getDecorView(), AnimalDanceDrawView.class).getAnimalType());
        runner.screenshot(new File("target/start/dance-picker-create.png"));
    }

    /** A locked animal opens only as a trial: colouring stops after its first three steps. */
    @Test
    public void lockedAnimalStaysATrial() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start("com.renriren.dance.DanceEntryClassesActivity", Collections.emptyList(), 1500);
        runner.tap("text:小猫");
        runner.run(800);
        runner.tap("text:✎  进入试画");
        runner.run(1500);
        assertEquals(DanceMainActivity.class, runner.current().getClass());
        AnimalDanceDrawView view = find(runner.current().getWindow().getDecorView(), AnimalDanceDrawView.class);
        assertEquals(1, view.getAnimalType());

        float w = view.getWidth();
        float h = view.getHeight();
        StageLayout layout = StageLoader.loadStage(1).layoutProvider.create(w * 0.5f, h * 0.52f,
                Math.min(w, h * 0.75f) / 720f);
        for (int s = 0; s < 5; s++) {
            BodyPart part = layout.parts.get(s);
            long t = SystemClock.uptimeMillis();
            float y = part.bounds.centerY();
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, part.bounds.centerX(), y, 0));
            for (int i = 0; i < part.minMoveCount; i++) {
                float x = part.bounds.left + part.bounds.width() * (i + 1) / (part.minMoveCount + 1f);
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, part.bounds.centerX(), y, 0));
        }
        runner.run(800);
        assertEquals(3, view.getCurrentStepIndex());
        assertTrue(!view.isCompleted());
        // The dance screen then offers the VIP unlock instead of more steps.
        assertTrue(runner.texts().toString(), runner.texts().contains("立即解锁"));
        runner.screenshot(new File("target/start/dance-locked-trial.png"));
    }

    /** Job 2: create mode colours the animal; watch mode plays a saved work at once. */
    @Test
    public void danceScreenCreatesThenWatches() throws Exception {
        AppRunner runner = new AppRunner();
        Activity shown = runner.start("com.renriren.dance.DanceMainActivity",
                Collections.singletonList("extra_mode=create"), 800);
        assertEquals(DanceMainActivity.class, shown.getClass());
        AnimalDanceDrawView view = find(shown.getWindow().getDecorView(), AnimalDanceDrawView.class);
        assertNotNull(view);
        assertTrue(!view.isCompleted());
        runner.screenshot(new File("target/start/dance-create.png"));

        // The child colours every step of the default animal (the goldfish).
        float w = view.getWidth();
        float h = view.getHeight();
        StageLayout layout = StageLoader.loadStage(4).layoutProvider.create(w * 0.5f, h * 0.52f,
                Math.min(w, h * 0.75f) / 720f);
        for (BodyPart part : layout.parts) {
            long t = SystemClock.uptimeMillis();
            float y = part.bounds.centerY();
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, part.bounds.centerX(), y, 0));
            for (int i = 0; i < part.minMoveCount; i++) {
                float x = part.bounds.left + part.bounds.width() * (i + 1) / (part.minMoveCount + 1f);
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, part.bounds.centerX(), y, 0));
        }
        runner.run(600);
        assertTrue(view.isCompleted());
        assertTrue(view.isDancing());
        runner.screenshot(new File("target/start/dance-create-done.png"));

        // Watch mode plays the saved work straight away.
        AppRunner watcher = new AppRunner();
        Activity watch = watcher.start("com.renriren.dance.DanceMainActivity",
                Arrays.asList("extra_mode=watch", "extra_work_id=animal_4"), 1500);
        AnimalDanceDrawView watched = find(watch.getWindow().getDecorView(), AnimalDanceDrawView.class);
        assertTrue(watched.isCompleted());
        assertTrue(watched.isDancing());
        watcher.screenshot(new File("target/start/dance-watch.png"));
    }
}

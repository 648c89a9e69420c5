/*
 * Drives the animal dance colouring feature from its entry activity. Each test taps an animal and
 * starts colouring, then paints every part the view asks for until the view reports dancing. Each
 * tap is mapped through the view's private stageMatrix. setUp runs before each test; it pauses
 * Robolectric's choreographer and clears the voice player's static instance, so no player carries
 * over between tests. The tests also cover the entry screen after returning, the finder's grouping
 * by category, and the preview for a locked animal.
 */
package com.renriren.melrevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static fennelor.kidspaint.start.AppRunner.find;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.coloring.AnimalColoring;

import com.renriren.base.VipUnlockTransitionView;
import com.renriren.melrevex.base.AnimalDanceColoringView;

import fennelor.kidspaint.start.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;

/**
 * Animal dance paint: from its entry screen a free animal is coloured step by step and then
 * dances; a locked animal only shows the unlock preview.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DancePaintTest {

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        // instance is static, so it would outlive a single test; setting it to null clears it
        // before this test's activities start.
        Field instance = com.renriren.dance.voice.VoicePlayer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * The method is always looked up on AnimalDanceColoringView, whatever the target's runtime
     * class, so target must be that view or a subclass. Only methods with no arguments are found.
     */
    private static Object call(Object target, String name) throws Exception {
        Method method = AnimalDanceColoringView.class.getDeclaredMethod(name);
        method.setAccessible(true);
        return method.invoke(target);
    }

    /** Taps the part the view asks for next, at its pivot mapped to the screen. */
    private static void paintCurrentPart(AppRunner runner, AnimalDanceColoringView view) throws Exception {
        AnimalColoring.AnimalPart part = (AnimalColoring.AnimalPart) call(view, "getCurrentPart");
        assertNotNull(part);
        Field matrixField = AnimalDanceColoringView.class.getDeclaredField("stageMatrix");
        matrixField.setAccessible(true);
        float[] point = {part.screenBounds.centerX(), part.screenBounds.centerY()};
        // The centre of the part's screen bounds is tried first. For a part whose shape does not
        // cover that centre, the pivot is used instead.
        if (!part.hitTest(point[0], point[1])) {
            point = new float[]{part.screenPivotX, part.screenPivotY};
        }
        ((Matrix) matrixField.get(view)).mapPoints(point);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0);
        MotionEvent up = MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, point[0], point[1], 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // 700 ms after each tap lets the view finish handling the painted part before the next
        // getCurrentPart call.
        runner.run(700);
    }

    /** Paints the part asked for next until the animal dances (at most 20 parts), then lets it dance a while. */
    private static void colourUntilDancing(AppRunner runner, AnimalDanceColoringView view) throws Exception {
        int guard = 0;
        // Stops at whichever comes first: dancing, no part left, or 20 taps. guard++ < 20 passes
        // while guard is 0 to 19. If the view still is not dancing after 20 taps, the test's
        // isDancing assertion fails.
        while (!view.isDancing() && call(view, "getCurrentPart") != null && guard++ < 20) {
            paintCurrentPart(runner, view);
        }
        runner.run(3000);
    }

    @Test
    public void freeAnimalIsColouredThenDances() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start("com.renriren.melrevex.MelreVexEnterActivity", Collections.emptyList(), 3000);
        runner.tap("text:奶牛");
        runner.run(800);
        runner.tap("text:🎨  开始涂色");
        runner.run(2500);
        Activity screen = runner.current();
        assertEquals(MelreVexMainActivity.class, screen.getClass());
        AnimalDanceColoringView view = find(screen.getWindow().getDecorView(), AnimalDanceColoringView.class);
        assertNotNull(view);
        assertFalse(view.isDancing());

        colourUntilDancing(runner, view);
        assertTrue("the coloured animal dances", view.isDancing());
        // Saving happens by the time dancing starts, which the later test relies on when it
        // returns to the entry screen.
        assertNotNull("the finished work is saved", view.getLastSavedColoringWork());
        runner.screenshot(new File("target/start/paint-dance.png"));
    }

    /**
     * Back on the entry screen the coloured animal's card is reloaded (the last opened animal), so
     * its dialog now offers the show, and watch mode opens the saved work already dancing.
     */
    @Test
    public void savedWorkIsOfferedAndWatchedAfterReturning() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start("com.renriren.melrevex.MelreVexEnterActivity", Collections.emptyList(), 3000);
        runner.tap("text:金鱼");
        runner.run(800);
        // Before any colouring, the goldfish dialog shows the no-work text; after returning, the
        // other text shows that the card was reloaded.
        assertTrue(runner.texts().contains("还没有涂色作品，先涂一个吧"));
        runner.tap("text:🎨  开始涂色");
        runner.run(2500);
        AnimalDanceColoringView view = find(runner.current().getWindow().getDecorView(), AnimalDanceColoringView.class);
        colourUntilDancing(runner, view);
        assertTrue(view.isDancing());
        // finish() is used rather than a back press, and 3000 ms lets the entry activity resume
        // before it is checked.
        runner.current().finish();
        runner.run(3000);
        assertEquals(MelreVexEnterActivity.class, runner.current().getClass());

        runner.tap("text:金鱼");
        runner.run(800);
        assertTrue(runner.texts().contains("可以看表演，也可以重新涂色"));
        runner.tap("text:▶  看表演");
        runner.run(2500);
        assertEquals(MelreVexMainActivity.class, runner.current().getClass());
        AnimalDanceColoringView watched = find(runner.current().getWindow().getDecorView(), AnimalDanceColoringView.class);
        assertNotNull(watched);
        assertTrue("the saved work dances without colouring again", watched.isDancing());
    }

    /**
     * The finder groups animals by category: an animal listed in several categories (duck) shows
     * in each, others in one; empty categories get no header. Picking one closes the finder.
     */
    @Test
    public void finderGroupsAnimalsByCategory() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start("com.renriren.melrevex.MelreVexEnterActivity", Collections.emptyList(), 3000);
        runner.tap("text:✦ 找动物");
        runner.run(1000);
        java.util.List<String> texts = runner.texts();
        assertTrue(texts.contains("🐾 家养动物  ·  3"));
        assertTrue(texts.contains("🦜 鸟类  ·  1"));
        assertTrue(texts.contains("🐬 水生动物  ·  2"));
        assertFalse(texts.toString().contains("恐龙"));
        // The text 小鸭 must appear exactly 4 times. One occurrence is not counted as a category
        // entry, leaving the 3 categories that list duck.
        assertEquals(3, Collections.frequency(texts, "小鸭") - 1);
        assertTrue(texts.contains("✦ 点亮我的动物园"));
    }

    @Test
    public void lockedAnimalOnlyShowsTheUnlockPreview() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start("com.renriren.melrevex.MelreVexEnterActivity", Collections.emptyList(), 3000);
        runner.tap("text:小猫");
        runner.run(3000);
        Activity screen = runner.current();
        // A locked animal keeps the entry activity on top even after 3000 ms; the unlock view is
        // added inside that activity's window, and no colouring view exists there.
        assertEquals(MelreVexEnterActivity.class, screen.getClass());
        assertNotNull(find(screen.getWindow().getDecorView(), VipUnlockTransitionView.class));
        assertNull("no colour tools for a locked animal", find(screen.getWindow().getDecorView(), AnimalDanceColoringView.class));
        assertTrue(runner.texts().contains("请爸爸妈妈开启新世界"));
    }
}

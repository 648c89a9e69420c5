/*
 * Drives the letter world through its activity with AppRunner, mixing runner taps by id, text and
 * screen point with touch events sent to the window. Every test that opens the activity draws the
 * monster first, as a first visit asks, and taps the world in its 420-wide design units scaled to
 * the 320-pixel screen. Progress is read back through StoryLetterStore, which the last test also
 * uses on its own to check practice, babies and treasures. trace reads DrawStudyTraceView's
 * private steps and matrix by reflection, so tracing follows the view's own guide paths.
 */
package com.renriren.story.letter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static fennelor.kidspaint.start.AppRunner.find;
import static fennelor.kidspaint.start.AppRunner.lastWithText;
import static fennelor.kidspaint.start.AppRunner.named;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renriren.draw.study.DrawStudyTraceView;
import com.renriren.draw.study.DrawStudyWord;

import fennelor.kidspaint.start.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * The ABC letter world ("ABC奇遇记"), reached from Home's tile: the first visit paints the monster, a letter is
 * traced in both cases, its animal coloured and brought back to life; letters past the free ones wait for VIP.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryLetterWorldTest {
    /**
     * This class name both starts the activity directly and identifies it as the current one.
     */
    private static final String LETTER = "com.renriren.story.letter.StoryLetterActivity";
    private AppRunner runner;

    @Before
    public void device() {
        // Each test gets its own runner, configured before any activity starts.
        runner = new AppRunner();
        runner.clips(false);
    }

    @Test
    public void homeTileOpensTheLetterWorldWhereTheFirstVisitCreatesTheMonster() throws Exception {
        // With an empty class name the app's own start is used, and HomeActivity is expected once
        // the privacy dialog is confirmed.
        runner.start("", Collections.<String>emptyList(), 1500);
        runner.tap("id:privacy_confirm");
        runner.run(3000);
        assertEquals("fennelor.kidspaint.business.HomeActivity", runner.current().getClass().getName());
        View tile = runner.find("id:tstoryletter");
        // The tile is scrolled into view at once before it is tapped.
        tile.requestRectangleOnScreen(new Rect(0, 0, tile.getWidth(), tile.getHeight()), true);
        runner.run(300);
        runner.tap("id:tstoryletter");
        runner.run(1000);
        Activity letter = runner.current();
        assertEquals(LETTER, letter.getClass().getName());
        runner.frames(500);
        runner.screenshot(new File("target/start/test-letter-paint.png"));
        drawMonster();
        runner.frames(1000);
        runner.screenshot(new File("target/start/test-letter-world.png"));
        // The store is built on the activity, so a monster saved by the painter reads as present.
        assertTrue(new StoryLetterStore(letter).hasMonster());
    }

    @Test
    public void letterAIsTracedColouredAndRevived() throws Exception {
        Activity letter = runner.start(LETTER, Collections.<String>emptyList(), 1000);
        drawMonster();
        runner.frames(1500);
        StoryLetterStore store = new StoryLetterStore(letter);
        // The "A" and "a" bubbles at the top of the world open the tracing of each case.
        tapWorld(128, 128);
        trace();
        // Tracing the upper case marks letter 0's upper visit. The lower case is recorded
        // separately, and even both together leave the letter unrevived.
        assertTrue(store.isUpperVisited(0));
        tapWorld(246, 128);
        trace();
        assertTrue(store.isLowerVisited(0));
        assertFalse(store.isRevived(0));

        // Walk to the stone ant and tap it: its quest shows both cases done and offers the colouring.
        walkRight(7000);
        runner.tap("xy:238,400");
        runner.frames(1500);
        List<String> quest = runner.texts();
        // The quest must contain both the ant's name label and the upper-case task.
        assertTrue(quest.toString(), quest.contains("Ant  ·  蚂蚁") && quest.contains("画大写字母 A"));
        runner.screenshot(new File("target/start/test-letter-quest.png"));
        runner.tap("text:让动物动起来");
        runner.frames(3000);
        // Colouring happens in a separate activity, which receives 52 as its animal type extra.
        assertEquals("com.renriren.melrevex.MelreVexMainActivity", runner.current().getClass().getName());
        assertEquals(52, runner.current().getIntent().getIntExtra("extra_animal_type", -1));
        // Colour the ant: a finger taps over the whole picture, filling each part in turn.
        View colouring = runner.current().getWindow().getDecorView();
        // Taps a 12-pixel grid from (8, 70) to (308, 286), 26 by 19 points, and idles the main
        // looper after each tap so it is handled before the next.
        for (int y = 70; y <= 290; y += 12) {
            for (int x = 8; x <= 312; x += 12) {
                long t = SystemClock.uptimeMillis();
                colouring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                colouring.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        runner.screenshot(new File("target/start/test-letter-colouring.png"));
        runner.frames(2000);
        // Saved work found for index 0 shows that the colouring was stored.
        assertNotNull(LetterTraceLauncher.findExistingWork(runner.current(), 0));

        // Back from the colouring: the stage is done and the ant comes back to life.
        runner.tap("xy:36,36");
        runner.frames(1000);
        assertEquals(LETTER, runner.current().getClass().getName());
        assertTrue(store.isStageDone(0));
        runner.frames(5000);
        runner.screenshot(new File("target/start/test-letter-revived.png"));
        assertTrue(store.isRevived(0));
        // Letter 0 is now the one revived letter and holds one treasure.
        assertEquals(1, store.countRevivedLetters());
        assertEquals(1, store.getTreasureCount(0));
    }

    @Test
    public void aLetterPastTheFreeOnesChosenOnTheMapAsksForVipAndStaysLocked() throws Exception {
        Activity letter = runner.start(LETTER, Collections.<String>emptyList(), 1000);
        drawMonster();
        runner.frames(1500);
        // The tap at (290, 87) opens the map that is screenshotted next.
        runner.tap("xy:290,87");
        runner.frames(1500);
        runner.screenshot(new File("target/start/test-letter-map.png"));
        // Letter D's card on the map: the world travels there.
        runner.tap("xy:250,412");
        runner.frames(3000);
        StoryLetterWorldView world = find(letter.getWindow().getDecorView(), StoryLetterWorldView.class);
        // Level 3 is letter D when A is counted as 0.
        assertEquals(3, world.getLevel());
        tapWorld(128, 128);
        // No trace view opens for this letter; a revive prompt is shown instead.
        assertNull(find(letter.getWindow().getDecorView(), DrawStudyTraceView.class));
        assertTrue(runner.texts().toString(), runner.texts().contains("复活小狗吧"));
        runner.screenshot(new File("target/start/test-letter-vip.png"));

        // The parent gate leads to the VIP page; back without paying, the letter stays locked.
        runner.frames(3000);
        // CardButton opens the parent gate, whose question is a sum ending in " = ?".
        named(letter.getWindow().getDecorView(), "CardButton").performClick();
        runner.run(500);
        String sum = null;
        for (String text : runner.texts()) {
            if (text.endsWith(" = ?")) sum = text;
        }
        assertNotNull(runner.texts().toString(), sum);
        // For example, "7 + 8 = ?" splits into 7 and 8, and the digits of 15, "1" and then "5",
        // are tapped on the dialog using the last view that shows each digit.
        String[] terms = sum.replace(" = ?", "").split(" \\+ ");
        for (char digit : String.valueOf(Integer.parseInt(terms[0]) + Integer.parseInt(terms[1])).toCharArray()) {
            lastWithText(runner.dialog().getWindow().getDecorView(), String.valueOf(digit)).performClick();
            runner.run(300);
        }
        runner.run(1500);
        assertEquals("com.renriren.dance.vip.AnimalVipActivity", runner.current().getClass().getName());
        // Backing out of the VIP page without paying returns to the letter activity.
        runner.current().onBackPressed();
        runner.frames(1500);
        assertEquals(LETTER, runner.current().getClass().getName());
        tapWorld(128, 128);
        assertTrue(runner.texts().toString(), runner.texts().contains("复活小狗吧"));
        // Letter 3's upper case is still unvisited, because its tracing never opened.
        assertFalse(new StoryLetterStore(letter).isUpperVisited(3));
    }

    @Test
    public void eachOfTheTwentySixWorldsDrawsItsScene() throws Exception {
        Activity letter = runner.start(LETTER, Collections.<String>emptyList(), 1000);
        drawMonster();
        runner.frames(1000);
        StoryLetterWorldView world = find(letter.getWindow().getDecorView(), StoryLetterWorldView.class);
        // Each of the 26 levels is set directly and given 200 ms of frames, and getLevel must
        // report it; level 18 is also screenshotted.
        for (int level = 0; level < 26; level++) {
            world.setLevel(level);
            runner.frames(200);
            assertEquals(level, world.getLevel());
            if (level == 18) runner.screenshot(new File("target/start/test-letter-world-s.png"));
        }
    }

    @Test
    public void practiceGrowsBabiesOnlyOnRevivedLettersAndATreasureComesOncePerVisit() {
        // Only the application context is used, and no activity runs in this test.
        StoryLetterStore store = new StoryLetterStore(RuntimeEnvironment.getApplication());
        // Practice on a letter that has not been revived grows no baby.
        for (int i = 0; i < 3; i++) assertFalse(store.advancePractice(1));
        assertEquals(0, store.getBabyCount(1));
        store.reviveLetter(1, "");
        // Reviving a letter that is already revived returns false.
        assertFalse(store.reviveLetter(1, ""));
        // Three more singles (six in all) give the first baby on the revived letter.
        assertFalse(store.advancePractice(1));
        assertFalse(store.advancePractice(1));
        assertTrue(store.advancePractice(1));
        assertEquals(1, store.getBabyCount(1));
        assertEquals(1, store.claimBabies(1));
        // After the claim returns 1, the baby count reads 2.
        assertEquals(2, store.getBabyCount(1));
        // A treasure comes once per selection of the scene: selecting index 1 again allows a
        // second one, for a total of 2, while scene 2, never selected, gives none.
        store.setSelectedIndex(1);
        assertTrue(store.collectSceneTreasure(1));
        assertFalse(store.collectSceneTreasure(1));
        store.setSelectedIndex(1);
        assertTrue(store.collectSceneTreasure(1));
        assertEquals(2, store.getTreasureCount(1));
        assertFalse(store.collectSceneTreasure(2));
    }

    /** Taps the world view at a point in its design units (420 wide). */
    private void tapWorld(float x, float y) {
        // Screen width 320 over design width 420 is about 0.762, so design point (128, 128)
        // becomes about (97.5, 97.5).
        float scale = 320 / 420f;
        runner.tap("xy:" + x * scale + "," + y * scale);
        // Each world tap is followed by 1.5 seconds of frames for whatever it opens.
        runner.frames(1500);
    }

    /** Holds a finger on the monster, moved a little to the right, while it walks. */
    private void walkRight(long millis) {
        View root = runner.current().getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Down at (116, 315), then a move 24 pixels to the right. The finger stays down while
        // frames run, so the walk lasts until the up event.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 116, 315, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 140, 315, 0));
        runner.frames(millis);
        t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 140, 315, 0));
        runner.frames(1000);
    }

    /** Traces each step of the word on the trace view, along its guide as a finger would. */
    @SuppressWarnings("unchecked")
    private void trace() throws Exception {
        DrawStudyTraceView view = null;
        // Polls up to 30 times, 200 ms apart, for the trace view to appear, and then waits the
        // same way for its steps to load.
        for (int i = 0; i < 30 && view == null; i++) {
            runner.frames(200);
            view = find(runner.current().getWindow().getDecorView(), DrawStudyTraceView.class);
        }
        // steps and wordToView are private, so reflection reads the steps to trace and the matrix
        // that maps word coordinates to view coordinates.
        Field stepsField = DrawStudyTraceView.class.getDeclaredField("steps");
        stepsField.setAccessible(true);
        Field matrixField = DrawStudyTraceView.class.getDeclaredField("wordToView");
        matrixField.setAccessible(true);
        for (int i = 0; i < 30 && ((List<?>) stepsField.get(view)).isEmpty(); i++) runner.frames(200);
        List<DrawStudyWord.WritingStep> steps = (List<DrawStudyWord.WritingStep>) stepsField.get(view);
        Matrix toView = (Matrix) matrixField.get(view);
        for (DrawStudyWord.WritingStep step : steps) {
            // Each step's guide path is traced on the view through that matrix, with 100 ms of
            // frames between steps.
            AppRunner.trace(view, step.getPath(), toView, 40, 0);
            runner.frames(100);
        }
        runner.frames(1500);
    }

    /** A loop in the painter's drawing area, then the save button (design units 420 wide). */
    private void drawMonster() {
        // Fits the 420 by 760 design into the 320 by 470 screen: scale = min(0.762, 0.618) =
        // 0.618, so the height sets the scale.
        float scale = Math.min(320 / 420f, 470 / 760f);
        // Centres the design horizontally: 320 / 0.618 is about 517.4 design units, minus 420
        // gives 97.4, and half of that is about 48.7.
        float offset = (320 / scale - 420f) / 2f;
        // The screen height in design units, 470 / 0.618 = 760.
        float logicalHeight = 470 / scale;
        View root = runner.current().getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Sends 41 points around an ellipse centred at (210, 330) with radii 90 and 70, 16 ms
        // apart: down on the first, up on the last, which closes the loop at the start.
        for (int i = 0; i <= 40; i++) {
            double a = i * Math.PI * 2 / 40;
            float x = (float) ((210 + Math.cos(a) * 90 + offset) * scale);
            float y = (float) ((330 + Math.sin(a) * 70) * scale);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 40 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action, x, y, 0));
        }
        runner.frames(200);
        float bx = (210 + offset) * scale;
        // The save button is tapped at the horizontal centre, 45 design units above the bottom.
        float by = (logicalHeight - 45) * scale;
        runner.tap("xy:" + bx + "," + by);
    }
}

/*
 * Drives the memory game's PlayActivity under Robolectric with native graphics, starting it with
 * the intent extras the game menus use and reading the board through reflection on PlayFragment's
 * private cardGrid. Cells are found by view ids built from column and row and tapped with
 * performClick. Time passes through the main looper's idleFor, plus real sleeps where the match
 * check runs on a timer thread. The tests cover a mismatch, matches and a win, a loss on timeout,
 * whether the largest board fits its table view, and pair counts on a larger board.
 */
package com.zentalor.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zentalor.memory.activity.PlayActivity;
import com.zentalor.memory.fragment.PlayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import java.lang.reflect.Field;
import java.time.Duration;

import fennelor.kidspaint.R;

/** The memory game (animal cards, first size: 2 x 3) as the game menu starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemoryGameTest {

    /** Starts PlayActivity with the extras MoreGameActivity/SmallGameActivity give it ("动物配对"). */
    private static ActivityController<PlayActivity> start(int level, int size) {
        // PREFIX, SIZE 23 and TYPE 0 are always set; level and size go in only when size is
        // positive, so start(0, 0) leaves the activity to its defaults, which give a 2 x 3 board.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class);
        intent.putExtra("PREFIX", "dw_p");
        intent.putExtra("SIZE", 23);
        intent.putExtra("TYPE", 0);
        if (size > 0) {
            intent.putExtra(PlayActivity.EXTRA_LEVEL, level);
            intent.putExtra(PlayActivity.EXTRA_SIZE, size);
        }
        // setup takes the activity through create, start and resume; the 500 ms idle lets work
        // posted at startup run before any view is read.
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        idle(500);
        return controller;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static PlayFragment fragment(PlayActivity activity) {
        return (PlayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.play_fragment);
    }

    /** Pair id of each cell: [col][row][1] of the fragment's board. */
    private static int[][][] grid(PlayFragment fragment) throws Exception {
        // The field is private, so it is read by reflection; renaming it in PlayFragment makes
        // getDeclaredField throw NoSuchFieldException.
        Field field = PlayFragment.class.getDeclaredField("cardGrid");
        field.setAccessible(true);
        return (int[][][]) field.get(fragment);
    }

    private static View cell(PlayActivity activity, int col, int row) {
        // Cell views use id col * 100 + row, e.g. column 3, row 4 is id 304.
        return activity.findViewById(col * 100 + row);
    }

    /** Taps two cells; the match check runs 1.4 s later on a timer thread, then on the main looper. */
    private static void tapPair(PlayActivity activity, int[] a, int[] b) throws InterruptedException {
        // Each 600 ms idle lets a tap's flip play; the 1.7 s real sleep outlasts the 1.4 s timer,
        // and the 700 ms idle runs its result on the main looper.
        cell(activity, a[0], a[1]).performClick();
        idle(600);
        cell(activity, b[0], b[1]).performClick();
        idle(600);
        Thread.sleep(1700);
        idle(700);
    }

    /** Draws the screen into target/start/NAME. */
    private static void screenshot(PlayActivity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so the decor view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the mkdirs result is not checked.
        new File("target/start").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String score(PlayActivity activity) {
        return ((TextView) activity.findViewById(R.id.play_score_right)).getText().toString().trim();
    }

    private static String dialogTitle(PlayActivity activity) {
        // Returns the title of the first DialogFragment found, or null when none is showing, which
        // the timeout test uses to show no dialog has appeared yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) f).getDialog();
                assertNotNull(dialog);
                return ((TextView) dialog.findViewById(R.id.dialog_play_title_up)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void mismatchFlipsBackMatchesLeaveTheBoardAndAllPairsWin() throws Exception {
        ActivityController<PlayActivity> controller = start(0, 0);
        PlayActivity activity = controller.get();
        controller.windowFocusChanged(true);
        int[][][] grid = grid(fragment(activity));
        assertEquals(2, grid.length);       // difficulty 3: 2 columns x 3 rows
        assertEquals(3, grid[0].length);

        // A mismatch: both cards turn face down again and stay in play.
        int[] other = null;
        // Index i maps to column i % 2 and row i / 2 on the 2-column board, e.g. i = 3 is column
        // 1, row 1; the loop stops at the first cell whose pair id differs from cell (0, 0).
        for (int i = 1; i < 6 && other == null; i++) {
            if (grid[i % 2][i / 2][1] != grid[0][0][1]) {
                other = new int[]{i % 2, i / 2};
            }
        }
        cell(activity, 0, 0).performClick();
        idle(600);
        screenshot(activity, "memory-board.png");
        cell(activity, other[0], other[1]).performClick();
        idle(600);
        Thread.sleep(1700);
        idle(700);
        // After the mismatch both cards stay visible and the score is still 0.
        assertEquals(View.VISIBLE, cell(activity, 0, 0).getVisibility());
        assertEquals(View.VISIBLE, cell(activity, other[0], other[1]).getVisibility());
        assertEquals("0", score(activity));

        // Each matching pair leaves the board and scores 10.
        int pairs = 0;
        // For each cell still on the board, searches the later cells for its twin; matched cells
        // turn INVISIBLE and are skipped on later passes.
        for (int i = 0; i < 6; i++) {
            int[] first = {i % 2, i / 2};
            if (cell(activity, first[0], first[1]).getVisibility() != View.VISIBLE) continue;
            for (int j = i + 1; j < 6; j++) {
                if (grid[j % 2][j / 2][1] == grid[first[0]][first[1]][1]) {
                    tapPair(activity, first, new int[]{j % 2, j / 2});
                    pairs++;
                    assertEquals(View.INVISIBLE, cell(activity, first[0], first[1]).getVisibility());
                    assertEquals(View.INVISIBLE, cell(activity, j % 2, j / 2).getVisibility());
                    // Only the first two matches are checked exactly, 10 and 20, because the third
                    // also ends the round and the remaining time is added to the score.
                    if (pairs < 3) assertEquals(String.valueOf(10 * pairs), score(activity));
                    break;
                }
            }
        }
        assertEquals(3, pairs);

        // All pairs found: the remaining time is counted into the score and level 1 is won.
        idle(3000);
        assertEquals("游戏等级：1", dialogTitle(activity));
        assertTrue(Integer.parseInt(score(activity)) > 30);
    }

    @Test
    public void timeRunningOutLosesTheRound() {
        ActivityController<PlayActivity> controller = start(0, 0);
        PlayActivity activity = controller.get();
        controller.windowFocusChanged(true);
        // 20 s in, no dialog has appeared; 12 s more passes the 30 s limit and the loss dialog
        // shows.
        idle(20_000);
        assertEquals(null, dialogTitle(activity));
        idle(12_000);                        // difficulty 3, level 0: 30 seconds
        assertEquals("挑战失败", dialogTitle(activity));
    }

    @Test
    public void theLargestBoardFitsItsTable() {
        // Measures from the top-left corner of cell (0, 0) to the far edges of cell (3, 4) and
        // compares the span with the table root's width and height.
        PlayActivity activity = start(0, 5).get();          // difficulty 5: 4 columns x 5 rows
        int[] first = new int[2], last = new int[2];
        View root = activity.findViewById(R.id.play_table_root);
        cell(activity, 0, 0).getLocationInWindow(first);
        View corner = cell(activity, 3, 4);
        corner.getLocationInWindow(last);
        assertTrue("board width fits", last[0] + corner.getWidth() - first[0] <= root.getWidth());
        assertTrue("board height fits", last[1] + corner.getHeight() - first[1] <= root.getHeight());
    }

    @Test
    public void theNextRoundIsOneSizeLarger() throws Exception {
        ActivityController<PlayActivity> controller = start(1, 4);
        int[][][] grid = grid(fragment(controller.get()));
        assertEquals(3, grid.length);        // difficulty 4: 3 columns x 4 rows
        assertEquals(4, grid[0].length);
        // Every pair id appears exactly twice.
        int[] count = new int[23];
        for (int[][] col : grid) for (int[] c : col) count[c[1]]++;
        for (int n : count) assertTrue(n == 0 || n == 2);
        assertNotEquals(0, java.util.Arrays.stream(count).filter(n -> n == 2).count());
    }
}

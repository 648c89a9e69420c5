/*
 * Checks the point-read selection from the grid. The grid's private onPointReadClick is invoked by
 * reflection with the decor view as its argument, which opens DrawPointReadSelectionActivity.
 * Choosing one drawing and pressing start leaves the selection open. Choosing a second one starts
 * DrawPointReadActivity, whose intent must carry both keys in the order they were tapped.
 */
package com.renriren.draw.pointread;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fennelor.kidspaint.start.AppRunner;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;

/** Grid job: the point-read button opens the selection; two chosen drawings start point-read with their keys. */
@RunWith(RobolectricTestRunner.class)
public class DrawPointReadSelectionTest {

    @Test
    public void twoChosenDrawingsStartPointRead() throws Exception {
        AppRunner runner = new AppRunner();
        Activity grid = runner.start("com.renriren.draw.DrawEntryActivity", Collections.emptyList(), 1500);
        // getDeclaredMethod does not search superclasses, so the handler must be declared on the
        // grid activity's own class.
        Method open = grid.getClass().getDeclaredMethod("onPointReadClick", android.view.View.class);
        open.setAccessible(true);
        open.invoke(grid, grid.getWindow().getDecorView());
        runner.run(1000);
        assertEquals(DrawPointReadSelectionActivity.class, runner.current().getClass());
        // Only drawings with study words are offered; one alone does not start.
        runner.tap("text:○ 彩虹");
        runner.tap("text:开始点读");
        runner.run(500);
        // With only the rainbow chosen, start does nothing and the selection stays open.
        assertEquals(DrawPointReadSelectionActivity.class, runner.current().getClass());
        runner.tap("text:○ 月亮");
        runner.tap("text:开始点读");
        runner.run(2000);
        Activity reader = runner.current();
        assertEquals(DrawPointReadActivity.class, reader.getClass());
        // The keys arrive in the order they were tapped, rainbow before moon.
        assertEquals(Arrays.asList("rainbow", "moon"),
                reader.getIntent().getStringArrayListExtra(DrawPointReadActivity.EXTRA_POINT_READ_KEYS));
    }
}

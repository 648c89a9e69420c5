/*
 * Robolectric tests of the simple-drawing lessons, run against the local server that ServerTest
 * provides. One test goes from Home's tile to the lesson list and then to a lesson's steps.
 * Another opens the categories and checks that two categories list their own counts. A third runs
 * two searches and checks that only the one with results stays in the history. Screens are driven
 * through AppRunner taps and runs, and lists are checked through the rv_waterfall adapter counts
 * and the shown texts.
 */
package fennelor.kidspaint.business.newsimpledraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import fennelor.kidspaint.business.newsimpledraw.detail.DetailListActivity;
import fennelor.kidspaint.business.newsimpledraw.searchlist.SearchListActivity;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/** Home's simple-drawing tile opens the simple-drawing lessons, listed from the local server; a lesson opens its steps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimpleDrawTileTest extends ServerTest {
    @Test
    public void homeTileListsLessonsFromServerAndOpensOne() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start("", Collections.emptyList(), 1000);
        // The privacy dialog is confirmed before the tile is tapped; each 3000 ms run leaves time
        // for the server's responses.
        runner.tap("id:privacy_confirm");
        runner.run(3000);
        runner.tap("id:mjianbi");
        runner.run(3000);
        assertEquals(NSDMainActivity.class, runner.current().getClass());
        // The full text list goes in the failure message, so a mismatch shows what was on screen.
        assertTrue(runner.texts().toString(), runner.texts().containsAll(Arrays.asList("简笔画小猫", "一步一步画小猫", "画画老师")));
        runner.screenshot(new File("target/start/test-simple-draw-list.png"));

        // The lesson's picture (below its title) opens it.
        android.view.View picture = ((android.view.ViewGroup) runner.find("text:简笔画小猫").getParent()).getChildAt(1);
        int[] at = new int[2];
        picture.getLocationInWindow(at);
        // The tap is given as window coordinates at the picture's centre.
        runner.tap("xy:" + (at[0] + picture.getWidth() / 2) + "," + (at[1] + picture.getHeight() / 2));
        runner.run(3000);
        assertEquals(DetailListActivity.class, runner.current().getClass());
        RecyclerView steps = runner.current().findViewById(fennelor.kidspaint.R.id.rv_waterfall);
        // More than one item means the header plus at least one step.
        assertTrue("header and steps of the lesson", steps.getAdapter().getItemCount() > 1);
        runner.screenshot(new File("target/start/test-simple-draw-detail.png"));
    }

    /** 分类 -> a category lists its own lessons (the list sends the category's id and its name as the title). */
    @Test
    public void eachCategoryListsItsLessons() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(NSDMainActivity.class.getName(), Collections.emptyList(), 2000);
        // typeLinearLayout opens the category page.
        runner.tap("id:typeLinearLayout");
        runner.run(2000);
        // The pager slides to the page as the screen is drawn.
        runner.screenshot(new File("target/start/test-simple-draw-classes.png"));
        runner.tap("text:动物");
        runner.run(3000);
        // Tapping a category opens SearchListActivity, which must not show the "这里还没有图片" empty
        // text.
        assertEquals(SearchListActivity.class, runner.current().getClass());
        assertTrue(runner.texts().toString(), runner.texts().containsAll(Arrays.asList("动物", "简笔画小猫"))
                && !runner.texts().contains("这里还没有图片"));
        RecyclerView lessons = runner.current().findViewById(fennelor.kidspaint.R.id.rv_waterfall);
        // The animal category lists seven lessons.
        assertEquals("the seven animal lessons", 7, lessons.getAdapter().getItemCount());
        runner.screenshot(new File("target/start/test-simple-draw-category.png"));
        // Finishing the list and running 500 ms returns to the categories, so the next one can be
        // tapped.
        runner.current().finish();
        runner.run(500);

        runner.tap("text:水果");
        runner.run(3000);
        assertTrue(runner.texts().toString(), runner.texts().containsAll(Arrays.asList("水果", "简笔画苹果"))
                && !runner.texts().contains("简笔画小猫"));
        lessons = runner.current().findViewById(fennelor.kidspaint.R.id.rv_waterfall);
        // The fruit category lists five lessons, none of them the cat lesson.
        assertEquals("the five fruit lessons", 5, lessons.getAdapter().getItemCount());
    }

    /**
     * Sets the text and fires IME_ACTION_SEARCH on the box, as pressing search on the keyboard
     * would, then waits 3000 ms for the results.
     */
    private static void search(AppRunner runner, String text) {
        android.widget.EditText box = runner.current().findViewById(fennelor.kidspaint.R.id.searchEdit);
        box.setText(text);
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        runner.run(3000);
    }

    @Test
    public void searchWithResultsIsKeptInTheSearchHistory() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(NSDMainActivity.class.getName(), Collections.emptyList(), 2000);
        search(runner, "小狗");
        assertEquals(SearchListActivity.class, runner.current().getClass());
        assertTrue(runner.texts().toString(), runner.texts().contains("简笔画小狗") && !runner.texts().contains("简笔画小猫"));
        runner.current().finish();
        runner.run(500);

        search(runner, "恐龙");
        // This search finds nothing, so the empty text is shown.
        assertTrue(runner.texts().toString(), runner.texts().contains("这里还没有图片"));
        runner.current().finish();
        runner.run(500);

        // Back on the main screen, the dropdown offers the search that found something, not the empty one.
        android.widget.ListView history = runner.current().findViewById(fennelor.kidspaint.R.id.list);
        // The history list holds one entry, the search that had results.
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("小狗", history.getAdapter().getItem(0));
    }
}

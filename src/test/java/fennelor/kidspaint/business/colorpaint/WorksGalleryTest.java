/*
 * Follows the works gallery that the mini-game menu's tile opens, against the local server. The
 * tests cover its newest, hot and category tabs, search by work number, the same-series link, tab
 * colours, a re-created gallery, and opening a drawing work in the symmetry screen. Lists are read
 * as adapter item ids, which the tests expect to be work numbers, or in the symmetry gallery a
 * path's hash code, so the id order is the order the gallery shows. shownList reads the list on
 * the pager's current page, and tapTool scrolls a tool into view before tapping it.
 */
package fennelor.kidspaint.business.colorpaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.R;
import fennelor.kidspaint.business.colorpaint.choose.MelneVelNSDMainActivity;
import fennelor.kidspaint.business.colorpaint.choose.WaterfallFragment2;
import fennelor.kidspaint.business.colorpaint.choose.classes.ClassesFragment;
import fennelor.kidspaint.business.colorpaint.choose.paintlist.SamePaintListActivity;
import fennelor.kidspaint.business.recommend.MoreGameActivity;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.gallery.GalleryMainActivity;
import fennelor.kidspaint.business.symmetry.SymmetryActivity;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The mini-game menu's 绘画作品 tile: the works gallery of drawing works (zuopinType 2) from the local server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = KidsApplication.class)
public class WorksGalleryTest extends ServerTest {
    @Test
    public void tileListsReviewedDrawingWorksNewestAndRankedAndACategoryOrANumberOpensItsWorks() throws Exception {
        AppRunner runner = new AppRunner();
        // The menu is started directly, and its tmaincansai tile opens the gallery.
        runner.start(MoreGameActivity.class.getName(), Collections.emptyList(), 1000);
        runner.tap("id:tmaincansai");
        runner.run(3000);
        assertTrue(runner.current() instanceof MelneVelNSDMainActivity);
        // Newest first; the colouring works (zuopinType 0) stay out.
        assertEquals(Arrays.asList(7L, 6L, 5L), shownWorks(runner));
        runner.screenshot(new File("target/start/works-gallery.png"));

        // 热门 (hot) shows the same three works in the order 6, 5, 7.
        runner.tap("text:热门");
        runner.run(3000);
        assertEquals(Arrays.asList(6L, 5L, 7L), shownWorks(runner));

        runner.tap("text:分类");
        runner.run(3000);
        // The pager slides to the page as the screen is drawn.
        runner.screenshot(new File("target/start/works-classes.png"));
        // The 形状 (shape) category opens a list holding only works 5 and 6.
        runner.tap("text:形状");
        runner.run(3000);
        assertTrue(runner.current() instanceof SamePaintListActivity);
        assertEquals(Arrays.asList(5L, 6L), ids(runner.current().findViewById(R.id.rv_waterfall)));

        runner.current().onBackPressed();
        runner.run(500);
        ((EditText) runner.current().findViewById(R.id.searchEdit)).setText("7");
        runner.tap("id:searchBtn");
        runner.run(3000);
        assertTrue(runner.current() instanceof SamePaintListActivity);
        assertEquals(Collections.singletonList(7L), ids(runner.current().findViewById(R.id.rv_waterfall)));
    }

    @Test
    public void aWorksSamePictureLinkOpensItsSeriesList() {
        AppRunner runner = new AppRunner();
        runner.start(MoreGameActivity.class.getName(), Collections.emptyList(), 1000);
        runner.tap("id:tmaincansai");
        runner.run(3000);
        // findViewByPosition returns the laid-out row at position 1, and null if that row is not
        // laid out.
        TextView link = shownList(runner).getLayoutManager().findViewByPosition(1).findViewById(R.id.serialTxt);   // work 6, picture 1
        // 看同款 (see the same picture) is the link's text.
        assertEquals("看同款", link.getText().toString());
        assertTrue("the link has room to be tapped", link.getWidth() > 0);

        tapView(runner, link);
        runner.run(3000);
        assertTrue(runner.current() instanceof SamePaintListActivity);
        // 同系列作品 (works of the same series) must appear on the opened list screen.
        assertTrue(runner.texts().contains("同系列作品"));
        assertEquals(Arrays.asList(5L, 6L), ids(runner.current().findViewById(R.id.rv_waterfall)));
    }

    /** The selected tab's pink label stays readable on the dark tab bar (contrast of at least 3:1). */
    @Test
    public void theSelectedTabsLabelShowsOnTheTabBar() {
        AppRunner runner = new AppRunner();
        runner.start(MoreGameActivity.class.getName(), Collections.emptyList(), 1000);
        runner.tap("id:tmaincansai");
        runner.run(3000);
        TextView selected = (TextView) runner.find("text:最新");
        // The bar is the label's grandparent, and its background must be a ColorDrawable for its
        // colour to be read.
        int bar = ((ColorDrawable) ((View) selected.getParent().getParent()).getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(selected.getCurrentTextColor(), bar) >= 3);
    }

    /** A drawing work opens in the symmetry screen with its strokes and replays them; the replay's stop ends it. */
    @Test
    public void aDrawingWorkOpensInTheSymmetryScreenAndReplaysUntilStopped() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(MoreGameActivity.class.getName(), Collections.emptyList(), 1000);
        runner.tap("id:tmaincansai");
        runner.run(3000);
        tapView(runner, shownList(runner).getChildAt(0).findViewById(R.id.iv_item_water_fall));
        runner.run(3000);

        SymmetryActivity screen = (SymmetryActivity) runner.current();
        // 加载失败 means load failed; any open dialog fails this check.
        assertNull("no 加载失败", runner.dialog());
        assertEquals("the work's three strokes", 3, screen.paintCanvas.getStrokeCount());
        assertTrue("replaying", screen.isRendering());
        View controls = screen.findViewById(R.id.movie_play_layout);
        assertEquals(View.VISIBLE, controls.getVisibility());
        // The background colours of the first five children go into a set, so five entries means
        // no two controls share a colour.
        java.util.Set<Integer> looks = new java.util.HashSet<>();
        for (int i = 0; i < 5; i++) {
            looks.add(((ColorDrawable) ((ViewGroup) controls).getChildAt(i).getBackground()).getColor());
        }
        assertEquals("the five replay controls are told apart", 5, looks.size());
        runner.screenshot(new File("target/start/works-symmetry-replay.png"));

        runner.tap("id:movie_stop_img");
        assertFalse("the replay stopped", screen.isRendering());
        assertEquals(View.GONE, controls.getVisibility());
        // Stopping hides the replay controls and shows bbLayout instead.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bbLayout).getVisibility());
    }

    /**
     * On a fresh install the symmetry screen is reached from a drawing work; its 清空 starts a new work of its own
     * (after the paper colour), which is saved and listed in the screen's 画册.
     */
    @Test
    public void aFirstDrawingStartsFromTheSymmetryScreensClearIsSavedAndListedInTheGallery() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(MoreGameActivity.class.getName(), Collections.emptyList(), 1000);
        runner.tap("id:tmaincansai");
        runner.run(3000);
        tapView(runner, shownList(runner).getChildAt(0).findViewById(R.id.iv_item_water_fall));
        runner.run(3000);
        SymmetryActivity screen = (SymmetryActivity) runner.current();
        // The replay that started on opening is stopped before the tool row is used.
        runner.tap("id:movie_stop_img");

        tapTool(runner, "id:tcanvascolor");
        // delete_yes confirms the question tcanvascolor raises, after which the paper colour
        // dialog, 选择画布背景 (choose canvas background), must appear.
        runner.tap("id:delete_yes");
        runner.run(3000);
        assertTrue(runner.texts().toString(), runner.texts().contains("选择画布背景"));
        runner.tap("text:" + screen.getString(android.R.string.ok));
        runner.run(1000);
        // Confirming the colour turns the same screen into a new canvas: its intent action changes
        // and no strokes remain.
        assertEquals(SymmetryActivity.ACTION_NEW_CANVAS, screen.getIntent().getAction());
        assertEquals(0, screen.paintCanvas.getStrokeCount());
        // AppRunner's own stroke helper draws one line on the paint view.
        runner.stroke(screen.paintView);
        assertEquals(1, screen.paintCanvas.getStrokeCount());

        tapTool(runner, "text:保存");
        runner.run(3000);
        // The new work is written to the disk cache folder, named by its workId extra plus
        // _ssm.png.
        File work = new File(KidsPaintUtils.getDiskCacheDir(screen), screen.getIntent().getStringExtra("workId") + "_ssm.png");
        assertTrue("the new work is saved", work.isFile());
        tapTool(runner, "text:画册");
        runner.run(3000);
        assertTrue(runner.current() instanceof GalleryMainActivity);
        RecyclerView gallery = runner.current().findViewById(R.id.mainRecyclerView);
        // Gallery item ids are expected to be the hash code of each work's absolute path.
        assertTrue("the new work is listed", ids(gallery).contains((long) work.getAbsolutePath().hashCode()));
        runner.screenshot(new File("target/start/works-first-drawing-gallery.png"));
    }

    /** Re-created by the system (as after a rotation), the gallery still lists drawing works and a category still opens its works. */
    @Test
    public void aRecreatedGalleryKeepsItsWorkType() {
        AppRunner runner = new AppRunner();
        runner.start(MoreGameActivity.class.getName(), Collections.emptyList(), 1000);
        runner.tap("id:tmaincansai");
        runner.run(3000);
        ActivityController<MelneVelNSDMainActivity> gallery =
                Robolectric.buildActivity(MelneVelNSDMainActivity.class, runner.current().getIntent()).setup();
        ((ViewPager) gallery.get().findViewById(R.id.ViewPagerLayout)).setCurrentItem(2, false);
        runner.run(3000);
        gallery.recreate();
        runner.run(3000);
        RecyclerView hot = null;
        RecyclerView classes = null;
        // After re-creation the fragments are looked up again. The hot list is matched by exact
        // class, so subclasses of WaterfallFragment2 are skipped, and the category list is matched
        // as any ClassesFragment.
        for (Fragment f : gallery.get().getSupportFragmentManager().getFragments()) {
            if (f.getClass() == WaterfallFragment2.class) hot = f.requireView().findViewById(R.id.rv_waterfall);
            if (f instanceof ClassesFragment) classes = f.requireView().findViewById(R.id.rv_waterfall);
        }
        // The hot list keeps its order 6, 5, 7 after re-creation, so it still lists drawing works.
        assertEquals(Arrays.asList(6L, 5L, 7L), ids(hot));
        // The first category is clicked directly, because this gallery was built with Robolectric
        // rather than started by the runner.
        classes.getChildAt(0).performClick();
        runner.run(1000);
        assertTrue(String.valueOf(runner.current()), runner.current() instanceof SamePaintListActivity);
    }

    /** Scrolls the drawing screen's tool row to the tool, then taps it. */
    private static void tapTool(AppRunner runner, String target) {
        // Walks up until the view's grandparent is a HorizontalScrollView, so tool ends as a
        // direct child of the scroll view's content. The found view must lie inside such a scroll
        // view.
        View tool = runner.find(target);
        while (!(tool.getParent().getParent() instanceof android.widget.HorizontalScrollView)) {
            tool = (View) tool.getParent();
        }
        ((View) tool.getParent().getParent()).scrollTo(tool.getLeft(), 0);
        runner.run(100);
        runner.tap(target);
    }

    private static void tapView(AppRunner runner, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Taps the centre in window coordinates without running afterwards, so each caller runs
        // for as long as its step needs.
        runner.tap("xy:" + (at[0] + view.getWidth() / 2) + "," + (at[1] + view.getHeight() / 2));
    }

    /** The works listed by the gallery's current tab. */
    private static List<Long> shownWorks(AppRunner runner) {
        return ids(shownList(runner));
    }

    private static RecyclerView shownList(AppRunner runner) {
        // Asks the FragmentPagerAdapter's getItem for the current index and returns that
        // fragment's rv_waterfall list; requireView throws if the fragment has no view.
        ViewPager pager = runner.current().findViewById(R.id.ViewPagerLayout);
        return ((FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem()).requireView().findViewById(R.id.rv_waterfall);
    }

    private static List<Long> ids(RecyclerView list) {
        List<Long> ids = new ArrayList<>();
        // Ids in adapter order, from position 0 to the last item.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ids.add(list.getAdapter().getItemId(i));
        }
        return ids;
    }
}

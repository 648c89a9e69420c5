/*
 * Runs the colouring-page flows against the local server set up by ServerTest. They cover choosing
 * a picture from the chooser's categories, filling it in PaintActivity, saving it and finding it
 * in the album tab, searching by keyword and by work number, the card and works tabs, and pens,
 * undo and video export. Screens are reached by starting the chooser or home screen and tapping
 * labels, ids or fixed coordinates of the small test screen. Lists are found by the simple name of
 * their adapter, because several RecyclerViews can be in the view tree at once.
 */
package fennelor.kidspaint.business.colorpaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.business.colorpaint.choose.NSDMainActivity;
import fennelor.kidspaint.business.colorpaint.choose.PaintUploadAdapter;
import fennelor.kidspaint.business.colorpaint.choose.paintlist.SamePaintListActivity;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.R;
import fennelor.kidspaint.business.colorpaint.choose.searchlist.SearchListActivity;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * Colouring pages from the chooser: categories from the local server, a picture coloured in
 * PaintActivity and saved into the works gallery; keyword search with and without results.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = KidsApplication.class)
public class ColouringFlowTest extends ServerTest {
    /**
     * The chooser's class name as a string, the form AppRunner.start takes.
     */
    private static final String CHOOSER = "fennelor.kidspaint.business.colorpaint.choose.NSDMainActivity";

    @Test
    public void pictureFromChooserIsColouredSavedAndShownInGallery() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(CHOOSER, Collections.emptyList(), 3000);
        // 形状 (shapes) and 图案 (patterns) are category labels served by the local server.
        assertTrue(runner.texts().containsAll(Arrays.asList("形状", "图案")));

        runner.tap("text:形状");
        runner.run(3000);
        assertTrue(runner.current() instanceof SearchListActivity);
        // These are fixed coordinates of the first picture in the shape list on the test screen;
        // the saved file name later shows it is the triangle.
        runner.tap("xy:85,165");
        runner.run(4000);
        PaintActivity paint = (PaintActivity) runner.current();
        runner.screenshot(new File("target/start/colour-paint.png"));

        // The fill pen (144), as the pen list selects it.
        paint.selectBrushStyle(144);
        // Copied so the baseline cannot change when the painting draws the fill.
        Bitmap before = paint.painting.getCompositeBitmap().copy(Bitmap.Config.ARGB_8888, false);
        // Window point 160, 200 falls inside the triangle, and the run lets the fill finish.
        runner.tap("xy:160,200");
        runner.run(1500);
        Bitmap after = paint.painting.getCompositeBitmap();
        // Every pixel is compared exactly, with no sampling or tolerance; for a 300 × 400
        // composite, more than 12000 pixels must change to pass the check below.
        int changed = 0;
        for (int y = 0; y < after.getHeight(); y++) {
            for (int x = 0; x < after.getWidth(); x++) {
                if (after.getPixel(x, y) != before.getPixel(x, y)) changed++;
            }
        }
        // The tapped region (the triangle's inside) is filled, not just a dot under the finger.
        assertTrue("changed " + changed, changed > after.getWidth() * after.getHeight() / 10);

        runner.tap("text:保存");
        runner.run(3000);
        // The work is written under the disk cache's paint folder, named after the source picture.
        File saved = new File(KidsPaintUtils.getDiskCacheDir(RuntimeEnvironment.getApplication()) + "paint", "triangle.png");
        assertTrue(saved.isFile());

        // Saving closes the picture; the chooser's album tab lists the work.
        assertTrue(runner.current() instanceof SearchListActivity);
        // Going back from the search list returns to the chooser, where the 画册 (album) tab is.
        runner.current().onBackPressed();
        runner.run(500);
        runner.tap("text:画册");
        runner.run(3000);
        // The album list is found by its adapter's name and must hold exactly one item for the one
        // save.
        assertEquals(1, list(runner, "AlbumAdapter").getAdapter().getItemCount());
        runner.screenshot(new File("target/start/colour-gallery.png"));
    }

    @Test
    public void searchFindsPictureByKeywordAndShowsEmptyStateForUnknown() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(CHOOSER, Collections.emptyList(), 3000);
        // 三角 (triangle) must match exactly one picture on the server.
        search(runner, "三角");
        RecyclerView found = runner.current().findViewById(R.id.rv_waterfall);
        assertTrue(runner.current() instanceof SearchListActivity);
        assertEquals(1, found.getAdapter().getItemCount());
        // The empty-state view is hidden when there are results and shown when there are none.
        assertEquals(View.GONE, runner.current().findViewById(R.id.empty_gallery).getVisibility());

        runner.current().onBackPressed();
        runner.run(500);
        // A keyword that matches nothing still opens the result list, with an empty adapter.
        search(runner, "恐龙飞船");
        RecyclerView none = runner.current().findViewById(R.id.rv_waterfall);
        assertEquals(0, none.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, runner.current().findViewById(R.id.empty_gallery).getVisibility());

        // A blank keyword searches nothing: the chooser stays and asks for one.
        runner.current().onBackPressed();
        runner.run(500);
        // Two spaces count as blank, and the toast asks for something to search for.
        search(runner, "  ");
        assertTrue(runner.current() instanceof NSDMainActivity);
        assertEquals("请输入您要搜索的内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeTileOpensChooserWhoseCardAndWorkTabsListServerPictures() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(HomeActivity.class.getName(), Collections.emptyList(), 2000);
        // The tile sits below the fold of the small test screen: clicked as a scrolled-to tap would.
        runner.find("id:tpaintcolor").performClick();
        runner.run(3000);
        assertTrue(runner.current() instanceof NSDMainActivity);

        runner.tap("text:卡片");
        runner.run(3000);
        // The 卡片 (cards) tab must list at least one card from the server.
        assertTrue(list(runner, "ArticleAdapter").getAdapter().getItemCount() > 0);
        runner.tap("text:作品");
        runner.run(3000);
        TextView selected = (TextView) runner.find("text:作品");
        // The label's grandparent is the tab bar, whose ColorDrawable background the label colour
        // is compared with.
        View tabBar = (View) selected.getParent().getParent();
        assertNotEquals("the selected tab's label shows on its bar",
                ((ColorDrawable) tabBar.getBackground()).getColor(), selected.getCurrentTextColor());
        // The server's reviewed works (passed 1) of the colouring pages.
        assertEquals(4, list(runner, "PaintUploadAdapter").getAdapter().getItemCount());
        runner.screenshot(new File("target/start/colour-works.png"));
    }

    /** The chooser on its 作品 tab. */
    private static AppRunner worksTab() {
        // Starts the chooser and switches to its 作品 (works) tab, whose search box looks works up
        // by number.
        AppRunner runner = new AppRunner();
        runner.start(CHOOSER, Collections.emptyList(), 3000);
        runner.tap("text:作品");
        runner.run(3000);
        return runner;
    }

    /** A work number too long for an id (the 作品 tab's search) finds no work instead of ending the app. */
    @Test
    public void aWorkNumberTooLongForAnIdFindsNoWork() throws Exception {
        AppRunner runner = worksTab();
        // 3000000000 is above the largest int, 2147483647, so the number cannot be held as an int
        // id; the search must still open the list, with no works.
        search(runner, "3000000000");
        assertTrue(runner.current() instanceof SamePaintListActivity);
        assertEquals(0, ((RecyclerView) runner.current().findViewById(R.id.rv_waterfall)).getAdapter().getItemCount());
    }

    @Test
    public void workSeriesOpensSamePictureWorksAndAWorkOpensForColouring() throws Exception {
        AppRunner runner = worksTab();
        // The works list on the 作品 tab, found by its adapter's name.
        RecyclerView works = list(runner, "PaintUploadAdapter");
        // The series number sits under the tab bar on the small test screen: clicked as a scrolled-to tap would.
        works.getChildAt(0).findViewById(R.id.serialTxt).performClick();
        runner.run(3000);
        assertTrue(runner.current() instanceof SamePaintListActivity);
        RecyclerView same = runner.current().findViewById(R.id.rv_waterfall);
        int count = same.getAdapter().getItemCount();
        assertTrue(count > 0);
        runner.screenshot(new File("target/start/colour-same.png"));

        // The first same-series work is tapped at the on-screen centre of its image.
        tapView(runner, same.getChildAt(0).findViewById(R.id.iv_item_water_fall));
        runner.run(5000);
        // The latest toast goes into the failure message, to show why the colouring screen did not
        // open.
        assertTrue(runner.current() + " " + ShadowToast.getTextOfLatestToast(), runner.current() instanceof PaintActivity);
        // Works open with imageType -2; 0 is only the fallback when the extra is absent.
        assertEquals(-2, runner.current().getIntent().getIntExtra("imageType", 0));
    }

    @Test
    public void colourAndPenArePickedPaintedUndoneAndVideoReportsItsOutcome() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(CHOOSER, Collections.emptyList(), 3000);
        runner.tap("text:形状");
        runner.run(3000);
        runner.tap("xy:85,165");
        runner.run(4000);
        PaintActivity paint = (PaintActivity) runner.current();

        runner.tap("id:tvideo");
        // Before any colouring there is no track to record, and the toast says no video can be
        // made.
        assertEquals("当前没有涂色轨迹，无法生成视频", ShadowToast.getTextOfLatestToast());

        RecyclerView colours = paint.findViewById(R.id.recentColorRecyclerView);
        // The third shown entry of the recent-colours row is tapped, and the brush colour it sets
        // is read back rather than assumed.
        tapView(runner, colours.getChildAt(2));
        int picked = paint.painting.brushColor;
        runner.tap("xy:160,200");
        runner.run(1000);
        // The tap lands inside the triangle (canvas 159,147); the fill takes the picked colour.
        assertNear(picked, paint.painting.getBaseBitmap().getPixel(159, 147));
        // One fill counts as one stroke.
        assertEquals(1, paint.painting.getStrokeCount());

        RecyclerView pens = paint.findViewById(R.id.penRecyclerView);
        // The second shown pen sets brush type 512, which the drag below draws with.
        tapView(runner, pens.getChildAt(1));
        assertEquals(512, paint.painting.brushType);
        // A drag from 120, 230 to 200, 230 draws a second stroke below the tapped point.
        drag(runner, 120, 230, 200, 230);
        assertEquals(2, paint.painting.getStrokeCount());
        runner.tap("id:tundo");
        runner.run(500);
        // Undo removes only the drag: one stroke remains and the fill at 159, 147 keeps its
        // colour.
        assertEquals(1, paint.painting.getStrokeCount());
        assertNear(picked, paint.painting.getBaseBitmap().getPixel(159, 147));

        // The replay export ends and says so; under Robolectric the encoder surface gives no canvas, so it fails.
        runner.tap("id:tvideo");
        runner.run(3000);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("视频生成失败"));
        // The export must be over, not still running, once the failure is reported.
        assertTrue(!paint.videoExporting);
    }

    /** The same colour as kept by the page's RGB_565 base bitmap (5-6-5 bits per channel). */
    private static void assertNear(int expected, int actual) {
        // Compares each of the four 8-bit channels, blue at shift 0 up to alpha at 24, and allows
        // a difference of 2. For 0xFF336699 against 0xFF346698, blue and red differ by 1 and green
        // and alpha by 0, so the check passes. Against 0xFF3A6699, red differs by 7 and the check
        // fails.
        for (int shift = 0; shift < 32; shift += 8) {
            int diff = Math.abs(((expected >> shift) & 0xff) - ((actual >> shift) & 0xff));
            assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), diff <= 2);
        }
    }

    private static RecyclerView list(AppRunner runner, String adapter) {
        // Searches the current screen's whole view tree, starting at the decor view.
        return find(runner.current().getWindow().getDecorView(), adapter);
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView that is shown, has an
     * adapter and whose adapter class has the given simple name, or null when none does. isShown
     * skips lists on hidden pages, so a tab that is not selected cannot match.
     */
    private static RecyclerView find(View view, String adapter) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getClass().getSimpleName().equals(adapter)) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tapView(AppRunner runner, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Taps the view's centre in window coordinates, then runs 500 ms; a 100 × 60 view at 20,
        // 300 is tapped at 70, 330.
        runner.tap("xy:" + (at[0] + view.getWidth() / 2) + "," + (at[1] + view.getHeight() / 2));
        runner.run(500);
    }

    /**
     * Sends a down, eight evenly spaced moves 20 ms apart and an up at 200 ms to the decor view.
     * From x 120 to 200, each move advances 10 px, so the moves land at 130, 140 and so on up to
     * 200.
     */
    private static void drag(AppRunner runner, float x0, float y0, float x1, float y1) {
        View root = runner.current().getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 8; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 8, y0 + (y1 - y0) * i / 8, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x1, y1, 0));
        runner.run(500);
    }

    private static void search(AppRunner runner, String keyword) {
        ((EditText) runner.current().findViewById(R.id.searchEdit)).setText(keyword);
        runner.tap("id:searchBtn");
        runner.run(3000);
    }
}

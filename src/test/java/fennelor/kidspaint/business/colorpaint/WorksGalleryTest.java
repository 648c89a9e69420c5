package fennelor.kidspaint.business.colorpaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.R;
import fennelor.kidspaint.business.colorpaint.choose.MelneVelNSDMainActivity;
import fennelor.kidspaint.business.colorpaint.choose.paintlist.SamePaintListActivity;
import fennelor.kidspaint.business.recommend.MoreGameActivity;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        runner.start(MoreGameActivity.class.getName(), Collections.emptyList(), 1000);
        runner.tap("id:tmaincansai");
        runner.run(3000);
        assertTrue(runner.current() instanceof MelneVelNSDMainActivity);
        // Newest first; the colouring works (zuopinType 0) stay out.
        assertEquals(Arrays.asList(7L, 6L, 5L), shownWorks(runner));
        runner.screenshot(new File("target/start/works-gallery.png"));

        runner.tap("text:热门");
        runner.run(3000);
        assertEquals(Arrays.asList(6L, 5L, 7L), shownWorks(runner));

        runner.tap("text:分类");
        runner.run(3000);
        // The pager slides to the page as the screen is drawn.
        runner.screenshot(new File("target/start/works-classes.png"));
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
        ViewPager pager = runner.current().findViewById(R.id.ViewPagerLayout);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem()).requireView().findViewById(R.id.rv_waterfall);
        TextView link = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.serialTxt);   // work 6, picture 1
        assertEquals("看同款", link.getText().toString());
        assertTrue("the link has room to be tapped", link.getWidth() > 0);

        int[] at = new int[2];
        link.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        float x = at[0] + link.getWidth() / 2f;
        float y = at[1] + link.getHeight() / 2f;
        link.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        link.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        runner.run(3000);
        assertTrue(runner.current() instanceof SamePaintListActivity);
        assertTrue(runner.texts().contains("同系列作品"));
        assertEquals(Arrays.asList(5L, 6L), ids(runner.current().findViewById(R.id.rv_waterfall)));
    }

    /** The works listed by the gallery's current tab. */
    private static List<Long> shownWorks(AppRunner runner) {
        ViewPager pager = runner.current().findViewById(R.id.ViewPagerLayout);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem()).requireView().findViewById(R.id.rv_waterfall);
        return ids(list);
    }

    private static List<Long> ids(RecyclerView list) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ids.add(list.getAdapter().getItemId(i));
        }
        return ids;
    }
}

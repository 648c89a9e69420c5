package fennelor.kidspaint.business.colorpaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.R;
import fennelor.kidspaint.business.colorpaint.choose.searchlist.SearchListActivity;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.gallery.GalleryMainActivity;
import fennelor.kidspaint.start.AppRunner;

import localserver.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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
public class ColouringFlowTest {
    private static final String CHOOSER = "fennelor.kidspaint.business.colorpaint.choose.NSDMainActivity";

    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void pictureFromChooserIsColouredSavedAndShownInGallery() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(CHOOSER, Collections.emptyList(), 3000);
        assertTrue(runner.texts().containsAll(Arrays.asList("形状", "图案")));

        runner.tap("text:形状");
        runner.run(3000);
        assertTrue(runner.current() instanceof SearchListActivity);
        runner.tap("xy:85,165");
        runner.run(4000);
        PaintActivity paint = (PaintActivity) runner.current();
        runner.screenshot(new File("target/start/colour-paint.png"));

        // The fill pen (144), as the pen list selects it.
        paint.selectBrushStyle(144);
        Bitmap before = paint.painting.getCompositeBitmap().copy(Bitmap.Config.ARGB_8888, false);
        runner.tap("xy:160,200");
        runner.run(1500);
        Bitmap after = paint.painting.getCompositeBitmap();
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
        File saved = new File(KidsPaintUtils.getDiskCacheDir(RuntimeEnvironment.getApplication()) + "paint", "triangle.png");
        assertTrue(saved.isFile());

        GalleryMainActivity.Companion.start(runner.current(), 1);
        runner.run(3000);
        RecyclerView list = runner.current().findViewById(R.id.mainRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        runner.screenshot(new File("target/start/colour-gallery.png"));
    }

    @Test
    public void searchFindsPictureByKeywordAndShowsEmptyStateForUnknown() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(CHOOSER, Collections.emptyList(), 3000);
        search(runner, "三角");
        RecyclerView found = runner.current().findViewById(R.id.rv_waterfall);
        assertTrue(runner.current() instanceof SearchListActivity);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals(View.GONE, runner.current().findViewById(R.id.empty_gallery).getVisibility());

        runner.current().onBackPressed();
        runner.run(500);
        search(runner, "恐龙飞船");
        RecyclerView none = runner.current().findViewById(R.id.rv_waterfall);
        assertEquals(0, none.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, runner.current().findViewById(R.id.empty_gallery).getVisibility());
    }

    private static void search(AppRunner runner, String keyword) {
        ((EditText) runner.current().findViewById(R.id.searchEdit)).setText(keyword);
        runner.tap("id:searchBtn");
        runner.run(3000);
    }
}

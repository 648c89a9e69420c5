/*
 * Robolectric tests that reach the baby album from the baby drawing screen and check its list, its
 * detail pages and the way back to drawing. Before each test, emptyAlbum clears the album folder
 * under the disk cache. Tests that need content then call savedWork, which writes one picture and
 * its two layer files there before the drawing screen starts. Every test starts DrawActivity
 * through AppRunner, taps btnPhoto and runs 1500 ms so GalleryMainActivity is current; later taps
 * and waits go through the same runner.
 */
package fennelor.kidspaint.business.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.babydraw.DrawActivity;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.melnevel.painttool.KidsComplexPanel;
import fennelor.kidspaint.start.AppRunner;

/**
 * The baby album, opened from the baby drawing screen: it lists the saved work, shows it in the detail pages, and
 * the detail's edit button brings the work back onto a drawing screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class GalleryMainActivityTest {
    /**
     * Set in emptyAlbum and used by write. The path is the disk cache directory string with
     * "album" appended directly; no separator is added here.
     */
    private File album;

    @Before
    public void emptyAlbum() {
        album = new File(KidsPaintUtils.getDiskCacheDir(RuntimeEnvironment.getApplication()) + "album");
        // Creating the folder first lets write put files into it.
        album.mkdirs();
        File[] files = album.listFiles();
        // listFiles gives null when the folder cannot be listed, so the loop is skipped then.
        if (files != null) {
            for (File f : files) {
                // Removes each entry found directly in the album, so works left by an earlier test
                // do not change the counts checked below.
                f.delete();
            }
        }
    }

    /**
     * Writes bitmap to album/name, creating any subfolder in the name, such as layers, first. A
     * name ending in ".png" is saved as PNG and any other name as JPEG, both at quality 100.
     */
    private void write(String name, Bitmap bitmap) throws Exception {
        new File(album, name).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(album, name))) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    /** A saved baby work as the drawing screen writes it: the picture, its strokes layer and its background layer. */
    private void savedWork() throws Exception {
        // The strokes layer is solid red over the whole 400x300 image, so the centre of the
        // reopened panel should be red. The background is plain white.
        Bitmap strokes = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(strokes).drawRect(0, 0, 400, 300, red);
        Bitmap background = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        background.eraseColor(Color.WHITE);
        // All three names end in the same number. The picture goes in the album root and both
        // layers go under layers/, with the forkidspaint name holding the strokes and the
        // bkkidspaint name holding the background.
        write("_孩子画画_kidspaint_landscreen_1700000000000.jpg", strokes);
        write("layers/_孩子画画_forkidspaint_landscreen_1700000000000.png", strokes);
        write("layers/_孩子画画_bkkidspaint_landscreen_1700000000000.jpg", background);
    }

    /**
     * The method's portrait qualifier overrides the class's landscape one, which gives the narrow
     * screen.
     */
    @Test
    @Config(qualifiers = "port")
    public void everyTypeOfTheRowShowsItsWholeNameOnANarrowScreen() {
        AppRunner runner = new AppRunner();
        runner.start(DrawActivity.class.getName(), Collections.emptyList(), 1000);
        runner.tap("id:btnPhoto");
        runner.run(1500);
        assertTrue(runner.current() instanceof GalleryMainActivity);
        for (String type : new String[]{"超级画板", "简笔画", "涂色乐园", "万花筒", "学画画", "毛笔", "沙画"}) {
            TextView label = (TextView) runner.find("text:" + type);
            // Each of the seven type labels must be at least as wide as its text measured with the
            // label's own paint; otherwise the text would be cut.
            assertTrue(type, label.getWidth() >= label.getPaint().measureText(type));
        }
    }

    @Test
    public void theTitleShowsWholeBesideTheHeadersButtons() {
        AppRunner runner = new AppRunner();
        runner.start(DrawActivity.class.getName(), Collections.emptyList(), 1000);
        runner.tap("id:btnPhoto");
        runner.run(1500);
        TextView title = runner.current().findViewById(R.id.title);
        // The title's right edge must not pass the left edge of the scorequestion view, and its
        // width must fit its whole text. Both checks use layout positions taken after the 1500 ms
        // run.
        assertTrue(title.getRight() <= runner.current().findViewById(R.id.scorequestion).getLeft());
        assertTrue(title.getText().toString(), title.getWidth() >= title.getPaint().measureText(title.getText().toString()));
    }

    @Test
    public void babyAlbumListsTheWorkAndItsEditOpensItForDrawing() throws Exception {
        savedWork();
        AppRunner runner = new AppRunner();
        runner.start(DrawActivity.class.getName(), Collections.emptyList(), 1000);

        runner.tap("id:btnPhoto");
        runner.run(1500);
        GalleryMainActivity gallery = (GalleryMainActivity) runner.current();
        RecyclerView list = gallery.findViewById(R.id.mainRecyclerView);
        // Three files were written but they count as one work, so the adapter has one item.
        assertEquals("the album lists the one saved work", 1, list.getAdapter().getItemCount());
        assertEquals("本地画册-宝宝画册", ((TextView) gallery.findViewById(R.id.title)).getText().toString());

        runner.screenshot(new File("target/babydraw/album.png"));
        // Tapping the first imageView opens the detail; "1/1" is the position text for the only
        // work.
        runner.tap("id:imageView");
        runner.run(500);
        assertTrue(runner.current() instanceof GalleryDetailActivity);
        assertTrue(runner.texts().contains("1/1"));

        runner.tap("id:editLayout");
        runner.run(1000);
        DrawActivity reopened = (DrawActivity) runner.current();
        KidsComplexPanel panel = reopened.findViewById(R.id.drawPanel);
        Bitmap shown = panel.exportBitmap(false, false, false);
        // Samples the centre pixel of the exported panel. Red above 200 with green below 60
        // accepts the solid red layer after JPEG or blending drift, while white, with green 255,
        // fails.
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue("the work's strokes are back on the panel", Color.red(pixel) > 200 && Color.green(pixel) < 60);
    }

    @Test
    public void deletingTheWorkInTheDetailEmptiesTheAlbum() throws Exception {
        savedWork();
        AppRunner runner = new AppRunner();
        runner.start(DrawActivity.class.getName(), Collections.emptyList(), 1000);
        runner.tap("id:btnPhoto");
        runner.run(1500);
        GalleryMainActivity gallery = (GalleryMainActivity) runner.current();

        runner.tap("id:imageView");
        runner.run(500);
        GalleryDetailActivity detail = (GalleryDetailActivity) runner.current();
        runner.tap("id:deleteLayout");
        runner.run(500);

        // The identity check requires the original gallery instance to be current again, not a new
        // one.
        assertTrue("the last work deleted closes the detail", runner.current() == gallery);
        ShadowActivity shadowDetail = shadowOf(detail);
        // The detail finished with RESULT_OK and the extra_gallery_changed flag set true in its
        // result intent.
        assertEquals(Activity.RESULT_OK, shadowDetail.getResultCode());
        assertTrue("it tells the album that works changed",
                shadowDetail.getResultIntent().getBooleanExtra("extra_gallery_changed", false));
        // The host hands the finished screen's result back, as the system does.
        runner.run(1500);
        // Once the result has reached the gallery, its list has no items and the empty_gallery
        // text is among the shown texts.
        RecyclerView list = gallery.findViewById(R.id.mainRecyclerView);
        assertEquals("the album reloads without it", 0, list.getAdapter().getItemCount());
        assertTrue(runner.texts().contains(((TextView) gallery.findViewById(R.id.empty_gallery)).getText().toString()));
        // Loading the beans again from storage, with argument 9, finds nothing, so the files are
        // gone and not just hidden from the list.
        assertTrue(GalleryMainActivity.Companion.loadGalleryBeans(9).isEmpty());
    }
}

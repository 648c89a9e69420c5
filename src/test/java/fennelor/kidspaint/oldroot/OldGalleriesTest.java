/*
 * Lists pictures that the tests write into the app's folders, without the local server. The work
 * helper writes a small one-colour PNG, the galleries are started by intent, and each grid is
 * counted through its adapter. The works gallery splits its folder into tabs and opens a detail
 * that can delete a picture. The drawings gallery shows a tip when it is empty. The album stores
 * the picked asset path, and its detail screen loads the picture off the main thread.
 */
package fennelor.kidspaint.oldroot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import fennelor.kidspaint.AppGlobals;
import fennelor.kidspaint.GalleryActivity;
import fennelor.kidspaint.MainViewGalleryActivity;
import fennelor.kidspaint.PaintColorImageDetailActivity;
import fennelor.kidspaint.PhotoGalleryActivity;
import fennelor.kidspaint.SpaceImageDetailActivity;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.customerviews.SmoothImageView;
import fennelor.kidspaint.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The older galleries, opened by intent: they list the works and pictures they read, and a detail shows one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OldGalleriesTest {

    /**
     * Writes a 40×30 PNG of one colour, creating the folders first, and returns the file.
     */
    private static File work(File dir, String name, int color) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int count(AppRunner runner, String gridId) {
        GridView grid = (GridView) runner.find("id:" + gridId);
        // A gallery with nothing to show may have no adapter yet, which counts as 0.
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
    }

    private static int shownWidth(ImageView view) {
        // This returns 0 while no decoded bitmap is set, so a caller can poll it.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }

    @Test
    public void theWorksGalleryListsEachTabsWorksAndADetailShowsOne() throws IOException {
        File works = new File(KidsPaintUtils.getDiskCacheDir(RuntimeEnvironment.getApplication()));
        work(works, "1_babyx.png", Color.RED);
        File plain = work(works, "2.png", Color.BLUE);
        work(new File(works, "album"), "3.jpg", Color.GREEN);
        // The folder holds a name ending in _babyx, a plain PNG, a JPEG in the album subfolder and
        // a file that is not a picture. The expected counts are 1, 1 and 2, so the text file and
        // the subfolder stay out of the works tab.
        new File(works, "notes.txt").createNewFile();

        AppRunner runner = new AppRunner();
        runner.start(MainViewGalleryActivity.class.getName(), List.of(), 300);
        assertEquals(1, count(runner, "gridview")); // the baby tab: names ending in _babyx
        runner.tap("id:child_gallery");
        assertEquals(1, count(runner, "gridview")); // the album folder
        runner.tap("id:paint_gallery");
        assertEquals(2, count(runner, "gridview")); // every picture of the works folder

        GridView grid = (GridView) runner.find("id:gridview");
        // The adapter's order is not fixed, so the item whose path is the blue file is chosen:
        // index 0 if the first item matches, otherwise 1.
        int second = grid.getAdapter().getItem(0).equals(plain.getAbsolutePath()) ? 0 : 1;
        grid.getChildAt(second).performClick();
        runner.run(500);
        Activity detail = runner.current();
        assertEquals(SpaceImageDetailActivity.class, detail.getClass());
        SmoothImageView picture = AppRunner.find(detail.getWindow().getDecorView(), SmoothImageView.class);
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // A blue pixel proves that the detail shows the file that was tapped.
        assertEquals(Color.BLUE, shown.getPixel(0, 0));

        runner.tap("text:删除");
        // Deleting removes the file itself, goes back to the gallery, and leaves one item there.
        assertFalse(plain.exists());
        assertEquals(MainViewGalleryActivity.class, runner.current().getClass());
        assertEquals(1, count(runner, "gridview"));
    }

    @Test
    public void theDrawingsGalleryShowsItsTipWhenThereAreNone() throws IOException {
        AppRunner runner = new AppRunner();
        runner.start(GalleryActivity.class.getName(), List.of(), 500);
        assertTrue(runner.texts().contains("还没有作品"));

        // A picture in the external Pictures folder counts as a drawing; the screen is started
        // again so that it reads the folder anew.
        work(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "_1.png", Color.RED);
        runner.start(GalleryActivity.class.getName(), List.of(), 500);
        assertFalse(runner.texts().contains("还没有作品"));
        assertEquals(1, count(runner, "multi_photo_grid"));
    }

    @Test
    public void theAlbumPicksAPictureToColourAndItsDetailShowsIt() {
        AppRunner runner = new AppRunner();
        runner.start(PhotoGalleryActivity.class.getName(), List.of(), 300);
        GridView grid = (GridView) runner.find("id:multi_photo_grid");
        // The album lists three pictures from the assets, and clicking the second one stores its
        // asset path in the shared AppGlobals field.
        assertEquals(3, grid.getAdapter().getCount());
        grid.getChildAt(1).performClick();
        assertEquals("assets://oldalbum/p2.png", AppGlobals.selectedImagePath);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaintColorImageDetailActivity.class);
        // The detail screen gets its picture list through the images extra.
        intent.putExtra("images", new ArrayList<>(List.of("assets://oldalbum/p2.png")));
        Activity detail = runner.start(intent, 300);
        ImageView picture = (ImageView) ((android.view.ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        // The loop is bounded at 50 rounds of 100; if the 60 px picture never arrives, the assert
        // below fails.
        for (int i = 0; i < 50 && shownWidth(picture) != 60; i++) {
            runner.run(100); // the image loader decodes off the main thread (the 32 px loading image shows meanwhile)
        }
        assertEquals(60, shownWidth(picture));
    }
}

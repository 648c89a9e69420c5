/*
 * Robolectric tests of MelneVelActivity, the free drawing screen. The first test opens it from
 * Home the way the works gallery does for an empty type-2 work, draws one stroke and saves it. It
 * then checks the toast and the three files written to the album folder. The second test builds
 * the activity directly, delivers an ACTION_SEND intent with a picture through newIntent, and
 * checks that the panel changes while the screen stays open. Both tests compare bitmaps exported
 * from the panel with differingPixels.
 */
package fennelor.kidspaint.business.melnevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.gallery.GalleryBean;
import fennelor.kidspaint.business.gallery.GalleryMainActivity;
import fennelor.kidspaint.business.melnevel.painttool.KidsComplexPanel;
import fennelor.kidspaint.start.AppRunner;

/** The free drawing screen as the works gallery opens it (an empty "super draw" work): a stroke, then save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MelneVelActivityTest {

    /**
     * Counts pixels that differ exactly, sampling every second row and column; a 400x300 bitmap
     * gives 200 x 150 = 30000 samples. The sizes come from a, so b must be at least as large or
     * getPixel throws.
     */
    private static int differingPixels(Bitmap a, Bitmap b) {
        int count = 0;
        for (int y = 0; y < a.getHeight(); y += 2) {
            for (int x = 0; x < a.getWidth(); x += 2) {
                if (a.getPixel(x, y) != b.getPixel(x, y)) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void galleryOpensACanvasThatTakesAStrokeAndSavesIt() throws Exception {
        AppRunner runner = new AppRunner();
        Activity home = runner.start(HomeActivity.class.getName(), Collections.emptyList(), 1000);
        // A GalleryBean of type 2 with empty strings, opened from Home as the gallery opens an
        // empty work; the 1500 ms run lets the drawing screen start.
        GalleryMainActivity.Companion.openGalleryBean(new GalleryBean(2, "", 1000L, ""), home);
        runner.run(1500);
        MelneVelActivity activity = (MelneVelActivity) runner.current();

        KidsComplexPanel panel = activity.findViewById(R.id.drawPanel);
        // The copy keeps this baseline fixed while the panel is drawn on.
        Bitmap before = panel.exportBitmap(false, false, false).copy(Bitmap.Config.ARGB_8888, false);
        int[] at = new int[2];
        panel.getLocationOnScreen(at);
        runner.stroke(panel);
        Bitmap after = panel.exportBitmap(false, false, false);
        // More than 50 changed samples counts as a visible stroke.
        assertTrue("the stroke changes the canvas", differingPixels(before, after) > 50);
        runner.screenshot(new File("target/start/melnevel-stroke.png"));

        // The save must end with the picture_save_succeful toast.
        runner.tapSave();
        assertEquals(activity.getString(R.string.picture_save_succeful), ShadowToast.getTextOfLatestToast());
        File album = new File(KidsPaintUtils.getDiskCacheDir(activity) + "album/");
        File picture = null;
        int written = 0;
        // Counts every file with the prefix; only the one whose name continues with kidspaint_ is
        // kept as the picture to decode.
        for (File f : album.listFiles()) {
            if (f.getName().startsWith("_孩子画画_")) {
                written++;
                if (f.getName().startsWith("_孩子画画_kidspaint_")) {
                    picture = f;
                }
            }
        }
        // Exactly three: the picture plus its two layers.
        assertEquals("picture, its transparent layer and its background", 3, written);
        assertNotNull(picture);
        Bitmap saved = BitmapFactory.decodeFile(picture.getPath());
        assertTrue("the saved picture holds the stroke", differingPixels(before, saved) > 50);
    }

    /** A picture shared into the running drawing screen becomes its background; the screen stays open. */
    @Test
    public void aPictureSharedIntoTheRunningScreenIsShown() throws Exception {
        AppRunner runner = new AppRunner();
        // setup() takes the activity through create, start and resume without AppRunner's launch;
        // the 1500 ms run lets the screen settle.
        ActivityController<MelneVelActivity> screen = Robolectric.buildActivity(MelneVelActivity.class).setup();
        runner.run(1500);
        MelneVelActivity activity = screen.get();
        File picture = new File(activity.getCacheDir(), "shared.png");
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        KidsComplexPanel panel = activity.findViewById(R.id.drawPanel);
        Bitmap before = panel.exportBitmap(false, false, false).copy(Bitmap.Config.ARGB_8888, false);

        // A file Uri in EXTRA_STREAM, delivered to the running activity through newIntent, as a
        // share would arrive.
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
        screen.newIntent(share);
        runner.run(500);
        assertFalse("the screen stays open", activity.isFinishing());
        assertTrue("the shared picture is drawn", differingPixels(before, panel.exportBitmap(false, false, false)) > 50);
    }
}

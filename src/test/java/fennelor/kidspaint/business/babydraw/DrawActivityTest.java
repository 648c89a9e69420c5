/*
 * Drives the landscape baby drawing screen through AppRunner taps and synthetic touch strokes, and
 * checks its panel by exporting bitmaps before and after each action. The stroke helper draws one
 * wavy line across a view, and differingPixels compares two bitmaps on a sampled grid; most tests
 * export a blank page first and count differences against it. Saving, reopening from the album,
 * undo, clear, canvas colour and the hand-off to the colouring screen are each followed to the
 * screen or file they produce. Before each test the album folder is emptied and the pen width is
 * fixed, so album counts and stroke sizes do not depend on earlier tests.
 */
package fennelor.kidspaint.business.babydraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.texture.ui.TextureAdapter;
import fennelor.kidspaint.MainViewGalleryActivity;
import fennelor.kidspaint.R;
import fennelor.kidspaint.SpaceImageDetailActivity;
import fennelor.kidspaint.business.colorpaint.PaintActivity;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.gallery.GalleryBean;
import fennelor.kidspaint.business.gallery.GalleryMainActivity;
import fennelor.kidspaint.business.melnevel.painttool.KidsComplexPanel;
import fennelor.kidspaint.business.melnevel.texture.TextureBean;
import fennelor.kidspaint.business.melnevel.painttool.style.StyleFactory;
import fennelor.kidspaint.start.AppRunner;

/** The baby drawing screen (landscape, as the manifest holds it): a pen picked in its pen dialog draws a stroke, and the saved work lands in the baby album. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class DrawActivityTest {
    /**
     * Set at the start of each test and used by every step after it.
     */
    private AppRunner runner;

    @Before
    public void emptyAlbum() {
        // Saved baby works are read back from this folder, so it must start empty for the album
        // size checks to hold. listFiles gives null when the folder does not exist yet, hence the
        // check.
        File[] files = new File(KidsPaintUtils.getDiskCacheDir(RuntimeEnvironment.getApplication()) + "album").listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        // The width settings are set on the class, not on a screen, so they are fixed here before
        // any screen starts. Random width off and a width of 20 keep every stroke the same size.
        DrawActivity.setRandomWidth(false);
        DrawActivity.setDefaultPaintWidth(20);
    }

    /**
     * Draws one left-to-right stroke through the view's vertical middle, in window coordinates, by
     * sending a down, twenty moves and an up to the root view, so the normal touch path reaches
     * the view. The stroke starts and ends 30 px inside the edges and the moves alternate 4 px up
     * and down. For a 1000 px wide view at x 0, each move advances (1000 - 60) / 20 = 47 px, from
     * 77 to 970, where the up lands. The events are 16 ms apart, and the runner then runs 300 ms.
     */
    static void stroke(AppRunner runner, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 30, y, 0));
        for (int i = 1; i <= 20; i++) {
            float x = at[0] + 30 + i * (view.getWidth() - 60) / 20f;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + (i % 2) * 4, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, at[0] + view.getWidth() - 30, y, 0));
        runner.run(300);
    }

    /**
     * Compares every second row and column, a quarter of the image, using a's size, so b must be
     * at least as large. A point counts when its red or green channel differs by more than 16;
     * blue and alpha are ignored. On an 800 × 480 page, 400 × 240 = 96000 points are compared. The
     * tests treat more than 50 as a visible mark and 0 as no sampled change.
     */
    static int differingPixels(Bitmap a, Bitmap b) {
        int count = 0;
        for (int y = 0; y < a.getHeight(); y += 2) {
            for (int x = 0; x < a.getWidth(); x += 2) {
                if (Math.abs(Color.red(a.getPixel(x, y)) - Color.red(b.getPixel(x, y))) > 16
                        || Math.abs(Color.green(a.getPixel(x, y)) - Color.green(b.getPixel(x, y))) > 16) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * File names of the beans' paths, used to check the saved name's prefix.
     */
    private static List<String> names(List<GalleryBean> beans) {
        List<String> names = new ArrayList<>();
        for (GalleryBean bean : beans) {
            names.add(new File(bean.getPath()).getName());
        }
        return names;
    }

    @Test
    public void chosenPenDrawsAndTheSavedWorkIsInTheBabyAlbum() throws Exception {
        runner = new AppRunner();
        DrawActivity activity = (DrawActivity) runner.start(DrawActivity.class.getName(), Collections.emptyList(), 1500);
        // The panel is the view strokes are sent to and bitmaps are exported from.
        KidsComplexPanel panel = activity.findViewById(R.id.drawPanel);

        runner.tap("id:btnBrush");
        runner.run(500);
        Dialog penDialog = runner.dialog();
        assertNotNull("the pen dialog opens", penDialog);
        RecyclerView pens = penDialog.findViewById(R.id.mainRecyclerView);
        // The pens are counted through the adapter, not by what fits on screen.
        assertTrue("the pen dialog lists the pens", pens.getAdapter().getItemCount() > 40);
        // The pen is picked by its label, read from the same string resource the dialog shows.
        runner.tap("text:" + activity.getString(R.string.tools_juchi));
        assertEquals(StyleFactory.StyleType.JUCHI, panel.getStyleType());
        // The count is kept in default shared preferences under this prefix plus the pen's style
        // type number. A value of 1 after a single pick shows the preferences start empty in this
        // test.
        assertEquals("the pen's use is counted", 1, PreferenceManager.getDefaultSharedPreferences(activity)
                .getInt("melnevel_clickcount" + StyleFactory.StyleType.JUCHI.getStyleType(), 0));

        // Exported before the stroke, so the difference count measures only what the stroke added.
        Bitmap before = panel.exportBitmap(false, false, false);
        stroke(runner, panel);
        Bitmap after = panel.exportBitmap(false, false, false);
        assertTrue("the stroke shows on the panel", differingPixels(before, after) > 50);
        runner.screenshot(new File("target/babydraw/stroke.png"));

        runner.tap("id:btnClose");
        assertNotNull("closing offers to save", runner.dialog());
        // Save is tapped in the dialog that closing opened, and the next 1000 ms let the file be
        // written and the screen finish.
        runner.tap("id:btnSave");
        runner.run(1000);

        assertTrue("saving leaves the screen", activity.isFinishing());
        // Exactly one bean in album 9 shows that the emptied folder received only this save.
        List<GalleryBean> album = GalleryMainActivity.Companion.loadGalleryBeans(9);
        assertEquals(1, album.size());
        assertTrue(names(album).get(0).startsWith("_孩子画画_kidspaint_landscreen_"));
        // The written file is decoded and compared with the blank page, so the stroke must be in
        // the saved file, not only on screen.
        Bitmap saved = BitmapFactory.decodeFile(album.get(0).getPath());
        assertTrue("the saved picture holds the stroke", differingPixels(before, saved) > 50);
        assertTrue("baby works stay out of the free-drawing album",
                GalleryMainActivity.Companion.loadGalleryBeans(2).isEmpty());
    }

    @Test
    public void aSavedWorkReopensOverItsBackgroundAndIsOneCellInTheOlderAlbum() {
        runner = new AppRunner();
        DrawActivity activity = (DrawActivity) runner.start(DrawActivity.class.getName(), Collections.emptyList(), 1500);
        // Exported once before any stroke, as the blank page that the later check compares with.
        Bitmap blank = ((KidsComplexPanel) activity.findViewById(R.id.drawPanel)).exportBitmap(false, false, false);
        stroke(runner, activity.findViewById(R.id.drawPanel));
        runner.tap("id:btnClose");
        runner.tap("id:btnSave");
        runner.run(1000);

        // A second start opens a fresh drawing screen, whose photo button leads to the saved
        // works.
        runner.start(DrawActivity.class.getName(), Collections.emptyList(), 1500);
        runner.tap("id:btnPhoto");
        runner.run(1500);
        // The saved picture is tapped, then its editLayout control, which reopens the work in a
        // drawing screen.
        runner.tap("id:imageView");
        runner.run(500);
        runner.tap("id:editLayout");
        runner.run(1000);
        // runner.current() is the reopened screen, not the first activity, so the panel is looked
        // up on it.
        Bitmap shown = ((KidsComplexPanel) runner.current().findViewById(R.id.drawPanel)).exportBitmap(false, false, false);
        // Point (10, 10) lies near the corner, away from the stroke across the middle, so it shows
        // the page background.
        assertEquals("the page around the strokes is the background, not black", Color.WHITE, shown.getPixel(10, 10));
        assertTrue("the strokes are back", differingPixels(blank, shown) > 50);

        runner.start(MainViewGalleryActivity.class.getName(), Collections.emptyList(), 500);
        runner.tap("id:child_gallery");
        runner.run(500);
        assertEquals("the 画册 tab shows the drawing once", 1, ((GridView) runner.find("id:gridview")).getAdapter().getCount());
        View cell = ((GridView) runner.find("id:gridview")).getChildAt(0);
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        // The first cell is tapped at its centre in window coordinates, so the tap goes through
        // the grid's touch handling rather than a direct click.
        runner.tap("xy:" + (at[0] + cell.getWidth() / 2) + "," + (at[1] + cell.getHeight() / 2));
        runner.run(500);
        assertTrue("its cell opens the drawing", runner.current() instanceof SpaceImageDetailActivity);
    }

    @Test
    public void undoTakesBackTheStrokeAndClearAsksFirst() {
        runner = new AppRunner();
        DrawActivity activity = (DrawActivity) runner.start(DrawActivity.class.getName(), Collections.emptyList(), 1500);
        KidsComplexPanel panel = activity.findViewById(R.id.drawPanel);
        Bitmap blank = panel.exportBitmap(false, false, false);

        stroke(runner, panel);
        runner.tap("id:btnUndo");
        // Exactly 0 sampled differences: undo must restore the page, not just hide most of the
        // stroke.
        assertEquals("undo leaves the blank page", 0, differingPixels(blank, panel.exportBitmap(false, false, false)));

        stroke(runner, panel);
        runner.tap("id:btnClear");
        assertNotNull("clearing asks first", runner.dialog());
        // delete_no answers the clear question, and the page must keep the stroke.
        runner.tap("id:delete_no");
        assertTrue("a kept page still holds the stroke", differingPixels(blank, panel.exportBitmap(false, false, false)) > 50);
        runner.tap("id:btnClear");
        runner.tap("id:delete_yes");
        // The 1500 ms run gives the confirmed clear time to finish before the page is exported.
        runner.run(1500);
        assertEquals("a cleared page is blank", 0, differingPixels(blank, panel.exportBitmap(false, false, false)));
    }

    @Test
    public void aStrokeDrawnAfterClearingCanBeTakenBack() {
        runner = new AppRunner();
        DrawActivity activity = (DrawActivity) runner.start(DrawActivity.class.getName(), Collections.emptyList(), 1500);
        KidsComplexPanel panel = activity.findViewById(R.id.drawPanel);
        Bitmap blank = panel.exportBitmap(false, false, false);

        stroke(runner, panel);
        runner.tap("id:btnClear");
        runner.tap("id:delete_yes");
        runner.run(1500);
        // This stroke is drawn after the clear, so undo must take back only this stroke and leave
        // the cleared, blank page.
        stroke(runner, panel);
        runner.tap("id:btnUndo");
        assertEquals("undo after a clear leaves the blank page", 0, differingPixels(blank, panel.exportBitmap(false, false, false)));
    }

    @Test
    public void canvasColourFromTheBackgroundDialogFillsThePage() {
        runner = new AppRunner();
        DrawActivity activity = (DrawActivity) runner.start(DrawActivity.class.getName(), Collections.emptyList(), 1500);
        KidsComplexPanel panel = activity.findViewById(R.id.drawPanel);

        runner.tap("id:btnPaintcan");
        assertNotNull("the canvas dialog opens", runner.dialog());
        // The first color_btn the runner finds is expected to be the first entry of flow_colors,
        // the colour the page is checked against.
        runner.tap("id:color_btn");
        Bitmap page = panel.exportBitmap(false, false, false);
        // Read at the page centre, which on this page without strokes is pure background.
        assertEquals("the first canvas colour fills the page", Color.parseColor(
                activity.getResources().getStringArray(R.array.flow_colors)[0]), page.getPixel(page.getWidth() / 2, page.getHeight() / 2));
    }

    @Test
    public void paintInTheSaveDialogOpensTheDrawingForColouring() {
        runner = new AppRunner();
        DrawActivity activity = (DrawActivity) runner.start(DrawActivity.class.getName(), Collections.emptyList(), 1500);
        stroke(runner, activity.findViewById(R.id.drawPanel));

        runner.tap("id:btnClose");
        // btnPaint is tapped in the dialog that closing opened, instead of saving.
        runner.tap("id:btnPaint");
        runner.run(1500);

        assertTrue("the colouring screen opens", runner.current() instanceof PaintActivity);
        // The drawing reaches the colouring screen as a file path in the srcURL extra, and that
        // path must name an existing file.
        String path = runner.current().getIntent().getStringExtra("srcURL");
        assertNotNull(path);
        assertTrue("with the drawing written for it", new File(path).isFile());
    }

    @Test
    public void aCanvasTextureWithoutAWebAddressStillShowsItsRow() {
        runner = new AppRunner();
        DrawActivity activity = (DrawActivity) runner.start(DrawActivity.class.getName(), Collections.emptyList(), 1500);
        // The adapter gets a null second argument. It is bound to a texture whose fields other
        // than id 1 and the title are null or 0, so binding must not depend on a web address.
        TextureAdapter adapter = new TextureAdapter(activity, null);
        adapter.setTextures(new ArrayList<>(Collections.singletonList(new TextureBean(1, null, null, "paper", 0, null))));
        // A plain FrameLayout is enough as the parent for inflating the row.
        TextureAdapter.TextureViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("paper", row.getTitleView().getText().toString());
    }
}

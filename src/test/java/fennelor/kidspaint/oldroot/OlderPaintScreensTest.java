/*
 * Opens the older paint screens by intent and follows each one to its result. tapItem taps a grid
 * or list item at its window centre, so the touch goes through normal dispatch instead of
 * performClick. The colour-bag test picks a picture, fills it, saves it, finds it in the gallery
 * and checks how the adjust screen fits it. The background, lesson and stick-figure pages each
 * open DrawActivity, with the chosen asset in cavas_background and, where checked, a
 * canvas_background_type. Several steps read or write shared AppGlobals fields.
 */
package fennelor.kidspaint.oldroot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import fennelor.kidspaint.AdjustImageActivity;
import fennelor.kidspaint.AppGlobals;
import fennelor.kidspaint.BackgroundActivity;
import fennelor.kidspaint.BackgroundNewActivity;
import fennelor.kidspaint.GalleryPaintColorActivity;
import fennelor.kidspaint.PaintColorActivity;
import fennelor.kidspaint.PaintColorBagActivity;
import fennelor.kidspaint.StickNewActivity;
import fennelor.kidspaint.StudyNewActivity;
import fennelor.kidspaint.business.babydraw.DrawActivity;
import fennelor.kidspaint.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The older colour-bag, adjust, background, lesson and stick-figure screens, opened by intent as the start
 * command's --activity does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OlderPaintScreensTest {

    /** Taps the centre of a list or grid item as a finger would. */
    private static void tapItem(AppRunner runner, ViewGroup list, int index) {
        View item = list.getChildAt(index);
        int[] at = new int[2];
        item.getLocationInWindow(at);
        // For example, an item at (0, 300) sized 200×150 is tapped at "xy:100,375", using integer
        // halves.
        runner.tap("xy:" + (at[0] + item.getWidth() / 2) + "," + (at[1] + item.getHeight() / 2));
    }

    @Test
    public void theColourBagPicksAPictureThatIsColouredSavedListedAndAdjusted() {
        AppGlobals.screenMode = 1;
        AppRunner runner = new AppRunner();
        runner.start(PaintColorActivity.class.getName(), List.of(), 500);
        runner.tap("id:mcolorpaintselect");
        // The select button opens the colour bag.
        assertEquals(PaintColorBagActivity.class, runner.current().getClass());
        runner.tap("text:动物");
        tapItem(runner, (ViewGroup) runner.find("id:multi_photo_grid"), 1);
        runner.run(1500);
        // After the 1500, the bag has stored the picked asset path and returned to the paint
        // screen.
        assertEquals("assets://oldpaint/p_diamond.png", AppGlobals.selectedImagePath);
        assertEquals(PaintColorActivity.class, runner.current().getClass());
        Bitmap page = ((BitmapDrawable) ((ImageView) runner.find("id:mainView")).getDrawable()).getBitmap();
        // The page is the picked picture at its own width of 90.
        assertEquals(90, page.getWidth());
        tapItem(runner, (ViewGroup) runner.find("id:colors_recycler"), 3);
        runner.tap("id:mainView");
        Bitmap coloured = ((BitmapDrawable) ((ImageView) runner.find("id:mainView")).getDrawable()).getBitmap();
        // (45, 60) is the middle of the 90×120 page; after picking the fourth colour and tapping
        // the page, that pixel must be opaque and not white.
        int fill = coloured.getPixel(45, 60);
        assertEquals(255, Color.alpha(fill));
        assertNotEquals(Color.WHITE, fill);

        runner.tap("id:mcolorpaintsave");
        ((AlertDialog) runner.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runner.run(1500);
        // The saved path is read back through the paint screen's static helper.
        assertTrue(PaintColorActivity.getLastImagePath(runner.current()).endsWith("1restore.jpg"));

        runner.start(GalleryPaintColorActivity.class.getName(), List.of(), 1500);
        // The gallery lists exactly the one saved page.
        assertEquals(1, ((ViewGroup) runner.find("id:multi_photo_grid")).getChildCount());

        runner.start(AdjustImageActivity.class.getName(), List.of(), 1000);
        Bitmap shown = ((BitmapDrawable) ((ImageView) runner.find("id:adjustView")).getDrawable()).getBitmap();
        assertEquals(90, shown.getWidth());
        float[] values = new float[9];
        ((ImageView) runner.find("id:adjustView")).getImageMatrix().getValues(values);
        // The 90×120 picture is fitted to the screen by the smaller ratio: for example, 1080×1920
        // gives min(12, 16) = 12. values[0] is the matrix's x scale.
        float scale = Math.min(AppGlobals.screenWidth / 90f, AppGlobals.screenHeight / 120f);
        assertEquals(scale, values[0], 0.01f);
    }

    @Test
    public void theBackgroundPagesOpenTheDrawingPageOnThePickedBackground() {
        AppRunner runner = new AppRunner();
        runner.start(BackgroundNewActivity.class.getName(), List.of(), 1500);
        assertTrue(runner.texts().containsAll(List.of("纹理", "纯色", "壁纸", "相册")));
        ViewGroup columns = (ViewGroup) runner.find("id:multi_photo_grid");
        assertEquals(3, columns.getChildCount());
        // Different left edges show that the three columns sit side by side.
        assertNotEquals(columns.getChildAt(0).getLeft(), columns.getChildAt(1).getLeft());

        runner.tap("text:纯色");
        // The 1500 lets the solid-colour tab load before an item is tapped.
        runner.run(1500);
        tapItem(runner, columns, 1);
        assertEquals(DrawActivity.class, runner.current().getClass());
        assertEquals("assets://oldpaint/yellow.png", runner.current().getIntent().getStringExtra("cavas_background"));
        // The solid-colour pick arrives with type 6, while the older background page below sends
        // type 2.
        assertEquals(6, runner.current().getIntent().getIntExtra("canvas_background_type", 0));

        runner.start(BackgroundActivity.class.getName(), List.of(), 1000);
        tapItem(runner, (ViewGroup) runner.find("id:multi_photo_grid"), 1);
        assertEquals(DrawActivity.class, runner.current().getClass());
        assertEquals("assets://oldpaint/green.png", runner.current().getIntent().getStringExtra("cavas_background"));
        assertEquals(2, runner.current().getIntent().getIntExtra("canvas_background_type", 0));
    }

    @Test
    public void theLessonPageKeepsTheChosenLessonAndOpensOne() {
        AppRunner runner = new AppRunner();
        runner.start(StudyNewActivity.class.getName(), List.of(), 1500);
        runner.tap("text:动物");
        // Tapping the category stores the choice, and starting the page again must show that
        // category.
        runner.run(1500);
        runner.start(StudyNewActivity.class.getName(), List.of(), 1500);
        ViewGroup lessons = (ViewGroup) runner.find("id:multi_photo_grid");
        // The kept category shows two lessons, and the first one opens drawing with type 1.
        assertEquals(2, lessons.getChildCount());
        tapItem(runner, lessons, 0);
        assertEquals(DrawActivity.class, runner.current().getClass());
        assertEquals("assets://oldpaint/green.png", runner.current().getIntent().getStringExtra("cavas_background"));
        assertEquals(1, runner.current().getIntent().getIntExtra("canvas_background_type", 0));
    }

    @Test
    public void theStickPageShowsACategorysFiguresAndKeepsTheRotateSwitch() {
        AppRunner runner = new AppRunner();
        runner.start(StickNewActivity.class.getName(), List.of(), 1000);
        // The category list has eight entries.
        assertEquals(8, ((ListView) runner.find("id:titleList")).getAdapter().getCount());
        runner.tap("text:蝴蝶");
        runner.tap("id:checkRotate");
        // The rotate switch is kept in the private prefs file sitck_new_file under last_rotate.
        assertTrue(runner.current().getSharedPreferences("sitck_new_file", 0).getBoolean("last_rotate", false));
        tapItem(runner, (ViewGroup) runner.find("id:multi_photo_grid"), 0);
        assertEquals(DrawActivity.class, runner.current().getClass());
        assertEquals("assets://oldpaint/stick_purple.png", runner.current().getIntent().getStringExtra("cavas_background"));
    }

    @Test
    public void aLessonPictureShowsAgainAfterComingBackFromDrawingIt() {
        AppRunner runner = new AppRunner();
        runner.start(StudyNewActivity.class.getName(), List.of(), 1500);
        ViewGroup lessons = (ViewGroup) runner.find("id:multi_photo_grid");
        // The same item view object is held across the round trip, so the check is made on that
        // view and not on a later lookup.
        View first = lessons.getChildAt(0);
        tapItem(runner, lessons, 0);
        assertEquals(DrawActivity.class, runner.current().getClass());
        // Finishing the drawing page returns to the lesson page, where the held item must be
        // visible again.
        runner.current().finish();
        runner.run(500);
        assertEquals(StudyNewActivity.class, runner.current().getClass());
        assertEquals(View.VISIBLE, first.getVisibility());
    }
}

/*
 * Checks that the two Home dance tiles, the goldfish entry and the dance paint book, build their
 * animal from the dance data. Both tiles are hosted in a plain activity, laid out by hand at fixed
 * pixel sizes and drawn into a bitmap. Their inner views are then found by name, and their private
 * fields are read by reflection. The frame is saved as a PNG under target/start.
 */
package fennelor.kidspaint.business.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.coloring.AnimalColoring;

import com.renriren.dance.base.StageLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;
import static fennelor.kidspaint.start.AppRunner.named;

/**
 * Job 3: the Home tiles of the animal dance (goldfish) and the dance paint book load their
 * animal from the dance data and draw it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeDanceTilesTest {

    /**
     * getDeclaredField looks only at the object's own runtime class, so a field declared in a
     * superclass throws NoSuchFieldException; setAccessible opens private fields.
     */
    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void danceTilesLoadTheirAnimalAndDraw() throws Exception {
        // Pauses frame callbacks so tile animations cannot keep the looper busy while it idles.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        HomeAnimalDanceGoldfishEntryView goldfish = new HomeAnimalDanceGoldfishEntryView(activity);
        HomeMelreVexEntryView paint = new HomeMelreVexEntryView(activity);
        root.addView(goldfish, new LinearLayout.LayoutParams(320, 200));
        root.addView(paint, new LinearLayout.LayoutParams(320, 200));
        activity.setContentView(root);
        // Measures and lays out by hand at 320 by 400: the two 320 by 200 tiles stack with nothing
        // left over.
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 400);
        // Gives the tiles 600 ms of main looper time to load their animals before the draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        Bitmap bitmap = Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/home-dance-tiles.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        View fish = named(goldfish, "GoldfishView");
        assertNotNull(fish);
        // A fallback of true would mean the goldfish was drawn without the dance profile.
        assertFalse("goldfish tile uses the dance profile, not its fallback", (Boolean) field(fish, "fallback"));
        StageLayout outline = (StageLayout) field(fish, "outline");
        // An outline with no parts counts as a failed load, just like a null one.
        assertTrue(outline != null && !outline.parts.isEmpty());

        View book = named(paint, "AnimalPaintView");
        assertNotNull(book);
        assertFalse((Boolean) field(book, "failed"));
        AnimalColoring template = (AnimalColoring) field(book, "template");
        assertTrue("paint tile loaded a colouring template", template != null && !template.parts.isEmpty());
    }
}

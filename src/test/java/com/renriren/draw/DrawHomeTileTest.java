/*
 * Robolectric tests of the Home draw-academy tile. Each test builds a bare Activity, attaches a
 * HomeDrawAcademyEntryView and advances the main looper by hand. The tests treat child 0 as the
 * preview and child 1 as the placeholder. One test loads the tile, waits until the preview is
 * visible and the placeholder hidden, then renders the whole hierarchy to a PNG under
 * target/start. The others check that compact mode sizes the tile to its preview, and that the
 * placeholder's private phase advances once the tile is attached.
 */
package com.renriren.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import fennelor.kidspaint.business.widget.HomeDrawAcademyEntryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/** Job 3: the Home draw-academy tile loads a drawing from the manifest and shows its live preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawHomeTileTest {
    @Test
    public void tileShowsLivePreviewOfDefaultDrawing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeDrawAcademyEntryView tile = new HomeDrawAcademyEntryView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(tile, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        tile.load();
        // Forty rounds of a 25 ms real sleep plus 100 ms of looper time give about one second of
        // wall time and four seconds of main-looper time; the real sleeps give time that looper
        // idling alone does not.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View preview = tile.getChildAt(0);
        View placeholder = tile.getChildAt(1);
        assertTrue("placeholder hidden once the preview loaded", placeholder.getVisibility() != View.VISIBLE);
        assertTrue(preview.getAlpha() > 0.9f);
        // Math.max(..., 1) keeps createBitmap from throwing if layout left the root at zero width
        // or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white fill first, so transparent areas come out white in the PNG rather than clear.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File png = new File("target/start/test-draw-home-tile.png");
        // mkdirs makes target/start exist before the stream opens; without it, FileOutputStream
        // fails on a fresh checkout.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void compactTileShrinksToItsPreview() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeDrawAcademyEntryView tile = new HomeDrawAcademyEntryView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(tile, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        tile.setCompactPreviewMode(true);
        // Compact mode is switched on after attachment; this idle lets the layout pass run before
        // the two heights are compared.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("the compact tile is as tall as its preview", tile.getChildAt(0).getHeight(), tile.getHeight());
    }

    @Test
    public void placeholderDotsTurnOnceTheTileIsAttached() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeDrawAcademyEntryView tile = new HomeDrawAcademyEntryView(activity);
        activity.setContentView(tile);
        View placeholder = tile.getChildAt(1);
        // The private field is looked up on the placeholder's runtime class; the cast below
        // requires it to hold a float.
        Field phase = placeholder.getClass().getDeclaredField("phase");
        phase.setAccessible(true);
        // The phase is sampled after 500 ms of looper time; the assertion only needs it to have
        // moved past zero.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue("loading dots turn", (float) phase.get(placeholder) > 0f);
    }
}

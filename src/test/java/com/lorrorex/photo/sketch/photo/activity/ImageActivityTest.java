/*
 * Drives the photo sketch editor under Robolectric with native graphics. Each test writes a
 * two-colour PNG into the cache directory or points at a missing file, then starts the editor by
 * intent with a path and an orientation. It works through an AppRunner, tapping the filter list,
 * the settings bar and the save button. open must come first, since shown, pickFilter and bar all
 * look views up in the runner's current activity. The tests check the shown picture's size after
 * turning, which settings bar each filter gets and the value it keeps per filter, that saving
 * leads to the share screen and a share chooser, and that a missing photo leaves the editor
 * usable.
 */
package com.lorrorex.photo.sketch.photo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.photo.sketch.photo.PhotoShareActivity;

import fennelor.kidspaint.R;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

/** The photo sketch editor, started by intent with a photo's path and orientation, as nothing in the app starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageActivityTest extends ServerTest {

    /** A 200 x 120 photo, left half red, right half blue. */
    private static File writePhoto() throws Exception {
        // The colour split sits at x = 100 on a 200 x 120 picture, so a 90-degree turn shows as
        // swapped sides in the shown bitmap: 120 wide and 200 high.
        Bitmap photo = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 120; y++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        // A fixed name in the cache directory, so each call overwrites the previous photo; the
        // editor deletes this file after opening it, as the first test asserts.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the pixels are written
            // exactly.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static AppRunner open(String path, float orientation) {
        AppRunner runner = new AppRunner();
        // The orientation is passed as a float, so it is stored as a float extra, not an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)
                .putExtra("path", path).putExtra("orientation", orientation);
        runner.start(intent, 1000);
        return runner;
    }

    private static Bitmap shown(AppRunner runner) {
        ImageView view = (ImageView) runner.find("id:view_image");
        // Returns null when the view has no drawable, so callers can assert that no picture is
        // shown; any other drawable is cast to BitmapDrawable and would throw if it were a
        // different type.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Taps the filter row at an adapter position (position 1 is the division after the plain filter). */
    private static void pickFilter(AppRunner runner, int position) {
        RecyclerView list = (RecyclerView) runner.find("id:filter_listView");
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
        // already on screen can be picked this way; the positions used here are 2 to 4.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // Taps the row's centre: its window location plus half its width and height. For example,
        // a row at (0, 800) that is 150 x 200 is tapped at (75, 900).
        runner.tap("xy:" + (at[0] + row.getWidth() / 2) + "," + (at[1] + row.getHeight() / 2));
        // Lets time pass before the caller checks the picture or the settings bar.
        runner.run(1000);
    }

    private static SeekBar bar(AppRunner runner) {
        // Returns null when no view with this id exists; the tests rely on that to assert that a
        // filter shows no settings bar.
        return (SeekBar) runner.find("id:seekbar");
    }

    @Test
    public void thePhotoOpensAndFiltersAndTheirSettingsBarTakeEffect() throws Exception {
        File photo = writePhoto();
        AppRunner runner = open(photo.getAbsolutePath(), 90f);
        assertTrue(runner.current() instanceof ImageActivity);

        Bitmap shown = shown(runner);
        assertNotNull("the photo is shown", shown);
        // Orientation 90 turns the 200 x 120 photo into a 120-wide, 200-high picture.
        assertEquals("turned by the orientation", 120, shown.getWidth());
        assertEquals(200, shown.getHeight());
        assertFalse("the editor deletes the source file", photo.exists());
        RecyclerView list = (RecyclerView) runner.find("id:filter_listView");
        // The 23 adapter rows are 22 filters plus one division row: position 0 is the plain
        // filter, 1 is the division, and filters continue from 2.
        assertEquals("22 filters and a division", 23, list.getAdapter().getItemCount());
        assertNull("the plain filter has no settings bar", bar(runner));
        runner.screenshot(new File("target/start/sketch-editor.png"));

        // Filter 2 (SketchPresetOne, brightness 5 of 10) goes between the photo and the view.
        ((ImageView) runner.find("id:view_image")).setImageDrawable(null);
        // The view was cleared just before, so a non-null picture afterwards means the filter put
        // a new bitmap into the view.
        pickFilter(runner, 3);
        assertNotNull("the picture comes through the picked filter", shown(runner));
        // Position 3 is the second filter after the division; its bar starts at 5 out of a maximum
        // of 10.
        assertEquals(5, bar(runner).getProgress());
        assertEquals(10, bar(runner).getMax());

        // A touch at a fifth of the bar sets the filter's brightness to 2.
        SeekBar seekBar = bar(runner);
        int[] at = new int[2];
        seekBar.getLocationInWindow(at);
        // The touch x is the bar's left edge, plus its left padding, plus 20% of the track between
        // the paddings. With a maximum of 10 that lands on 0.2 x 10 = 2.
        float x = at[0] + seekBar.getPaddingLeft()
                + (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) * 0.2f;
        runner.tap("xy:" + x + "," + (at[1] + seekBar.getHeight() / 2));
        assertEquals(2, seekBar.getProgress());

        // Another filter (SketchPresetTwo) has its own brightness; back on the first, the bar reads 2 from it.
        pickFilter(runner, 4);
        // Position 4 still shows its own starting 5, even though position 3 was just set to 2.
        assertEquals(5, bar(runner).getProgress());
        pickFilter(runner, 3);
        assertEquals(2, bar(runner).getProgress());
        runner.screenshot(new File("target/start/sketch-filter.png"));

        // Filters that read no brightness get a bar for the value they read: the classic one's saturation (10),
        // the stroke overlay's contrast (8).
        pickFilter(runner, 2);
        assertEquals(10, bar(runner).getProgress());
        ((ImageActivity) runner.current()).setFilterIndex(17);
        // This filter is chosen through setFilterIndex rather than a tap, since pickFilter can
        // only reach rows that have a view holder; the bar then reads 8.
        assertEquals(8, bar(runner).getProgress());
    }

    @Test
    public void theClassicFiltersSaturationBarTakesATouch() throws Exception {
        // Orientation 0 leaves the photo unturned, so its size stays 200 x 120.
        AppRunner runner = open(writePhoto().getAbsolutePath(), 0f);
        pickFilter(runner, 2);
        SeekBar seekBar = bar(runner);
        int[] at = new int[2];
        seekBar.getLocationInWindow(at);
        // A touch at half the track between the paddings; the test expects 5, down from the
        // starting 10 asserted for this bar in the first test.
        float x = at[0] + seekBar.getPaddingLeft()
                + (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) * 0.5f;
        runner.tap("xy:" + x + "," + (at[1] + seekBar.getHeight() / 2));
        assertEquals(5, seekBar.getProgress());
        // The editor is still the current activity, so the touch neither closed nor crashed it.
        assertTrue(runner.current() instanceof ImageActivity);
    }

    @Test
    public void saveOpensTheShareScreenWhichSharesThroughTheSystemSheet() throws Exception {
        AppRunner runner = open(writePhoto().getAbsolutePath(), 0f);
        // A filter is picked before saving, so the saved image has gone through a filter.
        pickFilter(runner, 3);

        runner.tap("id:image_edit_save");
        runner.run(1000);
        // Saving leaves the editor for PhotoShareActivity, whose intent data is the URI of the
        // saved file.
        assertTrue(runner.current() instanceof PhotoShareActivity);
        Uri saved = runner.current().getIntent().getData();
        // The URI's path is used directly as a file path, so this works only for a file URI.
        File file = new File(saved.getPath());
        assertTrue("written into the album", file.getParentFile().getName().equals("V5PRISMA") && file.length() > 0);
        Bitmap finalImage = ((BitmapDrawable) ((ImageView) runner.find("id:finalimg")).getDrawable()).getBitmap();
        // At orientation 0 the saved image keeps the photo's 200 x 120 size.
        assertEquals(200, finalImage.getWidth());
        assertEquals(120, finalImage.getHeight());
        runner.screenshot(new File("target/start/sketch-share.png"));

        runner.find("id:share_btn").performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent chooser = null;
        // Idles the main looper in 100 ms steps, up to 50 times (5 s in all), until an activity
        // start is recorded, so a share that starts after some delay is still caught.
        for (int i = 0; i < 50 && (chooser = shadowOf(app).peekNextStartedActivity()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull("no share sheet", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT; that intent's EXTRA_STREAM
        // must open through the app's content resolver and decode to the 200-pixel-wide image.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            Bitmap sent = android.graphics.BitmapFactory.decodeStream(in);
            assertEquals(200, sent.getWidth());
        }
    }

    @Test
    public void aMissingPhotoOpensTheEditorWithoutAPicture() {
        // A path in the cache directory with no file behind it.
        AppRunner runner = open(new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.jpg").getAbsolutePath(), 0f);
        assertTrue(runner.current() instanceof ImageActivity);
        assertNull("no picture", shown(runner));
        assertNull(bar(runner));
        RecyclerView list = (RecyclerView) runner.find("id:filter_listView");
        assertEquals("the filter list still shows", 23, list.getAdapter().getItemCount());
    }

    @Test
    public void aMissingPhotoTakesAFilterAndSaveAndClosesWithoutACrash() {
        AppRunner runner = open(new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.jpg").getAbsolutePath(), 0f);
        // Picking a filter and saving with no picture loaded must not crash the editor or move to
        // the share screen.
        pickFilter(runner, 3);
        runner.tap("id:image_edit_save");
        runner.run(500);
        assertTrue(runner.current() instanceof ImageActivity);
        assertNull("no picture", shown(runner));
        // finish() followed by 300 ms of looper time lets the activity go, after which the runner
        // has no current activity.
        runner.current().finish();
        runner.run(300);
        assertNull("the editor closed", runner.current());
    }
}

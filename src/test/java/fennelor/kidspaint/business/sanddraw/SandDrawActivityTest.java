/*
 * Robolectric tests of SandDrawActivity, opened from Home as the works gallery opens an empty
 * type-8 work. openSand gives a runner on that screen, and each test works on its PaletteView
 * through stroke helpers or raw touch events. The tests cover saving, picking a background, undo
 * after many strokes, the eraser and the spoken prompt. The sand is measured with painted on the
 * view's buffer bitmap.
 */
package fennelor.kidspaint.business.sanddraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.Locale;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.gallery.GalleryBean;
import fennelor.kidspaint.business.gallery.GalleryMainActivity;
import fennelor.kidspaint.start.AppRunner;
import voice.VoiceManager;

/** Sand painting as the works gallery opens it (an empty sand work): a finger stroke in the sand, then save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SandDrawActivityTest {

    /**
     * Counts non-transparent pixels, sampling every second row and column; a 20-row band 900 px
     * wide gives 10 x 450 = 4500 samples. A null bitmap counts as 0.
     */
    private static int painted(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Home, then the gallery's sand picture (type 8) opened as the gallery does: the runner is on the sand screen. */
    private static AppRunner openSand() {
        AppRunner runner = new AppRunner();
        Activity home = runner.start(HomeActivity.class.getName(), Collections.emptyList(), 1000);
        // A GalleryBean of type 8 with empty strings; the 1500 ms run lets the sand screen start.
        GalleryMainActivity.Companion.openGalleryBean(new GalleryBean(8, "", 1000L, ""), home);
        runner.run(1500);
        return runner;
    }

    @Test
    public void galleryOpensTheSandThatTakesAStrokeAndSavesIt() throws Exception {
        AppRunner runner = openSand();
        SandDrawActivity activity = (SandDrawActivity) runner.current();

        PaletteView sand = activity.findViewById(R.id.mainView);
        // The sand buffer starts fully transparent.
        assertEquals(0, painted(sand.getBufferBitmap()));
        runner.stroke(sand);
        assertTrue("the stroke is in the sand", painted(sand.getBufferBitmap()) > 50);
        runner.screenshot(new File("target/start/sanddraw-stroke.png"));

        runner.tapSave();
        assertEquals(activity.getString(R.string.picture_save_succeful), ShadowToast.getTextOfLatestToast());
        File saved = null;
        // Keeps the last sanddraw_*.jpg file in listing order.
        for (File f : new File(KidsPaintUtils.getDiskCacheDir(activity)).listFiles()) {
            if (f.getName().startsWith("sanddraw_") && f.getName().endsWith(".jpg")) {
                saved = f;
            }
        }
        assertNotNull("the sand picture is saved", saved);
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The saved picture has the same width as the sand view.
        assertEquals(sand.getWidth(), picture.getWidth());
    }

    /** 背景 lists the bundled sand backgrounds; picking one sweeps the sand and lays that background with its pen. */
    @Test
    public void backgroundListsTheSandBackgroundsAndPicksOne() throws Exception {
        AppRunner runner = openSand();
        SandDrawActivity activity = (SandDrawActivity) runner.current();
        PaletteView sand = activity.findViewById(R.id.mainView);
        runner.stroke(sand);

        runner.tap("text:背景");
        runner.run(1000);
        // The background list shows the bundled 沙滩, 夜空 and 草地 entries.
        assertTrue(runner.texts().toString(), runner.texts().containsAll(java.util.Arrays.asList("沙滩", "夜空", "草地")));
        runner.screenshot(new File("target/start/sanddraw-backgrounds.png"));

        runner.tap("text:夜空");
        runner.run(3000);
        // After the pick, the list's 沙滩 text is gone, so the list has closed.
        assertFalse("the list is closed", runner.texts().contains("沙滩"));
        Bitmap background = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.bkImg)).getDrawable()).getBitmap();
        // The centre pixel of the background image must equal this exact opaque value, and the pen
        // colour is changed with the pick.
        assertEquals(0xFF1A237E, background.getPixel(background.getWidth() / 2, background.getHeight() / 2));
        assertEquals(Color.parseColor("#FFF59D"), sand.getPenColor());
        // The stroke drawn before the pick is cleared from the buffer.
        assertEquals("the old sand is swept away", 0, painted(sand.getBufferBitmap()));
        runner.screenshot(new File("target/start/sanddraw-background-picked.png"));
    }

    /** Undo after more strokes than the undo history holds takes back only the last stroke; the first one stays. */
    @Test
    public void undoAfterManyStrokesKeepsTheFirstStroke() throws Exception {
        AppRunner runner = openSand();
        SandDrawActivity activity = (SandDrawActivity) runner.current();
        PaletteView sand = activity.findViewById(R.id.mainView);

        runner.stroke(sand); // the first stroke, a third of the way down
        // The first stroke runs a third of the way down, so starting 10 rows above it gives a
        // 20-row band around it; a 900 px view gives rows 290 to 309.
        int top = sand.getHeight() / 3 - 10;
        // Each of the twenty strokes is a down, one move and an up, on the row two thirds of the
        // way down, well clear of the first band.
        for (int i = 0; i < 20; i++) { // twenty more, two thirds of the way down
            long t = SystemClock.uptimeMillis();
            float y = sand.getHeight() * 2 / 3f;
            sand.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
            sand.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_MOVE, sand.getWidth() / 2f, y, 0));
            sand.dispatchTouchEvent(MotionEvent.obtain(t, t + 32, MotionEvent.ACTION_UP, sand.getWidth() - 20, y, 0));
        }
        runner.tap("id:tundo");
        Bitmap firstBand = Bitmap.createBitmap(sand.getBufferBitmap(), 0, top, sand.getWidth(), 20);
        // After one undo the first band must still have more than 20 painted samples.
        assertTrue("the first stroke is still in the sand", painted(firstBand) > 20);
    }

    /** A small eraser drawn across bare sand, after a stroke, leaves that sand bare. */
    @Test
    public void eraserAddsNoSand() throws Exception {
        AppRunner runner = openSand();
        PaletteView sand = runner.current().findViewById(R.id.mainView);
        runner.stroke(sand);
        // The eraser size is set before the mode is switched to ERASER.
        sand.setEraserSize(6);
        sand.setMode(PaletteView.Mode.ERASER);
        long t = SystemClock.uptimeMillis();
        float y = sand.getHeight() * 2 / 3f;
        sand.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        sand.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_MOVE, sand.getWidth() / 2f, y, 0));
        sand.dispatchTouchEvent(MotionEvent.obtain(t, t + 32, MotionEvent.ACTION_MOVE, sand.getWidth() - 20, y, 0));
        sand.dispatchTouchEvent(MotionEvent.obtain(t, t + 48, MotionEvent.ACTION_UP, sand.getWidth() - 20, y, 0));
        // Checks 40 rows centred on the erased line; a 900 px view gives y = 600 and rows 580 to
        // 619, all of which must stay transparent.
        assertEquals(0, painted(Bitmap.createBitmap(sand.getBufferBitmap(), 0, (int) y - 20, sand.getWidth(), 40)));
    }

    /** Once the Chinese voice is ready, 背景 says its prompt 选择画布 aloud. */
    @Test
    public void backgroundSaysItsPromptAloud() throws Exception {
        AppRunner runner = openSand();
        // Releases any VoiceManager engine left from an earlier test, so getInstance below builds
        // a new TextToSpeech.
        VoiceManager.getInstance(runner.current()).release(); // no engine left from an earlier test
        // Chinese must be available before the engine is created.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        VoiceManager voice = VoiceManager.getInstance(runner.current());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Reports a successful init directly, since the shadow engine does not call the listener
        // itself.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        try {
            runner.tap("text:背景");
            assertEquals("选择画布", shadowOf(tts).getLastSpokenText());
        } finally {
            // Released in finally so the engine does not carry over to later tests, even when the
            // check fails.
            voice.release();
        }
    }
}

/*
 * Exercises ColorBookPainting with no activity around it. setUp gives each test a 200 x 200 canvas
 * with a two-region line-art page and the fill brush, tap() sets a colour and makes a one-point
 * stroke, and the tests read pixels of the base bitmap to see what a fill, pen stroke or undo
 * changed. Further tests cover a page of thousands of tiny boxes, the video exporter's callbacks,
 * and saving through PaintFileManager, with reloading the work and finding it again in
 * PaintLocalWorkCache. writePng leaves images under target/start to look at by eye.
 */
package com.jallalin.colorbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import com.jallalin.colorbook.painting.ColorBookPainting;
import com.jallalin.colorbook.video.ColorBookVideoReplayProvider;
import com.jallalin.colorbook.video.DrawVideoExportCallback;
import com.jallalin.colorbook.video.DrawVideoExportRequest;
import com.jallalin.colorbook.video.DrawVideoExporter;
import com.jallalin.studio.painting.file.PaintFileManager;

import fennelor.kidspaint.business.colorpaint.choose.PaintLocalWorkCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The colouring canvas as PaintActivity drives it: a line-art page split into regions, the fill
 * brush (144) colouring the region under a tap, undo, and saving the work to the paint folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class ColorBookCanvasTest {

    /**
     * Opaque ARGB ints, so they equal what Bitmap.getPixel returns for a fully coloured pixel.
     */
    private static final int RED = 0xffff0000;
    private static final int BLUE = 0xff0000ff;
    private Application app;
    private ColorBookPainting painting;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        painting = new ColorBookPainting(app);
        // Asserting the resize result stops the test here if the canvas could not be set up,
        // instead of later at a confusing pixel read.
        assertTrue(painting.resize(200, 200));
        painting.setLineArt(lineArt());
        painting.setBrushType(144);
    }

    /** White page, black frame and a black line at x = 100: two regions. */
    private static Bitmap lineArt() {
        // A 6-wide stroke centred on the rectangle edge at 3 covers 0 to 6 (and 194 to 200 on the
        // far sides), and the line at x = 100 covers 97 to 103, so (50, 100) and (150, 100) lie in
        // two closed regions.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        canvas.drawRect(3, 3, 197, 197, paint);
        canvas.drawLine(100, 0, 100, 200, paint);
        return bitmap;
    }

    private void tap(int color, float x, float y) {
        painting.setBrushColor(color);
        // Beginning and finishing at the same point makes a stroke with no extension; with the
        // fill brush that fills the region under the point.
        painting.beginStroke(x, y);
        painting.finishStroke(x, y);
    }

    @Test
    public void fillColoursOnlyTheTappedRegionAndUndoTakesItBack() throws Exception {
        tap(RED, 50, 100);
        Bitmap base = painting.getBaseBitmap();
        assertEquals(RED, base.getPixel(50, 100));
        // (20, 20) is far from the tap but in the same left region, which shows the whole region
        // filled and not a spot round the tap.
        assertEquals(RED, base.getPixel(20, 20));
        assertNotEquals(RED, base.getPixel(150, 100));

        tap(BLUE, 150, 60);
        assertEquals(BLUE, base.getPixel(150, 100));
        assertEquals(RED, base.getPixel(50, 100));
        writePng(painting.getCompositeBitmap(), "colorbook-fill.png");

        // Each undo returns non-null while there is a step to take back: the first removes the
        // blue fill, the second the red one, and a third finds nothing and returns null.
        assertNotNull(painting.undo());
        assertNotEquals(BLUE, base.getPixel(150, 100));
        assertEquals(RED, base.getPixel(50, 100));

        assertNotNull(painting.undo());
        assertNotEquals(RED, base.getPixel(50, 100));
        assertNull(painting.undo());
    }

    /** A save, share or video export reads the composite page; a fill afterwards still fills the region. */
    @Test
    public void fillAfterTheCompositeIsReadColoursTheWholeRegion() {
        painting.getCompositeBitmap();
        tap(RED, 50, 100);
        Bitmap base = painting.getBaseBitmap();
        // Both the tapped point and the far corner (20, 20) are checked, so a fill cut short after
        // the composite read would fail here.
        assertEquals(RED, base.getPixel(50, 100));
        assertEquals(RED, base.getPixel(20, 20));
    }

    @Test
    public void penStrokeStaysInsideTheRegionWhereItStarts() throws Exception {
        // Brush type 81 with width 12 is used here as a pen rather than the fill brush set in
        // setUp.
        painting.setBrushType(81);
        painting.setBrushWidth(12);
        painting.setBrushColor(BLUE);
        // The stroke starts at x = 40 in the left region and is extended in steps of 10 up to 160,
        // crossing the line at x = 100.
        painting.beginStroke(40, 100);
        for (int x = 50; x <= 160; x += 10) {
            painting.extendStroke(x, 100);
        }
        painting.finishStroke(160, 100);
        Bitmap base = painting.getBaseBitmap();
        writePng(painting.getCompositeBitmap(), "colorbook-pen.png");
        // (70, 100) is on the path and coloured; (130, 100) is also on the path but past the line,
        // and (70, 150) lies 50 below it, well beyond a 12-wide stroke.
        assertEquals(BLUE, base.getPixel(70, 100));
        assertNotEquals(BLUE, base.getPixel(130, 100));
        assertNotEquals(BLUE, base.getPixel(70, 150));
    }

    @Test
    public void everyPenOfTheColouringScreenDrawsAStrokeThatCanBeUndone() {
        // Each listed brush type is tried in turn on the same painting; the diagonal from (30, 60)
        // to (80, 140) stays left of the line at x = 97, and the undo after each pen brings the
        // stroke count back to 0, so the next pen's check starts from 1 again.
        int[] pens = {512, 624, 129, 39, 51, 272, 96, 266, 260, 53, 265, 262, 55};
        for (int pen : pens) {
            painting.setBrushType(pen);
            painting.setBrushColor(BLUE);
            painting.beginStroke(30, 60);
            for (int i = 1; i <= 10; i++) {
                painting.extendStroke(30 + i * 5, 60 + i * 8);
            }
            painting.finishStroke(80, 140);
            assertEquals("pen " + pen, 1, painting.getStrokeCount());
            assertNotNull("pen " + pen, painting.undo());
            assertEquals("pen " + pen, 0, painting.getStrokeCount());
        }
    }

    /** Past the undo limit (20 steps) the oldest fill is kept aside; undoing every step left shows it still. */
    @Test
    public void undoingEveryStepPastTheUndoLimitKeepsTheOldestFill() {
        // One red fill and 20 blue ones make 21 steps; after 20 undos one step is left, so the
        // count is 1, the left region is still red and the right region has no blue.
        tap(RED, 50, 100);
        for (int i = 0; i < 20; i++) {
            tap(BLUE, 150, 100);
        }
        for (int i = 0; i < 20; i++) {
            assertNotNull(painting.undo());
        }
        assertEquals(1, painting.getStrokeCount());
        Bitmap base = painting.getBaseBitmap();
        assertEquals(RED, base.getPixel(50, 100));
        assertNotEquals(BLUE, base.getPixel(150, 100));
    }

    /** A page whose right part is fine graph paper (thousands of tiny boxes) opens, and its open part fills. */
    @Test
    public void pageWithThousandsOfTinyBoxesOpensAndFills() {
        Bitmap page = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // Vertical 1-pixel bars every 2 pixels from x = 40 and horizontal ones across x 40 to 200
        // every 2 pixels leave 80 x 100 = 8000 white cells of one pixel each, while x below 40
        // stays a single open area with no frame around it.
        for (int i = 40; i < 200; i += 2) {
            canvas.drawRect(i, 0, i + 1, 200, paint);
        }
        for (int i = 0; i < 200; i += 2) {
            canvas.drawRect(40, i, 200, i + 1, paint);
        }
        painting.setLineArt(page);
        tap(RED, 20, 100);
        assertEquals(RED, painting.getBaseBitmap().getPixel(20, 100));
    }

    /** The export's outcome reaches the callback: a cancelled export and a bad request each report once. */
    @Test
    public void videoExportReportsCancelAndBadRequest() {
        tap(RED, 50, 100);
        DrawVideoExportRequest request = new DrawVideoExportRequest();
        request.context = app;
        request.canvasWidth = 200;
        request.canvasHeight = 200;
        request.outputPath = new File(app.getCacheDir(), "colorbook.mp4").getAbsolutePath();
        // The replay provider gets the painting with its line art and composite, so the one red
        // fill is what an export would replay.
        request.replayProvider = new ColorBookVideoReplayProvider(app, request, painting,
                painting.getLineArtBitmap(), painting.getCompositeBitmap());
        com.galnovex.video.CancelFlag cancel = new com.galnovex.video.CancelFlag();
        cancel.cancel();
        request.cancelToken = cancel;
        // A token cancelled before exportSync yields only a cancel event, with no start before it.
        assertEquals(Arrays.asList("cancel"), export(request));

        request.cancelToken = null;
        request.canvasWidth = 0;
        // With no token and a zero canvas width, the request yields only an error event.
        assertEquals(Arrays.asList("error"), export(request));
    }

    private static List<String> export(DrawVideoExportRequest request) {
        final List<String> events = new ArrayList<>();
        // The events list is read as soon as exportSync returns, so the test relies on every
        // callback having come before that; isCancelled answers false, so cancellation can come
        // only from the request's token.
        new DrawVideoExporter().exportSync(request, new DrawVideoExportCallback() {
            public void onStart() { events.add("start"); }
            public void onProgress(int progress) { }
            public void onSuccess(String outputPath) { events.add("success"); }
            public void onError(Throwable throwable) { events.add("error"); }
            public void onCancel() { events.add("cancel"); }
            public boolean isCancelled() { return false; }
        });
        return events;
    }

    @Test
    public void savedWorkIsAPictureAndStrokesThatLoadBack() throws Exception {
        tap(RED, 50, 100);
        PaintFileManager files = new PaintFileManager(app);
        files.setOriginalName("http://127.0.0.1/paint/cat.png");
        final Boolean[] result = new Boolean[1];
        files.setListener(ok -> result[0] = ok);
        files.save(painting, true);
        // The listener is called once the save completes, so the loop sleeps and idles the main
        // looper 20 ms at a time, for at most 100 rounds, until result is set.
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(Boolean.TRUE, result[0]);
        assertEquals("cat.png", files.e());

        Bitmap saved;
        try (FileInputStream in = new FileInputStream(files.b(files.e()))) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertNotNull(saved);
        // The saved picture carries the line art over the fill: red inside the left region and
        // black on the line at x = 100.
        assertEquals(RED, saved.getPixel(50, 100));
        assertEquals(Color.BLACK, saved.getPixel(100, 100));

        ColorBookPainting reopened = new ColorBookPainting(app);
        // Loading by the base name cat restores the one stroke, the 200 width and the red fill; a
        // blue fill afterwards colours only the right region, so the reloaded line art still
        // bounds fills.
        assertTrue(files.load(reopened, "cat"));
        assertEquals(1, reopened.getStrokeCount());
        assertEquals(200, reopened.canvasWidth);
        assertEquals(RED, reopened.getBaseBitmap().getPixel(50, 100));
        reopened.setBrushType(144);
        reopened.setBrushColor(BLUE);
        reopened.beginStroke(150, 100);
        reopened.finishStroke(150, 100);
        assertEquals(BLUE, reopened.getBaseBitmap().getPixel(150, 100));
        assertEquals(RED, reopened.getBaseBitmap().getPixel(50, 100));
        // No work was saved under the name dog, so load returns false.
        assertFalse(files.load(reopened, "dog"));

        // As the save callback does: the picture's list entry then opens the saved work.
        String url = "http://127.0.0.1/paint/cat.png";
        // The work is stored under id 7 with its URL; it is found by id 7 alone and by id 0 with
        // the URL, while id 8 with no URL finds nothing.
        PaintLocalWorkCache.saveLocalWork(app, 7, url, files.e());
        assertEquals(new File(files.b(files.e())), PaintLocalWorkCache.findLocalWork(app, 7, null));
        assertEquals("cat", PaintLocalWorkCache.fileBaseName(PaintLocalWorkCache.findLocalWork(app, 0, url)));
        assertNull(PaintLocalWorkCache.findLocalWork(app, 8, null));
    }

    private static void writePng(Bitmap bitmap, String name) throws Exception {
        File dir = new File("target/start");
        // The result of mkdirs is not checked; an existing folder is the common case.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // Quality 100 is passed, but PNG is lossless and ignores it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}


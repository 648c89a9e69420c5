/*
 * Drives PaintEngine under Robolectric with native graphics on a 200x200 white canvas. It judges
 * each result by counting non-white pixels in snapshots. Shared helpers build an engine with a red
 * brush, draw a fixed zigzag stroke and count ink. The tests cover every listed brush type, undo
 * and redo, a save read back through PaintStorage, the spread of two pens, and the render thread
 * on an empty drawing.
 */
package com.galnovex.studio.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;

import com.galnovex.studio.render.io.PaintStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The free drawing engine: every pen of the brush picker draws, undo/redo, and a saved work reads back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintEngineTest {
    /**
     * Gives each test a fresh engine: 200x200, white background, a red brush of the given type,
     * scale 10, mode 1.
     */
    private static PaintEngine engine(int type) {
        PaintEngine engine = new PaintEngine(RuntimeEnvironment.getApplication());
        engine.setSize(200, 200);
        engine.setBackgroundColor(Color.WHITE);
        engine.reset();
        engine.setBrushType(type);
        engine.setBrushColor(Color.RED);
        engine.setBrushScale(10f);
        engine.setBrushMode(1);
        return engine;
    }

    /**
     * Goes from (20,y) through 16 moves 10 px apart, with offsets (i%3)*8 cycling 8, 16, 0. For
     * example, i=1 is (30,y+8) and i=16 is (180,y+8). The stroke ends at (180,y), so it spans rows
     * y to y+16.
     */
    private static void stroke(PaintEngine engine, int y) {
        engine.beginStroke(20, y);
        for (int i = 1; i <= 16; i++) {
            engine.moveStroke(20 + i * 10, y + (i % 3) * 8);
        }
        engine.endStroke(180, y);
    }

    /**
     * Samples every second pixel both ways, 100x100 = 10000 samples. Any colour other than exact
     * white counts as ink.
     */
    private static int inked(PaintEngine engine) {
        Bitmap b = engine.snapshot();
        int n = 0;
        for (int y = 0; y < 200; y += 2) {
            for (int x = 0; x < 200; x += 2) {
                if (b.getPixel(x, y) != Color.WHITE) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void everyPenOfThePickerDraws() {
        // The normal pens and some texture pens of KidBrushPickerDialog. 264 (simple sketch) only records its
        // points and the eraser (112) paints the background, so they are not among them.
        int[] types = {53, 265, 512, 624, 1105, 129, 130, 256, 257, 258, 259, 260, 261, 262, 263, 266, 267, 268, 269,
            270, 271, 272, 39, 40, 41, 51, 528, 55, 560, 576, 592, 608, 640, 642, 656, 768, 784, 785, 80, 81, 96,
            2001, 2069};
        // Failing types are collected rather than asserted in the loop, so one run names every
        // blank pen. Fewer than 20 inked samples counts as blank.
        List<String> blank = new ArrayList<>();
        for (int type : types) {
            PaintEngine engine = engine(type);
            stroke(engine, 100);
            // The first recorded stroke must keep the brush type the engine was given.
            assertEquals(type, engine.getStrokes().get(0).getBrushType());
            if (inked(engine) < 20) {
                blank.add(String.valueOf(type));
            }
        }
        assertEquals("pens that left no mark", new ArrayList<String>(), blank);
    }

    @Test
    public void undoRestoresTheCanvasAndRedoDrawsTheStrokeAgain() {
        PaintEngine engine = engine(256);
        stroke(engine, 60);
        stroke(engine, 140);
        int both = inked(engine);

        engine.undo();
        int one = inked(engine);
        // With two strokes, one undo must remove some but not all of the ink. A second undo must
        // leave the canvas white with the undo stack empty.
        assertTrue(one > 0 && one < both);
        engine.undo();
        assertEquals(0, inked(engine));
        assertTrue(engine.isUndoEmpty());

        // Redo must restore exactly the one-stroke pixel count and one stroke.
        engine.redo();
        assertEquals(one, inked(engine));
        assertEquals(1, engine.getStrokeCount());
    }

    @Test
    public void savedWorkReadsBackItsStrokesAndPicture() throws Exception {
        PaintEngine engine = engine(257);
        stroke(engine, 60);
        stroke(engine, 140);
        int drawn = inked(engine);
        PaintStorage storage = new PaintStorage(RuntimeEnvironment.getApplication());
        // Index 0 marks that the callback ran and index 1 holds the result it reported.
        boolean[] result = new boolean[2];
        storage.setTask(state -> {
            result[0] = true;
            result[1] = state;
        });
        storage.execute(engine);
        // Polls up to 50 times at 50 ms, about 2.5 s. It idles the main looper each time so a
        // callback posted there can run.
        for (int i = 0; i < 50 && !result[0]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the save reports back", result[0] && result[1]);

        // The saved picture is found by its "_xp.png" suffix. Removing the suffix gives the name
        // that load takes.
        java.io.File[] works = new java.io.File(fennelor.kidspaint.business.common.KidsPaintUtils
            .getDiskCacheDir(RuntimeEnvironment.getApplication())).listFiles((d, n) -> n.endsWith("_xp.png"));
        assertEquals(1, works.length);
        PaintEngine reopened = new PaintEngine(RuntimeEnvironment.getApplication());
        assertTrue(new PaintStorage(RuntimeEnvironment.getApplication())
            .load(reopened, works[0].getName().replace("_xp.png", "")));
        assertEquals(2, reopened.getStrokeCount());
        assertEquals(200, reopened.canvasWidth);
        assertEquals(Color.WHITE, reopened.getBackgroundColor());
        // The cache is rebuilt so the snapshot shows the replayed strokes. The replay needs only
        // more than half the live ink, e.g. 400 drawn needs more than 200 replayed.
        reopened.rebuildCache();
        int replayed = inked(reopened);
        assertTrue("replayed " + replayed + " of " + drawn, replayed > drawn / 2);
    }

    @Test
    public void quadAndRadialPensSpreadAcrossAStraightStroke() {
        // Both pens turn each 20 px step a quarter turn, so a stroke along row 100 spreads up to
        // 20 px above and below it.
        for (int type : new int[] {261, 270}) {
            PaintEngine engine = engine(type);
            engine.setBrushScale(2f);
            // A straight stroke along row 100 in 20 px steps, at scale 2.
            engine.beginStroke(20, 100);
            for (int x = 40; x <= 180; x += 20) {
                engine.moveStroke(x, 100);
            }
            engine.endStroke(180, 100);
            Bitmap b = engine.snapshot();
            // Starting at 200 and -1 makes a blank canvas fail the check. It needs top <= 83 and
            // bottom >= 116, so ink must reach at least 17 rows above and 16 below.
            int top = 200;
            int bottom = -1;
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    if (b.getPixel(x, y) != Color.WHITE) {
                        top = Math.min(top, y);
                        bottom = Math.max(bottom, y);
                    }
                }
            }
            assertTrue(type + " inked rows " + top + ".." + bottom, top <= 83 && bottom >= 116);
        }
    }

    @Test
    public void replayOfAnEmptyDrawingReportsItsEnd() throws Exception {
        PaintEngine engine = engine(256);
        List<Integer> codes = new ArrayList<>();
        // Records the what code of every message the engine posts to the main looper.
        engine.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message m) {
                codes.add(m.what);
            }
        });
        engine.startRendering(new SurfaceView(RuntimeEnvironment.getApplication()).getHolder());
        // Waits for the render thread to end, then delivers what it posted. With no strokes, the
        // test expects state 4 and a message with what 255.
        engine.renderThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, engine.renderState);
        assertTrue("the stop message " + codes, codes.contains(255));
    }
}

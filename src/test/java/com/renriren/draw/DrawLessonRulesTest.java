/*
 * Checks the lesson model without any UI. Templates are loaded by key through a DrawBundleLoader
 * over the shared DrawConfigRepository. The tests then cover step order in DrawingState,
 * persistence through DrawingStore, and the hasWork and isWorkComplete flags that DrawEntryFactory
 * derives from the saved work.
 */
package com.renriren.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.renriren.draw.base.DrawInstance;
import com.renriren.draw.base.DrawTemplate;
import com.renriren.draw.config.DrawBundleLoader;
import com.renriren.draw.config.DrawConfigRepository;
import com.renriren.draw.entry.DrawEntry;
import com.renriren.draw.entry.DrawEntryFactory;
import com.renriren.draw.work.DrawingState;
import com.renriren.draw.work.DrawingStore;
import com.renriren.draw.work.StrokeSampler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules a drawing lesson rests on: step order from the template, completion, and the saved work. */
@RunWith(RobolectricTestRunner.class)
public class DrawLessonRulesTest {
    /**
     * Robolectric's application context, shared by the loader and the stores in every test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A fresh loader is made for each key; an unknown key throws IllegalArgumentException, as the
     * last test expects.
     */
    private DrawInstance load(String key) {
        return new DrawBundleLoader(DrawConfigRepository.getInstance(context)).load(key);
    }

    @Test
    public void stepsProgressOnlyInTemplateOrder() {
        DrawTemplate sun = load("sun").getTemplate();
        assertEquals(3, sun.getStepCount());
        DrawingState work = new DrawingState("sun", sun.getTemplateId());
        assertEquals(0, work.firstIncompleteIndex(sun));

        // Finishing a later step first does not move the lesson past the first open step.
        work.markStepCompleted(sun.getStepAt(1).getStepId());
        // Trace: completing index 1 first leaves index 0 open, so the answer stays 0. Completing
        // index 0 then skips the finished index 1 and gives 2.
        assertEquals(0, work.firstIncompleteIndex(sun));
        work.markStepCompleted(sun.getStepAt(0).getStepId());
        assertEquals(2, work.firstIncompleteIndex(sun));
        assertFalse(work.isComplete(sun));
        work.markStepCompleted(sun.getStepAt(2).getStepId());
        assertTrue(work.isComplete(sun));

        // A step that has no stroke has nothing to undo.
        assertFalse(work.undoStroke(sun.getStepAt(0).getStepId()));
    }

    @Test
    public void finishedDrawingIsSavedAndReopensAsDrawn() {
        DrawInstance rainbow = load("rainbow");
        DrawingStore store = new DrawingStore(context);
        // Nothing has been saved under rainbow yet, so load gives null.
        assertNull(store.load("rainbow"));

        // StrokeSampler builds a DrawingState for the whole rainbow, which the reload below must
        // find complete.
        DrawingState finished = StrokeSampler.build(rainbow);
        store.save(finished);

        // A second DrawingStore instance reloads the work, so the check goes through storage
        // rather than the object just saved.
        DrawingState reloaded = new DrawingStore(context).load("rainbow");
        assertTrue(reloaded.isComplete(rainbow.getTemplate()));
        assertEquals(finished.strokesForStep(1).size(), reloaded.strokesForStep(1).size());
        // Saving rainbow also makes it the latest drawing key.
        assertEquals("rainbow", store.latestDrawingKey());

        DrawEntry entry = new DrawEntryFactory(context).createEntry(rainbow.getConfigItem());
        assertTrue(entry.hasWork);
        assertTrue(entry.isWorkComplete);
        // Moon was never saved, so its entry reports neither work nor completion.
        DrawEntry untouched = new DrawEntryFactory(context).createEntry(load("moon").getConfigItem());
        assertFalse(untouched.hasWork);
        assertFalse(untouched.isWorkComplete);
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownDrawingIsRejected() {
        load("no_such_drawing");
    }
}

/*
 * Checks the three word lists the records page builds from MasteryRecordStore answers for one
 * PractiseConfig. Trace: cat is answered wrong, so it is a mistake and challenged. Dog is answered
 * right, so it is challenged and mastered. Sun is wrong then right, so the later right answer
 * clears its mistake and it ends challenged and mastered. Moon is recorded under a config with a
 * different first argument, so it appears in none of the lists.
 */
package com.renriren.draw.practise;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The records page's three lists: mistakes, words challenged, words mastered (a later right answer clears a mistake). */
@RunWith(RobolectricTestRunner.class)
public class DrawPractiseRecordsTest {

    @Test
    public void listsFollowTheAnswers() {
        Context context = RuntimeEnvironment.getApplication();
        MasteryRecordStore store = new MasteryRecordStore(context);
        PractiseConfig config = new PractiseConfig(3, 2, 0, 0, "", "");
        store.recordAnswer(config, "cat", false);
        store.recordAnswer(config, "dog", true);
        store.recordAnswer(config, "sun", false);
        store.recordAnswer(config, "sun", true);
        // Another mode's answers stay out of this config's lists.
        store.recordAnswer(new PractiseConfig(1, 2, 0, 0, "", ""), "moon", false);

        assertEquals(Collections.singletonList("cat"),
                DrawPractiseRecordsActivity.loadWords(store, config, DrawPractiseRecordsActivity.LIST_MISTAKES));
        // Each word appears once in the challenged list, sun too, though it was answered twice.
        assertEquals(Arrays.asList("cat", "dog", "sun"),
                DrawPractiseRecordsActivity.loadWords(store, config, DrawPractiseRecordsActivity.LIST_CHALLENGED));
        assertEquals(Arrays.asList("dog", "sun"),
                DrawPractiseRecordsActivity.loadWords(store, config, DrawPractiseRecordsActivity.LIST_MASTERED));
    }
}

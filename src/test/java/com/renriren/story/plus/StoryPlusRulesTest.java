package com.renriren.story.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.renriren.story.StoryShelfCatalog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** The rules the story hub rests on: which story's completion is stored, which pages are free, and the stages' shape. */
@RunWith(RobolectricTestRunner.class)
public class StoryPlusRulesTest {
    private Application app;

    @Before
    public void load() {
        app = RuntimeEnvironment.getApplication();
        StoryPlusConfig.load(app);
    }

    @Test
    public void onlyTheLaunchedStoryIsStoredAsCompleteAndOnlyOnce() {
        ProgressStore store = new ProgressStore(app);
        PendingReporter.setPending(app, "houyisheri");

        // An ending of another story (one started straight, not from the hub) stores nothing.
        PendingReporter.sendIfMatches(app, "caochongchengxiang");
        assertFalse(store.isStoryComplete("caochongchengxiang"));
        PendingReporter.sendIfMatches(app, "houyisheri");
        assertTrue(store.isStoryComplete("houyisheri"));

        // After the hub has taken the return, a late ending reports nothing.
        PendingReporter.reset();
        PendingReporter.sendPending();
        PendingReporter.sendIfMatches(app, "houyisheri");
        assertFalse(store.isStoryComplete("caochongchengxiang"));
    }

    @Test
    public void onlyTheFirstThreeFarmPagesAndTheFirstBeachPageAreFreeWithoutVip() {
        StoryPlusConfig.Stage farm = stage("farm_01");
        StoryPlusConfig.Stage beach = stage("beach_02");
        StoryPlusConfig.Stage coral = stage("coral_03");

        assertTrue(StoryPlusAccess.canEnterPage(app, farm, 0));
        assertTrue(StoryPlusAccess.canEnterPage(app, farm, 2));
        assertTrue(StoryPlusAccess.canEnterPage(app, beach, 0));
        assertFalse(StoryPlusAccess.canEnterPage(app, beach, 1));
        assertFalse(StoryPlusAccess.canEnterPage(app, coral, 0));
        // Pages outside a stage, or no stage, never open.
        assertFalse(StoryPlusAccess.canEnterPage(app, farm, 3));
        assertFalse(StoryPlusAccess.canEnterPage(app, beach, -1));
        assertFalse(StoryPlusAccess.canEnterPage(app, null, 0));
    }

    @Test
    public void theStagesHoldEveryCatalogStoryOnceInTheShapeOfTheirWorlds() {
        Set<String> placed = new HashSet<>();
        for (StoryPlusConfig.Stage stage : StoryPlusConfig.stages) {
            placed.addAll(stage.stories);
        }
        assertEquals(StoryPlusConfig.totalStoryCount(), placed.size());
        for (StoryShelfCatalog.StoryEntry entry : StoryShelfCatalog.shelf) {
            assertTrue(entry.id, placed.contains(entry.id));
        }
        // The farm scene draws three stops and the beach six; each reads the story at every stop.
        assertEquals(StoryPlusScene.STOP_POSITIONS.length, stage("farm_01").stories.size());
        assertEquals(StageRenderer.STOP_XS.length, stage("beach_02").stories.size());
    }

    @Test
    public void theDragonStoryLinesNameItAsItsCardDoes() {
        // Shown and spoken when 叶公好龙 ends, and on the coral stage's locked card.
        assertEquals("叶公好龙。", StoryPlusCopy.lineText(StoryPlusCopy.Line.RETURN_STORY, null, "叶公好龙"));
        assertTrue(StoryPlusCopy.lineText(StoryPlusCopy.Line.CORAL_BLOCKED_DRAGON, null, null).contains("《叶公好龙》"));
    }

    private static StoryPlusConfig.Stage stage(String id) {
        for (StoryPlusConfig.Stage stage : StoryPlusConfig.stages) {
            if (stage.id.equals(id)) return stage;
        }
        throw new AssertionError(id);
    }
}

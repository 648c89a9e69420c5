/*
 * Exercises the local picture catalogue read from the bundled database. It checks category order
 * by recorded use, paging of a category's pictures with the newest first, and keyword search
 * within one category or across all of them. Caches are cleared before each test and again after
 * use is recorded, so every query reads fresh results.
 */
package fennelor.kidspaint.foundation.localdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.paint.prefs.PaintHistory;

/**
 * The local picture catalogue the chooser tabs and the search list read (asset play_material.db):
 * categories ordered by use, a category's pictures page by page, and the keyword search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaintLocalDaoTest {

    private Application app;

    @Before
    public void setUp() {
        // Clearing the caches here keeps results cached by one test from leaking into the next.
        app = RuntimeEnvironment.getApplication();
        PaintLocalDao.clearAllCaches();
    }

    private static List<Integer> ids(List<PaintMainLocal> list) {
        List<Integer> out = new ArrayList<>();
        for (PaintMainLocal m : list) {
            out.add(m.getId());
        }
        return out;
    }

    @Test
    public void categoriesComeMostUsedFirst() {
        // With no recorded use, category 1 comes first.
        assertEquals(1, PaintLocalDao.getPaintTypes(app, 0).get(0).getTypeId());
        PaintHistory.recordTypeUse(app, 2);
        // Without this clear, the cached order from the first query would hide the recorded use.
        PaintLocalDao.clearAllCaches();
        List<PaintTypeLocal> types = PaintLocalDao.getPaintTypes(app, 0);
        assertEquals(Arrays.asList(2, 1), Arrays.asList(types.get(0).getTypeId(), types.get(1).getTypeId()));
        assertEquals("图案", types.get(0).getTitle());
    }

    @Test
    public void categoryPagesRunNewestFirstAndEnd() {
        // Page 1 with a size of 2 returns ids 3 and 2, page 2 returns id 1, and page 3 is empty.
        assertEquals(Arrays.asList(3, 2), ids(PaintLocalDao.queryMainsByType(app, 1, 1, 2)));
        assertEquals(Arrays.asList(1), ids(PaintLocalDao.queryMainsByType(app, 1, 2, 2)));
        assertTrue(PaintLocalDao.queryMainsByType(app, 1, 3, 2).isEmpty());
        // For listing, category 0 matches nothing, while in search 0 means every category.
        assertTrue(PaintLocalDao.queryMainsByType(app, 0, 1, 2).isEmpty());
    }

    @Test
    public void searchMatchesTitlesWithinTheCategoryWhenOneIsGiven() {
        // The keyword is trimmed, so " 形 " matches like "形": ids 6, 3 and 1 across all categories,
        // and 3 and 1 within category 1.
        assertEquals(Arrays.asList(6, 3, 1), ids(PaintLocalDao.searchPaintMains(app, 0, " 形 ", 1, 50)));
        assertEquals(Arrays.asList(3, 1), ids(PaintLocalDao.searchPaintMains(app, 1, "形", 1, 50)));
        // A keyword that is all spaces returns an empty list instead of every picture.
        assertTrue(PaintLocalDao.searchPaintMains(app, 0, "   ", 1, 50).isEmpty());
        assertTrue(PaintLocalDao.searchPaintMains(app, 0, "恐龙", 1, 50).isEmpty());
    }
}

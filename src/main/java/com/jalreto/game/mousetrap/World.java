/*
 * Loads the level list from a binary resource: a short count, then that many int offsets, each
 * passed to a Level that reads its own record. Saved counters come from CounterStateStore.
 * updateTotalScore sums the level scores and saves the total back.
 */
package com.jalreto.game.mousetrap;

import com.jalreto.game.engine.BinaryReader;
import com.jalreto.game.engine.ResourceMap;

import java.util.ArrayList;

public final class World {

    /*
     * Members
     */

    public int id = 0;
    public int offset;
    public long totalScore;
    public float scale;
    private ArrayList<Level> levels;

    /*
     * Constructors, creation and initialization
     */

    public World(int resXML) {
        ArrayList<Level> loadedLevels = new ArrayList<Level>();
        // On a read error the stack trace is printed and levels stays null, so later calls that
        // use the list throw a NullPointerException.
        try {
            BinaryReader stream = ResourceMap.openStream(resXML);
            short levCount = stream.readShort();
            int[] offsets = stream.readIntArray(levCount);
            stream.close();
            // Levels are created in file order, so each list index matches the index passed to its
            // Level.
            for (int i = 0; i < levCount; i = (short)(i + 1))
            {
                Level lev = new Level(this, i, offsets[i]);
                loadedLevels.add(lev);
            }
            // The defaults apply only when the store reports no saved state.
            if (!CounterStateStore.load(this))
            {
                offset = 0;
                totalScore = 0;
                scale = 1.0f;
            }
            levels = loadedLevels;
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Methods
     */

    public int getOffset() {
        // Returns 0 whatever the offset field holds, so Level.getGlobalId depends only on the
        // level index.
        return 0;
    }

    public int getLevelCount() {
        return (levels.size());
    }

    public Level getLevel(int lev) {
        return (levels.get(lev));
    }

    /**
     * Linear search: the first match wins when ids repeat, and null is returned when none match.
     */
    public Level findLevel(int levelId) {
        int count = levels.size();
        for (int i = 0; i < count; i++) {
            Level lev = levels.get(i);
            if (lev.levelId == levelId) {
                return (lev);
            }
        }
        return (null);
    }

    public ArrayList<Level> getLevels() {
        return (levels);
    }

    public void updateTotalScore() {
        // Sums in a long so that adding many int scores cannot overflow, then saves the total.
        long scoreTotal = 0;
        int count = levels.size();
        for (int i = 0; i < count; i++) {
            Level lev = levels.get(i);
            scoreTotal += (long)(lev.score);
        }
        totalScore = scoreTotal;
        this.save();
    }

    public void save()
    {
        CounterStateStore.save(this);
    }
}

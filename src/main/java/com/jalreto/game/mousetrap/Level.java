/*
 * Reads one level's record from an indexed binary resource at the given offset and restores its
 * saved progress. It builds a StageEntry per cell only on first use. refresh recomputes the
 * counters from those entries and persists them through LevelPrefStore. World creates the levels,
 * and callers then use getCells, getProgress and unlock.
 */
package com.jalreto.game.mousetrap;

import com.jalreto.game.engine.BinaryReader;
import com.jalreto.game.engine.ResourceMap;

import java.util.ArrayList;

public final class Level {

    /*
     * Members
     */

    public World world;
    public String unlockMessage;
    public int levelId;
    public int cellCount;
    public int[] cellData;
    public boolean locked;
    public boolean bonus;
    public int index;
    public int completedCells;
    public int totalCells;
    public int score;
    private ArrayList<StageEntry> cells;

    /*
     * Constructors, creation and initialization
     */

    public Level(World wo, int lev, int offset) {
        // A read error is only printed, so fields not yet read keep their Java defaults.
        try {
            BinaryReader stream = ResourceMap.openIndexed(378, offset);
            world = wo;
            unlockMessage = stream.readShortString();
            levelId = stream.readInt();
            // Bit 0 of the flags byte sets locked and bit 1 sets bonus, so a byte of 3 gives a
            // locked bonus level.
            int props = stream.readUnsignedByte();
            locked = (props & 1) != 0;
            bonus = (props & 2) != 0;
            cellCount = stream.readShort();
            cellData = stream.readIntArray(cellCount);
            index = lev;
            // The counters are zeroed here only when the load reports false.
            if (LevelPrefStore.load(this) == false) {
                completedCells = 0;
                totalCells = 0;
                score = 0;
            }
            stream.close();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Methods
     */

    public int getProgress() {
        if (MouseApp.debugMode) {
            return (100);
        }
        // Integer percentage of unlocked cells that are completed, truncated: 3 of 7 gives 42.8,
        // which becomes 42. A zero total returns 0 instead of dividing.
        if (totalCells > 0) {
            return ((int)(((float)(completedCells) / (float)(totalCells)) * 100F));
        } else {
            return (0);
        }
    }

    public ArrayList<StageEntry> getCells() {
        // Entries are built once, in cell order. refresh runs right after so the counters match
        // the new entries, and it also saves.
        if (cells == null) {
            cells = new ArrayList<StageEntry>();
            for (int i = 0; i < cellCount; i++) {
                StageEntry c = new StageEntry(this, i);
                cells.add(c);
            }
            this.refresh();
        }
        return (cells);
    }

    public int getGlobalId() {
        // For example, index 2 gives offset + 221.
        return (world.getOffset() + (index * 110 + 1));
    }

    public ArrayList<StageEntry> getUnlockedCells() {
        ArrayList<StageEntry> unlCells = new ArrayList<StageEntry>();
        int count = getCells().size();
        for (int i = 0; i < count; i++) {
            // The getCells call above makes sure cells is built before this direct read.
            StageEntry c = cells.get(i);
            if (c.unlocked) {
                unlCells.add(c);
            }
        }
        return (unlCells);
    }

    public boolean isComplete() {
        // Compares against cellCount, not totalCells, so every cell must be counted as completed.
        return (completedCells == cellCount);
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Indexes cells directly, so it may only run after getCells has built the list. totalCells
     * counts unlocked entries. completedCells and score count prioritized ones, and score adds up
     * their floorLevel.
     */
    public void refresh() {
        completedCells = 0;
        totalCells = 0;
        score = 0;
        for (int i = 0; i < cellCount; i++) {
            StageEntry c = cells.get(i);
            if (c.unlocked) {
                totalCells++;
            }
            if (c.prioritized) {
                completedCells++;
                score += c.floorLevel;
            }
        }
        this.save();
    }

    public void save()
    {
        LevelPrefStore.save(this);
    }

    public void unlock()
    {
        // Only a locked level is saved and announced, so repeated calls show the message once.
        if (this.locked == true)
        {
            this.locked = false;
            this.save();
            UnlockView.show(this.unlockMessage);
        }
    }
}

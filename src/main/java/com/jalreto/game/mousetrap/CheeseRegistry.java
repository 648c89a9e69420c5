/*
 * Keeps a static, lazily loaded table of cheeses keyed by id, plus tallies of the player's
 * progress with them. getEntries reads the definitions from a bundled resource on first use, and
 * load then overlays the saved quantities and collected flags and tallies them. flush writes the
 * state back and retallies as it goes. pickRandom draws one cheese by summed weight, gated by a
 * per-stage chance. The counters are only as fresh as the last load, save or recount, so code that
 * changes an entry should call recount or flush before reading them.
 */
package com.jalreto.game.mousetrap;

import android.util.SparseArray;

import com.jalreto.game.engine.BinaryReader;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.ResourceMap;
import com.jalreto.game.engine.StringDataOutputStream;

import java.io.File;

public final class CheeseRegistry {
    private static final String FILE_NAME = "cheeses.dat";
    /**
     * Null until the first getEntries call and again after invalidate; getEntries rebuilds it
     * whenever it is null.
     */
    private static SparseArray<CheeseEntry> entries = null;
    /**
     * Sum of every entry's weight, rebuilt with the table; pickRandom rolls within this range.
     */
    private static int totalWeight = 0;

    private static int totalCount = 0;
    private static int collectedCount = 0;
    private static int unownedCount = 0;
    private static int availableCount = 0;
    private static int ownedCount = 0;

    /**
     * The next getEntries rereads the resource and the save file; the counters keep their old
     * values until then.
     */
    public static void invalidate() {
        entries = null;
    }

    /**
     * Zeroes the tallies and sets totalCount to the table size, or 0 for null, before countEntry
     * adds entries back.
     */
    private static final void resetCounters(SparseArray<CheeseEntry> array) {
        availableCount = 0;
        unownedCount = 0;
        ownedCount = 0;
        collectedCount = 0;
        totalCount = array != null ? array.size() : 0;
    }

    /**
     * Puts an entry in exactly one of collected, available or unowned; owned covers both held
     * cases, so ownedCount equals collectedCount plus availableCount.
     */
    private static final void countEntry(CheeseEntry entry) {
        if (entry.quantity > 0) {
            if (entry.collected) {
                collectedCount++;
            } else {
                availableCount++;
            }
            ownedCount++;
        } else {
            unownedCount++;
        }
    }

    public static final CheeseEntry getEntry(int id) {
        return getEntries().get(id);
    }

    /**
     * True when every cheese is held and none is waiting to be collected; with an empty table, 0
     * == 0 also makes it true.
     */
    public static final boolean isComplete() {
        return ownedCount == totalCount && availableCount == 0;
    }

    public static final SparseArray<CheeseEntry> getEntries() {
        if (entries == null) {
            entries = new SparseArray<>();
            // If reading fails, the partly filled table is kept and returned, and load is skipped,
            // so the counters are not refreshed.
            try {
                BinaryReader br = ResourceMap.openReader(377);
                // Resource layout: a short count, then for each cheese an int id, a short weight
                // and a short string name.
                int count = br.readShort();
                totalWeight = 0;
                for (int i = 0; i < count; i++) {
                    int id = br.readInt();
                    int weight = br.readShort();
                    entries.put(id, new CheeseEntry(id, br.readShortString(), (short) weight));
                    totalWeight += weight;
                }
                br.close();
                load(entries);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entries;
    }

    /**
     * A null stage skips the chance gate, and debug mode picks uniformly. With a stage, chance
     * starts at 50 if prioritized, else 5, and each luck achievement scales it with truncation: 50
     * becomes 52, then 57, then 68. A failed roll returns null.
     */
    public static final CheeseEntry pickRandom(StageEntry stage) {
        if (MouseApp.debugMode) {
            return getEntries().valueAt(MathUtils.randomInt(getEntries().size()));
        }
        if (stage != null) {
            // Stages whose level index is 0 or below, and disabled stages, never yield a cheese.
            if (stage.level.index <= 0 || stage.disabled) {
                return null;
            }
            int chance = stage.prioritized ? 50 : 5;
            if (Achievements.isMoreLuck1()) {
                chance = (int) (((double) chance) * 1.05d);
            }
            if (Achievements.isMoreLuck2()) {
                chance = (int) (((double) chance) * 1.1d);
            }
            if (Achievements.isMoreLuck3()) {
                chance = (int) (((double) chance) * 1.2d);
            }
            // The gate fails when the roll exceeds chance, so a larger chance lets more rolls
            // through.
            if (MathUtils.randomInt(100) > chance) {
                return null;
            }
        }
        // Weighted pick over all cheeses; the table is loaded first, so totalWeight is its sum
        int total = getEntries().size();
        int roll = MathUtils.randomInt(totalWeight);
        // Walks entries in key order, subtracting each weight until the roll fits within one. For
        // example, with weights 3 and 5 and a roll of 4: 4 > 3, so the roll becomes 1, and 1 <= 5
        // picks the second entry.
        for (int i = 0; i < total; i++) {
            CheeseEntry entry = getEntries().valueAt(i);
            int weight = entry.weight;
            if (roll <= weight) {
                return entry;
            }
            roll -= weight;
        }
        return null;
    }

    public static final int getTotalCount() {
        return totalCount;
    }

    public static final int getCollectedCount() {
        return collectedCount;
    }

    public static final int getUnownedCount() {
        return unownedCount;
    }

    public static final int getAvailableCount() {
        return availableCount;
    }

    public static final int getOwnedCount() {
        return ownedCount;
    }

    public static final boolean hasAvailable() {
        return availableCount > 0;
    }

    /**
     * Save layout: a short count, then for each entry an int id, an int quantity and a boolean
     * collected. Ids not in the table are skipped. Cheeses missing from the file, or every cheese
     * when there is no file, keep their defaults and are not tallied; recount gives a full tally.
     */
    private static final void load(SparseArray<CheeseEntry> array) {
        resetCounters(array);
        File file = GameEngine.getFile(FILE_NAME);
        if (file.exists()) {
            try {
                BinaryReader br = new BinaryReader(file);
                int count = br.readShort();
                for (int i = 0; i < count; i++) {
                    int id = br.readInt();
                    int quantity = br.readInt();
                    boolean collected = br.readBoolean();
                    CheeseEntry entry = array.get(id);
                    if (entry != null) {
                        entry.quantity = quantity;
                        entry.collected = collected;
                        countEntry(entry);
                    }
                }
                br.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the same layout that load reads and tallies every entry as it goes, so the counters
     * match what was written; on an exception the tally stops at that point.
     */
    private static final void save(SparseArray<CheeseEntry> array) {
        resetCounters(array);
        try {
            StringDataOutputStream sdos = new StringDataOutputStream(GameEngine.getFile(FILE_NAME));
            int count = array.size();
            sdos.writeShort(count);
            for (int i = 0; i < count; i++) {
                CheeseEntry entry = array.valueAt(i);
                sdos.writeInt(entry.id);
                sdos.writeInt(entry.quantity);
                sdos.writeBoolean(entry.collected);
                countEntry(entry);
            }
            sdos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the table was never loaded or has been invalidated, so changes made before
     * invalidate are not written.
     */
    public static void flush() {
        if (entries != null) {
            save(entries);
        }
    }

    /**
     * Retallies from the in-memory entries, loading the table first if needed, without touching
     * the save file.
     */
    public static final void recount() {
        SparseArray<CheeseEntry> array = getEntries();
        resetCounters(array);
        for (int i = 0; i < totalCount; i++) {
            countEntry(array.valueAt(i));
        }
    }
}

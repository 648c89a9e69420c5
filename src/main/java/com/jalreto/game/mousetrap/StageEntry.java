/*
 * Holds one stage of a Level. Its constructor reads the stage's static definition from a bundled
 * record found by the level's cellData value, then LevelStateStore.load overlays saved progress.
 * register writes that progress back. The bounds checks treat a zero limit as no limit.
 */
package com.jalreto.game.mousetrap;

import com.jalreto.game.engine.BinaryReader;
import com.jalreto.game.engine.ResourceMap;

public final class StageEntry {
    public long bonusTime;
    public boolean completed;
    public boolean disabled;
    public long deadline;
    public int index;
    public Level level;
    public int levelCap;
    public int levelId;
    public int floorLevel;
    public boolean active;
    public int cost;
    public boolean prioritized;
    public boolean prepared;
    public boolean requiresKey;
    public int rank;
    public boolean unlockable;
    public boolean sticky;
    public boolean seenBefore;
    public boolean hiddenFromMenu;
    public String title;
    public long timeLimit;
    public int tier;
    public boolean registered;
    public boolean unlocked;
    public boolean solved;
    public boolean failed;
    public boolean locked;
    public boolean hidden;
    public boolean purchased;
    public boolean starOneSeen;
    public boolean starTwoSeen;
    public boolean starThreeSeen;

    /**
     * Record layout: a short string title, an int cost, a flag byte (bits 1, 2 and 4 set
     * unlockable, sticky and disabled), an int time limit, a byte tier, an int bonus time and a
     * byte rank. If reading fails partway, the fields read so far stay set, while level, index and
     * the saved state may remain unset.
     */
    public StageEntry(Level parent, int stageIndex) {
        try {
            BinaryReader br = ResourceMap.openReaderAt(378, parent.cellData[stageIndex]);
            this.levelId = parent.cellData[stageIndex];
            this.title = br.readShortString();
            this.cost = br.readInt();
            int flags = br.readUnsignedByte();
            this.unlockable = (flags & 1) != 0;
            this.sticky = (flags & 2) != 0;
            this.disabled = (flags & 4) != 0;
            this.timeLimit = (long) br.readInt();
            this.tier = br.readUnsignedByte();
            this.bonusTime = (long) br.readInt();
            this.rank = br.readUnsignedByte();
            this.level = parent;
            this.index = stageIndex;
            LevelStateStore.load(this);
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stage's one-based global number; for example, global id 20 and index 0 give 21.
     */
    public int getNumber() {
        return this.level.getGlobalId() + (this.index + 1);
    }

    /**
     * A levelCap of 0 means no cap; otherwise the number must be strictly below it.
     */
    public boolean isWithinCap(int levelNumber) {
        return this.levelCap == 0 || this.levelCap > levelNumber;
    }

    /**
     * A floorLevel of 0 means no floor; otherwise the number must be strictly above it.
     */
    public boolean isAboveFloor(int levelNumber) {
        return this.floorLevel == 0 || this.floorLevel < levelNumber;
    }

    /**
     * A deadline of 0 means none; otherwise time must be strictly earlier.
     */
    public boolean isBeforeDeadline(long time) {
        return this.deadline == 0 || this.deadline > time;
    }

    public void register() {
        LevelStateStore.save(this);
    }
}

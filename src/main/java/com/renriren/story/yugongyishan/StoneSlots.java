/*
 * Holds three stone slots that move forward from empty to claimed to loaded, then all to done
 * together, plus a big-stone flag and a bonus. Each transition method changes nothing and returns
 * false when its precondition fails, so a repeated or out-of-order call is ignored.
 */
package com.renriren.story.yugongyishan;

public final class StoneSlots {
    public static final int SLOT_EMPTY = 0;
    public static final int SLOT_CLAIMED = 1;
    public static final int SLOT_LOADED = 2;
    public static final int SLOT_DONE = 3;

    public final int[] slots = new int[3];
    public int bigStone;
    public float bonus;

    public int countOf(int state) {
        int count = 0;
        for (int slot : slots) {
            if (slot == state) count++;
        }
        return count;
    }

    public boolean claimSlot(int slot) {
        if (slot < 0 || slot >= 3 || slots[slot] != SLOT_EMPTY) return false;
        slots[slot] = SLOT_CLAIMED;
        return true;
    }

    public boolean loadSlot(int slot) {
        if (slot < 0 || slot >= 3 || slots[slot] != SLOT_CLAIMED) return false;
        if (countOf(SLOT_LOADED) >= 3) return false;
        slots[slot] = SLOT_LOADED;
        return true;
    }

    public void reset() {
        for (int i = 0; i < 3; i++) {
            slots[i] = SLOT_EMPTY;
        }
        bigStone = 0;
        bonus = 0f;
    }

    /**
     * With only two slots loaded this returns false and leaves every slot as it was.
     */
    public boolean completeAll() {
        if (countOf(SLOT_LOADED) != 3) return false;
        for (int i = 0; i < 3; i++) {
            slots[i] = SLOT_DONE;
        }
        return true;
    }
}

/*
 * Holds nine recolorable slot colors with their defaults, a bitmask of slots changed since the
 * last reset, and the chosen palette index. paintSlot copies the palette entry into a slot and
 * sets that slot's bit. reset restores the defaults and clears both the mask and the palette
 * choice.
 */
package com.renriren.story.hujiahuwei;

final class Backdrop {
    static final int SLOT_FIRST = 0;
    static final int SLOT_SECOND = 1;
    static final int SLOT_THIRD = 2;
    static final int SLOT_FOURTH = 3;
    static final int SLOT_FIFTH = 4;
    static final int SLOT_SIXTH = 5;
    static final int SLOT_SEVENTH = 6;
    static final int SLOT_EIGHTH = 7;
    static final int SLOT_NINTH = 8;
    static final int SLOT_COUNT = 9;

    final int[] colors = new int[]{0xFFFFBB64, 0xFFFFC96D, 0xFFFFF1CE, 0xFFFFAA58, 0xFFFFAA58,
            0xFFFFBB64, 0xFFFFBB64, 0xFFFFAA58, 0xFFFFECD4};
    int mask;
    int paletteIndex;
    float startX;
    float startY;
    float lastX;
    float lastY;

    boolean hasChanges() {
        return mask != 0;
    }

    void paintSlot(int slot) {
        // Out-of-range slots are ignored. paletteIndex must be a valid index into
        // HuJiaCopy.COLOR_VALUES. For example, slot 3 sets mask bit 8.
        if (slot < 0 || slot >= SLOT_COUNT) return;
        colors[slot] = HuJiaCopy.COLOR_VALUES[paletteIndex];
        mask |= 1 << slot;
    }

    void reset() {
        System.arraycopy(new int[]{0xFFFFBB64, 0xFFFFC96D, 0xFFFFF1CE, 0xFFFFAA58, 0xFFFFAA58,
                0xFFFFBB64, 0xFFFFBB64, 0xFFFFAA58, 0xFFFFECD4}, 0, colors, 0, SLOT_COUNT);
        mask = 0;
        paletteIndex = 0;
    }
}

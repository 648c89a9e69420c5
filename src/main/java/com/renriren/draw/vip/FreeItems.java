/*
 * Holds a fixed, unmodifiable set of item names that stay unlocked without membership, and checks
 * items against it after trimming and lowercasing the input.
 */
package com.renriren.draw.vip;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public final class FreeItems {
    /**
     * Entries must be lowercase with no surrounding spaces, since lookups trim and lowercase the
     * input first; an entry with an uppercase letter could never match. LinkedHashSet keeps this
     * listing order when getFreeItems is iterated.
     */
    private static final Set<String> FREE_ITEMS = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(
            "sun", "robot", "policecar", "rocket", "egg", "boy", "flower", "rainbow", "hanger", "mushroom", "banana", "tyrannosaurus", "cake", "shark",
            "a_s", "b_s", "c_s", "d_s", "e_s", "f_s", "g_s", "h_s", "i_s", "j_s",
            "a_b", "b_b", "c_b", "d_b", "e_b", "f_b", "g_b", "h_b", "i_b", "j_b",
            "zero", "one", "two", "three", "four", "five", "six", "seven"
    )));

    private FreeItems() {
    }

    public static Set<String> getFreeItems() {
        return FREE_ITEMS;
    }

    public static boolean isFreeItem(String item) {
        return FREE_ITEMS.contains(normalizeItem(item));
    }

    private static String normalizeItem(String item) {
        // Locale.ROOT keeps case folding the same on every device locale. A null item becomes an
        // empty string, which no entry equals, so null is never free.
        return item == null ? "" : item.trim().toLowerCase(Locale.ROOT);
    }
}

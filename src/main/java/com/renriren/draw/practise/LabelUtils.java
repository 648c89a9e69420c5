package com.renriren.draw.practise;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class LabelUtils {
    private LabelUtils() {
    }

    private static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Levels are clamped to the range 1..7. For example, 0 → 1 and 9 → 7.
     */
    private static int clampLevel(int value) {
        if (value <= 1) return 1;
        return Math.min(7, value);
    }

    /**
     * Only ASCII Latin letters are counted. The loop steps by code point, so a surrogate pair is
     * read as one character. "Ab中1" gives 2.
     */
    static int countLetters(String value) {
        String data = trimOrEmpty(value);
        int count = 0;
        for (int i = 0; i < data.length(); ) {
            int cp = data.codePointAt(i);
            if ((cp >= 'a' && cp <= 'z') || (cp >= 'A' && cp <= 'Z')) count++;
            i += Character.charCount(cp);
        }
        return count;
    }

    static final class LabelItem {
        final String title;
        final String subtitle;
        final String note;
        final String hint;
        final int count;
        final int level;
        final int rank;

        /**
         * Text fields are trimmed and never null. count and rank are floored at 0, and level is
         * clamped to 1..7.
         */
        LabelItem(String title, int level, int count, String subtitle, String note, String hint, int rank) {
            this.title = trimOrEmpty(title);
            this.level = clampLevel(level);
            this.count = Math.max(0, count);
            this.subtitle = trimOrEmpty(subtitle);
            this.note = trimOrEmpty(note);
            this.hint = trimOrEmpty(hint);
            this.rank = Math.max(0, rank);
        }
    }

    static final class LabelGroup {
        final String label;
        final String shortLabel;
        final String longLabel;
        final int priority;
        final int count;
        final int limit;
        final List<LabelItem> items;

        LabelGroup(String label, String shortLabel, String longLabel, int priority, int count, int limit, List<LabelItem> items) {
            this.label = trimOrEmpty(label);
            this.shortLabel = trimOrEmpty(shortLabel);
            this.longLabel = trimOrEmpty(longLabel);
            this.priority = clampLevel(priority);
            this.count = Math.max(0, count);
            this.limit = Math.max(0, limit);
            // The list is copied and wrapped, so later changes to the caller's list do not show
            // here. A null list becomes empty.
            this.items = Collections.unmodifiableList(new ArrayList<>(items == null
                    ? Collections.<LabelItem>emptyList()
                    : items));
        }

        /**
         * Only period 2 selects the long label. Every other value, including 0 and negatives,
         * selects the short one.
         */
        String labelFor(int period) {
            return period == 2 ? longLabel : shortLabel;
        }

        String alternateLabelFor(int period) {
            return period == 2 ? shortLabel : longLabel;
        }
    }
}

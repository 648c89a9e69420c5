package com.renriren.draw.practise;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UnreadCountManager {
    private final Context appContext;

    public UnreadCountManager(Context context) {
        // Only the application context is kept, so a passed-in Activity is not retained.
        if (context == null) throw new IllegalArgumentException("context不能为空");
        appContext = context.getApplicationContext();
    }

    public Set<String> getStoredKeys() {
        // The returned set is a copy, so callers cannot modify the store's set through it.
        return Collections.unmodifiableSet(new HashSet<>(new MasteryRecordStore(appContext).getLearnedIds()));
    }

    public int getBadgeCount() {
        return summarize().badgeCount;
    }

    public UnreadSummary summarize() {
        Set<String> finishedSessions = new HashSet<>();
        for (LabelUtils.LabelGroup session : new PractiseCatalog(appContext).getSnapshot().getGroups()) {
            // Null and blank labels are skipped. Repeated labels count once because of the set.
            if (session == null || session.label.isEmpty()) continue;
            finishedSessions.add(session.label);
        }

        MasteryRecordStore.MasteryReport report = new MasteryRecordStore(appContext)
                .buildRecords(2, finishedSessions);
        return new UnreadSummary(
                report.learnedIds.size(),
                finishedSessions.size(),
                MasteryRecordStore.dailyGain(report.days)
        );
    }

    /**
     * Positive values get a plus sign: 5 → "+5", 150 → "99+", -3 → "-3", -150 → "-99+". Widening
     * to long keeps the absolute value of Integer.MIN_VALUE positive.
     */
    public static String formatBadgeCount(int value) {
        if (value == 0) return "0";
        long size = Math.abs((long) value);
        if (value > 0) return size > 99 ? "99+" : "+" + size;
        return size > 99 ? "-99+" : "-" + size;
    }

    public static final class UnreadSummary {
        public final int chatCount;
        public final int sessionCount;
        public final int badgeCount;

        /**
         * The two counts are floored at 0. badgeCount is kept as given and may be negative.
         */
        UnreadSummary(int chatCount, int sessionCount, int badgeCount) {
            this.chatCount = Math.max(0, chatCount);
            this.sessionCount = Math.max(0, sessionCount);
            this.badgeCount = badgeCount;
        }
    }
}

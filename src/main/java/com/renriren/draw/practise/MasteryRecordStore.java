/*
 * Persists answer history in one private SharedPreferences file. For each mode and language it
 * keeps a set of ids answered correctly and a set answered wrongly, and "mastered" means correct
 * and not wrong. For mode 3, language 2, each answer also writes a per-day snapshot (total and
 * ids) and a start-of-day baseline. buildRecords turns those snapshots into a day-by-day series
 * that carries the last known total forward, plus the ids gained and lost since the baseline. Day
 * keys are zero-padded yyyyMMdd strings, so string order is date order, and snapshots older than
 * 400 days are pruned on each write.
 */
package com.renriren.draw.practise;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class MasteryRecordStore {
    /**
     * One point in the series: a local-midnight timestamp and that day's mastered total, with
     * negative inputs clamped to 0.
     */
    static final class DailyCount {
        final long timeMillis;
        final int count;

        DailyCount(long timeMillis, int count) {
            this.timeMillis = Math.max(0L, timeMillis);
            this.count = Math.max(0, count);
        }
    }

    /**
     * Read-only result of buildRecords; each collection is copied and wrapped as unmodifiable, so
     * later store writes do not change it.
     */
    static final class MasteryReport {
        final List<DailyCount> days;
        final Set<String> learnedIds;
        final Set<String> wrongIds;
        final Set<String> unseenIds;
        final Set<String> addedIds;
        final Set<String> removedIds;

        MasteryReport(List<DailyCount> days, Set<String> learnedIds, Set<String> wrongIds,
                      Set<String> unseenIds, Set<String> addedIds, Set<String> removedIds) {
            this.days = Collections.unmodifiableList(new ArrayList<>(days));
            this.learnedIds = Collections.unmodifiableSet(new HashSet<>(learnedIds));
            this.wrongIds = Collections.unmodifiableSet(new HashSet<>(wrongIds));
            this.unseenIds = Collections.unmodifiableSet(new HashSet<>(unseenIds));
            this.addedIds = Collections.unmodifiableSet(new HashSet<>(addedIds));
            this.removedIds = Collections.unmodifiableSet(new HashSet<>(removedIds));
        }
    }

    private static final String PREFS_NAME = "draw_practise_records_v1";
    private static final String KEY_HISTORY_DATES = "word_mastery_history_dates";
    private static final String PREFIX_TOTAL = "word_mastery_total_";
    private static final String PREFIX_IDS = "word_mastery_ids_";
    private static final String PREFIX_BASELINE = "word_mastery_baseline_";
    private static final int DEFAULT_DAYS = 90;
    /**
     * Upper bound for both the report window and the stored history.
     */
    private static final int MAX_DAYS = 400;

    private final SharedPreferences prefs;

    MasteryRecordStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    synchronized void recordAnswer(PractiseConfig config, String label, boolean correct) {
        // Ids are trimmed labels; a null config or a blank label records nothing.
        String id = trimToEmpty(label);
        if (config == null || id.isEmpty()) {
            return;
        }

        String wrongKey = wrongKey(config);
        String correctKey = correctKey(config);
        Set<String> wrongIds = readStringSet(wrongKey);
        Set<String> correctIds = readStringSet(correctKey);
        boolean mastery = isMasteryMode(config);
        // This is the mastered set before this answer. It is used only if today's baseline is
        // missing and no earlier snapshot exists.
        Set<String> previousMastery = mastery ? new HashSet<>(correctIds) : null;
        if (previousMastery != null) {
            previousMastery.removeAll(wrongIds);
        }

        // A wrong answer leaves the id in the correct set, but because mastered is correct minus
        // wrong, the id stops counting until it is answered correctly again; e.g. correct {a,b}
        // and wrong {b} give mastered {a}, and a correct answer for b makes it {a,b}.
        if (correct) {
            wrongIds.remove(id);
            correctIds.add(id);
        } else {
            wrongIds.add(id);
        }

        // Both sets and any snapshot go through one editor, so they are applied together.
        SharedPreferences.Editor editor = prefs.edit()
            .putStringSet(wrongKey, wrongIds)
            .putStringSet(correctKey, correctIds);
        if (mastery) {
            // Only mastery mode writes daily history; other configs just update their two sets.
            ensureBaseline(editor, previousMastery);
            Set<String> currentMastery = new HashSet<>(correctIds);
            currentMastery.removeAll(wrongIds);
            recordDay(editor, currentMastery.size(), currentMastery);
        }
        editor.apply();
    }

    synchronized MasteryReport getRecords(int dayCount) {
        return buildRecords(dayCount, null);
    }

    synchronized MasteryReport buildRecords(int dayCount, Set<String> categoryIds) {
        // A non-positive dayCount falls back to 90, and the result is clamped to 1–400; e.g. 0
        // gives 90 and 1000 gives 400.
        int days = Math.max(1, Math.min(MAX_DAYS, dayCount <= 0 ? DEFAULT_DAYS : dayCount));
        // Mastered and review ids always come from the default config, whatever the caller's
        // context.
        Set<String> masteredIds = getLearnedIds();
        masteredIds = new HashSet<>(masteredIds);
        // With categoryIds null nothing is filtered and filteredNew stays empty; otherwise each
        // set is narrowed to the category.
        Set<String> filteredMastered = categoryIds == null ? masteredIds : new HashSet<>(masteredIds);
        if (categoryIds != null) {
            filteredMastered.retainAll(categoryIds);
        }
        Set<String> reviewIds = getDefaultWrongIds();
        reviewIds = new HashSet<>(reviewIds);
        Set<String> filteredReview = categoryIds == null ? reviewIds : new HashSet<>(reviewIds);
        if (categoryIds != null) {
            filteredReview.retainAll(categoryIds);
        }
        // New ids are category ids that are neither mastered nor under review.
        Set<String> filteredNew = new HashSet<>();
        if (categoryIds != null) {
            filteredNew.addAll(categoryIds);
            filteredNew.removeAll(filteredMastered);
            filteredNew.removeAll(filteredReview);
        }

        SharedPreferences.Editor editor = prefs.edit();
        // Building a report also refreshes today's snapshot and stores today's baseline if it is
        // absent.
        Set<String> baseline = ensureBaseline(editor, masteredIds);
        recordDay(editor, filteredMastered.size(), masteredIds);
        editor.apply();
        // baseline is a fresh set, so narrowing it leaves the stored data untouched.
        if (categoryIds != null) {
            baseline.retainAll(categoryIds);
        }
        // e.g. baseline {a,b} and mastered {b,c} report c as added and a as removed.
        SetDifference masteredDelta = splitDifference(baseline, filteredMastered);

        // Sorting ascending lets one forward pass merge the history with the window's days.
        List<String> history = new ArrayList<>(readStringSet(KEY_HISTORY_DATES));
        history.sort(Comparator.naturalOrder());
        Calendar cursor = startOfToday();
        // The window ends today, inclusive; e.g. a 7-day window starts six days ago.
        cursor.add(Calendar.DAY_OF_MONTH, -(days - 1));
        String startKey = formatDate(cursor);
        int historyIndex = 0;
        int last = 0;
        // Entries before the window only seed last, so the first day shows the latest earlier
        // total, or 0 if there is none.
        while (historyIndex < history.size() && history.get(historyIndex).compareTo(startKey) < 0) {
            last = totalFor(history.get(historyIndex));
            historyIndex++;
        }

        List<DailyCount> result = new ArrayList<>(days);
        for (int i = 0; i < days; i++) {
            String key = formatDate(cursor);
            // Days without an entry repeat the previous total; e.g. entries on window days 3
            // (total 5) and 6 (total 8), with nothing earlier, give 0,0,5,5,5,8.
            while (historyIndex < history.size() && history.get(historyIndex).compareTo(key) <= 0) {
                last = totalFor(history.get(historyIndex));
                historyIndex++;
            }
            result.add(new DailyCount(cursor.getTimeInMillis(), last));
            cursor.add(Calendar.DAY_OF_MONTH, 1);
        }
        return new MasteryReport(result, filteredMastered, filteredReview, filteredNew,
            masteredDelta.added, masteredDelta.removed);
    }

    // Today's baseline is stored once: the latest earlier day's ids, or the given set if there is none.
    private Set<String> ensureBaseline(SharedPreferences.Editor editor, Set<String> current) {
        String today = todayKey();
        String key = PREFIX_BASELINE + today;
        // Once stored, the baseline stays fixed for the rest of the day, so gains and losses are
        // measured against it.
        if (prefs.contains(key)) {
            return readStringSet(key);
        }
        Set<String> fallback = findLatestIdsBefore(today);
        if (fallback == null) {
            // With no earlier snapshot, the caller's set becomes the baseline.
            fallback = new HashSet<>(current == null ? Collections.emptySet() : current);
        }
        if (editor != null) {
            editor.putStringSet(key, new HashSet<>(fallback));
        }
        return fallback;
    }

    private Set<String> findLatestIdsBefore(String today) {
        List<String> dates = new ArrayList<>(readStringSet(KEY_HISTORY_DATES));
        // Dates are checked newest first, so the first earlier date with a stored id set wins.
        // Dates without one are skipped, and null means none was found.
        dates.sort(Collections.reverseOrder());
        for (String date : dates) {
            if (date != null && date.compareTo(today) < 0) {
                String key = PREFIX_IDS + date;
                if (prefs.contains(key)) {
                    return readStringSet(key);
                }
            }
        }
        return null;
    }

    synchronized boolean updateDailyBest(PractiseConfig config, int score) {
        if (config == null) {
            return false;
        }
        // Scores are clamped to 0–100 and stored only when strictly higher; e.g. with 80 stored,
        // 120 stores 100 and returns true, while 80 returns false.
        int nextScore = Math.max(0, Math.min(100, score));
        // The key includes today's date, so the best score starts over each day.
        String key = dailyBestKey(config);
        int currentScore = Math.max(0, prefs.getInt(key, 0));
        if (nextScore <= currentScore) {
            return false;
        }
        prefs.edit().putInt(key, nextScore).apply();
        return true;
    }

    synchronized long incrementPerfectCount(PractiseConfig config) {
        if (config == null) {
            return 0L;
        }
        String key = perfectCountKey(config);
        long current = Math.max(0L, prefs.getLong(key, 0L));
        // Like the daily best, this key is per day; the count saturates at Long.MAX_VALUE instead
        // of wrapping to a negative value.
        long next = current == Long.MAX_VALUE ? current : current + 1L;
        prefs.edit().putLong(key, next).apply();
        return next;
    }

    int getDailyBest(PractiseConfig config) {
        if (config == null) {
            return 0;
        }
        return Math.max(0, prefs.getInt(dailyBestKey(config), 0));
    }

    long getPerfectCount(PractiseConfig config) {
        if (config == null) {
            return 0L;
        }
        return Math.max(0L, prefs.getLong(perfectCountKey(config), 0L));
    }

    Set<String> getLearnedIds() {
        // The default config is always used, so answers recorded under a different mode or
        // language never appear here.
        PractiseConfig config = defaultPracticeConfig();
        Set<String> learned = new HashSet<>(getCorrectIds(config));
        learned.removeAll(getWrongIds(config));
        return Collections.unmodifiableSet(learned);
    }

    long getLearnedCount() {
        return Math.max(0L, getLearnedIds().size());
    }

    Set<String> getWrongIds(PractiseConfig config) {
        if (config == null) {
            return Collections.emptySet();
        }
        return Collections.unmodifiableSet(readStringSet(wrongKey(config)));
    }

    Set<String> getDefaultWrongIds() {
        return getWrongIds(defaultPracticeConfig());
    }

    Set<String> getCorrectIds(PractiseConfig config) {
        if (config == null) {
            return Collections.emptySet();
        }
        return Collections.unmodifiableSet(readStringSet(correctKey(config)));
    }

    boolean isAnswered(PractiseConfig config, String label) {
        // A blank label, or a null config (which yields empty sets), gives false.
        String id = trimToEmpty(label);
        return !id.isEmpty() && (
            getWrongIds(config).contains(id)
                || getCorrectIds(config).contains(id)
        );
    }

    private void recordDay(SharedPreferences.Editor editor, int count, Set<String> ids) {
        if (editor == null) {
            return;
        }
        String today = todayKey();
        // Today is added before pruning. The cutoff is 399 days back, so at most 400 dates are
        // kept.
        Set<String> dates = readStringSet(KEY_HISTORY_DATES);
        dates.add(today);

        Calendar startCalendar = startOfToday();
        startCalendar.add(Calendar.DAY_OF_MONTH, -(MAX_DAYS - 1));
        String startKey = formatDate(startCalendar);
        List<String> removedDates = new ArrayList<>();
        for (String date : dates) {
            // String comparison works as date comparison because of the fixed-width format.
            if (date != null && date.compareTo(startKey) < 0) {
                removedDates.add(date);
            }
        }
        // Each pruned date also loses its total, id snapshot and baseline keys.
        for (String date : removedDates) {
            dates.remove(date);
            editor.remove(PREFIX_TOTAL + date);
            editor.remove(PREFIX_IDS + date);
            editor.remove(PREFIX_BASELINE + date);
        }

        editor.putStringSet(KEY_HISTORY_DATES, dates);
        // Later calls on the same day overwrite today's total and ids.
        editor.putInt(PREFIX_TOTAL + today, Math.max(0, count));
        editor.putStringSet(PREFIX_IDS + today, new HashSet<>(ids == null ? Collections.emptySet() : ids));
    }

    static int dailyGain(List<DailyCount> days) {
        if (days == null || days.isEmpty()) {
            return 0;
        }
        // This is the difference between the last two days and can be negative; with a single day
        // the gain is that day's total; e.g. …12, 15 gives 3.
        int today = Math.max(0, days.get(days.size() - 1).count);
        int yesterday = days.size() > 1 ? Math.max(0, days.get(days.size() - 2).count) : 0;
        return today - yesterday;
    }

    static final class SetDifference {
        final Set<String> added;
        final Set<String> removed;

        SetDifference(Set<String> added, Set<String> removed) {
            this.added = Collections.unmodifiableSet(new HashSet<>(added));
            this.removed = Collections.unmodifiableSet(new HashSet<>(removed));
        }
    }

    // Ids present only in "after" (added) and only in "before" (removed).
    static SetDifference splitDifference(Set<String> before, Set<String> after) {
        // Null counts as empty; e.g. before {a,b} and after {b,c} give added {c} and removed {a}.
        Set<String> oldIds = before == null ? Collections.emptySet() : before;
        Set<String> newIds = after == null ? Collections.emptySet() : after;
        Set<String> added = new HashSet<>(newIds);
        added.removeAll(oldIds);
        Set<String> removed = new HashSet<>(oldIds);
        removed.removeAll(newIds);
        return new SetDifference(added, removed);
    }

    private int totalFor(String date) {
        // Days with no stored total read as 0.
        return Math.max(0, prefs.getInt(PREFIX_TOTAL + trimToEmpty(date), 0));
    }

    private boolean isMasteryMode(PractiseConfig config) {
        // These are the same mode and language values as defaultPracticeConfig, and filterKey uses
        // only those two, so the sets snapshotted here are the ones getLearnedIds reads.
        return config != null
            && config.getMode() == 3
            && config.getLanguage() == 2;
    }

    private PractiseConfig defaultPracticeConfig() {
        return new PractiseConfig(3, 2, 0, 0, "", "");
    }

    private Calendar startOfToday() {
        // Uses the default time zone, so day boundaries follow local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private String todayKey() {
        return formatDate(startOfToday());
    }

    private String formatDate(Calendar calendar) {
        // Locale.US keeps the digits ASCII, and Calendar.MONTH is zero-based, hence the +1.
        return String.format(Locale.US, "%04d%02d%02d",
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH));
    }

    private Set<String> readStringSet(String key) {
        // The set returned by getStringSet must not be modified, so callers always get a mutable
        // copy.
        Set<String> values = prefs.getStringSet(key, Collections.emptySet());
        return new HashSet<>(values == null ? Collections.emptySet() : values);
    }

    private String wrongKey(PractiseConfig config) {
        return "wrong_" + filterKey(config);
    }

    private String correctKey(PractiseConfig config) {
        return "correct_" + filterKey(config);
    }

    private String dailyBestKey(PractiseConfig config) {
        return "daily_best_" + todayKey() + "_" + config.toKey();
    }

    private String perfectCountKey(PractiseConfig config) {
        return "daily_perfect_count_" + todayKey() + "_" + config.toKey();
    }

    private String filterKey(PractiseConfig config) {
        // e.g. mode 3 and language 2 give "m3_l2", so the keys look like "wrong_m3_l2".
        return String.format(Locale.US, "m%d_l%d", config.getMode(), config.getLanguage());
    }

    private String trimToEmpty(String value) {
        return value == null ? "" : value.trim();
    }
}

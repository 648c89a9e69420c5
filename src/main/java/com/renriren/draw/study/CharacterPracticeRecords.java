/*
 * Keeps a learner's writing and recognition records for single Han characters in one private
 * SharedPreferences file and turns them into statistics. recordPractice and recordRecognition
 * validate the character, update set-valued pools (practised, recognised, wrong) and per-character
 * counters whose keys embed the character's hex code point, then commit through a single editor.
 * recordRecognition and buildSnapshot also keep a per-day baseline of the recognised pool and a
 * dated history of pool sizes, pruned to a 400-day window. buildSnapshot reads that history back
 * as a forward-filled daily series and compares the pool with today's baseline. Every stored set
 * is read through a fresh copy, and the three writing methods are synchronized on the instance.
 */
package com.renriren.draw.study;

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

/** 汉字练习与识记的本地记录，保存在 SharedPreferences 中。 */
public final class CharacterPracticeRecords {

    /**
     * Every key below lives in this one file, so a different file name would start from an empty
     * store.
     */
    private static final String PREFS_FILE = "draw_character_sticker_records_v1";

    /**
     * Set of every character ever passed to recordPractice; the code here only adds to it and
     * never removes entries.
     */
    private static final String KEY_PRACTISED = "practised_characters";

    /**
     * Per-character key prefixes; buildKey appends the code point in lowercase hex, so 一 (U+4E00)
     * gives "practice_count_4e00".
     */
    private static final String PREFIX_PRACTICE_COUNT = "practice_count_";
    private static final String PREFIX_LAST_PRACTICE_AT = "last_practice_at_";

    /** 按日期记录当天写过的汉字集合。 */
    private static final String PREFIX_TODAY_PRACTISED = "today_practised_";

    /**
     * Characters whose latest recognition answer was correct; a wrong answer takes the character
     * out again.
     */
    private static final String KEY_RECOGNISED = "recognised_characters";

    /**
     * Characters whose latest answer was wrong; recordRecognition keeps this set disjoint from the
     * recognised pool, and buildSnapshot resolves any overlap that is still found by using the
     * last result.
     */
    private static final String KEY_WRONG = "wrong_characters";

    /**
     * Correct-answer counter per character, saturating at Integer.MAX_VALUE through
     * incrementCount.
     */
    private static final String PREFIX_RECOGNITION_CORRECT =
            "recognition_correct_count_";

    private static final String PREFIX_RECOGNITION_WRONG =
            "recognition_wrong_count_";

    /**
     * Stored as 1 for correct and -1 for wrong; an absent key reads as 0, meaning no attempt yet.
     */
    private static final String PREFIX_RECOGNITION_LAST_RESULT =
            "recognition_last_result_";

    /**
     * Epoch milliseconds of the latest recognition answer.
     */
    private static final String PREFIX_RECOGNITION_LAST_RESULT_AT =
            "recognition_last_result_at_";

    /** 有识记记录的 yyyyMMdd 日期，只保留最近 400 天。 */
    private static final String KEY_HISTORY_DATES = "recognition_history_dates";

    /**
     * Recognised-pool size per yyyyMMdd date; each write for the same date overwrites the earlier
     * one, so the last write of the day wins.
     */
    private static final String PREFIX_HISTORY_TOTAL =
            "recognition_history_total_";

    /** 当天最近一次写入时的已识集合。 */
    private static final String PREFIX_HISTORY_IDS =
            "recognition_history_ids_";

    /** 当天首次统计时的已识集合基线。 */
    private static final String PREFIX_BASELINE_IDS =
            "recognition_baseline_ids_";

    /**
     * Caps both buildSnapshot's day window and the span of dated history kept by pruneHistory.
     */
    private static final int MAX_WINDOW_DAYS = 400;

    /**
     * Obtained from the application context so that this object does not keep a caller's activity
     * alive.
     */
    private final SharedPreferences prefs;

    public CharacterPracticeRecords(Context context) {
        if (context == null) {
            // A null context fails fast instead of failing later on the first read.
            throw new IllegalArgumentException("context不能为空");
        }
        prefs = context.getApplicationContext().getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
    }

    /** 读取某一日期记录下的已识总数。 */
    private int getHistoryTotal(String dateKey) {
        // A missing or negative stored value reads as 0; the date key is only trimmed, not
        // converted to hex.
        return Math.max(0, prefs.getInt(PREFIX_HISTORY_TOTAL + normalizeKey(dateKey), 0));
    }

    private static String normalizeKey(String character) {
        // Null maps to "" so callers can use isEmpty() as the single "invalid" test.
        return character == null ? "" : character.trim();
    }

    private Calendar startOfToday() {
        // Calendar.getInstance uses the device's default time zone, so days change at local
        // midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private String todayKey() {
        return formatDateKey(startOfToday());
    }

    /**
     * Only stages changes into the caller's editor and never applies them. It adds today to the
     * date set, drops dates older than the window and records today's pool size and ids. With 400
     * days, oldest is today minus 399, so exactly 400 dates including today survive. Plain string
     * comparison is correct because the keys are fixed-width yyyyMMdd, where lexical order equals
     * date order.
     */
    private void pruneHistory(SharedPreferences.Editor editor, Set<String> currentRecognised) {
        if (editor == null) {
            return;
        }
        String today = todayKey();
        Set<String> dates = getStringSetCopy(KEY_HISTORY_DATES);
        // Today is always added, even with an empty pool, so every day that writes here gets a
        // history entry.
        dates.add(today);

        Calendar oldest = startOfToday();
        oldest.add(Calendar.DAY_OF_MONTH, -(MAX_WINDOW_DAYS - 1));
        String oldestKey = formatDateKey(oldest);

        // Expired dates are collected first and removed afterwards, because removing while
        // iterating the same set would throw ConcurrentModificationException.
        List<String> expired = new ArrayList<>();
        for (String date : dates) {
            if (date != null && date.compareTo(oldestKey) < 0) {
                expired.add(date);
            }
        }
        for (String date : expired) {
            dates.remove(date);
            editor.remove(PREFIX_HISTORY_TOTAL + date);
            editor.remove(PREFIX_HISTORY_IDS + date);
            editor.remove(PREFIX_BASELINE_IDS + date);
            editor.remove(PREFIX_TODAY_PRACTISED + date);
        }
        // A copy is taken so that later changes to the caller's set cannot reach the staged value;
        // null is stored as an empty set with total 0.
        Set<String> copy = currentRecognised == null
                ? Collections.<String>emptySet() : new HashSet<>(currentRecognised);
        editor.putStringSet(KEY_HISTORY_DATES, dates)
                .putInt(PREFIX_HISTORY_TOTAL + today, copy.size())
                .putStringSet(PREFIX_HISTORY_IDS + today, copy);
    }

    /**
     * Null inputs count as empty and neither input is modified. For example, before {a,b} and
     * after {b,c} give added {c} and removed {a}.
     */
    static SetDifference diffSets(Set<String> before, Set<String> after) {
        Set<String> safeBefore = before == null ? Collections.<String>emptySet() : before;
        Set<String> safeAfter = after == null ? Collections.<String>emptySet() : after;
        Set<String> added = new HashSet<>(safeAfter);
        added.removeAll(safeBefore);
        Set<String> removed = new HashSet<>(safeBefore);
        removed.removeAll(safeAfter);
        return new SetDifference(added, removed);
    }

    private String buildKey(String prefix, String character) {
        StringBuilder key = new StringBuilder(prefix);
        // An invalid character becomes "", which would leave the bare prefix as the key, so public
        // callers reject empty characters first.
        String safeCharacter = toSingleHanCharacter(character);
        for (int i = 0; i < safeCharacter.length(); ) {
            int codePoint = safeCharacter.codePointAt(i);
            key.append(Integer.toHexString(codePoint));
            i += Character.charCount(codePoint);
        }
        return key.toString();
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1, and Locale.US forces ASCII digits so keys
     * compare and match whatever the device locale is.
     */
    private String formatDateKey(Calendar calendar) {
        return String.format(
                Locale.US,
                "%04d%02d%02d",
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Returns today's baseline and creates it on the first call of the day. It prefers the id set
     * from the latest earlier history date and falls back to the given current set. The new
     * baseline is only staged when an editor is passed and the caller must apply it. Once stored,
     * later calls on the same day return the same set.
     */
    private Set<String> ensureBaseline(SharedPreferences.Editor editor, Set<String> current) {
        String today = todayKey();
        String key = PREFIX_BASELINE_IDS + today;
        if (prefs.contains(key)) {
            return getStringSetCopy(key);
        }
        Set<String> baseline = findPreviousHistoryIds(today);
        if (baseline == null) {
            baseline = new HashSet<>(current == null ? Collections.<String>emptySet() : current);
        }
        if (editor != null) {
            editor.putStringSet(key, new HashSet<>(baseline));
        }
        return baseline;
    }

    /**
     * Negative input is treated as 0, and MAX_VALUE stays MAX_VALUE instead of wrapping to a
     * negative number.
     */
    private static int incrementCount(int count) {
        int safeCount = Math.max(0, count);
        return safeCount == Integer.MAX_VALUE ? Integer.MAX_VALUE : safeCount + 1;
    }

    /** 最后一天与前一天累计值之差；只有一天时与 0 比较。 */
    public static int lastDayDelta(List<DailyCount> dailyCounts) {
        // For example, counts [5, 8] give 3, a single [4] gives 4, and a shrinking pool gives a
        // negative result.
        if (dailyCounts == null || dailyCounts.isEmpty()) {
            return 0;
        }
        int lastIndex = dailyCounts.size() - 1;
        int last = Math.max(0, dailyCounts.get(lastIndex).count);
        int previous = lastIndex <= 0 ? 0
                : Math.max(0, dailyCounts.get(lastIndex - 1).count);
        return last - previous;
    }

    /**
     * Walks the history dates newest first and skips today and any later key. It returns the id
     * set of the first date that has one, or null when none exists.
     */
    private Set<String> findPreviousHistoryIds(String today) {
        List<String> dates = new ArrayList<>(getStringSetCopy(KEY_HISTORY_DATES));
        // Reverse natural order on fixed-width yyyyMMdd keys means newest first.
        dates.sort(Collections.reverseOrder());
        for (String date : dates) {
            if (date == null || date.compareTo(today) >= 0) {
                continue;
            }
            String key = PREFIX_HISTORY_IDS + date;
            if (prefs.contains(key)) {
                return getStringSetCopy(key);
            }
        }
        return null;
    }

    private Set<String> getStringSetCopy(String key) {
        // Android requires that the set returned by getStringSet is not modified, so a fresh
        // HashSet is built for callers to change and store back.
        Set<String> value = prefs.getStringSet(key, Collections.<String>emptySet());
        return new HashSet<>(value == null ? Collections.<String>emptySet() : value);
    }

    private static String toSingleHanCharacter(String character) {
        // Trims, then requires exactly one code point in the HAN script. A surrogate-pair
        // ideograph counts as one code point and is accepted. For example, " 学 " gives "学", while
        // "学习" and "A" give "".
        String safe = normalizeKey(character);
        if (safe.codePointCount(0, safe.length()) != 1) {
            return "";
        }
        int codePoint = safe.codePointAt(0);
        if (Character.UnicodeScript.of(codePoint) != Character.UnicodeScript.HAN) {
            return "";
        }
        return safe;
    }

    /**
     * 统计最近 {@code days} 天（含今天）每天的累计识别数。
     *
     * <p>按日期升序扫描 history，每天取“≤该日的最后一条记录”作为累计值（forward-fill）。</p>
     *
     * @return 按日期升序的 {@link DailyCount} 列表，长度为 {@code days}。
     */
    private List<DailyCount> buildDailyCounts(int days) {
        // Example with days=3: history has D-5 with 10 and D-1 with 12. The loop before the window
        // sets cumulative to 10, so D-2 gives 10, D-1 gives 12 and D stays 12. Totals come from
        // the unfiltered history, so no lexicon affects this series.
        List<String> dates = new ArrayList<>(getStringSetCopy(KEY_HISTORY_DATES));
        dates.sort(Comparator.<String>naturalOrder());
        Calendar calendar = startOfToday();
        // The same calendar first marks the window start and is then advanced one day per loop
        // iteration.
        calendar.add(Calendar.DAY_OF_MONTH, -(days - 1));
        String windowStart = formatDateKey(calendar);
        // 窗口首日之前的最后一条记录作为起始累计值
        int cursor = 0;
        int cumulative = 0;
        // Correct only because dates were sorted ascending, so the cursor never has to move back.
        while (cursor < dates.size() && dates.get(cursor).compareTo(windowStart) < 0) {
            cumulative = getHistoryTotal(dates.get(cursor));
            cursor++;
        }
        List<DailyCount> result = new ArrayList<>(days);
        for (int i = 0; i < days; i++) {
            String key = formatDateKey(calendar);
            while (cursor < dates.size() && dates.get(cursor).compareTo(key) <= 0) {
                cumulative = getHistoryTotal(dates.get(cursor));
                cursor++;
            }
            // Each entry is stamped with local midnight of its day.
            result.add(new DailyCount(calendar.getTimeInMillis(), cumulative));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return result;
    }

    /**
     * 把汉字记入“已写过”池，并累加练习次数。
     *
     * @param character 汉字
     * @return 累计练习次数；非单个汉字时为 0
     */
    public synchronized int recordPractice(String character) {
        String safeCharacter = toSingleHanCharacter(character);
        // Invalid input writes nothing and returns 0.
        if (safeCharacter.isEmpty()) {
            return 0;
        }

        Set<String> practised = getStringSetCopy(KEY_PRACTISED);
        practised.add(safeCharacter);
        // The old count is read before the editor is opened; the first practice of a character
        // returns 1.
        int count = incrementCount(getPracticeCount(safeCharacter));

        // 同步写入今日已写集合
        Set<String> today = getStringSetCopy(PREFIX_TODAY_PRACTISED + todayKey());
        today.add(safeCharacter);

        // The pool, counter, timestamp and today's set go through one editor so they are committed
        // together; apply() writes to disk asynchronously, but later reads in memory already see
        // the new values.
        prefs.edit()
                .putStringSet(KEY_PRACTISED, practised)
                .putInt(buildKey(PREFIX_PRACTICE_COUNT, safeCharacter), count)
                .putLong(buildKey(PREFIX_LAST_PRACTICE_AT, safeCharacter), System.currentTimeMillis())
                .putStringSet(PREFIX_TODAY_PRACTISED + todayKey(), today)
                .apply();
        return count;
    }

    /**
     * 记录一次识别的正确或错误结果，历史只保留最近 400 天。
     */
    public synchronized RecognitionResult recordRecognition(String character,
                                                             boolean correct) {
        String safeCharacter = toSingleHanCharacter(character);
        if (safeCharacter.isEmpty()) {
            // Invalid input writes nothing and returns a result with every field empty or zero.
            return RecognitionResult.emptyResult();
        }

        Set<String> recognised = getStringSetCopy(KEY_RECOGNISED);
        // next is a separate copy, so recognised still holds the pool from before this answer when
        // ensureBaseline reads it.
        Set<String> next = new HashSet<>(recognised);
        Set<String> wrong = getStringSetCopy(KEY_WRONG);
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        // The baseline is captured before the answer is applied, so the first answer of a new day
        // already counts as a change against it.
        ensureBaseline(editor, recognised);
        int correctCount = getCorrectCount(safeCharacter);
        int wrongCount = getWrongCount(safeCharacter);
        // A correct answer moves the character into the recognised pool and out of the wrong pool;
        // a wrong answer does the opposite, which keeps the two pools disjoint.
        if (correct) {
            correctCount = incrementCount(correctCount);
            next.add(safeCharacter);
            wrong.remove(safeCharacter);
        } else {
            wrongCount = incrementCount(wrongCount);
            next.remove(safeCharacter);
            wrong.add(safeCharacter);
        }

        editor.putStringSet(KEY_RECOGNISED, next)
                .putStringSet(KEY_WRONG, wrong)
                .putInt(buildKey(PREFIX_RECOGNITION_CORRECT, safeCharacter), correctCount)
                .putInt(buildKey(PREFIX_RECOGNITION_WRONG, safeCharacter), wrongCount)
                .putInt(buildKey(PREFIX_RECOGNITION_LAST_RESULT, safeCharacter),
                        correct ? 1 : -1)
                .putLong(buildKey(PREFIX_RECOGNITION_LAST_RESULT_AT, safeCharacter), now);

        // The history entry for today records the pool as it is after this answer.
        pruneHistory(editor, next);
        // A single apply commits pools, counters, baseline and history together.
        editor.apply();

        // lastRecognitionAt is the same now value that was just stored; practice data is read back
        // from prefs.
        return new RecognitionResult(
                safeCharacter,
                getPracticeCount(safeCharacter),
                correctCount,
                wrongCount,
                correct,
                now,
                getLastPracticeAt(safeCharacter));
    }

    /**
     * 已废弃，等同 {@link #getRecognisedTotal()}。
     */
    @Deprecated
    public synchronized long getRecognisedCountLegacy() {
        return getRecognisedTotal();
    }

    /**
     * 获取一个汉字的最近识记结果。
     */
    public RecognitionResult getRecognitionResult(String character) {
        // Not synchronized; it only reads stored values.
        String safeCharacter = toSingleHanCharacter(character);
        if (safeCharacter.isEmpty()) {
            return RecognitionResult.emptyResult();
        }
        // lastCorrect is true only when the stored value is positive, so a character with no
        // attempt reports false and lastRecognitionAt 0.
        int lastResult = prefs.getInt(
                buildKey(PREFIX_RECOGNITION_LAST_RESULT, safeCharacter), 0);
        return new RecognitionResult(
                safeCharacter,
                getPracticeCount(safeCharacter),
                getCorrectCount(safeCharacter),
                getWrongCount(safeCharacter),
                lastResult > 0,
                getLastRecognitionAt(safeCharacter),
                getLastPracticeAt(safeCharacter));
    }

    /** 读取一个汉字的累计识别正确次数。 */
    public int getCorrectCount(String character) {
        String safeCharacter = toSingleHanCharacter(character);
        if (safeCharacter.isEmpty()) {
            return 0;
        }
        // A stored negative value is clamped to 0, as are missing values.
        return Math.max(0, prefs.getInt(
                buildKey(PREFIX_RECOGNITION_CORRECT, safeCharacter), 0));
    }

    /**
     * Epoch milliseconds of the last recordPractice call, or 0 when there is none or the input is
     * invalid.
     */
    public long getLastPracticeAt(String character) {
        String safeCharacter = toSingleHanCharacter(character);
        if (safeCharacter.isEmpty()) {
            return 0L;
        }
        return Math.max(0L, prefs.getLong(
                buildKey(PREFIX_LAST_PRACTICE_AT, safeCharacter), 0L));
    }

    /**
     * Epoch milliseconds of the last recognition answer, or 0 when there is none or the input is
     * invalid.
     */
    public long getLastRecognitionAt(String character) {
        String safeCharacter = toSingleHanCharacter(character);
        if (safeCharacter.isEmpty()) {
            return 0L;
        }
        return Math.max(0L, prefs.getLong(
                buildKey(PREFIX_RECOGNITION_LAST_RESULT_AT, safeCharacter), 0L));
    }

    /**
     * Number of recordPractice calls counted for the character, or 0 for invalid input.
     */
    public int getPracticeCount(String character) {
        String safeCharacter = toSingleHanCharacter(character);
        if (safeCharacter.isEmpty()) {
            return 0;
        }
        return Math.max(0, prefs.getInt(
                buildKey(PREFIX_PRACTICE_COUNT, safeCharacter), 0));
    }

    /**
     * 获取已写池（仅统计“曾经写过”）。
     */
    public Set<String> getPractisedCharacters() {
        // The returned view wraps a fresh copy, so later records do not show up in it.
        return Collections.unmodifiableSet(getStringSetCopy(KEY_PRACTISED));
    }

    /**
     * 获取已识别成功池。
     */
    public Set<String> getRecognisedCharacters() {
        return Collections.unmodifiableSet(getStringSetCopy(KEY_RECOGNISED));
    }

    /**
     * 今天与前一天累计已识数之差。
     */
    public int getRecentGain(Set<String> lexiconCharacters) {
        // The lexicon only filters the snapshot's sets; the two daily counts come from unfiltered
        // history. Calling this also stages and applies baseline and history writes through
        // buildSnapshot.
        return lastDayDelta(buildSnapshot(2, lexiconCharacters).dailyCounts);
    }

    /**
     * 已废弃，等同 {@link #getRecognisedTotal()}。
     */
    @Deprecated
    public synchronized long getRecognisedTotalLegacy() {
        return getRecognisedTotal();
    }

    /** 获取已识池中汉字的数量。 */
    public synchronized long getRecognisedTotal() {
        // Counts the whole pool, with no lexicon filtering.
        return Math.max(0, getStringSetCopy(KEY_RECOGNISED).size());
    }

    public Set<String> getWrongCharacters() {
        // The returned view wraps a fresh copy of the wrong pool.
        return Collections.unmodifiableSet(getStringSetCopy(KEY_WRONG));
    }

    public int getWrongCount(String character) {
        String safeCharacter = toSingleHanCharacter(character);
        if (safeCharacter.isEmpty()) {
            return 0;
        }
        // A stored negative value is clamped to 0, as are missing values.
        return Math.max(0, prefs.getInt(
                buildKey(PREFIX_RECOGNITION_WRONG, safeCharacter), 0));
    }

    /** 判断汉字是否已有写字记录。 */
    public boolean isPractised(String character) {
        String safeCharacter = toSingleHanCharacter(character);
        // Invalid input returns false without reading prefs.
        return !safeCharacter.isEmpty()
                && getStringSetCopy(KEY_PRACTISED).contains(safeCharacter);
    }

    /** 判断单个汉字是否在已识池中。 */
    public boolean isRecognised(String character) {
        String safeCharacter = toSingleHanCharacter(character);
        // Invalid input returns false without reading prefs.
        return !safeCharacter.isEmpty()
                && getStringSetCopy(KEY_RECOGNISED).contains(safeCharacter);
    }

    /**
     * 构造一次统计快照；{@code days} 限制在 1 到 {@link #MAX_WINDOW_DAYS} 之间。
     */
    public synchronized RecordsSnapshot buildSnapshot(int days, Set<String> lexicon) {
        // For example, 0 becomes 1 and 1000 becomes 400.
        int safeDays = Math.max(1, Math.min(MAX_WINDOW_DAYS, days));
        // A null lexicon means no filtering and leaves untouched and unpractisedSelected empty.
        Set<String> safeLexicon = lexicon == null
                ? null : new HashSet<>(lexicon);

        Set<String> recognised = getStringSetCopy(KEY_RECOGNISED);
        // An unfiltered copy is kept for the baseline and history, so stored totals never depend
        // on the lexicon passed in.
        Set<String> systemRecognised = new HashSet<>(recognised);
        Set<String> wrong = getStringSetCopy(KEY_WRONG);
        Set<String> practised = getStringSetCopy(KEY_PRACTISED);

        if (safeLexicon != null) {
            recognised.retainAll(safeLexicon);
            wrong.retainAll(safeLexicon);
            practised.retainAll(safeLexicon);
        }

        // 同时在正确和错误池中的字，以最近一次结果为准。
        Set<String> overlaps = new HashSet<>(recognised);
        // A character in both pools goes to wrong only when its last result is negative; a
        // positive or missing result keeps it in recognised.
        overlaps.retainAll(wrong);
        for (String character : overlaps) {
            if (prefs.getInt(buildKey(
                    PREFIX_RECOGNITION_LAST_RESULT, character), 0) < 0) {
                recognised.remove(character);
            } else {
                wrong.remove(character);
            }
        }

        // Lexicon characters in neither pool, whatever their practice status.
        Set<String> untouched = new HashSet<>();
        if (safeLexicon != null) {
            untouched.addAll(safeLexicon);
            untouched.removeAll(recognised);
            untouched.removeAll(wrong);
        }

        Set<String> stillWrong = new HashSet<>();
        Set<String> mastered = new HashSet<>();
        // For example, correct 2 and wrong 3 give stillWrong, while 3 and 3 give mastered.
        for (String character : recognised) {
            if (getWrongCount(character) - getCorrectCount(character) > 0) {
                stillWrong.add(character);
            } else {
                mastered.add(character);
            }
        }

        // Building a snapshot also writes: it may create today's baseline and always records
        // today's history entry.
        SharedPreferences.Editor editor = prefs.edit();
        Set<String> baseline = ensureBaseline(editor, systemRecognised);
        pruneHistory(editor, systemRecognised);
        editor.apply();

        // The baseline is filtered to the same lexicon as recognised, so the diff compares like
        // with like.
        Set<String> safeBaseline = new HashSet<>(baseline);
        if (safeLexicon != null) {
            safeBaseline.retainAll(safeLexicon);
        }
        // added is recognised now but not in the baseline; removed is in the baseline but no
        // longer recognised.
        SetDifference difference = diffSets(safeBaseline, recognised);
        Set<String> newlyRecognised = difference.added;
        Set<String> newlyUnrecognised = difference.removed;
        Set<String> unpractisedSelected = new HashSet<>();
        if (safeLexicon != null) {
            unpractisedSelected.addAll(safeLexicon);
            unpractisedSelected.removeAll(practised);
        }

        // Holds only the characters practised under today's date key.
        Set<String> todayPractised = getStringSetCopy(
                PREFIX_TODAY_PRACTISED + todayKey());
        if (safeLexicon != null) {
            todayPractised.retainAll(safeLexicon);
        }

        // Daily counts are built after apply(), and SharedPreferences updates memory at once, so
        // today's new history entry is included.
        return new RecordsSnapshot(
                buildDailyCounts(safeDays),
                recognised,
                wrong,
                untouched,
                stillWrong,
                mastered,
                newlyRecognised,
                newlyUnrecognised,
                practised,
                unpractisedSelected,
                todayPractised,
                getRecognisedTotal());
    }

    /** 一个汉字的识记结果。 */
    public static final class RecognitionResult {

        public final String character;
        public final int practiceCount;
        public final int correctCount;
        public final int wrongCount;
        public final boolean lastCorrect;
        public final long lastRecognitionAt;
        public final long lastPracticeAt;

        /**
         * Negative counts and timestamps are clamped to 0, and the character is trimmed.
         */
        RecognitionResult(String character, int practiceCount,
                          int correctCount, int wrongCount, boolean lastCorrect,
                          long lastRecognitionAt, long lastPracticeAt) {
            this.character = normalizeKey(character);
            this.practiceCount = Math.max(0, practiceCount);
            this.correctCount = Math.max(0, correctCount);
            this.wrongCount = Math.max(0, wrongCount);
            this.lastCorrect = lastCorrect;
            this.lastRecognitionAt = Math.max(0L, lastRecognitionAt);
            this.lastPracticeAt = Math.max(0L, lastPracticeAt);
        }

        static RecognitionResult emptyResult() {
            // Used for invalid input: an empty character and all-zero values.
            return new RecognitionResult("", 0, 0, 0, false, 0L, 0L);
        }

        public int getNetScore() {
            // For example, 5 correct and 2 wrong give 3; the result can be negative.
            return correctCount - wrongCount;
        }
    }

    static final class SetDifference {

        final Set<String> added;
        final Set<String> removed;

        SetDifference(Set<String> added, Set<String> removed) {
            // Both sets are copied defensively and null becomes empty.
            this.added = new HashSet<>(added == null
                    ? Collections.<String>emptySet() : added);
            this.removed = new HashSet<>(removed == null
                    ? Collections.<String>emptySet() : removed);
        }

    }

    /**
     * 一次读取的统计快照：包含日序列、识记池以及按词典划分的进度类别。
     */
    public static final class RecordsSnapshot {

        /**
         * Sorted by ascending date, one entry per day, and as long as the clamped day count.
         */
        public final List<DailyCount> dailyCounts;
        /** 当前已识池中的汉字（按词典过滤）。 */
        public final Set<String> recognised;
        public final Set<String> wrong;
        /** 词典范围内尚未进入正确或错误池的汉字。 */
        public final Set<String> untouched;
        /** 错误次数多于正确次数的已识汉字。 */
        public final Set<String> stillWrong;
        /** 正确次数不少于错误次数的已识汉字。 */
        public final Set<String> mastered;

        /**
         * 相对当天基线新加入已识池的汉字（按词典过滤）。
         */
        public final Set<String> newlyRecognised;

        /**
         * 当天基线中存在但此后被移出已识池的汉字（按词典过滤）。
         */
        public final Set<String> newlyUnrecognisedAgain;
        /** 与 {@link #newlyRecognised} 为同一集合。 */
        public final Set<String> addedSinceBaseline;
        /**
         * Practised characters, filtered by the lexicon when one was given.
         */
        public final Set<String> practised;
        /**
         * Lexicon characters that have never been practised; empty without a lexicon.
         */
        public final Set<String> unpractisedSelected;
        /**
         * Characters practised under today's date key, filtered by the lexicon.
         */
        public final Set<String> todayPractised;
        /** 已识池的总数，不受词典过滤。 */
        public final long recognisedTotal;

        RecordsSnapshot(List<DailyCount> dailyCounts,
                        Set<String> recognised, Set<String> wrong,
                        Set<String> untouched, Set<String> stillWrong,
                        Set<String> mastered,
                        Set<String> newlyRecognised,
                        Set<String> newlyUnrecognisedAgain,
                        Set<String> practised, Set<String> unpractisedSelected,
                        Set<String> todayPractised, long recognisedTotal) {
            // Every collection is copied and wrapped, so the snapshot is unaffected by later
            // records.
            this.dailyCounts = Collections.unmodifiableList(
                    new ArrayList<>(dailyCounts));
            this.recognised = unmodifiableCopy(recognised);
            this.wrong = unmodifiableCopy(wrong);
            this.untouched = unmodifiableCopy(untouched);
            this.stillWrong = unmodifiableCopy(stillWrong);
            this.mastered = unmodifiableCopy(mastered);
            this.newlyRecognised = unmodifiableCopy(newlyRecognised);
            this.newlyUnrecognisedAgain = unmodifiableCopy(newlyUnrecognisedAgain);
            // Same instance as newlyRecognised, not a separate copy.
            this.addedSinceBaseline = this.newlyRecognised;
            this.practised = unmodifiableCopy(practised);
            this.unpractisedSelected = unmodifiableCopy(unpractisedSelected);
            this.todayPractised = unmodifiableCopy(todayPractised);
            this.recognisedTotal = Math.max(0L, recognisedTotal);
        }

        private static Set<String> unmodifiableCopy(Set<String> source) {
            // Null becomes an empty unmodifiable set.
            return Collections.unmodifiableSet(new HashSet<>(source == null
                    ? Collections.<String>emptySet() : source));
        }

    }

    /**
     * 单日累计识别快照：{@code timeMillis} 为当天 0 点毫秒，{@code count}
     * 为截至当天最后一条记录的累计识别数。
     */
    public static final class DailyCount {

        public final long timeMillis;
        public final int count;

        /**
         * A negative time or count is clamped to 0.
         */
        DailyCount(long timeMillis, int count) {
            this.timeMillis = Math.max(0L, timeMillis);
            this.count = Math.max(0, count);
        }
    }
}

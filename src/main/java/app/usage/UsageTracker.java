/*
 * Measures how long each usage dimension is active and persists the totals in private
 * SharedPreferences. startTracking records a start time in memory only. stopTracking turns the
 * elapsed milliseconds into additions to a per-day counter and an all-time counter. The read
 * methods rebuild the same key strings and convert the stored milliseconds to whole minutes,
 * rounding down. getInstance hands out one process-wide instance built on the application context.
 */
package app.usage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import fennelor.kidspaint.usage.UsageDimension;

public class UsageTracker {

    private static final String PREFS_NAME = "usage_stats_v1";
    private static UsageTracker instance;
    private final SharedPreferences prefs;
    /**
     * Holds at most one start time per dimension, and a present entry means that dimension is
     * being timed.
     */
    private final Map<UsageDimension, Long> startTimes = new EnumMap<>(UsageDimension.class);

    private UsageTracker(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Read-modify-write of two counters, reached only from synchronized stopTracking. The whole
     * duration goes to the day on which tracking stops. For example, adding 90,000 ms to a stored
     * 30,000 gives 120,000, which reads back as 2 minutes.
     */
    private void recordUsage(UsageDimension dimension, long durationMs) {
        String dayKey = todayKey();
        String dimKey = dimension.getKey();
        // The key pattern day_<yyyy-MM-dd>_<key>_ms must match the one built in
        // dailyMinutesForWeek and todayMinutes.
        String dailyKey = "day_" + dayKey + "_" + dimKey + "_ms";
        long dayTotal = prefs.getLong(dailyKey, 0);
        String totalKey = "total_" + dimKey + "_ms";
        long grand = prefs.getLong(totalKey, 0);
        prefs.edit()
                .putLong(dailyKey, dayTotal + durationMs)
                .putLong(totalKey, grand + durationMs)
                .apply();
    }

    private String formatDate(Calendar cal) {
        // Calendar.MONTH counts from zero, hence the +1.
        return String.format("%04d-%02d-%02d",
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH));
    }

    public static synchronized UsageTracker getInstance(Context context) {
        if (instance == null) {
            // The application context is stored, so later calls ignore whatever context they pass.
            instance = new UsageTracker(context.getApplicationContext());
        }
        return instance;
    }

    private String todayKey() {
        return formatDate(Calendar.getInstance());
    }

    public List<String> lastSevenDayLabels() {
        List<String> labels = new ArrayList<>(7);
        Calendar cal = Calendar.getInstance();
        // Starts six days back, so the seventh label is today; each label is a two-digit day of
        // the month.
        cal.add(Calendar.DAY_OF_YEAR, -6);
        for (int i = 0; i < 7; i++) {
            labels.add(String.format("%02d", cal.get(Calendar.DAY_OF_MONTH)));
            cal.add(Calendar.DAY_OF_YEAR, 1);
        }
        return labels;
    }

    public List<Integer> dailyMinutesForWeek(UsageDimension dimension) {
        List<Integer> values = new ArrayList<>(7);
        Calendar cal = Calendar.getInstance();
        // Uses the same window as lastSevenDayLabels, so values and labels pair by index, and days
        // with no key read as 0.
        cal.add(Calendar.DAY_OF_YEAR, -6);
        for (int i = 0; i < 7; i++) {
            String dayKey = formatDate(cal);
            String dimKey = dimension.getKey();
            String key = "day_" + dayKey + "_" + dimKey + "_ms";
            long ms = prefs.getLong(key, 0);
            // Integer division drops partial minutes, so 119,999 ms gives 1.
            values.add((int) (ms / 60000));
            cal.add(Calendar.DAY_OF_YEAR, 1);
        }
        return values;
    }

    public int todayMinutes(UsageDimension dimension) {
        String dayKey = todayKey();
        String dimKey = dimension.getKey();
        String key = "day_" + dayKey + "_" + dimKey + "_ms";
        long ms = prefs.getLong(key, 0);
        return (int) (ms / 60000);
    }

    public int totalMinutes(UsageDimension dimension) {
        String dimKey = dimension.getKey();
        String key = "total_" + dimKey + "_ms";
        long ms = prefs.getLong(key, 0);
        return (int) (ms / 60000);
    }

    public synchronized void stopTracking(UsageDimension dimension) {
        Long startTime = startTimes.get(dimension);
        if (startTime == null) return;
        // The start entry is removed even when the elapsed time is zero or negative, in which case
        // nothing is recorded.
        long duration = System.currentTimeMillis() - startTime;
        startTimes.remove(dimension);
        if (duration <= 0) return;
        recordUsage(dimension, duration);
    }

    public synchronized void startTracking(UsageDimension dimension) {
        // A second start without a stop keeps the earlier timestamp.
        if (startTimes.containsKey(dimension)) return;
        startTimes.put(dimension, System.currentTimeMillis());
    }
}

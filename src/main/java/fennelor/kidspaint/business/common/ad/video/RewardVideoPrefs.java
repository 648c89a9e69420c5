/*
 * Persists the daily play count, the last play date and the last play timestamp in one
 * SharedPreferences file. The file is chosen by name, or the default name is used when the name is
 * null or empty. Reads fall back to defaultCount and 0 when nothing is stored. Each write goes
 * through its own editor and is applied asynchronously.
 */
package fennelor.kidspaint.business.common.ad.video;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 激励视频偏好设置（每日次数、上次播放时间与日期）
 */
public class RewardVideoPrefs {
    private static final String DEFAULT_PREFS_NAME = "reward_video_prefs";  // 默认偏好名称
    private static final String KEY_VIDEO_COUNT = "video_count";            // 每日可播放次数
    private static final String KEY_LAST_DATE = "last_date";               // 上次播放日期
    private static final String KEY_LAST_PLAY_TIME = "last_play_time";     // 上次播放时间戳

    private SharedPreferences prefs;
    /**
     * Held in memory only. It is returned when no count is stored and is written by resetCount, so
     * setDefaultCount takes effect at the next daily reset.
     */
    private int defaultCount = 8; // 每日默认次数（可配置）

    public RewardVideoPrefs(Context context, String prefsName) {
        String name = (prefsName == null || prefsName.isEmpty()) ? DEFAULT_PREFS_NAME : prefsName;
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getVideoCount() { return prefs.getInt(KEY_VIDEO_COUNT, defaultCount); }
    public void setVideoCount(int count) { SharedPreferences.Editor e = prefs.edit(); e.putInt(KEY_VIDEO_COUNT, count); e.apply(); }
    /**
     * Never stores a value below zero: at 0 it writes nothing.
     */
    public void decrementCount() { int c = getVideoCount(); if (c > 0) setVideoCount(c - 1); }
    public void resetCount() { setVideoCount(defaultCount); }

    public String getLastDate() { return prefs.getString(KEY_LAST_DATE, ""); }
    public void setLastDate(String date) { SharedPreferences.Editor e = prefs.edit(); e.putString(KEY_LAST_DATE, date); e.apply(); }

    public long getLastPlayTime() { return prefs.getLong(KEY_LAST_PLAY_TIME, 0L); }
    public void setLastPlayTime(long ts) { SharedPreferences.Editor e = prefs.edit(); e.putLong(KEY_LAST_PLAY_TIME, ts); e.apply(); }

    public void setDefaultCount(int count) { defaultCount = count; }
}

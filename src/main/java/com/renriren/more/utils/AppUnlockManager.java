/*
 * Keeps three values in the private "app_prefs" preferences: a random ten-digit app ID made once
 * and reused, a count of taps, and an unlock flag. handleAppClick raises the count on each call
 * until it reaches MAX_CLICKS, warns over the last four taps how many remain, and sets the flag on
 * the tenth tap. isUnlocked reads that flag, which is false until then. Writes use apply, so they
 * reach disk in the background while later reads in the same process already see them.
 */
package com.renriren.more.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.renriren.track.Tracker;

import java.util.Random;

public class AppUnlockManager {
    private static final int MAX_CLICKS = 10; // 最大点击次数
    private static final String PREFS_NAME = "app_prefs"; // SharedPreferences文件名
    private static final String KEY_APP_ID = "appid"; // 存储的APP ID Key
    private static final String KEY_APPID_TOGGLE = "appid_toggle"; // 解锁状态 Key
    private static final String KEY_CLICK_COUNT = "app_click_count"; // 点击次数 Key


    // 生成 10 位由数字组成的随机 ID
    private static String generateRandomId() {
        Random random = new Random();
        StringBuilder result = new StringBuilder();
        // Each digit is drawn separately from 0 to 9, so the ID may start with zero and is kept as
        // a string.
        for (int i = 0; i < 10; i++) {
            result.append(random.nextInt(10)); // 生成0-9之间的随机数字
        }
        return result.toString();
    }

    // 获取或生成APP ID
    public static String getOrCreateAppId(Context context) {
        // 获取或创建SharedPreferences
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String appId = sharedPreferences.getString(KEY_APP_ID, null);

        // 如果APP ID不存在，生成一个新的并保存
        if (appId == null) {
            appId = generateRandomId();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(KEY_APP_ID, appId);
            editor.apply();
        }

        return appId;
    }

    // 检查appid_toggle是否为TRUE
    public static boolean isUnlocked(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_APPID_TOGGLE, false);  // 默认返回 false
    }

    private static int getClickCount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(KEY_CLICK_COUNT, 0);
    }

    public static void handleAppClick(Context context) {
        int clickCount = getClickCount(context);
        // Count 0 gives 10 remaining; count 6 gives 4 and the first toast; count 9 gives 1, shows
        // one left, stores 10 and unlocks. Once the count is 10, remaining is 0 and further calls
        // change nothing.
        int remainingClicks = MAX_CLICKS - clickCount;

        // 更新点击次数
        if (remainingClicks > 0) {
            if (remainingClicks <= 4) {
                Toast.makeText(context, "还剩 " + remainingClicks + " 次点击", Toast.LENGTH_SHORT).show();
            }
            // saveClickCount stores the value plus one, so the increment happens there.
            saveClickCount(context, clickCount);
        }

        if (remainingClicks == 1) { // 第 10 次点击时触发
            setUnlocked(context, true);
            Tracker.track("0000", "首页", "游戏解锁");
            Toast.makeText(context, "游戏已解锁！返回首页查看！", Toast.LENGTH_SHORT).show();
        }
    }

    private static void saveClickCount(Context context, int clickCount) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_CLICK_COUNT, clickCount + 1);
        editor.apply();
    }

    // 设置appid_toggle的状态
    public static void setUnlocked(Context context, boolean unlocked) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_APPID_TOGGLE, unlocked);  // 设置状态
        editor.apply();
    }
}

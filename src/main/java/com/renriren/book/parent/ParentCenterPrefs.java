/*
 * Keeps the logged-in user's id, name and phone, the book VIP flags and a hide-all-games switch in
 * one private SharedPreferences file, so every instance shares the same data. saveUser and
 * saveVipStatus fill it, and the getters read it back with defaults. The static isVipUser combines
 * the stored VIP flag with the animal session check.
 */
package com.renriren.book.parent;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renriren.book.network.dto.UserVO;
import com.renriren.dance.user.AnimalAcademySessionManager;

public class ParentCenterPrefs {

    private static final String PREFS_NAME = "parent_center_prefs";
    private static final String KEY_HIDE_ALL_GAMES = "key_hide_all_games";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_TELEPHONE = "telephone";
    private static final String KEY_IS_VIP = "is_vip";
    private static final String KEY_VIP_EXPIRE = "vip_expire";
    private static final String KEY_IS_ADMIN = "is_admin";

    private final SharedPreferences prefs;

    public ParentCenterPrefs(@NonNull Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A stored id above 0 counts as logged in; with no id saved, the default 0 means logged out.
     */
    public boolean isLoggedIn() {
        return getUserId() > 0;
    }

    /**
     * 全局 VIP 判定（供首页/绘画等入口调用）：
     * - 动物会话或绘本 VIP 任一生效即可。
     */
    public static boolean isVipUser(@Nullable Context context) {
        // The animal session is checked first. Otherwise the book flag counts only alongside a
        // saved user id, so a VIP flag left without a user is ignored.
        if (context == null) return false;
        if (AnimalAcademySessionManager.Companion.isAnimalVipUser(context)) {
            return true;
        }
        ParentCenterPrefs p = new ParentCenterPrefs(context.getApplicationContext());
        return p.isLoggedIn() && p.isVip();
    }

    public long getUserId() {
        return prefs.getLong(KEY_USER_ID, 0);
    }

    public String getUsername() {
        return prefs.getString(KEY_USERNAME, "");
    }

    public String getTelephone() {
        return prefs.getString(KEY_TELEPHONE, "");
    }

    public boolean isVip() {
        return prefs.getBoolean(KEY_IS_VIP, false);
    }

    public boolean isAdmin() {
        return prefs.getBoolean(KEY_IS_ADMIN, false);
    }

    /**
     * Unlike the other string getters, defaults to null rather than "" when no expiry was saved.
     */
    public String getVipExpire() {
        return prefs.getString(KEY_VIP_EXPIRE, null);
    }

    /**
     * Removes every key, including the hide-games switch, not just the user fields. apply updates
     * memory at once and writes to disk in the background.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }

    /**
     * Leaves the VIP and admin keys untouched, so they must be written separately through
     * saveVipStatus.
     */
    public void saveUser(@Nullable UserVO user) {
        if (user == null) return;
        prefs.edit()
                .putLong(KEY_USER_ID, user.getId())
                .putString(KEY_USERNAME, user.getUsername())
                .putString(KEY_TELEPHONE, user.getTelephone())
                .apply();
    }

    /**
     * Always writes admin as false, clearing any admin flag stored earlier.
     */
    public void setVipStatus(boolean isVip, String expire) {
        saveVipStatus(isVip, expire, false);
    }

    public void saveVipStatus(boolean isVip, String expire, boolean admin) {
        prefs.edit()
                .putBoolean(KEY_IS_VIP, isVip)
                .putString(KEY_VIP_EXPIRE, expire)
                .putBoolean(KEY_IS_ADMIN, admin)
                .apply();
    }

    public boolean isHideAllGames() {
        return prefs.getBoolean(KEY_HIDE_ALL_GAMES, false);
    }

    public void setHideAllGames(boolean hide) {
        prefs.edit().putBoolean(KEY_HIDE_ALL_GAMES, hide).apply();
    }
}

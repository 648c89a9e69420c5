/*
 * Keeps per-device records of liked, shared, hot and per-type hotkey artwork ids as string sets in
 * the private SharedPreferences file "p". Toggles do not read storage themselves. The caller
 * passes the set from the matching getter, and the method copies it into a new TreeSet, flips or
 * adds the id, then writes it back with a synchronous commit. The copy matters because a Set
 * returned by getStringSet must not be modified in place. Getters return null for a key never
 * written, and the clear methods store an empty set rather than removing the key.
 */
package fennelor.kidspaint.business.colorpaint.choose.paintlist;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.TreeSet;

/**
 * 作品的点赞、共享、热点等本地记录
 */
public class UploadPrefs {
    /**
     * 点赞
     * 喜欢 （添加喜欢，若已存在，移除相应项，并返回false）
     *
     * @param id      作品id
     */
    public static boolean toggleLove(Context context, Set<String> sets, String id) {
        // Example: with the stored set {"7"} and id "7", the id is removed and false is returned.
        // With id "9", the set {"7","9"} is written and true is returned.
        boolean result = true;
        SharedPreferences shre = context.getSharedPreferences("p", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shre.edit();
        // A null set means nothing was stored yet, so counting starts from empty.
        if (null == sets) {
            sets = new TreeSet<String>();
        } else {
            sets = new TreeSet<String>(sets);
        }
        if (sets.contains(id)) {
            sets.remove(id);
            result = false;
        } else {
            sets.add(id);
        }
        editor.putStringSet("uploadlove", sets);
        // commit writes on the calling thread before returning, so an immediate getLove sees the
        // change.
        editor.commit();
        return result;
    }

    /**
     * 共享 （添加共享，若已存在，移除相应项，并返回false）
     *
     * @param id      作品id
     */
    public static boolean toggleShare(Context context, Set<String> sets, String id) {
        // Same toggle as toggleLove, under the key uploadshare. The caller's set is written rather
        // than a fresh read, so a stale set replaces whatever was stored since.
        boolean result = true;
        SharedPreferences shre = context.getSharedPreferences("p", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shre.edit();
        if (null == sets) {
            sets = new TreeSet<String>();
        } else {
            sets = new TreeSet<String>(sets);
        }
        if (sets.contains(id)) {
            sets.remove(id);
            result = false;
        } else {
            sets.add(id);
        }
        editor.putStringSet("uploadshare", sets);
        editor.commit();
        return result;
    }


    /**
     * 点赞
     * 获取喜欢列表
     */
    public static Set<String> getLove(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("p", Context.MODE_PRIVATE);
        // Returns null when the key was never written, so callers must check before using the set.
        return sharedPreferences.getStringSet("uploadlove", null);
    }

    /**
     * 获取共享
     */
    public static Set<String> getShare(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("p", Context.MODE_PRIVATE);
        return sharedPreferences.getStringSet("uploadshare", null);
    }

    /**
     * 清空共享
     */
    public static void clearShare(Context context) {
        // Stores an empty set, so getShare afterwards returns an empty set rather than null.
        SharedPreferences sp = context.getSharedPreferences("p", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Set<String> sets = new TreeSet<>();
        editor.putStringSet("uploadshare", sets);
        editor.commit();
    }

    /**
     * 获取热点列表
     */
    public static Set<String> getGood(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("p", Context.MODE_PRIVATE);
        return sharedPreferences.getStringSet("uploadgood", null);
    }


    /**
     * 清空热点
     */
    public static void clearGood(Context context) {
        SharedPreferences sp = context.getSharedPreferences("p", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Set<String> sets = new TreeSet<>();
        editor.putStringSet("uploadgood", sets);
        editor.commit();
    }


    /**
     * 收藏 热点 （若已存在，移除相应项，并返回false）
     *
     * @param id      作品id
     */
    public static boolean toggleGood(Context context, Set<String> sets, String id) {
        // Same toggle as toggleLove, under the key uploadgood.
        boolean result = true;
        SharedPreferences sp = context.getSharedPreferences("p", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (null == sets) {
            sets = new TreeSet<String>();
        } else {
            sets = new TreeSet<String>(sets);
        }
        if (sets.contains(id)) {
            sets.remove(id);
            result = false;
        } else {
            sets.add(id);
        }
        editor.putStringSet("uploadgood", sets);
        editor.commit();
        return result;
    }

    /**
     * 按类型获取热图名单
     */
    public static Set<String> getHotkey(Context context, int type) {
        // Types 1 and 2 each have their own key. Any other value, including 0, shares the plain
        // uploadhotkey list.
        SharedPreferences sharedPreferences = context.getSharedPreferences("p", Context.MODE_PRIVATE);
        if (1 == type) {
            return sharedPreferences.getStringSet("uploadhotkey_glowdraw", null);
        }
        if (2 == type) {
            return sharedPreferences.getStringSet("uploadhotkey_symmetry", null);
        }

        return sharedPreferences.getStringSet("uploadhotkey", null);
    }

    /**
     * 按类型添加到热图名单
     */
    public static void setHotkey(Context context, Set<String> sets, String id, int type) {
        SharedPreferences shre = context.getSharedPreferences("p", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shre.edit();
        if (null == sets) {
            sets = new TreeSet<String>();
        } else {
            sets = new TreeSet<String>(sets);
        }
        // A null or empty id leaves the set unchanged, but the copy is still written, so a null
        // input becomes a stored empty set.
        if (null != id && !"".equals(id)) {
            if (!sets.contains(id)) {
                sets.add(id);
            }
        }


        // Key choice must mirror getHotkey, or later reads will miss what is written here.
        if (1 == type) {
            editor.putStringSet("uploadhotkey_glowdraw", sets);
        } else if (2 == type) {
            editor.putStringSet("uploadhotkey_symmetry", sets);
        } else {
            editor.putStringSet("uploadhotkey", sets);
        }

        editor.commit();
    }
}

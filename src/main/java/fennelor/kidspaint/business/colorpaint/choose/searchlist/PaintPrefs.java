/*
 * Keeps four string sets of ids in the private preference file "p": good, love and share sets that
 * flip an id in or out, and a hotkey set that only grows. Each toggle and add method copies the
 * set it is given into a new TreeSet, changes the copy and writes it back with commit(). Callers
 * therefore pass the set they last read through the matching getter and see the stored result on
 * the next read.
 */
package fennelor.kidspaint.business.colorpaint.choose.searchlist;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.TreeSet;

/**
 * SharedPreferences helper for paint social features: good, share, love, hotkey.
 */
public class PaintPrefs {

    // Good
    public static Set<String> getGoodSet(Context context) {
        // Returns null until the key has been written once. The returned set must not be modified,
        // since SharedPreferences hands out its own instance.
        SharedPreferences sp = context.getSharedPreferences("p", Context.MODE_PRIVATE);
        return sp.getStringSet("paintgood", null);
    }
    /**
     * Flips id's membership and returns true only when id was added. A null set starts empty. A
     * copy of the given set is changed and written back with commit(), which blocks until the write
     * finishes.
     */
    public static boolean toggleGood(Context context, Set<String> set, String id) {
        boolean did = false;
        SharedPreferences.Editor editor = context.getSharedPreferences("p", Context.MODE_PRIVATE).edit();
        set = (set == null) ? new TreeSet<>() : new TreeSet<>(set);
        if (set.contains(id)) {
            set.remove(id);
        }else{
            set.add(id);
            did = true;
        }
        editor.putStringSet("paintgood", set);
        editor.commit();
        return did;
    }
    public static void clearGoodSet(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("p", Context.MODE_PRIVATE).edit();
        // Writes an empty set instead of removing the key, so getGoodSet returns an empty set
        // afterwards, not null.
        editor.putStringSet("paintgood", new TreeSet<String>());
        editor.commit();
    }

    // Love
    public static Set<String> getLoveSet(Context context) {
        SharedPreferences sp = context.getSharedPreferences("p", Context.MODE_PRIVATE);
        return sp.getStringSet("paintlove", null);
    }
    /**
     * Same flip as toggleGood on the "paintlove" key: true only when the id was added.
     */
    public static boolean   toggleLove(Context context, Set<String> set, String id) {
        boolean did = false;
        SharedPreferences.Editor editor = context.getSharedPreferences("p", Context.MODE_PRIVATE).edit();
        set = (set == null) ? new TreeSet<>() : new TreeSet<>(set);
        if (set.contains(id)) {
            set.remove(id);
        }else{
            set.add(id);
            did = true;
        }
        editor.putStringSet("paintlove", set);
        editor.commit();
        return did;
    }

    // Share
    public static Set<String> getShareSet(Context context) {
        SharedPreferences sp = context.getSharedPreferences("p", Context.MODE_PRIVATE);
        return sp.getStringSet("paintshare", null);
    }


    /**
     * Same flip as toggleGood on the "paintshare" key; a passed-in set read from another key would
     * be written here unchanged.
     */
    public static boolean toggleShare(Context context, Set<String> set, String id) {
        boolean did = false;
        SharedPreferences.Editor editor = context.getSharedPreferences("p", Context.MODE_PRIVATE).edit();
        set = (set == null) ? new TreeSet<>() : new TreeSet<>(set);
        if (set.contains(id)) {
            set.remove(id);
        }else{
            set.add(id);
            did = true;
        }
        editor.putStringSet("paintshare", set);
        editor.commit();
        return did;
    }
    public static void clearShareSet(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("p", Context.MODE_PRIVATE).edit();
        // As with the good set, the cleared share set reads back as empty, not null.
        editor.putStringSet("paintshare", new TreeSet<String>());
        editor.commit();
    }

    // Hotkey
    public static Set<String> getHotkeySet(Context context) {
        SharedPreferences sp = context.getSharedPreferences("p", Context.MODE_PRIVATE);
        return sp.getStringSet("painthotkey", null);
    }
    /**
     * Never removes an id. A null, empty or already present id leaves the set unchanged, but the
     * set is still written back, so a null set is stored as an empty one.
     */
    public static void addHotkey(Context context, Set<String> set, String id) {
        SharedPreferences.Editor editor = context.getSharedPreferences("p", Context.MODE_PRIVATE).edit();
        set = (set == null) ? new TreeSet<>() : new TreeSet<>(set);
        if (id!=null && !id.isEmpty() && !set.contains(id)) {
            set.add(id);
        }
        editor.putStringSet("painthotkey", set);
        editor.commit();
    }
}

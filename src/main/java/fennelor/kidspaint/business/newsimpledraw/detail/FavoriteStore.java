package fennelor.kidspaint.business.newsimpledraw.detail;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.TreeSet;

/**
 * SharedPreferences sets of the simple-draw lessons, keyed by article id as a decimal string: the
 * loved (favorited) articles shown by the collection tab, the browsed and the shared ones, and the
 * search titles that found something, which the main screen's search box lists.
 */
public class FavoriteStore {

    private static final String PREFS = "nsd";
    private static final String KEY_LOVE = "nsdlove";
    private static final String KEY_BROWSE = "nsdbrowse";
    private static final String KEY_SHARE = "nsdshare";
    private static final String KEY_SEARCH = "nsdsearch";

    private static Set<String> load(Context context, String key) {
        // A key never written returns null; callers treat null as an empty set.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getStringSet(key, null);
    }

    /**
     * Flips id's membership and returns true only when id was added. A null set starts empty; a
     * copy is written so the stored set is never the one changed in place.
     */
    private static boolean toggle(Context context, Set<String> set, String id, String key) {
        Set<String> next = set == null ? new TreeSet<>() : new TreeSet<>(set);
        boolean added = next.add(id);
        if (!added) {
            next.remove(id);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putStringSet(key, next);
        editor.commit();
        return added;
    }

    public static Set<String> loadLoves(Context context) {
        return load(context, KEY_LOVE);
    }

    public static boolean toggleLove(Context context, Set<String> set, String id) {
        return toggle(context, set, id, KEY_LOVE);
    }

    public static Set<String> loadBrowses(Context context) {
        return load(context, KEY_BROWSE);
    }

    public static boolean toggleBrowse(Context context, Set<String> set, String id) {
        return toggle(context, set, id, KEY_BROWSE);
    }

    public static Set<String> loadShares(Context context) {
        return load(context, KEY_SHARE);
    }

    public static boolean toggleShare(Context context, Set<String> set, String id) {
        return toggle(context, set, id, KEY_SHARE);
    }

    public static Set<String> loadSearchTitles(Context context) {
        return load(context, KEY_SEARCH);
    }

    /** Adds a non-empty title once; a title already saved is left as it is. */
    public static void saveSearchTitle(Context context, Set<String> titles, String title) {
        if (title == null || title.isEmpty() || (titles != null && titles.contains(title))) {
            return;
        }
        Set<String> next = titles == null ? new TreeSet<>() : new TreeSet<>(titles);
        next.add(title);
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putStringSet(KEY_SEARCH, next).commit();
    }
}

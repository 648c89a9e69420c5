/*
 * Records which coloring animals have been entered by storing one boolean per positive animal id
 * in a private SharedPreferences file. The check and the mark use the same file and the same key
 * scheme, so a mark is seen by every later check.
 */
package app.melrevex.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class ColoringAnimalPrefs {

    private static final String PREFS_NAME = "MelreVexAnimalDiscovery";
    /**
     * The key is this prefix followed by the decimal id, giving one key per animal.
     */
    private static final String KEY_PREFIX = "entered_coloring_animal_";

    private ColoringAnimalPrefs() {
    }

    public static boolean isAnimalEntered(Context context, int animalId) {
        // A null context or an id of 0 or below counts as never entered.
        if (context == null || animalId <= 0) {
            return false;
        }
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_PREFIX + animalId, false);
    }

    public static void markAnimalEntered(Context context, int animalId) {
        // Invalid input is ignored here with the same rule as the check, so nothing is stored for
        // it.
        if (context == null || animalId <= 0) {
            return;
        }
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The write is skipped when the flag is already set, so repeated marks make no edit.
        if (preferences.getBoolean(KEY_PREFIX + animalId, false)) {
            return;
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate isAnimalEntered call already returns true.
        preferences.edit().putBoolean(KEY_PREFIX + animalId, true).apply();
    }
}

/*
 * Saves the chosen shelf skin by its key in SharedPreferences and maps the key back with
 * ShelfSkin.fromKey. When no key has been saved, loadSkin uses the GOLD key.
 */
package com.renriren.book.shelf;

import android.content.Context;
import android.content.SharedPreferences;

public class ShelfSkinStore {

    private static final String PREFS_NAME = "book_shelf_skin";
    private static final String KEY_SKIN = "current_skin";

    public static ShelfSkin loadSkin(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String key = prefs.getString(KEY_SKIN, ShelfSkin.GOLD.key);
        return ShelfSkin.fromKey(key);
    }

    /**
     * apply() writes to disk in the background; a later loadSkin in the same process already sees
     * the new key.
     */
    public static void saveSkin(Context context, ShelfSkin skin) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_SKIN, skin.key)
                .apply();
    }
}

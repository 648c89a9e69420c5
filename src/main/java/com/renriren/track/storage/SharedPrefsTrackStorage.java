/*
 * Stores a list of TrackPointItem as one Gson JSON string under a single key in private shared
 * preferences. loadItems never returns null: a value that is missing, empty, fails to parse or
 * decodes to null gives a new empty list. saveItems replaces the whole stored list, and clear
 * removes the key; both write asynchronously through apply.
 */
package com.renriren.track.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renriren.track.data.TrackPointItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharedPrefsTrackStorage implements TrackPointStore {
    private static final String PREFS_NAME = "renriren_track_sp";
    private static final String PENDING_KEY = "pending_items";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    /**
     * The captured generic type lets Gson decode each element as TrackPointItem.
     */
    private final Type listType = new TypeToken<List<TrackPointItem>>() {}.getType();

    public SharedPrefsTrackStorage(Context context) {
        this.prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public List<TrackPointItem> loadItems() {
        String json = prefs.getString(PENDING_KEY, "");
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<TrackPointItem> items = gson.fromJson(json, listType);
            return items == null ? new ArrayList<>() : items;
        } catch (Throwable ignored) {
            return new ArrayList<>();
        }
    }

    @Override
    public void saveItems(List<TrackPointItem> items) {
        String json = gson.toJson(items, listType);
        prefs.edit().putString(PENDING_KEY, json).apply();
    }

    @Override
    public void clear() {
        prefs.edit().remove(PENDING_KEY).apply();
    }
}

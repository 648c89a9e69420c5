/*
 * Keeps one best score per artwork in app-private SharedPreferences. artworkKey turns the artwork
 * text into a fixed-length key, and saveBestScore writes only when the new score beats the stored
 * one. Negative scores are stored and read as 0.
 */
package com.renriren.draw.puzzle;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

public final class LevelPack {

    private static final String PREFS_NAME = "draw_puzzle_best_scores_v1";

    private final SharedPreferences preferences;

    public LevelPack(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String artworkKey(String artworkText) {
        // Trimming and lowercasing make texts that differ only in case or surrounding spaces share
        // one key; null and blank texts share a single placeholder key.
        String normalized = artworkText == null ? "" : artworkText.trim().toLowerCase(Locale.US);
        if (normalized.isEmpty()) {
            normalized = "unknown_artwork";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hashed = digest.digest(normalized.getBytes(StandardCharsets.UTF_8));
            StringBuilder keyBuilder = new StringBuilder("art_");
            // The first 12 digest bytes become 24 hex characters after the "art_" prefix.
            for (int index = 0; index < 12 && index < hashed.length; index++) {
                keyBuilder.append(String.format(Locale.US, "%02x", hashed[index] & 0xFF));
            }
            return keyBuilder.toString();
        } catch (Throwable ignored) {
            return "art_" + Integer.toHexString(normalized.hashCode());
        }
    }

    public int getBestScore(String artworkText) {
        return Math.max(0, preferences.getInt(artworkKey(artworkText), 0));
    }

    public boolean saveBestScore(String artworkText, int score) {
        int value = Math.max(0, score);
        String key = artworkKey(artworkText);
        int previous = Math.max(0, preferences.getInt(key, 0));
        // An equal score counts as no improvement, so it returns false and writes nothing.
        if (value <= previous) {
            return false;
        }
        // apply writes in the background; true means the new best score was saved.
        preferences.edit().putInt(key, value).apply();
        return true;
    }
}

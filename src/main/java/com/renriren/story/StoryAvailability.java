/*
 * Decides, without touching the network, whether a story id has audio to offer. The two fixed ids
 * "plus" and "letter" count as special stories that need no manifest. Any other id is looked up in
 * StoryRegistry once, and the outcome is kept in a process-wide concurrent map. A separate check
 * lets special stories, or any story in a debuggable build, skip these availability rules.
 */
package com.renriren.story;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Local Android story audio catalogue.
 */
public final class StoryAvailability {
    /**
     * Maps storyId to the first availability computed for it. Entries are never removed, so a
     * false result, including one caused by a registry exception, stays until the process ends.
     */
    private static final ConcurrentHashMap<String, Boolean> manifestCache = new ConcurrentHashMap<>();

    private StoryAvailability() {}

    public static boolean isSpecialStory(String storyId) {
        return "plus".equals(storyId) || "letter".equals(storyId);
    }

    /** Whether a non-empty local manifest exists for storyId; results are cached. */
    public static boolean hasManifest(String storyId) {
        if (storyId == null || storyId.isEmpty() || isSpecialStory(storyId)) return false;
        Boolean cached = manifestCache.get(storyId);
        if (cached != null) return cached;
        boolean available;
        try {
            StoryManifest manifest = StoryRegistry.manifestFor(storyId);
            available = manifest != null &&
                    manifest.resources != null &&
                    !manifest.resources.isEmpty();
        } catch (RuntimeException ignored) {
            available = false;
        }
        // putIfAbsent settles a race: if two threads compute at once, both return whichever value
        // was stored first.
        Boolean existing = manifestCache.putIfAbsent(storyId, available);
        return existing != null ? existing : available;
    }

    /**
     * True for special stories, or for any story when the app is debuggable.
     */
    public static boolean isDebuggableOverride(Context context, String storyId) {
        // Special stories return true even when context is null.
        if (isSpecialStory(storyId)) return true;
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

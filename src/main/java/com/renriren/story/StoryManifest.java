/*
 * Builds an immutable manifest from a storyId and its resources, summing their sizes into
 * totalBytes. It rejects, with IllegalArgumentException, an invalid id, a null item, a repeated
 * resourceName, and any list that goes over the size or count budget.
 */
package com.renriren.story;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Validated list of a story's audio resources and their total size. */
public final class StoryManifest {
    public final String storyId;
    public final List<StoryAudioResource> resources;
    public final long totalBytes;

    public StoryManifest(String storyId, StoryAudioResource... items) {
        if (!StoryResourceCache.isValidStoryId(storyId)) throw new IllegalArgumentException("Invalid storyId");
        this.storyId = storyId;
        List<StoryAudioResource> copy = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        long total = 0L;
        for (StoryAudioResource item : items) {
            if (item == null || !seen.add(item.resourceName)) {
                throw new IllegalArgumentException("Duplicate story resource");
            }
            copy.add(item);
            total += item.sizeBytes;
            // Checked after each add. The limit is 120 MiB (125,829,120 bytes) or 400 items, so a
            // 401st item throws even when the total size is small.
            if (total > 120L * 1024 * 1024 || copy.size() > 400) {
                throw new IllegalArgumentException("Story resource budget exceeded");
            }
        }
        this.resources = Collections.unmodifiableList(copy);
        this.totalBytes = total;
    }
}

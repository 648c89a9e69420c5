/*
 * Holds one validated record of a downloadable story audio file: a cache-safe name, an https URL,
 * a SHA-256 checksum and a byte size.
 */
package com.renriren.story;

import java.util.Locale;

/** One downloaded representation of a story-local audio asset. */
public final class StoryAudioResource {
    public final String resourceName;
    public final String sourceUrl;
    public final String checksum;
    public final long sizeBytes;

    public StoryAudioResource(String resourceName, String sourceUrl, String checksum,
            long sizeBytes) {
        // Rejects a path that StoryResourceCache does not accept, a non-SHA-256 checksum, a null
        // or non-https URL, or a size outside 1 to 12582912 bytes (12 × 1024 × 1024).
        if (!StoryResourceCache.isValidCachePath(resourceName) || !StoryResourceCache.isSha256Hex(checksum)
                || sizeBytes <= 0L || sizeBytes > 12582912L
                || sourceUrl == null || !sourceUrl.startsWith("https://")) {
            throw new IllegalArgumentException("Invalid story audio resource: " + resourceName);
        }
        this.resourceName = resourceName;
        this.sourceUrl = sourceUrl;
        // Stored in lowercase so later comparisons do not depend on the case of the input.
        this.checksum = checksum.toLowerCase(Locale.US);
        this.sizeBytes = sizeBytes;
    }
}

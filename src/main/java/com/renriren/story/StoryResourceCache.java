/*
 * Finds the playable source for one story's audio clips and checks downloaded copies against their
 * SHA-256 checksums. resolve first tries APK assets under story/<id>/ when isEnabled allows.
 * Otherwise it falls back to files under files/story_resources/<id>/objects/<checksum>/ for
 * entries in the StoryRegistry manifest. Digest outcomes are memoized per resource name and
 * checksum, so repeated checks avoid re-reading clips.
 */
package com.renriren.story;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** App-owned, integrity-checked cache child paths. */
public final class StoryResourceCache {
    /**
     * The order sets preference: when one clip exists in several formats, resolve and resolveAsset
     * return the first match in this order, so m4a wins over ogg.
     */
    public static final String[] AUDIO_EXTENSIONS = { "m4a", "ogg", "wav", "mp3", "aac" };

    public static final class ResolvedAudio {
        public final File file;
        public final String assetPath;
        ResolvedAudio(File file, String assetPath) { this.file = file; this.assetPath = assetPath; }
        public boolean isCachedFile() { return file != null; }
    }

    private final Context context;
    private final String storyId;
    private final File storyDir;
    /**
     * Keyed by resourceName/checksum. Each value is the length:lastModified stamp of the file last
     * hashed successfully, which lets isCached skip rehashing an unchanged file.
     */
    private final Map<String, String> validatedStamps = new HashMap<>();
    /**
     * Uses the same key and memoizes both true and false from matchesAsset, so a mismatch is never
     * rechecked for the life of this instance.
     */
    private final Map<String, Boolean> assetDigestResults = new HashMap<>();

    public StoryResourceCache(Context context, String storyId) {
        if (!isValidStoryId(storyId)) throw new IllegalArgumentException("Invalid story id");
        this.context = context.getApplicationContext();
        this.storyId = storyId;
        this.storyDir = new File(new File(this.context.getFilesDir(), "story_resources"), storyId);
    }

    public static boolean isSha256Hex(String value) {
        return value != null && value.matches("[A-Fa-f0-9]{64}");
    }

    public static boolean isValidStoryId(String value) {
        // Also applied to utterance ids: 1 to 96 characters, with no dots or slashes.
        return value != null && value.matches("[a-zA-Z0-9][a-zA-Z0-9_-]{0,95}");
    }

    public static boolean isValidCachePath(String resourceName) {
        // Accepts exactly one folder (audio or copy), one slash, an id as in isValidStoryId and
        // one of five extensions, for example "audio/line_01.ogg".
        return resourceName != null && resourceName.length() <= 200 &&
                resourceName.matches("(?:audio|copy)/[a-zA-Z0-9][a-zA-Z0-9_-]{0,95}\\.(?:ogg|wav|m4a|mp3|aac)");
    }

    private boolean assetExists(String assetPath) {
        try (InputStream input = context.getAssets().open(assetPath)) {
            // An asset that opens but yields no byte counts as missing, as does any failure to
            // open it.
            return input.read() != -1;
        } catch (Exception ignored) {
            return false;
        }
    }

    private boolean hasAssetsIn(String folder) {
        try {
            String prefix = "story/" + storyId + "/" + folder + "/";
            // list returns bare file names, so the prefix is added back before each candidate's
            // content is checked. Any exception, including one for a missing folder, yields false.
            for (String name : context.getAssets().list("story/" + storyId + "/" + folder))
                for (String extension : AUDIO_EXTENSIONS)
                    if (name.endsWith("." + extension) && assetExists(prefix + name)) return true;
        } catch (Exception ignored) { return false; }
        return false;
    }

    public static String sha256Hex(File file) {
        try (InputStream input = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[16 * 1024];
            int count;
            while ((count = input.read(buffer)) != -1) digest.update(buffer, 0, count);
            StringBuilder result = new StringBuilder();
            for (byte part : digest.digest())
                result.append(String.format(Locale.US, "%02x", part & 0xff));
            return result.toString();
        } catch (Exception ignored) { return ""; }
    }

    /**
     * Prefers a bundled asset when asset use is enabled; special stories stop there. Otherwise
     * returns a verified cached file listed in the story's manifest.
     */
    public ResolvedAudio resolve(String folder, String utteranceId) {
        if ((!"audio".equals(folder) && !"copy".equals(folder)) || !isValidStoryId(utteranceId)) return null;
        if (isEnabled()) {
            ResolvedAudio asset = resolveAsset(folder, utteranceId);
            // A special story never falls through to the download cache; when no asset exists it
            // gets null.
            if (asset != null || StoryAvailability.isSpecialStory(storyId)) return asset;
        }
        final StoryManifest manifest;
        try { manifest = StoryRegistry.manifestFor(storyId); } catch (RuntimeException ignored) { return null; }
        // Extension is the outer loop, so an entry in an earlier-listed format wins even when a
        // later format appears first in manifest.resources.
        for (String extension : AUDIO_EXTENSIONS) {
            String resourceName = folder + "/" + utteranceId + "." + extension;
            for (StoryAudioResource entry : manifest.resources)
                if (entry.resourceName.equals(resourceName) && isCached(entry))
                    return new ResolvedAudio(objectFile(entry.resourceName, entry.checksum), null);
        }
        return null;
    }

    /** Looks up a bundled asset for the clip in any supported format. */
    public ResolvedAudio resolveAsset(String folder, String utteranceId) {
        if (!isEnabled()) return null;
        if ((!"audio".equals(folder) && !"copy".equals(folder)) || !isValidStoryId(utteranceId)) return null;
        for (String extension : AUDIO_EXTENSIONS) {
            String assetPath = "story/" + storyId + "/" + folder + "/" + utteranceId + "." + extension;
            if (assetExists(assetPath)) return new ResolvedAudio(null, assetPath);
        }
        return null;
    }

    public boolean isBundled(StoryAudioResource entry) {
        if (entry == null || !isValidCachePath(entry.resourceName) || !isEnabled()) return false;
        int split = entry.resourceName.indexOf('/');
        int dot = entry.resourceName.lastIndexOf('.');
        // For "copy/intro.m4a", split is 4 and dot is 10, giving the prefix story/<id>/copy/ and
        // the utterance id intro. Any supported extension then counts, not only m4a.
        // isValidCachePath guarantees that the slash and the dot exist.
        String prefix = "story/" + storyId + "/" + entry.resourceName.substring(0, split + 1);
        String utteranceId = entry.resourceName.substring(split + 1, dot);
        for (String extension : AUDIO_EXTENSIONS)
            if (assetExists(prefix + utteranceId + "." + extension)) return true;
        return false;
    }

    public boolean isAvailable(StoryAudioResource entry) {
        // Entries are not filtered here. When isBundled returns false, isCached runs and throws
        // IllegalArgumentException for an invalid path or checksum.
        return isBundled(entry) || isCached(entry);
    }

    /** True when bundled assets exist in both the audio and copy folders. */
    public boolean isComplete() {
        return isEnabled() && hasAssetsIn("audio") && hasAssetsIn("copy");
    }

    /** Whether bundled source assets may be used for this story. */
    public boolean isEnabled() {
        return StoryAvailability.isDebuggableOverride(context, storyId);
    }

    public File getStoryDir() { return storyDir; }

    public File objectFile(String resourceName, String checksumSha256) {
        if (!isValidCachePath(resourceName) || !isSha256Hex(checksumSha256))
            throw new IllegalArgumentException("Invalid cache path");
        // The checksum is lowercased, so upper- and lowercase hex of one digest share a directory,
        // for example objects/ab12.../audio/line_01.ogg.
        return new File(new File(storyDir, "objects/" + checksumSha256.toLowerCase(Locale.US)), resourceName);
    }

    public String getStoryId() { return storyId; }

    /** Detect an asset that is a different byte stream without loading the clip at once. */
    public boolean matchesAsset(StoryAudioResource entry) {
        String key = entry.resourceName + "/" + entry.checksum;
        Boolean cached = assetDigestResults.get(key);
        if (cached != null) return cached;
        boolean result = false;
        try (InputStream input = context.getAssets().open("story/" + storyId + "/" + entry.resourceName)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[16 * 1024];
            long total = 0;
            int count;
            while ((count = input.read(buffer)) != -1) {
                total += count;
                // Stops as soon as more than sizeBytes bytes have been read, so an oversized asset
                // is rejected without hashing the rest.
                if (total > entry.sizeBytes) break;
                digest.update(buffer, 0, count);
            }
            // The length must match exactly; a shorter asset also yields false, and its digest is
            // never compared.
            if (total == entry.sizeBytes) {
                StringBuilder actual = new StringBuilder();
                for (byte part : digest.digest()) actual.append(String.format(Locale.US, "%02x", part & 0xff));
                result = entry.checksum.equals(actual.toString());
            }
        } catch (Exception ignored) { }
        assetDigestResults.put(key, result);
        return result;
    }

    /** Re-hash only when the file identity is new or changed. */
    public boolean isCached(StoryAudioResource entry) {
        File file = objectFile(entry.resourceName, entry.checksum);
        // The cheap existence and length checks run first, so a missing or truncated file is
        // rejected without hashing.
        if (!file.isFile() || file.length() != entry.sizeBytes) return false;
        String key = entry.resourceName + "/" + entry.checksum;
        String stamp = file.length() + ":" + file.lastModified();
        // A matching stamp from an earlier successful hash is accepted without reading the file. A
        // failed hash is not recorded, so it is retried on every call.
        if (stamp.equals(validatedStamps.get(key))) return true;
        if (!entry.checksum.equals(sha256Hex(file))) return false;
        validatedStamps.put(key, stamp);
        return true;
    }
}

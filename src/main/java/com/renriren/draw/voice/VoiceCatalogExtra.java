/*
 * Builds one read-only map of voice assets, keyed by relative path, when the class is first
 * initialized. It passes a single local HashMap through a fixed sequence of helper methods and
 * then publishes the map only through an unmodifiable view. Lookups normalize the query the same
 * way VoiceCatalog6 does (trim, US-locale lower case, backslashes to forward slashes), so only
 * entries stored under keys already in that form can be found. Unlike VoiceCatalog6, this class
 * keeps no transcript table. Misses come back as null, false, an empty string or zero.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class VoiceCatalogExtra {
    private static final Map<String, DrawVoiceAsset> voiceResources;

    static {
        // All helpers write into this one map. If a helper throws, the first use of the class
        // fails with ExceptionInInitializerError and every later use fails with
        // NoClassDefFoundError.
        Map<String, DrawVoiceAsset> voices = new HashMap<>();
        VoiceAssetIndex2.registerAssets(voices);
        VoiceManifest2.addEntries(voices);
        VoiceCatalog7.populate(voices);
        VoiceCatalog10.populateVoices(voices);
        StudyVoiceCatalog.addEntries(voices);
        VoiceTable.fillVoices(voices);
        StudyVoiceCatalog2.registerClips(voices);
        VoiceResourceIndex2.populate(voices);
        VoiceResourceTable.fillVoiceResources(voices);
        VoiceCatalog17.addEntries(voices);
        StudyAudioIndex2.registerAudioEntries(voices);
        VoiceCatalogLoader2.addEntries(voices);
        StudyVoiceCatalog4.populateStudyVoices(voices);
        VoiceCatalog21.registerResources(voices);
        VoiceAssetRegistry3.registerAssets(voices);
        VoiceCatalog25.registerVoices(voices);
        VoiceTable4.addVoiceEntries(voices);
        VoiceResourceRegistry3.registerVoices(voices);
        VoiceIndex5.putVoices(voices);
        VoiceTable5.addEntries(voices);
        VoiceResourceIndex3.populateVoiceEntries(voices);
        VoiceCatalog2.populate(voices);
        VoiceCatalog4.registerVoices(voices);
        VoiceEntryRegistry.registerEntries(voices);
        VoiceCatalog5.addEntries(voices);
        VoiceFileTable.populate(voices);
        StudyAudioIndex.registerStudyAudio(voices);
        StudyVoices.registerVoices(voices);
        VoiceCatalog8.populate(voices);
        VoiceClipTable.addStudyClips(voices);
        StudyAudioCatalog.addEntries(voices);
        VoiceFileRegistry2.registerVoices(voices);
        VoiceRegistry3.register(voices);
        VoiceCatalog16.registerVoices(voices);
        VoiceResourceTable2.registerEntries(voices);
        StudyAudioCatalog3.addEntries(voices);
        VoiceCatalog18.populate(voices);
        VoiceIndex3.addEntries(voices);
        VoiceManifest3.addVoiceEntries(voices);
        VoiceCatalog22.addEntries(voices);
        StudyAudioCatalog4.fillCatalog(voices);
        VoiceCatalog26.addEntries(voices);
        VoiceRegistry6.fillVoices(voices);
        VoiceResourceCatalog.putVoiceEntries(voices);
        VoiceCatalog28.populate(voices);
        VoiceCatalog30.populate(voices);
        VoiceResourceTable4.registerVoices(voices);
        VoiceResourceIndex.populate(voices);
        VoiceCatalogLoader.loadCatalog(voices);
        StudyVoiceRegistry.fillVoiceMap(voices);
        VoiceAssetRegistry.registerAssets(voices);
        StudyVoiceRegistry2.registerVoices(voices);
        StudyVoiceRegistry3.addStudyVoices(voices);
        VoiceRegistry2.populate(voices);
        StudyVoiceTable.fillStudyVoices(voices);
        VoiceIndex2.fillVoices(voices);
        VoiceAssetRegistry2.registerAssets(voices);
        VoiceCatalog13.populate(voices);
        VoiceTable2.addVoices(voices);
        StudyAudioCatalog2.addStudyAudios(voices);
        VoiceResourceTable3.fillResources(voices);
        StudyVoiceCatalog3.populate(voices);
        VoiceAssetCatalog.addAssets(voices);
        VoiceCatalog20.populate(voices);
        VoiceEntries.putEntries(voices);
        VoiceCatalog23.addEntries(voices);
        VoiceCatalog24.registerVoices(voices);
        StudyAudioRegistry.registerEntries(voices);
        VoiceCatalog27.fillCatalog(voices);
        StudyAudioCatalog5.addEntries(voices);
        VoiceCatalog29.addEntries(voices);
        VoiceTable6.addEntries(voices);
        VoiceResourceIndex4.registerResources(voices);
        VoiceAudioRegistry.addStudyAudioEntries(voices);
        // Wrapping happens after the last helper, and no field here keeps the mutable map, so
        // callers of this class cannot add or remove entries.
        voiceResources = Collections.unmodifiableMap(voices);
    }

    private VoiceCatalogExtra() {
    }

    /**
     * True only when findVoice returns non-null, so this costs the same normalization and hash
     * lookup.
     */
    public static boolean hasVoice(String voicePath) {
        return findVoice(voicePath) != null;
    }

    /**
     * Example: " Audio\Hello.M4A " is looked up as "audio/hello.m4a".
     */
    public static DrawVoiceAsset findVoice(String voicePath) {
        return voiceResources.get(normalizePath(voicePath));
    }

    /**
     * Copies the keys into a new list on each call and sorts them by String.compareTo, so every
     * call pays for a full sort.
     */
    public static List<String> listVoicePaths() {
        List<String> paths = new ArrayList<>(voiceResources.keySet());
        Collections.sort(paths);
        return Collections.unmodifiableList(paths);
    }

    /**
     * Returns the matched asset's path, or "" when nothing matches.
     */
    public static String getVoicePath(String voicePath) {
        // The returned path comes from the asset, not from the normalized query.
        DrawVoiceAsset asset = findVoice(voicePath);
        return asset == null ? "" : asset.getPath();
    }

    /**
     * Locale.US keeps the lower-cased result the same on every device locale; a null path becomes
     * "" instead of throwing.
     */
    private static String normalizePath(String path) {
        String normalized = path == null ? "" : path.trim();
        normalized = normalized.toLowerCase(Locale.US).replace('\\', '/');
        return normalized;
    }

    /**
     * Counts distinct keys, so entries that two helpers put under the same key count only once.
     */
    public static int voiceCount() {
        return voiceResources.size();
    }

    /**
     * Zero is returned both for an unknown path and for an asset whose size is zero.
     */
    public static long getVoiceSize(String voicePath) {
        DrawVoiceAsset asset = findVoice(voicePath);
        return asset == null ? 0L : asset.getSize();
    }

    /**
     * Returns "" for an unknown path; otherwise the URL comes straight from the matched asset.
     */
    public static String getVoiceUrl(String voicePath) {
        DrawVoiceAsset asset = findVoice(voicePath);
        return asset == null ? "" : asset.getUrl();
    }
}

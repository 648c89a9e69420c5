/*
 * Builds two read-only lookup tables once, when the class is first initialized: voice assets keyed
 * by relative path, and transcript strings keyed by a combined path-and-phrase key. The static
 * block hands one local HashMap at a time to a fixed sequence of helper methods. It then publishes
 * each map only through an unmodifiable view, so after initialization the tables are only read.
 * Every lookup that takes a path first normalizes it (trim, US-locale lower case, backslashes to
 * forward slashes), so a stored entry can be found only if its key is already in that form. Misses
 * come back as null, false, an empty string or zero rather than as an exception.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class VoiceCatalog6 {
    private static final Map<String, DrawVoiceAsset> voiceResources;
    /**
     * Keys have the form: normalized path, a newline, then the phrase with its whitespace runs
     * collapsed, as built by transcriptKey.
     */
    private static final Map<String, String> transcripts;

    static {
        // Every helper receives this same map; if any helper throws, the first use of this class
        // fails with ExceptionInInitializerError and later uses fail with NoClassDefFoundError.
        Map<String, DrawVoiceAsset> voices = new HashMap<>();
        SketchVoiceData.populateSketchVoices(voices);
        ColoringCanvas.addAudioAssets(voices);
        SketchVoiceIndex.addClipEntries(voices);
        SketchVoiceIndex2.addSketchAssets(voices);
        VoiceCatalog11.registerSketchAudio(voices);
        SketchAudioIndex.addEntries(voices);
        VoiceFileRegistry3.addSketchVoices(voices);
        VoiceCatalog15.addClips(voices);
        SketchVoiceClips2.addClips(voices);
        SketchVoiceManifest.registerClips(voices);
        VoiceChunk11.addSketchVoices(voices);
        VoiceCatalog19.addEntries(voices);
        SketchVoiceCatalog5.fillCatalog(voices);
        SketchVoices.addSketchVoices(voices);
        SketchVoiceRegistry.addSketchVoices(voices);
        SketchVoiceCatalog6.addSketchClips(voices);
        SketchVoiceTable2.loadSketchVoices(voices);
        SketchVoiceIndex4.addClips(voices);
        SketchVoiceTable3.populateSketchVoices(voices);
        SketchVoiceClips3.addSketchClips(voices);
        SketchVoiceIndex5.registerAssets(voices);
        VoiceClipRegistry2.registerClips(voices);
        VoiceResourceRegistry.populateVoices(voices);
        VoiceCatalog3.addSketchVoices(voices);
        VoiceChunk25.registerVoices(voices);
        SketchVoiceCatalog.addEntries(voices);
        VoiceClipRegistry.registerVoiceClips(voices);
        SketchVoiceCatalog2.fillSketchVoices(voices);
        VoiceManifest.registerClips(voices);
        VoiceAssetTable.putSketchAssets(voices);
        VoiceCatalog9.addAssets(voices);
        SketchVoiceClips.registerClips(voices);
        VoiceCatalog12.registerSketchVoices(voices);
        SketchVoiceTable.addSketchVoices(voices);
        SketchAudioCatalog.addSketchClips(voices);
        SketchVoiceCatalog4.putSketchVoices(voices);
        VoiceRegistry4.registerClips(voices);
        SketchVoiceIndex3.addSketchVoices(voices);
        SketchClipLoader.addSketchClips(voices);
        // The view rejects writes from callers of this class. The JVM finishes this static block
        // before any static method here runs, so readers always see the filled map.
        voiceResources = Collections.unmodifiableMap(voices);

        // This map is filled separately from the voice map, so nothing here ties a transcript key
        // to an existing voice asset.
        Map<String, String> texts = new HashMap<>();
        SketchVoiceData.populateShowcasePrompts(texts);
        ColoringCanvas.addShowcaseLabels(texts);
        SketchVoiceIndex.addShowcaseLabels(texts);
        SketchVoiceIndex2.addPhraseMappings(texts);
        VoiceCatalog11.registerShowcasePrompts(texts);
        SketchAudioIndex.initStrings(texts);
        VoiceFileRegistry3.addNone(texts);
        VoiceCatalog15.addPlaceholders(texts);
        SketchVoiceClips2.addLabels(texts);
        SketchVoiceManifest.registerTexts(texts);
        VoiceChunk11.populateStrings(texts);
        VoiceCatalog19.addPlaceholders(texts);
        SketchVoiceCatalog5.clearLabels(texts);
        SketchVoices.addLabels(texts);
        SketchVoiceRegistry.initEmptyTexts(texts);
        SketchVoiceCatalog6.fillFallback(texts);
        SketchVoiceTable2.addDefaults(texts);
        SketchVoiceIndex4.populateEmpty(texts);
        SketchVoiceTable3.populateStringMap(texts);
        SketchVoiceClips3.addLabels(texts);
        SketchVoiceIndex5.populateReserved(texts);
        VoiceClipRegistry2.fillLabels(texts);
        VoiceResourceRegistry.populateLabels(texts);
        VoiceCatalog3.addPlaceholders(texts);
        VoiceChunk25.registerExtras(texts);
        SketchVoiceCatalog.fillStrings(texts);
        VoiceClipRegistry.registerAliases(texts);
        SketchVoiceCatalog2.fillLabels(texts);
        VoiceManifest.registerPlaceholders(texts);
        VoiceAssetTable.populateStrings(texts);
        VoiceCatalog9.fillStrings(texts);
        SketchVoiceClips.populateLabels(texts);
        VoiceCatalog12.registerPathMappings(texts);
        SketchVoiceTable.populateLabels(texts);
        SketchAudioCatalog.addPlaceholders(texts);
        SketchVoiceCatalog4.placeholder(texts);
        VoiceRegistry4.emptyFill(texts);
        SketchVoiceIndex3.populateLabels(texts);
        SketchClipLoader.addDefaults(texts);
        transcripts = Collections.unmodifiableMap(texts);
    }

    private VoiceCatalog6() {
    }

    public static boolean hasVoice(String voicePath) {
        return findVoice(voicePath) != null;
    }

    public static DrawVoiceAsset findVoice(String voicePath) {
        return voiceResources.get(normalizePath(voicePath));
    }

    /**
     * A missing entry yields "", so callers cannot tell a missing transcript from one stored as
     * empty. The phrase part of the key is not lower-cased, so its letter case must match the
     * stored key exactly.
     */
    public static String getTranscript(String voicePath, String fallbackPhrase) {
        String text = transcripts.get(transcriptKey(voicePath, fallbackPhrase));
        return text == null ? "" : text;
    }

    /**
     * Each call copies and sorts every key by String.compareTo, so the cost grows with the catalog
     * size; the returned list is a snapshot.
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
        // The returned path is the asset's own value, not the normalized query string.
        DrawVoiceAsset asset = findVoice(voicePath);
        return asset == null ? "" : asset.getPath();
    }

    /**
     * Locale.US keeps lower-casing the same whatever the device locale is; under Turkish rules,
     * for example, 'I' would become a dotless i and keys would not match. A null path becomes ""
     * instead of throwing.
     */
    private static String normalizePath(String path) {
        String normalized = path == null ? "" : path.trim();
        normalized = normalized.toLowerCase(Locale.US).replace('\\', '/');
        return normalized;
    }

    /**
     * Example: path " Study\Cat.M4A " with phrase "  big   cat " gives "study/cat.m4a", a newline,
     * then "big cat".
     */
    static String transcriptKey(String voicePath, String fallbackPhrase) {
        return normalizeSearchKey(voicePath) + "\n" + collapseSpaces(fallbackPhrase);
    }

    /**
     * Runs the same steps as normalizePath, so the path part of a transcript key has the same form
     * as a voice-map key.
     */
    private static String normalizeSearchKey(String value) {
        String text = value == null ? "" : value.trim();
        text = text.toLowerCase(Locale.US);
        text = text.replace('\\', '/');
        return text;
    }

    /**
     * The regex \s+ matches runs of spaces, tabs and line breaks, so a phrase written across
     * several lines collapses to single spaces; null becomes "".
     */
    private static String collapseSpaces(String value) {
        String text = value == null ? "" : value.trim();
        return text.replaceAll("\\s+", " ");
    }

    public static int voiceCount() {
        return voiceResources.size();
    }

    /**
     * Returns 0 both for an unknown path and for an asset whose getSize is 0; use hasVoice to tell
     * the two apart.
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

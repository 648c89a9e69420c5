/*
 * Builds one read-only table of voice assets once, when the class is first initialized, by passing
 * a single HashMap to a fixed sequence of table classes that each write entries. Static queries
 * then normalize the caller's path before looking it up.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 配音资源映射：规范化路径 → 资源描述（路径、URL、MD5 等）。
 */
public final class VoiceRegistry5 {

    private static final Map<String, DrawVoiceAsset> clips;

    static {
        // Order matters where two tables put the same key: the later call's value wins. An
        // exception from any of them fails class initialization and leaves the class unusable.
        Map<String, DrawVoiceAsset> map = new HashMap<>();
        CharacterVoiceTable.addPronunciationEntries(map);
        PronunciationAudioIndex2.populate(map);
        VoiceDataTable.fillEntries(map);
        PronunciationVoiceTable.populateVoices(map);
        PronunciationCatalog3.populate(map);
        PronunciationVoiceTable3.registerEntries(map);
        PronunciationAudioIndex3.putEntries(map);
        VoiceRegistry7.registerVoices(map);
        VoiceCatalog.fillCatalog(map);
        PronunciationVoiceRegistry.registerPronunciations(map);
        VoiceResourceRegistry2.addVoiceResources(map);
        PronunciationAudioIndex.fillAudioEntries(map);
        PronunciationAudioTable.fillAudioMap(map);
        PronunciationCatalog.addEntries(map);
        PronunciationCatalog2.registerPronunciations(map);
        PronunciationIndex.register(map);
        VoiceIndex.registerVoices(map);
        PronunciationIndex2.addPronunciations(map);
        PronunciationVoiceIndex.addEntries(map);
        VoiceCatalog14.registerVoices(map);
        PronunciationAudioTable2.populatePronunciations(map);
        PronunciationVoices.registerPronunciations(map);
        PronunciationIndex3.fillIndex(map);
        PronunciationClipRegistry.putPronunciationClips(map);
        VoiceTable3.fillVoiceMap(map);
        PronunciationAudioTable3.populate(map);
        VoiceIndex4.registerVoices(map);
        PronunciationAudioRegistry.registerAudio(map);
        PronunciationIndex4.registerPronunciations(map);
        AudioAssetTable.registerAudioAssets(map);
        PronunciationVoiceTable2.registerVoices(map);
        VoiceAssetTable2.populate(map);
        PronunciationTable.fill(map);
        PronunciationAudioTable4.addVoiceEntries(map);
        VoiceAssetIndex.putAssets(map);
        VoiceFileRegistry.addEntries(map);
        VoiceRegistry.populate(map);
        ZhPronunciationVoicesD2.addEntries(map);
        // Blocks writes through clips; the wrapper is a view of map, so map must not change
        // afterwards.
        clips = Collections.unmodifiableMap(map);
    }

    private VoiceRegistry5() {
    }

    private static String normalizeKey(String path) {
        // A null path becomes the empty string, so lookups return instead of throwing.
        if (path == null) {
            return "";
        }
        // Stored keys are never normalized, so each must already be in this form to be reachable;
        // for example " Sketch\Zebra\Intro.M4A " becomes "sketch/zebra/intro.m4a". Locale.US keeps
        // lowercasing independent of the default locale.
        return path.trim().toLowerCase(Locale.US).replace('\\', '/');
    }

    public static boolean contains(String path) {
        return find(path) != null;
    }

    public static DrawVoiceAsset find(String path) {
        return clips.get(normalizeKey(path));
    }

    public static List<String> listKeys() {
        // Copies and sorts on each call, so each call costs n log n.
        List<String> keys = new ArrayList<>(clips.keySet());
        Collections.sort(keys);
        return Collections.unmodifiableList(keys);
    }

    public static int size() {
        return clips.size();
    }
}

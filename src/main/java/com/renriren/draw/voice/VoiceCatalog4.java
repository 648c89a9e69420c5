package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * Study voice chunk 4 of VoiceCatalogExtra. Its data is not in the tree, so it adds no entries;
 * paths it would have held resolve as missing and play through the offline fallback.
 */
final class VoiceCatalog4 {
    private VoiceCatalog4() {}

    static void registerVoices(Map<String, DrawVoiceAsset> voices) {
    }
}

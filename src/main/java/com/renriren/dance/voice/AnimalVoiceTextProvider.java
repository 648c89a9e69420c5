package com.renriren.dance.voice;

/**
 * Voice texts for one animal (implemented by config.AnimalVoiceConfig). DanceVoiceKeys builds step
 * keys for indexes 0..getStepCount()-1; the texts are the TTS fallback of each clip.
 */
public interface AnimalVoiceTextProvider {
    String getAnimalKey();

    String getIntroText();

    String getFinishText();

    int getStepCount();

    String getStepText(int stepIndex);
}

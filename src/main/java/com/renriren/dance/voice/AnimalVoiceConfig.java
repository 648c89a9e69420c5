package com.renriren.dance.voice;

/**
 * Voice data for one animal. DanceVoiceKeys builds step keys for indexes 0..getStepCount()-1.
 */
public interface AnimalVoiceConfig {
    String getAnimalKey();

    String getTitle();

    String getPreviewPath();

    int getStepCount();

    String getStepPath(int stepIndex);
}

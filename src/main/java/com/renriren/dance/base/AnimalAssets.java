package com.renriren.dance.base;

import com.renriren.dance.ParticleRenderer;
import com.renriren.dance.config.AnimalVoiceConfig;

/**
 * Everything the dance screens need for one animal, filled by StageLoader: names and statuses,
 * the template (built per stage size by layoutProvider), dance profile, part animator, face
 * drawer, stage drawer, voice config and particles. Fields the animal's config lacks stay null.
 */
public class AnimalAssets {
    public int animalId;
    public String animalKey = "";
    public String displayName = "";
    public String englishName = "";
    public String idleStatus = "";
    public String savedStatus = "";
    public boolean isNew;
    public float defaultFaceDirection;
    public boolean originalFaceLeft;
    public String stageKey = "";
    public String stageClassName = "";
    /** (centerX, centerY, scale) -> the template mapped around that center. */
    public FigureFactory layoutProvider;
    public DanceFlags flags = new DanceFlags();
    public DanceSpec danceSpec;
    public BodyRenderer partAnimator;
    public AnimalRenderer faceDrawer;
    public StageRenderer stageDrawer;
    public AnimalVoiceConfig voiceConfig;
    public ParticleRenderer particleRenderer;
}

/*
 * Maps a world number 0..25 to its stage renderer, building a new instance on each call; 19 and 20
 * match the numbers BalloonStage and LanternStage2 pass to their superclass.
 */
package com.renriren.story.letter.stage;

import com.renriren.story.letter.StoryLetterStore;

public final class StageFactory {
    private StageFactory() {
    }

    /**
     * Unlike StageBoard, which clamps its world, this method rejects any value outside 0..25.
     */
    public static LetterStageRenderer create(StoryLetterStore store, int world) {
        switch (world) {
            case 0:
                return new CloudStage(store);
            case 1:
                return new MoonStage(store);
            case 2:
                return new BirdStage(store);
            case 3:
                return new LanternStage(store);
            case 4:
                return new LakeStage(store);
            case 5:
                return new PondStage(store);
            case 6:
                return new ForestStage2(store);
            case 7:
                return new MeadowStage2(store);
            case 8:
                return new ReedStage(store);
            case 9:
                return new LilyStage(store);
            case 10:
                return new GrassStage(store);
            case 11:
                return new ShrubStage(store);
            case 12:
                return new PebbleStage(store);
            case 13:
                return new BlossomStage(store);
            case 14:
                return new HillStage(store);
            case 15:
                return new WillowStage(store);
            case 16:
                return new CattailStage(store);
            case 17:
                return new HillsStage(store);
            case 18:
                return new LakeStage2(store);
            case 19:
                return new BalloonStage(store);
            case 20:
                return new LanternStage2(store);
            case 21:
                return new LandscapeLayer(store);
            case 22:
                return new MeadowStage(store);
            case 23:
                return new SignStage(store);
            case 24:
                return new HouseStage(store);
            case 25:
                return new ForestStage(store);
            default:
                // Fails fast, so an unmapped world surfaces here instead of as a null renderer
                // later.
                throw new IllegalArgumentException("Unknown letter world " + world);
        }
    }
}

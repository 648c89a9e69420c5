/*
 * Holds one level's saved progress: its pack and index within it, the score, and flags for
 * unlocked, finished and whether a joker was used.
 */
package com.renriren.sports.utils.levels;

import java.io.Serializable;

public class ScoreLevel implements Serializable {
    private static final long serialVersionUID = 1L;

    public int LevelPack;
    public int LevelIdx;
    public int Score;

    public boolean JokerUsed;
    public boolean Done;
    public boolean Unlocked;

    /**
     * Flags arrive as unlocked, done, joker, an order that differs from the field order.
     */
    public ScoreLevel(int levelPackId, int levelIdx, int score, boolean unlocked, boolean done, boolean cScoreJoker) {
        LevelPack = levelPackId;
        LevelIdx = levelIdx;
        Score = score;
        Done = done;
        Unlocked = unlocked;
        JokerUsed=cScoreJoker;
    }
}

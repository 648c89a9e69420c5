/*
 * Holds a puzzle pack's id, lock and bonus flags and level count; its constructor can also ask
 * LevelDatabase to ensure that pack's levels exist.
 */
package com.renriren.sports.utils.sql;

import android.content.Context;

import app.data.RecordItem;

import java.util.ArrayList;

public final class PuzzlePack
{
    public ArrayList<RecordItem> items = new ArrayList<>();
    public int levelCount;
    public int packId;
    public boolean unlocked;
    public boolean bonus;
    
    public PuzzlePack(Context context, int packId, boolean unlocked, boolean bonus, int levelcount, boolean reverseOrder, boolean loadLevels)
    {
        // Store data.
        this.packId = packId;
        this.unlocked = unlocked;
        this.bonus = bonus;
        this.levelCount = levelcount;

        // Ensure the levels for this pack are loaded when requested.
        if (packId > 0)
        {
            // Reached only for a positive packId, so ids of zero or below never load levels.
            if (loadLevels)
                LevelDatabase.ensureLevels(context, packId, reverseOrder);
        }
    }

}

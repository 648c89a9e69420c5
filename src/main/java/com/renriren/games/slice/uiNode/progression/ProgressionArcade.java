/*
 * Holds the highest arcade level reached, read from default shared preferences at construction (0
 * if never saved) and written back by save under the same key.
 */
package com.renriren.games.slice.uiNode.progression;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cysano.GameEngine;

public class ProgressionArcade {
    public int maxLvl;

    public ProgressionArcade(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GameEngine.getContext());
        maxLvl = prefs.getInt("ArcadeMaxLvl", 0);
    }

    public void save(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GameEngine.getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("ArcadeMaxLvl", maxLvl);
        editor.commit();
    }
}

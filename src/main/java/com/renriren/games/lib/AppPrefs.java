/*
 * Keeps app-wide settings and rating-prompt counters in static fields, mirrored to the default
 * SharedPreferences under fixed keys. load copies the stored values into the fields, callers then
 * read or change the fields directly, and save writes all six back in one commit.
 */
package com.renriren.games.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class AppPrefs {
	public static String lastVersion = "";
	public static boolean aboutAtStart;
	//rating prompt
	public static int startCount = 0;
	public static int gameCount = 0;
	public static int askedMarketCount = 0;
	public static boolean neverAskRateAgain = false;
	
	/**
	 * Set while save is writing, so a nested call to save during that time returns without
	 * writing.
	 */
	private static boolean saving = false;
	
	public static void load(Context ctx){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		
		// Missing keys fall back to defaults: version "0", the about screen shown at start, all
		// counters zero and the rating prompt still allowed.
		lastVersion = prefs.getString("LastVersion", "0");
		aboutAtStart = prefs.getBoolean("AboutAtStart", true);
		startCount = prefs.getInt("prefStartCount", 0);
		gameCount = prefs.getInt("prefGameCount", 0);
		askedMarketCount = prefs.getInt("prefAskedMarketCount", 0);
		neverAskRateAgain = prefs.getBoolean("prefAsk4RateNeverAskAgain", false);
	}
	
	public static void save(Context ctx){
		if (!saving){
			saving = true;
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
			
			editor.putString("LastVersion", lastVersion);
			editor.putBoolean("AboutAtStart", aboutAtStart);
			editor.putInt("prefStartCount", startCount);
			editor.putInt("prefGameCount", gameCount);
			editor.putInt("prefAskedMarketCount", askedMarketCount);
			editor.putBoolean("prefAsk4RateNeverAskAgain", neverAskRateAgain);
			
			// commit writes the values synchronously on the calling thread before the flag is
			// cleared.
			editor.commit();
			
			saving = false;
		}
	}
}

/*
 * Keeps two kinds of progress. The last stage picked per Level and the last world index go to the
 * default SharedPreferences; a missing key reads as 0. Per-level bonus, locked, score,
 * completedCells and totalCells go to a binary file named after levelId. load must read these five
 * fields in exactly the order save writes them.
 */
package com.jalreto.game.mousetrap;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalreto.game.engine.BinaryReader;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.StringDataOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saved & loaded {@link Level} in disk storage.
 */
public final class LevelPrefStore {
	
	public static int loadLastLevel(Level level) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GameEngine.getAppContext());
		// Example: Level index 3 gives key "lastLevelz3". saveLastLevel builds the same key from
		// the StageEntry's owning level and stores the StageEntry's own index under it.
		String key = "lastLevelz" + level.index;
		return prefs.getInt(key, 0);
	}
	
	public static void saveLastLevel(StageEntry level) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GameEngine.getAppContext());
		String key = "lastLevelz" + level.level.index;
		SharedPreferences.Editor ed = prefs.edit();
		ed.putInt(key, level.index);
		// commit writes synchronously and returns a success flag, which this code ignores.
		ed.commit();
	}
	
	public static int loadLastWorld() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GameEngine.getAppContext());
		return prefs.getInt("lastWorldz", 0);
	}
	
	public static void saveLastWorld(Level world) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GameEngine.getAppContext());
		SharedPreferences.Editor ed = prefs.edit();
		ed.putInt("lastWorldz", world.index);
		ed.commit();	
	}
	
	
	private static String fileName(Level level) {
		// Files are keyed by levelId, whereas the preference keys use index.
		return "rcx.wrx." + level.levelId;
	}
	
	public static boolean load(Level level) {
		try {
			File file = GameEngine.getFile(fileName(level));
			if (file.exists()) {
	 			InputStream in = new FileInputStream(file);
	 			BinaryReader reader = new BinaryReader(in);
	 			level.bonus = reader.readBoolean();
	 			level.locked = reader.readBoolean();
	 			level.score = reader.readInt();
	 			level.completedCells = reader.readInt();
	 			level.totalCells = reader.readInt();
	 			reader.close();
	 			in.close();
	 			return true;
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		// False when the file is missing or on an IOException; on a truncated file, the fields
		// read before the failure stay overwritten.
		return false;
	}
	
	public static void save(Level level) {
		try {
 			// Overwrites the whole file, always writing all five fields.
 			OutputStream out = new FileOutputStream(GameEngine.getFile(fileName(level)));
 			StringDataOutputStream writer = new StringDataOutputStream(out);
 			writer.writeBoolean(level.bonus);
 			writer.writeBoolean(level.locked);
 			writer.writeInt(level.score);
 			writer.writeInt(level.completedCells);
 			writer.writeInt(level.totalCells);
 			writer.close();
 			out.close();
	    } catch (IOException e) {
	    	e.printStackTrace();
	    }
	}
}

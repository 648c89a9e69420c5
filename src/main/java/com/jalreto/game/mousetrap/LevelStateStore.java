/*
 * Persists twelve StageEntry fields to a file named after its levelId. load either reads every
 * field in the same order save writes them, or resets them to defaults. It resets when the file is
 * missing or reading throws an IOException. load returns nothing, so callers cannot tell a loaded
 * entry from a reset one.
 */
package com.jalreto.game.mousetrap;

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
 * Saved & loaded {@link StageEntry} in disk storage.
 */
public final class LevelStateStore {
	
	private static String fileName(StageEntry level) {
		return "rc.lvx." + level.levelId;
	}
	
	public static void load(StageEntry level) {
		try {
			File file = GameEngine.getFile(fileName(level));
			if (file.exists()) {
	 			InputStream in = new FileInputStream(file);
	 			BinaryReader reader = new BinaryReader(in);
	 			level.registered = reader.readBoolean();	    		
	 			level.unlocked = reader.readBoolean();	    		
	 			level.prioritized = reader.readBoolean();	    		
	 			// deadline is the only long and sits between the first three booleans and the two
	 			// ints; moving a write in save means moving the matching read here.
	 			level.deadline = reader.readLong();	    		
	 			level.levelCap = reader.readInt();
	 			level.floorLevel = reader.readInt();
	 			level.solved = reader.readBoolean();
	 			level.failed = reader.readBoolean();
	 			level.locked = reader.readBoolean();
	 			level.seenBefore = reader.readBoolean();
	 			level.active = reader.readBoolean();
	 			level.completed = reader.readBoolean();
	 			reader.close();
	 			in.close();
	 			// Returning here skips the reset block, but only after every field has been read.
	 			return;
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		// Reached on a missing file or an IOException, including a truncated file. registered and
		// unlocked keep their prior values; the other ten fields become false or 0, replacing
		// anything read before the failure.
		level.prioritized = false;
		level.solved = false;
		level.locked = false;
		level.failed = false;
		level.seenBefore = false;
		level.completed = false;
		level.active = false;
		level.deadline = 0;
		level.levelCap = 0;
		level.floorLevel = 0;
	}
	
	public static void save(StageEntry level) {
		try {
 			// Overwrites the whole file with all twelve fields in load's order.
 			OutputStream out = new FileOutputStream(GameEngine.getFile(fileName(level)));
 			StringDataOutputStream writer = new StringDataOutputStream(out);
 			writer.writeBoolean(level.registered);
 			writer.writeBoolean(level.unlocked);
 			writer.writeBoolean(level.prioritized);
 			writer.writeLong(level.deadline);
 			writer.writeInt(level.levelCap);
 			writer.writeInt(level.floorLevel);
 			writer.writeBoolean(level.solved);
 			writer.writeBoolean(level.failed);
 			writer.writeBoolean(level.locked);
 			writer.writeBoolean(level.seenBefore);
 			writer.writeBoolean(level.active);
 			writer.writeBoolean(level.completed);
 			writer.close();
 			out.close();
	    } catch (IOException e) {
	    	e.printStackTrace();
	    }
	}
}

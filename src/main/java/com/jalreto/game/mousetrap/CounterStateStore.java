/*
 * Persists a World's offset, totalScore and scale to a file named after its id. save writes all
 * three values. load reads scale only when GameEngine.getSaveVersion() exceeds 1 and otherwise
 * sets it to 1. The reads must stay in the same order as the writes.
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
 * Saved & loaded {@link World} in disk storage.
 */
public final class CounterStateStore {

	private static String fileName(World level) {
		return "rc.pky." + level.id;
	}

	public static boolean load(World level) {
		try {
			File file = GameEngine.getFile(fileName(level));
			if (file.exists()) {
	 			InputStream in = new FileInputStream(file);
	 			BinaryReader reader = new BinaryReader(in);
	 			level.offset = reader.readInt();
	 			level.totalScore = reader.readLong();
	 			// The save version decides whether a float follows the long; when it is 1 or
	 			// lower, scale falls back to 1.
	 			if(GameEngine.getSaveVersion() > 1)	{
	 				level.scale = reader.readFloat();
	 			}	else	{
	 				level.scale = 1;
	 			}
	 			reader.close();
	 			in.close();
	 			return true;
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		// False means the file was missing or an IOException occurred; fields read before that
		// point keep their new values.
		return false;
	}

	public static void save(World level) {
		try {
 			OutputStream out = new FileOutputStream(GameEngine.getFile(fileName(level)));
 			StringDataOutputStream writer = new StringDataOutputStream(out);
 			writer.writeInt(level.offset);
 			writer.writeLong(level.totalScore);
 			writer.writeFloat(level.scale);
 			writer.close();
 			out.close();
	    } catch (IOException e) {
	    	e.printStackTrace();
	    }
	}
}

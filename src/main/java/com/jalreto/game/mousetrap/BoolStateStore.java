/*
 * Stores each ShopItem's unlocked flag as a single boolean, in its own file named after the item
 * id. load returns true only when the file existed and was read. Any exception, including a read
 * past the end of an empty file, is swallowed: load then returns false and unlocked stays
 * unchanged.
 */
package com.jalreto.game.mousetrap;

import com.jalreto.game.engine.BinaryReader;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.StringDataOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saved binaries {@link ShopItem} on the disk storage.
 *
 */
public final class BoolStateStore {
	
	private static String fileName(ShopItem item) {
		return "rc.bn." + item.id;
	}
	
	public static boolean load(ShopItem item) {
		try {
			File file = GameEngine.getFile(fileName(item));
			if (file.exists()) {
	 			InputStream in = new FileInputStream(file);
	 			BinaryReader reader = new BinaryReader(in);
	 			item.unlocked = reader.readBoolean();	    		
	 			reader.close();
	 			in.close();
	 			return true;
			}
		} catch (Exception e) {}
		return false;
	}
	
	/**
	 * Replaces the whole file with the current flag; any failure is swallowed, so the caller never
	 * learns that the save failed.
	 */
	public static void save(ShopItem item) {
		try {
 			OutputStream out = new FileOutputStream(GameEngine.getFile(fileName(item)));
 			StringDataOutputStream writer = new StringDataOutputStream(out);
 			writer.writeBoolean(item.unlocked);
 			writer.close();
 			out.close();
	    } catch (Exception e) {}
	}
}

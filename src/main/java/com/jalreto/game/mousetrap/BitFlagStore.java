/*
 * Keeps 4096 flags in a static 512-byte array that mirrors one file. The first read or write loads
 * the array. Each setBit changes the byte in memory and then overwrites only that byte in the
 * file. A missing file is created from the current array. IO errors are printed and then ignored,
 * so the in-memory flags stay in effect.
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
import java.io.RandomAccessFile;

/**
 * Stores boolean flags as single bits in a 512-byte file,
 * eight flags per byte.
 */
public final class BitFlagStore {

	/**
	 * Stays null until loadBits runs, so every public method calls loadBits first.
	 */
	private static byte[] bits;

	private static String fileName() {
		return "rc.sc."+ 0;
	}	

	private static void loadBits() {
		if (bits==null) {
			bits = new byte[512];
			try {
				File file = GameEngine.getFile(fileName());
				if (file.exists()) {
		 			InputStream in = new FileInputStream(file);
		 			BinaryReader reader = new BinaryReader(in);
		 			// A file of 256 bytes or fewer fills only the first half; the rest of the
		 			// array keeps its default zeros.
		 			if(file.length()<=256)	{
		 				reader.read(bits, 0, 256);
		 			}	else	{
		 				reader.read(bits, 0, 512);
		 			}
		 			reader.close();
		 			in.close();
				} else {
					writeFile(file);
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}
	
	private static void writeByte(int n, int value) {
		try {
			File file = GameEngine.getFile(fileName());
			if (file.exists()) {				
		        RandomAccessFile f = new RandomAccessFile(file, "rw");
		        // The file offset equals the array index, so the file layout matches bits byte for
		        // byte.
		        f.seek(n); 
		        f.write(value);
		        f.close();
			} else {
				// If the file has vanished, the whole array is written out, and it already holds
				// the byte setBit just changed.
				writeFile(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void writeFile(File file) {
		try {
 			OutputStream out = new FileOutputStream(file);
 			StringDataOutputStream writer = new StringDataOutputStream(out);
 			writer.write(bits);
 			writer.close();
 			out.close();
	    } catch (IOException e) {
	    	e.printStackTrace();
	    }
	}
	
	public static boolean isBitSet(int n) {
		loadBits();
		// Example: n = 13 gives index 1, pos 5, mask 0x20. Valid n runs from 0 to 4095; a larger n
		// throws ArrayIndexOutOfBoundsException.
		int index = n/8;					
	    int pos  = n%8;
	    int mask = 1<<pos;
	    return (bits[index] & mask) != 0; 		 
	}
	
	public static void setBit(int n, boolean on) {
		loadBits();
		int index = n/8;					
	    int pos  = n%8;
	    int mask = 1<<pos;			
	    bits[index] = on ? (byte)(bits[index]|mask) : (byte)(bits[index]& ~mask); 	
	    // Runs after the in-memory update, so the byte written is the new value;
	    // RandomAccessFile.write stores only its low 8 bits.
	    writeByte(index, bits[index]);									    		 
	}
}

/*
 * Reads a raw resource as text, line by line, and appends '\n' after each line, so the result ends
 * with a newline even if the file does not.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RawResourceReader {

	public static String readRawResource(Context context, int resId) throws IOException{
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(context.getResources().openRawResource(resId)));
		StringBuilder builder = new StringBuilder();
		while(true)
		{
			String line;
			// A read error is printed and treated as end of input, so the method returns whatever
			// text it has read so far and does not throw for that error.
			try{ line = reader.readLine();}catch(IOException e){ e.printStackTrace(); line = null;}
			if(line == null)
				break;
			builder.append(line);
			builder.append('\n');
		}
		return builder.toString();
	}

}

/*
 * Reads every animation clip from one resource stream and finds clips by name. The stream holds a
 * clip count, then for each clip its name and frame count, and for each frame a duration and a
 * length-prefixed encoded image that Graphics.decodeBitmap turns into a bitmap. If an IOException
 * occurs, its stack trace is printed and load returns null.
 */
package com.renriren.engine.tmp;

import com.renriren.engine.AssetStreams;
import com.renriren.engine.DataReader;
import com.renriren.engine.Graphics;

import java.io.IOException;

public final class AnimTable { 
	public AnimClip[] clips;

	public static AnimTable load(int aRID)
	{
		AnimTable table;
		DataReader reader;
		AnimClip clip;
		AnimFrame frame;
		int clipCount;
		int frameCount;
		
		try
		{
			table = new AnimTable();
			reader = AssetStreams.openResource(aRID);
			
			clipCount = reader.readInt();
			table.clips = new AnimClip[clipCount];
			
			for (int i = 0; i < clipCount; i++)
			{
				clip = new AnimClip();
				table.clips[i] = clip;
				clip.name = reader.readString();
				
				frameCount = reader.readInt();
				clip.frames = new AnimFrame[frameCount];
				
				for (int j = 0; j < frameCount; j++)
				{
					frame = new AnimFrame();
					clip.frames[j] = frame;
					
					frame.duration = reader.readInt();
					// The int read first is the byte count of the encoded image that follows.
					frame.bitmap = Graphics.decodeBitmap(reader.readBytes(reader.readInt()));
				}
			}
			
			reader.close();
			
			return table;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		return null;
	}
	
	public AnimClip getClip(int aIndex)
	{
		return clips[aIndex];
	}
	
	/**
	 * Returns the first matching clip; an unknown name throws with that name as the message.
	 */
	public int indexOfClip(String aName)
	{
		for (int i = 0; i < clips.length; i++)
		{
			if (aName.equals(clips[i].name))
				return i;
		}
		
		throw new RuntimeException(aName);
	}
}

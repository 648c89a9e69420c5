/*
 * Steps through the frames of a clip looked up by name in an AnimTable, keeping the current
 * bitmap, its index and the time the next frame is due. Call playLooping, playOnce or switchClip
 * before advance, getFrameCount, randomizeFrame or reset, because those read clip. Each advance
 * call compares Graphics.currentTime with nextFrameTime and moves at most one frame, so the caller
 * drives it once per tick. A one-shot clip stops on its last frame, and each frame change stores
 * that frame's bitmap for getFrame.
 */
package com.renriren.engine.tmp;

import android.graphics.Bitmap;

import com.renriren.engine.Graphics;
import com.renriren.engine.MathUtils;

public class AnimPlayer { 
	private Bitmap frame;
	private int index;
	private boolean loop;
	private boolean playing;

	private long nextFrameTime;

	private int clipIndex;
	private AnimClip clip;
	private AnimTable table;

	public AnimPlayer(AnimTable aTable)
	{
		table = aTable;
	}
	
	public void randomizeFrame()
	{
		index = MathUtils.randomIntUpTo(clip.frames.length);
		
		AnimFrame animFrame = clip.frames[index];
		
		// Timing restarts from now, so the chosen frame shows for its full duration.
		nextFrameTime = animFrame.duration + Graphics.currentTime;
		
		frame = animFrame.bitmap;
	}
	
	public Bitmap getFrame()
	{
		return frame;
	}

	public int getIndex()
	{
		return index;
	}

	public int getFrameCount()
	{
		return clip.frames.length;
	}

	public boolean isLoop()
	{
		return loop;
	}

	public boolean isPlaying()
	{
		return playing;
	}
	
	public void advance()
	{
		// Only one frame moves per call even if several durations have passed, so a late tick
		// delays the animation rather than skipping frames.
		if (playing && nextFrameTime <= Graphics.currentTime)
		{
			index++;
			
			if (index >= clip.frames.length)
			{
				if (loop)
				{
					index = 0;
				}
				else
				{
					// A one-shot clip holds its last frame: with 4 frames, index goes from 3 to 4,
					// is set back to 3, and playing turns false.
					index = clip.frames.length - 1;
					playing = false;
				}
			}
			
			AnimFrame animFrame = clip.frames[index];
			
			nextFrameTime = animFrame.duration + Graphics.currentTime;
			
			frame = animFrame.bitmap;
		}
	}
	
	public void playLooping(String aClipName)
	{
		index = 0;
		loop = true;
		playing = true;
		
		clipIndex = table.indexOfClip(aClipName);
		
		clip = table.getClip(clipIndex);
		
		AnimFrame animFrame = clip.frames[index];
		
		nextFrameTime = animFrame.duration + Graphics.currentTime; // reset time
		
		frame = animFrame.bitmap;
	}

	public void switchClip(String aClipName)
	{
		// Only a stopped player is restarted as a loop; a running one keeps its loop flag and
		// index.
		if (!playing)
		{
			index = 0;
			loop = true;
			playing = true;
		}
		
		int clipIndex = table.indexOfClip(aClipName);
		
		// The clip == null check catches the first call, when the default clipIndex 0 could match
		// the requested clip before any clip is loaded. Repeating the same name changes nothing,
		// so calling this every tick does not restart the animation.
		if (this.clipIndex != clipIndex || clip == null)
		{
			this.clipIndex = clipIndex;
			
			clip = table.getClip(clipIndex);
			
			// The frame index carries over to the new clip when it has that many frames; otherwise
			// it starts at 0.
			if (index >= clip.frames.length)
				index = 0;
			
			AnimFrame animFrame = clip.frames[index];
			
			nextFrameTime = animFrame.duration + Graphics.currentTime; // reset time
			
			frame = animFrame.bitmap;
		}
	}
	
	public void playOnce(String aClipName)
	{
		index = 0;
		loop = false;
		playing = true;
		
		clipIndex = table.indexOfClip(aClipName);
		
		clip = table.getClip(clipIndex);
		
		AnimFrame frame = clip.frames[index];
		
		nextFrameTime = frame.duration + Graphics.currentTime; // reset time
		
		this.frame = frame.bitmap;
	}
	
	public void setLoop(boolean aLoop)
	{
		loop = aLoop;
	}
	
	/**
	 * Stops on the first frame; advance then does nothing until a play or switch call sets playing
	 * again.
	 */
	public void reset()
	{
		index = 0;
		playing = false;
		frame = clip.frames[0].bitmap;
	}
}

/*
 * Measures wall time since start() and renders it as minutes and seconds text, optionally wrapped
 * in a prefix and suffix and measured with a Paint. refresh() must be called each frame to update
 * the values. It rebuilds the text in a fixed char buffer only when the whole-second count changes
 * or the prefix or suffix was reset, and toString() returns that cached text.
 */
package com.renriren.engine;

import android.graphics.Paint;
import android.os.SystemClock;

public class ElapsedTimer {
	private long startMillis;
	private long elapsedMillis;
	private int lastSeconds;
	private int elapsedSeconds;
	private int seconds;
	private int minutes;	
	/**
	 * Scratch buffer. Digits are written from its end backwards, so the finished text is a tail
	 * slice of it.
	 */
	private char[] buffer;
	private static int BUFFER_SIZE = 16;
	private String cachedText;
	private float textWidth;
	
	private String prefix;
	private String suffix;
	private Paint paint;

	public ElapsedTimer() {
		buffer  = new char[BUFFER_SIZE];
	}
	
	public void refresh() {
		// startMillis stays 0 until start() runs, so earlier calls measure from device boot.
		elapsedMillis = SystemClock.elapsedRealtime() - startMillis;
		elapsedSeconds = (int) (elapsedMillis / 1000);
		if(lastSeconds != elapsedSeconds || cachedText == null) {
			seconds = elapsedSeconds % 60;
			// Hours are dropped: 3725 s gives minutes 2 and seconds 5.
			minutes = (elapsedSeconds / 60) % 60;
			lastSeconds = elapsedSeconds;
			// digits are written right-aligned at the end of the buffer
			if(seconds > 9) {				
				buffer[BUFFER_SIZE - 1] = (char)((seconds % 10) + 48);					
				buffer[BUFFER_SIZE - 2] = (char)(((seconds / 10) % 10) + 48);					
			} else {				
				buffer[BUFFER_SIZE - 1] = (char)(seconds + 48);				
				buffer[BUFFER_SIZE - 2] = (char)48;
			}
			
			buffer[BUFFER_SIZE - 3] = (char)58;			
			
			// Counts minute digits. It ends as 2 in every branch, since minutes stay below 60.
			int offset = 0;
			if(minutes == 0) {
				offset = 2;
				buffer[BUFFER_SIZE - 4] = (char)48;
				buffer[BUFFER_SIZE - 5] = (char)48;
			} else if(minutes < 10) {
				offset = 2;
				buffer[BUFFER_SIZE - 4] = (char)(minutes + 48);
				buffer[BUFFER_SIZE - 5] = (char)48;				
			} else {
				int remaining = minutes;
				while(remaining > 0) {
					buffer[BUFFER_SIZE - (offset + 4)] = (char)((remaining % 10) + 48);
					offset++;
					remaining /= 10;
				}
			}
		
			// Slices seconds, separator and minutes from the buffer end. For 125 s that is minutes
			// 02 and seconds 05, five characters.
			cachedText = String.copyValueOf(buffer, BUFFER_SIZE - (offset + 3), 3 + offset);
			
			if(prefix != null) {
				cachedText = prefix + cachedText;
			}
			if(suffix != null) {
				cachedText = cachedText + suffix;
			}
			
			textWidth = (paint != null) ? paint.measureText(cachedText) : 0;
		}		
	}
	
	public void start() {
		startMillis = SystemClock.elapsedRealtime();
		refresh();
	}
	
	public long getMinutes() {
		return minutes;
	}
	
	public Paint getPaint() {
		return paint;
	}
	
	public String getPrefix() {
		return prefix;
	}
	
	public long getSeconds() {
		return seconds;
	}
	
	public String getSuffix() {
		return suffix;
	}
	
	public long getElapsedMillis() {
		return elapsedMillis;
	}
	
	public float getTextWidth() {
		return textWidth;
	}
	
	public void setPaint(Paint paint) {
		this.paint = paint;
	}
	
	public void setPrefix(String prefix) {
		this.prefix = prefix;
		cachedText = null;
	}
	
	public void setSuffix(String suffix) {
		this.suffix = suffix;
		cachedText = null;
	}
	
	@Override
	public String toString() {
		return cachedText;
	}
	
}

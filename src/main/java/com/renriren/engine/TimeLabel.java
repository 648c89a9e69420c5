/*
 * Holds an integer counter and formats it lazily for display, choosing by mode: the plain number,
 * padded minutes and seconds, or unpadded minutes with padded seconds, each with an optional
 * prefix and suffix. toString() rebuilds and measures the text only when the value differs from
 * the last formatted one or nothing is cached, so repeated calls in a frame reuse the same string.
 */
package com.renriren.engine;

import android.graphics.Paint;

/**
 * Container for caching ASCII time data, such as Clocks and Timers.
 * 
 */
public class TimeLabel {
	/**
	 * Left at 0, which matches the default mode.
	 */
	public static int MODE_PLAIN;
	public static int MODE_CLOCK_PADDED = 1;
	public static int MODE_CLOCK = 2;
	
	private String cachedText;
	private int value;
	private int lastValue;
	private int mode = 0;
	private Paint paint;
	private float textWidth;
		
	private String prefix;
	private String suffix;
	
	public TimeLabel() {
		mode = 0;
	}
	public TimeLabel(String prefix) {
		this(prefix, 0);
	}
	public TimeLabel(String prefix, int mode) {
		this(prefix, null, mode);
	}
	public TimeLabel(String prefix, String suffix, int mode) {
		this.prefix = prefix;
		this.suffix = suffix;
		this.mode = mode;
	}
	public void add(int value) {
		this.value += value;
	}
	
	public void decrement() {
		value--;
	}
		
	public int getMode() {
		return mode;
	}
	
	public Paint getPaint() {
		return paint;
	}
	
	public String getPrefix() {
		return prefix;
	}
	
	public String getSuffix() {
		return suffix;
	}
	
	public int getValue() {
		return value;
	}
	
	public float getTextWidth() {
		return textWidth;
	}
	
	public void increment() {
		value++;
	}
	
	public void setMode(int mode) {
		this.mode = mode;
	}
	
	public void setPaint(Paint paint) {
		this.paint = paint;
	}
	
	public void setPrefix(String prefix) {
		this.prefix = prefix;		
	}
	
	public void setSuffix(String suffix) {
		this.suffix = suffix;		
	}
	
	public void setValue(int value) {
		this.value = value;
	}
	
	public String toString() {
		// cachedText starts null, so the first call formats even while value is still 0.
		if(value != lastValue || cachedText == null) {
			lastValue = value;
			int seconds;
			int minutes;
			// 0 = plain value, 1 = padded mm:ss, 2 = m:ss
			if(mode == 0) {
				// In plain mode a missing prefix or suffix is left out. For example, prefix "x"
				// and value 7 give "x7".
				if(prefix == null || suffix == null) {
					if(prefix != null) {
						cachedText = prefix + String.valueOf(value);
					} else if(suffix != null) {
						cachedText = String.valueOf(value) + suffix;
					} else {
						cachedText = String.valueOf(value);
					}
				} else {
					cachedText = prefix + String.valueOf(value) + suffix;
				}
			} else if(mode == 1) {
				seconds = value % 60;
				// Minutes wrap at 60 and hours are dropped: 125 gives "02:05".
				minutes = (value / 60) % 60;				
				cachedText = ((minutes > 9) ? minutes : "0" + minutes) + ":" + ((seconds > 9) ? seconds : "0" + seconds);
				if(prefix != null) {
					cachedText = prefix + cachedText;
				}
				if(suffix != null) {
					cachedText += suffix;
				}				
			} else if(mode == 2) {
				seconds = value % 60;
				minutes = (value / 60) % 60;				
				// Only seconds are padded here: 125 gives "2:05".
				cachedText = minutes + ":" + ((seconds > 9) ? seconds : "0" + seconds);
				if(prefix != null) {
					cachedText = prefix + cachedText;
				}
				if(suffix != null) {
					cachedText += suffix;
				}			
			}
			
			// Width is measured only when a paint is set; otherwise it is 0.
			textWidth = (paint != null) ? paint.measureText(cachedText) : 0;
		}
		return cachedText;
	}
}

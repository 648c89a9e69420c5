/*
 * Hands out colors from a 30-entry palette of fully saturated hues. nextColor walks the palette in
 * order, and nextBandColor picks a random entry from each block of bandCount entries in turn. The
 * index is shared between both methods.
 */
package com.galnovex.graphics;

import android.graphics.Color;

import java.util.Random;

public class RandomColorPicker {

	int index;
	private int counter;
	int paletteSize = 30;
	private ColorMode mode;
	int cycleLength = 6;


	private HsvColor[] palette;


	Random random;
	float hsvBuffer[] = new float[3];
	private String logTag = "RandomColorPicker";
	private int bandCount = 5;
	
	
	

	// Logging is disabled
	private void log(String logTag, String msg2) {
	}

	public int toColor(HsvColor hsvColor) {
		hsvBuffer[0] = hsvColor.hue;
		hsvBuffer[1] = hsvColor.saturation;
		hsvBuffer[2] = hsvColor.value;
		return Color.HSVToColor(hsvBuffer);
	}
	
	
	/**
	 * Fills 30 entries with hues 12 degrees apart, from 0 to 348, in three runs: 0-48, 60-288 and
	 * 300-348. The runs stop at 6*bandCount, which matches paletteSize only for the current values
	 * 5 and 30.
	 */
	public void buildPalette() {
		HsvColor[] palette = new HsvColor[paletteSize];

		int paletteIndex = 0;
		for( int x = 0; x < bandCount; x++, paletteIndex++) {
			final HsvColor color = new HsvColor(this);
			color.saturation = 1.0f;
			color.value = mode==ColorMode.BRIGHT_COLOR? 1.0f:0.92f;
			color.hue = x*60.0f/bandCount;
			palette[paletteIndex] = color;
		}
		
		int count = 0;
		for( ; paletteIndex < 5*bandCount; paletteIndex++, count++) {
			final HsvColor color = new HsvColor(this);
			color.saturation = 1.0f;
			color.value = mode==ColorMode.BRIGHT_COLOR? 1.0f:0.92f;;
			color.hue = 60.0f+240.0f*count/(bandCount*4);
			palette[paletteIndex] = color;
		}

		for( count = 0; paletteIndex < 6*bandCount; paletteIndex++, count++) {
			final HsvColor color = new HsvColor(this);
			color.saturation = 1.0f;
			color.value = mode==ColorMode.BRIGHT_COLOR? 1.0f:0.92f;;
			color.hue = 300.0f*1+60.0f*count/(bandCount);
			palette[paletteIndex] = color;
		}

		
		this.palette = palette;
	}

	/**
	 * The palette is built last because buildPalette reads mode.
	 */
	public RandomColorPicker(int size, ColorMode mode) {
		this.mode = mode;
		random = new Random();
		random.setSeed(System.currentTimeMillis());
		index = 0;
		counter = 0;
		buildPalette();
	}

	/**
	 * Advances before reading, so the first call returns palette[1] and palette[0] comes only
	 * after wrapping past 29; reset likewise makes the next call return palette[1].
	 */
	public int nextColor() {
		index++;
		if( index >= paletteSize )
			index = 0;
		int color = toColor(palette[index]);
		return color;

	}

	/**
	 * Takes a random entry of block counter, then moves to the next block; counter runs 0 to 6 and
	 * wraps. Block 6 would start at 30, so min clamps it to 29. Example: counter 2 and random 3
	 * give index 13, hue 156.
	 */
	public int nextBandColor() {
		index = counter*bandCount + random.nextInt(bandCount);
		index = Math.min(paletteSize-1, index);
		log(logTag, "index "+index);
		counter++;
		if( counter > cycleLength)
			counter = 0;
		int color = toColor(palette[index]);
		return color;

	}

	public ColorMode getMode() {
		return mode;
	}

	public void reset() {
		index = 0;
		
	}

}

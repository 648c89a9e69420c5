package com.jallalin.imaging;

import android.graphics.Color;

import java.util.Random;

/**
 * Holds 30 full-saturation HSV swatches. The three loops in buildPalette must fill exactly
 * swatchCount entries, or the array index overruns.
 */
public class RandomColorPicker {

	// the palette is built from rings of ringSize hues each

	Random random;
	int swatchCount = 30; // total number of palette entries

	int cycleLength = 6; // number of steps before randomColor starts over at the first ring

	int index;
	int step;

	private HsvColor[] colors;
	private String logTag = "RandomColorPicker";
    private int ringSize = 5;
    private ColorBrightness brightness;

	/**
	 * Shared by every toColor call, so one instance must not be used from several threads at once.
	 */
	float[] hsvBuffer = new float[3];

	public RandomColorPicker(int p_swatchCount, ColorBrightness bright) {

        brightness = bright;

        random = new Random();
        random.setSeed(System.currentTimeMillis());

        index = 0;
        step = 0;

        buildPalette();
	}

    private void log(String tag, String msg) {
	}

	public int nextColor() {
		// Pre-increments, so after reset the first colour returned is entry 1. Entry 0 comes back
		// only after wrapping.
		if (++index >= swatchCount)
			index = 0;
		return toColor(colors[index]);
	}

	public int randomColor() {
		// step runs from 0 to cycleLength inclusive, which is 7 steps. At step 6 the index would
		// be 30 to 34, so it is clamped to 29, making that call always return the last swatch.
		index = step * ringSize + random.nextInt(ringSize);

		index = Math.min(swatchCount - 1, index);

		log(logTag, "index " + index);

		step++;
		if (step > cycleLength)
			step = 0;

		return toColor(colors[index]);
	}

    public ColorBrightness getBrightness() {
        return brightness;
    }

    public void reset() {
		index = 0;
	}

	public int toColor(HsvColor hsv) {
		hsvBuffer[0] = hsv.hue;
		hsvBuffer[1] = hsv.saturation;
		hsvBuffer[2] = hsv.value;
		return Color.HSVToColor(hsvBuffer);
	}

	/**
	 * All three loops step the hue by 12 degrees: 0 to 48, then 60 to 288, then 300 to 348. The
	 * palette is one even 30-step wheel.
	 */
	public void buildPalette() {
		HsvColor[] rgb = new HsvColor[swatchCount];
		int i = 0;
		int k;

        for (k = 0; k < ringSize; k++) {
            HsvColor color = new HsvColor(this);

            color.saturation = 1.0f;
            color.value = (brightness == ColorBrightness.BRIGHT_COLOR)? 1 : 0.92f; // tone down slightly for dark colors

            float color_run_ratio = (k * 60.0f / ringSize); //in 1st combo

            color.hue = color_run_ratio;
            rgb[i++] = color;
        }

        for (k = 0; k < ringSize * 4; k++) {
            HsvColor color = new HsvColor(this);

            color.saturation = 1.0f;
            color.value = (brightness == ColorBrightness.BRIGHT_COLOR)? 1 : 0.92f;

            float color_run_ratio = (k * 240.0f) / (4.0f * ringSize);

            color_run_ratio += 60.0f; //pick up from last value

            color.hue = color_run_ratio;
            rgb[i++] = color;
        }

        for (k = 0; k < ringSize; k++) {
            HsvColor color = new HsvColor(this);

            color.saturation = 1.0f;
            color.value = (brightness == ColorBrightness.BRIGHT_COLOR) ? 1 : 0.92f;

            float color_run_ratio = (k * 60.0f) / ringSize;

            color_run_ratio += 300.0f; //pick up from last value

            color.hue = color_run_ratio;
            rgb[i++] = color;
        }

		//color.hue;	Angle, 0 to 360
		//color.saturation;	Percent, 0 to 1
		//color.value;	Multiplier, 0 to 1

		this.colors = rgb;
	}
}

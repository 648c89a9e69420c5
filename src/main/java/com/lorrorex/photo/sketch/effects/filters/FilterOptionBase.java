/*
 * Base for each option: a subclass constructor stores the filter that its createFilter returns,
 * and getFilter hands that filter to callers. createView builds a slider that reads its starting
 * value through the filter's J and writes each change back through K under one of the KEY_ names.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;

import project.android.imageprocessing.filter.BasicFilter;
import fennelor.kidspaint.R;

/**
 * Base class for individual filter options
 */
public abstract class FilterOptionBase {

	/**
	 * These strings are the parameter names that the filters compare in J and K; for example,
	 * ModeSketchFilter handles KEY_SATURATION itself and sends the other names to
	 * BrightnessContrastFilter2.
	 */
	public static String KEY_BRIGHTNESS="BRIGHTNESS";
	public static String KEY_CONTRAST="CONTRAST";
	public static String KEY_SATURATION="SATURATION";
	public static String KEY_GAMMA="GAMMA";
	public static String KEY_LEVELS="LEVELS";
	protected BasicFilter filter;
	/**
	 * ModeSketchFilter compares its mode against MODE_ONE and MODE_TWO, and any other value,
	 * MODE_THREE included, takes its last branch.
	 */
	public static int MODE_ONE=1;
	public static int MODE_TWO=2;
	public static int MODE_THREE=3;
	public static int AERO_SEPIA=4;
	public static int AERO_GREY=5;
	
	public BasicFilter getFilter()
	{
		return filter;
	}
	
	/**
	 * The base version returns null, so an option that does not override it has no filter until
	 * setFilter is called.
	 */
	public BasicFilter createFilter(Context ctx){
		return null;
	}
	
	/**
	 * Creates a slider control. Sets the value from the filter.
	 */
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	public View createView(Context context, final BasicFilter f, int max, int step, final String valueName)
	{
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout vg = (LinearLayout)inflater.inflate(R.layout.settingsbar, null, false);
		SeekBar seekBar = (SeekBar)vg.findViewById(R.id.seekbar);
		// The cast truncates the float from J, so 7.9 shows as 7.
		seekBar.setProgress((int)f.J(valueName));
		seekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		seekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		seekBar.setMax(max);
		// The listener is attached last, so the setProgress call above is not sent back into K.
		seekBar.setOnSeekBarChangeListener(new SeekBarListener(f,valueName,context));
		return vg;
	}
	
	/**
	 * Listener for option slider, adjusts value
	 */
	class SeekBarListener implements SeekBar.OnSeekBarChangeListener
	{
		private final String key;
		private final BasicFilter filter;
		private final Context context;
		
		SeekBarListener(BasicFilter f, String key, Context ctx)
		{
			this.filter=f;
			this.key=key;
			context=ctx;
		}
		
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			filter.K(key, progress);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
					
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
		
	}

	public void setFilter(BasicFilter newFilter)
	{
		filter=newFilter;
	}

}

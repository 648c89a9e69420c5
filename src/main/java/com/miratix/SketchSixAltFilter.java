/*
 * Renders a photo as a hatched pencil drawing from three thresholded layers of one scaled copy.
 * The layers at 80 and 120 get screened textures and are merged with DARKEN into the 120 layer.
 * That layer is then multiplied into a 40 layer that has its own texture and a white overlay. A
 * border image, or a pencil sketch of the source when none loads, is color-mapped and multiplied
 * into the 40 layer. That layer is returned, with no saturation step.
 */
package com.miratix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Handler;

import com.miratix.pencil.others.BitmapWorker;
import com.miratix.sketches.BitmapUtils;
import com.miratix.sketches.ColorMapFilter;
import com.miratix.sketches.PencilSketchEffect;
import com.miratix.sketches.ThresholdEffect;

import provider.AnimalVoiceProvider;
import fennelor.kidspaint.R;

public class SketchSixAltFilter extends BitmapWorker
{
	/**
	 * Threshold of the contour layer; the other two layers use 120 and 40.
	 */
	int strength = 80;
	/**
	 * Serves as the line2Images key, where 2 gives line2.png, and as the sketch radius in the
	 * fallback path.
	 */
	int lineLevel = 2;
	
	public SketchSixAltFilter(final Activity activity, final Handler renderHandler) 
	{
		super(activity, renderHandler);
		this.context = activity;
	}

	/**
	 * Set from the activity in the constructor and used for every resource and image load.
	 */
	private Context context;
	
	@Override
	public Bitmap process(Bitmap sourceBitmap) throws Throwable 
	{
		Bitmap source = sourceBitmap;
		Bitmap pencilFilter = null;
		// The scaled copy feeds all three threshold passes, while the border size and the fallback
		// sketch use the original source.
		Bitmap scaled = BitmapUtils.scaleDown(source, 1.0);
		
		// (1) Contours
		ThresholdEffect th = new ThresholdEffect();
		th.setThreshold(strength);
		Bitmap thresholdQual = th.applyThreshold(scaled);

		// Both size choices are sketch_6, so every input gets the same texture.
		BitmapUtils.blendRawResource(context,
				thresholdQual, 
				SketchAssets.chooseByMinSide(
						thresholdQual,
						R.drawable.sketch_6, 
						R.drawable.sketch_6),
				PorterDuff.Mode.SCREEN);
		
		// (2) Grosses hachures
		th.setThreshold(120);
		Bitmap firstBmp = th.applyThreshold(scaled);
		BitmapUtils.blendRawResource(context,
				firstBmp,
				SketchAssets.chooseByMinSide(
						firstBmp,
						R.drawable.sketch_5,
						R.drawable.sketch_5),
				PorterDuff.Mode.SCREEN);
		
		// (1) & (2)
		BitmapUtils.composite(thresholdQual, firstBmp, PorterDuff.Mode.DARKEN);
		if (thresholdQual != null && !thresholdQual.isRecycled()) 
		{
			thresholdQual.recycle();
			System.gc();
		}
		
		// (3) Grosses lignes (ombre occultations)
		th.setThreshold(40);

		Bitmap thresholdDark = th.applyThreshold(scaled);
		
		BitmapUtils.blendRawResource(context,
				thresholdDark,
				SketchAssets.chooseByMinSide(
						thresholdDark,
						R.drawable.sketch_1,
						R.drawable.sketch_1),
				PorterDuff.Mode.SCREEN);
		
		// The overlay runs before the multiply, so the 120 layer's hatching lands on a lightened
		// dark layer.
		BitmapUtils.overlayWhite(thresholdDark, 50.0F);
		BitmapUtils.composite(firstBmp, thresholdDark, PorterDuff.Mode.MULTIPLY);
		// After the multiply, firstBmp is no longer read, so it is freed here.
		firstBmp.recycle();
		
		// Sketch
		Bitmap border = AnimalVoiceProvider.loadBitmap(
		        context, 
				SketchAssets.line2Images.get(lineLevel), 
				Math.min(
						source.getWidth(), 
						source.getHeight()));

		// Both branches color-map a bitmap, multiply it into thresholdDark, free it and return
		// thresholdDark; they differ only in where that bitmap comes from.
		if (border == null)
		{
			PencilSketchEffect sketchEffect = new PencilSketchEffect();
			sketchEffect.setRadius(lineLevel);
			pencilFilter = sketchEffect.applySketch(source);
			
			ColorMapFilter filterExposure = new ColorMapFilter();
			
			pencilFilter = filterExposure.apply(pencilFilter);
			
			BitmapUtils.composite(pencilFilter, thresholdDark, PorterDuff.Mode.MULTIPLY);
			
			pencilFilter.recycle();
			System.gc();
			
			return thresholdDark;
		}
		else
		{
			ColorMapFilter filterExposure = new ColorMapFilter();
			pencilFilter = filterExposure.apply(border);
						
			BitmapUtils.composite(pencilFilter, thresholdDark, PorterDuff.Mode.MULTIPLY);
			
			pencilFilter.recycle();
			
			System.gc();
			
			return thresholdDark;
		}
	}
}

/*
 * Turns a photo into a pencil-style bitmap by stacking thresholded layers with texture images.
 * process thresholds a scaled copy at 90 and screens a texture over it, thresholds the same copy
 * again at 30, and multiplies the first layer into the second. It then loads a border image or, if
 * none loads, builds a pencil sketch from the source; either one is color-mapped and multiplied in
 * as well. The 30-threshold bitmap gathers every layer and is the one returned.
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

public class SketchNineFilter				      extends BitmapWorker
{
   /**
    * Threshold for the first layer, set on the ThresholdEffect before its first applyThreshold
    * call.
    */
   int				strength		= 90;
   /**
    * Key into SketchAssets.line2Images, so 2 selects line2.png; in the fallback path it is also
    * the sketch radius.
    */
   int				lineLevel		= 2;
   private Context	context;

   public SketchNineFilter(final Activity activity, final Handler renderHandler)
   {
      super(activity, renderHandler);
      this.context = activity;
   }

   @Override
   public Bitmap process(Bitmap source) throws Throwable
   {
      Bitmap scaled = BitmapUtils.scaleDown(source, 1.0);
      ThresholdEffect th = new ThresholdEffect();
      th.setThreshold(strength);
      Bitmap thresholdQual = th.applyThreshold(scaled);

      // Both size choices name sketch_9, so the shorter-side test picks the same texture for every
      // input.
      BitmapUtils.blendRawResource(context,
               thresholdQual,
               SketchAssets.chooseByMinSide(
                        thresholdQual,
                        R.drawable.sketch_9,
                        R.drawable.sketch_9),
               PorterDuff.Mode.SCREEN);

      // The same ThresholdEffect is reused; setting 30 here affects only the layer made next, and
      // both layers are read from the scaled copy.
      th.setThreshold(30);
      Bitmap utility = th.applyThreshold(scaled);
      // Only utility is read after this call, so thresholdQual can be recycled right after it.
      BitmapUtils.composite(thresholdQual, utility, PorterDuff.Mode.MULTIPLY);

      thresholdQual.recycle();

      Bitmap border = AnimalVoiceProvider.loadBitmap(
               context, 
               SketchAssets.line2Images.get(lineLevel), 
               Math.min(source.getWidth(), source.getHeight()));

      Bitmap pencilFilter = null;

      // When the border image cannot be loaded, the sketch is built from the unscaled source
      // instead of the scaled copy.
      if (border == null)
      {
         // Version sans les bordures...
         PencilSketchEffect sketchEffect = new PencilSketchEffect();
         sketchEffect.setRadius(lineLevel);
         pencilFilter = sketchEffect.applySketch(source);
         ColorMapFilter filterExposure = new ColorMapFilter();
         pencilFilter = filterExposure.apply(pencilFilter);

         BitmapUtils.composite(pencilFilter, utility, PorterDuff.Mode.MULTIPLY);

         pencilFilter.recycle();
         System.gc();

         return utility;
      } else
      {
         ColorMapFilter filterExposure = new ColorMapFilter();
         pencilFilter = filterExposure.apply(border);

         BitmapUtils.composite(pencilFilter, utility, PorterDuff.Mode.MULTIPLY);

         pencilFilter.recycle();

         System.gc();

         return utility;
      }
   }
}

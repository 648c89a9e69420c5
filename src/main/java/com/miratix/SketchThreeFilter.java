/*
 * Makes a lighter pencil drawing from two thresholded layers of one scaled copy, at 70 and 140.
 * Each layer is screened with a texture, and the two are merged with DARKEN into the 140 layer.
 * Line work is added next: a border named by lineImages or, when it fails to load, a PencilFilter
 * sketch of the source with radius lineLevel. Either one is color-mapped and multiplied into the
 * 140 layer, which is returned. No dark-shadow or saturation pass runs here.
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
import com.miratix.sketches.PencilFilter;
import com.miratix.sketches.ThresholdEffect;

import provider.AnimalVoiceProvider;
import fennelor.kidspaint.R;

public class SketchThreeFilter				      extends BitmapWorker
{
   /**
    * Threshold of the contour layer; the hatch layer uses 140.
    */
   int				strength		= 70;
   /**
    * Key into lineImages, so 6 selects line.png, and the PencilFilter radius in the fallback path;
    * a key missing from that map makes the lookup return null.
    */
   int				lineLevel		= 6;
   private Context	context;

   public SketchThreeFilter(final Activity activity, final Handler renderHandler)
   {
      super(activity, renderHandler);
      this.context = activity;
   }

   @Override
   public Bitmap process(Bitmap source) throws Throwable
   {
      Bitmap pencilFilter ;

      Bitmap scaled = BitmapUtils.scaleDown(source, 1.0);
      ThresholdEffect th = new ThresholdEffect();
      th.setThreshold(strength);
      Bitmap thresholdQual = th.applyThreshold(scaled);

      // Both size choices are sketch_3, so the texture does not depend on input size.
      BitmapUtils.blendRawResource(context,
                                   thresholdQual,
                                   SketchAssets.chooseByMinSide(
                                         thresholdQual, 
                                         R.drawable.sketch_3, 
                                         R.drawable.sketch_3),
                                   PorterDuff.Mode.SCREEN);

      th.setThreshold(140);
      Bitmap firstBmp = th.applyThreshold(scaled);
      BitmapUtils.blendRawResource(context,
                                   firstBmp,
                                   SketchAssets.chooseByMinSide(
                                         firstBmp,
                                         R.drawable.sketch_5,
                                         R.drawable.sketch_5),
                                   PorterDuff.Mode.SCREEN);

      BitmapUtils.composite(thresholdQual, firstBmp, PorterDuff.Mode.DARKEN);
      // Only firstBmp is read after the DARKEN merge, so thresholdQual is freed here.
      thresholdQual.recycle();

      // Sketch

      Bitmap border = AnimalVoiceProvider.loadBitmap(
               context, 
               SketchAssets.lineImages.get(lineLevel), 
               Math.min(
                        source.getWidth(), 
                        source.getHeight()));

      // The fallback sketch is built from the unscaled source and then color-mapped before it is
      // multiplied into firstBmp.
      if (border == null)
      {
         PencilFilter sketchFilter = new PencilFilter();
         sketchFilter.setRadius(lineLevel);
         pencilFilter = sketchFilter.apply(source);

         ColorMapFilter filterExposure = new ColorMapFilter();

         pencilFilter = filterExposure.apply(pencilFilter);

         BitmapUtils.composite(pencilFilter, firstBmp, PorterDuff.Mode.MULTIPLY);

         pencilFilter.recycle();
         System.gc();

         return firstBmp;
      } else
      {
         // Draw Sketch
         ColorMapFilter filterExposure = new ColorMapFilter();
         pencilFilter = filterExposure.apply(border);

         // Multiplies the color-mapped border into firstBmp, which is the only bitmap either
         // branch returns.
         BitmapUtils.composite(pencilFilter, firstBmp, PorterDuff.Mode.MULTIPLY);

         pencilFilter.recycle();

         System.gc();

         return firstBmp;
      }
   }
}

/*
 * Produces a shaded, hatched pencil rendering from three thresholded layers of one scaled copy, at
 * 80, 120 and 40. Each layer gets a screened texture, and the layers are folded together so the 40
 * layer carries the result. A border image, or a color-mapped pencil sketch of the source when
 * none loads, is multiplied into that layer. The layer is then screened onto a 90-saturation copy
 * of the scaled input, and that copy is returned.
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

public class SketchSixFilter				    extends BitmapWorker
{
   /**
    * Contour threshold for the first pass; the later passes use the literals 120 and 40.
    */
   int				strength		= 80;
   /**
    * Selects line2.png from line2Images and sets the radius of the fallback sketch.
    */
   int				lineLevel		= 2;
   private Context	context;

   public SketchSixFilter(final Activity activity, final Handler renderHandler)
   {
      super(activity, renderHandler);
      this.context = activity;
   }

   @Override
   public Bitmap process(Bitmap source) throws Throwable
   {
      // All three threshold passes read this one scaled copy rather than the previous layer, so
      // each pass starts from the same image.
      Bitmap scaled = BitmapUtils.scaleDown(source, 1.0);
      ThresholdEffect th = new ThresholdEffect();
      th.setThreshold(strength);
      // th keeps the value last set, so each setThreshold must stay directly before the
      // applyThreshold it is meant for.
      Bitmap thresholdQual = th.applyThreshold(scaled);

      BitmapUtils.blendRawResource(context,
               thresholdQual,
               SketchAssets.chooseByMinSide(
                        thresholdQual,
                        R.drawable.sketch_6,
                        R.drawable.sketch_6),
               PorterDuff.Mode.SCREEN);

      th.setThreshold(120);
      Bitmap firstBmp = th.applyThreshold(scaled);
      BitmapUtils.blendRawResource(context,
               firstBmp,
               SketchAssets.chooseByMinSide(
                        firstBmp,
                        R.drawable.sketch_5,
                        R.drawable.sketch_5),
               PorterDuff.Mode.SCREEN);

      // DARKEN keeps the darker pixel of the two hatch layers; firstBmp carries on, so
      // thresholdQual is freed next.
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

      // The white overlay comes first, so the multiply below darkens a layer that has already been
      // lightened.
      BitmapUtils.overlayWhite(thresholdDark, 50.0F);
      BitmapUtils.composite(firstBmp,
               thresholdDark,
               PorterDuff.Mode.MULTIPLY);

      if (firstBmp != null && !firstBmp.isRecycled())
      {
         firstBmp.recycle();
         System.gc();
      }

      // Sketch
      Bitmap border = AnimalVoiceProvider.loadBitmap(
               context,
               SketchAssets.line2Images.get(lineLevel),
               Math.min(source.getWidth(), source.getHeight()));

      Bitmap pencilFilter = null;
      // When loadBitmap returns null, a pencil sketch of the unscaled source with radius lineLevel
      // stands in for the border.
      if (border == null)
      {
         PencilSketchEffect sketchEffect = new PencilSketchEffect();
         sketchEffect.setRadius(lineLevel);
         pencilFilter = sketchEffect.applySketch(source);

         ColorMapFilter filterExposure = new ColorMapFilter();

         pencilFilter = filterExposure.apply(pencilFilter);
         BitmapUtils.composite(pencilFilter, thresholdDark,
                  PorterDuff.Mode.MULTIPLY);

         // pencilFilter is not read after the multiply, so it is freed before the shadow step.
         if (pencilFilter != null && !pencilFilter.isRecycled())
         {
            pencilFilter.recycle();
            System.gc();
         }

         // Ombrage
         Bitmap shadow = BitmapUtils.adjustSaturation(scaled, 90);
         // The shadow bitmap comes from the scaled copy and takes the dark layer by SCREEN; this
         // branch returns it.
         BitmapUtils.composite(thresholdDark, shadow, PorterDuff.Mode.SCREEN);

         if (thresholdDark != null && !thresholdDark.isRecycled())
         {
            System.gc();
         }

         System.gc();

         return shadow;
      } else
      {
         // Same steps as the fallback branch, except that the color map is applied to the loaded
         // border image instead of a generated sketch.
         ColorMapFilter filterExposure = new ColorMapFilter();
         pencilFilter = filterExposure.apply(border);

         BitmapUtils.composite(pencilFilter, thresholdDark,
                  PorterDuff.Mode.MULTIPLY);

         if (pencilFilter != null && !pencilFilter.isRecycled())
         {
            pencilFilter.recycle();

            System.gc();
         }

         // Ombrage
         Bitmap shadow = BitmapUtils.adjustSaturation(scaled, 90);
         BitmapUtils.composite(thresholdDark, shadow, PorterDuff.Mode.SCREEN);
         // thresholdDark is freed only after the screen step, because that call still reads it.
         if (thresholdDark != null && !thresholdDark.isRecycled())
         {
            thresholdDark.recycle();

            System.gc();
         }

         System.gc();

         return shadow;
      }
   }
}

/*
 * Builds a shaded pencil rendering from three thresholded layers taken from one scaled copy of the
 * input. The layers at 80 and 120 each get a screened texture and are merged with DARKEN into the
 * 120 layer. The 40 layer gets its own texture and a white overlay, and the merged layer is
 * multiplied into it. A border image, or a color-mapped pencil sketch when none loads, is
 * multiplied into that dark layer. The dark layer is then screened onto a 90-saturation copy of
 * the scaled input, and that copy is returned. The three threshold layers are recycled once a
 * later bitmap holds their contribution.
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

public class SketchSevenFilter				    extends BitmapWorker
{
   /**
    * Threshold of the first layer; the later layers use the fixed values 120 and 40.
    */
   int				strength		= 80;
   /**
    * Key into line2Images; 2 selects line2.png as the border image.
    */
   int				lineLevel		= 2;
   private Context	context;

   public SketchSevenFilter(final Activity activity, final Handler renderHandler)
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

      BitmapUtils.blendRawResource(context,
               thresholdQual,
               SketchAssets.chooseByMinSide(
                        thresholdQual,
                        R.drawable.sketch_7,
                        R.drawable.sketch_7),
               PorterDuff.Mode.SCREEN);

      // th is reused, so each threshold must be set just before its own applyThreshold call; every
      // pass reads the scaled copy, not the previous layer.
      th.setThreshold(120);
      Bitmap firstBmp = th.applyThreshold(scaled);
      BitmapUtils.blendRawResource(context,
               firstBmp,
               SketchAssets.chooseByMinSide(
                        firstBmp,
                        R.drawable.sketch_8,
                        R.drawable.sketch_8),
               PorterDuff.Mode.SCREEN);

      // firstBmp carries the merge forward and thresholdQual is not read again, so it is freed
      // here; the null and isRecycled checks guard the recycle call.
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

      // The white overlay comes before the multiply, so firstBmp's lines are laid over an already
      // lightened layer.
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
      // With no border image, a sketch of the unscaled source is color-mapped and stored in
      // border, so both paths reach the same multiply; no radius is set here.
      if (border == null)
      {
         pencilFilter = new PencilSketchEffect().applySketch(source);

         ColorMapFilter filterExposure = new ColorMapFilter();

         border = filterExposure.apply(pencilFilter);
      }
      BitmapUtils.composite(border, thresholdDark,
               PorterDuff.Mode.MULTIPLY);

      // Ombrage
      Bitmap shadow = BitmapUtils.adjustSaturation(scaled, 90);
      BitmapUtils.composite(thresholdDark, shadow, PorterDuff.Mode.SCREEN);

      // thresholdDark is freed only after it has been screened into shadow, because that screen
      // step still reads it.
      if (thresholdDark != null && !thresholdDark.isRecycled())
      {
         thresholdDark.recycle();
         System.gc();
      }

      System.gc();

      return shadow;
   }
}

/*
 * A worker whose process step only passes the input through BitmapUtils.scaleDown with a factor of
 * 1.0 and returns that result, with no further effect applied.
 */
package com.miratix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;

import com.miratix.pencil.others.BitmapWorker;
import com.miratix.sketches.BitmapUtils;

public class PlainSketchFilter extends BitmapWorker
{

   public PlainSketchFilter(
            Activity activity, 
            Handler renderHandler)
   {
      super(activity, renderHandler);
   }

   @Override
   public Bitmap process(Bitmap source)
   {
      source = BitmapUtils.scaleDown(source, 1.0);
      return source;
   }
}

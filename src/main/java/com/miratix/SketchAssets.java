/*
 * Holds static lookup tables shared by the sketch filters, and a test that picks one of two
 * resources by the shorter side of a bitmap.
 */
package com.miratix;

import android.graphics.Bitmap;

import java.util.HashMap;

public final class SketchAssets
{
   public static final HashMap<Integer, String> lineImages  = new LineImageMap();
   public static final HashMap<Integer, String> line2Images = new Line2ImageMap();

   public static int[] sizes = new int[] { 640, 480, 320 };
   
   /**
    * Static, so one level value is shared by every caller in the process.
    */
   private static int currentLevel;

   /**
    * Uses the shorter side: 640x480 gives 480, which is not over 480, so small is returned;
    * 800x600 gives 600, so large is returned.
    */
   public static int chooseByMinSide(
            Bitmap source,
            int small,
            int large)
   {
      int minSide = Math.min(source.getWidth(), source.getHeight());
      return minSide > 480 ? large : small;
   }

   public static int getCurrentLevel()
   {
      return currentLevel;
   }

   public static void setCurrentLevel(int currentLevel)
   {
      SketchAssets.currentLevel = currentLevel;
   }


}

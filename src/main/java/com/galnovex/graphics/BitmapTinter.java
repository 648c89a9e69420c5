/*
 * Recolors mask bitmaps in a single hue. loadRawBitmap decodes a raw resource. Each tint method
 * then walks the source row by row and writes each pixel into a new ARGB_8888 bitmap of the same
 * size. Hue comes from the given color and value is fixed at 1, while saturation falls as the
 * pixel's intensity rises. tintBitmap reads that intensity and the output alpha from the source
 * alpha, and tintByRed reads both from the red channel.
 */
package com.galnovex.graphics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.TypedValue;

import java.io.InputStream;

public class BitmapTinter {

    /*******************************************************************************
     *    					Load Bitmaps from resources
     ********************************************************************************/



    /**
     *  Load transparent mask etc.
     */
    public static Bitmap loadRawBitmap(Resources resources, int maskId ) {

        Bitmap bitmap = null;
        try {
            // A missing resource id throws and, like any other Exception or Error such as running
            // out of memory, yields null; decodeStream returns null for data it cannot decode.
            InputStream inputStream = resources.openRawResource(maskId, new TypedValue());
            if( inputStream != null) {
                bitmap  = BitmapFactory.decodeStream(inputStream);
            }
        }
        catch (Exception err) {
            err.printStackTrace();
            return null;
        }
        catch (Error err) {
            err.printStackTrace();
            return null;
        }

        return bitmap;

    }

    /**
     *
     * @param srcBitmap a semi-transparent bitmap, "shadowed"
     */
    public static Bitmap tintBitmap(Bitmap srcBitmap, int color) {

        // A null source gives null; the source bitmap is only read, never changed or recycled.
        if( srcBitmap == null) {
            return null;
        }

        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);


        final int width = srcBitmap.getWidth();
        final int height = srcBitmap.getHeight();
        final String type = srcBitmap.getConfig().toString();

        // Ensure the tinted bitmap is in ARPB_8888 format
        Bitmap tintedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Holds one row; only its first width entries are read or written, since getPixels and
        // setPixels use a stride of width.
        final int[] oldPixels = new int[width+64];
        final float[] hsMin = new float[3];

        // Traverse the pixel array
        for (int y = 0; y < height; y++) {
            srcBitmap.getPixels(oldPixels, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int alpha = Color.alpha(oldPixels[x]);
                int green = Color.green(oldPixels[x])*alpha/255;
                // Pixels with alpha below 10 become fully transparent.
                if( alpha >= 10 ) {
                    Color.RGBToHSV(green, green, green, hsMin);
                    hsMin[0] = hsv[0];
                    // Saturation runs opposite to alpha: alpha 255 gives saturation 0, an opaque
                    // white, while alpha 51 gives 0.8, a faint but strongly tinted pixel.
                    hsMin[1] = 1.0f-alpha/255.0f;
                    hsMin[2] = 1.0f;

                    oldPixels[x] = Color.HSVToColor(alpha, hsMin);
                }
                else {
                    oldPixels[x] = 0x00000000;
                }

            }
            tintedBitmap.setPixels(oldPixels, 0, width, 0, y, width, 1);
        }
        return tintedBitmap;

    }

    /**
     * Same row walk as tintBitmap, but red drives output alpha and saturation: red below 5 becomes
     * transparent, red 255 gives opaque white, red 128 gives alpha 128 at saturation about 0.5.
     */
    public static Bitmap tintByRed(Bitmap srcBitmap, int color) {

        if( srcBitmap == null) {
            return null;
        }

        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);


        final int width = srcBitmap.getWidth();
        final int height = srcBitmap.getHeight();
        final String type = srcBitmap.getConfig().toString();

        // Ensure the tinted bitmap is in ARPB_8888 format
        Bitmap tintedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final int[] oldPixels = new int[width+64];
        final float[] hsMin = new float[3];

        // Traverse the pixel array
        for (int y = 0; y < height; y++) {
            srcBitmap.getPixels(oldPixels, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int alpha = Color.alpha(oldPixels[x]);
                int red = Color.red(oldPixels[x]);
                if( red >= 5 ) {
                    Color.RGBToHSV(red,
                            Color.green(oldPixels[x]),
                            Color.blue(oldPixels[x]), hsMin);
                    hsMin[0] = hsv[0];
                    hsMin[1] = 1.0f-red/255.0f;
                    hsMin[2] = 1.0f;

                    oldPixels[x] = Color.HSVToColor(red, hsMin);
                }
                else {
                    oldPixels[x] = 0x00000000;
                }

            }
            tintedBitmap.setPixels(oldPixels, 0, width, 0, y, width, 1);
        }
        return tintedBitmap;

    }


}

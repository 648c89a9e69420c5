/*
 * Loads raw-resource images and recolors mask-like bitmaps with a tint's hue. Both tint methods
 * copy the source row by row into a new ARGB_8888 bitmap and leave the source untouched. For each
 * kept pixel they take the tint's hue and set value to 1. Saturation and alpha come from one
 * channel: alpha in tintByRedback, red in tintByRed. A null bitmap gives null.
 */
package com.norlarix.color;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.TypedValue;

import java.io.InputStream;

public class BitmapTinter {
    public static Bitmap loadRawBitmap(Resources res, int rawResId) {
        try {
            Bitmap myBitmap = null;
            TypedValue val = new TypedValue();
            InputStream is = res.openRawResource(rawResId, val);
            if (is != null) {
                // decodeStream gives null for data it cannot decode, and that null is returned as
                // is.
                myBitmap = BitmapFactory.decodeStream(is);
            }
            return myBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (java.lang.Error e) {
            e.printStackTrace();
        }
        return null;
    }
    public static Bitmap tintByRedback(Bitmap bmp, int tintColor) {
        if (bmp == null) {
            return null;
        }
        float[] hsb = new float[3];

        // Only the hue of the tint is used below; its saturation and value are replaced for every
        // pixel.
        Color.colorToHSV(tintColor, hsb);


        int w = bmp.getWidth(), h = bmp.getHeight();

        {
            String cfg = bmp.getConfig().toString();
        }
        Bitmap bmpRet = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        int row[] = new int[w + 64];
        float[] fClr = new float[3];
        for (int y = 0; y < h; y++) {
            // Reads one row at a time into the reused buffer and writes it to the same row of the
            // output.
            bmp.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                int origA = Color.alpha(row[x]);
                // Pixels with alpha below 10 become fully transparent. Others keep their alpha and
                // get saturation 1 - alpha/255: alpha 255 gives opaque white, and alpha 128 gives
                // a half-saturated tint at alpha 128.
                if (origA >= 10) {
                    int gray = Color.green(row[x]) * origA / 255;
                    Color.RGBToHSV(gray, gray, gray, fClr);
                    fClr[0] = hsb[0];
                    fClr[1] = 1.0f - origA / 255.0f;
                    fClr[2] = 1.0f;
                    int iClr = Color.HSVToColor(origA, fClr);
                    row[x] = iClr;

                } else {
                    row[x] = Color.TRANSPARENT;
                }
            }
            bmpRet.setPixels(row, 0, w, 0, y, w, 1);
        }
        return bmpRet;
    }
    public static Bitmap tintByRed(Bitmap bmp, int tintColor) {
        if (bmp == null) {
            return null;
        }
        float[] hsb = new float[3];

        Color.colorToHSV(tintColor, hsb);


        int w = bmp.getWidth(), h = bmp.getHeight();

        {
            String cfg = bmp.getConfig().toString();
        }
        Bitmap bmpRet = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        int row[] = new int[w + 64];
        float[] fClr = new float[3];
        for (int y = 0; y < h; y++) {
            bmp.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                int origA = Color.alpha(row[x]);
                int gray = Color.red(row[x]);
                // Red acts as the mask here. Below 5 the pixel becomes transparent; otherwise red
                // sets the output alpha and a saturation of 1 - red/255. Red 51 gives alpha 51 at
                // saturation 0.8, and red 255 gives opaque white.
                if (gray >= 5) {
                    Color.RGBToHSV(gray, Color.green(row[x]), Color.blue(row[x]), fClr);
                    fClr[0] = hsb[0];
                    fClr[1] = 1.0f - gray / 255.0f;
                    fClr[2] = 1.0f;
                    int iClr = Color.HSVToColor(gray, fClr);
                    row[x] = iClr;

                } else {
                    row[x] = Color.TRANSPARENT;
                }
            }
            bmpRet.setPixels(row, 0, w, 0, y, w, 1);
        }
        return bmpRet;
    }

}

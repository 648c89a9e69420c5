/*
 * Loads a picked image into a bitmap of an exact target size. openDescriptor opens a file or
 * content Uri for reading. loadScaledBitmap decodes it through decodeSampled at a reduced sample
 * size, then scaleAndCrop center-crops and scales the result to the target. Landscape sources are
 * turned 90 degrees so their long side runs along the target height. decodeSampled closes the
 * descriptor it receives, so a descriptor cannot be reused after loading. A failure at any step
 * gives null.
 */
package com.norlarix.color;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

public class BitmapLoader {
    private static  String logTag = "Photo";


    public static Bitmap scaleAndCrop(Bitmap image, int dstWidth, int dstHeight) {
        try {
            Rect src;
            Rect dst;
            Matrix scaleMatrix;
            boolean landImg = false;
            //center crop to aspect ratio:
            //set up the src rect for center cropping according to destR,
            src = new Rect();
            logDebug(logTag, "dst image: wxh " + dstWidth + ", " + dstHeight);
            int w = image.getWidth(), h = image.getHeight();
            logDebug(logTag, "external src image: wxh " + w + ", " + h);
            // The code works in a frame where w is the long side, mapped to dstHeight, and h is
            // the short side, mapped to dstWidth. Portrait images swap their values; landscape
            // images keep their axes and are rotated at the end.
            if (w > h) {
                landImg = true;
                logDebug(logTag, "landscape image");
            } else {
                int w2 = h, h2 = w;
                w = w2;
                h = h2;
            }
            // The source is longer than the target aspect, so the full short side is kept and the
            // long side is cropped to visW. Example: a 600x1000 image into 300x400 gives visW 800,
            // cropped from 100 to 900.
            if (w * dstWidth > h * dstHeight) { //crop off the widther edges
                int visW = h * dstHeight / dstWidth;
                src.left = 0;
                src.right = h;
                src.top = (w - visW) / 2;
                src.bottom = src.top + visW;
            } else {
                int visH = w * dstWidth / dstHeight;
                src.left = (h - visH) / 2;
                src.right = src.left + visH;
                src.top = 0;
                src.bottom = w;
                h = visH;
            }
            //dst rect
            dst = new Rect(0, 0, dstWidth, dstHeight);

            scaleMatrix = new Matrix();
            float xs, ys;
            // A uniform scale maps the kept short side onto dstWidth: 600 to 300 gives 0.5, and
            // 750 to 300 gives 0.4.
            xs = dstWidth * 1.0f / h;
            ys = xs;
            scaleMatrix.postScale(xs, ys);
            // The crop was computed in the swapped frame, so for landscape sources its axes are
            // swapped back and the result is rotated. A 1000x600 image into 300x400 crops x 100 to
            // 900, scales to 400x300 and rotates to 300x400.
            if (landImg) {
                Rect srcBak = new Rect(src);
                src.left = srcBak.top;
                src.right = srcBak.bottom;
                src.top = srcBak.left;
                src.bottom = srcBak.right;
                scaleMatrix.postRotate(90);
            }

            Bitmap bmp = Bitmap.createBitmap(image, src.left, src.top, src.width(), src.height(), scaleMatrix, true);
            // Drawing into a fresh RGB_565 bitmap fixes the output at exactly dstWidth by
            // dstHeight, whatever size the scaled bitmap has.
            Bitmap dBit = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(dBit);
            canvas.drawBitmap(bmp, 0, 0, null);
            // createBitmap may return its source unchanged, and the caller's image must not be
            // recycled here.
            if (bmp != image)
                bmp.recycle();
            return dBit;
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (java.lang.Error ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static Bitmap loadScaledBitmap(ParcelFileDescriptor fdRead, int w, int h)
    {
        Bitmap bitmap = decodeSampled(fdRead, w, h);

        if (bitmap == null) return null;

        Bitmap scaleBitmap = scaleAndCrop(bitmap, w, h);
        // scaleAndCrop returns a new bitmap or null, never its input, so the decoded bitmap is
        // always released here.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaleBitmap;
    }

    public static ParcelFileDescriptor openDescriptor(Activity activity, Uri uri)
    {
        try {
            // A Uri with no scheme throws inside the try and so yields null.
            return uri.getScheme().equals("file") ?
                    ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY) :
                    activity.getContentResolver().openFileDescriptor(uri, "r");
        } catch (Exception e) {
            return null;
        }
    }


    public static void launchImagePicker(Activity a, int requestCode) {
        Intent intent = new Intent();
        // Show only images, no videos or anything else
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        // Always show the chooser (if there are multiple options available)
        a.startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
    }

    public static void closeQuietly(ParcelFileDescriptor fdRead) {
        if (fdRead != null) {
            // A null descriptor is skipped, and errors while closing are ignored.
            try { fdRead.close(); } catch (Throwable t) { /* ignore */ }
        }
    }

    /**
     * The body is empty, so every log call in this class has no effect.
     */
    private static void logDebug(String tag, String s) {
    }

    private static Bitmap decodeSampled(ParcelFileDescriptor fdRead, int w, int h) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fdRead.getFileDescriptor(), null, options);
            logDebug(logTag, "raw photo: w,h=" + options.outWidth + ", " + options.outHeight);
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            // Swaps the image dimensions when their orientation differs from the target's, so each
            // side is compared with its matching target side.
            if ((w > h && imageWidth < imageHeight) || (w < h && imageWidth > imageHeight)) {
                imageWidth = options.outHeight;
                imageHeight = options.outWidth;
            }
            int scale = 1;
            // Halves the dimensions until both are strictly below the target. Example: 4000x3000
            // against 1080x1920 becomes 3000x4000, then 1500x2000, then 750x1000, and decodes with
            // inSampleSize 3.
            while (true) {
                if (imageWidth < w && imageHeight < h) {
                    logDebug(logTag, "raw photo: w,h=" + options.outWidth + ", " + options.outHeight
                            + " ->scale: 1/" + scale);

                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                    bitmapOptions.inSampleSize = scale;
                    bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                    return BitmapFactory.decodeFileDescriptor(fdRead.getFileDescriptor(), null, bitmapOptions);
                }
                scale++;
                imageWidth /= 2;
                imageHeight /= 2;
            }
        } catch (OutOfMemoryError e) {
            return null;
        }
        catch (Exception e) {
            return null;
        } finally {
            // Runs on every path, including success after the second decode, so the caller's
            // descriptor is always closed.
            closeQuietly(fdRead);
        }
    }
}

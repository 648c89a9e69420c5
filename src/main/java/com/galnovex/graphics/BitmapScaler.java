/*
 * Turns a picked image into a bitmap of exactly width x height. pickImage starts an image chooser,
 * and openDescriptor opens the returned URI. loadScaledBitmap then passes the descriptor to
 * decodeScaled, which downsamples while decoding and closes the descriptor. cropScale then
 * center-crops the result to the target aspect ratio, scales it and, for landscape sources, turns
 * it 90 degrees into a new RGB_565 bitmap. Intermediate bitmaps are recycled along the way, and
 * failures surface as null rather than exceptions.
 */
package com.galnovex.graphics;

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
import java.io.FileDescriptor;

public class BitmapScaler {
    private static String logTag = "Photo";


    /**
     * Crop-scales through cropScale, then recycles the input even when cropping failed and null is
     * returned, so callers must drop their reference to the argument.
     */
    public static Bitmap recropBitmap(Bitmap bitmap, int width, int height) {

        if (bitmap == null) {
            return null;
        }
        Bitmap bitmap1 = cropScale(bitmap, width, height);
        if (!bitmap.isRecycled())
            bitmap.recycle();
        return bitmap1;
    }

    /**
     * Center-crops the source to the target aspect ratio and scales it into a new width x height
     * bitmap without recycling the input. Any Exception or Error, such as running out of memory,
     * is printed and yields null.
     */
    public static Bitmap cropScale(Bitmap bitmap, int width, int height) {

        try {
            Rect srcRect = new Rect();
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            log(logTag, "dst image: wxh " + width + ", " + height);
            log(logTag, "external src image: wxh " + w + ", " + h);
            Integer rotate = null;
            int temp;
            // For a landscape source, w and h are swapped so the crop is computed as if the image
            // were upright; rotate records that the rect must be transposed back and a 90-degree
            // turn applied.
            if (w > h) {
                log(logTag, "landscape image");
                temp = h;
                h = w;
                w = temp;
                rotate = 1;
            }

            // Compares width/height with w/h by cross-multiplying. When a > b the target is
            // relatively wider, so the full source width is kept and the height trimmed: a 200x100
            // target from 400x600 gives temp 200, top 200, rows 200 to 400.
            int a = width * h;
            int b = height * w;
            if (a > b) {

                temp = (w * height) / width;
                int top = (h - temp) / 2;
                srcRect.left = 0;
                srcRect.right = w;
                srcRect.top = top;
                srcRect.bottom = top + temp;
            } else {

                // Otherwise the height is kept and the width trimmed: a 100x200 target from
                // 400x600 gives temp 300, left 50, columns 50 to 350, and w becomes 300, so the
                // scale below is 100/300.
                temp = (h * width) / height;
                int left = (w - temp) / 2;
                srcRect.left = left;
                srcRect.right = left + temp;
                srcRect.top = 0;
                srcRect.bottom = h;
                w = temp;
            }

            Rect dstRect = new Rect(0, 0, width, height);
            Matrix matrix = new Matrix();
            // s maps the kept source width onto the target width; both branches cut the source to
            // the target aspect, so the same factor fits the height.
            float s = width * 1.0f / w;
            matrix.postScale(s, s);
            if (rotate != null) {
                // Transposes the rect from the swapped coordinates back into the real landscape
                // bitmap's axes; the rotation is post-applied, so it follows the scaling.
                Rect tr = new Rect(srcRect);
                srcRect.left = tr.top;
                srcRect.right = tr.bottom;
                srcRect.top = tr.left;
                srcRect.bottom = tr.right;
                matrix.postRotate(90);
            }

            //
            // Crop the source image
            // To intemediate bitmap
            //
            Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, srcRect.left, srcRect.top, srcRect.width(), srcRect.height(), matrix, true);
            Bitmap scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(scaledBitmap);

            //
            // Draw intemediate bitmap to display size
            canvas.drawBitmap(croppedBitmap, 0.0f, 0.0f, null);

            // createBitmap can return the source itself, so the intermediate is recycled only when
            // it is a distinct bitmap.
            if (croppedBitmap != bitmap)
                croppedBitmap.recycle();
            return scaledBitmap;
        } catch (Exception err) {
            err.printStackTrace();
        } catch (Error err) {
            err.printStackTrace();
        }
        return null;

    }



    /**
     * Decodes a downsampled copy, which closes the descriptor, then crop-scales it to exactly
     * width x height and recycles the decoded intermediate; either step failing gives null.
     */
    public static Bitmap loadScaledBitmap(ParcelFileDescriptor parcelFileDescriptor, int width, int height) {

        Bitmap bitmap = decodeScaled(parcelFileDescriptor, width, height);
        if( bitmap == null) {
            return null;
        }
        Bitmap bitmap2 = cropScale(bitmap, width, height);

        if( !bitmap.isRecycled())
            bitmap.recycle();

        return bitmap2;

    }

    /**
     * Opens file URIs directly by path and any other scheme through the activity's
     * ContentResolver, read-only. Any failure, including a URI with no scheme, returns null.
     */
    public static ParcelFileDescriptor openDescriptor(Activity activity, Uri uri ) {

        ParcelFileDescriptor parcelFileDescriptor;

        try {
            if (uri.getScheme().equals("file"))
                parcelFileDescriptor = ParcelFileDescriptor.open(
                        new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
            else
                parcelFileDescriptor = activity.getContentResolver()
                        .openFileDescriptor(uri, "r");
        }
        catch (Exception err) {
            return null;
        }
        return parcelFileDescriptor;
    }

    /**
     * The picked image's URI comes back to the activity's result callback with imageRequest as the
     * request code.
     */
    public static void pickImage(Activity activity, int imageRequest) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), imageRequest);
    }

    // Logging is disabled
    private static void log(String tag, String msg) {
    }

    //
    // Decode the image using the small scale factor
    //
    private static Bitmap decodeScaled(ParcelFileDescriptor parcelFileDescriptor, int width, int height) {

        Bitmap bitmap;

        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass fills only outWidth and outHeight, without allocating pixels.
            options.inJustDecodeBounds = true;
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            log(logTag, "raw photo: w,h=" + options.outWidth + ", " + options.outHeight);

            int w = options.outWidth;
            int h = options.outHeight;
            int scaleFactor = 1;

            // When target and image orientations differ, the image sides are swapped so each is
            // compared with the target side cropScale will map it to.
            if (width > height && w < h ||
                    width < height && w > h) {
                w = options.outHeight;
                h = options.outWidth;
            }

            // Halves both sides until each is below its target, adding one per halving: a 100x200
            // target with a 400x600 image goes through 200x300, 100x150 and 50x75, so scaleFactor
            // ends at 4.
            while (h >= height || w >= width) {
                h /= 2;
                w /= 2;
                scaleFactor++;
            }

            log(logTag, "raw photo: w,h=" + options.outWidth + ", " + options.outHeight
                    + " ->scale: 1/" + scaleFactor);

            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inSampleSize = scaleFactor;
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opt);
        } catch (OutOfMemoryError err) {
            return null;
        }
        catch (Exception err) {
            return null;
        }
        finally {
            // Runs on every path, so the descriptor cannot be reused after this call.
            closeQuietly(parcelFileDescriptor);
        }
        return bitmap;

    }

    /**
     * Null is ignored, and any Throwable from close is swallowed.
     */
    public static void closeQuietly(ParcelFileDescriptor parcelFileDescriptor) {
        if( parcelFileDescriptor != null) {
        try {
            parcelFileDescriptor.close();
        } catch (Throwable ignored) {
        }
        }
    }
}

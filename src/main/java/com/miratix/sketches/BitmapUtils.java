/*
 * Static bitmap helpers for image effects. Some paint in place onto a caller's mutable bitmap: a
 * white wash, PorterDuff compositing, and blending a raw resource image. Others return a new
 * bitmap: scaling, alpha override, and hue and saturation filters. hueShift builds its colour
 * matrix with rotateHue, and adjustSaturation gets its multiplier from saturationForLevel.
 * Ownership differs: hueShift recycles its input, scaleToMinSide and scaleDown may return the very
 * same instance, and the other helpers leave their inputs alive.
 */
package com.miratix.sketches;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtils {
    /**
     * Draws a white rectangle over the whole bitmap with the default source-over blend, so f acts
     * as a percentage of white wash; the bitmap must be mutable for the Canvas to accept it.
     */
    public static void overlayWhite(Bitmap bitmap, float f) {
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Percent to alpha: f = 50 gives 0.5 * 255 = 127.5, truncated to 127; f = 0 leaves the
        // bitmap unchanged.
        paint.setColor(Color.argb((int) ((((double) f) / 100.0d) * 255.0d), 255, 255, 255));
        canvas.drawRect(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
    }

    /**
     * Decodes raw resource what, rotates it for landscape targets, and scales and crops it to
     * cover destinationBitmap. It then draws it onto destinationBitmap with transferMode, which
     * changes the destination in place, so it must be mutable.
     */
    public static void blendRawResource(Context context, Bitmap destinationBitmap, int what, PorterDuff.Mode transferMode) throws Throwable {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel and no alpha, so the overlay is treated as opaque.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream inputStream = context.getResources().openRawResource(what);
        Bitmap bitmapToScale = BitmapFactory.decodeStream(inputStream, null, options);
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Rect destinationRect = new Rect(0, 0, destinationBitmap.getWidth(), destinationBitmap.getHeight());
        // Landscape targets get the overlay rotated to match
        if (destinationBitmap.getWidth() > destinationBitmap.getHeight()) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90.0f);
            // Rotation swaps the overlay's sides, e.g. 600x800 becomes 800x600 before scaling.
            bitmapToScale = Bitmap.createBitmap(bitmapToScale, 0, 0, bitmapToScale.getWidth(), bitmapToScale.getHeight(), matrix, true);
        }
        try {
            int newW = destinationBitmap.getWidth();
            int newH = destinationBitmap.getHeight();
            // Scale to cover the whole target, centred
            float factor = Math.max(((float) newW) / ((float) bitmapToScale.getWidth()), ((float) newH) / ((float) bitmapToScale.getHeight()));
            // Example: destination 1000x600 and overlay 800x600 give max(1.25, 1.0) = 1.25, so the
            // overlay becomes 1000x750 with dx = 0 and dy = -75, trimming 75 pixels off top and
            // bottom.
            float scaledWidth = ((float) bitmapToScale.getWidth()) * factor;
            float scaledHeight = ((float) bitmapToScale.getHeight()) * factor;
            float dx = (((float) newW) - scaledWidth) / 2.0f;
            float dy = (((float) newH) - scaledHeight) / 2.0f;
            RectF sourceRect = new RectF(dx, dy, scaledWidth + dx, scaledHeight + dy);
            Bitmap finalOverlay = Bitmap.createBitmap(newW, newH, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(finalOverlay);
            // Flag value 3 adds Paint's anti-alias (1) and bitmap-filter (2) flags, smoothing the
            // scaled draw.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            canvas.drawBitmap(bitmapToScale, null, sourceRect, null);
            // The scaled copy now lives in finalOverlay, so the decoded source is released here;
            // the catch blocks check isRecycled before releasing it again.
            bitmapToScale.recycle();
            Rect scaledBitmapRect = new Rect(0, 0, finalOverlay.getWidth(), finalOverlay.getHeight());
            canvas = new Canvas();
            canvas.setBitmap(destinationBitmap);
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(transferMode));
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            // Both rects have the same size, so this is a 1:1 draw and only transferMode decides
            // how overlay and destination pixels combine.
            canvas.drawBitmap(finalOverlay, scaledBitmapRect, destinationRect, paint);
            if (!finalOverlay.isRecycled()) {
                finalOverlay.recycle();
            }
            System.gc();
        } catch (NullPointerException e2) {
            if (!(bitmapToScale == null || bitmapToScale.isRecycled())) {
                bitmapToScale.recycle();
            }
            System.gc();
        } catch (Exception e3) {
            if (!(bitmapToScale == null || bitmapToScale.isRecycled())) {
                bitmapToScale.recycle();
            }
            System.gc();
        } catch (Throwable th) {
            System.gc();
        }
    }

    /**
     * Returns a bitmap whose shorter side equals minSide, keeping the aspect ratio. Null gives
     * null, and an image already small enough comes back as the same instance, so recycling one
     * then recycles the other.
     */
    public static Bitmap scaleToMinSide(Bitmap scaleFrom, int minSide) {
        if (scaleFrom == null) {
            return null;
        }
        int width = scaleFrom.getWidth();
        int height = scaleFrom.getHeight();
        int target = Math.min(width, height);
        if (target <= minSide) {
            return scaleFrom;
        }
        // Example: 4000x3000 with minSide 1000 gives factor 3.0 and a 1333x1000 result (4000 / 3
        // floored).
        double factor = ((double) target) / (1.0d * ((double) minSide));
        return Bitmap.createScaledBitmap(scaleFrom, (int) Math.floor(((double) width) / factor), (int) Math.floor(((double) height) / factor), true);
    }

    /**
     * Reads all pixels into one width*height array, rewrites their alpha and writes them into a
     * new ARGB_8888 bitmap; original is not modified.
     */
    public static Bitmap makeHalfTransparent(Bitmap original) {
        int l = original.getWidth() * original.getHeight();
        int[] pixels = new int[l];
        original.getPixels(pixels, 0, original.getWidth(), 0, 0, original.getWidth(), original.getHeight());
        for (int i = 0; i < l; i++) {
            // Keeps the RGB bits and ORs in 2130706432 (0x7F000000), so every pixel gets alpha 127
            // whatever its old alpha.
            pixels[i] = (pixels[i] & 0xffffff) | 2130706432;
        }
        Bitmap aTransformed = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        aTransformed.setPixels(pixels, 0, aTransformed.getWidth(), 0, 0, aTransformed.getWidth(), aTransformed.getHeight());
        return aTransformed;
    }

    /**
     * Draws input through a 10 degree hue rotation into a new ARGB_8888 bitmap, then recycles
     * input, so the passed bitmap must not be used afterwards.
     */
    public static Bitmap hueShift(Bitmap input) {
        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix hueMatrix = new ColorMatrix();
        rotateHue(hueMatrix, 10.0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(hueMatrix));
        new Canvas(output).drawBitmap(input, 0.0f, 0.0f, paint);
        input.recycle();
        return output;
    }

    /**
     * Draws source through a saturation colour matrix into a new ARGB_8888 bitmap; source is left
     * as it is.
     */
    public static Bitmap adjustSaturation(Bitmap source, int saturation) {
        // The level maps linearly onto 0..1 over -100..100 and is then scaled: 0 gives 0.5 * 2.0 =
        // 1.0 (no change), -100 gives 0 (grey), 50 gives 0.75 * 2.8 = 2.1, and 100 gives 4.0.
        float s = (float) ((((double) saturation) + 100.0d) / 200.0d * ((double) saturationForLevel(saturation)));
        Bitmap dstBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        ColorMatrix cMatrix = new ColorMatrix();
        cMatrix.reset();
        cMatrix.setSaturation(s);
        paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
        canvas.drawBitmap(source, 0.0f, 0.0f, paint);
        return dstBitmap;
    }

    /**
     * Step multiplier by level: up to 0 gives 2.0, 1..20 gives 2.4, 21..50 gives 2.8, 51..80 gives
     * 3.4 and above 80 gives 4.0.
     */
    public static float saturationForLevel(int satLevel) {
        if (satLevel <= 0) {
            return 2.0f;
        }
        if (satLevel > 0 && satLevel <= 20) {
            return 2.4f;
        }
        if (satLevel > 20 && satLevel <= 50) {
            return 2.8f;
        }
        // Every level up to 50 has already returned, so this is true only above 80, and 51..80
        // falls through to 3.4.
        if (satLevel <= 50 || satLevel > 80) {
            return 4.0f;
        }
        return 3.4f;
    }

    /**
     * Stretches source over the whole of destinationBitmap, whatever their sizes, and combines
     * them with transferMode, changing destinationBitmap in place.
     */
    public static void composite(Bitmap source, Bitmap destinationBitmap, PorterDuff.Mode transferMode) {
        Canvas canvas = new Canvas();
        canvas.setBitmap(destinationBitmap);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(transferMode));
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(source, new Rect(0, 0, source.getWidth(), source.getHeight()), new Rect(0, 0, destinationBitmap.getWidth(), destinationBitmap.getHeight()), paint);
    }

    /**
     * Divides both sides by factor, flooring: 1000x800 with factor 2.5 gives 400x320. Factors of 1
     * or less return input itself, so this only shrinks.
     */
    public static Bitmap scaleDown(Bitmap input, double factor) {
        if (factor <= 1.0d) {
            return input;
        }
        return Bitmap.createScaledBitmap(input, (int) Math.floor(((double) input.getWidth()) / factor), (int) Math.floor(((double) input.getHeight()) / factor), true);
    }

    /**
     * Post-concatenates a hue rotation of value degrees onto matrix, so it applies after whatever
     * matrix already held.
     */
    public static void rotateHue(ColorMatrix matrix, float value) {
        // Clamp to [-180, 180] degrees and convert to radians
        float value2 = ((float) Math.min(180.0d, Math.max(-180.0d, (double) value))) / 180.0f;
        // Example: value 10 gives 10 / 180 * pi, about 0.1745 radians; a zero angle leaves matrix
        // untouched.
        float radians = value2 * 3.1415927f;
        if (radians != 0.0f) {
            double angle = (double) radians;
            float cosVal = (float) Math.cos(angle);
            float sinVal = (float) Math.sin(angle);
            // With cosVal = 1 and sinVal = 0 each colour row reduces to its identity row (e.g.
            // 0.213 + 0.787 = 1 on the diagonal), and the fourth row passes alpha through
            // unchanged.
            matrix.postConcat(new ColorMatrix(new float[]{
                    0.213f + cosVal * 0.787f - sinVal * 0.213f, 0.715f - cosVal * 0.715f - sinVal * 0.715f, 0.072f - cosVal * 0.072f + sinVal * 0.928f, 0.0f, 0.0f,
                    0.213f - cosVal * 0.213f + sinVal * 0.143f, 0.715f + cosVal * 0.285f + sinVal * 0.140f, 0.072f - cosVal * 0.072f - sinVal * 0.283f, 0.0f, 0.0f,
                    0.213f - cosVal * 0.213f - sinVal * 0.787f, 0.715f - cosVal * 0.715f + sinVal * 0.715f, (float) (Math.sin(angle) * 0.07199999690055847d + ((float) Math.cos(angle) * 0.928f + 0.072f)), 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
        }
    }
}

/*
 * Captures a letter drawn on a View as a transparent 192-pixel-square PNG, stored per letter id
 * and case, and reads it back. saveLetterBitmap renders the view into a downscaled sample and
 * keeps only pixels near an INK_PALETTE colour. It then crops to their bounds and centres the crop
 * in the output. loadLetterBitmap decodes the same file, since both use getLetterFile for the
 * path. findInkBounds separately measures the visibly opaque region of any bitmap.
 */
package com.renriren.story.letter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

public final class HandwrittenLetterImages {
    private HandwrittenLetterImages() {
    }

    /**
     * Save and load both resolve the path here, so they always agree: letter 3 lowercase maps to
     * letter_handwritten/letter_3_lower.png under the app's files directory.
     */
    private static File getLetterFile(Context context, int letterId, boolean uppercase) {
        File directory = new File(context.getApplicationContext().getFilesDir(), "letter_handwritten");
        return new File(directory, "letter_" + letterId + (uppercase ? "_upper" : "_lower") + ".png");
    }

    /**
     * Returns null for a null, recycled or zero-sized bitmap; otherwise the box around pixels with
     * alpha 40 or more, padded by 3 and clamped, with exclusive right and bottom. Example: ink in
     * columns 10 to 20 of a 100-wide bitmap gives left 7 and right 24.
     */
    public static Rect findInkBounds(Bitmap source) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (width < 1 || height < 1) {
            return null;
        }

        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int alpha = pixels[y * width + x] >>> 24;
                if (alpha >= 40) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // With no qualifying pixel, right stays -1 and left stays width, so the full bitmap rect
        // is returned instead of an inverted one.
        if (right < left || bottom < top) {
            return new Rect(0, 0, width, height);
        }

        int padding = 3;
        return new Rect(
                Math.max(0, left - padding),
                Math.max(0, top - padding),
                Math.min(width, right + padding + 1),
                Math.min(height, bottom + padding + 1));
    }

    /**
     * Returns null when nothing was saved for this letter and case, or when decoding throws.
     */
    public static Bitmap loadLetterBitmap(Context context, int letterId, boolean uppercase) {
        File file = getLetterFile(context, letterId, uppercase);
        try {
            if (!file.isFile()) {
                return null;
            }
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Returns without writing when the view is null or under 32 pixels on a side, or when fewer
     * than 45 ink pixels are found; any exception is swallowed.
     */
    public static void saveLetterBitmap(Context context, int letterId, boolean uppercase, View writingView) {
        if (writingView == null) {
            return;
        }
        Bitmap sampleBitmap = null;
        Bitmap transparentBitmap = null;
        try {
            int outputSize = 192;
            int sampleWidth = writingView.getWidth();
            int sampleHeight = writingView.getHeight();
            if (sampleWidth < 32 || sampleHeight < 32) {
                return;
            }
            // Caps the sample at 480 pixels on its longer side and never upscales: a 960x720 view
            // gives scale 0.5 and a 480x360 sample.
            float sampleScale = Math.min(1f, 480f / Math.max(sampleWidth, sampleHeight));
            int scaledWidth = Math.max(1, Math.round(sampleWidth * sampleScale));
            int scaledHeight = Math.max(1, Math.round(sampleHeight * sampleScale));
            sampleBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            Canvas sampleCanvas = new Canvas(sampleBitmap);
            sampleCanvas.scale(scaledWidth / (float) sampleWidth, scaledHeight / (float) sampleHeight);
            writingView.draw(sampleCanvas);

            int[] pixels = new int[scaledWidth * scaledHeight];
            sampleBitmap.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);
            int left = scaledWidth;
            int top = scaledHeight;
            int right = -1;
            int bottom = -1;
            int inkPixelCount = 0;
            // Only an inner band is tested, trimming 5.5% top and bottom and 7% left and right;
            // for 480x360 that is rows 20 to 339 and columns 34 to 445.
            int usableTop = Math.round(scaledHeight * 0.055f);
            int usableBottom = Math.round(scaledHeight * 0.945f);
            int usableLeft = Math.round(scaledWidth * 0.070f);
            int usableRight = Math.round(scaledWidth * 0.930f);
            // Keep only saturated pixels close to an ink colour; everything else becomes transparent.
            for (int y = usableTop; y < usableBottom; y++) {
                for (int x = usableLeft; x < usableRight; x++) {
                    int index = y * scaledWidth + x;
                    int color = pixels[index];
                    int red = Color.red(color);
                    int green = Color.green(color);
                    int blue = Color.blue(color);
                    int nearestPaletteDistance = Integer.MAX_VALUE;
                    for (int paletteColor : INK_PALETTE) {
                        int redDelta = red - Color.red(paletteColor);
                        int greenDelta = green - Color.green(paletteColor);
                        int blueDelta = blue - Color.blue(paletteColor);
                        nearestPaletteDistance = Math.min(nearestPaletteDistance,
                                redDelta * redDelta + greenDelta * greenDelta + blueDelta * blueDelta);
                    }
                    // Ink means a squared RGB distance under 9800 to the nearest palette colour
                    // and a channel spread over 25, so near-grey pixels are dropped even when
                    // close to a palette colour. Kept pixels are forced fully opaque.
                    if (nearestPaletteDistance < 9800
                            && Math.max(red, Math.max(green, blue)) - Math.min(red, Math.min(green, blue)) > 25) {
                        pixels[index] = 0xff000000 | (color & 0x00ffffff);
                        left = Math.min(left, x);
                        top = Math.min(top, y);
                        right = Math.max(right, x);
                        bottom = Math.max(bottom, y);
                        inkPixelCount++;
                    } else {
                        pixels[index] = 0;
                    }
                }
            }
            // A stroke only one column wide or one row tall is also rejected, since right must
            // exceed left and bottom exceed top.
            if (inkPixelCount < 45 || right <= left || bottom <= top) {
                return;
            }

            int cropWidth = right - left + 1;
            int cropHeight = bottom - top + 1;
            transparentBitmap = Bitmap.createBitmap(outputSize, outputSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(transparentBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            Bitmap inkBitmap = Bitmap.createBitmap(pixels, scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            try {
                // Fits the crop into 168 pixels, leaving 12-pixel margins, and centres it. An
                // 84x42 crop gets scale 2 and lands at 12,54 to 180,138; small letters are
                // enlarged.
                float targetSize = outputSize - 24f;
                float fitScale = Math.min(targetSize / cropWidth, targetSize / cropHeight);
                float drawWidth = cropWidth * fitScale;
                float drawHeight = cropHeight * fitScale;
                canvas.drawBitmap(
                        inkBitmap,
                        new Rect(left, top, right + 1, bottom + 1),
                        new RectF(
                                (outputSize - drawWidth) / 2f,
                                (outputSize - drawHeight) / 2f,
                                (outputSize + drawWidth) / 2f,
                                (outputSize + drawHeight) / 2f),
                        paint);
            } finally {
                // This temporary bitmap is recycled right after drawing; the other two are
                // recycled in the outer finally.
                inkBitmap.recycle();
            }

            File file = getLetterFile(context, letterId, uppercase);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return;
            }
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                transparentBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            }
        } catch (Exception ignored) {
            // Export failures are ignored.
        } finally {
            if (sampleBitmap != null) {
                sampleBitmap.recycle();
            }
            if (transparentBitmap != null) {
                transparentBitmap.recycle();
            }
        }
    }

    /**
     * Reference colours for the ink test; only their RGB channels are compared.
     */
    private static final int[] INK_PALETTE = {
            0xFFFF99B5,
            0xFF8AC7EA,
            0xFFFFCE77,
            0xFF9CDEBB,
            0xFFC7A4EB
    };
}

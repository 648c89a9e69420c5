/*
 * Blurs an image with a sliding window whose weights rise linearly to the centre and fall again
 * (radius+1-|offset|), run once along rows and once along columns. apply copies the bitmap into an
 * int array, calls blur and wraps the array in a new ARGB_8888 bitmap, while PencilFilter calls
 * blur directly on its own array. blur reads 8-bit red, green and blue, keeps them in short arrays
 * between the passes, and writes opaque pixels back in place, so input alpha is dropped.
 */
package com.miratix.sketches;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public final class BoxBlurFilter extends EffectBase {

     /**
      * Half-width of the window; PencilFilter overwrites it before calling blur, and zero or a
      * negative value leaves the pixels untouched.
      */
     int radius = 3;


     public final Bitmap apply(Bitmap bitmap) {
          int width = bitmap.getWidth();
          int height = bitmap.getHeight();
          int[] pixels = new int[(width * height)];
          bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

          blur(pixels, width, height);
          Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          result.setPixels(pixels, 0, width, 0, 0, width, height);
          return result;
     }

     public final void blur(int[] pixels, int width, int height) {
          System.currentTimeMillis();
          int radius = this.radius;
          System.currentTimeMillis();
          if (radius > 0) {
               int widthMinus1 = width - 1;
               int heightMinus1 = height - 1;
               int area = width * height;
               // The window holds 2*radius+1 samples, so radius 3 gives 7.
               int windowSize = (radius + radius) + 1;
               short[] reds = new short[area];
               short[] greens = new short[area];
               short[] blues = new short[area];
               int[] offsets = new int[Math.max(width, height)];
               // (radius+1) squared equals the sum of the triangular weights: radius 3 gives
               // (9>>1)^2 = 16 = 1+2+3+4+3+2+1.
               int divisor = ((windowSize + 2) >> 1);
               divisor *= divisor;
               // Table lookup replaces division: entry s holds s/divisor, and the largest possible
               // weighted sum, 255*divisor, stays below the table length of 256*divisor.
               short[] divideTable = new short[(256 * divisor)];
               for (int i = 0; i < divideTable.length; i++) {
                    divideTable[i] = (short) (i / divisor);
               }
               // Ring buffer of windowSize RGB triples holding the samples currently inside the
               // window; both passes reuse it.
               int[][] stack = (int[][]) Array.newInstance(int.class, new int[]{windowSize, 3});
               int pixelIndex = 0;
               int rowOffset = 0;
               int weightBase = radius + 1;

               // horizontal pass into the channel arrays
               for (int y = 0; y < height; y++) {
                    int sumR = 0;
                    int sumG = 0;
                    int sumB = 0;
                    int inR = 0;
                    int inG = 0;
                    int inB = 0;
                    int outR = 0;
                    int outG = 0;
                    int outB = 0;
                    int j;
                    // Seeds the window for this row: offsets left of x=0 repeat the first pixel
                    // and offsets past the end repeat the last one; in sums the centre and left
                    // half, out the right half.
                    for (j = -radius; j <= radius; j++) {
                         int color = pixels[(rowOffset + Math.min(widthMinus1, Math.max(j, 0)))];
                         int[] entry = stack[j + radius];
                         entry[0] = (color & 16711680) >> 16;
                         entry[1] = (color & 65280) >> 8;
                         entry[2] = color & 255;
                         int rbs = weightBase - Math.abs(j);
                         sumR += entry[0] * rbs;
                         sumG += entry[1] * rbs;
                         sumB += rbs * entry[2];
                         if (j > 0) {
                              outR += entry[0];
                              outG += entry[1];
                              outB += entry[2];
                         } else {
                              inR += entry[0];
                              inG += entry[1];
                              inB += entry[2];
                         }
                    }
                    j = radius;
                    // Each step writes the current average, subtracts the left half because each
                    // of its weights drops by one, swaps the leftmost sample for the pixel
                    // radius+1 ahead, adds the right half whose weights each rise by one, then
                    // moves the new centre from out to in.
                    for (int x = 0; x < width; x++) {
                         reds[pixelIndex] = divideTable[sumR];
                         greens[pixelIndex] = divideTable[sumG];
                         blues[pixelIndex] = divideTable[sumB];
                         sumR -= inR;
                         sumG -= inG;
                         sumB -= inB;
                         // j is the ring slot of the current centre, so this slot holds the sample
                         // at x-radius, the one leaving the window.
                         int[] entry = stack[(((j - radius) + windowSize) % windowSize)];
                         inR -= entry[0];
                         inG -= entry[1];
                         inB -= entry[2];
                         // Source columns are the same for every row, so they are computed on the
                         // first row only and clamped to the last column.
                         if (y == 0) {
                              offsets[x] = Math.min(x + radius + 1, widthMinus1);
                         }
                         int color = pixels[(offsets[x] + rowOffset)];
                         entry[0] = (color & 16711680) >> 16;
                         entry[1] = (color & 65280) >> 8;
                         entry[2] = color & 255;
                         outR += entry[0];
                         outG += entry[1];
                         outB += entry[2];
                         sumR += outR;
                         sumG += outG;
                         sumB += outB;
                         // Advancing j makes the slot of the pixel at x+1 the new centre.
                         j = (j + 1) % windowSize;
                         entry = stack[j % windowSize];
                         inR += entry[0];
                         inG += entry[1];
                         inB += entry[2];
                         outR -= entry[0];
                         outG -= entry[1];
                         outB -= entry[2];
                         pixelIndex++;
                    }
                    rowOffset += width;
               }

               // vertical pass back into the pixels
               for (int x = 0; x < width; x++) {
                    int j = -radius;
                    int yp = j * width;
                    int sumR = 0;
                    int sumG = 0;
                    int sumB = 0;
                    int inR = 0;
                    int inG = 0;
                    int inB = 0;
                    int outR = 0;
                    int outG = 0;
                    int outB = 0;
                    // yp starts radius rows above the top, so negative rows read row 0, and it
                    // stops advancing once j reaches height-1, so rows past the bottom repeat the
                    // last row.
                    while (j <= radius) {
                         int yi = Math.max(0, yp) + x;
                         int[] entry = stack[j + radius];
                         entry[0] = reds[yi];
                         entry[1] = greens[yi];
                         entry[2] = blues[yi];
                         int rbs = weightBase - Math.abs(j);
                         sumR += reds[yi] * rbs;
                         sumG += greens[yi] * rbs;
                         sumB += blues[yi] * rbs;
                         if (j > 0) {
                              outR += entry[0];
                              outG += entry[1];
                              outB += entry[2];
                         } else {
                              inR += entry[0];
                              inG += entry[1];
                              inB += entry[2];
                         }
                         if (j < heightMinus1) {
                              yp += width;
                         }
                         j++;
                    }
                    int pos = x;
                    j = radius;
                    for (int y = 0; y < height; y++) {
                         // Alpha is forced to 0xFF while the three averaged channels are packed
                         // back.
                         pixels[pos] = ((((divideTable[sumR] << 16) | -16777216) | (divideTable[sumG] << 8)) | divideTable[sumB]);
                         sumR -= inR;
                         sumG -= inG;
                         sumB -= inB;
                         int[] entry = stack[(((j - radius) + windowSize) % windowSize)];
                         inR -= entry[0];
                         inG -= entry[1];
                         inB -= entry[2];
                         if (x == 0) {
                              // Cached on column 0 only: start offset of row y+radius+1, clamped
                              // to the last row.
                              offsets[y] = Math.min(y + weightBase, heightMinus1) * width;
                         }
                         int source = offsets[y] + x;
                         entry[0] = reds[source];
                         entry[1] = greens[source];
                         entry[2] = blues[source];
                         outR += entry[0];
                         outG += entry[1];
                         outB += entry[2];
                         sumR += outR;
                         sumG += outG;
                         sumB += outB;
                         j = (j + 1) % windowSize;
                         entry = stack[j];
                         inR += entry[0];
                         inG += entry[1];
                         inB += entry[2];
                         outR -= entry[0];
                         outG -= entry[1];
                         outB -= entry[2];
                         pos += width;
                    }
               }
               System.gc();
          }
     }
}

/*
 * Smooths an image with a Gaussian kernel, but for each channel averages only neighbours whose
 * value lies within threshold of the centre pixel's value. apply runs filterPass twice with the
 * same kernel. Each pass filters along rows and writes its output transposed, so the second pass,
 * given that array with width and height swapped, filters along the original columns and restores
 * the original layout. The listener gets 0, 50 and 100 around the passes, plus intermediate values
 * from filterPass.
 */
package com.miratix.sketches;

import android.graphics.Bitmap;

public final class EdgePreservingFilter extends EffectBase {

    /**
     * Kernel reach in pixels; 50 gives a kernel of 101 weights.
     */
    private int radius = 50;
    /**
     * Largest per-channel difference, inclusive, that still lets a sample count.
     */
    private int threshold = 10;
    /**
     * Set by apply before each pass so that filterPass can map its row fraction into the 0-50 or
     * the 50-100 half.
     */
    private int passPhase = 0;
    private ProgressListener listener;


    private void filterPass(Kernel kernel, int[] src, int[] dst, int width, int height) {
        float[] weights = kernel.getWeights();
        // Half-width of the kernel; weights[matrixSize + i] belongs to offset i.
        int matrixSize = kernel.getSize() / 2;
        for (int y = 0; y < height; y++) {
            int sIndex = y * width;
            int index = y;

            for (int x = 0; x < width; x++) {
                int argb = src[sIndex + x];
                int ta = (argb >> 24) & 255;
                int tr = (argb >> 16) & 255;
                int tg = (argb >> 8) & 255;
                int tb = argb & 255;

                float alphaWeight = 0.0f;
                float alphaSum = 0.0f;
                float redWeight = 0.0f;
                float redSum = 0.0f;
                float greenWeight = 0.0f;
                float greenSum = 0.0f;
                float blueWeight = 0.0f;
                float blueSum = 0.0f;

                for (int i = -matrixSize; i <= matrixSize; i++) {
                    float weight = weights[matrixSize + i];

                    if (weight != 0.0f) {
                        int k = x + i;
                        // Samples outside the row reuse the center pixel.
                        if (k < 0 || k >= width) {
                            k = x;
                        }
                        int sample = src[k + sIndex];
                        int sa = (sample >> 24) & 255;
                        int sr = (sample >> 16) & 255;
                        int sg = (sample >> 8) & 255;
                        int sb = sample & 255;

                        int diffA = ta - sa;
                        // Example with threshold 10 and a centre value of 100: samples from 90 to
                        // 110 are counted, 111 is not; each channel is tested on its own.
                        if (diffA >= -threshold && diffA <= threshold) {
                            alphaSum += sa * weight;
                            alphaWeight += weight;
                        }

                        int diffR = tr - sr;
                        if (diffR >= -threshold && diffR <= threshold) {
                            redSum += sr * weight;
                            redWeight += weight;
                        }

                        int diffG = tg - sg;
                        if (diffG >= -threshold && diffG <= threshold) {
                            greenSum += sg * weight;
                            greenWeight += weight;
                        }

                        int diffB = tb - sb;
                        if (diffB >= -threshold && diffB <= threshold) {
                            blueSum += sb * weight;
                            blueWeight += weight;
                        }
                    }
                }

                // Each channel becomes the weighted mean of its accepted samples, rounded with
                // +0.5 and passed through ColorUtils.clampChannel; with no accepted weight the
                // centre value is kept.
                dst[index] = ColorUtils.clampChannel((int) ((alphaWeight == 0.0f ? ta : alphaSum / alphaWeight) + 0.5)) << 24
                        | ColorUtils.clampChannel((int) ((redWeight == 0.0f ? tr : redSum / redWeight) + 0.5)) << 16
                        | ColorUtils.clampChannel((int) ((greenWeight == 0.0f ? tg : greenSum / greenWeight) + 0.5)) << 8
                        | ColorUtils.clampChannel((int) ((blueWeight == 0.0f ? tb : blueSum / blueWeight) + 0.5));

                // index walks dst down a column, so pixel (x, y) lands at x*height + y, its
                // transposed position.
                index += height;
            }
            // Reports every 100th row; pass 1 scales to 0-50 and pass 2 to 50-100, e.g. pass 2 at
            // y=100 of 400 gives 25, then 62.
            if (y % 100 == 0 && listener != null) {
                double progress = (double) (y * 1) / height * 100.0;
                switch (this.passPhase) {
                    case 0:
                        break;
                    case 1:
                        progress /= 2.0;
                        break;
                    case 2:
                        progress = 50 + (progress / 2.0);
                        break;
                }
                listener.onProgress((int) progress);
            }
        }
    }

    public EdgePreservingFilter(ProgressListener listener) {
        this.listener = listener;
    }
    public final Bitmap apply(Bitmap bitmap) {
        System.currentTimeMillis();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[] src = new int[width * height];
        int[] dst = new int[width * height];
        bitmap.getPixels(src, 0, width, 0, 0, width, height);

        Kernel gaussian = GaussianKernelFactory.createGaussianKernel((float) this.radius);
        if (this.listener != null) {
            this.listener.onProgress(0);
        }

        this.passPhase = 1;
        filterPass(gaussian, src, dst, width, height);
        if (this.listener != null) {

            this.listener.onProgress(50);
        }
        this.passPhase = 2;

        // dst holds the transposed image, hence the swapped dimensions; the result overwrites src
        // in normal row order.
        filterPass(gaussian, dst, src, height, width);
        if (this.listener != null) {
            this.listener.onProgress(100);
        }
        Bitmap tbm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        tbm.setPixels(src, 0, width, 0, 0, width, height);
        System.gc();
        return tbm;
    }

    /**
     * Fixes the radius at 40, giving 81 weights, for later apply calls.
     */
    public final void setRadius() {
        this.radius = 40;
    }

    public final void noOp() {
    }

    /**
     * Widens the acceptance band to plus or minus 30.
     */
    public final void setThreshold() {
        this.threshold = 30;
    }
}

/*
 * Builds a normalized one-dimensional Gaussian kernel of 2*ceil(radius)+1 weights with sigma
 * radius/3; radius 50 gives 101 weights. Offsets whose square exceeds radius squared get weight 0,
 * e.g. radius 2.5 gives offset 3 (9 > 6.25) a zero.
 */
package com.miratix.sketches;

public final class GaussianKernelFactory extends SketchModes {

    public static Kernel createGaussianKernel(float radius) {
        int rows = (int) Math.ceil(radius);
        int size = (rows * 2) + 1;
        float[] matrix = new float[size];
        float sigma = radius / 3.0f;
        float sigma22 = sigma * 2.0f * sigma;
        float norm = (float) Math.sqrt(6.2831855f * sigma);
        float radius2 = radius * radius;
        int i = 0;
        float total = 0.0f;
        int row = -rows;
        int index = 0;
        while (row <= rows) {
            float distance = (float) (row * row);
            if (distance > radius2) {
                matrix[index] = 0.0f;
            } else {
                matrix[index] = ((float) Math.exp((double) (-distance / sigma22))) / norm;
            }
            total += matrix[index];
            row++;
            index++;
        }
        // Dividing by the total makes the weights sum to 1, so the constant norm cancels out.
        while (i < size) {
            matrix[i] = matrix[i] / total;
            i++;
        }
        return new Kernel(size, matrix);
    }
}

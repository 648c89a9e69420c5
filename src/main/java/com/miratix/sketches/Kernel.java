/*
 * Holds a one-dimensional weight array and its size, copying the data both in the constructor and
 * in getWeights so callers cannot alter the stored weights.
 */
package com.miratix.sketches;

public final class Kernel {

    private float[] weights;
    private int size;

    public Kernel(int size, float[] weights) {
        this.size = size;
        // Longer arrays are accepted, and only the first size values are kept.
        if (weights.length < size) {
            throw new IllegalArgumentException("small data (is " + weights.length + " requird is " + size);
        }
        this.weights = new float[size];
        System.arraycopy(weights, 0, this.weights, 0, size);
    }

    public final float[] getWeights() {
        float[] copy = new float[this.weights.length];
        System.arraycopy(this.weights, 0, copy, 0, this.weights.length);
        return copy;
    }

    public final int getSize() {
        return this.size;
    }
}

/*
 * Mutable three-float point with no default constructor, so every instance starts from given
 * coordinates.
 */
package com.renriren.engine.ex;

public class Vec3 {

    public float x;

    public float y;

    public float z;

    public Vec3(float x2, float y2, float z2) {
        this.x = x2;
        this.y = y2;
        this.z = z2;
    }

    public void set(float x2, float y2, float z2) {
        this.x = x2;
        this.y = y2;
        this.z = z2;
    }
}

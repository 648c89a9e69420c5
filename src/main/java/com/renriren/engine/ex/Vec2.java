/*
 * Mutable 2D float vector whose operations change this instance in place. multiply and divide work
 * per component, so dividing by a vector with a zero component gives infinity or NaN in that
 * component. normalize leaves a zero vector untouched instead of dividing by zero, and
 * lengthSquared is length without the square root.
 */
package com.renriren.engine.ex;

public class Vec2 {
    public float x;

    public float y;

    public Vec2() {
    }

    public Vec2(float x2, float y2) {
        this.x = x2;
        this.y = y2;
    }

    public void add(Vec2 point) {
        this.x += point.x;
        this.y += point.y;
    }

    public void divide(Vec2 point) {
        this.x /= point.x;
        this.y /= point.y;
    }

    public float lengthSquared() { return this.x * this.x + this.y * this.y; }

    public float dot(Vec2 point) { return this.x * point.x + this.y * point.y; }

    public float length() { return (float)Math.sqrt(this.x * this.x + this.y * this.y); }

    public void multiply(Vec2 point) {
        this.x *= point.x;
        this.y *= point.y;
    }

    public void normalize() {
        float len = (float)Math.sqrt(this.x * this.x + this.y * this.y);
        if (len == 0) return;
        this.x /= len;
        this.y /= len;
    }

    public void set(float x2, float y2) {
        this.x = x2;
        this.y = y2;
    }

    public void subtract(Vec2 point) {
        this.x -= point.x;
        this.y -= point.y;
    }
}

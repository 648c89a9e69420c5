package com.jalreto.game.engine.ex;

/**
 * A 2 dimensional vector (x, y) with helper methods.
 *
 */
public class Vector2 {
  public float x;
  public float y;

  /**
   * Constructs a new empty vector.
   */
  public Vector2() {
  }

  /**
   * Constructs a new instance of a vector using the specified coordinates.
   * @param x is the first dimension.
   * @param y is the second dimension.
   */
  public Vector2(float x, float y) {
    this.x = x;
    this.y = y;
  }

  /**
   * Adds a vector to the current one.
   * @param v is the second vector.
   */
  public void add(Vector2 v) {
    // Changes this vector in place and leaves v unchanged.
    x += v.x;
    y += v.y;
  }

  /**
   * Divides the current vector with another one.
   * @param v is the second vector.
   */
  public void divide(Vector2 v) {
    // Division is component by component. A zero component in v gives infinity or NaN, following
    // float division.
    this.x /= v.x;
    this.y /= v.y;
  }

  /**
   * Gets the length squared of this vector.
   * @return the length squared of this vector.
   */
  public float lengthSquared() {
      // Skips the square root, which is enough when lengths only need to be compared.
      return ((this.x * this.x) + (this.y * this.y));
  }

  /**
   * Multiply the current vector with a second one and return the result as a scalar.
   *
   * @param v is the second vector.
   *
   * @return the result of the multiplication.
   */
  public float dot(Vector2 v) {
      return ((this.x * v.x) + (this.y * v.y));
  }

  /**
   * Gets the length of the vector.
   * @return the length of the vector.
   */
  public float length() {
      return (float)Math.sqrt(lengthSquared());
  }

  /**
   * Multiply the current vector with a second one.
   *
   * @param v is the second vector.
   */
  public void multiply(Vector2 v) {
      // The product is taken component by component. For example, (2, 3) times (4, 5) gives (8,
      // 15), while dot gives 23.
      this.x *= v.x;
      this.y *= v.y;
  }

  /**
   * Normalizes this vector.
   */
  public void normalize() {
      final float length = (float)Math.sqrt((this.x * this.x) + (this.y * this.y));
      // A zero vector is left as (0, 0) instead of dividing by zero. For example, (3, 4) becomes
      // (0.6, 0.8).
      if(length != 0) {
          this.x /= length;
          this.y /= length;
      }
  }

  /**
   * Sets the coordinates of the vector.
   *
   * @param x is the first dimension.
   * @param y is the second dimension.
   */
  public void set(float x, float y) {
      this.x = x;
      this.y = y;
  }

  /**
   * Subtract a second vector from this one.
   *
   * @param v is the second vector.
   */
  public void subtract(Vector2 v) {
      this.x -= v.x;
      this.y -= v.y;
  }
}

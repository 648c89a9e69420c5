package com.jalreto.game.engine.ex;

/**
 * A 3 dimensional vector (x,y,z).
 * 
 *
 */
public class Vector3 {
  public float x;
  public float y;
  public float z;

  /**
   * Constructs a new instance of a vector using the specified coordinates.
   * @param x is the first dimension.
   * @param y is the second dimension.
   * @param z is the third dimension.
   */
  public Vector3(float x, float y, float z) {
    // All three components must be given, since unlike Vector2 there is no empty constructor.
    this.x = x;
    this.y = y;
    this.z = z;
  }

  /**
   * Sets the value of the vector using the specified dimensions.
   * @param x is the first dimension.
   * @param y is the second dimension.
   * @param z is the third dimension.
   */
  public void set(float x, float y, float z) {
    // Overwrites the components in place, so every holder of this object sees the new values.
    this.x = x;
    this.y = y;
    this.z = z;
  }

}

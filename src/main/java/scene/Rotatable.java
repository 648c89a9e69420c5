/*
 * Declares float accessors for a rotation angle and for the x and y of its pivot.
 */
package scene;

public interface Rotatable {
    public float getAngle();

    public void setAngle(float angle);

    public float getPivotX();

    public void setPivotX(float x);

    public float getPivotY();

    public void setPivotY(float y);
}

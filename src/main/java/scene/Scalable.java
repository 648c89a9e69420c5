/*
 * Declares float getters and setters for horizontal and vertical scale factors.
 */
package scene;

public interface Scalable {
    public float getScaleX();

    public float getScaleY();

    public void setScaleX(float value);

    public void setScaleY(float value);
}

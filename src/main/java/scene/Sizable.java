/*
 * Declares float getters and setters for width and height.
 */
package scene;

public interface Sizable {
    public void setWidth(float value);

    public void setHeight(float value);

    public float getWidth();

    public float getHeight();
}

/*
 * Declares float getters and setters for an x and y position.
 */
package scene;

public interface Positionable {
        public void setX(float value);
        public void setY(float value);
        public float getX();
        public float getY();
}

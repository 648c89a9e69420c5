/*
 * Declares touch down, up and move handlers that take int coordinates and return booleans.
 */
package scene;

public interface TouchListener {
     boolean onProcessTouchDown(int x, int y);
     boolean onProcessTouchUp(int x, int y);
     boolean onProcessTouchMove(int x, int y);
}

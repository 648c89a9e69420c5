/*
 * Declares onRender, a no-argument callback for drawing an object.
 */
package scene;

public interface Renderable {
        public void onRender();
}

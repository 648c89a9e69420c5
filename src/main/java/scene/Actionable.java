/*
 * Declares onAction, a no-argument callback for an implementer's action logic.
 */
package scene;

public interface Actionable {
        public void onAction();
}

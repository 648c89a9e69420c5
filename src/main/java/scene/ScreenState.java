/*
 * Declares a readiness check and onEnter and onLeave callbacks for a screen.
 */
package scene;

public interface ScreenState {
    public boolean isReady();

    public void onEnter();

    public void onLeave();
}

/*
 * Holds one view's index, which starts at zero, and its enabled and visible flags, which start
 * false.
 */
package app.state;

public class ViewState {

    private int index;
    private boolean enabled = false;
    private boolean visible = false;

    public int getIndex() {
        return index;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setEnabled(boolean aEnabled) {
        enabled = aEnabled;
    }

    public void setIndex(int aIndex) {
        index = aIndex;
    }

    public void setVisible(boolean aVisible) {
        visible = aVisible;
    }

}

package pages;

/**
 * A page of my exhibition that reloads when shown or asked to.
 */
public interface Refreshable {
    void refresh();
}

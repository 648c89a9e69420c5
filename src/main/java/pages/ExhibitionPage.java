package pages;

/**
 * A page of my exhibition that loads on its own: when shown, and when asked to refresh.
 */
public interface ExhibitionPage {
    /** The page came into view; force reloads what it already shows. */
    void onShown(boolean force);

    /** Reloads; without force only a page that has loaded before. */
    void refresh(boolean force);
}

/*
 * Keeps one shared AdRouteDispatcher in a volatile static field. get returns null until set is
 * called, which callers can check first with isInitialized.
 */
package fennelor.kidspaint.business.common.ad.v3;

public class AdManagerHolder {
    private static volatile AdRouteDispatcher instance;

    private AdManagerHolder() { }

    public static AdRouteDispatcher get() {
        return instance;
    }

    public static void set(AdRouteDispatcher manager) {
        instance = manager;
    }

    public static boolean isInitialized() {
        return instance != null;
    }
}

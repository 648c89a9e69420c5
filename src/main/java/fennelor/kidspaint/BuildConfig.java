package fennelor.kidspaint;

/**
 * BuildConfig fields for the app.
 */
public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "fennelor.kidspaint";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 10081;
    public static final String VERSION_NAME = "18.1";

    // Product flavor name
    public static final String FLAVOR = "default";

    // WeChat AppID
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final boolean ENABLE_ANALYTICS = false;
}

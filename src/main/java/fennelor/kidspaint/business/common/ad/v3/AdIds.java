/*
 * The constants are compile-time string literals, so code using them gets the values inlined and
 * must be recompiled when they change.
 */
package fennelor.kidspaint.business.common.ad.v3;

/**
 * 广告平台应用 ID。
 */
public class AdIds {
    public static final String APP_KEY_1 = "APP_ID_PLACEHOLDER_1";

    public static final String APP_KEY_2 = "APP_ID_PLACEHOLDER_2";

    public static final String APP_KEY_3 = "APP_ID_PLACEHOLDER_3";

    public static final String APP_KEY_4 = "APP_ID_PLACEHOLDER_4";
}

/*
 * Thin per-Activity wrapper that forwards preload and show calls to one static AdPlatform shared
 * by every instance.
 */
package fennelor.kidspaint.business.common.ad;

import android.app.Activity;

/**
 * 广告调度器
 *
 * <p>职责：
 *
 * <ul>
 *     <li>预加载广告资源（{@link #preload()}）；</li>
 *     <li>按业务需求展示广告（{@link #showAd(AdCompleteCallback)}）；</li>
 * </ul>
 */
public class AdLauncher {

    /**
     * 全局唯一的平台实现（由外部注入）
     */
    private static AdPlatform platform;

    /**
     * 当前持有的宿主 Activity
     */
    private final Activity activity;

    public AdLauncher(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置全局广告平台
     */
    public static void setPlatform(AdPlatform p) {
        // Because the field is static, this changes the platform for every launcher, including
        // ones already constructed.
        platform = p;
    }

    /**
     * 预加载广告平台
     */
    public void preload() {
        if (platform != null) {
            platform.prepareAd(activity);
        }
    }

    /**
     * 展示广告，完成后回调
     */
    public void showAd(AdCompleteCallback cb) {
        // With no platform set, the callback is never invoked, so a caller waiting for success
        // gets no answer.
        if (platform != null) {
            platform.showAd(activity, cb);
        }
    }
}

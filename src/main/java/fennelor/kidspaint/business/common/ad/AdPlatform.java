package fennelor.kidspaint.business.common.ad;

import android.app.Activity;

/**
 * 广告平台接口（SDK 对接层）
 *
 * <ul>
 *   <li>{@link #prepareAd(Activity)}：预加载广告</li>
 *   <li>{@link #showAd(Activity, AdCompleteCallback)}：广告完成后回调</li>
 * </ul>
 */
public interface AdPlatform {

    /**
     * 预加载广告
     */
    void prepareAd(Activity act);

    /**
     * 展示广告
     */
    void showAd(Activity act, AdCompleteCallback cb);
}

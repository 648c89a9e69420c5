package fennelor.kidspaint.business.common.ad.video;

/**
 * 广告播放配置
 */
public class PlayConfig {
    // 播放间隔：110秒
    public static final int PLAY_INTERVAL_MS = 110 * 1000;
}

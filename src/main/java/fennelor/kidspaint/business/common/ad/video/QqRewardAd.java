/*
 * Wraps one Tencent rewarded video. init creates the SDK ad with a listener that keeps two flags,
 * cached and playing, and forwards events to the callback registered through setListener.
 * getPlayStatus checks three things in order: the stored daily count, the cached flag and the play
 * interval. loadAd only requests a video while the count is positive. showAd spends a count and
 * records the play time without consulting getPlayStatus. init must run first, because prefs and
 * ad stay null until it does.
 */
package fennelor.kidspaint.business.common.ad.video;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 腾讯激励视频封装类
 *
 * 用途：封装腾讯 RewardVideoAD 的初始化、加载、播放与状态管理（包含每日次数与播放间隔检查）。
 * 回调事件会分发给外部通过 setListener 注册的实现。
 */
public class QqRewardAd {
    private RewardVideoAD ad;            // 腾讯 SDK 的激励视频广告实例
    private RewardVideoPrefs prefs;      // 偏好设置
    private QqRewardCallback listener;   // 外部回调实现
    /**
     * Set true by onVideoCached and cleared on close and on every error, so it tells whether a
     * loaded video is waiting to be shown.
     */
    private boolean cached;              // 视频是否已缓存
    private volatile boolean playing = false; // 是否正在播放（用于错误处理时区分场景）

    /**
     * 检查激励视频播放状态。
     *
     * @return 返回当前播放状态，包括：
     *         - {@link VideoPlayStatus#FAIL_COUNT_NOT_SATISFIED}：每日可播放次数已用完；
     *         - {@link VideoPlayStatus#FAIL_NO_VIDEO}：视频尚未缓存完成；
     *         - {@link VideoPlayStatus#FAIL_TIME_NOT_SATISFIED}：未达到播放间隔时间；
     *         - {@link VideoPlayStatus#OK_PLAY}：条件满足，可播放。
     */
    public VideoPlayStatus getPlayStatus() {
        // The day check runs first, so a zero count left over from yesterday is restored before it
        // is tested.
        resetCountIfNewDay();
        if (prefs.getVideoCount() < 1) {
            return VideoPlayStatus.FAIL_COUNT_NOT_SATISFIED;
        }
        if (!cached) {
            return VideoPlayStatus.FAIL_NO_VIDEO;
        }
        long now = System.currentTimeMillis();
        long lastPlayTime = prefs.getLastPlayTime();
        // Example: a last play at 1 000 000 ms and now at 1 060 000 ms gives 60 000 < 110 000, so
        // playback waits. A stored time of 0 (never played) passes.
        if (now - lastPlayTime < PlayConfig.PLAY_INTERVAL_MS) {
            return VideoPlayStatus.FAIL_TIME_NOT_SATISFIED;
        }
        return prefs.getVideoCount() > 0 ? VideoPlayStatus.OK_PLAY : VideoPlayStatus.FAIL_COUNT_NOT_SATISFIED;
    }

    /**
     * The date uses the device's default time zone. The first check on a new day resets the count
     * to the default.
     */
    private void resetCountIfNewDay() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        if (!today.equals(prefs.getLastDate())) {
            prefs.setLastDate(today);
            prefs.resetCount();
        }
    }

    public RewardVideoPrefs getPrefs() { return prefs; }
    public RewardVideoAD getAd() { return ad; }

    public void init(Activity activity, String posId, RewardVideoPrefs prefs) {
        this.prefs = prefs;
        ad = new RewardVideoAD(activity, posId, new RewardVideoADListener() {

            @Override
            public void onADLoad() {
            }

            @Override
            public void onVideoCached() {
                cached = true;
                if (listener != null) {
                    listener.onCached();
                }
            }

            @Override
            public void onADShow() {
                // Marks the ad as on screen, so any error from here until onADClose is treated as
                // the end of playback rather than a load failure.
                playing = true;
                if (listener != null) {
                    listener.onShow();
            }

            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward(Map<String, Object> map) {
                if (listener != null) {
                    listener.onReward(true);
                }
            }

            @Override
            public void onADClick() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onADClose() {
                // cached is cleared after the listener runs. Until another load caches a new
                // video, getPlayStatus reports FAIL_NO_VIDEO.
                playing = false;
                if (listener != null) {
                    listener.onClosed();
                }
                cached = false;
            }

            @Override
            public void onError(AdError adError) {
                // 播放中出错时走关闭事件流程；其他场景视为加载失败。
                if (playing) {
                    playing = false;
                    cached = false;
                    if (listener != null) {
                        listener.onClosed();
                    }
                } else {
                    cached = false;
                if (listener != null) {
                    listener.onError();
                }
                }
            }
        });
    }

    /**
     * Resets the count on a new day, then requests a video only while the count is above zero.
     * Before init, ad is null and nothing happens.
     */
    public void loadAd() {
        if (ad != null) {
            resetCountIfNewDay();
        }
        if (ad != null && prefs.getVideoCount() > 0) {
            ad.loadAD();
        }
    }

    /**
     * Spends one count (decrementCount floors it at zero) and records the time before showing, so
     * the interval starts even if the show fails.
     */
    public void showAd() {
        prefs.decrementCount();
        prefs.setLastPlayTime(System.currentTimeMillis());
        ad.showAD();
    }

    public void setListener(QqRewardCallback listener) {
        this.listener = listener;
    }
}

/*
 * Chooses between the TTAdSdk and Tencent rewarded videos and applies the daily limit and play
 * interval to the TTAdSdk side. Each network has its own RewardVideoPrefs file. loadAd prefers
 * TTAdSdk while its count lasts, falls back to Tencent, and records the choice in usingQqAd, which
 * play and getPlayStatus then follow. Call setListeners before loadAd, because the TTAdSdk
 * callback is captured at load time.
 */
package fennelor.kidspaint.business.common.ad.video;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 激励视频控制器
 *
 * 职责：统一封装穿山甲 {@link TtRewardVideoHelper} 和腾讯 {@link QqRewardAd} 两套广告，
 * 提供播放前置条件校验（次数/缓存/间隔）、加载触发、统一播放调度以及与上层回调的桥接。
 *
 * 关键行为：
 * - play(): 按当前使用的广告播放；穿山甲播放前检查条件，满足时扣减次数并记录上次播放时间。
 * - 条件不满足时给出可读提示（无缓存/已达上限/未到播放间隔）。
 */

public class VideoAdController {
    private RewardVideoPrefs prefs;
    private TtRewardVideoHelper ttHelper;
    private QqRewardAd qqAd;
    /**
     * Set by loadAd; play and getPlayStatus route to whichever network it chose.
     */
    private boolean usingQqAd = false;
    private TtRewardCallback listener;
    private Activity activity;
    private String ttSlotId;

    public VideoAdController() {
    }

    /**
     * 初始化广告；传入偏好名称用于区分不同的激励视频偏好；ttSlotId、qqPosId 为对应广告位 ID。
     */
    public VideoAdController(Activity activity, String prefsName, String ttSlotId, String qqPosId) {
        // prefs is assigned only in this constructor, and the count and play methods read it. The
        // Tencent file name adds a prefix: for example, prefsName "paint" gives "qq_reward_paint".
        this.ttHelper = new TtRewardVideoHelper();
        ttHelper.init(activity);
        this.activity = activity;
        this.ttSlotId = ttSlotId;
        this.prefs = new RewardVideoPrefs(activity, prefsName);
        this.qqAd = new QqRewardAd();
        // 为腾讯单独使用一份偏好，避免与头条的每日计数共用
        RewardVideoPrefs qqPrefs = new RewardVideoPrefs(activity, String.format("qq_reward_%s", prefsName));
        this.qqAd.init(activity, qqPosId, qqPrefs);
    }

    /**
     * The order is fixed, so a spent count is reported even when no video is ready. Example: count
     * 5, ad ready and a last play 60 000 ms ago gives FAIL_TIME_NOT_SATISFIED.
     */
    private VideoPlayStatus checkPlayStatus() {
        resetCountIfNewDay();
        if (prefs.getVideoCount() < 1) {
            return VideoPlayStatus.FAIL_COUNT_NOT_SATISFIED;
        }
        // 条件1：视频已缓存
        if (!ttHelper.isReady()) {
            return VideoPlayStatus.FAIL_NO_VIDEO;
        }
        // 条件2：满足播放间隔
        long now = System.currentTimeMillis();
        long lastPlayTime = prefs.getLastPlayTime();
        if (now - lastPlayTime < PlayConfig.PLAY_INTERVAL_MS) {
            return VideoPlayStatus.FAIL_TIME_NOT_SATISFIED;
        }
        if (prefs.getVideoCount() > 0) {
            return VideoPlayStatus.OK_PLAY;
        }
        return VideoPlayStatus.FAIL_COUNT_NOT_SATISFIED;
    }

    // 计数器处理：日期变更重置
    private void resetCountIfNewDay() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String lastDate = prefs.getLastDate();
        if (!today.equals(lastDate)) {
            prefs.setLastDate(today);
            prefs.resetCount();
        }
    }

    public int getDailyCount() {
        return prefs.getVideoCount();
    }

    /**
     * If both counts are spent, nothing loads and usingQqAd keeps its previous value.
     */
    public void loadAd() {
        // 头条是否还有剩余
        resetCountIfNewDay();
        if (prefs.getVideoCount() > 0) {
            ttHelper.loadAd(activity, ttSlotId, listener);
            usingQqAd = false;
            return;
        }
        // 头条用尽，尝试腾讯
        if (qqAd.getPrefs().getVideoCount() > 0){
            qqAd.loadAd();
            usingQqAd = true;
        }
    }

    /**
     * 初始化并预加载腾讯激励视频；
     * qqPosId 为对应广告位 ID
     */
    public void initQqAd(Activity activity, String qqPosId, QqRewardCallback qqListener) {
        // Uses the fixed "qq_reward" file and loads through the SDK ad directly, skipping the
        // count check in QqRewardAd.loadAd.
        this.qqAd = new QqRewardAd();
        this.qqAd.setListener(qqListener);
        // 为腾讯单独使用一份偏好，避免与头条的每日计数共用
        RewardVideoPrefs qqPrefs = new RewardVideoPrefs(activity, "qq_reward");
        this.qqAd.init(activity, qqPosId, qqPrefs);
        this.qqAd.getAd().loadAD();
    }

    /**
     * 初始化并预加载穿山甲激励视频
     */
    public void initTtAd(Activity activity, String slotId, TtRewardCallback listener) {
        this.activity = activity;
        this.ttHelper = new TtRewardVideoHelper();
        this.ttHelper.init(activity);
        this.ttHelper.loadAd(activity, slotId, listener);
    }


    /**
     * On the TTAdSdk path, the count is spent and the time recorded only for OK_PLAY, before
     * showAd. Each failure status has its own toast.
     */
    public void play() {
        if (usingQqAd) {
            // 腾讯：不做播放条件校验，直接播放
            qqAd.showAd();
        } else {
            VideoPlayStatus videoPlayStatus=getPlayStatus();
            if (videoPlayStatus == VideoPlayStatus.OK_PLAY) {
                prefs.decrementCount();
                prefs.setLastPlayTime(System.currentTimeMillis());
                ttHelper.showAd();
            } else if (videoPlayStatus == VideoPlayStatus.FAIL_NO_VIDEO) {
                Toast.makeText(activity, "激励视频正在加载中，稍等再看看哦", Toast.LENGTH_SHORT).show();
            } else if (videoPlayStatus == VideoPlayStatus.FAIL_COUNT_NOT_SATISFIED) {
                Toast.makeText(activity, "今日已达到最大的激励次数", Toast.LENGTH_SHORT).show();
            } else if (videoPlayStatus == VideoPlayStatus.FAIL_TIME_NOT_SATISFIED) {
                Toast.makeText(activity, "播放太频繁了，稍等再看看哦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public VideoPlayStatus getPlayStatus() {
        return usingQqAd ? qqAd.getPlayStatus() : checkPlayStatus();
    }

    public void setListeners(TtRewardCallback ttListener, QqRewardCallback qqListener) {
        this.listener = ttListener;
        this.qqAd.setListener(qqListener);
    }
    /**
     * Changes only the TTAdSdk default. It applies when no count is stored and at the next daily
     * reset.
     */
    public void setDailyCount(int dailyCount){
        prefs.setDefaultCount(dailyCount);
    }

    public boolean isTtReady() {
        return ttHelper != null && ttHelper.isReady();
    }

    /**
     * Any Throwable from showing is swallowed; counts and the play time are not updated here.
     */
    public void showTtAd() {
        try {
            if (ttHelper != null) {
                ttHelper.showAd();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns true once the show is posted to the UI thread, not once the ad appears.
     */
    public boolean showTtAdWhenReady() {
        Activity a = this.activity;
        if (a == null) {
            return false;
        }
        if (a.isFinishing()) {
            return false;
        }
        if (a.isDestroyed()) {
            return false;
        }
        if (!isTtReady()) {
            return false;
        }
        a.runOnUiThread(this::showTtAd);
        return true;
    }

    /**
     * The first check runs after intervalMs, and each not-ready check is one attempt. For example,
     * maxAttempts 3 at 500 ms checks at 500, 1000 and 1500 ms and then stops. With no decor view,
     * it tries once immediately.
     */
    public void retryShow(int maxAttempts, long intervalMs) {
        Activity a = this.activity;
        if (a == null) {
            return;
        }
        Window w = a.getWindow();
        View decor = w == null ? null : w.getDecorView();
        if (decor == null) {
            showTtAdWhenReady();
            return;
        }
        decor.postDelayed(new Runnable() {
            int attempts = 0;

            @Override
            public void run() {
                if (a.isFinishing()) {
                    return;
                }
                if (a.isDestroyed()) {
                    return;
                }
                if (isTtReady()) {
                    showTtAdWhenReady();
                    return;
                }
                attempts++;
                if (attempts >= maxAttempts) {
                    return;
                }
                decor.postDelayed(this, intervalMs);
            }
        }, intervalMs);
    }

    /**
     * QqRewardAd.showAd spends one Tencent count and records its time without checking status.
     */
    public void showQqAd(){
        qqAd.showAd();
    }

}

/*
 * Initializes the TTAdSdk through init, which builds a TTAdConfig with mediation on and a custom
 * privacy controller, then starts the SDK asynchronously. A volatile static flag skips repeat
 * initialization. getAdManager returns the SDK's manager and is used after init.
 */
package fennelor.kidspaint.business.common.ad.video;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

/**
 * 穿山甲 SDK 初始化器
 *
 * 用途：负责初始化穿山甲 SDK（TTAdSdk），并提供 TTAdManager 获取入口。
 */
public class TtAdInitializer {
    private static final String TAG = "TTAdManagerHolder";  // 日志标签
    private static volatile boolean initialized = false;   // 初始化标记（避免重复初始化）

    private static TTAdConfig buildConfig() {
        final String appId = "YOUR_TT_APP_ID";
        final boolean multiProcessSupported = false;
        return new TTAdConfig.Builder()
                .appId(appId)
                .allowShowNotify(true)
                .useMediation(true)
                .debug(false)
                .directDownloadNetworkType(4, 5, 6)
                .supportMultiProcess(multiProcessSupported)
                .customController(buildCustomController())//差异化，自定义
                .build();
    }

    private static void initSdk(Context context) {
        // initialized is set true right after start is requested, before its callback arrives. A
        // fail callback clears it, so the next init call runs init and start again.
        if (initialized) return;
        TTAdSdk.init(context, buildConfig());
        // 启动SDK
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.e(TAG, "start --> success");
            }

            @Override
            public void fail(int code, String msg) {
                initialized = false;
            }
        });
        initialized = true;
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Every capability query here returns true. The mediation privacy config reports personalised
     * ads as not limited and programmatic recommendation as allowed.
     */
    private static TTCustomController buildCustomController() {
        return new TTCustomController() {
            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return true;
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return false;
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return true;
                    }

                };
            }

            @Override
            public boolean isCanUseAndroidId() {
                return true;
            }

            @Override
            public boolean isCanUseLocation() {
                return true;
            }

            @Override
            public boolean isCanUseWifiState() {
                return true;
            }


        };
    }

    /**
     * TtRewardVideoHelper.init calls this before asking for the ad manager; repeat calls are
     * skipped by the initialized flag.
     */
    public static void init(Context context) {
        initSdk(context);
    }
}

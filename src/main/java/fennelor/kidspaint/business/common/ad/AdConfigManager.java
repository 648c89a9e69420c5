/*
 * Holds ad placement configuration in a static volatile field, seeded from a JSON copy in
 * SharedPreferences and refreshed by an asynchronous server request. Both fetch methods first load
 * the stored copy, which happens only when memory is empty, and then enqueue the request. A fully
 * valid response replaces the in-memory config and rewrites the stored JSON, while each failure
 * path leaves the current config untouched and reports false to the optional callback. Getters
 * fall back to built-in defaults when no config is loaded or the field is empty, or for the count,
 * not positive. Persistence is skipped while the application context is null.
 */
package fennelor.kidspaint.business.common.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.business.colorpaint.choose.model.BaseResponse;
import fennelor.kidspaint.foundation.NetworkApi;

/**
 * 广告配置管理器
 *
 * <p>广告配置由服务器下发，内存缓存于本类，并使用 {@link SharedPreferences} 持久化。
 */
public class AdConfigManager {

    private static final String TAG = "AdConfigManager";
    private static final String PREFS_NAME = "ad_config_prefs";
    private static final String CONFIG_JSON_KEY = "ad_config_json";
    /**
     * One shared Gson instance both serialises on save and parses on load.
     */
    private static final Gson GSON = new Gson();

    /**
     * Pangle App ID（固定）
     */
    public static final String PANGLE_APP_ID = "YOUR_PANGLE_APP_ID";

    /**
     * GDT App ID（固定）
     */
    public static final String GDT_APP_ID = "YOUR_GDT_APP_ID";

    /**
     * 横幅广告位 - 穿山甲默认广告位ID
     */
    private static final String DEFAULT_BANNER_PANGLE_ID = "YOUR_BANNER_PANGLE_SLOT_ID";
    /**
     * 横幅广告位 - 优量汇默认广告位ID
     */
    private static final String DEFAULT_BANNER_GDT_ID = "YOUR_BANNER_GDT_SLOT_ID";
    /**
     * 横幅首个加载商的展示次数（穿山甲，默认）
     */
    private static final int DEFAULT_BANNER_PANGLE_FIRST_COUNT = 50;

    /**
     * 开屏广告位 - 穿山甲默认广告位ID
     */
    private static final String DEFAULT_SPLASH_PANGLE_ID = "YOUR_SPLASH_PANGLE_SLOT_ID";
    /**
     * 开屏广告位 - 优量汇默认广告位ID
     */
    private static final String DEFAULT_SPLASH_GDT_ID = "YOUR_SPLASH_GDT_SLOT_ID";

    /**
     * 激励视频广告位 - 穿山甲默认广告位ID
     */
    private static final String DEFAULT_REWARD_PANGLE_ID = "YOUR_REWARD_PANGLE_SLOT_ID";
    /**
     * 激励视频广告位 - 优量汇默认广告位ID
     */
    private static final String DEFAULT_REWARD_GDT_ID = "YOUR_REWARD_GDT_SLOT_ID";

    /**
     * 插屏广告位 - 穿山甲默认广告位ID
     */
    private static final String DEFAULT_INTERSTITIAL_PANGLE_ID = "YOUR_INTERSTITIAL_PANGLE_SLOT_ID";
    /**
     * 插屏广告位 - 优量汇默认广告位ID
     */
    private static final String DEFAULT_INTERSTITIAL_GDT_ID = "YOUR_INTERSTITIAL_GDT_SLOT_ID";

    /**
     * 内存缓存，避免每次读取都去解析 SharedPreferences。
     */
    private static volatile AppAdConfigBean cachedConfig;

    /**
     * 配置版本号。
     */
    private static volatile int configVersion = 0;

    /**
     * 一次性回调，用于外部感知配置拉取结果。
     */
    public interface ConfigCallback {
        /**
         * Receives true only after the response passed every check and was cached and saved. It
         * receives false for an HTTP error, null body, non-zero code, null result or transport
         * failure.
         */
        void onResult(boolean success);
    }

    /**
     * 广告渠道。
     */
    public enum AdProvider {
        PANGLE,
        GDT
    }

    /**
     * 广告渠道 + 广告位的组合。
     */
    public static class ProviderSlot {
        public final AdProvider provider;
        public final String placementId;

        /**
         * Both values are stored as given, without validation.
         */
        public ProviderSlot(AdProvider provider, String placementId) {
            this.provider = provider;
            this.placementId = placementId;
        }
    }

    /**
     * 拉取广告配置（先读取本地缓存，再请求服务器）。
     *
     * @param defaultChannel 渠道标识，可为空。
     */
    public static void fetchAdConfig(@Nullable String defaultChannel) {
        // Loading the stored copy first lets getters return the last saved values while the
        // request is in flight. Version 0 is always sent.
        loadConfigFromPrefs();
        requestAdConfig(defaultChannel, 0, null);
    }

    /**
     * 拉取广告配置，带回调。
     *
     * @param defaultChannel 渠道标识，可为空。
     * @param callback       拉取结果回调，可为空。
     */
    public static void fetchAdConfigWithCallback(@Nullable String defaultChannel,
                                                 @Nullable ConfigCallback callback) {
        // Same sequence as fetchAdConfig, plus a callback that receives exactly one result from
        // whichever response path runs.
        loadConfigFromPrefs();
        requestAdConfig(defaultChannel, 0, callback);
    }

    private static void requestAdConfig(@Nullable String defaultChannel,
                                        int version,
                                        @Nullable ConfigCallback callback) {
        // The channel may be null and is passed straight to getAdConfig. enqueue is asynchronous,
        // so this method returns before anything is cached.
        NetworkApi.getAdConfigService()
                .getAdConfig(version, defaultChannel)
                .enqueue(new Callback<BaseResponse<AppAdConfigBean>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<AppAdConfigBean>> call,
                                           Response<BaseResponse<AppAdConfigBean>> response) {
                        // A non-2xx HTTP status is logged and reported as failure; the cached
                        // config stays as it was.
                        if (!response.isSuccessful()) {
                            Log.w(TAG, "getAdConfig failed, code=" + response.code());
                            if (callback != null) {
                                callback.onResult(false);
                            }
                            return;
                        }
                        BaseResponse<AppAdConfigBean> body = response.body();
                        if (body == null) {
                            Log.w(TAG, "getAdConfig body is null");
                            if (callback != null) {
                                callback.onResult(false);
                            }
                            return;
                        }
                        // The envelope code must be 0 to succeed; any other value, for example 1,
                        // is treated as failure.
                        if (body.getCode() != 0) {
                            Log.w(TAG, "getAdConfig status=" + body.getCode());
                            if (callback != null) {
                                callback.onResult(false);
                            }
                            return;
                        }
                        AppAdConfigBean result = body.getResult();
                        if (result == null) {
                            Log.w(TAG, "getAdConfig result is null");
                            if (callback != null) {
                                callback.onResult(false);
                            }
                            return;
                        }

                        // Memory is updated before saving, so getters see the new values even if
                        // saving is skipped because the context is null.
                        cachedConfig = result;
                        configVersion = 0; // 当前版本号保持 0
                        saveConfigToPrefs(result);
                        if (callback != null) {
                            callback.onResult(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<AppAdConfigBean>> call, Throwable t) {
                        // Network and conversion failures end here; nothing is cached or saved.
                        Log.w(TAG, "getAdConfig onFailure: " + t.getMessage(), t);
                        if (callback != null) {
                                callback.onResult(false);
                        }
                    }
                });
    }

    /**
     * 将广告配置保存到本地，version 不变。
     */
    private static void saveConfigToPrefs(@Nullable AppAdConfigBean config) {
        // A null config is ignored, so the stored copy is never replaced by null JSON.
        if (config == null) {
            return;
        }
        Context context = KidsApplication.Companion.getAppContext();
        if (context == null) {
            Log.w(TAG, "saveConfigToPrefs: context is null");
            return;
        }
        // apply() writes asynchronously. The in-memory copy has already been updated by the
        // caller.
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = GSON.toJson(config);
        sp.edit().putString(CONFIG_JSON_KEY, json).apply();
    }

    /**
     * 从 SharedPreferences 读取缓存配置到内存。
     */
    public static void loadConfigFromPrefs() {
        // Returns early when memory already holds a config, so a server result received earlier is
        // never replaced by the older stored copy.
        if (cachedConfig != null) {
            return;
        }

        Context context = KidsApplication.Companion.getAppContext();
        if (context == null) {
            Log.w(TAG, "loadConfigFromPrefs: context is null");
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(CONFIG_JSON_KEY, null);
        // With no stored JSON, cachedConfig stays null and every getter returns its default.
        if (TextUtils.isEmpty(json)) {
            return;
        }

        // Malformed JSON is logged and leaves memory empty, so defaults apply until a server
        // response arrives.
        try {
            AppAdConfigBean cached = GSON.fromJson(json, AppAdConfigBean.class);
            if (cached != null) {
                cachedConfig = cached;
                configVersion = 0;
            }
        } catch (JsonSyntaxException e) {
            Log.w(TAG, "loadConfigFromPrefs: json parse error", e);
        }
    }

    /**
     * 返回当前保存的后台备注（可为空）。
     */
    public static String getRemark() {
        // Returns an empty string when no config is loaded; otherwise returns the bean's value as
        // is.
        return cachedConfig == null ? "" : cachedConfig.getRemark();
    }

    /**
     * 横幅广告位 - 穿山甲（字节）广告位ID
     */
    public static String getBannerPangleId() {
        // Reading the volatile field once into a local keeps the null check and the returned value
        // on the same object, even if a response replaces the config in between. Each placement
        // getter below follows this pattern.
        AppAdConfigBean config = cachedConfig;
        if (config != null && !TextUtils.isEmpty(config.getBannerPangleId())) {
            return config.getBannerPangleId();
        }
        return DEFAULT_BANNER_PANGLE_ID;
    }

    /**
     * 横幅广告位 - 优量汇（腾讯）广告位ID
     */
    public static String getBannerGdtId() {
        AppAdConfigBean config = cachedConfig;
        if (config != null && !TextUtils.isEmpty(config.getBannerGdtId())) {
            return config.getBannerGdtId();
        }
        return DEFAULT_BANNER_GDT_ID;
    }

    /**
     * 横幅首个加载商的展示次数（穿山甲）。
     */
    public static int getBannerPangleFirstCount() {
        AppAdConfigBean config = cachedConfig;
        // Only a positive count overrides the default of 50. For example, 0 gives 50 and 30 gives
        // 30.
        if (config != null && config.getBannerPangleFirstCount() > 0) {
            return config.getBannerPangleFirstCount();
        }
        return DEFAULT_BANNER_PANGLE_FIRST_COUNT;
    }

    /**
     * 开屏广告位 - 穿山甲（字节）广告位ID
     */
    public static String getSplashPangleId() {
        AppAdConfigBean config = cachedConfig;
        if (config != null && !TextUtils.isEmpty(config.getSplashPangleId())) {
            return config.getSplashPangleId();
        }
        return DEFAULT_SPLASH_PANGLE_ID;
    }

    /**
     * 开屏广告位 - 优量汇（腾讯）广告位ID
     */
    public static String getSplashGdtId() {
        AppAdConfigBean config = cachedConfig;
        if (config != null && !TextUtils.isEmpty(config.getSplashGdtId())) {
            return config.getSplashGdtId();
        }
        return DEFAULT_SPLASH_GDT_ID;
    }

    /**
     * 激励视频广告位 - 穿山甲（字节）广告位ID
     */
    public static String getRewardPangleId() {
        AppAdConfigBean config = cachedConfig;
        if (config != null && !TextUtils.isEmpty(config.getRewardPangleId())) {
            return config.getRewardPangleId();
        }
        return DEFAULT_REWARD_PANGLE_ID;
    }

    /**
     * 激励视频广告位 - 优量汇（腾讯）广告位ID
     */
    public static String getRewardGdtId() {
        AppAdConfigBean config = cachedConfig;
        if (config != null && !TextUtils.isEmpty(config.getRewardGdtId())) {
            return config.getRewardGdtId();
        }
        return DEFAULT_REWARD_GDT_ID;
    }

    /**
     * 插屏广告位 - 穿山甲（字节）广告位ID
     */
    public static String getInterstitialPangleId() {
        AppAdConfigBean config = cachedConfig;
        if (config != null && !TextUtils.isEmpty(config.getInterstitialPangleId())) {
            return config.getInterstitialPangleId();
        }
        return DEFAULT_INTERSTITIAL_PANGLE_ID;
    }

    /**
     * 插屏广告位 - 优量汇（腾讯）广告位ID
     */
    public static String getInterstitialGdtId() {
        AppAdConfigBean config = cachedConfig;
        if (config != null && !TextUtils.isEmpty(config.getInterstitialGdtId())) {
            return config.getInterstitialGdtId();
        }
        return DEFAULT_INTERSTITIAL_GDT_ID;
    }

    /**
     * 穿山甲 App ID（固定）
     */
    public static String getPangleAppId() {
        // Both app IDs come from constants and ignore the server config.
        return PANGLE_APP_ID;
    }

    /**
     * 优量汇 App ID（固定）
     */
    public static String getGdtAppId() {
        return GDT_APP_ID;
    }

    /**
     * 版本说明
     */
    public static String getUpgradeDesc() {
        // Like getRemark, these return an empty string until a config is loaded.
        return cachedConfig == null ? "" : cachedConfig.getUpgradeDesc();
    }

    /**
     * 新版本
     */
    public static String getUpgradeVersion() {
        return cachedConfig == null ? "" : cachedConfig.getUpgradeVersion();
    }
}

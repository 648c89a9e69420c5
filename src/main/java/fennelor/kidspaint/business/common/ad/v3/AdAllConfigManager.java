/*
 * Keeps an ad configuration per channel and app type, fetched from a remote service and cached
 * both in memory and in SharedPreferences, and turns it into an ordered list of AdRoute for a
 * requested AdType. configure sets channel and appType, loads any stored JSON and then starts an
 * async fetch. Each impression bumps a per-day counter keyed by date, channel, type and adKey.
 * getRoutes drops any remote entry whose counter has reached its daily limit. All state is static:
 * the volatile cachedConfig, channel and appType fields plus one shared preferences file.
 */
package fennelor.kidspaint.business.common.ad.v3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renriren.track.Tracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.business.colorpaint.choose.model.BaseResponse;
import fennelor.kidspaint.business.common.ad.v3.core.AdRoute;
import fennelor.kidspaint.business.common.ad.v3.core.AdType;
import fennelor.kidspaint.business.common.ad.v3.model.AppAdAllConfigBean;
import fennelor.kidspaint.foundation.NetworkApi;

/**
 * 全量广告配置管理：拉取远程 getAdAllConfig 配置并缓存到本地，
 * 按渠道、日期记录每路展示次数，超过 max_daily 的路不再参与。
 */
public class AdAllConfigManager {
    private static final String TAG = "AdAllConfigManager";
    private static final String PREFS_NAME = "ad_all_config_prefs";
    private static final String JSON_KEY_PREFIX = "json_";
    private static final String COUNT_KEY_PREFIX = "cnt_";
    private static final Gson gson = new Gson();
    /**
     * Null until it is loaded from preferences or fetched. Readers copy it to a local first, so
     * one call works on a single snapshot even if a fetch replaces it meanwhile.
     */
    private static volatile AppAdAllConfigBean cachedConfig;
    /**
     * Channel goes into both the cache key and every counter key, and appType only into the cache
     * key, so changing them switches to a different stored config.
     */
    private static volatile String channel = "kidsdraw";
    private static volatile int appType = 0;

    /** 设置渠道与应用类型（渠道为空时使用 {@code kidsdraw}），加载本地缓存并拉取远程配置。 */
    public static void configure(String ch, int at) {
        channel = TextUtils.isEmpty(ch) ? "kidsdraw" : ch;
        appType = at;
        // Loading before fetching lets getRoutes use the stored config at once. A config already
        // held in memory is kept until a fetch succeeds.
        loadFromPrefs();
        fetchRemote(null);
    }

    /** 从本地缓存加载配置（已有配置时不覆盖）。 */
    public static void init() {
        loadFromPrefs();
    }

    /**
     * Same load-then-fetch as configure, but for the current channel and appType. cb hears true
     * only after a new config is stored, and false on any network, HTTP or body failure.
     */
    public static void refresh(@Nullable AdConfigCallback cb) {
        loadFromPrefs();
        fetchRemote(cb);
    }

    public static void recordImpression(String adKey, AdType type) {
        if (TextUtils.isEmpty(adKey) || type == null) {
            return;
        }
        // Read-then-write of the counter: a stored count of 2 becomes 3 under today's key. A new
        // day starts from 0 because the key changes.
        int next = getShownCount(adKey, type) + 1;
        setShownCount(adKey, type, next);
        Tracker.track("0099", "广告展示", type.trackKey() + "|" + adKey);
    }

    /**
     * Returns 0 when no application context exists or when no counter has been written today for
     * this type and key.
     */
    public static int getShownCount(String adKey, AdType type) {
        Context c = KidsApplication.Companion.getAppContext();
        if (c == null) {
            return 0;
        }
        return c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(countKey(adKey, type), 0);
    }

    /**
     * <ul>
     *   <li>远程返回了 code_id 但每路当日 count &gt;= max_daily：返回空表（等价于本会话放弃全量渠道，不去撞本地默认）。</li>
     *   <li>远程对当前 type 一个 code_id 都配不出来：降级本地 {@link #defaultRoutes}。</li>
     *   <li>正常：按 sort 过滤未超限的可显示路。</li>
     * </ul>
     */
    public static List<AdRoute> getRoutes(AdType adType) {
        List<AdRoute> remote = remoteRoutes(adType);
        if (remote != null && !remote.isEmpty()) {
            return remote;
        }
        // Example: one entry has a splash code id and max 3 and was shown 3 times today, so
        // remoteRoutes returns empty and this check is true. SPLASH then gets no routes until the
        // date changes.
        if (isRemoteExhausted(adType)) {
            return Collections.emptyList();
        }
        // Reached when nothing is cached, when no entry has a code id for this type, or when
        // adType is null.
        List<AdRoute> local = defaultRoutes(adType);
        Log.w(TAG, "getRoutes fallback to local default, type=" + (adType == null ? "null" : adType.name()) + ", size=" + (local == null ? 0 : local.size()));
        return local == null ? Collections.emptyList() : local;
    }

    /**
     * True only when at least one entry has a code id for this type and every such entry has a
     * positive limit that has already been reached today.
     */
    private static boolean isRemoteExhausted(AdType adType) {
        final AppAdAllConfigBean b = cachedConfig;
        if (adType == null || b == null || b.getList() == null || b.getList().isEmpty()) {
            return false;
        }
        boolean anyId = false;
        for (AppAdAllConfigBean.AdAllItem it : b.getList()) {
            final String adKey = normalizeKey(it.getAdKey());
            String codeId;
            int maxDaily;
            if (adType == AdType.SPLASH) {
                codeId = normalizeKey(it.getSplashId());
                maxDaily = it.getSplashMaxDaily();
            } else if (adType == AdType.INTERSTITIAL) {
                codeId = normalizeKey(it.getInterstitialId());
                maxDaily = it.getInterstitialMaxDaily();
            } else if (adType == AdType.BANNER) {
                codeId = normalizeKey(it.getBannerId());
                maxDaily = it.getBannerMaxDaily();
            } else if (adType == AdType.REWARDED) {
                codeId = normalizeKey(it.getRewardId());
                maxDaily = it.getRewardMaxDaily();
            } else {
                continue;
            }
            if (TextUtils.isEmpty(codeId)) {
                continue;
            }
            anyId = true;
            // Worked case: an entry with a code id and max_daily 0 returns false here, while
            // remoteRoutes skips it because 0 >= 0, so getRoutes ends up on the local defaults.
            if (maxDaily <= 0) {
                return false;
            }
            if (getShownCount(adKey, adType) < maxDaily) {
                return false;
            }
        }
        // False when no entry had a code id for this type, including types outside the four
        // handled ones.
        return anyId;
    }

    /**
     * Ignores adType and builds a new list on each call: three fixed adKeys with empty code ids,
     * maxDaily 100 and sort values 0, 2 and 3.
     */
    private static List<AdRoute> defaultRoutes(AdType adType) {
        List<AdRoute> list = new ArrayList<>();
        list.add(new AdRoute("gromore", "", 100, 0));
        list.add(new AdRoute("pangle", "", 100, 2));
        list.add(new AdRoute("gdt", "", 100, 3));
        return list;
    }

    private static List<AdRoute> remoteRoutes(AdType type) {
        final AppAdAllConfigBean b = cachedConfig;
        if (type == null || b == null || b.getList() == null || b.getList().isEmpty()) {
            return Collections.emptyList();
        }
        // Sorting a copy leaves the cached list order untouched. Entries with equal sort keep
        // their original order because List.sort is stable.
        final List<AppAdAllConfigBean.AdAllItem> items = new ArrayList<>(b.getList());
        items.sort(Comparator.comparingInt(AppAdAllConfigBean.AdAllItem::getSort));
        final List<AdRoute> out = new ArrayList<>();
        for (AppAdAllConfigBean.AdAllItem it : items) {
            final String adKey = normalizeKey(it.getAdKey());
            final String codeId;
            final int maxDaily;
            if (type == AdType.SPLASH) {
                codeId = normalizeKey(it.getSplashId());
                maxDaily = it.getSplashMaxDaily();
            } else if (type == AdType.INTERSTITIAL) {
                codeId = normalizeKey(it.getInterstitialId());
                maxDaily = it.getInterstitialMaxDaily();
            } else if (type == AdType.BANNER) {
                codeId = normalizeKey(it.getBannerId());
                maxDaily = it.getBannerMaxDaily();
            } else if (type == AdType.REWARDED) {
                codeId = normalizeKey(it.getRewardId());
                maxDaily = it.getRewardMaxDaily();
            } else {
                // An unhandled type gets an empty code id, so every entry is skipped and the
                // result is empty.
                codeId = "";
                maxDaily = 0;
            }
            if (TextUtils.isEmpty(codeId)) {
                continue;
            }
            // Example: with limit 5, an entry shown 5 times today is skipped and one shown 4 times
            // is kept. A limit of 0 or less always skips, since counts are never negative.
            if (getShownCount(adKey, type) >= maxDaily) {
                continue;
            }
            // The route carries the trimmed adKey, and recordImpression must be given that same
            // key for this route to be capped.
            out.add(new AdRoute(adKey, codeId, maxDaily, it.getSort()));
        }
        return out;
    }

    /**
     * Runs asynchronously. Until it completes, callers keep seeing the previous cachedConfig, or
     * none.
     */
    private static void fetchRemote(@Nullable AdConfigCallback cb) {
        NetworkApi.getAdConfigService()
                .getAdAllConfig(channel, appType)
                .enqueue(new Callback<BaseResponse<AppAdAllConfigBean>>() {
                    @Override
                    public void onFailure(Call<BaseResponse<AppAdAllConfigBean>> call, Throwable t) {
                        Log.w(TAG, "getAdAllConfig onFailure: " + t.getMessage(), t);
                        if (cb != null) {
                            cb.onResult(false);
                        }
                    }

                    @Override
                    public void onResponse(Call<BaseResponse<AppAdAllConfigBean>> call, Response<BaseResponse<AppAdAllConfigBean>> response) {
                        if (!response.isSuccessful()) {
                            Log.w(TAG, "getAdAllConfig failed: code=" + response.code());
                            if (cb != null) {
                                cb.onResult(false);
                            }
                            return;
                        }
                        final BaseResponse<AppAdAllConfigBean> body = response.body();
                        // The body counts as valid only when it is non-null, has code 0 and has a
                        // non-null result.
                        if (body == null || body.getCode() != 0 || body.getResult() == null) {
                            Log.w(TAG, "getAdAllConfig invalid body");
                            if (cb != null) {
                                cb.onResult(false);
                            }
                            return;
                        }
                        // Replaces the in-memory config and persists it under the current
                        // cacheKey, so the next start can use it before any fetch.
                        cachedConfig = body.getResult();
                        saveToPrefs(cachedConfig);
                        if (cb != null) {
                            cb.onResult(true);
                        }
                    }
                });
    }

    /**
     * Example: channel kidsdraw and appType 0 give json_kidsdraw_0.
     */
    private static String cacheKey() {
        return JSON_KEY_PREFIX + channel + "_" + appType;
    }

    /**
     * Fills cachedConfig only while it is still null and JSON is stored for the current key.
     * Malformed JSON is logged and leaves it null.
     */
    private static void loadFromPrefs() {
        if (cachedConfig != null) {
            return;
        }
        Context c = KidsApplication.Companion.getAppContext();
        if (c == null) {
            return;
        }
        final SharedPreferences sp = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        final String json = sp.getString(cacheKey(), null);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            cachedConfig = gson.fromJson(json, AppAdAllConfigBean.class);
        } catch (JsonSyntaxException e) {
            Log.w(TAG, "loadFromPrefs json error", e);
        }
    }

    private static void saveToPrefs(AppAdAllConfigBean b) {
        Context c = KidsApplication.Companion.getAppContext();
        if (c == null || b == null) {
            return;
        }
        c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(cacheKey(), gson.toJson(b))
                .apply();
    }

    /**
     * Built from the current date on each call, for example
     * cnt_<yyyyMMdd>_kidsdraw_SPLASH_<adKey>. Counts therefore reset when the date in the default
     * time zone changes.
     */
    private static String countKey(String adKey, AdType type) {
        final String ymd = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        return COUNT_KEY_PREFIX + ymd + "_" + channel + "_" + type.name() + "_" + adKey;
    }

    private static void setShownCount(String adKey, AdType type, int count) {
        Context c = KidsApplication.Companion.getAppContext();
        if (c == null) {
            return;
        }
        // A negative count is stored as 0.
        c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(countKey(adKey, type), Math.max(0, count))
                .apply();
    }

    /**
     * Null becomes the empty string and whitespace is trimmed, so a blank code id counts as empty.
     */
    private static String normalizeKey(String k) {
        return k == null ? "" : k.trim();
    }

    public interface AdConfigCallback {
        void onResult(boolean success);
    }
}

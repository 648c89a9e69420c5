/*
 * Gets the OAID through MdidSdkHelper and keeps it, lowercased, in a volatile memory cache and in
 * the "common" SharedPreferences file. startFetch is the one place that starts the SDK: under a
 * lock it marks a fetch in progress, saves the milt_status flag, creates a CountDownLatch and
 * calls requestOaid. OnSupport later saves the OAID, notifies that instance's callback and counts
 * the latch down. getOaidBlocking waits on the latch with a timeout, prefetch starts a fetch
 * without waiting, and refresh starts one that reports to its own callback. While milt_status
 * stays true, no call starts the SDK again.
 */
package fennelor.kidspaint.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * OAID 采集管理器
 *
 * 功能：
 * - 封装 MSA SDK 的初始化与 OAID 回调。
 * - 内置本地存储：
 *     - 已查询状态：milt_status（是否已经发起过 MSA SDK 查询，避免重复初始化）。
 *     - OAID 值：miit_oaid（长度不超过 10 的值视为无效）。
 * - 提供启动预取、阻塞获取、按需刷新与缓存读取四类能力。
 *
 * 已有有效 OAID 时直接返回，不再重复请求 SDK；已发起过查询的设备也不会再次发起。
 */
public class OaidManager implements IIdentifierListener {

    /**
     * OAID 回调接口
     */
    public interface OaidCallback {
        /**
         * OAID 结果回调。
         *
         * @param result 带有 OAID/UDID/VAID/AAID 等字段的拼接字符串
         */
        void onResult(@NonNull String result);
    }

    private final OaidCallback callback;
    /**
     * This is the application context, so the instance the SDK calls back does not hold an
     * activity. When it is null, requestOaid only releases the latch and refresh returns at once.
     */
    private final Context appContext;

    private static final String PREFS_NAME = "common";
    /** MSA 查询状态：长期保持，不存在即代表未查询过。 */
    private static final String KEY_MILT_STATUS = "milt_status";
    private static final String KEY_OAID = "miit_oaid";

    /** 内存缓存的 OAID，减少频繁读取 SharedPreferences */
    private static volatile String cachedOaid;
    /**
     * Set true when a fetch starts and cleared only by reset. After the first fetch in a process,
     * startFetch therefore returns the existing latch instead of starting another.
     */
    private static volatile boolean initializing;
    /**
     * Has a count of one. It is released by OnSupport, by requestOaid for any other return code or
     * an exception, or by startFetch on failure. Once released, later awaits return at once.
     */
    private static volatile CountDownLatch initLatch;
    private static final Object lock = new Object();

    /**
     * 创建不带回调的实例
     */
    public OaidManager(Context context) {
        this(context, null);
    }

    /**
     * 调用方可传入回调，接收 OAID/UDID/VAID/AAID 的获取结果
     */
    public OaidManager(Context context, OaidCallback callback) {
        appContext = context == null ? null : context.getApplicationContext();
        this.callback = callback;
    }

    /**
     * 初始化 OAID SDK（抽象为方法，避免散落在代码中）
     */
    private int initSdk(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    /**
     * 重置 OAID 查询进度与内存缓存
     */
    public static void reset() {
        // Clears only in-memory state. The saved OAID and milt_status stay in SharedPreferences,
        // so getOaid still finds a saved OAID and startFetch still will not start while the flag
        // is true.
        synchronized (lock) {
            cachedOaid = null;
            initializing = false;
            initLatch = null;
        }
    }

    /**
     * 获取缓存中的 OAID
     * - 先从内存，再从 SharedPreferences 读取；
     * - 只返回合法 OAID。
     */
    public static String getOaid(Context context) {
        // Memory comes first. A value restored from disk is cached so that later calls skip
        // SharedPreferences.
        String memory = trimToNull(cachedOaid);
        if (isValidOaid(memory)) {
            return memory;
        }
        if (context == null) {
            return null;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String disk = trimToNull(prefs.getString(KEY_OAID, null));
            if (isValidOaid(disk)) {
                cachedOaid = disk.toLowerCase(Locale.US);          //统一保存小写形式的 OAID 字符串
                return cachedOaid;
            }
        } catch (Throwable ignored) {
        }
        // Read failures end here too and count as no OAID.
        return null;
    }

    /**
     * 阻塞式获取 OAID
     *
     * @param timeoutMs 最长等待时长（毫秒）
     */
    public static String getOaidBlocking(Context context, long timeoutMs) {
        if (context == null) {
            return null;
        }
        Context appContext = context.getApplicationContext();
        String cached = getOaid(appContext);
        if (isValidOaid(cached)) {
            return cached;
        }

        // true forces a fresh latch only when this call is the one that starts the fetch.
        // Otherwise the current latch comes back, which may be null.
        CountDownLatch latch = startFetch(appContext, true);
        // There is no wait when no latch came back (an OAID is already valid, or milt_status was
        // set in an earlier run) or when timeoutMs is zero or less.
        if (latch != null && timeoutMs > 0) {
            try {
                latch.await(timeoutMs, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, then falls through to read whatever OAID is cached.
                Thread.currentThread().interrupt();
            }
        }
        // Read again after the wait. The result is null if OnSupport has not saved an OAID within
        // timeoutMs, for example within 1200 ms when called from DeviceIdManager.
        return getOaid(appContext);
    }

    /**
     * 当前设备是否已尝试过调用 MSA SDK 获取 OAID。
     * 已尝试过即跳过，不再重复调用。
     */
    public static boolean isMiitSupported(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // false when the key is absent. startFetch sets it to true before calling the SDK,
        // whatever the outcome.
        return prefs.getBoolean(KEY_MILT_STATUS, false);
    }

    /**
     * 仅肯定非空且长度大于 10；
     * 若为 unknown/null 字符串则视为无效。
     */
    public static boolean isValidOaid(String oaid) {
        if (TextUtils.isEmpty(oaid)) {
            return false;
        }
        if ("unknown".equalsIgnoreCase(oaid)) {
            return false;
        }
        if ("null".equalsIgnoreCase(oaid)) {
            return false;
        }
        // The shortest accepted value has 11 characters.
        return oaid.length() > 10;
    }

    private static String trimToNull(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    private static void releaseLatch() {
        // The field is read once, so a reset that sets initLatch to null between the check and the
        // call cannot cause a null dereference.
        CountDownLatch latch = initLatch;
        if (latch != null) {
            latch.countDown();
        }
    }

    private static void saveOaid(Context context, String oaid) {
        if (context == null || !isValidOaid(oaid)) {
            return;
        }
        // The memory cache is set before the write, so this process sees the OAID even if saving
        // throws.
        cachedOaid = oaid.toLowerCase(Locale.US);
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            prefs.edit().putString(KEY_OAID, cachedOaid).apply();
        } catch (Throwable ignored) {
        }
    }

    public static void setMiitSupported(Context context, boolean supported) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(KEY_MILT_STATUS, supported).apply();
    }

    private void requestOaid() {
        if (appContext == null) {
            releaseLatch();
            return;
        }
        try {
            int errorCode = initSdk(appContext);
            // 1008614 时不在此释放 latch，等待 OnSupport 回调释放
            if (errorCode == 1008614) {
                return;
            }
        } catch (Throwable ignored) {
        }
        // Any other return code, or a throw from initSdk, reaches here and releases the latch at
        // once, so getOaidBlocking does not wait out its whole timeout.
        releaseLatch();
    }

    private static CountDownLatch startFetch(Context context, boolean forceNewLatch) {
        return startFetch(context, forceNewLatch, null);
    }

    private static CountDownLatch startFetch(Context context, boolean forceNewLatch, OaidManager requester) {
        if (context == null) {
            return null;
        }
        // This unlocked check avoids the lock once an OAID is cached. It is repeated inside the
        // lock because another thread may have saved one in the meantime.
        if (isValidOaid(getOaid(context))) {
            return null;
        }

        synchronized (lock) {
            if (isValidOaid(getOaid(context))) {
                return null;
            }
            if (initializing || isMiitSupported(context)) {
                // In a new process where milt_status is already true, this returns null, so
                // callers do not wait.
                return initLatch;
            }

            initializing = true;
            // Saved before the SDK call, so even a failed call counts as the one attempt.
            setMiitSupported(context, true);

            if (forceNewLatch || initLatch == null) {
                initLatch = new CountDownLatch(1);
            }

            try {
                // Uses the given instance so its callback gets the result; without one, a separate
                // instance with no callback only saves the OAID and releases the latch.
                (requester != null ? requester : new OaidManager(context)).requestOaid();
            } catch (Throwable e) {
                // If requestOaid throws, waiters are released rather than left to time out.
                releaseLatch();
            }
            return initLatch;
        }
    }

    /**
     * 启动预取 OAID，避免在真正使用前临时阻塞。
     */
    public static void prefetch(Context context) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        startFetch(appContext, false);
    }

    @Override
    public void OnSupport(boolean supported, IdSupplier idSupplier) {
        // The OAID is read from the supplier even when supported is false. It is saved only if it
        // passes isValidOaid.
        String oaid = null;
        String resultMessage = "";
        try {
            if (idSupplier != null) {
                oaid = trimToNull(idSupplier.getOAID());
                String vaid = trimToNull(idSupplier.getVAID());
                String aaid = trimToNull(idSupplier.getAAID());
                String udid = trimToNull(idSupplier.getUDID());

                StringBuilder builder = new StringBuilder();
                // StringBuilder writes the text null for any missing field. If idSupplier is null,
                // or reading it throws, resultMessage keeps its initial value.
                builder.append("support: ").append(supported ? "true" : "false").append("\n")
                       .append("UDID: ").append(udid).append("\n")
                       .append("OAID: ").append(oaid).append("\n")
                       .append("VAID: ").append(vaid).append("\n")
                       .append("AAID: ").append(aaid).append("\n");
                resultMessage = builder.toString();
            }
        } catch (Throwable ignored) {
        } finally {
            if (idSupplier != null) {
                try {
                    // Runs in finally, so the supplier is shut down even when reading an ID
                    // throws.
                    idSupplier.shutDown();
                } catch (Throwable ignored) {
                }
            }
        }

        if (isValidOaid(oaid) && appContext != null) {
            saveOaid(appContext, oaid);
        }

        // Exceptions from the callback are swallowed, so the latch below is still released.
        if (callback != null) {
            try {
                callback.onResult(resultMessage);
            } catch (Throwable ignored) {
            }
        }

        // Released last, so a thread woken in getOaidBlocking finds the OAID already in
        // cachedOaid.
        releaseLatch();
    }

    /**
     * 主动发起 MSA SDK 查询（已有有效 OAID 或已查询过时不再发起）。
     */
    public void refresh() {
        if (appContext == null) {
            return;
        }
        // Passes this instance so that OnSupport reports to its callback. If an OAID is cached or
        // a fetch already ran, nothing starts and the callback is never called.
        startFetch(appContext, false, this);
    }
}

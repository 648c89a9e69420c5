/*
 * Produces one device ID per install and keeps it in a volatile memory cache and in
 * SharedPreferences. loadOrCreateId does the work under one lock, so concurrent first callers get
 * the same value. init copies its result into publicId for getId, and preload only fills the
 * cache. A first call can block for up to 1200 ms while OaidManager waits for the OAID.
 */
package fennelor.kidspaint.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

/**
 * 设备ID管理器。
 * ID 来源：
 * - 所有 OAID 逻辑均仅通过 {@link fennelor.kidspaint.common.OaidManager} 完成，本类不直接调用任何厂商 SDK。
 * - ID 生成：内存缓存 → SP 中已保存的 ID → OAID → Android ID → 随机 UUID（d_ 前缀）。
 */
public class DeviceIdManager {
    private static final String PREFS_NAME = "treehole_prefs";
    private static final String KEY_DEVICE_ID = "device_id";

    private static final String EMPTY_VALUE_1 = "";
    private static final String EMPTY_VALUE_2 = "";

    /**
     * volatile, so the unlocked first read in loadOrCreateId sees a value that was set inside the
     * lock.
     */
    private static volatile String cachedId;

    private static String publicId = "";

    private static final String ID_PREFIX = "d_";
    private static final Object lock = new Object();

    private DeviceIdManager() {
    }

    private static String generateId() {
        return ID_PREFIX + UUID.randomUUID().toString().replace("-", "");
    }

    public static void clearCache() {
        synchronized (lock) {
            cachedId = null;
        }
    }

    /**
     * Only values longer than ten characters count, so a shorter stored or OAID value is treated
     * as missing. For example, a 16-character Android ID passes.
     */
    private static boolean hasContent(String value) {
        return !TextUtils.isEmpty(value) && value.length() > 10;
    }

    private static boolean isValidId(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // 部分设备共用的固定 Android ID
        if ("9774d56d682e549c".equalsIgnoreCase(value)) {
            return false;
        }
        if ("unknown".equalsIgnoreCase(value)) {
            return false;
        }
        if ("null".equalsIgnoreCase(value)) {
            return false;
        }
        // A value made only of '0' characters is rejected.
        boolean allZero = true;
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) != '0') {
                allZero = false;
                break;
            }
        }
        return !allZero;
    }

    private static String readAndroidId(Context context) {
        try {
            String androidId = trimToNull(android.provider.Settings.Secure.getString(
                    context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
            if (!isValidId(androidId)) {
                return null;
            }
            return androidId;
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static String loadOrCreateId(Context context) {
        // Double-checked: the unlocked read serves the common case, and the check inside the lock
        // stops two threads from each creating and saving a different ID.
        String memory = cachedId;
        if (hasContent(memory)) {
            return memory;
        }

        synchronized (lock) {
            memory = cachedId;
            if (hasContent(memory)) {
                return memory;
            }
            // With no context nothing is read or saved, so this random ID lasts only for the
            // process, until clearCache.
            if (context == null) {
                cachedId = generateId();
                return cachedId;
            }
            Context appContext = context.getApplicationContext();
            SharedPreferences prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // A saved ID beats every other source, so a later change in the OAID or the Android ID
            // never changes the stored ID.
            String disk = trimToNull(prefs.getString(KEY_DEVICE_ID, null));
            if (hasContent(disk)) {
                cachedId = disk;
                return cachedId;
            }

            // 优先使用 OAID，其次 Android ID，最后随机生成
            String oaid = OaidManager.getOaidBlocking(appContext, 1200);
            String finalId = EMPTY_VALUE_1;
            if (OaidManager.isValidOaid(oaid)) {
                finalId += oaid.toLowerCase(Locale.US);
            }

            // The Android ID is read only when no OAID passed hasContent.
            if (!hasContent(finalId)) {
                String android = readAndroidId(appContext);
                if (isValidId(android)) {
                    finalId = EMPTY_VALUE_2 + android.toLowerCase(Locale.US);
                }
            }

            if (!hasContent(finalId)) {
                finalId = generateId();
            }

            cachedId = finalId;
            // apply writes in the background, but cachedId already holds the value, so this
            // process sees it at once.
            prefs.edit().putString(KEY_DEVICE_ID, cachedId).apply();
            return cachedId;
        }
    }

    public static String getId() {
        return publicId;
    }

    /**
     * getId does not load anything itself, so it gives a real ID only after init has run.
     */
    public static void init(Context context) {
        publicId = loadOrCreateId(context);
    }

    private static String trimToNull(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /**
     * 预先触发 ID 获取逻辑并触发 OAID 预取。
     */
    public static void preload(Context context) {
        loadOrCreateId(context);
    }
}

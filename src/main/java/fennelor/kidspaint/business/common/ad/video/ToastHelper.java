/*
 * Keeps a soft-referenced Toast built on the application context. getToast with a null context
 * returns that cached instance, or null once it has been cleared or collected.
 */
package fennelor.kidspaint.business.common.ad.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import java.lang.ref.SoftReference;

/**
 * Toast 工具类
 *
 * 用途：缓存 Toast 实例；showToast 仅拼接提示文本，不实际显示。
 */
public final class ToastHelper {

    private static SoftReference<Toast> cachedToast;

    @SuppressLint("ShowToast")
    private static Toast getToast(Context context) {
        if (context == null) {
            return cachedToast != null ? cachedToast.get() : null;
        }
        Context appCtx = context.getApplicationContext();
        Toast t = Toast.makeText(appCtx, "", Toast.LENGTH_SHORT);
        cachedToast = new SoftReference<>(t);
        return t;
    }

    public static void clearCache() {
        cachedToast = null;
    }

    public static void showToast(Context context, String msg) {
        logToast(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Only formats the text; the context and duration arguments are not read.
     */
    public static void logToast(Context context, String msg, int duration) {
        String text = "toast msg: " + msg;
    }
}

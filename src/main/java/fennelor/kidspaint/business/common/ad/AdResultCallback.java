/*
 * Callback that reports whether an ad operation succeeded or failed.
 */
package fennelor.kidspaint.business.common.ad;

public interface AdResultCallback {
    void onResult(boolean isSuccess);
}

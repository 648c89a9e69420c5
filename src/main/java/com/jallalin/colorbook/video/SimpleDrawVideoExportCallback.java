/*
 * A no-op callback: every event method does nothing and isCancelled always returns false, so
 * subclasses override only what they need.
 */
package com.jallalin.colorbook.video;

public class SimpleDrawVideoExportCallback implements DrawVideoExportCallback {

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(String outputPath) {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public boolean isCancelled() {
        return false;
    }
}

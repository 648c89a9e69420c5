/*
 * Ignores every callback and never reports cancellation, so an export using it stops only through
 * the request's CancelFlag.
 */
package com.galnovex.video;

/**
 * 导出回调空实现。
 */
public class NoOpExportListener implements ExportListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess(String outputPath) {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}

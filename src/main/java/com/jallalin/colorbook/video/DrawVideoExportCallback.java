/*
 * Receives export lifecycle events and tells the exporter whether the caller cancelled.
 */
package com.jallalin.colorbook.video;

public interface DrawVideoExportCallback extends com.galnovex.video.ExportListener {

    void onStart();

    void onProgress(int progress);

    void onSuccess(String outputPath);

    void onError(Throwable throwable);

    void onCancel();

    boolean isCancelled();
}

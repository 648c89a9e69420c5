package com.galnovex.video;

/**
 * 导出回调接口。
 */
public interface ExportListener {

    /**
     * 导出开始。
     */
    void onStart();

    /**
     * 导出进度。
     *
     * @param progress 0 - 100
     */
    void onProgress(int progress);

    /**
     * 导出是否已被取消。
     */
    boolean isCancelled();

    /**
     * 导出被取消。
     */
    void onCancel();

    /**
     * 导出成功。
     *
     * @param outputPath 视频输出路径
     */
    void onSuccess(String outputPath);

    /**
     * 导出失败。
     */
    void onError(Throwable throwable);
}

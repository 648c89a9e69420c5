package com.jallalin.colorbook.video;

import com.galnovex.video.ExportFrameSink;
import com.galnovex.video.ExportRequest;
import com.galnovex.video.SurfaceMp4Recorder;

/**
 * The colouring book's frame sink: galnovex's ExportFrameSink (cancel checks around every lock and
 * submit, progress clamped to 0..100 without repeats) over this request's sizes and cancel token,
 * with the callback as its listener.
 */
class SurfaceDrawVideoFrameSink extends ExportFrameSink implements DrawVideoFrameSink {

    SurfaceDrawVideoFrameSink(DrawVideoExportRequest request,
                              DrawVideoExportCallback callback,
                              SurfaceMp4Recorder recorder) {
        super(exportRequest(request), callback, recorder);
    }

    private static ExportRequest exportRequest(DrawVideoExportRequest request) {
        ExportRequest exportRequest = new ExportRequest();
        exportRequest.canvasWidth = request.canvasWidth;
        exportRequest.canvasHeight = request.canvasHeight;
        exportRequest.videoWidth = request.videoWidth;
        exportRequest.videoHeight = request.videoHeight;
        exportRequest.fps = request.fps;
        exportRequest.cancelFlag = request.cancelToken;
        return exportRequest;
    }
}

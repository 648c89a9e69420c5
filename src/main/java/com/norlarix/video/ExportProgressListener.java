package com.norlarix.video;

import fennelor.kidspaint.business.symmetry.SymmetryActivity;

/** Passes export progress (0 - 100) to the symmetry screen until its request is cancelled. */
public class ExportProgressListener {
    private final SymmetryActivity activity;
    private final ExportRequest request;

    public ExportProgressListener(SymmetryActivity activity, ExportRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public void onProgress(int progress) {
        if (!request.isCancelled()) {
            activity.onExportProgress(progress);
        }
    }
}

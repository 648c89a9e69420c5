package com.renriren.track.data;

import java.util.List;

/**
 * Body of one batch upload: the app id and the points of the batch.
 */
public class TrackPointBatchRequest {
    public final int appId;
    public final List<TrackPointItem> items;

    public TrackPointBatchRequest(int appId, List<TrackPointItem> items) {
        this.appId = appId;
        this.items = items;
    }
}

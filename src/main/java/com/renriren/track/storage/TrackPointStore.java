package com.renriren.track.storage;

import com.renriren.track.data.TrackPointItem;

import java.util.List;

/**
 * Contract for loading, replacing and clearing a persisted list of track points.
 */
public interface TrackPointStore {
    List<TrackPointItem> loadItems();

    void saveItems(List<TrackPointItem> items);

    void clear();
}

package com.renriren.track.data;

/**
 * One tracked point with its accumulated count. moduleName and count change while the point waits
 * in the upload queue; the key is moduleType|pointName.
 */
public class TrackPointItem {
    public String moduleType;
    public String moduleName;
    public String pointName;
    public long count;

    public TrackPointItem(String moduleType, String moduleName, String pointName, long count) {
        this.moduleType = moduleType;
        this.moduleName = moduleName;
        this.pointName = pointName;
        this.count = count;
    }

    public String key() {
        if (moduleType == null || pointName == null) {
            return null;
        }
        return moduleType + "|" + pointName;
    }
}

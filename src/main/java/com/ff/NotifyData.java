package com.ff;

import java.io.Serializable;

/**
 * The notice that NotifyView shows (its "data" extra): the picture, and the app it offers, by package name and the
 * address its APK is downloaded from.
 */
public class NotifyData implements Serializable {
    private final String imageUrl;
    private final String pkgName;
    private final String downloadUrl;

    public NotifyData(String imageUrl, String pkgName, String downloadUrl) {
        this.imageUrl = imageUrl;
        this.pkgName = pkgName;
        this.downloadUrl = downloadUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}

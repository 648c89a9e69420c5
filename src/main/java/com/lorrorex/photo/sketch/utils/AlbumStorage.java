/*
 * Resolves the "V5PRISMA" album folder under the public Pictures directory and creates it if
 * needed, falling back to the app's disk cache directory. ensureAlbumDir must run before
 * newImageFilePath, which returns null while albumDir is unset or missing.
 */
package com.lorrorex.photo.sketch.utils;

import android.os.Environment;

import java.io.File;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.business.common.KidsPaintUtils;

public class AlbumStorage {

    public static File albumDir;

    private static final String albumFolderName = "V5PRISMA";
    public static void ensureAlbumDir () {
        File pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        if (pictureDir == null) {
            // fall back to the app's disk cache directory
            pictureDir = new File(KidsPaintUtils.getDiskCacheDir(KidsApplication.instance));
        }

        albumDir = new File(pictureDir, albumFolderName);
        if(albumDir.exists()){
            albumDir.list();
            System.out.println();
        }else{
            // The result of mkdirs is not checked; if creation fails, newImageFilePath later
            // returns null.
            albumDir.mkdirs();
        }
        System.out.println();
    }

    public static String newImageFilePath () {
        if (albumDir == null || !albumDir.exists()) {
            return null;
        }

        // A currentTimeMillis of 1234 gives "Editor1234.jpg". Two calls within the same
        // millisecond produce the same path.
        File imageFile = new File(albumDir, "Editor" + System.currentTimeMillis() + ".jpg");
        return imageFile.getAbsolutePath();
    }

    private boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

}

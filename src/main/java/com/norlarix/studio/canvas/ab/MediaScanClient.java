/*
 * Runs a media scan on behalf of an ImageSaver. Once the scanner connects, it scans
 * saver.scanPath. When the scan completes, it stores the resulting Uri in the saver, disconnects,
 * and clears the saver's scanning flag. It works on the saver's fields directly, so scanPath and
 * scannerConnection must be set before the connection is made.
 */
package com.norlarix.studio.canvas.ab;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Simple media scanner that detects the Uri of the scanned resource.
 */
class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient
{
    /** Reference to parent */
    final ImageSaver saver;
    
    /** Construction. */
    private MediaScanClient(ImageSaver saver) {
        this.saver = saver;
    }
    
    @Override
    public void onMediaScannerConnected() {
        try {
            saver.log("ImageManager", "Scan paintjoy folder " + saver.scanPath);
            saver.scannerConnection.scanFile(saver.scanPath, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onScanCompleted(String path, Uri uri) {
        saver.log("ImageManager", "Scan completed, path " + path);
        try {
            saver.scannedUri = uri;
            saver.scannerConnection.disconnect();
        } catch (Exception e) {
        } finally {
            // This sits in finally so that the scanning flag is cleared even when storing the Uri
            // or disconnecting throws.
            saver.scanning = false;
        }
    }

    public MediaScanClient(ImageSaver saver, ConstructorTag tag) {
        this(saver);
    }
}

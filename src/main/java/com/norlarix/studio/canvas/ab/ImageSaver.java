package com.norlarix.studio.canvas.ab;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Base of the work stores: saveImage runs on a SaveImageTask in the background, finishSave and the
 * completion listener run on the main thread afterwards, and scanFile makes a written picture
 * known to the media scanner through MediaScanClient.
 */
public abstract class ImageSaver {

    public final Context context;
    CompletionListener completionListener;
    SaveImageTask saveTask;
    String scanPath;
    MediaScannerConnection scannerConnection;
    Uri scannedUri;
    boolean scanning;

    protected ImageSaver(Context context) {
        this.context = context;
    }

    public void setCompletionListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    /** False while a save is still running. */
    public boolean isReady() {
        return saveTask == null;
    }

    /** Starts saveImage on a background task; the listener hears the result. */
    protected void startSave() {
        saveTask = new SaveImageTask(this, (ConstructorTag) null);
        saveTask.execute();
    }

    /** Writes the work; runs on the background task. */
    protected abstract boolean saveImage() throws Exception;

    /** Runs on the main thread after every save attempt, before the listener. */
    protected void finishSave() {
    }

    protected void scanFile(String path) {
        scanPath = path;
        scanning = true;
        scannerConnection = new MediaScannerConnection(context, new MediaScanClient(this, null));
        scannerConnection.connect();
    }

    void log(String tag, String message) {
        Log.d(tag, message);
    }
}

/*
 * Runs the ImageSaver's save on a background thread and encodes the outcome as 0 for success or -1
 * for failure. Back on the UI thread, it finishes the save, clears the saver's task reference,
 * shows an alert on failure, and reports the outcome to any completion listener.
 */
package com.norlarix.studio.canvas.ab;

import android.app.AlertDialog;
import android.os.AsyncTask;

import java.net.URL;

/**
 * Asynchronous task that saves a drawn image.
 */
class SaveImageTask extends AsyncTask<URL, Long, Long>
{
    /** Parent containing the image to save */
    final ImageSaver saver;
    
    /** Construction. */
    private SaveImageTask(ImageSaver saver) {
        this.saver = saver;
    }
    
    @Override
    protected Long doInBackground(URL... param) {
        try {
            // An exception counts as failure (-1) instead of escaping the background thread.
            return saver.saveImage() ? 0L : -1L;
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    @Override
    protected void onPostExecute(Long result) {
        try {
            saver.finishSave();
            
            saver.saveTask = null;
            if (result == -1L) {
                new AlertDialog.Builder(saver.context).setTitle("").setMessage("保存失败.")
                        .setNegativeButton("OK", new DismissListener(this)).create().show();
            }

            // The listener receives true only for 0, so both a false result and an exception
            // report failure.
            if(saver.completionListener != null)
                saver.completionListener.onComplete(result == 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    protected void reportProgress(Integer... progress) {
    }

    SaveImageTask(ImageSaver saver, ConstructorTag tag) {
        this(saver);
    }
}

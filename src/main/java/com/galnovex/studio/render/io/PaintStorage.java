/*
 * Saves, loads and deletes a free-drawing work as a set of files that share one name in the cache
 * folder. execute runs a full save (picture, layer, strokes, background) on a worker thread and
 * reports the result to the listener set by setTask on the main thread. autoSave keeps only
 * strokes and background under the recovery name while markModified has flagged changes. load
 * reads strokes and background back and records the name, so the next execute writes over the same
 * work. save is synchronized, so the worker-thread save and autoSave take turns.
 */
package com.galnovex.studio.render.io;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.galnovex.studio.document.io.PaintFileCodec;
import com.galnovex.studio.document.io.ToggleListener;
import com.galnovex.studio.render.PaintEngine;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import fennelor.kidspaint.business.common.KidsPaintUtils;

/**
 * Stores the free-drawing works in the app's file folder, where the works gallery lists them:
 * NAME_xp.png (the picture), NAME_xp.ly1 (the drawn layer), .stk/NAME_xp.stk (the strokes,
 * gzip) and .bkg/NAME_xp.bkg (a background picture, when there is one). "recovery" is the
 * auto-saved copy of an unsaved canvas; a real save removes it.
 */
public class PaintStorage {
    /**
     * Added to every name before the extension; for example, "recovery" becomes recovery_xp.stk.
     */
    private static final String SUFFIX = "_xp";
    private static final String RECOVERY = "recovery";
    /**
     * hasLatest checks this name, and execute never saves under it; a work that carries this name
     * gets a new time-based name when saved.
     */
    private static final String LATEST = "latest";
    /**
     * A fixed name, so each video export replaces the previous stroke and background files.
     */
    private static final String VIDEO = "temp_video";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ToggleListener task;
    private String paintName;
    private String backgroundPath;
    /**
     * Set by markModified and cleared after a successful save or load; autoSave writes only while
     * it is true.
     */
    private boolean modified;

    public PaintStorage(Context context) {
        this.context = context;
    }

    /**
     * Creates the cache folder before returning it, so the files built on it have a parent folder.
     */
    private String dir() {
        String dir = KidsPaintUtils.getDiskCacheDir(context);
        new File(dir).mkdirs();
        return dir;
    }

    /**
     * Builds cache/[folder/]NAME_xp+ext and creates the subfolder; for example, part("recovery",
     * ".stk", ".stk") is cache/.stk/recovery_xp.stk, and a null folder puts the file directly in
     * the cache folder.
     */
    private File part(String name, String folder, String ext) {
        File dir = folder == null ? new File(dir()) : new File(dir(), folder);
        dir.mkdirs();
        return new File(dir, name + SUFFIX + ext);
    }

    public void setTask(ToggleListener listener) {
        task = listener;
    }

    public void markModified() {
        modified = true;
    }

    public boolean hasLatest() {
        return part(LATEST, ".stk", ".stk").exists();
    }

    public boolean hasRecoveryData() {
        return part(RECOVERY, ".stk", ".stk").exists();
    }

    /** The background picture of the work last saved or loaded, or null. */
    public String getBackgroundPath() {
        return backgroundPath;
    }

    /**
     * Saves the work in the background, then tells the task on the main thread whether it worked.
     * A new canvas gets its name (the current time) here.
     */
    public void execute(final PaintEngine engine) {
        // Captured now, so a close() during the save still lets this save report to the listener
        // that started it.
        final ToggleListener listener = task;
        // A new canvas, or one named latest or recovery, gets the current time as its name, so
        // those two names are not overwritten by a real save.
        if (paintName == null || paintName.equals(LATEST) || paintName.equals(RECOVERY)) {
            paintName = String.valueOf(System.currentTimeMillis());
        }
        final String name = paintName;
        new Thread(() -> {
            boolean ok = save(engine, name, true);
            if (ok) {
                // After a full save succeeds, the recovery copy is no longer needed and all of its
                // files are removed.
                deleteWork(RECOVERY);
                modified = false;
            }
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onStateChanged(ok);
                }
            });
        }, "xpaint-save").start();
    }

    /** Keeps a recovery copy of a changed canvas. */
    public void autoSave(PaintEngine engine) {
        if (modified && save(engine, RECOVERY, false)) {
            modified = false;
        }
    }

    /**
     * Returns false on a null snapshot or on any IO or runtime error; files written before the
     * error stay on disk. withPicture false skips the .png and .ly1 files.
     */
    private synchronized boolean save(PaintEngine engine, String name, boolean withPicture) {
        try {
            if (withPicture) {
                Bitmap picture = engine.snapshot();
                if (picture == null) {
                    return false;
                }
                writePng(picture, part(name, null, ".png"));
                writePng(engine.getBaseBitmap(), part(name, null, ".ly1"));
            }
            writeStrokes(engine, part(name, ".stk", ".stk"));
            File bkg = part(name, ".bkg", ".bkg");
            Bitmap background = engine.getBackgroundBitmap();
            // A recycled bitmap cannot be compressed, so it is handled like no background, and any
            // old .bkg file is deleted.
            if (background != null && !background.isRecycled()) {
                writePng(background, bkg);
                backgroundPath = bkg.getAbsolutePath();
            } else {
                bkg.delete();
                backgroundPath = null;
            }
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void deleteWork(String name) {
        part(name, null, ".png").delete();
        part(name, null, ".ly1").delete();
        part(name, ".stk", ".stk").delete();
        part(name, ".bkg", ".bkg").delete();
    }

    /** Writes the strokes for a video export and returns the file's path, or null. */
    public String saveStrokes(PaintEngine engine) {
        File file = part(VIDEO, ".stk", ".stk");
        try {
            writeStrokes(engine, file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        File bkg = part(VIDEO, ".bkg", ".bkg");
        Bitmap background = engine.getBackgroundBitmap();
        // A failed background write still returns the stroke path; only backgroundPath is cleared.
        try {
            if (background != null && !background.isRecycled()) {
                writePng(background, bkg);
                backgroundPath = bkg.getAbsolutePath();
            } else {
                backgroundPath = null;
            }
        } catch (IOException e) {
            backgroundPath = null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Reads the named work into the engine: background picture, canvas settings and strokes. The
     * caller then rebuilds the picture from the strokes.
     */
    public boolean load(PaintEngine engine, String name) {
        File stk = part(name, ".stk", ".stk");
        if (!stk.exists()) {
            return false;
        }
        try {
            File bkg = part(name, ".bkg", ".bkg");
            // Cleared first, so a work without a readable background does not keep the path of one
            // loaded earlier.
            backgroundPath = null;
            if (bkg.exists()) {
                Bitmap background = BitmapFactory.decodeFile(bkg.getAbsolutePath());
                if (background != null) {
                    // BitmapFactory decodes an immutable bitmap, so the engine gets a mutable
                    // ARGB_8888 copy and the decoded one is recycled.
                    engine.setBackgroundBitmap(background.copy(Bitmap.Config.ARGB_8888, true));
                    background.recycle();
                    backgroundPath = bkg.getAbsolutePath();
                }
            }
            DataInputStream in = new DataInputStream(new GZIPInputStream(new BufferedInputStream(new FileInputStream(stk))));
            try {
                new PaintFileCodec().readFile(engine, in);
            } finally {
                in.close();
            }
            // Set only on success; a failed load leaves the previous name and modified flag in
            // place.
            paintName = name;
            modified = false;
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    public Uri saveBitmapToCache(Bitmap bitmap) {
        // One fixed file name, so each call overwrites the previous picture; returns null if
        // writing fails.
        File file = new File(dir(), "temp" + SUFFIX + "_color.png");
        try {
            writePng(bitmap, file);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }

    public Uri saveBitmapToGallery(Bitmap bitmap) {
        // getExternalFilesDir returns null when shared storage is unavailable, and then nothing is
        // written.
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (pictures == null) {
            return null;
        }
        pictures.mkdirs();
        File file = new File(pictures, "xpaint_" + System.currentTimeMillis() + ".png");
        try {
            writePng(bitmap, file);
        } catch (IOException e) {
            return null;
        }
        // Scanning registers the new file with the media store, so gallery apps can list it.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return Uri.fromFile(file);
    }

    public void close() {
        task = null;
    }

    private static void writeStrokes(PaintEngine engine, File file) throws IOException {
        DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new BufferedOutputStream(new FileOutputStream(file))));
        try {
            new PaintFileCodec().writeFile(engine, out);
        } finally {
            out.close();
        }
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect; the stream is closed even if
     * compress throws.
     */
    private static void writePng(Bitmap bitmap, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }
}

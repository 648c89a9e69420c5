/*
 * Stores the photos taken for one story on disk and publishes them as an album once every moment
 * in the plan has a shot. Shots are written into a "pending" staging directory through a temp file
 * and rename, with the old shot moved to a backup while it is being replaced. When the last shot
 * lands, promotePending writes manifest.json and rotates current into previous, then pending into
 * current. recoverInterrupted repairs leftover backups and half-finished rotations after a crash.
 * Readers accept "current" when it is complete, and fall back to "previous" only while "current"
 * is missing.
 */
package com.renriren.story.parent;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MemoryStore {
    private static final String ROOT_DIR_NAME = "story_memories";
    private static final String LOG_TAG = "StoryMemoryStore";

    private final StoryScript plan;
    private final File storyDir;

    public MemoryStore(Context context, StoryScript plan) {
        this.plan = plan;
        // The album root is filesDir/story_memories/<storyId>, and the constructor throws
        // IllegalArgumentException when storyId fails the id check.
        this.storyDir = new File(new File(context.getApplicationContext().getFilesDir(), ROOT_DIR_NAME),
                requireValidId(plan.storyId));
    }

    private File currentDir() { return new File(storyDir, "current"); }
    private File pendingDir() { return new File(storyDir, "pending"); }
    private File previousDir() { return new File(storyDir, "previous"); }

    private static String requireValidId(String id) {
        // The pattern allows only ASCII letters, digits, underscore and hyphen, and needs at least
        // one character, so null, empty, "." or "/" ids can never form a path outside the story
        // directory.
        if (id == null || !id.matches("[a-zA-Z0-9_-]+")) {
            throw new IllegalArgumentException("invalid id");
        }
        return id;
    }

    private static File shotFile(File directory, String momentId) {
        return new File(directory, requireValidId(momentId) + ".webp");
    }

    /**
     * A directory is complete only with manifest.json plus one .webp for each moment in the plan;
     * extra files are ignored.
     */
    private boolean isAlbumComplete(File directory) {
        if (!new File(directory, "manifest.json").isFile()) return false;
        for (StoryScript.StoryMoment moment : plan.moments) {
            if (!shotFile(directory, moment.momentId).isFile()) return false;
        }
        return true;
    }

    /**
     * A failed mkdirs is only logged here because writeShot retries creating the directory before
     * every write.
     */
    synchronized void resetPending() {
        deleteRecursively(pendingDir());
        if (!pendingDir().exists() && !pendingDir().mkdirs()) {
            Log.w(LOG_TAG, "Could not create memory staging directory");
        }
    }

    /**
     * Passing false keeps any shot already staged for this moment, so a repeat save is a no-op
     * that reports success.
     */
    synchronized boolean saveShot(String momentId, Bitmap bitmap) {
        return writeShot(momentId, bitmap, false);
    }

    /**
     * Only the staging directory is checked, so after a promotion moves pending into current this
     * returns false for every moment.
     */
    boolean hasShot(String momentId) {
        return shotFile(pendingDir(), momentId).isFile();
    }

    synchronized void recoverInterrupted() {
        for (StoryScript.StoryMoment moment : plan.moments) {
            File target = shotFile(pendingDir(), moment.momentId);
            File backup = new File(pendingDir(), moment.momentId + ".webp.backup");
            // A backup without its target means a crash between moving the old shot aside and
            // committing the new one, so the old shot is restored; when both exist, the new shot
            // was committed and the backup is stale.
            if (!target.isFile() && backup.isFile()) {
                backup.renameTo(target);
            } else if (target.isFile() && backup.isFile()) {
                backup.delete();
            }
        }
        // A crash after promoting current→previous but before pending→current
        // must keep the user's last complete album reachable.
        if (!currentDir().exists() && isAlbumComplete(previousDir())
                && !previousDir().renameTo(currentDir())) {
            Log.w(LOG_TAG, "Could not restore previous album");
        }
        try {
            // Promotion is retried because a crash may have left a complete pending directory
            // unpublished; its failures are logged rather than thrown.
            promotePending();
        } catch (Exception ex) {
            Log.w(LOG_TAG, "Incomplete album promotion; will retry", ex);
        }
    }

    synchronized boolean writeShot(String momentId, Bitmap bitmap, boolean replaceExisting) {
        File target = shotFile(pendingDir(), momentId);
        // An existing shot is kept unless replacement was requested.
        boolean hadExisting = target.isFile();
        // True here means a shot is present, not that this bitmap was written.
        if (hadExisting && !replaceExisting) return true;
        if (!pendingDir().exists() && !pendingDir().mkdirs()) return false;
        // momentId has already passed the id check inside shotFile, so these sibling names stay
        // inside the pending directory.
        File temp = new File(pendingDir(), momentId + ".webp.tmp");
        File backup = new File(pendingDir(), momentId + ".webp.backup");
        boolean committed = false;
        try (FileOutputStream out = new FileOutputStream(temp)) {
            // API 30 (R) and later use the explicit lossy WebP format, and older releases use
            // WEBP; both are compressed at quality 82.
            Bitmap.CompressFormat format = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? Bitmap.CompressFormat.WEBP_LOSSY
                    : Bitmap.CompressFormat.WEBP;
            if (!bitmap.compress(format, 82, out)) {
                throw new IOException("bitmap compression failed");
            }
            // The temp file is flushed to the device before the rename, so a committed shot never
            // has partial content.
            out.getFD().sync();
            boolean backedUp = false;
            // The old shot is renamed rather than deleted, so it can be put back if the commit
            // rename fails or the process dies.
            if (replaceExisting && target.isFile()) {
                if (backup.exists() && !backup.delete()) throw new IOException("could not clear prior backup");
                if (!target.renameTo(backup)) throw new IOException("could not back up previous photo");
                backedUp = true;
            }
            if (!temp.renameTo(target)) {
                if (backedUp) backup.renameTo(target);
                throw new IOException("could not commit bitmap");
            }
            if (backedUp && backup.exists()) backup.delete();
            // committed is set before promotion, so a promotion failure still returns true and the
            // finally block leaves the file alone.
            committed = true;
            // Publish the album as soon as every shot is present; a failure here
            // still leaves the saved shot in place.
            promotePending();
            return true;
        } catch (Exception ex) {
            Log.w(LOG_TAG, "Could not save " + momentId, ex);
            // Returns false when compression or the commit fails, and true when only the promotion
            // after the commit failed.
            return committed;
        } finally {
            if (!committed) temp.delete();
        }
    }

    /**
     * Returns quietly while any moment lacks a shot; a plan with zero moments passes the check at
     * once and is promoted.
     */
    private void promotePending() throws Exception {
        for (StoryScript.StoryMoment moment : plan.moments) {
            if (!shotFile(pendingDir(), moment.momentId).isFile()) return;
        }
        JSONObject manifest = new JSONObject();
        manifest.put("version", 1);
        manifest.put("storyId", plan.storyId);
        // completedAt is wall-clock milliseconds since the epoch.
        manifest.put("completedAt", System.currentTimeMillis());
        JSONArray moments = new JSONArray();
        for (StoryScript.StoryMoment moment : plan.moments) {
            JSONObject item = new JSONObject();
            item.put("id", moment.momentId);
            // Each moment's trigger is stored as "stage" and its hint as "label", in plan order.
            item.put("stage", moment.trigger);
            item.put("label", moment.hint);
            moments.put(item);
        }
        manifest.put("shots", moments);
        File temp = new File(pendingDir(), "manifest.json.tmp");
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(manifest.toString().getBytes("UTF-8"));
            out.getFD().sync();
        }
        // The manifest is written to a temp file and renamed last, because isAlbumComplete treats
        // its presence as the marker of a finished album.
        if (!temp.renameTo(new File(pendingDir(), "manifest.json"))) {
            throw new IOException("manifest write failed");
        }
        // Rotate current into previous, then pending into current, rolling the
        // previous album back if the final rename fails.
        deleteRecursively(previousDir());
        if (currentDir().exists() && !currentDir().renameTo(previousDir())) {
            throw new IOException("previous album rename failed");
        }
        if (!pendingDir().renameTo(currentDir())) {
            if (!currentDir().exists() && previousDir().exists()) previousDir().renameTo(currentDir());
            throw new IOException("album promotion failed");
        }
        // The previous album is kept only for the span of the rotation and is discarded once
        // pending becomes current.
        deleteRecursively(previousDir());
    }

    public synchronized boolean hasAlbum() {
        // A current directory that exists but is incomplete hides previous, because previous is
        // only trusted while current is absent mid-rotation.
        return isAlbumComplete(currentDir())
                || (!currentDir().exists() && isAlbumComplete(previousDir()));
    }

    public StoryScript getPlan() { return plan; }

    /**
     * Returns one file per moment in plan order, or an empty list when neither directory holds a
     * complete album.
     */
    public synchronized List<File> getAlbumFiles() {
        List<File> files = new ArrayList<>();
        File directory = null;
        if (isAlbumComplete(currentDir())) {
            directory = currentDir();
        } else if (!currentDir().exists() && isAlbumComplete(previousDir())) {
            directory = previousDir();
        }
        if (directory != null) {
            for (StoryScript.StoryMoment moment : plan.moments) {
                files.add(shotFile(directory, moment.momentId));
            }
        }
        return files;
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory; a null
     * listFiles result is skipped.
     */
    private static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) for (File child : children) deleteRecursively(child);
        }
        if (file.exists() && !file.delete()) {
            Log.w(LOG_TAG, "Could not delete " + file.getName());
        }
    }
}

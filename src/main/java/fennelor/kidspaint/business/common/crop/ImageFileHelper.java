package fennelor.kidspaint.business.common.crop;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Handy standalone helper methods for working with files, images, and jobs
 */
class ImageFileHelper {


    /**
     * Only these two schemes can yield a File; getFileFromUri returns null for any other scheme,
     * including a null scheme.
     */
    private static final String FILE_SCHEME = "file";
    private static final String CONTENT_SCHEME = "content";

    /**
     * Quietly close the given closable object (Stream, etc.). If it's null,
     * ignore. If it throws an exception, ignore
     *
     * @param closeable Thing to close
     */
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }
        // Throwable is caught, so even runtime errors from close() are swallowed and the caller
        // cannot tell that closing failed.
        try {
            closeable.close();
        } catch (Throwable e) {
            // Ignored
        }
    }

    /**
     * Copy the Orientation exif header value from the source file to the
     * destination file.
     *
     * @param sourceFile The file from which the orientation header should be read
     * @param destFile   The file to which the orientation header should be copied
     * @return true if the header was copied, false otherwise
     */
    public static boolean copyOrientation(File sourceFile, File destFile) {
        if (sourceFile == null || destFile == null) return false;
        // Any IOException, whether from reading the source, reading the destination or rewriting
        // it in saveAttributes, makes this return false.
        try {
            ExifInterface sourceExif = new ExifInterface(sourceFile.getAbsolutePath());
            ExifInterface destExif = new ExifInterface(destFile.getAbsolutePath());
            String orientation = sourceExif.getAttribute(ExifInterface.TAG_ORIENTATION);
            destExif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            destExif.saveAttributes();
            return true;
        } catch (IOException ioe) {
            // Ignored
        }
        return false;
    }

    /**
     * Get the amount that a photo has been rotated by reading the Exif orientation
     * info and translating it into degrees
     *
     * @param file The file to test. Must be an image with Exif info
     * @return The rotation in degrees (0, 90, 180 or 270)
     */
    public static int getExifRotation(File file) {
        // A null file is treated the same as an image with no rotation.
        if (file == null) return 0;
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            // We only recognize a subset of orientation tag values
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;

                // A missing tag, undefined orientation, and the mirrored or transposed
                // orientations all map to 0.
                default:
                    return 0;
            }
        } catch (IOException ioe) {
            // ignored
            return 0;
        }
    }

    /**
     * Maps a Uri to a File. For file: the path is wrapped without checking that it exists. For
     * content: the provider is queried and null is returned if there is no row, no matching
     * column, or an empty value.
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    @Nullable
    public static File getFileFromUri(Context context, ContentResolver cr, Uri uri) {
        if (uri == null) {
            return null;
        }

        if (FILE_SCHEME.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }

        if (!CONTENT_SCHEME.equals(uri.getScheme())) {
            return null;
        }

        // Try to parse the path from the content resolver. If it fails,
        // return null
        Cursor cursor = null;
        final String[] projection = {MediaStore.Images.Media.DATA, MediaStore.MediaColumns.DISPLAY_NAME};

        try {
            cursor = cr.query(uri, projection, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }

            int columnIndex;
            // For this provider authority the DISPLAY_NAME column is read as the path instead of
            // DATA.
            if (uri.toString().startsWith("content://com.google.android.gallery3d")) {
                columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
            } else {
                columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            }
            if (columnIndex != -1) {
                String path = cursor.getString(columnIndex);
                if (!TextUtils.isEmpty(path)) {
                    return new File(path);
                }
            }
        } catch (IllegalArgumentException e) {
            // The path can't be read from the resolver, so copy the content to a temp file
            return copyUriToTempFile(context, cr, uri);
        } catch (SecurityException e) {
            // No permission to read the path; return null
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Each call creates a new file in the cache directory, and the caller owns that file. Any
     * IOException gives null.
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    @Nullable
    private static File copyUriToTempFile(Context context, ContentResolver cr, Uri uri) {
        if (uri == null) {
            return null;
        }
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor = cr.openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            fileInputStream = new FileInputStream(fileDescriptor);
            String tempFilename = createTempImageFile(context);
            fileOutputStream = new FileOutputStream(tempFilename);
            byte[] buf = new byte[4096];
            int len;
            // read() returns -1 at end of stream, and only the len bytes filled on each pass are
            // written.
            while ((len = fileInputStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, len);
            }
            return new File(tempFilename);
        } catch (IOException ioe) {
            // Return null through finally.
        } finally {
            closeQuietly(fileInputStream);
            closeQuietly(fileOutputStream);
        }
        return null;
    }

    private static String createTempImageFile(Context context) throws IOException {
        // The suffix has no leading dot, so names look like "image123456tmp".
        File tempFile = File.createTempFile("image", "tmp", context.getCacheDir());
        return tempFile.getAbsolutePath();
    }

    /**
     * Run the given Runnable on a background thread. When it finishes, or when the activity is
     * destroyed, the task's listener is removed from the activity.
     *
     * @param activity Activity whose lifecycle is watched
     * @param title    Unused
     * @param message  Unused
     * @param task     Task to run
     * @param handler  Handler on which to post the end of the task
     */
    public static void runWithActivity(LifecycleActivity activity,
                                       @Nullable String title, @Nullable String message,
                                       Runnable task, Handler handler) {
        // BackgroundTask registers itself as a listener in its constructor, on the calling thread,
        // before the thread starts. A destroy that arrives while the task runs therefore still
        // reaches it.
        Thread backgroundTask = new Thread(new BackgroundTask(activity, task, null, handler));
        backgroundTask.start();
    }

    @SuppressWarnings("CanBeFinal")
    private static class BackgroundTask extends LifecycleActivity.LifecycleAdapter implements Runnable {
        private final Runnable task;
        private final Handler handler;
        private final LifecycleActivity activity;

        // This is run after the task has finished running
        private final Runnable finishCallback = new Runnable() {
            @Override
            public void run() {
                // Runs either from the handler after the task ends or directly from onActivityDestroyed.
                // Calling removeListener twice is harmless.
                activity.removeListener(BackgroundTask.this);
            }
        };

        /**
         * @param activity       Lifecycle activity to watch for destruction
         * @param task           Task to run
         * @param progressDialog Unused
         * @param handler        Handler on which to run the finish callback when done
         */
        public BackgroundTask(LifecycleActivity activity,
                              Runnable task, ProgressDialog progressDialog,
                              Handler handler) {
            this.activity = activity;
            this.task = task;
            this.activity.addListener(this);
            this.handler = handler;
        }

        @Override
        public void onActivityStopped(LifecycleActivity activity) {
        }

        @Override
        public void onActivityDestroyed(LifecycleActivity activity) {
            // Unregisters right away and drops any finishCallback already posted. The task itself
            // is not interrupted and keeps running.
            finishCallback.run();
            handler.removeCallbacks(finishCallback);
        }

        @Override
        public void onActivityStarted(LifecycleActivity activity) {
        }

        // Run the task, then post finishCallback to the handler
        @Override
        public void run() {
            try {
                task.run();
            } finally {
                // The finally block posts the callback even if the task throws. The exception
                // still propagates on the background thread.
                handler.post(finishCallback);
            }
        }
    }

}

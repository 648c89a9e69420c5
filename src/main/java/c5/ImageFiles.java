package c5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The exhibition's picture files: camera targets, JPEG copies within a size, and a file as Base64 text.
 * They live in the cache folder "exhibition" (shared through the app's file provider).
 */
public final class ImageFiles {
    private static final String AUTHORITY = "fennelor.kidspaint.fileprovider";

    private ImageFiles() {
    }

    private static File dir(Context context) {
        File dir = new File(context.getCacheDir(), "exhibition");
        dir.mkdirs();
        return dir;
    }

    public static File createFile(Context context, String prefix) throws IOException {
        File file = new File(dir(context), prefix + "_" + System.currentTimeMillis() + ".jpg");
        file.createNewFile();
        return file;
    }

    public static Uri toUri(Context context, File file) {
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }

    /**
     * A JPEG copy of the picture, scaled so its longer side is at most maxSide, at the best quality that keeps it
     * within maxBytes (down to quality 30).
     */
    public static File compress(Context context, File original, String name, int maxBytes, int maxSide) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(original.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("不是图片：" + original.getName());
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxSide) {
            float scale = maxSide / (float) longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 30) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File file = new File(dir(context), name + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.writeTo(stream);
        }
        return file;
    }

    /** The file's bytes as Base64, or null when it can't be read. */
    public static String readText(File file) {
        try {
            return Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }
}

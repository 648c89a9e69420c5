package fennelor.kidspaint.business.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;

import fennelor.kidspaint.business.common.ad.AdCacheFiles;

import java.io.File;
import java.util.Random;

/**
 * File and bitmap helpers shared by the drawing and colouring screens.
 */
public class KidsPaintUtils {

    private static final int[] BACKGROUND_COLORS = {
            0xFFFFF3D6, 0xFFE3F4FF, 0xFFE8F8E0, 0xFFFDE6EF, 0xFFEFE8FF
    };
    private static final Random random = new Random();

    /**
     * The app's file folder, ending with a separator: the same folder as AdCacheFiles'
     * (works saved under "paint/" here are the ones the lists find there).
     */
    public static String getDiskCacheDir(Context context) {
        return AdCacheFiles.getCacheDirPath(context);
    }

    /**
     * Writes bitmap to path (JPEG for a ".jpg" name, else PNG) and returns path, or null when the
     * file cannot be written. type is the caller's kind of picture (0 sand work, 2 free-drawing
     * work, -1 a layer kept beside it); all are written the same way. isExit: the caller leaves
     * the screen after this save.
     */
    public static String saveImage(Bitmap bitmap, boolean isExit, String path, int type) {
        if (bitmap == null || bitmap.isRecycled() || path == null) return null;
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) return null;
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".jpg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            return bitmap.compress(format, 100, out) ? path : null;
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /**
     * Writes bitmap as a PNG into the app's pictures folder (named from tag and the time) and
     * returns its path, or null when it cannot be written (the callers then report missing
     * storage permission). type and finishAfterSave are the caller's, as in saveImage.
     */
    public static String saveImageIntoGallery(Context context, Bitmap bitmap, int type, String tag,
                                              boolean finishAfterSave) {
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) return null;
        String name = (tag == null ? "" : tag) + "_" + System.currentTimeMillis() + ".png";
        return saveImage(bitmap, finishAfterSave, new File(dir, name).getAbsolutePath(), type);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * A WeChat thumbnail's data: bmp as a JPEG of at most 32 KiB (quality 100, then down by 5;
     * at quality 0 still over, the sides are halved). bmp itself is not recycled.
     */
    public static byte[] compressBitmapToData(Bitmap bmp) {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 100;
        final int MAX = 32 * 1024;

        if (baos.size() <= MAX) return baos.toByteArray();

        // Quality drops by 5 from 100 and stops at 0. The final pass compresses at quality 0.
        while (baos.size() > MAX && quality > 0) {
            baos.reset();
            quality -= 5;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        // If quality 0 is still over 32 KiB, halve both sides at that quality until it fits or a
        // side reaches 1. The last attempt is returned even if it is still over.
        if (baos.size() > MAX) {
            int w = bmp.getWidth(), h = bmp.getHeight();
            while (baos.size() > MAX && w > 1 && h > 1) {
                w /= 2; h /= 2;
                Bitmap scaled = Bitmap.createScaledBitmap(bmp, w, h, true);
                baos.reset();
                scaled.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                if (scaled != bmp && !scaled.isRecycled()) scaled.recycle();
            }
        }
        return baos.toByteArray();
    }

    /** Gives a screen's root one of the soft page colours, picked at random. */
    public static void setRandomBackground(View view) {
        if (view == null) {
            return;
        }
        view.setBackgroundColor(BACKGROUND_COLORS[random.nextInt(BACKGROUND_COLORS.length)]);
    }

    /**
     * Turns a picture into colouring line art: dark pixels become opaque black lines, all others
     * transparent, so the fill regions are the areas between the lines.
     */
    public static Bitmap transToColorPaintPic(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int luma = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
            pixels[i] = Color.alpha(p) > 128 && luma < 128 ? Color.BLACK : Color.TRANSPARENT;
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /**
     * A copy of the picture with every pixel of exactly the colour from painted the colour to
     * (the colouring view turns its see-through background white this way).
     */
    public static Bitmap changeColor(Bitmap source, int from, int to) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == from) {
                pixels[i] = to;
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Before the Unity player starts: frees the image memory cache. Never throws; a failure
     * leaves things as they were.
     */
    public static void safeCleanupRuntimeResources(Context context) {
        try {
            Glide.get(context).clearMemory();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Before the Unity player starts: deletes the engine's extracted data under the files folder
     * (files/il2cpp), which it writes again on start. Never throws.
     */
    public static void safeCleanupUnityDiskData(Context context) {
        try {
            deleteTree(new File(context.getFilesDir(), "il2cpp"));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Leaves the app from a screen that must not be skipped (the pay dialog's back button):
     * finishes every activity of the task and ends the process.
     */
    public static void exitAppCompletely(Activity activity) {
        activity.finishAffinity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /**
     * A copy of a line drawing whose near-white paper is see-through, so the lines can lie over a
     * canvas: every pixel with all three channels within tolerance of white becomes transparent.
     */
    public static Bitmap getTransparentBitmap(Bitmap source, int tolerance) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int limit = 255 - tolerance;
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            if (Color.red(c) >= limit && Color.green(c) >= limit && Color.blue(c) >= limit) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * The bundled voice clip of the animal a picture shows ("animal/NAME.mp3", NAME being the
     * picture file's name), or "" when the app has none for it.
     */
    public static String getSpecialAnimalVoice(Context context, String url) {
        if (context == null || url == null) {
            return "";
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        try {
            String[] clips = context.getAssets().list("animal");
            if (clips != null) {
                for (String clip : clips) {
                    if (clip.equals(name + ".mp3")) {
                        return "animal/" + clip;
                    }
                }
            }
        } catch (java.io.IOException ignored) {
        }
        return "";
    }
}

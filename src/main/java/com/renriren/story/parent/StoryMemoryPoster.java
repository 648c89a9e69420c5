/*
 * renderMemoryImage first lays out the story text with a StaticLayout so the full bitmap height is
 * known before allocation. It then draws the title, each moment's photo centre-cropped into a
 * 960×1200 frame with its hint as a caption, and finally the text. The result goes to a JPEG at
 * quality 90 in a cache subfolder, named by story id. saveToGallery inserts a MediaStore image row
 * and streams the file's bytes into it. The large poster bitmap is recycled whether or not
 * rendering succeeds.
 */
package com.renriren.story.parent;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Renders the "long image" keepsake of a story: the title, the four album photos of the story's
 * moments with their captions, and the story text, one below the other, into a JPEG in the share
 * cache; and copies such a file into the system gallery.
 */
public final class StoryMemoryPoster {
    /**
     * Each photo frame is WIDTH minus two MARGINs wide, 1080 − 120 = 960 px, and PHOTO_HEIGHT
     * tall.
     */
    private static final int WIDTH = 1080;
    private static final int MARGIN = 60;
    private static final int PHOTO_HEIGHT = 1200;

    private StoryMemoryPoster() {
    }

    public static File renderMemoryImage(Context context, MemoryStore store, String title, String story) throws IOException {
        List<File> files = store.getAlbumFiles();
        StoryScript.StoryMoment[] moments = store.getPlan().moments;
        // Fewer album files than moments fails before any bitmap is allocated. Extra files are
        // ignored, since only the first moments.length are read.
        if (files.size() < moments.length) throw new IOException("故事成长影像不完整");
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(40f);
        textPaint.setColor(0xFF7C5B45);
        String body = story == null ? "" : story;
        // The text wraps to the same 960 px width as the photos, with 1.2× line spacing.
        StaticLayout storyLayout = new StaticLayout(body, textPaint, WIDTH - MARGIN * 2,
                Layout.Alignment.ALIGN_NORMAL, 1.2f, 0f, false);
        // Height is a 220 px title band, plus 1200 px of photo and 120 px of caption band per
        // moment, plus the text height, plus a 120 px bottom margin. For example, 4 moments and
        // 500 px of text give 220 + 4 × 1320 + 500 + 120 = 6120.
        int height = 220 + moments.length * (PHOTO_HEIGHT + 120) + storyLayout.getHeight() + 120;
        Bitmap poster = Bitmap.createBitmap(WIDTH, height, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(poster);
            canvas.drawColor(0xFFFFF8EE);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(0xFF704D38);
            paint.setTextSize(64f);
            paint.setFakeBoldText(true);
            // The centred title's baseline sits at 140, inside the 220 px band above the first
            // frame.
            canvas.drawText(title == null ? "" : title, WIDTH / 2f, 140f, paint);
            paint.setFakeBoldText(false);
            // The same centred paint, now at 42 px and not bold, draws every caption.
            paint.setTextSize(42f);
            float top = 220f;
            for (int i = 0; i < moments.length; i++) {
                RectF frame = new RectF(MARGIN, top, WIDTH - MARGIN, top + PHOTO_HEIGHT);
                Bitmap photo = BitmapFactory.decodeFile(files.get(i).getAbsolutePath());
                if (photo == null) throw new IOException("无法读取故事照片");
                // Centre-crop the photo into its frame.
                float scale = Math.max(frame.width() / photo.getWidth(), frame.height() / photo.getHeight());
                float cropW = frame.width() / scale, cropH = frame.height() / scale;
                Rect crop = new Rect(Math.round((photo.getWidth() - cropW) / 2f), Math.round((photo.getHeight() - cropH) / 2f),
                        Math.round((photo.getWidth() + cropW) / 2f), Math.round((photo.getHeight() + cropH) / 2f));
                canvas.drawBitmap(photo, crop, frame, paint);
                // Each decoded photo is recycled right after drawing, so only one is in memory
                // alongside the poster.
                photo.recycle();
                canvas.drawText(moments[i].hint, WIDTH / 2f, frame.bottom + 70f, paint);
                // Captions sit 70 px below their frame; the next frame starts 120 px below, and
                // after the loop top marks where the text begins.
                top = frame.bottom + 120f;
            }
            canvas.save();
            canvas.translate(MARGIN, top);
            storyLayout.draw(canvas);
            canvas.restore();
            File dir = new File(context.getApplicationContext().getCacheDir(), "story_memory_shares");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("无法创建分享目录");
            // The name depends only on the story id, so a new render overwrites that story's
            // previous image.
            File out = new File(dir, store.getPlan().storyId + "_long.jpg");
            try (FileOutputStream output = new FileOutputStream(out)) {
                if (!poster.compress(Bitmap.CompressFormat.JPEG, 90, output)) throw new IOException("长图保存失败");
            }
            return out;
        } finally {
            // Runs on success and on every throw; the returned file does not depend on the bitmap.
            poster.recycle();
        }
    }

    /**
     * The file's name becomes the gallery display name, and the MIME type is always JPEG.
     */
    public static void saveToGallery(Context context, File file) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from API 29; on older versions MediaStore's default location
        // is used.
        if (Build.VERSION.SDK_INT >= 29) values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) throw new IOException("无法写入系统相册");
        try (InputStream input = new FileInputStream(file);
             OutputStream output = context.getContentResolver().openOutputStream(uri)) {
            if (output == null) throw new IOException("无法写入系统相册");
            byte[] buffer = new byte[16 * 1024];
            // Copies in 16 KiB chunks until read returns -1; both streams close through
            // try-with-resources.
            for (int read; (read = input.read(buffer)) != -1; ) output.write(buffer, 0, read);
        }
    }
}

/*
 * Persists drawings in an app-private folder as three files that share one id: a PNG image, a JSON
 * drawing document and a JSON metadata record. save writes the image, then the document, then the
 * metadata, and deletes all three if any step fails. list reads only metadata files, so a save
 * that stopped before its metadata was written stays hidden. Each Artwork record holds absolute
 * paths to its files, and loadThumbnail, loadDocument and delete follow those paths. Every read
 * goes through readFile, which refuses content over 32 MiB.
 */
package com.renriren.simpledraw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ArtworkStore {

    public static final int DEFAULT_LIMIT = 20;

    /**
     * Plain mutable record that mirrors one metadata file. It is filled either by save or by
     * fromJson.
     */
    public static final class Artwork {
        public String id;
        public String imagePath;
        public String metadataPath;
        public String documentPath;
        public long createdAt;
        public int backgroundColor;
        public int brushCount;
        public int imageWidth;
        public int imageHeight;

        /**
         * Missing keys become empty text or zero instead of throwing. list then filters out
         * records whose id does not fit the expected pattern.
         */
        static Artwork fromJson(JSONObject object) {
            Artwork artwork = new Artwork();
            artwork.id = object.optString("id");
            artwork.imagePath = object.optString("imagePath");
            artwork.metadataPath = object.optString("metadataPath");
            artwork.documentPath = object.optString("documentPath");
            artwork.createdAt = object.optLong("createdAt");
            // The color was stored as an unsigned long, and the int cast restores the ARGB bits.
            // For example, 4278190080 comes back as -16777216, which is 0xff000000.
            artwork.backgroundColor = (int) object.optLong("backgroundColor");
            artwork.brushCount = object.optInt("brushCount");
            artwork.imageWidth = object.optInt("imageWidth");
            artwork.imageHeight = object.optInt("imageHeight");
            return artwork;
        }

        public JSONObject toJson() throws JSONException {
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("imagePath", imagePath);
            object.put("metadataPath", metadataPath);
            object.put("documentPath", documentPath);
            object.put("createdAt", createdAt);
            // Masking with 0xffffffffL stores opaque colors, whose int form is negative, as
            // non-negative numbers. For example, -16777216 is written as 4278190080.
            object.put("backgroundColor", backgroundColor & 0xffffffffL);
            object.put("brushCount", brushCount);
            object.put("imageWidth", imageWidth);
            object.put("imageHeight", imageHeight);
            return object;
        }
    }

    /**
     * Every file this store writes goes here, and delete refuses any path whose parent is not this
     * folder.
     */
    private final File directory;

    /**
     * A failed mkdirs is ignored here; save tries again and throws if the folder is still missing.
     */
    public ArtworkStore(Context context) {
        directory = new File(context.getFilesDir(), "simpledraw/artworks");
        if (!directory.exists()) {
            //noinspection ResultOfMethodCallIgnored
            directory.mkdirs();
        }
    }

    public Artwork save(Bitmap bitmap, DrawingDocument document, int brushCount)
            throws IOException, JSONException {
        if (bitmap == null) throw new IOException("No bitmap");
        // The millisecond timestamp gives an id of the form artwork_<digits>, which is the pattern
        // list requires.
        String id = "artwork_" + System.currentTimeMillis();
        File png = new File(directory, id + ".png");
        File documentFile = new File(directory, id + ".draw.json");
        File metadataFile = new File(directory, id + ".meta.json");

        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Cannot create gallery folder");
        }
        try {
            // The PNG is written first and synced so its bytes are on storage before any file that
            // points at it exists. The quality argument has no effect on lossless PNG.
            try (FileOutputStream output = new FileOutputStream(png)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)) {
                    throw new IOException("PNG compression failed");
                }
                output.getFD().sync();
            }
            // The document is written second, so the metadata can never refer to a document that
            // was never written.
            writeFile(documentFile, document.toJson().toString());

            Artwork artwork = new Artwork();
            artwork.id = id;
            artwork.imagePath = png.getAbsolutePath();
            artwork.documentPath = documentFile.getAbsolutePath();
            artwork.metadataPath = metadataFile.getAbsolutePath();
            // This is a fresh timestamp taken after the writes, so it can be later than the time
            // in the id. list sorts by this field, not by the id.
            artwork.createdAt = System.currentTimeMillis();
            artwork.backgroundColor = document.backgroundColor;
            artwork.brushCount = brushCount;
            artwork.imageWidth = bitmap.getWidth();
            artwork.imageHeight = bitmap.getHeight();
            // The metadata is written last and acts as the commit marker for the whole save.
            writeFile(metadataFile, artwork.toJson().toString());
            return artwork;
        } catch (IOException | JSONException e) {
            png.delete();
            documentFile.delete();
            metadataFile.delete();
            throw e;
        }
    }

    public List<Artwork> list(boolean newestFirst) {
        ArrayList<Artwork> result = new ArrayList<>();
        // Only metadata written after the image and document are the committed
        // source of truth. Partial files from interrupted saves remain hidden.
        File[] files = directory.listFiles((dir, name) -> isMetaFile(dir, name));
        if (files == null) return result;
        for (File file : files) {
            try {
                // Any file that cannot be read or parsed, or that exceeds the readFile cap, is
                // skipped silently by the empty catch.
                Artwork artwork = Artwork.fromJson(new JSONObject(readFile(file)));
                // A record is shown only if its id fits the pattern and its image file still
                // exists. The document file is not checked here.
                if (artwork.id.matches("artwork_[0-9]+")
                        && new File(artwork.imagePath).isFile()) {
                    result.add(artwork);
                }
            } catch (Exception ignored) {
            }
        }
        Collections.sort(result, (a, b) -> compareArtworks(newestFirst, a, b));
        return result;
    }

    private static boolean isMetaFile(File dir, String name) {
        return name.endsWith(".meta.json");
    }

    /**
     * With newestFirst, the order is newest createdAt first; otherwise the order is oldest
     * createdAt first.
     */
    private static int compareArtworks(boolean newestFirst, Artwork a, Artwork b) {
        if (!newestFirst) {
            return Long.compare(a.createdAt, b.createdAt);
        }
        return Long.compare(b.createdAt, a.createdAt);
    }

    /**
     * The first decode reads only the size. The sample factor then doubles until both sides fit
     * within maxSize. For example, a 2000x1200 image with maxSize 300 goes 1000, 500, then
     * 250x150, giving sample 8. If the size cannot be read, outWidth is -1, sample stays 1, and
     * the second decode returns null.
     */
    public Bitmap loadThumbnail(Artwork artwork, int maxSize) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(artwork.imagePath, bounds);
            int sample = 1;
            while (bounds.outWidth / sample > maxSize || bounds.outHeight / sample > maxSize) {
                sample *= 2;
            }
            bounds.inJustDecodeBounds = false;
            bounds.inSampleSize = Math.max(1, sample);
            return BitmapFactory.decodeFile(artwork.imagePath, bounds);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Read and parse errors reach the caller, including the size cap in readFile and the
     * canvas-size check in parse.
     */
    public DrawingDocument loadDocument(Artwork artwork) throws IOException, JSONException {
        return DrawingDocument.parse(readFile(new File(artwork.documentPath)));
    }

    /**
     * Paths are checked one by one in order: image, document, metadata. If a later path fails the
     * folder or id-prefix check, the method returns false, but the earlier files have already been
     * deleted. Null or empty paths are skipped.
     */
    public boolean delete(Artwork artwork) {
        boolean deleted = true;
        String[] paths = {artwork.imagePath, artwork.documentPath, artwork.metadataPath};
        for (String path : paths) {
            if (path != null && !path.isEmpty()) {
                File file = new File(path);
                if (!file.getParentFile().equals(directory)
                        || !file.getName().startsWith(artwork.id)) {
                    return false;
                }
                // A file that is already gone counts as deleted. Only a failed delete of an
                // existing file makes the result false.
                if (file.exists() && !file.delete()) deleted = false;
            }
        }
        return deleted;
    }

    /**
     * Reads the whole file as UTF-8. The size is checked before each chunk is appended, so the
     * buffer never grows past 32 MiB (33554432 bytes).
     */
    private static String readFile(File file) throws IOException {
        try (FileInputStream input = new FileInputStream(file);
                ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                if (output.size() + count > 32 * 1024 * 1024) {
                    throw new IOException("Document too large");
                }
                output.write(buffer, 0, count);
            }
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Replaces any existing content, then syncs so the text is on storage before the caller moves
     * on.
     */
    private static void writeFile(File file, String text) throws IOException {
        try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(text.getBytes(StandardCharsets.UTF_8));
            output.flush();
            output.getFD().sync();
        }
    }
}

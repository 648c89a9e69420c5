/*
 * Turns a resource index into an asset path and opens that asset through the engine's context, as
 * a raw stream, a BinaryReader or a UTF-8 string. Every lookup goes through getFileName, so the
 * folder is set in one place. getLength, has and getText turn a failed open into 0, false and an
 * empty string, while the open methods let the IOException reach the caller.
 */
package com.jalreto.game.engine;

import android.content.res.AssetFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Where the game's data lies by resource index: each resource is the asset file
 * "mousetrap/&lt;index&gt;" (bitmaps, sounds, texts and the binary level and cheese records).
 */
public final class ResourceMap {

    private ResourceMap() {
    }

    public static String getFileName(int resId) {
        return "mousetrap/" + resId;
    }

    /**
     * Each resource is a whole asset file, so reads begin at its first byte.
     */
    public static long getOffset(int resId) {
        return 0;
    }

    public static long getLength(int resId) {
        // openFd throws IOException when the asset can't be opened as a descriptor, and that case
        // is reported as length 0.
        try (AssetFileDescriptor afd = GameEngine.getContext().getAssets().openFd(getFileName(resId))) {
            return afd.getLength();
        } catch (IOException e) {
            return 0;
        }
    }

    public static boolean has(int resId) {
        // Opening the stream and closing it at once is the existence test; nothing is read.
        try (InputStream in = open(resId)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static InputStream open(int resId) throws IOException {
        return GameEngine.getContext().getAssets().open(getFileName(resId));
    }

    public static BinaryReader openStream(int resId) throws IOException {
        return new BinaryReader(open(resId));
    }

    public static BinaryReader openReader(int resId) throws IOException {
        return new BinaryReader(open(resId));
    }

    public static BinaryReader openBinary(int resId) throws IOException {
        return new BinaryReader(open(resId));
    }

    public static BinaryReader openBinary(int resId, int offset) throws IOException {
        return new BinaryReader(open(resId), offset);
    }

    /** A reader that starts offset bytes into the resource. */
    public static BinaryReader openIndexed(int resId, int offset) throws IOException {
        return new BinaryReader(open(resId), offset);
    }

    public static BinaryReader openReaderAt(int resId, int offset) throws IOException {
        return new BinaryReader(open(resId), offset);
    }

    public static String getText(int resId) {
        try (InputStream in = open(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}

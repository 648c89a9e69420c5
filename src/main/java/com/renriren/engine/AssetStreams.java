/*
 * Resolves a resource id to an asset file, a byte offset and a length, using tables read by
 * reflection. It then opens a stream that reads only that entry's bytes. Every public method first
 * calls ensureTable, which rebuilds the three parallel arrays whenever the HD choice or the game
 * description changes, so an id is looked up in the table for the current screen. open skips to
 * the entry's offset and wraps the asset stream so that reads, skips and available stop at the
 * entry's length; openResource hands that stream to DataReader.
 */
package com.renriren.engine;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Maps a resource index of the running game to its region of the game's packed data asset.
 * The table is the class com.renriren.K + ("HD" on HD screens) + config.getDescription() with
 * static int[] OFFSETS and SIZES; the data is the asset of the same name + ".WAV". An HD entry
 * of size 0 falls back to the plain table; a game with no plain table uses its HD table.
 */
public final class AssetStreams {

    /**
     * The HD prefix plus description the arrays were built for; it is null until the first build,
     * so the first call always loads.
     */
    private static String loadedKey;
    private static String[] paths;
    private static int[] offsets;
    private static int[] sizes;

    private AssetStreams() {
    }

    /**
     * Synchronized so two callers cannot rebuild the shared arrays at the same time.
     */
    private static synchronized void ensureTable() {
        String name = Graphics.config.getDescription();
        String key = (Graphics.isHd() ? "HD" : "") + name;
        if (key.equals(loadedKey)) {
            return;
        }
        int[][] plain = readTable(name);
        // On a non-HD screen that has a plain table, table stays null and every entry comes from
        // the plain table.
        int[][] table = Graphics.isHd() || plain == null ? readTable("HD" + name) : null;
        // The arrays span the longer table. Example: a plain table of 40 entries and an HD table
        // of 30 give 40 entries, with ids 30 to 39 from the plain table. With neither table, count
        // is 0 and any id then throws ArrayIndexOutOfBoundsException.
        int count = Math.max(plain != null ? plain[0].length : 0, table != null ? table[0].length : 0);
        paths = new String[count];
        offsets = new int[count];
        sizes = new int[count];
        for (int i = 0; i < count; i++) {
            if (table != null && i < table[0].length && table[1][i] > 0) {
                paths[i] = "KHD" + name + ".WAV";
                offsets[i] = table[0][i];
                sizes[i] = table[1][i];
            } else if (plain != null && i < plain[0].length) {
                paths[i] = "K" + name + ".WAV";
                offsets[i] = plain[0][i];
                sizes[i] = plain[1][i];
            }
        }
        // Set only after all three arrays are filled, so a build that throws part way is tried
        // again on the next call.
        loadedKey = key;
    }

    private static int[][] readTable(String key) {
        try {
            // Any failure, such as a missing class or field or a field of another type, returns
            // null, which ensureTable treats as no table.
            Class<?> klass = Class.forName("com.renriren.K" + key);
            return new int[][]{(int[]) klass.getField("OFFSETS").get(null), (int[]) klass.getField("SIZES").get(null)};
        } catch (Exception e) {
            return null;
        }
    }

    public static String pathFor(int id) {
        ensureTable();
        return paths[id];
    }

    public static long offsetFor(int id) {
        ensureTable();
        return offsets[id];
    }

    public static long lengthFor(int id) {
        ensureTable();
        return sizes[id];
    }

    /** The bytes of entry id, as a stream that ends with the entry. */
    public static InputStream open(int id) throws IOException {
        ensureTable();
        // An entry left unset (HD size 0 with no plain entry) or of size 0 is refused here rather
        // than opened as an empty stream.
        if (paths[id] == null || sizes[id] == 0) {
            throw new IOException("no data for resource " + id);
        }
        InputStream in = Graphics.getContext().getAssets().open(paths[id]);
        long skip = offsets[id];
        // skip may move fewer bytes than asked, so it loops until the offset is reached; a return
        // of 0 or less is taken as the asset ending early. Example: an offset of 1000 may be
        // skipped as 512, then 488.
        while (skip > 0) {
            long n = in.skip(skip);
            if (n <= 0) {
                in.close();
                throw new IOException("short data for resource " + id);
            }
            skip -= n;
        }
        final int length = sizes[id];
        return new FilterInputStream(in) {
            // Bytes this entry still allows. Once it reaches 0, reads return -1 and skip returns
            // 0, even though the asset holds more data.
            private int left = length;

            @Override
            public int read() throws IOException {
                if (left <= 0) {
                    return -1;
                }
                int b = super.read();
                if (b >= 0) {
                    left--;
                }
                return b;
            }

            @Override
            public int read(byte[] buffer, int off, int len) throws IOException {
                if (left <= 0) {
                    return -1;
                }
                // The request is cut to left so a read never crosses into the next entry: with 10
                // bytes left and len 64, at most 10 bytes are read.
                int n = super.read(buffer, off, Math.min(len, left));
                if (n > 0) {
                    left -= n;
                }
                return n;
            }

            @Override
            public long skip(long n) throws IOException {
                if (left <= 0) {
                    return 0;
                }
                long s = super.skip(Math.min(n, left));
                if (s > 0) {
                    left -= s;
                }
                return s;
            }

            @Override
            public int available() throws IOException {
                // Caps the underlying count, so a caller sizing a buffer from it sees no more than
                // the entry's remaining bytes.
                return Math.min(super.available(), left);
            }
        };
    }

    public static DataReader openResource(int id) throws IOException {
        return new DataReader(open(id));
    }
}

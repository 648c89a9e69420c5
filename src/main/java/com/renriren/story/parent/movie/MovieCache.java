/*
 * Caches one rendered movie per story in the app cache directory, next to an info file that holds
 * the signature of the four album photos it was made from. A caller checks loadCached first; to
 * store a new movie it writes the rendered video to tempFile() and then calls commit with the
 * signature it took before rendering. commit installs both files and then trims the directory to
 * the newest movies by count and total size. A cached movie is only returned while its stored
 * signature still equals the one built from the current photos.
 */
package com.renriren.story.parent.movie;

import android.content.Context;

import com.renriren.story.parent.MemoryStore;
import com.renriren.story.parent.StoryScript;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** App-private movie cache. */
public final class MovieCache {
    /**
     * Byte budget for all cached movies together: 40 << 20 = 41,943,040 bytes (40 MiB).
     */
    private static final long MAX_BYTES = 40L << 20;

    /**
     * At most this many movies are kept, and only while they also fit in MAX_BYTES.
     */
    private static final int MAX_FILES = 5;
    private final File cacheDir;
    private final StoryScript story;

    public MovieCache(Context context, StoryScript story) {
        this.cacheDir = new File(context.getApplicationContext().getCacheDir(), "story_memory_shares");
        this.story = story;
    }

    public File loadCached(MemoryStore memory) {
        try {
            File movie = movieFile();
            // A movie under 1024 bytes or without an info file is treated as absent. commit
            // deletes the old info before replacing the movie, so a movie left without info is
            // never returned.
            if (!movie.isFile() || movie.length() < 1024 || !infoFile().isFile()) {
                return null;
            }
            // Reads at most 4096 bytes in a single read, so the signature must fit in that much.
            byte[] buffer = new byte[(int) Math.min(4096, infoFile().length())];
            int count;
            try (FileInputStream input = new FileInputStream(infoFile())) {
                count = input.read(buffer);
            }
            if (count <= 0
                    || !new String(buffer, 0, count, StandardCharsets.UTF_8).equals(buildSignature(memory))) {
                return null;
            }
            // Touching the movie marks it as recently used, so trimOldFiles, which keeps the
            // newest files, keeps it.
            movie.setLastModified(System.currentTimeMillis());
            return movie;
        } catch (Exception ignored) {
            return null;
        }
    }

    public File movieFile() {
        return new File(cacheDir, story.storyId + "_movie.mp4");
    }

    File tempFile() {
        return new File(cacheDir, story.storyId + "_movie.tmp");
    }

    private File infoFile() {
        return new File(cacheDir, story.storyId + "_movie.info");
    }

    void ensureCacheDir() throws IOException {
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            throw new IOException("无法创建视频缓存目录");
        }
    }

    /**
     * Builds "6" followed by "|name:length:lastModified" for each photo, e.g.
     * "6|a.jpg:2048:1000|b.jpg:...". Any edit that changes a photo's size or time changes the
     * signature. Throws unless there are exactly four non-empty photo files.
     */
    String buildSignature(MemoryStore memory) throws IOException {
        List<File> frames = memory.getAlbumFiles();
        if (frames.size() != 4) {
            throw new IOException("请先完成故事的四张成长影像");
        }
        StringBuilder signature = new StringBuilder().append(6);
        for (File frame : frames) {
            if (!frame.isFile() || frame.length() == 0) {
                throw new IOException("故事照片缺失");
            }
            signature.append('|').append(frame.getName()).append(':')
                    .append(frame.length()).append(':').append(frame.lastModified());
        }
        return signature.toString();
    }

    File commit(MemoryStore memory, String signature) throws IOException {
        // Rejects the movie when the photos changed after the caller took its signature.
        if (!buildSignature(memory).equals(signature)) {
            throw new IOException("故事成长照片已更新，请重新制作视频");
        }
        ensureCacheDir();
        File temp = tempFile();
        File target = movieFile();
        if (!temp.isFile() || temp.length() < 1024) {
            throw new IOException("视频生成不完整");
        }
        String currentSignature = buildSignature(memory);
        File infoTemp = new File(cacheDir, story.storyId + "_movie.info.tmp");
        // The signature goes to a temporary info file and is synced to disk before any old file is
        // removed.
        try (FileOutputStream output = new FileOutputStream(infoTemp)) {
            output.write(currentSignature.getBytes(StandardCharsets.UTF_8));
            output.getFD().sync();
        }
        // Old info goes first, so if a later step fails, loadCached finds no info and returns null
        // instead of a mismatched movie.
        if (infoFile().exists() && !infoFile().delete()) {
            throw new IOException("无法更新视频索引");
        }
        if (target.exists() && !target.delete()) {
            throw new IOException("无法覆盖旧视频");
        }
        if (!temp.renameTo(target)) {
            throw new IOException("视频文件提交失败");
        }
        if (!infoTemp.renameTo(infoFile())) {
            throw new IOException("视频索引提交失败");
        }
        trimOldFiles();
        return target;
    }

    /**
     * Keeps movies newest first by last-modified time. Index 0 is always kept; any later file is
     * kept only while it is among the first five and the running total stays within MAX_BYTES.
     * Example with 30, 15 and 5 MiB: 30 is kept, 45 > 40 so the 15 MiB file is deleted and the
     * total drops back to 30, and 35 ≤ 40 keeps the 5 MiB file.
     */
    private void trimOldFiles() {
        File[] files = cacheDir.listFiles(
                (directory, name) -> isMovieFile(directory, name));
        if (files == null) {
            return;
        }

        List<File> remaining = new ArrayList<>();
        Collections.addAll(remaining, files);
        remaining.sort(Comparator.comparingLong(File::lastModified).reversed());

        long kept = 0;
        for (int i = 0; i < remaining.size(); i++) {
            File file = remaining.get(i);
            kept += file.length();
            if (i == 0 || (i < MAX_FILES && kept <= MAX_BYTES)) {
                continue;
            }
            // A deleted file no longer counts toward the budget, so smaller, older files can still
            // fit.
            kept -= file.length();
            if (file.delete()) {
                // Deletes the info file only when its movie was actually removed.
                String name = file.getName().replace("_movie.mp4", "_movie.info");
                new File(cacheDir, name).delete();
            }
        }
    }

    /**
     * Only names of letters, digits, '_' or '-' followed by "_movie.mp4" are listed, so temp and
     * info files are never trimmed directly.
     */
    private static boolean isMovieFile(File directory, String name) {
        return name.matches("[a-zA-Z0-9_-]+_movie\\.mp4");
    }
}

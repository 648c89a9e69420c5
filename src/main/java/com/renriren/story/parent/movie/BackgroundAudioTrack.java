/*
 * Supplies AAC background music for a muxed movie. open copies a packaged asset into a temporary
 * cache file of at most 8 MiB, selects its first AAC track and skips leading samples that have no
 * timestamp. The caller adds getFormat() as a muxer track and calls writeSamples repeatedly with
 * growing time bounds, so audio interleaves with other tracks. The frame count, last timestamp and
 * end flag carry over between calls. checkComplete verifies that enough audio was written, and
 * close releases the extractor and deletes the cache file.
 */
package com.renriren.story.parent.movie;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Packaged AAC background music, copied to a seekable cache file and written
 * into a muxer up to a fixed maximum duration.
 */
final class BackgroundAudioTrack implements AutoCloseable {
    /**
     * This is the 22 s cap: samples stamped at or after it are never written.
     */
    private static final long MAX_DURATION_US = 22_000_000L;

    private final MediaExtractor extractor;
    private final MediaFormat format;
    private final File file;
    private final ByteBuffer sampleBuffer = ByteBuffer.allocateDirect(256 * 1024);
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private int aacFrameCount;
    /**
     * Starting at -1 lets a first sample stamped 0 pass the strictly-increasing check.
     */
    private long lastSampleTime = -1L;
    private boolean endOfStream;

    private BackgroundAudioTrack(MediaExtractor extractor, MediaFormat format,
                                 File file) {
        this.extractor = extractor;
        this.format = format;
        this.file = file;
    }

    static BackgroundAudioTrack open(Context context, int choice)
            throws IOException {
        String name = "movie_mix_" + TransitionTimeline.nameAt(choice) + ".m4a";
        // createTempFile gives each open a unique cache file, and this instance deletes it in
        // close.
        File seekable = File.createTempFile("story_movie_sound_", ".m4a",
                context.getCacheDir());
        MediaExtractor extractor = null;
        try {
            try (InputStream in = context.getAssets().open(
                    "story/parent/audio/" + name);
                 FileOutputStream out = new FileOutputStream(seekable)) {
                byte[] chunk = new byte[32 * 1024];
                long total = 0;
                int n;
                while ((n = in.read(chunk)) != -1) {
                    total += n;
                    // The running total is checked before each write, so the copy stops before the
                    // file passes 8 MiB (8,388,608 bytes).
                    if (total > 8L * 1024L * 1024L) {
                        throw new IOException("影片配乐超出容量限制");
                    }
                    out.write(chunk, 0, n);
                }
                out.flush();
            }
            extractor = new MediaExtractor();
            extractor.setDataSource(seekable.getAbsolutePath());
            // Only the first track whose MIME type is AAC is selected, and any later tracks are
            // ignored.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                if (MediaFormat.MIMETYPE_AUDIO_AAC.equals(
                        format.getString(MediaFormat.KEY_MIME))) {
                    extractor.selectTrack(i);
                    // Skip at most 12 leading entries that carry no valid timestamp.
                    for (int probe = 0;
                         extractor.getSampleTime() < 0 && probe < 12
                                 && extractor.advance(); probe++) {
                        // advance to the first sample with a timestamp
                    }
                    if (extractor.getSampleTime() < 0) {
                        throw new IOException("电影音频没有有效的 AAC 数据");
                    }
                    return new BackgroundAudioTrack(extractor, format, seekable);
                }
            }
            throw new IOException("电影背景音乐不是 AAC 音轨：" + name);
        } catch (Exception exception) {
            if (extractor != null) extractor.release();
            seekable.delete();
            if (exception instanceof IOException) throw (IOException) exception;
            throw new IOException("加载电影背景音乐失败：" + name, exception);
        }
    }

    void checkComplete() throws IOException {
        // Needs at least 100 frames and a last timestamp of at least 21,700,000 µs, so a 20 s
        // source fails even when it has many frames.
        if (aacFrameCount < 100 || lastSampleTime < MAX_DURATION_US - 300_000L) {
            throw new IOException("视频背景音乐不完整（AAC 帧数="
                    + aacFrameCount + "）");
        }
    }

    MediaFormat getFormat() {
        return format;
    }

    @Override
    public void close() {
        extractor.release();
        file.delete();
    }

    /**
     * Each call writes samples stamped up to untilUs and returns with the extractor still on the
     * first later sample, so the next call resumes there.
     */
    void writeSamples(MediaMuxer muxer, int trackIndex, long untilUs)
            throws IOException {
        if (trackIndex < 0) throw new IOException("AAC 音轨没有添加到视频容器");
        if (endOfStream) return;
        // For example, untilUs of -5 gives a limit of 0, and 30,000,000 gives 22,000,000.
        long limit = Math.min(MAX_DURATION_US, Math.max(0, untilUs));
        while (true) {
            long sampleTime = extractor.getSampleTime();
            if (sampleTime < 0 || sampleTime >= MAX_DURATION_US) break;
            // The test is strict, so a sample stamped exactly at the limit is written in this
            // call.
            if (sampleTime > limit) return;
            ((Buffer) sampleBuffer).clear();
            int size = extractor.readSampleData(sampleBuffer, 0);
            if (size <= 0) {
                // No more sample data in the source.
                endOfStream = true;
                return;
            }
            if (size > sampleBuffer.capacity()) {
                throw new IOException("AAC 单帧数据过大");
            }
            // Equal or backward timestamps abort the write instead of reaching the muxer.
            if (sampleTime <= lastSampleTime) {
                throw new IOException("音频时间戳不递增");
            }
            // Every sample is written with offset 0 and no flags.
            bufferInfo.set(0, size, sampleTime, 0);
            ((Buffer) sampleBuffer).position(0);
            ((Buffer) sampleBuffer).limit(size);
            muxer.writeSampleData(trackIndex, sampleBuffer, bufferInfo);
            aacFrameCount++;
            lastSampleTime = sampleTime;
            extractor.advance();
        }
        // The source ended or reached the maximum duration.
        endOfStream = true;
    }

}

/*
 * generateVideo first asks MovieCache for a movie already built for the same photos. Otherwise it
 * configures an AVC encoder from TransitionTimeline's size, bit rate and frame rate. It renders
 * one bitmap per segment, converts it to NV12, and feeds the same bytes for every frame of that
 * segment, then sends end-of-stream. drain moves encoded output into a MediaMuxer writing a temp
 * file, adding the audio track's samples up to each video timestamp. After the encoder and muxer
 * are released, cache.commit turns the temp file into the cached movie. Progress stays within 0–99
 * while encoding and reaches 100 only at the end; cancellation throws.
 */
package com.renriren.story.parent.movie;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.renriren.story.parent.MemoryStore;
import com.renriren.story.parent.StoryScript;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.IntConsumer;

/**
 * Encodes the story movie: the TransitionTimeline's six segments (title card, the four album
 * photos, closing card) as H.264 frames rendered by StoryPosterRenderer, muxed into an MP4 with the
 * story's background music track. A movie already cached for the same photos is returned as is.
 */
public final class VideoExporter {
    private static final String MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    /**
     * The 10 ms wait applies to both input and output buffer dequeues.
     */
    private static final long TIMEOUT_US = 10_000L;

    private VideoExporter() {
    }

    public static File generateVideo(Context context, MemoryStore store, String title, AtomicBoolean cancelled,
                                     IntConsumer progress) throws IOException {
        StoryScript story = store.getPlan();
        MovieCache cache = new MovieCache(context, story);
        // A cache hit reports 100 at once and skips all encoding.
        File cached = cache.loadCached(store);
        if (cached != null) {
            progress.accept(100);
            return cached;
        }
        // The signature is taken before encoding, so commit records the photos this movie was made
        // from.
        String signature = cache.buildSignature(store);
        List<File> photos = store.getAlbumFiles();
        cache.ensureCacheDir();
        File temp = cache.tempFile();
        StoryPosterRenderer renderer = new StoryPosterRenderer(context, story, title);
        MediaCodec encoder = null;
        MediaMuxer muxer = null;
        // Try-with-resources closes the audio track before the finally block frees the renderer,
        // encoder and muxer.
        try (BackgroundAudioTrack audio = BackgroundAudioTrack.open(context, TransitionTimeline.nameIndex(story.storyId))) {
            MediaFormat format = MediaFormat.createVideoFormat(MIME, TransitionTimeline.WIDTH, TransitionTimeline.HEIGHT);
            // Semi-planar YUV 4:2:0 is the NV12 layout that toNv12 produces.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            format.setInteger(MediaFormat.KEY_BIT_RATE, TransitionTimeline.BIT_RATE);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, TransitionTimeline.FRAME_RATE);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            encoder = MediaCodec.createEncoderByType(MIME);
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            muxer = new MediaMuxer(temp.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // The audio track is added before the muxer starts, because drain calls start right
            // after adding the video track and no track can be added after that.
            int audioTrack = muxer.addTrack(audio.getFormat());
            // A one-element array lets drain store the video track index that this loop reads
            // back.
            int[] videoTrack = {-1};
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int total = TransitionTimeline.totalFrames();
            int segment = -1;
            byte[] yuv = null;
            // The loop runs total + 1 times: frames 0..total−1 carry pictures, and frame == total
            // only queues end-of-stream.
            for (int frame = 0; frame <= total; frame++) {
                if (cancelled.get()) throw new IOException("已取消");
                // A segment is rendered and converted once, when the frame first enters it; its
                // yuv bytes are reused for the rest of its frames.
                if (frame < total && TransitionTimeline.segmentIndexAt(frame) != segment) {
                    segment = TransitionTimeline.segmentIndexAt(frame);
                    // Segments 1–4 take album photo segment−1; segments 0 and 5, the title and
                    // closing cards, get null.
                    File photo = segment >= 1 && segment <= 4 ? photos.get(segment - 1) : null;
                    Bitmap bitmap = renderer.renderFrame(segment, photo);
                    yuv = toNv12(bitmap);
                    bitmap.recycle();
                }
                int input = encoder.dequeueInputBuffer(TIMEOUT_US);
                if (input >= 0) {
                    // Timestamps follow the frame number, e.g. at a FRAME_RATE of 30, frame 45
                    // gets 1,500,000 µs.
                    long pts = frame * 1_000_000L / TransitionTimeline.FRAME_RATE;
                    if (frame == total) {
                        encoder.queueInputBuffer(input, 0, 0, pts, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    } else {
                        ByteBuffer buffer = encoder.getInputBuffer(input);
                        buffer.clear();
                        // At most the buffer's remaining space is copied, and the queued size is
                        // capped to its capacity to match.
                        buffer.put(yuv, 0, Math.min(yuv.length, buffer.remaining()));
                        encoder.queueInputBuffer(input, 0, Math.min(yuv.length, buffer.capacity()), pts, 0);
                    }
                } else {
                    // With no input buffer free, the frame counter steps back so the same frame,
                    // or end-of-stream, is retried after draining output.
                    frame--;
                }
                // Only once frame reaches total does drain wait for end-of-stream; before that it
                // returns when output runs dry.
                drain(encoder, muxer, info, videoTrack, audio, audioTrack, frame >= total);
                // For example, frame 150 of 300 reports 50. max(0, …) covers frame −1 after a
                // retry at frame 0, and 99 keeps 100 for the finished file.
                progress.accept(Math.min(99, Math.max(0, frame) * 100 / total));
            }
            // Writes the audio left after the last video timestamp, then checks that the whole
            // track was written.
            audio.writeSamples(muxer, audioTrack, Long.MAX_VALUE);
            audio.checkComplete();
        } finally {
            renderer.recycleIcon();
            if (encoder != null) {
                // Stop errors are swallowed so release always runs for both the encoder and the
                // muxer.
                try { encoder.stop(); } catch (RuntimeException ignored) { }
                encoder.release();
            }
            if (muxer != null) {
                try { muxer.stop(); } catch (RuntimeException ignored) { }
                muxer.release();
            }
        }
        // Reached only when encoding finished without throwing, so a cancelled or failed run never
        // becomes the cached movie.
        File movie = cache.commit(store, signature);
        progress.accept(100);
        return movie;
    }

    /** Moves encoded frames into the muxer; starts the muxer once the encoder reports its format. */
    private static void drain(MediaCodec encoder, MediaMuxer muxer, MediaCodec.BufferInfo info, int[] videoTrack,
                              BackgroundAudioTrack audio, int audioTrack, boolean untilEnd) throws IOException {
        while (true) {
            int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            // Outside end mode an empty output returns so the caller can queue more input; in end
            // mode it keeps polling until end-of-stream.
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!untilEnd) return;
                continue;
            }
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The encoder reports its format before the first data buffer, so the video track
                // is added and the muxer started here.
                videoTrack[0] = muxer.addTrack(encoder.getOutputFormat());
                muxer.start();
                continue;
            }
            // Other negative status codes carry no data and are skipped.
            if (index < 0) continue;
            ByteBuffer data = encoder.getOutputBuffer(index);
            boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
            // Codec-config buffers are skipped because the track format added above already
            // carries them. Audio is then written up to this frame's timestamp so the two tracks
            // stay interleaved.
            if (!config && info.size > 0 && videoTrack[0] >= 0) {
                data.position(info.offset);
                data.limit(info.offset + info.size);
                muxer.writeSampleData(videoTrack[0], data, info);
                audio.writeSamples(muxer, audioTrack, info.presentationTimeUs);
            }
            encoder.releaseOutputBuffer(index, false);
            // The end-of-stream buffer ends the drain, after it has been released back to the
            // codec.
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
        }
    }

    /** ARGB to NV12 (Y plane, then interleaved U/V at half resolution), BT.601. */
    private static byte[] toNv12(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        // The Y plane takes width×height bytes and the interleaved chroma half that, e.g. 4×2
        // gives 8 + 4 = 12 bytes. This assumes even dimensions.
        byte[] out = new byte[width * height * 3 / 2];
        int uv = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = argb[y * width + x];
                int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
                // BT.601 limited-range luma uses coefficients scaled by 256 and is offset by 16.
                // White (255, 255, 255) gives ((220 × 255 + 128) >> 8) + 16 = 235.
                out[y * width + x] = (byte) Math.max(0, Math.min(255, ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
                // Chroma comes from the top-left pixel of each 2×2 block alone, not an average, so
                // one U/V pair is written per block.
                if ((y & 1) == 0 && (x & 1) == 0) {
                    // U is written before V, which is the NV12 order the encoder was configured
                    // for.
                    out[uv++] = (byte) Math.max(0, Math.min(255, ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128));
                    out[uv++] = (byte) Math.max(0, Math.min(255, ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128));
                }
            }
        }
        return out;
    }
}

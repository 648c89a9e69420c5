package com.galnovex.video;

import android.graphics.Canvas;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 基于 MediaCodec + MediaMuxer 的 MP4 导出器
 *
 * 说明：
 * 通过编码器输入 Surface 逐帧绘制，由 MediaCodec 编码为 H.264，再由 MediaMuxer 写入 MP4 文件。
 */
public class SurfaceMp4Recorder {

    private static final String TAG = "SurfaceMp4Recorder";

    // 视频分辨率宽度，单位像素
    private final int width;
    // 视频分辨率高度，单位像素
    private final int height;
    // 目标导出帧率
    private final int frameRate;
    // 目标视频码率，单位 bps
    private final int bitRate;
    // 最终 MP4 输出文件路径
    private final String outputPath;

    // 视频编码器，负责把 Surface 中的图像数据编码成 H.264/AVC 视频帧。
    private MediaCodec encoder;
    // MediaMuxer 是 MP4 封装器，它不会直接编码，只负责把编码后的 H.264 数据写入 MP4 文件。
    private MediaMuxer muxer;
    // 编码器输入 Surface，核心导出接口
    private Surface inputSurface;

    // muxer 轨道索引
    private int trackIndex = -1;
    // muxer 是否已启动，防止重复写入数据
    private boolean muxerStarted = false;
    // 标记当前导出资源是否已经释放，防止重复释放 Surface/编码器/muxer
    private boolean released = false;

    // 已提交到编码器输入 Surface 的视频帧数量。
    private int frameCount = 0;

    // 最近一帧提交时间。
    // 用来控制导出帧率，避免桌面渲染瞬间生成太多帧，导致视频实际播放速度被压缩。
    private long lastFrameTimeMs = 0L;

    /**
     * 创建视频录制器
     *
     * @param width 视频宽度
     * @param height 视频高度
     * @param frameRate 期望导出帧率
     * @param bitRate 目标视频码率
     * @param outputPath 输出 mp4 绝对路径
     */
    public SurfaceMp4Recorder(
            final int width,
            final int height,
            final int frameRate,
            final int bitRate,
            final String outputPath
    ) throws IOException {

        // 记录画布宽度，createVideoFormat 和 Canvas 绘制尺寸都要使用。
        this.width = width;
        // 记录画布高度，createVideoFormat 和 Canvas 绘制尺寸都要使用。
        this.height = height;
        // 记录导出帧率，throttleFrameRate 会用它计算每帧大概间隔。
        this.frameRate = frameRate;
        // 记录目标码率，后续会写入 MediaFormat 供 MediaCodec 使用。
        this.bitRate = bitRate;
        // 记录最终 MP4 输出路径，MediaMuxer 创建时会写入这个文件。
        this.outputPath = outputPath;

        // 准备输出文件
        prepareOutputFile();

        // 配置编码器
        try {
            configureEncoder();
        } catch (IOException | RuntimeException e) {
            // 构造失败时释放已创建的 Surface/编码器/muxer。
            release();
            throw e;
        }
    }

    /**
     * 获取当前已经提交的帧数。
     */
    public int getFrameCount() {
        return frameCount;
    }

    /**
     * 获取 MP4 输出文件路径。
     */
    public String getOutputPath() {
        return outputPath;
    }

    /**
     * 从编码器输入 Surface 加锁 Canvas，开始绘制一帧。
     * 必须与 submitFrame(...) 成对调用。
     *
     * @return 可绘制的 Canvas；失败时返回 null
     */
    public android.graphics.Canvas acquireCanvas() {

        // inputSurface is null after finish() or release(), so drawing then yields a null Canvas.
        if (inputSurface == null) {
            return null;
        }

        try {
            // A null dirty rect locks the whole surface, so the caller should paint the complete
            // frame.
            return inputSurface.lockCanvas(null);
        } catch (Throwable t) {
            Log.e(TAG, "lockCanvas 失败", t);
            return null;
        }
    }

    /**
     * 提交已经绘制完成的一帧 Canvas。
     * 这里会：
     * 1. 通过 unlockCanvasAndPost(...) 提交到 MediaCodec 输入 Surface
     * 2. 增加已提交帧数
     * 3. 立即执行 drainEncoder(false)，尽快取走编码器已经产出的数据
     * 4. 按导出帧率限制提交频率
     *
     * @param canvas 业务层已经完成绘制的 Canvas
     */
    public void submitFrame(Canvas canvas) {

        if (inputSurface == null) {
            return;
        }
        if (canvas == null) {
            return;
        }

        try {
            inputSurface.unlockCanvasAndPost(canvas);
            // Counts only frames whose post succeeded. The increment comes before draining, so a
            // failure in the drain still leaves the frame counted.
            frameCount++;
            // Draining after each frame keeps encoded output from piling up inside the codec while
            // frames keep arriving.
            drainEncoder(false);
            throttleFrameRate();
        } catch (Throwable t) {
            // Errors are only logged; the caller gets no sign that the frame was lost.
            Log.e(TAG, "unlockCanvasAndPost 失败", t);
        }
    }

    /**
     * 完成视频导出
     *
     * 它是整个录制过程的收尾阶段。正常流程中，每一帧生成后都会通过 submitFrame() 写入 MediaCodec；但 MediaCodec 内部可能仍然压着一些尚未输出的帧数据。
     *
     * 所以最后必须调用 finish()，完成以下事情：
     *
     * 1. 通知 MediaCodec：视频帧已经输入完毕（signalEndOfInputStream()）
     * 2. 调用 drainEncoder(true)，把编码器最后仍残留的 H.264 数据全部取出并写入 MP4 文件
     * 3. 释放 Surface、MediaCodec、MediaMuxer 等资源
     *
     * 简单理解：
     *
     * submitFrame()       -> 源源不断地喂图片
     * drainEncoder(false) -> 边编码边取数据
     * finish()            -> 收尾，确保编码完成并生成完整 MP4
     */
    public void finish() {
        // 防止finish()被重复调用，保证收尾流程只执行一次。
        if (released) {
            // finish() and release() share this flag, so whichever runs first wins. After
            // finish(), a later release() does nothing and the MP4 is kept. After release(),
            // finish() neither drains nor writes.
            return;
        }
        // 标记资源已释放，防止重复收尾。
        released = true;

        // Draining has to happen before the surface and encoder are released below, or the frames
        // still held by the codec never reach the file.
        try {
            // 通知编码器输入流结束，然后排干剩余编码数据。
            drainEncoder(true);
        } catch (Throwable t) {
            Log.e(TAG, "结束编码异常", t);
        }

        try {
            // 释放输入 Surface，断开渲染线程和 MediaCodec 的连接。
            if (inputSurface != null) {
                // The surface goes first so no frame can be posted while the encoder is being
                // stopped.
                inputSurface.release();
                inputSurface = null;
            }
        } catch (Throwable ignore) {

        }

        try {
            // 停止并释放编码器。
            if (encoder != null) {
                encoder.stop();
                encoder.release();
                encoder = null;
            }
        } catch (Throwable t) {
            Log.e(TAG, "释放 MediaCodec 异常", t);
        }

        try {
            // 停止并释放封装器。
            if (muxer != null) {
                // stop() on a muxer that was never started throws; this happens when no output
                // format arrived, for example when no frame was submitted.
                if (muxerStarted) {
                    muxer.stop();
                }
                muxer.release();
                muxer = null;
            }
        } catch (Throwable t) {
            Log.e(TAG, "释放 MediaMuxer 异常", t);
        }
    }


    /**
     * 准备输出文件
     */
    private void prepareOutputFile() {

        try {

            // 获取输出文件
            final File outputFile = new File(outputPath);

            // 获取父目录
            final File parentDir = outputFile.getParentFile();
            // Results of mkdirs() and delete() are ignored; a failure shows up only when
            // MediaMuxer opens the path in configureEncoder().
            if ((parentDir != null) && (!parentDir.exists())) {
                //noinspection ResultOfMethodCallIgnored
                parentDir.mkdirs();
            }

            // 如果旧文件存在，先删除
            if (outputFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                outputFile.delete();
            }

        } catch (Throwable ignore) {

        }
    }

    /**
     * 按导出帧率限制提交频率。
     * 这里不强制完全均匀，只做一个轻量限频，避免桌面渲染特别快时导出速度异常飞快。
     */
    private void throttleFrameRate() {

        try {
            if (frameRate <= 0) {
                return;
            }

            // Integer division: 30 fps gives 1000 / 30 = 33 ms per frame. Rates above 1000 would
            // give 0 and are clamped to 1 ms.
            final long targetIntervalMs = Math.max(1, 1000L / frameRate);
            final long now = System.currentTimeMillis();

            // The first frame only records the time and never waits.
            if (lastFrameTimeMs <= 0L) {
                lastFrameTimeMs = now;
                return;
            }

            final long elapsed = now - lastFrameTimeMs;
            // The wait is targetIntervalMs - elapsed, so a frame that already took longer than the
            // interval is posted without delay.
            if (elapsed < targetIntervalMs) {
                final long sleepMs = targetIntervalMs - elapsed;
                // 这里做轻微 sleep，控制导出时间轴比较稳定。
                if (sleepMs > 0L && sleepMs < 1000L) {
                    Thread.sleep(sleepMs);
                }
            }

            // The clock is read again after sleeping so the next interval is measured from when
            // this frame finished waiting.
            lastFrameTimeMs = System.currentTimeMillis();

        } catch (Throwable ignore) {

        }
    }

    /**
     * 配置编码器
     */
    private void configureEncoder() throws IOException {

         /*
        -----------------------------------
        视频参数 MediaFormat
        -----------------------------------
        告诉编码器：
        1. 视频用什么格式编码
        2. 视频的各种参数是什么样的
        -----------------------------------
        */
        // mime-type 在 Android 音视频编码中，Type 的本质就是 MIME Type。
        /*
       MIME（Multipurpose Internet Mail Extensions）是一种文件格式的标识方式，用来告诉系统文件或者数据属于什么类型。
       
       例如：

       - image/png 表示 PNG 图片
       - video/mp4 表示 MP4 视频
       - video/avc 表示 H.264 视频编码
       */
        final MediaFormat format = MediaFormat.createVideoFormat(
                MediaFormat.MIMETYPE_VIDEO_AVC,
                width,
                height
        );
        // 指定视频帧的图像格式。
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // 指定目标视频码率，bitRate 越高画面越清晰，文件也越大。
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        // 指定视频导出帧率。
        format.setInteger(MediaFormat.KEY_FRAME_RATE,frameRate);
        // 指定关键帧间隔，单位秒。写 1 表示每 1 秒插入一个关键帧，关键帧方便拖动播放和定位。
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL,1);

        /*
        -----------------------------------
        创建并配置 MediaCodec 编码器
        -----------------------------------
        这一步只是创建编码器，还没有真正开始编码。

        参数含义：

        1. "video/avc"
           表示使用 H.264 编码器。

        2. format
           前面定义好的视频参数。

        3. null
           输出 Surface，编码器不需要。

        4. MediaCodec.CONFIGURE_FLAG_ENCODE
           表示这是一个编码器，而不是解码器。
        -----------------------------------
        */
        encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        // MediaCodec requires this order: configure, then createInputSurface, then start.
        encoder.configure(format,null,null,MediaCodec.CONFIGURE_FLAG_ENCODE);

        /*
        -----------------------------------
        获取编码器输入 Surface
        -----------------------------------
        这里返回的 inputSurface 很重要。

        Surface 流程：

        1. 编码器自己提供一个“画板”
        2. 你直接往这个画板上绘图
        3. 编码器直接读取画面

        不需要每帧创建 Bitmap、压缩图片或复制输入缓冲区。
        -----------------------------------
        */
        inputSurface = encoder.createInputSurface();
        /*
        -----------------------------------
        启动编码器
        -----------------------------------
        这一步之后，编码器就可以开始工作。
        但是此时它还不能输出视频，
        因为 MP4 文件还没有创建。
        -----------------------------------
        */
        encoder.start();

        /*
        -----------------------------------
        创建 MP4 封装器
        -----------------------------------
        MediaMuxer 不负责编码。

        它负责把编码器生成的视频数据
        写入 MP4 文件。

        参数：

        1. outputPath
           MP4 输出路径。

        2. MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
           输出格式为 MP4。

        编码流程如下：

        Surface
           │
           ▼
        MediaCodec 编码
           │
           ▼
        H.264 数据
           │
           ▼
        MediaMuxer
           │
           ▼
        输出 MP4 文件
        -----------------------------------
        */
        muxer = new MediaMuxer(outputPath,MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    /**
     * Moves every ready encoded buffer into the muxer. With endOfStream false it returns at the
     * first empty wait. With true it first signals end of input and keeps waiting until the buffer
     * flagged END_OF_STREAM has been handled. A dequeue failure ends the drain either way.
     */
    private void drainEncoder(final boolean endOfStream) {

        if (encoder == null) {
            return;
        }

        if (endOfStream) {
            try {
                /*
                signalEndOfInputStream() 在 Surface 模式下使用最稳妥。

                数据流程：

                Surface 渲染
                   │
                   ▼
                MediaCodec
                   │
                   ▼
                通知编码器：输入结束
                */
                encoder.signalEndOfInputStream();
            } catch (Throwable t) {
                Log.e(TAG, "signalEndOfInputStream 失败", t);
            }
        }

        // 编码器输出缓冲区的状态。
        final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // bufferInfo.flags: 缓冲区信息
        /*
        -----------------------------------
        循环读取编码后的数据
        -----------------------------------
        */
        while (true) {

            // 编码器每次最多等待 10 毫秒，输出缓冲区的状态
            int outputBufferId;
            // The timeout is in microseconds, so 10_000 makes each wait last at most 10 ms.
            try {
                /*
                dequeueOutputBuffer()：

                    第一：判断编码器是否输出了数据
                    第二：返回当前编码数据索引
                    第三：通过传入的 bufferInfo 返回输出缓冲区状态
                    第四：开始“判断接下来要进行什么操作”
                        理解：
                            获取输出缓冲区信息（类似读取 flag）
                            或获取视频格式（start muxer）
                        │
                        ▼
                    读取 bufferInfo 里的数据
                        │
                        ▼
                    写入 MP4 文件
                        │
                        ▼
                    调用 releaseOutputBuffer() 释放缓冲区
                        │
                        ▼
                    判断是不是最后一帧
                */
                outputBufferId = encoder.dequeueOutputBuffer(bufferInfo, 10_000);
            } catch (Throwable t) {
                Log.e(TAG, "dequeueOutputBuffer 失败", t);
                // Any output still inside the codec stays there; finish() still goes on to release
                // everything.
                return;
            }

            /*
            返回值说明：

            1. INFO_TRY_AGAIN_LATER
               现在没有编码好的数据。

            2. INFO_OUTPUT_FORMAT_CHANGED
               编码器输出格式发生变化。
               这时说明视频格式已经确定，
               现在可以创建 MP4 视频轨。

            3. 返回缓冲区索引
               代表当前有一块编码好的数据可以使用。

            4. 其他负值
               忽略，继续读取。
            */
            if (outputBufferId == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // Outside end of stream, an empty wait means nothing is ready yet, so control goes
                // back to the caller for the next frame.
                if (!endOfStream) {
                    break;
                }
                continue;
            } else if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                /*
                当编码器输出视频参数时：
                将视频轨写入 MediaMuxer

                这一步的意义：
                告诉 MP4 文件：

                这是一个视频轨，参数如下。

                没有这一步，后面既不能 start()，
                也不能往 MP4 里写数据。
                （因为 MP4 要知道视频怎么解码）
                */
                if (muxerStarted) {
                    // A muxer accepts tracks only before start(), so a second format change cannot
                    // be handled and aborts the drain with an exception.
                    throw new RuntimeException("视频格式重复变化，Muxer 已经启动");
                }

                // 编码输出数据
                final MediaFormat outputFormat = encoder.getOutputFormat();
                // muxer 轨道索引，addTrack获取的索引
                trackIndex = muxer.addTrack(outputFormat);
                // 在 muxer.start() 真正开始写入数据
                muxer.start();
                // 标记 muxer 已经启动
                muxerStarted = true;

            } else if (outputBufferId >= 0) {
                /*
                正常情况 获取到缓冲区 编码数据，读取编码出来的二进制 H.264 数据
                到这里 outputBufferId 表示编码出来的视频索引
                */
                final ByteBuffer outputBuffer = encoder.getOutputBuffer(outputBufferId);
                if (outputBuffer == null) {
                    throw new RuntimeException("编码输出数据为空");
                }

                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // 配置帧（flags 包含 BUFFER_FLAG_CODEC_CONFIG），可能包含 SPS、PPS 等关键配置。
                    // 不把它当成普通视频帧写入 MP4。
                    // muxer.start() 时已经通过 encoder.getOutputFormat() 提供给 MediaMuxer，不需要重复写入。
                    bufferInfo.size = 0;
                }

                // Samples dequeued before INFO_OUTPUT_FORMAT_CHANGED have no track to go to, so
                // they are dropped and only their buffer is released.
                if (bufferInfo.size > 0 && muxerStarted) {
                    // 告诉 muxer：

                    // outputBuffer
                    // 这里面是编码好的视频内容
                    // 控制读取位置
                    // （每次可能输出一部分，所以要用 offset 和 limit 精确确定区域）
                    ((Buffer) outputBuffer).position(bufferInfo.offset);
                    ((Buffer) outputBuffer).limit(bufferInfo.offset + bufferInfo.size);
                    muxer.writeSampleData(trackIndex, outputBuffer, bufferInfo);
                }

                // 释放编码输出缓冲区，下次循环重新使用
                encoder.releaseOutputBuffer(outputBufferId, false);

                /*
                判断当前视频是否为最后一帧
                  true：
                    // 结束
                  false：
                    // 继续循环
                 */
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
    }

    /*
    确保编码器所有资源只释放一次，并删除已生成的输出文件
    确保以下资源，不能重复调用：
   1 Surface
   2 MediaCodec
   3 MediaMuxer
     */
    public void release() {

        if (released) {
            return;
        }
        released = true;

        try {
            if (inputSurface != null) {
                inputSurface.release();
                inputSurface = null;
            }
        } catch (Throwable ignore) {

        }

        try {
            if (encoder != null) {
                try {
                    // stop() is guarded on its own so release() still runs when stop() throws.
                    encoder.stop();
                } catch (Throwable ignore) {

                }
                encoder.release();
                encoder = null;
            }
        } catch (Throwable ignore) {

        }

        try {
            if (muxer != null) {
                try {
                    if (muxerStarted) {
                        muxer.stop();
                    }
                } catch (Throwable ignore) {

                }
                muxer.release();
                muxer = null;
            }
        } catch (Throwable ignore) {

        }

        // 删除已经生成的 MP4 文件
        try {
            // Reached only when finish() did not run first, so a completed MP4 is never deleted
            // here, only the file of an abandoned export.
            final File file = new File(outputPath);
            if (file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        } catch (Throwable ignore) {

        }
    }
}

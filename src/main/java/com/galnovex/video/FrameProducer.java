/*
 * Callback that draws a whole export through the FrameSink it is given.
 */
package com.galnovex.video;

/**
 * 逐帧渲染器接口。
 */
public interface FrameProducer {
    void produce(FrameSink frameSink) throws Exception;
}

/*
 * A single-method contract; replay may throw any Exception to the exporter.
 */
package com.jallalin.colorbook.video;

/**
 * 回放输出抽象：Provider 只画，Sink 负责写入。
 * */
public interface DrawVideoReplayProvider {

    void replay(DrawVideoFrameSink frameSink) throws Exception;
}

/*
 * AtomicBoolean cancel switch that one thread sets while an export thread polls it; reset clears
 * it.
 */
package com.galnovex.video;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 导出取消标记。
 */
public class CancelFlag {
    private final AtomicBoolean flag = new AtomicBoolean(false);

    public void cancel() {
        flag.set(true);
    }

    public boolean isCancelled() {
        return flag.get();
    }

    public void reset() {
        flag.set(false);
    }
}

/*
 * Keeps one pending story id with the application context and marks it complete in ProgressStore
 * at most once per registration. setPending arms it, sendIfMatches or sendPending fire it, and
 * reset disarms it. All four methods are synchronized on the class, so the shared static fields
 * and the sent flag change together.
 */
package com.renriren.story.plus;

import android.content.Context;

/**
 * "待发完成"上报器：登记当前剧情，并且只上报一次完成进度。
 */
public final class PendingReporter {
    private PendingReporter() {}

    private static String pendingKey = null;
    private static Context appContext = null;
    private static boolean sent = false;

    /** 登记等待完成的剧情，并清除已上报标记。 */
    public static synchronized void setPending(Context ctx, String storyId) {
        appContext = ctx.getApplicationContext();
        pendingKey = storyId;
        sent = false;
    }

    /** 只有 key 匹配且尚未上报时才报一次进度。 */
    public static synchronized void sendIfMatches(Context ctx, String storyId) {
        if (ctx == null || storyId == null || appContext == null) return;
        if (!storyId.equals(pendingKey)) return;
        if (sent) return;
        // The flag is set before the store call, so any later call returns early until setPending
        // arms it again.
        sent = true;
        new ProgressStore(appContext).completeStory(storyId);
    }

    /** 清空登记状态。 */
    public static synchronized void reset() {
        pendingKey = null;
        appContext = null;
        sent = false;
    }

    /** 只要本次 pending 还没被上报过，就报一次进度。 */
    public static synchronized void sendPending() {
        if (appContext == null || pendingKey == null) return;
        if (sent) return;
        sent = true;
        new ProgressStore(appContext).completeStory(pendingKey);
    }
}

/*
 * Provides one shared caching proxy for video URLs, built on first request and backed by a folder
 * in the app's external files directory.
 */
package com.renriren.book.video;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

public class VideoCacheManager {

    private static volatile HttpProxyCacheServer proxy;

    private static final String logTag = "VideoCache";

    /**
     * Double-checked locking on the volatile field builds the proxy once even under concurrent
     * calls; the application context keeps the proxy from holding an activity.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            synchronized (VideoCacheManager.class) {
                if (proxy == null) {
                    File dir = getCacheDir(context.getApplicationContext());

                    // 3L forces long math in maxCacheSize: 3 × 1024³ = 3,221,225,472 bytes, which
                    // is past the int maximum of 2,147,483,647.
                    proxy = new HttpProxyCacheServer.Builder(context.getApplicationContext())
                            .cacheDirectory(dir)
                            .fileNameGenerator(new com.danikula.videocache.file.Md5FileNameGenerator())
                            // 缓存上限：3GB
                            .maxCacheSize(3L * 1024 * 1024 * 1024)
                            .build();
                }
            }
        }
        return proxy;
    }

    /**
     * 缓存目录：应用外部文件目录下的 book_video_cache
     */
    public static File getCacheDir(Context context) {
        File cacheDir = new File(context.getExternalFilesDir(null), "book_video_cache");
        // The folder is created when absent, so it exists before the proxy writes to it.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }
}

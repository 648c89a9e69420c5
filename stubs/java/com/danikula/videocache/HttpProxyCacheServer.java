package com.danikula.videocache;

import android.content.Context;

import com.danikula.videocache.file.Md5FileNameGenerator;

import java.io.File;

/**
 * Stand-in for the AndroidVideoCache library's caching proxy (no registry here serves it): it caches
 * nothing, and getProxyUrl gives the source URL back, so the player streams the video directly.
 */
public class HttpProxyCacheServer {

    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder cacheDirectory(File dir) {
            return this;
        }

        public Builder fileNameGenerator(Md5FileNameGenerator fileNameGenerator) {
            return this;
        }

        public Builder maxCacheSize(long bytes) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}

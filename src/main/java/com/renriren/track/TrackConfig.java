/*
 * Holds the tracking settings as final fields. The constructor is private, so instances come only
 * from Builder.build, which checks baseUrl and clamps the numeric fields into usable ranges.
 */
package com.renriren.track;

public class TrackConfig {

    public final String baseUrl;
    public final String authToken;
    public final int appId;
    public final int flushThreshold;
    public final int batchSize;
    public final long retryDelayMillis;
    public final long dedupeIntervalMillis;
    public final int maxCacheSize;
    public final boolean debugLog;

    private TrackConfig(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.authToken = builder.authToken;
        this.appId = builder.appId;
        this.flushThreshold = builder.flushThreshold;
        this.batchSize = builder.batchSize;
        this.maxCacheSize = builder.maxCacheSize;
        this.retryDelayMillis = builder.retryDelayMillis;
        this.dedupeIntervalMillis = builder.dedupeIntervalMillis;
        this.debugLog = builder.debugLog;
    }

    /**
     * Defaults are a threshold and batch of 20 events, 500 cached keys, a 30 s retry delay, a 300
     * ms dedupe window and debug logging on.
     */
    public static class Builder {
        private String baseUrl;
        private int appId = 0;
        private String authToken = "";
        private int flushThreshold = 20;
        private int batchSize = 20;
        private int maxCacheSize = 500;
        private long retryDelayMillis = 30_000;
        private long dedupeIntervalMillis = 300;
        private boolean debugLog = true;

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setAuthToken(String authToken) {
            this.authToken = authToken;
            return this;
        }

        public Builder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        public Builder setFlushThreshold(int flushThreshold) {
            this.flushThreshold = flushThreshold;
            return this;
        }

        public Builder setBatchSize(int batchSize) {
            this.batchSize = batchSize;
            return this;
        }

        public Builder setMaxCacheSize(int maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public Builder setRetryDelayMillis(long retryDelayMillis) {
            this.retryDelayMillis = retryDelayMillis;
            return this;
        }

        public Builder setDedupeIntervalMillis(long dedupeIntervalMillis) {
            this.dedupeIntervalMillis = dedupeIntervalMillis;
            return this;
        }

        public Builder setDebugLog(boolean debugLog) {
            this.debugLog = debugLog;
            return this;
        }

        public TrackConfig build() {
            // A null or blank baseUrl makes build throw IllegalArgumentException. authToken is not
            // checked and defaults to the empty string.
            if (baseUrl == null || baseUrl.trim().isEmpty()) {
                throw new IllegalArgumentException("baseUrl 不能为空");
            }
            // The clamps change the builder itself. A flushThreshold or batchSize of zero or less
            // becomes 1, and a maxCacheSize of zero or less becomes 100, not 1. Negative delays
            // become 0, and a 0 dedupe interval turns the duplicate check off in PointUploader.
            if (flushThreshold <= 0) flushThreshold = 1;
            if (batchSize <= 0) batchSize = 1;
            if (maxCacheSize <= 0) maxCacheSize = 100;
            if (retryDelayMillis < 0) retryDelayMillis = 0;
            if (dedupeIntervalMillis < 0) dedupeIntervalMillis = 0;
            return new TrackConfig(this);
        }
    }
}

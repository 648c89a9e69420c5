/*
 * Keeps one directional wave shared by many points. The first start call fixes origin, unit
 * direction, length and exponent; every start call adds its distance and spread to running totals
 * until reset. progressAt and easedProgressAt measure how far a point lies along the wave axis,
 * and WaveTransformer turns that into displacement.
 */
package com.renriren.draw.animation;

/**
 * 一次方向波的共享参数：波源、方向、长度、指数，以及累加的位移量。
 * <p>{@link #start} 首次调用锁定 origin/dir/length/exponent；重复调用仅累加 {@link #getDistance()} 与 {@link #getSpread()}。
 * <p>几何：progress = dot(point - origin, dir) / length，截断到 [0,1]；位移插值由 {@link WaveTransformer#displacePoint} 完成。
 */
public final class DirectionalWaveState {

    /**
     * Threshold for treating a direction or length as zero.
     */
    private static final float EPSILON = 0.0001f;

    private boolean started;
    private float originX;
    private float originY;
    private float dirX;
    private float dirY;
    private float distance;
    private float spread;
    private float length;
    private float exponent = 2f;

    public DirectionalWaveState() {
        reset();
    }

    private float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * 首次调用锁定波源（origin/dir/length/exponent）；重复调用仅累加 distance/spread。
     * 方向向量在内部归一化，零向量时退化为 (0,-1)。
     */
    public void start(float originX,
                      float originY,
                      float dirX,
                      float dirY,
                      float distance,
                      float spread,
                      float length,
                      float exponent) {
        // The direction is normalized on every call, e.g. (3,4) becomes (0.6,0.8), but it is
        // stored only on the first call.
        float len = (float) Math.sqrt(dirX * dirX + dirY * dirY);
        if (len < EPSILON) {
            dirX = 0f;
            dirY = -1f;
            len = 1f;
        }
        dirX /= len;
        dirY /= len;
        if (!started) {
            this.originX = originX;
            this.originY = originY;
            this.dirX = dirX;
            this.dirY = dirY;
            // Length is at least EPSILON, so progressAt never divides by zero; exponent is at
            // least 0.2.
            this.length = Math.max(EPSILON, length);
            this.exponent = Math.max(0.2f, exponent);
            started = true;
        }
        // Totals accumulate: two calls with distance 10 leave distance 20.
        this.distance += distance;
        this.spread += spread;
        // A first call with length at or below EPSILON leaves length at EPSILON; a later call with
        // a real length replaces it.
        if (this.length <= EPSILON && length > EPSILON) {
            this.length = length;
        }
    }

    /**
     * 进度 ∈ [0,1]：点在波方向轴上的投影归一化。
     */
    public float progressAt(float x, float y) {
        if (!started || length <= EPSILON) {
            return 0f;
        }
        float dx = x - originX;
        float dy = y - originY;
        // Signed projection on the axis: origin (0,0), dir (0,-1), length 100 and point (5,-50)
        // gives along 50 and progress 0.5; points behind the origin clamp to 0, beyond the length
        // to 1.
        float along = dx * dirX + dy * dirY;
        return clamp(along / length, 0f, 1f);
    }

    /**
     * progress^exponent。
     */
    public float easedProgressAt(float x, float y) {
        // With exponent 2, progress 0.5 gives 0.25; exponents below 1 are used as stored here,
        // unlike WaveTransformer.easeIn which raises them to 1.
        return (float) Math.pow(progressAt(x, y), exponent);
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    public float getDirX() {
        return dirX;
    }

    public float getDirY() {
        return dirY;
    }

    public float getExponent() {
        return exponent;
    }

    public float getLength() {
        return length;
    }

    public float getDistance() {
        return distance;
    }

    public float getSpread() {
        return spread;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * 恢复未启动状态与默认参数。
     */
    public void reset() {
        // Back to unstarted, so the next start fixes new origin, direction, length and exponent.
        started = false;
        originX = 0f;
        originY = 0f;
        dirX = 0f;
        dirY = -1f;
        distance = 0f;
        spread = 0f;
        length = 0f;
        exponent = 2f;
    }
}
